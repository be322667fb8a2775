/*
 * Shows one autocomplete term string in the row's text view and, on click, passes the term to the
 * listener's term callback.
 */
package com.gartetro.app.search

import android.view.View
import android.widget.TextView
import com.gartetro.mobile.R

class TermViewHolder(itemView: View, listener: AutocompleteSuggestionViewHolder.OnItemClickListener) : AutocompleteSuggestionViewHolder<String>(itemView, listener) {
    private val textView: TextView = itemView.findViewById(R.id.recyclerview_item_autocomplete_term_text)

    override fun onBind(newData: AutocompleteSuggestion<String>?) {
        // A null suggestion sets the text to null.
        textView.text = newData?.unwrap()
    }

    override fun onItemClick(data: String, listener: AutocompleteSuggestionViewHolder.OnItemClickListener) {
        listener.onTermClick(data)
    }
}
