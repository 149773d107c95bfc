/*
 * Declares an empty public class with no fields or methods.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.utils;

public class NotificationUtils {
}
