/*
 * Shows a list of string options, with a centered layout for the last row and the default layout
 * for every other row. updateData swaps in a new list and tells the list view to redraw. getView
 * inflates a row only when no recycled row is given, and stores a holder in the row's tag so
 * reused rows skip the view lookup. Because the row kind depends on the position relative to
 * count, two view types are declared so recycled rows come back with the matching layout.
 */
package com.gartetro.app.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.gartetro.mobile.R

/**
 * Adapter for options in the settings list.
 */
internal class SettingsOptionAdapter(private val mContext: Context) : BaseAdapter() {

    /**
     * Starts empty, so count is 0 until updateData is first called.
     */
    private var mDataSource: ArrayList<String>
    private val mInflater: LayoutInflater

    init {
        mDataSource = ArrayList()
        mInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getCount(): Int {
        return mDataSource.size
    }


    override fun getItem(position: Int): Any {
        return mDataSource[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // With 5 items, position 4 is centered and positions 0 to 3 use the default layout; with
        // one item, that single row is centered.
        return if (position == count - 1) {
            VIEW_TYPE_CENTERED
        } else VIEW_TYPE_DEFAULT
    }

    override fun getViewTypeCount(): Int {
        return NUM_VIEW_TYPES
    }


    override fun getView(position: Int, view: View?, viewGroup: ViewGroup): View? {
        var convertView = view

        val settingsListOptionText = getItem(position) as String

        // A recycled row already has the right layout, because the list only reuses rows of the
        // same getItemViewType.
        if (convertView == null) {
            val viewType = getItemViewType(position)
            val layout: Int
            if (viewType == VIEW_TYPE_CENTERED) {
                layout = R.layout.list_item_settings_option_centered
            } else {
                layout = R.layout.list_item_settings_option
            }

            convertView = mInflater.inflate(layout, viewGroup, false)
            val titleTextView = convertView!!.findViewById<View>(R.id.settings_list_option_title) as TextView
            val holder = ViewHolder()
            holder.textView = titleTextView
            convertView!!.tag = holder
        }

        // New or recycled, the tag holds the holder here, so the text is reset on every call and
        // never shows stale data.
        val tv = (convertView!!.tag as ViewHolder).textView
        tv!!.text = settingsListOptionText

        return convertView
    }

    //Update datasource and notify Adapter will change
    fun updateData(data: ArrayList<String>) {
        // The passed list is kept by reference, not copied.
        this.mDataSource = data
        // Redrawing also reassigns view types, since the old last row stops being the last one
        // when items are added.
        notifyDataSetChanged()
    }

    private class ViewHolder {
        internal var textView: TextView? = null
    }

    companion object {

        private val VIEW_TYPE_DEFAULT = 0
        private val VIEW_TYPE_CENTERED = 1

        private val NUM_VIEW_TYPES = 2
    }
}
