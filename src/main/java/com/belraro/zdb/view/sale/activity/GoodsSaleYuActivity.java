/*
 * Builds and submits a sale order for one shop. Products come back from GoodsAddSaleYuActivity and
 * are merged into four category lists: list_pro for regular items, then list_cxp, list_djp and
 * list_clp. These are flattened with header rows into list_all for one swipe list and posted
 * through NetApi.submitSaleYuOrder. Each change (a returned selection, a row edit in ChangeDialog,
 * or a swipe delete) clears list_all, calls initlist to rebuild it and the header positions
 * index/index1/index2, then calls initTotal to recompute the total from regular items only.
 * Submitting opens InputDialog, and its confirm calls submitOrder; the submit button stays
 * disabled until the request ends, fails, or the dialog is cancelled.
 */
package com.belraro.zdb.view.sale.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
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

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.base.BaseSwipeListAdapter;
import com.belraro.zdb.bean.ProductUp;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.Arith;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.SizeUtil;
import com.belraro.zdb.util.StringUtils;
import com.belraro.zdb.util.TimeUtils;
import com.belraro.zdb.view.sale.view.ListViewForScrollView;
import com.belraro.zdb.view.widget.HeaderView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Sale order screen for the shop passed in the intent. The intent's type is sent with the order;
 * type 3 raises a flag on ProductListSaleYuActivity after success, and type 4 adds the cash
 * payment row in InputDialog.
 */
