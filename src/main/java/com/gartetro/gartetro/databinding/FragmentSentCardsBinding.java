/*
 * Gives typed access to the fragment_sent_cards layout: a RecyclerView and a SwipeRefreshLayout
 * below a FrameLayout root. Callers either use one of the two inflate methods or call bind on a
 * view already inflated, and both routes run the same id lookups. bind checks the recycler before
 * the refresh layout. On the first miss it throws a NullPointerException carrying that view's
 * resource name instead of storing null.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class FragmentSentCardsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView fragmentSentCardsRecycler;

  @NonNull
  public final SwipeRefreshLayout sentCardsSwipeRefresh;

  private FragmentSentCardsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView fragmentSentCardsRecycler,
      @NonNull SwipeRefreshLayout sentCardsSwipeRefresh) {
    this.rootView = rootView;
    this.fragmentSentCardsRecycler = fragmentSentCardsRecycler;
    this.sentCardsSwipeRefresh = sentCardsSwipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSentCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSentCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag test below; passing true with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_sent_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSentCardsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so when a break happens id names exactly the
      // view that failed.
      id = R.id.fragment_sent_cards_recycler;
      RecyclerView fragmentSentCardsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSentCardsRecycler == null) {
        break missingId;
      }

      id = R.id.sent_cards_swipe_refresh;
      SwipeRefreshLayout sentCardsSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (sentCardsSwipeRefresh == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the unchecked cast needs the layout's top element
      // to be a FrameLayout.
      return new FragmentSentCardsBinding((FrameLayout) rootView, fragmentSentCardsRecycler,
          sentCardsSwipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
