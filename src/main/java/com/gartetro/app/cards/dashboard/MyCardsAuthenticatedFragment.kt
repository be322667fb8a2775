/*
 * Hosts the signed-in cards screen: a TabLayout bound to a ViewPager whose pages come from
 * MyCardsPagerAdapter, plus a refresh menu item. The presenter is created in onCreateView and
 * attached in onViewCreated. Both must run before getPresenter or any menu action touches
 * mPresenter. A refresh tap goes to the presenter, which calls back refreshDashboardItems to
 * rebuild the pager's pages.
 */
package com.gartetro.app.cards.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.gartetro.api.model.PBEvent
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.BasePresenterFragment

class MyCardsAuthenticatedFragment : BasePresenterFragment(), MyCardsAuthenticatedPresenter.View {

    private lateinit var mPresenter: MyCardsAuthenticatedPresenter
    private lateinit var viewPager: ViewPager


    override fun getPresenter(): BasePresenter<*> {
        return mPresenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        val rootView = inflater.inflate(R.layout.fragment_my_invites_authenticated, container, false)
        val tabLayout: TabLayout = rootView.findViewById(R.id.tab_layout)
        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        viewPager = rootView.findViewById(R.id.pager)
        // childFragmentManager keeps the tab fragments owned by this fragment. context!! throws if
        // the fragment is not attached.
        viewPager.adapter = MyCardsPagerAdapter(childFragmentManager, context!!)
        tabLayout.setupWithViewPager(viewPager)

        mPresenter = MyCardsAuthenticatedPresenter()

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.initWithView(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Turns off the options menu that onCreateView enabled, since the view it belongs to is
        // gone.
        setHasOptionsMenu(false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.my_invites, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_refresh) {
            mPresenter.refresh()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    override fun refreshDashboardItems() {
        // MyCardsPagerAdapter reports POSITION_NONE for every page, so this makes the pager drop
        // and re-create both tab fragments.
        viewPager.adapter?.notifyDataSetChanged()
    }

    /**
     * These View callbacks do nothing on this screen.
     */
    override fun manuallyLoadDashboardItems() {}

    override fun showInViewLoadingIndicator() {}

    override fun hideInViewLoadingIndicator() {}

    override fun moveToEditEvent(event: PBEvent) {}

    override fun moveToManageInvite(eventKey: String?) {}

    override fun moveToInvitationWebView(targetUrl: String?) {}
}
