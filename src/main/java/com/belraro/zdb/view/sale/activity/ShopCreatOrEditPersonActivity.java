package com.belraro.zdb.view.sale.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.TimeUtils;
import com.belraro.zdb.view.widget.HeaderView;

/**
 * 车销业务员新建个人客户：姓名、电话、身份证号、位置，提交到 CarsaleShop/addShop（店名即客户姓名）
 */
public class ShopCreatOrEditPersonActivity extends BaseActivity {
    static final int REQUEST_CODE_SELECT_POS = 2;               //选择位置

    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.shopBossView)
    EditText mShopBossView;
    @InjectView(R.id.shopTelView)
    EditText mShopTelView;
    @InjectView(R.id.mancode)
    EditText mManCode;
    @InjectView(R.id.shopAddrView)
    EditText mShopAddrView;
    @InjectView(R.id.selectPositionBtn)
    ImageButton mSelectPositionBtn;
    @InjectView(R.id.submitBtn)
    Button mSubmitBtn;

    private Shop mShop;
    /**
     * 调用方传入：user 1 车销业务员
     */
    int usertype;
    ProgressDialog progressDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shop_creat_person;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headerView.getMidTextView().setText("新建个人客户");
        usertype = getIntent().getIntExtra("user", 1);
        mShop = new Shop();
        mShop.setId(TimeUtils.getCurrentTimeInString("yyyyMMddHHmmssSS"));
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("提交中...");
        progressDialog.setCancelable(false);
    }

    @OnClick(R.id.selectPositionBtn)
    public void selectPosition() {
        Intent intent = new Intent(context, ShopSelectPositionActivity.class);
        if (mShop.getLatitude() != 0) {
            intent.putExtra("pos", JsonUtil.toJson(new LatLng(mShop.getLatitude(), mShop.getLongitude())));
            intent.putExtra("addr", mShop.getAddress());
        }
        startActivityForResult(intent, REQUEST_CODE_SELECT_POS);
    }

    @OnClick(R.id.submitBtn)
    public void submit() {
        if (!checkNotNull()) {
            return;
        }
        mSubmitBtn.setEnabled(false);
        mSubmitBtn.setText("提交中...");
        progressDialog.show();
        NetApi.editShopYu(context, SDApp.getUserId_2(), mShop, usertype, "", "", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                AddShopResp resp = JsonUtil.fromJson(responseInfo.result, AddShopResp.class);
                if ("-1".equals(resp.getError())) {
                    if (!TextUtils.isEmpty(resp.getId())) {
                        mShop.setId(resp.getId());
                    }
                    mShop.setSignTime(TimeUtils.getCurrentTimeInString("yyyy-MM-dd"));
                    DBHelper.saveShop(mShop);
                    showToast(TextUtils.isEmpty(resp.getMsg()) ? "添加成功" : resp.getMsg());
                    setResult(RESULT_OK, new Intent().putExtra("shop", mShop));
                    finish();
                } else {
                    showToast(resp.getMsg());
                }
            }

            @Override
            public void onFinish() {
                progressDialog.dismiss();
                mSubmitBtn.setEnabled(true);
                mSubmitBtn.setText("提交");
            }

            @Override
            public void onFailure(HttpException error) {
                progressDialog.dismiss();
                showToast(error.errorMsg);
                mSubmitBtn.setEnabled(true);
                mSubmitBtn.setText("提交");
            }
        });
    }

    private boolean checkNotNull() {
        String tel = mShopTelView.getText().toString().trim();
        if (TextUtils.isEmpty(mShopBossView.getText().toString().trim())) {
            showToast("客户姓名不能为空!!!");
            return false;
        } else if (tel.length() < 11 || tel.length() > 12) {
            showToast("请正确输入电话号码");
            return false;
        } else if (mShop.getLongitude() == 0) {
            showToast("请先点击'选择位置'定位客户经纬度!!!");
            return false;
        } else if (TextUtils.isEmpty(mShopAddrView.getText().toString().trim())) {
            showToast("地址不能为空!!!");
            return false;
        }
        mShop.setName(mShopBossView.getText().toString().trim());
        mShop.setBoss(mShopBossView.getText().toString().trim());
        mShop.setTel(tel);
        mShop.setShenfen(mManCode.getText().toString().trim());
        mShop.setAddress(mShopAddrView.getText().toString().trim());
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_SELECT_POS && data != null) {
            LatLng latLng = JsonUtil.fromJson(data.getStringExtra("pos"), LatLng.class);
            if (latLng != null) {
                mShop.setLatitude(latLng.latitude);
                mShop.setLongitude(latLng.longitude);
            }
            mShop.setAddress(data.getStringExtra("addr"));
            mShopAddrView.setText(data.getStringExtra("addr"));
            mShop.setProvince(data.getStringExtra("province"));
            mShop.setCity(data.getStringExtra("city"));
            mShop.setDistrict(data.getStringExtra("district"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 新建成功时返回新客户的 id
     */
    static class AddShopResp {
        private String error;
        private String msg;
        private String id;

        public String getError() {
            return error;
        }

        public String getMsg() {
            return msg;
        }

        public String getId() {
            return id;
        }
    }
}
