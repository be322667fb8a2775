/*
 * Binds the fragment_upcoming_invites layout: a ListView and a SwipeRefreshLayout below a
 * FrameLayout root, the same shape as the past-invites binding but with its own list id. Both
 * inflate overloads inflate the layout detached and end in bind. bind finds the list and then the
 * refresh layout by id, and throws with the first missing id's resource name rather than returning
 * a partly filled object.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class FragmentUpcomingInvitesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView listViewUpcomingInvites;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentUpcomingInvitesBinding(@NonNull FrameLayout rootView,
      @NonNull ListView listViewUpcomingInvites, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.listViewUpcomingInvites = listViewUpcomingInvites;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcomingInvitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingInvitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the flag below does it, so with attachToParent true the parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_upcoming_invites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingInvitesBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.listView_upcoming_invites;
      ListView listViewUpcomingInvites = ViewBindings.findChildViewById(rootView, id);
      if (listViewUpcomingInvites == null) {
        break missingId;
      }

      // The past-invites binding uses the same swipe_refresh id name, but the search is limited to
      // this root's subtree, so only the view inside this layout can match.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The unchecked cast requires a FrameLayout at the top of the layout.
      return new FragmentUpcomingInvitesBinding((FrameLayout) rootView, listViewUpcomingInvites,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
