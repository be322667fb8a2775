/*
 * Inflates or wraps the gartetro_dialog layout and hands back typed references to its title, icon,
 * content and button views, with the LinearLayout root reached through getRoot. Both inflate
 * overloads end in bind. bind looks up every child by id and constructs the binding only once all
 * of them are found; otherwise it throws, naming the first absent id. An instance holds only final
 * references, so it stays tied to the one view tree it was built from.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

/**
 * Binds gartetro_dialog: title, icon, content text and image, and three buttons under a
 * LinearLayout root. All seven are required, so a layout that drops one, such as the neutral
 * button, fails in bind.
 */
public final class GartetroDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, and typed as LinearLayout because bind casts the
   * root it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customDialogContentImage;

  @NonNull
  public final TextView customDialogContentText;

  @NonNull
  public final ImageView customDialogIconImageView;

  @NonNull
  public final Button customDialogNegativeButton;

  @NonNull
  public final Button customDialogNeutralButton;

  @NonNull
  public final Button customDialogPositiveButton;

  @NonNull
  public final TextView customDialogTitleText;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private GartetroDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView customDialogContentImage, @NonNull TextView customDialogContentText,
      @NonNull ImageView customDialogIconImageView, @NonNull Button customDialogNegativeButton,
      @NonNull Button customDialogNeutralButton, @NonNull Button customDialogPositiveButton,
      @NonNull TextView customDialogTitleText) {
    this.rootView = rootView;
    this.customDialogContentImage = customDialogContentImage;
    this.customDialogContentText = customDialogContentText;
    this.customDialogIconImageView = customDialogIconImageView;
    this.customDialogNegativeButton = customDialogNegativeButton;
    this.customDialogNeutralButton = customDialogNeutralButton;
    this.customDialogPositiveButton = customDialogPositiveButton;
    this.customDialogTitleText = customDialogTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GartetroDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the layout's top element are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GartetroDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attaching is done
    // separately below, so a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.gartetro_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GartetroDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the first view not found.
    // Checks run in field order: if both the neutral button and the title are absent, the neutral
    // button's id is the one reported.
    missingId: {
      id = R.id.custom_dialog_content_image;
      ImageView customDialogContentImage = ViewBindings.findChildViewById(rootView, id);
      if (customDialogContentImage == null) {
        break missingId;
      }

      id = R.id.custom_dialog_content_text;
      TextView customDialogContentText = ViewBindings.findChildViewById(rootView, id);
      if (customDialogContentText == null) {
        break missingId;
      }

      id = R.id.custom_dialog_icon_image_view;
      ImageView customDialogIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (customDialogIconImageView == null) {
        break missingId;
      }

      id = R.id.custom_dialog_negative_button;
      Button customDialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (customDialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.custom_dialog_neutral_button;
      Button customDialogNeutralButton = ViewBindings.findChildViewById(rootView, id);
      if (customDialogNeutralButton == null) {
        break missingId;
      }

      id = R.id.custom_dialog_positive_button;
      Button customDialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (customDialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.custom_dialog_title_text;
      TextView customDialogTitleText = ViewBindings.findChildViewById(rootView, id);
      if (customDialogTitleText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the layout's top element to
      // be a LinearLayout.
      return new GartetroDialogBinding((LinearLayout) rootView, customDialogContentImage,
          customDialogContentText, customDialogIconImageView, customDialogNegativeButton,
          customDialogNeutralButton, customDialogPositiveButton, customDialogTitleText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
