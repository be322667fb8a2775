/*
 * Binds a claim row holding two edit texts, a quantity label and a remove icon, and exposes them
 * as non-null final fields. inflate reads R.layout.recycler_item_potluck_claim and always passes
 * the new root to bind, which looks up the four children by id. Only when every lookup succeeds
 * does bind build an instance; otherwise it throws a NullPointerException naming the first missing
 * child. getRoot returns the row as a LinearLayout.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class RecyclerItemPotluckClaimBinding implements ViewBinding {
/**
 * Root of the claim row; bind casts its argument to LinearLayout, so any other root type fails
 * there.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final EditText recyclerItemPotluckClaimInviteText;

@NonNull
public final TextView recyclerItemPotluckClaimQty;

@NonNull
public final EditText recyclerItemPotluckClaimQtyText;

@NonNull
public final ImageView recyclerItemPotluckRemoveClaim;

private RecyclerItemPotluckClaimBinding(@NonNull LinearLayout rootView,
    @NonNull EditText recyclerItemPotluckClaimInviteText,
    @NonNull TextView recyclerItemPotluckClaimQty,
    @NonNull EditText recyclerItemPotluckClaimQtyText,
    @NonNull ImageView recyclerItemPotluckRemoveClaim) {
  this.rootView = rootView;
  this.recyclerItemPotluckClaimInviteText = recyclerItemPotluckClaimInviteText;
  this.recyclerItemPotluckClaimQty = recyclerItemPotluckClaimQty;
  this.recyclerItemPotluckClaimQtyText = recyclerItemPotluckClaimQtyText;
  this.recyclerItemPotluckRemoveClaim = recyclerItemPotluckRemoveClaim;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static RecyclerItemPotluckClaimBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates with no parent and no attach; the caller owns adding the returned root to a
  // container.
  return inflate(inflater, null, false);
}

@NonNull
public static RecyclerItemPotluckClaimBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent is used only for layout params while attachToRoot stays false, and addView below
  // attaches when requested, which needs a non-null parent.
  View root = inflater.inflate(R.layout.recycler_item_potluck_claim, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static RecyclerItemPotluckClaimBinding bind(@NonNull View rootView) {
  int id;
// Lookups go invite text, quantity label, quantity text, remove icon; the first absent view breaks
// out with id left at its value.
missingId: {
    id = R.id.recycler_item_potluck_claim_invite_text;
    EditText recyclerItemPotluckClaimInviteText = ViewBindings.findChildViewById(rootView, id);
    if (recyclerItemPotluckClaimInviteText == null) {
      break missingId;
    }

    id = R.id.recycler_item_potluck_claim_qty;
    TextView recyclerItemPotluckClaimQty = ViewBindings.findChildViewById(rootView, id);
    if (recyclerItemPotluckClaimQty == null) {
      break missingId;
    }

    // The quantity label and quantity text have separate ids and types, TextView and EditText, and
    // both must exist for the row to bind.
    id = R.id.recycler_item_potluck_claim_qty_text;
    EditText recyclerItemPotluckClaimQtyText = ViewBindings.findChildViewById(rootView, id);
    if (recyclerItemPotluckClaimQtyText == null) {
      break missingId;
    }

    id = R.id.recycler_item_potluck_remove_claim;
    ImageView recyclerItemPotluckRemoveClaim = ViewBindings.findChildViewById(rootView, id);
    if (recyclerItemPotluckRemoveClaim == null) {
      break missingId;
    }

    // Every required child was found, so the cast root and the four views become the immutable
    // fields.
    return new RecyclerItemPotluckClaimBinding((LinearLayout) rootView,
        recyclerItemPotluckClaimInviteText, recyclerItemPotluckClaimQty,
        recyclerItemPotluckClaimQtyText, recyclerItemPotluckRemoveClaim);
  }
  // Example: if only the remove icon is missing, id is its id here and the message ends with that
  // id's resource name.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
