/*
 * Shows a shop's money records for a chosen date range, with a balance label and header styling
 * that depends on the user's role. initView reads the shop id and balance from the intent, seeds
 * both date pickers with today's date, opens the start-date picker and also loads data straight
 * away. Confirming a start date opens the end-date picker, and a valid end date triggers getData.
 * getData asks NetApi for the records and passes them to ShopMoneyAdapter, which is created on the
 * first successful load and refreshed after that. The picker date fields and the startlong/endlong
 * bounds are state shared by the dialogs and the request.
 */
package com.belraro.zdb.view.boss.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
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
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.MyDatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ShopMoneyActivity extends BaseActivity {

    /**
     * Rows from the latest successful load; each load replaces the whole list rather than
     * appending to it.
     */
    private ArrayList<ShopMoney> mList;

    @InjectView(R.id.list)
    ListView mListView;
    @InjectView(R.id.btn)
    Button btn_lost;
    private ShopMoneyAdapter mAdapter;
    @InjectView(R.id.header)
    HeaderView headerView;
    /**
     * Picked dates exactly as the dialogs return them, before the dashes are stripped.
     */
    String start_time;
    String end_time;
    /**
     * Numeric bounds sent to the server; they stay 0 until a date is picked, so the first request
     * from initView sends "0" for both.
     */
    int startlong;
    int endlong;
    /**
     * Shop whose records are loaded; read once from the intent extra, and null if that extra is
     * absent.
     */
    private String shopId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shop_money;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Role 23 only swaps the time icon; every other role also gets the alternate header text
        // colour, back icon and button background.
        if (SDApp.getUser_2().getRole() == 23){
            headerView.getRightPic().setImageResource(R.drawable.time);

        }else {
            headerView.getRightPic().setImageResource(R.drawable.bosstime1);
            headerView.getLeftTextView().setTextColor(getResources().getColor(R.color.cpb_black));
            headerView.getLeftImageView().setImageResource(R.drawable.laoban_12);
            btn_lost.setBackgroundColor(getResources().getColor(R.color.cpb_orange1));
        }

        // The right header icon reopens the start-then-end picker chain, as the history menu item
        // does.
        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeSelcet();
            }
        });

        shopId = getIntent().getStringExtra("shopId");
        String money = getIntent().getStringExtra("money");
        // A missing money extra shows a zero balance instead of the text null.
        if(money!= null){
            btn_lost.setText("余额"+money);
        }else {
            btn_lost.setText("余额0");
        }


        // Both pickers open on today's date; Calendar.MONTH is zero-based, so January is 0.
        Calendar c = Calendar.getInstance();
        start_year = c.get(Calendar.YEAR);
        start_month = c.get(Calendar.MONTH);
        start_day = c.get(Calendar.DAY_OF_MONTH);
        end_year = c.get(Calendar.YEAR);
        end_month = c.get(Calendar.MONTH);
        end_day = c.get(Calendar.DAY_OF_MONTH);
        // showTimeSelcet only shows the dialog and returns, so getData below runs before any date
        // has been picked.
        showTimeSelcet();

        getData();
    }

    /**
     * Last picked start and end dates; each dialog opens on these, so reopening the picker resumes
     * from the previous choice.
     */
    private int start_year;
    private int start_month;
    private int start_day;
    private int end_year;
    private int end_month;
    private int end_day;

    /**
     * Opens the start-date picker; confirming stores the date and chains straight into the
     * end-date picker, so a load only happens after both dialogs are confirmed.
     */
    public void showTimeSelcet() {
        MyDatePickerDialog datePickerDialog = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(boolean showDay, DatePicker view, String dateFormt, int year, int monthOfYear,
                                  int dayOfMonth) {
                start_year = year;
                start_month = monthOfYear;
                start_day = dayOfMonth;
                start_time = dateFormt;
                // Stripping dashes turns a yyyy-MM-dd string into an eight-digit yyyyMMdd number,
                // so comparing the numbers matches comparing the dates; any other non-digit left
                // in the string makes parseInt throw.
                startlong = Integer.parseInt(start_time.replace("-", ""));



                showfinish();
            }

            @Override
            public void onCancel() {
                // Cancelling ends the chain without loading, so the list keeps its previous rows.
                mProgressBar.setVisibility(View.GONE);
                showToast("请选择开始时间");
            }
        }, start_year, start_month, start_day, true);
        // isuptitle is static and shared by every dialog instance, so it is set again before each
        // dialog is shown.
        MyDatePickerDialog.isuptitle = false;
        datePickerDialog.setTitle("请选择开始时间");
        datePickerDialog.show();

    }

    /**
     * Called only from the start picker's confirm callback, so startlong is already set when this
     * dialog opens.
     */
    private void showfinish() {
        MyDatePickerDialog d = new MyDatePickerDialog(context, new MyDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(boolean showDay, DatePicker view, String dateFormt, int year, int monthOfYear,
                                  int dayOfMonth) {
                end_year = year;
                end_month = monthOfYear;
                end_day = dayOfMonth;
                end_time = dateFormt;
                endlong = Integer.parseInt(end_time.replace("-",""));
                // Equal values pass, so a single-day range loads; an earlier end date only shows a
                // toast and keeps the old list.
                if(endlong < startlong){
                    showToast("结束时间不能大于开始时间");
                }else {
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

    /**
     * Loads records for shopId between startlong and endlong; the progress bar shown here is
     * hidden in onFinish.
     */
    private void getData() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getShopMoney(context, shopId, startlong+"", endlong+"", new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                // The body is parsed twice: first as BaseResp to read the error code, where -1
                // marks success, and then as DataBean to get the rows.
                BaseResp baseresp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);

                if (baseresp.getError() == -1) {
                    DataBean dataBean = JsonUtil.fromJson(responseInfo.result, DataBean.class);
                    mList = dataBean.getData();
                    // The adapter is built once, on the first successful load; later loads swap
                    // its data through changeData.
                    if (mAdapter==null){
                        mAdapter = new ShopMoneyAdapter(context, mList);
                        mListView.setAdapter(mAdapter);
                    }else {
                            mAdapter.changeData(mList);
                    }

                } else {
                    showToast(baseresp.getMsg());
                    // On an error code the rows are replaced with an empty list, but only if an
                    // adapter already exists.
                    ArrayList<ShopMoney> ll = new ArrayList<>();
                    if (mAdapter != null) {
                        mAdapter.changeData(ll);
                    }
                }
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                // A transport failure only shows the message; the current rows stay in place.
                showToast(error.errorMsg);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.sale_today, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen and the history action reopens the picker chain; both still
        // return the base handler's result.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_history) {
            showTimeSelcet();
        }
        return super.onOptionsItemSelected(item);
    }

    class ShopMoneyAdapter extends BaseListAdapter<ShopMoneyAdapter.ViewHolder> {

        /**
         * datas is a raw List of ShopMoney items; onBindViewHolder casts each element back.
         */
        public ShopMoneyAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_shop_money;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            ShopMoney shopMoney = (ShopMoney) datas.get(position);
            holder.mStaff.setText(shopMoney.getStaff_name());
            holder.mTime.setText(shopMoney.getCreate_time());

            // An empty remark shows a placeholder; the remark is compared with equals, so it must
            // not be null.
            if (shopMoney.getRemarks().equals("")){
                holder.mLost.setText("无");
            }else {
                holder.mLost.setText(shopMoney.getRemarks());
            }
            // An in_out of "1" shows the amount as is; any other value, such as "2", adds a minus,
            // so money "100" shows as -100.
            if(shopMoney.getIn_out().equals("1")){
                holder.mMoney.setText(shopMoney.getMoney());
            }else {
                holder.mMoney.setText("-"+shopMoney.getMoney());
            }

        }

        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.money)
            TextView mMoney;
            @InjectView(R.id.staff)
            TextView mStaff;
            @InjectView(R.id.time)
            TextView mTime;
            @InjectView(R.id.lost)
            TextView mLost;
            @InjectView(R.id.child)
            LinearLayout mChild;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * Parsed from the same JSON as BaseResp, with an added data array of ShopMoney rows.
     */
    class DataBean extends BaseResp{

        private ArrayList<ShopMoney> data;
        public ArrayList<ShopMoney> getData() {
            return data;
        }

        public void setData(ArrayList<ShopMoney> data) {
            this.data = data;
        }
    }
    /**
     * One money record as parsed from JSON; every field is a string, and create_time is shown
     * without formatting.
     */
    class ShopMoney{
        private String money;//"100",
        private String staff_name;

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }


        public String getPre_deposit() {
            return pre_deposit;
        }

        public void setPre_deposit(String pre_deposit) {
            this.pre_deposit = pre_deposit;
        }

        public String getIn_out() {
            return in_out;
        }

        public void setIn_out(String in_out) {
            this.in_out = in_out;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getStaff_name() {
            return staff_name;
        }

        public void setStaff_name(String staff_name) {
            this.staff_name = staff_name;
        }

        private String in_out;//"1"//状态1某人转入，2某人转出
        private String pre_deposit;//"50"预存款记录

        private String create_time;//"1469174596402",
        private String remarks;//""
    }
}
