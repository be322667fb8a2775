/*
 * Shows a category's subcategories in a list, with a header strip of featured invitation designs
 * above it, and puts a custom icon-and-title view into the host activity's action bar while the
 * fragment is started. onCreateView reads the category and optional event from the arguments,
 * builds the list, header and toolbar views, then creates the presenter if there is none and binds
 * to it. From then on the presenter pushes the title, subcategories and featured designs back
 * through the View callbacks. Clicks on rows, header cells and the search field go to the
 * presenter, which answers by calling the navigation methods here.
 */
package com.gartetro.app.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBInviteCategory
import com.gartetro.api.model.PBInviteDesignPackage
import com.gartetro.app.preview.PreviewActivity
import com.gartetro.app.search.SearchActivity
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.BasePresenterFragment

import kotlin.jvm.JvmStatic

class BrowseSubcategoriesFragment : BasePresenterFragment(), BrowseSubcategoriesPresenter.View {
    private var presenter: BrowseSubcategoriesPresenter? = null
    private var subcategoriesListView: ListView? = null
    private var headerAdapter: FeaturedInvitationsAdapter? = null
    private var inViewProgress: View? = null
    private var toolbarCustomView : View? = null
    private var toolbarTitle : TextView? = null
    private var toolbarIcon : ImageView? = null
    private var mEvent : PBEvent? = null

    /**
     * Each read inflates a fresh header and replaces headerAdapter, so it is read once, when
     * onCreateView adds the list header; setFeaturedInvitations later fills that same adapter.
     */
    private val featuredInvitationsView: View
        get() {
            val headerView = layoutInflater.inflate(R.layout.view_featured_invitations_header, subcategoriesListView, false)
            val headerRecyclerView = headerView.findViewById<RecyclerView>(R.id.featured_invitations_header_recyclerview)
            headerAdapter = FeaturedInvitationsAdapter(object : com.gartetro.view.BaseOnItemClickListener<PBInviteDesignPackage> {
                override fun onItemClick(item: PBInviteDesignPackage?) {
                    // A null item is the trailing "more" cell that setFeaturedInvitations appends,
                    // so it opens the whole category instead of a preview.
                    item?.let {
                        presenter?.onFeaturedInvitationClick(it)
                    } ?: kotlin.run {
                        presenter?.onHeaderMoreClick()
                    }
                }
            })
            headerRecyclerView.adapter = headerAdapter

            return headerView
        }

    override fun onStart() {
        super.onStart()
        // The cast assumes the host is an AppCompatActivity; any other host throws
        // ClassCastException here and in onStop.
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.run {
            setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
            customView = toolbarCustomView
        }

    }

