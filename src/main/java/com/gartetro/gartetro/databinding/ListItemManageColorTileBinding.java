/*
 * Holds typed references to four views of the list_item_manage_color_tile layout under a
 * RelativeLayout root: an arrow image, a text view, a header divider and a tile image. inflate
 * produces the view tree and passes it to bind. bind checks the four ids in that order. It exits
 * at the first absent view and throws with that view's resource name.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ListItemManageColorTileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView listItemManageColorArrowBtn;

  @NonNull
  public final TextView listItemManageColorText;

  /**
   * Typed as a plain View, so bind accepts any view class under this id without a cast failure.
   */
  @NonNull
  public final View listItemManageColorTileHeaderDiv;

  @NonNull
  public final ImageView listItemManageColorTileImg;

  private ListItemManageColorTileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView listItemManageColorArrowBtn,
      @NonNull TextView listItemManageColorText,
      @NonNull View listItemManageColorTileHeaderDiv,
      @NonNull ImageView listItemManageColorTileImg) {
    this.rootView = rootView;
    this.listItemManageColorArrowBtn = listItemManageColorArrowBtn;
    this.listItemManageColorText = listItemManageColorText;
    this.listItemManageColorTileHeaderDiv = listItemManageColorTileHeaderDiv;
    this.listItemManageColorTileImg = listItemManageColorTileImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemManageColorTileBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation without a parent; the caller attaches getRoot() later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemManageColorTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the inflated root. With attachToParent set, parent
    // must be non-null for addView below.
    View root = inflater.inflate(R.layout.list_item_manage_color_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemManageColorTileBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so id always names the view currently being
      // checked.
      id = R.id.list_item_manage_color_arrow_btn;
      ImageView listItemManageColorArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (listItemManageColorArrowBtn == null) {
        break missingId;
      }

      id = R.id.list_item_manage_color_text;
      TextView listItemManageColorText = ViewBindings.findChildViewById(rootView, id);
      if (listItemManageColorText == null) {
        break missingId;
      }

      id = R.id.list_item_manage_color_tile_header_div;
      // Any View subclass is accepted here, unlike the image and text lookups, whose assignments
      // cast the result.
      View listItemManageColorTileHeaderDiv = ViewBindings.findChildViewById(rootView, id);
      if (listItemManageColorTileHeaderDiv == null) {
        break missingId;
      }

      id = R.id.list_item_manage_color_tile_img;
      // Last lookup: if it fails, the three earlier views have been found, and the error names
      // list_item_manage_color_tile_img.
      ImageView listItemManageColorTileImg = ViewBindings.findChildViewById(rootView, id);
      if (listItemManageColorTileImg == null) {
        break missingId;
      }

      // All four references are non-null at this point. The root is cast to RelativeLayout, which
      // throws if the layout root is another type.
      return new ListItemManageColorTileBinding((RelativeLayout) rootView,
          listItemManageColorArrowBtn, listItemManageColorText, listItemManageColorTileHeaderDiv,
          listItemManageColorTileImg);
    }
    // id is the one whose lookup returned null, and getResourceName converts it to a name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
