/*
 * Robolectric tests that drive the home feed, the pop-up ad, the hot-list pages, link routing, the
 * preferential share page and clipboard search through taps, then check the views, toasts, the
 * clipboard and the intents the app starts. Started intents are drained from the shadow
 * application's queue into the `started` buffer. `waitStarted` takes out the first match, so a
 * later wait only matches a newer start. Tests that change `backend.state()` hold its lock and put
 * the seed data back in `finally`, so later tests see it unchanged. `freshInstall` resets
 * preferences and the clipboard helper before every test.
 */
package com.braberio.buysome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.braberio.basislibrary.utils.PrefsUtils;
import com.braberio.buysome.activity.ClipboardSearchActivity;
import com.braberio.buysome.activity.CommodityDetailsActivity;
import com.braberio.buysome.activity.CommoditySearchActivity;
import com.braberio.buysome.activity.CreateShareActivity;
import com.braberio.buysome.activity.MainActivity;
import com.braberio.buysome.activity.PreferentialShareActivity;
import com.braberio.buysome.activity.ShowH5Activity;
import com.braberio.buysome.activity.logIn.LogInActivity;
import com.braberio.buysome.activity.logIn.LogInPhoneNumberActivity;
import com.braberio.buysome.entity.CommodityListItemEntity;
import com.braberio.buysome.entity.result.BannersResEntity;
import com.braberio.buysome.fragment.HomeFragment;
import com.braberio.buysome.fragment.HomeHotListFragment;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.utils.JumpUtils;
import com.braberio.buysome.view.IndicatorDoubleTitleView;
import com.braberio.buysome.view.ScrollableLayout;
import com.braberio.buysome.view.dialog.HomeAdvertisingDialog;
import com.braberio.buysome.view.dialog.UserAgreementDialog;
import com.douxiangdian.ppa.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** Jobs J12-J17: home feed, pop-up ad, hot lists, links, preferential share page, clipboard search. */
public class HomeJobsTest extends AppTestBase {
    /**
     * Token written to ACCESS_TOKEN by `home(USER)` and `start(USER)`; the tests using it expect a
     * logged-in feed.
     */
    private static final String USER = "seed-token-10001";
    /**
     * Intents already drained from the shadow application's started-activity queue but not yet
     * matched. JUnit 4 builds a new test instance per test, so each test starts with it empty.
     */
    private final List<Intent> started = new ArrayList<>();

    /**
     * Each test is a fresh install: no token and no consent yet. MyApplication.onCreate makes the
     * clipboard helper once per process (a static, registered on that application); under
     * Robolectric the tests share one JVM while each gets a new MyApplication, so it is made anew.
     */
    @Before
    public void freshInstall() throws Exception {
        // The `(Object)` casts pick the `put(String, Object)` overload at compile time for both
        // values.
        PrefsUtils.getInstance().put("ACCESS_TOKEN", (Object) "");
        PrefsUtils.getInstance().put("AGREE_USER_AGREEMENT", (Object) false);
        // Clears the static `instance` by reflection so the `getInstance()` call below builds the
        // helper again for this test.
        Field helper = ClipboardSearchHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        helper.set(null, null);
        ClipboardSearchHelper.getInstance();
    }

    // ---- J12 home feed