public class GoodsSaleYuActivity extends BaseActivity {

    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.orderCode)
    TextView mOrderCode;
    @InjectView(R.id.rootView)
    LinearLayout mRootView;
    @InjectView(R.id.shopName)
    TextView mShopName;
    @InjectView(R.id.total)
    TextView tv_total;
    @InjectView(R.id.submitBtn)
    Button mSubmitBtn;
    /**
     * Regular items. initlist marks each with ispro true and cuxiao "0". Only these are summed by
     * initTotal and shown with a price.
     */
    ArrayList<ProductUp> list_pro;
    /**
     * 搭赠 items. initlist marks each with cuxiao "1" and ispro false; they show a price of 0 under
     * a 搭赠 header row.
     */
    ArrayList<ProductUp> list_cxp;
    /**
     * 兑奖 items, marked cuxiao "5" and ispro false by initlist, shown under a 兑奖 header row.
     */
    ArrayList<ProductUp> list_djp;
    /**
     * 陈列 items, marked cuxiao "4" and ispro false by initlist, shown under a 陈列 header row.
     */
    ArrayList<ProductUp> list_clp;
    /**
     * Flattened display rows: regular items, then each non-empty category preceded by its header
     * row. It is handed to ProductAdapter once and afterwards only refreshed, and it must be
     * cleared before initlist because initlist only appends.
     */
    ArrayList<ProductUp> list_all;
    @InjectView(R.id.price)
    TextView price;
    @InjectView(R.id.spec)
    TextView spec;
    private String orderId;
    private Shop mShop;
    private int type;
    /**
     * Sum of regular lines from initTotal. InputDialog reads it when it is built and when a
     * payment row is tapped.
     */
    private double total;
    /**
     * Positions in list_all of header rows, set by initlist. index is the first header after the
     * regular items (搭赠, or 兑奖 when there is no 搭赠). index1 is the 兑奖 header when 搭赠 is also
     * present. index2 is the 陈列 header, or list_all.size() when there is none. The large values
     * can never equal a real position, so they mean no header.
     */
    int index = 99999999;
    int index1 = 99999999;
    int index2 = 99999999;
    /**
     * Formatted total last shown. onFinish and onFailure write it back to tv_total after a submit
     * attempt.
     */
    String tt = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_goods_sale_yu;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        price.setText("单价");
        spec.setText("包装量");
        // With -1 no row position can match before the first initlist runs.
        index = -1;
        list_pro = new ArrayList<>();
        headerView.getLeftImageView().setImageResource(R.drawable.zcd_30);
        // The intent must carry the shop: its name is shown just below and its id is sent on
        // submit.
        mShop = (Shop) getIntent().getParcelableExtra("shop");
        // Defaults to 3 when the extra is missing.
        type = getIntent().getIntExtra("type", 3);
        list_pro = new ArrayList<>();
        list_cxp = new ArrayList<>();
        list_djp = new ArrayList<>();
        list_clp = new ArrayList<>();
        list_all = new ArrayList<>();

        int r = (int) (Math.random() * 100);
        // r is 0 to 99 and not zero-padded, so the suffix after the 12-digit time is one or two
        // digits.
        orderId = "YD" + TimeUtils.getCurrentTimeInString("yyMMddHHmmss") + r;
        mOrderCode.setText("订单编号 : " + orderId);
        mOrderCode.setVisibility(View.GONE);
        mShopName.setText("店铺名称 : " + mShop.getName());
    }

    @OnClick(R.id.addGoods)
    public void addGoods() {
        // Request code 1000 is the only one onActivityResult processes; the shop is forwarded so
        // the picker works on the same store.
        Intent intent = new Intent(context, GoodsAddSaleYuActivity.class);
        intent.putExtra("shop", mShop);
        startActivityForResult(intent, 1000);
    }

    /**
     * Appends to list_all in a fixed order: regulars, then 搭赠 header and items, 兑奖 header and
     * items, 陈列 header and items, skipping empty categories. It also stamps ispro and cuxiao from
     * the list each item sits in, so list membership decides the category. Example: 2 regulars, 1
     * 搭赠, 1 兑奖 and 1 陈列 give positions 0–1 regular, 2 header, 3, 4 header, 5, 6 header, 7, so
     * index=2, index1=4, index2=6.
     */
    private void initlist() {

        if (list_cxp != null && list_cxp.size() > 0) {
            if (list_djp != null && list_djp.size() > 0) {
                index = list_pro.size();
                index1 = list_pro.size() + list_cxp.size() + 1;
                index2 = list_pro.size() + list_cxp.size() + list_djp.size() + 2;

                list_all.addAll(list_pro);
                for (ProductUp pp : list_pro) {
                    pp.ispro = true;
                    pp.setCuxiao("0");
                }
                // A header row is a bare ProductUp with only a name and a fixed goods id. It is
                // added to list_all only, never to a category list.
                ProductUp p = new ProductUp();
                p.setGoods_name("搭赠");
                p.setGoods_id("999999999");
                list_all.add(p);
                list_all.addAll(list_cxp);
                for (ProductUp pp : list_cxp) {
                    pp.ispro = false;
                    pp.setCuxiao("1");
                }
                ProductUp p1 = new ProductUp();
                p1.setGoods_name("兑奖");
                p1.setGoods_id("9999999999");
                list_all.add(p1);
                list_all.addAll(list_djp);
                for (ProductUp pp : list_djp) {
                    pp.ispro = false;
                    pp.setCuxiao("5");
                }

                if (list_clp != null && list_clp.size() > 0) {
                    ProductUp p2 = new ProductUp();
                    p2.setGoods_name("陈列");
                    p2.setGoods_id("99999999999");
                    list_all.add(p2);
                    list_all.addAll(list_clp);
                    for (ProductUp pp : list_clp) {
                        pp.ispro = false;
                        pp.setCuxiao("4");
                    }
                }

            } else {
                // No 兑奖 items. index1 gets an unreachable value, and index2 lands right after the
                // 搭赠 items. For example, 2 regulars and 1 搭赠 put the 陈列 header at 2 + 1 + 1 = 4.
                index = list_pro.size();
                index1 = 999999;
                index2 = list_pro.size() + list_cxp.size() + 1;
                list_all.addAll(list_pro);
                for (ProductUp pp : list_pro) {
                    pp.ispro = true;
                    pp.setCuxiao("0");
                }
                ProductUp p = new ProductUp();
                p.setGoods_name("搭赠");
                p.setGoods_id("999999999");
                list_all.add(p);
                list_all.addAll(list_cxp);
                for (ProductUp pp : list_cxp) {
                    pp.ispro = false;
                    pp.setCuxiao("1");
                }

                if (list_clp != null && list_clp.size() > 0) {
                    ProductUp p2 = new ProductUp();
                    p2.setGoods_name("陈列");
                    p2.setGoods_id("99999999999");
                    list_all.add(p2);
                    list_all.addAll(list_clp);
                    for (ProductUp pp : list_clp) {
                        pp.ispro = false;
                        pp.setCuxiao("4");
                    }
                }
            }
        } else {
            if (list_djp != null && list_djp.size() > 0) {
                // No 搭赠 items. index now marks the 兑奖 header, which directly follows the regulars,
                // and index2 follows the 兑奖 items.
                index = list_pro.size();
                index1 = 99999999;
                index2 = list_pro.size() + list_djp.size() + 1;

                list_all.addAll(list_pro);
                for (ProductUp pp : list_pro) {
                    pp.ispro = true;
                    pp.setCuxiao("0");
                }
                ProductUp p1 = new ProductUp();
                p1.setGoods_name("兑奖");
                p1.setGoods_id("9999999999");
                list_all.add(p1);
                list_all.addAll(list_djp);
                for (ProductUp pp : list_djp) {
                    pp.ispro = false;
                    pp.setCuxiao("5");
                }
                if (list_clp != null && list_clp.size() > 0) {
                    ProductUp p2 = new ProductUp();
                    p2.setGoods_name("陈列");
                    p2.setGoods_id("99999999999");
                    list_all.add(p2);
                    list_all.addAll(list_clp);
                    for (ProductUp pp : list_clp) {
                        pp.ispro = false;
                        pp.setCuxiao("4");
                    }
                }
            } else {
                // Only regulars and possibly 陈列. The 陈列 header sits at list_pro.size(); when
                // list_clp is also empty, that position is one past the end, so no row matches.
                index = 9999999;
                index1 = 99999999;
                index2 = list_pro.size();
                list_all.addAll(list_pro);
                for (ProductUp pp : list_pro) {
                    pp.ispro = true;
                    pp.setCuxiao("0");
                }
                if (list_clp != null && list_clp.size() > 0) {
                    ProductUp p2 = new ProductUp();
                    p2.setGoods_name("陈列");
                    p2.setGoods_id("99999999999");
                    list_all.add(p2);
                    list_all.addAll(list_clp);
                    for (ProductUp pp : list_clp) {
                        pp.ispro = false;
                        pp.setCuxiao("4");
                    }
                }
            }
        }
    }

    /**
     * 初始化总价
     */
    private void initTotal() {
        // Sums list_pro only; items in the other three lists add nothing. number and singleprice
        // must parse as doubles, because parseDouble throws on empty or non-numeric text.
        total = 0;
        double text = 0;
        for (ProductUp mode : list_pro) {
            boolean ishave = false;

            // An activity counts only when its goods_unit equals the item's current unit. When
            // several match, the last one wins, because each match overwrites text.
            if (mode.getActivity() != null && mode.getActivity().size() > 0) {
                for (int i = 0; i < mode.getActivity().size(); i++) {
                    if (mode.getActivity().get(i).getGoods_unit().equals(mode.getGoods_unit())) {
                        ishave = true;
                        // Type "3" is spend-and-reduce: for every full act_money in the line
                        // amount, act_offer_money is taken off. Example: 10 × 12 = 120 with
                        // act_money 50 and offer 5 gives floor(120 / 50) = 2, so the line becomes
                        // 120 − 10 = 110. Below act_money the plain amount stands.
                        if ("3".equals(mode.getActivity().get(i).getAct_type())) {
                            text = Arith.mul(Double.parseDouble(mode.getNumber()),
                                    Double.parseDouble(mode.getSingleprice()));
                            if (text >= Double.parseDouble(mode.getActivity().get(i).getAct_money())) {

                                // Dividing at scale 0 with FLOOR already yields the whole count,
                                // so the Math.floor below leaves it unchanged.
                                Double nums = BigDecimal.valueOf(text).divide(BigDecimal.valueOf(
                                        Double.parseDouble(mode.getActivity().get(i).getAct_money())), 0, RoundingMode.FLOOR).doubleValue();
                                double floor = Math.floor(nums);
                                text = text - Arith.mul(
                                        Double.parseDouble(mode.getActivity().get(i).getAct_offer_money()), floor);
                            }
                        } else if ("2".equals(mode.getActivity().get(i).getAct_type())) {
                            // Type "2" prices the line at act_price instead of singleprice, for
                            // example 10 × act_price.
                            text = Arith.mul(Double.parseDouble(mode.getNumber()),
                                    Double.parseDouble(mode.getActivity().get(i).getAct_price()));
                        } else {
                            text = Arith.mul(Double.parseDouble(mode.getNumber()),
                                    Double.parseDouble(mode.getSingleprice()));
                        }
                    }
                }

                // No activity matched the chosen unit, so the plain number × singleprice applies.
                if (!ishave) {
                    text = Arith.mul(Double.parseDouble(mode.getNumber()), Double.parseDouble(mode.getSingleprice()));
                }
            } else {
                text = Arith.mul(Double.parseDouble(mode.getNumber()), Double.parseDouble(mode.getSingleprice()));
            }
            total += text;
        }
        // SDApp.df formats the sum, and the same text is kept in tt so the view can be restored
        // after submitting.
        tt = SDApp.df.format(total);
        tv_total.setText(tt);
    }

    ListViewForScrollView mlistView;
    ProductAdapter adapter;

    private void insertListView(final ArrayList<ProductUp> products) {
        // Only called while adapter is null. With no rows it returns before creating the adapter,
        // so the next non-empty result tries again.
        if (products.size() == 0) {
            return;
        }

        // One list view is inflated and appended to mRootView. mlistView and adapter are kept so
        // that later changes only refresh it and resize it.
        View view = getLayoutInflater().inflate(R.layout.common_product_list, null);
        mlistView = ButterKnife.findById(view, R.id.list);
        ButterKnife.findById(view, R.id.viewcut).setVisibility(View.GONE);
        adapter = new ProductAdapter(context, products);
        mlistView.setAdapter(adapter);

        mlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // Header rows cannot be edited. The comparison uses the indices from the most
                // recent initlist, so those must be rebuilt before taps are handled.
                if (position == index || position == index1 || position == index2) {
                    return;
                }
                // products is the list_all instance, so the tapped position maps straight to the
                // flattened row, header rows included.
                final ProductUp productBean = products.get(position);
                // A tap opens the edit dialog for that row; header rows return above.
                ChangeDialog dialog = new ChangeDialog(context, productBean, adapter, 1);
                dialog.show();
            }
        });

        mRootView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick(R.id.submitBtn)
    public void clickSubmit() {
        // A header row is only added with at least one item, so an empty list_all means nothing is
        // selected in any category.
        if (list_all == null || list_all.size() == 0) {
            showToast("请至少选择一种商品");
            return;
        }
        // Stays disabled until the dialog's cancel button, or the end or failure of the request.
        mSubmitBtn.setEnabled(false);
        // InputDialog is built once and reused, so the amount it shows comes from total as it was
        // at the first tap.
        if (dialog == null) {
            dialog = new InputDialog();
        }
        // Prevents showing the same dialog twice while it is visible.
        if (!dialog.getisshow()) {
            dialog.show();
        }
    }

    InputDialog dialog;

    public void submitOrder(final int orderWay, final String money, final String content) {
        // Posts the shop id, the order way as text, the remark, all four category lists and type.
        // The category of each item is carried by which list it is sent in.
        NetApi.submitSaleYuOrder(context, mShop.getId(), orderWay + "", content, list_pro, list_cxp, list_djp, list_clp,
                type, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                        // error == -1 is treated as success here; the server message is shown in
                        // both branches.
                        if (resp.getError() == -1) {
                            showToast(resp.getMsg());
                            finish();
                            // For type 3 a static flag on ProductListSaleYuActivity is raised
                            // after this screen finishes.
                            if (type == 3) {
                                ProductListSaleYuActivity.isclose = true;
                            }
                        } else {
                            showToast(resp.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Restores the saved total text and re-enables the submit button with its
                        // normal label.
                        tv_total.setText(tt);
                        mSubmitBtn.setEnabled(true);
                        mSubmitBtn.setFocusable(true);
                        mSubmitBtn.setText("确定下单");
                    }

                    @Override
                    public void onFailure(HttpException error) {
                        // Same restore as onFinish, plus the error message from the exception.
                        tv_total.setText(tt);
                        mSubmitBtn.setFocusable(true);
                        mSubmitBtn.setEnabled(true);
                        showToast(error.errorMsg);
                        mSubmitBtn.setText("确定下单");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, and super.onActivityResult is reached only in that case.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 1000:
                        // All four extras must be present, because iterating a null list below
                        // throws.
                        ArrayList<ProductUp> temps = data.getParcelableArrayListExtra("pros");
                        ArrayList<ProductUp> temps1 = data.getParcelableArrayListExtra("cxp");
                        ArrayList<ProductUp> temps2 = data.getParcelableArrayListExtra("djp");
                        ArrayList<ProductUp> temps3 = data.getParcelableArrayListExtra("clp");

                        // Merge rule, repeated for each category: each incoming item removes
                        // entries already held with the same goods_id, then all incoming items are
                        // appended. A re-picked product is therefore replaced and moves to the
                        // end. Example: list_pro [A, B] with incoming [B', C] becomes [A, B', C].
                        Iterator<ProductUp> iterator = null;
                        for (ProductUp p : temps1) {
                            if (list_cxp.size() == 0 || list_cxp == null) {
                                continue;
                            }
                            iterator = list_cxp.iterator();
                            while (iterator.hasNext()) {
                                ProductUp pd = iterator.next();
                                if (p.getGoods_id().equals(pd.getGoods_id())) {
                                    iterator.remove();
                                }
                            }
                        }
                        list_cxp.addAll(temps1);

                        for (ProductUp p : temps) {
                            if (list_pro.size() == 0 || list_pro == null) {
                                continue;
                            }
                            iterator = list_pro.iterator();
                            while (iterator.hasNext()) {
                                ProductUp pd = iterator.next();
                                if (p.getGoods_id().equals(pd.getGoods_id())) {
                                    iterator.remove();
                                }
                            }
                        }
                        list_pro.addAll(temps);

                        for (ProductUp p : temps2) {
                            if (list_djp.size() == 0 || list_djp == null) {
                                continue;
                            }
                            iterator = list_djp.iterator();
                            while (iterator.hasNext()) {
                                ProductUp pd = iterator.next();
                                if (p.getGoods_id().equals(pd.getGoods_id())) {
                                    iterator.remove();
                                }
                            }
                        }
                        list_djp.addAll(temps2);

                        for (ProductUp p : temps3) {
                            if (list_clp.size() == 0 || list_clp == null) {
                                continue;
                            }
                            iterator = list_clp.iterator();
                            while (iterator.hasNext()) {
                                ProductUp pd = iterator.next();
                                if (p.getGoods_id().equals(pd.getGoods_id())) {
                                    iterator.remove();
                                }
                            }
                        }
                        list_clp.addAll(temps3);

                        // initlist only appends, so list_all must be emptied first or every row
                        // and header would appear twice.
                        list_all.clear();
                        initlist();

                        // The first non-empty result creates the list view. Later results refresh
                        // the same adapter, which was given the list_all instance.
                        if (adapter == null) {
                            insertListView(list_all);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // The total is recomputed after every merge, using the refreshed list_pro.
                        initTotal();
                        break;
                }
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Confirmation dialog shown before submitting. It holds the order amount, a remark field and a
     * list of payment ways, and calls submitOrder on confirm.
     */
    class InputDialog implements View.OnClickListener {
        public String money;
        public String content;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.list)
        ListView mList;
        @InjectView(R.id.money)
        EditText mMoney;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.linemoney)
        LinearLayout linemoney;

        ArrayList<OrderWay> orderWays;
        public OrderWay orderWay;
        SparseBooleanArray states;
        /**
         * Inflated during field initialisation, which runs before the constructor body injects
         * views from it.
         */
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_product_shoukuan, null);
        /**
         * This is the dialog's own ChoiceAdapter, distinct from the activity's product adapter
         * field.
         */
        ChoiceAdapter adapter;
        Dialog dialog;

        public InputDialog() {
            ButterKnife.inject(this, view);

            // Not cancelable, so only the two buttons close it, and each of them deals with the
            // disabled submit button.
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            // With the ###.00 pattern a value under 1 has no leading zero. Only an exact zero
            // (".00") is rewritten to 0.00; 0.5, for example, stays ".50".
            DecimalFormat df = new DecimalFormat("###.00");
            // This local tt shadows the activity's tt field and is used only for the amount field.
            String tt = df.format(total);
            if (tt.equals(".00")) {
                tt = "0.00";
            }
            // The amount row is hidden and its field is not focusable, but save still reads its
            // text.
            linemoney.setVisibility(View.GONE);
            mMoney.setText("" + tt);
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);

            orderWays = new ArrayList<>();
            // Only type 4 gets a payment row. For other types the list stays empty and orderWay
            // stays null.
            if (type == 4) {
                OrderWay way1 = new OrderWay(1, "现金支付");
                orderWays.add(way1);
                orderWay = way1;
            }
            mMoney.setFocusable(false);

            // Position 0 starts checked, matching the single cash row added above.
            states = new SparseBooleanArray(1);
            states.append(0, true);
            adapter = new ChoiceAdapter(context, orderWays, states);
            mList.setAdapter(adapter);
            mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Single choice: the loop sets only the tapped position to true and every
                    // other row to false.
                    for (int i = 0; i < orderWays.size(); i++) {
                        if (i == position) {
                            states.put(i, true);
                        } else {
                            states.put(i, false);
                        }
                    }

                    // Positions 1 to 3 zero the amount. Any other position shows the raw double
                    // total, for example "110.0", without the formatting used above.
                    if (position == 2 || position == 3 || position == 1) {
                        mMoney.setText("0.0");
                    } else {
                        mMoney.setText("" + total);
                    }

                    adapter.notifyDataSetChanged();
                    // Records the tapped payment way after the list is redrawn.
                    orderWay = orderWays.get(position);
                }
            });
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                save();
            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
                // clickSubmit disabled the button before showing this dialog, so cancelling must
                // re-enable it.
                mSubmitBtn.setFocusable(true);
                mSubmitBtn.setEnabled(true);
            }
        }

        void save() {

            // Reads the amount and remark, marks the button busy, and submits with order way 1;
            // the request callbacks re-enable the button later.
            money = mMoney.getText().toString();
            content = mContent.getText().toString();
            mSubmitBtn.setEnabled(false);
            mSubmitBtn.setText("提交中...");
            submitOrder(1, money, content);
            dialog.dismiss();
        }

        void show() {
            dialog.show();
        }

        public boolean getisshow() {
            return dialog.isShowing();
        }

        /**
         * A payment row: numeric id and display name.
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

        /**
         * Renders payment ways with one radio per row, checked from the states array shared with
         * InputDialog's click listener, so notifyDataSetChanged shows the latest tap.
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
                // SparseBooleanArray.get returns false for positions never set, so unset rows show
                // unchecked.
                holder.mCheck.setChecked(checked.get(position));
                // For type 4 the radio is hidden but still takes up its space, because the view is
                // INVISIBLE rather than GONE.
                if (type == 4) {
                    holder.mCheck.setVisibility(View.INVISIBLE);
                }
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
    }

    /**
     * Renders list_all rows with swipe-to-delete. Whether a row is a header is decided by the
     * activity's index fields, not by the row data.
     */
    class ProductAdapter extends BaseSwipeListAdapter<ProductAdapter.ViewHolder> {

        public ProductAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_return_goods;
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.swipe;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, View convertview, final int position) {
            final ProductUp product = (ProductUp) datas.get(position);
            // The price column is always hidden; the total column shows the unit price instead.
            holder.mPrice.setVisibility(View.GONE);
            // Header style: bigger blue name, detail columns hidden, and swipe disabled so a
            // header cannot be deleted. Because a view can be rebound from header to item, the
            // item branch resets every property changed here.
            if (index == position || index1 == position || index2 == position) {
                holder.mName.setTextColor(GoodsSaleYuActivity.this.getResources().getColor(R.color.cpb_blue));
                holder.mName.setTextSize(14);
                holder.mName.setText(product.getGoods_name());
                holder.mSpec.setVisibility(View.GONE);
                holder.mNum.setVisibility(View.GONE);
                holder.mTotal.setVisibility(View.GONE);
                holder.mSwipe.setEnabled(false);
            } else {
                holder.mSwipe.setEnabled(true);
                holder.mName.setTextColor(GoodsSaleYuActivity.this.getResources().getColor(R.color.gray));
                holder.mName.setTextSize(12);
                holder.mName.setText(product.getGoods_name());
                // Shows the package quantity, goods_convert_b, under the 包装量 label set in
                // initView.
                holder.mSpec.setText(product.getGoods_convert_b());

                String number = product.getNumber();
                // A whole number stored as "3.0" is shown as "3"; values such as "2.5" or "3.00"
                // are shown as stored, followed by the unit name.
                if (number.contains(".")) {
                    if (number.substring(number.indexOf("."), number.length()).equals(".0")) {
                        number = number.substring(0, number.indexOf("."));
                        holder.mNum.setText(number + product.getUnit_name());
                    } else {
                        holder.mNum.setText(product.getNumber() + product.getUnit_name());
                    }
                } else {
                    holder.mNum.setText(product.getNumber() + product.getUnit_name());
                }
                // Rewrites the activity's tt field, which is written back to tv_total after a
                // submit attempt. This runs on every item bind.
                if (tt.indexOf(".") == 0) {//补0
                    tt = "0" + tt;
                }
                // Regular rows show singleprice, and every branch below sets the same text, so
                // matching activities do not change what is shown. Rows in other categories show
                // 0.
                if (product.ispro) {
                    boolean ishave = false;
                    if (product.getActivity() != null && product.getActivity().size() > 0) {
                        for (int i = 0; i < product.getActivity().size(); i++) {
                            if (product.getGoods_unit().equals(product.getActivity().get(i).getGoods_unit())) {
                                ishave = true;
                                holder.mTotal.setText(product.getSingleprice());
                            }
                        }

                        if (!ishave) {
                            holder.mTotal.setText(product.getSingleprice());
                        }
                    } else {
                        holder.mTotal.setText(product.getSingleprice());
                    }
                } else {
                    holder.mTotal.setText("0");
                }
                holder.mSpec.setVisibility(View.VISIBLE);
                holder.mNum.setVisibility(View.VISIBLE);
                holder.mTotal.setVisibility(View.VISIBLE);
                holder.mDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The swipe is closed before the rows change, so the reused view does not
                        // stay open.
                        holder.mSwipe.close();
                        // Removal is by object. A regular item leaves list_pro, and any other item
                        // is removed from whichever of the three other lists holds it; remove on
                        // the lists that do not hold it does nothing.
                        if (list_pro != null && product.ispro) {
                            list_pro.remove(product);
                        }
                        if (list_cxp != null) {
                            if (!product.ispro) {
                                list_cxp.remove(product);
                            }
                            if (list_cxp.size() == 1 && list_cxp.get(0).getGoods_id().equals("999999999")) {
                                list_cxp.clear();
                            }
                        }
                        if (list_djp != null) {
                            if (!product.ispro) {
                                list_djp.remove(product);
                            }
                            if (list_djp.size() == 1 && list_djp.get(0).getGoods_id().equals("999999999")) {
                                list_djp.clear();
                            }
                        }
                        if (list_clp != null) {
                            if (!product.ispro) {
                                list_clp.remove(product);
                            }
                            if (list_clp.size() == 1 && list_clp.get(0).getGoods_id().equals("9999999999")) {
                                list_clp.clear();
                            }
                        }
                        // Same rebuild as after a merge: clear, initlist, initTotal, then refresh
                        // the rows.
                        list_all.clear();
                        initlist();
                        initTotal();
                        ProductAdapter.this.notifyDataSetChanged();
                        // The row count has changed, so the list height is recalculated after the
                        // refresh.
                        BaseActivity.setListViewHeightBasedOnChildren(mlistView);
                    }
                });
            }
        }

        class ViewHolder extends BaseSwipeListAdapter.ViewHolder {
            @InjectView(R.id.name)
            TextView mName;
            @InjectView(R.id.spec)
            TextView mSpec;
            @InjectView(R.id.price)
            TextView mPrice;
            @InjectView(R.id.num)
            TextView mNum;
            @InjectView(R.id.delete)
            TextView mDelete;
            @InjectView(R.id.swipe)
            SwipeLayout mSwipe;
            @InjectView(R.id.total)
            TextView mTotal;

            public ViewHolder(View view) {
                super(view);
                // Each time a row's swipe opens, the delete button plays a 500 ms Tada animation
                // after a 100 ms delay.
                mSwipe.addSwipeListener(new SimpleSwipeListener() {
                    @Override
                    public void onOpen(SwipeLayout layout) {
                        YoYo.with(Techniques.Tada).duration(500).delay(100).
                                playOn(layout.findViewById(R.id.delete));
                    }
                });
            }
        }
    }

    /**
     * Edit dialog for one item: quantity, unit, price, remark and category. flag records the unit
     * choice (1 small, 2 big, 3 small with a quantity of at least one package) and goodsSort the
     * chosen category (1 regular, 2 搭赠, 3 兑奖, 4 陈列). save applies both choices to the item and
     * rebuilds the list.
     */
    class ChangeDialog implements View.OnClickListener {

        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.stock)
        TextView mStock;
        @InjectView(R.id.basePrice)
        TextView mBasePrice;
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;
        @InjectView(R.id.price)
        EditText mPrice;
        @InjectView(R.id.mprice_ll)
        RelativeLayout mprice_ll;
        @InjectView(R.id.contentRoot)
        LinearLayout mContentRoot;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.ll_goods)
        LinearLayout ll_goods;
        @InjectView(R.id.rb_goods)
        RadioButton rb_goods;
        @InjectView(R.id.rb_goods1)
        RadioButton rb_goods1;
        @InjectView(R.id.rb_goods2)
        RadioButton rb_goods2;
        @InjectView(R.id.rb_goods3)
        RadioButton rb_goods3;

        private int flag = 1;
        private int goodsSort = 1;// 搭赠与特价的区别

        Context context;
        View view;
        Dialog dialog;
        ProductUp product;
        ProductAdapter adapter;
        private Double price;//单个大单位

        public ChangeDialog(Context context, ProductUp product, ProductAdapter adapter, int ptype) {
            this.context = context;
            view = LayoutInflater.from(context).inflate(R.layout.dialog_product_input, null);
            ButterKnife.inject(this, view);

            // Not cancelable, so the dialog closes only through the sure or cancel buttons.
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            this.product = product;
            this.adapter = adapter;
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);

            ll_goods.setVisibility(View.VISIBLE);
            rb_goods.setOnClickListener(this);
            rb_goods1.setOnClickListener(this);
            rb_goods2.setOnClickListener(this);
            rb_goods3.setOnClickListener(this);

            // Initial category is taken from cuxiao: "0" gives 1, "1" gives 2, "5" gives 3, and
            // any other value gives 4. The category radios are checked to match.
            if (product.getCuxiao().equals("0")) {
                rb_goods.setChecked(true);
                rb_goods1.setChecked(false);
                rb_goods2.setChecked(false);
                rb_goods3.setChecked(false);
                goodsSort = 1;
            } else if (product.getCuxiao().equals("1")) {
                rb_goods1.setChecked(true);
                rb_goods.setChecked(false);
                rb_goods2.setChecked(false);
                rb_goods3.setChecked(false);
                goodsSort = 2;
            } else if (product.getCuxiao().equals("5")) {
                rb_goods2.setChecked(true);
                rb_goods.setChecked(false);
                rb_goods1.setChecked(false);
                rb_goods3.setChecked(false);
                goodsSort = 3;
            } else {
                rb_goods3.setChecked(true);
                rb_goods.setChecked(false);
                rb_goods1.setChecked(false);
                rb_goods2.setChecked(false);
                goodsSort = 4;
            }

            init();
        }

        void init() {
            // Small-unit price derived from the big-unit base price: goods_base_price_b /
            // goods_convert_b, with 2 passed as the scale. For example, 24 / 12 gives 2.0. Both
            // fields must parse as doubles.
            price = Arith.div(Double.parseDouble(product.getGoods_base_price_b()),
                    Double.parseDouble(product.getGoods_convert_b()), 2);

            mName.setText(product.getGoods_name());
            if (!StringUtils.isEmpty(product.getGoods_remark())) {
                mContent.setText(product.getGoods_remark());
            }
            mStock.setText("可用库存：" + product.getStock_des() + "    包装量：" + product.getGoods_convert_b());
            String s = product.getNumber();
            // Same rule as the list rows: a trailing ".0" is dropped, so "3.0" edits as "3".
            if (s.contains(".")) {
                if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                    mNum.setText(s.substring(0, s.indexOf(".")));
                } else {
                    mNum.setText(product.getNumber() + "");
                }
            } else {
                mNum.setText(product.getNumber() + "");
            }

            // Only regular items, meaning cuxiao "0" or an unlisted value, get an editable price.
            // Price fields of the three gift categories are locked and grayed.
            if (product.getCuxiao().equals("1") || product.getCuxiao().equals("4") || product.getCuxiao().equals("5")) {
                mPrice.setFocusable(false);
                mprice_ll.setBackgroundColor(context.getResources().getColor(R.color.base_gray));
            } else {
                mPrice.setFocusable(true);
            }

            // Single-unit case: the product is not detachable ("0") or both units are the same.
            // There is one big-unit button, flag is 2, and no change listener is attached, so flag
            // stays 2.
            if (product.getDetachable().equals("0") || product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1, product.getGoods_unit_b());
                tempButton1.setChecked(true);
                tempButton1.setTextColor(Color.WHITE);
                mBasePrice.setText("批发价：" + product.getGoods_base_price_b() + "元");
                flag = 2;

                if (product.ispro) {
                    mPrice.setText(product.getSingleprice());
                } else {
                    mPrice.setText("0");
                }
            } else {
                // Two unit buttons tagged 1 (small) and 2 (big); the listener below switches on
                // the tag. The initially checked button follows goods_unit, where "1" means the
                // small unit.
                RadioButton tempButton = new RadioButton(context);
                addButton(tempButton, product.getGoods_unit_s());
                tempButton.setTag(1);

                RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1, product.getGoods_unit_b());
                tempButton1.setTag(2);

                if (product.getGoods_unit().equals("1")) {
                    tempButton.setChecked(true);
                    tempButton.setTextColor(Color.WHITE);
                    mBasePrice.setText("批发价：" + product.getGoods_base_price_s() + "元");
                    if (product.ispro) {
                        mPrice.setText(product.getSingleprice());
                    } else {
                        mPrice.setText("0");
                    }
                    flag = 1;
                } else {
                    tempButton1.setChecked(true);
                    tempButton1.setTextColor(Color.WHITE);
                    mBasePrice.setText("批发价：" + product.getGoods_base_price_b() + "元");
                    if (product.ispro) {
                        mPrice.setText(product.getSingleprice());
                    } else {
                        mPrice.setText("0");
                    }
                    flag = 2;

                }
                mUnitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Only the checked button gets white text; all others are reset to black.
                        RadioButton tempButton = ((RadioButton) group.findViewById(checkedId));
                        int tags = (Integer) tempButton.getTag();
                        for (int i = 0; i < group.getChildCount(); i++) {//遍历RadioGroup里面所有子控件
                            RadioButton rb = (RadioButton) group.getChildAt(i);
                            rb.setTextColor(Color.BLACK);
                        }
                        tempButton.setTextColor(Color.WHITE);

                        switch (tags) {
                            // Small unit chosen. For a regular item whose entered quantity reaches
                            // goods_convert_b, flag becomes 3 and the derived per-small price is
                            // used unless the item was already on the small unit. Otherwise flag
                            // is 1 with the small base price. Example: package 12, quantity 12 and
                            // big base price 24 give flag 3 and price 2.0. Non-regular items get
                            // price 0 and flag 1.
                            case 1:
                                if (product.ispro) {
                                    if (!mNum.getText().toString().equals("")) {
                                        if (Double.parseDouble(mNum.getText().toString()) >= Double
                                                .parseDouble(product.getGoods_convert_b())) {
                                            if (product.getGoods_unit().equals("1")) {
                                                mPrice.setText(product.getSingleprice());
                                            } else {
                                                mPrice.setText(String.valueOf(price) + "");
                                            }
                                            flag = 3;
                                        } else {
                                            if (product.getGoods_unit().equals("1")) {
                                                mPrice.setText(product.getSingleprice());
                                            } else {
                                                mPrice.setText(product.getGoods_base_price_s());
                                            }
                                            flag = 1;
                                        }
                                    } else {
                                        if (product.getGoods_unit().equals("1")) {
                                            mPrice.setText(product.getSingleprice());
                                        } else {
                                            mPrice.setText(product.getGoods_base_price_s());
                                        }

                                        flag = 1;
                                    }
                                } else {
                                    mPrice.setText("0");

                                    flag = 1;
                                }
                                mBasePrice.setText("批发价：" + product.getGoods_base_price_s() + "元");

                                break;
                            case 2:
                                // Big unit chosen: flag is always 2. A regular item already on the
                                // big unit keeps its singleprice, and any other regular item gets
                                // the big base price.
                                flag = 2;
                                if (product.ispro) {
                                    if (product.getGoods_unit().equals("2")) {
                                        mPrice.setText(product.getSingleprice());
                                    } else {
                                        mPrice.setText(product.getGoods_base_price_b());
                                    }
                                } else {
                                    mPrice.setText("0");
                                }
                                mBasePrice.setText("批发价：" + product.getGoods_base_price_b() + "元");
                                break;
                        }
                    }
                });
            }

            // Decimal quantities are allowed only when the small unit is 斤 or 克; all other units
            // accept whole numbers only.
            if (product.getGoods_unit_s().equals("斤") || product.getGoods_unit_s().equals("克")) {
                mNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else {
                mNum.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            mNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Keeps at most two decimals. "1.234" has its dot at 1 and 1 + 3 < 5, so it
                    // becomes "1.23". setText re-enters this watcher, which then finds nothing to
                    // cut, and the caret is moved to the end.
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
                    }

                    // For a two-unit product with the small unit selected (flag 1 or 3), every
                    // quantity change recomputes price and flag like the small-unit branch, but
                    // without the ispro check, and overwrites any typed price.
                    if (product.getDetachable().equals("0") == false
                            && product.getGoods_unit_b().equals(product.getGoods_unit_s()) == false && flag != 2) {
                        if (!mNum.getText().toString().equals("")
                                && Double.parseDouble(mNum.getText().toString()) >= Double
                                .parseDouble(product.getGoods_convert_b())) {
                            if (product.getGoods_unit().equals("1")) {
                                mPrice.setText(product.getSingleprice());
                            } else {
                                mPrice.setText(String.valueOf(price) + "");
                            }
                            flag = 3;
                        } else {
                            if (product.getGoods_unit().equals("1")) {
                                mPrice.setText(product.getSingleprice());
                            } else {
                                mPrice.setText(product.getGoods_base_price_s());
                            }
                            flag = 1;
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
         * Adds a 70×30 dp unit button with a 10 dp left margin; the other margins are raw pixels.
         * The empty ColorDrawable removes the radio circle, so only the checkbox background shows
         * the state.
         */
        private void addButton(RadioButton tempButton, String goods_unit) {
            RadioGroup.LayoutParams lpn = new RadioGroup.LayoutParams(SizeUtil.dpToPx(context, 70),
                    SizeUtil.dpToPx(context, 30));
            lpn.setMargins(SizeUtil.dpToPx(context, 10), 6, 6, 6);
            tempButton.setGravity(Gravity.CENTER);
            tempButton.setBackgroundResource(R.drawable.product_dialog_unit_checkbox);
            tempButton.setButtonDrawable(new ColorDrawable());
            tempButton.setText(goods_unit);
            tempButton.setTextSize(16);
            tempButton.setTextColor(Color.BLACK);
            mUnitGroup.addView(tempButton, lpn);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                // With quantity or price empty, the dialog closes without saving anything.
                if (!TextUtils.isEmpty(mNum.getText().toString()) && !TextUtils.isEmpty(mPrice.getText().toString())) {
                    save();
                } else {
                    dialog.dismiss();
                }
            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            } else if (v.getId() == R.id.rb_goods) {// 普通
                // These category buttons are checked by hand, so each branch unchecks the other
                // three to keep exactly one checked.
                rb_goods.setChecked(true);
                rb_goods1.setChecked(false);
                rb_goods2.setChecked(false);
                rb_goods3.setChecked(false);
                goodsSort = 1;
            } else if (v.getId() == R.id.rb_goods1) {// 搭赠
                rb_goods1.setChecked(true);
                rb_goods.setChecked(false);
                rb_goods2.setChecked(false);
                rb_goods3.setChecked(false);
                goodsSort = 2;
            } else if (v.getId() == R.id.rb_goods2) {// 兑奖
                rb_goods1.setChecked(false);
                rb_goods.setChecked(false);
                rb_goods3.setChecked(false);
                rb_goods2.setChecked(true);
                goodsSort = 3;
            } else if (v.getId() == R.id.rb_goods3) {// 陈列
                rb_goods1.setChecked(false);
                rb_goods.setChecked(false);
                rb_goods3.setChecked(true);
                rb_goods2.setChecked(false);
                goodsSort = 4;
            }

        }

        void save() {

            // The quantity must parse as a number. A zero or negative quantity is refused with a
            // toast, and the dialog stays open.
            if (Double.parseDouble(mNum.getText().toString()) <= 0) {
                Toast.makeText(context, "数量不能为0", Toast.LENGTH_LONG).show();
                return;
            }
            // Stock is checked in the unit being saved: flags 1 and 3 against stock_s, flag 2
            // against stock_b.
            if (flag == 1 || flag == 3) {
                if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getStock_s())) {
                    showToast("超出可用库存");
                    return;
                }
            } else if (flag == 2) {
                if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getStock_b())) {
                    showToast("超出可用库存");
                    return;
                }
            }

            // Unit and price are written before the category move and use the item's current
            // ispro. A regular item keeps the typed price, and any other gets the base price of
            // its unit. So an item moved out of regular keeps its typed price, and one moved into
            // regular gets the base price.
            if (flag == 1) {// 小单位
                product.setUnit_name(product.getGoods_unit_s());
                product.setGoods_unit("1");
                if (product.ispro) {
                    product.setSingleprice(mPrice.getText().toString());
                } else {
                    product.setSingleprice(product.getGoods_base_price_s());
                }
            } else if (flag == 2) {// 大单位
                product.setUnit_name(product.getGoods_unit_b());
                product.setGoods_unit("2");
                if (product.ispro) {
                    product.setSingleprice(mPrice.getText().toString());
                } else {
                    product.setSingleprice(product.getGoods_base_price_b());
                }
            } else if (flag == 3) {// 小单位
                product.setUnit_name(product.getGoods_unit_s());
                product.setGoods_unit("1");
                if (product.ispro) {
                    product.setSingleprice(mPrice.getText().toString());
                } else {
                    product.setSingleprice(product.getGoods_base_price_s());
                }
            }

            // Category move: the item leaves its current list, same-goods_id entries are dropped
            // from the target list, then the item is appended there and cuxiao is updated.
            // Choosing the current category changes nothing, and cuxiao values other than 0, 1, 5
            // and 4 are not moved. initlist later resets ispro and cuxiao from list membership.
            switch (product.getCuxiao()) {
                case "0":
                    if (goodsSort == 2) {
                        list_pro.remove(product);//搭赠
                        if (list_cxp.size() != 0) {
                            Iterator<ProductUp> iterator = list_cxp.iterator();
                            while (iterator.hasNext()) {
                                ProductUp pd = iterator.next();
                                if (product.getGoods_id().equals(pd.getGoods_id())) {
                                    iterator.remove();
                                }
                            }
                        }

                        list_cxp.add(product);
                        product.setIspro(false);
                        product.setCuxiao("1");
                    } else if (goodsSort == 3) {
                        list_pro.remove(product);//兑奖
                        if (list_djp.size() != 0) {
                            Iterator<ProductUp> iterator = list_djp.iterator();
                            while (iterator.hasNext()) {
                                ProductUp pd = iterator.next();
                                if (product.getGoods_id().equals(pd.getGoods_id())) {
                                    iterator.remove();
                                }
                            }
                        }

                        list_djp.add(product);
                        product.setIspro(false);
                        product.setCuxiao("5");
                    } else if (goodsSort == 4) {
                        list_pro.remove(product);//陈列
                        if (list_clp.size() != 0) {
                            Iterator<ProductUp> iterator = list_clp.iterator();
                            while (iterator.hasNext()) {
                                ProductUp pd = iterator.next();
                                if (product.getGoods_id().equals(pd.getGoods_id())) {
                                    iterator.remove();
                                }
                            }
                        }

                        list_clp.add(product);
                        product.setCuxiao("4");
                        product.setIspro(false);
                    }
                    break;
                case "1":
                    if (goodsSort == 1) {
                        list_cxp.remove(product);
                        if (list_pro.size() != 0) {
                            Iterator<ProductUp> iterator = list_pro.iterator();
                            while (iterator.hasNext()) {
                                ProductUp pd = iterator.next();
                                if (product.getGoods_id().equals(pd.getGoods_id())) {
                                    iterator.remove();
                                }
                            }
                        }

                        list_pro.add(product);
                        product.setIspro(true);
                        product.setCuxiao("0");
                    } else if (goodsSort == 3) {
                        list_cxp.remove(product);
                        if (list_djp.size() != 0) {
                            Iterator<ProductUp> iterator = list_djp.iterator();
                            while (iterator.hasNext()) {
                                ProductUp pd = iterator.next();
                                if (product.getGoods_id().equals(pd.getGoods_id())) {
                                    iterator.remove();
                                }
                            }
                        }

                        list_djp.add(product);
                        product.setCuxiao("5");
                    } else if (goodsSort == 4) {
                        list_cxp.remove(product);
                        if (list_clp.size() != 0) {
                            Iterator<ProductUp> iterator = list_clp.iterator();
                            while (iterator.hasNext()) {
                                ProductUp pd = iterator.next();
                                if (product.getGoods_id().equals(pd.getGoods_id())) {
                                    iterator.remove();
                                }
                            }
                        }

                        list_clp.add(product);
                        product.setCuxiao("4");
                    }
                    break;
                case "5":
                    if (goodsSort == 1) {
                        list_djp.remove(product);
                        if (list_pro.size() != 0) {
                            Iterator<ProductUp> iterator = list_pro.iterator();
                            while (iterator.hasNext()) {
                                ProductUp pd = iterator.next();
                                if (product.getGoods_id().equals(pd.getGoods_id())) {
                                    iterator.remove();
                                }
                            }
                        }

                        list_pro.add(product);
                        product.setIspro(true);
                        product.setCuxiao("0");
                    } else if (goodsSort == 2) {
                        list_djp.remove(product);
                        if (list_cxp.size() != 0) {
                            Iterator<ProductUp> iterator = list_cxp.iterator();
                            while (iterator.hasNext()) {
                                ProductUp pd = iterator.next();
                                if (product.getGoods_id().equals(pd.getGoods_id())) {
                                    iterator.remove();
                                }
                            }
                        }

                        list_cxp.add(product);
                        product.setCuxiao("1");
                    } else if (goodsSort == 4) {
                        list_djp.remove(product);
                        if (list_clp.size() != 0) {
                            Iterator<ProductUp> iterator = list_clp.iterator();
                            while (iterator.hasNext()) {
                                ProductUp pd = iterator.next();
                                if (product.getGoods_id().equals(pd.getGoods_id())) {
                                    iterator.remove();
                                }
                            }
                        }

                        list_clp.add(product);
                        product.setCuxiao("4");
                    }
                    break;
                case "4":
                    if (goodsSort == 1) {
                        list_clp.remove(product);
                        if (list_pro.size() != 0) {
                            Iterator<ProductUp> iterator = list_pro.iterator();
                            while (iterator.hasNext()) {
                                ProductUp pd = iterator.next();
                                if (product.getGoods_id().equals(pd.getGoods_id())) {
                                    iterator.remove();
                                }
                            }
                        }

                        list_pro.add(product);
                        product.setIspro(true);
                        product.setCuxiao("0");
                    } else if (goodsSort == 2) {
                        list_clp.remove(product);
                        if (list_cxp.size() != 0) {
                            Iterator<ProductUp> iterator = list_cxp.iterator();
                            while (iterator.hasNext()) {
                                ProductUp pd = iterator.next();
                                if (product.getGoods_id().equals(pd.getGoods_id())) {
                                    iterator.remove();
                                }
                            }
                        }

                        list_cxp.add(product);
                        product.setCuxiao("1");
                    } else if (goodsSort == 3) {
                        list_clp.remove(product);
                        if (list_djp.size() != 0) {
                            Iterator<ProductUp> iterator = list_djp.iterator();
                            while (iterator.hasNext()) {
                                ProductUp pd = iterator.next();
                                if (product.getGoods_id().equals(pd.getGoods_id())) {
                                    iterator.remove();
                                }
                            }
                        }

                        list_djp.add(product);
                        product.setCuxiao("5");
                    }
                    break;
            }

            // Quantity and remark are stored last, so they apply to the item in whichever list it
            // now sits in.
            product.setNumber(mNum.getText().toString());
            product.setGoods_remark(mContent.getText().toString());

            // Same rebuild order as elsewhere: clear, initlist, initTotal, then refresh the
            // adapter passed in and resize the list before closing.
            list_all.clear();
            initlist();
            initTotal();
            adapter.notifyDataSetChanged();
            BaseActivity.setListViewHeightBasedOnChildren(mlistView);
            dialog.dismiss();
        }

        void show() {
            dialog.show();
        }
    }
}
