/*
 * Binds a template preview list item, a FrameLayout root holding two ImageViews: the preview image
 * and a plus badge. inflate builds the layout and passes the root to bind. bind finds both images
 * by id and wraps them, or throws a NullPointerException naming the first id missing, with the
 * preview image checked before the badge.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class RecyclerviewItemPreviewTemplateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both image fields are final and non-null, set once from bind's lookups.
   */
  @NonNull
  public final ImageView previewTemplateImage;

  @NonNull
  public final ImageView previewTemplatePlusBadge;

  private RecyclerviewItemPreviewTemplateBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView previewTemplateImage, @NonNull ImageView previewTemplatePlusBadge) {
    this.rootView = rootView;
    this.previewTemplateImage = previewTemplateImage;
    this.previewTemplatePlusBadge = previewTemplatePlusBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root; the caller adds it to a container if needed.
   */
  @NonNull
  public static RecyclerviewItemPreviewTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemPreviewTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that parent's type; attaching waits
    // for addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recyclerview_item_preview_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemPreviewTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.preview_template_image;
      ImageView previewTemplateImage = ViewBindings.findChildViewById(rootView, id);
      if (previewTemplateImage == null) {
        break missingId;
      }

      // Checked after the preview image, so a missing badge is reported only when the image was
      // found.
      id = R.id.preview_template_plus_badge;
      ImageView previewTemplatePlusBadge = ViewBindings.findChildViewById(rootView, id);
      if (previewTemplatePlusBadge == null) {
        break missingId;
      }

      // The FrameLayout cast follows both lookups, so a root of the wrong type fails here with
      // ClassCastException.
      return new RecyclerviewItemPreviewTemplateBinding((FrameLayout) rootView,
          previewTemplateImage, previewTemplatePlusBadge);
    }
    // The missing id is turned into its resource name, for example one ending in
    // id/preview_template_plus_badge, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
