/*
 * Fills a grid of card design previews. RecyclerView inflates each row in onCreateViewHolder and
 * fills it in onBindViewHolder, which loads the preview with Picasso, shows the plus image only
 * for EXTRA designs and sets the heart from CardFavoriteManager. A heart tap flips the heart and
 * reports the design through OnFavChange, and a tap elsewhere on the row reports it through
 * OnCardDesignClick.
 */
package com.gartetro.app.cards.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.gartetro.api.model.PBCardDesign
import com.gartetro.mobile.R
import com.gartetro.models.CardFavoriteManager
import com.gartetro.view.CheckableImageButton
import com.squareup.picasso.Picasso

class CardDesignPreviewAdapter(
    var items: List<PBCardDesign>,
    var context: Context,
    var onClickListener: OnCardDesignClick,
    var favoriteChangeListener: OnFavChange?
) : RecyclerView.Adapter<CardDesignPreviewAdapter.DesignViewHolder>() {

    /**
     * Built once from the constructor context and only read, to give each heart its starting
     * state.
     */
    private val favManager = CardFavoriteManager(context)

    override fun onBindViewHolder(holder: DesignViewHolder, position: Int) {
        val item = items[position]
        Picasso.with(context)
            .load(item.previewUrl)
            .placeholder(R.drawable.invite_placeholder_container)
            .into(holder.previewImg)
        // INVISIBLE keeps the plus image's space in the row, where GONE would drop it.
        holder.plusImg.visibility =
            if (item.level == PBCardDesign.CardLevel.EXTRA) View.VISIBLE else View.INVISIBLE

        // Reset on every bind because a recycled holder still carries the checked state of the
        // design it showed before.
        holder.favButton.isChecked = favManager.isDesignFavorited(item.id)
        holder.favButton.setOnClickListener {
            // The state is flipped before the branch, so the listener hears the new state: a heart
            // that was unchecked becomes checked and addFavorite runs. With a null
            // favoriteChangeListener only the heart changes.
            holder.favButton.isChecked = !holder.favButton.isChecked
            if (holder.favButton.isChecked) {
                favoriteChangeListener?.addFavorite(item)
            } else {
                favoriteChangeListener?.removeFavorite(item)
            }
        }
        // Both click listeners are replaced on each bind so they capture this row's item rather
        // than the one the recycled holder held before.
        holder.itemView.setOnClickListener {
            onClickListener.onCardClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DesignViewHolder {
        return DesignViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.recyclerview_item_preview_grid, parent, false)
        )
    }

    override fun getItemCount() = items.size

    class DesignViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val previewImg: ImageView =
            view.findViewById(R.id.recycler_item_preview_grid_image)
        val plusImg: ImageView =
            view.findViewById(R.id.recycler_item_preview_grid_plus)
        val favButton: CheckableImageButton =
            view.findViewById(R.id.recycler_item_preview_grid_heart)
    }

    interface OnCardDesignClick {
        fun onCardClick(design: PBCardDesign)
    }

    interface OnFavChange {
        fun addFavorite(key: PBCardDesign)
        fun removeFavorite(key: PBCardDesign)
    }
}
