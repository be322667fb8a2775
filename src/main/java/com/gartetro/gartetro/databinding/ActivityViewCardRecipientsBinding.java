/*
 * Inflates the card recipients screen layout and binds seven required children: add and resend
 * image buttons, a divider, a RecyclerView, a zero-state text view, a LinearLayout button
 * container and an included toolbar. inflate builds the tree and always hands it to bind. bind
 * checks the children one by one and wraps the included toolbar in its own binding. If every
 * lookup succeeds, bind builds the instance; if any lookup fails, it throws. All fields are final
 * once the private constructor has set them.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityViewCardRecipientsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityViewCardRecipientsBtnAdd;

  @NonNull
  public final ImageView activityViewCardRecipientsBtnResend;

  @NonNull
  public final View activityViewCardRecipientsDiv;

  /**
   * Only the view is held here; it gets no adapter or layout manager in this code.
   */
  @NonNull
  public final RecyclerView activityViewCardRecipientsRecycler;

  @NonNull
  public final TextView activityViewCardRecipientsZeroState;

  @NonNull
  public final LinearLayout btnContainer;

  /**
   * Holds the binding for the included toolbar. The view itself is not stored; only its binding
   * is.
   */
  @NonNull
  public final DefaultToolbarBinding include2;

  private ActivityViewCardRecipientsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityViewCardRecipientsBtnAdd,
      @NonNull ImageView activityViewCardRecipientsBtnResend,
      @NonNull View activityViewCardRecipientsDiv,
      @NonNull RecyclerView activityViewCardRecipientsRecycler,
      @NonNull TextView activityViewCardRecipientsZeroState, @NonNull LinearLayout btnContainer,
      @NonNull DefaultToolbarBinding include2) {
    this.rootView = rootView;
    this.activityViewCardRecipientsBtnAdd = activityViewCardRecipientsBtnAdd;
    this.activityViewCardRecipientsBtnResend = activityViewCardRecipientsBtnResend;
    this.activityViewCardRecipientsDiv = activityViewCardRecipientsDiv;
    this.activityViewCardRecipientsRecycler = activityViewCardRecipientsRecycler;
    this.activityViewCardRecipientsZeroState = activityViewCardRecipientsZeroState;
    this.btnContainer = btnContainer;
    this.include2 = include2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewCardRecipientsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout params are not built
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewCardRecipientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the result is the layout root passed to bind, not the parent.
    View root = inflater.inflate(R.layout.activity_view_card_recipients, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewCardRecipientsBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups stop at the first absent child. For example, if both image buttons are present but
      // the divider is missing, id ends as activity_view_card_recipients_div, and the recycler,
      // zero-state, container and toolbar lookups are skipped.
      id = R.id.activity_view_card_recipients_btn_add;
      ImageView activityViewCardRecipientsBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (activityViewCardRecipientsBtnAdd == null) {
        break missingId;
      }

      id = R.id.activity_view_card_recipients_btn_resend;
      ImageView activityViewCardRecipientsBtnResend = ViewBindings.findChildViewById(rootView, id);
      if (activityViewCardRecipientsBtnResend == null) {
        break missingId;
      }

      id = R.id.activity_view_card_recipients_div;
      View activityViewCardRecipientsDiv = ViewBindings.findChildViewById(rootView, id);
      if (activityViewCardRecipientsDiv == null) {
        break missingId;
      }

      id = R.id.activity_view_card_recipients_recycler;
      // The generic lookup is cast at this assignment, so a view with this id that is not a
      // RecyclerView throws ClassCastException rather than reaching the missing-view path.
      RecyclerView activityViewCardRecipientsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (activityViewCardRecipientsRecycler == null) {
        break missingId;
      }

      id = R.id.activity_view_card_recipients_zero_state;
      TextView activityViewCardRecipientsZeroState = ViewBindings.findChildViewById(rootView, id);
      if (activityViewCardRecipientsZeroState == null) {
        break missingId;
      }

      id = R.id.btn_container;
      LinearLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.include2;
      // The include is the last lookup, so it is wrapped only after all six other children have
      // been found.
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // Only the included subtree is passed to the toolbar binding, not the screen root.
      DefaultToolbarBinding binding_include2 = DefaultToolbarBinding.bind(include2);

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityViewCardRecipientsBinding((ConstraintLayout) rootView,
          activityViewCardRecipientsBtnAdd, activityViewCardRecipientsBtnResend,
          activityViewCardRecipientsDiv, activityViewCardRecipientsRecycler,
          activityViewCardRecipientsZeroState, btnContainer, binding_include2);
    }
    // Runs only after a break; getResourceName yields the package:type/entry name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
