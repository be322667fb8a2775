/*
 * Displays past dashboard items in a ListView. updateData keeps only the items whose isInPast() is
 * true, swaps that list in and notifies the ListView. getView reuses row views through a holder
 * stored in each row's tag. It binds the preview image through Picasso with a placeholder, the
 * title, and a date line that adds the time description when one exists. Until updateData runs,
 * the adapter reports no rows.
 */
package com.gartetro.app.invites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartetro.api.model.PBDashboardItem;
import com.gartetro.mobile.R;
import com.gartetro.utils.StringUtil;
import com.gartetro.utils.gson.DateFormats;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PastInvitesAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Null until the first updateData call, then replaced by a freshly built list on every call
     * instead of being changed in place.
     */
    private ArrayList<PBDashboardItem> mItems;

    public PastInvitesAdapter(Context context) {
        this.mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView can be given this adapter before any data
        // arrives.
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow row order and do not stay tied to an item
        // across updateData calls.
        return i;
    }

    /**
     * Caches the three child views of one inflated row so a recycled row can be rebound without
     * another findViewById.
     */
    static class PastInvitesViewHolder {
        private ImageView dashboardItemImageView;
        private TextView dashboardItemTitleTextView;
        private TextView dashboardItemDateTimeTextView;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        PastInvitesViewHolder pastInvitesViewHolder;

        // The ListView passes null when it has no recycled row. Inflating with the parent and
        // attachToRoot false gives the row the list's layout params without adding it to the list.
        if (view == null) {
            view = mInflater.inflate(R.layout.list_item_past_invite, viewGroup, false);
            pastInvitesViewHolder = new PastInvitesViewHolder();
            pastInvitesViewHolder.dashboardItemImageView = (ImageView) view.findViewById(R.id.imageView_past_invite_icon);

            pastInvitesViewHolder.dashboardItemTitleTextView = (TextView) view.findViewById(R.id.textView_past_invite_title);

            pastInvitesViewHolder.dashboardItemDateTimeTextView = (TextView) view.findViewById(R.id.textView_past_invite_date);

            view.setTag(pastInvitesViewHolder);

        } else {
            // Every recycled row came through the branch above, so its tag holds a
            // PastInvitesViewHolder.
            pastInvitesViewHolder = (PastInvitesViewHolder) view.getTag();
        }

        PBDashboardItem pbDashboardItem = (PBDashboardItem) this.getItem(i);
        Context context = pastInvitesViewHolder.dashboardItemImageView.getContext().getApplicationContext();
        String imageUrl = pbDashboardItem.previewImageUrl;
        // Picasso replaces any earlier request for the same ImageView, so a recycled row shows the
        // placeholder and then this item's image, not the previous item's image.
        Picasso.with(context).load(imageUrl).
                placeholder(R.drawable.invite_placeholder_container).into(pastInvitesViewHolder.dashboardItemImageView);

        pastInvitesViewHolder.dashboardItemTitleTextView.setText(pbDashboardItem.title);

        String eventDateString = DateFormats.MONTH_FIRST_VERBOSE_COMMA.format(pbDashboardItem.eventDate);
        // With timeDesc "7 PM" the line reads "<formatted date> - 7 PM". A null or empty timeDesc
        // leaves the formatted date alone.
        String
                sourceSentence =
                StringUtil.isNullOrEmpty(pbDashboardItem.timeDesc) ? String
                        .format("%s", eventDateString) : String.format("%s - %s", eventDateString, pbDashboardItem.timeDesc);
        pastInvitesViewHolder.dashboardItemDateTimeTextView.setText(sourceSentence);
        return view;
    }


    /**
     * Builds a new list of the past items in their input order and never modifies the caller's
     * list. An empty input gives an empty list, which shows no rows.
     */
    public void updateData(List<PBDashboardItem> dashboardItemsList) {

        ArrayList<PBDashboardItem> pastDashboardItems = new ArrayList<>();

        for (int i = 0; i < dashboardItemsList.size(); i++) {

            PBDashboardItem pbDashboardItem = dashboardItemsList.get(i);

            if (pbDashboardItem.isInPast()) {
                pastDashboardItems.add(pbDashboardItem);
            }
        }

        this.mItems = pastDashboardItems;
        // Tells the ListView to query getCount and getView again for the new list.
        notifyDataSetChanged();
    }
}
