/*
 * Presenter for a screen where the user chooses recipients for a card. It gathers candidate
 * contacts from the account's contact list, from the invite lists of the user's past events, and
 * from phone contacts, shows them one source per tab, and supports selecting and searching.
 * Selections become invites through pbapi.createCardRecipients. Every request goes through the
 * shared PBAPI, and its result comes back as a PBAPINotificationEvent on the main thread, which
 * onMessageEvent routes to a handler. A load counter pairs each request with its response so that
 * one loading indicator stays up while any request is open. Page indices map the selected tab to a
 * contact source, and resetVisibleContacts rebuilds the shown list from that source, leaving out
 * anyone already invited on the card.
 */
package com.gartetro.app.cards.recipients

import android.content.Context
import android.content.DialogInterface

import androidx.collection.ArraySet

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBCard
import com.gartetro.api.model.PBContact
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBInvite
import com.gartetro.api.model.PBSMSInviteDelivery
import com.gartetro.api.responses.PBAPIInvitesCreationResponse
import com.gartetro.app.AppController
import com.gartetro.app.analytics.PBAnalytics
import com.gartetro.app.cards.recipients.viewguests.ViewCardRecipientsActivity
import com.gartetro.mobile.R
import com.gartetro.models.ContactsManager
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.Selectable
import com.gartetro.utils.StringUtil

import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Holds all selection and loading state in memory for one card. Most view calls use ?. so they do
 * nothing while no view is attached, and the presenter keeps running without one.
 */
class AddCardGuestPresenter(var context: Context, var card: PBCard, var stringProvider: StringProvider) : BasePresenter<AddCardGuestPresenter.View>() {
    /**
     * Requests made on this object return nothing directly; their results reach onMessageEvent as
     * notification events.
     */
    private val pbapi: PBAPI = PBAPI.getInstance()

    private val contactsManager: ContactsManager

    /**
     * Contacts from the user's account, replaced and sorted by name each time the contacts request
     * succeeds.
     */
    private val gartetroContacts: MutableList<PBContact> = ArrayList()
    /**
     * Emptied by fetchPhoneContacts and again when contacts permission is lost; this is the list
     * backing the phone page.
     */
    private val phoneContacts: MutableList<PBContact> = ArrayList()
    /**
     * Holds only events that have a date, sorted newest first. The event at index i is shown on
     * page firstPastEventPage + i.
     */
    private val pastEvents: MutableList<PBEvent> = ArrayList()
    /**
     * Maps an event key to the contacts built from that event's invites. It is filled one event at
     * a time as each invites response arrives, so it can hold fewer entries than pastEvents.
     */
    private val pastEventContacts: MutableMap<String, List<PBContact>> = LinkedHashMap()

    private val selectedEmails: MutableSet<String> = LinkedHashSet()
    /**
     * The exact list handed to the view; resetVisibleContacts clears and refills it in place.
     */
    private val visibleContacts: MutableList<Selectable<PBContact>> = ArrayList()
    /**
     * Union of every contact source, rebuilt only when search mode is first entered. Being a set,
     * it drops a contact equal to one already added.
     */
    private val allContacts: ArraySet<PBContact> = ArraySet()
    /**
     * Search matches. While inSearchMode is true, contactsForCurrentPage returns this list instead
     * of a page's source.
     */
    private val filteredContacts: MutableList<PBContact> = ArrayList()
    /**
     * Contacts the user has picked that are not yet invites. Its size is what newInviteCount
     * reports, and createNewInvites empties it as it converts entries.
     */
    private val selectedContacts: MutableList<PBContact> = ArrayList()

    /**
     * The first tab titles, phone then account contacts; past event titles are appended after
     * these in contactCategories.
     */
    private var defaultContactCategories: List<String> = ArrayList()

    /**
     * Set by onContactChoice so that the create-invites success handler refreshes the counts
     * instead of moving on to review.
     */
    private var createInvitesAndUpdate: Boolean = false
    private var hasLoadedCardRecipients: Boolean = false
    /**
     * These two flags record which guest list page to open once a pending create-invites request
     * succeeds.
     */
    private var showViewGuestsSent: Boolean = false
    private var showViewGuestsUnsent: Boolean = false
    /**
     * Once sharing succeeds, continuing with no new invites pops to the root screen instead of
     * showing an alert.
     */
    private var eventShared: Boolean = false
    private var hasContactsPermission: Boolean = false
    private var hasDeniedContactsPermission: Boolean = false
    private var hasLoadedGartetroContacts: Boolean = false
    private var hasLoadedPastEvents: Boolean = false
    private var inSearchMode: Boolean = false

    /**
     * Tab indices for each source. A value of -1 means that tab does not exist and never matches a
     * selected page. When the user is logged in, initialize sets phone 0, account 1 and events
     * from 2.
     */
    private var gartetroPage: Int = -1
    private var phonePage: Int = -1
    private var firstPastEventPage: Int = -1

    /**
     * Index of the tab currently selected.
     */
    private var page: Int = 0
    /**
     * Last search text. start() replays it so results survive the screen restarting.
     */
    private var query: String = ""

    private var hasLoadedPhoneContacts: AtomicBoolean = AtomicBoolean(false)
    /**
     * Number of requests still waiting for a response.
     */
    private val loadCounter: AtomicInteger = AtomicInteger(0)

    /**
     * Negating compareTo sorts later dates first. The !! relies on pastEvents holding only events
     * with a non-null eventDate, which handleUserEventsRequestSucceeded ensures.
     */
    private val EVENT_DATE_COMPARATOR: Comparator<PBEvent> = Comparator { event1, event2 ->
        -(event1.eventDate!!.compareTo(event2.eventDate))
    }

    init {
        this.contactsManager = AppController.getInstance().contactsManager
    }

    /**
     * The selected count is reset to 0 before any data loads; initialize then starts the requests.
     */
    override fun initWithView(view: View) {
        super.initWithView(view)
        view.setSelectedContactsCount(0)
        initialize()
    }

