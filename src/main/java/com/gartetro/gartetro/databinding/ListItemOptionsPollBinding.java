/*
 * Wraps one poll-option row whose root is a ConstraintLayout and exposes its question text, three
 * answer texts, a dots text and a remove image as final fields. Both inflate overloads end in
 * bind, and a caller can also pass an existing row view straight to bind. bind looks up every
 * child by id in a fixed order and builds the holder only when all six are found, so every public
 * field of an instance is non-null.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ListItemOptionsPollBinding implements ViewBinding {
  /**
   * Private so it can only be read through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemListPollQuestion;

  @NonNull
  public final TextView listItemPollA1;

  @NonNull
  public final TextView listItemPollA2;

  @NonNull
  public final TextView listItemPollA3;

  @NonNull
  public final TextView listItemPollDots;

  @NonNull
  public final ImageView listItemPollRemove;

  private ListItemOptionsPollBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemListPollQuestion, @NonNull TextView listItemPollA1,
      @NonNull TextView listItemPollA2, @NonNull TextView listItemPollA3,
      @NonNull TextView listItemPollDots, @NonNull ImageView listItemPollRemove) {
    this.rootView = rootView;
    this.itemListPollQuestion = itemListPollQuestion;
    this.listItemPollA1 = listItemPollA1;
    this.listItemPollA2 = listItemPollA2;
    this.listItemPollA3 = listItemPollA3;
    this.listItemPollDots = listItemPollDots;
    this.listItemPollRemove = listItemPollRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOptionsPollBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached row with no layout params from a parent; the caller
    // adds it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOptionsPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the row root itself, not the parent; parent only
    // supplies layout params, and attaching is done by hand below, before binding.
    View root = inflater.inflate(R.layout.list_item_options_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOptionsPollBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried, so when the labelled block is left early it still
    // names the child that was missing.
    int id;
    missingId: {
      id = R.id.item_list_poll_question;
      TextView itemListPollQuestion = ViewBindings.findChildViewById(rootView, id);
      if (itemListPollQuestion == null) {
        break missingId;
      }

      id = R.id.list_item_poll_a_1;
      TextView listItemPollA1 = ViewBindings.findChildViewById(rootView, id);
      if (listItemPollA1 == null) {
        break missingId;
      }

      id = R.id.list_item_poll_a_2;
      TextView listItemPollA2 = ViewBindings.findChildViewById(rootView, id);
      if (listItemPollA2 == null) {
        break missingId;
      }

      id = R.id.list_item_poll_a_3;
      TextView listItemPollA3 = ViewBindings.findChildViewById(rootView, id);
      if (listItemPollA3 == null) {
        break missingId;
      }

      id = R.id.list_item_poll_dots;
      TextView listItemPollDots = ViewBindings.findChildViewById(rootView, id);
      if (listItemPollDots == null) {
        break missingId;
      }

      id = R.id.list_item_poll_remove;
      ImageView listItemPollRemove = ViewBindings.findChildViewById(rootView, id);
      if (listItemPollRemove == null) {
        break missingId;
      }

      // The cast requires the row root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new ListItemOptionsPollBinding((ConstraintLayout) rootView, itemListPollQuestion,
          listItemPollA1, listItemPollA2, listItemPollA3, listItemPollDots, listItemPollRemove);
    }
    // Reached only when a lookup returned null. The message carries the full resource name, e.g.
    // "com.gartetro.gartetro:id/list_item_poll_dots".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
