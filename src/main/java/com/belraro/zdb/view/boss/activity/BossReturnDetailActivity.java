/*
 * Shows one return order. The header comes from intent extras sent by the return list, and the
 * product rows come from a getReturnDetail request keyed by return_id. initView fills the header,
 * attaches an empty adapter and starts the request. On success the rows replace the adapter data,
 * and each row is also turned into a Product kept in list_th for printing. The options menu,
 * inflated only for one user role, offers two actions: printing, which passes header values and
 * list_th to PrinterActivity, and cancelling, which asks for confirmation and then sends
 * CancleOrderForReturn, with iscanale blocking a second cancel while one is pending.
 */
package com.belraro.zdb.view.boss.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.Product;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.print.PrinterActivity;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.TimeUtils;
import com.belraro.zdb.view.sale.activity.SaleTodayActivity;

import java.util.ArrayList;
import java.util.List;

public class BossReturnDetailActivity extends BaseActivity {
    @InjectView(R.id.orderCode)
    TextView orderCode;
    @InjectView(R.id.shopName)
    TextView shopName;
    @InjectView(R.id.orderTime)
    TextView orderTime;
    @InjectView(R.id.totalMoney)
    TextView totalMoney;
    @InjectView(R.id.listView)
    ListView listView;
    /**
     * Read from the intent and used as the key for both the detail request and the cancel request.
     */
    String return_id;

    private ProductAdapter adapter;
    /**
     * Appended to once for each row of a successful detail response, and handed to the printer
     * only when it holds at least one item.
     */
    ArrayList<Product> list_th;//要打印的产品
    /**
     * Stays empty until the detail response arrives, so printing before then sends an empty shop
     * name.
     */
    String shopname;
    /**
     * Raw total string from the intent; the header shows it formatted, but the printer receives it
     * unformatted.
     */
    String money;
    private String ordercode;
    /**
     * Replaced by the response list on success; the adapter is given the same list.
     */
    ArrayList<Good> list;
    @Override
    protected int getLayoutResId() {
        return R.layout.boss_activity_return_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Shown here and hidden again in the detail request's onFinish.
        mProgressBar.setVisibility(View.VISIBLE);
        list=new ArrayList<>();
        list_th=new ArrayList<>();
        shopname="";
        ordercode=getIntent().getStringExtra("orderCode");
        return_id=getIntent().getStringExtra("return_id");
        // Cleared at start so the cancel action is available until a cancel request begins.
        iscanale=false;
        orderCode.setText("退单号："+ordercode);
        orderTime.setText("退单时间："+getIntent().getStringExtra("orderTime"));
        money = getIntent().getStringExtra("orderMoney");
        // The "orderMoney" extra must parse as a double; the list screen fills it from
        // return_total_money.
        totalMoney.setText("订单总金额: "+SDApp.df.format(Double.parseDouble(money)));


        // The adapter starts with an empty list, so no row is bound before changeData swaps in
        // Good objects, which onBindViewHolder casts to.
        ArrayList<Pro> proList = new ArrayList<>();

        adapter = new ProductAdapter(context, proList);
        listView.setAdapter(adapter);

        getProList();
    }

