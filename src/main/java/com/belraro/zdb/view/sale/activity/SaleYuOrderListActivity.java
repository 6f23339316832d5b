/*
 * Lists the orders the server returns for one shop. From here the user can open an order's detail
 * or start a new order, and the list refreshes whenever the screen resumes. initView reads the
 * shop and its id from the launching intent, attaches the adapter and makes the first request.
 * getData then replaces the list field with the parsed response and hands it to the adapter. Both
 * the adapter's binding and the item click listener read that same list field, so the field and
 * the adapter's data must always change together. OrderListBean and DataEntity are the JSON shapes
 * of the response.
 */
package com.belraro.zdb.view.sale.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.salepei.activity.ShopDetailPeiActivity;
import com.belraro.zdb.view.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class SaleYuOrderListActivity extends BaseActivity {
    @InjectView(R.id.shopoutlets_list)
    ListView mList;
    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.btn_creat)
    Button btn_creat;

    String title = "";

    /**
     * Shop id sent with every list request. It comes from the "shopid" intent extra, separately
     * from shop, whose getId is what item clicks pass on.
     */
    String shopid = "";
    int type = -1;
    /**
     * Rows currently shown. getData replaces this reference rather than filling it, and both the
     * click listener and onBindViewHolder index into it, so position n always means list.get(n).
     */
    ArrayList<DataEntity> list;

    OrderAdatper adatper;

    /**
     * Parcelable shop from the launching intent. The create screen receives it whole; the detail
     * screen receives only its id.
     */
    Shop shop;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pei_orderlist;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Relabel and show the create button, whose click runs creat.
        btn_creat.setText("创建预单");
        btn_creat.setVisibility(View.VISIBLE);

        shopid = getIntent().getStringExtra("shopid");

        shop = getIntent().getParcelableExtra("shop");

        title = "订单列表";


        list = new ArrayList<>();
        // The adapter starts with the empty list; rows appear once getData's response replaces it.
        adatper = new OrderAdatper(context, list);
        mList.setAdapter(adatper);
        // First fetch. onResume fetches again, so the list also reloads after the user comes back
        // from the detail or create screens.
        getData();
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DataEntity entity = list.get(position);
                Intent intent = new Intent(context, SaleYuOrderDetailActivity.class);

                // The detail screen gets the order id from the clicked row and the shop id from
                // shop, not from shopid.
                intent.putExtra("orderId", entity.getOrder_id() );
                intent.putExtra("shopId", shop.getId() );
                startActivity(intent);
            }
        });
    }

    boolean ischange = false;

    /**
     * Opens GoodsSaleYuActivity for this shop with type 3. No result is awaited; the list reloads
     * in onResume when the user returns.
     */
    @OnClick(R.id.btn_creat)
    public void creat() {
        Intent intent = new Intent(context, GoodsSaleYuActivity.class);
        intent.putExtra("shop", shop);
         intent.putExtra("type", 3);
        startActivity(intent);
    }

    private void getData() {
        // Stays visible until onFinish hides it.
        mProgressBar.setVisibility(View.VISIBLE);

        NetApi.getSaleYuOrderLists(context,shopid, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                OrderListBean orderListBean = JsonUtil.fromJson(responseInfo.result, OrderListBean.class);
                // The server signals success with error "-1"; any other value is treated as a
                // failure and its msg is toasted.
                if (orderListBean.getError().equals("-1")) {
                    // Worked cases: error "-1" with three entries shows three rows. Error "-1"
                    // with null or empty data toasts and clears the list. Error "0" toasts msg and
                    // clears the list.
                    if (orderListBean.getData() != null && orderListBean.getData().size() > 0) {
                        // The cast requires the parsed List to be an ArrayList.
                        list = (ArrayList<DataEntity>) orderListBean.getData();
                    } else {
                        showToast("暂无数据");
                        list = new ArrayList<>();

                    }
                } else {
                    showToast(orderListBean.getMsg());
                    list = new ArrayList<>();
                }
                // Passing the new list keeps the adapter's data in step with the field that rows
                // and clicks read from.
                adatper.changeData(list);
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                // A request failure only toasts; the rows already shown stay as they were.
                showToast(error.errorMsg);
            }
        });
    }

    @Override
    public void onResume() {
        // Refetches every time the screen comes to the foreground, including the first time right
        // after initView.
        getData();
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (ischange) {
                    ischange = false;
                    ShopDetailPeiActivity.isnew = true;
                }
                break;
        }
        // Every menu item, not only home, ends the screen with RESULT_OK; the switch only adds
        // extra handling for home.
        setResult(RESULT_OK);
        finish();
        return super.onOptionsItemSelected(item);

    }


    /**
     * Row binding reads the activity's list field, not the list given to the constructor.
     */
    class OrderAdatper extends BaseListAdapter<OrderAdatper.ViewHolder> {

        OrderAdatper(Context mContext, List mDatas) {
            super(mContext, mDatas);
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
            final DataEntity mData = list.get(position);
            holder.tvShopName.setText(mData.getCust_name() + "");
            holder.tvCreatTime.setText(mData.getCreate_time() + "");
            // The total is shown as the server sent it, with no number formatting.
            holder.tvOrderTotal.setText("订单总额：" + mData.getNew_order_total_money());
            holder.tvOrderTotal.setTextColor(getResources().getColor(R.color.gray));
            holder.tv_order_co.setText(mData.getOrder_code());
            holder.tv_order_status.setVisibility(View.VISIBLE);
            // Any is_cancel other than "0" shows the cancelled label in gray, whatever
            // order_status says. Otherwise order_status "0" to "4" picks the label and color; for
            // example "2" gives the third label in green.
            if (mData.getIs_cancel().equals("0")) {
                switch (mData.getOrder_status()) {
                    case "0":
                        holder.tv_order_status.setText("订单状态：未审核");
                        holder.tv_order_status.setTextColor(getResources().getColor(R.color.cpb_orange));
                        break;
                    case "1":
                        holder.tv_order_status.setText("订单状态：已下单");
                        holder.tv_order_status.setTextColor(getResources().getColor(R.color.cpb_orange));
                        break;
                    case "2":
                        holder.tv_order_status.setText("订单状态：预配中");
                        holder.tv_order_status.setTextColor(getResources().getColor(R.color.cpb_green1));
                        break;
                    case "3":
                        holder.tv_order_status.setText("订单状态：配送中");
                        holder.tv_order_status.setTextColor(getResources().getColor(R.color.gray));

                        break;
                    case "4":
                        holder.tv_order_status.setText("订单状态：配送完毕");
                        holder.tv_order_status.setTextColor(getResources().getColor(R.color.gray));
                        break;
                }

            } else
            {
                holder.tv_order_status.setText("订单状态：已取消");
                holder.tv_order_status.setTextColor(getResources().getColor(R.color.gray));
            }

            // The expand icon is hidden on every row of this list.
            holder.iv_open.setVisibility(View.GONE);

        }

        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.child)
            LinearLayout child;
            @InjectView(R.id.tv_shop_name)
            TextView tvShopName;
            @InjectView(R.id.tv_creat_time)
            TextView tvCreatTime;
            @InjectView(R.id.tv_order_total)
            TextView tvOrderTotal;
            @InjectView(R.id.tv_order_co)
            TextView tv_order_co;

            @InjectView(R.id.tv_order_status)
            TextView tv_order_status;

            @InjectView(R.id.iv_open)
            ImageView iv_open;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * JSON shape of the list response: an error code, a message, and the order entries.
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
     * One order row as the server returns it; every field, including codes and money, is kept as a
     * String.
     */
    public static class DataEntity   {

        private String order_id;
        private String order_code;
        private String cust_name;
        private String order_way;
        private String create_time;
        private String order_status;
        private String order_state;
        private String is_cancel;
        private String new_order_total_money;

        public String getIs_cancel() {
            return is_cancel;
        }

        public void setIs_cancel(String is_cancel) {
            this.is_cancel = is_cancel;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getNew_order_total_money() {
            return new_order_total_money;
        }

        public void setNew_order_total_money(String new_order_total_money) {
            this.new_order_total_money = new_order_total_money;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public void setCust_name(String cust_name) {
            this.cust_name = cust_name;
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

}
