/*
 * Holds the single TextView of the list_item_manage_option row, rooted at a LinearLayout, so a
 * caller can set option text through a field. The static inflate methods create the row and call
 * bind, which is the only path to the private constructor.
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

public final class ListItemManageOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewManageOption;

  private ListItemManageOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewManageOption) {
    this.rootView = rootView;
    this.textViewManageOption = textViewManageOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemManageOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemManageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated LinearLayout root that bind
    // casts; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.list_item_manage_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemManageOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Exits to the throw below with id set to textView_manage_option whenever that view is absent.
    missingId: {
      id = R.id.textView_manage_option;
      TextView textViewManageOption = ViewBindings.findChildViewById(rootView, id);
      if (textViewManageOption == null) {
        break missingId;
      }

      // The root cast assumes the view came from this layout; another root type raises
      // ClassCastException.
      return new ListItemManageOptionBinding((LinearLayout) rootView, textViewManageOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
