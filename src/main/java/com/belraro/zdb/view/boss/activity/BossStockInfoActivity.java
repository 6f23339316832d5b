/*
 * Lists stock rows for the company id held by SDApp, with each row coloured by an expiry flag and
 * a text view showing the total amount. initView builds an adapter over an empty list and a
 * pull-to-refresh listener. Both pull directions call refreshListData, which fetches through
 * NetApi and parses the JSON into StockInfoBean. It then either replaces the adapter's rows and
 * total or clears the rows and shows the server message. dispatchTouchEvent hides the soft
 * keyboard when a tap lands outside the focused EditText.
 */
package com.belraro.zdb.view.boss.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.AppUtil;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.widget.ClearEditText;
import com.belraro.zdb.view.widget.pull.PullToRefreshBase;
import com.belraro.zdb.view.widget.pull.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 老板端库存信息
 */

public class BossStockInfoActivity extends BaseActivity {
    /**
     * Created in initView; refreshListData replaces or clears its rows.
     */
    BossStockInfoAdapter adapter;
    @InjectView(R.id.searchBar)
    ClearEditText mSearchBar;
    @InjectView(R.id.common_refresh_list)
    PullToRefreshListView mListView;
    @InjectView(R.id.boss_stock_tv_price)
    TextView boss_stock_tv_price;
    @InjectView(R.id.boss_stock_tv_price1)
    TextView boss_stock_tv_price1;
    @InjectView(R.id.boss_stock_info_stockChoice)
    LinearLayout stockChoice;
    @InjectView(R.id.staffView)
    TextView staffView;
    @InjectView(R.id.money)
    TextView mtotal;
    @InjectView(R.id.batch)
    TextView batch;

    int type;
    /**
     * Handed to the adapter at creation. Rows from the server arrive through adapter.changeData
     * and adapter.clear, not through this list directly.
     */
    ArrayList<StockInfoBean> mListDatas;
    /**
     * Set to 1 on a pull down and incremented on a pull up.
     */
    int page;

