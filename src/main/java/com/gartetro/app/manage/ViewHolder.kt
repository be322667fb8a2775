/*
 * Holds the nested RecyclerView and the question TextView of one poll row, looking both up once
 * when the holder is created.
 */
package com.gartetro.app.manage

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gartetro.mobile.R

class ViewHolder constructor(v: View) : RecyclerView.ViewHolder(v) {

    val recycler: RecyclerView = v.findViewById(R.id.recycler_item_event_poll_recycler)
    val questionText: TextView = v.findViewById(R.id.recycler_item_event_poll_question_text)

}
