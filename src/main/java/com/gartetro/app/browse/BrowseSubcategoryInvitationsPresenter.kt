/*
 * Loads and holds the design packages for one invitation subcategory and feeds them to its view.
 * start shows designs already cached on the category, or else requests them from the API behind a
 * progress indicator, and then logs a "gallery" screen with the category title. Replies arrive as
 * event-bus notifications on the main thread. Success caches the list on the category and displays
 * it, while failure hides the progress indicator and shows an alert.
 */
package com.gartetro.app.browse

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBInviteCategory
import com.gartetro.api.model.PBInviteDesignPackage
import com.gartetro.app.analytics.PBAnalytics
import com.gartetro.mobile.R
import com.gartetro.utils.BaseInViewProgressPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class BrowseSubcategoryInvitationsPresenter(private val subCategory: PBInviteCategory) : BaseInViewProgressPresenter<BrowseSubcategoryInvitationsPresenter.View>() {

    /**
     * Set by onReturnedFromPreviewScreen when a preview screen returns an event.
     */
    private var mEvent: PBEvent? = null

    interface View : BaseInViewProgressPresenter.View {

        fun setDisplayedDesigns(designs: MutableList<PBInviteDesignPackage>)

        fun moveToSearch()
    }

    override fun start() {
        super.start()

        // Designs cached by a successful request are reused here, so a later start with the same
        // category object skips the network call.
        if (subCategory.designs == null) {
            requestDesignPreviews()
        } else {
            // The non-null assertion repeats the check above, because the property cannot be
            // smart-cast.
            view?.setDisplayedDesigns(subCategory.designs!!)
        }

        val properties = JSONObject()

        // With a null title, org.json's put removes the key rather than storing null, so the event
        // is logged without a type.
        try {
            properties.put("type", subCategory.title)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        PBAnalytics.getInstance().logScreen("gallery", properties)
    }

    private fun requestDesignPreviews() {
        showInViewProgressIndicator()

        PBAPI.getInstance().getDesignPreviewsForInvitationCategory(subCategory.id, 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        // Other notification types are ignored, so these strings must match the ones the API
        // posts.
        when (event.notificationType) {
            "com.pb.design_previews_for_invitation_category_request_succeeded" -> handleInvitationsCategoriesRequestSucceeded(event)

            "com.pb.design_previews_for_invitation_category_request_failed" -> handleInvitationsCategoriesRequestFailed()
        }
    }

    private fun handleInvitationsCategoriesRequestSucceeded(notification: PBAPINotificationEvent) {
        hideInViewProgressIndicator()

        // An unchecked cast, which throws if the notification object is not an ArrayList.
        val designs = notification.notificationObject as ArrayList<PBInviteDesignPackage>
        // Caching the list on the category lets start skip the request next time.
        subCategory.designs = designs

        view?.setDisplayedDesigns(designs)
    }

    private fun handleInvitationsCategoriesRequestFailed() {
        hideInViewProgressIndicator()

        view?.showAlertDialog(R.string.sorry_alert_title, R.string.design_previews_alert_message, R.string.ok, null)
    }

    fun onReturnedFromPreviewScreen(event: PBEvent) {
        mEvent = event
    }

    fun onSearchClicked() {
        view?.moveToSearch()
    }


}
