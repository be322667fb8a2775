/*
 * Requests the card dashboard from PBAPI and turns the resulting notification events into view
 * callbacks, passing on only the items whose kind is recipient. Sending the request and getting
 * the answer are separate steps: getSentCards only starts the call, and the result comes back
 * later through onMessageEvent, which EventBus runs on the main thread.
 */
package com.gartetro.app.cards.dashboard

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBCardDashboardItem
import com.gartetro.utils.BaseInViewProgressPresenter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReceivedCardsPresenter : BaseInViewProgressPresenter<ReceivedCardsPresenter.View>() {

    interface View : BaseInViewProgressPresenter.View {
        fun getDashboardItemsSuccess(items: List<PBCardDashboardItem>)
        fun getDashboardItemsFailed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {

        // Notification types other than the two dashboard ones are ignored.
        when (event.notificationType) {
            "com.pb_get_card_dashboard_success" -> handleGetDashCardsSuccess(event)
            "com.pb_get_card_dashboard_failure" -> handleGetDashCardsFailure(event)
        }
    }

    override fun initWithView(view: View) {
        super.initWithView(view)

        // The indicator is shown before the request starts, so it stays visible until the view's
        // success or failure callback hides it.
        showInViewProgressIndicator()
        getSentCards()
    }

    // Dashboard card request was successful, update the view
    private fun handleGetDashCardsSuccess(event: PBAPINotificationEvent) {
        // The cast expects the success payload to be a list. An empty list skips the filter, so
        // the view gets an empty list and shows its zero state.
        val cards = event.notificationObject as List<PBCardDashboardItem>
        val receivedCards = ArrayList<PBCardDashboardItem>()

        if (cards.isNotEmpty()) {
            cards.filterTo(receivedCards) { it.kind == PBCardDashboardItem.Kind.recipient }
        }

        // If no view is attached, the safe call skips it and the result is dropped.
        view?.getDashboardItemsSuccess(receivedCards)
    }

    // Dashboard items request failed, notify the view.
    private fun handleGetDashCardsFailure(event: PBAPINotificationEvent) {
        view?.getDashboardItemsFailed()
    }

    // Request the dashboard items from the API
    fun getSentCards() {
        PBAPI.getInstance().getCardDashboardItems()
    }
}
