/*
 * Wraps an upcoming-invite row whose root is a RelativeLayout, exposing an icon image and date,
 * status and title texts. The inflate overloads inflate the row unattached, attach it to the
 * parent only when asked, and pass the root to bind. bind resolves the four children in a fixed
 * order and either returns a holder with every field set or throws naming the first missing child.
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

public final class ListItemUpcomingInviteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewUpcomingInviteIcon;

  @NonNull
  public final TextView textViewUpcomingInviteDate;

  @NonNull
  public final TextView textViewUpcomingInviteStatus;

  @NonNull
  public final TextView textViewUpcomingInviteTitle;

  private ListItemUpcomingInviteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewUpcomingInviteIcon,
      @NonNull TextView textViewUpcomingInviteDate,
      @NonNull TextView textViewUpcomingInviteStatus,
      @NonNull TextView textViewUpcomingInviteTitle) {
    this.rootView = rootView;
    this.imageViewUpcomingInviteIcon = imageViewUpcomingInviteIcon;
    this.textViewUpcomingInviteDate = textViewUpcomingInviteDate;
    this.textViewUpcomingInviteStatus = textViewUpcomingInviteStatus;
    this.textViewUpcomingInviteTitle = textViewUpcomingInviteTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUpcomingInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUpcomingInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row root, which bind needs; parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.list_item_upcoming_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUpcomingInviteBinding bind(@NonNull View rootView) {
    // Tracks the current lookup; for a row lacking both status and title, the throw names
    // textView_upcoming_invite_status because status is checked first.
    int id;
    missingId: {
      id = R.id.imageView_upcoming_invite_icon;
      ImageView imageViewUpcomingInviteIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUpcomingInviteIcon == null) {
        break missingId;
      }

      id = R.id.textView_upcoming_invite_date;
      TextView textViewUpcomingInviteDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpcomingInviteDate == null) {
        break missingId;
      }

      id = R.id.textView_upcoming_invite_status;
      TextView textViewUpcomingInviteStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpcomingInviteStatus == null) {
        break missingId;
      }

      // The title is checked last, so its id is reported only when the icon, date and status were
      // all found.
      id = R.id.textView_upcoming_invite_title;
      TextView textViewUpcomingInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpcomingInviteTitle == null) {
        break missingId;
      }

      // All four lookups succeeded to get here; the cast needs a RelativeLayout root.
      return new ListItemUpcomingInviteBinding((RelativeLayout) rootView,
          imageViewUpcomingInviteIcon, textViewUpcomingInviteDate, textViewUpcomingInviteStatus,
          textViewUpcomingInviteTitle);
    }
    // getResourceName maps the int id to its package:id/name form so the exception names the
    // missing child, e.g. one ending in id/textView_upcoming_invite_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
