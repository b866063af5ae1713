/*
 * Wraps the fragment_headphone_remove layout, rooted at a NestedScrollView. It exposes typed
 * references to a Lottie animation, a clean button and two images. It also exposes three groups of
 * a LinearLayout, ImageView and TextView sharing the suffixes SlightlyWet, StrongRemove and
 * VeryWet. Every creation path goes through bind, which looks up thirteen required views by id in
 * a fixed order and throws on the first one absent, naming it, so a returned binding holds no null
 * view.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.pridatra.speakercleaner2.R;

/**
 * A view binding for the fragment_headphone_remove.xml layout file.
 */
public final class FragmentHeadphoneRemoveBinding implements ViewBinding {

    /**
     * Root view returned by getRoot; it is the same view passed to bind, cast to NestedScrollView.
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
    public final ImageView ivSlightlyWet;

    @NonNull
    public final ImageView ivStrongRemove;

    @NonNull
    public final ImageView ivVeryWet;

    /**
     * Container, icon and label fields form three parallel sets by suffix, so code handling one
     * option can reach all three of its views.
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
     * Only bind calls this, after each view has been found, which is what lets every field be
     * declared NonNull.
     */
    private FragmentHeadphoneRemoveBinding(@NonNull NestedScrollView rootView,
            @NonNull LottieAnimationView animWater, @NonNull MaterialButton btnCleanSpeaker,
            @NonNull ImageView imgBlackTrans, @NonNull ImageView imgDevicesRemove,
            @NonNull ImageView ivSlightlyWet, @NonNull ImageView ivStrongRemove,
            @NonNull ImageView ivVeryWet, @NonNull LinearLayout lnSlightlyWet,
            @NonNull LinearLayout lnStrongRemove, @NonNull LinearLayout lnVeryWet,
            @NonNull TextView tvSlightlyWet, @NonNull TextView tvStrongRemove,
            @NonNull TextView tvVeryWet) {
        this.rootView = rootView;
        this.animWater = animWater;
        this.btnCleanSpeaker = btnCleanSpeaker;
        this.imgBlackTrans = imgBlackTrans;
        this.imgDevicesRemove = imgDevicesRemove;
        this.ivSlightlyWet = ivSlightlyWet;
        this.ivStrongRemove = ivStrongRemove;
        this.ivVeryWet = ivVeryWet;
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
    public static FragmentHeadphoneRemoveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The root is left unattached and its layout_ attributes get no
        // parent to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHeadphoneRemoveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params. attachToRoot false makes inflate return the
        // layout root that bind expects, with attaching done separately below.
        View root = inflater.inflate(R.layout.fragment_headphone_remove, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHeadphoneRemoveBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, which the error path reads after a break.
        int id;
        // Early-exit block: the first null lookup breaks out, skipping later lookups and the
        // return.
        missingId:
        {
            id = R.id.animWater;
            // findChildViewById yields null for an absent id. A wrong widget class under the id
            // instead throws ClassCastException on assignment.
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

            // Runs only when all thirteen views were found; the cast requires the layout root to
            // be a NestedScrollView.
            return new FragmentHeadphoneRemoveBinding(
                    (NestedScrollView) rootView, animWater, btnCleanSpeaker,
                    imgBlackTrans, imgDevicesRemove,
                    ivSlightlyWet, ivStrongRemove, ivVeryWet,
                    lnSlightlyWet, lnStrongRemove, lnVeryWet,
                    tvSlightlyWet, tvStrongRemove, tvVeryWet);
        }
        // Resolves the failing id to a name like com.pridatra.speakercleaner2:id/tvVeryWet for the
        // exception message. An id unknown to these resources raises Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
