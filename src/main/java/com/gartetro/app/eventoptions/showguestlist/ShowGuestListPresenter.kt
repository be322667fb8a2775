/*
 * Sends edited event settings to the API and turns the API's settings-update notifications into
 * view calls. updatePBEventSettings only starts the request. The outcome reaches the view later
 * through onMessageEvent: a failure notification makes the view show an error, and a success
 * notification hands the stored event and the returned settings to the view's back handling.
 */
package com.gartetro.app.eventoptions.showguestlist

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventSettings
import com.gartetro.models.EventManager
import com.gartetro.utils.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShowGuestListPresenter(
    private val eventManager: EventManager,
    private val mPBAPI: PBAPI,
    private var mEvent: PBEvent,
    private var eventSettings: PBEventSettings? = null
) : BasePresenter<ShowGuestListPresenter.View>() {

    interface View : BasePresenter.View {
        fun errorUpdating()
        fun handleBack(event: PBEvent?, eventSettings: PBEventSettings)
    }

    override fun initWithView(view: View) {
        super.initWithView(view)
    }

    /**
     * EventBus delivers these notifications on the main thread, so the view methods below run on
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        if (event.notificationType == "com.pb_event_settings_update_failed") {
            view?.errorUpdating()
        }
        if (event.notificationType == "com.pb_event_settings_update_succeeded") {
            // The cast assumes a success notification always carries a PBEventSettings object; any
            // other object type throws ClassCastException here.
            view?.handleBack(mEvent, event.notificationObject as PBEventSettings)
        }
    }

    /**
     * The request is keyed by the passed event's key, but the success handler above hands back
     * mEvent, the event given to the constructor.
     */
    fun updatePBEventSettings(eventSettings: PBEventSettings, event: PBEvent) {
        mPBAPI.updateSettingsForEvent(event.key, eventSettings)
    }
}
