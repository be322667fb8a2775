/*
 * Wraps an inflated fragment_my_invites layout as typed fields: a TabLayout and a FrameLayout
 * container held under a ConstraintLayout root. Both inflate overloads end in bind, which finds
 * each child by id, stops at the first one absent and throws with its resource name, so a returned
 * object always has both fields set. getRoot gives back the same root view that bind received, so
 * a fragment can return it as its view.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.gartetro.gartetro.R;

public final class FragmentMyInvitesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout fragmentMyInvitesTab;

  @NonNull
  public final FrameLayout myInvitesContainer;

  private FragmentMyInvitesBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout fragmentMyInvitesTab,
      @NonNull FrameLayout myInvitesContainer) {
    this.rootView = rootView;
    this.fragmentMyInvitesTab = fragmentMyInvitesTab;
    this.myInvitesContainer = myInvitesContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyInvitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyInvitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attachment is deferred to the flag test
    // below, so the root is never added twice.
    View root = inflater.inflate(R.layout.fragment_my_invites, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyInvitesBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the constructor straight to the error
    // path with id still set.
    missingId: {
      id = R.id.fragment_my_invites_tab;
      TabLayout fragmentMyInvitesTab = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyInvitesTab == null) {
        break missingId;
      }

      id = R.id.my_invites_container;
      FrameLayout myInvitesContainer = ViewBindings.findChildViewById(rootView, id);
      if (myInvitesContainer == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentMyInvitesBinding((ConstraintLayout) rootView, fragmentMyInvitesTab,
          myInvitesContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
