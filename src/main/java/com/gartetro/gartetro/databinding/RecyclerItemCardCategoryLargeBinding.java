/*
 * Holds the large category card's arrow image, preview image and title, found inside the inflated
 * card layout. inflate creates the view tree without attaching it during inflation and then calls
 * bind. bind checks each child in field order and throws a NullPointerException naming the first
 * id it could not find, so callers never receive a partly bound card.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

/**
 * getRoot narrows the ViewBinding return type to ConstraintLayout, so callers need no cast to use
 * layout-specific methods.
 */
public final class RecyclerItemCardCategoryLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView recyclerItemCategoryArrow;

  @NonNull
  public final ImageView recyclerItemCategoryPreviewImg;

  @NonNull
  public final TextView recyclerItemCategoryTitle;

  private RecyclerItemCardCategoryLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView recyclerItemCategoryArrow,
      @NonNull ImageView recyclerItemCategoryPreviewImg,
      @NonNull TextView recyclerItemCategoryTitle) {
    this.rootView = rootView;
    this.recyclerItemCategoryArrow = recyclerItemCategoryArrow;
    this.recyclerItemCategoryPreviewImg = recyclerItemCategoryPreviewImg;
    this.recyclerItemCategoryTitle = recyclerItemCategoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemCardCategoryLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach: the card comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemCardCategoryLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_card_category_large, parent, false);
    // Because inflation used attach false, root is the card itself and not the parent. bind
    // therefore searches the card whether or not it was added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemCardCategoryLargeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Example: a card missing only its title passes the arrow and preview checks, then breaks with
    // id set to the title id, and the message names that title resource.
    missingId: {
      id = R.id.recycler_item_category_arrow;
      ImageView recyclerItemCategoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemCategoryArrow == null) {
        break missingId;
      }

      id = R.id.recycler_item_category_preview_img;
      ImageView recyclerItemCategoryPreviewImg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemCategoryPreviewImg == null) {
        break missingId;
      }

      id = R.id.recycler_item_category_title;
      TextView recyclerItemCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemCategoryTitle == null) {
        break missingId;
      }

      return new RecyclerItemCardCategoryLargeBinding((ConstraintLayout) rootView,
          recyclerItemCategoryArrow, recyclerItemCategoryPreviewImg, recyclerItemCategoryTitle);
    }
    // Reached only after a break, since a full match returns from inside the block.
    // getResourceName turns the int id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
