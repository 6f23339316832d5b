/*
 * Lets the user pick goods for a sale, sort each into one of four result lists and hand those
 * lists back to the calling screen. On start it asks the server for a string of goods ids and
 * loads the matching goods from the local database. The search box then re-queries the database by
 * name within those ids. Tapping a row fetches live price and stock for the current shop, copies
 * them onto the tapped GoodsInfo and opens InputDialog. The dialog restores any earlier choice,
 * lets the user set unit, quantity, price, remark and type, checks stock and writes a ProductUp
 * into upPros, cxp, djp or clp. Those four lists are shared state read by the dialog and the row
 * adapter, and the confirm button returns them as the activity result.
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
import android.widget.RadioButton;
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
import com.belraro.zdb.bean.ProductUp;
import com.belraro.zdb.bean.Shop;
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

/**
 * Extends BaseActivity, from which context, mProgressBar and showToast are inherited; the layout
 * comes from getLayoutResId and the views below are bound through InjectView.
 */
public class GoodsAddSaleYuActivity extends BaseActivity {

    /**
     * Every edit of this field runs a local database query; see the watcher in initView.
     */
    @InjectView(R.id.et_search)
    EditText et_search;
    @InjectView(R.id.iv_clear)
    ImageView iv_clear;
    @InjectView(R.id.listview)
    ListView listView;
    /**
     * Confirm button; its click returns the four selection lists through sure.
     */
    @InjectView(R.id.tv_sure)
    TextView tv_sure;

    /**
     * Row adapter; it reads the four selection lists directly when binding, so it must be
     * refreshed after they change.
     */
    private ProductAdapter mAdapter;
    /**
     * Rows currently shown. Each query reassigns this field and passes the new list to the
     * adapter, so the row-click handler, which indexes into this field, stays in step with what is
     * on screen.
     */
    private ArrayList<GoodsInfo> list;
    /**
     * Goods of the most recently tapped row; getPrice copies it into a final local before sending
     * its request.
     */
    GoodsInfo goodsInfo;

