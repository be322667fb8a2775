/*
 * Binds a received message row with a sender email line, a divider, an initials badge inside its
 * container, the message text and a timestamp. inflate builds the tree from
 * R.layout.recycler_item_recieved_message and routes the root through bind. bind looks up all six
 * children by id in a fixed order and either returns an instance holding each one or throws a
 * NullPointerException naming the first child not found. Fields are final and non-null, and
 * getRoot returns the ConstraintLayout root.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class RecyclerItemRecievedMessageBinding implements ViewBinding {
/**
 * Row root, typed as the ConstraintLayout that bind casts to, so the layout's top view must be of
 * that type.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView recyclerItemInviteGuestEmail;

/**
 * The divider is held as a plain View, so only View methods are available on it without a cast.
 */
@NonNull
public final View recyclerItemReceivedMessageDiv;

/**
 * Container around the initials text; both are required, and the container is checked before the
 * initials inside it.
 */
@NonNull
public final RelativeLayout recyclerItemReceivedMessageInitialContainer;

@NonNull
public final TextView recyclerItemReceivedMessageInitials;

@NonNull
public final TextView recyclerItemReceivedMessageText;

@NonNull
public final TextView recyclerItemReceivedMessageTimestamp;

private RecyclerItemRecievedMessageBinding(@NonNull ConstraintLayout rootView,
    @NonNull TextView recyclerItemInviteGuestEmail, @NonNull View recyclerItemReceivedMessageDiv,
    @NonNull RelativeLayout recyclerItemReceivedMessageInitialContainer,
    @NonNull TextView recyclerItemReceivedMessageInitials,
    @NonNull TextView recyclerItemReceivedMessageText,
    @NonNull TextView recyclerItemReceivedMessageTimestamp) {
  this.rootView = rootView;
  this.recyclerItemInviteGuestEmail = recyclerItemInviteGuestEmail;
  this.recyclerItemReceivedMessageDiv = recyclerItemReceivedMessageDiv;
  this.recyclerItemReceivedMessageInitialContainer = recyclerItemReceivedMessageInitialContainer;
  this.recyclerItemReceivedMessageInitials = recyclerItemReceivedMessageInitials;
  this.recyclerItemReceivedMessageText = recyclerItemReceivedMessageText;
  this.recyclerItemReceivedMessageTimestamp = recyclerItemReceivedMessageTimestamp;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static RecyclerItemRecievedMessageBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates with no parent, so the root gets no parent-derived layout params and is attached by
  // whoever uses it.
  return inflate(inflater, null, false);
}

@NonNull
public static RecyclerItemRecievedMessageBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent only informs layout params while attachToRoot stays false; addView below attaches
  // when asked and fails if parent is null.
  View root = inflater.inflate(R.layout.recycler_item_recieved_message, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static RecyclerItemRecievedMessageBinding bind(@NonNull View rootView) {
  int id;
// Lookups run email, divider, initials container, initials, text, timestamp; each null jumps to
// the error path with id naming that view.
missingId: {
    id = R.id.recycler_item_invite_guest_email;
    TextView recyclerItemInviteGuestEmail = ViewBindings.findChildViewById(rootView, id);
    if (recyclerItemInviteGuestEmail == null) {
      break missingId;
    }

    id = R.id.recycler_item_received_message_div;
    View recyclerItemReceivedMessageDiv = ViewBindings.findChildViewById(rootView, id);
    if (recyclerItemReceivedMessageDiv == null) {
      break missingId;
    }

    id = R.id.recycler_item_received_message_initial_container;
    RelativeLayout recyclerItemReceivedMessageInitialContainer = ViewBindings.findChildViewById(rootView, id);
    if (recyclerItemReceivedMessageInitialContainer == null) {
      break missingId;
    }

    // If both the container and the initials are missing, the container is reported, because it is
    // checked first.
    id = R.id.recycler_item_received_message_initials;
    TextView recyclerItemReceivedMessageInitials = ViewBindings.findChildViewById(rootView, id);
    if (recyclerItemReceivedMessageInitials == null) {
      break missingId;
    }

    id = R.id.recycler_item_received_message_text;
    TextView recyclerItemReceivedMessageText = ViewBindings.findChildViewById(rootView, id);
    if (recyclerItemReceivedMessageText == null) {
      break missingId;
    }

    id = R.id.recycler_item_received_message_timestamp;
    TextView recyclerItemReceivedMessageTimestamp = ViewBindings.findChildViewById(rootView, id);
    if (recyclerItemReceivedMessageTimestamp == null) {
      break missingId;
    }

    // All six children are known non-null here, which the NonNull field annotations rely on.
    return new RecyclerItemRecievedMessageBinding((ConstraintLayout) rootView,
        recyclerItemInviteGuestEmail, recyclerItemReceivedMessageDiv,
        recyclerItemReceivedMessageInitialContainer, recyclerItemReceivedMessageInitials,
        recyclerItemReceivedMessageText, recyclerItemReceivedMessageTimestamp);
  }
  // Example: if only the timestamp is missing, all earlier lookups pass, id is the timestamp id
  // here, and its resource name ends the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
