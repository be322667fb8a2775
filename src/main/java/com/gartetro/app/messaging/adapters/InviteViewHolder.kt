/*
 * Holds the three views of an invite row, looked up once from the inflated layout so that
 * InviteSelectionAdapter can fill them on each bind.
 */
package com.gartetro.app.messaging.adapters

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gartetro.mobile.R

class InviteViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val initialText: TextView = view.findViewById(R.id.recycler_item_invite_guest_initials)
    val initialContainer: RelativeLayout = view.findViewById(R.id.recycler_item_invite_guest_initials_container)
    val emailTxt: TextView = view.findViewById(R.id.recycler_item_invite_guest_email)

}
