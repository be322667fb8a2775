package com.gartetro.testing;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gartetro.api.PBAPI;
import com.gartetro.api.PBAPINotificationEvent;
import com.gartetro.api.model.PBSession;
import com.gartetro.app.AppController;
import com.gartetro.stub.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import sun.misc.Unsafe;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of the tests that run the app against the server stand-in: starts it on a free port,
 * points the app's server setting at it, starts signed out, and waits for posted events.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected StubServer server;
    protected PBAPI api;
    private final List<PBAPINotificationEvent> events = new ArrayList<>();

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
    }

    @After
    public void stopServer() {
        // Requests still in flight would answer into the next test.
        AppController.getInstance().getRequestQueue().cancelAll(request -> true);
        EventBus.getDefault().unregister(this);
        server.stop();
        System.clearProperty(AppController.SERVER_PROPERTY);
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
}
