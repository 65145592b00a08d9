/*
 * Robolectric tests cover the My tab and the screens it opens, logged in through preferences as
 * the seeded user before each test. They compare what the UI shows with the JSON user record that
 * `backend` holds, editing or reading that record under its lock to act as changes made elsewhere.
 * Entries are followed by taking the intent a screen started and launching the class it names with
 * that intent. For the sharing test, reflection swaps the WeChat manager's API object for a
 * recording proxy, and an after-test hook puts the original back.
 */
package com.braberio.buysome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braberio.basislibrary.utils.PrefsUtils;
import com.braberio.buysome.activity.ActivityCenterActivity;
import com.braberio.buysome.activity.MainActivity;
import com.braberio.buysome.activity.user.BulletinActivity;
import com.braberio.buysome.activity.user.BusinessCooperationActivity;
import com.braberio.buysome.activity.user.CollectFootprintActivity;
import com.braberio.buysome.activity.user.OpinionFeedbackActivity;
import com.braberio.buysome.activity.user.PersonalInformationActivity;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityCollectFootprintBinding;
import com.braberio.buysome.databinding.ActivityEnterWechatBinding;
import com.braberio.buysome.databinding.ActivityExclusiveTutorBinding;
import com.braberio.buysome.databinding.ActivityInviteFriendBinding;
import com.braberio.buysome.databinding.ActivityOpinionFeedbackBinding;
import com.braberio.buysome.databinding.ActivityPersonalInformationBinding;
import com.braberio.buysome.databinding.FragmentMyBinding;
import com.braberio.buysome.fragment.MyFragment;
import com.braberio.buysome.view.dialog.SharePopupDialog;
import com.douxiangdian.ppa.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.nortato.bim2.view.wheel.widget.WheelView;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** J34-J44: the My tab, profile and member screens, as seed user 16001 (parent 16002) of the stand-in. */
public class MyJobsTest extends AppTestBase {

    @Before
    public void loggedIn() {
        // The (Object) cast selects the put overload taking an Object. Each test therefore starts
        // with this user's token stored and the user agreement marked as accepted.
        PrefsUtils.getInstance().put("ACCESS_TOKEN", (Object) "seed-token-16001");
        PrefsUtils.getInstance().put("AGREE_USER_AGREEMENT", true);
    }

    /** A change made elsewhere (another device, the back office). */
    static void setUser(String key, Object value) {
        // JsonObject.add replaces any member with the same key, and toJsonTree turns a Java value
        // such as 70.25 into a JSON number.
        synchronized (backend.state()) {
            user("16001").add(key, new Gson().toJsonTree(value));
        }
    }

