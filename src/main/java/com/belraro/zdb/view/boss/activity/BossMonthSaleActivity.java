/*
 * Shows each staff member's sales for the period passed in the launching Intent as startTime and
 * endTime. initView prepares the list and hides the total, then getData sends the request. On
 * success the returned rows go into SaleAdapter, and their allmoney values are summed into mtot,
 * which is then shown in totalValue. SaleEntity is the parsed response, SLBean is one row, and
 * SaleAdapter binds each SLBean to a row layout through its ViewHolder.
 */
package com.belraro.zdb.view.boss.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.Arith;
import com.belraro.zdb.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class BossMonthSaleActivity extends BaseActivity {
    @InjectView(R.id.list)
    ListView list;
    @InjectView(R.id.totalValue)
    TextView totalValue;

    @InjectView(R.id.boss_activity_sale_tv_cxp)
    TextView tv_cxp;

    ArrayList<MonthSale> orders;

    SaleAdapter adapter;

    String startTime, endTime;

    /**
     * Running sales total; set to 0 in initView and increased by each row's allmoney in getData.
     */
    Double mtot;

    ArrayList<SLBean> blist;

    @Override
    protected int getLayoutResId() {
        return R.layout.boss_activity_month_sale;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The spinner stays visible until the request's onFinish hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        mtot = 0d;
        // tv_cxp stays hidden on this screen, and rows hide their cxpNum view as well.
        tv_cxp.setVisibility(View.GONE);
        blist = new ArrayList<>();
        // Both bounds come from the caller's Intent and are passed unchanged to the request;
        // getStringExtra gives null when an extra is absent.
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        // Hidden until a non-empty result has been totalled, so no figure appears when there is no
        // data.
        totalValue.setVisibility(View.GONE);
        orders = new ArrayList<>();
        // The adapter starts with an empty list; getData later hands it the real rows.
        adapter = new SaleAdapter(context, orders);
        list.setAdapter(adapter);
        // Must run last, because the callback uses adapter, mtot and totalValue, all set above.
        getData();
    }

    public void getData() {
        NetApi.getBossSaleMonthgk(context, startTime, endTime, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The body is parsed as SaleEntity; error -1 marks success, and any other value
                // shows the server's msg as a toast.
                SaleEntity entity = JsonUtil.fromJson(responseInfo.result, SaleEntity.class);
                if (entity.getError() == -1) {
                    // An absent or empty data list gives a toast and leaves the total hidden.
                    if(entity.getData()!=null&&entity.getData().size()>0) {
                        ArrayList<SLBean> bean = entity.getData();
                        if(bean!=null){
                            adapter.changeData(bean);
                            for (SLBean sleBean:bean){
                                // allmoney must be a numeric string, because Double.parseDouble
                                // throws on anything else. Example: two rows with 120.5 and 79.5
                                // are added through Arith.add, giving mtot 200.0.
                                mtot = Arith.add(mtot,Double.parseDouble(sleBean.getAllmoney()));
                            }
                            totalValue.setVisibility(View.VISIBLE);
                            // Label is the month-sales caption, a line break, the total formatted
                            // by SDApp.df, then the yuan sign.
                            totalValue.setText("本月销售额\n"+ SDApp.df.format(mtot)+"元");
                        }
                    } else {
                        showToast("暂无数据");
                    }
                } else {
                    showToast(entity.getMsg());
                }

            }

            @Override
            public void onFinish() {
                // Hides the spinner once the request has ended.
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow closes the screen; every item still reaches the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    static class MonthSale {

        String name;
        String money;
        String orderNum;
        String cxpNum;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getCxpNum() {
            return cxpNum;
        }

        public void setCxpNum(String cxpNum) {
            this.cxpNum = cxpNum;
        }
    }


    /**
     * One row of the sales response: a staff member, their order count and their sales total, all
     * kept as strings.
     */
    static class SLBean{
        private String ordernumber;
        private String staff_id;
        private String staff_name;
        private String allmoney;

        public void setOrdernumber(String ordernumber) {
            this.ordernumber = ordernumber;
        }

        public void setStaff_id(String staff_id) {
            this.staff_id = staff_id;
        }

        public void setStaff_name(String staff_name) {
            this.staff_name = staff_name;
        }

        public void setAllmoney(String allmoney) {
            this.allmoney = allmoney;
        }

        public String getOrdernumber() {
            return ordernumber;
        }

        public String getStaff_id() {
            return staff_id;
        }

        public String getStaff_name() {
            return staff_name;
        }

        public String getAllmoney() {
            return allmoney;
        }
    }


    /**
     * Sales response: error and msg come from BaseResp, and data holds the rows.
     */
    static class SaleEntity extends BaseResp{
        @SerializedName("data")
        ArrayList<SLBean> data;

        public ArrayList<SLBean> getData() {
            return data;
        }

        public void setData(ArrayList<SLBean> data) {
            this.data = data;
        }
    }

    static class SaleAdapter extends BaseListAdapter<SaleAdapter.ViewHolder> {

        public SaleAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.boss_item_month_sale;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            // Items must be SLBean, which is what getData supplies through changeData.
            SLBean sale = (SLBean) datas.get(position);
            holder.orderMoney.setText(sale.getAllmoney());
            holder.orderNum.setText(sale.getOrdernumber());
            holder.staff.setText(sale.getStaff_name());
            // The cxpNum column is cleared and hidden on every bind, so recycled row views show
            // nothing there.
            holder.cxpNum.setText("");
            holder.cxpNum.setVisibility(View.GONE);
        }

        static class ViewHolder extends BaseListAdapter.ViewHolder {

            @InjectView(R.id.staff)
            TextView staff;
            @InjectView(R.id.orderMoney)
            TextView orderMoney;
            @InjectView(R.id.orderNum)
            TextView orderNum;
            @InjectView(R.id.cxpNum)
            TextView cxpNum;
            @InjectView(R.id.child)
            LinearLayout child;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }
}
