/*
 * Inflates or wraps the dialog_exit_app layout and holds typed references to its two buttons, its
 * title and message text views, a frame for a native ad and a nested binding for an included
 * shimmer layout. Both inflate overloads end in bind. bind looks up each required child by id in a
 * fixed order and throws on the first one absent, naming it, so every view field of a returned
 * instance refers to a found view.
 */
package com.pridatra.speakercleaner2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pridatra.speakercleaner2.R;

public final class DialogExitAppBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed through getRoot, which returns it
   * as the LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Binding for the included layout, built by that binding's own bind from the include's root view
   * rather than stored as a plain view reference.
   */
  @NonNull
  public final ShimmerNativeLanguageBigBinding includeShimmer;

  @NonNull
  public final FrameLayout layoutAdNative;

  private DialogExitAppBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnPositive, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle, @NonNull ShimmerNativeLanguageBigBinding includeShimmer,
      @NonNull FrameLayout layoutAdNative) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPositive = btnPositive;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.includeShimmer = includeShimmer;
    this.layoutAdNative = layoutAdNative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root is left detached and its layout_ attributes have no parent
    // to be turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than parent,
    // and that root is what bind needs; parent is used only for layout params, and any attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAppBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the view that was
    // missing, and the error path turns it into a resource name.
    int id;
    // Each lookup breaks out of this labeled block on the first null, so later ids are not
    // checked. The check order therefore decides which id is reported when several are absent.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.dialogMessage;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.includeShimmer;
      // Looked up as a plain View because its concrete type belongs to the included layout. Its
      // nested binding is built before the layoutAdNative check, so a missing ad frame discards
      // that binding.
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

      // The cast assumes the layout root is a LinearLayout; a different root type throws
      // ClassCastException here.
      return new DialogExitAppBinding((LinearLayout) rootView, btnCancel, btnPositive,
          dialogMessage, dialogTitle, binding_includeShimmer, layoutAdNative);
    }
    // getResourceName gives the package:type/entry form, e.g.
    // com.pridatra.speakercleaner2:id/btn_cancel, which ends the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
