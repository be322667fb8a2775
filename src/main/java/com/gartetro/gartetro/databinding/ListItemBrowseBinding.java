/*
 * Holds typed references to the views of the list_item_browse layout, whose root is a
 * RelativeLayout. An instance comes from inflate, which inflates the layout and delegates to bind,
 * or from bind on an already inflated view. bind looks up three views below the root in a fixed
 * order. It stops at the first one that is absent and throws with that view's resource name.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ListItemBrowseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView browseCategoryNameTextview;

  @NonNull
  public final ImageView browseIconImageView;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by looking up an id.
   */
  @NonNull
  public final RelativeLayout browseRelativelayout;

  @NonNull
  public final RelativeLayout browseRelativelayoutContainer;

  private ListItemBrowseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView browseCategoryNameTextview, @NonNull ImageView browseIconImageView,
      @NonNull RelativeLayout browseRelativelayout,
      @NonNull RelativeLayout browseRelativelayoutContainer) {
    this.rootView = rootView;
    this.browseCategoryNameTextview = browseCategoryNameTextview;
    this.browseIconImageView = browseIconImageView;
    this.browseRelativelayout = browseRelativelayout;
    this.browseRelativelayoutContainer = browseRelativelayoutContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the inflater build layout params from the
    // parent; attaching is done separately below. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.list_item_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBrowseBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.browse_category_name_textview;
      // findChildViewById searches only the root's descendants, never the root itself. Its generic
      // result is cast at this assignment, so a view of another type under this id fails with a
      // ClassCastException.
      TextView browseCategoryNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (browseCategoryNameTextview == null) {
        break missingId;
      }

      id = R.id.browse_icon_imageView;
      ImageView browseIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (browseIconImageView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout fails here with a
      // ClassCastException rather than the missing-view error.
      RelativeLayout browseRelativelayout = (RelativeLayout) rootView;

      id = R.id.browse_relativelayout_container;
      RelativeLayout browseRelativelayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (browseRelativelayoutContainer == null) {
        break missingId;
      }

      return new ListItemBrowseBinding((RelativeLayout) rootView, browseCategoryNameTextview,
          browseIconImageView, browseRelativelayout, browseRelativelayoutContainer);
    }
    // Reached only through a break, so id still holds the lookup that failed, and getResourceName
    // turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
