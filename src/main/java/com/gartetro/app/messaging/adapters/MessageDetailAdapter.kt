/*
 * Shows the messages of one conversation as a list, newest first, sorted once at construction.
 * getItemViewType marks a message SENT when a user sent it and the sender id matches the signed-in
 * user, and RECEIVED otherwise. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder routes to the configure method for that type. Received rows add the sender's
 * name and an initials badge tinted from colorHash. Both kinds show a date divider only on the
 * last row, or where TimeFormatUtils.compareTime reports a difference from the next row.
 */
package com.gartetro.app.messaging.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBMessaging
import com.gartetro.app.announcements.adapters.SelectRecipientsAdapter
import com.gartetro.app.announcements.models.SelectRecipientCell
import com.gartetro.app.messaging.MessagingPresenter
import com.gartetro.mobile.R
import com.gartetro.utils.StringUtil
import com.gartetro.utils.TimeFormatUtils
import com.gartetro.utils.gson.DateFormats

import java.util.Collections
import java.util.HashMap

/**
 * The init block sorts items in place, so the list the caller passed in is reordered as well.
 */
class MessageDetailAdapter(val items: List<PBMessaging>, val context: Context, val mPresenter: MessagingPresenter, val colorHash: HashMap<Double, Int>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val RECEIVED = 1
    private var SENT = 0
    private var selectedCell: SelectRecipientCell? = null

    init {
        // Newest messages first; messages without a date compare as equal
        Collections.sort(items, { a, b ->
            if (!a.createdAt.isNullOrEmpty() && !b.createdAt.isNullOrEmpty()) {
                // Comparing dateB to dateA reverses the natural order, so a message with a later
                // createdAt sorts before an earlier one.
                val dateA = DateFormats.FULL_DAY_UNIVERSAL.parse(a.createdAt)
                val dateB = DateFormats.FULL_DAY_UNIVERSAL.parse(b.createdAt)
                dateB.compareTo(dateA)
            } else 0
        })
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)

        // Any view type other than SENT or RECEIVED gets a header holder, which onBindViewHolder
        // leaves unbound.
        return if (viewType == SENT)
            MessageSentViewHolder(inflater.inflate(R.layout.recycler_item_sent_message, viewGroup, false))
        else if (viewType == RECEIVED)
            MessageReceivedViewHolder(inflater.inflate(R.layout.recycler_item_recieved_message, viewGroup, false))
        else {
            SelectRecipientsAdapter.HeaderViewHolder(inflater.inflate(R.layout.recycler_item_bold_left_align_header, viewGroup, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        if (holder.itemViewType == SENT) {
            configureMessageSentView(holder as MessageSentViewHolder, pos)
        } else if (holder.itemViewType == RECEIVED) {
            configureMessageReceivedView(holder as MessageReceivedViewHolder, pos)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val cell = items[position]

        // Messages from other sender types are always RECEIVED, even if their sender id matches
        // the current user.
        if (cell.senderType == PBMessaging.SenderType.User) {
            val currentUserId = PBAPI.getInstance().session.currentUser?.id
            if (cell.senderId == currentUserId) {
                return SENT
            }
        }
        return RECEIVED
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getSelectedItem(): SelectRecipientCell? {
        return selectedCell
    }

    class MessageSentViewHolder(view: View): RecyclerView.ViewHolder(view) {

        val text: TextView = view.findViewById(R.id.recycler_item_sent_message_text)
        val timeStamp: TextView = view.findViewById(R.id.recycler_item_sent_message_timestamp)
        val timeDiv: View = view.findViewById(R.id.recycler_item_sent_message_div)

    }

    class MessageReceivedViewHolder(view: View): RecyclerView.ViewHolder(view) {

        val text: TextView = view.findViewById(R.id.recycler_item_received_message_text)
        val initialContainer: RelativeLayout = view.findViewById(R.id.recycler_item_received_message_initial_container)
        val initialText: TextView = view.findViewById(R.id.recycler_item_received_message_initials)
        val name: TextView = view.findViewById(R.id.recycler_item_invite_guest_email)
        val timeStamp: TextView = view.findViewById(R.id.recycler_item_received_message_timestamp)
        val timeDiv: View = view.findViewById(R.id.recycler_item_received_message_div)

    }

    private fun configureMessageSentView(viewHolder: MessageSentViewHolder, pos: Int) {
        val msg = items[pos]
        viewHolder.text.text = msg.text
        // Because items run newest first, pos + 1 is the next older message; with three items, pos
        // 2 is the last and has nothing after it.
        val isNotLastItem = pos + 1 < items.size

        // The oldest row, in the last position, shows its date whenever it has one, since there is
        // no neighbour to compare against.
        if (!isNotLastItem && !msg.createdAt.isNullOrEmpty()) {
            viewHolder.timeStamp.text = TimeFormatUtils.formatTimeForMonthDay(msg.createdAt)
            viewHolder.timeStamp.visibility = View.VISIBLE
            viewHolder.timeDiv.visibility = View.VISIBLE
        } else if (isNotLastItem && items[pos + 1] != null && !TimeFormatUtils.compareTime(msg.createdAt, items[pos + 1].createdAt)) {
            if (!msg.createdAt.isNullOrEmpty()) {
                viewHolder.timeStamp.text = TimeFormatUtils.formatTimeForMonthDay(msg.createdAt)
                viewHolder.timeStamp.visibility = View.VISIBLE
                viewHolder.timeDiv.visibility = View.VISIBLE
            } else {
                viewHolder.timeStamp.visibility = View.GONE
                viewHolder.timeDiv.visibility = View.GONE
            }
        } else {
            viewHolder.timeStamp.visibility = View.GONE
            viewHolder.timeDiv.visibility = View.GONE
        }

    }

    /**
     * Follows the same date-divider rules as configureMessageSentView and adds the sender's name
     * and an initials badge.
     */
    private fun configureMessageReceivedView(viewHolder: MessageReceivedViewHolder, pos: Int) {
        val msg = items[pos]
        viewHolder.text.text = msg.text
        viewHolder.name.text = msg.senderName

        // Names of 30 characters or more are cut with an ellipsis at the end; a 29-character name
        // leaves ellipsize unchanged.
        if (msg.senderName.length >= 30) {
            viewHolder.name.ellipsize = TextUtils.TruncateAt.END
        }

        viewHolder.initialText.text = StringUtil.getInitialsFromNameOrEmail(msg.senderName)
        // mutate gives this row its own drawable state, so tinting it does not recolor other
        // badges loaded from the same resource.
        val background = DrawableCompat.wrap(AppCompatResources.getDrawable(context, R.drawable.rounded_message_bubble)!!).mutate()

        // The tint is chosen by senderId, so every message from one sender shares a badge color;
        // senders missing from colorHash fall back to forest green.
        if (colorHash.containsKey(msg.senderId)) {
            val color = colorHash[msg.senderId]!!
            DrawableCompat.setTint(background, color)
        } else {
            DrawableCompat.setTint(background, ContextCompat.getColor(context, R.color.colorPBForestGreen))
        }

        viewHolder.initialContainer.background = background
        val isNotLastItem = pos + 1 < items.size

        // Same divider rules as the sent view: the divider shows on the last row if it has a date,
        // and otherwise only when compareTime is false against the next row.
        if (!isNotLastItem && !msg.createdAt.isNullOrEmpty()) {
            viewHolder.timeStamp.text = TimeFormatUtils.formatTimeForMonthDay(msg.createdAt)
            viewHolder.timeStamp.visibility = View.VISIBLE
            viewHolder.timeDiv.visibility = View.VISIBLE
        } else if (isNotLastItem && items[pos + 1] != null && !TimeFormatUtils.compareTime(msg.createdAt, items[pos + 1].createdAt)) {
            if (!msg.createdAt.isNullOrEmpty()) {
                viewHolder.timeStamp.text = TimeFormatUtils.formatTimeForMonthDay(msg.createdAt)
                viewHolder.timeStamp.visibility = View.VISIBLE
                viewHolder.timeDiv.visibility = View.VISIBLE
            } else {
                viewHolder.timeStamp.visibility = View.GONE
                viewHolder.timeDiv.visibility = View.GONE
            }
        } else {
            viewHolder.timeStamp.visibility = View.GONE
            viewHolder.timeDiv.visibility = View.GONE
        }
    }

}
