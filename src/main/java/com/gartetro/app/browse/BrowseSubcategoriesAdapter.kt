/*
 * Supplies ListView rows showing each subcategory's title, upper-cased when the app template asks
 * for it. Rows are reused when the list passes in a recycled view. The list is fixed at
 * construction, and a null list yields no rows.
 */
package com.gartetro.app.browse

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.gartetro.api.model.PBInviteCategory
import com.gartetro.mobile.R
import com.gartetro.utils.AppTemplate

class BrowseSubcategoriesAdapter(context: Context, private val listItems: List<PBInviteCategory>?) : BaseAdapter() {
    private val mInflater: LayoutInflater

    init {
        mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getCount(): Int = listItems?.size ?: 0

    override fun getItem(position: Int): Any {
        assert(listItems != null)
        return listItems!![position]

    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, view: View?, viewGroup: ViewGroup): View {
        val category = getItem(position) as PBInviteCategory
        // A recycled row only needs its text reset, because the title is the only field this
        // adapter sets.
        val rowView: View = view
                ?: mInflater.inflate(R.layout.list_item_browse_subcategory, viewGroup, false)
        val categoryTextView: TextView = rowView.findViewById(R.id.browse_subcategory_name_textview)
        if (AppTemplate.shouldAllCapsBrowseRows) {
            // Here a null title shows empty text instead of throwing, unlike the top-level browse
            // rows.
            categoryTextView.text = category.title?.uppercase()
        } else {
            categoryTextView.text = category.title
        }
        return rowView
    }
}
