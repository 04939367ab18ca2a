/*
 * Computes a person's completed years of age from a birthday string, and formats a count of
 * seconds as a clock-style duration.
 */
package com.lordalor.artbook.student.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * 根据生日（yyyy-MM-dd，可带时间）计算周岁；为空或无法解析时返回 0
     */
    public static int getAgeByBirthday(String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            return 0;
        }
        Date date;
        try {
            // Parsing stops after the date part, so any trailing time text is ignored.
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(birthday);
        } catch (ParseException e) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);
        Calendar now = Calendar.getInstance();
        // A birthday in the future gives 0.
        if (birth.after(now)) {
            return 0;
        }
        // Example: someone born on day 20 of a month is still one year short on day 10 of that
        // month, so the plain year difference is reduced by one.
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // 今年生日还没到则减一岁
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * 秒数转为 mm:ss，超过一小时为 HH:mm:ss
     */
    public static String secondToTime(int second) {
        // Negative input is treated as 0 and gives "00:00".
        if (second < 0) {
            second = 0;
        }
        // Example: 3725 seconds is 1 h 2 min 5 s and gives "01:02:05"; 125 seconds gives "02:05".
        int hour = second / 3600;
        int minute = second % 3600 / 60;
        int sec = second % 60;
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, sec);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minute, sec);
    }
}
