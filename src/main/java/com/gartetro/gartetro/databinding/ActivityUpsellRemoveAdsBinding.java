/*
 * Inflates the remove-ads upsell layout and binds four required children: a continue button, a
 * trial button, a title and a preview image. Both inflate overloads route into bind, so every
 * instance is checked the same way. bind stops at the first child it cannot find and throws,
 * naming that child's resource. Otherwise it passes all four to the private constructor, and the
 * fields are final after that.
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

public final class ActivityUpsellRemoveAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button trialButton;

  @NonNull
  public final ImageView upsellRemoveAdsPreviewImage;

  private ActivityUpsellRemoveAdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueButton, @NonNull TextView titleText, @NonNull Button trialButton,
      @NonNull ImageView upsellRemoveAdsPreviewImage) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.titleText = titleText;
    this.trialButton = trialButton;
    this.upsellRemoveAdsPreviewImage = upsellRemoveAdsPreviewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpsellRemoveAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root stands alone and its layout params
    // are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpsellRemoveAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to inflate, so the returned view is always this layout's root and
    // can go straight to bind.
    View root = inflater.inflate(R.layout.activity_upsell_remove_ads, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpsellRemoveAdsBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Order matters only for the error: the first absent id in this sequence is the one
      // reported. For example, with both buttons missing, continue_button is named.
      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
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

      id = R.id.upsell_remove_ads_preview_image;
      ImageView upsellRemoveAdsPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (upsellRemoveAdsPreviewImage == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root is another kind of
      // view, even after all four children were found.
      return new ActivityUpsellRemoveAdsBinding((ConstraintLayout) rootView, continueButton,
          titleText, trialButton, upsellRemoveAdsPreviewImage);
    }
    // Only a break reaches here; id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
