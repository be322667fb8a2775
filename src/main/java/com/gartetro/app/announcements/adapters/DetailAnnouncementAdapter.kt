/*
 * Shows each announcement in items as a row from recycler_item_detail_announcement, with its
 * month-day creation time and message. There is one view type and no click handling. RecyclerView
 * inflates rows through onCreateViewHolder and fills them by position in onBindViewHolder, and
 * getItemCount returns the list size.
 */
package com.gartetro.app.announcements.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gartetro.api.model.PBAnnouncement
import com.gartetro.mobile.R
import com.gartetro.utils.TimeFormatUtils

class DetailAnnouncementAdapter(
        val items: java.util.ArrayList<PBAnnouncement>,
        val context: Context
) : RecyclerView.Adapter<DetailAnnouncementAdapter.DetailAnnouncementViewHolder>() {

    class DetailAnnouncementViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val timeStamp: TextView = view.findViewById(R.id.item_detail_announcement_time_stamp)
        val message: TextView = view.findViewById(R.id.item_detail_announcement_message)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailAnnouncementViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.recycler_item_detail_announcement, parent, false)
        return DetailAnnouncementViewHolder(view)
    }

    override fun onBindViewHolder(holder: DetailAnnouncementViewHolder, pos: Int) {
        val cell = items[pos]
        // createdAt is asserted non-null, so an announcement without one throws while its row is
        // bound.
        holder.timeStamp.text = TimeFormatUtils.formatTimeForMonthDay(cell.createdAt!!)
        holder.message.text = cell.message
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
