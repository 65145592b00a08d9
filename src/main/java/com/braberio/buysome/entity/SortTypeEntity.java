/*
 * Defines the request and response shapes for sort options. Req carries the platform type to
 * query, and Res describes one sort option with a name, a single-choice flag and up to three
 * numeric values. The caller records a selection state in currentSort, then reads the value to
 * send through getCurrentSortValue, which picks one of the three values.
 */
package com.braberio.buysome.entity;

import java.io.Serializable;

public class SortTypeEntity implements Serializable {

    public static class Req implements Serializable{
        private String platformType;

        public String getPlatformType() {
            return platformType;
        }

        public void setPlatformType(String platformType) {
            this.platformType = platformType;
        }
    }

    public static class Res implements Serializable{
        private String sortName;//排序名称
        private boolean onlyOne;//是否单选
        private int sortValue;//排序value
        private int ascValue;//排序value
        private int descValue;//排序value
        /**
         * Selection state read by getCurrentSortValue: 1 means ascending, 2 means descending, and
         * 0 or any other code means the plain sort value. A fresh instance starts at 0.
         */
        private int currentSort;//当前选择状态

        public int getCurrentSort() {
            return currentSort;
        }

        public void setCurrentSort(int currentSort) {
            this.currentSort = currentSort;
        }

        /**
         * Returns the value that matches the selection state. For example, with sortValue 1,
         * ascValue 2, descValue 3 and currentSort 2 it returns 3. A state of 5 falls back to 1,
         * the same as state 0.
         */
        public int getCurrentSortValue() {
            switch (getCurrentSort()) {
                case 0:
                    return getSortValue();
                case 1:
                    return getAscValue();
                case 2:
                    return getDescValue();
                default:
                    return getSortValue();
            }
        }

        public String getSortName() {
            return sortName;
        }

        public void setSortName(String sortName) {
            this.sortName = sortName;
        }

        public boolean isOnlyOne() {
            return onlyOne;
        }

        public void setOnlyOne(boolean onlyOne) {
            this.onlyOne = onlyOne;
        }

        public int getSortValue() {
            return sortValue;
        }

        public void setSortValue(int sortValue) {
            this.sortValue = sortValue;
        }

        public int getAscValue() {
            return ascValue;
        }

        public void setAscValue(int ascValue) {
            this.ascValue = ascValue;
        }

        public int getDescValue() {
            return descValue;
        }

        public void setDescValue(int descValue) {
            this.descValue = descValue;
        }
    }
}
