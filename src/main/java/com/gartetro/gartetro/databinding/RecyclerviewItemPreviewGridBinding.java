/*
 * Binds a preview grid list item, a ConstraintLayout root holding a CheckableImageButton and two
 * ImageViews. inflate builds the layout resource and calls bind. bind looks up the three children
 * in order and builds the binding, or throws a NullPointerException naming the first missing id.
 * It is the only binding here that refers to a view type from the com.gartetro.view package.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;
import com.gartetro.view.CheckableImageButton;

public final class RecyclerviewItemPreviewGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CheckableImageButton, so the view with this id must be that class or a subclass.
   */
  @NonNull
  public final CheckableImageButton recyclerItemPreviewGridHeart;

  @NonNull
  public final ImageView recyclerItemPreviewGridImage;

  @NonNull
  public final ImageView recyclerItemPreviewGridPlus;

  private RecyclerviewItemPreviewGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableImageButton recyclerItemPreviewGridHeart,
      @NonNull ImageView recyclerItemPreviewGridImage,
      @NonNull ImageView recyclerItemPreviewGridPlus) {
    this.rootView = rootView;
    this.recyclerItemPreviewGridHeart = recyclerItemPreviewGridHeart;
    this.recyclerItemPreviewGridImage = recyclerItemPreviewGridImage;
    this.recyclerItemPreviewGridPlus = recyclerItemPreviewGridPlus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the root comes back detached and without container layout params.
   */
  @NonNull
  public static RecyclerviewItemPreviewGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemPreviewGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false in the inflater call so that addView below does the attaching; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.recyclerview_item_preview_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemPreviewGridBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.recycler_item_preview_grid_heart;
      // The heart is looked up first, so it is the id reported when it is missing along with the
      // others.
      CheckableImageButton recyclerItemPreviewGridHeart = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemPreviewGridHeart == null) {
        break missingId;
      }

      id = R.id.recycler_item_preview_grid_image;
      ImageView recyclerItemPreviewGridImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemPreviewGridImage == null) {
        break missingId;
      }

      id = R.id.recycler_item_preview_grid_plus;
      ImageView recyclerItemPreviewGridPlus = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemPreviewGridPlus == null) {
        break missingId;
      }

      // Reached only when all three children exist; the ConstraintLayout cast throws
      // ClassCastException for a root of any other type.
      return new RecyclerviewItemPreviewGridBinding((ConstraintLayout) rootView,
          recyclerItemPreviewGridHeart, recyclerItemPreviewGridImage, recyclerItemPreviewGridPlus);
    }
    // Gives the exception a readable name, such as one ending in
    // id/recycler_item_preview_grid_plus, instead of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
