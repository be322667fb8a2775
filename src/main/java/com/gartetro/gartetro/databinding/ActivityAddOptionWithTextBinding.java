/*
 * Gives typed access to the views of the activity_add_option_with_text layout. inflate builds the
 * view tree from that layout and hands its root to bind. bind looks up a toolbar, an EditText and
 * a Button by id below that root and passes them to the private constructor. The resulting final
 * fields all point into that one tree, and bind throws instead of returning a partial binding when
 * a view is absent.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityAddOptionWithTextBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as a ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultToolbarBinding activityAddRegistryToolbar;

  @NonNull
  public final EditText activityAddRegistryUrl;

  @NonNull
  public final Button activityOptionsBasicCreateBtn;

  private ActivityAddOptionWithTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultToolbarBinding activityAddRegistryToolbar,
      @NonNull EditText activityAddRegistryUrl, @NonNull Button activityOptionsBasicCreateBtn) {
    this.rootView = rootView;
    this.activityAddRegistryToolbar = activityAddRegistryToolbar;
    this.activityAddRegistryUrl = activityAddRegistryUrl;
    this.activityOptionsBasicCreateBtn = activityOptionsBasicCreateBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOptionWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOptionWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; attaching
    // is then done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_option_with_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOptionWithTextBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.activity_add_registry_toolbar;
      View activityAddRegistryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityAddRegistryToolbar == null) {
        break missingId;
      }
      // The field keeps the binding that DefaultToolbarBinding.bind builds from the found view,
      // not the raw view itself.
      DefaultToolbarBinding binding_activityAddRegistryToolbar = DefaultToolbarBinding.bind(activityAddRegistryToolbar);

      id = R.id.activity_add_registry_url;
      EditText activityAddRegistryUrl = ViewBindings.findChildViewById(rootView, id);
      if (activityAddRegistryUrl == null) {
        break missingId;
      }

      id = R.id.activity_options_basic_create_btn;
      Button activityOptionsBasicCreateBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityOptionsBasicCreateBtn == null) {
        break missingId;
      }

      return new ActivityAddOptionWithTextBinding((ConstraintLayout) rootView,
          binding_activityAddRegistryToolbar, activityAddRegistryUrl, activityOptionsBasicCreateBtn);
    }
    // If both the EditText and the Button are missing, id still holds the EditText's id, so only
    // that view is named, e.g. com.gartetro.gartetro:id/activity_add_registry_url.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
