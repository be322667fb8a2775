/*
 * Binds the activity_router layout, a ConstraintLayout root that holds an image view and a list
 * view. bind looks up both by id, the image first, and returns a binding only when both are
 * present; otherwise it throws NullPointerException naming the first missing id.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityRouterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView routerImageView;

  @NonNull
  public final ListView routerListView;

  private ActivityRouterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView routerImageView, @NonNull ListView routerListView) {
    this.rootView = rootView;
    this.routerImageView = routerImageView;
    this.routerListView = routerListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added with addView only when attachToParent is true, so it is attached at most
   * once, and a null parent in that case throws NullPointerException.
   */
  @NonNull
  public static ActivityRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_router, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouterBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.router_imageView;
      ImageView routerImageView = ViewBindings.findChildViewById(rootView, id);
      if (routerImageView == null) {
        break missingId;
      }

      id = R.id.router_list_view;
      ListView routerListView = ViewBindings.findChildViewById(rootView, id);
      if (routerListView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups have succeeded.
      return new ActivityRouterBinding((ConstraintLayout) rootView, routerImageView, routerListView);
    }
    // For example, with the image present and the list absent, id was last set to
    // R.id.router_list_view, so that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
