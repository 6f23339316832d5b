/*
 * Builds a list of goods to return for the shop passed in the launching intent, then sends that
 * list to the server as a return order. Items come back from a selection screen through
 * onActivityResult and are merged by goods id and batch. Tapping a row opens ChangeDialog to edit
 * its quantity, unit and price in place, and swiping a row reveals a delete action. The products
 * list, the total field and the mTotal text are shared state: every change recomputes or adjusts
 * total and redraws mTotal. Submitting opens InputDialogview for a payment method and remark,
 * whose confirm calls submitReturnGoods.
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
import com.belraro.zdb.util.Arith;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.SizeUtil;
import com.belraro.zdb.util.StringUtils;
import com.belraro.zdb.view.sale.view.ListViewForScrollView;
import com.belraro.zdb.view.salepei.activity.AddReturnOrderActivity;
import com.belraro.zdb.view.widget.HeaderView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ReturnGoodsSalePeiActivity extends BaseActivity {

    @InjectView(R.id.shopName)
    TextView mShopName;
    @InjectView(R.id.list)
    ListViewForScrollView mList;
    @InjectView(R.id.total)
    TextView mTotal;
    @InjectView(R.id.submitBtn)
    Button mSubmitBtn;
    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.tips)
    TextView mtips;
    @InjectView(R.id.batch)
    TextView mBatch;
    @InjectView(R.id.tv_spec)
    TextView tv_spec;
    /**
     * The pattern always gives two decimals and no grouping, so 12.5 shows as "12.50" and 1234.567
     * as "1234.57".
     */
    DecimalFormat df;
    /**
     * Read from the "shop" extra in initView. Its id goes both to the selection screen and to the
     * server with the order.
     */
    Shop mShop;
    /**
     * Used when starting the selection screen and matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT = 1;

    private ProductsAdapter adapters;
    /**
     * Handed to the adapter when it is built. Code below changes this list and then calls
     * notifyDataSetChanged on the adapter to redraw the rows. The same list is what gets
     * submitted.
     */
    private ArrayList<ProductUp> products;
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
        // The "shop" extra is required: the next lines call mShop.getName() and later
        // mShop.getId() with no null check.
        mShop = getIntent().getParcelableExtra("shop");
        mtips.setVisibility(View.GONE);
        mShopName.setText(mShop.getName());
        mShopName.setVisibility(View.GONE);
        mShopName.setFocusable(false);
        mBatch.setVisibility(View.VISIBLE);
        // Starts in step with the total field's initial value of 0.
        mTotal.setText("0.00");
        initListView();
    }

    @OnClick(R.id.addBtn)
    public void clickAddBtn() {
        // The shop id goes under the "mshop" key. The picked products come back under "pros" with
        // REQUEST_CODE_SELECT.
        Intent intent = new Intent(context, ReturnGoodsSelectSalePeiActivity.class);
        intent.putExtra("mshop",mShop.getId());
        startActivityForResult(intent,REQUEST_CODE_SELECT);
    }

    private void initListView() {
        products = new ArrayList<>();
        adapters = new ProductsAdapter(context, products);
        // Single mode keeps at most one row swiped open at a time.
        adapters.setMode(SwipeItemMangerImpl.Mode.Single);
        mList.setAdapter(adapters);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog edits this same ProductUp object. Its save step then recomputes the
                // total and refreshes the list itself.
                ProductUp productUp = products.get(position);
                ChangeDialog dialog = new ChangeDialog(context, productUp, adapters);
                dialog.show();
            }
        });

    }

    /**
     * Running sum of price times number over products, shown in mTotal. It is rebuilt from scratch
     * after a delete and after a dialog save, and adjusted step by step in onActivityResult. The
     * submitted amount is the mTotal text, not this field.
     */
    double total;
    @OnClick(R.id.submitBtn)
    public void clickSubmitBtn() {
        // With an empty list nothing is sent. Otherwise the network call waits until the payment
        // dialog is confirmed.
        if (products.size() == 0) {
            showToast("您还没有添加要退货的产品!");
        } else {
            InputDialogview dialogview = new InputDialogview();
            dialogview.show();
        }
    }

    /**
     * The amount sent is whatever mTotal currently displays. The only caller passes the payment
     * dialog's remark text as storeId and the chosen OrderWay id as orderway.
     */
    private void submitReturnGoods(ArrayList<ProductUp> pros, int orderway,String storeId) {
        NetApi.upGoodsListSale(context,
                mShop.getId(),
                mTotal.getText().toString(),
                storeId,
                orderway,
                pros, new RequestCallBack<String>() {
            @Override public void onSuccess(ResponseInfo<String> responseInfo) {
                // An error code of -1 counts as success and closes the screen. Any other code only
                // shows the message, so the user can edit and submit again.
                ResBean resBean = JsonUtil.fromJson(responseInfo.result, ResBean.class);
                if (resBean.getError() == -1) {
                    showToast(resBean.getMsg());
                    finish();
                } else {
                    showToast(resBean.getMsg());
                }
            }

            // Restores the submit button that InputDialogview.save disabled, and sets a static
            // flag on AddReturnOrderActivity.
            @Override public void onFinish() {
                mSubmitBtn.setEnabled(true);
                mSubmitBtn.setText("提交");
                AddReturnOrderActivity.isRef = true;
            }

            // Restores the button here as well and shows the error text.
            @Override public void onFailure(HttpException error) {
                mSubmitBtn.setEnabled(true);
                mSubmitBtn.setText("提交");
                showToast(error.errorMsg);
            }
        });
    }
    /**
     * Draws one swipeable row per ProductUp. Swiping a row reveals a delete view that removes the
     * item and recomputes the total.
     */
    class ProductsAdapter extends BaseSwipeListAdapter<ProductsAdapter.ViewHolder> {

        public ProductsAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            // Id of the SwipeLayout inside each row inflated from item_return_goods.
            return R.id.swipe;
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_return_goods;
        }

        @Override
        public ProductsAdapter.ViewHolder onCreatViewHolder(View view) {
            return new ProductsAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ProductsAdapter.ViewHolder holder, View convertview, final int position) {
            ProductUp product = (ProductUp) datas.get(position);
            holder.mSwipe.setBackgroundColor(0xffffffff);
            holder.mName.setText(product.getGoods_name());
            holder.mSpec.setVisibility(View.GONE);
            holder.mPrice.setText("" + product.getSingleprice());
            holder.batch.setVisibility(View.VISIBLE);
            holder.batch.setText(product.getGoods_batch());

            // Drops a trailing ".0" only. "3.0" shows as "3" plus the unit, while "2.5", "3.00"
            // and "4" are shown as they are.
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

            // Row amount is number times price. For example "2.5" and "4.00" give "10.00". Either
            // string being non-numeric makes parseDouble throw.
            holder.mTotal.setText("" + df.format(Double.parseDouble(product.getNumber()) * Double.parseDouble(product.getSingleprice())));
            // Uses the position captured when this row was bound. After removing the item it sums
            // all remaining rows again with Arith.mul rather than subtracting the one row.
            holder.mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.mSwipe.close();
                    products.remove(position);
                    notifyDataSetChanged();
                    total = 0;
                    for (int i = 0; i < products.size(); i++) {
                        total += Arith.mul(Double.parseDouble(products.get(i).getSingleprice()), Double.parseDouble(products.get(i).getNumber()));
                    }
                    mTotal.setText("" + df.format(total));
                }
            });

        }

        class ViewHolder extends BaseSwipeListAdapter.ViewHolder {

            @InjectView(R.id.delete)
            TextView mDelete;
            @InjectView(R.id.batch)
            TextView batch;
            @InjectView(R.id.name)
            TextView mName;
            @InjectView(R.id.num)
            TextView mNum;
            @InjectView(R.id.spec)
            TextView mSpec;
            @InjectView(R.id.price)
            TextView mPrice;
            @InjectView(R.id.total)
            TextView mTotal;
            @InjectView(R.id.swipe)
            SwipeLayout mSwipe;

            public ViewHolder(View view) {
                super(view);
                // Added once per holder. Each time the row opens, the delete view plays a Tada
                // animation lasting 500 ms after a 100 ms delay.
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
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up action closes the screen like the header's back text does.
        int id = item.getItemId();
        switch (id) {
            //退出
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //增加
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT:
                    // Needs a non-null "pros" list whenever the result is RESULT_OK, since it is
                    // iterated directly. Each incoming product first replaces any existing row
                    // with the same goods id and batch. Example: an existing A/batch1 row is 2 ×
                    // 5.00 with total 10. Picking A/batch1 again as 3 × 5.00 gives 10 − 10 + 15 =
                    // 15, leaving one A row.
                    ArrayList<ProductUp> temp = data.getParcelableArrayListExtra("pros");
                    for (ProductUp pro : temp) {
                        if (products != null && products.size() > 0) {
                            for (int j = 0; j < products.size(); j++) {
                                // Equality uses equals on both goods id and batch, so an existing
                                // row's id and batch must be non-null.
                                if (products.get(j).getGoods_id().equals(pro.getGoods_id()) && products.get(j).getGoods_batch().equals(pro.getGoods_batch())) {
                                    total -= Double.parseDouble(products.get(j).getNumber()) * Double.parseDouble(products.get(j).getSingleprice());
                                    products.remove(products.get(j));
                                }
                            }
                        }
                        // The new item's amount is added whether or not an old row was replaced.
                        total += Double.parseDouble(pro.getSingleprice()) * Double.parseDouble(pro.getNumber());
                    }
                    mTotal.setText("" + df.format(total));
                    // Incoming items are added only after the loop, so they are matched only
                    // against rows that existed before this result, not against each other.
                    products.addAll(temp);
                    adapters.notifyDataSetChanged();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Modal editor for one ProductUp that writes quantity, unit and price straight back into the
     * object. A unit choice is tracked in flag. Confirming checks the quantity against the
     * returnable amount for that unit before writing, then recomputes the activity's total.
     */
    class ChangeDialog implements View.OnClickListener {

        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.price)
        EditText mPrice;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.linprce)
         LinearLayout mprice_ll;
        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;
        @InjectView(R.id.contentRoot)
        LinearLayout mContentRoot;
        int type;
        /**
         * 1 means the small unit (goods_unit_s) and 2 the big unit (goods_unit_b). init always
         * sets it to one of these, radio changes update it, and save reads it to pick both the
         * limit and the unit code written back.
         */
        private int flag = 0;

        Context context;
        View view;
        Dialog dialog;
        ProductUp product;
        ProductsAdapter adapter;

        public ChangeDialog(Context context, ProductUp product, ProductsAdapter adapter) {
            this.context = context;
            view = LayoutInflater.from(context).inflate(R.layout.dialog_return_goods_input1, null);
            // Injection must run before any field is touched. Because the dialog is not
            // cancelable, only the two buttons close it.
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();

            this.product = product;
            this.adapter = adapter;
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            // Runs last because it reads product, which is assigned just above.
            init();
        }

        void init() {
            mPrice.setFocusable(true);
            mName.setText(product.getGoods_name());
            // Decimals are allowed only when the small unit is one of the four listed weight
            // units. All other units accept whole numbers only.
            if (product.getGoods_unit_s().equals("斤") || product.getGoods_unit_s().equals("公斤") || product.getGoods_unit_s().equals("克") || product.getGoods_unit_s().equals("千克")) {
                mNum.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                mNum.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Cuts input to two digits after the point. For "1.234" the point is at
                        // index 1, and 1 + 3 = 4 < 5, so the text becomes "1.23" with the cursor
                        // at the end. The setText call re-enters this watcher, but "1.23" passes
                        // the check and stops there.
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

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            } else {
                mNum.setInputType(InputType.TYPE_CLASS_NUMBER);
            }

            //数量不发生变化
            String s = product.getNumber();
            // Same ".0" trimming as the row display, so "3.0" opens as "3".
            if (s.contains(".")) {
                if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                    mNum.setText(s.substring(0, s.indexOf(".")));
                } else {
                    mNum.setText("" + product.getNumber());
                }
            } else {
                mNum.setText("" + product.getNumber());
            }
            //价格不发生变化
            mPrice.setText(product.getSingleprice());

            mContent.setVisibility(View.GONE);
            // Replaces the goods name set at the start of init with the quantity, returnable
            // amount and pack size descriptions.
            mName.setText("数量：" + product.getGoods_num_des() + "    可退：" + product.getKetui_des()+"    包装量："+product.getGoods_convert_b()+"\n");
            // Shows only the big unit when the goods are not detachable ("0") or both units are
            // the same. No change listener is attached, so flag stays 2 and the price is never
            // switched.
            if (product.getDetachable().equals("0") || product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                RadioButton tempButton = new RadioButton(context);
                addButton(tempButton, product.getGoods_unit_b());
                tempButton.setChecked(true);
                tempButton.setTextColor(Color.WHITE);
                flag = 2;
                product.setUnit_name(product.getGoods_unit_b());
            } else {
                RadioButton tempButton = new RadioButton(context);
                addButton(tempButton, product.getGoods_unit_s());
                tempButton.setTag(1);
                RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1, product.getGoods_unit_b());
                tempButton1.setTag(2);
                //进货单位为大单位和小单位时
                if (product.getGoods_unit().equals("1")) {
                    tempButton.setChecked(true);
                    tempButton.setTextColor(Color.WHITE);
                    product.setUnit_name(product.getGoods_unit_s());
                    flag = 1;
                } else {
                    tempButton1.setChecked(true);
                    tempButton1.setTextColor(Color.WHITE);
                    product.setUnit_name(product.getGoods_unit_b());
                    flag = 2;
                }
                // Attached after the initial check, so choosing the default button does not
                // replace the price already filled in.
                mUnitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        RadioButton tempButton = (RadioButton) group.findViewById(checkedId);
                        // Unboxes the tag set above. Only the two-button branch adds this
                        // listener, so every button it sees carries a tag.
                        int tags = (int) tempButton.getTag();

                        for (int i = 0; i < group.getChildCount(); i++) {
                            ((RadioButton) group.getChildAt(i)).setTextColor(Color.BLACK);
                        }
                        tempButton.setTextColor(Color.WHITE);

                        switch (tags) {
                            //小单位
                            case 1:
                                flag = 1;
                                // Keeps the current price if the product is already priced in the
                                // small unit. Otherwise it loads the small base price. goods_unit
                                // changes only in save, so switching away and back restores the
                                // original price.
                                if (product.getGoods_unit().equals("1")) {
                                    mPrice.setText(product.getSingleprice());
                                } else {
                                    mPrice.setText(product.getGoods_base_price_s());
                                }
                                break;

                            //大单位
                            case 2:
                                flag = 2;
                                // Same rule for the big unit, keyed on goods_unit "2" and falling
                                // back to the big base price.
                                if (product.getGoods_unit().equals("2")) {
                                    mPrice.setText(product.getSingleprice());
                                } else {
                                    mPrice.setText(product.getGoods_base_price_b());
                                }
                                break;
                        }

                    }
                });

            }

            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
        }

        private void addButton(RadioButton tempButton, String goods_unit) {
            // Each button is 70 × 40 dp with a 10 dp left margin. The other margins are raw
            // pixels.
            RadioGroup.LayoutParams lpn = new RadioGroup.LayoutParams(SizeUtil.dpToPx(context, 70), SizeUtil.dpToPx(context, 40));
            lpn.setMargins(SizeUtil.dpToPx(context, 10), 6, 6, 6);
            tempButton.setGravity(Gravity.CENTER);
            tempButton.setBackgroundResource(R.drawable.product_dialog_unit_checkbox);
            // An empty ColorDrawable hides the radio circle, so the checked state shows only
            // through the background drawable and the white text.
            tempButton.setButtonDrawable(new ColorDrawable());
            tempButton.setText(goods_unit);
            tempButton.setTextSize(16f);
            tempButton.setTextColor(Color.BLACK);
            mUnitGroup.addView(tempButton, lpn);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                // An empty quantity or price closes the dialog without touching the product, the
                // list or the total.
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
            // A lone "." isn't empty but isn't a number either, so it is rejected, as is a
            // value of zero or less.
            if (".".equals(mNum.getText().toString()) || Double.parseDouble((mNum.getText().toString())) <= 0) {
                Toast.makeText(context, "数量不能为0", Toast.LENGTH_LONG).show();
            } else if (StringUtils.isEmpty(mPrice.getText().toString())) {
                Toast.makeText(context, "单价不能为空", Toast.LENGTH_LONG).show();
            } else {
                // Compares against the returnable amount for the chosen unit. For example, with
                // getKetui_b "3" and an input of 4 in the big unit, a toast appears, the dialog
                // stays open, and product is left unchanged.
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
                // Unit name and unit code are written together so they stay consistent, and the
                // unit code is what later price switches compare against.
                if (flag == 1) {
                    product.setUnit_name(product.getGoods_unit_s());
                    product.setGoods_unit("1");
                } else if (flag == 2) {
                    product.setUnit_name(product.getGoods_unit_b());
                    product.setGoods_unit("2");
                }


                product.setSingleprice(mPrice.getText().toString());
                product.setNumber(mNum.getText().toString());

                // Sums every product again rather than adjusting by a difference, so the edited
                // row's new values are counted once.
                total = 0;
                for (ProductUp pro : products) {
                    total += Double.parseDouble(pro.getSingleprice()) * Double.parseDouble(pro.getNumber());
                }
                mTotal.setText("" + df.format(total));
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        }


        void show() {
            dialog.show();
        }
    }
    /**
     * Shape of the submit response parsed by JsonUtil. Only error and msg are read here.
     */
    static class ResBean {

        private DataEntity data;
        private int error;
        private String msg;
        private String id;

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
    /**
     * Final dialog before sending, with a single-choice list of payment methods and a remark
     * field. The money row is hidden. Only one method exists, with id 1, and it is preselected, so
     * orderWay is never null. Confirming disables the activity's submit button and sends the
     * order.
     */
    class InputDialogview implements View.OnClickListener {
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.money)
        EditText mMoney;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.list)
        ListView mList;
        @InjectView(R.id.linemoney)
        LinearLayout linemoney;

        public String money;
        public String content;
        /**
         * Inflated in the field initializer with the activity's context, so it already exists when
         * the constructor injects the views.
         */
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_product_shoukuan, null);
        Dialog dialog;

        public OrderWay orderWay;
        ArrayList<OrderWay> orderWays;
        ChoiceAdapter adapter;
        /**
         * One payment option. Its id is what submitReturnGoods sends as orderway.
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

        /**
         * Maps list position to selected state and starts with position 0 selected. ChoiceAdapter
         * keeps this same object, so item clicks change it in place and a refresh redraws the
         * radio buttons.
         */
        SparseBooleanArray states;

        public InputDialogview() {
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            linemoney.setVisibility(View.GONE);

            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            orderWays = new ArrayList<>();
            OrderWay order = new OrderWay(1, "现金支付");
            orderWays.add(order);
            mMoney.setFocusable(true);
            orderWay = order;
            states = new SparseBooleanArray(1);
            states.append(0, true);
            adapter = new ChoiceAdapter(context, orderWays, states);
            mList.setAdapter(adapter);
            mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Marks the clicked position true and every other position false, keeping
                    // exactly one selected.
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
            // Confirm does no validation here. The empty-list check already happened before the
            // dialog opened.
            if (v.getId() == R.id.sureBtn) {

                save();

            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
                // Returns the submit button to an enabled, focusable state when the user backs
                // out.
                mSubmitBtn.setFocusable(true);
                mSubmitBtn.setEnabled(true);
            }
        }

        void save() {
            content = mContent.getText().toString();
            // The button stays disabled until the request's onFinish or onFailure re-enables it,
            // blocking repeat taps while the request runs.
            mSubmitBtn.setEnabled(false);
            mSubmitBtn.setText("提交中...");
            // The remark text goes in as the storeId argument.
            submitReturnGoods(products, orderWay.getId(),content);
            dialog.dismiss();
        }

        void show() {
            dialog.show();
        }

        /**
         * Draws each OrderWay with a radio button whose state comes from the shared checked array.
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
            public ChoiceAdapter.ViewHolder onCreatViewHolder(View view) {
                return new ChoiceAdapter.ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(ChoiceAdapter.ViewHolder holder, View convertview, int position) {
                OrderWay data = (OrderWay) datas.get(position);
                holder.mName.setText(data.getName());
                // SparseBooleanArray.get returns false for a position with no entry, so unset rows
                // draw unchecked.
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
}
