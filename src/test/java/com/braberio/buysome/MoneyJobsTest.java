/*
 * Robolectric tests drive the earnings, bill-list, withdraw, Alipay-binding and withdrawal-record
 * screens on a phone-sized configuration, logging in as one of three seeded users. Each test acts
 * through the UI by tapping views, filling fields and picking months on wheel dialogs. It then
 * checks both the rendered text and the JSON state held by `backend`, whose balance and withdrawal
 * count are read under a lock on that state object. Main-looper idling runs posted and delayed
 * work such as tips that close themselves. Each screen another one opens is reached through the
 * intent it started.
 */
package com.braberio.buysome;

import static com.braberio.buysome.UserSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.braberio.basislibrary.utils.PrefsUtils;
import com.braberio.buysome.activity.user.BindAlipayActivity;
import com.braberio.buysome.activity.user.ExtractMoneyActivity;
import com.braberio.buysome.activity.user.ExtractMoneyRecordDetailsActivity;
import com.braberio.buysome.activity.user.ExtractMoneyRecordListActivity;
import com.braberio.buysome.activity.user.MyEarningsActivity;
import com.braberio.buysome.activity.user.OrderDetailListActivity;
import com.braberio.buysome.config.AppConfig;
import com.braberio.buysome.databinding.ActivityBindAlipayBinding;
import com.braberio.buysome.databinding.ActivityExtractMoneyBinding;
import com.braberio.buysome.databinding.ActivityOrderDetailListBinding;
import com.braberio.buysome.entity.result.HomeIconResEntity;
import com.braberio.network.HttpRequestManager;
import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.douxiangdian.ppa.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.YearMonth;
import java.util.Arrays;

/** J45-J49: earnings, bill details, withdraw, bind Alipay, withdrawal records (on a phone-sized screen). */
@Config(qualifiers = "w411dp-h891dp")
public class MoneyJobsTest extends AppTestBase {
    /** 10001: no Alipay (code 21), withdrawals last month and two months ago. */
    private static final String MAIN = "seed-token-10001";
    /** 10002: Alipay bound, balance 20.00 (withdrawals lower it: assert relative changes). */
    private static final String ALIPAY = "seed-token-10002";
    /** 19017: no Alipay; only the binding test binds one for it. */
    private static final String OWN = "seed-token-19017";

    @After
    public void releaseGlide() {
        // Clears Glide's process-wide instance after every test, so image loading set up for one
        // test's application does not carry into the next.
        Glide.tearDown();
    }

    private static BigDecimal balance(String userNum) {
        // Holds the state object's monitor while reading, as every backend read in this class
        // does. A BigDecimal is returned so callers compare with compareTo, where scale does not
        // matter.
        synchronized (backend.state()) {
            return user(userNum).get("balance").getAsBigDecimal();
        }
    }

    private static int withdrawals(String userNum) {
        synchronized (backend.state()) {
            // Counts entries in the state's withdrawals array whose userNum matches. Tests take
            // the count before acting and compare afterwards, so withdrawals made by earlier tests
            // do not upset the result.
            int n = 0;
            for (JsonElement w : backend.state().getAsJsonArray("withdrawals"))
                if (userNum.equals(w.getAsJsonObject().get("userNum").getAsString())) n++;
            return n;
        }
    }

