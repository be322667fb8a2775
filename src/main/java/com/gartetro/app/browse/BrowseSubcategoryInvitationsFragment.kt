/*
 * Shows one invitation subcategory as a grid of design previews and leaves loading, search and
 * preview-return decisions to a presenter. newInstance stores the category and an optional event
 * in the fragment arguments. onViewCreated reads them back, sets the activity title and wires the
 * search field, and builds the presenter and grid adapter only when a category is present. The
 * presenter drives this view back through setDisplayedDesigns, the in-view progress calls and
 * moveToSearch. A result carrying REQUEST_CODE_PREVIEW hands its event to both the presenter and
 * the adapter's interactor.
 */
package com.gartetro.app.browse

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBInviteCategory
import com.gartetro.api.model.PBInviteDesignPackage
import com.gartetro.app.preview.PreviewActivity
import com.gartetro.app.search.SearchActivity
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.BasePresenterFragment
import com.gartetro.view.DefaultPreviewGridInteractor
import com.gartetro.view.PreviewGridAdapter

class BrowseSubcategoryInvitationsFragment : BasePresenterFragment(), BrowseSubcategoryInvitationsPresenter.View {

    /**
     * Stays null when the arguments hold no category, and getPresenter then returns null.
     */
    private var presenter: BrowseSubcategoryInvitationsPresenter? = null
    private var adapter: PreviewGridAdapter? = null
    private var inViewProgress: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_browse_subcategory_invitations, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        inViewProgress = view.findViewById(R.id.in_view_progress)

        // The nullable cast gives null when the key is absent but throws if another type was
        // stored under it. The event uses a safe cast and becomes null in either case.
        val category = arguments?.getSerializable(SUBCATEGORY_ID) as PBInviteCategory?
        val event = arguments?.getSerializable(EVENT_ID) as? PBEvent

        activity?.title = category?.title
        configureSearch(view)

        // Without a category, no presenter or adapter is created, so search focus and preview
        // results have no effect.
        category?.let {
            // The field is assigned in also, so it is already set when initWithView runs.
            BrowseSubcategoryInvitationsPresenter(category)
                    .also { presenter = it }
                    .initWithView(this)

            // requireView succeeds here because the view has just been created.
            bindRecyclerViewAdapter(category, event)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results for other request codes are ignored, and a null event from getEventFromResult
        // changes nothing.
        if (requestCode == REQUEST_CODE_PREVIEW) {
            val event = PreviewActivity.getEventFromResult(data)

            event?.let {
                presenter?.onReturnedFromPreviewScreen(it)
                adapter?.interactor?.updateEvent(it)
            }
        }
    }

    private fun configureSearch(view: View) {
        val searchInput = view.findViewById<EditText>(R.id.search_input)
        // Search opens when the field gains focus, not on a click. The presenter answers by
        // calling moveToSearch on this fragment.
        searchInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                presenter?.onSearchClicked()
            }
        }
    }

    override fun getPresenter(): BasePresenter<*>? {
        return presenter
    }

    /**
     * Replaces the adapter's items wholesale. If no adapter has been bound yet, the list is
     * dropped.
     */
    override fun setDisplayedDesigns(designs: MutableList<PBInviteDesignPackage>) {
        adapter?.items = designs
    }

    private fun bindRecyclerViewAdapter(subCategory: PBInviteCategory, event: PBEvent?) {
        val view = requireView()
        val recyclerView = view.findViewById<RecyclerView>(R.id.browse_subcategory_invitations_recyclerview)

        adapter = PreviewGridAdapter(DefaultPreviewGridInteractor(subCategory, event, this))
        recyclerView.adapter = adapter
    }

    override fun showInViewLoadingIndicator() {
        inViewProgress?.visibility = View.VISIBLE
    }

    override fun hideInViewLoadingIndicator() {
        inViewProgress?.visibility = View.GONE
    }

    override fun moveToSearch() {
        SearchActivity.start(requireContext())

        // Reads the fragment's current root view, which is null once the view is destroyed, and in
        // that case no focus is requested.
        val view = view

        view?.requestFocus()
    }

    companion object {

        private const val SUBCATEGORY_ID = "com.gartetro.subcategory"
        private const val EVENT_ID = "com.gartetro.event"

        /**
         * Matched in onActivityResult to pick out results from the preview screen.
         */
        private const val REQUEST_CODE_PREVIEW = 1

        @JvmStatic
        fun newInstance(selectedCategory: PBInviteCategory, event: PBEvent?): BrowseSubcategoryInvitationsFragment {
            return BrowseSubcategoryInvitationsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EVENT_ID, event)
                    putSerializable(SUBCATEGORY_ID, selectedCategory)
                }
            }
        }
    }
}
