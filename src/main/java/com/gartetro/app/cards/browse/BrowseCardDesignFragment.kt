/*
 * Shows the card designs of one category in a two-column grid and passes taps and favourite
 * toggles to BrowseCardDesignPresenter. The category id and title travel in the fragment arguments
 * written by newInstance. onCreateView reads them, creates the presenter, binds itself as the
 * presenter's view and requests the designs before it looks up its widgets. A progress view stays
 * visible until the presenter reports success or failure. Only success installs an adapter, and
 * that adapter sends its click and favourite callbacks back to this fragment.
 */
package com.gartetro.app.cards.browse

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartetro.api.model.PBCardCategory
import com.gartetro.api.model.PBCardDesign
import com.gartetro.app.cards.adapters.CardDesignPreviewAdapter
import com.gartetro.app.cards.preview.CardPreviewActivity
import com.gartetro.app.root.RootActivity
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.BasePresenterFragment

class BrowseCardDesignFragment: BasePresenterFragment(), BrowseCardDesignPresenter.View, CardDesignPreviewAdapter.OnCardDesignClick, CardDesignPreviewAdapter.OnFavChange {

    /**
     * Assigned only in onCreateView from the CATEGORY_ID argument, which both factories always
     * write.
     */
    private lateinit var curCategoryId: String
    private lateinit var mPresenter: BrowseCardDesignPresenter
    private lateinit var toolbarTitle: TextView
    private lateinit var cardRecycler: RecyclerView
    private lateinit var viewInProgress: View
    private lateinit var toolbar: Toolbar

    companion object {

        private const val CATEGORY_TITLE = "categoryTitle"
        private const val CATEGORY_ID = "categoryId"

        /**
         * Both factories write the same two keys; this one copies them from an already loaded
         * category.
         */
        fun newInstance(category: PBCardCategory): BrowseCardDesignFragment {
            val frag =  BrowseCardDesignFragment()
            val args = Bundle()
            args.putString(CATEGORY_TITLE, category.title)
            args.putString(CATEGORY_ID, category.id)
            frag.arguments = args
            return frag
        }

        fun newInstance(categoryId: String, categoryTitle: String): BrowseCardDesignFragment {
            val frag =  BrowseCardDesignFragment()
            val args = Bundle()
            args.putString(CATEGORY_ID, categoryId)
            args.putString(CATEGORY_TITLE, categoryTitle)
            frag.arguments = args
            return frag
        }
    }

    override fun onStart() {
        // The hosting activity must be a RootActivity, because context is cast to it here and
        // again in onCreateView.
        super.onStart()
        (context as RootActivity).setCardToolbar()
    }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val mainFrame = inflater.inflate(R.layout.fragment_browse_card_design, container, false)

        // The id argument is required, because getDesignsForCategory below reads curCategoryId and
        // nothing else assigns it.
        arguments.let {
            if (it != null && it.containsKey(CATEGORY_ID)) {
                curCategoryId = it.getString(CATEGORY_ID)!!
            }
        }

        // The title is optional; without it the toolbar title keeps its layout text.
        val curCategoryTitle = arguments?.takeIf { it.containsKey(CATEGORY_TITLE) }?.let { it.getString(CATEGORY_TITLE)!! }
        mPresenter = BrowseCardDesignPresenter(context!!)
        mPresenter.initWithView(this)

        // The request goes out before the widgets are found; its result comes back through
        // getDesignsSuccess or getDesignsFailure.
        mPresenter.getDesignsForCategory(curCategoryId)

        // set bg color for different category
        toolbar = mainFrame.findViewById(R.id.toolbar_card)
        toolbar.setBackgroundColor(Color.WHITE)
        toolbarTitle = mainFrame.findViewById(R.id.toolbar_card_title)
        if (curCategoryTitle != null)
            toolbarTitle.text = curCategoryTitle
        toolbarTitle.setTextColor(Color.BLACK)
        (context as RootActivity).setCardToolbar()

        cardRecycler = mainFrame.findViewById(R.id.fragment_browse_card_design_recycler)
        cardRecycler.layoutManager = GridLayoutManager(context!!, 2)

        viewInProgress = mainFrame.findViewById(R.id.in_view_progress)
        // Shown once here and hidden by either presenter result.
        showInViewLoadingIndicator()
        return mainFrame
    }

    override fun getPresenter(): BasePresenter<*> {
        return mPresenter
    }


    override fun onCardClick(design: PBCardDesign) {
        // The category id goes along with the design id to the preview screen.
        CardPreviewActivity.start(context!!, design.id, curCategoryId)
    }

    override fun addFavorite(key: PBCardDesign) {
        mPresenter.addFavorite(key)
    }

    override fun removeFavorite(key: PBCardDesign) {
       mPresenter.removeFavorite(key)
    }

    override fun getDesignsSuccess(categories: List<PBCardDesign>) {
        hideInViewLoadingIndicator()
        // Each success replaces any earlier adapter with a new one, and this fragment is both its
        // click listener and its favourite listener.
        cardRecycler.adapter = CardDesignPreviewAdapter(categories, context!!, this, this)
    }

    override fun getDesignsFailure() {
        hideInViewLoadingIndicator()
    }

    override fun showInViewLoadingIndicator() {
        viewInProgress.visibility = View.VISIBLE
    }

    override fun hideInViewLoadingIndicator() {
        viewInProgress.visibility = View.GONE
    }

    override fun updateUI() {
        // Redraws every row of the current adapter; before the first success the adapter is null
        // and this does nothing.
        cardRecycler.adapter?.notifyDataSetChanged()
    }
}
