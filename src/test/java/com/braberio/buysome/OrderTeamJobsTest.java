/*
 * Drives the order list, order search, order recovery, team list, fan search and fan detail
 * screens through taps and typed text, then checks what the screens show, which intents they start
 * and what the in-process backend's JSON state holds. Helpers such as orderList, orderTexts,
 * teamList and teamTexts dig through nested ViewPager2 pages to the list shown now and join its
 * texts with " | ", so assertions can match substrings that span one row's adjacent views. The
 * order and fans helpers read backend.state() only while holding its lock, returning a copy or a
 * count so no live JSON leaves the lock. Most tests log in before launching a screen, and Glide is
 * torn down after each test.
 */
package com.braberio.buysome;

import static com.braberio.buysome.UserSteps.*;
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
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.braberio.basislibrary.adapter.SimpleCommonRecyclerAdapter;
import com.braberio.basislibrary.adapter.ViewHolder;
import com.braberio.basislibrary.view.RecyclerHeadFootView;
import com.braberio.buysome.activity.CommodityDetailsActivity;
import com.braberio.buysome.activity.MainActivity;
import com.braberio.buysome.activity.user.MyOrderActivity;
import com.braberio.buysome.activity.user.MyOrderSearchActivity;
import com.braberio.buysome.activity.user.MyTeamActivity;
import com.braberio.buysome.activity.user.MyTeamSearchActivity;
import com.braberio.buysome.activity.user.OrderFormRetrieveActivity;
import com.braberio.buysome.activity.user.OrderFormRetrieveResultActivity;
import com.braberio.buysome.databinding.ActivityOrderFormRetrieveBinding;
import com.braberio.buysome.entity.CommodityListItemEntity;
import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.douxiangdian.ppa.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J50-J55: my orders, order search, recover an order, my team, fan search, fan detail and remark. */
@Config(qualifiers = "w411dp-h891dp")
public class OrderTeamJobsTest extends AppTestBase {
    /** 10001: orders of its own and its fans'; fans 10002, 10003 (remark 表妹), 10004 (indirect), 10005 (potential). */
    private static final String MAIN = "seed-token-10001";

    /**
     * Glide keeps a process-wide singleton, so tearing it down after every test stops one test's
     * image requests and application from reaching the next.
     */
    @After
    public void releaseGlide() {
        Glide.tearDown();
    }

    /**
     * The order list shown now: MyOrderActivity's owner page, then its status page; null while
     * there is none (a page not created yet, or the empty view in the list's place).
     */
    private static ViewGroup orderList(MyOrderActivity orders) {
        // The outer pager's current page holds a second pager under the same id vp_content, and
        // either level can still be missing, so each step is checked before going one level
        // deeper.
        View ownerPage = page(orders.findViewById(R.id.vp_content));
        ViewPager2 statusPages = ownerPage == null ? null : ownerPage.findViewById(R.id.vp_content);
        View statusPage = statusPages == null ? null : page(statusPages);
        return statusPage == null ? null : statusPage.findViewById(R.id.rv_content);
    }

    private static String orderTexts(MyOrderActivity orders) {
        ViewGroup list = orderList(orders);
        // An absent list yields "" rather than throwing, so waitFor predicates built on this keep
        // polling until the list appears.
        return list == null ? "" : String.join(" | ", texts(list));
    }

    // ---- J50 my orders

