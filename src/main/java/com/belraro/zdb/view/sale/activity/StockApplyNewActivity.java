/*
 * Lets a user build a list of goods to request as stock and submit it in a single call. Goods come
 * back from StockApplyAddActivity under request code 1000 and are merged into the shared products
 * list, which ProductAdapter shows with swipe-to-delete rows. Tapping a row opens an InputDialog
 * that fetches available stock for that goods. The dialog then writes the chosen unit, quantity
 * and remark back into the same list object and refreshes the adapter. Submitting turns the list
 * into JSON for NetApi.applyStock and closes the screen after the success dialog.
 */
package com.belraro.zdb.view.sale.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import java.util.Iterator;
import java.util.List;

public class StockApplyNewActivity extends BaseActivity {

    @InjectView(R.id.list)
    ListView mList;
    @InjectView(R.id.submitBtn)
    Button mSubmitBtn;
    @InjectView(R.id.price)
    TextView tprice;
    private ProductAdapter adapter;
    /**
     * products is the one list read and changed by the adapter, the row dialogs, onActivityResult
     * and clickSubmit; each change must be followed by notifyDataSetChanged so the list view
     * matches it.
     */
    private ArrayList<StockApplyActivity.SubmiGoods> products;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_stock_apply_new;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The list is created before the adapter because the adapter and the item click listener
        // both keep this reference; assigning a new list later would leave them on the old one.
        products = new ArrayList<StockApplyActivity.SubmiGoods>();

