/*
 * Shows a shop's return and exchange screens as two swipeable pages under a tab strip. initView
 * reads the shop and a start page from the intent and puts the shop name in the header. It then
 * builds one fragment per page with its type code, hands both to the pager adapter, styles the
 * tabs and moves to the requested page. The tab, pager and header fields must already be bound
 * when initView runs, since it uses each of them.
 */
package com.belraro.zdb.view.sale.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.InjectView;

import com.astuetz.PagerSlidingTabStrip;
import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseFragment;
import com.belraro.zdb.base.BaseFragmentPagerAdapter;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.view.sale.fragment.ReturnGoodsFragment;
import com.belraro.zdb.view.sale.fragment.ReturnGoodsReplaceFragment;
import com.belraro.zdb.view.widget.HeaderView;

import java.util.Arrays;
import java.util.List;

//退货：1  调换单2
public class ReturnHomeActivity extends BaseActivity {
    @InjectView(R.id.tabs)
    PagerSlidingTabStrip mTabs;
    @InjectView(R.id.viewPager)
    ViewPager mViewpager;
    @InjectView(R.id.header)
    HeaderView headerView;

    /**
     * Page to open first, from intent extra index, or 0 when the extra is absent; it goes
     * unchanged to setCurrentItem.
     */
    int index;

    ReturnGoodsFragment returnGoodsFragment;
    ReturnGoodsReplaceFragment returnGoodsFragment_t;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_return_home;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        Shop mShop = getIntent().getParcelableExtra("shop");
        index = getIntent().getIntExtra("index", 0);

        headerView.getMidTextView().setText(mShop.getName());

        returnGoodsFragment = ReturnGoodsFragment.newInstance("退货", mShop, 1);//1退货
        returnGoodsFragment_t = ReturnGoodsReplaceFragment.newInstance("调换货", mShop, 2);//2调换货

        // Both fragments go to the adapter: page 0 is the return, page 1 the exchange.
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), Arrays.asList(returnGoodsFragment, returnGoodsFragment_t));
        mViewpager.setAdapter(pagerAdapter);
        // The limit of 10 is above the page count of 2, so neither fragment is destroyed when the
        // user switches tabs.
        mViewpager.setOffscreenPageLimit(10);

        mTabs.setShouldExpand(true);
        // Must follow setAdapter, since the strip builds its tabs from the pager's adapter.
        mTabs.setViewPager(mViewpager);
        mTabs.setTextSelectColor(getResources().getColor(R.color.black));
        mTabs.setTextColor(getResources().getColor(R.color.gray));
        mTabs.setDividerColor(Color.TRANSPARENT);
        mTabs.setUnderlineColor(getResources().getColor(R.color.backgray));
        // The underline and indicator heights are passed as raw ints, with no dp conversion here.
        mTabs.setUnderlineHeight(1);
        mTabs.setIndicatorColor(getResources().getColor(R.color.cpb_blue));
        mTabs.setIndicatorHeight(3);

        // index 0 opens the return page and 1 the exchange page.
        mViewpager.setCurrentItem(index);


    }


    /**
     * Returns true without adding items, so the options menu has nothing in it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // android.R.id.home is the action bar's home item, which closes this activity; every other
        // item goes to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Adds nothing to BaseFragmentPagerAdapter; the order of the list passed in sets the page
     * order.
     */
    class MyPagerAdapter extends BaseFragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager mFragmentManager, List<? extends BaseFragment> fragmentList) {
            super(mFragmentManager, fragmentList);
        }
    }

}
