/*
 * Binds a segmented-tab layout made of a LinearLayout root with a single TextView child. The
 * inflate overloads inflate R.layout.tab_segmented and pass the root to bind. bind returns a
 * binding only if tab_custom_text is found, and otherwise throws a NullPointerException naming
 * that ID.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class TabSegmentedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabCustomText;

  private TabSegmentedBinding(@NonNull LinearLayout rootView, @NonNull TextView tabCustomText) {
    this.rootView = rootView;
    this.tabCustomText = tabCustomText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabSegmentedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabSegmentedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the tab root as the return value; an attach that was asked for is done
    // by addView below, which throws if parent is null.
    View root = inflater.inflate(R.layout.tab_segmented, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabSegmentedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, the missing-ID message can only ever name tab_custom_text.
      id = R.id.tab_custom_text;
      TextView tabCustomText = ViewBindings.findChildViewById(rootView, id);
      if (tabCustomText == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout, or the cast throws ClassCastException.
      return new TabSegmentedBinding((LinearLayout) rootView, tabCustomText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
