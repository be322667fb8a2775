/*
 * Renders one color string as a circular drawable. The constructor resolves the highlight color
 * and a 3dp ring width once per holder. onBind builds a fresh oval on each bind, fills it with the
 * parsed color and strokes it with the highlight or light gray ring according to the selection
 * flag.
 */
package com.gartetro.app.editdesign;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.gartetro.mobile.R;
import com.gartetro.utils.Selectable;
import com.gartetro.view.BaseOnItemClickListener;
import com.gartetro.view.BaseViewHolder;

/**
 * One color of the picker: a disc filled with the color, ringed with the highlight color while
 * selected.
 */
public class ColorViewHolder
    extends BaseViewHolder<Selectable<String>> {

  private final ImageView colorCell;
  private final int highlightColor;
  private final int ringWidth;

  ColorViewHolder(final View itemView, final BaseOnItemClickListener<Selectable<String>> onClickListener) {
    super(itemView);
    colorCell = itemView.findViewById(R.id.color_picker_cell_image);
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onClickListener.onItemClick(getData());
      }
    });
    highlightColor = ContextCompat.getColor(itemView.getContext(), R.color.colorPBPaleRed);
    // Converts 3 density-independent pixels to pixels: at density 2.0 the ring is 6 px, and at 1.5
    // it is 4.5, rounded to 5.
    ringWidth = Math.round(3 * itemView.getResources().getDisplayMetrics().density);
  }

  @Override
  protected void onBind(Selectable<String> color) {
    GradientDrawable disc = new GradientDrawable();
    disc.setShape(GradientDrawable.OVAL);
    int fill;
    try {
      fill = Color.parseColor(color.getWrappedItem());
    } catch (IllegalArgumentException e) {
      // A color string Android cannot read shows as an empty disc.
      fill = Color.TRANSPARENT;
    }
    disc.setColor(fill);
    // The ring is drawn in both states with the same width, so a cell keeps its size whether
    // selected or not.
    disc.setStroke(ringWidth, color.isSelected() ? highlightColor : Color.LTGRAY);
    colorCell.setBackground(disc);
    super.onBind(color);
  }
}
