package com.braberio.basislibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.braberio.basislibrary.basis.BasisApplicationApp;

import java.util.List;
import java.util.Map;

/**
 * All keys live in the single private preferences file "saveInfo".
 */
public class PrefsUtils {
    //单例
    private static PrefsUtils instance;
    //sharePre
    private static SharedPreferences prefs;
    //编辑器

    private PrefsUtils() {
        // Needs BasisApplicationApp.getInstance() to be set up by the first call.
        prefs = BasisApplicationApp.getInstance().getSharedPreferences("saveInfo", Context.MODE_PRIVATE);
    }

    /**
     * 获取单例
     *
     * @return
     */
    public synchronized static PrefsUtils getInstance() {
        // Whether to build the instance depends on prefs, not on instance. Both are set together
        // on the first call. put writes through an editor of its own.
        if (prefs == null) instance = new PrefsUtils();
        return instance;
    }

    /**
     * 写入值
     *
     * @param key
     * @param value
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        // Only String, Integer, Boolean, Float and Long are stored natively. Anything else,
        // including Double, is stored as a JSON string, e.g. 1.5 becomes "1.5". Read such values
        // back with getString, getMap or getList. A null value writes nothing, but commit still
        // runs.
        if (value instanceof String) editor.putString(key, (String) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value != null) {
            String json = GsonUtils.toJson(value);
            editor.putString(key, json);
        }
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        editor.commit();
    }

    /**
     * 读取值
     *
     * @param key
     * @param defaultObject
     * @return
     */
    public Object get(String key, Object defaultObject) {
        // The type of defaultObject chooses the getter, so the caller must cast the result. A null
        // or other-typed default is returned without reading the key. If the key holds a different
        // type, SharedPreferences throws ClassCastException.
        if (defaultObject instanceof String)
            return prefs.getString(key, (String) defaultObject);
        else if (defaultObject instanceof Integer)
            return prefs.getInt(key, (Integer) defaultObject);
        else if (defaultObject instanceof Boolean)
            return prefs.getBoolean(key, (Boolean) defaultObject);
        else if (defaultObject instanceof Float)
            return prefs.getFloat(key, (Float) defaultObject);
        else if (defaultObject instanceof Long)
            return prefs.getLong(key, (Long) defaultObject);
        else return defaultObject;
    }

    /**
     * 获取Map
     *
     * @param key 键名
     * @param cls
     * @return
     */
    public Map getMap(String key, Class cls) {
        // A missing key reads as "{}", which gives an empty map.
        String json = prefs.getString(key, "{}");
        return GsonUtils.fromJsonMap(json, cls);
    }


    /**
     * 获取List
     *
     * @param key 键名
     * @param cls
     * @return
     */
    public List getList(String key, Class cls) {
        // A missing key reads as "[]", which gives an empty list.
        String json = prefs.getString(key, "[]");
        return GsonUtils.fromJsonList(json, cls);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

}
