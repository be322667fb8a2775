/*
 * Each constant builds or recycles and then binds one kind of row for UpcomingInvitesAdapter.
 * HEADER sets a section title, INVITE fills the image, title, date line and colored status, and
 * BROWSE_BUTTON inflates a button that forwards clicks to the adapter. The adapter reports each
 * constant's ordinal as its view type, so a recycled view always arrives at the constant that
 * created it and the tag casts match. That makes declaration order the view-type numbering.
 */
package com.gartetro.app.invites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gartetro.api.model.PBDashboardItem;
import com.gartetro.mobile.R;
import com.gartetro.utils.StringUtil;
import com.gartetro.utils.gson.DateFormats;
import com.squareup.picasso.Picasso;

/**
 * An enum to specify all view types for {@link UpcomingInvitesAdapter}
 */
public enum UpcomingInvitesItemViewType {
    HEADER {
        @Override
        public View configureView(UpcomingInvitesAdapter adapter, UpcomingInvitesItem upcomingInvitesItem, View view, ViewGroup viewGroup) {

            UpcomingInvitesHeaderViewHolder upcomingInvitesViewHolder;

            // A null view means nothing can be recycled. The holder goes into the tag so later
            // binds of this row skip the lookups.
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_upcoming_invite_header, viewGroup, false);
                upcomingInvitesViewHolder = new UpcomingInvitesHeaderViewHolder();
                upcomingInvitesViewHolder.dashboardItemHeaderTextView = (TextView) view.findViewById(R.id.textView_upcoming_invite_header);
                view.setTag(upcomingInvitesViewHolder);

            } else {
                // Only HEADER rows share this view type, so the tag holds a header holder.
                upcomingInvitesViewHolder = (UpcomingInvitesHeaderViewHolder) view.getTag();
            }

            // The presenter gives every HEADER item a section title.
            upcomingInvitesViewHolder.dashboardItemHeaderTextView.setText(upcomingInvitesItem.header);
            return view;
        }
    },
    INVITE {
        @Override
        public View configureView(UpcomingInvitesAdapter adapter, UpcomingInvitesItem upcomingInvitesItem, View view, ViewGroup viewGroup) {
            // The presenter builds every INVITE item with a dashboard item, so this is not null
            // for INVITE rows.
            final PBDashboardItem dashboardItem = upcomingInvitesItem.item;

            UpcomingInvitesViewHolder upcomingInvitesViewHolder;

            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_upcoming_invite, viewGroup, false);
                upcomingInvitesViewHolder = new UpcomingInvitesViewHolder();
                upcomingInvitesViewHolder.dashboardItemImageView = (ImageView) view.findViewById(R.id.imageView_upcoming_invite_icon);

                upcomingInvitesViewHolder.dashboardItemTitleTextView = (TextView) view.findViewById(R.id.textView_upcoming_invite_title);

                upcomingInvitesViewHolder.dashboardItemDateTimeTextView = (TextView) view.findViewById(R.id.textView_upcoming_invite_date);

                upcomingInvitesViewHolder.dashboardItemStatusTextView = (TextView) view.findViewById(R.id.textView_upcoming_invite_status);

                view.setTag(upcomingInvitesViewHolder);

            } else {
                upcomingInvitesViewHolder = (UpcomingInvitesViewHolder) view.getTag();
            }


            // Both branches load into the ImageView. Loading a null path shows the placeholder and
            // replaces any earlier request, so a recycled row does not keep the previous item's
            // image.
            if (dashboardItem.previewImageUrl != null) {

                Context context = upcomingInvitesViewHolder.dashboardItemImageView.getContext().getApplicationContext();
                String imageUrl = dashboardItem.previewImageUrl;
                Picasso.with(context).load(imageUrl).
                        placeholder(R.drawable.invite_placeholder_container).into(upcomingInvitesViewHolder.dashboardItemImageView);

            } else {
                Picasso.with(upcomingInvitesViewHolder.dashboardItemImageView.getContext().getApplicationContext())
                        .load((String) null).placeholder(R.drawable.invite_placeholder_container).into(upcomingInvitesViewHolder.dashboardItemImageView);
            }

            upcomingInvitesViewHolder.dashboardItemTitleTextView.setText(dashboardItem.title);

            // Four cases: date and timeDesc give "<date> - <timeDesc>", date only gives the date,
            // timeDesc only gives timeDesc, and neither gives empty text.
            if (dashboardItem.eventDate != null) {
                String eventDateString = DateFormats.MONTH_FIRST_VERBOSE_COMMA.format(dashboardItem.eventDate);
                String
                        sourceSentence =
                        StringUtil.isNullOrEmpty(dashboardItem.timeDesc) ? String.format("%s", eventDateString) : String.format("%s - %s",
                                eventDateString, dashboardItem.timeDesc);
                upcomingInvitesViewHolder.dashboardItemDateTimeTextView.setText(sourceSentence);
            } else if (StringUtil.isNullOrEmpty(dashboardItem.timeDesc)) {
                // Setting empty text explicitly clears whatever a recycled row showed before.
                upcomingInvitesViewHolder.dashboardItemDateTimeTextView.setText("");
            } else {
                String eventDateString = String.format("%s", dashboardItem.timeDesc);
                upcomingInvitesViewHolder.dashboardItemDateTimeTextView.setText(eventDateString);
            }

            // The color is set on every bind, so a recycled row always takes the current status
            // color. getStatusColor returns a resource id, which ContextCompat resolves into a
            // color value.
            int statusColor = getStatusColor(dashboardItem.statusText);
            upcomingInvitesViewHolder.dashboardItemStatusTextView.setTextColor(ContextCompat.getColor(viewGroup.getContext(), statusColor));

            // Null or empty status text clears the field instead of leaving a recycled row's old
            // status.
            if (!StringUtil.isNullOrEmpty(dashboardItem.statusText)) {

                upcomingInvitesViewHolder.dashboardItemStatusTextView.setText(dashboardItem.statusText);
            } else {

                upcomingInvitesViewHolder.dashboardItemStatusTextView.setText("");
            }

            return view;
        }
    },
    /**
     * There is nothing item-specific to bind, so a recycled view is returned unchanged. The click
     * listener is attached only when the row is inflated.
     */
    BROWSE_BUTTON {
        @Override
        public View configureView(final UpcomingInvitesAdapter adapter, UpcomingInvitesItem upcomingInvitesItem, View view, ViewGroup viewGroup) {

            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_browse_button, viewGroup, false);
                Button browseButton = (Button) view.findViewById(R.id.browse_invitations_button);
                browseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        adapter.onBrowseButtonClicked(view);
                    }
                });
            }

            return view;
        }
    };

    /**
     * Must return the row view, reusing the given view when it is non-null. The view always comes
     * from the same constant's layout.
     */
    public abstract View configureView(UpcomingInvitesAdapter adapter, UpcomingInvitesItem upcomingInvitesItem, View view, ViewGroup viewGroup);

    /**
     * Maps exact, case-sensitive status text to a color resource id. "Please RSVP" gives
     * colorPBAlgae, while "please rsvp", null or any unlisted text gives colorPBWarmGrey.
     */
    int getStatusColor(String statusText) {

        // A switch on a null String throws NullPointerException, so null is handled first.
        if (statusText == null) {
            return R.color.colorPBWarmGrey;
        }

        switch (statusText) {
            case "Cancelled": {
                return R.color.color_pure_red;

            }
            case "Draft": {
                return R.color.colorPBLightSalmonColor;
            }
            case "Please RSVP": {
                return R.color.colorPBAlgae;
            }
            default: {

                return R.color.colorPBWarmGrey;
            }

        }
    }

}
