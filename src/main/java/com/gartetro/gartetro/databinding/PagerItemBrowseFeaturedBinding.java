/*
 * Wraps the pager_item_browse_featured layout, whose root is itself the only bound view, an
 * ImageView. bind needs no id lookup: it checks for null and casts, so browseFeaturedImage and
 * getRoot return the same object.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartetro.gartetro.R;

public final class PagerItemBrowseFeaturedBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView, set from the same root in bind.
   */
  @NonNull
  public final ImageView browseFeaturedImage;

  private PagerItemBrowseFeaturedBinding(@NonNull ImageView rootView,
      @NonNull ImageView browseFeaturedImage) {
    this.rootView = rootView;
    this.browseFeaturedImage = browseFeaturedImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerItemBrowseFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerItemBrowseFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pager_item_browse_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerItemBrowseFeaturedBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this explicit check is the only guard against a null
    // root. A root that is not an ImageView fails the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView browseFeaturedImage = (ImageView) rootView;

    return new PagerItemBrowseFeaturedBinding((ImageView) rootView, browseFeaturedImage);
  }
}
