/*
 * Binds the featured card list item, whose LinearLayout root also serves as the card container, so
 * the root is exposed twice: through getRoot and through the container field. bind casts the root
 * first, then looks up the single image child, and throws naming the image id when it is absent.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class RecyclerItemFeaturedCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; both references come from the root passed to bind.
   */
  @NonNull
  public final LinearLayout recyclerItemFeaturedCardContainer;

  @NonNull
  public final ImageView recyclerItemFeaturedCardImg;

  private RecyclerItemFeaturedCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout recyclerItemFeaturedCardContainer,
      @NonNull ImageView recyclerItemFeaturedCardImg) {
    this.rootView = rootView;
    this.recyclerItemFeaturedCardContainer = recyclerItemFeaturedCardContainer;
    this.recyclerItemFeaturedCardImg = recyclerItemFeaturedCardImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemFeaturedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemFeaturedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done by addView, so
    // true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_featured_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemFeaturedCardBinding bind(@NonNull View rootView) {
    // The root layout doubles as the card container.
    LinearLayout recyclerItemFeaturedCardContainer = (LinearLayout) rootView;

    // Unlike the multi-child bindings, id is set only in the failure branch, the one path that
    // reads it, which keeps Java's definite-assignment rule satisfied.
    int id;
    missingId: {
      ImageView recyclerItemFeaturedCardImg = ViewBindings.findChildViewById(rootView, R.id.recycler_item_featured_card_img);
      if (recyclerItemFeaturedCardImg == null) {
        id = R.id.recycler_item_featured_card_img;
        break missingId;
      }

      // This cast repeats the one done for the container above, so a non-LinearLayout root has
      // already failed with ClassCastException before any lookup.
      return new RecyclerItemFeaturedCardBinding((LinearLayout) rootView,
          recyclerItemFeaturedCardContainer, recyclerItemFeaturedCardImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
