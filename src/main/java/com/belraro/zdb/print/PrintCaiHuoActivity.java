/*
 * Screen that connects to a Bluetooth receipt printer through the Pos library and prints a
 * purchase slip for an order passed in by Intent. initView reads the order extras, starts an async
 * company-info request and registers a receiver for the printer's connection broadcasts. If no
 * printer is connected, it also reopens the last saved one. A device picked in
 * PrinterDeviceActivity comes back through onActivityResult, which opens that MAC; the receiver
 * then enables the print and disconnect buttons and saves the name and MAC. Printing writes the
 * header, item lines and footer straight to the printer as Pos calls. The receiver registered in
 * initView is unregistered in onDestroy.
 */
package com.belraro.zdb.print;

import android.app.Activity;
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
import android.widget.Toast;

import btmanager.Pos;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.bean.VegBean;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.PreferenceHelper;

import java.util.ArrayList;

public class PrintCaiHuoActivity extends BaseActivity {

    @InjectView(R.id.printBtn)
    RelativeLayout mPrintBtn;
    @InjectView(R.id.previewBtn)
    RelativeLayout mPreviewBtn;
    @InjectView(R.id.connectBtn)
    RelativeLayout mConnectBtn;
    @InjectView(R.id.subpicBtn)
    RelativeLayout mSubpicBtn;
    @InjectView(R.id.disconnectBtn)
    RelativeLayout mDisconnectBtn;
    @InjectView(R.id.connectState)
    TextView stateView;
    @InjectView(R.id.orderinfo)
    RelativeLayout orderinfo;

    /**
     * Request code used to recognise the device picker's reply in onActivityResult.
     */
    public static final int REQUEST_CODE_CONNECT = 1;

    IntentFilter intentFilter;

    /**
     * Name and MAC of the chosen printer: loaded from preferences at start, replaced by the picker
     * result, and written back to preferences only after a connected broadcast.
     */
    String printerName;
    String printerMac;
    Bitmap bitmap;
    /**
     * Company details, set only when getCompanyInfo succeeds and null until then.
     */
    Bean bean;
    Boolean isCompanyDown;
    Boolean isCompanyImg;
    private ArrayList<VegBean> mlist;
    private String time;
    private String order_code;

    /**
     * Width and height multipliers passed to POS_S_TextOut for each item total; both are 0.
     */
    final int nWidthTimes = 0 ;
    final int nHeightTimes = 0 ;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_printer;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The subpicture button and the order info panel are hidden on this screen.
        mSubpicBtn.setVisibility(View.GONE);
        orderinfo.setVisibility(View.GONE);
        isCompanyImg = false;
        isCompanyDown = false;

        getCompanyInfo();
        getOrderInfo();

        stateView.setText("没有连接设备");

        //绑定的时候无蓝牙连接，所以默认“打印”为非点击状态
        mPrintBtn.setEnabled(false);
        // Disconnect also starts disabled. Both buttons are enabled when a connection is found
        // below or reported by ACTION_CONNECTED.
        mDisconnectBtn.setEnabled(false);

        // 注册监听打印机连接状态的广播
        intentFilter = new IntentFilter();
        // The receiver compares against these same literal action names, so the two lists must
        // stay in step.
        intentFilter.addAction("ACTION_DISCONNECTED");
        intentFilter.addAction("ACTION_CONNECTED");
        intentFilter.addAction("ACTION_STARTCONNECTING");
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(receiver, intentFilter);

        // Initialised before any other Pos call in this class, including the connection check
        // below.
        Pos.APP_Init(this);
        Pos.POS_isDebug(true);

        // Both values live in the "zdb.pre" preferences, which the receiver writes only after a
        // successful connection.
        printerName = PreferenceHelper.getString(context, "zdb.pre", "printer_name");
        printerMac = PreferenceHelper.getString(context, "zdb.pre", "printer_mac");

