/*
 * Shows the products picked for a shop as an order to confirm, lets each line be edited or swiped
 * away, and submits the order. initView reads the shop, the regular products, the gift items and a
 * type from the Intent. initlist merges them into list_all with a red "搭赠" separator row at
 * position index, and initTotal sums only the regular products into total and totalText. Tapping a
 * row opens ChangeDialog, whose save writes unit, price and quantity back into the ProductUp and
 * calls initTotal; deleting a row removes it from its source list and rebuilds list_all. The
 * submit button opens InputDialog, whose save calls submitOrder, where type picks one of three
 * NetApi requests.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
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
import com.belraro.zdb.bean.CxpBean;
import com.belraro.zdb.bean.ProductUp;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.Arith;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.TimeUtils;
import com.belraro.zdb.view.sale.view.ListViewForScrollView;
import com.belraro.zdb.view.widget.HeaderView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品确认
 */
public class ProductListSureYuActivity extends BaseActivity {

    @InjectView(R.id.header)
    HeaderView headerView;

    @InjectView(R.id.price)
    TextView price;

    @InjectView(R.id.shopName)
    TextView mShopName;

    @InjectView(R.id.orderCode)
    TextView mOrderCode;

    @InjectView(R.id.submitBtn)
    Button mSubmitBtn;

    @InjectView(R.id.total)
    TextView tv_total;

    @InjectView(R.id.rootView)
    LinearLayout mRootView;
    /**
     * The list inside the inflated common_product_list layout, kept so the delete handler can
     * measure it again after rows change. It stays null when list_all was empty at start.
     */
    ListViewForScrollView mlistView;

    /**
     * Regular products from the "pros" extra; they are marked ispro and are the only lines
     * initTotal adds to total. Must not be null, since initlist and initTotal iterate it.
     */
    ArrayList<ProductUp> list_pro;

    /**
     * Gift items from the "cxps" extra; may be null, in which case no separator row is built.
     * Their ispro is false, so rows and ChangeDialog show a price of 0 for them.
     */
    ArrayList<ProductUp> list_cxp;
    /**
     * Rows as displayed: list_pro, then, when gifts exist, the separator row and list_cxp. The
     * item click listener captures this same instance, so deletes clear and refill it in place
     * instead of assigning a new list.
     */
    ArrayList<ProductUp> list_all;

    /**
     * Built once in initView and sent only by the type 2 request.
     */
    private String orderId;
    /**
     * Selects the request in submitOrder: 1, 2 or 3; with any other value submitOrder sends
     * nothing.
     */
    private int type;
    private Shop mShop;
    /**
     * Sum of the regular lines after promotions, recomputed by initTotal after every edit or
     * delete.
     */
    private double total;
    /**
     * Created on the first submit tap and reused for later taps; getisshow keeps a second tap from
     * showing it twice.
     */
    InputDialog dialog;

    /**
     * Formatted copy of total shown in tv_total; rewritten by initTotal and read back into
     * tv_total when a submit request ends.
     */
    String totalText = "";
    /**
     * Adapter over list_all; null when list_all was empty at start.
     */
    ProductAdapter adapter;
    /**
     * Position of the separator row in list_all, or -1 when there are no gifts; both the item
     * click listener and onBindViewHolder compare positions against it.
     */
    int index;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_product_sureyu;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Relabels the price header, since rows show the stored unit price (singleprice) in their
        // total view rather than a line total.
        price.setText("单价");
        headerView.getLeftImageView().setImageResource(R.drawable.backyu);
        headerView.getLeftTextView().setText("返回");
        headerView.getLeftTextView().setTextColor(Color.WHITE);
        // The back text closes the activity without setting a result.
        headerView.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Reset before initlist, which writes index only when there are gift items.
        index = -1;

        list_pro = new ArrayList<>();
        // The shop extra must be present, because its name is shown below and its id is sent with
        // every request; pros must be non-null, while cxps may be absent.
        type = getIntent().getIntExtra("type", 0);
        mShop = getIntent().getParcelableExtra("shop");
        list_pro = getIntent().getParcelableArrayListExtra("pros");
        list_cxp = getIntent().getParcelableArrayListExtra("cxps");

