/*
 * Binds R.layout.activity_options_basic_create to typed fields: inflate creates the view tree and
 * bind gathers its button, image, two text views and included toolbar under a ConstraintLayout
 * root. The toolbar is the last lookup and is wrapped in a DefaultToolbarBinding before the object
 * is built. A missing view halts binding with a NullPointerException naming its id.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityOptionsBasicCreateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button activityOptionsBasicCreateBtn;

    @NonNull
    public final ImageView activityOptionsBasicCreateImage;

    @NonNull
    public final TextView activityOptionsBasicCreateText1;

    @NonNull
    public final TextView activityOptionsBasicCreateText2;

    /**
     * Nested binding, not a view, built from the view found under
     * activity_options_basic_create_toolbar.
     */
    @NonNull
    public final DefaultToolbarBinding activityOptionsBasicCreateToolbar;

    /**
     * Only bind calls this, so each field is set from a successful lookup.
     */
    private ActivityOptionsBasicCreateBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button activityOptionsBasicCreateBtn,
            @NonNull ImageView activityOptionsBasicCreateImage,
            @NonNull TextView activityOptionsBasicCreateText1,
            @NonNull TextView activityOptionsBasicCreateText2,
            @NonNull DefaultToolbarBinding activityOptionsBasicCreateToolbar) {
        this.rootView = rootView;
        this.activityOptionsBasicCreateBtn = activityOptionsBasicCreateBtn;
        this.activityOptionsBasicCreateImage = activityOptionsBasicCreateImage;
        this.activityOptionsBasicCreateText1 = activityOptionsBasicCreateText1;
        this.activityOptionsBasicCreateText2 = activityOptionsBasicCreateText2;
        this.activityOptionsBasicCreateToolbar = activityOptionsBasicCreateToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOptionsBasicCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the root comes back detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOptionsBasicCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here so the returned view is the layout root that bind expects,
        // not parent; parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_options_basic_create, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOptionsBasicCreateBinding bind(@NonNull View rootView) {
        // Tracks the current lookup's id; the five lookups run in field order, and the first one
        // that returns null supplies the id reported.
        int id;
        missingId: {
            id = R.id.activity_options_basic_create_btn;
            Button activityOptionsBasicCreateBtn = ViewBindings.findChildViewById(rootView, id);
            if (activityOptionsBasicCreateBtn == null) {
                break missingId;
            }

            id = R.id.activity_options_basic_create_image;
            ImageView activityOptionsBasicCreateImage = ViewBindings.findChildViewById(rootView, id);
            if (activityOptionsBasicCreateImage == null) {
                break missingId;
            }

            id = R.id.activity_options_basic_create_text_1;
            TextView activityOptionsBasicCreateText1 = ViewBindings.findChildViewById(rootView, id);
            if (activityOptionsBasicCreateText1 == null) {
                break missingId;
            }

            id = R.id.activity_options_basic_create_text_2;
            TextView activityOptionsBasicCreateText2 = ViewBindings.findChildViewById(rootView, id);
            if (activityOptionsBasicCreateText2 == null) {
                break missingId;
            }

            id = R.id.activity_options_basic_create_toolbar;
            // Found as a plain View because it becomes the DefaultToolbarBinding below.
            View activityOptionsBasicCreateToolbar = ViewBindings.findChildViewById(rootView, id);
            if (activityOptionsBasicCreateToolbar == null) {
                break missingId;
            }
            DefaultToolbarBinding binding_activityOptionsBasicCreateToolbar = DefaultToolbarBinding.bind(activityOptionsBasicCreateToolbar);

            // All five views were found; the root must be a ConstraintLayout or this cast throws
            // ClassCastException.
            return new ActivityOptionsBasicCreateBinding((ConstraintLayout) rootView,
                    activityOptionsBasicCreateBtn, activityOptionsBasicCreateImage,
                    activityOptionsBasicCreateText1, activityOptionsBasicCreateText2,
                    binding_activityOptionsBasicCreateToolbar);
        }
        // Example: if only activity_options_basic_create_text_2 is absent, the first three lookups
        // pass and the message ends in id/activity_options_basic_create_text_2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
