/*
 * Single app-wide tracker that turns short event keys into calls to Mixpanel, Firebase Analytics,
 * Kochava and Crashlytics, and keeps a click identifier in shared preferences. logEvent and
 * logScreen both resolve a key through find against the fixed events table and do nothing for an
 * unknown key. Mixpanel is used only after initMixpanel has set the shared instance; before that,
 * Mixpanel tracking is skipped while Firebase and Kochava calls still go out. saveGCLID and
 * hasValidGCLID share the "gclid" and "gcliddate" preference keys, the second holding an expiry
 * time thirty days after saving.
 */
package com.gartetro.app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.kochava.tracker.events.Event;
import com.kochava.tracker.events.EventType;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.gartetro.api.PBAPI;
import com.gartetro.api.model.PBSession;
import com.gartetro.app.AppController;
import com.gartetro.utils.StringUtil;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class PBAnalytics {

    /**
     * Created eagerly at class load, so getInstance never returns null and all callers share one
     * mixpanel field.
     */
    private static final PBAnalytics ourInstance = new PBAnalytics();

    public static PBAnalytics getInstance() {
        return ourInstance;
    }

    private PBAnalytics() {

    }

    /**
     * Lookup table for find: a key must equal an entry's id exactly, including case and spaces, as
     * with the "Welcome View - Page 0" entries. Only the id and name of an entry are read in this
     * class.
     */
    private AppEvent[] events = new AppEvent[]{
            new AppEvent("card_published", "Card Published", "", ""),
            new AppEvent("card_scheduled", "Card Scheduled", "", ""),
            new AppEvent("event_published", "Event Published", "", "fb_mobile_purchase"),
            new AppEvent("upgrade_completed", "Membership Upgraded", "", "fb_mobile_achievement_unlocked"),
            new AppEvent("sign_in", "Sign in", "", "fb_mobile_complete_registration"),
            new AppEvent("fb_sign_in", "Facebook Sign in", "", "fb_mobile_complete_registration"),
            new AppEvent("sign_out", "Sign Out", "", "fb_mobile_tutorial_completion"),
            new AppEvent("sign_up", "Signup", "", ""),
            new AppEvent("fb_sign_up", "Facebook Sign Up", "", ""),
            new AppEvent("gallery", "Invitation Category View", "Gallery", "fb_mobile_content_view"),
            new AppEvent("design_editor", "Invitation Editor View", "Design Editor", "fb_mobile_add_to_cart"),
            new AppEvent("add_guests", "Add Guests View", "Add Guests", "fb_mobie_add_to_wishlist"),
            new AppEvent("review", "Review and Send View", "Review and Send", "fb_mobile_initiated_checkout"),
            new AppEvent("guest_view", "Guest View Viewed", "Guest View", "fb_mobile_rate"),
            new AppEvent("upgrade", "Membership Pricing View", "Membership Pricing", "fb_mobile_level_achieved"),
            new AppEvent("account", "Account View", "Account", ""),
            new AppEvent("dashboard", "Invitations Dashboard View", "Dashboard", ""),
            new AppEvent("manage_event", "Manage Event View", "Manage Event", ""),
            new AppEvent("event_options", "Event Options View", "Event Options", ""),
            new AppEvent("design_preview", "Invitation Design Preview", "Design Preview", ""),
            new AppEvent("welcome", "Welcome View", "Welcome", ""),
            new AppEvent("signin_started", "Sign In View", "Sign In", ""),
            new AppEvent("signup_started", "Sign Up View", "Sign Up", ""),
            new AppEvent("push_opt_in", "Push Opt-in View", "Push Opt-in", ""),
            new AppEvent("push_opt_out", "Push Opt-out View", "Push Opt-out", ""),
            new AppEvent("rate_app", "Rate App View", "Rate App", ""),
            new AppEvent("app_home", "App Home/Browse View", "App Home", ""),
            new AppEvent("app_parent_category", "App Parent Category View", "App Parent Category", ""),
            new AppEvent("favorites", "Favorites View", "Favorites", ""),
            new AppEvent("event_details", "Event Details View", "Event Details", ""),
            new AppEvent("search", "DS4 Search", "Search", ""),
            new AppEvent("favorite_design", "Favorite Design", "", ""),
            new AppEvent("onboarding_completed", "Onboarding Completed", "", ""),
            new AppEvent("remove_ads", "Remove Ads Interstitial", "Remove Ads Interstitial", ""),
            new AppEvent("notification_campaign_gallery", "Push Open - Campaign Gallery Notification", "", ""),
            new AppEvent("notification_rsvp_host", "Push Open - RSVP Notification", "", ""),
            new AppEvent("notification_potluck_claim_host", "Push Open - Potluck Notification", "", ""),
            new AppEvent("notification_message_board_host", "Push Open - Message Board Notification", "", ""),
            new AppEvent("notification_unviewed_invites", "Push Open - Unviewed Invites Notification", "", ""),
            new AppEvent("notification_annual_reminder", "Push Open - Annual Reminder Notification", "", ""),
            new AppEvent("Welcome View - Page 0", "Welcome View - Page 1", "", ""),
            new AppEvent("Welcome View - Page 1", "Welcome View - Page 2", "", ""),
            new AppEvent("Welcome View - Page 2", "Welcome View - Page 3", "", ""),
            new AppEvent("Welcome View - Page 3", "Welcome View - Page 4", "", ""),
            new AppEvent("Welcome View - Page 4", "Welcome View - Page 5", "", ""),
            new AppEvent("Welcome View - Page 5", "Welcome View - Page 6", "", ""),
            new AppEvent("Photo Upsell Interstitial View", "Photo Upsell Interstitial View", "Photo Upsell Interstitial View", ""),
            new AppEvent("photo_upsell_interstitial_click", "Photo Upsell Interstitial Click", "", ""),
            new AppEvent("event_copied", "Event Copied", "", ""),
            new AppEvent("Membership Required Pop-Up View", "Membership Required Pop-Up View", "Membership Required Pop-Up View", ""),
            new AppEvent("membership_required_pop-up_click", "Membership Required Pop-Up Click", "", ""),
            new AppEvent("membership_pricing_page_click", "Membership Pricing Page Click", "", ""),
            new AppEvent("Membership Choose Subscription View", "Membership Choose Subscription View", "Membership Choose Subscription View", ""),
            new AppEvent("membership_choose_subscription_click", "Membership Choose Subscription Click", "", ""),
            new AppEvent("non_fatal_exception", "Non Fatal Exception", "", ""),
            new AppEvent("sponsorship_post_action", "Sponsorship Post Action", "Sponsorship Post Action", ""),
            new AppEvent("sponsorship_placement", "Sponsorship Placement", "", ""),
            new AppEvent("deep_link_return", "Deep Link Return", "", "")
    };

    /**
     * Linear scan returning the first entry whose id equals key, or null when none does; a null
     * key matches nothing because equals(null) is false.
     */
    public AppEvent find(String key) {
        AppEvent app = null;

        for (AppEvent evt : events) {
            if (evt.id.equals(key)) {
                app = evt;
                break;
            }
        }

        return app;
    }

    private MixpanelAPI mixpanel = null;

    /**
     * Must run before logEvent and logScreen can reach Mixpanel, as both test the field for null;
     * calling it again replaces the instance on the singleton.
     */
    public static void initMixpanel(Context context) {
        PBAnalytics analytics = PBAnalytics.getInstance();
        analytics.mixpanel = MixpanelAPI.getInstance(
                context,
                "YOUR_MIXPANEL_TOKEN",
                true);
    }

    /**
     * Both branches do the same work and differ only in whether the properties are passed to
     * Mixpanel. Firebase always gets the entry id with no parameters, so properties never reach
     * Firebase.
     */
    public void logEvent(String event, JSONObject properties) {
        AppEvent app = find(event);
        // make sure the event was found
        if (app != null) {
            if (properties != null) {
                // check for purchase events
                if (app.id.contains("event_published")) {
                    Event revenue = Event.buildWithEventType(EventType.PURCHASE)
                            .setName(app.name);
                    revenue.send();
                }
                // call event methods
                if (mixpanel != null) {
                    mixpanel.track(app.name, properties);
                }
                FirebaseAnalytics.getInstance(AppController.getContext())
                        .logEvent(app.id, null);
            } else {
                // check for purchase events
                if (app.id.contains("event_published")) {
                    Event revenue = Event.buildWithEventType(EventType.PURCHASE)
                            .setName(app.name);
                    revenue.send();
                }
                // call event methods
                if (mixpanel != null) {
                    mixpanel.track(app.name);
                }

                FirebaseAnalytics.getInstance(AppController.getContext())
                        .logEvent(app.id, null);
            }
        }
    }

    /**
     * Unlike logEvent, screens go only to Mixpanel, so before initMixpanel this method has no
     * effect at all.
     */
    public void logScreen(String screen, JSONObject properties) {
        AppEvent app = find(screen);
        // make sure the event was found
        if (app != null) {
            if (properties != null) {
                if (mixpanel != null) {
                    mixpanel.track(app.name, properties);
                }
            } else {
                if (mixpanel != null) {
                    mixpanel.track(app.name);
                }
            }
        }
    }

    /**
     * The numeric id is set first and then replaced by the email when one exists, so Crashlytics
     * keeps the email if present. A double id of 42 becomes "42.0" via String.valueOf. Any
     * exception, such as a null currentUser, is swallowed so logging never stops the caller.
     */
    public void logUser() {
        try {
            if (FirebaseCrashlytics.getInstance() != null) {
                PBSession session = PBAPI.getInstance().session;
                if (session != null) {
                    double id = session.currentUser.id;
                    FirebaseCrashlytics.getInstance().setUserId(String.valueOf(id));
                    String email = session.currentUser.email;
                    if (StringUtil.isNullOrEmpty(email) == false) {
                        FirebaseCrashlytics.getInstance().setUserId(email);
                    }
                }
            }
        } catch (Exception e) {
            // Do nothing.
        }
    }

    public void clearUser() {
        try {
            if (FirebaseCrashlytics.getInstance() != null) {
                // A single space is written in place of the current user id rather than leaving
                // the earlier value in place.
                FirebaseCrashlytics.getInstance().setUserId(" ");
            }
        } catch (Exception e) {
            // Do nothing.
        }
    }

    /**
     * Returns the stored value without checking expiry; use hasValidGCLID first to drop an expired
     * one.
     */
    public String retrieveGCLID() {
        SharedPreferences preferences = AppController.getContext().getSharedPreferences(AppController.getContext().getPackageName(), Context.MODE_PRIVATE);
        return preferences.getString("gclid", "");
    }

    /**
     * Saving at time T stores the identifier with expiry T plus 30 days, overwriting any earlier
     * pair, and apply writes asynchronously.
     */
    public void saveGCLID(String gclid) {
        SharedPreferences preferences = AppController.getContext().getSharedPreferences(AppController.getContext().getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("gclid", gclid);
        // add 30 days to current date
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 30);
        // updating date in shared preferences
        editor.putLong("gcliddate", calendar.getTime().getTime());
        // apply changes
        editor.apply();
    }

    /**
     * Returns true only when a non-empty identifier exists and the current time is not after its
     * expiry. The editor is applied only inside the non-empty branch, so with no identifier
     * nothing is written.
     */
    public boolean hasValidGCLID() {
        SharedPreferences preferences = AppController.getContext().getSharedPreferences(AppController.getContext().getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        boolean result = false;
        if (StringUtil.isNullOrEmpty(preferences.getString("gclid", "")) == false) {
            // check date
            long gclidDate = preferences.getLong("gcliddate", 0);
            // set up date to compare
            Date date = new Date(gclidDate);
            // now check it
            Date current = Calendar.getInstance().getTime();
            // Expiry is removed together with the identifier so the two keys never fall out of
            // step; for an expiry of T plus 30 days, a check at T plus 31 days lands here.
            if (current.after(date)) {
                // gclid is expired, remove both
                editor.remove("gclid");
                editor.remove("gcliddate");
            } else {
                result = true;
            }
            // apply changes to shared preferences
            editor.apply();
        }
        return result;
    }
}
