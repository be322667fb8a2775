/*
 * Builds rows of featured designs and picks each row's layout from its item. getItemViewType
 * returns a layout resource id itself, so onCreateViewHolder inflates viewType directly: non-null
 * items get the featured-design layout and null items the more-designs layout. Every holder shares
 * the one click listener.
 */
package com.gartetro.app.browse

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartetro.api.model.PBInviteDesignPackage
import com.gartetro.mobile.R
import com.gartetro.view.BaseOnItemClickListener
import com.gartetro.view.BaseRecyclerAdapter

class FeaturedInvitationsAdapter(private val onItemClick: BaseOnItemClickListener<PBInviteDesignPackage>) :
    BaseRecyclerAdapter<FeaturedInvitationsViewHolder, PBInviteDesignPackage>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedInvitationsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        return FeaturedInvitationsViewHolder(view, onItemClick)
    }

    override fun getItemViewType(position: Int): Int {
        val design = items[position]
        return if (design != null) R.layout.recyclerview_item_featured_design else R.layout.recyclerview_item_more_designs
    }
}
