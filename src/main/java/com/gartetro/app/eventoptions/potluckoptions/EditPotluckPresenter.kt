/*
 * Runs the potluck editing screen for one event: it loads the event's invites, then the potluck,
 * keeps both in memory and turns the potluck into a flat list for the view. Each user action shows
 * the loading indicator and starts an asynchronous PBAPI request. Results arrive later as
 * PBAPINotificationEvent messages, which onMessageEvent routes by their string type. Success
 * handlers change cachedPotluck in place and rebuild the list with setupShowPotluck instead of
 * fetching again. Failure handlers hide the indicator and show a dialog or toast. At startup the
 * potluck request is sent only after invites succeed.
 */
package com.gartetro.app.eventoptions.potluckoptions

import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBInvite
import com.gartetro.api.model.PBPotluck
import com.gartetro.api.model.PBPotluckCategory
import com.gartetro.api.model.PBPotluckItem
import com.gartetro.app.eventoptions.potluckoptions.model.PBPotluckAddCategory
import com.gartetro.app.eventoptions.potluckoptions.model.PBPotluckExtra
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * event.key names the event in every API call; context is used only to build toasts.
 */
class EditPotluckPresenter(var event: PBEvent, var context: Context) : BasePresenter<EditPotluckPresenter.View>() {

    /**
     * showPotluckSuccess receives the flattened list of categories, items, PBPotluckExtra markers
     * and a trailing PBPotluckAddCategory; updatePotluckSuccess receives the cached potluck after
     * a settings update.
     */
    interface View : BasePresenter.View {
        fun updatePotluckSuccess(potluck: PBPotluck?)
        fun showPotluckSuccess(adaptedList: List<Any>, potluck: PBPotluck?)
        fun moveToEditPotluckItem(item: PBPotluckItem)
    }

    /**
     * Null until the first show-potluck success. Handlers that change it cast its categories and
     * items lists to ArrayList, so those lists must be mutable ArrayLists.
     */
    private var cachedPotluck: PBPotluck? = null
    /**
     * Keyed by invite key and null until invites load; invites whose key is null are left out.
     */
    private var cachedInvites: HashMap<String, PBInvite>? = null

    /**
     * Starts the load chain: invites first, then handleGetInvitesForEventSuccess requests the
     * potluck.
     */
    override fun initWithView(view: View) {
        super.initWithView(view)
        showLoadingIndicator()
        PBAPI.getInstance().getInvitesForEvent(event.key)
    }

    /**
     * Delivered on the main thread, so handlers may touch the view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public override fun onMessageEvent(event: PBAPINotificationEvent) {
        // Each request has a success and a failure type, and the strings must match exactly what
        // PBAPI posts; a type with no branch is ignored because the when has no else.
        when (event.notificationType) {
            "com.pb_event_invites_request_succeeded" -> handleGetInvitesForEventSuccess(event)
            "com.pb_event_invites_request_failed" -> handleGetInvitesForEventFailed(event)
            "com.pb_show_potluck_success" -> handleShowPotluckSuccess(event)
            "com.pb_show_potluck_failure" -> handleShowPotluckFailure(event)
            "com.pb_delete_potluck_category_success" -> handleDeletePotluckCategorySuccess(event)
            "com.pb_delete_potluck_category_failure" -> handleDeletePotluckCategoryFailure(event)
            "com.pb_update_potluck_success" -> handleUpdatePotluckSuccess(event)
            "com.pb_update_potluck_failure" -> handleUpdatePotluckFailure(event)
            "com.pb_create_potluck_item_success" -> handleCreatePotluckItemSuccess(event)
            "com.pb_create_potluck_item_failure" -> handleCreatePotluckItemFailure(event)
            "com.pb_delete_potluck_item_success" -> handleDeletePotluckItemSuccess(event)
            "com.pb_delete_potluck_item_failure" -> handleDeletePotluckItemFailure(event)
            "com.pb_create_potluck_category_success" -> handleCreateCategorySuccess(event)
            "com.pb_create_potluck_category_failure" -> handleCreateCategoryFailure(event)
        }
    }

    /**
     * Returns the same map instance, which is null before invites load.
     */
    fun getInvitesMap() = cachedInvites

