/*
 * Grid cell for one invite design package: it loads the preview image with Picasso, shows a plus
 * badge for plus-level items and a heart for favorites. Clicks and heart changes go to the
 * interactor along with this holder, which the interactor can call back through the ItemView
 * methods to set the heart or open the preview screen.
 */
package com.gartetro.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBInviteDesignPackage;
import com.gartetro.app.preview.PreviewActivity;
import com.gartetro.app.root.RootActivity;
import com.gartetro.mobile.R;
import com.squareup.picasso.Picasso;

/**
 * Thumbnail in a grid of invites
 */
public class PreviewGridItemViewHolder extends BaseViewHolder<PBInviteDesignPackage> implements PreviewGridInteractor.ItemView {
    private static final int REQUEST_CODE_PREVIEW = 1;
    private final ImageView image;
    private final ImageView plus;
    private final CheckableImageButton heart;
    private final PreviewGridInteractor interactor;

    public PreviewGridItemViewHolder(View itemView, final PreviewGridInteractor interactor) {
        super(itemView);

        image = itemView.findViewById(R.id.recycler_item_preview_grid_image);
        plus = itemView.findViewById(R.id.recycler_item_preview_grid_plus);
        heart = itemView.findViewById(R.id.recycler_item_preview_grid_heart);

        this.interactor = interactor;

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Data is read at click time, so a recycled holder reports the item it is bound to
                // now; clicks on an unbound holder are ignored.
                PBInviteDesignPackage data = getData();

                if (data != null) {
                    interactor.onItemClicked(data, PreviewGridItemViewHolder.this);
                }
            }
        });

        heart.setOnCheckedChangeListener(new CheckableImageButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckableImageButton button, boolean isChecked) {
                PBInviteDesignPackage invite = getData();

                if (invite != null) {
                    interactor.onItemFavoriteCheckedChanged(invite, isChecked, PreviewGridItemViewHolder.this);
                }
            }
        });
    }

    @Override
    public void onBind(PBInviteDesignPackage pbidp) {
        Context appContext = image.getContext().getApplicationContext();
        String url = pbidp.previewImageUrl;
        final int placeholder = R.drawable.invite_placeholder_container;

        Picasso.with(appContext).load(url).placeholder(placeholder).into(image);

        plus.setImageResource(R.drawable.icn_plus_badge);
        // INVISIBLE rather than GONE keeps the badge's space whether or not the item is plus
        // level.
        plus.setVisibility(pbidp.isPlusLevel() ? View.VISIBLE : View.INVISIBLE);

        // The heart state is fetched from the interactor on every bind, so a recycled cell does
        // not keep the previous item's favorite.
        heart.setChecked(interactor.isItemFavorited(pbidp));
    }

    @Override
    public void setChecked(boolean checked) {
        heart.setChecked(checked);
    }

    @Override
    public void launchPreviewPage(PBInviteDesignPackage pbidp, String source, PBEvent event) {
        // A RootActivity context is cast to pick the RootActivity overload of startForResult; any
        // other context is cast to Activity, and the result returns with REQUEST_CODE_PREVIEW.
        if (itemView.getContext() instanceof RootActivity) {
            PreviewActivity.startForResult((RootActivity) itemView.getContext(), source, event, pbidp, REQUEST_CODE_PREVIEW);
        } else {
            PreviewActivity.startForResult((Activity) itemView.getContext(), source, event, pbidp, REQUEST_CODE_PREVIEW);
        }
    }
}
