/*
 * Shows a screen with two parts. The first is a pager of thirteen monthly tabs, where each
 * ValueFragment shows five horizontal amount bars for its month. The second is a histogram whose
 * period is picked with day, week and month labels. initView shows the progress bar, builds the
 * pager, then calls initData, which reveals the chart area, wires the three labels and makes the
 * first chart request. Each label click sets type and requests again, and every response restyles
 * the histogram. Each fragment fetches its own month's amounts once its view is built and opens a
 * detail screen for the bar that is tapped. The pager's scroll state turns bar taps on only while
 * the pager is idle.
 */
package com.belraro.zdb.view.boss.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.astuetz.PagerSlidingTabStrip;
import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseFragment;
import com.belraro.zdb.base.BaseFragmentPagerAdapter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.TimeUtils;
import com.belraro.zdb.view.widget.bar.HistogramView;
import com.belraro.zdb.view.widget.bar.HorizontalValueBar;
import com.belraro.zdb.view.widget.bar.Score;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BossCWInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Formats the y-axis labels with two decimals and no grouping, e.g. 1234.5 becomes "1234.50".
     * It is set in initView, before the first chart response uses it.
     */
    DecimalFormat df;

    @InjectView(R.id.tabs)
    PagerSlidingTabStrip mTabs;
    @InjectView(R.id.tv_day)
    TextView tvDay;
    @InjectView(R.id.tv_week)
    TextView tvWeek;
    @InjectView(R.id.tv_month)
    TextView tvMon;
    @InjectView(R.id.tv_sale_tb_title)
    TextView tv_sale_tb_title;
    @InjectView(R.id.ll_day_week_month)
    LinearLayout ll_day_week_month;
    @InjectView(R.id.saleNum)
    RelativeLayout saleNum;
    @InjectView(R.id.viewPager)
    ViewPager mViewPager;
    @InjectView(R.id.image_view)
    HistogramView image_view;
    ValuePagerAdapter pagerAdapter;
    /**
     * Index 0 holds the month twelve months back and index 12 holds the current month. The scroll
     * listener reads this list by pager position, so it must stay in the adapter's order.
     */
    ArrayList<ValueFragment> fragments;

    @Override
    protected int getLayoutResId() {
        return R.layout.boss_activity_cwinfo;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // It is hidden only in the chart request's onFinish.
        mProgressBar.setVisibility(View.VISIBLE);
        df = new DecimalFormat("###0.00");
        initViewPager();// 初始化ViewPager
        initData();
    }

    private void initData() {
        image_view.setVisibility(View.VISIBLE);
        ll_day_week_month.setVisibility(View.VISIBLE);
        saleNum.setVisibility(View.VISIBLE);
        tv_sale_tb_title.setVisibility(View.VISIBLE);

        findViewById(R.id.tv_day).setOnClickListener(this);
        findViewById(R.id.tv_week).setOnClickListener(this);
        findViewById(R.id.tv_month).setOnClickListener(this);

        // The first request uses the default type 1 (day).
        getTBData();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Page 12 is the last of the thirteen pages, the current month. Passing false jumps there
        // with no scroll animation.
        mViewPager.setCurrentItem(12, false);
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        // Counting i down from 12 to 0 appends months from oldest to newest, 13 pages in all.
        for (int i = 12; i >= 0; i--) {
            // A fresh Calendar on each pass keeps the month offsets from adding up across
            // iterations.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, -i);
            // Calendar.add may clamp the day, e.g. the 31st moved into a 30-day month becomes the
            // 30th. Setting day 1 afterwards makes startTime the month's first day in any case.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            String startTime = TimeUtils.getTime(calendar.getTimeInMillis(), new SimpleDateFormat("yyyy-MM-dd"));
            // getActualMaximum gives the length of this month, e.g. 28 or 29 for February
            // depending on the year, so endTime is the last day. The calendar stays in the same
            // month, so the title below uses the same year and month.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            String endTime = TimeUtils.getTime(calendar.getTimeInMillis(), new SimpleDateFormat("yyyy-MM-dd"));
            // Calendar.MONTH is zero-based, hence the +1. The tab title is the year, 年, the month
            // number, then 月.
            ValueFragment fragment = ValueFragment.newInstance(calendar.get(Calendar.YEAR) + "" +
                    "年" + (calendar.get(Calendar.MONTH) + 1) + "月", startTime, endTime);
            fragments.add(fragment);
        }
        pagerAdapter = new ValuePagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setPageMargin(10);
        mTabs.setViewPager(mViewPager);
        mTabs.setTextSelectColor(getResources().getColor(R.color.black));
        mTabs.setTextColor(getResources().getColor(R.color.gray));
        // Colour 0 is fully transparent ARGB, so no dividers show between tabs.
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

            @Override
            public void onPageScrollStateChanged(int state) {
                // Only the current page is toggled. Its bar accepts taps while the pager is idle
                // and is disabled while a drag or settle is in progress.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    fragments.get(mViewPager.getCurrentItem()).setScoreClick(true);
                } else {
                    fragments.get(mViewPager.getCurrentItem()).setScoreClick(false);
                }
            }
        });
    }

    /**
     * Passes the fragment list to BaseFragmentPagerAdapter, so page i is fragments.get(i).
     */
    class ValuePagerAdapter extends BaseFragmentPagerAdapter {
        public ValuePagerAdapter(FragmentManager mFragmentManager, List<ValueFragment> fragmentList) {
            super(mFragmentManager, fragmentList);
        }
    }

    /**
     * Wired to roleRank by the view injector.
     */
    @OnClick(R.id.roleRank)
    public void clickRole() {
        startActivity(new Intent(context, BossPersonSortActivity.class));
    }

    /**
     * Wired to saleNum by the view injector.
     */
    @OnClick(R.id.saleNum)
    public void clickNum() {
        startActivity(new Intent(context, BossGoodsSortActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sent to getBossTBData as the chart period. It also decides which label is highlighted after
     * a successful response.
     */
    int type = 1;// 1day  2week  3month

    @Override
    public void onClick(View v) {
        // Each case sets type before requesting, so the callback reads the new value. Ids other
        // than these three do nothing.
        switch (v.getId()) {
            case R.id.tv_day:
                type = 1;
                getTBData();
                break;
            case R.id.tv_week:
                type = 2;
                getTBData();
                break;
            case R.id.tv_month:
                type = 3;
                getTBData();
                break;
        }
    }

    private void getTBData() {
        NetApi.getBossTBData(context, type, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                TBBean resp = JsonUtil.fromJson(responseInfo.result, TBBean.class);
                // If parsing yields null, the whole response is ignored.
                if (resp != null) {
                    // A code of -1 marks success here. Any other code shows the server's msg as a
                    // toast and leaves the chart as it was.
                    if (resp.getCode() == -1) {
                        // Because max starts at 0, it stays 0 when every y value is zero or
                        // negative.
                        double max = 0;
                        String[] xw = new String[resp.getData().getX().size()];
                        double[] yp = new double[resp.getData().getY().size()];
                        // The loop runs over the x size and reads y at the same index, so y needs
                        // at least as many entries as x. A y string that is not numeric makes
                        // Double.parseDouble throw NumberFormatException.
                        for (int i = 0; i < resp.getData().getX().size(); i++) {
                            xw[i] = resp.getData().getX().get(i);
                            yp[i] = Double.parseDouble(resp.getData().getY().get(i));
                            if (Double.parseDouble("" + resp.getData().getY().get(i)) > max) {
                                max = Double.parseDouble("" + resp.getData().getY().get(i));
                            }
                        }
                        // Passes the peak both as a double and truncated to an int, e.g. 187.6 and
                        // 187.
                        image_view.setyMaxSteps(max, (int) max);
                        String[] yw = new String[resp.getData().getY().size()];
                        for (int i = 0; i < resp.getData().getY().size(); i++) {
                            // Labels step down from max by max/n and do not include zero. For
                            // example, with 4 y values and max 200 they are 200.00, 150.00, 100.00
                            // and 50.00. With no y values the array is empty.
                            yw[i] = df.format((max - i * max / resp.getData().getY().size()));
                        }
                        image_view.setySteps(yw);
                        image_view.setBackgroundColor(getResources().getColor(R.color.white));
                        image_view.setxWeeks(xw);
                        image_view.setProgress(yp);
                        image_view.setIsshow(false);
                        image_view.setColor_line(R.color.green);
                        // Called last, once all data and style setters above have run.
                        image_view.Ref();
                        // 将选中的文字颜色设置为橙色，其他的设置为黑色
                        if (type == 1) {
                            tvDay.setTextColor(getResources().getColor(R.color.cpb_orange1));
                            tvWeek.setTextColor(getResources().getColor(R.color.black));
                            tvMon.setTextColor(getResources().getColor(R.color.black));
                        } else if (type == 2) {
                            tvWeek.setTextColor(getResources().getColor(R.color.cpb_orange1));
                            tvDay.setTextColor(getResources().getColor(R.color.black));
                            tvMon.setTextColor(getResources().getColor(R.color.black));
                        } else if (type == 3) {
                            tvMon.setTextColor(getResources().getColor(R.color.cpb_orange1));
                            tvDay.setTextColor(getResources().getColor(R.color.black));
                            tvWeek.setTextColor(getResources().getColor(R.color.black));
                        }
                    } else {
                        showToast(resp.getMsg());
                    }
                }
            }

            @Override
            public void onFinish() {
                // Hides the progress bar after every chart request, including those started by
                // label clicks.
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
            }
        });

    }

    /**
     * Mirrors the chart response. The JSON key "error" fills code, data carries the parallel x and
     * y lists, and msg is shown when code is not -1.
     */
    static class TBBean {
        @SerializedName("error")
        private int code;
        private DataEntity data;
        private String msg;

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(DataEntity data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public boolean getStatus() {
            return status;
        }

        public int getCode() {
            return code;
        }

        public DataEntity getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        private boolean status;

        public static class DataEntity {
            /**
             * x holds the axis labels and y holds the values as strings, which getTBData parses
             * with Double.parseDouble.
             */
            private List<String> x;
            private List<String> y;

            public void setX(List<String> x) {
                this.x = x;
            }

            public void setY(List<String> y) {
                this.y = y;
            }

            public List<String> getX() {
                return x;
            }

            public List<String> getY() {
                return y;
            }
        }
    }

    /**
     * One month's page. Its arguments carry the tab title and the start and end dates. It first
     * shows five zero-valued bars, then replaces them with the month's amounts from the server. A
     * bar tap opens a detail screen for the same date range.
     */
    public static class ValueFragment extends BaseFragment implements HorizontalValueBar.OnValueItemClickListener {
        @InjectView(R.id.valueRoot)
        RelativeLayout mValueRoot;
        /**
         * Parallel to colors, moneys and the OnItemClick positions. Index i of each refers to the
         * same bar.
         */
        static String[] titles = new String[]{"销  售  额", "促销费用", "退货情况", "未收欠款", "利        润"};
        /**
         * Every entry holds the same value, so all five bars share one colour.
         */
        static int[] colors = new int[]{0xFFF96268, 0xFFF96268, 0xFFF96268, 0xFFF96268, 0xFFF96268};
        HorizontalValueBar valueBar;

        /**
         * The values are stored as arguments because the framework restores a fragment's arguments
         * when it recreates it with the no-arg constructor.
         */
        public static ValueFragment newInstance(String title, String startTime, String endTime) {
            ValueFragment fragment = new ValueFragment();
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("startTime", startTime);
            args.putString("endTime", endTime);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.boss_fragment_cwinfo;
        }

        @Override
        protected void initView(View view, Bundle savedInstanceState) {
            // Placeholder bars with value 0 and ratio 0 that cannot be clicked, so the page draws
            // before the data arrives.
            ArrayList<Score> scores = new ArrayList<Score>();
            for (int i = 0; i < 5; i++) {
                Score score = new Score();
                score.setColor(colors[i]);
                score.setTitle(titles[i]);
                score.setValue(0);
                score.setRatio(0);
                score.setClick(false);
                scores.add(score);
            }
            valueBar = new HorizontalValueBar(getActivity(), scores);
            valueBar.setPadding(15, 0, 10, 0);
            valueBar.setOnValueItemClickListener(this);
            mValueRoot.addView(valueBar);
            // Requested only after valueBar exists, because the callback calls
            // valueBar.changeData.
            getScoreData();
        }

        private void getScoreData() {
            // Start and end are the yyyy-MM-dd strings built in initViewPager.
            NetApi.getBossScoreData(getActivity(), getArguments().getString("startTime"), getArguments().getString("endTime"), new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    MaintainEntity m = JsonUtil.fromJson(responseInfo.result, MaintainEntity.class);
                    // -1 marks success, the same convention as TBBean's code. getError and getMsg
                    // come from BaseResp.
                    if (m.getError() == -1) {
                        ScoreResp resp = m.getData();
                        // Filled in titles order. chenlie is parsed but not shown in any bar.
                        float[] moneys = new float[titles.length];
                        moneys[0] = resp.getXiaoshou();
                        moneys[1] = resp.getCuxiao();
                        moneys[2] = resp.getTuihuo();
                        moneys[3] = resp.getQiankuang();
                        moneys[4] = resp.getShouyi();
                        // max holds the index of the largest amount. Ties keep the earlier index,
                        // e.g. {50, 200, 10, 0, 30} gives index 1.
                        int max = 0;
                        for (int i = 0; i < titles.length; i++) {
                            if (moneys[i] > moneys[max]) {
                                max = i;
                            }
                        }
                        float[] ratios = new float[moneys.length];
                        ArrayList<Score> scores = new ArrayList<Score>();
                        for (int i = 0; i < 5; i++) {
                            // Each bar's length is a percentage of the largest amount, e.g. 50 out
                            // of a top of 200 gives 25. If the top amount is 0, every ratio is 0.
                            ratios[i] = moneys[max] == 0 ? 0 : moneys[i] * 100 / moneys[max];
                            Score score = new Score();
                            score.setColor(colors[i]);
                            score.setTitle(titles[i]);
                            score.setValue(moneys[i]);
                            score.setRatio(ratios[i]);
                            // Only an amount of exactly zero disables the bar. Negative amounts
                            // remain clickable.
                            if (moneys[i] == 0) {
                                score.setClick(false);
                            } else {
                                score.setClick(true);
                            }
                            scores.add(score);
                        }
                        // Replaces the placeholder scores built in initView.
                        valueBar.changeData(scores);
                    } else {
                        showToast(m.getMsg());
                    }
                    ScoreResp resp = JsonUtil.fromJson(responseInfo.result, ScoreResp.class);
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onFailure(HttpException error) {
                }
            });
        }

        /**
         * Called from the activity's page-scroll listener. valueBar is set only in initView, so
         * the fragment's view must exist first.
         */
        public void setScoreClick(boolean enable) {
            valueBar.setEnabled(enable);
        }

        @Override
        public void OnItemClick(int position) {
            Intent intent = new Intent();
            intent.putExtra("startTime", getArguments().getString("startTime"));
            intent.putExtra("endTime", getArguments().getString("endTime"));
            switch (position) {
                case 0:
                    intent.setClass(getActivity(), BossMonthSaleActivity.class);
                    startActivity(intent);
                    break;
                case 1:
                    intent.setClass(getActivity(), BossMonthCxActivity.class);
                    startActivity(intent);
                    break;
                case 2:
                    intent.setClass(getActivity(), BossReturnListActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    break;
                case 3:
                    intent.setClass(getActivity(), BossSheqianActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    break;
                case 4:
                    intent.setClass(getActivity(), BossMonthSaleMoneyActivity.class);
                    startActivity(intent);
                    break;
            }
        }

        /**
         * Wraps the score response, with the error code and message supplied by BaseResp and the
         * amounts under "data".
         */
        static class MaintainEntity extends BaseResp {
            @SerializedName("data")
            ScoreResp data;

            public ScoreResp getData() {
                return data;
            }

            public void setData(ScoreResp data) {
                this.data = data;
            }
        }

        /**
         * Gson fills these by field name, so the JSON keys are the field names. For example,
         * getQiankuang reads the field qiankuan.
         */
        static class ScoreResp {
            private float chenlie;
            private float cuxiao;
            private float qiankuan;
            private float shouyi;
            private float tuihuo;
            private float xiaoshou;

            public float getChenlie() {
                return chenlie;
            }

            public void setChenlie(float chenlie) {
                this.chenlie = chenlie;
            }

            public float getCuxiao() {
                return cuxiao;
            }

            public void setCuxiao(float cuxiao) {
                this.cuxiao = cuxiao;
            }

            public float getQiankuang() {
                return qiankuan;
            }

            public void setQiankuang(float qiankuang) {
                this.qiankuan = qiankuang;
            }

            public float getShouyi() {
                return shouyi;
            }

            public void setShouyi(float shouyi) {
                this.shouyi = shouyi;
            }

            public float getTuihuo() {
                return tuihuo;
            }

            public void setTuihuo(float tuihuo) {
                this.tuihuo = tuihuo;
            }

            public float getXiaoshou() {
                return xiaoshou;
            }

            public void setXiaoshou(float xiaoshou) {
                this.xiaoshou = xiaoshou;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the screen. The item still goes to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
