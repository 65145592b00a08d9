/*
 * Stand-in for SlidingTabLayout2 (com.flyco.tablayout, the FlycoTabLayout fork this app used, for
 * ViewPager2): a small replacement written from this app's calls, not the library's code. Binds
 * the tabs to a ViewPager2 both ways: the pager's moves move the tab line and selection, a tap on
 * a tab turns the pager to that page.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class SlidingTabLayout2 extends SlidingTabLayoutBase {
    private ViewPager2 viewPager;

    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            onScrolled(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            updateTabSelection(position);
        }
    };

    public SlidingTabLayout2(Context context) {
        super(context);
    }

    public SlidingTabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** One tab per title, following {@code viewPager}; calling it again rebinds. */
    public void setViewPager(ViewPager2 viewPager, List<String> titles) {
        if (this.viewPager != null) {
            this.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        this.viewPager = viewPager;
        currentTab = viewPager.getCurrentItem();
        setTabs(titles);
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    protected void onTabClick(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }
}
