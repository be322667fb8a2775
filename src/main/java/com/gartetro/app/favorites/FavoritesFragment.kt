/*
 * Shows the user's favorites in two tabs, invites at position 0 and cards at position 1, which
 * share one RecyclerView and one empty-state text and button. The presenter pushes data through
 * updateAdapterItems, updateCardAdapters and checkZeroState, and each of these checks the selected
 * tab, so only the visible tab's data reaches the list or the empty state. Selecting a tab asks
 * the presenter to refresh and rewrites the empty-state text and button for that tab. Card adapter
 * callbacks for removing or adding a favorite reach the presenter only while the cards tab is
 * selected.
 */
package com.gartetro.app.favorites

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.google.android.material.tabs.TabLayout
import com.gartetro.api.model.PBCardDesign
import com.gartetro.api.model.PBInviteDesignPackage
import com.gartetro.app.AppController
import com.gartetro.app.cards.adapters.CardDesignPreviewAdapter
import com.gartetro.app.cards.preview.CardPreviewActivity
import com.gartetro.app.root.RootActivity
import com.gartetro.mobile.R
import com.gartetro.utils.AppTemplate
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.BasePresenterFragment
import com.gartetro.utils.StringUtil
import com.gartetro.view.DefaultPreviewGridInteractor
import com.gartetro.view.PreviewGridAdapter
import kotlin.jvm.JvmStatic

class FavoritesFragment : BasePresenterFragment(), FavoritesPresenter.View, CardDesignPreviewAdapter.OnCardDesignClick, CardDesignPreviewAdapter.OnFavChange {

    private var recyclerView: RecyclerView? = null

    private var emptyText: TextView? = null
    private var emptyButton: Button? = null

    private var adapter: PreviewGridAdapter? = null
    private var presenter: FavoritesPresenter? = null

    private var rootView: ViewGroup? = null

    /**
     * These values are compared against selectedTabPosition, so they must match the order of the
     * tabs in the layout.
     */
    private val CARDS = 1
    private var INVITES = 0

