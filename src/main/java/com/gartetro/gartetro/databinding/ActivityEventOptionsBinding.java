/*
 * Binds the event-options screen's layout to a ListView, a PBManageSlideOut and an included
 * toolbar wrapped in MessagingToolbarBinding. inflate with one argument delegates with a null
 * parent; the three-argument form inflates R.layout.activity_event_options unattached, adds the
 * root to parent when asked, then calls bind. bind looks up the three ids in order and throws
 * NullPointerException naming the first absent one; the root must be a ConstraintLayout.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.app.manage.PBManageSlideOut;
import com.gartetro.gartetro.R;

public final class ActivityEventOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView eventOptionsListView;

  /**
   * The view under this id must be a PBManageSlideOut or a subclass of it for bind's assignment to
   * succeed.
   */
  @NonNull
  public final PBManageSlideOut eventOptionsSlideout;

  /**
   * Nested binding around the included toolbar view, reached through its own fields.
   */
  @NonNull
  public final MessagingToolbarBinding eventOptionsToolbar;

  private ActivityEventOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView eventOptionsListView, @NonNull PBManageSlideOut eventOptionsSlideout,
      @NonNull MessagingToolbarBinding eventOptionsToolbar) {
    this.rootView = rootView;
    this.eventOptionsListView = eventOptionsListView;
    this.eventOptionsSlideout = eventOptionsSlideout;
    this.eventOptionsToolbar = eventOptionsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind gets the layout's own root and not parent; attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_event_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.event_options_list_view;
      ListView eventOptionsListView = ViewBindings.findChildViewById(rootView, id);
      if (eventOptionsListView == null) {
        break missingId;
      }

      id = R.id.event_options_slideout;
      PBManageSlideOut eventOptionsSlideout = ViewBindings.findChildViewById(rootView, id);
      if (eventOptionsSlideout == null) {
        break missingId;
      }

      id = R.id.event_options_toolbar;
      View eventOptionsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (eventOptionsToolbar == null) {
        break missingId;
      }
      // Any exception from MessagingToolbarBinding.bind propagates directly, skipping the
      // missingId path.
      MessagingToolbarBinding binding_eventOptionsToolbar = MessagingToolbarBinding.bind(eventOptionsToolbar);

      return new ActivityEventOptionsBinding((ConstraintLayout) rootView, eventOptionsListView,
          eventOptionsSlideout, binding_eventOptionsToolbar);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
