/*
 * Shows the courier orders awaiting delivery confirmation in a pull-to-refresh list and lets the
 * user confirm one order or all of them. initView builds an empty adapter, loads the list through
 * NetApi.getConsigeeSure and reloads on pull-down. Each load parses the reply into BaseBean and
 * swaps its data into the adapter. A row's confirm label or the bottom button opens ShowDialog,
 * whose confirm button calls commit; commit posts to NetApi.receiveSure and reloads the list when
 * the reply's error code is "-1". Every request shows mProgressBar and hides it again in its
 * callbacks.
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
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.DateUtils;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.widget.pull.PullToRefreshBase;
import com.belraro.zdb.view.widget.pull.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ConsigeeSureActivity extends BaseActivity {

    @InjectView(R.id.listview)
    PullToRefreshListView listView;
    @InjectView(R.id.btn_allreceive)
    Button btn_allreceive;

    /**
     * Created once in initView and later fed replacement lists through setData, never rebuilt.
     */
    ReceiveAdapter mAdapter;
    /**
     * Holds the list last handed to the adapter; each load replaces it rather than mutating it.
     */
    private ArrayList<ConsigeeInfo> mList;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_consigee;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The label is set in code, so it overrides whatever text the layout gives the button.
        btn_allreceive.setText("全部送达");
        mList = new ArrayList<>();
        // The adapter is attached before the first load so the callback's setData has a list view
        // to refresh. mList starts empty, so the list stays blank until the reply arrives.
        mAdapter = new ReceiveAdapter(context, mList);
        listView.getRefreshableView().setAdapter(mAdapter);
        getConsigeeList();
        // Only a pull-down reloads; any other mode, such as pulling up, is ignored. There is no
        // paging, and each load replaces the whole list.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(int mode) {
                switch (mode) {
                    // pull-down refresh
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
     * Fetches the pending orders and replaces the list contents. An error code of "-1" is the
     * success case here: the returned data is shown and the all-deliver button is made visible.
     * Any other code empties the list, toasts the server message and hides the button, so the bulk
     * action is offered only after a successful load.
     */
    private void getConsigeeList() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getConsigeeSure(context, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                BaseBean baseBean = JsonUtil.fromJson(responseInfo.result, BaseBean.class);
                if (baseBean.getError().equals("-1")) {
                    btn_allreceive.setVisibility(View.VISIBLE);
                    mList = baseBean.getData();
                    mAdapter.setData(mList);
                } else {
                    mList = new ArrayList<ConsigeeInfo>();
                    mAdapter.setData(mList);
                    showToast(baseBean.getMsg());
                    btn_allreceive.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
                // Ends the pull-to-refresh animation started by the user's pull, as well as hiding
                // the spinner.
                listView.onRefreshComplete();
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                mProgressBar.setVisibility(View.GONE);
                showToast(error.errorMsg);
            }
        });
    }


    /**
     * Passes an empty order id and all = "1". This is the reverse of a row's call, which passes
     * its own order id and an empty all.
     */
    @OnClick(R.id.btn_allreceive)
    public void allreceive() {
        ShowDialog(context, "", "1");
    }


    /**
     * Asks the user to confirm before anything is sent; the two strings pass straight through to
     * commit. The context parameter shadows the activity field. Cancel only dismisses, so nothing
     * is sent and the list is unchanged.
     */
    public void ShowDialog(Context context, final String order_id, final String all) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确认送达吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // commit starts the asynchronous request before the dialog closes, so the
                        // dismiss does not wait for the reply.
                        commit(order_id, all);
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Sends the confirmation. On an error code of "-1" it toasts the server message and calls
     * getConsigeeList, so the list reflects the server's state after the confirmation. Any other
     * code only toasts the message and leaves the list as it was.
     */
    private void commit(String order_id, String all) {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.receiveSure(context, order_id, all, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                BaseBean baseBean = JsonUtil.fromJson(responseInfo.result, BaseBean.class);
                if (baseBean.getError().equals("-1")) {
                    showToast(baseBean.getMsg());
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
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Row adapter over ConsigeeInfo items. BaseListAdapter is given item_consigee as the row
     * layout, onCreatViewHolder wraps each row in a ViewHolder, and onBindViewHolder fills it for
     * each position.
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
            // The list is passed in untyped, so each item is cast back to ConsigeeInfo; datas must
            // hold only ConsigeeInfo objects.
            final ConsigeeInfo consigeeInfo = (ConsigeeInfo) datas.get(position);
            holder.tv_code.setText("运单号  " + consigeeInfo.getOrder_code());
            holder.tv_time.setText("创建时间：  " + consigeeInfo.getCreate_time());
            // tv_address shows the accept time after it passes through DateUtils.timedate, not an
            // address. The code and creation time are shown as received.
            holder.tv_address.setText("收件时间：  " + DateUtils.timedate(consigeeInfo.getAccept_time()));
            holder.tv_receive.setText("确认送达");
            // A new listener is set on every bind, so a recycled row always confirms the order now
            // at its position rather than the one it showed before.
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
     * One pending order as parsed from the reply's data array. Every field is kept as a string,
     * and this screen reads only order_code, create_time, accept_time and order_id.
     */
    class ConsigeeInfo {

        private String accept_time;
        private String cust_id;
        private String create_id;
        private String type_id;
        private String order_commision;
        private String create_time;
        private String order_money;
        private String order_status;
        private String deliver_time;
        private String order_weight;
        private String depot_id;
        private String staff_id;
        private String order_code;
        private String order_id;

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

    /**
     * Reply envelope. error is compared with "-1" to choose the success path, and data carries the
     * orders. msg is toasted in every outcome except a successful list load.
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
}
