/*
 * Supplies the Upcoming and Past invite pages for a ViewPager, making a fresh fragment for each
 * tab in the Tab enum's order. It tracks the page on screen so that refresh can rebuild either all
 * pages or all but that one. getItemPosition returns POSITION_NONE, which makes the pager recreate
 * a page, for every page except the one marked to keep.
 */
package com.gartetro.app.invites;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.gartetro.mobile.R;

public class MyInvitesPagerAdapter extends FragmentStatePagerAdapter {

  private Context context;
  /**
   * Updated by the pager each time the primary page changes.
   */
  private Object currentPage;
  private Object pageToNotRefresh;

  public MyInvitesPagerAdapter(FragmentManager fragmentManager, Context context) {
    super(fragmentManager);
    this.context = context;
  }

  @Override
  public int getItemPosition(Object object) {
    return object.equals(pageToNotRefresh) ? POSITION_UNCHANGED : POSITION_NONE;
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    this.currentPage = object;
    super.setPrimaryItem(container, position, object);
  }

  @Override
  public void notifyDataSetChanged() {
    super.notifyDataSetChanged();
    // Cleared after the pager has re-queried positions, so the exemption lasts for one refresh
    // only.
    pageToNotRefresh = null;
  }

  public void refresh(boolean refreshAllPages) {
    if (!refreshAllPages) {
      this.pageToNotRefresh = this.currentPage;
    }
    notifyDataSetChanged();
  }

  @Override
  public Fragment getItem(int position) {
    // The position indexes the enum: 0 is UPCOMING and 1 is PAST.
    return Tab.values()[position].getNewFragment();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return context.getString(Tab.values()[position].titleResId);
  }

  @Override
  public int getCount() {
    return Tab.values().length;
  }

  private enum Tab {
    UPCOMING(R.string.my_invites_upcoming_title) {
      Fragment getNewFragment() {
        return new UpcomingInvitesFragment();
      }
    },
    PAST(R.string.my_invites_past_title) {
      Fragment getNewFragment() {
        return new PastInvitesFragment();
      }
    };

    final int titleResId;

    Tab(int titleResId) {
      this.titleResId = titleResId;
    }

    abstract Fragment getNewFragment();
  }
}
