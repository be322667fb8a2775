/*
 * Binds the resend-invites layout, which has no toolbar: five views under a LinearLayout root are
 * looked up by id and stored in final fields. inflate creates the tree detached, may add it to a
 * parent, and passes it to bind, which returns the binding or throws a NullPointerException naming
 * the first missing id.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityResendInvitesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button resendInvitesButtonSend;

  @NonNull
  public final RecyclerView resendInvitesRecyclerview;

  /**
   * The two dividers are typed only as View, so any view class with these ids passes the lookup.
   */
  @NonNull
  public final View resendInvitesSendToDivider1;

  @NonNull
  public final View resendInvitesSendToDivider2;

  @NonNull
  public final TextView resendInvitesSendToHeader;

  private ActivityResendInvitesBinding(@NonNull LinearLayout rootView,
      @NonNull Button resendInvitesButtonSend, @NonNull RecyclerView resendInvitesRecyclerview,
      @NonNull View resendInvitesSendToDivider1, @NonNull View resendInvitesSendToDivider2,
      @NonNull TextView resendInvitesSendToHeader) {
    this.rootView = rootView;
    this.resendInvitesButtonSend = resendInvitesButtonSend;
    this.resendInvitesRecyclerview = resendInvitesRecyclerview;
    this.resendInvitesSendToDivider1 = resendInvitesSendToDivider1;
    this.resendInvitesSendToDivider2 = resendInvitesSendToDivider2;
    this.resendInvitesSendToHeader = resendInvitesSendToHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResendInvitesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; layout params come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResendInvitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root; the optional attach below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_resend_invites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResendInvitesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Five lookups in the order shown; the first null breaks out with id still set to it, so the
    // throw below names that view.
    missingId: {
      id = R.id.resend_invites_button_send;
      Button resendInvitesButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (resendInvitesButtonSend == null) {
        break missingId;
      }

      id = R.id.resend_invites_recyclerview;
      RecyclerView resendInvitesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (resendInvitesRecyclerview == null) {
        break missingId;
      }

      id = R.id.resend_invites_send_to_divider1;
      View resendInvitesSendToDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (resendInvitesSendToDivider1 == null) {
        break missingId;
      }

      id = R.id.resend_invites_send_to_divider2;
      View resendInvitesSendToDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (resendInvitesSendToDivider2 == null) {
        break missingId;
      }

      id = R.id.resend_invites_send_to_header;
      TextView resendInvitesSendToHeader = ViewBindings.findChildViewById(rootView, id);
      if (resendInvitesSendToHeader == null) {
        break missingId;
      }

      // All five views were found; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ActivityResendInvitesBinding((LinearLayout) rootView,
          resendInvitesButtonSend, resendInvitesRecyclerview, resendInvitesSendToDivider1,
          resendInvitesSendToDivider2, resendInvitesSendToHeader);
    }
    // getResourceName gives the full name, such as package:id/resend_invites_button_send, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
