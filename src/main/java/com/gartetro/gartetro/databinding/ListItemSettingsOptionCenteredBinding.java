/*
 * Wraps the centered variant of the settings row, again a layout that is one TextView. bind uses
 * that root directly as the title, so an instance holds one view under two fields and no child
 * lookup can fail.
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

public final class ListItemSettingsOptionCenteredBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView settingsListOptionTitle;

  private ListItemSettingsOptionCenteredBinding(@NonNull TextView rootView,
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
  public static ListItemSettingsOptionCenteredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSettingsOptionCenteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_settings_option_centered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSettingsOptionCenteredBinding bind(@NonNull View rootView) {
    // Null check up front so a null view produces an exception labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root itself, rather than searching for a child, means the title id is never
    // looked up; a non-TextView root throws ClassCastException.
    TextView textView = (TextView) rootView;

    return new ListItemSettingsOptionCenteredBinding((TextView) rootView, textView);
  }
}
