/*
 * Binds R.layout.fragment_browse_subcategories, a ConstraintLayout holding a ListView and an
 * included search bar. bind finds the ListView, then finds the search bar's root view and wraps it
 * in its own SearchBarBinding. The caller reaches the bar's inner views through the searchBar
 * field rather than through this class.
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

public final class FragmentBrowseSubcategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView browseSubcategoriesListView;

  /**
   * This is a nested binding, not a View: the include's root is found by id here and handed to
   * SearchBarBinding.bind.
   */
  @NonNull
  public final SearchBarBinding searchBar;

  private FragmentBrowseSubcategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView browseSubcategoriesListView, @NonNull SearchBarBinding searchBar) {
    this.rootView = rootView;
    this.browseSubcategoriesListView = browseSubcategoriesListView;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowseSubcategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowseSubcategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root proper layout params. When
    // attachToParent is true the parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_browse_subcategories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseSubcategoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.browse_subcategories_list_view;
      ListView browseSubcategoriesListView = ViewBindings.findChildViewById(rootView, id);
      if (browseSubcategoriesListView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // The include's root is wrapped only after the null check above, so SearchBarBinding.bind
      // never receives null from here.
      SearchBarBinding binding_searchBar = SearchBarBinding.bind(searchBar);

      return new FragmentBrowseSubcategoriesBinding((ConstraintLayout) rootView,
          browseSubcategoriesListView, binding_searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
