/*
 * Binds the list_item_manage_guests_one_chart layout, a RelativeLayout root with a button, three
 * circle views, a pie chart, a header text and three option texts. inflate creates the layout and
 * passes it to bind. bind looks up the nine children in declaration order and builds the binding
 * only when all of them exist. The first missing child ends the search, and its resource name goes
 * into a NullPointerException.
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

public final class ListItemManageGuestsOneChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonManageGuests;

  /**
   * Kept as a plain View, so any view class under this id binds without a cast check.
   */
  @NonNull
  public final View cirlceOneOption1;

  @NonNull
  public final View cirlceOneOption2;

  @NonNull
  public final View cirlceOneOption3;

  /**
   * PieChart comes from the MPAndroidChart library. The view under piechart_one must be that
   * class, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final PieChart piechartOne;

  @NonNull
  public final TextView textViewHeaderOne;

  @NonNull
  public final TextView textViewOneOption1;

  @NonNull
  public final TextView textViewOneOption2;

  @NonNull
  public final TextView textViewOneOption3;

  private ListItemManageGuestsOneChartBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonManageGuests, @NonNull View cirlceOneOption1,
      @NonNull View cirlceOneOption2, @NonNull View cirlceOneOption3,
      @NonNull PieChart piechartOne, @NonNull TextView textViewHeaderOne,
      @NonNull TextView textViewOneOption1, @NonNull TextView textViewOneOption2,
      @NonNull TextView textViewOneOption3) {
    this.rootView = rootView;
    this.buttonManageGuests = buttonManageGuests;
    this.cirlceOneOption1 = cirlceOneOption1;
    this.cirlceOneOption2 = cirlceOneOption2;
    this.cirlceOneOption3 = cirlceOneOption3;
    this.piechartOne = piechartOne;
    this.textViewHeaderOne = textViewHeaderOne;
    this.textViewOneOption1 = textViewOneOption1;
    this.textViewOneOption2 = textViewOneOption2;
    this.textViewOneOption3 = textViewOneOption3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemManageGuestsOneChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemManageGuestsOneChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.list_item_manage_guests_one_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemManageGuestsOneChartBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // Same id as in the single-button layout. The search covers only this root's descendants, so
      // the two layouts do not interfere.
      id = R.id.button_manage_guests;
      Button buttonManageGuests = ViewBindings.findChildViewById(rootView, id);
      if (buttonManageGuests == null) {
        break missingId;
      }

      // The three circle lookups accept any View, while the chart and text lookups cast their
      // results to their declared types.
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

      id = R.id.piechart_one;
      // The result of findChildViewById is inferred as PieChart and cast at this assignment.
      PieChart piechartOne = ViewBindings.findChildViewById(rootView, id);
      if (piechartOne == null) {
        break missingId;
      }

      id = R.id.textView_header_one;
      TextView textViewHeaderOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderOne == null) {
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

      // Ninth and last lookup. Example: if only textView_one_option_2 were missing, the eighth
      // lookup would break out with id set to that view's id.
      id = R.id.textView_one_option_3;
      TextView textViewOneOption3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewOneOption3 == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null, so every public field is non-null.
      // The root must be a RelativeLayout for this cast to succeed.
      return new ListItemManageGuestsOneChartBinding((RelativeLayout) rootView, buttonManageGuests,
          cirlceOneOption1, cirlceOneOption2, cirlceOneOption3, piechartOne, textViewHeaderOne,
          textViewOneOption1, textViewOneOption2, textViewOneOption3);
    }
    // id holds the failing lookup's id, and getResourceName gives its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
