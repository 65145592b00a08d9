/*
 * Stand-in for Alibaba Baichuan (AlibcTradeResult): a small replacement written from the app's
 * calls.
 */
package com.alibaba.baichuan.trade.biz.context;

/**
 * The result of a trade (payment, cart) handed to AlibcTradeCallback.onTradeSuccess. The stand-in
 * only opens links and makes no trade, so it never reports one; the type is here for the callback.
 */
public class AlibcTradeResult {
}
