/*
 * Collects the registry-detail screen's widgets from one inflated layout into final fields, so
 * callers reach them without id lookups. Creation always funnels through bind, which checks eight
 * ids in turn, wraps the toolbar's subtree in its own DefaultToolbarBinding and casts the root to
 * RelativeLayout before building the instance. A missing id instead throws a NullPointerException
 * carrying its resource name. The binding only holds references and does not change the views.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityRegistryDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button activityRegistryDetailAdd;

  /**
   * Declared as a RelativeLayout, so the element with this id must be one or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout activityRegistryDetailListHeader;

  @NonNull
  public final RecyclerView activityRegistryDetailRecycler;

  /**
   * The appcompat SwitchCompat rather than the platform Switch, so a platform Switch under this id
   * would fail the assignment in bind.
   */
  @NonNull
  public final SwitchCompat activityRegistryDetailSwitch;

  @NonNull
  public final RelativeLayout activityRegistryDetailSwitchContainer;

  @NonNull
  public final TextView activityRegistryDetailToggleText;

  /**
   * A binding for the toolbar's contents, not a view; bind builds it from the view found under the
   * toolbar id.
   */
  @NonNull
  public final DefaultToolbarBinding activityRegistryDetailToolbar;

  @NonNull
  public final TextView activityRegistryDivHeader;

  private ActivityRegistryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button activityRegistryDetailAdd,
      @NonNull RelativeLayout activityRegistryDetailListHeader,
      @NonNull RecyclerView activityRegistryDetailRecycler,
      @NonNull SwitchCompat activityRegistryDetailSwitch,
      @NonNull RelativeLayout activityRegistryDetailSwitchContainer,
      @NonNull TextView activityRegistryDetailToggleText,
      @NonNull DefaultToolbarBinding activityRegistryDetailToolbar,
      @NonNull TextView activityRegistryDivHeader) {
    this.rootView = rootView;
    this.activityRegistryDetailAdd = activityRegistryDetailAdd;
    this.activityRegistryDetailListHeader = activityRegistryDetailListHeader;
    this.activityRegistryDetailRecycler = activityRegistryDetailRecycler;
    this.activityRegistryDetailSwitch = activityRegistryDetailSwitch;
    this.activityRegistryDetailSwitchContainer = activityRegistryDetailSwitchContainer;
    this.activityRegistryDetailToggleText = activityRegistryDetailToggleText;
    this.activityRegistryDetailToolbar = activityRegistryDetailToolbar;
    this.activityRegistryDivHeader = activityRegistryDivHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the view handed to bind is this layout's root even when a
    // parent is given; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_registry_detail, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation; parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup share one exit: break skips to the throw below,
    // with id naming the view that was absent.
    missingId: {
      id = R.id.activity_registry_detail_add;
      Button activityRegistryDetailAdd = ViewBindings.findChildViewById(rootView, id);
      if (activityRegistryDetailAdd == null) {
        break missingId;
      }

      id = R.id.activity_registry_detail_list_header;
      RelativeLayout activityRegistryDetailListHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityRegistryDetailListHeader == null) {
        break missingId;
      }

      id = R.id.activity_registry_detail_recycler;
      RecyclerView activityRegistryDetailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (activityRegistryDetailRecycler == null) {
        break missingId;
      }

      id = R.id.activity_registry_detail_switch;
      SwitchCompat activityRegistryDetailSwitch = ViewBindings.findChildViewById(rootView, id);
      if (activityRegistryDetailSwitch == null) {
        break missingId;
      }

      id = R.id.activity_registry_detail_switch_container;
      RelativeLayout activityRegistryDetailSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityRegistryDetailSwitchContainer == null) {
        break missingId;
      }

      id = R.id.activity_registry_detail_toggle_text;
      TextView activityRegistryDetailToggleText = ViewBindings.findChildViewById(rootView, id);
      if (activityRegistryDetailToggleText == null) {
        break missingId;
      }

      id = R.id.activity_registry_detail_toolbar;
      // The found view becomes the root of the nested toolbar binding on the next line.
      View activityRegistryDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityRegistryDetailToolbar == null) {
        break missingId;
      }
      DefaultToolbarBinding binding_activityRegistryDetailToolbar = DefaultToolbarBinding.bind(activityRegistryDetailToolbar);

      id = R.id.activity_registry_div_header;
      TextView activityRegistryDivHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityRegistryDivHeader == null) {
        break missingId;
      }

      // Reached only after all eight lookups pass; a root that is not a RelativeLayout fails this
      // cast.
      return new ActivityRegistryDetailBinding((RelativeLayout) rootView,
          activityRegistryDetailAdd, activityRegistryDetailListHeader,
          activityRegistryDetailRecycler, activityRegistryDetailSwitch,
          activityRegistryDetailSwitchContainer, activityRegistryDetailToggleText,
          binding_activityRegistryDetailToolbar, activityRegistryDivHeader);
    }
    // Across the eight lookups, id holds whichever one first returned null, for example
    // activity_registry_detail_switch if only the switch is absent, and getResourceName expands it
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
