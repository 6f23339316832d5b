/*
 * Confirms a pre-order for one shop before it is sent. The paid items and the gift items arrive as
 * parcelable lists in the intent. They are merged into one display list, with a red "搭赠" header
 * row between them, and the total is priced from the paid items only. Tapping a row opens
 * ChangeDialog to edit its quantity, unit and price, and swiping a row deletes it. Both paths
 * mutate the shared ProductUp objects, rebuild list_all through initlist, recompute the total with
 * initTotal and then refresh the adapter. Submitting opens InputDialog to pick a payment way, and
 * submitOrder then calls one of three NetApi requests depending on the "type" extra.
 */
package com.belraro.zdb.view.sale.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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
import com.belraro.zdb.util.TimeUtils;
import com.belraro.zdb.view.sale.view.ListViewForScrollView;
import com.belraro.zdb.view.widget.HeaderView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 预定界面 确定订单Activity
 *
 */
public class ProductListSureSaleYuActivity extends BaseActivity {

    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.orderCode)
    TextView mOrderCode;
    @InjectView(R.id.shopName)
    TextView mShopName;
    @InjectView(R.id.rootView)
    LinearLayout mRootView;
    @InjectView(R.id.submitBtn)
    Button mSubmitBtn;
    @InjectView(R.id.total)
    TextView tv_total;
    @InjectView(R.id.price)
    TextView price;
    /**
     * Formatted copy of the total. Each submit callback writes it back into tv_total, and the row
     * binder prefixes "0" when it starts with ".".
     */
    String tt = "";
    ProductAdapter adapter;
    /**
     * Paid items. Each has ispro set to true, and only these feed initTotal.
     */
    ArrayList<ProductUp> list_pro;
    /**
     * Gift items. Each has ispro set to false, shows a price of 0 and adds nothing to the total.
     */
    ArrayList<ProductUp> list_cxp;
    /**
     * Display list: list_pro, then the separator row, then list_cxp. The adapter and the row click
     * listener hold this same object, so it is cleared and refilled in place rather than replaced.
     */
    ArrayList<ProductUp> list_all;
    /**
     * Position of the separator row in list_all. It starts at -1 and is set to list_pro.size()
     * only when gift items exist. ProductAdapter draws the row at this position as a header.
     */
    int index;
    /**
     * Payment dialog. It is built on the first submit and reused afterwards.
     */
    InputDialog dialog;

    ListViewForScrollView mlistView;
    private Shop mShop;
    /**
     * Chooses the submit request: 1, 2 or 3. Any other value makes submitOrder send nothing.
     */
    private int type;
    /**
     * Unformatted sum from initTotal. Type 2 sends it as text, and InputDialog pre-fills it into
     * the amount field.
     */
    private double total;
    private String orderId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_product_sure;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        price.setText("单价");
        // Reset before initlist, which moves it only when there are gift items.
        index = -1;
        list_pro = new ArrayList<>();
        headerView.getLeftImageView().setImageResource(R.drawable.zcd_30);
        type = getIntent().getIntExtra("type", 0);
        mShop = getIntent().getParcelableExtra("shop");
        // Replaces the empty list created just above with the caller's paid items.
        list_pro = getIntent().getParcelableArrayListExtra("pros");
        list_cxp = getIntent().getParcelableArrayListExtra("cxps");
        list_all = new ArrayList<>();
        initlist();
        // The order id is "YD", then a 12-digit yyMMddHHmmss timestamp, then a random number from
        // 0 to 99. The number is not padded, so the id is 15 or 16 characters long.
        int r = (int) (Math.random() * 100);
        orderId = "YD" + TimeUtils.getCurrentTimeInString("yyMMddHHmmss") + r;
        mOrderCode.setText("订单编号 : " + orderId);
        // Needs the "shop" extra; without it getName is called on null.
        mShopName.setText("店铺名称 : " + mShop.getName());
        // Must run after initlist, because it displays list_all.
        initListView();
        initTotal();
    }

    /**
     * Fills list_all from the two source lists and marks each item paid or gift. The caller must
     * clear list_all first, or rows are duplicated. With 3 paid and 2 gift items, list_all holds 6
     * rows and index becomes 3, the separator. With no gifts, list_all is a copy of list_pro and
     * index is left as it was.
     */
    private void initlist() {
        if (list_cxp != null && list_cxp.size() > 0) {
            index = list_pro.size();
            list_all.addAll(list_pro);
            for (ProductUp pp : list_pro) {
                pp.ispro = true;
            }
            // Placeholder row with the sentinel id "999999999". The click handler skips it and the
            // delete handler checks for it.
            ProductUp p = new ProductUp();
            p.setGoods_name("搭赠");
            p.setGoods_id("999999999");
            list_all.add(p);
            list_all.addAll(list_cxp);
            for (ProductUp pp : list_cxp) {
                pp.ispro = false;
            }
        } else {
            list_all.addAll(list_pro);
            for (ProductUp pp : list_pro) {
                pp.ispro = true;
            }
        }
    }

    /**
     * Rebuilds total from list_pro only. An item with an activity whose goods_unit equals its
     * current unit is priced by that activity; otherwise it costs number × singleprice. The
     * matching loop does not stop at the first match, so the last matching activity decides the
     * item total. Any non-numeric number or price string makes Double.parseDouble throw.
     */
    private void initTotal() {
        total = 0;
        double itemTotal = 0.00;
        boolean ishave;
        for (ProductUp mode : list_pro) {
            ishave = false;
            if (mode.getActivity() != null && mode.getActivity().size() > 0) {
                for (int i = 0; i < mode.getActivity().size(); i++) {
                    if (mode.getActivity().get(i).getGoods_unit().equals(mode.getGoods_unit())) {
                        ishave = true;
                        // Buy-return: for each full multiple of act_money in the subtotal,
                        // act_offer_money is taken off. Example: 10 × 12 = 120 with act_money 50
                        // and offer 5 gives 120 / 50 = 2 multiples, so 120 − 10 = 110.
                        if ("3".equals(mode.getActivity().get(i).getAct_type())) {//买返活动
                            itemTotal = Arith.mul(Double.parseDouble(mode.getNumber()), Double.parseDouble(mode.getSingleprice()));
                            if (itemTotal >= Double.parseDouble(mode.getActivity().get(i).getAct_money())) {
                                // Dividing with scale 0 and FLOOR keeps only whole multiples, so
                                // 119 / 50 gives 2, not 2.38.
                                Double nums = BigDecimal.valueOf(itemTotal).divide(BigDecimal.valueOf(Double.parseDouble(mode.getActivity().get(i).
                                        getAct_money())), 0, RoundingMode.FLOOR).doubleValue();
                                double floor = Math.floor(nums);
                                itemTotal = itemTotal - Arith.mul(Double.parseDouble(mode.getActivity().get(i).
                                        getAct_offer_money()), floor);
                            }
                        } else if ("2".equals(mode.getActivity().get(i).getAct_type())) {//特价活动
                            itemTotal = Arith.mul(Double.parseDouble(mode.getNumber()), Double.parseDouble(mode.getActivity().get(i).getAct_price()));
                        } else {
                            itemTotal = Arith.mul(Double.parseDouble(mode.getNumber()), Double.parseDouble(mode.getSingleprice()));
                        }
                    }
                }
                // The item has activities but none is for its current unit, so it falls back to
                // the plain price.
                if (!ishave) {
                    itemTotal = Arith.mul(Double.parseDouble(mode.getNumber()), Double.parseDouble(mode.getSingleprice()));
                }
            } else {
                itemTotal = Arith.mul(Double.parseDouble(mode.getNumber()), Double.parseDouble(mode.getSingleprice()));
            }
            total += itemTotal;
        }
        tt = SDApp.df.format(total);
        tv_total.setText(tt);
    }

    private void initListView() {
        insertListView(list_all);
    }

    /**
     * Adds a single list view holding all rows to mRootView. An empty list adds nothing and leaves
     * mlistView null. The click listener reads positions from the same list object the adapter
     * shows, so positions stay aligned after deletions rebuild it.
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
                    // A tap on an item row opens the edit dialog for that row's item. The "搭赠"
                    // header row does nothing.
                    ProductUp productBean = products.get(position);
                    if ("999999999".equals(productBean.getGoods_id())) {
                        return;
                    }
                    // Edits the tapped ProductUp in place. ChangeDialog recomputes the total and
                    // refreshes this adapter itself.
                    ChangeDialog dialog = new ChangeDialog(context, productBean, adapter, 1);
                    dialog.show();
                }
            });
            mRootView.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            setListViewHeightBasedOnChildren(mlistView);
        }
    }

    @OnClick(R.id.submitBtn)
    public void clickSubmit() {
        // Counts the separator row too, so the list passes this check as long as any row exists.
        if (list_all == null || list_all.size() == 0) {
            showToast("请至少选择一种商品");
            return;
        }
        // Disabled until the payment dialog is cancelled or a submit callback re-enables it, which
        // blocks a second tap from stacking requests.
        mSubmitBtn.setEnabled(false);
        if (dialog == null) {
            dialog = new InputDialog();
        }
        // Prevents showing the reused dialog again while it is still open.
        if (!dialog.getisshow()) {
            dialog.show();
        }
    }

    //提交订单
    public void submitOrder(int orderWay, String money, String content) {
        if (type == 1) {
            // Type 1 sends both the paid and gift lists, without an order id or total.
            NetApi.submitOrderYckYu(context, mShop.getId(), orderWay + "", content,
                    list_pro, list_cxp, new RequestCallBack<String>() {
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
                    tv_total.setText(tt);
                    mSubmitBtn.setEnabled(true);
                    mSubmitBtn.setText(("确定下单"));
                }

                @Override
                public void onFailure(HttpException error) {
                    tv_total.setText(tt);
                    mSubmitBtn.setEnabled(true);
                    showToast(error.errorMsg);
                    mSubmitBtn.setText(("确定下单"));
                }
            });
        } else if (type == 2) {
            // Type 2 sends the locally built orderId and the raw total, with paid items only.
            NetApi.submitOrderYckPei(context, mShop.getId(), orderWay + "", orderId, total + "", content,
                    list_pro, new RequestCallBack<String>() {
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
                    tv_total.setText(tt);
                    mSubmitBtn.setEnabled(true);
                    mSubmitBtn.setText(("确定下单"));
                }

                @Override
                public void onFailure(HttpException error) {
                    tv_total.setText(tt);
                    mSubmitBtn.setEnabled(true);
                    showToast(error.errorMsg);
                    mSubmitBtn.setText(("确定下单"));
                }
            });
        } else if (type == 3) {
            // Type 3 sends both lists plus the type value itself, with two null arguments.
            NetApi.submitSaleYuOrder(context, mShop.getId(), orderWay + "", content,
                    list_pro, list_cxp, null, null, type, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                    if (resp.getError() == -1) {
                        showToast(resp.getMsg());
                        finish();
                        // Sets the static isclose flag on ProductListSaleYuActivity after this
                        // screen is finished.
                        ProductListSaleYuActivity.isclose = true;
                    } else {
                        showToast(resp.getMsg());
                    }
                }

                @Override
                public void onFinish() {
                    tv_total.setText(tt);
                    mSubmitBtn.setEnabled(true);
                    mSubmitBtn.setFocusable(true);
                    mSubmitBtn.setText(("确定下单"));
                }

                @Override
                public void onFailure(HttpException error) {
                    tv_total.setText(tt);
                    mSubmitBtn.setFocusable(true);
                    mSubmitBtn.setEnabled(true);
                    showToast(error.errorMsg);
                    mSubmitBtn.setText(("确定下单"));
                }
            });
        }
    }

    // 标题栏图标点击事件
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                b = true;
                break;
            default:
                b = super.onOptionsItemSelected(item);
        }
        return b;
    }

    // 输入弹出框
    class InputDialog implements View.OnClickListener {
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.list)
        ListView mList;
        @InjectView(R.id.money)
        EditText mMoney;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.linemoney)
        LinearLayout linemoney;
        /**
         * Inflated when the instance is created, so it exists before the constructor injects views
         * from it.
         */
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_product_shoukuan, null);
        Dialog dialog;
        ArrayList<OrderWay> orderWays;

        public String money;
        public String content;
        public OrderWay orderWay;
        SparseBooleanArray states;
        ChoiceAdapter adapter;

        public InputDialog() {
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view)
                    .setCancelable(false).create();
            // The "###.00" pattern has no digit before the point when the value is below 1, so 0
            // formats as ".00", which is rewritten to "0.00". A value of 0.5 becomes ".50" and is
            // left as it is.
            DecimalFormat df = new DecimalFormat("###.00");
            String tt = df.format(total);
            if (tt.equals(".00")) {
                tt = "0.00";
            }
            linemoney.setVisibility(View.GONE);
            mMoney.setText("" + tt);
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            orderWays = new ArrayList<>();
            // Cash, with id 1, is the only option, so it is selected by default and is what save
            // submits unless another row is picked.
            OrderWay way1 = new OrderWay(1, "现金支付");
            orderWays.add(way1);
            mMoney.setFocusable(false);
            orderWay = way1;
            // Selection state by row, shared with ChoiceAdapter, which reads it when binding each
            // radio button.
            states = new SparseBooleanArray(1);
            states.append(0, true);
            adapter = new ChoiceAdapter(context, orderWays, states);
            mList.setAdapter(adapter);
            mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Keeps exactly one row checked: the tapped row becomes true and every other
                    // row false.
                    for (int i = 0; i < orderWays.size(); i++) {
                        if (i == position) {
                            states.put(i, true);
                        } else {
                            states.put(i, false);
                        }
                    }
                    // Rows 1 to 3 would reset the amount to "0.0". With only the cash row present,
                    // only position 0 can be tapped, and that writes the raw total back.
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

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                save();
            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
                mSubmitBtn.setFocusable(true);
                mSubmitBtn.setEnabled(true);
            }
        }

        /**
         * Keeps the submit button disabled and switches it to the submitting label before the
         * request, then dismisses this dialog while the request runs.
         */
        void save() {
            money = mMoney.getText().toString();
            content = mContent.getText().toString();
            mSubmitBtn.setEnabled(false);
            mSubmitBtn.setText(("提交中..."));
            submitOrder(orderWay.getId(), money, content);
            dialog.dismiss();
        }

        void show() {
            dialog.show();
        }

        /**
         * Used by clickSubmit so the same dialog is not shown twice.
         */
        public boolean getisshow() {
            return dialog.isShowing();
        }

        class ChoiceAdapter extends BaseListAdapter<ChoiceAdapter.ViewHolder> {
            SparseBooleanArray checked;

            /**
             * Keeps the caller's SparseBooleanArray rather than a copy, so states.put followed by
             * notifyDataSetChanged redraws the checks.
             */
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
                // Rows with no entry in the array read as false, so they are unchecked.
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

        // 收款方式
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
     * Swipe-to-delete rows for list_all. The row at index is drawn as a header that cannot be
     * swiped; every other row shows name, spec, quantity with unit, and price.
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
        public void onBindViewHolder(final ViewHolder holder, View convertview, int position) {
            // The header's placeholder ProductUp has no number, so its row must take the else
            // branch below and never reach getNumber.
            final ProductUp product = (ProductUp) datas.get(position);
            holder.mPrice.setVisibility(View.GONE);
            if (index != position) {
                // Views are recycled. A row that last held the header has swiping disabled and
                // fields hidden, so this branch turns those back on.
                holder.mSwipe.setEnabled(true);
                holder.mName.setTextColor(getResources().getColor(R.color.gray));
                holder.mName.setTextSize(12);
                holder.mName.setText(product.getGoods_name());
                holder.mSpec.setText((product.getGoods_spec()));
                String number = product.getNumber();
                // Drops a trailing ".0", so "5.0" shows as "5" plus the unit name. "2.5" and
                // "5.00" are shown unchanged.
                if (number.contains(".")) {
                    if (number.substring(number.indexOf("."), number.length()).equals(".0")) {
                        holder.mNum.setText((number.substring(0, number.indexOf(".")) + product.getUnit_name()));
                    } else {
                        holder.mNum.setText((product.getNumber()) + product.getUnit_name());
                    }
                } else {
                    holder.mNum.setText((product.getNumber()) + product.getUnit_name());
                }
                DecimalFormat df = new DecimalFormat("###.00");
                // Fixes a total that SDApp.df formatted with no leading digit, for example ".50"
                // becomes "0.50". It changes the shared tt that the submit callbacks write back.
                if (tt.indexOf(".") == 0) {
                    tt = "0" + tt;
                }
                // Paid items show singleprice whether or not an activity matches their unit; gift
                // items always show 0.
                if (product.ispro) {
                    boolean ishave = false;
                    if (product.getActivity() != null && product.getActivity().size() > 0) {
                        for (int i = 0; i < product.getActivity().size(); i++) {
                            if (product.getGoods_unit().equals(product.getActivity().get(i).getGoods_unit())) {
                                ishave = true;
                                holder.mTotal.setText((product.getSingleprice()));
                            }
                        }
                        if (!ishave) {
                            holder.mTotal.setText((product.getSingleprice()));
                        }
                    } else {
                        holder.mTotal.setText((product.getSingleprice()));
                    }
                } else {
                    holder.mTotal.setText("0");
                }
                holder.mSpec.setVisibility(View.VISIBLE);
                holder.mNum.setVisibility(View.VISIBLE);
                holder.mTotal.setVisibility(View.VISIBLE);
                // Removes the product from the source list that matches its ispro flag, then
                // rebuilds list_all in place, reprices and redraws. The list view is measured
                // again afterwards because the row count changed.
                holder.mDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.mSwipe.close();
                        if (list_pro != null && product.ispro) {
                            list_pro.remove(product);
                        }
                        if (list_cxp != null) {
                            if (!product.ispro) {
                                list_cxp.remove(product);
                            }
                            // Empties the gift list when its only remaining entry carries the
                            // separator's sentinel id.
                            if (list_cxp.size() == 1 && list_cxp.get(0).getGoods_id().equals("999999999")) {
                                list_cxp.clear();
                            }
                        }
                        // initlist appends, so list_all has to be emptied first or every row would
                        // repeat.
                        list_all.clear();
                        initlist();
                        initTotal();
                        notifyDataSetChanged();
                        setListViewHeightBasedOnChildren(mlistView);
                    }
                });
            } else {
                // Header row: red, larger text, swiping disabled and the quantity and price fields
                // hidden.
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
            @InjectView(R.id.name)
            TextView mName;
            @InjectView(R.id.spec)
            TextView mSpec;
            @InjectView(R.id.price)
            TextView mPrice;
            @InjectView(R.id.num)
            TextView mNum;
            @InjectView(R.id.total)
            TextView mTotal;
            @InjectView(R.id.swipe)
            SwipeLayout mSwipe;
            @InjectView(R.id.delete)
            TextView mDelete;

            public ViewHolder(View view) {
                super(view);
                // When a row is swiped open, a Tada animation lasting 500 ms plays on its delete
                // button after a 100 ms delay.
                mSwipe.addSwipeListener(new SimpleSwipeListener() {
                    @Override
                    public void onOpen(SwipeLayout layout) {
                        YoYo.with(Techniques.Tada).duration(500).delay(100)
                                .playOn(layout.findViewById(R.id.delete));
                    }
                });
            }
        }
    }

    /**
     * Edits one product's quantity, unit and price. flag records the pricing mode: 1 is the small
     * unit at its own price, 2 is the pack unit, and 3 is the small unit with a quantity of at
     * least one pack, priced at the pack price divided by the pack size. save validates the input
     * against flag and then writes the result back into the shared ProductUp.
     */
    class ChangeDialog implements View.OnClickListener {
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.stock)
        TextView mStock;
        @InjectView(R.id.basePrice)
        TextView mBasePrice;
        @InjectView(R.id.mprice_ll)
        RelativeLayout mprice_ll;
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.price)
        EditText mPrice;
        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;
        @InjectView(R.id.contentRoot)
        LinearLayout mContentRoot;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        Context context;
        View view;
        Dialog dialog;
        ProductUp product;
        ProductAdapter adapter;
        /**
         * Pricing mode read by save; set by init, the unit switch and the quantity watcher.
         */
        private int flag = 1;

        /**
         * Per-piece price derived from the pack price. It is used for mode 3 and as the reference
         * for the price floor in modes 1 and 3.
         */
        private Double price;

        public ChangeDialog(Context context, ProductUp product, ProductAdapter adapter, int productType) {
            this.context = context;
            view = LayoutInflater.from(context).inflate(R.layout.dialog_product_input, null);
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view)
                    .setCancelable(false).create();
            this.product = product;
            this.adapter = adapter;
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            init();
        }

        void init() {
            //按整件批发价折算的单个价格
            price = Arith.div(Double.parseDouble(product.getGoods_base_price_b()), Double.parseDouble(product.getGoods_convert_b()), 2);
            mName.setText(product.getGoods_name());

            mStock.setText("可用库存：" + product.getStock_des() + "    包装量：" + product.getGoods_convert_b());

            // Shows "5.0" as "5" and leaves "2.5" unchanged, the same rule the list rows use.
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
            // A product that cannot be split ("0"), or whose two units are the same, gets a single
            // pack-unit button and mode 2. No change listener is added, so flag stays 2.
            if (product.getDetachable().equals("0") || product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                RadioButton tempButton = new RadioButton(context);
                addButton(tempButton, product.getGoods_unit_b());
                tempButton.setChecked(true);
                tempButton.setTextColor(Color.WHITE);
                mBasePrice.setText("批发价：" + product.getGoods_base_price_b() + "元");
                flag = 2;
                if (product.ispro) {
                    mPrice.setText(product.getSingleprice());
                } else {
                    mPrice.setText("0");
                }
            } else {
                //可拆包
                //单片的
                RadioButton tempButton = new RadioButton(context);
                addButton(tempButton, product.getGoods_unit_s());
                tempButton.setTag(1);
                //整箱的
                RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1, product.getGoods_unit_b());
                tempButton1.setTag(2);
                // goods_unit "1" means the small unit is currently stored. Buttons are checked
                // here, before the group listener is registered, so this initial selection does
                // not trigger it.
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
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        //获取选择单选按钮
                        RadioButton tempButton = (RadioButton) group.findViewById(checkedId);
                        //判断当前点击的是整件还是单片
                        int tags = (int) tempButton.getTag();
                        //设置按下按钮字体的颜色
                        for (int i = 0; i < group.getChildCount(); i++) {
                            RadioButton rb = (RadioButton) group.getChildAt(i);
                            rb.setTextColor(Color.BLACK);
                        }
                        tempButton.setTextColor(Color.WHITE);
                        switch (tags) {
                            case 1:  //散箱
                                if (product.ispro) {
                                    // With a quantity of at least one pack, for example 30 when
                                    // goods_convert_b is 24, the small unit switches to mode 3. An
                                    // item already stored in the small unit keeps its own price;
                                    // otherwise the derived per-piece price is used. An empty
                                    // field or a lone "." is treated as below one pack.
                                    if ((!mNum.getText().toString().equals("")) && !mNum.getText().toString().equals(".") &&
                                            Double.parseDouble(mNum.getText().toString()) >= Double.parseDouble(product.getGoods_convert_b())) {
                                        if (product.getGoods_unit().equals("1")) {
                                            mPrice.setText(product.getSingleprice());
                                        } else {
                                            mPrice.setText("" + String.valueOf(price));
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
                                    mPrice.setText("0");
                                    flag = 1;
                                }
                                mBasePrice.setText("批发价：" + product.getGoods_base_price_s() + "元");
                                break;
                            case 2:  //整箱
                                // Pack mode keeps the stored price when the item is already in
                                // pack units, and otherwise shows the pack base price.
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
            // Weights in 斤 or 克 accept decimals; every other unit accepts whole numbers only.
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
                    if (product.getGoods_unit_s().equals("斤") || product.getGoods_unit_s().equals("克")) {
                        //最多保留两位小数
                        String text = s.toString();
                        // Trims input to two decimals, so "1.234" becomes "1.23". setText calls
                        // this watcher again with the shorter text, which passes unchanged, and
                        // the cursor is moved back to the end.
                        if (text.contains(".")) {
                            int index = text.indexOf(".");
                            if (index + 3 < text.length()) {
                                text = text.substring(0, index + 3);
                                mNum.setText(text);
                                mNum.setSelection(text.length());
                            }
                        }
                    }
                    //可拆包
                    if (!product.getDetachable().equals("0") &&
                            !product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                        // For splittable products outside pack mode, every change of quantity
                        // re-decides between modes 1 and 3 and overwrites the price field: the
                        // per-piece price at or above one pack, and base_price_s below it.
                        if (flag != 2) {
                            if ((!mNum.getText().toString().equals("")) && !mNum.getText().toString().equals(".") &&
                                    Double.parseDouble(mNum.getText().toString()) >= Double.parseDouble(product.getGoods_convert_b())) {
                                mPrice.setText("" + String.valueOf(price));
                                flag = 3;
                            } else {
                                mPrice.setText(product.getGoods_base_price_s());
                                flag = 1;
                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // The remark area is hidden and disabled in this dialog.
            mContentRoot.setVisibility(View.GONE);
            mContent.setEnabled(false);

            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
        }

        /**
         * Adds one unit button 70 by 30 dp with a 10 dp left margin. The empty ColorDrawable
         * removes the radio circle, so only the background drawable shows; text starts black and
         * the selected button is later turned white.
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
                // If either field is empty, the dialog closes without changing the product.
                if (!TextUtils.isEmpty(mNum.getText().toString())
                        && !TextUtils.isEmpty(mPrice.getText().toString())) {
                    save();
                } else {
                    dialog.dismiss();
                }
            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            }
        }

        void save() {
            // The quantity must be positive and within stock; a lone "." counts as 0. The
            // small-unit modes (1 and 3) are checked against stock_s, and the pack mode against
            // stock_b.
            if (".".equals(mNum.getText().toString()) || Double.parseDouble(mNum.getText().toString()) <= 0) {
                Toast.makeText(context, "数量不能为0", Toast.LENGTH_LONG).show();
                return;
            } else if (flag == 1 || flag == 3) {
                if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getStock_s())) {
                    showToast("超出可用库存");
                    return;
                }
            } else if (flag == 2) {
                if ((Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getStock_b()))) {
                    showToast("超出可用库存");
                    return;
                }
            }
            //判断是否能卖
            if (product.ispro) {
                if (flag == 1 || flag == 3) {
                    if (Double.parseDouble(mPrice.getText().toString()) < (price * 85 / 100)) {
                        showToast("单价不可低于" + price * 85 / 100);
                        return;
                    }
                } else if (flag == 2) {
                    if (Double.parseDouble(mPrice.getText().toString()) < (Double.parseDouble(product.getGoods_base_price_b()) * 85 / 100)) {
                        showToast("单价不可低于" + (Double.parseDouble(product.getGoods_base_price_b()) * 85 / 100));
                        return;
                    }
                }
            }
            // Modes 1 and 3 both store the small unit as "1", and mode 2 stores the pack unit as
            // "2". The typed price is kept only for paid items, so gifts keep their stored
            // singleprice.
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
            // The product is the same object held in list_all and in its source list, so the new
            // quantity reaches both the repricing below and the submitted order.
            product.setNumber(mNum.getText().toString());
            initTotal();
            adapter.notifyDataSetChanged();
            dialog.dismiss();
        }

        void show() {
            dialog.show();
        }
    }
}
