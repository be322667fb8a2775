/*
 * Presenter for messaging around one event. Its request methods only start PBAPI calls, and the
 * results come back later as PBAPINotificationEvent posts that onMessageEvent receives.
 * onMessageEvent stores the thread list, the invites map and the loaded event, then passes each
 * result to the View. The lookup helpers read those stored fields, so they give useful answers
 * only after the matching success notification has been handled. selectionInvites and
 * findInviteForThread need invitesMap, so invites must be loaded before either is used.
 */
package com.gartetro.app.messaging

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBInvite
import com.gartetro.api.model.PBMessageThread
import com.gartetro.models.EventManager
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.StringUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

class MessagingPresenter(private var eventManager: EventManager, private var mPBAPI: PBAPI,
                         private var mEvent: PBEvent?) : BasePresenter<MessagingPresenter.View>() {
    /**
     * Set only by the event-thread success notification; while it is null, both find methods
     * return null.
     */
    var messageThreads: List<PBMessageThread>? = null

    /**
     * Maps invite key to invite and is rebuilt on each invite success; if two invites share a key,
     * the later one in the list wins.
     */
    lateinit var invitesMap: HashMap<String, PBInvite>

    val event: PBEvent? get() = mEvent

    fun requestMessageThreadsForEvent() {
        // A null event key is passed to the API unchanged.
        mPBAPI.getMessageThreadsForEvent(mEvent?.key)
    }

    fun getInviteesForEvent(key: String?) {
        // A null key sends no request, so no invite notification follows.
        key?.let { mPBAPI.getInvitesForEvent(it) }
    }

    fun getMessagesForThread(threadKey: String) {
        mPBAPI.getMessageThread(mEvent?.key, threadKey)
    }

    fun createMessageAndThread(message: String, inviteKey: String) {
        mPBAPI.createMessageThread(mEvent?.key, inviteKey, message)
    }

    fun addMessageToThread(message: String, threadKey: String?) {
        mPBAPI.addMessageToThread(mEvent?.key, threadKey, message)
    }

    fun recipientChosen() {
        view?.recipientChosen()
    }

    fun getEventFromApi(eventKey: String?) {
        mPBAPI.getEvent(eventKey)
    }

    /**
     * ThreadMode.MAIN runs the View callbacks on the main thread whatever thread posted the event;
     * notification types not listed here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        when (event.notificationType) {
            "com.pb_messaging_add_to_thread_failed" -> {
                view?.addMessageToThreadFailure()
            }
            "com.pb_messaging_add_to_thread_succeeded" -> {
                view?.addMessageToThreadSuccess(event.notificationObject as PBMessageThread)
            }
            "com.pb_messaging_create_thread_failed" -> {
                view?.createMessageAndThreadFailure()
            }
            "com.pb_messaging_create_thread_succeeded" -> {
                view?.createMessageAndThreadSuccess(event.notificationObject as PBMessageThread)
            }
            "com.pb_messaging_event_thread_succeeded" -> {
                // Replaces the stored list, so findThreadForInvite and findInviteForThread search
                // the newest threads.
                messageThreads = event.notificationObject as List<PBMessageThread>
                view?.getMessageThreadsForEvent(messageThreads!!)
            }
            "com.pb_messaging_event_thread_failed" -> {
                view?.getMessageThreadsForEventFailure()
            }
            "com.pb_messaging_get_thread_failed" -> {
                view?.getMessageThreadFailure()
            }
            "com.pb_messaging_get_thread_succeeded" -> {
                view?.getMessageThreadSuccess(event.notificationObject as PBMessageThread)
            }
            "com.pb_event_invites_request_succeeded" -> {
                // A new map rather than a cleared one, so invites from an earlier load do not
                // remain.
                invitesMap = HashMap()

                val invites = event.notificationObject as List<PBInvite>
                invites.forEach {
                    invitesMap[it.key!!] = it
                }

                view?.getInviteesForEventSuccess(invites)
            }
            "com.pb_event_invites_request_failed" -> {
                view?.getInviteesForEventFailure()
            }
            "com.pb_event_request_succeeded" -> {
                // Later requests that use mEvent?.key now use the key of this loaded event.
                mEvent = event.notificationObject as PBEvent
                view?.eventLoadedFromApi(mEvent!!)
            }
        }
    }

    /**
     * Keeps the input order and adds each invite at most once, because the checks are else-if;
     * matching ignores case in the default locale. For example, the query "ANN" matches an invite
     * named "Joanne" even when its email does not match.
     */
    fun filterInvites(invites: List<PBInvite>, query: String): List<PBInvite> {

        val filteredInvites = mutableListOf<PBInvite>()
        val lowerCaseQuery = query.lowercase(Locale.getDefault())

        invites.forEach {
            val email = it.email
            val name = it.name
            val sms = it.smsInviteDeliveryAttributes?.sms

            if (email != null && email.lowercase(Locale.getDefault()).contains(lowerCaseQuery)) {
                filteredInvites.add(it)
            } else if (name != null && name.lowercase(Locale.getDefault()).contains(lowerCaseQuery)) {
                filteredInvites.add(it)
            } else if (sms != null && StringUtil.isValidPhoneNumber(sms) && sms.lowercase(Locale.getDefault()).contains(lowerCaseQuery)) {
                filteredInvites.add(it)
            }
        }

        return filteredInvites
    }

    /**
     * An empty map gives an empty list; otherwise the map's values are filtered and sorted.
     */
    val selectionInvites: List<PBInvite> get() {
        invitesMap.let {
            if(it.isNotEmpty()){
                return getInvitesWithEmail(it.values.toList())
            } else {
                return mutableListOf()
            }
        }
    }

    private fun getInvitesWithEmail(invites: List<PBInvite>): List<PBInvite> {

        val filteredInvites = mutableListOf<PBInvite>()

        invites.forEach {
            val email = it.email
            val smsInviteDeliveryAttributes = it.smsInviteDeliveryAttributes
            // Only invites without an e-mail whose SMS delivery has an empty number are left out
            if(!email.isNullOrEmpty() || (smsInviteDeliveryAttributes == null) || (!smsInviteDeliveryAttributes.sms.isNullOrEmpty())){
                filteredInvites.add(it)
            }
        }
        // Sorted by sortName, so the result does not depend on the map's iteration order.
        return filteredInvites.sortedBy { it.sortName }
    }

    fun findThreadForInvite(inviteKey: String): PBMessageThread? {
        messageThreads?.let {
            // Returns the first thread, in list order, whose inviteKey matches.
            return it.filter { thread -> thread.inviteKey == inviteKey }.firstOrNull()
        }
        return null
    }

    /**
     * Works in two steps: the thread key finds a thread, then that thread's inviteKey is looked up
     * in invitesMap. The result is null if either step finds nothing.
     */
    fun findInviteForThread(threadKey: String): PBInvite? {
        var retVal: PBInvite? = null
        messageThreads?.let {
            val thread = it.find { it.key == threadKey }
            thread?.let {
                retVal = invitesMap[it.inviteKey]
            }
        }
        return retVal
    }

    /**
     * Each callback matches one notification result, except recipientChosen, which the presenter
     * passes through directly without an API call.
     */
    interface View: BasePresenter.View {
        fun getInviteesForEventSuccess(invites: List<PBInvite>)
        fun getInviteesForEventFailure()
        fun getMessageThreadsForEvent(items: List<PBMessageThread>)
        fun getMessageThreadsForEventFailure()
        fun getMessageThreadSuccess(thread: PBMessageThread)
        fun getMessageThreadFailure()
        fun createMessageAndThreadSuccess(thread: PBMessageThread)
        fun createMessageAndThreadFailure()
        fun addMessageToThreadSuccess(thread: PBMessageThread)
        fun addMessageToThreadFailure()
        fun recipientChosen()
        fun eventLoadedFromApi(mEvent: PBEvent)
    }
}
