/*
 * Binds the activity_search layout. It exposes a search bar and a toolbar as nested bindings, plus
 * an image, a browse button, a LinearLayout and a RecyclerView. bind fetches each child by id,
 * starting with the search bar, and wraps each of the two nested subtrees as soon as it is found.
 * It builds the binding only if all six exist, and the first absent one ends in
 * NullPointerException naming its resource.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A SearchBarBinding rather than a view, so the bar's inner widgets are reached through it.
   */
  @NonNull
  public final SearchBarBinding searchBar;

  @NonNull
  public final ImageView searchEmptyImage;

  @NonNull
  public final Button searchNoResultsBrowseButton;

  /**
   * Held in a field of its own, apart from searchResultsRecyclerview; bind looks each one up
   * independently and changes no view state.
   */
  @NonNull
  public final LinearLayout searchResultsEmpty;

  @NonNull
  public final RecyclerView searchResultsRecyclerview;

  @NonNull
  public final DefaultToolbarBinding searchToolbar;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchBarBinding searchBar, @NonNull ImageView searchEmptyImage,
      @NonNull Button searchNoResultsBrowseButton, @NonNull LinearLayout searchResultsEmpty,
      @NonNull RecyclerView searchResultsRecyclerview,
      @NonNull DefaultToolbarBinding searchToolbar) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.searchEmptyImage = searchEmptyImage;
    this.searchNoResultsBrowseButton = searchNoResultsBrowseButton;
    this.searchResultsEmpty = searchResultsEmpty;
    this.searchResultsRecyclerview = searchResultsRecyclerview;
    this.searchToolbar = searchToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent makes addView throw NullPointerException, and
   * otherwise the root is added exactly once.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.search_bar;
      // Fetched as a plain View because only SearchBarBinding.bind uses it, and the field keeps
      // the wrapper.
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // Built before the other five lookups, so it is thrown away if any later view is missing.
      SearchBarBinding binding_searchBar = SearchBarBinding.bind(searchBar);

      id = R.id.search_empty_image;
      ImageView searchEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyImage == null) {
        break missingId;
      }

      id = R.id.search_no_results_browse_button;
      Button searchNoResultsBrowseButton = ViewBindings.findChildViewById(rootView, id);
      if (searchNoResultsBrowseButton == null) {
        break missingId;
      }

      id = R.id.search_results_empty;
      LinearLayout searchResultsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsEmpty == null) {
        break missingId;
      }

      id = R.id.search_results_recyclerview;
      RecyclerView searchResultsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsRecyclerview == null) {
        break missingId;
      }

      id = R.id.search_toolbar;
      View searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }
      DefaultToolbarBinding binding_searchToolbar = DefaultToolbarBinding.bind(searchToolbar);

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after all six
      // lookups succeed.
      return new ActivitySearchBinding((ConstraintLayout) rootView, binding_searchBar,
          searchEmptyImage, searchNoResultsBrowseButton, searchResultsEmpty, searchResultsRecyclerview,
          binding_searchToolbar);
    }
    // For example, if only search_toolbar is absent, the five earlier lookups succeed and the
    // message names the search_toolbar resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
