/*
 * Renders a mixed list of header, divider and action rows in a RecyclerView, choosing each row's
 * layout from the type stored on its ManageSlideOutItem. getItemViewType reports that type's
 * integer, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts
 * the holder back by the same integer and hands it to a configure method. The header row loads the
 * event's card image through Picasso and opens a preview web page when tapped, while action rows
 * run the item's own onClick.
 */
package com.gartetro.app.manage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gartetro.api.model.PBEvent
import com.gartetro.app.messaging.adapters.ManageSlideOutItem
import com.gartetro.app.webview.WebViewActivity
import com.gartetro.mobile.R
import com.squareup.picasso.Picasso

class PBManageSlideOutAdapter(val items: List<ManageSlideOutItem>, val context: Context, val event: PBEvent) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener
{
    class DivViewHolder constructor(view: View) : RecyclerView.ViewHolder(view)
    {
        val div: View = view.findViewById(R.id.recycler_item_manage_invite_div_div)
    }

    class HeaderViewHolder constructor(view: View) : RecyclerView.ViewHolder(view)
    {
        val cardImg: ImageView = view.findViewById(R.id.recycler_item_manage_invite_header_img)
        val partyTitle: TextView = view.findViewById(R.id.recycler_item_manage_invite_header_title)
    }

    class ItemViewHolder constructor(view: View) : RecyclerView.ViewHolder(view)
    {
        val div: View = view.findViewById(R.id.list_item_manage_color_tile_header_div)
        val icon: ImageView = view.findViewById(R.id.list_item_manage_color_tile_img)
        val text: TextView = view.findViewById(R.id.list_item_manage_color_text)
        val arrow: ImageView = view.findViewById(R.id.list_item_manage_color_arrow_btn)
    }

    // These integers are what getItemViewType returns and what both dispatch methods compare
    // against, so they must stay distinct and match in all three places.
    enum class SlideOutType (val value:Int){
        HEADER(0), DIVIDER(1), ITEM(2);
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        val inflater = LayoutInflater.from(viewGroup.context)
        val viewHolder: RecyclerView.ViewHolder

        if (viewType == SlideOutType.HEADER.value) {
            val view = inflater.inflate(R.layout.recycler_item_manage_invite_header, viewGroup, false)
            viewHolder = HeaderViewHolder(view)
        } else if (viewType == SlideOutType.ITEM.value) {
            val view = inflater.inflate(R.layout.list_item_manage_color_tile, viewGroup, false)
            viewHolder = ItemViewHolder(view)
        } else if (viewType == SlideOutType.DIVIDER.value) {
            val view = inflater.inflate(R.layout.recycler_item_manage_invite_div, viewGroup, false)
            viewHolder = DivViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.recycler_item_manage_invite_div, viewGroup, false)
            viewHolder = DivViewHolder(view)
        }

        return viewHolder

    }

    override fun getItemCount(): Int
    {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val type = holder.itemViewType

        if (type == SlideOutType.HEADER.value) {
            // The cast relies on onCreateViewHolder having built the holder class that belongs to
            // this same view type.
            configureHeaderViewHolder(holder as HeaderViewHolder, pos)
        } else if (type == SlideOutType.ITEM.value) {
            configureItemViewHolder(holder as ItemViewHolder, pos)
        } else if (type == SlideOutType.DIVIDER.value) {
            configureDivViewHolder(holder as DivViewHolder, pos)
        } else {
            configureDivViewHolder(holder as DivViewHolder, pos)
        }
    }

    private fun configureHeaderViewHolder(holder: HeaderViewHolder, pos: Int)
    {
        val item = items[pos]

        // Picasso loads the image asynchronously into the view; the title comes from the item,
        // while the image and the preview link come from the adapter's event.
        Picasso.with(context)
                .load(event.cardImageUrl)
                .into(holder.cardImg)

        holder.partyTitle.text = item.displayText

        holder.cardImg.setOnClickListener {
            WebViewActivity.start(context, event.previewURL(), "Preview")
        }
    }

    private fun configureItemViewHolder(holder: ItemViewHolder, pos: Int)
    {
        val item = items[pos]

        // Item rows hide the tile's divider and arrow, leaving only the icon and text.
        holder.div.visibility = View.GONE
        holder.arrow.visibility = View.GONE
        holder.icon.setImageDrawable(item.icon)
        holder.text.text = item.displayText
        // The listener is set again on each bind, so a recycled holder runs the onClick of the
        // item now at this position; a null onClick throws when the row is tapped.
        holder.itemView.setOnClickListener { item.onClick!!.run() }

    }

    private fun configureDivViewHolder(holder: DivViewHolder, pos: Int)
    {
        holder.div.visibility = View.VISIBLE
    }

    override fun getItemViewType(position: Int): Int
    {
        return items[position].type.value
    }

    override fun onClick(view: View)
    {
    }
}
