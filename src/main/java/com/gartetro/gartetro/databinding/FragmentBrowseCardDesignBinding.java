/*
 * Wraps the view tree inflated from R.layout.fragment_browse_card_design, holding its LinearLayout
 * root and one RecyclerView found by id. Both inflate overloads end in bind, which looks the child
 * up once so callers reach it through a field. A missing child makes bind throw instead of
 * returning a partly filled object.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class FragmentBrowseCardDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentBrowseCardDesignRecycler;

  private FragmentBrowseCardDesignBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentBrowseCardDesignRecycler) {
    this.rootView = rootView;
    this.fragmentBrowseCardDesignRecycler = fragmentBrowseCardDesignRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowseCardDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowseCardDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately, so the value handed to bind is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_browse_card_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseCardDesignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_browse_card_design_recycler;
      RecyclerView fragmentBrowseCardDesignRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBrowseCardDesignRecycler == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type ends in a
      // ClassCastException here.
      return new FragmentBrowseCardDesignBinding((LinearLayout) rootView,
          fragmentBrowseCardDesignRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
