/*
 * Binds the edit-photo screen: a crop image view, cancel, choose and done image buttons, a header
 * text, and a background view under a ConstraintLayout root. inflate creates the tree and passes
 * it to bind. bind checks all six ids in order and only then builds the binding. A missing view
 * causes an exception naming the first one not found.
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
import com.gartetro.view.PicassoCropImageView;

public final class ActivityEditPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View; only its presence is checked, and it is exposed as is.
   */
  @NonNull
  public final View buttonBackground;

  /**
   * The lookup result is assigned to this custom type, so a view under crop_image_view of another
   * class fails with a ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final PicassoCropImageView cropImageView;

  @NonNull
  public final ImageButton editPhotoCancel;

  @NonNull
  public final ImageButton editPhotoChoose;

  @NonNull
  public final ImageButton editPhotoDone;

  @NonNull
  public final TextView editPhotoHeader;

  private ActivityEditPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View buttonBackground, @NonNull PicassoCropImageView cropImageView,
      @NonNull ImageButton editPhotoCancel, @NonNull ImageButton editPhotoChoose,
      @NonNull ImageButton editPhotoDone, @NonNull TextView editPhotoHeader) {
    this.rootView = rootView;
    this.buttonBackground = buttonBackground;
    this.cropImageView = cropImageView;
    this.editPhotoCancel = editPhotoCancel;
    this.editPhotoChoose = editPhotoChoose;
    this.editPhotoDone = editPhotoDone;
    this.editPhotoHeader = editPhotoHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent serves only for layout params. attachToParent therefore
    // requires a non-null parent, as addView is called on it.
    View root = inflater.inflate(R.layout.activity_edit_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPhotoBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Order is background, crop view, cancel, choose, done, header; id keeps the value of the step
    // that broke out.
    missingId: {
      id = R.id.button_background;
      View buttonBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.crop_image_view;
      PicassoCropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.edit_photo_cancel;
      ImageButton editPhotoCancel = ViewBindings.findChildViewById(rootView, id);
      if (editPhotoCancel == null) {
        break missingId;
      }

      id = R.id.edit_photo_choose;
      ImageButton editPhotoChoose = ViewBindings.findChildViewById(rootView, id);
      if (editPhotoChoose == null) {
        break missingId;
      }

      id = R.id.edit_photo_done;
      ImageButton editPhotoDone = ViewBindings.findChildViewById(rootView, id);
      if (editPhotoDone == null) {
        break missingId;
      }

      id = R.id.edit_photo_header;
      TextView editPhotoHeader = ViewBindings.findChildViewById(rootView, id);
      if (editPhotoHeader == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds, so a wrong root
      // type surfaces here as a ClassCastException.
      return new ActivityEditPhotoBinding((ConstraintLayout) rootView, buttonBackground,
          cropImageView, editPhotoCancel, editPhotoChoose, editPhotoDone, editPhotoHeader);
    }
    // Example: without edit_photo_done, the first four lookups pass and the message names
    // edit_photo_done's resource; the header is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
