/*
 * Binds the fragment_manual_remove layout, a ConstraintLayout holding a background View, four
 * MaterialButtons, two custom knob views and a status text. bind resolves the eight children in a
 * fixed order, storing each only after its null check, and constructs the binding once all are
 * present. A missing id ends the search at once and is thrown as a NullPointerException naming it;
 * later views are not searched.
 */
package com.pridatra.speakercleaner2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pridatra.speakercleaner2.R;
import com.pridatra.speakercleaner2.ui.customknob.KnobWithDotsView;
import com.pridatra.speakercleaner2.ui.customknob.RotaryKnobView;

public final class FragmentManualRemoveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgCancelClick;

  @NonNull
  public final MaterialButton btnCleanAgain;

  @NonNull
  public final MaterialButton btnCleanSpeaker;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton btnStop;

  /**
   * The lookup returns RotaryKnobView and KnobWithDotsView already typed, so their own methods can
   * be called on these fields without casting.
   */
  @NonNull
  public final RotaryKnobView knob;

  @NonNull
  public final KnobWithDotsView knobWithDots;

  @NonNull
  public final TextView tvStatusClean;

  private FragmentManualRemoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgCancelClick, @NonNull MaterialButton btnCleanAgain,
      @NonNull MaterialButton btnCleanSpeaker, @NonNull MaterialButton btnContinue,
      @NonNull MaterialButton btnStop, @NonNull RotaryKnobView knob,
      @NonNull KnobWithDotsView knobWithDots, @NonNull TextView tvStatusClean) {
    this.rootView = rootView;
    this.bgCancelClick = bgCancelClick;
    this.btnCleanAgain = btnCleanAgain;
    this.btnCleanSpeaker = btnCleanSpeaker;
    this.btnContinue = btnContinue;
    this.btnStop = btnStop;
    this.knob = knob;
    this.knobWithDots = knobWithDots;
    this.tvStatusClean = tvStatusClean;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied until a caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, never by the inflater; with true and a null
    // parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_manual_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualRemoveBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed check skip the constructor: break exits to the throw below
    // with id still set to the view being sought.
    missingId: {
      id = R.id.bgCancelClick;
      View bgCancelClick = ViewBindings.findChildViewById(rootView, id);
      if (bgCancelClick == null) {
        break missingId;
      }

      id = R.id.btnCleanAgain;
      MaterialButton btnCleanAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanAgain == null) {
        break missingId;
      }

      id = R.id.btnCleanSpeaker;
      MaterialButton btnCleanSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanSpeaker == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnStop;
      MaterialButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.knob;
      // A knob id that maps to a view of another class would fail at this assignment with
      // ClassCastException, not with the missing-view error.
      RotaryKnobView knob = ViewBindings.findChildViewById(rootView, id);
      if (knob == null) {
        break missingId;
      }

      id = R.id.knobWithDots;
      KnobWithDotsView knobWithDots = ViewBindings.findChildViewById(rootView, id);
      if (knobWithDots == null) {
        break missingId;
      }

      id = R.id.tvStatusClean;
      TextView tvStatusClean = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusClean == null) {
        break missingId;
      }

      // All eight views are non-null here; the cast fixes the layout's root type to
      // ConstraintLayout.
      return new FragmentManualRemoveBinding((ConstraintLayout) rootView, bgCancelClick,
          btnCleanAgain, btnCleanSpeaker, btnContinue, btnStop, knob, knobWithDots,
          tvStatusClean);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
