/*
 * Binds the list_item_browse_button layout, a LinearLayout root holding a button and a text view,
 * to typed fields. inflate creates the view tree and hands it to bind, which checks the button
 * first and then the text. The first one that is absent aborts with its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ListItemBrowseButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button browseInvitationsButton;

  @NonNull
  public final TextView browseInvitationsText;

  private ListItemBrowseButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button browseInvitationsButton, @NonNull TextView browseInvitationsText) {
    this.rootView = rootView;
    this.browseInvitationsButton = browseInvitationsButton;
    this.browseInvitationsText = browseInvitationsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBrowseButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBrowseButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can supply layout params; whether the view is
    // attached is decided by the flag below.
    View root = inflater.inflate(R.layout.list_item_browse_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBrowseButtonBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.browse_invitations_button;
      // Checked first, so when both views are absent the error names the button's id.
      Button browseInvitationsButton = ViewBindings.findChildViewById(rootView, id);
      if (browseInvitationsButton == null) {
        break missingId;
      }

      id = R.id.browse_invitations_text;
      TextView browseInvitationsText = ViewBindings.findChildViewById(rootView, id);
      if (browseInvitationsText == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout fails here
      // rather than in the lookups.
      return new ListItemBrowseButtonBinding((LinearLayout) rootView, browseInvitationsButton,
          browseInvitationsText);
    }
    // For example, if the button is found but the text is not, id was last set to the text's id,
    // and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
