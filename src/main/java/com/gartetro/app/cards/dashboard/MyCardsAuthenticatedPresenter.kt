/*
 * Drives the signed-in cards screen by requesting dashboard data from the PBAPI singleton and
 * telling its View when to rebuild or show loading. Each request method first sets
 * waitingForDashboardItems and then triggers the API call.
 */
package com.gartetro.app.cards.dashboard

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBDashboardItem
import com.gartetro.api.model.PBEvent
import com.gartetro.utils.BaseInViewProgressPresenter

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyCardsAuthenticatedPresenter : BaseInViewProgressPresenter<MyCardsAuthenticatedPresenter.View>() {

    interface View: BaseInViewProgressPresenter.View {
        fun refreshDashboardItems()
        fun manuallyLoadDashboardItems()
        fun moveToInvitationWebView(targetUrl: String?)
        fun moveToManageInvite(eventKey: String?)
        fun moveToEditEvent(event: PBEvent)
    }

    private var waitingForDashboardItems: Boolean = false
    private var dashboardItems: MutableList<PBDashboardItem> = ArrayList()

    /**
     * EventBus delivers API notifications to this handler on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        val notificationType = event.notificationType
    }

    fun getDashboardItems() {
        // Clears cached items and shows the in-view progress indicator before asking for all of
        // the user's dashboard items.
        dashboardItems.clear()
        waitingForDashboardItems = true
        showInViewProgressIndicator()
        PBAPI.getInstance().getDashboardItemsForUser()
    }

    fun onManualRefresh() {
        waitingForDashboardItems = true
        view?.manuallyLoadDashboardItems()
        PBAPI.getInstance().getCardDashboardItems()
    }

    /**
     * Unlike getDashboardItems, this keeps the cached items and shows no progress indicator. The
     * view rebuilds its pages before the card items are requested.
     */
    fun refresh() {
        waitingForDashboardItems = true
        view?.refreshDashboardItems()
        PBAPI.getInstance().getCardDashboardItems()
    }

}
