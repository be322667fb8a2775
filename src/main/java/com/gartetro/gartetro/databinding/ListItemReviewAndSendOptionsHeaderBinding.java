/*
 * Wraps an options-header row whose root is a LinearLayout with one header text. The inflate
 * overloads build the row and pass it to bind, or bind is called on an existing row, and bind
 * refuses to build the holder when the header id is absent below the root.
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

public final class ListItemReviewAndSendOptionsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fontSizeHeader;

  private ListItemReviewAndSendOptionsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fontSizeHeader) {
    this.rootView = rootView;
    this.fontSizeHeader = fontSizeHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReviewAndSendOptionsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReviewAndSendOptionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the unattached row root for bind; when attachToParent is true, the root is attached
    // by hand before bind runs.
    View root = inflater.inflate(R.layout.list_item_review_and_send_options_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReviewAndSendOptionsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.font_size_header;
      TextView fontSizeHeader = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeHeader == null) {
        break missingId;
      }

      // Reached only when the header lookup succeeded; the cast requires a LinearLayout root.
      return new ListItemReviewAndSendOptionsHeaderBinding((LinearLayout) rootView, fontSizeHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
