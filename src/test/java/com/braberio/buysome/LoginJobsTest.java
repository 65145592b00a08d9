/*
 * Robolectric tests of login by WeChat, by phone and SMS code and by invitation code, plus session
 * expiry and logout, checked through toasts, started intents, the stored ACCESS_TOKEN and the user
 * records in `backend.state()`. The WeChat round trip is played in two steps:
 * `authRequestSentToWeChat` rebuilds the request from the intent aimed at WeChat's package, and
 * `weChatAnswers` sends a reply through the SDK's channel and launches the resulting
 * `WXEntryActivity`. `phoneScreen`, `phoneLogin` and `follow` chain the screens by launching each
 * started intent in turn. `newProcess` clears two static singletons before every test.
 */
package com.braberio.buysome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braberio.basislibrary.utils.PrefsUtils;
import com.braberio.buysome.activity.MainActivity;
import com.braberio.buysome.activity.logIn.LogInActivity;
import com.braberio.buysome.activity.logIn.LogInEnterInvitationCodeActivity;
import com.braberio.buysome.activity.logIn.LogInEnterVerificationCodeActivity;
import com.braberio.buysome.activity.logIn.LogInPhoneNumberActivity;
import com.braberio.buysome.activity.user.PersonalInformationActivity;
import com.douxiangdian.ppa.R;
import com.douxiangdian.ppa.wxapi.WXEntryActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** J7-J11: WeChat login, phone login, the code screen, the invitation code, session expiry and logout. */
public class LoginJobsTest extends AppTestBase {
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Each test is a new process (a new MyApplication): the process-wide singletons start anew. */
    @Before
    public void newProcess() {
        // The SDK manager and the preferences holder are cleared so they are built again for this
        // test's application.
        setStatic(WeChatManager.class, "instance", null);
        setStatic(PrefsUtils.class, "prefs", null);
    }

    /**
     * An empty string means no token is stored.
     */
    private static String token() {
        return PrefsUtils.getInstance().getString("ACCESS_TOKEN", "");
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        // Idling lets the work posted by text changes run, so `isEnabled` checks after typing see
        // the updated state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <A extends Activity> A follow(Activity from, Class<A> type) {
        Intent next = nextStarted(from);
        // Fails if the next started activity is of any other class, then launches that same
        // intent.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(type, next);
    }

    private static LogInActivity loginScreen() {
        return launch(LogInActivity.class, new Intent(app(), LogInActivity.class));
    }

    // ---- WeChat's part

    /** What WeChat received: the SendAuth request the app sent through the SDK. */
    private static SendAuth.Req authRequestSentToWeChat() {
        Intent sent = shadowOf(app()).getNextStartedActivity();
        // The SDK hands the request to WeChat as an activity start aimed at its package. The
        // request is rebuilt from that intent's extras, which supply the state value for the
        // reply.
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        SendAuth.Req req = new SendAuth.Req();
        req.fromBundle(sent.getExtras());
        return req;
    }

