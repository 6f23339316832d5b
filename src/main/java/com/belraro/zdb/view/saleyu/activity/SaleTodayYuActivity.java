/*
 * Shows an order list for a chosen time period and fetches it again whenever the period changes.
 * initView builds the period list from two parallel arrays and picks the first entry as the
 * default. It also seeds both date pickers with today's date and hosts a single
 * SaleTodayOrderYuFragment in a ViewPager. onPostCreate then makes the first call to getData. The
 * header icon, the popup's custom-range button and the action-bar history item each change
 * timeData or start_time/end_time and call getData again. getData sends those values through
 * NetApi.getSaleTodays, and notifyDataChange passes the parsed order list, or null on any failure,
 * to the fragment.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;

import butterknife.InjectView;

import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseFragment;
import com.belraro.zdb.base.BaseFragmentPagerAdapter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.common.SingleData;
import com.belraro.zdb.view.dialog.SingleChoiceDialog;
import com.belraro.zdb.view.dialog.TopMiddlePopup;
import com.belraro.zdb.view.saleyu.fragment.SaleTodayOrderYuFragment;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.MyDatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class SaleTodayYuActivity extends BaseActivity {
    /**
     * time1 and times are parallel arrays: entry i of time1 is the type key sent to the server and
     * entry i of times is its label. Both must keep the same length and order, because initView
     * loops over times.length and indexes time1 with the same i.
     */
    static String[] time1 = {"today", "thisweek", "thismonth", "yesterday", "lastweek", "lastmonth"};
    static String[] times = {"今日", "本周", "本月", "昨日", "上周", "上月"};
    @InjectView(R.id.viewpager)
    ViewPager mViewpager;
    @InjectView(R.id.header)
    HeaderView headerView;
    /**
     * Whenever this is true at onResume, the list is fetched once and the flag is cleared, so it
     * works as a one-shot reload request.
     */
    public static boolean isRef = false;
    private SaleTodayOrderYuFragment saleTodayOrderFragment;
    /**
     * Page to open, read from the "index" intent extra with a default of 0; the adapter holds a
     * single page.
     */
    int index;
    private TopMiddlePopup middlePopup;
    /**
     * Screen size in pixels, filled by getScreenPixels at the start of initView and handed to
     * every TopMiddlePopup. Being static, it is shared by all instances.
     */
    public static int screenW, screenH;
    /**
     * Currently selected period. getData always sends its type, even when a custom range is also
     * set, so it must be non-null before the first fetch.
     */
    TimeData timeData;
    ArrayList<TimeData> timeDatas;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sale_todayyu;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getScreenPixels();
        headerView.getLeftTextView().setText("返回");
        headerView.getLeftTextView().setTextColor(getResources().getColor(R.color.cpb_blue));
        headerView.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        headerView.getLeftImageView().setImageResource(R.drawable.azzdy_10);
        headerView.getRightPic().setImageResource(R.drawable.shijianda_15);
        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is rebuilt on every tap, so each display starts from a fresh instance
                // made from the current labels and screen size.
                setPopup(0);
                middlePopup.showAsDropDown(headerView);
            }
        });
        timeDatas = new ArrayList<>();
        for (int i = 0; i < times.length; i++) {
            TimeData t = new TimeData();
            t.setType(time1[i]);
            t.setName(times[i]);
            timeDatas.add(t);
        }
        // The first entry is the default period used by the load in onPostCreate.
        timeData = timeDatas.get(0);
        // Both pickers first open on today's date. After a pick they reopen on the last chosen
        // day, because the onDateSet handlers write these fields back.
        Calendar cal = Calendar.getInstance();
        start_year = cal.get(Calendar.YEAR);
        start_month = cal.get(Calendar.MONTH);
        start_day = cal.get(Calendar.DAY_OF_MONTH);
        end_year = cal.get(Calendar.YEAR);
        end_month = cal.get(Calendar.MONTH);
        end_day = cal.get(Calendar.DAY_OF_MONTH);
        index = getIntent().getIntExtra("index", 0);
        saleTodayOrderFragment = SaleTodayOrderYuFragment.newInstance();
        // The pager holds exactly one fragment. notifyDataChange pushes data into
        // saleTodayOrderFragment, so the field and the adapter's list must refer to the same
        // instance.
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager(), Collections.singletonList((BaseFragment) saleTodayOrderFragment));
        mViewpager.setAdapter(mAdapter);
        mViewpager.setOffscreenPageLimit(10);
        mViewpager.setCurrentItem(index);
    }

    /**
     * type is passed to TopMiddlePopup unchanged; the only caller here passes 0.
     */
    private void setPopup(int type) {
        middlePopup = new TopMiddlePopup(context, screenW, screenH, onItemClickListener, onClickListener, getItemsName(), type);
    }

    /**
     * Copies the labels into a new list whose positions match timeDatas, which onItemClickListener
     * relies on when it maps a clicked position back to a period.
     */
    private ArrayList<String> getItemsName() {
        ArrayList<String> items = new ArrayList<>();
        Collections.addAll(items, times);
        return items;
    }

    /**
     * Choosing a preset in the popup: the clicked position indexes timeDatas directly, and the
     * custom range is reset to empty strings so the type alone drives the request. The popup is
     * dismissed after the request starts.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            timeData = timeDatas.get(position);
            headerView.getMidTextView().setText(timeData.getName() + "预单情况");
            start_time = "";
            end_time = "";
            getData();
            middlePopup.dismiss();
        }
    };
    /**
     * The popup's other button starts the custom range flow, which shows a start-date picker and
     * then an end-date picker.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showTimeSelcet();
        }
    };
    /**
     * Last chosen start and end day, with the month zero-based as Calendar.MONTH returns it. These
     * values seed the next picker so it opens where the user left off.
     */
    private int start_year;
    private int start_month;
    private int start_day;
    private int end_year;
    private int end_month;
    private int end_day;
    /**
     * Custom range text exactly as the picker returns it. It is null until the first pick, becomes
     * an empty string after a preset is chosen, and getData sends it as-is.
     */
    String start_time;
    String end_time;
    /**
     * start_time and end_time with the hyphens removed, parsed as integers only so the two days
     * can be compared. For fixed-width year-month-day text, a later day always gives a larger
     * number.
     */
    int startlong;
    int endlong;

    /**
     * First step of the custom range: a chosen start date is stored and showfinish opens the end
     * picker at once. Cancelling shows a toast and stops the flow without any request.
     */
    public void showTimeSelcet() {
        // 弹出日期选取dialog
        MyDatePickerDialog timePickerDialog = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(boolean isShowDay, DatePicker datePicker, String date, int year, int monthOfYear, int dayOfMonth) {
                start_year = year;
                start_month = monthOfYear;
                start_day = dayOfMonth;
                start_time = date;
                // Text in the form yyyy-MM-dd collapses to an eight-digit yyyyMMdd value. parseInt
                // throws NumberFormatException if any other character remains.
                startlong = Integer.parseInt(start_time.replace("-", ""));
                showfinish();
            }

            @Override
            public void onCancel() {
                mProgressBar.setVisibility(View.GONE);
                showToast("请选择开始时间");
            }
        }, start_year, start_month, start_day, true);
        // isuptitle is a static flag on the dialog class, so it is set again before each dialog is
        // shown.
        MyDatePickerDialog.isuptitle = false;
        timePickerDialog.setTitle("请选择开始时间");
        timePickerDialog.show();
    }

    /**
     * Second step: the end date is stored, and the range is used only when endlong is not below
     * startlong. Otherwise a toast appears, nothing is fetched and the popup stays open. Equal
     * values pass, so a single day is a valid range.
     */
    private void showfinish() {
        // 弹出日期选取dialog
        MyDatePickerDialog endPickerDialog = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(boolean isShowDay, DatePicker datePicker, String date, int year, int monthOfYear, int dayOfMonth) {
                end_year = year;
                end_month = monthOfYear;
                end_day = dayOfMonth;
                end_time = date;
                endlong = Integer.parseInt(end_time.replace("-", ""));
                if (endlong < startlong) {
                    showToast("结束时间不能大于开始时间");
                } else {
                    getData();
                    headerView.getMidTextView().setText(start_time + "~" + end_time + "预单情况");
                    // In the shown code this flow begins only from the popup's button, so
                    // middlePopup has already been created by setPopup.
                    middlePopup.dismiss();
                }
            }

            @Override
            public void onCancel() {
                mProgressBar.setVisibility(View.GONE);
                showToast("请选择结束时间");
            }
        }, end_year, end_month, end_day, true);
        MyDatePickerDialog.isuptitle = false;
        endPickerDialog.setTitle("请选择结束时间");
        endPickerDialog.show();
    }

    public void getScreenPixels() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenW = dm.widthPixels;
        screenH = dm.heightPixels;
    }

    @Override
    public void onResume() {
        // The flag is cleared after getData is called, so later resumes do not fetch again unless
        // it is set anew.
        super.onResume();
        if (isRef) {
            getData();
            isRef = false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.sale_today, menu);
        return true;
    }

    /**
     * Only forwards the fragment list to the base adapter; each fragment in the list becomes one
     * page.
     */
    class MyPagerAdapter extends BaseFragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm, List<? extends BaseFragment> fragmentList) {
            super(fm, fragmentList);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The first load runs here, after initView has set the timeData that getData reads.
        getData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen and the history item opens the period chooser. Any other id goes
        // to the base class, and its result is returned instead.
        boolean consumed = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_history:
                selectTime();
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }
        return consumed;
    }

    /**
     * Action-bar period chooser: the dialog lists timeDatas with the current entry marked, and a
     * choice replaces timeData and fetches again. As in the popup path, start_time and end_time
     * are cleared, so only the new type is sent.
     */
    public void selectTime() {
        //选择时间
        SingleChoiceDialog singleChoiceDialog = new SingleChoiceDialog(context, "请选择时间段", timeDatas, timeData, new SingleChoiceDialog.OnChoiceListener() {
            @Override
            public void OnChoice(SingleData singleData) {
                // The cast holds because the dialog was given timeDatas, which contains only
                // TimeData objects.
                timeData = (TimeData) singleData;
                headerView.getMidTextView().setText(timeData.getName() + "预单情况");
                start_time = "";
                end_time = "";
                getData();
            }
        });
        singleChoiceDialog.show();
    }

    /**
     * One selectable period: name is the label shown in the dialogs and the header, and type is
     * the key that getData sends.
     */
    static class TimeData extends SingleData {
        String name;
        String type;

        @Override
        public String getName() {
            return name;
        }

        @Override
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

    /**
     * A null argument tells the fragment there is nothing to show. Otherwise the order list is
     * copied item by item into a new ArrayList before it is handed over. The goods, change and
     * return lists are parsed but never passed on.
     */
    private void notifyDataChange(saleBeans data) {
        if (data == null) {
            saleTodayOrderFragment.notify(null);
        } else {
            ArrayList<SaleTodayYuActivity.OrdersEntity> list_order = new ArrayList<>();
            for (int i = 0; i < data.getData().getOrderList().size(); i++) {
                list_order.add(data.getData().getOrderList().get(i));
            }
            saleTodayOrderFragment.notify(list_order);
        }
    }

    // 报损退货
    public static class ReturnOrder {
        /**
         * Fields are filled from the response JSON by matching names. None of the getters of this
         * class is read in this file.
         */
        private String return_id;
        private String return_code;
        private String cust_id;
        private String cust_name;
        private String add_time;
        private String return_real_money;

        public String getReturn_id() {
            return return_id;
        }

        public void setReturn_id(String return_id) {
            this.return_id = return_id;
        }

        public String getReturn_code() {
            return return_code;
        }

        public void setReturn_code(String return_code) {
            this.return_code = return_code;
        }

        public String getCust_id() {
            return cust_id;
        }

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        public String getCust_name() {
            return cust_name;
        }

        public void setCust_name(String cust_name) {
            this.cust_name = cust_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getReturn_real_money() {
            return return_real_money;
        }

        public void setReturn_real_money(String return_real_money) {
            this.return_real_money = return_real_money;
        }
    }

    //调货
    public static class Tiaohuo {
        /**
         * Fields are filled from the response JSON by matching names; nothing in this file reads
         * them.
         */
        private String change_id;
        private String change_code;
        private String cust_id;
        private String cust_name;
        private String add_time;
        private String order_total_money;

        public String getChange_id() {
            return change_id;
        }

        public void setChange_id(String change_id) {
            this.change_id = change_id;
        }

        public String getChange_code() {
            return change_code;
        }

        public void setChange_code(String change_code) {
            this.change_code = change_code;
        }

        public String getCust_id() {
            return cust_id;
        }

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        public String getCust_name() {
            return cust_name;
        }

        public void setCust_name(String cust_name) {
            this.cust_name = cust_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getOrder_total_money() {
            return order_total_money;
        }

        public void setOrder_total_money(String order_total_money) {
            this.order_total_money = order_total_money;
        }
    }

    //订单
    public static class OrdersEntity {
        private String order_id;
        private String order_code;
        private String cust_id;
        private String cust_name;
        private String order_status_text;
        /**
         * Gson fills this field from the JSON key create_time, so the key and the Java name
         * differ.
         */
        @SerializedName("create_time")
        private String add_time;
        private String order_total_money;

        public String getOrder_status_text() {
            return order_status_text;
        }

        public void setOrder_status_text(String order_status_text) {
            this.order_status_text = order_status_text;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public String getCust_id() {
            return cust_id;
        }

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        public String getCust_name() {
            return cust_name;
        }

        public void setCust_name(String cust_name) {
            this.cust_name = cust_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getOrder_total_money() {
            return order_total_money;
        }

        public void setOrder_total_money(String order_total_money) {
            this.order_total_money = order_total_money;
        }
    }

    //商品
    public static class GoodsEntitys {
        /**
         * Parsed with each response but never forwarded by notifyDataChange.
         */
        private String goods_id;
        private String goods_name;
        private String goods_spec;
        private String goods_price;
        private String goods_small_number;
        private String goods_number;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_spec() {
            return goods_spec;
        }

        public void setGoods_spec(String goods_spec) {
            this.goods_spec = goods_spec;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_small_number() {
            return goods_small_number;
        }

        public void setGoods_small_number(String goods_small_number) {
            this.goods_small_number = goods_small_number;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number;
        }
    }

    /**
     * Response wrapper: getData counts a reply as successful only when error equals the string
     * "-1", and otherwise shows msg as a toast.
     */
    static class saleBeans {
        private String error;
        private String msg;
        private DataEntity data;

        public void setError(String error) {
            this.error = error;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(DataEntity data) {
            this.data = data;
        }

        public String getError() {
            return error;
        }

        public String getMsg() {
            return msg;
        }

        public DataEntity getData() {
            return data;
        }

        public static class DataEntity {
            /**
             * On success, notifyDataChange loops over this list, so it is expected to be present;
             * the other three lists are not read here.
             */
            private List<OrdersEntity> orderList;
            private List<GoodsEntitys> goodsList;
            private List<Tiaohuo> changeList;
            private List<ReturnOrder> returnList;

            public void setOrderList(List<OrdersEntity> orderList) {
                this.orderList = orderList;
            }

            public void setGoodsList(List<GoodsEntitys> goodsList) {
                this.goodsList = goodsList;
            }

            public void setChangeList(List<Tiaohuo> changeList) {
                this.changeList = changeList;
            }

            public void setReturnList(List<ReturnOrder> returnList) {
                this.returnList = returnList;
            }

            public List<OrdersEntity> getOrderList() {
                return orderList;
            }

            public List<GoodsEntitys> getGoodsList() {
                return goodsList;
            }

            public List<Tiaohuo> getChangeList() {
                return changeList;
            }

            public List<ReturnOrder> getReturnList() {
                return returnList;
            }
        }
    }

    /**
     * Shows the progress bar, then requests the current period's orders, sending timeData's type
     * along with start_time and end_time.
     */
    private void getData() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getSaleTodays(context, 1, timeData.getType(), start_time, end_time, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                SaleTodayYuActivity.saleBeans data = JsonUtil.fromJson(responseInfo.result, SaleTodayYuActivity.saleBeans.class);
                // Any error value other than "-1", or a body that failed to parse, clears the
                // list. The server's msg is shown only when the body was parsed.
                if (data != null && "-1".equals(data.getError())) {
                    notifyDataChange(data);
                } else {
                    if (data != null) {
                        showToast(data.getMsg());
                    }
                    notifyDataChange(null);
                }
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                // A failed request hides the progress bar, shows the error text and empties the
                // list, just as a rejected reply does.
                mProgressBar.setVisibility(View.GONE);
                showToast(error.errorMsg);
                notifyDataChange(null);

            }
        });
    }
}
