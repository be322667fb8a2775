/*
 * Binds the view_edit_font_picker_sub layout, whose root must be a ConstraintLayout, to a header
 * TextView and a RecyclerView. Both inflate overloads create the root view and pass it to bind.
 * bind finds both children by ID and throws, naming the first one that is missing.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ViewEditFontPickerSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alignHeader;

  @NonNull
  public final RecyclerView selectableSubRecyclerView;

  private ViewEditFontPickerSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alignHeader, @NonNull RecyclerView selectableSubRecyclerView) {
    this.rootView = rootView;
    this.alignHeader = alignHeader;
    this.selectableSubRecyclerView = selectableSubRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditFontPickerSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root neither takes layout parameters from a parent nor gets
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditFontPickerSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout parameters for the root, and
    // attaching is done separately with addView below.
    View root = inflater.inflate(R.layout.view_edit_font_picker_sub, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditFontPickerSubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are missing the exception names align_header.
      id = R.id.align_header;
      TextView alignHeader = ViewBindings.findChildViewById(rootView, id);
      if (alignHeader == null) {
        break missingId;
      }

      id = R.id.selectable_sub_recycler_view;
      RecyclerView selectableSubRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectableSubRecyclerView == null) {
        break missingId;
      }

      // The cast runs only after both children were found, and it throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewEditFontPickerSubBinding((ConstraintLayout) rootView, alignHeader,
          selectableSubRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
