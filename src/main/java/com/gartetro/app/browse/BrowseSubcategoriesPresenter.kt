/*
 * Drives the subcategory browsing screen for one category and an optional event. Binding sets the
 * title, icon and subcategories straight from the category, while start either asks PBAPI for
 * featured design previews or replays the cached ones. The request's result arrives later as a
 * notification in onMessageEvent: success filters and caches the designs, and failure clears the
 * cache and shows an alert. Because the cache lives as long as the presenter, a recreated view
 * gets its designs without a new request. Click handlers turn view events into navigation calls on
 * the view.
 */
package com.gartetro.app.browse

import android.content.DialogInterface

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBInviteCategory
import com.gartetro.api.model.PBInviteDesignPackage
import com.gartetro.app.analytics.PBAnalytics
import com.gartetro.mobile.R
import com.gartetro.utils.BaseInViewProgressPresenter
import com.gartetro.utils.StringUtil

import org.json.JSONException
import org.json.JSONObject

class BrowseSubcategoriesPresenter(pbapi: PBAPI, category: PBInviteCategory, event: PBEvent?): BaseInViewProgressPresenter<BrowseSubcategoriesPresenter.View>() {
    interface View : BaseInViewProgressPresenter.View {
        fun setTitleAndIcon(category: PBInviteCategory)
        fun moveToSearch()
        fun moveToBrowseSubcategoryInvitations(subcategory: PBInviteCategory)
        fun setSubcategories(subcategories: List<PBInviteCategory>?)
        fun setFeaturedInvitations(designs: List<PBInviteDesignPackage>, limit: Int)
        fun moveToPreviewActivity(design: PBInviteDesignPackage, category: PBInviteCategory, event: PBEvent?)
    }

    private val pbapi = pbapi
    private val category: PBInviteCategory = category
    /**
     * Cache of filtered featured designs; while it is empty, each start sends a new request,
     * including after a failure or a reply with no usable designs.
     */
    private val featuredDesigns = ArrayList<PBInviteDesignPackage>(FEATURED_INVITATION_CAP)
    private val event = event

    override fun start() {
        super.start()

        if (featuredDesigns.isEmpty()) {
            showInViewProgressIndicator()
            // Nothing is returned here; the outcome comes back through onMessageEvent, and the
            // same cap is used as the request limit.
            pbapi.getDesignPreviewsForInvitationCategory(category.id, FEATURED_INVITATION_CAP)
        } else {
            view?.setFeaturedInvitations(featuredDesigns, FEATURED_INVITATION_CAP)
        }

        // Logged on every start with the category title as the type; if put throws, the error is
        // printed and the screen is still logged.
        val dicData = JSONObject()
        try {
            dicData.put("type", category.title)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        PBAnalytics.getInstance().logScreen("app_parent_category", dicData)
    }

    override fun initWithView(view: View) {
        super.initWithView(view)
        view.setTitleAndIcon(category)
        view.setSubcategories(category.subcategories)
    }

    override fun onMessageEvent(event: PBAPINotificationEvent) {
        // Only the two design-preview notifications are handled and all other types are ignored;
        // the success payload is cast to a list of designs without a check.
        when (event.notificationType) {
            "com.pb.design_previews_for_invitation_category_request_succeeded" -> onDesignPreviewRequestSuccess(event.notificationObject as List<PBInviteDesignPackage>)
            "com.pb.design_previews_for_invitation_category_request_failed" -> onDesignPreviewRequestFailure()
        }
    }

    private fun onDesignPreviewRequestFailure() {
        hideInViewProgressIndicator()
        // Clearing the cache makes the next start retry the request.
        featuredDesigns.clear()
        view?.showAlertDialog(R.string.sorry_alert_title, R.string.design_previews_alert_message, R.string.ok, DialogInterface.OnClickListener {
            dialog, _ -> dialog.cancel()
        })
    }

    private fun onDesignPreviewRequestSuccess(designs: List<PBInviteDesignPackage>) {
        hideInViewProgressIndicator()
        featuredDesigns.clear()
        val filteredDesigns = ArrayList<PBInviteDesignPackage>()
        // Keeps only designs that are active and have a non-empty preview image URL; from three
        // designs where one is inactive and one has an empty URL, one is kept.
        for (design in designs) {
            if (design.active && !StringUtil.isNullOrEmpty(design.previewImageUrl)) {
                filteredDesigns.add(design)
            }
        }
        featuredDesigns.addAll(filteredDesigns)
        view?.setFeaturedInvitations(featuredDesigns, FEATURED_INVITATION_CAP)
    }


    fun onSubcategoryClick(position: Int) {
        // The fragment has already shifted the position past the header; subcategories must be
        // non-null and the index in range.
        view?.moveToBrowseSubcategoryInvitations(category.subcategories!![position])
    }

    /**
     * The "more" cell opens the invitations of the parent category itself.
     */
    fun onHeaderMoreClick() {
        view?.moveToBrowseSubcategoryInvitations(category)
    }

    fun onFeaturedInvitationClick(design: PBInviteDesignPackage) {
        view?.moveToPreviewActivity(design, category, event)
    }

    fun onSearchClicked() {
        view?.moveToSearch()
    }

    companion object {
        /**
         * Used both as the request limit and as the number of cells shown before the "more" cell.
         */
        private val FEATURED_INVITATION_CAP = 12
    }
}
