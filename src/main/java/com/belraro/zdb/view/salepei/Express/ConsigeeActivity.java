/*
 * Screen that lists the orders held for one shop and lets the user confirm receipt of one order or
 * all of them. The shop comes from the launching Intent, and its id is sent with both the list
 * request and the receive request. A successful receive shows the server message and reloads the
 * list. Pulling down also reloads the list. The receive-all button is shown only while the last
 * list request succeeded. Each confirmation passes through ShowDialog before commit sends
 * anything.
 */
package com.belraro.zdb.view.salepei.Express;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.belraro.zdb.view.widget.pull.PullToRefreshBase;
import com.belraro.zdb.view.widget.pull.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * description:暂收
 */
public class ConsigeeActivity extends BaseActivity {
    @InjectView(R.id.listview)
    PullToRefreshListView listView;
    ReceiveAdapter mAdapter;
    private ArrayList<ConsigeeInfo> mList;
    /**
     * Set once in initView and read by every request and every row bind, so it must be present in
     * the launching Intent.
     */
    private Shop shop;
    @InjectView(R.id.btn_allreceive)
    Button btn_allreceive;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_consigee;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The Intent must carry a Parcelable under "shop". Without it, shop is null and the first
        // getConsigeeList call fails at shop.getId().
        shop = getIntent().getParcelableExtra("shop");
        mList = new ArrayList<>();
        mAdapter = new ReceiveAdapter(context, mList);
        listView.getRefreshableView().setAdapter(mAdapter);
        // The first load runs right away. Later loads come from pull-to-refresh or after a
        // successful receive.
        getConsigeeList();
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {

            @Override
            public void onRefresh(int mode) {
                // Only the pull-down mode reloads. Every other mode falls to default and does
                // nothing.
                switch (mode) {
                    case PullToRefreshBase.MODE_PULL_DOWN_TO_REFRESH:

                        getConsigeeList();
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * 暂收列表
     */
    private void getConsigeeList() {

        mProgressBar.setVisibility(View.VISIBLE);

        // Sends the shop id. onSuccess replaces the list, onFinish ends the refresh animation and
        // hides the progress bar, and onFailure hides the bar and shows the error text.
        NetApi.getConsigee(context, shop.getId(), new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> response) throws Exception {
                ConsigeeActivity.BaseBean baseBean = JsonUtil.fromJson(response.result, ConsigeeActivity.BaseBean.class);
                // "-1" marks success. The new list is shown, and the receive-all button appears
                // because there is data to act on.
                if (baseBean.getError().equals("-1")) {
                    mList = baseBean.getData();
                    mAdapter.setData(mList);
                    btn_allreceive.setVisibility(View.VISIBLE);
                } else {
                    // On any other code the rows are cleared with a fresh empty list, not left
                    // showing stale orders, and the receive-all button is hidden.
                    mList = new ArrayList<>();
                    mAdapter.setData(mList);
                    showToast(baseBean.getMsg());
                    btn_allreceive.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
                // The pull-to-refresh header stays in its refreshing state until onRefreshComplete
                // is called here.
                listView.onRefreshComplete();
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(com.belraro.zdb.http.exception.HttpException error) {

                mProgressBar.setVisibility(View.GONE);
                showToast(error.errorMsg);


            }
        });
    }


    @OnClick(R.id.btn_allreceive)
    public void allreceive() {
        // An empty order id with all set to "1" asks for every held order at once. A single row
        // passes its own order id with all set to "".
        ShowDialog(context, "", "1");
    }

    /**
     * 弹出确认收件的Dialog
     */
    public void ShowDialog(Context context, final String order_id, final String all) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确认收件吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The order id and all flag captured when the dialog was built are passed straight
                // to commit.
                commit(order_id, all);
                dialog.dismiss();

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 收件
     */
    private void commit(String order_id, String all) {
        mProgressBar.setVisibility(View.VISIBLE);


        NetApi.receive(context, shop.getId(), order_id, all, new com.belraro.zdb.http.callback.RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> response) throws Exception {
                ConsigeeActivity.BaseBean baseBean = JsonUtil.fromJson(response.result, ConsigeeActivity.BaseBean.class);
                if (baseBean.getError().equals("-1")) {
                    showToast(baseBean.getMsg());
                    // The reload runs inside this success callback. It has its own progress
                    // handling, so this request's onFinish and the reload's onSuccess can run in
                    // either order.
                    getConsigeeList();
                } else {
                    showToast(baseBean.getMsg());

                }
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(com.belraro.zdb.http.exception.HttpException error) {
                showToast(error.errorMsg);
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Response envelope shared by the list and receive calls: error code, message, and order rows
     * in data.
     */
    class BaseBean {
        String error;
        String msg;
        ArrayList<ConsigeeInfo> data;

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public ArrayList<ConsigeeInfo> getData() {
            return data;
        }

        public void setData(ArrayList<ConsigeeInfo> data) {
            this.data = data;
        }
    }

    /**
     * Adapter for held orders. It inflates item_consigee and wraps each row in a ViewHolder.
     */
    class ReceiveAdapter extends BaseListAdapter<ReceiveAdapter.ViewHolder> {
        public ReceiveAdapter(Context context, List datas) {
            super(context, datas);

        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_consigee;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            // The final variable lets the click listener below keep this row's order after binding
            // returns.
            final ConsigeeInfo consigeeInfo = (ConsigeeInfo) datas.get(position);
            holder.tv_code.setText("运单号  " + consigeeInfo.getOrder_code());

            holder.tv_time.setText("创建时间：  " + consigeeInfo.getCreate_time());
            // Every row shows the same address, the current shop's name, not a value from the
            // order.
            holder.tv_address.setText(shop.getName());
            // The listener is set again on every bind. A recycled row therefore gets a new
            // listener for its current order and does not keep the old one.
            holder.tv_receive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowDialog(context, consigeeInfo.getOrder_id(), "");
                }
            });

        }


        public class ViewHolder extends BaseListAdapter.ViewHolder {

            @InjectView(R.id.tv_code)
            TextView tv_code;
            @InjectView(R.id.tv_address)
            TextView tv_address;
            @InjectView(R.id.tv_time)
            TextView tv_time;
            @InjectView(R.id.tv_receive)
            TextView tv_receive;


            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * One held order as it comes from the list response. The adapter reads only order_id,
     * order_code and create_time.
     */
    class ConsigeeInfo {

        private String order_id;
        private String order_code;
        private String order_status;
        private String depot_id;
        private String create_time;
        private String accept_time;
        private String deliver_time;
        private String cust_id;
        private String staff_id;
        private String create_id;
        private String type_id;
        private String order_weight;
        private String order_money;
        private String order_commision;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getDepot_id() {
            return depot_id;
        }

        public void setDepot_id(String depot_id) {
            this.depot_id = depot_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getAccept_time() {
            return accept_time;
        }

        public void setAccept_time(String accept_time) {
            this.accept_time = accept_time;
        }

        public String getDeliver_time() {
            return deliver_time;
        }

        public void setDeliver_time(String deliver_time) {
            this.deliver_time = deliver_time;
        }

        public String getCust_id() {
            return cust_id;
        }

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        public String getStaff_id() {
            return staff_id;
        }

        public void setStaff_id(String staff_id) {
            this.staff_id = staff_id;
        }

        public String getCreate_id() {
            return create_id;
        }

        public void setCreate_id(String create_id) {
            this.create_id = create_id;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getOrder_weight() {
            return order_weight;
        }

        public void setOrder_weight(String order_weight) {
            this.order_weight = order_weight;
        }

        public String getOrder_money() {
            return order_money;
        }

        public void setOrder_money(String order_money) {
            this.order_money = order_money;
        }

        public String getOrder_commision() {
            return order_commision;
        }

        public void setOrder_commision(String order_commision) {
            this.order_commision = order_commision;
        }
    }
}