    private static String money(BigDecimal amount) {
        // Fixes the amount at two decimals, rounding half up, and prints it without exponent
        // notation. For example 20 becomes "20.00" and 11.875 becomes "11.88", which is how the
        // screens print money.
        return amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** What the home page keeps from its channel icons (HomePagePresenter2.loadHomeIcons). */
    private static void channelSources() {
        // Writes four channel entries, each a label and a code, under the CHANNEL_SOURCE
        // preference. The bill-list tests call this before opening bills, so its platform filter
        // has entries without the home page ever being opened.
        PrefsUtils.getInstance().put("CHANNEL_SOURCE", Arrays.asList(new HomeIconResEntity("淘宝", "4"),
                new HomeIconResEntity("京东", "2"), new HomeIconResEntity("拼多多", "1"), new HomeIconResEntity("唯品会", "3")));
    }

    /** Turns the picker's wheels to the month, as a user scrolls them, and confirms. */
    private static void pickMonth(YearMonth month) {
        // The newest dialog must be the month picker that the caller's tap just opened.
        Dialog picker = ShadowDialog.getLatestDialog();
        // Fails early if no picker is showing. The two wheel lines below set indexes: the year
        // counts from the wheel's first year, and the month is zero-based, so March is index 2.
        assertTrue(picker.isShowing());
        ((com.nortato.bim2.view.wheel.widget.WheelView) picker.findViewById(R.id.id_year)).setCurrentItem(month.getYear() - 2021);
        ((com.nortato.bim2.view.wheel.widget.WheelView) picker.findViewById(R.id.id_month)).setCurrentItem(month.getMonthValue() - 1);
        picker.findViewById(R.id.tv_ok).performClick();
        // Runs the callbacks that confirming posts, so the screen has begun reloading for the
        // chosen month before the caller waits on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- J45 earnings

    @Test
    public void earningsShowPeriodTabsTotalsAndRules() {
        login(MAIN);
        // Logged in as the user without Alipay who has today's orders; the first tab is shown on
        // open.
        MyEarningsActivity earnings = launch(MyEarningsActivity.class, MyEarningsActivity.newIntent(host()));
        // The first tab (key "1" = 今日): 10001's own Taobao order (99 x 20 % x 60 % = 11.88) and
        // its direct fan's PDD order (34.90 x 30 % x 15 % = 1.57), both paid today.
        waitFor(() -> shows(earnings, "13.45"));
        String screen = screenText(earnings);
        // The screen text is passed as the failure message so a failing run shows what was
        // actually rendered.
        assertTrue(screen, screen.contains("今日") && screen.contains("昨日") && screen.contains("本月") && screen.contains("上月"));
        // Platform rows are joined with " | " by screenText. Here each row holds one order and the
        // commission worked out in the comment above.
        assertTrue(screen, screen.contains("淘宝 | 1 | 11.88 | 0.00"));
        assertTrue(screen, screen.contains("拼多多 | 1 | 1.57 | 0.00"));
        // The balance line is matched against whatever the backend holds, formatted with money,
        // not against a fixed figure.
        assertTrue(screen, screen.contains(money(balance("10001"))));

        // The question-mark icon opens the dialog explaining earnings.
        tap(earnings.findViewById(R.id.ivDoubt));
        assertTrue(dialogText(), dialogText().contains("收益说明"));
    }

    // ---- J47 withdraw

    private static ActivityExtractMoneyBinding bind(ExtractMoneyActivity extract) {
        // viewBinding is declared with a general type, so it is cast to this screen's generated
        // binding.
        return (ActivityExtractMoneyBinding) extract.viewBinding;
    }

    @Test
    public void withdrawLowersTheBalanceAddsARecordAndRefreshesEarnings() {
        login(ALIPAY);
        // Balance and record count are taken first because the seed balance drops with each
        // earlier withdrawal.
        BigDecimal before = balance("10002");
        int records = withdrawals("10002");
        // Built through an ActivityController instead of launch, so the same earnings instance can
        // later receive the intent the withdraw screen starts.
        ActivityController<MyEarningsActivity> earnings =
                Robolectric.buildActivity(MyEarningsActivity.class, MyEarningsActivity.newIntent(host())).setup();
        waitFor(() -> shows(earnings.get(), "淘宝"));
        // The balance is matched between separators, for example "| 20.00 |", so a figure inside a
        // longer number cannot match.
        assertTrue(screenText(earnings.get()), shows(earnings.get(), "| " + money(before) + " |"));

        tap(earnings.get().findViewById(R.id.tv_extract));
        ExtractMoneyActivity extract = follow(earnings.get(), ExtractMoneyActivity.class);
        waitFor(() -> shows(extract, "aming@alipay.example"));
        assertTrue(screenText(extract), shows(extract, "可提现金额: " + money(before)));
        // Whole yuan only: the keyboard offers no decimal point (Integer.parseInt reads the field).
        assertEquals(android.text.InputType.TYPE_CLASS_NUMBER, bind(extract).etExtractSize.getInputType());
        // One whole yuan is entered, since the field takes digits only.
        bind(extract).etExtractSize.setText("1");
        tap(bind(extract).tvSubmit);
        waitFor(() -> dialogText().contains("提交成功"));
        // Exactly one withdrawal record was added for this user.
        assertEquals(records + 1, withdrawals("10002"));
        // compareTo ignores scale, so 19.00 against 19 still counts as equal, where equals would
        // not.
        assertEquals(0, before.subtract(BigDecimal.ONE).compareTo(balance("10002")));

        // The success tip closes after two seconds and brings back the earnings screen, refreshed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Once the delayed tip closes, the withdraw screen starts an intent naming the earnings
        // screen.
        Intent back = nextStarted(extract);
        assertEquals(MyEarningsActivity.class.getName(), back.getComponent().getClassName());
        // Delivers that intent to the existing earnings instance as a new intent. The wait below
        // then needs the screen to reload and show the balance one yuan lower.
        earnings.newIntent(back);
        waitFor(() -> shows(earnings.get(), "| " + money(before.subtract(BigDecimal.ONE)) + " |"));
    }

    @Test
    public void withdrawAmountIsCheckedAgainstTheBalance() {
        login(ALIPAY);
        // Opened directly, without the earnings screen, as the Alipay-bound user.
        ExtractMoneyActivity extract = launch(ExtractMoneyActivity.class, ExtractMoneyActivity.createIntent(host()));
        waitFor(() -> shows(extract, "aming@alipay.example"));
        // intValue drops the fraction, so a balance of 19.50 gives 19, the largest whole-yuan
        // amount allowed.
        int max = balance("10002").intValue();
        int records = withdrawals("10002");

        // Submitting with an empty field is refused by a toast before any request is made.
        tap(bind(extract).tvSubmit);
        assertEquals("请输入提现金额", toast());
        // Five over the maximum is typed in.
        bind(extract).etExtractSize.setText(String.valueOf(max + 5));
        shadowOf(Looper.getMainLooper()).idle();
        // The field is pulled back to the maximum and a toast states the limit.
        assertEquals(String.valueOf(max), bind(extract).etExtractSize.getText().toString());
        assertEquals("您最大可以提现金额为: " + max + " 元", toast());
        // A leading zero is not accepted: "05" clears the field entirely.
        bind(extract).etExtractSize.setText("05");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", bind(extract).etExtractSize.getText().toString());
        // The all button fills in the whole-yuan maximum.
        tap(bind(extract).tvAll);
        assertEquals(String.valueOf(max), bind(extract).etExtractSize.getText().toString());
        // None of these steps created a withdrawal.
        assertEquals(records, withdrawals("10002"));
    }

    @Test
    public void withoutAlipayTheBindPromptLeadsToBinding() {
        login(MAIN);
        ExtractMoneyActivity extract = launch(ExtractMoneyActivity.class, ExtractMoneyActivity.createIntent(host()));
        // Without an Alipay account, opening the screen brings up the binding prompt.
        waitFor(() -> dialogText().contains("去绑定"));
        assertTrue(dialogText(), dialogText().contains("您还未绑定支付宝,请先绑定"));
        // The balance is still shown behind the prompt.
        assertTrue(screenText(extract), shows(extract, "可提现金额: " + money(balance("10001"))));
        // Confirming the prompt starts the binding screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent bindIntent = nextStarted(extract);
        assertEquals(BindAlipayActivity.class.getName(), bindIntent.getComponent().getClassName());
        // Submitting anyway is refused the same way.
        bind(extract).etExtractSize.setText("10");
        tap(bind(extract).tvSubmit);
        assertEquals("请先绑定支付宝", toast());
        assertEquals(BindAlipayActivity.class.getName(), nextStarted(extract).getComponent().getClassName());
    }

    // ---- J48 bind Alipay

    @Test
    public void bindAlipayWithTheSmsCodeSavesTheAccount() {
        // This seed user has no Alipay account and is bound only here, so other tests find it
        // unbound.
        login(OWN);
        ExtractMoneyActivity extract = launch(ExtractMoneyActivity.class, ExtractMoneyActivity.createIntent(host()));
        waitFor(() -> dialogText().contains("去绑定"));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent bindIntent = nextStarted(extract);
        // The binding screen is launched with the exact intent the prompt started, keeping any
        // extras it carries.
        BindAlipayActivity bindAlipay = launch(BindAlipayActivity.class, bindIntent);
        ActivityBindAlipayBinding form = (ActivityBindAlipayBinding) bindAlipay.viewBinding;
        form.etName.setText("王提现");
        form.etAlipay.setText("tixian@alipay.example");
        form.etPhoneNumber.setText("13900019017");

        // Saving before a code has been sent is refused.
        tap(form.tvSave);
        assertEquals("先发送验证码", toast());
        tap(form.tvSendVerificationCode);
        // Waits until the backend has recorded a code sent to this number.
        waitFor(() -> backend.lastSmsCode("13900019017") != null);
        // A wrong code is chosen to differ from the real one: "1111" if the real code is "0000",
        // otherwise "0000".
        form.etVerificationCode.setText("0000".equals(backend.lastSmsCode("13900019017")) ? "1111" : "0000");
        tap(form.tvSave);
        // The wrong code gives a failure dialog, and the real code then succeeds.
        waitFor(() -> dialogText().contains("保存失败"));
        form.etVerificationCode.setText(backend.lastSmsCode("13900019017"));
        tap(form.tvSave);
        waitFor(() -> dialogText().contains("保存成功"));
        // The saved account is read under the state lock, using the field names exactly as the
        // backend stores them.
        synchronized (backend.state()) {
            JsonObject alipay = user("19017").getAsJsonObject("alipay");
            assertEquals("tixian@alipay.example", alipay.get("alipayNo").getAsString());
            assertEquals("王提现", alipay.get("alipayUesrName").getAsString());
        }
        // After the tip the screen reports the binding; the withdraw screen reloads the account.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After the tip's delay the binding screen finishes with result code 1.
        assertTrue(bindAlipay.isFinishing());
        assertEquals(1, shadowOf(bindAlipay).getResultCode());
        // Hands that result to the withdraw screen as onActivityResult, which must reload the
        // account for the new address to appear.
        shadowOf(extract).receiveResult(bindIntent, 1, null);
        waitFor(() -> shows(extract, "tixian@alipay.example"));
    }

    // ---- J46 bill details

    @Test
    public void billDetailsByMonthTypeAndPlatformOpenAWithdrawal() {
        login(MAIN);
        // The bill screen's platform filter is built from the preference written here.
        channelSources();
        MyEarningsActivity earnings = launch(MyEarningsActivity.class, MyEarningsActivity.newIntent(host()));
        // The order-detail link on the earnings screen opens the bill list.
        tap(earnings.findViewById(R.id.tv_order_detail));
        OrderDetailListActivity bills = follow(earnings, OrderDetailListActivity.class);
        ActivityOrderDetailListBinding b = (ActivityOrderDetailListBinding) bills.viewBinding;
        // This month: the two orders settled today, 10001's own JD order and its indirect fan's.
        waitFor(() -> shows(bills, "充电宝 20000毫安 快充") && shows(bills, "蓝牙耳机 真无线降噪"));
        // Both commissions are listed, and the month's withdrawal total is zero.
        assertTrue(screenText(bills), shows(bills, "+6.67") && shows(bills, "+1.12") && shows(bills, "提现 ￥0.00"));

        // Last month (picked on the month wheel): 10001's withdrawal W202100001 of 50.
        tap(b.monthText);
        // Picking the previous month shows only its withdrawal; this month's orders must
        // disappear.
        pickMonth(YearMonth.now().minusMonths(1));
        waitFor(() -> shows(bills, "佣金提现"));
        assertTrue(screenText(bills), shows(bills, "上月") && shows(bills, "-50.00") && shows(bills, "提现 ￥50.00"));
        assertFalse(shows(bills, "充电宝"));
        // Tapping the withdrawal row starts its record details, which is launched with the intent
        // bills started.
        tap(row(b.dataList, "佣金提现"));
        ExtractMoneyRecordDetailsActivity detail = launch(ExtractMoneyRecordDetailsActivity.class, started(bills));
        assertTrue(screenText(detail), shows(detail, "W202100001") && shows(detail, "50.00") && shows(detail, "提现成功"));

        // Back on this month: type 收益 keeps both income rows, platform 京东 only the JD one.
        tap(b.monthText);
        // Back on the current month before filtering, so the order rows are present again.
        pickMonth(YearMonth.now());
        waitFor(() -> shows(bills, "本月") && shows(bills, "充电宝"));
        // The filter text opens the panel holding the type and platform chips.
        tap(b.filterText);
        // The second type chip hides the order rows, and the third shows both income rows again.
        tap(b.typeFlow.getChildAt(1));
        waitFor(() -> !shows(bills, "充电宝"));
        tap(b.typeFlow.getChildAt(2));
        waitFor(() -> shows(bills, "充电宝") && shows(bills, "蓝牙耳机"));
        // The second platform chip keeps only one platform's order, and the income total narrows
        // to match.
        tap(b.filterText);
        tap(b.channelFlow.getChildAt(1));
        waitFor(() -> !shows(bills, "蓝牙耳机"));
        assertTrue(screenText(bills), shows(bills, "充电宝") && shows(bills, "收益 ￥6.67"));

        // The first year starts in July, so picking 2021 selects its first month on offer.
        tap(b.monthText);
        // Only the year wheel is moved, to its first index. Confirming then selects the first
        // month that year offers, not the month the month wheel held.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((com.nortato.bim2.view.wheel.widget.WheelView) picker.findViewById(R.id.id_year)).setCurrentItem(0);
        picker.findViewById(R.id.tv_ok).performClick();
        assertEquals("2021-07", b.monthText.getText().toString());
    }

    @Test
    public void billsWhoseFirstPageFailedLoadItOnPullingUp() {
        login(MAIN);
        channelSources();
        // Points requests at a closed local port, so the first page load fails and shows the
        // network error toast.
        HttpRequestManager.getInstance().setBaseUrl("http://127.0.0.1:1/");
        OrderDetailListActivity bills = launch(OrderDetailListActivity.class, OrderDetailListActivity.newIntent(host()));
        waitFor(() -> "网络崩溃啦，试试刷新页面～".equals(toast()));
        // The real base URL is restored before pulling up; otherwise the load-more request would
        // fail as well.
        HttpRequestManager.getInstance().setBaseUrl(AppConfig.baseUrl);
        // autoLoadMore reports whether it started a load. The wait below needs that load to fetch
        // the first page that failed before.
        assertTrue(((ActivityOrderDetailListBinding) bills.viewBinding).refreshLayout.autoLoadMore());
        waitFor(() -> shows(bills, "充电宝"));
    }

    // ---- J49 withdrawal records

    @Test
    public void withdrawalRecordsByMonthOpenTheirProgress() {
        login(MAIN);
        ExtractMoneyActivity extract = launch(ExtractMoneyActivity.class, ExtractMoneyActivity.createIntent(host()));
        // For this unbound user the binding prompt appears; cancelling it leaves the withdraw
        // screen in use.
        waitFor(() -> dialogText().contains("再看看"));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel).performClick();
        // The title bar's right-hand text opens the withdrawal record list.
        tap(bind(extract).titleView.getBinding().tvRight);
        ExtractMoneyRecordListActivity records = follow(extract, ExtractMoneyRecordListActivity.class);
        // YearMonth.toString gives the year-month form the list uses as its group headers, e.g. a
        // month label like "yyyy-MM".
        String last = YearMonth.now().minusMonths(1).toString(), before = YearMonth.now().minusMonths(2).toString();
        waitFor(() -> shows(records, before));
        // Each group header is followed by that month's total.
        assertTrue(screenText(records), shows(records, last + " | ￥50.00") && shows(records, before + " | ￥30.00"));

        // A group's date opens the month picker on that month; another month lists only its records.
        ViewGroup list = records.findViewById(R.id.rv_content);
        // Tapping a group's date opens the month picker, and choosing the earlier month filters
        // the list down to it.
        tap(row(list, last).findViewById(R.id.tv_date));
        pickMonth(YearMonth.parse(before));
        waitFor(() -> !shows(records, last));
        assertTrue(screenText(records), shows(records, before));

        // Each group holds its records in a nested list, searched here by the amount text.
        ViewGroup children = row(list, before).findViewById(R.id.rv_child);
        tap(row(children, "30.00"));
        // The record's details show its number, the payout channel and the three progress steps in
        // order.
        ExtractMoneyRecordDetailsActivity detail = launch(ExtractMoneyRecordDetailsActivity.class, started(records));
        assertTrue(screenText(detail), shows(detail, "W202100002") && shows(detail, "支付宝"));
        assertTrue(screenText(detail), shows(detail, "提交申请 | 审核通过 | 提现成功"));
    }
}
