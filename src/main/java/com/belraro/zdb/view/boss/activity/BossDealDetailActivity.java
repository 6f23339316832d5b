/*
 * Shows one staff member's orders of one kind, chosen by the integer type (1 to 4) from the
 * launching intent, over a chosen time span. initView reads staffId, staffName, timeWith, timeName
 * and type from the intent, sets the header title, wires the list and makes the first call to
 * getOrderList. The span can change in two ways. A named period can be picked from the header
 * popup or the options-menu dialog, which sets timeWith and clears start_time and end_time. A
 * custom start and end can be picked in two chained date dialogs. Each change reloads through
 * getOrderList, and tapping a row opens a detail screen chosen by the same type.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.common.SingleData;
import com.belraro.zdb.view.dialog.SingleChoiceDialog;
import com.belraro.zdb.view.dialog.TopMiddlePopup;
import com.belraro.zdb.view.sale.activity.SaleOrderDetailActivity;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.MyDatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class BossDealDetailActivity extends BaseActivity {
    @InjectView(R.id.orderListView)
    ListView orderListView;
    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.view)
    View viewcut;
    /**
     * The currently selected period entry, also handed to SingleChoiceDialog as its preselected
     * choice.
     */
    BossTodaySaleActivity.TimeData timeData;
    /**
     * Built in initView with one entry per index of time1 and times; popup and dialog positions
     * index into this list.
     */
    ArrayList<BossTodaySaleActivity.TimeData> timeDatas;
    /**
     * Start and end dates as year, zero-based Calendar month and day; they seed the two date
     * pickers and keep the last picked values.
     */
    private int start_year;
    private int start_month;
    private int start_day;
    private int end_year;
    private int end_month;
    private int end_day;
    /**
     * Period key sent to the server. It comes from the intent first and later from the chosen
     * TimeData's type, for example "thisweek".
     */
    private String timeWith;
    private OrderAdapter adapter;
    private ArrayList<Order> orderList;
    private TopMiddlePopup middlePopup;
    /**
     * Passed as the popup's size arguments; both start at 0.
     */
    public static int screenW = 0;
    public static int screenH = 0;
     /**
      * Fixed after initView. It drives the header suffix, which id and amount each row shows, and
      * which detail screen a tap opens.
      */
     int type;
    /**
     * The picked date strings with dashes removed, parsed as ints; showfinish compares them to
     * reject an end before the start.
     */
    int endlong;
    int startlong;
    /**
     * Custom range strings from the date pickers; they are null until first picked and cleared
     * whenever a named period is chosen.
     */
    String start_time;
    String end_time;
    /**
     * time1 holds the keys sent as timeWith and times the labels at the same index. Both arrays
     * must keep the same length and order, because initView pairs them by index and the popup
     * lists times by position.
     */
    static String[] time1 = {"today", "yesterday", "thisweek", "lastweek", "thismonth", "lastmonth"};
    static String[] times = {"今日", "昨日", "本周", "上周", "本月", "上月"};
    /**
     * staffId goes into every request; staffName prefixes the header title.
     */
    private String staffId;
    private String staffName;
    @Override
    protected int getLayoutResId() {
        return R.layout.boss_activity_deal_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The spinner stays visible until the request's onFinish hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        timeDatas = new ArrayList<>();
        for (int i = 0; i < times.length; i++) {
            BossTodaySaleActivity.TimeData data = new BossTodaySaleActivity.TimeData();
            data.setType(time1[i]);
            data.setName(times[i]);
            timeDatas.add(data);
        }
        timeData = timeDatas.get(0);
        // Both pickers open at today's date; Calendar.MONTH is zero-based, like the picker's
        // monthOfYear.
        Calendar calendar = Calendar.getInstance();
        start_year = calendar.get(Calendar.YEAR);
        start_month = calendar.get(Calendar.MONTH);
        start_day = calendar.get(Calendar.DAY_OF_MONTH);
        end_year = calendar.get(Calendar.YEAR);
        end_month = calendar.get(Calendar.MONTH);
        end_day = calendar.get(Calendar.DAY_OF_MONTH);
        staffId = getIntent().getStringExtra("staffId");
        staffName = getIntent().getStringExtra("staffName");
        timeWith = getIntent().getStringExtra("timeWith");
       String timeName = getIntent().getStringExtra("timeName");
       type=getIntent().getIntExtra("type",0);
        // The title is staffName, then timeName, then a suffix chosen by type; any other type
        // leaves the header text unchanged.
        if (type==1){
            headerView.getMidTextView().setText(staffName+""+timeName+"成交详情");
        }else if (type==4){
            headerView.getMidTextView().setText(staffName+""+timeName+"赊欠情况");
        }else if (type==2){
            headerView.getMidTextView().setText(staffName+""+timeName+"退货情况");
        }else if (type==3){
            headerView.getMidTextView().setText(staffName+""+timeName+"调换货情况");
        }

        headerView.getRightPic().setImageResource(R.drawable.bosstime);
        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh popup is built on each tap with mode 0 and dropped below viewcut.
                // middlePopup is only assigned here, and the paths that dismiss it start from this
                // popup.
                setPopup(0);
                middlePopup.showAsDropDown(viewcut);

            }
        });



        // Row taps read orderList by position, so it must hold the same objects the adapter shows.
        orderList = new ArrayList<>();
        adapter = new OrderAdapter(context, orderList);
        orderListView.setAdapter(adapter);
        orderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id handed on depends on type: return_id for 2, change_id for 3, order_id for
                // 1 and 4, and an empty string for any other value.
                Order order=orderList.get(position);
                String orderId="";
                if (type==2){
                    orderId = order.getReturn_id();
                }else if (type==3){
                    orderId=order.getChange_id();
                }else if (type==4||type==1){
                    orderId=order.getOrder_id();
                }
                // Type 4 opens BossSheqianDetailActivity with id, shop and time; every other type
                // opens SaleOrderDetailActivity with orderId and type.
                if (type==4){
                    android.content.Intent intent = new android.content.Intent(context, BossSheqianDetailActivity.class);
                    intent.putExtra("id",orderId);
                    intent.putExtra("shop",order.getShopName());
                    intent.putExtra("time",order.getTime());
                    startActivity(intent);
                }else {
                    android.content.Intent intent = new android.content.Intent(context, SaleOrderDetailActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            }
        });
        getOrderList();
    }

    /**
     * Sends one request with the current staffId, timeWith, start_time, end_time and type, so
     * callers set the period fields first. The body is parsed twice: first as BaseResp for the
     * error code, then as GetOrder for the list.
     */
    private void getOrderList() {
        NetApi.getBossDealDetail(context,staffId,timeWith,start_time,end_time,type, new RequestCallBack<String>() {
            @Override

            public void onSuccess(ResponseInfo<String> responseInfo) {
                    BaseResp baseResp=JsonUtil.fromJson(responseInfo.result,BaseResp.class);
                // An error code of -1 is the success case; the parsed data then replaces the
                // adapter's contents. The null branch only runs if adapter was never built, and
                // initView builds it before the first call.
                if (baseResp.getError()==-1){
                    GetOrder data = JsonUtil.fromJson(responseInfo.result, GetOrder.class);
                    if (adapter == null) {
                        adapter = new OrderAdapter(context, data.getData());
                        orderListView.setAdapter(adapter);
                    } else {
                        adapter.changeData(data.getData());
                    }
                }else {

                    // On any other code the server message is shown and the list is emptied, so
                    // rows from the previous period do not stay on screen.
                    showToast(baseResp.getMsg());
                    mProgressBar.setVisibility(View.GONE);
                    adapter.changeData(new ArrayList<>());
                }

            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                // A failed request only shows errorMsg and leaves the list as it was.
                showToast(error.errorMsg);
            }
        });
    }

    /**
     * Handles a popup pick. The position indexes timeDatas, whose order matches the popup items,
     * so position 2 gives timeWith "thisweek". The custom dates are cleared so only timeWith
     * filters, then the title is rebuilt with the period name and the list reloads.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            timeData = timeDatas.get(position);
            timeWith=timeData.getType();
            start_time = "";
            end_time = "";
            if (type==1){
                headerView.getMidTextView().setText(staffName+timeData.getName()+"成交情况");
            }else if(type==4){
                headerView.getMidTextView().setText(staffName+timeData.getName()+"赊欠情况");
            }
            else if(type==2){
                headerView.getMidTextView().setText(staffName+timeData.getName()+"退货情况");
            }else if(type==3){
                headerView.getMidTextView().setText(staffName+timeData.getName()+"调换货情况");
            }
            getOrderList();
            middlePopup.dismiss();
        }
    };
    /**
     * The popup's other action starts the two-step custom date selection.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showTimeSelcet();
        }
    };

    /**
     * The parameter type is the popup's mode; inside this method it shadows the activity's type
     * field.
     */
    private void setPopup(int type) {
        middlePopup = new TopMiddlePopup(context, screenW, screenH, onItemClickListener, onClickListener, getItemsName(), type);
    }

    /**
     * Copies the labels in times order, so item positions line up with timeDatas indexes.
     */
    private ArrayList<String> getItemsName() {
        ArrayList<String> items = new ArrayList<>();
        Collections.addAll(items, times);
        return items;
    }

    /**
     * First of two chained dialogs. Picking a start date records it and opens showfinish;
     * cancelling shows a toast and does not reload.
     */
    public void showTimeSelcet() {
        MyDatePickerDialog datePickerDialog = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(boolean isShowDay, DatePicker view, String timeFormat, int year, int monthOfYear, int dayOfMonth) {
                start_year = year;
                start_month = monthOfYear;
                start_day = dayOfMonth;
                start_time = timeFormat;
                // Integer.parseInt throws if timeFormat holds anything other than digits once the
                // dashes are removed.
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

    private void showfinish() {
        // Second dialog, opened at the last end date.
        MyDatePickerDialog d = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(boolean isShowDay, DatePicker view, String timeFormat, int year, int monthOfYear, int dayOfMonth) {
                end_year = year;
                end_month = monthOfYear;
                end_day = dayOfMonth;
                end_time = timeFormat;
                endlong = Integer.parseInt(end_time.replace("-", ""));
                // An end earlier than the start only shows a toast: the end fields keep the
                // rejected values and nothing reloads. Equal dates pass.
                if (endlong < startlong) {
                    showToast("结束时间不能大于开始时间");
                } else {
                    // On a valid range the request sends start_time and end_time alongside the
                    // unchanged timeWith, and the title shows the range instead of the staff name.
                    getOrderList();
                    if (type==1){
                        headerView.getMidTextView().setText(start_time + "~" + end_time+"成交详情");
                    }else if (type==4){
                        headerView.getMidTextView().setText(start_time + "~" + end_time+"赊欠情况");
                    }else if (type==2){
                        headerView.getMidTextView().setText(start_time + "~" + end_time+"退货情况");
                    }else if (type==3){
                        headerView.getMidTextView().setText(start_time + "~" + end_time+"调换货情况");
                    }

                    // Closes the popup that started this flow.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity and still falls through to super; action_history opens the
        // period dialog and consumes the event.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_history) {
            selectTime();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sale_today, menu);
        return true;
    }

    /**
     * Same period change as the popup; start_time and end_time are cleared here too, so the
     * request is filtered by timeWith alone.
     */
    public void selectTime() {
        SingleChoiceDialog dialog = new SingleChoiceDialog(context, "请选择时间段", timeDatas, timeData, new SingleChoiceDialog.OnChoiceListener() {
            @Override
            public void OnChoice(SingleData data) {
                // The cast holds because the dialog's choices are the TimeData entries of
                // timeDatas.
                timeData = (BossTodaySaleActivity.TimeData) data;
                timeWith=timeData.getType();
                start_time = "";
                end_time = "";
                if (type==1){
                    headerView.getMidTextView().setText(staffName+timeData.getName()+"成交详情");
                }else if (type==4){
                    headerView.getMidTextView().setText(staffName+timeData.getName()+"赊欠情况");
                }else if (type==2){
                    headerView.getMidTextView().setText(staffName+timeData.getName()+"退货情况");
                }else if (type==3){
                    headerView.getMidTextView().setText(staffName+timeData.getName()+"调换货情况");
                }

                getOrderList();
            }
        });
        dialog.show();
    }

    /**
     * Response shape for the list: the BaseResp fields plus a data array of Order, parsed by
     * JsonUtil from the same body.
     */
    static class GetOrder extends BaseResp {

       private ArrayList<Order> data;

        public ArrayList<Order> getData() {
            return data;
        }

        public void setData(ArrayList<Order> data) {
            this.data = data;
        }
    }

    /**
     * One list row. Fields with SerializedName read the key named there, for example
     * order_total_money into money. The screen reads different id and code fields depending on
     * type.
     */
    static class Order {
        @SerializedName("order_type")
        String type;
        @SerializedName("create_time")
        String time;
        @SerializedName("cust_name")
        String shopName;


        @SerializedName("order_total_money")
        String money;
        @SerializedName("order_code")
        String id;
        String total_money;
        String qiankuan;
        String order_id;
        String change_id;
        String return_id;
        String change_code;
        String return_code;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getQiankuan() {
            return qiankuan;
        }

        public void setQiankuan(String qiankuan) {
            this.qiankuan = qiankuan;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getChange_code() {
            return change_code;
        }

        public void setChange_code(String change_code) {
            this.change_code = change_code;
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

        public String getChange_id() {
            return change_id;
        }

        public void setChange_id(String change_id) {
            this.change_id = change_id;
        }

        public String getReturn_id() {
            return return_id;
        }

        public void setReturn_id(String return_id) {
            this.return_id = return_id;
        }
    }

    /**
     * A non-static inner class, so onBindViewHolder can read the activity's type and resources.
     */
    class OrderAdapter extends BaseListAdapter<OrderAdapter.ViewHolder> {
        public OrderAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.boss_item_deal_detail;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            // The id text is order_code for types 1 and 4, return_code for 2 and change_code for
            // 3.
            Order order=(Order)datas.get(position);
            if (type==1||type==4){
                holder.orderId.setText(order.getId());
            }else if (type==2){
                holder.orderId.setText(order.getReturn_code());
            }else if (type==3){
                holder.orderId.setText(order.getChange_code());
            }
            holder.orderTime.setText(order.getTime());
            holder.shop.setText(order.getShopName());
              if (type==1){
                  holder.money.setText("￥ "+order.getMoney());
                  holder.img.setImageResource(R.drawable.bossorder);
              }else if (type==4){
                  holder.money.setText("￥ " + order.getQiankuan());
                  // No branch restores visibility. Because type does not change after initView,
                  // every row on a screen takes the same branch.
                  holder.img.setVisibility(View.GONE);
              }else if (type==2){
                  holder.money.setText("￥"+order.getMoney());
                  holder.img.setImageResource(R.drawable.laoban_66);
              }else if (type==3){
                  holder.money.setText("￥" + order.getMoney());
                  holder.img.setImageResource(R.drawable.bossreplace);
                  // Exchange amounts are parsed as double to pick the colour: negative values get
                  // cpb_green1 and zero or positive get cpb_orange, so "-12.5" is green. A null or
                  // non-numeric money throws here.
                  if (Double.parseDouble(order.getMoney())<0){
                      holder.money.setTextColor(getResources().getColor(R.color.cpb_green1));
                  }else{ holder.money.setTextColor(getResources().getColor(R.color.cpb_orange));}
              }
        }

        /**
         * Its five fields are filled by the matching view injector from the row view given to the
         * constructor.
         */
        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.orderId)
            TextView orderId;
            @InjectView(R.id.orderTime)
            TextView orderTime;
            @InjectView(R.id.shop)
            TextView shop;
            @InjectView(R.id.money)
            TextView money;
            @InjectView(R.id.order_img)
            ImageView img;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }
}
