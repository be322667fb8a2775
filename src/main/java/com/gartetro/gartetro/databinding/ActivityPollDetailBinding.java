/*
 * Binds R.layout.activity_poll_detail: bind looks up a RecyclerView, the included toolbar, and an
 * image and text pair named for a zero state, all under a ConstraintLayout root, and returns them
 * as one immutable object. The toolbar view is wrapped in a DefaultToolbarBinding in the middle of
 * the sequence, between the recycler and the image. Any id missing from the layout makes bind
 * throw a NullPointerException that names it.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityPollDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView activityPollRecycler;

    @NonNull
    public final DefaultToolbarBinding activityPollToolbar;

    @NonNull
    public final ImageView activityPollZeroImage;

    @NonNull
    public final TextView activityPollZeroText;

    /**
     * Private, and bind is the only caller, so no field is ever null.
     */
    private ActivityPollDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView activityPollRecycler,
            @NonNull DefaultToolbarBinding activityPollToolbar,
            @NonNull ImageView activityPollZeroImage, @NonNull TextView activityPollZeroText) {
        this.rootView = rootView;
        this.activityPollRecycler = activityPollRecycler;
        this.activityPollToolbar = activityPollToolbar;
        this.activityPollZeroImage = activityPollZeroImage;
        this.activityPollZeroText = activityPollZeroText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPollDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPollDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root that bind needs; parent still sets that
        // root's layout params.
        View root = inflater.inflate(R.layout.activity_poll_detail, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPollDetailBinding bind(@NonNull View rootView) {
        // Set before each lookup so the exception can name whichever view was missing first.
        int id;
        missingId: {
            id = R.id.activity_poll_recycler;
            RecyclerView activityPollRecycler = ViewBindings.findChildViewById(rootView, id);
            if (activityPollRecycler == null) {
                break missingId;
            }

            id = R.id.activity_poll_toolbar;
            View activityPollToolbar = ViewBindings.findChildViewById(rootView, id);
            if (activityPollToolbar == null) {
                break missingId;
            }
            // Built before the zero-state lookups, so those two run only after
            // DefaultToolbarBinding.bind returns.
            DefaultToolbarBinding binding_activityPollToolbar = DefaultToolbarBinding.bind(activityPollToolbar);

            id = R.id.activity_poll_zero_image;
            ImageView activityPollZeroImage = ViewBindings.findChildViewById(rootView, id);
            if (activityPollZeroImage == null) {
                break missingId;
            }

            id = R.id.activity_poll_zero_text;
            TextView activityPollZeroText = ViewBindings.findChildViewById(rootView, id);
            if (activityPollZeroText == null) {
                break missingId;
            }

            // The cast expects the root to be a ConstraintLayout.
            return new ActivityPollDetailBinding((ConstraintLayout) rootView,
                    activityPollRecycler, binding_activityPollToolbar, activityPollZeroImage,
                    activityPollZeroText);
        }
        // For instance, a layout without activity_poll_zero_text passes three lookups and fails
        // here with a name ending in id/activity_poll_zero_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
