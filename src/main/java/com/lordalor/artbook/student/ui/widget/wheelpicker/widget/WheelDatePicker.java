/*
 * Builds a year / month / day picker from three WheelPicker columns in an inflated layout and maps
 * each column's index to calendar fields: year is mStartYear plus the index, month is the index
 * (Calendar's zero-based month), and day is the index plus 1. Whenever year or month settles on a
 * new item, updateDays rebuilds the day column for that month's length. setDefaultCheck must set
 * year and month first, rebuild the days, and only then pick the day. getDate reads the three
 * indices back into a Date.
 */
package com.lordalor.artbook.student.ui.widget.wheelpicker.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lordalor.artbook.student.databinding.ViewWheelDatePickerBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期选择：年 / 月 / 日三个滚轮（view_wheel_date_picker），年份为今年往前 100 年，日数随年月变化。
 */
public class WheelDatePicker extends LinearLayout {
    private static final int YEAR_COUNT = 100;

    private ViewWheelDatePickerBinding binding;
    /**
     * Fixed at construction, so the year list always ends at the year in which the view was built.
     */
    private int mStartYear;

    public WheelDatePicker(Context context) {
        super(context);
        initView(context);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WheelDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        binding = ViewWheelDatePickerBinding.inflate(LayoutInflater.from(context), this, true);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        mStartYear = thisYear - YEAR_COUNT;

        List<String> years = new ArrayList<>();
        // The inclusive loop gives YEAR_COUNT + 1 entries: if the current year is Y, the list runs
        // from Y-100 to Y.
        for (int year = mStartYear; year <= thisYear; year++) {
            years.add(year + "年");
        }
        binding.yearPicker.setData(years);
        List<String> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            months.add(month + "月");
        }
        binding.monthPicker.setData(months);

        // 年、月变化时，日数随之变化
        binding.yearPicker.setOnItemSelectedListener((picker, data, position) -> updateDays());
        binding.monthPicker.setOnItemSelectedListener((picker, data, position) -> updateDays());
        setDefaultCheck(null);
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear removes time fields, and day 1 is used so that setting the month can never roll
        // over from a day such as the 31st into the next month.
        calendar.clear();
        calendar.set(mStartYear + binding.yearPicker.getCurrentItemPosition(), binding.monthPicker.getCurrentItemPosition(), 1);
        // getActualMaximum handles leap years: February gives 29 days in a leap year and 28
        // otherwise.
        int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> days = new ArrayList<>();
        for (int day = 1; day <= dayCount; day++) {
            days.add(day + "日");
        }
        // setData keeps the chosen day, or moves it to the month's last day.
        binding.dayPicker.setData(days);
    }

    /**
     * 默认选中的日期
     *
     * @param date "yyyy-MM-dd"（后面可以带时间）；为空或无法解析时选今天
     */
    public void setDefaultCheck(String date) {
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(date)) {
            try {
                // Parsing stops after the date part, so trailing time text is ignored.
                // SimpleDateFormat is lenient by default, so an out-of-range day rolls into the
                // following month.
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
            } catch (ParseException e) {
                calendar = Calendar.getInstance();
            }
        }
        // A year outside the list is clamped by setSelectedItemPosition, so an earlier year
        // selects the first entry.
        binding.yearPicker.setSelectedItemPosition(calendar.get(Calendar.YEAR) - mStartYear, false);
        binding.monthPicker.setSelectedItemPosition(calendar.get(Calendar.MONTH), false);
        // The days are rebuilt before the day is chosen so that the index is checked against the
        // correct month length.
        updateDays();
        binding.dayPicker.setSelectedItemPosition(calendar.get(Calendar.DAY_OF_MONTH) - 1, false);
    }

    /**
     * @return 选中日期的 0 点
     */
    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        // clear gives midnight in the default time zone; without it the current time of day would
        // remain.
        calendar.clear();
        calendar.set(mStartYear + binding.yearPicker.getCurrentItemPosition(),
                binding.monthPicker.getCurrentItemPosition(),
                binding.dayPicker.getCurrentItemPosition() + 1);
        return calendar.getTime();
    }
}
