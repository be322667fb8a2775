/*
 * Gives typed access to the eleven named views of the manage_guest_invite_cell layout under a
 * ConstraintLayout root: three plain View lines and a Guideline alongside the text and image
 * views. Callers either inflate the layout, optionally attaching it to a parent, or pass an
 * existing root to bind. Both paths end in bind, which must find every id before a binding exists.
 * A failed lookup aborts with a NullPointerException naming the absent resource, so the layout and
 * this class must keep the same set of ids.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ManageGuestInviteCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Declared as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final View guestDividerLine;

  /**
   * Typed as Guideline, so the element with id guideline must be that ConstraintLayout helper. A
   * different view class under that id fails the typed assignment in bind with a
   * ClassCastException.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View headerLine;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView rsvpImage;

  @NonNull
  public final TextView rsvpText;

  private ManageGuestInviteCellBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull View dividerLine, @NonNull TextView emailText, @NonNull View guestDividerLine,
      @NonNull Guideline guideline, @NonNull View headerLine, @NonNull TextView headerText,
      @NonNull ImageView leftImage, @NonNull TextView nameText, @NonNull ImageView rsvpImage,
      @NonNull TextView rsvpText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.dividerLine = dividerLine;
    this.emailText = emailText;
    this.guestDividerLine = guestDividerLine;
    this.guideline = guideline;
    this.headerLine = headerLine;
    this.headerText = headerText;
    this.leftImage = leftImage;
    this.nameText = nameText;
    this.rsvpImage = rsvpImage;
    this.rsvpText = rsvpText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageGuestInviteCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageGuestInviteCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps root equal to the
    // layout's own top view rather than the parent, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.manage_guest_invite_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageGuestInviteCellBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from arrow through rsvp_text and stop at the first miss. id still holds that
    // miss when control leaves the labelled block.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.guest_divider_line;
      View guestDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (guestDividerLine == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is a View, so it is found by id the same way as the visible children.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header_line;
      View headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.rsvp_image;
      ImageView rsvpImage = ViewBindings.findChildViewById(rootView, id);
      if (rsvpImage == null) {
        break missingId;
      }

      id = R.id.rsvp_text;
      TextView rsvpText = ViewBindings.findChildViewById(rootView, id);
      if (rsvpText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eleven children are found, so a
      // missing-id error is raised before a wrong root type would be.
      return new ManageGuestInviteCellBinding((ConstraintLayout) rootView, arrow, dividerLine,
          emailText, guestDividerLine, guideline, headerLine, headerText, leftImage, nameText,
          rsvpImage, rsvpText);
    }
    // Reached only through a break. The resource name gives a readable id in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
