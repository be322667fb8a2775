/*
 * Binds the notifications section header row: a RelativeLayout root with three EditText views for
 * email, push and a header name. inflate builds the row and forwards its root to bind, which finds
 * the three EditTexts in order, reuses the root as notificationsRelativelayoutHeader and returns
 * the binding, or throws naming the first id it could not find.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ListItemNotificationsSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText notificationsEditTextEmail;

  @NonNull
  public final EditText notificationsEditTextHeaderName;

  @NonNull
  public final EditText notificationsEditTextPush;

  /**
   * Same object as the private rootView; it gives callers the root under this name without going
   * through getRoot.
   */
  @NonNull
  public final RelativeLayout notificationsRelativelayoutHeader;

  private ListItemNotificationsSectionHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText notificationsEditTextEmail,
      @NonNull EditText notificationsEditTextHeaderName,
      @NonNull EditText notificationsEditTextPush,
      @NonNull RelativeLayout notificationsRelativelayoutHeader) {
    this.rootView = rootView;
    this.notificationsEditTextEmail = notificationsEditTextEmail;
    this.notificationsEditTextHeaderName = notificationsEditTextHeaderName;
    this.notificationsEditTextPush = notificationsEditTextPush;
    this.notificationsRelativelayoutHeader = notificationsRelativelayoutHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNotificationsSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated detached and its XML layout parameters are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNotificationsSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the row root, which bind casts to RelativeLayout;
    // attaching happens below only when asked.
    View root = inflater.inflate(R.layout.list_item_notifications_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNotificationsSectionHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If notifications_editText_header_name is missing, the email lookup succeeds, the second one
    // breaks out with id holding the header name id, and the push view is never looked up.
    missingId: {
      id = R.id.notifications_editText_email;
      EditText notificationsEditTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (notificationsEditTextEmail == null) {
        break missingId;
      }

      id = R.id.notifications_editText_header_name;
      EditText notificationsEditTextHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (notificationsEditTextHeaderName == null) {
        break missingId;
      }

      id = R.id.notifications_editText_push;
      EditText notificationsEditTextPush = ViewBindings.findChildViewById(rootView, id);
      if (notificationsEditTextPush == null) {
        break missingId;
      }

      // No lookup is done for this field because it is the root; findChildViewById only searches
      // below the root.
      RelativeLayout notificationsRelativelayoutHeader = (RelativeLayout) rootView;

      // Throws ClassCastException when rootView is not a RelativeLayout.
      return new ListItemNotificationsSectionHeaderBinding((RelativeLayout) rootView,
          notificationsEditTextEmail, notificationsEditTextHeaderName, notificationsEditTextPush,
          notificationsRelativelayoutHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