    /**
     * EventBus delivers these on the main thread, so handlers can touch presenter state and the
     * view directly. Notification types not listed here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        when (event.notificationType) {
            CARD_RECIPIENTS_REQ_SUCCESS_IDENTIFIER -> {
                handleGetCardRecipients(event)
            }
            CARD_RECIPIENTS_CREATE_REQ_SUCCESS_IDENTIFIER -> {
                handleCreateInvitesRequestSucceeded(event)
            }
            CARD_RECIPIENTS_REQ_FAILURE_IDENTIFIER -> {
                handleGetCardRecipientsFailure(event)
            }
            CARD_RECIPIENTS_CREATE_REQ_FAILURE_IDENTIFIER -> {
                handleCreateInvitesRequestFailed()
            }
            "com.pb.user_events_request_succeeded" -> {
                handleUserEventsRequestSucceeded(event)
            }
            "com.pb.user_events_request_failed" -> {
                handleUserEventsRequestFailed()
            }
            "com.pb.user_contacts_request_succeeded" -> {
                handleUserContactsRequestSucceeded(event)
            }
            "com.pb.user_contacts_request_failed" -> {
                handleUserContactsRequestFailed()
            }
            "com.pb_event_invites_request_succeeded" -> {
                handleEventInvitesRequestSucceeded(event)
            }
            "com.pb_event_invites_request_failed" -> {
                handleEventInvitesRequestFailed(event)
            }
            "com.pb_share_event_request_succeeded" -> {
                handleShareEventRequestSucceeded(event)
            }
            "com.pb_share_event_request_failed" -> {
                handleShareEventRequestFailed(event)
            }
        }
    }

    /**
     * Only the 0→1 transition shows the indicator, so overlapping requests share one. For example,
     * initialize can raise the counter to 3, and the indicator hides only when the third response
     * brings it back to 0.
     */
    private fun incrementLoadCounter() {
        if (loadCounter.getAndIncrement() == 0) {
            showLoadingIndicator()
        }
    }

    /**
     * Hides the indicator only when the last open request finishes. Each request must be paired
     * with exactly one decrement, or the indicator stays up or hides too early.
     */
    private fun decrementLoadCounter() {
        if (loadCounter.decrementAndGet() == 0) {
            hideLoadingIndicator()
        }
    }

    /**
     * Logs the screen and rebuilds the default titles. When a query is pending, the search is
     * rerun instead of the plain count and button refresh.
     */
    override fun start() {
        super.start()
        PBAnalytics.getInstance().logScreen("add_guests", null)

        defaultContactCategories = ArrayList(listOf(stringProvider.phoneCategoryTitle, stringProvider.gartetroCategoryTitle))

        if (query.isEmpty()) {
            view?.setEmptySearchViewVisible(false)
            setInviteCounts()
            view?.setSelectedContactsCount(newInviteCount)
            updateSelectClearButtons()
        } else {
            onSearchQueryInput(query)
        }
    }

    /**
     * When logged in, this sets the three-part tab layout and fires up to three requests. Each
     * request is guarded by its loaded flag, so a later call reuses cached data instead of
     * fetching again. setupChooseContact then narrows the tabs to the phone title alone. The full
     * list returns when the events response arrives, or right away at the cached-events branch.
     */
    private fun initialize() {
        hasContactsPermission = contactsManager.hasPermission()
        if (view != null) {
            hasDeniedContactsPermission = view!!.hasDeniedContactsPermission(contactsManager)
        }
        if (pbapi.isUserLoggedIn) { //user is logged in to pb
            phonePage = 0
            gartetroPage = 1
            firstPastEventPage = 2

            view?.hideEmptyView()
            view?.setContactCategories(contactCategories)

            setupChooseContact()

            // Contacts are already cached, so the shown list is rebuilt right away without a
            // request.
            if (!hasLoadedGartetroContacts) { //fetch PB contacts
                incrementLoadCounter()
                pbapi.getContactsForUser()
            } else {
                resetVisibleContacts()
                view?.showContacts(visibleContacts)
            }

            if (!hasLoadedPastEvents) { //fetch past events
                // Both lists are cleared before refetching, because the success handler appends to
                // them rather than replacing them.
                pastEventContacts.clear()
                pastEvents.clear()

                incrementLoadCounter()
                pbapi.getEventsForUser()
            } else {
                view?.setContactCategories(contactCategories)
            }

            // Card recipients are fetched once. Their result replaces card.invites and drives the
            // invite counts.
            if (!hasLoadedCardRecipients) {
                incrementLoadCounter()
                pbapi.getCardRecipients(card.key)
            }
        } else {
            // When logged out, only the phone index is set; the account and event indices keep
            // their current values, which start at -1.
            phonePage = 0

            setupChooseContact() //only phone contacts
        }
    }

    fun backPressed() {
        view?.setReturnEvent(card)
    }

    /**
     * With permission, the contact chooser is shown. Without it, the empty view invites the user
     * to grant permission or to open settings.
     */
    fun setupChooseContact() {
        view?.setContactCategories(listOf(stringProvider.phoneCategoryTitle))
        if (hasContactsPermission) {
            view?.hideEmptyView()
            view?.showChooseContactView()
        } else {
            view?.hideChooseContactView()
            showEmptyContactsView()
        }
    }

    private fun getInvitedContacts(): List<PBContact> {
        val invitedContacts: MutableList<PBContact> = ArrayList()
        if (card != null) {
            if (card.invites != null && card.invites!!.size > 0) {
                for (pbInvite: PBInvite in card.invites!!) {
                    var contact: PBContact = PBContact()
                    contact.name = pbInvite.name
                    contact.email = pbInvite.email
                    contact.smsInviteDeliveryAttributes = pbInvite.smsInviteDeliveryAttributes
                }
            }
        }
        return invitedContacts
    }

    /**
     * Collects the email of each invite on the card, skipping nulls. resetVisibleContacts uses it
     * to hide contacts who are already invited.
     */
    private val invitedEmails: MutableList<String>
        get() {
            val invitedEmails: MutableList<String> = ArrayList()
            if (card != null) {
                if (card.invites != null && card.invites!!.isNotEmpty()) {
                    for (pbInvite: PBInvite in card.invites!!) {
                        if (pbInvite.email != null) {
                            invitedEmails.add(pbInvite.email!!)
                        }
                    }
                }
            }
            return invitedEmails
        }

