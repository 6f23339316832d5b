/*
 * Lets a user pick goods for a shop, set a quantity, unit and price for each, and hand the picks
 * back to the calling screen. Allowed goods ids come from the server, the goods rows come from the
 * local database, and the search box narrows them by name. Tapping a row fetches prices, stock and
 * promotions, then opens InputDialog, whose save writes a ProductUp into upPros, the shared
 * selection that the list adapter reads to show quantities. A promotion chosen in AcYuActivity
 * returns through onActivityResult and reaches upPros through getPrice1, and sure returns upPros
 * as the result.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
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
 * The activity keeps two lists: list, the goods now on screen, and upPros, the goods picked so
 * far. Each time list is replaced, the new object is passed to mAdapter.setData, so row positions
 * from item clicks index the same data the adapter shows.
 */
public class GoodsAddYuActivity extends BaseActivity {

    @InjectView(R.id.listview)
    ListView          listView;
    @InjectView(R.id.et_search)
    EditText          et_search;
    @InjectView(R.id.tv_sure)
    TextView          tv_sure;
    @InjectView(R.id.iv_clear)
    ImageView         iv_clear;

    /**
     * Read from the "shop" intent extra in initView. Its id and ct_id go into every price request,
     * so the caller must supply it.
     */
    private Shop                   mShop;
    private ProductAdapter         mAdapter;//列表适配器
    /**
     * Replaced whole by each database query rather than refilled, and read by row position in the
     * item click.
     */
    private ArrayList<GoodsInfo>   list;// 商品信息
    /**
     * Id string from the server reply in getGoodsIds, passed unchanged to every DBHelper query. It
     * stays null until that reply arrives, so a search typed earlier queries with null.
     */
    private String                 goodsids;

    public static final int ACCHOOSE = 1001;//选择活动的请求码

