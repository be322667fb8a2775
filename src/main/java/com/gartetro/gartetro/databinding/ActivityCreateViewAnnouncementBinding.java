/*
 * Binds the views of the activity_create_view_announcement layout into final typed fields. inflate
 * builds the layout and passes its root to bind. bind checks eight children by id in a fixed order
 * and wraps the included toolbar in a DefaultToolbarBinding. If every check passes, bind returns a
 * new binding from the private constructor; otherwise it throws an exception naming the first
 * missing id. Only lookups happen here: no listeners, adapters or text are set on any view.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;
import com.gartetro.view.PBExpandableTextEntry;

public final class ActivityCreateViewAnnouncementBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so a root of any other class makes the cast in bind
   * throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityCreateViewAnnouncementInfoContainer;

  @NonNull
  public final TextView activityCreateViewAnnouncementRecipientInfo;

  @NonNull
  public final TextView activityCreateViewAnnouncementRecipientText;

  /**
   * Only located here; nothing in this class gives it an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView activityCreateViewAnnouncementRecycler;

  /**
   * A nested binding built from the included toolbar view, not the view itself.
   */
  @NonNull
  public final DefaultToolbarBinding activityCreateViewAnnouncementToolbar;

  @NonNull
  public final PBExpandableTextEntry activityCreateViewSendText;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final View view;

  private ActivityCreateViewAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityCreateViewAnnouncementInfoContainer,
      @NonNull TextView activityCreateViewAnnouncementRecipientInfo,
      @NonNull TextView activityCreateViewAnnouncementRecipientText,
      @NonNull RecyclerView activityCreateViewAnnouncementRecycler,
      @NonNull DefaultToolbarBinding activityCreateViewAnnouncementToolbar,
      @NonNull PBExpandableTextEntry activityCreateViewSendText, @NonNull ImageView imageView5,
      @NonNull View view) {
    this.rootView = rootView;
    this.activityCreateViewAnnouncementInfoContainer = activityCreateViewAnnouncementInfoContainer;
    this.activityCreateViewAnnouncementRecipientInfo = activityCreateViewAnnouncementRecipientInfo;
    this.activityCreateViewAnnouncementRecipientText = activityCreateViewAnnouncementRecipientText;
    this.activityCreateViewAnnouncementRecycler = activityCreateViewAnnouncementRecycler;
    this.activityCreateViewAnnouncementToolbar = activityCreateViewAnnouncementToolbar;
    this.activityCreateViewSendText = activityCreateViewSendText;
    this.imageView5 = imageView5;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateViewAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is left detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so it returns the layout root rather than parent, which
   * is what bind expects. Adding the root by hand afterward gives the same result as attaching,
   * but a true attachToParent with a null parent throws on the addView call.
   */
  @NonNull
  public static ActivityCreateViewAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_view_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateViewAnnouncementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.activity_create_view_announcement_info_container;
      ConstraintLayout activityCreateViewAnnouncementInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityCreateViewAnnouncementInfoContainer == null) {
        break missingId;
      }

      id = R.id.activity_create_view_announcement_recipient_info;
      TextView activityCreateViewAnnouncementRecipientInfo = ViewBindings.findChildViewById(rootView, id);
      if (activityCreateViewAnnouncementRecipientInfo == null) {
        break missingId;
      }

      id = R.id.activity_create_view_announcement_recipient_text;
      TextView activityCreateViewAnnouncementRecipientText = ViewBindings.findChildViewById(rootView, id);
      if (activityCreateViewAnnouncementRecipientText == null) {
        break missingId;
      }

      id = R.id.activity_create_view_announcement_recycler;
      RecyclerView activityCreateViewAnnouncementRecycler = ViewBindings.findChildViewById(rootView, id);
      if (activityCreateViewAnnouncementRecycler == null) {
        break missingId;
      }

      // Found as a plain View so that the include's root can be handed to
      // DefaultToolbarBinding.bind, whose result is what the constructor receives.
      id = R.id.activity_create_view_announcement_toolbar;
      View activityCreateViewAnnouncementToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityCreateViewAnnouncementToolbar == null) {
        break missingId;
      }
      DefaultToolbarBinding binding_activityCreateViewAnnouncementToolbar = DefaultToolbarBinding.bind(activityCreateViewAnnouncementToolbar);

      id = R.id.activity_create_view_send_text;
      PBExpandableTextEntry activityCreateViewSendText = ViewBindings.findChildViewById(rootView, id);
      if (activityCreateViewSendText == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Runs only after all eight views were found.
      return new ActivityCreateViewAnnouncementBinding((ConstraintLayout) rootView,
          activityCreateViewAnnouncementInfoContainer, activityCreateViewAnnouncementRecipientInfo,
          activityCreateViewAnnouncementRecipientText, activityCreateViewAnnouncementRecycler,
          binding_activityCreateViewAnnouncementToolbar, activityCreateViewSendText, imageView5,
          view);
    }
    // getResourceName turns the integer id into a package:type/entry string. For example, a
    // missing recycler yields a message ending in id/activity_create_view_announcement_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