    /**
     * Selections of the ordinary type, one entry per goods id string. Together with cxp, djp and
     * clp these start empty each time the screen opens, are changed only by InputDialog.save, are
     * read by the dialog's init and by the adapter, and are returned by sure.
     */
    ArrayList<ProductUp> upPros;
    ArrayList<ProductUp> cxp;
    ArrayList<ProductUp> djp;
    ArrayList<ProductUp> clp;
    /**
     * Shop read from the intent extra "shop"; its id and ct_id go into the price request.
     */
    private Shop mShop;
    /**
     * Id string from the server; null until getGoodsIds succeeds, and passed unchanged to both
     * DBHelper queries.
     */
    private String goodsids;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_goods_add_sale_yu;
    }

    /**
     * Builds the empty state, attaches the adapter, starts the id request and wires the search box
     * and row taps, in that order.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mShop = getIntent().getParcelableExtra("shop");
        list = new ArrayList<GoodsInfo>();
        upPros = new ArrayList<ProductUp>();
        cxp = new ArrayList<ProductUp>();
        djp = new ArrayList<ProductUp>();
        clp = new ArrayList<ProductUp>();
        // The adapter starts on the still-empty list; rows appear once getGoodsIds fills it.
        mAdapter = new ProductAdapter(context, list);
        listView.setAdapter(mAdapter);
        // The request starts as soon as the view is built; the progress bar stays visible until it
        // ends.
        getGoodsIds();
        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Each edit re-runs a local query rather than filtering the current rows:
                // non-empty text searches by name within goodsids, empty text restores the full
                // id-based list, and the clear icon is visible only while there is text.
                if (!StringUtils.isEmpty(s.toString())) {
                    iv_clear.setVisibility(View.VISIBLE);
                    // Scoped to the company id from SDApp and to the server's id string.
                    list = DBHelper.getGoodsByName1(SDApp.getCompanyId(), s.toString(),goodsids);
                    mAdapter.setData(list);
                } else {
                    iv_clear.setVisibility(View.GONE);
                    list = DBHelper.getGoodsById(SDApp.getCompanyId(), goodsids);
                    mAdapter.setData(list);
                }
            }
        });

        // A tap does not open the dialog at once; it first fetches current price and stock.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the field list, which matches the adapter's data because every query
                // sets both together.
                goodsInfo = list.get(position);
                getPrice(goodsInfo.getGoods_id());
            }
        });
    }
    /**
     * Clearing the text fires the search watcher, which hides this icon and reloads the full
     * id-based list.
     */
    @OnClick(R.id.iv_clear)
    public void clear() {
        et_search.setText("");
    }

    /**
     * Asks the server for the goods ids, then loads those goods from the local database for the
     * SDApp company and shows them.
     */
    private void getGoodsIds() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.goodsIds(context, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                // The reply is parsed into GETids from the raw result string.
                GETids ids = JsonUtil.fromJson(responseInfo.result, GETids.class);
                // An error value of "-1" is the success case here; any other value shows the
                // server's message and leaves the list as it was.
                if (ids.getError().equals("-1")) {
                    goodsids = ids.getData();
                    list = DBHelper.getGoodsById(SDApp.getCompanyId(), goodsids);
                    // setData hands the new list to the adapter; the field was reassigned first so
                    // row taps index the same list.
                    mAdapter.setData(list);
                } else {
                    showToast(ids.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            // onFailure shows the error text and hides the progress bar itself.
            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches price, stock and activity data for one goods in the current shop, stores them on the
     * tapped GoodsInfo and then opens the input dialog.
     */
    private void getPrice(int id) {
        mProgressBar.setVisibility(View.VISIBLE);
        // Captured in a final local so a later tap, which reassigns goodsInfo, cannot send this
        // response to a different goods.
        final GoodsInfo info = goodsInfo;
        NetApi.getGoodsPrice(context, 1, id + "", mShop.getId(), mShop.getCt_id() + "", 1, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                // The reply is parsed into GoodsPrice, whose data field is a DataBean.
                GoodsPrice price = JsonUtil.fromJson(responseInfo.result, GoodsPrice.class);

                // As in getGoodsIds, "-1" is the success value; otherwise the server message is
                // shown and no dialog opens.
                if (price.getError().equals("-1")) {
                    DataBean data = price.getData();
                    // A success reply with no data counts as a failure and shows a toast instead
                    // of the dialog.
                    if (data != null) {
                        // Eight fields of DataBean are copied. The target is the GoodsInfo object
                        // taken from list at tap time, so that row keeps these values for later
                        // taps as well.
                        info.setGoods_base_price_s(data.getGoods_base_price_s());
                        info.setGoods_base_price_b(data.getGoods_base_price_b());
                        info.setActivity(data.getActivity());
                        info.setStock_s(data.getStock_s());
                        info.setStock_b(data.getStock_b());
                        info.setStock_des(data.getStock_des());
                        info.setLast_sale_price_b(data.getLast_sale_price_b());
                        info.setLast_sale_price_s(data.getLast_sale_price_s());
                        // A new dialog is built for each tap; it reads and writes the four
                        // selection lists directly.
                        InputDialog dialog = new InputDialog(context, info, mAdapter);
                        dialog.show();
                    } else {
                        showToast("查询商品信息失败");
                    }
                } else {
                    showToast(price.getMsg());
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
     * Returns the four lists as the activity result under the keys pros, cxp, djp and clp, then
     * closes the screen.
     */
    @OnClick(R.id.tv_sure)
    public void sure() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("pros", upPros);
        intent.putParcelableArrayListExtra("cxp", cxp);
        intent.putParcelableArrayListExtra("djp", djp);
        intent.putParcelableArrayListExtra("clp", clp);
        // RESULT_OK is set before finish so the caller receives the lists.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Edits one goods: unit, quantity, price, remark and which of the four lists it belongs to. As
     * an inner class it changes the activity's upPros, cxp, djp and clp directly, and it keeps the
     * chosen unit in flag for the stock check and for save.
     */
    class InputDialog implements View.OnClickListener {
        View view;
        Dialog dialog;
        /**
         * The GoodsInfo being edited; save writes the dialog values back onto this same object
         * before copying them into a list entry.
         */
        GoodsInfo product;
        /**
         * Refreshed at the end of save so rows show the new quantity and unit.
         */
        ProductAdapter adapter;
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.price)
        EditText mPrice;
        @InjectView(R.id.unit_b)
        TextView unit_b;
        @InjectView(R.id.unit_s)
        TextView unit_s;
        @InjectView(R.id.mprice_ll)
        RelativeLayout mprice_ll;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.contentRoot)
        LinearLayout mContentRoot;
        @InjectView(R.id.rb_goods)
        RadioButton rb_goods;
        @InjectView(R.id.rb_goods1)
        RadioButton rb_goods1;
        @InjectView(R.id.rb_goods2)
        RadioButton rb_goods2;
        @InjectView(R.id.rb_goods3)
        RadioButton rb_goods3;
        @InjectView(R.id.ll_goods)
        LinearLayout ll_goods;
        @InjectView(R.id.tv_msg)
        TextView tv_msg;

        /**
         * Small-unit price derived in init from the big-unit base price and the package size; it
         * is shown with flag 3 when neither a saved price nor a usable last sale price applies.
         */
        private Double price;
        Context context;
        private int flag = 0;//1 小单位, 2 大单位, 3 小单位按整件折算价格
        private int goodsSort = 1;//2 表示已在普通商品列表中
        /**
         * Type flags that pick the target list: isgoods for upPros, iscuxiao for cxp, isdj for djp
         * and iscl for clp. The ordinary type is set at first; init may add or clear flags, and
         * each radio handler leaves exactly one set.
         */
        private boolean isgoods = true;
        private boolean iscuxiao = false;
        private boolean isdj = false;
        private boolean iscl = false;
        int ptype;
        /**
         * Activity entries from the price reply; an entry whose goods_unit matches the active unit
         * supplies the default remark.
         */
        ArrayList<CxpBean> prostocklist;

        public InputDialog(Context context, GoodsInfo product, ProductAdapter adapter) {
            this.context = context;
            // Inflated without a parent because the AlertDialog below hosts it.
            view = LayoutInflater.from(context).inflate(R.layout.dialog_product_inputyu, null);
            // Binds the InjectView fields of this dialog object, not of the activity, so it must
            // run before any of them are used.
            ButterKnife.inject(this, view);
            // Not cancelable, so the dialog closes only through the cancel button or the confirm
            // path.
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();

            this.product = product;
            this.adapter = adapter;
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            unit_s.setOnClickListener(this);
            unit_b.setOnClickListener(this);
            rb_goods.setOnClickListener(this);
            rb_goods1.setOnClickListener(this);
            rb_goods2.setOnClickListener(this);
            rb_goods3.setOnClickListener(this);
            ll_goods.setVisibility(View.VISIBLE);
            // Must be set before init, whose unit branches loop over it.
            prostocklist = product.getActivity();

            init();
        }


        void init() {
            // Computed through Arith.div from the big-unit base price and the package size, with 2
            // as the last argument; both strings must be numeric for Double.parseDouble.
            price = Arith.div(Double.parseDouble(product.getGoods_base_price_b()), Double.parseDouble(product.getGoods_convert_b()), 2);

            mName.setText(product.getGoods_name());
            // A remark saved earlier on the goods is shown; the activity loops below may replace
            // it only when it is empty.
            if (!StringUtils.isEmpty(product.getGoods_remark())) {
                mContent.setText(product.getGoods_remark());
            }
            // Starts from the GoodsInfo quantity; the scans below overwrite it with a saved
            // entry's number.
            mNum.setText(product.getNum() + "");
            // Restores an earlier choice: each list holding this goods id checks its radio button
            // and restores number and unit. Lists are scanned in the order upPros, cxp, djp, clp,
            // so the last match wins for quantity and unit.
            for (int i = 0; i < upPros.size(); i++) {
                if (upPros.get(i).getGoods_id().equals("" + product.getGoods_id())) {
                    isgoods = true;
                    rb_goods.setChecked(true);
                    mNum.setText(upPros.get(i).getNumber());
                    product.setGoods_unit(upPros.get(i).getGoods_unit());
                    // goodsSort 2 keeps the ordinary type checked when the goods is also found in
                    // a later list, so more than one type flag can be true after init.
                    goodsSort = 2;
                }
            }


            for (int i = 0; i < cxp.size(); i++) {
                if (cxp.get(i).getGoods_id().equals("" + product.getGoods_id())) {
                    iscuxiao = true;
                    rb_goods1.setChecked(true);
                    mNum.setText(cxp.get(i).getNumber());
                    product.setGoods_unit(cxp.get(i).getGoods_unit());
                    // Without an ordinary entry, a match here replaces the default ordinary type.
                    if (goodsSort != 2) {
                        rb_goods.setChecked(false);
                        isgoods = false;
                    }
                }
            }

            for (int i = 0; i < djp.size(); i++) {
                if (djp.get(i).getGoods_id().equals("" + product.getGoods_id())) {
                    isdj = true;
                    rb_goods2.setChecked(true);
                    mNum.setText(djp.get(i).getNumber());
                    product.setGoods_unit(djp.get(i).getGoods_unit());
                    if (goodsSort != 2) {
                        rb_goods.setChecked(false);
                        isgoods = false;
                    }
                }
            }

            for (int i = 0; i < clp.size(); i++) {
                if (clp.get(i).getGoods_id().equals("" + product.getGoods_id())) {
                    iscl = true;
                    rb_goods3.setChecked(true);
                    mNum.setText(clp.get(i).getNumber());
                    product.setGoods_unit(clp.get(i).getGoods_unit());
                    if (goodsSort != 2) {
                        rb_goods.setChecked(false);
                        isgoods = false;
                    }
                }
            }
            // Shows package size and available stock; an empty stock description is shown as 0.
            if (StringUtils.isEmpty(product.getStock_des())) {
                tv_msg.setText("包装量：" + product.getGoods_convert_b() + "     可用库存：" + "0");
            } else {
                tv_msg.setText("包装量：" + product.getGoods_convert_b() + "     可用库存：" + product.getStock_des());
            }
            // Both units are offered only when the goods is detachable (not "0") and its big and
            // small unit names differ; otherwise the else branch shows just the big unit at flag
            // 2.
            if (!product.getDetachable().equals("0") && !product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                unit_b.setText(product.getGoods_unit_b());
                unit_s.setText(product.getGoods_unit_s());
                // No saved unit yet: unit_default "0" opens on the small unit, any other value on
                // the big unit.
                if (product.getGoods_unit() == null) {
                    if (product.getUnit_default().equals("0")) {
                        // On the small unit the quantity picks the price: at or above the package
                        // size it is flag 3 with the derived price, below it flag 1 with the small
                        // base price. With package size 12, quantity 12 gives flag 3 and 11 gives
                        // flag 1. A saved singleprice beats a non-empty, nonzero last small sale
                        // price, which beats these defaults.
                        if (Double.parseDouble(mNum.getText().toString()) >= Double.parseDouble(product.getGoods_convert_b())) {
                            if (product.getSingleprice() == null) {
                                if (!StringUtils.isEmpty(product.getLast_sale_price_s()) && Double.parseDouble(product.getLast_sale_price_s()) != 0) {
                                    mPrice.setText(product.getLast_sale_price_s() + "");
                                } else {
                                    mPrice.setText(price + "");
                                }
                            } else {
                                mPrice.setText(product.getSingleprice());
                            }
                            flag = 3;
                        } else {
                            if (product.getSingleprice() == null) {
                                if (!StringUtils.isEmpty(product.getLast_sale_price_s()) && Double.parseDouble(product.getLast_sale_price_s()) != 0) {
                                    mPrice.setText(product.getLast_sale_price_s() + "");
                                } else {
                                    mPrice.setText(product.getGoods_base_price_s());
                                }
                            } else {
                                mPrice.setText(product.getSingleprice());
                            }
                            flag = 1;
                        }

                        // An activity entry for unit "1" fills the remark with its description
                        // unless the goods already has a remark; with several matches the last one
                        // wins.
                        for (int i = 0; i < prostocklist.size(); i++) {
                            if (prostocklist.get(i).getGoods_unit().equals("1")) {
                                if (StringUtils.isEmpty(product.getGoods_remark())) {
                                    mContent.setText(prostocklist.get(i).getAct_des());
                                } else {
                                    mContent.setText(product.getGoods_remark());
                                }
                            }
                        }
                        // The selected unit is drawn blue with white text and the other white with
                        // black text; onClick uses the same pairs.
                        unit_s.setBackgroundColor(getResources().getColor(R.color.cpb_blue));
                        unit_b.setBackgroundColor(getResources().getColor(R.color.white));
                        unit_b.setTextColor(getResources().getColor(R.color.black));
                        unit_s.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        // Big unit: price from a saved singleprice, then a non-empty, nonzero last
                        // big sale price, then the big base price; flag becomes 2.
                        unit_b.setBackgroundColor(getResources().getColor(R.color.cpb_blue));
                        unit_s.setBackgroundColor(getResources().getColor(R.color.white));
                        unit_b.setTextColor(getResources().getColor(R.color.white));
                        unit_s.setTextColor(getResources().getColor(R.color.black));
                        if (product.getSingleprice() == null) {
                            if (!StringUtils.isEmpty(product.getLast_sale_price_b()) && Double.parseDouble(product.getLast_sale_price_b()) != 0) {
                                mPrice.setText(product.getLast_sale_price_b() + "");
                            } else {
                                mPrice.setText(product.getGoods_base_price_b());
                            }
                        } else {
                            mPrice.setText(product.getSingleprice());
                        }
                        flag = 2;
                        // Same remark rule as above, matching activity entries for unit "2".
                        for (int i = 0; i < prostocklist.size(); i++) {
                            if (prostocklist.get(i).getGoods_unit().equals("2")) {
                                if (StringUtils.isEmpty(product.getGoods_remark())) {
                                    mContent.setText(prostocklist.get(i).getAct_des());
                                } else {
                                    mContent.setText(product.getGoods_remark());
                                }
                            }
                        }
                    }
                } else {
                    // A saved unit "1" reopens on the small unit with the same quantity rule as
                    // above; any other saved value reopens on the big unit.
                    if (product.getGoods_unit().equals("1")) {
                        if (Double.parseDouble(mNum.getText().toString()) >= Double.parseDouble(product.getGoods_convert_b())) {
                            if (product.getSingleprice() == null) {
                                if (!StringUtils.isEmpty(product.getLast_sale_price_s()) && Double.parseDouble(product.getLast_sale_price_s()) != 0) {
                                    mPrice.setText(product.getLast_sale_price_s() + "");
                                } else {
                                    mPrice.setText(price + "");
                                }
                            } else {
                                mPrice.setText(product.getSingleprice());
                            }
                            flag = 3;
                        } else {
                            if (product.getSingleprice() == null) {
                                if (!StringUtils.isEmpty(product.getLast_sale_price_s()) && Double.parseDouble(product.getLast_sale_price_s()) != 0) {
                                    mPrice.setText(product.getLast_sale_price_s() + "");
                                } else {
                                    mPrice.setText(product.getGoods_base_price_s());
                                }
                            } else {
                                mPrice.setText(product.getSingleprice());
                            }
                            flag = 1;
                        }
                        unit_s.setBackgroundColor(getResources().getColor(R.color.cpb_blue));
                        unit_b.setBackgroundColor(getResources().getColor(R.color.white));
                        unit_b.setTextColor(getResources().getColor(R.color.black));
                        unit_s.setTextColor(getResources().getColor(R.color.white));
                        for (int i = 0; i < prostocklist.size(); i++) {
                            if (prostocklist.get(i).getGoods_unit().equals("1")) {
                                if (StringUtils.isEmpty(product.getGoods_remark())) {
                                    mContent.setText(prostocklist.get(i).getAct_des());
                                } else {
                                    mContent.setText(product.getGoods_remark());
                                }
                            }
                        }
                    } else {
                        unit_b.setBackgroundColor(getResources().getColor(R.color.cpb_blue));
                        unit_s.setBackgroundColor(getResources().getColor(R.color.white));
                        unit_b.setTextColor(getResources().getColor(R.color.white));
                        unit_s.setTextColor(getResources().getColor(R.color.black));
                        if (product.getSingleprice() == null) {
                            if (!StringUtils.isEmpty(product.getLast_sale_price_b()) && Double.parseDouble(product.getLast_sale_price_b()) != 0) {
                                mPrice.setText(product.getLast_sale_price_b() + "");
                            } else {
                                mPrice.setText(product.getGoods_base_price_b());
                            }
                        } else {
                            mPrice.setText(product.getSingleprice());
                        }
                        flag = 2;
                        for (int i = 0; i < prostocklist.size(); i++) {
                            if (prostocklist.get(i).getGoods_unit().equals("2")) {
                                if (StringUtils.isEmpty(product.getGoods_remark())) {
                                    mContent.setText(prostocklist.get(i).getAct_des());
                                } else {
                                    mContent.setText(product.getGoods_remark());
                                }
                            }
                        }
                    }
                }
            } else {
                // Single-unit goods: only the big unit label is shown and unit_s is hidden, so the
                // user cannot switch units and flag stays 2 unless typing changes it.
                unit_b.setText(product.getGoods_unit_b());
                unit_b.setBackgroundColor(getResources().getColor(R.color.cpb_blue));
                unit_b.setTextColor(getResources().getColor(R.color.white));
                flag = 2;
                // Same price order as the big-unit branches above: saved price, then usable last
                // big sale price, then big base price.
                if (product.getSingleprice() != null) {
                    mPrice.setText(product.getSingleprice());
                } else if (!StringUtils.isEmpty(product.getLast_sale_price_b()) && Double.parseDouble(product.getLast_sale_price_b()) != 0) {
                    mPrice.setText(product.getLast_sale_price_b() + "");
                } else {
                    mPrice.setText(product.getGoods_base_price_b());
                }
                for (int i = 0; i < prostocklist.size(); i++) {
                    if (prostocklist.get(i).getGoods_unit().equals("2")) {
                        if (StringUtils.isEmpty(product.getGoods_remark())) {
                            mContent.setText(prostocklist.get(i).getAct_des());
                        } else {
                            mContent.setText(product.getGoods_remark());
                        }
                    }
                }
                // Hiding unit_s removes the only control that could switch to the small unit.
                unit_s.setVisibility(View.GONE);
            }
            // Decimal input is allowed at first; the watcher narrows it to whole numbers when the
            // small unit is not one of the two weight units checked there.
            mNum.setInputType(InputType.TYPE_CLASS_NUMBER
                    | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // Added after the restore above, so the setText calls in init do not run this watcher.
            mNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (product.getGoods_unit_s().equals("斤") || product.getGoods_unit_s().equals("克")) {
                        String text = s.toString();

                        // 小数点后最多保留两位

                        if (text.contains(".")) {
                            int index = text.indexOf(".");
                            // For example "3.456" has its dot at 1 and 1 + 3 = 4 < 5, so it
                            // becomes "3.45". setText re-enters this watcher, but the shortened
                            // text passes the check, so the recursion stops after one more call.
                            if (index + 3 < text.length()) {
                                text = text.substring(0, index + 3);
                                mNum.setText(text);
                                mNum.setSelection(text.length());
                            }
                        }
                    } else {
                        // Other units switch the field to integer-only input on the first edit.
                        mNum.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }

                    if (!product.getDetachable().equals("0")&& !product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                        // While the small unit is active, typing re-picks flag 1 or 3 against the
                        // package size and resets the price to the base or derived price. This
                        // replaces any last sale price shown before; a price saved for the small
                        // unit is kept, as in the unit switch.
                        if (flag != 2 && !("1".equals(product.getGoods_unit()) && product.getSingleprice() != null)) {
                            // Empty or "." text counts as below the package size, so it falls back
                            // to flag 1 without being parsed.
                            if (!mNum.getText().toString().equals("") && !mNum.getText().toString().equals(".") && Double.parseDouble(mNum.getText().toString()) >= Double.parseDouble(product.getGoods_convert_b())) {
                                mPrice.setText(price + "");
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
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
        }


        /**
         * Handles every dialog control: confirm, cancel, the two unit labels and the four type
         * radio buttons, told apart by view id.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                // With no type flag set, confirm shows a toast and keeps the dialog open.
                if (!isgoods && !iscuxiao && !isdj && !iscl) {
                    showToast("请选择商品类型");
                } else if (TextUtils.isEmpty(mNum.getText().toString()) || ".".equals(mNum.getText().toString()) || TextUtils.isEmpty(mPrice.getText().toString())) {
                    dialog.dismiss();

                } else {
                    // Stock check: flag 2 compares against big-unit stock, flags 1 and 3 against
                    // small-unit stock. With one of isgoods, iscuxiao or isdj set the quantity
                    // itself is compared; with two of them, its Arith.mul product with 2; with all
                    // three, with 3. Exceeding stock shows a toast and returns with the dialog
                    // still open.
                    if (flag == 2) {
                        if ((isgoods && !iscuxiao && !isdj) || (!isgoods && iscuxiao && !isdj) || (!isgoods && !iscuxiao && isdj)) {
                            if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getStock_b())) {
                                showToast("超出可用库存");
                                return;
                            }
                        } else if ((isgoods && iscuxiao && !isdj) || (isgoods && !iscuxiao && isdj) || (!isgoods && iscuxiao && isdj)) {
                            if (Arith.mul(Double.parseDouble(mNum.getText().toString()), 1 + 1) > Double.parseDouble(product.getStock_b())) {
                                showToast("超出可用库存");
                                return;
                            }
                        } else if (isgoods && iscuxiao && isdj) {
                            if (Arith.mul(Double.parseDouble(mNum.getText().toString()), 1 + 2) > Double.parseDouble(product.getStock_b())) {
                                showToast("超出可用库存");
                                return;
                            }
                        }
                    } else {
                        if ((isgoods && !iscuxiao && !isdj) || (!isgoods && iscuxiao && !isdj) || (!isgoods && !iscuxiao && isdj)) {
                            if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getStock_s())) {
                                showToast("超出可用库存");
                                return;
                            }
                        } else if ((isgoods && iscuxiao && !isdj) || (isgoods && !iscuxiao && isdj) || (!isgoods && iscuxiao && isdj)) {
                            if (Arith.mul(Double.parseDouble(mNum.getText().toString()), 1 + 1) > Double.parseDouble(product.getStock_s())) {
                                showToast("超出可用库存");
                                return;
                            }
                        } else if (isgoods && iscuxiao && isdj) {
                            if (Arith.mul(Double.parseDouble(mNum.getText().toString()), 1 + 2) > Double.parseDouble(product.getStock_s())) {
                                showToast("超出可用库存");
                                return;
                            }
                        }
                    }
                    // Reached only when no stock branch returned.
                    save();
                }
            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            } else if (v.getId() == R.id.unit_s) {
                // Switching to the small unit re-applies the package-size rule from init. A saved
                // singleprice is reused only if it was saved for unit "1"; otherwise a non-empty,
                // nonzero last small sale price is shown, else the derived price at flag 3 or the
                // small base price at flag 1.
                unit_s.setBackgroundColor(getResources().getColor(R.color.cpb_blue));
                unit_b.setBackgroundColor(getResources().getColor(R.color.white));
                unit_b.setTextColor(getResources().getColor(R.color.black));
                unit_s.setTextColor(getResources().getColor(R.color.white));
                if (!mNum.getText().toString().equals("") && !mNum.getText().toString().equals(".") && Double.parseDouble(mNum.getText().toString()) >= Double.parseDouble(product.getGoods_convert_b())) {
                    if (product.getSingleprice() == null) {
                        if (!StringUtils.isEmpty(product.getLast_sale_price_s()) && Double.parseDouble(product.getLast_sale_price_s()) != 0) {
                            mPrice.setText(product.getLast_sale_price_s() + "");
                        } else {
                            mPrice.setText(price + "");
                        }
                    } else {
                        if (product.getGoods_unit().equals("1")) {
                            mPrice.setText(product.getSingleprice());
                        } else if (!StringUtils.isEmpty(product.getLast_sale_price_s()) && Double.parseDouble(product.getLast_sale_price_s()) != 0) {
                            mPrice.setText(product.getLast_sale_price_s() + "");
                        } else {
                            mPrice.setText(price + "");
                        }
                    }
                    flag = 3;
                } else {
                    if (product.getSingleprice() == null) {
                        if (!StringUtils.isEmpty(product.getLast_sale_price_s()) && Double.parseDouble(product.getLast_sale_price_s()) != 0) {
                            mPrice.setText(product.getLast_sale_price_s() + "");
                        } else {
                            mPrice.setText(product.getGoods_base_price_s());
                        }
                    } else {
                        if (product.getGoods_unit().equals("1")) {
                            mPrice.setText(product.getSingleprice());
                        } else if (!StringUtils.isEmpty(product.getLast_sale_price_s()) && Double.parseDouble(product.getLast_sale_price_s()) != 0) {
                            mPrice.setText(product.getLast_sale_price_s() + "");
                        } else {
                            mPrice.setText(product.getGoods_base_price_s());
                        }
                    }
                    flag = 1;
                }
            } else if (v.getId() == R.id.unit_b) {
                // Switching to the big unit sets flag 2, reusing a saved singleprice only if it
                // was saved for unit "2", else the last big sale price when non-empty and nonzero,
                // else the big base price.
                unit_b.setBackgroundColor(getResources().getColor(R.color.cpb_blue));
                unit_s.setBackgroundColor(getResources().getColor(R.color.white));
                unit_b.setTextColor(getResources().getColor(R.color.white));
                unit_s.setTextColor(getResources().getColor(R.color.black));
                if (ptype == 1) {
                    for (int i = 0; i < prostocklist.size(); i++) {
                        if (prostocklist.get(i).getGoods_unit().equals("2")) {
                            if (StringUtils.isEmpty(product.getGoods_remark())) {
                                mContent.setText(prostocklist.get(i).getAct_des());
                            } else {
                                mContent.setText(product.getGoods_remark());
                            }
                        }
                    }
                }
                if (product.getSingleprice() == null) {
                    if (!StringUtils.isEmpty(product.getLast_sale_price_b()) && Double.parseDouble(product.getLast_sale_price_b()) != 0) {
                        mPrice.setText(product.getLast_sale_price_b() + "");
                    } else {
                        mPrice.setText(product.getGoods_base_price_b());
                    }
                } else {
                    if (product.getGoods_unit().equals("2")) {
                        mPrice.setText(product.getSingleprice());
                    } else if (!StringUtils.isEmpty(product.getLast_sale_price_b()) && Double.parseDouble(product.getLast_sale_price_b()) != 0) {
                        mPrice.setText(product.getLast_sale_price_b() + "");
                    } else {
                        mPrice.setText(product.getGoods_base_price_b());
                    }
                }
                flag = 2;
            } else if (v.getId() == R.id.rb_goods) {
                // Each radio handler checks its own button, unchecks the other three and sets only
                // its own flag, so after a tap exactly one type is active and save writes to one
                // list.
                rb_goods.setChecked(true);
                rb_goods1.setChecked(false);
                rb_goods2.setChecked(false);
                rb_goods3.setChecked(false);
                isgoods = true;
                iscuxiao = false;
                isdj = false;
                iscl = false;
            } else if (v.getId() == R.id.rb_goods1) {
                rb_goods1.setChecked(true);
                rb_goods.setChecked(false);
                rb_goods2.setChecked(false);
                rb_goods3.setChecked(false);
                isgoods = false;
                iscuxiao = true;
                isdj = false;
                iscl = false;
            } else if (v.getId() == R.id.rb_goods2) {
                rb_goods2.setChecked(true);
                rb_goods.setChecked(false);
                rb_goods1.setChecked(false);
                rb_goods3.setChecked(false);
                isgoods = false;
                iscuxiao = false;
                isdj = true;
                iscl = false;
            } else if (v.getId() == R.id.rb_goods3) {
                rb_goods3.setChecked(true);
                rb_goods.setChecked(false);
                rb_goods1.setChecked(false);
                rb_goods2.setChecked(false);
                isgoods = false;
                iscuxiao = false;
                isdj = false;
                iscl = true;
            }


        }

        /**
         * Writes the dialog values onto the GoodsInfo, moves the goods into the list of each set
         * type flag, removes it from the others, then refreshes the rows and closes.
         */
        void save() {
            boolean ishave = false;
            // A zero or negative quantity is stored as "0". The entry built from it then has
            // number 0 and is dropped by the clean-up pass below, after removeProduct has taken
            // the goods out of the other lists; with one flag set, confirming -2 removes the goods
            // from all four lists.
            if (Double.parseDouble(mNum.getText().toString()) <= 0) {
                mNum.setText("0");
            }
            // flag picks the unit name recorded on the goods and its unit code, "1" for flags 1
            // and 3 and "2" for flag 2; init and the unit handlers read that code back on the next
            // open.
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
            // The price stored is whatever the price field shows at confirm time.
            product.setSingleprice(mPrice.getText().toString());
            product.setNum(mNum.getText().toString());
            // The remark is trimmed before it is saved.
            product.setGoods_remark(mContent.getText().toString().trim());
            // Ordinary type: first remove this goods from cxp, djp and clp, then update the upPros
            // entry with the same id or append a new one.
            if (isgoods) {
                removeProduct(product, cxp, djp, clp);
                if (upPros != null && upPros.size() > 0) {
                    for (int i = 0; i < upPros.size(); i++) {
                        if (upPros.get(i).getGoods_id().equals("" + product.getGoods_id())) {
                            ProductUp pro = upPros.get(i);
                            setProduct(product, pro);
                            ishave = true;
                        }
                    }
                    if (!ishave) {
                        ProductUp p = new ProductUp();
                        setProduct(product, p);
                        upPros.add(p);
                    }
                } else {
                    // When the list is empty a fresh list replaces the field; the adapter and sure
                    // read the field, so they see the new list.
                    upPros = new ArrayList<ProductUp>();
                    ProductUp p = new ProductUp();
                    setProduct(product, p);
                    upPros.add(p);
                }
                // Drops every entry whose number parses to zero or less, not only this goods.
                if (upPros.size() != 0) {
                    Iterator<ProductUp> iterator = upPros.iterator();
                    while (iterator.hasNext()) {
                        ProductUp pd = iterator.next();
                        if (Double.parseDouble(pd.getNumber()) <= 0) {
                            iterator.remove();
                        }
                    }
                }
            }
            // Same steps for cxp, first taking the goods out of upPros, djp and clp.
            if (iscuxiao) {
                removeProduct(product, upPros, djp, clp);

                if (cxp != null && cxp.size() > 0) {
                    for (int i = 0; i < cxp.size(); i++) {
                        if (cxp.get(i).getGoods_id().equals("" + product.getGoods_id())) {
                            ProductUp pro = cxp.get(i);
                            setProduct(product, pro);
                            ishave = true;
                        }
                    }
                    if (!ishave) {
                        ProductUp p = new ProductUp();
                        setProduct(product, p);
                        cxp.add(p);
                    }
                } else {
                    cxp = new ArrayList<ProductUp>();
                    ProductUp p = new ProductUp();
                    setProduct(product, p);
                    cxp.add(p);
                }
                if (cxp.size() != 0) {
                    Iterator<ProductUp> iterator = cxp.iterator();
                    while (iterator.hasNext()) {
                        ProductUp pd = iterator.next();
                        if (Double.parseDouble(pd.getNumber()) <= 0) {
                            iterator.remove();
                        }
                    }
                }
            }
            // Same steps for djp, first taking the goods out of cxp, upPros and clp.
            if (isdj) {
                removeProduct(product, cxp, upPros, clp);
                if (djp != null && djp.size() > 0) {
                    for (int i = 0; i < djp.size(); i++) {
                        if (djp.get(i).getGoods_id().equals("" + product.getGoods_id())) {
                            ProductUp pro = djp.get(i);
                            setProduct(product, pro);
                            ishave = true;
                        }
                    }
                    if (!ishave) {
                        ProductUp p = new ProductUp();
                        setProduct(product, p);
                        djp.add(p);
                    }
                } else {
                    djp = new ArrayList<ProductUp>();
                    ProductUp p = new ProductUp();
                    setProduct(product, p);
                    djp.add(p);
                }
                if (djp.size() != 0) {
                    Iterator<ProductUp> iterator = djp.iterator();
                    while (iterator.hasNext()) {
                        ProductUp pd = iterator.next();
                        if (Double.parseDouble(pd.getNumber()) <= 0) {
                            iterator.remove();
                        }
                    }
                }
            }
            // Same steps for clp, first taking the goods out of cxp, djp and upPros.
            if (iscl) {
                removeProduct(product, cxp, djp, upPros);
                if (clp != null && clp.size() > 0) {
                    for (int i = 0; i < clp.size(); i++) {
                        if (clp.get(i).getGoods_id().equals("" + product.getGoods_id())) {
                            ProductUp pro = clp.get(i);
                            setProduct(product, pro);
                            ishave = true;
                        }
                    }
                    if (!ishave) {
                        ProductUp p = new ProductUp();
                        setProduct(product, p);
                        clp.add(p);
                    }
                } else {
                    clp = new ArrayList<ProductUp>();
                    ProductUp p = new ProductUp();
                    setProduct(product, p);
                    clp.add(p);
                }
                if (clp.size() != 0) {
                    Iterator<ProductUp> iterator = clp.iterator();
                    while (iterator.hasNext()) {
                        ProductUp pd = iterator.next();
                        if (Double.parseDouble(pd.getNumber()) <= 0) {
                            iterator.remove();
                        }
                    }
                }
            }
            // Rows read quantity and unit from the lists, so they must be refreshed after the
            // change.
            adapter.notifyDataSetChanged();
            dialog.dismiss();
        }

        /**
         * Removes entries with this goods id from the three given lists. The parameter names
         * shadow the activity fields, and each caller passes a different trio; the iscuxiao
         * branch, for example, passes upPros, djp and clp.
         */
        private void removeProduct(GoodsInfo product, ArrayList<ProductUp> cxp, ArrayList<ProductUp> djp, ArrayList<ProductUp> clp) {
            if (cxp != null && cxp.size() > 0) {
                for (int i = 0; i < cxp.size(); i++) {
                    if (cxp.get(i).getGoods_id().equals("" + product.getGoods_id())) {
                        ProductUp pro = cxp.get(i);
                        setProduct(product, pro);
                        cxp.remove(pro);
                    }
                }
            }
            if (djp != null && djp.size() > 0) {
                for (int i = 0; i < djp.size(); i++) {
                    if (djp.get(i).getGoods_id().equals("" + product.getGoods_id())) {
                        ProductUp pro = djp.get(i);
                        setProduct(product, pro);
                        djp.remove(pro);
                    }
                }
            }
            if (clp != null && clp.size() > 0) {
                for (int i = 0; i < clp.size(); i++) {
                    if (clp.get(i).getGoods_id().equals("" + product.getGoods_id())) {
                        ProductUp pro = clp.get(i);
                        setProduct(product, pro);
                        clp.remove(pro);
                    }
                }
            }
        }

        /**
         * Called by getPrice right after construction.
         */
        void show() {
            dialog.show();
        }

        /**
         * Copies the goods into a list entry: the id as a string, the number from getNum, the unit
         * name from getUnit (the adapter shows these two together), and companyid as
         * org_parent_id.
         */
        private void setProduct(GoodsInfo product, ProductUp p) {
            p.setGoods_id("" + product.getGoods_id());
            p.setSingleprice(product.getSingleprice());
            p.setUnit_name(product.getUnit());
            p.setNumber(product.getNum() + "");
            p.setGoods_name(product.getGoods_name());
            p.setActivity(product.getActivity());
            p.setGoods_unit(product.getGoods_unit());
            p.setGoods_unit_s(product.getGoods_unit_s());
            p.setGoods_unit_b(product.getGoods_unit_b());
            p.setGoods_base_price_s(product.getGoods_base_price_s());
            p.setGoods_base_price_b(product.getGoods_base_price_b());
            p.setGoods_convert_b(product.getGoods_convert_b());
            p.setOrg_parent_id(product.getCompanyid());
            p.setDetachable(product.getDetachable());
            p.setStock_b(product.getStock_b());
            p.setStock_s(product.getStock_s());
            p.setStock_des(product.getStock_des());
            p.setGoods_spec(product.getGoods_spec());
            p.setGoods_remark(product.getGoods_remark());
        }
    }

    /**
     * Row adapter over GoodsInfo; its data is replaced through setData on each query, and binding
     * reads the activity's four selection lists.
     */
    class ProductAdapter extends BaseListAdapter<ProductAdapter.ViewHolder> {

        /**
         * The raw List is whatever query result was passed in; onBindViewHolder casts each item to
         * GoodsInfo.
         */
        public ProductAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_addgoods;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        /**
         * Shows name, package size and the chosen quantity with its unit name.
         */
        @Override
        public void onBindViewHolder(ProductAdapter.ViewHolder holder, View convertview, int position) {
            GoodsInfo goodsInfo = (GoodsInfo) datas.get(position);

            holder.name.setText(goodsInfo.getGoods_name());
            holder.cover.setText(goodsInfo.getGoods_convert_b());
            String number = "";
            String unitname = "";
            // The lists are checked in the order upPros, cxp, djp, clp, so a match in a later list
            // overrides an earlier one.
            for (int i = 0; i < upPros.size(); i++) {
                if (upPros.get(i).getGoods_id().equals("" + goodsInfo.getGoods_id())) {
                    number = upPros.get(i).getNumber();
                    unitname = upPros.get(i).getUnit_name();
                }
            }
            for (int i = 0; i < cxp.size(); i++) {
                if (cxp.get(i).getGoods_id().equals("" + goodsInfo.getGoods_id())) {
                    number = cxp.get(i).getNumber();
                    unitname = cxp.get(i).getUnit_name();
                }
            }
            for (int i = 0; i < djp.size(); i++) {
                if (djp.get(i).getGoods_id().equals("" + goodsInfo.getGoods_id())) {
                    number = djp.get(i).getNumber();
                    unitname = djp.get(i).getUnit_name();
                }
            }
            for (int i = 0; i < clp.size(); i++) {
                if (clp.get(i).getGoods_id().equals("" + goodsInfo.getGoods_id())) {
                    number = clp.get(i).getNumber();
                    unitname = clp.get(i).getUnit_name();
                }
            }
            // With no list entry, the GoodsInfo's own num and unit are shown, or "0" while no unit
            // has been saved on it.
            if (StringUtils.isEmpty(number)) {
                if (goodsInfo.getUnit() == null) {
                    holder.num.setText("0");
                } else {
                    holder.num.setText(goodsInfo.getNum() + goodsInfo.getUnit());
                }

            } else {
                holder.num.setText(number + unitname);
            }

        }

        /**
         * Fields bound by InjectView from the row layout item_addgoods; the base ViewHolder
         * receives the row view.
         */
        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.tv_name)
            TextView name;
            @InjectView(R.id.cover)
            TextView cover;
            @InjectView(R.id.tv_num)
            TextView num;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * Data payload of the price reply, filled by JsonUtil.fromJson through GoodsPrice. getPrice
     * copies its two base prices, two stock values, stock description, two last sale prices and
     * activity onto the tapped GoodsInfo.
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
        private String last_sale_price_s;
        private String last_sale_price_b;
        private String stock_des;
        /**
         * Activity entries; they become prostocklist in the dialog.
         */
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
     * Envelope of the price reply: getPrice treats error "-1" as success and reads data, otherwise
     * it shows msg.
     */
    static class GoodsPrice {

        private String error;
        private String msg;
        private DataBean data;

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

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }


    }

    /**
     * Envelope of the goods-id reply; on error "-1", data is a single string handed as-is to the
     * DBHelper queries.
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
}
