/*
 * Shows one shop's sales for the month on a screen with two swipeable tabs: sales per staff
 * member, and product shipments with profit. The activity builds both fragments and hands them to
 * a pager adapter. After creation, and after each date pick, it pushes the shop id from the
 * launching intent and a period string into each fragment through changeData. Each fragment stores
 * those values and, once its list exists, sends a request and parses the JSON reply into Gson
 * models. It then refills its list in place and writes a summed total into a header text. A third
 * fragment of the same shape sums promotional items from a bare JSON array.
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
import android.view.ViewGroup;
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
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.MyDatePickerDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Holds the shop id, the two tab fragments and the picker state; curTime is the current month
 * string and time is the period string passed to the fragments.
 */
public class BossShopMonthActivity extends BaseActivity {
    /**
     * Read from the "shopid" intent extra in initView; it is null if the extra is absent and is
     * passed unchanged to both fragments.
     */
    String shopId;
    @InjectView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    private BossTodaySaleStaffFragment staffFragment;
    private BossTodaySaleProFragment proFragment;
    @InjectView(R.id.header)
    HeaderView headerView;
    /**
     * Seed values for the date picker; month starts in Calendar's zero-based form and is later
     * replaced by whatever onDateSet reports.
     */
    private int year;
    private int month;
    private int day;
    /**
     * 当前时间
     */
    private String curTime;
    /**
     * 选择的时间
     */
    private String time;

