/*
 * Gives typed access to the views of the activity_email_guests layout, whose root is a
 * LinearLayout. The inflate methods inflate the layout and pass the result to bind; bind also
 * accepts a tree inflated elsewhere. bind finds seven views by id in a fixed order and creates the
 * instance only if all are found. Otherwise it throws, naming the first id that was missing.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.gartetro.gartetro.R;

public final class ActivityEmailGuestsBinding implements ViewBinding {
  /**
   * Root of the tree given to bind; it must be a LinearLayout, or the cast in bind fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button emailGuestsButtonSend;

  @NonNull
  public final TextInputEditText emailGuestsMessageText;

  @NonNull
  public final RecyclerView emailGuestsRecyclerview;

  /**
   * Both dividers are plain Views, so only View methods apply to them without a cast.
   */
  @NonNull
  public final View emailGuestsSendToDivider1;

  @NonNull
  public final View emailGuestsSendToDivider2;

  @NonNull
  public final TextView emailGuestsSendToHeader;

  @NonNull
  public final TextInputEditText emailGuestsSubjectText;

  /**
   * Private, so instances come only from bind, after each lookup has returned non-null.
   */
  private ActivityEmailGuestsBinding(@NonNull LinearLayout rootView,
      @NonNull Button emailGuestsButtonSend, @NonNull TextInputEditText emailGuestsMessageText,
      @NonNull RecyclerView emailGuestsRecyclerview, @NonNull View emailGuestsSendToDivider1,
      @NonNull View emailGuestsSendToDivider2, @NonNull TextView emailGuestsSendToHeader,
      @NonNull TextInputEditText emailGuestsSubjectText) {
    this.rootView = rootView;
    this.emailGuestsButtonSend = emailGuestsButtonSend;
    this.emailGuestsMessageText = emailGuestsMessageText;
    this.emailGuestsRecyclerview = emailGuestsRecyclerview;
    this.emailGuestsSendToDivider1 = emailGuestsSendToDivider1;
    this.emailGuestsSendToDivider2 = emailGuestsSendToDivider2;
    this.emailGuestsSendToHeader = emailGuestsSendToHeader;
    this.emailGuestsSubjectText = emailGuestsSubjectText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailGuestsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailGuestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root instead of the parent, which bind
    // requires; any attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_email_guests, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailGuestsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out leaves it naming the first absent view. For
    // example, if only the subject field is missing, the first six lookups succeed and id ends as
    // the subject text id.
    missingId: {
      id = R.id.email_guests_button_send;
      Button emailGuestsButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (emailGuestsButtonSend == null) {
        break missingId;
      }

      id = R.id.email_guests_message_text;
      TextInputEditText emailGuestsMessageText = ViewBindings.findChildViewById(rootView, id);
      if (emailGuestsMessageText == null) {
        break missingId;
      }

      id = R.id.email_guests_recyclerview;
      RecyclerView emailGuestsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (emailGuestsRecyclerview == null) {
        break missingId;
      }

      id = R.id.email_guests_send_to_divider1;
      View emailGuestsSendToDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (emailGuestsSendToDivider1 == null) {
        break missingId;
      }

      id = R.id.email_guests_send_to_divider2;
      View emailGuestsSendToDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (emailGuestsSendToDivider2 == null) {
        break missingId;
      }

      id = R.id.email_guests_send_to_header;
      TextView emailGuestsSendToHeader = ViewBindings.findChildViewById(rootView, id);
      if (emailGuestsSendToHeader == null) {
        break missingId;
      }

      id = R.id.email_guests_subject_text;
      TextInputEditText emailGuestsSubjectText = ViewBindings.findChildViewById(rootView, id);
      if (emailGuestsSubjectText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when all seven views
      // were found.
      return new ActivityEmailGuestsBinding((LinearLayout) rootView, emailGuestsButtonSend,
          emailGuestsMessageText, emailGuestsRecyclerview, emailGuestsSendToDivider1,
          emailGuestsSendToDivider2, emailGuestsSendToHeader, emailGuestsSubjectText);
    }
    // Reached only by a break. getResourceName turns the id into a package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
