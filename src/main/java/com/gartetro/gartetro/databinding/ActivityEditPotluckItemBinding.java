/*
 * Gives typed access to the views of the activity_edit_potluck_item layout: twelve references plus
 * the root. The inflate methods inflate the layout and pass it to bind, or a caller passes an
 * existing tree to bind directly. bind looks up each required view by id, builds a nested
 * MessagingToolbarBinding for the toolbar, and constructs the instance only if all lookups
 * succeed. If any view is missing, it throws a NullPointerException naming the first missing id.
 * The fields are assigned once in the private constructor and are final.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gartetro.gartetro.R;

public final class ActivityEditPotluckItemBinding implements ViewBinding {
  /**
   * Root of the tree given to bind; bind casts it to ConstraintLayout, so a tree with another root
   * type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activityEditPotluckItemBtnSave;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View activityEditPotluckItemDiv;

  /**
   * Kept alongside activityEditPotluckMessageText, so callers can reach both the TextInputLayout
   * and the TextInputEditText as separate fields.
   */
  @NonNull
  public final TextInputLayout activityEditPotluckItemMessageLayout;

  @NonNull
  public final TextView activityEditPotluckItemNameHeader;

  @NonNull
  public final EditText activityEditPotluckItemNameText;

  @NonNull
  public final TextView activityEditPotluckItemNoteHeader;

  @NonNull
  public final TextView activityEditPotluckItemQuantityHeader;

  @NonNull
  public final EditText activityEditPotluckItemQuantityText;

  @NonNull
  public final RecyclerView activityEditPotluckItemRecycler;

  @NonNull
  public final TextView activityEditPotluckItemRecyclerHeader;

  /**
   * A nested binding made from the toolbar view by MessagingToolbarBinding.bind, not the view
   * itself.
   */
  @NonNull
  public final MessagingToolbarBinding activityEditPotluckItemToolbar;

  /**
   * Its id lacks the item segment the other ids here have, and it is the same id
   * ActivityEditPotluckBinding uses. Each binding searches only below its own root, so the two
   * lookups stay separate.
   */
  @NonNull
  public final TextInputEditText activityEditPotluckMessageText;

  /**
   * Private, so the only way to get an instance is through bind, after every reference has been
   * checked for null.
   */
  private ActivityEditPotluckItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activityEditPotluckItemBtnSave, @NonNull View activityEditPotluckItemDiv,
      @NonNull TextInputLayout activityEditPotluckItemMessageLayout,
      @NonNull TextView activityEditPotluckItemNameHeader,
      @NonNull EditText activityEditPotluckItemNameText,
      @NonNull TextView activityEditPotluckItemNoteHeader,
      @NonNull TextView activityEditPotluckItemQuantityHeader,
      @NonNull EditText activityEditPotluckItemQuantityText,
      @NonNull RecyclerView activityEditPotluckItemRecycler,
      @NonNull TextView activityEditPotluckItemRecyclerHeader,
      @NonNull MessagingToolbarBinding activityEditPotluckItemToolbar,
      @NonNull TextInputEditText activityEditPotluckMessageText) {
    this.rootView = rootView;
    this.activityEditPotluckItemBtnSave = activityEditPotluckItemBtnSave;
    this.activityEditPotluckItemDiv = activityEditPotluckItemDiv;
    this.activityEditPotluckItemMessageLayout = activityEditPotluckItemMessageLayout;
    this.activityEditPotluckItemNameHeader = activityEditPotluckItemNameHeader;
    this.activityEditPotluckItemNameText = activityEditPotluckItemNameText;
    this.activityEditPotluckItemNoteHeader = activityEditPotluckItemNoteHeader;
    this.activityEditPotluckItemQuantityHeader = activityEditPotluckItemQuantityHeader;
    this.activityEditPotluckItemQuantityText = activityEditPotluckItemQuantityText;
    this.activityEditPotluckItemRecycler = activityEditPotluckItemRecycler;
    this.activityEditPotluckItemRecyclerHeader = activityEditPotluckItemRecyclerHeader;
    this.activityEditPotluckItemToolbar = activityEditPotluckItemToolbar;
    this.activityEditPotluckMessageText = activityEditPotluckMessageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view object that bind received, so the binding and its screen share one tree.
    return rootView;
  }

  @NonNull
  public static ActivityEditPotluckItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPotluckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so that inflate returns the layout's root rather than the
    // parent. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_edit_potluck_item, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPotluckItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step sets id before its lookup, so a break leaves id holding the missing view's id.
    // Lookups run top to bottom, so the first absent view in this order is the one reported.
    missingId: {
      id = R.id.activity_edit_potluck_item_btn_save;
      // findChildViewById searches below rootView; null means no view there has this id.
      Button activityEditPotluckItemBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (activityEditPotluckItemBtnSave == null) {
        break missingId;
      }

      id = R.id.activity_edit_potluck_item_div;
      View activityEditPotluckItemDiv = ViewBindings.findChildViewById(rootView, id);
      if (activityEditPotluckItemDiv == null) {
        break missingId;
      }

      id = R.id.activity_edit_potluck_item_message_layout;
      TextInputLayout activityEditPotluckItemMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityEditPotluckItemMessageLayout == null) {
        break missingId;
      }

      id = R.id.activity_edit_potluck_item_name_header;
      TextView activityEditPotluckItemNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityEditPotluckItemNameHeader == null) {
        break missingId;
      }

      id = R.id.activity_edit_potluck_item_name_text;
      EditText activityEditPotluckItemNameText = ViewBindings.findChildViewById(rootView, id);
      if (activityEditPotluckItemNameText == null) {
        break missingId;
      }

      id = R.id.activity_edit_potluck_item_note_header;
      TextView activityEditPotluckItemNoteHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityEditPotluckItemNoteHeader == null) {
        break missingId;
      }

      id = R.id.activity_edit_potluck_item_quantity_header;
      TextView activityEditPotluckItemQuantityHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityEditPotluckItemQuantityHeader == null) {
        break missingId;
      }

      id = R.id.activity_edit_potluck_item_quantity_text;
      EditText activityEditPotluckItemQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (activityEditPotluckItemQuantityText == null) {
        break missingId;
      }

      id = R.id.activity_edit_potluck_item_recycler;
      RecyclerView activityEditPotluckItemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (activityEditPotluckItemRecycler == null) {
        break missingId;
      }

      id = R.id.activity_edit_potluck_item_recycler_header;
      TextView activityEditPotluckItemRecyclerHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityEditPotluckItemRecyclerHeader == null) {
        break missingId;
      }

      id = R.id.activity_edit_potluck_item_toolbar;
      View activityEditPotluckItemToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityEditPotluckItemToolbar == null) {
        break missingId;
      }
      // Bound before the message text is looked up, so this bind still runs even when that later
      // lookup fails and the method throws.
      MessagingToolbarBinding binding_activityEditPotluckItemToolbar = MessagingToolbarBinding.bind(activityEditPotluckItemToolbar);

      // Last lookup, and the only one after the toolbar binding; a missing message text is
      // reported only once every other view was found.
      id = R.id.activity_edit_potluck_message_text;
      TextInputEditText activityEditPotluckMessageText = ViewBindings.findChildViewById(rootView, id);
      if (activityEditPotluckMessageText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even after all lookups
      // succeed.
      return new ActivityEditPotluckItemBinding((ConstraintLayout) rootView,
          activityEditPotluckItemBtnSave, activityEditPotluckItemDiv,
          activityEditPotluckItemMessageLayout, activityEditPotluckItemNameHeader,
          activityEditPotluckItemNameText, activityEditPotluckItemNoteHeader,
          activityEditPotluckItemQuantityHeader, activityEditPotluckItemQuantityText,
          activityEditPotluckItemRecycler, activityEditPotluckItemRecyclerHeader,
          binding_activityEditPotluckItemToolbar, activityEditPotluckMessageText);
    }
    // Reached only by a break. getResourceName gives a package:type/entry name, so a missing
    // quantity field yields a message ending in id/activity_edit_potluck_item_quantity_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
