/*
 * Drives goods search, the category tab and screens, platform category tabs, the channel recommend
 * page, deep links through SchemeActivity and the Meituan and Ele.me coupon screens, checking
 * shown texts, started intents and backend state. Before each test, static fields are reset by
 * reflection and preferences are filled in so the app starts logged in as seed user 10313; Glide
 * is torn down after. Screens opened through follow or launchBeforeReplies are launched while
 * holding backend.state()'s lock, and withMoreVipGoods adds goods to the backend around a test and
 * removes them in a finally block. WeChat is a content provider that records mini program launches
 * so tests can check the path the app sends.
 */
package com.braberio.buysome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.braberio.basislibrary.utils.PrefsUtils;
import com.braberio.buysome.activity.ChannelRecommendActivity;
import com.braberio.buysome.activity.CommodityAllCategoryActivity;
import com.braberio.buysome.activity.CommodityDetailsActivity;
import com.braberio.buysome.activity.CommodityFilterListActivity;
import com.braberio.buysome.activity.CommoditySearchActivity;
import com.braberio.buysome.activity.CommoditySingleListActivity;
import com.braberio.buysome.activity.CouponElmActivity;
import com.braberio.buysome.activity.CouponMeituanActivity;
import com.braberio.buysome.activity.MainActivity;
import com.braberio.buysome.activity.SchemeActivity;
import com.braberio.buysome.entity.CommodityListItemEntity;
import com.braberio.buysome.entity.result.HomeIconResEntity;
import com.braberio.buysome.fragment.ClassifyFragment;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.view.dialog.PromptDialog;
import com.braberio.buysome.view.dialog.SharePopupDialog;
import com.bumptech.glide.Glide;
import com.douxiangdian.ppa.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** J18-J22, J56, J57: search, categories, platform category tabs, channel page, deep links, coupons. */
public class SearchJobsTest extends AppTestBase {
    /** Seed user 10313 (level 1, history 面膜 / 坚果, Ele.me not authorised): only these tests use it. */
    private static final String USER = "10313";
    /**
     * Each row names a class, a static field and the value to put in it: the two singleton fields
     * are set to null and lastClickTime to 0, so nothing stored by the previous test carries over.
     */
    @Before
    public void newProcessLoggedIn() throws Exception {
        // each test is a new process: statics that would keep the previous test's application, preferences and taps
        for (Object[] s : new Object[][]{{"com.braberio.buysome.WeChatManager", "instance", null},
                {"com.braberio.basislibrary.utils.PrefsUtils", "prefs", null}, {"com.braberio.buysome.utils.BuysomeUtils", "lastClickTime", 0L}}) {
            Field f = Class.forName((String) s[0]).getDeclaredField((String) s[1]);
            f.setAccessible(true);
            f.set(null, s[2]);
        }
        // Writes the agreement flag and this user's token, so screens see the agreement as
        // accepted and the user as logged in.
        PrefsUtils.getInstance().put("AGREE_USER_AGREEMENT", (Object) true);
        PrefsUtils.getInstance().put("ACCESS_TOKEN", (Object) ("seed-token-" + USER));
    }

    @After
    public void releaseGlide() {
        Glide.tearDown();
    }

    // ---- the user's hands

