/*
 * Binds one message board entry, a RelativeLayout row with the message text, its author, a delete
 * ImageButton and two spacing views above and below. inflate creates the row and passes its root
 * to bind; bind looks up the five children in order and throws with the id of the first one that
 * cannot be found, otherwise it builds the binding through the private constructor.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ListItemMessageBoardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonMessageBoardDeleteComment;

  /**
   * Both padding fields are typed as plain View, not TextView, so callers can change size or
   * visibility but cannot set text without a cast.
   */
  @NonNull
  public final View textViewBottomPadding;

  @NonNull
  public final TextView textViewMessageAuthor;

  @NonNull
  public final TextView textViewMessageBoard;

  @NonNull
  public final View textViewTopPadding;

  private ListItemMessageBoardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonMessageBoardDeleteComment, @NonNull View textViewBottomPadding,
      @NonNull TextView textViewMessageAuthor, @NonNull TextView textViewMessageBoard,
      @NonNull View textViewTopPadding) {
    this.rootView = rootView;
    this.buttonMessageBoardDeleteComment = buttonMessageBoardDeleteComment;
    this.textViewBottomPadding = textViewBottomPadding;
    this.textViewMessageAuthor = textViewMessageAuthor;
    this.textViewMessageBoard = textViewMessageBoard;
    this.textViewTopPadding = textViewTopPadding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMessageBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; because attachToRoot is false, the returned
    // view is the row root that bind needs.
    View root = inflater.inflate(R.layout.list_item_message_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageBoardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if textView_message_author is absent, the delete button and bottom padding
    // resolve, the third lookup breaks out with id equal to R.id.textView_message_author, and that
    // name ends up in the exception.
    missingId: {
      id = R.id.button_message_board_delete_comment;
      ImageButton buttonMessageBoardDeleteComment = ViewBindings.findChildViewById(rootView, id);
      if (buttonMessageBoardDeleteComment == null) {
        break missingId;
      }

      id = R.id.textView_bottom_padding;
      View textViewBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (textViewBottomPadding == null) {
        break missingId;
      }

      id = R.id.textView_message_author;
      TextView textViewMessageAuthor = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageAuthor == null) {
        break missingId;
      }

      id = R.id.textView_message_board;
      TextView textViewMessageBoard = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageBoard == null) {
        break missingId;
      }

      id = R.id.textView_top_padding;
      View textViewTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (textViewTopPadding == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout raises ClassCastException at this cast.
      return new ListItemMessageBoardBinding((RelativeLayout) rootView,
          buttonMessageBoardDeleteComment, textViewBottomPadding, textViewMessageAuthor,
          textViewMessageBoard, textViewTopPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
