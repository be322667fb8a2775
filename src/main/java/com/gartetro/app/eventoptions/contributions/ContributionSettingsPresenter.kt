/*
 * Connects the contribution screens to PBAPI. Its request methods fire fund and settings calls
 * keyed by an event's key, and their results come back asynchronously as PBAPINotificationEvent
 * messages. These are delivered on the main thread to the EventBus subscriber, which matches the
 * notification type string and forwards to the matching View callback. On success types it casts
 * notificationObject to a fund or settings model first. Every forward goes through view?., so a
 * notification that arrives while no view is attached is dropped. validateInput checks a fund
 * locally and reports the first problem it finds to the view.
 */
package com.gartetro.app.eventoptions.contributions

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventFund
import com.gartetro.api.model.PBEventSettings
import com.gartetro.models.EventManager
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.StringUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ContributionSettingsPresenter(
    private var eventManager: EventManager,
    private var mPBAPI: PBAPI,
    private val mEvent: PBEvent,
    private val mPBEventSettings: PBEventSettings?
) : BasePresenter<ContributionSettingsPresenter.View>() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        // Each type is tested in its own if, so a notification matching none of them is ignored.
        if (event.notificationType == "com.pb_event_settings_update_failed") {
            view?.updateSettingsFailed()
        }
        if (event.notificationType == "com.pb_event_settings_update_succeeded") {
            // notificationObject must really be a PBEventSettings for this type, or the cast
            // throws ClassCastException.
            view?.updateSettingsSuccess(
                mEvent, event.notificationObject as PBEventSettings
            )
        }
        if (event.notificationType == "com.pb_get_event_fund_request_succeeded") {
            view?.getEventFundSuccess(
                event.notificationObject as PBEventFund
            )
        }
        if (event.notificationType == "com.pb_get_event_fund_request_failed") {
            view?.getEventFundFailure()
        }
        if (event.notificationType == "com.pb_create_event_fund_request_succeeded") {
            view?.fundCreatedSuccess(
                event.notificationObject as PBEventFund
            )
        }
        if (event.notificationType == "com.pb_create_event_fund_request_failed") {
            view?.fundCreatedFailure()
        }
        if (event.notificationType == "com.pb_update_event_fund_request_succeeded") {
            view?.updateEventFundSuccess(
                event.notificationObject as PBEventFund
            )
        }
        if (event.notificationType == "com.pb_update_event_fund_request_failed") {
            view?.updateEventFundFailed()
        }
    }

    /**
     * This uses the key of the event passed in, not mEvent. The fund methods below always use
     * mEvent.
     */
    fun updatePBEventSettings(eventSettings: PBEventSettings, event: PBEvent) {
        mPBAPI.updateSettingsForEvent(event.key, eventSettings)
    }


    fun createFund (fund: PBEventFund) {
        mPBAPI.createEventFund(mEvent.key, fund)
    }

    fun updateFund (fund: PBEventFund) {
        mPBAPI.updateEventFund(mEvent.key, fund)
    }

    /**
     * Nothing is returned here. The outcome arrives later as a get_event_fund succeeded or failed
     * notification, handled in onMessageEvent.
     */
    fun getEventFund() {
        mPBAPI.getEventFund(mEvent.key)
    }

    interface View : BasePresenter.View {
        fun getEventFundSuccess(fund: PBEventFund)
        fun getEventFundFailure()
        fun fundCreatedSuccess(fund: PBEventFund)
        fun fundCreatedFailure()
        fun updateSettingsSuccess(mEvent: PBEvent, eventSettings: PBEventSettings)
        fun updateSettingsFailed()
        fun showBadEmailAlert()
        fun showBadDescAlert()
        fun updateEventFundFailed()
        fun updateEventFundSuccess(fund: PBEventFund)
    }

    /**
     * The email check comes first, so only one alert is shown. For example, an invalid account
     * with an empty description shows showBadEmailAlert only. A valid email with an empty
     * description shows showBadDescAlert. Once the email check passes, description and account
     * must be non-null, or the !! dereferences throw.
     */
    fun validateInput(eventFund: PBEventFund): Boolean {
        return if (StringUtil.isValidEmail(
                eventFund.account
            ) && eventFund.description!!.isNotEmpty() && eventFund.account!!.isNotEmpty()
        ) {
            true
        } else if (!StringUtil.isValidEmail(
                eventFund.account
            )
        ) {
            view?.showBadEmailAlert()
            false
        } else if (eventFund.description!!.isEmpty() || eventFund.account!!.isEmpty()
        ) {
            view?.showBadDescAlert()
            false
        } else {
            false
        }
    }

}
