/*
 * Creates template item holders for the preview drawer, inflating one item layout per holder and
 * giving each the same indexed click listener.
 */
package com.gartetro.app.preview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartetro.api.model.PBTemplate;
import com.gartetro.mobile.R;
import com.gartetro.view.BaseRecyclerAdapter;
import com.gartetro.view.IndexedOnItemClickListener;

public class TemplateAdapter extends BaseRecyclerAdapter<TemplateViewHolder, PBTemplate> {

    private final IndexedOnItemClickListener<PBTemplate> listener;

    public TemplateAdapter(IndexedOnItemClickListener<PBTemplate> listener) {
        this.listener = listener;
    }

    @Override
    public TemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, because RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_item_preview_template, parent, false);
        return new TemplateViewHolder(itemView, listener);
    }

}
