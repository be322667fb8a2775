/*
 * Sends event-settings updates to the API and passes the outcome back to the attached view.
 * updatePBEventSettings only starts the request. The result arrives later as a bus notification,
 * handled on the main thread, and its type string decides which view callback runs.
 */
package com.gartetro.app.eventoptions.agetracking

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventSettings
import com.gartetro.models.EventManager
import com.gartetro.utils.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AgeTrackingPresenter(private var eventManager: EventManager, private var mPBAPI: PBAPI, private val mEvent: PBEvent,private val mPBEventSettings: PBEventSettings?) : BasePresenter<AgeTrackingPresenter.View>() {

    interface View : BasePresenter.View {
        fun updateSettingsFailed()
        fun updateSettingsSuccess(mEvent: PBEvent, eventSettings: PBEventSettings)
    }

    override fun initWithView(view: View) {
        super.initWithView(view)
    }

    fun updatePBEventSettings(eventSettings: PBEventSettings, event: PBEvent) {
        // No result is returned here; success or failure is reported only through onMessageEvent.
        mPBAPI!!.updateSettingsForEvent(event.key, eventSettings)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {

        if (event.notificationType == "com.pb_event_settings_update_failed") {
            // If no view is attached, the notification is ignored.
            if (view != null) {
                view!!.updateSettingsFailed()
            }
        }

        if (event.notificationType == "com.pb_event_settings_update_succeeded") {
            if (view != null) {
                // For the success type, notificationObject must be a PBEventSettings, or the cast
                // throws. The event passed on is the one given to the constructor, not the event
                // used in the request.
                view!!.updateSettingsSuccess(mEvent, event.notificationObject as PBEventSettings)
            }
        }

    }
}
