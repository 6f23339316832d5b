/*
 * Shows the orders under one apply_id and lets the user confirm them. initView reads apply_id from
 * the launching intent, attaches an empty list to EXInfoAdapter and calls getList, which fetches
 * the orders and replaces the adapter's data. Pressing the confirm button opens a dialog, and
 * accepting it runs commit. commit posts apply_id and, when the server answers with error "-1",
 * returns RESULT_OK and closes the screen. Both requests share mProgressBar, which is shown before
 * each call and hidden when the call ends or fails.
 */
package com.belraro.zdb.view.salepei.Express;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseRespString;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class ExpressInfoActivity extends BaseActivity {
    @InjectView(R.id.listview)
    ListView listView;
    /**
     * getList replaces mList with the parsed response list and passes it to mAdapter.setData; on
     * an error reply both get a fresh empty list.
     */
    EXInfoAdapter mAdapter;
    ArrayList<ExpressInfo> mList;

    /**
     * The request key is read once from the intent extra "apply_id". It is null when the caller
     * put no such extra, and both requests pass it as given.
     */
    private String apply_id;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_express_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        apply_id = getIntent().getStringExtra("apply_id");
        mList = new ArrayList<>();
        // The adapter starts on the empty list so the view can be set before any data arrives.
        mAdapter = new EXInfoAdapter(context, mList);
        listView.setAdapter(mAdapter);
        // The load starts only after listView has an adapter, because the callback writes into
        // mAdapter.
        getList();
    }

    private void getList() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getExpressInfoList(context, apply_id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                // The body is parsed into Base, and error "-1" is the only value treated as
                // success; any other value shows msg and clears the list.
                Base base = JsonUtil.fromJson(responseInfo.result, Base.class);
                if (base.getError().equals("-1")) {
                    mList = base.getData();
                    mAdapter.setData(mList);
                } else {
                    showToast(base.getMsg());
                    // A fresh empty list is used so that rows from an earlier load do not remain.
                    mList = new ArrayList<>();
                    mAdapter.setData(mList);
                }

            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            // onFailure hides the spinner itself, so it is hidden on this path whether or not
            // onFinish also runs.
            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Bound to btn_sure through the view injector. It only asks for confirmation; nothing is sent
     * until the dialog's positive button is pressed.
     */
    @OnClick(R.id.btn_sure)
    public void sure() {
        ShowDialog(context);
    }


    /**
     * Builds a two-button dialog on the given context: the positive button calls commit and then
     * dismisses, and the negative button only dismisses.
     */
    public void ShowDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确认收件吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // commit only starts the request, so dismissing right after does not wait for the
                // reply.
                commit();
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
     * Posts the acceptance for apply_id. On error "-1" it shows msg, sets RESULT_OK and finishes,
     * which makes ExpressSureActivity reload its list in onActivityResult. On any other value it
     * shows msg and stays open, so the user can try again.
     */
    private void commit() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.downAcceptSubmit(context, apply_id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                BaseRespString base = JsonUtil.fromJson(responseInfo.result, BaseRespString.class);
                if (base.getError().equals("-1")) {
                    showToast(base.getMsg());
                    setResult(RESULT_OK);
                    finish();
                }else{
                    showToast(base.getMsg());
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
     * Reply shape for the order list: JsonUtil fills error, msg and data by field name.
     */
    class Base {
        String error;
        String msg;
        ArrayList<ExpressInfo> data;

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

        public ArrayList<ExpressInfo> getData() {
            return data;
        }

        public void setData(ArrayList<ExpressInfo> data) {
            this.data = data;
        }
    }

    /**
     * One order in the reply. Its fields are filled by name from JSON, and the row binding reads
     * only order_code, create_time and type_name.
     */
    class ExpressInfo {
        private String order_id;
        private String order_code;
        private String order_status;
        private String depot_id;
        private String create_time;
        private String apply_time;
        private String accept_time;
        private String deliver_time;
        private String cust_id;
        private String staff_id;
        private String create_id;
        private String apply_id;
        private String type_id;
        private String type_name;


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

        public String getApply_time() {
            return apply_time;
        }

        public void setApply_time(String apply_time) {
            this.apply_time = apply_time;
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

        public String getApply_id() {
            return apply_id;
        }

        public void setApply_id(String apply_id) {
            this.apply_id = apply_id;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }


    /**
     * Row adapter over ExpressInfo items using item_consigee rows. The list it receives is
     * untyped, so each item is cast when it is bound.
     */
    class EXInfoAdapter extends BaseListAdapter<EXInfoAdapter.ViewHolder> {


        public EXInfoAdapter(Context context, List datas) {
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
        public void onBindViewHolder(final ViewHolder holder, View convertview, final int position) {
            // The cast holds because only ExpressInfo lists are passed to this adapter here.
            final ExpressInfo consigeeInfo = (ExpressInfo) datas.get(position);
            holder.tv_code.setText("运单号  " + consigeeInfo.getOrder_code());
            holder.tv_time.setText("创建时间：  " + consigeeInfo.getCreate_time());
            holder.tv_address.setText(consigeeInfo.getType_name());
            // tv_receive is hidden on every row; this screen fills only the other three views.
            holder.tv_receive.setVisibility(View.GONE);
        }


        /**
         * Holds the four row views, which the ViewHolder injector fills by id from the row view.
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
