/*
 * Shows the dashboard items where the user is the recipient in a pull-to-refresh list, with an
 * empty-state panel and a button that restarts the root activity on the cards menu. onCreateView
 * binds the views, then creates a ReceivedCardsPresenter and hands it this fragment, which starts
 * the first load. The presenter later answers through getDashboardItemsSuccess or
 * getDashboardItemsFailed. Both callbacks clear the in-view progress indicator and the swipe
 * spinner. Tapping a row opens that item's preview URL in a web view.
 */
package com.gartetro.app.cards.dashboard

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.gartetro.api.model.PBCardDashboardItem
import com.gartetro.app.root.RootActivity
import com.gartetro.app.webview.WebViewActivity
import com.gartetro.mobile.R
import com.gartetro.utils.BaseInViewProgressPresenter
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.BasePresenterFragment

class ReceivedCardsFragment : BasePresenterFragment(), BaseInViewProgressPresenter.View, ReceivedCardsPresenter.View, MyCardDashboardAdapter.OnCardPastClick {
    private lateinit var mRecycler: RecyclerView
    private lateinit var mPresenter: ReceivedCardsPresenter

    private lateinit var viewInProgress: View
    private lateinit var swipeRefresh: SwipeRefreshLayout
    /**
     * Panel that is visible only when the last successful load returned no items; a failed load
     * leaves it as it was.
     */
    private lateinit var zeroState: View

    companion object {
        private const val LOG_TAG = "CARD_DASHBOARD"
        fun newInstance() : ReceivedCardsFragment {
            return ReceivedCardsFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_sent_cards, container, false)

        viewInProgress = root.findViewById(R.id.in_view_progress)
        swipeRefresh = root.findViewById(R.id.sent_cards_swipe_refresh)
        zeroState = root.findViewById(R.id.cards_zero_state_browse)

        mRecycler = root.findViewById(R.id.fragment_sent_cards_recycler)
        mRecycler.layoutManager = LinearLayoutManager(context)

        val cardText: TextView = root.findViewById(R.id.browse_card_text)
        cardText.text = context?.getString(R.string.my_cards_no_sent_cards)

        val browseButton: Button = root.findViewById(R.id.browse_cards_button)

        browseButton.setOnClickListener({ _ ->
            RootActivity.restartFromMenuItem(context, R.id.menu_cards)
        })

        // A swipe only asks for the items again and does not show the in-view progress indicator,
        // so the swipe spinner is the only feedback until a callback resets isRefreshing.
        swipeRefresh.setOnRefreshListener { this.refresh() }

        // The presenter is created after every view is bound because initWithView starts a request
        // at once, and its callbacks write to these lateinit fields. Each time the view is
        // recreated, a new presenter is made.
        mPresenter = ReceivedCardsPresenter()
        mPresenter.initWithView(this)

        return root
    }

    override fun getPresenter(): BasePresenter<*> {
        return mPresenter
    }

    override fun onClick(item: PBCardDashboardItem) {
        // Items without a preview URL are ignored, so tapping them does nothing.
        item.getCardPreviewUrl()?.let {
            WebViewActivity.start(context, it, getString(R.string.web_received_card_title))
        }
    }

    override fun getDashboardItemsSuccess(items: List<PBCardDashboardItem>) {
        this.hideInViewLoadingIndicator()

        this.swipeRefresh.isRefreshing = false

        // A new adapter is built on every successful load instead of updating the old one.
        // context!! throws if the fragment is no longer attached when the result arrives.
        mRecycler.adapter = MyCardDashboardAdapter(items, context!!, this)
        if (items.isEmpty()) { showZeroState() } else { hideZeroState() }
    }

    /**
     * On failure the list and the zero state are left untouched, so the screen keeps whatever the
     * previous load produced.
     */
    override fun getDashboardItemsFailed() {
        this.hideInViewLoadingIndicator()

        this.swipeRefresh.isRefreshing = false

        Log.d(LOG_TAG, "Unable to fetch dashboard items for cards.")
    }

    fun refresh() {
        // Asks the API for all dashboard items again; the presenter keeps only the recipient items
        // when the result arrives.
        mPresenter.getSentCards()
    }

    // Shows in-view progress indicator
    override fun showInViewLoadingIndicator() {
        viewInProgress.visibility = View.VISIBLE
    }

    // Hides in-view progress indicator
    override fun hideInViewLoadingIndicator() {
        viewInProgress.visibility = View.GONE
    }

    private fun hideZeroState() {
        this.zeroState.visibility = View.GONE
    }

    private fun showZeroState() {
        this.zeroState.visibility = View.VISIBLE
    }
}
