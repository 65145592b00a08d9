/*
 * Holds one team summary: three integer fan totals plus a list of per-member records. Each member
 * is a UserFansRespDTO with plain getters and setters and no logic. Nothing is derived or checked
 * here, so every value read back is exactly what was last set, or the Java default if it was never
 * set.
 */
package com.braberio.buysome.entity.result;

import java.util.List;

public class MyTeamDataResEntity {

    /**
     * totalFans : 0
     * classifyTotalFans : 0
     * validClassifyTotalFans : 0
     * userFansResp : []
     */

    private int totalFans;
    /**
     * Like totalFans, this defaults to 0 when never set, so 0 cannot be told apart from a missing
     * value.
     */
    private int classifyTotalFans;
    private int validClassifyTotalFans;
    /**
     * Starts as null and the getter has no fallback, so callers must null-check before iterating.
     */
    private List<UserFansRespDTO> userFansResp;

    public int getTotalFans() {
        return totalFans;
    }

    public void setTotalFans(int totalFans) {
        this.totalFans = totalFans;
    }

    public int getClassifyTotalFans() {
        return classifyTotalFans;
    }

    public void setClassifyTotalFans(int classifyTotalFans) {
        this.classifyTotalFans = classifyTotalFans;
    }

    public int getValidClassifyTotalFans() {
        return validClassifyTotalFans;
    }

    public void setValidClassifyTotalFans(int validClassifyTotalFans) {
        this.validClassifyTotalFans = validClassifyTotalFans;
    }

    public List<UserFansRespDTO> getUserFansResp() {
        return userFansResp;
    }

    public void setUserFansResp(List<UserFansRespDTO> userFansResp) {
        this.userFansResp = userFansResp;
    }

    /**
     * Static nested class, so instances can be created without an enclosing MyTeamDataResEntity.
     */
    public static class UserFansRespDTO {
        /**
         * wxNickName : string
         * userLevel : 0
         * userLevelStr : string
         * parentUserName : string
         * createTime : string
         * createTimeStr : string
         * fansNumDaily : 0
         * fansNumMonthly : 0
         * currentMonthEstimateIncome : 0
         */

        private String wxNickName;
        /**
         * The int fields in this class read back as 0 when they were never set.
         */
        private int userLevel;
        /**
         * Declared as Object, not String, so the getter returns Object and callers must check the
         * type or call toString before treating it as text.
         */
        private Object userLevelStr;
        private String parentUserName;
        private String createTime;
        private String createTimeStr;
        private int fansNumDaily;
        private int fansNumMonthly;
        /**
         * A member count kept separately from the daily and monthly counts; nothing here links or
         * totals them.
         */
        private int fansNum;//成员数量
        private String remarkName;//成员昵称
        private String wxHeadPortrait;//成员头像
        private String userNum;//用户ID(邀请码)
        /**
         * A Number, so any numeric subclass can be stored and callers pick intValue or
         * doubleValue. Unlike the int fields, it is null when never set.
         */
        private Number currentMonthEstimateIncome;//当月预估收益

        public String getRemarkName() {
            return remarkName;
        }

        public void setRemarkName(String remarkName) {
            this.remarkName = remarkName;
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

        public int getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(int userLevel) {
            this.userLevel = userLevel;
        }

        public Object getUserLevelStr() {
            return userLevelStr;
        }

        public void setUserLevelStr(Object userLevelStr) {
            this.userLevelStr = userLevelStr;
        }

        public String getParentUserName() {
            return parentUserName;
        }

        public void setParentUserName(String parentUserName) {
            this.parentUserName = parentUserName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public int getFansNumDaily() {
            return fansNumDaily;
        }

        public void setFansNumDaily(int fansNumDaily) {
            this.fansNumDaily = fansNumDaily;
        }

        public int getFansNumMonthly() {
            return fansNumMonthly;
        }

        public void setFansNumMonthly(int fansNumMonthly) {
            this.fansNumMonthly = fansNumMonthly;
        }

        public int getFansNum() {
            return fansNum;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        public Number getCurrentMonthEstimateIncome() {
            return currentMonthEstimateIncome;
        }

        public void setCurrentMonthEstimateIncome(Number currentMonthEstimateIncome) {
            this.currentMonthEstimateIncome = currentMonthEstimateIncome;
        }
    }

}
