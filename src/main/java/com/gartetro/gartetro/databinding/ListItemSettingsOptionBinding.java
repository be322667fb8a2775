/*
 * Wraps a settings row whose whole layout is a single TextView. bind has no child lookups: the
 * root itself serves as both the root and the title field.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartetro.gartetro.R;

public final class ListItemSettingsOptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView settingsListOptionTitle;

  private ListItemSettingsOptionBinding(@NonNull TextView rootView,
      @NonNull TextView settingsListOptionTitle) {
    this.rootView = rootView;
    this.settingsListOptionTitle = settingsListOptionTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSettingsOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSettingsOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_settings_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSettingsOptionBinding bind(@NonNull View rootView) {
    // Explicit check so a null argument fails with the message rootView rather than at a later
    // cast or field use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the title; a root that is not a TextView throws ClassCastException here, and
    // both fields end up referring to the same view.
    TextView textView = (TextView) rootView;

    return new ListItemSettingsOptionBinding((TextView) rootView, textView);
  }
}
