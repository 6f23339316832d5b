/*
 * Shows one distribution order, lets the user change the quantity and unit of its goods, and then
 * submits, cancels or prints it. initView reads the intent extras, sets what is visible for each
 * type and calls getOrderDetail. The response callback fills the header texts and either
 * orderGoods or, for multiples of 3, the in and out lists. Tapping a row opens InputDialog, which
 * checks the new quantity, rewrites the row's unit and price and recomputes the total through
 * initTotal; swiping a row deletes it from the same lists. The submit button leads to
 * InputDialogs, whose save calls setOrderDetail to post the lists and open a print screen, and all
 * of these paths read shared fields such as type, money, submitGoods and payment_status that
 * getOrderDetail fills.
 */
package com.belraro.zdb.view.salepei.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.print.PrinterActivity;
import com.belraro.zdb.print.PrinterRrPOrderActivity;
import com.belraro.zdb.util.Arith;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.SizeUtil;
import com.belraro.zdb.util.StringUtils;
import com.belraro.zdb.util.TimeUtils;
import com.belraro.zdb.view.widget.HeaderView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Screen for a single order, loaded by the code passed as the orderId extra. Most behaviour
 * branches on the type extra, and the nested dialogs and adapter read and change this activity's
 * fields directly rather than receiving copies.
 */
public class SalePeiOrderDetailActivity extends BaseActivity {
    @InjectView(R.id.header)
    HeaderView headerView;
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
    @InjectView(R.id.total)
    TextView mTotal;
    @InjectView(R.id.rootView)
    LinearLayout mRootView;
    @InjectView(R.id.money)
    TextView mMoney;
    @InjectView(R.id.button)
    RelativeLayout mButton;
    @InjectView(R.id.btn_stock_cancel)
    Button mCancel;
    @InjectView(R.id.btn_stock_apply)
    LinearLayout mUpdate;
    @InjectView(R.id.ticheng)
    TextView status;
    @InjectView(R.id.textin)
    TextView mTextIn;
    @InjectView(R.id.textout)
    TextView mTextOut;
    @InjectView(R.id.totalmoney)
    TextView totalmoney;
    @InjectView(R.id.orderway)
    TextView mOrderWay;
    @InjectView(R.id.batch)
    TextView batch;
    @InjectView(R.id.btnprint)
    LinearLayout btnprint;

    /**
     * Intent extra naming the calling screen. The value "shop" hides the print button and makes
     * getOrderDetail take the new order total as money instead of the original total.
     */
    String from;
    /**
     * Server-side order id, taken from the detail response. The cancel request and the print
     * button use it, while loading and submitting use orderCode, which holds the orderId extra.
     */
    String orderId;
    /**
     * Goods of a single-list order (a type that is not a multiple of 3). The server list replaces
     * it on load, InputDialog edits its entries in place and the row delete action removes from
     * it.
     */
    ArrayList<OrderGoodsBean> orderGoods;
    /**
     * Incoming goods of a type 3 order, shown in lListin. It is replaced only when the server list
     * is non-empty, so an empty response leaves the empty list created in initView.
     */
    ArrayList<OrderGoodsBean> orderGoodsIn;
    /**
     * Outgoing goods of a type 3 order, shown in lListout, with the same
     * replace-only-when-non-empty rule as orderGoodsIn.
     */
    ArrayList<OrderGoodsBean> orderGoodsOut;
    /**
     * True while a load or submit request runs; the onFinish callbacks set it back to false.
     */
    boolean isloding;
    @InjectView(R.id.listin)
    ListView lListin;
    @InjectView(R.id.listout)
    ListView lListout;
    @InjectView(R.id.tv_total)
    TextView tv_total;
    /**
     * For type 1, the rows of orderGoods whose goods_apply_status is neither "1" nor "4". Only
     * these rows count toward the total, and this list is what gets posted for every type except
     * 2.
     */
    ArrayList<OrderGoodsBean> submitGoods;
    /**
     * Running order total as a double. getOrderDetail seeds it by parsing money, and initTotal
     * rebuilds it from a list of rows.
     */
    double total;
    /**
     * Adapter for lListin, built with whichList 1; it shows orderGoods, or orderGoodsIn for type
     * 3.
     */
    ProductAdapter adapter;
    /**
     * Adapter for lListout, built with whichList 2; only type 3 fills it, with orderGoodsOut.
     */
    ProductAdapter adapter1;
    /**
     * The InputDialog most recently opened from a row click.
     */
    InputDialog dialog;
    /**
     * Order total as a string. It is first set from the server and is later reformatted by
     * initTotal with two decimals. It is sent as the paid amount, except in the type 1 dialog,
     * which sends the amount the user typed.
     */
    String money;
    String shopid;
    String shopname;
    /**
     * New order total from the server, set to the same field on both branches of getOrderDetail
     * and posted alongside money on submit.
     */
    String remoney;
    /**
     * Remark shown in the header; "无" when the server sends an empty one.
     */
    String rmark = "";
    /**
     * Order kind from the intent. Types 1 and 2 edit one list using different price fields, type 3
     * edits in and out lists, and type 4 rows show a description and a money total and get no
     * click editing.
     */
    int type;
    private String payment_status = ""; //支付状态 2在线已支付
    /**
     * Posted with the submit request. It stays "" when the server sends no order_from.
     */
    private String orderFrom = "";
    /**
     * Return flag posted on submit, "0" or "1". Only the type 1 payment dialog changes it, from
     * its checkbox.
     */
    private String is_th = "0";
    private int size = 0;//初始订单商品数量
    String time;
    String order_type;
    String orgId;
    String orderCode;
    /**
     * True from the start of a cancel request until onFinish.
     */
    boolean iscanale;
    /**
     * Last parsed cancel response.
     */
    CancleOrderBean cancleOrderBean;
    /**
     * Parcelable extra. Only the type 3 print path after submitting reads it, for its id and name,
     * so it must be present for that type.
     */
    Shop shop;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sale_pei_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Stays visible until getOrderDetail's onFinish hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        mUpdate.setVisibility(View.GONE);
        mCancel.setVisibility(View.GONE);
        mCancel.setBackgroundColor(getResources().getColor(R.color.cpb_green1));
        mOrderWay.setVisibility(View.VISIBLE);
        // The from extra must be present, because equals is called on it here and again in the
        // load callback.
        from = getIntent().getStringExtra("from");
        int comefrom = getIntent().getIntExtra("comefrom", 0);
        headerView.getLeftTextView().setText("返回");
        headerView.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headerView.getLeftTextView().setTextColor(Color.WHITE);
        // comefrom 1 hides printing.
        if (comefrom == 1) {
            btnprint.setVisibility(View.GONE);
        }
        if (from.equals("shop")) {//店铺详情带过来
            btnprint.setVisibility(View.GONE);
        }
        shop = getIntent().getParcelableExtra("shop");
        batch.setVisibility(View.GONE);
        mRemark.setVisibility(View.VISIBLE);
        shopid = "";
        shopname = "";
        orderGoods = new ArrayList<>();
        submitGoods = new ArrayList<>();
        orderGoodsIn = new ArrayList<>();
        orderGoodsOut = new ArrayList<>();
        // A missing extra gives type 0, which matches none of the single-type branches here.
        type = getIntent().getIntExtra("type", 0);
        // Only type 1 shows the status column and the total-money header.
        if (type == 1) {
            status.setVisibility(View.VISIBLE);
            status.setText("状态");
            totalmoney.setVisibility(View.VISIBLE);
        }
        // Types 2 and 4 show the batch column header, matching the rows, which show batch for
        // every type except 1.
        if (type == 4 || type == 2) {
            batch.setVisibility(View.VISIBLE);
        }
        // Type 4 rows show a money total, so that header reads as amount; the other types show a
        // unit price.
        if (type == 4) {
            mMoney.setText("金额");
        } else {
            mMoney.setText("单价");
        }
        // Types up to 3 show the submit and cancel controls. The cancel control is set again below
        // by type, and getOrderDetail hides it when the order was paid online.
        if (type <= 3) {
            mButton.setVisibility(View.GONE);
            mUpdate.setVisibility(View.VISIBLE);
            mCancel.setVisibility(View.VISIBLE);
        } else {
            mButton.setVisibility(View.GONE);
        }
        // mButton ends up hidden for every type, whichever branch ran above.
        mButton.setVisibility(View.GONE);
        // The orderId extra is really the order code used to load and submit; the orderId field is
        // filled later from the response.
        orderCode = getIntent().getStringExtra("orderId");
        mOrderCode.setText("订单编号 : ");
        mTime.setText("订单时间 : ");
        mShopName.setText("店铺名称 : ");
        mAddress.setText("店铺地址 : ");
        mRemark.setText("备注信息 : ");
        mOrderWay.setText("支付方式：");
        // Asynchronous: the lists, money and payment_status stay at their initial values until the
        // callback runs.
        getOrderDetail();

