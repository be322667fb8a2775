package com.gartetro.jobs.browse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gartetro.app.eventdetails.EventDetailsActivity;
import com.gartetro.app.preview.PreviewActivity;
import com.gartetro.app.root.RootActivity;
import com.gartetro.mobile.R;
import com.gartetro.testing.ServerTest;
import com.gartetro.view.GartetroAlertDialog;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Helpers of the browse job tests: idling until a screen shows something, and reading its texts. */
abstract class JobTest extends ServerTest {

    /** The last preview opened, and the event details screen it started. */
    PreviewActivity preview;
    Intent detailsIntent;

    /** Opens the preview of a design by id, as RootActivity's design link does, once its package has loaded. */
    PreviewActivity openPreview(String categoryId, String designId) throws Exception {
        RootActivity root = Robolectric.buildActivity(RootActivity.class, new Intent()).setup().get();
        root.showDesignPreview(categoryId, designId);
        PreviewActivity shown = Robolectric.buildActivity(PreviewActivity.class, shadowOf(root).getNextStartedActivity()).setup().get();
        waitFor(() -> shown.findViewById(R.id.in_view_progress).getVisibility() == View.GONE);
        return preview = shown;
    }

    /** Personalizes a design, as a user does from its preview, and opens the event details it leads to. */
    EventDetailsActivity newDraftDetails(String categoryId, String designId) throws Exception {
        openPreview(categoryId, designId).findViewById(R.id.preview_button_personalize).performClick();
        await("com.pb_new_event_request_succeeded");
        idle();
        detailsIntent = shadowOf(preview).getNextStartedActivity();
        return Robolectric.buildActivity(EventDetailsActivity.class, detailsIntent).setup().get();
    }

    /** Runs the main looper, with time for a frame, so lists lay out their rows. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Idles the main looper, a frame at a time, until the condition holds (30 s at most). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, JobTest::idle);
    }

    static void waitForText(Activity activity, String text) throws InterruptedException {
        waitForText(() -> texts(activity), text, JobTest::idle);
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow());
    }

    static List<String> texts(Dialog dialog) {
        return texts(dialog.getWindow());
    }

    private static List<String> texts(Window window) {
        List<String> texts = new ArrayList<>();
        collect(window.getDecorView(), texts);
        return texts;
    }

    /** The dialog of the last GartetroAlertDialog shown on the activity. */
    static Dialog dialog(FragmentActivity activity) {
        Dialog shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GartetroAlertDialog) {
                shown = ((GartetroAlertDialog) f).getDialog();
            }
        }
        return shown;
    }

    static void press(FragmentActivity activity, int buttonId) {
        dialog(activity).findViewById(buttonId).performClick();
        idle();
    }

    static Fragment visible(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }
}
