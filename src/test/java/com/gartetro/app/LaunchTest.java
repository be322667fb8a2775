/*
 * Drives the first run end to end. SplashActivity is started with a launcher intent, the main
 * looper is advanced so its pending work runs, and onboarding is built from the intent the splash
 * started. Clicking Get started must start RootActivity, whose view tree is then polled until the
 * WEDDING category fetched from the ServerTest server appears. The visible texts are printed and
 * the decor view is drawn to a PNG under target.
 */
package com.gartetro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.gartetro.app.onboarding.OnboardingActivity;
import com.gartetro.app.root.RootActivity;
import com.gartetro.app.splash.SplashActivity;
import com.gartetro.mobile.R;
import com.gartetro.testing.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: launches SplashActivity as a phone's launcher would, signed out, against the server
 * stand-in, taps onboarding's "Get started", and runs until RootActivity's Browse tab lists the
 * stand-in's categories. Prints the
 * screen's visible texts and writes a picture of it to target/launch.png.
 * Run alone with: mvn -q test -Dtest=LaunchTest
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest extends ServerTest {

    @Test
    public void launcherOpensBrowseWithCategories() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Runs everything posted to the main looper within three seconds of simulated time; the
        // next assert needs the splash to have started onboarding inside that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        Activity onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
        onboarding.findViewById(R.id.onboarding_button_get_started).performClick();
        next = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(RootActivity.class.getName(), next.getComponent().getClassName());

        Activity root = Robolectric.buildActivity(RootActivity.class, next).setup().get();
        List<String> texts = new ArrayList<>();
        // Polls for up to 30 seconds of wall time because the categories arrive asynchronously;
        // each round runs pending main-thread work, sleeps 20 ms and rereads every visible text.
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end && !texts.contains("WEDDING")) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            texts.clear();
            collect(root.getWindow().getDecorView(), texts);
        }
        System.out.println("Showing " + root.getClass().getSimpleName() + ": " + texts);
        assertTrue("categories listed: " + texts, texts.contains("WEDDING"));

        View screen = root.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and NATIVE graphics mode makes draw
        // produce real pixels.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(new File("target", "launch.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
