/*
 * Binds R.layout.fragment_menu, a FrameLayout root holding a TextView. The root itself is exposed
 * twice, as rootView via getRoot and as the public fragmentContent field, so only one child lookup
 * can fail.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView. It is taken by cast rather than lookup because
   * findChildViewById searches below the root, not the root itself.
   */
  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final TextView text;

  private FragmentMenuBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContent,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // id is left unassigned here. The only break below follows its assignment to R.id.text, so
      // the throw path always has a value.
      FrameLayout fragmentContent = (FrameLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new FragmentMenuBinding((FrameLayout) rootView, fragmentContent, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