        adapter = new ProductAdapter(context, products);
        mList.setAdapter(adapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes products directly. The dialog edits this element in place and
                // calls notifyDataSetChanged on the adapter it is given.
                InputDialog dialog = new InputDialog(products.get(position), adapter);
                dialog.show();
            }
        });
    }

    public void showSuccessDialog() {
        // The dialog is not cancelable, so the only way out is the confirm button, which dismisses
        // it and finishes the activity.
        new AlertDialog.Builder(context)
                .setMessage("车存申请成功")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    @OnClick(R.id.iv_addgoods)
    public void add() {
        Intent intent = new Intent(context, StockApplyAddActivity.class);
        // 1000 is the request code that onActivityResult matches to merge the returned goods.
        startActivityForResult(intent, 1000);
    }


    @OnClick(R.id.submitBtn)
    public void clickSubmit() {
        // An empty list never reaches the network; instead a toast asks for at least one item.
        if (products != null && products.size() > 0) {
            // Disabling the button first stops repeated taps from sending duplicate applications
            // while the request is running.
            mSubmitBtn.setEnabled(false);
            mSubmitBtn.setText("申请中,请稍后...");

            // proBodies is a new list container holding the same item objects as products, not
            // copies of them.
            ArrayList<StockApplyActivity.SubmiGoods> proBodies = new ArrayList<>();
            proBodies.addAll(products);

            NetApi.applyStock(context, SDApp.getCompanyId(),SDApp.getUserId_2(), JsonUtil.toJson(proBodies)
                    , new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                            // The code treats error == -1 as success; any other code shows the
                            // server's message and leaves the list in place for another try.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; a cancelled add screen merges nothing.
        if(resultCode == RESULT_OK){
            switch (requestCode) {
                case 1000:
                    // The add screen returns its picks as a Parcelable list under the key pros.
                    ArrayList<StockApplyActivity.SubmiGoods> temps = data.getParcelableArrayListExtra("pros");
                    if (temps != null) {
                        // Replace existing entries for the same goods with the returned ones
                        for (StockApplyActivity.SubmiGoods p : temps) {
                            if(products.size() != 0 && products != null) {
                                for (Iterator<StockApplyActivity.SubmiGoods> iterator = products.iterator(); iterator.hasNext(); ) {
                                    StockApplyActivity.SubmiGoods pd = iterator.next();

                                    if (p.getGoods_id().equals(pd.getGoods_id())) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                        // Example: products holds goods A and B, and temps holds B and C. The loop
                        // removes the old B, then this line appends B and C, giving A, B, C, with
                        // B's quantity and unit taken from the returned entry.
                        products.addAll(temps);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    /**
     * Modal editor for one row. It shows the goods name and remark, fetches available stock and
     * offers one radio button per distinct unit. It checks the entered quantity against the stock
     * for the chosen unit before writing unit, quantity and remark back into product.
     */
    class InputDialog implements View.OnClickListener{
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.stock)
        TextView mStock;
        @InjectView(R.id.basePrice)
        TextView mBasePrice;
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.price)
        EditText price;
        @InjectView(R.id.ll_price)
        LinearLayout ll_price;
        @InjectView(R.id.lastNum)
        TextView mLastNum;
        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.content)
        EditText mContent;
        Dialog dialog;

        View view;
        StockApplyActivity.SubmiGoods product;
        ProductAdapter adapter;
        Brand brand;

        public InputDialog(StockApplyActivity.SubmiGoods product, ProductAdapter adapter) {
            // The view must be inflated and injected before init runs, since init reads every
            // bound field. Because the dialog is not cancelable, it closes only through cancel or
            // a successful save.
            this.view = LayoutInflater.from(context).inflate(R.layout.dialog_stock_apply_input, null);
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            this.product = product;
            this.adapter = adapter;

            init();
        }

        void init() {
            mLastNum.setVisibility(View.GONE);
            mName.setText(product.getGoods_name() + "\n");
            mStock.setText("可用数量 : "+"正在读取...");
            ll_price.setVisibility(View.VISIBLE);
            price.setEnabled(false);
            // inittype stays true until getNum gets a successful reply, and onClick refuses to
            // save while it is true, so a quantity is never checked against stock values that have
            // not arrived yet.
            inittype=true;
            mContent.setText(product.getGoods_remark()+"");
            getNum();

            // For these four weight units the field accepts decimals and a watcher trims the
            // input; any other small unit allows whole numbers only. getGoods_unit_s must not be
            // null here.
            if(product.getGoods_unit_s().equals("斤") || product.getGoods_unit_s().equals("公斤") || product.getGoods_unit_s().equals("克") || product.getGoods_unit_s().equals("千克")) {
                mNum.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL|EditorInfo.TYPE_CLASS_NUMBER);
                mNum.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Keep at most two decimal places
                        String text = s.toString();
                        // Example: typing 12.345 gives index 2, and 2 + 3 = 5 is less than the
                        // length 6, so the text is cut to 12.34 and the cursor moves to its end.
                        // setText fires this watcher again, but the shortened text passes the
                        // check, so the cycle stops.
                        if (text.contains(".")) {
                            int index = text.indexOf(".");
                            if ((index + 3) < text.length()) {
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
                mNum.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
            }
            // The watcher is already attached, so a stored weight quantity with more than two
            // decimals is trimmed as it is filled in. A null or zero stored quantity shows as 0.
            if(product.getGoods_num() != null && Double.parseDouble(product.getGoods_num()) != 0.0) {
                mNum.setText("" + product.getGoods_num());
            } else {
                mNum.setText("0");
            }
            mBasePrice.setVisibility(View.GONE);
            // When both units are the same, only one button is added, with no tag and no change
            // listener. flag is then fixed at 2, so save compares against stock_b.
            if( product.getGoods_unit_b().equals(product.getGoods_unit_s()) ){
                RadioButton tempButton = new RadioButton(context);
                addButton(tempButton, product.getGoods_unit_b());
                tempButton.setChecked(true);
                tempButton.setTextColor(Color.WHITE);
                price.setText(product.getGoods_base_price_b());
                flag = 2;
            } else{
                RadioButton tempButton = new RadioButton(context);
                addButton(tempButton, product.getGoods_unit_s());
                // Tags 1 and 2 mark the small and big unit; the change listener reads them to set
                // flag and the price shown.
                tempButton.setTag(1);
                RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1, product.getGoods_unit_b());
                tempButton1.setTag(2);
                // A goods with no stored unit starts on the small unit. A stored 1 also selects
                // the small unit, and any other stored value selects the big one.
                if(product.getGoods_unit() == null) {
                    tempButton.setChecked(true);
                    tempButton.setTextColor(Color.WHITE);
                    price.setText(product.getGoods_base_price_s());
                    flag = 1;
                } else {
                    if( product.getGoods_unit().equals("1") ){
                        tempButton.setChecked(true);
                        tempButton.setTextColor(Color.WHITE);
                        price.setText(product.getGoods_base_price_s());
                        flag = 1;
                    } else {
                        tempButton1.setChecked(true);
                        tempButton1.setTextColor(Color.WHITE);
                        price.setText(product.getGoods_base_price_b());
                        flag = 2;
                    }
                }

                // Every button is reset to black and the checked one turned white, because text
                // colour is set by hand here. The disabled price field only ever shows the base
                // price of the selected unit.
                mUnitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        RadioButton tempButton = (RadioButton) group.findViewById(checkedId);
                        int tags = (int) tempButton.getTag();
                        for (int i = 0; i < group.getChildCount(); i++) {
                            RadioButton rb = (RadioButton) group.getChildAt(i);
                            rb.setTextColor(Color.BLACK);
                        }
                        tempButton.setTextColor(Color.WHITE);
                        switch (tags) {
                            case 1:
                                flag = 1;
                                price.setText(product.getGoods_base_price_s());
                                break;
                            case 2:
                                flag = 2;
                                price.setText(product.getGoods_base_price_b());
                                break;
                        }
                    }
                });
            }


            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
        }

        private void addButton(RadioButton tempButton, String goods_unit) {
            // Each unit button is 70 by 30 dp with a 10 dp left margin; the other three margins
            // are 6 raw pixels. setTextSize(16) is in scaled pixels.
            RadioGroup.LayoutParams lpn = new RadioGroup.LayoutParams(SizeUtil.dpToPx(context,70), SizeUtil.dpToPx(context,30));
            lpn.setMargins(SizeUtil.dpToPx(context,10),6,6,6);

            tempButton.setGravity(Gravity.CENTER);
            tempButton.setBackgroundResource(R.drawable.product_dialog_unit_checkbox);
            // Hide the default radio indicator; the background shows the checked state
            tempButton.setButtonDrawable(new ColorDrawable());
            tempButton.setText(goods_unit);
            tempButton.setTextSize(16);
            tempButton.setTextColor(Color.BLACK);
            mUnitGroup.addView(tempButton, lpn);
        }

        @Override
        public void onClick(View v) {
            // A tap on sure is refused with a toast while stock is loading, and an empty quantity
            // is rejected here before save parses it. Cancel closes the dialog without touching
            // product.
            if (v.getId() == R.id.sureBtn) {
                if (!inittype){
                    if (!TextUtils.isEmpty(mNum.getText().toString())) {
                        save();
                    } else {
                        showToast("请输入数量");
                    }
                }else {
                    showToast("正在加载库存请稍后");
                }

            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            }
        }

        void save() {
            // Checks run in this order: a quantity that does not parse, then zero, then more than
            // the stock of the chosen unit. Each failure stops with a toast and leaves product
            // unchanged. Example: with flag 1 and stock_s 10, entering 12 is refused, while 8
            // passes and is stored.
            try { Double.parseDouble(mNum.getText().toString()); } catch (NumberFormatException e) { showToast("请输入数量"); return; }
            if(Double.parseDouble(mNum.getText().toString()) == 0){
                showToast("数量不能为0");
                return;
            } else {
                if(flag == 1) {
                    if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(stock_s)) {
                        showToast("超出库存数量");
                        return;
                    }
                } else if(flag == 2) {
                    if(Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(stock_b)) {
                        showToast("超出库存数量");
                        return;
                    }
                }
            }
            // The chosen unit is stored as the string 1 or 2, which onBindViewHolder and the next
            // opening of this dialog read back.
            if (flag == 1) {
                product.setGoods_unit("1");
            }else if (flag == 2){
                product.setGoods_unit("2");
            }
            product.setGoods_remark(mContent.getText().toString()+"");
            // The quantity is kept as the typed text rather than the parsed number, so 5.50 is
            // stored as written.
            product.setGoods_num(mNum.getText().toString());
            // The adapter redraws the row from the same object that clickSubmit will send.
            adapter.notifyDataSetChanged();

            dialog.dismiss();
        }

        void show() {
            dialog.show();
        }

        private void getNum() {
            // Asks the server for this goods' stock. On success it fills num, stock_s and stock_b,
            // shows the stock text with the pack size, and unlocks saving. An error code other
            // than -1 shows the server message and keeps saving blocked.
            NetApi.applyGoodsNums(context, SDApp.getCompanyId(), SDApp.getUserId_2()
                    ,product.getGoods_id()+"", new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    DAteBeans dAteBean = JsonUtil.fromJson(responseInfo.result,DAteBeans.class);
                    if (dAteBean.getError() == -1) {
                        num = dAteBean.getData().getStock_des();
                        stock_s = dAteBean.getData().getStock_s();
                        stock_b = dAteBean.getData().getStock_b();

                        mStock.setText("可用库存 : "+num+"    包装量："+product.getGoods_convert());
                        inittype = false;
                    } else {
                        showToast(dAteBean.getMsg());
                    }
                }

                @Override
                public void onFinish() {

                }

                // On failure the error message is shown, and saving stays blocked.
                @Override
                public void onFailure(HttpException error) {
                    showToast(error.errorMsg);
                }
            });
        }
        /**
         * stock_s and stock_b are the available amounts in the small and big unit, compared with
         * the entry in save; num is only the text shown in mStock.
         */
        private String stock_s;
        private String stock_b;
        /**
         * flag is 1 for the small unit and 2 for the big unit; every path through init sets one of
         * them.
         */
        private int flag = 0;
        String num;
        boolean inittype;
    }
    /**
     * Lists the entries of products. Each row shows the name, the single price and the quantity
     * labelled with the unit that goods_unit selects, and swiping a row reveals a delete action.
     */
    class ProductAdapter extends BaseListAdapter<ProductAdapter.ViewHolder> {
        int[] color = {0xffe6e6e6, 0xfffafafa};

        public ProductAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_stocknew;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            final StockApplyActivity.SubmiGoods product = (StockApplyActivity.SubmiGoods) datas.get(position);

            holder.mName.setText(product.getGoods_name());
            holder.mPrice.setText(product.getSingleprice() + "");
            // A unit of 1 labels the quantity with the small unit and anything else with the big
            // unit, so every item needs goods_unit set before it is shown.
            if(product.getGoods_unit().equals("1")){
                holder.mNum.setText(product.getGoods_num() + product.getGoods_unit_s());
            }else {
                holder.mNum.setText(product.getGoods_num() + product.getGoods_unit_b());
            }

            // The listener is attached again on each bind so it captures the item now at this
            // position, even when a row view is reused.
            holder.mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the item by object from the activity's products list, the list given
                    // to this adapter, then redraws.
                    products.remove(product);
                    notifyDataSetChanged();
                }
            });


        }

        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.child)
            LinearLayout mChild;
            @InjectView(R.id.swipe)
            SwipeLayout mSwipe;
            @InjectView(R.id.name)
            TextView mName;
            @InjectView(R.id.delete)
            TextView mDelete;
            @InjectView(R.id.price)
            TextView mPrice;
            @InjectView(R.id.num)
            TextView mNum;

            public ViewHolder(View view) {
                super(view);
                // mSwipe is used right after super(view), so it must already be bound by then.
                // When a row opens, the delete label shakes for 500 ms after a 100 ms delay.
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
     * Shape of the stock reply read in getNum: an error code (-1 means success), a message shown
     * on failure, and the data block.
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
         * stock_s and stock_b are the amounts compared with the entry and stock_des is the display
         * text; all arrive as strings and only stock_s and stock_b are parsed, in save.
         */
        public static class DataBean {
            private String stock_s;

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

            private String stock_b;
            private String stock_des;

            public String getStock_des() {
                return stock_des;
            }

            public void setStock_des(String stock_des) {
                this.stock_des = stock_des;
            }
        }
    }

}
