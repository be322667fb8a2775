/*
 * Binds the card-design preview layout: it inflates or adopts a view tree, finds each of its ten
 * required widgets by id and keeps them, plus a nested toolbar binding, in final fields. inflate
 * always delegates to bind, so every binding, however created, has passed the same checks. A
 * missing id ends in a NullPointerException naming it, and a root that is not a ConstraintLayout
 * fails the cast in bind. getRoot hands back the root to show or attach.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.gartetro.gartetro.R;

public final class ActivityPreviewCardDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityPreviewCardDesignExtraImg;

  /**
   * Exposed as a TextView, so bind fails if the view under this id is not one.
   */
  @NonNull
  public final TextView activityPreviewCardDesignNeedRsvp;

  @NonNull
  public final Button activityPreviewCardDesignPersonalize;

  /**
   * The androidx.viewpager ViewPager, not a RecyclerView-based pager, so its pages come from a
   * PagerAdapter.
   */
  @NonNull
  public final ViewPager activityPreviewCardDesignViewPager;

  /**
   * Holds a nested binding built from the toolbar's subtree, not the toolbar view itself.
   */
  @NonNull
  public final DefaultToolbarBinding previewCardToolbar;

  @NonNull
  public final ImageView previewIndicatorBack;

  @NonNull
  public final ImageView previewIndicatorEnvelope;

  @NonNull
  public final ImageView previewIndicatorFront;

  @NonNull
  public final ImageView previewIndicatorOpen;

  @NonNull
  public final LinearLayout tabPositionIconsContainer;

  private ActivityPreviewCardDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityPreviewCardDesignExtraImg,
      @NonNull TextView activityPreviewCardDesignNeedRsvp,
      @NonNull Button activityPreviewCardDesignPersonalize,
      @NonNull ViewPager activityPreviewCardDesignViewPager,
      @NonNull DefaultToolbarBinding previewCardToolbar, @NonNull ImageView previewIndicatorBack,
      @NonNull ImageView previewIndicatorEnvelope, @NonNull ImageView previewIndicatorFront,
      @NonNull ImageView previewIndicatorOpen, @NonNull LinearLayout tabPositionIconsContainer) {
    this.rootView = rootView;
    this.activityPreviewCardDesignExtraImg = activityPreviewCardDesignExtraImg;
    this.activityPreviewCardDesignNeedRsvp = activityPreviewCardDesignNeedRsvp;
    this.activityPreviewCardDesignPersonalize = activityPreviewCardDesignPersonalize;
    this.activityPreviewCardDesignViewPager = activityPreviewCardDesignViewPager;
    this.previewCardToolbar = previewCardToolbar;
    this.previewIndicatorBack = previewIndicatorBack;
    this.previewIndicatorEnvelope = previewIndicatorEnvelope;
    this.previewIndicatorFront = previewIndicatorFront;
    this.previewIndicatorOpen = previewIndicatorOpen;
    this.tabPositionIconsContainer = tabPositionIconsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewCardDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewCardDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root; with true
    // the inflater would return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_preview_card_design, parent, false);
    // A true flag with a null parent would throw here, so callers pair attachToParent with a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewCardDesignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order below and stop at the first null, leaving id on that view for the
    // message built after the block.
    missingId: {
      id = R.id.activity_preview_card_design_extra_img;
      ImageView activityPreviewCardDesignExtraImg = ViewBindings.findChildViewById(rootView, id);
      if (activityPreviewCardDesignExtraImg == null) {
        break missingId;
      }

      id = R.id.activity_preview_card_design_need_rsvp;
      TextView activityPreviewCardDesignNeedRsvp = ViewBindings.findChildViewById(rootView, id);
      if (activityPreviewCardDesignNeedRsvp == null) {
        break missingId;
      }

      id = R.id.activity_preview_card_design_personalize;
      Button activityPreviewCardDesignPersonalize = ViewBindings.findChildViewById(rootView, id);
      if (activityPreviewCardDesignPersonalize == null) {
        break missingId;
      }

      id = R.id.activity_preview_card_design_view_pager;
      ViewPager activityPreviewCardDesignViewPager = ViewBindings.findChildViewById(rootView, id);
      if (activityPreviewCardDesignViewPager == null) {
        break missingId;
      }

      id = R.id.preview_card_toolbar;
      // Only its presence is checked here; DefaultToolbarBinding.bind then resolves the views
      // inside it, before the remaining five ids are looked up.
      View previewCardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (previewCardToolbar == null) {
        break missingId;
      }
      DefaultToolbarBinding binding_previewCardToolbar = DefaultToolbarBinding.bind(previewCardToolbar);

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

      id = R.id.preview_indicator_open;
      ImageView previewIndicatorOpen = ViewBindings.findChildViewById(rootView, id);
      if (previewIndicatorOpen == null) {
        break missingId;
      }

      id = R.id.tab_position_icons_container;
      LinearLayout tabPositionIconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabPositionIconsContainer == null) {
        break missingId;
      }

      // All ten lookups have succeeded, so the constructor receives non-null values for every
      // field; the cast to ConstraintLayout is the last check that can fail.
      return new ActivityPreviewCardDesignBinding((ConstraintLayout) rootView,
          activityPreviewCardDesignExtraImg, activityPreviewCardDesignNeedRsvp,
          activityPreviewCardDesignPersonalize, activityPreviewCardDesignViewPager,
          binding_previewCardToolbar, previewIndicatorBack, previewIndicatorEnvelope,
          previewIndicatorFront, previewIndicatorOpen, tabPositionIconsContainer);
    }
    // Converts the failed id to its resource name, for example package:id/preview_indicator_open,
    // so the message points at the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
