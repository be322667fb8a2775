/*
 * Robolectric tests of the start through SplashActivity with the launcher intent. A stored valid
 * session is validated and RootActivity opens, an invalid one is cleared and onboarding opens, and
 * notification extras are handed on to RootActivity. A further test covers onboarding's pages and
 * its two buttons. storedSession leaves only the stored session, as a new process would see it,
 * before the splash reads it. idleFor then lets time pass before each check on what the splash
 * started.
 */
package com.gartetro.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gartetro.api.model.PBSession;
import com.gartetro.app.AppController;
import com.gartetro.app.browse.BrowseFragment;
import com.gartetro.app.cards.browse.BrowseCardDesignFragment;
import com.gartetro.app.login.LoginActivity;
import com.gartetro.app.manage.ManageInviteActivity;
import com.gartetro.app.messaging.MessagingActivity;
import com.gartetro.app.onboarding.OnboardingActivity;
import com.gartetro.app.root.RootActivity;
import com.gartetro.app.splash.SplashActivity;
import com.gartetro.mobile.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Job 1: the start from SplashActivity with a stored session, and its notification extras; job 3: onboarding. */
public class StartTest extends AccountJobTest {

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** Signs up, then forgets the session in memory as a new process would: only the stored one is left. */
    private String storedSession() throws InterruptedException {
        signUp("ann@example.com");
        // The token is read before the in-memory session is dropped, so that it can be compared
        // with the session the splash restores.
        String token = api.session.authToken;
        api.session = null;
        return token;
    }

    @Test
    public void storedValidSessionIsVerifiedThenRootOpens() throws Exception {
        String token = storedSession();
        SplashActivity splash = launch(SplashActivity.class, launcher());
        await("com.pb_token_validation_succeeded");
        await("com.pb.get_user_request_succeeded");
        // Both requests have already been awaited; the wait gives the splash time to start
        // RootActivity before that start is checked.
        idleFor(1000);
        next(splash, RootActivity.class);
        assertTrue(splash.isFinishing());
        assertEquals(token, api.session.authToken);
        assertEquals("ann@example.com", api.getCurrentUser().email);
        assertTrue(api.isUserLoggedIn());
    }

    @Test
    public void invalidStoredSessionIsCleared() throws Exception {
        storedSession();
        // Emptying the server's tokens makes the stored token fail validation.
        server.state.tokens.clear();
        SplashActivity splash = launch(SplashActivity.class, launcher());
        await("com.pb_token_validation_failed");
        idleFor(2000);
        next(splash, OnboardingActivity.class);
        assertNull(api.session);
        // Clearing also rewrites the stored session, which now reads back with an empty auth
        // token.
        assertEquals("", PBSession.retrieveSession(AppController.getContext()).authToken);
    }

    @Test
    public void messageThreadNotificationOpensTheThread() throws Exception {
        // Notification extras use the plain "destination", "event_key" and "message_thread_key"
        // names, unlike the prefixed destination extra that RootActivity's own deep links carry.
        Intent push = launcher().putExtra("com.gartetro.deeplink", true).putExtra("destination", "manage_message_thread")
                .putExtra("event_key", "ev1").putExtra("message_thread_key", "th1");
        SplashActivity splash = launch(SplashActivity.class, push);
        Intent root = next(splash, RootActivity.class);
        idleFor(2000);
        // Even after 2000 ms the splash has started RootActivity only once.
        assertNull("no second start", shadowOf(splash).getNextStartedActivity());

        RootActivity rootActivity = launch(RootActivity.class, root);
        // The latest start first: the thread opens on top of the invite screen.
        assertEquals("th1", next(rootActivity, MessagingActivity.class).getStringExtra("threadKey"));
        assertEquals("ev1", next(rootActivity, ManageInviteActivity.class).getSerializableExtra("com.gartetro.eventkey"));
    }

    @Test
    public void cardGalleryNotificationOpensTheCategory() throws Exception {
        Intent push = launcher().putExtra("com.gartetro.deeplink", true).putExtra("destination", "card_gallery")
                .putExtra("category_id", "51").putExtra("category_title", "Birthday");
        SplashActivity splash = launch(SplashActivity.class, push);
        // The category extras of the notification reach the card gallery fragment as its
        // "categoryId" argument.
        RootActivity root = launch(RootActivity.class, next(splash, RootActivity.class));
        idle();
        assertTrue(root.getVisibleFragment() instanceof BrowseCardDesignFragment);
        assertEquals("51", root.getVisibleFragment().getArguments().getString("categoryId"));
    }

    @Test
    public void splashLeftAndReturnedToOpensOnboardingOnce() {
        // The splash is paused, stopped and brought back partway through its wait, to check that
        // the return does not schedule onboarding a second time.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher()).setup();
        idleFor(500);
        controller.pause().stop().restart().resume();
        idleFor(2000);
        next(controller.get(), OnboardingActivity.class);
        assertNull("no second start", shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void onboardingPagesThroughHeadlinesAndLeadsOn() throws Exception {
        SplashActivity splash = launch(SplashActivity.class, launcher());
        idleFor(2000);
        OnboardingActivity onboarding = launch(OnboardingActivity.class, next(splash, OnboardingActivity.class));
        ViewPager pager = onboarding.findViewById(R.id.onboarding_pager);
        TextView headline = onboarding.findViewById(R.id.onboarding_headline);
        String[] headlines = onboarding.getResources().getStringArray(R.array.onboarding_headlines);
        // Each page is set without smooth scrolling, and its headline must match the string array
        // entry at the same index. The array therefore needs at least as many entries as the
        // adapter has pages.
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            idle();
            assertEquals(headlines[page], headline.getText().toString());
        }
        onboarding.findViewById(R.id.onboarding_button_get_started).performClick();
        RootActivity root = launch(RootActivity.class, next(onboarding, RootActivity.class));
        assertTrue(onboarding.isFinishing());
        // Get Started finishes onboarding and lands on the Browse tab.
        assertTrue(root.getVisibleFragment() instanceof BrowseFragment);

        signUp("ann@example.com");
        api.logout();
        // The second half launches onboarding directly with a signed-out account that exists on
        // the server, to follow its sign-in button through to RootActivity.
        onboarding = launch(OnboardingActivity.class, new Intent());
        onboarding.findViewById(R.id.onboarding_button_sign_in).performClick();
        LoginActivity login = launch(LoginActivity.class, next(onboarding, LoginActivity.class));
        assertTrue(onboarding.isFinishing());
        type(login, R.id.editText_signin_email, "ann@example.com");
        type(login, R.id.editText_signin_password, "secret12");
        login.findViewById(R.id.button_signin).performClick();
        await("com.pb.authentication_with_email_succeeded");
        idle();
        next(login, RootActivity.class);
    }
}
