/*
 * Binds a search bar layout with a ConstraintLayout root that holds two plain Views, a clear
 * ImageButton, an icon ImageView and an EditText. Both inflate overloads inflate
 * R.layout.search_bar and delegate to bind. bind fetches the five children in a fixed order and,
 * if any is absent, throws a NullPointerException naming the first missing ID. When bind succeeds,
 * every public field is non-null and refers to a view inside getRoot.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for searchBarBottomBorder.
   */
  @NonNull
  public final View searchBackground;

  @NonNull
  public final View searchBarBottomBorder;

  @NonNull
  public final ImageButton searchClear;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchInput;

  private SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull View searchBackground,
      @NonNull View searchBarBottomBorder, @NonNull ImageButton searchClear,
      @NonNull ImageView searchIcon, @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.searchBackground = searchBackground;
    this.searchBarBottomBorder = searchBarBottomBorder;
    this.searchClear = searchClear;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false for attachToRoot so the inflated bar root is returned and bound; attaching, if
    // requested, is a separate addView call.
    View root = inflater.inflate(R.layout.search_bar, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null from any lookup exits the labeled block, leaving id set to the child that failed,
      // which the error message then names.
      id = R.id.search_background;
      View searchBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchBackground == null) {
        break missingId;
      }

      id = R.id.search_bar_bottom_border;
      View searchBarBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (searchBarBottomBorder == null) {
        break missingId;
      }

      id = R.id.search_clear;
      ImageButton searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless the root of R.layout.search_bar is a
      // ConstraintLayout.
      return new SearchBarBinding((ConstraintLayout) rootView, searchBackground,
          searchBarBottomBorder, searchClear, searchIcon, searchInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
