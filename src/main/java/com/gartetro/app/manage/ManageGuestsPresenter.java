/*
 * Loads an event's invites and builds one list of guest cells per RSVP value for the management
 * tabs. start requests the invites. When they arrive, families are requested next. Once the
 * families arrive, sent invites are grouped under their anchor invite, anchors are grouped into
 * families, and each family's cells are copied into every RSVP list the family covers. The
 * waitingForInvites flag tells fragments that register early to show a spinner, and the final
 * lists are pushed to the activity, which rebuilds the pages.
 */
package com.gartetro.app.manage;

import com.gartetro.api.PBAPI;
import com.gartetro.api.PBAPINotificationEvent;
import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBFamilyList;
import com.gartetro.api.model.PBGuestList;
import com.gartetro.api.model.PBInvite;
import com.gartetro.api.model.PBInviteFamily;
import com.gartetro.api.responses.PBAPIInviteFamilyResponse;
import com.gartetro.utils.BasePresenter;
import com.gartetro.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("WeakerAccess")
class ManageGuestsPresenter extends BasePresenter<ManageGuestsPresenter.View> {
    private final PBAPI pbapi;
    private final PBEvent event;
    /**
     * True from the invite request until the families have been processed. onSubviewReady reads it
     * to choose between the spinner and the list.
     */
    private boolean waitingForInvites;
    /**
     * Holds one list per Rsvp value at all times, because flushFilteredInvites fills every key, so
     * get never returns null here.
     */
    private EnumMap<PBInvite.Rsvp, List<ManageGuestCell>> filteredInvites = new EnumMap<>(PBInvite.Rsvp.class);


    ManageGuestsPresenter(PBAPI pbapi, PBEvent event) {
        this.pbapi = pbapi;
        this.event = event;
        // Prefilling the lists means a fragment asking before the first load finishes still finds
        // an empty list for its RSVP.
        flushFilteredInvites();
    }

    @Override
    public void start() {
        super.start();
        getInvites();
    }

    private void getInvites() {
        waitingForInvites = true;
        pbapi.getInvitesForEvent(event.key);
    }

    @Override
    public void onMessageEvent(PBAPINotificationEvent event) {
        super.onMessageEvent(event);
        String type = event.notificationType;
        // Notifications are told apart by type string; only the invite and family success types
        // are handled, and all others fall through to the base class.
        if ("com.pb_event_invites_request_succeeded".equals(type)) {
            ArrayList<PBInvite> invites = (ArrayList<PBInvite>) event.notificationObject;
            onInvitesLoaded(invites);
        } else if ("com.pb.invitation_families_request_succeeded".equals(type)) {
            PBAPIInviteFamilyResponse response = (PBAPIInviteFamilyResponse) event.notificationObject;
            onFamiliesLoaded(response);
        }
    }

    void onInviteClicked(PBInvite invite) {
        view.moveToGuestDetail(this.event, invite);
    }

    private void flushFilteredInvites() {
        for (PBInvite.Rsvp rsvp : PBInvite.Rsvp.values()) {
            filteredInvites.put(rsvp, new ArrayList<ManageGuestCell>());
        }
    }

    private void onInvitesLoaded(ArrayList<PBInvite> invites) {
        // onSubviewReady keeps showing the spinner until onFamiliesLoaded has built the new lists.
        // Attach the invites to the event
        this.event.invites = invites;

        // The families request is always sent after invites arrive, so the lists are only built
        // once both responses are in.
        pbapi.getInvitationFamilies(event.key, true);
    }

