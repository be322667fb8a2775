/*
 * Wraps a message row of the review-and-send screen with a RelativeLayout root that holds an icon
 * image and a message text. Either inflate overload inflates the row unattached and hands the root
 * to bind, attaching it to the parent first only when asked. bind finds the icon and then the text
 * by id and builds the holder only when both exist.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ListItemReviewAndSendMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView reviewAndSendMessageIconImageView;

  @NonNull
  public final TextView textViewReviewAndSendMessage;

  private ListItemReviewAndSendMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView reviewAndSendMessageIconImageView,
      @NonNull TextView textViewReviewAndSendMessage) {
    this.rootView = rootView;
    this.reviewAndSendMessageIconImageView = reviewAndSendMessageIconImageView;
    this.textViewReviewAndSendMessage = textViewReviewAndSendMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReviewAndSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReviewAndSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the row root; the parent is used for layout params, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.list_item_review_and_send_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReviewAndSendMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the text, so the icon id is reported whenever the icon is missing, whatever
      // the state of the text.
      id = R.id.review_and_send_message_icon_imageView;
      ImageView reviewAndSendMessageIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (reviewAndSendMessageIconImageView == null) {
        break missingId;
      }

      id = R.id.textView_review_and_send_message;
      TextView textViewReviewAndSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewReviewAndSendMessage == null) {
        break missingId;
      }

      return new ListItemReviewAndSendMessageBinding((RelativeLayout) rootView,
          reviewAndSendMessageIconImageView, textViewReviewAndSendMessage);
    }
    // Only a break out of the labelled block reaches this line, so id holds the failed lookup and
    // the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
