/*
 * Shows one template in the drawer. It loads the template's design image with Picasso and shows a
 * badge only for plus-level templates. A click reports the bound template and its adapter position
 * to the listener given at construction.
 */
package com.gartetro.app.preview;

import android.view.View;
import android.widget.ImageView;

import com.gartetro.api.model.PBTemplate;
import com.gartetro.mobile.R;
import com.gartetro.view.BaseViewHolder;
import com.gartetro.view.IndexedOnItemClickListener;
import com.squareup.picasso.Picasso;

public class TemplateViewHolder extends BaseViewHolder<PBTemplate> {

    private ImageView previewView;
    private ImageView plusBadge;

    public TemplateViewHolder(View itemView, final IndexedOnItemClickListener<PBTemplate> listener) {
        super(itemView);

        previewView = (ImageView) itemView.findViewById(R.id.preview_template_image);
        plusBadge = (ImageView) itemView.findViewById(R.id.preview_template_plus_badge);

        // Data and position are read at click time, so a recycled holder reports the item it
        // currently shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(getData(), getAdapterPosition());
            }
        });

    }

    @Override
    protected void onBind(PBTemplate data) {
        // Picasso loads asynchronously; binding this reused ImageView again replaces any pending
        // request for it.
        Picasso.with(itemView.getContext()).load(data.designImage).into(previewView);

        // GONE rather than INVISIBLE, so a non-plus item leaves no space for the badge.
        plusBadge.setVisibility(data.isPlusLevel() ? View.VISIBLE : View.GONE);
    }

}
