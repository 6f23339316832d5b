/*
 * Shows the goods picked for a stock application, lets the user set each item's quantity and unit
 * in a dialog, and submits the list. initView takes the parcelable list from the intent and hands
 * it to ProductAdapter. Tapping a row opens an InputDialog that first fetches stock limits through
 * NetApi.applyGoodsNums; on confirm it writes unit and quantity into the same product object, then
 * refreshes the adapter. A swiped row's delete label removes the item from that list. clickSubmit
 * sends the list as JSON through NetApi.applyStock, and an error value of -1 brings up a success
 * dialog that closes the screen.
 */
package com.belraro.zdb.view.sale.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import com.belraro.zdb.bean.Brand;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.SizeUtil;

import java.util.ArrayList;
import java.util.List;

public class StockApplySureActivity extends BaseActivity {


    /**
     * The adapter, the dialogs and clickSubmit all read or change these same objects, so an edit
     * made in a dialog is what gets submitted.
     */
    private ArrayList<StockApplyActivity.SubmiGoods> products;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_stock_apply_sure;
    }

    @InjectView(R.id.list)
    ListView mList;

    @InjectView(R.id.submitBtn)
    Button mSubmitBtn;
    @InjectView(R.id.price)
    TextView tprice;


    @InjectView(R.id.spce)
    TextView tSpce;

    private ProductAdapter adapter;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reads the list stored under the "list" extra; if the extra is absent the field is null
        // and clickSubmit shows its empty-list toast instead of sending.
        products = getIntent().getParcelableArrayListExtra("list");
        adapter = new ProductAdapter(context, products);
        mList.setAdapter(adapter);

        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A fresh InputDialog is built on each tap, so every open starts a new stock
                // lookup and reads the product's current unit and quantity.
                InputDialog dialog = new InputDialog(products.get(position), adapter);
                dialog.show();
            }
        });


    }

    /**
     * The dialog is not cancelable, so its only exit is the positive button, which raises
     * StockApplyActivity.isFinish and then closes this screen.
     */
    public void showSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("车存申请成功").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                StockApplyActivity.isFinish = true;
                finish();
            }
        }).setCancelable(false).create().show();
    }

    @OnClick(R.id.submitBtn)
    public void clickSubmit() {
        if (products != null && products.size() > 0) {
            // Nothing is sent for a null or empty list. Disabling the button before the request
            // blocks a second submit while one is in flight; onFinish and onFailure both restore
            // its enabled state and label.
            mSubmitBtn.setEnabled(false);
            mSubmitBtn.setText("申请中,请稍后...");
            ArrayList<StockApplyActivity.SubmiGoods> proBodies = new ArrayList<>();
            proBodies.addAll(products);
            NetApi.applyStock(context, SDApp.getCompanyId(), SDApp.getUserId_2(), JsonUtil.toJson(proBodies), new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                    // The server reports success with an error value of -1; any other value shows
                    // the returned message and leaves the screen open.
                    if (resp.getError() == -1) {
                        showSuccessDialog();
                    } else {
                        showToast(resp.getMsg());
                    }
                }

                @Override
                public void onFinish() {
                    mSubmitBtn.setEnabled(true);
                    mSubmitBtn.setText("确认申请");
                }

                @Override
                public void onFailure(HttpException error) {
                    showToast(error.errorMsg);
                    mSubmitBtn.setEnabled(true);
                    mSubmitBtn.setText("确认申请");
                }
            });
        } else {
            showToast("请至少选择一件商品");
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        // Only the home/up item is handled here, by closing the screen; other items go to the base
        // class and its result is returned.
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;

        }
        return handled;
    }

    /**
     * Dialog for editing one product's quantity and unit. The view is inflated in the field
     * initializer, before the constructor body runs, so ButterKnife.inject can bind to it. init
     * must come after inject because it reads every bound field.
     */
    class InputDialog implements View.OnClickListener {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_stock_apply_input, null);
        Dialog dialog;
        StockApplyActivity.SubmiGoods product;
        Brand brand;
        ProductAdapter adapter;

        public InputDialog(StockApplyActivity.SubmiGoods product, ProductAdapter adapter) {
            ButterKnife.inject(this, view);
            // Because it is not cancelable, back presses and outside taps do not close it; only
            // cancel or a successful save dismisses it.
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            this.product = product;
            this.adapter = adapter;
            init();

        }

        @InjectView(R.id.name)
        TextView mName;

        @InjectView(R.id.stock)
        TextView mStock;

        @InjectView(R.id.basePrice)
        TextView mBasePrice;

        @InjectView(R.id.num)
        EditText mNum;

        @InjectView(R.id.lastNum)
        TextView mLastNum;

        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;

        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;

        @InjectView(R.id.sureBtn)
        Button mSureBtn;

        void init() {
            mLastNum.setVisibility(View.GONE);

            mName.setText(product.getGoods_name() + "\n");
            mStock.setText("可用数量 : 正在读取...");


            // inittype marks the stock lookup as pending. It is set before getNum starts and
            // cleared only in that call's success branch, so confirm stays blocked while it is
            // true.
            inittype = true;
            getNum();
            // Only these four unit names get the decimal input type and the two-place limiter; any
            // other unit gets whole-number input.
            if (product.getGoods_unit_s().equals("斤") || product.getGoods_unit_s().equals("公斤") || product.getGoods_unit_s().equals("克") || product.getGoods_unit_s().equals("千克")) {

                // weight units accept decimals, limited to two places
                this.mNum.setInputType(EditorInfo.TYPE_NUMBER_FLAG_DECIMAL | EditorInfo.TYPE_CLASS_NUMBER);
                this.mNum.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        String temp = s.toString();

                        // At most two digits are kept after the first dot. Example: "12.345" has
                        // posDot 2, and 2 + 3 = 5 < 6, so it becomes "12.34"; "12.34" has length
                        // 5, which is not more than 5, so it is left alone.
                        if (temp.contains(".")) {
                            int posDot = temp.indexOf(".");

                            if (posDot + 3 < temp.length()) {
                                temp = temp.substring(0, posDot + 3);
                                // setText fires this watcher again, but the trimmed text no longer
                                // exceeds the limit, so the second pass changes nothing;
                                // setSelection puts the cursor back at the end.
                                mNum.setText(temp);
                                mNum.setSelection(temp.length());
                            }

                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

            } else {
                this.mNum.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
            }

            // A null quantity, or one that parses to zero, starts the field at "0"; otherwise the
            // stored text is shown.
            if (product.getGoods_num() != null && Double.parseDouble(product.getGoods_num()) != 0) {
                this.mNum.setText("" + product.getGoods_num());
            } else {
                this.mNum.setText("0");
            }
            mBasePrice.setVisibility(View.GONE);
            // When both unit names match, only one button is added, with no tag and no change
            // listener. flag is then fixed at 2, so save checks against stock_b.
            if (product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1, product.getGoods_unit_b());
                tempButton1.setChecked(true);
                tempButton1.setTextColor(Color.WHITE);
                flag = 2;
            } else {
                RadioButton tempButton = new RadioButton(context);
                addButton(tempButton, product.getGoods_unit_s());
                // Tags 1 and 2 tie each button to the unit code that onCheckedChanged copies into
                // flag and that save later writes as goods_unit.
                tempButton.setTag(1);
                RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1, product.getGoods_unit_b());
                tempButton1.setTag(2);
                // A null goods_unit or "1" preselects the goods_unit_s button; any other value
                // preselects goods_unit_b.
                if (product.getGoods_unit() == null) {
                    tempButton.setChecked(true);
                    tempButton.setTextColor(Color.WHITE);
                    flag = 1;
                } else if (product.getGoods_unit().equals("1")) {
                    tempButton.setChecked(true);
                    tempButton.setTextColor(Color.WHITE);
                    flag = 1;
                } else {
                    tempButton1.setChecked(true);
                    tempButton1.setTextColor(Color.WHITE);
                    flag = 2;
                }

                // The listener is attached after the initial check, so the preselection above does
                // not pass through it and flag is set directly instead.
                mUnitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        RadioButton tempButton = (RadioButton) group.findViewById(checkedId);
                        int tags = (Integer) tempButton.getTag();
                        // Every button is reset to black before the checked one turns white, so
                        // only the selected unit shows white text.
                        for (int i = 0; i < group.getChildCount(); i++) {
                            RadioButton button = (RadioButton) group.getChildAt(i);
                            button.setTextColor(Color.BLACK);
                        }

                        tempButton.setTextColor(Color.WHITE);
                        switch (tags) {
                            case 1:
                                flag = 1;

                                break;
                            case 2:
                                flag = 2;
                                break;
                        }
                    }
                });
            }


            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
        }

        private void addButton(RadioButton tempButton, String goods_unit) {
            // Each unit button is 70 by 30 dp, with a 10 dp left margin and 6 px on the other
            // sides. The radio drawable is replaced by an empty ColorDrawable, so only the
            // background shows which button is selected.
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

        @Override
        public void onClick(View v) {
            // While the stock lookup is pending, confirm only shows a toast, and it also toasts on
            // empty input; save runs only in the remaining case.
            if (v.getId() == R.id.sureBtn) {
                if (!inittype) {
                    if (!TextUtils.isEmpty(mNum.getText().toString())) {
                        save();
                    } else {
                        showToast("请输入数量");
                    }
                } else {
                    showToast("正在加载库存请稍后");
                }
            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            }
        }

        void save() {

            // An input of just "." is not a number and is rejected.
            double value;
            try {
                value = Double.parseDouble(mNum.getText().toString());
            } catch (NumberFormatException e) {
                showToast("请输入数量");
                return;
            }
            // Zero is refused. Otherwise the amount is checked against stock_s when flag is 1, or
            // against stock_b when flag is 2, both filled in by getNum. Example: flag 1, stock_s
            // "10" and input "12" give 12 > 10, so the save stops.
            if (value == 0) {
                showToast("数量不能为0");
            } else {
                if (flag == 1) {
                    if (Double.parseDouble((mNum.getText().toString())) > Double.parseDouble(stock_s)) {
                        showToast("超出库存数量");
                        return;
                    }
                } else if (flag == 2) {
                    if (Double.parseDouble((mNum.getText().toString())) > Double.parseDouble(stock_b)) {
                        showToast("超出库存数量");
                        return;
                    }
                }
                // The unit code and quantity are written into the shared product only after the
                // stock check passes; notifyDataSetChanged then redraws the row from it.
                if (flag == 1) {
                    product.setGoods_unit("1");
                } else if (flag == 2) {
                    product.setGoods_unit("2");
                }
                product.setGoods_num(mNum.getText().toString());
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        }

        void show() {
            dialog.show();
        }

        /**
         * Selected unit: 1 pairs goods_unit_s with stock_s, and 2 pairs goods_unit_b with stock_b.
         * It stays 0 until init picks one.
         */
        private int flag = 0;

        boolean inittype;


        private void getNum() {
            // Asks for this product's stock. On success it stores stock_s and stock_b for save,
            // shows stock_des with goods_convert, and clears inittype. On a server error or
            // network failure only a toast appears and inittype stays true, so confirm keeps
            // reporting that loading is in progress.
            NetApi.applyGoodsNums(context, SDApp.getCompanyId(), SDApp.getUserId_2(), product.getGoods_id(), new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    DAteBeans dAteBean = JsonUtil.fromJson(responseInfo.result, DAteBeans.class);
                    if (dAteBean.getError() == -1) {
                        num = dAteBean.getData().getStock_des();
                        stock_s = dAteBean.getData().getStock_s();
                        stock_b = dAteBean.getData().getStock_b();
                        mStock.setText("可用库存 : 约" + num + "    包装量：" + product.getGoods_convert());
                        inittype = false;
                    } else {
                        showToast(dAteBean.getMsg());
                    }
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onFailure(HttpException error) {
                    showToast(error.errorMsg);
                }
            });
        }

        /**
         * num holds stock_des for display; stock_s and stock_b are the limits save compares the
         * input against.
         */
        String num;
        private String stock_s;
        private String stock_b;
    }

    /**
     * Row adapter over the products list; it draws each item from item_stock and keeps the row's
     * views in ViewHolder.
     */
    class ProductAdapter extends BaseListAdapter<ProductAdapter.ViewHolder> {

        int[] color = new int[]{0xffe6e6e6, 0xfffafafa};

        public ProductAdapter(Context context, List datas) {
            super(context, datas);
        }


        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_stock;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            final StockApplyActivity.SubmiGoods product = (StockApplyActivity.SubmiGoods) datas.get(position);
            holder.mName.setText(product.getGoods_name());
            holder.mSpec.setText(product.getGoods_spec());
            holder.mPrice.setText("" + product.getSingleprice());
            // A goods_unit of "1" shows the goods_unit_s name; any other value shows goods_unit_b.
            if (product.getGoods_unit().equals("1")) {
                holder.mUnit.setText(product.getGoods_unit_s());
            } else {
                holder.mUnit.setText(product.getGoods_unit_b());
            }

            // A quantity ending in exactly ".0" is shown without that ending: "5.0" becomes "5",
            // while "5.50" and "5" are shown unchanged.
            String s = product.getGoods_num();
            if (s.contains(".")) {
                if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                    holder.mNum.setText(s.substring(0, s.indexOf(".")));
                } else {
                    holder.mNum.setText("" + product.getGoods_num());
                }

            } else {
                holder.mNum.setText("" + product.getGoods_num());
            }
            holder.mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete label removes the item by reference from the activity's products
                    // list, which is the list clickSubmit sends, and then refreshes the rows.
                    products.remove(product);
                    notifyDataSetChanged();
                }
            });
        }

        class ViewHolder extends BaseListAdapter.ViewHolder {

            @InjectView(R.id.name)
            TextView mName;
            @InjectView(R.id.spec)
            TextView mSpec;
            @InjectView(R.id.price)
            TextView mPrice;
            @InjectView(R.id.unit)
            TextView mUnit;
            @InjectView(R.id.num)
            TextView mNum;

            @InjectView(R.id.child)
            LinearLayout mChild;

            @InjectView(R.id.swipe)
            SwipeLayout mSwipe;

            @InjectView(R.id.delete)
            TextView mDelete;


            public ViewHolder(View view) {
                super(view);
                // mSwipe must already be bound when the superclass constructor returns. Each time
                // a row opens, its delete label plays a Tada animation lasting 500 ms after a 100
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
     * Shape of the applyGoodsNums reply that JsonUtil parses: an error code, where -1 means
     * success in getNum, a message, and a data object holding stock_s, stock_b and stock_des as
     * strings.
     */
    static class DAteBeans {

        private int error;
        private String msg;
        private DataBean data;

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

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * The values stay as strings here; save converts stock_s and stock_b with
         * Double.parseDouble when it compares them.
         */
        public static class DataBean {

            private String stock_s;
            private String stock_b;
            private String stock_des;

            public String getStock_s() {
                return stock_s;
            }

            public void setStock_s(String stock_s) {
                this.stock_s = stock_s;
            }

            public String getStock_b() {
                return stock_b;
            }

            public void setStock_b(String stock_b) {
                this.stock_b = stock_b;
            }

            public String getStock_des() {
                return stock_des;
            }

            public void setStock_des(String stock_des) {
                this.stock_des = stock_des;
            }
        }
    }
}
