/*
 * Shows invitees as rows for picking who claims a potluck item. Each row shows a label and
 * initials, uses a tinted circle whose colour depends on the row's position, and on a tap hands
 * that row's invite to the presenter.
 */
package com.gartetro.app.eventoptions.potluckoptions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.gartetro.api.model.PBInvite
import com.gartetro.mobile.R
import com.gartetro.utils.StringUtil

class ClaimItemAdapter (var items: List<PBInvite> , val context: Context , val mPresenter:ClaimPotluckItemPresenter) :
        RecyclerView.Adapter<InviteViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InviteViewHolder {
        val itemView = LayoutInflater.from(context)
                .inflate(R.layout.recycler_item_invite_guest, parent, false)
        return InviteViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: InviteViewHolder, pos: Int) {
        val invite = items[pos]
        // A name that is null or empty falls back to the email for both the initials and the
        // label.
        if (!invite.name.isNullOrEmpty()){
            holder.initialText.text = StringUtil.getInitialsFromNameOrEmail(invite.name)
            holder.emailTxt.text = invite.name
        } else{
            holder.initialText.text = StringUtil.getInitialsFromNameOrEmail(invite.email)
            holder.emailTxt.text = invite.email
        }

        // Cycle through the first six messaging colours by position
        val messageBubbleColors : IntArray = context.resources.getIntArray(R.array.PBMessagingColors)
        // The palette array needs at least six entries; for example, pos 8 gives index 2, so rows
        // 2, 8 and 14 share a colour.
        val color = messageBubbleColors[pos % 6]

        val drawable = AppCompatResources.getDrawable(context, R.drawable.rounded_message_bubble)
        // mutate() gives this row its own drawable state, so the tint does not spread to other
        // users of the same resource.
        val wrappedDrawable = DrawableCompat.wrap(drawable!!).mutate()
        DrawableCompat.setTint(wrappedDrawable, color)

        holder.initialContainer.background = wrappedDrawable

        holder.itemView.setOnClickListener {
            mPresenter.claimerChosen(invite)
        }
    }

    override fun getItemCount(): Int {
       return items.size
    }

    /**
     * Returns the same list reference the adapter reads from, not a copy.
     */
    public fun getAdapterItems():List<PBInvite>{
        return items
    }

}
