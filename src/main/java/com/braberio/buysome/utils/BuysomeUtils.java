/*
 * Static helpers shared by the app's screens: opening product links through the Baichuan trade
 * SDK, location checks, click throttling, hex color parsing, icon-prefixed text spans, mapping
 * shop and platform names to drawables, binding commodity list rows, empty-state and refresh
 * handling for SmartRefreshLayout, runtime permission prompts, clipboard copy and read, and batch
 * image saving. Two static fields hold process-wide state: lastClickTime for click throttling, and
 * permissionRequesting, which allows only one permission prompt at a time. downloadAndSaveImages
 * goes through requestPermissions, so its downloads start only from the granted callback.
 * createCommodityAdapter binds each row with bindCommodityItem and sends taps to
 * openCommodityDetails, which is gated by isFastClick.
 */
package com.braberio.buysome.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.bumptech.glide.Glide;
import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.adapter.SimpleCommonRecyclerAdapter;
import com.braberio.basislibrary.adapter.ViewHolder;
import com.braberio.basislibrary.basis.ActivityStackManager;
import com.braberio.basislibrary.utils.ImageLoader;
import com.braberio.basislibrary.utils.LogUtils;
import com.braberio.basislibrary.utils.PrefsUtils;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.MyApplication;
import com.braberio.buysome.activity.CommodityDetailsActivity;
import com.braberio.buysome.config.AppConfig;
import com.braberio.buysome.entity.CommodityListItemEntity;
import com.braberio.buysome.entity.result.HomeIconResEntity;
import com.braberio.buysome.view.EmptyView;
import com.braberio.buysome.view.VerticalCenterImageSpan;
import com.braberio.buysome.view.dialog.PromptDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BuysomeUtils {

    /**
     * Opens url through the SDK's openByUrl with automatic open type, a client-type preference, a
     * back URL, and download mode when the native open fails. The taoke params are built from
     * empty strings and the extra params map is left empty. The outcome is reported only through
     * callback.
     */
    public static void openTaobaoUrl(Activity activity, String url, AlibcTradeCallback callback) {
        // 百川 SDK
        AlibcShowParams showParams = new AlibcShowParams(); // 页面打开方式
        showParams.setOpenType(OpenType.Auto);
        showParams.setClientType("taobao"); // 手淘优先
        showParams.setBackUrl("alisdk://");
        showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD); // 失败后下载

        AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", ""); // 无渠道信息
        HashMap<String, String> exParams = new HashMap<>();

        AlibcTrade.openByUrl(activity, "", url,
                null, new WebViewClient(), new WebChromeClient(),
                showParams, taokeParams, exParams, callback);
    }

    /**
     * GPS 或网络定位是否已开启
     */
    public static final boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Returns true when either provider is on; it returns false only when both GPS and network
        // are off.
        return gpsEnabled || networkEnabled;
    }

    /**
     * 打开系统定位设置
     */
    public static final void openLocationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 点击保护，防止频繁点击
     */
    private static long lastClickTime;

    /**
     * 防止快速连续点击
     *
     * @return true 快速点击 false 正常
     */
    public static boolean isFastClick() {
        // Uses a 500 ms window. It shares lastClickTime with every other isClickTooSoon caller, so
        // a tap on one screen can make the next tap elsewhere count as too soon.
        return isClickTooSoon(500);
    }

    /**
     * 点击保护，两次时间间隔
     *
     * @return true 点击太快 false 间隔正常
     */
    public static boolean isClickTooSoon(long time) {
        long curClickTime = System.currentTimeMillis();
        // Math.abs also turns a clock set backwards into a plain interval. Example with time 500:
        // last click at 1000 and now 1300 gives 300, which is under 500, so the method returns
        // true. A click at 1900 then gives 600 and passes. lastClickTime starts at 0, so the first
        // click passes.
        if ((Math.abs(curClickTime - lastClickTime) < time)) {
            LogUtils.logDebug("间隔" + Math.abs(curClickTime - lastClickTime));
            // The timestamp is updated even when a click is rejected, so tapping steadily faster
            // than the window keeps every tap rejected.
            lastClickTime = curClickTime;
            return true;
        }
        lastClickTime = curClickTime;
        return false;
    }

    /**
     * int颜色
     *
     * @param color #ff0000 #FFFFFF 格式
     * @return int color
     */
    public static int parseHexColor(String color) {
        // A null or empty string gives white.
        if (TextUtils.isEmpty(color)) {
            return Color.parseColor("#ffffff");
        }

        color = color.toLowerCase();
        StringBuffer buffer = new StringBuffer();
        buffer.append("#");
        // The charAt(0) check is safe because the empty case has already returned. replace then
        // removes every '#', not only the leading one.
        if (color.charAt(0) == '#') {
            color = color.replace("#", "");
        }

        // Takes exactly six characters. Missing positions become 'f' through the caught index
        // exception, and anything past six is dropped. Example: "#F00" becomes "f00" and then
        // "#f00fff". An eight-digit value loses its last two characters.
        for (int i = 0; i < 6; i++) {
            try {
                buffer.append(color.charAt(i));
            } catch (Exception e) {
                buffer.append('f');
            }
        }

        String debug = buffer.toString();

        // Color.parseColor throws IllegalArgumentException when a non-hex character is among the
        // six that are kept.
        return Color.parseColor(debug);
    }

    /**
     * 设置前面为icon
     */
    public static TextView setLabelTextFromView(TextView view, Context context, String text, String label) {
        // The leading character is a placeholder that the image span covers later. This span text
        // carries label, while text is drawn onto the view and then captured.
        SpannableString spannableString = new SpannableString("图 " + label);

        if (view == null) {
            // When no view is passed in, one is inflated from the label layout with 8sp text, 16dp
            // horizontal padding and 1dp vertical padding.
            view = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_channel_label, null, false);
            view.setTextSize(8);
            view.setPadding(Utils.dp2px(16), Utils.dp2px(1), Utils.dp2px(16), Utils.dp2px(1));
        }

        // Gives a detached view wrap-content layout params before it is captured to a bitmap.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        view.setText(text);
        // The view's rendered appearance becomes a bitmap drawable with bounds equal to its
        // intrinsic size.
        Bitmap bitmap = Utils.captureView(view).getBitmap();
        BitmapDrawable bitmapDrawable = new BitmapDrawable(null, bitmap);
        bitmapDrawable.setBounds(0, 0, bitmapDrawable.getIntrinsicWidth(), bitmapDrawable.getIntrinsicHeight());
        bitmapDrawable.setBounds(0, 0, bitmapDrawable.getIntrinsicWidth(), bitmapDrawable.getIntrinsicHeight());
        VerticalCenterImageSpan imageSpan = new VerticalCenterImageSpan(bitmapDrawable);
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The finished span is stored as the view's tag, not set as its text, so callers must read
        // it with getTag.
        view.setTag(spannableString);
        return view;
    }

    /**
     * 设置前面为icon
     */
    public static TextView setLabelTextWithResId(TextView view, Context context, String text, @DrawableRes int drawableRes) {
        // Unlike setLabelTextFromView, text goes into the span string here and the result is set
        // directly on view.
        SpannableString spannableString = new SpannableString("图 " + text);
        Drawable drawable = context.getResources().getDrawable(drawableRes);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        VerticalCenterImageSpan imageSpan = new VerticalCenterImageSpan(drawable);
        // Because the span covers only index 0, the drawable replaces the placeholder character
        // and the following space separates it from the text.
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(spannableString);
        return view;
    }

    public static List<HomeIconResEntity> getChannelSources() {
        List<HomeIconResEntity> entities = new ArrayList<>();
        // Reads the stored channel list from preferences under CHANNEL_SOURCE. Entries whose
        // ecName equals the excluded channel name are dropped, and the rest keep their order. An
        // entity with a null ecName throws, because equals is called on it.
        List<HomeIconResEntity> lists = (List<HomeIconResEntity>) PrefsUtils.getInstance().getList("CHANNEL_SOURCE", HomeIconResEntity.class);

        for (HomeIconResEntity entity : lists) {
            if (entity.getEcName().equals("买")) {
                continue;
            }

            entities.add(entity);
        }

        return entities;
    }

    @DrawableRes
    public static int getShopIconRes(String shopName) {
        // A null or empty name, and any name not listed below, falls back to the placeholder icon.
        if (TextUtils.isEmpty(shopName)) {
            return R.mipmap.ic_load_placeholder;
        }

        switch (shopName) {
            case "淘宝": {
                return R.mipmap.ic_shop_tb;
            }
            case "天猫": {
                return R.mipmap.ic_shop_tm;
            }
            case "京东": {
                return R.mipmap.ic_shop_jd;
            }
            case "唯品会": {
                return R.mipmap.ic_shop_wph;
            }
            case "拼多多": {
                return R.mipmap.ic_shop_pdd;
            }
        }

        return R.mipmap.ic_load_placeholder;
    }

    @DrawableRes
    public static int getShopLabelRes(String shopName) {
        // There is no empty check here, unlike getShopIconRes. A null shopName throws
        // NullPointerException from the String switch, and an unmatched name gets the generic
        // label background.
        switch (shopName) {
            case "淘宝": {
                return R.mipmap.ic_label_tb;
            }
            case "天猫": {
                return R.mipmap.ic_label_tm;
            }
            case "京东": {
                return R.mipmap.ic_label_jd;
            }
            case "唯品会": {
                return R.mipmap.ic_label_wph;
            }
            case "拼多多": {
                return R.mipmap.ic_label_pdd;
            }
        }

        return R.drawable.ic_label_bg;
    }

    public static SimpleCommonRecyclerAdapter<CommodityListItemEntity> createCommodityAdapter(
            Activity context, List<CommodityListItemEntity> datas) {

        SimpleCommonRecyclerAdapter<CommodityListItemEntity> adapter =
                new SimpleCommonRecyclerAdapter<CommodityListItemEntity>(context, datas, R.layout.item_commodity_list) {

                    // This single field is passed into bindCommodityItem on every convert call and
                    // replaced by its return value, so one TextView reference carries across all
                    // rows.
                    private TextView label = null;

                    @Override
                    public void convert(ViewHolder holder, CommodityListItemEntity bean, int position) {
                        label = bindCommodityItem(holder, bean, position, label);
                    }

                };

        // A row tap goes to openCommodityDetails, with the clicked item passed as o.
        adapter.setOnItemClickListener((view, p, o) -> openCommodityDetails(view, p, o));

        return adapter;
    }

    private static void openCommodityDetails(View view, int position, Object o) {
        if (BuysomeUtils.isFastClick()) {
            return;
        }

        // The details screen starts from the top activity of the stack, not from the clicked
        // view's context. o must be a CommodityListItemEntity or the cast throws.
        Activity context = ActivityStackManager.getInstance().getTopActivity();
        Intent intent = CommodityDetailsActivity.createIntent(context, (CommodityListItemEntity) o);
        context.startActivity(intent);
    }

    public static TextView bindCommodityItem(ViewHolder holder, CommodityListItemEntity bean, int position, TextView label) {
        ImageLoader.load((ImageView) holder.getView(R.id.iv_commodity_img), bean.getWhiteImage());
        holder.setText(R.id.tv_shop_name, bean.getMallName());
        holder.setText(R.id.tv_cash_back, "佣金¥" + bean.getEstimateIncome());
        TextView tvCashBack = (TextView) holder.getView(R.id.tv_cash_back);
        Utils.setBold(tvCashBack);

        holder.setText(R.id.tv_coupon, bean.getCouponPrice());
        // The special-price case is channel "3" with no coupon price. In that case the coupon slot
        // shows the discount string and the hint shows the special-price text instead of the
        // after-coupon text.
        boolean isSpecialPrice = bean.getGoodsChannel().equals("3") && TextUtils.isEmpty(bean.getCouponPrice());

        // The coupon area shows whenever a coupon price exists; for channel "3" it also shows when
        // the discount is not 1. Example: channel "3", empty coupon and discount 0.8 shows the
        // discount as a special price. The same case with discount 1 hides the coupon area, the
        // hint and the original price.
        boolean showCoupon = false;
        if (bean.getGoodsChannel().equals("3")) {
            if (!TextUtils.isEmpty(bean.getCouponPrice())) {
                showCoupon = true;
            } else {
                if (bean.getDiscount() != 1) {
                    showCoupon = true;
                }
            }
        } else {
            if (!TextUtils.isEmpty(bean.getCouponPrice())) {
                showCoupon = true;
            }
        }

        holder.setVisible(R.id.tv_coupon, showCoupon);
        holder.setVisible(R.id.ll_coupon, showCoupon);
        // Overwrites the coupon text set earlier with the value chosen for the special-price case.
        holder.setText(R.id.tv_coupon, isSpecialPrice ? bean.getDiscountString() : bean.getCouponPrice());

        if (holder.getView(R.id.tv_sales) != null) {
            // tv_sales may be missing from the layout, so it is null-checked. Channel "3" hides it
            // with INVISIBLE, which keeps its space in the row.
            holder.getView(R.id.tv_sales).setVisibility(bean.getGoodsChannel().equals("3") ? View.INVISIBLE : View.VISIBLE);
        }
        holder.setText(R.id.tv_hint1, isSpecialPrice ? "特卖价" : "券后");
        holder.setVisible(R.id.tv_hint1, showCoupon);
        holder.setVisible(R.id.tv_original_price, showCoupon);
        holder.setText(R.id.tv_price, bean.getGoodsPrice());
        TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
        Utils.setBold(tvPrice);
        holder.setText(R.id.tv_original_price, "¥" + bean.getOriginalPrice());
        holder.setText(R.id.tv_sales, "月销" + bean.getSalesTip());
        // The title shows the shop label drawable chosen from goodsChannelLabel, followed by the
        // goods name.
        setLabelTextWithResId((TextView) holder.getView(R.id.iv_title), holder.getContext(),
                bean.getGoodsName(), getShopLabelRes(bean.getGoodsChannelLabel()));

        // 中划线，仅原价有
        TextView hint1 = (TextView) holder.getView(R.id.tv_original_price);

        if (hint1 != null) {
            // setFlags replaces all paint flags with strike-through, so anti-aliasing is switched
            // back on right after.
            hint1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            hint1.getPaint().setAntiAlias(true);
        }

        // Returns label unchanged, since nothing in this method assigns it.
        return label;
    }

    public static void updateEmptyState(RecyclerView recyclerView,
                                        SimpleCommonRecyclerAdapter adapter,
                                        SmartRefreshLayout layout,
                                        EmptyView empty) {
        // When the adapter is empty and the empty view is gone, it shows the empty view and makes
        // it the refresh content. When items exist, it swaps the list back. The visibility checks
        // keep repeated calls from swapping the content again.
        empty.showTextView();

        if (adapter.getItemCount() == 0 && empty.getVisibility() == View.GONE) {
            empty.setVisibility(View.VISIBLE);
            layout.setRefreshContent(empty);
        }

        if (adapter.getItemCount() > 0 && empty.getVisibility() == View.VISIBLE) {
            empty.setVisibility(View.GONE);
            layout.setRefreshContent(recyclerView);
        }
    }

    /**
     * 底部留白适配
     *
     * @param target 父容器，根据此设置padding
     */
    public static void applyBottomInsetPadding(ViewGroup target) {
        // On API 20 and later, the bottom padding follows the system window inset each time insets
        // are dispatched. Below that, it is set once to 80% of the navigation bar height; for
        // example, a 120px bar gives 96px.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT_WATCH) {
            target.setOnApplyWindowInsetsListener((v, insets) -> {
                return applyWindowInsets(target, v, insets);
            });
        } else {
            int navigationBarHeight = (int) (Utils.getNavigationBarHeight(target.getContext()) * 0.8);
            target.setPadding(0, 0, 0, navigationBarHeight);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT_WATCH)
    private static WindowInsets applyWindowInsets(ViewGroup target, View v, WindowInsets insets) {
        // Left, top and right padding are reset to 0. The insets are returned as received, so
        // children still get them.
        target.setPadding(0, 0, 0, insets.getSystemWindowInsetBottom());
        return insets;
    }

    public static void finishRefreshing(SmartRefreshLayout loadModule, boolean success) {

        // The refresh always ends. On success, load-more ends normally; on failure, the layout is
        // marked as having no more data.
        loadModule.finishRefresh();
        if (success) {
            loadModule.finishLoadMore();
        } else {
            loadModule.finishLoadMoreWithNoMoreData();
        }

    }

    @DrawableRes
    public static int getPlatformTypeIcon(String type) {
        // Null is mapped to an empty string so the switch can't throw. Any code not listed below
        // gets the generic icon.
        type = type == null ? "" : type;
        switch (type) {
            case "1":
                return R.drawable.ic_type_pdd;
            case "2":
                return R.drawable.ic_type_jd;
            case "3":
                return R.drawable.ic_type_wph;
            case "4":
                return R.drawable.ic_type_tb;
            case "7":
                return R.drawable.ic_type_mt;
            default:
                return R.mipmap.ic_type_extract;
        }
    }

    /**
     * @param value 5到20位，只能是字母、数字、下划线或连字符
     */
    public static boolean isValidUsername(String value) {

        if (TextUtils.isEmpty(value)) {
            return false;
        }

        // The anchors require the whole string to be 5 to 20 ASCII letters, digits, underscores or
        // hyphens. The pattern is compiled again on every call.
        return Pattern.compile("^[a-zA-Z0-9_-]{5,20}$")
                .matcher(value)
                .matches();
    }

    /**
     * Set while a prompt is in flight. It is cleared by onSucceed or by either button of the
     * denied dialog. While it is set, requests that would need a prompt return false without
     * asking.
     */
    static boolean permissionRequesting;


    public static boolean isBlockedFeature() {
        // Always returns false.
        return false;
    }

    /**
     * Returns true only when nothing is requested or every permission is already held. In the held
     * case onGranted runs synchronously, but an empty request calls nothing. Otherwise it returns
     * false, and the outcome arrives later through callback.
     */
    public static boolean requestPermissions(Activity fragment, String desc, PermissionCallback callback, String... permission) {
        if (permission == null || permission.length == 0) {
            return true;
        }

        if (AndPermission.hasPermission(fragment, permission)) {
            if (callback != null) {
                callback.onGranted();
            }

            return true;
        } else {
            if (permissionRequesting) {
                return false;
            }

            permissionRequesting = true;

            // Request code 100 is passed on to the dialog, which reuses it for the settings screen
            // result.
            AndPermission.with(fragment)
                    .requestCode(100)
                    .permission(permission)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            showPermissionDeniedDialog(fragment, desc, callback, requestCode, permission);
                        }
                    })
                    .callback(new PermissionListener() {

                        @Override
                        public void onSucceed(int requestCode, List<String> grantPermissions) {
                            // The permissions are checked again here, so a reported success that
                            // doesn't leave them all held still leads to the denied dialog.
                            if (!AndPermission.hasPermission(fragment, permission)) {
                                showPermissionDeniedDialog(fragment, desc, callback, requestCode, permission);
                            } else {
                                if (callback != null) {
                                    callback.onGranted();
                                }
                            }

                            // Cleared even when the dialog was shown; the dialog's buttons clear
                            // it again.
                            permissionRequesting = false;
                        }

                        @Override
                        public void onFailed(int requestCode, List<String> deniedPermissions) {
                            showPermissionDeniedDialog(fragment, desc, callback, requestCode, permission);
                        }
                    })
                    .start();

            return false;
        }
    }

    /**
     * A dialog that can't be cancelled. A null desc falls back to the default message. The
     * secondary button reports onDenied, and the primary button opens this app's settings page.
     */
    private static void showPermissionDeniedDialog(Activity fragment, String desc, PermissionCallback callback, int requestCode, String... permission) {
        new PromptDialog(fragment)
                .setCancelableOption(false)
                .setTitleAndContent("获取权限失败", desc == null ? "应用程序需要的权限获取失败!请到设置界面授予相关权限" : desc)
                .setContentText("去设定权限")
                .setListener(new PromptDialog.PromptListener() {
                    @Override
                    public void onSecondaryClick() {
                        permissionRequesting = false;

                        if (callback != null) {
                            callback.onDenied();
                        }
                    }

                    @Override
                    public void onPrimaryClick() {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", fragment.getPackageName(), null);
                        intent.setData(uri);
                        // This path calls neither onGranted nor onDenied. The result comes back to
                        // the activity's onActivityResult with the same requestCode.
                        fragment.startActivityForResult(intent, requestCode);

                        permissionRequesting = false;
                    }
                })
                .show();
    }

    public static abstract class PermissionCallback {
        /**
         * Both callbacks are no-ops by default, so callers override only the ones they need.
         */
        public void onGranted() {

        }

        public void onDenied() {

        }
    }

    /**
     * 将文本复制到剪切板上
     */
    public static void copyToClipboard(Context context, String text, String hint) {
        // Empty text shows a toast and copies nothing. A null hint copies without showing a toast.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show("复制的内容不能为空");
            return;
        }

        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // This label marks the clip as the app's own, and readShareTextFromClipboard checks for it
        // to skip such clips.
        ClipData mClipData = ClipData.newPlainText("享点", text);
        cmb.setPrimaryClip(mClipData);
        if (hint != null) {
            ToastUtils.show("复制" + hint + "成功");
        }
    }

    /**
     * Returns the first clip item's text, or an empty string in these cases: no clipboard, no
     * items, a clip carrying the app's own label, null text, or text that is all digits once
     * spaces and hyphens are removed. Any exception is printed and also gives an empty string.
     */
    public static String readShareTextFromClipboard() {
        try {
            ClipboardManager clipboard = (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);

            if (clipboard != null) {
                ClipData primaryClip = clipboard.getPrimaryClip();

                // 剪贴板不为空，并且包含至少一条数据
                if (primaryClip != null && primaryClip.getItemCount() > 0) {
                    ClipData.Item item = primaryClip.getItemAt(0);

                    if (item != null) {
                        ClipDescription description = primaryClip.getDescription();

                        if (description != null && description.getLabel() != null && description.getLabel().toString().equals("享点")) {
                            // 判断是否是自己复制的
                            return "";
                        } else {
                            CharSequence text = item.coerceToText(MyApplication.getInstance());
                            if (text != null) {
                                if (Utils.isNumeric(text.toString().replace(" ", "").replace("-", ""))) {
                                    // 去掉空格和横线后是纯数字，不处理
                                    return "";
                                }
                                // Clears the clipboard with an empty plain-text clip after taking
                                // the text, so the same content isn't returned on the next read.
                                clipboard.setPrimaryClip(ClipData.newPlainText(null, null));
                                return text.toString();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 保存图片
     */
    public static void downloadAndSaveImages(List<String> downloadImages, ResultCallback callback, Context context) {
        // Saving waits on the permission request; only onGranted starts the downloads.
        PermissionCallback permissionCallback = new PermissionCallback() {

            private static ObservableSource createImageObservable(Context context, List images, String bitmap) throws Exception {
                return Observable.create(emitter -> saveImage(context, bitmap, images, emitter))
                        .subscribeOn(Schedulers.io());
            }

            @Override
            public void onGranted() {
                // This list of saved files is filled from io threads, which is why saveImage adds
                // to it under the list's lock.
                List images = new ArrayList();
                // flatMap runs each URL's download on Schedulers.io, so downloads can overlap, and
                // results are observed on the main thread. onSuccess receives the files in
                // completion order, not input order. The first failure calls onFailure with its
                // message and ends the stream.
                Observable.fromIterable(downloadImages)
                        .flatMap(bitmap -> createImageObservable(context, images, bitmap))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(Object o) {
                            }

                            @Override
                            public void onError(Throwable e) {
                                callback.onFailure(e.getMessage());
                            }

                            @Override
                            public void onComplete() {
                                callback.onSuccess(images);
                            }
                        });
            }

            // Glide's submit().get() blocks, which is why this runs on an io thread. The file name
            // is the last segment after '/', so ".../a/b/pic.jpg" is saved as "pic.jpg". The
            // emitter completes without emitting, so onNext never runs.
            private static void saveImage(Context context, String bitmap, List images, ObservableEmitter e) throws Exception {
                Bitmap res = Glide.with(context).asBitmap()
                        .load(bitmap)
                        .submit()
                        .get();
                String[] split = bitmap.split("/");
                java.io.File path = Utils.saveBitmap(res, AppConfig.appStoragePath, split[split.length - 1], true);
                synchronized (images) {
                    images.add(path);
                }
                e.onComplete();
            }
        };

        // context must be an Activity or this cast throws.
        requestPermissions((Activity) context,
                "示例应用需要存储权限将分享图片保存到您的手机中,如果不授予储存权限您将无法分享保存的图片",
                permissionCallback, AppConfig.storagePermissions);

    }

    public static abstract class ResultCallback<T> {
        /**
         * Both callbacks are no-ops by default.
         */
        public void onSuccess(T value) {

        }

        public void onFailure(String message) {

        }
    }

    public static void bindIndicatorToPager(MagicIndicator magicIndicator, ViewPager2 pager) {
        // 绑定MagicIndicator与ViewPager
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    @DrawableRes
    public static int getLevelLabelRes(int level) {
        // Level 2 maps to the level1 label and level 3 to the level3 label. Any other level,
        // including 0 and 1, gets the level0 label.
        switch (level) {
            case 2:
                return R.mipmap.ic_level1_label;
            case 3:
                return R.mipmap.ic_level3_label;
        }

        return R.mipmap.ic_level0_label;
    }

}
