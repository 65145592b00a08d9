package com.braberio.buysome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.braberio.basislibrary.utils.PrefsUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.basislibrary.view.BindingDialog;
import com.braberio.buysome.activity.AdvertisingActivity;
import com.braberio.buysome.activity.MainActivity;
import com.braberio.buysome.activity.NetLogShowActivity;
import com.braberio.buysome.activity.ShowH5Activity;
import com.braberio.buysome.activity.SplashActivity;
import com.braberio.buysome.activity.logIn.LogInActivity;
import com.braberio.buysome.activity.user.PersonalInformationActivity;
import com.braberio.buysome.databinding.LayoutUpdateDialogBinding;
import com.braberio.buysome.fragment.ClassifyFragment;
import com.braberio.buysome.fragment.CommerceAcademyFragment;
import com.braberio.buysome.fragment.GoodArticleFragment;
import com.braberio.buysome.fragment.HomeFragment;
import com.braberio.buysome.fragment.MyFragment;
import com.braberio.buysome.view.dialog.UserAgreementDialog;
import com.braberio.network.NetLogManager;
import com.braberio.network.entity.NetLogEntity;
import com.douxiangdian.ppa.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** J1-J6: start, consent, update check, tabs, network log, receiver. */
public class StartJobsTest extends AppTestBase {
    /**
     * Path of the boot-ad request, used both to count its network-log entries and to find its row
     * on the log screen.
     */
    private static final String AD_PATH = "/v1/app/boot-ad/fetchValidOne";

    // ---- helpers

    private static void idleFor(long millis) {
        // Runs the main-looper tasks that fall due within the given time, so delayed posts such as
        // the ad's one-second countdown ticks fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Intent waitForStart(Activity activity) {
        // A one-element array lets the lambda store the intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        // The condition both fetches and records, so the intent returned is the one that ended the
        // wait.
        waitFor(() -> (next[0] = nextStarted(activity)) != null);
        return next[0];
    }

    private static String startedClass(Intent intent) {
        // Assumes an explicit component; an implicit intent would throw NullPointerException here.
        return intent.getComponent().getClassName();
    }

    /** Sets a field of the first entry of a stand-in state list; returns the old value. */
    private static JsonElement setState(String list, String key, Object value) {
        // Holds the state object's monitor so reading the old value and writing the new one form
        // one step against other code locking the same object.
        synchronized (backend.state()) {
            JsonObject o = backend.state().getAsJsonArray(list).get(0).getAsJsonObject();
            JsonElement old = o.get(key);
            // Other values go through Gson's toJsonTree, so false or 1 become JSON primitives;
            // passing back the returned old element restores it unchanged, and a missing key comes
            // back as null and is stored as JsonNull.
            o.add(key, value instanceof JsonElement ? (JsonElement) value : new com.google.gson.Gson().toJsonTree(value));
            return old;
        }
    }

    private static UserAgreementDialog agreementDialog() {
        // reduce((a, b) -> b) keeps the last matching dialog in the shown list, i.e. the latest
        // agreement dialog, or null when none was shown.
        return (UserAgreementDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof UserAgreementDialog).reduce((a, b) -> b).orElse(null);
    }

    private static int logged(String path) {
        // Counts entries whose interfaceUrl equals the path exactly, locking the list so the count
        // does not run while code that locks the same list changes it.
        synchronized (NetLogManager.getInstance().getLogList()) {
            return (int) NetLogManager.getInstance().getLogList().stream().filter(e -> path.equals(e.interfaceUrl)).count();
        }
    }

