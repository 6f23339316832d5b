/*
 * Shows one pre-order for a boss to review, and lets them audit or cancel it. initView reads the
 * order id from the launching Intent, wires four empty list adapters and calls getData. getData
 * fetches the order, fills the header text, shows or hides the action buttons by cancel flag and
 * status, and splits the goods into four lists by their cuxiao code, one per list view. The audit
 * and cancel handlers post to the server with the same id. On success they set the static isRef
 * flag on the pre-order list screen; audit then reloads this screen, while cancel closes it.
 */
package com.belraro.zdb.view.boss.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.StringUtils;
import com.belraro.zdb.view.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批管理  预定订单详情
 */
public class BossPreOrderInfoActivity extends BaseActivity {
    @InjectView(R.id.header)
    HeaderView headerView;
    /**
     * Order id read once in initView from the "orerId" Intent extra. It is sent unchanged by
     * getData, CancleOrder and audit.
     */
    private String orerId;
    /**
     * All goods from the last load that returned a non-empty list. Each load splits it into the
     * four lists below.
     */
    ArrayList<GoodsListBean> orderGoods;
    ArrayList<GoodsListBean> orderGoodsIn;//普通商品
    ArrayList<GoodsListBean> orderGoodsOut;//搭赠商品
    ArrayList<GoodsListBean> orderGoodsDj;//兑奖商品
    ArrayList<GoodsListBean> orderGoodsCl;//陈列商品
    @InjectView(R.id.listin)
    ListView lListin;
    @InjectView(R.id.listout)
    ListView lListout;
    @InjectView(R.id.listdj)
    ListView lListdj;
    @InjectView(R.id.listcl)
    ListView lListcl;
    /**
     * adapter feeds lListin with ordinary goods, adapter1 feeds lListout, adapter2 feeds lListdj
     * and adapter3 feeds lListcl. Each one is created empty and only gets rows through setData in
     * getData.
     */
    OrderInfoAdapter adapter;
    OrderInfoAdapter adapter1;
    OrderInfoAdapter adapter2;
    OrderInfoAdapter adapter3;

    /**
     * Section captions for the three extra lists. They get text and are made visible only when
     * their list has goods.
     */
    @InjectView(R.id.textout)
    TextView mTextOut;
    @InjectView(R.id.textdj)
    TextView mTextdj;
    @InjectView(R.id.textcl)
    TextView mTextcl;

