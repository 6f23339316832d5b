package com.belraro.zdb.view.sale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belraro.zdb.IConst;
import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.CameraUtil;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.widget.HeaderView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * 补拍订单组图：打印界面传入订单 id（orderid），拍一张小票/陈列照片上传到该订单（AddOrderPhoto）
 */
public class ChenlieDisPayPclNewActivity extends BaseActivity {
    static final int REQUEST_CODE_OPEN_CAMERA = 1;

    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.orderCode)
    TextView mOrderCode;
    @InjectView(R.id.photo)
    ImageView mPhoto;
    @InjectView(R.id.submitBtn)
    Button mSubmitBtn;

    private String orderId;
    private String cameraPath;
    private String path;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chenlie_dis_pay_pcl_new;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headerView.getMidTextView().setText("补拍组图");
        orderId = getIntent().getStringExtra("orderid");
        mOrderCode.setText("订单：" + (orderId == null ? "" : orderId));
    }

    @OnClick(R.id.photo)
    public void takePhoto() {
        String fileName = System.currentTimeMillis() + ".jpg";
        cameraPath = new File(IConst.Cache.CAMERA, fileName).getAbsolutePath();
        CameraUtil.openSystemCamera(this, IConst.Cache.CAMERA, fileName, REQUEST_CODE_OPEN_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_OPEN_CAMERA && !TextUtils.isEmpty(cameraPath)
                && new File(cameraPath).exists()) {
            path = cameraPath;
            Picasso.with(context).load(new File(path)).into(mPhoto);
        }
    }

    @OnClick(R.id.submitBtn)
    public void submit() {
        if (TextUtils.isEmpty(path)) {
            showToast("请先拍照");
            return;
        }
        ArrayList<File> files = new ArrayList<File>();
        ArrayList<String> names = new ArrayList<String>();
        File file = new File(path);
        files.add(file);
        names.add(file.getName());
        mSubmitBtn.setEnabled(false);
        mSubmitBtn.setText("上传中...");
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.AddOrderPhoto(context, orderId, files, names, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                if (resp.getError() == -1) {
                    showToast("上传成功");
                    finish();
                } else {
                    showToast(resp.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mSubmitBtn.setEnabled(true);
                mSubmitBtn.setText("上传");
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
                mSubmitBtn.setEnabled(true);
                mSubmitBtn.setText("上传");
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
