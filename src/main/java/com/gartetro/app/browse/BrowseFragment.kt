/*
 * Shows a list of invitation categories under a featured-category pager whose height is 9/16 of
 * the screen width; BrowsePresenter decides what to show and where to go. The fragment forwards
 * list taps, search-field focus and the first touch on the pager to the presenter. The presenter
 * calls back to fill the list and the pager, start or stop auto-paging, show progress and open
 * screens. Auto-paging is a runnable on the main-thread handler that advances one page and reposts
 * itself; stopAutoPaging and onDestroyView remove it. The event from the arguments, possibly null,
 * is handed on to both screens it opens.
 */
package com.gartetro.app.browse

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import androidx.viewpager.widget.ViewPager
import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBInviteCategory
import com.gartetro.app.search.SearchActivity
import com.gartetro.gartetro.databinding.FragmentBrowseBinding
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.BasePresenterFragment

/**
 * The Browse tab: a pager of featured categories that pages by itself until touched, above the
 * list of all invitation categories. Built with an event (choosing a new design for a copied
 * event), it passes that event on to the screens it opens.
 */
class BrowseFragment : BasePresenterFragment(), BrowsePresenter.View {

    private var presenter: BrowsePresenter? = null
    private var adapter: BrowseAdapter? = null
    private var featuredPager: ViewPager? = null
    private var inViewProgress: View? = null
    private var mEvent: PBEvent? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Milliseconds between pages, set by startAutoPaging and read by autoPage each time it
     * reposts.
     */
    private var autoPageDelay = 0L

    private val autoPage = object : Runnable {
        override fun run() {
            featuredPager?.let { it.setCurrentItem(it.currentItem + 1, true) }
            // Reposts itself, so paging goes on until the callback is removed. While featuredPager
            // is null the loop still runs but moves nothing.
            handler.postDelayed(this, autoPageDelay)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBrowseBinding.inflate(inflater, container, false)
        mEvent = arguments?.getSerializable(FULL_EVENT) as PBEvent?
        inViewProgress = binding.root.findViewById(R.id.in_view_progress)

        // The featured pager heads the category list, so it scrolls away with it.
        val pager = ViewPager(requireContext())
        pager.id = View.generateViewId()
        // These are AbsListView params because the pager sits inside the ListView as a header. On
        // a screen 1080 pixels wide, the height is 1080 * 9 / 16 = 607 after integer division.
        pager.layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                resources.displayMetrics.widthPixels * 9 / 16)
        // Returning false leaves the touch to the pager, so swiping still works. Only ACTION_DOWN
        // is reported, once per gesture.
        pager.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                presenter?.onArbitraryInteraction()
            }
            false
        }
        featuredPager = pager

        val listView = binding.browseListView
        // Passing false makes the header unselectable, so it takes no item clicks, but it still
        // shifts every item position by one.
        listView.addHeaderView(pager, null, false)
        adapter = BrowseAdapter(requireContext(), null)
        listView.adapter = adapter
        // With the single header, a tap at list position 3 reaches the presenter as category index
        // 2.
        listView.setOnItemClickListener { _, _, position, _ ->
            presenter?.onCategoryClickedAt(position - listView.headerViewsCount)
        }

        binding.searchBar.searchInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                presenter?.onSearchClicked()
            }
        }

        // A presenter kept from an earlier view is reattached without showing the design message
        // again. Only the first creation builds a presenter, and it shows the message only when an
        // event was passed.
        if (presenter == null) {
            presenter = BrowsePresenter(PBAPI.getInstance())
            presenter?.initWithView(this)
            if (mEvent != null) {
                presenter?.showBrowseDesignMessage()
            }
        } else {
            presenter?.initWithView(this)
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the callback ends the repost loop, which would otherwise outlive the view. The
        // null pager also makes displayFeaturedCategories return early.
        handler.removeCallbacks(autoPage)
        featuredPager = null
        super.onDestroyView()
    }

    override fun getPresenter(): BasePresenter<*>? {
        return presenter
    }

    override fun displayInvitationCategories(categories: List<PBInviteCategory>) {
        adapter?.updateData(categories)
    }

    override fun displayFeaturedCategories(categories: List<PBInviteCategory>) {
        val pager = featuredPager ?: return
        if (categories.isEmpty()) {
            pager.visibility = View.GONE
            return
        }
        pager.visibility = View.VISIBLE
        pager.adapter = BrowseFeaturedPagerAdapter(ArrayList(categories),
                object : BrowseFeaturedPagerAdapter.OnPageClickListener {
                    override fun onPageClick(position: Int) {
                        presenter?.onFeaturedCategoryClickedAt(position)
                    }
                })
        // Start mid-way through the endless page count, on the first featured category.
        val middle = pager.adapter!!.count / 2
        pager.setCurrentItem(middle - middle % categories.size, false)
    }

    override fun moveToFeaturedCategory(category: PBInviteCategory) {
        // The transaction is added to the back stack, so Back returns here and onCreateView runs
        // again with the kept presenter.
        parentFragmentManager.beginTransaction()
                .replace(R.id.container, BrowseSubcategoryInvitationsFragment.newInstance(category, mEvent))
                .addToBackStack(null)
                .commit()
    }

    override fun moveToBrowseSubcategories(category: PBInviteCategory) {
        parentFragmentManager.beginTransaction()
                .replace(R.id.container, BrowseSubcategoriesFragment.newInstance(category, mEvent))
                .addToBackStack(null)
                .commit()
    }

    override fun startAutoPaging(delay: Int) {
        autoPageDelay = delay.toLong()
        // Clearing any pending run first keeps repeated calls from doubling the paging speed.
        handler.removeCallbacks(autoPage)
        handler.postDelayed(autoPage, autoPageDelay)
    }

    override fun stopAutoPaging() {
        handler.removeCallbacks(autoPage)
    }

    override fun moveToSearch() {
        SearchActivity.start(requireContext())
        // Focus leaves the search field, so focusing it again opens search again.
        view?.requestFocus()
    }

    override fun showInViewLoadingIndicator() {
        inViewProgress?.visibility = View.VISIBLE
    }

    override fun hideInViewLoadingIndicator() {
        inViewProgress?.visibility = View.GONE
    }

    companion object {
        private const val FULL_EVENT = "com.gartetro.event"

        @JvmStatic
        fun newInstance(event: PBEvent?): BrowseFragment {
            // The event is stored in the arguments, so it survives the fragment being recreated; a
            // null event is stored as null.
            return BrowseFragment().apply {
                arguments = Bundle().apply { putSerializable(FULL_EVENT, event) }
            }
        }
    }
}
