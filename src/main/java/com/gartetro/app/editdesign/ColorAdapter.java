/*
 * Feeds color strings to a selectable list: each string is wrapped as an unselected Selectable,
 * and every row holder gets the same click listener.
 */
package com.gartetro.app.editdesign;

import android.view.View;

import com.gartetro.mobile.R;
import com.gartetro.utils.Selectable;
import com.gartetro.view.BaseOnItemClickListener;
import com.gartetro.view.SelectableRecyclerAdapter;

/**
 * The design's colors, as the bridge's color strings, each in one color_picker_cell.
 */
public class ColorAdapter
    extends SelectableRecyclerAdapter<ColorViewHolder, Selectable<String>, String> {

  /**
   * Shared by every holder built, so taps from all rows reach this one listener.
   */
  private final BaseOnItemClickListener<Selectable<String>> onItemClick;

  public ColorAdapter(BaseOnItemClickListener<Selectable<String>> onItemClick) {
    this.onItemClick = onItemClick;
  }

  @Override
  protected ColorViewHolder buildNew(View view) {
    return new ColorViewHolder(view, onItemClick);
  }

  @Override
  protected Selectable<String> wrapItem(String color) {
    return new Selectable<>(color, false);
  }

  @Override
  public int getItemViewType(int position) {
    // Every row has one view type, whose value is the layout's resource id.
    return R.layout.color_picker_cell;
  }
}
