/*
 * Gives typed access to the activity_splash layout. bind finds an ImageView and a view with ID
 * include, wraps the latter in a ContentSplashBinding and passes both, with the CoordinatorLayout
 * root, to the private constructor. inflate always goes through bind, so both views must be
 * present.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ContentSplashBinding include;

  private ActivitySplashBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView imageView,
      @NonNull ContentSplashBinding include) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.include = include;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // id is assigned before each search, so when a lookup breaks out, the error names that view.
      // A missing imageView is reported even if include is missing too.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include is bound as its own layout, so its inner views are reached through this nested
      // binding rather than through lookups on the root.
      ContentSplashBinding binding_include = ContentSplashBinding.bind(include);

      return new ActivitySplashBinding((CoordinatorLayout) rootView, imageView, binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
