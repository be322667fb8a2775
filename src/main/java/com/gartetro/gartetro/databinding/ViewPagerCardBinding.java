/*
 * Binds the view_pager_card layout, whose root must be a LinearLayout, to its single ImageView.
 * Both inflate overloads create the root and pass it to bind, which finds the image by ID or
 * throws, naming that ID.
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

public final class ViewPagerCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView viewPagerCardImage;

  private ViewPagerCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView viewPagerCardImage) {
    this.rootView = rootView;
    this.viewPagerCardImage = viewPagerCardImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside the inflater; parent, when given, only provides layout parameters.
    View root = inflater.inflate(R.layout.view_pager_card, parent, false);
    if (attachToParent) {
      // parent must not be null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_pager_card_image;
      ImageView viewPagerCardImage = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCardImage == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type, and it runs only
      // after the image was found.
      return new ViewPagerCardBinding((LinearLayout) rootView, viewPagerCardImage);
    }
    // The only ID that can reach this point is view_pager_card_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
