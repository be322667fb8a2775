/*
 * Hosts the signed-in invites screen: a tab strip bound to a pager of invite pages, a refresh menu
 * item, and the MyInvitesAuthenticatedPresenter it creates. The presenter is built in onCreateView
 * and attached in onViewCreated, after the view exists. It calls back through the View methods to
 * rebuild pager pages or to open the invitation web view, the manage-invite screen or the event
 * editor.
 */
package com.gartetro.app.invites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gartetro.api.PBAPI;
import com.gartetro.api.model.PBEvent;
import com.gartetro.app.eventdetails.EventDetailsActivity;
import com.gartetro.app.manage.ManageInviteActivity;
import com.gartetro.app.webview.WebViewActivity;
import com.gartetro.mobile.R;
import com.gartetro.utils.BasePresenterFragment;

public class MyInvitesAuthenticatedFragment extends BasePresenterFragment implements MyInvitesAuthenticatedPresenter.View {

  private MyInvitesAuthenticatedPresenter presenter;
  private MyInvitesPagerAdapter mInvitesPagerAdapter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // The options menu is turned on for each created view and turned off again in onDestroyView.
    setHasOptionsMenu(true);

    View view = inflater.inflate(R.layout.fragment_my_invites_authenticated, container, false);

    TabLayout tabLayout = view.findViewById(R.id.tab_layout);
    tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

    ViewPager viewPager = view.findViewById(R.id.pager);

    // The child fragment manager is used because the pages are nested inside this fragment.
    mInvitesPagerAdapter = new MyInvitesPagerAdapter(getChildFragmentManager(), getContext());
    viewPager.setAdapter(mInvitesPagerAdapter);

    // The tabs take their count and titles from the pager adapter.
    tabLayout.setupWithViewPager(viewPager);

    // A new presenter is made each time the view is created and is exposed through getPresenter.
    presenter = new MyInvitesAuthenticatedPresenter(PBAPI.getInstance());

    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    presenter.initWithView(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    setHasOptionsMenu(false);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.my_invites, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // Any item other than refresh falls through to the default handling.
    if (id != R.id.menu_refresh) {
      return super.onOptionsItemSelected(item);
    }
    presenter.refresh();
    return true;
  }

  @Override
  public MyInvitesAuthenticatedPresenter getPresenter() {
    return presenter;
  }

  @Override
  public void refreshDashboardItems() {
    // Passing true rebuilds every page, including the one on screen.
    mInvitesPagerAdapter.refresh(true);
  }

  @Override
  public void manuallyLoadDashboardItems() {
    // Passing false keeps the page on screen and rebuilds the others, so a page started by its own
    // manual refresh is not recreated.
    mInvitesPagerAdapter.refresh(false);
  }

  @Override
  public void moveToInvitationWebView(String url) {
    WebViewActivity.start(getContext(), url, "Invitation");
  }

  @Override
  public void moveToManageInvite(String eventKey) {
    ManageInviteActivity.start(getContext(), eventKey);
  }

  @Override
  public void moveToEditEvent(PBEvent event) {
    EventDetailsActivity.Companion.start(getContext(), event, false);
  }
}
