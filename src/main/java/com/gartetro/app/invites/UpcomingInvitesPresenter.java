/*
 * Turns the dashboard list into sectioned rows for the upcoming tab. It drops past items, splits
 * the rest into active and draft invites, and sorts each group by event date with undated items
 * last. It then emits an "Active Invites" header and its rows, a browse row when there are drafts
 * but no active invites, and a "Drafts" header and its rows. When nothing upcoming remains it
 * shows the empty placeholder instead and sends no list. It also turns browse and row clicks into
 * view or base-presenter calls.
 */
package com.gartetro.app.invites;

import com.gartetro.api.model.PBDashboardItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UpcomingInvitesPresenter extends BaseInvitesPresenter<UpcomingInvitesPresenter.View>
        implements MyInvitesAuthenticatedPresenter.Subview {

    public UpcomingInvitesPresenter(MyInvitesAuthenticatedPresenter parentPresenter) {
        super(parentPresenter);
    }

    /**
     * Example: past A, active B, draft C with no date, and active D dated before B become the rows
     * HEADER "Active Invites", D, B, HEADER "Drafts", C. No browse row appears because active
     * invites exist.
     */
    @Override
    protected void onDashboardItemsReady(List<PBDashboardItem> dashboardItemsList) {
        ArrayList<PBDashboardItem> upcomingDashboardItems = new ArrayList<>();
        // The first pass keeps the items that are not in the past, in input order.
        for (int index = 0; index < dashboardItemsList.size(); index++) {
            PBDashboardItem item = dashboardItemsList.get(index);
            if (!item.isInPast()) {
                upcomingDashboardItems.add(item);
            }
        }

        ArrayList<PBDashboardItem> activeInvites = new ArrayList<>();
        ArrayList<PBDashboardItem> draftInvites = new ArrayList<>();
        for (int index = 0; index < upcomingDashboardItems.size(); index++) {
            PBDashboardItem item = upcomingDashboardItems.get(index);
            // Drafts are separated only among the upcoming items, so a past draft never appears.
            if (item.isDraft()) {
                draftInvites.add(item);
            } else {
                activeInvites.add(item);
            }
        }

        ArrayList<UpcomingInvitesItem> upcomingInvitesItems = new ArrayList<>();
        // Only the placeholder is shown. The early return skips displayDashboardItems, so the
        // adapter keeps its previous rows.
        if (activeInvites.isEmpty() && draftInvites.isEmpty()) {
            view.showEmptyPlaceHolder();
            return;
        }

        // Earliest event first, with items that have no eventDate last.
        Collections.sort(activeInvites, new Comparator<PBDashboardItem>() {
            @Override
            public int compare(PBDashboardItem dashboardItem, PBDashboardItem dashboardItem2) {

                // Undated items sort after dated ones, and two undated items compare equal.
                // Collections.sort is stable, so equal items keep their input order.
                if (dashboardItem.eventDate == null) {
                    return dashboardItem2.eventDate == null ? 0 : 1;
                }
                if (dashboardItem2.eventDate == null) {
                    return -1;
                }
                if (dashboardItem.eventDate.before(dashboardItem2.eventDate)) {
                    return -1;
                } else if (dashboardItem.eventDate.after(dashboardItem2.eventDate)) {
                    return 1;
                }

                return 0;
            }
        });

        // Drafts are ordered earliest event first, with drafts that have no eventDate last.
        Collections.sort(draftInvites, new Comparator<PBDashboardItem>() {
            @Override
            public int compare(PBDashboardItem dashboardItem, PBDashboardItem dashboardItem2) {

                // Same ordering as the active list: dated drafts earliest first, undated drafts
                // last in input order.
                if (dashboardItem.eventDate == null) {
                    return dashboardItem2.eventDate == null ? 0 : 1;
                }
                if (dashboardItem2.eventDate == null) {
                    return -1;
                }
                if (dashboardItem.eventDate.before(dashboardItem2.eventDate)) {
                    return -1;
                } else if (dashboardItem.eventDate.after(dashboardItem2.eventDate)) {
                    return 1;
                }

                return 0;
            }
        });

        // Add Active invites section
        upcomingInvitesItems.add(new UpcomingInvitesItem(UpcomingInvitesItemViewType.HEADER, "Active Invites", null));
        // The Active Invites header above is added even when the active list is empty.
        for (int index = 0; index < activeInvites.size(); index++) {
            PBDashboardItem item = activeInvites.get(index);
            upcomingInvitesItems.add(new UpcomingInvitesItem(UpcomingInvitesItemViewType.INVITE, null, item));
        }

        // If it doesn't have active invite but has draft invites ==> Add button browse new
        if (activeInvites.isEmpty() && !draftInvites.isEmpty()) {

            // Reached only when drafts exist and there are no active invites, so the browse row
            // sits directly under the empty Active Invites header.
            upcomingInvitesItems.add(new UpcomingInvitesItem(UpcomingInvitesItemViewType.BROWSE_BUTTON, null, null));
        }

        // Add Drafts section
        upcomingInvitesItems.add(new UpcomingInvitesItem(UpcomingInvitesItemViewType.HEADER, "Drafts", null));
        // The Drafts header above is always added, so with active invites and no drafts it stands
        // with no rows beneath it.
        for (int index = 0; index < draftInvites.size(); index++) {
            PBDashboardItem item = draftInvites.get(index);
            upcomingInvitesItems.add(new UpcomingInvitesItem(UpcomingInvitesItemViewType.INVITE, null, item));
        }

        view.displayDashboardItems(upcomingInvitesItems);
    }

    public void onBrowseInvitationsClicked() {

        view.moveBackToBrowse();
    }

    public void onUpcomingItemClicked(UpcomingInvitesItem upcomingInvitesItem) {

        // Header and browse rows carry no dashboard item, so only INVITE clicks go to the base
        // presenter's onDashboardItemClicked.
        if (upcomingInvitesItem.type == UpcomingInvitesItemViewType.INVITE) {
            onDashboardItemClicked(upcomingInvitesItem.item);
        }
    }

    /**
     * Implemented by UpcomingInvitesFragment, which receives the row list, the empty placeholder
     * and the back navigation through it.
     */
    public interface View extends BaseInvitesPresenter.View {

        void displayDashboardItems(ArrayList<UpcomingInvitesItem> dashboardItemsList);

        void showEmptyPlaceHolder();

        void moveBackToBrowse();

    }
}
