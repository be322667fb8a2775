/*
 * Binds R.layout.fragment_favorites: a ConstraintLayout root with a button and a text named for an
 * empty state, a RecyclerView and a Material TabLayout. bind resolves the four children in that
 * order and builds the instance only when all exist. The caller can then switch between the
 * empty-state views and the list through fields, without null checks.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.gartetro.gartetro.R;

public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both empty-state views are kept as separate fields. This class sets no visibility, so showing
   * or hiding them is up to the caller.
   */
  @NonNull
  public final Button favoritesEmptyButton;

  @NonNull
  public final TextView favoritesEmptyText;

  @NonNull
  public final RecyclerView favoritesRecyclerview;

  @NonNull
  public final TabLayout favoritesTablayout;

  private FragmentFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button favoritesEmptyButton, @NonNull TextView favoritesEmptyText,
      @NonNull RecyclerView favoritesRecyclerview, @NonNull TabLayout favoritesTablayout) {
    this.rootView = rootView;
    this.favoritesEmptyButton = favoritesEmptyButton;
    this.favoritesEmptyText = favoritesEmptyText;
    this.favoritesRecyclerview = favoritesRecyclerview;
    this.favoritesTablayout = favoritesTablayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null, as in the one-argument overload; the root then gets no layout params
    // from a parent.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.favorites_empty_button;
      Button favoritesEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (favoritesEmptyButton == null) {
        break missingId;
      }

      id = R.id.favorites_empty_text;
      TextView favoritesEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (favoritesEmptyText == null) {
        break missingId;
      }

      id = R.id.favorites_recyclerview;
      RecyclerView favoritesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRecyclerview == null) {
        break missingId;
      }

      id = R.id.favorites_tablayout;
      // findChildViewById returns whatever type is assigned, so a view of another class under this
      // id would raise ClassCastException on this line rather than the missing-view message.
      TabLayout favoritesTablayout = ViewBindings.findChildViewById(rootView, id);
      if (favoritesTablayout == null) {
        break missingId;
      }

      return new FragmentFavoritesBinding((ConstraintLayout) rootView, favoritesEmptyButton,
          favoritesEmptyText, favoritesRecyclerview, favoritesTablayout);
    }
    // For example, if the layout lacked favorites_tablayout, the three earlier lookups pass. id
    // then ends as R.id.favorites_tablayout, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
