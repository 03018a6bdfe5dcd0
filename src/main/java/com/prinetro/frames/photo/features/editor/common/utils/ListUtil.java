package com.prinetro.frames.photo.features.editor.common.utils;

import java.util.Collections;
import java.util.List;

public final class ListUtil {

    private ListUtil() {
    }

    /** The first element, or null for a null or empty list. */
    public static <T> T getFirst(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /** The list itself, or an empty list for null. */
    public static <T> List<T> safe(List<T> list) {
        return list == null ? Collections.<T>emptyList() : list;
    }
}
