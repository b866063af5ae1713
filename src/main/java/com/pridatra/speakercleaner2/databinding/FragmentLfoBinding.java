/*
 * Binds the fragment_lfo layout: a LinearLayout root holding an image, an included shimmer layout,
 * a FrameLayout and a RecyclerView. bind finds each by id and turns the include's root into its
 * own ShimmerNativeLanguageBigBinding before continuing. The first id not found stops the search
 * and is reported in a NullPointerException.
 */
package com.pridatra.speakercleaner2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridatra.speakercleaner2.R;

public final class FragmentLfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgChooseLanguage;

  @NonNull
  public final ShimmerNativeLanguageBigBinding includeShimmer;

  @NonNull
  public final FrameLayout layoutAdNative;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentLfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgChooseLanguage,
      @NonNull ShimmerNativeLanguageBigBinding includeShimmer, @NonNull FrameLayout layoutAdNative,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imgChooseLanguage = imgChooseLanguage;
    this.includeShimmer = includeShimmer;
    this.layoutAdNative = layoutAdNative;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent and no attachment, so the caller decides where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lfo, parent, false);
    // Attachment is done here, not by the inflater; a true flag with a null parent throws on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgChooseLanguage;
      AppCompatImageView imgChooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgChooseLanguage == null) {
        break missingId;
      }

      id = R.id.includeShimmer;
      // Looked up as a plain View because it is the root of an included layout; it is wrapped into
      // its nested binding right after the null check.
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      ShimmerNativeLanguageBigBinding binding_includeShimmer = ShimmerNativeLanguageBigBinding.bind(includeShimmer);

      id = R.id.layoutAdNative;
      FrameLayout layoutAdNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdNative == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Every value passed here has cleared its null check; the cast requires the layout root to
      // be a LinearLayout.
      return new FragmentLfoBinding((LinearLayout) rootView, imgChooseLanguage,
          binding_includeShimmer, layoutAdNative, recyclerView);
    }
    // id still holds the value set before the failed lookup, e.g. R.id.layoutAdNative if only that
    // view is absent, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
