/*
 * Holds a row's views for an invite list: an initials label inside its container and an email
 * label, each looked up once when the holder is created.
 */
package com.gartetro.app.eventoptions.potluckoptions

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gartetro.mobile.R

class InviteViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val initialText = view.findViewById(R.id.recycler_item_invite_guest_initials) as TextView
    val initialContainer = view.findViewById(R.id.recycler_item_invite_guest_initials_container) as RelativeLayout
    val emailTxt = view.findViewById(R.id.recycler_item_invite_guest_email) as TextView
}
