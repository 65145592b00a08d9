/*
 * Keeps the endpoint paths as public static strings, which request builders such as HomeRequests
 * pass to HttpRequestManager's Rx service. Most entries are literal relative paths. The three
 * channel-page entries are computed once, when the class is first initialised, by handing a full
 * mock-server URL to AppConfig.onBackend, so later requests use whatever that call returned at
 * load time. No field is final, so any code can reassign a path and every later request reads the
 * new value.
 */
package com.braberio.buysome.api;

import com.braberio.buysome.config.AppConfig;

/**
 * Holds only fields and no methods. Relative entries carry no leading slash, and some include a
 * version segment such as v1/, v2/ or v66/ while others have none, so a new entry should keep the
 * exact form its endpoint uses rather than copy its neighbours.
 */
public class ApiPaths {

    /********************跳转订单获取渠道id**********************/
    public static String commodityJumpLink="commodity/jumplink";

    /********************分享商品判斷是否拉黑**********************/
    public static String commodityCheckShare="commodity/checkshare";
    /**
     * Shares the share heading above with commodityCheckShare but is a distinct path, and
     * HomeRequests references neither of them.
     */
    public static String shareCommodity="share/commodity";

    /********************首页文章**********************/
    public static String businessArticles="business/businessArticles";

    /********************阅读文章**********************/
    public static String insertReadNumber="business/insertReadNumber";

    /********************用户信息**********************/
    public static String userInfo="user/getUserInfo";

    /********************修改头像**********************/
    public static String updateHeadPortrait="user/update/headPortrait";

    /********************意见反馈********************/
    public static String feedback="common/feedback";

    /********************关注我们********************/
    public static String attentionUs="common/attentionUs";

    /********************客服**********************/
    public static String customerService="customer/service";

    /********************商务**********************/
    public static String businessCooperation="common/businessCooperation";

    /********************获取验证码1**********************/
    public static String smsCode="login/smscode";

    /********************修改微信*********************/
    public static String updateWxNumber="v1/user/updateWxNumber";

    /********************获取验证码2**********************/
    public static String smsCodes="login/smscodes";

    /********************手机号登录获取用户信息************/
    public static String mobileLogin="login/mobile";
    /**
     * A second login path under the mobile-login heading, kept as its own string beside
     * mobileLogin, so editing one leaves the other unchanged.
     */
    public static String codeLogin="login/code";

    /********************闪验登录************/
    public static String flashMobileTokenLogin="v2/app/flashMobile/tokenLogin";

    /********************第三方登录绑定手机号***********/
    public static String bindUser="user/bind";

    /*********************banner列表*********/
    public static String banners="v1/cms/banners";

    /********************频道页轮播图******************/
    public static String channelBannerList=AppConfig.onBackend("https://yapi.mockserver.example/mock/40/v66/channel/banner-list");

    /********************频道页金刚区******************/
    public static String channelIconList=AppConfig.onBackend("https://yapi.mockserver.example/mock/40/v66/channel/icon-list");

    /********************频道页腰封******************/
    public static String channelWaistSealList=AppConfig.onBackend("https://yapi.mockserver.example/mock/40/v66/channel/waist-seal-list");

    /********************浮窗**********************/
    public static String buoyPicture="picture/buoy";

    /********************电商类型******************/
    public static String ecTypes="commodity/ecTypes";

    /********************首页金刚**********************/
    public static String homeIcons="v2/cms/icons";

    /********************首页推荐**********************/
    public static String homeRecommend="commodity/home/recommend";

    /********************商品类目 *******************/
    public static String commodityCats="commodity/cats";

    /********************基础搜索*********************/
    public static String searchBasic="commodity/search/basic";

    /********************商品搜索*******************/
    public static String searchKey="commodity/searchKey";

    /********************搜索关键词*********************/
    public static String dataokeSearchKeyword="v66/dataoke/search-keyword";

    /********************清除搜索**********************/
    public static String clearSearchKey="commodity/searchKey/clear";

    /********************排序**********************/
    public static String sorts="commodity/sorts";

    /********************首页图标**********************/
    public static String homeIcon="commodity/home/icon";

    /********************类目列表**********************/
    public static String categoryList="commodity/categoryList";

    /********************我的**********************/
    public static String mine="v1/user/mine";

    /********************商品详情**********************/
    public static String commodityDetail="commodity/detail";

    /********************我的收藏**********************/
    public static String collectCommodity="collect/commodity";

}
