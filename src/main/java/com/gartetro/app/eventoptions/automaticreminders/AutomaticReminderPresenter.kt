/*
 * Sends an event-settings update through PBAPI and waits for the outcome as a
 * PBAPINotificationEvent rather than a return value. onMessageEvent matches the notification type:
 * on failure it calls the view's errorUpdating; on success it passes the returned settings to
 * handleBack. Each callback runs only if a view is attached.
 */
package com.gartetro.app.eventoptions.automaticreminders

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventSettings
import com.gartetro.models.EventManager
import com.gartetro.utils.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AutomaticReminderPresenter(private var eventManager: EventManager, private var mPBAPI: PBAPI, private val mEvent: PBEvent, private val mPBEventSettings: PBEventSettings?) : BasePresenter<AutomaticReminderPresenter.View>() {

    override fun initWithView(view: View) {
        super.initWithView(view)
    }

    interface View : BasePresenter.View {

        fun errorUpdating()

        fun handleBack(mEvent: PBEvent, eventSettings: PBEventSettings)

    }

    /**
     * Runs on the main thread. Both type checks are independent, and any other notification type
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public override fun onMessageEvent(event: PBAPINotificationEvent) {
        if (event.notificationType == "com.pb_event_settings_update_failed") {
            if (view != null) {
                view!!.errorUpdating()
            }
        }

        if (event.notificationType == "com.pb_event_settings_update_succeeded") {
            if (view != null) {
                // Hands back the stored mEvent, not the event given to updatePBEventSettings. The
                // payload cast throws if the object is not a PBEventSettings.
                view!!.handleBack(mEvent, event.notificationObject as PBEventSettings)
            }
        }
    }

    /**
     * Only event.key is sent, and nothing is returned. The result arrives later through
     * onMessageEvent.
     */
    fun updatePBEventSettings(eventSettings: PBEventSettings, event: PBEvent) {
        mPBAPI.updateSettingsForEvent(event.key, eventSettings)
    }

}
