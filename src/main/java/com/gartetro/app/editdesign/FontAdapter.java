/*
 * Lists every BridgeFontFamily value as a selectable font cell, each wrapped as unselected. It
 * builds FontViewHolders that pass taps on to the listener given at construction.
 */
package com.gartetro.app.editdesign;

import android.view.View;

import com.gartetro.bridge.model.BridgeFontFamily;
import com.gartetro.mobile.R;
import com.gartetro.utils.Selectable;
import com.gartetro.view.BaseOnItemClickListener;
import com.gartetro.view.SelectableRecyclerAdapter;

import java.util.Arrays;

public class FontAdapter
    extends SelectableRecyclerAdapter<FontViewHolder, Selectable<BridgeFontFamily>, BridgeFontFamily> {

  private final BaseOnItemClickListener<Selectable<BridgeFontFamily>> onItemClick;

  public FontAdapter(BaseOnItemClickListener<Selectable<BridgeFontFamily>> onItemClick) {
    this.onItemClick = onItemClick;
    // Items follow the enum's declaration order, and each passes through wrapItem, so all start
    // unselected.
    setUnwrappedItems(Arrays.asList(BridgeFontFamily.values()));
  }

  @Override
  protected FontViewHolder buildNew(View view) {
    return new FontViewHolder(view, onItemClick);
  }

  @Override
  protected Selectable<BridgeFontFamily> wrapItem(BridgeFontFamily fontFamily) {
    return new Selectable<>(fontFamily, false);
  }

  @Override
  public int getItemViewType(int position) {
    // Every position uses the same layout, so its layout id serves as the single view type.
    return R.layout.font_picker_cell;
  }
}
