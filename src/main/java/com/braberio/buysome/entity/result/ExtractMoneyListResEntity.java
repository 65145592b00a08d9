/*
 * Groups withdrawal records under one time label. classifyTime names the group, totalPrice carries
 * an amount for it that is not computed here, and the nested WithDrawInfoDtosDTO list holds the
 * individual entries. Each entry turns its numeric roamStatus into a display title through
 * getTitle.
 */
package com.braberio.buysome.entity.result;

import java.util.ArrayList;
import java.util.List;

public class ExtractMoneyListResEntity {
    private String classifyTime;
    /**
     * Typed as Number, so any boxed numeric type can be stored. It has no default and reads null
     * until set.
     */
    private Number totalPrice;
    /**
     * Starts as an empty list, so a freshly built object returns a list rather than null. The
     * setter can still replace it with null. The getter hands out this same instance, so changes a
     * caller makes to it change this object.
     */
    private List<WithDrawInfoDtosDTO> withDrawInfoDtos = new ArrayList<>();

    public String getClassifyTime() {
        return classifyTime;
    }

    public void setClassifyTime(String classifyTime) {
        this.classifyTime = classifyTime;
    }

    public Number getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Number totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<WithDrawInfoDtosDTO> getWithDrawInfoDtos() {
        return withDrawInfoDtos;
    }

    public void setWithDrawInfoDtos(List<WithDrawInfoDtosDTO> withDrawInfoDtos) {
        this.withDrawInfoDtos = withDrawInfoDtos;
    }

    public static class WithDrawInfoDtosDTO {
        /**
         * 提现状态(0.待审核、 1.审核通过、 2.审核不通过、 3.提现成功、 4 失败)
         */
        private int roamStatus;
        private String withDrawNum;
        private Number withDrawPrice;
        private String paySource;
        private String paySourceName;
        private String createTime;

        public int getRoamStatus() {
            return roamStatus;
        }

        public void setRoamStatus(int roamStatus) {
            this.roamStatus = roamStatus;
        }

        /**
         * Maps the documented codes 0 to 4 to a title that adds a status suffix to the prefix
         * "佣金提现". Any other code, such as 5 or -1, gets the bare prefix. Because roamStatus is a
         * primitive that defaults to 0, an entry whose status was never set shows the code-0
         * title.
         */
        public String getTitle() {
            switch (getRoamStatus()) {
                case 0:
                    return "佣金提现-待审核";
                case 1:
                    return "佣金提现-审核通过";
                case 2:
                    return "佣金提现-审核不通过";
                case 3:
                    return "佣金提现-成功";
                case 4:
                    return "佣金提现-失败";
                default:
                    return "佣金提现";
            }
        }

        public String getWithDrawNum() {
            return withDrawNum;
        }

        public void setWithDrawNum(String withDrawNum) {
            this.withDrawNum = withDrawNum;
        }

        public Number getWithDrawPrice() {
            return withDrawPrice;
        }

        public void setWithDrawPrice(Number withDrawPrice) {
            this.withDrawPrice = withDrawPrice;
        }

        public String getPaySource() {
            return paySource;
        }

        public void setPaySource(String paySource) {
            this.paySource = paySource;
        }

        public String getPaySourceName() {
            return paySourceName;
        }

        public void setPaySourceName(String paySourceName) {
            this.paySourceName = paySourceName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
