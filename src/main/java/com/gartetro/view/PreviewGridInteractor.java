package com.gartetro.view;

import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBInviteDesignPackage;

/**
 * EventDetail Interactor that is shared between the activity which hosts the view_pager of invites
 * and the view_pager itself for the thumbnail grid.
 */
public interface PreviewGridInteractor {

    /**
     * Item here is clicked
     * @param pbidp Item that is clicked
     * @param item ItemView whose contents have been clicked
     */
    void onItemClicked(PBInviteDesignPackage pbidp, ItemView item);

    /**
     * Favorite on item here is checked/ unchecked
     * @param pbidp Item here that is favorited
     * @param checked Whether it is checked or not
     * @param itemView ItemView whose favorite has been changed
     */
    void onItemFavoriteCheckedChanged(PBInviteDesignPackage pbidp, boolean checked, ItemView itemView);

    /**
     * Whether the item has been favorited
     * @param pbidp Item to check
     * @return Whether or not the favorite is visibly marked
     */
    boolean isItemFavorited(PBInviteDesignPackage pbidp);

    /**
     * View that implements this is currently the top view and should update the Event with the given one
     * @param event Event to update Parent Activity with
     */
    void updateEvent(PBEvent event);

    /**
     * Interface to items inside of thumbnail grid
     */
    interface ItemView {

        /**
         * Set checked status of item's favorite checkbox
         * @param checked whether check should be made
         */
        void setChecked(boolean checked);

        /** Launch Preview page for pbidp
         * @param pbidp Item to check
         * @param source Source for this transition
         * @param event Event to fill out in preview
         */
        void launchPreviewPage(PBInviteDesignPackage pbidp, String source, PBEvent event);
    }
}
