/*
 * Shows a boss-facing sales summary for a chosen period, split into two ViewPager tabs: sales per
 * staff member and income per product. The activity owns the period state: a preset key from
 * TimeData, or a custom start/end date pair picked through two chained date dialogs. Every change
 * of period goes through getData, which pushes the same four values into both fragments through
 * IBossTodaySale.changeData. Each fragment stores those values and, once its list exists, requests
 * its data from NetApi, fills its list and shows a total or an empty view. Another
 * promotional-item fragment of the same shape uses a plain JSON list instead of a BaseResp
 * wrapper.
 */
package com.belraro.zdb.view.boss.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.astuetz.PagerSlidingTabStrip;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseFragment;
import com.belraro.zdb.base.BaseFragmentPagerAdapter;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.Arith;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.common.SingleData;
import com.belraro.zdb.view.dialog.SingleChoiceDialog;
import com.belraro.zdb.view.dialog.TopMiddlePopup;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.MyDatePickerDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 今日销售
 */
public class BossTodaySaleActivity extends BaseActivity {
    private BossTodaySaleStaffFragment staffFragment;
    private BossTodaySaleProFragment proFragment;
    /**
     * Preset period keys sent to the server. They are parallel to the display labels in times, so
     * index i of each array describes the same period; both hold six entries and initView walks
     * them together.
     */
    static String time[] = {"today", "thisweek", "thismonth", "yesterday", "lastweek", "lastmonth"};
    static String times[] = {"今日", "本周", "本月", "昨日", "上周", "上月"};
    @InjectView(R.id.header)
    HeaderView headerView;

    @InjectView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Index of the tab shown first, read from the intent extra "type" (default 0). 0 is the staff
     * tab and 1 the product tab, matching the order the fragments are handed to the pager adapter.
     */
    int type;
    private TopMiddlePopup middlePopup;
    @InjectView(R.id.view)
    View viewcut;
    /**
     * Today as zero-padded year-month-day text, built once in initView.
     */
    private String curTime;
    private int year;
    private int month;
    private int day;
    /**
     * Options for the period pickers, built from time/times in initView; timeData is the one
     * currently applied and starts as the first entry, the first of the six keys.
     */
    ArrayList<TimeData> timeDatas;
    /**
     * Public static screen size passed to TopMiddlePopup when it is built; these start at 0.
     */
    public static int screenW = 0;
    public static int screenH = 0;
    private int end_year;
    private int end_month;
    private int end_day;
    private int start_year;
    private int start_month;
    private int start_day;
    TimeData timeData;
    /**
     * Custom range as text from the date dialogs. They are empty after a popup preset is chosen
     * and null before any range is picked; either way they are sent as-is to both fragments.
     */
    String start_time, end_time;
    /**
     * The start and end texts with dashes removed and parsed as integers, used only to check that
     * the end is not before the start.
     */
    int startlong;
    int endlong;

