/*
 * Confirms a prepaid-goods order for one shop before it is sent. initView reads the shop, the
 * product list, an id and the prepayment balance from the launching Intent. It copies the products
 * into the static list_all shown by ProductAdapter and calls initTotal to price them with any
 * matching promotion. Tapping a row opens ChangeDialog, which writes the new quantity, unit and
 * price back into the same ProductUp and reruns initTotal; swiping a row deletes it. The submit
 * button opens InputDialog for the received amount, which calls submitOrder; on success the
 * printer screen opens and this one finishes.
 */
package com.belraro.zdb.view.sale.activity;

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
import android.view.MenuItem;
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
import com.belraro.zdb.bean.Brand;
import com.belraro.zdb.bean.CxpBean;
import com.belraro.zdb.bean.ProductBean;
import com.belraro.zdb.bean.ProductUp;
import com.belraro.zdb.bean.SaleMode;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.print.PrinterActivity;
import com.belraro.zdb.util.Arith;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.SizeUtil;
import com.belraro.zdb.util.TimeUtils;
import com.belraro.zdb.view.boss.activity.YFKProductActivity;
import com.belraro.zdb.view.sale.view.ListViewForScrollView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * initTotal recomputes total, shishou and useyufu together, and tt holds total formatted for
 * display. The dialogs and the adapter read these fields directly rather than receiving copies.
 */
public class YFKProductSureActivity extends BaseActivity {

    /**
     * Id read from the Intent and forwarded unchanged to NetApi.submitYckOrder.
     */
    private String ym_id;
    private Shop mShop;
    private double total;
    /**
     * Amount still to collect after the prepayment: total minus yufu, never below zero.
     * InputDialog prefills the received amount with it and caps that amount by it.
     */
    private double shishou;
    /**
     * Part of the prepayment applied to this order: all of yufu when total exceeds it, otherwise
     * total itself.
     */
    private double useyufu;
    /**
     * Row position that ProductAdapter draws highlighted; -1 matches no row.
     */
    int index;
    /**
     * Products from the Intent. ChangeDialog edits them in place, the delete button removes them,
     * and submitOrder sends them as the order lines.
     */
    ArrayList<ProductUp> list_pro;

    /**
     * 此次可以下单的商品的所有信息
     */
    static ArrayList<ProductUp> list_all;

    @InjectView(R.id.rootView)
    LinearLayout mRootView;
    @InjectView(R.id.orderCode)
    TextView mOrderCode;
    @InjectView(R.id.shopName)
    TextView mShopName;
    @InjectView(R.id.submitBtn)
    Button mSubmitBtn;
    @InjectView(R.id.price)
    TextView mprices;
    @InjectView(R.id.batch)
    TextView batch;
    @InjectView(R.id.total)
    TextView totalmoney;