    private void getProList() {
        // Runs before the request, so the list height is first sized for the empty placeholder
        // list. It is recomputed after data arrives.
        adapter.notifyDataSetChanged();
        setListViewHeightBasedOnChildren(listView);
        NetApi.getReturnDetail(context, return_id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // An error code of -1 is the success branch; any other code shows the server's
                // message instead.
                GoodEntity goodEntity= JsonUtil.fromJson(responseInfo.result,GoodEntity.class);
                if (goodEntity.getError()==-1){
                    if (goodEntity.getData()!=null&&goodEntity.getData().size()>0){
                        list=goodEntity.getData();
                        if (list.size()>0){

                        // The shop name is taken from the first row only.
                        shopname=list.get(0).getCust_name();
                            shopName.setText("店铺名称："+shopname);
                            adapter.changeData(list);
                            // Recomputed after the new rows are in place, replacing the height set
                            // for the empty list.
                            setListViewHeightBasedOnChildren(listView);
                            for (Good g:list){
                                Product p=new Product();
                                // Name and spec are joined without a separator, e.g. "Milk" and
                                // "1L" give "Milk1L", and the Product's own spec is left empty.
                                p.setName(g.getGoods_name()+g.getGoods_spce());
                                p.setSpec("");
                                // The row's total money must parse as a double; it becomes the
                                // printed line total.
                                p.total=Double.parseDouble(g.getGoods_money());
                                list_th.add(p);
                            }
                    }else {
                            showToast("暂无数据");
                        }
                    }else {
                        showToast("暂无数据");
                    }
                }else {
                    showToast(goodEntity.getMsg());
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

    private void CancleOrder() {
        // Set before the request so that a cancel tap while it is pending shows a toast instead of
        // opening a second dialog.
        iscanale=true;
        NetApi.CancleOrderForReturn(context, return_id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                CancleOrderBean cancleOrderBean=JsonUtil.fromJson(responseInfo.result,CancleOrderBean.class);
                if (cancleOrderBean!=null){
                    // Here error is a String tested by suffix: "-1" takes the success path, while
                    // a value such as "0" shows msg.
                    if (cancleOrderBean.getError().endsWith("-1")){
                        SaleTodayActivity.isRef=true;
                        finish();
                    }else {
                        showToast(cancleOrderBean.getMsg());
                    }
                }else {
                    // Reached when the response body cannot be turned into a CancleOrderBean.
                    showToast("取消退货单失败");
                }
            }

            @Override
            public void onFinish() {
                // Cleared when the request ends, so a cancel that did not close the screen can be
                // tried again.
                iscanale=false;

            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
            }
        });
    }
    /**
     * Holds the cancel response; unlike the BaseResp entities, error is kept as a String.
     */
    class CancleOrderBean{
        private String  error;
        private String msg;

        public void setError(String error) {
            this.error = error;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getError() {
            return error;
        }

        public String getMsg() {
            return msg;
        }
    }
    boolean iscanale;

    /**
     * Only the positive button starts CancleOrder; both buttons dismiss the dialog first.
     */
    public void ShowDialog(Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确认取消该退货单吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                CancleOrder();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_cancle:
                // Blocks a new confirmation while a cancel request is still running.
                if (iscanale){
                    showToast("正在取消退货单...");
                    return true;
                }

                ShowDialog(context);
                return true;

            case R.id.action_print:
                gotoPrint();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only for role 23, yet true is returned for every role, so other
        // users get no cancel or print items.
        if (SDApp.getUser_2().getRole()==23){
            getMenuInflater().inflate(R.menu.product_sure_sale, menu);
        }
        return true;
    }
    /**
     * Opens the printer screen with addtype 6 for a return order. The time is the moment of
     * printing, not the order time. Note that "HH" gives a 24-hour clock.
     */
    public void gotoPrint(){
        Intent intent = new Intent(context, PrinterActivity.class);
        intent.putExtra("orderId", ordercode);
        // No shop id is passed for a return print; only the name is.
        intent.putExtra("shopid","");
        intent.putExtra("shopname", shopname);
        intent.putExtra("money", money);
        intent.putExtra("addtype",6);//退货单
        // Formatted with "HH", so the hour is on a 24-hour clock.
        intent.putExtra("time", TimeUtils.getCurrentTimeInString("yyyy-MM-dd HH:mm:ss"));
        // Before the detail rows arrive, list_th is empty and no "cxps" extra is added.
        if(list_th != null && list_th.size() > 0){
            intent.putParcelableArrayListExtra("cxps", list_th);
        }
        startActivity(intent);
    }


        /**
         * Detail response; the error and message read in getProList come from BaseResp, and the
         * rows come from "data".
         */
        static class GoodEntity extends BaseResp{
            @SerializedName("data")
            ArrayList<Good> data;

            public ArrayList<Good> getData() {
                return data;
            }

            public void setData(ArrayList<Good> data) {
                this.data = data;
            }

        }
    /**
     * One returned product row. Three fields take their values from differently named JSON keys:
     * goods_total_money, goods_num_des and unit_name.
     */
    static class Good {
        private String cv_id;
        @SerializedName("goods_total_money")
        private String goods_money;
        @SerializedName("goods_num_des")
        private String goods_num;
        @SerializedName("unit_name")
        private String goods_unit;
        private String goods_spce;
        private String goods_name;
        private String goods_id;
        private String goods_convert;
        private String cust_name;

        /**
         * Separate from goods_num, which is filled from "goods_num_des" and is what the row
         * displays.
         */
        private String num;

        private String goods_batch; //批次
        private  String return_id;


        public String getGoods_batch() {
            return goods_batch;
        }

        public void setGoods_batch(String goods_batch) {
            this.goods_batch = goods_batch;
        }

        public String getReturn_id() {
            return return_id;
        }

        public void setReturn_id(String return_id) {
            this.return_id = return_id;
        }
        public String getGoods_spce() {
            return goods_spce;
        }

        public void setGoods_spce(String goods_spce) {
            this.goods_spce = goods_spce;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getCv_id() {
            return cv_id;
        }

        public void setCv_id(String cv_id) {
            this.cv_id = cv_id;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_money(String goods_money) {
            this.goods_money = goods_money;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public void setGoods_unit(String goods_unit) {
            this.goods_unit = goods_unit;
        }

        public void setGoods_convert(String goods_convert) {
            this.goods_convert = goods_convert;
        }

        public void setCust_name(String cust_name) {
            this.cust_name = cust_name;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_money() {
            return goods_money;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public String getGoods_unit() {
            return goods_unit;
        }

        public String getGoods_convert() {
            return goods_convert;
        }

        public String getCust_name() {
            return cust_name;
        }

        public String getNum() {
            return num;
        }
    }


    /**
     * Inflates item_order_detail for each row and binds Good objects into the holder's text
     * fields.
     */
    static class ProductAdapter extends BaseListAdapter<ProductAdapter.ViewHolder> {


        public ProductAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_order_detail;
        }

        @Override
        public ProductAdapter.ViewHolder onCreatViewHolder(View view) {
            return new ProductAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ProductAdapter.ViewHolder holder, View convertview, int position) {
            // Every item must be a Good, or this cast fails.
            Good product = (Good) datas.get(position);
            holder.mName.setText(product.getGoods_name());
            holder.mNum.setText(product.getGoods_num());
            // Shows the row's total money, which must parse as a double, formatted through
            // SDApp.df.
            holder.mPrice.setText(SDApp.df.format(Double.parseDouble(product.getGoods_money())));
            // The batch view is switched on every time a row is bound.
            holder.batch.setVisibility(View.VISIBLE);
            holder.batch.setText(product.getGoods_batch());

        }

        /**
         * The five view fields are assigned by the matching view injector from the row view.
         */
        static class ViewHolder extends BaseListAdapter.ViewHolder {

            @InjectView(R.id.child)
            LinearLayout mChild;
            @InjectView(R.id.name)
            TextView mName;
            @InjectView(R.id.num)
            TextView mNum;
            @InjectView(R.id.price)
            TextView mPrice;
            @InjectView(R.id.batch)
            TextView batch;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }
    /**
     * Sets the element type of the initial empty adapter list; its fields take the JSON keys
     * goods_name, goods_money and num.
     */
    static class Pro{
        @SerializedName("goods_name")
        String name;
        @SerializedName("goods_money")
        String price;
        @SerializedName("num")
        String num;
        public Pro() {
        }

        public Pro(String name, String price, String num) {
            this.name = name;
            this.price = price;
            this.num = num;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
