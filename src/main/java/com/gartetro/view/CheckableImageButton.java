/*
 * Keeps a boolean checked flag and publishes it as the state_checked drawable state, so selector
 * drawables can show the two looks. The constructor installs a click listener that toggles the
 * flag and then hands the new value to the OnCheckedChangeListener. setChecked and toggle change
 * the flag and refresh the drawable state.
 */
package com.gartetro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Image button with a checked state (drawn through state_checked). A tap toggles it and reports the
 * new state to the OnCheckedChangeListener; setChecked does not report. A click listener set from
 * outside replaces the toggling.
 */
public class CheckableImageButton extends AppCompatImageButton implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckableImageButton button, boolean isChecked);
    }

    /**
     * Merged into the inherited states only while checked.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean checked;
    private OnCheckedChangeListener onCheckedChangeListener;

    public CheckableImageButton(Context context) {
        this(context, null);
    }

    public CheckableImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(CheckableImageButton.this, checked);
                }
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        // Equal values return early, sparing a refreshDrawableState, which rebuilds the states
        // through onCreateDrawableState.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks for one slot more than requested so mergeDrawableStates has room for state_checked.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        return checked ? mergeDrawableStates(state, CHECKED_STATE_SET) : state;
    }
}
