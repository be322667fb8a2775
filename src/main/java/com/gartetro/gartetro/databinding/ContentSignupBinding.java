/*
 * Wraps the content_signup layout, whose RelativeLayout root is also the single exposed view,
 * contentSignup. The inflate overloads inflate without attaching, optionally add the view to the
 * parent, and then call bind, which needs no child lookup.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartetro.gartetro.R;

public final class ContentSignupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentSignup;

  private ContentSignupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentSignup) {
    this.rootView = rootView;
    this.contentSignup = contentSignup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterwards through addView rather than by the inflater. When it is
    // true, the parent must not be null.
    View root = inflater.inflate(R.layout.content_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSignupBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time, so this explicit check gives a
    // clear message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentSignup and rootView refer to the same view. The cast fails with ClassCastException
    // for any root that is not a RelativeLayout.
    RelativeLayout contentSignup = (RelativeLayout) rootView;

    return new ContentSignupBinding((RelativeLayout) rootView, contentSignup);
  }
}
