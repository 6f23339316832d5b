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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 老板端：成交数量，按业务员列出所选时间段内的成交单数，点击进入该业务员的成交详情
 */
public class BossDealListActivity extends BaseActivity {

    @InjectView(R.id.list)
    ListView list;
    @InjectView(R.id.totaltv)
    TextView totaltv;
    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.view)
    View viewcut;

    private TopMiddlePopup middlePopup;
    public static int screenW, screenH;
    BossTodaySaleActivity.TimeData timeData;
    ArrayList<BossTodaySaleActivity.TimeData> timeDatas;
    static String[] times = {"今日", "本周", "本月", "昨日", "上周", "上月"};
    static String[] time1 = {"today", "thisweek", "thismonth", "yesterday", "lastweek", "lastmonth"};
    private int start_year, start_month, start_day;
    private int end_year, end_month, end_day;
    String start_time;
    String end_time;
    int startlong;
    int endlong;

    ArrayList<StaffDeal> deals;
    DealAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.boss_activity_deal_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        timeDatas = new ArrayList<>();
        for (int i = 0; i < times.length; i++) {
            BossTodaySaleActivity.TimeData temp = new BossTodaySaleActivity.TimeData();
            temp.setType(time1[i]);
            temp.setName(times[i]);
            timeDatas.add(temp);
        }
        timeData = timeDatas.get(0);

        Calendar c = Calendar.getInstance();
        start_year = end_year = c.get(Calendar.YEAR);
        start_month = end_month = c.get(Calendar.MONTH);
        start_day = end_day = c.get(Calendar.DAY_OF_MONTH);

        headerView.getMidTextView().setText(timeData.getName() + "成交数量");
        headerView.getRightPic().setImageResource(R.drawable.bosstime);
        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPopup(0);
                middlePopup.showAsDropDown(viewcut);
            }
        });
        totaltv.setText("共计：0单");

        deals = new ArrayList<>();
        adapter = new DealAdapter(context, deals);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StaffDeal deal = deals.get(position);
                if (TextUtils.isEmpty(deal.getNum()) || "0".equals(deal.getNum())) {
                    showToast("该业务员暂无成交单");
                } else {
                    Intent intent = new Intent(context, BossDealDetailActivity.class);
                    intent.putExtra("staffId", deal.getStaffId());
                    intent.putExtra("staffName", deal.getStaffName());
                    intent.putExtra("timeWith", timeData.getType());
                    intent.putExtra("timeName", timeData.getName());
                    intent.putExtra("type", 1);//1 成交
                    startActivity(intent);
                }
            }
        });
        getDealList();
    }

    private void setPopup(int position) {
        middlePopup = new TopMiddlePopup(context, screenW, screenH, onItemClickListener,
                onClickListener, getItemsName(), position);
    }

    private ArrayList<String> getItemsName() {
        ArrayList<String> items = new ArrayList<String>();
        Collections.addAll(items, times);
        return items;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showTimeSelcet();
        }
    };

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            timeData = timeDatas.get(position);
            start_time = "";
            end_time = "";
            headerView.getMidTextView().setText(timeData.getName() + "成交数量");
            getDealList();
            middlePopup.dismiss();
        }
    };

    /**
     * 先选开始时间，再选结束时间
     */
    public void showTimeSelcet() {
        MyDatePickerDialog dialog = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(boolean isShowDay, DatePicker view, String timeFormat, int year, int monthOfYear, int dayOfMonth) {
                start_year = year;
                start_month = monthOfYear;
                start_day = dayOfMonth;
                start_time = timeFormat;
                startlong = Integer.parseInt(start_time.replace("-", ""));
                showfinish();
            }

            @Override
            public void onCancel() {
                showToast("请选择开始时间");
            }
        }, start_year, start_month, start_day, true);
        MyDatePickerDialog.isuptitle = false;
        dialog.setTitle("请选择开始时间");
        dialog.show();
    }

    private void showfinish() {
        MyDatePickerDialog dialog = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(boolean isShowDay, DatePicker view, String timeFormat, int year, int monthOfYear, int dayOfMonth) {
                end_year = year;
                end_month = monthOfYear;
                end_day = dayOfMonth;
                end_time = timeFormat;
                endlong = Integer.parseInt(end_time.replace("-", ""));
                if (endlong < startlong) {
                    showToast("结束时间不能小于开始时间");
                } else {
                    headerView.getMidTextView().setText(start_time + "~" + end_time + "成交数量");
                    getDealList();
                    middlePopup.dismiss();
                }
            }

            @Override
            public void onCancel() {
                showToast("请选择结束时间");
            }
        }, end_year, end_month, end_day, true);
        MyDatePickerDialog.isuptitle = false;
        dialog.setTitle("请选择结束时间");
        dialog.show();
    }

    private void getDealList() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getBossDealList(context, timeData.getType(), start_time, end_time, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                DealEntity m = JsonUtil.fromJson(responseInfo.result, DealEntity.class);
                ArrayList<StaffDeal> temps = new ArrayList<>();
                if (m == null) {
                    showToast("数据解析失败");
                } else if (m.getError() == -1) {
                    if (m.getData() != null) {
                        temps = m.getData();
                    }
                    if (temps.size() == 0) {
                        showToast("暂无成交");
                    }
                } else {
                    showToast(m.getMsg());
                }
                int sum = 0;
                for (StaffDeal s : temps) {
                    if (!TextUtils.isEmpty(s.getNum())) {
                        try {
                            sum += Integer.parseInt(s.getNum());
                        } catch (NumberFormatException e) {
                            // 单数不是整数时不计入合计
                        }
                    }
                }
                totaltv.setText("共计：" + sum + "单");
                deals = temps;
                adapter.changeData(temps);
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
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
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.action_history) {
            selectTime();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void selectTime() {
        SingleChoiceDialog choiceDialog = new SingleChoiceDialog(context, "请选择时间段", timeDatas,
                timeData, new SingleChoiceDialog.OnChoiceListener() {
            @Override
            public void OnChoice(SingleData data) {
                timeData = (BossTodaySaleActivity.TimeData) data;
                start_time = "";
                end_time = "";
                headerView.getMidTextView().setText(timeData.getName() + "成交数量");
                getDealList();
            }
        });
        choiceDialog.show();
    }

    /**
     * 每行一个业务员：姓名与成交单数
     */
    static class DealAdapter extends BaseListAdapter<DealAdapter.ViewHolder> {

        public DealAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.boss_item_deal_list;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            StaffDeal deal = (StaffDeal) datas.get(position);
            holder.name.setText(deal.getStaffName());
            holder.countView.setText((TextUtils.isEmpty(deal.getNum()) ? "0" : deal.getNum()) + " 单");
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
     * /BossOrder/salesmanList 的返回：{error, msg, data:[{staff_id, staff_name, num}]}
     */
    static class DealEntity extends BaseResp {
        @SerializedName("data")
        ArrayList<StaffDeal> data;

        public ArrayList<StaffDeal> getData() {
            return data;
        }

        public void setData(ArrayList<StaffDeal> data) {
            this.data = data;
        }
    }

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
}
