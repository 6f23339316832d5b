/*
 * Shows one staff member's sales in a BossProDataFragment and lets the user change whose data and
 * which period it covers. initView fills the period list, picks the first stored staff member,
 * attaches the fragment with today's date and then opens the staff dialog. Every later choice,
 * whether a preset from the header popup or the menu, a custom start and end date, or another
 * staff member, ends in fragment.refreshDataByStaff. The shared state is curStaff, timeData and
 * the start/end fields, so each refresh combines the current staff with the latest period choice.
 */
package com.belraro.zdb.view.boss.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;

import butterknife.InjectView;

import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.bean.boss.Staff;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.util.TimeUtils;
import com.belraro.zdb.view.boss.fragment.BossProDataFragment;
import com.belraro.zdb.view.common.SingleData;
import com.belraro.zdb.view.dialog.SingleChoiceDialog;
import com.belraro.zdb.view.dialog.StaffChoiceDialog;
import com.belraro.zdb.view.dialog.TopMiddlePopup;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.MyDatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

/**
 * 员工销售信息
 */
public class BossStaffInfoTodaySaleActivity extends BaseActivity {

    @InjectView(R.id.header)
    HeaderView headerView;

    /**
     * Static, so the last measured screen size is shared by all instances; the popup is sized from
     * it.
     */
    public static int screenW;
    public static int screenH;
    private TopMiddlePopup middlePopup;
    private String name;

    /**
     * The selected preset; its type is what every refresh sends, and it is also sent along with
     * custom ranges.
     */
    TimeData timeData;

    Staff curStaff;
    ArrayList<Staff> staffs;

    BossProDataFragment fragment;

    ArrayList<TimeData> timeDatas;

    String start_time;
    String end_time;
    /** The start date picked for a custom range; start_time/end_time take the range once showfinish accepts it. */
    String picked_start;



    /**
     * Last picked dates, used as the initial values when a picker is reopened; the month is
     * zero-based as Calendar gives it.
     */
    private int start_year, start_month, start_day;
    private int end_year, end_month, end_day;
    /**
     * Picked dates as integers with the dashes stripped, so the end date can be checked against
     * the start with a plain comparison.
     */
    int startlong, endlong;

