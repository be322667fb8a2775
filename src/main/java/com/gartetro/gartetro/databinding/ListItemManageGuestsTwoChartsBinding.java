/*
 * Gives typed access to every view of the list_item_manage_guests_two_charts row: two PieChart
 * views with their header text views, six option text views, six plain views and a button.
 * Instances come only from the static methods, since the constructor is private: inflate creates
 * the layout and hands its root to bind, and bind looks up all seventeen child views by id before
 * building the binding. A binding therefore always holds every view; if any is absent, bind throws
 * instead of returning a partly filled object.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.gartetro.gartetro.R;

public final class ListItemManageGuestsTwoChartsBinding implements ViewBinding {
  /**
   * Top of the row's view tree; it is private and reached only through getRoot, while the child
   * views below are public final fields set once in the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonManageGuests;

  @NonNull
  public final View circleTwoOption1;

  @NonNull
  public final View cirlceOneOption1;

  @NonNull
  public final View cirlceOneOption2;

  @NonNull
  public final View cirlceOneOption3;

  @NonNull
  public final View cirlceTwoOption2;

  @NonNull
  public final View cirlceTwoOption3;

  /**
   * PieChart comes from the MPAndroidChart library; the binding only holds the reference, and
   * chart data and styling are left to the caller.
   */
  @NonNull
  public final PieChart piechartOne;

  @NonNull
  public final PieChart piechartTwo;

  @NonNull
  public final TextView textViewHeaderOne;

  @NonNull
  public final TextView textViewHeaderTwo;

  @NonNull
  public final TextView textViewOneOption1;

  @NonNull
  public final TextView textViewOneOption2;

  @NonNull
  public final TextView textViewOneOption3;

  @NonNull
  public final TextView textViewTwoOption1;

  @NonNull
  public final TextView textViewTwoOption2;

  @NonNull
  public final TextView textViewTwoOption3;

  private ListItemManageGuestsTwoChartsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonManageGuests, @NonNull View circleTwoOption1,
      @NonNull View cirlceOneOption1, @NonNull View cirlceOneOption2,
      @NonNull View cirlceOneOption3, @NonNull View cirlceTwoOption2,
      @NonNull View cirlceTwoOption3, @NonNull PieChart piechartOne,
      @NonNull PieChart piechartTwo, @NonNull TextView textViewHeaderOne,
      @NonNull TextView textViewHeaderTwo, @NonNull TextView textViewOneOption1,
      @NonNull TextView textViewOneOption2, @NonNull TextView textViewOneOption3,
      @NonNull TextView textViewTwoOption1, @NonNull TextView textViewTwoOption2,
      @NonNull TextView textViewTwoOption3) {
    this.rootView = rootView;
    this.buttonManageGuests = buttonManageGuests;
    this.circleTwoOption1 = circleTwoOption1;
    this.cirlceOneOption1 = cirlceOneOption1;
    this.cirlceOneOption2 = cirlceOneOption2;
    this.cirlceOneOption3 = cirlceOneOption3;
    this.cirlceTwoOption2 = cirlceTwoOption2;
    this.cirlceTwoOption3 = cirlceTwoOption3;
    this.piechartOne = piechartOne;
    this.piechartTwo = piechartTwo;
    this.textViewHeaderOne = textViewHeaderOne;
    this.textViewHeaderTwo = textViewHeaderTwo;
    this.textViewOneOption1 = textViewOneOption1;
    this.textViewOneOption2 = textViewOneOption2;
    this.textViewOneOption3 = textViewOneOption3;
    this.textViewTwoOption1 = textViewTwoOption1;
    this.textViewTwoOption2 = textViewTwoOption2;
    this.textViewTwoOption3 = textViewTwoOption3;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the row's XML layout parameters are not resolved against any
   * container and the view is left detached for the caller to place.
   */
  @NonNull
  public static ListItemManageGuestsTwoChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemManageGuestsTwoChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false makes the inflater build layout parameters from the parent
    // while still returning the row's own root rather than the parent, which is the view bind
    // needs; attaching is a separate step below.
    View root = inflater.inflate(R.layout.list_item_manage_guests_two_charts, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemManageGuestsTwoChartsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so only the first missing view in this order is reported; a complete set returns from inside
    // the block and never reaches the throw. For example, if piechart_two is absent, the first
    // eight lookups succeed, the ninth breaks, and the message names piechart_two.
    missingId: {
      id = R.id.button_manage_guests;
      // findChildViewById searches only the children of rootView and their descendants; if
      // rootView is not a ViewGroup, this first lookup returns null and the error names
      // button_manage_guests even though the cause is the root's type.
      Button buttonManageGuests = ViewBindings.findChildViewById(rootView, id);
      if (buttonManageGuests == null) {
        break missingId;
      }

      id = R.id.circle_two_option_1;
      View circleTwoOption1 = ViewBindings.findChildViewById(rootView, id);
      if (circleTwoOption1 == null) {
        break missingId;
      }

      id = R.id.cirlce_one_option_1;
      View cirlceOneOption1 = ViewBindings.findChildViewById(rootView, id);
      if (cirlceOneOption1 == null) {
        break missingId;
      }

      id = R.id.cirlce_one_option_2;
      View cirlceOneOption2 = ViewBindings.findChildViewById(rootView, id);
      if (cirlceOneOption2 == null) {
        break missingId;
      }

      id = R.id.cirlce_one_option_3;
      View cirlceOneOption3 = ViewBindings.findChildViewById(rootView, id);
      if (cirlceOneOption3 == null) {
        break missingId;
      }

      id = R.id.cirlce_two_option_2;
      View cirlceTwoOption2 = ViewBindings.findChildViewById(rootView, id);
      if (cirlceTwoOption2 == null) {
        break missingId;
      }

      id = R.id.cirlce_two_option_3;
      View cirlceTwoOption3 = ViewBindings.findChildViewById(rootView, id);
      if (cirlceTwoOption3 == null) {
        break missingId;
      }

      id = R.id.piechart_one;
      PieChart piechartOne = ViewBindings.findChildViewById(rootView, id);
      if (piechartOne == null) {
        break missingId;
      }

      id = R.id.piechart_two;
      PieChart piechartTwo = ViewBindings.findChildViewById(rootView, id);
      if (piechartTwo == null) {
        break missingId;
      }

      id = R.id.textView_header_one;
      TextView textViewHeaderOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderOne == null) {
        break missingId;
      }

      id = R.id.textView_header_two;
      TextView textViewHeaderTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderTwo == null) {
        break missingId;
      }

      id = R.id.textView_one_option_1;
      TextView textViewOneOption1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewOneOption1 == null) {
        break missingId;
      }

      id = R.id.textView_one_option_2;
      TextView textViewOneOption2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewOneOption2 == null) {
        break missingId;
      }

      id = R.id.textView_one_option_3;
      TextView textViewOneOption3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewOneOption3 == null) {
        break missingId;
      }

      id = R.id.textView_two_option_1;
      TextView textViewTwoOption1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwoOption1 == null) {
        break missingId;
      }

      id = R.id.textView_two_option_2;
      TextView textViewTwoOption2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwoOption2 == null) {
        break missingId;
      }

      id = R.id.textView_two_option_3;
      TextView textViewTwoOption3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwoOption3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a root that is not a RelativeLayout,
      // such as the root of another layout that happens to contain all these ids.
      return new ListItemManageGuestsTwoChartsBinding((RelativeLayout) rootView, buttonManageGuests,
          circleTwoOption1, cirlceOneOption1, cirlceOneOption2, cirlceOneOption3, cirlceTwoOption2,
          cirlceTwoOption3, piechartOne, piechartTwo, textViewHeaderOne, textViewHeaderTwo,
          textViewOneOption1, textViewOneOption2, textViewOneOption3, textViewTwoOption1,
          textViewTwoOption2, textViewTwoOption3);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
