/*
 * Lists the return orders of one shop and opens screens to create or inspect them. The shop id and
 * a Shop object arrive as intent extras. getData fetches the orders for that id, stores them in
 * list and hands them to OrderAdatper, which shows name, time, total, code and a status label for
 * each row. Both create buttons start ReturnGoodsPeiActivity with the same two extras. Tapping a
 * row opens ReturnOrderDetailActivity with request code 1, and a RESULT_OK reply from it triggers
 * a reload, as does any resume while the static isRef flag is true.
 */
package com.belraro.zdb.view.salepei.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.annotations.SerializedName;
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

public class AddReturnOrderActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @InjectView(R.id.shopoutlets_list)
    ListView mListView;
    @InjectView(R.id.header)
    HeaderView headerView;
    private OrderAdatper adatper;
    /**
     * Read from the "shopid" extra; used as the fetch parameter and passed on to the create
     * screen.
     */
    private String shopid;
    /**
     * Current rows; getData replaces this reference, and onItemClick indexes into it by position.
     */
    ArrayList<DataEntity> list;
    private Shop shop;
    /**
     * Static, so its value outlives any single instance; when it is true, onResume reloads the
     * list. This class only reads it.
     */
    public static boolean isRef = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_return_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headerView.getLeftTextView().setText("返回");
        headerView.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headerView.getLeftTextView().setTextColor(Color.WHITE);
        // If either extra is absent the field stays null and is passed on as null to the fetch and
        // to the create screen.
        shopid = getIntent().getStringExtra("shopid");
        shop = getIntent().getParcelableExtra("shop");
        list = new ArrayList<>();
        // The adapter starts on this empty list; getData later gives it the fetched list through
        // changeData.
        adatper = new OrderAdatper(context, list);
        mListView.setAdapter(adatper);
        getData();
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        // Unlike initView, resume reloads only while isRef is true; otherwise the result path in
        // onActivityResult is what refreshes the list.
        if (isRef) {
            getData();
        }
        super.onResume();
    }

    private void getData() {
        // The progress bar is hidden in onFinish, not in onSuccess or onFailure.
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getCancleOrderPei(context, shopid, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                GetOrder orderResp = JsonUtil.fromJson(responseInfo.result, GetOrder.class);
                // error is parsed as an int here, and -1 marks success.
                if (orderResp.getError() == -1) {
                    // A null data array and an empty one both show the no-data toast and reset
                    // list to a new empty list, so changeData never receives null.
                    if (orderResp.getData() != null && orderResp.getData().size() > 0) {
                        list = orderResp.getData();
                    } else {
                        showToast("暂无数据");
                        list = new ArrayList<>();
                    }
                } else {
                    // On a server error list keeps its previous rows, and changeData below shows
                    // them again.
                    showToast(orderResp.getMsg());
                }
                // Runs for every parsed response, including errors, so the adapter is handed the
                // same list object the field now holds.
                adatper.changeData(list);
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                // A failure leaves list and the adapter unchanged; only the message is shown.
                showToast(error.errorMsg);
            }
        });
    }

    /**
     * creat and creat1 behave the same: both pass shopid and the Shop on to ReturnGoodsPeiActivity
     * through startActivity, so no result comes back to this activity.
     */
    @OnClick(R.id.btn_creat)
    public void creat() {
        Intent intent = new Intent(context, ReturnGoodsPeiActivity.class);
        intent.putExtra("shopid", shopid);
        intent.putExtra("shop", shop);
        startActivity(intent);
    }

    @OnClick(R.id.btn_creat1)
    public void creat1() {
        Intent intent = new Intent(context, ReturnGoodsPeiActivity.class);
        intent.putExtra("shopid", shopid);
        intent.putExtra("shop", shop);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the detail screen is started with request code 1, so a RESULT_OK from it reloads
        // the orders.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            getData();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home case finishes the activity and still passes the item to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the activity's own list field; the order id sent is the JSON return_id,
        // through DataEntity's mapping.
        DataEntity entity = list.get(position);
        Intent intent = new Intent(context, ReturnOrderDetailActivity.class);
        intent.putExtra("orderId", entity.getOrder_id());
        startActivityForResult(intent, 1);
    }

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
            // Every shown value is set on each bind because rows are reused; the background is
            // reset to white first.
            holder.child.setBackgroundColor(Color.WHITE);
            DataEntity b = list.get(position);
            // Joining with an empty string turns a null name into the text "null" instead of
            // throwing.
            holder.tvShopName.setText("" + b.getCust_name());
            holder.tvCreatTime.setText("" + b.getCreate_time());
            // The total follows a fixed label and is recoloured gray on each bind.
            holder.tvOrderTotal.setText("订单总额：" + b.getOrder_total());
            holder.tvOrderTotal.setTextColor(getResources().getColor(R.color.gray));
            holder.tv_order_co.setText(b.getOrder_code());
            holder.tvStatus.setVisibility(View.VISIBLE);

            // Maps return_status values 1 to 4 to labels. Any other value keeps the recycled row's
            // previous text. States 3 and 4 keep the layout's black1 colour set just before the
            // switch. A null status throws, because switching on a String calls hashCode on
            // it.
            holder.tvStatus.setTextColor(getResources().getColor(R.color.black1));
            switch (b.getOrder_state()) {
                case "1":
                    holder.tvStatus.setText("未审核");
                    holder.tvStatus.setTextColor(getResources().getColor(R.color.cpb_orange));
                    break;
                case "2":
                    holder.tvStatus.setText("未退库");
                    holder.tvStatus.setTextColor(getResources().getColor(R.color.cpb_green1));
                    break;
                case "3":
                    holder.tvStatus.setText("已退库");
                    break;
                case "4":
                    holder.tvStatus.setText("已退款");
                    break;
            }
        }

        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.tv_shop_name)
            TextView tvShopName;
            @InjectView(R.id.tv_creat_time)
            TextView tvCreatTime;
            @InjectView(R.id.tv_order_total)
            TextView tvOrderTotal;
            @InjectView(R.id.child)
            LinearLayout child;
            @InjectView(R.id.tv_order_co)
            TextView tv_order_co;
            @InjectView(R.id.tv_order_status)
            TextView tvStatus;

            public ViewHolder(View view) {
                super(view);
            }
        }

    }

    /**
     * Response shape of the order fetch: an int error code, a message and the data array of
     * DataEntity items.
     */
    class GetOrder {
        private int error;
        private String msg;
        private ArrayList<DataEntity> data;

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

        public ArrayList<DataEntity> getData() {
            return data;
        }

        public void setData(ArrayList<DataEntity> data) {
            this.data = data;
        }
    }

    /**
     * One return order. The SerializedName keys map return_id, return_code, order_total_money and
     * return_status onto the order_* fields, so the adapter reads return data through order-style
     * getters. For example, a JSON return_status of "2" comes back from getOrder_state and picks
     * the second label in the switch.
     */
    public static class DataEntity {
        @SerializedName("return_id")
        private String order_id;
        @SerializedName("return_code")
        private String order_code;
        private String cust_name;
        @SerializedName("order_total_money")
        private String order_total;
        private String order_way;
        private String create_time;
        @SerializedName("return_status")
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

}
