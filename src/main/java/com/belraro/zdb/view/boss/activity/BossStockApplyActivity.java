/*
 * Shows stock-apply records for a chosen period and opens a detail screen for a tapped row. The
 * period is either a preset key, picked from a popup or a dialog, or a start/end day pair picked
 * through two chained date pickers. Both routes update the shared timeData, start_time and
 * end_time fields and then call getData. getData sends these to NetApi.getApplyList, parses the
 * reply into OrderBean and hands the rows to one OrderAdapter. The empty-state layout shows when
 * the request fails, the reply is not a success, or the list is empty.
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class BossStockApplyActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @InjectView(R.id.listview)
    ListView mListView;
    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.iv_null)
    LinearLayout iv_null;
    /**
     * Created on the first successful load and reused. Later loads swap its rows with changeData.
     */
    private OrderAdapter adapter;
    /**
     * Public and static, so other code can set them; they are passed unchanged to TopMiddlePopup
     * as its size.
     */
    public static int screenW;
    public static int screenH;
    /**
     * The preset currently selected. Its type key goes with every request, even when a custom
     * range is also set.
     */
    BossTodaySaleActivity.TimeData timeData;
    ArrayList<BossTodaySaleActivity.TimeData> timeDatas;
    /**
     * time1 holds request keys and times holds display labels, paired by index. Both must keep the
     * same length and order, because initView zips them and list positions index timeDatas.
     */
    static String[] time1 = new String[]{"today", "thisweek", "thismonth", "yesterday", "lastweek", "lastmonth"};
    static String[] times = new String[]{"今日", "本周", "本月", "昨日", "上周", "上月"};
    /**
     * When true, every onResume reloads the list. Other screens can set it, and this class never
     * clears it.
     */
    public static boolean isRef=false;
    /**
     * Seeds for the date pickers, with month zero-based as in Calendar. Each picker reopens on the
     * day last picked.
     */
    private int start_year;
    private int start_month;
    private int start_day;
    private int end_year;
    private int end_month;
    private int end_day;
    /**
     * Null until a date is picked, and set to an empty string whenever a preset is chosen. Both
     * are sent with each request.
     */
    String start_time;
    String end_time;
    @InjectView(R.id.view)
    View viewcut;
    private TopMiddlePopup middlePopup;
    /**
     * Rows from the last successful load. onItemClick indexes into this list by position.
     */
    private ArrayList<OrderBean.DataBean> mList;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_boss_stock_apply;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The right header icon builds a new popup on each tap and shows it below viewcut.
        headerView.getRightPic().setImageResource(R.drawable.bosstime);
        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPopup(0);
                middlePopup.showAsDropDown(viewcut);
            }
        });
        timeDatas=new ArrayList<BossTodaySaleActivity.TimeData>();
        // Both ends start at today, so the first picker opens on the current day.
        final Calendar calendar = Calendar.getInstance();
        start_year = calendar.get(Calendar.YEAR);
        start_month = calendar.get(Calendar.MONTH);
        start_day = calendar.get(Calendar.DAY_OF_MONTH);
        end_year = calendar.get(Calendar.YEAR);
        end_month = calendar.get(Calendar.MONTH);
        end_day = calendar.get(Calendar.DAY_OF_MONTH);

        // One TimeData per preset, in array order, so timeDatas.get(i) matches row i of both the
        // popup and the dialog.
        for (int i=0;i<times.length;i++){
            BossTodaySaleActivity.TimeData timeData=new BossTodaySaleActivity.TimeData();
            timeData.setType(time1[i]);
            timeData.setName(times[i]);
            timeDatas.add(timeData);
        }
        // Loads the first preset at once. start_time and end_time are still null for this first
        // request.
        timeData=timeDatas.get(0);
        getData();
        mListView.setOnItemClickListener(this);
    }
    /**
     * orgType is forwarded unchanged (initView passes 0). The two listeners handle preset rows and
     * the custom-range action.
     */
    private void setPopup(int orgType) {
        middlePopup = new TopMiddlePopup(context, screenW, screenH, onItemClickListener, onClickListener, getItemsName(), orgType);
    }
    /**
     * Copies the labels into a fresh list for the popup, in the same order as timeDatas.
     */
    private ArrayList<String> getItemsName() {
        ArrayList<String> items = new ArrayList<String>();
        Collections.addAll(items, times);
        return items;
    }
    /**
     * First of two chained pickers: confirming a start day opens the end-day picker. Cancelling
     * hides the progress bar and shows a prompt, and leaves start_time as it was.
     */
    public void showTimeSelcet() {

        MyDatePickerDialog d = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(boolean isShowDay, DatePicker view, String timeFormat, int year, int monthOfYear, int dayOfMonth) {
                start_year = year;
                start_month = monthOfYear;
                start_day = dayOfMonth;
                start_time= timeFormat;
                // Removing hyphens turns the picked day into an integer key. For a fixed-width
                // year-month-day string, integer order equals day order. Any other non-digit left
                // in the string makes parseInt throw NumberFormatException.
                startlong=Integer.parseInt(start_time.replace("-", ""));
                showfinish();
            }

            @Override
            public void onCancel() {
                mProgressBar.setVisibility(View.GONE);
                showToast("请选择开始时间");
            }
        }, start_year, start_month, start_day, true);
        MyDatePickerDialog.isuptitle=false;
        d.setTitle("请选择开始时间");
        d.show();
    }
    /**
     * Numeric forms of start_time and end_time, kept for the range check in showfinish.
     */
    int startlong;
    int endlong;
    private void showfinish(){

        MyDatePickerDialog d = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(boolean isShowDay, DatePicker view, String timeFormat, int year, int monthOfYear, int dayOfMonth) {
                end_year = year;
                end_month = monthOfYear;
                end_day = dayOfMonth;
                end_time = timeFormat;
                endlong=Integer.parseInt(end_time.replace("-", ""));
                // A smaller end key shows a toast, and nothing reloads. Equal keys pass, giving a
                // one-day range.
                if (endlong<startlong){
                    showToast("结束时间不能大于开始时间");
                }else {
                    // timeData still holds the last preset, so the preset key and both days go to
                    // the server together. middlePopup is set here because this chain starts from
                    // the popup's own listener.
                    getData();
                    headerView.getMidTextView().setText(start_time+"~"+ end_time +"车存申请");
                    middlePopup.dismiss();
                }
            }

            @Override
            public void onCancel() {
                mProgressBar.setVisibility(View.GONE);
                showToast("请选择结束时间");
            }
        }, end_year, end_month, end_day, true);
        MyDatePickerDialog.isuptitle=false;
        d.setTitle("请选择结束时间");
        d.show();
    }
    /**
     * Position i indexes timeDatas directly, which relies on the popup listing labels in timeDatas
     * order.
     */
    private AdapterView.OnItemClickListener onItemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


            timeData=timeDatas.get(i);
            headerView.getMidTextView().setText(timeData.getName()+"车存申请");
            // Empty strings replace any custom range, so the next request carries only the preset
            // key.
            start_time="";
            end_time="";
            getData();
            middlePopup.dismiss();

        }
    };
    /**
     * The popup's custom-range action. The popup stays open until a valid end day is chosen.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            showTimeSelcet();

        }
    };
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu: this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.sale_today, menu);
        return true;
    }
    /**
     * Shows the progress bar and requests the list for the current period. onFinish hides the bar
     * again.
     */
    private void getData() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getApplyList(context, timeData.getType(),start_time,end_time, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                OrderBean m = JsonUtil.fromJson(responseInfo.result, OrderBean.class);
                // An error value of -1 marks success; any other value is handled as no data.
                if(m.getError() == -1){
                    iv_null.setVisibility(View.GONE);
                    // The cast requires the parsed list to be an ArrayList. mList is the same list
                    // the adapter receives, so tap positions match the rows shown.
                    mList = (ArrayList<OrderBean.DataBean>) m.getData();
                    if (adapter == null) {
                        adapter = new OrderAdapter(context,mList);
                        mListView.setAdapter(adapter);
                    } else {
                        adapter.changeData(mList);
                    }
                    // An empty list still replaces the adapter's rows before the empty-state
                    // layout is shown.
                    if (mList.size() <= 0) {
                        iv_null.setVisibility(View.VISIBLE);
                    }
                }else{
                    // Clears the rows by passing an empty list once an adapter exists, so rows
                    // from an earlier period do not stay on screen.
                    iv_null.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                    ArrayList<OrderBean.DataBean> ll=new ArrayList<>();
                    if (adapter != null) {
                        adapter.changeData(ll);
                    }
                }

            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                // On failure the previous rows stay in the adapter while the empty-state layout
                // and error message are shown.
                iv_null.setVisibility(View.VISIBLE);
                showToast(error.errorMsg);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Sends the tapped row's apply id under the key "orerId", spelled exactly as here.
        Intent intent=new Intent(context,BossStockApplySureActivity.class);
        intent.putExtra("orerId",mList.get(i).getApply_id());
        startActivity(intent);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads with the current period only while isRef is true.
        if (isRef){
            getData();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity and still falls through to the default handling. The history
        // item opens the preset dialog and consumes the event.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_history) {
            selectTime();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    public void selectTime() {

        // A second way to pick a preset, from the menu. Like the popup, it clears start_time and
        // end_time.
        SingleChoiceDialog dialog = new SingleChoiceDialog(context, "请选择时间段", timeDatas, timeData, new SingleChoiceDialog.OnChoiceListener() {
            @Override
            public void OnChoice(SingleData data) {
                // The cast holds because the dialog was given timeDatas, so every choice is a
                // TimeData.
                timeData = (BossTodaySaleActivity.TimeData) data;
                headerView.getMidTextView().setText(timeData.getName()+"车存申请订单");
                start_time="";
                end_time="";
                getData();
            }
        });
        dialog.show();
    }
    /**
     * Binds each apply record to a row built from item_stock_apply, through the ViewHolder below.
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
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final View convertview, final int position) {
            // Values go by code, not by view name: apply code to tvStaffName, create time to
            // tvCreatTime, staff name to tvOrderStatus. Prefixing an empty string turns a null
            // value into the text null.
            final OrderBean.DataBean order = (OrderBean.DataBean) datas.get(position);

            holder.tvStaffName.setText("" + order.getApply_code());
            holder.tvCreatTime.setText("" + order.getCreate_time());
            holder.tvOrderStatus.setText("" + order.getStaff_name());
            holder.status.setText(order.getStatus_name());
            // Visibility is set on every bind because row views are reused.
            holder.status.setVisibility(View.VISIBLE);
            // The colour is chosen from the status label text, and any label besides the two
            // listed gets blue. A null label throws NullPointerException, since a switch on a
            // String dereferences it.
            switch (order.getStatus_name()){

                case "未审核":
                    holder.status.setBackgroundColor(getResources().getColor(R.color.cpb_orange1));
                    break;
                case "已审核":
                    holder.status.setBackgroundColor(getResources().getColor(R.color.cpb_orange));
                    break;
                default:
                    holder.status.setBackgroundColor(getResources().getColor(R.color.blue1));
            }

            holder.tv_cut.setVisibility(View.VISIBLE);
        }

        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.tv_staff_name)
            TextView tvStaffName;
            @InjectView(R.id.tv_creat_time)
            TextView tvCreatTime;
            @InjectView(R.id.tv_order_status)
            TextView tvOrderStatus;
            @InjectView(R.id.rootview)
            LinearLayout rootview;
            @InjectView(R.id.status)
            TextView status;
            @InjectView(R.id.tv_cut)
            TextView tv_cut;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }
    /**
     * Shape of the list reply: an error code, where -1 means success, a message, and the list of
     * records.
     */
    class OrderBean{

        private int error;
        private String msg;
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

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One apply record, with every field held as a String. The adapter reads apply_code,
         * create_time, staff_name and status_name, and onItemClick reads apply_id.
         */
        public class DataBean {

            private String apply_id;
            private String apply_code;
            private String depot_id;
            private String org_parent_id;
            private String staff_id;
            private String apply_status;
            private String apply_total_money;
            private String apply_remark;
            private String is_admin_order;
            private String create_id;
            private String create_time;
            private String checker_id;
            private String checker_time;
            private String accept_time;
            private String is_cancel;
            private String cancel_time;
            private String cancel_id;
            private String status_name;
            private String staff_name;
            public String getStatus_name() {
                return status_name;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }
            public String getApply_id() {
                return apply_id;
            }

            public void setApply_id(String apply_id) {
                this.apply_id = apply_id;
            }

            public String getApply_code() {
                return apply_code;
            }

            public void setApply_code(String apply_code) {
                this.apply_code = apply_code;
            }

            public String getDepot_id() {
                return depot_id;
            }

            public void setDepot_id(String depot_id) {
                this.depot_id = depot_id;
            }

            public String getOrg_parent_id() {
                return org_parent_id;
            }

            public void setOrg_parent_id(String org_parent_id) {
                this.org_parent_id = org_parent_id;
            }

            public String getStaff_id() {
                return staff_id;
            }

            public void setStaff_id(String staff_id) {
                this.staff_id = staff_id;
            }

            public String getApply_status() {
                return apply_status;
            }

            public void setApply_status(String apply_status) {
                this.apply_status = apply_status;
            }

            public String getApply_total_money() {
                return apply_total_money;
            }

            public void setApply_total_money(String apply_total_money) {
                this.apply_total_money = apply_total_money;
            }

            public String getApply_remark() {
                return apply_remark;
            }

            public void setApply_remark(String apply_remark) {
                this.apply_remark = apply_remark;
            }

            public String getIs_admin_order() {
                return is_admin_order;
            }

            public void setIs_admin_order(String is_admin_order) {
                this.is_admin_order = is_admin_order;
            }

            public String getCreate_id() {
                return create_id;
            }

            public void setCreate_id(String create_id) {
                this.create_id = create_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getChecker_id() {
                return checker_id;
            }

            public void setChecker_id(String checker_id) {
                this.checker_id = checker_id;
            }

            public String getChecker_time() {
                return checker_time;
            }

            public void setChecker_time(String checker_time) {
                this.checker_time = checker_time;
            }

            public String getAccept_time() {
                return accept_time;
            }

            public void setAccept_time(String accept_time) {
                this.accept_time = accept_time;
            }

            public String getIs_cancel() {
                return is_cancel;
            }

            public void setIs_cancel(String is_cancel) {
                this.is_cancel = is_cancel;
            }

            public String getCancel_time() {
                return cancel_time;
            }

            public void setCancel_time(String cancel_time) {
                this.cancel_time = cancel_time;
            }

            public String getCancel_id() {
                return cancel_id;
            }

            public void setCancel_id(String cancel_id) {
                this.cancel_id = cancel_id;
            }
            public String getStaff_name() {
                return staff_name;
            }

            public void setStaff_name(String staff_name) {
                this.staff_name = staff_name;
            }
        }
    }
}
