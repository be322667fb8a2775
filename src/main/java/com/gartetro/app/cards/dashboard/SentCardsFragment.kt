/*
 * Shows the dashboard items where the user is the sender in a pull-to-refresh list, and lets the
 * user open a card for management unless it carries gift cards. onCreateView binds the views and
 * creates a SentCardsPresenter, whose initWithView starts the first load. The presenter answers
 * through getDashboardItemsSuccess or getDashboardItemsFailed, and both callbacks stop the
 * progress indicator and the swipe spinner. When a row is tapped, the card is looked up in the
 * presenter's cached sentCards list, so the gift-card check uses data from the most recent
 * successful load.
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
import com.gartetro.app.cards.manage.ManageCardActivity
import com.gartetro.app.root.RootActivity
import com.gartetro.mobile.R
import com.gartetro.utils.BaseInViewProgressPresenter
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.BasePresenterFragment

class SentCardsFragment : BasePresenterFragment(), BaseInViewProgressPresenter.View, SentCardsPresenter.View, MyCardDashboardAdapter.OnCardPastClick {
    private lateinit var mRecycler: RecyclerView
    private lateinit var mPresenter: SentCardsPresenter

    private lateinit var viewInProgress: View
    private lateinit var swipeRefresh: SwipeRefreshLayout
    /**
     * Panel that is visible only when the last successful load returned no items; a failed load
     * leaves it as it was.
     */
    private lateinit var zeroState: View

    companion object {
        private const val LOG_TAG = "CARD_DASHBOARD"
        fun newInstance() : SentCardsFragment {
            return SentCardsFragment()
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

        // A swipe reloads without showing the in-view progress indicator again; the spinner runs
        // until a callback sets isRefreshing to false.
        swipeRefresh.setOnRefreshListener { this.refresh() }

        // The presenter is created last because initWithView sends a request right away, and its
        // callbacks use the lateinit views bound above.
        mPresenter = SentCardsPresenter()
        mPresenter.initWithView(this)

        return root
    }

    override fun getPresenter(): BasePresenter<*> {
        return mPresenter
    }

    override fun onClick(item: PBCardDashboardItem) {
        // On item click, show the manage card page

        // "key" for dashboard items is actually the card's key
        val cardKey = item.key

        // Items with a null key are ignored entirely, and nothing is logged for them.
        if (cardKey != null) {
            // The lookup only searches the presenter's last filtered sender list. If the key is
            // not found, card is null and the manage screen opens anyway, since editing is blocked
            // only for a card that is found and has gift cards.
            val card = mPresenter.getCardForKey(cardKey)

            // If this card has gift cards on it, we don't want to allow editing that
            if (card != null && card.hasGiftCards) {
                showUnableToEditGiftCard()
            } else {
                // context!! throws if the fragment has been detached by the time of the tap.
                ManageCardActivity.start(context!!, cardKey)
            }

            Log.d(LOG_TAG, "Card chosen from manage dashboard " + cardKey)
        }
    }

    override fun getDashboardItemsSuccess(items: List<PBCardDashboardItem>) {
        this.hideInViewLoadingIndicator()

        this.swipeRefresh.isRefreshing = false

        // A fresh adapter replaces the old one on each success. context!! throws if the fragment
        // is detached when the result arrives.
        mRecycler.adapter = MyCardDashboardAdapter(items, context!!, this)

        if (items.isEmpty()) { showZeroState() } else { hideZeroState() }
    }

    /**
     * Failure keeps the previous list and zero state on screen and only logs.
     */
    override fun getDashboardItemsFailed() {
        this.hideInViewLoadingIndicator()

        this.swipeRefresh.isRefreshing = false

        Log.d(LOG_TAG, "Unable to fetch dashboard items for cards.")
    }

    fun refresh() {
        // sentCards is replaced only when the success event arrives, so taps made before then are
        // still checked against the previous list.
        mPresenter.loadSentCards()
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
        zeroState.visibility = View.GONE
    }

    private fun showZeroState() {
        zeroState.visibility = View.VISIBLE
    }

    private fun showUnableToEditGiftCard() {
        // The dialog's single button only dismisses it, and the user stays on the dashboard.
        showAlertDialog(R.string.sorry_alert_title, R.string.sent_card_manage_with_gift_card_msg, R.string.ok, { d, _ -> d.dismiss() })
    }
}
