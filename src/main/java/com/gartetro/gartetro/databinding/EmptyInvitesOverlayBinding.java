/*
 * Binds the empty_invites_overlay layout: a ConstraintLayout root with an included
 * browse_button_layout, an envelope ImageView, and the root exposed again as invitesBrowseOverlay.
 * The included view uses the same ID as in the cards overlay, but it is bound with
 * ListItemBrowseButtonBinding instead of EmptyCardButtonsBinding. Lookups run in order and stop at
 * the first failure.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class EmptyInvitesOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds a nested binding for the included view rather than the view itself.
   */
  @NonNull
  public final ListItemBrowseButtonBinding browseButtonLayout;

  @NonNull
  public final ImageView imageViewEnvelopeIcon;

  @NonNull
  public final ConstraintLayout invitesBrowseOverlay;

  private EmptyInvitesOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListItemBrowseButtonBinding browseButtonLayout,
      @NonNull ImageView imageViewEnvelopeIcon,
      @NonNull ConstraintLayout invitesBrowseOverlay) {
    this.rootView = rootView;
    this.browseButtonLayout = browseButtonLayout;
    this.imageViewEnvelopeIcon = imageViewEnvelopeIcon;
    this.invitesBrowseOverlay = invitesBrowseOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyInvitesOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyInvitesOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. addView below does so when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_invites_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyInvitesOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View browseButtonLayout = ViewBindings.findChildViewById(rootView, R.id.browse_button_layout);
      if (browseButtonLayout == null) {
        id = R.id.browse_button_layout;
        break missingId;
      }
      // The nested bind runs before the envelope icon is looked up. Any exception it throws for
      // the included layout ends this call first.
      ListItemBrowseButtonBinding binding_browseButtonLayout = ListItemBrowseButtonBinding.bind(browseButtonLayout);

      ImageView imageViewEnvelopeIcon = ViewBindings.findChildViewById(rootView, R.id.imageView_envelope_icon);
      // If the envelope icon is missing, the nested binding already created is discarded and the
      // error names imageView_envelope_icon.
      if (imageViewEnvelopeIcon == null) {
        id = R.id.imageView_envelope_icon;
        break missingId;
      }

      // The overlay field is the root itself and aliases rootView.
      ConstraintLayout invitesBrowseOverlay = (ConstraintLayout) rootView;

      // The root must be a ConstraintLayout or this cast throws.
      return new EmptyInvitesOverlayBinding((ConstraintLayout) rootView, binding_browseButtonLayout,
          imageViewEnvelopeIcon, invitesBrowseOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
