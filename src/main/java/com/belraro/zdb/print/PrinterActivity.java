/*
 * Shows a Bluetooth receipt-printer screen for one order: it loads the order and the company
 * details over the network, keeps a printer connection through the Pos library, and prints a text
 * receipt on request. initView reads the order id and the type codes from the intent and fires
 * both requests. It then either asks for Bluetooth, reports an existing connection or reopens the
 * last saved printer by its MAC address. Connection state reaches the screen through a broadcast
 * receiver, which enables the print and disconnect buttons and saves the printer name and MAC for
 * the next visit. printOrder reads the fields filled in by the two network callbacks, so a receipt
 * is only printed once the order request has succeeded; the nested classes are the Gson models for
 * both responses.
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
import com.belraro.zdb.util.StringUtils;
import com.belraro.zdb.view.sale.activity.ChenlieDisPayPclNewActivity;
import com.belraro.zdb.view.sale.activity.SaleOrderDetailActivity;
import com.belraro.zdb.view.salepei.activity.ReturnOrderDetailActivity;
import com.belraro.zdb.view.salepei.activity.SalePeiOrderDetailActivity;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Ties the print buttons to the Pos printer calls. State filled by asynchronous callbacks (data,
 * list_order, shopname, bean) is read later by printOrder on a button tap, so any of it may still
 * be null when the screen first appears and the user taps quickly.
 */
public class PrinterActivity extends BaseActivity {
    /**
     * Seconds of discoverability requested in turnOnBluetooth through EXTRA_DISCOVERABLE_DURATION.
     */
    private static final int BLUETOOTH_DISCOVERABLE_DURATION = 250;
    /**
     * Routes the Bluetooth request result to the second branch of onActivityResult; it must differ
     * from REQUEST_CODE_CONNECT or the two results would be confused.
     */
    private static final int REQUEST_CODE_BLUETOOTH_ON = 1313;
    /**
     * Request code for PrinterDeviceActivity; onActivityResult reads the chosen printer's name and
     * mac extras only for this code together with RESULT_OK.
     */
    public static final int REQUEST_CODE_CONNECT = 1;
    @InjectView(R.id.connectBtn)
    RelativeLayout mConnectBtn;
    @InjectView(R.id.disconnectBtn)
    RelativeLayout mDisconnectBtn;
    @InjectView(R.id.orderinfo)
    RelativeLayout mOrderInfo;
    @InjectView(R.id.subpicBtn)
    RelativeLayout mSubpicBtn;
    @InjectView(R.id.previewBtn)
    RelativeLayout mPreviewBtn;
    @InjectView(R.id.printBtn)
    RelativeLayout mPrintBtn;
    @InjectView(R.id.connectState)
    TextView stateView;
    /**
     * Name and MAC of the chosen printer. They are loaded from the zdb.pre preferences in initView
     * and replaced by the device picker result, and they are written back only when a connected
     * broadcast arrives.
     */
    String printerName;
    String printerMac;
    private String orderway;
    IntentFilter intentFilter;
    String orderTime;
    String orderId;
    String money;
    /**
     * Order payload from getOrderInfo; it stays null until that request succeeds with res -1,
     * which printOrder checks before sending anything to the printer.
     */
    DataEntity data;
    RePGoodsBean orderResp;
    /**
     * Order lines taken from data.getOrderGoods(); the cast holds because Gson builds a List field
     * as an ArrayList.
     */
    ArrayList<GoodsEntity> list_order;
    Bitmap bitmap;
    ArrayList<String> companyImgList;
    /**
     * Company details from getCompanyInfo; null while that request is pending or after it failed,
     * in which case printOrder falls back to values cached on the current user.
     */
    Bean bean;
    Boolean isCompanyImg;
    Boolean isCompanyDown;
    /**
     * Right edge of the line-total column: a total string of n characters starts at wht - n*12, so
     * "12.50" starts at 372 - 60 = 312 and every total ends at the same place.
     */
    int wht = 372;
    final int nWidthTimes = 0;//打印模式参数，默认是0
    final int nHeightTimes = 0;//打印模式参数，默认是0
    String shopname;
    int type;
    int addtype;
    String remark;
    /**
     * Formats printed amounts with exactly two decimals and no grouping, e.g. 5 becomes "5.00" and
     * 1234.5 becomes "1234.50".
     */
    DecimalFormat df;
    private int MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_printer;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both flags start false; printOrder prints the company picture only when isCompanyImg is
        // true and bitmap is set.
        isCompanyImg = false;
        isCompanyDown = false;
        df = new DecimalFormat("###0.00");
        // Company info is requested first and independently of the order; the two callbacks can
        // return in either order, and printOrder copes with bean being null.
        getCompanyInfo();


