/*
 * Binds a design preview of three ImageViews: card, envelope and envelope back. Unlike a
 * self-contained row binding, it has only one inflate overload, and that overload requires a
 * parent. It inflates R.layout.view_design_preview straight into that parent and binds the parent
 * itself, so getRoot returns the caller's container. bind searches below whatever view it is given
 * and throws a NullPointerException naming the first of the three IDs it cannot find.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ViewDesignPreviewBinding implements ViewBinding {
  /**
   * Held as a plain View with no cast, since the root is whatever container the caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView designPreviewCard;

  @NonNull
  public final ImageView designPreviewEnvelope;

  @NonNull
  public final ImageView designPreviewEnvelopeBack;

  private ViewDesignPreviewBinding(@NonNull View rootView, @NonNull ImageView designPreviewCard,
      @NonNull ImageView designPreviewEnvelope, @NonNull ImageView designPreviewEnvelopeBack) {
    this.rootView = rootView;
    this.designPreviewCard = designPreviewCard;
    this.designPreviewEnvelope = designPreviewEnvelope;
    this.designPreviewEnvelopeBack = designPreviewEnvelopeBack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDesignPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so this explicit check makes a null
    // parent fail here, with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they are found under
    // parent; that is why bind is given parent and the return value is ignored.
    inflater.inflate(R.layout.view_design_preview, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDesignPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.design_preview_card;
      // findChildViewById searches below rootView, so these IDs must be inside the container
      // passed in.
      ImageView designPreviewCard = ViewBindings.findChildViewById(rootView, id);
      if (designPreviewCard == null) {
        break missingId;
      }

      id = R.id.design_preview_envelope;
      ImageView designPreviewEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (designPreviewEnvelope == null) {
        break missingId;
      }

      id = R.id.design_preview_envelope_back;
      ImageView designPreviewEnvelopeBack = ViewBindings.findChildViewById(rootView, id);
      if (designPreviewEnvelopeBack == null) {
        break missingId;
      }

      // rootView is stored uncast, so unlike the row bindings, no ClassCastException can come from
      // the root's type.
      return new ViewDesignPreviewBinding(rootView, designPreviewCard, designPreviewEnvelope,
          designPreviewEnvelopeBack);
    }
    // Reached only by a break, with id holding the first of the three lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
