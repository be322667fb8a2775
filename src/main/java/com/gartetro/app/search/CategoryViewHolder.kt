/*
 * Row holder for category suggestions. Binding copies the category's value and label into two text
 * views, and a click forwards the bound category to onCategoryClick.
 */
package com.gartetro.app.search

import android.view.View
import android.widget.TextView
import com.gartetro.api.model.PBAutocompleteCategory
import com.gartetro.mobile.R

class CategoryViewHolder(itemView: View, listener: AutocompleteSuggestionViewHolder.OnItemClickListener) : AutocompleteSuggestionViewHolder<PBAutocompleteCategory>(itemView, listener) {

    private val valueText: TextView
    private val labelText: TextView

    /**
     * Views are looked up once per holder and reused on every later bind.
     */
    init {
        valueText = itemView.findViewById(R.id.recyclerview_item_autocomplete_category_value) as TextView
        labelText = itemView.findViewById(R.id.recyclerview_item_autocomplete_category_label) as TextView
    }

    override fun onBind(newData: AutocompleteSuggestion<PBAutocompleteCategory>?) {
        // A null suggestion blanks both texts, so a recycled row keeps no stale category.
        val category = newData?.unwrap()
        valueText.text = category?.value
        labelText.text = category?.label
    }

    override fun onItemClick(data: PBAutocompleteCategory, listener: AutocompleteSuggestionViewHolder.OnItemClickListener) {
        listener.onCategoryClick(data)
    }
}
