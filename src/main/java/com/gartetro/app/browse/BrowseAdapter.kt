/*
 * Supplies ListView rows for invite categories. Each row shows the category title, upper-cased
 * when the app template asks for it, over a rounded background tinted by a color chosen from the
 * lowercased title, with the category icon tinted white. Rows are recycled when the list passes in
 * an existing view. updateData swaps in a new list and triggers a redraw.
 */
package com.gartetro.app.browse

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat

import com.gartetro.api.model.PBInviteCategory
import com.gartetro.mobile.R
import com.gartetro.utils.AppTemplate

class BrowseAdapter(private val context: Context, private var listItems: List<PBInviteCategory>?) : BaseAdapter() {
    private val mInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * A null list counts as empty, so no rows are shown until updateData supplies data.
     */
    override fun getCount(): Int = listItems?.size ?: 0

    override fun getItem(position: Int): Any {
        assert(listItems != null)
        return listItems!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, view: View?, viewGroup: ViewGroup): View {
        val category: PBInviteCategory = getItem(position) as PBInviteCategory
        // A recycled row keeps whatever the previous category set on it, so every field below must
        // be set on each call, not only on first inflation.
        val rowView: View = view ?: mInflater.inflate(R.layout.list_item_browse, viewGroup, false)
        // These values are raw pixels, not dp.
        rowView.setPadding(8, 4, 8, 4)
        val categoryTextView: TextView = rowView.findViewById(R.id.browse_category_name_textview)
        if (AppTemplate.shouldAllCapsBrowseRows) {
            // The title must be non-null when all-caps is on, since the !! throws otherwise; the
            // else branch accepts a null title.
            categoryTextView.text = category.title!!.uppercase()
        } else {
            categoryTextView.text = category.title
        }

        val container: RelativeLayout = rowView.findViewById(R.id.browse_relativelayout_container)
        // Each row gets a freshly built drawable from setIconColor, so its tint and alpha stay
        // with this row.
        container.background = setIconColor(getColorIntForCategory(category))
        // Alpha runs from 0 to 255, so 200 leaves the background about 78% opaque.
        container.background.alpha = 200
        val categoryImageView: ImageView = rowView.findViewById(R.id.browse_icon_imageView)
        // The category must carry a gallery icon; a null icon throws here.
        categoryImageView.setImageResource(category.appGalleryIcon!!.getDrawableId())
        ImageViewCompat.setImageTintList(categoryImageView, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPBWhite)))

        return rowView
    }

    fun updateData(data: List<PBInviteCategory>) {
        this.listItems = data
        notifyDataSetChanged()

    }
    private fun setIconColor(color: Int?): Drawable {
        // mutate() gives this drawable its own state, so the tint and the alpha set in getView
        // don't spread to other drawables loaded from the same resource.
        val cardBackground: Drawable = AppCompatResources.getDrawable(context, R.drawable.rectanlge_rounded_corners)!!.mutate()
        val tempBackgroundDrawable = DrawableCompat.wrap(cardBackground)
        // Callers pass the result of getColorIntForCategory, which is never null.
        DrawableCompat.setTint(tempBackgroundDrawable, color!!)
        return tempBackgroundDrawable
    }

    private fun getColorIntForCategory(category: PBInviteCategory): Int {
        // Matching is on the lowercased title, so "Wedding" and "WEDDING" both map to cerulean.
        // "seasonal" and "holiday" share one color, and a null or unlisted title falls to the
        // default.
        val colorResourceId = when (category.title?.lowercase()) {
            "wedding" -> R.color.pbInviteCerulean
            "birthday" -> R.color.pbInviteOrange
            "milestone" -> R.color.pbInviteSepia
            "save the dates" -> R.color.pbInviteGreyBlue
            "baby" -> R.color.pbInvitePurple
            "professional" -> R.color.pbInviteGrey
            "seasonal" -> R.color.pbInviteBurgundy
            "holiday" -> R.color.pbInviteBurgundy
            "religious" -> R.color.pbInviteAvacado
            "kids characters" -> R.color.pbInviteLightRed
            "spanish" -> R.color.pbInviteRedBrown
            "food & drink" -> R.color.pbInviteTeal
            "photo designs" -> R.color.pbInviteBluePurple
            "themes" -> R.color.pbInviteGreenmoss
            else -> R.color.pbInviteDefault
        }
        // Resolves the color resource to an ARGB int for the current theme.
        return ContextCompat.getColor(context, colorResourceId)
    }
}
