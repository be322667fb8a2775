package com.gartetro.view;

import android.content.DialogInterface;

import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBInviteCategory;
import com.gartetro.api.model.PBInviteDesignPackage;
import com.gartetro.app.AppController;
import com.gartetro.mobile.R;
import com.gartetro.models.FavoriteManager;
import com.gartetro.utils.BasePresenter;

/**
 * The grid interactor of the browse, search and favorites screens: a tap opens the design's
 * preview, the heart favorites a design at once and unfavorites it after the host confirms.
 */
public class DefaultPreviewGridInteractor implements PreviewGridInteractor {

    private final PBInviteCategory subCategory;
    private PBEvent event;
    private final BasePresenter.View host;
    private final FavoriteManager favoriteManager = AppController.getInstance().getFavoriteManager();

    public DefaultPreviewGridInteractor(BasePresenter.View host) {
        this(null, null, host);
    }

    public DefaultPreviewGridInteractor(PBInviteCategory subCategory, PBEvent event, BasePresenter.View host) {
        this.subCategory = subCategory;
        this.event = event;
        this.host = host;
    }

    /**
     * The grid's own category when it has one, else the category the design was favorited from.
     */
    private String categoryIdFor(PBInviteDesignPackage pbidp) {
        return subCategory != null ? subCategory.id : favoriteManager.categoryForDesign(pbidp);
    }

    @Override
    public void onItemClicked(PBInviteDesignPackage pbidp, ItemView item) {
        item.launchPreviewPage(pbidp, categoryIdFor(pbidp), event);
    }

    @Override
    public void onItemFavoriteCheckedChanged(final PBInviteDesignPackage pbidp, boolean checked, final ItemView itemView) {
        // Binding and the revert below set the heart to the stored state: nothing to do then.
        if (checked == favoriteManager.isDesignFavorited(pbidp)) {
            return;
        }
        if (checked) {
            favoriteManager.favoriteDesign(pbidp, categoryIdFor(pbidp));
            return;
        }
        host.showConfirmationDialog(R.string.remove_favorite_confirm_title,
                R.string.remove_favorite_confirm_message,
                R.string.remove_favorite_confirm_yes,
                R.string.remove_favorite_confirm_no,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            favoriteManager.unfavoriteDesign(pbidp);
                        } else {
                            itemView.setChecked(true);
                        }
                    }
                });
    }

    @Override
    public boolean isItemFavorited(PBInviteDesignPackage pbidp) {
        return favoriteManager.isDesignFavorited(pbidp);
    }

    @Override
    public void updateEvent(PBEvent event) {
        this.event = event;
    }
}