    InputDialog dialog;
    ListViewForScrollView mlistView;
    /**
     * Prepayment balance as a decimal string from the Intent. It is parsed on every initTotal
     * call, so a missing or non-numeric value makes parseDouble throw.
     */
    private String yufu;
    HashMap<SaleMode, ArrayList<ProductBean>> pros;
    ProductAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_product_sure;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        index = -1;
        // The last column's header reads unit price, matching ProductAdapter writing singleprice
        // into that column.
        mprices.setText("单价");
        batch.setVisibility(View.VISIBLE);
        mShop = getIntent().getParcelableExtra("shop");
        list_pro = getIntent().getParcelableArrayListExtra("pros");
        ym_id = getIntent().getStringExtra("ym_id");
        yufu = getIntent().getStringExtra("yufu");
        // list_all is static, so it is recreated here to drop rows left by an earlier instance
        // before initlist fills it.
        list_all = new ArrayList<ProductUp>();
        initlist();
        // r is 0 to 99 and is appended without padding, so the id has 15 or 16 characters; e.g. r
        // = 7 gives YD, twelve time digits, then 7.
        int r = (int) (Math.random() * 100);
        // This id is only displayed; submitOrder does not send it, and the printer screen gets the
        // id returned by the server instead.
        String orderId = "YD" + TimeUtils.getCurrentTimeInString("yyMMddHHmmss") + r;
        mOrderCode.setText("订单编号 : " + orderId);
        mShopName.setText("店铺名称 : " + mShop.getName());
        initListView();
        initTotal();
    }

    /**
     * Copies the list_pro references into list_all and flags each item ispro, which the delete
     * handler checks before removing from list_pro. Callers must clear list_all first, otherwise
     * every item would appear twice.
     */
    private void initlist() {
        list_all.addAll(list_pro);
        for (ProductUp pro : list_pro) {
            pro.ispro = true;
        }
    }

    /**
     * Recomputes total from list_pro, then splits it into useyufu and shishou and shows it. For
     * each product, only promotions whose unit matches the product's current unit apply. Type 3
     * subtracts the offer once per full threshold reached, type 2 replaces the unit price with the
     * promotion price, and any other type uses number times singleprice. When several entries
     * match, the last one sets the line amount.
     */
    private void initTotal() {
        total = 0.00;//总价
        double text = 0;
        for (ProductUp mode : list_pro) {
            boolean ishave = false;
            // Without a promotion list, or with none for the current unit, a line is simply number
            // times singleprice.
            if (mode.getActivity() != null && mode.getActivity().size() > 0) {
                for (int i = 0; i < mode.getActivity().size(); i++) {
                    if (mode.getActivity().get(i).getGoods_unit().equals(mode.getGoods_unit())) {
                        ishave = true;
                        if ("3".equals(mode.getActivity().get(i).getAct_type())) {
                            text = Arith.mul(Double.parseDouble(mode.getNumber()),
                                    Double.parseDouble(mode.getSingleprice()));
                            // Example: number 5 at price 20 gives 100. With act_money 30 and
                            // act_offer_money 5, the quotient truncates to 3, so the line becomes
                            // 100 - 15 = 85. Below 30 no offer applies.
                            if (text >= Double.parseDouble(mode.getActivity().get(i).getAct_money())) {

                                // Divided exactly and truncated, so a quotient like 1.996
                                // counts as one full threshold.
                                Double nums = BigDecimal.valueOf(text).divide(BigDecimal.valueOf(Double.parseDouble(mode.getActivity().get(i).getAct_money())), 0, BigDecimal.ROUND_DOWN).doubleValue();

                                // nums is already a whole number after the ROUND_DOWN division, so
                                // floor leaves it unchanged.
                                double floor = Math.floor(nums);
                                text = text - Arith.mul(Double.parseDouble(mode.getActivity().get(i).getAct_offer_money()), floor);
                            }
                        } else if ("2".equals(mode.getActivity().get(i).getAct_type())) {
                            // The promotion price is used instead of singleprice. ChangeDialog
                            // locks the price field for this type, so the two agree.
                            text = Arith.mul(Double.parseDouble(mode.getNumber()),
                                    Double.parseDouble(mode.getActivity().get(i).getAct_price()));
                        } else {
                            text = Arith.mul(Double.parseDouble(mode.getNumber()),
                                    Double.parseDouble(mode.getSingleprice()));
                        }
                    }
                }
                if (!ishave) {
                    text = Arith.mul(Double.parseDouble(mode.getNumber()),
                            Double.parseDouble(mode.getSingleprice()));
                }

            } else {
                text = Arith.mul(Double.parseDouble(mode.getNumber()),
                        Double.parseDouble(mode.getSingleprice()));
            }
            total += text;
        }
        // tt keeps the formatted total so the request callbacks and the adapter can later read it
        // or put it back on screen.
        tt = SDApp.df.format(total);
        // Example: total 85 with yufu 50 gives shishou 35 and useyufu 50. With yufu 100 it gives
        // shishou 0 and useyufu 85.
        if (total - Double.parseDouble(yufu) > 0) {
            shishou = total - Double.parseDouble(yufu);
            useyufu = Double.parseDouble(yufu);
        } else {
            shishou = 0.00;
            useyufu = total;
        }
        totalmoney.setText(tt);

    }

    private void initListView() {
        insertListView(list_all);
    }


    /**
     * Inflates a list section, binds it to a ProductAdapter over the given list and appends it to
     * mRootView. With an empty list nothing is added, and mlistView and adapter stay null. The
     * adapter keeps this list object, so a later clear-and-refill of list_all shows after
     * notifyDataSetChanged.
     */
    private void insertListView(final ArrayList<ProductUp> products) {
        if (products.size() == 0)
            return;
        View view = getLayoutInflater().inflate(R.layout.common_product_list, null);
        mlistView = ButterKnife.findById(view, R.id.list);
        ButterKnife.findById(view, R.id.viewcut).setVisibility(View.GONE);
        adapter = new ProductAdapter(context, products);
        mlistView.setAdapter(adapter);
        mlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row reads the same list the adapter shows. The dialog therefore edits
                // the ProductUp object held by both list_all and list_pro.
                ProductUp product = products.get(position);
                ChangeDialog dialog = new ChangeDialog(context, product, adapter);
                dialog.show();
            }
        });

        mRootView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Runs after the view has been added to the root. The delete handler calls it again once
        // rows are removed.
        setListViewHeightBasedOnChildren(mlistView);
    }

    /**
     * With no products left, only a toast shows. Otherwise the button loses focus until
     * InputDialog is cancelled or the request ends, and a fresh InputDialog built from the current
     * shishou is shown.
     */
    @OnClick(R.id.submitBtn)
    public void clickSubmit() {
        if (list_all.size() == 0) {
            showToast("请至少选择一种商品");
        } else {
            mSubmitBtn.setFocusable(false);
            dialog = new InputDialog();
            dialog.show();
        }
    }

    String tt = "";

    /**
     * Button text that InputDialog.save stores before showing the submitting label; onFinish and
     * onFailure put it back.
     */
    private CharSequence submitLabel;

    /**
     * Sends the order with the received amount money, the remark, list_pro, total and useyufu. A
     * response with error -1 counts as success: the printer screen opens with the server's order
     * id and the remark, YFKProductActivity.isRef is set, and this screen finishes. Any other
     * error shows the server message and keeps the screen open.
     */
    public void submitOrder(String money, final String content) {
        NetApi.submitYckOrder(context, ym_id, money, mShop.getId(), content, list_pro, total, useyufu, new RequestCallBack<String
                >() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Info resp = JsonUtil.fromJson(responseInfo.result, Info.class);
                if (resp.getError() == -1) {//提交成功
                    showToast(resp.getMsg());
                    Intent intent = new Intent(context, PrinterActivity.class);
                    intent.putExtra("remark", content);
                    intent.putExtra("orderId", resp.getId());
                    intent.putExtra("addtype", 1);
                    intent.putExtra("type", 1);
                    intent.putExtra("orderway", "2");
                    intent.putExtra("time", TimeUtils.getCurrentTimeInString("yyyy-MM-dd HH:mm:ss"));
                    startActivity(intent);
                    YFKProductActivity.isRef = true;
                    finish();
                } else {
                    showToast(resp.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // Restores the total text and re-enables the submit button that save disabled and
                // relabelled.
                totalmoney.setText(tt);
                mSubmitBtn.setText(submitLabel);
                mSubmitBtn.setEnabled(true);
                mSubmitBtn.setFocusable(true);
            }

            @Override
            public void onFailure(HttpException error) {
                // Performs the same restore as onFinish, then shows the error message.
                totalmoney.setText(tt);
                mSubmitBtn.setText(submitLabel);
                mSubmitBtn.setFocusable(true);
                mSubmitBtn.setEnabled(true);
                showToast(error.errorMsg);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Dialog for the received amount and a remark. It shows the order total and the prepayment
     * used, prefills the amount with shishou, and on confirm hands both values to submitOrder.
     */
    class InputDialog implements View.OnClickListener {
        public Double mrmoney;
        @InjectView(R.id.money)
        EditText mMoney;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.ordermoney)
        TextView tvordermoney;
        @InjectView(R.id.ordermoney1)
        TextView tvordermoney1;
        @InjectView(R.id.linemoney)
        LinearLayout linemoney;
        @InjectView(R.id.lineordermoney)
        LinearLayout lineordermoney;
        @InjectView(R.id.ordermoney2)
        TextView tvordermoney2;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.list)
        ListView mList;
        ChoiceAdapter adapter;
        SparseBooleanArray states;
        ArrayList<OrderWay> orderWays;
        /**
         * Field initializers run before the constructor body, so the layout already exists when
         * ButterKnife binds the fields into it.
         */
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_product_shoukuan, null);
        Dialog dialog;
        public String money;
        public String content;
        public OrderWay orderWay;

        public InputDialog() {
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            // This local tt is separate from the activity's tt field. When the formatter renders
            // zero as .00, it is shown as 0.00 instead.
            String tt = SDApp.df.format(shishou);
            if (tt.equals(".00"))
                tt = "0.00";
            mMoney.setText(tt);
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            lineordermoney.setVisibility(View.VISIBLE);
            tvordermoney.setText("订单金额：" + SDApp.df.format(total) + "元");
            tvordermoney1.setText("使用商品预付款：" + SDApp.df.format(useyufu) + "元");
            mMoney.setFocusable(true);
            adapter = new ChoiceAdapter(context, orderWays, states);
            mList.setAdapter(adapter);
            mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    adapter.notifyDataSetChanged();
                }
            });

        }

        /**
         * Cancel closes the dialog and makes the submit button usable again. Confirm closes it
         * only once save accepts the amount.
         */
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
         * Accepts any non-empty amount other than a lone dot, provided it is at most shishou plus
         * 0.005. That margin absorbs rounding of the two-decimal display: with shishou 35.00,
         * 35.004 is accepted and 35.01 is rejected. On acceptance the submit button is disabled
         * and relabelled before the request starts, and submitOrder's callbacks undo this.
         */
        void save() {
            money = mMoney.getText().toString();
            content = mContent.getText().toString();
            if (!TextUtils.isEmpty(money) && !".".equals(money)) {
                if (Double.parseDouble(money) > shishou + 0.005) {
                    showToast("实收金额不能大于应收金额");
                } else {
                    mSubmitBtn.setEnabled(false);
                    submitLabel = mSubmitBtn.getText();
                    mSubmitBtn.setText("提交中...");
                    submitOrder(money, content);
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
         * Radio list adapter. Each row shows an OrderWay name and is checked when the
         * SparseBooleanArray holds true for its position; positions absent from the array read as
         * unchecked.
         */
        class ChoiceAdapter extends BaseListAdapter<ChoiceAdapter.ViewHolder> {
            SparseBooleanArray checked;

            class ViewHolder extends BaseListAdapter.ViewHolder {
                @InjectView(R.id.name)
                TextView mName;
                @InjectView(R.id.checkBtn)
                RadioButton mCheck;

                public ViewHolder(View view) {
                    super(view);
                }
            }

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
            public void onBindViewHolder(final ViewHolder holder, View convertview, final int position) {
                OrderWay data = (OrderWay) datas.get(position);
                holder.mName.setText(data.getName());
                holder.mCheck.setChecked(checked.get(position));
            }
        }

        /**
         * Id and display name of one choice row.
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

    /**
     * Dialog that edits one product's quantity, unit and unit price. The unit buttons set flag, 1
     * for the small unit and 2 for the big one, and each unit change refreshes the price and the
     * promotion text through setHuodong. save writes the values back into the ProductUp shared
     * with the lists and reruns initTotal.
     */
    class ChangeDialog implements View.OnClickListener {
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.contentRoot)
        LinearLayout mContentRoot;
        @InjectView(R.id.basePrice)
        TextView mBasePrice;
        @InjectView(R.id.price)
        EditText mPrice;
        @InjectView(R.id.stock)
        TextView mStock;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;

        Context context;
        View view;
        ProductUp product;
        Dialog dialog;
        ProductAdapter adapter;
        Brand brand;
        /**
         * Promotions attached to the product, which setHuodong reads for the selected unit.
         */
        ArrayList<CxpBean> prostocklist;
        @InjectView(R.id.mprice_ll)
        RelativeLayout mprice_ll;

        public ChangeDialog(Context context, ProductUp product, ProductAdapter adapter) {
            this.context = context;
            view = LayoutInflater.from(context).inflate(R.layout.dialog_product_input, null);
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            this.product = product;
            this.adapter = adapter;
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            prostocklist = product.getActivity();
            init();
        }

        /**
         * Selected unit: 1 for small, 2 for big. It stays 0 only until init picks a unit, which
         * every branch of init does.
         */
        private int flag = 0;

        void init() {
            mName.setText(product.getGoods_name() + "\n");
            // The weight units 斤 and 克 allow decimals; every other unit takes whole numbers only.
            if (product.getGoods_unit_s().equals("斤") || product.getGoods_unit_s().equals("克")) {
                mNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//小数
                mNum.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // 最多保留两位小数
                        String text = s.toString();
                        if (text.contains(".")) {
                            int index = text.indexOf(".");
                            // Keeps at most two digits after the dot, so 1.234 becomes 1.23 and
                            // the cursor moves to the end. setText fires this watcher again, but
                            // the shortened text is within the limit, so it stops there.
                            if (index + 3 < text.length()) {
                                text = text.substring(0, index + 3);
                                mNum.setText(text);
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

            mStock.setVisibility(View.GONE);
            mBasePrice.setVisibility(View.GONE);
            // A number stored as 3.0 is shown as 3, while 3.5 or 3.50 is shown unchanged.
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
            // Two unit buttons appear only when the product can be split and its big and small
            // unit names differ. Tag 1 marks the small unit and tag 2 the big one.
            if (!product.getDetachable().equals("0") && !product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                RadioButton tempButton = new RadioButton(context);
                addButton(tempButton, product.getGoods_unit_s());
                tempButton.setTag(1);
                RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1, product.getGoods_unit_b());
                tempButton1.setTag(2);
                // The initial check happens before the change listener is attached, so the
                // listener does not run for it. flag, the price and the promotion text are
                // therefore set here directly.
                if (product.getGoods_unit().equals("1")) {//选的是基本单位
                    tempButton.setChecked(true);
                    tempButton.setTextColor(Color.WHITE);
                    mPrice.setText(product.getSingleprice());
                    flag = 1;
                    setHuodong("1");
                } else {
                    tempButton1.setChecked(true);
                    tempButton1.setTextColor(Color.WHITE);
                    mPrice.setText(product.getSingleprice());
                    flag = 2;
                    setHuodong("2");
                }


                // On a switch, the price field shows the product's current singleprice if the
                // picked unit is the one already stored, and that unit's base price otherwise. For
                // example, a product stored in unit 2 switched to tag 1 shows goods_base_price_s.
                mUnitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        RadioButton tempButtons = (RadioButton) group.findViewById(checkedId);
                        int tags = (int) tempButtons.getTag();
                        for (int i = 0; i < group.getChildCount(); i++) {
                            ((RadioButton) group.getChildAt(i)).setTextColor(Color.BLACK);
                        }
                        tempButtons.setTextColor(Color.WHITE);
                        switch (tags) {
                            case 1:
                                flag = 1;
                                if (product.getGoods_unit().equals("1")) {
                                    mPrice.setText(product.getSingleprice());
                                } else {
                                    mPrice.setText(product.getGoods_base_price_s());
                                }
                                setHuodong("1");
                                break;
                            case 2:
                                flag = 2;
                                if (product.getGoods_unit().equals("2")) {
                                    mPrice.setText(product.getSingleprice());
                                } else {
                                    mPrice.setText(product.getGoods_base_price_b());
                                }
                                setHuodong("2");
                                break;
                        }
                    }
                });
            } else {
                // Otherwise only the big unit is offered, and flag is fixed at 2.
                RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1, product.getGoods_unit_b());
                tempButton1.setChecked(true);
                flag = 2;
                tempButton1.setTextColor(Color.WHITE);
                mPrice.setText(product.getSingleprice());
                setHuodong("2");
            }

            // The promotion line is for display only.
            mContent.setEnabled(false);

            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
        }


        /**
         * Shows the promotion for unit type '1' or '2' and decides whether the price may be
         * edited. Type 3 is shown as a spend-threshold reduction and type 2 as a fixed current
         * price; only type 2 locks and greys the price field. When several entries match, the last
         * one decides. A null list or no match hides the promotion row and leaves the price
         * editable.
         */
        private void setHuodong(String type) {
            boolean isHave = false;
            for (int i = 0; prostocklist != null && i < prostocklist.size(); i++) {
                if (prostocklist.get(i).getGoods_unit().equals(type)) {
                    isHave = true;
                    if ("3".equals(prostocklist.get(i).getAct_type())) {
                        mContent.setText("满" + prostocklist.get(i).getAct_money() + "减"
                                + prostocklist.get(i).getAct_offer_money());
                    } else if ("2".equals(prostocklist.get(i).getAct_type())) {
                        mContent.setText("单价促销(现价" + prostocklist.get(i).getAct_price() + ")");
                    }
                    if (prostocklist.get(i).getAct_type().equals("2")) {
                        mPrice.setFocusable(false);
                        mPrice.setFocusableInTouchMode(false);
                        mprice_ll.setBackgroundColor(context.getResources().getColor(R.color.base_gray));
                    } else {
                        mPrice.setFocusable(true);
                        mPrice.setFocusableInTouchMode(true);
                        mprice_ll.setBackgroundColor(context.getResources().getColor(R.color.white));
                    }
                }
            }
            if (isHave) {
                mContentRoot.setVisibility(View.VISIBLE);
            } else {
                mContentRoot.setVisibility(View.GONE);
                mPrice.setFocusable(true);
                mPrice.setFocusableInTouchMode(true);
                mprice_ll.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }


        //添加单位按钮
        private void addButton(RadioButton tempButton, String goods_unit) {

            // Each button is 70 by 30 dp with a 10 dp left margin; the other margins of 6 are raw
            // pixels.
            RadioGroup.LayoutParams lpn = new RadioGroup.LayoutParams(SizeUtil.dpToPx(context, 70), SizeUtil.dpToPx(context, 30));
            lpn.setMargins(SizeUtil.dpToPx(context, 10), 6, 6, 6);
            tempButton.setGravity(Gravity.CENTER);
            tempButton.setBackgroundResource(R.drawable.product_dialog_unit_checkbox);
            // An empty ColorDrawable hides the radio circle, so only the background drawable marks
            // the selection.
            tempButton.setButtonDrawable(new ColorDrawable());
            tempButton.setText(goods_unit);
            tempButton.setTextSize(16);
            tempButton.setTextColor(Color.BLACK);
            mUnitGroup.addView(tempButton, lpn);
        }


        @Override
        public void onClick(View v) {
            // Confirming with an empty quantity or price closes the dialog without saving
            // anything.
            if (v.getId() == R.id.sureBtn) {
                if (TextUtils.isEmpty(mNum.getText().toString()) || TextUtils.isEmpty(mPrice.getText().toString())) {
                    dialog.dismiss();
                } else {
                    save();
                }
            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            }
        }

        /**
         * Rejects a lone dot, or a quantity of zero or less, with a toast and keeps the dialog
         * open. Otherwise it writes the unit, quantity and price straight into the product,
         * recomputes the totals and refreshes the rows. The price text is stored exactly as typed,
         * and initTotal parses it later.
         */
        void save() {
            // 保存并刷新
            if (".".equals(mNum.getText().toString()) || Double.parseDouble(mNum.getText().toString()) <= 0) {
                Toast.makeText(context, "数量不能为0", Toast.LENGTH_LONG).show();
            } else {
                if (flag == 1) {//小箱单位
                    product.setUnit_name(product.getGoods_unit_s());
                    product.setGoods_unit("1");
                } else if (flag == 2) {//大箱
                    product.setUnit_name(product.getGoods_unit_b());
                    product.setGoods_unit("2");
                }
                product.setNumber(mNum.getText().toString());
                product.setSingleprice(mPrice.getText().toString());
                initTotal();
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        }

        void show() {
            dialog.show();
        }
    }

    /**
     * Swipe list of ProductUp rows, with a delete action behind each row. The last column shows
     * singleprice.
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
                holder.mPrice.setVisibility(View.GONE);
                holder.batch.setVisibility(View.VISIBLE);
                holder.batch.setText(product.getGoods_batch());
                // With index at -1, as initView sets it, every row takes this normal branch. The
                // other branch draws a highlighted, name-only row with swiping disabled.
                if (index != position) {
                    holder.mSwipe.setEnabled(true);
                    holder.mName.setTextColor(getResources().getColor(R.color.gray));
                    holder.mName.setTextSize(12);
                    holder.mName.setText(product.getGoods_name());
                    holder.mSpec.setText(product.getGoods_spec());
                    holder.mNum.setText(product.getNumber() + product.getUnit_name());
                    // Rewrites the shared tt to start with 0 when it begins with a dot, e.g. .50
                    // becomes 0.50; the request callbacks later show tt.
                    if (tt.indexOf(".") == 0) {
                        tt = "0" + tt;
                    }
                    holder.mTotal.setText(product.getSingleprice());
                    holder.mSpec.setVisibility(View.VISIBLE);
                    holder.mNum.setVisibility(View.VISIBLE);
                    holder.mTotal.setVisibility(View.VISIBLE);
                    holder.mDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            holder.mSwipe.close();
                                // Only items flagged by initlist are removed from list_pro.
                                // list_all is then rebuilt from list_pro rather than edited, which
                                // keeps both lists in step.
                                if (list_pro != null && product.ispro) {
                                    list_pro.remove(product);
                                }
                            list_all.clear();
                            initlist();
                            initTotal();
                            notifyDataSetChanged();
                            // The row count has changed, so the list height is recalculated.
                            BaseActivity.setListViewHeightBasedOnChildren(YFKProductSureActivity.this.mlistView);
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
            @InjectView(R.id.delete)
            TextView mDelete;
            @InjectView(R.id.batch)
            TextView batch;

            /**
             * Opening a row's swipe plays a 500 ms Tada animation on its delete button after a 100
             * ms delay.
             */
            public ViewHolder(View view) {
                super(view);
                mSwipe.addSwipeListener(new SimpleSwipeListener() {
                    @Override
                    public void onOpen(SwipeLayout layout) {
                        YoYo.with(Techniques.Tada)
                                .duration(500)
                                .delay(100)
                                .playOn(layout.findViewById(R.id.delete));
                    }
                });
            }
        }
    }

    /**
     * Submit response parsed by JsonUtil. An error value of -1 means success, id is the order id
     * passed to the printer screen, and msg is shown as a toast in both outcomes.
     */
    static class Info {
        private int error;
        private String id;
        private String msg;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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
    }


}
