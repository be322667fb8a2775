/*
 * Supplies the cards screen's two tabs, Sent and Received, to a ViewPager, with each Tab
 * constant's ordinal serving as its page position. Each page's fragment comes from its constant's
 * factory, and its title from the constant's string resource. Because of
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the current page is resumed.
 */
package com.gartetro.app.cards.dashboard

import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.gartetro.mobile.R

class MyCardsPagerAdapter(var fragmentManager: FragmentManager, var context: Context) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private enum class Tab(internal val titleResId: Int) {
        SENT(R.string.fragment_my_authenticated_cards_tab_sent) {
            override fun getNewFragment(): Fragment {
                return SentCardsFragment.newInstance()
            }
        },
        RECEIVED(R.string.fragment_my_authenticated_cards_tab_received) {
            override fun getNewFragment(): Fragment {
                return ReceivedCardsFragment.newInstance()
            }
        };

        internal abstract fun getNewFragment(): Fragment
    }

    private var currentPage: Any? = null
    private var pageToNotRefresh: Any? = null

    override fun getCount(): Int {
        return Tab.values().size
    }

    /**
     * Creates a fresh fragment on every call. The base class calls this only when a page must be
     * instantiated.
     */
    override fun getItem(position: Int): Fragment {
        return Tab.values()[position].getNewFragment()
    }

    /**
     * pageToNotRefresh is only ever null here, so every page gets POSITION_NONE and
     * notifyDataSetChanged re-creates it.
     */
    override fun getItemPosition(`object`: Any): Int {
        return if (`object` == pageToNotRefresh) {
            PagerAdapter.POSITION_UNCHANGED
        } else {
            PagerAdapter.POSITION_NONE
        }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        // Records the page now shown before the base class makes it the primary item.
        currentPage = `object`
        super.setPrimaryItem(container, position, `object`)
    }


    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val resId = Tab.values()[position].titleResId
        return context.getString(resId)
    }


}