    /**
     * Numbers are run through formattedPhoneNumber with an empty default, the same formatting
     * resetVisibleContacts applies to contacts, so both sides of the comparison share one format.
     */
    private val invitedPhoneNumbers: MutableList<String>
        get() {
            val invitedPhoneNumbers: MutableList<String> = ArrayList()
            if (card != null) {
                if (card.invites != null && card.invites!!.isNotEmpty()) {
                    for (pbInvite: PBInvite in card.invites!!) {
                        if (pbInvite.smsInviteDeliveryAttributes != null) {
                            val sms: String? = pbInvite.smsInviteDeliveryAttributes!!.sms
                            if (!StringUtil.isNullOrEmpty(sms)) {
                                invitedPhoneNumbers.add(StringUtil.formattedPhoneNumber(sms, ""))
                            }
                        }
                    }
                }
            }
            return invitedPhoneNumbers
        }

    /**
     * Runs at most once until onReturnedFromPermissionScreen resets the loaded flag, and only
     * while a view is attached and permission is held.
     */
    private fun fetchPhoneContacts() {
        if (view != null && hasContactsPermission && !hasLoadedPhoneContacts.get()) {
            phoneContacts.clear()
            hasLoadedPhoneContacts.set(true)
            if (page == phonePage) {
                showEmptyContactsView()
            }
        }
    }

    /**
     * Flips the contact's isSelected flag and toggles its membership in selectedContacts, then
     * refreshes only that row and the selected count. remove deletes the first equal entry.
     */
    fun onContactClick(contact: Selectable<PBContact>, position: Int) {
        val isSelected = contact.isSelected
        val shouldSelect = !isSelected

        if (!StringUtil.isNullOrEmpty(contact.wrappedItem.sms)) {
            if (shouldSelect) {
                selectedContacts.add(contact.wrappedItem)
            } else {
                selectedContacts.remove(contact.wrappedItem)
            }
        } else {
            val email: String? = contact.wrappedItem.email

            if (shouldSelect) {
                selectedContacts.add(contact.wrappedItem)
            } else {
                selectedContacts.remove(contact.wrappedItem)
            }
        }
        contact.isSelected = shouldSelect

        view?.updateContactAtRow(position, contact)
        view?.setSelectedContactsCount(newInviteCount)
        // In search mode the clear button is left unchanged.
        if (!inSearchMode) {
            view?.setClearButtonVisible(shouldSelect || visibleInviteCount > 0)
        }
    }

    /**
     * The user has chosen one touch point of a contact that has both an email and a phone number.
     * The other field is blanked on the contact object itself, so createInviteForContact builds a
     * single-channel invite. For example, if the choice equals the email, sms becomes "" and the
     * SMS block there is skipped. The invite is sent at once with createInvitesAndUpdate set.
     */
    fun onContactChoice(contact: PBContact, choice: String) {
        val selectable: Selectable<PBContact> = Selectable<PBContact>(contact, true)
        selectable.isSelected = true

        if (choice == contact.email) {
            contact.sms = ""
        }
        if (choice == contact.sms) {
            contact.email = ""
        }

        if (!StringUtil.isNullOrEmpty(selectable.wrappedItem.sms)) {
            selectedContacts.add(selectable.wrappedItem)
        } else {
            val email: String? = selectable.wrappedItem.email

            selectedContacts.add(selectable.wrappedItem)
        }
        createInvitesAndUpdate = true
        sendInvites()

        view?.setSelectedContactsCount(newInviteCount)
        if (!inSearchMode) {
            view?.setClearButtonVisible(true)
        }
    }

    /**
     * Rebuilds the list for the new tab. The phone tab shows the chooser, or the permission empty
     * view when access is missing. Every other tab hides both.
     */
    fun onPageSelected(page: Int) {
        this.page = page;

        resetVisibleContacts();
        if (page == phonePage) {
            if (!hasContactsPermission) {
                showEmptyContactsView();
            } else {
                view?.showChooseContactView()
            }
        } else {
            view?.hideEmptyView()
            view?.hideChooseContactView()
        }
        updateSelectClearButtons();
        view?.showContacts(visibleContacts)

        // Any tab other than phone or account contacts is a past event. In the logged-out layout,
        // where gartetroPage is -1, that means every page except 0.
        view?.setShowingPastEvent(page != gartetroPage && page != phonePage)
    }

    /**
     * Select-all is hidden on the phone tab and when the list is empty.
     */
    private fun updateSelectClearButtons() {
        view?.setSelectAllButtonVisible(page != phonePage && !visibleContacts.isEmpty())
        if (!inSearchMode) {
            view?.setClearButtonVisible(visibleInviteCount > 0);
        }
    }

    /**
     * No invites at all gives an alert, or a return to root once the event is shared. Existing
     * invites with no new picks go to review, or to an errors alert first. For example, a card
     * with 2 invites and nothing selected goes to review when no invite has errors. Otherwise the
     * picks are sent, and the success handler decides where to go.
     */
    fun onContinueClick() {
        val existingInviteCount = existingInviteCount
        val newInviteCount = newInviteCount

        if (existingInviteCount + newInviteCount == 0) { //no invites at all
            if (eventShared) {
                view?.popToRootActivity(card.key)
            } else {
                view?.showAlertDialog(R.string.add_recipients_empty_alert_title, R.string.add_recipients_empty_alert_message, R.string.ok, null)
            }
        } else if (newInviteCount == 0) {
            if (eventShared) {
                view?.popToRootActivity(card.key);
            } else if (card.hasInvitesWithErrors()) {
                view?.showAlertDialog(R.string.sorry_alert_title, R.string.add_guests_invite_errors_alert_message, R.string.see_errors, DialogInterface.OnClickListener { dialogInterface: DialogInterface, i: Int ->
                    dialogInterface.cancel()
                    view?.moveToViewGuests(card, ViewCardRecipientsActivity.Page.UNSENT)
                })
            } else {
                view?.moveToReviewAndSend(card);
            }
        } else {
            sendInvites()
        }
    }

