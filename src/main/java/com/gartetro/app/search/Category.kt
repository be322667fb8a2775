/*
 * Wraps an autocomplete category as a suggestion row. Its view type reuses the category layout's
 * resource id, which the holder factory matches to build a CategoryViewHolder.
 */
package com.gartetro.app.search

import com.gartetro.api.model.PBAutocompleteCategory
import com.gartetro.mobile.R

class Category(val category: PBAutocompleteCategory) : AutocompleteSuggestion<PBAutocompleteCategory> {

    override fun getViewType(): Int {
        return VIEW_TYPE
    }

    override fun unwrap(): PBAutocompleteCategory {
        return category
    }

    companion object {
        val LAYOUT_RESOURCE = R.layout.recyclerview_item_autocomplete_category
        val VIEW_TYPE = R.layout.recyclerview_item_autocomplete_category
    }
}
