/*
 * Search screen that shows either autocomplete suggestions or design results in one RecyclerView,
 * driven by a SearchPresenter. Typing and IME search actions go to the presenter. The presenter
 * calls back through the View methods here to fill the lists and choose the visible state. Each
 * show method swaps the layout manager, adapter and divider, and hides the competing empty-state
 * views, so the states replace one another. Suggestion clicks are logged to analytics before they
 * reach the presenter.
 */
package com.gartetro.app.search

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBAutocompleteCategory
import com.gartetro.api.model.PBInviteDesignPackage
import com.gartetro.app.analytics.PBAnalytics
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.BasePresenterActivity
import com.gartetro.utils.KeyboardUtil
import com.gartetro.utils.StringUtil
import com.gartetro.view.DefaultPreviewGridInteractor
import com.gartetro.view.PreviewGridAdapter
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject

class SearchActivity : BasePresenterActivity(), SearchPresenter.View {

    /**
     * Created in onCreate only when absent and then bound with initWithView; the click lambdas
     * that use presenter!! rely on it being set before any click arrives.
     */
    private var presenter: SearchPresenter? = null

    /**
     * Both managers are built once in onCreate and swapped on the same RecyclerView when switching
     * between suggestions and results.
     */
    private var resultsLayoutManager: RecyclerView.LayoutManager? = null
    private var suggestionsLayoutManager: RecyclerView.LayoutManager? = null
    private var dividerDecoration: RecyclerView.ItemDecoration? = null

    private var recyclerView: RecyclerView? = null
    private var searchView: EditText? = null
    private var emptyResultsView: View? = null
    private var emptyQueryView: View? = null
    private var clearButton: View? = null

    /**
     * Typed as Any so category and term suggestions can share one list.
     */
    private val suggestionsAdapter = AutocompleteSuggestionsAdapter<Any>(AutocompleteItemClickListener())
    private val resultsAdapter = PreviewGridAdapter(DefaultPreviewGridInteractor(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        recyclerView = findViewById(R.id.search_results_recyclerview) as RecyclerView
        emptyResultsView = findViewById(R.id.search_results_empty)
        emptyQueryView = findViewById(R.id.search_empty_image)
        suggestionsLayoutManager = LinearLayoutManager(this)
        // The results grid takes its column count from a resource, so it can differ by
        // configuration.
        val columns = resources.getInteger(R.integer.grid_columns)
        resultsLayoutManager = GridLayoutManager(this, columns)
        dividerDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        setSupportActionBar(findViewById(R.id.default_toolbar) as Toolbar)
        supportActionBar?.setTitle(R.string.search_title)

        val browse = findViewById(R.id.search_no_results_browse_button) as Button
        browse.setOnClickListener { presenter!!.onBrowseButtonClicked() }

        if (presenter == null) {
            val api = PBAPI.getInstance()
            presenter = SearchPresenter(api)
        }
        presenter?.initWithView(this)
        // Runs after the presenter is attached, so the listeners registered there forward edits to
        // it from the start.
        configureSearchInput()
    }

    private fun configureSearchInput() {
        searchView = findViewById(R.id.search_input) as EditText
        // Only the search action submits the query; returning false for other actions leaves them
        // to default handling.
        searchView?.setOnEditorActionListener { view, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    presenter?.onQuerySubmitted(view.text.toString())
                    return@setOnEditorActionListener true
                }
                else -> return@setOnEditorActionListener false
            }
        }
        searchView?.addTextChangedListener(object : TextWatcher {
            // Fires on every change, including text set through setQuery, so programmatic updates
            // also reach onQueryChanged.
            override fun onTextChanged(input: CharSequence, start: Int, before: Int, count: Int) {
                presenter?.onQueryChanged(input.toString())
            }

            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        })
        searchView?.requestFocus()

        // Show the keyboard on a later pass of the message loop
        searchView?.post {
            // Posting lets the focus request above take effect before the keyboard is asked for.
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(searchView, 0)
        }