    static String clipboard() {
        // Reads the text of the first item of the primary clip, which is whatever the app last
        // copied.
        ClipboardManager cm = (ClipboardManager) MyApplication.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** MainActivity with the My tab chosen and the user's data shown. */
    static MainActivity myTab() throws Exception {
        // Launched without an intent. The wait on the invitation code line shows that the user's
        // data has loaded into the tab.
        MainActivity main = launch(MainActivity.class, null);
        tap(main.findViewById(R.id.radio_my));
        waitFor(() -> screenText(main).contains("邀请码 : IF1601"));
        return main;
    }

    static FragmentMyBinding my(MainActivity main) {
        // Scans the attached fragments for the My fragment and binds to its existing view. It
        // fails with an AssertionError if the fragment is not attached.
        for (var f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MyFragment) return FragmentMyBinding.bind(f.getView());
        throw new AssertionError("no MyFragment");
    }

    /** Taps the My menu entry at the position and opens the screen its intent names. */
    static Activity openEntry(MainActivity main, int position) throws Exception {
        // The position must already be laid out, or findViewHolderForAdapterPosition returns null
        // and this throws.
        tap(my(main).rvMyItem.findViewHolderForAdapterPosition(position).itemView);
        return follow(main);
    }

    static <V extends View> V find(View root, Class<V> type) {
        // Depth-first search that checks the root itself first and returns the first view of the
        // type in child order, or null if there is none.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    static String screenOf(Intent intent) {
        // The greedy pattern removes everything up to the last dot, so "a.b.ShowH5Activity"
        // becomes "ShowH5Activity".
        return intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    static Activity follow(Activity from) throws Exception {
        // Launches the class named in the next started intent, passing that intent so the new
        // screen sees its extras.
        Intent next = nextStarted(from);
        return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    @Test
    public void j34_myTabShowsTheUserAndEachEntryOpensItsScreen() throws Exception {
        MainActivity main = myTab();
        FragmentMyBinding my = my(main);
        // The name is compared with the backend record, while money is checked against the seed's
        // fixed figures.
        assertEquals(user("16001").get("wxNickName").getAsString(), my.tvUserName.getText().toString());
        assertEquals("66.60", my.tvSurplusMoney.getText().toString());
        assertEquals("0.00", my.tvTodayEstimateValue.getText().toString());
        assertEquals(View.VISIBLE, my.ivLevel1.getVisibility());

        // Tapping the invitation code copies only the code itself.
        tap(my.tvInvitationCode);
        assertEquals("IF1601", clipboard());
        assertEquals("复制邀请码成功", toast());

        // The balance is changed in the backend and a refresh is pulled; the tab must refetch and
        // show the new figure.
        setUser("balance", 70.25);
        my.refreshLayout.autoRefresh();
        waitFor(() -> my.tvSurplusMoney.getText().toString().equals("70.25"));

        // The menu opens these screens in this order for positions 0 to 7, with the first two
        // going to the same screen. Other tests here use positions 0 and 1 for favourites and
        // footprints.
        String[] entries = {"CollectFootprintActivity", "CollectFootprintActivity", "ExclusiveTutorActivity", "ShowH5Activity",
                "CustomerServiceActivity", "OrderFormRetrieveActivity", "EnterWechatActivity", "PersonalInformationActivity"};
        for (int i = 0; i < entries.length; i++) {
            tap(my.rvMyItem.findViewHolderForAdapterPosition(i).itemView);
            assertEquals(entries[i], screenOf(nextStarted(main)));
        }
        // Three different views all open the earnings screen; the others open the team, order and
        // invite screens.
        View[] links = {my.tvMyIncome, my.tvSurplusMoney, my.clEarnings, my.tvMyFan, my.tvMyOrderForm, my.tvMyShare};
        String[] screens = {"MyEarningsActivity", "MyEarningsActivity", "MyEarningsActivity", "MyTeamActivity", "MyOrderActivity", "InviteFriendActivity"};
        for (int i = 0; i < links.length; i++) {
            tap(links[i]);
            assertEquals(screens[i], screenOf(nextStarted(main)));
        }
    }

    @Test
    public void j35_profileEditsReachTheStandIn() throws Exception {
        // Position 7 of the menu is the profile screen.
        PersonalInformationActivity profile = (PersonalInformationActivity) openEntry(myTab(), 7);
        ActivityPersonalInformationBinding b = profile.getViewBinding();
        waitFor(() -> b.nameText.getText().toString().equals(user("16001").get("wxNickName").getAsString()));
        // The version row shows the version text the app reports.
        assertEquals("2.2.0", b.checkingUpdateText.getText().toString());

        // A small temporary file serves as the picked avatar.
        File picked = File.createTempFile("avatar", ".png");
        Files.write(picked.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Tapping the avatar opens the picture library's selector screen.
        tap(b.headLayout);
        assertTrue(nextStarted(profile).getComponent().getClassName().startsWith("com.luck.picture.lib."));
        // The selector's result is delivered by calling the library's static listener with a
        // cropped item, so the app uploads the crop path.
        LocalMedia media = new LocalMedia();
        media.setCut(true);
        media.setCutPath(picked.getPath());
        PictureSelectionConfig.listener.onResult(new ArrayList<>(List.of(media)));
        // The stored avatar must be an upload URL under the backend's base URL, built from the
        // user number and a numeric part.
        waitFor(() -> user("16001").get("wxHeadPortrait").getAsString().matches(backend.baseUrl() + "img/upload/16001-\\d+\\.png"));

        tap(b.nameLayout);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_content)).setText("新昵称十六");
        // Confirming the input dialog sends the new nickname, which both the backend and the
        // profile row must show.
        tap(input.findViewById(R.id.bt_ok));
        waitFor(() -> "新昵称十六".equals(user("16001").get("wxNickName").getAsString()));
        assertEquals("新昵称十六", b.nameText.getText().toString());

        tap(b.sexLayout);
        // The first item of the dialog's list is chosen; it is stored as "1" and shown as the male
        // label.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).performItemClick(null, 0, 0);
        waitFor(() -> "1".equals(user("16001").get("sex").getAsString()));
        assertEquals("男", b.sexText.getText().toString());

        tap(b.birthdayLayout);
        // The month and day wheels are zero-based, so indexes 2 and 14 give the third month and
        // the fifteenth day. The year index counts from the wheel's first year.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.id_year)).setCurrentItem(2001 - 1960);
        ((WheelView) picker.findViewById(R.id.id_month)).setCurrentItem(2);
        ((WheelView) picker.findViewById(R.id.id_day)).setCurrentItem(14);
        tap(picker.findViewById(R.id.tv_ok));
        waitFor(() -> "2001-03-15".equals(user("16001").get("birthday").getAsString()));
        assertEquals("2001-03-15", b.birthdayText.getText().toString());
    }

    /** A phone with WeChat installed: its launcher activity answers getLaunchIntentForPackage. */
    static void installWeChat() {
        // Registers a launcher activity with a MAIN/LAUNCHER filter for the package.
        // getLaunchIntentForPackage then returns an intent for it instead of null.
        ShadowPackageManager pm = shadowOf(MyApplication.getApp().getPackageManager());
        ComponentName launcher = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        pm.addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, main);
    }

    static View row(RecyclerView list, int position) {
        // Only works for rows already laid out; other positions give a null holder.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void j36_wechatIdIsSavedAndAnInvalidOneRefused() throws Exception {
        // Position 6 opens the WeChat ID entry screen, pre-filled from the backend.
        Activity screen = openEntry(myTab(), 6);
        ActivityEnterWechatBinding b = (ActivityEnterWechatBinding) ((BaseActivity<?>) screen).getViewBinding();
        assertEquals(user("16001").get("wxNumber").getAsString(), b.wechatInput.getText().toString());

        b.wechatInput.setText("");
        // An empty field disables submit.
        assertFalse(b.submit.isEnabled());
        // A too-short ID is refused by a toast and never reaches the backend.
        b.wechatInput.setText("abcd");
        tap(b.submit);
        assertEquals("请输入有效的微信号", toast());
        assertNotEquals("abcd", user("16001").get("wxNumber").getAsString());

        b.wechatInput.setText("wx_new_1601");
        tap(b.submit);
        // A valid ID is saved to the backend and the screen closes itself.
        waitFor(() -> "修改成功".equals(toast()));
        assertEquals("wx_new_1601", user("16001").get("wxNumber").getAsString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void j37_aboutUsAndFaqOpenTheirPages() throws Exception {
        MainActivity main = myTab();
        // Position 3 opens a web page whose address arrives as the "url" extra.
        Activity faq = openEntry(main, 3);
        assertEquals("https://help.example/faq", faq.getIntent().getStringExtra("url"));
        assertTrue(screenText(faq).contains("常见问题"));

        Activity profile = openEntry(main, 7);
        // The about screen is reached from the profile, and its two links open the agreement
        // pages.
        tap(((ActivityPersonalInformationBinding) ((BaseActivity<?>) profile).getViewBinding()).aboutLayout);
        Activity about = follow(profile);
        tap(about.findViewById(R.id.tvAgreement));
        Activity agreement = follow(about);
        assertEquals("https://h5.app.example/agreement.html", agreement.getIntent().getStringExtra("url"));
        assertTrue(screenText(agreement).contains("用户协议"));
        tap(about.findViewById(R.id.tvPrivacy));
        assertTrue(screenText(follow(about)).contains("隐私协议"));
    }

    @Test
    public void j38_customerServiceShowsAndCopiesTheWechatId() throws Exception {
        // Must run before the screen opens, so copying can start the installed app's launcher.
        installWeChat();
        Activity service = openEntry(myTab(), 4);
        // The service ID is loaded, not fixed in the layout, hence the wait.
        waitFor(() -> screenText(service).contains("kefu_xiangdian"));
        tap(service.findViewById(R.id.tvCopyWeChat));
        assertEquals("kefu_xiangdian", clipboard());
        // After copying, the next started intent targets the WeChat package.
        assertEquals("com.tencent.mm", nextStarted(service).getComponent().getPackageName());
    }

    @Test
    public void j39_tutorsWechatIdIsCopiedAndWechatOpened() throws Exception {
        installWeChat();
        // Position 2 opens the tutor screen, which shows the parent user's WeChat ID.
        Activity tutor = openEntry(myTab(), 2);
        assertTrue(screenText(tutor).contains("微信号:tutor_1602"));
        tap(((ActivityExclusiveTutorBinding) ((BaseActivity<?>) tutor).getViewBinding()).copyWxButton);
        assertEquals("com.tencent.mm", nextStarted(tutor).getComponent().getPackageName());
        assertEquals("tutor_1602", clipboard());
    }

    static long feedbackCount() {
        // Counts stored feedback entries for this user under the state lock, so the test can
        // compare the count before and after.
        synchronized (backend.state()) {
            long n = 0;
            for (var f : backend.state().getAsJsonArray("feedback"))
                if (f.getAsJsonObject().get("userNum").getAsString().equals("16001")) n++;
            return n;
        }
    }

    static LocalMedia picked(String name) throws Exception {
        // The path and the compressed path both point at the same temporary file, so whichever one
        // the app uploads exists.
        File file = File.createTempFile(name, ".jpg");
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF});
        LocalMedia media = new LocalMedia();
        media.setFileName(file.getName());
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        return media;
    }

    @Test
    public void j40_feedbackWithImagesIsStoredAndEmptyTextRefused() throws Exception {
        Activity screen = launch(OpinionFeedbackActivity.class, new Intent(MyApplication.getApp(), OpinionFeedbackActivity.class));
        ActivityOpinionFeedbackBinding b = (ActivityOpinionFeedbackBinding) ((BaseActivity<?>) screen).getViewBinding();
        long before = feedbackCount();
        // Text made only of spaces counts as empty.
        b.inputContent.setText("   ");
        tap(b.submitText);
        assertEquals("请输入反馈内容", toast());

        // Row 0 starts with the add tile, which opens the picture selector.
        tap(row(b.annexList, 0).findViewById(R.id.iv_add));
        assertEquals("PictureSelectorActivity", screenOf(nextStarted(screen)));
        List<LocalMedia> result = new ArrayList<>();
        for (int i = 0; i < 4; i++) result.add(picked("photo" + i));
        PictureSelectionConfig.listener.onResult(result);
        shadowOf(Looper.getMainLooper()).idle();
        // With four images picked, the list holds four rows and no add tile.
        assertEquals(4, b.annexList.getAdapter().getItemCount());
        // Deleting the fourth image puts the add tile back in row 3.
        tap(row(b.annexList, 3).findViewById(R.id.iv_delete));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, row(b.annexList, 3).findViewById(R.id.iv_add).getVisibility());

        b.inputContent.setText("希望增加更多店铺");
        // The counter counts characters: the eight-character text gives "8/100".
        assertEquals("8/100", b.sizeText.getText().toString());
        tap(b.submitText);
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提交成功"));
        // The success tip closes the screen after its delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(screen.isFinishing());
        assertEquals(before + 1, feedbackCount());
        synchronized (backend.state()) {
            JsonArray all = backend.state().getAsJsonArray("feedback");
            JsonObject last = all.get(all.size() - 1).getAsJsonObject();
            assertEquals("希望增加更多店铺", last.get("feedbackContent").getAsString());
            // The stored record holds three files, the four picked minus the one deleted.
            assertEquals(3, last.get("files").getAsInt());
        }
    }

