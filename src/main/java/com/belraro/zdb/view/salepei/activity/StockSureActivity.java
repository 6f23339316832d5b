/*
 * Shows the list of stock receipts and opens one of them for confirmation. initView styles the
 * header by user role, reads the type extra, attaches an adapter over an empty list and calls
 * getList, which fetches the records through NetApi and swaps them into the adapter. Tapping a row
 * starts the detail screen for a result, passing the record's ids and the type. A RESULT_OK return
 * calls getList again, so the list reloads after the detail screen reports success. StockSureResp
 * and StockSure are the JSON shapes that Gson fills from the response.
 */
package com.belraro.zdb.view.salepei.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.belraro.zdb.net.BaseRespString;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 入库确认
 */
public class StockSureActivity extends BaseActivity {

    private ArrayList<StockSure> datas;
    private SureAdapter adapter;
    @InjectView(R.id.list)
    ListView mList;
    /**
     * Value of the type extra from the launching intent, 0 when it is absent; it is passed
     * unchanged to every detail screen opened from this list.
     */
    private int type;
    @InjectView(R.id.header)
    HeaderView headerView;
    
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_stock_sure;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mProgressBar.setVisibility(View.VISIBLE);
        // Role 23 gets the blue back arrow and text colours; every other role gets the green set.
        if(SDApp.getUser_2().getRole()==23){
    		headerView.getLeftTextView().setTextColor(getResources().getColor(R.color.cpb_blue1));
    		headerView.getLeftImageView().setImageResource(R.drawable.backsale);
    		headerView.getLeftTextView().setTextColor(getResources().getColor(R.color.cpb_blue));
    	}else{
    		headerView.getLeftTextView().setTextColor(getResources().getColor(R.color.cpb_green1));
    		headerView.getLeftImageView().setImageResource(R.drawable.zcd_17);
    		headerView.getLeftTextView().setTextColor(getResources().getColor(R.color.cpb_green1));
    	}
        type= getIntent().getIntExtra("type",0);
        datas=new ArrayList<>();
        // The adapter starts on this list instance; getList keeps datas on the list the adapter
        // shows, so the click handler reads the row's record from it.
        adapter=new SureAdapter(context,datas);
        mList.setAdapter(adapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i=new Intent(context,StockSureDetailPeiActivity.class);
                i.putExtra("id",datas.get(position).getId());
                i.putExtra("time",datas.get(position).getTime());
                i.putExtra("apply_id",datas.get(position).getApply_id());
                i.putExtra("type",type);
                // CLEAR_TOP closes any activities above an existing detail instance in the task
                // before the intent is delivered to it.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 1 is never checked in onActivityResult; only the result code
                // decides whether the list reloads.
                startActivityForResult(i, 1);
            }
        });
        getList();
    }


    /**
     * Loads the list for the current company and user. It is called once from initView and again
     * after each detail screen that returns RESULT_OK.
     */
    public void getList() {
        NetApi.getStockSureListpei(context, SDApp.getCompanyId(), SDApp.getUserId_2(),new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The body is parsed twice: first into the base shape to read the string error
                // code, then, only when that code is "-1", into StockSureResp to get the rows.
                BaseRespString resp= JsonUtil.fromJson(responseInfo.result,BaseRespString.class);
                if("-1".equals(resp.getError())){
                    StockSureResp resp2=JsonUtil.fromJson(responseInfo.result,StockSureResp.class);
                    // datas follows the adapter's list, so the click handler reads the shown rows.
                    datas=resp2.getList();
                    adapter.changeData(datas);
                }else{
                    // On any other code the server message is shown, and the adapter and datas
                    // both move to one new empty list, so a click can never index rows from an
                    // earlier load.
                    showToast(resp.getMsg());
                    ArrayList<StockSure> dataDelta=new ArrayList<>();
                    datas=dataDelta;
                    adapter.setData(dataDelta);
                }
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.getMessage());
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The home (up) action closes the screen; any other item goes to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        boolean isOk = false;
        if (id == android.R.id.home) {
            finish();
            isOk = true;
        } else {
            isOk = super.onOptionsItemSelected(item);
        }
        return isOk;
    }

    /**
     * Static adapter that draws one row per StockSure with the record's time and a role-dependent
     * image; the list it reads comes from BaseListAdapter.
     */
    static class SureAdapter extends BaseListAdapter<SureAdapter.ViewHolder> {

        public SureAdapter(Context context, List datas) {
            super(context, datas);
        }
        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_stock_sure;
        }
        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }
        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            // Rows are cast to StockSure, so the list handed to the adapter must hold only those
            // records.
            StockSure sure = (StockSure) datas.get(position);
            holder.mTime.setText(sure.getTime());
            if(SDApp.getUser_2().getRole() == 23) {
                holder.mSure.setImageResource(R.drawable.salestocksure);
            }else {
                holder.mSure.setImageResource(R.drawable.zcd_48);
            }

        }
        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.time)
            TextView mTime;
            @InjectView(R.id.iv_sure)
            ImageView mSure;
            public ViewHolder(View view) {
                super(view);
            }
        }
    }


    /**
     * Reloads only when the detail screen returned RESULT_OK, which it sets after a successful
     * receipt or cancel; a back press returns no result and leaves the list as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            getList();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Response shape whose JSON "data" array becomes the row list; the error code and message come
     * from BaseRespString.
     */
    static class StockSureResp extends BaseRespString {
        @SerializedName("data")
        ArrayList<StockSure> list;

        public ArrayList<StockSure> getList() {
            return list;
        }

        public void setList(ArrayList<StockSure> list) {
            this.list = list;
        }
    }

    /**
     * One receipt row: id maps from depot_out_id and time from create_time, while apply_id uses
     * its own name as the JSON key. All three are passed to the detail screen as extras.
     */
    static class StockSure {
        @SerializedName("depot_out_id")
        String id;
        @SerializedName("create_time")
        String time;

        String apply_id;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getApply_id() {
            return apply_id;
        }

        public void setApply_id(String apply_id) {
            this.apply_id = apply_id;
        }
    }
}
