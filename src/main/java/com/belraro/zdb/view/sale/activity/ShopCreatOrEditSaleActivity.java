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
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.belraro.zdb.IConst;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.CameraUtil;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.TimeUtils;
import com.belraro.zdb.view.widget.HeaderView;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * 车销业务员新建店铺客户：店名、店主、电话、营业执照号、位置、门头照，提交到 CarsaleShop/addShop
 */
public class ShopCreatOrEditSaleActivity extends BaseActivity {
    static final int REQUEST_CODE_OPEN_CAMERA = 1;              //打开拍照
    static final int REQUEST_CODE_SELECT_POS = 2;               //选择店铺位置
    static final int CAMERA_CROP_DATA = 3022;                   //裁剪图片

    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.shopNameView)
    EditText mShopNameView;
    @InjectView(R.id.shopBossView)
    EditText mShopBossView;
    @InjectView(R.id.shopTelView)
    EditText mShopTelView;
    @InjectView(R.id.codetext)
    EditText mCodeView;
    @InjectView(R.id.shopAddrView)
    EditText mShopAddrView;
    @InjectView(R.id.selectPositionBtn)
    ImageButton mSelectPositionBtn;
    @InjectView(R.id.iv_addpicture)
    ImageView iv_addpicture;
    @InjectView(R.id.submitBtn)
    Button mSubmitBtn;

    private Shop mShop;
    /**
     * 裁剪后的门头照路径，为空时不上传照片
     */
    private String path = "";
    private String cameraPath;
    /**
     * 调用方传入：type 1 新建（本界面只新建），user 1 车销业务员；
     * index/days 为线路界面的线路序号和拜访天数（能新建时为 "-1"）
     */
    int type;
    int usertype;
    String index;
    String days;
    ProgressDialog progressDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shop_creat_sale;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headerView.getMidTextView().setText("新建店铺");
        type = getIntent().getIntExtra("type", 1);
        usertype = getIntent().getIntExtra("user", 1);
        index = getIntent().getStringExtra("index");
        days = getIntent().getStringExtra("days");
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

    @OnClick(R.id.iv_addpicture)
    public void takePicture() {
        String fileName = System.currentTimeMillis() + ".jpg";
        cameraPath = new File(IConst.Cache.CAMERA, fileName).getAbsolutePath();
        CameraUtil.openSystemCamera(this, IConst.Cache.CAMERA, fileName, REQUEST_CODE_OPEN_CAMERA);
    }

    @OnClick(R.id.submitBtn)
    public void submit() {
        if (!checkNotNull()) {
            return;
        }
        mSubmitBtn.setEnabled(false);
        mSubmitBtn.setText("提交中...");
        progressDialog.show();
        NetApi.editShopYu(context, SDApp.getUserId_2(), mShop, usertype, path, "", new RequestCallBack<String>() {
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
        if (TextUtils.isEmpty(mShopNameView.getText().toString().trim())) {
            showToast("店铺名称不能为空!!!");
            return false;
        } else if (TextUtils.isEmpty(mShopBossView.getText().toString().trim())) {
            showToast("店主姓名不能为空!!!");
            return false;
        } else if (tel.length() < 11 || tel.length() > 12) {
            showToast("请正确输入电话号码");
            return false;
        } else if (mShop.getLongitude() == 0) {
            showToast("请先点击'选择店铺位置'定位店铺经纬度!!!");
            return false;
        } else if (TextUtils.isEmpty(mShopAddrView.getText().toString().trim())) {
            showToast("店铺地址不能为空!!!");
            return false;
        }
        mShop.setName(mShopNameView.getText().toString().trim());
        mShop.setBoss(mShopBossView.getText().toString().trim());
        mShop.setTel(tel);
        mShop.setCreditcode(mCodeView.getText().toString().trim());
        mShop.setAddress(mShopAddrView.getText().toString().trim());
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_OPEN_CAMERA) {
            if (!TextUtils.isEmpty(cameraPath)) {
                Intent intent = new Intent(context, CropImageActivity.class);
                intent.putExtra("PATH", cameraPath);
                startActivityForResult(intent, CAMERA_CROP_DATA);
            }
        } else if (requestCode == CAMERA_CROP_DATA && data != null) {
            path = data.getStringExtra("PATH");
            mShop.setPicture(path);
            Picasso.with(context).load(new File(path)).skipMemoryCache().into(iv_addpicture);
        } else if (requestCode == REQUEST_CODE_SELECT_POS && data != null) {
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
