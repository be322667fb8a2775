/*
 * Binds the views of the activity_edit_account layout, whose root is a CoordinatorLayout, into
 * final typed fields. inflate builds the layout and calls bind, which finds nine children by id in
 * a fixed order. It wraps the included toolbar, found second, in a DefaultToolbarBinding. bind
 * then returns a new binding, or throws an exception naming the first id it could not find.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityEditAccountBinding implements ViewBinding {
  /**
   * The root type here is CoordinatorLayout, matching the cast in bind; a different top element in
   * the layout makes that cast throw.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonEditAccountSaveAccount;

  /**
   * Nested binding for the included toolbar, built from the include's root view inside bind.
   */
  @NonNull
  public final DefaultToolbarBinding editAccountToolbar;

  @NonNull
  public final EditText editTextEditAccountEmail;

  @NonNull
  public final EditText editTextEditAccountFirstName;

  @NonNull
  public final EditText editTextEditAccountLastName;

  @NonNull
  public final TextView editTextEditAccountSelectedTimezone;

  @NonNull
  public final TextView editTextTimezone;

  @NonNull
  public final RelativeLayout relativeLayoutTimeZone;

  @NonNull
  public final TextView tvDeleteAccount;

  private ActivityEditAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonEditAccountSaveAccount,
      @NonNull DefaultToolbarBinding editAccountToolbar,
      @NonNull EditText editTextEditAccountEmail,
      @NonNull EditText editTextEditAccountFirstName,
      @NonNull EditText editTextEditAccountLastName,
      @NonNull TextView editTextEditAccountSelectedTimezone, @NonNull TextView editTextTimezone,
      @NonNull RelativeLayout relativeLayoutTimeZone, @NonNull TextView tvDeleteAccount) {
    this.rootView = rootView;
    this.buttonEditAccountSaveAccount = buttonEditAccountSaveAccount;
    this.editAccountToolbar = editAccountToolbar;
    this.editTextEditAccountEmail = editTextEditAccountEmail;
    this.editTextEditAccountFirstName = editTextEditAccountFirstName;
    this.editTextEditAccountLastName = editTextEditAccountLastName;
    this.editTextEditAccountSelectedTimezone = editTextEditAccountSelectedTimezone;
    this.editTextTimezone = editTextTimezone;
    this.relativeLayoutTimeZone = relativeLayoutTimeZone;
    this.tvDeleteAccount = tvDeleteAccount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false: the root is not attached and
    // gets no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, so it returns the inflated root, not parent. The
   * manual addView then attaches it, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityEditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.button_edit_account_save_account;
      Button buttonEditAccountSaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditAccountSaveAccount == null) {
        break missingId;
      }

      // Found as a plain View because it is an include; DefaultToolbarBinding.bind immediately
      // turns it into the nested binding that the field stores.
      id = R.id.edit_account_toolbar;
      View editAccountToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editAccountToolbar == null) {
        break missingId;
      }
      DefaultToolbarBinding binding_editAccountToolbar = DefaultToolbarBinding.bind(editAccountToolbar);

      id = R.id.editText_edit_account_email;
      EditText editTextEditAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEditAccountEmail == null) {
        break missingId;
      }

      id = R.id.editText_edit_account_first_name;
      EditText editTextEditAccountFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editTextEditAccountFirstName == null) {
        break missingId;
      }

      id = R.id.editText_edit_account_last_name;
      EditText editTextEditAccountLastName = ViewBindings.findChildViewById(rootView, id);
      if (editTextEditAccountLastName == null) {
        break missingId;
      }

      // Typed as TextView despite its id. Since findChildViewById's result is cast to whatever
      // this variable's type is, the layout's view must be a TextView or subclass, or the
      // assignment throws ClassCastException.
      id = R.id.editText_edit_account_selected_timezone;
      TextView editTextEditAccountSelectedTimezone = ViewBindings.findChildViewById(rootView, id);
      if (editTextEditAccountSelectedTimezone == null) {
        break missingId;
      }

      id = R.id.editText_timezone;
      TextView editTextTimezone = ViewBindings.findChildViewById(rootView, id);
      if (editTextTimezone == null) {
        break missingId;
      }

      id = R.id.relativeLayout_timeZone;
      RelativeLayout relativeLayoutTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTimeZone == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views.
      return new ActivityEditAccountBinding((CoordinatorLayout) rootView,
          buttonEditAccountSaveAccount, binding_editAccountToolbar, editTextEditAccountEmail,
          editTextEditAccountFirstName, editTextEditAccountLastName,
          editTextEditAccountSelectedTimezone, editTextTimezone, relativeLayoutTimeZone,
          tvDeleteAccount);
    }
    // A missing tvDeleteAccount, for example, produces a message ending in id/tvDeleteAccount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
