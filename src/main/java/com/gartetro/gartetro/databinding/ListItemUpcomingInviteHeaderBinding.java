/*
 * Wraps an upcoming-invite header row whose root is a RelativeLayout holding one header text.
 * Either inflate overload builds the row and passes it to bind, or bind takes an existing row.
 * bind finds the header by id and throws when it is absent, so a returned instance always holds
 * the header view.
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

public final class ListItemUpcomingInviteHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textViewUpcomingInviteHeader;

  private ListItemUpcomingInviteHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewUpcomingInviteHeader) {
    this.rootView = rootView;
    this.textViewUpcomingInviteHeader = textViewUpcomingInviteHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUpcomingInviteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUpcomingInviteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the header row root, which is what bind needs; attaching to
    // parent is done separately above bind when requested.
    View root = inflater.inflate(R.layout.list_item_upcoming_invite_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUpcomingInviteHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required child; a missing one sends control past the return to the throw below.
      id = R.id.textView_upcoming_invite_header;
      TextView textViewUpcomingInviteHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpcomingInviteHeader == null) {
        break missingId;
      }

      return new ListItemUpcomingInviteHeaderBinding((RelativeLayout) rootView,
          textViewUpcomingInviteHeader);
    }
    // Reached only on a failed lookup, so id is textView_upcoming_invite_header and its full name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
