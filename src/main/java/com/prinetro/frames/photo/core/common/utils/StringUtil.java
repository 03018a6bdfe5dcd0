package com.prinetro.frames.photo.core.common.utils;

/**
 * String checks for the Java utilities.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * @return true when the text is null or has no characters.
     */
    public static boolean isEmpty(final String text) {
        return text == null || text.isEmpty();
    }
}