    /**
     * Rechecks permission after the system prompt or settings. On loss, phone contacts are cleared
     * and the loaded flag reset, so fetchPhoneContacts can run again once access is granted.
     */
    fun onReturnedFromPermissionScreen() {
        hasContactsPermission = contactsManager.hasPermission()
        if (view != null) {
            hasDeniedContactsPermission = view!!.hasDeniedContactsPermission(contactsManager)
        }
        if (hasContactsPermission) {
            view?.hideEmptyView()
            view?.showChooseContactView()
        } else {
            phoneContacts.clear()
            hasLoadedPhoneContacts.set(false)
            if (page == phonePage) {
                showEmptyContactsView()
            }
        }
    }

    /**
     * Takes the returned card's invite list, then rebuilds the visible list so newly invited
     * contacts drop out. The pending selection is cleared after that rebuild.
     */
    fun onReturnedFromViewGuestsOrReviewScreen(card: PBCard) {
        this.card.invites = card.invites;

        resetVisibleContacts();
        selectedContacts.clear()
    }

    /**
     * Appends the invite created on the new-contact screen and clears the query that started it.
     * The visible list itself is not rebuilt here.
     */
    fun onReturnedFromNewContactScreen(invite: PBInvite) {
        if (card.invites == null) {
            card.invites = ArrayList<PBInvite>()
        }
        card.invites!!.add(invite)

        view?.clearSearchQuery()

        setInviteCounts()
    }

    /**
     * After a permanent denial only the system settings screen can grant access; otherwise the
     * in-app request is used.
     */
    fun onEmptyButtonClick() {
        if (hasDeniedContactsPermission) {
            view?.moveToSystemPermissionSettings()
        } else {
            view?.moveToContactsPermissionRequest()
        }
    }

    /**
     * The previous search mode is captured before runContactSearch changes it, so the first
     * non-empty query is what builds the contact union. On the phone tab no search runs; only the
     * chooser is toggled.
     */
    fun onSearchQueryInput(query: String) {
        val lastSearchMode: Boolean = inSearchMode

        this.query = query

        view?.hideChooseContactView()
        if (query.isEmpty() && page == phonePage) {
            view?.showChooseContactView()
        }

        if (page != phonePage) {
            // Runs on the main dispatcher, so search state is changed on the same thread as the
            // EventBus handlers.
            GlobalScope.launch(Dispatchers.Main) {
                runContactSearch(query, lastSearchMode)
                onSearchComplete()
            }.start()
        }
    }

    /**
     * Entering search mode takes one snapshot of all loaded contacts, and each later keystroke
     * filters that snapshot. Contacts that load during a search appear only after the search is
     * left and entered again. A contact matches on a case-insensitive substring of its name or
     * email, or on its formatted phone numbers containing the formatted query. The continue after
     * each match keeps a contact from being added twice.
     */
    private suspend fun runContactSearch(query: String, lastSearchMode: Boolean) {
        inSearchMode = query.isNotEmpty()

        if (inSearchMode && !lastSearchMode) {
            allContacts.clear()
            allContacts.addAll(gartetroContacts)
            allContacts.addAll(phoneContacts)
            for (contactList in pastEventContacts.values) {
                allContacts.addAll(contactList)
            }

            filteredContacts.clear()

            view?.enterSearchMode()
        }

        if (inSearchMode) {
            filteredContacts.clear()

            // For example, query "ANN" becomes "ann" and matches any name containing "Ann" in any
            // case.
            val queryLower: String = query.lowercase(Locale.getDefault())
            for (contact: PBContact? in allContacts) {
                if (contact != null) {
                    if (contact.name != null && contact.name!!.lowercase(Locale.getDefault()).contains(queryLower)) {
                        filteredContacts.add(contact)
                        continue
                    }
                    if (contact.email != null && contact.email!!.lowercase(Locale.getDefault()).contains(queryLower)) {
                        filteredContacts.add(contact)
                        continue
                    }
                    if (contact.phoneNumber1Digits != null && !StringUtil.isNullOrEmpty(contact.phoneNumber1Digits)) {

                        val formattedPhone: String? = StringUtil.formattedPhoneNumber(contact.phoneNumber1Digits, "")
                        // The query is formatted the same way as the stored number. If formatting
                        // yields null, this phone check is skipped.
                        val smsFormatted: String? = StringUtil.formattedPhoneNumber(queryLower, "")

                        if (smsFormatted != null && formattedPhone != null) {
                            if (formattedPhone.contains(smsFormatted)) {
                                filteredContacts.add(contact)
                                continue
                            }
                        }
                    }
                    if (contact.phoneNumber2Digits != null && !StringUtil.isNullOrEmpty(contact.phoneNumber2Digits)) {

                        val formattedPhone: String? = StringUtil.formattedPhoneNumber(contact.phoneNumber2Digits, "")
                        val smsFormatted: String? = StringUtil.formattedPhoneNumber(queryLower, "")

                        if (smsFormatted != null && formattedPhone != null) {
                            if (formattedPhone.contains(smsFormatted)) {
                                filteredContacts.add(contact)
                                continue
                            }
                        }
                    }
                    if (contact.smsInviteDeliveryAttributes != null && contact.smsInviteDeliveryAttributes!!.sms != null) {
                        if (!StringUtil.isNullOrEmpty(contact.smsInviteDeliveryAttributes!!.sms)) {

                            val formattedPhone: String? = StringUtil.formattedPhoneNumber(contact.smsInviteDeliveryAttributes!!.sms, "")
                            val smsFormatted: String? = StringUtil.formattedPhoneNumber(queryLower, "")

                            if (smsFormatted != null && formattedPhone != null) {
                                if (formattedPhone.contains(smsFormatted)) {
                                    filteredContacts.add(contact)
                                    continue
                                }
                            }
                        }
                    }
                    if (contact.sms != null && !StringUtil.isNullOrEmpty(contact.sms)) {

                        val formattedPhone: String? = StringUtil.formattedPhoneNumber(contact.sms, "")
                        val smsFormatted: String? = StringUtil.formattedPhoneNumber(queryLower, "")

                        if (smsFormatted != null && formattedPhone != null) {
                            if (formattedPhone.contains(smsFormatted)) {
                                filteredContacts.add(contact)
                                continue
                            }
                        }
                    }
                }
            }
            // The no-results view is shown only when nothing matched.
            view?.setEmptySearchViewVisible(filteredContacts.isEmpty())
            view?.hideEmptyView()
        } else {
            // An empty query leaves search mode, and onPageSelected restores the normal list for
            // the current tab.
            view?.setEmptySearchViewVisible(false)

            view?.exitSearchMode()

            if (page == phonePage) {
                view?.showChooseContactView()
            }

            onPageSelected(page)
        }
    }

