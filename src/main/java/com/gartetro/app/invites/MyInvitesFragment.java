/*
 * Top-level dashboard screen with Invites and Cards tabs. The selected tab and whether the user is
 * logged in decide which child fragment fills the container. configureView runs on every start and
 * on each tab selection, so returning after signing in or out swaps in the matching fragment. It
 * also logs the dashboard screen view on start.
 */
package com.gartetro.app.invites;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.gartetro.api.PBAPI;
import com.gartetro.app.analytics.PBAnalytics;
import com.gartetro.app.cards.dashboard.MyCardUnAuthenticatedFragment;
import com.gartetro.app.cards.dashboard.MyCardsAuthenticatedFragment;
import com.gartetro.mobile.R;
import com.gartetro.utils.BaseFragment;

public class MyInvitesFragment extends BaseFragment {

  /**
   * The tags, not the visible text, identify the tabs in configureView.
   */
  private final static String INVITE_TAG = "invites";
  private final static String CARD_TAG = "cards";

  private TabLayout tabs;

  public static MyInvitesFragment newInstance() {
    return new MyInvitesFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_my_invites, container, false);
    view.setBackgroundColor(Color.WHITE);
    tabs = view.findViewById(R.id.fragment_my_invites_tab);
    tabs.addTab(tabs.newTab().setText("Invites").setTag(INVITE_TAG));
    tabs.addTab(tabs.newTab().setText("Cards").setTag(CARD_TAG));
    // The first colour is for unselected tab text and the second for selected.
    tabs.setTabTextColors(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark), ContextCompat.getColor(getContext(), R.color.colorPBWhite));
    tabs.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        configureView();
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      // Reselecting the current tab does not rebuild its content.
      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
    return view;
  }

  public void configureView() {
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    Fragment fragment = null;

    // Example: with Cards selected and no user logged in, MyCardUnAuthenticatedFragment is chosen.
    if (tabs.getTabAt(tabs.getSelectedTabPosition()).getTag().equals(INVITE_TAG)) {
      if (PBAPI.getInstance().isUserLoggedIn()) {
        fragment = new MyInvitesAuthenticatedFragment();
      } else {
        fragment = new MyInvitesUnauthenticatedFragment();
      }
    } else if (tabs.getTabAt(tabs.getSelectedTabPosition()).getTag().equals(CARD_TAG)) {
      if (PBAPI.getInstance().isUserLoggedIn()) {
        fragment = new MyCardsAuthenticatedFragment();
      } else {
        fragment = new MyCardUnAuthenticatedFragment();
      }
    }

    if (fragment != null) {
      // replace removes whatever child is already in the container, so only one tab's content is
      // shown.
      transaction.replace(R.id.my_invites_container, fragment, fragment.getTag());
      transaction.commit();
    }
  }

  public void selectCardTab() {
    // Guards against being called before the view is created. Index 1 is the Cards tab, the second
    // added. Selecting it fires onTabSelected, which reconfigures the content.
    if (tabs != null && tabs.getTabAt(1) != null && getContext() != null) {
      tabs.getTabAt(1).select();
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    // Uses whichever tab is selected, which is the first tab when the view is first created.
    configureView();

    PBAnalytics.getInstance().logScreen("dashboard", null);
  }
}
