/*
 * Stand-in for IPagerIndicator (net.lucode.hackware.magicindicator, the MagicIndicator library): a small
 * replacement written from this app's calls, not the library's code.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/** The indicator drawn behind the titles (implemented by a View), following the pages. */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The titles' positions, given after each layout of the navigator. */
    void onPositionDataProvide(List<PositionData> dataList);
}