    private var tabs: TabLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_favorites, container, false)

        view.setBackgroundColor(Color.WHITE)

        rootView = view as ViewGroup

        val interactor = DefaultPreviewGridInteractor(this)
        adapter = PreviewGridAdapter(interactor)

        recyclerView = view.findViewById(R.id.favorites_recyclerview)
        emptyButton = view.findViewById(R.id.favorites_empty_button)
        emptyText = view.findViewById(R.id.favorites_empty_text)

        // This first setup is for the invites tab, which is the tab selected when the view is
        // created.
        configureRecyclerView()
        configureEmptyText()
        configureEmptyButton()

        tabs = view.findViewById(R.id.favorites_tablayout)
        tabs?.setSelectedTabIndicator(0)

        tabs?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Each branch refreshes through the presenter first. On invites,
                // configureRecyclerView then puts the grid adapter back in place of any card
                // adapter. On cards, the refresh itself installs a card adapter through
                // updateCardAdapters. The presenter!! calls depend on the presenter being created
                // further down in this method before any tab selection happens.
                when(tab.position){
                    INVITES ->{
                        presenter!!.updateUi()
                        configureRecyclerView()
                        configureEmptyText()
                        configureEmptyButton()

                    }
                    CARDS -> {
                        presenter!!.updateUi()
                        configureEmptyTextCard()
                        configureEmptyButtonCards()
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }
        })

        // The presenter field lives as long as this fragment instance, so a recreated view reuses
        // the existing presenter and only attaches itself to it again.
        if (presenter == null) {
            presenter = FavoritesPresenter(AppController.getInstance().favoriteManager, context!!)
        }
        presenter?.initWithView(this)

        return view
    }

    /**
     * Builds a new adapter on every call from the presenter's current card favorites, with this
     * fragment acting as both the click listener and the favorite-change listener. It throws if
     * the presenter or the context is null.
     */
    private fun getCardAdapter(): CardDesignPreviewAdapter {
        val cardFavorites = presenter?.getCardFavorites()
        return CardDesignPreviewAdapter(cardFavorites!!, context!!, this, this)
    }

    override fun onCardClick(design: PBCardDesign) {
        CardPreviewActivity.start(context!!, design.id)
    }


    override fun getPresenter(): BasePresenter<*>? {
        return presenter
    }

    /**
     * Setting the adapter again, and not only its items, replaces a card adapter left over from
     * the cards tab.
     */
    override fun updateAdapterItems(items: List<PBInviteDesignPackage>) {
        if (tabs != null) {
            if (tabs!!.selectedTabPosition == INVITES) {
                adapter?.setItems(items)
                recyclerView?.adapter = adapter
            }
        }
    }

    override fun moveToBrowsePage() {
        (activity!! as RootActivity).navigateToHome()
    }

    override fun moveToCardsPage() {
        (activity!! as RootActivity).navigateToCards()
    }


    /**
     * Each refresh swaps in a brand-new card adapter built by getCardAdapter, and only while the
     * cards tab is selected.
     */
    override fun updateCardAdapters(items: List<PBCardDesign>) {
        if (recyclerView != null) {
            if (tabs != null) {
                if (tabs!!.selectedTabPosition == CARDS) {
                    recyclerView!!.adapter = getCardAdapter()
                }
            }
        }
    }


    /**
     * Only the selected tab's list decides the empty state. For example, on the cards tab an empty
     * cards list shows the empty view even if there are invite favorites.
     */
    override fun checkZeroState(cards: List<PBCardDesign>, invites: List<PBInviteDesignPackage>) {
        if (tabs != null) {
            val position = tabs!!.selectedTabPosition
            if (position == INVITES) {
                if (invites.isEmpty()) {
                    showEmptyView()
                } else {
                    hideEmptyView()
                }
            } else if (position == CARDS) {
                if (cards.isEmpty()) {
                    showEmptyView()
                } else {
                    hideEmptyView()
                }
            }
        }
    }

    /**
     * A remove request from the card adapter goes to the presenter only on the cards tab, where
     * the presenter confirms it with a dialog first.
     */
    override fun removeFavorite(key: PBCardDesign) {
        if (tabs != null) {
            if (tabs!!.selectedTabPosition == CARDS) {
                if (presenter != null) {
                    presenter!!.removeCardFavorite(key)
                }
            }
        }
    }

    override fun addFavorite(key: PBCardDesign) {
        if (tabs != null) {
            if (tabs!!.selectedTabPosition == CARDS) {
                if (presenter != null) {
                    presenter!!.addCardFavorite(key)
                }
            }
        }
    }

    override fun showEmptyView() {
        setEmptyViewVisibility(View.VISIBLE)
    }

    override fun hideEmptyView() {
        setEmptyViewVisibility(View.GONE)
    }

    /**
     * The early return skips starting a transition when both views already have the target
     * visibility. Otherwise beginDelayedTransition animates the visibility change inside rootView,
     * which is set in onCreateView.
     */
    private fun setEmptyViewVisibility(visibility: Int) {
        if (emptyText?.visibility == visibility && emptyButton?.visibility == visibility) {
            return
        }

        TransitionManager.beginDelayedTransition(rootView!!)
        emptyText?.visibility = visibility
        emptyButton?.visibility = visibility
    }

    private fun configureRecyclerView() {
        recyclerView?.adapter = adapter
    }

    /**
     * The heart drawable needs explicit bounds, here its intrinsic size, because a drawable
     * without bounds is drawn with zero size. StringUtil.spanStringWithImage places it at the
     * placeholder text.
     */
    private fun configureEmptyText() {
        val string = getString(R.string.favorites_empty_message)
        val placeholder = getString(R.string.favorites_empty_placeholder)

        var drawable: Drawable? = ContextCompat.getDrawable(context!!, R.drawable.icn_favorite_heart)

        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

        val content = StringUtil.spanStringWithImage(string, placeholder, drawable)

        emptyText?.let { emptyText?.text = content }
    }

    /**
     * This is the cards-tab version of configureEmptyText: same placeholder and heart, but the
     * cards message.
     */
    private fun configureEmptyTextCard() {
        val string = getString(R.string.favorites_empty_card_message)
        val placeholder = getString(R.string.favorites_empty_placeholder)

        var drawable: Drawable? = ContextCompat.getDrawable(context!!, R.drawable.icn_favorite_heart)

        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

        val content = StringUtil.spanStringWithImage(string, placeholder, drawable)

        emptyText?.let { emptyText?.text = content }
    }

    /**
     * When favorites is a tab, the presenter sends the user to the browse page. Otherwise the
     * button pops the fragment back stack immediately.
     */
    private fun configureEmptyButton() {
        emptyButton?.let { emptyButton!!.text = getString(R.string.favorites_empty_browse_button) }
        emptyButton?.setOnClickListener{
            if (AppTemplate.getInstance().getIsFavoritesATab()) {
                presenter?.onBrowseButtonClick()
            } else {
                fragmentManager?.popBackStackImmediate()
            }
        }
    }

    /**
     * This is the cards-tab version of configureEmptyButton: the same back-stack fallback, but it
     * navigates to the cards page.
     */
    private fun configureEmptyButtonCards() {
        emptyButton?.let { emptyButton!!.text = getString(R.string.favorites_empty_browse_button_cards) }
        emptyButton?.setOnClickListener{
            if (AppTemplate.getInstance().getIsFavoritesATab()) {
                presenter?.cardBrowseButtonClick()
            } else {
                fragmentManager?.popBackStackImmediate()
            }
        }
    }


    companion object {

        @JvmStatic
        fun newInstance(): FavoritesFragment {
            return FavoritesFragment()
        }
    }
}
