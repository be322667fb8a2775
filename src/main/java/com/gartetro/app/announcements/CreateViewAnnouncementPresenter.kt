/*
 * Presenter shell for the create/view announcement screen: attaching a view just defers to
 * BasePresenter, and API notifications reach onMessageEvent on the main thread, where they are
 * ignored.
 */
package com.gartetro.app.announcements

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBEvent
import com.gartetro.models.EventManager
import com.gartetro.utils.BasePresenter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreateViewAnnouncementPresenter(private val eventManager: EventManager, private val mPBAPI: PBAPI, private var mEvent: PBEvent) : BasePresenter<CreateViewAnnouncementPresenter.View>() {

    override fun initWithView(view: View) {
        super.initWithView(view)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {

    }

    /**
     * Views need only the showAnnouncementCreate callback.
     */
    interface View : BasePresenter.View {
        fun showAnnouncementCreate()
    }
}
