/*
 * Holds typed references to the views of the edit-design screen so callers need no lookups of
 * their own. Either inflate overload inflates the layout and passes the new root to bind. bind
 * finds each required child by id, wraps the toolbar view in its own nested binding, and only then
 * calls the private constructor. If any view is missing, bind throws an exception that names it.
 * Every field is final and set once, so an instance stays tied to the one view tree it was built
 * from.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;
import com.gartetro.view.EditDesignWebView;
import com.gartetro.view.KeyboardListenerEditText;
import com.gartetro.view.bridge.EditDesignView;

public final class ActivityEditDesignBinding implements ViewBinding {
  /**
   * Same object as editDesignRoot, because bind passes the cast root view for both; callers read
   * it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final ConstraintLayout editDesignRoot;

  @NonNull
  public final DefaultToolbarBinding editDesignToolbar;

  @NonNull
  public final EditDesignView editDesignView;

  @NonNull
  public final KeyboardListenerEditText editText;

  @NonNull
  public final EditDesignWebView webView;

  private ActivityEditDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button doneButton, @NonNull ConstraintLayout editDesignRoot,
      @NonNull DefaultToolbarBinding editDesignToolbar, @NonNull EditDesignView editDesignView,
      @NonNull KeyboardListenerEditText editText, @NonNull EditDesignWebView webView) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.editDesignRoot = editDesignRoot;
    this.editDesignToolbar = editDesignToolbar;
    this.editDesignView = editDesignView;
    this.editText = editText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, nothing is attached, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // from it, while this method does the adding itself. attachToParent must be false when parent
    // is null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_edit_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDesignBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Each step stores its id before searching, so a break leaves id on the first view in this
    // fixed order that was not found; later views are never searched.
    missingId: {
      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException rather than the missing-view error.
      ConstraintLayout editDesignRoot = (ConstraintLayout) rootView;

      id = R.id.edit_design_toolbar;
      View editDesignToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editDesignToolbar == null) {
        break missingId;
      }
      DefaultToolbarBinding binding_editDesignToolbar = DefaultToolbarBinding.bind(editDesignToolbar);

      id = R.id.edit_design_view;
      EditDesignView editDesignView = ViewBindings.findChildViewById(rootView, id);
      if (editDesignView == null) {
        break missingId;
      }

      id = R.id.edit_text;
      KeyboardListenerEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.web_view;
      EditDesignWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityEditDesignBinding((ConstraintLayout) rootView, doneButton, editDesignRoot,
          binding_editDesignToolbar, editDesignView, editText, webView);
    }
    // Example: if edit_text is absent, id still holds R.id.edit_text, and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
