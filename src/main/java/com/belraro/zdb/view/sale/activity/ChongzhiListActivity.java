/*
 * Lists the prepayment top-up and spending records of one shop. initView reads the shop id and
 * ym_id from the launching intent and fetches once through NetApi.getYFKLog. A successful,
 * non-empty response replaces mList and installs a new ChongzhiAdapter, while an empty list or an
 * error code only shows a toast. Each row shows whether the record is a top-up or an expense, its
 * time and its amount.
 */
package com.belraro.zdb.view.sale.activity;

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

/**
 * 预付款充值记录列表
 */
public class ChongzhiListActivity extends BaseActivity {
    @InjectView(R.id.chongzhilist)
    ListView mListView;
    ChongzhiAdapter mAdapter;
    private ArrayList<Chongzhibean> mList;
    private String id;
    private String ym_id;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chongzhi_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both extras go straight to getYFKLog; a missing extra arrives there as null.
        id = getIntent().getStringExtra("shopId");
        ym_id = getIntent().getStringExtra("ym_id");
        getData();
    }

    private void getData() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getYFKLog(context, ym_id, id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                GetData data = JsonUtil.fromJson(responseInfo.result, GetData.class);
                // Unlike the line list response, error here is a String, and success is the text
                // "-1".
                if (data.getError().equals("-1")) {
                    // A null or empty data list leaves the list view's adapter untouched, so no
                    // rows are shown.
                    if (data.getData() != null && data.getData().size() != 0) {
                        mList = data.getData();
                        // A fresh adapter is built for each successful fetch rather than updating
                        // an existing one.
                        mAdapter = new ChongzhiAdapter(context, mList);
                        mListView.setAdapter(mAdapter);
                    } else {
                        showToast("暂无记录");
                    }

                } else {
                    showToast(data.getMsg());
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button closes the screen; the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Response envelope for the record list: error "-1" marks success, msg is shown otherwise, and
     * data holds the records.
     */
    class GetData {

        private String msg;
        private String error;
        private ArrayList<Chongzhibean> data;

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public ArrayList<Chongzhibean> getData() {
            return data;
        }

        public void setData(ArrayList<Chongzhibean> data) {
            this.data = data;
        }

    }

    /**
     * One record: in_out gives its direction, while real_money and create_time are shown exactly
     * as received.
     */
    class Chongzhibean {
        private String in_out;
        private String real_money;
        private String create_time;

        public String getReal_money() {
            return real_money;
        }

        public void setReal_money(String real_money) {
            this.real_money = real_money;
        }

        public String getIn_out() {
            return in_out;
        }

        public void setIn_out(String in_out) {
            this.in_out = in_out;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }

    class ChongzhiAdapter extends BaseListAdapter<ChongzhiAdapter.ViewHolder> {

        public ChongzhiAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_chongzhi;
        }

        @Override
        public ChongzhiAdapter.ViewHolder onCreatViewHolder(View view) {
            return new ChongzhiAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ChongzhiAdapter.ViewHolder holder, View convertview, int position) {
            Chongzhibean chongzhibean = (Chongzhibean) datas.get(position);
            // Only in_out "1" reads as 充值 (top-up); any other value, including "0" or an unknown
            // code, reads as 支出 (expense), and a null in_out throws.
            if (chongzhibean.getIn_out().equals("1")) {
                holder.type.setText("充值");
            } else {
                holder.type.setText("支出");
            }

            holder.time.setText(chongzhibean.getCreate_time());
            holder.money.setText(chongzhibean.getReal_money());
        }

        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.type)
            TextView type;
            @InjectView(R.id.time)
            TextView time;
            @InjectView(R.id.money)
            TextView money;
            @InjectView(R.id.content)
            LinearLayout content;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }
}
