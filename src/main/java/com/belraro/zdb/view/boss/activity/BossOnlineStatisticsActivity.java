/*
 * Shows per-staff online statistics for the last thirteen calendar months, one swipeable page per
 * month. initViewPager builds thirteen ValueFragments, oldest first, each carrying its month's
 * first and last day as yyyy-MM-dd strings, and links the pager to the tab strip. onPostCreate
 * then jumps to the last page, which is the current month. Each ValueFragment loads its own month
 * from the server when its view is created and lists the returned OnlineEntity rows through
 * PersonAdapter; BeanEntity is the parsed response, with error -1 meaning success.
 */
package com.belraro.zdb.view.boss.activity;

import android.content.Context;
import android.graphics.Color;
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

public class BossOnlineStatisticsActivity extends BaseActivity {
    @InjectView(R.id.tabs)
    PagerSlidingTabStrip mTabs;
    @InjectView(R.id.viewPager)
    ViewPager mViewPager;
    ValuePagerAdapter pagerAdapter;
    /**
     * Pages in pager order: index 0 is twelve months ago and index 12 is the current month.
     */
    ArrayList<ValueFragment> fragments;
    @Override
    protected int getLayoutResId() {
        return R.layout.boss_activity_onlinestatistics;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initViewPager();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Opens on index 12, the current month and the last fragment added, without a scroll
        // animation.
        mViewPager.setCurrentItem(12,false);
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        // i counts months back from now, so the loop runs from oldest to newest and the list ends
        // with the current month.
        for (int i=12;i>=0;i--){
            // A fresh Calendar on each pass means every month is measured from the current time,
            // not from the previous pass's result.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH,-i);
            // Day 1 of the shifted month becomes startTime.
            calendar.set(Calendar.DAY_OF_MONTH,1);
            String startTime = TimeUtils.getTime(calendar.getTimeInMillis(),new SimpleDateFormat("yyyy-MM-dd"));
            // getActualMaximum gives that month's real length, so endTime falls on day 28, 29, 30
            // or 31 as the month and year require.
            calendar.set(Calendar.DAY_OF_MONTH,calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            String endTime = TimeUtils.getTime(calendar.getTimeInMillis(),new SimpleDateFormat("yyyy-MM-dd"));
            // Title is the year, the year sign, the month and the month sign; Calendar.MONTH is
            // zero-based, so 1 is added, and a MONTH of 0 shows as 1.
            ValueFragment fragment= ValueFragment.newInstance(calendar.get(Calendar.YEAR)+"年"+(calendar.get(Calendar.MONTH)+1)+"月",startTime,endTime);
            fragments.add(fragment);
        }
        pagerAdapter = new ValuePagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Leaves a 10-pixel gap between neighbouring pages.
        mViewPager.setPageMargin(10);
        //绑定
        mTabs.setViewPager(mViewPager);
        //设置属性
        mTabs.setTextSelectColor(getResources().getColor(R.color.black));
        mTabs.setTextColor(getResources().getColor(R.color.gray));
        mTabs.setDividerColor(Color.TRANSPARENT);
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
                // State 0 is ViewPager.SCROLL_STATE_IDLE. The current page gets
                // setScoreClick(true) once the pager settles, and false while it is being dragged
                // or is settling.
                if(state==0){
                    fragments.get(mViewPager.getCurrentItem()).setScoreClick(true);
                }else{
                    fragments.get(mViewPager.getCurrentItem()).setScoreClick(false);
                }
            }
        });
    }

    /**
     * Pages come straight from the fragment list through BaseFragmentPagerAdapter.
     */
    class ValuePagerAdapter extends BaseFragmentPagerAdapter {

        public ValuePagerAdapter(FragmentManager mFragmentManager, List<ValueFragment> fragmentList) {
            super(mFragmentManager, fragmentList);
        }
    }

    /**
     * One month's page. Its title and time range travel in the arguments bundle, so they survive
     * when the fragment is recreated.
     */
    public static class ValueFragment extends BaseFragment {
        @InjectView(R.id.child)
        LinearLayout mLine;
        @InjectView(R.id.boss_fragment_online_list)
        ListViewForScrollView mList;

        protected ProgressBar mProgressBar;
        PersonAdapter mPersonAdapter;
        ArrayList<OnlineEntity> onlineEntities;

        /**
         * Stores title, startTime and endTime as arguments; getScoreData reads the two times back
         * from them.
         */
        public static ValueFragment newInstance(String title,String startTime,String endTime) {
            ValueFragment fragment = new ValueFragment();
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("startTime",startTime);
            args.putString("endTime",endTime);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.boss_fragment_online;
        }

        @Override
        protected void initView(View view, Bundle savedInstanceState) {
            // The bar is created before the request, so onFinish always has one to hide.
            createProgressBar();
            onlineEntities = new ArrayList<>();
            mPersonAdapter = new PersonAdapter(getActivity(),onlineEntities);
            mList.setAdapter(mPersonAdapter);
            // Each page requests its own month as soon as its view is built, so pages the pager
            // builds ahead of time load in the background too.
            getScoreData();
        }

        private void createProgressBar() {
            // The bar goes into the activity's content frame, centred over the whole screen rather
            // than inside this page. Every page that initialises adds its own bar there, and each
            // page hides only its own.
            FrameLayout rootFrameLayout = (FrameLayout) getActivity().findViewById(android.R.id.content);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            mProgressBar = new ProgressBar(getActivity());
            mProgressBar.setLayoutParams(layoutParams);
            mProgressBar.setVisibility(View.VISIBLE);
            rootFrameLayout.addView(mProgressBar);
        }

        private void getScoreData(){
            final ProgressBar progressBar = mProgressBar;
            // Queries by company id and this page's month range, read back from the arguments.
            NetApi.getBossWorkTime(getActivity(), SDApp.getCompanyId(), getArguments().getString("startTime"),getArguments().getString("endTime"), new RequestCallBack<String>() {

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    BeanEntity bean = JsonUtil.fromJson(responseInfo.result, BeanEntity.class);
                    // error -1 marks success. Any other code, or an absent or empty list, leaves
                    // the list empty without a message.
                    if (bean.getCode() == -1) {
                        if (bean.getOnlineEntities() != null && bean.getOnlineEntities().size()>0) {
                            // The field is replaced by the server list before the adapter receives
                            // it, and the view is then refreshed.
                            onlineEntities = bean.getOnlineEntities();
                            mPersonAdapter.changeData(onlineEntities);
                            mPersonAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFinish() {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(HttpException error) {
                    showToast(error.errorMsg);
                }
            });
        }

        public void setScoreClick(boolean isCanClick){

        }

        /**
         * Binds OnlineEntity rows to item_boss_fragment_online through its ViewHolder.
         */
        class PersonAdapter extends BaseListAdapter<PersonAdapter.ViewHolder> {

            public PersonAdapter(Context context, List datas) {
                super(context, datas);
            }

            @Override
            public int getConvertViewLayoutResourceId() {
                return R.layout.item_boss_fragment_online;
            }

            @Override
            public ViewHolder onCreatViewHolder(View view) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
                OnlineEntity e = (OnlineEntity) datas.get(position);
                holder.mName.setText(e.getStaffname());
                // Counts are turned into text by concatenation, because setText with a bare int
                // would be read as a resource id. mOffLine shows the value parsed from the
                // response's visit key.
                holder.mOffLine.setText(""+e.getOff());
                holder.mOnline.setText(""+e.getOn());
                holder.mNum.setText(""+e.getVisitnum());
            }

            class ViewHolder extends BaseListAdapter.ViewHolder {
                @InjectView(R.id.item_online_name)
                TextView mName;
                @InjectView(R.id.item_online_offline)
                TextView mOffLine;
                @InjectView(R.id.item_online_online)
                TextView mOnline;
                @InjectView(R.id.item_online_num)
                TextView mNum;
                @InjectView(R.id.child)
                LinearLayout mChild;

                public ViewHolder(View view) {
                    super(view);
                }
            }
        }
    }

    /**
     * Response wrapper: the JSON error key fills code, and data fills onlineEntities.
     */
    class BeanEntity {
        @SerializedName("error")
        private int code;
        private String msg;
        private boolean status;
        @SerializedName("data")
        private ArrayList<OnlineEntity> onlineEntities;

        public ArrayList<OnlineEntity> getOnlineEntities() {
            return onlineEntities;
        }

        public void setOnlineEntities(ArrayList<OnlineEntity> onlineEntities) {
            this.onlineEntities = onlineEntities;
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
     * One staff member's row. JSON online fills on, and visit fills off; visitnum has no
     * annotation, so Gson reads it from a key named visitnum.
     */
    class OnlineEntity{
        @SerializedName("saleman_id")
        private String id;
        @SerializedName("staff_name")
        private String staffname;
        @SerializedName("online")
        private int on;
        @SerializedName("visit")
        private int off;
        private int visitnum;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStaffname() {
            return staffname;
        }

        public void setStaffname(String staffname) {
            this.staffname = staffname;
        }

        public int getOn() {
            return on;
        }

        public void setOn(int on) {
            this.on = on;
        }

        public int getOff() {
            return off;
        }

        public void setOff(int off) {
            this.off = off;
        }

        public int getVisitnum() {
            return visitnum;
        }

        public void setVisitnum(int visitnum) {
            this.visitnum = visitnum;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the activity; the item is still passed to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
