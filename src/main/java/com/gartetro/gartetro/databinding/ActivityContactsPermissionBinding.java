/*
 * Gives typed access to the contacts permission screen: an image, a request button, a skip button
 * and two text views. inflate builds the activity_contacts_permission layout and passes its root
 * to bind, which looks up the five ids in a fixed order. bind returns a binding only when all five
 * are found; at the first absent one it stops and throws with that id's resource name.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityContactsPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contactsPermissionImage;

  @NonNull
  public final Button contactsPermissionRequestButton;

  @NonNull
  public final Button contactsPermissionSkipButton;

  @NonNull
  public final TextView contactsPermissionText1;

  @NonNull
  public final TextView contactsPermissionText2;

  /**
   * Private so that the only way to obtain an instance is through bind, which has already
   * null-checked all five views.
   */
  private ActivityContactsPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contactsPermissionImage,
      @NonNull Button contactsPermissionRequestButton,
      @NonNull Button contactsPermissionSkipButton, @NonNull TextView contactsPermissionText1,
      @NonNull TextView contactsPermissionText2) {
    this.rootView = rootView;
    this.contactsPermissionImage = contactsPermissionImage;
    this.contactsPermissionRequestButton = contactsPermissionRequestButton;
    this.contactsPermissionSkipButton = contactsPermissionSkipButton;
    this.contactsPermissionText1 = contactsPermissionText1;
    this.contactsPermissionText2 = contactsPermissionText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; it is added to parent only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_contacts_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup is typed by its local variable, so a view with the right id but an incompatible
    // class, such as a TextView where a Button is expected, fails at the assignment with a
    // ClassCastException rather than at the null check.
    missingId: {
      id = R.id.contacts_permission_image;
      ImageView contactsPermissionImage = ViewBindings.findChildViewById(rootView, id);
      if (contactsPermissionImage == null) {
        break missingId;
      }

      id = R.id.contacts_permission_request_button;
      Button contactsPermissionRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (contactsPermissionRequestButton == null) {
        break missingId;
      }

      id = R.id.contacts_permission_skip_button;
      Button contactsPermissionSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (contactsPermissionSkipButton == null) {
        // For example, if the request button exists but the skip button does not, id holds
        // R.id.contacts_permission_skip_button here and neither text view is looked up.
        break missingId;
      }

      id = R.id.contacts_permission_text1;
      TextView contactsPermissionText1 = ViewBindings.findChildViewById(rootView, id);
      if (contactsPermissionText1 == null) {
        break missingId;
      }

      id = R.id.contacts_permission_text2;
      TextView contactsPermissionText2 = ViewBindings.findChildViewById(rootView, id);
      if (contactsPermissionText2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, the type getRoot declares.
      return new ActivityContactsPermissionBinding((ConstraintLayout) rootView,
          contactsPermissionImage, contactsPermissionRequestButton, contactsPermissionSkipButton,
          contactsPermissionText1, contactsPermissionText2);
    }
    // Reached only through a break; id still holds the lookup that failed, and getResourceName
    // gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
