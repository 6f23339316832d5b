/*
 * Lets the user choose return quantities for the price rows of one product and hands the chosen
 * rows back to the calling screen. Each Price row first gets product-level fields copied onto it.
 * Rows are then shown in a list where the minus and plus buttons or an input dialog change the
 * row's num, unit and single price. Both ReturnAdapter.save and InputDialog.save merge the edited
 * row into the shared temp list as a ProductUp, and entries whose number drops to zero or below
 * are removed. submit returns temp under "pros" with RESULT_OK.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.Price;
import com.belraro.zdb.bean.Product;
import com.belraro.zdb.bean.ProductUp;
import com.belraro.zdb.util.Arith;
import com.belraro.zdb.util.SizeUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Handles row taps itself, so tapping anywhere on a row outside the buttons opens the quantity
 * dialog for that price row.
 */
public class ProductReturnOrderListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Taken from the "product" intent extra. Its price_data list supplies the adapter rows, and
     * onItemClick reads the tapped row from that list again by position.
     */
    public Product product;

    @InjectView(R.id.listView)
    ListView mListView;
    private ReturnAdapter mAdapter;
    /**
     * Read from the "type" intent extra and defaults to 3. InputDialog reads it and stops the
     * price field from taking focus when it is 4.
     */
    private int type;

    /**
     * Holds the picks shared by both save paths and is null until the first pick. An entry is
     * keyed by goods id, batch, small price and big price, and entries with a number of zero or
     * less are removed after every save.
     */
    ArrayList<ProductUp> temp;

    @InjectView(R.id.submitBtn)
    Button submitbtn;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_product_return_order_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only the submit button colour differs for this role; the rest of the flow is the same.
        if (SDApp.getUser_2().getRole() == 13){
            submitbtn.setBackgroundColor(getResources().getColor(R.color.cpb_orange));
        }
        // The loop below dereferences product, so callers must always put a "product" extra in the
        // intent.
        product = getIntent().getParcelableExtra("product");
        type = getIntent().getIntExtra("type", 3);
        ArrayList<Price> price_data = product.getPrice_data();
        // Copies product-level fields onto every price row, so setBean can later build a ProductUp
        // from a Price alone without the parent Product.
        for (int i = 0; i < price_data.size(); i++) {
            price_data.get(i).setGoods_id(product.getId());
            price_data.get(i).setName(product.getName());
            price_data.get(i).setSpec(product.getSpec());
            price_data.get(i).setGoods_unit_s(product.getGoods_unit_s());
            price_data.get(i).setGoods_unit_b(product.getGoods_unit_b());
            price_data.get(i).setGoods_convert_b(product.getGoods_convert_b());
            price_data.get(i).setDetachable(product.getDetachable());
            price_data.get(i).setGoods_batch(product.getGoods_batch());
            price_data.get(i).setGoods_makedate(product.getGoods_makedate());
            price_data.get(i).setGoods_expirydate(product.getGoods_expirydate());
            price_data.get(i).setGoods_origin(product.getGoods_origin());
            price_data.get(i).setUnit_default(product.getUnit_default());
            price_data.get(i).setOrg_parent_id(product.getOrg_parent_id());
        }
        mAdapter = new ReturnAdapter(context, price_data);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    @OnClick(R.id.submitBtn)
    public void submit() {
        if (temp != null && temp.size() > 0) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("pros", temp);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showToast("请至少添加一个商品!");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        InputDialog inputDialog = new InputDialog(context, product.getPrice_data().get(position), mAdapter);
        inputDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }


    /**
     * Binds each Price row to a price label, a returnable-amount text and a quantity with minus
     * and plus buttons; button presses write straight into the bound Price and then into temp.
     */
    class ReturnAdapter extends BaseListAdapter<ReturnAdapter.ViewHolder> {

        public ReturnAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_return_byprice;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, View convertview, int position) {
            final Price product = (Price) datas.get(position);
            // A row has two units only when detachable is not "0" and the big and small unit names
            // differ; every other row is treated as big-unit only.
            if (!product.getDetachable().equals("0") && !product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                if (product.getPricesigle() == null) {
                    if (product.getGoods_unit() == null) {
                        if (product.getUnit_default().equals("0")) {
                            holder.mPrice.setText(product.getPrice_s());
                        } else {
                            holder.mPrice.setText(product.getPrice_b());
                        }
                    } else {
                        if (product.getGoods_unit().equals("1")) {
                            holder.mPrice.setText(product.getPrice_s());
                        } else {
                            holder.mPrice.setText(product.getPrice_b());
                        }
                    }
                } else {
                    holder.mPrice.setText(product.getPricesigle());
                }
            } else {
                if (product.getPricesigle() == null) {
                    holder.mPrice.setText(product.getPrice_b());
                } else {
                    holder.mPrice.setText(product.getPricesigle());
                }
            }
            holder.mKetui.setText(product.getKetui_des());
            // A row never edited has a null num and shows 0.
            if (product.getNum() == null) {
                holder.mNum.setText("0");
            } else {
                holder.mNum.setText(product.getNum());
            }
            holder.mCutsBtn.setFocusable(false);// 解决与父容器的点击事件的冲突，抢占焦点
            holder.mCutsBtn.setClickable(true);
            // Above 1 the minus button subtracts one. From 0 to 1 inclusive it sets 0, so 0.5
            // becomes 0 instead of -0.5. Negative text is left alone and not saved.
            holder.mCutsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String ss = holder.mNum.getText().toString();
                    // Example: "2.5" becomes 1.5 and shows "1.5"; "3" is stored as "2.0" and shows
                    // "2".
                    if (Double.parseDouble("" + ss) > 1) {
                        product.setNum("" + Arith.sub(Double.parseDouble("" + ss), 1));
                        String s = product.getNum().toString();
                        // Drops a trailing ".0" from the stored text so whole numbers show without
                        // decimals; the Price keeps the text with ".0".
                        if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                            holder.mNum.setText(s.substring(0, s.indexOf(".")));
                        } else {
                            holder.mNum.setText("" + product.getNum());
                        }
                        // Saving after num reaches 0 is what removes the row from temp, through
                        // the prune step in save.
                        save(product);
                    } else if (Double.parseDouble("" + ss) <= 1 && Double.parseDouble("" + ss) >= 0) {
                        product.setNum("0");
                        holder.mNum.setText("0");
                        save(product);
                    }
                }
            });

            holder.mAddBtn.setFocusable(false);// 解决与父容器的点击事件的冲突，抢占焦点
            holder.mAddBtn.setClickable(true);
            holder.mAddBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On the first press of a row with no chosen price, fixes the unit and price
                    // using the same rule the bind uses for display. A small default sets
                    // goods_unit to "1"; otherwise the big unit is used with "2". The number then
                    // always refers to the unit shown.
                    if (product.getPricesigle()==null){
                        if (!product.getDetachable().equals("0") && !product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                            if (product.getUnit_default().equals("0")) {
                                product.setPricesigle(product.getPrice_s());
                                product.setUnit(product.getGoods_unit_s());
                                product.setGoods_unit("1");
                            } else {
                                product.setPricesigle(product.getPrice_b());
                                product.setUnit(product.getGoods_unit_b());
                                product.setGoods_unit("2");
                            }
                        } else {
                            product.setPricesigle(product.getPrice_b());
                            product.setUnit(product.getGoods_unit_b());
                            product.setGoods_unit("2");
                        }
                    }
                    String ss = holder.mNum.getText().toString();
                    // The limit is ketui_s for the small unit or ketui_b for the big unit.
                    // Example: ketui_b "5" and a shown "5" give 6 > 5, so a toast appears and
                    // nothing changes. If the unit matches neither name, no limit is checked.
                    if (product.getUnit().equals(product.getGoods_unit_s())) {
                        if (Arith.add(Double.parseDouble(ss), 1) > Double.parseDouble(product.getKetui_s())) {
                            showToast("超出可退数量");
                            return;
                        }
                    } else if (product.getUnit().equals(product.getGoods_unit_b())) {
                        if (Arith.add(Double.parseDouble(ss), 1) > Double.parseDouble(product.getKetui_b())) {
                            showToast("超出可退数量");
                            return;
                        }
                    }

                    // Same increment and ".0" trimming as the minus button, after the limit check
                    // has passed.
                    product.setNum("" + Arith.add(Double.parseDouble(ss), 1));
                    String s = product.getNum().toString();
                    if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                        holder.mNum.setText(s.substring(0, s.indexOf(".")));
                    } else {
                        holder.mNum.setText("" + product.getNum());
                    }
                    save(product);
                }
            });

            // Tapping the number opens the dialog for this row, where an exact amount, unit and
            // price can be typed.
            holder.mNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputDialog inputDialog = new InputDialog(context, product, mAdapter);
                    inputDialog.show();
                }
            });

        }

        /**
         * Merges a Price into temp. Every entry matching goods id, batch and both unit prices is
         * overwritten, because the loop does not stop at the first match. With no match, or while
         * temp is null or empty, a new ProductUp is added.
         */
        private void save(Price price) {
            boolean ishave = false;
            if (temp != null && temp.size() > 0) {
                for (ProductUp p : temp) {
                    if (price.getGoods_id().equals(p.getGoods_id()) && price.getGoods_batch().equals(p.getGoods_batch())
                            && price.getPrice_s().equals(p.getPrice_s()) && price.getPrice_b().equals(p.getPrice_b())) {
                        setBean(p, price);
                        ishave = true;
                    }
                }
                if (!ishave) {
                    ProductUp p = new ProductUp();
                    setBean(p, price);
                    temp.add(p);
                }
            } else {
                temp = new ArrayList<>();
                ProductUp p = new ProductUp();
                setBean(p, price);
                temp.add(p);
            }
            // Prunes zero and negative numbers, so setting a row to 0 withdraws it from the
            // return. The number is parsed as a double, so it must hold numeric text.
            if (temp.size() != 0 && temp != null) {
                for (Iterator<ProductUp> iterator = temp.iterator(); iterator.hasNext(); ) {
                    ProductUp pd = iterator.next();
                    if (Double.parseDouble(pd.getNumber()) <= 0) {
                        iterator.remove();
                    }
                }
            }
        }

        /**
         * Copies every field the returned ProductUp needs from the Price. number is the text form
         * of num and singleprice is pricesigle, so callers must set num and the unit fields before
         * calling.
         */
        private void setBean(ProductUp p, Price product) {
            p.setGoods_id(product.getGoods_id());
            p.setSingleprice(product.getPricesigle());
            p.setUnit_name(product.getUnit());
            p.setNumber("" + product.getNum());
            p.setGoods_name(product.getName());
            p.setGoods_spec(product.getSpec());
            p.setGoods_unit(product.getGoods_unit());
            p.setGoods_unit_s(product.getGoods_unit_s());
            p.setGoods_unit_b(product.getGoods_unit_b());
            p.setGoods_convert_b(product.getGoods_convert_b());
            p.setGoods_base_price_s(product.getGoods_base_price_s());
            p.setGoods_base_price_b(product.getGoods_base_price_b());
            p.setDetachable(product.getDetachable());
            p.setGoods_batch(product.getGoods_batch());
            p.setGoods_num_des(product.getGoods_num_des());
            p.setGoods_makedate(product.getGoods_makedate());
            p.setGoods_expirydate(product.getGoods_expirydate());
            p.setGoods_origin(product.getGoods_origin());
            p.setPrice_s(product.getPrice_s());
            p.setPrice_b(product.getPrice_b());
            p.setKetui_des(product.getKetui_des());
            p.setKetui_s(product.getKetui_s());
            p.setKetui_b(product.getKetui_b());
            p.setOrg_parent_id(product.getOrg_parent_id());
            p.setGoods_sale_price_s(product.getGoods_sale_price_s());
            p.setGoods_sale_price_b(product.getGoods_sale_price_b());
            p.setCuxiao(product.getCuxiao());
        }

        /**
         * Row views looked up by the InjectView ids in each item view; onBindViewHolder fills them
         * on every bind.
         */
        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.price)
            TextView mPrice;

            @InjectView(R.id.ketui_num)
            TextView mKetui;
            @InjectView(R.id.cutsBtn)
            ImageButton mCutsBtn;
            @InjectView(R.id.num)
            TextView mNum;
            @InjectView(R.id.addBtn)
            ImageButton mAddBtn;
            @InjectView(R.id.content)
            LinearLayout content;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }


    /**
     * Modal editor for one Price: a quantity field, a unit choice and a price field. Confirming
     * writes these into the Price, merges it into the activity's temp, then refreshes the adapter.
     */
    class InputDialog implements View.OnClickListener {
        Dialog dialog;
        private ReturnAdapter adapter;
        Context context;
        View view;
        Price price;

        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;
        @InjectView(R.id.price)
        EditText mPrice;
        @InjectView(R.id.stock)
        TextView stock;
        /**
         * Unit picked in the dialog: 1 is the small unit, 2 is the big unit. init and the radio
         * listener set it, and save uses it to choose the limit and the unit written back.
         */
        private int flag = 0;

        @InjectView(R.id.contentRoot)
        LinearLayout mContentRoot;
        @InjectView(R.id.content)
        EditText mContent;

        @InjectView(R.id.yuan)
        TextView yuan;

        public InputDialog(Context context, Price price, ReturnAdapter adapter) {
            // The view must be inflated before ButterKnife.inject binds the fields.
            // setCancelable(false) means only the two buttons close the dialog.
            view = LayoutInflater.from(context).inflate(R.layout.dialog_return_goods_input, null);
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            this.adapter = adapter;
            this.context = context;
            this.price = price;
            init();
        }


        void init() {
            // The remark section is hidden and never read here.
            mContentRoot.setVisibility(View.GONE);
            mName.setText(price.getName());
            stock.setText("可退：" + price.getKetui_des() + "    包装量：" + price.getGoods_convert_b());
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            if (price.getNum() == null) {
                mNum.setText("0");
            } else {
                mNum.setText(price.getNum());
            }
            // Counts in these two small units may be fractional, so decimal input is allowed;
            // every other unit accepts whole numbers only.
            if (price.getGoods_unit_s().equals("斤") || price.getGoods_unit_s().equals("克")) {
                mNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // 最多保留两位小数
                mNum.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String text = s.toString();
                        if (text.contains(".")) {
                            int index = text.indexOf(".");

                            // Example: "1.234" has the dot at index 1 and 1 + 3 < 5, so the text
                            // is cut to "1.23" and the cursor goes to the end. Calling setText
                            // runs this listener again, but the cut text passes the check, so the
                            // calls stop.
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

            // In mode 4 the price field cannot take focus, so the shown price is what gets saved.
            if (type == 4) {
                mPrice.setFocusable(false);
            }
            // Single-unit rows get one preselected big-unit button and flag 2. The price shown is
            // the chosen one if set; otherwise price_b passes through Double, so "12" shows
            // "12.0".
            if (price.getDetachable().equals("0") || price.getGoods_unit_b().equals(price.getGoods_unit_s())) {
                RadioButton tempButton = new RadioButton(context);
                addButton(tempButton, price.getGoods_unit_b());
                tempButton.setChecked(true);
                tempButton.setTextColor(Color.WHITE);
                flag = 2;
                if (price.getPricesigle() != null) {
                    mPrice.setText(price.getPricesigle());
                } else {
                    mPrice.setText(""+Double.parseDouble(price.getPrice_b()));
                }
            } else {
                // The tags 1 and 2 are what the change listener reads to tell the small button
                // from the big one.
                final RadioButton tempButton = new RadioButton(context);
                addButton(tempButton, price.getGoods_unit_s());
                tempButton.setTag(1);
                final RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1, price.getGoods_unit_b());
                tempButton1.setTag(2);

                // Preselects the unit the same way the list decides which price to show. With a
                // goods_unit already stored, the earlier chosen price is shown for that unit.
                if (price.getGoods_unit() == null) {
                    if (price.getUnit_default().equals("0")) {
                        tempButton.setChecked(true);
                        tempButton.setTextColor(Color.WHITE);
                        mPrice.setText(""+Double.parseDouble(price.getPrice_s()));
                        flag = 1;
                    } else {
                        tempButton1.setChecked(true);
                        tempButton1.setTextColor(Color.WHITE);
                        mPrice.setText(""+Double.parseDouble(price.getPrice_b()));
                        flag = 2;
                    }
                } else {
                    if (price.getGoods_unit().equals("1")) {
                        tempButton.setChecked(true);
                        tempButton.setTextColor(Color.WHITE);
                        mPrice.setText(""+Double.parseDouble(price.getPricesigle()));
                        flag = 1;
                    } else {
                        tempButton1.setChecked(true);
                        tempButton1.setTextColor(Color.WHITE);
                        mPrice.setText(""+Double.parseDouble(price.getPricesigle()));
                        flag = 2;
                    }
                }

                // Added only after the preselection above, so that choice does not pass through
                // this listener.
                mUnitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Resets every button to black and whitens the checked one. The typed
                        // price is kept only if it was saved for this same unit; otherwise the
                        // catalogue price for the new unit is shown.
                        RadioButton tempButton = (RadioButton) group.findViewById(checkedId);
                        int tags = (int) tempButton.getTag();
                        for (int i = 0; i < group.getChildCount(); i++) {
                            ((RadioButton) group.getChildAt(i)).setTextColor(Color.BLACK);
                        }
                        tempButton.setTextColor(Color.WHITE);
                        switch (tags) {
                            case 1:
                                flag = 1;
                                if (price.getGoods_unit() != null && price.getGoods_unit().equals("1")) {
                                    mPrice.setText(price.getPricesigle());
                                } else {
                                    mPrice.setText(""+Double.parseDouble(price.getPrice_s()));
                                }
                                break;
                            case 2:
                                flag = 2;
                                if (price.getGoods_unit() != null && price.getGoods_unit().equals("2")) {
                                    mPrice.setText(price.getPricesigle());
                                } else {
                                    mPrice.setText(""+Double.parseDouble(price.getPrice_b()));
                                }
                                break;
                        }
                    }
                });
            }
        }

        /**
         * Each button is 70 by 30 dp with a 10 dp left margin and 6 px on the other sides. The
         * empty ColorDrawable hides the radio circle, so only the background drawable shows which
         * unit is checked.
         */
        private void addButton(RadioButton tempButton, String goods_unit) {
            RadioGroup.LayoutParams lpn = new RadioGroup.LayoutParams(
                    SizeUtil.dpToPx(context, 70), SizeUtil.dpToPx(context, 30));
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
            // Confirm runs the checks and may keep the dialog open; cancel closes it and leaves
            // the Price and temp unchanged.
            if (v.getId() == R.id.sureBtn) {
                save();
            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            }
        }

        /**
         * Checks run in order: empty quantity, empty price, negatives set to 0, then the limit for
         * the picked unit (ketui_b for flag 2, otherwise ketui_s). Example: flag 1, ketui_s "10"
         * and input "12" show a toast and keep the dialog open with nothing changed.
         */
        void save() {
            if (TextUtils.isEmpty(mNum.getText().toString()) || mNum.getText().toString().equals(".")) {
                showToast("数量不能为空");
            } else if (TextUtils.isEmpty(mPrice.getText().toString())) {
                showToast("价格不能为空");
            } else {
                // A negative amount is turned into 0, which the prune step below then removes from
                // temp.
                if (Double.parseDouble(mNum.getText().toString()) <= 0) {
                    mNum.setText("0");
                }
                if (flag == 2) {
                    if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(price.getKetui_b())) {
                        showToast("超出可退数量");
                        return;
                    }
                } else {
                    if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(price.getKetui_s())) {
                        showToast("超出可退数量");
                        return;
                    }
                }
                // Only after the checks pass are unit, goods_unit, price and quantity written into
                // the Price, so a rejected entry leaves the row as it was.
                if (flag == 1) {
                    price.setUnit(price.getGoods_unit_s());
                    price.setGoods_unit("1");
                } else if (flag == 2) {
                    price.setUnit(price.getGoods_unit_b());
                    price.setGoods_unit("2");
                }
                // The price is stored as typed, so a later bind shows this text as the row's
                // price.
                price.setPricesigle(mPrice.getText().toString());
                price.setNum(mNum.getText().toString());

                boolean ishave = false;
                // Same merge and prune rule as ReturnAdapter.save, so a pick made here and one
                // made with the buttons end up in the same temp entry.
                if (temp != null && temp.size() > 0) {
                    for (ProductUp p : temp) {
                        if (price.getGoods_id().equals(p.getGoods_id()) && price.getGoods_batch().equals(p.getGoods_batch())
                                && price.getPrice_s().equals(p.getPrice_s()) && price.getPrice_b().equals(p.getPrice_b())) {
                            setBean(p, price);
                            ishave = true;
                        }
                    }
                    if (!ishave) {
                        ProductUp p = new ProductUp();
                        setBean(p, price);
                        temp.add(p);
                    }
                } else {
                    temp = new ArrayList<>();
                    ProductUp p = new ProductUp();
                    setBean(p, price);
                    temp.add(p);
                }
                if (temp.size() != 0 && temp != null) {
                    for (Iterator<ProductUp> iterator = temp.iterator(); iterator.hasNext(); ) {
                        ProductUp pd = iterator.next();
                        if (Double.parseDouble(pd.getNumber()) <= 0) {
                            iterator.remove();
                        }
                    }
                }
                // Rebinding makes the list show the new quantity and price, because the bind reads
                // them from the edited Price.
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        }

        /**
         * Same field copy as ReturnAdapter.setBean, so entries from the dialog and from the
         * buttons carry the same fields; both copies need to change together.
         */
        private void setBean(ProductUp p, Price product) {
            p.setGoods_id(product.getGoods_id());
            p.setSingleprice(product.getPricesigle());
            p.setUnit_name(product.getUnit());
            p.setNumber("" + product.getNum());
            p.setGoods_name(product.getName());
            p.setGoods_spec(product.getSpec());
            p.setGoods_unit(product.getGoods_unit());
            p.setGoods_unit_s(product.getGoods_unit_s());
            p.setGoods_unit_b(product.getGoods_unit_b());
            p.setGoods_convert_b(product.getGoods_convert_b());
            p.setGoods_base_price_s(product.getGoods_base_price_s());
            p.setGoods_base_price_b(product.getGoods_base_price_b());
            p.setDetachable(product.getDetachable());
            p.setGoods_batch(product.getGoods_batch());
            p.setGoods_num_des(product.getGoods_num_des());
            p.setGoods_makedate(product.getGoods_makedate());
            p.setGoods_expirydate(product.getGoods_expirydate());
            p.setGoods_origin(product.getGoods_origin());
            p.setPrice_s(product.getPrice_s());
            p.setPrice_b(product.getPrice_b());
            p.setKetui_des(product.getKetui_des());
            p.setKetui_s(product.getKetui_s());
            p.setKetui_b(product.getKetui_b());
            p.setOrg_parent_id(product.getOrg_parent_id());
            p.setGoods_sale_price_s(product.getGoods_sale_price_s());
            p.setGoods_sale_price_b(product.getGoods_sale_price_b());
            p.setCuxiao(product.getCuxiao());
        }


        /**
         * Callers create a fresh dialog per tap and call this once; init has already filled every
         * field.
         */
        void show() {
            dialog.show();
        }

    }
}
