package com.belraro.zdb.view.sale.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.GoodsBean;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.StringUtils;
import com.belraro.zdb.view.salepei.activity.StockReturnNewActivity;
import com.belraro.zdb.view.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 车销业务员退库确认：显示 StockReturnNewActivity 传来的商品（pros），填写备注后提交为一张退库单
 */
public class StockReturnSureActivity extends BaseActivity {
    @InjectView(R.id.list)
    ListView mList;
    @InjectView(R.id.submitBtn)
    Button mSubmitBtn;
    @InjectView(R.id.remarkEdit)
    EditText remarkEd;
    @InjectView(R.id.header)
    HeaderView headerView;

    private ArrayList<GoodsBean> bodies;

    @InjectView(R.id.batch)
    TextView batch;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_stock_return_sure_sale;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headerView.getMidTextView().setText("退库确认");
        batch.setVisibility(View.VISIBLE);
        ArrayList<GoodsBean> bodies1= getIntent().getParcelableArrayListExtra("pros");
        ProductAdapter adapter=new ProductAdapter(context,bodies1);
        mList.setAdapter(adapter);
        bodies=new ArrayList<>();
        bodies.addAll(bodies1);
    }

    @OnClick(R.id.submitBtn)
    public void clickSubmit(){
        mSubmitBtn.setText("退库中...");
        mSubmitBtn.setEnabled(false);
        clearStock();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            finish();
            return true;
        }
        else {
            return super.onOptionsItemSelected(item);
        }
    }

    //退库接口
    private void clearStock(){
        NetApi.clearStock2(context,SDApp.getCompanyId(), SDApp.getUserId_2(),remarkEd.getText().toString(), JsonUtil.toJson(bodies),new RequestCallBack<String>(){
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                if (baseResp.getError() == -1) {
                    showSuccessDialog();
                } else {
                    showToast(baseResp.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mSubmitBtn.setText("确认退库");
                mSubmitBtn.setEnabled(true);
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
                mSubmitBtn.setText("确认退库");
                mSubmitBtn.setEnabled(true);
            }
        });
    }

    public void showSuccessDialog(){
        new AlertDialog.Builder(context).setMessage("退库成功")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        StockReturnNewActivity.isfinsh=true;
                        finish();
                    }
                }).setCancelable(false).create().show();
    }

    class ProductAdapter extends BaseListAdapter<ProductAdapter.ViewHolder> {
        public ProductAdapter(Context context, List datas) {
            super(context, datas);
        }
        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_stock_cur;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            GoodsBean product = (GoodsBean) datas.get(position);
            holder.mChild.setBackgroundColor(Color.WHITE);
            holder.mName.setText(product.getGoods_name());
            holder.mBatch.setVisibility(View.VISIBLE);
            holder.mBatch.setText(product.getGoods_batch());
                if (product.getGoods_num_b()!=null&&!StringUtils.isEmpty(product.getGoods_num_b())&&Double.parseDouble(product.getGoods_num_b())>0){
                    if (product.getGoods_num_s()!=null&&!StringUtils.isEmpty(product.getGoods_num_s())&&Double.parseDouble(product.getGoods_num_s())>0){
                        holder.mNum.setText(product.getGoods_num_b()+product.getGoods_unit_b()+product.getGoods_num_s()+product.getGoods_unit_s());
                    }else {
                        holder.mNum.setText(product.getGoods_num_b()+product.getGoods_unit_b());
                    }
                }else {
                    if (product.getGoods_num_s()!=null&&!StringUtils.isEmpty(product.getGoods_num_s())&&Double.parseDouble(product.getGoods_num_s())>0){
                        holder.mNum.setText(product.getGoods_num_s()+product.getGoods_unit_s());
                    }else {
                        holder.mNum.setText("0");
                    }
                }
        }
        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.name)
            TextView mName;
            @InjectView(R.id.num)
            TextView mNum;
            @InjectView(R.id.batch)
            TextView mBatch;
            @InjectView(R.id.child)
            LinearLayout mChild;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }
}
