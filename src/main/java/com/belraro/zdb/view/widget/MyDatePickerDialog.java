package com.belraro.zdb.view.widget;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.DatePicker;

import java.text.DecimalFormat;

/**
 * 日期选择对话框（滚轮式 DatePicker）。两种回调：
 * 本类的 OnDateSetListener —— 确定时给出格式化的日期（isShowDay 为 true 时 yyyy-MM-dd，否则 yyyy-MM，
 * 此时隐藏日滚轮），取消（按钮或返回键）时调用 onCancel；
 * 系统的 DatePickerDialog.OnDateSetListener —— 确定时调用 onDateSet(view, year, month, day)。
 * 月份与 Calendar 一样从 0 开始。isuptitle 为 true 时标题随所选日期变化；它是所有对话框共用的静态开关。
 */
public class MyDatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    public interface OnDateSetListener {
        void onDateSet(boolean isShowDay, DatePicker view, String timeFormat, int year, int monthOfYear, int dayOfMonth);

        void onCancel();
    }

    public static boolean isuptitle = true;

    private final DatePicker datePicker;
    private final boolean isShowDay;
    private OnDateSetListener listener;
    private DatePickerDialog.OnDateSetListener systemListener;

    public MyDatePickerDialog(Context context, OnDateSetListener listener, int year, int monthOfYear,
                              int dayOfMonth, boolean isShowDay) {
        super(context);
        this.listener = listener;
        this.isShowDay = isShowDay;
        datePicker = createPicker(context, year, monthOfYear, dayOfMonth);
        setUp(context);
    }

    public MyDatePickerDialog(Context context, DatePickerDialog.OnDateSetListener listener, int year,
                              int monthOfYear, int dayOfMonth) {
        super(context);
        this.systemListener = listener;
        this.isShowDay = true;
        datePicker = createPicker(context, year, monthOfYear, dayOfMonth);
        setUp(context);
    }

    private DatePicker createPicker(Context context, int year, int monthOfYear, int dayOfMonth) {
        DatePicker picker = new DatePicker(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light));
        picker.setCalendarViewShown(false);
        picker.init(year, monthOfYear, dayOfMonth, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int y, int m, int d) {
                updateTitle(y, m, d);
            }
        });
        if (!isShowDay) {
            int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
            View day = dayId == 0 ? null : picker.findViewById(dayId);
            if (day != null) {
                day.setVisibility(View.GONE);
            }
        }
        return picker;
    }

    private void setUp(Context context) {
        setView(datePicker);
        setButton(BUTTON_POSITIVE, "确定", this);
        setButton(BUTTON_NEGATIVE, "取消", this);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        updateTitle(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
    }

    private void updateTitle(int year, int month, int day) {
        if (!isuptitle) {
            return;
        }
        DecimalFormat df = new DecimalFormat("00");
        String title = year + "年" + df.format(month + 1) + "月";
        if (isShowDay) {
            title += df.format(day) + "日";
        }
        setTitle(title);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE) {
            datePicker.clearFocus();
            int year = datePicker.getYear();
            int month = datePicker.getMonth();
            int day = datePicker.getDayOfMonth();
            if (listener != null) {
                DecimalFormat df = new DecimalFormat("00");
                String time = year + "-" + df.format(month + 1);
                if (isShowDay) {
                    time += "-" + df.format(day);
                }
                listener.onDateSet(isShowDay, datePicker, time, year, month, day);
            } else if (systemListener != null) {
                systemListener.onDateSet(datePicker, year, month, day);
            }
        } else if (which == BUTTON_NEGATIVE) {
            if (listener != null) {
                listener.onCancel();
            }
        }
    }
}
