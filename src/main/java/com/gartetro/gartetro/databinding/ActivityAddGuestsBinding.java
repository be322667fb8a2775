/*
 * ViewBinding for activity_add_guests. inflate builds the layout and hands its root to bind, which
 * finds each required child by id and builds the binding through the private constructor only if
 * all of them are present. The lookups run in the same order as the fields, and the shared id
 * variable always holds the id being looked up. This lets the labeled block exit to a single
 * failure path that turns that id into a resource name for the exception. getRoot returns the root
 * LinearLayout the binding was built from.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

/**
 * Holds the views of activity_add_guests. Every field is required, so a layout lacking one of them
 * makes bind throw instead of leaving a null field. The toolbar, the spinner and the progress view
 * are looked up by id in AddGuestsActivity and have no field here.
 */
public final class ActivityAddGuestsBinding implements ViewBinding {
  /**
   * The root passed to bind, kept for getRoot; it is not exposed as a public field like the
   * children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addGuestsAddButton;

  @NonNull
  public final Button addGuestsChooseFromContactsButton;

  @NonNull
  public final TextView addGuestsChooseFromContactsText;

  @NonNull
  public final Button addGuestsEmptyButton;

  @NonNull
  public final Button addGuestsEmptySearchButton;

  @NonNull
  public final TextView addGuestsEmptySearchText;

  @NonNull
  public final TextView addGuestsEmptyText;

  @NonNull
  public final EditText addGuestsInputEdittext;

  @NonNull
  public final TextView addGuestsListHeader;

  @NonNull
  public final RecyclerView addGuestsRecyclerview;

  @NonNull
  public final Button addGuestsSentButton;

  @NonNull
  public final TextView addGuestsSentCounter;

  @NonNull
  public final Button addGuestsUnsentButton;

  @NonNull
  public final TextView addGuestsUnsentCounter;

  @NonNull
  public final Button addGuestsViewGuestListButton;

  @NonNull
  public final Button buttonAddGuestsContinue;

  /**
   * Found among the root's descendants by ViewBindings.findChildViewById, which does not check the
   * root itself, so this is a view inside rootView rather than rootView.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Private: instances come only from bind, after every child has been found. Parameters are
   * positional, so a new view needs a field, a parameter here, a lookup in bind and an argument in
   * the same place in bind's constructor call.
   */
  private ActivityAddGuestsBinding(@NonNull LinearLayout rootView,
      @NonNull Button addGuestsAddButton, @NonNull Button addGuestsChooseFromContactsButton,
      @NonNull TextView addGuestsChooseFromContactsText, @NonNull Button addGuestsEmptyButton,
      @NonNull Button addGuestsEmptySearchButton, @NonNull TextView addGuestsEmptySearchText,
      @NonNull TextView addGuestsEmptyText, @NonNull EditText addGuestsInputEdittext,
      @NonNull TextView addGuestsListHeader, @NonNull RecyclerView addGuestsRecyclerview,
      @NonNull Button addGuestsSentButton, @NonNull TextView addGuestsSentCounter,
      @NonNull Button addGuestsUnsentButton, @NonNull TextView addGuestsUnsentCounter,
      @NonNull Button addGuestsViewGuestListButton, @NonNull Button buttonAddGuestsContinue,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.addGuestsAddButton = addGuestsAddButton;
    this.addGuestsChooseFromContactsButton = addGuestsChooseFromContactsButton;
    this.addGuestsChooseFromContactsText = addGuestsChooseFromContactsText;
    this.addGuestsEmptyButton = addGuestsEmptyButton;
    this.addGuestsEmptySearchButton = addGuestsEmptySearchButton;
    this.addGuestsEmptySearchText = addGuestsEmptySearchText;
    this.addGuestsEmptyText = addGuestsEmptyText;
    this.addGuestsInputEdittext = addGuestsInputEdittext;
    this.addGuestsListHeader = addGuestsListHeader;
    this.addGuestsRecyclerview = addGuestsRecyclerview;
    this.addGuestsSentButton = addGuestsSentButton;
    this.addGuestsSentCounter = addGuestsSentCounter;
    this.addGuestsUnsentButton = addGuestsUnsentButton;
    this.addGuestsUnsentCounter = addGuestsUnsentCounter;
    this.addGuestsViewGuestListButton = addGuestsViewGuestListButton;
    this.buttonAddGuestsContinue = buttonAddGuestsContinue;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on each call; its type is LinearLayout, narrower than the View the
    // ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static ActivityAddGuestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and nothing attached, so the caller adds the root itself, as
    // with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGuestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind always gets this layout's root. With attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_guests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, the binding is built from the inflated root, not from parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddGuestsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // Control leaves this block only through break, so the code after it runs only when a lookup
    // returned null.
    missingId: {
      // Each step first stores the id, then looks it up, so after a break id names exactly the
      // view that failed. For example, a layout lacking add_guests_empty_text stops at the seventh
      // lookup with id set to that id.
      id = R.id.add_guests_add_button;
      // The view found is cast to the declared local type, so a view with this id but another
      // class throws ClassCastException rather than breaking out.
      Button addGuestsAddButton = ViewBindings.findChildViewById(rootView, id);
      if (addGuestsAddButton == null) {
        break missingId;
      }

      id = R.id.add_guests_choose_from_contacts_button;
      Button addGuestsChooseFromContactsButton = ViewBindings.findChildViewById(rootView, id);
      if (addGuestsChooseFromContactsButton == null) {
        break missingId;
      }

      id = R.id.add_guests_choose_from_contacts_text;
      TextView addGuestsChooseFromContactsText = ViewBindings.findChildViewById(rootView, id);
      if (addGuestsChooseFromContactsText == null) {
        break missingId;
      }

      id = R.id.add_guests_empty_button;
      Button addGuestsEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (addGuestsEmptyButton == null) {
        break missingId;
      }

      id = R.id.add_guests_empty_search_button;
      Button addGuestsEmptySearchButton = ViewBindings.findChildViewById(rootView, id);
      if (addGuestsEmptySearchButton == null) {
        break missingId;
      }

      id = R.id.add_guests_empty_search_text;
      TextView addGuestsEmptySearchText = ViewBindings.findChildViewById(rootView, id);
      if (addGuestsEmptySearchText == null) {
        break missingId;
      }

      id = R.id.add_guests_empty_text;
      TextView addGuestsEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (addGuestsEmptyText == null) {
        break missingId;
      }

      // Cast to EditText, so the layout view with this id must be an EditText or a subclass.
      id = R.id.add_guests_input_edittext;
      EditText addGuestsInputEdittext = ViewBindings.findChildViewById(rootView, id);
      if (addGuestsInputEdittext == null) {
        break missingId;
      }

      id = R.id.add_guests_list_header;
      TextView addGuestsListHeader = ViewBindings.findChildViewById(rootView, id);
      if (addGuestsListHeader == null) {
        break missingId;
      }

      id = R.id.add_guests_recyclerview;
      RecyclerView addGuestsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (addGuestsRecyclerview == null) {
        break missingId;
      }

      id = R.id.add_guests_sent_button;
      Button addGuestsSentButton = ViewBindings.findChildViewById(rootView, id);
      if (addGuestsSentButton == null) {
        break missingId;
      }

      id = R.id.add_guests_sent_counter;
      TextView addGuestsSentCounter = ViewBindings.findChildViewById(rootView, id);
      if (addGuestsSentCounter == null) {
        break missingId;
      }

      id = R.id.add_guests_unsent_button;
      Button addGuestsUnsentButton = ViewBindings.findChildViewById(rootView, id);
      if (addGuestsUnsentButton == null) {
        break missingId;
      }

      id = R.id.add_guests_unsent_counter;
      TextView addGuestsUnsentCounter = ViewBindings.findChildViewById(rootView, id);
      if (addGuestsUnsentCounter == null) {
        break missingId;
      }

      id = R.id.add_guests_view_guest_list_button;
      Button addGuestsViewGuestListButton = ViewBindings.findChildViewById(rootView, id);
      if (addGuestsViewGuestListButton == null) {
        break missingId;
      }

      id = R.id.button_add_guests_continue;
      Button buttonAddGuestsContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddGuestsContinue == null) {
        break missingId;
      }

      // Last lookup; after it every local is non-null, which the constructor's NonNull parameters
      // require.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast requires the view handed to bind to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityAddGuestsBinding((LinearLayout) rootView, addGuestsAddButton,
          addGuestsChooseFromContactsButton, addGuestsChooseFromContactsText, addGuestsEmptyButton,
          addGuestsEmptySearchButton, addGuestsEmptySearchText, addGuestsEmptyText,
          addGuestsInputEdittext, addGuestsListHeader, addGuestsRecyclerview, addGuestsSentButton,
          addGuestsSentCounter, addGuestsUnsentButton, addGuestsUnsentCounter,
          addGuestsViewGuestListButton, buttonAddGuestsContinue, container);
    }
    // Reached only via break. getResourceName turns the numeric id into its package:type/entry
    // name for the message, and throws Resources.NotFoundException if the id is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so no caller ever receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
