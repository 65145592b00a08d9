/*
 * Holds one page of bill records together with the income and withdrawn totals for the same
 * filter, with the nested type as one row of that page. Nothing in these classes sets a field, so
 * values are only read back through the getters.
 */
package com.braberio.buysome.entity.result;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of bill records (predict/myProfitBillDetails) with the totals of the filter.
 */
public class ExtractRecordResEntity {
    private Number balanceAccountsPrice; // income total
    private Number withDrawPrice; // withdrawn total
    /**
     * Starts as an empty list, so a page with no rows gives an empty list rather than null, unless
     * the field is overwritten.
     */
    private List<BillListDetailsDtosDTO> billListDetailsDtos = new ArrayList<>();

    public Number getBalanceAccountsPrice() {
        return balanceAccountsPrice;
    }

    public Number getWithDrawPrice() {
        return withDrawPrice;
    }

    public List<BillListDetailsDtosDTO> getBillListDetailsDtos() {
        return billListDetailsDtos;
    }

    /**
     * One bill row; showPrice and time are display strings, and nothing here parses them.
     */
    public static class BillListDetailsDtosDTO {
        private String title;
        private String showPrice;
        private String time;
        private String typeName;
        private String ecType;
        private int infoType; // 1 = a withdrawal, opens its detail

        public String getTitle() {
            return title;
        }

        public String getShowPrice() {
            return showPrice;
        }

        public String getTime() {
            return time;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getEcType() {
            return ecType;
        }

        public int getInfoType() {
            return infoType;
        }
    }
}
