/*
 * Binds the activity_manage_invite layout, whose root is a CoordinatorLayout, to three required
 * fields: a PBManageSlideOut, a ListView and the manage_invite_toolbar include wrapped as a
 * MessagingToolbarBinding. inflate builds the tree and hands its root to bind; bind checks the
 * three IDs in field order and throws on the first absent one, so a returned object always has
 * every field set.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.app.manage.PBManageSlideOut;
import com.gartetro.gartetro.R;

public final class ActivityManageInviteBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PBManageSlideOut activityManageInviteSlideout;

  @NonNull
  public final ListView manageInviteListView;

  @NonNull
  public final MessagingToolbarBinding manageInviteToolbar;

  private ActivityManageInviteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PBManageSlideOut activityManageInviteSlideout,
      @NonNull ListView manageInviteListView,
      @NonNull MessagingToolbarBinding manageInviteToolbar) {
    this.rootView = rootView;
    this.activityManageInviteSlideout = activityManageInviteSlideout;
    this.manageInviteListView = manageInviteListView;
    this.manageInviteToolbar = manageInviteToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root that bind needs; when
    // attachToParent is true the root is added by hand and parent must not be null.
    View root = inflater.inflate(R.layout.activity_manage_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageInviteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that, after a break, it names the view that was
    // missing.
    missingId: {
      id = R.id.activity_manage_invite_slideout;
      PBManageSlideOut activityManageInviteSlideout = ViewBindings.findChildViewById(rootView, id);
      if (activityManageInviteSlideout == null) {
        break missingId;
      }

      id = R.id.manage_invite_list_view;
      ListView manageInviteListView = ViewBindings.findChildViewById(rootView, id);
      if (manageInviteListView == null) {
        break missingId;
      }

      id = R.id.manage_invite_toolbar;
      View manageInviteToolbar = ViewBindings.findChildViewById(rootView, id);
      if (manageInviteToolbar == null) {
        break missingId;
      }
      MessagingToolbarBinding binding_manageInviteToolbar = MessagingToolbarBinding.bind(manageInviteToolbar);

      // A root that is not a CoordinatorLayout fails this cast with ClassCastException after the
      // lookups pass.
      return new ActivityManageInviteBinding((CoordinatorLayout) rootView,
          activityManageInviteSlideout, manageInviteListView, binding_manageInviteToolbar);
    }
    // Builds the message from the resource name, for example one ending in
    // id/manage_invite_list_view if the list was the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
