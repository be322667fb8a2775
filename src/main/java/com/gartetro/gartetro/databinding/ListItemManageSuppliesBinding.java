/*
 * Binds the list_item_manage_supplies row: a RelativeLayout containing a seasonality image and a
 * search field made of an EditText, a clear ImageButton, an icon and a background view. inflate
 * creates the row and hands its root to bind, which resolves the five child views by id in a fixed
 * order and builds the binding only when all of them are found.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ListItemManageSuppliesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewSeasonality;

  /**
   * Typed as plain View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View searchBackground;

  @NonNull
  public final ImageButton searchClear;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchInput;

  private ListItemManageSuppliesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewSeasonality, @NonNull View searchBackground,
      @NonNull ImageButton searchClear, @NonNull ImageView searchIcon, @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.imageViewSeasonality = imageViewSeasonality;
    this.searchBackground = searchBackground;
    this.searchClear = searchClear;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemManageSuppliesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemManageSuppliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_manage_supplies, parent, false);
    // Requires a non-null parent when attachToParent is true; the row is added after inflation
    // because the inflater was told not to attach it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemManageSuppliesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The failing id survives the break, so the order decides the message: if search_clear is
    // missing, seasonality and background resolve, the third lookup breaks, and the exception
    // names search_clear even if later views are also absent.
    missingId: {
      id = R.id.imageView_seasonality;
      ImageView imageViewSeasonality = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSeasonality == null) {
        break missingId;
      }

      id = R.id.search_background;
      View searchBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchBackground == null) {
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

      return new ListItemManageSuppliesBinding((RelativeLayout) rootView, imageViewSeasonality,
          searchBackground, searchClear, searchIcon, searchInput);
    }
    // Turns the numeric id of the first missing view into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
