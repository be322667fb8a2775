/*
 * Inflates the web view screen layout, whose root is a CoordinatorLayout, and binds its WebView
 * and its included toolbar. Every inflate call passes through bind. bind finds the WebView, then
 * finds the toolbar view and wraps it in its own binding. A missing child stops bind with a
 * NullPointerException that names the child's resource.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Only the view reference is held; no settings or content are applied to it here.
   */
  @NonNull
  public final WebView gartetroWebView;

  @NonNull
  public final DefaultToolbarBinding webViewToolbar;

  private ActivityWebViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WebView gartetroWebView, @NonNull DefaultToolbarBinding webViewToolbar) {
    this.rootView = rootView;
    this.gartetroWebView = gartetroWebView;
    this.webViewToolbar = webViewToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the root detached, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the returned view is this layout's root; attaching happens
    // separately.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.gartetro_web_view;
      WebView gartetroWebView = ViewBindings.findChildViewById(rootView, id);
      if (gartetroWebView == null) {
        break missingId;
      }

      // Reached only once the WebView has been found; if both are missing, gartetro_web_view is
      // the id reported.
      id = R.id.web_view_toolbar;
      View webViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (webViewToolbar == null) {
        break missingId;
      }
      // Only the include's subtree is bound here, so toolbar children are looked up inside it.
      DefaultToolbarBinding binding_webViewToolbar = DefaultToolbarBinding.bind(webViewToolbar);

      // The cast throws ClassCastException unless the root is a CoordinatorLayout.
      return new ActivityWebViewBinding((CoordinatorLayout) rootView, gartetroWebView,
          binding_webViewToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
