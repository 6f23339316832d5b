/*
 * Shows a list of low-stock warnings fetched from the server. initView creates an empty row list,
 * attaches OutletsAdatper to the ListView and calls getData. The request callback parses the reply
 * into LDStockBean, swaps in its rows and toggles between the list container ll_sheqian and the
 * empty view iv_null. The outer field list is shared state: the adapter's bind method reads rows
 * from it, so it must hold the same data last passed to changeData. DataEntity describes one row
 * and LDStockBean the reply envelope.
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
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class BossMianToastStockActivity extends BaseActivity {

    @InjectView(R.id.shopoutlets_list)
    ListView mList;
    @InjectView(R.id.ll_sheqian)
    LinearLayout ll_sheqian;
    @InjectView(R.id.iv_null)
    LinearLayout iv_null;
    ArrayList<DataEntity> list;
    OutletsAdatper adatper;
    String title = "";
    int type = -1;

    @Override
    protected int getLayoutResId() {
        return R.layout.boss_activity_yujing_stock;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The spinner shown here is hidden again in the request's onFinish callback.
        mProgressBar.setVisibility(View.VISIBLE);
        title = "库存预警";
        list = new ArrayList<>();
        // The adapter gets the same list object that onBindViewHolder later reads through the list
        // field.
        adatper = new OutletsAdatper(context, list);
        mList.setAdapter(adatper);
        getData();
    }

    private void getData() {
        //获取网络
        NetApi.getYujingInfoStock(context, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LDStockBean stockBean = JsonUtil.fromJson(responseInfo.result,LDStockBean.class);
                // An error code of -1 is the success case; with, say, three rows in data, the list
                // container shows three items and iv_null is hidden.
                if (stockBean.getError() == -1){
                    if (stockBean.getData() != null && stockBean.getData().size() > 0){
                        // Replaces the field instead of filling it, so the adapter's reads through
                        // list see the new rows.
                        list = stockBean.getData();
                        iv_null.setVisibility(View.GONE);
                        ll_sheqian.setVisibility(View.VISIBLE);
                    }else {  ll_sheqian.setVisibility(View.GONE);
                        iv_null.setVisibility(View.VISIBLE);}
                }else {
                    ll_sheqian.setVisibility(View.GONE);
                    iv_null.setVisibility(View.VISIBLE);
                }
                // Runs on every branch; when the reply reports an error or has no rows, list still
                // holds its previous rows (empty on first load), and those are handed back to the
                // adapter.
                adatper.changeData(list);
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                // A transport failure shows the error text and switches to the empty view; the
                // list field is left as it was.
                showToast(error.errorMsg);
                ll_sheqian.setVisibility(View.GONE);
                iv_null.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Inner (non-static) adapter, so it can reach the activity's list field; the List passed to
     * the constructor is a raw type.
     */
    class OutletsAdatper extends BaseListAdapter<OutletsAdatper.ViewHolder> {

        public OutletsAdatper(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_yujing_stock;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new OutletsAdatper.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            // Reads from the activity's list field, not through the adapter's datas, so position
            // must stay within that list's size.
            DataEntity data = list.get(position);
            // The "" + prefix turns a null name into the text "null" instead of passing null to
            // setText.
            holder.mStock.setText("" + data.getRepertory_name());
            holder.mPro.setText("" + data.getGoods_name());
            // Quantity and unit are joined with no space, e.g. "5" and "kg" give "5kg"; a null
            // part appears as "null".
            holder.mNum.setText(data.getSmall_stock()+data.getGoods_unit());
            // Every row gets the same fixed type label, whatever its quantity.
            holder.mType.setText("库存过少");
        }

        class ViewHolder extends BaseListAdapter.ViewHolder {

            @InjectView(R.id.tv_stock_name)
            TextView mStock;
            @InjectView(R.id.tv_pro_name)
            TextView mPro;
            @InjectView(R.id.tv_stock_num)
            TextView mNum;
            @InjectView(R.id.tv_type_name)
            TextView mType;
            @InjectView(R.id.child)
            LinearLayout mChild;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * One warning row; the stock quantity is kept as a String, so it is shown exactly as received.
     */
    public class DataEntity {

        private String goods_name;
        private String repertory_name;
        private String small_stock;
        private String goods_unit;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getRepertory_name() {
            return repertory_name;
        }

        public void setRepertory_name(String repertory_name) {
            this.repertory_name = repertory_name;
        }

        public String getSmall_stock() {
            return small_stock;
        }

        public void setSmall_stock(String small_stock) {
            this.small_stock = small_stock;
        }

        public String getGoods_unit() {
            return goods_unit;
        }

        public void setGoods_unit(String goods_unit) {
            this.goods_unit = goods_unit;
        }
    }

    /**
     * Reply envelope; this activity reads only error and data from it.
     */
    class LDStockBean  {

        private boolean status;
        private int error;
        private String msg;
        private ArrayList<DataEntity> data;

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setError(int error) {
            this.error = error;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(ArrayList<DataEntity> data) {
            this.data = data;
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

        public ArrayList<DataEntity> getData() {
            return data;
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the screen; the event is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
