/*
 * Inflates the message threads item layout and binds six required children: four text views, a
 * RelativeLayout initials container and an image view. Both inflate paths feed bind, which checks
 * every child before building an instance. A missing child makes bind throw, naming the first one
 * absent in its lookup order. The private constructor only stores references, and every field is
 * final.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class AdapterMessageThreadsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adapterMessageThreadsEmail;

  @NonNull
  public final TextView adapterMessageThreadsInitials;

  /**
   * The container is bound separately from the initials text view; each is found by its own id and
   * checked on its own.
   */
  @NonNull
  public final RelativeLayout adapterMessageThreadsInitialsContainer;

  @NonNull
  public final TextView adapterMessageThreadsMessage;

  @NonNull
  public final TextView adapterMessageThreadsTimestamp;

  @NonNull
  public final ImageView imageView6;

  private AdapterMessageThreadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adapterMessageThreadsEmail,
      @NonNull TextView adapterMessageThreadsInitials,
      @NonNull RelativeLayout adapterMessageThreadsInitialsContainer,
      @NonNull TextView adapterMessageThreadsMessage,
      @NonNull TextView adapterMessageThreadsTimestamp, @NonNull ImageView imageView6) {
    this.rootView = rootView;
    this.adapterMessageThreadsEmail = adapterMessageThreadsEmail;
    this.adapterMessageThreadsInitials = adapterMessageThreadsInitials;
    this.adapterMessageThreadsInitialsContainer = adapterMessageThreadsInitialsContainer;
    this.adapterMessageThreadsMessage = adapterMessageThreadsMessage;
    this.adapterMessageThreadsTimestamp = adapterMessageThreadsTimestamp;
    this.imageView6 = imageView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMessageThreadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not created from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMessageThreadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params, but inflate still returns the item root
    // because attach is false. Passing a parent with attachToParent false therefore sizes the root
    // without adding it.
    View root = inflater.inflate(R.layout.adapter_message_threads, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here, and a root that
      // already has a parent makes addView throw IllegalStateException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMessageThreadsBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups follow this order and stop at the first gap. For example, if email and initials
      // are found but the initials container is missing, id ends as
      // adapter_message_threads_initials_container, and the message, timestamp and imageView6
      // lookups never run.
      id = R.id.adapter_message_threads_email;
      TextView adapterMessageThreadsEmail = ViewBindings.findChildViewById(rootView, id);
      if (adapterMessageThreadsEmail == null) {
        break missingId;
      }

      id = R.id.adapter_message_threads_initials;
      TextView adapterMessageThreadsInitials = ViewBindings.findChildViewById(rootView, id);
      if (adapterMessageThreadsInitials == null) {
        break missingId;
      }

      id = R.id.adapter_message_threads_initials_container;
      // The typed assignment throws ClassCastException if the view with this id is not a
      // RelativeLayout.
      RelativeLayout adapterMessageThreadsInitialsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adapterMessageThreadsInitialsContainer == null) {
        break missingId;
      }

      id = R.id.adapter_message_threads_message;
      TextView adapterMessageThreadsMessage = ViewBindings.findChildViewById(rootView, id);
      if (adapterMessageThreadsMessage == null) {
        break missingId;
      }

      id = R.id.adapter_message_threads_timestamp;
      TextView adapterMessageThreadsTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (adapterMessageThreadsTimestamp == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException at this
      // cast.
      return new AdapterMessageThreadsBinding((ConstraintLayout) rootView, adapterMessageThreadsEmail,
          adapterMessageThreadsInitials, adapterMessageThreadsInitialsContainer,
          adapterMessageThreadsMessage, adapterMessageThreadsTimestamp, imageView6);
    }
    // Only a break reaches here. getResourceName gives the package:type/entry form of the failed
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
