/*
 * Inflates the card toolbar layout, whose root is an AppBarLayout, and binds its Toolbar, a
 * RelativeLayout container and a title text view. Both inflate overloads pass the new root to
 * bind. bind finds each child in turn and throws on the first one missing; otherwise the private
 * constructor stores all three in final fields.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.gartetro.gartetro.R;

public final class CardToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar toolbarCard;

  @NonNull
  public final RelativeLayout toolbarCardContainer;

  @NonNull
  public final TextView toolbarCardTitle;

  private CardToolbarBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbarCard,
      @NonNull RelativeLayout toolbarCardContainer, @NonNull TextView toolbarCardTitle) {
    this.rootView = rootView;
    this.toolbarCard = toolbarCard;
    this.toolbarCardContainer = toolbarCardContainer;
    this.toolbarCardTitle = toolbarCardTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the root detached, without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the call returns the AppBarLayout root that bind expects.
    View root = inflater.inflate(R.layout.card_toolbar, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardToolbarBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The Toolbar is checked first, so if all three children are missing, toolbar_card is the id
      // named.
      id = R.id.toolbar_card;
      Toolbar toolbarCard = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCard == null) {
        break missingId;
      }

      id = R.id.toolbar_card_container;
      RelativeLayout toolbarCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCardContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_card_title;
      TextView toolbarCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCardTitle == null) {
        break missingId;
      }

      // The root must be an AppBarLayout; any other root type throws ClassCastException here.
      return new CardToolbarBinding((AppBarLayout) rootView, toolbarCard, toolbarCardContainer,
          toolbarCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
