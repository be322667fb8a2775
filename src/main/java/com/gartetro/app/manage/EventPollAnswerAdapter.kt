/*
 * Shows each answer of one poll question with how many invitees picked it and a progress bar
 * giving that count as a share of all the event's invites.
 */
package com.gartetro.app.manage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBPollAnswer
import com.gartetro.mobile.R

class EventPollAnswerAdapter(val items: ArrayList<PBPollAnswer>, val context: Context, val mPresenter: PollingDetailPresenter, val event: PBEvent) : RecyclerView.Adapter<EventPollAnswerAdapter.PollAnswerVH>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PollAnswerVH {

        val parent = LayoutInflater.from(context).inflate(R.layout.recycler_item_poll_answer_detail, parent, false)

        return PollAnswerVH(parent)
    }

    override fun onBindViewHolder(holder: PollAnswerVH, pos: Int) {
        val item = items[pos]
        holder.answerText.setText(item.answer)

        // Both counts are list sizes, and a null or empty list counts as 0.
        val usersWhoAnswered = if (item.inviteKeys != null && item.inviteKeys!!.isNotEmpty()) item.inviteKeys!!.size else 0
        val invites = if (event.invites != null) event.invites!!.size else 0

        holder.progress.setEnabled(true)
        // Percent of invites, truncated: 3 answers out of 12 invites gives 0.25 × 100 = 25. With
        // no invites, 0 answers gives NaN, which toInt turns into 0, and any answers give
        // Infinity, which becomes Int.MAX_VALUE.
        holder.progress.setProgress((usersWhoAnswered / invites.toDouble() * 100).toInt())
        holder.answerNum.setText(usersWhoAnswered.toString())

    }

    /**
     * Looks up the three row views once when the holder is created, so binding only sets their
     * content.
     */
    class PollAnswerVH(view: View) : RecyclerView.ViewHolder(view) {
        val answerText: TextView = itemView.findViewById(R.id.recycler_item_poll_answer_detail_answer)
        val answerNum: TextView = itemView.findViewById(R.id.recycler_item_poll_answer_detail_number)
        val progress: ProgressBar = itemView.findViewById(R.id.recycler_item_poll_answer_detail_progress)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
