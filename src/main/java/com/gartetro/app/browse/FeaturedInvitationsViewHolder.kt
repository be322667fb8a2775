/*
 * Binds one featured design by loading its preview image with Picasso, showing a placeholder until
 * it arrives, and reports the bound data to the listener when the item is clicked.
 */
package com.gartetro.app.browse

import android.view.View
import android.widget.ImageView
import com.gartetro.api.model.PBInviteDesignPackage
import com.gartetro.mobile.R
import com.gartetro.view.BaseOnItemClickListener
import com.gartetro.view.BaseViewHolder
import com.squareup.picasso.Picasso

class FeaturedInvitationsViewHolder(itemView: View, listener: BaseOnItemClickListener<PBInviteDesignPackage>) : BaseViewHolder<PBInviteDesignPackage>(itemView) {

    /**
     * Null when the inflated layout has no view with this id, and onBind then loads nothing.
     */
    private var image: ImageView? = itemView.findViewById(R.id.recyclerview_item_featured_design_image)

    init {
        // data is read when the click happens, so the listener gets whichever item was bound last.
        itemView.setOnClickListener { listener.onItemClick(data) }
    }

    override fun onBind(design: PBInviteDesignPackage?) {
        image?.let {
            val context = it.context
            val appContext = context.applicationContext
            // Throws if a null design is bound to a layout that contains the image view.
            val imageUrl = design!!.previewImageUrl
            val placeHolderResource = R.drawable.invite_placeholder_container

            Picasso.with(appContext)
                    .load(imageUrl)
                    .placeholder(placeHolderResource)
                    .into(it)
        }
    }
}
