/*
 * Shows one order for a shop with its list of earlier records, then lets the user enter an amount
 * in a dialog and post it. initView reads the "shop" parcelable and "id" string from the intent,
 * sets blank labels and an empty adapter, and calls getQingQianList. A "-1" reply fills the
 * labels, mon, orderInfoBean and the list. The submit button opens showQingQianDialog, whose
 * confirm button checks the amount against mon and sends it with qkType, the shop id and
 * orderInfoBean's order id. A "-1" reply to that sets ShopSheqianPeiActivity.isinit and closes the
 * screen.
 */
package com.belraro.zdb.view.salepei.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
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
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.L;

import java.util.ArrayList;
import java.util.List;

public class ShopSheqianQingQianPeiActivity extends BaseActivity {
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
    @InjectView(R.id.beizhu)
    TextView mBeiZhu;
    @InjectView(R.id.submitBtn)
    Button submitBtn;

    /**
     * Taken from the intent's "shop" extra in initView; its id is sent both when loading and when
     * submitting.
     */
    Shop shop;
    /**
     * Starts as the empty list handed to the adapter and is replaced by the reply's list once rows
     * arrive.
     */
    ArrayList<QingListBean> qingListBeans;
    QingQianAdapter qingQianAdapter;

    /**
     * Set only by a successful load; the submit call reads its order id, so a load must succeed
     * before an amount can be sent.
     */
    OrderInfoBean orderInfoBean;

    ArrayList<GoodsListBean> goodsListBeans;
    /**
     * Upper bound for the amount typed in the dialog, and the balance shown there. It is 0.0 until
     * a load supplies banlance_money, so before then any amount above zero is refused as too
     * large.
     */
    Double mon;

    /**
     * Clearing type sent with the submit: "1" for the money button, "2" for the paper button. It
     * is reset to "1" each time the dialog opens.
     */
    private String qkType = "1";

    /**
     * True from the moment a submit request starts until its onFinish runs. While it is set the
     * confirm button does nothing, so a second tap cannot post the same amount twice.
     */
    boolean isSending = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shoppei_sheqian_qingqian;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The bar stays visible until the load's onFinish hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        mBeiZhu.setVisibility(View.GONE);
        // Both extras are read before getQingQianList, which sends shop's id together with code.
        this.shop = (Shop) getIntent().getParcelableExtra("shop");
        code = getIntent().getStringExtra("id");
        orderCode.setText("订单编号：");
        shopName.setText("历史清欠：");
        time.setText("订单时间：");
        addr.setText("应收金额：");
        // Labels start without values so the screen reads sensibly before the reply arrives; mon
        // is zeroed here to match the 0.00 shown.
        realMoney.setText("实收金额：0.00元");
        mon = 0.0;
        lostMoney.setText("欠款金额：0.00元");
        qingListBeans = new ArrayList<>();
        qingQianAdapter = new QingQianAdapter(context, qingListBeans);
        shoukuanList.setAdapter(qingQianAdapter);

