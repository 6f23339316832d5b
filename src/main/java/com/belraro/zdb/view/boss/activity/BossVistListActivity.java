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
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.DataUtils;
import com.belraro.zdb.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists each staff member's last visit to the shop passed in the "shop" extra; staff who have
 * never visited are not shown.
 */
public class BossVistListActivity extends BaseActivity {

    private Shop shop;

    @InjectView(R.id.vistlist)
    ListView mlistView;

    private ArrayList<StaffList> mList;

    private VistListAdapter vistListAdapter;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_boss_vist_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The extras must carry a "shop" Parcelable, since getData dereferences it right away.
        shop = getIntent().getExtras().getParcelable("shop");

        mList = new ArrayList<>();
        // The request is started before the adapter exists, which works only because the callback
        // arrives later, after the adapter below is built on the same empty list.
        getData();
        vistListAdapter = new VistListAdapter(context,mList);
        mlistView.setAdapter(vistListAdapter);
    }

    private void getData() {
        mProgressBar.setVisibility(View.VISIBLE);
        // Only a result whose error is -1 counts as success; any other code shows the server's msg
        // instead.
        NetApi.getVistList(context,shop.getId(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                Datas datas = JsonUtil.fromJson(responseInfo.result,Datas.class);
                if(responseInfo.result==null || datas.getError()!=-1){
                    showToast(datas.getMsg());
                }else{
                    // This replaces the list the adapter was built with, so the adapter holds the
                    // old empty list until changeData is called with the new one.
                    mList = datas.getData();
                    if(mList.size()>0){
                        // drop staff that have never visited
                        for(int i =0;i<mList.size();i++){
                            // "-1" marks a staff member with no visit; these rows must go before
                            // binding, because Long.valueOf("-1") would render as a real date.
                            if(mList.get(i).getLast_visit_time().equals("-1")){
                                mList.remove(mList.get(i));
                                // Stepping back one keeps the next element, which shifted into
                                // slot i, from being skipped.
                                i--;
                            }
                        }
                        // After filtering the list can be empty even though the server sent rows,
                        // so it is checked again.
                        if(mList.size()>0){
                            vistListAdapter.changeData(mList);
                        }else {
                            showToast("暂无数据");
                        }

                    }else{
                        showToast("暂无数据");
                    }
                }
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }
            @Override
            public void onFailure(HttpException error) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }



    class VistListAdapter extends BaseListAdapter<VistListAdapter.ViewHolder> {

        public VistListAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_vist_list;
        }

        @Override
        public BossVistListActivity.VistListAdapter.ViewHolder onCreatViewHolder(View view) {
            return new BossVistListActivity.VistListAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(VistListAdapter.ViewHolder holder, View convertview, int position) {
            // Reads the activity's mList rather than the adapter's own data, so both must point at
            // the same list or positions will not match.
            StaffList staffList = mList.get(position);
            holder.viststaff.setText(staffList.getStaff_name());
            // last_visit_time is parsed as a long number; any non-numeric value left after the
            // filter throws here.
            holder.visttime.setText(DataUtils.getDateToString(Long.valueOf(staffList.getLast_visit_time())));
        }

        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.viststaff)
            TextView viststaff;
            @InjectView(R.id.visttime)
            TextView visttime;
            @InjectView(R.id.child)
            LinearLayout child;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * Shape of the JSON reply: an error code, a message and the staff rows.
     */
    class Datas {
        private int error;
        private String msg;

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

        public ArrayList<StaffList> getData() {
            return data;
        }

        public void setData(ArrayList<StaffList> data) {
            this.data = data;
        }

        private ArrayList<StaffList> data;
    }

    class StaffList{
        private String staff_id;
        private String staff_name;

        public String getStaff_id() {
            return staff_id;
        }

        public void setStaff_id(String staff_id) {
            this.staff_id = staff_id;
        }

        public String getStaff_name() {
            return staff_name;
        }

        public void setStaff_name(String staff_name) {
            this.staff_name = staff_name;
        }

        public String getLast_visit_time() {
            return last_visit_time;
        }

        public void setLast_visit_time(String last_visit_time) {
            this.last_visit_time = last_visit_time;
        }

        private String last_visit_time;
    }
}
