/*
 * Binds Selectable-wrapped PBContact items to AddGuestsViewHolder rows for the Add Guests list,
 * handing each new holder the shared click listener. Plain contacts are wrapped as unselected, and
 * every row uses the same layout, whose resource id also serves as the view type.
 */
package com.gartetro.app.addguests;

import android.view.View;

import com.gartetro.api.model.PBContact;
import com.gartetro.mobile.R;
import com.gartetro.utils.Selectable;
import com.gartetro.view.IndexedOnItemClickListener;
import com.gartetro.view.SelectableRecyclerAdapter;

/**
 * Adapter responsible for managing the list of contact that comes out of the
 * {@link com.gartetro.app.addguests.AddGuestsActivity}.
 */
public class AddGuestsAdapter extends
        SelectableRecyclerAdapter<AddGuestsViewHolder, Selectable<PBContact>, PBContact> {

    private final IndexedOnItemClickListener<Selectable<PBContact>> listener;

    public AddGuestsAdapter(IndexedOnItemClickListener<Selectable<PBContact>> listener) {
        this.listener = listener;
    }

    @Override
    protected AddGuestsViewHolder buildNew(View v) {
        return new AddGuestsViewHolder(v, listener);
    }

    /**
     * Newly wrapped contacts start unselected.
     */
    @Override
    protected Selectable<PBContact> wrapItem(PBContact model) {
        return new Selectable<>(model, false);
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.recyclerview_item_add_guests;
    }
}
