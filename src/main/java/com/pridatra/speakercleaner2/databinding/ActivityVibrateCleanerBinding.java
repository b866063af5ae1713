/*
 * Holds typed references to the views of the activity_vibrate_cleaner layout. The two inflate
 * methods inflate that layout and pass its root to bind, while callers that already have the
 * hierarchy can call bind directly. bind looks up each required child in a fixed order and builds
 * the binding only when all of them are present. Otherwise it throws with the resource name of the
 * first missing id. Every field is final and is set once by the private constructor.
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

import com.google.android.material.button.MaterialButton;
import com.pridatra.speakercleaner2.R;

public final class ActivityVibrateCleanerBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; unlike the child fields it is not looked up, it is the
   * view handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCleanSpeaker;

  @NonNull
  public final MaterialButton btnStop;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final FrameLayout frAdsBottom;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHtu;

  @NonNull
  public final ImageView ivSlightlyWet;

  @NonNull
  public final ImageView ivStrongRemove;

  @NonNull
  public final ImageView ivVibrate;

  @NonNull
  public final LinearLayout lnNormal;

  @NonNull
  public final LinearLayout lnStrongRemove;

  @NonNull
  public final LinearLayoutCompat lnTool;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvBackToHome;

  @NonNull
  public final TextView tvCleanAgain;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvStatusClean;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private: bind is the only caller and has already confirmed that no argument is null.
   */
  private ActivityVibrateCleanerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCleanSpeaker, @NonNull MaterialButton btnStop,
      @NonNull FrameLayout frAds, @NonNull FrameLayout frAdsBottom,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivHtu,
      @NonNull ImageView ivSlightlyWet, @NonNull ImageView ivStrongRemove,
      @NonNull ImageView ivVibrate, @NonNull LinearLayout lnNormal,
      @NonNull LinearLayout lnStrongRemove, @NonNull LinearLayoutCompat lnTool,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvBackToHome,
      @NonNull TextView tvCleanAgain, @NonNull TextView tvContent, @NonNull TextView tvPercent,
      @NonNull TextView tvStatusClean, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCleanSpeaker = btnCleanSpeaker;
    this.btnStop = btnStop;
    this.frAds = frAds;
    this.frAdsBottom = frAdsBottom;
    this.ivBack = ivBack;
    this.ivHtu = ivHtu;
    this.ivSlightlyWet = ivSlightlyWet;
    this.ivStrongRemove = ivStrongRemove;
    this.ivVibrate = ivVibrate;
    this.lnNormal = lnNormal;
    this.lnStrongRemove = lnStrongRemove;
    this.lnTool = lnTool;
    this.rlHeader = rlHeader;
    this.tvBackToHome = tvBackToHome;
    this.tvCleanAgain = tvCleanAgain;
    this.tvContent = tvContent;
    this.tvPercent = tvPercent;
    this.tvStatusClean = tvStatusClean;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrowed to ConstraintLayout because bind casts the root to that type when it constructs the
    // binding.
    return rootView;
  }

  @NonNull
  public static ActivityVibrateCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: there is no parent to attach to and none to
    // derive layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVibrateCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Passing the parent with false only gives
    // the root layout parameters suited to that parent, and the explicit addView below does the
    // attach.
    View root = inflater.inflate(R.layout.activity_vibrate_cleaner, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    // The root is attached before binding, so if bind throws, the root has already been added to
    // the parent.
    return bind(root);
  }

  /**
   * Both kinds of failure surface as exceptions. A missing child gives NullPointerException; a
   * root that is not a ConstraintLayout gives ClassCastException at the constructor call.
   */
  @NonNull
  public static ActivityVibrateCleanerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id still in "id".
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing:
      // btnCleanSpeaker is checked first, txtTitle last.
      id = R.id.btnCleanSpeaker;
      MaterialButton btnCleanSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanSpeaker == null) {
        break missingId;
      }

      id = R.id.btnStop;
      MaterialButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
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

      id = R.id.ivHtu;
      AppCompatImageView ivHtu = ViewBindings.findChildViewById(rootView, id);
      if (ivHtu == null) {
        break missingId;
      }

      id = R.id.ivSlightlyWet;
      ImageView ivSlightlyWet = ViewBindings.findChildViewById(rootView, id);
      if (ivSlightlyWet == null) {
        break missingId;
      }

      id = R.id.ivStrongRemove;
      ImageView ivStrongRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivStrongRemove == null) {
        break missingId;
      }

      id = R.id.ivVibrate;
      ImageView ivVibrate = ViewBindings.findChildViewById(rootView, id);
      if (ivVibrate == null) {
        break missingId;
      }

      id = R.id.lnNormal;
      LinearLayout lnNormal = ViewBindings.findChildViewById(rootView, id);
      if (lnNormal == null) {
        break missingId;
      }

      id = R.id.lnStrongRemove;
      LinearLayout lnStrongRemove = ViewBindings.findChildViewById(rootView, id);
      if (lnStrongRemove == null) {
        break missingId;
      }

      id = R.id.lnTool;
      LinearLayoutCompat lnTool = ViewBindings.findChildViewById(rootView, id);
      if (lnTool == null) {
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

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a wrong root type is reported
      // only when all ids were present.
      return new ActivityVibrateCleanerBinding((ConstraintLayout) rootView, btnCleanSpeaker, btnStop,
          frAds, frAdsBottom, ivBack, ivHtu, ivSlightlyWet, ivStrongRemove, ivVibrate, lnNormal,
          lnStrongRemove, lnTool, rlHeader, tvBackToHome, tvCleanAgain, tvContent, tvPercent,
          tvStatusClean, txtTitle);
    }
    // Converts the numeric id to its full resource name; a missing tvPercent, for example, yields
    // com.pridatra.speakercleaner2:id/tvPercent in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
