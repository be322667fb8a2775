/*
 * Lists large category tiles: title, an image scaled by Picasso to fit the tile, and a rounded
 * background tinted with the category's own color. Each bind builds a new tinted drawable through
 * setIconColor, and a tap passes the category to OnItemClickListener.
 */
package com.gartetro.app.cards.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.gartetro.api.model.PBCardCategory
import com.gartetro.mobile.R
import com.squareup.picasso.Picasso

class LargeCategoryAdapter(
    val items: List<PBCardCategory>,
    val context: Context,
    val onClickListener: OnItemClickListener
) : RecyclerView.Adapter<LargeCategoryAdapter.CategoryViewHolder>() {

    /**
     * Mutating the wrapped drawable keeps each row's tint separate from the other rows. The !!
     * throws if the resource cannot be loaded.
     */
    private fun setIconColor(color: Int): Drawable {

        val drawable = AppCompatResources.getDrawable(context, R.drawable.rectanlge_rounded_corners)!!
        val wrappedDrawable = DrawableCompat.wrap(drawable).mutate()
        DrawableCompat.setTint(wrappedDrawable, color)
        return wrappedDrawable
    }

    interface OnItemClickListener {
        fun onItemClick(item: PBCardCategory)
    }

    class CategoryViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.recycler_item_category_title)
        val preview: ImageView = view.findViewById(R.id.recycler_item_category_preview_img)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.recycler_item_card_category_large,
            parent, false)
        return CategoryViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = items[position]
            holder.title.text = item.title
        // fit() waits until the ImageView has been measured and then resizes the image to its
        // bounds.
        Picasso.with(context).load(item.homeImageUrl).fit().into(holder.preview)
        // Color.parseColor throws IllegalArgumentException when backgroundColor is not a color
        // string it accepts, so a bad value from the category stops this bind.
        val background = setIconColor(Color.parseColor(item.backgroundColor))
        holder.itemView.background = background
        holder.itemView.setOnClickListener {
            onClickListener.onItemClick(item)
        }
    }

}