    override fun onStop() {
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.run {
            // Restores the plain title display and drops the custom view, so the next screen does
            // not keep this fragment's icon and title.
            setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE)
            customView = null
        }
        super.onStop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_browse_subcategories, container, false)
        // The category is required: it is unwrapped with !! when the presenter is built, so a
        // fragment created without a category crashes there.
        val selectedCategory = arguments?.getSerializable(EXTRA_CATEGORY) as PBInviteCategory?

        arguments?.let {
            if (it.containsKey(FULL_EVENT)) {
                mEvent = it.getSerializable(FULL_EVENT) as PBEvent?
            }
        }

        inViewProgress = view.findViewById<View>(R.id.in_view_progress)

        subcategoriesListView = view.findViewById<View>(R.id.browse_subcategories_list_view) as ListView
        subcategoriesListView?.addHeaderView(featuredInvitationsView)
        subcategoriesListView?.setOnItemClickListener {
            // The header view occupies position 0 of the ListView, so subtracting one maps rows
            // onto indexes of the category's subcategory list; tapping the first subcategory gives
            // position 1 and index 0.
            _, _, position, _ -> presenter?.onSubcategoryClick(position - 1)
        }
        // Inflated without a parent because onStart attaches it to the action bar rather than to
        // this layout.
        toolbarCustomView = inflater.inflate(R.layout.toolbar_icon, null, false)
        toolbarTitle = toolbarCustomView?.findViewById<View>(R.id.toolbar_title) as TextView
        toolbarIcon = toolbarCustomView?.findViewById<View>(R.id.toolbar_icon) as ImageView
        configureSearch(view)

        // Check to see if we got a presenter before doing this
        if (presenter == null) {
            presenter = BrowseSubcategoriesPresenter(PBAPI.getInstance(), selectedCategory!!, mEvent)
        }

        // Binding runs on every view creation, so new views get the title, icon and subcategories
        // again while a kept presenter also keeps its cached featured designs.
        presenter?.initWithView(this)
        return view
    }

    private fun configureSearch(view: View) {
        // Search opens when the field gains focus, not when text is typed; moveToSearch hands
        // focus back to the fragment view so the field can gain focus again next time.
        view.findViewById<EditText>(R.id.search_input).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                presenter?.onSearchClicked()
            }
        }
    }

    override fun moveToSearch() {
        SearchActivity.start(requireContext())
        view?.requestFocus() //return focus from search field to container
    }

    override fun moveToBrowseSubcategoryInvitations(subcategory: PBInviteCategory) {
        // Both branches push the invitations screen into R.id.container on the back stack and
        // differ only in whether the event is passed on; with no fragmentManager the call does
        // nothing.
        if (mEvent == null) {
            if (fragmentManager == null) {
                return
            }
            fragmentManager?.beginTransaction()?.replace(R.id.container, BrowseSubcategoryInvitationsFragment.newInstance(subcategory, null))?.addToBackStack(null)?.commit()
        } else {
            if (fragmentManager == null) {
                return
            }
            fragmentManager?.beginTransaction()?.replace(R.id.container, BrowseSubcategoryInvitationsFragment.newInstance(subcategory, mEvent))?.addToBackStack(null)?.commit()
        }
    }

    override fun setTitleAndIcon(category: PBInviteCategory) {
        toolbarTitle?.text = category.title
        // When the category has no gallery icon, the icon view keeps whatever it showed before.
        if (category.appGalleryIcon != null) {
            toolbarIcon?.setImageResource(category.appGalleryIcon!!.getDrawableId())
        }
    }

    override fun setSubcategories(subcategories: List<PBInviteCategory>?) {
        subcategoriesListView?.adapter = BrowseSubcategoriesAdapter(requireContext(), subcategories)
    }

    /**
     * With fewer designs than limit, all are shown and there is no "more" cell; otherwise the
     * first limit designs are followed by a null "more" cell. With limit 12, 5 designs give 5
     * cells, while 12 or 20 designs give 13 cells.
     */
    override fun setFeaturedInvitations(designs: List<PBInviteDesignPackage>, limit: Int) {
        if (designs.size < limit) {
            headerAdapter?.setItems(designs)
        } else {
            val cappedDesigns = ArrayList<PBInviteDesignPackage?>(limit + 1)
            for (i in 0 until limit) {
                cappedDesigns.run {
                    add(designs[i])
                }
            }
            cappedDesigns.run {
                add(null) //add dummy to add extra more cell
            }
            headerAdapter?.setItems(cappedDesigns)
        }
    }

    override fun moveToPreviewActivity(design: PBInviteDesignPackage, category: PBInviteCategory, event: PBEvent?) {
        PreviewActivity.start(context, category.id, event, design)
    }

    override fun getPresenter(): BasePresenter<*>? {
        return presenter
    }

    override fun showInViewLoadingIndicator() {
        inViewProgress?.visibility = View.VISIBLE
    }

    override fun hideInViewLoadingIndicator() {
        inViewProgress?.visibility = View.GONE
    }

    companion object {

        private const val EXTRA_CATEGORY = "com.gartetro.category"
        private const val FULL_EVENT = "com.gartetro.event"

        /**
         * The event is stored only when non-null, so an absent FULL_EVENT key means no event,
         * which onCreateView tests with containsKey.
         */
        @JvmStatic
        fun newInstance(selectedCategory: PBInviteCategory, event: PBEvent?): BrowseSubcategoriesFragment {

            val fragment = BrowseSubcategoriesFragment()
            val args = Bundle()
            args.putSerializable(EXTRA_CATEGORY, selectedCategory)
            event?.let {
                args.putSerializable(FULL_EVENT, it)
            }
            fragment.arguments = args
            return fragment
        }

    }
}
