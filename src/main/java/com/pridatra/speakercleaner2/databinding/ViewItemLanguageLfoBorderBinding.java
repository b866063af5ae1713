/*
 * Binds one language row: an icon, a text and the root LinearLayout, which is also exposed as
 * main. bind looks up the icon and then the text under the root. It throws a NullPointerException
 * naming the first id it cannot find; the root is used directly and is never looked up.
 */
package com.pridatra.speakercleaner2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridatra.speakercleaner2.R;

public final class ViewItemLanguageLfoBorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgIconLanguage;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView txtInternationalLanguage;

  private ViewItemLanguageLfoBorderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgIconLanguage, @NonNull LinearLayout main,
      @NonNull TextView txtInternationalLanguage) {
    this.rootView = rootView;
    this.imgIconLanguage = imgIconLanguage;
    this.main = main;
    this.txtInternationalLanguage = txtInternationalLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemLanguageLfoBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemLanguageLfoBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching so its own root comes back; attaching with a null
    // parent would throw in addView.
    View root = inflater.inflate(R.layout.view_item_language_lfo_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemLanguageLfoBorderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgIconLanguage;
      // The icon is looked up first, so when both children are missing the message names
      // imgIconLanguage.
      AppCompatImageView imgIconLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgIconLanguage == null) {
        break missingId;
      }

      // main is the root itself cast to LinearLayout, not a looked-up child. It cannot be missing,
      // but another root type throws ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.txtInternationalLanguage;
      TextView txtInternationalLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtInternationalLanguage == null) {
        break missingId;
      }

      return new ViewItemLanguageLfoBorderBinding((LinearLayout) rootView, imgIconLanguage, main,
          txtInternationalLanguage);
    }
    // At this point id is the last id tried, which is the first one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