    @Test
    public void myOrdersByOwnerStatusAndChannelOpenTheGoods() {
        login(MAIN);
        MyOrderActivity orders = launch(MyOrderActivity.class, MyOrderActivity.newIntent(host()));
        // The dress title is the marker that the first page of orders has been bound.
        waitFor(() -> orderTexts(orders).contains("法式碎花连衣裙 夏季新款"));
        String all = orderTexts(orders);
        // Newest first: a direct fan's order, 10001's own, its Meituan order, a fan's invalid one.
        assertTrue(all, all.contains("零食大礼包 60包 | 付款金额:  | ¥34.90 | 预估佣金:  | ¥1.57"));
        assertTrue(all, all.contains("法式碎花连衣裙 夏季新款 | 付款金额:  | ¥99.00 | 预估佣金:  | ¥11.88"));
        assertTrue(all, all.contains("已失效 | 补水面膜 20片") && all.contains("失效原因: 订单已退款"));
        // The channel icon is checked through the drawable's shadow, which records the resource id
        // the drawable was created from.
        View tbRow = row(orderList(orders), "法式碎花连衣裙 夏季新款");
        assertEquals(R.drawable.ic_type_tb, shadowOf(((ImageView) tbRow.findViewById(R.id.iv_type)).getDrawable()).getCreatedFromResId());

        // 我的订单 x 已结算: only 10001's own settled JD order.
        tab(orders.findViewById(R.id.tlOptionTitle), "我的订单");
        // The settlement filter chip lives on the owner page, not the activity root, so it is
        // found through the page shown now.
        tap(page(orders.findViewById(R.id.vp_content)).findViewById(R.id.cvCloseAnAccount));
        waitFor(() -> orderTexts(orders).contains("充电宝 20000毫安 快充"));
        assertFalse(orderTexts(orders), orderTexts(orders).contains("法式碎花连衣裙"));
        // Only the settlement-time label and the first digit of its value are matched, so the
        // exact time does not matter.
        assertTrue(orderTexts(orders), orderTexts(orders).contains("结算时间: 2"));

        // The channel filter (the stand-in's channels) on 全部: 淘宝 only.
        tap(page(orders.findViewById(R.id.vp_content)).findViewById(R.id.cvAll));
        waitFor(() -> orderTexts(orders).contains("法式碎花连衣裙"));
        // Back on a page already loaded, the app asks for its next page: let that reply land first,
        // or (page 1 again after the channel tap) it would replace the channel's list.
        settle();
        // Tapping the title opens the channel chooser tf_type, whose first child is the all-orders
        // entry.
        tap(orders.findViewById(R.id.tvTitle));
        ViewGroup channels = orders.findViewById(R.id.tf_type);
        assertEquals("全部订单", texts(channels.getChildAt(0)).get(0));
        tap(row(channels, "淘宝"));
        waitFor(() -> orderTexts(orders).contains("法式碎花连衣裙") && !orderTexts(orders).contains("美团外卖订单"));
        assertTrue(screenText(orders), shows(orders, "淘宝"));

        // Tapping a row starts CommodityDetailsActivity with the row's goods as a Serializable
        // "data" extra, which nextStarted hands back.
        tap(row(orderList(orders), "法式碎花连衣裙 夏季新款"));
        Intent detail = nextStarted(orders);
        assertEquals(CommodityDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("tb1001", ((CommodityListItemEntity) detail.getSerializableExtra("data")).getGoodsId());
    }

    // ---- J51 order search

    /** Picks a search type in the title's popup, as the user taps it. */
    private static void searchType(View searchTitle, String type) {
        // The popup is not in the activity's view tree, so it is fetched from the application
        // shadow as the latest popup shown; its content view's first child is the list of search
        // types.
        tap(searchTitle.findViewById(R.id.tvFilter));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView types = (RecyclerView) ((ViewGroup) popup.getContentView()).getChildAt(0);
        tap(row(types, type));
    }

    /**
     * Sets the box's text and then taps the search button, the same order a user follows.
     */
    private static void search(View searchTitle, String text) {
        ((TextView) searchTitle.findViewById(R.id.et_search)).setText(text);
        tap(searchTitle.findViewById(R.id.tv_search));
    }

    /** The texts of the result page the search screen shows now. */
    private static String resultTexts(MyOrderSearchActivity search) {
        // Same approach as orderTexts: the current page or "" so waitFor can poll before a page
        // exists.
        View shown = page(search.findViewById(R.id.vp_content));
        return shown == null ? "" : String.join(" | ", texts(shown));
    }

    @Test
    public void orderSearchOnMyOrdersByGoodsNameOrOrderId() {
        login(MAIN);
        MyOrderActivity orders = launch(MyOrderActivity.class, MyOrderActivity.newIntent(host()));
        waitFor(() -> orderTexts(orders).contains("法式碎花连衣裙"));
        tap(orders.findViewById(R.id.iv_right));
        MyOrderSearchActivity search = launch(MyOrderSearchActivity.class, nextStarted(orders));
        View title = search.findViewById(R.id.sv_search);

        // A query of only spaces is refused with a toast before anything is sent.
        search(title, "  ");
        assertEquals("搜索内容不能为空", toast());
        // By goods name (the first type) over all orders, a fan's too.
        search(title, "零食");
        waitFor(() -> resultTexts(search).contains("零食大礼包 60包"));
        search(title, "连衣裙");
        waitFor(() -> resultTexts(search).contains("法式碎花连衣裙 夏季新款"));
        // Another channel's tab searches the word in that channel; its page is made on the tap.
        tap((View) labelled(search.findViewById(R.id.tl_option_title), "京东").getParent());
        waitFor(() -> resultTexts(search).contains("搜不到这个订单~"));
        tap((View) labelled(search.findViewById(R.id.tl_option_title), "淘宝").getParent());
        waitFor(() -> resultTexts(search).contains("法式碎花连衣裙 夏季新款"));
        // After switching to order-number search, the result is checked to list two different
        // goods, so more than one order answers this query.
        searchType(title, "订单号");
        search(title, "TB2000100");
        waitFor(() -> resultTexts(search).contains("蓝牙耳机 真无线降噪"));
        assertTrue(resultTexts(search), resultTexts(search).contains("法式碎花连衣裙"));
    }

    // ---- J52 recover an order

    @Test
    public void recoverAnUnclaimedOrderThenSeeItInMyOrders() {
        login(MAIN);
        // viewBinding gives typed access to the form's input and submit views.
        OrderFormRetrieveActivity retrieve = launch(OrderFormRetrieveActivity.class, OrderFormRetrieveActivity.newIntent(host()));
        ActivityOrderFormRetrieveBinding form = (ActivityOrderFormRetrieveBinding) retrieve.viewBinding;
        // The id is typed with a space in it; the order later found as TB20009999 shows the space
        // is dropped before the lookup.
        form.idInput.setText("TB2000 9999");
        tap(form.submitText);
        // started returns the intent the retrieve screen started, and launch opens the result
        // screen from it.
        OrderFormRetrieveResultActivity result = launch(OrderFormRetrieveResultActivity.class, started(retrieve));
        assertTrue(screenText(result), shows(result, "丝绒哑光口红 三支装") && shows(result, "89.00") && shows(result, "下单时间:"));

        // Confirming claims the order: the success dialog appears and the backend's record for it
        // now carries 10001 as owner.
        tap(result.findViewById(R.id.tvConfirm));
        waitFor(() -> dialogText().contains("已帮您找回订单"));
        assertEquals("10001", order("TB20009999").get("userNum").getAsString());
        // The dialog's OK button moves on to MyOrderActivity and closes the result screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
        MyOrderActivity orders = follow(result, MyOrderActivity.class);
        assertTrue(result.isFinishing());
        waitFor(() -> orderTexts(orders).contains("法式碎花连衣裙"));
        ((RecyclerView) orderList(orders)).scrollToPosition(((RecyclerView) orderList(orders)).getAdapter().getItemCount() - 1);
        // The recovered order is not among the rows bound first: scrolling to the last adapter
        // position and idling the main looper binds that row so its text can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(orderTexts(orders), orderTexts(orders).contains("丝绒哑光口红 三支装"));
    }

    @Test
    public void recoveringUnknownOrOthersOrdersGetsTheStandInsAnswer() {
        login(MAIN);
        OrderFormRetrieveActivity retrieve = launch(OrderFormRetrieveActivity.class, OrderFormRetrieveActivity.newIntent(host()));
        ActivityOrderFormRetrieveBinding form = (ActivityOrderFormRetrieveBinding) retrieve.viewBinding;
        // An empty id is refused with a toast, and no screen is started.
        tap(form.submitText);
        assertEquals("请输入订单号", toast());
        assertNull(nextStarted(retrieve));

        form.idInput.setText("TB00000000");
        tap(form.submitText);
        // An unknown id still opens the result screen, which shows a not-found view without the
        // recover button; its retry action just finishes the screen.
        OrderFormRetrieveResultActivity result = launch(OrderFormRetrieveResultActivity.class, started(retrieve));
        assertEquals("未查询到该订单,请确认订单号是否正确", toast());
        assertTrue(screenText(result), shows(result, "未找到该订单~") && !shows(result, "找回订单"));
        tap(labelled(result.findViewById(R.id.evView), "重新查询"));
        assertTrue(result.isFinishing());

        // An order already owned by another user is refused with a toast, and the backend record
        // keeps its owner 10006.
        form.idInput.setText("JD20008888");
        tap(form.submitText);
        started(retrieve);
        assertEquals("该订单已被其他用户找回", toast());
        assertEquals("10006", order("JD20008888").get("userNum").getAsString());
    }

    /**
     * Scans the orders array while holding the backend's lock and returns a deep copy, so
     * assertions read a snapshot that later replies cannot change. An unknown id fails the test
     * with an AssertionError naming the id.
     */
    private static JsonObject order(String orderId) {
        synchronized (backend.state()) {
            for (JsonElement o : backend.state().getAsJsonArray("orders"))
                if (orderId.equals(o.getAsJsonObject().get("orderId").getAsString())) return o.getAsJsonObject().deepCopy();
        }
        throw new AssertionError(orderId);
    }

    // ---- J53 my team

    /** 10001's fans as the stand-in holds them: direct ones using the app, or all three kinds. */
    private static int fans(boolean allKinds) {
        // Maps each user to its parent ("" when the field is missing or JSON null) and collects
        // activated users, then counts. Direct fans have parent 10001 and are counted when
        // allKinds is set or they are activated; indirect fans have grandparent 10001, must be
        // activated, and count only with allKinds. Example: A (parent 10001, active), B (parent A,
        // active), C (parent 10001, inactive) give fans(false) = 1 and fans(true) = 3. A parent of
        // "" or one absent from the map makes parents.get return null, which "10001".equals treats
        // as no match.
        synchronized (backend.state()) {
            java.util.Map<String, String> parents = new java.util.HashMap<>();
            java.util.Set<String> active = new java.util.HashSet<>();
            for (JsonElement e : backend.state().getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                String userNum = u.get("userNum").getAsString();
                parents.put(userNum, u.has("parentUserNum") && !u.get("parentUserNum").isJsonNull() ? u.get("parentUserNum").getAsString() : "");
                if (u.has("activated") && u.get("activated").getAsBoolean()) active.add(userNum);
            }
            int n = 0;
            for (String fan : parents.keySet()) {
                boolean direct = parents.get(fan).equals("10001");
                boolean indirect = "10001".equals(parents.get(parents.get(fan))) && active.contains(fan);
                // && binds tighter than ||, so this reads (direct and (allKinds or active)) or
                // (allKinds and indirect).
                if (direct && (allKinds || active.contains(fan)) || allKinds && indirect) n++;
            }
            return n;
        }
    }

    private static ViewGroup teamList(MyTeamActivity team) {
        // The team pager's current page holds the list directly, with no inner pager as on the
        // order screen.
        return page(team.findViewById(R.id.vp_content)).findViewById(R.id.rv_content);
    }

    private static String teamTexts(MyTeamActivity team) {
        return String.join(" | ", texts(teamList(team)));
    }

    @Test
    public void myTeamTabsSortLevelFilterAndCounts() {
        login(MAIN);
        MyTeamActivity team = launch(MyTeamActivity.class, MyTeamActivity.newIntent(host(), "10001"));
        waitFor(() -> teamTexts(team).contains("表妹"));
        // Direct fans (those who use the app): 阿明 (10002, has a paid order) and 小雨 (10003, remark 表妹).
        String direct = teamTexts(team);
        // The header's total is checked against the backend's count of activated direct fans, and
        // the summary figure framed by " | " against the count of all three kinds.
        assertTrue(direct, direct.startsWith("共" + fans(false) + "人,有效粉丝1人"));
        // The first list is ordered by join time, newest first, so the remark row comes before the
        // other direct fan.
        assertTrue(direct, direct.indexOf("表妹") < direct.indexOf("阿明"));
        assertTrue(screenText(team), shows(team, "| " + fans(true) + " |"));

        View sorts = page(team.findViewById(R.id.vp_content));
        // By fan count (阿明 has one fan), then by join time again (newest first).
        tap(sorts.findViewById(R.id.tvSortFansSize));
        waitFor(() -> teamTexts(team).indexOf("阿明") < teamTexts(team).indexOf("表妹"));
        tap(sorts.findViewById(R.id.tvSortRegisterTime));
        waitFor(() -> teamTexts(team).indexOf("表妹") < teamTexts(team).indexOf("阿明"));
        // Opening the filter and picking the 精英 level leaves only the fan at that level.
        tap(sorts.findViewById(R.id.tvFilter));
        tap(row(sorts.findViewById(R.id.tfType), "精英"));
        waitFor(() -> !teamTexts(team).contains("阿明"));
        assertTrue(teamTexts(team), teamTexts(team).contains("表妹"));

        // The indirect tab counts one fan; the potential tab lists registered users who have not
        // yet logged in.
        tab(team.findViewById(R.id.tlOptionTitle), "间接粉丝");
        waitFor(() -> teamTexts(team).contains("共1人,有效粉丝1人"));
        tab(team.findViewById(R.id.tlOptionTitle), "潜在粉丝");
        waitFor(() -> teamTexts(team).contains("新人"));
        assertTrue(teamTexts(team), teamTexts(team).contains("已注册,但尚未下载并登录APP"));
    }

    // ---- J54 fan search

    private static MyTeamSearchActivity teamSearch() {
        // Logs in before launching, so tests calling this need no login of their own.
        login(MAIN);
        // Nothing in the app starts this screen: the intent carries the extras it reads.
        return launch(MyTeamSearchActivity.class, new Intent(host(), MyTeamSearchActivity.class)
                .putExtra("type", 1).putExtra("userNum", "10001"));
    }

    @Test
    public void theTeamListShowsWhatItsAdapterAddsWithoutARefreshCall() {
        // A bare activity built with setup() gives the list a window, so layout runs when the
        // looper is idled.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerHeadFootView list = new RecyclerHeadFootView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        SimpleCommonRecyclerAdapter<String> adapter = new SimpleCommonRecyclerAdapter<String>(screen, new ArrayList<>(), R.layout.item_my_link) {
            @Override
            public void convert(ViewHolder holder, String item, int position) {
            }
        };
        list.setAdapter(adapter);
        list.addHeaderView(new TextView(screen));
        screen.setContentView(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Items are added through the adapter without any notify call; three children means the
        // header plus both new rows were laid out.
        adapter.addItems(List.of("甲", "乙"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(3, list.getChildCount());
    }

    @Test
    public void fanSearchByNameRemarkMobileAndInviteCode() {
        MyTeamSearchActivity search = teamSearch();
        View title = search.findViewById(R.id.sTitleSearch);
        // Each search type changes the field the word is matched on: name, remark, mobile number,
        // then invite code; an unmatched code shows the empty message.
        search(title, "阿");
        waitFor(() -> shows(search, "阿明"));
        assertFalse(shows(search, "表妹"));
        searchType(title, "备注");
        search(title, "表妹");
        waitFor(() -> shows(search, "表妹") && !shows(search, "阿明"));
        searchType(title, "手机号");
        search(title, "13800000002");
        waitFor(() -> shows(search, "阿明") && !shows(search, "表妹"));
        searchType(title, "邀请码");
        search(title, "EF9012");
        waitFor(() -> shows(search, "表妹") && !shows(search, "阿明"));
        search(title, "ZZ0000");
        waitFor(() -> shows(search, "不好意思,找不到这个粉丝~"));
    }

    // ---- J55 fan detail and remark

    @Test
    public void fanDetailCopiesAndRemarkShowsAfterReload() {
        login(MAIN);
        MyTeamActivity team = launch(MyTeamActivity.class, MyTeamActivity.newIntent(host(), "10001"));
        tab(team.findViewById(R.id.tlOptionTitle), "间接粉丝");
        waitFor(() -> teamTexts(team).contains("共1人"));
        // 10004 大卫, the only indirect fan (with the remark once this test has run).
        tap(row(teamList(team), teamTexts(team).contains("同事大卫") ? "同事大卫" : "大卫"));
        // The detail dialog is ready once the fan's invite code is in its text.
        waitFor(() -> dialogText().contains("GH3456"));
        Dialog detail = ShadowDialog.getLatestDialog();
        // Copying puts the invite code on the clipboard; the WeChat copy is refused with a toast
        // because this fan has no WeChat id.
        tap(detail.findViewById(R.id.tvCopyInvitationCode));
        assertEquals("GH3456", clipboard());
        assertEquals("复制邀请码成功", toast());
        tap(detail.findViewById(R.id.tvCopyWx));
        assertEquals("该用户暂未填写微信号", toast());

        // Choosing to edit the remark closes the detail dialog and opens an input dialog, which
        // becomes the latest dialog.
        tap(detail.findViewById(R.id.tvModify));
        assertFalse(detail.isShowing());
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.et_input_content)).setText("同事大卫");
        tap(input.findViewById(R.id.bt_ok));
        waitFor(() -> "设置成功".equals(toast()));
        waitFor(() -> teamTexts(team).contains("同事大卫"));
        // The saved remark is looked for in the serialised backend state, read while holding its
        // lock.
        synchronized (backend.state()) {
            assertTrue(backend.state().toString().contains("\"10004\":\"同事大卫\""));
        }
    }

    @Test
    public void remarkAndFanSearchInputsAreChecked() {
        login(MAIN);
        MyTeamActivity team = launch(MyTeamActivity.class, MyTeamActivity.newIntent(host(), "10001"));
        waitFor(() -> teamTexts(team).contains("表妹"));
        // The edit icon opens the input prefilled with the current remark; a blank remark is
        // refused with a toast.
        tap(row(teamList(team), "表妹").findViewById(R.id.ivEdit));
        Dialog input = ShadowDialog.getLatestDialog();
        TextView remark = input.findViewById(R.id.et_input_content);
        assertEquals("表妹", remark.getText().toString());
        remark.setText(" ");
        tap(input.findViewById(R.id.bt_ok));
        assertEquals("昵称不能为空", toast());
        // The twelve-character text is cut to its first ten once the looper runs the input's
        // handling, and a toast gives the limit.
        remark.setText("一二三四五六七八九十十一");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("一二三四五六七八九十", remark.getText().toString());
        assertEquals("最多输入10个字符", toast());
        // Cancelling closes the dialog, and the backend still holds the old remark for 10003.
        tap(input.findViewById(R.id.bt_cancel));
        assertFalse(input.isShowing());
        synchronized (backend.state()) {
            assertTrue(backend.state().toString().contains("\"10003\":\"表妹\""));
        }

        MyTeamSearchActivity search = teamSearch();
        search(search.findViewById(R.id.sTitleSearch), "  ");
        assertEquals("搜索内容不能为空", toast());
    }

    @Test
    public void anEmptyOrderListLeadsHome() {
        // This user has no orders, so the empty view's button starts MainActivity with isHome set
        // to true.
        login("seed-token-19017");
        MyOrderActivity orders = launch(MyOrderActivity.class, MyOrderActivity.newIntent(host()));
        waitFor(() -> shows(orders, "去逛逛"));
        assertTrue(screenText(orders), shows(orders, "您还没有订单哦，去逛逛吧～"));
        tap(labelled(orders.getWindow().getDecorView(), "去逛逛"));
        Intent home = nextStarted(orders);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("isHome", false));
    }

    private static String clipboard() {
        // Reads the first item of the primary clip; if nothing was copied the clip is null and the
        // test stops with an exception instead of a mismatch.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
