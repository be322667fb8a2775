/*
 * Edits one guest invite of an event, either a new one or an existing one, checks the input and
 * saves it through the API. The constructor finds where the invite sits in the event's invite list
 * and chooses the texts and optional-field flags for the mode. initWithView then fills the screen
 * from the invite. onSaveChangesClick writes the input into the invite object, shows a loader, and
 * calls updateInvite when the invite has a key or createInvites when it does not. The API answers
 * later as a bus event, and onMessageEvent either goes back to the caller with the index and the
 * saved invite or shows an error. The contact field holds an email when it contains "@" and a
 * phone number for SMS delivery otherwise.
 */
package com.gartetro.app.addguests;

import android.content.DialogInterface;

import androidx.annotation.IntDef;

import com.gartetro.api.PBAPI;
import com.gartetro.api.PBAPINotificationEvent;
import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBInvite;
import com.gartetro.api.model.PBSMSInviteDelivery;
import com.gartetro.api.responses.PBAPIInvitesCreationResponse;
import com.gartetro.mobile.R;
import com.gartetro.utils.BasePresenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.gartetro.utils.StringUtil.formattedPhoneNumber;
import static com.gartetro.utils.StringUtil.isNullOrEmpty;
import static com.gartetro.utils.StringUtil.isValidEmail;
import static com.gartetro.utils.StringUtil.isValidPhoneNumber;

/**
 * The presenter for the edit recipient flow
 */
public class EditInvitePresenter extends BasePresenter<EditInvitePresenter.View> {

    private final PBAPI pbapi;
    private final String eventKey;
    /**
     * Position of the invite in event.invites, or -1 when it was not found. It is handed back with
     * the result so the caller can replace that entry or append a new one.
     */
    private final int index;
    private final boolean emailOptional;
    private final boolean nameOptional;
    /**
     * String resource ids chosen by mode in the constructor and pushed to the view in
     * initWithView.
     */
    private final int titleText;
    private final int footerText;
    /**
     * The invite passed to the constructor. onSaveChangesClick changes it in place before sending
     * it. The name is written before the contact is validated, so a rejected contact still leaves
     * the new name on this object.
     */
    private final PBInvite invite;

