/*
 * Lists applications fetched from the server and opens the order detail for the one tapped.
 * initView shows the spinner, attaches SureAdapter to an empty datas list, sets the item click
 * handler and calls getList, which fetches the applications and gives them to the adapter. A tap
 * starts ExpressInfoActivity for result with that row's apply_id. When it comes back with
 * RESULT_OK, onActivityResult calls getList again so the list is reloaded.
 */
package com.belraro.zdb.view.salepei.Express;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseRespString;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class ExpressSureActivity extends BaseActivity {
    @InjectView(R.id.list)
    ListView mList;

    @InjectView(R.id.nullData)
    TextView mNullData;

    private SureAdapter adapter;

    /**
     * The click handler reads apply_id from datas by row position, so datas must hold the rows in
     * the same order the list shows them.
     */
    private ArrayList<StockSure> datas;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_stock_sure;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The spinner is shown before the first load only. getList does not show it itself, so
        // reloads from onActivityResult run without showing it again.
        mProgressBar.setVisibility(View.VISIBLE);
        datas = new ArrayList<>();

        adapter = new SureAdapter(context, datas);
        mList.setAdapter(adapter);

        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Request code 1 is not checked on return; onActivityResult acts on resultCode
                // alone.
                Intent intent = new Intent(context,ExpressInfoActivity.class);
                intent.putExtra("apply_id",datas.get(position).getApply_id());
                startActivityForResult(intent,1);
            }
        });
        getList();
    }

    /**
     * Takes no parameters. Each call replaces the adapter's rows with the server's current list,
     * or with an empty list on an error code.
     */
    public void getList() {
        NetApi.getExpressSureList(context, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The body is parsed twice: first as BaseRespString only to test error, then, on
                // "-1", as StockSureResp, whose data field holds the rows.
                BaseRespString baseResp = JsonUtil.fromJson(responseInfo.result, BaseRespString.class);
                if ("-1".equals(baseResp.getError())) {
                    StockSureResp resp = JsonUtil.fromJson(responseInfo.result, StockSureResp.class);
                    adapter.changeData(resp.getList());
                } else {
                    showToast(baseResp.getMsg());
                    // On any other error code the adapter gets an empty list and the empty-data
                    // text is shown; the success path leaves that text's visibility as it was.
                    adapter.setData(new ArrayList<StockSure>());
                    mNullData.setVisibility(View.VISIBLE);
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
     * This is the same reply with the data array mapped onto list through SerializedName, so the
     * field name can differ from the JSON key.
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
     * One application row. Its fields are filled from JSON by name, and this screen reads only
     * apply_id for the detail intent and apply_code for the row text.
     */
    static class StockSure {
        private String apply_id;
        private String apply_code;
        private String apply_status;
        private String depot_id;
        private String staff_id;
        private String create_time;
        private String create_id;
        private String check_id;
        private String check_time;
        private String accept_time;
        private String line_id;
        private String ve_id;
        private String print_num;
        private String order_ids;

        public String getApply_id() {
            return apply_id;
        }

        public void setApply_id(String apply_id) {
            this.apply_id = apply_id;
        }

        public String getApply_code() {
            return apply_code;
        }

        public void setApply_code(String apply_code) {
            this.apply_code = apply_code;
        }

        public String getApply_status() {
            return apply_status;
        }

        public void setApply_status(String apply_status) {
            this.apply_status = apply_status;
        }

        public String getDepot_id() {
            return depot_id;
        }

        public void setDepot_id(String depot_id) {
            this.depot_id = depot_id;
        }

        public String getStaff_id() {
            return staff_id;
        }

        public void setStaff_id(String staff_id) {
            this.staff_id = staff_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCreate_id() {
            return create_id;
        }

        public void setCreate_id(String create_id) {
            this.create_id = create_id;
        }

        public String getCheck_id() {
            return check_id;
        }

        public void setCheck_id(String check_id) {
            this.check_id = check_id;
        }

        public String getCheck_time() {
            return check_time;
        }

        public void setCheck_time(String check_time) {
            this.check_time = check_time;
        }

        public String getAccept_time() {
            return accept_time;
        }

        public void setAccept_time(String accept_time) {
            this.accept_time = accept_time;
        }

        public String getLine_id() {
            return line_id;
        }

        public void setLine_id(String line_id) {
            this.line_id = line_id;
        }

        public String getVe_id() {
            return ve_id;
        }

        public void setVe_id(String ve_id) {
            this.ve_id = ve_id;
        }

        public String getPrint_num() {
            return print_num;
        }

        public void setPrint_num(String print_num) {
            this.print_num = print_num;
        }

        public String getOrder_ids() {
            return order_ids;
        }

        public void setOrder_ids(String order_ids) {
            this.order_ids = order_ids;
        }
    }

    /**
     * Static row adapter over StockSure items using item_stock_sure rows. datas is untyped, so
     * items are cast when bound.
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
        public SureAdapter.ViewHolder onCreatViewHolder(View view) {
            return new SureAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SureAdapter.ViewHolder holder, View convertview, int position) {
            StockSure sure = (StockSure) datas.get(position);
            // Each row shows only apply_code, written into the view held in mTime.
            holder.mTime.setText(sure.getApply_code());
        }

        /**
         * Its one view is filled by the SureAdapter ViewHolder injector.
         */
        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.time)
            TextView mTime;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * The home/up item closes this screen and reports the event as consumed; every other item goes
     * to the base class, whose answer is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                b = super.onOptionsItemSelected(item);
                break;
        }
        return b;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code qualifies. A RESULT_OK result, set by ExpressInfoActivity after a
        // confirmed submit, triggers a fresh getList, while a cancel or back press leaves the list
        // as it is.
        if(resultCode == RESULT_OK){
            getList();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
