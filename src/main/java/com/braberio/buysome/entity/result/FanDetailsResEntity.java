/*
 * A profile and earnings summary for one fan: estimated income totals, fan counts, contact and
 * identity details, and several timestamps kept as strings. The only behaviour sits in some
 * numeric getters, which return 0 in place of null. Other getters pass null through unchanged, so
 * callers must know which is which.
 */
package com.braberio.buysome.entity.result;

/**
 * Numeric fields are typed Number, so arithmetic needs a conversion such as doubleValue(). The
 * concrete type can also differ between a stored value and the Integer 0 that the defaulting
 * getters return.
 */
public class FanDetailsResEntity {

    /**
     * 累计预估收入
     */
    private Number totalEstimateIncome;

    /**
     * 今日预估收入
     */
    private Number todayEstimateIncome;

    /**
     * 最后下单时间
     */
    private String lastOrderTime;

    /**
     * 等级
     */
    private int userLevel;

    /**
     * 等级字符串
     */
    private String userLevelStr;

    /**
     * 用户ID标识
     */
    private String userNum;

    /**
     * 头像
     */
    private String wxHeadPortrait;

    /**
     * 昵称
     */
    private String wxNickName;

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 微信号
     */
    private String wxNumber;

    /**
     * 备注
     */
    private String remarkName;

    /**
     * 邀请码
     */
    private String inviteCode;

    /**
     * 直接粉丝数
     */
    private Number directlyFansNum;

    /**
     * 推荐粉丝数
     */
    private Number recommendFansNum;

    /**
     * 上个月收益
     */
    private Number lastMonthEstimateIncome;


    /**
     * 当前月收益
     */
    private Number currentMonthEstimateIncome;

    /**
     * These three timestamp strings and parentMobile have no getter-side defaults, so they read
     * null until set. The strings are not parsed or checked anywhere here.
     */
    private String lastDirectlyInviteTime;

    private String lastLoginTime;

    private String parentMobile;

    public String getWxNumber() {
        return wxNumber;
    }

    public void setWxNumber(String wxNumber) {
        this.wxNumber = wxNumber;
    }

    /**
     * Returns the Integer 0 for null without storing it, so the field stays null and a later set
     * still takes effect. The same pattern holds for current-month income, direct fan count and
     * total income.
     */
    public Number getLastMonthEstimateIncome() {
        return lastMonthEstimateIncome == null ? 0 : lastMonthEstimateIncome;
    }

    public void setLastMonthEstimateIncome(Number lastMonthEstimateIncome) {
        this.lastMonthEstimateIncome = lastMonthEstimateIncome;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getParentMobile() {
        return parentMobile;
    }

    public void setParentMobile(String parentMobile) {
        this.parentMobile = parentMobile;
    }

    public Number getCurrentMonthEstimateIncome() {
        return currentMonthEstimateIncome == null ? 0 : currentMonthEstimateIncome;
    }

    public void setCurrentMonthEstimateIncome(Number currentMonthEstimateIncome) {
        this.currentMonthEstimateIncome = currentMonthEstimateIncome;
    }

    public Number getDirectlyFansNum() {
        return  directlyFansNum == null ? 0 : directlyFansNum;
    }

    public void setDirectlyFansNum(Number directlyFansNum) {
        this.directlyFansNum = directlyFansNum;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getLastDirectlyInviteTime() {
        return lastDirectlyInviteTime;
    }

    public void setLastDirectlyInviteTime(String lastDirectlyInviteTime) {
        this.lastDirectlyInviteTime = lastDirectlyInviteTime;
    }

    public String getLastOrderTime() {
        return lastOrderTime;
    }

    public void setLastOrderTime(String lastOrderTime) {
        this.lastOrderTime = lastOrderTime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * This getter has no null default, unlike getDirectlyFansNum, so a missing recommended-fan
     * count reaches the caller as null.
     */
    public Number getRecommendFansNum() {
        return recommendFansNum;
    }

    public void setRecommendFansNum(Number recommendFansNum) {
        this.recommendFansNum = recommendFansNum;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    /**
     * Today's income also passes null through, while the monthly and total incomes are defaulted
     * to 0.
     */
    public Number getTodayEstimateIncome() {
        return todayEstimateIncome;
    }

    public void setTodayEstimateIncome(Number todayEstimateIncome) {
        this.todayEstimateIncome = todayEstimateIncome;
    }

    public Number getTotalEstimateIncome() {
        return totalEstimateIncome == null ? 0 : totalEstimateIncome;
    }

    public void setTotalEstimateIncome(Number totalEstimateIncome) {
        this.totalEstimateIncome = totalEstimateIncome;
    }

    /**
     * A primitive that reads 0 until set. userLevelStr is stored separately and is not derived
     * from it.
     */
    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public String getUserLevelStr() {
        return userLevelStr;
    }

    public void setUserLevelStr(String userLevelStr) {
        this.userLevelStr = userLevelStr;
    }

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    public String getWxHeadPortrait() {
        return wxHeadPortrait;
    }

    public void setWxHeadPortrait(String wxHeadPortrait) {
        this.wxHeadPortrait = wxHeadPortrait;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }
}
