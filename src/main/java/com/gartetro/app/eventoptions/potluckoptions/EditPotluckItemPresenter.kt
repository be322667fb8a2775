/*
 * Keeps the in-memory edits for one potluck item and sends them to the server. Claims live in
 * curItem.claims: itemClaimed appends new ones, updateLocalClaimsRecord changes quantities as the
 * adapter reports typing, and onClaimRemoved moves a claim into claimsToDelete. updatePotluckItem
 * flags removed claims for destruction, checks the claimed total against the requested quantity
 * and calls PBAPI. The result comes back through EventBus to onMessageEvent, which replaces
 * curItem or shows the error. getInvitesWithoutClaims builds the list of invites offered when
 * adding a claimer.
 */
package com.gartetro.app.eventoptions.potluckoptions

import android.content.Context

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBInvite
import com.gartetro.api.model.PBPotluck
import com.gartetro.api.model.PBPotluckClaims
import com.gartetro.api.model.PBPotluckItem
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.StringUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditPotluckItemPresenter(var context: Context,
                               var potluck: PBPotluck?,
                               var curItem: PBPotluckItem,
                               var event: PBEvent,
                               var invitesMap: HashMap<String, PBInvite>
): BasePresenter<EditPotluckItemPresenter.View>() {

    interface View : BasePresenter.View {
        fun updateItemSuccess(item: PBPotluckItem)
        fun itemHasBeenClaimed(itemClaim: PBPotluckClaims)
        fun itemHasBeenRemoved()
        fun moveToSelectItemClaim()
    }

    /**
     * Holds claims removed in this session. They stay out of curItem.claims except while
     * updatePotluckItem builds its request, when they are added back with _destroy = 1.
     */
    private var claimsToDelete = arrayListOf<PBPotluckClaims>()

    override fun initWithView(view: View) {
        super.initWithView(view)
    }

    /**
     * Runs on the main thread, so the handlers can touch the view directly; notification types
     * other than the two update results are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        val notificationKey = event.notificationType
        when (notificationKey) {
            "com.pb_update_potluck_item_success" -> handleUpdatePotluckItemSuccess(event)
            "com.pb_update_potluck_item_failure" -> handleUpdatePotluckItemFailure(event)
        }
    }

    fun updatePotluckItem(itemName: String, quantity: Int?, note: String, claims: List<Any>) {
        curItem.title = itemName
        curItem.quantityRequested = quantity
        curItem.note = note

        // Only claims still in curItem.claims are summed, and the removed ones are appended
        // afterwards, so removed claims never count toward the limit.
        var totalQuantityClaimed = 0
        if (curItem.claims != null) {
            // mark all claims in the list to be deleted, if we need to undelete any, we will
            for (oldClaim in claimsToDelete){
                oldClaim._destroy = 1
            }

            for (claim in curItem.claims) {
                claim._destroy = 0
                totalQuantityClaimed += claim.quantity
            }

            // add the claims, including the ones to be deleted
            (curItem.claims as ArrayList<PBPotluckClaims>).addAll(claimsToDelete)
        }

        // check to make sure we didnt claim more than the item quantity requested
        if (curItem.quantityRequested != null && totalQuantityClaimed > curItem.quantityRequested!!) {
            showTooManyClaimsDialog()
            return
        }

        showLoadingIndicator()
        PBAPI.getInstance().updatePotluckItem(event.key, curItem.categoryId, curItem)
        // The request is built; take the deleted claims out again so a retry neither counts nor restores them.
        (curItem.claims as ArrayList<PBPotluckClaims>?)?.removeAll { c -> claimsToDelete.any { it === c } }
    }

    fun addPotluckClaimClicked() {
        if (view != null) view!!.moveToSelectItemClaim()
    }

    /**
     * Matches on both id and inviteKey because claims made by itemClaimed have a null id until
     * they are saved.
     */
    fun updateLocalClaimsRecord(item: PBPotluckClaims, s: CharSequence){
        var newQty : Int
        try {
            newQty = Integer.parseInt(s.toString())
        } catch (e: NumberFormatException){
            newQty = item.quantity
        }
        val claim = curItem.claims.firstOrNull { claim -> claim.id == item.id && claim.inviteKey == item.inviteKey }
        claim?.quantity = newQty
    }

    /**
     * New claims start at quantity 1 with a null id; an invite with a null key adds nothing and
     * the view is not told.
     */
    fun itemClaimed(invite: PBInvite) {
        if (curItem.claims == null) {
            curItem.claims = arrayListOf()
        }
        if (invite.key != null) {
            val itemsClaim = PBPotluckClaims(null, curItem.id, 1, invite.key!!)
            (curItem.claims as ArrayList<PBPotluckClaims>).add(itemsClaim)
            view?.itemHasBeenClaimed(itemsClaim)
        }
    }

    fun getInvitesWithoutClaims(): HashMap<String, PBInvite> {
        // A copy, so removing entries leaves invitesMap intact.
        val sendableInvites = invitesMap.toMutableMap()
        // whether to add the '-1' "Im bringing..." placeholder invite
        var shouldAddItemsBringing = true

        if (curItem.claims != null && curItem.claims.isNotEmpty()){
            // got claims
            for (claim in curItem.claims) {
                // claim.inviteKey are all invites
                // get rid of any invites that have already claimed
                if (sendableInvites.containsKey(claim.inviteKey)) {
                    sendableInvites.remove(claim.inviteKey)
                }
                // check if we are bringing the item. if we already are bringing the item, remove the extra placeholder '-1', PBInvite
                if (claim.inviteKey == "-1") shouldAddItemsBringing = false
                else if (claim.inviteKey == null) shouldAddItemsBringing = false
            }
        }
        // keep only invites that were sent and have no parent key
        val invitesToRemove = arrayListOf<String>()
        if (sendableInvites.keys != null) {
            for (key in sendableInvites.keys) {
                if (sendableInvites.containsKey(key)) {
                    if (!sendableInvites[key]!!.sent || !StringUtil.isNullOrEmpty(sendableInvites[key]?.parentKey)) {
                        invitesToRemove.add(key)
                    }
                }
            }

            // Removal runs as a second pass because removing from the map while iterating its keys
            // would throw ConcurrentModificationException.
            for (key in invitesToRemove){
                if (sendableInvites.containsKey(key)){
                    sendableInvites.remove(key)
                }
            }
        }

        // Example: with claims keyed "a" and "-1", invite "a" is dropped and no placeholder is
        // added. With no claims, the "-1" placeholder is added with sent = true, so it passes the
        // same test as a sent invite.
        if (shouldAddItemsBringing) {
            val invite = PBInvite()
            invite.name = "Im bringing..."
            invite.key = "-1"
            invite.sent = true
            sendableInvites["-1"] = invite
        }
        // toMutableMap returns a LinkedHashMap, which is a HashMap subclass, so this cast holds.
        return sendableInvites as HashMap<String, PBInvite>
    }

    /**
     * The loop does not stop at a match, so if there are duplicates the last matching claim is
     * removed. The passed claim joins claimsToDelete even when it is no longer in the list.
     */
    fun onClaimRemoved(item: PBPotluckClaims) {
        // take the claim off the current item and add it to the claims to delete,
        // then notify the view
        var pos = 0
        var claimIndex = -1
        for (claim in curItem.claims){
            if (claim.id == item.id && claim.inviteKey == item.inviteKey ){
                claimIndex = pos
            }
            pos++
        }

        claimsToDelete.add(item)

        if (claimIndex != -1) {
            // this item exists in the claims, and we need to remove it
            (curItem.claims as ArrayList<PBPotluckClaims>).removeAt(claimIndex)
        }

        if (view != null) view!!.itemHasBeenRemoved()
    }

    /**
     * Counts claimed units, not claims: claims of 2 and 3 give 5, and null claims give 0.
     */
    val numOfClaimsForItem: Int get() {
        var itemClaims = 0
        if (curItem?.claims != null) {
            for (claim in curItem.claims) {
                itemClaims += claim.quantity
            }
        }
        return itemClaims
    }

    fun showTooManyClaimsDialog() {
        if (view != null) view!!.showAlertDialog(
                R.string.error_alert_title,
                R.string.activity_edit_potluck_item_too_many_claims,
                R.string.ok, { dialog, which -> dialog.dismiss() })
    }

    fun showNoItemNameDialog() {
        if (view != null) view!!.showAlertDialog(R.string.error_alert_title,
                R.string.activity_edit_potluck_no_item_name_alert,
                R.string.ok,
                { dialog, which -> dialog.dismiss() })
    }

    fun showQuantityExceeded() {
        if (view != null) view!!.showAlertDialog(R.string.error_alert_title,
                R.string.activity_edit_potluck_exceeded_quantity,
                R.string.ok,
                { dialog, which -> dialog.dismiss() })
    }

    private fun handleUpdatePotluckItemSuccess(event: PBAPINotificationEvent) {
        hideLoadingIndicator()
        // The server's copy replaces the local item, so later edits start from what was saved.
        curItem = event.notificationObject as PBPotluckItem
        view?.updateItemSuccess(curItem)
    }

    private fun handleUpdatePotluckItemFailure(event: PBAPINotificationEvent) {
        hideLoadingIndicator()
        val error = event.notificationObject as String
        // The server's error string goes in as an extra argument alongside the empty placeholder
        // message.
        view?.showAlertDialog(R.string.sorry_alert_title,
                R.string.empty_placeholder,
                R.string.ok, { dialog, which -> dialog.dismiss() }, error)
    }
}
