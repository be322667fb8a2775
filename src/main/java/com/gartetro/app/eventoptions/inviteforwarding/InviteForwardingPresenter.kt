/*
 * Saves an event's settings through `PBAPI` and reports the outcome to its `View`.
 * `updatePBEventSettings` returns nothing, and the result arrives later as a
 * `PBAPINotificationEvent` on the main thread. Its `notificationType` string picks which view
 * callback runs, and other types are ignored.
 */
package com.gartetro.app.eventoptions.inviteforwarding

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventSettings
import com.gartetro.models.EventManager
import com.gartetro.utils.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InviteForwardingPresenter(private var eventManager: EventManager,
                                private var mPBAPI: PBAPI,
                                private val mEvent: PBEvent,
                                private val mPBEventSettings: PBEventSettings?) : BasePresenter<InviteForwardingPresenter.View>() {

    override fun initWithView(view: View) {
        super.initWithView(view)
    }

    interface View : BasePresenter.View {
        fun updateSettingsFailed()
        fun updateSettingsSuccess(mEvent: PBEvent, eventSettings: PBEventSettings)
    }

    /**
     * Runs on the main thread so view callbacks can touch the UI. `view?.` skips the callback when
     * no view is attached. On success, `notificationObject` must be a `PBEventSettings`, or the
     * cast throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        when (event.notificationType) {
            "com.pb_event_settings_update_failed" -> view?.updateSettingsFailed()
            "com.pb_event_settings_update_succeeded" -> view?.updateSettingsSuccess(mEvent, event.notificationObject as PBEventSettings)
        }
    }

    /**
     * Only `event.key` identifies the event on the server side, and the outcome comes back through
     * `onMessageEvent`.
     */
    fun updatePBEventSettings(eventSettings: PBEventSettings, event: PBEvent) {
        mPBAPI.updateSettingsForEvent(event.key, eventSettings)
    }
}
