/*
 * Drives a search screen through four display states: empty query, filtered suggestions, results
 * and no results. On start it requests autocomplete data if none is cached. Event-bus
 * notifications from the API then fill in the autocomplete response or the result list. Each query
 * change refilters the cached categories and terms by case-insensitive substring. A submitted
 * query becomes a category lookup when it equals a category value exactly, and a free-text search
 * otherwise. The state field and the three lists outlive a detached view, so start() can replay
 * them to the next one.
 */
package com.gartetro.app.search

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBAutocompleteCategory
import com.gartetro.api.model.PBInviteDesignPackage
import com.gartetro.api.responses.PBAPIAutocompleteSearchResponse
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.StringUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchPresenter(private val pbapi: PBAPI) : BasePresenter<SearchPresenter.View>() {
    @Retention(AnnotationRetention.SOURCE)
    private annotation class SearchState {
        companion object {
            const val NO_QUERY = 0
            const val SUGGESTIONS = 1
            const val RESULTS = 2
            const val NO_RESULTS = 3
        }
    }

    private var autocompleteResponse: PBAPIAutocompleteSearchResponse? = null
    private var query: String? = null

    /**
     * Holds one SearchState code; the initial 0 is NO_QUERY.
     */
    @SearchState
    private var state = 0

    /**
     * These lists are cleared and refilled in place, never replaced, and these same instances are
     * what the view receives.
     */
    private val filteredCategories = ArrayList<PBAutocompleteCategory>()
    private val filteredTerms = ArrayList<String>()
    private val searchResults = ArrayList<PBInviteDesignPackage>()

    interface View : BasePresenter.View {
        // setters
        fun setSuggestions(categories: MutableList<PBAutocompleteCategory>, terms: MutableList<String>)

        fun setQuery(query: String?)

        fun setSearchResults(designs: MutableList<PBInviteDesignPackage>)

        fun setClearButtonVisible(visible: Boolean)

        // manage state of view
        fun showSuggestions()

        fun showSearchResults()

        fun showEmptyResultsView()

        fun showEmptyQueryView()

        // navigation events
        fun moveToBrowsePage()
    }

    override fun start() {
        super.start()

        // A null response covers both "never fetched" and "last fetch failed", so a later start()
        // retries after a failure.
        if (autocompleteResponse == null) {
            pbapi.autocompleteSearch()
        }

        // Restore the view's state.
        val state = this.state
        // The state was read into a local first, so the value reapplied below is the one held at
        // start even if a view setter leads back into this presenter and moves the field.
        view?.setSuggestions(filteredCategories, filteredTerms)
        view?.setSearchResults(searchResults)
        view?.setQuery(this.query)
        setState(state)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        // Events are matched by their notification string; any other type is ignored.
        when (event.notificationType) {
            "com.pb_autocomplete_succeeded" -> {
                // A null payload leaves the response null, which has the same effect as a failure:
                // the NO_QUERY state with empty suggestion lists, unless results are already shown.
                autocompleteResponse = event.notificationObject as PBAPIAutocompleteSearchResponse?
                if (state != SearchState.RESULTS && state != SearchState.NO_RESULTS) updateSuggestions()
            }

            "com.pb_autocomplete_failed" -> {
                autocompleteResponse = null
                // Suggestions are refreshed only while results are not on screen, so a late
                // autocomplete reply cannot replace a result or no-results view.
                if (state != SearchState.RESULTS && state != SearchState.NO_RESULTS) updateSuggestions()
            }

            "com.pb_search_design_package_request_succeeded", "com.pb.design_previews_for_invitation_category_request_succeeded" -> {
                // Free-text searches and category lookups both land in the same result list.
                updateResults(event.notificationObject as MutableList<PBInviteDesignPackage>?)
            }

            "com.pb_search_design_package_request_failed", "com.pb.design_previews_for_invitation_category_request_failed" -> {
                // A failed request is shown exactly like an empty result: the NO_RESULTS state.
                updateResults(null)
            }
        }
    }

    fun onQueryChanged(query: String?) {
        this.query = query
        updateSuggestions()
        // The clear button shows only for a non-null, non-empty query.
        view?.setClearButtonVisible(query != null && !query.isEmpty())
    }

    fun onQuerySubmitted(query: String?) {
        this.query = query
        // An empty string goes straight to NO_QUERY and sends no request.
        if (query != null && query.isEmpty()) {
            setState(SearchState.NO_QUERY)

            return
        }

        if (autocompleteResponse != null && autocompleteResponse!!.categories != null) {
            val categories: List<PBAutocompleteCategory> = autocompleteResponse!!.categories!!

            for (category in categories) {
                // Matching is exact and case-sensitive: "Birthday" matches a category valued
                // "Birthday" but not one valued "birthday". The first match wins and requests page
                // 0.
                if (category.value == query) {
                    pbapi.getDesignPreviewsForInvitationCategory(category.categoryId, 0)

                    return
                }
            }
        }

        // With no exact category match the text is sent as a free-text search; the state changes
        // only when the reply event arrives.
        pbapi.searchDesignPackages(query)
    }

    fun onClearButtonClicked() {
        // Only the view's text is cleared here; the presenter's query and state are left alone.
        view?.setQuery("")
    }

    fun onCategoryClicked(category: PBAutocompleteCategory) {
        view?.setQuery(category.value)
        // This submits the presenter's query field, not category.value.
        onQuerySubmitted(this.query)
    }

    fun onTermClicked(term: String) {
        view?.setQuery(term)
        onQuerySubmitted(this.query)
    }

    fun onBrowseButtonClicked() {
        view?.moveToBrowsePage()
    }

    private fun setState(@SearchState state: Int) {
        this.state = state
        // The state is stored before this check, so with no view attached it is kept for start()
        // to replay.
        if (view == null) {
            return
        }

        when (this.state) {
            SearchState.NO_QUERY -> view?.showEmptyQueryView()
            SearchState.SUGGESTIONS -> view?.showSuggestions()
            SearchState.RESULTS -> view?.showSearchResults()
            SearchState.NO_RESULTS -> view?.showEmptyResultsView()
        }
    }

    /**
     * Example: query "Bir" gives filterText "bir". A category "Birthday" lowercases to "birthday",
     * which contains "bir", so it is kept, while a term "Baby" is dropped. Categories with a null
     * value are always skipped.
     */
    private fun updateSuggestions() {
        filteredCategories.clear()
        filteredTerms.clear()

        // A missing response, missing categories, or a null or empty query all give NO_QUERY with
        // both lists left empty.
        if (autocompleteResponse == null || autocompleteResponse!!.categories == null || StringUtil.isNullOrEmpty(
                this.query
            )
        ) {
            setState(SearchState.NO_QUERY)
        } else {
            val filterText = this.query?.lowercase()

            //Filter on the categories and terms of an autocomplete request.
            val categories: List<PBAutocompleteCategory> = autocompleteResponse!!.categories!!

            for (category in categories) {
                val value = category.value

                if (filterText != null && value != null && value.lowercase().contains(filterText)) {
                    filteredCategories.add(category)
                }
            }

            // Terms may be absent while categories are present; the categories are then filtered
            // alone.
            if (autocompleteResponse!!.terms != null) {
                val terms: List<String> = autocompleteResponse!!.terms!!

                for (term in terms) {
                    if (filterText != null && term.lowercase().contains(filterText)) {
                        filteredTerms.add(term)
                    }
                }
            }

            // Both cases currently show the suggestions.
            if (filteredCategories.isEmpty() && filteredTerms.isEmpty()) {
                setState(SearchState.SUGGESTIONS)
            } else {
                setState(SearchState.SUGGESTIONS)
            }
        }

        // The lists are pushed in every case, so in NO_QUERY the view receives emptied lists.
        view?.setSuggestions(filteredCategories, filteredTerms)
    }

    private fun updateResults(results: MutableList<PBInviteDesignPackage>?) {
        // The results are copied into the owned list, so a null reply leaves it empty and leads to
        // NO_RESULTS.
        searchResults.clear()

        if (results != null) {
            searchResults.addAll(results)
        }

        // The view gets the new list before the state switch decides which panel is visible.
        view?.setSearchResults(searchResults)

        if (searchResults.isEmpty()) {
            setState(SearchState.NO_RESULTS)
        } else {
            setState(SearchState.RESULTS)
        }
    }
}
