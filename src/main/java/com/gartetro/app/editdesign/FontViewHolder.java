/*
 * Binds one selectable font family into a picker cell. The font's drawable becomes the cell
 * background, tinted with a highlight colour and underlined when selected, and plain with the
 * underline hidden otherwise. A tap anywhere on the cell reports the bound item to the click
 * listener.
 */
package com.gartetro.app.editdesign;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.gartetro.bridge.model.BridgeFontFamily;
import com.gartetro.mobile.R;
import com.gartetro.utils.Selectable;
import com.gartetro.utils.ViewUtil;
import com.gartetro.view.BaseOnItemClickListener;
import com.gartetro.view.BaseViewHolder;

public class FontViewHolder
    extends BaseViewHolder<Selectable<BridgeFontFamily>> {

  private final ImageView fontCell;
  private final View underline;
  private final int highlightColor;

  FontViewHolder(final View itemView, final BaseOnItemClickListener<Selectable<BridgeFontFamily>> onClickListener) {
    super(itemView);
    fontCell = itemView.findViewById(R.id.font_picker_cell_image);
    underline = itemView.findViewById(R.id.underline);
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // getData is read at tap time, so the listener gets whichever item is bound when the cell
        // is tapped, not the item bound at construction.
        onClickListener.onItemClick(getData());
      }
    });
    // Resolved once per holder and reused on every bind.
    highlightColor = ContextCompat.getColor(itemView.getContext(), R.color.colorPBPaleRed);
  }

  @Override
  protected void onBind(Selectable<BridgeFontFamily> font) {
    boolean isSelected = font.isSelected();

    final Drawable drawable;
    @DrawableRes int resId = font.getWrappedItem().getFontImageId();
    if (isSelected) {
      drawable = ViewUtil.getTintedDrawable(fontCell.getContext(), resId, highlightColor);
    } else {
      drawable = ContextCompat.getDrawable(fontCell.getContext(), resId);
    }
    fontCell.setBackground(drawable);
    // INVISIBLE rather than GONE keeps the underline's space, so the cell does not change size
    // when its selection changes.
    underline.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
    super.onBind(font);
  }
}
