/*
 * Drives the card design preview screen. It asks PBAPI for a design package, a new card or a trial
 * user, and learns each outcome only through the PBAPINotificationEvent messages that
 * onMessageEvent handles on the main thread. The design package stored from its success event
 * gates favorite toggling. The full-screen loading indicator that onPersonalizeClick shows is
 * hidden by either new-card result event. Favorite state is always looked up by the designId given
 * at construction.
 */
package com.gartetro.app.cards.preview

import android.app.Activity
import android.content.Context
import android.content.DialogInterface

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBCard
import com.gartetro.api.model.PBCardDesignPackage
import com.gartetro.app.root.RootActivity
import com.gartetro.mobile.R
import com.gartetro.models.CardFavoriteManager
import com.gartetro.utils.BaseInViewProgressPresenter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CardPreviewPresenter(var context: Context, var designId: String) : BaseInViewProgressPresenter<CardPreviewPresenter.View?>() {
    interface View : BaseInViewProgressPresenter.View {
        fun showDesignFavorited(isFavorite: Boolean)
        fun moveToPersonalize(newCard: PBCard)
        fun trailCreateSuccess()
        fun getDesignFailure()
        fun getDesignSuccess(designPackage: PBCardDesignPackage)
    }

    /**
     * Null until the design package success event arrives, and onToggleFavorite does nothing while
     * it is null.
     */
    private var designPackage: PBCardDesignPackage? = null
    private val favoriteManager: CardFavoriteManager
    private val pbApi: PBAPI

    init {
        pbApi = PBAPI.getInstance()
        favoriteManager = CardFavoriteManager(context)
    }

    override fun initWithView(view: View?) {
        super.initWithView(view)
        // The favorite indicator is set from CardFavoriteManager right away, before any design
        // package has loaded.
        view?.showDesignFavorited(favoriteManager.isDesignFavorited(designId))
    }

    /**
     * Only starts the request, and the package reaches this presenter later as an event. It uses
     * the argument, not the designId field.
     */
    fun getDesignPackage(designId: String) {
        pbApi.getCardDesignPackage(designId)
    }

    fun onToggleFavorite() {
        if (designPackage != null) {
            // Membership is checked by the constructor's designId, while the change is applied to
            // the design built from the loaded package.
            if (favoriteManager.isDesignFavorited(designId)) {
                favoriteManager.unfavoriteDesign(designPackage!!.pbDesignFromPackage())
                view!!.showDesignFavorited(false)
            } else {
                favoriteManager.favoriteDesign(designPackage!!.pbDesignFromPackage())
                view!!.showDesignFavorited(true)
            }
        }
    }

    fun needRsvpClicked() {
        // Only the positive button acts, and it restarts the root screen on the browse menu item.
        // The cast requires the context passed at construction to be an Activity.
        view?.showConfirmationWithImageDialog(false, R.string.activity_preview_card_need_rsvp_title, 0, R.drawable.card_track_rsvps, R.string.favorites_empty_browse_button, R.string.menu_cancel, DialogInterface.OnClickListener { dialogInterface: DialogInterface?, which: Int -> if (which == DialogInterface.BUTTON_POSITIVE) RootActivity.restartFromMenuItem(context as Activity, R.id.menu_browse) })
    }

    fun onPersonalizeClick(packageId: String?, templateId: String, categoryId: String?) {
        // The indicator stays up until a new-card success or failure event hides it.
        showFullScreenLoadingIndicator()
        pbApi.newCard(packageId, templateId, categoryId)
    }

    fun createTrailUser() {
        pbApi.createTrialUser()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        when (event.notificationType) {
            "com.pb_trial_user_creation_succeeded" -> view?.trailCreateSuccess()
            "com.pb_trial_user_creation_failed" -> view?.showAlertDialog(R.string.sorry_alert_title, R.string.activity_preview_card_create_failure_msg, R.string.ok, DialogInterface.OnClickListener { dialog: DialogInterface, which: Int -> dialog.dismiss() })
            "com.pb_new_card_success" -> {
                hideFullScreenLoadingIndicator()
                view?.moveToPersonalize(event.notificationObject as PBCard)
            }
            "com.pb_new_card_failure" -> hideFullScreenLoadingIndicator()
            "com.pb_get_card_design_package_success" -> {
                // Stored before the view is told, so a favorite toggle made after this point has a
                // package to work with.
                designPackage = event.notificationObject as PBCardDesignPackage
                view?.getDesignSuccess(designPackage!!)
            }
            "com.pb_get_card_design_package_failed" -> view?.getDesignFailure()
        }
    }
}
