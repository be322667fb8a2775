/*
 * Lists the answers of a poll question under construction, one row per entry with its text and a
 * remove button, editing the given list in place so the caller sees each removal.
 */
package com.gartetro.app.eventoptions.addpoll

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gartetro.api.model.PBPollAnswer
import com.gartetro.mobile.R

class AdapterAddAnswers(val items : ArrayList<PBPollAnswer>, val context: Context) : RecyclerView.Adapter<ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): ItemViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_poll_answer, parent, false)
        return ItemViewHolder(v)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, pos: Int) {
        val answer = items[pos]
        holder.answer.setText(answer.answer)

        holder.btnRemove.setOnClickListener {
            // Removes by equality, not by position, so the first equal entry goes;
            // notifyDataSetChanged then rebinds every row.
            items.remove(answer)
            this.notifyDataSetChanged()
        }

    }
}
