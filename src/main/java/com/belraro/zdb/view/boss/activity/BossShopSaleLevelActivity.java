/*
 * Shows the current company's sales per shop, month by month: a tab strip over a ViewPager holding
 * one ValueFragment per month, thirteen in all, opened on the current month. When its view is set
 * up, each fragment puts a progress bar over the screen. It then asks NetApi for the sales-by-shop
 * list between its month's first and last day, parses the JSON reply into a BeanEntity and hands
 * the ShopLevelEntity rows to its PersonAdapter. The fragments list and the pager pages share
 * indices, so index 12 is the current month; onPostCreate and the scroll listener rely on this.
 */
package com.belraro.zdb.view.boss.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.astuetz.PagerSlidingTabStrip;
import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseFragment;
import com.belraro.zdb.base.BaseFragmentPagerAdapter;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.TimeUtils;
import com.belraro.zdb.view.sale.view.ListViewForScrollView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BossShopSaleLevelActivity extends BaseActivity {
    @InjectView(R.id.tabs)
    PagerSlidingTabStrip mTabs;
    @InjectView(R.id.viewPager)
    ViewPager mViewPager;
    @InjectView(R.id.money)
    TextView mMoney;
    @InjectView(R.id.inmoney)
    TextView mInMoney;
    @InjectView(R.id.maoli)
    TextView mMaoli;
    @InjectView(R.id.gongxianlv)
    TextView mGongxianlv;
    /**
     * Pages come from fragments in list order, so a page index equals a list index.
     */
    ValuePagerAdapter pagerAdapter;
    /**
     * Filled once by initViewPager, with the oldest month at index 0 and the current month at
     * index 12. The scroll listener indexes it by the pager's current item.
     */
    ArrayList<ValueFragment> fragments;
    boolean isMoney, isInMoney, isMaoli, isGongixanlv;

    @Override
    protected int getLayoutResId() {
        return R.layout.boss_activity_shopleve;

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        isMoney = isInMoney = isMaoli = isGongixanlv = false;
        isMoney = true;
        initViewPager();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // 12 is the last index initViewPager fills, the current month. This call needs the adapter
        // set during initView, and false skips the scroll animation.
        mViewPager.setCurrentItem(12, false);

    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        // One page per month: the twelve previous months followed by the current one
        for (int i = 12; i >= 0; i--) {
            // Each pass starts a fresh Calendar from now. The month is shifted before the day is
            // set to 1, and an overflowing day is clamped to the shorter month's last day, so the
            // range stays in one month: day 31 shifted into a 30-day month becomes day 30.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, -i);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // Both bounds use the yyyy-MM-dd pattern passed to TimeUtils.getTime.
            String startTime = TimeUtils.getTime(calendar.getTimeInMillis(), new SimpleDateFormat("yyyy-MM-dd"));
            // The month's real length sets the end day, so a 28-day month ends on day 28 and a
            // 31-day month on day 31.
            calendar.set(calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            String endTime = TimeUtils.getTime(calendar.getTimeInMillis(), new SimpleDateFormat("yyyy-MM-dd"));
            // Calendar.MONTH counts from 0, hence the + 1: month index 0 gives a title ending in
            // 1月. The title uses the year and month still held after the end day was set.
            ValueFragment valueFragment = ValueFragment.newInstance(calendar.get(Calendar.YEAR) + "年" + (calendar
                    .get(Calendar.MONTH) + 1) + "月", startTime, endTime);
            fragments.add(valueFragment);
        }


        pagerAdapter = new ValuePagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setPageMargin(10);
        // The adapter must be set first, because the tab strip reads its tab titles from the
        // pager's adapter and throws if there is none.
        mTabs.setViewPager(mViewPager);
        mTabs.setTextSelectColor(getResources().getColor(R.color.black));
        mTabs.setTextColor(getResources().getColor(R.color.gray));
        // Color 0 is fully transparent ARGB, so no dividers show between tabs.
        mTabs.setDividerColor(0);
        mTabs.setUnderlineColor(getResources().getColor(R.color.cpb_orange1));
        mTabs.setUnderlineHeight(1);
        mTabs.setIndicatorColor(getResources().getColor(R.color.cpb_orange1));
        mTabs.setIndicatorHeight(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            // Tells the page at the current index whether paging has stopped: true once the pager
            // is idle, false while it is dragging or settling.
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    fragments.get(mViewPager.getCurrentItem()).setScoreClick(true);
                } else {
                    fragments.get(mViewPager.getCurrentItem()).setScoreClick(false);
                }
            }
        });

    }

    /**
     * Passes the manager and the month fragments straight to BaseFragmentPagerAdapter.
     */
    class ValuePagerAdapter extends BaseFragmentPagerAdapter {

        public ValuePagerAdapter(FragmentManager mFragmentManager, List<ValueFragment> fragmentList) {
            super(mFragmentManager, fragmentList);
        }
    }

    /**
     * Static and shared by all pages. Each newInstance call overwrites it, so after initViewPager
     * it refers to the current-month page.
     */
    static ValueFragment fragment;

    /**
     * One month's page. Its date range comes only from the arguments set in newInstance.
     */
    public static class ValueFragment extends BaseFragment {
        @InjectView(R.id.boss_fragment_online_list)
        ListViewForScrollView mList;
        @InjectView(R.id.child)
        LinearLayout mLine;
        ArrayList<ShopLevelEntity> shopLevelEntitys;
        PersonAdapter mPersonAdapter;
        protected ProgressBar mProgressBar;

        /**
         * getScoreData later reads startTime and endTime back from these arguments.
         */
        public static ValueFragment newInstance(String title, String startTime, String endTime) {
            fragment = new ValueFragment();
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("startTime", startTime);
            args.putString("endTime", endTime);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.boss_fragment_shoplevel;
        }

        @Override
        protected void initView(View view, Bundle savedInstanceState) {
            // The progress bar is created before the request starts, so onFinish has a bar to
            // hide. The adapter is bound to an empty list first, so the page shows no rows until
            // data arrives.
            createProgressBar();
            shopLevelEntitys = new ArrayList<>();
            mPersonAdapter = new PersonAdapter(getActivity(), shopLevelEntitys);

            mList.setAdapter(mPersonAdapter);
            getScoreData();
        }

        private void createProgressBar() {
            // android.R.id.content is the activity's root FrameLayout, so the bar sits centered
            // over the whole screen rather than inside this page's layout. Every page that runs
            // initView adds its own bar to that same frame.
            FrameLayout rootFrameLayout = (FrameLayout) getActivity().findViewById(android.R.id.content);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            mProgressBar = new ProgressBar(getActivity());
            mProgressBar.setLayoutParams(layoutParams);
            mProgressBar.setVisibility(View.VISIBLE);
            rootFrameLayout.addView(mProgressBar);
        }

        private void getScoreData() {
            // The company id comes from SDApp, and the dates are this page's month bounds from its
            // arguments.
            NetApi.getBossSalesListByShops(getActivity(), SDApp.getCompanyId(), getArguments().getString
                    ("startTime"), getArguments().getString("endTime"), new
                    RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> info) throws Exception {
                            BeanEntity beanEntity = JsonUtil.fromJson(info.result, BeanEntity.class);
                            // The envelope's code is read from the JSON key error, and -1 counts
                            // as success. Any other code leaves the list unchanged and shows
                            // nothing.
                            if (beanEntity.getCode() == -1) {
                                // Null or empty data keeps the current rows and shows a no-data
                                // toast instead.
                                if (beanEntity.getData() != null && beanEntity.getData().size() > 0) {
                                    shopLevelEntitys = beanEntity.getData();
                                    mPersonAdapter.changeData(shopLevelEntitys);
                                } else {
                                    showToast("暂无数据");
                                }
                            }
                        }

                        @Override
                        public void onFinish() {
                            // Sets this page's bar to GONE; the bar itself stays in the content
                            // frame.
                            mProgressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailure(HttpException error) {
                            showToast(error.errorMsg);
                        }
                    });
        }

        class PersonAdapter extends BaseListAdapter<PersonAdapter.ViewHolder> {

            /**
             * datas is a raw List. onBindViewHolder casts every element to ShopLevelEntity, so an
             * element of any other type fails at bind time.
             */
            public PersonAdapter(Context context, List datas) {
                super(context, datas);
            }

            @Override
            public int getConvertViewLayoutResourceId() {
                return R.layout.item_boss_fragment_shoplevel;
            }

            @Override
            public ViewHolder onCreatViewHolder(View view) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
                // Only the shop name and total are shown. The input, gross-profit and
                // contribution-rate columns are hidden on every bind, which keeps recycled rows
                // consistent. They still get their text, so showing them again needs only a
                // visibility change.
                ShopLevelEntity s = (ShopLevelEntity) datas.get(position);
                holder.mName.setText(s.getCust_name());
                holder.mSaleMoney.setText(s.getTotal());
                holder.mInMoney.setVisibility(View.GONE);
                holder.mGrosspRofit.setVisibility(View.GONE);
                holder.mContributionRate.setVisibility(View.GONE);
                holder.mInMoney.setText(s.getTouru());
                holder.mGrosspRofit.setText(s.getMaoli());
                holder.mContributionRate.setText(s.getMaoli_contribution_rate());
            }

            class ViewHolder extends BaseListAdapter.ViewHolder {
                @InjectView(R.id.item_shop_name)
                TextView mName;
                @InjectView(R.id.item_shop_salemoney)
                TextView mSaleMoney;
                @InjectView(R.id.item_shop_contributionrate)
                TextView mContributionRate;
                @InjectView(R.id.item_shop_grossprofit)
                TextView mGrosspRofit;
                @InjectView(R.id.item_shop_inmoney)
                TextView mInMoney;
                @InjectView(R.id.child)
                LinearLayout mChild;

                public ViewHolder(View v) {
                    super(v);
                }
            }
        }

        public void setScoreClick(boolean b) {
        }

    }

    /**
     * The home button closes the screen. Every item, home included, is still passed to super,
     * whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The JSON reply envelope that getScoreData parses through JsonUtil.
     */
    class BeanEntity {

        /**
         * Filled from the key error; getScoreData treats -1 as success.
         */
        @SerializedName("error")
        private int code;

        /**
         * Rows for the list. getScoreData checks this for null or empty before using it.
         */
        private ArrayList<ShopLevelEntity> data;
        private String msg;
        private boolean status;

        public ArrayList<ShopLevelEntity> getData() {
            return data;
        }

        public void setData(ArrayList<ShopLevelEntity> onlineEntities) {
            this.data = onlineEntities;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    /**
     * One shop's row. All figures are kept and shown as strings, with no numeric parsing.
     */
    class ShopLevelEntity {

        /**
         * Unlike BeanEntity.code, these fields carry no SerializedName, so each field name is its
         * own JSON key.
         */
        private String cust_name;
        private String maoli;
        private String cust_id;
        private String maoli_rate;
        private String maoli_contribution_rate;

        private String total;
        private String touru;
        private String sales_rate;

        /**
         * Gid reads and writes cust_id.
         */
        public String getGid() {
            return cust_id;
        }

        public void setGid(String gid) {
            this.cust_id = gid;
        }

        public String getCust_name() {
            return cust_name;
        }

        public void setCust_name(String cust_name) {
            this.cust_name = cust_name;
        }

        public String getMaoli() {
            return maoli;
        }

        public void setMaoli(String maoli) {
            this.maoli = maoli;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getTouru() {
            return touru;
        }

        public void setTouru(String touru) {
            this.touru = touru;
        }

        public String getMaoli_rate() {
            return maoli_rate;
        }

        public void setMaoli_rate(String maoli_rate) {
            this.maoli_rate = maoli_rate;
        }

        public String getSales_rate() {
            return sales_rate;
        }

        public void setSales_rate(String sales_rate) {
            this.sales_rate = sales_rate;
        }

        public String getMaoli_contribution_rate() {
            return maoli_contribution_rate;
        }

        public void setMaoli_contribution_rate(String maoli_contribution_rate) {
            this.maoli_contribution_rate = maoli_contribution_rate;
        }
    }
}
