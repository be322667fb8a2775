/*
 * Binds the font_picker_cell layout, a LinearLayout root holding a required ImageView and a view
 * with ID underline. Both inflate overloads end in bind. bind finds the children in order and
 * throws a NullPointerException with the resource name of the first one absent.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class FontPickerCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fontPickerCellImage;

  /**
   * The underline is typed as a plain View, so any view class carrying this ID is accepted.
   */
  @NonNull
  public final View underline;

  private FontPickerCellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fontPickerCellImage, @NonNull View underline) {
    this.rootView = rootView;
    this.fontPickerCellImage = fontPickerCellImage;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontPickerCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontPickerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the view detached. addView below attaches it and throws if the parent is
    // null.
    View root = inflater.inflate(R.layout.font_picker_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontPickerCellBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup stores its ID and breaks to the throw after the block. If the image and the
    // underline are both missing, only font_picker_cell_image is reported.
    missingId: {
      ImageView fontPickerCellImage = ViewBindings.findChildViewById(rootView, R.id.font_picker_cell_image);
      if (fontPickerCellImage == null) {
        id = R.id.font_picker_cell_image;
        break missingId;
      }

      View underline = ViewBindings.findChildViewById(rootView, R.id.underline);
      if (underline == null) {
        id = R.id.underline;
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed.
      return new FontPickerCellBinding((LinearLayout) rootView, fontPickerCellImage, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
