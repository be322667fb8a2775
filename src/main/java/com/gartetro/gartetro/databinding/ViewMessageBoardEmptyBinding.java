/*
 * Binds the view_message_board_empty layout, whose root must be a ConstraintLayout, to a
 * speech-bubble ImageView and a TextView. Both inflate overloads create the root view and hand it
 * to bind. bind finds both children by ID and throws, naming the first one that is missing.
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

public final class ViewMessageBoardEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewSpeechBubble;

  @NonNull
  public final TextView textViewMessageBoardEmpty;

  private ViewMessageBoardEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewSpeechBubble, @NonNull TextView textViewMessageBoardEmpty) {
    this.rootView = rootView;
    this.imageViewSpeechBubble = imageViewSpeechBubble;
    this.textViewMessageBoardEmpty = textViewMessageBoardEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageBoardEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root carries no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageBoardEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent contributes only layout parameters, and
    // attaching is decided by attachToParent.
    View root = inflater.inflate(R.layout.view_message_board_empty, parent, false);
    if (attachToParent) {
      // Dereferences parent, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageBoardEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ImageView is checked first; if both views are missing, the exception names
      // imageView_speech_bubble.
      id = R.id.imageView_speech_bubble;
      ImageView imageViewSpeechBubble = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSpeechBubble == null) {
        break missingId;
      }

      id = R.id.textView_message_board_empty;
      TextView textViewMessageBoardEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageBoardEmpty == null) {
        break missingId;
      }

      // The root cast happens only after both children are found, and it throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ViewMessageBoardEmptyBinding((ConstraintLayout) rootView, imageViewSpeechBubble,
          textViewMessageBoardEmpty);
    }
    // Converts the failed numeric ID to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
