package com.braberio.buysome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.braberio.buysome.activity.SplashActivity;

import org.junit.Test;

import java.time.Duration;

/**
 * The README's start command (not a test of its own: surefire runs it only when named): the
 * backend stand-in, then MyApplication and SplashActivity, following each screen the app opens
 * and printing what it shows.
 */
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + backend.baseUrl());
        Activity screen = launch(SplashActivity.class, null);
        for (int step = 0; step < 4 && screen != null; step++) {
            System.out.println("screen " + screen.getClass().getSimpleName() + ": " + screenText(screen));
            Intent next = null;
            for (int i = 0; i < 80 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(25);
                next = nextStarted(screen);
            }
            screen = next == null || next.getComponent() == null ? null
                    : launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        }
    }
}
