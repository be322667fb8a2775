/*
 * Binds the header row of an invite list to typed references for its image and title text under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and end in bind, which finds
 * the image and then the title and builds the binding only when both exist. Otherwise bind throws
 * a NullPointerException with the resource name of the first id it could not find.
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

public final class RecyclerItemManageInviteHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView recyclerItemManageInviteHeaderImg;

  @NonNull
  public final TextView recyclerItemManageInviteHeaderTitle;

  /**
   * Private so that every instance comes from bind, with both fields already checked for null.
   */
  private RecyclerItemManageInviteHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView recyclerItemManageInviteHeaderImg,
      @NonNull TextView recyclerItemManageInviteHeaderTitle) {
    this.rootView = rootView;
    this.recyclerItemManageInviteHeaderImg = recyclerItemManageInviteHeaderImg;
    this.recyclerItemManageInviteHeaderTitle = recyclerItemManageInviteHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemManageInviteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemManageInviteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView rather than the inflater, so the parent only provides layout
    // params; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.recycler_item_manage_invite_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemManageInviteHeaderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.recycler_item_manage_invite_header_img;
      ImageView recyclerItemManageInviteHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemManageInviteHeaderImg == null) {
        break missingId;
      }

      // Reached only after the image was found, so a failure from here on names the title id.
      id = R.id.recycler_item_manage_invite_header_title;
      TextView recyclerItemManageInviteHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemManageInviteHeaderTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes both child checks and then fails at this cast
      // with ClassCastException.
      return new RecyclerItemManageInviteHeaderBinding((ConstraintLayout) rootView,
          recyclerItemManageInviteHeaderImg, recyclerItemManageInviteHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing image this reads "Missing required view with ID:
    // com.gartetro.gartetro:id/recycler_item_manage_invite_header_img".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
