/*
 * Drives the goods screens end to end under Robolectric against the test backend. Each test stores
 * an access token, finds a goods item through the home-commodity list request, and opens the
 * detail activity with the intent a list tap builds. It then taps views and follows each started
 * intent into the next activity, checking bindings, toasts, dialogs and the backend's user data.
 * That data is read or changed only while holding the lock on backend.state(), and Glide is torn
 * down after every test. The token picks the seed user, so tests that change favourites or
 * authorisations use OWN rather than MAIN.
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
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.baichuan.android.trade.ui.AlibcWebViewActivity;
import com.braberio.basislibrary.utils.PrefsUtils;
import com.braberio.basislibrary.view.LoadingDialog;
import com.braberio.buysome.activity.AuthorizeRecordActivity;
import com.braberio.buysome.activity.CommodityDetailsActivity;
import com.braberio.buysome.activity.CreateShareActivity;
import com.braberio.buysome.activity.HotListActivity;
import com.braberio.buysome.activity.MainActivity;
import com.braberio.buysome.activity.SchemeActivity;
import com.braberio.buysome.activity.ShowH5Activity;
import com.braberio.buysome.activity.ShowShareDetailActivity;
import com.braberio.buysome.activity.UserUpgradeActivity;
import com.braberio.buysome.activity.logIn.LogInActivity;
import com.braberio.buysome.activity.user.CollectFootprintActivity;
import com.braberio.buysome.activity.user.ExclusiveTutorActivity;
import com.braberio.buysome.activity.user.InviteFriendActivity;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.config.AppConfig;
import com.braberio.buysome.databinding.ActivityAuthorizeRecordBinding;
import com.braberio.buysome.databinding.ActivityCommodityDetailsBinding;
import com.braberio.buysome.databinding.ActivityCreateShareBinding;
import com.braberio.buysome.databinding.ActivityHotListBinding;
import com.braberio.buysome.databinding.ActivityMainBinding;
import com.braberio.buysome.databinding.ActivityUserUpgradeBinding;
import com.braberio.buysome.entity.CommodityListItemEntity;
import com.braberio.buysome.entity.request.CommodityReqEntity;
import com.braberio.buysome.entity.result.HomeCommodityResEntity;
import com.braberio.network.HttpRequestManager;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;
import com.bumptech.glide.Glide;
import com.douxiangdian.ppa.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J23-J29: goods details, favourite, buy, share, authorise, member upgrade, hot list. */
public class GoodsJobsTest extends AppTestBase {
    /**
     * Token of user 10001; the relation id 10001 and invitation code AB1234 asserted below belong
     * to this user.
     */
    private static final String MAIN = "seed-token-10001";
    /** Seed user 19014 (level 1, no favourites, not authorised anywhere): only these tests use it. */
    private static final String OWN = "seed-token-19014";

    @After
    public void releaseGlide() {
        // Glide.tearDown drops the Glide singleton, so no image request from one test's activities
        // carries into the next.
        Glide.tearDown();
    }

    /** The goods as a list shows it (commodity/search/basic of its platform). */
    private static CommodityListItemEntity listed(String platform, String goodsId) {
        // The success callback fills this list; only its first element is returned, and a failed
        // request leaves it empty, so waitFor never passes.
        List<CommodityListItemEntity> found = new ArrayList<>();
        CommodityReqEntity req = new CommodityReqEntity();
        req.setPlatformType(platform);
        req.setCurrentPage(1);
        // Only page 1 with 20 items is requested, so the goods must be among the first 20 of its
        // platform.
        req.setPageSize(20);
        ApiRequests.getHomeCommodities(req, new RequestCallback<HomeCommodityResEntity>() {
            @Override
            public void onSuccess(BaseRequestEntity<HomeCommodityResEntity> entity, HomeCommodityResEntity data) {
                // Matching is by goods id only; the same id listed twice adds two entries.
                for (CommodityListItemEntity item : data.getList()) if (goodsId.equals(item.getGoodsId())) found.add(item);
            }
        }, null);
        waitFor(() -> !found.isEmpty());
        return found.get(0);
    }

