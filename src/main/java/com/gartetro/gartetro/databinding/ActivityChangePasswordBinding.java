/*
 * Gives typed access to the password change screen: an update button, two text fields and a nested
 * toolbar binding. inflate builds the activity_change_password layout and hands the root to bind,
 * which checks each id in order and returns a binding only when all four are present, otherwise
 * throwing with the missing id's name.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonUpdatePassword;

  @NonNull
  public final DefaultToolbarBinding changePasswordToolbar;

  @NonNull
  public final EditText editTextChangePassword;

  @NonNull
  public final EditText editTextChangePasswordConfirm;

  private ActivityChangePasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonUpdatePassword, @NonNull DefaultToolbarBinding changePasswordToolbar,
      @NonNull EditText editTextChangePassword, @NonNull EditText editTextChangePasswordConfirm) {
    this.rootView = rootView;
    this.buttonUpdatePassword = buttonUpdatePassword;
    this.changePasswordToolbar = changePasswordToolbar;
    this.editTextChangePassword = editTextChangePassword;
    this.editTextChangePasswordConfirm = editTextChangePasswordConfirm;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but detached, and is attached only on request; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_update_password;
      Button buttonUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdatePassword == null) {
        break missingId;
      }

      id = R.id.change_password_toolbar;
      View changePasswordToolbar = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordToolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is built here, second in order, so its own lookups happen
      // before either password field is checked; a layout missing both an inner toolbar view and a
      // field reports the toolbar problem.
      DefaultToolbarBinding binding_changePasswordToolbar = DefaultToolbarBinding.bind(changePasswordToolbar);

      // If this field is absent, id names it and the confirm field is never looked up.
      id = R.id.editText_change_password;
      EditText editTextChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextChangePassword == null) {
        break missingId;
      }

      id = R.id.editText_change_password_confirm;
      EditText editTextChangePasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (editTextChangePasswordConfirm == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout, the type getRoot returns.
      return new ActivityChangePasswordBinding((CoordinatorLayout) rootView, buttonUpdatePassword,
          binding_changePasswordToolbar, editTextChangePassword, editTextChangePasswordConfirm);
    }
    // Throwing instead of returning null keeps the guarantee that every field of a returned
    // binding is set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
