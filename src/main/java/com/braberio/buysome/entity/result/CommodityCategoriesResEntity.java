/*
 * Result of a top category: its name and its sub-categories, each with its own name, picture,
 * source platform type and category number.
 */
package com.braberio.buysome.entity.result;

import java.util.List;

/**
 * A top category of commodity/categoryList with its sub-categories.
 */
public class CommodityCategoriesResEntity {
    private String categoryName;
    private List<CategoryVosDTO> categoryVos;

    public String getCategoryName() {
        return categoryName;
    }

    public List<CategoryVosDTO> getCategoryVos() {
        return categoryVos;
    }

    /**
     * A sub-category entry, with categoryNo stored as a long so values beyond the int range still
     * fit.
     */
    public static class CategoryVosDTO {
        private String categoryName;
        private String picture;
        private String sourceType; // platform type of the goods
        private long categoryNo;

        public String getCategoryName() {
            return categoryName;
        }

        public String getPicture() {
            return picture;
        }

        public String getSourceType() {
            return sourceType;
        }

        public long getCategoryNo() {
            return categoryNo;
        }
    }
}
