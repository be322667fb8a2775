/*
 * Runs the review-and-send screen for one card. It keeps the card and its delivery settings, asks
 * the API for the card's design render status when created, and reacts to API notification events
 * on the main thread. Sending happens in two steps: runDeliveryPrecheck posts a precheck, and only
 * a precheck success calls createCardDelivery with the same deliveryInfo and card key. The loading
 * indicator stays up across both calls until a delivery or precheck result arrives. Every view
 * call goes through the nullable view, so calls made while no view is attached reach nothing.
 */
package com.gartetro.app.cards.reviewandsend

import android.content.Context
import android.content.DialogInterface

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBCard
import com.gartetro.api.model.PBCardDeliveryInfo
import com.gartetro.api.model.PBInvite
import com.gartetro.api.model.PBMembershipLevel
import com.gartetro.api.model.PBUser
import com.gartetro.api.responses.PBAPICardDesignRenderStatus
import com.gartetro.app.AppController
import com.gartetro.app.analytics.PBAnalytics
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReviewAndSendCardPresenter(var context: Context, var card: PBCard) : BasePresenter<ReviewAndSendCardPresenter.View>() {

    /**
     * Starts with the card's original subject and host-notify-on-view turned on. The private
     * setter means outside code changes it only through the two toggles or
     * onReturnedFromEditEmailSubject.
     */
    var deliveryInfo: PBCardDeliveryInfo = PBCardDeliveryInfo(subjectLine = card.orginalEmailSubject(), notifyHostOnView = true)
        private set

    /**
     * Set only by handleDesignStatusSuccess while a view is attached, and null before that.
     */
    private var designRenderStatus: PBAPICardDesignRenderStatus? = null

    init {
        // A card without a key skips the status request, so no design status ever arrives and
        // designRenderStatus stays null.
        if (card.key != null) {
            checkDesignStatus(card.key!!)
            showLoadingIndicator()
        }

        if (context.resources.getBoolean(R.bool.isTablet)) {
            deliveryInfo.device = "tablet"
        }
    }

    /**
     * Routes API notifications by their type string. Types not listed fall into the empty else
     * branch and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) = when (event.notificationType) {
        "com.pb_get_card_design_status_failure" -> handleDesignStatusFailure(event)
        "com.pb_get_card_design_status_success" -> handleDesignStatusSuccess(event)
        "com.pb_card_precheck_success" -> handleCardPrecheckSuccess(event)
        "com.pb_card_precheck_failure" -> handleCardPrecheckFailure(event)
        "com.pb_card_delivery_success" -> handleCardDeliverySuccess(event)
        "com.pb_card_delivery_failure" -> handleCardDeliveryFailure(event)
        else -> {
        }
    }

    override fun initWithView(view: ReviewAndSendCardPresenter.View) {
        super.initWithView(view)

        // Right after attaching, the view gets either send buttons or a sign-in prompt, and
        // possibly the upsell.
        checkLoginStatus()
        canShowRemoveAds()
    }

    fun checkLoginStatus() {
        if (PBAPI.getInstance().isUserLoggedIn) {
            view?.showSendButtons()
        } else {
            view?.showSignInPrompt()
        }
    }


    fun runDeliveryPrecheck() {
        // Only a non-null, empty invite list blocks sending. For example, an empty list shows the
        // no-recipients alert, while a null list goes on to the API precheck.
        if (card.invites?.size != null && card.invites!!.size <= 0) {
            view?.showAlertDialog(titleResId = 0, messageResId = R.string.activity_review_and_send_no_recipients,

                positiveTextResId = R.string.ok,

                positiveClickListener = DialogInterface.OnClickListener { dialogInterface, i ->
                    dialogInterface.dismiss()
                })
            return
        }

        // The indicator stays up until a precheck failure or a delivery result arrives.
        showLoadingIndicator()
        PBAPI.getInstance().postCardDeliveryPrecheck(deliveryInfo, card.key)
    }

    fun showGuestList() {
        view?.moveToViewGuest()
    }

    fun editCardSubject() {
        view?.moveToEditEmailSubject()
    }

    fun checkDesignStatus(key: String) {
        PBAPI.getInstance().checkCardDesignStatus(key)
    }

    /**
     * Replaces the whole card but keeps the current deliveryInfo, so an edited subject survives.
     */
    fun onReturnedFromViewGuestsOrReviewScreen(card: PBCard) {
        this.card = card
        view?.updateState(card)
    }

    fun onReturnedFromEditEmailSubject(data: PBCardDeliveryInfo) {
        this.deliveryInfo = data
        view?.updateState(card)
    }

    fun sendEmailOnView(shouldSend: Boolean) {
        deliveryInfo.notifyHostOnView = shouldSend
    }

    fun sendEmailToSelfToggle(shouldSend: Boolean) {
        deliveryInfo.sendCopyToHost = shouldSend
    }

    fun getDesignInfo(): PBAPICardDesignRenderStatus? {
        return designRenderStatus
    }

    fun moveToSignIn() {
        view?.moveToSignIn()
    }

    fun moveToCardPreview() {
        if (card.previewURL() != null) {
            view?.moveToCardPreview(card.previewURL()!!)
        }
    }

    fun moveToSaveDraft() {
        view?.moveToManageCards()
    }


    /**
     * If the subject begins with "Trial User" and the user is now logged in, it puts back the
     * card's original subject and refreshes the view.
     */
    fun checkIfCreatedWithTrial() {
        if (deliveryInfo != null) {
            if (deliveryInfo!!.subjectLine != null) {
                if (deliveryInfo!!.subjectLine!!.startsWith("Trial User") && PBAPI.getInstance().isUserLoggedIn) {
                    deliveryInfo!!.subjectLine = card.orginalEmailSubject()
                    onReturnedFromEditEmailSubject(deliveryInfo!!)
                }
            }
        }
    }

    /**
     * Counts invites whose sent flag is false. For example, three invites with one sent gives 2,
     * and a null list gives 0.
     */
    fun getUnsentCount(): Int {
        var count = 0

        if (card.invites != null) {
            for (invite: PBInvite in card.invites!!) {
                if (!invite.sent) {
                    count++
                }
            }
        }

        return count
    }

    // Shows the upsell once per card to users without a paid membership
    private fun canShowRemoveAds(): Boolean {
        var appController = AppController.getInstance()

        var user: PBUser? = PBAPI.getInstance().currentUser
        var key = card.key

        // Six membership levels count as paid. A null user never sees the upsell.
        if (user != null && user.membershipLevel != PBMembershipLevel.BUSINESS && user.membershipLevel != PBMembershipLevel.PLATINUM
            && user.membershipLevel != PBMembershipLevel.PLUS && user.membershipLevel != PBMembershipLevel.CARDS_BUSINESS
            && user.membershipLevel != PBMembershipLevel.GOLD && user.membershipLevel != PBMembershipLevel.PREFERRED) {

            var arrayList = appController.eventManager.getSeenCardKeys()

            // Returns false when this card key was already recorded as seen.
            if (arrayList != null && arrayList!!.contains(key)) {
                return false
            } else if (view != null) {
                view!!.showUpsell()
                // Saves the key so the upsell is not shown again for this card.
                arrayList.add(key)
                appController.eventManager.setSeenCardKeys(arrayList)
            }
            return true
        }
        return false
    }


    private fun handleCardDeliverySuccess(event: PBAPINotificationEvent) {
        hideLoadingIndicator()
        PBAnalytics.getInstance().logEvent("card_published", null)
        view?.handleSuccessfulDelivery()
    }

    private fun handleCardDeliveryFailure(event: PBAPINotificationEvent) {
        hideLoadingIndicator()
        view?.handleFailedDelivery()
    }

    private fun handleCardPrecheckSuccess(event: PBAPINotificationEvent) {
        // The indicator is left up because the delivery request follows at once.
        PBAPI.getInstance().createCardDelivery(deliveryInfo, card.key)
    }

    private fun handleCardPrecheckFailure(event: PBAPINotificationEvent) {
        hideLoadingIndicator()
        view?.handleFailedPrecheck()
    }

    private fun handleDesignStatusSuccess(event: PBAPINotificationEvent) {
        hideLoadingIndicator()

        // Without a view, the result is dropped and designRenderStatus stays unset, though the
        // indicator is still hidden.
        if (view != null) {
            // The cast expects the event object to be a PBAPICardDesignRenderStatus. Any other
            // type throws ClassCastException.
            designRenderStatus = event.notificationObject as PBAPICardDesignRenderStatus
            view?.getCardDesignSuccess(designRenderStatus!!)
            // Checks login again so the send buttons or sign-in prompt match the current state
            // once the design has loaded.
            checkLoginStatus()
        }
    }

    private fun handleDesignStatusFailure(event: PBAPINotificationEvent) {
        // A failure only hides the indicator and leaves designRenderStatus as it was.
        hideLoadingIndicator()
    }

    /**
     * Callbacks the presenter makes into the screen, for navigation, state refreshes and delivery
     * results.
     */
    interface View : BasePresenter.View {
        fun moveToCardPreview(url: String)
        fun moveToViewGuest()
        fun moveToEditEmailSubject()
        fun getCardDesignSuccess(designRenderStatus: PBAPICardDesignRenderStatus)
        fun getCardDesignFailure()
        fun handleSuccessfulDelivery()
        fun handleFailedDelivery()
        fun handleFailedPrecheck()
        fun moveToManageCards()
        fun showSignInPrompt()
        fun showSendButtons()
        fun moveToSignIn()
        fun updateState(card: PBCard)
        fun showUpsell()
    }
}
