/*
 * Turns co-host screen actions into PBAPI requests keyed by the event given at construction, and
 * routes the results back to a View. The request methods return nothing. Results arrive later as
 * PBAPINotificationEvent messages on the EventBus, delivered on the main thread. onMessageEvent
 * matches each notification type string to the View callback for it, taking any payload from
 * notificationObject.
 */
package com.gartetro.app.eventoptions.cohosts

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBCoHost
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventCoHosts
import com.gartetro.api.model.PBEventSettings
import com.gartetro.models.EventManager
import com.gartetro.utils.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CohostPresenter(
    private var eventManager: EventManager,
    private var mPBAPI: PBAPI,
    private val mEvent: PBEvent,
    private val mPBEventSettings: PBEventSettings?
) : BasePresenter<CohostPresenter.View>() {

    override fun initWithView(view: View) {
        super.initWithView(view)
    }

    /**
     * Each if tests one distinct type string, so at most one branch runs per message and unknown
     * types are ignored. The payload is cast to the type that request produces, and a mismatched
     * payload throws. Because view is null-checked, results that arrive while no view is attached
     * are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        if (event.notificationType == "com.pb_event_settings_update_failed") {
            // failure
            this.view?.updateSettingsFailed()
        }
        if (event.notificationType == "com.pb_event_settings_update_succeeded") {
            // update settings
            this.view?.updateSettingsSuccess(mEvent, event.notificationObject as PBEventSettings)
        }

        if (event.notificationType == "com.pb_create_cohost_request_succeeded") {
            // success
            this.view?.createCohostSuccess(event.notificationObject as PBCoHost)
        }
        if (event.notificationType == "com.pb_create_cohost_request_failed") {
            // failure
            this.view?.createCohostFailure()
        }
        if (event.notificationType == "com.pb_get_cohosts_request_succeeded") {
            // success
            this.view?.getCohostSuccess(event.notificationObject as PBEventCoHosts)
        }
        if (event.notificationType == "com.pb_get_cohosts_request_failed") {
            // failure
            this.view?.getCohostFailure()
        }
        if (event.notificationType == "com.pb_delete_cohost_request_succeeded") {
            // success
            this.view?.deleteCohostSuccess(event.notificationObject as PBCoHost)
        }
        if (event.notificationType == "com.pb_delete_cohost_request_failed") {
            // failure
            this.view?.deleteCohostFailure()
        }
        if (event.notificationType == "com.pb_delete_all_cohosts_request_succeeded") {
            // success
            this.view?.deleteAllCohostSuccess()
        }
        if (event.notificationType == "com.pb_delete_all_cohosts_request_failed") {
            // failure
            this.view?.deleteAllCohostFailure()
        }

    }

    /**
     * Unlike the other requests, this one uses the key of the event passed in, not mEvent.
     */
    fun updatePBEventSettings(eventSettings: PBEventSettings, event: PBEvent) {
        mPBAPI.updateSettingsForEvent(event.key, eventSettings)
    }

    fun addCohost(email: String) {
        // Only the email is sent; the co-host object is built from it here.
        mPBAPI.createCoHost(mEvent.key, PBCoHost(email))
    }

    fun getCohosts() {
        mPBAPI.getCoHostsForEvent(mEvent.key)
    }

    fun deleteCohost(cohost: PBCoHost) {
        mPBAPI.deleteCoHost(mEvent.key, cohost)
    }

    fun deleteAllCoHosts() {
        mPBAPI.deleteAllCoHosts(mEvent.key)
    }

    /**
     * Every request has a success and a failure callback. The success callbacks receive the object
     * cast from notificationObject, except deleteAllCohostSuccess, which receives nothing.
     */
    interface View : BasePresenter.View {
        fun updateSettingsFailed()
        fun updateSettingsSuccess(mEvent: PBEvent, eventSettings: PBEventSettings)
        fun createCohostFailure()
        fun createCohostSuccess(cohost: PBCoHost)
        fun getCohostSuccess(eventHosts: PBEventCoHosts)
        fun getCohostFailure()
        fun deleteCohostSuccess(cohost: PBCoHost)
        fun deleteCohostFailure()
        fun deleteAllCohostFailure()
        fun deleteAllCohostSuccess()
    }
}
