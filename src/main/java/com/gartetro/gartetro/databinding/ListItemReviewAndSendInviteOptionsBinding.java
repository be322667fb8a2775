/*
 * Wraps an invite-options row whose root is a LinearLayout holding a single header text. The
 * inflate overloads build the row and pass it to bind, or bind takes an existing row, and bind
 * throws if the header cannot be found by id.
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

public final class ListItemReviewAndSendInviteOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alignHeader;

  private ListItemReviewAndSendInviteOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alignHeader) {
    this.rootView = rootView;
    this.alignHeader = alignHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReviewAndSendInviteOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReviewAndSendInviteOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_review_and_send_invite_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReviewAndSendInviteOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; with one lookup, the failure path can only ever name
      // align_header.
      id = R.id.align_header;
      TextView alignHeader = ViewBindings.findChildViewById(rootView, id);
      if (alignHeader == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; the header is a child found below that
      // root.
      return new ListItemReviewAndSendInviteOptionsBinding((LinearLayout) rootView, alignHeader);
    }
    // getResourceName renders the id as package:id/name, here ending in id/align_header, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
