/*
 * Hosts a three-tab ViewPager screen whose tab buttons and pager pages stay in step. Clicking a
 * button selects page 0, 1 or 2, and selecting a page, by click or by swipe, updates which button
 * is checked.
 */
package com.braberio.buysome.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.braberio.basislibrary.basis.BasisFragment;
import androidx.viewpager.widget.ViewPager;

import com.douxiangdian.ppa.R;
import com.braberio.basislibrary.adapter.MyPagerAdapter;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivityHotListBinding;

import java.util.ArrayList;
import java.util.List;

public class HotListActivity extends BaseActivity<ActivityHotListBinding> {

	/**
	 * type is stored under the "position" key, which initData reads to choose the starting page.
	 */
	public static Intent createIntent(Activity activity, int type) {
		Intent intent = new Intent(activity, HotListActivity.class);
		intent.putExtra("position", type);
		return intent;
	}

	@Override
	protected ActivityHotListBinding inflateBinding() {
		return ActivityHotListBinding.inflate(getLayoutInflater());
	}

	@Override
	protected void initData() {
		super.initData();
		List<BasisFragment> fragmentList = new ArrayList<>();
		//viewpager绑定adapter
		MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager(), new ArrayList<>(), fragmentList);
		viewBinding.vpContent.setAdapter(mAdapter);
		viewBinding.vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Keeps the buttons in sync with swipes as well as with the tab clicks below.
				updateTabChecked(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		viewBinding.rbHotList.setOnClickListener(v -> showFirstTab(v));
		viewBinding.rbHotPush.setOnClickListener(v -> showSecondTab(v));
		viewBinding.rbHighCommission.setOnClickListener(v -> showThirdTab(v));
		viewBinding.ivReturn.setOnClickListener(v -> onBackClick(v));
		// Opens on the page given by the "position" extra, or on page 0 when the extra is absent.
		viewBinding.vpContent.setCurrentItem(getIntent().getIntExtra("position", 0));
	}


	private void showFirstTab(View view) {
		viewBinding.vpContent.setCurrentItem(0);
	}

	private void showSecondTab(View view) {
		viewBinding.vpContent.setCurrentItem(1);
	}

	private void showThirdTab(View view) {
		viewBinding.vpContent.setCurrentItem(2);
	}

	private void onBackClick(View view) {
		onBackPressed();
	}

	/**
	 * Exactly one button is checked for an index from 0 to 2; any other index leaves all three
	 * unchecked.
	 */
	private void updateTabChecked(int index) {
		viewBinding.rbHotList.setChecked(index == 0);
		viewBinding.rbHotPush.setChecked(index == 1);
		viewBinding.rbHighCommission.setChecked(index == 2);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_hot_list;
	}

}
