/*
 * Lists subcategories as title rows drawn on a tinted rounded rectangle, and passes each tapped
 * category to OnItemClick. Every bind builds a fresh background through setIconColor, using one
 * fixed color for all rows.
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

class FeaturedSubCategoryAdapter(
    val items: List<PBCardCategory>,
    val context: Context,
    val parentColor: String,
    val onClickListener: OnItemClick
) : RecyclerView.Adapter<FeaturedSubCategoryAdapter.SubCategoryViewHolder>() {

    /**
     * Wraps the drawable and tints a mutated copy, so the tint stays on the returned drawable
     * instead of changing state shared with other drawables loaded from the same resource. Throws
     * if the resource cannot be loaded.
     */
    private fun setIconColor(color: Int): Drawable {

        val drawable = AppCompatResources.getDrawable(context, R.drawable.rectanlge_rounded_corners)!!
        val wrappedDrawable = DrawableCompat.wrap(drawable).mutate()
        DrawableCompat.setTint(wrappedDrawable, color)
        return wrappedDrawable
    }

    interface OnItemClick {
        fun onCategoryClicked(category: PBCardCategory)
    }

    class SubCategoryViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val arrow: ImageView = view.findViewById(R.id.recycler_item_card_category_arrow)
        val title: TextView = view.findViewById(R.id.recycler_item_card_category_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.recycler_item_card_subcategory,
            parent, false)
        return SubCategoryViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SubCategoryViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        // The same fixed color string for every row; the category's own color is not read here.
        val color = Color.parseColor("#2FFFFFFF")
        val background = setIconColor(color)
        // Each row gets its own drawable object, so no two rows share tint state.
        holder.itemView.background = background
        holder.itemView.setOnClickListener {
            onClickListener.onCategoryClicked(item)
        }
    }
}
