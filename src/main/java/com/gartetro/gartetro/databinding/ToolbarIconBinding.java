/*
 * Binds a toolbar layout: a LinearLayout root holding an ImageView icon and a TextView title.
 * Inflating R.layout.toolbar_icon through either overload leads to bind. bind looks up the icon
 * first and then the title, and it throws a NullPointerException naming the first one it cannot
 * find. On success, the private constructor stores both children and the root.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ToolbarIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView toolbarIcon;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView toolbarIcon,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarIcon = toolbarIcon;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the toolbar root itself, which bind needs;
    // addView handles attaching when asked.
    View root = inflater.inflate(R.layout.toolbar_icon, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar_icon;
      // If the icon is absent, the break skips the title lookup, so the error names toolbar_icon
      // even if the title is absent as well.
      ImageView toolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast only succeeds if the layout's root is a LinearLayout.
      return new ToolbarIconBinding((LinearLayout) rootView, toolbarIcon, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
