package com.gartetro.app.invites;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * A class used as a view holder for {@link UpcomingInvitesItemViewType#INVITE}
 */
public class UpcomingInvitesViewHolder {

    /**
     * Filled once per inflated INVITE row and kept in its tag, so rebinding skips view lookups.
     */
    ImageView dashboardItemImageView;
    TextView dashboardItemTitleTextView;
    TextView dashboardItemDateTimeTextView;
    TextView dashboardItemStatusTextView;


}
