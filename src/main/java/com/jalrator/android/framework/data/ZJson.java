/*
 * Thin wrappers over fastjson that turn blank input and parse exceptions into null, so callers
 * check for null instead of catching. parse and parseObject delegate to fromJson, and parseList
 * delegates to parseArray.
 */
package com.jalrator.android.framework.data;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON reading and writing (fastjson). The readers return null for blank or unreadable text.
 */
public class ZJson {

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> T parse(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    public static <T> ArrayList<T> parseArray(String json, Class<T> clazz) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            List<T> list = JSON.parseArray(json, clazz);
            // Copied into an ArrayList so the declared return type holds whatever List
            // implementation fastjson returns.
            return list == null ? null : new ArrayList<>(list);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> ArrayList<T> parseList(String json, Class<T> clazz) {
        return parseArray(json, clazz);
    }
}
