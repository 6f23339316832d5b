/*
 * Screen for writing a new log entry for a shop or editing an existing one, chosen by the "type"
 * intent extra. initView reads the shop from the intent, and when editing also the log, and fills
 * the text field and alarm button. The alarm button opens a wheel date-time dialog whose confirmed
 * value is kept in alarmTime. The header's right icon submits through addLog or editLog, which
 * send the text and alarmTime through NetApi. On a success response they may schedule a one-shot
 * broadcast alarm keyed by the log id, store the log locally, mark the shop signed in, and close
 * with RESULT_OK.
 */
package com.belraro.zdb.view.sale.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.bean.ShopLog;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.async.RequestTask;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.net.response.ShopLogEditResp;
import com.belraro.zdb.util.AlarmUtil;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.SizeUtil;
import com.belraro.zdb.util.TimeUtils;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.wheel.WheelMain;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ShopLogAddActivity extends BaseActivity {

    /**
     * Values of the "type" intent extra; any value other than LOG_ADD is handled as an edit when
     * the header icon is tapped.
     */
    public static final int LOG_ADD = 1;
    public static final int LOG_EDIT = 2;

    @InjectView(R.id.logView)
    EditText mLogView;

    @InjectView(R.id.addAlarmBtn)
    Button mAddAlermBtn;

    @InjectView(R.id.header)
    HeaderView headerView;

    ShopLog mShopLog;
    Shop mShop;

    /**
     * Set once in initView from the intent, defaulting to LOG_ADD when the extra is absent.
     */
    int type;
    WheelMain wheelMain;
    /**
     * Alarm instant in epoch milliseconds sent with the log; 0 means none. It is set only from a
     * future alarm on the log being edited or from a confirmed dialog choice.
     */
    long alarmTime;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shop_log_add;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", LOG_ADD);
        headerView.getMidTextView().setText(type == LOG_ADD ? "添加日志" : "修改日志");
        headerView.getRightPic().setImageResource(R.drawable.ic_action_right);
        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == LOG_ADD) {
                    addLog();
                } else {
                    editLog();
                }
            }
        });
        // Both submit paths read this shop's id and name, so the extra has to be present.
        mShop = getIntent().getParcelableExtra("shop");
        if (type == LOG_EDIT) {
            // In edit mode the log extra must be present, because its content and alarm are read
            // right away.
            mShopLog = getIntent().getParcelableExtra("log");
            mLogView.setText(mShopLog.getContent());
            // An alarm of 0 leaves the button text as laid out. A past alarm only changes the
            // label and leaves alarmTime at 0, so saving without picking a new time sends no
            // alarm.
            if (mShopLog.getAlarm() != 0) {
                if (mShopLog.getAlarm() < System.currentTimeMillis()) {
                    mAddAlermBtn.setText("提醒已过期");
                } else {
                    alarmTime = mShopLog.getAlarm();
                    mAddAlermBtn.setText("已设置提醒 " + TimeUtils.getTime(mShopLog.getAlarm(), new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                }
            }
        }
    }

    @OnClick(R.id.addAlarmBtn)
    public void clickAddAlarm(View view) {
        showDatapicke();

    }

    /**
     * 弹出时间选择
     */
    private void showDatapicke() {
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams") View timepickerview = inflater.inflate(R.layout.timepicker, null);
        // A fresh WheelMain is built on each open, and the positive button reads this field, so it
        // reflects the dialog that was shown last.
        wheelMain = new WheelMain(timepickerview, true);
        wheelMain.screenheight = SizeUtil.getSceenHeight(context);
        Calendar calendar = Calendar.getInstance();
        // Preselected time for LOG_ADD, and for edits without a future alarm, is 08:00 on the day
        // after now; for example, opened at 15:30 it shows the next day at 08:00. An edit with a
        // future alarm shows that alarm, and any other type keeps the current time.
        if (type == LOG_ADD) {
            // default: tomorrow at 08:00
            calendar.setTimeInMillis(System.currentTimeMillis() + 86400000L);
            calendar.set(Calendar.HOUR_OF_DAY, 8);
            calendar.set(Calendar.MINUTE, 0);
        } else if (type == LOG_EDIT) {
            if (mShopLog.getAlarm() == 0 || mShopLog.getAlarm() <= System.currentTimeMillis()) {
                calendar.setTimeInMillis(System.currentTimeMillis() + 86400000L);
                calendar.set(Calendar.HOUR_OF_DAY, 8);
                calendar.set(Calendar.MINUTE, 0);
            } else {
                calendar.setTimeInMillis(mShopLog.getAlarm());
            }
        }
        // Only fields down to the minute are passed, so leftover seconds in the calendar do not
        // matter; MONTH is passed zero-based, as Calendar returns it.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        wheelMain.initDateTimePicker(year, month, day, hour, minute);
        new AlertDialog.Builder(context)
                .setTitle("选择时间")
                .setView(timepickerview)
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only confirming updates alarmTime and the label; cancelling
                                // leaves both as they were.
                                alarmTime = wheelMain.getLongTime();
                                mAddAlermBtn.setText("已设置提醒 " + TimeUtils.getTime(alarmTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                            }
                        }).show();
    }


    /**
     * Request in flight for addLog, or null; onFinish clears it so a new add can start.
     */
    RequestTask addTask;

    private void addLog() {
        // Ignores taps while an add request is pending, so repeated taps on the header icon do not
        // send duplicate adds.
        if (addTask == null || addTask.isCancelled()) {
            addTask = NetApi.addShopLog(context, SDApp.getUserId_2(), mShop.getId(), mLogView.getText().toString(), alarmTime, new RequestCallBack<String>() {

                @Override
                public void onFinish() {
                    addTask = null;
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                    // An error code of -1 is the success case; any other code shows the server
                    // message and keeps the screen open.
                    if (baseResp.getError() == -1) {
                        ShopLogEditResp resp = JsonUtil.fromJson(responseInfo.result, ShopLogEditResp.class);
                        // Only a future alarm is scheduled and stored locally; the log id from the
                        // response keys both the alarm and the saved ShopLog.
                        if (alarmTime != 0 && alarmTime > System.currentTimeMillis()) {
                            Intent intent = new Intent("com.belraro.zdb.action.LOG");
                            intent.putExtra("content", mLogView.getText().toString());
                            intent.putExtra("shop", mShop.getName());
                            intent.putExtra("id", resp.getLogId());
                            AlarmUtil.setOnceAlarm(AlarmUtil.BROADCAST, context, resp.getLogId(), intent, alarmTime);

                            // This local shadows the mShopLog field, which stays null in add mode.
                            ShopLog mShopLog = new ShopLog();
                            mShopLog.setLogId(resp.getLogId());
                            mShopLog.setUserId(SDApp.getUserId_2());
                            mShopLog.setShopId(mShop.getId());
                            mShopLog.setAlarm(alarmTime);
                            mShopLog.setContent(mLogView.getText().toString());
                            DBHelper.saveShopLog(mShopLog);
                        }

                        // When the shop's notTo is nonzero and the user's role is not 21, a
                        // sign-in request is sent with no callback. The shop is updated locally at
                        // once, with notTo 0 and today's date as sign time, without waiting for
                        // the server.
                        if (SDApp.getUser_2().getRole() != 21 && mShop.getNotTo() != 0) {
                            NetApi.shopSignIn(context, SDApp.getCompanyId(), SDApp.getUserId_2(), mShop.getId(), null);
                            mShop.setNotTo(0);
                            mShop.setSignTime(TimeUtils.getCurrentTimeInString("yyyy-MM-dd"));
                            DBHelper.saveShop(mShop);
                        }
                        setResult(RESULT_OK);
                        // Static needref flags on both shop list activities are raised before
                        // finishing.
                        ShopListForPageActivity.needref = true;
                        ShopListNewActivity.needref = true;
                        finish();
                    } else {
                        Toast.makeText(context, baseResp.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(HttpException error) {
                    Toast.makeText(context, error.errorMsg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void editLog() {
        // Sends the existing log id with the current text and alarmTime, which is 0 unless a
        // future alarm was kept or chosen.
        NetApi.editShopLog(context, SDApp.getUserId_2(), mShop.getId(), mShopLog.getLogId(), mLogView.getText().toString(), alarmTime, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                if (baseResp.getError() == -1) {
                    ShopLogEditResp resp = JsonUtil.fromJson(responseInfo.result, ShopLogEditResp.class);
                    // The old alarm is dropped only if one existed and the chosen time differs.
                    // For example, old 09:00 and new 09:00 keeps it, while old 09:00 and new 0
                    // cancels it and deletes the local record. alarmIsSet is checked before
                    // cancelling.
                    if (mShopLog.getAlarm() != 0 && mShopLog.getAlarm() != alarmTime) {
                        Intent intent = new Intent("com.belraro.zdb.action.LOG");
                        intent.putExtra("content", mShopLog.getContent());
                        intent.putExtra("shop", mShop.getName());
                        intent.putExtra("id", resp.getLogId());
                        if (AlarmUtil.alarmIsSet(AlarmUtil.BROADCAST, context, resp.getLogId(), intent))
                            AlarmUtil.cannelAlarm(AlarmUtil.BROADCAST, context, resp.getLogId(), intent);
                        // These locals shadow the mShopLog field, which keeps the log passed in
                        // through the intent.
                        ShopLog mShopLog = DBHelper.getShopLogById(resp.getLogId());
                        if (mShopLog != null)
                            DBHelper.delShopLog(mShopLog);
                    }
                    // A future alarmTime is then scheduled under the same log id and the local
                    // record is rewritten; setOnceAlarm is called even when the time is unchanged.
                    if (alarmTime != 0 && alarmTime > System.currentTimeMillis()) {
                        Intent intent = new Intent("com.belraro.zdb.action.LOG");
                        intent.putExtra("shop", mShop.getName());
                        intent.putExtra("content", mLogView.getText().toString());
                        AlarmUtil.setOnceAlarm(AlarmUtil.BROADCAST, context, resp.getLogId(), intent, alarmTime);
                        ShopLog mShopLog = new ShopLog();
                        mShopLog.setLogId(resp.getLogId());
                        mShopLog.setShopId(mShop.getId());
                        mShopLog.setAlarm(alarmTime);
                        mShopLog.setUserId(SDApp.getUserId_2());
                        mShopLog.setContent(mLogView.getText().toString());
                        DBHelper.saveShopLog(mShopLog);
                    }
                    // Same sign-in update as in addLog, but without the role check.
                    if (mShop.getNotTo() != 0) {
                        NetApi.shopSignIn(context, SDApp.getCompanyId(), SDApp.getUserId_2(), mShop.getId(), null);
                        mShop.setNotTo(0);
                        mShop.setSignTime(TimeUtils.getCurrentTimeInString("yyyy-MM-dd"));
                        DBHelper.saveShop(mShop);
                    }
                    // Unlike addLog, the list activities' needref flags are not raised here.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(context, baseResp.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(HttpException error) {
                Toast.makeText(context, error.errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }


}
