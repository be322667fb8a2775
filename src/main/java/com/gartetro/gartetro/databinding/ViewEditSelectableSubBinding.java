/*
 * Binds the view_edit_selectable_sub layout, which contributes a single RecyclerView, to a
 * caller-supplied parent. inflate adds the layout's views under the parent and binds the parent.
 * bind succeeds only if a child with the selectable_sub_recycler_view ID is present, the same ID
 * the font picker binding looks up.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ViewEditSelectableSubBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView selectableSubRecyclerView;

  private ViewEditSelectableSubBinding(@NonNull View rootView,
      @NonNull RecyclerView selectableSubRecyclerView) {
    this.rootView = rootView;
    this.selectableSubRecyclerView = selectableSubRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Fails with "parent" on a null parent, since the layout is attached to it and the parent is
   * then bound.
   */
  @NonNull
  public static ViewEditSelectableSubBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates into parent and attaches, then binds parent; the inflater's return value is
    // dropped.
    inflater.inflate(R.layout.view_edit_selectable_sub, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEditSelectableSubBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the exception can only ever name selectable_sub_recycler_view.
    missingId: {
      id = R.id.selectable_sub_recycler_view;
      RecyclerView selectableSubRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectableSubRecyclerView == null) {
        break missingId;
      }

      return new ViewEditSelectableSubBinding(rootView, selectableSubRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
