/*
 * Shows the detail of one order chosen by the intent's "orderId" and "type" extras, and lets the
 * user cancel it while it is still open. initView reads the extras, sets which views show from the
 * type and the user's role, sets the header title and calls getDatas. getDatas fetches the detail,
 * parses it into the nested OrderBean classes, fills the text views, decides whether the cancel
 * button shows and hands the goods to GoodsListAdapter. The cancel button opens ShowDialog, and
 * confirming runs CancleOrder, which reloads through getDatas on success. The parsed response
 * stays in the field bean, and the adapter reads it while binding rows, so rows exist only after a
 * successful load.
 */
package com.belraro.zdb.view.sale.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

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
import com.belraro.zdb.util.StringUtils;
import com.belraro.zdb.view.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class SaleStockDetailActivity extends BaseActivity {

    @InjectView(R.id.orderCode)
    TextView mOrderCode;
    @InjectView(R.id.time)
    TextView mTime;
    @InjectView(R.id.shopName)
    TextView mShopName;
    @InjectView(R.id.address)
    TextView mAddress;
    @InjectView(R.id.remark)
    TextView mRemark;
    @InjectView(R.id.orderway)
    TextView mOrderWay;
    @InjectView(R.id.batch)
    TextView batch;
    @InjectView(R.id.rootView)
    LinearLayout mRootView;
    @InjectView(R.id.btn_stock_cancel)
    Button mCancel;
    @InjectView(R.id.money)
    TextView mMoney;
    @InjectView(R.id.list)
    ListView mListView;
    @InjectView(R.id.header)
    HeaderView headerView;
    private GoodsListAdapter mAdapter;
    /**
     * Sent with both network calls. It is read once from the "orderId" extra and is null if that
     * extra is absent.
     */
    private String orderId;
    /**
     * 1 or 2 chooses which response fields are shown and which status field gates cancelling. Any
     * other value, including the default 0, sets neither order number nor remark and always hides
     * the cancel button.
     */
    private int type;
    /**
     * Goods of the last successful load. It is replaced, not appended to, on each reload.
     */
    private ArrayList<OrderBean.DataBean.OrderGoodsBean> mList;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sale_stock_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Order way and address stay hidden for both types, and nothing in this class shows them
        // again.
        mOrderWay.setVisibility(View.GONE);
        mAddress.setVisibility(View.GONE);
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getIntExtra("type", 0);
        // Only type 1 viewed by a role 23 user shows the money label and hides the batch label.
        // The row adapter repeats this exact test to decide whether each row's second quantity
        // shows.
        if (type == 1 && SDApp.getUser_2().getRole() == 23) {
            mMoney.setVisibility(View.VISIBLE);
            mMoney.setText("实收");
            batch.setVisibility(View.GONE);
        } else {
            mMoney.setVisibility(View.GONE);
        }
        // Role 13 only recolors the cancel button. Whether the button shows is decided later,
        // after the data arrives.
        if (SDApp.getUser_2().getRole() == 13) {
            mCancel.setBackgroundColor(getResources().getColor(R.color.cpb_orange));
        }
        if (type == 1) {
            headerView.getMidTextView().setText("车存申请单");
        } else {
            headerView.getMidTextView().setText("退库单详情");
        }
        // Loading starts last, so every view above is configured before a response can fill it.
        getDatas();
    }

    /**
     * Nothing is sent unless the positive button is pressed. That path shows the progress bar
     * before calling CancleOrder, while the negative button only closes the dialog.
     */
    public void ShowDialog(Context mContext) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("确认取消吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mProgressBar.setVisibility(View.VISIBLE);
                CancleOrder();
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
     * Sends the cancel request for orderId and type. On error -1 it reloads through getDatas, and
     * the progress bar stays up until getDatas hides it in its own onFinish. Any other error code
     * toasts the message and hides the bar at once.
     */
    private void CancleOrder() {
        // Disabling the button blocks further taps while the request is running.
        mCancel.setEnabled(false);
        mCancel.setText("取消中...");
        NetApi.cancelStock(context, orderId, type, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                if (baseResp.getError() == -1) {
                    showToast(baseResp.getMsg());
                    getDatas();
                    // Set after the reload has been started. It is a static field on
                    // SaleTodadyStockActivity, not a result passed back through an intent.
                    SaleTodadyStockActivity.isRef = true;
                } else {
                    showToast(baseResp.getMsg());
                    mProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
                // Restores the button's state and label after the request ends. onFailure does the
                // same itself as well.
                mCancel.setEnabled(true);
                mCancel.setText("取消申请");
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
                mProgressBar.setVisibility(View.GONE);
                mCancel.setEnabled(true);
                mCancel.setText("取消申请");
            }
        });

    }

    /**
     * Called from initView and again after a successful cancel. Each call shows the progress bar,
     * refills every text field for the current type and builds a new adapter.
     */
    private void getDatas() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getUserApplyDetail(context, orderId, type, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                // Stored in the field bean rather than a local, because GoodsListAdapter reads
                // is_cancel from it while binding rows.
                bean = JsonUtil.fromJson(responseInfo.result, OrderBean.class);
                // An error value of -1 is the branch that fills the screen. Any other value only
                // toasts msg and leaves what was shown before.
                if (bean.getError() == -1) {
                    mTime.setText("时间：" + bean.getData().getOrderInfo().getCreate_time());
                    // is_cancel is parsed as a number here. "0" gives 0.0, which is not above 0,
                    // so the status name is shown, while "1" shows the cancelled text. The
                    // cancel-button test below compares the same field as the exact string "0".
                    if (Double.parseDouble(bean.getData().getOrderInfo().getIs_cancel()) > 0) {
                        mShopName.setText("状态：已取消");
                    } else {
                        mShopName.setText("状态：" + bean.getData().getOrderInfo().getStatus_name());
                    }
                    // Type 1 reads the apply_ fields and type 2 the return_ fields of the same
                    // OrderInfoBean. A remark that StringUtils.isEmpty accepts is replaced by
                    // fixed placeholder text.
                    if (type == 1) {
                        mOrderCode.setText("单号：" + bean.getData().getOrderInfo().getApply_code());
                        if (StringUtils.isEmpty(bean.getData().getOrderInfo().getApply_remark())) {
                            mRemark.setText("备注：" + "无");
                        } else {
                            mRemark.setText("备注：" + bean.getData().getOrderInfo().getApply_remark());
                        }
                    } else if (type == 2) {
                        mOrderCode.setText("单号：" + bean.getData().getOrderInfo().getReturn_code());
                        if (StringUtils.isEmpty(bean.getData().getOrderInfo().getReturn_remark())) {
                            mRemark.setText("备注：" + "无");
                        } else {
                            mRemark.setText("备注：" + bean.getData().getOrderInfo().getReturn_remark());
                        }
                    }
                    // cancel button only for status "1" orders that are not cancelled yet
                    if (type == 1 && bean.getData().getOrderInfo().getApply_status().equals("1") && bean.getData().getOrderInfo().getIs_cancel().equals("0")) {
                        mCancel.setVisibility(View.VISIBLE);
                    } else if (type == 2 && bean.getData().getOrderInfo().getReturn_status().equals("1") && bean.getData().getOrderInfo().getIs_cancel().equals("0")) {
                        mCancel.setVisibility(View.VISIBLE);
                    } else {
                        // Every other case hides the button, so a reload after the status or
                        // is_cancel changes removes it.
                        mCancel.setVisibility(View.GONE);
                    }

                    // A null goods list only toasts and keeps the previous adapter. An empty list
                    // still installs a new adapter with no rows.
                    if (bean.getData().getOrderGoods() != null) {
                        mList = bean.getData().getOrderGoods();
                        // A fresh adapter on each load keeps the rows matched to the newest
                        // response instead of patching the old list.
                        mAdapter = new GoodsListAdapter(context, mList);
                        mListView.setAdapter(mAdapter);
                    } else {
                        showToast("无商品");
                    }

                } else {
                    showToast(bean.getMsg());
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

    OrderBean bean;

    /**
     * Nested shape that JsonUtil parses the detail response into: error and msg at the top, then
     * data holding orderInfo and the orderGoods list.
     */
    class OrderBean {

        private int error;
        private String msg;
        private DataBean data;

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

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public class DataBean {

            private OrderInfoBean orderInfo;
            private ArrayList<OrderGoodsBean> orderGoods;

            public OrderInfoBean getOrderInfo() {
                return orderInfo;
            }

            public void setOrderInfo(OrderInfoBean orderInfo) {
                this.orderInfo = orderInfo;
            }

            public ArrayList<OrderGoodsBean> getOrderGoods() {
                return orderGoods;
            }

            public void setOrderGoods(ArrayList<OrderGoodsBean> orderGoods) {
                this.orderGoods = orderGoods;
            }

            /**
             * All values are strings, including numbers and flags. This class reads only
             * create_time, is_cancel, status_name, and the apply_ or return_ code, remark and
             * status, depending on type.
             */
            public class OrderInfoBean {

                private String apply_id;
                private String depot_id;
                private String org_parent_id;
                private String apply_code;
                private String apply_status;
                private String apply_total_money;
                private String apply_weight;
                private String apply_cubage;
                private String out_orders_num;
                private String apply_num;
                private String is_admin_order;
                private String create_id;
                private String create_time;
                private String is_cancel;
                private String cancel_time;
                private String cancel_id;
                private String apply_remark;
                private String return_remark;
                private String staff_id;
                private String return_status;
                private String return_code;
                private String out_orders_chk;
                private String checker_id;
                private String checker_time;
                private String accept_time;

                public String getReturn_code() {
                    return return_code;
                }

                public void setReturn_code(String return_code) {
                    this.return_code = return_code;
                }

                public String getReturn_remark() {
                    return return_remark;
                }

                public void setReturn_remark(String return_remark) {
                    this.return_remark = return_remark;
                }

                public String getReturn_status() {
                    return return_status;
                }

                public void setReturn_status(String return_status) {
                    this.return_status = return_status;
                }

                public String getApply_id() {
                    return apply_id;
                }

                public void setApply_id(String apply_id) {
                    this.apply_id = apply_id;
                }

                public String getApply_code() {
                    return apply_code;
                }

                public void setApply_code(String apply_code) {
                    this.apply_code = apply_code;
                }

                public String getDepot_id() {
                    return depot_id;
                }

                public void setDepot_id(String depot_id) {
                    this.depot_id = depot_id;
                }

                public String getOrg_parent_id() {
                    return org_parent_id;
                }

                public void setOrg_parent_id(String org_parent_id) {
                    this.org_parent_id = org_parent_id;
                }

                public String getStaff_id() {
                    return staff_id;
                }

                public void setStaff_id(String staff_id) {
                    this.staff_id = staff_id;
                }

                public String getApply_status() {
                    return apply_status;
                }

                public void setApply_status(String apply_status) {
                    this.apply_status = apply_status;
                }

                public String getApply_total_money() {
                    return apply_total_money;
                }

                public void setApply_total_money(String apply_total_money) {
                    this.apply_total_money = apply_total_money;
                }

                public String getApply_remark() {
                    return apply_remark;
                }

                public void setApply_remark(String apply_remark) {
                    this.apply_remark = apply_remark;
                }

                public String getIs_admin_order() {
                    return is_admin_order;
                }

                public void setIs_admin_order(String is_admin_order) {
                    this.is_admin_order = is_admin_order;
                }

                public String getCreate_id() {
                    return create_id;
                }

                public void setCreate_id(String create_id) {
                    this.create_id = create_id;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public String getChecker_id() {
                    return checker_id;
                }

                public void setChecker_id(String checker_id) {
                    this.checker_id = checker_id;
                }

                public String getChecker_time() {
                    return checker_time;
                }

                public void setChecker_time(String checker_time) {
                    this.checker_time = checker_time;
                }

                public String getAccept_time() {
                    return accept_time;
                }

                public void setAccept_time(String accept_time) {
                    this.accept_time = accept_time;
                }

                public String getIs_cancel() {
                    return is_cancel;
                }

                public void setIs_cancel(String is_cancel) {
                    this.is_cancel = is_cancel;
                }

                public String getCancel_time() {
                    return cancel_time;
                }

                public void setCancel_time(String cancel_time) {
                    this.cancel_time = cancel_time;
                }

                public String getCancel_id() {
                    return cancel_id;
                }

                public void setCancel_id(String cancel_id) {
                    this.cancel_id = cancel_id;
                }

                public String getApply_cubage() {
                    return apply_cubage;
                }

                public void setApply_cubage(String apply_cubage) {
                    this.apply_cubage = apply_cubage;
                }

                public String getApply_weight() {
                    return apply_weight;
                }

                public void setApply_weight(String apply_weight) {
                    this.apply_weight = apply_weight;
                }

                public String getOut_orders_num() {
                    return out_orders_num;
                }

                public void setOut_orders_num(String out_orders_num) {
                    this.out_orders_num = out_orders_num;
                }

                public String getApply_num() {
                    return apply_num;
                }

                public void setApply_num(String apply_num) {
                    this.apply_num = apply_num;
                }

                public String getOut_orders_chk() {
                    return out_orders_chk;
                }

                public void setOut_orders_chk(String out_orders_chk) {
                    this.out_orders_chk = out_orders_chk;
                }

                /**
                 * Shown as the status text whenever is_cancel parses to zero or less.
                 */
                private String status_name;

                public String getStatus_name() {
                    return status_name;
                }

                public void setStatus_name(String status_name) {
                    this.status_name = status_name;
                }
            }

            /**
             * One goods row. The adapter shows goods_name, goods_batch, goods_num_des and, in the
             * type 1 role 23 case, new_goods_num_des; goods_spec and goods_num_s are not read in
             * this class.
             */
            public class OrderGoodsBean {

                private String goods_name;
                private String new_goods_num_des;
                private String goods_spec;
                private String goods_batch;
                private String goods_num_s;
                private String goods_num_des;

                public String getNew_goods_num_des() {
                    return new_goods_num_des;
                }

                public void setNew_goods_num_des(String new_goods_num_des) {
                    this.new_goods_num_des = new_goods_num_des;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getGoods_spec() {
                    return goods_spec;
                }

                public void setGoods_spec(String goods_spec) {
                    this.goods_spec = goods_spec;
                }

                public String getGoods_batch() {
                    return goods_batch;
                }

                public void setGoods_batch(String goods_batch) {
                    this.goods_batch = goods_batch;
                }

                public String getGoods_num_s() {
                    return goods_num_s;
                }

                public void setGoods_num_s(String goods_num_s) {
                    this.goods_num_s = goods_num_s;
                }

                public String getGoods_num_des() {
                    return goods_num_des;
                }

                public void setGoods_num_des(String goods_num_des) {
                    this.goods_num_des = goods_num_des;
                }
            }
        }
    }

    @OnClick(R.id.btn_stock_cancel)
    public void cancel() {
        ShowDialog(context);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * An inner class so that binding can read the activity's type, bean and mMoney. The elements
     * of the raw List are cast back to OrderGoodsBean per row.
     */
    class GoodsListAdapter extends BaseListAdapter<GoodsListAdapter.ViewHolder> {

        public GoodsListAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_stock_info;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            OrderBean.DataBean.OrderGoodsBean goodsBean = (OrderBean.DataBean.OrderGoodsBean) datas.get(position);
            holder.name.setText(goodsBean.getGoods_name());
            if (type == 1 && SDApp.getUser_2().getRole() == 23) {
                holder.spec.setVisibility(View.GONE);
            } else {
                holder.spec.setText(goodsBean.getGoods_batch());
            }

            holder.num.setText(goodsBean.getGoods_num_des());
            if (type == 1 && SDApp.getUser_2().getRole() == 23) {
                // This is the bean stored by the getDatas call that built this adapter, so it
                // describes the same order as the rows.
                if (bean.getData().getOrderInfo().getIs_cancel().equals("0")) {
                    holder.num_true.setVisibility(View.VISIBLE);
                    holder.num_true.setText(goodsBean.getNew_goods_num_des());
                    mMoney.setVisibility(View.VISIBLE);
                } else {
                    holder.num_true.setVisibility(View.GONE);
                    mMoney.setVisibility(View.GONE);
                }
            } else {
                holder.num_true.setVisibility(View.GONE);
                mMoney.setVisibility(View.GONE);
            }
        }

        /**
         * Holds the five views of one row, which its injector binds by id when the holder is
         * created for a row view.
         */
        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.swipe)
            LinearLayout swipe;
            @InjectView(R.id.name)
            TextView name;
            @InjectView(R.id.spec)
            TextView spec;
            @InjectView(R.id.num)
            TextView num;
            @InjectView(R.id.num_true)
            TextView num_true;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }
}