        // Shows progress first, and each early return hides it again. Type 3 needs both the in and
        // out lists non-empty; other types need orderGoods non-empty. An order already paid online
        // (payment_status "2") skips the dialog and submits money with payment way 2 and an empty
        // remark.
        mUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProgressBar.setVisibility(View.VISIBLE);
                if (type == 3) {
                    if (orderGoodsIn == null || orderGoodsIn.size() <= 0) {
                        showToast("调入数据已删除");
                        mProgressBar.setVisibility(View.GONE);
                        return;
                    }

                    if (orderGoodsOut == null || orderGoodsOut.size() <= 0) {
                        showToast("调出数据已删除");
                        mProgressBar.setVisibility(View.GONE);
                        return;
                    }
                    InputDialogs dialogs = new InputDialogs();
                    dialogs.show();
                } else {
                    if (orderGoods == null || orderGoods.size() <= 0) {
                        showToast("订单数据已删除");
                        mProgressBar.setVisibility(View.GONE);
                        return;
                    }
                    if (payment_status != null && payment_status.equals("2")) {
                        setOrderDetail(2, money, "");
                    } else {
                        InputDialogs dialogs = new InputDialogs();
                        dialogs.show();
                    }
                }
            }
        });
        // Only type 1 orders can be cancelled from here.
        if (type != 1) {
            mCancel.setVisibility(View.GONE);
        } else {
            mCancel.setVisibility(View.VISIBLE);
        }
        // Cancelling goes through a confirmation dialog before any request is sent.
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDialog(context);
            }
        });
        // Both adapters start empty and are filled by addAll in the load callback. The third
        // argument tells the delete action which type 3 list a row belongs to.
        adapter = new ProductAdapter(context, new ArrayList<OrderGoodsBean>(), 1);
        adapter1 = new ProductAdapter(context, new ArrayList<OrderGoodsBean>(), 2);
        lListin.setAdapter(adapter);
        lListout.setAdapter(adapter1);
        // Row editing exists only for types 3 and below; type 4 rows get no click listener.
        if (type <= 3) {
            lListin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions match the backing lists because the delete action removes the same
                    // object from both the adapter data and the list.
                    if (type == 3) {
                        dialog = new InputDialog(context, orderGoodsIn, orderGoodsIn.get(position), adapter);
                        dialog.show();
                    } else {
                        // payment_status starts as "", so rows are editable before loading
                        // finishes. A null from the server blocks editing here, just as "2" (paid
                        // online) does.
                        if (payment_status != null && !payment_status.equals("2")) {
                            dialog = new InputDialog(context, orderGoods, orderGoods.get(position), adapter);
                            dialog.show();
                        }
                    }

                }
            });

            lListout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Out-list rows open the editor without any payment check.
                    dialog = new InputDialog(context, orderGoodsOut, orderGoodsOut.get(position), adapter1);
                    dialog.show();

                }
            });
        }
    }

    /**
     * Opens the printer screen for the loaded order id, stamped with the current time. orderId
     * stays null until a load succeeds.
     */
    @OnClick(R.id.btnprint)
    public void print() {
        Intent intent = new Intent(context, PrinterActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("addtype", 1);
        intent.putExtra("type", 1);
        intent.putExtra("time", TimeUtils.getCurrentTimeInString("yyyy-MM-dd HH:mm:ss"));
        startActivity(intent);
    }

    /**
     * Sums the rows into total. Type 1 adds each row's orderTotal string, type 2 adds number ×
     * singleprice, and any other type adds nothing, leaving 0. For example, two type 2 rows of 3 ×
     * 2.5 and 1 × 4 give 11.5, formatted as "11.50".
     */
    private void initTotal(ArrayList<OrderGoodsBean> products) {
        total = 0;
        for (OrderGoodsBean mode : products) {
            if (type == 1) {
                total += Double.parseDouble(mode.getOrderTotal());
            } else if (type == 2) {
                total += Arith.mul(Double.parseDouble(mode.getNumber()), Double.parseDouble(mode.getSingleprice()));
            }
        }
        // "###.00" writes no digit before the point when the integer part is zero, so 0.5 formats
        // as ".50".
        DecimalFormat df = new DecimalFormat("###.00");
        money = df.format(total);
        // An index of 0 means the integer part was left out; prefixing "0" turns ".50" into "0.50"
        // and ".00" into "0.00".
        if (money.indexOf(".") == 0) {
            money = "0" + money;
        }
        // The bottom bar shows the new total next to the order button label.
        tv_total.setText("订单总额:" + money + "元    确定下单");
    }

    /**
     * The action-bar home button closes the screen; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                flag = true;
                break;
            default:
                flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }

    /**
     * Asks for confirmation. Only the positive button shows progress and starts CancleOrder; the
     * negative button just closes the dialog.
     */
    public void ShowDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确认取消该订单吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mProgressBar.setVisibility(View.VISIBLE);
                        CancleOrder();
                    }
                });
        builder.setNegativeButton("取消", new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Sends a cancel for orderId under shopid and type. The cancel button is made non-focusable
     * and relabelled while the request runs, and both onFinish and onFailure restore it.
     */
    private void CancleOrder() {
        iscanale = true;
        mCancel.setFocusable(false);
        mCancel.setText("取消中...");
        NetApi.CancleOrderPei(context, shopid, orderId, type,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        cancleOrderBean = JsonUtil.fromJson(
                                responseInfo.result, CancleOrderBean.class);
                        if (cancleOrderBean != null) {
                            // The cancel response's error string counts as success when it ends in
                            // "-1". On success the list screen is flagged to reload through
                            // OrderListActivity.isnew and this screen closes; otherwise only the
                            // message is shown.
                            if (cancleOrderBean.getError().endsWith("-1")) {
                                showToast(cancleOrderBean.getMsg());
                                OrderListActivity.isnew = true;
                                finish();
                            } else {
                                showToast(cancleOrderBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        iscanale = false;
                        mProgressBar.setVisibility(View.GONE);
                        mCancel.setFocusable(true);
                        mCancel.setText("取消下单");
                    }

                    @Override
                    public void onFailure(HttpException error) {
                        showToast(error.errorMsg);
                        mCancel.setFocusable(true);
                        mCancel.setText("取消下单");
                        mProgressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Loads the order by orderCode and type, then copies header fields into this activity's fields
     * and fills the adapters. Later steps (editing, totals, payment) depend on the fields set
     * here.
     */
    private void getOrderDetail() {
        isloding = true;
        NetApi.getPeiOrderDetail(context, type, orderCode, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Orderdata data = JsonUtil.fromJson(responseInfo.result, Orderdata.class);
                // error -1 means success; any other value only shows the server message.
                if (data.getError() == -1) {
                    orderId = data.getData().getOrderInfo().getOrder_id();
                    // From the shop screen both money and remoney take the new total. Otherwise
                    // money keeps the original total, while remoney still carries the new one.
                    if (from.equals("shop")) {
                        money = data.getData().getOrderInfo().getNew_order_total_money();
                        remoney = data.getData().getOrderInfo().getNew_order_total_money();
                    } else {
                        money = data.getData().getOrderInfo().getOrder_total_money();
                        remoney = data.getData().getOrderInfo().getNew_order_total_money();
                    }
                    // money has to parse as a number here, or this callback throws.
                    total = Double.parseDouble(money);
                    orgId = data.getData().getOrderInfo().getOrg_parent_id();
                    shopid = data.getData().getOrderInfo().getCust_id();
                    shopname = data.getData().getOrderInfo().getCust_name();
                    order_type = data.getData().getOrderInfo().getOrder_way();
                    time = data.getData().getOrderInfo().getCreate_time();
                    // A null order_from keeps the "" default rather than replacing it.
                    if (data.getData().getOrderInfo().getOrderFrom() != null) {
                        orderFrom = data.getData().getOrderInfo().getOrderFrom();
                    }
                    payment_status = data.getData().getOrderInfo().getPayment_status();
                    mTime.setText("订单时间 : " + time);
                    mOrderCode.setText("订单编号 : " + data.getData().getOrderInfo().getOrder_code());
                    mShopName.setText("店铺名称 : " + shopname);
                    mAddress.setText("店铺地址 : " + data.getData().getOrderInfo().getCust_address());
                    // A null or empty remark is shown as "无".
                    if (TextUtils.isEmpty(data.getData().getOrderInfo().getOrder_remark()) || "".equals(data.getData().getOrderInfo().getOrder_remark())) {
                        rmark = "无";
                    } else {
                        rmark = data.getData().getOrderInfo().getOrder_remark();
                    }
                    // order_way "1" is cash and "2" is online. An online order that is already
                    // paid also hides the cancel button, and any other value shows no payment way.
                    switch (order_type) {
                        case "1":
                            mOrderWay.setText("支付方式 : 现金支付");
                            break;
                        case "2":
                            if (payment_status != null && payment_status.equals("2")) {
                                mOrderWay.setText("支付方式 : 在线支付(已支付)");
                                mCancel.setVisibility(View.GONE);
                            } else {
                                mOrderWay.setText("支付方式 : 在线支付");
                            }
                            break;
                        default:
                            mOrderWay.setText("支付方式：无");
                            break;
                    }
                    mRemark.setText("备注信息 : " + rmark);
                    tv_total.setText("订单总额:" + money + "元    确定下单");
                    // Types 1, 2 and 4 fill the single list. Multiples of 3, including a missing
                    // type of 0, go to the in/out branch.
                    if (type % 3 != 0) {
                        if (data.getData().getOrderGoods() != null && data.getData().getOrderGoods().size() > 0) {
                            orderGoods = data.getData().getOrderGoods();
                            // size records the starting number of submittable goods. The payment dialog
                            // compares submitGoods against it to tell whether anything was
                            // removed.
                            size = orderGoods.size();
                            adapter.addAll(orderGoods);
                            // For type 1, rows with apply status "1" or "4" stay visible but are
                            // left out of submitGoods, and size is reset to count only the rows
                            // that can be submitted.
                            if (type == 1) {
                                for (int i = 0; i < orderGoods.size(); i++) {
                                    if (!orderGoods.get(i).getGoods_apply_status().equals("1") && !orderGoods.get(i).getGoods_apply_status().equals("4")) {
                                        submitGoods.add(orderGoods.get(i));
                                    }
                                }
                                size = submitGoods.size();
                            }
                            // num and unit_names keep the quantity and unit as loaded. Type 1
                            // takes them from the new_* fields and type 2 from the plain ones, and
                            // they later serve as the limit for edits and the baseline for change
                            // checks. Type 4 rows get no num.
                            for (int i = 0; i < orderGoods.size(); i++) {
                                if (type == 1) {
                                    orderGoods.get(i).setNum(orderGoods.get(i).getNew_number());
                                    orderGoods.get(i).setUnit_names(orderGoods.get(i).getNew_unit_name());
                                } else if (type == 2) {
                                    orderGoods.get(i).setNum(orderGoods.get(i).getNumber());
                                    orderGoods.get(i).setUnit_names(orderGoods.get(i).getUnit_name());
                                }
                            }
                            // Called once the rows are in the adapter.
                            setListViewHeightBasedOnChildren(lListin);
                        }
                    } else if (type % 3 == 0) {
                        lListout.setVisibility(View.VISIBLE);
                        mTextOut.setVisibility(View.VISIBLE);
                        mTextIn.setVisibility(View.VISIBLE);
                        // When a server list is missing or empty, the empty list from initView
                        // remains, which the submit check then reports as deleted data.
                        if (data.getData().getOrderGoodsIn() != null && data.getData().getOrderGoodsIn().size() > 0) {
                            orderGoodsIn = data.getData().getOrderGoodsIn();
                        }
                        if (data.getData().getOrderGoodsOut() != null && data.getData().getOrderGoodsOut().size() > 0) {
                            orderGoodsOut = data.getData().getOrderGoodsOut();
                        }
                        // num copies number so InputDialog can bound each edit by the quantity as
                        // loaded.
                        for (OrderGoodsBean g : orderGoodsIn) {
                            g.setNum(g.getNumber());
                            g.setUnit_names(g.getUnit_name());
                        }
                        for (OrderGoodsBean g : orderGoodsOut) {
                            g.setNum(g.getNumber());
                            g.setUnit_names(g.getUnit_name());
                        }
                        adapter.addAll(orderGoodsIn);
                        adapter1.addAll(orderGoodsOut);
                        setListViewHeightBasedOnChildren(lListin);
                        setListViewHeightBasedOnChildren(lListout);
                    }
                } else {
                    showToast(data.getMsg());
                }
            }

            @Override
            public void onFinish() {
                isloding = false;
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
            }
        });
    }

    /**
     * Posts the edited order. orderway (1 cash, 2 online) is sent as text and money is the amount
     * paid. The submit button is disabled during the request and re-enabled in onFinish or
     * onFailure.
     */
    private void setOrderDetail(int orderway, String money, String content) {
        isloding = true;
        mUpdate.setEnabled(false);
        // submitGoods (orderGoods for type 2), orderGoodsIn and orderGoodsOut are all sent. is_th comes
        // from the return checkbox in the payment dialog.
        NetApi.UpGoodsOrder(context, is_th, type, shopid, orderCode, orgId, orderway + "", money, remoney, content, type == 2 ? orderGoods : submitGoods, orderGoodsIn, orderGoodsOut, orderFrom, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CancleOrderBean data = JsonUtil.fromJson(responseInfo.result, CancleOrderBean.class);
                // Success is exactly "-1" here, unlike the ends-with test in CancleOrder. The
                // print screen that opens depends on type, and each receives the id the server
                // returned.
                if ("-1".equals(data.getError())) {
                    showToast(data.getMsg());
                    // Type 1 prints with addtype 1 and type 2 with addtype 6; both pass the remark
                    // and the amount.
                    if (type == 1) {
                        Intent intent = new Intent(context, PrinterActivity.class);
                        intent.putExtra("orderId", data.getId());
                        intent.putExtra("addtype", 1);
                        intent.putExtra("type", 1);
                        intent.putExtra("remark", content);
                        intent.putExtra("money", money);
                        intent.putExtra("time", TimeUtils.getCurrentTimeInString("yyyy-MM-dd HH:mm:ss"));
                        startActivity(intent);
                    } else if (type == 2) {
                        Intent intent = new Intent(context, PrinterActivity.class);
                        intent.putExtra("orderId", data.getId());
                        intent.putExtra("type", 2);
                        intent.putExtra("money", money);
                        intent.putExtra("time", TimeUtils.getCurrentTimeInString("yyyy-MM-dd HH:mm:ss"));
                        intent.putExtra("addtype", 6);
                        intent.putExtra("remark", content);
                        startActivity(intent);
                    } else if (type == 3) {
                        Intent intent = new Intent(context, PrinterRrPOrderActivity.class);
                        intent.putExtra("orderId", data.getId());
                        intent.putExtra("shop", shop);
                        intent.putExtra("shopid", shop.getId());
                        intent.putExtra("shopname", shop.getName());
                        intent.putExtra("money", money);
                        intent.putExtra("time", TimeUtils.getCurrentTimeInString("yyyy-MM-dd HH:mm:ss"));
                        startActivity(intent);
                    }
                } else {
                    showToast(data.getMsg());
                }
            }

            // Re-enables the button, flags the list screen to reload and closes this screen. The
            // print screen started in onSuccess stays open.
            @Override
            public void onFinish() {
                isloding = false;
                mProgressBar.setVisibility(View.GONE);
                mUpdate.setEnabled(true);
                OrderListActivity.isnew = true;
                finish();
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
                mUpdate.setEnabled(true);
            }
        });
    }

    /**
     * Payment dialog shown before submitting. For type 1 it shows an editable amount received and
     * a return checkbox; other types hide the amount row and submit money unchanged. It offers one
     * payment way: online when already paid, otherwise cash.
     */
    class InputDialogs implements View.OnClickListener {
        ChoiceAdapter adapter;
        @InjectView(R.id.linemoney)
        LinearLayout linemoney;
        @InjectView(R.id.list)
        ListView mList;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.money)
        EditText mMoney;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.checkBtn)
        CheckBox checkbtn;
        public OrderWay orderWay;
        @InjectView(R.id.rl_return)
        RelativeLayout rl_return;
        public String content;
        SparseBooleanArray states;
        ArrayList<OrderWay> orderWays;
        Dialog dialog;
        View view;
        @InjectView(R.id.duifumoney)
        TextView duifumoney;

        public InputDialogs() {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_product_shoukuan, null);
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            // The amount row and the return row belong only to type 1.
            if (type != 1){
                linemoney.setVisibility(View.GONE);
            }else {
                // A row counts as changed when its baseline num differs from number. The adapter
                // copies the edited quantity into number while binding, so num "5" and number "3"
                // means an edit.
                boolean ischange = false;
                for (int i=0; i < submitGoods.size(); i++){
                    if (!submitGoods.get(i).getNum().equals(submitGoods.get(i).getNumber())){
                        ischange = true;
                    }
                }
                // The return row appears when rows were removed (submitGoods smaller than size) or
                // a quantity changed. Otherwise it is hidden and unchecked, so is_th goes out as
                // "0".
                if (submitGoods.size() != size){
                    rl_return.setVisibility(View.VISIBLE);
                }else{
                    if (ischange){
                        rl_return.setVisibility(View.VISIBLE);
                    }else{
                        rl_return.setVisibility(View.GONE);
                        checkbtn.setChecked(false);
                    }
                }
                // ".00" is shown as 0. Any other money is parsed and reformatted with SDApp.df, so
                // money must be numeric here.
                if (money.equals(".00")){
                    mMoney.setText("0");
                }else{
                    mMoney.setText(SDApp.df.format(Double.parseDouble(money)));
                }
            }
            mSureBtn.setBackgroundColor(getResources().getColor(R.color.cpb_orange));
            mCancelBtn.setBackgroundColor(getResources().getColor(R.color.cpb_orange));
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            orderWays = new ArrayList<>();
            OrderWay orderWay1;
            // A paid online order labels the amount as already received, makes it non-focusable
            // and selects way 2.
            if (payment_status != null && payment_status.equals("2")) {
                duifumoney.setText("已收");
                mMoney.setFocusable(false);
                orderWay1 = new OrderWay(2, "在线支付");
            } else {
                orderWay1 = new OrderWay(1, "现金支付");
            }
            orderWays.add(orderWay1);
            orderWay = orderWay1;
            // The single payment way at position 0 is marked checked.
            states = new SparseBooleanArray(1);
            states.append(0, true);
            adapter = new ChoiceAdapter(context, orderWays, states);
            mList.setAdapter(adapter);
        }

        /**
         * Cancel closes the dialog and undoes the progress bar and the disabled state that the
         * submit click set.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                save();
            } else if (v.getId() == R.id.cancelBtn) {
                mProgressBar.setVisibility(View.GONE);
                dialog.dismiss();
                mUpdate.setFocusable(true);
                mUpdate.setEnabled(true);
            }
        }

        /**
         * Types other than 1 submit money unchanged with the typed remark. For type 1 the typed
         * amount must be non-empty, not a lone point and not above money; for example, money
         * "100.00" with "120" typed shows a toast and keeps the dialog open.
         */
        void save() {
            content = mContent.getText().toString();
            if (type != 1) {
                mUpdate.setEnabled(false);
                setOrderDetail(orderWay.getId(), money, content);
                dialog.dismiss();
            } else {
                //实收
                if(!TextUtils.isEmpty(mMoney.getText().toString()) && !".".equals(mMoney.getText().toString())){
                if (Double.parseDouble(mMoney.getText().toString()) > Double.parseDouble(money) && type == 1) {
                    showToast("实收金额不能大于订单金额");
                } else {
                    // The return checkbox decides is_th just before the request is sent.
                    if (checkbtn.isChecked()){
                        is_th = "1";
                    }else{
                        is_th = "0";
                    }
                    mUpdate.setEnabled(false);
                    setOrderDetail(orderWay.getId(), mMoney.getText().toString(), content);
                    dialog.dismiss();
                }

            }else{
                    showToast("实收金额不能为空");
            }
            }
        }

        void show() {
            dialog.show();
        }

        /**
         * Lists the payment ways by name. Each row's radio button is bound to the checked state
         * but hidden, so the list is display only.
         */
        class ChoiceAdapter extends BaseListAdapter<ChoiceAdapter.ViewHolder> {
            SparseBooleanArray checked;

            public ChoiceAdapter(Context context, List datas, SparseBooleanArray checked) {
                super(context, datas);
                this.checked = checked;
            }

            @Override
            public int getConvertViewLayoutResourceId() {
                return R.layout.item_choice;
            }

            @Override
            public ViewHolder onCreatViewHolder(View view) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
                OrderWay data = (OrderWay) datas.get(position);
                holder.mName.setText(data.getName());
                holder.mCheck.setChecked(checked.get(position));
                holder.mCheck.setVisibility(View.GONE);
            }

            class ViewHolder extends BaseListAdapter.ViewHolder {
                @InjectView(R.id.checkBtn)
                RadioButton mCheck;
                @InjectView(R.id.name)
                TextView mName;

                public ViewHolder(View view) {
                    super(view);
                }
            }
        }

        //现金支付
        //在线支付
        class OrderWay {
            int id;
            String name;

            public OrderWay(int id, String name) {
                this.id = id;
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * Editor for one row's quantity and unit. It offers small and big unit buttons and derives a
     * bulk small-unit price. On save it checks the quantity against the loaded quantity, writes
     * the unit, price and number into the row and the matching list entry, recomputes the row
     * total with any activity and refreshes the order total.
     */
    class InputDialog implements View.OnClickListener {
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.price)
        EditText mPrice;
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.tv_name)
        TextView tv_name;
        @InjectView(R.id.contentRoot)
        LinearLayout mContentRoot;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;
        /**
         * 1 means the small unit at the small price, 2 the big unit, and 3 the small unit at the
         * derived bulk price once the quantity reaches one pack.
         */
        private int flag = -1;//商品单位的选择标记
        /**
         * The big-unit base price divided by the pack size goods_convert_b, for example 24 / 12
         * giving 2.0; it is the flag 3 price.
         */
        private Double price;//单价
        View view;
        Dialog dialog;
        OrderGoodsBean product;
        ProductAdapter adapter;
        Context context;
        /**
         * The list holding the edited row; save updates its entries by id.
         */
        ArrayList<OrderGoodsBean> prostocklist;

        public InputDialog(Context context, ArrayList<OrderGoodsBean> prostocklist, OrderGoodsBean product, ProductAdapter adapter) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_return_goods_input1, null);
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            this.product = product;
            this.adapter = adapter;
            this.context = context;
            this.prostocklist = prostocklist;
            init();
        }

        void init() {
            // Both base_price_b and convert_b must parse as numbers, or opening the dialog throws.
            price = Arith.div(Double.parseDouble(product.getGoods_base_price_b()), Double.parseDouble(product.getGoods_convert_b()), 2);
            tv_name.setVisibility(View.VISIBLE);
            tv_name.setText(product.getGoods_name());
            mName.setText("数量：" + product.getNum() + product.getUnit_names() + "    包装量：" + product.getGoods_convert_b() + "\n");
            mPrice.setEnabled(false);
            // Type 1 shows the new number and price and type 2 the original ones. Type 3 starts
            // with an empty quantity.
            if (type == 1) {
                mNum.setText(product.getNew_number() + "");
                mPrice.setText(product.getNew_singleprice());
            } else if (type == 2) {
                mNum.setText(product.getNumber() + "");
                mPrice.setText(product.getSingleprice());
            }
            // Type 1 offers only the row's current unit, with no listener, so flag stays 1 or 2;
            // addContent shows an activity remark for that unit.
            if (type == 1) {
                if (product.getGoods_unit().equals("1")) {
                    RadioButton tempButton = new RadioButton(context);
                    addButton(tempButton, product.getGoods_unit_s());
                    tempButton.setChecked(true);
                    tempButton.setTextColor(0xffffffff);
                    String unit = "1";
                    addContent(unit);
                    flag = 1;
                } else {
                    RadioButton tempButton = new RadioButton(context);
                    addButton(tempButton, product.getGoods_unit_b());
                    tempButton.setChecked(true);
                    tempButton.setTextColor(0xffffffff);
                    flag = 2;
                    String unit = "2";
                    addContent(unit);
                }
            } else {
                // Goods with detachable "0", or with identical small and big unit names, offer
                // only the big unit at the big base price.
                if (product.getDetachable().equals("0") || product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                    RadioButton tempButton = new RadioButton(context);
                    addButton(tempButton, product.getGoods_unit_b());
                    tempButton.setChecked(true);
                    tempButton.setTextColor(0xffffffff);
                    flag = 2;
                    mPrice.setText(product.getGoods_base_price_b());
                } else {
                    RadioButton tempButton1 = new RadioButton(context);
                    addButton(tempButton1, product.getGoods_unit_s());
                    // The tags 1 (small) and 2 (big) are what the change listener switches on.
                    tempButton1.setTag(1);//标记单位类型
                    RadioButton tempButton2 = new RadioButton(context);
                    addButton(tempButton2, product.getGoods_unit_b());
                    tempButton2.setTag(2);

                    if (product.getGoods_unit().equals("1")) {
                        tempButton1.setChecked(true);
                        tempButton1.setTextColor(0xffffffff);
                        // Starting on the small unit, a quantity of at least one pack takes the
                        // bulk price. For example, with a pack of 12, a quantity of 15 gives flag
                        // 3 while 5 gives the small price and flag 1.
                        if (!mNum.getText().toString().equals("") && Double.parseDouble(mNum.getText().toString()) >= Double.parseDouble(product.getGoods_convert_b())) {
                            mPrice.setText(price + "");
                            flag = 3;
                        } else {
                            mPrice.setText(product.getGoods_base_price_s());
                            flag = 1;
                        }
                    } else {
                        tempButton2.setChecked(true);
                        tempButton2.setTextColor(0xffffffff);
                        mPrice.setText(product.getGoods_base_price_b());
                        flag = 2;
                    }
                    //设置RadioGroup的监听事件
                    mUnitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            RadioButton tempButton = (RadioButton) group.findViewById(checkedId);
                            int tags = (int) tempButton.getTag();
                            for (int i = 0; i < group.getChildCount(); i++) {
                                ((RadioButton) group.getChildAt(i)).setTextColor(Color.BLACK);
                            }
                            tempButton.setTextColor(0xffffffff);
                            switch (tags) {
                                case 1:
                                    // An empty quantity or a lone point counts as below one
                                    // pack, which avoids parsing either.
                                    if (mNum.getText().toString().equals("") || mNum.getText().toString().equals(".") || Double.parseDouble(mNum.getText().toString()) < Double.parseDouble(product.getGoods_convert_b())) {
                                        mPrice.setText(product.getGoods_base_price_s());
                                        flag = 1;
                                    } else {
                                        // The same threshold as at start: at least one pack of
                                        // small units gets the derived price.
                                        mPrice.setText(price + "");
                                        flag = 3;
                                    }
                                    break;
                                case 2:
                                    mPrice.setText(product.getGoods_base_price_b());
                                    flag = 2;
                                    break;
                            }

                        }
                    });
                }
            }


            // Decimal entry is allowed at first; the watcher below narrows it for units other than
            // 斤 and 克.
            mNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            mNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // For the units 斤 and 克, anything past two decimals is cut, so 1.2345 becomes
                    // 1.23. The setText call fires this watcher again, but the shortened text
                    // passes. Other units switch the field to whole numbers on the first change.
                    if (product.getGoods_unit_s().equals("斤") || product.getGoods_unit_s().equals("克")) {
                        String text = s.toString();
                        if (text.contains(".")) {
                            int index = text.indexOf(".");
                            if (index + 3 < text.length()) {
                                text = text.substring(0, index + 3);
                                mNum.setText(text);
                                mNum.setSelection(text.length());
                            }
                        }
                    } else {
                        mNum.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                    // On splittable goods, each edit while a small-unit price is active re-runs
                    // the one-pack threshold; flag 2 is left alone.
                    if (!product.getDetachable().equals("0") && !product.getGoods_unit_b().equals(product.getGoods_unit_s()) && flag != 2) {
                        if (mNum.getText().toString().equals("") || mNum.getText().toString().equals(".") || Double.parseDouble(mNum.getText().toString()) < Double.parseDouble(product.getGoods_convert_b())) {
                            mPrice.setText(product.getGoods_base_price_s());
                            flag = 1;
                        } else {
                            mPrice.setText(price + "");
                            flag = 3;
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
        }

        /**
         * 显示该单位对应的活动备注
         *
         * @param unit 单位类型
         */
        private void addContent(String unit) {
            // The remark shows only when the row has activity info and its goods_unit equals the
            // given unit.
            boolean isHave = false;
            if (product.getActivity_info() != null) {
                if (product.getActivity_info().getGoods_unit().equals(unit)) {
                    isHave = true;
                    mContent.setText(product.getActivity_info().getRemark());
                }
            }

            if (isHave) {
                mContentRoot.setVisibility(View.VISIBLE);
            } else {
                mContentRoot.setVisibility(View.GONE);
            }
        }

        /**
         * Adds a 70×30 dp button with a 10 dp left margin and 6 px on the other sides. The empty
         * ColorDrawable hides the radio circle, and text starts black until it is selected.
         */
        private void addButton(RadioButton tempButton, String goods_unit) {
            RadioGroup.LayoutParams lpn = new RadioGroup.LayoutParams(
                    SizeUtil.dpToPx(context, 70), SizeUtil.dpToPx(context, 30));
            lpn.setMargins(SizeUtil.dpToPx(context, 10), 6, 6, 6);
            tempButton.setGravity(Gravity.CENTER);
            tempButton
                    .setBackgroundResource(R.drawable.product_dialog_unit_checkbox2);
            tempButton.setButtonDrawable(new ColorDrawable());
            tempButton.setText(goods_unit);
            tempButton.setTextSize(16);
            tempButton.setTextColor(Color.BLACK);
            mUnitGroup.addView(tempButton, lpn);
        }

        /**
         * Save validates and may keep the dialog open; cancel just closes it.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                save();
            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            }
        }

        /**
         * Rejects an empty quantity or price, then a lone point or a value of 0 or less. The
         * lone-point test comes first so that Double.parseDouble never sees ".".
         */
        void save() {
            if (TextUtils.isEmpty(mNum.getText().toString())) {
                showToast("数量不能为空");
            } else if (TextUtils.isEmpty(mPrice.getText().toString())) {
                showToast("价格不能为空");
            } else if (mNum.getText().toString().equals(".") || Double.parseDouble(mNum.getText().toString()) <= 0) {
                Toast.makeText(context, "数量不能为0", Toast.LENGTH_LONG).show();
            } else {
                // Each branch converts the input into the unit of the loaded quantity num (shown
                // as unit_names) before comparing, with goods_convert_b small units per big unit.
                // For example, with num 2 big units and a pack of 12, a small-unit input of 30
                // gives 30 / 12 = 2.5 > 2 and is rejected.
                if (flag == 1) {//选小单位
                    if (product.getUnit_names().equals(product.getGoods_unit_s())) {
                        if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getNum())) {
                            showToast("不能大于订单数量");
                            return;
                        }
                    } else {
                        if (Arith.div(Double.parseDouble(mNum.getText().toString()), Double.parseDouble(product.getGoods_convert_b())) > Double.parseDouble(product.getNum())) {
                            showToast("不能大于订单数量");
                            return;
                        }
                    }

                } else if (flag == 2) {//选大单位
                    // Big-unit input against a small-unit baseline is scaled up, so with num 20
                    // small units and a pack of 12, input 2 gives 24 > 20.
                    if (product.getUnit_names().equals(product.getGoods_unit_s())) {
                        if (Arith.mul(Double.parseDouble(mNum.getText().toString()), Double.parseDouble(product.getGoods_convert_b())) > Double.parseDouble(product.getNum())) {
                            showToast("不能大于订单数量");
                            return;
                        }
                    } else {
                        if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getNum())) {
                            showToast("不能大于订单数量");
                            return;
                        }
                    }
                } else {
                    // flag 3 is a small-unit entry, so it uses the same checks as flag 1.
                    if (product.getUnit_names().equals(product.getGoods_unit_s())) {
                        if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getNum())) {
                            showToast("不能大于订单数量");
                            return;
                        }
                    } else {
                        if (Arith.div(Double.parseDouble(mNum.getText().toString()), Double.parseDouble(product.getGoods_convert_b())) > Double.parseDouble(product.getNum())) {
                            showToast("不能大于订单数量");
                            return;
                        }
                    }
                }
                // For types other than 1, the chosen flag sets unit name, unit code "1" or "2" and
                // single price; flag 3 stores the derived price as text.
                if (type != 1) {
                    if (flag == 1) {
                        product.setUnit_name(product.getGoods_unit_s());
                        product.setGoods_unit("1");
                        product.setSingleprice(product.getGoods_base_price_s());
                    } else if (flag == 2) {
                        product.setUnit_name(product.getGoods_unit_b());
                        product.setGoods_unit("2");
                        product.setSingleprice(product.getGoods_base_price_b());
                    } else if (flag == 3) {
                        product.setUnit_name(product.getGoods_unit_s());
                        product.setGoods_unit("1");
                        product.setSingleprice(price + "");
                    }
                    if (type == 1) {
                        if (flag == 1) {
                            product.setNew_unit_name(product.getGoods_unit_s());
                            product.setNew_goods_unit("1");
                            product.setNew_singleprice(product.getGoods_base_price_s());
                        } else if (flag == 2) {
                            product.setNew_unit_name(product.getGoods_unit_b());
                            product.setNew_goods_unit("2");
                            product.setNew_singleprice(product.getGoods_base_price_b());
                        } else if (flag == 3) {
                            product.setNew_unit_name(product.getGoods_unit_s());
                            product.setNew_goods_unit("1");
                            product.setNew_singleprice(price + "");
                        }
                        product.setNew_number(mNum.getText().toString());
                    } else if (type == 2) {
                        if (flag == 1) {
                            product.setUnit_name(product.getGoods_unit_s());
                            product.setGoods_unit("1");
                            product.setSingleprice(product.getGoods_base_price_s());
                        } else if (flag == 2) {
                            product.setUnit_name(product.getGoods_unit_b());
                            product.setGoods_unit("2");
                            product.setSingleprice(product.getGoods_base_price_b());
                        } else if (flag == 3) {
                            product.setUnit_name(product.getGoods_unit_s());
                            product.setGoods_unit("1");
                            product.setSingleprice(price + "");
                        }
                        // Type 2 keeps the quantity in both number and new_number.
                        product.setNumber(mNum.getText().toString());
                        product.setNew_number(mNum.getText().toString());
                    }
                } else {
                    // Type 1 cannot change unit, so only new_number is updated and the unit and
                    // price stay as loaded.
                    product.setNew_number(mNum.getText().toString());
                }
                // Copies the edit into every entry with the same id. Type 1 copies the new_* price
                // and unit, type 2 the plain ones, and type 3 only the number.
                for (OrderGoodsBean o : prostocklist) {
                    if (o.getId().equals(product.getId())) {
                        o.setNumber(mNum.getText().toString());
                        if (type == 1) {
                            o.setSingleprice(product.getNew_singleprice());
                            o.setGoods_unit(product.getNew_goods_unit());
                            o.setUnit_name(product.getNew_unit_name());
                        } else if (type == 2) {
                            o.setSingleprice(product.getSingleprice());
                            o.setGoods_unit(product.getGoods_unit());
                            o.setUnit_name(product.getUnit_name());
                        }
                    }
                }
                //商品数量变化时重新计算商品总价
                if (!product.getNum().equals(product.getNew_number())) {
                    Double text = 0.0;
                    //获取活动
                    Ac ac = product.getActivity_info();
                    boolean ishave = false;
                    if (ac != null) {
                        // The activity applies only when its unit code equals the row's
                        // goods_unit; otherwise the plain number × new price is used.
                        if (ac.getGoods_unit().equals(product.getGoods_unit())) {
                            ishave = true;
                            if ("3".equals(ac.getAct_type())) {
                                //满减活动：number *singlePrice
                                text = Arith.mul(Double.parseDouble(product.getNew_number()), Double.parseDouble(product.getNew_singleprice()));
                                //获得满减额度
                                if (text >= Double.parseDouble(ac.getAct_money())) {
                                    //计算组数 向下取整
                                    Double nums = BigDecimal.valueOf(text).divide(BigDecimal.valueOf(Double.parseDouble(ac.getAct_money())), 0, BigDecimal.ROUND_DOWN).doubleValue();
                                    double floor = Math.floor(nums);
                                    text = text - Arith.mul(Double.parseDouble(ac.getAct_offer_money()), floor);
                                }
                            } else if ("2".equals(ac.getAct_type())) {
                                //特价活动：number *act_price
                                text = Arith.mul(Double.parseDouble(product.getNew_number()), Double.parseDouble(ac.getAct_price()));
                            } else {
                                text = Arith.mul(Double.parseDouble(product.getNew_number()), Double.parseDouble(product.getNew_singleprice()));
                            }
                        }
                        if (!ishave) {
                            text = Arith.mul(Double.parseDouble(product.getNew_number()), Double.parseDouble(product.getNew_singleprice()));
                        }
                    } else {
                        text = Arith.mul(Double.parseDouble(product.getNew_number()), Double.parseDouble(product.getNew_singleprice()));
                    }
                    product.setOrderTotal(text + "");
                } else {
                    product.setOrderTotal(product.getNew_goods_total_money());
                }

                // Redraws the list; binding a type 1 row also recomputes and stores orderTotal.
                adapter.notifyDataSetChanged();
                // Type 1 swaps the submitGoods entry with the same id for this object so the total
                // reads the edited row. Rows with status "1" or "4" are never in that list.
                if (type == 1) {
                    if (!product.getGoods_apply_status().equals("1") && !product.getGoods_apply_status().equals("4")) {
                        OrderGoodsBean goods1 = null;
                        for (OrderGoodsBean goods : submitGoods) {
                            if (goods.getId().equals(product.getId())) {
                                goods1 = goods;
                            }
                        }
                        if (goods1 != null) {
                            submitGoods.remove(goods1);
                            submitGoods.add(product);
                        }
                    }
                }
                // The payable total is rebuilt from submitGoods (the whole list for type 2), so goods
                // excluded at load time never count toward it.
                initTotal(type == 2 ? prostocklist : submitGoods);
                // Closes only after a successful save; every validation failure above returns with
                // the dialog open.
                dialog.dismiss();
            }
        }

        void show() {
            dialog.show();
        }
    }

    /**
     * Binds order rows according to type and wires the swipe delete action. Binding a type 1 row
     * also writes into the row object: number takes new_number and orderTotal is recomputed.
     */
    class ProductAdapter extends BaseListAdapter<ProductAdapter.ViewHolder> {

        /**
         * 1 for the in-list adapter, 2 for the out-list adapter.
         */
        int whichList;

        public ProductAdapter(Context context, List datas, int whichList) {
            super(context, datas);
            this.whichList = whichList;
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_orderpei_detail;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, View convertview,
                                     int position) {
            final OrderGoodsBean product = (OrderGoodsBean) datas.get(position);
            holder.mChild.setBackgroundColor(Color.WHITE);
            holder.mNum.setVisibility(View.VISIBLE);
            holder.mPrice.setVisibility(View.VISIBLE);
            holder.mName.setTextColor(getResources().getColor(R.color.gray));
            holder.mName.setText(product.getGoods_name() + "");
            // Type 1 shows the new quantity, unit and price, falling back to the originals when a
            // new value is empty.
            if (type == 1) {
                String num;
                if (StringUtils.isEmpty(product.getNew_number())) {
                    num = product.getNumber();
                } else {
                    num = product.getNew_number();
                }
                String uname;
                if (StringUtils.isEmpty(product.getNew_unit_name())) {
                    uname = product.getUnit_name();
                } else {
                    uname = product.getNew_unit_name();
                }
                String price;
                if (StringUtils.isEmpty(product.getNew_singleprice())) {
                    price = product.getSingleprice();
                } else {
                    price = product.getNew_singleprice();
                }
                holder.mNum.setText(num + uname);
                holder.mPrice.setText(price);
                // Copying new_number into number here is what the payment dialog's change check
                // compares against num.
                if (!StringUtils.isEmpty(product.getNew_number())) {
                    product.setNumber(product.getNew_number());
                }
                holder.status.setVisibility(View.VISIBLE);
                // Apply status codes "1" to "4" map to the four delivery stage labels.
                switch (product.getGoods_apply_status()) {
                    case "1":
                        holder.status.setText("未出库");
                        break;
                    case "2":
                        holder.status.setText("预配中");
                        break;
                    case "3":
                        holder.status.setText("配送中");
                        break;
                    case "4":
                        holder.status.setText("配送完毕");
                        break;
                }
            } else if (type == 2) {
                holder.mNum.setText(product.getNumber() + product.getUnit_name());
                holder.mPrice.setText(product.getSingleprice());
                holder.status.setVisibility(View.GONE);
            } else if (type == 4) {
                // Type 4 shows the server's quantity description and money total instead of a
                // computed price.
                holder.mNum.setText(product.getGoods_num_des());
                holder.mPrice.setText(product.getGoods_total_money());
                holder.status.setVisibility(View.GONE);
            }

            // Type 1 recomputes the row total the same way as InputDialog.save and stores it in
            // orderTotal, which initTotal sums for type 1.
            if (type == 1) {
                holder.batch.setVisibility(View.GONE);
                holder.total.setVisibility(View.VISIBLE);
                if (!product.getNew_number().equals(product.getNum())) {
                    Double text = 0.0;
                    //获取活动
                    Ac ac = product.getActivity_info();
                    boolean ishave = false;
                    if (ac != null) {
                        // The activity counts only when its unit code equals the row's goods_unit.
                        if (ac.getGoods_unit().equals(product.getGoods_unit())) {
                            ishave = true;
                            if ("3".equals(ac.getAct_type())) {
                                //满减活动：number *singlePrice
                                text = Arith.mul(Double.parseDouble(product.getNew_number()), Double.parseDouble(product.getNew_singleprice()));
                                //获得满减额度
                                if (text >= Double.parseDouble(ac.getAct_money())) {
                                    //计算组数 向下取整
                                    Double nums = BigDecimal.valueOf(text).divide(BigDecimal.valueOf(Double.parseDouble(ac.getAct_money())), 0, BigDecimal.ROUND_DOWN).doubleValue();
                                    double floor = Math.floor(nums);
                                    text = text - Arith.mul(Double.parseDouble(ac.getAct_offer_money()), floor);
                                }
                            } else if ("2".equals(ac.getAct_type())) {
                                //特价活动：number *act_price
                                text = Arith.mul(Double.parseDouble(product.getNew_number()), Double.parseDouble(ac.getAct_price()));

                            } else {
                                text = Arith.mul(Double.parseDouble(product.getNew_number()), Double.parseDouble(product.getNew_singleprice()));
                            }
                        }
                        if (!ishave) {
                            text = Arith.mul(Double.parseDouble(product.getNew_number()), Double.parseDouble(product.getNew_singleprice()));
                        }
                    } else {
                        text = Arith.mul(Double.parseDouble(product.getNew_number()), Double.parseDouble(product.getNew_singleprice()));
                    }
                    holder.total.setText(text + "");
                    product.setOrderTotal(text + "");
                } else {
                    // An unchanged quantity shows the server's new row total.
                    holder.total.setText(product.getNew_goods_total_money());
                    product.setOrderTotal(product.getNew_goods_total_money());
                }
            } else {
                // The other types show the batch instead of a computed total.
                holder.batch.setVisibility(View.VISIBLE);
                holder.batch.setText(product.getGoods_batch());
            }
            holder.copy.setVisibility(View.GONE);
            // Delete closes the swipe first. It removes the row only when payment_status is
            // non-null and not "2", so paid online orders keep their rows.
            holder.mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.mChild.close();
                    if (payment_status != null && !payment_status.equals("2")) {
                        datas.remove(product);
                        // For type 3, whichList tells which of the two lists this adapter shows: 1 is in
                        // and any other value is out.
                        if (type == 3) {
                            if (whichList == 1) {
                                orderGoodsIn.remove(product);
                            } else {
                                orderGoodsOut.remove(product);
                            }
                        } else {
                            // Non-type-3 rows leave orderGoods, and the total is rebuilt from
                            // submitGoods for type 1 or from orderGoods otherwise.
                            orderGoods.remove(product);
                            initTotal(type == 1 ? submitGoods : orderGoods);
                        }
                        // Type 1 also drops the entry with the same id from submitGoods and
                        // rebuilds the total again after that removal.
                        if (type == 1) {
                            if (!product.getGoods_apply_status().equals("1") && !product.getGoods_apply_status().equals("4")) {
                                Iterator<OrderGoodsBean> iterator = submitGoods.iterator();
                                while (iterator.hasNext()) {
                                    OrderGoodsBean pd = iterator.next();
                                    if (pd.getId().equals(product.getId())) {
                                        iterator.remove();
                                    }
                                }
                                initTotal(submitGoods);
                            }
                        }
                        ProductAdapter.this.notifyDataSetChanged();
                    }
                }
            });
        }

        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.name)
            TextView mName;
            @InjectView(R.id.price)
            TextView mPrice;
            @InjectView(R.id.num)
            TextView mNum;
            @InjectView(R.id.swipe)
            SwipeLayout mChild;
            @InjectView(R.id.delete)
            TextView mDelete;
            @InjectView(R.id.ticheng)
            TextView status;
            @InjectView(R.id.totalprice)
            TextView total;
            @InjectView(R.id.batch)
            TextView batch;
            @InjectView(R.id.copy)
            TextView copy;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * Gson-mapped order row whose numbers all arrive as strings and are parsed where used. A
     * quantity appears three ways: number, unit_name and singleprice as sent; the new_* fields for
     * the edited order; and num with unit_names, set locally at load as the baseline.
     */
    public static class OrderGoodsBean {
        private String cuxiao;
        private String ym_name;
        private String ym_id;

        public String getOrderTotal() {
            return orderTotal;
        }

        public void setOrderTotal(String orderTotal) {
            this.orderTotal = orderTotal;
        }

        /**
         * Row total kept locally. The adapter and InputDialog set it, and initTotal sums it for
         * type 1.
         */
        private String orderTotal;

        public String getNew_goods_total_money() {
            return new_goods_total_money;
        }

        public void setNew_goods_total_money(String new_goods_total_money) {
            this.new_goods_total_money = new_goods_total_money;
        }

        private String new_goods_total_money;//修改后的商品总价

        public String getGoods_remark() {
            return goods_remark;
        }

        public void setGoods_remark(String goods_remark) {
            this.goods_remark = goods_remark;
        }

        private String goods_remark;//商品备注信息

        /**
         * The JSON key act_info maps to this field; null means no activity applies.
         */
        @SerializedName("act_info")
        private Ac activity_info;

        public Ac getActivity_info() {
            return activity_info;
        }

        public void setActivity_info(Ac activity_info) {
            this.activity_info = activity_info;
        }

        private String new_singleprice;//修改订单的时候价格
        private String id;
        private int selected = 0;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Double getYufu() {
            return yufu;
        }

        public void setYufu(Double yufu) {
            this.yufu = yufu;
        }

        private Double yufu = 0.0;

        public String getYm_name() {
            return ym_name;
        }

        public void setYm_name(String ym_name) {
            this.ym_name = ym_name;
        }

        public String getYm_id() {
            return ym_id;
        }

        public void setYm_id(String ym_id) {
            this.ym_id = ym_id;
        }

        public String getGoods_apply_status() {
            return goods_apply_status;
        }

        public void setGoods_apply_status(String goods_apply_status) {
            this.goods_apply_status = goods_apply_status;
        }

        /**
         * "1" to "4" map to delivery stages; rows at "1" or "4" are kept out of submitGoods.
         */
        private String goods_apply_status;

        public String getStock_des() {
            return stock_des;
        }

        public void setStock_des(String stock_des) {
            this.stock_des = stock_des;
        }

        private String stock_des;

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

        public String getGoods_base_price_s() {
            return goods_base_price_s;
        }

        public void setGoods_base_price_s(String goods_base_price_s) {
            this.goods_base_price_s = goods_base_price_s;
        }

        public String getGoods_base_price_b() {
            return goods_base_price_b;
        }

        public void setGoods_base_price_b(String goods_base_price_b) {
            this.goods_base_price_b = goods_base_price_b;
        }

        private String goods_base_price_s;
        private String goods_base_price_b;

        public String getCuxiao() {
            return cuxiao;
        }

        public void setCuxiao(String cuxiao) {
            this.cuxiao = cuxiao;
        }

        public String getNew_singleprice() {
            return new_singleprice;
        }

        public void setNew_singleprice(String new_singleprice) {
            this.new_singleprice = new_singleprice;
        }

        public String getNew_number() {
            return new_number;
        }

        public void setNew_number(String new_number) {
            this.new_number = new_number;
        }

        private String new_number;//修改订单的时候数量

        public String getNew_unit_name() {
            return new_unit_name;
        }

        public void setNew_unit_name(String new_unit_name) {
            this.new_unit_name = new_unit_name;
        }

        private String new_unit_name;//修改订单时候单位

        public String getNew_goods_unit() {
            return new_goods_unit;
        }

        public void setNew_goods_unit(String new_goods_unit) {
            this.new_goods_unit = new_goods_unit;
        }

        /**
         * Defaults to "1", the small unit, when the server sends nothing.
         */
        private String new_goods_unit = "1";//修改订单时候 1 小单位  2大单位

        public String getUnit_names() {
            return unit_names;
        }

        public void setUnit_names(String unit_names) {
            this.unit_names = unit_names;
        }

        private String unit_names;//显示用单位

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        /**
         * Loaded quantity used as the edit limit and as the change baseline; it is not filled from
         * JSON in the shown code.
         */
        private String num;

        public String getGoods_convert_b() {
            return goods_convert_b;
        }

        public void setGoods_convert_b(String goods_convert_b) {
            this.goods_convert_b = goods_convert_b;
        }

        /**
         * Number of small units per big unit, used as the pack size in the price and limit
         * arithmetic.
         */
        private String goods_convert_b;

        public String getGoods_total_money() {
            return goods_total_money;
        }

        public void setGoods_total_money(String goods_total_money) {
            this.goods_total_money = goods_total_money;
        }

        private String goods_total_money;

        public String getGoods_price_s() {
            return goods_price_s;
        }

        public void setGoods_price_s(String goods_price_s) {
            this.goods_price_s = goods_price_s;
        }

        public String getGoods_price_b() {
            return goods_price_b;
        }

        public void setGoods_price_b(String goods_price_b) {
            this.goods_price_b = goods_price_b;
        }

        private String goods_price_s;
        private String goods_price_b;
        private String goods_unit_s;
        private String goods_unit_b;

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

        public String getGoods_batch() {
            return goods_batch;
        }

        public void setGoods_batch(String goods_batch) {
            this.goods_batch = goods_batch;
        }

        private String goods_unit = "1";//数量选择的单位

        public String getGoods_unit() {
            return goods_unit;
        }

        public void setGoods_unit(String goods_unit) {
            this.goods_unit = goods_unit;
        }

        private String goods_batch;
        private String goods_makedate;

        public String getGoods_makedate() {
            return goods_makedate;
        }

        public void setGoods_makedate(String goods_makedate) {
            this.goods_makedate = goods_makedate;
        }

        public String getGoods_origin() {
            return goods_origin;
        }

        public void setGoods_origin(String goods_origin) {
            this.goods_origin = goods_origin;
        }

        public String getGoods_expirydate() {
            return goods_expirydate;
        }

        public void setGoods_expirydate(String goods_expirydate) {
            this.goods_expirydate = goods_expirydate;
        }

        public String getGoods_note() {
            return goods_note;
        }

        public void setGoods_note(String goods_note) {
            this.goods_note = goods_note;
        }

        private String goods_origin;
        private String goods_expirydate;
        private String goods_note;
        private String org_parent_id;

        public String getOrg_parent_id() {
            return org_parent_id;
        }

        public void setOrg_parent_id(String org_parent_id) {
            this.org_parent_id = org_parent_id;
        }

        private String goods_id;
        private String goods_name;
        private String goods_spec;
        private String singleprice;
        private String number;
        private String unit_name;
        /**
         * "0" restricts editing to the big unit only.
         */
        private String detachable;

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

        public String getSingleprice() {
            return singleprice;
        }

        public void setSingleprice(String singleprice) {
            this.singleprice = singleprice;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getDetachable() {
            return detachable;
        }

        public void setDetachable(String detachable) {
            this.detachable = detachable;
        }

        public String getGoods_num_des() {
            return goods_num_des;
        }

        public void setGoods_num_des(String goods_num_des) {
            this.goods_num_des = goods_num_des;
        }

        /**
         * Quantity text shown as-is for type 4 rows.
         */
        private String goods_num_des;
    }

    /**
     * Order header from the detail response; the JSON key order_from maps to orderFrom.
     */
    public static class OrderInfoBean {
        @SerializedName("order_from")
        private String orderFrom;
        private String order_id;

        public String getNew_order_total_money() {
            return new_order_total_money;
        }

        public void setNew_order_total_money(String new_order_total_money) {
            this.new_order_total_money = new_order_total_money;
        }

        /**
         * Total after edits; used as money from the shop screen and always posted as remoney.
         */
        private String new_order_total_money;

        public String getOrderFrom() {
            return orderFrom;
        }

        public void setOrderFrom(String orderFrom) {
            this.orderFrom = orderFrom;
        }

        public String getPayment_status() {
            return payment_status;
        }

        public void setPayment_status(String payment_status) {
            this.payment_status = payment_status;
        }

        /**
         * "2" marks an online payment already made, which blocks row edits and deletes and skips
         * the payment dialog.
         */
        private String payment_status;
        private String order_code;
        private String org_parent_id;
        private String cust_id;
        private String cust_name;
        private String cust_address;
        private String order_total_money;
        private String create_time;

        /**
         * "1" cash or "2" online; any other value shows no payment way.
         */
        private String order_way;
        private String order_remark;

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

        public String getOrg_parent_id() {
            return org_parent_id;
        }

        public void setOrg_parent_id(String org_parent_id) {
            this.org_parent_id = org_parent_id;
        }

        public String getCust_id() {
            return cust_id;
        }

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        public String getCust_name() {
            return cust_name;
        }

        public void setCust_name(String cust_name) {
            this.cust_name = cust_name;
        }

        public String getCust_address() {
            return cust_address;
        }

        public void setCust_address(String cust_address) {
            this.cust_address = cust_address;
        }

        public String getOrder_total_money() {
            return order_total_money;
        }

        public void setOrder_total_money(String order_total_money) {
            this.order_total_money = order_total_money;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getOrder_way() {
            return order_way;
        }

        public void setOrder_way(String order_way) {
            this.order_way = order_way;
        }

        public String getOrder_remark() {
            return order_remark;
        }

        public void setOrder_remark(String order_remark) {
            this.order_remark = order_remark;
        }
    }

    /**
     * Response payload: orderGoods serves the single-list types and orderGoodsIn with
     * orderGoodsOut serve multiples of 3.
     */
    public static class DataBean {
        private OrderInfoBean orderInfo;
        private ArrayList<OrderGoodsBean> orderGoods;
        private ArrayList<OrderGoodsBean> orderGoodsIn;
        private ArrayList<OrderGoodsBean> orderGoodsOut;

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

        public ArrayList<OrderGoodsBean> getOrderGoodsIn() {
            return orderGoodsIn;
        }

        public void setOrderGoodsIn(ArrayList<OrderGoodsBean> orderGoodsIn) {
            this.orderGoodsIn = orderGoodsIn;
        }

        public ArrayList<OrderGoodsBean> getOrderGoodsOut() {
            return orderGoodsOut;
        }

        public void setOrderGoodsOut(ArrayList<OrderGoodsBean> orderGoodsOut) {
            this.orderGoodsOut = orderGoodsOut;
        }
    }

    /**
     * Detail response envelope; an int error of -1 means success and msg is shown otherwise.
     */
    static class Orderdata {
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
    }

    /**
     * Shared by the cancel and submit responses. error is text compared with "-1", and id is the
     * id handed to the print screens.
     */
    class CancleOrderBean {
        private String error;
        private String id;
        private String msg;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setError(String error) {
            this.error = error;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getError() {
            return error;
        }

        public String getMsg() {
            return msg;
        }
    }

    /**
     * Activity attached to a row, applied only when goods_unit matches the row's unit. act_type
     * "2" charges act_price per item, "3" subtracts act_offer_money for each whole act_money of
     * the total, and remark is shown in the edit dialog.
     */
    class Ac {
        private String goods_id;
        private String goods_unit;
        private String remark;
        private String is_close;
        private String act_price;
        private String act_id;
        private String act_type;
        private String start_time;
        private String cust_type;
        private String act_money;
        private String act_offer_money;
        private String end_time;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAct_id() {
            return act_id;
        }

        public void setAct_id(String act_id) {
            this.act_id = act_id;
        }

        public String getIs_close() {
            return is_close;
        }

        public void setIs_close(String is_close) {
            this.is_close = is_close;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getAct_type() {
            return act_type;
        }

        public void setAct_type(String act_type) {
            this.act_type = act_type;
        }

        public String getAct_price() {
            return act_price;
        }

        public void setAct_price(String act_price) {
            this.act_price = act_price;
        }

        public String getAct_money() {
            return act_money;
        }

        public void setAct_money(String act_money) {
            this.act_money = act_money;
        }

        public String getAct_offer_money() {
            return act_offer_money;
        }

        public void setAct_offer_money(String act_offer_money) {
            this.act_offer_money = act_offer_money;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_unit() {
            return goods_unit;
        }

        public void setGoods_unit(String goods_unit) {
            this.goods_unit = goods_unit;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        private String goods_num;

        public String getCust_type() {
            return cust_type;
        }

        public void setCust_type(String cust_type) {
            this.cust_type = cust_type;
        }
    }
}
