/*
 * Binds the header_review_and_send layout: an ImageView and a TextView under a LinearLayout root.
 * The inflate overloads inflate without attaching, add the root to the parent if requested, then
 * call bind. bind finds the image before the text and throws with the first missing id's resource
 * name. getRoot returns the LinearLayout given to bind.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class HeaderReviewAndSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewReviewAndSendHeader;

  @NonNull
  public final TextView textViewReviewAndSendHeader;

  private HeaderReviewAndSendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewReviewAndSendHeader,
      @NonNull TextView textViewReviewAndSendHeader) {
    this.rootView = rootView;
    this.imageViewReviewAndSendHeader = imageViewReviewAndSendHeader;
    this.textViewReviewAndSendHeader = textViewReviewAndSendHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderReviewAndSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderReviewAndSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater apply its layout parameters; attaching is a separate,
    // optional step below that needs a non-null parent.
    View root = inflater.inflate(R.layout.header_review_and_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderReviewAndSendBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // The image is checked first, so if both views are absent the message names
      // imageView_review_and_send_header only.
      id = R.id.imageView_review_and_send_header;
      ImageView imageViewReviewAndSendHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReviewAndSendHeader == null) {
        break missingId;
      }

      id = R.id.textView_review_and_send_header;
      TextView textViewReviewAndSendHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewReviewAndSendHeader == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast needs a LinearLayout at the layout's
      // top.
      return new HeaderReviewAndSendBinding((LinearLayout) rootView, imageViewReviewAndSendHeader,
          textViewReviewAndSendHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
