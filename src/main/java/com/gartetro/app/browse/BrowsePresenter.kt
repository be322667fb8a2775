/*
 * Drives the browse screen. On start it either asks the API for all invitation categories, showing
 * an in-view progress indicator, or redisplays the categories it already holds. Results arrive as
 * EventBus events on the main thread: a success fills the sorted full list and the featured subset
 * and pushes both to the view, while a failure shows an alert. It also tracks whether the featured
 * pager is auto-paging, so that start, stop and user interaction can start or halt it.
 */
package com.gartetro.app.browse

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBInviteCategory
import com.gartetro.api.responses.PBAPIGetAllInvitationCategoriesResponse
import com.gartetro.app.analytics.PBAnalytics
import com.gartetro.mobile.R
import com.gartetro.utils.BaseInViewProgressPresenter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BrowsePresenter(private val pbapi: PBAPI) : BaseInViewProgressPresenter<BrowsePresenter.View>() {

    /**
     * Set by updateView and cleared by onArbitraryInteraction; stop and start read it to decide
     * whether to touch paging.
     */
    private var isAutoPaging: Boolean = false
    private val currentCategories = ArrayList<PBInviteCategory>()
    private val featuredCategories = ArrayList<PBInviteCategory>()

    interface View : BaseInViewProgressPresenter.View {
        fun displayInvitationCategories(categories: List<PBInviteCategory>)
        fun displayFeaturedCategories(categories: List<PBInviteCategory>)
        fun moveToFeaturedCategory(category: PBInviteCategory)
        fun moveToBrowseSubcategories(category: PBInviteCategory)
        fun startAutoPaging(delay: Int)
        fun stopAutoPaging()
        fun moveToSearch()
    }

    fun onCategoryClickedAt(position: Int) {
        // Positions index currentCategories, which is the same list passed to
        // displayInvitationCategories.
        view?.moveToBrowseSubcategories(currentCategories[position])
    }

    fun onFeaturedCategoryClickedAt(position: Int) {
        view?.moveToFeaturedCategory(featuredCategories[position])
    }

    fun onArbitraryInteraction() {
        if (isAutoPaging) {
            view?.stopAutoPaging()
        }
        isAutoPaging = false
    }

    fun onSearchClicked() {
        view?.moveToSearch()
    }

    override fun start() {
        super.start()
        // The lists survive stop and start, so a restart reuses them without another call. Only an
        // empty list triggers a request: the first start, an empty response, or a failed one.
        if (currentCategories.isEmpty()) {
            showInViewProgressIndicator()
            pbapi.getAllInvitationCategories()
        } else {
            updateView()
        }
        if (isAutoPaging) {
            view?.startAutoPaging(AUTO_PAGE_DELAY)
        }

        // Analytics
        PBAnalytics.getInstance().logScreen("app_home", null)
    }

    /**
     * Paging is halted but the flag is kept, so the next start resumes it.
     */
    override fun stop() {
        super.stop()
        if (isAutoPaging) {
            view?.stopAutoPaging()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public override fun onMessageEvent(event: PBAPINotificationEvent) {
        if (event.notificationType == "com.pb_invitation_categories_request_succeeded") {
            handleInvitationsCategoriesRequestSucceeded(event)
        } else if (event.notificationType == "com.pb_invitation_categories_request_failed") {
            handleInvitationsCategoriesRequestFailed()
        }
    }

    private fun updateView() {
        view?.displayInvitationCategories(currentCategories)
        view?.displayFeaturedCategories(featuredCategories)

        // Start auto paging
        isAutoPaging = true
        view?.startAutoPaging(AUTO_PAGE_DELAY)
    }

    private fun handleInvitationsCategoriesRequestSucceeded(event: PBAPINotificationEvent) {
        hideInViewProgressIndicator()
        // The payload must be non-null; the !! on the next use throws otherwise.
        val categoriesResponse = event.notificationObject as PBAPIGetAllInvitationCategoriesResponse?

        // All categories
        currentCategories.clear()
        // Clearing first makes a repeated success replace the lists instead of appending to them.
        currentCategories.addAll(PBInviteCategory.sortedCategoriesFromArray(categoriesResponse!!.categories))

        // Featured categories
        featuredCategories.clear()
        // Featured entries are looked up by id in the full category array from the same response.
        featuredCategories.addAll(PBInviteCategory.featuredCategoriesFromIds(categoriesResponse.featured, categoriesResponse.categories))
        updateView()
    }

    private fun handleInvitationsCategoriesRequestFailed() {
        hideInViewProgressIndicator()
        // The lists are left untouched, so if they are still empty the next start requests again.
        view?.showAlertDialog(R.string.sorry_alert_title, R.string.invite_categories_alert_message, R.string.ok) { dialog, _ ->
            dialog.cancel()
        }
    }

    fun showBrowseDesignMessage() {
        view?.showAlertDialog(
                R.string.copy_event_design_selection_title,
                R.string.copy_event_design_selection_message, R.string.ok) { dialog, _ -> dialog.cancel() }
    }

    companion object {
        private const val AUTO_PAGE_DELAY = 5000
    }
}
