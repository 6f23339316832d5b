/*
 * Shows one return order and lets the user act on it. initView reads the order id from the intent,
 * attaches an empty ProductAdapter and calls getData. getData fetches the detail, fills the header
 * text views, picks a payment label, maps return_status to the action button and the type field,
 * and adds the returned goods to the list. The action button opens ShowDialog, whose confirm
 * button runs CancleOrder; CancleOrder chooses between cancelOrder and sureOrder by type, so it
 * relies on getData having set type first. Orderdata, DataBean, OrderInfoBean and OrderGoodsBean
 * describe the JSON shape of the detail response for Gson.
 */
package com.belraro.zdb.view.salepei.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.print.PrinterActivity;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ReturnOrderDetailActivity extends BaseActivity {

    @InjectView(R.id.list)
    ListView mListView;
    @InjectView(R.id.orderCode)
    TextView mOrderCode;
    @InjectView(R.id.time)
    TextView mTime;
    @InjectView(R.id.shopName)
    TextView mShopName;
    @InjectView(R.id.address)
    TextView mAddress;
    @InjectView(R.id.remark)
    TextView mRemark;
    @InjectView(R.id.orderway)
    TextView mOrderWay;
    @InjectView(R.id.return_status)
    TextView return_status;
    @InjectView(R.id.cancel)
    LinearLayout cancel;
    @InjectView(R.id.printBtn)
    LinearLayout print;
    @InjectView(R.id.tv_cancel)
    TextView tv_cancel;
    /**
     * This starts as the "orderId" intent extra and is replaced by the id in the detail response.
     * print and CancleOrder both send this value.
     */
    private String orderId;
    /**
     * This is reassigned to the goods list from the response; the adapter holds its own list,
     * which is created in initView.
     */
    ArrayList<OrderGoodsBean> orderGoods;
    ProductAdapter adapter;
    // 1: return can be cancelled, 2: refund can be confirmed, 3: already refunded
    private int type=0;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_return_order_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // A "comefrom" extra of 1 hides the print button. If the extra is absent, it defaults to 0
        // and the button keeps its layout visibility.
        if (getIntent().getIntExtra("comefrom",0)==1){
            print.setVisibility(View.GONE);
        }
        return_status.setVisibility(View.VISIBLE);
        orderId = getIntent().getStringExtra("orderId");
        orderGoods = new ArrayList<>();
        // The adapter starts with its own empty list, and getData appends rows to it later. The
        // orderGoods field is not the list that backs the adapter.
        adapter = new ProductAdapter(context, new ArrayList<OrderGoodsBean>());
        mListView.setAdapter(adapter);
        getData();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes the activity, and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @OnClick(R.id.cancel)
    public void cancel(){
        ShowDialog(context);
    }
    @OnClick(R.id.printBtn)
    public void print(){
        Intent intent = new Intent(context, PrinterActivity.class);
        intent.putExtra("orderId",orderId);
        intent.putExtra("type",2);
        intent.putExtra("time", TimeUtils.getCurrentTimeInString("yyyy-MM-dd HH:mm:ss"));
        intent.putExtra("addtype",6);
        startActivity(intent);
    }
    /**
     * With type 1 the dialog asks whether to cancel the return, and with type 2 it asks whether to
     * confirm the refund. For any other type it shows only the title and the buttons. Only the
     * positive button leads on to CancleOrder.
     */
    public void ShowDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (type==1) {
            builder.setMessage("确认取消本次退货吗？");
        }else if (type==2){
            builder.setMessage("确认退款吗？");
        }
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        CancleOrder();
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
    /**
     * The progress bar is shown before either request, and each callback's onFinish hides it
     * again.
     */
    private void CancleOrder() {
        mProgressBar.setVisibility(View.VISIBLE);
        if (type==1) {
            // cancelOrder is sent with the current orderId. On success the activity returns
            // RESULT_OK, sets SaleTodayPeiActivity.isRef and closes.
            NetApi.cancelOrder(context, orderId, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                    BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                    // An error code of -1 means success here. Any other code just shows the server
                    // message and keeps the screen open.
                    if (baseResp.getError() == -1) {
                        showToast(baseResp.getMsg());
                        setResult(RESULT_OK);
                        // This static flag is set only on the cancel path. The refund-confirm path
                        // below does not set it.
                        SaleTodayPeiActivity.isRef=true;
                        finish();

                    }else {
                        showToast(baseResp.getMsg());
                    }
                }

                @Override
                public void onFinish() {
                    mProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(HttpException error) {
                    showToast(error.errorMsg);
                }
            });
        }else if (type==2){
            // sureOrder handles type 2, which is status "3". On success it returns RESULT_OK and
            // finishes, but it does not set SaleTodayPeiActivity.isRef.
            NetApi.sureOrder(context, orderId, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                    BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                    if (baseResp.getError() == -1) {
                        showToast(baseResp.getMsg());
                        setResult(RESULT_OK);
                        finish();
                    }else {
                        showToast(baseResp.getMsg());
                    }
                }

                @Override
                public void onFinish() {
                    mProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(HttpException error) {
                    showToast(error.errorMsg);
                }
            });
        }
    }
    /**
     * getData loads the detail for orderId and turns the response into screen state. On success it
     * updates the text views, the action button, type and the list. On a non -1 error it only
     * shows the message.
     */
    private void getData() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getReOrderDetailPei(context, orderId, new RequestCallBack<String>() {
            // These fields live on the anonymous callback, not on the activity, so they only hold
            // values for formatting during onSuccess.
            private String cust_name;
            private String order_way;
            private String create_time;
            private String remark;
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                Orderdata data = JsonUtil.fromJson(responseInfo.result, Orderdata.class);
                if (data.getError() == -1) {
                    // The order_id field is filled from the JSON key "return_id". From here on,
                    // cancel, confirm and print use the server's id rather than the intent extra.
                    orderId=data.getData().getOrderInfo().getOrder_id();
                    cust_name = data.getData().getOrderInfo().getCust_name();
                    order_way = data.getData().getOrderInfo().getOrder_way();
                    create_time=data.getData().getOrderInfo().getCreate_time();
                    mTime.setText("订单时间 : "+create_time);
                    mOrderCode.setText("订单编号 : " + data.getData().getOrderInfo().getOrder_code());
                    mShopName.setText("店铺名称 : " + cust_name);
                    mAddress.setText("店铺地址 : " + data.getData().getOrderInfo().getCust_address());
                    // TextUtils.isEmpty is already true for null and for "", so a missing or empty
                    // remark falls back to the placeholder text.
                    if (TextUtils.isEmpty(data.getData().getOrderInfo().getOrder_remark())||"".equals(data.getData().getOrderInfo().getOrder_remark())) {
                       remark="无";
                    }else{
                       remark=data.getData().getOrderInfo().getOrder_remark();
                    }
                    // A switch on a String throws NullPointerException if the value is null, so
                    // order_way (JSON "return_way") must be present. The codes "1", "2" and "3"
                    // each get their own label, and any other value gets the default label.
                    switch (order_way) {
                        case "1":
                            mOrderWay.setText("支付方式 : 现金支付");
                            break;

                        case "2":
                            mOrderWay.setText("支付方式 : 账期结算");
                            break;
                        case "3":
                            mOrderWay.setText("支付方式 : 月度结算");
                            break;
                        default:
                            mOrderWay.setText("支付方式：无");
                            break;
                    }
                    // return_status drives the action button. "1" shows it as a cancel action with
                    // type 1, "3" shows it as a refund confirmation with type 2, "4" hides it and
                    // sets type 3, and "2" or any other value hides it and leaves type unchanged.
                    // As with order_way, a null status would throw in the switch.
                    switch (data.getData().getOrderInfo().getReturn_status()) {
                        case "1":
                            return_status.setText("审核状态 : 未审核");
                            cancel.setVisibility(View.VISIBLE);
                            tv_cancel.setText("取消");
                            type=1;
                            break;

                        case "2":
                            return_status.setText("审核状态 : 未退库");
                            cancel.setVisibility(View.GONE);
                            break;
                        case "3":
                            return_status.setText("审核状态 : 已退库");
                            cancel.setVisibility(View.VISIBLE);
                            tv_cancel.setText("确认退款");
                            type=2;
                            break;
                        case "4":
                            return_status.setText("审核状态 : 已退款");
                            cancel.setVisibility(View.GONE);
                            type=3;
                            break;
                        default:
                            return_status.setText("审核状态 : ");
                            cancel.setVisibility(View.GONE);
                            break;
                    }
                    mRemark.setText("备注信息 : " + remark);
                    // The goods list replaces orderGoods and is appended to the adapter only when
                    // it is non-null and non-empty. An empty or missing list leaves the table
                    // empty. A second successful load would append the rows again, because nothing
                    // clears the adapter first.
                    if (data.getData().getOrderGoods() != null && data.getData().getOrderGoods().size() > 0) {
                        orderGoods = data.getData().getOrderGoods();
                        adapter.addAll(orderGoods);

                    }
                } else {
                    showToast(data.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
            }
        });
    }
    /**
     * This is the top-level response: an error code, where -1 means success, a message to show
     * otherwise, and the data payload.
     */
    static class Orderdata{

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
     * This payload carries the single order header and its goods lines. Either one may be absent
     * in the JSON, in which case the getter returns null.
     */
    public static class DataBean {

        private OrderInfoBean orderInfo;

        private ArrayList<OrderGoodsBean> orderGoods;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(OrderInfoBean orderInfo) {
            this.orderInfo = orderInfo;
        }

        public ArrayList<OrderGoodsBean> getOrderGoods() {
            return orderGoods;
        }

        public void setOrderGoods(ArrayList<OrderGoodsBean> orderGoods) {
            this.orderGoods = orderGoods;
        }
    }

        public static class OrderInfoBean {
            @SerializedName("return_id")
            private String order_id;
            @SerializedName("return_code")
            private String order_code;
            private String org_parent_id;
            private String cust_id;
            private String cust_name;
            private String cust_address;
            /**
             * This value is read from the JSON key "pay_money".
             */
            @SerializedName("pay_money")
            private String order_total_money;
            private String create_time;
            @SerializedName("return_way")
            private String order_way;
            @SerializedName("return_remark")
            private String order_remark;
            /**
             * This holds the status code as a string, as matched in getData's switch ("1" to "4").
             */
            private String return_status;

            public String getReturn_status() {
                return return_status;
            }

            public void setReturn_status(String return_status) {
                this.return_status = return_status;
            }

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

            public String getOrg_parent_id() {
                return org_parent_id;
            }

            public void setOrg_parent_id(String org_parent_id) {
                this.org_parent_id = org_parent_id;
            }

            public String getCust_id() {
                return cust_id;
            }

            public void setCust_id(String cust_id) {
                this.cust_id = cust_id;
            }

            public String getCust_name() {
                return cust_name;
            }

            public void setCust_name(String cust_name) {
                this.cust_name = cust_name;
            }

            public String getCust_address() {
                return cust_address;
            }

            public void setCust_address(String cust_address) {
                this.cust_address = cust_address;
            }



            public String getOrder_total_money() {
                return order_total_money;
            }

            public void setOrder_total_money(String order_total_money) {
                this.order_total_money = order_total_money;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getOrder_way() {
                return order_way;
            }

            public void setOrder_way(String order_way) {
                this.order_way = order_way;
            }

            public String getOrder_remark() {
                return order_remark;
            }

            public void setOrder_remark(String order_remark) {
                this.order_remark = order_remark;
            }
        }

        /**
         * Each instance is one returned goods line. Three fields take their values from
         * differently named JSON keys.
         */
        public static class OrderGoodsBean {
            private String org_parent_id;
            /**
             * goods_id is filled from the JSON key "return_id", the same key the header uses for
             * its id.
             */
            @SerializedName("return_id")
            private String goods_id;
            private String goods_name;
            private String goods_spec;
            private String goods_unit;
            private String unit_name;
            private String goods_price_s;
            private String goods_price_b;
            private String goods_unit_s;
            private String goods_unit_b;
            /**
             * number is read from the JSON key "goods_num_des" and shown as-is in the quantity
             * column.
             */
            @SerializedName("goods_num_des")
            private String number;
            /**
             * Despite its name, singleprice is filled from "goods_total_money", so the price
             * column shows that line total.
             */
            @SerializedName("goods_total_money")
            private String singleprice;

            private String goods_batch;
            private String goods_makedate;
            private String goods_expirydate;
            private String goods_origin;
            private String goods_note;

            public String getGoods_price_s() {
                return goods_price_s;
            }

            public void setGoods_price_s(String goods_price_s) {
                this.goods_price_s = goods_price_s;
            }

            public String getGoods_price_b() {
                return goods_price_b;
            }

            public void setGoods_price_b(String goods_price_b) {
                this.goods_price_b = goods_price_b;
            }

            public String getGoods_unit_s() {
                return goods_unit_s;
            }

            public void setGoods_unit_s(String goods_unit_s) {
                this.goods_unit_s = goods_unit_s;
            }

            public String getGoods_unit_b() {
                return goods_unit_b;
            }

            public void setGoods_unit_b(String goods_unit_b) {
                this.goods_unit_b = goods_unit_b;
            }

            public String getGoods_batch() {
                return goods_batch;
            }

            public void setGoods_batch(String goods_batch) {
                this.goods_batch = goods_batch;
            }

            public String getGoods_unit() {
                return goods_unit;
            }

            public void setGoods_unit(String goods_unit) {
                this.goods_unit = goods_unit;
            }

            public String getGoods_makedate() {
                return goods_makedate;
            }

            public void setGoods_makedate(String goods_makedate) {
                this.goods_makedate = goods_makedate;
            }

            public String getGoods_origin() {
                return goods_origin;
            }

            public void setGoods_origin(String goods_origin) {
                this.goods_origin = goods_origin;
            }
            public String getGoods_expirydate() {
                return goods_expirydate;
            }

            public void setGoods_expirydate(String goods_expirydate) {
                this.goods_expirydate = goods_expirydate;
            }

            public String getGoods_note() {
                return goods_note;
            }

            public void setGoods_note(String goods_note) {
                this.goods_note = goods_note;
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
     * The adapter renders OrderGoodsBean rows into item_orderpei_detail. BaseListAdapter supplies
     * the datas list and calls the view-holder hooks below.
     */
    class ProductAdapter extends BaseListAdapter<ProductAdapter.ViewHolder> {

        /**
         * The raw List is stored by the base class. onBindViewHolder casts each element to
         * OrderGoodsBean, so only beans of that type should be added.
         */
        public ProductAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_orderpei_detail;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            // Each bind sets visibility, colour and text for every shown field. This overwrites
            // whatever state a recycled row view kept from the item it showed before.
            OrderGoodsBean product = (OrderGoodsBean) datas.get(position);
            holder.mNum.setVisibility(View.VISIBLE);
            holder.mPrice.setVisibility(View.VISIBLE);
            holder.mName.setTextColor(getResources().getColor(R.color.gray));
            // String concatenation turns a null name into the text "null" rather than leaving the
            // view blank.
            holder.mName.setText("" + product.getGoods_name());
            holder.mNum.setText(product.getNumber());
            // This shows the goods_total_money value, because that is the key mapped to
            // singleprice.
            holder.mPrice.setText(product.getSingleprice());
           holder.batch.setVisibility(View.VISIBLE);
            holder.batch.setText(product.getGoods_batch());
        }

        /**
         * The holder keeps the six row widgets that the ViewInjector for this class fills. mDelete
         * and mChild are bound, but onBindViewHolder does not set them.
         */
        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.delete)
            TextView mDelete;
            @InjectView(R.id.swipe)
            SwipeLayout mChild;
            @InjectView(R.id.name)
            TextView mName;
            @InjectView(R.id.num)
            TextView mNum;
            @InjectView(R.id.price)
            TextView mPrice;
            @InjectView(R.id.batch)
            TextView batch;
            public ViewHolder(View view) {
                super(view);

            }
        }
    }

}
