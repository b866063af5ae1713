/*
 * Wraps the fragment_auto_remove layout, whose root is a NestedScrollView. It exposes typed
 * references to a Lottie animation, a clean button, several images and a LinearLayoutCompat
 * container. It also exposes three groups of a LinearLayout, ImageView and TextView that share the
 * suffixes SlightlyWet, VeryWet and StrongRemove. Callers get an instance from an inflate overload
 * or from bind on an existing view. Every route ends in bind, which requires fifteen child views
 * and throws on the first one missing.
 */
package com.pridatra.speakercleaner2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.pridatra.speakercleaner2.R;

/**
 * A view binding for the fragment_auto_remove.xml layout file.
 */
public final class FragmentAutoRemoveBinding implements ViewBinding {

    /**
     * Scroll container at the layout root. It is kept private and returned by getRoot with its
     * concrete type, so callers need no cast.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LottieAnimationView animWater;

    @NonNull
    public final MaterialButton btnCleanSpeaker;

    @NonNull
    public final ImageView imgBlackTrans;

    @NonNull
    public final ImageView imgDevicesRemove;

    @NonNull
    public final ImageView imgDevicesVibrateRemove;

    @NonNull
    public final ImageView ivSlightlyWet;

    @NonNull
    public final ImageView ivStrongRemove;

    @NonNull
    public final ImageView ivVeryWet;

    /**
     * Unlike the three LinearLayout rows below, this is a LinearLayoutCompat, so the layout must
     * declare it with that class or a subclass for the lookup cast to succeed.
     */
    @NonNull
    public final LinearLayoutCompat lnSelectType;

    /**
     * Rows, icons and labels share the SlightlyWet, StrongRemove and VeryWet suffixes, giving
     * three parallel groups a caller can update together.
     */
    @NonNull
    public final LinearLayout lnSlightlyWet;

    @NonNull
    public final LinearLayout lnStrongRemove;

    @NonNull
    public final LinearLayout lnVeryWet;

    @NonNull
    public final TextView tvSlightlyWet;

    @NonNull
    public final TextView tvStrongRemove;

    @NonNull
    public final TextView tvVeryWet;

    /**
     * Only bind creates instances, after checking each argument non-null. Parameter order must
     * match the call in bind, since several neighbours share a type and a swap would still
     * compile.
     */
    private FragmentAutoRemoveBinding(@NonNull NestedScrollView rootView,
            @NonNull LottieAnimationView animWater, @NonNull MaterialButton btnCleanSpeaker,
            @NonNull ImageView imgBlackTrans, @NonNull ImageView imgDevicesRemove,
            @NonNull ImageView imgDevicesVibrateRemove,
            @NonNull ImageView ivSlightlyWet, @NonNull ImageView ivStrongRemove,
            @NonNull ImageView ivVeryWet, @NonNull LinearLayoutCompat lnSelectType,
            @NonNull LinearLayout lnSlightlyWet, @NonNull LinearLayout lnStrongRemove,
            @NonNull LinearLayout lnVeryWet, @NonNull TextView tvSlightlyWet,
            @NonNull TextView tvStrongRemove, @NonNull TextView tvVeryWet) {
        this.rootView = rootView;
        this.animWater = animWater;
        this.btnCleanSpeaker = btnCleanSpeaker;
        this.imgBlackTrans = imgBlackTrans;
        this.imgDevicesRemove = imgDevicesRemove;
        this.imgDevicesVibrateRemove = imgDevicesVibrateRemove;
        this.ivSlightlyWet = ivSlightlyWet;
        this.ivStrongRemove = ivStrongRemove;
        this.ivVeryWet = ivVeryWet;
        this.lnSelectType = lnSelectType;
        this.lnSlightlyWet = lnSlightlyWet;
        this.lnStrongRemove = lnStrongRemove;
        this.lnVeryWet = lnVeryWet;
        this.tvSlightlyWet = tvSlightlyWet;
        this.tvStrongRemove = tvStrongRemove;
        this.tvVeryWet = tvVeryWet;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAutoRemoveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root's layout_ attributes are not turned into
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAutoRemoveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the NestedScrollView root that bind needs.
        // With true it would return parent instead of the layout root.
        View root = inflater.inflate(R.layout.fragment_auto_remove, parent, false);
        // Needs a non-null parent when attachToParent is true; addView then adds the root as the
        // parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAutoRemoveBinding bind(@NonNull View rootView) {
        // Last id attempted. It stays set after a break, so the message names the missing view.
        int id;
        // Labeled block used as an early exit: each failed lookup jumps past the return to the
        // error lines. The first absent view in this order, starting with animWater, is the one
        // reported.
        missingId:
        {
            id = R.id.animWater;
            // Returns null when no view with this id is found. A view of another class under this
            // id instead throws ClassCastException at this assignment.
            LottieAnimationView animWater = ViewBindings.findChildViewById(rootView, id);
            if (animWater == null) {
                break missingId;
            }

            id = R.id.btnCleanSpeaker;
            MaterialButton btnCleanSpeaker = ViewBindings.findChildViewById(rootView, id);
            if (btnCleanSpeaker == null) {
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

            id = R.id.imgDevicesVibrateRemove;
            ImageView imgDevicesVibrateRemove = ViewBindings.findChildViewById(rootView, id);
            if (imgDevicesVibrateRemove == null) {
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

            id = R.id.ivVeryWet;
            ImageView ivVeryWet = ViewBindings.findChildViewById(rootView, id);
            if (ivVeryWet == null) {
                break missingId;
            }

            id = R.id.lnSelectType;
            LinearLayoutCompat lnSelectType = ViewBindings.findChildViewById(rootView, id);
            if (lnSelectType == null) {
                break missingId;
            }

            id = R.id.lnSlightlyWet;
            LinearLayout lnSlightlyWet = ViewBindings.findChildViewById(rootView, id);
            if (lnSlightlyWet == null) {
                break missingId;
            }

            id = R.id.lnStrongRemove;
            LinearLayout lnStrongRemove = ViewBindings.findChildViewById(rootView, id);
            if (lnStrongRemove == null) {
                break missingId;
            }

            id = R.id.lnVeryWet;
            LinearLayout lnVeryWet = ViewBindings.findChildViewById(rootView, id);
            if (lnVeryWet == null) {
                break missingId;
            }

            id = R.id.tvSlightlyWet;
            TextView tvSlightlyWet = ViewBindings.findChildViewById(rootView, id);
            if (tvSlightlyWet == null) {
                break missingId;
            }

            id = R.id.tvStrongRemove;
            TextView tvStrongRemove = ViewBindings.findChildViewById(rootView, id);
            if (tvStrongRemove == null) {
                break missingId;
            }

            id = R.id.tvVeryWet;
            TextView tvVeryWet = ViewBindings.findChildViewById(rootView, id);
            if (tvVeryWet == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeed; the cast needs the layout root to be
            // a NestedScrollView.
            return new FragmentAutoRemoveBinding(
                    (NestedScrollView) rootView, animWater, btnCleanSpeaker,
                    imgBlackTrans, imgDevicesRemove, imgDevicesVibrateRemove,
                    ivSlightlyWet, ivStrongRemove, ivVeryWet,
                    lnSelectType, lnSlightlyWet, lnStrongRemove, lnVeryWet,
                    tvSlightlyWet, tvStrongRemove, tvVeryWet);
        }
        // Turns the id into its full resource name. If lnSelectType were absent, the message would
        // read Missing required view with ID: com.pridatra.speakercleaner2:id/lnSelectType.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
