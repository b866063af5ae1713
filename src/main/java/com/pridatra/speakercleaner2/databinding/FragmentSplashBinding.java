/*
 * Binds the splash fragment's layout. It inflates the layout and finds a FrameLayout and a
 * LinearLayout by id under the root, then holds both with the root ConstraintLayout. Both inflate
 * overloads end in bind, and bind throws as soon as one of the two children is absent.
 */
package com.pridatra.speakercleaner2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridatra.speakercleaner2.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final LinearLayout lnContainerNative;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frAds,
      @NonNull LinearLayout lnContainerNative) {
    this.rootView = rootView;
    this.frAds = frAds;
    this.lnContainerNative = lnContainerNative;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the returned view is the layout's
    // own root and not the parent. Attaching is done by hand below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that was not
    // found, so the exception below names that view.
    missingId: {
      id = R.id.frAds;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.lnContainerNative;
      LinearLayout lnContainerNative = ViewBindings.findChildViewById(rootView, id);
      if (lnContainerNative == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentSplashBinding((ConstraintLayout) rootView, frAds, lnContainerNative);
    }
    // The numeric id is turned into its resource name so the message says which required view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
