package com.gartetro.app.invites;

import android.widget.TextView;

/**
 * A class used as a view holder for {@link UpcomingInvitesItemViewType#HEADER}
 */
public class UpcomingInvitesHeaderViewHolder {

    /**
     * Set once when a header row is inflated. The text is rebound on every reuse.
     */
    TextView dashboardItemHeaderTextView;
}