    /** The types of modes an invite can be edited in, to flag what message/layout changes to make */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {Mode.EDIT, Mode.CREATE})
    public @interface Mode {
        int EDIT = 0;
        int CREATE = 1;
    }

    EditInvitePresenter(PBAPI pbapi, PBInvite invite, PBEvent event, @Mode int mode) {
        this.invite = invite;
        this.pbapi = pbapi;

        this.eventKey = event.key;
        // Matches the same invite, the same key, or the same non-null email. An invite without an
        // email never matches another invite only because both have no email.
        int index = -1;
        // With no invite list the index stays -1. For example, with invites [A, B] where B has the
        // same key as the edited invite, the loop ends with index 1.
        if (event.invites != null) {
            for (int i = 0; i < event.invites.size(); i++) {
                PBInvite i2 = event.invites.get(i);

                if (invite == i2 || (invite.key != null && Objects.equals(invite.key, i2.key))
                        || (invite.email != null && Objects.equals(invite.email, i2.email))) {
                    // The first match wins, because the loop stops here.
                    index = i;
                    break;
                }
            }
        }
        this.index = index;
        // Both modes set the same optional flags; only the title and footer texts differ.
        switch (mode) {
            case Mode.EDIT:
                titleText = R.string.edit_invite_title_edit_guest;
                footerText = R.string.edit_invite_save_changes;
                nameOptional = true;
                emailOptional = false;
                break;

            case Mode.CREATE:
                titleText = R.string.edit_invite_title_new_contact;
                footerText = R.string.edit_invite_add_to_list;
                nameOptional = true;
                emailOptional = false;
                break;

            // @Mode is kept only in source, so any other int can reach this point at runtime and
            // is rejected here.
            default:
                throw new IllegalArgumentException("Invalid mode " + mode + " passed to " + getClass().getSimpleName());
        }

    }

    @Override
    public void initWithView(EditInvitePresenter.View view) {
        super.initWithView(view);
        view.setName(invite.name);

        // An active SMS number takes precedence over the email. It is used only when the delivery
        // attributes exist, the active flag is non-null and true, and the number is non-empty.
        if (invite.smsInviteDeliveryAttributes != null && 
                invite.smsInviteDeliveryAttributes.active != null && invite.smsInviteDeliveryAttributes.active &&
                !isNullOrEmpty(invite.smsInviteDeliveryAttributes.sms)) {
            view.setEmail(formattedPhoneNumber(invite.smsInviteDeliveryAttributes.sms, ""));
        } else {
            if (!isNullOrEmpty(invite.email)) {
                view.setEmail(invite.email);
            } else {
                // An empty string is set rather than null so the field is explicitly cleared.
                view.setEmail("");
            }
        }
        view.setNameOptional(nameOptional);
        view.setEmailOptional(emailOptional);
        view.setTitleText(titleText);
        view.setFooterText(footerText);
    }

    void onSaveChangesClick(String name, String email) {
        // A blank contact is rejected first. Because of this, the email.contains checks below only
        // ever see a non-empty string.
        if (isNullOrEmpty(email)) {
            view.showAlertDialog(R.string.edit_invite_invalid_email_alert_title,
                    R.string.edit_invite_invalid_email_alert_message, android.R.string.ok, null);
            return;
        }

        // present warning if email looks like phone number and name wasn't supplied
        if (isNullOrEmpty(name) && !isNullOrEmpty(email) && !email.contains("@")) {
            view.showAlertDialog(R.string.edit_invite_missing_name_alert_title,
                    R.string.edit_invite_missing_name_alert_message, android.R.string.ok, null);
            return;
        }

        // A blank name is stored as null rather than as an empty string.
        if (isNullOrEmpty(name)) {
            invite.name = null;
        } else {
            invite.name = name;
        }

        // check if thre's an @ in the email, if not -- it might be a phone number
        if (email.contains("@")) {
            if (isValidEmail(email)) {
                invite.email = email;
                // Choosing an email turns SMS delivery off, but only when a non-null active flag
                // exists. The stored SMS number is kept.
                if (invite.smsInviteDeliveryAttributes != null && invite.smsInviteDeliveryAttributes.active != null) {
                    invite.smsInviteDeliveryAttributes.active = false;
                }
            } else {
                view.showAlertDialog(R.string.edit_invite_invalid_email_alert_title,
                        R.string.edit_invite_invalid_email_alert_message, android.R.string.ok, null);
                return;
            }
        } else {
            // The raw input is stored as the SMS number, not the formatted one. A new delivery
            // record gets a null id, while an existing one is overwritten and turned back on. The
            // email field is left as it was.
            if (isValidPhoneNumber(email)) {
                if (invite.smsInviteDeliveryAttributes == null) {
                    invite.smsInviteDeliveryAttributes = new PBSMSInviteDelivery();
                    invite.smsInviteDeliveryAttributes.sms = email;
                    invite.smsInviteDeliveryAttributes.id = null;
                    invite.smsInviteDeliveryAttributes.active = true;
                } else {
                    invite.smsInviteDeliveryAttributes.sms = email;
                    invite.smsInviteDeliveryAttributes.active = true;
                }
            } else {
                view.showAlertDialog(R.string.edit_invite_invalid_email_alert_title,
                        R.string.edit_invite_invalid_email_alert_message, android.R.string.ok, null);
                return;
            }
        }
        showLoadingIndicator();

        // A key means the invite is already stored on the server, so it is updated. Without a key
        // it is created as a one-element list.
        if (invite.key != null) {
            pbapi.updateInvite(eventKey, invite);
        } else {
            // Blank fields are sent as null. For example, a new phone-only guest whose email is ""
            // is created with email null.
            if (isNullOrEmpty(invite.name)) invite.name = null;
            if (isNullOrEmpty(invite.email)) invite.email = null;
            pbapi.createInvites(eventKey, Collections.singletonList(invite));
        }
    }

    void onEmailInput(String email) {
        // Clears any server error shown for the contact as soon as the user types.
        view.setEmailError("");
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PBAPINotificationEvent notificationEvent) {
        // Notifications that arrive after the view has gone are dropped, because every handler
        // below touches the view.
        if (view == null) return;

        // Notification types not listed here are ignored.
        switch (notificationEvent.notificationType) {
            case "com.pb_create_invites_request_succeeded":
                this.handleCreateInvitesRequestSucceeded(notificationEvent);
                break;

            case "com.pb_update_invite_request_succeeded":
                this.handleUpdateInviteRequestSucceeded(notificationEvent);
                break;

            case "com.pb_update_invite_request_failed":
                this.handleUpdateInviteRequestFailed();
                break;

            case "com.pb_create_invites_request_failed":
                this.handleCreateInvitesRequestFailed();
                break;
        }
    }

    private void handleCreateInvitesRequestSucceeded(PBAPINotificationEvent notificationEvent) {
        // The cast relies on the create-success notification carrying a
        // PBAPIInvitesCreationResponse.
        PBAPIInvitesCreationResponse response = (PBAPIInvitesCreationResponse) notificationEvent.notificationObject;

        // Only one invite is sent, so only the first returned entry is checked. If it has no error
        // message, the save counts as successful.
        if (response.invites != null && response.invites.size() > 0 && response.invites.get(0).errorMessage == null) {
            view.goBackWithResult(index, response.invites.get(0));
        } else {
            view.hideLoadingIndicator();
            // A server error message is shown on the contact field. An empty or missing list only
            // hides the loader.
            if (response.invites != null && response.invites.size() > 0) {
                view.setEmailError(response.invites.get(0).errorMessage);
            }
        }
    }

    private void handleCreateInvitesRequestFailed() {
        hideLoadingIndicator();
        this.view.showAlertDialog(R.string.sorry_alert_title, R.string.create_invite_alert_message, R.string.ok, null);
    }

    private void handleUpdateInviteRequestSucceeded(PBAPINotificationEvent notificationEvent) {
        // After an update, the screen goes back only once the user dismisses the dialog.
        PBInvite newInvite = (PBInvite) notificationEvent.notificationObject;

        this.view.showAlertDialog(R.string.edit_invite_invite_created_alert_title,
                R.string.edit_invite_invite_created_alert_message,
                R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The view is checked again because the click can come after the view has
                        // been detached.
                        if (view != null) {
                            view.goBackWithResult(index, newInvite);
                        }
                    }
                });
    }

    private void handleUpdateInviteRequestFailed() {
        hideLoadingIndicator();
        view.showAlertDialog(R.string.sorry_alert_title, R.string.update_invite_alert_message, R.string.ok, null);
    }

    interface View extends BasePresenter.View {

        /**
         * index is -1 for an invite that was not in the event's list.
         */
        void goBackWithResult(int index, PBInvite invite);

        void setEmail(String email);

        void setEmailError(String emailError);

        void setName(String name);

        void setNameOptional(boolean optional);

        void setEmailOptional(boolean optional);

        void setTitleText(int titleText);

        void setFooterText(int footerText);
    }
}
