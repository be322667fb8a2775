package com.gartetro.app.addguests;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.gartetro.api.model.PBInvite;
import com.gartetro.mobile.R;
import com.gartetro.view.BaseRecyclerAdapter;

/**
 * The adapter that lists each possible invite
 */
class ViewGuestsAdapter extends BaseRecyclerAdapter<ViewGuestsViewHolder, PBInvite> {

    /**
     * Shared by every view holder so row clicks reach the hosting page.
     */
    private final ViewGuestsAdapter.OnItemClickListener listener;

    public interface OnItemClickListener {
        /** Once an item is clicked, lets the recipient be edited */
        void onEditClick(PBInvite invite);

        /** Lets the invite be deleted */
        void onDeleteClick(PBInvite invite);
    }

    ViewGuestsAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewGuestsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.recyclerview_item_view_guests, parent, false);
        return new ViewGuestsViewHolder(view, listener);
    }
}
