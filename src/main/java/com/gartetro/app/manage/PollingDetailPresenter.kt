/*
 * Requests poll questions with results for one event and relays the API's outcome to its view.
 * initWithView attaches the view and then starts the request; the result comes back as a
 * PBAPINotificationEvent delivered on the main thread and matched by its notification type string.
 */
package com.gartetro.app.manage

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventPolls
import com.gartetro.models.EventManager
import com.gartetro.utils.BasePresenter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PollingDetailPresenter(private var eventManager: EventManager,
                             private var mPBAPI: PBAPI,
                             private val mEvent: PBEvent) : BasePresenter<PollingDetailPresenter.View>()
{
    override fun initWithView(view: View)
    {
        super.initWithView(view)

        getPollQuestions()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent)
    {
        val notificationType = event.notificationType

        if (notificationType == "com.pb_get_poll_questions_request_succeeded") {
            // Any other notification type is ignored, and nothing is delivered while view is null.
            view?.getPollingSuccess(event.notificationObject as PBEventPolls)

        } else if (notificationType == "com.pb_get_poll_questions_request_failed") {
            view?.getPollingFailure()

        }
    }

    fun getPollQuestions()
    {
        mPBAPI.getPollQuestionsWithResultsForEvent(mEvent.key)
    }

    interface View : BasePresenter.View
    {
        fun getPollingSuccess(questions: PBEventPolls)
        fun getPollingFailure()
    }
}
