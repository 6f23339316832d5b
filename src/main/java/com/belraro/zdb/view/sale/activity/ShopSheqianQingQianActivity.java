/*
 * Shows one order's outstanding debt for a shop, its past clearing records, and a dialog for
 * recording a new repayment. initView resolves the shop id, name and address from a Shop extra or
 * from plain string extras, attaches the row adapter and calls getQingQianList. That call fetches
 * the order, fills the header views and stores the balance in mon. clickSubmitBtn opens
 * showQingQianDialog only once mon is known; the dialog checks the typed amount against mon, posts
 * it with qkType, then lowers mon locally and refetches. The nested classes are the JSON shapes
 * that JsonUtil parses, plus the list adapter for the records.
 */
package com.belraro.zdb.view.sale.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.L;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShopSheqianQingQianActivity extends BaseActivity {

    /**
     * Filled by ShopSheqianQingQianActivity$$ViewInjector.inject; R.id.shop and R.id.beizhu land
     * in shopName and Tbeizhu.
     */
    @InjectView(R.id.orderCode)
    TextView orderCode;
    @InjectView(R.id.time)
    TextView time;
    @InjectView(R.id.shop)
    TextView shopName;
    @InjectView(R.id.addr)
    TextView addr;
    @InjectView(R.id.realMoney)
    TextView realMoney;
    @InjectView(R.id.lostMoney)
    TextView lostMoney;
    @InjectView(R.id.shoukuanList)
    ListView shoukuanList;
    @InjectView(R.id.submitBtn)
    Button submitBtn;
    /**
     * Hidden in initView, and no code in this class shows it again.
     */
    @InjectView(R.id.beizhu)
    TextView Tbeizhu;

    /**
     * When present, the Shop extra wins over shopid, shopname and shopaddress for the id, name and
     * address.
     */
    Shop shop;
    /**
     * Order identifier from the "id" extra; it goes into both the list request and the submit
     * request.
     */
    String code;
    QingQianAdapter qingQianAdapter;
    /**
     * Only the dialog's two type buttons change this value, and it is read when the sure button
     * posts.
     */
    private String qkType = "1";
    /**
     * Set once in initView but drawn only in the success callback, so these labels stay blank
     * until the first good response.
     */
    String name="", address="";


    /**
     * Fallbacks read from the intent. Each may be null when its extra is absent, and each is used
     * only when shop is null.
     */
    private String shopid;
    private String shopname;
    private String shopaddress;

    @Override
    protected int getLayoutResId() {
        // Layout whose ids the injector looks up; every bound id must exist in it.
        return R.layout.activity_shoppei_sheqian_qingqian;
    }

    /**
     * Runs setup in a fixed order: intent extras, then header values, then the adapter. The
     * adapter must be attached before getQingQianList, because that method's success callback
     * pushes rows into qingQianAdapter.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        shop = getIntent().getParcelableExtra("shop");
        code = getIntent().getStringExtra("id");
        shopid = getIntent().getStringExtra("shopid");
        shopname = getIntent().getStringExtra("shopname");
        shopaddress = getIntent().getStringExtra("shopaddress");

        Tbeizhu.setVisibility(View.GONE);
        // A user whose role equals 23 gets a blue submit button; nothing else here depends on the
        // role.
        if (SDApp.getUser_2().getRole() == 23) {
            submitBtn.setBackgroundResource(R.color.cpb_blue1);
        }

        // Example: with no Shop extra but shopname set, name takes that string; with neither, name
        // becomes null and the header reads "null".
        if(shop != null){
            name = shop.getName();
        }else{
            name = shopname;
        }
        if(shop != null){
            address = shop.getAddress();
        }else{
            address = shopaddress;
        }
        // The adapter starts with an empty list, so no rows show until a response carries records.
        qingQianItems = new ArrayList<>();
        qingQianAdapter = new QingQianAdapter(context, qingQianItems);
        shoukuanList.setAdapter(qingQianAdapter);
        getQingQianList();
    }


    /**
     * Loads the order and its clearing records for the resolved shop id and code. It is called
     * from initView and again after each accepted submit, so its callback overwrites both the
     * header and mon with the server's values.
     */
    private void getQingQianList() {
        String id;
        if(shop != null){
            id = shop.getId();
        }else{
            id = shopid;
        }
        // Shown here and hidden in onFinish and onFailure, so either ending clears it.
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getQingQianList(context, id, code, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                QingEntity qingEntity = JsonUtil.fromJson(responseInfo.result, QingEntity.class);
                // An error value of -1 is the success case; any other value toasts the server's
                // msg and leaves the views as they were.
                if (qingEntity.getError() == -1) {
                    addr.setText("店铺地址：" + address);
                    shopName.setText("店铺名称：" + name);
                    OrderInfoBean orderInfoBean = qingEntity.getData().getOrderInfo();
                    orderCode.setText("订单编号：" + orderInfoBean.getOrder_code());
                    time.setText("订单时间：" + orderInfoBean.getCreate_time());
                    // order_total_money is a string and is shown exactly as sent, with no
                    // formatting, unlike the balance below.
                    realMoney.setText("应收金额：" + orderInfoBean.getOrder_total_money() + "元");
                    // A null banlance_money leaves mon null, so the balance shows blank and
                    // submitting reports the feature as unavailable.
                    mon = orderInfoBean.getBanlance_money();
                    lostMoney.setText("欠款金额：" + (mon == null ? "" : SDApp.df.format(mon)) + "元");
                    // A null or empty record list keeps the rows already shown and only toasts.
                    // The list height is recalculated after changeData, so the measurement covers
                    // the new rows.
                    if(qingEntity.getData().getQingList() !=null && qingEntity .getData().getQingList().size()>0){
                        qingQianAdapter.changeData(qingEntity.getData().getQingList());
                        setListViewHeightBasedOnChildren(shoukuanList);
                    }else{
                        showToast("暂无清欠记录");
                    }

                } else {
                    showToast(qingEntity.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Balance still owed, in yuan. It stays null until a response carries banlance_money, then
     * drops locally by each accepted amount until the refetch replaces it.
     */
    Double mon;//欠款金额

    /**
     * Reached through the injector's click listener on submitBtn. The dialog needs mon, because
     * its checks compare against it.
     */
    @OnClick(R.id.submitBtn)
    public void clickSubmitBtn() {
        if(mon == null){
            showToast("清欠功能未开启");
        }else{
            showQingQianDialog(context);
        }
    }


    /**
     * Set just before a submit is posted and cleared only in its onFinish, so taps on the sure
     * button in between do nothing.
     */
    boolean isSending = false;

    /**
     * Builds a fresh non-cancelable dialog on each call, so only its cancel button or a successful
     * submit closes it. Every listener below captures this dialog's own views.
     */
    public void showQingQianDialog(Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_qingqian, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setCancelable(false)
                .create();
        final EditText money = (EditText) ButterKnife.findById(layout, R.id.money);
        final TextView lMoney = (TextView) ButterKnife.findById(layout, R.id.lostMoney);
        final EditText content = (EditText) ButterKnife.findById(layout, R.id.content);

        Button cancelBtn = (Button) ButterKnife.findById(layout, R.id.cancelBtn);
        Button sureBtn = (Button) ButterKnife.findById(layout, R.id.sureBtn);
        final Button moneycb = (Button) ButterKnife.findById(layout, R.id.cb_money);
        final Button papercb = (Button) ButterKnife.findById(layout, R.id.cb_paper);
        qkType = "1";


        // The two buttons act as a radio pair: the picked one turns orange and sets qkType to "1"
        // (cash) or "2" (paper). qkType is reset to "1" for each new dialog, and the colours
        // reset with each new layout.
        moneycb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moneycb.setBackgroundColor(getResources().getColor(R.color.cpb_orange));
                moneycb.setTextColor(getResources().getColor(R.color.white));
                papercb.setBackgroundColor(getResources().getColor(R.color.white));
                papercb.setTextColor(getResources().getColor(R.color.black));
                qkType = "1";
            }
        });
        papercb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                papercb.setBackgroundColor(getResources().getColor(R.color.cpb_orange));
                papercb.setTextColor(getResources().getColor(R.color.white));
                moneycb.setBackgroundColor(getResources().getColor(R.color.white));
                moneycb.setTextColor(getResources().getColor(R.color.black));
                qkType = "2";
            }
        });

        // mon is printed through Double's own text form, so 66.5 shows as "66.5元", while the
        // header uses SDApp.df.
        lMoney.setText(mon + "元");
        //设置价格只能输入小数，并且小数点后面两位
        money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL); //数字类型并且是Decimal
        money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String temp = s.toString();
                // 删除多余输入的字（不会显示出来）
                if (temp.contains(".")) {
                    int posDot = temp.indexOf(".");
                    // Example: "12.345" has its dot at index 2, and 2 + 3 < 6, so the text becomes
                    // "12.34". setText fires this watcher again, but then 5 < 5 fails and the loop
                    // stops. The cursor is moved to the end of the text.
                    if (posDot + 3 < temp.length()) {
                        temp = temp.substring(0, posDot + 3);
                        money.setText(temp);
                        money.setSelection(temp.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSending) {

                    // Checks in order: empty, zero, then above the balance. A lone "." counts
                    // as empty, because the input type allows it.
                    if(TextUtils.isEmpty(money.getText().toString()) || ".".equals(money.getText().toString())){
                        showToast("清欠金额不能为空!!");
                    }else if(Double.parseDouble(money.getText().toString())==0){
                        showToast("清欠金额不能为0!!");
                    }else if(Double.parseDouble(money.getText().toString())>mon){
                        showToast("清欠金额大于欠款金额");
                    }else{

                        // Same id rule as in getQingQianList.
                        String id ;
                        if(shop != null){
                            id = shop.getId();
                        }else{
                            id = shopid;
                        }
                        L.d("money->" + money.getText().toString() + " content->" + String.valueOf(content));
                        isSending = true;
                        // The amount goes out as the typed text, not the parsed double, together
                        // with qkType, the shop id, code and the remark text.
                        NetApi.submitQingQian(context, qkType, id, code, money.getText().toString(), content.getText().toString(), new RequestCallBack<String>() {
                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                // On a reply, the msg is toasted and the dialog closed before the
                                // balance is updated.
                                ShouResp resp = JsonUtil.fromJson(responseInfo.result, ShouResp.class);
                                showToast(resp.getInfo());

                                alertDialog.dismiss();

                                // Example: mon 100.0 minus 33.33 leaves a double near 66.67 that
                                // may carry binary noise; formatting with "#.00" and parsing back
                                // gives 66.67.
                                mon= mon-Double.parseDouble(money.getText().toString());
                                DecimalFormat    df   = new DecimalFormat("#.00");
                                mon = Double.parseDouble(df.format(mon));
                                // The refetch is asynchronous. The two labels below show the local
                                // value at once, and the refetch callback later overwrites them
                                // and mon with the server's figures when it succeeds.
                                getQingQianList();
                                lMoney.setText(mon + "元");
                                lostMoney.setText("欠款金额: " + mon + "元");
                                // Static flag on ShopSheqianActivity, set only on this success
                                // path.
                                ShopSheqianActivity.isinit =true;
                            }

                            @Override
                            public void onFinish() {
                                isSending = false;
                            }

                            @Override
                            public void onFailure(HttpException error) {
                                // On failure the dialog stays open and mon is unchanged, so the
                                // same amount can be sent again.
                                showToast("清欠提交失败，请重试");

                            }
                        });
                    }
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });


        money.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Once the amount field gains focus, the dialog window keeps the soft keyboard
                    // shown.
                    alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
        alertDialog.show();
    }


    /**
     * Shape of the submit reply: JSON "error" maps to status and "msg" maps to info.
     */
    static class ShouResp {
        @SerializedName("error")
        int status;

        @SerializedName("msg")
        String info;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }

    /**
     * Rows use item_shop_sheqian_qingqian, and onBindViewHolder expects every item to be a
     * QingListBean.
     */
    static class QingQianAdapter extends BaseListAdapter<QingQianAdapter.ViewHolder> {
        int[] color = new int[]{0xffe6e6e6, 0xfffafafa};

        public QingQianAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_shop_sheqian_qingqian;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            // Time, type and amount are shown as the raw strings from the reply, and mReal is
            // hidden on each bind.
            QingListBean item = (QingListBean) datas.get(position);
            holder.time.setText(item.getAddtime());
            holder.type.setText(item.getQktype());
            holder.money.setText(item.getPrice());
            holder.mReal.setVisibility(View.GONE);
        }


        /**
         * Views bound by the ViewHolder injector; onBindViewHolder does not set mark or child.
         */
        static class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.time)
            TextView time;
            @InjectView(R.id.type)
            TextView type;
            @InjectView(R.id.money)
            TextView money;
            @InjectView(R.id.mark)
            TextView mark;
            @InjectView(R.id.child)
            LinearLayout child;


            @InjectView(R.id.real)
            RelativeLayout mReal;

            public ViewHolder(View view) {
                super(view);
            }
        }

    }

    /**
     * Record shape whose JSON keys price, mark and time map to money, mark and time; in this class
     * it types only qingQianItems.
     */
    static class QingQian {
        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        @SerializedName("price")
        String money;
        @SerializedName("mark")
        String mark;
        @SerializedName("time")
        String time;
    }


    /** 点击返回图标事件 */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes the screen, and the item is still passed to the superclass
        // handler.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Initial backing list handed to the adapter in initView.
     */
    ArrayList<QingQian> qingQianItems;
    /**
     * Top-level shape of the list reply: getQingQianList treats error -1 as success, msg carries
     * the server's text, and data holds the payload.
     */
    class QingEntity{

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

    }

    /**
     * Payload of the list reply: the order header, its clearing records and its goods lines.
     */
    public class DataBean{

        private OrderInfoBean orderInfo;
        private List<QingListBean> qingList;
        private List<GoodsListBean> goodsList;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(OrderInfoBean orderInfo) {
            this.orderInfo = orderInfo;
        }

        public List<QingListBean> getQingList() {
            return qingList;
        }

        public void setQingList(List<QingListBean> qingList) {
            this.qingList = qingList;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }
    }

    /**
     * Order header from the list reply. Amounts and time arrive as strings, except qingPrice and
     * banlance_money, which are Double so that a missing value reads as null.
     */
    public  class OrderInfoBean{

        private String order_id;
        private String order_code;
        private String order_total_money;
        private String order_real_money;
        private String create_time;
        private Double qingPrice;
        private Double banlance_money;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public String getOrder_total_money() {
            return order_total_money;
        }

        public void setOrder_total_money(String order_total_money) {
            this.order_total_money = order_total_money;
        }

        public String getOrder_real_money() {
            return order_real_money;
        }

        public void setOrder_real_money(String order_real_money) {
            this.order_real_money = order_real_money;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public Double getQingPrice() {
            return qingPrice;
        }

        public void setQingPrice(Double qingPrice) {
            this.qingPrice = qingPrice;
        }

        public Double getBanlance_money() {
            return banlance_money;
        }

        public void setBanlance_money(Double banlance_money) {
            this.banlance_money = banlance_money;
        }
    }

    /**
     * One clearing record; JSON qk_type maps to qktype, and the other keys match the field names.
     */
    public class QingListBean{

        private String addtime;
        private String price;
        @SerializedName("qk_type")
        private String qktype;

        public String getQktype() {
            return qktype;
        }

        public void setQktype(String qktype) {
            this.qktype = qktype;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }

    /**
     * One goods line of the order, with every value kept as a string under its JSON key name.
     */
    public class GoodsListBean{

        private String order_id;
        private String cv_id;
        private String cuxiao;
        private String cust_id;
        private String org_parent_id;
        private String goods_id;
        private String good_name;
        private String goods_spec;
        private String singleprice;
        private String number;
        private String unit_name;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getCv_id() {
            return cv_id;
        }

        public void setCv_id(String cv_id) {
            this.cv_id = cv_id;
        }

        public String getCuxiao() {
            return cuxiao;
        }

        public void setCuxiao(String cuxiao) {
            this.cuxiao = cuxiao;
        }

        public String getCust_id() {
            return cust_id;
        }

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        public String getOrg_parent_id() {
            return org_parent_id;
        }

        public void setOrg_parent_id(String org_parent_id) {
            this.org_parent_id = org_parent_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGood_name() {
            return good_name;
        }

        public void setGood_name(String good_name) {
            this.good_name = good_name;
        }

        public String getGoods_spec() {
            return goods_spec;
        }

        public void setGoods_spec(String goods_spec) {
            this.goods_spec = goods_spec;
        }

        public String getSingleprice() {
            return singleprice;
        }

        public void setSingleprice(String singleprice) {
            this.singleprice = singleprice;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }
    }
}
