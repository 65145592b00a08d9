/*
 * Holds a user's profile and earnings: identity strings, a level as both an int and a string, and
 * money amounts as Number objects. Most getters return fields unchanged, so unset strings and
 * amounts come back null. getWxNumber and getInviteCode return "" instead of null, so their
 * callers can display or compare without a null check.
 */
package com.braberio.buysome.entity.result;

import android.text.TextUtils;

public class UserInformationResEntity {

    /**
     * userNum : 0
     * wxHeadPortrait : string
     * wxNickName : string
     * userLevel : 0
     * userLevelStr:string
     * currentMonthEstimateIncome : 0.00
     * todayEstimateIncome : 0.00
     * canWithdrawMoney : 0.00
     * totalWithdrawMoney : 0.00
     * inviteCode : string
     * wxNumber:string,//我的微信号
     * parentWxNumber:string,   //上级微信号
     */

    private String userNum;
    private String wxHeadPortrait;
    private String wxNickName;
    /**
     * Defaults to 0 when never set.
     */
    private int userLevel;
    private String userLevelStr;
    /**
     * The money fields are Number objects and are null until set; readers must null-check before
     * calling intValue or doubleValue.
     */
    private Number currentMonthEstimateIncome;
    private Number todayEstimateIncome;
    private Number canWithdrawMoney;
    private Number totalWithdrawMoney;
    /**
     * Has its own getter and setter; nothing here computes it from the other amounts.
     */
    private Number totalPredictProfit;//预估总佣金
    private String inviteCode;
    private String wxNumber;
    /**
     * Its getter returns null as-is, unlike getWxNumber.
     */
    private String parentWxNumber;

    public Number getTotalPredictProfit() {
        return totalPredictProfit;
    }

    public void setTotalPredictProfit(Number totalPredictProfit) {
        this.totalPredictProfit = totalPredictProfit;
    }

    public String getParentWxNumber() {
        return parentWxNumber;
    }

    public void setParentWxNumber(String parentWxNumber) {
        this.parentWxNumber = parentWxNumber;
    }

    public String getWxNumber() {
        // Maps null to ""; an empty string is returned unchanged, so both cases end up as "".
        if (wxNumber == null) {
            return "";
        }
        return wxNumber;
    }

    public void setWxNumber(String wxNumber) {
        this.wxNumber = wxNumber;
    }

    public Number getCanWithdrawMoney() {
        return canWithdrawMoney;
    }

    /**
     * Takes an int, which is boxed to an Integer when stored in the Number field, while the other
     * money setters take a Number directly.
     */
    public void setCanWithdrawMoney(int canWithdrawMoney) {
        this.canWithdrawMoney = canWithdrawMoney;
    }

    public Number getCurrentMonthEstimateIncome() {
        return currentMonthEstimateIncome;
    }

    public void setCurrentMonthEstimateIncome(Number currentMonthEstimateIncome) {
        this.currentMonthEstimateIncome = currentMonthEstimateIncome;
    }

    public String getInviteCode() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either case returns
        // ""; any other value is returned unchanged.
        if (TextUtils.isEmpty(inviteCode)) {
            return "";
        }
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public Number getTodayEstimateIncome() {
        return todayEstimateIncome;
    }

    public void setTodayEstimateIncome(Number todayEstimateIncome) {
        this.todayEstimateIncome = todayEstimateIncome;
    }

    public Number getTotalWithdrawMoney() {
        return totalWithdrawMoney;
    }

    public void setTotalWithdrawMoney(Number totalWithdrawMoney) {
        this.totalWithdrawMoney = totalWithdrawMoney;
    }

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