    /**
     * resetVisibleContacts reads filteredContacts while in search mode, so search results are also
     * stripped of already invited contacts before they are shown.
     */
    suspend fun onSearchComplete() {
        view?.hideInViewProgress()
        resetVisibleContacts()
        if (inSearchMode && view != null) {
            view?.updateSearchResults(visibleContacts)
        } else {
            view?.showContacts(visibleContacts)
        }
    }

    /**
     * With no pending picks this navigates at once. Otherwise the picks are created first, and the
     * success handler opens the unsent page because showViewGuestsUnsent is set.
     */
    fun onViewGuestListClick() {
        showViewGuestsUnsent = true

        val newInvites: MutableList<PBInvite> = createNewInvites()
        if (newInvites.isEmpty()) {
            moveToViewGuestsPage(ViewCardRecipientsActivity.Page.UNSENT)
        } else {
            incrementLoadCounter()

            pbapi.createCardRecipients(card.key, newInvites)
        }
    }

    /**
     * Same flow as onViewGuestListClick, opening the unsent page.
     */
    fun onViewUnsentClick() {
        showViewGuestsUnsent = true

        val newInvites: MutableList<PBInvite> = createNewInvites()
        if (newInvites.isEmpty()) {
            moveToViewGuestsPage(ViewCardRecipientsActivity.Page.UNSENT)
        } else {
            incrementLoadCounter()

            pbapi.createCardRecipients(card.key, newInvites)
        }
    }

    /**
     * Same flow, but the sent flag makes the success handler open the sent page.
     */
    fun onViewSentClick() {
        showViewGuestsSent = true

        val newInvites: MutableList<PBInvite> = createNewInvites()
        if (newInvites.isEmpty()) {
            moveToViewGuestsPage(ViewCardRecipientsActivity.Page.SENT)
        } else {
            incrementLoadCounter()

            pbapi.createCardRecipients(card.key, newInvites)
        }
    }

    /**
     * Logged-out users get a different menu resource.
     */
    val menuResId: Int
        get() = if (pbapi.isUserLoggedIn) R.menu.add_card_guest else R.menu.add_guests_no_user

    /**
     * Selection and pending navigation flags are cleared before leaving, so a later create-invites
     * success does not navigate again.
     */
    private fun moveToViewGuestsPage(@ViewCardRecipientsActivity.Page page: Int) {
        selectedContacts.clear()
        showViewGuestsUnsent = false
        showViewGuestsSent = false

        view?.moveToViewGuests(card, page)
    }

    fun getPhoneContacts() {
        // Layout without an account-contacts page: 0 is phone and past events start at 1. A
        // gartetroPage of -1 never equals a selected page.
        phonePage = 0
        gartetroPage = -1
        firstPastEventPage = 1

        view?.setContactCategories(listOf(stringProvider.phoneCategoryTitle))
        // Phone contacts are fetched only once with permission; otherwise the empty view shows or
        // hides depending on permission.
        if (!hasLoadedPhoneContacts.get() && hasContactsPermission) {
            fetchPhoneContacts()
        } else {
            if (hasContactsPermission) {
                view?.hideEmptyView()
            } else {
                showEmptyContactsView()
            }
        }
    }

    fun onAddGuestClick() {
        val invite: PBInvite = PBInvite()
        if (query.contains("@")) {
            invite.name = ""
            invite.email = query
        } else if (StringUtil.isValidPhoneNumber(query)) {
            invite.name = ""
            invite.smsInviteDeliveryAttributes = PBSMSInviteDelivery()
            invite.smsInviteDeliveryAttributes!!.sms = query
            invite.smsInviteDeliveryAttributes!!.id = null
            invite.smsInviteDeliveryAttributes!!.active = true
        } else {
            invite.name = query
            invite.email = ""
        }

        view?.moveToNewContact(invite, card)
    }

    fun onSignInClick() {
        view?.moveToSignIn()
    }

    /**
     * Nothing happens when the card has no preview URL.
     */
    fun onPreviewClick() {
        val previewUrl: String? = card.previewURL()
        if (previewUrl != null) {
            view?.moveToWebPreview(previewUrl)
        }
    }

    fun onSaveDraftClick() {
        view?.moveToDraftScreen()
    }

    fun onShareEventClick() {
        view?.showShareSheet(card)
    }

    /**
     * The response replaces card.invites outright. A null result leaves the card with no invites,
     * and the counts become 0 and 0.
     */
    private fun handleGetCardRecipients(notification: PBAPINotificationEvent) {
        decrementLoadCounter()

        hasLoadedCardRecipients = true

        @Suppress("UNCHECKED_CAST")
        card.invites = notification.notificationObject as ArrayList<PBInvite>?

        setInviteCounts()
    }

    private fun handleGetCardRecipientsFailure(notification: PBAPINotificationEvent) {
        decrementLoadCounter()

        view?.showAlertDialog(R.string.sorry_alert_title, R.string.get_contacts_alert_message, R.string.ok, null)
    }

    /**
     * The event is marked shared even without an event object; analytics is logged only for a
     * converted event. The share sheet is then shown again.
     */
    private fun handleShareEventRequestSucceeded(notification: PBAPINotificationEvent) {
        val event: PBEvent? = notification.notificationObject as PBEvent?
        eventShared = true
        if (event != null && event.converted) {
            PBAnalytics.getInstance().logEvent("event_published", null)
        }
        view?.showShareSheet(card);
    }

    private fun handleShareEventRequestFailed(notification: PBAPINotificationEvent) {
        view?.showAlertDialog(R.string.sorry_alert_title, R.string.share_card_alert_message, R.string.ok, null);
    }

