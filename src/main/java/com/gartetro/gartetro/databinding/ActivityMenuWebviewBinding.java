/*
 * Binds the activity_menu_webview layout to a WebView, a PBManageSlideOut and the web_view_toolbar
 * include, which is stored as a MessagingToolbarBinding rather than a plain View. Callers get an
 * instance from inflate, which builds the view tree and passes its root to bind, or from bind on a
 * tree they already hold; bind fails with a NullPointerException naming the first of the three IDs
 * it cannot find.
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

import com.gartetro.app.manage.PBManageSlideOut;
import com.gartetro.gartetro.R;

public final class ActivityMenuWebviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final WebView gartetroMenuWebView;

  @NonNull
  public final PBManageSlideOut gartetroMenuWebViewSlideout;

  @NonNull
  public final MessagingToolbarBinding webViewToolbar;

  private ActivityMenuWebviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WebView gartetroMenuWebView, @NonNull PBManageSlideOut gartetroMenuWebViewSlideout,
      @NonNull MessagingToolbarBinding webViewToolbar) {
    this.rootView = rootView;
    this.gartetroMenuWebView = gartetroMenuWebView;
    this.gartetroMenuWebViewSlideout = gartetroMenuWebViewSlideout;
    this.webViewToolbar = webViewToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the layout root, not parent, is what bind receives; parent
    // only supplies layout params, and a true attachToParent needs it non-null.
    View root = inflater.inflate(R.layout.activity_menu_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order web view, slideout, toolbar, and id keeps whichever ID was being
    // checked when a break leaves the block.
    missingId: {
      id = R.id.gartetro_menu_web_view;
      WebView gartetroMenuWebView = ViewBindings.findChildViewById(rootView, id);
      if (gartetroMenuWebView == null) {
        break missingId;
      }

      id = R.id.gartetro_menu_web_view_slideout;
      PBManageSlideOut gartetroMenuWebViewSlideout = ViewBindings.findChildViewById(rootView, id);
      if (gartetroMenuWebViewSlideout == null) {
        break missingId;
      }

      id = R.id.web_view_toolbar;
      View webViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (webViewToolbar == null) {
        break missingId;
      }
      MessagingToolbarBinding binding_webViewToolbar = MessagingToolbarBinding.bind(webViewToolbar);

      // The root must be a CoordinatorLayout or this cast throws ClassCastException.
      return new ActivityMenuWebviewBinding((CoordinatorLayout) rootView, gartetroMenuWebView,
          gartetroMenuWebViewSlideout, binding_webViewToolbar);
    }
    // Only reached through a break; if the slideout was the first miss, the message ends with a
    // name such as package:id/gartetro_menu_web_view_slideout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