        clearButton = findViewById(R.id.search_clear)
        clearButton?.setOnClickListener { presenter!!.onClearButtonClicked() }
    }

    override fun finish() {
        super.finish()
        // Applies the same fade pair that start uses, so leaving mirrors entering.
        overridePendingTransition(R.anim.fade_in_short, R.anim.fade_out_short)
    }

    override fun getPresenter(): BasePresenter<*>? {
        return presenter
    }

    override fun setQuery(query: String?) {
        searchView?.setText(query)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_cancel) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Categories come first, then terms. With 2 categories and 3 terms, positions 0–1 are Category
     * rows and 2–4 are Term rows. The list is sized to hold both exactly.
     */
    override fun setSuggestions(categories: MutableList<PBAutocompleteCategory>, terms: MutableList<String>) {
        val items = ArrayList<AutocompleteSuggestion<Any>>(categories.size + terms.size)
        for (category in categories) {
            items.add(Category(category))
        }
        for (term in terms) {
            items.add(Term(term))
        }
        suggestionsAdapter.items = items
    }

    override fun setSearchResults(designs: MutableList<PBInviteDesignPackage>) {
        resultsAdapter.items = designs
    }

    override fun showSuggestions() {
        recyclerView?.layoutManager = suggestionsLayoutManager
        recyclerView?.adapter = suggestionsAdapter
        // Removing before adding keeps a single divider when showSuggestions runs more than once,
        // since addItemDecoration would stack another copy.
        recyclerView?.removeItemDecoration(dividerDecoration!!)
        recyclerView?.addItemDecoration(dividerDecoration!!)
        hideEmptyResultsView()
        hideEmptyQueryView()
    }

    override fun showSearchResults() {
        recyclerView?.layoutManager = resultsLayoutManager
        recyclerView?.adapter = resultsAdapter
        // The results grid has no dividers, so here the decoration is only removed.
        recyclerView?.removeItemDecoration(dividerDecoration!!)
        hideKeyboard()
        hideEmptyResultsView()
        hideEmptyQueryView()
    }

    private fun hideSearchResults() {
        // Detaching the adapter blanks the list area while an empty-state view is shown; the
        // adapters keep their items.
        recyclerView?.adapter = null
    }

    override fun showEmptyResultsView() {
        hideSearchResults()
        hideEmptyQueryView()
        emptyResultsView?.visibility = View.VISIBLE
    }

    private fun hideEmptyResultsView() {
        emptyResultsView?.visibility = View.GONE
    }

    override fun showEmptyQueryView() {
        emptyQueryView?.visibility = View.VISIBLE
        hideSearchResults()
        hideEmptyResultsView()
    }

    private fun hideEmptyQueryView() {
        emptyQueryView?.visibility = View.GONE
    }

    override fun setClearButtonVisible(visible: Boolean) {
        // INVISIBLE keeps the button's space, so the input does not shift when it toggles.
        clearButton?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun moveToBrowsePage() {
        // Browsing is reached by closing this screen, with the keyboard dismissed first.
        hideKeyboard()
        finish()
    }

    private fun hideKeyboard() {
        KeyboardUtil.hideSoftKeyboard(this, searchView)
    }

    private inner class AutocompleteItemClickListener : AutocompleteSuggestionViewHolder.OnItemClickListener {
        override fun onCategoryClick(category: PBAutocompleteCategory) {
            // The analytics event is logged only for a non-empty value, but the presenter is told
            // about every click.
            if (!StringUtil.isNullOrEmpty(category.value)) {
                val eventData = JSONObject()
                try {
                    eventData.put("query", category.value)
                } catch (e: JSONException) { e.printStackTrace() }
                PBAnalytics.getInstance().logEvent("search", eventData)
            }
            presenter?.onCategoryClicked(category)
        }

        override fun onTermClick(term: String) {
            if (!StringUtil.isNullOrEmpty(term)) {
                val eventData = JSONObject()
                try {
                    eventData.put("query", term)
                } catch (e: JSONException) { e.printStackTrace() }
                PBAnalytics.getInstance().logEvent("search", eventData)
            }
            presenter?.onTermClicked(term)
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                    Intent(context, SearchActivity::class.java),
                    ActivityOptions.makeCustomAnimation(context, R.anim.fade_in_short, R.anim.fade_out_short).toBundle())
        }
    }
}
