package com.gartetro.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder that keeps the item it is bound to; subclasses draw it in onBind.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected static final int NO_POSITION = RecyclerView.NO_POSITION;

    private T data;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    final void bind(T data) {
        this.data = data;
        onBind(data);
    }

    protected void onBind(T data) {
    }

    /**
     * The bound item, or null before the first bind.
     */
    public T getData() {
        return data;
    }
}
