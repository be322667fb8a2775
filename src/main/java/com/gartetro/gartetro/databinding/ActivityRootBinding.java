/*
 * Binds the activity_root layout, whose root LinearLayout is exposed both through getRoot and as
 * the public activityRoot field. bind finds the container, the bottom navigation view, the top
 * border and the toolbar in that order and wraps the toolbar in DefaultToolbarBinding. It builds
 * the binding only when all four are present, and otherwise it reports the first missing one by
 * resource name.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gartetro.gartetro.R;

public final class ActivityRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind casts the root itself instead of searching for it.
   */
  @NonNull
  public final LinearLayout activityRoot;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final View navigationTopBorder;

  @NonNull
  public final DefaultToolbarBinding rootToolbar;

  private ActivityRootBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activityRoot,
      @NonNull FrameLayout container, @NonNull BottomNavigationView navigation,
      @NonNull View navigationTopBorder, @NonNull DefaultToolbarBinding rootToolbar) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.container = container;
    this.navigation = navigation;
    this.navigationTopBorder = navigationTopBorder;
    this.rootToolbar = rootToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself, and attaching is done here with addView, so parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRootBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view error.
      LinearLayout activityRoot = (LinearLayout) rootView;

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.navigation_top_border;
      View navigationTopBorder = ViewBindings.findChildViewById(rootView, id);
      if (navigationTopBorder == null) {
        break missingId;
      }

      id = R.id.root_toolbar;
      View rootToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rootToolbar == null) {
        break missingId;
      }
      // The toolbar subtree is wrapped only after its view was found, so
      // DefaultToolbarBinding.bind never receives null here.
      DefaultToolbarBinding binding_rootToolbar = DefaultToolbarBinding.bind(rootToolbar);

      return new ActivityRootBinding((LinearLayout) rootView, activityRoot, container, navigation,
          navigationTopBorder, binding_rootToolbar);
    }
    // For example, if navigation is absent, the container lookup has already succeeded, id holds
    // R.id.navigation, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
