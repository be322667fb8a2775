/*
 * Binds the activity_message_board layout to its list, comment field, send button, send section
 * and border, plus two includes: message_board_empty, wrapped as a ViewMessageBoardEmptyBinding,
 * and message_board_toolbar, wrapped as a DefaultToolbarBinding. inflate builds the view tree and
 * passes its root to bind, the only place instances are made. bind checks seven IDs in a fixed
 * order and throws a NullPointerException naming the first one it cannot find, so a returned
 * object has every field set.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityMessageBoardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonMessageBoardSend;

  @NonNull
  public final ListView listViewMessageBoard;

  /**
   * Not a View: the message_board_empty include is reached through its own binding, so its root
   * and children are taken from that object.
   */
  @NonNull
  public final ViewMessageBoardEmptyBinding messageBoardEmpty;

  @NonNull
  public final DefaultToolbarBinding messageBoardToolbar;

  @NonNull
  public final LinearLayout sendSection;

  @NonNull
  public final View sendSectionTopBorder;

  @NonNull
  public final EditText textViewMessageBoardComment;

  private ActivityMessageBoardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonMessageBoardSend, @NonNull ListView listViewMessageBoard,
      @NonNull ViewMessageBoardEmptyBinding messageBoardEmpty,
      @NonNull DefaultToolbarBinding messageBoardToolbar, @NonNull LinearLayout sendSection,
      @NonNull View sendSectionTopBorder, @NonNull EditText textViewMessageBoardComment) {
    this.rootView = rootView;
    this.buttonMessageBoardSend = buttonMessageBoardSend;
    this.listViewMessageBoard = listViewMessageBoard;
    this.messageBoardEmpty = messageBoardEmpty;
    this.messageBoardToolbar = messageBoardToolbar;
    this.sendSection = sendSection;
    this.sendSectionTopBorder = sendSectionTopBorder;
    this.textViewMessageBoardComment = textViewMessageBoardComment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the return value is the layout root rather than parent; attachment,
    // if asked for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBoardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup the ID goes into id, so a break from this block leaves id set to the
    // missing view's ID for the message below.
    missingId: {
      id = R.id.button_message_board_send;
      Button buttonMessageBoardSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonMessageBoardSend == null) {
        break missingId;
      }

      id = R.id.listView_message_board;
      ListView listViewMessageBoard = ViewBindings.findChildViewById(rootView, id);
      if (listViewMessageBoard == null) {
        break missingId;
      }

      id = R.id.message_board_empty;
      View messageBoardEmpty = ViewBindings.findChildViewById(rootView, id);
      if (messageBoardEmpty == null) {
        break missingId;
      }
      // Each include is bound right after its root is found, so the message_board_empty binding
      // exists before the toolbar is even looked up.
      ViewMessageBoardEmptyBinding binding_messageBoardEmpty = ViewMessageBoardEmptyBinding.bind(messageBoardEmpty);

      id = R.id.message_board_toolbar;
      View messageBoardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (messageBoardToolbar == null) {
        break missingId;
      }
      DefaultToolbarBinding binding_messageBoardToolbar = DefaultToolbarBinding.bind(messageBoardToolbar);

      id = R.id.send_section;
      LinearLayout sendSection = ViewBindings.findChildViewById(rootView, id);
      if (sendSection == null) {
        break missingId;
      }

      id = R.id.send_section_top_border;
      View sendSectionTopBorder = ViewBindings.findChildViewById(rootView, id);
      if (sendSectionTopBorder == null) {
        break missingId;
      }

      id = R.id.textView_message_board_comment;
      EditText textViewMessageBoardComment = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageBoardComment == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a
      // CoordinatorLayout.
      return new ActivityMessageBoardBinding((CoordinatorLayout) rootView, buttonMessageBoardSend,
          listViewMessageBoard, binding_messageBoardEmpty, binding_messageBoardToolbar, sendSection,
          sendSectionTopBorder, textViewMessageBoardComment);
    }
    // For example, if send_section is absent but the four IDs before it are present, id holds
    // R.id.send_section and the message ends with its resource name, package:id/send_section.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
