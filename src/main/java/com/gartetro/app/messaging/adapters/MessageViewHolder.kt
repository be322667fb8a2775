/*
 * Looks up the views of one adapter_message_threads row once, when the row is inflated.
 * MessageThreadsAdapter then fills these fields on each bind without searching by id again.
 */
package com.gartetro.app.messaging.adapters

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartetro.mobile.R

class MessageViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    val initialText: TextView = v.findViewById(R.id.adapter_message_threads_initials)
    /**
     * MessageThreadsAdapter replaces this container's background with a tinted bubble.
     */
    val initialContainer: RelativeLayout = v.findViewById(R.id.adapter_message_threads_initials_container)
    val name: TextView = v.findViewById(R.id.adapter_message_threads_email)
    val message: TextView = v.findViewById(R.id.adapter_message_threads_message)
    val timestamp: TextView = v.findViewById(R.id.adapter_message_threads_timestamp)
}
