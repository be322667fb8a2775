/*
 * Inflates the guests screen layout, whose root is a LinearLayout, and binds a ViewPager and a
 * TabLayout under it. Both inflate overloads send the new tree to bind. bind looks up the pager
 * first and the tabs second, throwing on the first one missing. This code does not link the tabs
 * to the pager.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gartetro.gartetro.R;

public final class ActivityViewGuestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewGuestsPager;

  @NonNull
  public final TabLayout viewGuestsTabs;

  private ActivityViewGuestsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager viewGuestsPager, @NonNull TabLayout viewGuestsTabs) {
    this.rootView = rootView;
    this.viewGuestsPager = viewGuestsPager;
    this.viewGuestsTabs = viewGuestsTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewGuestsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root keeps no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewGuestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns the layout root; attaching, when asked for,
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_view_guests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewGuestsBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The pager is checked before the tabs, so if both are absent only view_guests_pager is
      // named in the exception.
      id = R.id.view_guests_pager;
      ViewPager viewGuestsPager = ViewBindings.findChildViewById(rootView, id);
      if (viewGuestsPager == null) {
        break missingId;
      }

      id = R.id.view_guests_tabs;
      TabLayout viewGuestsTabs = ViewBindings.findChildViewById(rootView, id);
      if (viewGuestsTabs == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      return new ActivityViewGuestsBinding((LinearLayout) rootView, viewGuestsPager, viewGuestsTabs);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
