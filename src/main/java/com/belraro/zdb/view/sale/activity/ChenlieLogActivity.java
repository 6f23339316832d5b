package com.belraro.zdb.view.sale.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.view.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 陈列兑付日志：ChenliePayInfoActivity 传入的兑付记录（list），dmr_flag 为 1 的是现金兑付，其余为商品兑付
 */
public class ChenlieLogActivity extends BaseActivity {

    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.list)
    ListView mList;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chenlie_log;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headerView.getMidTextView().setText("兑付日志");
        ArrayList<ChenliePayInfoActivity.GoodsReward.DisplayRewardBean> list = getIntent().getParcelableArrayListExtra("list");
        if (list == null) {
            list = new ArrayList<>();
        }
        mList.setAdapter(new LogAdapter(context, list));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    class LogAdapter extends BaseListAdapter<LogAdapter.ViewHolder> {

        public LogAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_chenlie_log;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            ChenliePayInfoActivity.GoodsReward.DisplayRewardBean log = (ChenliePayInfoActivity.GoodsReward.DisplayRewardBean) datas.get(position);
            holder.mTime.setText(log.getCreate_time());
            if ("1".equals(log.getDmr_flag())) {
                holder.mContent.setText("兑付现金：" + log.getDmr_money() + "元");
            } else {
                String batch = log.getGoods_batch() == null ? "" : "（批号 " + log.getGoods_batch() + "）";
                holder.mContent.setText("兑付商品：" + log.getGoods_name() + " " + (log.getGoods_num_des() == null ? "" : log.getGoods_num_des()) + batch);
            }
        }

        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.time)
            TextView mTime;
            @InjectView(R.id.content)
            TextView mContent;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }
}
