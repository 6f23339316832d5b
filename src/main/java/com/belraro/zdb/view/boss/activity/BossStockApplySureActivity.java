/*
 * Shows one stock application, loaded by the id passed in the "orerId" intent extra, as header
 * text plus a list of goods rows. getData fills mList and the adapter. The button bar and row
 * editing are enabled only while apply_status is "1". Tapping a row opens InputDialog, which
 * writes the quantity, unit and an edited flag straight into that row's GoodsListBean and
 * refreshes the adapter. Audit sends mList with those edits and then reloads; cancel asks for
 * confirmation, sends a cancel request and closes. Both actions, and the toolbar home button, set
 * BossStockApplyActivity.isRef.
 */
package com.belraro.zdb.view.boss.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.SizeUtil;
import com.belraro.zdb.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请确认页面
 */

public class BossStockApplySureActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @InjectView(R.id.cancel)
    Button cancel;
    @InjectView(R.id.audit)
    Button audit;
    @InjectView(R.id.rootView)
    LinearLayout rootView;
    @InjectView(R.id.orderCode)
    TextView orderCode;
    @InjectView(R.id.time)
    TextView time;
    @InjectView(R.id.shopName)
    TextView shopName;
    @InjectView(R.id.address)
    TextView address;
    @InjectView(R.id.orderway)
    TextView orderway;
    @InjectView(R.id.list)
    ListView mListView;
    @InjectView(R.id.return_status)
    TextView status;
    @InjectView(R.id.remark)
    TextView remark;
    @InjectView(R.id.money)
    TextView money;
    @InjectView(R.id.batch)
    TextView batch;
    /**
     * Container toggled by apply_status: initView hides it, and getData shows it again only when
     * the loaded status is "1".
     */
    @InjectView(R.id.ll_btn)
    LinearLayout ll_btn;

    /**
     * Created on the first successful load and reused afterwards through changeData, so reloads
     * keep the same adapter on the ListView.
     */
    private OrderInfoAdapter adapter;
    /**
     * Application id read from the intent; every request on this screen (load, cancel, audit)
     * sends it.
     */
    private String orerId;
    /**
     * Goods rows from the last successful load. The adapter, the edit dialog and audit share these
     * bean objects, so edits made in the dialog are what audit sends.
     */
    private ArrayList<OrderInfo.DataBean.GoodsListBean> mList;
    /**
     * Server status of the loaded application; the value "1" unlocks both the button bar and row
     * editing.
     */
    private String apply_status;

    @Override
    protected int getLayoutResId() {
        // Layout inflated by BaseActivity; the @InjectView fields above bind to ids in it.
        return R.layout.activity_boss_stock_apply_sure;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The extra key is spelled "orerId", so callers must use exactly this key or the requests
        // go out with a null id.
        orerId = getIntent().getStringExtra("orerId");
        address.setVisibility(View.GONE);
        orderway.setVisibility(View.GONE);
        // Relabels the two text views reused from a shared layout, as spec ("规格") and actual-out
        // ("实出").
        batch.setText("规格");
        money.setText("实出");
        status.setVisibility(View.VISIBLE);
        // Hidden until the status is known, so the buttons never appear before getData has checked
        // apply_status.
        ll_btn.setVisibility(View.GONE);
        getData();
        // The listener is attached after the asynchronous load has started; rows only exist once
        // onSuccess has set the adapter.
        mListView.setOnItemClickListener(this);
    }

    private void getData() {
        // Shows the progress bar; onFinish hides it once the request completes.
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getApplyListInfo(context, orerId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                OrderInfo orderInfo = JsonUtil.fromJson(responseInfo.result, OrderInfo.class);
                // For this endpoint an error value of -1 means success; any other value only shows
                // the server message and leaves the current views as they were.
                if (orderInfo.getError() == -1) {
                    orderCode.setText("订单编号：" + orderInfo.getData().getApply_code());
                    time.setText("创建时间：" + orderInfo.getData().getCreate_time());
                    shopName.setText("申请人员：" + orderInfo.getData().getStaff_name());

                    // An empty or missing remark shows the "none" text (无) instead of an empty
                    // label.
                    if (StringUtils.isEmpty(orderInfo.getData().getApply_remark())) {
                        remark.setText("订单备注：无");
                    } else {
                        remark.setText("订单备注：" + orderInfo.getData().getApply_remark());
                    }
                    apply_status = orderInfo.getData().getApply_status();
                    status.setText("订单状态："+orderInfo.getData().getStatus_name());
                    // Status "1" shows the button bar; any other value, for example "2" after an
                    // audit, hides it again on reload.
                    if(apply_status.equals("1")){
                        ll_btn.setVisibility(View.VISIBLE);
                    }else{
                        ll_btn.setVisibility(View.GONE);
                    }
                    // The cast requires the parsed goods list to be an ArrayList, because mList is
                    // declared with that type.
                    mList = (ArrayList<OrderInfo.DataBean.GoodsListBean>) orderInfo.getData().getGoodsList();

                    // The first load binds a new adapter. Later loads, such as the one after a
                    // successful audit, pass the fresh list to changeData, which replaces the
                    // locally edited beans with the server's copies.
                    if (adapter == null) {
                        adapter = new OrderInfoAdapter(context, mList);
                        mListView.setAdapter(adapter);
                    } else {
                        adapter.changeData(mList);
                    }
                } else {
                    showToast(orderInfo.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // Hides the progress bar raised at the start of getData.
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
            }
        });

    }

    /**
     * 取消申请
     */
    @OnClick(R.id.cancel)
    public void cancel() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确认取消吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismisses the confirmation before the network call starts, so the dialog cannot
                // be pressed twice while the request runs.
                dialog.dismiss();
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
     * Sends the cancel request for orerId. Unlike getData and audit, this endpoint counts an error
     * value of 1 as success. On success it shows the message, reloads, raises the refresh flag and
     * finishes the activity; otherwise it only shows the message.
     */
    private void CancleOrder() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.applyCancel(context, orerId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                if (baseResp.getError() == 1) {
                    showToast(baseResp.getMsg());
                    getData();
                    // Raises the static isRef flag on BossStockApplyActivity, the same flag the
                    // home button sets, before this screen closes.
                    BossStockApplyActivity.isRef = true;
                    finish();
                } else {
                    showToast(baseResp.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                // Shows the failure message and hides the progress bar.
                showToast(error.errorMsg);
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }


    /**
     * 审核申请
     */
    @OnClick(R.id.audit)
    public void audit() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.auditApply(context, orerId, mList, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                BaseResp baseResp = JsonUtil.fromJson(responseInfo.result,BaseResp.class);
                if(baseResp.getError() == -1){
                    showToast(baseResp.getMsg());
                    // Reloading replaces mList with the server's rows, so any local edits are
                    // dropped once the audit has been accepted.
                    getData();
                    BossStockApplyActivity.isRef = true;
                }else{
                    showToast(baseResp.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                // Shows the failure message; onFinish hides the progress bar.
                showToast(error.errorMsg);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows are editable only while the status is "1"; in any other status a tap does nothing.
        if(apply_status.equals("1")){
            // Each tap builds a new dialog around the tapped row's bean and the shared adapter, so
            // saving edits that bean in place and redraws the list.
            InputDialog dialog = new InputDialog(context, mList.get(position), adapter);
            dialog.show();
        }
    }



    /**
     * 编辑商品的实际出库数量的dialog
     */
    class InputDialog implements View.OnClickListener {
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.stock)
        TextView mStock;
        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.contentRoot)
        LinearLayout mContentRoot;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.price)
        EditText mPrice;
        @InjectView(R.id.basePrice)
        TextView mBasePrice;
        @InjectView(R.id.mprice_ll)
        RelativeLayout mprice_ll;
        @InjectView(R.id.lin_price)
        LinearLayout lin_price;
        /**
         * Unit choice used by save: 1 is the small unit (goods_unit_s) and 2 is the big unit
         * (goods_unit_b). It stays -1 when the small unit is preselected and the user never
         * changes the selection.
         */
        private int flag = -1;
        Context context;

        OrderInfo.DataBean.GoodsListBean product;
        OrderInfoAdapter adapter;
        Dialog dialog;
        View view;

        public InputDialog(Context context, OrderInfo.DataBean.GoodsListBean product, OrderInfoAdapter adapter) {
            this.context = context;
            // The view is inflated with a null parent because the AlertDialog gets it through
            // setView.
            view = LayoutInflater.from(context).inflate(R.layout.dialog_product_input, null);
            // Injection has to run before init and the listener calls below, which all use the
            // bound views.
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            this.product = product;
            this.adapter = adapter;
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            init();
        }





        /**
         * Prepares the dialog from the product. It sets the input type from the small unit, adds
         * one unit button or two, preselects a unit and prefills the quantity, hiding the price
         * and content views along the way.
         */
        void init() {
            mName.setText(product.getGoods_name());
            // Fractional input is allowed only when the small unit is 斤 or 克; every other unit
            // gets whole numbers only.
            if (product.getGoods_unit_s().equals("斤") || product.getGoods_unit_s().equals("克")) {
                mNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                mNum.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Cuts the text to at most two digits after the point. For "1.234" the
                        // point is at index 1, and 1+3 = 4 < 5, so the text becomes "1.23". The
                        // setText call runs this watcher again, but then 4 < 4 is false, so it
                        // stops after one round.
                        String text = s.toString();
                        if (text.contains(".")) {
                            int index = text.indexOf(".");
                            if (index + 3 < text.length()) {
                                text = text.substring(0, index + 3);
                                mNum.setText(text);
                                // Moves the cursor to the end, because setText would otherwise
                                // reset it after the truncation.
                                mNum.setSelection(text.length());
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            } else {
                mNum.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            mBasePrice.setVisibility(View.GONE);
            // The label combines the requested quantity, the stock and the packing quantity as the
            // server formatted them.
            mStock.setText("申请数量：" + product.getGoods_num_des() + "    " + "库存："+product.getStock_des() + "\n\n"+"包装量："+product.getGoods_convert_b());
            lin_price.setVisibility(View.GONE);
            // One button only when the goods are not detachable ("0") or both unit names match.
            // The big unit is then fixed, flag is 2 and no checked-change listener is added, so
            // the choice cannot change.
            if (product.getDetachable().equals("0") || product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                RadioButton tempButton = new RadioButton(context);
                RadioGroup.LayoutParams lpn = new RadioGroup.LayoutParams(SizeUtil.dpToPx(context, 70), SizeUtil.dpToPx(context, 30));
                lpn.setMargins(SizeUtil.dpToPx(context, 10), 6, 6, 6);
                tempButton.setGravity(Gravity.CENTER);
                tempButton.setBackgroundResource(R.drawable.product_dialog_unit_checkbox1);
                tempButton.setButtonDrawable(new ColorDrawable());
                tempButton.setText(product.getGoods_unit_b());
                tempButton.setTextSize(16);
                tempButton.setTextColor(Color.BLACK);
                mUnitGroup.addView(tempButton, lpn);
                tempButton.setChecked(true);
                tempButton.setTextColor(Color.WHITE);
                flag = 2;
                // A stored num of null or 0 counts as not yet edited, so the field falls back to
                // the requested big-unit quantity goods_num_b.
                if (product.getNum() != null && product.getNum() != 0) {
                    mNum.setText("" + product.getNum());
                } else {
                    mNum.setText(product.getGoods_num_b());
                }
            } else {
                // Two buttons, small unit first. The tags 1 and 2 are what the checked-change
                // listener turns into flag.
                RadioButton tempButton = new RadioButton(context);
                RadioGroup.LayoutParams lpn = new RadioGroup.LayoutParams(SizeUtil.dpToPx(context, 70), SizeUtil.dpToPx(context, 30));
                lpn.setMargins(SizeUtil.dpToPx(context, 10), 6, 6, 6);
                tempButton.setGravity(Gravity.CENTER);
                tempButton.setBackgroundResource(R.drawable.product_dialog_unit_checkbox1);
                tempButton.setButtonDrawable(new ColorDrawable());
                tempButton.setText(product.getGoods_unit_s());
                tempButton.setTextSize(16);
                tempButton.setTextColor(Color.BLACK);
                mUnitGroup.addView(tempButton, lpn);
                tempButton.setTag(1);
                RadioButton tempButton2 = new RadioButton(context);
                RadioGroup.LayoutParams lpn2 = new RadioGroup.LayoutParams(SizeUtil.dpToPx(context, 70), SizeUtil.dpToPx(context, 30));
                lpn2.setMargins(SizeUtil.dpToPx(context, 10), 6, 6, 6);
                tempButton2.setGravity(Gravity.CENTER);
                tempButton2.setBackgroundResource(R.drawable.product_dialog_unit_checkbox1);
                tempButton2.setButtonDrawable(new ColorDrawable());
                tempButton2.setText(product.getGoods_unit_b());
                tempButton2.setTextSize(16);
                tempButton2.setTextColor(Color.BLACK);
                mUnitGroup.addView(tempButton2, lpn2);
                tempButton2.setTag(2);
                // The initial button follows goods_unit: "1" checks the small unit, any other
                // non-empty value checks the big one and sets flag 2. A null or empty value falls
                // back to the small unit.
                if (product.getGoods_unit() != null && !product.getGoods_unit().equals("")) {
                    if (product.getGoods_unit().equals("1")) {
                        // With the small unit preselected, flag stays -1. save then checks against
                        // stock_s just as for flag 1, but leaves goods_unit unchanged.
                        tempButton.setChecked(true);
                        tempButton.setTextColor(Color.WHITE);
                        if (product.getNum() != null && product.getNum() != 0) {
                            mNum.setText("" + product.getNum());
                        } else {
                            mNum.setText(product.getGoods_num_s());
                        }
                    } else {
                        tempButton2.setChecked(true);
                        tempButton2.setTextColor(Color.WHITE);
                        flag = 2;
                        if (product.getNum() != null && product.getNum() != 0) {
                            mNum.setText("" + product.getNum());
                        } else {
                            mNum.setText(product.getGoods_num_b());
                        }
                    }
                } else {
                    tempButton.setChecked(true);
                    tempButton.setTextColor(Color.WHITE);
                    if (product.getNum() != null && product.getNum() != 0) {
                        mNum.setText("" + product.getNum());
                    } else {
                        mNum.setText(product.getGoods_num_s());
                    }
                }
                // Registered after the initial setChecked calls, so it does not fire for them and
                // flag is set by hand above. On each user change it turns every button's text
                // black, turns the checked one white and copies its tag into flag.
                mUnitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        RadioButton tempButton = (RadioButton) group.findViewById(checkedId);
                        int tags = (int) tempButton.getTag();
                        for (int i = 0; i < group.getChildCount(); i++) {
                            ((RadioButton) group.getChildAt(i)).setTextColor(Color.BLACK);
                        }
                        tempButton.setTextColor(Color.WHITE);
                        switch (tags) {
                            case 1:
                                flag = 1;
                                break;
                            case 2:
                                flag = 2;
                                break;
                        }
                    }
                });
            }
            // The free-text content field is neither shown nor editable in this dialog.
            mContent.setVisibility(View.GONE);
            mContent.setEnabled(false);
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                // An empty quantity, or a lone ".", closes the dialog and leaves the item
                // unchanged, rather than storing zero.
                if (!TextUtils.isEmpty(mNum.getText().toString()) && !mNum.getText().toString().equals(".")) {
                    save();
                } else {
                    dialog.dismiss();
                }
            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            }
        }

        /**
         * Checks the entered quantity against the stock in the chosen unit: stock_s for flag 1 or
         * -1, stock_b for flag 2. For example, flag 2 with stock_b "3" and input "4" gives 4.0 >
         * 3.0, so a toast appears and the dialog stays open with nothing changed.
         */
        void save() {
            if (flag == 1) {
                // Double.parseDouble throws NumberFormatException on a null or non-numeric stock
                // string.
                if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getStock_s())) {
                    showToast("超出申请数量");
                    return;
                }
            } else if (flag == 2) {
                if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getStock_b())) {
                    showToast("超出申请数量");
                    return;
                }
            }else{
                if(Double.parseDouble(mNum.getText().toString())>Double.parseDouble(product.getStock_s())){
                    showToast("超出申请数量");
                    return;
                }
            }
            // Marks the row as edited, which switches the adapter from the server's goods_num_des
            // to num plus a unit name.
            product.setIschange("1");
            // The unit is written only for an explicit choice; with flag -1 the bean keeps its
            // previous goods_unit.
            if (flag == 1) {
                product.setGoods_unit("1");
            } else if(flag == 2){
                product.setGoods_unit("2");
            }
            // Stored as a Double, so a whole number such as "2" later shows as "2.0" in the list.
            product.setNum(Double.parseDouble(mNum.getText().toString()));
            // The bean is the same object held in mList, so notifying the adapter is enough to
            // show the edit; nothing else is copied back.
            adapter.notifyDataSetChanged();
            dialog.dismiss();
        }


        void show() {
            dialog.show();
        }
    }

    /**
     * Response envelope parsed from JSON: error is the status code that getData compares with -1,
     * msg is the text shown as a toast, and data holds the application.
     */
    public class OrderInfo {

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

        /**
         * Application header and goods rows. getData reads apply_code, create_time, staff_name,
         * apply_remark, apply_status, status_name and goodsList.
         */
        public class DataBean {

            private String apply_id;
            private String apply_code;
            private String depot_id;
            private String org_parent_id;
            private String staff_id;
            private String apply_status;
            private String apply_total_money;
            private String apply_remark;
            private String is_admin_order;
            private String create_id;
            private String create_time;
            private String checker_id;
            private String checker_time;
            private String accept_time;
            private String is_cancel;
            private String cancel_time;
            private String cancel_id;
            /**
             * Typed as Object, so it reaches the label through string concatenation, which uses
             * its toString, or the text null when absent.
             */
            private Object staff_name;
            private String status_name;
            private List<GoodsListBean> goodsList;

            public String getStatus_name() {
                return status_name;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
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

            public Object getStaff_name() {
                return staff_name;
            }

            public void setStaff_name(Object staff_name) {
                this.staff_name = staff_name;
            }


            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(List<GoodsListBean> goodsList) {
                this.goodsList = goodsList;
            }

            /**
             * One goods row. It mixes server fields with edit state kept on the device (ischange,
             * goods_unit, num), which InputDialog.save writes, the adapter reads and audit sends
             * back inside mList.
             */
            public class GoodsListBean {

                private String apply_id;
                private String goods_id;
                private String goods_name;
                private String goods_spec;
                private String goods_note;
                /**
                 * Requested quantity in the small unit; the dialog prefills it when the small unit
                 * is preselected and num is unset.
                 */
                private String goods_num_s;
                /**
                 * Requested quantity in the big unit; it is the prefill for the big unit.
                 */
                private String goods_num_b;
                private String goods_num_des;
                private String new_goods_num_des;
                /**
                 * Upper limit that save enforces for flag 1 and -1. It must parse as a number.
                 */
                private String stock_s;
                /**
                 * Upper limit that save enforces for flag 2.
                 */
                private String stock_b;
                private String stock_des;
                private String goods_convert_b;
                /**
                 * Only InputDialog.save sets it to "1"; while it is "0" the adapter shows the
                 * server's goods_num_des.
                 */
                private String ischange = "0";//判断用户有没有编辑过
                /**
                 * "1" selects the small unit and "2" the big unit, both for the dialog's
                 * preselection and for the unit name the adapter appends.
                 */
                private String goods_unit = "1";
                /**
                 * Quantity entered in the dialog. null or 0 counts as not entered when the dialog
                 * prefills.
                 */
                private Double num;
                private String goods_unit_s;
                private String goods_unit_b;
                /**
                 * "0" limits the dialog to a single big-unit button.
                 */
                private String detachable;

                public String getNew_goods_num_des() {
                    return new_goods_num_des;
                }

                public void setNew_goods_num_des(String new_goods_num_des) {
                    this.new_goods_num_des = new_goods_num_des;
                }

                public String getStock_s() {
                    return stock_s;
                }

                public void setStock_s(String stock_s) {
                    this.stock_s = stock_s;
                }

                public String getStock_b() {
                    return stock_b;
                }

                public void setStock_b(String stock_b) {
                    this.stock_b = stock_b;
                }

                public String getStock_des() {
                    return stock_des;
                }

                public void setStock_des(String stock_des) {
                    this.stock_des = stock_des;
                }

                public String getGoods_convert_b() {
                    return goods_convert_b;
                }

                public void setGoods_convert_b(String goods_convert_b) {
                    this.goods_convert_b = goods_convert_b;
                }

                public String getIschange() {
                    return ischange;
                }

                public void setIschange(String ischange) {
                    this.ischange = ischange;
                }

                public String getGoods_unit() {
                    return goods_unit;
                }

                public void setGoods_unit(String goods_unit) {
                    this.goods_unit = goods_unit;
                }

                public Double getNum() {
                    return num;
                }

                public void setNum(Double num) {
                    this.num = num;
                }

                public String getGoods_unit_s() {
                    return goods_unit_s;
                }

                public void setGoods_unit_s(String goods_unit_s) {
                    this.goods_unit_s = goods_unit_s;
                }

                public String getGoods_unit_b() {
                    return goods_unit_b;
                }

                public void setGoods_unit_b(String goods_unit_b) {
                    this.goods_unit_b = goods_unit_b;
                }

                public String getDetachable() {
                    return detachable;
                }

                public void setDetachable(String detachable) {
                    this.detachable = detachable;
                }

                public String getApply_id() {
                    return apply_id;
                }

                public void setApply_id(String apply_id) {
                    this.apply_id = apply_id;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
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

                public String getGoods_note() {
                    return goods_note;
                }

                public void setGoods_note(String goods_note) {
                    this.goods_note = goods_note;
                }

                public String getGoods_num_s() {
                    return goods_num_s;
                }

                public void setGoods_num_s(String goods_num_s) {
                    this.goods_num_s = goods_num_s;
                }

                public String getGoods_num_b() {
                    return goods_num_b;
                }

                public void setGoods_num_b(String goods_num_b) {
                    this.goods_num_b = goods_num_b;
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

    /**
     * List adapter for goods rows on top of BaseListAdapter: rows are inflated from
     * item_apply_info, and each row's views are held in a ViewHolder.
     */
    class OrderInfoAdapter extends BaseListAdapter<OrderInfoAdapter.ViewHolder> {

        public OrderInfoAdapter(Context context, List datas) {
            super(context, datas);

        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_apply_info;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            // The raw datas list is cast per row, because the constructor takes an untyped List.
            OrderInfo.DataBean.GoodsListBean goods = (OrderInfo.DataBean.GoodsListBean) datas.get(position);
            // The empty-string prefix turns a null value into the text null instead of passing
            // null to setText.
            holder.name.setText(""+goods.getGoods_name());
            holder.spec.setText(""+goods.getGoods_spec());
            // A null ischange is reset to "0" while binding, so the next bind takes the plain
            // branch.
            if(goods.getIschange() == null){
                goods.setIschange("0");
                holder.num.setText(""+goods.getGoods_num_des());
            }else{
                if(goods.getIschange().equals("0")){
                    holder.num.setText(""+goods.getGoods_num_des());
                }else{
                    // An edited row shows num followed by the chosen unit name; for example num
                    // 2.5 with goods_unit "1" and small unit 斤 shows "2.5斤". A null goods_unit is
                    // repaired to "1", the small unit.
                    if(goods.getGoods_unit() == null){
                        goods.setGoods_unit("1");
                        holder.num.setText(""+goods.getNum()+goods.getGoods_unit_s());
                    }else{
                        if(goods.getGoods_unit().equals("1")){
                            holder.num.setText(""+goods.getNum()+goods.getGoods_unit_s());
                        }else{
                            holder.num.setText(""+goods.getNum()+goods.getGoods_unit_b());
                        }
                    }
                }
            }
            // The second quantity column always shows the server's new_goods_num_des, whatever has
            // been edited locally.
            holder.money.setVisibility(View.VISIBLE);
            holder.money.setText(goods.getNew_goods_num_des());
        }

        /**
         * Holds the views of one item_apply_info row that onBindViewHolder fills in.
         */
        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.name)
            TextView name;
            @InjectView(R.id.spec)
            TextView spec;
            @InjectView(R.id.num)
            TextView num;
            @InjectView(R.id.money)
            TextView money;
            @InjectView(R.id.rootview)
            LinearLayout rootview;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }


    /**
     * The home button raises isRef and finishes; the event is still passed to super, and its
     * result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home://菜单的返回键
                BossStockApplyActivity.isRef = true;
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
