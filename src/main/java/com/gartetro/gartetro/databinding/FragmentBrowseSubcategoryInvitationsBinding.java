/*
 * Binds R.layout.fragment_browse_subcategory_invitations, a ConstraintLayout holding one
 * RecyclerView and an included search bar. inflate creates the tree, and bind resolves the
 * recycler first and the search bar second, wrapping the bar in a SearchBarBinding. The resulting
 * object gives the caller typed access to both and returns the root through getRoot.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class FragmentBrowseSubcategoryInvitationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView browseSubcategoryInvitationsRecyclerview;

  @NonNull
  public final SearchBarBinding searchBar;

  private FragmentBrowseSubcategoryInvitationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView browseSubcategoryInvitationsRecyclerview,
      @NonNull SearchBarBinding searchBar) {
    this.rootView = rootView;
    this.browseSubcategoryInvitationsRecyclerview = browseSubcategoryInvitationsRecyclerview;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowseSubcategoryInvitationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowseSubcategoryInvitationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the returned root is the layout's own root. The
    // parent, when given, only supplies layout params until addView below.
    View root = inflater.inflate(R.layout.fragment_browse_subcategory_invitations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseSubcategoryInvitationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If both views are missing, the message names the recyclerview, because its check comes first
    // and breaks out before search_bar is tried.
    missingId: {
      id = R.id.browse_subcategory_invitations_recyclerview;
      RecyclerView browseSubcategoryInvitationsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (browseSubcategoryInvitationsRecyclerview == null) {
        break missingId;
      }

      // search_bar is the same id the subcategories layout uses for its include. The lookup only
      // searches under this root, so the two do not clash.
      id = R.id.search_bar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      SearchBarBinding binding_searchBar = SearchBarBinding.bind(searchBar);

      // The cast requires a ConstraintLayout root; a different root type raises ClassCastException
      // instead of the missing-view message.
      return new FragmentBrowseSubcategoryInvitationsBinding((ConstraintLayout) rootView,
          browseSubcategoryInvitationsRecyclerview, binding_searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
