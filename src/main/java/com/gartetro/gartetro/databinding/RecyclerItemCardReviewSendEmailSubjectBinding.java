/*
 * Binds the subject section of the review send-email card: three TextViews, tagged edit, header
 * and text, under a ConstraintLayout root. inflate creates the card detached, appends it to a
 * parent on request, then calls bind, which checks the three ids in that order. Each lookup
 * assigns id before testing, so the thrown message names the view that failed. No holder is built
 * unless all three were present.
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

public final class RecyclerItemCardReviewSendEmailSubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigning findChildViewById's result to this TextView type casts it, so the layout's view with
   * this id must be a TextView or a subclass.
   */
  @NonNull
  public final TextView recyclerItemReviewSendEmailSubjectEdit;

  @NonNull
  public final TextView recyclerItemReviewSendEmailSubjectHeader;

  @NonNull
  public final TextView recyclerItemReviewSendEmailSubjectText;

  private RecyclerItemCardReviewSendEmailSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView recyclerItemReviewSendEmailSubjectEdit,
      @NonNull TextView recyclerItemReviewSendEmailSubjectHeader,
      @NonNull TextView recyclerItemReviewSendEmailSubjectText) {
    this.rootView = rootView;
    this.recyclerItemReviewSendEmailSubjectEdit = recyclerItemReviewSendEmailSubjectEdit;
    this.recyclerItemReviewSendEmailSubjectHeader = recyclerItemReviewSendEmailSubjectHeader;
    this.recyclerItemReviewSendEmailSubjectText = recyclerItemReviewSendEmailSubjectText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemCardReviewSendEmailSubjectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemCardReviewSendEmailSubjectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root pointing at the card itself, so bind searches the
    // card and not the parent.
    View root = inflater.inflate(R.layout.recycler_item_card_review_send_email_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemCardReviewSendEmailSubjectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Example: with the edit view present and the header missing, the second check breaks with id
    // set to the header id, the text view is never looked up, and the message names the header.
    missingId: {
      id = R.id.recycler_item_review_send_email_subject_edit;
      TextView recyclerItemReviewSendEmailSubjectEdit = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemReviewSendEmailSubjectEdit == null) {
        break missingId;
      }

      id = R.id.recycler_item_review_send_email_subject_header;
      TextView recyclerItemReviewSendEmailSubjectHeader = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemReviewSendEmailSubjectHeader == null) {
        break missingId;
      }

      id = R.id.recycler_item_review_send_email_subject_text;
      TextView recyclerItemReviewSendEmailSubjectText = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemReviewSendEmailSubjectText == null) {
        break missingId;
      }

      return new RecyclerItemCardReviewSendEmailSubjectBinding((ConstraintLayout) rootView,
          recyclerItemReviewSendEmailSubjectEdit, recyclerItemReviewSendEmailSubjectHeader,
          recyclerItemReviewSendEmailSubjectText);
    }
    // Reached only via break; the returns inside the block skip it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
