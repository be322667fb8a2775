/*
 * Binds each announcement in items to a row from recycler_item_announcement, showing an icon
 * picked by its RSVP group, the group's display name, the message, a month-day timestamp and a
 * delete button. RecyclerView calls onCreateViewHolder to inflate rows and onBindViewHolder to
 * fill one for a position, and getItemCount limits positions to the list size. A tap on delete
 * passes the announcement id to the presenter. The adapter never changes items itself.
 */
package com.gartetro.app.announcements.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.gartetro.api.model.PBAnnouncement
import com.gartetro.api.model.PBEvent
import com.gartetro.app.announcements.AnnouncementsPresenter
import com.gartetro.mobile.R
import com.gartetro.utils.TimeFormatUtils

class AnnouncementAdapter constructor(val items: List<PBAnnouncement>,
                                      val context: Context,
                                      val event: PBEvent,
                                      private val announcementsPresenter: AnnouncementsPresenter) :
        RecyclerView.Adapter<AnnouncementAdapter.AnnouncementViewHolder>() {

    /**
     * Looks up the child views once per inflated row, so rebinding a recycled row does not repeat
     * findViewById.
     */
    class AnnouncementViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val typeImg: ImageView = view.findViewById(R.id.recycler_item_announcement_type_img)
        val btnDelete: ImageView = view.findViewById(R.id.recycler_item_announcement_delete)
        val typeText: TextView = view.findViewById(R.id.recycler_item_announcement_type)
        val message: TextView = view.findViewById(R.id.recycler_item_announcement_message)
        val timestamp: TextView = view.findViewById(R.id.recycler_item_announcement_timestamp)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnnouncementViewHolder {
        val inflater = LayoutInflater.from(context)
        // Passing parent with attachToRoot false gives the row layout params from the parent and
        // leaves attaching the view to RecyclerView.
        val view = inflater.inflate(R.layout.recycler_item_announcement, parent, false)
        return AnnouncementViewHolder(view)
    }

    override fun onBindViewHolder(holder: AnnouncementViewHolder, pos: Int) {
        val announcement = items[pos]
        // A group outside these four cases leaves the icon untouched, so a recycled row keeps the
        // icon of whatever announcement it showed before.
        when (announcement.rsvpGroup) {
            PBAnnouncement.RSVPGROUP.YES -> holder.typeImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icn_yes_rsv_ps))
            PBAnnouncement.RSVPGROUP.NO -> holder.typeImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icn_no_rsv_ps))
            PBAnnouncement.RSVPGROUP.ALL -> holder.typeImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icn_all_guests))
            PBAnnouncement.RSVPGROUP.UNDECIDED -> holder.typeImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icn_undecided))
            else -> {}
        }

        // createdAt is asserted non-null, so an announcement without one throws here and the bind
        // fails.
        holder.timestamp.text = TimeFormatUtils.formatTimeForMonthDay(announcement.createdAt!!)
        holder.message.text = announcement.message
        holder.typeText.text = announcement.rsvpGroup.displayName
        // The listener captures this announcement, so a recycled row always deletes the
        // announcement bound to it most recently.
        holder.btnDelete.setOnClickListener { announcementsPresenter.deleteAnnouncement(announcement.id) }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
