/*
 * Shows the products of one shipment and lets the user confirm or cancel its receipt. initView
 * reads id, time, apply_id and type from the launching intent and styles the buttons by role. It
 * then asks NetApi for the product list of the order chosen by type, and ProductAdapter draws the
 * result. The submit button, and the cancel button after a confirmation dialog, each disable both
 * buttons and send one request. On success the request sets RESULT_OK and finishes; the callbacks'
 * onFinish and onFailure re-enable the buttons. Resp is the Gson shape of the product list
 * response.
 */
package com.belraro.zdb.view.salepei.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.StockProduct;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.BaseRespString;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 出货明细
 */
public class StockSureDetailPeiActivity extends BaseActivity {

    private ProductAdapter adapter;
    @InjectView(R.id.list)
    ListView mList;
    @InjectView(R.id.submitBtn)
    Button submitBtn;
    @InjectView(R.id.cancleBtn)
    Button cancelBtn;
    /**
     * id, time and apply_id come from the list screen's extras and are sent unchanged with the
     * submit and cancel requests; time is also the header title and is echoed back in the result.
     */
    String id;
    String time;
    String apply_id;
    @InjectView(R.id.price)
    TextView mPrice;
    @InjectView(R.id.header)
    HeaderView headerView;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_stock_sure_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The left header text acts as a back button that only finishes, without setting a result,
        // so the list screen does not reload.
        headerView.getLeftTextView().setText("返回");
        headerView.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        headerView.getLeftTextView().setTextColor(Color.WHITE);
        int type= getIntent().getIntExtra("type",0);
        id=getIntent().getStringExtra("id");
        time=getIntent().getStringExtra("time");
        apply_id=getIntent().getStringExtra("apply_id");
        headerView.getMidTextView().setText(time);
        // Role 23 shows the cancel button and colours both buttons blue; role 13 hides cancel so
        // that only submit is offered; any other role keeps the layout's defaults.
        if(SDApp.getUser_2().getRole() == 23) {
            cancelBtn.setVisibility(View.VISIBLE);
            cancelBtn.setBackgroundColor(getResources().getColor(R.color.cpb_blue));
            submitBtn.setBackgroundColor(getResources().getColor(R.color.cpb_blue));
        }else if(SDApp.getUser_2().getRole() == 13){
            cancelBtn.setVisibility(View.GONE);
        }
        // The adapter starts empty and is filled by changeData when the detail request succeeds.
        ArrayList<StockProduct> datas=new ArrayList<>();
        adapter=new ProductAdapter(context,datas);
        mList.setAdapter(adapter);
        // the order to load depends on the type passed in by the list
        String order_id="";
        // Type 2 loads by the id extra and type 1 by apply_id; for any other type, including the
        // default 0, order_id keeps its initial value.
        if(type==2){
            order_id= id;
        }else if(type==1){
            order_id= apply_id;
        }

            NetApi.getStockSureDetialListpei(context, SDApp.getCompanyId(), order_id, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    BaseRespString resp = JsonUtil.fromJson(responseInfo.result, BaseRespString.class);
                    // Success is the string code "-1" in the base shape; only then is the body
                    // parsed again as Resp to get its product array.
                    if ("-1".equals(resp.getError())) {
                        Resp res = JsonUtil.fromJson(responseInfo.result, Resp.class);
                        adapter.changeData(res.getProducts());
                    } else {
                        // On an error code the message is shown and the list keeps whatever it
                        // held, which is empty on first load.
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

    /**
     * Disables both buttons before sending, so a second tap on either cannot start a parallel
     * submit or cancel; submit's callbacks re-enable them.
     */
    @OnClick(R.id.submitBtn)
    public void clickSubmit() {
        submitBtn.setEnabled(false);
        cancelBtn.setEnabled(false);
        submitBtn.setText("收货中...");
        submit();
    }

    @OnClick(R.id.cancleBtn)
    public void cancleSubmit() {
        ShowDialog( context);
    }


    /**
     * Asks for confirmation before cancelling. Only the positive button disables both buttons and
     * calls cancle; the negative button just closes the dialog.
     */
    public void ShowDialog(Context  context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确认取消本次收货吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                submitBtn.setEnabled(false);
                cancelBtn.setEnabled(false);
                cancelBtn.setText("取消中...");
                cancle();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Sends the cancel for this id and apply_id. On error code -1 it returns RESULT_OK with type 1
     * and the time, so the list screen reloads, and then finishes; any other code shows the
     * server's message.
     */
    private void cancle() {
        NetApi.sendStockCancle(context,id,apply_id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                // Unlike the list load, BaseResp's error code is compared as a number.
                if (resp.getError() == -1) {
                    Intent i=new Intent();
                    i.putExtra("time",time);
                    i.putExtra("type",1);
                    setResult(RESULT_OK,i);
                    finish();
                } else {
                    showToast(resp.getMsg());
                }
            }

            // Restores both buttons and the cancel label, so the user can retry after an error
            // code.
            @Override
            public void onFinish() {
                submitBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                cancelBtn.setText("取消收货");
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
                submitBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                cancelBtn.setText("取消收货");
            }
        });
    }

    /**
     * Confirms receipt with the company, user, id and apply_id. On code -1 it sets RESULT_OK with
     * type 0, shows the server message and finishes. Any other code only shows the message, and
     * the callbacks restore the buttons and the submit label.
     */
    private void submit() {
        NetApi.sendStockSurepei(context, SDApp.getCompanyId(), SDApp.getUserId_2(), id,apply_id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                if (resp.getError() == -1) {
                    Intent i=new Intent();
                    i.putExtra("time",time);
                    i.putExtra("type",0);
                    setResult(RESULT_OK,i);
                    showToast(resp.getMsg());
                    finish();
                } else {
                    showToast(resp.getMsg());
                }
            }

            @Override
            public void onFinish() {
                submitBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                submitBtn.setText("确认收货");
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
                submitBtn.setEnabled(true);
                cancelBtn.setEnabled(true);
                submitBtn.setText("确认收货");
            }
        });
    }

    /**
     * Home (up) closes the screen without a result; any other item is handled by the base class.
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
     * Inner adapter that draws one StockProduct per row from BaseListAdapter's list.
     */
    class ProductAdapter extends BaseListAdapter<ProductAdapter.ViewHolder> {

        public ProductAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_stock_sure_detial;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            // The background and the unit visibility are set on every bind, so a reused row view
            // never keeps an earlier state. The price view shows the goods batch and the count
            // view shows the new-out-number description.
            StockProduct p = (StockProduct) datas.get(position);
            holder.mChild.setBackgroundColor(Color.WHITE);
            holder.mName.setText(p.getName());
            holder.mPrice.setText(p.getGoods_batch());
            holder.mUnit.setText(p.getUnit());
            holder.mUnit.setVisibility(View.GONE);
            holder.mNum.setText(p.getNew_out_num_des());
        }

        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.name)
            TextView mName;
            @InjectView(R.id.price)
            TextView mPrice;
            @InjectView(R.id.unit)
            TextView mUnit;
            @InjectView(R.id.num)
            TextView mNum;
            @InjectView(R.id.child)
            LinearLayout mChild;
            public ViewHolder(View view) {
                super(view);
            }
        }
    }


    /**
     * Gson maps the response's "data" array to products; the numeric error code and the message
     * come from BaseResp.
     */
    static class Resp extends BaseResp {

        @SerializedName("data")
        ArrayList<StockProduct> products;

        public ArrayList<StockProduct> getProducts() {
            return products;
        }

        public void setProducts(ArrayList<StockProduct> products) {
            this.products = products;
        }

    }
}
