/*
 * Passes potluck and settings requests for one event to PBAPI and sends the API's results back to
 * the bound View. Requests return nothing. Outcomes arrive later as PBAPINotificationEvent
 * messages on the main thread, and onMessageEvent matches them by notificationType string. Each
 * outcome is forwarded through the nullable view, so a result that arrives with no view bound is
 * dropped.
 */
package com.gartetro.app.eventoptions.potluckoptions

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventSettings
import com.gartetro.models.EventManager
import com.gartetro.utils.BasePresenter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreatePotluckPresenter(private var eventManager: EventManager, private var mPBAPI: PBAPI, private val mEvent: PBEvent, private val mPBEventSettings: PBEventSettings?) : BasePresenter<CreatePotluckPresenter.View>() {

    override fun initWithView(view: View) {
        super.initWithView(view)
    }

    /**
     * Each type is tested separately, and types not listed here are ignored. On a settings update
     * success, notificationObject is cast to PBEventSettings before it is passed on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        if (event.notificationType == "com.pb_event_settings_update_failed") {
            view?.updateSettingsFailed()
        }
        if (event.notificationType == "com.pb_event_settings_update_succeeded") {
            view?.updateSettingsSuccess(mEvent, event.notificationObject as PBEventSettings)
        }

        if (event.notificationType == "com.pb_event_settings_create_potluck_succeeded") {
            view?.createPotLuckSuccess()
        }

        if (event.notificationType == "com.pb_event_settings_create_potluck_failed") {
            view?.createPotluckFailed()
        }

        if (event.notificationType == "com.pb_event_settings_remove_potluck_succeeded") {
            view?.removePotluckSuccess()
        }

        if (event.notificationType == "com.pb_event_settings_remove_potluck_failed") {
            view?.removePotluckFailed()
        }
    }

    /**
     * Uses the key of the event passed in, not the event given at construction.
     */
    fun updatePBEventSettings(eventSettings: PBEventSettings, event: PBEvent){
        mPBAPI.updateSettingsForEvent(event.key, eventSettings)
    }

    /**
     * Create and remove both act on the key of the event given at construction, and their results
     * come back only through onMessageEvent.
     */
    fun createPotluck(){
        mPBAPI.createPotluck(mEvent.key)
    }

    fun removePotluck(){
        mPBAPI.removePotluck(mEvent.key)
    }

    interface View : BasePresenter.View {
        fun updateSettingsFailed()
        fun updateSettingsSuccess(mEvent: PBEvent, eventSettings: PBEventSettings)
        fun createPotLuckSuccess()
        fun createPotluckFailed()
        fun removePotluckSuccess()
        fun removePotluckFailed()
    }
}
