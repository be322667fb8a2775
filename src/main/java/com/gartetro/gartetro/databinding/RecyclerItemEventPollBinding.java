/*
 * Binds a poll list item to typed references for its question text and a nested RecyclerView under
 * a ConstraintLayout root. The inflate overloads inflate the layout and pass it to bind, which
 * finds the question text and then the RecyclerView, throwing with the resource name of the first
 * one missing. The binding only hands out the nested RecyclerView; it sets no adapter or layout
 * manager on it.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class RecyclerItemEventPollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView recyclerItemEventPollQuestionText;

  @NonNull
  public final RecyclerView recyclerItemEventPollRecycler;

  /**
   * Reached only from bind, so both fields are non-null once the object exists.
   */
  private RecyclerItemEventPollBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView recyclerItemEventPollQuestionText,
      @NonNull RecyclerView recyclerItemEventPollRecycler) {
    this.rootView = rootView;
    this.recyclerItemEventPollQuestionText = recyclerItemEventPollQuestionText;
    this.recyclerItemEventPollRecycler = recyclerItemEventPollRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemEventPollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemEventPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView, not by the inflater, so the parent only
    // contributes layout params; true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.recycler_item_event_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemEventPollBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.recycler_item_event_poll_question_text;
      TextView recyclerItemEventPollQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemEventPollQuestionText == null) {
        break missingId;
      }

      id = R.id.recycler_item_event_poll_recycler;
      // findChildViewById is generic, so its result is assigned as RecyclerView without an
      // explicit cast; a view of another class under this id would throw ClassCastException at
      // this assignment.
      RecyclerView recyclerItemEventPollRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemEventPollRecycler == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new RecyclerItemEventPollBinding((ConstraintLayout) rootView,
          recyclerItemEventPollQuestionText, recyclerItemEventPollRecycler);
    }
    // With a missing RecyclerView the message ends in
    // com.gartetro.gartetro:id/recycler_item_event_poll_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
