/*
 * Wraps one inflated send-option row, a LinearLayout holding a CheckBox and a TextView, and
 * exposes those two children as final fields. Both inflate overloads build the tree from
 * R.layout.recyclerview_item_send_option and pass its root to bind. bind looks up each child by ID
 * and either returns a full binding or throws, naming the first ID it could not find. The
 * constructor is private, so every instance comes through bind.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class RecyclerviewItemSendOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox recyclerviewItemSendOptionCheckbox;

  @NonNull
  public final TextView recyclerviewItemSendOptionText;

  private RecyclerviewItemSendOptionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox recyclerviewItemSendOptionCheckbox,
      @NonNull TextView recyclerviewItemSendOptionText) {
    this.rootView = rootView;
    this.recyclerviewItemSendOptionCheckbox = recyclerviewItemSendOptionCheckbox;
    this.recyclerviewItemSendOptionText = recyclerviewItemSendOptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemSendOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no layout params for the row root, so the caller
    // must supply them when adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemSendOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the return value is the row root rather than parent;
    // parent only supplies layout params, and any attaching happens separately below.
    View root = inflater.inflate(R.layout.recyclerview_item_send_option, parent, false);
    if (attachToParent) {
      // parent is Nullable, so passing attachToParent true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemSendOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed; lookups run in a fixed order, so only the first absent child is reported.
    missingId: {
      id = R.id.recyclerview_item_send_option_checkbox;
      CheckBox recyclerviewItemSendOptionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewItemSendOptionCheckbox == null) {
        break missingId;
      }

      id = R.id.recyclerview_item_send_option_text;
      TextView recyclerviewItemSendOptionText = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewItemSendOptionText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new RecyclerviewItemSendOptionBinding((LinearLayout) rootView,
          recyclerviewItemSendOptionCheckbox, recyclerviewItemSendOptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
