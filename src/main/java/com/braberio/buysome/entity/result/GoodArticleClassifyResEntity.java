package com.braberio.buysome.entity.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A good-article menu with its sub-menus (v2/community/goodThingsArticleTreeList).
 */
public class GoodArticleClassifyResEntity {
    private int menuId;
    private List<Children> children = new ArrayList<>();

    public int getMenuId() {
        return menuId;
    }

    public List<Children> getChildren() {
        return children;
    }

    /**
     * A sub-menu; the app adds an "all" entry (all = true) that lists the whole parent menu.
     */
    public static class Children implements Serializable {
        private boolean all;
        private int menuId;
        private String menuName;

        public Children(boolean all, int menuId, String menuName) {
            this.all = all;
            this.menuId = menuId;
            this.menuName = menuName;
        }

        public boolean isAll() {
            return all;
        }

        public int getMenuId() {
            return menuId;
        }

        public String getMenuName() {
            return menuName;
        }
    }
}
