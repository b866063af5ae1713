/*
 * Holds typed references to the views of the activity_sound_test layout so callers reach them
 * without repeated lookups. Instances come from the two inflate methods, which inflate the layout
 * and pass its root to bind, or from calling bind directly on a hierarchy that already exists.
 * bind looks up each required child by id in a fixed order. It either builds the binding with all
 * of them or throws, naming the first id it could not find. Every field is final and is set once
 * by the private constructor.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.pridatra.speakercleaner2.R;

public final class ActivitySoundTestBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind passes the same object for the public main
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animLeft;

  @NonNull
  public final LottieAnimationView animLoading;

  @NonNull
  public final LottieAnimationView animRight;

  @NonNull
  public final TextView btnSetLeft;

  @NonNull
  public final TextView btnSetRight;

  @NonNull
  public final LinearLayout btnStart;

  @NonNull
  public final MaterialButton btnStop;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final FrameLayout frAdsBottom;

  @NonNull
  public final FrameLayout frLoading;

  @NonNull
  public final ImageView imgChannelLeft;

  @NonNull
  public final ImageView imgChannelRight;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHtu;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final LinearLayout lnAutoTune;

  @NonNull
  public final ConstraintLayout lnLeftChannel;

  @NonNull
  public final ConstraintLayout lnRightChannel;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final SwitchCompat swAutoTune;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the constructor itself only stores them.
   */
  private ActivitySoundTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animLeft, @NonNull LottieAnimationView animLoading,
      @NonNull LottieAnimationView animRight, @NonNull TextView btnSetLeft,
      @NonNull TextView btnSetRight, @NonNull LinearLayout btnStart, @NonNull MaterialButton btnStop,
      @NonNull FrameLayout frAds, @NonNull FrameLayout frAdsBottom, @NonNull FrameLayout frLoading,
      @NonNull ImageView imgChannelLeft, @NonNull ImageView imgChannelRight,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivHtu,
      @NonNull ImageView ivReward, @NonNull LinearLayout lnAutoTune,
      @NonNull ConstraintLayout lnLeftChannel, @NonNull ConstraintLayout lnRightChannel,
      @NonNull ConstraintLayout main, @NonNull RelativeLayout rlHeader,
      @NonNull SwitchCompat swAutoTune, @NonNull TextView textView7, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.animLeft = animLeft;
    this.animLoading = animLoading;
    this.animRight = animRight;
    this.btnSetLeft = btnSetLeft;
    this.btnSetRight = btnSetRight;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.frAds = frAds;
    this.frAdsBottom = frAdsBottom;
    this.frLoading = frLoading;
    this.imgChannelLeft = imgChannelLeft;
    this.imgChannelRight = imgChannelRight;
    this.ivBack = ivBack;
    this.ivHtu = ivHtu;
    this.ivReward = ivReward;
    this.lnAutoTune = lnAutoTune;
    this.lnLeftChannel = lnLeftChannel;
    this.lnRightChannel = lnRightChannel;
    this.main = main;
    this.rlHeader = rlHeader;
    this.swAutoTune = swAutoTune;
    this.textView7 = textView7;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout rather than View because bind casts the root to that type before
    // building the binding.
    return rootView;
  }

  @NonNull
  public static ActivitySoundTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's XML layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so the root gets
    // layout parameters generated for that parent, and the attach, if requested, happens
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_sound_test, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with parent null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws only once the root is already inside
    // the parent.
    return bind(root);
  }

  /**
   * Any view is accepted, but the root must be a ConstraintLayout or the casts below throw
   * ClassCastException. A missing child throws NullPointerException instead of returning null.
   */
  @NonNull
  public static ActivitySoundTestBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id still in "id".
    int id;
    // The labelled block ends either with the return at its end or with a break; only a break
    // reaches the exception code after it.
    missingId: {
      // Because the lookups run in this fixed order, a layout missing several views reports only
      // the earliest one, here animLeft before any other.
      id = R.id.animLeft;
      LottieAnimationView animLeft = ViewBindings.findChildViewById(rootView, id);
      if (animLeft == null) {
        break missingId;
      }

      id = R.id.animLoading;
      LottieAnimationView animLoading = ViewBindings.findChildViewById(rootView, id);
      if (animLoading == null) {
        break missingId;
      }

      id = R.id.animRight;
      LottieAnimationView animRight = ViewBindings.findChildViewById(rootView, id);
      if (animRight == null) {
        break missingId;
      }

      id = R.id.btnSetLeft;
      TextView btnSetLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnSetLeft == null) {
        break missingId;
      }

      id = R.id.btnSetRight;
      TextView btnSetRight = ViewBindings.findChildViewById(rootView, id);
      if (btnSetRight == null) {
        break missingId;
      }

      id = R.id.btnStart;
      LinearLayout btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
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

      id = R.id.frLoading;
      FrameLayout frLoading = ViewBindings.findChildViewById(rootView, id);
      if (frLoading == null) {
        break missingId;
      }

      id = R.id.imgChannelLeft;
      ImageView imgChannelLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgChannelLeft == null) {
        break missingId;
      }

      id = R.id.imgChannelRight;
      ImageView imgChannelRight = ViewBindings.findChildViewById(rootView, id);
      if (imgChannelRight == null) {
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

      id = R.id.ivReward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.lnAutoTune;
      LinearLayout lnAutoTune = ViewBindings.findChildViewById(rootView, id);
      if (lnAutoTune == null) {
        break missingId;
      }

      id = R.id.lnLeftChannel;
      ConstraintLayout lnLeftChannel = ViewBindings.findChildViewById(rootView, id);
      if (lnLeftChannel == null) {
        break missingId;
      }

      id = R.id.lnRightChannel;
      ConstraintLayout lnRightChannel = ViewBindings.findChildViewById(rootView, id);
      if (lnRightChannel == null) {
        break missingId;
      }

      // main is not looked up; it is the root cast, so main and rootView are one object. The cast
      // sits among the lookups, so a root of another type fails with ClassCastException before
      // rlHeader and later ids are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.swAutoTune;
      SwitchCompat swAutoTune = ViewBindings.findChildViewById(rootView, id);
      if (swAutoTune == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so no argument here is null.
      return new ActivitySoundTestBinding((ConstraintLayout) rootView, animLeft, animLoading,
          animRight, btnSetLeft, btnSetRight, btnStart, btnStop, frAds, frAdsBottom, frLoading,
          imgChannelLeft, imgChannelRight, ivBack, ivHtu, ivReward, lnAutoTune, lnLeftChannel,
          lnRightChannel, main, rlHeader, swAutoTune, textView7, txtTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a layout lacking
    // btnStop yields a message ending in com.pridatra.speakercleaner2:id/btnStop.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; callers get either a fully populated instance or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
