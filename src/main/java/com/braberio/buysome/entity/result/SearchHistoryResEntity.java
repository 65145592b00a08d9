/*
 * Holds a login flag and two keyword lists, popular and history, both starting as empty
 * ArrayLists. getHistoryKeys replaces a null list with a new empty one before returning it, so its
 * callers can iterate without a null check.
 */
package com.braberio.buysome.entity.result;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryResEntity {
    private boolean isLogin;
    private List<String> popularKeys = new ArrayList<>();
    private List<String> historyKeys = new ArrayList<>();

    public boolean isIsLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean login) {
        isLogin = login;
    }

    public List<String> getPopularKeys() {
        return popularKeys;
    }

    /**
     * A null passed here is returned as-is by getPopularKeys, which has no fallback, unlike
     * getHistoryKeys.
     */
    public void setPopularKeys(List<String> popularKeys) {
        this.popularKeys = popularKeys;
    }

    public List<String> getHistoryKeys() {
        if (historyKeys == null) {
            historyKeys = new ArrayList<>();
        }
        return historyKeys;
    }

    public void setHistoryKeys(List<String> historyKeys) {
        this.historyKeys = historyKeys;
    }
}