    @Test
    public void j41_businessCooperationShowsTheAddress() {
        // The address is loaded after launch, so the test waits for it.
        Activity screen = launch(BusinessCooperationActivity.class, new Intent(MyApplication.getApp(), BusinessCooperationActivity.class));
        waitFor(() -> screenText(screen).contains("联系邮箱: bd@shop.example"));
    }

    /** Taps a row of the screen's list and opens the page it starts; returns the row's title. */
    static String openRow(Activity screen, int position) throws Exception {
        // Uses the first RecyclerView found in the window.
        View row = row(find(screen.getWindow().getDecorView(), RecyclerView.class), position);
        String title = ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
        tap(row);
        Activity page = follow(screen);
        // The opened page must carry a URL with the expected prefix and show the row's title.
        assertTrue(page.getIntent().getStringExtra("url").startsWith("https://h5.activity.example/"));
        assertTrue(screenText(page).contains(title));
        return title;
    }

    @Test
    public void j42_bulletinsAndActivitiesListTheirBannersAndOpenThem() throws Exception {
        Activity bulletins = launch(BulletinActivity.class, new Intent(MyApplication.getApp(), BulletinActivity.class));
        waitFor(() -> screenText(bulletins).contains("系统升级公告") && screenText(bulletins).contains("提现规则调整说明"));
        // Row order is not fixed, so the title may be either bulletin.
        assertTrue(openRow(bulletins, 1).matches("系统升级公告|提现规则调整说明"));

        Activity centre = launch(ActivityCenterActivity.class, new Intent(MyApplication.getApp(), ActivityCenterActivity.class));
        waitFor(() -> screenText(centre).contains("新人专享活动") && screenText(centre).contains("邀请有礼"));
        // The activity centre lists its own items and none of the bulletins.
        assertFalse(screenText(centre).contains("系统升级公告"));
        assertTrue(openRow(centre, 0).matches("新人专享活动|邀请有礼"));
    }

