/*
 * Serves as a hub screen that, on creation, requests the user's configuration and stores it
 * locally, then routes each button to another stock screen. updateUserConfig runs once from
 * initView and writes to DBHelper only when the reply parses and its error code is -1. The click
 * methods carry @OnClick for the ids the matching injector wires, and several pass a "type" extra
 * so shared target screens can tell callers apart.
 */
package com.belraro.zdb.view.sale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import butterknife.OnClick;

import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.net.response.UserConfigResp;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.L;
import com.belraro.zdb.view.salepei.activity.StockCurNewActivity;
import com.belraro.zdb.view.salepei.activity.StockReturnNewActivity;
import com.belraro.zdb.view.salepei.activity.StockSureActivity;

/**
 * The layout comes from getLayoutResId and the setup hook is initView, both overridden from
 * BaseActivity.
 */
public class MyStoctActivity extends BaseActivity
{
    @Override
    protected int getLayoutResId()
    {
        return R.layout.activity_mystock;
    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        // Started at view setup with no result awaited, so the buttons work while the request is
        // still pending.
        updateUserConfig();
    }

    protected void updateUserConfig()
    {
        // Sends the stored user and company ids; the reply arrives through the callback below.
        NetApi.getUserConfig(context, SDApp.getUserId_2(), SDApp.getCompanyId(), new RequestCallBack<String>()
        {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo)
            {
                BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                L.d("userConfig->" + responseInfo.result);
                // The reply is first read as a BaseResp only to check the error code; a null parse
                // or any other code leaves the stored config untouched.
                if (resp != null && resp.getError() == -1)
                {
                    // The same JSON is parsed a second time as UserConfigResp to reach the config
                    // payload that gets saved.
                    UserConfigResp configResp = JsonUtil.fromJson(responseInfo.result, UserConfigResp.class);
                    DBHelper.saveUserConfig(configResp.getUserConfig());
                }
            }

            // Failures and completion are ignored, so a failed request leaves no retry and no
            // message.
            @Override
            public void onFailure(HttpException error)
            {

            }

            @Override
            public void onFinish()
            {

            }
        });
    }

    @OnClick(R.id.curBtn)
    public void clickCurBtn()
    {
        Intent intent = new Intent(context, StockCurNewActivity.class);
        // Sends type as an int 2; clickSureBtn sends the same value to StockSureActivity.
        intent.putExtra("type",2);
        startActivity(intent);
    }

    @OnClick(R.id.applyBtn)
    public void clickApplyBtn()
    {
        // Unlike the other buttons, the apply screen is opened with no extras.
        Intent intent = new Intent(context, StockApplyNewActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.sureBtn)
    public void clickSureBtn()
    {
        Intent intent = new Intent(context, StockSureActivity.class);
        intent.putExtra("type",2);
        startActivity(intent);
    }

    @OnClick(R.id.returnBtn)
    public void clickReturnBtn()
    {
        Intent intent = new Intent(context, StockReturnNewActivity.class);
        // Here type is the String "sale" rather than an int, so the receiving screen must read it
        // as a string.
        intent.putExtra("type","sale");
        startActivity(intent);
    }

    @OnClick(R.id.applyorder)
    public void applyorder()
    {
        Intent in=new Intent();
        in.setClass(context, SaleTodadyStockActivity.class);
        // Both applyorder and r open SaleTodadyStockActivity and differ only in type, 1 here and 2
        // in r.
        in.putExtra("type",1);
        startActivity(in);
    }

    @OnClick(R.id.returnorder)
    public void r()
    {
        Intent in=new Intent();
        in.setClass(context, SaleTodadyStockActivity.class);
        in.putExtra("type",2);
        startActivity(in);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The action-bar home item closes this screen; other items go to the superclass.
        if(item.getItemId() == android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
