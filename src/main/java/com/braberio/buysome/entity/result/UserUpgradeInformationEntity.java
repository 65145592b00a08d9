/*
 * Carries a user's upgrade status: profile strings, two profit amounts and a map from level key to
 * LevelInfo. getLevel walks that map and copies each entry's key into level and its value into
 * mTaskInfo, so both end up holding the last entry the iterator yields. getTaskInfo fills
 * mTaskInfo lazily by calling getLevel when it is still null. If the map is null or empty, level
 * keeps its current value and mTaskInfo stays null. Both classes implement Serializable.
 */
package com.braberio.buysome.entity.result;

import java.io.Serializable;
import java.util.Map;

public class UserUpgradeInformationEntity implements Serializable {


    /**
     * wxHeadPortrait : string
     * inviteCode : string
     * wxNickName : string
     * level : 0
     * monthProfit : 0.00
     * totalProfit : 0.00
     */

    private String wxHeadPortrait;//用户头像
    private String inviteCode;//用户ID（邀请码）
    /**
     * Starts as "", so getWxNickName returns non-null unless null is set explicitly.
     */
    private String wxNickName = "";//用户昵称
    /**
     * getLevel returns this value untouched when levelInfo is null or empty; otherwise the walk
     * over the map overwrites it.
     */
    private String level = "4";//当前等级
    private Number monthProfit;//本月预估佣金
    private Number totalProfit;//累计预估佣金
    /**
     * Has no setter. It is written only inside getLevel and is read through getTaskInfo.
     */
    private LevelInfo mTaskInfo;
    /**
     * Iteration order depends on the Map implementation that is stored. With more than one entry,
     * which entry getLevel treats as last follows that order.
     */
    private Map<String, LevelInfo> levelInfo;
    private String parentWxNumber;   //上级微信号

    public String getWxHeadPortrait() {
        return wxHeadPortrait;
    }

    public void setWxHeadPortrait(String wxHeadPortrait) {
        this.wxHeadPortrait = wxHeadPortrait;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    public String getParentWxNumber() {
        return parentWxNumber;
    }

    public void setParentWxNumber(String parentWxNumber) {
        this.parentWxNumber = parentWxNumber;
    }

    public String getLevel() {
        // A null map skips the loop, and so does an empty one. level then stays at "4" or at
        // whatever an earlier call left there.
        if (levelInfo != null) {
            // Every entry is assigned in turn and only the last one survives. For example, with a
            // single entry {"5": A}, level becomes "5" and mTaskInfo becomes A.
            for (Map.Entry<String, LevelInfo> stringLevelInfoEntry : levelInfo.entrySet()) {
                mTaskInfo = stringLevelInfoEntry.getValue();
                level = stringLevelInfoEntry.getKey();
            }
        }
        return level;
    }


    public Number getMonthProfit() {
        return monthProfit;
    }

    public void setMonthProfit(Number monthProfit) {
        this.monthProfit = monthProfit;
    }

    public Number getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(Number totalProfit) {
        this.totalProfit = totalProfit;
    }

    public LevelInfo getTaskInfo() {
        // Once mTaskInfo is non-null, this returns the cached object and does not rescan the map.
        // If the map is null or empty, getLevel leaves it null and null is returned.
        if (mTaskInfo == null) {
            getLevel();
        }
        return mTaskInfo;
    }

    public Map<String, LevelInfo> getLevelInfo() {
        return levelInfo;
    }

    /**
     * Replacing the map does not reset level or mTaskInfo. The new map is read on the next
     * getLevel call, and getTaskInfo only picks it up when its cache is null.
     */
    public void setLevelInfo(Map<String, LevelInfo> levelInfo) {
        this.levelInfo = levelInfo;
    }

    /**
     * Holds integer counters and two float commission values, each with plain accessors; no field
     * is computed from another.
     */
    public static class LevelInfo implements Serializable {
        private int completeOrder;
        private int orderCondition;
        private int completeCountDirectFans;
        private int completeCountIndirectFans;
        private int totalSvipCondition;
        private int directSvipCondition;
        private int completeCountTotalPartner;
        /**
         * Both commission values are floats, unlike the Number profit fields of the outer class.
         */
        private float totalCommissionCondition;
        private float completeTotalCommission;
        private int completeCountDirectPartner;
        private int totalPartnerCondition;//伙伴数
        private int directPartnerCondition;//直属伙伴启动数

        public int getCompleteOrder() {
            return completeOrder;
        }

        public void setCompleteOrder(int completeOrder) {
            this.completeOrder = completeOrder;
        }

        public int getOrderCondition() {
            return orderCondition;
        }

        public void setOrderCondition(int orderCondition) {
            this.orderCondition = orderCondition;
        }

        public int getCompleteCountDirectFans() {
            return completeCountDirectFans;
        }

        public void setCompleteCountDirectFans(int completeCountDirectFans) {
            this.completeCountDirectFans = completeCountDirectFans;
        }

        public int getCompleteCountIndirectFans() {
            return completeCountIndirectFans;
        }

        public void setCompleteCountIndirectFans(int completeCountIndirectFans) {
            this.completeCountIndirectFans = completeCountIndirectFans;
        }

        public int getTotalSvipCondition() {
            return totalSvipCondition;
        }

        public void setTotalSvipCondition(int totalSvipCondition) {
            this.totalSvipCondition = totalSvipCondition;
        }

        public int getDirectSvipCondition() {
            return directSvipCondition;
        }

        public void setDirectSvipCondition(int directSvipCondition) {
            this.directSvipCondition = directSvipCondition;
        }

        public float getTotalCommissionCondition() {
            return totalCommissionCondition;
        }

        /**
         * The narrowing cast truncates toward zero: 99.9f gives 99 and -1.5f gives -1. Values
         * beyond int range become Integer.MAX_VALUE or MIN_VALUE, and NaN becomes 0.
         */
        public int getTotalCommissionConditionInt() {
            return (int) totalCommissionCondition;
        }

        public void setTotalCommissionCondition(float totalCommissionCondition) {
            this.totalCommissionCondition = totalCommissionCondition;
        }

        public float getCompleteTotalCommission() {
            return completeTotalCommission;
        }

        public void setCompleteTotalCommission(float completeTotalCommission) {
            this.completeTotalCommission = completeTotalCommission;
        }

        public int getCompleteCountTotalPartner() {
            return completeCountTotalPartner;
        }

        public void setCompleteCountTotalPartner(int completeCountTotalPartner) {
            this.completeCountTotalPartner = completeCountTotalPartner;
        }

        public int getCompleteCountDirectPartner() {
            return completeCountDirectPartner;
        }

        public void setCompleteCountDirectPartner(int completeCountDirectPartner) {
            this.completeCountDirectPartner = completeCountDirectPartner;
        }

        public int getDirectPartnerCondition() {
            return directPartnerCondition;
        }

        public void setDirectPartnerCondition(int directPartnerCondition) {
            this.directPartnerCondition = directPartnerCondition;
        }

        public int getTotalPartnerCondition() {
            return totalPartnerCondition;
        }

        public void setTotalPartnerCondition(int totalPartnerCondition) {
            this.totalPartnerCondition = totalPartnerCondition;
        }
    }
}
