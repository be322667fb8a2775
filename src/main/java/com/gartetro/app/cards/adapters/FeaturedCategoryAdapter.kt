/*
 * Lists card categories as a title over a featured image loaded by Picasso, and sends each tapped
 * category to OnItemClickListener. The isSubView flag, fixed when the adapter is built, switches
 * every title to white text.
 */
package com.gartetro.app.cards.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.gartetro.api.model.PBCardCategory
import com.gartetro.mobile.R
import com.squareup.picasso.Picasso

class FeaturedCategoryAdapter(
    val items: List<PBCardCategory>,
    val context: Context,
    private val isSubView: Boolean = false,
    private val onClickListener: OnItemClickListener) :
RecyclerView.Adapter<FeaturedCategoryAdapter.FeaturedViewHolder>(){

    class FeaturedViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val previewImg: ImageView = view.findViewById(R.id.recycler_item_featured_category_img)
        val categoryText: TextView = view.findViewById(R.id.recycler_item_featured_title)
    }

    interface OnItemClickListener {
        fun onFeaturedItemClick(item: PBCardCategory)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedViewHolder {
        // The third argument is false so RecyclerView, not the inflater, attaches the row to the
        // parent.
        val v = LayoutInflater.from(context).inflate(R.layout.recycler_item_featured_category, parent, false)
        return FeaturedViewHolder(v)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FeaturedViewHolder, position: Int) {
        val item = items[position]
        holder.categoryText.text = item.title
        // Because isSubView is the same for every row, no row needs its color reset when a holder
        // is recycled.
        if (isSubView) {
            holder.categoryText.setTextColor(ContextCompat.getColor(context, R.color.colorPBWhite))
        }
        // No placeholder is set, so a recycled holder can show the previous row's image until this
        // load finishes.
        Picasso.with(context)
            .load(item.frontPageFeaturedImageUrl)
            .into(holder.previewImg)
        // Replaced on each bind, so the listener always reports the category now in the row.
        holder.itemView.setOnClickListener {
            onClickListener.onFeaturedItemClick(item)
        }
    }
}
