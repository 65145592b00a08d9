/*
 * Static UI helpers for money and phone formatting, a phone-number TextWatcher, soft-keyboard
 * control, dp and sp conversion, and system bar heights. It also covers double-back exit,
 * transition launches, bitmap saving and view capture. Many helpers reach the app through
 * BasisApplicationApp.getInstance() or the top Activity of ActivityStackManager rather than a
 * passed Context, so they need the application running and an Activity on the stack.
 */
package com.braberio.basislibrary.utils;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.braberio.basislibrary.basis.ActivityStackManager;
import com.braberio.basislibrary.basis.BasisApplicationApp;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class Utils {
    public static String formatAmount(Object amount) {
        // Null gives 0.00, and Strings are parsed to Double first; anything the formatter rejects,
        // such as a non-numeric String, also falls back to 0.00. ##0.00 keeps two decimals and at
        // least one integer digit, so 5 gives 5.00 and 1234.5 gives 1234.50.
        if (amount == null) {
            return "0.00";
        }
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");

        String result = "0.00";
        try {
            if (amount instanceof String) {
                amount = Double.valueOf((String) amount);
            }
            result = decimalFormat.format(amount);
        } catch (Exception ignored) {
        }
        return result;
    }

    public static Drawable getScaledDrawable(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // Bounds are set to the minimum width and height because setCompoundDrawables and similar
        // callers draw with whatever bounds the drawable already has.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * 给电话号码加上空格间距
     */
    public static void addPhoneTextWatcher(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            char separator = ' ';

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Rebuilds the text so that separators sit only at indices 3 and 8, giving 3-4-4
                // groups such as 123 4567 8901; stray separators elsewhere are dropped, and one is
                // inserted whenever the built text reaches length 4 or 9 without one.
                try {
                    if (s == null || s.length() == 0) {
                        return;
                    }
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < s.length(); i++) {
                        // 第3、8位之外的分隔符跳过
                        if (i == 3 || i == 8 || s.charAt(i) != separator) {
                            sb.append(s.charAt(i));
                            if (sb.length() == 4 || sb.length() == 9) {
                                if (sb.charAt(sb.length() - 1) != separator) {
                                    sb.insert(sb.length() - 1, separator);
                                }
                            }
                        }
                    }
                    if (!sb.toString().equals(s.toString())) {
                        // Caret placement example: typing 1231 makes the text 123 1 with start 3
                        // and before 0, so index goes from 4 to 5, just past the new digit; when a
                        // deletion lands on a separator the caret moves back instead.
                        int index = start + 1;
                        if (sb.charAt(start) == separator) {
                            if (before == 0) {
                                index++;
                            } else {
                                index--;
                            }
                        } else {
                            if (before == 1) {
                                index--;
                            }
                        }
                        // setText re-enters this listener, but the rebuilt text is already in
                        // form, so the second pass changes nothing and the recursion stops.
                        editText.setText(sb.toString());
                        editText.setSelection(index);
                    } else if (s.subSequence(s.length() - 1, s.length()).toString().equals(separator + "")) {
                        sb.deleteCharAt(s.subSequence(0, s.length() - 1).length());
                        editText.setText(sb.toString());
                        editText.setSelection(sb.length());
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 延迟关闭
     */
    public static void hideKeyboardDelayed() {
        // Waits 200 ms on the application handler, then hides the keyboard for the top Activity's
        // window; a missing Activity or window is swallowed by the catch.
        BasisApplicationApp.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {

                try {
                    Activity activity = ActivityStackManager.getInstance().getTopActivity();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                    }
                } catch (Exception ignored) {

                }
            }
        }, 200);
    }

    /**
     * 隐藏虚拟键盘
     */
    public static void hideKeyboard(EditText editText) {
        // 得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) ActivityStackManager.getInstance().getTopActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 弹出虚拟键盘
     */
    public static void showKeyboard(EditText editText) {
        //设置可获得焦点
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        //请求获得焦点
        editText.requestFocus();

        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current keyboard state, so calling this while the keyboard is
        // already showing hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    // 判断是否是数字
    public static boolean isNumeric(String str) {
        // Accepts an optional leading + or - followed by any number of digits; because the digits
        // may be absent, an empty string or a lone sign also matches, and a null str throws.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    /**
     * 加粗
     */
    public static void setBold(TextView textView) {
        TextPaint tp = textView.getPaint();

        // Fake bold thickens the strokes in the paint without changing the typeface.
        tp.setFakeBoldText(true); // 设置加粗
    }

    /**
     * 获取状态栏高度
     *
     * @param context 上下文
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // 获得状态栏高度
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The system dimen is read and then 10 dp is added, so the result is larger than the bare
        // status bar.
        result = context.getResources().getDimensionPixelSize(resourceId);
        result += dp2px(10);
        return result;
    }

    /**
     * 底部虚拟按键高度
     */
    public static int getNavigationBarHeight(Context context) {
        int navigationBarHeight = 0;
        Resources rs = context.getResources();
        //获取NavigationBar的高度
        int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
        // Reads the system navigation_bar_height dimen without checking whether a navigation bar
        // is shown, then logs it.
        navigationBarHeight = rs.getDimensionPixelSize(id);

        LogUtils.logDebug("底部高度" + navigationBarHeight);

        return navigationBarHeight;
    }

    /**
     * 通过设备分辨率dp的单位转成px
     */
    public static int dp2px(float dpValue) {
        if (BasisApplicationApp.getInstance().getApplicationContext() == null) {
            return 0;
        }
        final float scale = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, BasisApplicationApp.getInstance().getResources().getDisplayMetrics());
        // Adding 0.5 before truncating rounds to the nearest pixel: 1.5 dp at density 3 is 4.5 px
        // and gives 5.
        return (int) (scale + 0.5d);
    }

    /**
     * 根据手机分辨率从 sp 的单位转成为 px
     */
    public static int sp2px(float spValue) {
        if (BasisApplicationApp.getInstance().getApplicationContext() == null) {
            return 0;
        }
        final float scale = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, BasisApplicationApp.getInstance().getResources().getDisplayMetrics());
        // Unlike dp2px, the result is truncated, so 4.9 px gives 4.
        return (int) scale;
    }

    /**
     * Time of the last back press that showed the hint; 0 means none yet, so the first call always
     * shows the hint.
     */
    private static long lastBackPressTime = 0;

    /**
     * 连续两次按返回键退出程序
     */
    public static void exitOnDoubleBack() {
        // A second call within 2000 ms of the hinted one exits through ActivityStackManager; a
        // later call shows the hint again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.show("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            ActivityStackManager.getInstance().exitApp();
        }
    }


    /**
     * 格式化为电话号码
     */
    public static String formatPhoneNumber(String phone) {
        String resultPhone;
        // Null or fewer than 7 characters gives the error text 号码错误; otherwise spaces go in at
        // indices 3 and 8, so 12345678901 becomes 123 4567 8901.
        if (phone == null || phone.length() < 7) {
            resultPhone = "号码错误";
            return resultPhone;
        }
        StringBuffer sb = new StringBuffer(phone);
        sb.insert(3, " ");
        sb.insert(8, " ");
        return sb.toString();
    }

    /**
     * 隐藏号码
     */
    public static String maskPhoneNumber(String phone) {
        // Keeps the first 3 digits and the following 4 word characters and stars the 4 digits
        // between them, so 12345678901 gives 123****8901; text without such a run comes back
        // unchanged, and null throws.
        return phone.replaceAll("(\\d{3})\\d{4}(\\w{4})", "$1****$2");
    }

    /**
     * 获取颜色
     */
    public static int getColor(int res) {
        // Returns 0, fully transparent black, when no application instance exists.
        if (BasisApplicationApp.getInstance() == null) {
            return 0;
        }
        return ContextCompat.getColor(BasisApplicationApp.getInstance(), res);
    }

    /**
     * 带过度动画跳转activity
     */
    public static void startActivityWithTransition(Context context, View view, Intent intent) {
        // From API 21 the view gets the shared transition name share and the launch uses a scene
        // transition, which needs context to be an Activity because of the cast; older APIs launch
        // without options.
        if (Build.VERSION.SDK_INT >= 21) {
            if (view != null) {
                view.setTransitionName("share");
            }
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(((Activity) context), view, "share");
            context.startActivity(intent, options.toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Network kinds, each with a display label and a numeric code running from 1 for wifi to 5 for
     * unknown.
     */
    enum NetState {
        WIFI("wifi", 1), CDMA("2G", 2), UMTS("3G", 3), LTE("4G", 4), UNKOWN("unkonw", 5);

        private NetState(String type, int state) {
            this.state = state;
            this.type = type;
        }

        private int state;
        private String type;
    }


    /**
     * 保存Bitmap到指定的目录，然后扫描这个文件就能在图库看到
     */
    public static File saveBitmap(Bitmap resultBitmap, String
            baseDir, String fileName, boolean scanFile) {
        // Creates the directory tree if it is missing, writes the bitmap as JPEG at quality 100,
        // and returns the File only on success; any failure is logged and gives null.
        File dir = new File(baseDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = null;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(baseDir + File.separator + fileName);
            resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            System.out.println("saveBmp is here");
            if (scanFile) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, dir.getAbsolutePath());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                Context context = ActivityStackManager.getInstance().getTopActivity();
                //保存图片后发送广播通知更新数据库
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + baseDir + File.separator + fileName));
                context.sendBroadcast(intent);
            }
            file = new File(baseDir + File.separator + fileName);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
        return file;
    }

    public static Screenshot captureView(View view) {
        if (view == null) {
            return null;
        }

        // Measuring with UNSPECIFIED specs lets the view take its full desired size, including
        // parts not on screen, before it is laid out at that size.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        // Measure if needed
        view.measure(w, h);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        // After wrapping, the cache bitmap is recycled and the cache destroyed; a null cache gives
        // a null result through wrapBitmap.
        view.buildDrawingCache();
        Bitmap viewBitmap = view.getDrawingCache();
        Screenshot screenshot = wrapBitmap(viewBitmap);
        if (viewBitmap != null) {
            viewBitmap.recycle();
        }
        view.destroyDrawingCache();

        return screenshot;
    }

    public static Screenshot wrapBitmap(Bitmap viewBitmap) {
        if (viewBitmap == null) {
            return null;
        }
        return new Screenshot(viewBitmap);
    }
}
