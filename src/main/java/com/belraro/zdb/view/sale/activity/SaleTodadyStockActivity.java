package com.belraro.zdb.view.sale.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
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
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.common.SingleData;
import com.belraro.zdb.view.dialog.SingleChoiceDialog;
import com.belraro.zdb.view.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的车存申请单（type 1）/ 退库单（type 2）列表，点击进入 SaleStockDetailActivity
 */
public class SaleTodadyStockActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.listview)
    ListView mListView;
    @InjectView(R.id.iv_null)
    TextView iv_null;

    /**
     * 详情界面作废单据后置为 true，返回时刷新
     */
    public static boolean isRef = false;

    static String[] time1 = {"today", "thisweek", "thismonth", "yesterday", "lastweek", "lastmonth"};
    static String[] times = {"今日", "本周", "本月", "昨日", "上周", "上月"};
    TimeData timeData;
    ArrayList<TimeData> timeDatas;

    /**
     * 1 车存申请，2 退库
     */
    int type;
    private ArrayList<OrderBean.DataBean> mList;
    private OrderListAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sale_today_stock;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 1);
        timeDatas = new ArrayList<TimeData>();
        for (int i = 0; i < times.length; i++) {
            TimeData data = new TimeData();
            data.setType(time1[i]);
            data.setName(times[i]);
            timeDatas.add(data);
        }
        timeData = timeDatas.get(2);
        setTitle();
        headerView.getRightPic().setImageResource(R.drawable.zcd_09);
        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime();
            }
        });
        mList = new ArrayList<>();
        adapter = new OrderListAdapter(context, mList);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        getData();
    }

    private void setTitle() {
        headerView.getMidTextView().setText(timeData.getName() + (type == 1 ? "车存申请单" : "退库单"));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isRef) {
            isRef = false;
            getData();
        }
    }

    private void selectTime() {
        SingleChoiceDialog dialog = new SingleChoiceDialog(context, "请选择时间段", timeDatas, timeData, new SingleChoiceDialog.OnChoiceListener() {
            @Override
            public void OnChoice(SingleData data) {
                timeData = (TimeData) data;
                setTitle();
                getData();
            }
        });
        dialog.show();
    }

    private void getData() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getUserApplyList(context, timeData.getType(), "", "", type, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                OrderBean bean = JsonUtil.fromJson(responseInfo.result, OrderBean.class);
                mList = new ArrayList<>();
                if (bean != null && bean.getError() == -1) {
                    if (bean.getData() != null) {
                        mList.addAll(bean.getData());
                    }
                } else if (bean != null) {
                    showToast(bean.getMsg());
                }
                adapter.changeData(mList);
                iv_null.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(context, SaleStockDetailActivity.class);
        intent.putExtra("orderId", mList.get(position).getId(type));
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    class OrderListAdapter extends BaseListAdapter<OrderListAdapter.ViewHolder> {

        public OrderListAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_sale_today_stock;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            OrderBean.DataBean order = (OrderBean.DataBean) datas.get(position);
            holder.mOrderId.setText("单号：" + order.getCode(type));
            holder.mShopName.setText("状态：" + order.getStatus_name());
            holder.mTime.setText(order.getCreate_time());
            if (type == 1 && order.getApply_total_money() != null) {
                holder.mTotal.setVisibility(View.VISIBLE);
                holder.mTotal.setText("金额：" + order.getApply_total_money());
            } else {
                holder.mTotal.setVisibility(View.GONE);
            }
        }

        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.rootView)
            LinearLayout mRootView;
            @InjectView(R.id.shopName)
            TextView mShopName;
            @InjectView(R.id.time)
            TextView mTime;
            @InjectView(R.id.total)
            TextView mTotal;
            @InjectView(R.id.orderid)
            TextView mOrderId;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    static class OrderBean {
        private int error;
        private String msg;
        private List<DataBean> data;

        public int getError() {
            return error;
        }

        public String getMsg() {
            return msg;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * 申请单用 apply_id/apply_code，退库单用 return_id/return_code
         */
        static class DataBean {
            private String apply_id;
            private String apply_code;
            private String return_id;
            private String return_code;
            private String apply_total_money;
            private String create_time;
            private String status_name;

            public String getId(int type) {
                return type == 1 ? apply_id : return_id;
            }

            public String getCode(int type) {
                return type == 1 ? apply_code : return_code;
            }

            public String getApply_total_money() {
                return apply_total_money;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getStatus_name() {
                return status_name;
            }
        }
    }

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
