/*
 * Routes an incoming URI to a screen chosen by its host, then closes itself. Query parameters
 * supply the goods channel and id for the detail screen and the ecType for the recommend screen. A
 * host that matches no case opens nothing.
 */
package com.braberio.buysome.activity;

import android.net.Uri;

import androidx.viewbinding.ViewBinding;

import com.braberio.basislibrary.utils.LogUtils;
import com.braberio.buysome.base.BaseActivity;
import com.braberio.buysome.databinding.ActivitySchemeBinding;
import com.braberio.buysome.entity.CommodityListItemEntity;
import com.braberio.buysome.entity.result.HomeIconResEntity;

/**
 * 跳转意图处理类型
 */
public class SchemeActivity extends BaseActivity {

  @Override
  protected ViewBinding inflateBinding() {
    return createBinding();
  }

  protected ActivitySchemeBinding createBinding() {
    return ActivitySchemeBinding.inflate(getLayoutInflater());
  }

  @Override
  protected void initListener() {
    super.initListener();
    // A missing data URI makes getHost throw, and a null host makes the String switch throw a
    // NullPointerException; both land in the catch.
    try {
      Uri data = getIntent().getData();
      LogUtils.logDebugWithTag("获取的参数",
          "host = " + data.getHost() +
              " path = " + data.getPath() +
              " query = " + data.getQuery() + data.getQueryParameter("paramId"));
      // The case labels can be the instance fields below because a final String initialised with a
      // literal is a compile-time constant.
      switch (data.getHost()) {
        case goodsDetailHost: {
          // Only the channel and id are set. A URI with host goodsDetail and query parameters
          // goodsChannel and goodsId opens the detail screen for that id.
          CommodityListItemEntity commodityListItemEntity = new CommodityListItemEntity();
          commodityListItemEntity.setGoodsChannel(data.getQueryParameter("goodsChannel"));
          commodityListItemEntity.setGoodsId(data.getQueryParameter("goodsId"));
          startActivity(CommodityDetailsActivity.createIntent(this, commodityListItemEntity));
        }
        break;
        case elmHost: {
          startActivity(CouponElmActivity.createIntent(this));
        }
        break;
        case meituanHost: {
          startActivity(CouponMeituanActivity.createIntent(this));
        }
        break;
        case recommendHost: {
          LogUtils.logDebug(data.getQueryParameter("ecType"));
          startActivity(ChannelRecommendActivity.createIntent(
              this,
              new HomeIconResEntity("", data.getQueryParameter("ecType"))));
        }
        break;
      }
    } catch (Exception e) {
      e.printStackTrace();
      onBackPressed();
    }
    // Runs after every path, including after the catch, so this screen never stays open.
    onBackPressed();
  }

  private final String goodsDetailHost = "goodsDetail";
  private final String elmHost = "elm";
  private final String meituanHost = "meituan";
  private final String recommendHost = "recommend";
}
