/*
 * Binds a more-designs list item, a FrameLayout root holding one ImageView named as a button.
 * inflate builds the layout and delegates to bind. bind locates the image by id and wraps it, or
 * throws a NullPointerException that names the missing id.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class RecyclerviewItemMoreDesignsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * An ImageView, not a Button, so any click handling must be set on it by the caller.
   */
  @NonNull
  public final ImageView recyclerviewItemMoreDesignsButton;

  private RecyclerviewItemMoreDesignsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView recyclerviewItemMoreDesignsButton) {
    this.rootView = rootView;
    this.recyclerviewItemMoreDesignsButton = recyclerviewItemMoreDesignsButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, which yields a free-standing root without container layout
   * params.
   */
  @NonNull
  public static RecyclerviewItemMoreDesignsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemMoreDesignsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a true attachToParent is honoured by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.recyclerview_item_more_designs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemMoreDesignsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.recyclerview_item_more_designs_button;
      ImageView recyclerviewItemMoreDesignsButton = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewItemMoreDesignsButton == null) {
        break missingId;
      }

      // Reached only when the image exists; the root must also be a FrameLayout, or this cast
      // throws ClassCastException.
      return new RecyclerviewItemMoreDesignsBinding((FrameLayout) rootView,
          recyclerviewItemMoreDesignsButton);
    }
    // The id that failed becomes a readable resource name, ending in
    // id/recyclerview_item_more_designs_button, in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
