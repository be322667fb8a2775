/*
 * Feeds a ViewPager one image page per featured category. It reports a fixed large page count and
 * maps each page index back onto the list with a modulo, so the pager can keep advancing past the
 * last category and wrap to the first. Each page loads its image through Picasso with a
 * placeholder and forwards clicks to the listener.
 */
package com.gartetro.app.browse

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.gartetro.api.model.PBInviteCategory
import com.gartetro.mobile.R
import com.squareup.picasso.Picasso

class BrowseFeaturedPagerAdapter(
    private val featuredCategories: List<PBInviteCategory>,
    var listener: OnPageClickListener?) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The list must not be empty, since the modulo divides by its size. With 3 categories,
        // page 7 shows category 7 % 3 = 1.
        val realPosition = position % featuredCategories.size

        // Create the view
        val view = createView(container, realPosition)

        // Add it
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object is the view returned by instantiateItem, so removing it undoes the addView
        // there.
        container.removeView(`object` as View?)
    }

    // Very large page count so the pager appears to loop endlessly
    override fun getCount(): Int {
        return 1000000
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The page key is the view itself, so an identity check is enough.
        return view === `object`

    }

    private fun createView(container: ViewGroup, position: Int): View {
        val context = container.context

        // Inflate the view
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        val view: View = layoutInflater.inflate(R.layout.pager_item_browse_featured, container, false)

        // Load image
        Picasso.with(context)
          .load(featuredCategories[position].appFeaturedOverlayImageUrl)
          .placeholder(R.drawable.invite_placeholder_container)
          .into(view.findViewById<View>(R.id.browse_featured_image) as ImageView)

        // Set the clickListener
        view.setOnClickListener{listener?.onPageClick(position)}
        return view
    }

    interface OnPageClickListener {
        fun onPageClick(position: Int)
    }
}
