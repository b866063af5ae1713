/*
 * Wraps the activity_cleaning layout in an object whose sixteen final fields point at its required
 * child views, including a Lottie animation view and several text views. The inflate overloads
 * create the tree from the layout resource and hand it to bind. bind looks up each child id in
 * turn and stops at the first one it cannot find. Only when all are present does it call the
 * private constructor, so every field of a finished binding is non-null. getRoot returns the top
 * ConstraintLayout, which is what a caller would pass to setContentView or add to a container.
 */
package com.pridatra.speakercleaner2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pridatra.speakercleaner2.R;

public final class ActivityCleaningBinding implements ViewBinding {
  /**
   * Private, and readable only through getRoot, which the ViewBinding interface defines.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of the sixteen child fields; like the rest, it is assigned once in the constructor and is
   * never null after bind returns.
   */
  @NonNull
  public final LottieAnimationView animWater;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final FrameLayout frAdsBottom;

  @NonNull
  public final FrameLayout frWaterRemove;

  @NonNull
  public final ImageView imgBlackTrans;

  @NonNull
  public final ImageView imgDevicesRemove;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvBackToHome;

  @NonNull
  public final TextView tvCleanAgain;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvStatusClean;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, after each of the sixteen views has been found.
   */
  private ActivityCleaningBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animWater, @NonNull FrameLayout frAds,
      @NonNull FrameLayout frAdsBottom, @NonNull FrameLayout frWaterRemove,
      @NonNull ImageView imgBlackTrans, @NonNull ImageView imgDevicesRemove,
      @NonNull AppCompatImageView ivBack, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvBackToHome, @NonNull TextView tvCleanAgain, @NonNull TextView tvContent,
      @NonNull TextView tvContinue, @NonNull TextView tvPercent, @NonNull TextView tvStatusClean,
      @NonNull TextView tvStop, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.animWater = animWater;
    this.frAds = frAds;
    this.frAdsBottom = frAdsBottom;
    this.frWaterRemove = frWaterRemove;
    this.imgBlackTrans = imgBlackTrans;
    this.imgDevicesRemove = imgDevicesRemove;
    this.ivBack = ivBack;
    this.rlHeader = rlHeader;
    this.tvBackToHome = tvBackToHome;
    this.tvCleanAgain = tvCleanAgain;
    this.tvContent = tvContent;
    this.tvContinue = tvContinue;
    this.tvPercent = tvPercent;
    this.tvStatusClean = tvStatusClean;
    this.tvStop = tvStop;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleaningBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params that match that parent. The
    // false flag stops the inflater from attaching it, and the optional attach happens on the next
    // line instead. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.activity_cleaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated tree is checked the same way as a view supplied straight to bind.
    return bind(root);
  }

  @NonNull
  public static ActivityCleaningBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still in "id" for the error below.
    int id;
    missingId: {
      // The order of these lookups decides which id appears in the error. For example, with
      // frWaterRemove and tvStop both missing, the loop breaks at frWaterRemove after four
      // lookups. Views already found, such as animWater and frAds, are simply dropped.
      id = R.id.animWater;
      LottieAnimationView animWater = ViewBindings.findChildViewById(rootView, id);
      if (animWater == null) {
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

      id = R.id.frWaterRemove;
      FrameLayout frWaterRemove = ViewBindings.findChildViewById(rootView, id);
      if (frWaterRemove == null) {
        break missingId;
      }

      id = R.id.imgBlackTrans;
      ImageView imgBlackTrans = ViewBindings.findChildViewById(rootView, id);
      if (imgBlackTrans == null) {
        break missingId;
      }

      id = R.id.imgDevicesRemove;
      ImageView imgDevicesRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgDevicesRemove == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvBackToHome;
      TextView tvBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToHome == null) {
        break missingId;
      }

      id = R.id.tvCleanAgain;
      TextView tvCleanAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanAgain == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvStatusClean;
      TextView tvStatusClean = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusClean == null) {
        break missingId;
      }

      id = R.id.tvStop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Only reached with all sixteen views in hand. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityCleaningBinding((ConstraintLayout) rootView, animWater, frAds,
          frAdsBottom, frWaterRemove, imgBlackTrans, imgDevicesRemove, ivBack, rlHeader,
          tvBackToHome, tvCleanAgain, tvContent, tvContinue, tvPercent, tvStatusClean, tvStop,
          txtTitle);
    }
    // Turns the numeric id left by the failed lookup into its full resource name for a readable
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
