/*
 * Binds the edit-guest form, a LinearLayout holding a name field, age-group and RSVP spinners with
 * labels and dividers, and a save button. inflate builds the tree and passes the root to bind.
 * bind looks up all ten child views by id in a fixed order and builds the binding only when every
 * one is found. A missing view ends in an exception that names the first id not found. Callers
 * then read the public final fields directly, and getRoot gives back the top-level layout.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gartetro.gartetro.R;

public final class ActivityEditGuestBinding implements ViewBinding {
  /**
   * The top-level LinearLayout itself, cast in bind rather than found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View because nothing beyond a plain View is needed; the other two dividers are
   * typed the same way.
   */
  @NonNull
  public final View editGuestAgeGroupDivider;

  @NonNull
  public final TextView editGuestAgeGroupLabel;

  @NonNull
  public final Spinner editGuestAgeGroupSpinner;

  @NonNull
  public final Button editGuestButtonSave;

  @NonNull
  public final View editGuestNameDivider;

  /**
   * The text field and the TextInputLayout below are found by separate ids, and each must be
   * present on its own for bind to succeed.
   */
  @NonNull
  public final TextInputEditText editGuestNameEdittext;

  @NonNull
  public final TextInputLayout editGuestNameLayout;

  @NonNull
  public final View editGuestRsvpDivider;

  @NonNull
  public final TextView editGuestRsvpLabel;

  @NonNull
  public final Spinner editGuestRsvpSpinner;

  private ActivityEditGuestBinding(@NonNull LinearLayout rootView,
      @NonNull View editGuestAgeGroupDivider, @NonNull TextView editGuestAgeGroupLabel,
      @NonNull Spinner editGuestAgeGroupSpinner, @NonNull Button editGuestButtonSave,
      @NonNull View editGuestNameDivider, @NonNull TextInputEditText editGuestNameEdittext,
      @NonNull TextInputLayout editGuestNameLayout, @NonNull View editGuestRsvpDivider,
      @NonNull TextView editGuestRsvpLabel, @NonNull Spinner editGuestRsvpSpinner) {
    this.rootView = rootView;
    this.editGuestAgeGroupDivider = editGuestAgeGroupDivider;
    this.editGuestAgeGroupLabel = editGuestAgeGroupLabel;
    this.editGuestAgeGroupSpinner = editGuestAgeGroupSpinner;
    this.editGuestButtonSave = editGuestButtonSave;
    this.editGuestNameDivider = editGuestNameDivider;
    this.editGuestNameEdittext = editGuestNameEdittext;
    this.editGuestNameLayout = editGuestNameLayout;
    this.editGuestRsvpDivider = editGuestRsvpDivider;
    this.editGuestRsvpLabel = editGuestRsvpLabel;
    this.editGuestRsvpSpinner = editGuestRsvpSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached, and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only supplies layout params. The addView
    // below therefore needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditGuestBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Each of the ten steps sets id before its lookup, so after a break, id names the view that
    // stopped the search. Later views in the order are left unchecked.
    missingId: {
      id = R.id.edit_guest_age_group_divider;
      // The result is assigned to the declared type; a view found under this id but of an
      // unrelated class would fail with a ClassCastException instead of a null.
      View editGuestAgeGroupDivider = ViewBindings.findChildViewById(rootView, id);
      if (editGuestAgeGroupDivider == null) {
        break missingId;
      }

      id = R.id.edit_guest_age_group_label;
      TextView editGuestAgeGroupLabel = ViewBindings.findChildViewById(rootView, id);
      if (editGuestAgeGroupLabel == null) {
        break missingId;
      }

      id = R.id.edit_guest_age_group_spinner;
      Spinner editGuestAgeGroupSpinner = ViewBindings.findChildViewById(rootView, id);
      if (editGuestAgeGroupSpinner == null) {
        break missingId;
      }

      id = R.id.edit_guest_button_save;
      Button editGuestButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (editGuestButtonSave == null) {
        break missingId;
      }

      id = R.id.edit_guest_name_divider;
      View editGuestNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (editGuestNameDivider == null) {
        break missingId;
      }

      id = R.id.edit_guest_name_edittext;
      TextInputEditText editGuestNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (editGuestNameEdittext == null) {
        break missingId;
      }

      id = R.id.edit_guest_name_layout;
      TextInputLayout editGuestNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (editGuestNameLayout == null) {
        break missingId;
      }

      id = R.id.edit_guest_rsvp_divider;
      View editGuestRsvpDivider = ViewBindings.findChildViewById(rootView, id);
      if (editGuestRsvpDivider == null) {
        break missingId;
      }

      id = R.id.edit_guest_rsvp_label;
      TextView editGuestRsvpLabel = ViewBindings.findChildViewById(rootView, id);
      if (editGuestRsvpLabel == null) {
        break missingId;
      }

      id = R.id.edit_guest_rsvp_spinner;
      Spinner editGuestRsvpSpinner = ViewBindings.findChildViewById(rootView, id);
      if (editGuestRsvpSpinner == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten lookups; a root of another type fails
      // here with a ClassCastException.
      return new ActivityEditGuestBinding((LinearLayout) rootView, editGuestAgeGroupDivider,
          editGuestAgeGroupLabel, editGuestAgeGroupSpinner, editGuestButtonSave,
          editGuestNameDivider, editGuestNameEdittext, editGuestNameLayout, editGuestRsvpDivider,
          editGuestRsvpLabel, editGuestRsvpSpinner);
    }
    // Example: if only edit_guest_rsvp_spinner is absent, the first nine lookups pass, id stays on
    // that last value, and the message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
