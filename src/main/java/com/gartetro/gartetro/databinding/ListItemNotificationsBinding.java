/*
 * Binds a notifications row: a RelativeLayout root holding an EditText and two ImageButtons for
 * email and push. inflate creates the row and passes its root to bind; bind resolves the three
 * children by id and exposes the root a second time as notificationsRelativelayoutHeader. A
 * missing child makes bind throw with that child's resource name.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ListItemNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonNotificationsEmail;

  @NonNull
  public final ImageButton buttonNotificationsPush;

  @NonNull
  public final EditText notificationsEditTextName;

  /**
   * Refers to the same object as rootView, so changes made through it and through getRoot affect
   * one view.
   */
  @NonNull
  public final RelativeLayout notificationsRelativelayoutHeader;

  private ListItemNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonNotificationsEmail,
      @NonNull ImageButton buttonNotificationsPush, @NonNull EditText notificationsEditTextName,
      @NonNull RelativeLayout notificationsRelativelayoutHeader) {
    this.rootView = rootView;
    this.buttonNotificationsEmail = buttonNotificationsEmail;
    this.buttonNotificationsPush = buttonNotificationsPush;
    this.notificationsEditTextName = notificationsEditTextName;
    this.notificationsRelativelayoutHeader = notificationsRelativelayoutHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_notifications, parent, false);
    // Calls addView on parent, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order email, push, name; the first one that returns null decides which id
    // the exception reports.
    missingId: {
      id = R.id.button_notifications_email;
      ImageButton buttonNotificationsEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotificationsEmail == null) {
        break missingId;
      }

      id = R.id.button_notifications_push;
      ImageButton buttonNotificationsPush = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotificationsPush == null) {
        break missingId;
      }

      id = R.id.notifications_editText_name;
      EditText notificationsEditTextName = ViewBindings.findChildViewById(rootView, id);
      if (notificationsEditTextName == null) {
        break missingId;
      }

      // This field is the root itself rather than a child, so no lookup is done for it;
      // findChildViewById searches only the root's children and could not return the root.
      RelativeLayout notificationsRelativelayoutHeader = (RelativeLayout) rootView;

      return new ListItemNotificationsBinding((RelativeLayout) rootView, buttonNotificationsEmail,
          buttonNotificationsPush, notificationsEditTextName, notificationsRelativelayoutHeader);
    }
    // Reached only after a break, with id naming the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