    /**
     * Picked goods, matched by goods id as a string. save and getPrice1 overwrite matching entries
     * or append a new one, then drop any entry whose number is zero or less. sure returns this
     * list, and the adapter reads row quantities from it.
     */
    ArrayList<ProductUp> upPros;
    /**
     * Row last tapped. getPrice copies it into a local before sending its request.
     */
    GoodsInfo goodsInfo;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_goods_add_yu;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The lists and adapter are set up before getGoodsIds starts, so its reply has an adapter
        // to fill. Until then list is empty and there is no row to tap.
        mShop = getIntent().getParcelableExtra("shop");
        list = new ArrayList<>();
        upPros = new ArrayList<>();
        mAdapter = new ProductAdapter(context, list);
        listView.setAdapter(mAdapter);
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
                // Non-empty text searches by name within the server's ids; empty text reloads
                // every goods for those ids, which is also what clear triggers. Role 23 queries by
                // company id and any other role by the user's depot id, the same split getGoodsIds
                // uses.
                if (!StringUtils.isEmpty(s.toString())) {
                    iv_clear.setVisibility(View.VISIBLE);
                    if (SDApp.getUser_2().getRole() == 23) {
                        list = DBHelper.getGoodsByName1(SDApp.getCompanyId(), s.toString(), goodsids);
                    } else {
                        list = DBHelper.getGoodsByName1(SDApp.getUser_2().getDepotId(), s.toString(), goodsids);
                    }
                    mAdapter.setData(list);
                } else {
                    iv_clear.setVisibility(View.GONE);
                    list.clear();
                    if (SDApp.getUser_2().getRole() == 23) {
                        list = DBHelper.getGoodsById(SDApp.getCompanyId(), goodsids);
                    } else {
                        list = DBHelper.getGoodsById(SDApp.getUser_2().getDepotId(), goodsids);
                    }
                    mAdapter.setData(list);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list directly, which holds because list is the data last handed
                // to the adapter.
                goodsInfo = list.get(position);
                getPrice(goodsInfo.getGoods_id());

            }
        });


    }

    /**
     * Asks the server which goods ids this screen may offer, sending 1 when the role is 23 and 2
     * otherwise, then loads those goods from the database. A reply counts as success only when its
     * error field is "-1"; any other value shows its msg and leaves the list as it was. The
     * progress bar is hidden in both onFinish and onFailure.
     */
    private void getGoodsIds() {
        mProgressBar.setVisibility(View.VISIBLE);
        int roal;
        if (SDApp.getUser_2().getRole() == 23) {
            roal = 1;
        } else {
            roal = 2;
        }
        NetApi.goodsIdsYu(context, roal, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                // The reply is parsed as GETids, whose data field is a single string holding the
                // ids, not a list.
                GETids getids = JsonUtil.fromJson(responseInfo.result, GETids.class);

                if (getids.getError().equals("-1")) {
                    goodsids = getids.getData();
                    if (SDApp.getUser_2().getRole() == 23) {
                        list = DBHelper.getGoodsById(SDApp.getCompanyId(), goodsids);
                    } else {
                        list = DBHelper.getGoodsById(SDApp.getUser_2().getDepotId(), goodsids);
                    }
                    // The adapter gets the new list object, since list was reassigned rather than
                    // filled in place.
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

    //获取商品的价格和活动
    private void getPrice(int id) {
        // Requests prices, stock and promotions for one goods id at this shop. On success the
        // values are copied onto the tapped GoodsInfo and InputDialog opens on it, so the dialog
        // starts from current server figures.
        mProgressBar.setVisibility(View.VISIBLE);
        // Builds on the goods set by the item click, held locally so that a second click before
        // this returns does not send this reply to the newer goods.
        final GoodsInfo goodsInfo = this.goodsInfo;
        NetApi.getGoodsPrice(context, 2, id + "", mShop.getId(), mShop.getCt_id() + "", 0, new
                RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                        GoodsPrice goodsPrice = JsonUtil.fromJson(responseInfo.result, GoodsPrice
                                .class);
                        // Error "-1" means success. A success reply without data shows a
                        // lookup-failed toast and opens no dialog.
                        if (goodsPrice.getError().equals("-1")) {
                            DataBean data = goodsPrice.getData();
                            if (data != null) {                          //获取成功

                                goodsInfo.setGoods_base_price_s(data.getGoods_base_price_s());//零售原始价
                                goodsInfo.setGoods_base_price_b(data.getGoods_base_price_b());//批发原始价
                                goodsInfo.setLast_sale_price_s(data.getLast_sale_price_s());//零售最近售价
                                goodsInfo.setLast_sale_price_b(data.getLast_sale_price_b());//批发最近售价
                                goodsInfo.setGoods_sale_price_s(data.getGoods_sale_price_s());//零售售价
                                goodsInfo.setGoods_sale_price_b(data.getGoods_sale_price_b());//批发售价


                                // The reply's promotion list becomes the goods' Ac list, which
                                // InputDialog reads to choose prices and show promotion notes.
                                // stock_s and stock_b become the limits its sure button checks.
                                goodsInfo.setAc(data.getActivity());
                                goodsInfo.setStock_s(data.getStock_s());
                                goodsInfo.setStock_b(data.getStock_b());
                                goodsInfo.setStock_des(data.getStock_des());
                                // The dialog gets mAdapter so that its save can refresh the rows
                                // after upPros changes.
                                InputDialog inputDialog = new InputDialog(context, goodsInfo,
                                        mAdapter);
                                inputDialog.show();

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
     * JSON shape of the goods-ids reply: error is "-1" on success, msg holds the text shown
     * otherwise, and data is the id string handed to DBHelper.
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
     * Same price request as getPrice, used for goods set by a promotion chosen in AcYuActivity.
     * Instead of opening a dialog it writes the reply onto goodsInfo, prices the line at the
     * big-unit base price, and upserts it into upPros with the num and unit the caller already
     * set. This callback changes only upPros; the adapter refresh happens in onActivityResult when
     * the request is sent.
     */
    private void getPrice1(final GoodsInfo goodsInfo) {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getGoodsPrice(context, 2, goodsInfo.getGoods_id() + "", mShop.getId(), mShop
                .getCt_id() + "", 0, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                GoodsPrice goodsPrice = JsonUtil.fromJson(responseInfo.result, GoodsPrice.class);
                if (goodsPrice.getError().equals("-1")) {
                    DataBean data = goodsPrice.getData();

                    if (data != null) {
                        goodsInfo.setGoods_base_price_s(data.getGoods_base_price_s());
                        goodsInfo.setGoods_base_price_b(data.getGoods_base_price_b());
                        //最近售价
                        goodsInfo.setLast_sale_price_s(data.getLast_sale_price_s());
                        goodsInfo.setLast_sale_price_b(data.getLast_sale_price_b());

                        goodsInfo.setGoods_base_price_s(data.getGoods_base_price_s());
                        goodsInfo.setGoods_sale_price_s(data.getGoods_sale_price_s());
                        goodsInfo.setGoods_sale_price_b(data.getGoods_sale_price_b());

                        goodsInfo.setAc(data.getActivity());
                        goodsInfo.setStock_s(data.getStock_s());
                        goodsInfo.setStock_b(data.getStock_b());
                        goodsInfo.setStock_des(data.getStock_des());

                        // The single price is the big-unit base price, matching the goods_unit "2"
                        // that onActivityResult sets before calling here.
                        goodsInfo.setSingleprice(goodsInfo.getGoods_base_price_b());

                        // Upsert by goods id: every upPros entry whose goods_id equals this goods'
                        // id as a string is overwritten, and a new ProductUp is appended only when
                        // none matched. When upPros is null or empty, a fresh list holding just
                        // this entry replaces it.
                        boolean ishave = false;
                        if (upPros != null && upPros.size() > 0) {
                            for (ProductUp p : upPros) {
                                if (p.getGoods_id().equals(goodsInfo.getGoods_id() + "")) {
                                    setProduct(goodsInfo, p);
                                    ishave = true;
                                }
                            }
                            if (!ishave) {
                                ProductUp productForOrder = new ProductUp();
                                setProduct(goodsInfo, productForOrder);
                                upPros.add(productForOrder);
                            }

                        } else {
                            upPros = new ArrayList<>();
                            ProductUp pd = new ProductUp();
                            setProduct(goodsInfo, pd);
                            upPros.add(pd);
                        }

                        if (upPros.size() == 0 || upPros == null) {

                        } else {
                            // Entries whose number parses to zero or less are dropped, so a
                            // promotion goods returned with num "0" leaves the selection. Removing
                            // through the iterator rather than the list avoids a
                            // ConcurrentModificationException inside the loop.
                            for (Iterator<ProductUp> iterator = upPros.iterator(); iterator
                                    .hasNext(); ) {
                                ProductUp pd = iterator.next();
                                if (Double.parseDouble(pd.getNumber()) <= 0) {
                                    iterator.remove();
                                }
                            }
                        }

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
     * Row adapter over the goods list. Each row shows the name, the goods_convert_b value and a
     * quantity, which comes from upPros once the goods has been picked.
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
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            GoodsInfo goodsInfo = (GoodsInfo) datas.get(position);
            holder.name.setText(goodsInfo.getGoods_name());
            holder.cover.setText(goodsInfo.getGoods_convert_b());
            String number = "";
            String unitname = "";

            // Scans upPros for this goods id; if several entries match, the last one wins.
            // Example: an entry with number "3" and unit_name "box" shows "3box".
            for (int i = 0; i < upPros.size(); i++) {
                if (upPros.get(i).getGoods_id().equals(goodsInfo.getGoods_id() + "")) {
                    number = upPros.get(i).getNumber();
                    unitname = upPros.get(i).getUnit_name();
                }
            }

            // With no upPros entry, a goods without a unit shows "0"; otherwise it shows its own
            // num and unit, as set by onActivityResult or an earlier save.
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

        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.tv_num)
            TextView num;
            @InjectView(R.id.cover)
            TextView cover;
            @InjectView(R.id.tv_name)
            TextView name;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * Editor for one goods line. The user picks the small or big unit and types a quantity, the
     * code fills in the price, and save writes the result onto the GoodsInfo and into upPros. flag
     * records the chosen pricing case and decides which unit is saved and which stock limit
     * applies. As an inner class it reaches the activity's upPros, toast and
     * startActivityForResult.
     */
    class InputDialog implements View.OnClickListener {

        @InjectView(R.id.name)
        TextView   mName;
        @InjectView(R.id.unit_b)
        TextView   unit_b;
        @InjectView(R.id.unit_s)
        TextView   unit_s;
        @InjectView(R.id.content)
        EditText   mContent;
        @InjectView(R.id.num)
        EditText   mNum;

        @InjectView(R.id.price)
        EditText              mPrice;

        @InjectView(R.id.mprice_ll)
        RelativeLayout        mprice_ll;

        /**
         * tv_msg shows the packing size and available stock; tv_ac is the promotion link, shown
         * only when the first promotion has type "1".
         */
        @InjectView(R.id.tv_msg)   TextView tv_msg;
        @InjectView(R.id.tv_ac) TextView tv_ac;
        @InjectView(R.id.cancelBtn)
        Button   mCancelBtn;
        @InjectView(R.id.sureBtn)
        Button   mSureBtn;
        @InjectView(R.id.contentRoot)
        LinearLayout mContentRoot;

        Context               context;
        GoodsInfo             product;
        View                  view;
        Dialog                dialog;
        ProductAdapter        adapter;
        /**
         * The same promotion list object as product.getAc(), taken once in the constructor; it may
         * be null, and every use checks for that.
         */
        ArrayList<Ac> prostocklist;
        int ptype;
        private int    flag  = 0; //1 选择小单位，2 选择大单位，3 小单位数量达到整箱
        /**
         * Price of one small unit, derived in init from the big-unit base price and the packing
         * size; shown when a small-unit quantity reaches a full pack.
         */
        private Double price;

        /**
         * The views are inflated and injected first, because the listeners and init below use
         * them. The dialog is built not cancelable, so back and outside touches do nothing; only
         * the buttons or the promotion link close it.
         */
        public InputDialog(Context context, GoodsInfo product, ProductAdapter adapter) {
            this.context = context;
            view = LayoutInflater.from(context).inflate(R.layout.dialog_product_inputyu, null);
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            this.product = product;
            this.adapter = adapter;
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            unit_s.setOnClickListener(this);
            unit_b.setOnClickListener(this);
            prostocklist = product.getAc();

            init();
        }

        void init() {
            // Example: goods_base_price_b "24" and goods_convert_b "12" give price 24 / 12 = 2.0
            // through Arith.div with 2 as its last argument.
            price = Arith.div(Double.parseDouble(product.getGoods_base_price_b()), Double.parseDouble(product.getGoods_convert_b()), 2);
            mName.setText(product.getGoods_name());
            // The stock text shows "0" when stock_des is empty.
            if (StringUtils.isEmpty(product.getStock_des())) {
                tv_msg.setText("包装量：" + product.getGoods_convert_b() + "     可用库存：" + "0");
            } else {
                tv_msg.setText("包装量：" + product.getGoods_convert_b() + "     可用库存：" + product.getStock_des());
            }
            // The quantity is set before the TextWatcher below is attached, so this first value
            // runs no price logic; the opening price comes from initUnitAndContent.
            mNum.setText("" + product.getNum());
            // Not focusable, so the user cannot type a price; only the code sets it.
            mPrice.setFocusable(false);

            // Goods that cannot be split, or whose two unit names are equal, are sold only by the
            // big unit: flag is 2 and the small button is hidden. Otherwise the goods_unit left by
            // an earlier save on this object ("1" small, "2" big) picks the unit, and with none
            // saved unit_default "0" picks the small unit and any other value the big one.
            if (product.getDetachable().equals("0")
                    || product.getGoods_unit_b().equals(product.getGoods_unit_s())) {//不可拆零或单位相同
                unit_b.setText(product.getGoods_unit_b());
                flag = 2;
                initUnitAndContent("2", unit_b, unit_s);
                unit_s.setVisibility(View.GONE);
            } else {
                unit_b.setText(product.getGoods_unit_b());
                unit_s.setText(product.getGoods_unit_s());

                if (product.getGoods_unit() == null) {
                    if (product.getUnit_default().equals("0")) {
                        flag = 1;
                        initUnitAndContent("1", unit_s, unit_b);
                    } else {
                        flag = 2;
                        initUnitAndContent("2", unit_b, unit_s);
                    }
                } else {
                    if (product.getGoods_unit().equals("1")) {
                        flag = 1;
                        initUnitAndContent("1", unit_s, unit_b);
                    } else {
                        flag = 2;
                        initUnitAndContent("2", unit_b, unit_s);
                    }
                }
            }

            // Decimals are allowed at first; on the first change the watcher narrows input to
            // whole numbers unless the small unit is 斤 or 克.
            mNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            mNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // For a 斤 or 克 small unit the text is cut to two digits after the point.
                    // Example: "1.2345" has its point at index 1, and 1 + 3 = 4 < 6, so it becomes
                    // "1.23"; setText fires this watcher again, where 4 < 4 fails and the cut
                    // stops.
                    if (product.getGoods_unit_s().equals("斤") || product.getGoods_unit_s().equals("克")) {
                        String snap = s.toString();
                        if (snap.contains(".")) {
                            int lenth = snap.indexOf(".");
                            if (lenth + 3 < snap.length()) {
                                snap = snap.substring(0, lenth + 3);
                                mNum.setText(snap);
                                mNum.setSelection(snap.length());
                            }
                        }
                    } else {
                        mNum.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }

                    // The auto pricing below is skipped only when the first promotion has type "2"
                    // for unit "1"; in that case initUnitAndContent has already put the
                    // promotion's act_price in the price field for the small unit.
                    if (product.getAc() == null || prostocklist.size() <= 0 || !product.getAc
                            ().get(0).getAct_type().equals("2") || !product.getAc().get(0)
                            .getGoods_unit().equals("1")) {

                        // A big-unit choice, or goods that cannot be split, keep whatever price is
                        // already shown.
                        if (product.getDetachable().equals("0") || product.getGoods_unit_b()
                                .equals(product.getGoods_unit_s()) || flag == 2) {
//                        不能做任何处理

                        } else {//可拆散并且两个名称是不一样的
                            //在零售的情况下
                            if (!mNum.getText().toString().equals("") && !mNum.getText().toString().equals(".") && Double.parseDouble
                                    (mNum.getText().toString()) >= Double.parseDouble(product
                                            .getGoods_convert_b())) {//手动输入达到整箱
                                // A small-unit quantity at or above the packing size switches to
                                // the derived per-unit price and flag 3. Example: with packing 12,
                                // quantity 12 shows 2.0 from the 24 / 12 case above, while
                                // quantity 5 falls back to the last small sale price if it parses
                                // above zero, else the small base price, and sets flag 1.
                                mPrice.setText("" + String.valueOf(price));
                                flag = 3;
                            } else {
                                if (product.getLast_sale_price_s() != null && Double.parseDouble
                                        (product.getLast_sale_price_s()) > 0) {
                                    mPrice.setText(product.getLast_sale_price_s());
                                } else {
                                    mPrice.setText(product.getGoods_base_price_s());
                                }
                                flag = 1;
                            }
                        }


                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // The promotion note box is read-only; it only shows act_note text that save may copy
            // into the remark.
            mContent.setEnabled(false);
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
        }

        /**
         * Applies a unit choice: unit is "1" for small or "2" for big, unitchoose is the button to
         * highlight and unitunchoose the other one. It looks for a promotion of that unit to show
         * its note and set sale_price, then restyles both buttons and sets the price field. It
         * never changes flag; callers set that themselves.
         */
        private void initUnitAndContent(String unit, TextView unitchoose, TextView unitunchoose) {
            boolean isHave = false;
            //当前有匹配的 单位时候
            if (prostocklist != null) {
                for (int i = 0; i < prostocklist.size(); i++) {
                    // This test looks only at the first promotion's type: when it is "1", a link
                    // to AcYuActivity is shown, and every later entry is checked for a unit match.
                    if (i == 0 && prostocklist.get(0).getAct_type().equals("1")) {
                        // The link passes the product, promotions included, to AcYuActivity under
                        // "product" and closes this dialog; the reply comes back to
                        // onActivityResult with request code ACCHOOSE.
                        tv_ac.setVisibility(View.VISIBLE);
                        tv_ac.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, AcYuActivity.class);
                                // The cast needs GoodsInfo to be Parcelable, since putExtra is
                                // given the object as a Parcelable.
                                intent.putExtra("product", (Parcelable) product);
                                startActivityForResult(intent, ACCHOOSE);
                                dialog.dismiss();
                            }
                        });
                    } else {
                        // When several entries match the unit, the note of the last one stays in
                        // the box.
                        if (prostocklist.get(i).getGoods_unit().equals(unit)) {
                            isHave = true;
                            mContent.setText(prostocklist.get(i).getAct_note());
                        }
                    }
                }
            }

            // With a matching promotion, sale_price takes the goods' sale price for that unit.
            // Without one, sale_price and goods_remark are cleared and the note box hidden, so
            // save copies no promotion note for this unit.
            if (isHave) {
                mContentRoot.setVisibility(View.VISIBLE);
                if (unit.equals("1")) {//拆零的价格
                    product.setSale_price(product.getGoods_sale_price_s());
                } else {
                    product.setSale_price(product.getGoods_sale_price_b());
                }
            } else {
                mContentRoot.setVisibility(View.GONE);
                product.setSale_price("");
                product.setGoods_remark("");
            }

            // The chosen button turns blue with white text, and the other turns white with black
            // text.
            unitchoose.setBackgroundColor(getResources().getColor(R.color.cpb_blue));
            unitunchoose.setBackgroundColor(getResources().getColor(R.color.white));
            unitunchoose.setTextColor(getResources().getColor(R.color.black));
            unitchoose.setTextColor(getResources().getColor(R.color.white));

            // Price order for the big unit: the first promotion's act_price when it has type "2"
            // for this unit, else the last big sale price when it parses above zero, else the big
            // base price.
            if (unit.equals("2")) {//整箱不用验证大小
                if (prostocklist != null && prostocklist.size() > 0 && prostocklist.get(0)
                        .getAct_type().equals("2") && prostocklist.get(0).getGoods_unit().equals
                        (unit)) {
                    mPrice.setText(prostocklist.get(0).getAct_price());
                } else {
                    if (product.getLast_sale_price_b() != null && Double.parseDouble(product
                            .getLast_sale_price_b()) > 0) {
                        mPrice.setText(product.getLast_sale_price_b());
                    } else {
                        mPrice.setText(product.getGoods_base_price_b());
                    }
                }

            } else {
                // The small unit uses the same order, but the derived per-unit price comes before
                // the last sale price once the quantity reaches the packing size, matching the
                // watcher in init. An empty or "." quantity is skipped before parsing.
                if (prostocklist != null && prostocklist.size() > 0 && prostocklist.get(0)
                        .getAct_type().equals("2") && prostocklist.get(0).getGoods_unit().equals
                        (unit)) {
                    mPrice.setText(prostocklist.get(0).getAct_price());
                } else if (!mNum.getText().toString().equals("") && !mNum.getText().toString().equals(".") && Double.parseDouble(mNum
                        .getText().toString()) >= Double.parseDouble
                        (product.getGoods_convert_b())) {//手动输入达到整箱
                    mPrice.setText(price + "");
                } else {
                    if (product.getLast_sale_price_s() != null && Double.parseDouble(product
                            .getLast_sale_price_s()) > 0) {
                        mPrice.setText(product.getLast_sale_price_s());
                    } else {
                        mPrice.setText(product.getGoods_base_price_s());
                    }
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Handles the four buttons by view id: sure, cancel, and the small and big unit
            // buttons.
            if (v.getId() == R.id.sureBtn) {
                // An empty quantity, a lone ".", or an empty price closes the dialog without
                // saving anything.
                if (TextUtils.isEmpty(mNum.getText().toString()) || mNum.getText().toString().equals(".") || TextUtils.isEmpty(mPrice
                        .getText().toString())) {
                    dialog.dismiss();
                    return;
                } else {

                    // Stock is checked against the chosen unit: flag 2 compares the quantity with
                    // stock_b, and flags 1 and 3 compare it with stock_s. Example: stock_s "30"
                    // with quantity 31 shows the over-stock toast and keeps the dialog open, while
                    // 30 passes on to save.
                    if (flag == 2) {//整箱
                        if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble
                                (product.getStock_b())) {
                            showToast("超出可用库存");
                            return;
                        }
                    } else {//拆零
                        if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble
                                (product.getStock_s())) {
                            showToast("超出可用库存");
                            return;
                        }
                    }


                    save();
                }
            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            } else if (v.getId() == R.id.unit_s) {
                // Choosing the small unit sets flag 3 when the typed quantity already reaches the
                // packing size, else 1, before the price is refilled.
                if (!mNum.getText().toString().equals("") && !mNum.getText().toString().equals(".") && Double.parseDouble(mNum.getText()
                        .toString()) >= Double.parseDouble(product.getGoods_convert_b())) {
                    flag = 3;
                } else {
                    flag = 1;
                }
                initUnitAndContent("1", unit_s, unit_b);

            } else if (v.getId() == R.id.unit_b) {
                // initUnitAndContent never reads flag, so setting flag after the call gives the
                // same result.
                initUnitAndContent("2", unit_b, unit_s);
                flag = 2;
            }
        }

        /**
         * Writes the dialog's values onto product, upserts a copy into upPros, drops zero-quantity
         * lines, refreshes the list and closes. onClick has already rejected an empty or "."
         * quantity, an empty price, and a quantity above stock.
         */
        void save() {
            boolean ishave = false;
            // A zero or negative quantity is written as "0", and that line is then removed from
            // upPros below, so saving 0 takes the goods out of the selection. Setting the text
            // fires the quantity watcher, which may replace the price before it is read below.
            if (Double.parseDouble(mNum.getText().toString()) <= 0) {//填写数量为0时，不添加
                mNum.setText("0");
            }
            // Flags 1 and 3 both save the small unit with goods_unit "1"; flag 3 differs only in
            // the price it left in the field. Flag 2 saves the big unit with "2". The goods_unit
            // stored here is what init reads the next time the dialog opens on this goods.
            if (flag == 1) {
                product.setUnit(product.getGoods_unit_s());
                product.setGoods_unit("1");
            } else if (flag == 2) {
                product.setUnit(product.getGoods_unit_b());
                product.setGoods_unit("2");
            } else if (flag == 3) {
                product.setUnit(product.getGoods_unit_s());
                product.setGoods_unit("1");
            }
            // The note is copied into goods_remark only while the promotion box is shown and holds
            // non-blank text; otherwise the remark left by initUnitAndContent stays.
            if (mContentRoot.getVisibility() == View.VISIBLE) {
                if (!StringUtils.isEmpty(mContent.getText().toString().trim()))
                    product.setGoods_remark(mContent.getText().toString().trim());//自定义备注
            }

            product.setSingleprice(mPrice.getText().toString());
            //去掉 最前面的0
            if (Double.parseDouble(mNum.getText().toString()) > 0) {
                // Leading zeros are stripped from a positive quantity, for example "007" becomes
                // "7".
                String newStr = mNum.getText().toString().replaceAll("^(0+)", "");
                product.setNum(newStr);
            } else {
                product.setNum(mNum.getText().toString());
            }


            // Same upsert as getPrice1: every entry with this goods id is overwritten by
            // setProduct, and a new one is appended only when none matched.
            if (upPros != null && upPros.size() > 0) {
                for (ProductUp p : upPros) {
                    if (p.getGoods_id().equals(product.getGoods_id() + "")) {
                        setProduct(product, p);
                        ishave = true;
                    }
                }
                if (!ishave) {
                    ProductUp productForOrder = new ProductUp();
                    setProduct(product, productForOrder);
                    upPros.add(productForOrder);
                }

            } else {
                upPros = new ArrayList<>();
                ProductUp pd = new ProductUp();
                setProduct(product, pd);
                upPros.add(pd);
            }

            if (upPros.size() == 0 || upPros == null) {

            } else {
                // A line whose number parses to zero or less is dropped here, including the one
                // just saved with "0".
                for (Iterator<ProductUp> iterator = upPros.iterator(); iterator.hasNext(); ) {
                    ProductUp pd = iterator.next();
                    if (Double.parseDouble(pd.getNumber()) <= 0) {
                        iterator.remove();
                    }
                }
            }


            // notifyDataSetChanged makes each row read upPros again, so the saved quantity and
            // unit appear in the list.
            adapter.notifyDataSetChanged();
            dialog.dismiss();
        }

        void show() {
            dialog.show();
        }

        /**
         * Copies the GoodsInfo fields that describe one order line into p, turning the id and
         * quantity into strings. Unlike the activity's setProduct, it also copies goods_remark and
         * sale_price, so lines saved from the dialog carry the promotion note and sale price.
         */
        private void setProduct(GoodsInfo product, ProductUp p) {
            p.setGoods_id(product.getGoods_id() + "");
            p.setSingleprice(product.getSingleprice());
            p.setUnit_name(product.getUnit());
            p.setNumber(product.getNum() + "");
            p.setGoods_name(product.getGoods_name());
            p.setActivity(product.getActivity());
            p.setGoods_unit(product.getGoods_unit());//1=零售；2=批发
            p.setGoods_unit_s(product.getGoods_unit_s());
            p.setGoods_unit_b(product.getGoods_unit_b());
            p.setGoods_base_price_s(product.getGoods_base_price_s());
            p.setGoods_base_price_b(product.getGoods_base_price_b());
            p.setGoods_convert_b(product.getGoods_convert_b());
            p.setOrg_parent_id(product.getOrg_parent_id());
            p.setDetachable(product.getDetachable());
            p.setStock_b(product.getStock_b());
            p.setStock_s(product.getStock_s());
            p.setStock_des(product.getStock_des());
            p.setGoods_spec(product.getGoods_spec());
            p.setAc(product.getAc());
            p.setGoods_remark(product.getGoods_remark());
            p.setSale_price(product.getSale_price());
            p.setLast_sale_price_s(product.getLast_sale_price_s());
            p.setLast_sale_price_b(product.getLast_sale_price_b());

            p.setGoods_sale_price_s(product.getGoods_sale_price_s());
            p.setGoods_sale_price_b(product.getGoods_sale_price_b());

        }
    }


    /**
     * Emptying the search box fires the TextWatcher, which reloads the unfiltered goods and hides
     * this button.
     */
    @OnClick(R.id.iv_clear)
    public void clear() {
        et_search.setText("");
    }

    /**
     * Returns the picks under the "pros" key with RESULT_OK and closes. upPros is never null here,
     * since initView creates it and later code only replaces it with new lists; it may be empty.
     */
    @OnClick(R.id.tv_sure)
    public void sure() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("pros", upPros);
        setResult(RESULT_OK, intent);
        finish();
    }


    // 处理活动选择返回的商品

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply is handled, and within it only request code ACCHOOSE; super is
        // called only on RESULT_OK. The returned product's first promotion lists its goods, and
        // each one found in list by goods id gets that promotion's num and unit name, is marked as
        // big unit "2", and is priced and added to upPros through getPrice1.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ACCHOOSE:
                    GoodsInfo product = data.getParcelableExtra("product");
                    for (int i = 0; i < product.getAc().get(0).getGoods_list().size(); i++) {//活动商品
                        for (int j = 0; j < list.size(); j++) {//商品列表
                            // Goods ids are compared as ints here, while upPros entries are
                            // matched by id string.
                            if (list.get(j).getGoods_id() == (product.getAc().get(0)
                                    .getGoods_list().get(i).getGoods_id())) {
                                list.get(j).setNum(product.getAc().get(0).getGoods_list().get
                                        (i).getNum() + "");
                                list.get(j).setUnit(product.getAc().get(0).getGoods_list().get
                                        (i).getUnit_name());
                                list.get(j).setGoods_unit("2");//设置单位为2
                                getPrice1(list.get(j));
                                // The adapter is refreshed right after the request is sent, before
                                // getPrice1's reply has filled in the prices.
                                mAdapter.setData(list);

                            }
                        }
                    }
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Copies a GoodsInfo into an order line for getPrice1. It leaves p's goods_remark and
     * sale_price as they were, unlike InputDialog.setProduct.
     */
    private void setProduct(GoodsInfo goodsInfo, ProductUp p) {
        p.setGoods_id(goodsInfo.getGoods_id() + "");
        p.setSingleprice(goodsInfo.getSingleprice());
        p.setUnit_name(goodsInfo.getUnit());
        p.setNumber(goodsInfo.getNum() + "");
        p.setGoods_name(goodsInfo.getGoods_name());
        p.setActivity(goodsInfo.getActivity());
        p.setGoods_unit(goodsInfo.getGoods_unit());//1=散装；2=包装的
        p.setGoods_unit_s(goodsInfo.getGoods_unit_s());
        p.setGoods_unit_b(goodsInfo.getGoods_unit_b());
        p.setGoods_base_price_s(goodsInfo.getGoods_base_price_s());
        p.setGoods_base_price_b(goodsInfo.getGoods_base_price_b());
        p.setGoods_convert_b(goodsInfo.getGoods_convert_b());
        p.setOrg_parent_id(goodsInfo.getOrg_parent_id());
        p.setDetachable(goodsInfo.getDetachable());
        p.setStock_b(goodsInfo.getStock_b());
        p.setStock_s(goodsInfo.getStock_s());
        p.setStock_des(goodsInfo.getStock_des());
        p.setGoods_spec(goodsInfo.getGoods_spec());
        p.setAc(goodsInfo.getAc());
        p.setLast_sale_price_s(goodsInfo.getLast_sale_price_s());
        p.setLast_sale_price_b(goodsInfo.getLast_sale_price_b());


        p.setGoods_sale_price_s(goodsInfo.getGoods_sale_price_s());
        p.setGoods_sale_price_b(goodsInfo.getGoods_sale_price_b());

    }


    /**
     * JSON shape of the price reply parsed in getPrice and getPrice1: error "-1" means success,
     * msg is shown otherwise, and data carries the figures.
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
     * Price, stock and promotion data for one goods. getPrice and getPrice1 copy its base, last
     * and current sale prices for both units, its three stock fields and activity onto the
     * GoodsInfo. Every value is a string, parsed with Double.parseDouble where the dialog compares
     * or computes prices.
     */
    public static class DataBean {
        private   String depot_id;
        private   String goods_id;
        private   String wholesale_num_s;
        private   String wholesale_num_b;
        private   String unit_default;
        private   String goods_base_price_s;
        private   String goods_base_price_b;

        private   String goods_sale_price_s;
        private   String goods_sale_price_b;



        private   String last_sale_price_s;
        private   String last_sale_price_b;

        private   String goods_base_convert;
        private   String stock_s;
        private   String stock_b;
        private   String stock_des;
        /**
         * Promotions for the goods. The dialog looks at entry 0's act_type, where "1" shows the
         * promotion picker link and "2" supplies a fixed act_price, and matches the other entries
         * by goods_unit.
         */
        private   ArrayList<Ac> activity;

        public String getGoods_sale_price_s() {
            return goods_sale_price_s;
        }

        public void setGoods_sale_price_s(String goods_sale_price_s) {
            this.goods_sale_price_s = goods_sale_price_s;
        }

        public String getGoods_sale_price_b() {
            return goods_sale_price_b;
        }

        public void setGoods_sale_price_b(String goods_sale_price_b) {
            this.goods_sale_price_b = goods_sale_price_b;
        }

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

        public ArrayList<Ac> getActivity() {
            return activity;
        }

        public void setActivity(ArrayList<Ac> activity) {
            this.activity = activity;
        }
    }

    /**
     * One promotion, made Parcelable so it travels inside the GoodsInfo sent to AcYuActivity and
     * back. The Parcel constructor reads the fields in exactly the order writeToParcel writes
     * them, so adding or reordering a field means changing both.
     */
    public static class Ac implements Parcelable {

        private String                   act_id;
        private String                   is_close;
        private String                   start_time;
        private String                   end_time;
        private String                   act_type;
        private String                   act_price;//活动价格
        private String                   act_money;
        private String                   act_offer_money;

        private String                   goods_id;
        private String                   goods_unit;//1：小单位，2：大单位
        private String                   goods_num;
        private String                   cust_type;
        private String                   act_note;
        private int                      cuxiao;
        private ArrayList<GoodsListBean> goods_list;
        private ArrayList<SongGoodsBean> song_goods;

        /**
         * Fields are read in writeToParcel's order; the two nested lists are rebuilt by the
         * CREATOR of their element types.
         */
        protected Ac(Parcel in) {
            act_id = in.readString();
            is_close = in.readString();
            start_time = in.readString();
            end_time = in.readString();
            act_type = in.readString();
            act_price = in.readString();
            act_money = in.readString();
            act_offer_money = in.readString();
            goods_id = in.readString();
            goods_unit = in.readString();
            goods_num = in.readString();
            cust_type = in.readString();
            act_note = in.readString();
            cuxiao = in.readInt();
            goods_list = in.createTypedArrayList(GoodsListBean.CREATOR);
            song_goods = in.createTypedArrayList(SongGoodsBean.CREATOR);
        }


        public String getAct_id() {
            return act_id;
        }

        public void setAct_id(String act_id) {
            this.act_id = act_id;
        }

        public String getIs_close() {
            return is_close;
        }

        public void setIs_close(String is_close) {
            this.is_close = is_close;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getAct_type() {
            return act_type;
        }

        public void setAct_type(String act_type) {
            this.act_type = act_type;
        }

        public String getAct_price() {
            return act_price;
        }

        public void setAct_price(String act_price) {
            this.act_price = act_price;
        }

        public String getAct_money() {
            return act_money;
        }

        public void setAct_money(String act_money) {
            this.act_money = act_money;
        }

        public String getAct_offer_money() {
            return act_offer_money;
        }

        public void setAct_offer_money(String act_offer_money) {
            this.act_offer_money = act_offer_money;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_unit() {
            return goods_unit;
        }

        public void setGoods_unit(String goods_unit) {
            this.goods_unit = goods_unit;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getCust_type() {
            return cust_type;
        }

        public void setCust_type(String cust_type) {
            this.cust_type = cust_type;
        }

        public String getAct_note() {
            return act_note;
        }

        public void setAct_note(String act_note) {
            this.act_note = act_note;
        }

        public int getCuxiao() {
            return cuxiao;
        }

        public void setCuxiao(int cuxiao) {
            this.cuxiao = cuxiao;
        }

        public ArrayList<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(ArrayList<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public ArrayList<SongGoodsBean> getSong_goods() {
            return song_goods;
        }

        public void setSong_goods(ArrayList<SongGoodsBean> song_goods) {
            this.song_goods = song_goods;
        }

        /**
         * No file descriptors are written, so the content flags are 0.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.act_id);
            dest.writeString(this.is_close);
            dest.writeString(this.start_time);
            dest.writeString(this.end_time);
            dest.writeString(this.act_type);
            dest.writeString(this.act_price);
            dest.writeString(this.act_money);
            dest.writeString(this.act_offer_money);
            dest.writeString(this.goods_id);
            dest.writeString(this.goods_unit);
            dest.writeString(this.goods_num);
            dest.writeString(this.cust_type);
            dest.writeString(this.act_note);
            dest.writeInt(this.cuxiao);
            // writeTypedList writes each element through its own writeToParcel, and
            // createTypedArrayList in the constructor reads them back.
            dest.writeTypedList(this.goods_list);
            dest.writeTypedList(this.song_goods);
        }

        /**
         * The Parcelable contract requires this static CREATOR field; Android looks it up by this
         * exact name to rebuild Ac objects from a parcel.
         */
        public static final Creator<Ac> CREATOR = new Creator<Ac>() {
            @Override
            public Ac createFromParcel(Parcel in) {
                return new Ac(in);
            }

            @Override
            public Ac[] newArray(int size) {
                return new Ac[size];
            }
        };
    }

    /**
     * One goods of a promotion as returned from AcYuActivity. onActivityResult matches its int
     * goods_id against the list and copies its num and unit_name onto the matching row.
     */
    public static class GoodsListBean implements Parcelable {
        private int    goods_id;
        private String goods_name;
        private String goods_spec;
        private int    goods_unit;
        private String unit_name;//（如瓶、箱等）
        private String main_img;//（首图）
        private String goods_convert_b;//（包装量）

        private String num;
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

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getGoods_convert_b() {
            return goods_convert_b;
        }

        public void setGoods_convert_b(String goods_convert_b) {
            this.goods_convert_b = goods_convert_b;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_spec() {
            return goods_spec;
        }

        public void setGoods_spec(String goods_spec) {
            this.goods_spec = goods_spec;
        }

        public int getGoods_unit() {
            return goods_unit;
        }

        public void setGoods_unit(int goods_unit) {
            this.goods_unit = goods_unit;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getMain_img() {
            return main_img;
        }

        public void setMain_img(String main_img) {
            this.main_img = main_img;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * ints and strings alternate here, so the Parcel constructor must call readInt and
         * readString at exactly the same positions.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.goods_id);
            dest.writeString(this.goods_name);
            dest.writeString(this.goods_spec);
            dest.writeInt(this.goods_unit);
            dest.writeString(this.unit_name);
            dest.writeString(this.main_img);
            dest.writeString(this.goods_convert_b);
            dest.writeString(this.num);
            dest.writeString(this.stock_s);
            dest.writeString(this.stock_b);
            dest.writeString(this.stock_des);
        }

        /**
         * Reads the fields back in writeToParcel's order, matching each readInt and readString to
         * the write at the same position.
         */
        protected GoodsListBean(Parcel in) {
            this.goods_id = in.readInt();
            this.goods_name = in.readString();
            this.goods_spec = in.readString();
            this.goods_unit = in.readInt();
            this.unit_name = in.readString();
            this.main_img = in.readString();
            this.goods_convert_b = in.readString();
            this.num = in.readString();
            this.stock_s = in.readString();
            this.stock_b = in.readString();
            this.stock_des = in.readString();
        }

        /**
         * Used by Ac's createTypedArrayList to rebuild its goods_list from the parcel.
         */
        public static final Creator<GoodsListBean> CREATOR = new Creator<GoodsListBean>() {
            @Override
            public GoodsListBean createFromParcel(Parcel source) {
                return new GoodsListBean(source);
            }

            @Override
            public GoodsListBean[] newArray(int size) {
                return new GoodsListBean[size];
            }
        };
    }

    /**
     * Another goods entry carried inside a promotion, in its song_goods list. It follows the same
     * parcel rule: the constructor reads fields in the order writeToParcel writes them.
     */
    public static class SongGoodsBean implements Parcelable {

        private String song_goods_id;
        private String song_goods_name;
        private String song_goods_spec;
        private int    song_goods_unit;
        private String song_unit_name;
        private int    song_goods_num;
        private String song_main_img;
        private int    man_num;
        private String goods_convert_b;

        /**
         * Reads in writeToParcel's order; the three int fields fall at the fourth, sixth and
         * eighth positions.
         */
        protected SongGoodsBean(Parcel in) {
            song_goods_id = in.readString();
            song_goods_name = in.readString();
            song_goods_spec = in.readString();
            song_goods_unit = in.readInt();
            song_unit_name = in.readString();
            song_goods_num = in.readInt();
            song_main_img = in.readString();
            man_num = in.readInt();
            goods_convert_b = in.readString();
        }

        public String getGoods_convert_b() {
            return goods_convert_b;
        }

        public void setGoods_convert_b(String goods_convert_b) {
            this.goods_convert_b = goods_convert_b;
        }

        public String getSong_goods_id() {
            return song_goods_id;
        }

        public void setSong_goods_id(String song_goods_id) {
            this.song_goods_id = song_goods_id;
        }

        public String getSong_goods_name() {
            return song_goods_name;
        }

        public void setSong_goods_name(String song_goods_name) {
            this.song_goods_name = song_goods_name;
        }

        public String getSong_goods_spec() {
            return song_goods_spec;
        }

        public void setSong_goods_spec(String song_goods_spec) {
            this.song_goods_spec = song_goods_spec;
        }

        public int getSong_goods_unit() {
            return song_goods_unit;
        }

        public void setSong_goods_unit(int song_goods_unit) {
            this.song_goods_unit = song_goods_unit;
        }

        public String getSong_unit_name() {
            return song_unit_name;
        }

        public void setSong_unit_name(String song_unit_name) {
            this.song_unit_name = song_unit_name;
        }

        public int getSong_goods_num() {
            return song_goods_num;
        }

        public void setSong_goods_num(int song_goods_num) {
            this.song_goods_num = song_goods_num;
        }

        public String getSong_main_img() {
            return song_main_img;
        }

        public void setSong_main_img(String song_main_img) {
            this.song_main_img = song_main_img;
        }

        public int getMan_num() {
            return man_num;
        }

        public void setMan_num(int man_num) {
            this.man_num = man_num;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here must stay in step with the Parcel constructor above.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.song_goods_id);
            dest.writeString(this.song_goods_name);
            dest.writeString(this.song_goods_spec);
            dest.writeInt(this.song_goods_unit);
            dest.writeString(this.song_unit_name);
            dest.writeInt(this.song_goods_num);
            dest.writeString(this.song_main_img);
            dest.writeInt(this.man_num);
            dest.writeString(this.goods_convert_b);
        }

        /**
         * Used by Ac's createTypedArrayList to rebuild its song_goods list from the parcel.
         */
        public static final Creator<SongGoodsBean> CREATOR = new Creator<SongGoodsBean>() {
            @Override
            public SongGoodsBean createFromParcel(Parcel in) {
                return new SongGoodsBean(in);
            }

            @Override
            public SongGoodsBean[] newArray(int size) {
                return new SongGoodsBean[size];
            }
        };
    }
}
