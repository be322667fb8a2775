/*
 * Binds the subcategory card list item to typed references for its arrow image and title text
 * under a ConstraintLayout root. Both inflate overloads inflate the layout and pass the result to
 * bind, which checks the arrow first and then the title, and builds the binding only when both
 * exist. A missing child stops the build with a NullPointerException naming its resource id, so
 * callers never receive a half-filled binding.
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

public final class RecyclerItemCardSubcategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView recyclerItemCardCategoryArrow;

  @NonNull
  public final TextView recyclerItemCardCategoryTitle;

  /**
   * Only bind calls this constructor, so both public fields arrive already null-checked.
   */
  private RecyclerItemCardSubcategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView recyclerItemCardCategoryArrow,
      @NonNull TextView recyclerItemCardCategoryTitle) {
    this.rootView = rootView;
    this.recyclerItemCardCategoryArrow = recyclerItemCardCategoryArrow;
    this.recyclerItemCardCategoryTitle = recyclerItemCardCategoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemCardSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemCardSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below rather than by the inflater, so the parent
    // here only provides layout params; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.recycler_item_card_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemCardSubcategoryBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      // The arrow is checked before the title, so when both are missing the message names the
      // arrow id.
      id = R.id.recycler_item_card_category_arrow;
      ImageView recyclerItemCardCategoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemCardCategoryArrow == null) {
        break missingId;
      }

      id = R.id.recycler_item_card_category_title;
      TextView recyclerItemCardCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemCardCategoryTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout gets through both child checks and then fails at
      // this cast with ClassCastException.
      return new RecyclerItemCardSubcategoryBinding((ConstraintLayout) rootView,
          recyclerItemCardCategoryArrow, recyclerItemCardCategoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing title this reads "Missing required view with ID:
    // com.gartetro.gartetro:id/recycler_item_card_category_title".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
