/*
 * Binds the empty_cards_overlay layout, a ConstraintLayout root with an included
 * browse_button_layout and a card icon ImageView. The included view is bound by
 * EmptyCardButtonsBinding.bind, so its own required children are checked too. The root is also
 * exposed as cardsZeroStateBrowse.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class EmptyCardsOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds the nested binding object, not a view. Its root and children are reached
   * through it.
   */
  @NonNull
  public final EmptyCardButtonsBinding browseButtonLayout;

  @NonNull
  public final ConstraintLayout cardsZeroStateBrowse;

  @NonNull
  public final ImageView imageViewCardIcon;

  private EmptyCardsOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyCardButtonsBinding browseButtonLayout,
      @NonNull ConstraintLayout cardsZeroStateBrowse, @NonNull ImageView imageViewCardIcon) {
    this.rootView = rootView;
    this.browseButtonLayout = browseButtonLayout;
    this.cardsZeroStateBrowse = cardsZeroStateBrowse;
    this.imageViewCardIcon = imageViewCardIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCardsOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCardsOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. addView attaches the view when asked and throws on a
    // null parent.
    View root = inflater.inflate(R.layout.empty_cards_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCardsOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View browseButtonLayout = ViewBindings.findChildViewById(rootView, R.id.browse_button_layout);
      if (browseButtonLayout == null) {
        id = R.id.browse_button_layout;
        break missingId;
      }
      // The nested bind runs before the icon lookup. If the included layout lacks one of its own
      // children, that call's exception escapes here before imageView_card_icon is ever checked.
      EmptyCardButtonsBinding binding_browseButtonLayout = EmptyCardButtonsBinding.bind(browseButtonLayout);

      // This is the root itself, so no lookup can fail here. It shares the object with rootView.
      ConstraintLayout cardsZeroStateBrowse = (ConstraintLayout) rootView;

      ImageView imageViewCardIcon = ViewBindings.findChildViewById(rootView, R.id.imageView_card_icon);
      // A missing icon breaks to the throw below, even though the nested binding has already been
      // built.
      if (imageViewCardIcon == null) {
        id = R.id.imageView_card_icon;
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new EmptyCardsOverlayBinding((ConstraintLayout) rootView, binding_browseButtonLayout,
          cardsZeroStateBrowse, imageViewCardIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
