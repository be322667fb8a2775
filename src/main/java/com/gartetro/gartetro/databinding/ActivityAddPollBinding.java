/*
 * Gives typed access to the views of the activity_add_poll layout: a question EditText, an add
 * Button, a RecyclerView, a save Button and a toolbar. inflate builds the view tree and hands the
 * root to bind. bind finds each view by id below that root, wraps the toolbar through
 * DefaultToolbarBinding.bind and passes all of them to the private constructor. Every public field
 * is final and points into that single tree, and a missing view makes bind throw rather than
 * return a partial binding.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityAddPollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText activityAddPollQuestion;

  @NonNull
  public final Button activityAddPollQuestionAdd;

  @NonNull
  public final RecyclerView activityAddPollRecycler;

  @NonNull
  public final Button activityAddPollSave;

  @NonNull
  public final DefaultToolbarBinding activityAddPollToolbar;

  private ActivityAddPollBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText activityAddPollQuestion, @NonNull Button activityAddPollQuestionAdd,
      @NonNull RecyclerView activityAddPollRecycler, @NonNull Button activityAddPollSave,
      @NonNull DefaultToolbarBinding activityAddPollToolbar) {
    this.rootView = rootView;
    this.activityAddPollQuestion = activityAddPollQuestion;
    this.activityAddPollQuestionAdd = activityAddPollQuestionAdd;
    this.activityAddPollRecycler = activityAddPollRecycler;
    this.activityAddPollSave = activityAddPollSave;
    this.activityAddPollToolbar = activityAddPollToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the parent only supplies layout parameters; the addView below does the attaching,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPollBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in name order: question, question_add, recycler, save, then toolbar, and the
    // first miss fixes the reported id. For example, with recycler and save both absent, the
    // message names activity_add_poll_recycler.
    missingId: {
      id = R.id.activity_add_poll_question;
      EditText activityAddPollQuestion = ViewBindings.findChildViewById(rootView, id);
      if (activityAddPollQuestion == null) {
        break missingId;
      }

      id = R.id.activity_add_poll_question_add;
      Button activityAddPollQuestionAdd = ViewBindings.findChildViewById(rootView, id);
      if (activityAddPollQuestionAdd == null) {
        break missingId;
      }

      id = R.id.activity_add_poll_recycler;
      RecyclerView activityAddPollRecycler = ViewBindings.findChildViewById(rootView, id);
      if (activityAddPollRecycler == null) {
        break missingId;
      }

      id = R.id.activity_add_poll_save;
      Button activityAddPollSave = ViewBindings.findChildViewById(rootView, id);
      if (activityAddPollSave == null) {
        break missingId;
      }

      id = R.id.activity_add_poll_toolbar;
      View activityAddPollToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityAddPollToolbar == null) {
        break missingId;
      }
      // The toolbar is checked last, so its binding is only built after the four other views were
      // found.
      DefaultToolbarBinding binding_activityAddPollToolbar = DefaultToolbarBinding.bind(activityAddPollToolbar);

      // The cast makes bind accept only a ConstraintLayout root; any other root fails with
      // ClassCastException even when every child id is found.
      return new ActivityAddPollBinding((ConstraintLayout) rootView, activityAddPollQuestion,
          activityAddPollQuestionAdd, activityAddPollRecycler, activityAddPollSave,
          binding_activityAddPollToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
