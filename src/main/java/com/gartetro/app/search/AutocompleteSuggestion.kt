/*
 * Contract for autocomplete rows: a view type plus the wrapped value.
 */
package com.gartetro.app.search

interface AutocompleteSuggestion<out T> {

    fun getViewType(): Int

    fun unwrap(): T
}
