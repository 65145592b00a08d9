/*
 * Stand-in for Alibaba Baichuan (AlibcTaokeParams): a small replacement written from the app's
 * calls.
 */
package com.alibaba.baichuan.trade.biz.core.taoke;

/** Affiliate (taoke) ids given with a link. The stand-in keeps them; it opens the link as given. */
public class AlibcTaokeParams {

    private String pid;
    private String unionId;
    private String subPid;

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
        this.pid = pid;
        this.unionId = unionId;
        this.subPid = subPid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
