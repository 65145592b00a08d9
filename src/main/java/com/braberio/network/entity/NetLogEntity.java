/*
 * Plain holder for one logged HTTP exchange, filled by LogInterceptor; toString gives a one-line
 * dump and getShowLog a labelled multi-line text for display.
 */
package com.braberio.network.entity;

public class NetLogEntity {
    public String method;
    public String url;
    public String interfaceUrl;
    public String time;
    public String request;
    public String response;
    public int code;
    private boolean isShowDetail;
    public String headers;
    /**
     * Holds the response's X-Track-Id header, or null when the response lacks it.
     */
    public String returnLogId;

    public String getReturnLogId() {
        return returnLogId;
    }

    public void setReturnLogId(String returnLogId) {
        this.returnLogId = returnLogId;
    }

    public String getHeaders() {
        return headers;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }

    /**
     * Only returns the toString text; nothing is printed here.
     */
    public String printMsg() {
        return this.toString();
    }

    @Override
    public String toString() {
        return "NetMessage{" +
                "method='" + method +
                "'headers='" + headers +
                "', url='" + url +
                "', request='" + request +
                "', response='" + response +
                "', code=" + code + "'" +
                ", isShowDetail=" + isShowDetail + "'" +
                '}';
    }

    public boolean isShowDetail() {
        return isShowDetail;
    }

    public void setShowDetail(boolean showDetail) {
        isShowDetail = showDetail;
    }

    /**
     * Null fields appear as "null" in the text, since String.format prints them that way.
     */
    public String getShowLog() {
        String total = "";
        total += String.format("%s %s请求  地址: %s\n", time, method, url);
        total += String.format("请求接口: %s\n", interfaceUrl);
        total += String.format("请求头部: %s\n", headers);
        total += String.format("请求参数: %s\n", request);
        total += String.format("X-Track-Id: %s\n", getReturnLogId());
        total += String.format("结果返回: %s\n", response);
        return total;
    }


}
