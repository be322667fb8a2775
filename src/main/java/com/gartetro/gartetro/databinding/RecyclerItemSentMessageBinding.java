/*
 * Binds a sent message row made of a divider, the message text and a timestamp under a
 * ConstraintLayout root. inflate builds the tree from R.layout.recycler_item_sent_message and
 * passes the root to bind. bind finds the three children in order and returns an instance only if
 * all exist, otherwise throwing a NullPointerException with the missing child's resource name.
 * getRoot returns the row.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class RecyclerItemSentMessageBinding implements ViewBinding {
/**
 * Root of the sent message row, kept as the ConstraintLayout that bind casts to.
 */
@NonNull
private final ConstraintLayout rootView;

/**
 * The divider is held as a plain View, so only View methods are available on it without a cast.
 */
@NonNull
public final View recyclerItemSentMessageDiv;

@NonNull
public final TextView recyclerItemSentMessageText;

@NonNull
public final TextView recyclerItemSentMessageTimestamp;

private RecyclerItemSentMessageBinding(@NonNull ConstraintLayout rootView,
    @NonNull View recyclerItemSentMessageDiv, @NonNull TextView recyclerItemSentMessageText,
    @NonNull TextView recyclerItemSentMessageTimestamp) {
  this.rootView = rootView;
  this.recyclerItemSentMessageDiv = recyclerItemSentMessageDiv;
  this.recyclerItemSentMessageText = recyclerItemSentMessageText;
  this.recyclerItemSentMessageTimestamp = recyclerItemSentMessageTimestamp;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static RecyclerItemSentMessageBinding inflate(@NonNull LayoutInflater inflater) {
  // No parent and no attach, so the caller decides where the returned root goes.
  return inflate(inflater, null, false);
}

@NonNull
public static RecyclerItemSentMessageBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Always inflates with attachToRoot false and attaches by hand when attachToParent is true,
  // which needs a non-null parent.
  View root = inflater.inflate(R.layout.recycler_item_sent_message, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static RecyclerItemSentMessageBinding bind(@NonNull View rootView) {
  int id;
// Lookups go divider, text, timestamp; the first null breaks out and leaves id set to that view's
// id.
missingId: {
    id = R.id.recycler_item_sent_message_div;
    View recyclerItemSentMessageDiv = ViewBindings.findChildViewById(rootView, id);
    if (recyclerItemSentMessageDiv == null) {
      break missingId;
    }

    id = R.id.recycler_item_sent_message_text;
    TextView recyclerItemSentMessageText = ViewBindings.findChildViewById(rootView, id);
    if (recyclerItemSentMessageText == null) {
      break missingId;
    }

    id = R.id.recycler_item_sent_message_timestamp;
    TextView recyclerItemSentMessageTimestamp = ViewBindings.findChildViewById(rootView, id);
    if (recyclerItemSentMessageTimestamp == null) {
      break missingId;
    }

    // Reached only when all three views were found, so every field is non-null.
    return new RecyclerItemSentMessageBinding((ConstraintLayout) rootView,
        recyclerItemSentMessageDiv, recyclerItemSentMessageText, recyclerItemSentMessageTimestamp);
  }
  // Example: a layout lacking only the text view fails on the second lookup, and the message names
  // the text view's resource.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
