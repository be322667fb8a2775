package com.gartetro.app.invites;

import com.gartetro.api.model.PBDashboardItem;

/**
 * A class used to contain common information to show in {@link UpcomingInvitesItemViewType}
 */
public class UpcomingInvitesItem {

    /**
     * Decides which fields are read: HEADER uses only header, INVITE only item, and BROWSE_BUTTON
     * neither.
     */
    public UpcomingInvitesItemViewType type;

    // Use for header content
    public String header;

    // Use for invite content
    public PBDashboardItem item;

    public UpcomingInvitesItem(UpcomingInvitesItemViewType type, String header, PBDashboardItem item) {
        this.type = type;
        this.header = header;
        this.item = item;
    }
}
