/*
 * Lets a user pick a staff member and a start-to-end date range, then fetches that staff member's
 * visit records for the range from the server and lists each visit's shop name, remark and time.
 * The date dialogs and the staff dialog run independently and record their results in shared
 * fields (curStaff, start_time, end_time, isstaff, istime), and whichever finishes with both a
 * staff member and an accepted range calls getData. The num argument marks how a dialog was
 * opened: 1 from initView or the header icons, -1 from the options menu. The response is parsed
 * into BeanEntity and handed to ActionAdapter.
 */
package com.belraro.zdb.view.boss.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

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
import com.belraro.zdb.view.sale.view.ListViewForScrollView;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.MyDatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

//行动轨迹

public class BossOnlineVisitActionActivity extends BaseActivity {

    @InjectView(R.id.onlinevisitaction_list)
    ListViewForScrollView mList;
    @InjectView(R.id.text)
    TextView mText;
    @InjectView(R.id.header)
    HeaderView headerView;
    /**
     * Holds the most recently parsed response and is replaced on every successful request.
     */
    BeanEntity beanEntity;
    ArrayList<VisitEntity> list;
    ArrayList<Staff> staffs;
    ActionAdapter actionAdapter;
    Staff curStaff;
    String start_time;
    String end_time;
    /** The start date picked for a range; start_time/end_time take the range once showfinish accepts it. */
    String picked_start;
    /**
     * Positions for the start and end pickers, seeded with today's date in initView and updated on
     * every pick so a reopened picker shows the last choice.
     */
    private int start_year;
    private int start_month;
    private int start_day;
    private int end_year;
    private int end_month;
    private int end_day;
    /**
     * Set once a staff member is chosen and never cleared; showfinish fetches data only when it is
     * true.
     */
    boolean isstaff;
    /**
     * Set once a start-to-end range has been accepted and never cleared afterwards.
     */
    boolean istime;
    /**
     * Numeric forms of the picked dates with hyphens removed, compared to reject an end before the
     * start; this follows calendar order only when both strings share the same zero-padded
     * year-month-day layout.
     */
    int endlong;
    int startlong;

