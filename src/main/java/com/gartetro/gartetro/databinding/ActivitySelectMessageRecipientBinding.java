/*
 * Binds the activity_select_message_recipient layout. It exposes a header text, a search view, a
 * recycler, two divider views, zero-state text and image fields, and a toolbar wrapped in
 * MessagingToolbarBinding rather than DefaultToolbarBinding. bind looks up the eight children in
 * field order, wraps the toolbar as soon as it is found in seventh place, and checks the zero
 * image last. The private constructor runs only when all eight exist; otherwise the first absent
 * id is reported through NullPointerException.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivitySelectMessageRecipientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activitySelectMessageRecipientHeader;

  /**
   * The divider fields are plain View with no narrower type, so a view of any class under that id
   * passes bind.
   */
  @NonNull
  public final View activitySelectMessageRecipientHeaderDiv;

  @NonNull
  public final RecyclerView activitySelectMessageRecipientRecycler;

  /**
   * The appcompat SearchView, not the platform android.widget one, so the view under this id must
   * be of this class for the typed lookup in bind to succeed.
   */
  @NonNull
  public final SearchView activitySelectMessageRecipientSearch;

  @NonNull
  public final View activitySelectMessageRecipientSearchDiv;

  @NonNull
  public final TextView activitySelectMessageRecipientZeroText;

  /**
   * Typed as MessagingToolbarBinding, unlike the DefaultToolbarBinding toolbars of the other
   * layouts in this package.
   */
  @NonNull
  public final MessagingToolbarBinding activitySelectRecipientToolbar;

  @NonNull
  public final ImageView activitySelectRecipientZeroImage;

  private ActivitySelectMessageRecipientBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activitySelectMessageRecipientHeader,
      @NonNull View activitySelectMessageRecipientHeaderDiv,
      @NonNull RecyclerView activitySelectMessageRecipientRecycler,
      @NonNull SearchView activitySelectMessageRecipientSearch,
      @NonNull View activitySelectMessageRecipientSearchDiv,
      @NonNull TextView activitySelectMessageRecipientZeroText,
      @NonNull MessagingToolbarBinding activitySelectRecipientToolbar,
      @NonNull ImageView activitySelectRecipientZeroImage) {
    this.rootView = rootView;
    this.activitySelectMessageRecipientHeader = activitySelectMessageRecipientHeader;
    this.activitySelectMessageRecipientHeaderDiv = activitySelectMessageRecipientHeaderDiv;
    this.activitySelectMessageRecipientRecycler = activitySelectMessageRecipientRecycler;
    this.activitySelectMessageRecipientSearch = activitySelectMessageRecipientSearch;
    this.activitySelectMessageRecipientSearchDiv = activitySelectMessageRecipientSearchDiv;
    this.activitySelectMessageRecipientZeroText = activitySelectMessageRecipientZeroText;
    this.activitySelectRecipientToolbar = activitySelectRecipientToolbar;
    this.activitySelectRecipientZeroImage = activitySelectRecipientZeroImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMessageRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached only by the addView call here, so parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static ActivitySelectMessageRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_message_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMessageRecipientBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.activity_select_message_recipient_header;
      TextView activitySelectMessageRecipientHeader = ViewBindings.findChildViewById(rootView, id);
      if (activitySelectMessageRecipientHeader == null) {
        break missingId;
      }

      id = R.id.activity_select_message_recipient_header_div;
      View activitySelectMessageRecipientHeaderDiv = ViewBindings.findChildViewById(rootView, id);
      if (activitySelectMessageRecipientHeaderDiv == null) {
        break missingId;
      }

      id = R.id.activity_select_message_recipient_recycler;
      RecyclerView activitySelectMessageRecipientRecycler = ViewBindings.findChildViewById(rootView, id);
      if (activitySelectMessageRecipientRecycler == null) {
        break missingId;
      }

      id = R.id.activity_select_message_recipient_search;
      // The generic return of findChildViewById is narrowed by this assignment, so a view of
      // another class under this id throws ClassCastException instead of returning null.
      SearchView activitySelectMessageRecipientSearch = ViewBindings.findChildViewById(rootView, id);
      if (activitySelectMessageRecipientSearch == null) {
        break missingId;
      }

      id = R.id.activity_select_message_recipient_search_div;
      View activitySelectMessageRecipientSearchDiv = ViewBindings.findChildViewById(rootView, id);
      if (activitySelectMessageRecipientSearchDiv == null) {
        break missingId;
      }

      id = R.id.activity_select_message_recipient_zero_text;
      TextView activitySelectMessageRecipientZeroText = ViewBindings.findChildViewById(rootView, id);
      if (activitySelectMessageRecipientZeroText == null) {
        break missingId;
      }

      id = R.id.activity_select_recipient_toolbar;
      View activitySelectRecipientToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activitySelectRecipientToolbar == null) {
        break missingId;
      }
      // Wrapped before the last lookup, so if the zero image is absent, this nested binding is
      // built and then discarded.
      MessagingToolbarBinding binding_activitySelectRecipientToolbar = MessagingToolbarBinding.bind(activitySelectRecipientToolbar);

      id = R.id.activity_select_recipient_zero_image;
      ImageView activitySelectRecipientZeroImage = ViewBindings.findChildViewById(rootView, id);
      if (activitySelectRecipientZeroImage == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after all
      // eight lookups pass.
      return new ActivitySelectMessageRecipientBinding((ConstraintLayout) rootView,
          activitySelectMessageRecipientHeader, activitySelectMessageRecipientHeaderDiv,
          activitySelectMessageRecipientRecycler, activitySelectMessageRecipientSearch,
          activitySelectMessageRecipientSearchDiv, activitySelectMessageRecipientZeroText,
          binding_activitySelectRecipientToolbar, activitySelectRecipientZeroImage);
    }
    // For example, if only activity_select_recipient_zero_image is absent, seven lookups succeed,
    // id holds that last id, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
