/*
 * Backs the notifications ListView with a list of NotificationsListItem, using one layout for
 * headers and another for setting rows. Setting rows bind two image buttons whose selected state
 * mirrors the item's flags. A click flips that flag in the list and redraws. The activity reads
 * the same list back through data, so edits made here are what gets saved.
 */
package com.gartetro.app.settings

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageButton
import com.gartetro.mobile.R

class NotificationsListViewAdapter(context: Context, data: ArrayList<NotificationsListItem>): BaseAdapter() {
    var data: ArrayList<NotificationsListItem>
        private set

    init {
        this.data = data
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Any {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getViewTypeCount(): Int {
        return 2
    }

    /**
     * Type 0 is a header and type 1 is a setting row. With getViewTypeCount returning 2, ListView
     * hands getView only recycled views of the matching layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (data[position].isSectionHeader) {
            0
        } else {
            1
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (data[position].isSectionHeader) {
            if (convertView == null) {
                convertView = inflater!!.inflate(R.layout.list_item_notifications_section_header, parent, false)
            }

            val name = convertView!!.findViewById<View>(R.id.notifications_editText_header_name) as EditText
            name.setText(data[position].textForItem)

        } else {
            val item = data[position]

            if (convertView == null) {
                convertView = inflater!!.inflate(R.layout.list_item_notifications, parent, false)
            }
            val name = convertView!!.findViewById<View>(R.id.notifications_editText_name) as EditText
            name.setText(data[position].textForItem)

            val emailButton = convertView.findViewById<View>(R.id.button_notifications_email) as ImageButton
            // The position is stored in the tag so the shared handler can find the row. It is set
            // again on every bind because a recycled view may have shown a different position.
            emailButton.tag = position
            emailButton.isSelected = item.isEmailEnabled
            emailButton.setOnClickListener { v ->
                Log.v("Button Pressed", "Notification Email Button Pressed")
                emailButtonSelected(v)
            }

            val pushButton = convertView.findViewById<View>(R.id.button_notifications_push) as ImageButton
            pushButton.tag = position
            pushButton.isSelected = item.isPushEnabled
            pushButton.setOnClickListener { v ->
                Log.v("Button Pressed", "Notification Push Button Pressed")
                pushButtonSelected(v)
            }
        }

        return convertView!!
    }

    /**
     * Flips the email flag of the row named by the tag. For example, tag 3 toggles row 3, and
     * notifyDataSetChanged then rebinds the button with its new selected state. The item is
     * changed in place, so the activity's later read sees it.
     */
    fun emailButtonSelected(v: View) {
        val position = v.tag as Int
        Log.d("Email Button clicked ", position.toString())
        val item = data[position]
        data[position].isEmailEnabled = !item.isEmailEnabled
        notifyDataSetChanged()
    }

    fun pushButtonSelected(v: View) {
        val position = v.tag as Int
        Log.d("Push Button clicked ", position.toString())
        val item = data[position]
        data[position].isPushEnabled = !item.isPushEnabled
        notifyDataSetChanged()
    }

    /**
     * Keeps the given list itself rather than a copy, so later toggles change that list.
     */
    fun updateData(items: ArrayList<NotificationsListItem>) {
        this.data = items
        notifyDataSetChanged()
    }

    companion object {

        /**
         * The inflater is shared by all adapters and reassigned each time an adapter is
         * constructed.
         */
        private var inflater: LayoutInflater? = null
    }
}