        if (Pos.POS_isConnected()) {//当有蓝牙设备已经连接，设置“打印”为可点击状态。
            stateView.setText("已连接设备 " + printerName);
            mPrintBtn.setEnabled(true);
            mDisconnectBtn.setEnabled(true);
        } else {
            // Reconnects to the saved printer only when both name and MAC were stored; the result
            // arrives later through the receiver.
            if (!TextUtils.isEmpty(printerName) && !TextUtils.isEmpty(printerMac)) {
                Pos.POS_Open(printerMac);
            }
        }
    }

    /**
     * Reads the order's time, goods list and code from the launching Intent. A missing goods list
     * leaves mlist null, and printOrderAll then skips the item rows.
     */
    private void getOrderInfo() {
        time = getIntent().getStringExtra("time");
        mlist = getIntent().getParcelableArrayListExtra("mlist");
        order_code = getIntent().getStringExtra("order_code");
    }

    /**
     * Asynchronous: bean stays null until onSuccess runs, and a failure only shows the returned
     * error message as a toast.
     */
    private void getCompanyInfo() {
        NetApi.getCompanyInfo(context, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BeanDate b = JsonUtil.fromJson(responseInfo.result, BeanDate.class);
                bean = b.getData();
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @OnClick(R.id.printBtn)
    public void clickPrint() {
        if (Pos.POS_isConnected()) {//如果连接上
            printOrderAll();
        } else {
            if (!TextUtils.isEmpty(printerName) && !TextUtils.isEmpty(printerMac)) {
                Pos.POS_Open(printerMac);//链接上
            }
        }
    }

    /**
     * Sends the slip as a series of Pos text and line-feed calls: the centred company name, the
     * left-aligned order code and time, a column header, each item's name and total, then the
     * collector, signature and centred footer lines. The second argument is an x offset, so values
     * such as 72 and 96 place text after its label on the same line. The toast shows once every
     * call has returned.
     */
    private void printOrderAll() {
        Pos.POS_S_Align(1);//设置居中对齐方式
        String orgname = SDApp.getUser_2().getCompanyName();
        Pos.POS_S_TextOut(orgname, 0, 0, 0, 0, 8);
        Pos.POS_FeedLine();
        Pos.POS_FeedLine();
        // POS_Reset runs between the title and the body, and alignment is set again right after
        // it.
        Pos.POS_Reset();
        Pos.POS_S_Align(0);
        Pos.POS_S_TextOut("单号：", 0, 0, 0, 0, 0);
        Pos.POS_S_TextOut(order_code, 72, 0, 0, 0, 0);
        Pos.POS_FeedLine();
        Pos.POS_S_TextOut("时间：", 0, 0, 0, 0, 0);
        Pos.POS_S_TextOut(time, 72, 0, 0, 0, 0);
        Pos.POS_FeedLine();
        Pos.POS_FeedLine();
        Pos.POS_S_TextOut("名称   数量   实采   单价   总价", 0, 0, 0, 0, 0);
        Pos.POS_FeedLine();
        Pos.POS_S_TextOut("================================", 0, 0, 0, 0, 0);
        Pos.POS_FeedLine();
        // A null list prints no item rows or item separator; the header, the closing lines and the
        // footer still print.
        if (mlist != null) {
            Pos.POS_S_TextOut("————————————————", 0, 0, 0, 0, 0);
            Pos.POS_FeedLine();
            for (int i = 0; i < mlist.size(); i++) {
                String goodname = mlist.get(i).getGoods_name();
                Pos.POS_S_TextOut(goodname, 0, 0, 0, 0, 0);
                Pos.POS_FeedLine();
                // The x offset is 100 minus length times 12 halved in integer arithmetic. A
                // 4-character total starts at 100 - 24 = 76 and a 3-character one at 100 - 18 =
                // 82, and from 17 characters the offset goes negative (17 gives -2). A null total
                // throws NullPointerException here.
                Pos.POS_S_TextOut(mlist.get(i).getTotal(), 100 - (mlist.get(i).getTotal().length() * 12 / 2), 0, nWidthTimes, nHeightTimes, 0);
                Pos.POS_FeedLine();
            }
        }
        Pos.POS_S_TextOut("________________________________", 0, 0, 0, 0, 0);
        Pos.POS_FeedLine();
        Pos.POS_S_TextOut("采单员：", 0, 0, 0, 0, 0);
        // The collector's name and phone come from SDApp's logged-in user, not from the
        // company-info request.
        Pos.POS_S_TextOut(SDApp.getUser_2().getName() + "(" + SDApp.getUser_2().getTel() + ")", 96, 0, 0, 0, 0);
        Pos.POS_FeedLine();
        Pos.POS_S_TextOut("客户签字：", 0, 0, 0, 0, 0);
        Pos.POS_FeedLine();
        Pos.POS_FeedLine();
        Pos.POS_S_TextOut("================================", 0, 0, 0, 0, 0);
        Pos.POS_FeedLine();
        Pos.POS_S_Align(1);//设置居中对齐方式
        Pos.POS_S_TextOut("(此小票是唯一凭证,请妥善保管)", 0, 0, 0, 0, 0);
        Pos.POS_FeedLine();
        Pos.POS_S_TextOut("服务热线：" + SDApp.getUser_2().getCompanyTel(), 0, 0, 0, 0, 0);
        Pos.POS_FeedLine();
        Pos.POS_FeedLine();
        Pos.POS_FeedLine();
        Toast.makeText(context, "打印完成", Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.connectBtn)
    public void clickConnect() {
        // Opens the device picker; the chosen name and MAC come back in onActivityResult.
        Intent serverIntent = new Intent(context, PrinterDeviceActivity.class);
        startActivityForResult(serverIntent, REQUEST_CODE_CONNECT);
    }

    @OnClick(R.id.disconnectBtn)
    public void clickDisconnect() {
        // Does nothing unless connected. Otherwise it closes the link and resets the buttons and
        // label itself rather than waiting for a broadcast.
        if (Pos.POS_isConnected()) {
            Pos.POS_Close();
            mPrintBtn.setEnabled(false);
            mDisconnectBtn.setEnabled(false);
            stateView.setText("没有连接设备");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a RESULT_OK reply to REQUEST_CODE_CONNECT. The new name and MAC are kept in
        // fields and saved only once ACTION_CONNECTED arrives.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CONNECT) {
            printerName = data.getStringExtra("name");
            printerMac = data.getStringExtra("mac");
            stateView.setText("正在连接设备 " + printerName);
            // The connection result comes back asynchronously, so the label shows "connecting"
            // until the receiver updates it.
            Pos.POS_Open(printerMac);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initView.
        unregisterReceiver(receiver);
    }

    /**
     * Updates the UI from the printer connection broadcasts; every branch acts only when the
     * intent carries a BluetoothDevice extra.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            if (action.equals("ACTION_CONNECTED")) {
                if (device != null) {
                    stateView.setText("已连接设备 " + printerName);
                    mPrintBtn.setEnabled(true);
                    mDisconnectBtn.setEnabled(true);

                    // Saving here means initView reopens automatically only a printer that
                    // actually connected.
                    PreferenceHelper.put(context, "zdb.pre", "printer_name", printerName);
                    PreferenceHelper.put(context, "zdb.pre", "printer_mac", printerMac);
                }

            } else if (action.equals("ACTION_DISCONNECTED")) {
                // A disconnect only changes the label; the print and disconnect buttons keep their
                // current enabled state.
                if (device != null) {
                    stateView.setText("没有连接设备");
                }
            } else if (action.equals("ACTION_STARTCONNECTING")) {
                if (device != null) {
                    // Uses the device's own name rather than printerName.
                    stateView.setText("正在连接设备 " + device.getName());
                }

            }


        }
    };

    @Override
    public void finish() {
        super.finish();
        // Recycles the bitmap, if one was set, once finishing has been requested.
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The action bar's up button closes the screen through finish, so the bitmap cleanup
            // runs too.
            case android.R.id.home:
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Envelope for the company-info response: the JSON "data" object is read into a Bean,
     * alongside BaseResp's fields.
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
     * Company details from that response; the JSON key org_name maps to orgName, and the other
     * fields bind by their own names.
     */
    class Bean {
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

        private String acti_message;
        private String company_chop;
        @SerializedName("org_name")
        private String orgName;
        private String tel;

        public String getTelephone() {
            return telephone;
        }

        public String getActi_message() {
            return acti_message;
        }

        public void setActi_message(String acti_message) {
            this.acti_message = acti_message;
        }

        public String getCompany_chop() {
            return company_chop;
        }

        public void setCompany_chop(String company_chop) {
            this.company_chop = company_chop;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
