/*
 * Binds the forgot-password screen's layout to typed references: a send button, an EditText, a
 * TextView and an included toolbar wrapped as DefaultToolbarBinding. Callers either inflate
 * R.layout.activity_forgot_password through inflate, which binds the new root, or call bind on a
 * root they already have. bind checks the four ids in order and throws NullPointerException naming
 * the first missing one; the root must be a CoordinatorLayout.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonForgotPasswordSend;

  @NonNull
  public final EditText editTextEmailHint;

  /**
   * Typed as TextView although its id starts with editText, so a plain TextView under that id
   * satisfies bind.
   */
  @NonNull
  public final TextView editTextEmailMe;

  @NonNull
  public final DefaultToolbarBinding forgotPasswordToolbar;

  /**
   * Called only from bind, which passes it nothing but views that were actually found.
   */
  private ActivityForgotPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonForgotPasswordSend, @NonNull EditText editTextEmailHint,
      @NonNull TextView editTextEmailMe,
      @NonNull DefaultToolbarBinding forgotPasswordToolbar) {
    this.rootView = rootView;
    this.buttonForgotPasswordSend = buttonForgotPasswordSend;
    this.editTextEmailHint = editTextEmailHint;
    this.editTextEmailMe = editTextEmailMe;
    this.forgotPasswordToolbar = forgotPasswordToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned root is the layout's own, which bind expects; attachToParent
    // set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: if edit_text_email_hint is missing, the break leaves id set to it, the message
    // names that id, and editText_email_me and the toolbar are never looked up.
    missingId: {
      id = R.id.button_forgot_password_send;
      Button buttonForgotPasswordSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPasswordSend == null) {
        break missingId;
      }

      id = R.id.edit_text_email_hint;
      EditText editTextEmailHint = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmailHint == null) {
        break missingId;
      }

      id = R.id.editText_email_me;
      TextView editTextEmailMe = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmailMe == null) {
        break missingId;
      }

      id = R.id.forgot_password_toolbar;
      View forgotPasswordToolbar = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordToolbar == null) {
        break missingId;
      }
      // An exception from DefaultToolbarBinding.bind propagates unchanged rather than through the
      // missingId path.
      DefaultToolbarBinding binding_forgotPasswordToolbar = DefaultToolbarBinding.bind(forgotPasswordToolbar);

      // Throws ClassCastException if the root is not a CoordinatorLayout, even when all four views
      // were found.
      return new ActivityForgotPasswordBinding((CoordinatorLayout) rootView,
          buttonForgotPasswordSend, editTextEmailHint, editTextEmailMe, binding_forgotPasswordToolbar);
    }
    // Only reached after a break; the resource name of the failed id makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
