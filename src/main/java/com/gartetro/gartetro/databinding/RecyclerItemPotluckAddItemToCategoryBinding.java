/*
 * Binds a row layout made of a container, an icon and a text label, handing them to callers as
 * non-null final fields. inflate reads R.layout.recycler_item_potluck_add_item_to_category and
 * always routes the new root through bind. bind finds the three children in order and stops at the
 * first one that is absent, reporting it by resource name instead of returning a partial binding.
 * The root is returned by getRoot as a LinearLayout.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class RecyclerItemPotluckAddItemToCategoryBinding implements ViewBinding {
/**
 * Row root, typed as LinearLayout because bind casts the passed view to that type.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final RelativeLayout recyclerItemPotluckAddContainer;

@NonNull
public final AppCompatImageView recyclerItemPotluckAddIcn;

@NonNull
public final TextView recyclerItemPotluckAddText;

private RecyclerItemPotluckAddItemToCategoryBinding(@NonNull LinearLayout rootView,
    @NonNull RelativeLayout recyclerItemPotluckAddContainer,
    @NonNull AppCompatImageView recyclerItemPotluckAddIcn,
    @NonNull TextView recyclerItemPotluckAddText) {
  this.rootView = rootView;
  this.recyclerItemPotluckAddContainer = recyclerItemPotluckAddContainer;
  this.recyclerItemPotluckAddIcn = recyclerItemPotluckAddIcn;
  this.recyclerItemPotluckAddText = recyclerItemPotluckAddText;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static RecyclerItemPotluckAddItemToCategoryBinding inflate(@NonNull LayoutInflater inflater) {
  // Convenience overload with no parent and no attach, so the root's layout params come only from
  // the layout itself.
  return inflate(inflater, null, false);
}

@NonNull
public static RecyclerItemPotluckAddItemToCategoryBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is always false here so the same path works with or without a parent;
  // parent.addView below does the attaching when asked, and needs a non-null parent.
  View root = inflater.inflate(R.layout.recycler_item_potluck_add_item_to_category, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static RecyclerItemPotluckAddItemToCategoryBinding bind(@NonNull View rootView) {
  int id;
// Lookups run container, then icon, then text; the first null breaks out, so later views are not
// searched once one is missing.
missingId: {
    id = R.id.recycler_item_potluck_add_container;
    RelativeLayout recyclerItemPotluckAddContainer = ViewBindings.findChildViewById(rootView, id);
    if (recyclerItemPotluckAddContainer == null) {
      break missingId;
    }

    id = R.id.recycler_item_potluck_add_icn;
    AppCompatImageView recyclerItemPotluckAddIcn = ViewBindings.findChildViewById(rootView, id);
    if (recyclerItemPotluckAddIcn == null) {
      break missingId;
    }

    id = R.id.recycler_item_potluck_add_text;
    TextView recyclerItemPotluckAddText = ViewBindings.findChildViewById(rootView, id);
    if (recyclerItemPotluckAddText == null) {
      break missingId;
    }

    // Reached only when all three lookups returned non-null views, which is what lets the fields
    // be marked NonNull.
    return new RecyclerItemPotluckAddItemToCategoryBinding((LinearLayout) rootView,
        recyclerItemPotluckAddContainer, recyclerItemPotluckAddIcn, recyclerItemPotluckAddText);
  }
  // Turns the numeric id of the first missing view into its full resource name so the exception
  // identifies which child the layout lacks.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
