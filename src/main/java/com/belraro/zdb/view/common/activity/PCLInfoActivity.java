package com.belraro.zdb.view.common.activity;

import android.os.Bundle;

import butterknife.InjectView;

import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.view.common.fragment.PCLInfoFragment;
import com.belraro.zdb.view.widget.HeaderView;

/**
 * 陈列录：按门店、业务员查看陈列照片记录（"-1"表示全部），内容由PCLInfoFragment显示
 */
public class PCLInfoActivity extends BaseActivity {

    @InjectView(R.id.header)
    HeaderView headerView;

    @Override
    protected int getLayoutResId() {
        return R.layout.common_activity_pcl_info_host;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headerView.getMidTextView().setText("陈列录");
        String shopId = getIntent().getStringExtra("shopId");
        String staffId = getIntent().getStringExtra("staffId");
        // 未传时按全部处理
        if (shopId == null) {
            shopId = "-1";
        }
        if (staffId == null) {
            staffId = "-1";
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.pcl_info_content, PCLInfoFragment.newInstance(shopId, staffId)).commit();
        }
    }
}
