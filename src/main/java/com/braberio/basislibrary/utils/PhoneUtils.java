/*
 * Checks only that the phone string has exactly 11 characters; a null phone throws.
 */
package com.braberio.basislibrary.utils;

/**
 * 手机工具类
 */
public class PhoneUtils {

    /**
     * 校验手机号码是否为11位
     */
    public static boolean isValidPhoneLength(String code, String phone) {
        if (phone.length() == 11) {
            return true;
        } else {
            return false;
        }

    }
}