    /**
     * Returned invites are appended to the card. The next step follows a fixed precedence: the
     * unsent page, then the sent page, then a count refresh for onContactChoice, and otherwise
     * review. An errors alert replaces the refresh or review when any invite has errors. Every
     * branch that consumes a flag clears all three.
     */
    private fun handleCreateInvitesRequestSucceeded(notification: PBAPINotificationEvent) {
        decrementLoadCounter()

        val invitesCreationResponse: PBAPIInvitesCreationResponse = notification.notificationObject as PBAPIInvitesCreationResponse

        val newInvites = invitesCreationResponse.invites
        if (card.invites == null) {
            card.invites = ArrayList<PBInvite>()
        }
        if (!newInvites.isEmpty()) {
            card.invites!!.addAll(newInvites)
        }
        if (showViewGuestsUnsent) {
            showViewGuestsSent = false
            showViewGuestsUnsent = false
            createInvitesAndUpdate = false

            moveToViewGuestsPage(ViewCardRecipientsActivity.Page.UNSENT)
        } else if (showViewGuestsSent) {
            showViewGuestsSent = false
            showViewGuestsUnsent = false
            createInvitesAndUpdate = false

            moveToViewGuestsPage(ViewCardRecipientsActivity.Page.SENT)
        } else if (createInvitesAndUpdate) {
            createInvitesAndUpdate = false
            showViewGuestsSent = false
            showViewGuestsUnsent = false
            if (card.hasInvitesWithErrors()) {
                showInviteErrorsAlert()
            } else {
                setInviteCounts()
            }
        } else {
            if (card.hasInvitesWithErrors()) {
                showInviteErrorsAlert()
            } else {
                view?.moveToReviewAndSend(card)
            }
        }
    }

    /**
     * The alert's button dismisses the dialog and opens the unsent guest page, where the failed
     * invites are listed.
     */
    private fun showInviteErrorsAlert() {
        view?.showAlertDialog(R.string.sorry_alert_title, R.string.add_guests_invite_errors_alert_message, R.string.see_errors, DialogInterface.OnClickListener { dialogInterface: DialogInterface, i: Int ->
            dialogInterface.cancel()
            view?.moveToViewGuests(card, ViewCardRecipientsActivity.Page.UNSENT)
        })
    }

    private fun handleCreateInvitesRequestFailed() {
        decrementLoadCounter()

        view?.showAlertDialog(R.string.sorry_alert_title, R.string.share_card_alert_message, R.string.ok, null)
    }

    /* Gartetro Contacts */
    private fun handleUserContactsRequestSucceeded(notification: PBAPINotificationEvent) {
        // The list is cleared and copied, so a repeated response replaces the old contacts rather
        // than adding to them; it is then sorted by name.
        decrementLoadCounter()
        hasLoadedGartetroContacts = true

        @Suppress("UNCHECKED_CAST")
        val pbContacts: List<PBContact> = notification.notificationObject as List<PBContact>

        gartetroContacts.clear()
        for (pbContact: PBContact in pbContacts) {
            gartetroContacts.add(pbContact)
        }

        Collections.sort(gartetroContacts, PBContact.ContactNameComparator)

        resetVisibleContacts()
        view?.showContacts(visibleContacts)
    }

    private fun handleUserContactsRequestFailed() {
        decrementLoadCounter()

        view?.showAlertDialog(R.string.sorry_alert_title, R.string.get_contacts_alert_message, R.string.ok, null)
    }

    /**
     * One invites request is started per dated event, and each is counted before this response's
     * own decrement. The counter therefore never reaches zero in between. For example, with 3 open
     * requests and 2 dated events, it goes 3→5→4.
     */
    private fun handleUserEventsRequestSucceeded(notification: PBAPINotificationEvent) {
        @Suppress("UNCHECKED_CAST")
        val events: MutableList<PBEvent> = notification.notificationObject as MutableList<PBEvent>
        hasLoadedPastEvents = true
        for (pbEvent: PBEvent in events) {
            if (pbEvent.eventDate != null) {
                pastEvents.add(pbEvent)

                incrementLoadCounter()
                pbapi.getInvitesForEvent(pbEvent.key)
            }
        }
        decrementLoadCounter()

        //sort events by eventDate descending
        Collections.sort(pastEvents, EVENT_DATE_COMPARATOR)

        // Tab titles now include the event titles, in newest-first order.
        view?.setContactCategories(contactCategories)
    }

    private fun handleUserEventsRequestFailed() {
        decrementLoadCounter()

        view?.showAlertDialog(R.string.sorry_alert_title, R.string.user_events_alert_message, R.string.ok, null)
    }

    /**
     * meta carries the event key of the request. When it equals the card's own key, the response
     * is this card's invite list and replaces card.invites. Otherwise the invites become contacts
     * for that event's tab, keeping only those with an email or SMS number.
     */
    private fun handleEventInvitesRequestSucceeded(notification: PBAPINotificationEvent) {
        decrementLoadCounter()

        @Suppress("UNCHECKED_CAST")
        val invites: MutableList<PBInvite> = notification.notificationObject as MutableList<PBInvite>
        val eventKey: String? = notification.meta as String?
        val eventContacts: MutableList<PBContact> = ArrayList<PBContact>(invites.size)

        if (card.key == eventKey) {
            card.invites = ArrayList<PBInvite>(invites)

            setInviteCounts()
        } else {
            for (invite: PBInvite in invites) {
                val contact: PBContact = PBContact()
                contact.name = invite.name
                contact.email = invite.email
                contact.smsInviteDeliveryAttributes = invite.smsInviteDeliveryAttributes

                if (invite.smsInviteDeliveryAttributes != null && invite.smsInviteDeliveryAttributes!!.sms != null) {
                    contact.sms = invite.smsInviteDeliveryAttributes!!.sms
                }

                val email: String? = contact.email
                val phone: String? =
                    if (contact.smsInviteDeliveryAttributes != null && !StringUtil.isNullOrEmpty(contact.smsInviteDeliveryAttributes!!.sms)
                    )
                        contact.smsInviteDeliveryAttributes!!.sms else null

                if (!StringUtil.isNullOrEmpty(email) || !StringUtil.isNullOrEmpty(phone)) {
                    eventContacts.add(contact)
                }
            }

            Collections.sort(eventContacts, PBContact.ContactNameComparator)
            if (eventKey != null) {
                pastEventContacts.put(eventKey, eventContacts)
            }

            // For example, with firstPastEventPage 2 and page 3, the index is 1, the second event.
            // The list refreshes only if that tab is showing this event.
            val pastEventIndex: Int = (page - firstPastEventPage)
            if (view != null && pastEventIndex >= 0 && pastEventIndex < pastEvents.size && eventKey == pastEvents[pastEventIndex].key) {
                resetVisibleContacts()
                view?.showContacts(visibleContacts)
            }
        }
    }

