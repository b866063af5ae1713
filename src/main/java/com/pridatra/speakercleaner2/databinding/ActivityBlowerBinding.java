/*
 * Holds typed references to the views of the activity_blower layout, so callers can reach each
 * view without looking it up themselves. Either inflate overload builds the view tree and passes
 * it to bind. bind searches the root for each of the thirteen required ids in a fixed order, and
 * it calls the private constructor only after all of them are found. As a result, a built binding
 * never holds a null view, and getRoot returns the ConstraintLayout at the top. A layout that
 * lacks any of the ids fails in bind with a NullPointerException that names the first missing id.
 */
package com.pridatra.speakercleaner2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridatra.speakercleaner2.R;

public final class ActivityBlowerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the method the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnTurnOff;

  @NonNull
  public final LinearLayout btnTurnOn;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final FrameLayout frAdsBottom;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivBlower;

  @NonNull
  public final AppCompatImageView ivHtu;

  @NonNull
  public final LinearLayoutCompat lnSelectType;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvMedium;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that bind is the only way to create an instance, which means every argument has
   * already been checked for null.
   */
  private ActivityBlowerBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnTurnOff,
      @NonNull LinearLayout btnTurnOn, @NonNull FrameLayout frAds,
      @NonNull FrameLayout frAdsBottom, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivBlower, @NonNull AppCompatImageView ivHtu,
      @NonNull LinearLayoutCompat lnSelectType, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvHigh, @NonNull TextView tvLow, @NonNull TextView tvMedium,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnTurnOff = btnTurnOff;
    this.btnTurnOn = btnTurnOn;
    this.frAds = frAds;
    this.frAdsBottom = frAdsBottom;
    this.ivBack = ivBack;
    this.ivBlower = ivBlower;
    this.ivHtu = ivHtu;
    this.lnSelectType = lnSelectType;
    this.rlHeader = rlHeader;
    this.tvHigh = tvHigh;
    this.tvLow = tvLow;
    this.tvMedium = tvMedium;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlowerBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. The false
    // flag keeps the root detached, and any attach is done by hand below. A caller passing
    // attachToParent as true must also pass a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_blower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh tree goes through the same checks as any other view given to bind.
    return bind(root);
  }

  @NonNull
  public static ActivityBlowerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still in "id" for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent the error names the earliest
      // one. For example, if both ivBlower and tvLow are gone, the break at ivBlower leaves id
      // equal to R.id.ivBlower, and tvLow is never searched.
      id = R.id.btnTurnOff;
      LinearLayout btnTurnOff = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOff == null) {
        break missingId;
      }

      id = R.id.btnTurnOn;
      LinearLayout btnTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOn == null) {
        break missingId;
      }

      id = R.id.frAds;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.frAdsBottom;
      FrameLayout frAdsBottom = ViewBindings.findChildViewById(rootView, id);
      if (frAdsBottom == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBlower;
      ImageView ivBlower = ViewBindings.findChildViewById(rootView, id);
      if (ivBlower == null) {
        break missingId;
      }

      id = R.id.ivHtu;
      AppCompatImageView ivHtu = ViewBindings.findChildViewById(rootView, id);
      if (ivHtu == null) {
        break missingId;
      }

      id = R.id.lnSelectType;
      LinearLayoutCompat lnSelectType = ViewBindings.findChildViewById(rootView, id);
      if (lnSelectType == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvHigh;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tvLow;
      TextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tvMedium;
      TextView tvMedium = ViewBindings.findChildViewById(rootView, id);
      if (tvMedium == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is some other type of view.
      return new ActivityBlowerBinding((ConstraintLayout) rootView, btnTurnOff, btnTurnOn, frAds,
          frAdsBottom, ivBack, ivBlower, ivHtu, lnSelectType, rlHeader, tvHigh, tvLow, tvMedium,
          txtTitle);
    }
    // getResourceName turns the integer id into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