    private HashMap<String, PBGuestList> guestListsFromInvites(List<PBInvite> invites) {
        HashMap<String, PBGuestList> guestListsByKey = new HashMap<>();
        // Only sent invites are grouped. An invite with no parentKey is an anchor and is stored
        // under its own key, while a child is stored under its parent's key. For example, anchor
        // "a" plus a sent child with parent "a" gives one entry "a" holding the anchor and one
        // guest.
        for (PBInvite invite : invites) {

            if (invite.sent) { // only consider sent invites
                boolean isAnchor = StringUtil.isNullOrEmpty(invite.parentKey);
                String key = (isAnchor) ? invite.key : invite.parentKey;

                PBGuestList guestList = guestListsByKey.get(key);
                // Anchors and children can arrive in any order, so a list is created by whichever
                // comes first and filled in by the rest.
                if (guestList == null) {
                    guestList = new PBGuestList();
                }

                if (isAnchor) {
                    guestList.parentInvite = invite;
                } else {
                    guestList.guests.add(invite);
                }

                guestListsByKey.put(key, guestList);
            }
        }
        return guestListsByKey;
    }

    private ArrayList<PBFamilyList> familyListsFromGuestLists(HashMap<String, PBGuestList> guestListsByKey,
                                                              Map<String, PBInviteFamily> families) {
        HashMap<String, PBFamilyList> familyListsByKey = new HashMap<>();
        for (PBGuestList guestList : guestListsByKey.values()) {
            PBInvite anchor = guestList.parentInvite;
            // A guest list whose anchor was not sent has no parent invite and is dropped, so its
            // children never reach any tab.
            if (anchor == null) {
                continue;
            }
            // Anchors sharing a familyKey are merged into one family list; an anchor without one
            // forms a family of its own under its own key.
            String key = (StringUtil.isNullOrEmpty(anchor.familyKey)) ? anchor.key : anchor.familyKey;
            PBFamilyList familyList = familyListsByKey.get(key);
            if (familyList == null) {
                PBInviteFamily inviteFamily = families.get(key);
                // The family name is looked up once, when the family list is first created, and is
                // null if the response has no entry for that key.
                familyList = new PBFamilyList(inviteFamily == null ? null : inviteFamily.name);
            }
            familyList.addChild(guestList);
            familyListsByKey.put(key, familyList);
        }
        return new ArrayList<>(familyListsByKey.values());
    }

    private void onFamiliesLoaded(PBAPIInviteFamilyResponse response) {
        // The lists are emptied first, so a repeat families notification replaces the earlier
        // results instead of adding to them.
        flushFilteredInvites();

        HashMap<String, PBGuestList> guestListsByKey = guestListsFromInvites(event.invites);
        ArrayList<PBFamilyList> familyLists = familyListsFromGuestLists(guestListsByKey, response.inviteFamilies);
        // Sorting before filling fixes the order of families inside every RSVP list.
        Collections.sort(familyLists);
        for (PBFamilyList familyList : familyLists) {
            for (PBInvite.Rsvp rsvp : familyList.allRsvps) {
                // A family is copied into each RSVP list it covers, so the same cells can appear
                // in several tabs.
                filteredInvites.get(rsvp).addAll(familyList.toCells());
            }
        }

        // The flag is cleared before the view is notified, so the fragments created during that
        // notification receive their lists instead of a spinner.
        waitingForInvites = false;
        view.onInvitesLoaded(filteredInvites);
    }

    void onSubviewReady(PBInvite.Rsvp rsvp, ManageGuestsPresenter.Subview subview) {
        if (waitingForInvites) {
            // The subview is not stored, so it receives nothing when loading ends. It gets its
            // list only when it registers again, after the activity replaces the pages.
            subview.showStillWaitingForInvites();
        } else {
            subview.displayFilteredInvites(filteredInvites.get(rsvp));
        }
    }

    void onAddGuestsClicked() {
        view.moveToAddGuests(event);
    }

    void onEmailGuestsClicked() {
        view.moveToEmailGuests(event);
    }

    void onResendClicked() {
        view.moveToResendInvites(event);
    }

    public interface View extends BasePresenter.View {
        void moveToAddGuests(PBEvent event);
        void moveToGuestDetail(PBEvent event, PBInvite invite);
        void moveToEmailGuests(PBEvent event);
        void moveToResendInvites(PBEvent event);

        void onInvitesLoaded(EnumMap<PBInvite.Rsvp, List<ManageGuestCell>> filteredInvites);
    }

    interface Subview {
        void displayFilteredInvites(List<ManageGuestCell> invites);
        void showStillWaitingForInvites();
    }
}
