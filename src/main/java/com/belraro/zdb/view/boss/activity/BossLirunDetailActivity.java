package com.belraro.zdb.view.boss.activity;

import android.os.Bundle;

import butterknife.InjectView;

import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.view.boss.fragment.BossLirunDetailFragment;
import com.belraro.zdb.view.widget.HeaderView;

/**
 * 老板端：单个品牌在一段时间内的利润明细（由BossProDataFragment利润排行进入）
 */
public class BossLirunDetailActivity extends BaseActivity {

    @InjectView(R.id.header)
    HeaderView headerView;

    @Override
    protected int getLayoutResId() {
        return R.layout.boss_activity_lirun_detail_host;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String brandId = getIntent().getStringExtra("brand_id");
        String startTime = getIntent().getStringExtra("startTime");
        String endTime = getIntent().getStringExtra("endTime");
        String name = getIntent().getStringExtra("name");
        headerView.getMidTextView().setText((name == null ? "" : name) + "利润明细");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.lirun_detail_content, BossLirunDetailFragment.newInstance(brandId, startTime, endTime, name)).commit();
        }
    }
}