    @Override
    protected int getLayoutResId() {
        return R.layout.boss_activity_role_info_today_sale;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getScreenPixels();
        timeDatas = new ArrayList<>();

        // Pairs time[i] (the type key) with times[i] (the label) by index, so both arrays must
        // keep the same order and length.
        for (int i = 0; i < times.length; i++) {
            TimeData data = new TimeData();
            data.setType(time[i]);
            data.setName(times[i]);
            timeDatas.add(data);
        }
        // The first preset is the default period.
        timeData = timeDatas.get(0);
        Calendar calendar = Calendar.getInstance();
        start_year = calendar.get(Calendar.YEAR);
        start_month = calendar.get(Calendar.MONTH);
        start_day = calendar.get(Calendar.DAY_OF_MONTH);
        end_year = calendar.get(Calendar.YEAR);
        end_month = calendar.get(Calendar.MONTH);
        end_day = calendar.get(Calendar.DAY_OF_MONTH);
        headerView.getMidTextView().setText(timeData.getName() + "销售额");
        headerView.getRightPic().setImageResource(R.drawable.bosstime);
        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPopup(0);
                middlePopup.showAsDropDown(headerView);
            }
        });
        headerView.getRightText().setImageResource(R.drawable.icon_action_corp_add);
        headerView.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStaffChoice();
            }
        });

        // The company needs at least one stored staff member, because the first one becomes the
        // default selection.
        staffs = DBHelper.getStaffByCompanyId(SDApp.getCompanyId());

        if (staffs.isEmpty()) {
            showToast("暂无员工");
            finish();
            return;
        }
        curStaff = staffs.get(0);
        // The fragment starts with today as both start and end of the range and the default preset
        // type.
        start_time = end_time = TimeUtils.getCurrentTimeInString("yyyy-MM-dd");
        fragment = BossProDataFragment.newInstance(curStaff.getId(), "0", "", 1, start_time, end_time, timeData.getType());
        getSupportFragmentManager().beginTransaction().replace(R.id.rootView, fragment).commit();
        // The staff dialog opens right away, so the user confirms a staff member on entry.
        showStaffChoice();
    }

    /**
     * 初始化头部右边的弹窗
     */
    private void setPopup(int position) {
        // The popup is rebuilt on every header click, so it always starts from position 0 and
        // lists the current labels.
        middlePopup = new TopMiddlePopup(context, screenW, screenH, onItemClickListener, onClickListener, getItemsName(), position);
    }

    /**
     * 设置pop选项
     */
    private ArrayList<String> getItemsName() {
        ArrayList<String> items = new ArrayList<>();
        // Labels come from the same times array as timeDatas, so a popup position is also the
        // index into timeDatas.
        Collections.addAll(items, times);
        return items;
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            timeData = timeDatas.get(position);
            headerView.getMidTextView().setText(timeData.getName() + "销售额");
            // Clearing the range drops any custom dates chosen earlier, so this refresh carries
            // only the preset type.
            start_time = "";
            end_time = "";
            fragment.refreshDataByStaff(curStaff.getId(), "0", 1, start_time, end_time, timeData.getType());
            middlePopup.dismiss();
        }
    };

    /**
     * The popup's separate click starts the custom range flow: start picker first, then showfinish
     * for the end date.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showTimeSelcet();
        }
    };

    /**
     * 时间插件
     */
    public void showTimeSelcet() {
        MyDatePickerDialog datePickerDialog = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(boolean isShowDay, DatePicker view, String timeFormat, int year, int monthOfYear, int dayOfMonth) {

                start_year = year;
                start_month = monthOfYear;
                start_day = dayOfMonth;
                picked_start = timeFormat;
                // Stripping the dashes from the formatted date gives an integer like yyyyMMdd,
                // kept for the end-date check in showfinish.
                startlong = Integer.parseInt(picked_start.replace("-", ""));
                // The end picker opens only after a start date is set; cancelling here stops the
                // flow and only shows a toast.
                showfinish();
            }

            @Override
            public void onCancel() {
                mProgressBar.setVisibility(View.GONE);
                showToast("请选择开始时间");
            }

        }, start_year, start_month, start_day, true);
        // The shared static flag is reset before each picker is shown, because every dialog reads
        // the same value.
        MyDatePickerDialog.isuptitle = false;
        datePickerDialog.setTitle("请选择开始时间");
        datePickerDialog.show();
    }

    private void showfinish() {

        MyDatePickerDialog d = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(boolean isShowDay, DatePicker view, String timeFormat, int year, int monthOfYear, int dayOfMonth) {
                end_year = year;
                end_month = monthOfYear;
                end_day = dayOfMonth;
                endlong = Integer.parseInt(timeFormat.replace("-", ""));
                // An end date equal to the start date is accepted; only an earlier end is
                // rejected, and then the popup stays open with no refresh and the range unchanged.
                if (endlong < startlong) {
                    showToast("结束时间不能大于开始时间");
                } else {
                    start_time = picked_start;
                    end_time = timeFormat;
                    headerView.getMidTextView().setText(start_time + "~" + end_time + "销售额");
                    fragment.refreshDataByStaff(curStaff.getId(), "0", 1, start_time, end_time, timeData.getType());
                    // The popup is always built before this flow can start, since the date pickers
                    // are reached only from its click listener.
                    middlePopup.dismiss();
                }
            }

            @Override
            public void onCancel() {
                mProgressBar.setVisibility(View.GONE);
                showToast("请选择结束时间");
            }

        }, end_year, end_month, end_day, true);
        MyDatePickerDialog.isuptitle = false;
        d.setTitle("请选择结束时间");
        d.show();
    }


    protected void showStaffChoice() {
        StaffChoiceDialog dialog = new StaffChoiceDialog(context, staffs, curStaff, new StaffChoiceDialog.OnChoiceStaffListener() {
            @Override
            public void OnChoiceStaff(Staff staff) {
                curStaff = staff;
                // Picking another staff member keeps the current period (preset or custom range),
                // so the header title is left as it was.
                fragment.refreshDataByStaff(staff.getId(), "0", 1, start_time, end_time, timeData.getType());
            }

            @Override
            public void Cancel() {

            }
        });
        dialog.show();
    }


    protected void showTimeChoice() {
        SingleChoiceDialog dialog = new SingleChoiceDialog(context, "请选择时间段", timeDatas, timeData, new SingleChoiceDialog.OnChoiceListener() {
            @Override
            public void OnChoice(SingleData data) {
                // The cast holds because the dialog was given timeDatas, which holds only TimeData
                // items.
                timeData = (TimeData) data;
                headerView.getMidTextView().setText(timeData.getName() + "销售额");
                // Like the popup path, this clears the range, so the refresh carries only the
                // new type.
                start_time = "";
                end_time = "";
                fragment.refreshDataByStaff(curStaff.getId(), "0", 1, start_time, end_time, timeData.getType());
            }
        });
        dialog.show();
    }


    public void getScreenPixels() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenW = metrics.widthPixels;
        screenH = metrics.heightPixels;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.boss_screenstaff, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The checks are independent and the call always falls through to super, whichever item
        // was chosen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.screen) {
            showStaffChoice();
        }
        if (item.getItemId() == R.id.time) {
            showTimeChoice();
        }
        return super.onOptionsItemSelected(item);
    }

    static String[] time = new String[]{"today", "thisweek", "thismonth", "yesterday", "lastweek", "lastmonth"};
    static String[] times = new String[]{"今日", "本周", "本月", "昨日", "上周", "上月"};

    /**
     * name is the label the choice dialogs display through SingleData; type is the key passed to
     * the fragment.
     */
    static class TimeData extends SingleData {

        String name;
        String type;

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

}
