/*
 * Holds the SwitchCompat toggle and its title TextView from the review switch row, whose root is a
 * RelativeLayout. inflate creates the row, appends it to the parent on request and calls bind.
 * bind requires the switch and then the title, and throws a NullPointerException with the resource
 * name of the first one missing.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class RecyclerItemCardReviewSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as SwitchCompat, so the layout's view with this id must be that class or a subclass; the
   * assignment in bind casts it.
   */
  @NonNull
  public final SwitchCompat recyclerItemCardReviewSwitch;

  @NonNull
  public final TextView recyclerItemCardReviewSwitchTitle;

  private RecyclerItemCardReviewSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat recyclerItemCardReviewSwitch,
      @NonNull TextView recyclerItemCardReviewSwitchTitle) {
    this.rootView = rootView;
    this.recyclerItemCardReviewSwitch = recyclerItemCardReviewSwitch;
    this.recyclerItemCardReviewSwitchTitle = recyclerItemCardReviewSwitchTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemCardReviewSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the row is returned detached, and its root's layout_
    // attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemCardReviewSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_card_review_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemCardReviewSwitchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // If the switch is missing, the title is never looked up, so a layout missing both reports
    // only the switch id.
    missingId: {
      id = R.id.recycler_item_card_review_switch;
      SwitchCompat recyclerItemCardReviewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemCardReviewSwitch == null) {
        break missingId;
      }

      id = R.id.recycler_item_card_review_switch_title;
      TextView recyclerItemCardReviewSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemCardReviewSwitchTitle == null) {
        break missingId;
      }

      return new RecyclerItemCardReviewSwitchBinding((RelativeLayout) rootView,
          recyclerItemCardReviewSwitch, recyclerItemCardReviewSwitchTitle);
    }
    // Reached only when a lookup returned null, since a full match returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
