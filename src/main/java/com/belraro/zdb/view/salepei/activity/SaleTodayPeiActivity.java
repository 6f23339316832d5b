/*
 * Shows a delivery summary for a chosen period on three switchable tabs: orders to deliver, return
 * orders and an owed-money list. One request returns all the lists together, and notifyDataChange
 * splits the parsed response and hands each list to its fragment, so every fragment is refreshed
 * whichever tab is showing. The period comes either from a preset picked in the header popup
 * (timeData) or from a custom range built by two chained date dialogs (start_time, end_time).
 * getData reads both whenever a load is triggered: after creation, on a tab switch, on a period
 * choice, or on a resume with isRef set. The nested static classes are the shapes the JSON
 * response is parsed into.
 */
package com.belraro.zdb.view.salepei.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.common.SingleData;
import com.belraro.zdb.view.dialog.TopMiddlePopup;
import com.belraro.zdb.view.salepei.fragment.QingQianFragment;
import com.belraro.zdb.view.salepei.fragment.SaleTodayOrderPeiFragment;
import com.belraro.zdb.view.salepei.fragment.TuihuoPeiFragment;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.MyDatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * context, mProgressBar and showToast are used below but not declared in this class, so they are
 * inherited from BaseActivity.
 */
public class SaleTodayPeiActivity extends BaseActivity {

