/*
 * Binds the activity_how_to_use layout, which has two included blocks along with a back icon, two
 * FrameLayout slots, a header and a title. bind finds each required id in order. Each included
 * view is wrapped in its own ShimmerNativeLanguageBigBinding, and the outer binding stores those
 * nested bindings rather than the raw views. As in the plain lookups, any missing id stops the
 * search and throws a NullPointerException naming it.
 */
package com.pridatra.speakercleaner2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridatra.speakercleaner2.R;

public final class ActivityHowToUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding for the first included block, not the included view itself.
   */
  @NonNull
  public final ShimmerNativeLanguageBigBinding includeShimmer;

  @NonNull
  public final ShimmerNativeLanguageBigBinding includeShimmer2;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final FrameLayout layoutAdNative;

  @NonNull
  public final FrameLayout layoutAdNative2;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind is the only path, and both nested bindings are built before it runs.
   */
  private ActivityHowToUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerNativeLanguageBigBinding includeShimmer,
      @NonNull ShimmerNativeLanguageBigBinding includeShimmer2,
      @NonNull AppCompatImageView ivBack, @NonNull FrameLayout layoutAdNative,
      @NonNull FrameLayout layoutAdNative2, @NonNull RelativeLayout rlHeader,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.includeShimmer = includeShimmer;
    this.includeShimmer2 = includeShimmer2;
    this.ivBack = ivBack;
    this.layoutAdNative = layoutAdNative;
    this.layoutAdNative2 = layoutAdNative2;
    this.rlHeader = rlHeader;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowToUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowToUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the explicit addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_how_to_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowToUseBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.includeShimmer;
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the later ids are
      // checked. If a later id then turns out to be missing, this binding is thrown away along
      // with the others.
      ShimmerNativeLanguageBigBinding binding_includeShimmer = ShimmerNativeLanguageBigBinding.bind(includeShimmer);

      id = R.id.includeShimmer2;
      View includeShimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer2 == null) {
        break missingId;
      }
      ShimmerNativeLanguageBigBinding binding_includeShimmer2 = ShimmerNativeLanguageBigBinding.bind(includeShimmer2);

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutAdNative;
      FrameLayout layoutAdNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdNative == null) {
        break missingId;
      }

      id = R.id.layoutAdNative2;
      FrameLayout layoutAdNative2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdNative2 == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Stores the two nested bindings alongside the directly found views. The cast of the root
      // fails with ClassCastException if it is not a ConstraintLayout.
      return new ActivityHowToUseBinding((ConstraintLayout) rootView, binding_includeShimmer,
          binding_includeShimmer2, ivBack, layoutAdNative, layoutAdNative2, rlHeader, txtTitle);
    }
    // Turns the id of the first failed lookup into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
