/*
 * Binds an answer row of a poll detail list to typed references for an answer text, a number text
 * and a ProgressBar under a ConstraintLayout root. The inflate overloads inflate the layout and
 * pass it to bind, which checks the three children in order and builds the binding only when each
 * one exists. The first missing child makes bind throw a NullPointerException naming its resource
 * id. The binding only holds the views; it sets no text or progress values.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class RecyclerItemPollAnswerDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView recyclerItemPollAnswerDetailAnswer;

  @NonNull
  public final TextView recyclerItemPollAnswerDetailNumber;

  @NonNull
  public final ProgressBar recyclerItemPollAnswerDetailProgress;

  /**
   * Private so bind is the only caller, and all three fields arrive already checked for null.
   */
  private RecyclerItemPollAnswerDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView recyclerItemPollAnswerDetailAnswer,
      @NonNull TextView recyclerItemPollAnswerDetailNumber,
      @NonNull ProgressBar recyclerItemPollAnswerDetailProgress) {
    this.rootView = rootView;
    this.recyclerItemPollAnswerDetailAnswer = recyclerItemPollAnswerDetailAnswer;
    this.recyclerItemPollAnswerDetailNumber = recyclerItemPollAnswerDetailNumber;
    this.recyclerItemPollAnswerDetailProgress = recyclerItemPollAnswerDetailProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPollAnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPollAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent only provides layout params, and addView
    // below attaches the view, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_poll_answer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPollAnswerDetailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      // Order is answer, number, progress; with several missing, the message names only the first
      // in that order.
      id = R.id.recycler_item_poll_answer_detail_answer;
      TextView recyclerItemPollAnswerDetailAnswer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemPollAnswerDetailAnswer == null) {
        break missingId;
      }

      id = R.id.recycler_item_poll_answer_detail_number;
      TextView recyclerItemPollAnswerDetailNumber = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemPollAnswerDetailNumber == null) {
        break missingId;
      }

      id = R.id.recycler_item_poll_answer_detail_progress;
      // The generic lookup is assigned as ProgressBar without an explicit cast; a view of another
      // class under this id throws ClassCastException at this assignment.
      ProgressBar recyclerItemPollAnswerDetailProgress = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemPollAnswerDetailProgress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root fails here with ClassCastException
      // after all three lookups succeed.
      return new RecyclerItemPollAnswerDetailBinding((ConstraintLayout) rootView,
          recyclerItemPollAnswerDetailAnswer, recyclerItemPollAnswerDetailNumber,
          recyclerItemPollAnswerDetailProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing progress bar gives "Missing required view with ID:
    // com.gartetro.gartetro:id/recycler_item_poll_answer_detail_progress".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
