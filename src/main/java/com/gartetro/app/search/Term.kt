package com.gartetro.app.search

import com.gartetro.mobile.R

/**
 * A plain-string suggestion. unwrap() returns the term unchanged.
 */
class Term(val term: String) : AutocompleteSuggestion<String> {
    override fun unwrap(): String {
        return term
    }

    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        // The layout resource id doubles as the view type.
        val VIEW_TYPE: Int = R.layout.recyclerview_item_autocomplete_term
        /**
         * This is the same id as VIEW_TYPE, so a view type can be inflated directly as a layout.
         */
        val LAYOUT_RESOURCE: Int = R.layout.recyclerview_item_autocomplete_term
    }
}