    @Override
    protected int getLayoutResId() {
        return R.layout.boss_activity_onlinevisitaction;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Stays visible until a request finishes or a dialog is cancelled; each cancel path and
        // getData's handlers hide it.
        mProgressBar.setVisibility(View.VISIBLE);
        headerView.getRightPic().setImageResource(R.drawable.bosstime);
        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeSelcet(1);
            }
        });
        headerView.getRightText().setImageResource(R.drawable.icon_action_corp_add);
        headerView.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectStaff(1);
            }
        });


        // Staff come from the local database filtered by the current company, not from the server.
        staffs = DBHelper.getStaffByCompanyId(SDApp.getCompanyId());

        // Without any staff in the local database the screen closes with a message; the first
        // staff member is only the preselected choice in the dialog.
        if (staffs.isEmpty()) {
            showToast("暂无员工");
            finish();
            return;
        }
        curStaff = staffs.get(0);

        // Both pickers start on today's date until the user picks otherwise.
        Calendar calendar = Calendar.getInstance();
        start_year = calendar.get(Calendar.YEAR);
        start_month = calendar.get(Calendar.MONTH);
        start_day = calendar.get(Calendar.DAY_OF_MONTH);
        end_year = calendar.get(Calendar.YEAR);
        end_month = calendar.get(Calendar.MONTH);
        end_day = calendar.get(Calendar.DAY_OF_MONTH);

        // The adapter starts with an empty list, and getData swaps in the server results through
        // changeData.
        list = new ArrayList<>();
        actionAdapter = new ActionAdapter(context, list);
        mList.setAdapter(actionAdapter);
        // Both dialogs open at once on entry. If the staff member is picked first, only the name
        // is shown because no range exists yet; accepting the range afterwards finds isstaff set
        // and fetches. In the other order, the range only labels the dates and the later staff
        // pick does the fetch.
        showTimeSelcet(1);
        selectStaff(1);
    }

    /**
     * A start pick is stored as picked_start and leads straight into the end picker, so the range
     * is committed only after both dates are chosen.
     */
    public void showTimeSelcet(final int num) {

        MyDatePickerDialog datePickerDialog = new MyDatePickerDialog(context,
                new MyDatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(boolean isShowDay, DatePicker view,
                                          String timeFormat, int year, int monthOfYear, int dayOfMonth) {
                        start_year = year;
                        start_month = monthOfYear;
                        start_day = dayOfMonth;
                        picked_start = timeFormat;
                        // Integer.parseInt throws if any non-digit character is left after the
                        // hyphens are removed.
                        startlong = Integer.parseInt(picked_start.replace("-", ""));
                        showfinish(num);
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling leaves any earlier range and staff choice untouched.
                        mProgressBar.setVisibility(View.GONE);
                        showToast("请选择开始时间");
                    }
                },
                start_year, start_month, start_day, true);

        // This is a static flag on the dialog class, so it is set again before each show.
        MyDatePickerDialog.isuptitle = false;
        datePickerDialog.setTitle("请选择开始时间");
        datePickerDialog.show();
    }

    /**
     * Runs with the num passed to showTimeSelcet; an accepted range commits start_time and
     * end_time, and data is fetched only if a staff member has already been chosen.
     */
    private void showfinish(final int num) {
        {
            MyDatePickerDialog d = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(boolean isShowDay, DatePicker view,
                                      String timeFormat, int year, int monthOfYear, int dayOfMonth) {

                    end_year = year;
                    end_month = monthOfYear;
                    end_day = dayOfMonth;
                    endlong = Integer.parseInt(timeFormat.replace("-", ""));
                    // A reversed range is rejected with a toast; the stored range, istime and the
                    // label stay as they were.
                    if (endlong < startlong) {
                        showToast("结束时间不能大于开始时间");
                    } else {
                        start_time = picked_start;
                        end_time = timeFormat;
                        istime = true;
                        // num is 1 or -1 in every call shown, so with a staff member chosen both
                        // branches fetch and label; without one, only the range is shown.
                        if (num == -1 && isstaff) {
                            getData();
                            mText.setText(curStaff.getName() + "-" + start_time + "~" + end_time);
                        } else if (isstaff && num == 1) {

                            getData();
                            mText.setText(curStaff.getName() + "-" + start_time + "~" + end_time);
                        } else {
                            mText.setText(start_time + "~" + end_time);
                        }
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
    }

    /**
     * Opens the staff picker preselected on curStaff; the choice is stored and the label updated,
     * and data is fetched only if a range is already committed.
     */
    public void selectStaff(final int num) {

        StaffChoiceDialog dialog = new StaffChoiceDialog(context, staffs, curStaff,
                new StaffChoiceDialog.OnChoiceStaffListener() {
                    @Override
                    public void OnChoiceStaff(Staff staff) {
                        curStaff = staff;
                        isstaff = true;
                        // With no range yet, only the name is shown and nothing is fetched.
                        if (StringUtils.isEmpty(start_time) || StringUtils.isEmpty(end_time)) {
                            mText.setText(curStaff.getName());
                        } else {
                            mText.setText(curStaff.getName() + "-" + start_time + "~" + end_time);

                            // From the menu (-1) a fetch always follows here; from the header or
                            // initView (1) it also needs istime, which is set together with
                            // start_time and end_time.
                            if (num == -1) {
                                getData();
                            } else if (istime && num == 1) {
                                getData();
                            }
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
     * Requests visits for the current company, curStaff and the committed range; callers reach it
     * only after a staff member and a range are both set.
     */
    private void getData() {

        NetApi.getBossVisit(context, SDApp.getCompanyId(), curStaff.getId(), start_time, end_time, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {

                beanEntity = JsonUtil.fromJson(responseInfo.result, BeanEntity.class);
                // An error value of -1 marks success; any other value shows the server's msg and
                // empties the list.
                if (beanEntity.getError() == -1) {

                    if (beanEntity.getData() != null && beanEntity.getData().size() > 0) {
                        // The list field is replaced only on a non-empty result; the empty and
                        // error branches give the adapter a fresh empty list and leave the field
                        // as it was.
                        list = beanEntity.getData();
                        actionAdapter.changeData(list);
                        actionAdapter.notifyDataSetChanged();
                    } else {
                        mProgressBar.setVisibility(View.GONE);
                        showToast("暂无数据");
                        actionAdapter.changeData(new ArrayList<>());
                    }
                } else {
                    mProgressBar.setVisibility(View.GONE);
                    showToast(beanEntity.getMsg());
                    actionAdapter.changeData(new ArrayList<>());
                }
            }

            @Override
            public void onFinish() {

                // Hides the progress bar when the callback reports that the request has ended, on
                // top of the hides in onSuccess.
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                // Failure only shows the error text, and the list keeps its previous contents.
                showToast(error.errorMsg);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.boss_onlinevisitionroute, menu);
        return true;
    }

    /**
     * The history and screen entries reopen the same dialogs with num -1, and the map entry passes
     * curStaff under the "staff" extra.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_history) {
            showTimeSelcet(-1);
        } else if (item.getItemId() == R.id.screen) {
            selectStaff(-1);
        } else if (item.getItemId() == R.id.action_map) {
            startActivity(new Intent(context, BossStaffInfoActionMapActivity.class).putExtra("staff", curStaff));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Filled by JsonUtil.fromJson from the response body; only error, msg and data are read, while
     * status is not.
     */
    class BeanEntity {

        private boolean status;
        private String msg;
        private int error;
        private ArrayList<VisitEntity> data;

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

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

        public ArrayList<VisitEntity> getData() {
            return data;
        }

        public void setData(ArrayList<VisitEntity> data) {
            this.data = data;
        }
    }

    /**
     * One visit row: the adapter shows shop_name, remark and visit_time, and shop_id is not
     * displayed.
     */
    class VisitEntity {

        private String shop_id;
        private String shop_name;
        private String visit_time;
        private String remark;

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getVisit_time() {
            return visit_time;
        }

        public void setVisit_time(String visit_time) {
            this.visit_time = visit_time;
        }
    }

    /**
     * Binds VisitEntity items into item_onlinevisitaction_temp rows through ViewHolder; the data
     * list is raw, so items are cast on bind.
     */
    class ActionAdapter extends BaseListAdapter<ActionAdapter.ViewHolder> {

        public ActionAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_onlinevisitaction_temp;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        /**
         * Every item in the data must be a VisitEntity or the cast throws ClassCastException;
         * mChild is not set here.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {

            VisitEntity v = (VisitEntity) datas.get(position);

            holder.mShopAction.setText(v.getRemark());
            holder.mShopName.setText(v.getShop_name());
            holder.mShopTime.setText(v.getVisit_time());
        }

        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.onlinevisitaction_shopname)
            TextView mShopName;
            @InjectView(R.id.onlinevisitaction_shopaction)
            TextView mShopAction;
            @InjectView(R.id.child)
            LinearLayout mChild;
            @InjectView(R.id.onlinevisitaction_shoptime)
            TextView mShopTime;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }
}
