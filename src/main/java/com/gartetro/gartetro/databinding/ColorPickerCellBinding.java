/*
 * Gives typed access to the views of the color_picker_cell layout: a LinearLayout root holding one
 * ImageView. Both inflate overloads end in bind, and bind can also be called directly on a view
 * that is already inflated. If the child is not found, bind throws a NullPointerException that
 * names the missing resource.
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

public final class ColorPickerCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView colorPickerCellImage;

  private ColorPickerCellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView colorPickerCellImage) {
    this.rootView = rootView;
    this.colorPickerCellImage = colorPickerCellImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params here. The view is attached by
    // addView below, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.color_picker_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerCellBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its ID and breaks out of this labelled block to the single throw
    // after it. A lookup that succeeds returns from inside the block.
    missingId: {
      ImageView colorPickerCellImage = ViewBindings.findChildViewById(rootView, R.id.color_picker_cell_image);
      if (colorPickerCellImage == null) {
        id = R.id.color_picker_cell_image;
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new ColorPickerCellBinding((LinearLayout) rootView, colorPickerCellImage);
    }
    // getResourceName turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
