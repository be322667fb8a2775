/*
 * Binds the fragment_settings layout, whose LinearLayout root must contain a Button, a ListView
 * and a TextView. inflate builds the view tree and passes its root to bind. bind resolves the
 * three children in that order and constructs the binding only when none is missing; otherwise it
 * throws naming the first absent id. The fields are final and stay fixed for the life of the
 * object.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button settingsButtonSignInOut;

  @NonNull
  public final ListView settingsListView;

  @NonNull
  public final TextView settingsVersionNumber;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button settingsButtonSignInOut, @NonNull ListView settingsListView,
      @NonNull TextView settingsVersionNumber) {
    this.rootView = rootView;
    this.settingsButtonSignInOut = settingsButtonSignInOut;
    this.settingsListView = settingsListView;
    this.settingsVersionNumber = settingsVersionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters for the root; whether it is attached is
    // decided separately just below.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // Example: if the Button is found but the ListView is not, the break leaves id as
    // settings_list_view, the TextView is never searched for, and the message names
    // settings_list_view.
    missingId: {
      id = R.id.settings_button_sign_in_out;
      Button settingsButtonSignInOut = ViewBindings.findChildViewById(rootView, id);
      if (settingsButtonSignInOut == null) {
        break missingId;
      }

      id = R.id.settings_list_view;
      ListView settingsListView = ViewBindings.findChildViewById(rootView, id);
      if (settingsListView == null) {
        break missingId;
      }

      id = R.id.settings_version_number;
      TextView settingsVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (settingsVersionNumber == null) {
        break missingId;
      }

      // The cast to LinearLayout is unchecked and throws ClassCastException if the layout's root
      // element is of another type.
      return new FragmentSettingsBinding((LinearLayout) rootView, settingsButtonSignInOut,
          settingsListView, settingsVersionNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
