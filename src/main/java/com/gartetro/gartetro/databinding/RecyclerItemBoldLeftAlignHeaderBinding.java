/*
 * Wraps the one-text header row layout: inflate builds the row and bind finds its single TextView.
 * The returned holder's getRoot gives the LinearLayout root, and its field gives the header text
 * view.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class RecyclerItemBoldLeftAlignHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemBoldLeftHeaderText;

  private RecyclerItemBoldLeftAlignHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemBoldLeftHeaderText) {
    this.rootView = rootView;
    this.itemBoldLeftHeaderText = itemBoldLeftHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemBoldLeftAlignHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters from,
    // so the root's layout_ attributes are not turned into parameters until the caller adds the
    // row somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemBoldLeftAlignHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_bold_left_align_header, parent, false);
    // addView with no index appends the row as the parent's last child; parent must be non-null on
    // this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemBoldLeftAlignHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Only one child is required, so whenever the block is left by break, id is the header text
    // id.
    missingId: {
      id = R.id.item_bold_left_header_text;
      TextView itemBoldLeftHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (itemBoldLeftHeaderText == null) {
        break missingId;
      }

      return new RecyclerItemBoldLeftAlignHeaderBinding((LinearLayout) rootView,
          itemBoldLeftHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
