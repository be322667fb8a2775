/*
 * Binds pager_item_onboarding, a layout that consists of a single ImageView, by casting the given
 * root instead of searching for children. The root and onboardingItemImage therefore refer to one
 * view. Both inflate overloads return a binding over a newly inflated copy.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartetro.gartetro.R;

public final class PagerItemOnboardingBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView onboardingItemImage;

  private PagerItemOnboardingBinding(@NonNull ImageView rootView,
      @NonNull ImageView onboardingItemImage) {
    this.rootView = rootView;
    this.onboardingItemImage = onboardingItemImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerItemOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerItemOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching happens afterwards when requested, so root
    // stays the ImageView that bind casts.
    View root = inflater.inflate(R.layout.pager_item_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerItemOnboardingBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView, since no lookup would otherwise
    // catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView onboardingItemImage = (ImageView) rootView;

    return new PagerItemOnboardingBinding((ImageView) rootView, onboardingItemImage);
  }
}
