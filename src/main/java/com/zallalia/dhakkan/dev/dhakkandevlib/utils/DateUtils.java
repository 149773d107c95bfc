/*
 * A single helper that formats a calendar's moment as text.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtils {

    /**
     * Formats the calendar's time with a pattern such as IConstants.ICalender.DATE_FORMAT_H_M_DIS.
     */
    public static String convertCalToString(Calendar calendar, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // Uses the calendar's own zone, so a UTC calendar at 10:00 prints 10:00, not the device's
        // local hour.
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }
}
