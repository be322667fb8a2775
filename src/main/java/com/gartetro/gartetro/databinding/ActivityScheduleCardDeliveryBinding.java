/*
 * Binds the activity_schedule_card_delivery layout. It exposes a save button, a header text, a
 * toolbar wrapped in DefaultToolbarBinding, and three TextInputLayout wrappers, each with its own
 * EditText, for date, time and timezone. bind looks up the nine children in field order and stops
 * at the first absent one, throwing NullPointerException with its resource name. The private
 * constructor runs only after all nine are found, so every public field is non-null.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.gartetro.gartetro.R;

public final class ActivityScheduleCardDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activityScheduleCardSave;

  /**
   * A nested binding over the toolbar's subtree, built in bind as soon as the toolbar view is
   * found.
   */
  @NonNull
  public final DefaultToolbarBinding activityScheduleCardToolbar;

  /**
   * Each TextInputLayout and its EditText are looked up separately by their own ids, and neither
   * is reached through the other.
   */
  @NonNull
  public final TextInputLayout cardDeliveryDateWrapper;

  @NonNull
  public final TextView cardDeliveryHeaderText;

  @NonNull
  public final TextInputLayout cardDeliveryTimeWrapper;

  @NonNull
  public final TextInputLayout cardDeliveryTimezoneWrapper;

  @NonNull
  public final EditText editTextCardDeliveryDate;

  @NonNull
  public final EditText editTextCardDeliveryTime;

  @NonNull
  public final EditText editTextCardDeliveryTimezone;

  /**
   * Private, so only bind constructs it, and only after every argument passed its null check.
   */
  private ActivityScheduleCardDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activityScheduleCardSave,
      @NonNull DefaultToolbarBinding activityScheduleCardToolbar,
      @NonNull TextInputLayout cardDeliveryDateWrapper,
      @NonNull TextView cardDeliveryHeaderText,
      @NonNull TextInputLayout cardDeliveryTimeWrapper,
      @NonNull TextInputLayout cardDeliveryTimezoneWrapper,
      @NonNull EditText editTextCardDeliveryDate,
      @NonNull EditText editTextCardDeliveryTime,
      @NonNull EditText editTextCardDeliveryTimezone) {
    this.rootView = rootView;
    this.activityScheduleCardSave = activityScheduleCardSave;
    this.activityScheduleCardToolbar = activityScheduleCardToolbar;
    this.cardDeliveryDateWrapper = cardDeliveryDateWrapper;
    this.cardDeliveryHeaderText = cardDeliveryHeaderText;
    this.cardDeliveryTimeWrapper = cardDeliveryTimeWrapper;
    this.cardDeliveryTimezoneWrapper = cardDeliveryTimezoneWrapper;
    this.editTextCardDeliveryDate = editTextCardDeliveryDate;
    this.editTextCardDeliveryTime = editTextCardDeliveryTime;
    this.editTextCardDeliveryTimezone = editTextCardDeliveryTimezone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleCardDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the layout params during inflation, and attaching is a separate addView
   * call that needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityScheduleCardDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_schedule_card_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleCardDeliveryBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.activity_schedule_card_save;
      Button activityScheduleCardSave = ViewBindings.findChildViewById(rootView, id);
      if (activityScheduleCardSave == null) {
        break missingId;
      }

      id = R.id.activity_schedule_card_toolbar;
      View activityScheduleCardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityScheduleCardToolbar == null) {
        break missingId;
      }
      // This runs before the remaining seven lookups, so if a later view is missing, this toolbar
      // binding has already been built and is dropped along with the exception.
      DefaultToolbarBinding binding_activityScheduleCardToolbar = DefaultToolbarBinding.bind(activityScheduleCardToolbar);

      id = R.id.card_delivery_date_wrapper;
      TextInputLayout cardDeliveryDateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cardDeliveryDateWrapper == null) {
        break missingId;
      }

      id = R.id.card_delivery_header_text;
      TextView cardDeliveryHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (cardDeliveryHeaderText == null) {
        break missingId;
      }

      id = R.id.card_delivery_time_wrapper;
      TextInputLayout cardDeliveryTimeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cardDeliveryTimeWrapper == null) {
        break missingId;
      }

      id = R.id.card_delivery_timezone_wrapper;
      TextInputLayout cardDeliveryTimezoneWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cardDeliveryTimezoneWrapper == null) {
        break missingId;
      }

      // The EditTexts are looked up after all three wrappers, so if both a wrapper and its
      // EditText are absent, the wrapper's id is the one reported.
      id = R.id.editText_card_delivery_date;
      EditText editTextCardDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (editTextCardDeliveryDate == null) {
        break missingId;
      }

      id = R.id.editText_card_delivery_time;
      EditText editTextCardDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (editTextCardDeliveryTime == null) {
        break missingId;
      }

      id = R.id.editText_card_delivery_timezone;
      EditText editTextCardDeliveryTimezone = ViewBindings.findChildViewById(rootView, id);
      if (editTextCardDeliveryTimezone == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException once every
      // lookup has passed.
      return new ActivityScheduleCardDeliveryBinding((ConstraintLayout) rootView,
          activityScheduleCardSave, binding_activityScheduleCardToolbar, cardDeliveryDateWrapper,
          cardDeliveryHeaderText, cardDeliveryTimeWrapper, cardDeliveryTimezoneWrapper,
          editTextCardDeliveryDate, editTextCardDeliveryTime, editTextCardDeliveryTimezone);
    }
    // For example, if only editText_card_delivery_timezone is absent, eight lookups succeed, id
    // still holds that id, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
