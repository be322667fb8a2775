package com.gartetro.testing;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartetro.api.PBAPI;
import com.gartetro.api.PBAPINotificationEvent;
import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBSession;
import com.gartetro.app.AppController;
import com.gartetro.stub.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import sun.misc.Unsafe;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Base of the tests that run the app against the server stand-in: starts it on a free port,
 * points the app's server setting at it, starts signed out, and waits for posted events; with the
 * steps the job tests share (idling, waiting, reading texts, tapping and typing, the phone's contacts).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected StubServer server;
    protected PBAPI api;
    private final List<PBAPINotificationEvent> events = new ArrayList<>();
    private final Timer watchdog = new Timer(true);

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(AppController.SERVER_PROPERTY, server.address());
        api = PBAPI.getInstance();
        api.session = null;
        PBSession.deleteSession(AppController.getContext());
        // A fresh bus: screens an earlier test left started would still take (and change) the events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        EventBus.getDefault().register(this);
        // A spinner whose screen never hears back animates for ever, and idling the main looper
        // then runs its frames without end. After two minutes frames wait for the clock instead,
        // so the test fails at its next wait rather than hanging the run.
        watchdog.schedule(new TimerTask() {
            @Override
            public void run() {
                ShadowChoreographer.setPaused(true);
            }
        }, 120_000);
    }

    @After
    public void stopServer() {
        watchdog.cancel();
        // Requests still in flight would answer into the next test.
        AppController.getInstance().getRequestQueue().cancelAll(request -> true);
        AppController.getInstance().getRequestQueue().stop();
        EventBus.getDefault().unregister(this);
        server.stop();
        System.clearProperty(AppController.SERVER_PROPERTY);
        PhoneContacts.rows.clear();
    }

    @Subscribe
    public void onEvent(PBAPINotificationEvent event) {
        synchronized (events) {
            events.add(event);
        }
    }

    /** Runs the main looper until an event with this key is posted (30 s at most), and takes it. */
    protected PBAPINotificationEvent await(String key) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (events) {
                for (PBAPINotificationEvent event : events) {
                    if (event.notificationType.equals(key)) {
                        events.remove(event);
                        return event;
                    }
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no event " + key + " posted; got " + keys());
    }

    private List<String> keys() {
        List<String> keys = new ArrayList<>();
        synchronized (events) {
            for (PBAPINotificationEvent event : events) {
                keys.add(event.notificationType);
            }
        }
        return keys;
    }

    /** Forgets the events posted so far (a screen's own loads, say), so the next await sees only newer ones. */
    protected void forgetEvents() {
        synchronized (events) {
            events.clear();
        }
    }

    /** Android's HttpURLConnection sends PATCH; the JVM's refuses it until PATCH takes TRACE's place in its list. */
    protected static void allowPatch() throws Exception {
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Unsafe unsafe = (Unsafe) theUnsafe.get(null);
        Field methods = HttpURLConnection.class.getDeclaredField("methods");
        String[] names = (String[]) unsafe.getObject(unsafe.staticFieldBase(methods), unsafe.staticFieldOffset(methods));
        int trace = Arrays.asList(names).indexOf("TRACE");
        if (trace >= 0) {
            names[trace] = "PATCH";
        }
    }

    /** Signs a new user up through the app's call; the session is then theirs. */
    protected void signUp(String email) throws InterruptedException {
        api.createUserAccountWithEmail(email, "Test", "User", "secret12", "secret12");
        assertNotNull(await("com.pb.account_creation_succeeded").notificationObject);
    }

    /** An event of the signed-in user on 1 June 2031, made through PBAPI. */
    protected PBEvent create(String title) throws InterruptedException {
        PBEvent event = new PBEvent();
        event.title = title;
        event.eventDate = new GregorianCalendar(2031, 5, 1).getTime();
        api.createEvent(event);
        return (PBEvent) await("com.pb_create_event_request_succeeded").notificationObject;
    }

    /** Runs the main looper: what is due now, the clock standing still. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (30 s at most). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, ServerTest::idle);
    }

    /** Runs the main looper by this step (a base's own idle, one that moves the clock say) until the condition holds (30 s at most). */
    protected static void waitFor(BooleanSupplier condition, Runnable step) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            step.run();
            Thread.sleep(10);
        }
    }

    /** Runs the main looper by this step until the texts read hold this one (30 s at most). */
    protected static void waitForText(Supplier<List<String>> texts, String text, Runnable step) throws InterruptedException {
        try {
            waitFor(() -> texts.get().contains(text), step);
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + texts.get());
        }
    }

    /** Adds the texts shown under this view (visible, not empty) to the list, in layout order. */
    protected static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    protected static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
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
