/*
 * Shows the promotion costs for a period whose bounds arrive as the intent extras startTime and
 * endTime. initView reads those extras, attaches SaleAdapter to an empty list and calls getData,
 * which requests the cost list for that range. On success the reply is parsed into CXBean: its
 * total fills totalValue and its goods rows go to the adapter, which binds name, count and
 * formatted cost per row. Parse failures and empty replies end in a toast; network failures show
 * the error message.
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

import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class BossMonthCxActivity extends BaseActivity {

    @InjectView(R.id.list)
    ListView list;
    @InjectView(R.id.totalValue)
    TextView totalValue;
    String startTime;
    String endTime;
    ArrayList<Pro> cxps;
    SaleAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.boss_activity_month_sale_cx;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mProgressBar.setVisibility(View.VISIBLE);
        // getStringExtra returns null when the launching intent omits an extra; both values go to
        // the request unchanged.
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");

        // cxps only seeds the adapter with an empty list; the rows bound later are
        // CXBean.DataEntity objects passed to changeData, and onBindViewHolder casts to that type.
        cxps = new ArrayList<>();
        adapter = new SaleAdapter(context,cxps);
        list.setAdapter(adapter);
        getData();
    }

    public void getData(){
        NetApi.getBossCWsaleCostList(context, startTime, endTime, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CXBean cxBean = JsonUtil.fromJson(responseInfo.result, CXBean.class);
                if (cxBean != null){
                    // total_cuxiao must be numeric text, since parseDouble throws on null or
                    // non-numeric input; the newline puts the label on one line and the formatted
                    // amount with its currency unit on the next.
                    totalValue.setText("本月促销费用\n"+ SDApp.df.format(Double.parseDouble(cxBean.getTotal_cuxiao())) +"元");
                    // This local list hides the ListView field of the same name for the rest of
                    // the method.
                    List<CXBean.DataEntity> list = cxBean.getGoods();
                    // An empty or missing goods list leaves the adapter's current rows in place
                    // and only shows a no-data toast.
                    if (list != null && list.size()>0){
                        adapter.changeData(list);
                    }else{
                        showToast("暂无数据");
                    }
                }else {
                    // When parsing yields null, the raw body decides the message: a literal "[]"
                    // means no data, and anything else is reported as a network problem.
                    if (responseInfo.result.equals("[]")){
                        showToast("暂无数据");
                    }else showToast("请保证网络通畅");
                }
            }

            @Override
            public void onFinish() {
                // Hides the spinner shown in initView.
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
            }
        });
    }

    /**
     * Static nested adapter, so it reads rows only from the base adapter's datas and never from
     * activity fields.
     */
    static class SaleAdapter extends BaseListAdapter<SaleAdapter.ViewHolder> {

        public SaleAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.boss_item_month_sale_cx;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new SaleAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            // The cast requires every item given to the adapter to be a CXBean.DataEntity.
            final CXBean.DataEntity pro= (CXBean.DataEntity) datas.get(position);
            holder.name.setText(pro.getGoods_name());
            // number is shown as received text, while cuxiao below is parsed and reformatted with
            // SDApp.df and so must be numeric.
            holder.num.setText(pro.getNumber());
            holder.money.setText(SDApp.df.format(Double.parseDouble(pro.getCuxiao())));
        }

        static class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.child)
            LinearLayout child;
            @InjectView(R.id.name)
            TextView name;
            @InjectView(R.id.num)
            TextView num;
            @InjectView(R.id.money)
            TextView money;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen; the event still goes on to the superclass.
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Parsed reply: total_cuxiao is the period total and goods the per-product rows, with every
     * value kept as a string.
     */
    static class CXBean{

        private String total_cuxiao;
        private List<DataEntity> goods;

        public String getTotal_cuxiao() {
            return total_cuxiao;
        }

        public void setTotal_cuxiao(String total_cuxiao) {
            this.total_cuxiao = total_cuxiao;
        }

        public List<DataEntity> getGoods() {
            return goods;
        }

        public void setGoods(List<DataEntity> goods) {
            this.goods = goods;
        }

        public static class DataEntity {

            private String goods_name;
            private String unit_name;
            private String number;
            private String cuxiao;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getUnit_name() {
                return unit_name;
            }

            public void setUnit_name(String unit_name) {
                this.unit_name = unit_name;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getCuxiao() {
                return cuxiao;
            }

            public void setCuxiao(String cuxiao) {
                this.cuxiao = cuxiao;
            }
        }
    }

    /**
     * A three-string row holder that serves as the element type of cxps.
     */
    static class Pro{

        String name;
        String num;
        String money;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
