/*
 * Wraps the review header row, a LinearLayout holding one ImageView. inflate produces the row, and
 * bind returns a holder whose field is that image view, or throws when the image id is not found
 * under the root.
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

public final class RecyclerItemCardReviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView recyclerItemCardReviewHeaderImg;

  private RecyclerItemCardReviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView recyclerItemCardReviewHeaderImg) {
    this.rootView = rootView;
    this.recyclerItemCardReviewHeaderImg = recyclerItemCardReviewHeaderImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemCardReviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The row comes back unattached, and because no parent was given, its root's layout_
    // attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemCardReviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_card_review_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemCardReviewHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Only one view is required, so a break here reports the header image id every time.
    missingId: {
      id = R.id.recycler_item_card_review_header_img;
      ImageView recyclerItemCardReviewHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemCardReviewHeaderImg == null) {
        break missingId;
      }

      // The cast requires the header layout's root to be a LinearLayout; any other root type fails
      // with ClassCastException.
      return new RecyclerItemCardReviewHeaderBinding((LinearLayout) rootView,
          recyclerItemCardReviewHeaderImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
