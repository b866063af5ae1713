/*
 * Binds the fragment_permission layout: a LinearLayout root holding a FrameLayout, two
 * LinearLayout rows, an included shimmer layout, two SwitchCompat toggles and two text views. bind
 * resolves the eight children in declaration order, wrapping the include's root in
 * ShimmerNativeLanguageBigBinding as soon as it is found. The binding is built only when every
 * lookup succeeds; the first missing id is thrown as a NullPointerException and later views are
 * not searched.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridatra.speakercleaner2.R;

public final class FragmentPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final LinearLayout lnBluetooth;

  @NonNull
  public final LinearLayout lnNotification;

  /**
   * Holds a nested binding rather than a View, so the include's children are reached through it.
   */
  @NonNull
  public final ShimmerNativeLanguageBigBinding shimmerContainerNative;

  @NonNull
  public final SwitchCompat switchBluetooth;

  @NonNull
  public final SwitchCompat switchNotification;

  @NonNull
  public final TextView txtContinue;

  @NonNull
  public final TextView txtSkip;

  private FragmentPermissionBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frAds,
      @NonNull LinearLayout lnBluetooth, @NonNull LinearLayout lnNotification,
      @NonNull ShimmerNativeLanguageBigBinding shimmerContainerNative,
      @NonNull SwitchCompat switchBluetooth, @NonNull SwitchCompat switchNotification,
      @NonNull TextView txtContinue, @NonNull TextView txtSkip) {
    this.rootView = rootView;
    this.frAds = frAds;
    this.lnBluetooth = lnBluetooth;
    this.lnNotification = lnNotification;
    this.shimmerContainerNative = shimmerContainerNative;
    this.switchBluetooth = switchBluetooth;
    this.switchNotification = switchNotification;
    this.txtContinue = txtContinue;
    this.txtSkip = txtSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout params stay unapplied until a caller places it
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the addView below does so, and needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frAds;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.lnBluetooth;
      LinearLayout lnBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (lnBluetooth == null) {
        break missingId;
      }

      id = R.id.lnNotification;
      LinearLayout lnNotification = ViewBindings.findChildViewById(rootView, id);
      if (lnNotification == null) {
        break missingId;
      }

      id = R.id.shimmerContainerNative;
      // Looked up as a plain View because it is an include's root; the nested bind call below
      // turns it into a binding before the switch lookups.
      View shimmerContainerNative = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerNative == null) {
        break missingId;
      }
      ShimmerNativeLanguageBigBinding binding_shimmerContainerNative = ShimmerNativeLanguageBigBinding.bind(shimmerContainerNative);

      id = R.id.switchBluetooth;
      // A view with this id that is not a SwitchCompat fails at this assignment with
      // ClassCastException rather than reaching the null check.
      SwitchCompat switchBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (switchBluetooth == null) {
        break missingId;
      }

      id = R.id.switchNotification;
      SwitchCompat switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.txtContinue;
      TextView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      id = R.id.txtSkip;
      TextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      // Reached only after all eight checks pass; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentPermissionBinding((LinearLayout) rootView, frAds, lnBluetooth,
          lnNotification, binding_shimmerContainerNative, switchBluetooth, switchNotification,
          txtContinue, txtSkip);
    }
    // id holds the last value assigned before the break, so a missing txtSkip, for example, is
    // reported even though the seven earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
