/*
 * Creates each guest row by inflating manage_guest_invite_cell and gives every holder the one
 * indexed click listener passed to the constructor.
 */
package com.gartetro.app.manage;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.gartetro.mobile.R;
import com.gartetro.view.BaseRecyclerAdapter;
import com.gartetro.view.IndexedOnItemClickListener;

/**
 * The guest list's rows (manage_guest_invite_cell), one ManageGuestCell each.
 */
class ManageGuestAdapter extends BaseRecyclerAdapter<ManageGuestViewHolder, ManageGuestCell> {

    private final IndexedOnItemClickListener<ManageGuestCell> listener;

    ManageGuestAdapter(IndexedOnItemClickListener<ManageGuestCell> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ManageGuestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, and viewType is
        // unused, so every row gets the same layout.
        return new ManageGuestViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.manage_guest_invite_cell, parent, false), listener);
    }
}
