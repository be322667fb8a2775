/*
 * Binds the default_toolbar layout: an AppBarLayout root with three required children, a Toolbar,
 * an ImageView and a plain View. bind looks them up in a fixed order and stops at the first one
 * missing, then throws a NullPointerException with that ID's resource name. Both inflate overloads
 * end in bind.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.gartetro.gartetro.R;

public final class DefaultToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar defaultToolbar;

  @NonNull
  public final ImageView defaultToolbarIcnEnd;

  @NonNull
  public final View defaultToolbarTopBorder;

  private DefaultToolbarBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar defaultToolbar,
      @NonNull ImageView defaultToolbarIcnEnd, @NonNull View defaultToolbarTopBorder) {
    this.rootView = rootView;
    this.defaultToolbar = defaultToolbar;
    this.defaultToolbarIcnEnd = defaultToolbarIcnEnd;
    this.defaultToolbarTopBorder = defaultToolbarTopBorder;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching happens through addView when asked, which
    // throws on a null parent.
    View root = inflater.inflate(R.layout.default_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null sets id and breaks to the shared throw. Because the lookups
    // run in order, only the first missing view is reported: if both the toolbar and the end icon
    // are absent, the message names default_toolbar alone.
    missingId: {
      Toolbar defaultToolbar = ViewBindings.findChildViewById(rootView, R.id.default_toolbar);
      if (defaultToolbar == null) {
        id = R.id.default_toolbar;
        break missingId;
      }

      ImageView defaultToolbarIcnEnd = ViewBindings.findChildViewById(rootView, R.id.default_toolbar_icn_end);
      if (defaultToolbarIcnEnd == null) {
        id = R.id.default_toolbar_icn_end;
        break missingId;
      }

      // This child is typed as a plain View, so any view class with this ID satisfies the lookup.
      View defaultToolbarTopBorder = ViewBindings.findChildViewById(rootView, R.id.default_toolbar_top_border);
      if (defaultToolbarTopBorder == null) {
        id = R.id.default_toolbar_top_border;
        break missingId;
      }

      // The cast requires the root to be an AppBarLayout, or it throws ClassCastException.
      return new DefaultToolbarBinding((AppBarLayout) rootView, defaultToolbar, defaultToolbarIcnEnd,
          defaultToolbarTopBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
