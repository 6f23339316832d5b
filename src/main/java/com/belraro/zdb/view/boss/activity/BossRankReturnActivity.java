/*
 * Shows a ranking of returned products for one staff member over a chosen period. initView loads
 * the company's staff from the local database, makes the first one current, builds six period
 * choices and requests the ranking. The header time icon opens a popup listing the periods plus a
 * custom range entry, while the add icon or the menu opens staff or period choice. Every choice
 * updates the shared fields curStaff, type, start_time and end_time, then calls getReturnRank,
 * which sends them through NetApi and fills ReturnAdapter with the parsed rows. A custom range
 * goes start picker, then end picker, and requests only when the end is not before the start.
 */
package com.belraro.zdb.view.boss.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.boss.Staff;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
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
import java.util.List;

/*BOSS 退货产品排行*/
public class BossRankReturnActivity extends BaseActivity {
    /**
     * Passed to TopMiddlePopup as the screen size; nothing in this class assigns them.
     */
    public static int screenH;
    public static int screenW;
    /**
     * time holds the period keys sent as type, and times holds the labels shown to the user;
     * initView pairs them by index, so both arrays must keep the same length and order.
     */
    static String[] time = {"today", "thisweek", "thismonth", "yesterday", "lastweek", "lastmonth"};
    static String[] times = {"今日", "本周", "本月", "昨日", "上周", "上月"};
    @InjectView(R.id.list)
    ListView mList;
    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.view)
    View viewcut;
    @InjectView(R.id.label)
    LinearLayout lable;
    ReturnAdapter adapter;
    /**
     * The list handed to the adapter at construction; later responses go to the adapter through
     * setData or changeData instead of refilling this list.
     */
    ArrayList<ReturnBean> datas;
    ArrayList<Staff> staffs;
    Staff curStaff;
    ArrayList<ReturnBean> list;
    int page;
    ArrayList<TimeData> timeDatas;
    /**
     * The selected period; type always mirrors its day key, and the key, not the type number, is
     * what the request sends.
     */
    TimeData timeData;
    String type;
    private TopMiddlePopup middlePopup;
    //结束时间
    private int end_year;
    private int end_month;
    private int end_day;
    /**
     * Stays null until a period choice sets it to an empty string or a date is picked, so the
     * first request sends null for both ends.
     */
    String end_time;
    /**
     * The picked date string with dashes removed, parsed as an int; for year-month-day strings a
     * later date gives a larger number, which is what the end-before-start check relies on.
     */
    int endlong;
    //开始时间
    private int start_year;
    private int start_month;
    private int start_day;
    String start_time;
    int startlong;

    @Override
    protected int getLayoutResId() {
        return R.layout.boss_activity_rank_return;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        list = new ArrayList<ReturnBean>();
        // May be null or empty; curStaff then stays null and every later ranking request is
        // skipped.
        staffs = DBHelper.getStaffByCompanyId(SDApp.getCompanyId());
        if (staffs != null && staffs.size() > 0) {
            curStaff = staffs.get(0);
        }
        datas = new ArrayList<>();
        adapter = new ReturnAdapter(context, datas);
        mList.setAdapter(adapter);

        timeDatas = new ArrayList<>();
        for (int i = 0; i < times.length; i++) {
            TimeData timeData = new TimeData();
            // Type numbers run from 1 to 6, one higher than the array index.
            timeData.setType(i + 1);
            timeData.setName(times[i]);
            timeData.setDay(time[i]);
            timeDatas.add(timeData);
        }
        // The first entry is the default period, so the first request uses the first key in time.
        timeData = timeDatas.get(0);

        // Both pickers start on today's date; Calendar.MONTH is zero-based, the same form the
        // picker's monthOfYear reports back.
        Calendar c = Calendar.getInstance();
        start_year = c.get(Calendar.YEAR);
        start_month = c.get(Calendar.MONTH);
        start_day = c.get(Calendar.DAY_OF_MONTH);
        end_year = c.get(Calendar.YEAR);
        end_month = c.get(Calendar.MONTH);
        end_day = c.get(Calendar.DAY_OF_MONTH);

        type = timeData.getDay();
        headerView.getRightPic().setImageResource(R.drawable.bosstime);
        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the popup on every tap with position 0 highlighted; this is also where
                // middlePopup is first created, which the dismiss calls in the listeners depend
                // on.
                setPopup(0);
                middlePopup.showAsDropDown(viewcut);
            }
        });


        headerView.getRightText().setImageResource(R.drawable.icon_action_corp_add);
        headerView.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectStaff();
            }
        });


        // getReturnRank sends nothing while curStaff is null, which happens if the company has no
        // staff in the local database.
        getReturnRank();
        // Opens the staff chooser straight away, after the ranking for the first staff member has
        // already been requested.
        selectStaff();
    }

    /*头部弹出选择*/
    private void setPopup(int poi) {
        middlePopup = new TopMiddlePopup(context, screenW, screenH, onItemClickListener, onClickListener, getItemsName(), poi);

    }

    private ArrayList<String> getItemsName() {
        ArrayList<String> iL = new ArrayList<>();
        // Copies the labels in array order, so a popup position indexes the matching entry in
        // timeDatas.
        for (String item : times) iL.add(item);
        return iL;
    }

    /*头部弹出框 时间按钮点击*/
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Starts the custom range: the end picker opens only from the start picker's
            // onDateSet.
            showTimeSelcet();
        }
    };
    /*头部弹出框 item点击*/
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            timeData = timeDatas.get(position);
            type = timeData.getDay();
            // Clearing the custom range makes the request use only the chosen period key.
            start_time = "";
            end_time = "";
            getReturnRank();
            middlePopup.dismiss();

        }
    };


    /*开始时间*/
    public void showTimeSelcet() {
        MyDatePickerDialog dpd = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(boolean isShowDay, DatePicker view, String timeFormat, int year, int monthOfYear, int dayOfMonth) {
                start_year = year;
                start_month = monthOfYear;
                start_day = dayOfMonth;
                start_time = timeFormat;
                startlong = Integer.parseInt(start_time.replace("-", ""));
                // The end picker follows immediately, so a range always takes two dialogs in this
                // order.
                showfinish();
            }

            @Override
            public void onCancel() {
                // Cancelling keeps the previously stored start values and makes no request.
                mProgressBar.setVisibility(View.GONE);
                showToast("请选择开始时间");
            }
        }, start_year, start_month, start_day, true);
        MyDatePickerDialog.isuptitle = false;
        dpd.setTitle("请选择开始时间");
        dpd.show();
    }

    /*结束时间*/
    private void showfinish() {

        MyDatePickerDialog datapicker = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(boolean isShowDay, DatePicker view, String timeFormat, int year, int monthOfYear, int dayOfMonth) {
                end_year = year;
                end_month = monthOfYear;
                end_day = dayOfMonth;
                end_time = timeFormat;
                endlong = Integer.parseInt(end_time.replace("-", ""));
                // A reversed range clears both times and leaves the popup open without requesting;
                // equal values pass, so a one-day range is allowed.
                if (endlong < startlong) {
                    start_time = "";
                    end_time = "";
                    showToast("结束时间不能小于开始时间");
                } else {
                    getReturnRank();
                    middlePopup.dismiss();
                }
            }

            @Override
            public void onCancel() {
                mProgressBar.setVisibility(View.GONE);
                // Cancelling the end clears both times, so a half range is not kept for the next
                // period-based request.
                start_time = "";
                end_time = "";
                showToast("请选择结束时间");
            }
        }, end_year, end_month, end_day, true);
        MyDatePickerDialog.isuptitle = false;
        datapicker.setTitle("请选择结束时间");
        datapicker.show();

    }

    /*排行*/
    private void getReturnRank() {
        if (curStaff == null) {
            return;
        }
        // Redraws the current rows before the request; the rows change only when the response
        // arrives.
        adapter.notifyDataSetChanged();
        // Sends company id, staff id, period key and the two custom times; after a period choice
        // the times are empty strings.
        NetApi.getBossRankReturnlist(context,
                SDApp.getCompanyId(),
                curStaff.getId(),
                type, start_time, end_time,
                new RequestCallBack<String>() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (responseInfo != null) {
                            Data data = JsonUtil.fromJson(responseInfo.result, Data.class);
                            // An error code of -1 is the success case; any other code shows the
                            // server's message.
                            if (data.getError() == -1) {
                                list = data.getData();
                                // A non-empty list replaces the rows and shows the column label
                                // row; an empty one hides the label, clears the rows and shows a
                                // no-data toast.
                                if (list.size() > 0) {
                                    adapter.setData(list);
                                    lable.setVisibility(View.VISIBLE);
                                } else {
                                    lable.setVisibility(View.GONE);
                                    adapter.changeData(list);
                                    showToast("暂无数据");
                                }
                            } else {
                                mProgressBar.setVisibility(View.GONE);
                                lable.setVisibility(View.GONE);
                                showToast(data.getMsg());
                                // Clears the list with a fresh empty list so rows from an earlier
                                // request are not left showing.
                                adapter.changeData(new ArrayList<ReturnBean>());

                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error) {
                        // Only a toast is shown; the rows from the last successful request remain.
                        showToast(error.errorMsg);
                    }

                });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.boss_screenstaff, menu);
        return super.onCreateOptionsMenu(menu);
    }


    /*时间段选择*/
    public void selectTime() {
        // Opens with the current period preselected and, on choice, resets the custom range the
        // same way as the popup.
        SingleChoiceDialog choiceDialog = new SingleChoiceDialog(
                context, "请选择时间段", timeDatas, timeData, new SingleChoiceDialog.OnChoiceListener() {
            @Override
            public void OnChoice(SingleData data) {
                timeData = (TimeData) data;
                type = timeData.getDay();
                start_time = "";
                end_time = "";
                getReturnRank();
            }
        });

        choiceDialog.show();
    }

    /*员工选择*/
    public void selectStaff() {
        StaffChoiceDialog choiceDialog = new StaffChoiceDialog(context, staffs, curStaff, new StaffChoiceDialog.OnChoiceStaffListener() {
            @Override
            public void OnChoiceStaff(Staff data) {
                curStaff = data;
                // The title becomes the chosen staff member's name followed by the return-ranking
                // label, and the ranking is reloaded for that person.
                headerView.getMidTextView().setText(data.getName() + "退货排行");
                getReturnRank();
            }

            @Override
            public void Cancel() {
            }
        });
        choiceDialog.show();
    }

    /*菜单项点击*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Finishing still falls through to the other checks and to the superclass handler.
        if (id == android.R.id.home) {
            finish();
        }

        // The screen and time ids come from the boss_screenstaff menu inflated above.
        if (id == R.id.screen) {
            selectStaff();
        }
        if (id == R.id.time) {
            selectTime();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Renders ReturnBean rows; the data list is raw, so each row is cast back to ReturnBean when
     * bound.
     */
    static class ReturnAdapter extends BaseListAdapter<ReturnAdapter.ViewHolder> {

        public ReturnAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.boss_item_rank_return;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            ReturnBean bean = (ReturnBean) datas.get(position);
            // The rank shown is the 1-based list position, so the order is exactly the order the
            // server returned.
            holder.mRank.setText(position + 1 + "");
            holder.mProduct.setText(bean.getGoods_name() + "");
            // The amount column shows goods_num, filled from the goods_num_des JSON key;
            // concatenating with an empty string prints a null as the text null.
            holder.mMoney.setText(bean.getGoods_num() + "");
        }

        static class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.child)
            LinearLayout mChild;
            @InjectView(R.id.rank)
            TextView mRank;
            @InjectView(R.id.product)
            TextView mProduct;
            @InjectView(R.id.money)
            TextView mMoney;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * One ranked product as parsed from the response by JsonUtil; goods_unit and goods_id are
     * parsed but not displayed.
     */
    static class ReturnBean {
        private String goods_unit;
        private String goods_name;
        private String goods_id;
        /**
         * Maps the JSON key goods_num_des onto this field during Gson parsing.
         */
        @SerializedName("goods_num_des")
        private String goods_num;

        public String getGoods_unit() {
            return goods_unit;
        }

        public void setGoods_unit(String goods_unit) {
            this.goods_unit = goods_unit;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }
    }

    /**
     * Response envelope: error is the status code, msg the text shown on failure, and data the
     * ranked rows.
     */
    static class Data {
        private int error;
        private String msg;
        private ArrayList<ReturnBean> data;

        public int getError() {
            return error;
        }

        public void setError(int error) {
            this.error = error;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public ArrayList<ReturnBean> getData() {
            return data;
        }

        public void setData(ArrayList<ReturnBean> data) {
            this.data = data;
        }
    }

    /**
     * One period choice; extends SingleData so SingleChoiceDialog can list it and hand it back
     * from OnChoice.
     */
    static class TimeData extends SingleData {

        int type;
        String day;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }
    }

}
