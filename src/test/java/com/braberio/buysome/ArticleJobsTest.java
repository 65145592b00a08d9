/*
 * Exercises the good-article tab, the academy tab, the web page screen and the academy article
 * list under Robolectric, against the backend AppTestBase starts. Each test launches an activity,
 * waits with waitFor while replies come back, then checks the visible text, the clipboard, toasts
 * and started intents. Started activities are only recorded by Robolectric, so tests take the
 * intent with nextStarted and launch it themselves. Web content never executes, so tests call the
 * WebView clients' callbacks and the JsBridge object registered as JumpToAndroid directly, and
 * read the load history kept by RecordingWebView.
 */
package com.braberio.buysome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braberio.basislibrary.utils.PrefsUtils;
import com.braberio.buysome.activity.CommerceAcademyListActivity;
import com.braberio.buysome.activity.CommodityDetailsActivity;
import com.braberio.buysome.activity.MainActivity;
import com.braberio.buysome.activity.ShowH5Activity;
import com.braberio.buysome.activity.logIn.LogInActivity;
import com.braberio.buysome.entity.result.CommerceAcademyCategoryResEntity;
import com.douxiangdian.ppa.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * J30-J33: the good-article tab, the academy tab, the web page with its JsBridge, the academy
 * article list. The X5 WebView runs on its system-WebView fallback (no X5 core here), which
 * Robolectric's ShadowWebView plays: it records loads, the bridge and the clients, and runs no page,
 * so the tests play the page's side (its callbacks and its JumpToAndroid calls).
 */
@Config(shadows = ArticleJobsTest.RecordingWebView.class)
public class ArticleJobsTest extends AppTestBase {

