package com.belraro.zdb.view.boss.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.belraro.zdb.view.widget.pull.PullToRefreshBase;
import com.belraro.zdb.view.widget.pull.PullToRefreshListView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 老板端：一个业务员的门店维护情况（由维护门店列表进入，extras staffId、staffName、timeWith、timeName）。
 * 顶部为该业务员的维护概况，下面三页：维护门店（所选时间段）、维护内容（照片，分页）、维护记录（分页）
 */
public class BossMaintainShopInfoActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.staffInfo)
    TextView mStaffInfo;
    @InjectView(R.id.tabShop)
    TextView mTabShop;
    @InjectView(R.id.tabDetail)
    TextView mTabDetail;
    @InjectView(R.id.tabLog)
    TextView mTabLog;
    @InjectView(R.id.maintain_list)
    PullToRefreshListView mListView;

    static final int TAB_SHOP = 0;
    static final int TAB_DETAIL = 1;
    static final int TAB_LOG = 2;

    String staffId;
    String staffName;
    String timeWith;
    String timeName;
    /** The custom range of the list screen (null or "" with a preset period). */
    String start;
    String end;

    int tab = TAB_SHOP;
    /**
     * 当前页已请求到的页码（维护内容、维护记录分页，从1开始）
     */
    int page = 1;
    MaintainAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.boss_activity_maintain_shop_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        staffId = getIntent().getStringExtra("staffId");
        staffName = getIntent().getStringExtra("staffName");
        timeWith = getIntent().getStringExtra("timeWith");
        timeName = getIntent().getStringExtra("timeName");
        start = getIntent().getStringExtra("start");
        end = getIntent().getStringExtra("end");
        headerView.getMidTextView().setText((staffName == null ? "" : staffName) + (timeName == null ? "" : timeName) + "维护门店");
        mStaffInfo.setText(staffName);

        adapter = new MaintainAdapter(context, new ArrayList<MaintainRow>());
        mListView.getRefreshableView().setAdapter(adapter);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(int mode) {
                // 1 下拉刷新，2 上拉加载下一页
                if (mode == PullToRefreshBase.MODE_PULL_UP_TO_REFRESH && tab != TAB_SHOP) {
                    getList(page + 1);
                } else {
                    getList(1);
                }
            }
        });
        mTabShop.setOnClickListener(this);
        mTabDetail.setOnClickListener(this);
        mTabLog.setOnClickListener(this);

        getPeople();
        selectTab(TAB_SHOP);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tabShop:
                selectTab(TAB_SHOP);
                break;
            case R.id.tabDetail:
                selectTab(TAB_DETAIL);
                break;
            case R.id.tabLog:
                selectTab(TAB_LOG);
                break;
            default:
                break;
        }
    }

    private void selectTab(int index) {
        tab = index;
        int selected = getResources().getColor(R.color.cpb_orange1);
        int normal = getResources().getColor(R.color.gray);
        mTabShop.setTextColor(index == TAB_SHOP ? selected : normal);
        mTabDetail.setTextColor(index == TAB_DETAIL ? selected : normal);
        mTabLog.setTextColor(index == TAB_LOG ? selected : normal);
        adapter.changeData(new ArrayList<MaintainRow>());
        getList(1);
    }

    /**
     * 业务员维护概况
     */
    private void getPeople() {
        NetApi.getBossMaintainPeople(context, staffId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                PeopleResp resp = JsonUtil.fromJson(responseInfo.result, PeopleResp.class);
                if (resp != null && resp.getError() == -1 && resp.getData() != null) {
                    People p = resp.getData();
                    mStaffInfo.setText((TextUtils.isEmpty(p.staff_name) ? staffName : p.staff_name)
                            + "    负责门店：" + p.shop_num + " 家    累计维护：" + p.service_num + " 次");
                } else if (resp != null && resp.getError() != -1) {
                    showToast(resp.getMsg());
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
            }
        });
    }

    private void getList(final int requestPage) {
        final int requestTab = tab;
        RequestCallBack<String> callBack = new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (requestTab != tab) {
                    // 请求期间已切换到别的页
                    return;
                }
                RowResp resp = JsonUtil.fromJson(responseInfo.result, RowResp.class);
                if (resp == null) {
                    showToast("数据解析失败");
                    return;
                }
                if (resp.getError() != -1) {
                    showToast(resp.getMsg());
                    return;
                }
                ArrayList<MaintainRow> rows = resp.getData() == null ? new ArrayList<MaintainRow>() : resp.getData();
                if (requestPage == 1) {
                    page = 1;
                    adapter.changeData(rows);
                    if (rows.size() == 0) {
                        showToast("暂无数据");
                    }
                } else if (rows.size() > 0) {
                    page = requestPage;
                    adapter.addAll(rows);
                } else {
                    showToast("当前页为最后一页");
                }
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
                mListView.onRefreshComplete();
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
            }
        };
        mProgressBar.setVisibility(View.VISIBLE);
        if (tab == TAB_SHOP) {
            NetApi.getBossMaintainShop(context, staffId, timeWith, start, end, callBack);
        } else if (tab == TAB_DETAIL) {
            NetApi.getBossMaintainDetail(context, staffId, requestPage, callBack);
        } else {
            NetApi.getBossShopLog(context, staffId, SDApp.getCompanyId(), requestPage, callBack);
        }
    }

    /**
     * 三页共用一行：门店名、内容、时间，维护内容页另有照片
     */
    class MaintainAdapter extends BaseListAdapter<MaintainAdapter.ViewHolder> {

        public MaintainAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.boss_item_maintain_info;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            MaintainRow row = (MaintainRow) datas.get(position);
            holder.shopName.setText(row.cust_name);
            if (tab == TAB_SHOP) {
                holder.content.setText("维护 " + (TextUtils.isEmpty(row.num) ? "0" : row.num) + " 次");
                holder.time.setText(TextUtils.isEmpty(row.last_time) ? "" : "最近维护：" + row.last_time);
            } else {
                holder.content.setText(row.content);
                holder.time.setText(row.time);
            }
            if (tab == TAB_DETAIL && !TextUtils.isEmpty(row.img)) {
                holder.pic.setVisibility(View.VISIBLE);
                Picasso.with(context).load(NetApi.BaseImgUrl + row.img).into(holder.pic);
            } else {
                holder.pic.setVisibility(View.GONE);
            }
        }

        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.shopName)
            TextView shopName;
            @InjectView(R.id.content)
            TextView content;
            @InjectView(R.id.time)
            TextView time;
            @InjectView(R.id.pic)
            ImageView pic;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * /ShopService/servicePart 的返回：{error, msg, data:{staff_id, staff_name, shop_num, service_num}}
     */
    static class PeopleResp extends BaseResp {
        People data;

        public People getData() {
            return data;
        }
    }

    static class People {
        String staff_id;
        String staff_name;
        String shop_num = "0";
        String service_num = "0";
    }

    /**
     * 三个列表的返回：{error, msg, data:[MaintainRow]}
     * 维护门店 /BossShop/weihuShopList：cust_id, cust_name, num, last_time；
     * 维护内容 /ShopService/activitypic：cust_name, content, time, img；
     * 维护记录 /ShopService/servicePartInfo：cust_name, content, time
     */
    static class RowResp extends BaseResp {
        ArrayList<MaintainRow> data;

        public ArrayList<MaintainRow> getData() {
            return data;
        }
    }

    static class MaintainRow {
        String cust_id;
        String cust_name;
        String num;
        String last_time;
        String content;
        String time;
        String img;
    }
}
