/*
 * Binds a guest row of an invite list to typed references for an email text, an initials text and
 * the RelativeLayout holding the initials, all under a ConstraintLayout root. The inflate
 * overloads inflate the layout and pass it to bind, which checks the three children in order and
 * builds the binding only when each is present. The first missing child makes bind throw, with the
 * message naming that child's resource id.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class RecyclerItemInviteGuestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView recyclerItemInviteGuestEmail;

  @NonNull
  public final TextView recyclerItemInviteGuestInitials;

  @NonNull
  public final RelativeLayout recyclerItemInviteGuestInitialsContainer;

  /**
   * Only bind calls this constructor, so all three public fields are known to be non-null.
   */
  private RecyclerItemInviteGuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView recyclerItemInviteGuestEmail,
      @NonNull TextView recyclerItemInviteGuestInitials,
      @NonNull RelativeLayout recyclerItemInviteGuestInitialsContainer) {
    this.rootView = rootView;
    this.recyclerItemInviteGuestEmail = recyclerItemInviteGuestEmail;
    this.recyclerItemInviteGuestInitials = recyclerItemInviteGuestInitials;
    this.recyclerItemInviteGuestInitialsContainer = recyclerItemInviteGuestInitialsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemInviteGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemInviteGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the parent only lends layout params, and addView
    // attaches it afterwards, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.recycler_item_invite_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemInviteGuestBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      // Order is email, initials, initials container; when several are missing, only the first in
      // that order is reported.
      id = R.id.recycler_item_invite_guest_email;
      TextView recyclerItemInviteGuestEmail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemInviteGuestEmail == null) {
        break missingId;
      }

      id = R.id.recycler_item_invite_guest_initials;
      TextView recyclerItemInviteGuestInitials = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemInviteGuestInitials == null) {
        break missingId;
      }

      id = R.id.recycler_item_invite_guest_initials_container;
      // The generic lookup is assigned as RelativeLayout with no explicit cast; a view of another
      // class under this id throws ClassCastException here.
      RelativeLayout recyclerItemInviteGuestInitialsContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemInviteGuestInitialsContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three lookups succeed.
      return new RecyclerItemInviteGuestBinding((ConstraintLayout) rootView,
          recyclerItemInviteGuestEmail, recyclerItemInviteGuestInitials,
          recyclerItemInviteGuestInitialsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Message form: "Missing required view with ID:
    // com.gartetro.gartetro:id/recycler_item_invite_guest_email".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