    /**
     * Passed to TopMiddlePopup as its click listener; it starts the two-step custom date
     * selection.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            showTimeSelcet();
        }
    };
    /**
     * Passed to TopMiddlePopup as its item listener. The position indexes timeDatas because the
     * popup's labels come from getItemsName in the same order. The custom range is cleared so that
     * only the preset key sets the period.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            timeData = timeDatas.get(position);
            headerView.getMidTextView().setText(timeData.getName() + "销售额");
            start_time = "";
            end_time = "";
            getData();
            middlePopup.dismiss();
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.boss_activity_today_sale;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Pairs each key in time with its label in times; the loop is bounded by times.length, so
        // both arrays must stay the same length.
        timeDatas = new ArrayList<>();
        for (int i = 0; i < times.length; i++) {
            TimeData data = new TimeData();
            data.setType(time[i]);
            data.setName(times[i]);
            timeDatas.add(data);
        }
        timeData = timeDatas.get(0);
        // The start and end pickers both open on today's date until the user picks one; each later
        // dialog reopens on the last value chosen.
        Calendar c = Calendar.getInstance();
        start_year = c.get(Calendar.YEAR);
        start_month = c.get(Calendar.MONTH);
        start_day = c.get(Calendar.DAY_OF_MONTH);
        end_year = c.get(Calendar.YEAR);
        end_month = c.get(Calendar.MONTH);
        end_day = c.get(Calendar.DAY_OF_MONTH);
        headerView.getRightPic().setImageResource(R.drawable.bosstime);
        // Builds a fresh popup each time the right header icon is tapped and anchors it below the
        // viewcut view.
        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPopup(0);
                middlePopup.showAsDropDown(viewcut);
            }
        });
        type = getIntent().getIntExtra("type", 0);
        staffFragment = BossTodaySaleStaffFragment.newInstance();
        proFragment = BossTodaySaleProFragment.newInstance();
        MyPagerAdapter mAdapter = new MyPagerAdapter(
                getSupportFragmentManager(), Arrays.asList(
                staffFragment,
                proFragment));
        // Offscreen limit 3 covers both pages, so neither fragment is destroyed while paging and
        // both keep receiving changeData calls.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(mAdapter);
        // Opens on the tab from the intent extra; a value outside 0..1 is left to the ViewPager to
        // handle.
        viewpager.setCurrentItem(type);
        tabs.setViewPager(viewpager);
        tabs.setTextSelectColor(getResources().getColor(R.color.black));
        tabs.setTextColor(getResources().getColor(R.color.gray));
        tabs.setDividerColor(0);
        tabs.setUnderlineColor(getResources().getColor(R.color.cpb_orange1));
        tabs.setUnderlineHeight(1);
        tabs.setIndicatorColor(getResources().getColor(R.color.cpb_orange1));
        tabs.setIndicatorHeight(3);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so 1 is added; DecimalFormat("00") pads single digits,
        // e.g. month index 2 becomes "03" and day 7 becomes "07".
        curTime = (year + "") + "-" + new DecimalFormat("00").format((month + 1)) + "-"
                + new DecimalFormat("00").format(day);
    }

    /**
     * Builds the period popup with today's labels and both listeners; the type argument is passed
     * through to TopMiddlePopup unchanged.
     */
    private void setPopup(int type) {
        middlePopup = new TopMiddlePopup(context, screenW, screenH, onItemClickListener, onClickListener, getItemsName(), type);
    }

    /**
     * Returns the display labels in the same order as timeDatas, so a popup position maps directly
     * back to a TimeData.
     */
    private ArrayList<String> getItemsName() {
        ArrayList<String> list = new ArrayList<>();
        Collections.addAll(list, times);
        return list;
    }


