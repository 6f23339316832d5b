/*
 * Lets the user choose how many of one product to return, one list row per price entry of a
 * Product that arrives as the intent extra "product". initView copies product-level fields onto
 * every Price row and hands the rows to ReturnAdapter. Each row has minus and plus buttons, and a
 * tap on the row or its number opens InputDialog for a typed amount and a unit choice. The adapter
 * and the dialog both change the Price rows in place and write into the shared selectedPros list,
 * matching entries on goods id, batch and price, then drop any entry whose number is zero or less.
 * submit hands that list back to the caller.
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
 * The activity is the row click listener itself: onItemClick opens the same InputDialog that a tap
 * on a row's number opens.
 */
public class ProductReturnOrderListPeiActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @InjectView(R.id.listView)
    ListView mListView;
    @InjectView(R.id.submitBtn)
    Button submitbtn;

    /**
     * Set once in initView from the launching intent. Its price rows are the adapter's data and
     * the source for onItemClick.
     */
    private Product product;

    /**
     * Stays null until the first save, whether from a button or the dialog. Both
     * ReturnAdapter.save and InputDialog.save then add, update and prune ProductUp entries here,
     * and submit sends it back as the "pros" extra.
     */
    ArrayList<ProductUp> selectedPros;
    private ReturnAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_product_return_order_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only a user whose role is 13 gets the orange submit button; nothing else in this screen
        // depends on the role.
        if (SDApp.getUser_2().getRole() == 13) {
            submitbtn.setBackgroundColor(getResources().getColor(R.color.cpb_orange));
        }
        // The caller must supply a Product under "product", because its price rows are read on the
        // next line with no null check.
        product = getIntent().getParcelableExtra("product");
        ArrayList<Price> price_data = product.getPrice_data();
        // Each Price row is given the parent product's id, name, units, conversion, batch, dates,
        // origin, default unit and parent org. This lets the row, and every ProductUp built from
        // it by setBean, stand alone without the Product.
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

    /**
     * The result code -1 is Activity.RESULT_OK. A null or empty selection shows a toast and keeps
     * the screen open, so the caller never receives an empty list.
     */
    @OnClick(R.id.submitBtn)
    public void submit() {
        if (selectedPros != null && selectedPros.size() > 0) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("pros", selectedPros);
            setResult(-1, intent);
            finish();
        } else {
            showToast("请至少添加一个商品!");
        }
    }

    /**
     * Indexes product.getPrice_data() by list position, which is the same order as the rows given
     * to the adapter in initView.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProductReturnOrderListPeiActivity.InputDialog inputDialog = new ProductReturnOrderListPeiActivity.InputDialog(context, product.getPrice_data().get(position), mAdapter);
        inputDialog.show();
    }

    /**
     * Binds each Price row to a price label, a returnable description, a count and minus/plus
     * buttons. Every count change goes through save so that selectedPros matches the rows.
     */
    class ReturnAdapter extends BaseListAdapter<ProductReturnOrderListPeiActivity.ReturnAdapter.ViewHolder> {

        public ReturnAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_return_byprice;
        }

        @Override
        public ProductReturnOrderListPeiActivity.ReturnAdapter.ViewHolder onCreatViewHolder(View view) {
            return new ProductReturnOrderListPeiActivity.ReturnAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ProductReturnOrderListPeiActivity.ReturnAdapter.ViewHolder holder, View convertview, int position) {
            // Here product is the row's Price, not the activity's Product field it shadows.
            final Price product = (Price) datas.get(position);

            // Chooses the price to show. A Pricesigle already fixed by a button or the dialog
            // always wins. Goods that are not detachable ("0"), or whose big and small unit names
            // are equal, show the big-unit price. Otherwise a goods_unit of "1" shows the small
            // price and any other value shows the big price; with no goods_unit, unit_default "0"
            // picks small and anything else picks big.
            if (product.getDetachable().equals("0") || product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                if (product.getPricesigle() == null) {
                    holder.mPrice.setText(product.getGoods_base_price_b());
                } else {
                    holder.mPrice.setText(product.getPricesigle());
                }
            } else {
                if (product.getPricesigle() == null) {
                    if (product.getGoods_unit() == null) {
                        if (product.getUnit_default().equals("0")) {
                            holder.mPrice.setText(product.getGoods_base_price_s());
                        } else {
                            holder.mPrice.setText(product.getGoods_base_price_b());
                        }
                    } else {
                        if (product.getGoods_unit().equals("1")) {
                            holder.mPrice.setText(product.getGoods_base_price_s());
                        } else {
                            holder.mPrice.setText(product.getGoods_base_price_b());
                        }
                    }
                } else {
                    holder.mPrice.setText(product.getPricesigle());
                }
            }

            holder.mKetui.setText(product.getKetui_des());
            // A row that has never been counted has a null num and shows 0.
            if (product.getNum() == null) {
                holder.mNum.setText("0");
            } else {
                holder.mNum.setText(product.getNum());
            }

            // Keeping the buttons unfocusable lets the ListView still deliver row clicks to
            // onItemClick.
            holder.mCutsBtn.setFocusable(false);
            holder.mCutsBtn.setClickable(true);
            holder.mCutsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Works from the displayed text, not from the stored num. Above 1 it subtracts
                    // 1. From 0 up to 1 it sets exactly 0, so 0.5 becomes 0 rather than -0.5.
                    // Below 0 nothing happens.
                    String numText = holder.mNum.getText().toString();
                    if (Double.parseDouble("" + numText) > 1) {
                        product.setNum("" + Arith.sub(Double.parseDouble(numText), 1));
                        String s = product.getNum().toString();
                        // When the stored string's part from the dot is exactly ".0", only the
                        // integer part is shown, so a stored "2.0" shows as 2 while "1.5" shows
                        // unchanged.
                        if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                            holder.mNum.setText(s.substring(0, s.indexOf(".")));
                        } else {
                            holder.mNum.setText("" + product.getNum());
                        }
                        // Also runs when the count reaches 0, so the cleanup in save removes that
                        // entry from selectedPros.
                        save(product);
                    } else if (Double.parseDouble("" + numText) <= 1 && Double.parseDouble("" + numText) >= 0) {
                        product.setNum("0");
                        holder.mNum.setText("0");
                        save(product);
                    }
                }
            });

            holder.mAddBtn.setFocusable(false);
            holder.mAddBtn.setClickable(true);
            holder.mAddBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Before counting, the row's unit is fixed. Two-unit goods with no Pricesigle
                    // yet take the default unit (unit_default "0" means small and goods_unit "1",
                    // otherwise big and "2"), and once a unit is set it is kept. Single-unit goods
                    // are always reset to the big unit and its price.
                    if (!product.getDetachable().equals("0") && !product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                        if (product.getPricesigle() == null) {
                            if (product.getUnit_default().equals("0")) {
                                product.setPricesigle(product.getGoods_base_price_s());
                                product.setUnit(product.getGoods_unit_s());
                                product.setGoods_unit("1");
                            } else {
                                product.setPricesigle(product.getGoods_base_price_b());
                                product.setUnit(product.getGoods_unit_b());
                                product.setGoods_unit("2");
                            }
                        }
                    } else {
                        product.setPricesigle(product.getGoods_base_price_b());
                        product.setUnit(product.getGoods_unit_b());
                        product.setGoods_unit("2");
                    }
                    String numText = holder.mNum.getText().toString();
                    // The limit follows the unit name: ketui_s for the small unit, ketui_b for the
                    // big one. Because the small name is compared first, goods whose two names are
                    // equal are checked against ketui_s. For example, text 4 with a limit of 4
                    // gives 5 > 4, so a toast shows and nothing changes.
                    if (product.getUnit().equals(product.getGoods_unit_s())) {
                        if (Arith.add(Double.parseDouble(numText), 1) > Double.parseDouble(product.getKetui_s())) {
                            showToast("超出可退数量");
                            return;
                        }
                    } else if (product.getUnit().equals(product.getGoods_unit_b())) {
                        if (Arith.add(Double.parseDouble(numText), 1) > Double.parseDouble(product.getKetui_b())) {
                            showToast("超出可退数量");
                            return;
                        }
                    }
                    // Reached only when adding 1 stays within the limit; the display trimming
                    // below matches the minus button.
                    product.setNum("" + Arith.add(Double.parseDouble(numText), 1));
                    String s = product.getNum().toString();
                    if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                        holder.mNum.setText(s.substring(0, s.indexOf(".")));
                    } else {
                        holder.mNum.setText("" + product.getNum());
                    }
                    save(product);
                }
            });

            // Tapping the count opens the typed-entry dialog for this row, as a row tap does.
            holder.mNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InputDialog inputDialog = new InputDialog(context, product, mAdapter);
                    inputDialog.show();
                }
            });
        }

        /**
         * Updates every selectedPros entry whose goods id, batch and price equal the row's (the
         * loop does not stop at the first match), or appends a new entry when none match. It
         * creates the list if it is null or empty. The row's goods id, batch and price are
         * dereferenced, so they must be non-null.
         */
        private void save(Price product) {
            boolean ishave = false;
            if (selectedPros != null && selectedPros.size() > 0) {
                for (ProductUp p : selectedPros) {
                    if (product.getGoods_id().equals(p.getGoods_id()) && product.getGoods_batch().equals(p.getGoods_batch()) && product.getPrice().equals(p.getPrice())) {
                        setBean(p, product);
                        ishave = true;
                    }
                }
                if (!ishave) {
                    ProductUp p = new ProductUp();
                    setBean(p, product);
                    selectedPros.add(p);
                }
            } else {
                selectedPros = new ArrayList<>();
                ProductUp p = new ProductUp();
                setBean(p, product);
                selectedPros.add(p);
            }
            // Pruning runs after the upsert, so a row just set to 0 is first written and then
            // removed. Each entry's number must parse as a double.
            if (selectedPros.size() != 0 && selectedPros != null) {
                Iterator<ProductUp> iterator = selectedPros.iterator();
                while (iterator.hasNext()) {
                    ProductUp pd = iterator.next();
                    if (Double.parseDouble(pd.getNumber()) <= 0) {
                        iterator.remove();
                    }
                }
            }
        }

        /**
         * Copies the row's chosen unit, single price, count and all product fields into the
         * ProductUp that submit returns. Number is stored as "" + num, the same string the row
         * holds.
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
            p.setPrice(product.getPrice());
            p.setKetui_des(product.getKetui_des());
            p.setKetui_s(product.getKetui_s());
            p.setKetui_b(product.getKetui_b());
            p.setOrg_parent_id(product.getOrg_parent_id());
            p.setGoods_sale_price_s(product.getGoods_sale_price_s());
            p.setGoods_sale_price_b(product.getGoods_sale_price_b());
            p.setCuxiao(product.getCuxiao());
        }

        /**
         * Holds the row views by the ids in item_return_byprice.
         */
        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.content)
            LinearLayout content;
            @InjectView(R.id.cutsBtn)
            ImageButton mCutsBtn;
            @InjectView(R.id.num)
            TextView mNum;
            @InjectView(R.id.addBtn)
            ImageButton mAddBtn;
            @InjectView(R.id.ketui_num)
            TextView mKetui;
            @InjectView(R.id.price)
            TextView mPrice;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * A non-cancelable dialog for typing a return amount for one Price row and choosing its unit.
     * It writes the result onto that row and into selectedPros, then refreshes the adapter it was
     * given.
     */
    class InputDialog implements View.OnClickListener {
        @InjectView(R.id.contentRoot)
        LinearLayout mContentRoot;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        View view;
        Dialog dialog;
        Price price;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.price)
        EditText mPrice;
        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;
        @InjectView(R.id.tv_name)
        TextView tv_name;
        @InjectView(R.id.yuan)
        TextView yuan;

        private ReturnAdapter adapter;
        /**
         * Tracks the selected unit: 1 is small, 2 is big. init always sets it to 1 or 2, and the
         * radio listener updates it.
         */
        private int flag = 0;
        Context context;

        public InputDialog(Context context, Price product, ReturnAdapter adapter) {

            // The views must be injected before init runs, because init fills them in.
            view = LayoutInflater.from(context).inflate(R.layout.dialog_return_goods_input1, null);
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();

            this.adapter = adapter;
            this.context = context;
            this.price = product;
            init();
        }

        void init() {
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            tv_name.setText(price.getName());
            tv_name.setVisibility(View.VISIBLE);
            // Shows the big-unit conversion and the returnable description so the user can see the
            // limit while typing.
            mName.setText("包装量：" + price.getGoods_convert_b() + "   可退：" + price.getKetui_des());

            if (price.getNum() == null) {
                mNum.setText("0");
            } else {
                mNum.setText(price.getNum());
            }
            // Decimal input is allowed only when the small unit is 斤 or 克; every other unit takes
            // whole numbers.
            if (price.getGoods_unit_s().equals("斤") || price.getGoods_unit_s().equals("克")) {
                mNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // 限制最多两位小数
                mNum.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        String text = charSequence.toString();
                        if (text.contains(".")) {
                            int index = text.indexOf(".");
                            // Cuts text to two digits after the dot. For "1.234" the dot is at 1
                            // and 1 + 3 = 4 < 5, so it becomes "1.23". The setText re-enters this
                            // watcher, but the new length 4 no longer passes the test, so it does
                            // not loop.
                            if (index + 3 < text.length()) {
                                text = text.substring(0, index + 3);
                                mNum.setText(text);
                                mNum.setSelection(text.length());
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
            } else {
                mNum.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            // The price is shown for reference only and follows the chosen unit.
            mPrice.setFocusable(false);
            //扩展单位
            if (price.getDetachable().equals("0") || price.getGoods_unit_b().equals(price.getGoods_unit_s())) {
                RadioButton tempButton = new RadioButton(context);
                addButton(tempButton, price.getGoods_unit_b());
                tempButton.setChecked(true);
                tempButton.setTextColor(Color.WHITE);
                flag = 2;
                mPrice.setText(price.getGoods_base_price_b());
                price.setPricesigle(price.getGoods_base_price_b());
                price.setUnit(price.getGoods_unit_b());
                price.setGoods_unit("2");
            } else {
                // The tags 1 and 2 are what the change listener switches on to set flag and the
                // shown price.
                RadioButton tempButton = new RadioButton(context);
                addButton(tempButton, price.getGoods_unit_s());
                tempButton.setTag(1);
                RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1, price.getGoods_unit_b());
                tempButton1.setTag(2);
                // Preselects the unit the row already has, or the default when it has none, and
                // writes that unit and price onto the row right away, even if the dialog is later
                // cancelled.
                if (price.getGoods_unit() == null) {
                    if (price.getUnit_default().equals("0")) {
                        tempButton.setTextColor(Color.WHITE);
                        tempButton.setChecked(true);
                        mPrice.setText(price.getGoods_base_price_s());
                        price.setPricesigle(price.getGoods_base_price_s());
                        price.setUnit(price.getGoods_unit_s());
                        price.setGoods_unit("1");
                        flag = 1;
                    } else {
                        tempButton1.setTextColor(Color.WHITE);
                        tempButton1.setChecked(true);
                        mPrice.setText(price.getGoods_base_price_b());
                        price.setPricesigle(price.getGoods_base_price_b());
                        price.setUnit(price.getGoods_unit_b());
                        price.setGoods_unit("2");
                        flag = 2;
                    }
                } else {
                    if (price.getGoods_unit().equals("1")) {
                        tempButton.setTextColor(Color.WHITE);
                        tempButton.setChecked(true);
                        mPrice.setText(price.getGoods_base_price_s());
                        price.setPricesigle(price.getGoods_base_price_s());
                        price.setUnit(price.getGoods_unit_s());
                        price.setGoods_unit("1");
                        flag = 1;
                    } else {
                        tempButton1.setTextColor(Color.WHITE);
                        tempButton1.setChecked(true);
                        mPrice.setText(price.getGoods_base_price_b());
                        price.setPricesigle(price.getGoods_base_price_b());
                        price.setUnit(price.getGoods_unit_b());
                        price.setGoods_unit("2");
                        flag = 2;
                    }
                }
                // Attached after the initial check, so the preselection fires no callback. A
                // change only updates flag and the shown price; the row itself is updated in save.
                mUnitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                        RadioButton tempButton = (RadioButton) radioGroup.findViewById(checkedId);
                        // Every button in this group was given an Integer tag above, so the cast
                        // holds.
                        int tags = (Integer) tempButton.getTag();
                        for (int j = 0; j < radioGroup.getChildCount(); j++) {
                            RadioButton button = (RadioButton) radioGroup.getChildAt(j);
                            button.setTextColor(Color.BLACK);
                        }
                        tempButton.setTextColor(Color.WHITE);
                        switch (tags) {
                            case 1:
                                flag = 1;
                                mPrice.setText(price.getGoods_base_price_s());
                                break;
                            case 2:
                                flag = 2;
                                mPrice.setText(price.getGoods_base_price_b());
                                break;
                        }
                    }
                });
            }
        }

        /**
         * Each unit button is 70 by 40 dp with a 10 dp left margin and 6 px on the other sides.
         * The empty ColorDrawable hides the radio circle, so the background drawable alone shows
         * the checked state.
         */
        private void addButton(RadioButton tempButton, String goods_unit) {
            RadioGroup.LayoutParams lpn = new RadioGroup.LayoutParams(SizeUtil.dpToPx(context, 70), SizeUtil.dpToPx(context, 40));
            lpn.setMargins(SizeUtil.dpToPx(context, 10), 6, 6, 6);
            tempButton.setGravity(android.view.Gravity.CENTER);
            tempButton.setBackgroundResource(R.drawable.product_dialog_unit_checkbox);
            tempButton.setButtonDrawable(new ColorDrawable());
            tempButton.setText(goods_unit);
            tempButton.setTextSize(16);
            tempButton.setTextColor(Color.BLACK);
            mUnitGroup.addView(tempButton, lpn);
        }

        @Override
        public void onClick(View view) {
            // Confirm runs save, which may keep the dialog open on bad input. Cancel only
            // dismisses.
            if (view.getId() == R.id.sureBtn) {
                save();
            } else if (view.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            }
        }

        void save() {
            // An empty or non-numeric field does nothing, and the dialog stays open.
            if (!TextUtils.isEmpty(mNum.getText().toString())) {
                try {
                    Double.parseDouble(mNum.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // Zero or a negative amount is rewritten as "0" and goes on, so saving 0 removes
                // the row's entry from selectedPros.
                if (Double.parseDouble(mNum.getText().toString()) <= 0) {
                    mNum.setText("0");
                }
                // The typed amount is checked against ketui_s for the small unit and ketui_b for
                // the big unit, falling back to ketui_s for any other flag. On failure a toast
                // shows and the dialog stays open with the row unchanged.
                if (flag == 1) {
                    if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(price.getKetui_s())) {
                        showToast("超出可退数量");
                        return;
                    }
                } else if (flag == 2) {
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
                // The unit chosen in the radio group is written onto the row only after the limit
                // check passes.
                if (flag == 1) {
                    price.setUnit(price.getGoods_unit_s());
                    price.setGoods_unit("1");
                    price.setPricesigle(price.getGoods_base_price_s());
                } else if (flag == 2) {
                    price.setUnit(price.getGoods_unit_b());
                    price.setGoods_unit("2");
                    price.setPricesigle(price.getGoods_base_price_b());
                }

                // Stored exactly as typed, for example "1.25" or "3", with no ".0" trimming.
                price.setNum(mNum.getText().toString());
                boolean ishave = false;
                // The same upsert-then-prune on selectedPros as ReturnAdapter.save, matching on
                // goods id, batch and price.
                if (selectedPros != null && selectedPros.size() > 0) {
                    for (ProductUp p : selectedPros) {
                        if (price.getGoods_id().equals(p.getGoods_id()) && price.getGoods_batch().equals(p.getGoods_batch()) && price.getPrice().equals(p.getPrice())) {
                            setBean(p, price);
                            ishave = true;
                        }
                    }
                    if (!ishave) {
                        ProductUp p = new ProductUp();
                        setBean(p, price);
                        selectedPros.add(p);
                    }
                } else {
                    selectedPros = new ArrayList<>();
                    ProductUp p = new ProductUp();
                    setBean(p, price);
                    selectedPros.add(p);
                }
                if (selectedPros.size() != 0 && selectedPros != null) {
                    Iterator<ProductUp> iterator = selectedPros.iterator();
                    while (iterator.hasNext()) {
                        ProductUp pd = iterator.next();
                        if (Double.parseDouble(pd.getNumber()) <= 0) {
                            iterator.remove();
                        }
                    }
                }
                // Redraws the rows so the list shows the new count and the price for the new unit.
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        }

        /**
         * Same field copy as ReturnAdapter.setBean, used for the entries this dialog creates or
         * updates.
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
            p.setPrice(product.getPrice());
            p.setKetui_des(product.getKetui_des());
            p.setKetui_s(product.getKetui_s());
            p.setKetui_b(product.getKetui_b());
            p.setOrg_parent_id(product.getOrg_parent_id());
            p.setGoods_sale_price_s(product.getGoods_sale_price_s());
            p.setGoods_sale_price_b(product.getGoods_sale_price_b());
            p.setCuxiao(product.getCuxiao());
        }

        /**
         * The dialog must be built by the constructor first, and init has already filled its
         * fields.
         */
        void show() {
            dialog.show();
        }
    }

    /**
     * The home button finishes without setting a result, so the caller gets RESULT_CANCELED and no
     * "pros" list.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean finish = false;
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            finish = true;
        } else {
            finish = super.onOptionsItemSelected(item);
        }
        return finish;
    }
}
