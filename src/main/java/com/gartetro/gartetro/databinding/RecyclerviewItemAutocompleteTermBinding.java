/*
 * Binds an autocomplete term list item whose layout is a single TextView. There are no child
 * lookups, so bind cannot fail on a missing id; it only checks for null and casts.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartetro.gartetro.R;

public final class RecyclerviewItemAutocompleteTermBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView object as rootView, since bind passes one view cast twice.
   */
  @NonNull
  public final TextView recyclerviewItemAutocompleteTermText;

  private RecyclerviewItemAutocompleteTermBinding(@NonNull TextView rootView,
      @NonNull TextView recyclerviewItemAutocompleteTermText) {
    this.rootView = rootView;
    this.recyclerviewItemAutocompleteTermText = recyclerviewItemAutocompleteTermText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemAutocompleteTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemAutocompleteTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recyclerview_item_autocomplete_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemAutocompleteTermBinding bind(@NonNull View rootView) {
    // Explicit null check, because this bind has no lookup that would fail first; it throws a
    // NullPointerException whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the term text, so a root that is not a TextView throws ClassCastException
    // here.
    TextView recyclerviewItemAutocompleteTermText = (TextView) rootView;

    return new RecyclerviewItemAutocompleteTermBinding((TextView) rootView,
        recyclerviewItemAutocompleteTermText);
  }
}
