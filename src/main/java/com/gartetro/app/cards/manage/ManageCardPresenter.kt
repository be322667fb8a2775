/*
 * Loads one card by key when a view attaches, then drives the manage-card screen through copy,
 * edit, delete and recipient lookups. Each action starts a PBAPI call and returns at once; results
 * arrive later as PBAPINotificationEvent objects, which onMessageEvent routes by their
 * notificationType string to a handler that clears the loading indicator and calls the View. The
 * loaded card is kept in the card property and reused by the later actions, so recipients, guests
 * and editing stay inert until a get-card success has stored it.
 */
package com.gartetro.app.cards.manage

import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBCard
import com.gartetro.api.model.PBInvite
import com.gartetro.app.cards.personalize.EditCardActivity
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The presenter is keyed by cardKey at construction, and context is used for toasts, plural
 * resources and starting EditCardActivity.
 */
class ManageCardPresenter(var context: Context, val cardKey: String) : BasePresenter<ManageCardPresenter.View>() {

    /**
     * Null until the first get-card success event; later actions read its key.
     */
    var card: PBCard? = null

    interface View : BasePresenter.View {
        fun getCardSuccess(card: PBCard)

        fun getCardFailure(card: PBCard?)

        fun moveToEditNewCard(card: PBCard)

        fun moveToAddRecipients()

        fun moveToViewGuests(card: PBCard)

        fun getRecipientsSuccess(recipients: List<PBInvite>)

        fun onCardDestroy()

        fun onCardDestroyFailure()
    }

    override fun initWithView(view: View) {
        super.initWithView(view)

        // The fetch starts as soon as the view is attached, so the View should be ready for
        // getCardSuccess or getCardFailure right away.
        getCardForKey(cardKey)
    }

    /**
     * Runs on the main thread, so handlers may touch the View and show toasts directly; event
     * types not listed here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        when(event.notificationType)
        {
            "com.pb_get_card_success" -> handleGetCardSucess(event)
            "com.pb_get_card_failure" -> handleGetCardFailure(event)
            "com.pb_copy_card_success" -> handleCopyCardSuccess(event)
            "com.pb_copy_card_failure" -> handleCopyCardFailure(event)
            "com.pb_destroy_ecard_success" -> handleDestroyCardSuccess(event)
            "com.pb_destroy_ecard_failure" -> handleDestroyCardFailure(event)
            "com.pb_get_card_recipients_success" -> handleGetCardRecipientSuccess(event)
            "com.pb_get_card_recipients_failure" -> handleGetCardRecipientFailure()
        }
    }

    fun getCardForKey(key: String) {
        showLoadingIndicator()
        PBAPI.getInstance().getCard(key)
    }

    fun getRecipientInfo() {
        // Does nothing until a card with a key has been loaded; no failure is reported in that
        // case.
        if (card != null && card!!.key != null) {
            PBAPI.getInstance().getCardRecipients(card!!.key)
        }
    }

    private fun handleGetCardRecipientFailure() {
        if (view != null) {
            // TODO use strings.xml
            Toast.makeText(context, "Issue loading recipients", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Joins two plural strings with a newline: for three invites with one viewed, the first string
     * gets quantity 3 and the second gets quantity 1.
     */
    fun getRecipientCounts(recipients: List<PBInvite>): String {
        val recipientsQuantity = context.resources.getQuantityString(R.plurals.activity_manage_sent_cards_recipients,
                recipients.size, recipients.size)

        var viewedCount = 0
        for (invite in recipients) {
            if (invite.viewed) {
                viewedCount++
            }
        }
        val viewedQuantity = context.resources.getQuantityString(R.plurals.activity_manage_sent_cards_recipients_viewed, viewedCount, viewedCount)

        return "$recipientsQuantity\n$viewedQuantity"
    }

    private fun handleGetCardSucess(event: PBAPINotificationEvent) {
        hideLoadingIndicator()
        // Replaces any previously loaded card, so later copy, delete and recipient calls use this
        // card's key.
        card = event.notificationObject as PBCard

        view?.getCardSuccess(card!!)
    }

    private fun handleGetCardFailure(event: PBAPINotificationEvent) {
        hideLoadingIndicator()
        // Passes whatever card was loaded before, which is null if no fetch has succeeded yet.
        view?.getCardFailure(card)
    }

    private fun handleGetCardRecipientSuccess(event: PBAPINotificationEvent) {
        val recipients = event.notificationObject as List<PBInvite>

        if (card != null) {
            // The recipient list is also stored on the loaded card, so later uses of card carry
            // the invites.
            card!!.invites = recipients as ArrayList<PBInvite>
        }

        view?.getRecipientsSuccess(recipients)
    }

    fun moveToViewGuests() {
        if (card != null && view != null) {
            view?.moveToViewGuests(card!!)
        }
    }

    fun onSendCardClicked() {
        view?.moveToAddRecipients()
    }

    fun moveToEditCard() {
        view?.showThreeOptionDialog(R.string.activity_manage_card_edit_dialog_title,
                R.string.activity_manage_card_edit_dialog_example,
                R.string.activity_manage_card_edit_dialog_yes,
                R.string.activity_manage_card_edit_dialog_no,
                0) { dialog, which ->
            when (which) {
                // Yes copies the card and edits the copy; no edits this card in place in managing
                // mode; other button results do nothing.
                DialogInterface.BUTTON_POSITIVE -> if (card != null) {
                    onCopyCardClicked()
                }
                DialogInterface.BUTTON_NEGATIVE -> if (card != null) {
                    EditCardActivity.start(context, card!!, isManaging = true)
                }
            }
        }
    }

    fun onCopyCardClicked() {
        showFullScreenLoadingIndicator()
        // Sends a null key if no card has loaded yet.
        PBAPI.getInstance().copyCard(card?.key)
    }

    private fun handleCopyCardSuccess(event: PBAPINotificationEvent) {
        val copiedCard = event.notificationObject as PBCard

        hideFullScreenLoadingIndicator()

        view?.moveToEditNewCard(copiedCard)
    }

    private fun handleCopyCardFailure(event: PBAPINotificationEvent) {
        hideFullScreenLoadingIndicator()
        if (view != null) {
            // TODO use strings.xml
            Toast.makeText(context, "Issue copying card", Toast.LENGTH_SHORT).show()
        }
    }

    fun deleteCard() {
        // The destroy request is sent before the overlay is shown; both success and failure hide
        // it again.
        PBAPI.getInstance().destroyCard(card?.key)
        showFullScreenLoadingIndicator()
    }

    private fun handleDestroyCardSuccess(event: PBAPINotificationEvent) {

        hideFullScreenLoadingIndicator()

        view?.onCardDestroy()
    }

    private fun handleDestroyCardFailure(event: PBAPINotificationEvent) {

        hideFullScreenLoadingIndicator()

        view?.onCardDestroyFailure()
    }

}
