/*
 * Binds a list of card dashboard items to rows of the upcoming-invite layout for a RecyclerView.
 * Each bind resets the status and description, sets the title from the item's kind and the
 * description from its state, loads the preview image and sends taps to the listener. Every date
 * shown is parsed with FULL_DAY_UNIVERSAL and reformatted with MONTH_FIRST_VERBOSE_COMMA. A value
 * that fails to parse blanks the field rather than throwing.
 */
package com.gartetro.app.cards.dashboard

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gartetro.api.model.PBCardDashboardItem
import com.gartetro.mobile.R
import com.gartetro.utils.gson.DateFormats.FULL_DAY_UNIVERSAL
import com.gartetro.utils.gson.DateFormats.MONTH_FIRST_VERBOSE_COMMA
import com.squareup.picasso.Picasso

import java.text.ParseException

/**
 * Rows are read from items by position, and the adapter never changes the list, so the row count
 * comes straight from its size.
 */
class MyCardDashboardAdapter(val items : List<PBCardDashboardItem>, val context: Context, val clickListener : OnCardPastClick) : RecyclerView.Adapter<CardDashViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardDashViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.list_item_upcoming_invite, parent, false)

        return CardDashViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CardDashViewHolder, position: Int) {
        val item = items[position]

        // Holders are recycled, so status is hidden and desc is blanked on every bind. Without
        // this, text from an earlier item would stay visible.
        holder.status.visibility = View.GONE

        setupTitle(item, holder)
        holder.desc.text = ""
        // With no state, only a recipient item that has a sender name sets desc. Other stateless
        // items keep the blank text set just above.
        if (item.state != null){
            // Any state other than these three is only logged, which leaves desc blank.
            when(item.state) {
                PBCardDashboardItem.State.delivered -> setupDeliveredDesc(item, holder)
                PBCardDashboardItem.State.scheduled -> setupScheduledDesc(item , holder)
                PBCardDashboardItem.State.unsent -> setupUnsentDesc(item , holder)
                else -> Log.d("DASHBOARD", "Dashboard Item is Null")

            }
        } else if (item.state == null && item.kind == PBCardDashboardItem.Kind.recipient && item.senderName != null) {
            holder.desc.text = context.getString(R.string.card_dashboard_adapter_sent_by, item.senderName)
        }

        // Italic is applied on every bind, whatever text desc ended up with, including the blank
        // case.
        holder.desc.setTypeface(null, Typeface.ITALIC)
        Picasso.with(context).load(item.previewUrl).into(holder.icon)

        // The lambda captures this bind's item, so a recycled row reports the item it currently
        // shows.
        holder.itemView.setOnClickListener {
            clickListener.onClick(item)
        }
    }

    /**
     * A null deliverAt skips the branch and leaves the blank desc set in onBindViewHolder.
     */
    private fun setupScheduledDesc(item: PBCardDashboardItem, holder: CardDashViewHolder) {
        if (item.deliverAt != null) {
            try {
                val date = FULL_DAY_UNIVERSAL.parse(item.deliverAt)
                val desc = "Scheduled for ${MONTH_FIRST_VERBOSE_COMMA.format(date)}"
                holder.desc.text = desc
            } catch (ex : ParseException) {
                holder.desc.text = ""
            }
        }
    }

    private fun setupDeliveredDesc(item: PBCardDashboardItem, holder: CardDashViewHolder) {
        if (item.sentAt != null) {
            try {
                val date = FULL_DAY_UNIVERSAL.parse(item.sentAt)
                val desc = "Delivered on ${MONTH_FIRST_VERBOSE_COMMA.format(date)}"
                holder.desc.text = desc
            } catch (ex : ParseException) {
                holder.desc.text = ""
            }
        }
    }

    private fun setupUnsentDesc(item: PBCardDashboardItem, holder: CardDashViewHolder) {
        //TODO STRINGS
        holder.desc.text = "Unsent"
    }

    /**
     * Sender items are titled from createdAt and recipient items from sentAt. A recipient with no
     * sentAt, or any other kind, leaves title as it was.
     */
    private fun setupTitle(item: PBCardDashboardItem, holder: CardDashViewHolder) {
        // TODO STRINGS
        if (item.kind == PBCardDashboardItem.Kind.sender) {
            try {
                val date = FULL_DAY_UNIVERSAL.parse(item.createdAt)
                val desc = "Created ${MONTH_FIRST_VERBOSE_COMMA.format(date)}"
                holder.title.text = desc
            } catch (ex : ParseException) {
                holder.title.text = ""
            }
        } else if (item.kind == PBCardDashboardItem.Kind.recipient && item.sentAt != null) {
            try {
                val date = FULL_DAY_UNIVERSAL.parse(item.sentAt)
                val desc = "Received ${MONTH_FIRST_VERBOSE_COMMA.format(date)}"
                holder.title.text = desc
            } catch (ex : ParseException) {
                holder.title.text = ""
            }
        }
    }

    /**
     * Receives the tapped item. The adapter calls it from each row's click listener.
     */
    interface OnCardPastClick{
        fun onClick(cardKey : PBCardDashboardItem)
    }

}
