/*
 * Keeps a gift list row's URL text and remove icon, found once when the holder is created, so
 * rebinding skips repeated lookups.
 */
package com.gartetro.app.eventoptions.addgift

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartetro.mobile.R

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
	val url : TextView = view.findViewById(R.id.list_item_gift_url)
	val btnRemove : ImageView = view.findViewById(R.id.list_item_gift_remove)
}
