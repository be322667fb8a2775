/*
 * Wraps the list_item_manage_message_board_button row, a LinearLayout with one Button, so callers
 * can attach listeners through buttonManageMessageBoard. inflate builds the row and forwards its
 * root to bind; bind finds the button among the root's children and either returns a binding or
 * throws naming the missing id.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ListItemManageMessageBoardButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonManageMessageBoard;

  private ListItemManageMessageBoardButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonManageMessageBoard) {
    this.rootView = rootView;
    this.buttonManageMessageBoard = buttonManageMessageBoard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemManageMessageBoardButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached and without a parent for layout parameters; the caller is
    // responsible for adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemManageMessageBoardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_manage_message_board_button, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemManageMessageBoardButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.button_manage_message_board;
      // Only descendants of rootView are searched, so a button whose id sits on the root itself
      // would not be found.
      Button buttonManageMessageBoard = ViewBindings.findChildViewById(rootView, id);
      if (buttonManageMessageBoard == null) {
        break missingId;
      }

      return new ListItemManageMessageBoardButtonBinding((LinearLayout) rootView,
          buttonManageMessageBoard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
