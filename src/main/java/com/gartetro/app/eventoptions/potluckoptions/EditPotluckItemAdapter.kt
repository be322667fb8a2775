/*
 * Backs the RecyclerView on the potluck item edit screen, which mixes claim rows and an
 * add-someone row in one list of Any. getItemViewType picks the row kind from each element's
 * runtime class. onCreateViewHolder inflates the matching layout, and onBindViewHolder passes the
 * holder to bindClaim or bindAddItem. Row actions never change the list here: quantity edits,
 * remove taps and add taps go to the shared EditPotluckItemPresenter, whose invitesMap also
 * supplies the names shown on claim rows.
 */
package com.gartetro.app.eventoptions.potluckoptions

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gartetro.api.model.PBPotluck
import com.gartetro.api.model.PBPotluckClaims
import com.gartetro.app.eventoptions.potluckoptions.model.PBPotluckExtra
import com.gartetro.mobile.R

import java.util.MissingFormatArgumentException

class EditPotluckItemAdapter internal constructor
    (val items: List<Any>,
    val context: Context, val presenter: EditPotluckItemPresenter, val potluck: PBPotluck?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ClaimViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        public val inviteText = view.findViewById(R.id.recycler_item_potluck_claim_invite_text) as EditText
        public val quantityText = view.findViewById(R.id.recycler_item_potluck_claim_qty_text) as EditText
        public val btnRemoveClaim = view.findViewById(R.id.recycler_item_potluck_remove_claim) as ImageView
        /**
         * Kept so bindClaim can detach the watcher it attached last time before a recycled row is
         * rebound.
         */
        var quantityWatcher: TextWatcher? = null
    }

    class AddClaimerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val addContainer = view.findViewById(R.id.recycler_item_potluck_add_container) as RelativeLayout
        val addtext = view.findViewById(R.id.recycler_item_potluck_add_text) as TextView
    }

    // The int values are what getItemViewType returns and what onCreateViewHolder and
    // onBindViewHolder compare against.
    enum class ItemType(var value: Int) {
        CLAIM(0),
        ADD_ITEM(1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == ItemType.CLAIM.value) {
            val view = inflater.inflate(R.layout.recycler_item_potluck_claim, parent, false)
            return ClaimViewHolder(view)
        } else if (viewType == ItemType.ADD_ITEM.value) {
            val view = inflater.inflate(R.layout.recycler_item_potluck_add_item_to_category, parent, false)
            return AddClaimerViewHolder(view)
        } else {
            // Reached when getItemViewType returned -1, that is, for an element that is neither a
            // PBPotluckClaims nor a PBPotluckExtra.
            throw MissingFormatArgumentException("need more info to make this layout")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's own view type, which RecyclerView set from getItemViewType
        // when the holder was created, so each cast below matches the inflated layout.
        val type = holder.getItemViewType()
        if (type == ItemType.CLAIM.value) {
            bindClaim(holder as ClaimViewHolder, position)
        } else if (type == ItemType.ADD_ITEM.value) {
            bindAddItem(holder as AddClaimerViewHolder, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (items[position] is PBPotluckClaims) return ItemType.CLAIM.value
        if (items[position] is PBPotluckExtra) return ItemType.ADD_ITEM.value
        return -1

    }

    private fun bindClaim(holder: ClaimViewHolder, position: Int) {
        val claimObject = items[position]
        val item = claimObject as PBPotluckClaims
        // A key found in invitesMap shows that invite's name, or its email when the name is blank;
        // if both are blank the text is not set here.
        if (presenter.invitesMap.containsKey(item.inviteKey)){
            // this is not an extra item, claim, then we can get some claim info
            if (!presenter.invitesMap.get(item.inviteKey)!!.name.isNullOrBlank()){
                holder.inviteText.setText(presenter.invitesMap.get(item.inviteKey)!!.name)
            }
            else if (!presenter.invitesMap.get(item.inviteKey)!!.email.isNullOrBlank()){
                holder.inviteText.setText(presenter.invitesMap.get(item.inviteKey)!!.email)
            }
        } else if (item.inviteKey == null || item.inviteKey == "-1"){
            holder.inviteText.setText("Im Bringing...")
        }
        // Must run before setText, because setting the text on a recycled holder would otherwise
        // fire the previous row's watcher and write this quantity into another claim's record.
        holder.quantityWatcher?.let { holder.quantityText.removeTextChangedListener(it) }
        holder.quantityText.setText(item.quantity.toString())
        // listen to changes in the qty text, when it changes, update the local claim record
        val watcher = object: TextWatcher {
            override fun afterTextChanged(newText: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Fires on each keystroke, so typing "12" passes "1" and then "12"; text that does
                // not parse, such as an empty field, makes the presenter keep the claim's stored
                // quantity.
                presenter.updateLocalClaimsRecord(item, s)
            }
        }
        holder.quantityText.addTextChangedListener(watcher)
        holder.quantityWatcher = watcher
        holder.btnRemoveClaim.setOnClickListener { presenter.onClaimRemoved(item) }
    }

    private fun bindAddItem(holder: AddClaimerViewHolder, position: Int) {
        holder.addtext.setText(context.getString(R.string.activity_edit_potluck_item_add_someone))
        holder.addContainer.setOnClickListener { presenter.addPotluckClaimClicked() }
    }
}
