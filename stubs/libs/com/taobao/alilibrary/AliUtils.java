/*
 * Stand-in for com.taobao.alilibrary.AliUtils (device id, utdid): a small replacement written from
 * the app's calls.
 */
package com.taobao.alilibrary;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AliUtils {

    /**
     * A device id of 24 characters, the same on every call on one device: derived from the
     * device's Android id (SHA-1, first 18 bytes, Base64).
     */
    public static String getUtdid(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(androidId.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, 0, 18, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
