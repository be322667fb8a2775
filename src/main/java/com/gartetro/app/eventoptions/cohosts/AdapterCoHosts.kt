/*
 * Shows the co-host list as rows, each with an email and a remove button. Tapping remove shows the
 * presenter's loading indicator and asks it to delete that host. The adapter reads items directly,
 * so the owner must notify it after the list changes.
 */
package com.gartetro.app.eventoptions.cohosts

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gartetro.api.model.PBCoHost
import com.gartetro.mobile.R

class AdapterCoHosts(val items: ArrayList<PBCoHost>, val context: Context, val mPresenter: CohostPresenter) : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Reuses the gift-registry row layout, so ViewHolder must find email and btnRemove in that
        // layout.
        val view = LayoutInflater.from(context).inflate(R.layout.list_item_gift_registry, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val host = items[position]
        holder.email.text = host.email

        // Captures the host bound at this position, so the tap deletes the row's current item.
        holder.btnRemove.setOnClickListener {
            mPresenter.showLoadingIndicator()
            mPresenter.deleteCohost(host)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
