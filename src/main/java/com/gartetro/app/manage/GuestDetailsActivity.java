/*
 * Shows one invite, passed in through the intent with its event, and acts on it through the PBAPI
 * singleton. onCreate fills every field from the invite, with fallbacks where a value is missing,
 * and wires the three buttons. Resend and delete show the loading indicator and start an API
 * request, and onMessageEvent hides it on the main thread and shows the outcome. The screen has no
 * presenter, so getPresenter returns null.
 */
package com.gartetro.app.manage;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.gartetro.api.PBAPI;
import com.gartetro.api.PBAPINotificationEvent;
import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBInvite;
import com.gartetro.api.responses.PBAPIResendInvitationsResponse;
import com.gartetro.gartetro.databinding.ActivityGuestDetailsBinding;
import com.gartetro.mobile.R;
import com.gartetro.utils.BasePresenter;
import com.gartetro.utils.BasePresenterActivity;
import com.gartetro.utils.StringUtil;
import com.gartetro.utils.gson.DateFormats;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Date;

/**
 * One guest of an event: name, contact, RSVP, age group, when the invitation was sent and viewed,
 * with actions to e-mail the guest, resend this guest's invitation or remove the guest.
 */
public class GuestDetailsActivity extends BasePresenterActivity {

    private static final String KEY_EVENT = "event";
    private static final String KEY_INVITE = "invite";

    private PBEvent event;
    private PBInvite invite;

    /**
     * Both models go in as serializable extras under the keys onCreate reads back, and both must
     * be non-null, as onCreate and the actions read their fields directly.
     */
    public static void start(Context context, PBEvent event, PBInvite invite) {
        Intent intent = new Intent(context, GuestDetailsActivity.class);
        intent.putExtra(KEY_EVENT, event);
        intent.putExtra(KEY_INVITE, invite);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGuestDetailsBinding binding = ActivityGuestDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.guestDetailsToolbar.defaultToolbar);
        getSupportActionBar().setTitle("Guest Details");

        // Read back as the serializable extras stored by start; the casts fail if another type was
        // stored under these keys.
        event = (PBEvent) getIntent().getSerializableExtra(KEY_EVENT);
        invite = (PBInvite) getIntent().getSerializableExtra(KEY_INVITE);

        // A guest with no name is shown by e-mail address, and the delete dialog makes the same
        // choice.
        binding.guestDetailsName.setText(StringUtil.isNullOrEmpty(invite.name) ? invite.email : invite.name);

        String contact = invite.email;
        // The phone number replaces the e-mail only when SMS attributes exist, hold a number and
        // are marked active; a null active flag counts as inactive.
        if (invite.smsInviteDeliveryAttributes != null && invite.smsInviteDeliveryAttributes.sms != null
                && Boolean.TRUE.equals(invite.smsInviteDeliveryAttributes.active)) {
            contact = StringUtil.formattedPhoneNumber(invite.smsInviteDeliveryAttributes.sms, "");
        }
        binding.guestDetailsEmail.setText(contact);

        // A missing RSVP reads as undecided.
        PBInvite.Rsvp rsvp = invite.rsvp != null ? invite.rsvp : PBInvite.Rsvp.UNDECIDED;
        binding.guestDetailsRsvp.setText(rsvp.getTitleId());

        // The age value and its label hide together when there is no age group.
        int ageVisibility = invite.ageGroup != null ? View.VISIBLE : View.GONE;
        binding.guestDetailsAge.setVisibility(ageVisibility);
        binding.guestDetailsAgeLabel.setVisibility(ageVisibility);
        if (invite.ageGroup != null) {
            binding.guestDetailsAge.setText(invite.ageGroup.getTitleId());
        }

        // The exact send time wins; without it, a sent invite shows Yes and an unsent one shows
        // Not sent.
        binding.guestDetailsSent.setText(invite.sentAt != null ? formatDate(invite.sentAt)
                : invite.sent ? "Yes" : "Not sent");
        // The page view time wins over the e-mail view time, and with neither, the viewed flag
        // decides between Yes and No.
        Date viewedAt = invite.pageViewedAt != null ? invite.pageViewedAt : invite.emailViewedAt;
        binding.guestDetailsInvitationViewed.setText(viewedAt != null ? formatDate(viewedAt)
                : invite.viewed ? "Yes" : "No");

        // Only an e-mail address can be written to.
        int emailVisibility = StringUtil.isNullOrEmpty(invite.email) ? View.GONE : View.VISIBLE;
        binding.guestDetailsEmailButton.setVisibility(emailVisibility);
        binding.guestDetailsEmailText.setVisibility(emailVisibility);
        binding.guestDetailsEmailButton.setOnClickListener(v -> emailGuest());
        binding.guestDetailsResendButton.setOnClickListener(v -> resendInvite());
        binding.guestDetailsDeleteButton.setOnClickListener(v -> deleteGuest());
    }

    /**
     * Every date on the screen uses the month-first format from DateFormats.
     */
    private static String formatDate(Date date) {
        return DateFormats.MONTH_FIRST.format(date);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    private void emailGuest() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + invite.email));
        // If no app can handle mailto links, the tap does nothing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    private void resendInvite() {
        showLoadingIndicator();
        // Only the keys go to the API; the outcome arrives later as a notification handled in
        // onMessageEvent.
        PBAPI.getInstance().resendInviteForEvent(event.key, invite.key);
    }

    private void deleteGuest() {
        showConfirmationDialog(R.string.view_guests_delete_confirm_title,
                R.string.view_guests_delete_confirm_message,
                R.string.view_guests_delete_confirm_yes,
                R.string.view_guests_delete_confirm_no,
                (DialogInterface dialog, int which) -> {
                    // Only the positive button starts the deletion.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        showLoadingIndicator();
                        PBAPI.getInstance().destroyInvite(event.key, invite.key);
                    }
                },
                StringUtil.isNullOrEmpty(invite.name) ? invite.email : invite.name);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PBAPINotificationEvent notificationEvent) {
        // Resend results are handled whatever invite they belong to. Destroy results count only
        // when meta equals this invite's key, so a result for a different invite is ignored.
        switch (notificationEvent.notificationType) {
            case "com.pb_resend_invitation_request_succeeded":
                hideLoadingIndicator();
                PBAPIResendInvitationsResponse response =
                        (PBAPIResendInvitationsResponse) notificationEvent.notificationObject;
                // A succeeded request can still carry errors; the first one is shown.
                if (response != null && response.errors != null && !response.errors.isEmpty()) {
                    showAlertDialog(R.string.error_alert_title, R.string.runtime_string, R.string.close,
                            null, response.errors.get(0));
                } else {
                    showAlertDialog(R.string.success_alert_title,
                            R.string.resend_invites_success_alert_message, R.string.close, null);
                }
                break;
            case "com.pb_resend_invitation_request_failed":
                hideLoadingIndicator();
                showAlertDialog(R.string.sorry_alert_title, R.string.resend_invitations_alert_message,
                        R.string.ok, null);
                break;
            case "com.pb_destroy_invite_request_succeeded":
                if (invite.key != null && invite.key.equals(notificationEvent.meta)) {
                    hideLoadingIndicator();
                    // A deleted guest closes the screen.
                    finish();
                }
                break;
            case "com.pb_destroy_invite_request_failed":
                if (invite.key != null && invite.key.equals(notificationEvent.meta)) {
                    hideLoadingIndicator();
                    showAlertDialog(R.string.sorry_alert_title, R.string.delete_invite_alert_message,
                            R.string.ok, null);
                }
                break;
        }
    }
}
