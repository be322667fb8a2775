package com.gartetro.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayDeque;
import java.util.Deque;

/** Base of the tests that keep their screens as a phone does: a stack, the one below stopped, results handed back. */
public abstract class ScreenStackTest extends ServerTest {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Intent> startedBy = new ArrayDeque<>();

    @After
    public void closeScreens() {
        while (!stack.isEmpty()) {
            stack.pop().pause().stop().destroy();
        }
    }

    /** Opens the screen this intent names on top of the stack; the one below stops. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) {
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
    protected static Intent copy(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** Opens the screen the given one started last. */
    protected <T extends Activity> T next(Activity from) {
        return open(started(from));
    }

    protected static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        return intent;
    }

    /** Closes the top screen (back, unless it finished itself) and hands its result to the one below. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T back() {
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
}