    /**
     * Editing happens in the view; the edited item comes back through onEditItemResult.
     */
    fun onEditItemClicked(item: PBPotluckItem) {
        view?.moveToEditPotluckItem(item)
    }

    /**
     * May be called again to reload; the result replaces cachedPotluck as a whole.
     */
    fun showPotluckItems() {
        PBAPI.getInstance().showPotluckItems(this.event.key)
    }

    /**
     * Only the positive button sends the delete request; any other button just dismisses the
     * dialog. The outcome arrives as a delete-category notification.
     */
    fun removePotluckCategory(category: PBPotluckCategory) {
        view?.showThreeOptionDialog(
                R.string.activity_edit_potluck_delete_category_title,
                R.string.activity_edit_potluck_delete_category_msg,
                R.string.button_continue,
                R.string.menu_cancel,
                0,
                DialogInterface.OnClickListener { dialog, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        showLoadingIndicator()
                        PBAPI.getInstance().removePotluckCategory(this.event.key, category.id)
                    }
                    else {
                        dialog.dismiss()
                    }
                }
        )
    }

    /**
     * The message and the guest flag are always sent together; handleUpdatePotluckSuccess merges
     * the reply into the cache.
     */
    fun updatePotluck(msg: String, guestsCanAddItems: Boolean) {
        showLoadingIndicator()
        PBAPI.getInstance().updatePotluck(msg, guestsCanAddItems, this.event.key)
    }

    /**
     * Returns null when invites have not loaded or the key is unknown.
     */
    fun getInviteViaKey(key: String): PBInvite? {
        return cachedInvites?.get(key)
    }

    /**
     * The title is not checked here; showCreateCategoryError is the separate path for an empty
     * name.
     */
    fun createPotluckCategory(categoryTitle: String) {
        showLoadingIndicator()
        PBAPI.getInstance().createPotluckCategory(this.event.key, categoryTitle)
    }

    /**
     * Only shows an alert and sends no request.
     */
    fun showCreateCategoryError() {
        view?.showAlertDialog(R.string.sorry_alert_title,
                R.string.activity_edit_potluck_empty_category_name_alert,
                R.string.ok,
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
    }

    /**
     * Both the item's categoryId and its id go to the API, so the item must carry its category.
     */
    fun deletePotluckItem(item: PBPotluckItem) {

        view?.showThreeOptionDialog(
                R.string.activity_edit_potluck_delete_item_title,
                R.string.activity_edit_potluck_delete_item_msg,
                R.string.button_continue,
                R.string.menu_cancel,
                0,
                DialogInterface.OnClickListener { dialog, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        showLoadingIndicator()
                        PBAPI.getInstance().deletePotluckItem(this.event.key, item.categoryId, item.id)
                    }
                    else {
                        dialog.dismiss()
                    }
                }
        )
    }

    /**
     * Creates an item with no details in the category; the success handler uses the category id
     * from the notification's meta to append the returned items.
     */
    fun addItemToCategory(categoryId: String) {
        showLoadingIndicator()
        PBAPI.getInstance().createPotluckItem(this.event.key, categoryId, null)
    }

    /**
     * Example: for newItem with categoryId "c2" and id "i5", the code finds c2's index in
     * categories, then i5's index in its items, and replaces that entry in place. If either index
     * is -1, the cache stays as it is.
     */
    fun onEditItemResult(newItem: PBPotluckItem?) {
        if (cachedPotluck != null) {
            var categoryIndex = -1
            var itemIndex = -1

            if (newItem != null) {
                categoryIndex = cachedPotluck!!.categories!!.indexOfFirst { it.id == newItem.categoryId }
                if (categoryIndex >= 0 && cachedPotluck!!.categories?.get(categoryIndex) != null) {
                    itemIndex = cachedPotluck!!.categories?.get(categoryIndex)?.items?.indexOfFirst { it.id == newItem.id } as Int
                }

                if (categoryIndex != -1 && itemIndex != -1) {
                    // The cast requires the category's items list to be an ArrayList.
                    val itemList = cachedPotluck!!.categories?.get(categoryIndex)?.items as ArrayList<PBPotluckItem>
                    if (itemList.get(itemIndex) != null) {
                        itemList.set(itemIndex, newItem)
                    } else {
                        itemList.add(newItem)
                    }
                }
            }
        }
        // Runs in every case, including a null cache or null item, so the view always refreshes.
        setupShowPotluck()
    }

    fun getCachedPotluck() = cachedPotluck

    /**
     * notificationObject holds the created items and meta holds the target category id; the cache
     * is changed only when a potluck is loaded.
     */
    private fun handleCreatePotluckItemSuccess(notification: PBAPINotificationEvent) {
        val items = notification.notificationObject as List<PBPotluckItem>
        val categoryId = notification.meta as String
        if (cachedPotluck != null) {
            // Gives the category an empty list first so addAll has a target.
            if (cachedPotluck?.categories?.firstOrNull { category -> category.id == categoryId }?.items == null) {
                cachedPotluck?.categories?.firstOrNull { category -> category.id == categoryId }?.items = ArrayList()
            }
            (cachedPotluck?.categories?.firstOrNull { category -> category.id == categoryId }?.items as ArrayList<PBPotluckItem>).addAll(items)
            setupShowPotluck()
        }
    }

    private fun handleCreatePotluckItemFailure(notification: PBAPINotificationEvent) {
        hideLoadingIndicator()
        view?.showAlertDialog(R.string.error_alert_title,
                R.string.activity_edit_potluck_add_item_failure,
                R.string.ok,
                DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
    }

    /**
     * Matches the deleted item by both id and categoryId. If the item is not found, nothing is
     * removed and the list is not rebuilt.
     */
    private fun handleDeletePotluckItemSuccess(notification: PBAPINotificationEvent) {
        val potluckItem = notification.notificationObject as PBPotluckItem

        // Returns quietly when no potluck or category list is cached.
        val categoryList = cachedPotluck?.categories ?: return

        val categoryIndex = categoryList.indexOfFirst { category -> category.id == potluckItem.categoryId }
        val itemIndex = categoryList[categoryIndex].items?.indexOfFirst { item -> (item.id == potluckItem.id && item.categoryId == potluckItem.categoryId) } ?: -1

        if (categoryIndex != -1 && itemIndex != -1) {
            categoryList[categoryIndex].items?.let {
                (it as ArrayList<PBPotluckItem>).removeAt(itemIndex)
                setupShowPotluck()
            }
        }
    }

    private fun handleDeletePotluckItemFailure(notification: PBAPINotificationEvent) {
        hideLoadingIndicator()
        view?.showAlertDialog(R.string.error_alert_title,
                R.string.activity_edit_potluck_delete_item_failure,
                R.string.ok,
                DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
    }

    /**
     * The new category is appended at the end; setupShowPotluck later sorts categories by id. Its
     * title is passed to the success alert.
     */
    private fun handleCreateCategorySuccess(notification: PBAPINotificationEvent) {
        val createdCategory = notification.notificationObject as PBPotluckCategory
        (cachedPotluck?.categories as ArrayList<PBPotluckCategory>).add(createdCategory)
        setupShowPotluck()
        view?.showAlertDialog(R.string.success_alert_title,
                R.string.activity_edit_potluck_add_category_success_msg,
                R.string.ok,
                DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() },
                createdCategory.title)
    }

    private fun handleCreateCategoryFailure(notification: PBAPINotificationEvent) {
        hideLoadingIndicator()
        view?.showAlertDialog(R.string.error_alert_title,
                R.string.activity_edit_potluck_add_category_failure_msg,
                R.string.ok,
                DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
    }

    /**
     * The message is overwritten only when the reply has one, while guestCanAddItems is always
     * copied. The view gets the cached potluck, which is null if none was loaded.
     */
    private fun handleUpdatePotluckSuccess(notification: PBAPINotificationEvent) {
        val updatedPotluck = notification.notificationObject as PBPotluck

        if (cachedPotluck != null) {
            if (updatedPotluck.message != null) {
                cachedPotluck?.message = updatedPotluck.message
            }
            updatedPotluck.guestCanAddItems
            cachedPotluck?.guestCanAddItems = updatedPotluck.guestCanAddItems
        }

        hideLoadingIndicator()
        view?.updatePotluckSuccess(cachedPotluck)
    }

    private fun handleUpdatePotluckFailure(notification: PBAPINotificationEvent) {
        hideLoadingIndicator()
        Toast.makeText(context, "Could not update potluck..", Toast.LENGTH_SHORT).show()
    }

    /**
     * The indicator is hidden before the cache check, so it clears even when there is nothing to
     * update.
     */
    private fun handleDeletePotluckCategorySuccess(notification: PBAPINotificationEvent) {
        val category = notification.notificationObject as PBPotluckCategory
        hideLoadingIndicator()
        if (cachedPotluck == null || cachedPotluck!!.categories == null) {
            return
        }

        val index = cachedPotluck!!.categories!!.indexOfFirst { c -> c.id == category.id }
        if (index != -1) {
            (cachedPotluck!!.categories as ArrayList<PBPotluckCategory>).removeAt(index)
        }

        // Shown even when no category with that id was cached.
        view?.showAlertDialog(R.string.success_alert_title,
                R.string.activity_edit_potluck_delete_category_success,
                R.string.ok,
                DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() },
                category.title)

        setupShowPotluck()
    }

    private fun handleDeletePotluckCategoryFailure(notification: PBAPINotificationEvent) {
        hideLoadingIndicator() //todo show toast with val from notification
        Toast.makeText(context, "Could not remove potluck category..", Toast.LENGTH_SHORT).show()
    }

    /**
     * The map is rebuilt from scratch on each success; if two invites share a key, the later one
     * replaces the earlier.
     */
    private fun handleGetInvitesForEventSuccess(notification: PBAPINotificationEvent) {
        val invites = notification.notificationObject as List<PBInvite>
        cachedInvites = HashMap()
        invites.forEach {
            if (it.key != null) {
                cachedInvites?.put(it.key!!, it)
            }
        }
        //now we have invites, now load potluck
        showPotluckItems()
    }

    /**
     * The potluck is not requested on this path.
     */
    private fun handleGetInvitesForEventFailed(notification: PBAPINotificationEvent) {
        hideLoadingIndicator()
        Toast.makeText(context, "Issue getting potluck info..", Toast.LENGTH_SHORT).show()
    }

    /**
     * Replaces the whole cache with the fetched potluck.
     */
    private fun handleShowPotluckSuccess(notification: PBAPINotificationEvent) {
        cachedPotluck = notification.notificationObject as PBPotluck
        setupShowPotluck()
    }

    /**
     * Builds a flat list in which each category is followed by its items in stored order and then
     * a PBPotluckExtra for that category. The list always ends with PBPotluckAddCategory, even
     * with no potluck, so it is never empty. Example: category "b" with items x and y plus
     * category "a" with no items gives [a, Extra(a), b, x, y, Extra(b), AddCategory].
     */
    private fun setupShowPotluck() {
        val categoryMap = hashMapOf<String, PBPotluckCategory>()
        val itemMap = hashMapOf<String, ArrayList<PBPotluckItem>>()
        val adaptedList = arrayListOf<Any>()


        if (cachedPotluck != null) {
            cachedPotluck!!.categories!!.sortedWith(compareBy { it.id })
            for (category in cachedPotluck!!.categories!!) {
                // Keyed by id, so categories with the same id collapse into the last one seen.
                categoryMap.put(category.id, category)

                if (!category.items.isNullOrEmpty()) {
                    for (item in category.items!!) {
                        // Creates the category's bucket on its first item.
                        if (itemMap[category.id].isNullOrEmpty()) {
                            itemMap[category.id] = arrayListOf()
                        }
                        itemMap[category.id]?.add(item)
                    }
                }
            }


            //Now we have all the categories and items in maps, add them to the adapted list with categories, items, extra for offsetting
            for (category in categoryMap.values.sortedWith(compareBy { it.id })) {
                adaptedList.add(category)

                if (itemMap.containsKey(category.id)) {
                    adaptedList.addAll(itemMap[category.id]!!)
                }

                adaptedList.add(PBPotluckExtra(category.id))
            }
        }

        // The potluck id is null when no potluck is cached.
        adaptedList.add(PBPotluckAddCategory(cachedPotluck?.id))

        view?.showPotluckSuccess(adaptedList, cachedPotluck)
    }

    /**
     * Hides the indicator; the list is not rebuilt, so the view keeps what it showed before.
     */
    private fun handleShowPotluckFailure(notification: PBAPINotificationEvent) {
        hideLoadingIndicator()
        Toast.makeText(context, "Issue getting potluck info..", Toast.LENGTH_SHORT).show()
    }
}
