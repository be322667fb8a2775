/*
 * Binds the view_router_header layout, whose root must be a ConstraintLayout, to three ImageViews
 * with the IDs imageView2, imageView3 and imageView4. Both inflate overloads create the root and
 * pass it to bind. bind looks the images up in that order and throws, naming the first ID it
 * cannot find.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ViewRouterHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  private ViewRouterHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRouterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root carries no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRouterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters; attaching, if asked for,
    // happens with addView.
    View root = inflater.inflate(R.layout.view_router_header, parent, false);
    if (attachToParent) {
      // parent is dereferenced here and must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRouterHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a failed lookup it names the view that was not
    // found.
    int id;
    missingId: {
      // The lookups run in numeric-name order; e.g. if imageView3 and imageView4 are both missing,
      // only imageView3 is reported.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three images are found, and it throws
      // ClassCastException for any other root type.
      return new ViewRouterHeaderBinding((ConstraintLayout) rootView, imageView2, imageView3,
          imageView4);
    }
    // getResourceName turns the failed ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
