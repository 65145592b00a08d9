/*
 * Holds one membership right as a title and a description, and maps the title to a drawable
 * resource for its icon. The title is also the lookup key, so it must match one of the switch
 * labels exactly to get a specific icon rather than the default.
 */
package com.braberio.buysome.entity;

import com.douxiangdian.ppa.R;

/**
 * @Description:权益实体
 */
public class RightsEntity {
    private String mDescription;//描述
    private String mTitle;//标题

    public RightsEntity(String title, String description) {
        this.mDescription = description;
        this.mTitle = title;
    }
    
    /**
     * Resolves the icon by exact, case-sensitive match on the whole title. Any unlisted title,
     * including one that differs only by spacing or character width, falls through to the default
     * arrow drawable. A null title throws NullPointerException, because a switch on a String
     * dereferences it.
     */
    public int getResourceId() {
        switch (getTitle()) {
            case "免费领券":
                return R.drawable.ic_rights_coupon;
            case "购物奖励":
                return R.drawable.ic_rights_shopping;
            case "推荐好友":
                return R.drawable.ic_rights_recommend;
            case "商学院":
                return R.drawable.ic_rights_college;
            case "自购奖励提升":
                return R.drawable.ic_rights_reward;
            case "团队津贴":
                return R.drawable.ic_rights_team_subsidy;
            case "官方素材":
                return R.drawable.ic_rights_material;
            case "平台补贴":
                return R.drawable.ic_rights_subsidy;
            case "1v1客服":
                return R.drawable.ic_rights_service;
            case "年度旅游":
                return R.drawable.ic_rights_tourism;
            case "公司表彰":
                return R.drawable.ic_rights_praise;
            case "公司社保":
                return R.drawable.ic_rights_insurance;
            case "权益分红":
                return R.drawable.ic_rights_dividends;
            default:
                return R.drawable.ic_arrow_cyan_right;
        }
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }
}
