/*
 * Shows goods ranked by sales for one staff member over a date range the user picks. initView
 * loads the company's staff from the local database, sets both pickers to today, and opens the
 * start-date picker and the staff chooser. Accepting a start date opens the end-date picker, and
 * an end date not before the start commits the range and calls getData. getData sends the range
 * and the staff id through NetApi, parses the JSON reply into RanknewBean and hands its list to
 * RankAdapter. Picking another staff member reloads only once a range has been committed.
 */
package com.belraro.zdb.view.boss.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.boss.Staff;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.StringUtils;
import com.belraro.zdb.view.dialog.StaffChoiceDialog;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.MyDatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @Description: 商品销量排名(自定义时间)
 */
public class BossGoodsSortActivity extends BaseActivity {

    /**
     * Set by BossGoodsSortActivity$$ViewInjector.inject and cleared by its reset, which is why
     * these fields are not private.
     */
    @InjectView(R.id.list)
    ListView mList;

    @InjectView(R.id.header)
    HeaderView headerView;
    RankAdapter adapter;

    /**
     * Staff member whose ranking is requested; it stays null when the company has no staff and is
     * replaced on every choice in the staff dialog.
     */
    Staff curStaff;
    /**
     * The committed range as the picker's formatted strings, sent unchanged to the server; both
     * stay unset until the first end date is accepted.
     */
    String start_time, end_time;
    /** The start date picked for a range; start_time/end_time take the range once showfinish accepts it. */
    String picked_start;
    // 日期去掉"-"后的数字,用于比较先后
    int startlong, endlong;

    /**
     * Backing list for the adapter; getData replaces it with the list from each successful reply,
     * so any other reference to the old list no longer matches what is shown.
     */
    private ArrayList<RListEntity> ranks;
    ArrayList<Staff> staffs;

    /**
     * Last chosen start date with a zero-based month, as Calendar and DatePicker use, passed back
     * so the start picker reopens on it.
     */
    private int start_year;
    private int start_month;
    private int start_day;

    /**
     * Last chosen end date, kept the same way for the end picker; it is updated even when the end
     * is rejected for being before the start.
     */
    private int end_year;
    private int end_month;
    private int end_day;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_boss_goods_sort;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Defaults to the first staff member of the company; curStaff stays null if there are
        // none, and getData then asks for a staff member instead of loading.
        staffs = DBHelper.getStaffByCompanyId(SDApp.getCompanyId());
        if (staffs != null && staffs.size() > 0) {
            curStaff = staffs.get(0);
        }
        // Both dates begin at today, so the first start and end pickers open on the current day.
        final Calendar calendar = Calendar.getInstance();
        start_year = calendar.get(Calendar.YEAR);
        start_month = calendar.get(Calendar.MONTH);
        start_day = calendar.get(Calendar.DAY_OF_MONTH);

        end_year = calendar.get(Calendar.YEAR);
        end_month = calendar.get(Calendar.MONTH);
        end_day = calendar.get(Calendar.DAY_OF_MONTH);


