package com.gartetro.jobs.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.gartetro.mobile.R;
import com.gartetro.testing.ServerTest;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Shared steps of the start, navigation and account job tests. */
abstract class AccountJobTest extends ServerTest {

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static <A extends Activity> A launch(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The latest activity of the given class this one started. Others started after it are skipped:
     * Robolectric's window is not in touch mode, so the Browse tab's search field takes the first
     * focus and opens search.
     */
    static Intent next(Activity from, Class<?> expected) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(expected.getName())) {
                return next;
            }
        }
        throw new AssertionError(expected.getSimpleName() + " not started from " + from.getClass().getSimpleName());
    }

    /** The message of the alert dialog showing now, after the server's reply (30 s at most). */
    static String awaitAlert() throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        Dialog dialog = ShadowDialog.getLatestDialog();
        while ((dialog == null || !dialog.isShowing() || dialog.findViewById(R.id.custom_dialog_content_text) == null)
                && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
            dialog = ShadowDialog.getLatestDialog();
        }
        assertTrue("no alert shown", dialog != null && dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.custom_dialog_content_text)).getText().toString();
    }

    /** Presses the positive button of the alert showing now. */
    static void pressAlertOk() {
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive_button).performClick();
        idle();
    }
}
