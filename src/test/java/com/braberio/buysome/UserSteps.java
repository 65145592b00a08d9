package com.braberio.buysome;

import static com.braberio.buysome.AppTestBase.nextStarted;
import static com.braberio.buysome.AppTestBase.launch;
import static com.braberio.buysome.AppTestBase.screenText;
import static com.braberio.buysome.AppTestBase.tap;
import static com.braberio.buysome.AppTestBase.texts;
import static com.braberio.buysome.AppTestBase.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.braberio.basislibrary.utils.PrefsUtils;
import com.braberio.network.HttpRequestManager;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/** The user's steps shared by MoneyJobsTest and OrderTeamJobsTest. */
final class UserSteps {
    private UserSteps() {
    }

    /** The screen an intent factory is called from (MyFragment, for these screens). */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static void login(String token) {
        PrefsUtils.getInstance().put("ACCESS_TOKEN", (Object) token);
    }

    /**
     * Waits until the app has no request in flight and has handled every reply: the pause a user
     * leaves between taps (OkHttp posts the reply to the main looper before it counts the call done).
     */
    static void settle() {
        waitFor(() -> requestsInFlight() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int requestsInFlight() {
        try {
            Field builder = HttpRequestManager.class.getDeclaredField("clientBuilder");
            builder.setAccessible(true);
            Field dispatcher = OkHttpClient.Builder.class.getDeclaredField("dispatcher");
            dispatcher.setAccessible(true);
            return ((Dispatcher) dispatcher.get(builder.get(HttpRequestManager.getInstance()))).runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Launches the screen the activity started, as Android would. */
    static <A extends Activity> A follow(Activity from, Class<A> type) {
        Intent next = nextStarted(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(type, next);
    }

    /** Waits until the activity starts another screen (after a reply) and returns its intent. */
    static Intent started(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return nextStarted(from);
    }

    static boolean shows(Activity activity, String text) {
        return screenText(activity).contains(text);
    }

    /** The texts of the dialog showing now, "" when none is. */
    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : String.join(" | ", texts(dialog.getWindow().getDecorView()));
    }

    /** The list row whose texts contain the given text. */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (texts(child).contains(text)) return child;
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    /** The shown text view under the root with exactly this text (a button, a label), or null. */
    static TextView labelled(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = labelled(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the tab with this title and lets its pager scroll there. */
    static void tab(View tabs, String title) {
        tap(labelled(tabs, title));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The page a ViewPager2 shows now. */
    static View page(ViewPager2 pager) {
        return ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(pager.getCurrentItem());
    }
}
