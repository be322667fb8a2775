/*
 * Binds R.layout.fragment_my_invites_authenticated: a RelativeLayout root holding a border View, a
 * ViewPager and a Material TabLayout. bind resolves these in that order, taking mainLayout from
 * the root by cast, and returns an instance only when every lookup succeeds. Pairing the pager
 * with the tabs is left to the caller, since nothing here links them.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gartetro.gartetro.R;

public final class FragmentMyInvitesAuthenticatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View inviteTabsBottomBorder;

  /**
   * This refers to the same RelativeLayout as rootView, so changes through either field affect one
   * view.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentMyInvitesAuthenticatedBinding(@NonNull RelativeLayout rootView,
      @NonNull View inviteTabsBottomBorder, @NonNull RelativeLayout mainLayout,
      @NonNull ViewPager pager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.inviteTabsBottomBorder = inviteTabsBottomBorder;
    this.mainLayout = mainLayout;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyInvitesAuthenticatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyInvitesAuthenticatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_invites_authenticated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyInvitesAuthenticatedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.invite_tabs_bottom_border;
      View inviteTabsBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (inviteTabsBottomBorder == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since a search of its children does not return the
      // root itself. This line cannot break out, so id keeps the border's constant until pager is
      // assigned.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // If the pager exists but tab_layout does not, the message names tab_layout. A missing
      // border would be reported first, before either of these is tried.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new FragmentMyInvitesAuthenticatedBinding((RelativeLayout) rootView,
          inviteTabsBottomBorder, mainLayout, pager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