        getQingQianList();
    }

    String code;

    /**
     * Fetches the order and its records for shop and code. Only a reply whose error is "-1"
     * updates the screen; any other value leaves the blank labels and mon at 0.0 with no message.
     */
    private void getQingQianList() {
        NetApi.getQingQianListPei(context, shop.getId(), code, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                QingQianBean qingQianBean = JsonUtil.fromJson(responseInfo.result, QingQianBean.class);
                if ("-1".equals(qingQianBean.getError())){

                    orderInfoBean = qingQianBean.getData().getOrderInfo();
                    orderCode.setText("订单编号：" + orderInfoBean.getOrder_code());
                    shopName.setText("历史清欠：" + orderInfoBean.getQingPrice() + "元");
                    time.setText("订单时间：" + orderInfoBean.getCreate_time());
                    addr.setText("应收金额：" + orderInfoBean.getOrder_total_money() + "元");
                    realMoney.setText("实收金额：" + orderInfoBean.getOrder_real_money() + "元");
                    // banlance_money is a Double and is null when absent, in which case mon keeps
                    // its previous value.
                    if (orderInfoBean.getBanlance_money() != null) {
                        mon = orderInfoBean.getBanlance_money();
                    }
                    lostMoney.setText("欠款金额：" + orderInfoBean.getBanlance_money() + "元");
                    // A missing or empty list shows a toast and leaves the rows already in the
                    // adapter as they were.
                    if (qingQianBean.getData().getQingList() != null && qingQianBean.getData().getQingList().size() > 0) {
                        qingListBeans = qingQianBean.getData().getQingList();
                        qingQianAdapter.changeData(qingListBeans);
                        setListViewHeightBasedOnChildren(shoukuanList);
                    } else {
                        showToast("暂无清欠记录");
                    }
                    // With no goods in the reply, goodsListBeans keeps its earlier value, which is
                    // null at first.
                    if (qingQianBean.getData().getGoodsList() != null &&qingQianBean.getData().getGoodsList().size()>0){
                        goodsListBeans = qingQianBean.getData().getGoodsList();
                    }
                }
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                // On failure only the error text is shown; the labels keep their blank values.
                showToast(error.errorMsg);
            }
        });
    }

    /**
     * Bound to the submit button by the view injector; each tap builds and shows a new dialog.
     */
    @OnClick(R.id.submitBtn)
    public void clickSubmitBtn() {
        showQingQianDialog(context);
    }

    /**
     * 清欠对话框
     *
     * @param context
     */
    public void showQingQianDialog(final Context context) {
        qkType = "1";
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.dialog_qingqian, null);
        // setCancelable(false) means the dialog closes only through cancelBtn or in the submit
        // reply's onSuccess.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(view).setCancelable(false).create();
        final EditText money = ButterKnife.findById(view, R.id.money);
        final TextView lMoney = ButterKnife.findById(view, R.id.lostMoney);
        final EditText content = ButterKnife.findById(view, R.id.content);
        Button cancelBtn = ButterKnife.findById(view, R.id.cancelBtn);
        Button sureBtn = ButterKnife.findById(view, R.id.sureBtn);
        final Button moneycb = ButterKnife.findById(view, R.id.cb_money);
        final Button papercb = ButterKnife.findById(view, R.id.cb_paper);
        // The two buttons act as a pair. Tapping one paints it orange with white text, paints the
        // other white with black text, and sets qkType to its value, so the last one tapped
        // decides what is sent.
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
        //欠款金额
        lMoney.setText(mon + "元");
        // Number input with decimals allowed, so the field can take digits and a decimal point.
        money.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 最多保留两位小数
                String text = s.toString();
                // Cuts anything past two digits after the point. For "12.345" the point is at
                // index 2 and 2+3=5 is less than the length 6, so the text becomes "12.34" and the
                // cursor moves to its end. setText re-enters this method, but the cut text no
                // longer passes the test, so it stops after one pass.
                if (text.contains(".")){
                    int index = text.indexOf(".");
                    if (index+3<text.length()){
                        text = text.substring(0,index+3);
                        money.setText(text);
                        money.setSelection(text.length());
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
                // Checks run in order: empty, then zero, then above balance. A lone "." counts as
                // empty.
                if (!isSending) {
                    // A lone "." would make parseDouble throw, which is why it is caught together
                    // with the empty case.
                    if (TextUtils.isEmpty(money.getText().toString()) || ".".equals(money.getText().toString())) {
                        showToast("清欠金额不能为空!!");
                    } else if (Double.parseDouble(money.getText().toString()) == 0) {
                        showToast("清欠金额不能为0!!");
                    } else if (Double.parseDouble(money.getText().toString()) > mon) {
                        showToast("清欠金额大于欠款金额");
                    } else {
                        isSending = true;
                        mProgressBar.setVisibility(View.VISIBLE);
                        L.d("money->"+money.getText().toString()+" content->"+content.getText().toString());
                        // Sends qkType, shop's id, the loaded order's id, and the amount and note
                        // text exactly as typed.
                        NetApi.submitQingQianPei(context, qkType, shop.getId(), orderInfoBean.getOrder_id(),
                                money.getText().toString(), content.getText().toString(), new RequestCallBack<String>() {
                                    @Override
                                    public void onSuccess(ResponseInfo<String> responseInfo) {
                                        ShouResp resp = JsonUtil.fromJson(responseInfo.result, ShouResp.class);
                                        // The dialog closes once a reply is parsed. On "-1" the
                                        // screen also finishes after setting
                                        // ShopSheqianPeiActivity.isinit; otherwise the server's
                                        // message is shown and the user stays on this screen.
                                        dialog.dismiss();
                                        if ("-1".equals(resp.getError())){
                                            showToast(resp.getMsg());
                                            ShopSheqianPeiActivity.isinit = true;
                                            finish();
                                        }else{
                                            showToast(resp.getMsg());
                                        }

                                    }

                                    @Override
                                    public void onFinish() {
                                        // Clears the flag and hides the bar, which lets the
                                        // confirm button send again.
                                        isSending = false;
                                        mProgressBar.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onFailure(HttpException error) {
                                        // The dialog is left open with the typed amount and note.
                                        showToast(error.errorMsg);
                                    }
                                });
                    }
                }

            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // When the amount field gains focus, the dialog window asks for the soft keyboard to stay
        // shown.
        money.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
        dialog.show();
    }

    /**
     * ActionBar的返回按钮
     *
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) button closes the screen; the call still goes to the superclass, and its
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reply to the submit call. An error of "-1" is treated as success, and msg is shown in both
     * cases.
     */
    static class ShouResp {
        private String error;
        private String msg;

        public void setError(String error) {
            this.error = error;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getError() {
            return error;
        }

        public String getMsg() {
            return msg;
        }
    }


    /**
     * Lists the reply's records, one row per QingListBean, taking the row layout and holder from
     * the two overrides below.
     */
    static class QingQianAdapter extends BaseListAdapter<QingQianAdapter.ViewHolder> {

        int[] color = {0xffe6e6e6, 0xfffafafa};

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
            // datas is expected to hold QingListBean items; the cast fails if anything else is put
            // in the list.
            QingListBean item = (QingListBean) datas.get(position);
            holder.time.setText(item.getAddtime());
            holder.type.setText(item.getQktype());
            holder.money.setText(item.getPrice());
            // Each bind sets a white background and hides mark and mReal, so a reused row view
            // never keeps another row's state.
            holder.child.setBackgroundColor(Color.WHITE);
            holder.mark.setVisibility(View.GONE);
            holder.mReal.setVisibility(View.GONE);
        }

        /**
         * Holds one row's views, filled by the matching view injector from the annotated ids.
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
            @InjectView(R.id.real)
            RelativeLayout mReal;
            @InjectView(R.id.child)
            LinearLayout child;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }


    /**
     * Reply to the load call. error "-1" is the only value the screen acts on, and data carries
     * the order, goods and records.
     */
    static class QingQianBean {
        private DataBean data;
        private String error;
        private String msg;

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
     * Body of a load reply. The activity checks the two lists for null or empty before using them.
     */
    public static class DataBean {
        private OrderInfoBean orderInfo;
        private ArrayList<GoodsListBean> goodsList;
        private ArrayList<QingListBean> qingList;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(OrderInfoBean orderInfo) {
            this.orderInfo = orderInfo;
        }

        public ArrayList<QingListBean> getQingList() {
            return qingList;
        }

        public void setQingList(ArrayList<QingListBean> qingList) {
            this.qingList = qingList;
        }

        public ArrayList<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(ArrayList<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

    }

    /**
     * Order fields from the load reply. Money amounts and time are kept as strings and shown as
     * received, while qingPrice and banlance_money are Doubles, so a missing key leaves them null.
     */
    public static class OrderInfoBean {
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
     * One goods entry from the load reply, with every field held as a string and named after its
     * JSON key.
     */
    public static class GoodsListBean {
        private String cv_id;
        private String cuxiao;
        private String cust_id;
        private String goods_id;
        private String good_name;
        private String good_spec;
        private String singleprice;
        private String number;
        private String unit_name;
        private String order_id;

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

        public String getGood_spec() {
            return good_spec;
        }

        public void setGood_spec(String good_spec) {
            this.good_spec = good_spec;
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

    /**
     * One earlier record shown as a list row: addtime, qk_type and price fill the time, type and
     * money cells.
     */
    public static class QingListBean {
        @SerializedName("qk_type")
        private String qktype;
        private String price;
        private String addtime;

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
}