        ranks = new ArrayList<BossGoodsSortActivity.RListEntity>();
        adapter = new RankAdapter(context, ranks);
        mList.setAdapter(adapter);
        // Both dialogs open on entry; nothing loads until an end date is accepted, because a staff
        // choice only reloads when a range exists.
        showTimeSelcet();
        selectStaff();
        // The header's right image reopens the date flow, and its right view, given an icon,
        // reopens the staff chooser.
        headerView.getRightPic().setImageResource(R.drawable.bosstime);
        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeSelcet();
            }
        });
        headerView.getRightText().setImageResource(R.drawable.icon_action_corp_add);
        headerView.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectStaff();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.boss_screenstaff, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Each branch acts and then falls through to the superclass, whose result is returned.
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.screen) {
            selectStaff();
        } else if (id == R.id.time) {
            showTimeSelcet();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the chooser with the current staff preselected; a choice retitles the header and
     * reloads for the committed range, while cancelling keeps the previous staff, hides the
     * progress bar and asks for a choice.
     */
    public void selectStaff() {
        StaffChoiceDialog dialog = new StaffChoiceDialog(context, staffs, curStaff,
                new StaffChoiceDialog.OnChoiceStaffListener() {
                    @Override
                    public void OnChoiceStaff(Staff staff) {
                        curStaff = staff;
                        headerView.getMidTextView().setText(curStaff.getName() + "商品销量排名");
                        if (!StringUtils.isEmpty(start_time) && !StringUtils.isEmpty(end_time)) {
                            getData();
                        }
                    }

                    @Override
                    public void Cancel() {
                        mProgressBar.setVisibility(View.GONE);
                        showToast("请选择业务员");
                    }
                });
        dialog.show();
    }

    /**
     * First of two chained pickers, opened at the last chosen start date; cancelling leaves the
     * committed range and the list as they were.
     */
    public void showTimeSelcet() {
        //选择开始时间
        MyDatePickerDialog datePickerDialog = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(boolean isShowDay, DatePicker view, String timeFormat, int year, int monthOfYear, int dayOfMonth) {

                start_year = year;
                start_month = monthOfYear;
                start_day = dayOfMonth;
                picked_start = timeFormat;
                // Digits only, so showfinish can compare the dates as ints; parseInt throws if
                // timeFormat holds any non-digit character other than a dash.
                startlong = Integer.parseInt(picked_start.replace("-", ""));

                //选择结束时间
                showfinish();

            }

            @Override
            public void onCancel() {
                mProgressBar.setVisibility(View.GONE);
                showToast("请选择开始时间");
            }
        }, start_year, start_month, start_day, true);
        // A static flag shared by every MyDatePickerDialog, set to false before each show.
        MyDatePickerDialog.isuptitle = false;
        datePickerDialog.setTitle("请选择开始时间");
        datePickerDialog.show();
    }

    /**
     * Called only from the start picker's onDateSet, so startlong and picked_start are always set
     * by the time this listener runs.
     */
    private void showfinish() {
        //选择结束日期的界面
        MyDatePickerDialog d = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(boolean isShowDay, DatePicker view, String timeFormat, int year, int monthOfYear, int dayOfMonth) {

                end_year = year;
                end_month = monthOfYear;
                end_day = dayOfMonth;
                endlong = Integer.parseInt(timeFormat.replace("-", ""));

                // An end before the start only shows a message; the list keeps its previous
                // contents and range.
                if (endlong < startlong) {
                    showToast("结束时间不能小于开始时间");
                } else {
                    // Start and end are committed together, so start_time never holds a start
                    // whose end was not accepted.
                    start_time = picked_start;
                    end_time = timeFormat;
                    getData();
                }
            }

            @Override
            public void onCancel() {
                mProgressBar.setVisibility(View.GONE);
                showToast("请选择结束时间");
            }
        }, end_year, end_month, end_day, true);
        MyDatePickerDialog.isuptitle = false;
        d.setTitle("请选择结束时间");
        d.show();

    }

    private void getData() {
        // Without a staff member no request is made; the progress bar is hidden and the user is
        // asked to choose one.
        if (curStaff == null) {
            mProgressBar.setVisibility(View.GONE);
            showToast("请选择业务员");
            return;
        }
        // onFinish hides the progress bar; onFailure only shows the error text and leaves the list
        // as it was.
        NetApi.getBossGoodsSort(context, start_time, end_time, curStaff.getId(), new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                RanknewBean rankBean = JsonUtil.fromJson(responseInfo.result, RanknewBean.class);
                // An error value of -1 is the only one treated as success; any other value shows
                // the server's message and empties the list.
                if (rankBean.getError() == -1) {
                    // Clearing here only empties the old list object; the next line replaces it
                    // whatever the result, with an empty list when the data field is null.
                    if (rankBean.getData() != null && rankBean.getData().size() > 0) {
                        ranks.clear();
                    }
                    ranks = rankBean.getData() != null ? rankBean.getData() : new ArrayList<RListEntity>();
                    // The adapter is given the new list, because ranks now refers to a different
                    // object from the one passed at construction.
                    adapter.changeData(ranks);
                } else {
                    showToast(rankBean.getMsg());
                    ranks.clear();
                    adapter.changeData(ranks);
                }
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
            }
        });
    }

    /**
     * Binds each RListEntity to a boss_item_rank_role row through ViewHolder; the list has a raw
     * type, so entries are cast in onBindViewHolder.
     */
    static class RankAdapter extends BaseListAdapter<RankAdapter.ViewHolder> {

        public RankAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.boss_item_rank_role;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            RListEntity rank = (RListEntity) datas.get(position);
            // Position is zero-based, so the first row shows 1; the number goes into mName and the
            // goods name into mRank.
            holder.mName.setText(position + 1 + "");
            holder.mRank.setText(rank.getGoods_name());
            if (rank.getNumber().equals("0")) {
                holder.mValue.setText("0");
            } else {
                holder.mValue.setText(rank.getNumber());

            }
            // The mMaoli view is hidden on every row, so total_money is never shown.
            holder.mMaoli.setVisibility(View.GONE);
        }

        static class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.child)
            LinearLayout mChild;
            @InjectView(R.id.rank)
            TextView mRank;
            @InjectView(R.id.name)
            TextView mName;
            @InjectView(R.id.value)
            TextView mValue;
            @InjectView(R.id.maoli)
            TextView mMaoli;

            public ViewHolder(View view) {
                super(view);
            }
        }

    }


    /**
     * Gson target for the whole reply: data holds the rows, error decides between success and
     * failure in getData, and msg is shown on failure.
     */
    class RanknewBean {
        private ArrayList<RListEntity> data;
        private int error;
        private String msg;
        private boolean status;

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setError(int error) {
            this.error = error;
        }

        public ArrayList<RListEntity> getData() {
            return data;
        }


        public void setData(ArrayList<RListEntity> data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public boolean getStatus() {
            return status;
        }

        public int getError() {
            return error;
        }

        public String getMsg() {
            return msg;
        }
    }

    /**
     * One ranked goods entry as sent by the server; the adapter shows only goods_name and number.
     */
    public class RListEntity {
        private String unit_name;
        private String sort;
        /**
         * Filled from the JSON key num_des rather than from a key named after the field.
         */
        @SerializedName("num_des")
        private String number;
        private String goods_name;
        private String good_spec;
        private String total_money;

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGood_spec() {
            return good_spec;
        }

        public void setGood_spec(String good_spec) {
            this.good_spec = good_spec;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }
    }


}