    /** ShadowWebView keeps only the last address; this one keeps each address the page is given. */
    @Implements(android.webkit.WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * One list per shadowed WebView, in call order; reloading the same address adds another
         * entry, which lets tests count loads.
         */
        final List<String> loaded = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            // The address is recorded before delegating, so the superclass still tracks the last
            // one for getLastLoadedUrl.
            loaded.add(url);
            super.loadUrl(url);
        }
    }

    // ---- J30 good-article tab

    @Test
    public void goodArticleTabListsArticlesCopiesCommandAndOpensGoods() {
        MainActivity main = mainOnTab(R.id.radio_good_article);
        // The list arrives from the backend off the main thread, so the test polls until the
        // article title is on screen.
        waitFor(() -> screenText(main).contains("碎花裙到手价99元"));
        // screenText joins visible texts with " | " in layout order, so this checks that the three
        // sub-tab labels appear next to each other in this order.
        assertTrue(screenText(main).contains("享点优选 | 宣传素材 | 享点小助手"));
        View card = card(main, "碎花裙到手价99元");
        TextView copy = card.findViewById(R.id.tvCopyText);
        assertEquals("复制口令", copy.getText().toString());

        tap(copy);
        // Copying the command needs a backend reply, so the clipboard is polled; the pattern then
        // requires one or more digits or capital letters between two ￥ signs.
        waitFor(() -> clipboard().startsWith("￥"));
        assertTrue(clipboard().matches("￥[0-9A-Z]+￥"));

        // Tapping the goods block only records the start of the details screen; the test launches
        // it from that intent and waits for its title to load.
        tap(card.findViewById(R.id.cl_commodity));
        Intent detail = nextStarted(main);
        assertEquals(CommodityDetailsActivity.class.getName(), detail.getComponent().getClassName());
        Activity details = launch(CommodityDetailsActivity.class, detail);
        waitFor(() -> screenText(details).contains("法式碎花连衣裙"));
    }

    @Test
    public void articleImagesOpenTheViewerAtTheTappedPicture() {
        MainActivity main = mainOnTab(R.id.radio_good_article);
        waitFor(() -> screenText(main).contains("碎花裙到手价99元"));
        RecyclerView images = card(main, "碎花裙到手价99元").findViewById(R.id.rvImage);
        assertEquals(2, images.getChildCount());
        // The card's image list has two children, so the second picture is at index 1, and the
        // viewer dialog's counter then reads 2/2.
        tap(images.getChildAt(1));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("2/2"));
    }

    @Test
    public void materialsTabSavesPicturesAndCopiesTheText() {
        MainActivity main = mainOnTab(R.id.radio_good_article);
        waitFor(() -> screenText(main).contains("宣传素材"));
        // The materials sub-tab is found by its exact label and loads its own list from the
        // backend.
        tap(withText(main.getWindow().getDecorView(), "宣传素材"));
        waitFor(() -> screenText(main).contains("新人专享:注册即领红包"));
        View card = card(main, "新人专享:注册即领红包");
        // Material cards hide the goods block, and their copy button copies the card's own text
        // rather than a command.
        assertEquals(View.GONE, card.findViewById(R.id.cl_commodity).getVisibility());
        TextView copy = card.findViewById(R.id.tvCopyText);
        assertEquals("复制文案", copy.getText().toString());
        tap(copy);
        waitFor(() -> clipboard().equals("新人专享:注册即领红包"));

        // save pictures: the storage permission is asked for, then both pictures are written and scanned
        tap(card.findViewById(R.id.tvSaveImg));
        // Saving asks for storage permission through the permission library's screen; the helper
        // answers it as the user would before the files are checked.
        grantRequestedPermissions(main);
        waitFor(() -> "保存图片成功".equals(toast()));
        for (String name : new String[]{"602-1.png", "602-2.png"}) {
            // Each picture must exist in the app storage path with content, and a media-scanner
            // broadcast must name it.
            java.io.File saved = new java.io.File(com.braberio.buysome.config.AppConfig.appStoragePath, name);
            assertTrue(saved.length() > 0);
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                    .anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()) && i.getDataString().endsWith(name)));
        }
    }

    @Test
    public void shareToFriendsNeedsWeChat_toMomentsCopiesSavesAndOpensWeChat() {
        // Storage is granted up front here, so the moments path saves pictures without the
        // permission screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.braberio.buysome.config.AppConfig.storagePermissions);
        MainActivity main = mainOnTab(R.id.radio_good_article);
        waitFor(() -> screenText(main).contains("宣传素材"));
        tap(withText(main.getWindow().getDecorView(), "宣传素材"));
        waitFor(() -> screenText(main).contains("新人专享:注册即领红包"));
        View card = card(main, "新人专享:注册即领红包");

        // to a friend: the pictures go to WeChat's own share screen, and WeChat is not installed
        tap(card.findViewById(R.id.tvShare));
        // The share sheet is the latest dialog; its targets are found as list items by their
        // leading text.
        tap(item(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友"));
        waitFor(() -> "请先安装微信".equals(toast()));

        // to moments: the text is copied, the pictures saved, then confirm opens WeChat
        installWeChatLauncher();
        tap(card.findViewById(R.id.tvShare));
        tap(item(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "朋友圈"));
        Dialog moments = ShadowDialog.getLatestDialog();
        // The text is already on the clipboard as soon as moments is chosen, before confirm is
        // tapped.
        assertEquals("新人专享:注册即领红包", clipboard());
        View confirm = moments.findViewById(R.id.tvConfirm);
        // The confirm button is polled until enabled, because tap asserts that the view it taps is
        // enabled.
        waitFor(confirm::isEnabled);
        tap(confirm);
        // Confirm starts an intent aimed at WeChat's package, which resolves through the launcher
        // added above.
        assertEquals("com.tencent.mm", nextStarted(main).getComponent().getPackageName());
    }

    // ---- J31 academy tab

    @Test
    public void academyTabLoadsThePageWithTheBridge() {
        MainActivity main = mainOnTab(R.id.radio_academy);
        // The X5 view wraps a system WebView, and the shadow of that inner view holds the address,
        // the bridge and the clients.
        android.webkit.WebView page = systemWebView(main);
        ShadowWebView web = shadowOf(page);
        assertEquals("https://test-points-h5.mall.example/business-collage", web.getLastLoadedUrl());
        assertTrue(web.getJavascriptInterface("JumpToAndroid") instanceof JsBridge);
        // The loading text stays until the chrome client reports 100 and the page client reports
        // the page finished; the test sends both.
        assertTrue(screenText(main).contains("加载中"));

        web.getWebChromeClient().onProgressChanged(page, 100);
        web.getWebViewClient().onPageFinished(page, web.getLastLoadedUrl());
        assertFalse(screenText(main).contains("加载中"));
        assertEquals(View.VISIBLE, page.getVisibility());
    }

    @Test
    public void academyPageFailingShowsRetryWhichReloads() {
        MainActivity main = mainOnTab(R.id.radio_academy);
        android.webkit.WebView page = systemWebView(main);
        ShadowWebView web = shadowOf(page);
        // a failed sub-resource leaves the page; a failed main frame shows the retry
        web.getWebViewClient().onReceivedError(page, request(false), error());
        web.getWebViewClient().onPageFinished(page, web.getLastLoadedUrl());
        assertFalse(screenText(main).contains("点击重试"));
        web.getWebViewClient().onReceivedError(page, request(true), error());
        web.getWebViewClient().onPageFinished(page, web.getLastLoadedUrl());
        assertTrue(screenText(main).contains("点击重试"));

        // Tapping retry reloads the same address, and the retry text goes away once the reload
        // reports finishing.
        tap(withText(main.getWindow().getDecorView(), "点击重试"));
        web.getWebViewClient().onPageFinished(page, web.getLastLoadedUrl());
        assertFalse(screenText(main).contains("点击重试"));
        assertEquals("https://test-points-h5.mall.example/business-collage", web.getLastLoadedUrl());
    }

    // ---- J32 web page and JsBridge

    @Test
    public void academyPageOpensAWebPageThatTakesThePageTitle() {
        MainActivity main = mainOnTab(R.id.radio_academy);
        // The bridge call opens a screen through the app's fast-tap guard, so the last tap time is
        // reset first.
        pause();
        bridge(systemWebView(main)).webUrl("https://h5.academy.example/article/201");
        // The intent webUrl started is launched by hand; that page's first recorded load is the
        // address the bridge was given.
        ShowH5Activity h5 = launch(ShowH5Activity.class, nextStarted(main));
        android.webkit.WebView page = systemWebView(h5);
        assertTrue(shadowOf(page).getJavascriptInterface("JumpToAndroid") instanceof JsBridge);
        assertEquals("https://h5.academy.example/article/201", loads(page).get(0));

        // The title the page sends through the chrome client then shows on the screen.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "朋友圈推广的五个要点");
        assertTrue(screenText(h5).contains("朋友圈推广的五个要点"));
    }

    @Test
    public void titleRulesAndTheCrossClosesThePage() {
        ShowH5Activity h5 = launch(ShowH5Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShowH5Activity.class).putExtra("url", "https://h5.app.example/agreement.html").putExtra("title", "用户协议"));
        android.webkit.WebView page = systemWebView(h5);
        // a given title stays; a title that is only the address is never shown
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "Agreement");
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "https://h5.app.example/agreement.html");
        // screenText begins with the title bar, so the passed title still leads after both page
        // titles have arrived.
        assertTrue(screenText(h5).startsWith("用户协议"));

        // The cross is the title bar's right icon, reached through the activity's titleView
        // binding.
        View cross = h5.titleView.getBinding().ivRight;
        assertEquals(View.VISIBLE, cross.getVisibility());
        tap(cross);
        assertTrue(h5.isFinishing());
    }

    @Test
    public void pointsPageGetsTheTokenAndLoginFromThePageReloadsIt() {
        // An empty token means no login, and the first load carries the bare address.
        PrefsUtils.getInstance().put("ACCESS_TOKEN", (Object) "");
        ShowH5Activity h5 = launch(ShowH5Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShowH5Activity.class).putExtra("url", "https://test-points-h5.example/points").putExtra("title", "积分"));
        android.webkit.WebView page = systemWebView(h5);
        assertEquals("https://test-points-h5.example/points", loads(page).get(0));

        pause();
        // The page's login call starts the login screen.
        bridge(page).login();
        assertEquals(LogInActivity.class.getName(), nextStarted(h5).getComponent().getClassName());
        // what the login screens do once a login succeeds
        PrefsUtils.getInstance().put("ACCESS_TOKEN", (Object) "seed-token-10001");
        // Storing a token and calling the application's login-complete listener makes the page
        // load again with the token appended as a query parameter.
        MyApplication.getInstance().getLoginCompleteListener().loginComplete();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loads(page).contains("https://test-points-h5.example/points?token=seed-token-10001"));
    }

    @Test
    public void jumpBuyOpensTheShopAppWithTheStandInsLink() {
        PrefsUtils.getInstance().put("ACCESS_TOKEN", (Object) "seed-token-10001");
        ShowH5Activity h5 = launch(ShowH5Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShowH5Activity.class).putExtra("url", "https://h5.activity.example/newcomer").putExtra("title", ""));
        // The guard is reset before this bridge call, as for the other bridge calls that start
        // screens.
        pause();
        bridge(systemWebView(h5)).jumpBuy("{\"goodsId\":\"vip4001\",\"goodsChannel\":\"3\"}");
        // The link comes from the backend, so the test waits until an activity start is recorded;
        // peeking leaves it in place for nextStarted.
        waitFor(() -> shadowOf(h5).peekNextStartedActivity() != null);
        Intent shop = nextStarted(h5);
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        // The started intent views the returned link as its data.
        assertEquals("vipshop://showGoodsDetail?goodsId=vip4001", shop.getDataString());
    }

    @Test
    public void shareShowsTheSheetOrChecksAuthorisationFirst() {
        PrefsUtils.getInstance().put("ACCESS_TOKEN", (Object) "seed-token-10001");
        ShowH5Activity h5 = launch(ShowH5Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShowH5Activity.class).putExtra("url", "https://h5.activity.example/newcomer").putExtra("title", "新人"));
        android.webkit.WebView page = systemWebView(h5);
        // The same bridge serves each call below; only the stored token changes between the last
        // two.
        JsBridge bridge = bridge(page);

        // A well-formed share request shows a sheet offering both WeChat targets, and cancel
        // dismisses it.
        bridge.share("{\"type\":1,\"title\":\"新人红包\",\"subtitleTitle\":\"注册即领\",\"jumpUrl\":\"https://h5.activity.example/newcomer\",\"thumbnail\":\"\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(texts(sheet.getWindow().getDecorView()).containsAll(List.of("微信好友", "朋友圈")));
        tap(withText(sheet.getWindow().getDecorView(), "取消"));
        assertFalse(sheet.isShowing());

        // Text that is not JSON ends in the failure toast.
        bridge.share("not json");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享失败哦~~", toast());

        // empower: 10001 is authorised for Taobao, so the page loads again
        int loads = loads(page).size();
        bridge.share("{\"type\":1,\"empower\":true}");
        waitFor(() -> loads(page).size() > loads);

        // 10002 is not: the stand-in answers 14 and the authorisation screen opens
        PrefsUtils.getInstance().put("ACCESS_TOKEN", (Object) "seed-token-10002");
        bridge.share("{\"type\":1,\"empower\":true}");
        waitFor(() -> shadowOf(h5).peekNextStartedActivity() != null);
        assertEquals("com.braberio.buysome.activity.AuthorizeRecordActivity", nextStarted(h5).getComponent().getClassName());
    }

    // ---- J33 academy article list

    @Test
    public void academyListShowsArticlesRecordsTheReadAndOpensIt() {
        // The category is built from JSON with Gson and passed as the data extra.
        CommerceAcademyCategoryResEntity category = new Gson().fromJson("{\"id\":\"1\",\"articleTypeName\":\"新手入门\"}", CommerceAcademyCategoryResEntity.class);
        CommerceAcademyListActivity list = launch(CommerceAcademyListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommerceAcademyListActivity.class).putExtra("data", category));
        assertFalse(list.isFinishing());
        waitFor(() -> screenText(list).contains("三分钟了解省钱返利"));
        assertTrue(screenText(list).startsWith("新手入门"));
        // The count is taken from the backend's state, and the list shows it followed by the read
        // label.
        int before = readNumber("101");
        assertTrue(screenText(list).contains(before + "已读"));

        // Once the page screen has been started, the backend's count for article 101 is one
        // higher.
        tap(card(list, "三分钟了解省钱返利"));
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(before + 1, readNumber("101"));
        ShowH5Activity h5 = launch(ShowH5Activity.class, nextStarted(list));
        // The page screen takes the article's title and loads the article's address first.
        assertTrue(screenText(h5).startsWith("三分钟了解省钱返利"));
        assertEquals("https://h5.academy.example/article/101", loads(systemWebView(h5)).get(0));
    }

    @Test
    public void academyListOfAMissingCategoryShowsTheStandInsMessage() {
        // Category 9 is absent from the backend, whose error message is shown as a toast.
        CommerceAcademyCategoryResEntity category = new Gson().fromJson("{\"id\":\"9\",\"articleTypeName\":\"已下线\"}", CommerceAcademyCategoryResEntity.class);
        launch(CommerceAcademyListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommerceAcademyListActivity.class).putExtra("data", category));
        waitFor(() -> "分类不存在".equals(toast()));
    }

    // ---- helpers

    private static MainActivity mainOnTab(int tab) {
        // Each main-screen test starts with the first test user's token stored.
        PrefsUtils.getInstance().put("ACCESS_TOKEN", (Object) "seed-token-10001");
        MainActivity main = launch(MainActivity.class, null);
        // The tab is clicked directly, then the looper runs so the tab's content is in place
        // before returning.
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * A user's pause: the app drops a tap within 500 ms of the previous one on the wall clock
     * (BuysomeUtils.isFastClick), which the tests' paused clock does not move, so the last tap's
     * time is set back instead of sleeping.
     */
    private static void pause() {
        try {
            // Unlike clearTapGuard, only the app's guard is reset; the looper clock then advances
            // a second, so delayed main-thread tasks also run.
            java.lang.reflect.Field last = com.braberio.buysome.utils.BuysomeUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns an empty string when nothing was copied, so polling conditions can call string
        // methods without a null check.
        return cm.hasPrimaryClip() ? cm.getPrimaryClip().getItemAt(0).getText().toString() : "";
    }

    private static View card(Activity activity, String text) {
        return item(activity.getWindow().getDecorView(), text);
    }

    /** The list item (a RecyclerView's child) whose text starts with the given one. */
    private static View item(View root, String text) {
        // Depth-first search for the first shown TextView whose text starts with the given one.
        View v = first(root, x -> x.isShown() && x instanceof TextView && ((TextView) x).getText().toString().startsWith(text));
        assertNotNull("no card shows " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static View withText(View root, String text) {
        // Unlike item, the text must match exactly and the view itself is returned.
        View v = first(root, x -> x.isShown() && x instanceof TextView && text.equals(((TextView) x).getText().toString()));
        assertNotNull("no view shows " + text, v);
        return v;
    }

    /**
     * Pre-order walk: the root is tested before its children and the first match wins; null when
     * nothing matches.
     */
    private static View first(View root, Predicate<View> test) {
        if (test.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = first(((ViewGroup) root).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The android.webkit.WebView the X5 WebView wraps when no X5 core is present. */
    private static android.webkit.WebView systemWebView(Activity activity) {
        View x5 = first(activity.getWindow().getDecorView(), v -> v instanceof com.tencent.smtt.sdk.WebView);
        assertNotNull(x5);
        // getView returns the wrapped system WebView when X5's own core is absent, as here.
        return (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) x5).getView();
    }

    private static JsBridge bridge(android.webkit.WebView page) {
        // The object the screen registered under the name the page calls, so tests invoke its
        // methods as the page would.
        return (JsBridge) shadowOf(page).getJavascriptInterface("JumpToAndroid");
    }

    /** The addresses the page was given, in order. */
    private static List<String> loads(android.webkit.WebView page) {
        // The cast holds because @Config makes RecordingWebView the shadow of every WebView.
        return ((RecordingWebView) Shadow.extract(page)).loaded;
    }

    private static android.webkit.WebResourceRequest request(boolean mainFrame) {
        // Only isForMainFrame varies; the address is fixed to the academy page.
        return new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse("https://test-points-h5.mall.example/business-collage"); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
    }

    private static android.webkit.WebResourceError error() {
        // A fixed error; the retry tests vary only which frame failed.
        return new android.webkit.WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
    }

    private static int readNumber(String articleId) {
        // Read while holding the state's lock, as AppTestBase.user asks of anyone using the
        // backend state.
        synchronized (backend.state()) {
            for (var e : backend.state().getAsJsonArray("academyArticles")) {
                JsonObject a = e.getAsJsonObject();
                if (articleId.equals(a.get("id").getAsString())) return a.get("readNumber").getAsInt();
            }
        }
        throw new AssertionError("no article " + articleId);
    }

    /** The user allows what the app asked for on the system's permission screen. */
    private static void grantRequestedPermissions(Activity from) {
        // the library's screen first checks for a rationale and closes, then a second one asks
        Activity screen = null;
        // At most two screens: another is launched only while the current one has recorded no
        // permission request.
        for (int i = 0; i < 2 && (screen == null || shadowOf(screen).getLastRequestedPermission() == null); i++) {
            Intent ask = nextStarted(from);
            assertEquals(com.yanzhenjie.permission.PermissionActivity.class.getName(), ask.getComponent().getClassName());
            screen = launch(com.yanzhenjie.permission.PermissionActivity.class, ask);
        }
        String[] permissions = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        // A zeroed int array reports every permission as PackageManager.PERMISSION_GRANTED, whose
        // value is 0.
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, permissions, new int[permissions.length]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void installWeChatLauncher() {
        // Adds WeChat's package with a launcher activity and a MAIN/LAUNCHER filter, so
        // package-manager lookups of its launch intent resolve; no signature is added, unlike
        // installWeChatPackage.
        android.content.ComponentName launcher = new android.content.ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = launcher.getPackageName();
        pm.installPackage(weChat);
        pm.addActivityIfNotPresent(launcher);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);
    }
}