    /**
     * First of two chained dialogs. Cancelling hides the progress bar and shows a toast.
     * Confirming stores the start date and opens the end-date dialog, so both fragments only
     * reload after both dates are set.
     */
    public void showTimeSelcet() {
        MyDatePickerDialog d = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onCancel() {
                mProgressBar.setVisibility(View.GONE);
                showToast("请选择开始时间");
            }

            @Override
            public void onDateSet(boolean isShowDay, DatePicker view, String timeFormat, final int year, final int monthOfYear, final int dayOfMonth) {
                start_year = year;
                start_month = monthOfYear;
                start_day = dayOfMonth;
                start_time = timeFormat;
                // Removing the dashes turns the formatted date into one integer. When the parts
                // are zero-padded, year first, integer order matches calendar order, so the two
                // values can be compared with a plain less-than.
                startlong = Integer.parseInt(start_time.replace("-", ""));
                showfinish();
            }
        }, start_year, start_month, start_day, true);
        d.isuptitle = false;
        d.setTitle("请选择开始时间");
        d.show();
    }

    /**
     * Second dialog of the custom range. It runs only after showTimeSelcet has set startlong, and
     * it dismisses middlePopup, which exists here because this flow is started from that popup.
     */
    private void showfinish() {
        MyDatePickerDialog d = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onCancel() {
                mProgressBar.setVisibility(View.GONE);
                showToast("请选择结束时间");
            }

            @Override
            public void onDateSet(boolean isShowDay, DatePicker view, String timeFormat, final int year, final int monthOfYear, final int dayOfMonth) {
                end_year = year;
                end_month = monthOfYear;
                end_day = dayOfMonth;
                end_time = timeFormat;
                endlong = Integer.parseInt(end_time.replace("-", ""));
                // An end date before the start date shows a toast and keeps the old period. Equal
                // dates pass, giving a one-day range. Otherwise both fragments reload and the
                // header shows "start~end".
                if (endlong < startlong) {
                    showToast("结束时间不能大于开始时间");
                } else {
                    getData();
                    headerView.getMidTextView().setText(start_time + "~" + end_time + "销售额");
                    middlePopup.dismiss();
                }
            }
        }, end_year, end_month, end_day, true);
        d.isuptitle = false;
        d.setTitle("请选择结束时间");
        d.show();
    }

    /**
     * Passes the fragment list straight to BaseFragmentPagerAdapter; list order sets the tab
     * order.
     */
    class MyPagerAdapter extends BaseFragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm, List<? extends BaseFragment> fragments) {
            super(fm, fragments);
        }
    }

    /**
     * First load after onCreate finishes. If a fragment has no view yet, changeData only stores
     * the period and the fragment fetches it later in its own initView.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sale_today, menu);
        return true;
    }

    /**
     * Home closes the screen and the history item opens the preset choice dialog; both return true
     * as handled, and other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_history) {
            selectTime();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Preset picker shown from the menu. The current timeData is passed as the preselected choice,
     * and the chosen item becomes the active period before both fragments reload.
     */
    public void selectTime() {

        SingleChoiceDialog dialog = new SingleChoiceDialog(context, "请选择时间段", timeDatas, timeData, new SingleChoiceDialog.OnChoiceListener() {
            @Override
            public void OnChoice(SingleData data) {
                timeData = (TimeData) data;
                headerView.getMidTextView().setText(timeData.getName() + "销售额");
                start_time = "";
                end_time = "";
                getData();
            }
        });
        dialog.show();
    }

    /**
     * The single point where the period reaches the fragments. Both receive the same preset key,
     * label and custom range, so the two tabs always describe the same period. A custom range is
     * labelled "start~end" instead of the preset name.
     */
    private void getData() {
        String name = start_time != null && start_time.length() > 0 ? start_time + "~" + end_time : timeData.getName();
        staffFragment.changeData(timeData.getType(), name, start_time, end_time);
        proFragment.changeData(timeData.getType(), name, start_time, end_time);
    }

    /**
     * Contract the activity uses to push a period into each tab: the preset key, its display label
     * and the custom start and end texts.
     */
    interface IBossTodaySale {
        void changeData(String time, String name, String start, String end);
    }

    /**
     * One selectable period: type is the key sent with the request and name the label shown in
     * headers and totals.
     */
    static class TimeData extends SingleData {
        String name;
        String type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    //业务员销售额
    public static class BossTodaySaleStaffFragment extends BaseFragment implements IBossTodaySale {

        /**
         * Creates the staff tab and stores its title text in the arguments bundle.
         */
        public static BossTodaySaleStaffFragment newInstance() {
            BossTodaySaleStaffFragment fragment = new BossTodaySaleStaffFragment();
            Bundle args = new Bundle();
            args.putString("title", "业务员销货");
            fragment.setArguments(args);
            return fragment;
        }

        @InjectView(R.id.totalValue)
        TextView totalValue;
        @InjectView(R.id.list)
        ListView list;
        @InjectView(R.id.iv_null)
        LinearLayout iv_null;
        @InjectView(R.id.ll_tab)
        LinearLayout ll_tab;
        SaleAdapter adapter;
        /**
         * Backing list shared with SaleAdapter. It stays null until initView, and changeData uses
         * that null as a sign that the view is not ready to load.
         */
        ArrayList<StaffSale> orders;
        String time;
        String name;
        String start, end;

        protected ProgressBar mProgressBar;

        /**
         * Adds a centered spinner to the activity's root content FrameLayout rather than to the
         * fragment's own layout, so it overlays the whole screen. Each fragment adds its own
         * spinner there.
         */
        private void createProgressBar() {
            FrameLayout rootFrameLayout = (FrameLayout) getActivity().findViewById(android.R.id.content);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;

            mProgressBar = new ProgressBar(getActivity());
            mProgressBar.setLayoutParams(layoutParams);
            mProgressBar.setVisibility(View.GONE);

            rootFrameLayout.addView(mProgressBar);
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.boss_fragment_today_sale_staff;
        }

        @Override
        protected void initView(View view, Bundle savedInstanceState) {
            createProgressBar();
            orders = new ArrayList<>();
            adapter = new SaleAdapter(getActivity(), orders);
            list.setAdapter(adapter);
            // Replays the period that changeData may have stored before the view existed, so a
            // change made earlier is not lost.
            changeData(time, name, start, end);
        }

        @Override
        public void changeData(String time, String name, String start, String end) {
            this.time = time;
            this.name = name;
            this.start = start;
            this.end = end;
            // Always records the period first. The request is made only once initView has created
            // orders; before that the values wait to be replayed.
            if (orders != null) {
                getOrderData();
            }
        }

        private void getOrderData() {
            mProgressBar.setVisibility(View.VISIBLE);
            // Sends the preset key and the custom range. The empty second argument is passed
            // as-is, and name is used only for the total label, never sent.
            NetApi.getBossTodaySaleOrder(getActivity(), "", time, start, end, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    StaffSaleEntity staffSaleEntity = JsonUtil.fromJson(responseInfo.result, StaffSaleEntity.class);
                    // An error code of -1 is the only branch that fills the list. Any other code
                    // falls to the else below, which clears the list and shows the empty view.
                    if (staffSaleEntity.getError() == -1) {
                        // A null or empty data list takes the same path as an error: the header
                        // row and total are hidden and iv_null is shown.
                        if (staffSaleEntity.getData() != null && staffSaleEntity.getData().size() > 0){
                            iv_null.setVisibility(View.GONE);
                            ll_tab.setVisibility(View.VISIBLE);
                            totalValue.setVisibility(View.VISIBLE);
                            ArrayList<StaffSale> datas = staffSaleEntity.getData();
                            orders.clear();
                            if (datas != null) {
                                orders.addAll(datas);
                                // Sums allmoney through Arith.add, e.g. entries "12.50" and "7.25"
                                // give 19.75 before SDApp.df formats it. A null or non-numeric
                                // money string makes parseDouble throw here.
                                Double total = 0.00;
                                for (StaffSale order : datas) {
                                    total = Arith.add(total, Double.parseDouble(order.getMoney()));
                                }

                                totalValue.setText(name + "销售总额\n" + SDApp.df.format(total) + "元");
                            } else {
                                totalValue.setText(name + "销售额\n0元");
                            }
                            adapter.notifyDataSetChanged();
                        }else {
                            ll_tab.setVisibility(View.GONE);
                            iv_null.setVisibility(View.VISIBLE);
                            totalValue.setVisibility(View.GONE);
                            orders.clear();
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        ll_tab.setVisibility(View.GONE);
                        orders.clear();
                        adapter.notifyDataSetChanged();
                        iv_null.setVisibility(View.VISIBLE);
                        totalValue.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(HttpException error) {
                    showToast(error.errorMsg);
                    ll_tab.setVisibility(View.GONE);
                    orders.clear();
                    adapter.notifyDataSetChanged();
                    iv_null.setVisibility(View.VISIBLE);
                    totalValue.setVisibility(View.GONE);
                }

                // Hides the spinner after the response is handled, whatever its result.
                @Override
                public void onFinish() {
                    mProgressBar.setVisibility(View.GONE);
                }

            });
        }


        /**
         * Binds each StaffSale to one row: name, sales amount and order count, all shown as the
         * raw strings from the server.
         */
        static class SaleAdapter extends BaseListAdapter<SaleAdapter.ViewHolder> {
            public SaleAdapter(Context context, List datas) {
                super(context, datas);
            }

            @Override
            public int getConvertViewLayoutResourceId() {
                return R.layout.boss_item_today_sale_staff;
            }

            @Override
            public ViewHolder onCreatViewHolder(View convertview) {
                return new ViewHolder(convertview);
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
                // The adapter holds a raw List, so each item is cast; only StaffSale objects may
                // be put into orders.
                StaffSale sale = (StaffSale) datas.get(position);
                holder.staff.setText(sale.getName());
                holder.orderMoney.setText(sale.getMoney());
                holder.orderNum.setText(sale.getOrderNum());

            }

            static class ViewHolder extends BaseListAdapter.ViewHolder {
                @InjectView(R.id.child)
                LinearLayout child;
                @InjectView(R.id.staff)
                TextView staff;
                @InjectView(R.id.orderMoney)
                TextView orderMoney;
                @InjectView(R.id.orderNum)
                TextView orderNum;

                public ViewHolder(View itemView) {
                    super(itemView);
                }
            }
        }
    }

    //业务员销售额返回结果
    static class StaffSaleEntity extends BaseResp {
        /**
         * Server list of per-staff totals; it may be missing, which onSuccess treats as empty.
         */
        @SerializedName("data")
        ArrayList<StaffSale> data;

        public ArrayList<StaffSale> getData() {
            return data;
        }

        public void setData(ArrayList<StaffSale> data) {
            this.data = data;
        }
    }

    //业务员销售额
    static class StaffSale {
        /**
         * No SerializedName, so Gson maps this field from a JSON key of the same name; the other
         * three fields are renamed from staff_name, allmoney and ordernumber.
         */
        String staff_id;
        @SerializedName("staff_name")
        String name;
        @SerializedName("allmoney")
        String money;
        @SerializedName("ordernumber")
        String orderNum;

        public String getStaff_id() {
            return staff_id;
        }

        public void setStaff_id(String staff_id) {
            this.staff_id = staff_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }
    }

    //商品销售额
    public static class BossTodaySaleProFragment extends BaseFragment implements IBossTodaySale {

        /**
         * Creates the product tab and stores its title text in the arguments bundle.
         */
        public static BossTodaySaleProFragment newInstance() {
            BossTodaySaleProFragment fragment = new BossTodaySaleProFragment();
            Bundle args = new Bundle();
            args.putString("title", "产品收益");
            fragment.setArguments(args);
            return fragment;
        }

        @InjectView(R.id.totalValue)
        TextView totalValue;
        @InjectView(R.id.list)
        ListView list;
        @InjectView(R.id.iv_null)
        LinearLayout iv_null;
        @InjectView(R.id.ll_tab)
        LinearLayout ll_tab;
        SaleAdapter adapter;
        /**
         * Backing list for the product rows. It is null until initView, which keeps changeData
         * from loading before the list exists.
         */
        ArrayList<Pro> pros;
        String time;
        String name;
        String start, end;
        protected ProgressBar mProgressBar;

        private void createProgressBar() {
            FrameLayout rootFrameLayout = (FrameLayout) getActivity().findViewById(android.R.id.content);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;

            mProgressBar = new ProgressBar(getActivity());
            mProgressBar.setLayoutParams(layoutParams);
            mProgressBar.setVisibility(View.GONE);

            rootFrameLayout.addView(mProgressBar);
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.boss_fragment_today_sale_pro;
        }

        @Override
        protected void initView(View view, Bundle savedInstanceState) {
            createProgressBar();
            pros = new ArrayList<>();
            adapter = new SaleAdapter(getActivity(), pros);
            list.setAdapter(adapter);
            // Replays any period stored before the view was created.
            changeData(time, name, start, end);
        }

        @Override
        public void changeData(String time, String name, String start, String end) {
            this.time = time;
            this.name = name;
            this.start = start;
            this.end = end;
            if (pros != null) {
                getDatas();
            }
        }

        private void getDatas() {
            mProgressBar.setVisibility(View.VISIBLE);
            // Same request shape as the staff tab, with the preset key and custom range passed to
            // the product endpoint.
            NetApi.getBossTodaySalePro(getActivity(), "", time, start, end, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    ProEntity proEntity = JsonUtil.fromJson(responseInfo.result, ProEntity.class);
                    if (proEntity.getError() == -1) {
                        // Only an error code of -1 with a non-empty list shows rows; any other
                        // response hides the header row and total and shows the empty view.
                        if (proEntity.getData() != null && proEntity.getData().size() > 0) {
                            ll_tab.setVisibility(View.VISIBLE);
                            iv_null.setVisibility(View.GONE);
                            totalValue.setVisibility(View.VISIBLE);
                            ArrayList<Pro> datas = proEntity.getData();
                            pros.clear();
                            if (datas != null) {
                                pros.addAll(datas);
                                // The total adds up maolitotal, not saletotal. For example "3.20"
                                // and "1.80" give 5.0, which SDApp.df then formats. A null
                                // maolitotal, money or jintotal makes parseDouble throw inside the
                                // loop.
                                Double total = 0.00;
                                for (Pro pro : datas) {
                                    String lirun = SDApp.df.format(Arith.sub(Double.parseDouble(pro.getMoney()), Double.parseDouble(pro.getJintotal())));
                                    total = Arith.add(total, Double.parseDouble(pro.getMaolitotal()));
                                }

                                // Unlike the staff total, this label has no line break between the
                                // period name and the amount.
                                totalValue.setText(name + "收益总额"+ SDApp.df.format(total) + "元");
                            } else {
                                totalValue.setText(name + "收益额\n0.00元");
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ll_tab.setVisibility(View.GONE);
                            pros.clear();
                            adapter.notifyDataSetChanged();
                            iv_null.setVisibility(View.VISIBLE);
                            totalValue.setVisibility(View.GONE);
                        }
                    } else {
                        ll_tab.setVisibility(View.GONE);
                        pros.clear();
                        adapter.notifyDataSetChanged();
                        iv_null.setVisibility(View.VISIBLE);
                        totalValue.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(HttpException error) {
                    showToast(error.errorMsg);
                    ll_tab.setVisibility(View.GONE);
                    pros.clear();
                    adapter.notifyDataSetChanged();
                    iv_null.setVisibility(View.VISIBLE);
                    totalValue.setVisibility(View.GONE);
                }

                @Override
                public void onFinish() {
                    mProgressBar.setVisibility(View.GONE);
                }
            });

        }


        static class SaleAdapter extends BaseListAdapter<SaleAdapter.ViewHolder> {
            public SaleAdapter(Context context, List datas) {
                super(context, datas);
            }

            @Override
            public int getConvertViewLayoutResourceId() {
                return R.layout.boss_item_today_sale_pro;
            }

            @Override
            public ViewHolder onCreatViewHolder(View convertview) {
                return new ViewHolder(convertview);
            }

            /**
             * Row fields come from different JSON keys: the name from goods_name, the num view
             * from saletotal, and the money view from maolitotal formatted by SDApp.df.
             */
            @Override
            public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
                Pro pro = (Pro) datas.get(position);
                holder.name.setText(pro.getName());
                holder.num.setText(pro.getMoney());
                holder.money.setText(SDApp.df.format(Double.parseDouble(pro.getMaolitotal())));
            }

            int[] color = {0xFFE6E6E6, 0xFFFAFAFA};

            static class ViewHolder extends BaseListAdapter.ViewHolder {
                @InjectView(R.id.child)
                LinearLayout child;
                @InjectView(R.id.name)
                TextView name;
                @InjectView(R.id.num)
                TextView num;
                @InjectView(R.id.money)
                TextView money;

                public ViewHolder(View itemView) {
                    super(itemView);
                }
            }
        }
    }

    //促销品销售额
    public static class BossTodaySaleCxpFragment extends BaseFragment implements IBossTodaySale {

        /**
         * Creates the promotional-item tab and stores its title text in the arguments bundle.
         */
        public static BossTodaySaleCxpFragment newInstance() {
            BossTodaySaleCxpFragment fragment = new BossTodaySaleCxpFragment();
            Bundle args = new Bundle();
            args.putString("title", "促销品");
            fragment.setArguments(args);
            return fragment;
        }

        @InjectView(R.id.totalValue)
        TextView totalValue;
        @InjectView(R.id.list)
        ListView list;
        SaleAdapter adapter;
        /**
         * Rows for promotional items. Like the other tabs, it is null until initView creates it,
         * and changeData waits for that before loading.
         */
        ArrayList<Pro> cxps;
        String time;
        String name;
        String start, end;
        protected ProgressBar mProgressBar;

        private void createProgressBar() {
            FrameLayout rootFrameLayout = (FrameLayout) getActivity().findViewById(android.R.id.content);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;

            mProgressBar = new ProgressBar(getActivity());
            mProgressBar.setLayoutParams(layoutParams);
            mProgressBar.setVisibility(View.GONE);

            rootFrameLayout.addView(mProgressBar);
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.boss_fragment_today_sale_cxp;
        }

        @Override
        protected void initView(View view, Bundle savedInstanceState) {
            createProgressBar();
            cxps = new ArrayList<>();
            adapter = new SaleAdapter(getActivity(), cxps);
            list.setAdapter(adapter);
            changeData(time, name, start, end);
        }

        @Override
        public void changeData(String time, String name, String start, String end) {
            this.time = time;
            this.name = name;
            this.start = start;
            this.end = end;
            if (cxps != null) {
                getDatas();
            }
        }

        private void getDatas() {
            mProgressBar.setVisibility(View.VISIBLE);
            // This endpoint takes no extra empty argument, and its response is parsed as a bare
            // JSON array rather than a BaseResp with an error code.
            NetApi.getBossTodaySaleCxp(getActivity(), time, start, end, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    // The TypeToken subclass keeps the generic type ArrayList<Pro> so the JSON
                    // array can become a typed list.
                    ArrayList<Pro> datas = JsonUtil.fromJson(responseInfo.result, new TypeToken<ArrayList<Pro>>() {
                    });
                    // The old rows are cleared on every response; a null parse result leaves the
                    // list empty and shows a zero total.
                    cxps.clear();
                    if (datas != null) {
                        cxps.addAll(datas);
                        Double total = 0d;
                        for (Pro pro : datas) {
                            // Each saletotal string is parsed and added into the Double total
                            // through Arith.add; a null or non-numeric value throws.
                            total = Arith.add(total, Double.parseDouble(pro.getMoney()));
                        }
                        // Two decimals with a leading zero, e.g. 0.29 shows as "0.29".
                        String totalText = new DecimalFormat("0.00").format(total);
                        totalValue.setText(name + "收益总额" + totalText + "元");
                    } else {
                        // No parsed list gives a fixed zero label instead of a computed total.
                        totalValue.setText(name + "促销品总额\n0元");
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(HttpException error) {

                }

                @Override
                public void onFinish() {
                    mProgressBar.setVisibility(View.GONE);
                }
            });

        }


        /**
         * Binds each promotional Pro to a row with its name, quantity (numtotal) and amount
         * (saletotal) as the raw strings.
         */
        static class SaleAdapter extends BaseListAdapter<SaleAdapter.ViewHolder> {
            public SaleAdapter(Context context, List datas) {
                super(context, datas);
            }

            @Override
            public int getConvertViewLayoutResourceId() {
                return R.layout.boss_item_today_sale_cxp;
            }

            @Override
            public ViewHolder onCreatViewHolder(View convertview) {
                return new ViewHolder(convertview);
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
                Pro pro = (Pro) datas.get(position);
                holder.name.setText(pro.getName());
                holder.num.setText(pro.getNum());
                holder.money.setText(pro.getMoney());
            }

            int[] color = {0xFFE6E6E6, 0xFFFAFAFA};

            static class ViewHolder extends BaseListAdapter.ViewHolder {
                @InjectView(R.id.child)
                LinearLayout child;
                @InjectView(R.id.name)
                TextView name;
                @InjectView(R.id.num)
                TextView num;
                @InjectView(R.id.money)
                TextView money;

                public ViewHolder(View itemView) {
                    super(itemView);
                }
            }
        }
    }

    /**
     * Wrapper for the product response; the error code comes from BaseResp and the list from the
     * "data" key.
     */
    static class ProEntity extends BaseResp {
        @SerializedName("data")
        ArrayList<Pro> data;

        public ArrayList<Pro> getData() {
            return data;
        }

        public void setData(ArrayList<Pro> data) {
            this.data = data;
        }
    }

    //商品销售额
    static class Pro {
        /**
         * Gson reads name from goods_name, num from numtotal and money from saletotal; the
         * remaining fields map from JSON keys with their own names.
         */
        @SerializedName("goods_name")
        String name;
        String goods_spec;
        String cv_id;
        @SerializedName("numtotal")
        String num;
        @SerializedName("saletotal")
        String money;
        String jintotal;
        /**
         * The per-product figure that the product tab sums and shows in each row's money column.
         */
        String maolitotal;
        String unit_name;


        /**
         * The no-argument constructor lets Gson build instances; the other one sets every field
         * except maolitotal, which stays null.
         */
        public Pro(){}
        public Pro(String name, String num, String money,String jintotal,String goods_spec,String cv_id,String unit_name) {
            this.name = name;
            this.num = num;
            this.money = money;
            this.jintotal = jintotal;
            this.goods_spec = goods_spec;
            this.cv_id = cv_id;
            this.unit_name = unit_name;
        }

        public String getMaolitotal() {
            return maolitotal;
        }

        public void setMaolitotal(String maolitotal) {
            this.maolitotal = maolitotal;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getGoods_spec() {
            return goods_spec;
        }

        public void setGoods_spec(String goods_spec) {
            this.goods_spec = goods_spec;
        }

        public String getCv_id() {
            return cv_id;
        }

        public void setCv_id(String cv_id) {
            this.cv_id = cv_id;
        }

        public String getJintotal() {
            return jintotal;
        }

        public void setJintotal(String jintotal) {
            this.jintotal = jintotal;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
