package com.gartetro.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, each bound to a BaseViewHolder. Subclasses only
 * create the view holders.
 */
public abstract class BaseRecyclerAdapter<VH extends BaseViewHolder<T>, T> extends RecyclerView.Adapter<VH> {

    private List<T> items = new ArrayList<>();

    public List<T> getItems() {
        return items;
    }

    /**
     * Replaces the whole list (copied, so the adapter may change it) and redraws every row.
     */
    public void setItems(List<T> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void setItem(int position, T item) {
        items.set(position, item);
        notifyItemChanged(position);
    }

    /**
     * Replaces the whole list, notifying only the rows that were added, removed, moved or changed.
     */
    public void updateItems(List<T> newItems) {
        final List<T> oldItems = items;
        final List<T> updated = new ArrayList<>(newItems);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return updated.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                T oldItem = oldItems.get(oldPosition);
                return oldItem == null ? updated.get(newPosition) == null : oldItem.equals(updated.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                // Items may be changed in place, so a kept item is redrawn anyway.
                return false;
            }
        });
        items = updated;
        diff.dispatchUpdatesTo(this);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
