/*
 * Stand-in for CommonNavigatorAdapter (net.lucode.hackware.magicindicator, the MagicIndicator library): a small
 * replacement written from this app's calls, not the library's code.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** Gives the CommonNavigator its titles and its indicator. */
public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