    /** WeChat answers through the SDK's channel: an intent to the app's wxapi.WXEntryActivity. */
    private static void weChatAnswers(SendAuth.Req req, int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        // Echoes the request's state, so the reply matches the request it answers.
        resp.state = req.state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // The wrapper reports WeChat's package name, so the message is sent as if from WeChat.
        MMessageActV2.send(new ContextWrapper(app()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // Sending results in an activity start to the app's `WXEntryActivity`, which is launched
        // so the reply gets processed.
        Intent callback = shadowOf(app()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), callback.getComponent().getClassName());
        launch(WXEntryActivity.class, callback);
    }

    // ---- phone and code

    private static LogInPhoneNumberActivity phoneScreen() {
        LogInActivity login = loginScreen();
        tap(login.findViewById(R.id.tv_phone_login));
        return follow(login, LogInPhoneNumberActivity.class);
    }

    /** Get code pressed for the number typed: the countdown starts once the stand-in sent it. */
    private static String requestCode(Activity screen, int button, String mobile) {
        TextView getCode = screen.findViewById(button);
        tap(getCode);
        // The first countdown text shows once the code was sent; only then is the code read from
        // the backend.
        waitFor(() -> getCode.getText().toString().equals("60秒后重新发送"));
        return backend.lastSmsCode(mobile);
    }

    /** Number, SMS code, agreement, log in. */
    private static void phoneLogin(LogInPhoneNumberActivity phone, String mobile) {
        type(phone, R.id.et_phone_number, mobile);
        // `requestCode` runs before typing, so the code field receives the code that was just
        // sent.
        type(phone, R.id.et_verification_code, requestCode(phone, R.id.tv_get_verification_code, mobile));
        tap(phone.findViewById(R.id.cb_agree));
        tap(phone.findViewById(R.id.tvLogIn));
    }

    private static boolean holdsToken(String userNum, String token) {
        synchronized (backend.state()) {
            // Gson compares by content, so a new primitive matches the stored token.
            return user(userNum).getAsJsonArray("tokens").contains(new JsonPrimitive(token));
        }
    }

    // ---- the jobs

    @Test
    public void j7WeChatLoginSavesTheToken() {
        // Without the WeChat package installed, the button only shows a toast (see
        // `weChatMissingCancelledOrNewAccount`).
        installWeChatPackage();
        LogInActivity login = loginScreen();
        tap(login.findViewById(R.id.fl_wechat_login));
        weChatAnswers(authRequestSentToWeChat(), 0, "wx-code-10001");
        // On success the login screen finishes; the stored token must then be one of user 10001's
        // tokens.
        waitFor(login::isFinishing);
        assertTrue(holdsToken("10001", token()));
    }

    @Test
    public void j8PhoneLoginWithSmsCodeOpensMain() {
        LogInPhoneNumberActivity phone = phoneScreen();
        phoneLogin(phone, "13800000001");
        waitFor(() -> !token().isEmpty());
        assertEquals("登录成功!", toast());
        assertEquals(MainActivity.class.getName(), nextStarted(phone).getComponent().getClassName());
        assertTrue(holdsToken("10001", token()));
    }

    @Test
    public void j9CodeScreenLogsInWhenFourDigitsAreIn() {
        LogInEnterVerificationCodeActivity screen = launch(LogInEnterVerificationCodeActivity.class,
                new Intent(app(), LogInEnterVerificationCodeActivity.class).putExtra("phoneNumber", "13800000002"));
        assertTrue(screenText(screen).contains("+86 138 0000 0002"));
        // 61 s is past any 60-second countdown, so the resend button is usable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        String code = requestCode(screen, R.id.bt_resend, "13800000002");
        tap(screen.findViewById(R.id.cb_agree));
        // With only 3 of the 4 digits entered, login stays disabled.
        type(screen, R.id.et_verification_code, code.substring(0, 3));
        assertFalse(screen.findViewById(R.id.tv_login).isEnabled());
        type(screen, R.id.et_verification_code, code);
        tap(screen.findViewById(R.id.tv_login));
        waitFor(() -> !token().isEmpty());
        assertTrue(holdsToken("10002", token()));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void j10NewNumberEntersInvitationCodeThenMain() {
        LogInPhoneNumberActivity phone = phoneScreen();
        phoneLogin(phone, "13911000101");
        waitFor(() -> shadowOf(phone).peekNextStartedActivity() != null);
        LogInEnterInvitationCodeActivity invite = follow(phone, LogInEnterInvitationCodeActivity.class);
        // The new number reaches the invitation screen without a token yet.
        assertEquals("", token());
        // A lowercase code is accepted and links the new user to parent 10001.
        type(invite, R.id.et_invitation_code, "ab1234");
        tap(invite.findViewById(R.id.tv_ok));
        waitFor(() -> !token().isEmpty());
        // MainActivity is only started some time after the token is stored, so the looper is run 3
        // s first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), nextStarted(invite).getComponent().getClassName());
        synchronized (backend.state()) {
            JsonObject created = user("13911000101");
            assertEquals("10001", created.get("parentUserNum").getAsString());
            assertTrue(created.getAsJsonArray("tokens").contains(new JsonPrimitive(token())));
        }
    }

    @Test
    public void j11ExpiredSessionOpensLoginAndLogoutClearsToken() {
        // The backend is expected to reject this token, which clears it and opens login.
        PrefsUtils.getInstance().put("ACCESS_TOKEN", (Object) "expired-token-i11");
        PersonalInformationActivity settings = launch(PersonalInformationActivity.class, settingsIntent());
        waitFor(() -> token().isEmpty());
        assertEquals(LogInActivity.class.getName(), nextStarted(settings).getComponent().getClassName());

        PrefsUtils.getInstance().put("ACCESS_TOKEN", (Object) "seed-token-10002");
        settings = launch(PersonalInformationActivity.class, settingsIntent());
        // An effectively final copy for the lambda, since `settings` is reassigned.
        PersonalInformationActivity shown = settings;
        String name;
        synchronized (backend.state()) {
            name = user("10002").get("wxNickName").getAsString();
        }
        waitFor(() -> screenText(shown).contains(name));
        tap(settings.findViewById(R.id.tvQuitLogin));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("确定退出登录吗?"));
        tap(prompt.findViewById(R.id.bt_ok));
        // Confirming logout clears the token at once and finishes the settings screen.
        assertEquals("", token());
        assertTrue(settings.isFinishing());
    }

    private static Intent settingsIntent() {
        return new Intent(app(), PersonalInformationActivity.class).putExtra("headPortrait", "").putExtra("wx", "");
    }

    // ---- rules and branches

    @Test
    public void weChatMissingCancelledOrNewAccount() {
        LogInActivity login = loginScreen();
        tap(login.findViewById(R.id.fl_wechat_login));
        assertEquals("请先安装微信", toast());

        installWeChatPackage();
        tap(login.findViewById(R.id.fl_wechat_login));
        weChatAnswers(authRequestSentToWeChat(), -2, null);
        assertEquals("取消登录", toast());

        // An account the stand-in doesn't know: bind a phone, which links it (thirdId).
        tap(login.findViewById(R.id.fl_wechat_login));
        // An unknown WeChat code leads to phone binding; the intent carries a non-zero thirdId.
        weChatAnswers(authRequestSentToWeChat(), 0, "wx-code-i11");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent binding = shadowOf(login).peekNextStartedActivity();
        int thirdId = binding.getIntExtra("thirdId", 0);
        assertNotEquals(0, thirdId);
        LogInPhoneNumberActivity phone = follow(login, LogInPhoneNumberActivity.class);
        phoneLogin(phone, "13900000006");
        waitFor(() -> !token().isEmpty());
        synchronized (backend.state()) {
            // The WeChat account with that thirdId must now belong to user 10006.
            for (JsonElement acc : backend.state().getAsJsonArray("wxAccounts")) {
                if (acc.getAsJsonObject().get("thirdId").getAsInt() == thirdId)
                    assertEquals("10006", acc.getAsJsonObject().get("userNum").getAsString());
            }
        }
        assertTrue(holdsToken("10006", token()));
    }

    @Test
    public void phoneNumberCodeAndAgreementRules() {
        LogInPhoneNumberActivity phone = phoneScreen();
        type(phone, R.id.et_phone_number, "1380000001");
        tap(phone.findViewById(R.id.tv_get_verification_code));
        // Ten digits are rejected with a toast, and no code is sent.
        assertEquals("手机号输入正确的手机号!", toast());
        assertNull(backend.lastSmsCode("1380000001"));

        type(phone, R.id.et_phone_number, "13800000003");
        String code = requestCode(phone, R.id.tv_get_verification_code, "13800000003");
        // Adds one and wraps within 4 digits, so the code is always wrong: "9999" gives "0000",
        // "0042" gives "0043".
        String wrong = String.format("%04d", (Integer.parseInt(code) + 1) % 10000);
        type(phone, R.id.et_verification_code, wrong);
        View logIn = phone.findViewById(R.id.tvLogIn);
        // Login stays disabled while the agreement box is unchecked.
        assertFalse(logIn.isEnabled());
        tap(phone.findViewById(R.id.cb_agree));
        tap(logIn);
        waitFor(() -> "验证码错误".equals(toast()));
        assertEquals("", token());

        TextView getCode = phone.findViewById(R.id.tv_get_verification_code);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // After the 60-second countdown, the button shows its first text again and is enabled.
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void invitationCodeLengthWrongCodeAndSkip() {
        LogInPhoneNumberActivity phone = phoneScreen();
        phoneLogin(phone, "13911000102");
        waitFor(() -> shadowOf(phone).peekNextStartedActivity() != null);
        LogInEnterInvitationCodeActivity invite = follow(phone, LogInEnterInvitationCodeActivity.class);
        View ok = invite.findViewById(R.id.tv_ok);
        type(invite, R.id.et_invitation_code, "ZZ999");
        // Five characters keep OK disabled; six enable it.
        assertFalse(ok.isEnabled());
        type(invite, R.id.et_invitation_code, "ZZ9999");
        tap(ok);
        waitFor(() -> "邀请码不存在".equals(toast()));
        assertEquals("", token());

        // Skipping creates the account with no parent, stored as JSON null.
        tap(invite.findViewById(R.id.tv_no_invite));
        waitFor(() -> !token().isEmpty());
        synchronized (backend.state()) {
            assertTrue(user("13911000102").get("parentUserNum").isJsonNull());
        }
    }
}
