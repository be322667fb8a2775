/*
 * Launch screen that decides where the app goes next. Notification extras are checked in onCreate
 * and again in onStart; a message-thread or card-gallery destination hands off to RootActivity at
 * once and sets deeplinkHandled. onStart then either has PBAPI verify a stored session token,
 * whose result comes back as an event to onMessageEvent, or calls displayOnboarding directly.
 * Forwards are posted on the shared handler with a delay, so onStop can cancel them, and the
 * runnables that read deeplinkHandled either navigate or only clear it.
 */
package com.gartetro.app.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.CookieManager;

import com.gartetro.api.PBAPI;
import com.gartetro.api.PBAPINotificationEvent;
import com.gartetro.api.model.PBSession;
import com.gartetro.app.analytics.PBAnalytics;
import com.gartetro.app.onboarding.OnboardingActivity;
import com.gartetro.app.root.RootActivity;
import com.gartetro.mobile.R;
import com.gartetro.models.NotificationController;
import com.gartetro.utils.BaseActivity;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseActivity {

    /**
     * Set once a message-thread or card-gallery notification has been routed. Each delayed forward
     * then skips starting RootActivity and clears the flag instead, so only one screen is opened.
     */
    private boolean deeplinkHandled = false;

    /**
     * Posts every delayed forward, so onStop can drop all pending ones with one call; built with
     * no looper argument, it runs them on the thread that created the activity.
     */
    private final Handler handler = new Handler();

    private final static String DESTINATION = "destination";

    private final static String MANAGE_MESSAGE_THREAD = "manage_message_thread";
    private final static String MESSAGE_THREAD_KEY = "message_thread_key";
    private final static String EVENT_KEY = "event_key";

    private final static String CARD_GALLERY_DESTINATION = "card_gallery";
    private final static String CARD_CATEGORY_ID = "category_id";
    private final static String CARD_CATEGORY_TITLE = "category_title";

    private final static String HAS_DEEP_LINK = "com.gartetro.deeplink";
    private final static String CATEGORY_TITLE = "com.gartetro.categorytitle";
    private final static String CATEGORY_ID = "com.gartetro.categoryid";
    private final static String TEMPLATE_ID = "com.gartetro.templateid";
    private final static String PACKAGE_ID = "com.gartetro.packageid";
    private final static String DESTINATION_ID = "com.gartetro.destination";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Skipped once deeplinkHandled is set; onStart repeats this check so that an intent
        // delivered through onNewIntent is also routed.
        if (getIntent() != null && getIntent().getExtras() != null && !deeplinkHandled) {
            checkForMessagingNotification(getIntent().getExtras());
            checkForCardGalleryNotification(getIntent().getExtras());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
        // If onCreate just routed a deep link, the flag is already true, so the same notification
        // is not routed twice.
        if (getIntent() != null && getIntent().getExtras() != null && !deeplinkHandled) {
            checkForMessagingNotification(getIntent().getExtras());
            checkForCardGalleryNotification(getIntent().getExtras());
        }

        // A stored session is loaded into the PBAPI singleton first; one whose authToken is null
        // goes to onboarding, the same as having no stored session.
        if (PBSession.hasStoredSessionToken(this)) {
            PBAPI.getInstance().session = PBSession.retrieveSession(this);
            if (PBAPI.getInstance().session.authToken != null) {
                verifyToken();
            } else {
                displayOnboarding();
            }
        } else {
            displayOnboarding();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels every pending forward, so nothing opens while the splash is stopped; onStart
        // posts a new one when the activity returns.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent() in onStart would still return the first intent and miss the
        // new notification's extras.
        setIntent(intent);
    }

    public void verifyToken() {
        PBAPI.getInstance().verifyTokenValidity();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PBAPINotificationEvent event) {
        // ThreadMode.MAIN delivers this on the main thread, where the handler's runnables also
        // read deeplinkHandled. Event types other than the two token-validation ones are ignored.
        if (event.notificationType.equals("com.pb_token_validation_succeeded")) {
            handleTokenValidationSucceeded();
        }
        if (event.notificationType.equals("com.pb_token_validation_failed")) {
            // A rejected token clears local login state: API logout, the stored session, every
            // WebView cookie and the analytics user.
            PBAPI.getInstance().logout();
            PBSession.deleteSession(this);
            CookieManager.getInstance().removeAllCookies(null);
            PBAnalytics.getInstance().clearUser();
            // If a deep link was already opened, onboarding is not scheduled and the flag is only
            // reset.
            if (!deeplinkHandled)
                displayOnboarding();
            else
                deeplinkHandled = false;
        }
    }

    public void handleTokenValidationSucceeded() {
        PBAnalytics.getInstance().logUser();

        // After 1000 ms opens RootActivity and finishes the splash, unless a deep link was opened
        // meanwhile; in that case it only clears the flag.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(SplashActivity.this, RootActivity.class);
                if (!deeplinkHandled) {
                    startActivityForResult(i, 1);
                    finish();
                } else {
                    deeplinkHandled = false;
                }
            }
        }, 1000);

    }

    public void displayOnboarding() {
        // With a pending notification, RootActivity opens after 1 second regardless of
        // deeplinkHandled. Otherwise onboarding opens after 2 seconds, and only if no deep link
        // was handled.
        if (NotificationController.getInstance().hasPendingNotification()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent(SplashActivity.this, RootActivity.class);
                    startActivityForResult(i, 1);
                    finish();
                }
            }, 1000);
        }

        else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!deeplinkHandled) {
                        Intent i = new Intent(SplashActivity.this, OnboardingActivity.class);
                        startActivity(i);
                        finish();
                    } else {
                        deeplinkHandled = false;
                    }

                }
            }, 2000);
        }



    }

    private void checkForMessagingNotification(Bundle extras) {
        if (extras.getString(DESTINATION) != null) {
            if (Objects.requireNonNull(extras.getString(DESTINATION)).equals(MANAGE_MESSAGE_THREAD)) {
                // Keys are read from getIntent().getExtras(), the same bundle both callers pass
                // in; either may be null and is passed on as is. Routing happens only while the
                // flag is false, and setting it makes later checks and the next delayed forward
                // stand down.
                String eventKey = getIntent().getExtras().getString(EVENT_KEY);
                String messageThreadKey = getIntent().getExtras().getString(MESSAGE_THREAD_KEY);
                if (!deeplinkHandled) {
                    RootActivity.restartAndShowMessageThread(this, messageThreadKey, eventKey);
                }
                deeplinkHandled = true;
            }
        }
    }

    private void checkForCardGalleryNotification(Bundle extras) {
        // Opens the gallery only when both category id and title are present. It then sets
        // deeplinkHandled, so the delayed forward is skipped.
        if (extras.getString(DESTINATION) != null) {
            Boolean destinationExists = Objects.requireNonNull(extras.getString(DESTINATION)).equals(CARD_GALLERY_DESTINATION);
            if (destinationExists) {
                // extras.get is cast to String, so a non-String value under either key throws
                // ClassCastException instead of being skipped.
                String categoryID = (String) extras.get(CARD_CATEGORY_ID);
                String categoryTitle = (String) extras.get(CARD_CATEGORY_TITLE);

                if (categoryID != null && categoryTitle != null) {
                    if (!deeplinkHandled) {
                        RootActivity.restartAndShowCardGallery(this, categoryID, categoryTitle);
                    }
                    deeplinkHandled = true;
                }
            }
        }
    }

}
