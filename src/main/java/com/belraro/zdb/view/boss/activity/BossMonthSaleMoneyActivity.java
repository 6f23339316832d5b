package com.belraro.zdb.view.boss.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import butterknife.InjectView;

import com.astuetz.PagerSlidingTabStrip;
import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseFragment;
import com.belraro.zdb.base.BaseFragmentPagerAdapter;
import com.belraro.zdb.view.boss.fragment.BossProDataFragment;
import com.belraro.zdb.view.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 老板端：某月利润（财务月卡片"利润"进入，extras startTime/endTime），
 * 两页：利润概况（按品牌）与利润排行（点击品牌进入BossLirunDetailActivity）
 */
public class BossMonthSaleMoneyActivity extends BaseActivity {

    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;

    String startTime;
    String endTime;

    @Override
    protected int getLayoutResId() {
        return R.layout.boss_activity_month_sale_money;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        headerView.getMidTextView().setText(startTime + "~" + endTime + "利润");

        ArrayList<BossProDataFragment> fragments = new ArrayList<>();
        // type 3 利润概况，type 2 利润排行；利润接口只按时间查询，员工与门店传"0"
        fragments.add(BossProDataFragment.newInstance("0", "0", "利润概况", 3, startTime, endTime, ""));
        fragments.add(BossProDataFragment.newInstance("0", "0", "利润排行", 2, startTime, endTime, ""));

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(adapter);
        tabs.setViewPager(viewpager);
        tabs.setTextSelectColor(getResources().getColor(R.color.black));
        tabs.setTextColor(getResources().getColor(R.color.gray));
        tabs.setDividerColor(0);
        tabs.setUnderlineColor(getResources().getColor(R.color.cpb_orange1));
        tabs.setUnderlineHeight(1);
        tabs.setIndicatorColor(getResources().getColor(R.color.cpb_orange1));
        tabs.setIndicatorHeight(3);
    }

    class MyPagerAdapter extends BaseFragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager mFragmentManager, List<? extends BaseFragment> fragmentList) {
            super(mFragmentManager, fragmentList);
        }
    }
}
