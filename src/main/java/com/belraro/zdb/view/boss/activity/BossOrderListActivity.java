/*
 * Shows one shop's orders for one of two modes, pages through them by pull to refresh, and opens
 * an order's detail on tap. initView reads the mode and shop from the launching intent, then wires
 * the adapter and listeners, and calls setRefreshing only after the refresh listener is in place.
 * A pull down sets page to 1 and a pull up raises it; both then call getOrderList. Its callback
 * replaces the rows for page 1 and appends rows for later pages. On a server error or a network
 * failure it steps page back, and onFinish always ends the refresh.
 */
package com.belraro.zdb.view.boss.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.sale.activity.SaleOrderDetailActivity;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.pull.PullToRefreshBase;
import com.belraro.zdb.view.widget.pull.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售单列表
 */
public class BossOrderListActivity extends BaseActivity {

    @InjectView(R.id.orderListView)
    PullToRefreshListView orderListView;

    @InjectView(R.id.header)
    HeaderView headerView;

    /**
     * Any value other than CX is handled as pre-sale, because every check here tests mode == CX
     * and takes the other branch otherwise.
     */
    private int mode;
    private Shop shop;
    /**
     * A 1-based page number sent with each request. It is raised before a pull-up request and
     * lowered again if that request fails.
     */
    private int page;
    /**
     * Item clicks index into this list by list position, minus the header count.
     */
    private ArrayList<Order> orderList;
    private OrderAdapter adapter;

    public static final int CX = 1;
    public static final int YS = 2;

    @Override
    protected int getLayoutResId() {
        return R.layout.boss_activity_order_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // When the extra is absent, the screen defaults to CX.
        mode = getIntent().getIntExtra("mode", CX);
        // getOrderList calls shop.getId(), so the intent must carry a shop.
        shop = getIntent().getParcelableExtra("shop");
        headerView.getMidTextView().setText(mode == CX ? "订单记录(车销)" : "订单记录(预售)");
        orderList = new ArrayList<Order>();
        adapter = new OrderAdapter(context, orderList);
        orderListView.getRefreshableView().setAdapter(adapter);
        orderListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(int direction) {
                // 1: pull down to reload, 2: pull up to load the next page
                if (direction == PullToRefreshBase.MODE_PULL_DOWN_TO_REFRESH) {
                    page = 1;
                    getOrderList();
                } else if (direction == PullToRefreshBase.MODE_PULL_UP_TO_REFRESH) {
                    // The page is incremented before the request. For example, 3 becomes 4, and if
                    // the load fails the callback returns it to 3.
                    page += 1;
                    getOrderList();
                }
            }
        });
        orderListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header views count toward the position. With one header, a tap at position 1
                // maps to orderList index 0.
                Order order = orderList.get(position - orderListView.getRefreshableView().getHeaderViewsCount());
                Intent intent = new Intent(context, SaleOrderDetailActivity.class);
                intent.putExtra("orderId", order.getId());
                intent.putExtra("total", order.getMoney());
                intent.putExtra("type", order.getType());
                startActivity(intent);
            }
        });
        orderListView.setRefreshing();
    }

    private void getOrderList() {
        // The mode is sent as "cx" for CX and "yd" for every other mode.
        NetApi.getOrderList(context, SDApp.getCompanyId(), page, mode == CX ? "cx" : "yd", shop.getId(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The body is parsed twice: first as BaseResp to read the error code, then as
                // OrderResp only when that code signals success.
                BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                // An error code of -1 means success here; any other value is shown to the user as
                // the response message.
                if (resp.getError() == -1) {
                    OrderResp orderResp = JsonUtil.fromJson(responseInfo.result, OrderResp.class);
                    // Page 1 replaces the adapter's rows, so a pull down discards rows from
                    // earlier pages; later pages append to them.
                    if (page == 1) {
                        adapter.changeData(orderResp.getOrders());
                    } else {
                        adapter.addAll(orderResp.getOrders());
                    }
                } else {
                    // The page rolls back on a server-side error for the same reason as the
                    // network failure below.
                    if (page > 1) {
                        page--;
                    }
                    showToast(resp.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // This runs after either callback path, so the refresh indicator is closed whether
                // the load succeeds or fails.
                orderListView.onRefreshComplete();
            }

            @Override
            public void onFailure(HttpException error) {
                // Undo the optimistic increment from pull-up so the failed page is retried next
                // time; never drops below 1.
                if (page > 1) {
                    page--;
                }
                showToast(error.errorMsg);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // The home button finishes the activity, but the item is still passed on to the
        // superclass.
        return super.onOptionsItemSelected(item);
    }


    /**
     * An inner class, so each row's label and colour come from the activity's mode field.
     */
    class OrderAdapter extends BaseListAdapter<OrderAdapter.ViewHolder> {
        public OrderAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.boss_item_order_list;
        }

        @Override
        public OrderAdapter.ViewHolder onCreatViewHolder(View convertView) {
            return new OrderAdapter.ViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(OrderAdapter.ViewHolder holder, View convertview, int position) {
            // The adapter's list holds Order objects, so each row item is cast back to Order.
            Order order = (Order) datas.get(position);
            holder.orderId.setText(order.getCode());
            holder.orderTime.setText(order.getTime());
            holder.staff.setText(order.getStaff());
            // The amount is shown as returned by the server, behind a yuan sign. For example,
            // "12.50" is displayed as "￥12.50".
            holder.money.setText("￥" + order.getMoney());
            // The label and background colour depend on the screen's mode, not on the order's own
            // type field.
            holder.type.setText(mode == CX ? "车销" : "预售");
            holder.type.setBackgroundColor(mode == CX ? getResources().getColor(R.color.blue1) : getResources().getColor(R.color.cpb_orange));
        }

        /**
         * All five fields are filled by the matching view injector, by resource id.
         */
        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.orderId)
            TextView orderId;
            @InjectView(R.id.orderTime)
            TextView orderTime;
            @InjectView(R.id.staff)
            TextView staff;
            @InjectView(R.id.money)
            TextView money;
            @InjectView(R.id.tv_type)
            TextView type;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }


    /**
     * The response adds the "data" array of orders to the common error code and message.
     */
    static class OrderResp extends BaseResp {
        @SerializedName("data")
        ArrayList<Order> orders;

        public ArrayList<Order> getOrders() {
            return orders;
        }

        public void setOrders(ArrayList<Order> orders) {
            this.orders = orders;
        }
    }


    /**
     * Each Order is built from one element of the "data" array. All fields are strings except
     * type, which is passed unchanged to the detail screen.
     */
    static class Order {
        @SerializedName("order_id")
        String id;
        @SerializedName("order_code")
        String code;
        @SerializedName("time")
        String time;
        @SerializedName("staff_name")
        String staff;
        @SerializedName("order_total_money")
        String money;
        @SerializedName("type")
        int type;

        public Order() {
        }

        public Order(String id, String code, String time, String staff, String money, int type) {
            this.id = id;
            this.code = code;
            this.time = time;
            this.staff = staff;
            this.money = money;
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getStaff() {
            return staff;
        }

        public void setStaff(String staff) {
            this.staff = staff;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
