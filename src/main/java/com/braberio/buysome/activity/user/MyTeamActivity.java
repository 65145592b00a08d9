/*
 * Shows the user's team as three swipeable fan lists, created with type codes 1, 2 and 3 and the
 * userNum passed in through newIntent. It also displays a team total that is set from outside
 * through setTeamCount. initData bolds the count text and then builds the pager, and each page
 * change records the selected list's type in currentTab.
 */
package com.braberio.buysome.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.jaeger.library.StatusBarUtil;
import com.braberio.basislibrary.adapter.MyFragmentStateAdapter;
import com.braberio.basislibrary.utils.Utils;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityMyTeamBinding;
import com.braberio.buysome.fragment.MyTeamListFragment;

import java.util.ArrayList;
import java.util.List;

public class MyTeamActivity extends BaseActivity<ActivityMyTeamBinding> {
    MyFragmentStateAdapter pagerAdapter;
    List<MyTeamListFragment> fragments = new ArrayList<>();
    MyTeamListFragment currentFragment = null;
    private String userNum;

    /**
     * userNum is stored under the "userNum" extra, which initViewPager reads back.
     */
    public static Intent newIntent(@NonNull Activity activity, @NonNull String userNum) {

        Intent intent = new Intent(activity, MyTeamActivity.class);
        intent.putExtra("userNum", userNum);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        fitSystemWindows = false;
        // The light status bar flag exists only from API 23, so earlier devices get just the
        // transparent bar.
        if (Build.VERSION.SDK_INT >= 23)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        StatusBarUtil.setTransparent(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected ActivityMyTeamBinding inflateBinding() {
        return ActivityMyTeamBinding.inflate(getLayoutInflater());
    }

    private void initViewPager() {
        viewBinding.contentPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewBinding.comeBackIcon.setOnClickListener(this::onBackClick);
        // Content is drawn under the transparent status bar, so the root is padded down by its
        // height.
        viewBinding.getRoot().setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        userNum = getIntent().getStringExtra("userNum");
        // Type codes 1 to 3 follow the order of the tab titles: direct-invite, indirect and
        // potential fans.
        fragments.add(MyTeamListFragment.newInstance(1, userNum));
        fragments.add(MyTeamListFragment.newInstance(2, userNum));
        fragments.add(MyTeamListFragment.newInstance(3, userNum));
        pagerAdapter = new MyFragmentStateAdapter(this, fragments);
        viewBinding.contentPager.setAdapter(pagerAdapter);
        viewBinding.contentPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // currentTab holds the fragment's type, not the page index; page 0 gives 1.
                currentTab = fragments.get(position).getType();
            }
        });
        viewBinding.optionTabs.setViewPager(viewBinding.contentPager, java.util.Arrays.asList("直邀粉丝", "间接粉丝", "潜在粉丝"));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Starts at 1, the type of the first page, before any page change is reported.
     */
    private int currentTab = 1;

    @Override
    protected void initData() {
        super.initData();
        Utils.setBold(viewBinding.teamSizeText);
        initViewPager();
    }

    public void setTeamCount(int totalRecord) {
        // Appending "" turns the int into its decimal text; setText(int) would instead treat the
        // number as a string resource id.
        viewBinding.teamSizeText.setText(totalRecord + "");
    }
}
