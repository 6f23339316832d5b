package com.belraro.zdb.view.boss.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.IntentUtil;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.widget.HeaderView;
import com.squareup.picasso.Picasso;

/**
 * 老板端：门店详情（extra "shop"，来自门店列表或业务员轨迹地图），
 * 显示门店资料与本月汇总，进入该店的车销/预售订单和本月销售情况
 */
public class BossShopDetailActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.shopPic)
    ImageView mShopPic;
    @InjectView(R.id.shopName)
    TextView mShopName;
    @InjectView(R.id.shopBoss)
    TextView mShopBoss;
    @InjectView(R.id.shopTel)
    TextView mShopTel;
    @InjectView(R.id.shopAddress)
    TextView mShopAddress;
    @InjectView(R.id.shopType)
    TextView mShopType;
    @InjectView(R.id.saleMoney)
    TextView mSaleMoney;
    @InjectView(R.id.orderNum)
    TextView mOrderNum;
    @InjectView(R.id.qiankuan)
    TextView mQiankuan;
    @InjectView(R.id.preDeposit)
    TextView mPreDeposit;
    @InjectView(R.id.cxOrderBtn)
    LinearLayout mCxOrderBtn;
    @InjectView(R.id.ysOrderBtn)
    LinearLayout mYsOrderBtn;
    @InjectView(R.id.monthBtn)
    LinearLayout mMonthBtn;

    private Shop shop;

    @Override
    protected int getLayoutResId() {
        return R.layout.boss_activity_shop_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        shop = getIntent().getParcelableExtra("shop");
        headerView.getMidTextView().setText("门店详情");
        if (shop == null) {
            showToast("门店信息有误");
            finish();
            return;
        }
        mShopName.setText(shop.getName());
        mShopBoss.setText("联系人：" + textOf(shop.getBoss()));
        mShopTel.setText("电话：" + textOf(shop.getTel()));
        mShopAddress.setText("地址：" + textOf(shop.getAddress()));
        mShopType.setText("类型：" + textOf(shop.getTypeName()));
        if (!TextUtils.isEmpty(shop.getPicture())) {
            Picasso.with(context).load(NetApi.BaseImgUrl + shop.getPicture()).into(mShopPic);
        }
        showValue(null);
        mShopTel.setOnClickListener(this);
        mCxOrderBtn.setOnClickListener(this);
        mYsOrderBtn.setOnClickListener(this);
        mMonthBtn.setOnClickListener(this);
        getShopValue();
    }

    private static String textOf(String s) {
        return TextUtils.isEmpty(s) ? "无" : s;
    }

    private void getShopValue() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getBossShopValue(context, SDApp.getCompanyId(), shop.getId(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BossShopInfoActivity.ShopValueResp resp = JsonUtil.fromJson(responseInfo.result, BossShopInfoActivity.ShopValueResp.class);
                if (resp != null && resp.getError() == -1) {
                    showValue(resp.getData());
                } else if (resp != null) {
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
            }
        });
    }

    private void showValue(BossShopInfoActivity.ShopValue value) {
        if (value == null) {
            value = new BossShopInfoActivity.ShopValue();
        }
        mSaleMoney.setText("本月销售额：" + value.getSale_money() + " 元");
        mOrderNum.setText("本月订单：" + value.getOrder_num() + " 单");
        mQiankuan.setText("未收欠款：" + value.getQiankuan() + " 元");
        mPreDeposit.setText("预存款余额：" + value.getPre_deposit() + " 元");
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.shopTel:
                if (!TextUtils.isEmpty(shop.getTel())) {
                    IntentUtil.showCall(context, shop.getTel());
                }
                break;
            case R.id.cxOrderBtn:
                intent.setClass(context, BossOrderListActivity.class);
                intent.putExtra("mode", BossOrderListActivity.CX);
                intent.putExtra("shop", shop);
                startActivity(intent);
                break;
            case R.id.ysOrderBtn:
                intent.setClass(context, BossOrderListActivity.class);
                intent.putExtra("mode", BossOrderListActivity.YS);
                intent.putExtra("shop", shop);
                startActivity(intent);
                break;
            case R.id.monthBtn:
                intent.setClass(context, BossShopMonthActivity.class);
                intent.putExtra("shopid", shop.getId());
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
