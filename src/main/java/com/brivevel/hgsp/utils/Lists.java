/*
 * Collection helpers where null counts as empty, so isNotEmpty(null) is false.
 */
package com.brivevel.hgsp.utils;

import java.util.ArrayList;
import java.util.Collection;

public class Lists {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    /**
     * Lets the element type be inferred at the call site.
     */
    public static <T> ArrayList<T> newArrayList() {
        return new ArrayList<>();
    }
}