    /**屏幕的宽高**/
    public static int screenW,screenH;
    @InjectView(R.id.tv_order)
    TextView tv_order;
    @InjectView(R.id.tv_return)
    TextView tv_return;
    @InjectView(R.id.tv_sheqian)
    TextView tv_sheqian;
    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.viewcut)
    View viewcut;
    /**
     * 时间选择
     */
    static String[] time1 = {"today", "thisweek", "thismonth", "yesterday", "lastweek", "lastmonth"};
    /**
     * times[i] is the label shown for the period key time1[i] above. initView pairs the two arrays
     * by index, so they must keep the same length and order.
     */
    static String[] times = {"今日", "本周","本月","昨日","上周","上月",};
    /**
     * Date the start dialog opens on. Calendar months are zero-based, and onDateSet writes the
     * picked values back here, so the dialog reopens on the last choice.
     */
    private int start_year;
    private int start_month;
    private int start_day;

    /**
     * Same for the end dialog; initView seeds both ends with today.
     */
    private int end_year;
    private int end_month;

    private int end_day;
    /**
     * Public static flag. Setting it to true from anywhere makes the next onResume reload once and
     * then clear it.
     */
    public static boolean isRef = false;
    /**
     * Custom range strings exactly as the date dialogs return them. They are null until a custom
     * range is set and emptied when a preset is picked, and getData sends them unchanged.
     */
    String start_time, end_time;
    /**
     * Preset period whose type getData sends. It starts as the first entry and keeps its value
     * when a custom range is chosen.
     */
    TimeData timeData;
    ArrayList<TimeData> timeDatas;
    /**
     * Rebuilt on every click of the header's right icon, then shown below viewcut.
     */
    private TopMiddlePopup middlePopup;
    /**
     * 记录当前的下标
     */
    int index;
    /**
     * All three fragments are created once in initView and reused by switchContent.
     * notifyDataChange feeds all of them on each load, including those not currently shown.
     */
    private QingQianFragment QinqianFragment;
    private TuihuoPeiFragment TuihuOrderFragment;
    private SaleTodayOrderPeiFragment saleTodayOrderFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_salepei_today;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Builds one TimeData per preset. The popup rows are filled from the same times array
        // through getItemsName, so a row position matches the timeDatas index.
        timeDatas = new ArrayList<TimeData>();
        for (int i = 0; i < times.length; i++) {
            TimeData data = new TimeData();
            data.setType(time1[i]);
            data.setName(times[i]);
            timeDatas.add(data);
        }
        // Both ends start at today's date, so the first custom dialog opens on today.
        Calendar calendar = Calendar.getInstance();
        start_year = calendar.get(Calendar.YEAR);
        start_month = calendar.get(Calendar.MONTH);
        start_day = calendar.get(Calendar.DAY_OF_MONTH);

        end_year = calendar.get(Calendar.YEAR);
        end_month = calendar.get(Calendar.MONTH);
        end_day = calendar.get(Calendar.DAY_OF_MONTH);

        headerView.getRightPic().setImageResource(R.drawable.zcd_09);
        // Measured before the popup listener can fire, because setPopup passes screenW and screenH
        // to the popup.
        getScreenPixels();
        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh popup is built with type 0 on every click. The two listeners below
                // handle its preset rows and its custom-range action.
                setPopup(0);
                middlePopup.showAsDropDown(viewcut);
            }
        });

        headerView.getLeftImageView().setImageResource(R.drawable.zcd_03);
        headerView.getLeftTextView().setText("返回");
        headerView.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headerView.getLeftTextView().setTextColor(getResources().getColor(R.color.cpb_green1));
        headerView.setBackgroundResource(R.color.backgray);
        timeData = timeDatas.get(0);
        // Starting tab comes from the launching intent: 0 opens orders, 1 opens returns, and any
        // other value opens the owed-money list. The highlight settings here repeat those in
        // clickTab, so the two must be kept in step.
        index = getIntent().getIntExtra("index", 0);
        QinqianFragment = QingQianFragment.newInstance();// 欠钱列表
        TuihuOrderFragment = TuihuoPeiFragment.newInstance();// 退货订单
        saleTodayOrderFragment = SaleTodayOrderPeiFragment.newInstance();// 今日订单
        if (index == 0) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, saleTodayOrderFragment).commit();
            tv_order.setBackgroundResource(R.drawable.order_bg_select);
            tv_return.setBackgroundColor(getResources().getColor(R.color.white));
            tv_sheqian.setBackgroundResource(R.drawable.qingqian_bg);
            tv_order.setTextColor(Color.WHITE);
            tv_return.setTextColor(Color.BLACK);
            tv_sheqian.setTextColor(Color.BLACK);

        } else if (index == 1) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, TuihuOrderFragment).commit();
            tv_order.setBackgroundResource(R.drawable.order_bg);
            tv_return.setBackgroundColor(getResources().getColor(R.color.cpb_orange));
            tv_sheqian.setBackgroundResource(R.drawable.qingqian_bg);
            tv_order.setTextColor(Color.BLACK);
            tv_return.setTextColor(Color.WHITE);
            tv_sheqian.setTextColor(Color.BLACK);

        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, QinqianFragment).commit();
            tv_order.setBackgroundResource(R.drawable.order_bg);
            tv_return.setBackgroundColor(getResources().getColor(R.color.white));
            tv_sheqian.setBackgroundResource(R.drawable.qingqian_bg_select);
            tv_order.setTextColor(Color.BLACK);
            tv_return.setTextColor(Color.BLACK);
            tv_sheqian.setTextColor(Color.WHITE);

        }

    }

    /**
     * 创建时间选择弹窗
     */

    private void setPopup(int type) {
        // The popup gets the same preset labels on every open, and type is handed to
        // TopMiddlePopup unchanged.
        middlePopup = new TopMiddlePopup(context, screenW,screenH,onItemClickListener,onClickListener, getItemsName(), type);
    }

    /**
     * 获取需要展示的条目
     */
    private ArrayList<String> getItemsName() {
        // Returns a new list on each call, so changes made to it cannot reach the static times
        // array.
        ArrayList<String> keys = new ArrayList<>();
        Collections.addAll(keys, times);
        return keys;
    }
    /**
     * 自定义时间控件
     */
    public void showTimeSelcet() {

        // First of two chained dialogs. Picking a start date opens the end dialog, and only an
        // accepted end date triggers a load.
        MyDatePickerDialog dialog = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(boolean isShowDay, DatePicker view, String time, int year, int monthOfYear, int dayOfMonth) {
                start_year = year;
                start_month = monthOfYear;
                start_day = dayOfMonth;
                start_time = time;
                // Dashes are removed and the rest is parsed as one number, so the range check is a
                // single integer comparison. This orders dates correctly only when the dialog's
                // year, month and day parts are fixed width, and any non-digit character left in
                // the string makes parseInt throw.
                startlong = Integer.parseInt(start_time.replace("-", ""));
                showfinish();

            }

            @Override
            public void onCancel() {
                // Cancelling hides the spinner and prompts again by toast. No load happens and the
                // previous range stays in effect.
                mProgressBar.setVisibility(View.GONE);
                showToast("请选择开始时间");
            }
        }, start_year, start_month, start_day, true);
        // Set before each show because the flag is static on MyDatePickerDialog and shared by
        // every dialog.
        MyDatePickerDialog.isuptitle = false;
        dialog.setTitle("请选择开始时间");
        dialog.show();
    }

    /**
     * Numeric forms of start_time and end_time. They are fields so the end listener can compare
     * against the start picked earlier.
     */
    int endlong, startlong;

    private void showfinish() {
        MyDatePickerDialog enddialog = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(boolean isShowDay, DatePicker view, String time, int year, int monthOfYear, int dayOfMonth) {
                end_year = year;
                end_month = monthOfYear;
                end_day = dayOfMonth;
                end_time = time;
                // Parsed the same way as startlong so the two numbers are comparable.
                endlong = Integer.parseInt(end_time.replace("-", ""));

                // Equal values pass, so a range that ends on its start day is accepted; only an
                // earlier end is rejected. After a rejection no load runs and the user must reopen
                // the dialogs.
                if (endlong < startlong) {
                    showToast("结束时间不能大于开始时间");
                } else {
                    // getData still sends the last preset type from timeData along with the two
                    // dates.
                    getData();
                    headerView.getMidTextView().setText(start_time + "~" + end_time + "预单情况");

                }

            }

            @Override
            public void onCancel() {
                mProgressBar.setVisibility(View.GONE);
                showToast("请选择结束时间");
            }
        }, end_year, end_month, end_day, true);
        MyDatePickerDialog.isuptitle = false;
        enddialog.setTitle("请选择结束时间");
        enddialog.show();
    }
    /**
     * 弹出框点击处理,为一级菜单添加监听事件
     **/
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes timeDatas directly. This works because the popup rows come from the
            // same times array in the same order.
            timeData = timeDatas.get(position);
            headerView.getMidTextView().setText(timeData.getName() + "配送情况");
            // Clearing the custom range leaves the next request with the preset type alone.
            start_time = "";
            end_time = "";
            getData();
            // Dismissed right after the request starts; results arrive later through the callback.
            middlePopup.dismiss();

        }
    };
    /**
     * 弹出框点击处理,打开自定义时间选择
     **/
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showTimeSelcet();
        }
    };

    /**
     * 获取屏幕的宽度和高度
     */
    public void getScreenPixels()	{
        // The metrics of the default display fill screenW and screenH, which later size the popup.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenW = dm.widthPixels;
        screenH = dm.heightPixels;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.sale_today, menu);
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when isRef was set, then clears it so later resumes do not reload again.
        if (isRef) {
            getData();
            isRef = false;
        }
    }

    /**
     * 点击切换
     *
     * @param view
     */
    @OnClick({R.id.tv_order, R.id.tv_return, R.id.tv_sheqian})
    public void clickTab(View view) {
        // Each tab shows its own fragment and sets the three highlights the same way initView
        // does. getData runs again on every switch, even though each load already refreshes all
        // three fragments.
        switch (view.getId()) {
            case R.id.tv_order:
                tv_order.setBackgroundResource(R.drawable.order_bg_select);
                tv_return.setBackgroundColor(getResources().getColor(R.color.white));
                tv_sheqian.setBackgroundResource(R.drawable.qingqian_bg);
                tv_order.setTextColor(Color.WHITE);
                tv_return.setTextColor(Color.BLACK);
                tv_sheqian.setTextColor(Color.BLACK);
                switchContent(saleTodayOrderFragment);
                getData();

                break;
            case R.id.tv_return:
                tv_order.setBackgroundResource(R.drawable.order_bg);
                tv_return.setBackgroundColor(getResources().getColor(R.color.cpb_orange));
                tv_sheqian.setBackgroundResource(R.drawable.qingqian_bg);
                tv_order.setTextColor(Color.BLACK);
                tv_return.setTextColor(Color.WHITE);
                tv_sheqian.setTextColor(Color.BLACK);
                switchContent(TuihuOrderFragment);
                getData();
                break;
            case R.id.tv_sheqian:
                tv_order.setBackgroundResource(R.drawable.order_bg);
                tv_return.setBackgroundColor(getResources().getColor(R.color.white));
                tv_sheqian.setBackgroundResource(R.drawable.qingqian_bg_select);
                tv_order.setTextColor(Color.BLACK);
                tv_return.setTextColor(Color.BLACK);
                tv_sheqian.setTextColor(Color.WHITE);
                switchContent(QinqianFragment);
                getData();
                break;
        }
    }

    /**
     * Replaces whatever is in R.id.fragment. The transaction is not added to the back stack, so
     * Back leaves the activity rather than returning to the previous tab.
     */
    public void switchContent(Fragment to) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.replace(R.id.fragment, to);
        transaction.commit();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // First load of the screen. It runs after initView, so timeData and the fragments already
        // exist.
        getData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button closes the screen. The history action is consumed and does nothing else.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        if (id == R.id.action_history) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 刷新数据
     *
     * @param data
     */
    private void notifyDataChange(saleBeans data) {
        // On a failed request only the orders fragment is cleared with null. The returns and
        // owed-money fragments keep the lists from the previous load.
        if (data == null) {
            saleTodayOrderFragment.notify(null);
        } else {
            // 待送订单..............
            ArrayList<OrdersEntity> list_order = new ArrayList<>();
            for (int i = 0; data.getData().getOrderList() != null && i < data.getData().getOrderList().size(); i++) {
                list_order.add(data.getData().getOrderList().get(i));
            }
            saleTodayOrderFragment.notify(list_order);
            // 退货单...................
            ArrayList<com.belraro.zdb.view.salepei.activity.SaleTodayPeiActivity.ReturnOrder> list_tuihuo_order = new ArrayList<>();
            for (int i = 0; data.getData().getReturnList() != null && i < data.getData().getReturnList().size(); i++) {
                list_tuihuo_order.add(data.getData().getReturnList().get(i));
            }
            TuihuOrderFragment.notify(list_tuihuo_order);
            // 商品列表
            ArrayList<com.belraro.zdb.view.salepei.activity.SaleTodayPeiActivity.GoodsEntitys> list_goods = new ArrayList<>();
            // A missing goods list leaves list_goods empty.
            if (data.getData().getGoodsList() != null) {
                for (int i = 0; i < data.getData().getGoodsList().size(); i++) {
                    list_goods.add(data.getData().getGoodsList().get(i));
                }
            }
            // 欠钱列表
            ArrayList<QingOrder> list_qing = new ArrayList<>();
            // A missing or empty owed list still reaches the fragment as an empty list, clearing
            // any earlier rows.
            if (data.getData().getQingList() != null) {
                if (data.getData().getQingList().size() > 0) {
                    for (int i = 0; i < data.getData().getQingList().size(); i++) {
                        list_qing.add(data.getData().getQingList().get(i));
                    }
                }
            }
            QinqianFragment.notify(list_qing);
        }
    }

    private void getData() {
        // Shown here and hidden again in onFinish or onFailure, whichever runs.
        mProgressBar.setVisibility(View.VISIBLE);
        // The constant 2 is sent unchanged. The type comes from the last preset, and the dates are
        // null or empty unless a custom range is set.
        NetApi.getSaleTodays(context, 2, timeData.getType(), start_time, end_time, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                // The body is parsed into saleBeans, and an error value of "-1" is what this code
                // treats as success.
                saleBeans data = JsonUtil.fromJson(responseInfo.result, saleBeans.class);
                if (data != null && data.getError().equals("-1")) {
                    notifyDataChange(data);

                } else if (data != null) {
                    showToast(data.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
                // Clears the orders tab so stale rows are not shown after a failure.
                notifyDataChange(null);
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Top-level response: an error code, a message and the data block, filled by field name from
     * the JSON that JsonUtil parses.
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

        /**
         * One list per kind of document returned for the period. Each list is left null when its
         * key is absent from the response.
         */
        public static class DataEntity {
            private List<OrdersEntity> orderList;
            private List<GoodsEntitys> goodsList;
            private List<Tiaohuo> changeList;
            private List<com.belraro.zdb.view.salepei.activity.SaleTodayPeiActivity.ReturnOrder> returnList;
            private List<QingOrder> qingList;

            public List<QingOrder> getQingList() {
                return qingList;
            }

            public void setQingList(List<QingOrder> qingList) {
                this.qingList = qingList;
            }

            public void setOrderList(List<OrdersEntity> orderList) {
                this.orderList = orderList;
            }

            public void setGoodsList(List<GoodsEntitys> goodsList) {
                this.goodsList = goodsList;
            }

            public void setChangeList(List<Tiaohuo> changeList) {
                this.changeList = changeList;
            }

            public void setReturnList(List<com.belraro.zdb.view.salepei.activity.SaleTodayPeiActivity.ReturnOrder> returnList) {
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

            public List<com.belraro.zdb.view.salepei.activity.SaleTodayPeiActivity.ReturnOrder> getReturnList() {
                return returnList;
            }

        }
    }

    /**
     * Row of the owed-money list. SerializedName stores the JSON key addtime in add_time.
     */
    public static class QingOrder {

        private String order_id;
        private String order_code;
        private String order_total_money;
        private String price;
        private String cust_id;
        private String cust_name;
        @SerializedName("addtime")
        private String add_time;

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

        public String getOrder_total_money() {
            return order_total_money;
        }

        public void setOrder_total_money(String order_total_money) {
            this.order_total_money = order_total_money;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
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
    }

    /**
     * Row of the returns list, whose accessor names differ from its JSON keys. The JSON
     * order_total_money lands in total_money and is read through getReturn_real_money, and
     * create_time is exposed as add_time.
     */
    public static class ReturnOrder {
        private String return_id;
        private String return_code;
        @SerializedName("order_total_money")
        private String total_money;
        private String cust_id;
        private String cust_name;
        private String create_time;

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
            return create_time;
        }

        public void setAdd_time(String add_time) {
            this.create_time = add_time;
        }

        public String getReturn_real_money() {
            return total_money;
        }

        public void setReturn_real_money(String return_real_money) {
            this.total_money = return_real_money;
        }
    }

    /**
     * Row of the orders list. The JSON create_time is read and written through getAdd_time and
     * setAdd_time.
     */
    public static class OrdersEntity {
        private String order_id;
        private String order_code;
        private String create_time;
        private String order_total_money;

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public void setOrder_total_money(String order_total_money) {
            this.order_total_money = order_total_money;
        }

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        public void setCust_name(String cust_name) {
            this.cust_name = cust_name;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_code() {
            return order_code;
        }

        public String getOrder_total_money() {
            return order_total_money;
        }

        public String getCust_id() {
            return cust_id;
        }

        public String getCust_name() {
            return cust_name;
        }

        private String cust_id;
        private String cust_name;

        public String getAdd_time() {
            return create_time;
        }

        public void setAdd_time(String add_time) {
            this.create_time = add_time;
        }
    }

    /**
     * Same shape as a return row but with change_ fields. create_time and total_money are exposed
     * as add_time and order_total_money.
     */
    public static class Tiaohuo {

        private String change_id;
        private String change_code;
        private String cust_id;
        private String cust_name;
        private String create_time;
        private String total_money;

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
            return create_time;
        }

        public void setAdd_time(String add_time) {
            this.create_time = add_time;
        }

        public String getOrder_total_money() {
            return total_money;
        }

        public void setOrder_total_money(String order_total_money) {
            this.total_money = order_total_money;
        }
    }

    /**
     * Goods row. Price and quantities are kept as the strings the server sends.
     */
    public static class GoodsEntitys {
        private String goods_id;
        private String goods_name;
        private String goods_spec;
        private String goods_price;
        private String goods_number;
        private String goods_small_number;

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
     * One preset period: name is the label shown in the popup and header, and type is the key
     * getData sends.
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
}
