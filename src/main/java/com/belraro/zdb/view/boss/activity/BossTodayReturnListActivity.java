/*
 * Shows the boss a list of return orders for a chosen period and opens a detail screen when a row
 * is tapped. initView builds six preset periods, sets the pickers' default dates to today, wires
 * the header time button and the list, then loads today's returns. The header popup, the
 * options-menu dialog and a custom start/end date pair each update the period fields and call
 * getReturnList. getReturnList queries the server, then either replaces the adapter rows or shows
 * the empty view. ReturnAdapter renders the rows, and the nested classes model the JSON reply.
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
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.MyDatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 描述：老板当天退货单列表
 */
public class BossTodayReturnListActivity extends BaseActivity {

    @InjectView(R.id.returnListView)
    ListView returnListView;
    /**
     * This is the list handed to the adapter at creation; the row click handler indexes into it.
     */
    private ArrayList<ReturnOrder> orderList;
    private ReturnAdapter adapter;
    @InjectView(R.id.header)
    HeaderView headerView;
    private TopMiddlePopup middlePopup;
    /**
     * Passed unchanged to TopMiddlePopup each time the popup is built.
     */
    public static int screenW, screenH;
    @InjectView(R.id.view)
    View viewcut;
    @InjectView(R.id.iv_null)
    LinearLayout iv_null;

    /**
     * Built in initView. Entry i pairs the label times[i] with the request type time1[i].
     */
    ArrayList<BossTodaySaleActivity.TimeData> timeDatas;
    /**
     * The selected preset. Its type goes into every list request, including one made with a custom
     * date range.
     */
    BossTodaySaleActivity.TimeData timeData;
    /**
     * The custom range as text from the pickers. Both are cleared to empty whenever a preset is
     * chosen.
     */
    String start_time, end_time;
    /**
     * The picker text with its dashes removed, parsed as an int so the end date can be compared
     * numerically with the start.
     */
    int startlong, endlong;
    /**
     * Initial dates for the start and end pickers: today at first, then the last date picked, so
     * reopening the flow starts there.
     */
    private int start_year, start_month, start_day;
    private int end_year, end_month, end_day;
    /**
     * Parallel to time1. initView loops over times.length and reads both arrays, so they must keep
     * the same length and order.
     */
    static String[] times = {"今日", "本周", "本月", "昨日", "上周", "上月"};
    static String[] time1 = {"today", "thisweek", "thismonth", "yesterday", "lastweek", "lastmonth"};

