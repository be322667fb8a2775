/*
 * Shows each gift registry entry of `items` as a RecyclerView row with its URL and a remove
 * button. A tap on remove shows the presenter's full-screen loading indicator and asks the
 * presenter to delete that entry. `items` itself is never modified here.
 */
package com.gartetro.app.eventoptions.addgift

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gartetro.api.model.PBGiftRegistry
import com.gartetro.mobile.R

class AdapterRegistry(val items: ArrayList<PBGiftRegistry>,
                      val context: Context,
                      val mPresenter: AddGiftPresenter)
    : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val view: View = LayoutInflater.from(context)
                .inflate(R.layout.list_item_gift_registry, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val giftRegitryItem: PBGiftRegistry = items[position]

        holder.url.text = giftRegitryItem.url

        // The listener holds the item bound at this position, and each rebind replaces it, so a
        // recycled row removes its current entry.
        holder.btnRemove.setOnClickListener({
            mPresenter.showFullScreenLoadingIndicator()
            mPresenter.removeGiftRegistry(giftRegitryItem)
        })

    }

    override fun getItemCount(): Int {
        return items.size
    }

}
