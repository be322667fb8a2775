/*
 * Color choice list built on SelectableSubView. It keeps the base class's default layout and
 * supplies a ColorAdapter whose items wrap color strings, so a click reaches the base listener as
 * the plain string.
 */
package com.gartetro.view.bridge;

import android.content.Context;
import android.util.AttributeSet;

import com.gartetro.app.editdesign.ColorAdapter;
import com.gartetro.app.editdesign.ColorViewHolder;
import com.gartetro.utils.Selectable;
import com.gartetro.view.BaseOnItemClickListener;
import com.gartetro.view.SelectableRecyclerAdapter;

public class ColorPickerSubView extends SelectableSubView<ColorViewHolder, String> {
    public ColorPickerSubView(Context context) {
        super(context);
    }

    public ColorPickerSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorPickerSubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ColorPickerSubView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected SelectableRecyclerAdapter<ColorViewHolder, Selectable<String>, String> buildAdapter() {
        // This runs from the base constructor, before this subclass is initialized, so the click
        // handler only delegates to the base class's onItemClicked, which unwraps the item.
        return new ColorAdapter(new BaseOnItemClickListener<Selectable<String>>() {
            @Override
            public void onItemClick(Selectable<String> item) {
                onItemClicked(item);
            }
        });
    }
}
