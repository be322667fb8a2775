package com.gartetro.jobs.guests;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBInvite;
import com.gartetro.api.responses.PBAPIInvitesCreationResponse;
import com.gartetro.app.addguests.AddGuestsActivity;
import com.gartetro.testing.ScreenStackTest;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Guests made through PBAPI, and the guests screen opened as the editor opens it. */
public abstract class GuestsTestBase extends ScreenStackTest {

    List<PBInvite> addGuests(PBEvent event, String... namesAndEmails) throws InterruptedException {
        List<PBInvite> invites = new ArrayList<>();
        for (int i = 0; i < namesAndEmails.length; i += 2) {
            PBInvite invite = new PBInvite();
            invite.name = namesAndEmails[i];
            invite.email = namesAndEmails[i + 1];
            invites.add(invite);
        }
        api.createInvites(event.key, invites);
        return ((PBAPIInvitesCreationResponse) await("com.pb_create_invites_request_succeeded").notificationObject).invites;
    }

    @SuppressWarnings("unchecked")
    List<PBInvite> guests(PBEvent event) throws InterruptedException {
        idle();
        forgetEvents();
        api.getInvitesForEvent(event.key);
        return (List<PBInvite>) await("com.pb_event_invites_request_succeeded").notificationObject;
    }

    /** Opens the guests screen as the design editor does (startForResult), and waits for its first calls. */
    AddGuestsActivity openAddGuests(PBEvent event) throws InterruptedException {
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        AddGuestsActivity.startForResult(editor, event, 1);
        AddGuestsActivity screen = open(shadowOf(editor).getNextStartedActivity());
        if (api.isUserLoggedIn()) {
            await("com.pb_event_invites_request_succeeded");
            // A user acts once the loading indicator closes: past events' guests have loaded too.
            waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        }
        return screen;
    }

    /** The visible texts of this view, its screen laid out first. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        collect(view, texts);
        return texts;
    }

    /** The row of the list that shows this text (the list laid out first). */
    static View row(androidx.recyclerview.widget.RecyclerView list, String text) {
        texts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> rowTexts = new ArrayList<>();
            collect(list.getChildAt(i), rowTexts);
            if (rowTexts.contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The texts of the dialog shown last (GartetroAlertDialog or a plain one). */
    static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    static void clickDialogButton(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }
}
