/*
 * Lists return orders for a shop over a period and opens the detail screen for a tapped order.
 * initView reads startTime, endTime, shopId and type from the intent, attaches an empty adapter
 * and calls getReturnList. That method derives the time filter from type and requests
 * getBossTodayReturnList. A successful response hands its rows to the adapter. A click reads the
 * tapped order from orderList and passes its code, id, time and total to BossReturnDetailActivity.
 */
package com.belraro.zdb.view.boss.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class BossReturnListActivity extends BaseActivity {

    @InjectView(R.id.returnListView)
    ListView returnListView;
    ArrayList<ReturnOrder> datas;
    String startTime;
    String endTime;
    String shopId;
    private String time;  //根据type并且对时间做处理


    private int type;    //type=1，按月筛选列表, type=2，本月退货列表
    private ReturnAdapter adapter;
    /**
     * The list given to the adapter at creation; the click handler reads tapped orders from it by
     * position.
     */
    private ArrayList<ReturnOrder> orderList;

    @Override
    protected int getLayoutResId() {
        return R.layout.boss_activity_return_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Shown until the list request's onFinish hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        datas = new ArrayList<>();
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        shopId = getIntent().getStringExtra("shopId");
        // Defaults to 0 when the extra is absent; that value matches neither branch in
        // getReturnList.
        type = getIntent().getIntExtra("type",0);

        orderList = new ArrayList<>();
        adapter = new ReturnAdapter(context, orderList);
        returnListView.setAdapter(adapter);

        returnListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The extra keys must match those BossReturnDetailActivity reads; "orderMoney" is
                // parsed there as a double, so return_total_money must be numeric.
                ReturnOrder returnOrder = orderList.get(position);
                Intent intent = new Intent(context, BossReturnDetailActivity.class);
                intent.putExtra("orderCode", returnOrder.getReturn_code());
                intent.putExtra("return_id", returnOrder.getReturn_id());
                intent.putExtra("orderTime", returnOrder.getCreate_time());
                intent.putExtra("orderMoney", returnOrder.getReturn_total_money());
                startActivity(intent);
            }
        });
        getReturnList();
    }

    private void getReturnList() {
        if(type == 1){//按月筛选列表
            // Keeps the first seven characters, so a "yyyy-MM-dd..." string becomes "yyyy-MM";
            // startTime must be at least seven characters long.
            time = startTime.substring(0, 7);
        }else if(type == 2){//type=2，本月退货列表
            time = "thismonth";
        }
        // For a type other than 1 or 2, time keeps its previous value, which is null on the first
        // call. The two trailing arguments are always empty strings.
        NetApi.getBossTodayReturnList(context, shopId, time, "", "", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ReturnOrderEntity returnOrderEntity = JsonUtil.fromJson(responseInfo.result, ReturnOrderEntity.class);
                // An error code of -1 is the success branch; other codes show the server message.
                if (returnOrderEntity.getError() == -1) {
                    if (returnOrderEntity.getData() != null && returnOrderEntity.getData().size() > 0) {
                        // This local shadows the field of the same name, which stays empty.
                        ArrayList<ReturnOrder> datas = returnOrderEntity.getData();

                        if (datas != null) {
                            adapter.changeData(datas);
                        }

                    } else {
                        // An empty or missing data list leaves the adapter unchanged and only
                        // shows a toast.
                        showToast("暂无数据");
                    }
                } else {
                    showToast(returnOrderEntity.getMsg());
                }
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
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home closes the screen but still falls through to the superclass handler.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * List response; error and message come from BaseResp, and the rows come from "data".
     */
    static class ReturnOrderEntity extends BaseResp {
        @SerializedName("data")
        ArrayList<ReturnOrder> data;

        public ArrayList<ReturnOrder> getData() {
            return data;
        }

        public void setData(ArrayList<ReturnOrder> data) {
            this.data = data;
        }

    }


    /**
     * One return order summary; these values fill the row and the extras sent to the detail
     * screen.
     */
    static class ReturnOrder {

        private String return_id;
        private String return_code;
        private String cust_name;
        private String create_time;
        private String return_total_money;
        private String staff_name;

        public String getStaff_name() {
            return staff_name;
        }

        public void setStaff_name(String staff_name) {
            this.staff_name = staff_name;
        }

        public void setReturn_id(String return_id) {
            this.return_id = return_id;
        }

        public void setReturn_code(String return_code) {
            this.return_code = return_code;
        }

        /**
         * The parameter is named staff_name, but the value goes into cust_name.
         */
        public void setCust_name(String staff_name) {
            this.cust_name = staff_name;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setReturn_total_money(String return_total_money) {
            this.return_total_money = return_total_money;
        }

        public String getReturn_id() {
            return return_id;
        }

        public String getReturn_code() {
            return return_code;
        }

        public String getCust_name() {
            return cust_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getReturn_total_money() {
            return return_total_money;
        }
    }



    /**
     * Inflates boss_item_return_list for each row and binds ReturnOrder values into it.
     */
    static class ReturnAdapter extends BaseListAdapter<ReturnAdapter.ViewHolder> {

        public ReturnAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.boss_item_return_list;
        }

        @Override
        public ReturnAdapter.ViewHolder onCreatViewHolder(View view) {
            return new ReturnAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ReturnAdapter.ViewHolder holder, View convertview, int position) {
            // Every item must be a ReturnOrder, or this cast fails.
            ReturnOrder itemCheckChange = (ReturnOrder) datas.get(position);

            holder.orderId.setText(itemCheckChange.getReturn_code());
            holder.orderTime.setText((itemCheckChange.getCreate_time()));
            holder.staff.setText("业务员: " + itemCheckChange.getStaff_name());
            // return_total_money must parse as a double; e.g. "12.5" is formatted through SDApp.df
            // after the label.
            holder.money.setText("退款金额: " + SDApp.df.format(Double.parseDouble(itemCheckChange.getReturn_total_money())));

        }

        /**
         * The four text fields are assigned by the matching view injector from the row view.
         */
        static class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.orderId)
            TextView orderId;
            @InjectView(R.id.orderTime)
            TextView orderTime;
            @InjectView(R.id.staff)
            TextView staff;
            @InjectView(R.id.money)
            TextView money;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }


}
