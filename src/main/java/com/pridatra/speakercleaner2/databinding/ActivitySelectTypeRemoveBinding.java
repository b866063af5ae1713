/*
 * Gives typed access to the activity_select_type_remove screen: a FrameLayout, two image views,
 * four text views and a ViewPager2 under a ConstraintLayout root. bind searches for them in field
 * declaration order and stops at the first one that is absent, reporting only that id in a
 * NullPointerException. The inflate overloads differ only in whether a parent is used and the new
 * root is attached to it.
 */
package com.pridatra.speakercleaner2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pridatra.speakercleaner2.R;

public final class ActivitySelectTypeRemoveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frAdsBottom;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHtu;

  @NonNull
  public final TextView tvHeadphone;

  @NonNull
  public final TextView tvManual;

  @NonNull
  public final TextView tvSpeaker;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ViewPager2 vpRemove;

  private ActivitySelectTypeRemoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frAdsBottom, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivHtu, @NonNull TextView tvHeadphone,
      @NonNull TextView tvManual, @NonNull TextView tvSpeaker, @NonNull TextView txtTitle,
      @NonNull ViewPager2 vpRemove) {
    this.rootView = rootView;
    this.frAdsBottom = frAdsBottom;
    this.ivBack = ivBack;
    this.ivHtu = ivHtu;
    this.tvHeadphone = tvHeadphone;
    this.tvManual = tvManual;
    this.tvSpeaker = tvSpeaker;
    this.txtTitle = txtTitle;
    this.vpRemove = vpRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTypeRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height attributes are not turned into
    // LayoutParams until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTypeRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added manually afterwards, and a
    // true flag with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_select_type_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTypeRemoveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below assigns id first; a break then leaves id naming the view that was not
    // found, which the code after this block reports.
    missingId: {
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

      id = R.id.tvHeadphone;
      TextView tvHeadphone = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadphone == null) {
        break missingId;
      }

      id = R.id.tvManual;
      TextView tvManual = ViewBindings.findChildViewById(rootView, id);
      if (tvManual == null) {
        break missingId;
      }

      id = R.id.tvSpeaker;
      TextView tvSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeaker == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.vpRemove;
      // If vpRemove were missing, the message would name it even though the seven earlier views
      // were found, since only the last assigned id is reported.
      ViewPager2 vpRemove = ViewBindings.findChildViewById(rootView, id);
      if (vpRemove == null) {
        break missingId;
      }

      // The cast fixes the layout's root type to ConstraintLayout; a different root element throws
      // ClassCastException here instead of the missing-view error.
      return new ActivitySelectTypeRemoveBinding((ConstraintLayout) rootView, frAdsBottom, ivBack,
          ivHtu, tvHeadphone, tvManual, tvSpeaker, txtTitle, vpRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
