/*
 * Drives a screen for editing an existing card invite or creating a new one, where one contact
 * field holds either an email address or a phone number. The constructor finds the invite's
 * position in the card's invite list and picks the title, footer and optional flags from the mode,
 * and initWithView pushes these and the current contact into the view. onSaveChangesClick
 * validates the input, changes the invite in place, shows a loading indicator and asks the API to
 * update or create it. Results come back later as event-bus notifications on the main thread,
 * which onMessageEvent routes to handlers that return the invite and index to the view or report
 * an error.
 */
package com.gartetro.app.cards.recipients.editguest

import android.content.DialogInterface
import androidx.annotation.IntDef
import androidx.annotation.StringRes
import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBCard
import com.gartetro.api.model.PBInvite
import com.gartetro.api.model.PBSMSInviteDelivery
import com.gartetro.api.responses.PBAPIInvitesCreationResponse
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.StringUtil
import kotlin.annotation.AnnotationRetention
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Any mode other than EDIT or CREATE makes the constructor throw IllegalArgumentException.
 */
class EditCardInvitePresenter(invite: PBInvite, card: PBCard, @Mode mode: Int) :
	BasePresenter<EditCardInvitePresenter.View>() {
	interface View : BasePresenter.View {
		fun setName(name: String?)

		fun setNameOptional(optional: Boolean)

		fun setEmail(email: String?)

		fun setEmailOptional(optional: Boolean)

		fun setTitleText(@StringRes title: Int)

		fun setFooterText(@StringRes footer: Int)

		fun setEmailError(error: String?)

		fun goBackWithResult(index: Int, invite: PBInvite?)
	}

	@IntDef(Mode.EDIT, Mode.CREATE)
	@Retention(AnnotationRetention.SOURCE)
	annotation class Mode {
		companion object {
			const val EDIT: Int = 0
			const val CREATE: Int = 1
		}
	}

	private val pbapi: PBAPI
	var invite: PBInvite
	var card: PBCard

	@StringRes
	private val titleText: Int

	@StringRes
	private val footerText: Int
	private val nameOptional: Boolean
	private val emailOptional: Boolean

	/**
	 * Stays -1 when no invite in the card matches, and that -1 is then handed to goBackWithResult.
	 */
	private var index = -1

	init {
		pbapi = PBAPI.getInstance()

		this.invite = invite
		this.card = card

		if (card.invites != null) {
			for (i in card.invites!!.indices) {
				// Matched by key or by a non-null email, so two invites without email never match.
				if ((this.invite.key != null && this.invite.key == card.invites!![i].key)
						|| (this.invite.email != null && this.invite.email == card.invites!![i].email)) {
					// The first match wins, so a later invite with the same key or email is never
					// chosen.
					index = i
					break
				}
			}
		}

		//Configure based on mode
		when (mode) {
			Mode.EDIT -> {
				titleText = R.string.edit_invite_title_edit_guest
				footerText = R.string.edit_invite_save_changes
				nameOptional = true
				emailOptional = false
			}

			// Uses the same optional flags as EDIT; only the title and footer texts differ.
			Mode.CREATE -> {
				titleText = R.string.edit_invite_title_new_contact
				footerText = R.string.edit_recipients_add_to_list
				nameOptional = true
				emailOptional = false
			}

			else -> throw IllegalArgumentException(
				"Invalid mode " + mode +
					" passed to " + javaClass.simpleName
			)
		}
	}

    public override fun initWithView(view: View) {
		super.initWithView(view)

		//Populate views with model info, if any
		view.setName(invite.name)

		//If SMS is enabled for this contact then override the email with the sms
		val smsData: PBSMSInviteDelivery? = invite.smsInviteDeliveryAttributes
		// The phone number replaces the email only when active is exactly true and the number is
		// non-empty; an active of null counts as inactive.
		if ((((smsData != null) && (smsData.active == true)) && !StringUtil.isNullOrEmpty(smsData.sms))) {
			view.setEmail(StringUtil.formattedPhoneNumber(smsData.sms, ""))
		} else if (!StringUtil.isNullOrEmpty(invite.email)) {
			view.setEmail(invite.email)
		} else {
			view.setEmail("")
		}

		view.setNameOptional(nameOptional)
		view.setEmailOptional(emailOptional)

		//Set texts based on mode
		view.setTitleText(titleText)
		view.setFooterText(footerText)
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
    public override fun onMessageEvent(event: PBAPINotificationEvent) {
		// Notifications can arrive after the view is detached, and the handlers below dereference
		// view with !!, so they are skipped.
		if (view == null) {
			return
		}

		// Notification types not listed here are ignored.
		when (event.notificationType) {
			"com.pb_update_card_recipient_request_failed" -> handleUpdateInviteRequestFailed()
			"com.pb_update_card_recipient_request_succeeded" -> handleUpdateInviteRequestSucceeded(
				event
			)

			"com.pb_create_card_recipients_success" -> handleCreateInvitesRequestSucceeded(
				event
			)

			"com.pb_create_card_recipients_failure" -> handleCreateInvitesRequestFailed()
		}
	}

	fun onSaveChangesClick(name: String, email: String) {
		if (StringUtil.isNullOrEmpty(email)) {
			view!!.showAlertDialog(
				R.string.edit_invite_invalid_email_alert_title,
				R.string.edit_invite_invalid_email_alert_message,
				android.R.string.ok,
				null
			)
			return
		}
		if ((StringUtil.isNullOrEmpty(name) && !StringUtil.isNullOrEmpty(email) && !email.contains("@"))) {
			view!!.showAlertDialog(
				R.string.edit_invite_missing_name_alert_title,
				R.string.edit_invite_missing_name_alert_message,
				android.R.string.ok,
				null
			)
			return
		}

		if (StringUtil.isNullOrEmpty(name)) {
			invite.name = null
		} else {
			invite.name = name
		}

		// The presence of "@" alone decides whether the contact is treated as an email or a phone
		// number.
		if (email.contains("@")) {
			if (!StringUtil.isValidEmail(email)) {
				view!!.showAlertDialog(
					R.string.edit_invite_invalid_email_alert_title,
					R.string.edit_invite_invalid_email_alert_message,
					android.R.string.ok,
					null
				)
				return
			}
			invite.email = email
			//If the original data had SMS enabled turn that off
			val origSmsData: PBSMSInviteDelivery? = invite.smsInviteDeliveryAttributes
			// Existing SMS delivery is switched off only when its active flag was set at all, so
			// that email delivery is used instead.
			if ((origSmsData != null) && (origSmsData.active != null)) {
				origSmsData.active = false
			}
		} else {
			//Check if its a valid phone number
			if (!StringUtil.isValidPhoneNumber(email)) {
				view!!.showAlertDialog(
					R.string.edit_invite_invalid_email_alert_title,
					R.string.edit_invite_invalid_email_alert_message,
					android.R.string.ok,
					null
				)
				return
			}
            if (invite.smsInviteDeliveryAttributes == null) {
                invite.smsInviteDeliveryAttributes = PBSMSInviteDelivery()
                invite.smsInviteDeliveryAttributes!!.sms = email
                // A newly created SMS delivery gets a null id.
                invite.smsInviteDeliveryAttributes!!.id = null
                invite.smsInviteDeliveryAttributes!!.active = true
            } else {
                invite.smsInviteDeliveryAttributes!!.sms = email
                invite.smsInviteDeliveryAttributes!!.active = true
            }
		}

		showLoadingIndicator()

		//Call update or create based on existing invite key
		if (invite.key != null) {
			pbapi.updateCardRecipient(card.key, invite)
		} else {
			// Blank name and email are sent to the create call as null rather than as empty
			// strings.
			if (StringUtil.isNullOrEmpty(invite.name)) {
				invite.name = null
			}
			if (StringUtil.isNullOrEmpty(invite.email)) {
				invite.email = null
			}
			pbapi.createCardRecipients(card.key, listOf(invite))
		}
	}

	/**
	 * Any typing in the contact field clears the error shown by a failed create.
	 */
	internal fun onEmailInput(s: String) {
		view!!.setEmailError("")
	}

	private fun handleCreateInvitesRequestSucceeded(event: PBAPINotificationEvent) {
		val response: PBAPIInvitesCreationResponse =
			event.notificationObject as PBAPIInvitesCreationResponse
		val retInvites: MutableList<PBInvite>? = response.invites

		//Check the first returned invite for an error
		if ((((retInvites != null) && (retInvites.size > 0)) && (retInvites[0].errorMessage == null))) {
			view!!.goBackWithResult(index, retInvites[0])
		} else if (retInvites.isNullOrEmpty()) {
			handleCreateInvitesRequestFailed()
		} else {
			view!!.hideLoadingIndicator()
			view!!.setEmailError(retInvites[0].errorMessage)
		}
	}

	private fun handleCreateInvitesRequestFailed() {
		// The loading indicator is hidden before the alert so that the alert is not hidden behind
		// it.
		hideLoadingIndicator()
		view!!.showAlertDialog(
			R.string.sorry_alert_title,
			R.string.create_invite_alert_message,
			R.string.ok,
			null
		)
	}

	private fun handleUpdateInviteRequestSucceeded(event: PBAPINotificationEvent) {
		// The cast throws if the notification object is not a PBInvite; a null object still shows
		// the dialog, but tapping it does not navigate back.
		val updatedInvite: PBInvite? = event.notificationObject as PBInvite?

		view!!.showAlertDialog(
			R.string.edit_invite_invite_created_alert_title,
			R.string.edit_invite_invite_created_alert_message,
			R.string.ok,
			DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
				if ((view != null) && (updatedInvite != null)) {
					// The view is checked again because the dialog can be tapped after the view
					// has been detached.
					view!!.goBackWithResult(index, updatedInvite)
				}
			})
	}

	private fun handleUpdateInviteRequestFailed() {
		// Same pattern as a failed create, but with the update-specific message.
		hideLoadingIndicator()
		view!!.showAlertDialog(
			R.string.sorry_alert_title,
			R.string.update_invite_alert_message,
			R.string.ok,
			null
		)
	}
}
