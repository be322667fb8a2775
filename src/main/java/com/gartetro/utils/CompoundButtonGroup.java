/*
 * Makes a set of compound buttons act like a radio group keyed by view id. Checking one button
 * unchecks the rest, and the checked button cannot be unchecked by the user. An optional listener
 * hears only new selections.
 */
package com.gartetro.utils;

import android.widget.CompoundButton;

import java.util.ArrayList;

public class CompoundButtonGroup implements CompoundButton.OnCheckedChangeListener {

    private final ArrayList<CompoundButton> viewList = new ArrayList<>();

    /**
     * Id of the selected button, or -1 before any selection.
     */
    private int currentlyChecked = -1;

    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public void addAll(CompoundButton... views) {
        for (CompoundButton view : views) {
            view.setOnCheckedChangeListener(this);
            viewList.add(view);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int viewId = buttonView.getId();
        if (isChecked) {
            // currentlyChecked is updated before the other buttons are unchecked, so their
            // unchecked callbacks see a different id and do not undo the change.
            if (currentlyChecked != viewId) {
                currentlyChecked = viewId;
                updateAll(viewId, false);
                
                if(onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(buttonView, true);
                }
            }
        } else {
            // Unchecking the selected button is reversed at once, so the selection can only move
            // to another button, never be cleared.
            if (currentlyChecked == viewId) {
                buttonView.setChecked(true);
            }
        }
    }

    public void check(int viewId) {
        // Checking the target fires onCheckedChanged, which records it and notifies the listener.
        // For an id not in the group, the selected button is unchecked and its own callback
        // rechecks it, so the selection stays.
        updateAll(viewId, true);
    }

    private void updateAll(int viewIdToSet, boolean setCheckState) {
        for (CompoundButton view : viewList) {
            int viewId = view.getId();
            if (viewId != viewIdToSet) {
                view.setChecked(false);
            } else {
                if (setCheckState) {
                    view.setChecked(true);
                }
            }
        }
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }
}