    @InjectView(R.id.orderCode)
    TextView orderCode;
    @InjectView(R.id.time)
    TextView time;
    @InjectView(R.id.remark)
    TextView remark;
    @InjectView(R.id.return_status)
    TextView status;
    @InjectView(R.id.orderway)
    TextView orderway;
    @InjectView(R.id.rootView)
    LinearLayout rootView;
    @InjectView(R.id.batch)
    TextView batch;
    @InjectView(R.id.address)
    TextView address;
    @InjectView(R.id.money)
    TextView money;
    @InjectView(R.id.shopName)
    TextView shopName;
    /**
     * Goods list sent with the audit request. It is passed to NetApi.auditPreSale as it stands.
     */
    private ArrayList<GoodsListBean> mList;
    /**
     * Row that holds the audit and cancel buttons. Its visibility and the audit button's
     * visibility are set in getData from the order's cancel flag and status.
     */
    @InjectView(R.id.ll_btn)
    LinearLayout ll_btn;
    @InjectView(R.id.audit)
    Button audit;
    @InjectView(R.id.cancel)
    Button cancel;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_boss_pre_order_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headerView.getMidTextView().setText("统配预单详情");
        orerId = getIntent().getStringExtra("orerId");
        // Address, order way and batch rows are hidden for this screen and nothing here fills
        // them.
        address.setVisibility(View.GONE);
        orderway.setVisibility(View.GONE);
        batch.setVisibility(View.GONE);
        orderGoods = new ArrayList<>();
        orderGoodsIn = new ArrayList<>();
        orderGoodsOut = new ArrayList<>();
        orderGoodsDj = new ArrayList<>();
        orderGoodsCl = new ArrayList<>();
        // Each adapter starts on its own empty raw list, so the list views render nothing until
        // the first response arrives.
        adapter = new OrderInfoAdapter(context, new ArrayList());
        adapter1 = new OrderInfoAdapter(context, new ArrayList());
        adapter2 = new OrderInfoAdapter(context, new ArrayList());
        adapter3 = new OrderInfoAdapter(context, new ArrayList());
        lListin.setAdapter(adapter);
        lListout.setAdapter(adapter1);
        lListdj.setAdapter(adapter2);
        lListcl.setAdapter(adapter3);
        // Called last, so the adapters are attached before the response callback writes into them.
        getData();
    }

    //获取订单详情
    private void getData() {
        // The spinner is hidden again in onFinish, which all three requests share.
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getPreOrderInfo(context, orerId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                // The body is parsed into OrderInfo. Only error == -1 counts as success; any other
                // value shows the server's msg as a toast and leaves the screen unchanged.
                OrderInfo orderInfo = JsonUtil.fromJson(responseInfo.result, OrderInfo.class);
                if (orderInfo.getError() == -1) {
                    orderCode.setText("订单编号：" + orderInfo.getData().getOrder_code());
                    time.setText("创建时间：" + orderInfo.getData().getCreate_time());
                    shopName.setText("预单店铺：" + orderInfo.getData().getCust_name());
                    if (StringUtils.isEmpty(orderInfo.getData().getOrder_remark())) {
                        remark.setText("订单备注：无");
                    } else {
                        remark.setText("订单备注：" + orderInfo.getData().getOrder_remark());
                    }
                    // The server's status text is set first and is then overwritten with the
                    // cancelled text when is_cancel is "1".
                    status.setText("订单状态："+orderInfo.getData().getOrder_status_text());
                    // Button rules: is_cancel "1" hides both buttons. Status "0" shows both audit
                    // and cancel. Status "1" shows the row but hides audit, which leaves only
                    // cancel. Any other status hides the row.
                    if (orderInfo.getData().getIs_cancel().equals("1")) {
                        status.setText("订单状态：已取消");
                        ll_btn.setVisibility(View.GONE);
                    } else {
                        if (orderInfo.getData().getOrder_status().equals("0")) {
                            ll_btn.setVisibility(View.VISIBLE);
                        } else if (orderInfo.getData().getOrder_status().equals("1")) {
                            ll_btn.setVisibility(View.VISIBLE);
                            audit.setVisibility(View.GONE);
                        } else {
                            ll_btn.setVisibility(View.GONE);
                        }
                    }
                    // Only a non-empty goods list replaces orderGoods. When the response has none,
                    // the earlier list stays, which is empty on the first load.
                    if (orderInfo.getData().getGoodsList() != null && orderInfo.getData().getGoodsList().size() > 0) {
                        orderGoods = orderInfo.getData().getGoodsList();
                    }
                    // New lists are made on every load. Because getData runs again after a
                    // successful audit, appending to the old lists would show every item twice.
                    orderGoodsOut = new ArrayList<>();
                    orderGoodsIn = new ArrayList<>();
                    orderGoodsDj = new ArrayList<>();
                    orderGoodsCl = new ArrayList<>();
                    // Split by cuxiao: "1" goes to the gift list (搭赠), "5" to the prize list (兑奖),
                    // "4" to the display list (陈列), and anything else to ordinary goods. For
                    // example, codes 1, 4, 0, 5 and 1 give two gift items, one display item, one
                    // prize item and one ordinary item.
                    for (GoodsListBean goods : orderGoods) {
                        if (goods.getCuxiao().equals("1")) {
                            orderGoodsOut.add(goods);
                        } else if (goods.getCuxiao().equals("5")) {
                            orderGoodsDj.add(goods);
                        } else if (goods.getCuxiao().equals("4")) {
                            orderGoodsCl.add(goods);
                        } else {
                            orderGoodsIn.add(goods);
                        }
                    }
                    // The ordinary list is always set, even when empty. The other three are set
                    // only when they have items.
                    adapter.setData(orderGoodsIn);
                    if (orderGoodsOut.size() > 0) {
                        mTextOut.setText("搭赠");
                        lListout.setVisibility(View.VISIBLE);
                        mTextOut.setVisibility(View.VISIBLE);
                        adapter1.setData(orderGoodsOut);
                    }
                    if (orderGoodsDj.size() > 0) {
                        mTextdj.setText("兑奖");
                        lListdj.setVisibility(View.VISIBLE);
                        mTextdj.setVisibility(View.VISIBLE);
                        adapter2.setData(orderGoodsDj);
                    }
                    if (orderGoodsCl.size() > 0) {
                        mTextcl.setText("陈列");
                        lListcl.setVisibility(View.VISIBLE);
                        mTextcl.setVisibility(View.VISIBLE);
                        adapter3.setData(orderGoodsCl);
                    }
                    // Heights are recomputed for all four lists after their data is set, so the
                    // sizing sees the new rows.
                    BaseActivity.setListViewHeightBasedOnChildren(lListin);
                    BaseActivity.setListViewHeightBasedOnChildren(lListout);
                    BaseActivity.setListViewHeightBasedOnChildren(lListdj);
                    BaseActivity.setListViewHeightBasedOnChildren(lListcl);
                } else {
                    showToast(orderInfo.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // Runs for the detail request after success or failure handling, and clears the
                // spinner set at the start of getData.
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                // Network-level failures only show the error text. The screen keeps whatever it
                // showed before.
                showToast(error.errorMsg);
            }
        });
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确认取消订单吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before the request starts, so the spinner shown by
                // CancleOrder is not covered.
                dialog.dismiss();
                CancleOrder();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Posts the cancel for orerId and treats error == -1 as success. On success it shows the
     * server message, starts a detail reload, sets the list screen's isRef flag and closes this
     * activity.
     */
    private void CancleOrder() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.preSaleCancel(context, orerId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                if (resp.getError() == -1) {
                    showToast(resp.getMsg());
                    getData();
                    BossPreOrderListActivity.isRef = true;
                    finish();
                } else {
                    // On a server-side refusal the screen stays open with its current data, and
                    // the message explains why.
                    showToast(resp.getMsg());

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

    @OnClick(R.id.audit)
    public void audit() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.auditPreSale(context, orerId, mList, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                if (resp.getError() == -1) {
                    showToast(resp.getMsg());
                    // The success message is shown before the reload, so it appears while the
                    // detail request is in flight.
                    getData();
                    // This screen stays open and reloads; the pre-order list reloads on return.
                    BossPreOrderListActivity.isRef = true;
                } else {
                    showToast(resp.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                // On a transport failure nothing is reloaded and isRef is left unchanged.
                showToast(error.errorMsg);
            }
        });
    }

    //订单商品的适配器
    class OrderInfoAdapter extends BaseListAdapter<OrderInfoAdapter.ViewHolder> {

        /**
         * datas is a raw list. Items are cast to GoodsListBean in onBindViewHolder, so only goods
         * beans may be put in it.
         */
        public OrderInfoAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_apply_info;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, View convertview, final int position) {
            GoodsListBean goods = (GoodsListBean) datas.get(position);
            holder.name.setText("" + goods.getGoods_name());
            holder.spec.setVisibility(View.GONE);
            holder.money.setVisibility(View.VISIBLE);
            // goods_total_money must be numeric text. Double.parseDouble throws on null or on text
            // that is not a number.
            String tt = SDApp.df.format(Double.parseDouble(goods.getGoods_total_money()));
            // SDApp.df can format a value below one without a leading zero, so 0 comes out as
            // ".00" and 0.5 as ".50"; a result that starts with "." gets a leading "0".
            if (tt.startsWith(".")) {
                tt = "0" + tt;
            }
            holder.money.setText(tt);
            // The number and unit are joined with no separator, for example "3" and "箱" give "3箱".
            holder.num.setText(goods.getNew_number() + goods.getNew_unit_name());
        }

        /**
         * Holds the views of item_apply_info injected by id. rootview and spec are bound but only
         * spec is changed by the adapter.
         */
        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.rootview)
            LinearLayout rootview;
            @InjectView(R.id.name)
            TextView name;
            @InjectView(R.id.spec)
            TextView spec;
            @InjectView(R.id.num)
            TextView num;
            @InjectView(R.id.money)
            TextView money;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * Order detail payload read by getData. It uses the order code, create time, customer name,
     * remark, status text, is_cancel, order_status and goodsList; the other fields are only
     * stored.
     */
    public class DataBean {
        private String cust_type;
        private String order_id;
        private String depot_id;
        private String cust_id;
        private String cust_name;
        private String create_time;
        private String order_status;
        private String order_remark;
        private String order_code;
        private String staff_id;
        private String order_total_money;
        private String order_status_text;
        private ArrayList<GoodsListBean> goodsList;
        private String new_order_total_money;
        private String cancel_time;
        private String order_way;
        private String is_cancel;
        private String order_from;
        private String payment_status;
        private String payment_code;
        private String payment_type;
        private String payment_time;
        private String cust_tel;
        private String cust_contact;
        private String cust_address;
        private String staff_name;
        private String cancel_id;
        private String out_order_no;
        private String rel_cust_id;
        private String order_apply_status;
        private String order_pickup;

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

        public String getDepot_id() {
            return depot_id;
        }

        public void setDepot_id(String depot_id) {
            this.depot_id = depot_id;
        }

        public String getStaff_id() {
            return staff_id;
        }

        public void setStaff_id(String staff_id) {
            this.staff_id = staff_id;
        }

        public String getCust_id() {
            return cust_id;
        }

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        public String getCust_type() {
            return cust_type;
        }

        public void setCust_type(String cust_type) {
            this.cust_type = cust_type;
        }

        public String getCust_name() {
            return cust_name;
        }

        public void setCust_name(String cust_name) {
            this.cust_name = cust_name;
        }

        public String getCust_contact() {
            return cust_contact;
        }

        public void setCust_contact(String cust_contact) {
            this.cust_contact = cust_contact;
        }

        public String getCust_tel() {
            return cust_tel;
        }

        public void setCust_tel(String cust_tel) {
            this.cust_tel = cust_tel;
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

        /**
         * Compared against "0" and "1" in getData to choose which buttons to show.
         */
        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getOrder_from() {
            return order_from;
        }

        public void setOrder_from(String order_from) {
            this.order_from = order_from;
        }

        public String getOrder_remark() {
            return order_remark;
        }

        public void setOrder_remark(String order_remark) {
            this.order_remark = order_remark;
        }

        public String getOrder_way() {
            return order_way;
        }

        public void setOrder_way(String order_way) {
            this.order_way = order_way;
        }

        public String getPayment_status() {
            return payment_status;
        }

        public void setPayment_status(String payment_status) {
            this.payment_status = payment_status;
        }

        public String getPayment_code() {
            return payment_code;
        }

        public void setPayment_code(String payment_code) {
            this.payment_code = payment_code;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public void setPayment_type(String payment_type) {
            this.payment_type = payment_type;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }

        public String getOut_order_no() {
            return out_order_no;
        }

        public void setOut_order_no(String out_order_no) {
            this.out_order_no = out_order_no;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        /**
         * Compared with "1" in getData. A cancelled order gets the fixed cancelled status text,
         * overriding the server's status text, and loses both buttons.
         */
        public String getIs_cancel() {
            return is_cancel;
        }

        public void setIs_cancel(String is_cancel) {
            this.is_cancel = is_cancel;
        }

        public String getCancel_time() {
            return cancel_time;
        }

        public void setCancel_time(String cancel_time) {
            this.cancel_time = cancel_time;
        }

        public String getCancel_id() {
            return cancel_id;
        }

        public void setCancel_id(String cancel_id) {
            this.cancel_id = cancel_id;
        }

        public String getNew_order_total_money() {
            return new_order_total_money;
        }

        public void setNew_order_total_money(String new_order_total_money) {
            this.new_order_total_money = new_order_total_money;
        }

        public String getOrder_pickup() {
            return order_pickup;
        }

        public void setOrder_pickup(String order_pickup) {
            this.order_pickup = order_pickup;
        }

        public String getOrder_apply_status() {
            return order_apply_status;
        }

        public void setOrder_apply_status(String order_apply_status) {
            this.order_apply_status = order_apply_status;
        }

        public String getRel_cust_id() {
            return rel_cust_id;
        }

        public void setRel_cust_id(String rel_cust_id) {
            this.rel_cust_id = rel_cust_id;
        }

        public String getStaff_name() {
            return staff_name;
        }

        public void setStaff_name(String staff_name) {
            this.staff_name = staff_name;
        }

        /**
         * The list getData splits into the four display lists. A null or empty value leaves the
         * previous split in place.
         */
        public ArrayList<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(ArrayList<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

    }

    /**
     * Top-level response wrapper for the detail request. error is the success code checked against
     * -1, msg is shown as a toast on refusal, and data carries the order.
     */
    public class OrderInfo {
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
     * One order line. cuxiao chooses which of the four lists it appears in, and the adapter
     * displays goods_name, goods_total_money, new_number and new_unit_name.
     */
    public class GoodsListBean {
        /**
         * singleprice : 单价
         * number : 数量
         * goods_unit : 单位ID
         * goods_total_money : 合计金额
         * goods_name : 商品名称
         * goods_remark : 备注
         * out_num_s : 可出单件数
         * goods_num_s : 出库单件数
         * goods_num_b : 出库箱数
         * goods_num_des : 出库描述
         * rel_goods_id : 对应的出库商品ID
         * unit_name : 单位名称：箱/瓶等
         */
        private String id;
        private String order_id;
        private String org_parent_id;
        private String goods_id;
        private String goods_apply_status;
        private String goods_total_money;
        private String goods_unit;
        private String number;
        private String new_number;
        private String cuxiao;
        private String goods_name;
        private String goods_spec;
        private String goods_remark;
        private String singleprice;
        private String unit_name;
        private String rel_goods_id;
        private String new_goods_total_money;
        private String new_goods_unit;
        private String new_unit_name;
        private String new_singleprice;
        private String cancel_time;
        private String is_cancel;
        private String rel_apply_id;
        private String goods_num_b;
        private String goods_num_s;
        private String goods_num_des;
        private String out_num_s;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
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

        /**
         * Compared with "1", "4" and "5" in getData. Any other value, including an unlisted code,
         * files the item as an ordinary good.
         */
        public String getCuxiao() {
            return cuxiao;
        }

        public void setCuxiao(String cuxiao) {
            this.cuxiao = cuxiao;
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

        public String getGoods_remark() {
            return goods_remark;
        }

        public void setGoods_remark(String goods_remark) {
            this.goods_remark = goods_remark;
        }

        /**
         * Text form of the line total. The adapter parses it as a double before formatting.
         */
        public String getGoods_total_money() {
            return goods_total_money;
        }

        public void setGoods_total_money(String goods_total_money) {
            this.goods_total_money = goods_total_money;
        }

        public String getGoods_unit() {
            return goods_unit;
        }

        public void setGoods_unit(String goods_unit) {
            this.goods_unit = goods_unit;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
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

        public String getNew_goods_unit() {
            return new_goods_unit;
        }

        public void setNew_goods_unit(String new_goods_unit) {
            this.new_goods_unit = new_goods_unit;
        }

        /**
         * Unit label appended directly after new_number in each row's quantity text.
         */
        public String getNew_unit_name() {
            return new_unit_name;
        }

        public void setNew_unit_name(String new_unit_name) {
            this.new_unit_name = new_unit_name;
        }

        /**
         * Quantity shown in each row, in place of number, which this screen does not display.
         */
        public String getNew_number() {
            return new_number;
        }

        public void setNew_number(String new_number) {
            this.new_number = new_number;
        }

        public String getNew_goods_total_money() {
            return new_goods_total_money;
        }

        public void setNew_goods_total_money(String new_goods_total_money) {
            this.new_goods_total_money = new_goods_total_money;
        }

        public String getNew_singleprice() {
            return new_singleprice;
        }

        public void setNew_singleprice(String new_singleprice) {
            this.new_singleprice = new_singleprice;
        }

        public String getGoods_apply_status() {
            return goods_apply_status;
        }

        public void setGoods_apply_status(String goods_apply_status) {
            this.goods_apply_status = goods_apply_status;
        }

        public String getCancel_time() {
            return cancel_time;
        }

        public void setCancel_time(String cancel_time) {
            this.cancel_time = cancel_time;
        }

        public String getIs_cancel() {
            return is_cancel;
        }

        public void setIs_cancel(String is_cancel) {
            this.is_cancel = is_cancel;
        }

        public String getRel_goods_id() {
            return rel_goods_id;
        }

        public void setRel_goods_id(String rel_goods_id) {
            this.rel_goods_id = rel_goods_id;
        }

        public String getRel_apply_id() {
            return rel_apply_id;
        }

        public void setRel_apply_id(String rel_apply_id) {
            this.rel_apply_id = rel_apply_id;
        }

        public String getOut_num_s() {
            return out_num_s;
        }

        public void setOut_num_s(String out_num_s) {
            this.out_num_s = out_num_s;
        }

        public String getGoods_num_s() {
            return goods_num_s;
        }

        public void setGoods_num_s(String goods_num_s) {
            this.goods_num_s = goods_num_s;
        }

        /**
         * Box count, single count and description fields for the outbound side. They are stored
         * here but not displayed by this activity.
         */
        public String getGoods_num_b() {
            return goods_num_b;
        }

        public void setGoods_num_b(String goods_num_b) {
            this.goods_num_b = goods_num_b;
        }

        public String getGoods_num_des() {
            return goods_num_des;
        }

        public void setGoods_num_des(String goods_num_des) {
            this.goods_num_des = goods_num_des;
        }
    }
}
