/*
 * Binds a guest-list row whose ConstraintLayout root holds delete and edit ImageButtons and three
 * TextViews: email, error and name. Either inflate overload inflates
 * R.layout.recyclerview_item_view_guests and hands the root to bind. bind resolves all five
 * children by ID before calling the private constructor, so a returned binding never has a null
 * field. If any child is absent, bind throws a NullPointerException naming that ID. getRoot
 * returns the row so an adapter can use it as the item view.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class RecyclerviewItemViewGuestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton viewGuestsItemDeleteButton;

  @NonNull
  public final ImageButton viewGuestsItemEditButton;

  @NonNull
  public final TextView viewGuestsItemEmail;

  @NonNull
  public final TextView viewGuestsItemError;

  @NonNull
  public final TextView viewGuestsItemName;

  private RecyclerviewItemViewGuestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton viewGuestsItemDeleteButton,
      @NonNull ImageButton viewGuestsItemEditButton, @NonNull TextView viewGuestsItemEmail,
      @NonNull TextView viewGuestsItemError, @NonNull TextView viewGuestsItemName) {
    this.rootView = rootView;
    this.viewGuestsItemDeleteButton = viewGuestsItemDeleteButton;
    this.viewGuestsItemEditButton = viewGuestsItemEditButton;
    this.viewGuestsItemEmail = viewGuestsItemEmail;
    this.viewGuestsItemError = viewGuestsItemError;
    this.viewGuestsItemName = viewGuestsItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemViewGuestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemViewGuestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the row itself; when attachToParent is
    // true the row is added explicitly afterwards.
    View root = inflater.inflate(R.layout.recyclerview_item_view_guests, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemViewGuestsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in alphabetical order of ID name, so if both buttons were absent, the message
      // would name the delete button, not the edit button.
      id = R.id.view_guests_item_delete_button;
      ImageButton viewGuestsItemDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (viewGuestsItemDeleteButton == null) {
        break missingId;
      }

      id = R.id.view_guests_item_edit_button;
      ImageButton viewGuestsItemEditButton = ViewBindings.findChildViewById(rootView, id);
      if (viewGuestsItemEditButton == null) {
        break missingId;
      }

      id = R.id.view_guests_item_email;
      TextView viewGuestsItemEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewGuestsItemEmail == null) {
        break missingId;
      }

      id = R.id.view_guests_item_error;
      TextView viewGuestsItemError = ViewBindings.findChildViewById(rootView, id);
      if (viewGuestsItemError == null) {
        break missingId;
      }

      id = R.id.view_guests_item_name;
      TextView viewGuestsItemName = ViewBindings.findChildViewById(rootView, id);
      if (viewGuestsItemName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new RecyclerviewItemViewGuestsBinding((ConstraintLayout) rootView,
          viewGuestsItemDeleteButton, viewGuestsItemEditButton, viewGuestsItemEmail,
          viewGuestsItemError, viewGuestsItemName);
    }
    // Reached only through a break, so id holds the first ID whose lookup returned null;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
