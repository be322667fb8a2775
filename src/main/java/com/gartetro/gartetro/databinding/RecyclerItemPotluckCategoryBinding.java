/*
 * Binds a category row with an image, a remove icon, a title and two divider views, rooted in a
 * ConstraintLayout. inflate builds the tree from R.layout.recycler_item_potluck_category and
 * passes the root to bind. bind checks the five children one by one and either returns an instance
 * holding all of them or throws a NullPointerException naming the first one not found. The
 * instance is immutable, and getRoot gives callers the row for a list adapter or parent container.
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

public final class RecyclerItemPotluckCategoryBinding implements ViewBinding {
/**
 * Row root as the ConstraintLayout that bind casts to; a root of another type makes bind throw
 * ClassCastException.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView recyclerItemPotluckCategoryImg;

@NonNull
public final ImageView recyclerItemPotluckCategoryRemove;

@NonNull
public final TextView recyclerItemPotluckCategoryTitle;

/**
 * Divider views are typed as plain View, so only View methods are available on them without a
 * cast.
 */
@NonNull
public final View recyclerItemPotluckDivBottom;

@NonNull
public final View recyclerItemPotluckDivTop;

private RecyclerItemPotluckCategoryBinding(@NonNull ConstraintLayout rootView,
    @NonNull ImageView recyclerItemPotluckCategoryImg,
    @NonNull ImageView recyclerItemPotluckCategoryRemove,
    @NonNull TextView recyclerItemPotluckCategoryTitle, @NonNull View recyclerItemPotluckDivBottom,
    @NonNull View recyclerItemPotluckDivTop) {
  this.rootView = rootView;
  this.recyclerItemPotluckCategoryImg = recyclerItemPotluckCategoryImg;
  this.recyclerItemPotluckCategoryRemove = recyclerItemPotluckCategoryRemove;
  this.recyclerItemPotluckCategoryTitle = recyclerItemPotluckCategoryTitle;
  this.recyclerItemPotluckDivBottom = recyclerItemPotluckDivBottom;
  this.recyclerItemPotluckDivTop = recyclerItemPotluckDivTop;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static RecyclerItemPotluckCategoryBinding inflate(@NonNull LayoutInflater inflater) {
  // No parent is given, so the root is inflated without parent-derived layout params and is not
  // attached anywhere.
  return inflate(inflater, null, false);
}

@NonNull
public static RecyclerItemPotluckCategoryBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Always inflates with attachToRoot false, then attaches by hand when attachToParent is true,
  // which requires parent to be non-null.
  View root = inflater.inflate(R.layout.recycler_item_potluck_category, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static RecyclerItemPotluckCategoryBinding bind(@NonNull View rootView) {
  int id;
// Five lookups in the order image, remove icon, title, bottom divider, top divider; each null
// jumps past the return to the error path.
missingId: {
    id = R.id.recycler_item_potluck_category_img;
    ImageView recyclerItemPotluckCategoryImg = ViewBindings.findChildViewById(rootView, id);
    if (recyclerItemPotluckCategoryImg == null) {
      break missingId;
    }

    id = R.id.recycler_item_potluck_category_remove;
    ImageView recyclerItemPotluckCategoryRemove = ViewBindings.findChildViewById(rootView, id);
    if (recyclerItemPotluckCategoryRemove == null) {
      break missingId;
    }

    id = R.id.recycler_item_potluck_category_title;
    TextView recyclerItemPotluckCategoryTitle = ViewBindings.findChildViewById(rootView, id);
    if (recyclerItemPotluckCategoryTitle == null) {
      break missingId;
    }

    // The bottom divider is checked before the top divider, so if both are absent the exception
    // names the bottom one.
    id = R.id.recycler_item_potluck_div_bottom;
    View recyclerItemPotluckDivBottom = ViewBindings.findChildViewById(rootView, id);
    if (recyclerItemPotluckDivBottom == null) {
      break missingId;
    }

    id = R.id.recycler_item_potluck_div_top;
    View recyclerItemPotluckDivTop = ViewBindings.findChildViewById(rootView, id);
    if (recyclerItemPotluckDivTop == null) {
      break missingId;
    }

    // All five views are known non-null here, matching the NonNull fields the constructor fills.
    return new RecyclerItemPotluckCategoryBinding((ConstraintLayout) rootView,
        recyclerItemPotluckCategoryImg, recyclerItemPotluckCategoryRemove,
        recyclerItemPotluckCategoryTitle, recyclerItemPotluckDivBottom,
        recyclerItemPotluckDivTop);
  }
  // id holds the id of the lookup that failed, so the message names that specific view, for
  // example the top divider if only it is missing.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
