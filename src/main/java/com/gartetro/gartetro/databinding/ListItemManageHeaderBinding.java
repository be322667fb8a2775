/*
 * Gives field access to the single TextView in the list_item_manage_header row, whose root is a
 * LinearLayout. inflate creates the layout and passes its root to bind, which returns a binding or
 * throws when the text view is absent.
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

public final class ListItemManageHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewManageHeader;

  private ListItemManageHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewManageHeader) {
    this.rootView = rootView;
    this.textViewManageHeader = textViewManageHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemManageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemManageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row root, not the parent, so bind gets the
    // view it expects; the parent is still used for layout parameters.
    View root = inflater.inflate(R.layout.list_item_manage_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemManageHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, a break here can only come from textView_manage_header, so the exception
    // always names that id.
    missingId: {
      id = R.id.textView_manage_header;
      TextView textViewManageHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewManageHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ListItemManageHeaderBinding((LinearLayout) rootView, textViewManageHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
