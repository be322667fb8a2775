/*
 * Lists invites as guest rows and opens a messaging screen for the one tapped. Each bound
 * InviteViewHolder gets initials, a label and a tint chosen by row position. A tap goes through
 * the MessagingPresenter, which supplies an existing thread if there is one.
 */
package com.gartetro.app.messaging.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.gartetro.api.model.PBInvite
import com.gartetro.app.messaging.MessagingPresenter
import com.gartetro.app.messaging.SendViewMessagesActivity
import com.gartetro.mobile.R
import com.gartetro.utils.StringUtil

class InviteSelectionAdapter(var items: List<PBInvite>, val context: Context, val mPresenter: MessagingPresenter): RecyclerView.Adapter<InviteViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InviteViewHolder {
        return InviteViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_invite_guest, parent, false))
    }

    override fun onBindViewHolder(holder: InviteViewHolder, pos: Int) {
        val invite = items[pos]

        // With no name (null or empty), both the initials and the label come from the email;
        // otherwise the name is used, and it is shown in emailTxt in place of the email.
        if (invite.name == null || invite.name!!.isEmpty()) {
            holder.initialText.text = StringUtil.getInitialsFromNameOrEmail(invite.email)
            holder.emailTxt.text = invite.email
        }
        else {
            holder.initialText.text = StringUtil.getInitialsFromNameOrEmail(invite.name)
            holder.emailTxt.text = invite.name
        }

        // Colors cycle every six rows, so position 7 takes the same entry as position 1; the same
        // color is passed on to the messaging screen below.
        val color = context.resources.getIntArray(R.array.PBMessagingColors)[pos % 6]
        val background = DrawableCompat.wrap(AppCompatResources.getDrawable(context, R.drawable.rounded_message_bubble)!!).mutate()
        DrawableCompat.setTint(background, color)
        holder.initialContainer.background = background

        // invite.key and mPresenter.event must be non-null by the time the row is tapped, because
        // the !! operators throw otherwise.
        holder.itemView.setOnClickListener {
            mPresenter.recipientChosen()
            val thread = mPresenter.findThreadForInvite(invite.key!!)

            if (thread != null) {
                SendViewMessagesActivity.start(context, mPresenter.event!!, invite.key!!, color, thread)
            }
            else {
                SendViewMessagesActivity.startWithInvite(context, mPresenter.event!!, invite, color)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    val adapterItems: List<PBInvite> get() {
        return items
    }
}
