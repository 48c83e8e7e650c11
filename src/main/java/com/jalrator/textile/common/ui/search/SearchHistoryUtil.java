/*
 * Stores search history per key as one newline-joined string in SettingManager. Entries are kept
 * most recent first, with no repeats, and are capped at a limit. getHistory splits the string back
 * into a list.
 */
package com.jalrator.textile.common.ui.search;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.setting.SettingManager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 功能: 搜索历史
 */
public class SearchHistoryUtil {


    public static void addHistory(String historyKey, String keyword) {
        SearchHistoryUtil.addHistoryLimited(historyKey, keyword, 20);
    }


    /**
     * Example with stored "a\nb\nc", keyword "b" and limit 2: remove gives [a,c], inserting at the
     * front gives [b,a,c], and truncation stores "b\na". A keyword containing a newline would read
     * back as several entries.
     */
    public static void addHistoryLimited(String historyKey, String keyword,int limit) {
        ArrayList<String> data = SearchHistoryUtil.getHistory(historyKey);
        if (data == null) {
            data = new ArrayList<String>();
        }
        data.remove(keyword);
        data.add(0, keyword);
        ArrayList<String> subHistory;
        if (data.size() > limit) {
            subHistory = new ArrayList<String>(data.subList(0, limit));
        } else {
            subHistory = data;
        }
        int size = subHistory.size();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(subHistory.get(i));
            if (i != size - 1) {
                sb.append("\n");
            }
        }
        SettingManager.putString(historyKey, sb.toString());
    }

    public static void clearHistory(String historyKey) {
        SettingManager.remove(historyKey);
    }

    /**
     * Returns null, not an empty list, when nothing is stored under the key.
     */
    public static ArrayList<String> getHistory(String historyKey) {
        String s = SettingManager.getString(historyKey);
        if (StringUtil.isEmpty(s)) {
            return null;
        }
        String array[] = s.split("\n");
        return new ArrayList<String>(Arrays.asList(array));
    }
}
