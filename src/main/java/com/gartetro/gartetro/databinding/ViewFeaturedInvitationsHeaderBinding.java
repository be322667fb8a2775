/*
 * Binds the view_featured_invitations_header layout, whose root must be a LinearLayout, to its one
 * RecyclerView. Both inflate overloads create the root and pass it to bind. bind finds the
 * RecyclerView by ID, or throws naming that ID.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ViewFeaturedInvitationsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView featuredInvitationsHeaderRecyclerview;

  private ViewFeaturedInvitationsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView featuredInvitationsHeaderRecyclerview) {
    this.rootView = rootView;
    this.featuredInvitationsHeaderRecyclerview = featuredInvitationsHeaderRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeaturedInvitationsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attaching; the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeaturedInvitationsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true; parent is only used for the root's
    // layout parameters here.
    View root = inflater.inflate(R.layout.view_featured_invitations_header, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeaturedInvitationsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.featured_invitations_header_recyclerview;
      // Searches below rootView, so the RecyclerView must be a descendant of the root, not the
      // root itself.
      RecyclerView featuredInvitationsHeaderRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (featuredInvitationsHeaderRecyclerview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, but only after the
      // RecyclerView was found.
      return new ViewFeaturedInvitationsHeaderBinding((LinearLayout) rootView,
          featuredInvitationsHeaderRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
