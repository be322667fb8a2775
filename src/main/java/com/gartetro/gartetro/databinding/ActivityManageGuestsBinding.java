/*
 * Ties the views of the activity_manage_guests layout to public final fields so callers can use
 * them without their own lookups. Objects are made only by bind, which is called directly on an
 * existing view tree or through inflate, which first builds the tree from the layout and then
 * passes its root to bind. bind looks up twelve required IDs in a fixed order and throws on the
 * first one that is absent. The toolbar_layout include is kept as a nested MessagingToolbarBinding
 * instead of a bare View, so its own children are reached through that object.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gartetro.app.manage.PBManageSlideOut;
import com.gartetro.gartetro.R;

public final class ActivityManageGuestsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as the layout's
   * ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PBManageSlideOut manageAddGuestSlideout;

  @NonNull
  public final ImageButton manageAddGuestsButton;

  @NonNull
  public final TextView manageAddGuestsTitle;

  @NonNull
  public final ImageButton manageEmailGuestsButton;

  @NonNull
  public final TextView manageEmailGuestsTitle;

  @NonNull
  public final ViewPager manageGuestsPager;

  @NonNull
  public final TabLayout manageGuestsTabs;

  @NonNull
  public final ImageButton manageResendButton;

  @NonNull
  public final TextView manageResendTitle;

  @NonNull
  public final View manageTabBottomDivider;

  @NonNull
  public final View manageTabTopDivider;

  @NonNull
  public final MessagingToolbarBinding toolbarLayout;

  /**
   * Private, so each instance comes from bind, which passes in only views it has already found;
   * every field is assigned once here and never changes.
   */
  private ActivityManageGuestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PBManageSlideOut manageAddGuestSlideout, @NonNull ImageButton manageAddGuestsButton,
      @NonNull TextView manageAddGuestsTitle, @NonNull ImageButton manageEmailGuestsButton,
      @NonNull TextView manageEmailGuestsTitle, @NonNull ViewPager manageGuestsPager,
      @NonNull TabLayout manageGuestsTabs, @NonNull ImageButton manageResendButton,
      @NonNull TextView manageResendTitle, @NonNull View manageTabBottomDivider,
      @NonNull View manageTabTopDivider, @NonNull MessagingToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.manageAddGuestSlideout = manageAddGuestSlideout;
    this.manageAddGuestsButton = manageAddGuestsButton;
    this.manageAddGuestsTitle = manageAddGuestsTitle;
    this.manageEmailGuestsButton = manageEmailGuestsButton;
    this.manageEmailGuestsTitle = manageEmailGuestsTitle;
    this.manageGuestsPager = manageGuestsPager;
    this.manageGuestsTabs = manageGuestsTabs;
    this.manageResendButton = manageResendButton;
    this.manageResendTitle = manageResendTitle;
    this.manageTabBottomDivider = manageTabBottomDivider;
    this.manageTabTopDivider = manageTabTopDivider;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageGuestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root carries no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageGuestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, because with true the inflater would return the
    // parent instead of the layout root and bind would then search the wrong tree; parent is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_manage_guests, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageGuestsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step stores the ID in id before the lookup, so breaking out of this block leaves id
    // holding the first ID that was not found; no later ID is checked after a miss.
    missingId: {
      id = R.id.manage_add_guest_slideout;
      PBManageSlideOut manageAddGuestSlideout = ViewBindings.findChildViewById(rootView, id);
      if (manageAddGuestSlideout == null) {
        break missingId;
      }

      id = R.id.manage_add_guests_button;
      ImageButton manageAddGuestsButton = ViewBindings.findChildViewById(rootView, id);
      if (manageAddGuestsButton == null) {
        break missingId;
      }

      id = R.id.manage_add_guests_title;
      TextView manageAddGuestsTitle = ViewBindings.findChildViewById(rootView, id);
      if (manageAddGuestsTitle == null) {
        break missingId;
      }

      id = R.id.manage_email_guests_button;
      ImageButton manageEmailGuestsButton = ViewBindings.findChildViewById(rootView, id);
      if (manageEmailGuestsButton == null) {
        break missingId;
      }

      id = R.id.manage_email_guests_title;
      TextView manageEmailGuestsTitle = ViewBindings.findChildViewById(rootView, id);
      if (manageEmailGuestsTitle == null) {
        break missingId;
      }

      id = R.id.manage_guests_pager;
      ViewPager manageGuestsPager = ViewBindings.findChildViewById(rootView, id);
      if (manageGuestsPager == null) {
        break missingId;
      }

      id = R.id.manage_guests_tabs;
      TabLayout manageGuestsTabs = ViewBindings.findChildViewById(rootView, id);
      if (manageGuestsTabs == null) {
        break missingId;
      }

      id = R.id.manage_resend_button;
      ImageButton manageResendButton = ViewBindings.findChildViewById(rootView, id);
      if (manageResendButton == null) {
        break missingId;
      }

      id = R.id.manage_resend_title;
      TextView manageResendTitle = ViewBindings.findChildViewById(rootView, id);
      if (manageResendTitle == null) {
        break missingId;
      }

      id = R.id.manage_tab_bottom_divider;
      View manageTabBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (manageTabBottomDivider == null) {
        break missingId;
      }

      id = R.id.manage_tab_top_divider;
      View manageTabTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (manageTabTopDivider == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Wraps the found toolbar root in its own binding before this object is built.
      MessagingToolbarBinding binding_toolbarLayout = MessagingToolbarBinding.bind(toolbarLayout);

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all twelve lookups succeeded.
      return new ActivityManageGuestsBinding((ConstraintLayout) rootView, manageAddGuestSlideout,
          manageAddGuestsButton, manageAddGuestsTitle, manageEmailGuestsButton,
          manageEmailGuestsTitle, manageGuestsPager, manageGuestsTabs, manageResendButton,
          manageResendTitle, manageTabBottomDivider, manageTabTopDivider, binding_toolbarLayout);
    }
    // Reached only by a break; getResourceName turns the number into a name like
    // package:id/manage_guests_pager when the pager was the first miss, and that name ends the
    // message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
