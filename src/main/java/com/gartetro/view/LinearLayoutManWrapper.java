/*
 * Linear RecyclerView layout manager identical to the stock one except that it reports no support
 * for predictive item animations, so RecyclerView skips the extra pre-layout pass those animations
 * need; the constructors only forward to the superclass.
 */
package com.gartetro.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * {@link LinearLayoutManager} that doesn't support predictive animation.
 */
public class LinearLayoutManWrapper extends LinearLayoutManager {
    public LinearLayoutManWrapper(Context context) {
        super(context);
    }

    public LinearLayoutManWrapper(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public LinearLayoutManWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
