/*
 * Shows one order fetched from the server and lets the user cancel it. The order is identified by
 * the code passed in the launching intent. initView writes label prefixes, creates two empty row
 * adapters and starts getOrderDetail. getOrderDetail parses the JSON reply into the nested bean
 * classes, fills the header text views and loads goods rows: into the first list, or for type 3
 * into separate in and out lists. The cancel button works only once that reply has supplied
 * orderId; after a confirm dialog, CancleOrder posts the cancel and closes the screen on success.
 * Deleting a swiped row removes it locally and recomputes the total through initTotal.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.daimajia.swipe.SwipeLayout;
import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.StringUtils;
import com.belraro.zdb.view.widget.HeaderView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SaleYuOrderDetailActivitvity extends BaseActivity {

    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.orderway)
    TextView mOrderWay;
    @InjectView(R.id.remark)
    TextView mRemark;
    @InjectView(R.id.orderCode)
    TextView mOrderCode;
    @InjectView(R.id.shopName)
    TextView mShopName;
    @InjectView(R.id.listin)
    ListView lListin;
    @InjectView(R.id.listout)
    ListView lListout;
    @InjectView(R.id.textin)
    TextView mTextIn;
    @InjectView(R.id.textout)
    TextView mTextOut;
    @InjectView(R.id.time)
    TextView mTime;
    @InjectView(R.id.rootView)
    LinearLayout mRootView;
    @InjectView(R.id.address)
    TextView mAddress;
    ProductAdapter adapter;
    ProductAdapter adapter1;
    @InjectView(R.id.money)
    TextView tv_money;
    @InjectView(R.id.batch)
    TextView batch;
    @InjectView(R.id.tv_price_yd)
    TextView tv_price_yd;
    @InjectView(R.id.tv_num)
    TextView tv_num;
    @InjectView(R.id.return_status)
    TextView tv_status;
    @InjectView(R.id.btn_stock_apply)
    Button mUpdate;
    /**
     * True only while a cancel request is in flight; the cancel button checks it so a second tap
     * cannot start another request before onFinish clears it.
     */
    boolean iscanale;
    /**
     * Order total as text: first the server's order_total_money, then replaced by initTotal's
     * formatted sum after a row is deleted.
     */
    String money;
    String orgId;
    String shopid;
    String shopname;
    /**
     * Server-side id taken from the detail reply and sent with the cancel request; it stays null
     * until getOrderDetail succeeds, which is what the cancel button checks.
     */
    String orderId;
    String rmark = "";
    /**
     * Set while the detail request runs and cleared in its onFinish.
     */
    boolean isloding;
    String time;
    String order_type;
    String orderCode;
    CancleOrderBean cancleOrderBean;

    /**
     * Rows for orders whose type is not 3; deletes for those orders are removed here before the
     * total is recomputed.
     */
    ArrayList<OrderGoodsBean> orderGoods;
    /**
     * Type-3 rows shown in the first list; left as the empty list from initView when the reply has
     * none.
     */
    ArrayList<OrderGoodsBean> orderGoodsIn;
    /**
     * Type-3 rows shown in the second list; left as the empty list from initView when the reply
     * has none.
     */
    ArrayList<OrderGoodsBean> orderGoodsOut;

    /**
     * Order type from the intent, defaulting to 0 when the extra is absent; 3 selects the two-list
     * layout, and any other value uses the single list.
     */
    int type;
    /**
     * Running total in numbers; getOrderDetail seeds it from the server total and initTotal
     * rebuilds it from the remaining rows.
     */
    double total;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sale_orderyu_detail;

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headerView.getLeftTextView().setText("返回");
        headerView.getLeftTextView().setTextColor(getResources().getColor(R.color.white));
        headerView.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        headerView.getLeftImageView().setImageResource(R.drawable.zcd_30);
        // The progress bar stays visible until the detail request's onFinish hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        mOrderWay.setVisibility(View.VISIBLE);
        mRemark.setVisibility(View.VISIBLE);
        // These three header labels name the row columns: original quantity, original unit price
        // and new unit price. The new quantity column header is only made visible.
        batch.setText("预定量");
        tv_num.setText("预定价");
        tv_money.setText("预配价");
        tv_price_yd.setVisibility(View.VISIBLE);
        shopid = "";
        shopname = "";
        orderGoods = new ArrayList<>();
        orderGoodsIn = new ArrayList<>();
        orderGoodsOut = new ArrayList<>();

        // The intent extra named "orderId" carries the order code used to look the order up. The
        // orderId field is filled later from the reply and is the value the cancel request sends.
        type = getIntent().getIntExtra("type", 0);
        orderCode = getIntent().getStringExtra("orderId");
        // Each label shows only its prefix until getOrderDetail appends the loaded value.
        mOrderCode.setText("订单编号 : ");
        mTime.setText("订单时间 : ");
        mShopName.setText("店铺名称 : ");
        mAddress.setText("店铺地址 : ");
        mRemark.setText("备注信息 : ");
        mOrderWay.setText("支付方式：");
        tv_status.setText("订单状态：");
        tv_status.setVisibility(View.VISIBLE);
        mUpdate.setText("取消");
        mUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three outcomes: a cancel already running just shows a toast; an order not yet
                // loaded shows a different toast; otherwise the user is asked to confirm.
                if (iscanale){
                    showToast("正在取消订单...");
                } else if (orderId == null) {
                    showToast("订单信息未加载");
                }else {
                    ShowDialog(context);
                }

            }
        });

        // The adapters must exist before getOrderDetail runs, because its success callback adds
        // rows to them. The last argument, 1 or 2, tells the delete handler which type-3 list the
        // row came from.
        adapter = new ProductAdapter(context, new ArrayList<OrderGoodsBean>(), 1);
        adapter1 = new ProductAdapter(context, new ArrayList<OrderGoodsBean>(), 2);

        lListin.setAdapter(adapter);
        lListout.setAdapter(adapter1);


        getOrderDetail();

    }


    /**
     * Sums quantity times unit price over the given rows, preferring the new_ values when they are
     * non-empty. For example, number "2", new_number empty, singleprice "3.5" and new_singleprice
     * "4" give 2 × 4 = 8. The result overwrites both total and money. A row whose chosen strings
     * are not numeric makes Double.parseDouble throw.
     */
    private void initTotal(ArrayList<OrderGoodsBean> products) {

        // Reset first, because the method is called after every delete and must not add onto the
        // previous sum.
        total = 0;

        for (OrderGoodsBean mode : products) {
            String num;
            String price;
            if (StringUtils.isEmpty(mode.getNew_number())) {
                num = mode.getNumber();
            } else {
                num = mode.getNew_number();
            }

            if (StringUtils.isEmpty(mode.getNew_singleprice())) {
                price = mode.getSingleprice();
            } else {
                price = mode.getNew_singleprice();
            }

            total = total + Double.parseDouble(num) * Double.parseDouble(price);

        }

        // The "###.00" pattern always prints two decimals, so a sum of 7.5 becomes "7.50".
        DecimalFormat df = new DecimalFormat("###.00");
        money = df.format(total);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up item closes the screen like the header's back text; any other item falls
        // through to the superclass result.
        boolean flag = true;
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            default:
                flag = super.onOptionsItemSelected(item);
                break;
        }
        return flag;
    }


    /**
     * Asks for confirmation before cancelling. Only the positive button starts the request, and it
     * shows the progress bar first so the user sees the request running; the negative button just
     * closes the dialog.
     */
    public void ShowDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确认取消该订单吗？");

        builder.setTitle("提示");

        builder.setPositiveButton("确认",
                new android.content.DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mProgressBar.setVisibility(View.VISIBLE);
                        CancleOrder();

                    }
                });

        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();

    }

    /**
     * Posts the cancel for orderId with the current type. The flag is raised before the request is
     * sent, so the button guard in initView blocks repeats until onFinish lowers it and hides the
     * progress bar.
     */
    private void CancleOrder() {
        iscanale = true;
        NetApi.CancleOrderYu(context, orderId, type, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                cancleOrderBean = JsonUtil.fromJson(responseInfo.result, CancleOrderBean.class);
                if (cancleOrderBean != null) {
                    // A reply whose error ends in "-1" (for example exactly "-1") counts as
                    // success: the message is shown and the screen closes. Any other code only
                    // shows the server message and keeps the screen open.
                    if (cancleOrderBean.getError().endsWith("-1")) {
                        showToast(cancleOrderBean.getMsg());
                        // Sets the static isRef flag on SaleTodayYuActivity before this screen
                        // closes.
                        SaleTodayYuActivity.isRef = true;
                        finish();
                    } else {
                        showToast(cancleOrderBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(HttpException error) {
                // Network or HTTP failures show the library's error text; the flag and progress
                // bar are still reset in onFinish.
                showToast(error.errorMsg);
            }

            @Override
            public void onFinish() {
                iscanale = false;
                mProgressBar.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Requests the order by type and order code. On error "-1" it stores the order fields, writes
     * every label and fills the row adapters; any other error code shows the server message and
     * leaves the prefix-only labels as they are.
     */
    private void getOrderDetail() {
        isloding = true;
        NetApi.getYuOrderDetail(context, type, orderCode, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Orderdata data = JsonUtil.fromJson(responseInfo.result, Orderdata.class);
                if ("-1".equals(data.getError())) {
                    orderId = data.getData().getOrderInfo().getOrder_id();

                    money = data.getData().getOrderInfo().getOrder_total_money();
                    // Seeds the numeric total from the server's amount, so total matches the order
                    // before any row is deleted.
                    total =Double.parseDouble(money);

                    orgId = data.getData().getOrderInfo().getOrg_parent_id();
                    shopid = data.getData().getOrderInfo().getCust_id();
                    shopname = data.getData().getOrderInfo().getCust_name();
                    order_type = data.getData().getOrderInfo().getOrder_way();
                    time = data.getData().getOrderInfo().getCreate_time();

                    mTime.setText("订单时间 : " + time);
                    mOrderCode.setText("订单编号 : " + data.getData().getOrderInfo().getOrder_code());
                    mShopName.setText("店铺名称 : " + shopname);
                    mAddress.setText("店铺地址 : " + data.getData().getOrderInfo().getCust_address());
                    tv_status.setText("订单状态 : " + data.getData().getOrderInfo().getOrder_status_text());

                    // An empty or missing remark is displayed as a placeholder word instead of a
                    // blank after the prefix.
                    if (TextUtils.isEmpty(data.getData().getOrderInfo().getOrder_remark()) || "".equals(data.getData().getOrderInfo().getOrder_remark())) {
                        rmark = "无";
                    } else {
                        rmark = data.getData().getOrderInfo().getOrder_remark();
                    }
                    // Payment method codes "0" to "3" each map to fixed display text. Any other
                    // code leaves the prefix-only text set in initView.
                    switch (order_type) {
                        case "0":
                            mOrderWay.setText("支付方式 : 无");
                            break;
                        case "1":
                            mOrderWay.setText("支付方式 : 现金支付");
                            break;
                        case "2":
                            mOrderWay.setText("支付方式 : 账期结算");
                            break;
                        case "3":
                            mOrderWay.setText("支付方式 : 月度结算");
                            break;
                    }

                    mRemark.setText("备注信息 : " + rmark);
                    // Orders that are not type 3 use only the first list. Empty or missing goods
                    // add nothing, and orderGoods keeps its empty list.
                    if (type != 3) {
                        if (data.getData().getOrderGoods() != null && data.getData().getOrderGoods().size() > 0) {
                            orderGoods = data.getData().getOrderGoods();
                            adapter.addAll(orderGoods);
                        }
                    } else if (type == 3) {
                        lListout.setVisibility(View.VISIBLE);
                        mTextOut.setVisibility(View.VISIBLE);
                        mTextIn.setVisibility(View.VISIBLE);
                        if (data.getData().getOrderGoodsIn() != null && data.getData().getOrderGoodsIn().size() > 0) {
                            orderGoodsIn = data.getData().getOrderGoodsIn();
                        }

                        if (data.getData().getOrderGoodsOut() != null && data.getData().getOrderGoodsOut().size() > 0) {
                            orderGoodsOut = data.getData().getOrderGoodsOut();
                        }
                        adapter.addAll(orderGoodsIn);
                        adapter1.addAll(orderGoodsOut);
                    }
                } else {
                    showToast(data.getMsg());
                }
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
            }

            @Override
            public void onFinish() {
                // Runs after the detail request, whether it succeeded or failed, so the progress
                // bar shown in initView is always hidden.
                isloding = false;
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    class InputDialog implements View.OnClickListener {

        View view;
        Dialog dialog;
        OrderGoodsBean product;
        ProductAdapter adapter;
        Context context;
        ArrayList<OrderGoodsBean> prostocklist;
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;
        @InjectView(R.id.price)
        EditText mPrice;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;

        public InputDialog(Context context, ArrayList<OrderGoodsBean> prostocklist, OrderGoodsBean product, ProductAdapter adapter) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_return_goods_input, null);
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view)
                    .setCancelable(false).create();
            this.product = product;
            this.adapter = adapter;
            this.context = context;
            this.prostocklist = prostocklist;
            init();
        }

        void init() {

            mName.setText(product.getGoods_name());
            mNum.setText("" + product.getNumber());
            mPrice.setText(product.getSingleprice());

            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                save();
                dialog.dismiss();
            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            }
        }

        void save() {

            if (TextUtils.isEmpty(mNum.getText().toString())) {
                return;
            }
            if (TextUtils.isEmpty(mPrice.getText().toString())) {
                return;
            }
            if (Integer.parseInt(mNum.getText().toString()) <= 0) {
                Toast.makeText(context, "数量不能为0", Toast.LENGTH_LONG).show();
                return;
            }
            product.setNumber(mNum.getText().toString());
            for (OrderGoodsBean o : prostocklist) {

                if (o.getGoods_id().equals(product.getGoods_id())) {
                    o.setNumber(mNum.getText().toString());
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * JSON envelope of the detail reply: error is the status code compared with "-1", msg is shown
     * on failure, and data holds the payload.
     */
    static class Orderdata {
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
     * JSON reply of the cancel request: getError is tested with endsWith("-1") in CancleOrder, and
     * getMsg is shown on both outcomes.
     */
    class CancleOrderBean {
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
     * Payload of the detail reply: order header fields, plus goods rows either as one list (types
     * other than 3) or as in/out lists (type 3). Any list may be null, which getOrderDetail
     * checks.
     */
    public static class DataBean {
        private OrderInfoBean orderInfo;
        private ArrayList<OrderGoodsBean> orderGoods;
        private ArrayList<OrderGoodsBean> orderGoodsIn;
        private ArrayList<OrderGoodsBean> orderGoodsOut;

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

        public ArrayList<OrderGoodsBean> getOrderGoodsIn() {
            return orderGoodsIn;
        }

        public void setOrderGoodsIn(ArrayList<OrderGoodsBean> orderGoodsIn) {
            this.orderGoodsIn = orderGoodsIn;
        }

        public ArrayList<OrderGoodsBean> getOrderGoodsOut() {
            return orderGoodsOut;
        }

        public void setOrderGoodsOut(ArrayList<OrderGoodsBean> orderGoodsOut) {
            this.orderGoodsOut = orderGoodsOut;
        }
    }

    /**
     * Order header fields, all kept as strings. order_total_money is parsed as a double, order_way
     * is one of the codes switched on in getOrderDetail, and order_id is the value later sent to
     * cancel the order.
     */
    public static class OrderInfoBean {

        private String order_id;
        private String order_code;
        private String org_parent_id;
        private String cust_id;
        private String cust_name;
        private String cust_address;
        private String order_total_money;
        private String create_time;
        private String order_way;
        private String order_remark;
        private String order_status_text;


        public String getOrder_status_text() {
            return order_status_text;
        }

        public void setOrder_status_text(String order_status_text) {
            this.order_status_text = order_status_text;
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
     * One goods row. The plain fields hold the ordered quantity, unit and unit price; the new_
     * fields hold the revised values. initTotal prefers each new_ value when it is non-empty, and
     * the adapter shows both sets side by side.
     */
    public static class OrderGoodsBean {
        private String cv_id;
        private String goods_id;
        private String goods_name;
        private String goods_spec;
        private String singleprice;
        private String number;
        private String unit_name;
        private String new_number;
        private String new_singleprice;
        private String new_unit_name;

        public String getNew_singleprice() {
            return new_singleprice;
        }

        public void setNew_singleprice(String new_singleprice) {
            this.new_singleprice = new_singleprice;
        }

        public String getNew_number() {
            return new_number;
        }

        public void setNew_number(String new_number) {
            this.new_number = new_number;
        }

        public String getNew_unit_name() {
            return new_unit_name;
        }

        public void setNew_unit_name(String new_unit_name) {
            this.new_unit_name = new_unit_name;
        }

        public String getCv_id() {
            return cv_id;
        }

        public void setCv_id(String cv_id) {
            this.cv_id = cv_id;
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
     * whichList tells the two lists apart: 1 is the first (in) list and 2 is the second (out) list. Only
     * the delete handler reads it.
     */
    class ProductAdapter extends BaseListAdapter<ProductAdapter.ViewHolder> {
        int whichList;

        public ProductAdapter(Context context, List datas, int whichList) {
            super(context, datas);
            this.whichList = whichList;
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_orderpei_detail;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        /**
         * Every bound field is set on each call, because ListView reuses row views and stale text
         * or visibility from another item would otherwise remain.
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, View convertview, int position) {

            final OrderGoodsBean product = (OrderGoodsBean) datas.get(position);

            holder.mChild.setBackgroundColor(Color.WHITE);
            holder.mNum.setVisibility(View.VISIBLE);
            holder.mPrice.setVisibility(View.VISIBLE);
            holder.mName.setTextColor(getResources().getColor(R.color.gray));
            holder.mName.setText(product.getGoods_name());
            holder.batch.setVisibility(View.VISIBLE);
            // Quantity and unit are joined with no separator, so number "5" and unit "box" display
            // as "5box"; the next line does the same for the new_ pair.
            holder.batch.setText(product.getNumber() + product.getUnit_name());
            holder.tv_price_yp.setVisibility(View.VISIBLE);
            holder.tv_price_yp.setText(product.getNew_number() + product.getNew_unit_name());
            // mNum shows the original unit price and mPrice the new unit price, matching the
            // column headers set in initView.
            holder.mNum.setText(product.getSingleprice());
            holder.mPrice.setText(product.getNew_singleprice());

            // Delete removes the row from this adapter's own data and from the field list that
            // matches this adapter (orderGoods for non-3 types, orderGoodsIn or orderGoodsOut by whichList
            // for type 3), then recomputes the total from that list.
            holder.mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The swipe is closed before the row is removed, so the reused view does not
                    // show up open for the next item after notifyDataSetChanged.
                    holder.mChild.close();
                    datas.remove(product);
                    notifyDataSetChanged();
                    // The same product object is removed from the adapter's data and from the
                    // matching field list, so the recomputed total covers only rows still shown.
                    // For type 3, only the list this adapter displays is summed, not both.
                    if (type != 3) {
                        orderGoods.remove(product);
                        initTotal(orderGoods);
                    } else {
                        if (whichList == 1) {
                            orderGoodsIn.remove(product);
                            initTotal(orderGoodsIn);
                        } else {
                            orderGoodsOut.remove(product);
                            initTotal(orderGoodsOut);
                        }
                    }

                }
            });

        }

        /**
         * Holds the row's views, looked up by id through the injected fields; mChild is the swipe
         * container that reveals the delete action.
         */
        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.name)
            TextView mName;
            @InjectView(R.id.batch)
            TextView batch;
            @InjectView(R.id.tv_price_yp)
            TextView tv_price_yp;
            @InjectView(R.id.num)
            TextView mNum;
            @InjectView(R.id.price)
            TextView mPrice;

            @InjectView(R.id.delete)
            TextView mDelete;
            @InjectView(R.id.swipe)
            SwipeLayout mChild;

            public ViewHolder(View view) {
                super(view);
            }
        }


    }
}