    @Override
    protected int getLayoutResId() {
        return R.layout.boss_activity_stock_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The first price header gets text but is hidden along with the second, and the batch
        // header is shown. This matches the row binding, which hides total and shows batch.
        boss_stock_tv_price.setText("进价");
        boss_stock_tv_price.setVisibility(View.GONE);
        boss_stock_tv_price1.setVisibility(View.GONE);
        batch.setVisibility(View.VISIBLE);
        mListDatas = new ArrayList<StockInfoBean>();
        adapter = new BossStockInfoAdapter(context, mListDatas);
        mListView.getRefreshableView().setAdapter(adapter);
        // Both pull directions reload through refreshListData; only page differs between them.
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(int mode) {
                // 1: pulled from the top, 2: pulled from the bottom
                if (mode == PullToRefreshBase.MODE_PULL_DOWN_TO_REFRESH) {
                    page = 1;
                    refreshListData();
                } else if (mode == PullToRefreshBase.MODE_PULL_UP_TO_REFRESH) {
                    page++;
                    refreshListData();
                }
            }
        });
        // Puts the list into its refreshing state as soon as the view is set up.
        mListView.setRefreshing();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's @InjectView fields to views in its window once the base onCreate
        // has run.
        ButterKnife.inject(this);
    }

    /**
     * On a finger-down, a focused EditText loses focus and the soft keyboard is hidden if the
     * touch lands outside it, and the event is then dispatched normally. Other actions go to the
     * window first and fall back to onTouchEvent when the window does not consume them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                // isShouldHideInput returns true only for a non-null EditText, so v is non-null
                // here.
                assert v != null;
                v.clearFocus();
                AppUtil.hideSoftInput(v);
            }
            return super.dispatchTouchEvent(ev);
        }
        return getWindow().superDispatchTouchEvent(ev) ? true : onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the event point lies outside its window
     * rectangle. For example, an EditText at left 20 and top 100, 300 wide and 50 high, spans x 20
     * to 320 and y 100 to 150. A touch at (330, 120) gives true, and one at (100, 120) gives
     * false. The comparisons are strict, so a touch exactly on an edge counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // Fills leftTop with the view's window x and y, which the event coordinates are
            // compared against.
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !((event.getX() > left) && (event.getX() < right)
                    && (event.getY() > top) && (event.getY() < bottom));
        }
        return false;
    }


    private void refreshListData() {
        NetApi.getBossStockList(context, SDApp. getCompanyId(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                StockInfoBean stockInfoBean = JsonUtil.fromJson(responseInfo.result, StockInfoBean.class);
                // The code comes from the JSON key error, and -1 is the value taken as success.
                if (stockInfoBean.getCode() == -1) {

                    adapter.changeData(stockInfoBean.getList());
                    // Shows the server's total string followed by the 元 unit.
                    mtotal.setText(stockInfoBean.getTotal()+"元");
                } else {
                    // Any other code empties the list and shows the server message as a toast.
                    adapter.clear();
                    showToast(stockInfoBean.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // Ends the refreshing state started by setRefreshing or by a pull.
                mListView.onRefreshComplete();
            }

            @Override
            public void onFailure(HttpException error) {
                // On a failed request the rows stay as they were, and only the error message is
                // shown.
                showToast(error.errorMsg);
            }
        });
    }

    /**
     * Binds entries from datas to boss_item_stock_info rows, casting each one to ListEntity.
     */
    static class BossStockInfoAdapter extends BaseListAdapter<BossStockInfoAdapter.ViewHolder> {

        public BossStockInfoAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.boss_item_stock_info;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final View convertview, final int position) {
            ListEntity info = (ListEntity) datas.get(position);
            holder.stock.setText(info.getRepertory_name());
            holder.total.setText(info.getGoods_jin_price());
            // stock and total receive text but are hidden, so name, batch and quantity are what
            // each row shows.
            holder.total.setVisibility(View.GONE);
            holder.stock.setVisibility(View.GONE);
            holder.batch.setVisibility(View.VISIBLE);
            holder.batch.setText(info.getGoods_batch());
            holder.name.setText(info.getGoods_name());
            // small_stock is filled from the JSON key stock_des.
            holder.num.setText(info.getSmall_stock());
            // A null xiaoqi is switched as "". "1" marks the row red with an expired suffix, "2"
            // yellow with a near-expiry suffix, and anything else resets to grey on white.
            switch (info.getXiaoqi() == null ? "" : info.getXiaoqi()){
                // Every branch sets the text colours of num, name and batch, the background of
                // child and the name text. Whatever look the holder's views had before, they end
                // with this entry's look.
                case "1":
                    holder.num.setTextColor(Color.WHITE);
                    holder.name.setTextColor(Color.WHITE);
                    holder.batch.setTextColor(Color.WHITE);
                    holder.child.setBackgroundColor(Color.rgb(205, 38, 38));
                    // Overwrites the plain name set above, so a goods name Milk reads Milk(过期).
                    holder.name.setText(info.getGoods_name()+"(过期)");
                    break;
                case "2":
                    holder.num.setTextColor(Color.WHITE);
                    holder.name.setTextColor(Color.WHITE);
                    holder.batch.setTextColor(Color.WHITE);
                    holder.child.setBackgroundColor(Color.rgb(255, 204, 0));
                    holder.name.setText(info.getGoods_name()+"(临期)");

                    break;
                default:
                    holder.num.setTextColor(Color.GRAY);
                    holder.name.setTextColor(Color.GRAY);
                    holder.batch.setTextColor(Color.GRAY);
                    holder.child.setBackgroundColor(Color.WHITE);
                    holder.name.setText(info.getGoods_name());
                    break;
            }

        }

        static class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.stock)
            TextView stock;
            @InjectView(R.id.name)
            TextView name;
            @InjectView(R.id.num)
            TextView num;
            @InjectView(R.id.total)
            TextView total;
            @InjectView(R.id.batch)
            TextView batch;
            @InjectView(R.id.child)
            LinearLayout child;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * Reply envelope: msg feeds the toast, total feeds the amount text, code comes from the error
     * key, and data holds the rows.
     */
    static class StockInfoBean {
        private String msg;
        private String total;
        @SerializedName("error")
        private int code;
        /**
         * getList and setList read and write this field under those names.
         */
        private List<ListEntity> data;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }



        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setList(List<ListEntity> list) {
            this.data = list;
        }

        public String getMsg() {
            return msg;
        }

        public int getCode() {
            return code;
        }

        public List<ListEntity> getList() {
            return data;
        }

    }

    /**
     * One stock row, matched to JSON by field name except small_stock, which comes from stock_des.
     * xiaoqi selects the row colours in onBindViewHolder.
     */
    public static class ListEntity {
        private String cv_id;
        private String goods_name;
        @SerializedName("stock_des")
        private String small_stock;
        private String unit;
        private String goods_id;
        private String repertory_name;
        private String goods_jin_price;
        private String number;
        private String goods_batch;
        private String goods_spec;
        private String stock_string;
        private String goods_code;
        private String xiaoqi;

        public String getXiaoqi() {
            return xiaoqi;
        }

        public void setXiaoqi(String xiaoqi) {
            this.xiaoqi = xiaoqi;
        }

        public String getGoods_batch() {
            return goods_batch;
        }

        public void setGoods_batch(String goods_batch) {
            this.goods_batch = goods_batch;
        }

        public String getGoods_spec() {
            return goods_spec;
        }

        public void setGoods_spec(String goods_spec) {
            this.goods_spec = goods_spec;
        }


        public String getStock_string() {
            return stock_string;
        }

        public void setStock_string(String stock_string) {
            this.stock_string = stock_string;
        }

        public String getGoods_code() {
            return goods_code;
        }

        public void setGoods_code(String goods_code) {
            this.goods_code = goods_code;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setCv_id(String cv_id) {
            this.cv_id = cv_id;
        }

        public void setRepertory_name(String repertory_name) {
            this.repertory_name = repertory_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setSmall_stock(String small_stock) {
            this.small_stock = small_stock;
        }

        public void setGoods_jin_price(String goods_jin_price) {
            this.goods_jin_price = goods_jin_price;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getCv_id() {
            return cv_id;
        }

        public String getRepertory_name() {
            return repertory_name;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getSmall_stock() {
            return small_stock;
        }

        public String getGoods_jin_price() {
            return goods_jin_price;
        }

        public String getNumber() {
            return number;
        }

        public String getUnit() {
            return unit;
        }
    }

}
