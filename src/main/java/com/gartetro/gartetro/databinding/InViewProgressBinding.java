/*
 * Binds the in_view_progress layout, whose only bound element is its ConstraintLayout root,
 * exposed both through getRoot and the inViewProgress field. bind does no child lookup, so it
 * fails only on a null view or a root of another type.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gartetro.gartetro.R;

public final class InViewProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout inViewProgress;

  private InViewProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout inViewProgress) {
    this.rootView = rootView;
    this.inViewProgress = inViewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.in_view_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InViewProgressBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this guard is the only place bind reports a bad argument, and its
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself fills this field, so both fields hold the same object; a root that is not a
    // ConstraintLayout throws ClassCastException here.
    ConstraintLayout inViewProgress = (ConstraintLayout) rootView;

    return new InViewProgressBinding((ConstraintLayout) rootView, inViewProgress);
  }
}
