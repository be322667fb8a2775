/*
 * Turns a list of image URLs into ViewPager pages, one page per URL. Each page inflates a card
 * layout and has Picasso load its URL into the layout's image. The inflated view itself is the
 * page key, so isViewFromObject compares against it and destroyItem casts it back to a View.
 */
package com.gartetro.app.cards.preview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.gartetro.mobile.R
import com.squareup.picasso.Picasso

/**
 * Adapter for holding view pages.
 */
class CardPreviewPager(var context: Context, var items: List<String>)
    : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The layout is inflated with no parent, which is why it must be added to the container
        // explicitly below.
        val view = LayoutInflater.from(context).inflate(R.layout.view_pager_card, null)

        val imageView = view.findViewById<View>(R.id.view_pager_card_image) as ImageView
        Picasso.with(context).load(items[position]).into(imageView)

        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // This comparison matches because instantiateItem returns the page view itself as the key.
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        // The page count follows the item list, one page per image address.
        return items.size
    }
}