    /** Opens the details as a tap in a goods list does (CommodityDetailsActivity.createIntent). */
    private static CommodityDetailsActivity openDetail(String token, String platform, String goodsId) {
        // The token is stored before launch so the detail request is made as that user; the Object
        // cast picks the put overload taking an Object.
        PrefsUtils.getInstance().put("ACCESS_TOKEN", (Object) token);
        // The dialog shown before launch is kept so a newly shown one can be told apart by
        // reference.
        Dialog before = ShadowDialog.getLatestDialog();
        CommodityDetailsActivity detail = launch(CommodityDetailsActivity.class, detailIntent(listed(platform, goodsId)));
        // Either outcome ends the wait, so callers check for themselves whether the details loaded
        // or a dialog appeared.
        waitFor(() -> loaded(detail) || ShadowDialog.getLatestDialog() != before); // or the off-sale dialog
        return detail;
    }

    private static Intent detailIntent(CommodityListItemEntity item) {
        // createIntent needs an Activity context, so a blank Activity is built and set up just for
        // that.
        return CommodityDetailsActivity.createIntent(Robolectric.buildActivity(Activity.class).setup().get(), item);
    }

    /** The list item is shown at once; the stand-in's detail adds what a list item lacks (the most saved). */
    private static boolean loaded(CommodityDetailsActivity detail) {
        // The red hint text comes only from the detail reply, not from the list item, so non-empty
        // text means that reply was applied.
        return bind(detail).upgradeEntrance.tvUpgradeRedHint.length() > 0;
    }

    private static ActivityCommodityDetailsBinding bind(CommodityDetailsActivity detail) {
        // The viewBinding field has a general type, so it is cast to the details binding.
        return (ActivityCommodityDetailsBinding) detail.viewBinding;
    }

    private static <A extends Activity> A follow(Activity from, Class<A> type) {
        // The next intent started from the activity must name exactly the given class; it is then
        // launched and returned, so a chain of screens can be walked.
        Intent next = nextStarted(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(type, next);
    }

    private static boolean collects(String userNum, String goodsId) {
        // The backend updates this state while serving requests, so reads take the same lock as
        // writes.
        synchronized (backend.state()) {
            // Searching for the quoted id in the JSON text avoids prefix matches: "vip400" would
            // not match "\"vip4001\"".
            return user(userNum).getAsJsonArray("collects").toString().contains("\"" + goodsId + "\"");
        }
    }

    @Test
    public void j23_detailShowsGalleryPricesCouponPicturesAndImageViewer() {
        CommodityDetailsActivity detail = openDetail(MAIN, "4", "tb1001");
        ActivityCommodityDetailsBinding b = bind(detail);
        // The reply's gallery replaces the list item's picture.
        assertEquals(List.of(backend.baseUrl() + "img/goods/tb1001-1.jpg", backend.baseUrl() + "img/goods/tb1001-2.jpg"), b.banner.getData());
        // The label reads position then count, here the first of the two gallery pictures.
        assertEquals("1 / 2", b.tvBannerPosition.getText().toString());
        assertEquals("99.00", b.tvPrice.getText().toString());
        assertEquals("¥129.00", b.tvPriceOriginal.getText().toString());
        assertEquals("法式碎花连衣裙 夏季新款", b.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, b.couponContainer.getVisibility());
        assertEquals("30元券", b.tvCouponValue.getText().toString());
        // income 99 x 20 % x level 2 share 60 % = 11.88
        assertEquals("分享赚¥11.88", b.tvShareIncome.getText().toString());
        // The content area gets at least two picture views.
        assertTrue(b.llContent.getChildCount() >= 2); // the list picture, then the stand-in's detail pictures

        // The banner's page image is the tap target that opens the picture viewer.
        ImageView page = b.banner.findViewById(R.id.banner_image);
        tap(page);
        // The viewer is a dialog, so it shows up as the latest dialog.
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer != null && viewer.isShowing());
    }

