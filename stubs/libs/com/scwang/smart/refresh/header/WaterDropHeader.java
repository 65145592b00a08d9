/*
 * Stand-in for SmartRefreshLayout's WaterDropHeader (the 1.x refresh-header artifact; 2.x, the
 * version served here, has no such header). A small replacement written from the app's one call,
 * new WaterDropHeader(context): it hands on to the served ClassicsHeader, so the default refresh
 * header shows the classic arrow and texts instead of the water drop.
 */
package com.scwang.smart.refresh.header;

import android.content.Context;

public class WaterDropHeader extends ClassicsHeader {

    public WaterDropHeader(Context context) {
        super(context);
    }
}
