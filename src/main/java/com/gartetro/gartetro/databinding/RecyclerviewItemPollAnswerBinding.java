/*
 * Binds a poll answer list item: a ConstraintLayout root with a remove image, a plain divider
 * view, a label below the divider and the answer text. inflate builds the layout and hands the
 * root to bind. bind fetches the four children in field order and builds the binding, or throws a
 * NullPointerException for the first id it cannot find. Every public field is non-null once an
 * instance exists.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class RecyclerviewItemPollAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView rather than a Button; any click listener must be attached by the caller.
   */
  @NonNull
  public final ImageView itemPollAnswerBtnRemove;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View itemPollAnswerDiv;

  @NonNull
  public final TextView itemPollAnswerDivBottomLabel;

  @NonNull
  public final TextView itemPollAnswerText;

  private RecyclerviewItemPollAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemPollAnswerBtnRemove, @NonNull View itemPollAnswerDiv,
      @NonNull TextView itemPollAnswerDivBottomLabel, @NonNull TextView itemPollAnswerText) {
    this.rootView = rootView;
    this.itemPollAnswerBtnRemove = itemPollAnswerBtnRemove;
    this.itemPollAnswerDiv = itemPollAnswerDiv;
    this.itemPollAnswerDivBottomLabel = itemPollAnswerDivBottomLabel;
    this.itemPollAnswerText = itemPollAnswerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemPollAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static RecyclerviewItemPollAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params for the parent's
    // type while leaving it detached.
    View root = inflater.inflate(R.layout.recyclerview_item_poll_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemPollAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Lookup order sets which id is reported: if both the remove button and the answer text are
      // missing, only the remove button is named.
      id = R.id.item_poll_answer_btn_remove;
      ImageView itemPollAnswerBtnRemove = ViewBindings.findChildViewById(rootView, id);
      if (itemPollAnswerBtnRemove == null) {
        break missingId;
      }

      id = R.id.item_poll_answer_div;
      // Found as a plain View, so any view type with this id satisfies the lookup.
      View itemPollAnswerDiv = ViewBindings.findChildViewById(rootView, id);
      if (itemPollAnswerDiv == null) {
        break missingId;
      }

      id = R.id.item_poll_answer_div_bottom_label;
      TextView itemPollAnswerDivBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemPollAnswerDivBottomLabel == null) {
        break missingId;
      }

      id = R.id.item_poll_answer_text;
      TextView itemPollAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (itemPollAnswerText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found; another root
      // type throws ClassCastException here.
      return new RecyclerviewItemPollAnswerBinding((ConstraintLayout) rootView,
          itemPollAnswerBtnRemove, itemPollAnswerDiv, itemPollAnswerDivBottomLabel,
          itemPollAnswerText);
    }
    // The message carries the full resource name, for example one ending in
    // id/item_poll_answer_text when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