        list_all = new ArrayList<>();
        // Runs before the list is built, because the adapter is given list_all.
        initlist();
        // Math.random() * 100 cast to int gives 0 to 99 with no zero padding, so the suffix is one
        // or two digits, e.g. 7 adds "7" and 42 adds "42".
        int r = (int) (Math.random() * 100);
        orderId = "YD" + TimeUtils.getCurrentTimeInString("yyMMddHHmmss") + r;

        mOrderCode.setText("订单编号 : " + orderId);
        mShopName.setText("店铺名称 : " + mShop.getName());

        initListView();
        initTotal();
    }

    /**
     * Appends both source lists to list_all and sets each item's ispro flag; callers clear
     * list_all first, since this method only appends. Example: 3 products and 2 gifts give
     * positions 0–2 products, 3 the separator (index = 3) and 4–5 gifts. The separator is a fresh
     * ProductUp named "搭赠" with goods_id "999999999", placed only in list_all, not in list_cxp.
     */
    private void initlist() {
        if (list_cxp != null && list_cxp.size() > 0) {
            index = list_pro.size();
            list_all.addAll(list_pro);
            for (ProductUp pp : list_pro) {
                pp.ispro = true;
            }
            ProductUp p = new ProductUp();
            p.setGoods_name("搭赠");
            p.setGoods_id("999999999");
            list_all.add(p);
            list_all.addAll(list_cxp);
            for (ProductUp pro : list_cxp) {
                pro.ispro = false;
            }

        } else {
            list_all.addAll(list_pro);
            for (ProductUp pp : list_pro) {
                pp.ispro = true;
            }
        }

    }

    /**
     * Recomputes total from list_pro only; gift lines never add to it. A line with promotions is
     * priced by the last promotion whose goods_unit equals the line's unit, since each match
     * overwrites text. act_type "3" takes act_offer_money off for each whole act_money in the
     * subtotal, "2" uses act_price per unit, and any other type uses the plain price. Number and
     * price strings go through Double.parseDouble, so non-numeric text throws
     * NumberFormatException.
     */
    private void initTotal() {
        total = 0;
        for (ProductUp mode : list_pro) {
            double text = 0.0;
            boolean ishave = false;
            if (mode.getActivity() != null && mode.getActivity().size() > 0) {
                for (int i = 0; i < mode.getActivity().size(); i++) {
                    if (mode.getActivity().get(i).getGoods_unit().equals(mode.getGoods_unit())) {
                        ishave = true;
                        if ("3".equals(mode.getActivity().get(i).getAct_type())) {
                            // Example: number 5 × singleprice 12 = 60; with act_money 25 and
                            // act_offer_money 3, 60 ≥ 25 and 60/25 floors to 2, so text = 60 − 6 =
                            // 54. Below the threshold the subtotal is kept as it is.
                            text = Arith.mul(Double.parseDouble(mode.getNumber()), Double.parseDouble(mode.getSingleprice()));
                            if (text >= Double.parseDouble(mode.getActivity().get(i).getAct_money())) {
                                // The quotient is cut down to whole steps and never rounded up,
                                // so a value just under a whole multiple, such as 1.996, counts
                                // as 1 step.
                                Double nums = BigDecimal.valueOf(text).divide(BigDecimal.valueOf(Double.parseDouble(mode.getActivity().get(i).getAct_money())), 0, RoundingMode.FLOOR).doubleValue();
                                double floor = Math.floor(nums);
                                text = text - Arith.mul(Double.parseDouble(mode.getActivity().get(i).getAct_offer_money()), floor);
                            }
                        } else if ("2".equals(mode.getActivity().get(i).getAct_type())) {
                            // Replaces singleprice with the promotion price, e.g. 4 × act_price
                            // 9.5 = 38.
                            text = Arith.mul(Double.parseDouble(mode.getNumber()), Double.parseDouble(mode.getActivity().get(i).getAct_price()));
                        } else {
                            text = Arith.mul(Double.parseDouble(mode.getNumber()), Double.parseDouble(mode.getSingleprice()));
                        }
                    }
                }
                // A promotion list with no entry for the line's unit falls back to number ×
                // singleprice.
                if (!ishave) {
                    text = Arith.mul(Double.parseDouble(mode.getNumber()), Double.parseDouble(mode.getSingleprice()));
                }
            } else {
                text = Arith.mul(Double.parseDouble(mode.getNumber()), Double.parseDouble(mode.getSingleprice()));
            }
            // Plain double addition of the per-line amounts, each produced by Arith.mul.
            total += text;
        }

        // SDApp.df decides the displayed precision. totalText is also reused by the submit callbacks.
        totalText = SDApp.df.format(total);
        tv_total.setText("" + totalText);
    }

    private void initListView() {
        insertListView(list_all);
    }

    /**
     * Builds the list only when products is non-empty; otherwise nothing is added to mRootView,
     * and mlistView and adapter stay null.
     */
    private void insertListView(final ArrayList<ProductUp> products) {
        if (products.size() != 0) {
            View view = getLayoutInflater().inflate(R.layout.common_product_list, null);
            mlistView = ButterKnife.findById(view, R.id.list);
            ButterKnife.findById(view, R.id.viewcut).setVisibility(View.GONE);
            adapter = new ProductAdapter(context, products);
            mlistView.setAdapter(adapter);

            mlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reads from the live list, so the position lines up with the rows as
                    // currently shown, separator included.
                    // The separator row is a placeholder without product fields, so it opens no
                    // dialog.
                    if (position == index) {
                        return;
                    }
                    // products is list_all, so this is the tapped row's ProductUp; ChangeDialog
                    // edits that same object and refreshes the adapter when it saves.
                    ProductUp productBean = products.get(position);
                    ChangeDialog dialog = new ChangeDialog(context, productBean, adapter, 1);
                    dialog.show();

                }
            });
            // The list is sized after it is attached; the delete handler repeats the sizing call
            // because the row count changes.
            mRootView.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            setListViewHeightBasedOnChildren(mlistView);
        }
    }

    /**
     * Disables the button before opening the dialog so repeated taps do not stack requests;
     * InputDialog's cancel button or the end of a submit request enables it again. An empty list
     * only shows a toast and leaves the button enabled.
     */
    @OnClick(R.id.submitBtn)
    public void clickSubmit() {

        if (list_all != null && list_all.size() != 0) {
            mSubmitBtn.setEnabled(false);
            if (dialog == null)
                dialog = new InputDialog();
            if (!dialog.getisshow()) {
                dialog.show();
            }
        } else {
            showToast("请至少选择一种商品");
        }
    }

    /**
     * A response with error == -1 counts as success: its message is shown and the activity
     * finishes; any other code shows the message and keeps the page open for another try. onFinish
     * and onFailure restore the submit button label, enable it again and rewrite tv_total from
     * totalText.
     */
    public void submitOrder(int orderWay, String money, String content) {
        if (type == 1) {
            // Type 1 sends both the regular and the gift lists, and it is the only branch that
            // reports RESULT_OK to the caller.
            NetApi.submitOrderYckYu(context, mShop.getId(), orderWay + "", content, list_pro, list_cxp, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                    if (resp.getError() == -1) {
                        showToast(resp.getMsg());
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showToast(resp.getMsg());
                    }
                }

                @Override
                public void onFinish() {
                    tv_total.setText("" + totalText);
                    mSubmitBtn.setText("确定下单");
                    mSubmitBtn.setEnabled(true);
                    mSubmitBtn.setFocusable(true);
                }

                @Override
                public void onFailure(HttpException error) {
                    tv_total.setText("" + totalText);
                    mSubmitBtn.setText("确定下单");
                    mSubmitBtn.setFocusable(true);
                    mSubmitBtn.setEnabled(true);

                    showToast(error.errorMsg);
                }
            });
        } else if (type == 2) {
            // Type 2 sends the generated orderId and total but no gift items. total + "" uses
            // Double.toString, so 54 is sent as "54.0", not as the formatted totalText.
            NetApi.submitOrderYckPei(context, mShop.getId(), orderWay + "", orderId, total + "", content, list_pro, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                    if (resp.getError() == -1) {
                        showToast(resp.getMsg());
                        finish();
                    } else {
                        showToast(resp.getMsg());
                    }
                }

                @Override
                public void onFinish() {

                    tv_total.setText("" + totalText);
                    mSubmitBtn.setText("确定下单");
                    mSubmitBtn.setEnabled(true);
                    mSubmitBtn.setFocusable(true);
                }

                @Override
                public void onFailure(HttpException error) {
                    tv_total.setText("" + totalText);
                    mSubmitBtn.setText("确定下单");
                    mSubmitBtn.setFocusable(true);
                    mSubmitBtn.setEnabled(true);
                    showToast(error.errorMsg);
                }

            });
        } else if (type == 3) {
            // Type 3 sends both lists, two null arguments and type itself.
            NetApi.submitSaleYuOrder(context, mShop.getId(), orderWay + "", content, list_pro, list_cxp, null, null, type,  new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                    if (resp.getError() == -1) {
                        showToast(resp.getMsg());
                        finish();
                    } else {
                        showToast(resp.getMsg());
                    }
                }

                @Override
                public void onFinish() {
                    tv_total.setText("" + totalText);
                    mSubmitBtn.setText("确定下单");
                    mSubmitBtn.setEnabled(true);
                }

                @Override
                public void onFailure(HttpException error) {
                    tv_total.setText("" + totalText);
                    mSubmitBtn.setText("确定下单");
                    mSubmitBtn.setEnabled(true);
                    showToast(error.errorMsg);
                }
            });
        }
    }

    /**
     * Builds the rows for list_all with swipe-to-delete. The row at index is drawn as the
     * separator: red 14sp title, detail views hidden and swipe disabled. Row views are recycled,
     * so each branch sets visibility and swipe state explicitly; otherwise a view that once showed
     * the separator could stay collapsed when reused for a product.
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
        public void onBindViewHolder(final ProductAdapter.ViewHolder holder, View convertview, int position) {
            final ProductUp product = (ProductUp) datas.get(position);
            // The price view stays hidden; the unit price goes into mTotal below.
            holder.mPrice.setVisibility(View.GONE);
            if (index != position) {
                holder.mSwipe.setEnabled(true);
                holder.mName.setTextColor(getResources().getColor(R.color.gray));
                holder.mName.setTextSize(12);
                holder.mName.setText(product.getGoods_name());
                holder.mSpec.setText(product.getGoods_spec());

                // Strips a trailing ".0": "3.0" shows as "3" plus the unit name, while "2.5" and
                // "3.00" are shown unchanged, because only a suffix of exactly ".0" is cut.
                String number = product.getNumber();
                if (number.contains(".")) {
                    if (number.substring(number.indexOf("."), number.length()).equals(".0")) {
                        holder.mNum.setText(number.substring(0, number.indexOf(".")) + product.getUnit_name());
                    } else {
                        holder.mNum.setText(product.getNumber() + product.getUnit_name());
                    }
                } else {
                    holder.mNum.setText(product.getNumber() + product.getUnit_name());
                }
                DecimalFormat df = new DecimalFormat("###.00");
                // Patches a leading-dot total such as ".50" to "0.50". This only affects totalText, not
                // this row.
                if (totalText.indexOf(".") == 0)
                    totalText = "0" + totalText;
                // Regular lines show singleprice in every branch, whether or not a promotion
                // matches the unit, so the row shows the stored unit price rather than act_price
                // or a discounted amount; gift lines show 0.
                if (product.ispro) {
                    boolean ishave = false;
                    if (product.getActivity() != null && product.getActivity().size() > 0) {
                        for (int i = 0; i < product.getActivity().size(); i++) {
                            if (product.getGoods_unit().equals(product.getActivity().get(i).getGoods_unit())) {
                                ishave = true;
                                holder.mTotal.setText(product.getSingleprice());
                            }
                        }
                        if (ishave == false) {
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

                // Removes the line from the list its ispro flag points to, so a gift is never
                // taken out of list_pro and a product never out of list_cxp. list_all, the total
                // and the list height are then rebuilt.
                holder.mDelete.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.mSwipe.close();
                        if (list_pro != null) {
                            if (product.ispro) {
                                list_pro.remove(product);
                            }
                        }
                        if (list_cxp != null) {
                            if (!product.ispro) {
                                list_cxp.remove(product);
                            }

                            // If what is left in list_cxp is a single item with goods_id
                            // "999999999", the list is emptied so initlist builds no separator.
                            if (list_cxp.size() == 1 && list_cxp.get(0).getGoods_id().equals("999999999")) {
                                list_cxp.clear();
                            }
                        }
                        // Clearing first is required because initlist only appends.
                        list_all.clear();
                        initlist();
                        initTotal();
                        notifyDataSetChanged();
                        // The list now holds one row fewer, so its height is measured again.
                        setListViewHeightBasedOnChildren(mlistView);
                    }
                });
            } else {
                holder.mName.setTextColor(getResources().getColor(R.color.red));
                holder.mName.setTextSize(14);
                holder.mName.setText(product.getGoods_name());
                holder.mSpec.setVisibility(View.GONE);
                holder.mNum.setVisibility(View.GONE);
                holder.mTotal.setVisibility(View.GONE);
                holder.mSwipe.setEnabled(false);
            }
        }

        class ViewHolder extends BaseSwipeListAdapter.ViewHolder {
            @InjectView(R.id.swipe)
            SwipeLayout mSwipe;
            @InjectView(R.id.delete)
            TextView mDelete;
            @InjectView(R.id.name)
            TextView mName;
            @InjectView(R.id.spec)
            TextView mSpec;
            @InjectView(R.id.num)
            TextView mNum;
            @InjectView(R.id.price)
            TextView mPrice;
            @InjectView(R.id.total)
            TextView mTotal;

            public ViewHolder(View view) {
                super(view);
                // Plays a 500 ms Tada animation on the delete button, after a 100 ms delay, each
                // time the row is swiped open.
                mSwipe.addSwipeListener(new SimpleSwipeListener() {

                    @Override
                    public void onOpen(SwipeLayout layout) {
                        YoYo.with(Techniques.Tada).duration(500).delay(100).playOn(layout.findViewById(R.id.delete));
                    }
                });
            }
        }
    }

    /**
     * Payment dialog shown before submitting. It offers a single cash entry (id 1), already
     * selected, hides the money line, and on confirm passes the chosen id and the note text to
     * submitOrder.
     */
    class InputDialog implements View.OnClickListener {

        @InjectView(R.id.list)
        ListView mList;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.money)
        EditText mMoney;
        @InjectView(R.id.linemoney)
        LinearLayout linemoney;
        /**
         * Copies of the field values, taken in save.
         */
        public String money;
        public String content;

        /**
         * Inflated by the field initializer, which runs before the constructor body, so
         * ButterKnife.inject in the constructor finds the views.
         */
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_product_shoukuan, null);
        Dialog dialog;
        ArrayList<OrderWay> orderWays;
        public OrderWay orderWay;
        SparseBooleanArray states;
        ChoiceAdapter adapter;

        public InputDialog() {
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context)
                    .setView(view)
                    .setCancelable(false)
                    .create();
            // A zero total formats as ".00" under "###.00", so it is replaced with "0.00"; 54
            // gives "54.00".
            DecimalFormat df = new DecimalFormat("###.00");
            String moneyText = df.format(total);
            if (moneyText.equals(".00")) {
                moneyText = "0.00";
            }
            // The money line is hidden and the field is not focusable, so the amount cannot be
            // edited here.
            linemoney.setVisibility(View.GONE);
            mMoney.setText("" + moneyText);
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);

            orderWays = new ArrayList<>();
            OrderWay way_xj = new OrderWay(1, "现金支付");
            orderWays.add(way_xj);

            mMoney.setFocusable(false);

            // Cash is both the default choice and the only entry; states marks position 0 as
            // checked to match.
            orderWay = way_xj;
            states = new SparseBooleanArray(1);
            states.append(0, true);
            adapter = new ChoiceAdapter(context, orderWays, states);
            mList.setAdapter(adapter);

            // Marks only the tapped position as checked. With the single cash entry only position
            // 0 can be tapped, so the money field is set to total; positions 1 to 3 would set it
            // to "0.0".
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
                    if (position == 2 || position == 3 || position == 1) {
                        mMoney.setText("0.0");

                    } else {
                        mMoney.setText("" + total);
                    }
                    adapter.notifyDataSetChanged();
                    orderWay = orderWays.get(position);
                }
            });
        }

        /**
         * Cancel enables the submit button that clickSubmit disabled; confirm leaves it disabled
         * until the request ends.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                save();
            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
                mSubmitBtn.setEnabled(true);
            }
        }

        /**
         * Labels the button "提交中..." while the request runs, and the callbacks in submitOrder
         * restore it. The dialog closes right after the request is started, without waiting for a
         * reply.
         */
        void save() {

            money = mMoney.getText().toString();
            content = mContent.getText().toString();
            mSubmitBtn.setEnabled(false);
            mSubmitBtn.setText("提交中...");
            submitOrder(orderWay.getId(), money, content);

            dialog.dismiss();

        }

        void show() {
            dialog.show();
        }

        /**
         * Lets clickSubmit skip show() when the dialog is already visible.
         */
        public boolean getisshow() {
            return dialog.isShowing();
        }


        /**
         * One payment choice; id is sent to the server as a string and name is the label in the
         * list.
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
         * Radio rows for the payment choices. checked is the same SparseBooleanArray as states, so
         * the item click handler changes it and then calls notifyDataSetChanged to redraw.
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
            public void onBindViewHolder(ChoiceAdapter.ViewHolder holder, View convertview, int position) {
                OrderWay data = (OrderWay) datas.get(position);
                holder.mName.setText(data.getName());
                // SparseBooleanArray.get returns false for a missing key, so positions never put
                // are drawn unchecked.
                holder.mCheck.setChecked(checked.get(position));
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
    }


    /**
     * Editor for one list row: quantity, unit (large pack or small piece) and, for regular lines,
     * unit price. flag records the pricing mode: 1 is the small unit below one pack, 2 the large
     * unit, and 3 the small unit at or above one pack, priced at the per-piece share of the pack
     * price. Nothing is written to the product until save passes its checks.
     */
    class ChangeDialog implements View.OnClickListener {
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.price)
        EditText mPrice;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.tv_msg)
        TextView tv_msg;
        @InjectView(R.id.unit_b)
        TextView unit_b;
        @InjectView(R.id.unit_s)
        TextView unit_s;
        @InjectView(R.id.contentRoot)
        LinearLayout mContentRoot;
        @InjectView(R.id.mprice_ll)
        RelativeLayout mprice_ll;
        /**
         * Per-piece share of the pack base price, computed in init and shown when flag becomes 3.
         */
        private Double price;
        Context context;
        /**
         * Pricing mode 1, 2 or 3; init sets it from the product's current unit, and the unit
         * buttons and quantity watcher change it.
         */
        private int flag = 1;

        View view;
        Dialog dialog;
        ProductUp product;
        ProductAdapter adapter;

        /**
         * Inflates dialog_product_inputyu, wires the buttons and fills the fields through init;
         * setCancelable(false) means neither the back key nor an outside tap closes it.
         */
        public ChangeDialog(Context context, ProductUp product, ProductAdapter adapter, int ptype) {
            this.context = context;
            view = LayoutInflater.from(context).inflate(R.layout.dialog_product_inputyu, null);
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context)
                    .setView(view)
                    .setCancelable(false)
                    .create();
            this.product = product;
            this.adapter = adapter;

            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            unit_s.setOnClickListener(this);
            unit_b.setOnClickListener(this);
            init();
        }

        void init() {

            // Example: goods_base_price_b 24.00 over goods_convert_b 12 gives 2.0, divided with
            // scale 2.
            price = Arith.div(Double.parseDouble(product.getGoods_base_price_b()), Double.parseDouble(product.getGoods_convert_b()), 2);

            mName.setText(product.getGoods_name());
            tv_msg.setText("包装量：" + product.getGoods_convert_b() + "     可用库存：" + product.getStock_des());

            // 去掉数量末尾的 .0
            String s = product.getNumber();
            if (s.contains(".")) {
                if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                    mNum.setText(s.substring(0, s.indexOf(".")));
                } else {
                    mNum.setText("" + product.getNumber());
                }
            } else {
                mNum.setText("" + product.getNumber());
            }

            mPrice.setFocusable(true);

            // A product that is not detachable ("0"), or whose two units are the same, can only
            // use the large unit: the small-unit button is hidden and flag is 2.
            if (product.getDetachable().equals("0") || product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                unit_b.setText(product.getGoods_unit_b());

                unit_b.setBackgroundColor(getResources().getColor(R.color.cpb_blue));
                unit_b.setTextColor(getResources().getColor(R.color.white));
                flag = 2;
                if (product.ispro) {
                    mPrice.setText(product.getSingleprice());
                } else {
                    mPrice.setText("0");
                }
                unit_s.setVisibility(View.GONE);

            } else {
                unit_b.setText(product.getGoods_unit_b());
                unit_s.setText(product.getGoods_unit_s());

                // Otherwise both units are shown and the current goods_unit picks the highlighted
                // one: "1" is the small unit (flag 1), anything else the large unit (flag 2).
                // Regular lines start with their singleprice, gifts with 0.
                if (product.getGoods_unit().equals("1")) {
                    unit_s.setBackgroundColor(getResources().getColor(R.color.cpb_blue));
                    unit_b.setBackgroundColor(getResources().getColor(R.color.white));
                    unit_b.setTextColor(getResources().getColor(R.color.black));
                    unit_s.setTextColor(getResources().getColor(R.color.white));
                    if (product.ispro) {
                        mPrice.setText(product.getSingleprice());
                    } else {
                        mPrice.setText("0");
                    }
                    flag = 1;
                } else {

                    unit_b.setBackgroundColor(getResources().getColor(R.color.cpb_blue));
                    unit_s.setBackgroundColor(getResources().getColor(R.color.white));
                    unit_b.setTextColor(getResources().getColor(R.color.white));
                    unit_s.setTextColor(getResources().getColor(R.color.black));
                    if (product.ispro) {
                        mPrice.setText(product.getSingleprice());
                    } else {
                        mPrice.setText("0");
                    }
                    flag = 2;
                }
            }

            // Decimal input is allowed at first; the watcher narrows it to whole numbers on the
            // first change unless the small unit is "斤" or "克".
            mNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            mNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Weight units keep at most two decimals: in "1.234" the dot is at 1 and 1 + 3
                    // = 4 < 5, so the text is cut to "1.23". The setText call fires this watcher
                    // again, but the shorter text needs no more cutting.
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


                    // For products with two distinct units and the small unit selected, the
                    // quantity decides the price: below goods_convert_b the small base price
                    // applies (flag 1), otherwise the per-piece pack price (flag 3). With a pack
                    // of 12, entering 10 gives goods_base_price_s and entering 12 gives price.
                    // While flag is 2, typing leaves the price alone.
                    if (!product.getDetachable().equals("0") && !product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                        if (flag != 2) {
                            // An empty field or a lone "." counts as below one pack.
                            if (mNum.getText().toString().equals("") || mNum.getText().toString().equals(".") || Double.parseDouble(mNum.getText().toString()) < Double.parseDouble(product.getGoods_convert_b())) {
                                mPrice.setText(product.getGoods_base_price_s());
                                flag = 1;
                            } else {
                                mPrice.setText("" + price);
                                flag = 3;
                            }
                        }
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // The note field is hidden and disabled in this dialog.
            mContentRoot.setVisibility(View.GONE);
            mContent.setEnabled(false);
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                // An empty quantity or price closes the dialog without saving, so the row keeps
                // its old values.
                if (TextUtils.isEmpty(mNum.getText().toString()) || TextUtils.isEmpty(mPrice.getText().toString())) {
                    dialog.dismiss();
                } else {
                    save();
                }
            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            } else if (v.getId() == R.id.unit_s) {
                unit_s.setBackgroundColor(getResources().getColor(R.color.cpb_blue));
                unit_b.setBackgroundColor(getResources().getColor(R.color.white));
                unit_b.setTextColor(getResources().getColor(R.color.black));
                unit_s.setTextColor(getResources().getColor(R.color.white));
                if (product.ispro) {
                    if (mNum.getText().toString().equals("") || mNum.getText().toString().equals(".") || Double.parseDouble(mNum.getText().toString()) < Double.parseDouble(product.getGoods_convert_b())) {
                        if (product.getGoods_unit().equals("1")) {
                            mPrice.setText(product.getSingleprice());
                        } else {
                            mPrice.setText(product.getGoods_base_price_s());
                        }

                        flag = 1;
                    } else {
                        if (product.getGoods_unit().equals("1")) {
                            mPrice.setText(product.getSingleprice());
                        } else {
                            mPrice.setText("" + price);
                        }
                        flag = 3;
                    }
                } else {
                    mPrice.setText("0");
                    flag = 1;
                }
            } else if (v.getId() == R.id.unit_b) {
                unit_b.setBackgroundColor(getResources().getColor(R.color.cpb_blue));
                unit_s.setBackgroundColor(getResources().getColor(R.color.white));
                unit_b.setTextColor(getResources().getColor(R.color.white));
                unit_s.setTextColor(getResources().getColor(R.color.black));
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

            }
        }

        void save() {
            // A quantity of 0 or less, or a lone ".", is rejected and the dialog stays open.
            if (mNum.getText().toString().equals(".") || Double.parseDouble(mNum.getText().toString()) <= 0) {
                Toast.makeText(context, "数量不能为0", Toast.LENGTH_LONG).show();
            } else {
                // The price floor is 85% of the base price of the selected unit. For example, a
                // base of 10.00 gives a floor of 8.5. Stock is checked in the same unit. Gift
                // lines have price "0", so they skip the price floor.
                if (flag == 1 || flag == 3) {
                    if (product.ispro && Double.parseDouble(mPrice.getText().toString()) < Double.parseDouble(product.getGoods_base_price_s()) * 85 / 100) {
                        showToast("单价不可低于" + Double.parseDouble(product.getGoods_base_price_s()) * 85 / 100);
                        return;
                    }
                    if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getStock_s())) {
                        showToast("超出可用库存");
                        return;
                    }
                } else if (flag == 2) {
                    if (product.ispro && Double.parseDouble(mPrice.getText().toString()) < Double.parseDouble(product.getGoods_base_price_b()) * 85 / 100) {
                        showToast("单价不可低于" + Double.parseDouble(product.getGoods_base_price_b()) * 85 / 100);
                        return;
                    }
                    if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getStock_b())) {
                        showToast("超出可用库存");
                        return;
                    }
                }

                // Flags 1 and 3 both store the line in the small unit (goods_unit "1"); flag 3
                // differs only in the price it filled in. Gift lines keep their stored
                // singleprice, since it is written only for regular lines.
                if (flag == 1) {
                    product.setUnit_name(product.getGoods_unit_s());
                    product.setGoods_unit("1");
                    if (product.ispro) {
                        product.setSingleprice(mPrice.getText().toString());
                    }
                } else if (flag == 2) {
                    product.setUnit_name(product.getGoods_unit_b());
                    product.setGoods_unit("2");
                    if (product.ispro) {
                        product.setSingleprice(mPrice.getText().toString());
                    }
                } else if (flag == 3) {
                    product.setUnit_name(product.getGoods_unit_s());
                    product.setGoods_unit("1");
                    if (product.ispro) {
                        product.setSingleprice(mPrice.getText().toString());
                    }
                }
                // The quantity is stored as typed, e.g. "3" or "2.50"; rows later strip only a
                // trailing ".0".
                product.setNumber(mNum.getText().toString());

                // Must run before notifyDataSetChanged, so tv_total and totalText are current when rows
                // are redrawn.
                initTotal();//重新获取总金额
                // Redraws the rows from the edited product.
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }

        }

        void show() {
            dialog.show();
        }
    }

    /**
     * The action bar home button closes the activity, like the back text in the header.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
