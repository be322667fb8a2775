/*
 * Binds an alignment sub-panel: a header TextView, two Guidelines, and three RadioButtons for
 * left, center and right alignment. The only inflate overload requires a parent. It inflates
 * R.layout.view_edit_align_sub into that parent and binds the parent, so getRoot is the caller's
 * container. bind checks all six children in a fixed order and throws a NullPointerException
 * naming the first missing ID. Every field of a returned binding is non-null.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ViewEditAlignSubBinding implements ViewBinding {
  /**
   * Kept as a plain View because it is the caller-supplied container, not a root created from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView alignHeader;

  @NonNull
  public final RadioButton centerAlignButton;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final RadioButton leftAlignButton;

  @NonNull
  public final RadioButton rightAlignButton;

  private ViewEditAlignSubBinding(@NonNull View rootView, @NonNull TextView alignHeader,
      @NonNull RadioButton centerAlignButton, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull RadioButton leftAlignButton,
      @NonNull RadioButton rightAlignButton) {
    this.rootView = rootView;
    this.alignHeader = alignHeader;
    this.centerAlignButton = centerAlignButton;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.leftAlignButton = leftAlignButton;
    this.rightAlignButton = rightAlignButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditAlignSubBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards at run time against a null parent, which the annotation alone does not stop, and
    // fails with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching directly to parent puts the inflated children under it, so bind(parent) can find
    // them; the return value of inflate is not used.
    inflater.inflate(R.layout.view_edit_align_sub, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEditAlignSubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.align_header;
      // Each null result breaks out with id left at that child's ID; alignment controls further
      // down are not checked once one lookup fails.
      TextView alignHeader = ViewBindings.findChildViewById(rootView, id);
      if (alignHeader == null) {
        break missingId;
      }

      id = R.id.center_align_button;
      RadioButton centerAlignButton = ViewBindings.findChildViewById(rootView, id);
      if (centerAlignButton == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      // Guidelines must also be present: a missing guideline_left or guideline_right makes bind
      // throw like any other missing view.
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.left_align_button;
      RadioButton leftAlignButton = ViewBindings.findChildViewById(rootView, id);
      if (leftAlignButton == null) {
        break missingId;
      }

      id = R.id.right_align_button;
      RadioButton rightAlignButton = ViewBindings.findChildViewById(rootView, id);
      if (rightAlignButton == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View type is accepted as the root.
      return new ViewEditAlignSubBinding(rootView, alignHeader, centerAlignButton, guidelineLeft,
          guidelineRight, leftAlignButton, rightAlignButton);
    }
    // Converts the failing numeric ID into its resource name so the exception message identifies
    // which child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
