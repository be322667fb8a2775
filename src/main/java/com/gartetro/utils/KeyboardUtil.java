/*
 * Shows or hides the soft keyboard through the system InputMethodManager obtained from the given
 * context.
 */
package com.gartetro.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {
    public static void hideSoftKeyboard(Context context, View currentView) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);

        // Hiding needs a window token from a view, so a null view does nothing.
        if (currentView != null) {
            imm.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
        }
    }

    public static void showSoftKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);

        // toggleSoftInput flips the current state, so calling this while the keyboard is visible
        // hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
