/*
 * Shows the connection state of a Bluetooth receipt printer and prints one order's receipt,
 * listing goods taken back and goods sent out, through the Pos library. On creation it starts two
 * independent requests, one for the order and one for company details; their callbacks fill data,
 * shopname, the goods lists and bean. Printing reads those fields and stops early while the order
 * has not arrived. Connection changes come back as broadcasts to receiver, which updates the
 * buttons and saves the printer's name and MAC in preferences so a later launch can reopen it
 * automatically. onActivityResult handles both the device picker and the Bluetooth prompt.
 */
package com.belraro.zdb.print;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import btmanager.Pos;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.PreferenceHelper;
import com.belraro.zdb.view.sale.activity.SaleOrderDetailActivity;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Printer name and MAC held in fields are the ones last picked or restored from preferences, and
 * they are what the receiver saves once a connection is reported.
 */
public class PrinterRrPOrderActivity extends BaseActivity {
    /**
     * Request code for the Bluetooth prompt; it differs from REQUEST_CODE_CONNECT so
     * onActivityResult can tell the two results apart.
     */
    private static final int REQUEST_CODE_BLUETOOTH_ON = 1313;
    public static final int REQUEST_CODE_CONNECT = 1;
    /**
     * Discoverable time in seconds sent with the Bluetooth prompt; when the user accepts, the
     * system dialog returns this value as the result code.
     */
    private static final int BLUETOOTH_DISCOVERABLE_DURATION = 250;

    /**
     * Two-decimal format with no grouping, built in initView and used for unit prices, so 5.5
     * prints as 5.50 and 1234.5 as 1234.50.
     */
    DecimalFormat df;

    int addtype;
    Boolean isCompanyImg;
    Boolean isCompanyDown;

    /**
     * Order id read from the launching intent under orderId, sent with the order request and
     * passed on to the detail screen.
     */
    String orderid;
    String shopid;
    /**
     * Customer name copied from the order response; it is printed after the customer label and
     * stays null until the order arrives.
     */
    String shopname;
    String orderTime;
    String money;

    IntentFilter intentFilter;
    /**
     * Restored from preferences in initView or replaced by the picker result; the MAC is the value
     * handed to POS_Open.
     */
    String printerName;
    String printerMac;

    /**
     * Order payload from the last successful order request; it is null until then, and
     * printOrderAll returns early while it is null.
     */
    DataEntity data;

    /**
     * Both lists start empty and are replaced by the response lists, which may be null when a key
     * is missing, so every reader checks for null.
     */
    ArrayList<GoodsEntity> list_in;
    ArrayList<GoodsEntity> list_out;
    RePGoodsBean orderResp;
    /**
     * Company details from getCompanyInfo; while null, printing falls back to values cached on the
     * user object by an earlier print.
     */
    Bean bean;
    /**
     * Optional picture printed at the end of the receipt and recycled in finish.
     */
    Bitmap bitmap;
    final int nWidthTimes = 0;
    final int nHeightTimes = 0;

    @InjectView(R.id.subpicBtn)
    RelativeLayout mSubpicBtn;
    @InjectView(R.id.connectBtn)
    RelativeLayout mConnectBtn;
    @InjectView(R.id.disconnectBtn)
    RelativeLayout mDisconnectBtn;
    @InjectView(R.id.printBtn)
    RelativeLayout mPrintBtn;
    @InjectView(R.id.previewBtn)
    RelativeLayout mPreviewBtn;
    @InjectView(R.id.connectState)
    TextView stateView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_printer;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mSubpicBtn.setVisibility(View.GONE);
        isCompanyImg = false;
        isCompanyDown = false;

        list_in = new ArrayList<>();
        list_out = new ArrayList<>();

        // Both network calls are asynchronous, so nothing later in this method may rely on bean,
        // data or the goods lists being set.
        getCompanyInfo();

        orderid = getIntent().getStringExtra("orderId");
        getIntent().getIntExtra("type", 0);

        getOrderInfo();

