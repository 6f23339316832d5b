/*
 * Lets the user pick a date range and shows a staff ranking for it. showTimeSelcet opens a
 * start-date dialog whose callback opens showfinish, and the end-date callback checks the order
 * before calling getData. getData sends both date strings through NetApi, parses the reply into
 * RanknewBean and hands its RListEntity list to RankAdapter, one row per entry. The date fields
 * are shared across dialogs, so each reopening starts on the last picked dates.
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

import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.MyDatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BossPersonSortActivity extends BaseActivity {
    @InjectView(R.id.list)
    ListView mList;
    @InjectView(R.id.header)
    HeaderView headerView;
    /**
     * Built once in initView over ranks; later results reach it only through changeData.
     */
    RankAdapter adapter;
    /**
     * Date parts that seed the dialogs; months start as the zero-based Calendar.MONTH value, and
     * each pick overwrites them.
     */
    private int start_year;
    private int start_month;
    private int start_day;
    private int end_year;
    private int end_month;
    private int end_day;
    /**
     * getData points this at every successful result before handing it to the adapter.
     */
    private ArrayList<RListEntity> ranks;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_boss_person_sort;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both ends start at today, so the first dialogs open on the current date.
        Calendar ca = Calendar.getInstance();
        //获取年月日
        start_year = ca.get(Calendar.YEAR);
        start_month = ca.get(Calendar.MONTH);
        start_day = ca.get(Calendar.DAY_OF_MONTH);
        end_year = ca.get(Calendar.YEAR);
        end_month = ca.get(Calendar.MONTH);
        end_day = ca.get(Calendar.DAY_OF_MONTH);
        ranks = new ArrayList<BossPersonSortActivity.RListEntity>();
        adapter = new RankAdapter(context, ranks);
        mList.setAdapter(adapter);
        // Asks for a range at once; nothing loads until both dates are picked.
        showTimeSelcet();
        headerView.getRightPic().setImageResource(R.drawable.bosstime);
        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeSelcet();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
// Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.boss_screen, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.screen) {
            showTimeSelcet();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * start_time and end_time keep the picker's formatted text sent to the server; startlong and
     * endlong hold the same dates without dashes, parsed as ints for comparing.
     */
    String start_time;
    int startlong;
    int endlong;
    String end_time;

    public void showTimeSelcet() {
        MyDatePickerDialog dialog = new MyDatePickerDialog(context,
                new MyDatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(boolean isShowDay,
                                          DatePicker view, String timeFormat, int year, int monthOfYear,
                                          int dayOfMonth) {
                        start_year = year;
                        start_month = monthOfYear;
                        start_day = dayOfMonth;
                        start_time = timeFormat;
                        // Removing dashes turns text shaped like YYYY-MM-DD into digits YYYYMMDD,
                        // so int order matches date order while each part has fixed width;
                        // parseInt throws NumberFormatException on any other non-digit.
                        startlong = Integer.parseInt(start_time.replace("-", ""));
                        // The end dialog opens only after a start is set; cancelling instead shows
                        // a prompt and fetches nothing.
                        showfinish();
                    }


                    @Override
                    public void onCancel() {
                        // Hides the progress bar the base activity provides and toasts a prompt to
                        // choose a start date.
                        mProgressBar.setVisibility(View.GONE);
                        showToast("请选择开始时间");
                    }
                }, start_year, start_month, start_day, true);
        // isuptitle is static, so this setting reaches every MyDatePickerDialog; it is set before
        // each dialog is shown.
        MyDatePickerDialog.isuptitle = false;
        dialog.setTitle("请选择开始时间");
        dialog.show();
    }

    private void showfinish() {
        MyDatePickerDialog d = new MyDatePickerDialog(context,
                new MyDatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(boolean isShowDay,
                                          DatePicker view, String timeFormat, int year, int monthOfYear,
                                          int dayOfMonth) {
                        end_year = year;
                        end_month = monthOfYear;
                        end_day = dayOfMonth;
                        end_time = timeFormat;
                        endlong = Integer.parseInt(end_time.replace("-", ""));
                        // Equal dates pass, so a one-day range is allowed; an earlier end only
                        // toasts and leaves the list unchanged until the chain is started again.
                        if (endlong < startlong) {
                            showToast("结束时间不能小于开始时间");
                        } else {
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

        // Sends the formatted strings, not the parsed ints; the reply arrives on this callback.
        NetApi.getBossRankRolenew(context, start_time, end_time, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                RanknewBean rankBean = JsonUtil.fromJson(responseInfo.result, RanknewBean.class);
                // An error value of -1 marks success; any other value shows the server's msg and
                // keeps the current rows.
                if (rankBean.getError() == -1) {
                    // Clearing only runs when data is non-empty, but the next line replaces the
                    // list whatever it holds, with missing data becoming an empty list.
                    if ((rankBean.getData() != null) && (rankBean.getData().size() > 0)) {
                        ranks.clear();
                    }
                    ranks = rankBean.getData() != null ? rankBean.getData() : new ArrayList<RListEntity>();
                    // The adapter was built over the first list object, so changeData is what
                    // makes it draw the new one.
                    adapter.changeData(ranks);
                } else {
                    showToast(rankBean.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // The progress bar is hidden here, not in onSuccess or onFailure.
                mProgressBar.setVisibility(View.GONE);
            }


            @Override
            public void onFailure(HttpException error) {
                // A failed request only shows errorMsg; the rows on screen stay as they were.
                showToast(error.errorMsg);
            }
        });
    }

    /**
     * Shape the reply is parsed into: status, an error code compared with -1, a message and the
     * ranking entries in data.
     */
    class RanknewBean {

        private boolean status;
        private int error;
        private ArrayList<RListEntity> data;
        private String msg;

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
     * One ranking entry; every value, money included, is held as a string and shown as given.
     */
    public class RListEntity {
        private String staff_id;
        private String staff_name;
        private String total;
        private String total_money;

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        private String sort;

        public void setStaff_id(String staff_id) {
            this.staff_id = staff_id;
        }

        public void setStaff_name(String staff_name) {
            this.staff_name = staff_name;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getStaff_id() {
            return staff_id;
        }

        public String getStaff_name() {
            return staff_name;
        }

        public String getTotal() {
            return total;
        }
    }

    /**
     * Inflates boss_item_rank_role for each row; the constructor takes a raw List, so
     * onBindViewHolder casts each item back to RListEntity.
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
        public void onBindViewHolder(RankAdapter.ViewHolder holder,
                                     View convertview, int position) {
            // mName gets the one-based row number and mRank the staff name, so rows follow the
            // server's list order; position 0 shows 1.
            RListEntity rank = (RListEntity) datas.get(position);
            holder.mName.setText("" + (position +1));
            holder.mRank.setText(rank.getStaff_name());
            // Appends the unit 元 to total_money as plain text, with no number formatting.
            holder.mValue.setText(rank.getTotal_money() + "元");
            // mMaoli stays hidden in every row of this list.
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
}
