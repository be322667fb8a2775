/*
 * Binds the fragment_browse layout, a ConstraintLayout root containing a ListView and an included
 * search_bar. The included view is wrapped by SearchBarBinding.bind, so the binding exposes a
 * nested binding rather than the search bar view itself. bind checks the list first, then the
 * search bar, and throws for the first ID missing.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class FragmentBrowseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView browseListView;

  /**
   * This field holds the nested binding for the included search bar. Its child views are reached
   * through this object.
   */
  @NonNull
  public final SearchBarBinding searchBar;

  private FragmentBrowseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView browseListView, @NonNull SearchBarBinding searchBar) {
    this.rootView = rootView;
    this.browseListView = browseListView;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView attaches the view on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup sets id and breaks to the shared throw. With the list view missing, the
    // search bar is never looked up.
    missingId: {
      ListView browseListView = ViewBindings.findChildViewById(rootView, R.id.browse_list_view);
      if (browseListView == null) {
        id = R.id.browse_list_view;
        break missingId;
      }

      View searchBar = ViewBindings.findChildViewById(rootView, R.id.search_bar);
      if (searchBar == null) {
        id = R.id.search_bar;
        break missingId;
      }
      // This nested bind can throw its own missing-view exception for the search bar's children,
      // before this binding is built.
      SearchBarBinding binding_searchBar = SearchBarBinding.bind(searchBar);

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentBrowseBinding((ConstraintLayout) rootView, browseListView, binding_searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
