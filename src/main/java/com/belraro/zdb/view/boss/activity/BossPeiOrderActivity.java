/*
 * Lists delivery, delivery-return, inbound or outbound orders for one period, together with an
 * order count and a money total. The kind of order comes from the launching intent's "type" extra
 * (1 to 4). A period is either a preset from the paired time1/times arrays, picked in a top popup
 * or an options-menu dialog, or a custom start/end range picked through two chained date dialogs.
 * Each choice updates the header and calls getData, which sends the preset key, start_time,
 * end_time and type through NetApi, parses the reply into OrderBean, fills the summary views and
 * hands the rows to OrderAdapter. A non-empty start_time marks an active custom range, and
 * choosing a preset resets both strings to "". Tapping a row opens BossPeiOrderInfoActivity with
 * that row's id for the current type.
 */
package com.belraro.zdb.view.boss.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.common.SingleData;
import com.belraro.zdb.view.dialog.SingleChoiceDialog;
import com.belraro.zdb.view.dialog.TopMiddlePopup;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.MyDatePickerDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class BossPeiOrderActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @InjectView(R.id.pei_money)
    TextView mTvMoney;
    @InjectView(R.id.pei_num)
    TextView mTvNum;
    @InjectView(R.id.time1)
    TextView time11;
    @InjectView(R.id.time2)
    TextView time2;
    @InjectView(R.id.listview)
    ListView mListView;
    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.iv_null)
    LinearLayout iv_null;
    /**
     * Rows from the last successful load; onItemClick indexes into it, so it must hold the same
     * rows the adapter shows.
     */
    private ArrayList<OrderBean.DataBean> mList;
    /**
     * Static flag read in onResume; while it is true the list reloads every time the screen
     * resumes, and the shown code never resets it.
     */
    public static boolean isRef = false;
    private OrderAdapter adapter;
    /**
     * Order kind from the intent: 1 delivery, 2 delivery return, 3 inbound, 4 outbound; any other
     * value (0 when the extra is missing) still sends requests but sets no labels.
     */
    private int type;
    /**
     * Static screen size passed unchanged to each TopMiddlePopup.
     */
    public static int screenW, screenH;
    private TopMiddlePopup middlePopup;
    /**
     * Currently selected preset; its key is sent with every request, even while a custom range is
     * active.
     */
    BossTodaySaleActivity.TimeData timeData;
    DecimalFormat df = new DecimalFormat("###.00");
    /**
     * Built in initView in the same order as times, so a popup position or dialog choice maps
     * straight to an entry.
     */
    ArrayList<BossTodaySaleActivity.TimeData> timeDatas;
    /**
     * Date parts start from Calendar, where months count from 0, and later hold the last picked
     * date so each dialog reopens there.
     */
    private int start_year;
    private int start_month;
    private int start_day;
    private int end_year;
    private int end_month;
    private int end_day;
    /**
     * Null until a range or preset is chosen, so the first request sends null for both; the date
     * dialogs fill them with '-'-separated strings.
     */
    String start_time;
    String end_time;
    /**
     * Digits of start_time/end_time parsed as int; comparing them orders dates correctly only when
     * the string runs year, month, day with zero-padded parts.
     */
    int startlong;
    int endlong;
    @InjectView(R.id.total_wrap)
    LinearLayout mLineartotal;
    @InjectView(R.id.view)
    View viewcut;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_boss_pei_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // One TimeData per preset, pairing time1[i] as the key sent to the server with times[i] as
        // the label shown.
        timeDatas = new ArrayList<BossTodaySaleActivity.TimeData>();
        for (int i = 0; i < times.length; i++) {
            BossTodaySaleActivity.TimeData tt = new BossTodaySaleActivity.TimeData();
            tt.setType(time1[i]);
            tt.setName(times[i]);
            timeDatas.add(tt);
        }
        // The first preset is the default period for the initial load.
        timeData = timeDatas.get(0);

        // Start and end both begin at the current date, so the first custom-range dialogs open on
        // it.
        Calendar mycalen = Calendar.getInstance();
        start_year = mycalen.get(Calendar.YEAR);
        start_month = mycalen.get(Calendar.MONTH);
        start_day = mycalen.get(Calendar.DAY_OF_MONTH);

        end_year = mycalen.get(Calendar.YEAR);
        end_month = mycalen.get(Calendar.MONTH);
        end_day = mycalen.get(Calendar.DAY_OF_MONTH);

        // Read before getData, because the request and every label branch depend on it.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            headerView.getMidTextView().setText("今日配送情况");
        } else if (type == 2) {
            headerView.getMidTextView().setText("今日配送退货");
        } else if (type == 3) {
            headerView.getMidTextView().setText("今日入库单");
        } else if (type == 4) {
            headerView.getMidTextView().setText("今日出库单");
        }
        headerView.getRightPic().setImageResource(R.drawable.bosstime);
        // A new popup is built on every tap, then shown anchored below viewcut.
        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPopup(0);
                middlePopup.showAsDropDown(viewcut);
            }
        });
        // Initial load uses the first preset with null start_time/end_time.
        getData();
        mListView.setOnItemClickListener(this);
    }


    /**
     * The parameter is the popup's own argument and hides the field type; preset rows go to
     * onItemClickListener and the custom-range control goes to onClickListener.
     */
    private void setPopup(int type) {

        middlePopup = new TopMiddlePopup(context, screenW, screenH, onItemClickListener, onClickListener, getItemsName(), type);
    }

    /**
     * Copies the labels in times order, so popup positions line up with timeDatas.
     */
    private ArrayList<String> getItemsName() {
        ArrayList<String> items = new ArrayList<String>();
        Collections.addAll(items, times);
        return items;
    }

    /**
     * Starts the custom-range flow: start dialog first, and showfinish runs only after a start
     * date is set.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showTimeSelcet();
        }
    };

    /**
     * Choosing a preset clears start_time/end_time before getData, so both the request and
     * periodName fall back to the preset, then closes the popup.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            timeData = timeDatas.get(position);
            if (type == 1) {
                headerView.getMidTextView().setText(timeData.getName() + "配送情况");
            } else if (type == 2) {
                headerView.getMidTextView().setText(timeData.getName() + "配送退货");
            } else if (type == 3) {
                headerView.getMidTextView().setText(timeData.getName() + "入库单");
            } else if (type == 4) {
                headerView.getMidTextView().setText(timeData.getName() + "出库单");
            }

            start_time = "";
            end_time = "";
            getData();
            middlePopup.dismiss();
        }
    };


    /**
     * Opens the start-date dialog at the last start date. Setting a date stores it and chains to
     * the end dialog; cancelling hides the progress bar and keeps the earlier values.
     */
    public void showTimeSelcet() {
        MyDatePickerDialog datePickerDialog = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(boolean timeVisable, DatePicker dpView, String selectTime, int year, int month, int day) {
                start_year = year;
                start_month = month;
                start_day = day;
                start_time = selectTime;
                // Removes the '-' separators so the date can be compared as a number against
                // endlong.
                startlong = Integer.parseInt(start_time.replace("-", ""));
                showfinish();
            }

            @Override
            public void onCancel() {
                mProgressBar.setVisibility(View.GONE);
                showToast("请选择开始时间");
            }
        }, start_year, start_month, start_day, true);
        datePickerDialog.isuptitle = false;
        datePickerDialog.setTitle("请选择开始时间");
        datePickerDialog.show();
    }

    /**
     * End-date dialog for the custom range. An end before the start only shows a toast: no request
     * is made and the popup stays open for another try.
     */
    private void showfinish() {

        MyDatePickerDialog d = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(boolean timeVisable, DatePicker view, String selectTime, int year, int month, int day) {

                end_year = year;
                end_month = month;
                end_day = day;
                end_time = selectTime;
                endlong = Integer.parseInt(end_time.replace("-", ""));

                // Equal dates pass, so a one-day range is allowed.
                if (endlong < startlong) {
                    showToast("结束时间不能大于开始时间");
                } else {

                    // start_time and end_time are both set by now, which getData reads; the header
                    // changes right away while the reply arrives later.
                    getData();
                    if (type == 1) {
                        headerView.getMidTextView().setText(start_time + "~" + end_time + "配送情况");
                    } else if (type == 2) {
                        headerView.getMidTextView().setText(start_time + "~" + end_time + "配送退货");
                    } else if (type == 3) {
                        headerView.getMidTextView().setText(start_time + "~" + end_time + "入库单");
                    } else if (type == 4) {
                        headerView.getMidTextView().setText(start_time + "~" + end_time + "出库单");
                    }
                    middlePopup.dismiss();
                }
            }

            @Override
            public void onCancel() {
                mProgressBar.setVisibility(View.GONE);
                showToast("请选择结束时间");

            }
        }, end_year, end_month, end_day, true);
        d.isuptitle = false;
        d.setTitle("请选择结束时间");
        d.show();
    }

    /**
     * Shows the progress bar; onFinish hides it again.
     */
    private void getData() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getPeiOrderList(context, timeData.getType(), start_time, end_time, type, new RequestCallBack<String>() {


            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {

                OrderBean orderBean = JsonUtil.fromJson(responseInfo.result, OrderBean.class);

                // An error code of -1 means success; any other code takes the message branch
                // below.
                if ((orderBean.getError() == -1)) {

                    iv_null.setVisibility(View.GONE);
                    mLineartotal.setVisibility(View.VISIBLE);

                    // total_money arrives as a string and is reformatted through the shared
                    // SDApp.df.
                    String tt=SDApp.df.format(Double.parseDouble(""+orderBean.getTotal_money()));
                    // A format with no required integer digit, such as this class's "###.00",
                    // turns 0 into ".00" and 0.5 into ".50", so a leading zero is added back. A
                    // value like 5.5 formats as "5.50" and stays unchanged.
                    if (tt.startsWith(".")) {
                        tt="0"+tt;
                    }


                    // Labels name the custom range when one is active, otherwise the preset; for
                    // start "A" and end "B" this gives "A~B".
                    String periodName = (start_time != null && start_time.length() > 0) ? start_time + "~" + end_time : timeData.getName();
                    // Same count and money views for each type; only the label suffixes differ.
                    if(type==1){
                        mTvNum.setText(orderBean.getTotal()+ "单");
                        time11.setText(periodName+"配送单数");
                        mTvMoney.setText("￥"+tt);
                        time2.setText(periodName+"配送金额");
                    }else if(type==2){
                        mTvNum.setText(orderBean.getTotal()+"单");
                        time11.setText(periodName+"配送退货单数");
                        mTvMoney.setText("￥"+tt);
                        time2.setText(periodName+"配送退货金额");
                    }else if(type==3){
                        mTvNum.setText(orderBean.getTotal()+ "单");
                        time11.setText(periodName+"入库单数");
                        mTvMoney.setText("￥"+tt);
                        time2.setText(periodName+"入库单金额");
                    }else if(type==4){
                        mTvNum.setText(orderBean.getTotal()+ "单");
                        time11.setText(periodName+"出库单数");
                        mTvMoney.setText("￥"+tt);
                        time2.setText(periodName+"出库单金额");
                    }


                    // Replaces mList so that row taps in onItemClick index the new rows.
                    mList = (ArrayList<OrderBean.DataBean>) orderBean.getData();

                    // An empty result hides the summary and shows the empty view, but the adapter
                    // below is still updated so old rows disappear.
                    if (mList.size() <= 0) {
                        mLineartotal.setVisibility(View.GONE);
                        iv_null.setVisibility(View.VISIBLE);
                    }

                    // The adapter is created on the first successful load and reused afterwards
                    // through setData.
                    if (adapter == null) {
                        adapter = new OrderAdapter(context, mList);
                        mListView.setAdapter(adapter);
                    } else {
                        adapter.setData(mList);
                    }

                } else {
                    // On an error code, the message is shown and the list and summary are cleared.
                    showToast(orderBean.getMsg());
                    mProgressBar.setVisibility(View.GONE);
                    ArrayList<OrderBean.DataBean> ll = new ArrayList<>();
                    // the adapter only exists after a successful load
                    if (adapter != null) {
                        adapter.changeData(ll);
                    }
                    mLineartotal.setVisibility(View.GONE);
                    iv_null.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
                mLineartotal.setVisibility(View.GONE);
                iv_null.setVisibility(View.VISIBLE);
            }


        });
    }


    /**
     * Every type shares the item_stock_apply row layout; the outer type field decides which order
     * fields fill which views.
     */
    class OrderAdapter extends BaseListAdapter<OrderAdapter.ViewHolder> {

        public OrderAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_stock_apply;
        }

        @Override
        public OrderAdapter.ViewHolder onCreatViewHolder(View view) {
            return new OrderAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(OrderAdapter.ViewHolder holder, View convertview, int position) {
            // The row's tv_name shows the creation time for every type.
            OrderBean.DataBean order = (OrderBean.DataBean) datas.get(position);
            holder.tv_name.setText("" + order.getCreate_time());
            holder.tv_name.setVisibility(View.VISIBLE);

            // Types 1 and 2 show the customer name in tvCreatTime and their own code in
            // tvStaffName; types 3 and 4 hide tvCreatTime.
            if (type == 1) {
                holder.tvCreatTime.setVisibility(View.VISIBLE);
                holder.tvCreatTime.setText("" + order.getCust_name());
                holder.tvStaffName.setText("" + order.getOrder_code());
                // Money string is parsed to a double before it goes through SDApp.df.
                holder.tvOrderStatus.setText("￥" + SDApp.df.format(Double.parseDouble(order.getGoods_total_money())));
            } else if (type == 2) {
                holder.tvCreatTime.setVisibility(View.VISIBLE);
                holder.tvCreatTime.setText("" + order.getCust_name());
                holder.tvStaffName.setText("" + order.getReturn_code());
                holder.tvOrderStatus.setText("￥" + SDApp.df.format(Double.parseDouble(order.getGoods_total_money())));
            } else if (type == 3) {
                // Inbound rows read in_total_price; the other three types read goods_total_money.
                holder.tvCreatTime.setVisibility(View.GONE);
                holder.tvStaffName.setText("" + order.getDepot_in_code());

                // The same zero repair as the summary total: ".50" becomes "0.50".
                String tt=SDApp.df.format(Double.parseDouble(order.getIn_total_price()));
                if (tt.startsWith(".")) {
                    tt="0"+tt;
                }

                holder.tvOrderStatus.setText("￥" + tt);
            } else if (type == 4) {
                // Outbound rows use depot_out_code and apply the same leading-zero repair as the
                // inbound rows.
                holder.tvCreatTime.setVisibility(View.GONE);
                holder.tvStaffName.setText("" + order.getDepot_out_code());
                String tt=SDApp.df.format(Double.parseDouble(order.getGoods_total_money()));
                if (tt.startsWith(".")) {
                    tt="0"+tt;
                }

                holder.tvOrderStatus.setText("￥" + tt);
            }
        }


        /**
         * Fields are injected from the row view handed in by onCreatViewHolder.
         */
        class ViewHolder extends BaseListAdapter.ViewHolder {

            @InjectView(R.id.tv_staff_name)
            TextView tvStaffName;
            @InjectView(R.id.tv_order_status)
            TextView tvOrderStatus;
            @InjectView(R.id.rootview)
            LinearLayout rootview;
            @InjectView(R.id.tv_name)
            TextView tv_name;
            @InjectView(R.id.tv_creat_time)
            TextView tvCreatTime;

            public ViewHolder(View view) {
                super(view);
            }


        }


    }

    /**
     * Sends the id that matches the current type under the key "orerId", along with the type; any
     * other type sends only the type.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(context, BossPeiOrderInfoActivity.class);
        if(type==1){
            intent.putExtra("orerId", mList.get(i).getOrder_id());
        }else if(type==2){
            intent.putExtra("orerId", mList.get(i).getReturn_id());
        }else if(type==3){
            intent.putExtra("orerId", mList.get(i).getDepot_in_id());
        }else if(type==4){
            intent.putExtra("orerId", mList.get(i).getDepot_out_id());
        }

        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Mirror of the list reply: error (-1 on success), msg shown on failure, total and total_money
     * as strings, and the data rows.
     */
    class OrderBean {

        private int error;
        private String msg;
        private String total;
        private String total_money;

        private List<DataBean> data;

        public int getError() {
            return error;
        }

        public void setError(int error) {
            this.error = error;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One row carries ids and codes for all four order kinds; only the pair for the active
         * type is read.
         */
        public class DataBean {
            private String order_id;
            private String order_code;
            private String cust_name;
            private String create_time;
            private String goods_total_money;
            private String return_id;
            private String return_code;
            private String depot_in_id;
            private String depot_in_code;
            private String in_total_price;
            private String depot_out_id;
            private String depot_out_code;

            public String getDepot_out_id() {
                return depot_out_id;
            }

            public void setDepot_out_id(String depot_out_id) {
                this.depot_out_id = depot_out_id;
            }

            public String getDepot_out_code() {
                return depot_out_code;
            }

            public void setDepot_out_code(String depot_out_code) {
                this.depot_out_code = depot_out_code;
            }

            public String getIn_total_price() {
                return in_total_price;
            }

            public void setIn_total_price(String in_total_price) {
                this.in_total_price = in_total_price;
            }

            public String getDepot_in_id() {
                return depot_in_id;
            }

            public void setDepot_in_id(String depot_in_id) {
                this.depot_in_id = depot_in_id;
            }

            public String getDepot_in_code() {
                return depot_in_code;
            }

            public void setDepot_in_code(String depot_in_code) {
                this.depot_in_code = depot_in_code;
            }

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

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getCust_name() {
                return cust_name;
            }

            public void setCust_name(String cust_name) {
                this.cust_name = cust_name;
            }


            public String getOrder_code() {
                return order_code;
            }

            public void setOrder_code(String order_code) {
                this.order_code = order_code;
            }

            public String getGoods_total_money() {
                return goods_total_money;
            }

            public void setGoods_total_money(String goods_total_money) {
                this.goods_total_money = goods_total_money;
            }
        }
    }

    /**
     * Preset keys sent as the period parameter; index i pairs with times[i], and initView loops
     * over times.length, so both arrays need the same length.
     */
    static String[] time1 = {
            "today",
            "thisweek",
            "thismonth",
            "yesterday",
            "lastweek",
            "lastmonth",

    };
    /**
     * Preset labels used in the popup, the dialog, the header and the summary labels.
     */
    static String[] times = {
            "今日",
            "本周",
            "本月",
            "昨日",
            "上周",
            "上月",


    };

    @Override
    public void onResume() {
        super.onResume();
        // Reload only when the static flag is set; otherwise resuming keeps the rows already
        // shown.
        if (isRef) {
            getData();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The sale_today menu provides the action_history item handled below.
        getMenuInflater().inflate(R.menu.sale_today, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen and still falls through to super; action_history opens the
        // preset dialog and consumes the event.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_history) {
            selectTime();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Single-choice dialog over timeDatas with the current preset selected; the choice comes back
     * as SingleData and is cast to TimeData.
     */
    public void selectTime() {
        SingleChoiceDialog dialog = new SingleChoiceDialog(context,
                "请选择时间段", timeDatas, timeData,
                new SingleChoiceDialog.OnChoiceListener() {
                    @Override
                    public void OnChoice(SingleData data) {
                        timeData = (BossTodaySaleActivity.TimeData) data;

                        if (type == 1) {
                            headerView.getMidTextView().setText(timeData.getName() + "配送情况");
                        } else if (type == 2) {
                            headerView.getMidTextView().setText(timeData.getName() + "配送退货");
                        } else if (type == 3) {
                            headerView.getMidTextView().setText(timeData.getName() + "入库单");
                        } else if (type == 4) {
                            headerView.getMidTextView().setText(timeData.getName() + "出库单");
                        }

                        // A preset picked here clears any start_time and end_time left over from an
                        // earlier custom range, so only the preset key drives the request.
                        start_time = "";
                        end_time = "";
                        getData();
                    }
                });
        dialog.show();
    }


}
