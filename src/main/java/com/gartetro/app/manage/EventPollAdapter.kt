/*
 * Lists the poll questions of one event, each row showing the question text above a nested list of
 * that question's answers.
 */
package com.gartetro.app.manage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBPollQuestion
import com.gartetro.mobile.R

class EventPollAdapter(val items: ArrayList<PBPollQuestion>, val context: Context, val mPresenter: PollingDetailPresenter, val event: PBEvent) : RecyclerView.Adapter<ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // Inflated with attachToRoot false, so the RecyclerView adds the row itself.
        val v: View = LayoutInflater.from(context).inflate(R.layout.recycler_item_event_poll, parent, false)

        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        val item = items[pos]
        holder.questionText.setText(item.question)
        // Each bind builds a new EventPollAnswerAdapter for the row's nested list, passing on the
        // same presenter and event; a null answer list throws here.
        holder.recycler.adapter = EventPollAnswerAdapter(item.pollAnswersAttributes!!, context, mPresenter, event)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
