/*
 * Builds a return order of products for the shop passed in the "shop" extra and submits it to the
 * server. The add button opens ReturnGoodsSelectPeiActivity, and onActivityResult merges the
 * picked ProductUp items into the shared products list. Tapping a row opens ChangeDialog to change
 * that item's quantity and unit, and swiping a row reveals a delete action. All three paths keep
 * the total field and the mTotal text in step, both formatted by df. The submit button opens
 * InputDialogview to choose a payment way and enter a remark; submitReturnGoods then posts the
 * list and the displayed total, and on success opens PrinterActivity and closes this screen.
 */
package com.belraro.zdb.view.salepei.activity;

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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemMangerImpl;
import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.base.BaseSwipeListAdapter;
import com.belraro.zdb.bean.ProductUp;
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
import com.belraro.zdb.view.sale.view.ListViewForScrollView;
import com.belraro.zdb.view.widget.HeaderView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ReturnGoodsPeiActivity extends BaseActivity {
    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.list)
    ListViewForScrollView mList;
    @InjectView(R.id.shopName)
    TextView mShopName;
    @InjectView(R.id.batch)
    TextView mBatch;
    @InjectView(R.id.tips)
    TextView mtips;
    @InjectView(R.id.total)
    TextView mTotal;
    @InjectView(R.id.submitBtn)
    Button mSubmitBtn;
    @InjectView(R.id.tv_spec)
    TextView tv_spec;
    /**
     * Request code for the product picker; onActivityResult merges products only when it sees this
     * code together with RESULT_OK.
     */
    public static final int REQUEST_CODE_SELECT = 1;

    /**
     * Pattern "###0.00" gives at least one integer digit, exactly two decimals and no grouping,
     * e.g. 3.5 → "3.50", 1234.567 → "1234.57", 0 → "0.00"; it is used for both the header total
     * and each row total.
     */
    DecimalFormat df;
    /**
     * Read once in initView and dereferenced right away there and in clickAddBtn and
     * submitReturnGoods, so the launching intent must carry a "shop" Parcelable.
     */
    Shop mShop;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_returnpei_goods;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_spec.setVisibility(View.GONE);
        headerView.getLeftTextView().setText("返回");
        headerView.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headerView.getLeftTextView().setTextColor(Color.WHITE);


        df = new DecimalFormat("###0.00");
        mShop = getIntent().getParcelableExtra("shop");

        mtips.setVisibility(View.GONE);
        // The shop name is filled in but hidden, and made non-focusable so it cannot take input
        // focus.
        mShopName.setText(mShop.getName());
        mShopName.setVisibility(View.GONE);
        mShopName.setFocusable(false);

        mBatch.setVisibility(View.VISIBLE);
        // Starts at "0.00" to match the total field's initial 0; submitReturnGoods sends this text
        // as the order amount.
        mTotal.setText("0.00");

        initListView();
    }


    @OnClick(R.id.addBtn)
    public void clickAddBtn() {
        // Only the shop id is passed under "mshop"; the picked items come back as the "pros" list
        // handled in onActivityResult.
        Intent intent = new Intent(context, ReturnGoodsSelectPeiActivity.class);
        intent.putExtra("mshop", mShop.getId());
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    /**
     * Row adapter over products; after any change to products, notifyDataSetChanged must be called
     * on it or the list shows stale rows.
     */
    private ProductsAdapter adapters;
    /**
     * The single list shared by the adapter, the dialogs, the delete handler and onActivityResult;
     * it is created once in initListView and never replaced.
     */
    private ArrayList<ProductUp> products;
    /**
     * Running sum of singleprice × number over products. onActivityResult changes it step by step,
     * while ChangeDialog.save and row deletion recompute it from the whole list.
     */
    double total;

    private void initListView() {

        products = new ArrayList<>();

        adapters = new ProductsAdapter(context, products);
        // Single mode keeps at most one row swiped open at a time.
        adapters.setMode(SwipeItemMangerImpl.Mode.Single);
        mList.setAdapter(adapters);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ChangeDialog gets this same ProductUp and writes its edits straight into it
                // through setters, so the list sees them after notifyDataSetChanged.
                ProductUp productUp = products.get(position);
                ChangeDialog dialog = new ChangeDialog(context, productUp, adapters);
                dialog.show();
            }
        });
    }

    @OnClick(R.id.submitBtn)
    public void clickSubmitBtn() {
        // An empty list never opens the payment dialog, so no request is sent with zero products.
        if (products.size() == 0) {
            showToast("您还没有添加要退货的产品!");
        } else {
            InputDialogview dialogview = new InputDialogview();
            dialogview.show();
        }

    }


    /**
     * Payment-way and remark dialog shown before submitting. The amount row is hidden, and the
     * only payment way offered is cash with id 1, which is preselected.
     */
    class InputDialogview implements View.OnClickListener {
        View view;
        Dialog dialog;

        @InjectView(R.id.content)
        EditText mContent;


        /**
         * Remark text read from mContent in save and passed on to submitReturnGoods.
         */
        public String content;
        @InjectView(R.id.linemoney)
        LinearLayout linemoney;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.list)
        ListView mList;
        /**
         * Currently selected payment way; starts as the cash entry and changes on each list tap.
         */
        public OrderWay orderWay;
        public String money;

        /**
         * Checked state keyed by list position; ChoiceAdapter reads it so that the tapped entry
         * shows as the only one checked.
         */
        SparseBooleanArray states;
        ArrayList<OrderWay> orderWays;
        @InjectView(R.id.money)
        EditText mMoney;

        public InputDialogview() {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_product_shoukuan, null);
            ButterKnife.inject(this, view);
            // Non-cancelable, so back or an outside touch does not close it; only the two buttons
            // do.
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            linemoney.setVisibility(View.GONE);
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            mSureBtn.setBackgroundColor(getResources().getColor(R.color.cpb_green1));
            mSureBtn.setTextColor(getResources().getColor(R.color.white));
            mCancelBtn.setBackgroundColor(getResources().getColor(R.color.backgray));
            mCancelBtn.setTextColor(getResources().getColor(R.color.gray2));
            orderWays = new ArrayList<>();
            // The id 1 is what submitReturnGoods receives as orderway when this entry is chosen.
            OrderWay orderWay1 = new OrderWay(1, "现金支付");
            orderWays.add(orderWay1);

            mMoney.setFocusable(true);
            orderWay = orderWay1;
            states = new SparseBooleanArray(1);
            // Position 0 is marked checked so the list opens with cash already selected, matching
            // orderWay.
            states.append(0, true);
            adapter = new ChoiceAdapter(context, orderWays, states);
            mList.setAdapter(adapter);

            mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Single-choice logic by hand: the tapped position becomes true and every
                    // other position false, then the adapter redraws the radio buttons.
                    for (int i = 0; i < orderWays.size(); i++) {
                        if (i == position) {
                            states.put(i, true);
                        } else {
                            states.put(i, false);
                        }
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
                // Cancelling re-enables the submit button so the user can reopen this dialog.
                mSubmitBtn.setFocusable(true);
                mSubmitBtn.setEnabled(true);
            }
        }

        void save() {
            content = mContent.getText().toString();
            // The button stays disabled while the request runs, which blocks a second submission;
            // onFinish and onFailure re-enable it and restore its label.
            mSubmitBtn.setEnabled(false);
            mSubmitBtn.setText("提交中...");
            // The remark text is passed in the parameter named storeId, which is later also sent
            // as the "remark" extra.
            submitReturnGoods(products, orderWay.getId(), content);
            dialog.dismiss();
        }

        void show() {

            dialog.show();
        }

        /**
         * Payment way pairing the id sent to the server with the label shown in the choice list.
         */
        class OrderWay {
            int id;
            String name;

            OrderWay(int id, String name) {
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

        ChoiceAdapter adapter;

        /**
         * Radio-style list over OrderWay items whose checked state comes from the shared
         * SparseBooleanArray, not from the items themselves.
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
                // SparseBooleanArray.get returns false for a missing key, so only positions
                // explicitly put as true show checked.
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
    }

    /**
     * The amount sent is taken from mTotal's text, not from the total field, so the server gets
     * the two-decimal figure shown on screen.
     */
    private void submitReturnGoods(ArrayList<ProductUp> pros, int orderway, String storeId) {
        NetApi.upGoodsList(context, mShop.getId(), mTotal.getText().toString(), storeId, orderway, pros, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ResBean submitResp = JsonUtil.fromJson(responseInfo.result, ResBean.class);
                // An error value of -1 means success here; any other value only shows the server
                // message and leaves the list as it is for another try.
                if (submitResp.getError() == -1) {
                    showToast(submitResp.getMsg());
                    // The print screen gets the new order id, the displayed total, the current
                    // time and the remark; type 2 and addtype 6 are passed to it as fixed values.
                    Intent intent = new Intent(context, PrinterActivity.class);
                    intent.putExtra("orderId", submitResp.getId());
                    intent.putExtra("type", 2);
                    intent.putExtra("money", mTotal.getText().toString());
                    intent.putExtra("time", TimeUtils.getCurrentTimeInString("yyyy-MM-dd HH:mm:ss"));
                    intent.putExtra("addtype", 6);
                    intent.putExtra("remark", storeId);
                    startActivity(intent);
                    // Finishing after startActivity removes this screen, so going back from
                    // printing does not return to a list that was already submitted.
                    finish();

                } else {
                    showToast(submitResp.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // Restores the submit button and sets AddReturnOrderActivity.isRef whenever this
                // callback runs, whatever error code the response carried.
                mSubmitBtn.setEnabled(true);
                mSubmitBtn.setText("提交");
                AddReturnOrderActivity.isRef = true;
            }


            @Override
            public void onFailure(HttpException error) {
                // Restores the button the same way and shows the error message from the
                // HttpException.
                mSubmitBtn.setEnabled(true);
                mSubmitBtn.setText("提交");
                showToast(error.errorMsg);
            }
        });
    }


    /**
     * Dialog that edits the quantity and unit of one product already in the list. The price field
     * is read-only and follows the chosen unit, and save checks the quantity against the
     * returnable amount for that unit before writing it into the product.
     */
    class ChangeDialog implements View.OnClickListener {

        View view;
        Dialog dialog;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.linprce)
        LinearLayout mprice_ll;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.price)
        EditText mPrice;
        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;
        @InjectView(R.id.tv_name)
        TextView tv_name;

        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.contentRoot)
        LinearLayout mContentRoot;
        ProductUp product;
        int type;
        ProductsAdapter adapter;
        /**
         * 1 means the small unit and 2 the large unit; both branches of init set it to 1 or 2, so
         * save always sees one of those two values.
         */
        private int flag = 0;//1小 2大
        /**
         * Stored separately from the activity's context field and used for inflating, resources,
         * sizes and the quantity toast.
         */
        Context context;

        public ChangeDialog(Context context, ProductUp product, ProductsAdapter adapter) {
            this.context = context;
            view = LayoutInflater.from(context).inflate(R.layout.dialog_return_goods_input1, null);
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            this.product = product;
            this.adapter = adapter;
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            init();

        }

        void init() {
            mPrice.setFocusable(true);
            tv_name.setVisibility(View.VISIBLE);
            tv_name.setText(product.getGoods_name());
            // Weight unit names allow decimal quantities, and the watcher below trims them; every
            // other unit accepts whole numbers only.
            if (product.getGoods_unit_s().equals("斤") || product.getGoods_unit_s().equals("公斤") || product.getGoods_unit_s().equals("克") || product.getGoods_unit_s().equals("千克"))
            {
                        mNum.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        mNum.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                String content = s.toString();
                                if (content.contains(".")) {
                                    int index = content.indexOf(".");
                                    // For "12.345" the point is at index 2 and 2 + 3 = 5 < 6, so
                                    // the text becomes "12.34". Setting it fires this watcher
                                    // again, but the shorter text fails the check, so it does not
                                    // loop.
                                    if (index + 3 < content.length()) {
                                        // keep at most two decimal places
                                        content = content.substring(0, index + 3);
                                        mNum.setText(content);
                                        mNum.setSelection(content.length());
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
            // A trailing ".0" is dropped for display, e.g. "3.0" → "3", while "3.50" and "3" are
            // shown unchanged.
            String num = product.getNumber();
            if (num.contains(".")) {
                String str = num.substring(num.indexOf("."), num.length());
                if (str.equals(".0")) {
                    num = num.substring(0, num.indexOf("."));
                    mNum.setText(num);
                } else {
                    mNum.setText("" + product.getNumber());
                }
            } else {
                mNum.setText("" + product.getNumber());
            }

            mprice_ll.setBackgroundColor(context.getResources().getColor(R.color.base_gray));
            // The price cannot be typed, and the gray background marks it as read-only; it is
            // filled from the unit choice below.
            mPrice.setFocusable(false);
            mPrice.setText("");
            mContent.setVisibility(View.GONE);
            mName.setText("数量：" +
                    product.getGoods_num_des() + "    "
                    + "可退：" + product.getKetui_des() + "    "
                    + "包装量：" + product.getGoods_convert_b() + "\n");
            // Only the large unit is offered when the product is not detachable ("0") or both unit
            // names are the same; flag is then fixed at 2 and no change listener is attached.
            if (product.getDetachable().equals("0") || product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1, product.getGoods_unit_b());
                tempButton1.setChecked(true);
                tempButton1.setTextColor(Color.WHITE);
                flag = 2;
                // These setters run when the dialog opens, so the product already carries the
                // large-unit price and name even if the dialog is later cancelled.
                product.setSingleprice(product.getGoods_base_price_b());
                product.setUnit_name(product.getGoods_unit_b());
                mPrice.setText(product.getGoods_base_price_b());

            } else {
                RadioButton tempButton = new RadioButton(context);
                addButton(tempButton, product.getGoods_unit_s());
                // Tags 1 and 2 are read back in the change listener to tell the small-unit button
                // from the large-unit button.
                tempButton.setTag(1);

                RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1, product.getGoods_unit_b());
                tempButton1.setTag(2);


                // A goods_unit of "1" opens the dialog on the small unit; any other value opens it
                // on the large unit.
                if (product.getGoods_unit().equals("1")) {
                    tempButton.setChecked(true);
                    tempButton.setTextColor(Color.WHITE);
                    mPrice.setText(product.getGoods_base_price_s());
                    product.setSingleprice(product.getGoods_base_price_s());
                    product.setUnit_name(product.getGoods_unit_s());
                    flag = 1;
                } else {
                    tempButton1.setChecked(true);
                    tempButton1.setTextColor(Color.WHITE);
                    mPrice.setText(product.getGoods_base_price_b());
                    product.setSingleprice(product.getGoods_base_price_b());
                    product.setUnit_name(product.getGoods_unit_b());
                    flag = 2;
                }

                // Switching units changes only flag, the button colors and the shown price; the
                // product itself is updated in save.
                mUnitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        RadioButton tempButton = ((RadioButton) group.findViewById(checkedId));
                        int tags = (int) tempButton.getTag();
                        for (int j = 0; j < group.getChildCount(); j++) {
                            RadioButton button = ((RadioButton) group.getChildAt(j));
                            button.setTextColor(Color.BLACK);
                        }
                        tempButton.setTextColor(Color.WHITE);
                        switch (tags) {
                            case 1:
                                flag = 1;
                                mPrice.setText(product.getGoods_base_price_s());
                                break;
                            case 2:
                                flag = 2;
                                mPrice.setText(product.getGoods_base_price_b());
                                break;
                            default:
                                break;
                        }
                    }
                });

            }

            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
        }

        void show() {
            dialog.show();
        }


        private void addButton(RadioButton tempButton, String s) {
            // Each unit button is 70×40 dp, with a 10 dp left margin and 6 px margins on the other
            // sides.
            RadioGroup.LayoutParams lpn = new RadioGroup.LayoutParams(
                    SizeUtil.dpToPx(context, 70), SizeUtil.dpToPx(context, 40));
            lpn.setMargins(SizeUtil.dpToPx(context, 10), 6, 6, 6);

            tempButton.setGravity(Gravity.CENTER);
            tempButton.setBackgroundResource(R.drawable.product_dialog_unit_checkbox);
            // An empty ColorDrawable hides the radio circle, so the checked state shows only
            // through the background drawable and the white text.
            tempButton.setButtonDrawable(new ColorDrawable());
            tempButton.setText(s);
            tempButton.setTextSize(16);
            tempButton.setTextColor(Color.BLACK);
            mUnitGroup.addView(tempButton, lpn);
        }


        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                // An empty quantity or price closes the dialog without saving, so the product
                // keeps its earlier values.
                if (TextUtils.isEmpty(mNum.getText().toString()) || TextUtils.isEmpty(mPrice.getText().toString())) {
                    dialog.dismiss();
                } else {
                    save();
                }

            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            }

        }

        void save() {
            // A lone point passes the empty check, because the decimal input type still allows it,
            // so it is refused here like a zero quantity.
            if (mNum.getText().toString().equals(".") || Double.parseDouble(mNum.getText().toString()) <= 0) {
                // The dialog stays open so the user can correct the quantity.
                Toast.makeText(context, "数量不能为0", Toast.LENGTH_LONG).show();
            } else {
                // The limit depends on the unit: getKetui_s for the small unit and getKetui_b for
                // the large one. For example, with ketui_b "2", entering 3 in the large unit shows
                // the toast and keeps the dialog open.
                if (flag == 1) {
                    if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getKetui_s())) {
                        showToast("超出可退数量");
                        return;
                    }
                } else if (flag == 2) {
                    if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getKetui_b())) {
                        showToast("超出可退数量");
                        return;
                    }
                }

                // Unit name, goods_unit code and unit price are written together so that the row
                // text, the next opening of this dialog and the totals all agree on the unit.
                if (flag == 1) {
                    mPrice.setText(product.getGoods_base_price_s());
                    product.setUnit_name(product.getGoods_unit_s());
                    product.setGoods_unit("1");
                    product.setSingleprice(product.getGoods_base_price_s());
                } else if (flag == 2) {
                    mPrice.setText(product.getGoods_base_price_b());
                    product.setUnit_name(product.getGoods_unit_b());
                    product.setGoods_unit("2");
                    product.setSingleprice(product.getGoods_base_price_b());
                }
                // Stored as typed, e.g. "1.50", and later parsed again by the total loops and the
                // row display.
                product.setNumber(mNum.getText().toString());

                // Recomputed over the whole list, e.g. rows 2 × 5.00 and 1.5 × 4.00 give 16.00,
                // and stored back into the activity's total field.
                double total = 0;
                for (ProductUp pro : products) {
                    total = total + Double.parseDouble(pro.getSingleprice()) * Double.parseDouble(pro.getNumber());
                }
                ReturnGoodsPeiActivity.this.total = total;
                mTotal.setText("" + df.format(total));
                adapter.notifyDataSetChanged();
                dialog.dismiss();

            }


        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar home button closes the screen the same way as the header's left text.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT) {
                // Items picked in ReturnGoodsSelectPeiActivity, returned under the "pros" key.
                ArrayList<ProductUp> temp = data.getParcelableArrayListExtra("pros");
                for(ProductUp pro : temp){
                    // An existing row with the same goods id, batch and price_b is replaced: its
                    // amount is subtracted before the new one is added. For example, an old row 2
                    // × 5.00 and an incoming row 3 × 5.00 change the total by −10 + 15.
                    if(products!=null&&products.size()>0){
                        for(int j=0;j<products.size();j++){
                            if(products.get(j).getGoods_id().equals(pro.getGoods_id())&&products.get(j).getGoods_batch().equals(pro.getGoods_batch())&&products.get(j).getPrice_b().equals(pro.getPrice_b())){
                                total -= Double.parseDouble(products.get(j).getNumber())*Double.parseDouble(products.get(j).getSingleprice());
                                products.remove(products.get(j));
                            }
                        }
                    }
                    total += Double.parseDouble(pro.getSingleprice())*Double.parseDouble(pro.getNumber());
                }
                mTotal.setText("" + df.format(total));
                // The new items are appended after the loop, so replaced rows move to the end of
                // the list.
                products.addAll(temp);
                adapters.notifyDataSetChanged();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Swipe-to-delete rows for products, showing name, batch, quantity with unit, unit price and
     * line total.
     */
    class ProductsAdapter extends BaseSwipeListAdapter<ProductsAdapter.ViewHolder> {

        public ProductsAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            // The id of the SwipeLayout inside each row, which the swipe base adapter uses to
            // track open rows.
            return R.id.swipe;
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_return_goods;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            ProductUp product = (ProductUp) datas.get(position);
            holder.mSwipe.setBackgroundColor(Color.WHITE);
            holder.mName.setText(product.getGoods_name());
            holder.mSpec.setVisibility(View.GONE);
            holder.mPrice.setText(product.getSingleprice() + "");
            holder.batch.setVisibility(View.VISIBLE);
            holder.batch.setText(product.getGoods_batch());
            // Same ".0" trimming as in ChangeDialog, with the unit name appended, e.g. "3.0" and
            // "箱" show "3箱".
            String num = product.getNumber();
            if (num.contains(".")) {
                String str = num.substring(num.indexOf("."), num.length());
                if (str.equals(".0")) {
                    num = num.substring(0, num.indexOf("."));
                    holder.mNum.setText(num + product.getUnit_name());
                } else {
                    holder.mNum.setText(product.getNumber() + product.getUnit_name());
                }
            } else {
                holder.mNum.setText(product.getNumber() + product.getUnit_name());
            }


            // Line total is number × singleprice formatted by df, e.g. "1.5" × "4" → "6.00".
            holder.mTotal.setText("" + df.format(Double.parseDouble(product.getNumber()) * Double.parseDouble(product.getSingleprice())));

            holder.mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing the swipe first keeps the reused row view from staying open on
                    // whichever product takes this position.
                    holder.mSwipe.close();
                    // Removes by the position captured when this row was bound; the notify call
                    // that follows rebinds every row with fresh positions.
                    products.remove(position);
                    ProductsAdapter.this.notifyDataSetChanged();
                    double total = 0.00;
                    for (ProductUp pro : products) {
                        // Recomputes the total from the remaining rows, multiplying through
                        // Arith.mul, and writes it to both the field and the header text.
                        total += Arith.mul(Double.parseDouble(pro.getSingleprice()), Double.parseDouble(pro.getNumber()));
                    }
                    ReturnGoodsPeiActivity.this.total = total;
                    mTotal.setText("" + df.format(total));
                }
            });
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
            @InjectView(R.id.delete)
            TextView mDelete;
            @InjectView(R.id.swipe)
            SwipeLayout mSwipe;
            @InjectView(R.id.batch)
            TextView batch;

            public ViewHolder(View view) {
                super(view);
                // When a row opens, the delete label plays a Tada animation for 500 ms after a 100
                // ms delay.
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
     * Shape of the submit response parsed by JsonUtil: error -1 means success, msg is shown as a
     * toast, and id becomes the "orderId" passed to the print screen.
     */
    static class ResBean {

        private String id;
        private int error;
        private String msg;
        private DataEntity data;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setError(int error) {
            this.error = error;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(DataEntity data) {
            this.data = data;
        }

        public int getError() {
            return error;
        }

        public String getMsg() {
            return msg;
        }

        public DataEntity getData() {
            return data;
        }

        public static class DataEntity {

            private String return_code;

            public void setReturn_code(String return_code) {
                this.return_code = return_code;
            }

            public String getReturn_code() {
                return return_code;
            }
        }
    }


}
