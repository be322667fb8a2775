/*
 * Abstract recycler adapter whose items wrap plain values of type E with a selected flag.
 * Subclasses supply the wrapping and the holder; setUnwrappedItems wraps a list in order and
 * replaces the items, and selectItem marks the matching item.
 */
package com.gartetro.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartetro.utils.Selectable;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for Selectable items.
 *
 */
public abstract class SelectableRecyclerAdapter<VH extends BaseViewHolder<T>, T extends Selectable<E>, E> extends BaseRecyclerAdapter<VH, T> {

    @Override
    public abstract int getItemViewType(int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is inflated as a layout resource id, so getItemViewType must return a
        // layout id.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

        return buildNew(view);
    }

    protected abstract T wrapItem(E item);

    protected abstract VH buildNew(View view);

    /**
     * Uses equals on each wrapped value and sets every item's flag; with several matches the last
     * index is returned, with none all are deselected and 0 is returned.
     */
    public int selectItem(E itemToSelect) {
        List<T> items = getItems();
        int seletedIndex = 0;

        for (int i = 0; i < items.size(); i++) {
            T selectable = items.get(i);
            boolean isEqual = selectable.getWrappedItem().equals(itemToSelect);

            selectable.setSelected(isEqual);

            if (isEqual) {
                seletedIndex = i;
            }

        }

        notifyDataSetChanged();

        return seletedIndex;
    }

    public void setUnwrappedItems(List<E> unwrappedItems) {
        List<T> wrappedItems = new ArrayList<>();

        for (E item : unwrappedItems) {
            wrappedItems.add(wrapItem(item));
        }

        setItems(wrappedItems);
    }
}
