/*
 * Binds R.layout.activity_post_action: bind finds a continue button and an image view under a
 * CoordinatorLayout root and returns them with the root in one immutable object, throwing if
 * either id is missing.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityPostActionBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button buttonPostActionContinue;

    @NonNull
    public final ImageView imageViewPartyCity;

    /**
     * Private, reachable only from bind once both lookups succeed.
     */
    private ActivityPostActionBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Button buttonPostActionContinue, @NonNull ImageView imageViewPartyCity) {
        this.rootView = rootView;
        this.buttonPostActionContinue = buttonPostActionContinue;
        this.imageViewPartyCity = imageViewPartyCity;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPostActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPostActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout root, not parent, is returned and passed to bind.
        View root = inflater.inflate(R.layout.activity_post_action, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPostActionBinding bind(@NonNull View rootView) {
        // Records the id being searched so a break names the missing view; the button is checked
        // first.
        int id;
        missingId: {
            id = R.id.button_post_action_continue;
            Button buttonPostActionContinue = ViewBindings.findChildViewById(rootView, id);
            if (buttonPostActionContinue == null) {
                break missingId;
            }

            id = R.id.imageView_party_city;
            ImageView imageViewPartyCity = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPartyCity == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a CoordinatorLayout.
            return new ActivityPostActionBinding((CoordinatorLayout) rootView,
                    buttonPostActionContinue, imageViewPartyCity);
        }
        // If the button is found but the image is missing, id still holds
        // R.id.imageView_party_city and the message ends in id/imageView_party_city.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