    @Override
    protected int getLayoutResId() {
        // The layout must contain the tabs, viewpager and header ids that the injector looks up,
        // or findRequiredView fails.
        return R.layout.boss_activity_today_sale;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only the header's middle text is set here; a later date pick changes the action bar
        // title, not this header.
        headerView.getMidTextView().setText("本月销售情况");
        shopId = getIntent().getStringExtra("shopid");
        // Both fragments exist before the adapter is built, so getData can call them directly;
        // their order in the list sets the tab order: staff first, products second.
        staffFragment = BossTodaySaleStaffFragment.newInstance();
        proFragment = BossTodaySaleProFragment.newInstance();

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), Arrays.asList(staffFragment, proFragment));
        // With only two pages, a limit of 3 keeps both fragments alive, so neither view is
        // destroyed when the user swipes between tabs.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(myPagerAdapter);
        // setViewPager comes after setAdapter because the strip builds its tabs from the pager's
        // adapter.
        tabs.setViewPager(viewpager);
        tabs.setTextSelectColor(getResources().getColor(R.color.black));
        tabs.setTextColor(getResources().getColor(R.color.gray));
        // Divider color 0 is fully transparent, which hides the lines between tabs.
        tabs.setDividerColor(0);
        tabs.setUnderlineColor(getResources().getColor(R.color.cpb_orange1));
        tabs.setUnderlineHeight(1);
        tabs.setIndicatorColor(getResources().getColor(R.color.cpb_orange1));
        tabs.setIndicatorHeight(3);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DATE);

        // Calendar.MONTH is zero-based, so month 2 becomes 3 and is padded by the "00" pattern to
        // "03", giving the year followed by "-03"; time starts equal to it.
        curTime = year + "-" + new DecimalFormat("00").format((month + 1));
        time = curTime;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Fetching here relies on initView having already created both fragments; a fragment whose
        // view is not built yet only keeps the values and fetches later from its own initView.
        super.onPostCreate(savedInstanceState);
        getData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, the history item opens the month picker, and any other item
        // falls back to the base class, whose return value is passed on.
        boolean result = true;
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_history) {
            showTimeSelcet();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Adds nothing of its own; the base adapter receives the fragment manager and the fragment
     * list.
     */
    class MyPagerAdapter extends BaseFragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager mFragmentManager, List<? extends BaseFragment> fragmentList) {
            super(mFragmentManager, fragmentList);
        }


    }

    /**
     * 时间选择
     */
    public void showTimeSelcet() {
        // The picker opens on the stored year, month and day, so after a pick it reopens on that
        // pick instead of today.
        MyDatePickerDialog datePickerDialog = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(boolean isShowDay, DatePicker view, String strTime, int year, int month, int day) {
                time = strTime;
                BossShopMonthActivity.this.year = year;
                BossShopMonthActivity.this.month = month;
                BossShopMonthActivity.this.day = day;
                // If the picked string equals curTime, the title returns to the default text;
                // otherwise the picked string itself becomes the title. Both branches refetch
                // through getData.
                if (time.equals(curTime)) {
                    getSupportActionBar().setTitle("本月销售情况");
                    getData();
                } else {
                    getSupportActionBar().setTitle(time);
                    getData();
                }
            }

            @Override
            public void onCancel() {

            }
        }, year, month, day, true);
        datePickerDialog.show();
    }

    /**
     * Pushes the same shop id and period to both tabs; each fragment decides for itself whether it
     * can fetch yet.
     */
    private void getData() {
        staffFragment.changeData(shopId, time);
        proFragment.changeData(shopId, time);
    }

    /**
     * Lists each staff member's order count and amount for the month, with a summed total above
     * the list.
     */
    public static class BossTodaySaleStaffFragment extends BaseFragment implements IBossTodaySale {
        @InjectView(R.id.totalValue)
        TextView totalValue;
        @InjectView(R.id.list)
        ListView list;
        SaleAdapter adapter;
        /**
         * orders is shared with the adapter by reference, so refills must change it in place and
         * then notify. It stays null until initView, and changeData uses that as its ready check.
         */
        ArrayList<StaffSale> orders;
        /**
         * shopId and time cache the last values from changeData, so initView can fetch with them
         * once the view exists.
         */
        String shopId;
        String time;

        /**
         * 返回一个新的fragmen对象
         */
        public static BossTodaySaleStaffFragment newInstance() {
            // Stores a title under the "title" argument key; no other arguments are set.
            BossTodaySaleStaffFragment fragment = new BossTodaySaleStaffFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", "业务员销货");
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * 加载圈圈
         */
        protected ProgressBar mProgressBar;

        /**
         * 添加圆形进度条
         */
        private void createProgressBar() {
            // Adds the spinner to the activity's content frame rather than to the fragment's own
            // layout, centered and hidden; each call adds a new ProgressBar to that frame.
            FrameLayout rootFrameLayout = (FrameLayout) getActivity().findViewById(android.R.id.content);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
            // The spinner must exist before changeData runs, because getOrderData shows it. orders
            // is created before changeData, so the ready check passes and the first fetch uses the
            // values the activity already stored.
            createProgressBar();
            orders = new ArrayList<>();
            adapter = new SaleAdapter(getActivity(), orders);
            list.setAdapter(adapter);
            changeData(shopId, time);
        }

        @Override
        public void changeData(String shopId, String time) {
            this.shopId = shopId;
            this.time = time;
            // A null list means initView has not run yet; the values are kept and fetched later.
            if (orders != null) {
                getOrderData();
            }
        }

        private void getOrderData() {
            mProgressBar.setVisibility(View.VISIBLE);
            // The period argument is the literal "thismonth" and the two trailing arguments are
            // empty strings; only shopId varies between calls.
            NetApi.getBossTodaySaleOrder(getActivity(), shopId, "thismonth", "", "", new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    StaffSaleEntity staffSaleEntity = JsonUtil.fromJson(responseInfo.result, StaffSaleEntity.class);
                    // An error code of -1 is treated as success; any other code shows the server's
                    // message and leaves the list and total unchanged.
                    if (staffSaleEntity.getError() == -1) {
                        // An empty or missing data list only shows a toast, so the previous rows
                        // and total stay on screen.
                        if (staffSaleEntity.getData()!=null&&staffSaleEntity.getData().size()>0) {
                            ArrayList<StaffSale> datas = staffSaleEntity.getData();
                            // Clearing and refilling in place keeps the adapter's reference to the
                            // same list.
                            orders.clear();
                            if (datas != null) {
                                orders.addAll(datas);
                                Double total=0.0;
                                // Each money string is parsed as a double, so a null or
                                // non-numeric value throws out of onSuccess. For amounts "12.5"
                                // and "7.5" the sum is 20.0, which is then formatted by SDApp.df.
                                for(StaffSale staff:datas)
                                {
                                    total= Arith.add(total,Double.parseDouble(staff.getMoney()));
                                }
                                String s= SDApp.df.format(total);
                                totalValue.setText("本月销售总额" + s + "元");
                            } else {
                                totalValue.setText("本月销售额\n" + "0.00元");
                            }
                            // The adapter is told only after the list has changed, so the rows
                            // redraw from the new contents.
                            adapter.notifyDataSetChanged();
                        }else {
                            showToast("暂无数据");
                        }
                    }else {
                        showToast(staffSaleEntity.getMsg());
                    }
                }

                @Override
                public void onFailure(HttpException error) {
                    showToast("加载失败");
                }

                @Override
                public void onFinish() {
                    // onFinish hides the spinner on both success and failure. onFailure only
                    // shows a message, so after a failed request the old data stays on screen.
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
                return R.layout.boss_item_today_sale_staff;
            }

            @Override
            public ViewHolder onCreatViewHolder(View view) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(ViewHolder viewHolder, View convertview, int position) {
                // Rows are bound straight from the response strings; no number formatting is
                // applied here, unlike the header total.
                StaffSale order = (StaffSale) datas.get(position);
                viewHolder.staff.setText(order.getName());
                viewHolder.orderMoney.setText(order.getMoney());
                viewHolder.orderNum.setText(order.getOrderNum());

            }

            static class ViewHolder extends BaseListAdapter.ViewHolder {
                @InjectView(R.id.staff)
                TextView staff;
                @InjectView(R.id.orderNum)
                TextView orderNum;
                @InjectView(R.id.orderMoney)
                TextView orderMoney;
                @InjectView(R.id.child)
                LinearLayout child;

                public ViewHolder(View view) {
                    super(view);
                }
            }
        }
    }

    /**
     * Lists products with their quantity and profit, where a row's profit is its sale total minus
     * its purchase total.
     */
    public static class BossTodaySaleProFragment extends BaseFragment implements IBossTodaySale {
        @InjectView(R.id.totalValue)
        TextView totalValue;
        @InjectView(R.id.list)
        ListView list;
        @InjectView(R.id.num)
        TextView num;
        SaleAdapter adapter;
        ArrayList<Pro> pros;
        String shopId;
        String time;

        /**
         * 返回一个新的fragmen对象
         */
        public static BossTodaySaleProFragment newInstance() {
            BossTodaySaleProFragment fragment = new BossTodaySaleProFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", "产品出货");
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * 加载圈圈
         */
        protected ProgressBar mProgressBar;

        /**
         * 添加圆形进度条
         */
        private void createProgressBar() {
            FrameLayout rootFrameLayout = (FrameLayout) getActivity().findViewById(android.R.id.content);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
            // The quantity column header text is set at runtime rather than taken from the layout.
            num.setText("数量");
            pros = new ArrayList<>();
            adapter = new SaleAdapter(getActivity(), pros);
            list.setAdapter(adapter);
            changeData(shopId, time);
        }

        @Override
        public void changeData(String shopId, String time) {
            this.shopId = shopId;
            this.time = time;
            // Same ready check as the staff tab: a fetch happens only after initView has created
            // the list.
            if (pros != null) {
                getDatas();
            }
        }

        private void getDatas() {
            mProgressBar.setVisibility(View.VISIBLE);
            // Same fixed period arguments as the staff tab, but sent to the product endpoint.
            NetApi.getBossTodaySalePro(getActivity(), shopId, "thismonth", "", "", new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    ProEntity proEntity = JsonUtil.fromJson(responseInfo.result, ProEntity.class);
                    if (proEntity.getError() == -1) {
                        // Same rules as the staff tab: a non-(-1) code shows the message, and an
                        // empty list shows a toast and keeps the old rows.
                        if (proEntity.getData()!=null&&proEntity.getData().size()>0) {
                            ArrayList<Pro> datas = proEntity.getData();
                            pros.clear();
                            if (datas != null) {
                                pros.addAll(datas);
                                Double total = 0.0;
                                for (Pro pro : datas) {
                                    // Each row adds saletotal minus jintotal. Rows "10.50"/"8.20"
                                    // and "5.00"/"4.00" give about 2.3 and 1.0, so the total is
                                    // about 3.3.
                                    total = Arith.add(total, Arith.sub(Double.parseDouble(pro.getMoney()), Double.parseDouble(pro.getJintotal())));
                                }
                                // Two decimals with a leading zero, e.g. 0.29 shows as "0.29".
                                totalValue.setText("本月收益总额" + new DecimalFormat("0.00").format(total) + "元");
                            } else {
                                totalValue.setText("本月收益额\n" + "0元");
                            }
                            adapter.notifyDataSetChanged();
                        }else {
                            showToast("暂无数据");
                        }
                    }else {
                        showToast(proEntity.getMsg());
                    }
                }

                @Override
                public void onFailure(HttpException error) {
                    showToast("加载失败");
                }

                @Override
                public void onFinish() {
                    mProgressBar.setVisibility(View.GONE);
                }
            });
        }

        /**
         * Same adapter shape as the staff list, but the money column shows profit computed per
         * row.
         */
        static class SaleAdapter extends BaseListAdapter<SaleAdapter.ViewHolder> {

            public SaleAdapter(Context context, List datas) {
                super(context, datas);
            }

            int[] color = new int[]{0xffe6e6e6, 0xfffafafa};

            @Override
            public int getConvertViewLayoutResourceId() {
                return R.layout.boss_item_today_sale_pro;
            }

            @Override
            public ViewHolder onCreatViewHolder(View view) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(ViewHolder viewHolder, View convertview, int position) {
                Pro pro = (Pro) datas.get(position);
                viewHolder.name.setText(pro.getName());
                viewHolder.num.setText(pro.getNum());

                // Row profit uses plain double subtraction, so binary rounding can leave long
                // tails, such as 2.3000000000000003.
                double money = Double.parseDouble(pro.getMoney()) - Double.parseDouble(pro.getJintotal());
                String s = money + "";
                // If more than two digits follow the point in Double.toString's output, the string
                // is cut, not rounded: "2.3000000000000003" becomes "2.30" and "2.999" becomes
                // "2.99", while "2.5" stays "2.5".
                if (s.substring(s.indexOf("."), s.length()).length() > 3) {
                    viewHolder.money.setText(s.substring(0, s.indexOf(".") + 3));
                } else {
                    viewHolder.money.setText(s);
                }
            }

            static class ViewHolder extends BaseListAdapter.ViewHolder {
                @InjectView(R.id.name)
                TextView name;
                @InjectView(R.id.num)
                TextView num;
                @InjectView(R.id.money)
                TextView money;
                @InjectView(R.id.child)
                LinearLayout child;

                public ViewHolder(View view) {
                    super(view);
                }
            }
        }
    }

    /**
     * Promotional items, using the same ready-check pattern as the other tabs; its response is a
     * bare JSON array with no error code or message wrapper.
     */
    public static class BossTodaySaleCxpFragment extends BaseFragment implements IBossTodaySale {
        @InjectView(R.id.totalValue)
        TextView totalValue;
        @InjectView(R.id.list)
        ListView list;
        SaleAdapter adapter;
        ArrayList<Pro> cxps;
        String shopId;
        String time;

        /**
         * 返回一个新的fragmen对象
         */
        public static BossTodaySaleCxpFragment newInstance() {
            BossTodaySaleCxpFragment fragment = new BossTodaySaleCxpFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", "促销品");
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * 加载圈圈
         */
        protected ProgressBar mProgressBar;

        /**
         * 添加圆形进度条
         */
        private void createProgressBar() {
            FrameLayout rootFrameLayout = (FrameLayout) getActivity().findViewById(android.R.id.content);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
            changeData(shopId, time);
        }

        @Override
        public void changeData(String shopId, String time) {
            this.shopId = shopId;
            this.time = time;
            if (cxps != null) {
                getDatas();
            }
        }

        private void getDatas() {
            mProgressBar.setVisibility(View.VISIBLE);
            // Unlike the other tabs, no shop id is sent; the request carries only the fixed period
            // and two empty strings.
            NetApi.getBossTodaySaleCxp(getActivity(), "thismonth", "", "", new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    // The anonymous TypeToken subclass keeps the generic ArrayList<Pro> type at
                    // runtime, so Gson can build Pro objects from the top-level array.
                    TypeToken<ArrayList<Pro>> token = new TypeToken<ArrayList<Pro>>() {
                    };
                    ArrayList<Pro> datas = JsonUtil.fromJson(responseInfo.result, token);
                    cxps.clear();
                    if (datas != null) {
                        cxps.addAll(datas);
                        // Summed as float, and a null or non-numeric money string throws out of
                        // onSuccess.
                        float total = 0;
                        for (Pro cxp : datas) {
                            total += Float.parseFloat(cxp.getMoney());
                        }
                        // %f prints six decimals and the cut keeps one. A total of 12.5 formats as
                        // "...\n12.500000元", which becomes "...\n12.5"; the first "." is the
                        // decimal point because the prefix text has none.
                        String t = String.format("本月促销品总额\n%f元", total);
                        totalValue.setText(t.substring(0, t.indexOf(".") + 2));
                    } else {
                        totalValue.setText("本月促销品总额\n" + "0元");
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

        static class SaleAdapter extends BaseListAdapter<SaleAdapter.ViewHolder> {

            public SaleAdapter(Context context, List datas) {
                super(context, datas);
            }

            int[] color = new int[]{0xffe6e6e6, 0xfffafafa};

            @Override
            public int getConvertViewLayoutResourceId() {
                return R.layout.boss_item_today_sale_cxp;
            }

            @Override
            public ViewHolder onCreatViewHolder(View view) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(ViewHolder viewHolder, View convertview, int position) {
                // All three columns show the response strings unchanged.
                Pro pro = (Pro) datas.get(position);
                viewHolder.name.setText(pro.getName());
                viewHolder.num.setText(pro.getNum());
                viewHolder.money.setText(pro.getMoney());
            }

            static class ViewHolder extends BaseListAdapter.ViewHolder {
                @InjectView(R.id.name)
                TextView name;
                @InjectView(R.id.num)
                TextView num;
                @InjectView(R.id.money)
                TextView money;
                @InjectView(R.id.child)
                LinearLayout child;

                public ViewHolder(View view) {
                    super(view);
                }
            }
        }
    }


    /**
     * Lets the activity pass a shop id and period string to a tab; each implementation stores both
     * and fetches once its list exists.
     */
    interface IBossTodaySale {
        void changeData(String shopId, String time);
    }


    /**
     * Gson fills data from the "data" key; the error code and message are read through the
     * BaseResp getters getError and getMsg.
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

    /**
     * Same wrapper as ProEntity, with staff rows in data.
     */
    static class StaffSaleEntity extends BaseResp {
        @SerializedName("data")
        ArrayList<StaffSale> data;

        public ArrayList<StaffSale> getData() {
            return data;
        }

        public void setData(ArrayList<StaffSale> data) {
            this.data = data;
        }
    }

    /**
     * One staff row. Every value arrives as a string, and money must parse as a number for the
     * staff total to be summed.
     */
    static class StaffSale {
        @SerializedName("staff_id")
        String id;
        @SerializedName("staff_name")
        String name;
        @SerializedName("ordernumber")
        String orderNum;
        @SerializedName("allmoney")
        String money;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

    /**
     * One product row, used by both the product and promotional tabs. name, num and money are
     * mapped from goods_name, numtotal and saletotal.
     */
    static class Pro {
        @SerializedName("goods_name")
        String name;
        @SerializedName("numtotal")
        String num;
        @SerializedName("saletotal")
        String money;

        //进货总计
        String jintotal;
        /**
         * jintotal and the fields after it carry no SerializedName, so Gson matches them to JSON
         * keys by their exact field names.
         */
        String goods_spec;
        String cv_id;
        String unit_name;
        /**
         * The empty constructor leaves every field null until Gson or the setters fill it.
         */
        public Pro() {

        }
        /**
         * Sets every field in parameter order; money is the sale total and jintotal the purchase
         * total that the product tab subtracts to get profit.
         */
        public Pro(String name, String num, String money,String jintotal,String goods_spec,String cv_id,String unit_name)
        {
            this.name=name;
            this.num=num;
            this.money=money;
            this.jintotal=jintotal;
            this.goods_spec=goods_spec;
            this.cv_id=cv_id;
            this.unit_name=unit_name;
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
