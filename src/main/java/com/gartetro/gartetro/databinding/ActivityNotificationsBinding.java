/*
 * Gives the notifications screen typed access to its layout: inflate builds
 * R.layout.activity_notifications and hands the root to bind, which finds the save button, the
 * list and the included toolbar by id and stores them in one immutable object. Callers use getRoot
 * as the content view and then work through the public fields. If any of the three ids is absent,
 * bind throws instead of returning a partly filled object.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityNotificationsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button buttonSaveNotifications;

    @NonNull
    public final ListView notificationsListView;

    /**
     * A nested binding rather than a view, so the toolbar's own views are reached through it.
     */
    @NonNull
    public final DefaultToolbarBinding notificationsToolbar;

    private ActivityNotificationsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Button buttonSaveNotifications, @NonNull ListView notificationsListView,
            @NonNull DefaultToolbarBinding notificationsToolbar) {
        this.rootView = rootView;
        this.buttonSaveNotifications = buttonSaveNotifications;
        this.notificationsListView = notificationsListView;
        this.notificationsToolbar = notificationsToolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's root instead of parent, which
        // is what bind needs; parent, when given, still supplies layout params to that root.
        View root = inflater.inflate(R.layout.activity_notifications, parent, false);
        if (attachToParent) {
            // The view is attached by hand afterwards, so parent must be non-null whenever
            // attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so a break reports the first missing view in
        // this order; if both the button and the list are absent, only button_save_notifications
        // is named.
        int id;
        missingId: {
            id = R.id.button_save_notifications;
            Button buttonSaveNotifications = ViewBindings.findChildViewById(rootView, id);
            if (buttonSaveNotifications == null) {
                break missingId;
            }

            id = R.id.notifications_list_view;
            ListView notificationsListView = ViewBindings.findChildViewById(rootView, id);
            if (notificationsListView == null) {
                break missingId;
            }

            id = R.id.notifications_toolbar;
            View notificationsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (notificationsToolbar == null) {
                break missingId;
            }
            DefaultToolbarBinding binding_notificationsToolbar = DefaultToolbarBinding.bind(notificationsToolbar);

            // The layout's root must be a CoordinatorLayout, or this cast throws
            // ClassCastException.
            return new ActivityNotificationsBinding((CoordinatorLayout) rootView,
                    buttonSaveNotifications, notificationsListView, binding_notificationsToolbar);
        }
        // Reached only through a break; the id becomes its resource name, for example one ending
        // in id/notifications_list_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
