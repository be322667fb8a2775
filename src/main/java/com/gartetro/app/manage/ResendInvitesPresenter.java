/*
 * Lets the user choose which invitee groups should get an event's invitations again, then submits
 * that choice. initWithView builds the option list: two options for a save-the-date event and
 * three otherwise, all unselected. Each click toggles one option and keeps the groups list of
 * selected keys in step with it. onSendClick passes that list to the API, and the result arrives
 * later as a notification in onMessageEvent, which hides the loading indicator and shows an error
 * or success dialog; the success dialog's button navigates back.
 */
package com.gartetro.app.manage;

import android.content.DialogInterface;

import com.gartetro.api.PBAPI;
import com.gartetro.api.PBAPINotificationEvent;
import com.gartetro.api.model.PBEvent;
import com.gartetro.api.responses.PBAPIResendInvitationsResponse;
import com.gartetro.mobile.R;
import com.gartetro.utils.BasePresenter;
import com.gartetro.utils.Selectable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class ResendInvitesPresenter extends BasePresenter<ResendInvitesPresenter.View> {
  /**
   * These keys are the values placed in groups and sent in the resend request; the labels are
   * separate string resources held in SendOption.
   */
  private static final String GROUP_KEY_ALL = "all";
  private static final String GROUP_KEY_UNVIEWED = "unviewed";
  private static final String GROUP_KEY_NEVER_RESPONDED = "never_responded";

  private final PBAPI pbapi;
  private final PBEvent event;
  /**
   * Keys of the currently selected options, in the order they were selected. It starts empty and
   * only onSendOptionClick changes it.
   */
  private final List<String> groups = new ArrayList<>();

  ResendInvitesPresenter(PBAPI pbapi, PBEvent event) {
    this.pbapi = pbapi;
    this.event = event;
  }

  @Override
  public void initWithView(ResendInvitesPresenter.View view) {
    super.initWithView(view);
    // Save-the-date events get no "never responded" option and use a different label for the
    // unviewed group.
    if (event.saveTheDate) {
      view.setGroupsListItems(
          Arrays.asList(
              new Selectable<>(new SendOption(GROUP_KEY_ALL, R.string.resend_invites_group_all), false),
              new Selectable<>(
                  new SendOption(GROUP_KEY_UNVIEWED, R.string.resend_invites_group_unviewed_save_the_date), false))
      );
    } else {
      view.setGroupsListItems(
          Arrays.asList(
              new Selectable<>(new SendOption(GROUP_KEY_ALL, R.string.resend_invites_group_all), false),
              new Selectable<>(new SendOption(GROUP_KEY_UNVIEWED, R.string.resend_invites_group_unviewed), false),
              new Selectable<>(new SendOption(GROUP_KEY_NEVER_RESPONDED, R.string.resend_invites_group_never_responded), false))
      );
    }
  }

  void onSendOptionClick(int position, Selectable<SendOption> sendOption) {
    // The option is toggled first and its new state decides the list change. For example, clicking
    // an unselected "unviewed" option selects it and appends "unviewed"; clicking it again
    // deselects it and removes "unviewed".
    sendOption.setSelected(!sendOption.isSelected());
    if (sendOption.isSelected()) {
      groups.add(sendOption.getWrappedItem().value);
    } else {
      groups.remove(sendOption.getWrappedItem().value);
    }
    // The updated item is pushed back at its position so the row redraws its checkbox.
    view.setGroupsListItem(position, sendOption);
  }

  void onSendClick() {
    showLoadingIndicator();
    // Nothing is returned here; the outcome arrives as a notification, and the loading indicator
    // stays visible until onMessageEvent handles it.
    pbapi.resendInvitationsForEvent(event.key, groups);
  }

  @Override
  public void onMessageEvent(PBAPINotificationEvent notificationEvent) {
    // Notification types other than these two fall through the switch and are ignored.
    switch (notificationEvent.notificationType) {
      case "com.pb_resend_invitation_request_succeeded":
        hideLoadingIndicator();
        handleResendInvitationsRequestSucceeded(notificationEvent);
        break;
      case "com.pb_resend_invitation_request_failed":
        hideLoadingIndicator();
        handleResendInvitationsRequestFailed();
        break;
    }
  }

  private void handleResendInvitationsRequestSucceeded(PBAPINotificationEvent notificationEvent) {
    PBAPIResendInvitationsResponse response =
        (PBAPIResendInvitationsResponse) notificationEvent.notificationObject;

    // A response that reached this handler can still carry errors. Only the first error string is
    // shown, passed along with the generic runtime_string message.
    if (response.errors != null) {
      view.showAlertDialog(
          R.string.error_alert_title, R.string.runtime_string, R.string.close, null,
          response.errors.get(0));
    } else {
      hideLoadingIndicator();
      view.showAlertDialog(
          R.string.success_alert_title,
          R.string.resend_invites_success_alert_message,
          R.string.close,
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // The view may have been detached by the time the dialog is tapped, so it is checked
              // before navigating back.
              if (view != null) {
                view.goBack();
              }
            }
          });
    }
  }

  private void handleResendInvitationsRequestFailed() {
    hideLoadingIndicator();
    if (view != null) {
      view.showAlertDialog(
          R.string.sorry_alert_title, R.string.resend_invitations_alert_message, R.string.ok, null);
    }
  }

  interface View extends BasePresenter.View {
    void setGroupsListItems(List<Selectable<SendOption>> groups);

    void setGroupsListItem(int position, Selectable<SendOption> sendOption);

    void goBack();
  }
}
