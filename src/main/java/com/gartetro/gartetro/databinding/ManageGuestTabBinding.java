/*
 * Binds the manage_guest_tab layout, a LinearLayout root holding a number TextView and a title
 * TextView, and bind requires both. inflate builds the view hierarchy and hands it to bind. bind
 * looks up the two ids in order and returns a binding only when both exist.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ManageGuestTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView manageGuestTabNumber;

  @NonNull
  public final TextView manageGuestTabTitle;

  private ManageGuestTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView manageGuestTabNumber, @NonNull TextView manageGuestTabTitle) {
    this.rootView = rootView;
    this.manageGuestTabNumber = manageGuestTabNumber;
    this.manageGuestTabTitle = manageGuestTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageGuestTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageGuestTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the LayoutParams come from that parent, while bind
    // still receives the tab's own LinearLayout root.
    View root = inflater.inflate(R.layout.manage_guest_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageGuestTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // manage_guest_tab_number is checked first, so when both views are absent its name is the
      // one reported.
      id = R.id.manage_guest_tab_number;
      TextView manageGuestTabNumber = ViewBindings.findChildViewById(rootView, id);
      if (manageGuestTabNumber == null) {
        break missingId;
      }

      id = R.id.manage_guest_tab_title;
      TextView manageGuestTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (manageGuestTabTitle == null) {
        break missingId;
      }

      return new ManageGuestTabBinding((LinearLayout) rootView, manageGuestTabNumber,
          manageGuestTabTitle);
    }
    // The id left over from the last lookup is the absent one and becomes the resource name in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
