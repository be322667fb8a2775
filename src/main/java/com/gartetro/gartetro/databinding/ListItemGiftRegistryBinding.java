/*
 * Binds the list_item_gift_registry layout, a ConstraintLayout root with a remove image view and a
 * text view for a gift URL. inflate inflates the layout and calls bind. bind looks up the image
 * first and then the text, and throws naming the first id it cannot find.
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

public final class ListItemGiftRegistryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listItemGiftRemove;

  @NonNull
  public final TextView listItemGiftUrl;

  private ListItemGiftRegistryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listItemGiftRemove, @NonNull TextView listItemGiftUrl) {
    this.rootView = rootView;
    this.listItemGiftRemove = listItemGiftRemove;
    this.listItemGiftUrl = listItemGiftUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGiftRegistryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the result is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGiftRegistryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to create layout params. addView below attaches the
    // view when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_gift_registry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGiftRegistryBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // Being first, this id is the one reported when the whole layout lacks both views.
      id = R.id.list_item_gift_remove;
      ImageView listItemGiftRemove = ViewBindings.findChildViewById(rootView, id);
      if (listItemGiftRemove == null) {
        break missingId;
      }

      id = R.id.list_item_gift_url;
      TextView listItemGiftUrl = ViewBindings.findChildViewById(rootView, id);
      if (listItemGiftUrl == null) {
        break missingId;
      }

      // Constructed only when both children exist. The root must be a ConstraintLayout or the cast
      // throws.
      return new ListItemGiftRegistryBinding((ConstraintLayout) rootView, listItemGiftRemove,
          listItemGiftUrl);
    }
    // Example: if list_item_gift_url is absent, the image lookup has already passed, id equals the
    // URL view's id, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
