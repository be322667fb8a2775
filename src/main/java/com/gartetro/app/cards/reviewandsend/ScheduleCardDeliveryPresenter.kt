/*
 * Runs the two-step scheduling exchange for one card. doCardPreCheck stores the schedule info and
 * posts a precheck, and a precheck-success event then sends the create request with that stored
 * info. Results arrive as event-bus notifications on the main thread and go to the attached View
 * when one is set. It also turns the picked date and time into the forms the request uses.
 */
package com.gartetro.app.cards.reviewandsend

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBCard
import com.gartetro.api.model.PBCardScheduleDeliveryInfo
import com.gartetro.api.responses.PBAPICardScheduleResponse
import com.gartetro.app.analytics.PBAnalytics
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.gson.DateFormats

import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ScheduleCardDeliveryPresenter(var card: PBCard) : BasePresenter<ScheduleCardDeliveryPresenter.View>() {
    /**
     * Holds the info from the latest doCardPreCheck until a precheck-success event uses it. It is
     * never cleared, so any later success event resends the same info.
     */
    private var cachedScheduleDeliveryInfo: PBCardScheduleDeliveryInfo? = null

    interface View : BasePresenter.View {
        fun scheduleCreateSuccess(response: PBAPICardScheduleResponse)
        fun scheduleCreateFailure()
        fun schedulePrecheckFailed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        // Notification types other than these four are ignored.
        when (event.notificationType) {
            "com.pb_scheduled_card_success" -> {
                handleScheduleSuccess(event)
            }
            "com.pb_scheduled_card_precheck_success" -> {
                handleSuccessfulPrecheck(event)
            }
            "com.pb_scheduled_card_failure" -> {
                handleScheduleFailure(event)
            }
            "com.pb_scheduled_card_precheck_failure" -> {
                handleFailedPrecheck(event)
            }
        }
    }

    /**
     * With no cached info, a precheck-success event does nothing, since there is nothing to
     * create.
     */
    private fun handleSuccessfulPrecheck(event: PBAPINotificationEvent) {
        if (cachedScheduleDeliveryInfo != null) {
            PBAPI.getInstance().createScheduledCardDelivery(cachedScheduleDeliveryInfo, card.key)
        }
    }

    private fun handleFailedPrecheck(event: PBAPINotificationEvent) {
        view?.schedulePrecheckFailed()
    }

    private fun handleScheduleSuccess(event: PBAPINotificationEvent) {
        // Success events are expected to carry a PBAPICardScheduleResponse; any other object makes
        // this cast throw.
        val response = event.notificationObject as PBAPICardScheduleResponse
        PBAnalytics.getInstance().logEvent("card_scheduled", null)

        view?.scheduleCreateSuccess(response)
    }

    private fun handleScheduleFailure(event: PBAPINotificationEvent) {
        view?.scheduleCreateFailure()
    }

    fun doCardPreCheck(deliveryInfo: PBCardScheduleDeliveryInfo) {
        cachedScheduleDeliveryInfo = deliveryInfo
        PBAPI.getInstance().postScheduledCardDeliveryPrecheck(deliveryInfo, card.key)
    }

    /**
     * Returns minutes after midnight from the hour and minute, so 09:15 gives 555; a null time
     * gives 0.
     */
    fun getTimeOffset(time: Date?): Int {
        var offset = 0
        if (time != null) {
            val cal = Calendar.getInstance()
            cal.time = time
            val hour = cal[Calendar.HOUR_OF_DAY]
            val minute = cal[Calendar.MINUTE]
            offset = (hour * 60) + minute
        }
        return offset
    }

    /**
     * A null date gives an empty string rather than a formatted one.
     */
    fun formatDateForCard(date: Date?): String {
        var returnString = ""
        if (date != null) {
            val formatter = DateFormats.YEAR_FIRST
            returnString = formatter.format(date)
        }
        return returnString
    }
}
