package com.gartetro.jobs.options;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBEventSettings;
import com.gartetro.app.eventoptions.EventOptionsActivity;
import com.gartetro.mobile.R;
import com.gartetro.testing.ServerTest;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** A host's event made through PBAPI; its options screen opened as the manage screen does, and the screens it starts. */
@Config(qualifiers = "h1600dp") // every option row on screen
abstract class OptionsTestBase extends ServerTest {

    protected PBEvent event;

    @Before
    public void hostAnEvent() throws Exception {
        signUp("host@example.com");
        event = create("Picnic");
    }

    /** Makes the signed-in user a Premium member on the stand-in (only tests may). */
    protected void makeMember() throws Exception {
        for (JsonObject user : server.state.users.values()) {
            user.addProperty("membership_level", "premium");
        }
        api.getUser();
        await("com.pb.get_user_request_succeeded");
    }

    protected PBEventSettings settings() throws Exception {
        forgetEvents();
        api.getSettingsForEvent(event.key);
        return (PBEventSettings) await("com.pb_event_settings_succeeded").notificationObject;
    }

    protected void save(PBEventSettings settings) throws Exception {
        api.updateSettingsForEvent(event.key, settings);
        await("com.pb_event_settings_update_succeeded");
    }

    /** The options screen as ManageInviteActivity starts it, once its rows show. */
    protected EventOptionsActivity openOptions() throws Exception {
        Activity manage = Robolectric.buildActivity(Activity.class).setup().get();
        EventOptionsActivity.start(manage, event);
        EventOptionsActivity options = open(next(manage));
        await("com.pb_event_settings_succeeded"); // asked for on create and again on resume
        await("com.pb_event_settings_succeeded");
        return options;
    }

    /** Taps the option's row on the options screen and opens the screen it starts. */
    protected <T extends Activity> T option(String description) throws Exception {
        EventOptionsActivity options = openOptions();
        click(options, description);
        return open(next(options));
    }

    /** The same for a detail screen, once both its list loads (on create and on resume) have answered. */
    protected <T extends Activity> T loadedOption(String description, String loadedKey) throws Exception {
        forgetEvents();
        T screen = option(description);
        await(loadedKey);
        await(loadedKey);
        return screen;
    }

    /** The On/Off text of an option's row. */
    protected static String state(Activity options, String description) throws Exception {
        View row = (View) waitFor(options, description).getParent();
        return ((TextView) row.findViewById(R.id.list_item_event_settings_options_state)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        return intent;
    }

    /** Hands the result of a screen started for one back to its caller, as the system does once it closes. */
    protected static void returnResult(Activity caller, Intent started, Activity screen) {
        assertTrue("the screen closes", screen.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** The texts of the dialog shown last. */
    protected static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), null, texts);
        return texts;
    }

    /** Presses a button (R.id.custom_dialog_*_button) of the dialog shown last. */
    protected static void press(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        idle();
    }

    /** Taps the view with this id in the row that shows the text. */
    protected static void tapInRow(Activity screen, String text, int id) throws InterruptedException {
        View row = waitFor(screen, text);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(id).performClick();
        idle();
    }

    /** Idles until the text shows on the screen (30 s at most), and returns the view showing it. */
    protected static TextView waitFor(Activity activity, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            idle();
            TextView view = find(activity.getWindow().getDecorView(), text, null);
            if (view != null) {
                return view;
            }
            if (System.currentTimeMillis() > end) {
                List<String> texts = new ArrayList<>();
                find(activity.getWindow().getDecorView(), null, texts);
                throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName() + ": " + texts);
            }
            Thread.sleep(20);
        }
    }

    /** Idles until the text no longer shows on the screen (30 s at most). */
    protected static void waitGone(Activity activity, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (find(activity, text) != null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("\"" + text + "\" still on " + activity.getClass().getSimpleName());
            }
            idle();
            Thread.sleep(20);
        }
    }

    /** Clicks the view showing this text, or its nearest clickable parent. */
    protected static void click(Activity activity, String text) throws InterruptedException {
        View view = waitFor(activity, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The visible view showing the text now, or null. */
    private static TextView find(Activity screen, String text) {
        return find(screen.getWindow().getDecorView(), text, null);
    }

    /** The first view of the type in the tree. */
    protected static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Finds the visible TextView showing the text, or (text null) collects all visible texts. */
    private static TextView find(View view, String text, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (shown.equals(text)) {
                return (TextView) view;
            }
            if (texts != null && !shown.isEmpty()) {
                texts.add(shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text, texts);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
