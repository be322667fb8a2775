/*
 * Font-family choice list built on SelectableSubView. It uses its own layout and a FontAdapter
 * whose items wrap BridgeFontFamily values, and clicks reach the base listener as the plain
 * family.
 */
package com.gartetro.view.bridge;

import android.content.Context;
import android.util.AttributeSet;

import com.gartetro.app.editdesign.FontAdapter;
import com.gartetro.app.editdesign.FontViewHolder;
import com.gartetro.bridge.model.BridgeFontFamily;
import com.gartetro.mobile.R;
import com.gartetro.utils.Selectable;
import com.gartetro.view.BaseOnItemClickListener;
import com.gartetro.view.SelectableRecyclerAdapter;

public class FontPickerSubView extends SelectableSubView<FontViewHolder, BridgeFontFamily> {

    public FontPickerSubView(Context context) {
        super(context);
    }

    public FontPickerSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontPickerSubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FontPickerSubView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The base class's init reads this during the superclass constructor. This override must
     * therefore return a constant and must not depend on fields of this class, which are not yet
     * set.
     */
    @Override
    protected int getLayoutId(){
        return R.layout.view_edit_font_picker_sub;
    }

    @Override
    protected SelectableRecyclerAdapter<FontViewHolder, Selectable<BridgeFontFamily>, BridgeFontFamily> buildAdapter() {
        // Delegates to the base onItemClicked, which ignores null items and a missing listener.
        return new FontAdapter(new BaseOnItemClickListener<Selectable<BridgeFontFamily>>() {
            @Override
            public void onItemClick(Selectable<BridgeFontFamily> item) {
                onItemClicked(item);
            }
        });
    }
}
