/*
 * Binds the header_manage_invite layout, a ConstraintLayout root holding seven children: a Button,
 * an ImageView, a LinearLayout container, a plain View and three TextViews. inflate inflates
 * detached, attaches only on request and delegates to bind. bind searches for the children one at
 * a time in field order and stops at the first absent one. It then throws a NullPointerException
 * whose message is that view's resource name, so a binding is only ever constructed with all seven
 * references non-null.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class HeaderManageInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonEditInvite;

  @NonNull
  public final ImageView headerManageInviteCardImage;

  @NonNull
  public final LinearLayout headerManageInviteDetailContainer;

  /**
   * Typed as View rather than a widget subclass, so whatever element carries this id in the layout
   * satisfies the lookup.
   */
  @NonNull
  public final View headerManageInviteTitleUnderline;

  @NonNull
  public final TextView textViewManageEventAddress;

  @NonNull
  public final TextView textViewManageEventTime;

  @NonNull
  public final TextView textViewManageEventTitle;

  private HeaderManageInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonEditInvite, @NonNull ImageView headerManageInviteCardImage,
      @NonNull LinearLayout headerManageInviteDetailContainer,
      @NonNull View headerManageInviteTitleUnderline, @NonNull TextView textViewManageEventAddress,
      @NonNull TextView textViewManageEventTime, @NonNull TextView textViewManageEventTitle) {
    this.rootView = rootView;
    this.buttonEditInvite = buttonEditInvite;
    this.headerManageInviteCardImage = headerManageInviteCardImage;
    this.headerManageInviteDetailContainer = headerManageInviteDetailContainer;
    this.headerManageInviteTitleUnderline = headerManageInviteTitleUnderline;
    this.textViewManageEventAddress = textViewManageEventAddress;
    this.textViewManageEventTime = textViewManageEventTime;
    this.textViewManageEventTitle = textViewManageEventTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderManageInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderManageInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root correct layout parameters;
    // addView below runs only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.header_manage_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderManageInviteBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // Checks run in this order, and each one sets id first. For example, if the button, image and
    // container exist but the underline does not, the message names
    // header_manage_invite_title_underline and the three text views are never searched.
    missingId: {
      id = R.id.button_edit_invite;
      Button buttonEditInvite = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditInvite == null) {
        break missingId;
      }

      id = R.id.header_manage_invite_card_image;
      ImageView headerManageInviteCardImage = ViewBindings.findChildViewById(rootView, id);
      if (headerManageInviteCardImage == null) {
        break missingId;
      }

      id = R.id.header_manage_invite_detail_container;
      LinearLayout headerManageInviteDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerManageInviteDetailContainer == null) {
        break missingId;
      }

      id = R.id.header_manage_invite_title_underline;
      View headerManageInviteTitleUnderline = ViewBindings.findChildViewById(rootView, id);
      if (headerManageInviteTitleUnderline == null) {
        break missingId;
      }

      // The text views are checked address, time, title; if several are missing, only the address
      // is reported because the first miss ends the block.
      id = R.id.textView_manage_event_address;
      TextView textViewManageEventAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewManageEventAddress == null) {
        break missingId;
      }

      id = R.id.textView_manage_event_time;
      TextView textViewManageEventTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewManageEventTime == null) {
        break missingId;
      }

      id = R.id.textView_manage_event_title;
      TextView textViewManageEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewManageEventTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root is cast to ConstraintLayout without
      // a check.
      return new HeaderManageInviteBinding((ConstraintLayout) rootView, buttonEditInvite,
          headerManageInviteCardImage, headerManageInviteDetailContainer,
          headerManageInviteTitleUnderline, textViewManageEventAddress, textViewManageEventTime,
          textViewManageEventTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
