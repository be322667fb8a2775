/*
 * Binds the edit-email-subject screen: a toolbar, a save button, a header text and a text field
 * under a ConstraintLayout root. inflate creates the view tree and then calls bind. bind checks
 * each view in turn and builds the binding only when all four exist; otherwise it reports the
 * first one missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityEditEmailSubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding wrapping the included toolbar view, not the view itself.
   */
  @NonNull
  public final DefaultToolbarBinding activityEditEmailSubjectToolbar;

  @NonNull
  public final Button activityUpdateEmailSubjectBtnSave;

  @NonNull
  public final TextView activityUpdateEmailSubjectHeader;

  @NonNull
  public final EditText activityUpdateEmailSubjectText;

  private ActivityEditEmailSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultToolbarBinding activityEditEmailSubjectToolbar,
      @NonNull Button activityUpdateEmailSubjectBtnSave,
      @NonNull TextView activityUpdateEmailSubjectHeader,
      @NonNull EditText activityUpdateEmailSubjectText) {
    this.rootView = rootView;
    this.activityEditEmailSubjectToolbar = activityEditEmailSubjectToolbar;
    this.activityUpdateEmailSubjectBtnSave = activityUpdateEmailSubjectBtnSave;
    this.activityUpdateEmailSubjectHeader = activityUpdateEmailSubjectHeader;
    this.activityUpdateEmailSubjectText = activityUpdateEmailSubjectText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditEmailSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditEmailSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater only uses parent for layout params. The explicit
    // addView then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_email_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditEmailSubjectBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Lookups run toolbar, save button, header, then text field. When several views are missing,
    // only the first in this order is named.
    missingId: {
      id = R.id.activity_edit_email_subject_toolbar;
      View activityEditEmailSubjectToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityEditEmailSubjectToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built right after its null check, before the other lookups; if a
      // later view is missing, that binding is simply dropped.
      DefaultToolbarBinding binding_activityEditEmailSubjectToolbar = DefaultToolbarBinding.bind(activityEditEmailSubjectToolbar);

      id = R.id.activity_update_email_subject_btn_save;
      Button activityUpdateEmailSubjectBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (activityUpdateEmailSubjectBtnSave == null) {
        break missingId;
      }

      id = R.id.activity_update_email_subject_header;
      TextView activityUpdateEmailSubjectHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityUpdateEmailSubjectHeader == null) {
        break missingId;
      }

      id = R.id.activity_update_email_subject_text;
      EditText activityUpdateEmailSubjectText = ViewBindings.findChildViewById(rootView, id);
      if (activityUpdateEmailSubjectText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type fails with a
      // ClassCastException after all four lookups have passed.
      return new ActivityEditEmailSubjectBinding((ConstraintLayout) rootView,
          binding_activityEditEmailSubjectToolbar, activityUpdateEmailSubjectBtnSave,
          activityUpdateEmailSubjectHeader, activityUpdateEmailSubjectText);
    }
    // Example: a layout lacking activity_update_email_subject_header leaves id on that value, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
