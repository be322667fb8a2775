/*
 * Binds the notify-guests layout to typed fields: inflate builds R.layout.activity_notify_guests
 * and passes its root to bind, which resolves ten required child views in a fixed order under a
 * CoordinatorLayout root. The toolbar is found as a plain view and then wrapped in a
 * DefaultToolbarBinding, so callers reach it as a nested binding. Any missing id stops the lookups
 * at once and ends in a NullPointerException naming that id, so no partly bound object is ever
 * returned.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityNotifyGuestsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Typed as a plain View, as is respondedYesLineBorder, so only View methods apply to it
     * without a cast.
     */
    @NonNull
    public final View allGuestsLineBorder;

    @NonNull
    public final ImageButton buttonNotifyGuestsAllGuests;

    @NonNull
    public final ImageButton buttonNotifyGuestsRespondedYes;

    @NonNull
    public final Button buttonNotifyGuestsSendEmail;

    @NonNull
    public final EditText editTextNotifyGuestsMessage;

    @NonNull
    public final EditText notifyGuestsAllGuests;

    @NonNull
    public final EditText notifyGuestsRespondedYes;

    @NonNull
    public final TextView notifyGuestsSendToHeader;

    /**
     * Nested binding wrapped around the toolbar view; the toolbar's contents are reached through
     * it.
     */
    @NonNull
    public final DefaultToolbarBinding notifyGuestsToolbar;

    @NonNull
    public final View respondedYesLineBorder;

    /**
     * Private, so bind is the only way to get an instance, and every field is non-null once one
     * exists.
     */
    private ActivityNotifyGuestsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull View allGuestsLineBorder, @NonNull ImageButton buttonNotifyGuestsAllGuests,
            @NonNull ImageButton buttonNotifyGuestsRespondedYes,
            @NonNull Button buttonNotifyGuestsSendEmail,
            @NonNull EditText editTextNotifyGuestsMessage, @NonNull EditText notifyGuestsAllGuests,
            @NonNull EditText notifyGuestsRespondedYes, @NonNull TextView notifyGuestsSendToHeader,
            @NonNull DefaultToolbarBinding notifyGuestsToolbar,
            @NonNull View respondedYesLineBorder) {
        this.rootView = rootView;
        this.allGuestsLineBorder = allGuestsLineBorder;
        this.buttonNotifyGuestsAllGuests = buttonNotifyGuestsAllGuests;
        this.buttonNotifyGuestsRespondedYes = buttonNotifyGuestsRespondedYes;
        this.buttonNotifyGuestsSendEmail = buttonNotifyGuestsSendEmail;
        this.editTextNotifyGuestsMessage = editTextNotifyGuestsMessage;
        this.notifyGuestsAllGuests = notifyGuestsAllGuests;
        this.notifyGuestsRespondedYes = notifyGuestsRespondedYes;
        this.notifyGuestsSendToHeader = notifyGuestsSendToHeader;
        this.notifyGuestsToolbar = notifyGuestsToolbar;
        this.respondedYesLineBorder = respondedYesLineBorder;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotifyGuestsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root receives no parent layout params and stays detached until the
        // caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotifyGuestsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes inflate return the layout's root rather than parent, while
        // parent, if present, still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_notify_guests, parent, false);
        if (attachToParent) {
            // Because the view is added by hand, parent must be non-null when attachToParent is
            // true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotifyGuestsBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that after a break it names the view that failed; the
        // lookups run in field order and stop at the first miss.
        int id;
        missingId: {
            id = R.id.all_guests_line_border;
            View allGuestsLineBorder = ViewBindings.findChildViewById(rootView, id);
            if (allGuestsLineBorder == null) {
                break missingId;
            }

            id = R.id.button_notify_guests_all_guests;
            ImageButton buttonNotifyGuestsAllGuests = ViewBindings.findChildViewById(rootView, id);
            if (buttonNotifyGuestsAllGuests == null) {
                break missingId;
            }

            id = R.id.button_notify_guests_responded_yes;
            ImageButton buttonNotifyGuestsRespondedYes = ViewBindings.findChildViewById(rootView, id);
            if (buttonNotifyGuestsRespondedYes == null) {
                break missingId;
            }

            id = R.id.button_notify_guests_send_email;
            Button buttonNotifyGuestsSendEmail = ViewBindings.findChildViewById(rootView, id);
            if (buttonNotifyGuestsSendEmail == null) {
                break missingId;
            }

            id = R.id.editText_notify_guests_message;
            EditText editTextNotifyGuestsMessage = ViewBindings.findChildViewById(rootView, id);
            if (editTextNotifyGuestsMessage == null) {
                break missingId;
            }

            id = R.id.notify_guests_all_guests;
            EditText notifyGuestsAllGuests = ViewBindings.findChildViewById(rootView, id);
            if (notifyGuestsAllGuests == null) {
                break missingId;
            }

            id = R.id.notify_guests_responded_yes;
            EditText notifyGuestsRespondedYes = ViewBindings.findChildViewById(rootView, id);
            if (notifyGuestsRespondedYes == null) {
                break missingId;
            }

            id = R.id.notify_guests_send_to_header;
            TextView notifyGuestsSendToHeader = ViewBindings.findChildViewById(rootView, id);
            if (notifyGuestsSendToHeader == null) {
                break missingId;
            }

            id = R.id.notify_guests_toolbar;
            // Kept as a plain View because the field holds a DefaultToolbarBinding built from it
            // just below.
            View notifyGuestsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (notifyGuestsToolbar == null) {
                break missingId;
            }
            // Runs before the respondedYesLineBorder lookup, so any exception from
            // DefaultToolbarBinding.bind is raised even if that border is also missing.
            DefaultToolbarBinding binding_notifyGuestsToolbar = DefaultToolbarBinding.bind(notifyGuestsToolbar);

            id = R.id.responded_yes_line_border;
            View respondedYesLineBorder = ViewBindings.findChildViewById(rootView, id);
            if (respondedYesLineBorder == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed; the root must be a CoordinatorLayout or
            // the cast throws ClassCastException.
            return new ActivityNotifyGuestsBinding((CoordinatorLayout) rootView,
                    allGuestsLineBorder, buttonNotifyGuestsAllGuests, buttonNotifyGuestsRespondedYes,
                    buttonNotifyGuestsSendEmail, editTextNotifyGuestsMessage, notifyGuestsAllGuests,
                    notifyGuestsRespondedYes, notifyGuestsSendToHeader,
                    binding_notifyGuestsToolbar, respondedYesLineBorder);
        }
        // Turns the stored integer into its resource name, so a missing
        // editText_notify_guests_message yields a message ending in
        // id/editText_notify_guests_message rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
