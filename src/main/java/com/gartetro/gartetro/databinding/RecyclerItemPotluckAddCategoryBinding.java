/*
 * Wraps one inflated row layout and exposes its save button, header text and edit text as non-null
 * public fields. Both inflate overloads build the view tree from
 * R.layout.recycler_item_potluck_add_category and pass its root to bind. bind looks up each child
 * by id in a fixed order and creates an instance only when all three are found, so a returned
 * binding never holds a null view. Fields are final and set once in the private constructor;
 * callers reach the whole row through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class RecyclerItemPotluckAddCategoryBinding implements ViewBinding {
/**
 * Root of the row, kept as the LinearLayout that bind casts to, so bind must receive a
 * LinearLayout root or the cast throws ClassCastException.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final Button activityEditPotluckAddCategoryBtnSave;

@NonNull
public final TextView activityEditPotluckAddCategoryHeader;

@NonNull
public final EditText recyclerItemEditPotluckAddCategoryText;

private RecyclerItemPotluckAddCategoryBinding(
        @NonNull LinearLayout rootView,
        @NonNull Button activityEditPotluckAddCategoryBtnSave,
        @NonNull TextView activityEditPotluckAddCategoryHeader,
        @NonNull EditText recyclerItemEditPotluckAddCategoryText) {
  this.rootView = rootView;
  this.activityEditPotluckAddCategoryBtnSave = activityEditPotluckAddCategoryBtnSave;
  this.activityEditPotluckAddCategoryHeader = activityEditPotluckAddCategoryHeader;
  this.recyclerItemEditPotluckAddCategoryText = recyclerItemEditPotluckAddCategoryText;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static RecyclerItemPotluckAddCategoryBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates with no parent, so the row's root gets no layout params derived from a parent and
  // must be sized by whoever adds it.
  return inflate(inflater, null, false);
}

@NonNull
public static RecyclerItemPotluckAddCategoryBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passes parent only so the inflater can build layout params from it, while attachToRoot is
  // always false; attaching happens separately below, and attachToParent true with a null parent
  // fails at addView.
  View root = inflater.inflate(R.layout.recycler_item_potluck_add_category, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static RecyclerItemPotluckAddCategoryBinding bind(@NonNull View rootView) {
  int id;
// Any missing view breaks out of this labeled block to the error path, with id still holding the
// id of the view that failed.
missingId: {
    id = R.id.activity_edit_potluck_add_category_btn_save;
    Button activityEditPotluckAddCategoryBtnSave = ViewBindings.findChildViewById(rootView, id);
    if (activityEditPotluckAddCategoryBtnSave == null) {
      break missingId;
    }

    id = R.id.activity_edit_potluck_add_category_header;
    TextView activityEditPotluckAddCategoryHeader = ViewBindings.findChildViewById(rootView, id);
    if (activityEditPotluckAddCategoryHeader == null) {
      break missingId;
    }

    id = R.id.recycler_item_edit_potluck_add_category_text;
    EditText recyclerItemEditPotluckAddCategoryText = ViewBindings.findChildViewById(rootView, id);
    if (recyclerItemEditPotluckAddCategoryText == null) {
      break missingId;
    }

    return new RecyclerItemPotluckAddCategoryBinding((LinearLayout) rootView,
        activityEditPotluckAddCategoryBtnSave, activityEditPotluckAddCategoryHeader,
        recyclerItemEditPotluckAddCategoryText);
  }
  // Example: if the button and header are found but the edit text is not, id is the edit text's id
  // here, and the message ends with that id's full resource name.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