    /**
     * The event that failed to load is removed from the tabs, so every later event shifts down by
     * one index; its titles are rebuilt to match.
     */
    private fun handleEventInvitesRequestFailed(notification: PBAPINotificationEvent) {
        decrementLoadCounter()

        val eventKey: String? = notification.meta as String?

        //remove past event from list
        val it: MutableIterator<PBEvent> = pastEvents.iterator()
        while (it.hasNext()) {
            val pastEvent: PBEvent = it.next()
            if (eventKey == pastEvent.key) {
                it.remove()
                break
            }
        }
        view?.setContactCategories(contactCategories)

        view?.showAlertDialog(R.string.sorry_alert_title, R.string.event_invites_alert_message, R.string.ok, null)
    }

    /**
     * Builds the shown rows from a copy of the current source. A contact is dropped if its
     * non-empty email is already invited, or if either of its SMS numbers, once formatted, is
     * already invited. Each kept row's selection is restored from selectedContacts. The local
     * filteredContacts shadows the search-results field, which is not changed here.
     */
    private fun resetVisibleContacts() {
        var contactsToFilter: List<PBContact>? = contactsForCurrentPage

        if (contactsToFilter == null) {
            contactsToFilter = ArrayList<PBContact>()
        } else {
            contactsToFilter = ArrayList<PBContact>(contactsToFilter)
        }

        val invitedEmails: MutableList<String> = invitedEmails
        val invitedPhoneNumbers: MutableList<String> = invitedPhoneNumbers
        val filteredContacts: MutableList<Selectable<PBContact>> = ArrayList<Selectable<PBContact>>(contactsToFilter.size)
        for (contact: PBContact in contactsToFilter) {
            if (StringUtil.isNullOrEmpty(contact.email) || !invitedEmails.contains(contact.email)) {
                if (contact.smsInviteDeliveryAttributes != null) {
                    val pbSMSInviteDelivery: PBSMSInviteDelivery = contact.smsInviteDeliveryAttributes!!
                    if (!StringUtil.isNullOrEmpty(pbSMSInviteDelivery.sms) && invitedPhoneNumbers.contains(StringUtil.formattedPhoneNumber(pbSMSInviteDelivery.sms, ""))
                    ) {
                        continue
                    }
                }
                if (contact.sms != null && !StringUtil.isNullOrEmpty(contact.sms) && invitedPhoneNumbers.contains(StringUtil.formattedPhoneNumber(contact.sms, ""))
                ) {
                    continue
                }
                filteredContacts.add(Selectable<PBContact>(contact, isContactSelected(contact)))
            }
        }

        visibleContacts.clear()
        visibleContacts.addAll(filteredContacts)
    }

    /**
     * Precedence is search results, then account contacts, then phone, then a past event by
     * offset. It returns null when that event's invites have not arrived or the offset is out of
     * range.
     */
    private val contactsForCurrentPage: List<PBContact>?
        get() {
            if (inSearchMode) {
                return filteredContacts
            } else if (page == gartetroPage) {
                return gartetroContacts
            } else if (page == phonePage) {
                return phoneContacts
            } else if (!pastEvents.isEmpty()) {
                val pastEventIndex: Int = (page - firstPastEventPage)
                if (pastEventIndex >= 0 && pastEventIndex < pastEvents.size) {
                    return pastEventContacts[pastEvents[page - firstPastEventPage].key]
                }
            }

            return null
        }

    /**
     * Counts the invites already on the card, sent or not.
     */
    private val existingInviteCount: Int
        get() {
            return if (card.invites != null) card.invites!!.size else 0
        }

    /**
     * Splits the card's invites by their sent flag; the view receives the unsent count first.
     */
    private fun setInviteCounts() {
        if (card.invites != null) {
            var newInvites = 0
            var sentInvites = 0

            for (invite: PBInvite in card.invites) {
                if (invite.sent) {
                    sentInvites++
                } else {
                    newInvites++
                }
            }

            view?.setInviteCounts(newInvites, sentInvites)
        } else {
            view?.setInviteCounts(0, 0)
        }
    }

    /**
     * Only pending picks count here, not invites already on the card.
     */
    private val newInviteCount: Int
        get() {
            return selectedContacts.size
        }

    /**
     * Counts selected rows in the current list, which drives the clear button.
     */
    private val visibleInviteCount: Int
        get() {
            var invites = 0
            for (contact: Selectable<PBContact> in visibleContacts) {
                if (contact.isSelected) {
                    invites++
                }
            }

            return invites
        }

    /**
     * The tab order must match the page indices: default titles first, then one title per past
     * event in pastEvents order.
     */
    private val contactCategories: MutableList<String>
        get() {
            val categories: MutableList<String> = ArrayList(defaultContactCategories)
            for (pastEvent: PBEvent in pastEvents) {
                categories.add(pastEvent.title!!)
            }
            return categories
        }

    /**
     * Selection is matched by equality against selectedContacts, not by identity of the row
     * object.
     */
    private fun isContactSelected(contact: PBContact): Boolean {
        return selectedContacts.contains(contact)
    }

    /**
     * Converts all pending picks and sends them in one request; the response decrements the
     * counter.
     */
    private fun sendInvites() {
        incrementLoadCounter()

        pbapi.createCardRecipients(card.key, createNewInvites())
    }

    /**
     * Account contacts that are selected are converted first, in name order. The remaining picks
     * follow in the order they were selected. Each converted contact is removed from
     * selectedContacts, so the list is drained when this returns.
     */
    private fun createNewInvites(): ArrayList<PBInvite> {
        val invites: ArrayList<PBInvite> = ArrayList<PBInvite>()

        var invite: PBInvite?

        for (pbContact: PBContact in gartetroContacts) {
            if (isContactSelected(pbContact)) {
                invite = createInviteForContact(pbContact)
                invites.add(invite)

                selectedContacts.remove(pbContact)
            }
        }
        for (pbContact: PBContact in ArrayList<PBContact>(selectedContacts)) {
            if (isContactSelected(pbContact)) {
                invite = createInviteForContact(pbContact)
                invites.add(invite)

                selectedContacts.remove(pbContact)
            }
        }
        for (contacts: List<PBContact> in pastEventContacts.values) {
            for (pbContact: PBContact in contacts) {
                if (isContactSelected(pbContact)) {
                    invite = createInviteForContact(pbContact)
                    invites.add(invite)

                    selectedContacts.remove(pbContact)
                }
            }
        }

        return invites;
    }

