/*
 * Shows the boss-side list of stock return requests for a chosen time span and opens a detail
 * screen for a tapped row. initView builds the preset spans, seeds the date fields with today and
 * calls getData, which sends the current preset type plus optional start and end strings through
 * NetApi.getReturnStockList and feeds the parsed OrderBean rows into OrderAdapter. The span can be
 * changed from the header popup, from the options menu dialog, or through a start-then-end date
 * picker pair. Each of these paths updates the header title and calls getData again. mList holds
 * the rows from the last successful load, and onItemClick indexes it by position.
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
import java.util.List;

/**
 * Description: 老板端 仓库退货申请单
 */
public class BossStockReturnActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @InjectView(R.id.listview)
    ListView mListView;
    /**
     * start_time and end_time hold a custom span as the picked date strings; choosing a preset
     * resets both to empty, so the request then carries only the preset type.
     */
    String start_time;
    String end_time;
    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.iv_null)
    LinearLayout iv_null;
    /**
     * Static flag checked in onResume; while it is true, every return to this screen reloads the
     * list.
     */
    public static boolean isRef = false;
    /**
     * time1 holds the type values sent with the request and times holds the matching labels,
     * paired by index; initView loops over times.length while indexing time1, so both arrays must
     * keep the same length and order.
     */
    static String[] time1 = new String[]{"today", "thisweek", "thismonth", "yesterday","lastweek","lastmonth",};
    static String[] times = new String[]{"今日", "本周", "本月", "昨日","上周","上月"};
    /**
     * Currently selected preset; its type goes into every getData request, including those that
     * also carry a custom start and end.
     */
    BossTodaySaleActivity.TimeData timeData;
    ArrayList<BossTodaySaleActivity.TimeData> timeDatas;
    @InjectView(R.id.view)
    View viewcut;
    /**
     * Date parts used as the initial values of the start and end pickers; they are seeded from
     * Calendar, whose MONTH is zero-based, and later overwritten with whatever the picker callback
     * reports.
     */
    private int start_year;
    private int start_month;
    private int start_day;
    private int end_year;
    private int end_month;
    private int end_day;
    private OrderAdapter adapter;
    private ArrayList<OrderBean.DataBean> mList;
    /**
     * Picked dates as ints with the dashes removed, compared in showfinish to reject an end before
     * the start.
     */
    int startlong;
    int endlong;
    private TopMiddlePopup middlePopup;
    /**
     * Read by setPopup as the screen size handed to TopMiddlePopup.
     */
    public static int screenW,screenH;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_boss_stock_apply;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headerView.getMidTextView().setText("今日退库申请单");
        headerView.getRightPic().setImageResource(R.drawable.bosstime);
        // A fresh popup is built on every tap, always with index 0, and is shown as a drop-down
        // under viewcut.
        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPopup(0);
                middlePopup.showAsDropDown(viewcut);
            }
        });
        // One TimeData per preset in times order, so a position in the popup or the choice dialog
        // maps straight onto timeDatas.
        timeDatas=new ArrayList<>();
        for (int i=0;i<times.length;i++){
            BossTodaySaleActivity.TimeData timeData=new BossTodaySaleActivity.TimeData();

            timeData.setType(time1[i]);
            timeData.setName(times[i]);
            timeDatas.add(timeData);

        }
        // Default to the first preset and seed both pickers with today's date before the first
        // load.
        timeData=timeDatas.get(0);
        Calendar calendar = Calendar.getInstance();
        start_year = calendar.get(Calendar.YEAR);
        start_month = calendar.get(Calendar.MONTH);
        start_day = calendar.get(Calendar.DAY_OF_MONTH);

        end_year =calendar.get(Calendar.YEAR);
        end_month =calendar.get(Calendar.MONTH);
        end_day = calendar.get(Calendar.DAY_OF_MONTH);
        getData();

        mListView.setOnItemClickListener(this);

    }
    /**
     * Hands the popup onItemClickListener for preset rows and onClickListener, which starts the
     * custom date flow, along with the labels and the initial index.
     */
    private void setPopup(int index){
        middlePopup = new TopMiddlePopup(context, screenW, screenH, onItemClickListener, onClickListener,
                getItemsName(),index);

    }
    /**
     * Copies the labels in the same order as timeDatas, so a popup position indexes both lists.
     */
    private ArrayList<String> getItemsName() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < times.length; i++) {
            list.add(times[i]);
        }
        return list;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showTimeSelcet();
        }
    };

    /**
     * Choosing a preset clears any custom span so the next request uses only the preset type,
     * retitles the header and reloads before closing the popup.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            timeData = timeDatas.get(position);
            headerView.getMidTextView().setText(timeData.getName() + "退库申请单");
            start_time = "";
            end_time = "";
            getData();
            middlePopup.dismiss();

        }
    };
    /**
     * First of two chained pickers, opened at the stored start date; confirming stores the start
     * parts and string and then opens showfinish, while cancelling hides the progress bar, shows a
     * prompt and ends the flow without opening the end picker.
     */
    public void showTimeSelcet(){
        MyDatePickerDialog d = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(boolean isShowDay, DatePicker view, String timeFormat, int year, int monthOfYear, int dayOfMonth) {
                start_year = year;
                start_month = monthOfYear ;
                start_day = dayOfMonth;
                start_time = timeFormat;
                // Stripping the dashes and parsing the rest as an int lets plain integer
                // comparison order two days, provided both strings share the same digit layout;
                // the string must hold only digits and dashes, or parseInt throws
                // NumberFormatException.
                startlong=Integer.parseInt(start_time.replace("-",""));
                showfinish();
            }

            @Override
            public void onCancel() {
                mProgressBar.setVisibility(View.GONE);
                showToast("请选择开始时间");
            }
        },start_year, start_month, start_day,true);
        MyDatePickerDialog.isuptitle= false;
        d.setTitle("请选择开始时间");
        d.show();
    }
    /**
     * Second picker, opened at the stored end date and reached only after a start date has been
     * confirmed.
     */
    private void showfinish() {
        MyDatePickerDialog d = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(boolean isShowDay, DatePicker view, String timeFormat, int year, int monthOfYear, int dayOfMonth) {
                end_year = year;
                end_month = monthOfYear ;
                end_day = dayOfMonth;
                end_time = timeFormat;
                endlong=Integer.parseInt(end_time.replace("-",""));

                // An end earlier than the start only shows a toast: the picked end is still stored
                // and nothing reloads; equal values pass, so a single-day span is accepted.
                if (endlong < startlong) {
                    showToast("结束时间不能大于开始时间");
                } else {
                    // Loads with the custom start and end strings, titles the header with the
                    // span, and dismisses the popup that began the flow.
                    getData();
                    headerView.getMidTextView().setText(start_time + "~" + end_time + "退库申请单");
                    middlePopup.dismiss();
                }

            }

            @Override
            public void onCancel() {
                mProgressBar.setVisibility(View.GONE);
                showToast("请选择结束时间");
            }
        },end_year, end_month, end_day,true);
        MyDatePickerDialog.isuptitle= false;
        d.setTitle("请选择结束时间");
        d.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu's item clicks are handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.sale_today, menu);
        return true;
    }
    /**
     * Shows the progress bar, then requests the list for timeData's type with the current
     * start_time and end_time; the callback parses the body into OrderBean and treats error == -1
     * as success.
     */
    private void getData() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getReturnStockList( context,timeData.getType(), start_time, end_time, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                OrderBean orderBean = JsonUtil.fromJson(responseInfo.result,OrderBean.class);
                // On success the empty placeholder is hidden and the rows are kept in mList; the
                // adapter is created on the first load and handed the new list afterwards, and an
                // empty list shows the placeholder again.
                if(orderBean.getError() == -1){
                    iv_null.setVisibility(View.GONE);
                    mList = (ArrayList<OrderBean.DataBean>) orderBean.getData();
                    if(adapter == null){
                        adapter = new OrderAdapter(context,mList);
                        mListView.setAdapter(adapter);
                    }else{
                        adapter.setData(mList);
                    }
                    if(mList.size()<=0) iv_null.setVisibility(View.VISIBLE);
                }else{
                    // Any other error code empties the adapter with a new list and shows the
                    // placeholder, while mList keeps the previous rows.
                    mProgressBar.setVisibility(View.GONE);
                    ArrayList<OrderBean.DataBean> ll=new ArrayList<>();
                    iv_null.setVisibility(View.VISIBLE);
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
                iv_null.setVisibility(View.VISIBLE);
                showToast(error.errorMsg);
            }
        });
    }
    /**
     * Response body shape filled by JsonUtil.fromJson in getData: an error code, a message and the
     * list of return requests.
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
         * One return request with every field held as a string; OrderAdapter shows return_code,
         * create_time, staff_name and status_name or a label derived from return_status, and
         * onItemClick passes return_id on.
         */
        public class DataBean {
            private String return_id;
            private String return_code;
            private String depot_id;
            private String org_parent_id;
            private String staff_id;
            private String return_status;
            private String return_remark;
            private String is_admin_order;
            private String create_id;
            private String create_time;
            private String checker_id;
            private String checker_time;
            private String accept_time;
            private String is_cancel;
            private String cancel_time;
            private String cancel_id;
            private String staff_name;
            private String status_name;

            public String getStatus_name() {
                return status_name;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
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

            public String getReturn_status() {
                return return_status;
            }

            public void setReturn_status(String return_status) {
                this.return_status = return_status;
            }

            public String getReturn_remark() {
                return return_remark;
            }

            public void setReturn_remark(String return_remark) {
                this.return_remark = return_remark;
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

    /**
     * Row adapter over DataBean items using the item_stock_apply layout; the items arrive through
     * the constructor on the first load and through setData or changeData on later ones.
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
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            // tvStaffName shows return_code, tvCreatTime shows create_time and tvOrderStatus shows
            // staff_name.
            final OrderBean.DataBean order = (OrderBean.DataBean) datas.get(position);
            holder.tvStaffName.setText("" + order.getReturn_code());
            holder.tvCreatTime.setText("" + order.getCreate_time());
            holder.tvOrderStatus.setText("" + order.getStaff_name());
            // status starts with the response's status_name; the switch below replaces the text
            // and sets a color only for codes "1" to "4", so for example "3" shows its own label
            // on a green background, and any other code keeps status_name with the background the
            // view already had.
            holder.status.setText(((OrderBean.DataBean) datas.get(position)).getStatus_name());
            holder.status.setVisibility(View.VISIBLE);
            switch (order.getReturn_status()) {
                case "1"://未审核
                    holder.status.setText("未审核");
                    holder.status.setBackgroundColor(BossStockReturnActivity.this.getResources().getColor(R.color.cpb_orange1));
                    break;
                case "2"://已审核
                    holder.status.setText("已审核");
                    holder.status.setBackgroundColor(BossStockReturnActivity.this.getResources().getColor(R.color.cpb_orange));
                    break;
                case "3"://已入库
                    holder.status.setText("已入库");
                    holder.status.setBackgroundColor(BossStockReturnActivity.this.getResources().getColor(R.color.cpb_green));
                    break;
                case "4"://已收货
                    holder.status.setText("已收货");
                    holder.status.setBackgroundColor(BossStockReturnActivity.this.getResources().getColor(R.color.blue1));
                    break;
            }

            holder.tv_cut.setVisibility(View.VISIBLE);


        }

        /**
         * Its fields are filled by the matching view injector from these ids once the row view is
         * passed in.
         */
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the detail screen for the tapped row, passing its return_id under the key
        // "orerId", which the receiving activity has to read with the same spelling; position
        // indexes mList, so this relies on mList matching what the adapter shows.
        Intent i =new Intent(context,BossStockReturnSureActivity.class);
        i.putExtra("orerId",mList.get(position).getReturn_id());
        startActivity(i);
    }

    @Override
    public void onResume(){
        // Reloads with the current preset and span when isRef is set; the flag is not cleared
        // here.
        super.onResume();
        if(isRef)
            getData();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity and still falls through to the base class; the history item
        // opens the preset dialog and consumes the event.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }  else if (item.getItemId() == R.id.action_history) {
            selectTime();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Same preset choice as the header popup, but through a SingleChoiceDialog given the current
     * timeData; a choice clears the custom span, retitles the header and reloads.
     */
    public void selectTime(){
        SingleChoiceDialog dialog =new SingleChoiceDialog(context, "请选择时间段", timeDatas, timeData, new SingleChoiceDialog.OnChoiceListener() {
            @Override
            public void OnChoice(SingleData data) {
                timeData = (BossTodaySaleActivity.TimeData) data;
                headerView.getMidTextView().setText(timeData.getName()+"退库申请");
                start_time = "";
                end_time = "";
                getData();

            }
        });
        dialog.show();
    }
}
