/*
 * Font size panel with plus and minus buttons. It holds no size value; it only lets a caller
 * attach click handlers to the two buttons.
 */
package com.gartetro.view.bridge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartetro.mobile.R;

public class FontSizeSubView extends ConstraintLayout {


    public FontSizeSubView(Context context) {
        super(context);
        init();
    }

    public FontSizeSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FontSizeSubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflation happens in every constructor, so the setters below can find their buttons once
     * construction has finished.
     */
    private void init(){
        inflate(getContext(), R.layout.view_edit_font_size_sub, this);

    }

    public void setOnPlusClickListener(View.OnClickListener onClickListener) {
        findViewById(R.id.font_size_plus_button).setOnClickListener(onClickListener);
    }

    public void setOnMinusClickListener(View.OnClickListener onClickListener) {
        findViewById(R.id.font_size_minus_button).setOnClickListener(onClickListener);
    }
}
