/*
 * Connects a poll-editing screen to the API without blocking. getPolls, createPoll and
 * removeAllPolls call PBAPI with the event's key and return at once. Each outcome arrives later as
 * a PBAPINotificationEvent, which onMessageEvent maps to a View callback with a success flag.
 * removeSinglePoll first asks the view for a confirmation dialog and sends the delete only when
 * the positive button is chosen.
 */
package com.gartetro.app.eventoptions.addpoll

import android.content.DialogInterface

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventPolls
import com.gartetro.api.model.PBEventSettings
import com.gartetro.api.model.PBPollQuestion
import com.gartetro.mobile.R
import com.gartetro.models.EventManager
import com.gartetro.utils.BasePresenter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddPollPresenter(
    private var eventManager: EventManager,
    private var mPBAPI: PBAPI,
    private val mEvent: PBEvent,
    private val mPBEventSettings: PBEventSettings?
) : BasePresenter<AddPollPresenter.View>() {

    /**
     * Events are delivered on the main thread, so the callbacks can update widgets directly.
     * Success types cast notificationObject to the matching model and would throw
     * ClassCastException on any other type, while failure types pass null. Unmatched types are
     * ignored, and when no view is attached the result is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        if (event.notificationType == "com.pb_get_poll_questions_request_succeeded") {
            view?.getPollsResponse(true, event.notificationObject as PBEventPolls)
        } else if (event.notificationType == "com.pb_get_poll_questions_request_failed") {
            view?.getPollsResponse(false, null)
        } else if (event.notificationType == "com.pb_create_poll_question_request_succeeded") {
            view?.createPoll(true, event.notificationObject as PBPollQuestion)
        } else if (event.notificationType == "com.pb_create_poll_question_request_failed") {
            view?.createPoll(false, null)
        } else if (event.notificationType == "com.pb_delete_poll_question_request_succeeded") {
            view?.removePoll(true, event.notificationObject as PBPollQuestion)
        } else if (event.notificationType == "com.pb_delete_poll_question_request_failed") {
            view?.removePoll(false, null)
        } else if (event.notificationType == "com.pb_delete_all_poll_questions_succeeded") {
            view?.removeAllPolls(true)
        } else if (event.notificationType == "com.pb_delete_all_poll_questions_failed") {
            view?.removeAllPolls(false)
        }
    }

    /**
     * The result is not returned here; it arrives asynchronously through getPollsResponse.
     */
    fun getPolls() {
        mPBAPI.getPollQuestionsForEvent(mEvent.key)
    }

    fun createPoll(question: PBPollQuestion) {
        mPBAPI.createPollQuestion(mEvent.key, question)
    }

    fun removeAllPolls() {
        mPBAPI.deleteAllPollQuestions(mEvent.key)
    }

    fun removeSinglePoll(question: PBPollQuestion) {
        view?.showConfirmationDialog(
            R.string.activity_create_poll_delete_title,
            R.string.activity_create_poll_delete_message,
            R.string.yes,
            R.string.menu_cancel,
            object : DialogInterface.OnClickListener {
                // The positive button shows the loading indicator before sending the delete
                // request, while any other button, such as cancel, only dismisses the dialog.
                override fun onClick(di: DialogInterface, i: Int) {
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        showFullScreenLoadingIndicator()
                        mPBAPI.deletePollQuestion(mEvent.key, question)
                    } else {
                        di.dismiss()
                    }
                }
            })
    }

    /**
     * In each callback the nullable model is non-null only when success is true.
     */
    interface View : com.gartetro.utils.BasePresenter.View {
        fun getPollsResponse(success: Boolean, questions: PBEventPolls?)
        fun createPoll(success: Boolean, poll: PBPollQuestion?)
        fun removePoll(success: Boolean, poll: PBPollQuestion?)
        fun removeAllPolls(success: Boolean)
    }
}
