/*
 * Binds the list_item_browse_subcategory layout, a RelativeLayout root with one subcategory name
 * text view. bind first takes the root itself as browseRelativelayout and then looks up the text
 * view. A missing text view raises an exception naming its id. inflate is a convenience that
 * creates the layout and then calls bind.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ListItemBrowseSubcategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root; it is filled by a cast in bind, not by an id search.
   */
  @NonNull
  public final RelativeLayout browseRelativelayout;

  @NonNull
  public final TextView browseSubcategoryNameTextview;

  private ListItemBrowseSubcategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout browseRelativelayout,
      @NonNull TextView browseSubcategoryNameTextview) {
    this.rootView = rootView;
    this.browseRelativelayout = browseRelativelayout;
    this.browseSubcategoryNameTextview = browseSubcategoryNameTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBrowseSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; no parent is available to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBrowseSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_browse_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBrowseSubcategoryBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // No id is assigned before this cast, which is fine because the only break follows the
      // assignment below. A non-RelativeLayout root throws a ClassCastException here.
      RelativeLayout browseRelativelayout = (RelativeLayout) rootView;

      id = R.id.browse_subcategory_name_textview;
      // Only descendants of the root are searched, so the text view cannot be the root itself.
      TextView browseSubcategoryNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (browseSubcategoryNameTextview == null) {
        break missingId;
      }

      return new ListItemBrowseSubcategoryBinding((RelativeLayout) rootView, browseRelativelayout,
          browseSubcategoryNameTextview);
    }
    // Only the text view can be missing, so the message always names
    // browse_subcategory_name_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
