/*
 * Binds the fragment_past_invites layout, whose FrameLayout root must hold a ListView and a
 * SwipeRefreshLayout. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the list first and the refresh layout second, and throws naming the first id it cannot
 * find, so no instance exists with a null view.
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

public final class FragmentPastInvitesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView listViewPastInvites;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentPastInvitesBinding(@NonNull FrameLayout rootView,
      @NonNull ListView listViewPastInvites, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.listViewPastInvites = listViewPastInvites;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPastInvitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPastInvitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout parameters
    // and leaves addView to the caller's flag.
    View root = inflater.inflate(R.layout.fragment_past_invites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPastInvitesBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.listView_past_invites;
      // findChildViewById searches the root's descendants, not the root itself, so these ids must
      // belong to views inside the FrameLayout.
      ListView listViewPastInvites = ViewBindings.findChildViewById(rootView, id);
      if (listViewPastInvites == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentPastInvitesBinding((FrameLayout) rootView, listViewPastInvites,
          swipeRefresh);
    }
    // If the list is missing, id still holds listView_past_invites and the refresh layout is never
    // looked up, so only one name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
