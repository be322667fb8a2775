/*
 * Screen that lets the user review a card's recipients, split across an unsent tab and a sent tab,
 * and edit them. It reads the card and the starting tab from its launching intent, hands the card
 * to a ViewCardRecipientsPresenter, and fills a two-page ViewPager whose fragments learn from
 * their position whether they show sent invites. Edits go out through EditCardInviteActivity and
 * come back in onActivityResult, which forwards them to the presenter. The presenter then calls
 * setReturnEvent, so a caller using startForResult and getEventFromResult receives the updated
 * card.
 */
package com.gartetro.app.cards.recipients.viewguests

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.IntDef
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.gartetro.api.model.PBCard
import com.gartetro.api.model.PBInvite
import com.gartetro.app.addguests.ViewGuestsPageFragment
import com.gartetro.app.cards.recipients.editguest.EditCardInviteActivity
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenterActivity

class ViewCardRecipientsActivity : BasePresenterActivity(), ViewCardRecipientsPresenter.View {
    /**
     * Tab positions; the values double as ViewPager page indices, so UNSENT is the first tab and
     * SENT the second.
     */
    @IntDef(Page.UNSENT, Page.SENT)
    annotation class Page {
        companion object {
            const val UNSENT = 0
            const val SENT = 1
        }
    }

    private lateinit var presenter: ViewCardRecipientsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_view_guests)
        val toolbar = findViewById<Toolbar>(R.id.default_toolbar)
        toolbar.title = "Edit Recipient List"
        setSupportActionBar(toolbar)

        val card = intent.getSerializableExtra(KEY_CARD) as PBCard
        // Falls back to the unsent tab when the caller supplied no page.
        val initialPage = intent.getIntExtra(KEY_INITIAL_PAGE, Page.UNSENT)

        presenter = ViewCardRecipientsPresenter(card)
        // initWithView already stores the card as this activity's result, so leaving without any
        // change still returns RESULT_OK with the card.
        presenter.initWithView(this)

        // Set up view pager
        val viewPager = findViewById<ViewPager>(R.id.view_guests_pager)
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                // Position 1 (SENT) builds the sent-invites page; any other position builds the
                // unsent one.
                return ViewGuestsPageFragment.newInstance(position == Page.SENT)
            }

            override fun getPageTitle(position: Int): CharSequence? {
                if (position == Page.UNSENT) {
                    return getString(R.string.view_guests_tab_unsent)
                }
                else if (position == Page.SENT) return getString(R.string.view_guests_tab_sent)
                // Only reached for a position outside the two pages, which getCount rules out.
                return ""
            }

            override fun getCount(): Int {
                return PAGE_COUNT
            }
        }
        viewPager.currentItem = initialPage

        val viewPagerTabs = findViewById<TabLayout>(R.id.view_guests_tabs)
        viewPagerTabs.setupWithViewPager(viewPager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results from the edit screen are handled; a cancelled edit leaves the card
        // unchanged.
        if (requestCode == REQUEST_CODE_EDIT_INVITE && resultCode == Activity.RESULT_OK) {
            // The index says which invite was edited; the presenter treats a negative index as a
            // new invite to append.
            val inviteIndex = EditCardInviteActivity.getInviteIndexFromResult(data!!)
            val invite = EditCardInviteActivity.getInviteFromResult(data)

            if (invite != null) {
                presenter.onEditInviteResult(inviteIndex, invite)
            }
        }
    }

    //region ViewCardRecipientsPresenter.View

    public override fun getPresenter(): ViewCardRecipientsPresenter {
        return presenter
    }

    override fun moveToEditPage(invite: PBInvite, card: PBCard) {
        EditCardInviteActivity.startForResult(this, invite, card, 0, REQUEST_CODE_EDIT_INVITE)
    }

    override fun setReturnEvent(card: PBCard) {
        val result = Intent()
        result.putExtra(KEY_CARD, card)
        // The presenter calls this again after every change, so the caller reads the latest card
        // in getEventFromResult.
        setResult(Activity.RESULT_OK, result)
    }
    //endregion

    companion object {
        private const val KEY_CARD = "card"
        private const val KEY_INITIAL_PAGE = "initial_page"
        private const val PAGE_COUNT = 2
        private const val REQUEST_CODE_EDIT_INVITE = 1

        /**
         * page must be Page.UNSENT or Page.SENT; the card travels as a Serializable extra under
         * KEY_CARD, the same key setReturnEvent writes back.
         */
        fun startForResult(activity: Activity, card: PBCard, @Page page: Int, requestCode: Int) {
            val intent = Intent(activity, ViewCardRecipientsActivity::class.java)
            intent.putExtra(KEY_CARD, card)
            intent.putExtra(KEY_INITIAL_PAGE, page)
            activity.startActivityForResult(intent, requestCode)
        }

        fun getEventFromResult(intent: Intent?): PBCard? {
            // Returns null when the activity finished without a result intent.
            return if (intent != null) intent.getSerializableExtra(KEY_CARD) as PBCard else null
        }
    }
}
