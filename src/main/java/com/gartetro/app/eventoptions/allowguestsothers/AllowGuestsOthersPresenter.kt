/*
 * Sends edited event settings to the API and turns the API's event-bus notifications into calls on
 * the attached View. The activity calls initWithView, then updatePBEventSettings on save, and the
 * result arrives later on the main thread through onMessageEvent.
 */
package com.gartetro.app.eventoptions.allowguestsothers

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventSettings
import com.gartetro.models.EventManager
import com.gartetro.utils.BasePresenter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AllowGuestsOthersPresenter(private var evnetManager: EventManager,
                                 private var mPBAPI: PBAPI,
                                 private val mEvent: PBEvent,
                                 private val mPBEventSettings: PBEventSettings?)
    : BasePresenter<AllowGuestsOthersPresenter.View>() {

    interface View : BasePresenter.View {
        fun errorUpdating()
        fun handleBack(mEvent: PBEvent, eventSettings: PBEventSettings)
    }

    override fun initWithView(view: View) {
        super.initWithView(view)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        // Only these two notification types are handled; any other is ignored.
        if (event.notificationType == "com.pb_event_settings_update_failed") {
            view?.errorUpdating()
        }
        if (event.notificationType == "com.pb_event_settings_update_succeeded") {
            // On success, the notification object is cast to PBEventSettings.
            view?.handleBack(mEvent, event.notificationObject as PBEventSettings)
        }
    }

    fun updatePBEventSettings(eventSettings: PBEventSettings, event: PBEvent) {
        // Uses the key of the event passed in, not the event held by the presenter.
        mPBAPI.updateSettingsForEvent(event.key, eventSettings)
    }

}
