/*
 * Holds typed references to the views of the view_edit_design layout, which is inflated straight
 * into a caller-supplied parent instead of under a root of its own. inflate adds the layout's
 * views under that parent and then calls bind on the parent, so the binding's root is the parent
 * itself. bind looks up twelve child views by resource ID in a fixed order. It either builds the
 * binding from all twelve or throws, naming the first ID it could not find. Every field is final
 * and set once in the private constructor, so a binding exists only when every view was found.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;
import com.gartetro.view.bridge.AlignSubView;
import com.gartetro.view.bridge.ColorPickerSubView;
import com.gartetro.view.bridge.FontPickerSubView;
import com.gartetro.view.bridge.FontSizeSubView;

public final class ViewEditDesignBinding implements ViewBinding {
  /**
   * The view handed to bind, stored without a cast; after inflate it is the caller's parent, not a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AlignSubView alignSubView;

  @NonNull
  public final ColorPickerSubView colorPickerSubView;

  /**
   * Typed only as View, so callers get no widget-specific API for the divider.
   */
  @NonNull
  public final View editDivider;

  @NonNull
  public final ImageButton editViewAddButton;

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
  public final ImageButton editViewKeyboardButton;

  @NonNull
  public final FontPickerSubView fontPickerSubView;

  @NonNull
  public final FontSizeSubView fontSizeSubView;

  /**
   * Private so that instances come only from bind, after every lookup has returned a view.
   */
  private ViewEditDesignBinding(@NonNull View rootView, @NonNull AlignSubView alignSubView,
      @NonNull ColorPickerSubView colorPickerSubView, @NonNull View editDivider,
      @NonNull ImageButton editViewAddButton, @NonNull RadioButton editViewAlignButton,
      @NonNull RadioButton editViewColorButton, @NonNull Button editViewFinishButton,
      @NonNull RadioButton editViewFontButton, @NonNull RadioButton editViewFontSizeButton,
      @NonNull ImageButton editViewKeyboardButton, @NonNull FontPickerSubView fontPickerSubView,
      @NonNull FontSizeSubView fontSizeSubView) {
    this.rootView = rootView;
    this.alignSubView = alignSubView;
    this.colorPickerSubView = colorPickerSubView;
    this.editDivider = editDivider;
    this.editViewAddButton = editViewAddButton;
    this.editViewAlignButton = editViewAlignButton;
    this.editViewColorButton = editViewColorButton;
    this.editViewFinishButton = editViewFinishButton;
    this.editViewFontButton = editViewFontButton;
    this.editViewFontSizeButton = editViewFontSizeButton;
    this.editViewKeyboardButton = editViewKeyboardButton;
    this.fontPickerSubView = fontPickerSubView;
    this.fontSizeSubView = fontSizeSubView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout's views become the parent's children
   * and the parent is what gets bound.
   */
  @NonNull
  public static ViewEditDesignBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" instead of somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent; the returned view is not needed because bind searches parent.
    inflater.inflate(R.layout.view_edit_design, parent);
    return bind(parent);
  }

  /**
   * Works on any view that already contains the layout's views, such as a parent filled by
   * inflate.
   */
  @NonNull
  public static ViewEditDesignBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that when a lookup fails it still holds the ID that was not
    // found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception. For
    // example, if align_sub_view is found but color_picker_sub_view is not, id holds
    // color_picker_sub_view's ID when the block is left.
    missingId: {
      id = R.id.align_sub_view;
      // The lookup searches below rootView, and the result type is taken from the variable it is
      // assigned to.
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
      View editDivider = ViewBindings.findChildViewById(rootView, id);
      if (editDivider == null) {
        break missingId;
      }

      id = R.id.edit_view_add_button;
      ImageButton editViewAddButton = ViewBindings.findChildViewById(rootView, id);
      if (editViewAddButton == null) {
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

      id = R.id.edit_view_keyboard_button;
      ImageButton editViewKeyboardButton = ViewBindings.findChildViewById(rootView, id);
      if (editViewKeyboardButton == null) {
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

      // Reached only when all twelve lookups returned non-null views.
      return new ViewEditDesignBinding(rootView, alignSubView, colorPickerSubView, editDivider,
          editViewAddButton, editViewAlignButton, editViewColorButton, editViewFinishButton,
          editViewFontButton, editViewFontSizeButton, editViewKeyboardButton, fontPickerSubView,
          fontSizeSubView);
    }
    // getResourceName gives the full resource name, so the message identifies the view by its ID
    // name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Later lookups are never tried once one fails, so only the first missing ID in the order
    // above is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
