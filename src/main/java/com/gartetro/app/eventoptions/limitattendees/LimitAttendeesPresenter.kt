/*
 * Passes a settings update request to the API and routes the resulting bus notifications back to
 * the attached view. The update call returns nothing itself. The outcome arrives later as a
 * PBAPINotificationEvent, handled on the main thread.
 */
package com.gartetro.app.eventoptions.limitattendees

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventSettings
import com.gartetro.models.EventManager
import com.gartetro.utils.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LimitAttendeesPresenter(private var eventManager: EventManager,
                              private var mPBAPI: PBAPI, private val mEvent: PBEvent, private val mPBEventSettings: PBEventSettings?) : BasePresenter<LimitAttendeesPresenter.View>() {

    interface View : BasePresenter.View {
        fun updateSettingsFailed()
        fun updateSettingsSuccess(mEvent: PBEvent, eventSettings: PBEventSettings)
    }

    override fun initWithView(view: View) {
        super.initWithView(view)
    }

    /**
     * A failure notification calls updateSettingsFailed. A success notification passes the
     * constructor's event and the notification object, cast to PBEventSettings. Any other type is
     * ignored, and view may be null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        when (event.notificationType) {
            "com.pb_event_settings_update_failed" -> {
                view?.updateSettingsFailed()
            }
        }

        when(event.notificationType) {
            "com.pb_event_settings_update_succeeded" -> {
                view?.updateSettingsSuccess(mEvent ,event.notificationObject as PBEventSettings)
            }
        }
    }

    /**
     * Sends only the event's key with the settings; the result returns through onMessageEvent.
     */
    fun updatePBEventSettings(eventSettings: PBEventSettings, event: PBEvent) {
        mPBAPI.updateSettingsForEvent(event.key, eventSettings)
    }
}
