/*
 * Describes an activity link result: the goods channel code and name, a link URL, and a nested
 * PageInfo with the activity page's texts, image URLs and colours. PageInfo stores colours as
 * strings. Its getButtonGradualChange turns the copy-button colour string into parsed colour ints
 * through BuysomeUtils.parseHexColor, and isNoHaveLabel reports whether both decorating images are
 * present. Constructing a PageInfo in code needs an enclosing ActivityLinkResEntity instance,
 * because PageInfo is a non-static inner class.
 */
package com.braberio.buysome.entity.result;

import android.text.TextUtils;

import com.braberio.buysome.utils.BuysomeUtils;

import java.io.Serializable;

public class ActivityLinkResEntity implements Serializable {
   private int goodsChannel;//商品渠道
   private String goodsChannelName;//商品渠道名称
   private String linkUrl;
   private PageInfo pageInfo;

   /**
    * Non-static inner class, so each instance keeps a reference to its enclosing
    * ActivityLinkResEntity. Serializing a PageInfo therefore also writes that outer object.
    */
   public class PageInfo implements Serializable{
       private String activityId;//活动id
       private String activityType;//活动类型
       private String activityLink;//活动链接
       private String pageBgColor;//活动页背景色
       private String appActivityId;//app活动id
       private String bannerUrl;//banner图
       private String shareEarnTitleColor;//分享挣标题颜色
       private String shareEarnContent;//分享挣内容文本
       private String shareEarnPrompt;//分享挣提示文本
       private String ruleTitleColor;//规则标题颜色
       private String ruleContent;//规则内容
       private String copyWritingBtnBgColor;//复制文案按钮背景色,'#eeeeee-#00ffff'
       private String leftDecoratingImgUrl;//左边装饰图
       private String rightDecoratingImgUrl;//右边装饰图
       private String title;

       public String getAppActivityId() {
           return appActivityId;
       }

       public void setAppActivityId(String appActivityId) {
           this.appActivityId = appActivityId;
       }

       public String getTitle() {
           return title;
       }

       public void setTitle(String title) {
           this.title = title;
       }

       /**
        * Returns true when either decorating image URL is null or empty. It returns false only
        * when both are set.
        */
       public boolean isNoHaveLabel() {
           return TextUtils.isEmpty(leftDecoratingImgUrl) || TextUtils.isEmpty(rightDecoratingImgUrl);
       }

       public String getLeftDecoratingImgUrl() {
            return leftDecoratingImgUrl;
       }

       public void setLeftDecoratingImgUrl(String leftDecoratingImgUrl) {
           this.leftDecoratingImgUrl = leftDecoratingImgUrl;
       }

       public String getRightDecoratingImgUrl() {
           return rightDecoratingImgUrl;
       }

       public void setRightDecoratingImgUrl(String rightDecoratingImgUrl) {
           this.rightDecoratingImgUrl = rightDecoratingImgUrl;
       }

       public String getActivityId() {
           return activityId;
       }

       public void setActivityId(String activityId) {
           this.activityId = activityId;
       }

       public String getBannerUrl() {
           return bannerUrl;
       }

       public void setBannerUrl(String bannerUrl) {
           this.bannerUrl = bannerUrl;
       }

       public String getActivityType() {
           return activityType;
       }

       public void setActivityType(String activityType) {
           this.activityType = activityType;
       }

       public String getActivityLink() {
           return activityLink;
       }

       public void setActivityLink(String activityLink) {
           this.activityLink = activityLink;
       }

       public String getPageBgColor() {
           return pageBgColor;
       }

       public void setPageBgColor(String pageBgColor) {
           this.pageBgColor = pageBgColor;
       }

       public String getShareEarnTitleColor() {
           return shareEarnTitleColor;
       }

       public void setShareEarnTitleColor(String shareEarnTitleColor) {
           this.shareEarnTitleColor = shareEarnTitleColor;
       }

       public String getShareEarnContent() {
           return shareEarnContent;
       }

       public void setShareEarnContent(String shareEarnContent) {
           this.shareEarnContent = shareEarnContent;
       }

       public String getShareEarnPrompt() {
           return shareEarnPrompt;
       }

       public void setShareEarnPrompt(String shareEarnPrompt) {
           this.shareEarnPrompt = shareEarnPrompt;
       }

       public String getRuleTitleColor() {
           return ruleTitleColor;
       }

       public void setRuleTitleColor(String ruleTitleColor) {
           this.ruleTitleColor = ruleTitleColor;
       }

       public String getRuleContent() {
           return ruleContent;
       }

       public void setRuleContent(String ruleContent) {
           this.ruleContent = ruleContent;
       }

       public String getCopyWritingBtnBgColor() {
           return copyWritingBtnBgColor;
       }

       /**
        * Splits the colour string on '-' and parses each part into a colour int. The result has at
        * least two entries, so a gradient always has a start and an end. For '#eeeeee-#00ffff' it
        * returns two parsed colours; for a single '#eeeeee' the second slot copies the first;
        * three parts give three entries. The colour string must be non-null, because split is
        * called on it directly.
        */
       public int[] getButtonGradualChange() {
           String[] arrays = getCopyWritingBtnBgColor().split("-");
           // Sizes the array to the part count but never below two. When there is only one part,
           // slot 1 is filled below.
           int[] gradual = new int[arrays.length>2 ? arrays.length: 2];
           for (int i = 0; i < arrays.length; i++) {
               gradual[i] = BuysomeUtils.parseHexColor(arrays[i]);
           }
           // Duplicates the lone colour so both ends of the gradient match. An empty string also
           // lands here, because splitting it yields one empty part.
           if(arrays.length==1){
               gradual[1] = gradual[0];
           }
           // Null is returned only when split drops every part, as for a string made only of
           // dashes such as '-', because split removes trailing empty strings.
           return arrays.length == 0 ? null : gradual;
       }

       public void setCopyWritingBtnBgColor(String copyWritingBtnBgColor) {
           this.copyWritingBtnBgColor = copyWritingBtnBgColor;
       }
   }

    /**
     * Returns null until a PageInfo is set.
     */
    public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }

    public int getGoodsChannel() {
        return goodsChannel;
    }

    public void setGoodsChannel(int goodsChannel) {
        this.goodsChannel = goodsChannel;
    }

    public String getGoodsChannelName() {
        return goodsChannelName;
    }

    public void setGoodsChannelName(String goodsChannelName) {
        this.goodsChannelName = goodsChannelName;
    }

    public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }


}
