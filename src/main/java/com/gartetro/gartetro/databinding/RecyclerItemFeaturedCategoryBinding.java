/*
 * Binds the featured category list item to typed references for its image and title text under a
 * ConstraintLayout root. Both inflate overloads build the views and finish in bind, which checks
 * the image and then the title and builds the binding only when both are present. A missing child
 * makes bind throw a NullPointerException carrying the resource name of that child's id.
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

public final class RecyclerItemFeaturedCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView recyclerItemFeaturedCategoryImg;

  @NonNull
  public final TextView recyclerItemFeaturedTitle;

  /**
   * Private so that bind, after its null checks, is the only source of instances.
   */
  private RecyclerItemFeaturedCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView recyclerItemFeaturedCategoryImg,
      @NonNull TextView recyclerItemFeaturedTitle) {
    this.rootView = rootView;
    this.recyclerItemFeaturedCategoryImg = recyclerItemFeaturedCategoryImg;
    this.recyclerItemFeaturedTitle = recyclerItemFeaturedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemFeaturedCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemFeaturedCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only provides layout params and addView does the
    // attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_featured_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemFeaturedCategoryBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      // The image is looked up before the title, so when both are absent the message names the
      // image id.
      id = R.id.recycler_item_featured_category_img;
      ImageView recyclerItemFeaturedCategoryImg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemFeaturedCategoryImg == null) {
        break missingId;
      }

      id = R.id.recycler_item_featured_title;
      TextView recyclerItemFeaturedTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemFeaturedTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of another type fails here with
      // ClassCastException after both lookups pass.
      return new RecyclerItemFeaturedCategoryBinding((ConstraintLayout) rootView,
          recyclerItemFeaturedCategoryImg, recyclerItemFeaturedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing title the message reads "Missing required view with ID:
    // com.gartetro.gartetro:id/recycler_item_featured_title".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
