/*
 * Binds the views of the activity_edit_card layout, whose root is a NestedScrollView, into final
 * typed fields. inflate builds the layout and calls bind. bind first treats the root itself as the
 * design root, then finds five children by id, wrapping the included toolbar in a
 * DefaultToolbarBinding. It either returns a new binding or throws with the first missing id.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;
import com.gartetro.view.EditDesignWebView;
import com.gartetro.view.KeyboardListenerEditText;
import com.gartetro.view.bridge.EditCardDesignView;

public final class ActivityEditCardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Refers to the same object as rootView: bind assigns the root itself here instead of looking it
   * up.
   */
  @NonNull
  public final NestedScrollView editCardDesignRoot;

  @NonNull
  public final EditCardDesignView editCardDesignView;

  @NonNull
  public final Button editCardDoneButton;

  @NonNull
  public final KeyboardListenerEditText editCardText;

  @NonNull
  public final DefaultToolbarBinding editCardToolbar;

  @NonNull
  public final EditDesignWebView webViewEditCard;

  private ActivityEditCardBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView editCardDesignRoot,
      @NonNull EditCardDesignView editCardDesignView, @NonNull Button editCardDoneButton,
      @NonNull KeyboardListenerEditText editCardText,
      @NonNull DefaultToolbarBinding editCardToolbar,
      @NonNull EditDesignWebView webViewEditCard) {
    this.rootView = rootView;
    this.editCardDesignRoot = editCardDesignRoot;
    this.editCardDesignView = editCardDesignView;
    this.editCardDoneButton = editCardDoneButton;
    this.editCardText = editCardText;
    this.editCardToolbar = editCardToolbar;
    this.webViewEditCard = webViewEditCard;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root stays detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflating without attaching returns the root that bind needs. A true attachToParent then calls
   * addView on parent, which must be non-null.
   */
  @NonNull
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Taken from rootView directly, because findChildViewById searches only descendants and
      // would never return the root. The cast runs before any lookup, so a root of another type
      // fails with ClassCastException before id is assigned.
      NestedScrollView editCardDesignRoot = (NestedScrollView) rootView;

      id = R.id.edit_card_design_view;
      EditCardDesignView editCardDesignView = ViewBindings.findChildViewById(rootView, id);
      if (editCardDesignView == null) {
        break missingId;
      }

      id = R.id.edit_card_done_button;
      Button editCardDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (editCardDoneButton == null) {
        break missingId;
      }

      id = R.id.edit_card_text;
      KeyboardListenerEditText editCardText = ViewBindings.findChildViewById(rootView, id);
      if (editCardText == null) {
        break missingId;
      }

      // The include's root is found as a View and passed to DefaultToolbarBinding.bind to build
      // the nested binding.
      id = R.id.edit_card_toolbar;
      View editCardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editCardToolbar == null) {
        break missingId;
      }
      DefaultToolbarBinding binding_editCardToolbar = DefaultToolbarBinding.bind(editCardToolbar);

      id = R.id.web_view_edit_card;
      EditDesignWebView webViewEditCard = ViewBindings.findChildViewById(rootView, id);
      if (webViewEditCard == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ActivityEditCardBinding((NestedScrollView) rootView, editCardDesignRoot,
          editCardDesignView, editCardDoneButton, editCardText, binding_editCardToolbar,
          webViewEditCard);
    }
    // For example, a missing web view leaves id at web_view_edit_card, and the message ends with
    // id/web_view_edit_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
