/*
 * Binds the view tree of R.layout.fragment_browse_cards: a ConstraintLayout root holding two
 * RecyclerViews and a plain View named as a divider. inflate builds the tree and hands its root to
 * bind, which resolves the three children in order and keeps them as final fields. getRoot returns
 * the root the caller must place on screen.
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

public final class FragmentBrowseCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentBrowseCardsCategoryRecycler;

  @NonNull
  public final View fragmentBrowseCardsDiv;

  @NonNull
  public final RecyclerView fragmentBrowseCardsFeaturedRecycler;

  /**
   * The constructor is private, so instances come only from bind, which passes nothing until every
   * lookup has returned non-null.
   */
  private FragmentBrowseCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentBrowseCardsCategoryRecycler, @NonNull View fragmentBrowseCardsDiv,
      @NonNull RecyclerView fragmentBrowseCardsFeaturedRecycler) {
    this.rootView = rootView;
    this.fragmentBrowseCardsCategoryRecycler = fragmentBrowseCardsCategoryRecycler;
    this.fragmentBrowseCardsDiv = fragmentBrowseCardsDiv;
    this.fragmentBrowseCardsFeaturedRecycler = fragmentBrowseCardsFeaturedRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowseCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowseCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_browse_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseCardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. If both recyclers are absent, the
    // exception names fragment_browse_cards_category_recycler, the first one checked.
    missingId: {
      id = R.id.fragment_browse_cards_category_recycler;
      RecyclerView fragmentBrowseCardsCategoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBrowseCardsCategoryRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_browse_cards_div;
      View fragmentBrowseCardsDiv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBrowseCardsDiv == null) {
        break missingId;
      }

      id = R.id.fragment_browse_cards_featured_recycler;
      RecyclerView fragmentBrowseCardsFeaturedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBrowseCardsFeaturedRecycler == null) {
        break missingId;
      }

      return new FragmentBrowseCardsBinding((ConstraintLayout) rootView,
          fragmentBrowseCardsCategoryRecycler, fragmentBrowseCardsDiv,
          fragmentBrowseCardsFeaturedRecycler);
    }
    // This is reached only through a break, with id still holding the constant of the lookup that
    // failed. getResourceName turns that constant into the full resource name in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
