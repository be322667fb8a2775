/*
 * Requests the card dashboard from PBAPI, keeps the items whose kind is sender, and reports them
 * to the view through notification events that EventBus delivers on the main thread. The filtered
 * list is stored in sentCards so the fragment can look up a tapped card by its key.
 */
package com.gartetro.app.cards.dashboard

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBCardDashboardItem
import com.gartetro.utils.BaseInViewProgressPresenter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SentCardsPresenter : BaseInViewProgressPresenter<SentCardsPresenter.View>() {

    /**
     * Empty until the first successful load, and left unchanged by a failure. Each success assigns
     * a new list instead of clearing this one, so a list already handed to an adapter is not
     * changed afterwards.
     */
    var sentCards : ArrayList<PBCardDashboardItem> = ArrayList()

    interface View : BaseInViewProgressPresenter.View {
        fun getDashboardItemsSuccess(items: List<PBCardDashboardItem>)
        fun getDashboardItemsFailed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {

        when (event.notificationType) {
            "com.pb_get_card_dashboard_success" -> handleGetDashCardsSuccess(event)
            "com.pb_get_card_dashboard_failure" -> handleGetDashCardsFailure(event)
        }
    }

    override fun initWithView(view: View) {
        super.initWithView(view)

        showInViewProgressIndicator()
        loadSentCards()
    }

    // Dashboard card request was successful, update the view
    private fun handleGetDashCardsSuccess(event: PBAPINotificationEvent) {
        // The cast expects the success payload to be a list.
        val cards = event.notificationObject as List<PBCardDashboardItem>
        sentCards = ArrayList<PBCardDashboardItem>()

        // An empty result skips the filter, which leaves sentCards empty, so the view shows its
        // zero state and every key lookup returns null.
        if (cards.isNotEmpty()) {
            cards.filterTo(sentCards) { it.kind == PBCardDashboardItem.Kind.sender }
        }

        view?.getDashboardItemsSuccess(sentCards)
    }

    // Dashboard items request failed, notify the view.
    private fun handleGetDashCardsFailure(event: PBAPINotificationEvent) {
        view?.getDashboardItemsFailed()
    }

    // Request the dashboard items from the API
    fun loadSentCards() {
        PBAPI.getInstance().getCardDashboardItems()
    }

    // Gets the sent card with the given key
    fun getCardForKey(cardKey: String) : PBCardDashboardItem? {
        // The linear scan returns the first item with a matching key, so a later duplicate is
        // never returned; null comes back when nothing matches or no load has succeeded yet.
        for (card in sentCards) {
            if (card.key == cardKey) {
                return card
            }
        }

        return null
    }
}
