/*
 * Binds the fragment_view_guests_page layout: a TextView and a RecyclerView inside a FrameLayout
 * root, plus viewGuestsPageRoot, which is the root itself. bind finds the text view and then the
 * recycler by id, throwing with the first missing id's resource name; the root field needs no
 * search. The inflate overloads create the tree detached and hand it to bind.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class FragmentViewGuestsPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView viewGuestsPageEmpty;

  @NonNull
  public final FrameLayout viewGuestsPageRoot;

  @NonNull
  public final RecyclerView viewGuestsRecyclerview;

  private FragmentViewGuestsPageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView viewGuestsPageEmpty, @NonNull FrameLayout viewGuestsPageRoot,
      @NonNull RecyclerView viewGuestsRecyclerview) {
    this.rootView = rootView;
    this.viewGuestsPageEmpty = viewGuestsPageEmpty;
    this.viewGuestsPageRoot = viewGuestsPageRoot;
    this.viewGuestsRecyclerview = viewGuestsRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewGuestsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewGuestsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; adding the root to it happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_guests_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewGuestsPageBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.view_guests_page_empty;
      TextView viewGuestsPageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewGuestsPageEmpty == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so this field is filled by casting the
      // root rather than by a lookup, and it is the same object getRoot returns.
      FrameLayout viewGuestsPageRoot = (FrameLayout) rootView;

      // A miss on the recycler reports view_guests_recyclerview, while a miss on the text view has
      // already reported view_guests_page_empty.
      id = R.id.view_guests_recyclerview;
      RecyclerView viewGuestsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (viewGuestsRecyclerview == null) {
        break missingId;
      }

      return new FragmentViewGuestsPageBinding((FrameLayout) rootView, viewGuestsPageEmpty,
          viewGuestsPageRoot, viewGuestsRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
