/*
 * Binds the empty_card_buttons layout: a LinearLayout root holding a required TextView and Button.
 * bind checks the text first and the button second, throwing for the first ID it cannot find.
 * EmptyCardsOverlayBinding reuses this bind on its included browse_button_layout view, so the same
 * layout is bound both standalone and nested.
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

public final class EmptyCardButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView browseCardText;

  @NonNull
  public final Button browseCardsButton;

  private EmptyCardButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView browseCardText, @NonNull Button browseCardsButton) {
    this.rootView = rootView;
    this.browseCardText = browseCardText;
    this.browseCardsButton = browseCardsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCardButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCardButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The addView step below attaches the view and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_card_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCardButtonsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup records its ID and breaks to the single throw. When both children are missing,
    // only browse_card_text appears in the message, because it is checked first.
    missingId: {
      TextView browseCardText = ViewBindings.findChildViewById(rootView, R.id.browse_card_text);
      if (browseCardText == null) {
        id = R.id.browse_card_text;
        break missingId;
      }

      // The lookup result is used as a Button. If a view with this ID exists but is not a Button,
      // it fails with ClassCastException rather than the missing-view error.
      Button browseCardsButton = ViewBindings.findChildViewById(rootView, R.id.browse_cards_button);
      if (browseCardsButton == null) {
        id = R.id.browse_cards_button;
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new EmptyCardButtonsBinding((LinearLayout) rootView, browseCardText, browseCardsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
