/*
 * Binds the activity_setting layout: a ConstraintLayout root with a dimming View, a back image,
 * four LinearLayout rows and a text view. bind resolves the seven children by id in declaration
 * order. It calls the private constructor only after every one is found, so callers never see a
 * partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridatra.speakercleaner2.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods such as visibility and alpha are reachable through
   * this field without a cast.
   */
  @NonNull
  public final View bgDim;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout lnLanguages;

  @NonNull
  public final LinearLayout lnPrivacy;

  @NonNull
  public final LinearLayout lnRate;

  @NonNull
  public final LinearLayout lnShare;

  @NonNull
  public final TextView tvLanguages;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull View bgDim,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout lnLanguages,
      @NonNull LinearLayout lnPrivacy, @NonNull LinearLayout lnRate,
      @NonNull LinearLayout lnShare, @NonNull TextView tvLanguages) {
    this.rootView = rootView;
    this.bgDim = bgDim;
    this.ivBack = ivBack;
    this.lnLanguages = lnLanguages;
    this.lnPrivacy = lnPrivacy;
    this.lnRate = lnRate;
    this.lnShare = lnShare;
    this.tvLanguages = tvLanguages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it afterwards, and it requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource name here is bg_dim while the field is bgDim; the error text would show the
      // resource form, such as com.pridatra.speakercleaner2:id/bg_dim.
      id = R.id.bg_dim;
      View bgDim = ViewBindings.findChildViewById(rootView, id);
      if (bgDim == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lnLanguages;
      LinearLayout lnLanguages = ViewBindings.findChildViewById(rootView, id);
      if (lnLanguages == null) {
        break missingId;
      }

      id = R.id.lnPrivacy;
      LinearLayout lnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (lnPrivacy == null) {
        break missingId;
      }

      id = R.id.lnRate;
      LinearLayout lnRate = ViewBindings.findChildViewById(rootView, id);
      if (lnRate == null) {
        break missingId;
      }

      id = R.id.lnShare;
      LinearLayout lnShare = ViewBindings.findChildViewById(rootView, id);
      if (lnShare == null) {
        break missingId;
      }

      id = R.id.tvLanguages;
      TextView tvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguages == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views; the cast also demands that
      // the layout's top element is a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, bgDim, ivBack, lnLanguages,
          lnPrivacy, lnRate, lnShare, tvLanguages);
    }
    // A break from any check lands here with id set to the failing lookup, so the message names
    // only the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
