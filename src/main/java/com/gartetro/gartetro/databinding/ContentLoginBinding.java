/*
 * Wraps the content_login layout, whose root is a RelativeLayout and is itself the only exposed
 * view. No child lookup is done. Both inflate overloads funnel into bind, which only null-checks
 * and casts.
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

public final class ContentLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLogin;

  private ContentLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLogin) {
    this.rootView = rootView;
    this.contentLogin = contentLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. addView below attaches the view when asked, and
    // throws if the parent is null.
    View root = inflater.inflate(R.layout.content_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoginBinding bind(@NonNull View rootView) {
    // This check runs even though rootView is annotated @NonNull, because the annotation is not
    // enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root, so the two fields alias. A root that is not a
    // RelativeLayout throws ClassCastException.
    RelativeLayout contentLogin = (RelativeLayout) rootView;

    return new ContentLoginBinding((RelativeLayout) rootView, contentLogin);
  }
}
