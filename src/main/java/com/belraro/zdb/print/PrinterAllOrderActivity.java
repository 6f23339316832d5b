/*
 * Prints a daily summary ticket for one shop on a Bluetooth POS printer through the static Pos
 * API. initView starts two independent network requests. getCompanyInfo fills bean and, when a
 * seal image URL is present, loads the seal bitmap from a local cache file or downloads it on a
 * background thread. getAllOrderInfo parses the order summary into allOrderInfoBean and derives
 * the m_* amount strings. The broadcast receiver turns printer connection events into button
 * states, and clickPrint calls printOrderAll only once the order data has arrived; printOrderAll
 * also holds off while a seal download is pending. The nested classes mirror the JSON responses
 * that JsonUtil fills.
 */
package com.belraro.zdb.print;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import btmanager.Pos;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.bean.Product;
import com.belraro.zdb.bean.SaleMode;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.CaheUtil;
import com.belraro.zdb.util.FileUtils;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.PreferenceHelper;
import com.belraro.zdb.util.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields here hold the state shared by the two network callbacks, the seal download thread, the
 * broadcast receiver and printOrderAll. Pos is used only through static methods, so connection
 * status is asked of Pos.POS_isConnected each time rather than kept in a field; only the printer's
 * name and MAC strings are stored here.
 */
public class PrinterAllOrderActivity extends BaseActivity {
    final int nWidthTimes = 0;//加宽
    final int nHeightTimes = 0;//加高
    /**
     * Request code for PrinterDeviceActivity. onActivityResult acts only when this code arrives
     * together with RESULT_OK, so a cancelled picker changes nothing.
     */
    public static final int REQUEST_CODE_CONNECT = 1;

