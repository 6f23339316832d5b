/*
 * Shows the orders of one shop, fetched from the server by shopid and type, and opens the detail
 * screen for an order when its row is tapped. getData parses the response into OrderListBean,
 * replaces the list field with its rows and passes that list to the adapter, whose binder reads
 * the field by position. The fetch runs in initView and again in every onResume. Leaving through
 * the header's back text or the options menu always returns RESULT_OK, and when ischange is set it
 * also raises ShopDetailPeiActivity.isnew.
 */
package com.belraro.zdb.view.salepei.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity {
    @InjectView(R.id.shopoutlets_list)
    ListView mList;
    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.btn_creat)
    Button btn_creat;
    @InjectView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    OrderAdatper adatper;

    String title = "";
    String shopid = "";
    int type = -1;
    boolean ischange = false;


    public static boolean isnew = false;

    /**
     * The click handler and the adapter's binder both read rows from this list. getData swaps in a
     * new list object, so it must pass the new list on through changeData to keep the adapter in
     * step.
     */
    ArrayList<DataEntity> list;
    Shop shop;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pei_orderlist;
    }


    @Override
    protected void initView(final Bundle savedInstanceState) {
        ll_bottom.setVisibility(View.GONE);
        // getStringExtra returns null when the launcher sent no shopid, and that null goes to the
        // request unchanged.
        shopid=getIntent().getStringExtra("shopid");
        shop=getIntent().getParcelableExtra("shop");
        // Defaults to 1 when no type extra is given; the same value goes to the request and to the
        // detail screen.
        type=getIntent().getIntExtra("type",1);
        // The spinner stays visible until the request's onFinish hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        headerView.getLeftTextView().setTextColor(getResources().getColor(R.color.cpb_green1));
        headerView.getLeftTextView().setText("返回");
        headerView.getLeftImageView().setImageResource(R.drawable.zcd_17);
        btn_creat.setBackgroundColor(getResources().getColor(R.color.cpb_green1));
        headerView.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ischange) {
                    ischange = false;
                    ShopDetailPeiActivity.isnew = true;
                }
                // Always reports RESULT_OK to the caller, whether or not anything changed.
                setResult(RESULT_OK);
                finish();
            }
        });


        title = "订单列表";

        list = new ArrayList<>();
        adatper = new OrderAdatper(context, list);
        mList.setAdapter(adatper);
        getData();
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the current list field, which matches the adapter's rows as
                // long as changeData was called after the last replacement.
                DataEntity dataEntity = list.get(position);
                Intent intent = new Intent(context, SalePeiOrderDetailActivity.class);
                intent.putExtra("from", "shop");
                intent.putExtra("orderId", dataEntity.getOrder_id());
                intent.putExtra("type", type);
                intent.putExtra("shop",shop);
                startActivity(intent);
            }
        });


    }


    private void getData() {
        NetApi.getOrderLists(context, shopid, type, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                OrderListBean data = JsonUtil.fromJson(responseInfo.result, OrderListBean.class);
                // The code treats "-1" as success. For example, error "-1" with empty data shows a
                // no-data toast and clears the rows, while any other error shows msg and keeps the
                // previous rows.
                if (data.getError().equals("-1")) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        list = (ArrayList<DataEntity>) data.getData();
                    } else {
                        showToast("暂无数据");
                        list = new ArrayList<DataEntity>();
                    }
                } else {
                    showToast(data.getMsg());
                }
                // This runs on every branch of onSuccess, so a non-success error code still
                // redraws the unchanged rows.
                adatper.changeData(list);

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
    public void onResume() {
        if (isnew) {
            isnew = false;
            ischange = true;
        }
        getData();
        super.onResume();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item closes the screen with RESULT_OK; only the home item also passes on the
        // ischange flag.
        if (item.getItemId() == android.R.id.home && ischange) {
            ischange = false;
            ShopDetailPeiActivity.isnew = true;
        }
        setResult(RESULT_OK);
        finish();
        return super.onOptionsItemSelected(item);
    }


    /**
     * Response envelope: error is the status code that getData compares, msg is the text shown
     * when that code is not "-1", and data holds the order rows.
     */
    static class OrderListBean {
        private String error;
        private String msg;
        private List<DataEntity> data;

        public void setError(String error) {
            this.error = error;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        public String getError() {
            return error;
        }

        public String getMsg() {
            return msg;
        }

        public List<DataEntity> getData() {
            return data;
        }

    }

    /**
     * One order row. All values are held as strings, so order_total is shown exactly as received.
     */
    public static class DataEntity {
        private String order_id;
        private String order_code;
        private String cust_name;
        private String order_total;
        private String order_way;
        private String create_time;
        private String order_state;

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public void setCust_name(String cust_name) {
            this.cust_name = cust_name;
        }

        public void setOrder_total(String order_total) {
            this.order_total = order_total;
        }

        public void setOrder_way(String order_way) {
            this.order_way = order_way;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setOrder_state(String order_state) {
            this.order_state = order_state;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_code() {
            return order_code;
        }

        public String getCust_name() {
            return cust_name;
        }

        public String getOrder_total() {
            return order_total;
        }

        public String getOrder_way() {
            return order_way;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getOrder_state() {
            return order_state;
        }

    }

    /**
     * Binds rows from the activity's list field rather than from its own data, so that field and
     * the adapter's data must hold the same rows.
     */
    class OrderAdatper extends BaseListAdapter<OrderAdatper.ViewHolder> {

        OrderAdatper(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_orderlist;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            // Rows are reused, so the background is reset on every bind.
            holder.child.setBackgroundColor(Color.WHITE);
            DataEntity dataEntity = list.get(position);
            holder.tvShopName.setText("" + dataEntity.getCust_name());
            holder.tvCreatTime.setText("" + dataEntity.getCreate_time());
            // Prefixes the total with a label; the amount itself is not formatted.
            holder.tvOrderTotal.setText("总额：" + dataEntity.getOrder_total());
            holder.tv_order_co.setText(dataEntity.getOrder_code());

        }

        /**
         * OrderListActivity$OrderAdatper$ViewHolder$$ViewInjector fills its five fields by id from
         * the row view.
         */
        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.tv_order_co)
            TextView tv_order_co;
            @InjectView(R.id.tv_shop_name)
            TextView tvShopName;
            @InjectView(R.id.tv_creat_time)
            TextView tvCreatTime;
            @InjectView(R.id.tv_order_total)
            TextView tvOrderTotal;
            @InjectView(R.id.child)
            LinearLayout child;

            public ViewHolder(View view) {
                super(view);

            }
        }

    }


}
