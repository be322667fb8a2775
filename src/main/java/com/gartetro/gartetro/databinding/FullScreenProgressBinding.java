/*
 * Binds the full_screen_progress layout, a LinearLayout root holding one TintedProgressBar with id
 * progress. inflate creates the tree detached, optionally adds it to a parent, and passes it to
 * bind. bind finds the bar or throws with its resource name.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;
import com.gartetro.view.TintedProgressBar;

public final class FullScreenProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TintedProgressBar progress;

  private FullScreenProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TintedProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; attaching happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.full_screen_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenProgressBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // With a single lookup, the break can only fire for R.id.progress, so the message always names
    // that id.
    missingId: {
      id = R.id.progress;
      TintedProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Unchecked cast: the layout's root must be a LinearLayout.
      return new FullScreenProgressBinding((LinearLayout) rootView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
