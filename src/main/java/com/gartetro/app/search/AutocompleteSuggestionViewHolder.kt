/*
 * Base row holder for autocomplete suggestions, with a factory that picks the concrete holder from
 * a view type. One click listener is set at construction. It unwraps whatever suggestion is bound
 * at click time and passes the raw value to the subclass. The subclass then routes it to the
 * matching callback of the shared OnItemClickListener.
 */
package com.gartetro.app.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartetro.api.model.PBAutocompleteCategory
import com.gartetro.view.BaseViewHolder

abstract class AutocompleteSuggestionViewHolder<T>(itemView: View, listener: OnItemClickListener) : BaseViewHolder<AutocompleteSuggestion<T>>(itemView) {

    init {
        itemView.setOnClickListener {
            // A click before any bind, or after binding null, does nothing.
            data?.let {
                onItemClick(it.unwrap(), listener)
            }
        }
    }

    abstract fun onItemClick(data: T, listener: OnItemClickListener)

    interface OnItemClickListener {
        fun onCategoryClick(category: PBAutocompleteCategory)
        fun onTermClick(term: String)
    }

    companion object {

        /**
         * An unknown view type throws IllegalArgumentException instead of falling back to a
         * default row.
         */
        fun create(parent: ViewGroup, viewType: Int, listener: OnItemClickListener): AutocompleteSuggestionViewHolder<*> {
            when (viewType) {
                Category.VIEW_TYPE -> {
                    val view = LayoutInflater.from(parent.context).inflate(Category.LAYOUT_RESOURCE, parent, false)
                    return CategoryViewHolder(view, listener)
                }
                Term.VIEW_TYPE -> {
                    val view = LayoutInflater.from(parent.context).inflate(Term.LAYOUT_RESOURCE, parent, false)
                    return TermViewHolder(view, listener)
                }
                else -> throw IllegalArgumentException("Illegal view type $viewType")
            }
        }
    }
}
