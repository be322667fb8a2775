/*
 * Shows one parent card category as a screen of three lists: featured subcategories, featured
 * cards and all child categories, with the toolbar and page tinted in the category's colour.
 * onCreateView builds a BrowseCardCategoryPresenter and gives it the serialized categories from
 * the arguments, then asks it for the two category lists of the current parent. Tapping a featured
 * or child category swaps this fragment for BrowseCardDesignFragment on the back stack. Tapping a
 * featured card opens CardPreviewActivity instead. The presenter also drives the in-view loading
 * indicator through the View callbacks.
 */
package com.gartetro.app.cards.browse

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.gartetro.api.model.PBCardCategories
import com.gartetro.api.model.PBCardCategory
import com.gartetro.api.model.PBFeaturedCard
import com.gartetro.app.cards.adapters.FeaturedCategoryAdapter
import com.gartetro.app.cards.adapters.FeaturedSubCardAdapter
import com.gartetro.app.cards.adapters.FeaturedSubCategoryAdapter
import com.gartetro.app.cards.preview.CardPreviewActivity
import com.gartetro.app.root.RootActivity
import com.gartetro.mobile.R
import com.gartetro.utils.BaseFragment
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.BasePresenterFragment

class BrowseCardSubcategoryFragment : BasePresenterFragment(),
    BrowseCardCategoryPresenter.View,
    FeaturedCategoryAdapter.OnItemClickListener,
    FeaturedSubCategoryAdapter.OnItemClick, FeaturedSubCardAdapter.OnItemClick {

    private lateinit var viewInProgress: View
    /**
     * Set only from the fragment arguments in onCreateView; every later use, including card
     * clicks, depends on that assignment having happened.
     */
    private lateinit var currentCategory: PBCardCategory
    private lateinit var featuredCategoryRecycler: RecyclerView
    private lateinit var featuredCardRecycler: RecyclerView
    private lateinit var categoryRecycler: RecyclerView
    private lateinit var categoryHeader: TextView
    private lateinit var mPresenter: BrowseCardCategoryPresenter
    private lateinit var toolbar: Toolbar
    private lateinit var toolbarTitle: TextView

    /**
     * The host must be a RootActivity: the cast throws otherwise, and the shared toolbar is only
     * reset once this fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        (context as RootActivity).resetToolbar()
    }

    override fun onFeaturedItemClick(item: PBCardCategory) {
        moveToCardDesignsView(item)
    }

    override fun onCategoryClicked(category: PBCardCategory) {
        moveToCardDesignsView(category)
    }

    override fun onFeaturedCardClick(card: PBFeaturedCard) {
        // Passes the parent category id along with the card id, so the preview knows which
        // category the card was opened from. context!! throws if the fragment is detached.
        CardPreviewActivity.Companion.start(context!!, card.id, currentCategory.id)
    }

    override fun getCategoriesSuccess(categories: PBCardCategories?) {

    }

    override fun getCategoriesFailed() {

    }

    override fun moveToNewFragment(fragment: BaseFragment) {

    }

    /**
     * mPresenter is lateinit and assigned in onCreateView, so calling this earlier throws.
     */
    override fun getPresenter(): BasePresenter<*> {
        return mPresenter
    }

    override fun showInViewLoadingIndicator() {
        viewInProgress.visibility = View.VISIBLE
    }

    override fun hideInViewLoadingIndicator() {
        viewInProgress.visibility = View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_browse_subcategory_cards, container, false)
        mPresenter = BrowseCardCategoryPresenter()
        mPresenter.initWithView(this)
        // newInstance always writes both keys together. With no arguments at all, currentCategory
        // stays unset and the first read below throws.
        arguments?.let {
            if (it.containsKey(META_KEY)) {
                currentCategory = it.getSerializable(PARENT_ID) as PBCardCategory
            }
            if (it.containsKey(META_KEY)) {
                // The presenter receives the full category set here, before the lookups for
                // featured and child categories run further down.
                mPresenter.hashCategories(it.getSerializable(META_KEY) as PBCardCategories)
            }
        }
        featuredCategoryRecycler = view.findViewById(R.id.fragment_browse_cards_sub_featured_cat_recycler)
        featuredCardRecycler = view.findViewById(R.id.fragment_browse_cards_sub_featured_recycler)
        categoryRecycler = view.findViewById(R.id.fragment_browse_cards_sub_category_recycler)
        viewInProgress = view.findViewById(R.id.in_view_progress)
        categoryHeader = view.findViewById(R.id.fragment_sub_featured_category_title)
        toolbar = view.findViewById(R.id.toolbar_card)
        // Color.parseColor throws IllegalArgumentException if backgroundColor is not a colour
        // string it accepts, such as "#RRGGBB".
        toolbar.setBackgroundColor(Color.parseColor(currentCategory.backgroundColor))
        toolbarTitle = view.findViewById(R.id.toolbar_card_title)
        toolbarTitle.text = currentCategory.title
        view.setBackgroundColor(Color.parseColor(currentCategory.backgroundColor))
        // For a title of "Birthday" this yields " All Birthday", with the leading space kept.
        categoryHeader.text = StringBuilder(" All ").append(currentCategory.title).toString()
        val featuredCategories = mPresenter.getSubviewFeaturedCategories(currentCategory)
        featuredCategoryRecycler.adapter = FeaturedCategoryAdapter(featuredCategories, context!!, true, this)
        val featuredCards = currentCategory.featuredCards
        featuredCardRecycler.adapter = FeaturedSubCardAdapter(featuredCards, context!!, this)
        val categories = mPresenter.getAllChildCategoriesFromParent(currentCategory)
        // The parent's colour is handed to the child-category adapter so the rows can match the
        // page tint.
        categoryRecycler.adapter = FeaturedSubCategoryAdapter(categories, context!!, currentCategory.backgroundColor, this)
        return view
    }

  private fun moveToCardDesignsView(item: PBCardCategory) {
        // Replaces whatever sits in R.id.container with a fade. Because the transaction is added
        // to the back stack, pressing back returns to this fragment.
        fragmentManager!!.beginTransaction()
            .setCustomAnimations(R.anim.fade_in_short, R.anim.fade_out_short)
            .replace(R.id.container, BrowseCardDesignFragment.newInstance(item))
            .addToBackStack("BrowseCardDesign")
            .commit()
    }

    companion object {
        private const val META_KEY = "cardMetaData"
        private const val PARENT_ID = "parentID"
        /**
         * Both the full category set and the chosen parent travel as Serializable bundle entries,
         * which lets the fragment rebuild itself from its arguments.
         */
        fun newInstance(categories: PBCardCategories, parentCategory: PBCardCategory): BrowseCardSubcategoryFragment {
            val fragment = BrowseCardSubcategoryFragment()
            val args = Bundle()
            args.putSerializable(META_KEY, categories)
            args.putSerializable(PARENT_ID, parentCategory)
            fragment.arguments = args
            return fragment
        }
    }
}
