/*
 * Holds the views of one poll row: the question, three answer lines, a dots label and a remove
 * icon. They are looked up once at creation, so binding needs no further lookups.
 */
package com.gartetro.app.eventoptions.addpoll

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gartetro.mobile.R

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val question: TextView = view.findViewById(R.id.item_list_poll_question)
    val ansOne: TextView = view.findViewById(R.id.list_item_poll_a_1)
    val ansTwo: TextView = view.findViewById(R.id.list_item_poll_a_2)
    val ansThree: TextView = view.findViewById(R.id.list_item_poll_a_3)
    val elipDot: TextView = view.findViewById(R.id.list_item_poll_dots)
    val btnRemove: ImageView = view.findViewById(R.id.list_item_poll_remove)
}