    @Test
    public void j23_offSaleUnknownAndFailedLoads() {
        // off sale (code 6): the dialog, and its button leaves the screen
        CommodityDetailsActivity offSale = openDetail(MAIN, "2", "jd2003");
        // openDetail returned because this dialog appeared, not because details loaded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("该商品已经下架了哦"));
        dialog.findViewById(R.id.bt_ok).performClick();
        // Idling runs the posted work that the button click triggers, after which the activity is
        // finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(offSale.isFinishing());

        // unknown goods (code 120) through the app's deep link
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("tatatashi://goodsDetail?goodsId=nope404&goodsChannel=4"));
        SchemeActivity scheme = launch(SchemeActivity.class, link);
        follow(scheme, CommodityDetailsActivity.class);
        // The first off-sale dialog is used as the reference, so only a new dialog ends this wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该商品已经下架了哦"));

        // no connection: the empty view with retry; retry loads once the backend answers again
        Intent intent = detailIntent(listed("1", "pdd3001"));
        // Nothing listens on port 1 of the local host, so every request fails to connect.
        HttpRequestManager.getInstance().setBaseUrl("http://127.0.0.1:1/");
        CommodityDetailsActivity failed = launch(CommodityDetailsActivity.class, intent);
        waitFor(() -> bind(failed).emptyView.getVisibility() == View.VISIBLE);
        assertEquals("网络崩溃啦，试试刷新页面～", toast());
        // The base URL is restored before retrying, so the retry reaches the backend.
        HttpRequestManager.getInstance().setBaseUrl(AppConfig.baseUrl);
        tap(bind(failed).emptyView.findViewById(R.id.bt_again));
        waitFor(() -> loaded(failed));
        assertEquals(View.GONE, bind(failed).emptyView.getVisibility());
        // The price comes from the detail reply once the retry loads it.
        assertEquals("34.90", bind(failed).tvPrice.getText().toString());
    }

    @Test
    public void j23_theLoadingDialogCancelsOncePerBackAndAHiddenResultRunsNothingLater() {
        LoadingDialog loading = new LoadingDialog(Robolectric.buildActivity(Activity.class).setup().get());
        // Single-element arrays act as counters that the lambdas can change while staying
        // effectively final.
        int[] cancels = {0}, completes = {0};
        loading.setCancelListener(() -> cancels[0]++);
        loading.setStatus(2);
        // One back press, sent as key down and key up, fires the cancel listener exactly once.
        pressBack(loading);
        assertEquals(1, cancels[0]);

        // a shown result can't be cancelled; hidden at once, its delayed close runs nothing
        loading.setCancelListener(() -> cancels[0]++);
        loading.setCompleteListener(() -> completes[0]++);
        loading.setStatus(2);
        // After status 3 follows status 2, a back press no longer calls the cancel listener, so
        // the count stays 1.
        loading.setStatus(3);
        pressBack(loading);
        assertEquals(1, cancels[0]);
        loading.showResult(null);
        // Three seconds of main-looper time covers the delayed close, and the complete listener
        // still never runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, completes[0]);
    }

    /**
     * A dialog handles back on key up after tracking the matching key down, so both events are
     * sent; idling then runs any posted callbacks.
     */
    private static void pressBack(Dialog dialog) {
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void j24_favouriteTogglesOnTheStandInAndShowsInFavourites() {
        CommodityDetailsActivity detail = openDetail(OWN, "3", "vip4001");
        // OWN starts with no favourites, so the first tap adds one.
        assertFalse(collects("19014", "vip4001"));
        tap(bind(detail).tvCollection);
        // The backend is checked only after the success toast, once the request has finished.
        waitFor(() -> "收藏成功".equals(toast()));
        assertTrue(collects("19014", "vip4001"));

        tap(bind(detail).ivFavoritesBlack);
        CollectFootprintActivity favourites = follow(detail, CollectFootprintActivity.class);
        // The favourites screen loads the goods' title from the backend.
        waitFor(() -> screenText(favourites).contains("补水面膜 20片"));

        // A second tap on the same view removes the favourite again.
        tap(bind(detail).tvCollection);
        waitFor(() -> "取消收藏成功".equals(toast()));
        assertFalse(collects("19014", "vip4001"));
    }

    /** Taps buy on the details and returns what the app opened. */
    private static Intent buy(String platform, String goodsId, boolean viaCoupon) {
        CommodityDetailsActivity detail = openDetail(MAIN, platform, goodsId);
        // Both the coupon area and the buy button start a buy, which the caller picks.
        tap(viaCoupon ? bind(detail).couponContainer : bind(detail).tvBuyIncome);
        Intent[] opened = new Intent[1];
        // The assignment inside the lambda keeps the intent that ended the wait.
        waitFor(() -> (opened[0] = nextStarted(detail)) != null);
        return opened[0];
    }

    @Test
    public void j25_buyOpensTheShopOfEachChannel() {
        // Taobao through Baichuan with the mobile link, JD through Kepler with the app link, others the app link
        assertEquals("https://uland.taobao.example/coupon?itemId=tb1001&relationId=10001", buy("4", "tb1001", false).getDataString());
        assertEquals("openapp.jdmobile://virtual?params=jd2001", buy("2", "jd2001", true).getDataString());
        Intent vip = buy("3", "vip4001", false);
        assertEquals(Intent.ACTION_VIEW, vip.getAction());
        assertEquals("vipshop://showGoodsDetail?goodsId=vip4001", vip.getDataString());

        // no JD app on the phone: Kepler reports status 3 and the link opens in the app's web page
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = buy("2", "jd2002", false);
        // The fallback opens the app's own web screen and passes the link as its url extra.
        assertEquals(ShowH5Activity.class.getName(), web.getComponent().getClassName());
        assertEquals("openapp.jdmobile://virtual?params=jd2002", web.getStringExtra("url"));
    }

    @Test
    public void j26_shareMakesThePosterWithTheQrCodeOfTheShareLink() throws Exception {
        CommodityDetailsActivity detail = openDetail(MAIN, "4", "tb1001");
        tap(bind(detail).tvShareIncome);
        // The share screen starts only after the share data has loaded, so this wait comes before
        // follow.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        CreateShareActivity share = follow(detail, CreateShareActivity.class);
        ActivityCreateShareBinding b = share.viewBinding;
        String text = b.shareContent.getText().toString();
        // The full share text is the failure message, so a mismatch shows what was built.
        assertTrue(text, text.contains("【券后价】99.00元") && text.contains("邀请码:AB1234"));
        ImageView qr = b.share.findViewById(R.id.iv_qr_code);
        // The QR bitmap is decoded back to text; it carries the share link with the invitation
        // code as ic.
        assertEquals("https://s.buy.example/g/tb1001?ic=AB1234", decodeQr(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        // The poster image is drawn later than the QR code, so it is waited for.
        waitFor(() -> b.qrCodePoster.getDrawable() instanceof BitmapDrawable);

        // pick the first picture, copy the text
        RecyclerView.ViewHolder first = b.poster.findViewHolderForAdapterPosition(0);
        tap(first.itemView);
        ImageView selected = first.itemView.findViewById(R.id.ivSelect);
        // The mark's drawable must come from the select resource once the picture is picked.
        assertEquals(R.drawable.ic_poster_select, shadowOf(selected.getDrawable()).getCreatedFromResId());
        tap(b.copyText);
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts exactly the shown share text into the clipboard.
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // save to the phone: the poster and the picked picture are written
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConfig.storagePermissions);
        tap(b.savePhone);
        waitFor(() -> "保存成功".equals(toast()));
        // The poster is saved under a fixed prefix plus the goods id, and the picked picture under
        // the last path part of its URL, here tb1001-1.jpg from the gallery.
        assertTrue(new File(AppConfig.appStoragePath, "分享海报tb1001.jpg").length() > 0);
        assertTrue(new File(AppConfig.appStoragePath, "tb1001-1.jpg").length() > 0);

        // WeChat is not on this phone
        tap(b.shareWeChat);
        waitFor(() -> "请先安装微信".equals(toast()));

        // the poster opens the share detail
        tap(b.qrCodePoster);
        // Tapping the poster opens the share detail, which shows the invitation code.
        ShowShareDetailActivity shown = follow(share, ShowShareDetailActivity.class);
        assertTrue(screenText(shown).contains("邀请码: AB1234"));
    }

    @Test
    public void j27_taobaoAuthorisationThenTheSavedBuyIsSentAgain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no Taobao app, no browser
        // OWN has no authorisations, so buying routes to the authorisation screen.
        CommodityDetailsActivity detail = openDetail(OWN, "4", "tb1002");
        tap(bind(detail).tvBuyIncome);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(detail)) != null);
        assertEquals(AuthorizeRecordActivity.class.getName(), next[0].getComponent().getClassName());
        // It is built with a controller, not launch, so a new intent can be handed to the same
        // instance later.
        ActivityController<AuthorizeRecordActivity> auth = Robolectric.buildActivity(AuthorizeRecordActivity.class, next[0]).setup();
        ActivityAuthorizeRecordBinding ab = (ActivityAuthorizeRecordBinding) auth.get().viewBinding;
        assertEquals("申请淘宝授权", ab.tvTitle.getText().toString());
        assertEquals("前往淘宝授权", ab.tvBinding.getText().toString());

        tap(ab.tvBinding);
        AlibcWebViewActivity page = follow(auth.get(), AlibcWebViewActivity.class);
        // The WebView is the first child of the first child of the content view.
        WebView web = (WebView) ((android.view.ViewGroup) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // the authorisation page: loading it records the grant, its script calls the app's bridge
        new URL(shadowOf(web).getLastLoadedUrl()).openStream().close();
        ((AuthorizeRecordActivity.JsBridge) shadowOf(web).getJavascriptInterface("JumpToAndroid")).aliAuthAction();
        // Main-looper time moves on 1100 ms so that work posted with a delay up to that long runs
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent back = nextStarted(auth.get());
        assertTrue(back.getBooleanExtra("authorizationSucceeded", false));
        // newIntent hands the success intent back to the same authorisation screen.
        auth.newIntent(back);

        waitFor(() -> auth.get().isFinishing());
        waitFor(() -> (next[0] = nextStarted(detail)) != null);
        // The saved buy is sent again, now with OWN's relation id 19014.
        assertEquals("https://uland.taobao.example/coupon?itemId=tb1002&relationId=19014", next[0].getStringExtra("url"));
        synchronized (backend.state()) {
            // The backend records platform 4 in the user's authorised list.
            assertTrue(user("19014").getAsJsonArray("authorized").toString().contains("\"4\""));
        }
    }

    @Test
    public void j27_pddAuthorisationOpensPddAndAGuestFavouriteAsksForLogin() {
        CommodityDetailsActivity detail = openDetail(OWN, "1", "pdd3002");
        tap(bind(detail).tvBuyIncome);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(detail)) != null);
        AuthorizeRecordActivity auth = launch(AuthorizeRecordActivity.class, next[0]);
        tap(((ActivityAuthorizeRecordBinding) auth.viewBinding).tvBinding);
        Intent pdd = nextStarted(auth);
        // The data string is the failure message, so a wrong scheme is shown in full.
        assertTrue(pdd.getDataString(), pdd.getDataString().startsWith("pinduoduo://com.xunmeng.pinduoduo/duo_auth.html?url="));
        // The authorisation screen finishes itself once it opens the other app.
        assertTrue(auth.isFinishing());

        // a guest's favourite: the stand-in answers -1 and the login screen opens, no toast
        CommodityDetailsActivity guest = openDetail("", "4", "tb1003");
        tap(bind(guest).tvCollection);
        waitFor(() -> (next[0] = nextStarted(guest)) != null);
        assertEquals(LogInActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void j28_upgradeFromTheDetailShowsLevelRightsAndTasks() {
        CommodityDetailsActivity detail = openDetail(MAIN, "4", "tb1001");
        // The whole upgrade entrance view is the tap target.
        tap(bind(detail).upgradeEntrance.getRoot());
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(detail)) != null);
        UserUpgradeActivity upgrade = launch(UserUpgradeActivity.class, next[0]);
        ActivityUserUpgradeBinding b = (ActivityUserUpgradeBinding) upgrade.viewBinding;
        assertEquals("升级为总监后可享的权益", b.afterUpgradeTitle.getText().toString()); // level 2
        // Six rights for the next level and three tasks are expected for MAIN.
        assertEquals(6, b.afterUpgradeRightsList.getAdapter().getItemCount());
        assertEquals(3, b.taskList.getAdapter().getItemCount());
        assertTrue(screenText(upgrade).contains("直属总监人数 2人"));

        tap(b.inviteFriendsText);
        // The invite screen receives MAIN's invitation code as an extra.
        assertEquals("AB1234", follow(upgrade, InviteFriendActivity.class).getIntent().getStringExtra("invitationCode"));
        tap(b.contactTeacherText);
        follow(upgrade, ExclusiveTutorActivity.class);
    }

    @Test
    public void j28_upgradeFromMyWithTasksAndPullToRefresh() {
        // The agreement flag and OWN's token are both stored before MainActivity is started.
        PrefsUtils.getInstance().put("AGREE_USER_AGREEMENT", true);
        PrefsUtils.getInstance().put("ACCESS_TOKEN", (Object) OWN);
        MainActivity main = launch(MainActivity.class, MainActivity.createIntent(Robolectric.buildActivity(Activity.class).setup().get()));
        tap(((ActivityMainBinding) main.viewBinding).radioMy);
        // The My tab shows the user's nickname once its data has loaded.
        waitFor(() -> screenText(main).contains("试购"));
        tap(main.findViewById(R.id.include));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(main)) != null);
        UserUpgradeActivity upgrade = launch(UserUpgradeActivity.class, next[0]);
        ActivityUserUpgradeBinding b = (ActivityUserUpgradeBinding) upgrade.viewBinding;
        assertTrue(screenText(upgrade).contains("邀请已激活直属粉丝3人"));
        // The first task's progress starts at zero of three.
        assertTrue(screenText(upgrade).contains("0/3"));

        RecyclerView.ViewHolder task = b.taskList.findViewHolderForAdapterPosition(0);
        tap(task.itemView.findViewById(R.id.tvExecution));
        // The invite screen gets OWN's code, not MAIN's AB1234.
        assertEquals("GD1914", follow(upgrade, InviteFriendActivity.class).getIntent().getStringExtra("invitationCode"));

        synchronized (backend.state()) {
            // The nickname is changed on the backend under the lock, so only a refresh can show
            // it.
            user("19014").addProperty("wxNickName", "试购新名");
        }
        // autoRefresh starts the pull-to-refresh; a second of looper time lets it begin, and the
        // wait then lasts until the new name is shown.
        b.refreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> "试购新名".equals(b.nameText.getText().toString()));
    }

    /**
     * Its only caller is the upgrade screen's "去购买" task (type 0), which getTasks never builds; and
     * nothing in the tree fills its pager's fragment list, so the tabs have no pages to move to.
     */
    @Test
    public void j29_hotListShowsItsTabsAndCloses() {
        // A blank Activity stands in as the caller context for createIntent.
        Activity upgrade = Robolectric.buildActivity(Activity.class).setup().get();
        HotListActivity hot = launch(HotListActivity.class, HotListActivity.createIntent(upgrade, 2));
        ActivityHotListBinding b = hot.viewBinding;
        // The three tab labels are the first text on the screen.
        assertTrue(screenText(hot).startsWith("热销榜 | 热推榜 | 高佣榜"));
        tap(b.rbHotPush);
        // The tapped tab becomes the checked one.
        assertTrue(b.rbHotPush.isChecked());
        tap(b.ivReturn);
        // The return view finishes the screen.
        assertTrue(hot.isFinishing());
    }
}
