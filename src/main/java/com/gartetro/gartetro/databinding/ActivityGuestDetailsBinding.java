/*
 * Holds typed references to the views of the activity_guest_details layout, whose root is a
 * ConstraintLayout, so screen code can set and read them through named fields. inflate turns the
 * layout resource into a view tree and passes its root to bind, which can also be called on a tree
 * built elsewhere. bind looks up twenty children by id one after another, wraps the included
 * toolbar in a DefaultToolbarBinding, and hands them all to the private constructor. The first
 * missing id stops the lookups and is reported in a NullPointerException, so a binding is never
 * returned with a field unset.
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

import com.gartetro.gartetro.R;

public final class ActivityGuestDetailsBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as ConstraintLayout, the same type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView guestDetailsAge;

  @NonNull
  public final TextView guestDetailsAgeLabel;

  @NonNull
  public final ImageButton guestDetailsDeleteButton;

  @NonNull
  public final TextView guestDetailsDeleteText;

  @NonNull
  public final TextView guestDetailsEmail;

  @NonNull
  public final ImageButton guestDetailsEmailButton;

  @NonNull
  public final TextView guestDetailsEmailText;

  /**
   * Declared as plain View, so the lookup accepts any view type under this id and no type check
   * happens for it.
   */
  @NonNull
  public final View guestDetailsFooterDivider;

  @NonNull
  public final View guestDetailsHeaderDivider;

  @NonNull
  public final TextView guestDetailsInvitationViewed;

  @NonNull
  public final TextView guestDetailsInvitationViewedLabel;

  @NonNull
  public final TextView guestDetailsName;

  @NonNull
  public final ImageButton guestDetailsResendButton;

  @NonNull
  public final TextView guestDetailsResendText;

  @NonNull
  public final TextView guestDetailsRsvp;

  @NonNull
  public final View guestDetailsRsvpDivider;

  @NonNull
  public final TextView guestDetailsRsvpLabel;

  @NonNull
  public final TextView guestDetailsSent;

  @NonNull
  public final TextView guestDetailsSentLabel;

  /**
   * A nested binding built from the included toolbar view, not the view itself.
   */
  @NonNull
  public final DefaultToolbarBinding guestDetailsToolbar;

  /**
   * Takes the root plus twenty values by position, and many share the type TextView, so swapping
   * two of them in a call would still compile and wire the wrong views. bind is the only caller,
   * since the constructor is private.
   */
  private ActivityGuestDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView guestDetailsAge, @NonNull TextView guestDetailsAgeLabel,
      @NonNull ImageButton guestDetailsDeleteButton, @NonNull TextView guestDetailsDeleteText,
      @NonNull TextView guestDetailsEmail, @NonNull ImageButton guestDetailsEmailButton,
      @NonNull TextView guestDetailsEmailText, @NonNull View guestDetailsFooterDivider,
      @NonNull View guestDetailsHeaderDivider,
      @NonNull TextView guestDetailsInvitationViewed,
      @NonNull TextView guestDetailsInvitationViewedLabel, @NonNull TextView guestDetailsName,
      @NonNull ImageButton guestDetailsResendButton, @NonNull TextView guestDetailsResendText,
      @NonNull TextView guestDetailsRsvp, @NonNull View guestDetailsRsvpDivider,
      @NonNull TextView guestDetailsRsvpLabel, @NonNull TextView guestDetailsSent,
      @NonNull TextView guestDetailsSentLabel,
      @NonNull DefaultToolbarBinding guestDetailsToolbar) {
    this.rootView = rootView;
    this.guestDetailsAge = guestDetailsAge;
    this.guestDetailsAgeLabel = guestDetailsAgeLabel;
    this.guestDetailsDeleteButton = guestDetailsDeleteButton;
    this.guestDetailsDeleteText = guestDetailsDeleteText;
    this.guestDetailsEmail = guestDetailsEmail;
    this.guestDetailsEmailButton = guestDetailsEmailButton;
    this.guestDetailsEmailText = guestDetailsEmailText;
    this.guestDetailsFooterDivider = guestDetailsFooterDivider;
    this.guestDetailsHeaderDivider = guestDetailsHeaderDivider;
    this.guestDetailsInvitationViewed = guestDetailsInvitationViewed;
    this.guestDetailsInvitationViewedLabel = guestDetailsInvitationViewedLabel;
    this.guestDetailsName = guestDetailsName;
    this.guestDetailsResendButton = guestDetailsResendButton;
    this.guestDetailsResendText = guestDetailsResendText;
    this.guestDetailsRsvp = guestDetailsRsvp;
    this.guestDetailsRsvpDivider = guestDetailsRsvpDivider;
    this.guestDetailsRsvpLabel = guestDetailsRsvpLabel;
    this.guestDetailsSent = guestDetailsSent;
    this.guestDetailsSentLabel = guestDetailsSentLabel;
    this.guestDetailsToolbar = guestDetailsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; with true, inflate would return parent, and bind would
    // look for the children under it instead of under the new root.
    View root = inflater.inflate(R.layout.activity_guest_details, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root as the returned tree; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuestDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every lookup below either continues or breaks out with id naming the failed view; only a
    // complete set of views reaches the return at the end of the block.
    missingId: {
      id = R.id.guest_details_age;
      // findChildViewById searches beneath rootView and returns null when no view has the id. The
      // result is cast to TextView at this assignment, so a view of a mismatched type throws
      // ClassCastException.
      TextView guestDetailsAge = ViewBindings.findChildViewById(rootView, id);
      if (guestDetailsAge == null) {
        break missingId;
      }

      id = R.id.guest_details_age_label;
      TextView guestDetailsAgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (guestDetailsAgeLabel == null) {
        break missingId;
      }

      id = R.id.guest_details_delete_button;
      ImageButton guestDetailsDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (guestDetailsDeleteButton == null) {
        break missingId;
      }

      id = R.id.guest_details_delete_text;
      TextView guestDetailsDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (guestDetailsDeleteText == null) {
        break missingId;
      }

      id = R.id.guest_details_email;
      TextView guestDetailsEmail = ViewBindings.findChildViewById(rootView, id);
      if (guestDetailsEmail == null) {
        break missingId;
      }

      id = R.id.guest_details_email_button;
      ImageButton guestDetailsEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (guestDetailsEmailButton == null) {
        break missingId;
      }

      id = R.id.guest_details_email_text;
      TextView guestDetailsEmailText = ViewBindings.findChildViewById(rootView, id);
      if (guestDetailsEmailText == null) {
        break missingId;
      }

      // Lookups run in the order written, so when several views are missing, the exception names
      // only the earliest one in this sequence.
      id = R.id.guest_details_footer_divider;
      View guestDetailsFooterDivider = ViewBindings.findChildViewById(rootView, id);
      if (guestDetailsFooterDivider == null) {
        break missingId;
      }

      id = R.id.guest_details_header_divider;
      View guestDetailsHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (guestDetailsHeaderDivider == null) {
        break missingId;
      }

      id = R.id.guest_details_invitation_viewed;
      TextView guestDetailsInvitationViewed = ViewBindings.findChildViewById(rootView, id);
      if (guestDetailsInvitationViewed == null) {
        break missingId;
      }

      id = R.id.guest_details_invitation_viewed_label;
      TextView guestDetailsInvitationViewedLabel = ViewBindings.findChildViewById(rootView, id);
      if (guestDetailsInvitationViewedLabel == null) {
        break missingId;
      }

      id = R.id.guest_details_name;
      TextView guestDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (guestDetailsName == null) {
        break missingId;
      }

      id = R.id.guest_details_resend_button;
      ImageButton guestDetailsResendButton = ViewBindings.findChildViewById(rootView, id);
      if (guestDetailsResendButton == null) {
        break missingId;
      }

      id = R.id.guest_details_resend_text;
      TextView guestDetailsResendText = ViewBindings.findChildViewById(rootView, id);
      if (guestDetailsResendText == null) {
        break missingId;
      }

      id = R.id.guest_details_rsvp;
      TextView guestDetailsRsvp = ViewBindings.findChildViewById(rootView, id);
      if (guestDetailsRsvp == null) {
        break missingId;
      }

      id = R.id.guest_details_rsvp_divider;
      View guestDetailsRsvpDivider = ViewBindings.findChildViewById(rootView, id);
      if (guestDetailsRsvpDivider == null) {
        break missingId;
      }

      id = R.id.guest_details_rsvp_label;
      TextView guestDetailsRsvpLabel = ViewBindings.findChildViewById(rootView, id);
      if (guestDetailsRsvpLabel == null) {
        break missingId;
      }

      id = R.id.guest_details_sent;
      TextView guestDetailsSent = ViewBindings.findChildViewById(rootView, id);
      if (guestDetailsSent == null) {
        break missingId;
      }

      id = R.id.guest_details_sent_label;
      TextView guestDetailsSentLabel = ViewBindings.findChildViewById(rootView, id);
      if (guestDetailsSentLabel == null) {
        break missingId;
      }

      id = R.id.guest_details_toolbar;
      View guestDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (guestDetailsToolbar == null) {
        break missingId;
      }
      // The toolbar's own bind runs only after its view is found, and it may throw for views
      // missing within the included layout.
      DefaultToolbarBinding binding_guestDetailsToolbar = DefaultToolbarBinding.bind(guestDetailsToolbar);

      // Arguments must follow the constructor's parameter order; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityGuestDetailsBinding((ConstraintLayout) rootView, guestDetailsAge,
          guestDetailsAgeLabel, guestDetailsDeleteButton, guestDetailsDeleteText,
          guestDetailsEmail, guestDetailsEmailButton, guestDetailsEmailText,
          guestDetailsFooterDivider, guestDetailsHeaderDivider, guestDetailsInvitationViewed,
          guestDetailsInvitationViewedLabel, guestDetailsName, guestDetailsResendButton,
          guestDetailsResendText, guestDetailsRsvp, guestDetailsRsvpDivider, guestDetailsRsvpLabel,
          guestDetailsSent, guestDetailsSentLabel, binding_guestDetailsToolbar);
    }
    // Reached only through a break, with id still set to the first view that was not found;
    // getResourceName turns it into a readable package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a partial binding returned, so callers never
    // see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