        // Extras must be read before getOrderInfo, which sends addtype and orderId. A missing type
        // defaults to 0, and a missing addtype defaults to 1, the sale layout that also shows the
        // group-picture reprint button.
        type = getIntent().getIntExtra("type", 0);
        addtype = getIntent().getIntExtra("addtype", 1);
        orderTime = getIntent().getStringExtra("time");
        orderId = getIntent().getStringExtra("orderId");
        money = getIntent().getStringExtra("money");

        if (addtype == 1) {
            mSubpicBtn.setVisibility(View.VISIBLE);
        }

        getOrderInfo();

        // Printing and disconnecting stay disabled until a connected broadcast or an existing
        // connection enables them.
        stateView.setText("没有连接设备");
        mPrintBtn.setEnabled(false);
        mDisconnectBtn.setEnabled(false);

        // broadcast receiver to handle relative bluetooth events
        intentFilter = new IntentFilter();
        // These are plain action names rather than the android.bluetooth constants, so only
        // broadcasts sent with exactly these strings reach the receiver.
        intentFilter.addAction("ACTION_DISCONNECTED");
        intentFilter.addAction("ACTION_CONNECTED");
        intentFilter.addAction("ACTION_STARTCONNECTING");
        // Registered before the Pos calls below so that broadcasts caused by the automatic
        // reconnect can be received; onDestroy unregisters it.
        registerReceiver(receiver, intentFilter);

        // Pos is initialised here, ahead of every other Pos call this screen makes.
        Pos.APP_Init(this);
        Pos.POS_isDebug(true);//debug版本返回信息

