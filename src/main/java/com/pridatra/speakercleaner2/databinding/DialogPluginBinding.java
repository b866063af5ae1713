/*
 * Inflates or wraps the dialog_plugin layout and exposes typed references to its settings button,
 * two image views, and its title and content text views. Both inflate overloads delegate to bind.
 * bind resolves the five required children by id in declaration order and throws as soon as one is
 * absent, reporting that view's resource name.
 */
package com.pridatra.speakercleaner2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pridatra.speakercleaner2.R;

public final class DialogPluginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnGotoSettings;

  @NonNull
  public final ImageView imgPictureCommon;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogPluginBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnGotoSettings, @NonNull ImageView imgPictureCommon,
      @NonNull ImageView ivDelete, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGotoSettings = btnGotoSettings;
    this.imgPictureCommon = imgPictureCommon;
    this.ivDelete = ivDelete;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPluginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself. Attaching,
    // if asked for, is done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_plugin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPluginBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure path can name the missing view.
    int id;
    // Any null lookup breaks out here and skips construction; lookups after the first missing view
    // are not run.
    missingId: {
      id = R.id.btnGotoSettings;
      MaterialButton btnGotoSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoSettings == null) {
        break missingId;
      }

      id = R.id.imgPictureCommon;
      ImageView imgPictureCommon = ViewBindings.findChildViewById(rootView, id);
      if (imgPictureCommon == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, matching getRoot's return type.
      return new DialogPluginBinding((RelativeLayout) rootView, btnGotoSettings, imgPictureCommon,
          ivDelete, tvContent, tvTitle);
    }
    // Builds a message from the last id tried, such as Missing required view with ID:
    // com.pridatra.speakercleaner2:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
