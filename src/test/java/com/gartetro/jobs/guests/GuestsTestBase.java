package com.gartetro.jobs.guests;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBInvite;
import com.gartetro.api.responses.PBAPIInvitesCreationResponse;
import com.gartetro.app.addguests.AddGuestsActivity;
import com.gartetro.testing.ServerTest;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.GregorianCalendar;
import java.util.List;

/** Events and guests made through PBAPI, a stack of screens as a phone keeps them, and the phone's contacts. */
public abstract class GuestsTestBase extends ServerTest {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Intent> startedBy = new ArrayDeque<>();

    @After
    public void closeScreens() {
        while (!stack.isEmpty()) {
            stack.pop().pause().stop().destroy();
        }
        PhoneContacts.rows.clear();
    }

    PBEvent create(String title) throws InterruptedException {
        PBEvent event = new PBEvent();
        event.title = title;
        event.eventDate = new GregorianCalendar(2031, 5, 1).getTime();
        api.createEvent(event);
        return (PBEvent) await("com.pb_create_event_request_succeeded").notificationObject;
    }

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
        }
        return screen;
    }

    /** Opens the screen this intent names on top of the stack; the one below stops. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T open(Intent intent) {
        try {
            if (!stack.isEmpty()) {
                stack.peek().pause().stop();
            }
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, copy(intent)).setup();
            stack.push(controller);
            startedBy.push(intent);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent as the other screen gets it: written out and read back, as the system passes it. */
    static Intent copy(Intent intent) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** Opens the screen the given one started last. */
    <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        return open(intent);
    }

    /** Closes the top screen (back, unless it finished itself) and hands its result to the one below. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T back() {
        ActivityController<? extends Activity> top = stack.pop();
        Intent intent = startedBy.pop();
        if (!top.get().isFinishing()) {
            top.get().onBackPressed();
        }
        top.pause().stop().destroy();
        ActivityController<? extends Activity> below = stack.peek();
        below.restart();
        Intent result = shadowOf(top.get()).getResultIntent();
        shadowOf(below.get()).receiveResult(intent, shadowOf(top.get()).getResultCode(), result == null ? null : copy(result));
        below.resume();
        idle();
        return (T) below.get();
    }

    void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (30 s at most). */
    void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            Thread.sleep(10);
        }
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

    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Puts a contact on the phone: the contacts provider then serves it. */
    public static Uri phoneContact(long id, String name, String phone, String email) {
        if (PhoneContacts.rows.isEmpty()) {
            Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        }
        PhoneContacts.rows.add(new String[] {String.valueOf(id), name, phone, email});
        return Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(id));
    }

    /**
     * The phone's contacts provider, in memory: contacts (by id), their phone numbers and e-mail
     * addresses, each filtered by "contact_id = ?" when asked.
     */
    public static class PhoneContacts extends ContentProvider {
        public static final List<String[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            List<String> path = uri.getPathSegments();
            boolean contacts = path.get(0).equals("contacts");
            String only = contacts && path.size() > 1 ? path.get(1) : args != null && args.length > 0 ? args[0] : null;
            MatrixCursor cursor = new MatrixCursor(contacts
                    ? new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME}
                    : new String[] {"_id", "contact_id", "data1", "data2", "display_name"});
            for (String[] row : rows) {
                String value = path.size() > 1 && path.get(1).equals("phones") ? row[2] : row[3];
                if (only != null && !only.equals(row[0]) || !contacts && value == null) {
                    continue;
                }
                cursor.addRow(contacts ? new Object[] {row[0], row[1]} : new Object[] {row[0], row[0], value, 1, row[1]});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
