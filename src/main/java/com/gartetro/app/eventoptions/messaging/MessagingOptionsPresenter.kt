/*
 * Sends messaging-setting changes for an event to the API and turns the API's result notifications
 * into view callbacks. The update call returns nothing here; success or failure comes back only as
 * a notification that onMessageEvent matches by type.
 */
package com.gartetro.app.eventoptions.messaging

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventSettings
import com.gartetro.models.EventManager
import com.gartetro.utils.BasePresenter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessagingOptionsPresenter(
        private var eventManager: EventManager,
        private var mPBAPI: PBAPI,
        private val mEvent: PBEvent,
        private val mPBEventSettings: PBEventSettings?) : BasePresenter<MessagingOptionsPresenter.View>() {

    interface View : BasePresenter.View {
        fun errorUpdating()
        fun handleBack(mEvent: PBEvent, eventSettings: PBEventSettings)
    }

    /**
     * Delivered on the main thread, so the view callbacks can touch UI directly; if no view is
     * bound, view is null and the notification is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        if (event.notificationType == "com.pb_event_settings_update_failed") {
            view?.errorUpdating()
        }
        if (event.notificationType == "com.pb_event_settings_update_succeeded") {
            // Passes the settings carried by the notification, not the copy held in
            // mPBEventSettings.
            view?.handleBack(mEvent,event.notificationObject as PBEventSettings)
        }
    }

    fun updatePBEventSettings(eventSettings: PBEventSettings, event: PBEvent) {
        // Only starts the request; its outcome arrives later through onMessageEvent.
        mPBAPI.updateSettingsForEvent(event.key, eventSettings)
    }

}
