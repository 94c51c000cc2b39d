/*
 * String checks in which only null or length 0 counts as empty, plus comma joining.
 */
package com.branovik.base.util;

/**
 * <pre>
 * 描述：字符串工具类
 * </pre>
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static String join(String[] values) {
        // For example, a and b give "a,b".
        return String.join(",", values);
    }
}
