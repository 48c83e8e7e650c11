package com.jalrator.android.framework.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class dedicated to {@link List} operations.
 */
public class ListUtil {

    /**
     * 指定されたリストから指定されたインデックスに対応する要素を返す。indexがリストの範囲外の場合は、nullを返す。
     *
     * @param list  リスト。
     * @param index インデックス。
     * @param <T>   リスト要素のタイプ。
     * @return 要素。
     */
    public static <T> T getOrNull(List<T> list, int index) {
        // A null list has size 0, so any index returns null instead of throwing.
        if (index < 0 || index >= size(list)) {
            return null;
        }
        return list.get(index);
    }

    /**
     * 指定されたリストが空かチェック。
     *
     * @param list リスト。
     * @return リストが空の場合は、{@code true}を返す。
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 指定されたリストが空かチェック。
     *
     * @param list リスト。
     * @return リストが空じゃない場合は、{@code true}を返す。
     */
    public static boolean isNotEmpty(List<?> list) {
        return !isEmpty(list);
    }

    /**
     * 指定されたリストのサイズを返す。
     *
     * @param list リスト。
     * @return リストのサイズ。
     * nullの場合、0。
     */
    public static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * 指定されたリストを分ける、多次元配列にする
     *
     * @param list       分けたいリスト
     * @param groupCount グループIN総数
     * @return 分けた後のリスト
     */
    public static <T> List<List<T>> partition(List<T> list, int groupCount) {
        if (groupCount < 1) {
            return null;
        }

        List<List<T>> groupList = new ArrayList<>();
        // A null list throws here; only groupCount is checked first. An empty list gives an empty
        // result.
        int listSize = list.size();
        // Ceiling division: 10 items in groups of 3 gives 4 groups of sizes 3, 3, 3 and 1.
        int counter = (listSize + groupCount - 1) / groupCount;

        for (int i = 0; i < counter; i++) {
            int index = i * groupCount;
            int toIndex = ((i + 1) * groupCount > listSize) ? listSize : (i + 1) * groupCount;
            // Each group is a subList view of the source list, so structural changes to the source
            // make the groups invalid.
            List<T> newList = list.subList(index, toIndex);
            groupList.add(newList);
        }

        return groupList;
    }

    public static <T> T get(List<T> list, int index) {
        return getOrNull(list, index);
    }
}
