/*
 * Wraps the edit_button_container layout, whose root is a single Button that is also exposed as
 * addPhotoButton. The inflate overloads inflate without attaching, optionally add the view to the
 * parent, and then bind, which only null-checks and casts.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartetro.gartetro.R;

public final class EditButtonContainerBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button addPhotoButton;

  private EditButtonContainerBinding(@NonNull Button rootView, @NonNull Button addPhotoButton) {
    this.rootView = rootView;
    this.addPhotoButton = addPhotoButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static EditButtonContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditButtonContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below rather than by the inflater, so it throws if the
    // parent is null.
    View root = inflater.inflate(R.layout.edit_button_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditButtonContainerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, hence the explicit check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the button, so rootView and addPhotoButton alias. A root that is not a
    // Button throws ClassCastException.
    Button addPhotoButton = (Button) rootView;

    return new EditButtonContainerBinding((Button) rootView, addPhotoButton);
  }
}
