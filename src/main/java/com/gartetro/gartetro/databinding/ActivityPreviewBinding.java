/*
 * Gives typed access to the views of the preview screen's layout, so callers use fields instead of
 * repeated id lookups. Both inflate overloads end in bind, which resolves each required view under
 * the root in a fixed order. It either returns a binding whose fields are all set or throws,
 * naming the first id it could not find. The toolbar is held as a nested DefaultToolbarBinding
 * over its own subtree, and getRoot returns the same view bind received, ready for setContentView
 * or a container.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.app.preview.DesignPreviewView;
import com.gartetro.gartetro.R;

public final class ActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton previewButtonCollapseTemplates;

  @NonNull
  public final Button previewButtonPersonalize;

  @NonNull
  public final ImageView previewIndicatorBack;

  @NonNull
  public final ImageView previewIndicatorEnvelope;

  @NonNull
  public final ImageView previewIndicatorFront;

  @NonNull
  public final ImageView previewPlusBadge;

  @NonNull
  public final LinearLayout previewTemplateContainer;

  @NonNull
  public final RecyclerView previewTemplateRecyclerview;

  /**
   * A nested binding rather than a view; the toolbar's widgets are its fields.
   */
  @NonNull
  public final DefaultToolbarBinding previewToolbar;

  @NonNull
  public final DesignPreviewView previewView;

  private ActivityPreviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton previewButtonCollapseTemplates,
      @NonNull Button previewButtonPersonalize, @NonNull ImageView previewIndicatorBack,
      @NonNull ImageView previewIndicatorEnvelope, @NonNull ImageView previewIndicatorFront,
      @NonNull ImageView previewPlusBadge, @NonNull LinearLayout previewTemplateContainer,
      @NonNull RecyclerView previewTemplateRecyclerview, @NonNull DefaultToolbarBinding previewToolbar,
      @NonNull DesignPreviewView previewView) {
    this.rootView = rootView;
    this.previewButtonCollapseTemplates = previewButtonCollapseTemplates;
    this.previewButtonPersonalize = previewButtonPersonalize;
    this.previewIndicatorBack = previewIndicatorBack;
    this.previewIndicatorEnvelope = previewIndicatorEnvelope;
    this.previewIndicatorFront = previewIndicatorFront;
    this.previewPlusBadge = previewPlusBadge;
    this.previewTemplateContainer = previewTemplateContainer;
    this.previewTemplateRecyclerview = previewTemplateRecyclerview;
    this.previewToolbar = previewToolbar;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached;
    // the caller adds it, for example via setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, so bind always
    // receives the inflated root itself. When attachToParent is true, parent must be non-null, as
    // it is used without a check.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id still holding the failed lookup's id; only
    // the first missing view is reported, even if several are absent.
    missingId: {
      id = R.id.preview_button_collapse_templates;
      // findChildViewById returns whatever view type the variable asks for, so a view with this id
      // but another class fails with ClassCastException on this assignment.
      ImageButton previewButtonCollapseTemplates = ViewBindings.findChildViewById(rootView, id);
      if (previewButtonCollapseTemplates == null) {
        break missingId;
      }

      id = R.id.preview_button_personalize;
      Button previewButtonPersonalize = ViewBindings.findChildViewById(rootView, id);
      if (previewButtonPersonalize == null) {
        break missingId;
      }

      id = R.id.preview_indicator_back;
      ImageView previewIndicatorBack = ViewBindings.findChildViewById(rootView, id);
      if (previewIndicatorBack == null) {
        break missingId;
      }

      id = R.id.preview_indicator_envelope;
      ImageView previewIndicatorEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (previewIndicatorEnvelope == null) {
        break missingId;
      }

      id = R.id.preview_indicator_front;
      ImageView previewIndicatorFront = ViewBindings.findChildViewById(rootView, id);
      if (previewIndicatorFront == null) {
        break missingId;
      }

      id = R.id.preview_plus_badge;
      ImageView previewPlusBadge = ViewBindings.findChildViewById(rootView, id);
      if (previewPlusBadge == null) {
        break missingId;
      }

      id = R.id.preview_template_container;
      LinearLayout previewTemplateContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewTemplateContainer == null) {
        break missingId;
      }

      id = R.id.preview_template_recyclerview;
      RecyclerView previewTemplateRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (previewTemplateRecyclerview == null) {
        break missingId;
      }

      id = R.id.preview_toolbar;
      // Kept as a plain View because its children are resolved by DefaultToolbarBinding.bind on
      // the next line, which supplies the field's type.
      View previewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (previewToolbar == null) {
        break missingId;
      }
      DefaultToolbarBinding binding_previewToolbar = DefaultToolbarBinding.bind(previewToolbar);

      id = R.id.preview_view;
      DesignPreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ActivityPreviewBinding((CoordinatorLayout) rootView,
          previewButtonCollapseTemplates, previewButtonPersonalize, previewIndicatorBack,
          previewIndicatorEnvelope, previewIndicatorFront, previewPlusBadge,
          previewTemplateContainer, previewTemplateRecyclerview, binding_previewToolbar,
          previewView);
    }
    // getResourceName turns the numeric id into a readable name such as
    // package:id/preview_plus_badge for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
