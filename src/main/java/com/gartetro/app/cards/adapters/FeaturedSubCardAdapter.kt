/*
 * Shows featured cards as images only, loaded by Picasso from each card's preview URL. Tapping a
 * row passes its card to OnItemClick.
 */
package com.gartetro.app.cards.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.gartetro.api.model.PBFeaturedCard
import com.gartetro.mobile.R
import com.squareup.picasso.Picasso

class FeaturedSubCardAdapter(val items: List<PBFeaturedCard>,
                             val context: Context,
                             val onClick: OnItemClick
    ): RecyclerView.Adapter<FeaturedSubCardAdapter.FeaturedCardView>() {

    class FeaturedCardView(view: View): RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.recycler_item_featured_card_img)
    }

    interface OnItemClick {
        fun onFeaturedCardClick(card: PBFeaturedCard)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedCardView {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.recycler_item_featured_card, parent, false)
        return FeaturedCardView(v)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Each bind loads the image again and swaps in a listener bound to this position's card, so
     * recycled holders never report an old card.
     */
    override fun onBindViewHolder(holder: FeaturedCardView, position: Int) {
        val item = items[position]
        Picasso.with(context)
            .load(item.previewImageUrl)
            .into(holder.image)
        holder.itemView.setOnClickListener {
            onClick.onFeaturedCardClick(item)
        }
    }
}
