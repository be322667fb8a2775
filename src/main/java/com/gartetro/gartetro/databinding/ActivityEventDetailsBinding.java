/*
 * Binds the event-details screen's layout to typed, final references so callers reach each view
 * without their own id lookups. A caller either passes a LayoutInflater to inflate, which inflates
 * R.layout.activity_event_details and hands the new root to bind, or calls bind directly on a root
 * that is already inflated. bind resolves every required view by id in a fixed order and wraps the
 * included toolbar in its own DefaultToolbarBinding. It builds an instance through the private
 * constructor only when every lookup succeeds; otherwise it throws, naming the first id that was
 * absent.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.gartetro.gartetro.R;

/**
 * Holds one reference per required view of the layout; because the constructor is private, bind is
 * the only way to get an instance, so any instance in hand had all of its views present when it
 * was built.
 */
public final class ActivityEventDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts whatever root it is given to
   * CoordinatorLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonEventDetailsContinue;

  @NonNull
  public final TextView centerPoint;

  @NonNull
  public final TextView centerPoint2;

  /**
   * A nested binding rather than a view: the toolbar's inner views are reached through that
   * binding's fields, and the toolbar view itself through its getRoot.
   */
  @NonNull
  public final DefaultToolbarBinding editDetailsToolbar;

  @NonNull
  public final EditText editTextEventDetailsAddress;

  @NonNull
  public final EditText editTextEventDetailsCity;

  @NonNull
  public final EditText editTextEventDetailsDate;

  @NonNull
  public final EditText editTextEventDetailsHost;

  /**
   * Typed as TextView rather than EditText even though its id starts with editText; the lookup in
   * bind only needs the view under that id to be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView editTextEventDetailsLocationHeader;

  @NonNull
  public final EditText editTextEventDetailsLocationName;

  @NonNull
  public final EditText editTextEventDetailsMessage;

  @NonNull
  public final TextView editTextEventDetailsMessageHeader;

  @NonNull
  public final EditText editTextEventDetailsPhoneNum;

  @NonNull
  public final EditText editTextEventDetailsState;

  @NonNull
  public final EditText editTextEventDetailsTime;

  @NonNull
  public final EditText editTextEventDetailsTitle;

  @NonNull
  public final EditText editTextEventDetailsZip;

  /**
   * Each TextInputLayout is looked up under its own id, independently of the EditText fields, so
   * the layout must give both the container and the text field an id for bind to succeed.
   */
  @NonNull
  public final TextInputLayout eventDetailsAddressWrapper;

  @NonNull
  public final TextInputLayout eventDetailsCityWrapper;

  @NonNull
  public final TextInputLayout eventDetailsDateWrapper;

  @NonNull
  public final TextInputLayout eventDetailsHostWrapper;

  /**
   * Plain View references found only by id; bind checks that they are present but requires no
   * particular subtype.
   */
  @NonNull
  public final View eventDetailsLocationBottomBorder;

  @NonNull
  public final View eventDetailsLocationTopBorder;

  @NonNull
  public final TextInputLayout eventDetailsLocationWrapper;

  @NonNull
  public final View eventDetailsMessageBottomBorder;

  @NonNull
  public final View eventDetailsMessageTopBorder;

  @NonNull
  public final TextInputLayout eventDetailsPhoneWrapper;

  @NonNull
  public final TextInputLayout eventDetailsStateWrapper;

  @NonNull
  public final TextInputLayout eventDetailsTimeWrapper;

  @NonNull
  public final TextInputLayout eventDetailsTitleWrapper;

  @NonNull
  public final TextInputLayout eventDetailsZipWrapper;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final ImageView locationImageView;

  /**
   * Stores each argument as given, without checks; bind is its only caller and reaches it only
   * after every lookup has returned non-null.
   */
  private ActivityEventDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonEventDetailsContinue, @NonNull TextView centerPoint,
      @NonNull TextView centerPoint2, @NonNull DefaultToolbarBinding editDetailsToolbar,
      @NonNull EditText editTextEventDetailsAddress, @NonNull EditText editTextEventDetailsCity,
      @NonNull EditText editTextEventDetailsDate, @NonNull EditText editTextEventDetailsHost,
      @NonNull TextView editTextEventDetailsLocationHeader,
      @NonNull EditText editTextEventDetailsLocationName,
      @NonNull EditText editTextEventDetailsMessage,
      @NonNull TextView editTextEventDetailsMessageHeader,
      @NonNull EditText editTextEventDetailsPhoneNum, @NonNull EditText editTextEventDetailsState,
      @NonNull EditText editTextEventDetailsTime, @NonNull EditText editTextEventDetailsTitle,
      @NonNull EditText editTextEventDetailsZip,
      @NonNull TextInputLayout eventDetailsAddressWrapper,
      @NonNull TextInputLayout eventDetailsCityWrapper,
      @NonNull TextInputLayout eventDetailsDateWrapper,
      @NonNull TextInputLayout eventDetailsHostWrapper,
      @NonNull View eventDetailsLocationBottomBorder,
      @NonNull View eventDetailsLocationTopBorder,
      @NonNull TextInputLayout eventDetailsLocationWrapper,
      @NonNull View eventDetailsMessageBottomBorder,
      @NonNull View eventDetailsMessageTopBorder,
      @NonNull TextInputLayout eventDetailsPhoneWrapper,
      @NonNull TextInputLayout eventDetailsStateWrapper,
      @NonNull TextInputLayout eventDetailsTimeWrapper,
      @NonNull TextInputLayout eventDetailsTitleWrapper,
      @NonNull TextInputLayout eventDetailsZipWrapper, @NonNull ImageView infoImageView,
      @NonNull ImageView locationImageView) {
    this.rootView = rootView;
    this.buttonEventDetailsContinue = buttonEventDetailsContinue;
    this.centerPoint = centerPoint;
    this.centerPoint2 = centerPoint2;
    this.editDetailsToolbar = editDetailsToolbar;
    this.editTextEventDetailsAddress = editTextEventDetailsAddress;
    this.editTextEventDetailsCity = editTextEventDetailsCity;
    this.editTextEventDetailsDate = editTextEventDetailsDate;
    this.editTextEventDetailsHost = editTextEventDetailsHost;
    this.editTextEventDetailsLocationHeader = editTextEventDetailsLocationHeader;
    this.editTextEventDetailsLocationName = editTextEventDetailsLocationName;
    this.editTextEventDetailsMessage = editTextEventDetailsMessage;
    this.editTextEventDetailsMessageHeader = editTextEventDetailsMessageHeader;
    this.editTextEventDetailsPhoneNum = editTextEventDetailsPhoneNum;
    this.editTextEventDetailsState = editTextEventDetailsState;
    this.editTextEventDetailsTime = editTextEventDetailsTime;
    this.editTextEventDetailsTitle = editTextEventDetailsTitle;
    this.editTextEventDetailsZip = editTextEventDetailsZip;
    this.eventDetailsAddressWrapper = eventDetailsAddressWrapper;
    this.eventDetailsCityWrapper = eventDetailsCityWrapper;
    this.eventDetailsDateWrapper = eventDetailsDateWrapper;
    this.eventDetailsHostWrapper = eventDetailsHostWrapper;
    this.eventDetailsLocationBottomBorder = eventDetailsLocationBottomBorder;
    this.eventDetailsLocationTopBorder = eventDetailsLocationTopBorder;
    this.eventDetailsLocationWrapper = eventDetailsLocationWrapper;
    this.eventDetailsMessageBottomBorder = eventDetailsMessageBottomBorder;
    this.eventDetailsMessageTopBorder = eventDetailsMessageTopBorder;
    this.eventDetailsPhoneWrapper = eventDetailsPhoneWrapper;
    this.eventDetailsStateWrapper = eventDetailsStateWrapper;
    this.eventDetailsTimeWrapper = eventDetailsTimeWrapper;
    this.eventDetailsTitleWrapper = eventDetailsTitleWrapper;
    this.eventDetailsZipWrapper = eventDetailsZipWrapper;
    this.infoImageView = infoImageView;
    this.locationImageView = locationImageView;
  }

  /**
   * Satisfies ViewBinding by returning the same root that was passed to bind, typed as
   * CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent from which to generate layout parameters for the
   * root, and the root is returned unattached.
   */
  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters suited to it, while attaching is left
   * to the explicit addView below.
   */
  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because LayoutInflater returns the parent instead of the
    // inflated root when it attaches, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_event_details, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has already been added, so if a view is missing the exception is
    // thrown with the root still attached to parent.
    return bind(root);
  }

  /**
   * Looks up each required view beneath rootView, then returns a new binding or throws
   * NullPointerException carrying the resource name of the first id that was not found; a root
   * that is not a CoordinatorLayout fails at the cast with ClassCastException.
   */
  @NonNull
  public static ActivityEventDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup stores its id in id before searching, so a break always leaves the id of the
    // lookup that failed. Example: if centerPoint2 is absent, id holds R.id.centerPoint2 at the
    // break, and no later id is ever checked.
    missingId: {
      id = R.id.button_event_details_continue;
      Button buttonEventDetailsContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonEventDetailsContinue == null) {
        break missingId;
      }

      id = R.id.centerPoint;
      TextView centerPoint = ViewBindings.findChildViewById(rootView, id);
      if (centerPoint == null) {
        break missingId;
      }

      id = R.id.centerPoint2;
      TextView centerPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (centerPoint2 == null) {
        break missingId;
      }

      // The included toolbar is found as a plain View, since only its nested binding, not the
      // view, is stored in the field.
      id = R.id.edit_details_toolbar;
      View editDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editDetailsToolbar == null) {
        break missingId;
      }
      // Any exception raised inside DefaultToolbarBinding.bind propagates as is and skips the
      // missingId error path below.
      DefaultToolbarBinding binding_editDetailsToolbar = DefaultToolbarBinding.bind(editDetailsToolbar);

      id = R.id.editText_event_details_address;
      EditText editTextEventDetailsAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextEventDetailsAddress == null) {
        break missingId;
      }

      id = R.id.editText_event_details_city;
      EditText editTextEventDetailsCity = ViewBindings.findChildViewById(rootView, id);
      if (editTextEventDetailsCity == null) {
        break missingId;
      }

      id = R.id.editText_event_details_date;
      EditText editTextEventDetailsDate = ViewBindings.findChildViewById(rootView, id);
      if (editTextEventDetailsDate == null) {
        break missingId;
      }

      id = R.id.editText_event_details_host;
      EditText editTextEventDetailsHost = ViewBindings.findChildViewById(rootView, id);
      if (editTextEventDetailsHost == null) {
        break missingId;
      }

      // Assigned to a TextView variable, so a TextView subclass under this id also passes; the
      // lookup fails only when the id is absent.
      id = R.id.editText_event_details_location_header;
      TextView editTextEventDetailsLocationHeader = ViewBindings.findChildViewById(rootView, id);
      if (editTextEventDetailsLocationHeader == null) {
        break missingId;
      }

      id = R.id.editText_event_details_location_name;
      EditText editTextEventDetailsLocationName = ViewBindings.findChildViewById(rootView, id);
      if (editTextEventDetailsLocationName == null) {
        break missingId;
      }

      id = R.id.editText_event_details_message;
      EditText editTextEventDetailsMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextEventDetailsMessage == null) {
        break missingId;
      }

      id = R.id.editText_event_details_message_header;
      TextView editTextEventDetailsMessageHeader = ViewBindings.findChildViewById(rootView, id);
      if (editTextEventDetailsMessageHeader == null) {
        break missingId;
      }

      id = R.id.editText_event_details_phone_num;
      EditText editTextEventDetailsPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (editTextEventDetailsPhoneNum == null) {
        break missingId;
      }

      id = R.id.editText_event_details_state;
      EditText editTextEventDetailsState = ViewBindings.findChildViewById(rootView, id);
      if (editTextEventDetailsState == null) {
        break missingId;
      }

      id = R.id.editText_event_details_time;
      EditText editTextEventDetailsTime = ViewBindings.findChildViewById(rootView, id);
      if (editTextEventDetailsTime == null) {
        break missingId;
      }

      id = R.id.editText_event_details_title;
      EditText editTextEventDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTextEventDetailsTitle == null) {
        break missingId;
      }

      id = R.id.editText_event_details_zip;
      EditText editTextEventDetailsZip = ViewBindings.findChildViewById(rootView, id);
      if (editTextEventDetailsZip == null) {
        break missingId;
      }

      // From here the TextInputLayout containers and the border views are checked, after all of
      // the text fields, so a layout missing both a field and a container reports the field.
      id = R.id.event_details_address_wrapper;
      TextInputLayout eventDetailsAddressWrapper = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsAddressWrapper == null) {
        break missingId;
      }

      id = R.id.event_details_city_wrapper;
      TextInputLayout eventDetailsCityWrapper = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsCityWrapper == null) {
        break missingId;
      }

      id = R.id.event_details_date_wrapper;
      TextInputLayout eventDetailsDateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsDateWrapper == null) {
        break missingId;
      }

      id = R.id.event_details_host_wrapper;
      TextInputLayout eventDetailsHostWrapper = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsHostWrapper == null) {
        break missingId;
      }

      id = R.id.event_details_location_bottom_border;
      View eventDetailsLocationBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsLocationBottomBorder == null) {
        break missingId;
      }

      id = R.id.event_details_location_top_border;
      View eventDetailsLocationTopBorder = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsLocationTopBorder == null) {
        break missingId;
      }

      id = R.id.event_details_location_wrapper;
      TextInputLayout eventDetailsLocationWrapper = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsLocationWrapper == null) {
        break missingId;
      }

      id = R.id.event_details_message_bottom_border;
      View eventDetailsMessageBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsMessageBottomBorder == null) {
        break missingId;
      }

      id = R.id.event_details_message_top_border;
      View eventDetailsMessageTopBorder = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsMessageTopBorder == null) {
        break missingId;
      }

      id = R.id.event_details_phone_wrapper;
      TextInputLayout eventDetailsPhoneWrapper = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsPhoneWrapper == null) {
        break missingId;
      }

      id = R.id.event_details_state_wrapper;
      TextInputLayout eventDetailsStateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsStateWrapper == null) {
        break missingId;
      }

      id = R.id.event_details_time_wrapper;
      TextInputLayout eventDetailsTimeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsTimeWrapper == null) {
        break missingId;
      }

      id = R.id.event_details_title_wrapper;
      TextInputLayout eventDetailsTitleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsTitleWrapper == null) {
        break missingId;
      }

      id = R.id.event_details_zip_wrapper;
      TextInputLayout eventDetailsZipWrapper = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsZipWrapper == null) {
        break missingId;
      }

      // The two image views are checked last, so they are named in the error only when every
      // earlier view is present.
      id = R.id.info_image_view;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.location_image_view;
      ImageView locationImageView = ViewBindings.findChildViewById(rootView, id);
      if (locationImageView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the toolbar argument is the nested binding built
      // above, not the raw view found by id.
      return new ActivityEventDetailsBinding((CoordinatorLayout) rootView,
          buttonEventDetailsContinue, centerPoint, centerPoint2, binding_editDetailsToolbar,
          editTextEventDetailsAddress, editTextEventDetailsCity, editTextEventDetailsDate,
          editTextEventDetailsHost, editTextEventDetailsLocationHeader,
          editTextEventDetailsLocationName, editTextEventDetailsMessage,
          editTextEventDetailsMessageHeader, editTextEventDetailsPhoneNum, editTextEventDetailsState,
          editTextEventDetailsTime, editTextEventDetailsTitle, editTextEventDetailsZip,
          eventDetailsAddressWrapper, eventDetailsCityWrapper, eventDetailsDateWrapper,
          eventDetailsHostWrapper, eventDetailsLocationBottomBorder,
          eventDetailsLocationTopBorder, eventDetailsLocationWrapper,
          eventDetailsMessageBottomBorder, eventDetailsMessageTopBorder,
          eventDetailsPhoneWrapper, eventDetailsStateWrapper, eventDetailsTimeWrapper,
          eventDetailsTitleWrapper, eventDetailsZipWrapper, infoImageView, locationImageView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even when several ids are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
