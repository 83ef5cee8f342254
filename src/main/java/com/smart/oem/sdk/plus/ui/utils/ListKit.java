/*
 * Splits a list into consecutive chunks of at most size elements; each chunk is a subList view of
 * the source list, so changes to the source show through.
 */
package com.smart.oem.sdk.plus.ui.utils;

import java.util.ArrayList;
import java.util.List;

public class ListKit {
    public static <T> List<List<T>> splitList(List<T> list, int size) {
        List<List<T>> smallArr = new ArrayList<>();
        for (int i = 0; i < list.size(); i += size) {
            smallArr.add(list.subList(i, Math.min((i + size), list.size())));
        }
        return smallArr;
    }

}
