/*
 * Shows one staff member's performance figures for a chosen period and lets the user switch both
 * the staff member and the period. Every path ends in getPerformanceData, which reads the shared
 * fields curStaff, timeData, start_time and end_time, asks the server for figures and writes the
 * reply into the value TextViews. The period comes from three places: the header popup's preset
 * list, the popup's custom start/end pickers (start picker first, then end picker), or the
 * options-menu dialog. The staff member comes from StaffChoiceDialog, which opens from the header,
 * the menu, and once at startup.
 */
package com.belraro.zdb.view.boss.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.bean.boss.Staff;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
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
 * 员工绩效考评
 */
public class BossStaffPerformanceActivity extends BaseActivity {
    @InjectView(R.id.visitValue)
    TextView visitValue;
    @InjectView(R.id.successValue)
    TextView successValue;
    @InjectView(R.id.pclNumValue)
    TextView pclNumValue;
    @InjectView(R.id.orderNumValue)
    TextView orderNumValue;
    @InjectView(R.id.jpsjNumValue)
    TextView jpsjNumValue;
    @InjectView(R.id.stockCheckNumValue)
    TextView stockCheckNumValue;

    @InjectView(R.id.staffBtn)
    Button staffBtn;
    @InjectView(R.id.jpsjNumBtn)
    RelativeLayout jpsjNumBtn;
    @InjectView(R.id.stockCheckNumBtn)
    RelativeLayout stockCheckNumBtn;
    @InjectView(R.id.salemoenyBtn)
    RelativeLayout salemoenyBtn;
    @InjectView(R.id.maliBtn)
    RelativeLayout maliBtn;
    @InjectView(R.id.malivalueBtn)
    RelativeLayout malivalueBtn;

    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.view)
    View viewcut;
    /**
     * 当前员工
     */
    private Staff curStaff;

    /**
     * Loaded once in initView from the local database. It is both the list the staff dialog shows
     * and the source of the default curStaff.
     */
    private ArrayList<Staff> staffs;

    protected Context context;
    private TopMiddlePopup middlePopup;

    String start_time;
    String end_time;


    /**
     * 时间对应的type
     */
    int type;
    /**
     * 开始时间
     */
    private int start_year;
    private int start_month;
    private int start_day;
    /**
     * 结束时间
     */
    private int end_year;
    private int end_month;
    private int end_day;

    /**
     * The period in use. Its data string is sent as the period key and its name is shown in the
     * header title.
     */
    TimeData timeData;
    ArrayList<TimeData> timeDatas;

    /**
     * The picked dates as plain integers, made by stripping '-' from the picker text, so the end
     * can be compared with the start.
     */
    int startlong;
    int endlong;

    /**
     * 屏幕宽
     */
    public static int screenW;
    /**
     * 屏幕高
     */
    public static int screenH;

    /**
     * Parallel arrays: times[i] is the label shown to the user and time[i] is the key sent to the
     * server for the same period.
     */
    static String[] times = {"今日", "昨日", "本周", "上周", "本月", "上月"};
    static String[] time = {"today", "yesterday", "thisweek", "lastweek", "thismonth", "lastmonth"};

    @Override
    protected int getLayoutResId() {
        return R.layout.boss_activity_staff_performance;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The progress bar is hidden again only in a request's onFinish or in a picker's onCancel.
        mProgressBar.setVisibility(View.VISIBLE);
        jpsjNumBtn.setVisibility(View.GONE);//进婆水晶
        stockCheckNumBtn.setVisibility(View.GONE);//店头核对
        salemoenyBtn.setVisibility(View.GONE);//销售额
        maliBtn.setVisibility(View.GONE);//毛利
        malivalueBtn.setVisibility(View.GONE);//毛利结果

        context = this;
        // curStaff is taken from index 0 of this list. Without any stored staff member the
        // screen closes with a message.
        staffs = DBHelper.getStaffByCompanyId(SDApp.getCompanyId());
        if (staffs.isEmpty()) {
            showToast("暂无员工");
            finish();
            return;
        }
        curStaff = staffs.get(0);
        staffBtn.setText("当前选择人员-" + curStaff.getName());

        timeDatas = new ArrayList<>();
        // Entry i gets type i + 1, so list positions and popup positions line up with types 1 to
        // 6. For example, position 2 holds type 3 with the key "thisweek".
        for (int i = 0; i < times.length; i++) {
            TimeData timeData = new TimeData();
            timeData.setType(i + 1);
            timeData.setName(times[i]);
            timeData.setData(time[i]);
            timeDatas.add(timeData);
        }
        timeData = timeDatas.get(0);

        // Calendar.MONTH is 0-based, which is the form MyDatePickerDialog is given below. Both
        // pickers open on today's date.
        Calendar calendar = Calendar.getInstance();
        start_year = calendar.get(Calendar.YEAR);
        start_month = calendar.get(Calendar.MONTH);
        start_day = calendar.get(Calendar.DAY_OF_MONTH);
        end_year = calendar.get(Calendar.YEAR);
        end_month = calendar.get(Calendar.MONTH);
        end_day = calendar.get(Calendar.DAY_OF_MONTH);

        headerView.getRightPic().setImageResource(R.drawable.bosstime);
        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every tap. This also assigns middlePopup, which the item
                // listener and the end picker later dismiss.
                setPopup(0);
                middlePopup.showAsDropDown(viewcut);
            }
        });
        headerView.getRightText().setImageResource(R.drawable.icon_action_corp_add);
        headerView.getRightText().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickStaffBtn();
            }
        });
        // The first request runs with the preset "today" and the first staff member. start_time
        // and end_time are still null at this point, since nothing has assigned them yet.
        getPerformanceData();
        clickStaffBtn();
    }

    private void initPerformanceUi(Performance performance) {
        // The ints are joined with a unit suffix, so setText gets a String. A bare int would be
        // looked up as a string resource id. successNum is already a String and is shown
        // unchanged.
        visitValue.setText(performance.getVisitNum() + " 家");
        successValue.setText(performance.getSuccessNum());
        pclNumValue.setText(performance.getPclNum() + " 次");
        orderNumValue.setText(performance.getOrderNum() + " 单");
    }

    private void setPopup(int type) {
        middlePopup = new TopMiddlePopup(context, screenW, screenH,
                onItemClickListener, onClickListener, getItemsName(), type);
    }

    private ArrayList<String> getItemsName() {
        ArrayList<String> items = new ArrayList<>();
        Collections.addAll(items, times);
        return items;
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // position indexes timeDatas directly, which works because getItemsName lists the same
            // times array in the same order.
            timeData = timeDatas.get(position);
            type = timeData.getType();
            // Clearing the custom range means the request carries only the preset key. This is
            // also the only place where type is updated.
            start_time = "";
            end_time = "";
            getPerformanceData();
            middlePopup.dismiss();
        }
    };
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            showTimeSelcet();//自定义设置时间
        }
    };
    /**
     * 设置时间
     */
    public void showTimeSelcet() {
        // Opens the start picker. Confirming it stores the start fields and then opens the end
        // picker, so a custom range always takes two confirmed dialogs.
        MyDatePickerDialog dpd = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(boolean isShowDay, DatePicker view, String timeFormat, int year, int monthOfYear, int dayOfMonth) {
                start_year = year;
                start_month = monthOfYear;
                start_day = dayOfMonth;
                // 时间
                start_time = timeFormat;
                // This throws NumberFormatException if the text has characters other than digits
                // and '-', or if its digits exceed the int range. Integer order matches date order
                // only when every part of the format has a fixed width.
                startlong = Integer.parseInt(start_time.replace("-", ""));
                showfinish();
            }

            @Override
            public void onCancel() {
                mProgressBar.setVisibility(View.GONE);
                showToast("请选择开始时间");
            }
                    /*
                     * monthOfYear 是从0开始计数的，比平常的月份小一个月
                     */
        }, start_year, start_month, start_day, true);
        // isuptitle is static, so this setting applies to every MyDatePickerDialog, not just this
        // instance.
        MyDatePickerDialog.isuptitle = false;
        dpd.setTitle("请选择开始时间");
        dpd.show();
    }

    private void showfinish() {
        MyDatePickerDialog dpd2 = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(boolean isShowDay, DatePicker view, String timeFormat, int year, int monthOfYear, int dayOfMonth) {
                end_year = year;
                end_month = monthOfYear;
                end_day = dayOfMonth;
                // 时间
                end_time = timeFormat;
                // Equal values pass the check, so a range that starts and ends on the same day is
                // accepted.
                endlong = Integer.parseInt(end_time.replace("-", ""));
                //判断结束时间是否早于开始时间
                if (endlong < startlong) {
                    // On a rejected range nothing is fetched and the popup stays open. The start
                    // picker values are kept, so the user can reopen the custom range.
                    start_time = "";
                    end_time = "";
                    showToast("结束时间不能小于开始时间");
                } else {
                    getPerformanceData();
                    // Reaching this line requires the popup's custom-time button, so middlePopup
                    // has already been created by setPopup.
                    middlePopup.dismiss();
                }
            }

            @Override
            public void onCancel() {
                mProgressBar.setVisibility(View.GONE);
                start_time = "";
                end_time = "";
                showToast("请选择结束时间");
            }
                    /*
                     * monthOfYear 是从0开始计数的，比平常的月份小一个月
                     */
        }, end_year, end_month, end_day, true);
        MyDatePickerDialog.isuptitle = false;
        dpd2.setTitle("请选择结束时间");
        dpd2.show();
    }

    /**
     * 客户数
     */
    @OnClick(R.id.visitBtn)
    public void clickVisitBtn() {

    }

    /**
     * 签单客户数
     */
    @OnClick(R.id.successValue)
    public void clickSuccessBtn() {

    }

    /**
     * 照片墙拍摄点
     */
    @OnClick(R.id.pclNumValue)
    public void clickPclNumBtn() {

    }

    /**
     * 订单数
     */
    @OnClick(R.id.orderNumBtn)
    public void clickOrderNumBtn() {

    }

    /**
     * 进婆水晶
     */
    @OnClick(R.id.jpsjNumBtn)
    public void clickJpsjNumBtnBtn() {

    }

    /**
     * 店头核对
     */
    @OnClick(R.id.stockCheckNumBtn)
    public void clickStockCheckNumBtn() {
    }


    /**
     * 员工选择切换
     */
    public void clickStaffBtn() {
        // The dialog gets the current staff member so it can show the existing choice. Cancel
        // leaves curStaff and the label unchanged.
        StaffChoiceDialog choiceDialog = new StaffChoiceDialog(context, staffs, curStaff, new StaffChoiceDialog.OnChoiceStaffListener() {
            @Override
            public void OnChoiceStaff(Staff staff) {
                //选择员工后操作
                curStaff = staff;
                staffBtn.setText("当前选择人员-" + curStaff.getName());
                // The refetch uses the new staff member with whatever period fields are already
                // set.
                getPerformanceData();
            }

            @Override
            public void Cancel() {
            }
        });
        choiceDialog.show();
    }

    /**
     * 获取员工绩效计算
     */
    private void getPerformanceData() {
        // The title always shows the preset name, even when a custom start/end range is also being
        // sent.
        headerView.getMidTextView().setText("绩效考评-" + timeData.getName());
        NetApi.getBossStaffPerformance(context, SDApp.getCompanyId(), curStaff.getId(), timeData.getData(), start_time, end_time, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The body is parsed twice. The first parse as BaseResp reads only the status; an
                // error value of -1 marks success here, and any other value shows the server
                // message.
                BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                if (baseResp.getError() == -1) {
                    // The second parse fills PerformanceResp, whose "data" object becomes the
                    // Performance shown.
                    PerformanceResp performanceResp = JsonUtil.fromJson(responseInfo.result, PerformanceResp.class);
                    initPerformanceUi(performanceResp.getPerformance());
                } else {
                    showToast(baseResp.getMsg());
                }

            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                // onFinish hides the progress bar after both success and failure, so this handler
                // only needs to report the message.
                showToast(error.errorMsg);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.boss_screenstaff, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.time) {
            // The menu's time item opens the single-choice dialog rather than the header popup.
            showScreenDialog();
        } else if (item.getItemId() == R.id.screen) {
            clickStaffBtn();
        }
        // Each handled item still falls through to the superclass, which receives every selection.
        return super.onOptionsItemSelected(item);
    }

    /**
     * 时间分类界面
     */
    private void showScreenDialog() {
        // The current timeData is passed so the dialog can mark the existing choice.
        SingleChoiceDialog dialog = new SingleChoiceDialog(context, "请选择时间段", timeDatas, timeData, new SingleChoiceDialog.OnChoiceListener() {
            @Override
            public void OnChoice(SingleData data) {
                // The cast holds because timeDatas contains only TimeData objects. The custom
                // range is cleared so only the preset key is sent; type keeps its current value.
                timeData = (TimeData) data;
                start_time = "";
                end_time = "";
                getPerformanceData();
            }
        });
        dialog.show();
    }


    /**
     * 记录不同时间段的数据
     */
    static class TimeData extends SingleData {
        String Data;
        int type;


        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getData() {
            return Data;
        }

        public void setData(String data) {
            Data = data;
        }
    }

    /**
     * 绩效考评数据
     */
    static class PerformanceResp extends BaseResp {

        @SerializedName(value = "data")
        private Performance performance;

        public Performance getPerformance() {
            return performance;
        }

        public void setPerformance(Performance performance) {
            this.performance = performance;
        }
    }

    /**
     * 绩效数据
     */
    static class Performance {
        @SerializedName(value = "fangDianNum")
        int visitNum;//访店数

        /**
         * This is kept as a String and shown as received, without formatting.
         */
        @SerializedName(value = "daChenLv")
        String successNum;

        @SerializedName(value = "photoNum")
        int pclNum;//拍照墙

        @SerializedName(value = "qianDan")
        int orderNum;//下单数

        public int getVisitNum() {
            return visitNum;
        }

        public void setVisitNum(int visitNum) {
            this.visitNum = visitNum;
        }

        public String getSuccessNum() {
            return successNum;
        }

        public void setSuccessNum(String successNum) {
            this.successNum = successNum;
        }

        public int getPclNum() {
            return pclNum;
        }

        public void setPclNum(int pclNum) {
            this.pclNum = pclNum;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }
    }


}
