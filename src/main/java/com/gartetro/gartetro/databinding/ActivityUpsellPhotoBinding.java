/*
 * Inflates the photo upsell layout and binds its six required children: two buttons, three text
 * views and a preview image. Both inflate paths hand the new root to bind, which checks the
 * children in a fixed order and fails on the first one that is absent. Once construction succeeds,
 * every public field is non-null and never changes. The root itself is only reachable through
 * getRoot.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityUpsellPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView subscriptionBenefitsListText;

  @NonNull
  public final TextView subscriptionFeaturesText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button trialButton;

  @NonNull
  public final ImageView upsellPreviewImage;

  /**
   * Private, so instances can only come from bind, which has already checked every argument for
   * null.
   */
  private ActivityUpsellPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueButton, @NonNull TextView subscriptionBenefitsListText,
      @NonNull TextView subscriptionFeaturesText, @NonNull TextView titleText,
      @NonNull Button trialButton, @NonNull ImageView upsellPreviewImage) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.subscriptionBenefitsListText = subscriptionBenefitsListText;
    this.subscriptionFeaturesText = subscriptionFeaturesText;
    this.titleText = titleText;
    this.trialButton = trialButton;
    this.upsellPreviewImage = upsellPreviewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpsellPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpsellPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root, which bind needs; any
    // attaching happens next.
    View root = inflater.inflate(R.layout.activity_upsell_photo, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but passing null together with attachToParent true
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpsellPhotoBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each lookup assigns its result to a typed local variable. If a view with this id exists
      // but is not a Button, the assignment throws ClassCastException instead of taking the
      // missing-view path.
      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // For example, if continue_button is found but this text view is not, the break leaves id
      // set to subscription_benefits_list_text, and that name is what ends up in the message.
      id = R.id.subscription_benefits_list_text;
      TextView subscriptionBenefitsListText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBenefitsListText == null) {
        break missingId;
      }

      id = R.id.subscription_features_text;
      TextView subscriptionFeaturesText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionFeaturesText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.trial_button;
      Button trialButton = ViewBindings.findChildViewById(rootView, id);
      if (trialButton == null) {
        break missingId;
      }

      id = R.id.upsell_preview_image;
      ImageView upsellPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (upsellPreviewImage == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout's
      // top-level view is of another type.
      return new ActivityUpsellPhotoBinding((ConstraintLayout) rootView, continueButton,
          subscriptionBenefitsListText, subscriptionFeaturesText, titleText, trialButton,
          upsellPreviewImage);
    }
    // Reached only after a break. getResourceName gives the package:type/entry form of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
