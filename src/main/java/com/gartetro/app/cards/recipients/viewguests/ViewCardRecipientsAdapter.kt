/*
 * RecyclerView adapter that shows each invite in items as one row holding a name, a contact detail
 * and a viewed status, using ViewCardRecipientsViewHolder for the row's text views.
 */
package com.gartetro.app.cards.recipients.viewguests

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gartetro.api.model.PBInvite
import com.gartetro.mobile.R
import com.gartetro.utils.StringUtil

class ViewCardRecipientsAdapter(val items: ArrayList<PBInvite>) : RecyclerView.Adapter<ViewCardRecipientsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewCardRecipientsViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_card_recipient, parent, false)
        return ViewCardRecipientsViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewCardRecipientsViewHolder, pos: Int) {
        val invite = items[pos]

        // Rows are recycled, so both fields are cleared first; otherwise a blank name or contact
        // would keep the previous invite's text.
        holder.name.text = ""
        holder.email.text = ""
        if (!invite.name.isNullOrBlank()) {
            holder.name.text = invite.name
        }

        // The second line shows the email when present, else the SMS number formatted by
        // StringUtil, else stays empty.
        if (!invite.email.isNullOrBlank()) {
            holder.email.text = invite.email
        }
        else if (invite.smsInviteDeliveryAttributes != null) {
            if (invite.smsInviteDeliveryAttributes!!.sms != null) {
                holder.email.text = StringUtil.formattedPhoneNumber(invite.smsInviteDeliveryAttributes!!.sms, "")
            }
        }

        if (invite.viewed) {
            // viewedAt is inserted as it is on a second line; an unviewed invite shows nothing.
            holder.viewStatus.text = "Viewed on\n${invite.viewedAt}"
        }
        else {
            holder.viewStatus.text = ""
        }
    }

    override fun getItemCount(): Int = items.size
}