    private static List<BindingDialog<LayoutUpdateDialogBinding>> updateDialogs() {
        List<BindingDialog<LayoutUpdateDialogBinding>> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Keeps only dialogs still showing whose binding is the update layout, so dismissed
            // update dialogs drop out; the unchecked cast below relies on this binding check.
            if (d.isShowing() && d instanceof BindingDialog && ((BindingDialog<?>) d).getBinding() instanceof LayoutUpdateDialogBinding) {
                out.add((BindingDialog<LayoutUpdateDialogBinding>) d);
            }
        }
        return out;
    }

    /** The shown row of the network log whose first line names the path. */
    private static View logRow(RecyclerView list, String path) {
        // Only attached child views are searched, so a row scrolled out of the RecyclerView would
        // not be found and the lookup fails with the path in the message.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView method = list.getChildAt(i).findViewById(R.id.tv_method);
            if (method.getText().toString().contains(path)) return list.getChildAt(i);
        }
        throw new AssertionError("no log row for " + path);
    }

    private static Fragment shownTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Tab fragments stay added to the content container, and the visible one is the one
            // not hidden there; null means no tab is visible.
            if (f.getId() == R.id.content && !f.isHidden()) return f;
        }
        return null;
    }

    /** PrefsUtils keeps the first test's preferences for the whole JVM: each test sets what it relies on. */
    private static void prefs(boolean agreed, String token) {
        // false makes MainActivity show the consent dialog; an empty token is the logged-out state
        // that the tab test relies on.
        PrefsUtils.getInstance().put("AGREE_USER_AGREEMENT", agreed);
        PrefsUtils.getInstance().put("ACCESS_TOKEN", (Object) token);
    }

    /** SplashActivity with the stand-in's ad: the AdvertisingActivity it opens, image loaded. */
    private static ActivityController<AdvertisingActivity> openAd() {
        SplashActivity splash = launch(SplashActivity.class, null);
        Intent ad = waitForStart(splash);
        assertEquals(AdvertisingActivity.class.getName(), startedClass(ad));
        // The splash finishes itself once it hands over to the ad screen.
        assertTrue(splash.isFinishing());
        // Builds the ad screen from the exact intent the splash sent, so it gets the same extras;
        // setup() takes it through create, start and resume.
        ActivityController<AdvertisingActivity> controller = Robolectric.buildActivity(AdvertisingActivity.class, ad).setup();
        ImageView image = controller.get().findViewById(R.id.ivAdvertising);
        // The image loads asynchronously, so every caller starts from an ad whose picture is
        // already shown.
        waitFor(() -> image.getDrawable() != null);
        return controller;
    }

    // ---- the start

    @Test
    public void launcherStartsSplashWhichAsksForTheAdThroughTheAppsNetworkLayer() {
        // The manifest's application class must be MyApplication for the app's start-up code to
        // run in these tests.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.douxiangdian.ppa");
        assertEquals(SplashActivity.class.getName(), startedClass(launcher));
        // The log list survives across tests, so the test compares against a baseline; a
        // difference of one proves a single ad request.
        int before = logged(AD_PATH);
        SplashActivity splash = launch(SplashActivity.class, launcher);
        // The seed ad's image ({base}img/...) loads, so the splash opens the ad.
        assertEquals(AdvertisingActivity.class.getName(), startedClass(waitForStart(splash)));
        assertEquals(before + 1, logged(AD_PATH));
        // findFirst picks the oldest ad entry in the log list.
        NetLogEntity entry = NetLogManager.getInstance().getLogList().stream()
                .filter(e -> AD_PATH.equals(e.interfaceUrl)).findFirst().get();
        assertEquals(200, entry.code);
        // The body must carry the seed ad's jump link, which the ad-tap test later expects as the
        // url extra.
        assertTrue(entry.response, entry.response.contains("https://h5.activity.example/newcomer"));
    }

    // ---- J1 start: the open-screen ad

    @Test
    public void bootAdCountsDownFromThreeIntoMain() {
        ActivityController<AdvertisingActivity> c = openAd();
        AdvertisingActivity ad = c.get();
        TextView skip = ad.findViewById(R.id.tvJumpOver);
        // The skip label starts at 3 ("跳过" followed by the seconds left).
        assertEquals("跳过 3", skip.getText().toString());
        c.pause().resume(); // leaving within the first second and coming back keeps it counting
        // Each 1000 ms idle is one tick: 3 → 2 → 1 → 0.
        for (String shown : new String[]{"跳过 2", "跳过 1", "跳过 0"}) {
            idleFor(1000);
            assertEquals(shown, skip.getText().toString());
        }
        // At 0 nothing has started yet; only the fourth second's tick opens MainActivity.
        assertNull(nextStarted(ad));
        idleFor(1000);
        assertEquals(MainActivity.class.getName(), startedClass(nextStarted(ad)));
        assertTrue(ad.isFinishing());
    }

    @Test
    public void tapOnTheAdOpensItsLinkAndReturningGoesToMain() {
        ActivityController<AdvertisingActivity> c = openAd();
        AdvertisingActivity ad = c.get();
        // Tapping the image opens ShowH5Activity with the ad's jumpLink as the url extra.
        tap(ad.findViewById(R.id.ivAdvertising));
        Intent link = nextStarted(ad);
        assertEquals(ShowH5Activity.class.getName(), startedClass(link));
        assertEquals("https://h5.activity.example/newcomer", link.getStringExtra("url"));
        // Five idle seconds is longer than the four-second countdown, so starting nothing proves
        // that the tap halted it.
        idleFor(5000);
        assertNull(nextStarted(ad)); // the countdown stopped
        // A full background-and-return cycle; on resume the ad screen goes on to MainActivity.
        c.pause().stop().restart().start().resume();
        assertEquals(MainActivity.class.getName(), startedClass(nextStarted(ad)));
    }

    @Test
    public void noAdGoesStraightToMainAndAnAdWithoutLinkSaysComingSoon() {
        // Disables the seed ad; the old value is put back in finally so later tests see the seed
        // again.
        JsonElement enabled = setState("bootAds", "enabled", false);
        try {
            SplashActivity splash = launch(SplashActivity.class, null);
            assertEquals(MainActivity.class.getName(), startedClass(waitForStart(splash)));
        } finally {
            setState("bootAds", "enabled", enabled);
        }
        // An ad whose image doesn't load is skipped too.
        JsonElement image = setState("bootAds", "image", backend.baseUrl() + "no-such-picture.png");
        try {
            SplashActivity splash = launch(SplashActivity.class, null);
            assertEquals(MainActivity.class.getName(), startedClass(waitForStart(splash)));
        } finally {
            setState("bootAds", "image", image);
        }
        // An empty jumpLink makes a tap show the "敬请期待~" toast instead of opening a page.
        JsonElement link = setState("bootAds", "jumpLink", "");
        try {
            ActivityController<AdvertisingActivity> c = openAd();
            AdvertisingActivity ad = c.get();
            tap(ad.findViewById(R.id.ivAdvertising));
            assertEquals("敬请期待~", toast());
            assertNull(nextStarted(ad));
        } finally {
            setState("bootAds", "jumpLink", link);
        }
    }

    // ---- J2 first-run consent

    @Test
    public void agreeingStoresConsentStartsTheSdksAndAsksForThePopUp() {
        // Consent not yet given, so MainActivity opens the agreement dialog.
        prefs(false, "");
        int popUps = logged("/v1/cms/popWindows");
        launch(MainActivity.class, null);
        Dialog dialog = agreementDialog();
        assertTrue(dialog.isShowing());
        TextView ok = dialog.findViewById(R.id.bt_ok);
        assertEquals("同意", ok.getText().toString());
        // Before consent the pop-up request must not have gone out.
        assertEquals(0, logged("/v1/cms/popWindows") - popUps);
        tap(ok);
        assertFalse(dialog.isShowing());
        assertTrue((Boolean) PrefsUtils.getInstance().get("AGREE_USER_AGREEMENT", false));
        // initThirdPartySdks adds the device number to the request headers only after consent.
        assertTrue(PrefsUtils.getInstance().getMap("REQUEST_HEAD", String.class).containsKey("deviceNumber"));
        // The pop-up request is sent asynchronously after agreeing, hence the wait.
        waitFor(() -> logged("/v1/cms/popWindows") > popUps);
        // Not shown again.
        launch(MainActivity.class, null);
        // The second launch adds no agreement dialog, so exactly one was shown in this test.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof UserAgreementDialog).count());
    }

    @Test
    public void decliningShowsTheSecondPageThenExits() {
        prefs(false, "");
        MainActivity main = launch(MainActivity.class, null);
        Dialog dialog = agreementDialog();
        TextView message = dialog.findViewById(R.id.tv_message);
        Spanned text = (Spanned) message.getText();
        // Takes the message's first clickable span, which must be the privacy-policy link.
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        // The red link covers the policy's title, brackets included.
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        // Calls the span's handler directly, as a tap on the link text would.
        link.onClick(message);
        Intent privacy = nextStarted(main);
        assertEquals(ShowH5Activity.class.getName(), startedClass(privacy));
        assertEquals("隐私协议", privacy.getStringExtra("title"));

        TextView cancel = dialog.findViewById(R.id.bt_cancel);
        TextView ok = dialog.findViewById(R.id.bt_ok);
        // The first decline switches to the second page: the buttons are relabelled and the
        // disagree message appears.
        tap(cancel);
        assertEquals("关闭应用", cancel.getText().toString());
        assertEquals("我再想想", ok.getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_disagree_message).getVisibility());
        tap(ok); // think again: back to the first page, nothing stored
        assertEquals("同意", ok.getText().toString());
        assertFalse((Boolean) PrefsUtils.getInstance().get("AGREE_USER_AGREEMENT", false));
        tap(cancel); // declines again
        tap(cancel); // closes the app
        assertFalse(dialog.isShowing());
        // Closing from the second page finishes MainActivity without storing consent.
        assertTrue(main.isFinishing());
        assertFalse((Boolean) PrefsUtils.getInstance().get("AGREE_USER_AGREEMENT", false));
    }

    // ---- J3 update check

    @Test
    public void manualCheckShowsTheNewVersionTheAutomaticOneDoesNot() {
        // Consent given, plus the seed user's token.
        prefs(true, "seed-token-10001");
        MainActivity main = launch(MainActivity.class, null); // automatic check: showFlag 0
        PersonalInformationActivity settings = launch(PersonalInformationActivity.class,
                PersonalInformationActivity.createIntent(main, null, null));
        tap(settings.findViewById(R.id.llCheckingUpdate));
        // After the dialog appears, a further 500 ms idle and a count of exactly one show that the
        // launch's automatic check added no dialog of its own.
        waitFor(() -> !updateDialogs().isEmpty());
        idleFor(500);
        assertEquals(1, updateDialogs().size());
        LayoutUpdateDialogBinding dialog = updateDialogs().get(0).getBinding();
        // The title carries the offered version's name.
        assertEquals("发现新版本! ( 2.2.3 ) ", dialog.tvTitle.getText().toString());
        assertEquals("1. 新增饿了么红包\n2. 修复已知问题", dialog.tvContent.getText().toString());
        assertEquals(View.VISIBLE, dialog.versionchecklibVersionDialogCommit.getVisibility());
        // Cancel dismisses it, so updateDialogs, which counts only showing dialogs, becomes empty.
        tap(dialog.versionchecklibVersionDialogCancel);
        assertTrue(updateDialogs().isEmpty());

        // Of two newer versions the newest is offered, whatever their order.
        JsonObject newest;
        synchronized (backend.state()) {
            // A deep copy of the first version with a higher versionNum (220401000) and name
            // 2.2.4, appended last so the newest entry is not the first one in the list.
            newest = backend.state().getAsJsonArray("versions").get(0).getAsJsonObject().deepCopy();
            newest.addProperty("versionNum", 220401000);
            newest.addProperty("versionName", "2.2.4");
            backend.state().getAsJsonArray("versions").add(newest);
        }
        try {
            tap(settings.findViewById(R.id.llCheckingUpdate));
            waitFor(() -> !updateDialogs().isEmpty());
            assertEquals("发现新版本! ( 2.2.4 ) ", updateDialogs().get(0).getBinding().tvTitle.getText().toString());
        } finally {
            synchronized (backend.state()) {
                backend.state().getAsJsonArray("versions").remove(newest);
            }
        }
    }

    @Test
    public void shownAutomaticallyWhenFlaggedWithoutCancelWhenForcedNoneWhenCurrent() {
        prefs(true, "");
        // showFlag 1 makes the check on launch show the dialog; forceFlag 1 hides its cancel
        // button.
        JsonElement show = setState("versions", "showFlag", 1);
        JsonElement force = setState("versions", "forceFlag", 1);
        // Stays null unless versionNum is changed, so finally restores only what was set.
        JsonElement num = null;
        try {
            MainActivity main = launch(MainActivity.class, null);
            waitFor(() -> !updateDialogs().isEmpty());
            BindingDialog<LayoutUpdateDialogBinding> forced = updateDialogs().get(0);
            assertEquals(View.GONE, forced.getBinding().versionchecklibVersionDialogCancel.getVisibility());
            // Back does not close a forced update dialog.
            forced.onBackPressed();
            assertTrue(forced.isShowing());
            // Dismissed by hand so the manual check below starts with no update dialog showing.
            forced.dismiss();

            // Not newer than the app's 220216000: the manual check says so, no dialog.
            num = setState("versions", "versionNum", 220216000);
            PersonalInformationActivity settings = launch(PersonalInformationActivity.class,
                    PersonalInformationActivity.createIntent(main, null, null));
            tap(settings.findViewById(R.id.llCheckingUpdate));
            // The "这就是最新的版本" toast reports that the app is already current.
            waitFor(() -> "这就是最新的版本".equals(toast()));
            assertTrue(updateDialogs().isEmpty());
        } finally {
            setState("versions", "showFlag", show);
            setState("versions", "forceFlag", force);
            if (num != null) setState("versions", "versionNum", num);
        }
    }

    // ---- J4 main tabs

    @Test
    public void eachTabShowsItsFragmentAndMyWithoutTokenStartsLogin() {
        prefs(true, "");
        MainActivity main = launch(MainActivity.class, null);
        // Home is the tab shown on launch.
        assertTrue(shownTab(main) instanceof HomeFragment);
        // Pairs each radio button id with the fragment class it must show; My comes last because
        // opening it without a token starts the login.
        Object[][] tabs = {{R.id.radio_academy, CommerceAcademyFragment.class},
                {R.id.radio_good_article, GoodArticleFragment.class}, {R.id.radio_classify, ClassifyFragment.class},
                {R.id.radio_home, HomeFragment.class}, {R.id.radio_my, MyFragment.class}};
        for (Object[] tab : tabs) {
            // Each earlier tab switch must start no activity.
            assertNull(nextStarted(main));
            tap(main.findViewById((Integer) tab[0]));
            assertTrue(tab[1] + " shown", ((Class<?>) tab[1]).isInstance(shownTab(main)));
        }
        // My asks for the user's info; the stand-in's "no token" reply makes the app start the login.
        assertEquals(LogInActivity.class.getName(), startedClass(waitForStart(main)));
    }

    @Test
    public void isHomeIntentReturnsHomeAndBackTwiceExits() {
        prefs(true, "");
        // A controller is kept so newIntent can deliver the home intent to this same instance.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        tap(main.findViewById(R.id.radio_classify));
        // With the home flag true the intent switches back from the Classify tab to Home.
        c.newIntent(MainActivity.createIntentWithHome(main, true));
        idleFor(100);
        assertTrue(shownTab(main) instanceof HomeFragment);

        // Zeroing the static last-press time makes the next back press count as a first press
        // whatever earlier tests did.
        setStatic(Utils.class, "lastBackPressTime", 0L);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idleFor(100);
        // The first press only shows the "再按一次退出程序" toast (press again to exit).
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        // A second press right after the first finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    // ---- J5 network log

    @Test
    public void logButtonOpensTheRecordedRequestsWhichCopyAndClear() {
        // A token is stored so the ad request carries it, which lets the system-log check below
        // prove that the token is left out.
        prefs(true, "seed-token-10001");
        SplashActivity splash = launch(SplashActivity.class, null);
        waitForStart(splash); // the ad request is answered
        // The system log names the request but keeps neither the token nor the bodies.
        String system = ShadowLog.getLogsForTag("HttpLogging").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
        assertTrue(system, system.contains(AD_PATH) && !system.contains("seed-token-10001") && !system.contains("h5.activity.example"));
        // The log button sits in the splash window's decor view; its label has id toast and reads
        // "日志".
        TextView label = splash.getWindow().getDecorView().findViewById(R.id.toast);
        assertEquals("日志", label.getText().toString());
        // The tap goes to the label's parent container, which opens NetLogShowActivity.
        tap((View) label.getParent());
        Intent intent = nextStarted(splash);
        assertEquals(NetLogShowActivity.class.getName(), startedClass(intent));
        NetLogShowActivity log = launch(NetLogShowActivity.class, intent);
        RecyclerView list = log.findViewById(R.id.rv_list);
        // Lets the RecyclerView lay out its rows before they are searched.
        idleFor(100);
        View row = logRow(list, AD_PATH);
        TextView method = row.findViewById(R.id.tv_method);
        String line = method.getText().toString();
        // The collapsed first line shows the method and the path followed by "成功".
        assertTrue(line, line.contains("POST请求") && line.contains(AD_PATH + " 成功"));
        assertEquals(View.GONE, row.findViewById(R.id.tv_result).getVisibility());

        tap(method); // expand
        // The row is looked up again after the tap, in case the list rebound its views.
        row = logRow(list, AD_PATH);
        TextView result = row.findViewById(R.id.tv_result);
        assertEquals(View.VISIBLE, result.getVisibility());
        assertTrue(result.getText().toString().contains("https://h5.activity.example/newcomer"));
        // Copy puts the whole entry on the clipboard, path included.
        tap(row.findViewById(R.id.tv_copy));
        assertEquals("复制全部信息成功", toast());
        ClipboardManager clipboard = (ClipboardManager) log.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(AD_PATH));

        // Removing empties both the adapter and NetLogManager's shared list.
        tap(log.findViewById(R.id.tv_remove));
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(NetLogManager.getInstance().getLogList().isEmpty());
    }

    // ---- J6 network receiver

    @Test
    public void networkReceiverIsRegisteredForItsActionsAndOnlyLogs() {
        Context app = RuntimeEnvironment.getApplication();
        for (String action : new String[]{WifiManager.WIFI_STATE_CHANGED_ACTION,
                WifiManager.NETWORK_STATE_CHANGED_ACTION, ConnectivityManager.CONNECTIVITY_ACTION}) {
            List<ResolveInfo> found = app.getPackageManager().queryBroadcastReceivers(new Intent(action), 0);
            // The manifest must register NetworkReceiver for each of the three actions.
            assertTrue(action, found.stream().anyMatch(r -> NetworkReceiver.class.getName().equals(r.activityInfo.name)));
        }
        // A connected Wi-Fi network for the connectivity broadcast's extra.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi));
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        idleFor(100);
        String logs = ShadowLog.getLogsForTag("CTX日志").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
        assertTrue(logs, logs.contains("WIFI网络网络连上"));
        // 3 is WifiManager.WIFI_STATE_ENABLED, the state sent in the second broadcast.
        assertTrue(logs, logs.contains("wifi状态 = 3"));
        // The receiver only logs: neither broadcast starts an activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
