/*
 * Produces the current device date and time as text in fixed patterns, and an epoch-millisecond
 * timestamp shifted by a number of days.
 */
package com.prinetro.frames.photo.features.editor.common.utils;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    private DateUtils() {}

    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String TIME_FORMAT = "HH:mm:ss";

    private static Date newDate() {
        return Calendar.getInstance().getTime();
    }
    public static String getDate() {
        // A new formatter is built on each call and uses the default locale and time zone.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT);
        return simpleDateFormat.format(newDate());
    }
    public static String getTime() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TIME_FORMAT);
        return simpleDateFormat.format(newDate());
    }

    public static long getCurrentTimeWithBuffer(int dayCount){
        Calendar calendar = Calendar.getInstance();
        // A negative dayCount moves backwards, and calendar arithmetic rolls over month and year
        // ends.
        calendar.add(Calendar.DATE, dayCount);
        return  calendar.getTime().getTime();
    }
}
