/*
 * Sorts the threads by the creation time of their last messages and then binds one row per thread.
 * The sort happens once, in init, so rows are bound in that order. Each row shows a display name
 * looked up in the presenter's invitesMap by the thread's inviteKey. It also shows the last
 * message text, initials derived from that name, a formatted timestamp and a tinted initials
 * bubble whose colour depends on the row position. Tapping a row opens SendViewMessagesActivity
 * with the presenter's event, the thread's inviteKey, that row's colour and the thread itself.
 */
package com.gartetro.app.messaging.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.gartetro.api.model.PBMessageThread
import com.gartetro.app.messaging.MessagingPresenter
import com.gartetro.app.messaging.SendViewMessagesActivity
import com.gartetro.mobile.R
import com.gartetro.utils.StringUtil
import com.gartetro.utils.TimeFormatUtils
import com.gartetro.utils.gson.DateFormats
import java.util.Collections

/**
 * Adapter class for the message threads, newest last message first.
 */
class MessageThreadsAdapter(
    val items: MutableList<PBMessageThread>,
    val context: Context,
    val mPresenter: MessagingPresenter
) : RecyclerView.Adapter<MessageViewHolder>() {

    /**
     * Collections.sort reorders the list passed in, so the caller's list is reordered too. Every
     * thread must have a non-null lastMessage, or the !! in the comparator throws.
     */
    init {
        // Compares date2 to date1 so the newest last message comes first. A null or empty
        // createdAt sorts last.
        Collections.sort(items) { messageThread, t1 ->
            if (!messageThread.lastMessage!!.createdAt.isNullOrEmpty() && !t1.lastMessage!!.createdAt.isNullOrEmpty()) {
                val date1 = DateFormats.FULL_DAY_UNIVERSAL.parse(messageThread.lastMessage!!.createdAt)
                val date2 = DateFormats.FULL_DAY_UNIVERSAL.parse(t1.lastMessage!!.createdAt)
                // For example, if the first thread's message is from Monday and the second's is
                // from Tuesday, then date2.compareTo(date1) is positive, so the Monday thread is
                // placed after the Tuesday one.
                date2!!.compareTo(date1)
            } else
                messageThread.lastMessage!!.createdAt.isNullOrEmpty().compareTo(t1.lastMessage!!.createdAt.isNullOrEmpty())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_message_threads, parent, false)
        return MessageViewHolder(view)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, pos: Int) {
        val thread = items[pos]
        var email = ""
        // With no invites loaded, the row shows an empty name and initials come from "". With
        // invites loaded, a thread whose inviteKey has no entry also shows an empty name.
        if (mPresenter.invitesMap != null && mPresenter.invitesMap!!.isNotEmpty()) {
            val invite = mPresenter.invitesMap!![thread.inviteKey]
            email = invite?.name.orEmpty()
            // Both an empty name and the literal text "null" fall back to the invite's email.
            if (email.isEmpty() || email == "null") {
                email = invite?.email.orEmpty()
            }
        }
        holder.name.text = email
        holder.message.text = thread.lastMessage!!.text
        holder.initialText.text = StringUtil.getInitialsFromNameOrEmail(email)

        if (thread.lastMessage!!.createdAt != null) {
            holder.timestamp.text = TimeFormatUtils.formatForMessaging(thread.lastMessage!!.createdAt)
        } else {
            holder.timestamp.text = ""
        }

        // Only the first six colours of the array are used. For example, row 7 gets index 7 % 6 =
        // 1, the same colour as row 1. The array must hold at least six entries.
        val mSelectedColor = context.resources.getIntArray(R.array.PBMessagingColors)[pos % 6]
        holder.initialContainer.background = setIconColor(mSelectedColor)

        holder.itemView.setOnClickListener {
            // The event is read when the row is clicked, not when it is bound, so the presenter
            // must have an event by then or the !! throws.
            val event = mPresenter.event!!
            SendViewMessagesActivity.start(context, event, thread.inviteKey, mSelectedColor, thread)
        }
    }


    /**
     * Returns the count of threads.
     */
    override fun getItemCount() = items.size

    /**
     * Calling mutate() gives this wrapped drawable its own state, so the tint applies only to this
     * row and not to other rows loaded from the same resource.
     */
    private fun setIconColor(color: Int): Drawable {
        val unwrappedDrawable = AppCompatResources.getDrawable(context, R.drawable.rounded_message_bubble)!!
        val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable).mutate()
        DrawableCompat.setTint(wrappedDrawable, color)
        return wrappedDrawable
    }

}
