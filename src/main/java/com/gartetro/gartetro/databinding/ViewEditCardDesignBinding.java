/*
 * Binds the card-design editor. This is a container holding four mode RadioButtons, a finish
 * Button, a divider View, and four custom sub-views typed from com.gartetro.view.bridge for
 * alignment, colour, font and font size. The single inflate overload needs a parent: it inflates
 * R.layout.view_edit_card_design into that parent and binds the parent, so getRoot is the caller's
 * container. bind resolves all ten children by ID in a fixed order. If any is absent, bind throws
 * a NullPointerException naming the first missing ID, so a returned binding always has every field
 * set.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;
import com.gartetro.view.bridge.AlignSubView;
import com.gartetro.view.bridge.ColorPickerSubView;
import com.gartetro.view.bridge.FontPickerSubView;
import com.gartetro.view.bridge.FontSizeSubView;

public final class ViewEditCardDesignBinding implements ViewBinding {
  /**
   * Typed as plain View because it is the container passed to inflate or bind, not a view this
   * layout creates.
   */
  @NonNull
  private final View rootView;

  /**
   * Field types are the project's own sub-view classes, so each lookup checks only that a view
   * with this ID exists, and assigning it to this type throws ClassCastException if the layout has
   * a different class there.
   */
  @NonNull
  public final AlignSubView alignSubView;

  @NonNull
  public final ColorPickerSubView colorPickerSubView;

  /**
   * A plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View editDivider;

  @NonNull
  public final RadioButton editViewAlignButton;

  @NonNull
  public final RadioButton editViewColorButton;

  @NonNull
  public final Button editViewFinishButton;

  @NonNull
  public final RadioButton editViewFontButton;

  @NonNull
  public final RadioButton editViewFontSizeButton;

  @NonNull
  public final FontPickerSubView fontPickerSubView;

  @NonNull
  public final FontSizeSubView fontSizeSubView;

  private ViewEditCardDesignBinding(@NonNull View rootView, @NonNull AlignSubView alignSubView,
      @NonNull ColorPickerSubView colorPickerSubView, @NonNull View editDivider,
      @NonNull RadioButton editViewAlignButton, @NonNull RadioButton editViewColorButton,
      @NonNull Button editViewFinishButton, @NonNull RadioButton editViewFontButton,
      @NonNull RadioButton editViewFontSizeButton, @NonNull FontPickerSubView fontPickerSubView,
      @NonNull FontSizeSubView fontSizeSubView) {
    this.rootView = rootView;
    this.alignSubView = alignSubView;
    this.colorPickerSubView = colorPickerSubView;
    this.editDivider = editDivider;
    this.editViewAlignButton = editViewAlignButton;
    this.editViewColorButton = editViewColorButton;
    this.editViewFinishButton = editViewFinishButton;
    this.editViewFontButton = editViewFontButton;
    this.editViewFontSizeButton = editViewFontSizeButton;
    this.fontPickerSubView = fontPickerSubView;
    this.fontSizeSubView = fontSizeSubView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditCardDesignBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation does not stop a null at run time, so this check makes a null parent
    // fail here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent and ignores the return value; bind then searches under
    // parent, where those views now live.
    inflater.inflate(R.layout.view_edit_card_design, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEditCardDesignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.align_sub_view;
      // Lookups stop at the first null: if alignSubView is missing, none of the nine later
      // children are checked, and the error names align_sub_view.
      AlignSubView alignSubView = ViewBindings.findChildViewById(rootView, id);
      if (alignSubView == null) {
        break missingId;
      }

      id = R.id.color_picker_sub_view;
      ColorPickerSubView colorPickerSubView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerSubView == null) {
        break missingId;
      }

      id = R.id.edit_divider;
      // Bound as a bare View, so any view class with this ID satisfies the lookup.
      View editDivider = ViewBindings.findChildViewById(rootView, id);
      if (editDivider == null) {
        break missingId;
      }

      id = R.id.edit_view_align_button;
      RadioButton editViewAlignButton = ViewBindings.findChildViewById(rootView, id);
      if (editViewAlignButton == null) {
        break missingId;
      }

      id = R.id.edit_view_color_button;
      RadioButton editViewColorButton = ViewBindings.findChildViewById(rootView, id);
      if (editViewColorButton == null) {
        break missingId;
      }

      id = R.id.edit_view_finish_button;
      // The finish control is typed as Button, not RadioButton, so it is not one of the four mode
      // buttons.
      Button editViewFinishButton = ViewBindings.findChildViewById(rootView, id);
      if (editViewFinishButton == null) {
        break missingId;
      }

      id = R.id.edit_view_font_button;
      RadioButton editViewFontButton = ViewBindings.findChildViewById(rootView, id);
      if (editViewFontButton == null) {
        break missingId;
      }

      id = R.id.edit_view_font_size_button;
      RadioButton editViewFontSizeButton = ViewBindings.findChildViewById(rootView, id);
      if (editViewFontSizeButton == null) {
        break missingId;
      }

      id = R.id.font_picker_sub_view;
      FontPickerSubView fontPickerSubView = ViewBindings.findChildViewById(rootView, id);
      if (fontPickerSubView == null) {
        break missingId;
      }

      id = R.id.font_size_sub_view;
      FontSizeSubView fontSizeSubView = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSubView == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any container type works as the root as long as all
      // ten IDs are found inside it.
      return new ViewEditCardDesignBinding(rootView, alignSubView, colorPickerSubView, editDivider,
          editViewAlignButton, editViewColorButton, editViewFinishButton, editViewFontButton,
          editViewFontSizeButton, fontPickerSubView, fontSizeSubView);
    }
    // The only way to reach this line is a break, so id always holds the ID that was not found and
    // never a stale value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
