/*
 * Links the onboarding layout to typed fields: inflate builds R.layout.activity_onboarding and
 * passes the root to bind, which finds eight required children under a ConstraintLayout root,
 * among them a ViewPager and the app's PagerIndicator. The result is an immutable holder whose
 * getRoot serves as the content view, while the fields let callers drive the pager, indicator,
 * texts and buttons. A layout missing any of these ids makes bind throw with that id's resource
 * name.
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
import androidx.viewpager.widget.ViewPager;

import com.gartetro.gartetro.R;
import com.gartetro.view.PagerIndicator;

public final class ActivityOnboardingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button onboardingButtonGetStarted;

    @NonNull
    public final Button onboardingButtonSignIn;

    @NonNull
    public final TextView onboardingHeadline;

    @NonNull
    public final TextView onboardingHeadlineFinal;

    @NonNull
    public final ImageView onboardingLogo;

    @NonNull
    public final ViewPager onboardingPager;

    /**
     * A custom view class; the view found under onboarding_pager_indicator must be a
     * PagerIndicator or a subclass of it.
     */
    @NonNull
    public final PagerIndicator onboardingPagerIndicator;

    @NonNull
    public final TextView onboardingSubtitle;

    /**
     * Private constructor, so instances come only from bind after every lookup has succeeded.
     */
    private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button onboardingButtonGetStarted, @NonNull Button onboardingButtonSignIn,
            @NonNull TextView onboardingHeadline, @NonNull TextView onboardingHeadlineFinal,
            @NonNull ImageView onboardingLogo, @NonNull ViewPager onboardingPager,
            @NonNull PagerIndicator onboardingPagerIndicator, @NonNull TextView onboardingSubtitle) {
        this.rootView = rootView;
        this.onboardingButtonGetStarted = onboardingButtonGetStarted;
        this.onboardingButtonSignIn = onboardingButtonSignIn;
        this.onboardingHeadline = onboardingHeadline;
        this.onboardingHeadlineFinal = onboardingHeadlineFinal;
        this.onboardingLogo = onboardingLogo;
        this.onboardingPager = onboardingPager;
        this.onboardingPagerIndicator = onboardingPagerIndicator;
        this.onboardingSubtitle = onboardingSubtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent layout params, and the root is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the call returns the inflated root itself, which is what bind must receive;
        // attaching to parent follows separately.
        View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
        if (attachToParent) {
            // parent must not be null on this path.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOnboardingBinding bind(@NonNull View rootView) {
        // Always set to the id about to be looked up, so after a break it is the id reported in
        // the exception.
        int id;
        missingId: {
            id = R.id.onboarding_button_get_started;
            Button onboardingButtonGetStarted = ViewBindings.findChildViewById(rootView, id);
            if (onboardingButtonGetStarted == null) {
                break missingId;
            }

            id = R.id.onboarding_button_sign_in;
            Button onboardingButtonSignIn = ViewBindings.findChildViewById(rootView, id);
            if (onboardingButtonSignIn == null) {
                break missingId;
            }

            id = R.id.onboarding_headline;
            TextView onboardingHeadline = ViewBindings.findChildViewById(rootView, id);
            if (onboardingHeadline == null) {
                break missingId;
            }

            id = R.id.onboarding_headline_final;
            TextView onboardingHeadlineFinal = ViewBindings.findChildViewById(rootView, id);
            if (onboardingHeadlineFinal == null) {
                break missingId;
            }

            id = R.id.onboarding_logo;
            ImageView onboardingLogo = ViewBindings.findChildViewById(rootView, id);
            if (onboardingLogo == null) {
                break missingId;
            }

            id = R.id.onboarding_pager;
            ViewPager onboardingPager = ViewBindings.findChildViewById(rootView, id);
            if (onboardingPager == null) {
                break missingId;
            }

            id = R.id.onboarding_pager_indicator;
            // The generic lookup returns the requested type unchecked, so a view of another class
            // under this id fails with ClassCastException on this assignment, not at the null
            // check.
            PagerIndicator onboardingPagerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (onboardingPagerIndicator == null) {
                break missingId;
            }

            id = R.id.onboarding_subtitle;
            TextView onboardingSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (onboardingSubtitle == null) {
                break missingId;
            }

            // The root cast expects a ConstraintLayout; any other root type throws here.
            return new ActivityOnboardingBinding((ConstraintLayout) rootView,
                    onboardingButtonGetStarted, onboardingButtonSignIn, onboardingHeadline,
                    onboardingHeadlineFinal, onboardingLogo, onboardingPager,
                    onboardingPagerIndicator, onboardingSubtitle);
        }
        // Reached only through a break: if onboarding_headline_final were the first missing id,
        // the message would end in id/onboarding_headline_final.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
