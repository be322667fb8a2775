/*
 * Binds an autocomplete category list item, a LinearLayout root holding a label text view and a
 * value text view, so callers can set both without looking them up. inflate builds the layout and
 * hands it to bind. bind fetches both children by id and builds the binding, or throws a
 * NullPointerException that names the first id it could not find.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

/**
 * Instances exist only after both text views have been found, so neither public field is ever
 * null.
 */
public final class RecyclerviewItemAutocompleteCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recyclerviewItemAutocompleteCategoryLabel;

  @NonNull
  public final TextView recyclerviewItemAutocompleteCategoryValue;

  private RecyclerviewItemAutocompleteCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recyclerviewItemAutocompleteCategoryLabel,
      @NonNull TextView recyclerviewItemAutocompleteCategoryValue) {
    this.rootView = rootView;
    this.recyclerviewItemAutocompleteCategoryLabel = recyclerviewItemAutocompleteCategoryLabel;
    this.recyclerviewItemAutocompleteCategoryValue = recyclerviewItemAutocompleteCategoryValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the caller gets a detached root with no layout params
   * from a container.
   */
  @NonNull
  public static RecyclerviewItemAutocompleteCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemAutocompleteCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that attaching goes through addView below; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.recyclerview_item_autocomplete_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemAutocompleteCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // The label is looked up before the value, so if both are missing the label's id is the one
      // reported.
      id = R.id.recyclerview_item_autocomplete_category_label;
      TextView recyclerviewItemAutocompleteCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewItemAutocompleteCategoryLabel == null) {
        break missingId;
      }

      id = R.id.recyclerview_item_autocomplete_category_value;
      TextView recyclerviewItemAutocompleteCategoryValue = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewItemAutocompleteCategoryValue == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed; a root of another type throws
      // ClassCastException here.
      return new RecyclerviewItemAutocompleteCategoryBinding((LinearLayout) rootView,
          recyclerviewItemAutocompleteCategoryLabel, recyclerviewItemAutocompleteCategoryValue);
    }
    // Resolves the failing id to its resource name, such as one ending in
    // id/recyclerview_item_autocomplete_category_value, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
