/*
 * Holds direct references to the sixteen child views of one add-guests list item, whose root is a
 * ConstraintLayout, so callers can reach them without repeated id lookups. Control runs from
 * inflate to bind to the private constructor. inflate builds the view tree from the layout
 * resource. bind finds each required child by id and throws a NullPointerException naming the
 * first absent id. The constructor only stores what bind found. All fields are final and set once,
 * so one binding stays tied to one view tree.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class RecyclerviewItemAddGuestsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The checkbox, email, subtitle and image views come in three parallel sets suffixed none, 2 and
   * 3, with one member of each set per suffix; the name text view has only one instance.
   */
  @NonNull
  public final CheckBox addGuestsItemCheckmark;

  @NonNull
  public final CheckBox addGuestsItemCheckmark2;

  @NonNull
  public final CheckBox addGuestsItemCheckmark3;

  @NonNull
  public final TextView addGuestsItemEmail;

  @NonNull
  public final TextView addGuestsItemEmail2;

  @NonNull
  public final TextView addGuestsItemEmail3;

  @NonNull
  public final TextView addGuestsItemEmailSubtitle;

  @NonNull
  public final TextView addGuestsItemEmailSubtitle2;

  @NonNull
  public final TextView addGuestsItemEmailSubtitle3;

  @NonNull
  public final ImageView addGuestsItemImageView;

  @NonNull
  public final ImageView addGuestsItemImageView2;

  @NonNull
  public final ImageView addGuestsItemImageView3;

  @NonNull
  public final TextView addGuestsItemName;

  /**
   * Three containers numbered 1 to 3; which of the views above each one holds is set by the layout
   * resource, not by this code.
   */
  @NonNull
  public final ConstraintLayout addGuestsTouchpoint1Layout;

  @NonNull
  public final ConstraintLayout addGuestsTouchpoint2Layout;

  @NonNull
  public final ConstraintLayout addGuestsTouchpoint3Layout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor does no lookups of its own.
   */
  private RecyclerviewItemAddGuestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox addGuestsItemCheckmark, @NonNull CheckBox addGuestsItemCheckmark2,
      @NonNull CheckBox addGuestsItemCheckmark3, @NonNull TextView addGuestsItemEmail,
      @NonNull TextView addGuestsItemEmail2, @NonNull TextView addGuestsItemEmail3,
      @NonNull TextView addGuestsItemEmailSubtitle, @NonNull TextView addGuestsItemEmailSubtitle2,
      @NonNull TextView addGuestsItemEmailSubtitle3, @NonNull ImageView addGuestsItemImageView,
      @NonNull ImageView addGuestsItemImageView2, @NonNull ImageView addGuestsItemImageView3,
      @NonNull TextView addGuestsItemName, @NonNull ConstraintLayout addGuestsTouchpoint1Layout,
      @NonNull ConstraintLayout addGuestsTouchpoint2Layout,
      @NonNull ConstraintLayout addGuestsTouchpoint3Layout) {
    this.rootView = rootView;
    this.addGuestsItemCheckmark = addGuestsItemCheckmark;
    this.addGuestsItemCheckmark2 = addGuestsItemCheckmark2;
    this.addGuestsItemCheckmark3 = addGuestsItemCheckmark3;
    this.addGuestsItemEmail = addGuestsItemEmail;
    this.addGuestsItemEmail2 = addGuestsItemEmail2;
    this.addGuestsItemEmail3 = addGuestsItemEmail3;
    this.addGuestsItemEmailSubtitle = addGuestsItemEmailSubtitle;
    this.addGuestsItemEmailSubtitle2 = addGuestsItemEmailSubtitle2;
    this.addGuestsItemEmailSubtitle3 = addGuestsItemEmailSubtitle3;
    this.addGuestsItemImageView = addGuestsItemImageView;
    this.addGuestsItemImageView2 = addGuestsItemImageView2;
    this.addGuestsItemImageView3 = addGuestsItemImageView3;
    this.addGuestsItemName = addGuestsItemName;
    this.addGuestsTouchpoint1Layout = addGuestsTouchpoint1Layout;
    this.addGuestsTouchpoint2Layout = addGuestsTouchpoint2Layout;
    this.addGuestsTouchpoint3Layout = addGuestsTouchpoint3Layout;
  }

  /**
   * Returns the root handed to bind, narrowed from the View type that ViewBinding declares to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until a caller adds it.
   */
  @NonNull
  public static RecyclerviewItemAddGuestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemAddGuestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the
    // parent's type without attaching the root; attaching, if requested, is done by addView below.
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.recyclerview_item_add_guests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and the detached path end here, so they share one set of view lookups.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as that root is a ConstraintLayout that
   * contains all sixteen ids among its descendants.
   */
  @NonNull
  public static RecyclerviewItemAddGuestsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent only the first one is reported;
      // the checkmark comes first here.
      id = R.id.add_guests_item_checkmark;
      CheckBox addGuestsItemCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (addGuestsItemCheckmark == null) {
        break missingId;
      }

      id = R.id.add_guests_item_checkmark2;
      CheckBox addGuestsItemCheckmark2 = ViewBindings.findChildViewById(rootView, id);
      if (addGuestsItemCheckmark2 == null) {
        break missingId;
      }

      id = R.id.add_guests_item_checkmark3;
      CheckBox addGuestsItemCheckmark3 = ViewBindings.findChildViewById(rootView, id);
      if (addGuestsItemCheckmark3 == null) {
        break missingId;
      }

      id = R.id.add_guests_item_email;
      TextView addGuestsItemEmail = ViewBindings.findChildViewById(rootView, id);
      if (addGuestsItemEmail == null) {
        break missingId;
      }

      id = R.id.add_guests_item_email2;
      TextView addGuestsItemEmail2 = ViewBindings.findChildViewById(rootView, id);
      if (addGuestsItemEmail2 == null) {
        break missingId;
      }

      id = R.id.add_guests_item_email3;
      TextView addGuestsItemEmail3 = ViewBindings.findChildViewById(rootView, id);
      if (addGuestsItemEmail3 == null) {
        break missingId;
      }

      id = R.id.add_guests_item_email_subtitle;
      TextView addGuestsItemEmailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (addGuestsItemEmailSubtitle == null) {
        break missingId;
      }

      id = R.id.add_guests_item_email_subtitle2;
      TextView addGuestsItemEmailSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (addGuestsItemEmailSubtitle2 == null) {
        break missingId;
      }

      id = R.id.add_guests_item_email_subtitle3;
      TextView addGuestsItemEmailSubtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (addGuestsItemEmailSubtitle3 == null) {
        break missingId;
      }

      id = R.id.add_guests_item_imageView;
      ImageView addGuestsItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (addGuestsItemImageView == null) {
        break missingId;
      }

      id = R.id.add_guests_item_imageView2;
      ImageView addGuestsItemImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (addGuestsItemImageView2 == null) {
        break missingId;
      }

      id = R.id.add_guests_item_imageView3;
      ImageView addGuestsItemImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (addGuestsItemImageView3 == null) {
        break missingId;
      }

      id = R.id.add_guests_item_name;
      TextView addGuestsItemName = ViewBindings.findChildViewById(rootView, id);
      if (addGuestsItemName == null) {
        break missingId;
      }

      id = R.id.add_guests_touchpoint1_layout;
      ConstraintLayout addGuestsTouchpoint1Layout = ViewBindings.findChildViewById(rootView, id);
      if (addGuestsTouchpoint1Layout == null) {
        break missingId;
      }

      id = R.id.add_guests_touchpoint2_layout;
      ConstraintLayout addGuestsTouchpoint2Layout = ViewBindings.findChildViewById(rootView, id);
      if (addGuestsTouchpoint2Layout == null) {
        break missingId;
      }

      id = R.id.add_guests_touchpoint3_layout;
      ConstraintLayout addGuestsTouchpoint3Layout = ViewBindings.findChildViewById(rootView, id);
      if (addGuestsTouchpoint3Layout == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups return views. The cast of rootView happens here, so
      // a root of the wrong type shows up as a ClassCastException only when no id is missing.
      return new RecyclerviewItemAddGuestsBinding((ConstraintLayout) rootView, addGuestsItemCheckmark,
          addGuestsItemCheckmark2, addGuestsItemCheckmark3, addGuestsItemEmail, addGuestsItemEmail2,
          addGuestsItemEmail3, addGuestsItemEmailSubtitle, addGuestsItemEmailSubtitle2,
          addGuestsItemEmailSubtitle3, addGuestsItemImageView, addGuestsItemImageView2,
          addGuestsItemImageView3, addGuestsItemName, addGuestsTouchpoint1Layout,
          addGuestsTouchpoint2Layout, addGuestsTouchpoint3Layout);
    }
    // Turns the numeric id into its full resource name for the message; if add_guests_item_email2
    // were absent, the text would end in something like
    // com.gartetro.gartetro:id/add_guests_item_email2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull contract, so a layout mismatch
    // fails at inflate or bind time rather than on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
