/*
 * Holds the review options title row: a RelativeLayout root with one TextView. bind resolves that
 * TextView after either inflate overload creates the row, and throws when it is missing.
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

/**
 * getRoot narrows the return type to RelativeLayout, so callers can use it without a cast.
 */
public final class RecyclerItemCardReviewOptionsTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView recyclerItemCardReviewOptionsTitleText;

  private RecyclerItemCardReviewOptionsTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView recyclerItemCardReviewOptionsTitleText) {
    this.rootView = rootView;
    this.recyclerItemCardReviewOptionsTitleText = recyclerItemCardReviewOptionsTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemCardReviewOptionsTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemCardReviewOptionsTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the inflated row itself rather than the parent, which
    // is why bind receives the row's own root.
    View root = inflater.inflate(R.layout.recycler_item_card_review_options_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemCardReviewOptionsTitleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Single check: a layout without the title text id leaves the block with id equal to that id,
    // and the message names it.
    missingId: {
      id = R.id.recycler_item_card_review_options_title_text;
      TextView recyclerItemCardReviewOptionsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemCardReviewOptionsTitleText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, not with the
      // NullPointerException used for missing children.
      return new RecyclerItemCardReviewOptionsTitleBinding((RelativeLayout) rootView,
          recyclerItemCardReviewOptionsTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
