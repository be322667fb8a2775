/*
 * Holds the three text views of a recipient row, looked up once when the row is created and reused
 * on each bind.
 */
package com.gartetro.app.cards.recipients.viewguests

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartetro.mobile.R

class ViewCardRecipientsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val name: TextView = view.findViewById(R.id.recycler_item_card_recipient_name)
    val email: TextView = view.findViewById(R.id.recycler_item_card_recipient_email)
    val viewStatus: TextView = view.findViewById(R.id.recycler_item_card_recipients_viewed)
}
