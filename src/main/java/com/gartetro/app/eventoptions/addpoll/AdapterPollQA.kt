/*
 * Shows saved poll questions as rows, each with the question text, a preview of up to three
 * answers and a remove button. Binding reads each question's answer list and picks which preview
 * views to show. Removal is handed to the AddPollPresenter rather than done here, so the list and
 * its redraw depend on the presenter.
 */
package com.gartetro.app.eventoptions.addpoll

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartetro.api.model.PBPollQuestion
import com.gartetro.mobile.R

class AdapterPollQA(val items : ArrayList<PBPollQuestion>, val context: Context, val mPresenter: AddPollPresenter) : RecyclerView.Adapter<AdapterPollQA.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): AdapterPollQA.ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.list_item_options_poll, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every branch below sets all four preview visibilities, since recycled rows keep whatever
     * state the previous question left behind; skipping one would show stale answers.
     */
    override fun onBindViewHolder(holder: AdapterPollQA.ViewHolder, pos: Int) {
        val model = items.get(pos)
        holder.question.text = model.question
        if (model.pollAnswersAttributes != null) {
            // Three or more answers show the first three plus elipDot, e.g. five answers show
            // entries 0 to 2 with elipDot, and exactly three also shows elipDot.
            if (model.pollAnswersAttributes!!.size >= 3) {
                holder.ansOne.visibility = View.VISIBLE
                holder.ansTwo.visibility = View.VISIBLE
                holder.ansThree.visibility = View.VISIBLE
                holder.elipDot.visibility = View.VISIBLE
                holder.ansOne.text = "\u2022" + model.pollAnswersAttributes?.get(0)?.answer
                holder.ansTwo.text = "\u2022" + model.pollAnswersAttributes?.get(1)?.answer
                holder.ansThree.text = "\u2022" + model.pollAnswersAttributes?.get(2)?.answer
            } else if (model.pollAnswersAttributes?.size == 2) {
                holder.ansOne.visibility = View.VISIBLE
                holder.ansTwo.visibility = View.VISIBLE
                holder.ansThree.visibility = View.GONE
                holder.elipDot.visibility = View.GONE
                holder.ansOne.text = "\u2022" + model.pollAnswersAttributes?.get(0)?.answer
                holder.ansTwo.text = "\u2022" + model.pollAnswersAttributes?.get(1)?.answer

            }else if (model.pollAnswersAttributes?.size == 1) {
                holder.ansOne.visibility = View.VISIBLE
                holder.ansTwo.visibility = View.GONE
                holder.ansThree.visibility = View.GONE
                holder.elipDot.visibility = View.GONE
                holder.ansOne.text = "\u2022" + model.pollAnswersAttributes?.get(0)?.answer

            } else {
                holder.ansOne.visibility = View.GONE
                holder.ansTwo.visibility = View.GONE
                holder.ansThree.visibility = View.GONE
                holder.elipDot.visibility = View.GONE
            }
        } else {
            holder.ansOne.visibility = View.GONE
            holder.ansTwo.visibility = View.GONE
            holder.ansThree.visibility = View.GONE
            holder.elipDot.visibility = View.GONE
        }

        // The adapter does not touch items here, so the row stays until items is changed and the
        // adapter notified elsewhere.
        holder.btnRemove.setOnClickListener {
            mPresenter.removeSinglePoll(model)
        }

    }

    /**
     * Looks up the row's views once when the holder is created, so binding only sets text and
     * visibility.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val question = v.findViewById<TextView>(R.id.item_list_poll_question)
        val ansOne = v.findViewById<TextView>(R.id.list_item_poll_a_1)
        val ansTwo = v.findViewById<TextView>(R.id.list_item_poll_a_2)
        val ansThree = v.findViewById<TextView>(R.id.list_item_poll_a_3)
        val btnRemove = v.findViewById<View>(R.id.list_item_poll_remove)
        val elipDot = v.findViewById<TextView>(R.id.list_item_poll_dots)
    }
}
