/*
 * Shared helpers for the card tests: building guests and saved cards through the API, reading a
 * screen's visible texts, and tapping views found by their text. Making a card chains up to three
 * awaited calls (new card, create card, then create recipients), each feeding the next. Text
 * lookups first lay the view tree out at a fixed size so that views never drawn still have their
 * rows and texts. Every walk skips views that are not VISIBLE together with their whole subtree.
 */
package com.gartetro.jobs.cards;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.gartetro.api.model.PBCard;
import com.gartetro.api.model.PBInvite;
import com.gartetro.api.responses.PBAPIInvitesCreationResponse;
import com.gartetro.mobile.R;
import com.gartetro.testing.ScreenStackTest;
import com.gartetro.testing.ServerTest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Screens' texts, taps on them, and cards made through PBAPI against the stand-in. */
abstract class CardsTestBase extends ScreenStackTest {

    static PBInvite guest(String name) {
        PBInvite invite = new PBInvite();
        invite.name = name;
        invite.email = name.toLowerCase() + "@example.com";
        return invite;
    }

    /** A saved card of the free design 201, sent to none of these guests yet. */
    PBCard card(String... guests) throws InterruptedException {
        api.newCard("201", "2011", "511");
        // The new-card payload goes straight into createCard, and only the created card's payload
        // carries the key used below.
        api.createCard((PBCard) await("com.pb_new_card_success").notificationObject);
        PBCard card = (PBCard) await("com.pb_create_new_card_success").notificationObject;
        if (guests.length > 0) {
            List<PBInvite> invites = new ArrayList<>();
            for (String name : guests) {
                invites.add(guest(name));
            }
            api.createCardRecipients(card.getKey(), invites);
            // The created invites are set on the card so callers can read their keys, as the
            // received-card link check does.
            card.setInvites(new ArrayList<>(((PBAPIInvitesCreationResponse) await("com.pb_create_card_recipients_success").notificationObject).invites));
        }
        return card;
    }

    static Intent screen(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    static void waitForText(Activity activity, String text) throws InterruptedException {
        // Reads the visible texts again after each idle until the text shows up.
        waitForText(() -> texts(activity), text, ServerTest::idle);
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The visible texts under this view, laid out first as on a phone's screen. */
    static List<String> texts(View root) {
        // Exact 1080 by 1920 specs force a measure and layout even on an activity that was never
        // drawn, so that lists lay out their rows before they are read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        // Empty texts are skipped; add() returns true, so the boolean only chains the checks and
        // visit ignores it.
        visit(root, v -> v instanceof TextView && ((TextView) v).getText().length() > 0 && texts.add(((TextView) v).getText().toString()));
        return texts;
    }

    private static void visit(View view, Predicate<View> visitor) {
        if (view.getVisibility() == View.VISIBLE) {
            visitor.test(view);
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                visit(((ViewGroup) view).getChildAt(i), visitor);
            }
        }
    }

    static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Taps the view under root showing this text, or the nearest one holding it that takes taps. */
    static void click(View root, String text) {
        // Laying out the whole window first makes list rows exist before the search.
        texts(root.getRootView());
        List<View> found = new ArrayList<>();
        visit(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()) && found.add(v));
        if (found.isEmpty()) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        // When several views show the text, the first one found in depth-first order is tapped.
        View view = found.get(0);
        // Climbs to the nearest ancestor with a click listener, such as a row around its label,
        // and stops at the top view if none has one.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The row of the list that shows this text. */
    static View row(ViewGroup list, String text) {
        texts(list.getRootView());
        for (int i = 0; i < list.getChildCount(); i++) {
            // A one-element array lets the lambda set a flag, and |= keeps it true once any view
            // in the row matches.
            boolean[] shows = {false};
            visit(list.getChildAt(i), v -> shows[0] |= v instanceof TextView && text.equals(((TextView) v).getText().toString()));
            if (shows[0]) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    static MenuItem menuItem(Activity activity, int id) {
        return ((Toolbar) activity.findViewById(R.id.default_toolbar)).getMenu().findItem(id);
    }

    static void select(Activity activity, int id) {
        activity.onOptionsItemSelected(menuItem(activity, id));
        idle();
    }

    static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives an empty list when there is no dialog or the latest one is dismissed, instead of
        // reading a closed window.
        return dialog == null || !dialog.isShowing() ? List.of() : texts(dialog.getWindow().getDecorView());
    }

    static void clickDialogButton(int id) {
        // Acts on the most recent dialog only, then idles so the click's follow-up work runs.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }
}
