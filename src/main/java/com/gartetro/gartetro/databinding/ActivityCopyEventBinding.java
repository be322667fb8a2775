/*
 * Gives typed access to the thirteen views of the copy event screen: a copy button, three image
 * buttons, four text fields, a Material TextInputLayout, an image, two border views and a nested
 * toolbar binding. inflate builds the activity_copy_event layout and passes its root to bind. bind
 * looks up each id in a fixed order, wraps the toolbar's root in its own binding as soon as it is
 * found and returns an instance only when all thirteen are present. At the first absent id it
 * stops and throws with that id's resource name.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.gartetro.gartetro.R;

public final class ActivityCopyEventBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonCopyEventCopy;

  @NonNull
  public final ImageButton buttonCopyEventCopyGuestList;

  @NonNull
  public final ImageButton buttonCopyEventSameDesign;

  @NonNull
  public final ImageButton buttonCopyEventSamePotluck;

  @NonNull
  public final EditText copyEventSameDesign;

  @NonNull
  public final EditText copyEventSamePotluck;

  /**
   * The wrapper is typed as TextInputLayout, so the view under this id must be that class or a
   * subclass for the lookup's assignment to succeed.
   */
  @NonNull
  public final TextInputLayout copyEventTitleWrapper;

  @NonNull
  public final DefaultToolbarBinding copyEventToolbar;

  @NonNull
  public final EditText editTextCopyEvent;

  @NonNull
  public final ImageView imageViewCopyEvent;

  @NonNull
  public final EditText notifyGuestsRespondedYes;

  /**
   * Both borders are plain Views, so any view class at these ids satisfies the lookup.
   */
  @NonNull
  public final View sameDesignLineBorder;

  @NonNull
  public final View samePotluckLineBorder;

  /**
   * bind is the only caller and has null-checked every argument first, so all thirteen fields are
   * non-null once set here.
   */
  private ActivityCopyEventBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonCopyEventCopy, @NonNull ImageButton buttonCopyEventCopyGuestList,
      @NonNull ImageButton buttonCopyEventSameDesign,
      @NonNull ImageButton buttonCopyEventSamePotluck, @NonNull EditText copyEventSameDesign,
      @NonNull EditText copyEventSamePotluck, @NonNull TextInputLayout copyEventTitleWrapper,
      @NonNull DefaultToolbarBinding copyEventToolbar, @NonNull EditText editTextCopyEvent,
      @NonNull ImageView imageViewCopyEvent, @NonNull EditText notifyGuestsRespondedYes,
      @NonNull View sameDesignLineBorder, @NonNull View samePotluckLineBorder) {
    this.rootView = rootView;
    this.buttonCopyEventCopy = buttonCopyEventCopy;
    this.buttonCopyEventCopyGuestList = buttonCopyEventCopyGuestList;
    this.buttonCopyEventSameDesign = buttonCopyEventSameDesign;
    this.buttonCopyEventSamePotluck = buttonCopyEventSamePotluck;
    this.copyEventSameDesign = copyEventSameDesign;
    this.copyEventSamePotluck = copyEventSamePotluck;
    this.copyEventTitleWrapper = copyEventTitleWrapper;
    this.copyEventToolbar = copyEventToolbar;
    this.editTextCopyEvent = editTextCopyEvent;
    this.imageViewCopyEvent = imageViewCopyEvent;
    this.notifyGuestsRespondedYes = notifyGuestsRespondedYes;
    this.sameDesignLineBorder = sameDesignLineBorder;
    this.samePotluckLineBorder = samePotluckLineBorder;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place getRoot() in the window
    // or a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the inflater create matching layout params, while false keeps
    // the root detached; it is added only when attachToParent is true, in which case parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_copy_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the checks below decides which id is reported when several are absent, because
    // the first failure ends the block.
    missingId: {
      id = R.id.button_copy_event_copy;
      Button buttonCopyEventCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyEventCopy == null) {
        break missingId;
      }

      id = R.id.button_copy_event_copy_guest_list;
      ImageButton buttonCopyEventCopyGuestList = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyEventCopyGuestList == null) {
        break missingId;
      }

      id = R.id.button_copy_event_same_design;
      ImageButton buttonCopyEventSameDesign = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyEventSameDesign == null) {
        break missingId;
      }

      id = R.id.button_copy_event_same_potluck;
      ImageButton buttonCopyEventSamePotluck = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyEventSamePotluck == null) {
        break missingId;
      }

      id = R.id.copy_event_same_design;
      EditText copyEventSameDesign = ViewBindings.findChildViewById(rootView, id);
      if (copyEventSameDesign == null) {
        break missingId;
      }

      id = R.id.copy_event_same_potluck;
      EditText copyEventSamePotluck = ViewBindings.findChildViewById(rootView, id);
      if (copyEventSamePotluck == null) {
        break missingId;
      }

      id = R.id.copy_event_title_wrapper;
      // A view found under this id but of another class fails at the assignment with a
      // ClassCastException, not at the null check.
      TextInputLayout copyEventTitleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (copyEventTitleWrapper == null) {
        break missingId;
      }

      id = R.id.copy_event_toolbar;
      View copyEventToolbar = ViewBindings.findChildViewById(rootView, id);
      if (copyEventToolbar == null) {
        break missingId;
      }
      // The toolbar is the eighth lookup; its nested binding is built immediately, so its own
      // lookups run before the editText, image, notify field and both borders are checked.
      DefaultToolbarBinding binding_copyEventToolbar = DefaultToolbarBinding.bind(copyEventToolbar);

      id = R.id.editText_copy_event;
      EditText editTextCopyEvent = ViewBindings.findChildViewById(rootView, id);
      if (editTextCopyEvent == null) {
        break missingId;
      }

      id = R.id.imageView_copy_event;
      ImageView imageViewCopyEvent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCopyEvent == null) {
        break missingId;
      }

      id = R.id.notify_guests_responded_yes;
      EditText notifyGuestsRespondedYes = ViewBindings.findChildViewById(rootView, id);
      if (notifyGuestsRespondedYes == null) {
        // For example, if every view up to the image is present but this field is absent, id holds
        // R.id.notify_guests_responded_yes and neither border is looked up.
        break missingId;
      }

      id = R.id.same_design_line_border;
      View sameDesignLineBorder = ViewBindings.findChildViewById(rootView, id);
      if (sameDesignLineBorder == null) {
        break missingId;
      }

      id = R.id.same_potluck_line_border;
      View samePotluckLineBorder = ViewBindings.findChildViewById(rootView, id);
      if (samePotluckLineBorder == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout, the type getRoot returns.
      return new ActivityCopyEventBinding((CoordinatorLayout) rootView, buttonCopyEventCopy,
          buttonCopyEventCopyGuestList, buttonCopyEventSameDesign, buttonCopyEventSamePotluck,
          copyEventSameDesign, copyEventSamePotluck, copyEventTitleWrapper,
          binding_copyEventToolbar, editTextCopyEvent, imageViewCopyEvent, notifyGuestsRespondedYes,
          sameDesignLineBorder, samePotluckLineBorder);
    }
    // Reached only through a break, so id names the first missing view; getResourceName gives its
    // package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
