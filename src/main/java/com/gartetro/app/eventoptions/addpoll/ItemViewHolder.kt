/*
 * Caches the answer text and remove button of one poll answer row, so a RecyclerView adapter can
 * bind them without repeated lookups.
 */
package com.gartetro.app.eventoptions.addpoll

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gartetro.mobile.R

class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val answer: TextView = view.findViewById(R.id.item_poll_answer_text)
    val btnRemove: ImageView = view.findViewById(R.id.item_poll_answer_btn_remove)
}