    ArrayList<Product> list_xs;
    ArrayList<Product> list_cxps;
    ArrayList<SaleMode> saleModes;
    /**
     * printerMac (with printerName below) comes either from saved preferences in initView or from
     * the picker result in onActivityResult. It is written back to preferences only when
     * ACTION_CONNECTED arrives with a device, so a failed connection attempt does not replace the
     * saved printer.
     */
    String orderId, orderTime, printerMac;
    /**
     * Company details from getCompanyInfo. The field stays null until that request succeeds;
     * printOrderAll then falls back to the name, phone and message cached on SDApp.getUser_2() by
     * an earlier print.
     */
    Bean bean;
    String shopname;
    String shopid;
    /**
     * True while the ticket is expected to carry a seal image. It becomes false when the company
     * has no seal URL, when the download returns no bitmap or when the download throws.
     */
    Boolean isCompanyImg;
    /**
     * True once bitmap holds the seal, from the cache file or a finished download. printOrderAll
     * refuses to print while isCompanyImg is true and this is false, which is exactly the window
     * of a running download. Both flags are Boolean objects, and initView sets them to false
     * before anything compares them, so the unboxing in printOrderAll never meets null.
     */
    Boolean isCompanyDown;
    /**
     * Seal image drawn at the foot of the ticket. It may be assigned on the download thread, and
     * it is recycled in finish, so it must not be printed after the activity finishes.
     */
    Bitmap bitmap;
    @InjectView(R.id.connectState)
    TextView stateView;
    @InjectView(R.id.connectBtn)
    RelativeLayout mConnectBtn;
    @InjectView(R.id.disconnectBtn)
    RelativeLayout mDisconnectBtn;
    @InjectView(R.id.printBtn)
    RelativeLayout mPrintBtn;
    @InjectView(R.id.previewBtn)
    RelativeLayout mPreviewBtn;
    /**
     * Carries the three custom action strings the receiver handles; it is registered in initView
     * and the receiver is unregistered in onDestroy.
     */
    IntentFilter intentFilter;
    String printerName;
    int addtype;
    /**
     * Summary amounts kept as strings. initView sets each to "0.00", the order-info callback
     * overwrites those whose sections exist, and printOrderAll both prints them and parses four of
     * them into the settlement total, so each must hold a number that Double.parseDouble accepts.
     */
    String m_sale, m_order_real, m_sheq, m_return, m_clear, m_rep_cj, m_sheq_his;
    String money;
    private AllOrderInfoBean allOrderInfoBean;
    /**
     * The pattern "###0.00" gives at least one integer digit, exactly two decimals and no
     * grouping, so 1234.5 becomes "1234.50" and 0.456 becomes "0.46".
     */
    DecimalFormat df;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_printer;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The formatter is created before either request starts, because the order-info callback
        // formats with it.
        df = new DecimalFormat("###0.00");
        // Both seal flags start false. If the company request fails, they stay false and the
        // ticket prints without a seal instead of waiting forever.
        isCompanyImg = false;
        isCompanyDown = false;
        // Zero defaults let the summary print, and the settlement sum parse, even when the
        // response omits a section.
        m_sale = "0.00"; m_order_real = "0.00"; m_sheq = "0.00";
        m_return = "0.00"; m_clear = "0.00"; m_rep_cj = "0.00";
        m_sheq_his = "0.00";
        // The call returns at once; bean and the seal state are filled later in the callback.
        getCompanyInfo();
        shopid = getIntent().getStringExtra("shopid");
        shopname = getIntent().getStringExtra("shopname");
        // Must stay after the shopid and shopname reads, because both values are sent with the
        // request.
        getAllOrderInfo();  //获取订单打印信息
        // The screen starts in the "no device connected" state with print and disconnect disabled;
        // the checks below or the receiver enable them.
        stateView.setText("没有连接设备");
        mPrintBtn.setEnabled(false);
        mDisconnectBtn.setEnabled(false);
        intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_DISCONNECTED");
        intentFilter.addAction("ACTION_CONNECTED");
        intentFilter.addAction("ACTION_STARTCONNECTING");
        // Registered before POS_Open so the receiver is already listening for any connection
        // broadcast that the open attempt produces.
        registerReceiver(receiver, intentFilter);
        // Pos is initialised with this activity before any other Pos call in this method.
        Pos.APP_Init(this);
        Pos.POS_isDebug(true);
        // Printer remembered from an earlier successful connection, stored under the "zdb.pre"
        // preferences with these two keys.
        printerName = PreferenceHelper.getString(context, "zdb.pre", "printer_name");
        printerMac = PreferenceHelper.getString(context, "zdb.pre", "printer_mac");
        // A connection that is already open needs no broadcast, so the label and buttons are set
        // here directly.
        if (Pos.POS_isConnected()) {
            stateView.setText("已连接设备 " + printerName);
            mPrintBtn.setEnabled(true);
            mDisconnectBtn.setEnabled(true);
        } else {
            // Reconnect to the saved printer only when both name and MAC were saved. The outcome
            // arrives later as a broadcast, which enables the buttons.
            if (!TextUtils.isEmpty(printerName) && !TextUtils.isEmpty(printerMac)) {
                Pos.POS_Open(printerMac);
            }
        }
    }

    @Override
    public void finish() {
        // The bitmap is freed only here, once the activity is finishing; printOrderAll must not
        // draw it afterwards. onOptionsItemSelected reaches this path for the home button.
        super.finish();
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    /**
     * 获取订单信息打印数据
     */
    private void getAllOrderInfo() {
        // Runs asynchronously with the company id, user id, shop id and shop name. Until onSuccess
        // stores a parsed result, allOrderInfoBean stays null and clickPrint shows the loading
        // toast instead of printing.
        NetApi.getPrientAllOrderInfo(context, SDApp.getCompanyId(), SDApp.getUserId_2(), shopid, shopname, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The bean is stored before any amount is parsed. If a later parseDouble throws on
                // a non-numeric value, the bean is kept, and the m_* fields set after that point
                // keep their defaults.
                allOrderInfoBean = JsonUtil.fromJson(responseInfo.result, AllOrderInfoBean.class);
                if(allOrderInfoBean != null) {
                    // Only the first element of each list is read, and only when the list is
                    // non-empty; an empty xiaoshou, sheqian or tuihuo list keeps the default.
                    if(allOrderInfoBean.getXiaoshou() != null && allOrderInfoBean.getXiaoshou().size() > 0 && allOrderInfoBean.getXiaoshou().get(0) != null) {
                        // Stored exactly as the server sent it, without formatting, so "订单总额"
                        // prints the raw string.
                        m_sale = allOrderInfoBean.getXiaoshou().get(0).getTotalmoney();
                    }
                    if(allOrderInfoBean.getSheqian() != null && allOrderInfoBean.getSheqian().size() > 0 && allOrderInfoBean.getSheqian().get(0) != null) {
                        // A missing nopay on the first entry resets the owed amount to "0.00"
                        // instead of keeping an older value.
                        if (allOrderInfoBean.getSheqian().get(0).getNopay() != null) {
                            m_sheq = allOrderInfoBean.getSheqian().get(0).getNopay();
                        } else {
                            m_sheq = "0.00";
                        }
                    }
                    // Received amount is sales minus credit, for example m_sale "150" and m_sheq
                    // "30.5" give 119.5, formatted as "119.50".
                    double t = Double.parseDouble(m_sale) - Double.parseDouble(m_sheq);
                    m_order_real = "" + df.format(t);
                    if(allOrderInfoBean.getTuihuo() != null && allOrderInfoBean.getTuihuo().size() > 0 && allOrderInfoBean.getTuihuo().get(0) != null) {
                        m_return = allOrderInfoBean.getTuihuo().get(0).getTotalmoney();
                    }
                    if(allOrderInfoBean.getQingqian() != null && allOrderInfoBean.getQingqian().getTotalMoney() != null) {
                        // The cleared total passes through "" + value. A null totalMoney keeps
                        // the "0.00" default.
                        m_clear = df.format(Double.parseDouble(""+allOrderInfoBean.getQingqian().getTotalMoney()));
                    }
                    // Exchange difference is goods-out money minus goods-in money, for example
                    // "80" and "50" give "30.00". Both strings must be numeric once tiaohuan is
                    // present.
                    if(allOrderInfoBean.getTiaohuan() != null) {
                        double tt = Double.parseDouble(allOrderInfoBean.getTiaohuan().getMoney_goods_out()) - Double.parseDouble(allOrderInfoBean.getTiaohuan().getMoney_goods_in());
                        m_rep_cj = "" + df.format(tt);
                    }
                    // The literal text "null" is treated like a missing value, so the
                    // historical-credit line keeps "0.00".
                    if(allOrderInfoBean.getTotalQiankuan() != null && !allOrderInfoBean.getTotalQiankuan().equals("null")) {
                        m_sheq_his = allOrderInfoBean.getTotalQiankuan();
                    }
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(HttpException error) {
                // A failed request leaves allOrderInfoBean null, so every later press of print
                // with a connected printer shows the loading toast.
                showToast(error.errorMsg);
            }
        });
    }

    private void getCompanyInfo() {
        // Runs asynchronously; the callback decides whether the ticket needs a seal and where the
        // bitmap comes from.
        NetApi.getCompanyInfo(context, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                bean = JsonUtil.fromJson(responseInfo.result, Bean.class);
                // An empty seal URL means no seal: isCompanyImg is set false below and printing is
                // never held back.
                if (!StringUtils.isEmpty(bean.getCompany_chop())) {
                    // The cache file name joins the last two URL path segments with "-", for
                    // example "…/chop/17/a.png" gives "17-a.png". The URL must contain at least
                    // one "/", otherwise index length-2 is -1 and the split lookup throws.
                    String[] imgnames = bean.getCompany_chop().split("/");
                    String imgname = imgnames[imgnames.length-2] + "-" + imgnames[imgnames.length-1];
                    // Cache hit: the bitmap is loaded synchronously and both flags become true, so
                    // printing is allowed at once.
                    if (FileUtils.isFileExists(FileUtils.getSDPath() + "/ingot/image/" + imgname)) {
                        bitmap = CaheUtil.getbitmapforcahe(FileUtils.getSDPath() + "/ingot/image/" + imgname);
                        isCompanyImg = true;
                        isCompanyDown = true;
                    } else {
                        // The path saved for this company id by an earlier download. When it
                        // differs from the current file name, the seal has changed, so the old
                        // file is deleted before the new one is fetched.
                        String computerImgUrl = PreferenceHelper.getString(context, "computerImgUrl", SDApp.getCompanyId());
                        if (computerImgUrl != null && !computerImgUrl.equals(FileUtils.getSDPath() + "/ingot/image/" + imgname)) {
                            FileUtils.delFolder(computerImgUrl);
                        }
                        // Set before the thread starts so a print pressed during the download hits
                        // the "seal downloading" toast rather than printing without it.
                        isCompanyImg = true;
                        // The download runs off the main thread. It assigns bitmap and both flags
                        // from this thread, and printOrderAll reads them later when the user
                        // presses print.
                        new Thread() {
                            public void run() {
                                try {
                                    // Fetches the image from the seal URL held in bean.
                                    bitmap = CaheUtil.getBitmapForNet(bean.getCompany_chop());
                                    if (bitmap != null) {
                                        // Only a non-null bitmap is saved and its path recorded. A
                                        // null bitmap clears isCompanyImg, so the ticket prints
                                        // without the seal.
                                        CaheUtil.saveComputerBitmap(FileUtils.getSDPath() + "/ingot/image", "/" + imgname, bitmap);
                                        // Records the saved path under the company id; the next
                                        // getCompanyInfo reads it back to decide whether an older
                                        // seal file should be deleted.
                                        PreferenceHelper.put(context, "computerImgUrl", SDApp.getCompanyId(), FileUtils.getSDPath() + "/ingot/image/" + imgname);
                                        isCompanyImg = true;
                                        isCompanyDown = true;
                                    } else {
                                        isCompanyImg = false;
                                    }
                                } catch (Exception e) {
                                    // Any failure while downloading or saving drops the seal
                                    // requirement, so printing is not blocked.
                                    e.printStackTrace();
                                    isCompanyImg = false;
                                }
                            }
                        }.start();
                    }
                } else {
                    // No seal URL, so nothing is fetched and printing is never held back by the
                    // seal.
                    isCompanyImg = false;
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(HttpException error) {
                // On failure bean stays null, so printOrderAll uses the cached company values, and
                // both seal flags stay false from initView.
                showToast(error.errorMsg);
            }
        });
    }

    /**
     * 打印
     */
    @OnClick(R.id.printBtn)
    public void clickPrint() {
        // Printing needs both a live connection and loaded order data; each missing piece is
        // handled differently below.
        if (Pos.POS_isConnected()) {
            if(allOrderInfoBean != null) {
                printOrderAll();
            } else {
                // Shows "loading order data, please wait" and prints nothing; the user must press
                // again once the request has returned.
                showToast("加载订单数据中请稍后...");
            }
        } else {
            if (!TextUtils.isEmpty(printerName) && !TextUtils.isEmpty(printerMac)) {
                // Without a connection, a press only retries the saved printer. No ticket is
                // queued, so the user presses print again after the receiver reports the
                // connection.
                Pos.POS_Open(printerMac);
            }
        }
    }

    /**
     * 连接打印机
     */
    @OnClick(R.id.connectBtn)
    public void clickConnect() {
        // The chosen device comes back through onActivityResult as the "name" and "mac" extras.
        startActivityForResult(new Intent(context, PrinterDeviceActivity.class), REQUEST_CODE_CONNECT);
    }

    /**
     * 断开打印机
     */
    @OnClick(R.id.disconnectBtn)
    public void clickDisconnect() {
        // Only an open connection is closed. The buttons are disabled here, because the
        // ACTION_DISCONNECTED branch of the receiver only changes the label.
        if (Pos.POS_isConnected()) {
            Pos.POS_Close();
            mPrintBtn.setEnabled(false);
            mDisconnectBtn.setEnabled(false);
            stateView.setText("没有连接设备");
        }
    }

    /**
     * 预览打印机
     */
    @OnClick(R.id.previewBtn)
    public void mPreviewBtn() {
    }

    /**
     * Reacts to the three custom actions only when the intent carries a BluetoothDevice extra; an
     * intent without a device changes nothing.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Read with the standard Bluetooth extra key, whichever action arrived.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            // On connection the print and disconnect buttons are enabled and the current name and
            // MAC are saved, so initView can reconnect on the next visit.
            if (action.equals("ACTION_CONNECTED")) {
                if (device != null) {
                    stateView.setText("已连接设备 " + printerName);
                    mPrintBtn.setEnabled(true);
                    mDisconnectBtn.setEnabled(true);
                    // The values saved are this activity's fields, set from preferences or from
                    // the picker result, not read from the broadcast device.
                    PreferenceHelper.put(context, "zdb.pre", "printer_name", printerName);
                    PreferenceHelper.put(context, "zdb.pre", "printer_mac", printerMac);
                }
            } else if (action.equals("ACTION_DISCONNECTED")) {
                // Only the label returns to "no device connected"; the buttons keep their state.
                if (device != null) {
                    stateView.setText("没有连接设备");

                }
            } else if (action.equals("ACTION_STARTCONNECTING")) {
                if (device != null) {
                    // The connecting label uses the name reported by the broadcast device, while
                    // the connected label uses printerName.
                    stateView.setText("正在连接设备 " + device.getName());
                }
            }
        }

    };

    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initView.
        unregisterReceiver(receiver);

    }

    private void printOrderAll() {
        // Holds back printing only while a seal download is pending; in every other case the
        // ticket prints, with or without the seal.
        if(isCompanyImg == true && isCompanyDown == false){
            showToast("公司公章正在下载中，请稍后!!!!");
        }else {
            // Alignment mode 1 is used for the company header; mode 0 is set after the reset for
            // the body, and mode 1 again for the footer.
            Pos.POS_S_Align(1);
            String orgname ;
            // A successful company request wins, and its name is copied onto SDApp.getUser_2(), so
            // a later print with bean still null can reuse it.
            if(bean != null) {
                orgname = bean.getOrgName();
                SDApp.getUser_2().setCompanyName(orgname);
            } else {
                orgname = SDApp.getUser_2().getCompanyName();
            }
            Pos.POS_S_TextOut(orgname, 0, 0, 0, 0, 8);
            Pos.POS_FeedLine();
            Pos.POS_FeedLine();
            // Reset after the header so the header's formatting does not carry into the body
            // lines.
            Pos.POS_Reset();
            Pos.POS_S_Align(0);
            Pos.POS_S_TextOut("客户：" + shopname, 0, 0, 0, 0, 0);
            Pos.POS_FeedLine();
            Pos.POS_FeedLine();
            // Column header for product, quantity, unit price and amount; the item rows below
            // place their values under these columns with computed offsets.
            Pos.POS_S_TextOut("商品   数量     单价       金额 ", 0, 0, 0, 0, 0);
            Pos.POS_FeedLine();
            Pos.POS_S_TextOut("================================", 0, 0, 0, 0, 0);
            Pos.POS_FeedLine();
            if (allOrderInfoBean != null) {
                // Sales data is taken from the first xiaoshou entry only; its total holds three
                // lists, each printed as its own section when non-empty.
                if(allOrderInfoBean.getXiaoshou() != null && allOrderInfoBean.getXiaoshou().size() > 0) {
                    if (allOrderInfoBean.getXiaoshou().get(0).getTotal() != null && allOrderInfoBean.getXiaoshou().get(0).getTotal().getShangping() != null
                            && allOrderInfoBean.getXiaoshou().get(0).getTotal().getShangping().size() > 0) {
                        double total = 0;
                        Pos.POS_S_TextOut("————————————————", 0, 0, 0, 0, 0);
                        Pos.POS_FeedLine();
                        Pos.POS_S_TextOut("销售产品",0, 0, 0, 0, 0);
                        Pos.POS_FeedLine();
                        // Each sales item prints its name on one line and the quantity, unit price
                        // and amount on the next.
                        for (XiaoshouEntity.TotalEntity.ShangpingEntity p : allOrderInfoBean.getXiaoshou().get(0).getTotal().getShangping()) {
                            Pos.POS_S_TextOut(p.getGood_name(), 0, 0, 0, 0, 0);
                            Pos.POS_FeedLine();
                            // The offset is 100 minus 6 per character of the raw num string, not
                            // of the formatted text with unit, for example num "12" gives 100 -
                            // 24/2 = 88; the unit price uses 220 the same way, so "3.5" gives 202.
                            Pos.POS_S_TextOut(df.format(Double.parseDouble(p.getNum())) + p.getUnit_name(), 100 - (String.valueOf(p.getNum()).length() * 12) / 2, 0, 0, 0, 0);
                            Pos.POS_S_TextOut(String.valueOf(p.getSingleprice()), 220 - (String.valueOf(p.getSingleprice()).length() * 12) / 2, 0, 0, 0, 0);
                            // The amount offset is 372 minus 12 per character, so its end stays
                            // near the same place whatever its length: "42" gives 348 and "142.50"
                            // gives 300.
                            Pos.POS_S_TextOut(p.getAllPrice() + " ", 372 - String.valueOf(p.getAllPrice()).length() * 12, 0, 0, 0, 0);
                            Pos.POS_FeedLine();
                            // The printed subtotal is the sum of the raw allPrice values, for
                            // example "12.5" and "7.5" print as "小计：20.00元".
                            total = total + Double.parseDouble(""+p.getAllPrice());
                        }
                        Pos.POS_S_TextOut("小计：" + df.format(total) + "元", 0, 0, 0, 0, 0);
                        Pos.POS_FeedLine();
                    }
                    if (allOrderInfoBean.getXiaoshou().get(0).getTotal() != null && allOrderInfoBean.getXiaoshou().get(0).getTotal().getCuxiao() != null
                            && allOrderInfoBean.getXiaoshou().get(0).getTotal().getCuxiao().size() > 0) {
                        double total = 0;
                        Pos.POS_S_TextOut("————————————————", 0, 0, 0, 0, 0);
                        Pos.POS_FeedLine();
                        Pos.POS_S_TextOut("促销产品",0, 0, 0, 0, 0);
                        Pos.POS_FeedLine();
                        // Promotion items print name and quantity on one line, the quantity at 352
                        // minus 12 per character of num, so num "3" gives 340.
                        for (XiaoshouEntity.TotalEntity.CuxiaoEntity p : allOrderInfoBean.getXiaoshou().get(0).getTotal().getCuxiao()) {
                            Pos.POS_S_TextOut(p.getGood_name(), 0, 0, 0, 0, 0);
                            Pos.POS_S_TextOut(df.format(Double.parseDouble(p.getNum())) + p.getUnit_name() + " ", 352 - String.valueOf(p.getNum()).length() * 12, 0, 0, 0, 0);
                            Pos.POS_FeedLine();
                            total = total + Double.parseDouble(""+p.getAllPrice());
                        }
                        Pos.POS_S_TextOut("小计：0元", 0, 0, 0, 0, 0);
                        Pos.POS_FeedLine();
                    }
                    if (allOrderInfoBean.getXiaoshou().get(0).getTotal() != null && allOrderInfoBean.getXiaoshou().get(0).getTotal().getChenglie() != null
                            && allOrderInfoBean.getXiaoshou().get(0).getTotal().getChenglie().size() > 0) {
                        double total = 0;
                        Pos.POS_S_TextOut("————————————————", 0, 0, 0, 0, 0);
                        Pos.POS_FeedLine();
                        Pos.POS_S_TextOut("兑付产品",0, 0, 0, 0, 0);
                        Pos.POS_FeedLine();
                        // Display redemption items use the same one-line layout as promotion
                        // items.
                        for (XiaoshouEntity.TotalEntity.ChenglieEntity p : allOrderInfoBean.getXiaoshou().get(0).getTotal().getChenglie()) {
                            Pos.POS_S_TextOut(p.getGood_name(), 0, 0, 0, 0, 0);
                            Pos.POS_S_TextOut(df.format(Double.parseDouble(p.getNum())) + p.getUnit_name(), 352 - String.valueOf(p.getNum()).length() * 12, 0, 0, 0, 0);
                            Pos.POS_FeedLine();
                            // Commas are removed before parsing, so an allPrice such as "1,200.00"
                            // parses as 1200.0 instead of throwing.
                            total = total + Double.parseDouble("" + (p.getAllPrice()).replace(",", ""));
                        }
                        Pos.POS_S_TextOut("小计：0元", 0, 0, 0, 0, 0);
                        Pos.POS_FeedLine();
                    }
                }
                // Prepayment items are a top-level list, not part of the first sales entry. Each
                // line joins brand and product name and shows the quantity at 352 minus 12 per
                // character of number.
                if (allOrderInfoBean.getYufukuan() != null && allOrderInfoBean.getYufukuan().size() > 0) {
                    double total = 0;
                    Pos.POS_S_TextOut("————————————————", 0, 0, 0, 0, 0);
                    Pos.POS_FeedLine();
                    Pos.POS_S_TextOut("预付款产品",0, 0, 0, 0, 0);
                    Pos.POS_FeedLine();
                    for (YufukuanEntity p : allOrderInfoBean.getYufukuan()) {
                        Pos.POS_S_TextOut(p.getBrand_name() + p.getGood_name(), 0, 0, 0, 0, 0);
                        Pos.POS_S_TextOut(df.format(Double.parseDouble(p.getNumber())) + p.getUnit_name() , 352 - String.valueOf(p.getNumber()).length() * 12, 0, 0, 0, 0);
                        Pos.POS_FeedLine();
                        total = total + Double.parseDouble(p.getAllprice());
                    }
                    Pos.POS_S_TextOut("小计：0元", 0, 0, 0, 0, 0);
                    Pos.POS_FeedLine();
                }
                // get(0) runs only when tuihuo is non-null and non-empty.
                if(allOrderInfoBean.getTuihuo() != null && allOrderInfoBean.getTuihuo().size() > 0 && allOrderInfoBean.getTuihuo().get(0).getTotal() != null && allOrderInfoBean.getTuihuo().get(0).getTotal().size() > 0) {
                    Pos.POS_S_TextOut("————————————————", 0, 0, 0, 0, 0);
                    Pos.POS_FeedLine();
                    Pos.POS_S_TextOut("退货产品",0, 0, 0, 0, 0);
                    Pos.POS_FeedLine();
                    // Returned goods use the three-column layout of the sales section: quantity at
                    // 100, unit money at 220, and the actually refunded amount right-aligned at
                    // 372.
                    for (TuihuoEntity.TotalEntity p : allOrderInfoBean.getTuihuo().get(0).getTotal()) {
                        Pos.POS_S_TextOut(p.getGoods_name(), 0, 0, 0, 0, 0);
                        Pos.POS_FeedLine();
                        Pos.POS_S_TextOut(df.format(Double.parseDouble(p.getGoods_num())) + p.getGoods_unit(), 100 - (String.valueOf(p.getGoods_num()).length() * 12) / 2, 0, 0, 0, 0);
                        Pos.POS_S_TextOut(String.valueOf(p.getGoods_money()), 220 - (String.valueOf(p.getGoods_money()).length() * 12) / 2, 0, 0, 0, 0);
                        Pos.POS_S_TextOut(p.getReturn_real_money() + " ", 372 - String.valueOf(p.getReturn_real_money()).length() * 12, 0, 0, 0, 0);
                        Pos.POS_FeedLine();
                    }
                    // The subtotal is the first return entry's totalmoney, formatted, for example
                    // "45" prints "小计：45.00元"; it is not summed from the lines above.
                    Pos.POS_S_TextOut("小计：" + df.format(Double.parseDouble("" + allOrderInfoBean.getTuihuo().get(0).getTotalmoney())) + "元", 0, 0, 0, 0, 0);
                    Pos.POS_FeedLine();
                }
                //调换货品
                if(allOrderInfoBean.getTiaohuan() != null && allOrderInfoBean.getTiaohuan().getData_goods_in() != null && allOrderInfoBean.getTiaohuan().getData_goods_in().size() > 0) {
                    Pos.POS_S_TextOut("————————————————", 0, 0, 0, 0, 0);
                    Pos.POS_FeedLine();
                    Pos.POS_S_TextOut("调换货产品",0, 0, 0, 0, 0);
                    Pos.POS_FeedLine();
                    Pos.POS_S_TextOut("换回产品",0, 0, 0, 0, 0);
                    Pos.POS_FeedLine();
                    for (DataGoodsRepEntity p : allOrderInfoBean.getTiaohuan().getData_goods_in()) {
                        Pos.POS_S_TextOut(p.getGoods_name(), 0, 0, 0, 0, 0);
                        Pos.POS_FeedLine();
                        Pos.POS_S_TextOut(df.format(Double.parseDouble(p.getSumNumber())) + p.getGoods_unit(), 100 - (String.valueOf(p.getSumNumber()).length() * 12) / 2, 0, 0, 0, 0);
                        Pos.POS_S_TextOut(String.valueOf(p.getSingleprice()), 220 - (String.valueOf(p.getSingleprice()).length() * 12) / 2, 0, 0, 0, 0);
                        Pos.POS_S_TextOut(p.getTotalMoney() + " ", 372 - String.valueOf(p.getTotalMoney()).length() * 12, 0, 0, 0, 0);
                        Pos.POS_FeedLine();
                    }
                    // The goods-in subtotal is the raw money_goods_in with a minus sign before it,
                    // for example "50" prints "小计：-50元", unformatted, unlike the computed
                    // m_rep_cj.
                    Pos.POS_S_TextOut("小计：-" + allOrderInfoBean.getTiaohuan().getMoney_goods_in() + "元", 0, 0, 0, 0, 0);
                    Pos.POS_FeedLine();
                    //调出
                    Pos.POS_S_TextOut("调出产品",0, 0, 0, 0, 0);
                    Pos.POS_FeedLine();
                    for (DataGoodsRepEntity p : allOrderInfoBean.getTiaohuan().getData_goods_out()) {
                        Pos.POS_S_TextOut(p.getGoods_name(), 0, 0, 0, 0, 0);
                        Pos.POS_FeedLine();
                        Pos.POS_S_TextOut(df.format(Double.parseDouble(p.getSumNumber())) + p.getGoods_unit(), 100 - (String.valueOf(p.getSumNumber()).length() * 12) / 2, 0, 0, 0, 0);
                        Pos.POS_S_TextOut(String.valueOf(p.getSingleprice()), 220 - (String.valueOf(p.getSingleprice()).length() * 12) / 2, 0, 0, 0, 0);
                        Pos.POS_S_TextOut(p.getTotalMoney() + " ", 372 - String.valueOf(p.getTotalMoney()).length() * 12, 0, 0, 0, 0);
                        Pos.POS_FeedLine();
                    }
                    // Goods-out subtotal is printed raw; its difference with money_goods_in was
                    // already turned into m_rep_cj by the order-info callback.
                    Pos.POS_S_TextOut("小计：" + allOrderInfoBean.getTiaohuan().getMoney_goods_out() + "元", 0, 0, 0, 0, 0);
                    Pos.POS_FeedLine();
                }
                if(allOrderInfoBean.getSheqian() != null && allOrderInfoBean.getSheqian().size() > 0) {
                    Pos.POS_S_TextOut("————————————————", 0, 0, 0, 0, 0);
                    Pos.POS_FeedLine();
                    Pos.POS_S_TextOut("今日赊欠订单情况",0, 0, 0, 0, 0);
                    Pos.POS_FeedLine();
                    // One block per credit entry, each printing total, received and owed lines.
                    for (SheqianEntity p : allOrderInfoBean.getSheqian()) {
                        String tt = "0.00"; String re = "0.00"; double ce; String sq = "0.00";
                        // All three values must be present; otherwise all three lines print
                        // "0.00", even when only nopay is missing.
                        if (p.getTotalm() != null && p.getRealm() != null && p.getNopay() != null) {
                            tt = p.getTotalm();
                            re = p.getRealm();
                            // The owed line is computed as totalm minus realm rather than read
                            // from nopay, for example "100" and "60" print "40.00".
                            ce = Double.parseDouble(p.getTotalm()) - Double.parseDouble(p.getRealm());
                            sq = df.format(ce);
                        }
                        Pos.POS_S_TextOut("总额：" + tt + "元", 0, 0, 0, 0, 0);
                        Pos.POS_FeedLine();
                        Pos.POS_S_TextOut("实收：" + re + "元", 0, 0, 0, 0, 0);
                        Pos.POS_FeedLine();
                        Pos.POS_S_TextOut("赊欠：" + sq + "元", 0, 0, 0, 0, 0);
                        Pos.POS_FeedLine();
                    }
                }
            }

            // The daily summary prints even without order data, using the defaults set in
            // initView.
            Pos.POS_S_TextOut("————————————————", 0, 0, 0, 0, 0);
            Pos.POS_FeedLine();
            Pos.POS_S_TextOut("今日汇总",0, 0, 0, 0, 0);
            Pos.POS_FeedLine();
            Pos.POS_S_TextOut("订单总额：" + m_sale + "元", 0, 0, 0, 0, 0);
            Pos.POS_FeedLine();
            Pos.POS_S_TextOut("订单实收：" + m_order_real + "元", 0, 0, 0, 0, 0);
            Pos.POS_FeedLine();
            Pos.POS_S_TextOut("赊欠：" + m_sheq + "元", 0, 0, 0, 0, 0);
            Pos.POS_FeedLine();
            Pos.POS_S_TextOut("退货：" + m_return + "元", 0, 0, 0, 0, 0);
            Pos.POS_FeedLine();
            Pos.POS_S_TextOut("调换货差价：" + m_rep_cj + "元", 0, 0, 0, 0, 0);
            Pos.POS_FeedLine();
            Pos.POS_S_TextOut("清欠：" + m_clear + "元", 0, 0, 0, 0, 0);
            Pos.POS_FeedLine();
            // Read through getChenliemoney, which returns the cashAmount field; a null or empty
            // value prints "0.00".
            String mm = "0.00";
            if(allOrderInfoBean != null && allOrderInfoBean.getChenliemoney() != null && !allOrderInfoBean.getChenliemoney().equals("")) {
                mm = allOrderInfoBean.getChenliemoney();
            }
            Pos.POS_S_TextOut("陈列兑付金额：" + mm + "元", 0, 0, 0, 0, 0);
            Pos.POS_FeedLine();
            Pos.POS_S_TextOut("————————————————", 0, 0, 0, 0, 0);
            Pos.POS_FeedLine();
            // Settlement is the sum of received, returns, exchange difference and cleared debt,
            // for example 119.50 + 20 + 30.00 + 10.00 = 179.50, printed as "179.50". Each m_*
            // string must be numeric here or parseDouble throws mid-ticket.
            double js = Double.parseDouble(m_order_real) + Double.parseDouble(m_return) + Double.parseDouble(m_rep_cj) + Double.parseDouble(m_clear);
            Pos.POS_S_TextOut("今日结算：" + df.format(js) + "元", 0, 0, 0, 0, 0);
            Pos.POS_FeedLine();
            Pos.POS_S_TextOut("本店历史赊欠总额：" + m_sheq_his + "元", 0, 0, 0, 0, 0);
            Pos.POS_FeedLine();

            Pos.POS_S_TextOut("________________________________", 0, 0, 0, 0, 0);
            Pos.POS_FeedLine();
            String tel, con, companytel;
            // With bean present, the company phone and message are copied onto SDApp.getUser_2();
            // the salesman phone is taken from bean but not stored there, so the fallback tel
            // comes from whatever that user object already holds.
            if(bean != null) {
                tel = bean.getTel();
                con = bean.getActi_message();
                companytel = bean.getTelephone();
                SDApp.getUser_2().setCompanyTel(companytel);
                SDApp.getUser_2().setCon(con);
            } else {
                // Each cached value falls back to "" so no line prints the word null.
                if(!TextUtils.isEmpty(SDApp.getUser_2().getCompanyTel())) {
                    companytel = SDApp.getUser_2().getCompanyTel();
                } else {
                    companytel = "";
                }
                if(!TextUtils.isEmpty(SDApp.getUser_2().getCon())) {
                    con = SDApp.getUser_2().getCon();
                } else {
                    con = "";
                }
                if(!TextUtils.isEmpty(SDApp.getUser_2().getTel())) {
                    tel = SDApp.getUser_2().getTel();
                } else {
                    tel = "";
                }
            }
            String te = "";
            // The salesman phone appears in parentheses only when non-empty, so an empty phone
            // leaves just the name.
            if(!TextUtils.isEmpty(tel)) {
                te = "(" + tel + ")";
            }
            Pos.POS_S_TextOut("业务员：", 0,0,0,0, 0);
            // Printed on the same line as the "业务员：" label, with offset 96 as its second argument.
            Pos.POS_S_TextOut(SDApp.getUser_2().getName() + te, 96,0,0,0, 0);
            Pos.POS_FeedLine();
            Pos.POS_S_TextOut("客户签字：",0,0,0,0, 0);
            Pos.POS_FeedLine();
            Pos.POS_FeedLine();
            Pos.POS_S_TextOut("================================", 0, 0, 0, 0, 0);
            Pos.POS_FeedLine();
            Pos.POS_S_Align(1);
            Pos.POS_S_TextOut("(此小票是唯一凭证,请妥善保管)", 0,0,0,0, 0);
            Pos.POS_FeedLine();
            Pos.POS_S_TextOut("服务热线：" + companytel, 0,0,0,0, 0);
            // The company message line is printed only when non-empty, so an empty message adds no
            // blank line.
            if(!TextUtils.isEmpty(con)){
                Pos.POS_FeedLine();
                Pos.POS_S_TextOut(con, 0,0,0,0, 0);
            }
            // The seal prints only when it is still expected and the bitmap exists; the flag alone
            // is not enough, since it can be true while bitmap is still null.
            if(isCompanyImg && bitmap != null) {
                Pos.POS_FeedLine();
                Pos.POS_FeedLine();
                Pos.POS_PrintPicture(bitmap, 300, 0);
            }
            // Trailing feeds end the ticket after the last printed line.
            Pos.POS_FeedLine();
            Pos.POS_FeedLine();
            Pos.POS_FeedLine();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home button finishes the activity through finish, which also recycles the seal
        // bitmap; every other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                PrinterAllOrderActivity.this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick for REQUEST_CODE_CONNECT is handled, so data is read only in that
        // case.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CONNECT) {
            // The picked device replaces the current name and MAC; these reach preferences only
            // once ACTION_CONNECTED arrives.
            printerName = data.getStringExtra("name");
            printerMac = data.getStringExtra("mac");
            stateView.setText("正在连接设备 " + printerName);
            // Opening is asynchronous; the receiver enables printing when the connection succeeds.
            // The superclass is called below whatever the result.
            Pos.POS_Open(printerMac);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Root of the order-info JSON. Each section may be absent, and every reader in the activity
     * checks for null before use; amounts are all strings and are parsed only when printed or
     * summed.
     */
    static class AllOrderInfoBean {
        private TiaohuanEntity tiaohuan;
        private List<XiaoshouEntity> xiaoshou;
        private List<YufukuanEntity> yufukuan;
        private List<SheqianEntity> sheqian;
        private List<TuihuoEntity> tuihuo;
        private String totalQiankuan;
        private QingqianEntity qingqian;
        private String cashAmount;

        /**
         * The accessor name differs from the field: it reads and writes cashAmount, which
         * printOrderAll prints as the display redemption amount.
         */
        public String getChenliemoney() {
            return cashAmount;
        }

        public void setChenliemoney(String cashAmount) {
            this.cashAmount = cashAmount;
        }

        /**
         * Historical credit total; getAllOrderInfo copies it to m_sheq_his unless it is null or
         * the text "null".
         */
        public String getTotalQiankuan() {
            return totalQiankuan;
        }

        public void setTotalQiankuan(String totalQiankuan) {
            this.totalQiankuan = totalQiankuan;
        }

        public QingqianEntity getQingqian() {
            return qingqian;
        }

        public void setQingqian(QingqianEntity qingqian) {
            this.qingqian = qingqian;
        }
        /**
         * 调换货物信息
         */
        private TiaohuanEntity getTiaohuan() {
            // This getter is private, yet the enclosing activity calls it, because Java lets an
            // outer class reach a nested class's private members.
            return tiaohuan;
        }

        public void setTiaohuan(TiaohuanEntity tiaohuan) {
            this.tiaohuan = tiaohuan;
        }

        public void setXiaoshou(List<XiaoshouEntity> xiaoshou) {
            this.xiaoshou = xiaoshou;
        }

        public void setYufukuan(List<YufukuanEntity> yufukuan) {
            this.yufukuan = yufukuan;
        }

        public void setSheqian(List<SheqianEntity> sheqian) {
            this.sheqian = sheqian;
        }

        public void setTuihuo(List<TuihuoEntity> tuihuo) {
            this.tuihuo = tuihuo;
        }

        public List<XiaoshouEntity> getXiaoshou() {
            return xiaoshou;
        }

        public List<YufukuanEntity> getYufukuan() {
            return yufukuan;
        }

        public List<SheqianEntity> getSheqian() {
            return sheqian;
        }

        public List<TuihuoEntity> getTuihuo() {
            return tuihuo;
        }

    }

    /**
     * One customer's sales entry. Only the first entry in the list is used: totalmoney becomes
     * m_sale and total supplies the three printed item lists.
     */
    public static class XiaoshouEntity {
        private String cust_id;
        private String cust_name;
        private String cutotalmoney;
        /**
         * Holds the item lists for this customer; printOrderAll checks it for null before reading
         * any list.
         */
        private TotalEntity total;
        /**
         * Copied unformatted into m_sale and later parsed, so it must be numeric.
         */
        private String totalmoney;
        private String totalnum;

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        public void setCust_name(String cust_name) {
            this.cust_name = cust_name;
        }

        public void setTotal(TotalEntity total) {
            this.total = total;
        }

        public void setTotalmoney(String totalmoney) {
            this.totalmoney = totalmoney;
        }

        public void setTotalnum(String totalnum) {
            this.totalnum = totalnum;
        }

        public void setCutotalmoney(String cutotalmoney) {
            this.cutotalmoney = cutotalmoney;
        }

        public String getCust_id() {
            return cust_id;
        }

        public String getCust_name() {
            return cust_name;
        }

        public TotalEntity getTotal() {
            return total;
        }

        public String getTotalmoney() {
            return totalmoney;
        }

        public String getTotalnum() {
            return totalnum;
        }

        public String getCutotalmoney() {
            return cutotalmoney;
        }

        /**
         * Groups the sales items (shangping), the display redemption items (chenglie) and the
         * promotion items (cuxiao); each non-empty list becomes one ticket section.
         */
        public static class TotalEntity {
            private List<ShangpingEntity> shangping;
            private List<ChenglieEntity> chenglie;
            private List<CuxiaoEntity> cuxiao;

            public void setShangping(List<ShangpingEntity> shangping) {
                this.shangping = shangping;
            }

            public void setChenglie(List<ChenglieEntity> chenglie) {
                this.chenglie = chenglie;
            }

            public void setCuxiao(List<CuxiaoEntity> cuxiao) {
                this.cuxiao = cuxiao;
            }

            public List<ShangpingEntity> getShangping() {
                return shangping;
            }

            public List<ChenglieEntity> getChenglie() {
                return chenglie;
            }

            public List<CuxiaoEntity> getCuxiao() {
                return cuxiao;
            }

            /**
             * One sold item. num and allPrice are strings parsed with Double.parseDouble when the
             * ticket is built, so each must be numeric; singleprice is printed as given.
             */
            public static class ShangpingEntity {
                private String cust_id;
                private String cust_name;
                private String goodstype;
                private String cuxiaotype;
                private String gid;
                private String unit;
                private String num;
                private String allPrice;
                private String goods_spec;
                private String unit_name;
                private String good_name;
                private String singleprice;
                private String brand_name;

                public void setCust_id(String cust_id) {
                    this.cust_id = cust_id;
                }

                public void setCust_name(String cust_name) {
                    this.cust_name = cust_name;
                }

                public void setGoodstype(String goodstype) {
                    this.goodstype = goodstype;
                }

                public void setCuxiaotype(String cuxiaotype) {
                    this.cuxiaotype = cuxiaotype;
                }

                public void setGid(String gid) {
                    this.gid = gid;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public void setAllPrice(String allPrice) {
                    this.allPrice = allPrice;
                }

                public void setGoods_spec(String goods_spec) {
                    this.goods_spec = goods_spec;
                }

                public void setUnit_name(String unit_name) {
                    this.unit_name = unit_name;
                }

                public void setGood_name(String good_name) {
                    this.good_name = good_name;
                }

                public void setSingleprice(String singleprice) {
                    this.singleprice = singleprice;
                }

                public void setBrand_name(String brand_name) {
                    this.brand_name = brand_name;
                }

                public String getCust_id() {
                    return cust_id;
                }

                public String getCust_name() {
                    return cust_name;
                }

                public String getGoodstype() {
                    return goodstype;
                }

                public String getCuxiaotype() {
                    return cuxiaotype;
                }

                public String getGid() {
                    return gid;
                }

                public String getUnit() {
                    return unit;
                }

                public String getNum() {
                    return num;
                }

                public String getAllPrice() {
                    return allPrice;
                }

                public String getGoods_spec() {
                    return goods_spec;
                }

                public String getUnit_name() {
                    return unit_name;
                }

                public String getGood_name() {
                    return good_name;
                }

                public String getSingleprice() {
                    return singleprice;
                }

                public String getBrand_name() {
                    return brand_name;
                }
            }

            /**
             * Same fields as a sales item. Its allPrice may contain thousands commas, which
             * printOrderAll strips before parsing.
             */
            public static class ChenglieEntity {
                private String cust_id;
                private String cust_name;
                private String goodstype;
                private String cuxiaotype;
                private String gid;
                private String unit;
                private String num;
                private String allPrice;
                private String goods_spec;
                private String unit_name;
                private String good_name;
                private String singleprice;
                private String brand_name;

                public void setCust_id(String cust_id) {
                    this.cust_id = cust_id;
                }

                public void setCust_name(String cust_name) {
                    this.cust_name = cust_name;
                }

                public void setGoodstype(String goodstype) {
                    this.goodstype = goodstype;
                }

                public void setCuxiaotype(String cuxiaotype) {
                    this.cuxiaotype = cuxiaotype;
                }

                public void setGid(String gid) {
                    this.gid = gid;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public void setAllPrice(String allPrice) {
                    this.allPrice = allPrice;
                }

                public void setGoods_spec(String goods_spec) {
                    this.goods_spec = goods_spec;
                }

                public void setUnit_name(String unit_name) {
                    this.unit_name = unit_name;
                }

                public void setGood_name(String good_name) {
                    this.good_name = good_name;
                }

                public void setSingleprice(String singleprice) {
                    this.singleprice = singleprice;
                }

                public void setBrand_name(String brand_name) {
                    this.brand_name = brand_name;
                }

                public String getCust_id() {
                    return cust_id;
                }

                public String getCust_name() {
                    return cust_name;
                }

                public String getGoodstype() {
                    return goodstype;
                }

                public String getCuxiaotype() {
                    return cuxiaotype;
                }

                public String getGid() {
                    return gid;
                }

                public String getUnit() {
                    return unit;
                }

                public String getNum() {
                    return num;
                }

                public String getAllPrice() {
                    return allPrice;
                }

                public String getGoods_spec() {
                    return goods_spec;
                }

                public String getUnit_name() {
                    return unit_name;
                }

                public String getGood_name() {
                    return good_name;
                }

                public String getSingleprice() {
                    return singleprice;
                }

                public String getBrand_name() {
                    return brand_name;
                }
            }

            /**
             * Same fields as a sales item; printOrderAll uses name, num, unit_name and allPrice,
             * and parses num and allPrice.
             */
            public static class CuxiaoEntity {
                private String cust_id;
                private String cust_name;
                private String goodstype;
                private String cuxiaotype;
                private String gid;
                private String unit;
                private String num;
                private String allPrice;
                private String goods_spec;
                private String unit_name;
                private String good_name;
                private String singleprice;
                private String brand_name;

                public void setCust_id(String cust_id) {
                    this.cust_id = cust_id;
                }

                public void setCust_name(String cust_name) {
                    this.cust_name = cust_name;
                }

                public void setGoodstype(String goodstype) {
                    this.goodstype = goodstype;
                }

                public void setCuxiaotype(String cuxiaotype) {
                    this.cuxiaotype = cuxiaotype;
                }

                public void setGid(String gid) {
                    this.gid = gid;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public void setAllPrice(String allPrice) {
                    this.allPrice = allPrice;
                }

                public void setGoods_spec(String goods_spec) {
                    this.goods_spec = goods_spec;
                }

                public void setUnit_name(String unit_name) {
                    this.unit_name = unit_name;
                }

                public void setGood_name(String good_name) {
                    this.good_name = good_name;
                }

                public void setSingleprice(String singleprice) {
                    this.singleprice = singleprice;
                }

                public void setBrand_name(String brand_name) {
                    this.brand_name = brand_name;
                }

                public String getCust_id() {
                    return cust_id;
                }

                public String getCust_name() {
                    return cust_name;
                }

                public String getGoodstype() {
                    return goodstype;
                }

                public String getCuxiaotype() {
                    return cuxiaotype;
                }

                public String getGid() {
                    return gid;
                }

                public String getUnit() {
                    return unit;
                }

                public String getNum() {
                    return num;
                }

                public String getAllPrice() {
                    return allPrice;
                }

                public String getGoods_spec() {
                    return goods_spec;
                }

                public String getUnit_name() {
                    return unit_name;
                }

                public String getGood_name() {
                    return good_name;
                }

                public String getSingleprice() {
                    return singleprice;
                }

                public String getBrand_name() {
                    return brand_name;
                }


            }
        }
    }

    /**
     * One prepaid product. printOrderAll prints brand_name joined to good_name and parses number
     * and allprice, so both must be numeric.
     */
    public static class YufukuanEntity {
        private String brand_name;
        private String good_name;
        private String unit_name;
        private String goods_jin_price;
        private String number;
        private String allprice;
        private String good_unit;

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public void setGood_name(String good_name) {
            this.good_name = good_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public void setGoods_jin_price(String goods_jin_price) {
            this.goods_jin_price = goods_jin_price;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setAllprice(String allprice) {
            this.allprice = allprice;
        }
        public void setGood_unit(String good_unit) {
            this.good_unit = good_unit;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getGood_name() {
            return good_name;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public String getGoods_jin_price() {
            return goods_jin_price;
        }

        public String getNumber() {
            return number;
        }

        public String getAllprice() {
            return allprice;
        }

        public String getGood_unit() {
            return good_unit;
        }
    }

    /**
     * One credit order. nopay from the first entry becomes m_sheq, while each printed block
     * computes its owed amount from totalm and realm.
     */
    public static class SheqianEntity {
        private String cust_name;
        private String contact;
        private String totalm;
        private String realm;
        private String nopay;

        public void setCust_name(String cust_name) {
            this.cust_name = cust_name;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setTotalm(String totalm) {
            this.totalm = totalm;
        }

        public void setRealm(String realm) {
            this.realm = realm;
        }

        public void setNopay(String nopay) {
            this.nopay = nopay;
        }

        public String getCust_name() {
            return cust_name;
        }

        public String getContact() {
            return contact;
        }

        public String getTotalm() {
            return totalm;
        }

        public String getRealm() {
            return realm;
        }

        public String getNopay() {
            return nopay;
        }
    }

    /**
     * One return record. Only the first entry is read: its totalmoney feeds m_return and the
     * section subtotal, and its total list supplies the printed lines.
     */
    public static class TuihuoEntity {
        private String cust_name;
        private String return_id;
        private String totalnum;
        private List<TotalEntity> total;
        private String totalmoney;

        public void setReturn_id(String return_id) {
            this.return_id = return_id;
        }

        public void setCust_name(String cust_name) {
            this.cust_name = cust_name;
        }

        public void setTotalmoney(String totalmoney) {
            this.totalmoney = totalmoney;
        }

        public void setTotalnum(String totalnum) {
            this.totalnum = totalnum;
        }

        public void setTotal(List<TotalEntity> total) {
            this.total = total;
        }

        public String getReturn_id() {
            return return_id;
        }

        public String getCust_name() {
            return cust_name;
        }

        public String getTotalmoney() {
            return totalmoney;
        }

        public String getTotalnum() {
            return totalnum;
        }

        public List<TotalEntity> getTotal() {
            return total;
        }

        /**
         * One returned product line: goods_num is parsed, goods_money and return_real_money are
         * printed as given.
         */
        public static class TotalEntity {
            private String cust_name;
            private String return_id;
            private String return_real_money;
            private String create_time;
            private String goods_name;
            private String goods_unit;
            private String goods_money;
            private String goods_num;

            public void setCust_name(String cust_name) {
                this.cust_name = cust_name;
            }

            public void setReturn_id(String return_id) {
                this.return_id = return_id;
            }

            public void setReturn_real_money(String return_real_money) {
                this.return_real_money = return_real_money;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGoods_unit(String goods_unit) {
                this.goods_unit = goods_unit;
            }

            public void setGoods_money(String goods_money) {
                this.goods_money = goods_money;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

            public String getCust_name() {
                return cust_name;
            }

            public String getReturn_id() {
                return return_id;
            }

            public String getReturn_real_money() {
                return return_real_money;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_unit() {
                return goods_unit;
            }

            public String getGoods_money() {
                return goods_money;
            }

            public String getGoods_num() {
                return goods_num;
            }
        }
    }

    /**
     * Exchange data. The two money strings are parsed in getAllOrderInfo to form m_rep_cj and are
     * printed raw as the section subtotals.
     */
    public static class TiaohuanEntity {
        private String money_goods_in;
        private String money_goods_out;
        private List<DataGoodsRepEntity> data_goods_in;
        private List<DataGoodsRepEntity> data_goods_out;

        public void setMoney_goods_in(String money_goods_in) {
            this.money_goods_in = money_goods_in;
        }

        public void setMoney_goods_out(String money_goods_out) {
            this.money_goods_out = money_goods_out;
        }

        public void setData_goods_in(List<DataGoodsRepEntity> data_goods_in) {
            this.data_goods_in = data_goods_in;
        }

        public void setData_goods_out(List<DataGoodsRepEntity> data_goods_out) {
            this.data_goods_out = data_goods_out;
        }

        public String getMoney_goods_in() {
            return money_goods_in;
        }

        public String getMoney_goods_out() {
            return money_goods_out;
        }

        public List<DataGoodsRepEntity> getData_goods_in() {
            return data_goods_in;
        }

        public List<DataGoodsRepEntity> getData_goods_out() {
            return data_goods_out;
        }
    }

    /**
     * One exchanged product, used for both the goods-in and the goods-out list; sumNumber is
     * parsed, singleprice and totalMoney are printed as given.
     */
    public static class DataGoodsRepEntity {
        private String goods_name;
        private String goods_spec;
        private String goods_unit;
        private String singleprice;
        private String sumNumber;
        private String is_change_in;
        private String totalMoney;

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

        public void setSumNumber(String sumNumber) {
            this.sumNumber = sumNumber;
        }

        public void setIs_change_in(String is_change_in) {
            this.is_change_in = is_change_in;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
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

        public String getSumNumber() {
            return sumNumber;
        }

        public String getIs_change_in() {
            return is_change_in;
        }

        public String getTotalMoney() {
            return totalMoney;
        }
    }

    /**
     * Cleared debt; totalMoney is parsed and formatted into m_clear when it is not null.
     */
    public static class QingqianEntity {
        private String totalMoney;
        private List<ClearInfoEntity> clearInfo;

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public void setClearInfo(List<ClearInfoEntity> clearInfo) {
            this.clearInfo = clearInfo;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public List<ClearInfoEntity> getClearInfo() {
            return clearInfo;
        }
    }

    public static class ClearInfoEntity {
        private String price;
        private String mark;
        private String addtime;

        public void setPrice(String price) {
            this.price = price;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getPrice() {
            return price;
        }

        public String getMark() {
            return mark;
        }

        public String getAddtime() {
            return addtime;
        }
    }

    /**
     * Company details from getCompanyInfo. company_chop is the seal image URL that is split into
     * the cache file name, orgName heads the ticket, and tel, telephone and acti_message fill the
     * footer. It is an inner, non-static class, so each instance belongs to an activity instance.
     */
    class Bean {
        private String acti_message;
        private String company_chop;
        private String orgName;
        private String tel;
        private String telephone;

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
}
