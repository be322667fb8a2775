/*
 * Keeps a card's invite list and splits it into sent and unsent lists for the two recipient pages.
 * The activity creates it with the card, and pages register through onPageCreated. Every change to
 * card.invites, whether an edit result, a local delete or a confirmed server delete, is followed
 * by syncInvitesToEvent, which rebuilds both lists and pushes them to the pages. Server deletes
 * are asynchronous: deleteCardRecipient is fired, and the outcome arrives as a
 * PBAPINotificationEvent on the main thread. The card is changed in place and handed back to the
 * view through setReturnEvent.
 */
package com.gartetro.app.cards.recipients.viewguests

import android.content.DialogInterface
import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBCard
import com.gartetro.api.model.PBInvite
import com.gartetro.app.addguests.PageView
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.StringUtil
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ViewCardRecipientsPresenter(private val card: PBCard) : BasePresenter<ViewCardRecipientsPresenter.View>() {
    interface View : BasePresenter.View {
        fun moveToEditPage(invite: PBInvite, event: PBCard)
        fun setReturnEvent(event: PBCard)
    }

    private val pbapi: PBAPI = PBAPI.getInstance()

    /**
     * Rebuilt from card.invites on every sync; the pages are given these same list objects.
     */
    private val unsentInvites: ArrayList<PBInvite> = ArrayList()
    private val sentInvites: ArrayList<PBInvite> = ArrayList()
    /**
     * Held weakly so the presenter does not keep a page alive; a cleared reference is skipped
     * during sync.
     */
    private var unsentInvitesPage: WeakReference<PageView>? = null
    private var sentInvitesPage: WeakReference<PageView>? = null

    override fun initWithView(view: View) {
        super.initWithView(view)

        view.setReturnEvent(card)
    }

    override fun start() {
        super.start()

        syncInvitesToEvent()
    }

    override fun stop() {
        view!!.setReturnEvent(card)
        super.stop()
    }

    fun onPageCreated(pageView: PageView, isSentPage: Boolean) {
        if (isSentPage) {
            sentInvitesPage = WeakReference(pageView)
        }
        else {
            unsentInvitesPage = WeakReference(pageView)
        }
        // A page created after the lists were built receives them at once instead of waiting for
        // the next change.
        syncUiToInvites()
    }

    fun onDeleteInviteClick(invite: PBInvite) {
        val currentView = view
        if (currentView != null) {
            val listener = DialogInterface.OnClickListener { dialogInterface, i ->
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    // server invite
                    if (invite.key != null) {
                        // Invites with a key are removed from card.invites only when the success
                        // notification arrives, in handleDestroyInviteRequestSucceeded.
                        showLoadingIndicator()
                        pbapi.deleteCardRecipient(card.key, invite.key)
                    }
                    else {
                        // An invite without a key is dropped from the card immediately and the
                        // pages are refreshed.
                        card.invites!!.remove(invite)
                        syncInvitesToEvent()
                    }
                    view!!.setReturnEvent(card)
                }
            }

            val name: String
            if (StringUtil.isNullOrEmpty(invite.name)) {
                // isNullOrEmpty lets a blank name through; with no name or email, an empty string
                // is shown.
                name = invite.email ?: ""
            }
            else {
                name = invite.name!!
            }

            currentView.showConfirmationDialog(R.string.view_recipients_delete_confirm_title,
                        R.string.view_recipients_delete_confirm_message,
                        R.string.view_recipients_delete_confirm_yes,
                        R.string.view_guests_delete_confirm_no,
                        listener, name)
        }
    }

    fun onEditInviteClick(invite: PBInvite) {
        view!!.moveToEditPage(invite, card)
    }

    fun onEditInviteResult(index: Int, invite: PBInvite) {
        // received invite from edit screen

        if (card.invites == null) {
            // With no list yet, the invite is added whatever the index.
            card.invites = ArrayList()
            card.invites!!.add(invite)
        }
        else {
            // A negative index appends the invite; otherwise the invite at that position is
            // replaced, so index 2 replaces the third invite.
            if (index < 0) {
                // new
                card.invites!!.add(invite)
            }
            else {
                card.invites!![index] = invite
            }
        }

        syncInvitesToEvent()
        view!!.setReturnEvent(card)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        // Only the two recipient-delete notifications are handled; every other type is ignored.
        when (event.notificationType) {
            "com.pb_destroy_card_recipient_success" -> handleDestroyInviteRequestSucceeded(event)

            "com.pb_destroy_card_recipient_failure" -> handleDestroyInviteRequestFailed()
        }
    }

    private fun handleDestroyInviteRequestSucceeded(event: PBAPINotificationEvent) {
        hideLoadingIndicator()
        // meta carries the key of the deleted invite; only the first invite with that key is
        // removed.
        val inviteId = event.meta as String?
        val invites = card.invites!!
        val iterator = invites.iterator()
        while (iterator.hasNext()) {
            val invite = iterator.next()
            if (inviteId == invite.key) {
                iterator.remove()
                break
            }
        }

        syncInvitesToEvent()
    }

    private fun handleDestroyInviteRequestFailed() {
        hideLoadingIndicator()
        // The invite stays in the list, so the pages need no refresh.
        view?.showAlertDialog(R.string.sorry_alert_title, R.string.delete_recipient_alert_message, R.string.ok, null)
    }

    // When we're feeding invites back to the event, parse them all and put them in correct lists here
    private fun syncInvitesToEvent() {
        // Both lists are emptied first so an invite that was removed, or that moved between sent
        // and unsent, does not linger.
        unsentInvites.clear()
        sentInvites.clear()

        if (card.invites != null) {
            for (invite in card.invites!!) {
                // Each invite lands in exactly one list, chosen by its sent flag.
                if (invite.sent) {
                    sentInvites.add(invite)
                }
                else {
                    unsentInvites.add(invite)
                }
            }
        }

        syncUiToInvites()
    }

    private fun syncUiToInvites() {
        unsentInvitesPage?.let {
            // Skips a page whose reference has been cleared.
            if (it.get() == null) return@let
            // An empty list is still passed to showInvites after the empty text is shown, so a
            // page that listed invites before is cleared.
            if (unsentInvites.isEmpty()) {
                unsentInvitesPage?.get()?.showEmptyText(R.string.view_recipient_page_unsent_empty)
            }
            else {
                unsentInvitesPage?.get()?.hideEmptyText()
            }

            unsentInvitesPage?.get()?.showInvites(unsentInvites)
        }

        sentInvitesPage?.let {
            if (it.get() == null) return@let
            if (sentInvites.isEmpty()) {
                sentInvitesPage?.get()?.showEmptyText(R.string.view_recipients_page_sent_empty)
            }
            else {
                sentInvitesPage?.get()?.hideEmptyText()
            }

            sentInvitesPage?.get()?.showInvites(sentInvites)
        }
    }
}
