package com.gartetro.jobs.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;

import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBInvite;
import com.gartetro.app.manage.ManageInviteActivity;
import com.gartetro.mobile.R;
import com.gartetro.testing.ServerTest;

import com.google.gson.JsonObject;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Shared setup of the My Invites and manage-an-event job tests: a host's events made through
 * PBAPI, screens opened and read. A tall screen keeps whole lists in view.
 */
@Config(qualifiers = "h1600dp")
public abstract class ManageJobsTest extends ServerTest {

    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** An event of the signed-in user, days from today (negative: past), with guests "Name:email" or "Name:email:Family" (invited when sent). */
    protected PBEvent event(String title, int days, boolean sent, String... guests) throws InterruptedException {
        return event(new PBEvent(), title, days, sent, guests);
    }

    /** The same, made from a new event of the app's (one with a design, say). */
    protected PBEvent event(PBEvent event, String title, int days, boolean sent, String... guests) throws InterruptedException {
        event.title = title;
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, days);
        event.eventDate = date.getTime();
        api.createEvent(event);
        event = (PBEvent) await("com.pb_create_event_request_succeeded").notificationObject;
        List<PBInvite> invites = new ArrayList<>();
        for (String guest : guests) {
            PBInvite invite = new PBInvite();
            invite.name = guest.split(":")[0];
            invite.email = guest.split(":")[1];
            if (guest.split(":").length > 2) {
                invite.familyName = guest.split(":")[2];
                invite.familyKey = invite.familyName.toLowerCase();
            }
            invites.add(invite);
        }
        if (!invites.isEmpty()) {
            api.createInvites(event.key, invites);
            await("com.pb_create_invites_request_succeeded");
        }
        if (sent) {
            api.sendInvitationsForEvent(event.key);
            await("com.pb.send_invitations_succeeded");
        }
        api.getEvent(event.key);
        return (PBEvent) await("com.pb_event_request_succeeded").notificationObject;
    }

    /** What the stand-in keeps of its events by key: "byKey" (the events), "invites" or "messages". */
    @SuppressWarnings("unchecked")
    protected <T> Map<String, T> stored(String member) throws Exception {
        Object events = server.state.groups.get("events");
        Field field = events.getClass().getDeclaredField(member);
        field.setAccessible(true);
        return (Map<String, T>) field.get(events);
    }

    /** Sets the first guests' RSVPs, in guest-list order. */
    @SuppressWarnings("unchecked")
    protected void rsvp(PBEvent event, PBInvite.Rsvp... answers) throws InterruptedException {
        api.getInvitesForEvent(event.key);
        List<PBInvite> invites = (List<PBInvite>) await("com.pb_event_invites_request_succeeded").notificationObject;
        for (int i = 0; i < answers.length; i++) {
            invites.get(i).rsvp = answers[i];
            api.updateInvite(event.key, invites.get(i));
            await("com.pb_update_invite_request_succeeded");
        }
    }

    /** The manage screen of an event, opened as My Invites opens it, once it shows the event. */
    protected ManageInviteActivity manage(PBEvent event) throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ManageInviteActivity.start(caller, event.key);
        ManageInviteActivity manage = open(next(caller));
        waitFor(manage, event.title);
        return manage;
    }

    /** Opens the screen's side menu and picks an item, letting the menu slide in and out. */
    protected void menu(Activity activity, String item) throws InterruptedException {
        activity.findViewById(R.id.messaging_toolbar_menu).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(activity, item);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(0, screen);
        idle();
        return screen.get();
    }

    /** Comes back to a screen left for another, as when that one closes. */
    protected void backTo(Activity activity) {
        for (ActivityController<?> screen : screens) {
            if (screen.get() == activity) {
                screen.pause().stop().restart().resume();
            }
        }
        idle();
    }

    /** The view with this id nearest around the text shown (a row's button, say). */
    protected View near(Activity activity, String text, int id) throws InterruptedException {
        View view = waitFor(activity, text);
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    /** Closes the screens a test opened, newest first, as leaving them would. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
        idle();
    }

    /** The screen this one started last. */
    protected Intent next(Activity activity) throws InterruptedException {
        Intent intent = null;
        long end = System.currentTimeMillis() + 30_000;
        // Robolectric's window is not in touch mode: Browse's search field may take focus and open search by itself.
        while ((intent == null || intent.getComponent().getClassName().endsWith(".SearchActivity"))
                && System.currentTimeMillis() < end) {
            idle();
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) {
                Thread.sleep(10);
            }
        }
        assertNotNull("a screen was started", intent);
        return intent;
    }

    protected void assertNext(Activity activity, Class<?> screen) throws InterruptedException {
        assertEquals(screen.getName(), next(activity).getComponent().getClassName());
    }

    /** Idles until the text shows on the screen (30 s at most), and returns the view showing it. */
    protected TextView waitFor(Activity activity, String text) throws InterruptedException {
        return waitFor(activity.getWindow(), text);
    }

    protected TextView waitFor(Window window, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            idle();
            List<TextView> views = new ArrayList<>();
            collectViews(window.getDecorView(), views);
            for (TextView view : views) {
                if (view.getText().toString().equals(text)) {
                    return view;
                }
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no \"" + text + "\" shown: " + texts(window));
            }
            Thread.sleep(20);
        }
    }

    /** Waits for the latest dialog to show this text, and returns the dialog's window. */
    protected Window dialog(String text) throws InterruptedException {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("a dialog is shown", dialog != null && dialog.isShowing());
        waitFor(dialog.getWindow(), text);
        return dialog.getWindow();
    }

    /** Clicks the visible view showing this text: its list row, or it or its nearest clickable parent. */
    protected void click(Activity activity, String text) throws InterruptedException {
        click(activity.getWindow(), text);
    }

    protected void click(Window window, String text) throws InterruptedException {
        View view = waitFor(window, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    protected static List<String> texts(Window window) {
        List<TextView> views = new ArrayList<>();
        collectViews(window.getDecorView(), views);
        List<String> texts = new ArrayList<>();
        for (TextView view : views) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /** The visible text views under this view, in layout order. */
    private static void collectViews(View view, List<TextView> views) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            views.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectViews(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }
}
