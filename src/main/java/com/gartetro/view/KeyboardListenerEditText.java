/*
 * Checks keys before the input method sees them and tells one optional listener when back is
 * released while this field has focus. The event still goes to the superclass, so the keyboard
 * closes as usual.
 */
package com.gartetro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that reports the back key closing the soft keyboard while it has focus.
 */
public class KeyboardListenerEditText extends AppCompatEditText {

    public interface KeyboardDismissedListener {
        void onKeyboardDismissed();
    }

    private KeyboardDismissedListener keyboardDismissedListener;

    public KeyboardListenerEditText(Context context) {
        super(context);
    }

    public KeyboardListenerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyboardDismissedListener(KeyboardDismissedListener listener) {
        keyboardDismissedListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP counts, so a single back press notifies once rather than on both down and
        // up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && keyboardDismissedListener != null) {
            keyboardDismissedListener.onKeyboardDismissed();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
