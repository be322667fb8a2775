/*
 * Serves a mixed list of UpcomingInvitesItem rows. Each row's view type is the ordinal of its enum
 * type, and building or binding a row is left to that enum constant's configureView. Browse-button
 * rows report clicks through onBrowseButtonClicked to the listener the fragment registers.
 */
package com.gartetro.app.invites;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class UpcomingInvitesAdapter extends BaseAdapter {

    private ArrayList<UpcomingInvitesItem> mItems;
    private View.OnClickListener browseButtonClickListener;

    @Override
    public int getCount() {
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public UpcomingInvitesItem getItem(int i) {
        return mItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // One view type per enum constant. The ListView hands back recycled views only from rows
        // with the same type index, so each configureView receives its own layout.
        return UpcomingInvitesItemViewType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).type.ordinal();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        UpcomingInvitesItem item = getItem(i);
        // Looks up the enum constant again by the ordinal reported as this row's view type.
        return UpcomingInvitesItemViewType.values()[getItemViewType(i)].configureView(this, item, view, viewGroup);
    }

    public void setBrowseButtonClickListener(View.OnClickListener browseButtonClickListener) {
        this.browseButtonClickListener = browseButtonClickListener;
    }

    public void onBrowseButtonClicked(View view) {
        // With no listener registered, browse clicks are ignored.
        if (browseButtonClickListener != null) {
            browseButtonClickListener.onClick(view);
        }
    }

    public void updateData(ArrayList<UpcomingInvitesItem> items) {
        this.mItems = items;
        notifyDataSetChanged();
    }
}
