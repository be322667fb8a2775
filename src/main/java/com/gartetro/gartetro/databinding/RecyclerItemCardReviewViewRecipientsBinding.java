/*
 * Binds the recipients row of a card review list item to typed references: an icon and two text
 * views under a ConstraintLayout root. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or hand an already inflated view straight to bind.
 * bind resolves the three children in a fixed order and builds the binding only when all of them
 * are found; otherwise it throws, naming the first id it could not find.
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

public final class RecyclerItemCardReviewViewRecipientsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView recyclerItemCardReviewIcon;

  @NonNull
  public final TextView recyclerItemCardReviewRecipientCountText;

  @NonNull
  public final TextView recyclerItemCardReviewRecipientView;

  /**
   * Private, so bind is the only way to build an instance and every public field has passed its
   * null check before it is stored here.
   */
  private RecyclerItemCardReviewViewRecipientsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView recyclerItemCardReviewIcon,
      @NonNull TextView recyclerItemCardReviewRecipientCountText,
      @NonNull TextView recyclerItemCardReviewRecipientView) {
    this.rootView = rootView;
    this.recyclerItemCardReviewIcon = recyclerItemCardReviewIcon;
    this.recyclerItemCardReviewRecipientCountText = recyclerItemCardReviewRecipientCountText;
    this.recyclerItemCardReviewRecipientView = recyclerItemCardReviewRecipientView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemCardReviewViewRecipientsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the layout params declared on the layout's root are not applied, and the
    // new view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemCardReviewViewRecipientsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params, and the addView below does
    // the attaching, so passing true for attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.recycler_item_card_review_view_recipients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemCardReviewViewRecipientsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // Lookups run as icon, then count text, then recipient text; if several are missing, only the
    // first one in that order ends up in the message.
    missingId: {
      id = R.id.recycler_item_card_review_icon;
      ImageView recyclerItemCardReviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemCardReviewIcon == null) {
        break missingId;
      }

      id = R.id.recycler_item_card_review_recipient_count_text;
      TextView recyclerItemCardReviewRecipientCountText = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemCardReviewRecipientCountText == null) {
        break missingId;
      }

      id = R.id.recycler_item_card_review_recipient_view;
      TextView recyclerItemCardReviewRecipientView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemCardReviewRecipientView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type gets
      // through all three lookups and then fails here with ClassCastException.
      return new RecyclerItemCardReviewViewRecipientsBinding((ConstraintLayout) rootView,
          recyclerItemCardReviewIcon, recyclerItemCardReviewRecipientCountText,
          recyclerItemCardReviewRecipientView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name has the form package:type/entry, e.g. "Missing required view with ID:
    // com.gartetro.gartetro:id/recycler_item_card_review_icon".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