    @Test
    public void homeFeedShowsTheStandInsIconsBannerWelfareWaistAdAndFloatButton() {
        // `home` returns only after the feed text and a dialog are both on screen, so the
        // assertions below need no waiting of their own.
        MainActivity main = home(USER);
        assertTrue(screenText(main).startsWith("淘宝 | 京东 | 拼多多 | 唯品会 | 美团 | 饿了么"));
        // Joins the banner's data titles with single spaces, in the order the banner holds them.
        assertEquals("双十一预热 淘宝好价", ((List<?>) banner(main).getData()).stream()
                .map(b -> ((BannersResEntity) b).getTitle()).collect(Collectors.joining(" ")));
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rv_welfare)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.cv_waist_advertising).getVisibility());
        // Channel sources are filled from the loaded icons as name=type pairs; the types here are
        // the same ones `hotListFragment` maps pages to.
        assertEquals("淘宝=4 京东=2 拼多多=1 唯品会=3", channels());

        tap(main.findViewById(R.id.df_float_button));
        // The float button opens the H5 screen, with the page address in the "url" extra.
        assertEquals("https://h5.activity.example/invite", waitStarted(ShowH5Activity.class).getStringExtra("url"));
    }

    @Test
    public void pullToRefreshLoadsTheFeedAgainAndBackToTopScrollsUp() {
        MainActivity main = home(USER);
        // Gson's `JsonParser` reads leniently, so the unquoted keys and single quotes parse; sort
        // 9 puts the new icon after the four seeded ones.
        JsonObject icon = JsonParser.parseString("{position:0,sort:9,title:'测试',jumpImgUrl:'tatatashi://recommend?ecType=9'}").getAsJsonObject();
        // Every read or change of `backend.state()` in these tests holds its lock.
        synchronized (backend.state()) {
            backend.state().getAsJsonArray("icons").add(icon);
        }
        // The `finally` removes the added icon even when an assertion fails, so later tests see
        // only the seeded icons.
        try {
            ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
            // Moves the main looper's clock 2 s ahead so the refresh animation and its posted work
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            waitFor(() -> screenText(main).contains("测试"));
            // The new icon appears as a fifth channel, which shows the channel sources were
            // rebuilt from the refreshed icons.
            assertEquals("淘宝=4 京东=2 拼多多=1 唯品会=3 测试=9", channels());
        } finally {
            synchronized (backend.state()) {
                backend.state().getAsJsonArray("icons").remove(icon);
            }
        }
        ScrollableLayout scroll = main.findViewById(R.id.llContent);
        // Only a positive offset is checked afterwards, since the layout may stop short of 5000.
        scroll.scrollTo(0, 5000);
        assertTrue(scroll.getScrollY() > 0);
        tap(main.findViewById(R.id.iv_back_top));
        // Checked right after the tap, with no wait: back-to-top must already have reset the
        // offset to 0.
        assertEquals(0, scroll.getScrollY());
    }

    // ---- J13 pop-up ad

    @Test
    public void popUpAdFromTheStandInOpensItsLinkOnTap() {
        MainActivity main = home(USER);
        // The dialog `home` waited for is expected to be the ad, already showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof HomeAdvertisingDialog && dialog.isShowing());
        tap(dialog.findViewById(R.id.iv_content));
        // The ad's link opens the share page, and the address it gets ends in the activity id A1.
        assertTrue(waitStarted(PreferentialShareActivity.class).getStringExtra("url").endsWith("appActivityId=A1"));
        // Tapping the image also closes the ad.
        waitFor(() -> !dialog.isShowing());
    }

    // ---- J14 hot lists

    @Test
    public void hotListsShowEachPlatformsGoodsAndOpenTheDetail() {
        MainActivity main = home(USER);
        List<String> pages = new ArrayList<>();
        // Tab index and page index match here: page 0 is type 4, 1 is type 2, 2 is type 1 and 3 is
        // type 3, as mapped in `hotListFragment`.
        for (int page = 0; page < 4; page++) {
            tap(tabs(main).get(page));
            pages.add(ids(hotList(main, page)));
        }
        // Ids are listed in the order each adapter holds them, not sorted (for example "tb1002"
        // comes first).
        assertEquals("[tb1002 tb1001 tb1003, jd2002 jd2001, pdd3003 pdd3001 pdd3002, vip4001 vip4002]", pages.toString());

        tap(tabs(main).get(1));
        // Position 1 on page 1 is "jd2001" per the list above; the detail screen gets the whole
        // item as the "data" extra.
        tap(hotList(main, 1).findViewHolderForAdapterPosition(1).itemView);
        Intent detail = waitStarted(CommodityDetailsActivity.class);
        assertEquals("jd2001", ((CommodityListItemEntity) detail.getSerializableExtra("data")).getGoodsId());
    }

    @Test
    public void hotListRetriesAfterAFailureAndLoadsMoreAtTheEnd() {
        // While this path is listed under "unavailable", requests to it are expected to fail,
        // which leaves the first hot list empty.
        String path = "v1/recommend/home/icon/getRecommendPageList";
        List<JsonObject> extra = new ArrayList<>();
        synchronized (backend.state()) {
            backend.state().add("unavailable", new JsonArray());
            backend.state().getAsJsonArray("unavailable").add(path);
            JsonArray goods = backend.state().getAsJsonArray("goods");
            // Finds "vip4001" and makes 9 deep copies, "vip491" to "vip499", so the page 3 feed
            // grows from 2 to 11 goods.
            for (JsonElement g : goods) {
                if (g.getAsJsonObject().get("goodsId").getAsString().equals("vip4001")) {
                    for (int i = 1; i <= 9; i++) {
                        JsonObject copy = g.getAsJsonObject().deepCopy();
                        copy.addProperty("goodsId", "vip49" + i);
                        extra.add(copy);
                    }
                    break;
                }
            }
            // The copies are added only after the loop, so the array is not changed while it is
            // being iterated.
            extra.forEach(goods::add);
        }
        try {
            MainActivity main = home(USER);
            HomeHotListFragment taobao = hotListFragment(main, 0);
            View retry = taobao.getView().findViewById(R.id.bt_again);
            // A failed first load shows the retry button and hides the list.
            waitFor(() -> retry.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, hotList(taobao).getVisibility());
            synchronized (backend.state()) {
                // Listing is made possible again before the retry tap, so that tap succeeds.
                backend.state().remove("unavailable");
            }
            tap(retry);
            // 3 is the number of page 0 ids in the expected list above.
            waitFor(() -> hotList(taobao).getAdapter().getItemCount() == 3);
            assertEquals(View.VISIBLE, hotList(taobao).getVisibility());

            tap(tabs(main).get(3));
            RecyclerView vip = hotList(main, 3);
            // The test expects the first load to hold 10 of the 11 goods. Scrolling to the end
            // loads the last one (11), and then "no more" shows.
            assertEquals(10, vip.getAdapter().getItemCount());
            View noMore = hotListFragment(main, 3).getView().findViewById(R.id.tvNoMore);
            assertEquals(View.GONE, noMore.getVisibility());
            vip.smoothScrollToPosition(9);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            waitFor(() -> vip.getAdapter().getItemCount() == 11);
            assertEquals(View.VISIBLE, noMore.getVisibility());
        } finally {
            synchronized (backend.state()) {
                backend.state().remove("unavailable");
                // Gson's `JsonArray.remove` compares by content, so each copy is matched and
                // removed again.
                extra.forEach(backend.state().getAsJsonArray("goods")::remove);
            }
        }
    }

    // ---- J15 links

    @Test
    public void bannerLinkToAnActivityOfTaobaoOpensThroughTheBaichuanStandIn() {
        MainActivity main = home(USER);
        // the banner turns to its second page ("淘宝好价", activity A2 of channel 4) after 4 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The first `ViewPager2` found in depth-first order inside the banner.
        ViewPager2 pages = first(banner(main), ViewPager2.class);
        assertEquals(1, pages.getCurrentItem());
        // A `ViewPager2`'s first child is its inner `RecyclerView`; adapter position 1 is the
        // banner's second page.
        tap(((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView);
        // The page is expected to open as an `ACTION_VIEW` intent carrying the address as its
        // data.
        Intent view = waitStarted(i -> Intent.ACTION_VIEW.equals(i.getAction()));
        assertEquals("https://s.click.taobao.example/haojia", view.getDataString());
    }

    @Test
    public void openLinkRoutesEachKindOfLink() {
        MainActivity main = home(USER);
        // An activity-detail address on the backend resolves to that activity's H5 page.
        JumpUtils.openLink(backend.baseUrl() + "v1/activity/page/detail?appActivityId=A3", main, "春季");
        assertEquals("https://h5.activity.example/spring", waitStarted(ShowH5Activity.class).getStringExtra("url"));
        // Each of these links is expected to leave the app as `ACTION_VIEW` with the link itself
        // as data.
        for (String link : new String[]{"https://uland.taobao.example/coupon?itemId=tb1001", "https://item.m.jd.example/product/jd2001.html", "tatatashi://meituan"}) {
            JumpUtils.openLink(link, main, "");
            assertEquals(Intent.ACTION_VIEW, waitStarted(i -> link.equals(i.getDataString())).getAction());
        }
        // Drops leftover intents, so the next `ShowH5Activity` match must come from the call that
        // follows.
        started.clear();
        JumpUtils.openLink("https://h5.activity.example/notice/1", main, "公告");
        Intent h5 = waitStarted(ShowH5Activity.class);
        assertEquals("https://h5.activity.example/notice/1 公告", h5.getStringExtra("url") + " " + h5.getStringExtra("title"));
        started.clear();
        JumpUtils.openLink("https://h5.activity.example/select?from=tb", main, "");
        assertEquals("https://h5.activity.example/select?from=tb", waitStarted(ShowH5Activity.class).getStringExtra("url"));

        started.clear();
        // A blank link starts nothing and shows the title followed by "~" as a toast.
        JumpUtils.openLink(" ", main, "敬请期待");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("敬请期待~", toast());
        // The queue being empty confirms nothing was started after the blank link.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anActivityLinkOpenedWithoutLoginOpensAfterLogin() {
        // An empty token, so opening the activity link has to go through login first.
        MainActivity main = home("");
        JumpUtils.openLink(backend.baseUrl() + "v1/activity/page/detail?appActivityId=A1", main, "活动");
        LogInActivity login = launch(LogInActivity.class, waitStarted(LogInActivity.class));
        tap(login.findViewById(R.id.tv_phone_login));
        LogInPhoneNumberActivity phone = launch(LogInPhoneNumberActivity.class, waitStarted(LogInPhoneNumberActivity.class));
        ((EditText) phone.findViewById(R.id.et_phone_number)).setText("13800000001");
        tap(phone.findViewById(R.id.tv_get_verification_code));
        TextView getCode = phone.findViewById(R.id.tv_get_verification_code);
        // The countdown text only shows after the code request has gone through, so the code can
        // be read after this wait.
        waitFor(() -> getCode.getText().toString().contains("秒后重新发送"));
        ((EditText) phone.findViewById(R.id.et_verification_code)).setText(backend.lastSmsCode("13800000001"));
        ((android.widget.CheckBox) phone.findViewById(R.id.cb_agree)).setChecked(true);
        tap(phone.findViewById(R.id.tvLogIn));
        // After login the pending link is opened: the share page for A1.
        assertTrue(waitStarted(PreferentialShareActivity.class).getStringExtra("url").endsWith("appActivityId=A1"));
    }

    // ---- J16 preferential share page

    @Test
    public void preferentialSharePageCopiesTheCommandAndJumps() {
        PreferentialShareActivity page = sharePage();
        String command = "双十一红包 https://h5.activity.example/double11?rid=10001 邀请码:AB1234";
        TextView text = page.findViewById(R.id.tvSharePassword);
        waitFor(() -> text.getText().toString().endsWith(command));
        // The shown text is a fixed lead-in followed by the command.
        assertEquals("双十一红包天天领,复制口令打开淘宝:" + command, text.getText().toString());
        assertTrue(screenText(page).contains("1、活动期间每天可领取一次红包"));

        tap(page.findViewById(R.id.tvCopyText));
        // The copy-text button copies the whole shown text, while the copy-password button copies
        // only the command.
        assertEquals(text.getText().toString(), clipboard());
        tap(page.findViewById(R.id.tvCopyPassword));
        assertEquals(command, clipboard());
        tap(page.findViewById(R.id.vJump));
        // Jump opens the address inside the command in the H5 screen.
        assertEquals("https://h5.activity.example/double11?rid=10001", waitStarted(ShowH5Activity.class).getStringExtra("url"));
    }

    @Test
    public void preferentialSharePageReloadsOnPullToRefresh() {
        PreferentialShareActivity page = sharePage();
        JsonObject info;
        String rule;
        synchronized (backend.state()) {
            // The rule text of the first activity, kept here and restored in `finally` so later
            // tests see the seeded text.
            info = backend.state().getAsJsonArray("activities").get(0).getAsJsonObject().getAsJsonObject("pageInfo");
            rule = info.get("ruleContent").getAsString();
            info.addProperty("ruleContent", "活动延长至月底");
        }
        try {
            ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoRefresh();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            waitFor(() -> screenText(page).contains("活动延长至月底"));
        } finally {
            synchronized (backend.state()) {
                info.addProperty("ruleContent", rule);
            }
        }
    }

    // ---- J17 clipboard search

    @Test
    public void goodsOnTheClipboardAreFoundAfterConsentAndCanBeBoughtOrShared() {
        // The clipboard is set before the app starts, so the first launch finds it.
        copy("【淘宝】蓝牙耳机 真无线降噪 https://s.buy.example/g/tb1002?ic=CD5678");
        // `freshInstall` left consent false, so the agreement dialog shows first.
        start(USER);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof UserAgreementDialog);
        // nothing is read or searched before consent
        assertFalse(started(ClipboardSearchActivity.class));
        // The clipboard still holds the text, so the search after consent has something to read.
        assertTrue(clipboard().contains("tb1002"));
        tap(agreement.findViewById(R.id.bt_ok));
        // Agreeing starts the clipboard search, which finds the goods and opens its card with the
        // item in "data".
        Intent found = waitStarted(ClipboardSearchActivity.class);
        assertEquals("tb1002", ((CommodityListItemEntity) found.getSerializableExtra("data")).getGoodsId());

        ClipboardSearchActivity card = launch(ClipboardSearchActivity.class, found);
        assertTrue(screenText(card).contains("蓝牙耳机 真无线降噪"));
        tap(card.findViewById(R.id.tvBuyIncome));
        // The buy link is the goods' coupon address with `relationId=10001` appended.
        assertEquals("https://uland.taobao.example/coupon?itemId=tb1002&relationId=10001",
                waitStarted(i -> Intent.ACTION_VIEW.equals(i.getAction())).getDataString());

        // The card is launched again from the same intent, so the share button is tested on a
        // fresh screen.
        card = launch(ClipboardSearchActivity.class, found);
        tap(card.findViewById(R.id.tvShareIncome));
        assertTrue(waitStarted(CreateShareActivity.class).hasExtra("data"));
    }

    @Test
    public void textOnTheClipboardWithoutGoodsIsSearchedOnTheChosenPlatform() {
        // digits only (a phone number, a code) are not searched
        copy("138 0000 0001");
        // Consent and token are set directly instead of through `home`, which waits for a dialog.
        PrefsUtils.getInstance().put("AGREE_USER_AGREEMENT", (Object) true);
        PrefsUtils.getInstance().put("ACCESS_TOKEN", (Object) USER);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        // After 1 s of idling no search screen has opened for the digits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(started(ClipboardSearchActivity.class));

        copy("坚果");
        // the app goes to the background and comes back
        main.pause().stop().restart().start().resume();
        Intent found = waitStarted(ClipboardSearchActivity.class);
        ClipboardSearchActivity search = launch(ClipboardSearchActivity.class, found);
        assertTrue(screenText(search).contains("坚果"));
        tap(search.findViewById(R.id.tvChannelJd));
        Intent jd = waitStarted(CommoditySearchActivity.class);
        // Type "2" is the JD channel (see `channels()`), and the copied text is passed as the
        // search content.
        assertEquals("2 坚果", jd.getStringExtra("type") + " " + jd.getStringExtra("searchContent"));
        // The new search screen searches the text on JD's page.
        CommoditySearchActivity results = launch(CommoditySearchActivity.class, jd);
        waitFor(() -> screenText(results).contains("每日坚果 30袋礼盒"));
        assertEquals("坚果", ((TextView) results.findViewById(R.id.et_search)).getText().toString());
    }

    // ---- helpers

    /** Logged in (or not) and past the first-run consent: MainActivity with its home feed loaded. */
    private MainActivity home(String token) {
        // Consent is stored before launch, so no agreement dialog covers the feed.
        PrefsUtils.getInstance().put("AGREE_USER_AGREEMENT", (Object) true);
        MainActivity main = start(token);
        // The wait ends once the last channel name shows and some dialog (the ad) has appeared.
        waitFor(() -> screenText(main).contains("饿了么") && ShadowDialog.getLatestDialog() != null);
        return main;
    }

    private MainActivity start(String token) {
        // The token is written before launch, so the activity starts with it.
        PrefsUtils.getInstance().put("ACCESS_TOKEN", (Object) token);
        return launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The share page of activity A1, opened from the home feed's welfare item "大牌好券". */
    private PreferentialShareActivity sharePage() {
        MainActivity main = home(USER);
        RecyclerView welfare = main.findViewById(R.id.rv_welfare);
        // Welfare position 1 is the item that opens the A1 share page.
        tap(welfare.findViewHolderForAdapterPosition(1).itemView);
        return launch(PreferentialShareActivity.class, waitStarted(PreferentialShareActivity.class));
    }

    private static com.zhpan.bannerview.BannerViewPager<?> banner(Activity main) {
        return main.findViewById(R.id.bvHomeTopBanner);
    }

    private static String channels() {
        return BuysomeUtils.getChannelSources().stream().map(e -> e.getEcName() + "=" + e.getEcType()).collect(Collectors.joining(" "));
    }

    private static List<IndicatorDoubleTitleView> tabs(Activity main) {
        List<IndicatorDoubleTitleView> out = new ArrayList<>();
        // Tabs are collected in depth-first order, which the tests rely on to match tab index to
        // page index.
        collect(main.findViewById(R.id.miView), IndicatorDoubleTitleView.class, out);
        return out;
    }

    private static HomeHotListFragment hotListFragment(MainActivity main, int page) {
        // Page index to channel type: 0→"4", 1→"2", 2→"1", 3→"3". An index outside 0 to 3 throws.
        String type = new String[]{"4", "2", "1", "3"}[page];
        // `get()` throws if no `HomeFragment` is attached.
        Fragment home = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get();
        // A one-element array, because the lambda cannot assign a local variable.
        HomeHotListFragment[] found = new HomeHotListFragment[1];
        waitFor(() -> {
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                // A fragment counts only once its view exists; if several match, the last one
                // wins.
                if (f instanceof HomeHotListFragment && type.equals(f.getArguments().getString("type")) && f.getView() != null) {
                    found[0] = (HomeHotListFragment) f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static RecyclerView hotList(HomeHotListFragment fragment) {
        return fragment.getView().findViewById(R.id.rvContent);
    }

    /** The page's goods list once it has items. */
    private static RecyclerView hotList(MainActivity main, int page) {
        RecyclerView list = hotList(hotListFragment(main, page));
        // Waits for a non-empty list, so callers read the goods after they have loaded.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static String ids(RecyclerView list) {
        // Reads the adapter's items and joins their goods ids in adapter order.
        return ((com.braberio.basislibrary.adapter.SimpleCommonRecyclerAdapter<?>) list.getAdapter()).getItems().stream()
                .map(i -> ((CommodityListItemEntity) i).getGoodsId()).collect(Collectors.joining(" "));
    }

    private static <V extends View> V first(View root, Class<V> type) {
        List<V> out = new ArrayList<>();
        collect(root, type, out);
        // Throws `IndexOutOfBoundsException` when the tree has no view of that type.
        return out.get(0);
    }

    private static <V extends View> void collect(View view, Class<V> type, List<V> out) {
        // Pre-order: a parent is added before its children, in child-index order.
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    private static void copy(String text) {
        clipboardManager().setPrimaryClip(ClipData.newPlainText("网页", text));
    }

    private static String clipboard() {
        ClipData clip = clipboardManager().getPrimaryClip();
        // Returns "" when there is no clip, the clip has no items or the first item has no text.
        return clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null ? "" : clip.getItemAt(0).getText().toString();
    }

    private static ClipboardManager clipboardManager() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private boolean started(Class<? extends Activity> type) {
        // Drains the queue into `started` but removes nothing from it, so a later `waitStarted`
        // can still match the same intent.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) started.add(next);
        return started.stream().anyMatch(i -> i.getComponent() != null && i.getComponent().getClassName().equals(type.getName()));
    }

    private Intent waitStarted(Class<? extends Activity> type) {
        return waitStarted(i -> i.getComponent() != null && i.getComponent().getClassName().equals(type.getName()));
    }

    /** Waits until an activity matching the intent test has been started, and returns its intent. */
    private Intent waitStarted(Predicate<Intent> test) {
        waitFor(() -> {
            // Drains on every poll, so intents started while waiting are seen as well.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) started.add(next);
            return started.stream().anyMatch(test);
        });
        Intent found = started.stream().filter(test).findFirst().get();
        // Only the first match is removed; any other matches stay for later waits.
        started.remove(found);
        return found;
    }
}
