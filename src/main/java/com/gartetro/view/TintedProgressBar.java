/*
 * Progress bar that tints its indeterminate drawable with a color read from its XML attributes,
 * falling back to the pale red default.
 */
package com.gartetro.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.gartetro.mobile.R;

/**
 * ProgressBar that adds a tint to the spinner.
 *
 */
public class TintedProgressBar extends ProgressBar {
    public static final int DEFAULT_TINT_COLOR_ID = R.color.colorPBPaleRed;

    public TintedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(attrs);
    }

    public TintedProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(attrs);
    }

    private void init(AttributeSet attrs) {
        Context context = getContext();
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, com.gartetro.gartetro.R.styleable.TintedProgressBar, 0, 0);
        int color = ContextCompat.getColor(context, DEFAULT_TINT_COLOR_ID);

        try {
            // Index 0 is the first attribute of the TintedProgressBar styleable; recycling in
            // finally releases the array even if reading fails.
            color = arr.getColor(0, color);
        } finally {
            arr.recycle();
        }

        // SRC_IN keeps the drawable's shape and alpha but replaces its colors with the tint.
        getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
