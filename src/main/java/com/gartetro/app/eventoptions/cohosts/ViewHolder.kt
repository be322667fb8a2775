/*
 * Holds one co-host row's email text and remove icon, found once per row through the layout's
 * gift-item view ids.
 */
package com.gartetro.app.eventoptions.cohosts

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gartetro.mobile.R

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val email = view.findViewById<View>(R.id.list_item_gift_url) as TextView
    val btnRemove = view.findViewById<View>(R.id.list_item_gift_remove) as ImageView
}
