/*
 * Binds the edit-invite form: name and email text fields, an email TextInputLayout, two text
 * views, and a continue button under a LinearLayout root. inflate creates the tree and calls bind.
 * bind searches each id in a fixed order. If all six views exist, it builds the binding; otherwise
 * it throws for the first one missing.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gartetro.gartetro.R;

public final class ActivityEditInviteBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the inflated root itself, cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button editInviteContinueButton;

  /**
   * The email field and its TextInputLayout are stored separately; the name field below has no
   * layout field in this binding.
   */
  @NonNull
  public final TextInputEditText editInviteEmailEdittext;

  @NonNull
  public final TextInputLayout editInviteEmailLayout;

  /**
   * Required by bind like every other field here, despite the name; a layout without it makes bind
   * throw.
   */
  @NonNull
  public final TextView editInviteEmailOptional;

  @NonNull
  public final TextInputEditText editInviteNameEdittext;

  @NonNull
  public final TextView editInviteNameOptional;

  private ActivityEditInviteBinding(@NonNull LinearLayout rootView,
      @NonNull Button editInviteContinueButton, @NonNull TextInputEditText editInviteEmailEdittext,
      @NonNull TextInputLayout editInviteEmailLayout, @NonNull TextView editInviteEmailOptional,
      @NonNull TextInputEditText editInviteNameEdittext, @NonNull TextView editInviteNameOptional) {
    this.rootView = rootView;
    this.editInviteContinueButton = editInviteContinueButton;
    this.editInviteEmailEdittext = editInviteEmailEdittext;
    this.editInviteEmailLayout = editInviteEmailLayout;
    this.editInviteEmailOptional = editInviteEmailOptional;
    this.editInviteNameEdittext = editInviteNameEdittext;
    this.editInviteNameOptional = editInviteNameOptional;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps the inflater form layout params, since attach is false. A true
    // attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_edit_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInviteBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Lookups go continue button, email field, email layout, email text, name field, name text.
    // The id kept after a break is the first of these not found.
    missingId: {
      id = R.id.edit_invite_continue_button;
      Button editInviteContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (editInviteContinueButton == null) {
        break missingId;
      }

      id = R.id.edit_invite_email_edittext;
      TextInputEditText editInviteEmailEdittext = ViewBindings.findChildViewById(rootView, id);
      if (editInviteEmailEdittext == null) {
        break missingId;
      }

      id = R.id.edit_invite_email_layout;
      TextInputLayout editInviteEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (editInviteEmailLayout == null) {
        break missingId;
      }

      id = R.id.edit_invite_email_optional;
      TextView editInviteEmailOptional = ViewBindings.findChildViewById(rootView, id);
      if (editInviteEmailOptional == null) {
        break missingId;
      }

      id = R.id.edit_invite_name_edittext;
      TextInputEditText editInviteNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (editInviteNameEdittext == null) {
        break missingId;
      }

      id = R.id.edit_invite_name_optional;
      TextView editInviteNameOptional = ViewBindings.findChildViewById(rootView, id);
      if (editInviteNameOptional == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, so a root of another type throws a ClassCastException
      // only once all six views were found.
      return new ActivityEditInviteBinding((LinearLayout) rootView, editInviteContinueButton,
          editInviteEmailEdittext, editInviteEmailLayout, editInviteEmailOptional,
          editInviteNameEdittext, editInviteNameOptional);
    }
    // Example: a layout lacking edit_invite_name_optional passes five lookups, then the message
    // names edit_invite_name_optional's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
