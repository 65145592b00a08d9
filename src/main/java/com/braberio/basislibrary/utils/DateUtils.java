/*
 * Date helpers built on SimpleDateFormat and Calendar in the default time zone and locale. They
 * format timestamps as absolute or relative text and read the current year, month and day. They
 * also count the days in a month and parse yyyy-MM-dd strings into numbers or epoch milliseconds.
 */
package com.braberio.basislibrary.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtils {
    public static String formatDate(long timestamp, String pattern) {

        // An invalid pattern throws IllegalArgumentException, which is not caught here.
        return new SimpleDateFormat(pattern).format(new Date(timestamp));
    }

    /**
     * 时间格式化
     */
    public static String formatRelativeDate(long timestamp) {
        try {
            // Zero is treated as no time and gives an empty string; any exception further down is
            // logged and also gives an empty string.
            if (timestamp == 0) {
                return "";
            }
            String dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(timestamp));

            Date time = new Date(timestamp);
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
            // today is the current date at 00:00:00, and yesterday is built the same way one day
            // earlier; on the 1st a day of 0 rolls back into the previous month because Calendar
            // is lenient by default.
            Calendar today = Calendar.getInstance();
            today.set(Calendar.YEAR, currentYear);
            today.set(Calendar.MONTH, currentMonth);
            today.set(Calendar.DAY_OF_MONTH, currentDay);
            today.set(Calendar.HOUR_OF_DAY, 00);
            today.set(Calendar.MINUTE, 00);
            today.set(Calendar.SECOND, 00);

            /** 获得昨天的首毫秒值 */
            Calendar yesterday = Calendar.getInstance();
            yesterday.set(Calendar.YEAR, currentYear);
            yesterday.set(Calendar.MONTH, currentMonth);
            yesterday.set(Calendar.DAY_OF_MONTH, currentDay - 1);
            yesterday.set(Calendar.HOUR_OF_DAY, 00);
            yesterday.set(Calendar.MINUTE, 00);
            yesterday.set(Calendar.SECOND, 00);

            calendar.setTime(time);
            // 区分，今天（显示 今天 时分）、昨天（显示 昨天 时分）、其他（显示 月-日）
            if (calendar.after(today)) {// 与当前日期相同
                // Splitting yyyy-MM-dd HH:mm on the space keeps HH:mm, so a time of 9:05 today
                // gives 今天 09:05.
                return "今天 " + dateTime.split(" ")[1];
            } else if (calendar.before(today) && calendar.after(yesterday)) {
                return "昨天 " + dateTime.split(" ")[1];
            } else {
                // Characters 5 to 10 of yyyy-MM-dd HH:mm are exactly MM-dd, so older times show
                // only month and day.
                return dateTime.substring(5, 10);
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        return "";
    }

    public static String formatTime(long timestamp) {
        Calendar currentTime = Calendar.getInstance();
        currentTime.setTimeInMillis(timestamp);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");

        String timeStr = format.format(currentTime.getTime());

        return timeStr;
    }

    public static int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        return year;
    }

    public static int getCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added to give a value from 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        return month;
    }

    public static int getCurrentDay() {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return day;
    }

    /**
     * month is 1-based, and any year divisible by 4 counts as leap, so February gives 29 then;
     * months 4, 6, 9 and 11 and any value outside 1 to 12 fall through to 30.
     */
    public static int getDaysInMonth(int year, int month) {
        boolean isLeapYear = false;
        if (year % 4 == 0) {
            isLeapYear = true;
        }
        switch (month) {
            case 1:
            case 12:
                return 31;
            case 2:
                return isLeapYear ? 29 : 28;
            case 3:
            case 5:
            case 10:
            case 7:
            case 8:
                return 31;

        }
        return 30;
    }

    /**
     * 解析日期
     */
    public static int[] parseDateParts(String birth) {
        // Null or empty input yields three zeros; otherwise there is one int per dash-separated
        // part, so 12-3-4 gives {12, 3, 4}, and a non-numeric part throws NumberFormatException.
        int[] parts = new int[3];
        if (birth == null || birth.length() == 0) {
            return parts;
        }
        String[] dateParts = birth.split("-");
        parts = new int[dateParts.length];
        for (int i = 0; i < dateParts.length; i++) {
            parts[i] = Integer.parseInt(dateParts[i]);
        }

        return parts;
    }

    public static long parseDateToMillis(String date) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        // The date is parsed at local midnight; an unparsable string is logged and gives 0, the
        // same as empty input.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long timeStamp = 0;
        try {
            timeStamp = format.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timeStamp;
    }
}