    /** Taps the shown text: the nearest clickable view holding it. */
    private static void tap(View root, String text) {
        // Takes the first visible TextView whose whole text equals the given one, then climbs
        // parents until one has a click listener; no match throws IndexOutOfBoundsException.
        View v = find(root, t -> t.getText().toString().equals(text)).get(0);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        tap(v);
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Lets animations and delayed posts (pull-to-refresh, load-more) run. */
    private static void pause() {
        // Advances the main looper's clock by two seconds, running every post delayed up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Depth-first in child order, so texts come out in layout order; isShown also requires every
     * ancestor to be visible, so hidden pages are skipped.
     */
    private static List<TextView> find(View v, Predicate<TextView> which) {
        List<TextView> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown() && which.test((TextView) v)) out.add((TextView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(find(((ViewGroup) v).getChildAt(i), which));
        return out;
    }

    /** The goods names shown under the view (each title starts with the platform icon's placeholder). */
    private static List<String> goods(View root) {
        List<String> out = new ArrayList<>();
        // Only a leading "图 " is stripped, leaving the rest of the goods name untouched.
        for (TextView t : find(root, t -> t.getId() == R.id.iv_title)) out.add(t.getText().toString().replaceFirst("^图 ", ""));
        return out;
    }

    /** Opens a screen while the stand-in is held, so its first frame is drawn before any reply, as on a phone. */
    private static <A extends Activity> A launchBeforeReplies(Class<A> type, Intent intent) {
        // The return inside the synchronized block releases the lock as soon as launch completes.
        synchronized (backend.state()) {
            return launch(type, intent);
        }
    }

    /** The screen the given one started, opened as Android would. */
    private static <A extends Activity> A follow(Activity from, Class<A> type) {
        // Checks the started component's class before opening it, so a wrong screen fails here and
        // not inside a later lookup.
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launchBeforeReplies(type, next);
    }

    /** A deep link as a browser sends it: Android picks the activity from the manifest's filters. */
    private static Activity open(String link) {
        // resolveActivity with flag 0 checks that the manifest's intent filters send the link to
        // SchemeActivity before it is launched.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(SchemeActivity.class.getName(), app().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        return launch(SchemeActivity.class, view);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The home screen; it loads the channel icons the search and category screens take their channels from. */
    private static MainActivity home() {
        // Screens later opened from here need the channel list, so this waits until BuysomeUtils
        // has filled it.
        MainActivity main = launch(MainActivity.class, null);
        waitFor(() -> !BuysomeUtils.getChannelSources().isEmpty());
        return main;
    }

    private static CommoditySearchActivity searchScreen() {
        MainActivity main = home();
        tap(main.findViewById(R.id.flSearch));
        CommoditySearchActivity search = follow(main, CommoditySearchActivity.class);
        // The search screen counts as ready once its hot words are listed.
        waitFor(() -> !texts(search.findViewById(R.id.tf_hot)).isEmpty());
        return search;
    }

    /** One channel's result page of the search screen. */
    private static View page(ViewPager2 pager, int position) {
        // ViewPager2's first child is its internal RecyclerView; a page not yet bound has no view
        // holder and the .itemView call throws, so pages are read only after their tab is selected
        // or as page 0.
        return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static JsonElement userField(String field) {
        synchronized (backend.state()) {
            // Copied under the lock, so later backend writes cannot change what the assertion
            // reads.
            return user(USER).get(field).deepCopy();
        }
    }

    private static List<String> history() {
        List<String> out = new ArrayList<>();
        for (JsonElement e : (JsonArray) userField("searchHistory")) out.add(e.getAsString());
        return out;
    }

    /** Nine more VIP goods (category 14, 唯品会特卖, 19.00-27.00, fewer sales than the seed's) for a second page; removed after. */
    private static void withMoreVipGoods(Runnable test) {
        List<JsonObject> extra = new ArrayList<>();
        for (int i = 1; i <= 9; i++)
            extra.add(JsonParser.parseString(String.format("{goodsId: 'vip41%02d', platformType: '3', catId: '14', goodsName: '护手霜 特卖%d号', originalPrice: %d,"
                    + " couponAmount: 0, commissionRate: 20, sales: %d, mallName: '唯品会特卖', allowance: 0, images: [], detailPics: []}", i, i, 18 + i, 1000 - 100 * i)).getAsJsonObject());
        synchronized (backend.state()) {
            extra.forEach(backend.state().getAsJsonArray("goods")::add);
        }
        // Removal runs in finally, so a failing test still leaves the backend's goods as seeded;
        // the same instances added are the ones removed.
        try {
            test.run();
        } finally {
            synchronized (backend.state()) {
                extra.forEach(backend.state().getAsJsonArray("goods")::remove);
            }
        }
    }

    // ---- J18 search

    @Test
    public void j18_searchShowsHistoryHotWordsAndOnePageOfResultsPerChannel() {
        List<String> before = history();
        CommoditySearchActivity search = searchScreen();
        // The history panel shows the backend's stored history in the same order.
        assertEquals(before, texts(search.findViewById(R.id.tf_history)));
        assertTrue(texts(search.findViewById(R.id.tf_hot)).contains("蓝牙耳机"));
        assertEquals(List.of("淘宝", "京东", "拼多多", "唯品会"), texts(search.findViewById(R.id.tlOptionTitle)));

        type(search, R.id.et_search, "纯棉");
        tap(search.findViewById(R.id.tv_search));
        ViewPager2 pager = search.findViewById(R.id.vpContent);
        // The Taobao page has no match for the word, and the history panel is hidden once results
        // are shown.
        waitFor(() -> texts(page(pager, 0)).contains("没找到相关宝贝，换个词试试吧～"));
        assertFalse(search.findViewById(R.id.llSearchHistory).isShown());
        tap(search.findViewById(R.id.tlOptionTitle), "拼多多");
        waitFor(() -> goods(page(pager, 2)).equals(List.of("纯棉T恤 宽松短袖")));
        tap(search.findViewById(R.id.tlOptionTitle), "京东");
        waitFor(() -> goods(page(pager, 1)).equals(List.of("纯棉T恤 男女同款 已下架款")));
        // The new keyword is stored at the front of the backend's history.
        assertEquals("纯棉", history().get(0));
    }

    @Test
    public void j18_sortTabsLoadMoreAndRefresh() {
        withMoreVipGoods(() -> {
            CommoditySearchActivity search = searchScreen();
            ViewPager2 pager = search.findViewById(R.id.vpContent);
            tap(search.findViewById(R.id.tlOptionTitle), "唯品会");
            type(search, R.id.et_search, "唯品会");
            tap(search.findViewById(R.id.tv_search));
            RecyclerView list = page(pager, 3).findViewById(R.id.rv_content);
            SmartRefreshLayout refresh = page(pager, 3).findViewById(R.id.refreshLayout);
            // Ten rows means the first page is full, which lets a later pull load more.
            waitFor(() -> list.getAdapter().getItemCount() == 10);
            // price: first tap ascending, second descending (after coupons: 19.00 ... 259.00)
            tap(page(pager, 3), "价格");
            waitFor(() -> goods(list).get(0).equals("护手霜 特卖1号"));
            tap(page(pager, 3), "价格");
            waitFor(() -> goods(list).get(0).equals("羊毛针织开衫"));
            // a full page of 10: pulling up loads the 11th; pulling down starts again from page 1
            // (each pull after the last one's spinner has gone: a reply can come after the pause)
            assertTrue(refresh.autoLoadMore());
            pause();
            waitFor(() -> list.getAdapter().getItemCount() == 11);
            pause();
            assertTrue(refresh.autoRefresh());
            pause();
            // Refreshing replaces the list with page 1 again and keeps the descending price order.
            waitFor(() -> list.getAdapter().getItemCount() == 10 && goods(list).get(0).equals("羊毛针织开衫"));
            pause();
            // Only checks that load-more can start again after the refresh.
            assertTrue(refresh.autoLoadMore());
        });
    }

    @Test
    public void j18_emptyKeywordHotWordAndClearingHistory() {
        CommoditySearchActivity search = searchScreen();
        type(search, R.id.et_search, "  ");
        tap(search.findViewById(R.id.tv_search));
        // A blank keyword is refused with a toast, and the history panel stays shown.
        assertEquals("搜索内容不能为空", toast());
        assertTrue(search.findViewById(R.id.llSearchHistory).isShown());

        // a hot word searches itself
        tap(search.findViewById(R.id.tf_hot), "口红");
        // Tapping a hot word puts it in the box, searches it and adds it to the front of the
        // history.
        assertEquals("口红", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
        waitFor(() -> goods(page(search.findViewById(R.id.vpContent), 0)).equals(List.of("丝绒哑光口红 三支装")));
        assertEquals("口红", history().get(0));

        // clearing the box brings the panel back; clearing the history empties it at the stand-in too
        type(search, R.id.et_search, "");
        assertTrue(search.findViewById(R.id.llSearchHistory).isShown());
        tap(search.findViewById(R.id.iv_delete));
        // Clearing history asks first; after OK both the backend's history and the shown list
        // become empty.
        PromptDialog confirm = (PromptDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确认删除全部历史记录吗?"));
        tap(confirm.getWindow().getDecorView().findViewById(R.id.bt_ok));
        waitFor(() -> history().isEmpty());
        waitFor(() -> texts(search.findViewById(R.id.tf_history)).isEmpty());
    }

    // ---- J19 categories

    @Test
    public void j19_classifyTabOpensACategorysGoodsWithSortBar() {
        withMoreVipGoods(() -> {
            MainActivity main = home();
            tap(main.findViewById(R.id.radio_classify));
            pause();
            View tab = fragment(main, ClassifyFragment.class).getView();
            // The category tree loads from the backend and is also written to preferences as a
            // cache.
            waitFor(() -> texts(tab).contains("- 数码美食 -"));
            assertEquals(List.of("服饰美妆", "数码美食"), texts(tab.findViewById(R.id.rv_category)));
            assertEquals(List.of("- 服饰美妆 -", "女装", "美妆", "- 数码美食 -", "数码", "食品"), texts(tab.findViewById(R.id.rv_content)));
            assertTrue(PrefsUtils.getInstance().getString("TAOBAO_CATEGORY_CACHE", "").contains("数码美食"));

            tap(tab, "美妆");
            CommoditySingleListActivity list = follow(main, CommoditySingleListActivity.class);
            waitFor(() -> goods(list.getWindow().getDecorView()).contains("补水面膜 20片"));
            // The category list's screen text opens with the category name and then the four sort
            // tabs.
            assertTrue(screenText(list).startsWith("美妆 | 综合 | 销量 | 价格 | 收益"));
            tap(list.getWindow().getDecorView(), "价格");
            // With the extra goods, sorting by price shows the cheapest first, the 19.00 hand
            // cream.
            waitFor(() -> goods(list.getWindow().getDecorView()).get(0).equals("护手霜 特卖1号"));
        });
    }

    @Test
    public void j19_cachedTreeShowsUntilPulledAndTheAllCategoryScreen() {
        // an earlier run's cache is shown without asking the stand-in
        PrefsUtils.getInstance().put("TAOBAO_CATEGORY_CACHE", "[{\"categoryName\":\"旧分类\",\"categoryVos\":[]}]");
        MainActivity main = home();
        tap(main.findViewById(R.id.radio_classify));
        pause();
        View tab = fragment(main, ClassifyFragment.class).getView();
        // The cached tree is shown as stored until a pull asks the backend for the new one.
        assertEquals(List.of("旧分类"), texts(tab.findViewById(R.id.rv_category)));
        ((SmartRefreshLayout) tab.findViewById(R.id.refreshLayout)).autoRefresh();
        pause();
        waitFor(() -> texts(tab.findViewById(R.id.rv_category)).equals(List.of("服饰美妆", "数码美食")));

        CommodityAllCategoryActivity all = launch(CommodityAllCategoryActivity.class, new Intent(app(), CommodityAllCategoryActivity.class));
        waitFor(() -> screenText(all).contains("- 数码美食 -"));
        tap(all.getWindow().getDecorView(), "数码");
        CommoditySingleListActivity list = follow(all, CommoditySingleListActivity.class);
        waitFor(() -> goods(list.getWindow().getDecorView()).equals(List.of("充电宝 20000毫安 快充")));
    }

    private static Fragment fragment(MainActivity main, Class<? extends Fragment> type) {
        // Returns the first fragment of the type among the activity's support fragments, failing
        // the test if none is there.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    // ---- J20 platform category tabs

    @Test
    public void j20_platformCategoryTabsEachListTheirGoods() {
        MainActivity main = home();
        // Index 1 of the channel sources is the JD entry passed as the "select" extra.
        HomeIconResEntity jd = BuysomeUtils.getChannelSources().get(1);
        CommodityFilterListActivity filter = launch(CommodityFilterListActivity.class, new Intent(main, CommodityFilterListActivity.class).putExtra("select", jd));
        View tabs = filter.findViewById(R.id.tl_option_title);
        waitFor(() -> texts(tabs).equals(List.of("女装", "数码", "食品")));
        // The first-level row repeats the selected platform at its head, followed by all four
        // platforms.
        assertTrue(screenText(filter).startsWith("京东 | 淘宝 | 京东 | 拼多多 | 唯品会"));
        ViewPager2 pager = filter.findViewById(R.id.vp_content);
        waitFor(() -> goods(page(pager, 0)).equals(List.of("纯棉T恤 男女同款 已下架款")));
        tap(tabs, "食品");
        waitFor(() -> goods(page(pager, 2)).equals(List.of("每日坚果 30袋礼盒")));

        // another platform: its own categories
        tap(filter.findViewById(R.id.ll_firstLevel_type), "唯品会");
        waitFor(() -> texts(tabs).equals(List.of("女装", "美妆")));
        waitFor(() -> goods(page(pager, 0)).equals(List.of("羊毛针织开衫")));
        assertTrue(screenText(filter).startsWith("唯品会 |"));
    }

    @Test
    public void j20_withoutAChannelNothingLoads() {
        // Without a "select" extra the screen only shows an error toast and no tabs.
        CommodityFilterListActivity filter = launch(CommodityFilterListActivity.class, new Intent(app(), CommodityFilterListActivity.class));
        assertEquals("网络崩溃啦，试试刷新页面～", toast());
        assertTrue(texts(filter.findViewById(R.id.tl_option_title)).isEmpty());
    }

    // ---- J21 channel page

    @Test
    public void j21_channelPageShowsIconsBannerSealsAndGoods() {
        // The deep link passes through SchemeActivity, and follow opens the channel page it
        // starts.
        ChannelRecommendActivity channel = follow(open("tatatashi://recommend?ecType=4"), ChannelRecommendActivity.class);
        waitFor(() -> goods(channel.findViewById(R.id.rvYouRecommend)).size() == 3);
        assertEquals(List.of("天猫超市", "聚划算", "淘宝好价"), texts(channel.findViewById(R.id.rvIcon)));
        assertEquals(List.of("蓝牙耳机 真无线降噪", "法式碎花连衣裙 夏季新款", "丝绒哑光口红 三支装"), goods(channel.findViewById(R.id.rvYouRecommend)));
        com.zhpan.bannerview.BannerViewPager<?> banner = channel.findViewById(R.id.bvHomeTopBanner);
        // The banner's image URL is built on the backend's base URL.
        assertEquals(backend.baseUrl() + "img/channel/tb-banner-1.jpg", ((com.braberio.buysome.entity.result.WelfareResEntity) banner.getData().get(0)).getShowImgUrl());
        assertEquals(1, ((RecyclerView) channel.findViewById(R.id.rvWelfare)).getAdapter().getItemCount());
    }

    @Test
    public void j21_loadMoreAndSearchInTheChannel() {
        withMoreVipGoods(() -> {
            ChannelRecommendActivity vip = follow(open("tatatashi://recommend?ecType=3"), ChannelRecommendActivity.class);
            RecyclerView goods = vip.findViewById(R.id.rvYouRecommend);
            waitFor(() -> goods.getAdapter().getItemCount() == 10);
            assertEquals(List.of("品牌特卖"), texts(vip.findViewById(R.id.rvIcon)));
            ((SmartRefreshLayout) vip.findViewById(R.id.refreshLayout)).autoLoadMore();
            pause();
            waitFor(() -> goods.getAdapter().getItemCount() == 11);
            tap(vip.findViewById(R.id.llSearch));
            // The channel's search entry passes the channel's ecType as the String extra "type".
            assertEquals("3", nextStarted(vip).getStringExtra("type"));
        });
    }

    // ---- J22 deep links

    @Test
    public void j22_deepLinksOpenTheScreensTheyName() {
        // the home icons' own links
        MainActivity main = home();
        waitFor(() -> texts(main.findViewById(R.id.rvIcon)).contains("饿了么"));
        // The home icon starts an intent whose data is the link, and that link resolves to
        // SchemeActivity.
        tap(main.findViewById(R.id.rvIcon), "美团");
        Intent sent = nextStarted(main);
        assertEquals("tatatashi://meituan", sent.getDataString());
        assertEquals(SchemeActivity.class.getName(), app().getPackageManager().resolveActivity(sent, 0).activityInfo.name);

        String[][] links = {{"tatatashi://meituan", CouponMeituanActivity.class.getName()}, {"tatatashi://elm", CouponElmActivity.class.getName()},
                {"tatatashi://recommend?ecType=2", ChannelRecommendActivity.class.getName()},
                {"tatatashi://goodsDetail?goodsChannel=4&goodsId=tb1001", CommodityDetailsActivity.class.getName()}};
        // Each link must start its screen and finish SchemeActivity; the recommend and goods links
        // also carry their parameters in the "data" extra.
        for (String[] link : links) {
            Activity scheme = open(link[0]);
            Intent next = nextStarted(scheme);
            assertEquals(link[1], next.getComponent().getClassName());
            assertTrue(scheme.isFinishing());
            if (link[0].contains("recommend")) assertEquals("2", ((HomeIconResEntity) next.getSerializableExtra("data")).getEcType());
            if (link[0].contains("goodsDetail")) assertEquals("tb1001", ((CommodityListItemEntity) next.getSerializableExtra("data")).getGoodsId());
        }
    }

    @Test
    public void j22_unknownHostOrNoLinkJustCloses() {
        // An unknown host or an intent with no data starts nothing, and SchemeActivity still
        // finishes.
        Activity unknown = open("tatatashi://nowhere");
        assertNull(nextStarted(unknown));
        assertTrue(unknown.isFinishing());
        Activity bare = launch(SchemeActivity.class, new Intent(Intent.ACTION_VIEW));
        assertNull(nextStarted(bare));
        assertTrue(bare.isFinishing());
    }

    // ---- J56 / J57 coupons

    @Test
    public void j56_eleCouponsAuthoriseThenOpenTheMiniProgramAndSharePoster() {
        // eleAuthorized is set to false so the screen shows the authorise prompt first.
        installWeChat();
        synchronized (backend.state()) {
            user(USER).addProperty("eleAuthorized", false);
        }
        CouponElmActivity elm = follow(open("tatatashi://elm"), CouponElmActivity.class);
        waitFor(() -> screenText(elm).contains("授权后可领取饿了么红包"));
        tap(elm.findViewById(R.id.tvSnatchBigCoupon));
        // Tapping authorises at the backend and then launches a mini program whose path ends with
        // this user's number.
        waitFor(() -> !WeChat.launches.isEmpty());
        assertTrue(userField("eleAuthorized").getAsBoolean());
        assertEquals("pages/sharePid/web/index?scene=big&sid=" + USER, WeChat.launches.get(0)[2]);

        tap(elm.findViewById(R.id.tvShareApplets));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SharePopupDialog && ShadowDialog.getLatestDialog().isShowing());
        SharePopupDialog share = (SharePopupDialog) ShadowDialog.getLatestDialog();
        // The share dialog offers two targets.
        assertEquals(List.of("微信好友", "朋友圈"), texts(share.recyclerView));
    }

    @Test
    public void j56_withoutWeChatTheEnvelopeOpensInTheBrowserAndLoggedOutGoesToLogin() {
        CouponElmActivity elm = follow(open("tatatashi://elm"), CouponElmActivity.class);
        waitFor(() -> screenText(elm).contains("授权后可领取饿了么红包"));
        // Without the WeChat package the envelope opens as an ACTION_VIEW link in the browser.
        tap(elm.findViewById(R.id.tvSnatchLuckyCoupon));
        waitFor(() -> shadowOf(elm).peekNextStartedActivity() != null);
        Intent view = nextStarted(elm);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://h5.ele.example/lucky?c=1&sid=" + USER, view.getDataString());

        // Clearing the token makes the coupon screen finish and start a login screen instead.
        PrefsUtils.getInstance().put("ACCESS_TOKEN", (Object) "");
        CouponElmActivity loggedOut = follow(open("tatatashi://elm"), CouponElmActivity.class);
        waitFor(loggedOut::isFinishing);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName().contains("LogIn"));
    }

    @Test
    public void j57_meituanCopyLinkGrabAndPoster() {
        installWeChat();
        CouponMeituanActivity mt = follow(open("tatatashi://meituan"), CouponMeituanActivity.class);
        waitFor(() -> screenText(mt).contains("每天可领取一次外卖红包"));
        tap(mt.findViewById(R.id.tvShareCopy));
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied share link ends with this user's number.
        assertEquals("https://dpurl.example/mt-share?c=1&sid=" + USER, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(mt.findViewById(R.id.tvSnatchCoupon));
        // With WeChat installed, grabbing launches a mini program whose path carries the
        // URL-encoded coupon page.
        assertEquals("/index/pages/h5/h5?weburl=https%3A%2F%2Fmt.example%2Fcoupon&sid=" + USER, WeChat.launches.get(0)[2]);
        tap(mt.findViewById(R.id.tvShareApplets));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SharePopupDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void j57_withoutWeChatGrabOpensTheOwnShortLink() {
        CouponMeituanActivity mt = follow(open("tatatashi://meituan"), CouponMeituanActivity.class);
        waitFor(() -> screenText(mt).contains("每天可领取一次外卖红包"));
        tap(mt.findViewById(R.id.tvSnatchCoupon));
        // Without WeChat the grab starts a view intent for the user's own short link.
        assertEquals("https://dpurl.example/mt-self?c=1&sid=" + USER, nextStarted(mt).getDataString());
    }

    // ---- WeChat's and the image host's parts

    /** WeChat on the phone: its package, and the provider the SDK asks to open a mini program. */
    private static void installWeChat() {
        // Clears earlier launches so index 0 belongs to this test, and registers the provider
        // under the authority the WeChat SDK queries.
        installWeChatPackage();
        WeChat.launches.clear();
        Robolectric.setupContentProvider(WeChat.class, "com.tencent.mm.sdk.comm.provider");
    }

    /** Records each mini program launch: {appId, userName, path, type, extData}. */
    public static class WeChat extends ContentProvider {
        /**
         * Static, so it outlives each provider instance; it is cleared only in installWeChat.
         */
        static final List<String[]> launches = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only the mini program path is recorded, storing the selection arguments as sent; the
            // null cursor is all the caller gets back.
            if (uri.getPath().endsWith("/launchWXMiniprogram")) launches.add(args);
            return null;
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
