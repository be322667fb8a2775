/*
 * Suggestion list adapter whose row kind follows each item. getItemViewType returns the item's own
 * view type, and onCreateViewHolder passes that value to the shared factory along with the click
 * listener.
 */
package com.gartetro.app.search

import android.view.ViewGroup
import com.gartetro.view.BaseRecyclerAdapter

class AutocompleteSuggestionsAdapter<T>(private val listener: AutocompleteSuggestionViewHolder.OnItemClickListener) : BaseRecyclerAdapter<AutocompleteSuggestionViewHolder<T>, AutocompleteSuggestion<T>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutocompleteSuggestionViewHolder<T> {
        return AutocompleteSuggestionViewHolder.create(parent, viewType, listener) as AutocompleteSuggestionViewHolder<T>
    }

    override fun getItemViewType(position: Int): Int {
        val suggestion = items[position]
        return suggestion.getViewType()
    }
}
