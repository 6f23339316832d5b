/*
 * Shows one pre-order and, while it is being delivered, lets the user edit and settle it.
 * getOrderDetail loads the order and sorts its goods by cuxiao code into four lists, each shown by
 * its own ProductAdapter. When the status code is "3" and the order is not cancelled, rows can be
 * edited in InputDialog, copied or deleted, and tied to product prepayment groups through choose.
 * After each change, initTotal and then initYm recompute total, ordertotal and money from
 * goodsList. The submit button runs add, then InputDialogs, which picks a payment way and calls
 * setOrderDetail. The cancel button runs ShowDialog and then CancleOrder.
 */
package com.belraro.zdb.view.sale.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.print.PrinterActivity;
import com.belraro.zdb.print.PrinterRrPOrderActivity;
import com.belraro.zdb.util.Arith;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.SizeUtil;
import com.belraro.zdb.util.StringUtils;
import com.belraro.zdb.util.TimeUtils;
import com.belraro.zdb.view.boss.activity.YFKProductActivity;
import com.belraro.zdb.view.dialog.YfkChoiceDialog;
import com.belraro.zdb.view.salepei.activity.SalePeiOrderDetailActivity;
import com.belraro.zdb.view.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity for a pre-order's detail. Many fields here are shared mutable state, written by network
 * callbacks and by the nested dialog and adapter classes, so a change to one flow can move the
 * totals shown by another.
 */
public class SaleYuOrderDetailActivity extends BaseActivity {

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
    @InjectView(R.id.lin_title)
    LinearLayout lin_title;
    @InjectView(R.id.listin)
    ListView lListin;
    @InjectView(R.id.listout)
    ListView lListout;
    @InjectView(R.id.listdj)
    ListView lListdj;
    @InjectView(R.id.listcl)
    ListView lListcl;
    @InjectView(R.id.rootView)
    LinearLayout mRootView;
    @InjectView(R.id.btn_stock_apply)
    Button sure;
    @InjectView(R.id.btn_stock_cancel)
    Button mUpdate;
    @InjectView(R.id.ticheng)
    TextView mTicheng;
    @InjectView(R.id.textout)
    TextView mTextOut;
    @InjectView(R.id.textdj)
    TextView mTextdj;
    @InjectView(R.id.btnprint)
    Button btnprint;
    @InjectView(R.id.textcl)
    TextView mTextcl;
    @InjectView(R.id.view1)
    View view1;
    @InjectView(R.id.view2)
    View view2;
    @InjectView(R.id.orderway)
    TextView mOrderWay;
    @InjectView(R.id.batch)
    TextView batch;
    @InjectView(R.id.money)
    TextView mMoney;
    @InjectView(R.id.totalmoney)
    TextView totalmoney;
    @InjectView(R.id.button)
    RelativeLayout mButton;
    @InjectView(R.id.textin)
    TextView mTextIn;
    @InjectView(R.id.btn_choose_yfk)
    Button btn_choose_yfk;

    /**
     * adapter, adapter1, adapter2 and adapter3 back lListin, lListout, lListdj and lListcl. They
     * show goodsList, cuxiaoList, djList and clList in that order.
     */
    ProductAdapter adapter;
    ProductAdapter adapter1;
    ProductAdapter adapter2;
    ProductAdapter adapter3;
    CancleOrderBean cancleOrderBean;
    /**
     * Filled by getLastShopData. Only its pre-deposit value is read, to set yfk.
     */
    private ShopDetailActivity.LastInfo lastInfo;
    /**
     * Shop pre-deposit balance as text, "0.00" until getLastShopData reports a non-null value.
     * InputDialogs parses it with Double.parseDouble, so it must stay numeric.
     */
    private String yfk = "0.00";
    private String pre_deposit;
    /**
     * Rows whose cuxiao code is not "1", "5" or "4". Only this list feeds initTotal and takes
     * product prepayment groups; the other three lists never change the totals.
     */
    ArrayList<SalePeiOrderDetailActivity.OrderGoodsBean> goodsList; // 数据源
    ArrayList<SalePeiOrderDetailActivity.OrderGoodsBean> cuxiaoList; // 数据源
    ArrayList<SalePeiOrderDetailActivity.OrderGoodsBean> djList; // 数据源
    ArrayList<SalePeiOrderDetailActivity.OrderGoodsBean> clList; // 数据源
    /**
     * Amount to collect, as text. It starts as the server's order total and, once goods are
     * loaded, becomes SDApp.df.format(total). InputDialogs parses it and shows it as the default
     * received amount.
     */
    String money;
    String remoney;
    /**
     * total is what remains to be paid after product prepayments. ordertotal is the full price
     * times quantity sum over goodsList. Both are rebuilt from zero on each initTotal call.
     */
    double total;
    double ordertotal;
    String rmark = "";
    InputDialog dialog;
    String orderId;
    String shopid;
    String time;
    String shopname;
    String orgId;
    /**
     * Status label set by a successful getOrderDetail. The row click handlers and ProductAdapter
     * compare it with the 配送中 label to decide whether rows may be edited.
     */
    String order_type;
    boolean isloding;
    boolean iscanale;
    /**
     * Every goods row returned by the server. Deleting or copying a row keeps this list in step
     * with the four section lists.
     */
    ArrayList<SalePeiOrderDetailActivity.OrderGoodsBean> orderGoods;
    private ArrayList<YFKProductActivity.YFKProBean.DataBean.GoodsBean> goods;
    /**
     * Static prepayment-group lists filled from getShopYfk responses. all holds the whole
     * response, shopIn the groups that pass the first filter, and shopIn1 the groups that contain
     * one product. They are static, so all instances share them, and initView gives them new empty
     * lists.
     */
    static List<YFKProductActivity.YFKProBean.DataBean> shopIn;
    static List<YFKProductActivity.YFKProBean.DataBean> shopIn1;
    static List<YFKProductActivity.YFKProBean.DataBean> all;
    int type;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sale_orderpei_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Print, batch column, action buttons and divider views start hidden. getOrderDetail shows
        // the ones the loaded status allows.
        btnprint.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mOrderWay.setVisibility(View.VISIBLE);
        batch.setVisibility(View.GONE);
        mButton.setVisibility(View.GONE);
        mUpdate.setVisibility(View.GONE);
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        mRemark.setVisibility(View.VISIBLE);
        mTicheng.setVisibility(View.GONE);
        sure.setVisibility(View.GONE);
        lin_title.setVisibility(View.GONE);

        mMoney.setText("单价");
        totalmoney.setText("预付款");

        shopid = "";
        shopname = "";
        // The lists start empty so that add() and the click handlers can iterate before the order
        // arrives.
        orderGoods = new ArrayList<>();
        goodsList = new ArrayList<>();
        cuxiaoList = new ArrayList<>();
        djList = new ArrayList<>();
        clList = new ArrayList<>();

        // Both values come from the launching Intent. shopid is then used by getShopYfk,
        // getShopLastInfo and submitOrderYck3.
        orderId = getIntent().getStringExtra("orderId");
        shopid = getIntent().getStringExtra("shopId");


        mOrderCode.setText("订单编号 : ");
        mTime.setText("订单时间 : ");
        mShopName.setText("店铺名称 : ");
        mAddress.setText("店铺地址 : ");
        mRemark.setText("备注信息 : ");
        mOrderWay.setText("支付方式 ：");

