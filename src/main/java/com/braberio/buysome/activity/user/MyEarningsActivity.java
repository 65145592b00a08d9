/*
 * Earnings screen with a transparent status bar, a total-earnings label and a ViewPager2 of
 * EarningsShowListFragment tabs whose keys and titles come from the server. initData wires the
 * views and the rules dialog, then loadEarnings requests a TreeMap. Each entry becomes one
 * fragment built from its key and titled by its value, in the map's key order. The fragment list
 * object is shared with the pager adapter. An incoming intent carrying the refresh extra reloads
 * the tabs.
 */
package com.braberio.buysome.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jaeger.library.StatusBarUtil;
import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.adapter.MyFragmentStateAdapter;
import com.braberio.basislibrary.utils.ToastUtils;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.api.ApiRequests;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityMyEarningsBinding;
import com.braberio.buysome.fragment.EarningsShowListFragment;
import com.braberio.buysome.utils.BuysomeUtils;
import com.braberio.buysome.view.dialog.ExplanationDialog;
import com.braberio.network.RequestCallback;
import com.braberio.network.entity.BaseRequestEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class MyEarningsActivity extends BaseActivity implements View.OnClickListener {
    MyFragmentStateAdapter pagerAdapter;
    ExplanationDialog ruleDialog;
    /**
     * The same list instance is given to pagerAdapter and is cleared and refilled on every
     * successful load.
     */
    List<EarningsShowListFragment> fragments = new ArrayList<>();

    @Override
    protected ViewBinding requireViewBinding() {
        return inflateBinding();
    }

    protected ActivityMyEarningsBinding inflateBinding() {
        return ActivityMyEarningsBinding.inflate(getLayoutInflater());
    }

    public static Intent newIntent(Activity activity) {
        return new Intent(activity, MyEarningsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout-fullscreen lets content draw under the status bar; initData offsets flTitle by
        // the status bar height to make up for it. These window settings are applied before
        // super.onCreate.
        fitSystemWindows = false;
        // The light status bar flag exists only from API 23 (M), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        StatusBarUtil.setTransparent(this);
        super.onCreate(savedInstanceState);
    }

    public void setTotalEarnings(String amount) {
        // Returns quietly if called before the binding or the label exists.
        if (viewBinding == null || ((ActivityMyEarningsBinding) viewBinding).tvAccountSurplus == null)
            return;
        ((ActivityMyEarningsBinding) viewBinding).tvAccountSurplus.setText(Utils.formatAmount((Object) amount));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads only when the extra refresh is true; a missing extra defaults to false.
        if (intent != null && intent.getBooleanExtra("refresh", false)) {
            loadEarnings();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        ((ActivityMyEarningsBinding) viewBinding).flTitle.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        ((ActivityMyEarningsBinding) viewBinding).vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        pagerAdapter = new MyFragmentStateAdapter(activity, fragments);
        ((ActivityMyEarningsBinding) viewBinding).vpContent.setAdapter(pagerAdapter);
        ((ActivityMyEarningsBinding) viewBinding).ivComeBack.setOnClickListener(this::onBackClicked);
        ((ActivityMyEarningsBinding) viewBinding).ivDoubt.setOnClickListener(this);
        // The total label is made bold once here; setTotalEarnings later changes only its text.
        Utils.setBold(((ActivityMyEarningsBinding) viewBinding).tvAccountSurplus);
        ((ActivityMyEarningsBinding) viewBinding).tvOrderDetail.setOnClickListener(this);
        ((ActivityMyEarningsBinding) viewBinding).tvExtract.setOnClickListener(this);

        ruleDialog = new ExplanationDialog(this);
        ruleDialog.setContent("我知道了")
                .setTitleAndBody("收益说明", "1、总付款笔数 = 粉丝付款笔数+自己付款笔数。\n" +
                        "2、总预估收益 = 粉丝购买后分给你的返利+自己购买后的返利\n" +
                        "3、总结算收益 = 粉丝购买后分给你的返利+自己购买后的返利（必须要确认收货后才会呈现)\n" +
                        "4、具体能拿到的返利以结算至账户余额为准");
        ((ActivityMyEarningsBinding) viewBinding).tvHint.setText(Html.fromHtml("<font color='#FF494D'>*</font><font color='#999999'>每月25-30日提现上月确认收货订单的收益</font>"));
        // Loads the tabs after the adapter and listeners are in place.
        loadEarnings();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void loadEarnings() {
        // Paired with onRequestEnd in both callback paths, so the loading indicator is always
        // dismissed.
        showRequestLoading();
        ApiRequests.getMyProfitDate(new RequestCallback<TreeMap<String, String>>() {
            @Override
            public void onSuccess(BaseRequestEntity<TreeMap<String, String>> treeMapBaseRequestEntity, TreeMap<String, String> map) {
                // Tabs follow the TreeMap's iteration order. For a plain TreeMap with string keys
                // that is natural string order, so keys 1, 2 and 10 come out as 1, 10, 2.
                Iterator<String> iterator = map.keySet().iterator();
                String key;
                String value;
                List<String> titles = new ArrayList<>();
                // Clearing first keeps a reload from appending a second set of tabs.
                fragments.clear(); // 新数据加载进来先清空面板
                while (iterator.hasNext()) {
                    key = iterator.next();
                    value = map.get(key);
                    fragments.add(EarningsShowListFragment.newInstance(key));
                    titles.add(value);
                }
                // The adapter gets the same list again and redraws everything, then the pager
                // resets to the first tab and the title strip is rebuilt with the matching titles.
                pagerAdapter.setFragments(fragments);
                pagerAdapter.notifyDataSetChanged();
                ((ActivityMyEarningsBinding) viewBinding).vpContent.setCurrentItem(0);
                ((ActivityMyEarningsBinding) viewBinding).tlOptionTitle.setViewPager(((ActivityMyEarningsBinding) viewBinding).vpContent, titles);
                onRequestEnd();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, BaseRequestEntity<TreeMap<String, String>> treeMapBaseRequestEntity) {
                // The loading indicator ends, the server's message is shown, and the screen
                // closes.
                onRequestEnd();
                ToastUtils.show(treeMapBaseRequestEntity.getReturnMsg());
                onBackPressed();
            }
        }, getLifecycleOwner());
    }

    @Override
    public void onClick(View view) {
        // Repeated taps in quick succession are dropped before any dialog opens or any screen
        // starts.
        if (BuysomeUtils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.ivDoubt: {
                ruleDialog.show();
                break;
            }
            case R.id.tv_order_detail:{
                startActivity(OrderDetailListActivity.newIntent((Activity) this));
                break;
            }
            case R.id.tv_extract:
                startActivity(ExtractMoneyActivity.createIntent((Activity) this));
                break;
        }
    }
}
