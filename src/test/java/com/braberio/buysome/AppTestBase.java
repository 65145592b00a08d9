package com.braberio.buysome;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.braberio.backendstub.BackendStub;
import com.braberio.buysome.utils.BuysomeUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in once per JVM and points the app at it (the ppa.baseUrl setting)
 * before Robolectric creates MyApplication from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendStub backend;

    /** The certificate WeChat's package is signed with (the SDK checks it before talking to WeChat). */
    static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b3009"
            + "06035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a"
            + "132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b1331"
            + "54656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e06035504"
            + "03130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b30090603550406130238"
            + "3631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e"
            + "7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e7420"
            + "4775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e6365"
            + "6e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a"
            + "1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa4"
            + "9d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a8648"
            + "86f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a30"
            + "77eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15"
            + "f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    @BeforeClass
    public static void startBackend() {
        if (backend == null) {
            backend = BackendStub.start(0);
            System.setProperty("ppa.baseUrl", backend.baseUrl());
        }
    }

    /** WeChat's package on the phone, signed as the SDK checks before it talks to WeChat. */
    public static void installWeChatPackage() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    public static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A tap after a pause: the double-tap guards (the app's, 500 ms, and PictureSelector's) compare
     * against the wall clock, which the paused test clock doesn't move, so they are told that the
     * last tap was long ago.
     */
    public static void clearTapGuard() {
        setStatic(BuysomeUtils.class, "lastClickTime", 0L);
        setStatic(DoubleUtils.class, "lastClickTime", 0L);
    }

    /** A user's tap on an enabled view after a pause: the tap guards are cleared instead of slept for. */
    public static void tap(View view) {
        clearTapGuard();
        assertTrue("enabled", view.isEnabled());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest ToastUtils message (a toast with the app's own text view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(com.braberio.basislibrary.R.id.toast)).getText().toString();
    }

    /** The stand-in's user with this userNum or mobile (hold backend.state() while changing it). */
    public static JsonObject user(String id) {
        JsonPrimitive key = new JsonPrimitive(id);
        synchronized (backend.state()) {
            for (JsonElement u : backend.state().getAsJsonArray("users"))
                if (key.equals(u.getAsJsonObject().get("userNum")) || key.equals(u.getAsJsonObject().get("mobile"))) return u.getAsJsonObject();
        }
        throw new AssertionError("no user " + id);
    }

    public static String decodeQr(Bitmap qr) throws Exception {
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
    }

    /** Runs the main looper until the condition holds: responses arrive from OkHttp's threads. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("condition not met in time");
    }

    public static <A extends Activity> A launch(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The next activity the given one started, or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The texts of every shown TextView under the view, in layout order: what the user sees. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    public static String screenText(Activity activity) {
        return String.join(" | ", texts(activity.getWindow().getDecorView()));
    }
}
