/*
 * Lets the user choose goods and quantities for a stock application and hands the choices back to
 * the calling screen. On start, getGoodsIds asks the server for an id string; that string then
 * limits every local DBHelper query, both the full list and the name search driven by et_search.
 * Tapping a row calls getPrice, which refreshes that GoodsInfo's prices and stock from the server
 * and then opens InputDialog. Saving the dialog writes quantity, unit and price back onto the
 * GoodsInfo and into upPros, one SubmiGoods per goods id. ProductAdapter reads upPros to show
 * chosen quantities, and tapping tv_sure returns upPros as the "pros" extra with RESULT_OK.
 */
package com.belraro.zdb.view.sale.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.CxpBean;
import com.belraro.zdb.bean.GoodsInfo;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.Arith;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StockApplyAddActivity extends BaseActivity {


    @InjectView(R.id.et_search)
    EditText et_search;
    @InjectView(R.id.iv_clear)
    ImageView iv_clear;
    @InjectView(R.id.tv_sure)
    TextView tv_sure;
    @InjectView(R.id.listview)
    ListView listView;
    /**
     * Rows currently shown. Each search replaces this reference and passes the same object to the
     * adapter, so the positions used by the item click listener always match what is on screen.
     */
    private ArrayList<GoodsInfo> list;
    /**
     * Id string from the server reply, passed unchanged to both DBHelper queries; it stays null
     * until getGoodsIds succeeds.
     */
    String goodsids;
    private ProductAdapter mAdapter;
    /**
     * Goods chosen on this screen. Entries are added only by InputDialog.save, which updates an
     * entry whose goods id matches and otherwise appends, so each goods id has at most one entry.
     * ProductAdapter reads this list on every bind, and sure() returns it.
     */
    ArrayList<StockApplyActivity.SubmiGoods> upPros;
    /**
     * Row most recently tapped; getPrice copies it into a final local so its callback fills the
     * row that was tapped, even if another tap changes this field first.
     */
    GoodsInfo goodsInfo;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_stock_apply_add;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The lists must exist before the adapter, because ProductAdapter.onBindViewHolder
        // iterates upPros.
        list = new ArrayList<>();
        upPros = new ArrayList<>();
        mAdapter = new ProductAdapter(context, list);
        listView.setAdapter(mAdapter);
        // Starts the request that fills the list; until it returns, the list is empty.
        getGoodsIds();

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text runs a name search limited to goodsids; clearing the text reloads
                // every goods for goodsids and hides the clear icon.
                if (!StringUtils.isEmpty(s.toString())) {
                    iv_clear.setVisibility(View.VISIBLE);
                    list = DBHelper.getGoodsByName1(SDApp.getCompanyId(), s.toString(), goodsids);
                    mAdapter.setData(list);
                } else {
                    iv_clear.setVisibility(View.GONE);
                    list = DBHelper.getGoodsById(SDApp.getCompanyId(), goodsids);
                    mAdapter.setData(list);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Prices and stock are fetched fresh on every tap instead of using the cached row,
                // so the dialog checks quantities against current stock.
                goodsInfo = list.get(position);
                getPrice(goodsInfo.getGoods_id());
            }
        });
    }

    /**
     * Shows the progress bar, fetches the id string, stores it, and loads the matching goods from
     * the local database. onFinish and onFailure both hide the bar again, and onFailure also shows
     * the error text.
     */
    private void getGoodsIds() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.goodsIds(context, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                GETids getids = JsonUtil.fromJson(responseInfo.result, GETids.class);
                // In these replies "-1" in error means success; any other value only shows msg and
                // leaves the list as it was.
                if (getids.getError().equals("-1")) {
                    goodsids = getids.getData();
                    list = DBHelper.getGoodsById(SDApp.getCompanyId(), goodsids);
                    mAdapter.setData(list);
                } else {
                    showToast(getids.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reply shape for the ids request, filled by JsonUtil.fromJson; data carries the id string
     * exactly as sent.
     */
    static class GETids {
        String error;
        String msg;
        String data;

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }

    /**
     * Requests the price and stock for one goods id, with the other arguments fixed. On success it
     * copies the base prices, activity list, stock values and stock description onto the tapped
     * GoodsInfo, then opens InputDialog. The dialog edits that same object, which is also held in
     * list, so saved values stay on the row for later taps and for the adapter.
     */
    private void getPrice(int goodsId) {
        mProgressBar.setVisibility(View.VISIBLE);
        final GoodsInfo info = goodsInfo;
        NetApi.getGoodsPrice(context, 1, goodsId + "", "", "", 0, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                GoodsPrice goodsPrice = JsonUtil.fromJson(responseInfo.result, GoodsPrice.class);
                if (goodsPrice.getError().equals("-1")) {

                    DataBean data = goodsPrice.getData();
                    // With no data block nothing is copied and no dialog opens; the user only sees
                    // a toast saying the goods query failed.
                    if (data != null) {
                        info.setGoods_base_price_s(data.getGoods_base_price_s());
                        info.setGoods_base_price_b(data.getGoods_base_price_b());
                        info.setActivity(data.getActivity());
                        info.setStock_s(data.getStock_s());
                        info.setStock_b(data.getStock_b());
                        info.setStock_des(data.getStock_des());

                        // The dialog is built only after the fields are set, because its
                        // constructor runs init, which parses the base prices and reads the stock
                        // description.
                        StockApplyAddActivity.InputDialog dialog_price = new StockApplyAddActivity.InputDialog(context, info, mAdapter);
                        dialog_price.show();

                    } else {
                        showToast("查询商品信息失败");
                    }
                } else {
                    showToast(goodsPrice.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reply envelope for the price request: error and msg follow the same convention as GETids,
     * and data holds the goods details.
     */
    static class GoodsPrice {
        private String error;
        private String msg;
        private StockApplyAddActivity.DataBean data;

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public StockApplyAddActivity.DataBean getData() {
            return data;
        }

        public void setData(StockApplyAddActivity.DataBean data) {
            this.data = data;
        }
    }

    /**
     * Goods details from the price reply. getPrice copies the two base prices, the activity list,
     * the two stock values and the stock description onto the GoodsInfo.
     */
    public static class DataBean {

        private String depot_id;
        private String goods_id;
        private String wholesale_num_s;
        private String wholesale_num_b;
        private String unit_default;
        private String goods_base_price_s;
        private String goods_base_price_b;
        private String goods_base_convert;
        private String stock_s;
        private String stock_b;
        private String stock_des;
        private String last_sale_price_s;
        private String last_sale_price_b;
        private ArrayList<CxpBean> activity;

        public String getDepot_id() {
            return depot_id;
        }

        public void setDepot_id(String depot_id) {
            this.depot_id = depot_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getWholesale_num_s() {
            return wholesale_num_s;
        }

        public void setWholesale_num_s(String wholesale_num_s) {
            this.wholesale_num_s = wholesale_num_s;
        }

        public String getWholesale_num_b() {
            return wholesale_num_b;
        }

        public void setWholesale_num_b(String wholesale_num_b) {
            this.wholesale_num_b = wholesale_num_b;
        }

        public String getUnit_default() {
            return unit_default;
        }

        public void setUnit_default(String unit_default) {
            this.unit_default = unit_default;
        }

        public String getGoods_base_price_s() {
            return goods_base_price_s;
        }

        public void setGoods_base_price_s(String goods_base_price_s) {
            this.goods_base_price_s = goods_base_price_s;
        }

        public String getGoods_base_price_b() {
            return goods_base_price_b;
        }

        public void setGoods_base_price_b(String goods_base_price_b) {
            this.goods_base_price_b = goods_base_price_b;
        }

        public String getGoods_base_convert() {
            return goods_base_convert;
        }

        public void setGoods_base_convert(String goods_base_convert) {
            this.goods_base_convert = goods_base_convert;
        }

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

        public String getLast_sale_price_s() {
            return last_sale_price_s;
        }

        public void setLast_sale_price_s(String last_sale_price_s) {
            this.last_sale_price_s = last_sale_price_s;
        }

        public String getLast_sale_price_b() {
            return last_sale_price_b;
        }

        public void setLast_sale_price_b(String last_sale_price_b) {
            this.last_sale_price_b = last_sale_price_b;
        }

        public ArrayList<CxpBean> getActivity() {
            return activity;
        }

        public void setActivity(ArrayList<CxpBean> activity) {
            this.activity = activity;
        }
    }

    /**
     * Dialog for entering quantity, price and remark for one goods. It is built with
     * setCancelable(false), so only the sure and cancel buttons close it. flag records the chosen
     * unit and decides both the stock limit checked in onClick and the unit written by save.
     */
    class InputDialog implements View.OnClickListener {
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.price)
        EditText mPrice;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.tv_msg)
        TextView tv_msg;
        @InjectView(R.id.mprice_ll)
        RelativeLayout mprice_ll;
        @InjectView(R.id.contentRoot)
        LinearLayout mContentRoot;
        @InjectView(R.id.unit_s)
        TextView unit_s;
        @InjectView(R.id.unit_b)
        TextView unit_b;
        /**
         * Computed in init by passing the big-unit base price, the big-unit convert value and 2 to
         * Arith.div; save uses it only in its flag 3 branch.
         */
        private Double price;
        /**
         * 1 means the small unit is selected and 2 the big unit. It stays 0 only until init picks
         * one, and the unit taps and the quantity watcher change it later.
         */
        private int flag = 0;
        Context mContext;
        GoodsInfo product;
        int ptype;
        Dialog mDialog;
        View view;
        ArrayList<CxpBean> prostocklist;
        ProductAdapter mAdapter;

        public InputDialog(Context context, GoodsInfo product, ProductAdapter adapter) {
            mContext = context;
            // Views must be injected before anything below touches them, since the listeners and
            // init use the injected fields.
            view = LayoutInflater.from(context).inflate(R.layout.dialog_product_inputyu, null);
            ButterKnife.inject(this, view);
            mDialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();

            this.product = product;
            mAdapter = adapter;
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            unit_s.setOnClickListener(this);
            unit_b.setOnClickListener(this);
            prostocklist = product.getActivity();
            init();
        }

        void init() {
            // Both values are strings parsed with Double.parseDouble, so a null or non-numeric
            // base price or convert value throws here, before the dialog is shown.
            price = Arith.div(Double.parseDouble(product.getGoods_base_price_b()), Double.parseDouble(product.getGoods_convert_b()), 2);
            mName.setText(product.getGoods_name());
            // An empty stock description is shown as available stock 0 rather than as a blank.
            if (StringUtils.isEmpty(product.getStock_des())) {
                tv_msg.setText("包装量：" + product.getGoods_convert_b() + "     可用库存：" + "0");
            } else {
                tv_msg.setText("包装量：" + product.getGoods_convert_b() + "     可用库存：" + product.getStock_des());
            }

            mNum.setText(product.getNum() + "");

            //单位判断
            if (product.getDetachable().equals("0") || product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                //主单位与辅单位相同，拆零系数为0时，单位隐藏
                unit_b.setText(product.getGoods_unit_b());
                // One-unit case: only the big-unit button is shown and selected, so flag is 2 and
                // stock is checked against stock_b.
                unit_b.setBackgroundColor(StockApplyAddActivity.this.getResources().getColor(R.color.cpb_blue));
                unit_b.setTextColor(StockApplyAddActivity.this.getResources().getColor(R.color.white));
                flag = 2;
                // A price saved earlier for this goods is shown first; otherwise the base price of
                // the selected unit is used. The same rule repeats in each branch below.
                if (product.getSingleprice() == null) {
                    mPrice.setText(product.getGoods_base_price_b());
                } else {
                    mPrice.setText(product.getSingleprice());
                }
                unit_s.setVisibility(View.GONE);
            } else {
                unit_b.setText(product.getGoods_unit_b());
                unit_s.setText(product.getGoods_unit_s());
                if (product.getGoods_unit() == null) {
                    //未购买时单位为空，按默认单位选中
                    if (product.getUnit_default().equals("0")) {
                        // With no earlier save, unit_default "0" selects the small unit (flag 1),
                        // and any other value selects the big unit (flag 2).
                        if (product.getSingleprice() == null) {
                            mPrice.setText(product.getGoods_base_price_s());
                        } else {
                            mPrice.setText(product.getSingleprice());
                        }
                        flag = 1;
                        unit_s.setBackgroundColor(StockApplyAddActivity.this.getResources().getColor(R.color.cpb_blue));
                        unit_b.setBackgroundColor(StockApplyAddActivity.this.getResources().getColor(R.color.white));
                        unit_b.setTextColor(StockApplyAddActivity.this.getResources().getColor(R.color.black));
                        unit_s.setTextColor(StockApplyAddActivity.this.getResources().getColor(R.color.white));
                    } else {
                        unit_b.setBackgroundColor(StockApplyAddActivity.this.getResources().getColor(R.color.cpb_blue));
                        unit_s.setBackgroundColor(StockApplyAddActivity.this.getResources().getColor(R.color.white));
                        unit_b.setTextColor(StockApplyAddActivity.this.getResources().getColor(R.color.white));
                        unit_s.setTextColor(StockApplyAddActivity.this.getResources().getColor(R.color.black));
                        if (product.getSingleprice() == null) {
                            mPrice.setText(product.getGoods_base_price_b());
                        } else {
                            mPrice.setText(product.getSingleprice());
                        }
                        flag = 2;
                    }
                } else {
                    // After an earlier save, goods_unit "1" reselects the small unit and any other
                    // value the big unit, so reopening shows the last choice.
                    if (product.getGoods_unit().equals("1")) {
                        if (product.getSingleprice() == null) {
                            mPrice.setText(product.getGoods_base_price_s());
                        } else {
                            mPrice.setText(product.getSingleprice());
                        }
                        flag = 1;
                        unit_s.setBackgroundColor(StockApplyAddActivity.this.getResources().getColor(R.color.cpb_blue));
                        unit_b.setBackgroundColor(StockApplyAddActivity.this.getResources().getColor(R.color.white));
                        unit_b.setTextColor(StockApplyAddActivity.this.getResources().getColor(R.color.black));
                        unit_s.setTextColor(StockApplyAddActivity.this.getResources().getColor(R.color.white));
                    } else {
                        unit_b.setBackgroundColor(StockApplyAddActivity.this.getResources().getColor(R.color.cpb_blue));
                        unit_s.setBackgroundColor(StockApplyAddActivity.this.getResources().getColor(R.color.white));
                        unit_b.setTextColor(StockApplyAddActivity.this.getResources().getColor(R.color.white));
                        unit_s.setTextColor(StockApplyAddActivity.this.getResources().getColor(R.color.black));
                        if (product.getSingleprice() == null) {
                            mPrice.setText(product.getGoods_base_price_b());
                        } else {
                            mPrice.setText(product.getSingleprice());
                        }
                        flag = 2;
                    }
                }
            }
            // Decimals are allowed at first; the watcher below narrows input to whole numbers for
            // goods whose small unit is not 斤 or 克.
            mNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            mNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // For these two weight units the quantity is cut to two decimals. Example:
                    // typing "1.234" gives a point index of 1, and 1 + 3 = 4 < 5, so the text
                    // becomes "1.23" with the cursor at the end. That setText calls this method
                    // again, but 4 < 4 is false, so the recursion stops.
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
                        // Other units switch to whole-number input after the first edit; a decimal
                        // typed before this stays in the text.
                        mNum.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }

                    // For goods with two units, any edit while the small unit is selected resets
                    // the price field to the small base price and flag to 1, replacing a saved or
                    // typed price. With the big unit selected (flag 2) the price is left alone.
                    if (!product.getDetachable().equals("0") && !product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                        if (flag == 2) {
                        } else {
                            mPrice.setText(product.getGoods_base_price_s());
                            flag = 1;
                        }

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Dispatches on the view id, because one listener handles both buttons and both unit
            // labels.
            int i = v.getId();
            if (i == R.id.sureBtn) {
                // If the quantity or the price is empty, or the quantity is only a decimal point,
                // the dialog just closes and nothing is saved.
                if (TextUtils.isEmpty(mNum.getText().toString()) || mNum.getText().toString().equals(".") || TextUtils.isEmpty(mPrice.getText().toString())) {
                    mDialog.dismiss();
                } else {
                    // The quantity is checked against stock in the selected unit. Example: with
                    // the big unit selected and stock_b "3", entering 4 shows the over-stock toast
                    // and returns, so the dialog stays open and nothing is saved.
                    if (flag == 2) {
                        if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getStock_b())) {
                            showToast("超出可用库存");
                            return;
                        }
                    } else {
                        if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getStock_s())) {
                            showToast("超出可用库存");
                            return;
                        }
                    }
                    save();
                }

            } else if (i == R.id.cancelBtn) {
                mDialog.dismiss();

            } else if (i == R.id.unit_s) {
                // A saved price is restored only if it was saved with the small unit (goods_unit
                // "1"); otherwise the small base price is shown so a big-unit price is not carried
                // over.
                unit_s.setBackgroundColor(StockApplyAddActivity.this.getResources().getColor(R.color.cpb_blue));
                unit_b.setBackgroundColor(StockApplyAddActivity.this.getResources().getColor(R.color.white));
                unit_b.setTextColor(StockApplyAddActivity.this.getResources().getColor(R.color.black));
                unit_s.setTextColor(StockApplyAddActivity.this.getResources().getColor(R.color.white));
                if (product.getSingleprice() == null) {
                    //未设置单价时使用小包价格
                    mPrice.setText(product.getGoods_base_price_s());
                } else {
                    if (product.getGoods_unit().equals("1")) {
                        mPrice.setText(product.getSingleprice());
                    } else {
                        mPrice.setText(product.getGoods_base_price_s());
                    }
                }
                flag = 1;
            } else if (i == R.id.unit_b) {
                // Mirrors the small-unit tap: the saved price is reused only when it was saved
                // with goods_unit "2".
                unit_b.setBackgroundColor(StockApplyAddActivity.this.getResources().getColor(R.color.cpb_blue));
                unit_s.setBackgroundColor(StockApplyAddActivity.this.getResources().getColor(R.color.white));
                unit_b.setTextColor(StockApplyAddActivity.this.getResources().getColor(R.color.white));
                unit_s.setTextColor(StockApplyAddActivity.this.getResources().getColor(R.color.black));
                if (product.getSingleprice() == null) {
                    //未设置单价时使用大包价格
                    mPrice.setText(product.getGoods_base_price_b());
                } else {
                    if (product.getGoods_unit().equals("2")) {
                        mPrice.setText(product.getSingleprice());
                    } else {
                        mPrice.setText(product.getGoods_base_price_b());
                    }
                }
                flag = 2;
            }
        }

        /**
         * Writes the dialog values onto product, then updates upPros, drops entries whose quantity
         * is zero or less, refreshes the list, and closes the dialog.
         */
        void save() {
            boolean ishave = false;
            // Zero or negative quantities are stored as "0" so the removal pass below drops the
            // entry, which makes entering 0 deselect the goods.
            if (Double.parseDouble(mNum.getText().toString()) <= 0) {
                mNum.setText("0");
            }

            // Sets the unit name and unit code ("1" small, "2" big) from flag. The singleprice set
            // in these branches is then replaced by the price field's text, so the saved price is
            // always what the user sees.
            if (flag == 1) {
                product.setUnit(product.getGoods_unit_s());
                product.setGoods_unit("1");
                product.setSingleprice(product.getGoods_base_price_s());
            } else if (flag == 2) {
                product.setUnit(product.getGoods_unit_b());
                product.setGoods_unit("2");
                product.setSingleprice(product.getGoods_base_price_b());
            } else if (flag == 3) {
                product.setUnit(product.getGoods_unit_s());
                product.setGoods_unit("1");
                product.setSingleprice(price + "");
            }
            product.setSingleprice(mPrice.getText().toString());
            product.setNum(mNum.getText().toString());
            product.setGoods_remark(mContent.getText().toString() + "");


            // Updates the entry with the same goods id if there is one, otherwise appends a new
            // one. The else branch also covers an empty list.
            if (upPros != null && upPros.size() > 0) {
                for (StockApplyActivity.SubmiGoods p : upPros) {
                    if (p.getGoods_id().equals(product.getGoods_id() + "")) {
                        setProduct(product, p);
                        ishave = true;
                    }
                }
                if (!ishave) {
                    StockApplyActivity.SubmiGoods p = new StockApplyActivity.SubmiGoods();
                    setProduct(product, p);
                    upPros.add(p);
                }
            } else {
                upPros = new ArrayList<>();
                StockApplyActivity.SubmiGoods p = new StockApplyActivity.SubmiGoods();
                setProduct(product, p);
                upPros.add(p);
            }
            if (!(upPros.size() == 0 || upPros == null)) {
                // Iterator.remove is used so entries can be dropped while iterating without a
                // ConcurrentModificationException.
                Iterator<StockApplyActivity.SubmiGoods> it = upPros.iterator();
                while (it.hasNext()) {
                    StockApplyActivity.SubmiGoods pd = it.next();
                    //为0时去除
                    if (Double.parseDouble(pd.getGoods_num()) <= 0) {
                        it.remove();
                    }
                }
            }
            // The adapter reads upPros on each bind, so this refresh shows the new quantity on the
            // row.
            mAdapter.notifyDataSetChanged();
            mDialog.dismiss();
        }

        void show() {
            mDialog.show();
        }

        /**
         * Copies product into a SubmiGoods. setGoods_unit is called twice, and the later call
         * keeps the unit code rather than the unit name; onBindViewHolder compares that code with
         * "1" to pick the small or big unit name.
         */
        private void setProduct(GoodsInfo product, StockApplyActivity.SubmiGoods p) {
            p.setGoods_id(product.getGoods_id() + "");
            p.setSingleprice(product.getSingleprice());
            p.setGoods_unit(product.getUnit());
            p.setGoods_num(product.getNum() + "");
            p.setGoods_name(product.getGoods_name());
            p.setGoods_unit(product.getGoods_unit());
            p.setGoods_unit_s(product.getGoods_unit_s());
            p.setGoods_unit_b(product.getGoods_unit_b());
            p.setGoods_spec(product.getGoods_spec());
            p.setGoods_convert(product.getGoods_convert_b());
            p.setGoods_remark(product.getGoods_remark());
            p.setGoods_base_price_s(product.getGoods_base_price_s());
            p.setGoods_base_price_b(product.getGoods_base_price_b());

        }

    }

    /**
     * Binds each goods row: name, convert value, and the chosen quantity with its unit name.
     */
    class ProductAdapter extends BaseListAdapter<ProductAdapter.ViewHolder> {
        public ProductAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_addgoods;
        }

        @Override
        public ProductAdapter.ViewHolder onCreatViewHolder(View view) {
            return new ProductAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ProductAdapter.ViewHolder holder, View convertview, int position) {
            GoodsInfo goodsInfo = (GoodsInfo) datas.get(position);
            holder.name.setText(goodsInfo.getGoods_name());
            holder.cover.setText(goodsInfo.getGoods_convert_b());
            String number = "";
            String unitname = "";
            // Scans upPros for this goods id; a unit code of "1" shows the small unit name, and
            // any other code shows the big one.
            for (int i = 0; i < upPros.size(); i++) {
                if (upPros.get(i).getGoods_id().equals(goodsInfo.getGoods_id() + "")) {
                    number = upPros.get(i).getGoods_num();
                    if (upPros.get(i).getGoods_unit().equals("1")) {
                        unitname = upPros.get(i).getGoods_unit_s();
                    } else {
                        unitname = upPros.get(i).getGoods_unit_b();
                    }

                }
            }
            // If upPros has no entry for the row, it shows "0" when the goods was never saved
            // (unit null). Otherwise it shows the quantity and unit name stored on the GoodsInfo,
            // for example "0" plus the unit name after a zero-quantity save removed the entry.
            if (StringUtils.isEmpty(number)) {
                if (goodsInfo.getUnit() == null) {
                    holder.num.setText("0");
                } else {
                    holder.num.setText(goodsInfo.getNum() + goodsInfo.getUnit());
                }
            } else {
                // Example: an entry with goods_num "3" and unit code "2" shows "3" followed by the
                // big unit name.
                holder.num.setText(number + unitname);
            }
        }

        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.tv_name)
            TextView name;
            @InjectView(R.id.tv_num)
            TextView num;
            @InjectView(R.id.cover)
            TextView cover;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }


    /**
     * Clearing the text fires afterTextChanged, which hides the icon and reloads the full list for
     * goodsids.
     */
    @OnClick({R.id.iv_clear})
    public void clear() {
        et_search.setText("");
    }

    /**
     * Returns the selections to the caller under the key "pros" and closes this screen.
     * putParcelableArrayListExtra requires SubmiGoods to be Parcelable.
     */
    @OnClick({R.id.tv_sure})
    public void sure() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("pros", upPros);
        setResult(RESULT_OK, intent);
        finish();
    }
}