        shopIn = new ArrayList<>();
        shopIn1 = new ArrayList<>();
        all = new ArrayList<>();
        goods = new ArrayList<>();

        // Its success handler fills the four lists and hands them to the adapters created below,
        // using setData.
        getOrderDetail();

        // Each adapter starts on an empty list and gets its rows later through setData. A row tap
        // opens InputDialog only in the delivering status; the dialog edits the bean at that
        // position and refreshes the adapter it is given.
        adapter = new ProductAdapter(context, new ArrayList());
        lListin.setAdapter(adapter);
        lListin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (order_type.equals("订单状态 : 配送中")) {
                    InputDialog inputDialog = new InputDialog(context, goodsList, goodsList.get(position), adapter);
                    inputDialog.show();
                }
            }
        });

        // Same wiring for the cuxiao "1" section: the tapped bean comes from cuxiaoList and
        // adapter1 is refreshed.
        adapter1 = new ProductAdapter(context, new ArrayList());
        lListout.setAdapter(adapter1);
        lListout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (order_type.equals("订单状态 : 配送中")) {
                    InputDialog inputDialog = new InputDialog(context, cuxiaoList, cuxiaoList.get(position), adapter1);
                    inputDialog.show();
                }
            }
        });
        // Same wiring for the cuxiao "5" section, using djList and adapter2.
        adapter2 = new ProductAdapter(context, new ArrayList());
        lListdj.setAdapter(adapter2);
        lListdj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (order_type.equals("订单状态 : 配送中")) {
                    InputDialog inputDialog = new InputDialog(context, djList, djList.get(position), adapter2);
                    inputDialog.show();
                }
            }
        });
        // Same wiring for the cuxiao "4" section, using clList and adapter3.
        adapter3 = new ProductAdapter(context, new ArrayList());
        lListcl.setAdapter(adapter3);
        lListcl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (order_type.equals("订单状态 : 配送中")) {
                    InputDialog inputDialog = new InputDialog(context, clList, clList.get(position), adapter3);
                    inputDialog.show();
                }
            }
        });


        // Loads the shop's pre-deposit balance into yfk for the payment dialog.
        getLastShopData();
    }

    /**
     * Applies a prepayment group to the whole order. It fetches the shop's groups, keeps those
     * with is "1" and a positive yufu, and opens choose in mode 1, where every goodsList row whose
     * goods id is in the chosen group takes that group.
     */
    @OnClick(R.id.btn_choose_yfk)
    public void chooseyfk() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getShopYfk(context, shopid, new RequestCallBack<String>() {

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                // An error value of "-1" marks success in this response, as in the other responses
                // handled here. Any other value shows the no-data toast.
                YFKProductActivity.YFKProBean pro = JsonUtil.fromJson(responseInfo.result, YFKProductActivity.YFKProBean.class);
                if (pro.getError().equals("-1")) {
                    all.clear();
                    shopIn.clear();
                    // all is replaced by the response list after the old list is cleared. A null
                    // list falls through to the no-data toast.
                    all = pro.getData();
                    if (all != null && all.size() > 0) {
                        for (YFKProductActivity.YFKProBean.DataBean bean : all) {
                            // yufu is parsed as a double, so a non-numeric value throws out of
                            // onSuccess, which is declared to throw Exception.
                            if (bean.getIs().equals("1") && Double.parseDouble(bean.getYufu()) > 0) {
                                shopIn.add(bean);
                            }
                        }

                        if (shopIn.size() > 0) {
                            choose(shopIn, 1, 0);
                        } else {
                            showToast("暂无数据");
                        }
                    } else {
                        showToast("暂无数据");
                    }


                } else {
                    showToast("暂无数据");
                }
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
            }
        });
    }

    /**
     * Applies a prepayment group to a single row. Groups with is "1" are kept first, then only
     * those that list goodsid and have a positive yufu. choose then runs in mode 2 for that row's
     * position. For example, if group A lists goods g1 and g2 with yufu 50 and the tapped row
     * holds g2, shopIn1 becomes [A].
     */
    private void getChoose(final String goodsid, final int position) {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getShopYfk(context, shopid, new RequestCallBack<String>() {

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                YFKProductActivity.YFKProBean pro = JsonUtil.fromJson(responseInfo.result, YFKProductActivity.YFKProBean.class);
                if (pro.getError().equals("-1")) {
                    all.clear();
                    shopIn.clear();
                    shopIn1.clear();
                    all = pro.getData();
                    if (all != null && all.size() > 0) {
                        for (YFKProductActivity.YFKProBean.DataBean bean : all) {
                            if (bean.getIs().equals("1")) {
                                shopIn.add(bean);
                            }
                        }

                        // For each group with is "1", scans its goods for the tapped product's id
                        // and checks the group's balance in the same test.
                        for (int i = 0; i < shopIn.size(); i++) {
                            for (int j = 0; j < shopIn.get(i).getGoods().size(); j++) {
                                if (shopIn.get(i).getGoods().get(j).getGoods_id().equals(goodsid) && Double.parseDouble(shopIn.get(i).getYufu()) > 0) {
                                    shopIn1.add(shopIn.get(i));
                                }
                            }

                        }

                        if (shopIn1.size() > 0) {
                            choose(shopIn1, 2, position);
                        } else {
                            showToast("暂无数据");
                        }
                    } else {
                        showToast("暂无数据");
                    }


                } else {
                    showToast("暂无数据");
                }
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
            }
        });
    }

    /**
     * Opens the picker with the first group preselected. In mode 1, every goodsList row whose
     * goods id appears in the chosen group's goods gets that group's ym_name, ym_id and yufu. In
     * mode 2, only the row at position is updated. position is an index into goodsList, because
     * only cuxiao "0" rows, which land in goodsList, wire up getChoose.
     */
    private void choose(List<YFKProductActivity.YFKProBean.DataBean> shop, final int type, final int position) {
        YfkChoiceDialog dialog = new YfkChoiceDialog(context, shop, shop.get(0), type, new YfkChoiceDialog.OnChoiceStaffListener() {
            @Override
            public void OnChoiceStaff(YFKProductActivity.YFKProBean.DataBean yfk) {
                if (type == 1) {
                    goods = yfk.getGoods();
                    for (int i = 0; i < goods.size(); i++) {
                        for (int j = 0; j < goodsList.size(); j++) {
                            if (goods.get(i).getGoods_id().equals(goodsList.get(j).getGoods_id())) {
                                goodsList.get(j).setYm_name(yfk.getYm_name());
                                goodsList.get(j).setYm_id(yfk.getYm_id());
                                // Every row in a group stores the group's yufu. initYm relies on
                                // this when it reads the cap from the first row of each group.
                                goodsList.get(j).setYufu(Double.parseDouble(yfk.getYufu()));
                                adapter.setData(goodsList);
                            }
                        }
                    }
                } else {
                    goodsList.get(position).setYm_name(yfk.getYm_name());
                    goodsList.get(position).setYm_id(yfk.getYm_id());
                    goodsList.get(position).setYufu(Double.parseDouble(yfk.getYufu()));
                    adapter.setData(goodsList);

                }

                // Recomputes total and money so that mTotal reflects the new prepayment coverage.
                initTotal(goodsList);
            }

            @Override
            public void Cancel() {
                // Dismissing the picker changes no row; it only hides the progress bar.
                mProgressBar.setVisibility(View.GONE);
            }
        });

        dialog.show();
    }


    /**
     * Reads the shop's pre-deposit for the payment dialog. A null info leaves yfk unchanged, and a
     * failed request is ignored, so yfk keeps its value, "0.00" at start.
     */
    private void getLastShopData() {
        NetApi.getShopLastInfo(context, SDApp.getCompanyId(), shopid, new RequestCallBack<String>() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ShopDetailActivity.LastInfoResp resp = JsonUtil.fromJson(responseInfo.result, ShopDetailActivity.LastInfoResp.class);
                lastInfo = resp.getInfo();
                if (lastInfo != null) {


                    pre_deposit = lastInfo.getPre_deposit();
                    if (pre_deposit == null) {
                        yfk = "0.00";
                    } else {
                        yfk = pre_deposit;
                    }

                }
            }

            @Override
            public void onFailure(HttpException error) {
            }
        });
    }

    /**
     * 点击提交订单
     */
    @OnClick(R.id.btn_stock_apply)
    public void add() {
        // Every row in all four lists must have a batch chosen. A single null batch blocks the
        // payment dialog. Empty lists pass, so an order with no rows still opens it.
        boolean havebatch = true;
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).getGoods_batch() == null) {
                havebatch = false;
            }
        }

        for (int i = 0; i < cuxiaoList.size(); i++) {
            if (cuxiaoList.get(i).getGoods_batch() == null) {
                havebatch = false;
            }
        }

        for (int i = 0; i < djList.size(); i++) {
            if (djList.get(i).getGoods_batch() == null) {
                havebatch = false;
            }
        }

        for (int i = 0; i < clList.size(); i++) {
            if (clList.get(i).getGoods_batch() == null) {
                havebatch = false;
            }
        }
        if (havebatch) {
            InputDialogs inputDialogs = new InputDialogs();
            inputDialogs.show();
        } else {
            showToast("还有商品未选择批号");
        }
    }

    @OnClick(R.id.btn_stock_cancel)
    public void cancel() {


        // Cancelling always asks for confirmation first, through ShowDialog.
        ShowDialog(context);
    }

    /**
     * Submits the edited order with all four lists. payType is the OrderWay id, 1 for cash and 2
     * for pre-deposit. The payWay parameter receives the received-amount text that
     * InputDialogs.save read from mMoney. dptotal is the amount taken from the shop pre-deposit,
     * and prepayUsed is the part covered by product prepayment groups.
     */
    private void setOrderDetail(int payType, String payWay, String content, String dptotal, double prepayUsed) {
        mProgressBar.setVisibility(View.VISIBLE);

        NetApi.submitOrderYck3(context, orderId, payWay, shopid, payType + "", content, goodsList
                , cuxiaoList, djList, clList,
                ordertotal, prepayUsed, dptotal, new RequestCallBack<String>() {

                    @Override
                    public void onFinish() {
                        mProgressBar.setVisibility(View.GONE);
                        sure.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {

                        BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                        // This response's error field is read as an int, unlike the string codes
                        // used elsewhere.
                        if (baseResp.getError() == -1) {
                            // The same JSON is parsed again as Info to get the id of the saved
                            // order, which is passed to the print screen.
                            ProductListSureNewActivity.Info info = JsonUtil.fromJson(responseInfo.result, ProductListSureNewActivity.Info.class);

                            Intent intent = new Intent(context, PrinterActivity.class);
                            intent.putExtra("remark", content);
                            intent.putExtra("orderId", info.getId());
                            intent.putExtra("addtype", 1);
                            intent.putExtra("type", 1);
                            // The "orderway" extra carries the received-amount text, not a
                            // payment-method name.
                            intent.putExtra("orderway", payWay);
                            intent.putExtra("time", TimeUtils.getCurrentTimeInString("yyyy-MM-dd HH:mm:ss"));
                            startActivity(intent);
                            // Marks both shop lists for reload before this screen finishes.
                            ShopListForPageActivity.needref = true;
                            ShopListNewActivity.needref = true;
                            finish();
                        } else {
                            showToast(baseResp.getMsg());
                        }

                    }

                    @Override
                    public void onFailure(HttpException error) {
                        showToast(error.errorMsg);
                        mProgressBar.setVisibility(View.GONE);
                        sure.setEnabled(true);
                    }
                });
    }

    /**
     * Type 1 opens PrinterActivity with addtype 1, and type 2 with addtype 6. Any other type
     * value, including the default 0, opens PrinterRrPOrderActivity. The button is hidden in
     * initView.
     */
    @OnClick(R.id.btnprint)
    public void print() {
        if (type == 1 || type == 2) {
            Intent intent = new Intent(context, PrinterActivity.class);
            intent.putExtra("orderId", orderId);
            if (type == 1) {
                intent.putExtra("addtype", 1);
            } else if (type == 2) {
                intent.putExtra("addtype", 6);
            }

            intent.putExtra("type", type);

            intent.putExtra("time", TimeUtils.getCurrentTimeInString("yyyy-MM-dd HH:mm:ss"));
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, PrinterRrPOrderActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("time", TimeUtils.getCurrentTimeInString("yyyy-MM-dd HH:mm:ss"));
            startActivity(intent);
        }
    }

    /**
     * 总价
     *
     * @param products
     */
    private void initTotal(ArrayList<SalePeiOrderDetailActivity.OrderGoodsBean> products) {
        // Resets both sums, then adds price times quantity for each row to ordertotal, and to
        // total only for rows without a positive yufu. initYm then adds the part of each
        // prepayment group that goes over its cap, so it must run after this reset. For example:
        // row A costs 10×3 with no prepayment, and row B costs 5×4 under group X with yufu 15.
        // ordertotal = 50, total = 30, then initYm adds 20−15 = 5, giving 35.
        total = 0f;
        ordertotal = 0f;

        // new_singleprice and new_number are parsed as doubles, so an empty or non-numeric value
        // in any goodsList row throws here.
        for (SalePeiOrderDetailActivity.OrderGoodsBean mode : products) {
            double amount =
                    Arith.mul(Double.parseDouble(mode.getNew_singleprice()), Double.parseDouble(mode.getNew_number()));
            ordertotal += amount;
            if (mode.getYufu() <= 0) {
                total += amount;

            }

        }

        // 计算出所有店铺
        initYm(products);

    }

    /**
     * 查询出所有商铺合计预付款
     *
     * @param products
     */
    private void initYm(ArrayList<SalePeiOrderDetailActivity.OrderGoodsBean> products) {
        // Groups rows with a positive yufu by ym_id. The first unseen ym_id starts a group, and
        // later rows with the same id join it. The group's amount is compared with the first row's
        // yufu, and only the excess is added to total. ymlist records the ids already handled so
        // later rows of a group are skipped. Example: rows of 8 and 12 under a group with yufu 15
        // give yufutotal 20, so total grows by 5. With yufu 25 it grows by nothing.
        ArrayList<SalePeiOrderDetailActivity.OrderGoodsBean> copyList = new ArrayList<>();
        copyList.addAll(products);
        ArrayList<String> ymlist = new ArrayList<>();

        for (int i = 0; i < copyList.size(); i++) {
            boolean ishave = false;
            for (int j = 0; j < ymlist.size(); j++) {
                if (ymlist.get(j).equals(copyList.get(i).getYm_id())) {
                    ishave = true;
                }
            }
            // Rows with yufu of 0 or less were already counted in initTotal, so they are left out
            // here.
            if (!ishave && copyList.get(i).getYufu() > 0) {
                ymlist.add(copyList.get(i).getYm_id());

                ArrayList<SalePeiOrderDetailActivity.OrderGoodsBean> group = new ArrayList<>();
                group.add(copyList.get(i));

                for (int j = i + 1; j < copyList.size(); j++) {
                    if (copyList.get(i).getYm_id() != null && copyList.get(j).getYm_id() != null) {
                        if (copyList.get(i).getYm_id().equals(copyList.get(j).getYm_id())) {
                            group.add(copyList.get(j));
                        }
                    }

                }

                Double yufutotal = 0.0;
                for (int j = 0; j < group.size(); j++) {
                    double groupAmount =
                            Arith.mul(Double.parseDouble(group.get(j).getNew_singleprice()), Double.parseDouble(group.get(j).getNew_number()));
                    yufutotal += groupAmount;
                }
                // A group that costs less than its yufu adds nothing. Any prepayment left over is
                // not credited against other rows.
                if (yufutotal > copyList.get(i).getYufu()) {
                    total += Arith.sub(yufutotal, copyList.get(i).getYufu());
                }
            }

        }


        // This overwrites the server total that getOrderDetail wrote to mTotal earlier.
        money = SDApp.df.format(total);
        mTotal.setText(money + "元");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the screen. Other items go to the superclass.
        boolean ret = true;
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    /**
     * Renders one section's rows. In the delivering status it also shows the batch label, the
     * prepayment column and the swipe actions that delete or copy a row. Any other status shows
     * only name, quantity and price.
     */
    class ProductAdapter extends BaseListAdapter<ProductAdapter.ViewHolder> {

        public ProductAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_saleyuorderpei_detail;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, View convertview, final int position) {
            // Rows are OrderGoodsBean objects from the list that was passed to setData.
            final SalePeiOrderDetailActivity.OrderGoodsBean product = (SalePeiOrderDetailActivity.OrderGoodsBean) datas.get(position);
            holder.mNum.setVisibility(View.VISIBLE);
            holder.mPrice.setVisibility(View.VISIBLE);
            // Each bind hides the swipe actions first, so a reused row view shows them only if the
            // status check below turns them on again.
            holder.mDelete.setVisibility(View.GONE);
            holder.copy.setVisibility(View.GONE);
            holder.mName.setTextColor(getResources().getColor(R.color.gray));


            holder.mName.setText(product.getGoods_name());
            // The quantity is parsed and formatted with SDApp.dfi, then followed by the current
            // unit name.
            holder.mNum.setText("数量：" + SDApp.dfi.format(Double.parseDouble(product.getNew_number())) + product.getNew_unit_name());
            holder.mPrice.setText("单价:" + product.getNew_singleprice());

            if (order_type.equals("订单状态 : 配送中")) {
                holder.mDelete.setVisibility(View.VISIBLE);
                holder.copy.setVisibility(View.VISIBLE);
                holder.batch.setVisibility(View.VISIBLE);
                holder.lin_yfk.setVisibility(View.VISIBLE);
                holder.cutview.setVisibility(View.VISIBLE);
                // The prepayment-group name is underlined to mark it as tappable.
                holder.totalprice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                // A missing or empty group name, or "无", shows "无" and hides the yufu amount.
                // Otherwise the name and the group's yufu are shown.
                if (product.getYm_name() == null || product.getYm_name().equals("") || product.getYm_name().equals("无")) {
                    holder.totalprice.setText("无");
                    holder.yufu.setVisibility(View.GONE);
                } else {
                    holder.totalprice.setText(product.getYm_name());
                    holder.yufu.setText(product.getYufu() + "");
                    holder.yufu.setVisibility(View.VISIBLE);
                }

                // Only cuxiao "0" rows can pick a prepayment group. The tap goes to getChoose with
                // this row's position.
                if (product.getCuxiao().equals("0")) {

                    holder.lin_yfk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getChoose(product.getGoods_id(), position);
                        }
                    });

                }

                // A null batch shows the prompt to choose one. Otherwise the batch and its stock
                // description are shown as "batch(desc)".
                if (product.getGoods_batch() == null) {
                    holder.batch.setText("选择批号");
                } else {
                    holder.batch.setText(product.getGoods_batch() + "(" + product.getStock_des() + ")");

                }
                // Deletes the row from whichever section list matches its cuxiao code. Each of the
                // three extra sections is hidden once its list is empty, while the goodsList
                // section stays visible. The row is also removed from this adapter and from
                // orderGoods. Totals are then rebuilt and all four list heights recomputed.
                holder.mDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The open swipe layout is closed before the data changes, so the next row
                        // bound into this view does not show the actions revealed.
                        holder.mChild.close();

                        if (goodsList != null) {
                            if (product.getCuxiao().equals("0")) {
                                goodsList.remove(product);

                            }
                        }

                        if (cuxiaoList != null) {
                            if (product.getCuxiao().equals("1")) {
                                cuxiaoList.remove(product);
                            }
                            if (cuxiaoList.size() == 0) {
                                mTextOut.setVisibility(View.GONE);
                                lListout.setVisibility(View.GONE);

                            }
                        }
                        if (djList != null) {
                            if (product.getCuxiao().equals("5")) {
                                djList.remove(product);
                            }
                            if (djList.size() == 0) {
                                mTextdj.setVisibility(View.GONE);

                                lListdj.setVisibility(View.GONE);

                            }
                        }

                        if (clList != null) {
                            if (product.getCuxiao().equals("4")) {
                                clList.remove(product);
                            }
                            if (clList.size() == 0) {
                                mTextcl.setVisibility(View.GONE);

                                lListcl.setVisibility(View.GONE);

                            }
                        }
                        datas.remove(product);
                        orderGoods.remove(product);
                        // Totals come from goodsList alone, so deleting a row from another section
                        // leaves total unchanged.
                        initTotal(goodsList);

                        notifyDataSetChanged();
                        setListViewHeightBasedOnChildren(lListout);
                        setListViewHeightBasedOnChildren(lListin);
                        setListViewHeightBasedOnChildren(lListdj);
                        setListViewHeightBasedOnChildren(lListcl);


                    }
                });
                // Inserts a copy of the row right after it, at position + 1 in the list that
                // matches its cuxiao code. The copy keeps the product, unit and price fields, but
                // its quantity is "0" and it has no batch and no prepayment group. Because its
                // batch is null, add() refuses to submit until the copy gets a batch or is
                // deleted.
                holder.copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.mChild.close();
                        SalePeiOrderDetailActivity.OrderGoodsBean product1 = new SalePeiOrderDetailActivity.OrderGoodsBean();
                        product1.setGoods_id(product.getGoods_id());
                        product1.setGoods_name(product.getGoods_name());
                        product1.setSingleprice(product.getSingleprice());
                        product1.setNew_unit_name(product.getNew_unit_name());
                        product1.setGoods_base_price_s(product.getGoods_base_price_s());
                        product1.setGoods_base_price_b(product.getGoods_base_price_b());
                        product1.setGoods_unit_s(product.getGoods_unit_s());
                        product1.setGoods_unit_b(product.getGoods_unit_b());
                        product1.setCuxiao(product.getCuxiao());
                        product1.setGoods_unit(product.getGoods_unit());
                        product1.setUnit_name(product.getUnit_name());
                        product1.setNew_number("0");
                        product1.setNumber("0");
                        product1.setGoods_convert_b(product.getGoods_convert_b());
                        product1.setNew_goods_unit(product.getNew_goods_unit());
                        product1.setNew_singleprice(product.getNew_singleprice());
                        product1.setCuxiao(product.getCuxiao());
                        if (product.getCuxiao().equals("1")) {

                            cuxiaoList.add(position + 1, product1);
                        } else if (product.getCuxiao().equals("5")) {
                            djList.add(position + 1, product1);
                        } else if (product.getCuxiao().equals("4")) {
                            clList.add(position + 1, product1);
                        } else {
                            goodsList.add(position + 1, product1);

                        }
                        // The copy is also recorded in orderGoods, the full goods list.
                        orderGoods.add(product1);

                        // A copy in goodsList adds 0 to the totals until its quantity is edited,
                        // because its quantity is "0".
                        initTotal(goodsList);
                        notifyDataSetChanged();

                        setListViewHeightBasedOnChildren(lListout);
                        setListViewHeightBasedOnChildren(lListin);
                        setListViewHeightBasedOnChildren(lListdj);
                        setListViewHeightBasedOnChildren(lListcl);


                    }
                });
            }
        }

        /**
         * Views for one row. mChild is the swipe layout that holds the delete and copy actions.
         */
        class ViewHolder extends BaseListAdapter.ViewHolder {

            @InjectView(R.id.name)
            TextView mName;
            @InjectView(R.id.num)
            TextView mNum;
            @InjectView(R.id.yufu)
            TextView yufu;
            @InjectView(R.id.price)
            TextView mPrice;
            @InjectView(R.id.delete)
            TextView mDelete;
            @InjectView(R.id.batch)
            TextView batch;
            @InjectView(R.id.lin_yfk)
            LinearLayout lin_yfk;
            @InjectView(R.id.totalprice)
            TextView totalprice;
            @InjectView(R.id.swipe)
            SwipeLayout mChild;
            @InjectView(R.id.copy)
            TextView copy;
            @InjectView(R.id.cutview)
            View cutview;

            public ViewHolder(View view) {
                super(view);
            }
        }

    }


    /**
     * Yes hides the dialog, shows the progress bar and sends the cancel request. No only
     * dismisses.
     */
    public void ShowDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage("确认取消该订单吗？");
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
     * Cancels the pre-order on the server. An error code ending in "-1" counts as success, which
     * finishes the screen and flags SaleTodayActivity to refresh. A network failure shows the
     * error message, and onFinish clears the progress state.
     */
    private void CancleOrder() {
        iscanale = true;
        NetApi.cancelSaleYuOrder(context, orderId, new RequestCallBack<String>() {
            @Override
            public void onFinish() {
                iscanale = false;
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // If the response parses to null, nothing is shown and the screen stays open.
                cancleOrderBean = JsonUtil.fromJson(responseInfo.result, CancleOrderBean.class);
                if (cancleOrderBean != null) {
                    if (cancleOrderBean.getError().endsWith("-1")) {
                        showToast(cancleOrderBean.getMsg());

                        SaleTodayActivity.isRef = true;
                        finish();
                    } else {
                        showToast(cancleOrderBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
            }
        });
    }

    /**
     * Gson target for the cancel response. error is kept as a string so that CancleOrder can match
     * its suffix.
     */
    class CancleOrderBean {
        private String error;
        private String msg;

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
     * Loads the order and its goods. An error value of "-1" marks success; any other value shows
     * the server's msg. onFinish hides the progress bar on both outcomes.
     */
    private void getOrderDetail() {
        isloding = true;

        NetApi.getYuOrderInfo(context, orderId, shopid, new RequestCallBack<String>() {

            @Override
            public void onFinish() {
                isloding = false;
                mProgressBar.setVisibility(View.GONE);

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Orderdata data = JsonUtil.fromJson(responseInfo.result, Orderdata.class);
                if ("-1".equals(data.getError())) {

                    // The total comes from the new_order_total_money key, through the
                    // SerializedName annotation. An empty value sets total to 0. If goods are
                    // present, initTotal later replaces both total and the label.
                    money = data.getOrder().getOrder_total_money();
                    if (StringUtils.isEmpty(money)) {
                        total = 0;
                    } else {
                        total = Double.parseDouble(money);
                    }

                    // remoney keeps the server's original total text.
                    remoney = money;

                    orgId = data.getOrder().getOrg_parent_id();
                    shopname = data.getOrder().getCust_name();
                    // Status codes: "0" 未审核, "1" 已下单, "2" 预配中, "3" 配送中, "4" 配送完毕. Other codes
                    // leave order_type empty. "3" also shows the batch and prepayment columns.
                    switch (data.getOrder().getOrder_status()) {
                        case "0":
                            order_type = "订单状态 : 未审核";
                            break;
                        case "1":
                            order_type = "订单状态 : 已下单";
                            break;
                        case "2":
                            order_type = "订单状态 : 预配中";
                            break;
                        case "3":
                            order_type = "订单状态 : 配送中";
                            batch.setVisibility(View.VISIBLE);
                            totalmoney.setVisibility(View.VISIBLE);
                            break;
                        case "4":
                            order_type = "订单状态 : 配送完毕";
                            break;
                        default:
                            order_type = "";
                            break;
                    }


                    time = data.getOrder().getCreate_time();
                    mTime.setText("订单时间 : " + time);
                    mOrderCode.setText("订单编号 : " + data.getOrder().getOrder_code());
                    mShopName.setText("店铺名称 : " + shopname);
                    mAddress.setText("店铺地址 : " + data.getOrder().getCust_address());

                    // An empty remark is shown as "无".
                    if (TextUtils.isEmpty(data.getOrder().getOrder_remark()) || "".equals(data.getOrder().getOrder_remark())) {
                        rmark = "无";
                    } else {
                        rmark = data.getOrder().getOrder_remark();
                    }
                    mOrderWay.setText(order_type);
                    mRemark.setText("备注信息 : " + rmark);
                    mTotal.setText(money + "元");
                    // The section lists are rebuilt only when the response has goods. goodsList,
                    // cuxiaoList and djList get new lists, while clList keeps the list made in
                    // initView and is appended to.
                    if (data.getGoods() != null && data.getGoods().size() > 0) {

                        orderGoods = data.getGoods();
                        goodsList = new ArrayList<SalePeiOrderDetailActivity.OrderGoodsBean>();
                        cuxiaoList = new ArrayList<SalePeiOrderDetailActivity.OrderGoodsBean>();
                        djList = new ArrayList<SalePeiOrderDetailActivity.OrderGoodsBean>();

                        // Rows are sorted by cuxiao code: "1" goes to cuxiaoList, "5" to djList,
                        // "4" to clList, and every other code, "0" included, goes to goodsList. A
                        // null cuxiao would throw here.
                        for (SalePeiOrderDetailActivity.OrderGoodsBean o : orderGoods) {
                            if (o.getCuxiao().equals("1")) {
                                cuxiaoList.add(o);
                            } else if (o.getCuxiao().equals("5")) {
                                djList.add(o);

                            } else if (o.getCuxiao().equals("4")) {
                                clList.add(o);
                            }
                            else {
                                goodsList.add(o);
                            }
                        }

                        // Each extra section and its header appear only when the section has rows,
                        // and the list height is recomputed after its data is set.
                        if (cuxiaoList.size() > 0) {
                            mTextOut.setText("搭赠");
                            lListout.setVisibility(View.VISIBLE);
                            mTextOut.setVisibility(View.VISIBLE);
                            adapter1.setData(cuxiaoList);
                            setListViewHeightBasedOnChildren(lListout);
                        }
                        if (djList.size() > 0) {
                            mTextdj.setText("兑奖");
                            lListdj.setVisibility(View.VISIBLE);
                            mTextdj.setVisibility(View.VISIBLE);
                            adapter2.setData(djList);
                            setListViewHeightBasedOnChildren(lListdj);
                        }
                        if (clList.size() > 0) {
                            mTextcl.setText("陈列");
                            lListcl.setVisibility(View.VISIBLE);
                            mTextcl.setVisibility(View.VISIBLE);
                            adapter3.setData(clList);
                            setListViewHeightBasedOnChildren(lListcl);
                        }

                        // goodsList is always handed to the main adapter, even when it is empty,
                        // and the totals are then computed from it.
                        adapter.setData(goodsList);
                        setListViewHeightBasedOnChildren(lListin);
                        initTotal(goodsList);

                    }

                    // Only an order that is not cancelled gets actions. Status "3" shows submit,
                    // cancel and choose-prepayment, plus a divider. Status "1" shows only the
                    // cancel button, mUpdate, which runs cancel().
                    if (data.getOrder().getIs_cancel().equals("0")) {
                        if (data.getOrder().getOrder_status().equals("3")) {
                            sure.setVisibility(View.VISIBLE);
                            mUpdate.setVisibility(View.VISIBLE);
                            btn_choose_yfk.setVisibility(View.VISIBLE);
                            view1.setVisibility(View.VISIBLE);
                        } else if (data.getOrder().getOrder_status().equals("1")) {

                            mUpdate.setVisibility(View.VISIBLE);

                        }
                    }


                } else {
                    showToast(data.getMsg());
                }
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);

            }
        });

    }


    /**
     * Gson target for the order-detail response: status fields, order header and goods rows.
     */
    static class Orderdata {
        private String error;
        private String msg;
        private OrderInfoBean order;
        private ArrayList<SalePeiOrderDetailActivity.OrderGoodsBean> goods;

        public OrderInfoBean getOrder() {
            return order;
        }

        public void setOrder(OrderInfoBean order) {
            this.order = order;
        }

        public ArrayList<SalePeiOrderDetailActivity.OrderGoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(ArrayList<SalePeiOrderDetailActivity.OrderGoodsBean> goods) {
            this.goods = goods;
        }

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
    }


    /**
     * Order header fields as the server sends them. Every value is kept as a string.
     */
    public static class OrderInfoBean {
        private String order_status;
        private String cust_address;
        private String cust_id;
        private String is_cancel;
        private String cust_name;
        private String order_code;
        private String org_parent_id;
        private String order_id;
        private String order_remark;
        private String create_time;
        private String order_way;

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

        /**
         * Filled from the JSON key new_order_total_money rather than from the field's own name.
         */
        @SerializedName("new_order_total_money")
        private String order_total_money;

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
     * Edits one row: quantity, price, unit and batch. The batch spinner is filled once getBatch
     * answers. Confirm writes the values back into the bean, rebuilds totals from goodsList and
     * refreshes the adapter that was passed in.
     */
    class InputDialog implements View.OnClickListener, AdapterView.OnItemSelectedListener {
        @InjectView(R.id.cover)
        TextView cover;
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.basePrice)
        TextView basePrice;
        @InjectView(R.id.price)
        EditText mPrice;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;
        @InjectView(R.id.spinner)
        Spinner spinner;
        @InjectView(R.id.pricell)
        RelativeLayout pricell;
        private ArrayAdapter<String> adapters;
        /**
         * Index 0 is a placeholder label, and index i + 1 shows batchList[i] as "batch(desc)".
         */
        private String[] spinnerItems;//保存下拉框的文字数据
        private String goods_batch;
        private String stock_des;
        /**
         * Spinner index of the chosen batch. It starts from the bean's stored selection and is
         * saved back on confirm, so reopening the dialog restores the earlier choice.
         */
        private int select;
        private ArrayList<ChenliePayInfoActivity.Batch> batchList; // 数据源
        /**
         * 1 means the small unit is checked and 2 the large one. save uses it to choose which unit
         * fields to write.
         */
        private int flag = 0;
        View view;
        Dialog dialog;
        SalePeiOrderDetailActivity.OrderGoodsBean product;
        ProductAdapter adapter;
        Context context;
        ArrayList<SalePeiOrderDetailActivity.OrderGoodsBean> prostocklist;

        /**
         * Inflates and binds the layout, builds a dialog that cannot be cancelled, then requests
         * batches and fills the fields. The fields are filled at once; the spinner follows when
         * the batch request answers.
         */
        public InputDialog(Context context, ArrayList<SalePeiOrderDetailActivity.OrderGoodsBean> prostocklist, SalePeiOrderDetailActivity.OrderGoodsBean product, ProductAdapter adapter) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_saleyu_goods_input, null);
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            this.product = product;
            this.adapter = adapter;
            this.context = context;
            this.prostocklist = prostocklist;
            select = product.getSelected();
            getBatch();
            init();
        }

        /**
         * With error "-1" and a non-empty list, it stores batchList and builds the spinner. Any
         * other outcome only shows a toast. goods_batch then stays null, and confirm is refused
         * with the choose-batch toast.
         */
        private void getBatch() {
            NetApi.getBatch(context, product.getGoods_id(), new RequestCallBack<String>() {

                @Override
                public void onFinish() {

                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                    ChenliePayInfoActivity.BatchBean batchBean = JsonUtil.fromJson(responseInfo.result, ChenliePayInfoActivity.BatchBean.class);
                    if (batchBean.getError().equals("-1")) {
                        if (batchBean.getData() == null || batchBean.getData().size() == 0) {
                            showToast("暂无批号信息");
                        } else {
                            batchList = batchBean.getData();
                            getSpinner();
                        }
                    } else {
                        showToast("暂无批号信息");
                    }


                }

                @Override
                public void onFailure(HttpException error) {
                    showToast(error.errorMsg);
                }
            });
        }

        /**
         * Builds the labels with the placeholder at index 0. For example, two batches give an
         * array of length 3, and choosing index 2 means batchList.get(1).
         */
        private void getSpinner() {
            spinnerItems = new String[batchList.size() + 1];
            spinnerItems[0] = "批号选择";
            for (int i = 0; i < batchList.size(); i++) {
                spinnerItems[i + 1] = batchList.get(i).getGoods_batch() + "(" + batchList.get(i).getStock_des() + ")";
            }
            adapters = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, spinnerItems) {

                @Override
                public View getDropDownView(int position, View convertView, final ViewGroup parent) {

                    View view = LayoutInflater.from(context).inflate(R.layout.spinneritem, null);
                    TextView label = (TextView) view.findViewById(R.id.tv_spinner);
                    label.setText(spinnerItems[position]);
                    return view;
                }

            };
            // Every drop-down row is inflated from R.layout.spinneritem by the getDropDownView
            // override above.
            adapters.setDropDownViewResource(R.layout.spinneritem);
            if (adapters != null) {
                spinner.setAdapter(adapters);
            }
            spinner.setOnItemSelectedListener(this);
            // Restores the index saved on the bean by an earlier save, with 0 for the placeholder.
            spinner.setSelection(select, true);
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Index 0 is the placeholder. Picking it keeps the earlier goods_batch, which is null
            // on first open.
            if (position > 0) {
                goods_batch = batchList.get(position - 1).getGoods_batch();
                stock_des = batchList.get(position - 1).getStock_des();
                select = position;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

        /**
         * Fills the form from the bean. Rows with cuxiao "1", "5" or "4" get a greyed price field
         * that cannot be edited. If large and small units are the same, there is one large-unit
         * button. Otherwise there are two buttons, small tagged 1 and large tagged 2, and the one
         * matching goods_unit is checked. The price shown is the saved singleprice, or the base
         * price of that unit when singleprice is null.
         */
        void init() {

            cover.setVisibility(View.VISIBLE);
            basePrice.setVisibility(View.VISIBLE);
            cover.setText("包装量：" + product.getGoods_convert_b());
            mName.setText(product.getGoods_name());
            mNum.setText("" + product.getNew_number());
            if (product.getCuxiao().equals("1") || product.getCuxiao().equals("5") || product.getCuxiao().equals("4")) {
                mPrice.setEnabled(false);
                pricell.setBackgroundColor(context.getResources().getColor(R.color.base_gray));
            }
            mPrice.setText(product.getNew_singleprice());
            if (product.getGoods_unit_b().equals(product.getGoods_unit_s())) { //只有大单位的商品
                RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1, product.getGoods_unit_b());
                tempButton1.setChecked(true);
                flag = 2;
                if (product.getSingleprice() == null) {
                    mPrice.setText(product.getGoods_base_price_b());
                } else {
                    mPrice.setText(product.getSingleprice());

                }
                tempButton1.setTextColor(Color.WHITE);
                basePrice.setText("批发价：" + product.getGoods_base_price_b() + "元");
            } else { //大小单位都有 的商品

                RadioButton tempButton = new RadioButton(context);
                addButton(tempButton, product.getGoods_unit_s());
                tempButton.setTag(1);
                RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1, product.getGoods_unit_b());
                tempButton1.setTag(2);
                // With goods_unit null, the "1".equals test is false, so this branch checks the
                // large unit.
                if (product.getGoods_unit() == null) {
                    if ("1".equals(product.getGoods_unit())) { //单位小单位商品
                        tempButton.setChecked(true);
                        if (product.getSingleprice() == null) {
                            mPrice.setText(product.getGoods_base_price_s());
                        } else {
                            mPrice.setText(product.getSingleprice());

                        }
                        flag = 1;
                        tempButton.setTextColor(Color.WHITE);
                        basePrice.setText("批发价：" + product.getGoods_base_price_s() + "元");
                    } else {  //单位为大单位商品
                        tempButton1.setChecked(true);
                        if (product.getSingleprice() == null) {
                            mPrice.setText(product.getGoods_base_price_b());
                        } else {
                            mPrice.setText(product.getSingleprice());

                        }
                        flag = 2;
                        tempButton1.setTextColor(Color.WHITE);
                        basePrice.setText("批发价：" + product.getGoods_base_price_b() + "元");
                    }
                } else {
                    if (product.getGoods_unit().equals("1")) { //单位小单位商品
                        tempButton.setChecked(true);
                        if (product.getSingleprice() == null) {
                            mPrice.setText(product.getGoods_base_price_s());
                        } else {
                            mPrice.setText(product.getSingleprice());

                        }
                        flag = 1;
                        tempButton.setTextColor(Color.WHITE);
                        basePrice.setText("批发价：" + product.getGoods_base_price_s() + "元");
                    } else { //大单位
                        tempButton1.setChecked(true);
                        if (product.getSingleprice() == null) {
                            mPrice.setText(product.getGoods_base_price_b());
                        } else {
                            mPrice.setText(product.getSingleprice());

                        }
                        flag = 2;
                        tempButton1.setTextColor(Color.WHITE);
                        basePrice.setText("批发价：" + product.getGoods_base_price_b() + "元");
                    }
                }


                // Switching units repaints the buttons and sets flag and the base-price label. For
                // rows other than cuxiao "1" or "5", it also swaps the price: the saved
                // singleprice if it was stored for that same unit, otherwise that unit's base
                // price. For example, with goods_unit "2", singleprice 120 and small base 10,
                // picking small shows 10, and picking large again shows 120.
                mUnitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        RadioButton tempButton = (RadioButton) group.findViewById(checkedId);
                        // The tag set in init tells which unit was picked. Only the two-unit
                        // branch installs this listener, so every button it sees has a tag.
                        int tags = (Integer) tempButton.getTag();
                        for (int i = 0; i < group.getChildCount(); i++) {
                            ((RadioButton) group.getChildAt(i)).setTextColor(Color.BLACK);
                        }
                        tempButton.setTextColor(Color.WHITE);
                        switch (tags) {
                            case 1: //小单位
                                if (!product.getCuxiao().equals("1") && !product.getCuxiao().equals("5")) {
                                    if (product.getSingleprice() == null) {
                                        mPrice.setText(product.getGoods_base_price_s());
                                    } else {
                                        if ("1".equals(product.getGoods_unit())) { //售价也为小单位
                                            mPrice.setText(product.getSingleprice());

                                        } else {  //售价为大价格
                                            mPrice.setText(product.getGoods_base_price_s());
                                        }

                                    }
                                }
                                flag = 1;
                                basePrice.setText("批发价：" + product.getGoods_base_price_s() + "元");
                                break;
                            case 2: //大单位
                                if (!product.getCuxiao().equals("1") && !product.getCuxiao().equals("5")) {
                                    if (product.getSingleprice() == null) {
                                        mPrice.setText(product.getGoods_base_price_b());

                                    } else {
                                        if ("2".equals(product.getGoods_unit())) { //售价也为大单位
                                            mPrice.setText(product.getSingleprice());

                                        } else {
                                            mPrice.setText(product.getGoods_base_price_b());
                                        }
                                    }
                                }
                                flag = 2;
                                basePrice.setText("批发价：" + product.getGoods_base_price_b() + "元");
                                break;
                        }
                    }
                });
            }
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
        }

        /**
         * Adds a 70×30 dp unit button with a 10 dp left margin and 6 px on the other sides. The
         * empty ColorDrawable hides the radio circle, so the checked state shows through the
         * background drawable and the text colour.
         */
        private void addButton(RadioButton tempButton, String goods_unit) {
            RadioGroup.LayoutParams lpn = new RadioGroup.LayoutParams(SizeUtil.dpToPx(context, 70), SizeUtil.dpToPx(context, 30));
            lpn.setMargins(SizeUtil.dpToPx(context, 10), 6, 6, 6);
            tempButton.setGravity(Gravity.CENTER);
            tempButton.setBackgroundResource(R.drawable.product_dialog_unit_checkbox);
            tempButton.setButtonDrawable(new ColorDrawable());
            tempButton.setText(goods_unit);
            tempButton.setTextSize(16);
            tempButton.setTextColor(Color.BLACK);
            mUnitGroup.addView(tempButton, lpn);
        }

        /**
         * Confirm checks quantity, then price, then batch, in that order, and keeps the dialog
         * open on the first failure. Cancel closes it without writing anything back.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                if (TextUtils.isEmpty(mNum.getText().toString())) {
                    showToast("数量不能为空");
                    return;
                } else {
                    String price = mPrice.getText().toString();
                    if (TextUtils.isEmpty(price)) {
                        showToast("单价不能为空");
                    } else if (goods_batch == null) {
                        Toast.makeText(context, "请选择批号", Toast.LENGTH_SHORT).show();
                    } else {
                        save();
                        dialog.dismiss();
                    }
                }
            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            }
        }

        /**
         * Writes the unit fields for the checked unit, then batch, selection, quantity and price.
         * Both the new_* fields and the plain number and singleprice fields are set, so reopening
         * the dialog shows the edited price. Totals are rebuilt from goodsList whichever section
         * the row is in.
         */
        void save() {
            if (flag == 1) {
                product.setUnit_name(product.getGoods_unit_s());
                product.setGoods_unit("1");
                product.setNew_unit_name(product.getGoods_unit_s());
                product.setNew_goods_unit("1");
            } else if (flag == 2) {
                product.setUnit_names(product.getGoods_unit_b());
                product.setGoods_unit("2");
                product.setNew_unit_name(product.getGoods_unit_b());
                product.setNew_goods_unit("2");
            }
            product.setSelected(select);
            product.setGoods_batch(goods_batch);
            product.setStock_des(stock_des);
            product.setNew_number(mNum.getText().toString());
            product.setNew_singleprice(mPrice.getText().toString());

            product.setNumber(mNum.getText().toString());
            product.setSingleprice(mPrice.getText().toString());

            initTotal(goodsList);
            adapter.notifyDataSetChanged();

        }

        void show() {
            dialog.show();
        }
    }

    /**
     * Payment dialog opened by add(). It shows the order amount and the product prepayment used,
     * lets the user choose cash or the shop pre-deposit, and validates the received amount before
     * it calls setOrderDetail.
     */
    class InputDialogs implements View.OnClickListener {
        @InjectView(R.id.money)
        EditText mMoney;
        @InjectView(R.id.ordermoney)
        TextView tvordermoney;
        @InjectView(R.id.ordermoney1)
        TextView tvordermoney1;
        @InjectView(R.id.ordermoney2)
        TextView tvordermoney2;

        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.linemoney)
        LinearLayout linemoney;
        @InjectView(R.id.lineordermoney)
        LinearLayout lineordermoney;
        @InjectView(R.id.list)
        ListView mList;
        /**
         * This initializer runs before the constructor body, so the view already exists when
         * ButterKnife.inject binds the fields in it.
         */
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_product_shoukuan, null);
        Dialog dialog;
        public String content;
        /**
         * Highest received amount allowed. It starts as the parsed money, and becomes the
         * shortfall when the pre-deposit is chosen.
         */
        double mrmoney;
        /**
         * Part of the order covered by product prepayment groups. For example, ordertotal 50 and
         * total 35 give 15.
         */
        double prepayUsed;

        ArrayList<OrderWay> orderWays;
        public OrderWay orderWay;
        SparseBooleanArray states;
        ChoiceAdapter adapter;

        /**
         * Amount to take from the shop pre-deposit, sent as dptotal.
         */
        private String usetotal;

        public InputDialogs() {
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            mMoney.setText(money);
            // money must be numeric text here. It comes from the server total or from
            // SDApp.df.format(total).
            mrmoney = Double.parseDouble(money);
            lineordermoney.setVisibility(View.VISIBLE);
            prepayUsed = Arith.sub(ordertotal, total);
            tvordermoney.setText("订单金额：" + SDApp.df.format(ordertotal) + "元");
            tvordermoney1.setText("使用商品预付款：" + SDApp.df.format(prepayUsed) + "元");
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);

            orderWays = new ArrayList<>();
            OrderWay way1 = new OrderWay(1, "现金支付");

            // The pre-deposit option label shows the balance held in yfk when the dialog is built.
            OrderWay way3 = new OrderWay(2, "预存款结算" + "(剩余" + yfk + "元)");


            orderWays.add(way1);
            orderWays.add(way3);
            // Cash is preselected, with state index 0 checked. usetotal starts at "0" until an option
            // is tapped.
            orderWay = way1;
            usetotal = "0";
            states = new SparseBooleanArray(1);
            states.append(0, true);
            adapter = new ChoiceAdapter(context, orderWays, states);
            mList.setAdapter(adapter);
            // Makes the list a single choice by rewriting every state. Choosing pre-deposit when
            // yfk is at least total takes the whole total from it and sets received to 0.
            // Otherwise the whole yfk is used and the shortfall is received. For example, total 35
            // and yfk "20" give received 15.0 and usetotal "20". Choosing cash resets usetotal to
            // "0" and received to money.
            mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    for (int i = 0; i < orderWays.size(); i++) {
                        if (i == position) {
                            states.put(i, true);
                        } else {
                            states.put(i, false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    orderWay = orderWays.get(position);
                    if (orderWay.getId() == 2) {

                        tvordermoney2.setVisibility(View.VISIBLE);

                        if (Double.parseDouble(yfk) >= total) {
                            mrmoney = 0;
                            mMoney.setText("0");
                            tvordermoney2.setText("使用店铺预付款：" + total + "元");
                            usetotal = total + "";
                        } else {
                            double diff = Arith.sub(total, Double.parseDouble(yfk));
                            mrmoney = diff;
                            mMoney.setText(diff + "");
                            tvordermoney2.setText("使用店铺预付款：" + yfk + "元");
                            usetotal = yfk;
                        }


                    } else {
                        tvordermoney2.setVisibility(View.GONE);

                        usetotal = "0";
                        mrmoney = Double.parseDouble(money);
                        mMoney.setText(money);
                    }
                }
            });
        }

        /**
         * Single-choice list of payment ways. Each radio button reads its state from the shared
         * checked map, and a missing key reads as false.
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
            }


            class ViewHolder extends BaseListAdapter.ViewHolder {
                @InjectView(R.id.name)
                TextView mName;
                @InjectView(R.id.checkBtn)
                RadioButton mCheck;

                public ViewHolder(View view) {
                    super(view);
                }
            }
        }


        /**
         * Cancel hides the progress bar, closes the dialog and turns the submit button back on.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {

                save();
            } else if (v.getId() == R.id.cancelBtn) {
                mProgressBar.setVisibility(View.GONE);
                dialog.dismiss();
                sure.setEnabled(true);
            }
        }

        /**
         * Rejects an empty received amount or a lone "." before parsing. An amount above mrmoney
         * is refused; a lower one is accepted as a partial payment. For example, with mrmoney 15,
         * 20 is refused and 10 is sent.
         */
        void save() {
            content = mContent.getText().toString();
            if (!TextUtils.isEmpty(mMoney.getText().toString()) && !".".equals(mMoney.getText().toString())) {
                if (Double.parseDouble(mMoney.getText().toString()) > mrmoney) {
                    showToast("实收金额不能大于应收金额");
                } else {
                    // Submit is turned off to block a second submission. The callbacks of
                    // setOrderDetail turn it back on.
                    sure.setEnabled(false);
                    // If the user never tapped an option, usetotal is still "0" when it is sent.
                    setOrderDetail(orderWay.getId(), mMoney.getText().toString(), content, usetotal, prepayUsed);
                    dialog.dismiss();
                }
            } else {
                showToast("实收金额不能为空");
            }


        }

        void show() {
            dialog.show();
        }

        /**
         * A payment choice. Its id, 1 for cash or 2 for pre-deposit, is sent to setOrderDetail as
         * payType, and its name is the label in the list.
         */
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


}
