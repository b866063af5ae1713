/*
 * Collects typed references to the required child views of the activity_home layout behind one
 * object. inflate creates the view tree and forwards it to bind. bind finds each of thirteen child
 * ids in a fixed order and gives up at the first one absent, throwing a NullPointerException that
 * names that id. When every id is found, the private constructor stores the views in final fields,
 * so callers can use any field without a null check. getRoot returns the top ConstraintLayout, and
 * the child btnWaterRemove is itself a ConstraintLayout, which differs from the root.
 */
package com.pridatra.speakercleaner2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pridatra.speakercleaner2.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animWater;

  /**
   * Typed as a plain View because that is all bind asks of it; no subclass is assumed.
   */
  @NonNull
  public final View bgDim;

  @NonNull
  public final ConstraintLayout btnWaterRemove;

  @NonNull
  public final FrameLayout frAdsBottom;

  @NonNull
  public final FrameLayout frAdsContainerBottom;

  @NonNull
  public final ImageView imgWater;

  @NonNull
  public final AppCompatImageView ivHtu;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final LinearLayoutCompat lnBlower;

  @NonNull
  public final LinearLayoutCompat lnDustRemove;

  @NonNull
  public final LinearLayout lnNavBar;

  @NonNull
  public final LinearLayoutCompat lnVibrateCleaner;

  @NonNull
  public final TextView textView8;

  /**
   * Private, so bind, which rejects any missing view first, is the only way to create a binding.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animWater, @NonNull View bgDim,
      @NonNull ConstraintLayout btnWaterRemove, @NonNull FrameLayout frAdsBottom,
      @NonNull FrameLayout frAdsContainerBottom, @NonNull ImageView imgWater,
      @NonNull AppCompatImageView ivHtu, @NonNull AppCompatImageView ivSettings,
      @NonNull LinearLayoutCompat lnBlower, @NonNull LinearLayoutCompat lnDustRemove,
      @NonNull LinearLayout lnNavBar, @NonNull LinearLayoutCompat lnVibrateCleaner,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.animWater = animWater;
    this.bgDim = bgDim;
    this.btnWaterRemove = btnWaterRemove;
    this.frAdsBottom = frAdsBottom;
    this.frAdsContainerBottom = frAdsContainerBottom;
    this.imgWater = imgWater;
    this.ivHtu = ivHtu;
    this.ivSettings = ivSettings;
    this.lnBlower = lnBlower;
    this.lnDustRemove = lnDustRemove;
    this.lnNavBar = lnNavBar;
    this.lnVibrateCleaner = lnVibrateCleaner;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to supply layout params to the root, and the false flag keeps the
    // inflater from attaching it. Attaching is left to the explicit addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same required-view checks on this new tree as on any other view.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still in "id" for the error below.
    int id;
    missingId: {
      // Ids are looked up in this order, so the first absent one wins. For example, if imgWater
      // and ivSettings are both missing, the break after the sixth lookup leaves id as
      // R.id.imgWater.
      id = R.id.animWater;
      LottieAnimationView animWater = ViewBindings.findChildViewById(rootView, id);
      if (animWater == null) {
        break missingId;
      }

      // The resource id here is bg_dim, while the field is bgDim. A missing view would therefore
      // be reported under the bg_dim name.
      id = R.id.bg_dim;
      View bgDim = ViewBindings.findChildViewById(rootView, id);
      if (bgDim == null) {
        break missingId;
      }

      id = R.id.btnWaterRemove;
      ConstraintLayout btnWaterRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnWaterRemove == null) {
        break missingId;
      }

      id = R.id.frAdsBottom;
      FrameLayout frAdsBottom = ViewBindings.findChildViewById(rootView, id);
      if (frAdsBottom == null) {
        break missingId;
      }

      id = R.id.frAdsContainerBottom;
      FrameLayout frAdsContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (frAdsContainerBottom == null) {
        break missingId;
      }

      id = R.id.imgWater;
      ImageView imgWater = ViewBindings.findChildViewById(rootView, id);
      if (imgWater == null) {
        break missingId;
      }

      id = R.id.ivHtu;
      AppCompatImageView ivHtu = ViewBindings.findChildViewById(rootView, id);
      if (ivHtu == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      AppCompatImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.lnBlower;
      LinearLayoutCompat lnBlower = ViewBindings.findChildViewById(rootView, id);
      if (lnBlower == null) {
        break missingId;
      }

      id = R.id.lnDustRemove;
      LinearLayoutCompat lnDustRemove = ViewBindings.findChildViewById(rootView, id);
      if (lnDustRemove == null) {
        break missingId;
      }

      id = R.id.lnNavBar;
      LinearLayout lnNavBar = ViewBindings.findChildViewById(rootView, id);
      if (lnNavBar == null) {
        break missingId;
      }

      id = R.id.lnVibrateCleaner;
      LinearLayoutCompat lnVibrateCleaner = ViewBindings.findChildViewById(rootView, id);
      if (lnVibrateCleaner == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // Reached only when none of the thirteen lookups broke out. A root of any other type raises
      // ClassCastException at this cast.
      return new ActivityHomeBinding((ConstraintLayout) rootView, animWater, bgDim, btnWaterRemove,
          frAdsBottom, frAdsContainerBottom, imgWater, ivHtu, ivSettings, lnBlower, lnDustRemove,
          lnNavBar, lnVibrateCleaner, textView8);
    }
    // Converts the id of the failed lookup into its full resource name, so the exception text can
    // be read without an id table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
