package com.belraro.zdb.view.boss.activity;

import android.content.Context;
import android.content.Intent;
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
 * 老板端：统配预单列表（所选时间段内待审批及已处理的预单），点击进入BossPreOrderInfoActivity审批或取消
 */
public class BossPreOrderListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @InjectView(R.id.listview)
    ListView mListView;
    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.iv_null)
    LinearLayout iv_null;
    @InjectView(R.id.view)
    View viewcut;

    /**
     * 预单详情审批或取消后置为true，返回本页时刷新
     */
    public static boolean isRef = false;

    public static int screenW;
    public static int screenH;
    static String[] time1 = new String[]{"today", "thisweek", "thismonth", "yesterday", "lastweek", "lastmonth"};
    static String[] times = new String[]{"今日", "本周", "本月", "昨日", "上周", "上月"};
    BossTodaySaleActivity.TimeData timeData;
    ArrayList<BossTodaySaleActivity.TimeData> timeDatas;
    private TopMiddlePopup middlePopup;
    private int start_year, start_month, start_day;
    private int end_year, end_month, end_day;
    String start_time;
    String end_time;
    int startlong;
    int endlong;
    /**
     * 首页入口传入的预单类型（3 统配预单），只用于标题
     */
    int type;
    String title;

    private ArrayList<PreOrder> mList;
    private OrderAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.boss_activity_pre_order_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 3);
        title = type == 3 ? "统配预单" : "预单";
        timeDatas = new ArrayList<>();
        for (int i = 0; i < times.length; i++) {
            BossTodaySaleActivity.TimeData data = new BossTodaySaleActivity.TimeData();
            data.setType(time1[i]);
            data.setName(times[i]);
            timeDatas.add(data);
        }
        timeData = timeDatas.get(0);
        Calendar calendar = Calendar.getInstance();
        start_year = end_year = calendar.get(Calendar.YEAR);
        start_month = end_month = calendar.get(Calendar.MONTH);
        start_day = end_day = calendar.get(Calendar.DAY_OF_MONTH);

        headerView.getMidTextView().setText(timeData.getName() + title);
        headerView.getRightPic().setImageResource(R.drawable.bosstime);
        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPopup(0);
                middlePopup.showAsDropDown(viewcut);
            }
        });

        mList = new ArrayList<>();
        adapter = new OrderAdapter(context, mList);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        isRef = false;
        getData();
    }

    /**
     * 从预单详情返回时刷新（审批或取消后详情页置isRef）
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isRef) {
            isRef = false;
            getData();
        }
    }

    private void setPopup(int position) {
        middlePopup = new TopMiddlePopup(context, screenW, screenH, onItemClickListener, onClickListener, getItemsName(), position);
    }

    private ArrayList<String> getItemsName() {
        ArrayList<String> items = new ArrayList<String>();
        Collections.addAll(items, times);
        return items;
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            timeData = timeDatas.get(i);
            headerView.getMidTextView().setText(timeData.getName() + title);
            start_time = "";
            end_time = "";
            getData();
            middlePopup.dismiss();
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showTimeSelcet();
        }
    };

    public void showTimeSelcet() {
        MyDatePickerDialog d = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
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
        d.setTitle("请选择开始时间");
        d.show();
    }

    private void showfinish() {
        MyDatePickerDialog d = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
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
                    headerView.getMidTextView().setText(start_time + "~" + end_time + title);
                    getData();
                    middlePopup.dismiss();
                }
            }

            @Override
            public void onCancel() {
                showToast("请选择结束时间");
            }
        }, end_year, end_month, end_day, true);
        MyDatePickerDialog.isuptitle = false;
        d.setTitle("请选择结束时间");
        d.show();
    }

    private void getData() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getPreOrderList(context, timeData.getType(), start_time, end_time, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                PreOrderResp resp = JsonUtil.fromJson(responseInfo.result, PreOrderResp.class);
                ArrayList<PreOrder> temps = new ArrayList<>();
                if (resp != null && resp.getError() == -1) {
                    if (resp.getData() != null) {
                        temps = resp.getData();
                    }
                } else if (resp != null) {
                    showToast(resp.getMsg());
                }
                mList = temps;
                adapter.changeData(temps);
                iv_null.setVisibility(temps.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                iv_null.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
                showToast(error.errorMsg);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(context, BossPreOrderInfoActivity.class);
        intent.putExtra("orerId", mList.get(i).getOrder_id());
        startActivity(intent);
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
        SingleChoiceDialog dialog = new SingleChoiceDialog(context, "请选择时间段", timeDatas, timeData, new SingleChoiceDialog.OnChoiceListener() {
            @Override
            public void OnChoice(SingleData data) {
                timeData = (BossTodaySaleActivity.TimeData) data;
                start_time = "";
                end_time = "";
                headerView.getMidTextView().setText(timeData.getName() + title);
                getData();
            }
        });
        dialog.show();
    }

    /**
     * 每行一张预单：单号、店铺、业务员、时间、金额、状态
     */
    class OrderAdapter extends BaseListAdapter<OrderAdapter.ViewHolder> {
        public OrderAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.boss_item_pre_order_list;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            PreOrder order = (PreOrder) datas.get(position);
            holder.orderCode.setText("单号：" + order.getOrder_code());
            holder.shopName.setText("店铺：" + order.getCust_name());
            holder.staffName.setText("业务员：" + order.getStaff_name());
            holder.time.setText(order.getCreate_time());
            holder.money.setText("金额：" + order.getOrder_total_money() + "元");
            String statusText;
            int color;
            if ("1".equals(order.getIs_cancel())) {
                statusText = "已取消";
                color = R.color.gray;
            } else {
                statusText = order.getOrder_status_text() == null ? "" : order.getOrder_status_text();
                color = "0".equals(order.getOrder_status()) ? R.color.cpb_orange1 : R.color.blue1;
            }
            holder.status.setText(statusText);
            holder.status.setBackgroundColor(getResources().getColor(color));
        }

        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.orderCode)
            TextView orderCode;
            @InjectView(R.id.shopName)
            TextView shopName;
            @InjectView(R.id.staffName)
            TextView staffName;
            @InjectView(R.id.time)
            TextView time;
            @InjectView(R.id.money)
            TextView money;
            @InjectView(R.id.status)
            TextView status;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * /BossSummary/preOrderList 的返回：{error, msg, data:[PreOrder]}
     */
    static class PreOrderResp extends BaseResp {
        ArrayList<PreOrder> data;

        public ArrayList<PreOrder> getData() {
            return data;
        }

        public void setData(ArrayList<PreOrder> data) {
            this.data = data;
        }
    }

    /**
     * order_status "0" 待审核，"1" 已审核；is_cancel "1" 已取消
     */
    static class PreOrder {
        private String order_id;
        private String order_code;
        private String cust_name;
        private String staff_name;
        private String create_time;
        private String order_total_money;
        private String order_status;
        private String order_status_text;
        private String is_cancel;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_code() {
            return order_code;
        }

        public String getCust_name() {
            return cust_name;
        }

        public String getStaff_name() {
            return staff_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getOrder_total_money() {
            return order_total_money;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getOrder_status_text() {
            return order_status_text;
        }

        public String getIs_cancel() {
            return is_cancel;
        }
    }
}
