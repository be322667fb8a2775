package com.gartetro.app.addguests;

import android.content.DialogInterface;
import android.os.AsyncTask;

import androidx.collection.ArraySet;

import com.gartetro.api.PBAPI;
import com.gartetro.api.PBAPINotificationEvent;
import com.gartetro.api.model.PBContact;
import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBInvite;
import com.gartetro.api.model.PBSMSInviteDelivery;
import com.gartetro.api.responses.PBAPIInvitesCreationResponse;
import com.gartetro.app.analytics.PBAnalytics;
import com.gartetro.mobile.R;
import com.gartetro.models.ContactsManager;
import com.gartetro.utils.BasePresenter;
import com.gartetro.utils.Selectable;
import com.gartetro.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddGuestsPresenter extends BasePresenter<AddGuestsPresenter.View> {
    private static final Comparator<PBEvent> EVENT_DATE_COMPARATOR = new Comparator<PBEvent>() {
        @Override
        public int compare(PBEvent event1, PBEvent event2) {
            // The sign is flipped so the newest event date sorts first. An event dated later than
            // another compares as smaller and gets the lower page. Only events with a non-null
            // eventDate ever reach pastEvents, so this needs no null check.
            return -event1.eventDate.compareTo(event2.eventDate);
        }
    };

    private final PBAPI pbapi;
    private final ContactsManager contactsManager;
    private final StringProvider stringProvider;
    private final List<String> defaultContactCategories;

    private final List<PBContact> gartetroContacts = new ArrayList<>();
    private final List<PBContact> phoneContacts = new ArrayList<>();
    private final List<PBEvent> pastEvents = new ArrayList<>();
    private final Map<String, List<PBContact>> pastEventContacts = new LinkedHashMap<>();

    private final Set<String> selectedEmails = new LinkedHashSet<>();

    private final List<Selectable<PBContact>> visibleContacts = new ArrayList<>();
    private final Set<PBContact> allContacts = new ArraySet<>();
    private final List<PBContact> filteredContacts = new ArrayList<>();

    private final List<PBContact> selectedContacts = new ArrayList<>();

    private PBEvent mEvent;

    private boolean hasLoadedGartetroContacts;
    private boolean hasContactsPermission;
    private boolean hasDeniedContactsPermission;
    private boolean hasLoadedPastEvents;
    private boolean inSearchMode;

    /**
     * Page indexes of the pager. -1 means that page does not exist in the current layout. Past
     * event i sits at page firstPastEventPage + i. Example: with firstPastEventPage 2, page 4
     * shows pastEvents.get(2).
     */
    private int page = 0;
    private int gartetroPage = -1;
    private int phonePage = -1;
    private int firstPastEventPage = -1;

    private String query = "";

    /**
     * Counts requests still waiting for an answer. The loading indicator shows when the count goes
     * from 0 to 1 and hides when it goes back to 0. Every increment must be matched by exactly one
     * decrement in a success or failure handler, or the indicator stays up or hides early.
     */
    private final AtomicInteger loadCounter = new AtomicInteger(0);

    protected AtomicBoolean hasLoadedPhoneContacts = new AtomicBoolean(false);

    private AddGuestsPresenter.SearchTask searchTask = null;

    private boolean showViewGuestsSent = false;
    private boolean showViewGuestsUnsent = false;
    private boolean createInvitesAndUpdate = false;
    private boolean eventShared = false;

    interface StringProvider {
        String getPhoneCategoryTitle();

        String getGartetroCategoryTitle();
    }

    interface View extends BasePresenter.View {
        void requestContactsLoad(ContactsManager contactsManager, ContactsManager.OnContactsLoadedListener listener);

        boolean hasDeniedContactsPermission(ContactsManager contactsManager);

        void showContacts(List<Selectable<PBContact>> contacts);

        void updateContactAtRow(int row, Selectable<PBContact> contact);

        void moveToReviewAndSend(PBEvent mEvent);

        void updateSearchResults(List<Selectable<PBContact>> contacts);

        void moveToWebPreview(String previewURL);

        void hideEmptyView();

        void moveToNewContact(PBInvite invite, PBEvent mEvent);

        void setSelectedContactsCount(int selectedContactsCount);

        void setContactCategories(List<String> strings);

        void setInviteCounts(int count, int selectedContactsCount);

        void setClearButtonVisible(boolean visible);

        void showEmptyView(int emptyViewMessage, int emptyViewAction);

        void setSelectAllButtonVisible(boolean show);

        void enterSearchMode();

        void exitSearchMode();

        void moveToContactsPermissionRequest();

        void moveToSystemPermissionSettings();

        void clearSearchQuery();

        void setEmptySearchViewVisible(boolean visible);

        void showShareSheet(PBEvent mEvent);

        void popToRootActivity(String key);

        void moveToDraftScreen();

        void moveToSignIn();

        void setReturnEvent(PBEvent mEvent);

        void moveToViewGuests(PBEvent event, int position);

        void hideChooseContactView();

        void showChooseContactView();

        void showInViewProgress();

        void hideInViewProgress();

        void setShowingPastEvent(boolean value);
    }

    AddGuestsPresenter(PBAPI pbapi, PBEvent mEvent, ContactsManager contactsManager, StringProvider stringProvider) {
        this.pbapi = pbapi;
        this.mEvent = mEvent;
        this.contactsManager = contactsManager;
        this.stringProvider = stringProvider;

        // Phone comes first and gartetro second, matching phonePage 0 and gartetroPage 1 in the
        // logged-in layout.
        defaultContactCategories = Arrays.asList(
                stringProvider.getPhoneCategoryTitle(),
                stringProvider.getGartetroCategoryTitle()
        );
    }

    /**
     * The count is reset before initialize, which uses the view without null checks.
     */
    @Override
    public void initWithView(AddGuestsPresenter.View view) {
        super.initWithView(view);

        view.setSelectedContactsCount(0);

        initialize();
    }

    private void incrementLoadCounter() {
        // Only the first outstanding request shows the indicator. With contacts, events and
        // invites all pending, the count is 3 and the indicator appears once.
        if (loadCounter.getAndIncrement() == 0) {
            showLoadingIndicator();
        }
    }

    private void decrementLoadCounter() {
        // The indicator hides only when the last outstanding request answers.
        if (loadCounter.decrementAndGet() == 0) {
            hideLoadingIndicator();
        }
    }

    @Override
    public void start() {
        super.start();

        PBAnalytics.getInstance().logScreen("add_guests", null);

        // A non-empty query means a search was in progress. It is run again so the results reflect
        // invites added in the meantime.
        if (query.isEmpty()) {
            if (view != null) {
                view.setEmptySearchViewVisible(false);
            }

            setInviteCounts();
            if(view != null) {
                view.setSelectedContactsCount(getNewInviteCount());
            }
            updateSelectClearButtons();

        } else {
            //We're in the middle of a search, e.g. the user is coming back from the new contact screen
            onSearchQueryInput(query);
        }
    }

    /**
     * Requires a non-null view. A logged-in user gets phone, gartetro and past event pages.
     * Otherwise only the phone page exists.
     */
    private void initialize() {
        //Always load permission information
        hasContactsPermission = contactsManager.hasPermission();
        hasDeniedContactsPermission = view.hasDeniedContactsPermission(contactsManager);

        if (pbapi.isUserLoggedIn()) {
            //If the user has logged in, then make the layout for the full version
            phonePage = 0;
            gartetroPage = 1;
            firstPastEventPage = 2;

            view.hideEmptyView();

            // We always want to have the default contact categories, phone and gartetro.
            view.setContactCategories(getContactCategories());

            setupChooseContact();

            // To show Gartetro page
            if (!hasLoadedGartetroContacts) {
                incrementLoadCounter();
                pbapi.getContactsForUser();
            } else {
                resetVisibleContacts();
                view.showContacts(visibleContacts);
            }

            // Past events are only loaded once
            if (!hasLoadedPastEvents) {
                // Clear existing past event info before fetching the new data so we
                // don't get mismatches between pastEventContacts.keys and pastEvents.keys.
                pastEventContacts.clear();
                pastEvents.clear();

                //Fetch the past events for the user. This will lead to fetching its contacts too
                incrementLoadCounter();
                pbapi.getEventsForUser();
            } else {
                view.setContactCategories(getContactCategories());
            }

            //Fetch the invites for this event if they haven't been loaded
            if (mEvent.invites == null) {
                pbapi.getInvitesForEvent(mEvent.key);
                incrementLoadCounter();
            }
        } else {
            phonePage = 0;
            setupChooseContact();
        }

    }

    public void backPressed() {
        if (view != null) {
            view.setReturnEvent(mEvent);
        }
    }

    public void setupChooseContact() {
        if (view != null) {
            view.setContactCategories(Collections.singletonList(stringProvider.getPhoneCategoryTitle()));
        }

        if (hasContactsPermission) {
            if (view != null) {
                view.hideEmptyView();
                view.showChooseContactView();
            }

        } else {
            if (view != null) {
                view.hideChooseContactView();
            }
            showEmptyContactsView();
        }
    }

    private List<PBContact> getInvitedContacts() {
        ArrayList<PBContact> contacts = new ArrayList<>();
        if (mEvent != null && mEvent.invites != null && mEvent.invites.size() > 0) {
            for (PBInvite pbInvite : mEvent.invites) {
                PBContact contact = new PBContact();
                contact.name = pbInvite.name;
                contact.email = pbInvite.email;
                contact.smsInviteDeliveryAttributes = pbInvite.smsInviteDeliveryAttributes;
            }
        }
        return contacts;
    }

    private List<String> getInvitedEmails() {
        List<String> invited = new ArrayList<>();
        if (mEvent != null && mEvent.invites != null && mEvent.invites.size() > 0) {
            for (PBInvite pbInvite : mEvent.invites) {
                if (pbInvite.email != null) {
                    invited.add(pbInvite.email);
                }
            }
        }
        return invited;
    }

    private List<String> getInvitedPhoneNumbers() {
        List<String> invited = new ArrayList<>();
        if (mEvent != null && mEvent.invites != null && mEvent.invites.size() > 0) {
            for (PBInvite pbInvite : mEvent.invites) {
                if (pbInvite.smsInviteDeliveryAttributes != null && !StringUtil.isNullOrEmpty(
                        pbInvite.smsInviteDeliveryAttributes.sms)) {
                    // Formatted the same way as the contact numbers it is compared with in
                    // resetVisibleContacts.
                    invited.add(StringUtil.formattedPhoneNumber(pbInvite.smsInviteDeliveryAttributes.sms, ""));
                }
            }
        }
        return invited;
    }

    /**
     * The flag is set once, so later calls do nothing until onReturnedFromPermissionScreen clears
     * it after permission is lost.
     */
    private void fetchPhoneContacts() {
        if (view != null && hasContactsPermission && !hasLoadedPhoneContacts.get()) {
            phoneContacts.clear();
            hasLoadedPhoneContacts.set(true);

            //Only show the empty view if we're on the phone contacts page
            if (page == phonePage) {
                showEmptyContactsView();
            }
        }
    }

    /**
     * Sets up a layout without a gartetro page, where past events start at page 1.
     */
    void getPhoneContacts() {
        // Hook up the phone contact section and change the order of view pager pages
        phonePage = 0;
        gartetroPage = -1;
        firstPastEventPage = 1;

        if (view != null) {
            view.setContactCategories(Collections.singletonList(stringProvider.getPhoneCategoryTitle()));
        }

        // Show the choose contact view if we have permission, otherwise show the permission request view
        if (hasContactsPermission) {
            if (view != null) {
                view.showChooseContactView();
            }
        } else if (hasContactsPermission) {
            if (view != null) {
                view.hideEmptyView();
            }
        } else {
            showEmptyContactsView();
        }
    }

    /**
     * tp must be non-null. This method changes the passed contact: it drops the touch point that
     * was not chosen. Once sms has been set to "" by the first check, the second check only
     * matches an empty tp.
     */
    void onContactChoice(PBContact contact, String tp) {
        Selectable<PBContact> selectableContact = new Selectable<>(contact, true);

        // select contact
        selectableContact.setSelected(true);

        // The chosen contact contains all (phone/email) and touch point is the specific one selected.

        // if the selected tp is the email, no need to keep the phone number
        if (tp.equals(contact.email)) {
            contact.sms = "";
        }

        // if the selected tp is the phone number, no need to keep the email
        if (tp.equals(contact.sms)) {
            contact.email = "";
        }

        //Start with the phone number, unless it's empty (if the user selected an email)
        if (!StringUtil.isNullOrEmpty(selectableContact.getWrappedItem().sms)) {
            selectedContacts.add(selectableContact.getWrappedItem());
        } else {
            String email = selectableContact.getWrappedItem().email;
            selectedContacts.add(selectableContact.getWrappedItem());
        }

        //And finally, send the invites as soon as the user selects contact
        createInvitesAndUpdate = true;
        sendInvites();

        if(view != null) {
            view.setSelectedContactsCount(getNewInviteCount());
        }

        if (!inSearchMode && view != null) {
            view.setClearButtonVisible(true);
        }
    }

    /**
     * row is the list row the view refreshes. A contact is added only when it was unselected and
     * removed only when it was selected, so selectedContacts holds no duplicates from taps.
     */
    void onContactClick(Selectable<PBContact> selectableContact, int row) {
        //Flip the selection state
        boolean selected = !selectableContact.isSelected();

        //The phone number is always first, if it exists
        if (!StringUtil.isNullOrEmpty(selectableContact.getWrappedItem().sms)) {
            if (selected) {
                selectedContacts.add(selectableContact.getWrappedItem());
            } else {
                selectedContacts.remove(selectableContact.getWrappedItem());
            }
        } else {
            String email = selectableContact.getWrappedItem().email;
            if (selected) {
                selectedContacts.add(selectableContact.getWrappedItem());
            } else {
                selectedContacts.remove(selectableContact.getWrappedItem());
            }
        }

        selectableContact.setSelected(selected);
        if(view != null) {
            view.updateContactAtRow(row, selectableContact);
            view.setSelectedContactsCount(getNewInviteCount());
        }

        if (!inSearchMode && view != null) {
            // The clear button stays visible while this contact or any other visible one is
            // selected.
            view.setClearButtonVisible(selected || getVisibleInviteCount() > 0);
        }
    }

    /**
     * The visible list is rebuilt before the buttons are updated, because select-all visibility
     * depends on it.
     */
    void onPageSelected(int pageIndex) {
        page = pageIndex;

        resetVisibleContacts();

        if (page == phonePage) {
            if (!hasContactsPermission) {
                //User has no permission, so show them the rationale
                showEmptyContactsView();
            } else if (view != null) {
                view.showChooseContactView();
            }
        } else {
            if (view != null) {
                view.hideEmptyView();
                view.hideChooseContactView();
            }
        }

        updateSelectClearButtons();

        if(view != null) {
            view.showContacts(visibleContacts);
            // Any page other than gartetro and phone is a past event page.
            view.setShowingPastEvent(page != gartetroPage && page != phonePage);
        }
    }

    private void updateSelectClearButtons() {
        //Show or hide the select all button
        if (view != null) {
            // Select all is never offered on the phone page.
            view.setSelectAllButtonVisible(page != phonePage && !visibleContacts.isEmpty());
        }

        //Show or hide the clear button
        if (!inSearchMode) {
            if (view != null) {
                view.setClearButtonVisible(getVisibleInviteCount() > 0);
            }
        }
    }

    /**
     * Example: 0 existing and 0 new shows the empty alert. 3 existing and 0 new goes to review, or
     * to the errors alert. Any new selection creates the invites first. A shared event skips all
     * of this and returns to the root.
     */
    void onContinueClick() {
        int existingInvites = getExistingInviteCount();
        final int newInvites = getNewInviteCount();
        int totalInvites = existingInvites + newInvites;

        if (totalInvites == 0) {
            if (eventShared) {
                if (view != null) {
                    view.popToRootActivity(mEvent.key);
                }
            } else {
                if (view != null) {
                    view.showAlertDialog(R.string.add_guests_empty_alert_title,
                            R.string.add_guests_empty_alert_message, R.string.ok, null);
                }
            }
        } else if (newInvites == 0) {
            if (eventShared) {
                if (view != null) {
                    view.popToRootActivity(mEvent.key);
                }
            } else {
                if (mEvent.hasInvitesWithErrors()) {
                    if (view != null) {
                        view.showAlertDialog(R.string.sorry_alert_title,
                                R.string.add_guests_invite_errors_alert_message, R.string.see_errors,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int arg1) {
                                        dialog.cancel();
                                        if (view != null) {
                                            view.moveToViewGuests(mEvent, ViewGuestsActivity.Page.UNSENT);
                                        }
                                    }
                                });
                    }
                } else {
                    if (view != null) {
                        view.moveToReviewAndSend(mEvent);
                    }
                }
            }
        } else {
            sendInvites();
        }
    }

    /**
     * Permission may have changed on the other screen, so both flags are read again.
     */
    void onReturnedFromPermissionScreen() {
        hasContactsPermission = contactsManager.hasPermission();
        hasDeniedContactsPermission = view.hasDeniedContactsPermission(contactsManager);

        if (hasContactsPermission) {
            if (view != null) {
                view.hideEmptyView();
                view.showChooseContactView();
            }
        } else {
            //Invalidate phone contacts so they are reloaded later if necessary
            phoneContacts.clear();
            // Clearing the flag lets a later fetch run again once permission is back.
            hasLoadedPhoneContacts.set(false);

            //Show the permission request view if this is the phone page
            if (page == phonePage) {
                showEmptyContactsView();
            }
        }
    }

    /**
     * The returned event's invites replace this event's invites. Rebuilding the list then hides
     * contacts that are now invited.
     */
    void onReturnedFromViewGuestsOrReviewScreen(PBEvent mEvent) {
        //When the user navigates back from a lower screen, we always reset the invites
        this.mEvent.invites = mEvent.invites;

        //Use the new list to rebuild the visible contacts
        resetVisibleContacts();

        selectedContacts.clear();
        setInviteCounts();
    }

    void onReturnedFromNewContactScreen(PBInvite pbInvite) {

        if (mEvent.invites == null) {
            mEvent.invites = new ArrayList<>();
        }

        //Add the new contact invite to the list and immediately update the counts and clear the search view
        mEvent.invites.add(pbInvite);

        if (view != null) {
            view.clearSearchQuery();
        }

        setInviteCounts();
    }

    void onEmptyButtonClick() {
        if (view != null) {
            if (hasDeniedContactsPermission) {
                view.moveToSystemPermissionSettings();
            } else {
                view.moveToContactsPermissionRequest();
            }
        }
    }

    /**
     * An AsyncTask runs only once, so each query gets a new task and the previous one is
     * cancelled. A cancelled task skips its result in onPostExecute.
     */
    void onSearchQueryInput(String search) {
        query = search;

        if (view != null) {
            view.hideChooseContactView();
        }

        if (StringUtil.isNullOrEmpty(query) && page == phonePage) {
            if (view != null) {
                view.showChooseContactView();    //show the choose contact view again if the user has deleted the search
            }
        }

        //The phone page is not searched here
        if (page != phonePage) {

            if (searchTask == null) {
                searchTask = new AddGuestsPresenter.SearchTask();
            } else if (searchTask != null) {
                searchTask.cancel(true);
                searchTask = new AddGuestsPresenter.SearchTask();
            }

            if (view != null) {
                view.showInViewProgress();
            }

            searchTask.execute(search);
        }
    }

    /**
     * The flag makes the create-invites success handler open the unsent tab (index 0). With
     * nothing selected, it goes there directly.
     */
    void onViewGuestListClick() {
        showViewGuestsUnsent = true;
        List<PBInvite> invites = createNewInvites();
        if (invites.isEmpty()) {
            moveToViewGuestsPage(ViewGuestsActivity.Page.UNSENT);
        } else {
            incrementLoadCounter();
            pbapi.createInvites(mEvent.key, invites);
        }
    }

    void onViewUnsentClick() {
        showViewGuestsUnsent = true;
        List<PBInvite> invites = createNewInvites();
        if (invites.isEmpty()) {
            moveToViewGuestsPage(ViewGuestsActivity.Page.UNSENT);
        } else {
            incrementLoadCounter();
            pbapi.createInvites(mEvent.key, invites);
        }
    }

    /**
     * Same as above, but for the sent tab (index 1).
     */
    void onViewSentClick() {
        showViewGuestsSent = true;
        List<PBInvite> invites = createNewInvites();

        if (invites.isEmpty()) {
            moveToViewGuestsPage(ViewGuestsActivity.Page.SENT);
        } else {
            incrementLoadCounter();
            pbapi.createInvites(mEvent.key, invites);
        }
    }

    int getMenuResId() {
        return pbapi.isUserLoggedIn() ? R.menu.add_guests : R.menu.add_guests_no_user;
    }

    /**
     * Clears the selection here, because the selected contacts have already become invites by this
     * point.
     */
    private void moveToViewGuestsPage(int pageIndex) {
        // Reset the selected contacts after the invites are created even if we aren't coming back to this screen right away
        selectedContacts.clear();
        showViewGuestsUnsent = false;
        showViewGuestsSent = false;

        if(view != null) {
            view.moveToViewGuests(mEvent, pageIndex);
        }
    }

    void onAddGuestClick() {
        if (!mEvent.cancelled) {
            PBInvite pbInvite = new PBInvite();
            if (query.contains("@")) {
                pbInvite.name = "";
                pbInvite.email = query;
            } else if (StringUtil.isValidPhoneNumber(query)) {
                pbInvite.name = "";
                pbInvite.smsInviteDeliveryAttributes = new PBSMSInviteDelivery();
                pbInvite.smsInviteDeliveryAttributes.sms = query;
                pbInvite.smsInviteDeliveryAttributes.id = null;
                pbInvite.smsInviteDeliveryAttributes.active = true;
            } else {
                pbInvite.name = query;
                pbInvite.email = "";
            }

            if(view != null) {
                view.moveToNewContact(pbInvite, mEvent);
            }
        }
    }

    void onSignInClick() {
        if(view != null) {
            view.moveToSignIn();
        }
    }

    void onPreviewClick() {
        if(view != null) {
            view.moveToWebPreview(mEvent.previewURL());
        }
    }

    void onSaveDraftClick() {
        if(view != null) {
            view.moveToDraftScreen();
        }
    }

    void onShareEventClick() {
        PBAPI.getInstance().shareEvent(mEvent.key);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PBAPINotificationEvent notificationEvent) {

        switch (notificationEvent.notificationType) {
            case "com.pb_event_invites_request_failed":
                handleEventInvitesRequestFailed(notificationEvent);
                break;
            case "com.pb_share_event_request_failed":
                handleShareEventRequestFailed(notificationEvent);
                break;
            case "com.pb.user_events_request_succeeded":
                handleUserEventsRequestSucceeded(notificationEvent);
                break;
            case "com.pb_event_invites_request_succeeded":
                handleEventInvitesRequestSucceeded(notificationEvent);
                break;
            case "com.pb_create_invites_request_succeeded":
                handleCreateInvitesRequestSucceeded(notificationEvent);
                break;
            case "com.pb.user_contacts_request_succeeded":
                handleUserContactsRequestSucceeded(notificationEvent);
                break;
            case "com.pb.user_events_request_failed":
                handleUserEventsRequestFailed();
                break;
            case "com.pb.user_contacts_request_failed":
                handleUserContactsRequestFailed();
                break;
            case "com.pb_create_invites_request_failed":
                handleCreateInvitesRequestFailed();
                break;
            case "com.pb_share_event_request_succeeded":
                handleShareEventRequestSucceeded(notificationEvent);
                break;
        }
    }

    /**
     * The local mEvent is the shared event from the notification and decides the analytics log.
     * The share sheet uses the field this.mEvent.
     */
    private void handleShareEventRequestSucceeded(PBAPINotificationEvent notificationEvent) {
        PBEvent mEvent = (PBEvent) notificationEvent.notificationObject;
        eventShared = true;
        //Only log a converted event if it was successfully shared
        if (mEvent != null && mEvent.converted) {
            PBAnalytics.getInstance().logEvent("event_published", null);
        }
        if(view != null) {
            view.showShareSheet(this.mEvent);
        }
    }

    private void handleShareEventRequestFailed(PBAPINotificationEvent notificationEvent) {
        if(view != null) {
            view.showAlertDialog(R.string.sorry_alert_title, R.string.share_event_alert_message, R.string.ok, null);
        }
    }

    /**
     * response.invites must be non-null. The flags are checked in priority order: the unsent tab,
     * then the sent tab, then refreshing in place. If none is set, as after onContinueClick, the
     * user goes to review and send unless some invites have errors.
     */
    private void handleCreateInvitesRequestSucceeded(PBAPINotificationEvent notificationEvent) {
        decrementLoadCounter();   //decrement because count incremented on create invites
        PBAPIInvitesCreationResponse response = (PBAPIInvitesCreationResponse) notificationEvent.notificationObject;
        ArrayList<PBInvite> invites = response.invites;

        if (mEvent.invites == null) {
            mEvent.invites = new ArrayList<>();
        }

        //Add the new invites to the existing invites
        if (!invites.isEmpty()) {
            for (PBInvite invite : invites) {
                mEvent.invites.add(invite);
            }
        }

        //If requested, show the view guests page at either the unsent or sent tabs
        if (showViewGuestsUnsent) {
            showViewGuestsSent = false;
            showViewGuestsUnsent = false;
            createInvitesAndUpdate = false;
            moveToViewGuestsPage(ViewGuestsActivity.Page.UNSENT);
        } else if (showViewGuestsSent) {
            showViewGuestsSent = false;
            showViewGuestsUnsent = false;
            createInvitesAndUpdate = false;
            moveToViewGuestsPage(ViewGuestsActivity.Page.SENT);
        } else if (createInvitesAndUpdate) {
            createInvitesAndUpdate = false;
            showViewGuestsSent = false;
            showViewGuestsUnsent = false;

            if (mEvent.hasInvitesWithErrors()) {
                showInviteErrorsAlert(mEvent);
            } else {
                setInviteCounts();
            }
        } else if (mEvent.hasInvitesWithErrors()) {
            showInviteErrorsAlert(mEvent);
        } else {
            if(view != null) {
                view.moveToReviewAndSend(mEvent);
            }
        }
    }

    private void showInviteErrorsAlert(PBEvent mEvent) {
        //Bring up a modal that lets the user know about invites with errors, and bring them to the view guest list with the unsent tab selected
        if (view != null) {
            view.showAlertDialog(R.string.sorry_alert_title, R.string.add_guests_invite_errors_alert_message, R.string.see_errors,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int arg1) {
                            dialog.cancel();
                            if (view != null) {
                                view.moveToViewGuests(AddGuestsPresenter.this.mEvent, ViewGuestsActivity.Page.UNSENT);
                            }
                        }
                    }
            );
        }
    }

    private void handleCreateInvitesRequestFailed() {
        decrementLoadCounter();   //decrement because count incremented on create invites
        if(view != null) {
            view.showAlertDialog(R.string.sorry_alert_title, R.string.create_invite_alert_message, R.string.ok, null);
        }
    }

    @SuppressWarnings("unchecked")
    private void handleUserContactsRequestSucceeded(PBAPINotificationEvent notificationEvent) {
        decrementLoadCounter();   //decrement because count incremented on get contacts
        // Once set, initialize shows the cached list instead of fetching again.
        hasLoadedGartetroContacts = true;   //set only here
        List<PBContact> list = (List<PBContact>) notificationEvent.notificationObject;
        gartetroContacts.clear();

        for (PBContact contact : list) {
            gartetroContacts.add(contact);
        }

        // Sorted by name, so the list order does not depend on the server's order.
        Collections.sort(gartetroContacts, PBContact.ContactNameComparator);

        resetVisibleContacts();
        if(view != null) {
            view.showContacts(visibleContacts);
        }
    }

    private void handleUserContactsRequestFailed() {
        decrementLoadCounter();   //decrement because count incremented on get contacts

        if(view != null) {
            view.showAlertDialog(R.string.sorry_alert_title, R.string.get_contacts_alert_message, R.string.ok, null);
        }
    }

    @SuppressWarnings("unchecked")
    private void handleUserEventsRequestSucceeded(PBAPINotificationEvent notificationEvent) {
        List<PBEvent> events = (List<PBEvent>) notificationEvent.notificationObject;

        // Once set, initialize does not fetch the events again.
        hasLoadedPastEvents = true;   //set only here

        //Keep only events with a date and fetch the invites for each of them
        for (PBEvent event : events) {
            if (event.eventDate != null) {
                pastEvents.add(event);
                // Each dated event gets its own increment before its invites are requested. The
                // matching decrement comes from the event-invites success or failure handler.
                incrementLoadCounter();
                pbapi.getInvitesForEvent(event.key);
            }
        }

        // This decrement balances the increment made before the events request. It runs after the
        // per-event increments, so the count does not reach 0, which would hide and then re-show
        // the indicator. Example: 3 dated events take the count from 1 to 4, then this brings it
        // to 3.
        decrementLoadCounter();
        Collections.sort(pastEvents, EVENT_DATE_COMPARATOR);

        //Update the categories once the past events are sorted
        if(view != null) {
            view.setContactCategories(getContactCategories());
        }
    }

    private void handleUserEventsRequestFailed() {
        decrementLoadCounter();

        if(view != null) {
            view.showAlertDialog(R.string.sorry_alert_title, R.string.user_events_alert_message, R.string.ok, null);
        }
    }

    @SuppressWarnings("unchecked")
    private void handleEventInvitesRequestSucceeded(PBAPINotificationEvent notificationEvent) {
        decrementLoadCounter();
        List<PBInvite> invites = (List<PBInvite>) notificationEvent.notificationObject;
        String eventKey = (String) notificationEvent.meta;

        List<PBContact> contacts = new ArrayList<>(invites.size());

        // Check to see if these are the invites of the current event
        if (Objects.equals(mEvent.key, eventKey)) {
            mEvent.invites = invites;
            setInviteCounts();
        } else {
            for (PBInvite invite : invites) {
                PBContact contact = new PBContact();
                contact.name = invite.name;
                contact.email = invite.email;
                contact.smsInviteDeliveryAttributes = invite.smsInviteDeliveryAttributes;
                // Copies the delivery number into contact.sms, because selection, invite creation
                // and the invited-number filter all read that field.
                if (invite.smsInviteDeliveryAttributes != null && invite.smsInviteDeliveryAttributes.sms != null) {
                    contact.sms = invite.smsInviteDeliveryAttributes.sms;
                }

                //Skip contacts with neither an email nor a phone number
                final String email = contact.email;
                final String sms = contact.smsInviteDeliveryAttributes != null && !StringUtil.isNullOrEmpty(
                        contact.smsInviteDeliveryAttributes.sms)
                        ? contact.smsInviteDeliveryAttributes.sms : null;

                // A contact is kept if it has at least an email or a phone number. Example: an
                // invite with only a name is dropped.
                if (!StringUtil.isNullOrEmpty(email) || !StringUtil.isNullOrEmpty(sms)) {
                    contacts.add(contact);
                }
            }

            //Make sure this gets sorted
            Collections.sort(contacts, PBContact.ContactNameComparator);

            //Add the valid contacts list to the map
            pastEventContacts.put(eventKey, contacts);

            //If this past event page is currently being shown, refresh it
            int pastEventIndex = page - firstPastEventPage;
            if (view != null && pastEventIndex >= 0 && pastEventIndex < pastEvents.size()
                    && eventKey.equals(pastEvents.get(pastEventIndex).key)) {
                resetVisibleContacts();
                view.showContacts(visibleContacts);
            }
        }
    }

    /**
     * Removes only the first event with this key. Every later past event page shifts down by one
     * index.
     */
    private void handleEventInvitesRequestFailed(PBAPINotificationEvent notificationEvent) {
        decrementLoadCounter();

        //Remove the event that could not be loaded from the events page
        String eventKey = (String) notificationEvent.meta;
        for (Iterator<PBEvent> it = pastEvents.iterator(); it.hasNext(); ) {
            PBEvent event = it.next();
            if (eventKey.equals(event.key)) {
                it.remove();
                break;
            }
        }

        if(view != null) {
            view.setContactCategories(getContactCategories());
            view.showAlertDialog(R.string.sorry_alert_title, R.string.event_invites_alert_message, R.string.ok, null);
        }
    }

    /**
     * A contact is hidden once its email or either phone field matches an existing invite. Phone
     * numbers are compared after formattedPhoneNumber on both sides, the same way
     * getInvitedPhoneNumbers builds its list, so differently formatted numbers still match.
     */
    private void resetVisibleContacts() {
        List<PBContact> contactsForPage = getContactsForCurrentPage();
        if (contactsForPage == null) {
            //If this is null, then that means we haven't loaded the contacts yet
            contactsForPage = Collections.emptyList();
        }

        //Only show contacts if their email or phone number has not been invited
        List<String> invitedEmails = getInvitedEmails();
        List<String> invitedPhoneNumbers = getInvitedPhoneNumbers();

        List<Selectable<PBContact>> visibleList = new ArrayList<>(contactsForPage.size());
        for (PBContact contact : contactsForPage) {
            if ((!StringUtil.isNullOrEmpty(contact.email) && invitedEmails.contains(contact.email))
                    || (contact.smsInviteDeliveryAttributes != null
                    && !StringUtil.isNullOrEmpty(contact.smsInviteDeliveryAttributes.sms)
                    && invitedPhoneNumbers.contains(
                    StringUtil.formattedPhoneNumber(contact.smsInviteDeliveryAttributes.sms, "")))
                    || (contact.sms != null && !StringUtil.isNullOrEmpty(contact.sms)
                    && invitedPhoneNumbers.contains(StringUtil.formattedPhoneNumber(contact.sms, "")))) {
                continue;
            }

            // The selection comes back from selectedContacts, so leaving a page and returning
            // keeps its checkmarks.
            boolean isSelected = isContactSelected(contact);
            visibleList.add(new Selectable<>(contact, isSelected));
        }

        // The contents are replaced in place, so the list object already passed to the view stays
        // the same one.
        visibleContacts.clear();
        visibleContacts.addAll(visibleList);
    }

    /**
     * Returns null when a past event's contacts have not arrived, or when the page has no event.
     */
    private List<PBContact> getContactsForCurrentPage() {
        //Compute the contacts to display based on search results, selected page, or past event page
        List<PBContact> toShow;

        if (inSearchMode) {
            //The filteredContacts field contains the contacts that match the query
            toShow = filteredContacts;
        } else if (page == gartetroPage) {
            //Show the user's gartetro contact list
            toShow = gartetroContacts;
        } else if (page == phonePage) {
            toShow = phoneContacts;
        } else if (pastEvents == null || pastEvents.size() == 0) {
            toShow = null;
        } else {
            //Show the contacts for a past event
            //The pastEventContacts object is a Map where the event key indexes the contacts for a given event,
            //so we get that key from the pastEvents list

            int pastEventIndex = page - firstPastEventPage;
            if (pastEventIndex >= 0 && pastEventIndex < pastEvents.size()) {
                String eventKey = pastEvents.get(page - firstPastEventPage).key;
                toShow = pastEventContacts.get(eventKey);
            } else {
                toShow = null;
            }
        }
        return toShow;
    }

    private int getExistingInviteCount() {
        return mEvent != null && mEvent.invites != null ? mEvent.invites.size() : 0;
    }

    /**
     * The unsent count is passed first and the sent count second.
     */
    private void setInviteCounts() {
        //Counts the unsent and sent invites of the event. The selection state does not affect it.
        if (mEvent != null && mEvent.invites != null) {
            int unsent = 0;
            int sent = 0;
            for (PBInvite pbInvite : mEvent.invites) {
                if (pbInvite.sent) {
                    sent++;
                } else {
                    unsent++;
                }
            }
            if(view != null) {
                view.setInviteCounts(unsent, sent);
            }
        } else {
            if (view != null) {
                view.setInviteCounts(0, 0);
            }
        }
    }

    /**
     * selectedContacts can hold contacts from any page, so this may differ from
     * getVisibleInviteCount.
     */
    private int getNewInviteCount() {
        //This is taken live each time, since the selection state determines it
        return selectedContacts.size();
    }

    /**
     * Check how many contacts are actually being shown that are currently selected
     *
     * @return number of selected visible contacts
     */
    private int getVisibleInviteCount() {
        //This is taken live each time, since the selection state determines it
        int count = 0;
        for (Selectable<PBContact> selectablePBContact : visibleContacts) {
            if (selectablePBContact.isSelected()) {
                count++;
            }
        }
        return count;
    }

    /**
     * The order must match the page indexes: the default categories first, then one title per past
     * event in pastEvents order. Example: phone, gartetro, then past events from page 2 on.
     */
    private List<String> getContactCategories() {
        List<String> categories = new ArrayList<>(defaultContactCategories);
        for (PBEvent event : pastEvents) {
            categories.add(event.title);
        }
        return categories;
    }

    /**
     * Matched by equals, the same test createNewInvites uses.
     */
    private boolean isContactSelected(PBContact contact) {
        return this.selectedContacts.contains(contact);
    }

    /**
     * The increment is matched by the decrement in the create-invites success or failure handler.
     */
    private void sendInvites() {
        //Make an invite object for each selected contact
        List<PBInvite> invites = createNewInvites();

        // incrementLoadCounter for the spinner
        incrementLoadCounter();

        //The loading indicator is hidden when the request finishes
        pbapi.createInvites(mEvent.key, invites);
    }

    /**
     * Create a list of invites from the selected contacts and remove them from the selected contacts
     * as we add them. The selected contacts are iterated over a copy, so they can be removed while iterating.
     *
     * @return list of all selected invites
     */
    private List<PBInvite> createNewInvites() {
        // Each selected contact is removed from selectedContacts once its invite is made. A
        // contact is matched by equals, so it gets one invite even if it also appears in another
        // list.
        List<PBInvite> invites = new ArrayList<>();

        //create invites for gartetroContacts
        for (PBContact contact : gartetroContacts) {
            if (isContactSelected(contact)) {
                PBInvite invite = createInviteForContact(contact);

                invites.add(invite);

                // remove from selected contacts
                selectedContacts.remove(contact);
            }
        }

        //create invites for selected contacts
        List<PBContact> selectedContactsCopy = new ArrayList<>(selectedContacts);
        for (PBContact pbContact : selectedContactsCopy) {
            if(isContactSelected(pbContact)) {
                PBInvite invite = createInviteForContact(pbContact);

                invites.add(invite);

                // remove from selected contacts
                selectedContacts.remove(pbContact);
            }
        }

        //create invites for past event contacts
        for (List<PBContact> contacts : pastEventContacts.values()) {
            for (PBContact contact : contacts) {
                if (isContactSelected(contact)) {
                    PBInvite invite = createInviteForContact(contact);

                    invites.add(invite);

                    // remove from selected contacts
                    selectedContacts.remove(contact);
                }
            }
        }

        return invites;
    }

    /**
     * Create the PBInvite object for a given contact, following the specific rules about what fields go where,
     * depending on whether the user has selected a phone number, email, both, etc.
     *
     * @param contact the contact to invite
     * @return the invite for the contact
     */
    private PBInvite createInviteForContact(PBContact contact) {
        // Empty name and email become null rather than empty strings in the invite.
        PBInvite invite = new PBInvite();

        if (StringUtil.isNullOrEmpty(contact.name)) {
            invite.name = null;
        } else {
            invite.name = contact.name;
        }

        if (StringUtil.isNullOrEmpty(contact.email)) {
            invite.email = null;
        } else {
            invite.email = contact.email;
        }

        if (contact.sms != null && !StringUtil.isNullOrEmpty(contact.sms)) {
            invite.smsInviteDeliveryAttributes = new PBSMSInviteDelivery();
            invite.smsInviteDeliveryAttributes.id = null;
            invite.smsInviteDeliveryAttributes.sms = contact.sms;

            // A null or empty email makes SMS active here.
            if (StringUtil.isNullOrEmpty(contact.email)) {
                //If the contact has a phone number only, then default to sending an SMS
                invite.smsInviteDeliveryAttributes.active = true;
            }
        }

        //If there is only one option, then there will be no
        //selected touch point
        if (!StringUtil.isNullOrEmpty(contact.selectedTouchPoint)) {
            // If the selected touch point is the email, then set SMS active to false. Otherwise set it to true.
            if (!StringUtil.isNullOrEmpty(contact.email)) {
                if (contact.selectedTouchPoint.equals(contact.email)) {
                    //If no SMS delivery attributes exist, then we just leave it that way
                    if (invite.smsInviteDeliveryAttributes != null) {
                        invite.smsInviteDeliveryAttributes.active = false;
                    }
                } else {
                    if (invite.smsInviteDeliveryAttributes == null) {
                        invite.smsInviteDeliveryAttributes = new PBSMSInviteDelivery();
                    }
                    invite.smsInviteDeliveryAttributes.sms = contact.selectedTouchPoint;
                    invite.smsInviteDeliveryAttributes.active = true;
                }
            } else {
                //Set the SMS delivery attributes, leaving the email unset
                if (invite.smsInviteDeliveryAttributes == null) {
                    invite.smsInviteDeliveryAttributes = new PBSMSInviteDelivery();
                }
                invite.smsInviteDeliveryAttributes.sms = contact.selectedTouchPoint;
                invite.smsInviteDeliveryAttributes.active = true;
            }
        }

        return invite;
    }

    /**
     * The denied variant leads to system settings and the other to the permission request, as
     * onEmptyButtonClick chooses.
     */
    private void showEmptyContactsView() {
        if (hasDeniedContactsPermission) {
            if (view != null) {
                view.showEmptyView(R.string.add_guests_denied_contacts_permission_message,
                        R.string.add_guests_denied_contacts_permission_button);
            }
        } else if (view != null) {
            view.showEmptyView(R.string.add_guests_needs_contacts_permission_message,
                    R.string.add_guests_needs_contacts_permission_button);
        }
    }

    /**
     * The list of all contacts is built only when search mode starts. It holds gartetro and past
     * event contacts, and the ArraySet keeps one entry per equal contact.
     */
    private class SearchTask extends AsyncTask<Object, Void, Void> {
        // Filled on the main thread before the search and only read by the background work.
        private final List<PBContact> searchContacts = new ArrayList<>();
        // Filled by the background work and copied to filteredContacts on the main thread.
        private final List<PBContact> results = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            // Compares with the previous state to detect the moment search mode starts.
            boolean wasInSearchMode = inSearchMode;
            inSearchMode = !query.isEmpty();

            if (inSearchMode && !wasInSearchMode) {
                //Start in search mode: put all the contacts in the appropriate lists
                allContacts.clear();
                allContacts.addAll(gartetroContacts);

                //Combine the past event contacts
                for (List<PBContact> contacts : pastEventContacts.values()) {
                    allContacts.addAll(contacts);
                }

                filteredContacts.clear();

                if(view != null) {
                    view.enterSearchMode();
                }
            }

            if (inSearchMode) {
                searchContacts.addAll(allContacts);
            } else {
                if (view != null) {
                    view.setEmptySearchViewVisible(false);
                    view.exitSearchMode();

                    //If the last page was the phone page, then show the choose contact view again.
                    if (page == phonePage && view != null) {
                        view.showChooseContactView();
                    }
                }

                //Refresh the current page after leaving search mode
                onPageSelected(page);
            }
        }

        @Override
        protected Void doInBackground(Object... objects) {
            if (!isCancelled()) {
                String query = (String) objects[0];

                //Whether we just entered search mode or it was already on, update the filtered contacts
                if (!query.isEmpty()) {
                    //Case-insensitive search
                    String lowercaseQuery = query.toLowerCase();
                    // The continue statements make sure a contact is added once, even if several
                    // of its fields match.
                    for (PBContact contact : searchContacts) {
                        //Search name, email address and phone numbers
                        if (contact.name != null && contact.name.toLowerCase().contains(lowercaseQuery)) {
                            results.add(contact);
                            continue;
                        }
                        if (contact.email != null && contact.email.toLowerCase().contains(lowercaseQuery)) {
                            results.add(contact);
                            continue;
                        }
                        if (contact.phoneNumber1Digits != null && !StringUtil.isNullOrEmpty(
                                contact.phoneNumber1Digits)) {
                            String f = StringUtil.formattedPhoneNumber(contact.phoneNumber1Digits, "");
                            // The query is formatted the same way as the stored number, so typed
                            // digits match regardless of separators.
                            String s = StringUtil.formattedPhoneNumber(lowercaseQuery, "");
                            if (s != null && f != null && f.contains(s)) {
                                results.add(contact);
                                continue;
                            }
                        }
                        if (contact.phoneNumber2Digits != null && !StringUtil.isNullOrEmpty(
                                contact.phoneNumber2Digits)) {
                            String f = StringUtil.formattedPhoneNumber(contact.phoneNumber2Digits, "");
                            String s = StringUtil.formattedPhoneNumber(lowercaseQuery, "");
                            if (s != null && f != null && f.contains(s)) {
                                results.add(contact);
                                continue;
                            }
                        }
                        if (contact.smsInviteDeliveryAttributes != null && contact.smsInviteDeliveryAttributes.sms != null
                                && !StringUtil.isNullOrEmpty(contact.smsInviteDeliveryAttributes.sms)) {
                            String f = StringUtil.formattedPhoneNumber(contact.smsInviteDeliveryAttributes.sms, "");
                            String s = StringUtil.formattedPhoneNumber(lowercaseQuery, "");
                            if (s != null && f != null && f.contains(s)) {
                                results.add(contact);
                                continue;
                            }
                        }
                        if (contact.sms != null && !StringUtil.isNullOrEmpty(contact.sms)) {
                            String f = StringUtil.formattedPhoneNumber(contact.sms, "");
                            String s = StringUtil.formattedPhoneNumber(lowercaseQuery, "");
                            if (s != null && f != null && f.contains(s)) {
                                results.add(contact);
                            }
                        }
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // This runs on the main thread after the search. The visible list is rebuilt from
            // filteredContacts while searching, or from the current page otherwise.
            if (!isCancelled()) {
                if (inSearchMode) {
                    filteredContacts.clear();
                    filteredContacts.addAll(results);

                    if (view != null) {
                        if (filteredContacts != null) {
                            view.setEmptySearchViewVisible(filteredContacts.isEmpty());
                        }

                        view.hideEmptyView();
                    }
                }

                if (view != null) {
                    view.hideInViewProgress();
                }

                //Recompute the visible contacts
                resetVisibleContacts();

                if (inSearchMode && view != null) {
                    view.updateSearchResults(visibleContacts);
                } else if (view != null) {
                    view.showContacts(visibleContacts);
                }
            }
        }
    }
}
