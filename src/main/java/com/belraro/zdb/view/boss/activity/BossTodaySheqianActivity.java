/*
 * Shows, for each salesperson, a count of credit, return or exchange orders over a chosen period,
 * with a grand total above the list. The kind of order comes from the "type" extra, using codes 4,
 * 2 or 3. initView builds six preset periods, selects the first and calls getStaffShop. The period
 * can then be changed through the header popup, the options-menu dialog, or a start-then-end
 * date-picker chain; each one updates timeData or start_time/end_time, retitles the header and
 * reloads. getStaffShop parses the response into StaffDeal rows, sums their counts and fills the
 * adapter, and tapping a row with a nonzero count opens BossDealDetailActivity.
 */
package com.belraro.zdb.view.boss.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.common.SingleData;
import com.belraro.zdb.view.dialog.SingleChoiceDialog;
import com.belraro.zdb.view.dialog.TopMiddlePopup;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.MyDatePickerDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 所有业务员赊欠详情列表（退货，调换货）
 */
public class BossTodaySheqianActivity extends BaseActivity {

    /**
     * Filled by the view injector by resource id; viewcut serves only as the anchor the period
     * popup drops below.
     */
    @InjectView(R.id.list)
    ListView list;
    @InjectView(R.id.totaltv)
    TextView totaltv;
    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.view)
    View viewcut;


    private String time;
    private int year;
    private int day;
    private String curTime;
    private int month;
    /**
     * Rebuilt on every tap of the header's right icon, so the listeners below dismiss the most
     * recent instance.
     */
    private TopMiddlePopup middlePopup;
    public static int screenW, screenH;// 屏幕宽高
    /**
     * Currently selected preset period; its type key is sent with every request and passed to the
     * detail screen.
     */
    BossTodaySaleActivity.TimeData timeData;
    /**
     * Parallel arrays: times[i] is the label for the period whose request key is time1[i], so both
     * must keep the same length and order.
     */
    static String[] times = {"今日", "本周", "本月", "昨日", "上周", "上月"};
    static String[] time1 = {"today", "thisweek", "thismonth", "yesterday", "lastweek", "lastmonth"};
    ArrayList<BossTodaySaleActivity.TimeData> timeDatas;
    /**
     * Seed values for the two date pickers; months are 0-based as in Calendar, start at today, and
     * then follow the last picked dates.
     */
    private int start_year;
    private int start_month;
    private int start_day;
    String start_time;
    String end_time;
    private int end_year;
    private int end_month;
    private int end_day;
    /**
     * Picked dates with the dashes removed, so a zero-padded year-month-day string compares
     * numerically in calendar order.
     */
    int startlong;
    int endlong;

    int type;//4赊欠，2退货，3调换货
    /**
     * Empty-result message for the chosen type, shown when a request returns no rows and, with 单
     * appended, when a zero-count row is tapped.
     */
    String content;

    @Override
    protected int getLayoutResId() {
        return R.layout.boss_activity_today_sheqian;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Pairs each label with its key; this list backs both the popup row positions and the
        // choice dialog, and index 0 is the default.
        timeDatas = new ArrayList<>();
        for (int i = 0; i < times.length; i++) {
            BossTodaySaleActivity.TimeData temp = new BossTodaySaleActivity.TimeData();
            temp.setType(time1[i]);
            temp.setName(times[i]);
            timeDatas.add(temp);
        }
        timeData = timeDatas.get(0);

        // Both the start and end picker defaults begin at today's date.
        Calendar c = Calendar.getInstance();
        start_year = c.get(Calendar.YEAR);
        start_month = c.get(Calendar.MONTH);
        start_day = c.get(Calendar.DAY_OF_MONTH);
        end_year = c.get(Calendar.YEAR);
        end_month = c.get(Calendar.MONTH);
        end_day = c.get(Calendar.DAY_OF_MONTH);

        // Stays visible until the first request completes; onFinish and the empty or error
        // branches hide it.
        mProgressBar.setVisibility(View.VISIBLE);
        // type picks the title and empty message below and is sent with every request and to the
        // detail screen.
        type = getIntent().getIntExtra("type", 0);

        if (type == 4) {
            headerView.getMidTextView().setText("赊欠情况");
            content = "暂无赊欠";
        }else if (type==2){
            headerView.getMidTextView().setText("退货情况");
            content = "暂无退货";
        }else if (type==3){
            headerView.getMidTextView().setText("调换货情况");
            content = "暂无调换货";
        }
        headerView.getRightPic().setImageResource(R.drawable.bosstime);
        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recreates the popup with width 0 and the current listeners, then shows it below
                // viewcut.
                setPopup(0);
                middlePopup.showAsDropDown(viewcut);
            }
        });


        totaltv.setText("共计：0单");

        deals = new ArrayList<>();
        adapter = new StaffShopAdapter(context, deals);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows with an empty or zero count only show a toast; other rows open the detail
                // screen with the preset period, not any custom date range.
                StaffDeal deal = deals.get(position);
                if (TextUtils.isEmpty(deal.getNum()) || Integer.parseInt(deal.getNum()) == 0) {
                    showToast("该业务员" + content + "单");
                } else {
                    Intent intent = new Intent(context, BossDealDetailActivity.class);
                    intent.putExtra("staffId", deal.getStaffId());
                    intent.putExtra("staffName", deal.getStaffName());
                    intent.putExtra("timeWith", timeData.getType());
                    intent.putExtra("timeName", timeData.getName());
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            }
        });

        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        // Month is 0-based, so month + 1 is formatted with two digits: for March the value 2
        // becomes 3 and then "03".
        curTime = year + "-" + new DecimalFormat("00").format(month + 1) + "-" + new DecimalFormat("00").format(day);
        time = curTime;
        // The first load uses the first preset with no custom dates.
        getStaffShop();
    }

    private void setPopup(int width) {
        // onItemClickListener handles the preset rows and onClickListener opens the custom date
        // range; both field initializers have run before any tap reaches here.
        middlePopup = new TopMiddlePopup(
                context, screenW, screenH, onItemClickListener,
                onClickListener, getItemsName(), width);
    }

    private ArrayList<String> getItemsName() {
        ArrayList<String> itemsOnClick1 = new ArrayList<String>();
        // Popup rows follow the same order as timeDatas, so a tapped row position indexes
        // timeDatas directly.
        Collections.addAll(itemsOnClick1, times);
        return itemsOnClick1;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showTimeSelcet();
        }
    };

    /**
     * Starts the two-step custom range: this picker stores the start date, and its onDateSet
     * chains into showfinish for the end date. Cancelling here stores nothing and only hides the
     * progress bar.
     */
    public void showTimeSelcet() {
        MyDatePickerDialog dialog = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(boolean isShowDay, DatePicker view, String timeFormat, int year, int monthOfYear,
                                  int dayOfMonth) {
                start_year = year;
                start_month = monthOfYear;
                start_day = dayOfMonth;
                start_time = timeFormat;
                // Strips the dashes so the start date can be compared as a single integer with
                // endlong.
                startlong = Integer.parseInt(start_time.replace("-", ""));
                showfinish();
            }

            @Override
            public void onCancel() {
                mProgressBar.setVisibility(View.GONE);
                showToast("请选择开始时间");
            }
        }, start_year, start_month, start_day, true);
        MyDatePickerDialog.isuptitle = false;
        dialog.setTitle("请选择开始时间");
        dialog.show();
    }


    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            // The position maps straight to timeDatas because the popup rows come from the same
            // times array.
            timeData = timeDatas.get(position);
            // Clears any custom range left from the date pickers before reloading with the preset.
            start_time = "";
            end_time = "";
            if (type == 4) {
                headerView.getMidTextView().setText(timeData.getName() + "赊欠情况");
            }else if (type==2){
                headerView.getMidTextView().setText(timeData.getName() + "退货情况");
            }else if (type==3){
                headerView.getMidTextView().setText(timeData.getName() + "调换货情况");
            }
            getStaffShop();
            middlePopup.dismiss();
        }
    };

    private void showfinish() {
        MyDatePickerDialog dialog = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(boolean isShowDay, DatePicker view, String timeFormat, int year, int monthOfYear,
                                  int dayOfMonth) {
                end_year = year;
                end_month = monthOfYear;
                end_day = dayOfMonth;
                end_time = timeFormat;
                endlong = Integer.parseInt(end_time.replace("-", ""));
                // An end date earlier than the start is rejected with a toast and no reload, and
                // the popup is not dismissed.
                if (endlong < startlong) {
                    showToast("结束时间不能大于开始时间");
                } else {
                    // Reloads with the picked start_time and end_time alongside the current
                    // timeData, then titles the header with the range.
                    getStaffShop();
                    if (type == 4) {
                        headerView.getMidTextView().setText(start_time + "~" + end_time + "赊欠情况");
                    }else if (type==2){
                        headerView.getMidTextView().setText(start_time + "~" + end_time + "退货情况");
                    }else if (type==3){
                        headerView.getMidTextView().setText(start_time + "~" + end_time + "调换货情况");
                    }
                    // Closes the period popup, since the date pickers were opened from its click
                    // listener.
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
        dialog.setTitle("请选择结束时间");
        dialog.show();
    }

    private void getStaffShop() {
        // Sends type, the preset key and the custom range, which is empty after a preset is chosen
        // and null before any range has been picked.
        NetApi.getBossTodaySheqianList(context, type, timeData.getType(),
                start_time, end_time, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        MaintainEntity m = JsonUtil.fromJson(responseInfo.result,
                                MaintainEntity.class);
                        // An error code of -1 marks success; any other code shows the server's msg
                        // and clears both the list and the total.
                        if (m.getError() == -1) {
                            if (m.getData() != null && m.getData().size() > 0) {
                                ArrayList<StaffDeal> temps = m.getData();
                                if (temps != null && temps.size() > 0) {
                                    // Adds up each row's count and treats an empty num as 0: rows
                                    // with num "3", "" and "5" give a total of 8 orders.
                                    int sum = 0;
                                    for (StaffDeal s : temps) {
                                        if (TextUtils.isEmpty(s.getNum()) || Integer.parseInt(s.getNum()) == 0) {
                                            sum += 0;
                                        } else
                                            sum += Integer.parseInt(s.getNum());
                                    }
                                    totaltv.setText("共计：" + sum + "单");
                                    adapter.changeData(temps);
                                } else {
                                    // Empty or missing data clears the list and resets the total
                                    // to 0, so rows from the previous period do not linger.
                                    showToast(content);
                                    mProgressBar.setVisibility(View.GONE);
                                    totaltv.setText("共计：0单");
                                    adapter.changeData(new ArrayList<>());
                                }
                            } else {
                                showToast(content);
                                mProgressBar.setVisibility(View.GONE);
                                totaltv.setText("共计：0单");
                                adapter.changeData(new ArrayList<>());
                            }
                        } else {
                            showToast(m.getMsg());
                            totaltv.setText("共计：0单");
                            mProgressBar.setVisibility(View.GONE);
                            adapter.changeData(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Hides the progress bar once the request completes.
                        mProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(HttpException error) {
                        // A network failure only shows the error message; the list and total keep
                        // their previous values.
                        showToast(error.errorMsg);
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sale_today, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen. The history item opens the preset choice dialog and consumes the
        // event.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_history) {
            selectTime();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * deals is the initial list given to the adapter, and the row click listener reads it by
     * position.
     */
    ArrayList<StaffDeal> deals;
    StaffShopAdapter adapter;

    /**
     * Binds each StaffDeal to a row that shows the salesperson's name and order count.
     */
    static class StaffShopAdapter extends BaseListAdapter<StaffShopAdapter.ViewHolder> {

        public StaffShopAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.boss_item_today_sheqian;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            holder.name.setText(((StaffDeal) datas.get(position)).getStaffName());

            // An empty num shows as 0, matching how the total treats it.
            if (TextUtils.isEmpty(((StaffDeal) datas.get(position)).getNum())) {
                holder.countView.setText("0 单");
            } else
                holder.countView.setText(((StaffDeal) datas.get(position)).getNum() + " 单");
        }

        static class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.name)
            TextView name;
            @InjectView(R.id.countView)
            TextView countView;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }


    /**
     * Response body: error and msg come from BaseResp, and the "data" array maps to StaffDeal
     * rows.
     */
    static class MaintainEntity extends BaseResp {

        public ArrayList<StaffDeal> getData() {
            return data;
        }

        public void setData(ArrayList<StaffDeal> data) {
            this.data = data;
        }

        @SerializedName("data")
        ArrayList<StaffDeal> data;
    }

    /**
     * One row per salesperson; num arrives as a string and is parsed to an int when totalling or
     * when its row is tapped.
     */
    static class StaffDeal {
        @SerializedName("staff_id")
        String staffId;
        @SerializedName("staff_name")
        String staffName;
        @SerializedName("num")
        String num;

        public String getStaffId() {
            return staffId;
        }

        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }

        public String getStaffName() {
            return staffName;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }


    }

    /**
     * Options-menu route to the presets: opens a single-choice dialog with the current period
     * preselected, and on choice it resets, retitles and reloads just as the popup's item listener
     * does.
     */
    public void selectTime() {
        SingleChoiceDialog choiceDialog = new SingleChoiceDialog(context, "请选择时间段", timeDatas,
                timeData, new SingleChoiceDialog.OnChoiceListener() {
            @Override
            public void OnChoice(SingleData data) {
                timeData = (BossTodaySaleActivity.TimeData) data;
                start_time = "";
                end_time = "";
                if (type == 4) {
                    headerView.getMidTextView().setText(timeData.getName() + "赊欠情况");
                }else if (type==2){
                    headerView.getMidTextView().setText(timeData.getName() + "退货情况");
                }else if (type==3){
                    headerView.getMidTextView().setText(timeData.getName() + "调换货情况");
                }
                getStaffShop();
            }
        });
        choiceDialog.show();
    }
}
