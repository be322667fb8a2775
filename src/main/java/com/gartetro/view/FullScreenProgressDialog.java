package com.gartetro.view;

import android.app.Dialog;
import android.content.Context;

import com.gartetro.mobile.R;

/**
 * Loading indicator that covers the whole screen and blocks it until dismissed.
 */
public class FullScreenProgressDialog extends Dialog {

    public FullScreenProgressDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        setContentView(R.layout.full_screen_progress);
        setCancelable(false);
    }
}
