/*
 * Shows the goods chosen for a stock return, passed in through the "pros" intent extra. It sends
 * them with the remark text to NetApi.clearStock2 when the user confirms. The submit button is
 * disabled with an in-progress label until the callback restores it. A response whose error field
 * is -1 opens a non-cancelable dialog, which sets StockReturnNewPeiActivity.isfinsh and closes
 * this screen. Any other response or a network failure shows a toast and leaves the screen open
 * for another try.
 */
package com.belraro.zdb.view.salepei.activity;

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
import com.belraro.zdb.view.widget.HeaderView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class StockReturnSurePeiActivity extends BaseActivity {
    @InjectView(R.id.list)
    ListView mList;
    @InjectView(R.id.submitBtn)
    Button mSubmitBtn;
    @InjectView(R.id.remarkEdit)
    EditText remarkEd;
    @InjectView(R.id.header)
    HeaderView headerView;

    /**
     * Holds the list that is serialized on submit, separate from the list object handed to the
     * adapter.
     */
    private ArrayList<GoodsBean> bodies;

    @InjectView(R.id.batch)
    TextView batch;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_stock_return_sure;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The batch view is shown on every open of this screen.
        batch.setVisibility(View.VISIBLE);
        // The intent must carry the "pros" list; it is used without a null check.
        ArrayList<GoodsBean> bodies1= getIntent().getParcelableArrayListExtra("pros");
        ProductAdapter adapter=new ProductAdapter(context,bodies1);
        mList.setAdapter(adapter);
        // addAll copies the element references into a new list, so the submitted list and the
        // displayed list hold the same GoodsBean objects.
        bodies=new ArrayList<>();
        bodies.addAll(bodies1);
    }

    @OnClick(R.id.submitBtn)
    public void clickSubmit(){
        // Disabling the button stops a second tap from sending the same return while the request
        // is pending.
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
        // The remark is read when submit is tapped, not when the screen opens, and every item in
        // bodies goes into one JSON payload.
        NetApi.clearStock2(context,SDApp.getCompanyId(), SDApp.getUserId_2(),remarkEd.getText().toString(), JsonUtil.toJson(bodies),new RequestCallBack<String>(){
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                // Only an error value of -1 leads to the success dialog; any other value shows the
                // server's msg as a toast.
                if (baseResp.getError() == -1) {
                    showSuccessDialog();
                } else {
                    showToast(baseResp.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // Restores the original label and re-enables the button once the request is done.
                mSubmitBtn.setText("确认退库");
                mSubmitBtn.setEnabled(true);
            }

            @Override
            public void onFailure(HttpException error) {
                // Shows the error text and restores the button in the same way as onFinish.
                showToast(error.errorMsg);
                mSubmitBtn.setText("确认退库");
                mSubmitBtn.setEnabled(true);
            }
        });
    }

    public void showSuccessDialog(){
        // setCancelable(false) means only the positive button can close the dialog, so the flag
        // below is always set before this activity finishes.
        new AlertDialog.Builder(context).setMessage("退库成功")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        StockReturnNewPeiActivity.isfinsh=true;
                        finish();
                    }
                }).setCancelable(false).create().show();
    }

    class ProductAdapter extends BaseListAdapter<ProductAdapter.ViewHolder> {
        /**
         * The pattern formats whole numbers with no grouping or decimals, for example 12.6 becomes
         * "13".
         */
        public DecimalFormat df = new DecimalFormat("###0");
        public ProductAdapter(Context context, List datas) {
            super(context, datas);
        }

        int [] color=new int[]{0xffe6e6e6,0Xfffafafa};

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
            // datas is the base adapter's raw list, so each element is cast to GoodsBean.
            GoodsBean product = (GoodsBean) datas.get(position);
            holder.mChild.setBackgroundColor(Color.WHITE);
            holder.mName.setText(product.getGoods_name());
            holder.mBatch.setVisibility(View.VISIBLE);
            holder.mBatch.setText(product.getGoods_batch());
                // A quantity counts only when its text is non-empty and parses above zero; the
                // parts are joined with no separator, so num_b "2", unit_b "box", num_s "3" and
                // unit_s "pc" show as "2box3pc". Text that is not numeric makes parseDouble throw
                // NumberFormatException.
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
                        // Shows "0" when neither quantity is present and above zero.
                        holder.mNum.setText("0");
                    }
                }
        }

        /**
         * Its annotated fields use the same four ids that
         * StockReturnSurePeiActivity$ProductAdapter$ViewHolder$$ViewInjector binds.
         */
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
