package com.belraro.zdb.view.boss.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.widget.HeaderView;

/**
 * 老板端：门店信息。显示全部门店的汇总数据（getBossShopValue，shopId "-1" 表示全部），
 * 并进入门店列表与门店销售排行
 */
public class BossShopInfoActivity extends BaseActivity {

    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.shopNum)
    TextView mShopNum;
    @InjectView(R.id.saleMoney)
    TextView mSaleMoney;
    @InjectView(R.id.orderNum)
    TextView mOrderNum;
    @InjectView(R.id.qiankuan)
    TextView mQiankuan;
    @InjectView(R.id.preDeposit)
    TextView mPreDeposit;
    @InjectView(R.id.shopListBtn)
    LinearLayout mShopListBtn;
    @InjectView(R.id.shopLevelBtn)
    LinearLayout mShopLevelBtn;

    @Override
    protected int getLayoutResId() {
        return R.layout.boss_activity_shop_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headerView.getMidTextView().setText("门店信息");
        showValue(null);
        mShopListBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, BossShopListActivity.class));
            }
        });
        mShopLevelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, BossShopSaleLevelActivity.class));
            }
        });
        getShopValue();
    }

    private void getShopValue() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getBossShopValue(context, SDApp.getCompanyId(), "-1", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ShopValueResp resp = JsonUtil.fromJson(responseInfo.result, ShopValueResp.class);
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

    private void showValue(ShopValue value) {
        if (value == null) {
            value = new ShopValue();
        }
        mShopNum.setText("门店总数：" + value.getShop_num() + " 家");
        mSaleMoney.setText("本月销售额：" + value.getSale_money() + " 元");
        mOrderNum.setText("本月订单：" + value.getOrder_num() + " 单");
        mQiankuan.setText("未收欠款：" + value.getQiankuan() + " 元");
        mPreDeposit.setText("预存款余额：" + value.getPre_deposit() + " 元");
    }

    /**
     * /BossCommon/getShopData 的返回：{error, msg, data:ShopValue}
     */
    static class ShopValueResp extends BaseResp {
        ShopValue data;

        public ShopValue getData() {
            return data;
        }

        public void setData(ShopValue data) {
            this.data = data;
        }
    }

    /**
     * 门店汇总：门店数、本月销售额、本月订单数、未收欠款、预存款余额（金额为数字字符串）
     */
    static class ShopValue {
        private String shop_num = "0";
        private String sale_money = "0.00";
        private String order_num = "0";
        private String qiankuan = "0.00";
        private String pre_deposit = "0.00";

        public String getShop_num() {
            return shop_num;
        }

        public String getSale_money() {
            return sale_money;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getQiankuan() {
            return qiankuan;
        }

        public String getPre_deposit() {
            return pre_deposit;
        }
    }
}
