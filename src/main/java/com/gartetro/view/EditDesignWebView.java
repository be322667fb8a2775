/*
 * Forwards each scroll change of the WebView to one optional callback, with the new and old
 * horizontal and vertical offsets; with no callback set it scrolls like a plain WebView.
 */
package com.gartetro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports its scrolling, so views laid over the page can follow it.
 */
public class EditDesignWebView extends WebView {

    public interface OnScrollChangedCallback {
        void onScroll(int l, int t, int oldl, int oldt);
    }

    private OnScrollChangedCallback onScrollChangedCallback;

    public EditDesignWebView(Context context) {
        super(context);
    }

    public EditDesignWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        onScrollChangedCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Runs first, so the WebView's own scroll handling is done before the callback reacts.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedCallback != null) {
            onScrollChangedCallback.onScroll(l, t, oldl, oldt);
        }
    }
}
