/*
 * Wraps a past-invite row whose root is a RelativeLayout, with an icon image plus date and title
 * texts. inflate builds the row from its layout and hands it to bind, or bind takes an existing
 * row directly. bind checks the children in the order icon, date, title and throws at the first
 * one that is absent, so no partly filled instance is ever built.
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

public final class ListItemPastInviteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewPastInviteIcon;

  @NonNull
  public final TextView textViewPastInviteDate;

  @NonNull
  public final TextView textViewPastInviteTitle;

  private ListItemPastInviteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewPastInviteIcon, @NonNull TextView textViewPastInviteDate,
      @NonNull TextView textViewPastInviteTitle) {
    this.rootView = rootView;
    this.imageViewPastInviteIcon = imageViewPastInviteIcon;
    this.textViewPastInviteDate = textViewPastInviteDate;
    this.textViewPastInviteTitle = textViewPastInviteTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPastInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPastInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the row root, which bind needs; parent only provides layout
    // params, and the optional attach happens by hand just below.
    View root = inflater.inflate(R.layout.list_item_past_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPastInviteBinding bind(@NonNull View rootView) {
    // Updated before each lookup; if the date text is missing, id still holds
    // textView_past_invite_date when control reaches the throw.
    int id;
    missingId: {
      id = R.id.imageView_past_invite_icon;
      ImageView imageViewPastInviteIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPastInviteIcon == null) {
        break missingId;
      }

      id = R.id.textView_past_invite_date;
      TextView textViewPastInviteDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewPastInviteDate == null) {
        break missingId;
      }

      id = R.id.textView_past_invite_title;
      TextView textViewPastInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPastInviteTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups return non-null; the cast requires a RelativeLayout
      // root.
      return new ListItemPastInviteBinding((RelativeLayout) rootView, imageViewPastInviteIcon,
          textViewPastInviteDate, textViewPastInviteTitle);
    }
    // getResourceName turns the int id into its full package:id/name form so the message names the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