    @Override
    protected int getLayoutResId() {
        return R.layout.boss_activity_today_return_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        timeDatas = new ArrayList();
        for (int i = 0; i < times.length; i++) {
            BossTodaySaleActivity.TimeData data = new BossTodaySaleActivity.TimeData();
            data.setType(time1[i]);
            data.setName(times[i]);
            timeDatas.add(data);
        }
        // Today is the default preset, which matches the first load at the end of initView.
        timeData = timeDatas.get(0);
        final Calendar c = Calendar.getInstance();
        start_year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, and this value is passed straight to the picker as its
        // initial month.
        start_month = c.get(Calendar.MONTH);
        start_day = c.get(Calendar.DAY_OF_MONTH);
        end_year = c.get(Calendar.YEAR);
        end_month = c.get(Calendar.MONTH);
        end_day = c.get(Calendar.DAY_OF_MONTH);
        headerView.getRightPic().setImageResource(R.drawable.bosstime);
        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is rebuilt on every tap. middlePopup always refers to the latest one,
                // which the later dismiss calls close.
                setPopup(0);
                middlePopup.showAsDropDown(viewcut);
            }
        });
        // The spinner stays visible until the first request ends, when onFinish hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        orderList = new ArrayList<>();
        adapter = new ReturnAdapter(context, orderList);
        returnListView.setAdapter(adapter);
        returnListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView positions count header views, so they are subtracted first; with one
                // header, position 1 maps to orderList entry 0.
                ReturnOrder order = orderList.get(position - returnListView.getHeaderViewsCount());
                Intent intent = new Intent(context, BossReturnDetailActivity.class);
                intent.putExtra("return_id", order.getReturn_id());
                intent.putExtra("orderCode", order.getReturn_code());
                intent.putExtra("orderTime", order.getCreate_time());
                intent.putExtra("orderMoney", order.getReturn_total_money());
                startActivity(intent);
            }
        });
        getReturnList();
    }


    /**
     * The item listener picks a preset and the click listener starts the custom range flow; type
     * is passed through as given.
     */
    private void setPopup(int type) {
        middlePopup = new TopMiddlePopup(context, screenW, screenH,
                onItemClickListener, onClickListener, getItemsName(), type);
    }

    private ArrayList<String> getItemsName() {
        ArrayList<String> items = new ArrayList<>();
        Collections.addAll(items, times);
        return items;
    }

    /**
     * Starts the two-step custom range: the start picker, then the end picker.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            showTimeSelcet();
        }
    };
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes timeDatas directly because the popup lists the same labels in
            // the same order (getItemsName copies times).
            timeData = timeDatas.get(position);
            headerView.getMidTextView().setText(timeData.getName() + "退货记录");
            // Clearing the custom range means the next request carries only the preset type.
            start_time = "";
            end_time = "";
            getReturnList();
            middlePopup.dismiss();
        }
    };

    /**
     * The first step stores the chosen start date and its numeric form, then opens the end picker.
     * Cancelling hides the spinner and asks for a start time, without loading anything.
     */
    public void showTimeSelcet() {
        MyDatePickerDialog dialog = new MyDatePickerDialog(context,
                new MyDatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(boolean isShowDay, DatePicker view, String timeFormat, int year, int monthOfYear, int dayOfMonth) {
                        start_year = year;
                        start_month = monthOfYear;
                        start_day = dayOfMonth;
                        start_time = timeFormat;
                        // Integer.parseInt throws NumberFormatException if the text contains
                        // anything besides digits and dashes.
                        startlong = Integer.parseInt(start_time.replace("-", ""));
                        showfinish();
                    }

                    @Override
                    public void onCancel() {
                        mProgressBar.setVisibility(View.GONE);
                        showToast("请选择开始时间");
                    }
                }, start_year, start_month, start_day, true);
        dialog.isuptitle = false;
        dialog.setTitle("请选择开始时间");
        dialog.show();
    }

    /**
     * The second step, like the first, keeps the chosen date so the picker reopens there.
     */
    private void showfinish() {

        MyDatePickerDialog d = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {


            @Override
            public void onDateSet(boolean isShowDay, DatePicker view, String timeFormat, int year, int monthOfYear, int dayOfMonth) {
                end_year = year;
                end_month = monthOfYear;
                end_day = dayOfMonth;
                end_time = timeFormat;
                endlong = Integer.parseInt(end_time.replace("-", ""));
                // The check is strict, so an end equal to the start passes as a one-day range. An
                // earlier end only shows a toast and leaves the list and popup as they are.
                if (endlong < startlong) {
                    showToast("结束时间不能大于开始时间");
                } else {
                    getReturnList();
                    // The header title changes as soon as the request is sent; the reply arrives
                    // later in the callback.
                    headerView.getMidTextView().setText(start_time + "~" + end_time + "退货记录");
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
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.sale_today, menu);
        return true;
    }

    //选择时间段(单选)
    public void selectTime() {
        // Chooses a period from the options menu instead of the popup. The dialog marks the
        // current timeData, and a choice clears the custom range and reloads, with no popup to
        // dismiss.
        SingleChoiceDialog dialog = new SingleChoiceDialog(context, "请选择时间段", timeDatas, timeData,
                new SingleChoiceDialog.OnChoiceListener() {
                    @Override
                    public void OnChoice(SingleData data) {
                        // The cast holds because the dialog was given timeDatas, whose entries are
                        // all TimeData.
                        timeData = (BossTodaySaleActivity.TimeData) data;
                        headerView.getMidTextView().setText(timeData.getName() + "退货记录");
                        start_time = "";
                        end_time = "";
                        getReturnList();
                    }
                });
        dialog.show();
    }

    private void getReturnList() {
        // Sends the preset type plus the start and end text, which are empty unless a custom range
        // was confirmed.
        NetApi.getBossTodayReturnList(context, "", timeData.getType(), start_time, end_time, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ReturnOrderEntity returnOrderEntity = JsonUtil.fromJson(responseInfo.result, ReturnOrderEntity.class);
                // An error code of -1 counts as success. Any other code shows the empty view and
                // clears the rows, just as an empty list does.
                if (returnOrderEntity.getError() == -1) {
                    // Non-empty data hides iv_null, shows the list and replaces the adapter rows.
                    if (returnOrderEntity.getData() != null && returnOrderEntity.getData().size() > 0) {
                        ArrayList<ReturnOrder> datas = returnOrderEntity.getData();
                        if (datas != null) {
                            iv_null.setVisibility(View.GONE);
                            returnListView.setVisibility(View.VISIBLE);
                            adapter.changeData(datas);
                        }
                    } else {
                        iv_null.setVisibility(View.VISIBLE);
                        returnListView.setVisibility(View.GONE);
                        adapter.changeData(new ArrayList<>());
                        mProgressBar.setVisibility(View.GONE);
                    }
                }else { iv_null.setVisibility(View.VISIBLE);
                    returnListView.setVisibility(View.GONE);
                    adapter.changeData(new ArrayList<>());
                    mProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
                // Hides the spinner after the request ends. The empty branches also hide it
                // directly.
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                // A failed request only shows a toast, and the list keeps the rows it already had.
                showToast(error.errorMsg);
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home closes the screen and then still returns the superclass result. The history item
        // opens the period dialog and consumes the event.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_history) {
            selectTime();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Renders ReturnOrder rows from the base adapter's datas into boss_item_return_list views.
     * Being static, it holds no reference to the activity.
     */
    static class ReturnAdapter extends BaseListAdapter<ReturnAdapter.ViewHolder> {
        public ReturnAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.boss_item_return_list;
        }

        @Override
        public ReturnAdapter.ViewHolder onCreatViewHolder(View view) {
            return new ReturnAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            // datas is an untyped List, so each element is cast to ReturnOrder.
            ReturnOrder order = (ReturnOrder) datas.get(position);
            holder.orderId.setText(order.getReturn_code());
            holder.orderTime.setText(order.getCreate_time());
            holder.staff.setText("业务员: " + order.getStaff_name());
            String s=order.getReturn_total_money();
            // 金额最多保留两位小数
            if (s.indexOf(".") >= 0 && s.substring(s.indexOf("."),s.length()).length()>3) {
            holder.money.setText("退款金额："+s.substring(0,s.indexOf(".")+3)+"元");
            }else {
                holder.money.setText("退款金额："+s+"元");
            }
        }

        /**
         * Its TextViews are filled by the matching view injector when the holder is built.
         */
        static class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.orderId)
            TextView orderId;
            @InjectView(R.id.orderTime)
            TextView orderTime;
            @InjectView(R.id.staff)
            TextView staff;
            @InjectView(R.id.money)
            TextView money;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * Gson target for the list reply. The error code comes from BaseResp, and data comes from the
     * "data" key and stays null when that key is absent.
     */
    static class ReturnOrderEntity extends BaseResp {
        @SerializedName("data")
        ArrayList<ReturnOrder> data;

        public ArrayList<ReturnOrder> getData() {
            return data;
        }

        public void setData(ArrayList<ReturnOrder> data) {
            this.data = data;
        }
    }

    /**
     * One return order as parsed by Gson. Every field except cust_name maps to a JSON key of the
     * same name.
     */
    static class ReturnOrder {
        private String return_id;
        private String return_code;
        private String cust_id;

        public String getCust_id() {
            return cust_id;
        }

        public void setCust_id(String cust_id) {
            this.cust_id = cust_id;
        }

        /**
         * The JSON key staff_name fills cust_name, and get/setStaff_name read and write it, so the
         * row's staff label shows this value.
         */
        @SerializedName("staff_name")
        private String cust_name;
        private String create_time;
        private String return_total_money;

        public void setReturn_id(String return_id) {
            this.return_id = return_id;
        }

        public void setReturn_code(String return_code) {
            this.return_code = return_code;
        }

        public void setStaff_name(String staff_name) {
            this.cust_name = staff_name;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setReturn_total_money(String return_total_money) {
            this.return_total_money = return_total_money;
        }

        public String getReturn_id() {
            return return_id;
        }

        public String getReturn_code() {
            return return_code;
        }

        public String getStaff_name() {
            return cust_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getReturn_total_money() {
            return return_total_money;
        }
    }
}