        df = new DecimalFormat("###0.00");

        // Start in the disconnected state with print and disconnect disabled; the connected branch
        // below or the receiver enables them.
        stateView.setText("没有连接设备");
        mPrintBtn.setEnabled(false);
        mDisconnectBtn.setEnabled(false);

        // The receiver listens for three custom action strings rather than the standard Bluetooth
        // ones. It is registered before any POS_Open below so a connection started here is still
        // reported, and onDestroy unregisters it.
        intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_DISCONNECTED");
        intentFilter.addAction("ACTION_CONNECTED");
        intentFilter.addAction("ACTION_STARTCONNECTING");
        registerReceiver(receiver, intentFilter);

        // Pos is initialised with this activity before its connection state is queried below.
        Pos.APP_Init(this);
        Pos.POS_isDebug(true);

        // Both values come from the zdb.pre preferences file, which the receiver writes after an
        // earlier successful connection.
        printerName = PreferenceHelper.getString(context, "zdb.pre", "printer_name");
        printerMac = PreferenceHelper.getString(context, "zdb.pre", "printer_mac");

        // Three cases in order: no adapter or Bluetooth off asks the user to turn it on; an open
        // Pos connection is simply shown as ready; otherwise a saved printer is reopened without
        // user action. With no saved printer nothing happens until the user picks one.
        if (BluetoothAdapter.getDefaultAdapter() == null || !BluetoothAdapter.getDefaultAdapter().isEnabled()) //判断是否打开蓝牙
        {
            turnOnBluetooth();
        } else if (Pos.POS_isConnected()) {
            stateView.setText("已连接设备 " + printerName);
            mPrintBtn.setEnabled(true);
            mDisconnectBtn.setEnabled(true);
        } else if (!TextUtils.isEmpty(printerName) && !TextUtils.isEmpty(printerMac)) {
            Pos.POS_Open(printerMac);
        }
    }

    /**
     * Envelope of the order response: the JSON error key lands in res, and getOrderInfo treats -1
     * as success before reading data.
     */
    class RePGoodsBean {
        @SerializedName("error")
        private int res;
        private String msg;
        private DataEntity data;

        public void setRes(int res) {
            this.res = res;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(DataEntity data) {
            this.data = data;
        }

        public int getRes() {
            return res;
        }

        public String getMsg() {
            return msg;
        }

        public DataEntity getData() {
            return data;
        }
    }

    /**
     * Order payload mapped by field name, so its JSON keys are goodsin, goodsout and orderInfo
     * even though the list accessors are named goods_in and goods_out.
     */
    public static class DataEntity implements Serializable {
        private List<GoodsEntity> goodsin;
        private List<GoodsEntity> goodsout;
        private OrderInfoEntity orderInfo;

        public OrderInfoEntity getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(OrderInfoEntity orderInfo) {
            this.orderInfo = orderInfo;
        }

        public List<GoodsEntity> getGoods_in() {
            return goodsin;
        }

        public List<GoodsEntity> getGoods_out() {
            return goodsout;
        }

        public void setGoods_in(List<GoodsEntity> goods_in) {
            this.goodsin = goods_in;
        }

        public void setGoods_out(List<GoodsEntity> goods_out) {
            this.goodsout = goods_out;
        }
    }

    /**
     * Order header; the receipt uses order_code, create_time, cust_name (through shopname),
     * order_remark and order_total_money, where a minus sign in the total selects the refund
     * label.
     */
    public static class OrderInfoEntity {
        private String address;
        private String change_code;
        private String change_id;
        private String city;
        private String contact;
        private String create_time;
        private String cust_id;
        private String cust_name;
        private String district;
        private String order_code;
        private String order_id;


        private String order_remark;
        private String telphone;
        private String order_total_money;
        private String org_parent_id;
        private String province;
        private String staff_id;
        private String staff_name;


        public String getOrder_remark() {
            return order_remark;
        }

        public void setOrder_remark(String order_remark) {
            this.order_remark = order_remark;
        }

        public String getTelphone() {
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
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

        public void setCust_name(String cust_name) {
            this.cust_name = cust_name;
        }


        public void setContact(String contact) {
            this.contact = contact;
        }

        /**
         * Writes the same telphone field as setTelphone; getTelephone and getTelphone likewise
         * return one shared value.
         */
        public void setTelephone(String telephone) {
            this.telphone = telephone;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setStaff_name(String staff_name) {
            this.staff_name = staff_name;
        }

        public void setChange_id(String change_id) {
            this.change_id = change_id;
        }

        public void setChange_code(String change_code) {
            this.change_code = change_code;
        }

        public void setStaff_id(String staff_id) {
            this.staff_id = staff_id;
        }

        public void setOrg_parent_id(String org_parent_id) {
            this.org_parent_id = org_parent_id;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setOrder_total_money(String order_total_money) {
            this.order_total_money = order_total_money;
        }


        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        public String getCust_name() {
            return cust_name;
        }

        public String getContact() {
            return contact;
        }

        public String getTelephone() {
            return telphone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getAddress() {
            return address;
        }

        public String getStaff_name() {
            return staff_name;
        }

        public String getChange_id() {
            return change_id;
        }

        public String getChange_code() {
            return change_code;
        }

        public String getStaff_id() {
            return staff_id;
        }

        public String getOrg_parent_id() {
            return org_parent_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getOrder_total_money() {
            return order_total_money;
        }

        public String getCust_id() {
            return cust_id;
        }
    }

    /**
     * One goods line with every field held as text, so quantities and prices are only parsed while
     * printing; a singleprice that is not a number makes Double.parseDouble throw there.
     */
    public static class GoodsEntity {
        private String goods_name;
        private String goods_spec;
        private String goods_unit;
        private String unit_name;
        private String goods_num;
        private String goods_price_b;
        private String goods_price_s;
        private String goods_total;


        private String goods_num_des;


        private String singleprice;
        private String goods_total_money;
        private String number;
        private String is_change_in;

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getGoods_price_b() {
            return goods_price_b;
        }

        public void setGoods_price_b(String goods_price_b) {
            this.goods_price_b = goods_price_b;
        }

        public String getGoods_total_money() {
            return goods_total_money;
        }

        public void setGoods_total_money(String goods_total_money) {
            this.goods_total_money = goods_total_money;
        }

        public String getGoods_num_des() {
            return goods_num_des;
        }

        public void setGoods_num_des(String goods_num_des) {
            this.goods_num_des = goods_num_des;
        }

        public String getGoods_price_s() {
            return goods_price_s;
        }

        public void setGoods_price_s(String goods_price_s) {
            this.goods_price_s = goods_price_s;
        }

        public String getGoods_total() {
            return goods_total;
        }

        public void setGoods_total(String goods_total) {
            this.goods_total = goods_total;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_spec(String goods_spec) {
            this.goods_spec = goods_spec;
        }

        public void setGoods_unit(String goods_unit) {
            this.goods_unit = goods_unit;
        }

        public void setSingleprice(String singleprice) {
            this.singleprice = singleprice;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setIs_change_in(String is_change_in) {
            this.is_change_in = is_change_in;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_spec() {
            return goods_spec;
        }

        public String getGoods_unit() {
            return goods_unit;
        }

        public String getSingleprice() {
            return singleprice;
        }

        public String getNumber() {
            return number;
        }

        public String getIs_change_in() {
            return is_change_in;
        }
    }

    /**
     * Company-info response; the data key carries the Bean, and the remaining envelope fields come
     * from BaseResp.
     */
    class BeanDate extends BaseResp {
        @SerializedName("data")
        Bean data;

        public Bean getData() {
            return data;
        }

        public void setData(Bean data) {
            this.data = data;
        }
    }

    /**
     * Company details used on the receipt: org_name as the heading, telephone as the service line,
     * acti_message as the closing note, and mobile read into tel.
     */
    class Bean {
        private String acti_message;
        private String company_chop;
        @SerializedName("org_name")
        private String orgName;
        private String tel;
        private String mobile;
        private String telephone;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setActi_message(String acti_message) {
            this.acti_message = acti_message;
        }

        public void setCompany_chop(String company_chop) {
            this.company_chop = company_chop;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getActi_message() {
            return acti_message;
        }

        public String getCompany_chop() {
            return company_chop;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getTel() {
            return tel;
        }
    }

    /**
     * Recycles the picture after finishing, so it is freed whether the screen closes from the home
     * button or from the order shortcut; bitmap must not be drawn afterwards.
     */
    @Override
    public void finish() {
        super.finish();
        if (bitmap != null) {
            bitmap.recycle();
        }

    }

    /**
     * Acts only when the broadcast carries a BluetoothDevice extra; a broadcast without one
     * changes nothing for any of the three actions.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            if (action.equals("ACTION_CONNECTED")) {
                if (device != null) {
                    // The label uses the stored printerName rather than the device's own name, and
                    // the name and MAC are saved here so initView can reconnect on a later launch.
                    stateView.setText("已连接设备 " + printerName);
                    mPrintBtn.setEnabled(true);
                    mDisconnectBtn.setEnabled(true);

                    PreferenceHelper.put(context, "zdb.pre", "printer_name", printerName);
                    PreferenceHelper.put(context, "zdb.pre", "printer_mac", printerMac);
                }
            } else if (action.equals("ACTION_DISCONNECTED")) {
                // Only the label changes; the print and disconnect buttons keep whatever state
                // they had.
                if (device != null) {
                    stateView.setText("没有连接设备");
                }
            } else if (action.equals("ACTION_STARTCONNECTING")) {
                if (device != null) {
                    stateView.setText("正在连接设备 " + device.getName());
                }
            }
        }
    };

    /**
     * setAction replaces the action given to the constructor, so the system shows the discoverable
     * prompt, which on Android also turns Bluetooth on when it is off. The answer arrives in
     * onActivityResult under REQUEST_CODE_BLUETOOTH_ON.
     */
    private void turnOnBluetooth() {
        Intent discoveryIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE); // 允许设备再被发现
        discoveryIntent.setAction(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
        discoveryIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, BLUETOOTH_DISCOVERABLE_DURATION);
        startActivityForResult(discoveryIntent, REQUEST_CODE_BLUETOOTH_ON);
    }

    /**
     * Fetches the order and, when error is -1 and data is present, fills data, shopname and both
     * lists. Any other code leaves the earlier values in place, a failure only shows the error
     * text, and the progress bar is hidden once the request finishes either way.
     */
    private void getOrderInfo() {
        NetApi.getPrientRepOrderInfo(context, orderid, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                orderResp = JsonUtil.fromJson(responseInfo.result, RePGoodsBean.class);
                if (orderResp.getRes() == -1) {
                    data = orderResp.getData();
                    if (data != null) {
                        // The payload is expected to carry orderInfo; when it is null this call
                        // throws.
                        shopname = data.getOrderInfo().getCust_name();
                        // The casts hold because Gson fills List fields with ArrayList; a missing
                        // key gives null, which printOrderAll checks before looping.
                        list_in = (ArrayList<GoodsEntity>) data.getGoods_in();
                        list_out = (ArrayList<GoodsEntity>) data.getGoods_out();

                    }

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
     * Loads company details into bean; on failure bean keeps its earlier value, null on the first
     * load, and printing uses the cached fallback.
     */
    private void getCompanyInfo() {
        NetApi.getCompanyInfo(context, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BeanDate beanDate = JsonUtil.fromJson(responseInfo.result, BeanDate.class);
                bean = beanDate.getData();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
            }
        });
    }

    /**
     * Prints when connected; otherwise it only starts reopening the saved printer, and the user
     * has to press again once the receiver reports the connection.
     */
    @OnClick(R.id.printBtn)
    public void clickPrint() {
        if (Pos.POS_isConnected()) {
            printOrderAll();
        } else if (!TextUtils.isEmpty(printerName) && !TextUtils.isEmpty(printerMac)) {
            Pos.POS_Open(printerMac);
        }
    }

    /**
     * Opens the order detail screen for this order and closes this one, which also recycles the
     * picture through finish.
     */
    @OnClick(R.id.subpicBtn)
    public void clickOrderInfo() {
        Intent intent = new Intent(context, SaleOrderDetailActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("orderId", orderid);
        intent.putExtra("comefrom", 1);
        startActivity(intent);
        finish();
    }

    /**
     * Opens the printer picker; onActivityResult reads its name and mac extras and opens the
     * connection.
     */
    @OnClick(R.id.connectBtn)
    public void clickConnect() {
        startActivityForResult(new Intent(context, PrinterDeviceActivity.class), REQUEST_CODE_CONNECT);
    }

    /**
     * Closes the connection and resets the buttons and label only when a connection is open;
     * pressing it while disconnected does nothing.
     */
    @OnClick(R.id.disconnectBtn)
    public void clickDisconnect() {
        if (Pos.POS_isConnected()) {
            Pos.POS_Close();
            mPrintBtn.setEnabled(false);
            mDisconnectBtn.setEnabled(false);
            stateView.setText("没有连接设备");
        }
    }

    @OnClick(R.id.previewBtn)
    public void mPreviewBtn() {

    }

    /**
     * Unregisters the receiver registered in initView; the two calls must stay paired, since
     * unregistering a receiver that was never registered throws.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    /**
     * Writes the whole receipt in one pass. It prints nothing until getOrderInfo has succeeded and
     * set data.
     */
    private void printOrderAll() {
        if (data == null) {
            return;
        }
        // Alignment 1 centres the company heading; POS_Reset and alignment 0 then switch back to
        // left-aligned body text.
        Pos.POS_S_Align(1);
        String companyNaeme;
        // A fresh company name is also cached on the user object, so a later print made before
        // company info loads still has a heading.
        if (bean != null) {
            companyNaeme = bean.getOrgName();
            SDApp.getUser_2().setCompanyName(companyNaeme);
        } else {
            companyNaeme = SDApp.getUser_2().getCompanyName();
        }

        Pos.POS_S_TextOut(companyNaeme, 0, 0, 0, 0, 8);
        Pos.POS_FeedLine();
        Pos.POS_Reset();
        Pos.POS_S_Align(0);
        // Label and value share one line: the value starts at x offset 72, and the line only ends
        // at POS_FeedLine.
        Pos.POS_S_TextOut("单号：", 0, 0, 0, 0, 0);
        Pos.POS_S_TextOut(data.getOrderInfo().getOrder_code(), 72, 0, 0, 0, 0);
        Pos.POS_FeedLine();
        Pos.POS_S_TextOut("客户：" + shopname, 0, 0, 0, 0, 0);
        Pos.POS_FeedLine();
        Pos.POS_S_TextOut("时间：", 0, 0, 0, 0, 0);
        Pos.POS_S_TextOut(data.getOrderInfo().getCreate_time(), 72, 0, 0, 0, 0);
        Pos.POS_FeedLine();
        Pos.POS_FeedLine();
        Pos.POS_S_TextOut("商品   数量     单价       金额 ", 0, 0, 0, 0, 0);

        Pos.POS_FeedLine();
        Pos.POS_S_TextOut("================================", 0, 0, 0, 0, 0);
        Pos.POS_FeedLine();
        if (data != null) {
            if (list_in != null && list_in.size() > 0) {
                Pos.POS_S_TextOut("————————————————", 0, 0, 0, 0, 0);
                Pos.POS_FeedLine();
                Pos.POS_S_TextOut("换回产品", 0, 0, 0, 0, 0);
                Pos.POS_FeedLine();
                for (GoodsEntity g : list_in) {
                    Pos.POS_S_TextOut(g.getGoods_name(), 0, 0, 0, 0, 0);
                    Pos.POS_FeedLine();
                    // Quantity text is centred near x 100 at 12 units per character, since
                    // len*12/2 is len*6: goods_num 3 with a one-character unit has length 2 and
                    // starts at 100 - 12 = 88.
                    Pos.POS_S_TextOut(g.getGoods_num() + g.getUnit_name(), 100 - (g.getGoods_num() + g.getUnit_name()).length() * 12 / 2, 0, 0, 0, 0);
                    // Price is centred near x 220 using the length of the raw text, not the
                    // formatted one: singleprice 5.5 has length 3, starts at 220 - 18 = 202 and
                    // prints as 5.50.
                    Pos.POS_S_TextOut("" + df.format(Double.parseDouble(g.getSingleprice())), 220 - g.getSingleprice().length() * 12 / 2, 0, 0, 0, 0);
                    // The total is right-aligned to end near x 372: 12.50 has length 5 and starts
                    // at 372 - 60 = 312; the appended space is not counted in that length.
                    Pos.POS_S_TextOut(g.getGoods_total_money() + " ", 372 - g.getGoods_total_money().length() * 12, 0, 0, 0, 0);
                    Pos.POS_FeedLine();
                }
            }
            // Goods sent out use the same three column positions as the goods taken back, without
            // the appended space after the total.
            if (list_out != null && list_out.size() > 0) {
                Pos.POS_S_TextOut("————————————————", 0, 0, 0, 0, 0);
                Pos.POS_FeedLine();
                Pos.POS_S_TextOut("调出产品", 0, 0, 0, 0, 0);
                Pos.POS_FeedLine();
                for (GoodsEntity g : list_out) {
                    Pos.POS_S_TextOut(g.getGoods_name(), 0, 0, 0, 0, 0);
                    Pos.POS_FeedLine();

                    Pos.POS_S_TextOut(g.getGoods_num() + g.getUnit_name(), 100 - (g.getGoods_num() + g.getUnit_name()).length() * 12 / 2, 0, 0, 0, 0);
                    Pos.POS_S_TextOut("" + df.format(Double.parseDouble(g.getSingleprice())), 220 - g.getSingleprice().length() * 12 / 2, 0, 0, 0, 0);
                    Pos.POS_S_TextOut(g.getGoods_total_money(), 372 - g.getGoods_total_money().length() * 12, 0, 0, 0, 0);
                    Pos.POS_FeedLine();

                }
            }
        }
        String leixing;
        double zongji;
        // Any minus in the total selects the refund label and strips every minus, so -35.5 prints
        // under 应退 as 35.5 while 35.5 prints under 应收. A null total throws at contains, and
        // non-numeric text makes parseDouble throw.
        if (data.getOrderInfo().getOrder_total_money().contains("-")) {
            leixing = "应退：";
            zongji = Double.parseDouble(data.getOrderInfo().getOrder_total_money().replace("-", ""));
        } else {
            zongji = Double.parseDouble(data.getOrderInfo().getOrder_total_money());
            leixing = "应收：";
        }
        Pos.POS_S_TextOut(leixing + SDApp.df.format(zongji) + "元", 0, 0, 0, 0, 0);
        Pos.POS_FeedLine();
        Pos.POS_S_TextOut("________________________________", 0, 0, 0, 0, 0);
        Pos.POS_FeedLine();
        String tel;
        String telephone;
        String con;
        // With company info present, mobile, closing note and telephone are read from it and the
        // telephone and note are cached; otherwise the cached values are used, each falling back
        // to an empty string.
        if (bean != null) {
            tel = bean.getMobile();
            con = bean.getActi_message();
            telephone = bean.getTelephone();
            SDApp.getUser_2().setCompanyTel(telephone);
            SDApp.getUser_2().setCon(con);
        } else {
            if (!TextUtils.isEmpty(SDApp.getUser_2().getCompanyTel())) {
                telephone = SDApp.getUser_2().getCompanyTel();
            } else {
                telephone = "";
            }

            if (!TextUtils.isEmpty(SDApp.getUser_2().getCon())) {
                con = SDApp.getUser_2().getCon();
            } else {
                con = "";
            }

            if (!TextUtils.isEmpty(SDApp.getUser_2().getTel())) {
                tel = SDApp.getUser_2().getTel();
            } else {
                tel = "";
            }
        }
        if (!TextUtils.isEmpty(tel)) {
            String s = "(" + tel + ")";
        }
        // A null remark prints as the word null, because string concatenation writes it out.
        Pos.POS_S_TextOut("订单备注：" + data.getOrderInfo().getOrder_remark(), 0, 0, 0, 0, 0);
        Pos.POS_FeedLine();
        Pos.POS_S_TextOut("业务员：", 0, 0, 0, 0, 0);
        // Salesperson name and phone come from the user object, not from the order's staff fields;
        // the value starts at x offset 96 after the label.
        Pos.POS_S_TextOut(SDApp.getUser_2().getName() + "(" + SDApp.getUser_2().getTel() + ")", 96, 0, 0, 0, 0);
        Pos.POS_FeedLine();
        Pos.POS_S_TextOut("客户签字：", 0, 0, 0, 0, 0);
        Pos.POS_FeedLine();
        Pos.POS_FeedLine();
        Pos.POS_S_TextOut("================================", 0, 0, 0, 0, 0);
        Pos.POS_FeedLine();
        // Alignment 1 centres the footer lines that follow.
        Pos.POS_S_Align(1);
        Pos.POS_S_TextOut("(此小票是唯一凭证,请妥善保管)", 0, 0, 0, 0, 0);
        Pos.POS_FeedLine();
        Pos.POS_S_TextOut("服务热线：" + telephone, 0, 0, 0, 0, 0);
        // The closing note gets its own line only when it is non-empty.
        if (!TextUtils.isEmpty(con)) {
            Pos.POS_FeedLine();
            Pos.POS_S_TextOut(con, 0, 0, 0, 0, 0);
        }
        // The picture is printed only when isCompanyImg is true and a bitmap is set; initView
        // starts isCompanyImg as false.
        if (isCompanyImg) {
            if (bitmap != null) {
                Pos.POS_FeedLine();
                Pos.POS_FeedLine();
                Pos.POS_PrintPicture(bitmap, 300, 0);
            }
        }
        // Blank lines after the last text feed the paper out.
        Pos.POS_FeedLine();
        Pos.POS_FeedLine();
        Pos.POS_FeedLine();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Inside this method data is the result Intent and hides the order field of the same name.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CONNECT) {
            // The picker's name and MAC replace the saved ones, but they reach preferences only
            // once the receiver sees the connection.
            printerName = data.getStringExtra("name");
            printerMac = data.getStringExtra("mac");
            stateView.setText("正在连接设备 " + printerName);
            Pos.POS_Open(printerMac);
        } else if (requestCode == REQUEST_CODE_BLUETOOTH_ON) {
            // The discoverable request returns the duration, not RESULT_OK, on acceptance.
            switch (resultCode == Activity.RESULT_CANCELED ? Activity.RESULT_CANCELED : Activity.RESULT_OK) {
                // Every result other than a cancel is folded into RESULT_OK, so acceptance with
                // any duration continues here and the default branch is never reached.
                case Activity.RESULT_OK:
                    // Once Bluetooth is on, this repeats initView's choice between showing an open
                    // connection and reopening the saved printer.
                    if (Pos.POS_isConnected()) {
                        stateView.setText("已连接设备 " + printerName);
                        mPrintBtn.setEnabled(true);
                        mDisconnectBtn.setEnabled(true);
                    } else if (!TextUtils.isEmpty(printerName) && !TextUtils.isEmpty(printerMac)) {
                        Pos.POS_Open(printerMac);
                    }
                    break;
                case Activity.RESULT_CANCELED:
                    showToast("蓝牙未开启");
                    break;
                default:
                    break;
            }
        }

        // The superclass still receives every result, including the two handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
