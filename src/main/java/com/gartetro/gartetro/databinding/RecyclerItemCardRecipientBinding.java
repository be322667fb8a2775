/*
 * Gives typed access to three TextViews of the recipient card layout: the email, the name and the
 * recipients-viewed text. Callers inflate the card, optionally attaching it to a parent, and bind
 * then resolves the three views in that order before calling the private constructor. A missing
 * view aborts with a NullPointerException that carries its resource name.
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

public final class RecyclerItemCardRecipientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The TextView fields are final and set once, so a holder cannot be pointed at another card;
   * rebinding means calling bind on the new root.
   */
  @NonNull
  public final TextView recyclerItemCardRecipientEmail;

  @NonNull
  public final TextView recyclerItemCardRecipientName;

  @NonNull
  public final TextView recyclerItemCardRecipientsViewed;

  private RecyclerItemCardRecipientBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView recyclerItemCardRecipientEmail,
      @NonNull TextView recyclerItemCardRecipientName,
      @NonNull TextView recyclerItemCardRecipientsViewed) {
    this.rootView = rootView;
    this.recyclerItemCardRecipientEmail = recyclerItemCardRecipientEmail;
    this.recyclerItemCardRecipientName = recyclerItemCardRecipientName;
    this.recyclerItemCardRecipientsViewed = recyclerItemCardRecipientsViewed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemCardRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The returned holder's root is the inflated card, not the parent. When attachToParent is true,
   * a null parent fails at addView.
   */
  @NonNull
  public static RecyclerItemCardRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_card_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemCardRecipientBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is declared outside the labelled block so its value survives the break and can be turned
    // into a name below.
    missingId: {
      id = R.id.recycler_item_card_recipient_email;
      TextView recyclerItemCardRecipientEmail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemCardRecipientEmail == null) {
        break missingId;
      }

      id = R.id.recycler_item_card_recipient_name;
      TextView recyclerItemCardRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemCardRecipientName == null) {
        break missingId;
      }

      id = R.id.recycler_item_card_recipients_viewed;
      TextView recyclerItemCardRecipientsViewed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemCardRecipientsViewed == null) {
        break missingId;
      }

      // The cast requires the card layout's root to be a ConstraintLayout; any other root type
      // fails with ClassCastException instead.
      return new RecyclerItemCardRecipientBinding((ConstraintLayout) rootView,
          recyclerItemCardRecipientEmail, recyclerItemCardRecipientName,
          recyclerItemCardRecipientsViewed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
