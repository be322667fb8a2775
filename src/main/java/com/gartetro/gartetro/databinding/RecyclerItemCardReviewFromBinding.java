/*
 * Binds the three TextViews of the review "from" card: recyclerItemCardReviewFromText,
 * recyclerItemCardReviewSignIn and textView, under a ConstraintLayout root. Either inflate
 * overload produces the card and passes it to bind. bind accepts the card only when all three ids
 * resolve, and otherwise throws with the name of the first one missing.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class RecyclerItemCardReviewFromBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView recyclerItemCardReviewFromText;

  @NonNull
  public final TextView recyclerItemCardReviewSignIn;

  /**
   * Named after its layout id textView and required like the others: bind fails if the layout
   * lacks it.
   */
  @NonNull
  public final TextView textView;

  private RecyclerItemCardReviewFromBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView recyclerItemCardReviewFromText,
      @NonNull TextView recyclerItemCardReviewSignIn, @NonNull TextView textView) {
    this.rootView = rootView;
    this.recyclerItemCardReviewFromText = recyclerItemCardReviewFromText;
    this.recyclerItemCardReviewSignIn = recyclerItemCardReviewSignIn;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemCardReviewFromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemCardReviewFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters for the card's
    // root without adding it; the add happens only on the line below.
    View root = inflater.inflate(R.layout.recycler_item_card_review_from, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemCardReviewFromBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Lookup order decides which id is reported: if both the sign-in view and textView were
    // missing, the message names the sign-in id, because the block is left at the first null.
    missingId: {
      id = R.id.recycler_item_card_review_from_text;
      TextView recyclerItemCardReviewFromText = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemCardReviewFromText == null) {
        break missingId;
      }

      id = R.id.recycler_item_card_review_sign_in;
      TextView recyclerItemCardReviewSignIn = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemCardReviewSignIn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new RecyclerItemCardReviewFromBinding((ConstraintLayout) rootView,
          recyclerItemCardReviewFromText, recyclerItemCardReviewSignIn, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that wants to catch binding problems
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
