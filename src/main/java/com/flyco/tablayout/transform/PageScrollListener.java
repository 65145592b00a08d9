package com.flyco.tablayout.transform;

/**
 * Receives each pager scroll step. positionOffset runs from 0 to 1.
 */
public interface PageScrollListener {
    /**
     * @param position             当前位置
     * @param positionOffset       position和positionOffset共同描述当前滚动的位置，比如从0往1滚动,从1往2滚动等，positionOffset的范围是0~1
     * @param positionOffsetPixels 轻拖滑动时的
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
