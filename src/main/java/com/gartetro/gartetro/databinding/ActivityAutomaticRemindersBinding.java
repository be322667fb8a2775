/*
 * Gives typed access to the views of the activity_automatic_reminders layout, whose root is a
 * RelativeLayout rather than a ConstraintLayout. inflate builds the tree from that layout and
 * passes its root to bind. bind resolves thirteen child views by id, plus the toolbar, which it
 * wraps with DefaultToolbarBinding.bind. All fourteen results and the root go into the private
 * constructor in one call, so a binding exists only when every view was found.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityAutomaticRemindersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activityAutoReminderAddDay;

  @NonNull
  public final RelativeLayout activityAutoReminderAddsubContainer;

  @NonNull
  public final TextView activityAutoReminderNumText;

  @NonNull
  public final ImageView activityAutoReminderRemoveDay;

  @NonNull
  public final SwitchCompat activityAutoReminderSwitch;

  @NonNull
  public final RelativeLayout activityAutoReminderSwitchContainer;

  @NonNull
  public final TextView activityAutoReminderToggleText;

  @NonNull
  public final RelativeLayout activityAutoReminderWhoContainer;

  @NonNull
  public final RelativeLayout activityAutomaticReminderNotContainer;

  @NonNull
  public final RelativeLayout activityAutomaticReminderYesContainer;

  @NonNull
  public final Button activityAutomaticRemindersBtnSave;

  @NonNull
  public final ImageButton activityAutomaticRemindersWhoNotYetPicker;

  @NonNull
  public final ImageButton activityAutomaticRemindersWhoYesPicker;

  @NonNull
  public final DefaultToolbarBinding automaticReminderToolbar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * itself checks nothing and only stores the references.
   */
  private ActivityAutomaticRemindersBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityAutoReminderAddDay,
      @NonNull RelativeLayout activityAutoReminderAddsubContainer,
      @NonNull TextView activityAutoReminderNumText, @NonNull ImageView activityAutoReminderRemoveDay,
      @NonNull SwitchCompat activityAutoReminderSwitch,
      @NonNull RelativeLayout activityAutoReminderSwitchContainer,
      @NonNull TextView activityAutoReminderToggleText,
      @NonNull RelativeLayout activityAutoReminderWhoContainer,
      @NonNull RelativeLayout activityAutomaticReminderNotContainer,
      @NonNull RelativeLayout activityAutomaticReminderYesContainer,
      @NonNull Button activityAutomaticRemindersBtnSave,
      @NonNull ImageButton activityAutomaticRemindersWhoNotYetPicker,
      @NonNull ImageButton activityAutomaticRemindersWhoYesPicker,
      @NonNull DefaultToolbarBinding automaticReminderToolbar) {
    this.rootView = rootView;
    this.activityAutoReminderAddDay = activityAutoReminderAddDay;
    this.activityAutoReminderAddsubContainer = activityAutoReminderAddsubContainer;
    this.activityAutoReminderNumText = activityAutoReminderNumText;
    this.activityAutoReminderRemoveDay = activityAutoReminderRemoveDay;
    this.activityAutoReminderSwitch = activityAutoReminderSwitch;
    this.activityAutoReminderSwitchContainer = activityAutoReminderSwitchContainer;
    this.activityAutoReminderToggleText = activityAutoReminderToggleText;
    this.activityAutoReminderWhoContainer = activityAutoReminderWhoContainer;
    this.activityAutomaticReminderNotContainer = activityAutomaticReminderNotContainer;
    this.activityAutomaticReminderYesContainer = activityAutomaticReminderYesContainer;
    this.activityAutomaticRemindersBtnSave = activityAutomaticRemindersBtnSave;
    this.activityAutomaticRemindersWhoNotYetPicker = activityAutomaticRemindersWhoNotYetPicker;
    this.activityAutomaticRemindersWhoYesPicker = activityAutomaticRemindersWhoYesPicker;
    this.automaticReminderToolbar = automaticReminderToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutomaticRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no parent layout
    // parameters until the caller places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutomaticRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root. With true it would return
    // parent, and bind would then search the wrong tree and fail the RelativeLayout cast.
    View root = inflater.inflate(R.layout.activity_automatic_reminders, parent, false);
    // attachToParent true assumes a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutomaticRemindersBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // Ids are checked in alphabetical order of their names, which puts automatic_reminder_toolbar
    // last. When several views are absent, only the first in this order is reported; for example,
    // with both pickers missing, the message names
    // activity_automatic_reminders_who_not_yet_picker.
    missingId: {
      id = R.id.activity_auto_reminder_add_day;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment. A view
      // of an unrelated class under this id throws ClassCastException here instead of the
      // missing-view exception, and the same holds for each typed lookup below.
      ImageView activityAutoReminderAddDay = ViewBindings.findChildViewById(rootView, id);
      if (activityAutoReminderAddDay == null) {
        break missingId;
      }

      id = R.id.activity_auto_reminder_addsub_container;
      RelativeLayout activityAutoReminderAddsubContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityAutoReminderAddsubContainer == null) {
        break missingId;
      }

      id = R.id.activity_auto_reminder_num_text;
      TextView activityAutoReminderNumText = ViewBindings.findChildViewById(rootView, id);
      if (activityAutoReminderNumText == null) {
        break missingId;
      }

      id = R.id.activity_auto_reminder_remove_day;
      ImageView activityAutoReminderRemoveDay = ViewBindings.findChildViewById(rootView, id);
      if (activityAutoReminderRemoveDay == null) {
        break missingId;
      }

      id = R.id.activity_auto_reminder_switch;
      // Typed as SwitchCompat, so the view with this id must be that class or a subclass for the
      // assignment to succeed.
      SwitchCompat activityAutoReminderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (activityAutoReminderSwitch == null) {
        break missingId;
      }

      id = R.id.activity_auto_reminder_switch_container;
      RelativeLayout activityAutoReminderSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityAutoReminderSwitchContainer == null) {
        break missingId;
      }

      id = R.id.activity_auto_reminder_toggle_text;
      TextView activityAutoReminderToggleText = ViewBindings.findChildViewById(rootView, id);
      if (activityAutoReminderToggleText == null) {
        break missingId;
      }

      id = R.id.activity_auto_reminder_who_container;
      // The who, not and yes containers are each looked up from the root, not from one another.
      // bind therefore does not check how they are nested, only that each id exists somewhere in
      // the tree.
      RelativeLayout activityAutoReminderWhoContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityAutoReminderWhoContainer == null) {
        break missingId;
      }

      id = R.id.activity_automatic_reminder_not_container;
      RelativeLayout activityAutomaticReminderNotContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityAutomaticReminderNotContainer == null) {
        break missingId;
      }

      id = R.id.activity_automatic_reminder_yes_container;
      RelativeLayout activityAutomaticReminderYesContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityAutomaticReminderYesContainer == null) {
        break missingId;
      }

      id = R.id.activity_automatic_reminders_btn_save;
      Button activityAutomaticRemindersBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (activityAutomaticRemindersBtnSave == null) {
        break missingId;
      }

      id = R.id.activity_automatic_reminders_who_not_yet_picker;
      ImageButton activityAutomaticRemindersWhoNotYetPicker = ViewBindings.findChildViewById(rootView, id);
      if (activityAutomaticRemindersWhoNotYetPicker == null) {
        break missingId;
      }

      id = R.id.activity_automatic_reminders_who_yes_picker;
      ImageButton activityAutomaticRemindersWhoYesPicker = ViewBindings.findChildViewById(rootView, id);
      if (activityAutomaticRemindersWhoYesPicker == null) {
        break missingId;
      }

      id = R.id.automatic_reminder_toolbar;
      View automaticReminderToolbar = ViewBindings.findChildViewById(rootView, id);
      if (automaticReminderToolbar == null) {
        break missingId;
      }
      DefaultToolbarBinding binding_automaticReminderToolbar = DefaultToolbarBinding.bind(automaticReminderToolbar);

      // The root must itself be a RelativeLayout; a root of another class makes this cast throw
      // ClassCastException even though every child was found.
      return new ActivityAutomaticRemindersBinding((RelativeLayout) rootView,
          activityAutoReminderAddDay, activityAutoReminderAddsubContainer, activityAutoReminderNumText,
          activityAutoReminderRemoveDay, activityAutoReminderSwitch,
          activityAutoReminderSwitchContainer, activityAutoReminderToggleText,
          activityAutoReminderWhoContainer, activityAutomaticReminderNotContainer,
          activityAutomaticReminderYesContainer, activityAutomaticRemindersBtnSave,
          activityAutomaticRemindersWhoNotYetPicker, activityAutomaticRemindersWhoYesPicker,
          binding_automaticReminderToolbar);
    }
    // id holds the first missing id from the order above, and getResourceName turns it into
    // package:type/entry. For example, a missing save button gives
    // com.gartetro.gartetro:id/activity_automatic_reminders_btn_save in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
