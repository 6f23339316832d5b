package com.belraro.zdb.view.widget.wheel;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 年、月、日（以及 hasSelectTime 时的时、分）滚轮。滚轮建在传入的 View 里（它须是 ViewGroup，
 * 如一个空的 LinearLayout），月份参数与 Calendar 一样从 0 开始。
 */
public class WheelMain {

    private static final int START_YEAR = 1990;
    private static final int END_YEAR = 2100;

    private final View view;
    private final boolean hasSelectTime;
    /** 屏幕高度（像素），用来定滚轮的高度。 */
    public int screenheight;

    private NumberPicker wvYear;
    private NumberPicker wvMonth;
    private NumberPicker wvDay;
    private NumberPicker wvHour;
    private NumberPicker wvMinute;

    public WheelMain(View view, boolean hasSelectTime) {
        this.view = view;
        this.hasSelectTime = hasSelectTime;
    }

    /**
     * @param month 0～11
     */
    public void initDateTimePicker(int year, int month, int day, int hour, int minute) {
        LinearLayout row = new LinearLayout(view.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);

        wvYear = addWheel(row, START_YEAR, END_YEAR, clamp(year, START_YEAR, END_YEAR), "年");
        wvMonth = addWheel(row, 1, 12, month + 1, "月");
        wvDay = addWheel(row, 1, maxDay(wvYear.getValue(), wvMonth.getValue()),
                clamp(day, 1, maxDay(wvYear.getValue(), wvMonth.getValue())), "日");
        NumberPicker.OnValueChangeListener dayUpdater = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int max = maxDay(wvYear.getValue(), wvMonth.getValue());
                int current = Math.min(wvDay.getValue(), max);
                wvDay.setMaxValue(max);
                wvDay.setValue(current);
            }
        };
        wvYear.setOnValueChangedListener(dayUpdater);
        wvMonth.setOnValueChangedListener(dayUpdater);
        if (hasSelectTime) {
            wvHour = addWheel(row, 0, 23, clamp(hour, 0, 23), "时");
            wvMinute = addWheel(row, 0, 59, clamp(minute, 0, 59), "分");
        }

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int height = screenheight > 0 ? screenheight / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
            group.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
    }

    private NumberPicker addWheel(LinearLayout row, int min, int max, int value, String unit) {
        NumberPicker picker = new NumberPicker(row.getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int v) {
                return v < 10 ? "0" + v : String.valueOf(v);
            }
        });
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        row.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView label = new TextView(row.getContext());
        label.setText(unit);
        label.setPadding(4, 0, 12, 0);
        row.addView(label);
        return picker;
    }

    /** 所选时间的毫秒数（秒为 0）。 */
    public long getLongTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(wvYear.getValue(), wvMonth.getValue() - 1, wvDay.getValue(),
                hasSelectTime ? wvHour.getValue() : 0, hasSelectTime ? wvMinute.getValue() : 0, 0);
        return calendar.getTimeInMillis();
    }

    private static int maxDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }
}
