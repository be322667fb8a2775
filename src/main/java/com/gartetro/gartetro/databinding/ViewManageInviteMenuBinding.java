/*
 * Binds the view_manage_invite_menu layout to a background view, a RecyclerView, and a container
 * that is the root ConstraintLayout itself. Both inflate overloads create the root and pass it to
 * bind. bind looks up two children by ID and throws, naming the first missing one; the container
 * needs no lookup.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ViewManageInviteMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewManageInviteMenuBg;

  /**
   * Refers to the same object as rootView and getRoot, exposed under its own name.
   */
  @NonNull
  public final ConstraintLayout viewManageInviteMenuContainer;

  @NonNull
  public final RecyclerView viewManageInviteMenuRecycler;

  private ViewManageInviteMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewManageInviteMenuBg,
      @NonNull ConstraintLayout viewManageInviteMenuContainer,
      @NonNull RecyclerView viewManageInviteMenuRecycler) {
    this.rootView = rootView;
    this.viewManageInviteMenuBg = viewManageInviteMenuBg;
    this.viewManageInviteMenuContainer = viewManageInviteMenuContainer;
    this.viewManageInviteMenuRecycler = viewManageInviteMenuRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewManageInviteMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewManageInviteMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching; attaching happens only through addView
    // below.
    View root = inflater.inflate(R.layout.view_manage_invite_menu, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewManageInviteMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_manage_invite_menu_bg;
      View viewManageInviteMenuBg = ViewBindings.findChildViewById(rootView, id);
      if (viewManageInviteMenuBg == null) {
        break missingId;
      }

      // The container is the root, not a child, so it can never be reported missing. id still
      // holds the background's ID here, but this cast throws ClassCastException instead of
      // breaking out of the block.
      ConstraintLayout viewManageInviteMenuContainer = (ConstraintLayout) rootView;

      // Looked up after the background, so if both are missing the background's ID is the one
      // reported.
      id = R.id.view_manage_invite_menu_recycler;
      RecyclerView viewManageInviteMenuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewManageInviteMenuRecycler == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both fields end up holding the same
      // view.
      return new ViewManageInviteMenuBinding((ConstraintLayout) rootView,
          viewManageInviteMenuBg, viewManageInviteMenuContainer, viewManageInviteMenuRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
