/*
 * Binds R.layout.fragment_manage_guest_list: a LinearLayout root with a TextView and a
 * RecyclerView. bind looks up the text first and the recycler second, then builds the instance, so
 * callers get both as non-null fields.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class FragmentManageGuestListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView manageGuestEmptyText;

  /**
   * The field is named only recyclerView, matching the plain recycler_view id. Lookup is limited
   * to this root, so another layout using the same id does not interfere.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentManageGuestListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView manageGuestEmptyText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.manageGuestEmptyText = manageGuestEmptyText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageGuestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageGuestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so bind receives it, not the parent. addView then attaches it
    // only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_manage_guest_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageGuestListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break anywhere inside skips the constructor and lands on the throw below, with id set to
    // the failing constant.
    missingId: {
      id = R.id.manage_guest_empty_text;
      TextView manageGuestEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (manageGuestEmptyText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentManageGuestListBinding((LinearLayout) rootView, manageGuestEmptyText,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