        // Reads the printer stored by the receiver on the last successful connection; if either
        // value is empty the automatic reconnect is skipped.
        printerName = PreferenceHelper.getString(context, "zdb.pre", "printer_name");
        printerMac = PreferenceHelper.getString(context, "zdb.pre", "printer_mac");
        // A missing adapter and a disabled adapter are handled alike: both go through
        // turnOnBluetooth, and onActivityResult repeats the connection check after the user
        // answers.
        if (BluetoothAdapter.getDefaultAdapter() == null || !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            turnOnBluetooth();
        } else {
            // A connection already held by Pos is reused without reopening; otherwise the saved
            // MAC is reopened and the receiver updates the buttons once it connects.
            if (Pos.POS_isConnected()) {
                stateView.setText("已连接设备 " + printerName);
                mPrintBtn.setEnabled(true);
                mDisconnectBtn.setEnabled(true);
            } else if (!TextUtils.isEmpty(printerName) && !TextUtils.isEmpty(printerMac)) {
                Pos.POS_Open(printerMac);
            }
        }
    }

    /**
     * Loads the order to print for addtype and orderId and stores its header and lines in data,
     * shopname and list_order. Nothing is stored unless the response code is -1, so an error
     * response leaves printOrder with nothing to print.
     */
    private void getOrderInfo() {
        NetApi.getPrientOrderInfo(context, addtype, orderId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                orderResp = JsonUtil.fromJson(responseInfo.result, RePGoodsBean.class);
                // -1 in the JSON error field is the success value here; any other code is dropped
                // without a toast.
                if (orderResp.getRes() == -1) {
                    data = orderResp.getData();
                    if (data != null) {
                        // shopname feeds the customer line of the receipt; this read requires
                        // orderInfo to be present whenever data is.
                        shopname = data.getOrderInfo().getCust_name();
                        list_order = (ArrayList<GoodsEntity>) data.getOrderGoods();
                    }
                }
            }

            @Override
            public void onFinish() {
                // Hides the progress bar once the request ends; onFailure hides it as well and
                // shows the error text, so either path clears it.
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    //获取公司信息
    private void getCompanyInfo() {
        // Stores the company record in bean for the receipt footer. A failure is ignored and bean
        // stays null, so printOrder uses the telephone and message cached on the user by an
        // earlier print.
        NetApi.getCompanyInfo(context, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BeanDate bean = JsonUtil.fromJson(responseInfo.result, BeanDate.class);
                // Assigns the outer field; the local variable named bean shadows it, hence the
                // explicit PrinterActivity.this.
                PrinterActivity.this.bean = bean.getData();
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(HttpException error) {

            }
        });

    }

    /**
     * When the connection has dropped, a tap only starts reopening the saved printer and prints
     * nothing; the user taps again after the connected broadcast. When connected, the receipt is
     * sent at once.
     */
    @OnClick(R.id.printBtn)
    public void clickPrint() {
        if (!Pos.POS_isConnected()) {
            if (!TextUtils.isEmpty(printerName) && !TextUtils.isEmpty(printerMac)) {
                Pos.POS_Open(printerMac);
            }
        } else {
            printOrder();
        }
    }

    /**
     * Opens the device picker; its result arrives in onActivityResult under REQUEST_CODE_CONNECT.
     */
    @OnClick(R.id.connectBtn)
    public void clickConnect() {
        Intent intent = new Intent(context, PrinterDeviceActivity.class);
        startActivityForResult(intent, REQUEST_CODE_CONNECT);
    }

    /**
     * Opens the group-picture reprint screen for this order; initView shows this button when
     * addtype is 1.
     */
    @OnClick(R.id.subpicBtn)
    public void clickSubPic() {
        //补打组图
        startActivity(new Intent(context, ChenlieDisPayPclNewActivity.class).putExtra("orderid", orderId));
    }

    /**
     * Opens an order detail screen and closes this one. Role 23 always gets
     * SaleOrderDetailActivity with the incoming type; otherwise type 1 maps to
     * SalePeiOrderDetailActivity with type 4 and type 2 to ReturnOrderDetailActivity with type 7.
     */
    @OnClick(R.id.orderinfo)
    public void clickOrderInfo() {
        if (SDApp.getUser_2().getRole() == 23) {
            Intent intent = new Intent(context, SaleOrderDetailActivity.class);
            intent.putExtra("from", "print");
            intent.putExtra("comefrom", 1);
            intent.putExtra("type", type);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        } else if (type == 1) {
            Intent intent = new Intent(context, SalePeiOrderDetailActivity.class);
            intent.putExtra("from", "print");
            intent.putExtra("comefrom", 1);
            intent.putExtra("type", 4);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        } else if (type == 2) {
            Intent intent = new Intent(context, ReturnOrderDetailActivity.class);
            intent.putExtra("from", "print");
            intent.putExtra("comefrom", 1);
            intent.putExtra("type", 7);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        }
        // Runs on every branch, including a type other than 1 or 2 outside role 23, where no
        // detail screen is started.
        finish();
    }

    /**
     * Closes the printer link and resets the controls to the not-connected state; when nothing is
     * connected the tap does nothing.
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initView so it does not outlive the activity.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }


    /**
     * Builds and sends the whole receipt to the connected printer. It needs data and
     * data.getOrderInfo() from getOrderInfo to be set first; if print is tapped before the order
     * request succeeds, data is null and nothing is printed. Steps are sent in print order, so moving any
     * step reorders the paper.
     */
    private void printOrder() {
        if (data == null) {
            return;
        }

        // Header: the current user's company name in alignment mode 1, followed by two feeds.
        Pos.POS_S_Align(1);
        Pos.POS_S_TextOut(SDApp.getUser_2().getCompanyName(), 0, 0, 0, 0, 8);
        Pos.POS_FeedLine();
        Pos.POS_FeedLine();

        // Pos is reset and alignment mode 0 is set for the body that follows.
        Pos.POS_Reset();
        Pos.POS_S_Align(0);
        Pos.POS_S_TextOut("单号：", 0, 0, 0, 0, 0);
        // Label and value go out as two calls on one line, the value placed at position 72.
        Pos.POS_S_TextOut(data.getOrderInfo().getOrder_code(), 72, 0, 0, 0, 0);
        Pos.POS_FeedLine();
        Pos.POS_S_TextOut("客户：" + shopname, 0, 0, 0, 0, 0);
        Pos.POS_FeedLine();
        Pos.POS_S_TextOut("时间：", 0, 0, 0, 0, 0);
        Pos.POS_S_TextOut(orderTime, 72, 0, 0, 0, 0);
        Pos.POS_FeedLine();
        Pos.POS_FeedLine();
        // Column header; the item rows below place the quantity around 100, the price around 220
        // and the total against wht so they sit under it.
        Pos.POS_S_TextOut("商品   数量     单价      金额  ", 0, 0, 0, 0, 0);
        Pos.POS_FeedLine();
        Pos.POS_S_TextOut("================================", 0, 0, 0, 0, 0);
        Pos.POS_FeedLine();
        // Only addtype 6 prints a returned-goods list, and only addtype 1 or 5 prints a sale list;
        // every other addtype prints no item rows, and a null or empty list prints none either.
        if (addtype == 6) {
            if (list_order != null && list_order.size() > 0) {
                Pos.POS_S_TextOut("\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014", 0, 0, 0, 0, 0);
                Pos.POS_FeedLine();
                Pos.POS_S_TextOut("退货产品 :", 0, 0, 0, 0, 0);
                Pos.POS_FeedLine();
                for (GoodsEntity entity : list_order) {
                    Pos.POS_S_TextOut(entity.getGoods_name(), 0, 0, 0, 0, 0);
                    Pos.POS_FeedLine();

                    // Quantity and unit are centred on 100: with "3箱" (2 characters) the start is
                    // 100 - 2*12/2 = 88.
                    Pos.POS_S_TextOut(entity.getGoods_num() + entity.getUnit_name(), 100 - ((entity.getGoods_num() + entity.getUnit_name()).length() * 12 / 2), 0, 0, 0, 0);
                    // The price is centred on 220 using the length of the raw singleprice, not of
                    // the formatted text: "5" printed as "5.00" starts at 220 - 1*12/2 = 214.
                    // singleprice must parse as a number or Double.parseDouble throws.
                    Pos.POS_S_TextOut("" + df.format(Double.parseDouble(entity.getSingleprice())), 220 - (entity.getSingleprice().length() * 12 / 2), 0, 0, 0, 0);
                    // The total is printed as received, without formatting, and right-aligned
                    // against wht.
                    Pos.POS_S_TextOut(entity.getGoods_total_money(), wht - (entity.getGoods_total_money().length() * 12), 0, 0, 0, 0);
                    Pos.POS_FeedLine();
                }
            }
        } else {
            if ((addtype == 1 || addtype == 5)) {
                if (list_order != null && list_order.size() > 0) {
                    Pos.POS_S_TextOut("\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014", 0, 0, 0, 0, 0);
                    Pos.POS_FeedLine();
                    Pos.POS_S_TextOut("销售产品 :", 0, 0, 0, 0, 0);
                    Pos.POS_FeedLine();

                    // Sale rows follow the same rule line and heading pattern as the
                    // returned-goods rows.
                    for (int i = 0, size = list_order.size(); i < size; i++) {
                        GoodsEntity val = list_order.get(i);

                        // The promotion suffix (促) is added only for role 23 on addtype 1 when
                        // cuxiao is "2"; every other case prints the bare goods name.
                        if (SDApp.getUser_2().getRole() == 23) {
                            if (addtype == 1) {
                                if (val.getCuxiao().equals("2")) {
                                    Pos.POS_S_TextOut(val.getGoods_name() + "(促)", 0, 0, 0, 0, 0);
                                } else {
                                    Pos.POS_S_TextOut(val.getGoods_name(), 0, 0, 0, 0, 0);
                                }
                            } else {
                                Pos.POS_S_TextOut(val.getGoods_name(), 0, 0, 0, 0, 0);
                            }
                        } else {
                            Pos.POS_S_TextOut(val.getGoods_name(), 0, 0, 0, 0, 0);
                        }
                        Pos.POS_FeedLine();

                        // Same column offsets as the returned-goods rows; keep both loops in step
                        // so the columns line up with the header.
                        Pos.POS_S_TextOut(val.getGoods_num() + val.getUnit_name(), 100 - ((val.getGoods_num() + val.getUnit_name()).length() * 12 / 2), 0, 0, 0, 0);
                        Pos.POS_S_TextOut("" + df.format(Double.parseDouble(val.getSingleprice())), 220 - (val.getSingleprice().length() * 12 / 2), 0, 0, 0, 0);
                        Pos.POS_S_TextOut(val.getGoods_total_money(), wht - (val.getGoods_total_money().length() * 12), 0, 0, 0, 0);
                        Pos.POS_FeedLine();
                    }
                }
            }
        }
        // The footer from here on prints for every addtype, even when no item rows were printed.
        Pos.POS_S_TextOut("________________________________", 0, 0, 0, 0, 0);
        Pos.POS_FeedLine();
        Pos.POS_FeedLine();
        // The total heading and, further down, the owed line are skipped for addtype 6 and 3.
        if ((addtype != 6) && (addtype != 3)) {
            Pos.POS_S_TextOut("金额合计：", 0, 0, 0, 0, 0);
            Pos.POS_FeedLine();
        }
        String text1 = "";
        String text2 = "";
        String text3 = "";
        // addtype 6 uses return labels (order subtotal, refunded amount); every other addtype uses
        // receivable, received and owed.
        if (addtype == 6) {
            text1 = "订单小计:";
            text2 = "实退金额:";
            text3 = "欠款:";
        } else {
            text1 = "应收:";
            text2 = "实收:";
            text3 = "欠款:";
        }
        // addtype 3 prints no amounts at all. For addtype 6 both lines show order_total_money, so
        // the refunded amount equals the subtotal; the others print order_total_money then
        // order_real_money. Each printed value must be a numeric string.
        if (addtype != 3) {
            Pos.POS_S_TextOut(text1 + df.format(Double.parseDouble(data.getOrderInfo().getOrder_total_money())) + "元", 0, 0, 0, 0, 0);
            Pos.POS_FeedLine();
            if (addtype == 6) {
                Pos.POS_S_TextOut(text2 + df.format(Double.parseDouble(data.getOrderInfo().getOrder_total_money())) + "元", 0, 0, 0, 0, 0);
                Pos.POS_FeedLine();
            } else {
                Pos.POS_S_TextOut(text2 + df.format(Double.parseDouble(data.getOrderInfo().getOrder_real_money())) + "元", 0, 0, 0, 0, 0);
                Pos.POS_FeedLine();
            }
        }
        // Owed is total minus received, with an empty received treated as 0: total "100" and real
        // "80" give 20.00, and total "100" with real empty gives 100.00. For addtype 4 it stays 0
        // and prints as "0.00".
        double qian = 0;
        if (addtype != 4) {
            if (!StringUtils.isEmpty(data.getOrderInfo().getOrder_real_money())) {
                qian = (Double.parseDouble((data.getOrderInfo().getOrder_total_money())) - Double.parseDouble((data.getOrderInfo().getOrder_real_money())));
            } else {
                qian = (Double.parseDouble((data.getOrderInfo().getOrder_total_money())) - 0.00);

            }
        }
        if ((addtype != 6) && (addtype != 3)) {
            Pos.POS_S_TextOut(text3 + df.format(qian) + "元", 0, 0, 0, 0, 0);
            Pos.POS_FeedLine();
        }

        //判断是否销售订单在这做判断，打印出支付方式
        if (addtype == 1) {
            // Payment details print only for addtype 1 under role 23. order_way "2" adds the shop
            // prepaid balance and "3" the goods prepaid balance; any other value adds nothing, and
            // order_way must be non-null here.
            if (SDApp.getUser_2().getRole() == 23) {
                Pos.POS_S_TextOut("支付方式：" + data.getOrderInfo().getWay_name(), 0, 0, 0, 0, 0);
                Pos.POS_FeedLine();
                if (data.getOrderInfo().getOrder_way().equals("2")) {
                    Pos.POS_S_TextOut("店铺预付款剩余：" + data.getOrderInfo().getCust_pre_deposit(), 0, 0, 0, 0, 0);
                    Pos.POS_FeedLine();
                } else if (data.getOrderInfo().getOrder_way().equals("3")) {
                    Pos.POS_S_TextOut("商品预付款剩余：" + data.getOrderInfo().getGoods_pre_deposit(), 0, 0, 0, 0, 0);
                    Pos.POS_FeedLine();
                }
            }
        }
        // Reset before the footer; the contact values used below are resolved next.
        Pos.POS_Reset();
        String companytel = "";
        String con = "";
        String tel = "";
        // A loaded company record wins, and its telephone and message are cached on the user so a
        // later print after a failed company request still has them; the salesperson phone comes
        // from mobile. Without a record each cached value is used only when non-empty, otherwise
        // it stays an empty string.
        if (bean != null) {
            tel = bean.getMobile();
            con = bean.getActi_message();
            companytel = bean.getTelephone();
            SDApp.getUser_2().setCompanyTel(companytel);
            SDApp.getUser_2().setCon(con);
        } else {
            if (!TextUtils.isEmpty(SDApp.getUser_2().getCompanyTel())) {
                companytel = SDApp.getUser_2().getCompanyTel();
            }
            if (!TextUtils.isEmpty(SDApp.getUser_2().getCon())) {
                con = SDApp.getUser_2().getCon();
            }
            if (!TextUtils.isEmpty(SDApp.getUser_2().getTel())) {
                tel = SDApp.getUser_2().getTel();
            }
        }
        // The salesperson phone is wrapped in parentheses, so "12345" becomes "(12345)"; an empty
        // phone adds nothing after the name.
        String telstr = "";
        if (!TextUtils.isEmpty(tel)) {
            telstr = "(" + tel + ")";
        }
        if (!TextUtils.isEmpty(tel)) {
            telstr = "(" + tel + ")";
        }

        // Remark, then the salesperson with phone at position 96, then two feeds left blank under
        // the customer signature label.
        Pos.POS_S_TextOut("订单备注：" + data.getOrderInfo().getOrder_remark(), 0, 0, 0, 0, 0);
        Pos.POS_FeedLine();
        Pos.POS_S_TextOut("业务员：", 0, 0, 0, 0, 0);
        Pos.POS_S_TextOut(SDApp.getUser_2().getName() + telstr, 96, 0, 0, 0, 0);
        Pos.POS_FeedLine();
        Pos.POS_S_TextOut("客户签字：", 0, 0, 0, 0, 0);
        Pos.POS_FeedLine();
        Pos.POS_FeedLine();

        Pos.POS_S_TextOut("================================", 0, 0, 0, 0, 0);
        Pos.POS_FeedLine();
        // The closing notice and hotline use alignment mode 1, like the header.
        Pos.POS_S_Align(1);


        Pos.POS_S_TextOut("(此小票是唯一凭证,请妥善保管)", 0, 0, 0, 0, 0);
        Pos.POS_FeedLine();

        Pos.POS_S_TextOut("服务热线：" + companytel, 0, 0, 0, 0, 0);
        // The message line gets its own feed only when there is a message, so the hotline is
        // otherwise the last text line.
        if (!TextUtils.isEmpty(con)) {
            Pos.POS_FeedLine();
            Pos.POS_S_TextOut(con, 0, 0, 0, 0, 0);
        }
        // The picture needs both the flag and a non-null bitmap; two feeds separate it from the
        // text above.
        if (isCompanyImg) {
            if (bitmap != null) {
                Pos.POS_FeedLine();
                Pos.POS_FeedLine();
                Pos.POS_PrintPicture(bitmap, 300, 0);
            }

        }
        // Three trailing feeds advance the paper past the last printed line.
        Pos.POS_FeedLine();
        Pos.POS_FeedLine();
        Pos.POS_FeedLine();


    }


    /**
     * Gson model for the order header, with fields matched to JSON keys by name. printOrder reads
     * order_code, order_total_money, order_real_money, order_remark, way_name, order_way and both
     * prepaid balances, and getOrderInfo reads cust_name.
     */
    public static class OrderInfoEntity {

        private String order_id;
        private String order_code;
        private String cust_id;
        private String cust_name;
        private String contact;
        private String telphone;
        private String province;
        private String city;
        private String district;
        private String address;
        private String staff_name;
        private String change_id;
        private String change_code;
        private String staff_id;
        private String org_parent_id;
        private String create_time;
        private String order_total_money;
        private String order_way;
        private String cust_pre_deposit;

        public String getOrder_remark() {
            return order_remark;
        }

        public void setOrder_remark(String order_remark) {
            this.order_remark = order_remark;
        }

        private String order_remark;

        public String getOrder_way() {
            return order_way;
        }

        public void setOrder_way(String order_way) {
            this.order_way = order_way;
        }

        public String getCust_pre_deposit() {
            return cust_pre_deposit;
        }

        public void setCust_pre_deposit(String cust_pre_deposit) {
            this.cust_pre_deposit = cust_pre_deposit;
        }

        public String getGoods_pre_deposit() {
            return goods_pre_deposit;
        }

        public void setGoods_pre_deposit(String goods_pre_deposit) {
            this.goods_pre_deposit = goods_pre_deposit;
        }

        private String goods_pre_deposit;

        public String getWay_name() {
            return way_name;
        }

        public void setWay_name(String way_name) {
            this.way_name = way_name;
        }

        private String way_name;

        public String getOrder_real_money() {
            return order_real_money;
        }

        public void setOrder_real_money(String order_real_money) {
            this.order_real_money = order_real_money;
        }

        private String order_real_money;


        /**
         * getTelphone and getTelephone, together with both setters, read and write the same
         * telphone field.
         */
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
     * Order payload: orderInfo is the header and orderGoods the lines that getOrderInfo hands to
     * printOrder; goods_in and goods_out are further line lists of the same shape.
     */
    public static class DataEntity implements Serializable {
        private OrderInfoEntity orderInfo;
        private List<GoodsEntity> orderGoods;
        private List<GoodsEntity> goods_in;

        public List<GoodsEntity> getGoods_in() {
            return goods_in;
        }

        public List<GoodsEntity> getGoods_out() {
            return goods_out;
        }

        public void setGoods_in(List<GoodsEntity> goods_in) {
            this.goods_in = goods_in;
        }

        public void setGoods_out(List<GoodsEntity> goods_out) {
            this.goods_out = goods_out;
        }

        private List<GoodsEntity> goods_out;

        public List<GoodsEntity> getOrderGoods() {
            return orderGoods;
        }

        public void setOrderGoods(List<GoodsEntity> orderGoods) {
            this.orderGoods = orderGoods;
        }

        public OrderInfoEntity getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(OrderInfoEntity orderInfo) {
            this.orderInfo = orderInfo;
        }

    }

    /**
     * Gson model for one order line. Every value, quantities and money included, is kept as a
     * String, so printOrder parses singleprice with Double.parseDouble and prints
     * goods_total_money unchanged.
     */
    public static class GoodsEntity {

        private String goods_name;
        private String goods_spec;
        private String goods_unit;
        private String goods_num;
        private String goods_num_des;
        private String goods_price_s;
        private String goods_price_b;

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

        private String cuxiao;

        public String getCuxiao() {
            return cuxiao;
        }

        public void setCuxiao(String cuxiao) {
            this.cuxiao = cuxiao;
        }

        public String getGoods_total_money() {
            return goods_total_money;
        }

        public void setGoods_total_money(String goods_total_money) {
            this.goods_total_money = goods_total_money;
        }

        private String goods_total_money;
        private String unit_name;
        private String goods_batch;
        private String goods_total;

        public String getGoods_batch() {
            return goods_batch;
        }

        public void setGoods_batch(String goods_batch) {
            this.goods_batch = goods_batch;
        }

        public String getGoods_total() {
            return goods_total;
        }

        public void setGoods_total(String goods_total) {
            this.goods_total = goods_total;
        }

        private String singleprice;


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

        private String number;
        private String is_change_in;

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


        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

    }


    /**
     * Response wrapper for the order request; res is read from the JSON key error, and
     * getOrderInfo accepts only -1.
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
     * Company record for the receipt footer: printOrder reads mobile as the salesperson phone,
     * telephone as the hotline and acti_message as the closing message. orgName is mapped from the
     * key org_name.
     */
    class Bean {

        private String acti_message;
        @SerializedName("org_name")
        private String orgName;
        private String company_chop;
        private String tel;
        private String telephone;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        private String mobile;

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
     * Company-info response; its data key is mapped onto the bean field, which getData returns.
     */
    class BeanDate extends BaseResp {
        @SerializedName("data")
        Bean bean;

        public Bean getData() {
            return bean;
        }

        public void setData(Bean bean) {
            this.bean = bean;
        }
    }


    /**
     * The toolbar home button closes the screen; other items go to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The picker result supplies the printer name and MAC and starts connecting. They are saved
     * only when the connected broadcast arrives, so a failed attempt leaves the stored printer
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CONNECT) {
            printerName = data.getStringExtra("name");
            printerMac = data.getStringExtra("mac");
            stateView.setText("正在连接设备 " + printerName);
            Pos.POS_Open(printerMac);
        } else if (requestCode == REQUEST_CODE_BLUETOOTH_ON) {
            // Every result code except RESULT_CANCELED is mapped to RESULT_OK, so only an explicit
            // cancel shows the Bluetooth-off toast.
            switch (resultCode == Activity.RESULT_CANCELED ? Activity.RESULT_CANCELED : Activity.RESULT_OK) {
                case Activity.RESULT_OK:
                    // With Bluetooth on, repeats the initView check: reuse a live connection or
                    // reopen the saved MAC when both values are present.
                    if (Pos.POS_isConnected()) {
                        stateView.setText("已连接设备 " + printerName);
                        mPrintBtn.setEnabled(true);
                        mDisconnectBtn.setEnabled(true);
                    } else {
                        if (!TextUtils.isEmpty(printerName) && !TextUtils.isEmpty(printerMac)) {
                            Pos.POS_Open(printerMac);
                        }
                    }
                    break;
                case Activity.RESULT_CANCELED:
                    showToast("蓝牙未开启");
                    break;
                default:
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Keeps the status text and buttons in step with the Pos connection; each branch acts only
     * when the intent carries a BluetoothDevice extra.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (action.equals("ACTION_CONNECTED")) {
                // A device is connected
                if (device != null) {
                    // Shows the name held in printerName rather than the device's own name, then
                    // stores name and MAC so initView can reconnect on the next visit.
                    stateView.setText("已连接设备 " + printerName);
                    mPrintBtn.setEnabled(true);
                    mDisconnectBtn.setEnabled(true);
                    PreferenceHelper.put(context, "zdb.pre", "printer_name", printerName);
                    PreferenceHelper.put(context, "zdb.pre", "printer_mac", printerMac);

                }
            } else if (action.equals("ACTION_DISCONNECTED")) {
                // Only the status text changes on disconnect; the buttons keep their state, and a
                // print tap while disconnected goes to the reopen branch of clickPrint.
                if (device != null) {
                    stateView.setText("没有连接设备");
                }
            } else if (action.equals("ACTION_STARTCONNECTING")) {
                if (device != null) {
                    // While connecting, the name shown comes from the device in the broadcast.
                    stateView.setText("正在连接设备 " + device.getName());
                }
            }
        }
    };


    /**
     * Asks the user to turn Bluetooth on by requesting discoverability. setAction replaces
     * ACTION_REQUEST_ENABLE, so the discoverable request is the one sent, and its result is
     * handled under REQUEST_CODE_BLUETOOTH_ON.
     */
    private void turnOnBluetooth() {
        Intent requestBluetoothOn = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        requestBluetoothOn.setAction((BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE));
        // A discoverable request returns the duration as resultCode, not RESULT_OK, on acceptance.
        // onActivityResult therefore treats any result other than RESULT_CANCELED as acceptance.
        requestBluetoothOn.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, BLUETOOTH_DISCOVERABLE_DURATION);
        startActivityForResult(requestBluetoothOn, REQUEST_CODE_BLUETOOTH_ON);

    }


}
