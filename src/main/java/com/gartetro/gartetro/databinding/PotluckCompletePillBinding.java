/*
 * Binds potluck_complete_pill, a RelativeLayout root holding one AppCompatImageView with id
 * potluck_complete_pill_check. inflate creates the view tree and passes it to bind. bind requires
 * that single child and returns a binding that exposes it and the root.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class PotluckCompletePillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatImageView, so the layout element with this id must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatImageView potluckCompletePillCheck;

  private PotluckCompletePillBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView potluckCompletePillCheck) {
    this.rootView = rootView;
    this.potluckCompletePillCheck = potluckCompletePillCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PotluckCompletePillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PotluckCompletePillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.potluck_complete_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PotluckCompletePillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required id. When it is absent, control leaves the labelled block with id still
      // set to it.
      id = R.id.potluck_complete_pill_check;
      AppCompatImageView potluckCompletePillCheck = ViewBindings.findChildViewById(rootView, id);
      if (potluckCompletePillCheck == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The cast runs only after the child lookup succeeds.
      return new PotluckCompletePillBinding((RelativeLayout) rootView, potluckCompletePillCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
