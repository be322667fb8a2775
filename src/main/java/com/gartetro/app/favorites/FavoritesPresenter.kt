/*
 * Collects invite favorites from the shared FavoriteManager and card favorites from a
 * CardFavoriteManager built from the context, and pushes both to the view through updateUi.
 * updateUi reports the zero state first, then the invite list, then the card list. start refreshes
 * and registers a listener, so adding or removing an invite favorite triggers a full refresh. stop
 * unregisters that listener, so the two calls must come in pairs. Removing a card favorite goes
 * through a confirmation dialog.
 */
package com.gartetro.app.favorites

import android.content.Context
import android.content.DialogInterface
import com.gartetro.api.model.PBCardDesign
import com.gartetro.api.model.PBInviteDesignPackage
import com.gartetro.app.analytics.PBAnalytics
import com.gartetro.mobile.R
import com.gartetro.models.CardFavoriteManager
import com.gartetro.models.FavoriteManager
import com.gartetro.utils.BasePresenter

class FavoritesPresenter(private val favoriteManager: FavoriteManager, private val context: Context) : BasePresenter<FavoritesPresenter.View>() {

    interface View : BasePresenter.View {
        fun moveToBrowsePage()
        fun moveToCardsPage()
        fun showEmptyView()
        fun hideEmptyView()
        fun updateAdapterItems(items: List<PBInviteDesignPackage>)
        fun checkZeroState(cards: List<PBCardDesign>, invites: List<PBInviteDesignPackage>)
        fun updateCardAdapters(items: List<PBCardDesign>)
    }

    private val cardFavoriteManager: CardFavoriteManager = CardFavoriteManager(context)

    /**
     * The designId is ignored, and any change reloads both lists completely.
     */
    private val listener = object: FavoriteManager.OnFavoritesUpdateListener {
        override fun onFavoriteAdded(designId: String) {
            updateUi()
        }

        override fun onFavoriteRemoved(designId: String) {
            updateUi()
        }
    }

    override fun start() {
        super.start()
        // The view gets current data before the listener is registered, so it does not wait for a
        // first change.
        updateUi()
        favoriteManager.registerUpdateListener(listener)
        PBAnalytics.getInstance().logScreen("favorites", null)
    }

    override fun stop() {
        super.stop()
        favoriteManager.unregisterUpdateListener(listener)
    }

    fun onBrowseButtonClick() {
        view?.moveToBrowsePage()
    }

    fun cardBrowseButtonClick() {
        view?.moveToCardsPage()
    }

    fun getCardFavorites(): List<PBCardDesign> {
        return cardFavoriteManager.getAllFavoriteCards()
    }

    /**
     * Both lists are read fresh on every call, and the view decides which of them applies to the
     * selected tab.
     */
    fun updateUi(){
        val objectList = favoriteManager.allFavoritedDesigns()
        val cardObjectList = cardFavoriteManager.getAllFavoriteCards()

        view?.checkZeroState(cardObjectList, objectList)
        view?.updateAdapterItems(objectList)
        view?.updateCardAdapters(cardObjectList)
    }

    /**
     * The list refreshes whichever button is pressed, but the card is unfavorited only on the
     * positive button.
     */
    fun removeCardFavorite(item: PBCardDesign) {
        view?.showConfirmationDialog(
                R.string.remove_favorite_confirm_title,
                R.string.remove_favorite_confirm_message,
                R.string.remove_favorite_confirm_yes,
                R.string.remove_favorite_confirm_no,
                DialogInterface.OnClickListener { dialogInterface, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        cardFavoriteManager.unfavoriteDesign(item)
                    }
                    updateUi()
                }
        )
    }

    fun addCardFavorite(item: PBCardDesign) {

    }
}
