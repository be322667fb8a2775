/*
 * Binds a divider row of an invite list, a RelativeLayout root with a single required child view.
 * The inflate overloads inflate the layout and pass it to bind, which looks up that child and
 * throws naming its id when it is absent.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class RecyclerItemManageInviteDivBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so whatever view class the layout uses under this id is accepted without
   * a cast failure.
   */
  @NonNull
  public final View recyclerItemManageInviteDivDiv;

  private RecyclerItemManageInviteDivBinding(@NonNull RelativeLayout rootView,
      @NonNull View recyclerItemManageInviteDivDiv) {
    this.rootView = rootView;
    this.recyclerItemManageInviteDivDiv = recyclerItemManageInviteDivDiv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemManageInviteDivBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemManageInviteDivBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_manage_invite_div, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemManageInviteDivBinding bind(@NonNull View rootView) {
    // id is assigned only in the failure branch, the sole path that reads it, which satisfies
    // Java's definite-assignment rule.
    int id;
    missingId: {
      View recyclerItemManageInviteDivDiv = ViewBindings.findChildViewById(rootView, R.id.recycler_item_manage_invite_div_div);
      if (recyclerItemManageInviteDivDiv == null) {
        id = R.id.recycler_item_manage_invite_div_div;
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails here with ClassCastException.
      return new RecyclerItemManageInviteDivBinding((RelativeLayout) rootView,
          recyclerItemManageInviteDivDiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
