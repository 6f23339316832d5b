/*
 * Builds a screen for choosing return quantities for one product, with one list row per entry in
 * its price data, and hands the chosen lines back to the caller. The activity copies the product's
 * shared fields onto every price row, and the inner adapter draws each row with a price, a
 * returnable amount and minus, count and plus controls. The plus and minus buttons and the edit
 * dialog all change the same Price objects and then merge them into the activity's temp list,
 * which is keyed by goods id, batch and price. Lines whose quantity drops to zero or below are
 * pruned on each merge. Submit returns temp as the "pros" extra with RESULT_OK.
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

public class ProductReturnOrderListSalePeiActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    @InjectView(R.id.listView)
    ListView mListView;
    @InjectView(R.id.submitBtn)
    Button submitbtn;
    /**
     * Created once in initView; the dialogs get this same instance so they can refresh the list
     * after a save.
     */
    private ReturnAdapter mAdapter;
    /**
     * Return lines collected so far, shared by the adapter's save and the dialog's save. It stays
     * null until the first quantity change, and after each merge it holds only lines with a
     * quantity above zero.
     */
    ArrayList<ProductUp> temp;
    /**
     * The product passed in by the caller; its price data supplies the rows, and item clicks look
     * rows up in it by position.
     */
    private Product product;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_product_return_order_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Expects a parcelable "product" extra; initView dereferences it at once, so the screen
        // cannot start without it.
        product = getIntent().getParcelableExtra("product");
        ArrayList<Price> price_data = product.getPrice_data();
        // Copies product-level fields onto each price row, because setBean later builds a
        // ProductUp from a Price alone, and the unit and price rules in the adapter and dialog
        // read these fields from the row.
        for (int i = 0 ; i< price_data.size();i++){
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
        mAdapter = new ReturnAdapter(context,price_data);
        mListView.setAdapter(mAdapter);
        // A tap on a row opens the same edit dialog that the count text opens.
        mListView.setOnItemClickListener(this);
    }

    @OnClick(R.id.submitBtn)
    public void submit(){
        // temp only has entries after some row's quantity went above zero, so an empty or
        // never-created list means nothing to return and a warning toast is shown.
        if(temp!=null && temp.size()>0){
            Intent intent = new Intent();
            // The caller reads the chosen lines back under the "pros" key.
            intent.putParcelableArrayListExtra("pros", temp);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }else{
            showToast("请至少添加一个商品!");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looks the row up through the product's price data by list position, matching the order
        // that the adapter was built with.
        InputDialog inputDialog = new InputDialog(context,product.getPrice_data().get(position),mAdapter);
        inputDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes the screen with no result set.
        if(item.getItemId()== android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Row adapter over the Price list; its click handlers change the bound Price directly and then
     * merge it into temp.
     */
    class ReturnAdapter extends BaseListAdapter<ReturnAdapter.ViewHolder>{

        class ViewHolder extends BaseListAdapter.ViewHolder{

            @InjectView(R.id.price) TextView mPrice;
            @InjectView(R.id.ketui_num) TextView mKetui;
            @InjectView(R.id.cutsBtn) ImageButton mCutsBtn;
            @InjectView(R.id.num) TextView mNum;
            @InjectView(R.id.addBtn) ImageButton mAddBtn;
            @InjectView(R.id.content)
            LinearLayout content;

            public ViewHolder(View view){
                super(view);
            }
        }

        public ReturnAdapter(Context context , List datas){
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
            // Named product but holds a Price row; the click handlers below capture it as final,
            // so each listener changes the row it was bound with.
            final Price product = (Price) datas.get(position);
            // A row has one unit when detachable is "0" or both unit names are equal; such rows
            // always show the big-unit price unless a price was already chosen.
            if(product.getDetachable().equals("0") || product.getGoods_unit_b().equals(product.getGoods_unit_s())){
                // Pricesigle is null until the plus button or the dialog picks a price, so the
                // base price is shown until then.
                if(product.getPricesigle()==null){
                    holder.mPrice.setText(""+ Double.parseDouble(product.getGoods_base_price_b()));
                }else{
                    holder.mPrice.setText(""+ Double.parseDouble(product.getPricesigle()));
                }
            }else{
                // For rows with two units, a unit already chosen decides the price ("1" small,
                // anything else big); if none is chosen, unit_default "0" picks small and any
                // other value picks big.
                if(product.getPricesigle()==null){
                    if(product.getGoods_unit()==null){
                        if(product.getUnit_default().equals("0")){
                            holder.mPrice.setText(""+ Double.parseDouble(product.getGoods_base_price_s()));
                        } else {
                            holder.mPrice.setText(""+ Double.parseDouble(product.getGoods_base_price_b()));
                        }
                    }else{
                        if(product.getGoods_unit().equals("1")){
                            holder.mPrice.setText(""+ Double.parseDouble(product.getGoods_base_price_s()));
                        } else {
                            holder.mPrice.setText(""+ Double.parseDouble(product.getGoods_base_price_b()));
                        }
                    }
                }else{
                    holder.mPrice.setText(""+ Double.parseDouble(product.getPricesigle()));
                }
            }
            holder.mKetui.setText(product.getKetui_des());
            // A row that was never changed has a null count and shows 0.
            if(product.getNum() == null){
                holder.mNum.setText("0");
            }else{
                holder.mNum.setText(product.getNum());
            }
            // Without focus the image buttons do not take the row's touch, so both the row click
            // and the button clicks keep working.
            holder.mCutsBtn.setFocusable(false);
            holder.mCutsBtn.setClickable(true);
            holder.mCutsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Works from the shown count, not the stored one, since the two match after
                    // every change made here or in the dialog.
                    String ss = holder.mNum.getText().toString();
                    // Above 1 it subtracts one; e.g. 2.5 becomes 1.5 and 3 becomes 2.0, which is
                    // shown as 2.
                    if(Double.parseDouble(""+ss )>1) {
                        product.setNum(""+ Arith.sub(Double.parseDouble(ss), 1));
                        String s = product.getNum().toString();
                        // Drops a trailing ".0" from whole numbers so 2.0 shows as 2 while 1.5
                        // stays.
                        if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                            holder.mNum.setText(s.substring(0, s.indexOf(".")));
                        } else {
                            holder.mNum.setText("" + product.getNum());
                        }
                        save(product);
                    }else if(Double.parseDouble(""+ss )<=1 && Double.parseDouble(""+ss )>=0){
                        product.setNum("0");
                        holder.mNum.setText("0");
                        // Merging a zero count removes the line from temp through the pruning in
                        // save.
                        save(product);
                    }
                }
            });
            holder.mAddBtn.setFocusable(false);
            holder.mAddBtn.setClickable(true);
            holder.mAddBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first press on a row fixes its unit and price when none were chosen yet:
                    // one-unit rows always take the big unit and keep any chosen price, while
                    // two-unit rows follow unit_default ("0" small, otherwise big) only while no
                    // price is set.
                    if(product.getDetachable().equals("0") || product.getGoods_unit_b().equals(product.getGoods_unit_s())){
                        if(product.getPricesigle()==null){
                            product.setPricesigle(product.getGoods_base_price_b());
                        }
                        product.setUnit(product.getGoods_unit_b());
                        product.setGoods_unit("2");
                    }else{
                        if(product.getPricesigle()==null){
                            if(product.getUnit_default().equals("0")){
                                product.setPricesigle(product.getGoods_base_price_s());
                                product.setUnit(product.getGoods_unit_s());
                                product.setGoods_unit("1");
                            } else {
                                product.setPricesigle(product.getGoods_base_price_b());
                                product.setUnit(product.getGoods_unit_b());
                                product.setGoods_unit("2");
                            }
                        }
                    }
                    // The limit is checked against the returnable amount of whichever unit is now
                    // set, so the same count can pass for one unit and fail for the other.
                    String ss = holder.mNum.getText().toString();
                    if(product.getUnit().equals(product.getGoods_unit_s())){
                        // E.g. a shown count of 2 with ketui_s "3": 2 + 1 = 3 is not above 3, so
                        // it is allowed; the next press gives 4 > 3 and shows the warning toast
                        // with no change.
                        if(Arith.add(Double.parseDouble(ss),1)>Double.parseDouble(product.getKetui_s())){
                            showToast("超出可退数量");
                            return;
                        }
                    }else if(product.getUnit().equals(product.getGoods_unit_b())){
                        if(Arith.add(Double.parseDouble(ss),1)>Double.parseDouble(product.getKetui_b())){
                            showToast("超出可退数量");
                            return;
                        }
                    }
                    // The new count is stored on the Price first, then formatted for display the
                    // same way as the minus button does.
                    product.setNum(""+ Arith.add(Double.parseDouble(ss), 1));
                    String s = product.getNum().toString();
                    if(s.substring(s.indexOf("."),s.length()).equals(".0")){
                        holder.mNum.setText(s.substring(0,s.indexOf(".")));
                    }else{
                        holder.mNum.setText(""+product.getNum());
                    }
                    // Writes the change into temp right away, so submit sees it without the list
                    // being redrawn.
                    save(product);
                }
            });
            // Tapping the count opens the edit dialog for this row, the same as tapping the whole
            // row.
            holder.mNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputDialog inputDialog = new InputDialog(context,product,mAdapter);
                    inputDialog.show();
                }
            });
        }
        /**
         * Merges one Price into temp: every entry matching its goods id, batch and price is
         * overwritten, a new entry is added if none matched, and then all entries with a count of
         * zero or below are dropped.
         */
        private void save(Price price) {
            boolean ishave=false;
            if (temp!=null && temp.size()>0){
                for (ProductUp p:temp){
                    // Rows made in initView all share the product's goods id and batch, so the
                    // price value is what tells rows of one product apart here.
                    if (price.getGoods_id().equals(p.getGoods_id()) && price.getGoods_batch().equals(p.getGoods_batch())
                            && price.getPrice().equals(p.getPrice())){
                        setBean(p,price);
                        ishave=true;
                    }
                }
                // No entry matched, so the row joins the list as a new line.
                if (!ishave){
                    ProductUp p=new ProductUp();
                    setBean(p,price);
                    temp.add(p);
                }
            }else {
                // First change on this screen creates the list with this row as its only entry.
                temp=new ArrayList<>();
                ProductUp p=new ProductUp();
                setBean(p,price);
                temp.add(p);
            }
            if (temp!=null && temp.size() != 0){
                Iterator<ProductUp> iterator = temp.iterator();
                while (iterator.hasNext()){
                    ProductUp pd = iterator.next();
                    // A count reduced to 0 removes its line, so temp never keeps lines with
                    // nothing to return.
                    if (Double.parseDouble(pd.getNumber()) <= 0){
                        iterator.remove();
                    }
                }
            }
        }
        /**
         * Copies every field the caller needs from a Price into a ProductUp; the count goes
         * through string concatenation, so a null count becomes "null" rather than staying null.
         */
        private void setBean(ProductUp p, Price product) {
            p.setGoods_id(product.getGoods_id());
            p.setSingleprice(product.getPricesigle());
            p.setUnit_name(product.getUnit());
            p.setNumber(""+product.getNum());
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
            p.setPrice_b(product.getPrice_b());
            p.setPrice_s(product.getPrice_s());
        }
    }

    /**
     * Modal editor for one row's count, unit and price; opening it already records a unit on the
     * Price, and confirming writes the count and price back, merges the row into temp and
     * refreshes the list.
     */
    class InputDialog implements View.OnClickListener {
        Dialog dialog;

        View view;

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
        @InjectView(R.id.contentRoot)
        LinearLayout mContentRoot;
        @InjectView(R.id.name)
        TextView mName;
        private ReturnAdapter adapter;
        Context context;
        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;
        /**
         * The unit picked in the dialog: 1 for small, 2 for big. init sets it to 1 or 2 on every
         * branch, and the radio listener and save read it.
         */
        private int flag = 0;
        /**
         * The row being edited; changes are made to this object itself, so the list shows them
         * after notifyDataSetChanged.
         */
        Price price;
        @InjectView(R.id.yuan)
        TextView yuan;

        public InputDialog(Context context, Price price , ReturnAdapter adapter) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_return_goods_input1, null);
            // Binds the annotated views against the inflated dialog layout, not the activity,
            // before any of them are used in init.
            ButterKnife.inject(this, view);
            // Not cancelable, so the dialog closes only through the cancel button or a successful
            // save.
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            this.adapter = adapter;
            this.context = context;
            this.price = price;
            init();
        }

        void init(){
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            mSureBtn.setBackgroundColor(getResources().getColor(R.color.backgray));
            mSureBtn.setTextColor(getResources().getColor(R.color.gray2));
            // The header shows the pack size and the returnable amount text from the row.
            mName.setText("包装量：" + price.getGoods_convert_b() + "   可退：" + price.getKetui_des());
            if (price.getNum() == null) {
                mNum.setText("0");
            } else {
                mNum.setText(price.getNum());
            }

            // For the two listed units the count field takes decimals; for any other unit only
            // whole numbers can be typed.
            if (price.getGoods_unit_s().equals("斤") || price.getGoods_unit_s().equals("克")) {
                mNum.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                mNum.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String text = s.toString();
                        if (text.contains(".")) {
                            int index = text.indexOf(".");
                            // Keeps at most two digits after the point: "1.234" has its point at
                            // index 1, and 1 + 3 = 4 < 5, so it is cut to "1.23". The setText call
                            // runs this watcher again, but the cut text is no longer too long, so
                            // it stops there.
                            if (index + 3 < text.length()) {
                                text = text.substring(0, index + 3);
                                mNum.setText(text);
                                // Puts the cursor back at the end, since replacing the text would
                                // otherwise move it.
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

            // One-unit rows get a single pre-checked button for the big unit and no change
            // listener, since there is nothing to switch to.
            if (price.getDetachable().equals("0") || price.getGoods_unit_b().equals(price.getGoods_unit_s())) {
                RadioButton tempButton = new RadioButton(context);
                addButton(tempButton, price.getGoods_unit_b());
                tempButton.setChecked(true);
                tempButton.setTextColor(Color.WHITE);
                flag = 2;
                if (price.getPricesigle() == null) {
                    mPrice.setText(price.getGoods_base_price_b());
                } else {
                    mPrice.setText(price.getPricesigle());
                }
                // The unit is written to the Price as soon as the dialog opens, so it holds even
                // if the dialog is then cancelled.
                price.setUnit(price.getGoods_unit_b());
                price.setGoods_unit("2");
            } else {
                RadioButton tempButton = new RadioButton(context);
                addButton(tempButton, price.getGoods_unit_s());
                // Tags carry the unit codes read by the change listener: 1 for the small-unit
                // button, 2 for the big-unit one.
                tempButton.setTag(1);

                RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1, price.getGoods_unit_b());
                tempButton1.setTag(2);
                // Picks the button to pre-check by the same rules as the row price: a chosen unit
                // wins, otherwise unit_default "0" means small; a chosen price is shown over the
                // base price.
                if (price.getGoods_unit() == null) {
                    if (price.getUnit_default().equals("0")) {
                        tempButton.setTextColor(Color.WHITE);
                        tempButton.setChecked(true);
                        if (price.getPricesigle() == null) {
                            mPrice.setText(price.getGoods_base_price_s());
                        } else {
                            mPrice.setText(price.getPricesigle());
                        }
                        price.setUnit(price.getGoods_unit_s());
                        price.setGoods_unit("1");
                        flag = 1;
                    } else {
                        tempButton1.setTextColor(Color.WHITE);
                        tempButton1.setChecked(true);
                        if (price.getPricesigle() == null) {
                            mPrice.setText(price.getGoods_base_price_b());
                        } else {
                            mPrice.setText(price.getPricesigle());
                        }
                        price.setUnit(price.getGoods_unit_b());
                        price.setGoods_unit("2");
                        flag = 2;
                    }

                } else {
                    if (price.getGoods_unit().equals("1")) {
                        tempButton.setTextColor(Color.WHITE);
                        tempButton.setChecked(true);
                        if (price.getPricesigle() == null) {
                            mPrice.setText(price.getGoods_base_price_s());
                        } else {
                            mPrice.setText(price.getPricesigle());
                        }
                        price.setUnit(price.getGoods_unit_s());
                        price.setGoods_unit("1");
                        flag = 1;
                    } else {
                        tempButton1.setTextColor(Color.WHITE);
                        tempButton1.setChecked(true);
                        if (price.getPricesigle() == null) {
                            mPrice.setText(price.getGoods_base_price_b());
                        } else {
                            mPrice.setText(price.getPricesigle());
                        }
                        price.setUnit(price.getGoods_unit_b());
                        price.setGoods_unit("2");
                        flag = 2;
                    }

                }
                // Set only after the default button is checked, so setting that default does not
                // run this listener.
                mUnitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        RadioButton tempButton = (RadioButton) group.findViewById(checkedId);
                        // Every button in this branch has an Integer tag, so the cast holds; the
                        // text colours are reset so only the checked button shows white text.
                        int tags = (Integer) tempButton.getTag();
                        for (int i = 0; i < group.getChildCount(); i++) {
                            ((RadioButton) group.getChildAt(i)).setTextColor(Color.BLACK);
                        }
                        tempButton.setTextColor(Color.WHITE);

                        switch (tags) {
                            case 2: {
                                flag = 2;
                                if (price.getPricesigle() == null) {
                                    mPrice.setText(price.getGoods_base_price_b());
                                } else {
                                    // A chosen price is shown again only when it was chosen for
                                    // this same unit; switching to the other unit shows that
                                    // unit's base price.
                                    if (price.getGoods_unit().equals("2")) {
                                        mPrice.setText(price.getPricesigle());
                                    } else {
                                        mPrice.setText(price.getGoods_base_price_b());
                                    }
                                }

                            }
                            break;
                            case 1: {
                                flag = 1;
                                if (price.getPricesigle() == null) {
                                    mPrice.setText(price.getGoods_base_price_s());
                                } else {
                                    if (price.getGoods_unit().equals("1")) {
                                        mPrice.setText(price.getPricesigle());
                                    } else {
                                        mPrice.setText(price.getGoods_base_price_s());
                                    }
                                }

                            }
                            break;
                        }
                    }
                });
            }
        }

        /**
         * Adds a 70 by 40 dp unit button to the group; its left margin is in dp while the other
         * three margins are raw pixels.
         */
        private void addButton(RadioButton tempButton, String goods_unit) {
            RadioGroup.LayoutParams lpn = new RadioGroup.LayoutParams(SizeUtil.dpToPx(context, 70), SizeUtil.dpToPx(context, 40));
            lpn.setMargins(SizeUtil.dpToPx(context, 10), 6, 6, 6);
            tempButton.setGravity(Gravity.CENTER);
            tempButton.setBackgroundResource(R.drawable.product_dialog_unit_checkbox);
            // An empty ColorDrawable hides the radio circle, so the background drawable alone
            // shows which unit is checked.
            tempButton.setButtonDrawable(new ColorDrawable());
            tempButton.setText(goods_unit);
            tempButton.setTextSize(16);
            tempButton.setTextColor(Color.BLACK);
            mUnitGroup.addView(tempButton, lpn);

        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                save();
            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            }
        }

        /**
         * Saves only when both fields have text and the count parses as a number; otherwise it
         * returns quietly and the dialog stays open.
         */
        void save() {
            if (!TextUtils.isEmpty(mNum.getText().toString()) && !TextUtils.isEmpty(mPrice.getText().toString())) {
                try {
                    Double.parseDouble(mNum.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // A zero or negative count is written back as "0", which later makes the merge
                // drop the line from temp.
                if (Double.parseDouble(mNum.getText().toString()) <= 0) {
                    mNum.setText("0");
                }
                // The limit uses the returnable amount of the unit picked in the dialog; e.g. flag
                // 2 with ketui_b "5" rejects 6 with the warning toast and keeps the dialog open.
                if(flag == 1){
                    if(Double.parseDouble(mNum.getText().toString())>Double.parseDouble(price.getKetui_s())){
                        showToast("超出可退数量");

                        return;
                    }
                }else if(flag == 2){
                    if(Double.parseDouble(mNum.getText().toString())>Double.parseDouble(price.getKetui_b())){
                        showToast("超出可退数量");
                        return;
                    }
                }else{
                    if(Double.parseDouble(mNum.getText().toString())>Double.parseDouble(price.getKetui_s())){
                        showToast("超出可退数量");
                        return;
                    }
                }
                // Only after the limit check passes is the picked unit written to the Price, so a
                // rejected save leaves the unit set when the dialog opened.
                if (flag == 1) {
                    price.setUnit(price.getGoods_unit_s());
                    price.setGoods_unit("1");
                } else if (flag == 2) {
                    price.setUnit(price.getGoods_unit_b());
                    price.setGoods_unit("2");
                }

                // The typed price becomes the row's chosen price, which the row and later dialogs
                // show instead of the base price.
                price.setPricesigle(mPrice.getText().toString());
                price.setNum(mNum.getText().toString());
                // Same merge and pruning as the adapter's save: entries matching goods id, batch
                // and price are updated, else a new one is added, then lines at zero or below are
                // removed.
                boolean ishave=false;
                if (temp!=null && temp.size()>0){
                    for (ProductUp p:temp){
                        if (price.getGoods_id().equals(p.getGoods_id()) && price.getGoods_batch().equals(p.getGoods_batch())
                                && price.getPrice().equals(p.getPrice())){
                            setBean(p,price);
                            ishave=true;
                        }
                    }
                    if (!ishave){
                        ProductUp p=new ProductUp();
                        setBean(p,price);
                        temp.add(p);
                    }
                }else {
                    temp=new ArrayList<>();
                    ProductUp p=new ProductUp();
                    setBean(p,price);
                    temp.add(p);
                }
                if (temp!=null && temp.size() != 0){
                    Iterator<ProductUp> iterator = temp.iterator();
                    while (iterator.hasNext()){
                        ProductUp pd = iterator.next();
                        if (Double.parseDouble(pd.getNumber()) <= 0){
                            iterator.remove();
                        }
                    }
                }
                // Redraws the list so the row shows the new count and price before the dialog
                // closes.
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        }
        /**
         * Same field copy as the adapter's setBean, kept on the dialog so its save can build
         * ProductUp lines on its own.
         */
        private void setBean(ProductUp p, Price product) {
            p.setGoods_id(product.getGoods_id());
            p.setSingleprice(product.getPricesigle());
            p.setUnit_name(product.getUnit());
            p.setNumber(""+product.getNum());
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
            p.setPrice_b(product.getPrice_b());
            p.setPrice_s(product.getPrice_s());
        }

        /**
         * Callers build the dialog and then call show; the constructor has already bound the views
         * and set the defaults.
         */
        void show() {
            dialog.show();
        }
    }
}