    /**
     * Blank name and email become null. A non-empty sms adds SMS delivery, set active only when
     * there is no email. A selected touch point then overrides this: if it equals the email, SMS
     * is deactivated; if not, the touch point becomes the active SMS number. For example, a
     * contact with an email and a touch point equal to its phone ends up with both the email and
     * an active SMS.
     */
    private fun createInviteForContact(contact: PBContact): PBInvite {
        val invite: PBInvite = PBInvite()

        //set the name and email for the invite
        if (StringUtil.isNullOrEmpty(contact.name)) {
            invite.name = null
        } else {
            invite.name = contact.name
        }
        if (StringUtil.isNullOrEmpty(contact.email)) {
            invite.email = null
        } else {
            invite.email = contact.email
        }
        if (contact.sms != null && !StringUtil.isNullOrEmpty(contact.sms)) {
            invite.smsInviteDeliveryAttributes = PBSMSInviteDelivery()

            invite.smsInviteDeliveryAttributes!!.id = null
            invite.smsInviteDeliveryAttributes!!.sms = contact.sms

            // A null or empty email makes SMS active here.
            if (StringUtil.isNullOrEmpty(contact.email)) {
                invite.smsInviteDeliveryAttributes!!.active = true
            }
        }
        if (!StringUtil.isNullOrEmpty(contact.selectedTouchPoint)) {
            //contact email takes precedence
            if (!StringUtil.isNullOrEmpty(contact.email)) {
                if (contact.selectedTouchPoint == contact.email) {
                    if (invite.smsInviteDeliveryAttributes != null) {
                        invite.smsInviteDeliveryAttributes!!.active = false
                    }
                } else {
                    if (invite.smsInviteDeliveryAttributes == null) {
                        invite.smsInviteDeliveryAttributes = PBSMSInviteDelivery()
                    }
                    invite.smsInviteDeliveryAttributes!!.sms = contact.selectedTouchPoint
                    invite.smsInviteDeliveryAttributes!!.active = true
                }
            } else {
                //no email provided, just set sms
                if (invite.smsInviteDeliveryAttributes == null) {
                    invite.smsInviteDeliveryAttributes = PBSMSInviteDelivery()
                }
                invite.smsInviteDeliveryAttributes!!.sms = contact.selectedTouchPoint
                invite.smsInviteDeliveryAttributes!!.active = true
            }
        }

        return invite
    }

    /**
     * After a permanent denial, the message and button point to settings instead of a new request.
     */
    private fun showEmptyContactsView() {
        if (hasDeniedContactsPermission) {
            view?.showEmptyView(R.string.add_guests_denied_contacts_permission_message, R.string.add_guests_denied_contacts_permission_button)
        } else {
            view?.showEmptyView(R.string.add_guests_needs_contacts_permission_message, R.string.add_guests_needs_contacts_permission_button)
        }
    }

    /**
     * Supplies the localized titles of the phone and account contact tabs.
     */
    interface StringProvider {
        val phoneCategoryTitle: String
        val gartetroCategoryTitle: String
    }

    interface View : BasePresenter.View {
        fun requestContactsLoad(contactsManager: ContactsManager?, listener: ContactsManager.OnContactsLoadedListener?)

        fun updateSearchResults(contacts: List<Selectable<PBContact>>)

        fun clearSearchQuery()

        fun enterSearchMode()

        fun exitSearchMode()

        fun updateContactAtRow(position: Int, contact: Selectable<PBContact>)

        /**
         * The unsent count comes first and the sent count second, matching setInviteCounts in the
         * presenter.
         */
        fun setInviteCounts(unsentInvites: Int, sentInvites: Int)

        fun setSelectedContactsCount(inviteCount: Int)

        fun setClearButtonVisible(visible: Boolean)

        fun setContactCategories(categories: List<String>)

        fun showContacts(contacts: List<Selectable<PBContact>>)

        fun setReturnEvent(card: PBCard?)

        fun showChooseContactView()

        fun setShowingPastEvent(showingPastEvent: Boolean)

        fun hideChooseContactView()

        fun setSelectAllButtonVisible(visible: Boolean)

        fun hasDeniedContactsPermission(contactsManager: ContactsManager?): Boolean

        fun showEmptyView(messageResource: Int, buttonTextResource: Int)

        fun hideEmptyView()

        fun moveToSystemPermissionSettings()

        fun moveToContactsPermissionRequest()

        fun setEmptySearchViewVisible(visible: Boolean)

        fun showInViewProgress()

        fun hideInViewProgress()

        fun moveToViewGuests(card: PBCard?, @ViewCardRecipientsActivity.Page page: Int)

        fun moveToWebPreview(previewUrl: String?)

        fun moveToNewContact(invite: PBInvite?, card: PBCard?)

        fun moveToReviewAndSend(card: PBCard?)

        fun moveToSignIn()

        fun moveToDraftScreen()

        fun showShareSheet(event: PBCard?)

        fun popToRootActivity(eventKey: String?)
    }

    /**
     * These are compared against notificationType in onMessageEvent to route create and fetch
     * results for card recipients.
     */
    companion object {
        private val CARD_RECIPIENTS_REQ_SUCCESS_IDENTIFIER: String = "com.pb_get_card_recipients_success"
        private val CARD_RECIPIENTS_REQ_FAILURE_IDENTIFIER: String = "com.pb_get_card_recipients_failure"

        private val CARD_RECIPIENTS_CREATE_REQ_SUCCESS_IDENTIFIER: String = "com.pb_create_card_recipients_success"
        private val CARD_RECIPIENTS_CREATE_REQ_FAILURE_IDENTIFIER: String = "com.pb_create_card_recipients_failure"
    }
}
