/*
 * Splits a list into consecutive chunks of a fixed size, each chunk its own list.
 */
package com.lordalor.artbook.student.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表工具
 */
public class ListUtils {

    /**
     * 按每组 n 个切分列表，最后一组可能不足 n 个；如 [a,b,c] 以 2 切分得 [[a,b],[c]]
     */
    public static <T> List<List<T>> splitList(List<T> list, int n) {
        List<List<T>> result = new ArrayList<>();
        // A non-positive n would give a step of zero or less and the loop would never end, so it
        // returns empty instead.
        if (list == null || list.isEmpty() || n <= 0) {
            return result;
        }
        for (int i = 0; i < list.size(); i += n) {
            // subList is only a view of the source, so each chunk is copied to stay valid after
            // the input changes.
            result.add(new ArrayList<>(list.subList(i, Math.min(i + n, list.size()))));
        }
        return result;
    }
}
