package com.braberio.buysome;

import static com.braberio.buysome.UserSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.braberio.buysome.activity.CommodityDetailsActivity;
import com.braberio.buysome.activity.MainActivity;
import com.braberio.buysome.activity.user.MyOrderActivity;
import com.braberio.buysome.entity.CommodityListItemEntity;
import com.bumptech.glide.Glide;
import com.douxiangdian.ppa.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** J50-J55: my orders, order search, recover an order, my team, fan search, fan detail and remark. */
@Config(qualifiers = "w411dp-h891dp")
public class OrderTeamJobsTest extends AppTestBase {
    /** 10001: orders of its own and its fans'; fans 10002, 10003 (remark 表妹), 10004 (indirect), 10005 (potential). */
    private static final String MAIN = "seed-token-10001";

    @After
    public void releaseGlide() {
        Glide.tearDown();
    }

    /** The order list page shown now: MyOrderActivity's owner page, then its status page. */
    private static ViewGroup orderList(MyOrderActivity orders) {
        View ownerPage = page(orders.findViewById(R.id.vp_content));
        return page(ownerPage.findViewById(R.id.vp_content)).findViewById(R.id.rv_content);
    }

    private static String orderTexts(MyOrderActivity orders) {
        return String.join(" | ", texts(orderList(orders)));
    }

    // ---- J50 my orders

    @Test
    public void myOrdersByOwnerStatusAndChannelOpenTheGoods() {
        login(MAIN);
        MyOrderActivity orders = launch(MyOrderActivity.class, MyOrderActivity.newIntent(host()));
        waitFor(() -> orderTexts(orders).contains("法式碎花连衣裙 夏季新款"));
        String all = orderTexts(orders);
        // Newest first: a direct fan's order, 10001's own, its Meituan order, a fan's invalid one.
        assertTrue(all, all.contains("零食大礼包 60包 | Paid:  | ¥34.90 | 预估佣金:  | ¥1.57"));
        assertTrue(all, all.contains("法式碎花连衣裙 夏季新款 | Paid:  | ¥99.00 | 预估佣金:  | ¥11.88"));
        assertTrue(all, all.contains("已失效 | 补水面膜 20片") && all.contains("失效原因: 订单已退款"));
        View tbRow = row(orderList(orders), "法式碎花连衣裙 夏季新款");
        assertEquals(R.drawable.ic_type_tb, shadowOf(((ImageView) tbRow.findViewById(R.id.iv_type)).getDrawable()).getCreatedFromResId());

        // 我的订单 x 已结算: only 10001's own settled JD order.
        ((ViewPager2) orders.findViewById(R.id.vp_content)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        tap(page(orders.findViewById(R.id.vp_content)).findViewById(R.id.cvCloseAnAccount));
        waitFor(() -> orderTexts(orders).contains("充电宝 20000毫安 快充"));
        assertFalse(orderTexts(orders), orderTexts(orders).contains("法式碎花连衣裙"));

        // The channel filter (the stand-in's channels) on 全部: 淘宝 only.
        tap(page(orders.findViewById(R.id.vp_content)).findViewById(R.id.cvAll));
        waitFor(() -> orderTexts(orders).contains("法式碎花连衣裙"));
        tap(orders.findViewById(R.id.tvTitle));
        ViewGroup channels = orders.findViewById(R.id.tf_type);
        assertEquals("全部订单", texts(channels.getChildAt(0)).get(0));
        tap(row(channels, "淘宝"));
        waitFor(() -> !orderTexts(orders).contains("充电宝"));
        assertTrue(orderTexts(orders), orderTexts(orders).contains("法式碎花连衣裙") && shows(orders, "淘宝"));

        tap(row(orderList(orders), "法式碎花连衣裙 夏季新款"));
        Intent detail = nextStarted(orders);
        assertEquals(CommodityDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("tb1001", ((CommodityListItemEntity) detail.getSerializableExtra("data")).getGoodsId());
    }
}
