/*
 * Binds the list_item_manage_guests_button layout, a RelativeLayout root holding one button with
 * the id button_manage_guests. inflate creates the layout and calls bind, which throws naming that
 * id if the button is not found below the root.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ListItemManageGuestsButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonManageGuests;

  private ListItemManageGuestsButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonManageGuests) {
    this.rootView = rootView;
    this.buttonManageGuests = buttonManageGuests;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemManageGuestsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemManageGuestsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done below when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_manage_guests_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemManageGuestsButtonBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.button_manage_guests;
      // The same id is also looked up by the one-chart binding, but each search is confined to the
      // root passed in here.
      Button buttonManageGuests = ViewBindings.findChildViewById(rootView, id);
      if (buttonManageGuests == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root; a different root type throws a
      // ClassCastException.
      return new ListItemManageGuestsButtonBinding((RelativeLayout) rootView, buttonManageGuests);
    }
    // The only possible failure is the button, so the message always names button_manage_guests.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
