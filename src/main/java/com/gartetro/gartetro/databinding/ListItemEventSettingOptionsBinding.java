/*
 * Gives typed access to the three child views of the list_item_event_setting_options layout, whose
 * root is a ConstraintLayout: an arrow image, a description text and a state text. inflate builds
 * the layout and passes it to bind. bind checks the views in the order arrow, description, state.
 * The first absent one stops the search and is named in the thrown exception.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ListItemEventSettingOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listItemEventSettingsOptionsArrow;

  @NonNull
  public final TextView listItemEventSettingsOptionsDesc;

  @NonNull
  public final TextView listItemEventSettingsOptionsState;

  private ListItemEventSettingOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listItemEventSettingsOptionsArrow,
      @NonNull TextView listItemEventSettingsOptionsDesc,
      @NonNull TextView listItemEventSettingsOptionsState) {
    this.rootView = rootView;
    this.listItemEventSettingsOptionsArrow = listItemEventSettingsOptionsArrow;
    this.listItemEventSettingsOptionsDesc = listItemEventSettingsOptionsDesc;
    this.listItemEventSettingsOptionsState = listItemEventSettingsOptionsState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEventSettingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEventSettingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching happens below only on request.
    // The flag requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_event_setting_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEventSettingOptionsBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookup order fixes which id is reported: if both the description and the state are
      // missing, the error names the description.
      id = R.id.list_item_event_settings_options_arrow;
      ImageView listItemEventSettingsOptionsArrow = ViewBindings.findChildViewById(rootView, id);
      if (listItemEventSettingsOptionsArrow == null) {
        break missingId;
      }

      id = R.id.list_item_event_settings_options_desc;
      // The generic result is cast to TextView at this assignment, so a different view type under
      // this id throws a ClassCastException instead of returning.
      TextView listItemEventSettingsOptionsDesc = ViewBindings.findChildViewById(rootView, id);
      if (listItemEventSettingsOptionsDesc == null) {
        break missingId;
      }

      id = R.id.list_item_event_settings_options_state;
      TextView listItemEventSettingsOptionsState = ViewBindings.findChildViewById(rootView, id);
      if (listItemEventSettingsOptionsState == null) {
        break missingId;
      }

      // Succeeds only after all three lookups return non-null, so every public field of the
      // binding is non-null. The root cast assumes a ConstraintLayout.
      return new ListItemEventSettingOptionsBinding((ConstraintLayout) rootView,
          listItemEventSettingsOptionsArrow, listItemEventSettingsOptionsDesc,
          listItemEventSettingsOptionsState);
    }
    // id keeps the value set just before the failing lookup, and the resource name of that id is
    // put into the NullPointerException's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
