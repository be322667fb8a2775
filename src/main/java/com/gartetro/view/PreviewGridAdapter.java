/*
 * Recycler adapter for invite design packages that inflates each grid cell and gives its holder
 * the shared interactor, which receives clicks and favorite changes; item storage and binding come
 * from BaseRecyclerAdapter.
 */
package com.gartetro.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartetro.api.model.PBInviteDesignPackage;
import com.gartetro.mobile.R;

/**
 * Adapter to display list of invites
 */
public class PreviewGridAdapter extends BaseRecyclerAdapter<PreviewGridItemViewHolder, PBInviteDesignPackage> {
    public PreviewGridInteractor interactor;

    public PreviewGridAdapter(PreviewGridInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public PreviewGridItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_preview_grid, parent, false);

        return new PreviewGridItemViewHolder(itemView, interactor);
    }
}
