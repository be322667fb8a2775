/*
 * Binds a potluck item row with edit and remove icons, title, note, two bringing labels and a
 * nested pill binding. inflate builds the tree from R.layout.recycler_item_potluck_item and hands
 * the root to bind. bind checks each child in order, and for the pill it finds the included view
 * and then wraps it with PotluckCompletePillBinding.bind, so callers reach the pill's own children
 * through that nested binding. Any missing child stops binding with a NullPointerException naming
 * that child, and getRoot returns the ConstraintLayout root.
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

public final class RecyclerItemPotluckItemBinding implements ViewBinding {
/**
 * Row root as the ConstraintLayout that bind casts the passed view to; another root type makes
 * bind throw ClassCastException.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView recyclerItemPotluckItemEdit;

@NonNull
public final TextView recyclerItemPotluckItemNote;

@NonNull
public final ImageView recyclerItemPotluckItemRemove;

@NonNull
public final TextView recyclerItemPotluckItemTitle;

@NonNull
public final TextView recyclerItemPotluckItemWhosBringing;

@NonNull
public final TextView recyclerItemPotluckItemWhosBringingText;

/**
 * Holds a binding object rather than a view, so the pill's children are reached through this field
 * and its root through its own getRoot.
 */
@NonNull
public final PotluckCompletePillBinding recyclerItemPotluckPill;

private RecyclerItemPotluckItemBinding(@NonNull ConstraintLayout rootView,
    @NonNull ImageView recyclerItemPotluckItemEdit,
    @NonNull TextView recyclerItemPotluckItemNote,
    @NonNull ImageView recyclerItemPotluckItemRemove,
    @NonNull TextView recyclerItemPotluckItemTitle,
    @NonNull TextView recyclerItemPotluckItemWhosBringing,
    @NonNull TextView recyclerItemPotluckItemWhosBringingText,
    @NonNull PotluckCompletePillBinding recyclerItemPotluckPill) {
  this.rootView = rootView;
  this.recyclerItemPotluckItemEdit = recyclerItemPotluckItemEdit;
  this.recyclerItemPotluckItemNote = recyclerItemPotluckItemNote;
  this.recyclerItemPotluckItemRemove = recyclerItemPotluckItemRemove;
  this.recyclerItemPotluckItemTitle = recyclerItemPotluckItemTitle;
  this.recyclerItemPotluckItemWhosBringing = recyclerItemPotluckItemWhosBringing;
  this.recyclerItemPotluckItemWhosBringingText = recyclerItemPotluckItemWhosBringingText;
  this.recyclerItemPotluckPill = recyclerItemPotluckPill;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static RecyclerItemPotluckItemBinding inflate(@NonNull LayoutInflater inflater) {
  // No parent and no attach, so the root is inflated without layout params from a container.
  return inflate(inflater, null, false);
}

@NonNull
public static RecyclerItemPotluckItemBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is always false; attaching is done by addView below when attachToParent is true,
  // and that requires a non-null parent.
  View root = inflater.inflate(R.layout.recycler_item_potluck_item, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static RecyclerItemPotluckItemBinding bind(@NonNull View rootView) {
  int id;
// Seven lookups in the order edit, note, remove, title, bringing label, bringing text, pill; the
// first missing one breaks out with id still set to it.
missingId: {
    id = R.id.recycler_item_potluck_item_edit;
    ImageView recyclerItemPotluckItemEdit = ViewBindings.findChildViewById(rootView, id);
    if (recyclerItemPotluckItemEdit == null) {
      break missingId;
    }

    id = R.id.recycler_item_potluck_item_note;
    TextView recyclerItemPotluckItemNote = ViewBindings.findChildViewById(rootView, id);
    if (recyclerItemPotluckItemNote == null) {
      break missingId;
    }

    id = R.id.recycler_item_potluck_item_remove;
    ImageView recyclerItemPotluckItemRemove = ViewBindings.findChildViewById(rootView, id);
    if (recyclerItemPotluckItemRemove == null) {
      break missingId;
    }

    id = R.id.recycler_item_potluck_item_title;
    TextView recyclerItemPotluckItemTitle = ViewBindings.findChildViewById(rootView, id);
    if (recyclerItemPotluckItemTitle == null) {
      break missingId;
    }

    id = R.id.recycler_item_potluck_item_whos_bringing;
    TextView recyclerItemPotluckItemWhosBringing = ViewBindings.findChildViewById(rootView, id);
    if (recyclerItemPotluckItemWhosBringing == null) {
      break missingId;
    }

    id = R.id.recycler_item_potluck_item_whos_bringing_text;
    TextView recyclerItemPotluckItemWhosBringingText = ViewBindings.findChildViewById(rootView, id);
    if (recyclerItemPotluckItemWhosBringingText == null) {
      break missingId;
    }

    // The pill is looked up as a plain View first so that a missing pill is reported here by id
    // before any nested binding is attempted.
    id = R.id.recycler_item_potluck_pill;
    View recyclerItemPotluckPill = ViewBindings.findChildViewById(rootView, id);
    if (recyclerItemPotluckPill == null) {
      break missingId;
    }
    // The found pill view is passed to the nested binding's own bind, so failures inside the pill
    // come from that call rather than from this method's error path.
    PotluckCompletePillBinding binding_recyclerItemPotluckPill = PotluckCompletePillBinding.bind(recyclerItemPotluckPill);

    // Reached only after all six direct views were found and the pill binding was created, so no
    // constructor argument is null.
    return new RecyclerItemPotluckItemBinding((ConstraintLayout) rootView,
        recyclerItemPotluckItemEdit, recyclerItemPotluckItemNote, recyclerItemPotluckItemRemove,
        recyclerItemPotluckItemTitle, recyclerItemPotluckItemWhosBringing,
        recyclerItemPotluckItemWhosBringingText, binding_recyclerItemPotluckPill);
  }
  // Converts the numeric id left in id into its full resource name, for example that of the note
  // view if it alone is missing.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
