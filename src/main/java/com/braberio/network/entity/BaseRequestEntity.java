package com.braberio.network.entity;

/**
 * The envelope of every backend reply: {"returnCode": int, "returnMsg": string, "data": ...}.
 * returnCode 0 means success; data is parsed as T.
 */
public class BaseRequestEntity<T> {
    private int returnCode;
    private String returnMsg;
    private T data;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
