/*
 * Builds an order for the shop passed in the intent and submits it. Products come back from
 * GoodsAddYuActivity and are merged into list_pro. initAc then splits them into plain rows
 * (list_ac) and bundle groups keyed by activity id (skuIdMap), and each group asks the server for
 * its gift rows before the lists are redrawn. Tapping a row opens ChangeDialog, which edits
 * quantity, unit and price in place. Deleting or saving rebuilds the groups and the sum through
 * initAc and initTotal. The submit button opens InputDialog, which calls submitOrder with
 * list_pro.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.belraro.zdb.base.BaseSwipeListAdapter;
import com.belraro.zdb.bean.ProductUp;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.Arith;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.StringUtils;
import com.belraro.zdb.view.sale.view.ListViewForScrollView;
import com.belraro.zdb.view.widget.HeaderView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 商品确认
 */
public class GoodsSureYuActivity extends BaseActivity {
    /*按活动id分组的活动商品*/
    Map<String,ArrayList<ProductUp>> skuIdMap;
    @InjectView(R.id.rootView)
    LinearLayout mRootView;
    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.price)
    TextView price;
    @InjectView(R.id.spec)
    TextView spec;
    ProductAdapter adapter;
    /**
     * Every chosen product, including bundle members, lives here. This list is what gets totaled
     * and submitted. Gift rows are added only to the skuIdMap lists, so they never reach this
     * list.
     */
    ArrayList<ProductUp> list_pro;
    /**
     * The rows shown in the plain list: list_pro minus products whose first activity has act_type
     * "1". A bundle group is added back here when its gift request returns an error code other
     * than 1.
     */
    ArrayList<ProductUp> list_ac;
    InputDialog dialog;
    @InjectView(R.id.submitBtn)
    Button mSubmitBtn;
    @InjectView(R.id.total)
    TextView tv_total;
    @InjectView(R.id.shopName)
    TextView mShopName;
    private Shop mShop;
    /**
     * The last formatted total, written by initTotal. The submit callbacks use it to restore
     * tv_total.
     */
    String totalText="";
    /**
     * Sum of all line amounts, computed by initTotal. InputDialog formats it into its money field
     * when it is built.
     */
    private double total;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_goods_sure_yu;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        price.setText("单价");
        spec.setText("包装量");
        headerView.getLeftImageView().setImageResource(R.drawable.backyu);
        headerView.getLeftTextView().setText("返回");
        headerView.getLeftTextView().setTextColor(Color.WHITE);
        headerView.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The intent must carry a "shop" extra, because getName is called on it on the next line.
        mShop = getIntent().getParcelableExtra("shop");
        mShopName.setText("店铺名称 : "+mShop.getName());
        list_pro = new ArrayList<>();
        list_ac=new ArrayList<>();
        skuIdMap=new HashMap<>();
        // list_pro is still empty here, so no list view is added yet, and initTotal shows a zero
        // total.
        initListView();
        initTotal();
    }
    @OnClick(R.id.addProduct)
    public void addGoods(){
        // Request code 1000 is the only code onActivityResult handles.
        Intent intent=new Intent(context, GoodsAddYuActivity.class);
        intent.putExtra("shop",mShop);
        startActivityForResult(intent,1000);
    }

    /*初始展示列表*/
    private void initListView(){
        insertListView(list_pro);
    }

    /*普通商品列表*/
    ListViewForScrollView mlistView ;
    private void insertListView(ArrayList<ProductUp> products) {
        // Adds nothing for an empty list. Callers clear mRootView before calling, so each call
        // adds one fresh list at the top. The ptype argument 1 passed to ChangeDialog is not read
        // by its constructor.
        if(products.size()!=0){
            View view=getLayoutInflater().inflate(R.layout.common_product_list,null);
            mlistView = ButterKnife.findById(view, R.id.list);
            // The separator view is hidden only for the plain list. Bundle lists keep it and get a
            // top margin of 20 instead.
            ButterKnife.findById(view, R.id.viewcut).setVisibility(View.GONE);
            adapter=new ProductAdapter(context,products);
            mlistView.setAdapter(adapter);
            mlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    final ProductUp productBean = products.get(position);
                    final ChangeDialog dialog=new ChangeDialog(context,productBean,adapter,1);
                    dialog.show();
                }
            });
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            mRootView.addView(view,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            // Row heights are only known after the view is attached, so the list height is set
            // here so that every row shows.
            setListViewHeightBasedOnChildren(mlistView);
        }
    }
    /*活动商品列表（含赠品）*/
    private void insertListView1(ArrayList<ProductUp> products) {
        // Builds one bundle group's list with its own adapter. The adapter is not stored, so later
        // edits reach it only through a full redraw by initAc.
        if(products.size()!=0){
            View view=getLayoutInflater().inflate(R.layout.common_product_list,null);
            ListViewForScrollView mlistViewAc = ButterKnife.findById(view, R.id.list);
            final ProductAdapter adapterAc=new ProductAdapter(context,products);
            mlistViewAc.setAdapter(adapterAc);
            mlistViewAc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    final ProductUp productBean = products.get(position);
                    /**赠品不可修改*/
                    if (!productBean.getSingleprice().equals("赠品")) {
                        final ChangeDialog dialog = new ChangeDialog(context, productBean, adapterAc, 1);
                        dialog.show();
                    }
                }
            });
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            // Separates each bundle group visually from the list above it.
            layoutParams.topMargin=20;
            view.setLayoutParams(layoutParams);
            mRootView.addView(view,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            setListViewHeightBasedOnChildren(mlistViewAc);
        }
    }

    @OnClick(R.id.submitBtn)
    /**
     * 点击提交
     */
    public void clickSubmit(){
        // Submitting needs at least one product in list_pro. Gift rows alone never count, because
        // they are not in that list.
        if(list_pro==null || list_pro.size() == 0) {
            showToast("请至少选择一种商品");
            return;
        }
        // The button stays disabled until the dialog is cancelled or submitOrder's callbacks
        // re-enable it.
        mSubmitBtn.setEnabled(false);
        if(dialog == null){
            // The dialog is created once and reused, so its money text is the total from when it
            // was first built.
            dialog = new InputDialog();
        }
        // Prevents a second show() while the dialog is already visible.
        if (!dialog.getisshow()) {
            dialog.show();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Merges the returned products into list_pro. For each returned product, every existing
        // entry with the same goods_id is removed, then all returned items are appended. Example:
        // list_pro [A(5), B(7)] and returned [A'(5), C(9)] give [B, A', C].
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case 1000:
                    ArrayList<ProductUp> temps = data.getParcelableArrayListExtra("pros");
                    if(temps!=null){
                        /**
                         * 合并集合
                         */
                        for (ProductUp p:temps) {
                            if(list_pro.size()!=0 && list_pro!=null){
                                Iterator<ProductUp> iterator = list_pro.iterator();
                                while (iterator.hasNext()) {
                                    ProductUp pd = iterator.next();
                                    if(p.getGoods_id().equals(pd.getGoods_id())){
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                        list_pro.addAll(temps);
                        // Rebuilds groups and views first, then the sum, so both reflect the
                        // merged list.
                        initAc();
                        initTotal();
                    }
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    private void initAc(){
        // Clearing the map makes every old group list unreachable, which lets getGoods drop
        // replies that arrive for an earlier grouping.
        skuIdMap.clear();
        list_ac.clear();
        list_ac.addAll(list_pro);
        for (ProductUp skuVo : list_pro) {
            // Only the first activity entry decides whether a product joins a bundle group, and
            // only act_type "1" does.
            if (skuVo.getAc()!=null && skuVo.getAc().size()>0 && skuVo.getAc().get(0).getAct_type().equals("1")) {
                list_ac.remove(skuVo);
                ArrayList<ProductUp> tempList = skuIdMap.get(skuVo.getAc().get(0).getAct_id());
                if(tempList==null){
                    tempList = new ArrayList<>();
                    tempList.add(skuVo);
                    skuIdMap.put(skuVo.getAc().get(0).getAct_id(), tempList);
                }else {
                    tempList.add(skuVo);
                }
            }
        }
        // With groups present, each group gets one gift request, and the redraw happens in each
        // request's onFinish. Without groups, the plain list is redrawn at once.
        if(skuIdMap.size()>0){
            for (String skuId : skuIdMap.keySet()) {
                getGoods(skuIdMap.get(skuId),skuId);
            }
        }else {
            mRootView.removeAllViews();
            insertListView(list_ac);
        }
    }

    /**
     * 请求赠品
     */
    public void getGoods(ArrayList<ProductUp> goods , final String id) {
        // Builds two bracketed, comma-separated lists in matching order: goods ids in s, and
        // quantities in big units in s1. Example: item 11 in unit "1" with number 24 and pack size
        // 12 adds 24 divided by 12 to s1. Item 12 in unit "2" with number 3 adds 3 as entered. s
        // ends as "[11,12]".
        String s = "[";
        String s1 = "[";
        for (int i = 0; i < goods.size(); i++) {
            s += goods.get(i).getGoods_id();
            if (i < goods.size() - 1)
                s += ",";

            // Unit "1" is the small unit, as ChangeDialog.save stores it, so the quantity is
            // converted into packs by dividing by goods_convert_b.
            if (goods.get(i).getGoods_unit().equals("1")){
               s1 +=  Arith.div(Double.parseDouble(goods.get(i).getNumber()),Double.parseDouble(goods.get(i).getGoods_convert_b()));
            }else {
                s1 += goods.get(i).getNumber();
            }
            if (i < goods.size() - 1)
                s1 += ",";
        }
        s += "]";
        s1 += "]";
        // Hidden again in onFinish or onFailure.
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getAcGoods(context,mShop.getCt_id(), s, s1, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                // A later initAc call puts a new list, or none, under this id. The reference check
                // then drops this stale reply instead of adding gifts to the wrong list.
                if(skuIdMap.get(id)!=goods) return;
                Code code = JsonUtil.fromJson(responseInfo.result, Code.class);
                // Here an error value of 1 means the gift list is present. Gifts become ProductUp
                // rows priced "赠品", in unit "2" with goods_id "-1", and are appended to the group
                // only.
                if(code.getError()==1) {
                    AcGoods acGoods = JsonUtil.fromJson(responseInfo.result, AcGoods.class);
                    List<GoodsAddYuActivity.SongGoodsBean> list = acGoods.getData();
                    for (int i = 0; i < list.size(); i++) {
                        ProductUp productUp = new ProductUp();
                        productUp.setGoods_name(list.get(i).getSong_goods_name());
                        productUp.setSingleprice("赠品");
                        productUp.setUnit_name(list.get(i).getSong_unit_name());
                        productUp.setGoods_unit("2");
                        productUp.setNumber(list.get(i).getSong_goods_num()+"");
                        productUp.setGoods_id("-1");
                        productUp.setGoods_convert_b(list.get(i).getGoods_convert_b());
                        skuIdMap.get(id).add(productUp);
                    }
                }else {
                    //错误就讲活动添加到普通商品
                    list_ac.addAll(skuIdMap.get(id));
                    //并且删除活动map
                    skuIdMap.remove(id);
                }
            }

            @Override
            public void onFinish() {
                // Redraws the whole screen: the plain list first, then one list per remaining
                // group. With several groups, each reply redraws everything, so the last reply to
                // finish sets the final layout.
                mRootView.removeAllViews();
                insertListView(list_ac);
                for (String skuId : skuIdMap.keySet()) {
                    insertListView1(skuIdMap.get(skuId));
                }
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
     * 提交订单
     */
    public void submitOrder(int orderWay, String money, String content) {
        // Sends the shop id, the chosen way id as text, the remark and list_pro. The money
        // argument is not passed on.
        NetApi.submitOrderYckYu(context, mShop.getId(), "" + orderWay, content, list_pro, null, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                com.belraro.zdb.net.BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, com.belraro.zdb.net.BaseResp.class);
                // For this endpoint, an error value of -1 means the order was accepted. In that
                // case the screen closes with RESULT_OK. Any other value only shows the server
                // message.
                if (baseResp.getError() == -1) {
                    showToast(baseResp.getMsg());
                    setResult(RESULT_OK);
                    finish();
                }else{
                    showToast(baseResp.getMsg());
                }
            }
            @Override
            public void onFinish() {
                // save() changed the button text to "提交中...", so both completion paths restore the
                // label and re-enable the button.
                tv_total.setText("" + totalText);
                mSubmitBtn.setText("确定下单");
                mSubmitBtn.setEnabled(true);
                mSubmitBtn.setFocusable(true);
            }
            @Override
            public void onFailure(HttpException error) {
                tv_total.setText("" + totalText);
                mSubmitBtn.setText("确定下单");
                mSubmitBtn.setFocusable(true);
                mSubmitBtn.setEnabled(true);
                showToast(error.errorMsg);
            }
        });
    }
    /**
     * Reads only the error and message of a reply. getGoods uses it to decide whether to parse the
     * full AcGoods shape.
     */
    class Code{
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

        private int error;
        private String msg;
    }

    /**
     * Full gift reply. Each element of data becomes one gift row in getGoods.
     */
    class AcGoods{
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

        public List<GoodsAddYuActivity.SongGoodsBean> getData() {
            return data;
        }

        public void setData(List<GoodsAddYuActivity.SongGoodsBean> data) {
            this.data = data;
        }

        private int error;
        private String msg;
        private List<GoodsAddYuActivity.SongGoodsBean> data;
    }
    /**
     * Serves both the plain list and each bundle list. Swiping a row reveals its delete button.
     */
    class ProductAdapter extends BaseSwipeListAdapter<ProductAdapter.ViewHolder> {
        public ProductAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_return_goods;
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.swipe;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }
        @Override
        public void onBindViewHolder(final ViewHolder holder, View convertview, int position) {
            final ProductUp product = (ProductUp) datas.get(position);
            holder.mPrice.setVisibility(View.GONE);
            holder.mSwipe.setEnabled(true);
            holder.mName.setTextColor(getResources().getColor(R.color.gray));
            holder.mName.setTextSize(12);
            holder.mName.setText(product.getGoods_name());
            holder.mSpec.setText(product.getGoods_convert_b() );
            String number = product.getNumber();
            // Trims a trailing ".0" before the unit name is appended. "3.0" shows as "3", while
            // "2.5" and "4" show unchanged.
            if(number.contains(".")) {
                if (number.substring(number.indexOf(".")).equals(".0")) {
                    holder.mNum.setText(number.substring(0, number.indexOf(".")) + product.getUnit_name());
                } else {
                    holder.mNum.setText(product.getNumber() + product.getUnit_name());
                }
            } else {
                holder.mNum.setText(product.getNumber() + product.getUnit_name());
            }
            /**
             * 当价格小于1时，显示0.x   不显示.x
             */
            if(totalText.indexOf(".")==0) {
                totalText="0"+totalText;
            }
            //赠品不可更改
            holder.mTotal.setText(product.getSingleprice());
            // Gift rows are told apart by their price text and drawn in blue.
            if(product.getSingleprice().equals("赠品")){
                holder.mTotal.setTextColor(getResources().getColor(R.color.cpb_blue));
            }else{
                holder.mTotal.setTextColor(getResources().getColor(R.color.black1));
            }
            holder.mSpec.setVisibility(View.VISIBLE);
            holder.mNum.setVisibility(View.VISIBLE);
            holder.mTotal.setVisibility(View.VISIBLE);
            holder.mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The swipe closes first in every case, so a gift row simply closes without
                    // being removed.
                    holder.mSwipe.close();
                    // 赠品不能删除
                    if(!product.getSingleprice().equals("赠品")) {
                        // Removing from list_pro and then calling initAc rebuilds every list, so
                        // this adapter's own notify only matters for its old view.
                        list_pro.remove(product);
                        initAc();
                        initTotal();
                        notifyDataSetChanged();
                        // Only the plain list is re-measured here, because bundle lists are
                        // rebuilt by initAc.
                        if(mlistView!=null){
                            setListViewHeightBasedOnChildren(mlistView);
                        }
                    }
                }
            });
        }

        class ViewHolder extends BaseSwipeListAdapter.ViewHolder {
            @InjectView(R.id.name)
            TextView mName;
            @InjectView(R.id.price)
            TextView mPrice;
            @InjectView(R.id.spec)
            TextView mSpec;
            @InjectView(R.id.num)
            TextView mNum;
            @InjectView(R.id.total)
            TextView mTotal;
            @InjectView(R.id.delete)
            TextView mDelete;
            @InjectView(R.id.swipe)
            SwipeLayout mSwipe;
            public ViewHolder(View view) {
                super(view);
                // When the row opens, a short shake animation plays on the delete button.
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
     * Payment dialog. It offers a single way, cash with id 1, which is preselected. The money line
     * is hidden and not focusable, and the remark is what the user types.
     */
    class InputDialog implements View.OnClickListener {
        @InjectView(R.id.list)
        ListView mList;
        @InjectView(R.id.money)
        EditText mMoney;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.linemoney)
        LinearLayout linemoney;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        /**
         * Inflated as a field initializer, so the view exists before the constructor injects the
         * fields.
         */
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_product_shoukuan, null);
        Dialog dialog;
        ArrayList<InputDialog.OrderWay> orderWays;
        public OrderWay orderWay;

        ChoiceAdapter adapter;
        SparseBooleanArray states;

        public String money;
        public String content;

        public InputDialog() {
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            // "###.00" always gives two decimals but no leading zero. For example 12.5 gives
            // "12.50", and 0 gives ".00", which the next line rewrites to "0.00".
            DecimalFormat df = new DecimalFormat("###.00");
            String moneyText = df.format(total);
            if(moneyText.equals(".00"))moneyText="0.00";
            linemoney.setVisibility(View.GONE);
            mMoney.setText("" + moneyText);
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            /**
             * 初始化支付方式
             */
            orderWays = new ArrayList<>();
            InputDialog.OrderWay way1 = new OrderWay(1,"现金支付");
            orderWays.add(way1);
            mMoney.setFocusable(false);
            orderWay=way1;
            // Maps a list position to its checked state. The same array is shared with
            // ChoiceAdapter, so changes here show on its next redraw.
            states = new SparseBooleanArray(1);
            states.append(0, true);
            adapter = new ChoiceAdapter(context, orderWays, states);
            mList.setAdapter(adapter);
            mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemview, int position, long id) {
                    // Radio-style selection: only the clicked position stays true. With the single
                    // way built above, only position 0 can be clicked, which puts the raw total
                    // back in the money field.
                    for (int i = 0; i < orderWays.size(); i++) {
                        if (i == position) {
                            states.put(i, true);
                        } else {
                            states.put(i, false);
                        }
                    }
                    if(position==2||position==3||position==1){
                        mMoney.setText("0.0");
                    }else {
                        mMoney.setText(total + "");
                    }
                    adapter.notifyDataSetChanged();
                    orderWay=orderWays.get(position);
                }
            });
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                save();
            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
                mSubmitBtn.setEnabled(true);
            }
        }

    /**
     * A payment way. Its id is what submitOrder sends.
     */
    class OrderWay {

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

        int id;
        String name;

        public OrderWay(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * Binds each way's name and its checked state from the shared array. The radio button itself
     * is hidden.
     */
    class ChoiceAdapter extends BaseListAdapter<InputDialog.ChoiceAdapter.ViewHolder> {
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
            InputDialog.OrderWay data = (InputDialog.OrderWay) datas.get(position);
            holder.mName.setText(data.getName());
            holder.mCheck.setChecked(checked.get(position));
            holder.mCheck.setVisibility(View.GONE);
        }

        class ViewHolder  extends BaseListAdapter.ViewHolder{
            @InjectView(R.id.name)
            TextView mName;
            @InjectView(R.id.checkBtn)
            RadioButton mCheck;
            public ViewHolder(View view){
                super(view);
            }
        }
    }

        void save() {
            // Money and remark are read before the dialog closes. The button shows "提交中..." until
            // submitOrder's callbacks restore it.
            money = mMoney.getText().toString();
            content = mContent.getText().toString();
            mSubmitBtn.setEnabled(false);
            mSubmitBtn.setText("提交中...");
            submitOrder(orderWay.getId(), money, content);
            dialog.dismiss();
        }
        void show() {
            dialog.show();
        }

        public boolean getisshow() {

            return dialog.isShowing();

        }
    }
    /**
     * Edits one product in place. flag records the chosen pricing: 1 is the small unit, 2 is the
     * big unit, and 3 is the small unit with a quantity of at least one pack, priced from the
     * big-unit price. save() turns flag into the product's unit and checks stock against it.
     */
    class ChangeDialog implements View.OnClickListener {
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.price)
        EditText mPrice;
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.unit_s)
        TextView unit_s;
        @InjectView(R.id.unit_b)
        TextView unit_b;
        @InjectView(R.id.mprice_ll)
        RelativeLayout mprice_ll;
        @InjectView(R.id.tv_msg)
        TextView tv_msg;
        @InjectView(R.id.contentRoot)
        LinearLayout mContentRoot;

        /**
         * Per-small-unit price derived from the big-unit base price.
         */
        private Double price;
        Context context;
        View view;
        Dialog dialog;
        ProductUp product;
        ProductAdapter adapter;

        public ChangeDialog(Context context, ProductUp product, ProductAdapter adapter,int ptype) {
            this.context = context;
            // Inflates and injects the layout, then wires the buttons and unit toggles, then fills
            // the fields in init().
            this.view = LayoutInflater.from(context).inflate(R.layout.dialog_product_inputyu, null);
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            this.product = product;
            this.adapter = adapter;
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
                unit_s.setOnClickListener(this);
                unit_b.setOnClickListener(this);
            init();
        }
        private int flag=1;
        void init() {
            // Big-unit base price divided by pack size, to two places. For example, 24 over 12
            // gives 2.0.
            price= Arith.div(Double.parseDouble(product.getGoods_base_price_b()),Double.parseDouble(product.getGoods_convert_b()),2);
            mName.setText(product.getGoods_name());
            tv_msg.setText("包装量："+product.getGoods_convert_b()+"     可用库存："+product.getStock_des());
            String s = product.getNumber();
            // Same ".0" trim as the list rows, so "3.0" is shown as "3" for editing.
            if(s.contains(".")){
                if(s.substring(s.indexOf("."),s.length()).equals(".0")){
                    mNum.setText(s.substring(0,s.indexOf(".")));
                }else {
                    mNum.setText("" + product.getNumber());
                }
            }else {
                mNum.setText("" + product.getNumber());
            }
            // The price is never typed. Only the unit toggles and the quantity watcher set it.
            mPrice.setFocusable(false);
            // Both units are offered only when detachable is not "0" and the two unit names
            // differ. Otherwise only the big unit shows, with flag 2.
            if(!product.getDetachable().equals("0")&&!product.getGoods_unit_b().equals(product.getGoods_unit_s())){
                unit_b.setText(product.getGoods_unit_b());
                unit_s.setText(product.getGoods_unit_s());
                if(product.getGoods_unit().equals("1")){
                    flag=1;
                    initUnitAndContent("1",unit_s,unit_b);
                }else{
                    flag=2;
                    initUnitAndContent("2",unit_b,unit_s);
                }
            }else{
                unit_b.setText(product.getGoods_unit_b());
                flag=2;
                initUnitAndContent("2",unit_b,unit_s);
                unit_s.setVisibility(View.GONE);
            }
            // Decimals are allowed at first. On the first edit, any unit other than 斤 or 克
            // switches the field to whole numbers.
            mNum.setInputType(InputType.TYPE_CLASS_NUMBER
                    | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            mNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // For 斤 and 克, at most two decimals are kept: "1.234" becomes "1.23". The
                    // setText call fires the watcher again, but the text then fits, so it stops.
                    if(product.getGoods_unit_s().equals("斤")||product.getGoods_unit_s().equals("克")){
                        String text=s.toString();
                        if(text.contains(".")){
                            int index=text.indexOf(".");
                            if(index+3<text.length()){
                                //说明这个字符串还太长了
                                text=text.substring(0,index+3);
                                mNum.setText(text);
                                mNum.setSelection(text.length());
                            }
                        }
                    }else{
                        mNum.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                    // Repricing while typing happens only with the small unit (flag not 2), on a
                    // product that can be split into two distinct units, and when its first
                    // activity is not a type "2" fixed price on unit "1".
                    if((product.getAc()==null || product.getAc().size()<=0 ||
                            !product.getAc().get(0).getAct_type().equals("2") || !product.getAc().get(0).getGoods_unit().equals("1")) && !product.getDetachable().equals("0")&&!product.getGoods_unit_b().equals(product.getGoods_unit_s())&&flag!=2){
                        // "" and "." are excluded before parsing. With pack size 12, typing 12
                        // switches to the derived price and flag 3. Typing 5 uses the last small
                        // sale price if it is positive, otherwise the small base price, with flag
                        // 1.
                        if(!mNum.getText().toString().equals("")&&!mNum.getText().toString().equals(".")&&Double.parseDouble(mNum.getText().toString())>=Double.parseDouble(product.getGoods_convert_b())){
                            mPrice.setText(""+String.valueOf(price));
                            flag=3;
                        }else{
                            if(product.getLast_sale_price_s()!=null &&Double.parseDouble(product.getLast_sale_price_s())>0){
                                mPrice.setText(product.getLast_sale_price_s());
                            }else{
                                mPrice.setText(product.getGoods_base_price_s());
                            }
                            flag=1;
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // The remark shows an activity note and cannot be edited.
            mContent.setEnabled(false);
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                // Confirming with an empty quantity or price closes the dialog without saving.
                if(!TextUtils.isEmpty(mNum.getText().toString())&&!TextUtils.isEmpty(mPrice.getText().toString())) {
                    save();
                }else{
                    dialog.dismiss();
                }
            }
            else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            }else if(v.getId() == R.id.unit_s){
                // The unit toggles reprice at once, and the unit is also stored into flag.
                flag=1;
                initUnitAndContent("1",unit_s,unit_b);

            }else if(v.getId() == R.id.unit_b){
                initUnitAndContent("2",unit_b,unit_s);
                flag=2;
            }
        }

        /**
         * 初始化选择单位和计量
         */
        private void initUnitAndContent(String unit, TextView unitchoose, TextView unitunchoose) {
            // Unit "1" is small and "2" is big. A matching activity on the chosen unit shows its
            // note and sets the product's sale price for that unit. With no match, the sale price
            // and remark are cleared. The price comes from a type "2" first activity on this unit,
            // otherwise from the last sale price if it is positive, otherwise from the base price.
            ArrayList<GoodsAddYuActivity.Ac> prostocklist=product.getAc();
            boolean isHave = false;
            if(prostocklist!=null) {
                for (int i = 0; i < prostocklist.size(); i++) {
                    // A first activity of act_type "1" is the bundle and is skipped; every later
                    // entry is checked for a unit match.
                    if(i != 0 || !prostocklist.get(0).getAct_type().equals("1")) {
                        if (prostocklist.get(i).getGoods_unit().equals(unit)) {
                            isHave = true;
                            // If several entries match, the note of the last one is shown.
                            mContent.setText(prostocklist.get(i).getAct_note());
                        }
                    }
                }
            }
            if(isHave){
                mContentRoot.setVisibility(View.VISIBLE);
                if(unit.equals("1")) {
                    product.setSale_price(product.getGoods_sale_price_s());
                }else{
                    product.setSale_price(product.getGoods_sale_price_b());
                }
            }else {
                mContentRoot.setVisibility(View.GONE);
                product.setSale_price("");
                product.setGoods_remark("");
            }
            // The chosen unit is drawn white on blue, and the other black on white.
            unitchoose.setBackgroundColor(getResources().getColor(R.color.cpb_blue));
            unitunchoose.setBackgroundColor(getResources().getColor(R.color.white));
            unitunchoose.setTextColor(getResources().getColor(R.color.black));
            unitchoose.setTextColor(getResources().getColor(R.color.white));
            if(unit.equals("2")) {
                if(prostocklist!=null && prostocklist.size()>0 && prostocklist.get(0).getAct_type().equals("2") && prostocklist.get(0).getGoods_unit().equals(unit)){
                    mPrice.setText(prostocklist.get(0).getAct_price());
                }else {
                    if(product.getLast_sale_price_b()!=null &&Double.parseDouble(product.getLast_sale_price_b())>0){
                        mPrice.setText(product.getLast_sale_price_b());
                    }else {
                        mPrice.setText(product.getGoods_base_price_b());
                    }
                }
            }else{
                if(prostocklist!=null && prostocklist.size()>0 && prostocklist.get(0).getAct_type().equals("2") && prostocklist.get(0).getGoods_unit().equals(unit)) {
                    mPrice.setText(prostocklist.get(0).getAct_price());
                }else {
                    // A quantity of at least one pack uses the derived price. flag is left as the
                    // caller set it, so this path keeps flag 1.
                    if (!mNum.getText().toString().equals("") && !mNum.getText().toString().equals(".") && Double.parseDouble(mNum.getText().toString()) >= Double.parseDouble(product.getGoods_convert_b())) {
                        mPrice.setText("" + price);
                    } else {
                        if( product.getLast_sale_price_s()!=null &&Double.parseDouble(product.getLast_sale_price_s())>0){
                            mPrice.setText(product.getLast_sale_price_s());
                        }else {
                            mPrice.setText(product.getGoods_base_price_s());
                        }
                    }
                }
            }
        }
        void save() {
            // Throws if the quantity is not a number. "." by itself is treated as zero.
            if(mNum.getText().toString().equals(".")||Double.parseDouble(mNum.getText().toString())<=0){
                Toast.makeText(context,"数量不能为0",Toast.LENGTH_LONG).show();
            }else{
                // Small-unit flags 1 and 3 are checked against stock_s, and flag 2 against
                // stock_b. For example, 30 against stock_s 20 is refused and the dialog stays
                // open.
                if(flag==1||flag==3){
                    if(Double.parseDouble(mNum.getText().toString())>Double.parseDouble(product.getStock_s()))
                    {
                        showToast("超出可用库存");
                        return;
                    }
                }else if(flag==2){
                    if(Double.parseDouble(mNum.getText().toString())>Double.parseDouble(product.getStock_b()))
                    {
                        showToast("超出可用库存");
                        return;
                    }
                }
                // Flags 1 and 3 both store unit "1" with the small unit name, so a small quantity
                // of a pack or more is still recorded in small units.
                if(flag==1){
                    product.setUnit_name(product.getGoods_unit_s());
                    product.setGoods_unit("1");
                }else if(flag==2) {
                    product.setUnit_name(product.getGoods_unit_b());
                    product.setGoods_unit("2");
                }else if(flag==3){
                    product.setUnit_name(product.getGoods_unit_s());
                    product.setGoods_unit("1");
                }
                // The shown price becomes singleprice, which initTotal multiplies by the quantity.
                product.setSingleprice(mPrice.getText().toString()+"");
                // The remark is overwritten only while the note row is visible and the text is not
                // blank.
                if(mContentRoot.getVisibility() ==View.VISIBLE ){
                    if(!StringUtils.isEmpty(mContent.getText().toString().trim())){
                        product.setGoods_remark(mContent.getText().toString().trim());
                    }
                }
                if(Double.parseDouble(mNum.getText().toString())>0){
                    // Strips leading zeros. For example, "007" becomes "7". A value like "0.5"
                    // keeps the zero before the point.
                    String newStr = mNum.getText().toString().replaceAll("^0+(?=\\d)", "");
                    product.setNumber(newStr);
                }else {
                    product.setNumber(mNum.getText().toString());
                }
                // The sum is recomputed before initAc redraws the lists and fetches gifts again.
                initTotal();
                initAc();
                dialog.dismiss();
            }
        }
        void show() {
            dialog.show();
        }
    }
    private void initTotal(){
        // For each product in list_pro, every activity entry on the product's current unit sets
        // the line amount, and a later match overwrites an earlier one. Type "3" subtracts the
        // offer once per whole threshold reached. Type "2" uses the activity price. Any other type
        // uses singleprice. Without a match, the amount is number times singleprice.
        total=0.0;
        double text=0;
        boolean ishave;
        for (ProductUp mode : list_pro) {
            ishave = false;
            if (mode.getAc()!=null && mode.getAc().size()>0) {
                    for (int i=0;i<mode.getAc().size();i++){
                        if(mode.getAc().get(i).getGoods_unit().equals(mode.getGoods_unit())){
                            ishave = true;
                        if("3".equals(mode.getAc().get(i).getAct_type())){
                            // Example: 10 at 25 gives 250. With act_money 100 and act_offer_money
                            // 10, floor(250/100) = 2, so the line becomes 250 - 20 = 230.
                            text = Arith.mul(Double.parseDouble(mode.getNumber()), Double.parseDouble(mode.getSingleprice()));
                            if (text >= Double.parseDouble(mode.getAc().get(i).getAct_money())){
                            // Dividing at scale 0 with FLOOR already yields a whole count.
                            // Math.floor on the next line leaves it unchanged.
                            Double nums = new BigDecimal(Double.toString(text)).divide(new BigDecimal(Double.toString(Double.parseDouble(mode.getAc().get(i).getAct_money()))), 0, RoundingMode.FLOOR).doubleValue();
                            double floor = Math.floor(nums);
                            text =text-Arith.mul(Double.parseDouble(mode.getAc().get(i).getAct_offer_money()),floor);
                            }
                        }else if("2".equals(mode.getAc().get(i).getAct_type())){
                            text = Arith.mul(Double.parseDouble(mode.getNumber()), Double.parseDouble(mode.getAc().get(i).getAct_price()));
                        }else {
                            text = Arith.mul(Double.parseDouble(mode.getNumber()), Double.parseDouble(mode.getSingleprice()));
                        }
                    }
                    }
                    if(!ishave){
                        text = Arith.mul(Double.parseDouble(mode.getNumber()), Double.parseDouble(mode.getSingleprice()));
                    }
            }else {
                text = Arith.mul(Double.parseDouble(mode.getNumber()), Double.parseDouble(mode.getSingleprice()));
            }
            total+=text;
        }
        // Formatted with SDApp.df and shown at once. The same text is kept in totalText for
        // restoring after submit.
        totalText= SDApp.df.format(total);
        tv_total.setText("" + totalText);
    }
}
