/*
 * Binds the expandable_keyboard_view layout, whose views are inflated straight into a
 * caller-supplied parent, with no detached inflate overload. The binding's root is that parent,
 * and bind searches it for a required EditText and send Button, in that order. The first one not
 * found ends in a NullPointerException naming its ID.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ExpandableKeyboardViewBinding implements ViewBinding {
  /**
   * This is typed as a plain View because the root is whatever parent the caller passed, not a
   * fixed layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText expandableInputViewEdittext;

  @NonNull
  public final Button expandableInputViewSendBtn;

  private ExpandableKeyboardViewBinding(@NonNull View rootView,
      @NonNull EditText expandableInputViewEdittext, @NonNull Button expandableInputViewSendBtn) {
    this.rootView = rootView;
    this.expandableInputViewEdittext = expandableInputViewEdittext;
    this.expandableInputViewSendBtn = expandableInputViewSendBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableKeyboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because the inflated views have nowhere else to live.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent. That is why bind is then given the
    // parent rather than the returned view.
    inflater.inflate(R.layout.expandable_keyboard_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ExpandableKeyboardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      EditText expandableInputViewEdittext = ViewBindings.findChildViewById(rootView, R.id.expandable_input_view_edittext);
      if (expandableInputViewEdittext == null) {
        id = R.id.expandable_input_view_edittext;
        break missingId;
      }

      // This is checked only after the edit text is found, so when both are missing the message
      // names the edit text.
      Button expandableInputViewSendBtn = ViewBindings.findChildViewById(rootView, R.id.expandable_input_view_send_btn);
      if (expandableInputViewSendBtn == null) {
        id = R.id.expandable_input_view_send_btn;
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new ExpandableKeyboardViewBinding(rootView, expandableInputViewEdittext, expandableInputViewSendBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
