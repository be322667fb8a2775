/*
 * Binds the views of the activity_customize_email layout into final typed fields. Either inflate
 * overload inflates the layout and calls bind on its root. bind finds the ten required children in
 * a fixed order, with the toolbar last, and wraps it in a DefaultToolbarBinding. It then builds
 * the binding through the private constructor. If a child is missing, bind throws with that
 * child's resource name, so a caller never receives a binding with a null field.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityCustomizeEmailBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so changing the layout's top element type also
   * requires changing this field's type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat activityAutoReminderSwitch;

  @NonNull
  public final TextView activityAutoReminderToggleText;

  @NonNull
  public final Button activityCustomizeEmailBtnSave;

  @NonNull
  public final View activityCustomizeEmailHeaderDiv;

  @NonNull
  public final TextView activityCustomizeEmailMessageHeader;

  /**
   * Only bound here. This class neither reads nor writes the text of this field or of the subject
   * field.
   */
  @NonNull
  public final EditText activityCustomizeEmailMessageText;

  @NonNull
  public final TextView activityCustomizeEmailSubjectHeader;

  @NonNull
  public final EditText activityCustomizeEmailSubjectText;

  @NonNull
  public final RelativeLayout activityCustomizeEmailSwitchContainer;

  /**
   * Holds the included toolbar's own binding, built in bind from the include's root view.
   */
  @NonNull
  public final DefaultToolbarBinding activityCustomizeEmailToolbar;

  /**
   * Private: bind is the only caller, and it passes a non-null value for every parameter.
   */
  private ActivityCustomizeEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat activityAutoReminderSwitch,
      @NonNull TextView activityAutoReminderToggleText, @NonNull Button activityCustomizeEmailBtnSave,
      @NonNull View activityCustomizeEmailHeaderDiv,
      @NonNull TextView activityCustomizeEmailMessageHeader,
      @NonNull EditText activityCustomizeEmailMessageText,
      @NonNull TextView activityCustomizeEmailSubjectHeader,
      @NonNull EditText activityCustomizeEmailSubjectText,
      @NonNull RelativeLayout activityCustomizeEmailSwitchContainer,
      @NonNull DefaultToolbarBinding activityCustomizeEmailToolbar) {
    this.rootView = rootView;
    this.activityAutoReminderSwitch = activityAutoReminderSwitch;
    this.activityAutoReminderToggleText = activityAutoReminderToggleText;
    this.activityCustomizeEmailBtnSave = activityCustomizeEmailBtnSave;
    this.activityCustomizeEmailHeaderDiv = activityCustomizeEmailHeaderDiv;
    this.activityCustomizeEmailMessageHeader = activityCustomizeEmailMessageHeader;
    this.activityCustomizeEmailMessageText = activityCustomizeEmailMessageText;
    this.activityCustomizeEmailSubjectHeader = activityCustomizeEmailSubjectHeader;
    this.activityCustomizeEmailSubjectText = activityCustomizeEmailSubjectText;
    this.activityCustomizeEmailSwitchContainer = activityCustomizeEmailSwitchContainer;
    this.activityCustomizeEmailToolbar = activityCustomizeEmailToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomizeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false even when attachToParent is true, so inflate returns the
   * layout root itself and bind can cast it. The root is then added with addView, so parent must
   * be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityCustomizeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_customize_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomizeEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // The ten lookups below stop at the first missing view. If both the switch and the save
      // button are absent, only the switch is reported.
      id = R.id.activity_auto_reminder_switch;
      SwitchCompat activityAutoReminderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (activityAutoReminderSwitch == null) {
        break missingId;
      }

      id = R.id.activity_auto_reminder_toggle_text;
      TextView activityAutoReminderToggleText = ViewBindings.findChildViewById(rootView, id);
      if (activityAutoReminderToggleText == null) {
        break missingId;
      }

      id = R.id.activity_customize_email_btn_save;
      Button activityCustomizeEmailBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (activityCustomizeEmailBtnSave == null) {
        break missingId;
      }

      id = R.id.activity_customize_email_header_div;
      View activityCustomizeEmailHeaderDiv = ViewBindings.findChildViewById(rootView, id);
      if (activityCustomizeEmailHeaderDiv == null) {
        break missingId;
      }

      id = R.id.activity_customize_email_message_header;
      TextView activityCustomizeEmailMessageHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityCustomizeEmailMessageHeader == null) {
        break missingId;
      }

      id = R.id.activity_customize_email_message_text;
      EditText activityCustomizeEmailMessageText = ViewBindings.findChildViewById(rootView, id);
      if (activityCustomizeEmailMessageText == null) {
        break missingId;
      }

      id = R.id.activity_customize_email_subject_header;
      TextView activityCustomizeEmailSubjectHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityCustomizeEmailSubjectHeader == null) {
        break missingId;
      }

      // If the layout defines this id on a view that is not an EditText, the generic lookup's
      // result fails the assignment with a ClassCastException rather than returning null.
      id = R.id.activity_customize_email_subject_text;
      EditText activityCustomizeEmailSubjectText = ViewBindings.findChildViewById(rootView, id);
      if (activityCustomizeEmailSubjectText == null) {
        break missingId;
      }

      id = R.id.activity_customize_email_switch_container;
      RelativeLayout activityCustomizeEmailSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityCustomizeEmailSwitchContainer == null) {
        break missingId;
      }

      // Looked up last, so DefaultToolbarBinding.bind runs only after the other nine views were
      // found.
      id = R.id.activity_customize_email_toolbar;
      View activityCustomizeEmailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityCustomizeEmailToolbar == null) {
        break missingId;
      }
      DefaultToolbarBinding binding_activityCustomizeEmailToolbar = DefaultToolbarBinding.bind(activityCustomizeEmailToolbar);

      // Reached only when every lookup succeeded.
      return new ActivityCustomizeEmailBinding((ConstraintLayout) rootView,
          activityAutoReminderSwitch, activityAutoReminderToggleText, activityCustomizeEmailBtnSave,
          activityCustomizeEmailHeaderDiv, activityCustomizeEmailMessageHeader,
          activityCustomizeEmailMessageText, activityCustomizeEmailSubjectHeader,
          activityCustomizeEmailSubjectText, activityCustomizeEmailSwitchContainer,
          binding_activityCustomizeEmailToolbar);
    }
    // For example, a missing subject field leaves id at activity_customize_email_subject_text. The
    // thrown message then ends with a name of the form
    // package:id/activity_customize_email_subject_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
