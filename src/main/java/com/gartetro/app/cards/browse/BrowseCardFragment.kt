/*
 * Shows the top-level card browsing screen: a featured row and a list of large categories, both
 * filled from BrowseCardCategoryPresenter. onCreateView builds the presenter, requests the
 * categories and shows a progress view. The presenter then calls back getCategoriesSuccess or
 * getCategoriesFailed, and both hide that view. A tap on a category opens a subcategory screen,
 * and a tap on a featured item opens a design screen. Both are swapped into the container with a
 * short fade and pushed onto the back stack.
 */
package com.gartetro.app.cards.browse

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.gartetro.api.model.PBCardCategories
import com.gartetro.api.model.PBCardCategory
import com.gartetro.app.cards.adapters.FeaturedCategoryAdapter
import com.gartetro.app.cards.adapters.LargeCategoryAdapter
import com.gartetro.app.root.RootActivity
import com.gartetro.mobile.R
import com.gartetro.utils.BaseFragment
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.BasePresenterFragment

/**
 * A simple [Fragment] subclass.
 *
 */
class BrowseCardFragment : BasePresenterFragment(), BrowseCardCategoryPresenter.View, LargeCategoryAdapter.OnItemClickListener, FeaturedCategoryAdapter.OnItemClickListener {

    /**
     * Set in onCreateView; as a lateinit it throws if a callback or getPresenter reaches it before
     * then.
     */
    private lateinit var mPresenter: BrowseCardCategoryPresenter
    private lateinit var featuredRecycler: RecyclerView
    private lateinit var categoryRecycler: RecyclerView
    private lateinit var viewInProgress : View

    companion object {
        fun newInstance() : BrowseCardFragment = BrowseCardFragment()
    }

    override fun onResume() {
        super.onResume()
        (context as RootActivity).resetToolbar()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_browse_cards, container, false)

        mPresenter = BrowseCardCategoryPresenter()
        mPresenter.initWithView(this)

        mPresenter.getCardCategories()

        featuredRecycler = view.findViewById(R.id.fragment_browse_cards_featured_recycler)
        categoryRecycler = view.findViewById(R.id.fragment_browse_cards_category_recycler)
        viewInProgress = view.findViewById(R.id.in_view_progress)
        // Stays visible until one of the two presenter callbacks hides it.
        showInViewLoadingIndicator()

        return view
    }

    override fun getCategoriesSuccess(categories: PBCardCategories?) {
        hideInViewLoadingIndicator()

        val featuredList = mPresenter.getFeaturedItems()
        // The adapters are built only once the presenter reports success; context!! requires the
        // fragment to still be attached when that callback runs.
        featuredRecycler.adapter = FeaturedCategoryAdapter(featuredList, context!!, false, this)

        val categoryList = mPresenter.getBrowseCategories()
        categoryRecycler.adapter = LargeCategoryAdapter(categoryList, context!!, this)
        // Turns off the category list's own nested scrolling.
        ViewCompat.setNestedScrollingEnabled(categoryRecycler, false)
    }

    override fun onItemClick(item: PBCardCategory) {
        val categoryMetadata = mPresenter.categoryMetadata
        // The !! relies on the categories having loaded, which holds because this listener is only
        // wired into an adapter created on success.
        moveToNewFragment(BrowseCardSubcategoryFragment.newInstance(categoryMetadata!!, item))
    }

    override fun onFeaturedItemClick(item: PBCardCategory) {
        moveToNewFragment(BrowseCardDesignFragment.newInstance(item))
    }

    override fun getCategoriesFailed() {
        hideInViewLoadingIndicator()
        Toast.makeText(context, "Issue loading cards.", Toast.LENGTH_SHORT).show()
    }

    override fun getPresenter(): BasePresenter<*> {
        return mPresenter
    }

    override fun showInViewLoadingIndicator() {
        viewInProgress.visibility = View.VISIBLE
    }

    override fun hideInViewLoadingIndicator() {
        viewInProgress.visibility = View.GONE
    }

    override fun moveToNewFragment(fragment: BaseFragment) {
        val categoryMetadata = mPresenter.categoryMetadata
        // When the presenter has no metadata, the navigation is skipped without any message, and
        // this applies to featured taps too.
        categoryMetadata?.let {
            (activity as RootActivity).setCardToolbar()
            fragmentManager!!
                .beginTransaction()
                .setCustomAnimations(R.anim.fade_in_short, R.anim.fade_out_short)
                .replace(R.id.container, fragment)
                .addToBackStack("CardSubCategory")
                .commit()
        }
    }

    fun moveToFeaturedCardCategory(categoryId : String, categoryTitle : String) {
        // Unlike moveToNewFragment, this does not check the metadata or switch to the card
        // toolbar; it does nothing while the fragment has no fragment manager.
        if(fragmentManager != null) {
            fragmentManager!!
                .beginTransaction()
                .setCustomAnimations(R.anim.fade_in_short, R.anim.fade_out_short)
                .replace(R.id.container, BrowseCardDesignFragment.newInstance(categoryId, categoryTitle))
                .addToBackStack("BrowseCardDesigns")
                .commit()
        }
    }

}
