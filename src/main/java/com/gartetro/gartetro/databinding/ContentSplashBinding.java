/*
 * Wraps the content_splash layout, where the RelativeLayout root doubles as the exposed
 * contentSplash field. Inflation goes through either inflate overload into bind, which only checks
 * for null and casts the root.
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

public final class ContentSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentSplash;

  private ContentSplashBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentSplash) {
    this.rootView = rootView;
    this.contentSplash = contentSplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params without attaching. The addView
    // step below performs the attach and throws if the parent is null.
    View root = inflater.inflate(R.layout.content_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSplashBinding bind(@NonNull View rootView) {
    // The check is explicit because the @NonNull annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search takes place: the exposed view is the root itself. The root must be a
    // RelativeLayout or the cast throws.
    RelativeLayout contentSplash = (RelativeLayout) rootView;

    return new ContentSplashBinding((RelativeLayout) rootView, contentSplash);
  }
}
