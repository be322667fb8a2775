/*
 * Binds a featured-design list item, a FrameLayout root holding one ImageView. inflate builds the
 * layout resource and passes the root to bind. bind finds the image by id and wraps it, or throws
 * a NullPointerException naming the missing id.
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

public final class RecyclerviewItemFeaturedDesignBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView recyclerviewItemFeaturedDesignImage;

  private RecyclerviewItemFeaturedDesignBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView recyclerviewItemFeaturedDesignImage) {
    this.rootView = rootView;
    this.recyclerviewItemFeaturedDesignImage = recyclerviewItemFeaturedDesignImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent; the caller must add the returned root to a container
   * itself.
   */
  @NonNull
  public static RecyclerviewItemFeaturedDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemFeaturedDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false in the inflate call so that attaching happens through addView; if
    // attachToParent is true, parent cannot be null.
    View root = inflater.inflate(R.layout.recyclerview_item_featured_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemFeaturedDesignBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.recyclerview_item_featured_design_image;
      ImageView recyclerviewItemFeaturedDesignImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewItemFeaturedDesignImage == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the image lookup, so a root of another type that still
      // contains the image fails here with ClassCastException.
      return new RecyclerviewItemFeaturedDesignBinding((FrameLayout) rootView,
          recyclerviewItemFeaturedDesignImage);
    }
    // For a missing image, the message ends with the full resource name of
    // recyclerview_item_featured_design_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
