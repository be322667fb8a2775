/*
 * Binds the messaging_toolbar layout, whose root is an AppBarLayout containing a Toolbar, a menu
 * ImageView, two TextViews and a border View. Inflation always goes through bind, which resolves
 * the five ids in turn and fails fast with the first missing id's resource name. A binding that is
 * returned therefore has every field non-null. getRoot returns the AppBarLayout itself for the
 * caller to place in its screen.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.gartetro.gartetro.R;

public final class MessagingToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * The Toolbar sits beneath the AppBarLayout root, so it is found by id rather than being the
   * root itself.
   */
  @NonNull
  public final Toolbar messagingToolbar;

  @NonNull
  public final ImageView messagingToolbarMenu;

  @NonNull
  public final TextView messagingToolbarRsvpGroup;

  @NonNull
  public final TextView messagingToolbarTitle;

  /**
   * Plain View, so the layout may use any view class under messaging_toolbar_top_border.
   */
  @NonNull
  public final View messagingToolbarTopBorder;

  private MessagingToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull Toolbar messagingToolbar, @NonNull ImageView messagingToolbarMenu,
      @NonNull TextView messagingToolbarRsvpGroup, @NonNull TextView messagingToolbarTitle,
      @NonNull View messagingToolbarTopBorder) {
    this.rootView = rootView;
    this.messagingToolbar = messagingToolbar;
    this.messagingToolbarMenu = messagingToolbarMenu;
    this.messagingToolbarRsvpGroup = messagingToolbarRsvpGroup;
    this.messagingToolbarTitle = messagingToolbarTitle;
    this.messagingToolbarTopBorder = messagingToolbarTopBorder;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagingToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflating so that root is always the AppBarLayout rather
    // than the parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.messaging_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagingToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is toolbar, menu, rsvp group, title, then top border. id tracks the view being
    // searched for, so the exception can name it.
    missingId: {
      id = R.id.messaging_toolbar;
      Toolbar messagingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (messagingToolbar == null) {
        break missingId;
      }

      id = R.id.messaging_toolbar_menu;
      ImageView messagingToolbarMenu = ViewBindings.findChildViewById(rootView, id);
      if (messagingToolbarMenu == null) {
        break missingId;
      }

      id = R.id.messaging_toolbar_rsvp_group;
      TextView messagingToolbarRsvpGroup = ViewBindings.findChildViewById(rootView, id);
      if (messagingToolbarRsvpGroup == null) {
        break missingId;
      }

      id = R.id.messaging_toolbar_title;
      TextView messagingToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (messagingToolbarTitle == null) {
        break missingId;
      }

      id = R.id.messaging_toolbar_top_border;
      View messagingToolbarTopBorder = ViewBindings.findChildViewById(rootView, id);
      if (messagingToolbarTopBorder == null) {
        break missingId;
      }

      // The cast to AppBarLayout runs only after all five views are found.
      return new MessagingToolbarBinding((AppBarLayout) rootView, messagingToolbar,
          messagingToolbarMenu, messagingToolbarRsvpGroup, messagingToolbarTitle,
          messagingToolbarTopBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
