/*
 * Holds typed references to the views of the view_edit_font_size_sub layout: a header, minus and
 * plus image buttons, and two ConstraintLayout guidelines. Like the design binding, it inflates
 * the layout straight into a required parent and binds that parent, so the parent is the root.
 * bind checks five IDs in a fixed order and throws on the first one that is missing.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ViewEditFontSizeSubBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView fontSizeHeader;

  @NonNull
  public final ImageButton fontSizeMinusButton;

  @NonNull
  public final ImageButton fontSizePlusButton;

  /**
   * Guideline is a ConstraintLayout helper, so the lookup fails with ClassCastException, not a
   * null, if the view with this ID is of another type.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Private; bind calls it only after all five lookups have succeeded.
   */
  private ViewEditFontSizeSubBinding(@NonNull View rootView, @NonNull TextView fontSizeHeader,
      @NonNull ImageButton fontSizeMinusButton, @NonNull ImageButton fontSizePlusButton,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight) {
    this.rootView = rootView;
    this.fontSizeHeader = fontSizeHeader;
    this.fontSizeMinusButton = fontSizeMinusButton;
    this.fontSizePlusButton = fontSizePlusButton;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required because the layout's views become its children and the parent itself is
   * what gets bound.
   */
  @NonNull
  public static ViewEditFontSizeSubBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, with "parent" as the exception message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, because a non-null root with no flag means attach.
    inflater.inflate(R.layout.view_edit_font_size_sub, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEditFontSizeSubBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the exception below can name the ID that failed.
    int id;
    missingId: {
      id = R.id.font_size_header;
      TextView fontSizeHeader = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeHeader == null) {
        break missingId;
      }

      id = R.id.font_size_minus_button;
      ImageButton fontSizeMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeMinusButton == null) {
        break missingId;
      }

      id = R.id.font_size_plus_button;
      ImageButton fontSizePlusButton = ViewBindings.findChildViewById(rootView, id);
      if (fontSizePlusButton == null) {
        break missingId;
      }

      // The two guidelines are looked up last, so a missing button is reported ahead of a missing
      // guideline.
      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      return new ViewEditFontSizeSubBinding(rootView, fontSizeHeader, fontSizeMinusButton,
          fontSizePlusButton, guidelineLeft, guidelineRight);
    }
    // Turns the numeric ID into its resource name for the message; e.g. a missing plus button is
    // reported by its font_size_plus_button name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
