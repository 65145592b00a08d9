/*
 * Converts between Java objects and JSON text with Gson. One shared instance, built with HTML
 * escaping turned off, serves toJson, fromJson and fromJsonMap. fromJsonList instead parses the
 * text as a JSON array and converts each element with a new default Gson.
 */
package com.braberio.basislibrary.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GsonUtils {
    /**
     * With HTML escaping off, characters such as < > & = are written as they are, not as unicode
     * escapes.
     */
    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * 对象转json字符串
     *
     * @param object
     * @return json格式String
     */
    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * json字符串转bean
     *
     * @param json
     * @param type
     * @return bean
     */
    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /**
     * json字符串转list
     *
     * @param json
     * @param cls
     * @return List<T>
     */
    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        List<T> list = new ArrayList<T>();
        // Text whose top level is not a JSON array makes getAsJsonArray throw.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        Gson gson = new Gson();
        for (final JsonElement elem : array) {
            list.add(gson.fromJson(elem, cls));
        }
        return list;
    }

    /**
     * json字符串转map的
     *
     * @param json
     * @return
     */
    public static <T> Map<String, T> fromJsonMap(String json, Class<T> cls) {
        // Builds the type Map<String, cls> at runtime so that the values come back as cls.
        Type type = TypeToken.getParameterized(Map.class, String.class, cls).getType();
        return gson.fromJson(json, type);
    }
}