    /** WeChat is not on the device: a recording stand-in for the SDK's IWXAPI takes what the app sends it. */
    static List<BaseReq> wechatRequests() throws Exception {
        List<BaseReq> sent = new ArrayList<>();
        // Reads the manager's private api field by reflection, saves the original in realWeChatApi
        // and installs a dynamic proxy. Every sendReq argument is added to the returned list.
        Field api = WeChatManager.class.getDeclaredField("api");
        api.setAccessible(true);
        realWeChatApi = api.get(WeChatManager.getInstance());
        api.set(WeChatManager.getInstance(), Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, m, args) -> {
            if (m.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
            // boolean methods answer true and int methods answer 0; all other methods answer null.
            return m.getReturnType() == boolean.class ? Boolean.TRUE : m.getReturnType() == int.class ? 0 : null;
        }));
        return sent;
    }

    /**
     * Holds the original API between wechatRequests and the after-test hook; null means nothing
     * was swapped.
     */
    static Object realWeChatApi;

    @After
    public void realWeChat() throws Exception {
        // Tests that never swapped the API skip the restore.
        if (realWeChatApi == null) return;
        Field api = WeChatManager.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(WeChatManager.getInstance(), realWeChatApi);
        // Cleared so the next test starts with nothing to restore.
        realWeChatApi = null;
    }

    @Test
    public void j43_inviteFriendsPostersQrCodeCopyAndShare() throws Exception {
        // The proxy is installed before the screens open, so every request the app sends during
        // the test is recorded.
        List<BaseReq> sent = wechatRequests();
        MainActivity main = myTab();
        tap(my(main).tvMyShare);
        Activity invite = follow(main);
        ActivityInviteFriendBinding b = (ActivityInviteFriendBinding) ((BaseActivity<?>) invite).getViewBinding();
        // The QR image is drawn after loading. Its decoded text must be the invite link carrying
        // the user's code.
        waitFor(() -> b.tvQrCode.getDrawable() != null);
        String link = "https://h5.invite.example/register?inviteCode=IF1601";
        assertEquals(link, decodeQr(((BitmapDrawable) b.tvQrCode.getDrawable()).getBitmap()));
        assertEquals("我的邀请码:IF1601,注册即可领取新人红包", b.tvTitleHint1.getText().toString());
        // The poster banner holds three posters.
        assertEquals(3, b.bvBanner.getData().size());

        tap(b.tvCopy);
        assertEquals("IF1601", clipboard());
        // Copy-and-share copies the link and opens the share popup, which is the latest dialog.
        tap(b.tvCopyShare);
        assertEquals(link, clipboard());
        SharePopupDialog share = (SharePopupDialog) ShadowDialog.getLatestDialog();
        // The popup's first row sends the link as a web page to a chat session.
        tap(row(share.recyclerView, 0));
        WXMediaMessage page = ((SendMessageToWX.Req) sent.get(0)).message;
        assertEquals(link, ((WXWebpageObject) page.mediaObject).webpageUrl);
        assertEquals("和我一起购物省钱", page.title);
        assertEquals("领券购物更划算,分享还能赚奖励", page.description);
        assertEquals(SendMessageToWX.Req.WXSceneSession, ((SendMessageToWX.Req) sent.get(0)).scene);

        tap(b.tvSharePoster);
        waitFor(share::isShowing);
        // The second row sends the poster as an image to the timeline.
        tap(row(share.recyclerView, 1));
        SendMessageToWX.Req poster = (SendMessageToWX.Req) sent.get(1);
        assertTrue(poster.message.mediaObject instanceof WXImageObject);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, poster.scene);
    }

    static String goodsName(String id) {
        // Looks up a goods name under the state lock and throws an AssertionError naming the id if
        // it is missing.
        synchronized (backend.state()) {
            for (var g : backend.state().getAsJsonArray("goods"))
                if (g.getAsJsonObject().get("goodsId").getAsString().equals(id)) return g.getAsJsonObject().get("goodsName").getAsString();
        }
        throw new AssertionError(id);
    }

    @Test
    public void j44_favouritesAndFootprintsByDateEditSelectDelete() throws Exception {
        MainActivity main = myTab();
        // Position 1 opens footprints, grouped by day with a header for yesterday.
        Activity footprints = openEntry(main, 1);
        waitFor(() -> screenText(footprints).contains(goodsName("pdd3002")));
        assertTrue(screenText(footprints).contains("昨日"));

        CollectFootprintActivity favourites = (CollectFootprintActivity) openEntry(main, 0);
        ActivityCollectFootprintBinding b = (ActivityCollectFootprintBinding) favourites.getViewBinding();
        waitFor(() -> screenText(favourites).contains(goodsName("vip4001")));
        // LocalDate.toString gives the ISO form used as the header of the group three days back.
        String dated = LocalDate.now().minusDays(3).toString();
        String shown = screenText(favourites);
        // The headers and items must appear in order: today's header, then the item, then the
        // older dated group.
        assertTrue(shown.indexOf("今日") < shown.indexOf(goodsName("tb1001")) && shown.indexOf(goodsName("tb1001")) < shown.indexOf(dated));

        // The title's right icon switches to edit mode, which shows the operating bar.
        tap(favourites.titleView.getBinding().ivRight);
        assertEquals(View.VISIBLE, b.operatingLayout.getVisibility());
        tap(b.deleteText);
        assertEquals("请选择要删除的数据", toast());
        // Select all toggles: the first tap selects both favourites, the second clears them.
        tap(b.selectAllText);
        assertEquals("2", b.currentChooseText.getText().toString());
        tap(b.selectAllText);
        assertEquals("0", b.currentChooseText.getText().toString());

        // Chooses the first item in the second date group's nested list.
        tap(row(row(b.list, 1).findViewById(R.id.rv_child), 0));
        assertEquals("1", b.currentChooseText.getText().toString());
        tap(b.deleteText);
        // Deleting asks for confirmation, then removes the item and leaves edit mode.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok));
        waitFor(() -> !screenText(favourites).contains(goodsName("vip4001")));
        assertTrue(screenText(favourites).contains(goodsName("tb1001")));
        assertEquals(View.GONE, b.operatingLayout.getVisibility());
        synchronized (backend.state()) {
            // After deletion the string "S1602" appears nowhere in the backend state.
            assertFalse(backend.state().toString().contains("S1602"));
        }
    }

    @Test
    public void myTabRules_longNamesAreCutAndAMissingTokenLeadsToLogin() throws Exception {
        String name = user("16001").get("wxNickName").getAsString();
        // A ten-character name is shown as its first eight characters followed by "...". The
        // finally block restores the seed name for the other tests.
        setUser("wxNickName", "一二三四五六七八九十");
        try {
            assertEquals("一二三四五六七八...", my(myTab()).tvUserName.getText().toString());
        } finally {
            setUser("wxNickName", name);
        }

        // With an empty token, opening the My tab must lead to a login screen.
        PrefsUtils.getInstance().put("ACCESS_TOKEN", (Object) "");
        MainActivity main = launch(MainActivity.class, null);
        tap(main.findViewById(R.id.radio_my));
        List<String> started = new ArrayList<>();
        // Collects each started intent's short class name until one lies in a ".logIn." package.
        // Other screens may start before the login screen does.
        waitFor(() -> {
            Intent next = nextStarted(main);
            if (next != null) started.add(next.getComponent().getShortClassName());
            return started.stream().anyMatch(c -> c.contains(".logIn."));
        });
    }
}
