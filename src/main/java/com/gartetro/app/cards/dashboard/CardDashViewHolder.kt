/*
 * Caches the child views of one dashboard list row so the adapter can fill the icon, title, date,
 * status and description fields without a view lookup on each bind.
 */
package com.gartetro.app.cards.dashboard

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gartetro.mobile.R

class CardDashViewHolder(view : View) : RecyclerView.ViewHolder(view) {

    val icon: ImageView = view.findViewById(R.id.imageView_upcoming_invite_icon)
    val title : TextView = view.findViewById(R.id.textView_upcoming_invite_title)
    val date : TextView = view.findViewById(R.id.textView_upcoming_invite_date)
    val status : TextView = view.findViewById(R.id.textView_upcoming_invite_status)
    val desc : TextView = view.findViewById(R.id.textView_upcoming_invite_date)
}
