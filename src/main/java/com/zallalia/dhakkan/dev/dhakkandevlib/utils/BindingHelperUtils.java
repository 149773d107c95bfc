/*
 * Strict greater-than test on two ints; compareGL(3, 3) returns false.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.utils;

public class BindingHelperUtils {

    public static boolean compareGL(int cur, int compared) {
        return cur > compared;
    }
}
