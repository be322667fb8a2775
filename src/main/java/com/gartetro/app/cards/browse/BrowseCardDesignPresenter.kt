/*
 * Relays the card designs of one category from the shared API to a view, and records favorites. A
 * request sent through getDesignsForCategory is answered later as a PBAPINotificationEvent.
 * onMessageEvent routes that event by notification type to the success handler or to the view's
 * failure callback. Favorite changes go to CardFavoriteManager, and then the view is asked to
 * refresh.
 */
package com.gartetro.app.cards.browse

import android.content.Context

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBCardDesign
import com.gartetro.models.CardFavoriteManager
import com.gartetro.utils.BaseInViewProgressPresenter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BrowseCardDesignPresenter(val context: Context) :  BaseInViewProgressPresenter<BrowseCardDesignPresenter.View>() {

    interface View : BaseInViewProgressPresenter.View {
        fun getDesignsSuccess(categories : List<PBCardDesign>)
        fun getDesignsFailure()
        fun updateUI()
    }

    private val pbApi: PBAPI = PBAPI.getInstance()
    private val cardFavoriteManager = CardFavoriteManager(context)

    /**
     * Runs on the main thread so view callbacks may touch widgets; any other notification type
     * falls through the when and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        when {
            event.notificationType == "com.pb_get_card_design_category_succeeded" -> handleGetCategorySuccess(event)
            event.notificationType == "com.pb_get_card_design_category_failed" -> view?.getDesignsFailure()
        }
    }

    fun getDesignsForCategory(categoryId : String) {
        pbApi.getCardDesignsForCategory(categoryId)
    }

    fun addFavorite(item : PBCardDesign) {
        cardFavoriteManager.favoriteDesign(item)
        view?.updateUI()
    }

    fun removeFavorite(item : PBCardDesign) {
        cardFavoriteManager.unfavoriteDesign(item)
        view?.updateUI()
    }

    private fun handleGetCategorySuccess(event: PBAPINotificationEvent) {
        val designArray = arrayListOf<PBCardDesign>()
        (event.notificationObject as List<PBCardDesign>).forEach{
            if(it.active) {
                designArray.add(it)
            }
        }
        view?.getDesignsSuccess(categories = designArray)
    }
}
