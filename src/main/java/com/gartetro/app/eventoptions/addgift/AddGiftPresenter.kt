/*
 * Forwards gift registry and settings requests for one event to PBAPI and relays the results to
 * its View. The request methods return nothing. Results arrive later as PBAPINotificationEvent
 * messages, which `onMessageEvent` takes on the main thread and maps by `notificationType` to one
 * View callback. Each callback is made through `view?.`, so a result that arrives while no view is
 * attached is dropped.
 */
package com.gartetro.app.eventoptions.addgift

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventRegistry
import com.gartetro.api.model.PBEventSettings
import com.gartetro.api.model.PBGiftRegistry
import com.gartetro.models.EventManager
import com.gartetro.utils.BasePresenter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddGiftPresenter(
        private var eventManager: EventManager,
        private var mPBAPI: PBAPI,
        private val mEvent: PBEvent,
        private val mPBEventSettings: PBEventSettings?
) : BasePresenter<AddGiftPresenter.View>() {

    /**
     * This adds nothing to the base class behaviour.
     */
    override fun initWithView(view: View) {
        super.initWithView(view)
    }

    /**
     * Each type string is tested independently. Because the strings all differ, one message
     * triggers at most one callback, and an unknown type triggers none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) override fun onMessageEvent(event: PBAPINotificationEvent) {

        if (event.notificationType == "com.pb_event_settings_update_failed") {
            view?.updateSettingsFailed()
        }

        if (event.notificationType == "com.pb_event_settings_update_succeeded") {
            // The event passed on is the presenter's own `mEvent`, not the one given to
            // `updatePBEventSettings`. The `as` cast throws if `notificationObject` is not a
            // PBEventSettings.
            view?.updateSettingsSuccess(mEvent, event.notificationObject as PBEventSettings)
        }

        if (event.notificationType == "com.pb_create_gift_registry_succeeded") {

            view?.createGiftSuccess()
        }

        if (event.notificationType == "com.pb_create_gift_registry_failed") {
            view?.createGiftFailed()
        }

        if (event.notificationType == "com.pb_get_gift_registries_succeeded") {

            view?.getGiftRegistrySuccess(event.notificationObject as PBEventRegistry)
        }

        if (event.notificationType == "com.pb_get_gift_registries_failed") {
            view?.getGiftRegistryFailed()
        }

        if (event.notificationType == "com.pb_destroy_gift_registry_succeeded") {

            view?.destroyGiftSuccess(event.notificationObject as PBGiftRegistry)
        }

        if (event.notificationType == "com.pb_destroy_gift_registry_failed") {
            view?.destroyGiftFailure()
        }

        if (event.notificationType == "com.pb_destroy_all_gift_registries_succeeded") {

            view?.destroyAllRegistriesSuccess()
        }

        if (event.notificationType == "com.pb_destroy_all_gift_registries_failed") {
            view?.destroyAllRegistriesFailure()
        }
    }


    /**
     * This is the contract the screen implements. AddGiftActivity acts only on the create
     * callbacks.
     */
    interface View : BasePresenter.View {

        fun updateSettingsSuccess(mEvent: PBEvent, eventSettings: PBEventSettings)
        fun updateSettingsFailed()
        fun createGiftSuccess()
        fun createGiftFailed()
        fun getGiftRegistrySuccess(eventRegistry: PBEventRegistry)
        fun getGiftRegistryFailed()
        fun destroyGiftSuccess(item: PBGiftRegistry)
        fun destroyGiftFailure()
        fun destroyAllRegistriesSuccess()
        fun destroyAllRegistriesFailure()
    }


    /**
     * This uses the key of the event passed in rather than `mEvent`. The outcome comes back as a
     * settings update notification.
     */
    fun updatePBEventSettings(eventSettings: PBEventSettings, event: PBEvent) {
        mPBAPI.updateSettingsForEvent(event.key, eventSettings)
    }

    /**
     * The URL is wrapped in a new PBGiftRegistry and sent under `mEvent`'s key. The outcome comes
     * back as a create notification.
     */
    fun addGiftRegistry(url: String) {
        mPBAPI.createGiftRegistry(mEvent.key, PBGiftRegistry(url))
    }

    fun getGiftRegistries() {
        mPBAPI.getGiftRegistries(mEvent.key)
    }

    /**
     * On success, the View receives the registry object carried by the notification, not the
     * `registry` argument.
     */
    fun removeGiftRegistry(registry: PBGiftRegistry) {
        mPBAPI.destroyGiftRegistry(mEvent.key, registry)
    }

    /**
     * This asks the API to delete every registry of `mEvent`. The outcome comes back as a
     * destroy-all notification.
     */
    fun deleteEnitreRegistry() {
        mPBAPI.destroyAllGiftRegistries(mEvent.key)
    }
}
