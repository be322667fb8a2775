/*
 * Loads card categories through the shared PBAPI instance and turns them into the lists the browse
 * screens show. getCardCategories only sends the request. The answer arrives later as an EventBus
 * notification on the main thread, and onMessageEvent stores it through hashCategories before
 * telling the view. The raw response is kept in categoryMetadata and an id-keyed map in cardMap.
 * Every list getter reads only that cached state, so each returns an empty list until a success
 * event has been handled.
 */
package com.gartetro.app.cards.browse

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBCardCategories
import com.gartetro.api.model.PBCardCategory
import com.gartetro.utils.BaseFragment
import com.gartetro.utils.BaseInViewProgressPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap

class BrowseCardCategoryPresenter: BaseInViewProgressPresenter<BrowseCardCategoryPresenter.View>() {

    interface View: BaseInViewProgressPresenter.View {
        fun getCategoriesSuccess(categories: PBCardCategories?)
        fun getCategoriesFailed()
        fun moveToNewFragment(fragment: BaseFragment)
    }

    private val pbApi: PBAPI = PBAPI.getInstance()
    /**
     * Categories keyed by their id; null until the first success event, then replaced as a whole
     * on each later one.
     */
    private var cardMap: HashMap<String, PBCardCategory>? = null
    var categoryMetadata: PBCardCategories? = null


    /**
     * Subscribed EventBus Method that receives the message events from EventBus
     * @param event the event name and the notification
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        // Notification types are matched as plain strings; any other type is ignored.
        if (event.notificationType == "com.pb_get_card_categories_succeeded") {
            val notificationObject = event.notificationObject as PBCardCategories
            hashCategories(notificationObject)
            // The view gets the metadata just stored, so it can call the getters below right away.
            view?.getCategoriesSuccess(categoryMetadata)
        } else if (event.notificationType == "com.pb_get_card_categories_failed")
            view?.getCategoriesFailed()
    }

    fun getCardCategories() {
        pbApi.getCardCategories()
    }

    /**
     * Returns featured categories in the order of the metadata's featured id list and skips ids
     * with no cached category; e.g. featured [a, x, b] with only a and b known gives [a, b]. The
     * active flag is not checked here.
     */
    fun getFeaturedItems(): List<PBCardCategory> {
        val featuredCategories: MutableList<PBCardCategory> = mutableListOf()
        // get category metadata
        val categoryData = categoryMetadata
        if (categoryData?.featured != null && !cardMap.isNullOrEmpty()) {
            val mapToPull = cardMap!!
            categoryData.featured!!.forEach { featuredKey ->
                if (mapToPull.containsKey(featuredKey))
                    featuredCategories.add(mapToPull[featuredKey]!!)
            }
        }
        return featuredCategories
    }


    /**
     * Keeps only active categories with a non-empty home image, ordered by ascending position.
     */
    fun getBrowseCategories(): List<PBCardCategory> {
        val browseCategories: MutableList<PBCardCategory> = mutableListOf()

        val cardsLoop = cardMap
        if (cardsLoop != null) {
            cardsLoop.values.forEach { category ->
                if (category.active && !category.homeImageUrl.isNullOrEmpty()) {
                    browseCategories.add(category)
                }
            }
        }

        browseCategories.sortWith(compareBy<PBCardCategory> { it.position }
                .thenBy { it.position })
        return browseCategories
    }

    /**
     * A null response, or one without categories, leaves cardMap as an empty map, so the getters
     * return nothing.
     */
    fun hashCategories(cat: PBCardCategories?) {
        categoryMetadata = cat

        val hashedCat = HashMap<String, PBCardCategory>()

        if (cat?.categories != null) {
            cat.categories.forEach { singleCat ->
                hashedCat[singleCat.id] = singleCat
            }
            // drop the previous data before replacing it
            if (!cardMap.isNullOrEmpty()) cardMap!!.clear()
        }
        cardMap = hashedCat
    }

    /**
     * Looks up each id in curCategory.featuredSubcategories in cardMap, keeping their order and
     * dropping unknown or inactive ones.
     */
    fun getSubviewFeaturedCategories(curCategory: PBCardCategory): List<PBCardCategory> {
        val featured = mutableListOf<PBCardCategory>()

        curCategory.featuredSubcategories.forEach { category ->
            if (cardMap.isNullOrEmpty()) return@forEach
            // check if we have that category
            if (cardMap!!.containsKey(category)) {
                val found = cardMap!![category]!!
                if (found.active) featured.add(cardMap!![category]!!)
            }
        }
        return featured

    }

    /**
     * Scans every cached category for active ones whose parentID equals parent.id, then orders
     * them by position.
     */
    fun getAllChildCategoriesFromParent(parent: PBCardCategory): List<PBCardCategory> {

        val children = mutableListOf<PBCardCategory>()

        cardMap?.values?.forEach { category ->
            if (category.parentID == parent.id && category.active) {
                children.add(category)
            }
        }
        children.sortWith(compareBy<PBCardCategory> { it.position }
                .thenBy { it.position })

        return children
    }
}
