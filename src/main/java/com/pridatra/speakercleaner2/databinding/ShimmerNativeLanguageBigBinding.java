/*
 * Binds a layout whose root is itself a ShimmerFrameLayout. That same root is exposed as
 * shimmerContainerNative, so getRoot and the field refer to one view and no child lookup is made.
 */
package com.pridatra.speakercleaner2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pridatra.speakercleaner2.R;

public final class ShimmerNativeLanguageBigBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerNative;

  private ShimmerNativeLanguageBigBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerContainerNative) {
    this.rootView = rootView;
    this.shimmerContainerNative = shimmerContainerNative;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerNativeLanguageBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerNativeLanguageBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the result is its own root; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.shimmer_native_language_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerNativeLanguageBigBinding bind(@NonNull View rootView) {
    // The argument is checked by hand because the annotation alone does not stop a null from a
    // Java caller.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The container is the root cast to ShimmerFrameLayout, so bind cannot fail on a missing id.
    // It fails only with ClassCastException when the root is another type.
    ShimmerFrameLayout shimmerContainerNative = (ShimmerFrameLayout) rootView;

    return new ShimmerNativeLanguageBigBinding((ShimmerFrameLayout) rootView,
        shimmerContainerNative);
  }
}
