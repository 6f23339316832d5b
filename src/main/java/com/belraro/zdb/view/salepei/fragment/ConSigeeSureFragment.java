/*
 * Loads a list of shipment orders from the server and lets the user confirm them, either one row
 * at a time or all at once. initView builds the adapter over mList and starts the first load, and
 * pulling down reloads. Each reply is parsed into BaseBean, where error "-1" means success, and
 * the adapter's data is replaced. A confirmation goes through ShowDialog and then commit, which
 * posts to the server and reloads the list after a success.
 */
package com.belraro.zdb.view.salepei.fragment;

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
import com.belraro.zdb.base.BaseFragment;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.pull.PullToRefreshBase;
import com.belraro.zdb.view.widget.pull.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ConSigeeSureFragment extends BaseFragment {

    /**
     * These three fields must be bound before initView runs, since initView dereferences each one,
     * and they are null after the injector's reset.
     */
    @InjectView(R.id.listview)
    PullToRefreshListView listView;
    @InjectView(R.id.btn_allreceive)
    Button btn_allreceive;
    @InjectView(R.id.header)
    HeaderView headerView;
    ReceiveAdapter mAdapter;

    /**
     * Each load replaces this list instead of editing it in place, and the adapter is handed each
     * replacement through setData.
     */
    private ArrayList<ConsigeeInfo> mList;

    /**
     * Creates the fragment with a "title" argument, which nothing in this file reads back.
     */
    public static ConSigeeSureFragment newInstance() {
        ConSigeeSureFragment fragment = new ConSigeeSureFragment();
        Bundle args = new Bundle();
        args.putString("title", "快件上行(揽件)");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_consigee;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Hides the layout's header and relabels the button. From here on, the button's visibility
        // is decided by each load result.
        headerView.setVisibility(View.GONE);
        btn_allreceive.setText("全部送达");
        // The list and adapter must exist before getConsigeeList runs, because its success
        // callback calls mAdapter.setData.
        mList = new ArrayList<>();
        mAdapter = new ReceiveAdapter(getActivity(), mList);
        // The adapter is set on the inner ListView returned by getRefreshableView, not on the
        // pull-to-refresh wrapper.
        listView.getRefreshableView().setAdapter(mAdapter);
        getConsigeeList();
        // Only a pull-down refresh reloads; any other mode falls to the default branch and does
        // nothing here.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(int mode) {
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

    /* 获取可收货快件列表*/
    private void getConsigeeList() {
        // With error "-1", the button is shown and the parsed data becomes mList. Any other code
        // empties the list, toasts msg and hides the button, so the all-receive action is visible
        // only after a successful load.
        NetApi.getConsigeeSure(getActivity(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                BaseBean baseBean = JsonUtil.fromJson(responseInfo.result, BaseBean.class);
                // "-1" is the success code here and in commit; any other value, including an empty
                // string, takes the else branch.
                if (baseBean.getError().equals("-1")) {
                    btn_allreceive.setVisibility(View.VISIBLE);
                    mList = baseBean.getData();
                    mAdapter.setData(mList);
                } else {
                    // A fresh empty list clears the rows instead of leaving the previous load's
                    // items on screen.
                    mList = new ArrayList<>();
                    mAdapter.setData(mList);
                    showToast(baseBean.getMsg());
                    btn_allreceive.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
                // Ends the refresh indicator; neither onSuccess nor onFailure touches it.
                listView.onRefreshComplete();
            }

            @Override
            public void onFailure(HttpException error) {
                // A failure only toasts the error, and the list and button keep their previous
                // state.
                showToast(error.errorMsg);
            }
        });
    }

    /* 全部送达*/
    @OnClick(R.id.btn_allreceive)
    public void allreceive() {
        // The all-receive path passes an empty order_id with all "1", while a row passes its
        // order_id with all "". commit forwards both values unchanged to NetApi.receiveSure.
        ShowDialog(getActivity(), "", "1");
    }

    /**
     * Asks for confirmation before any delivery request. order_id and all are final so the
     * positive-button listener can capture them, and Cancel only dismisses without sending
     * anything.
     */
    public void ShowDialog(Context context, final String order_id,
                           final String all) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确认送达吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the request and then closes the dialog; the outcome is reported by
                        // commit's callbacks, not here.
                        commit(order_id, all);
                        dialog.dismiss();
                    }
                });

        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Posts the confirmation. With error "-1" it toasts the server message and reloads through
     * getConsigeeList; otherwise it only toasts the message. Its onFinish does nothing, unlike the
     * list request's.
     */
    private void commit(String order_id, String all) {
        NetApi.receiveSure(getActivity(), order_id, all, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                BaseBean baseBean = JsonUtil.fromJson(responseInfo.result, BaseBean.class);
                if (baseBean.getError().equals("-1")) {
                    showToast(baseBean.getMsg());
                    // The reload replaces mList, so the rows and the button's visibility reflect
                    // the server's answer after the confirmation.
                    getConsigeeList();
                } else {
                    showToast(baseBean.getMsg());
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
            }
        });
    }

    /* 快件实体类*/
    class ConsigeeInfo {
        /**
         * Holds the row data parsed from the list reply's data array. Every field is a String, and
         * this file reads only order_id, order_code, create_time and accept_time.
         */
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

    /* 基本实体类*/
    class BaseBean {
        /**
         * Reply shape shared by the list and confirm requests. error "-1" marks success, msg is
         * toasted on a failed load and on both outcomes of commit, and data holds the rows of a
         * list reply.
         */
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

    /* adapter类*/
    class ReceiveAdapter extends BaseListAdapter<ReceiveAdapter.ViewHolder> {

        /**
         * Takes a raw List, so the element type is unchecked; onBindViewHolder casts each item to
         * ConsigeeInfo and would throw on anything else.
         */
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
            final ConsigeeInfo consigeeInfo = (ConsigeeInfo) datas.get(position);

            // tv_time shows the create time and tv_address the accept time. A null field prints as
            // "null" after its label, for example "运单号  null".
            holder.tv_code.setText("运单号  " + consigeeInfo.getOrder_code());
            holder.tv_time.setText("创建时间：  " + consigeeInfo.getCreate_time());
            holder.tv_address.setText("收件时间：  " + consigeeInfo.getAccept_time());
            holder.tv_receive.setText("确认送达");
            // A new listener is set on every bind, so a recycled row always confirms the item it
            // currently shows, passing that item's order_id and an empty all.
            holder.tv_receive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowDialog(context, consigeeInfo.getOrder_id(), "");
                }
            });
        }

        /**
         * Holds the four row TextViews, which its view injector fills by id.
         */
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
}
