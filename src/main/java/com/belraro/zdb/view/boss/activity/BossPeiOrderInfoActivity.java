/*
 * Shows the detail of one order. An order id and a numeric type arrive through the launching
 * Intent, getData asks the server for that order, and its callback fills two header texts and a
 * goods list. type is read once in initView and then drives the title, the label chosen in the
 * callback and which quantity text each row shows. It is also sent with the request, so it must be
 * set before getData runs. OrderInfo and its nested beans hold the parsed reply. The adapter is
 * created on the first successful reply and gets new lists on later ones.
 */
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
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class BossPeiOrderInfoActivity extends BaseActivity {

    @InjectView( R.id.orderCode )
    TextView orderCode;
    @InjectView( R.id.time )
    TextView time;
    @InjectView( R.id.shopName )
    TextView shopName;
    @InjectView( R.id.address )
    TextView address;
    @InjectView( R.id.orderway )
    TextView orderway;
    @InjectView( R.id.return_status )
    TextView status;
    @InjectView( R.id.remark )
    TextView remark;
    @InjectView( R.id.batch )
    TextView batch;
    @InjectView( R.id.money )
    TextView money;
    @InjectView( R.id.rootView )
    LinearLayout rootView;
    @InjectView( R.id.list )
    ListView mListView;
    @InjectView( R.id.header )
    HeaderView headerView;
    /**
     * Holds the order id from the Intent extra orerId, passed unchanged to NetApi.getPeiOrderInfo.
     * It is null when the extra is absent.
     */
    private String      orerId;
    private OrderInfoAdapter       adapter;
    /**
     * Goods from the latest successful reply; each reply replaces the list rather than appending
     * to it.
     */
    private ArrayList<OrderInfo.DataBean.GoodsListBean> mList;
    /**
     * Order kind from the Intent, defaulting to 0. Values 1 and 2 show staff_name and
     * goods_num_des, 3 shows in_num_des, and 4 shows out_num_des.
     */
    private int type;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_boss_pei_order_info;
    }

    @Override
    protected void initView( Bundle savedInstanceState )
    {
        // Read before getData and before any row is bound, because both branch on it.
        type = getIntent().getIntExtra( "type" , 0 );
        // Only values 1 to 4 change the title. With the default 0 or any other value, the header
        // keeps the text the layout gave it and rows leave num as it was.
        if ( type == 1 ) {
            headerView.getMidTextView().setText( "配送单详情" );
        } else if ( type == 2 ) {
            headerView.getMidTextView().setText( "配送退货单详情" );
        } else if ( type == 3 ) {
            headerView.getMidTextView().setText( "入库单详情" );
        } else if ( type == 4 ) {
            headerView.getMidTextView().setText( "出库单详情" );
        }

        orerId = getIntent().getStringExtra( "orerId" );
        // These five views stay hidden for every type, because nothing below shows them again.
        // time and shopName remain visible for the callback to fill.
        address.setVisibility( View.GONE );
        orderway.setVisibility( View.GONE );
        orderCode.setVisibility( View.GONE );
        remark.setVisibility( View.GONE );
        status.setVisibility( View.GONE );
        // Called last so that orerId and type are already set when the request is built.
        getData();
    }

    /**
     * Row adapter over the reply's goods list. It reads the activity's type field on every bind,
     * so rows follow the type set in initView.
     */
    class OrderInfoAdapter extends BaseListAdapter<OrderInfoAdapter.ViewHolder>{
        public OrderInfoAdapter(Context context , List datas){
            super( context , datas );
        }
        @Override
        public int getConvertViewLayoutResourceId()
        {
            return R.layout.item_apply_info;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view)
        {
            return new ViewHolder( view );
        }

        @Override
        public void onBindViewHolder( ViewHolder holder , View convertview, int position )
        {
               // datas is the list handed to the constructor, so each element is cast back to
               // GoodsListBean. A list holding any other element type fails here.
               OrderInfo.DataBean.GoodsListBean goods = (OrderInfo.DataBean.GoodsListBean)datas.get( position );
               // Concatenating with an empty string turns a null name into the text null instead
               // of clearing the view.
               holder.name.setText( ""+goods.getGoods_name() );
               holder.spec.setText( ""+goods.getGoods_batch() );
                holder.money.setVisibility( View.VISIBLE );
             // goods_total_money must be a numeric string. Double.parseDouble throws
             // NumberFormatException on non-numeric text and NullPointerException on null, which
             // stops binding of this row.
             String tt = SDApp.df.format( Double.parseDouble( goods.getGoods_total_money()  )  );
            // A format with no integer digit prints 0.5 as ".50" and zero as ".00"; a result that
            // starts with "." gets a leading "0".
            if( tt.startsWith( "." ) ){
                tt = "0" + tt;
            }
            holder.money.setText( tt);
            // For example, with type 3 a row shows in_num_des, while types 1 and 2 share
            // goods_num_des.
            if(type == 1 || type == 2 ){
                holder.num.setText(goods.getGoods_num_des() );
            }else if(type == 3 ){
                holder.num.setText( goods.getIn_num_des() );
            }else if(type == 4){
                holder.num.setText( goods.getOut_num_des() );
            }
        }

         class ViewHolder extends BaseListAdapter.ViewHolder
        {
            @InjectView( R.id.name )
            TextView name;

            @InjectView( R.id.spec )
            TextView spec;
            @InjectView( R.id.money )
            TextView money;
            @InjectView( R.id.num )
            TextView num;
            @InjectView( R.id.rootview )
            LinearLayout rootview;

            public ViewHolder( View convertView )
            {
                super( convertView );
            }
        }
    }
    /**
     * 获取订单详情
     *
     */
    private void getData() {
        // The progress bar is shown before the request is sent, and onFinish hides it again.
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getPeiOrderInfo(context, orerId, type, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                // The reply body is parsed into OrderInfo. An error value of -1 is the only one
                // treated as success; any other value shows the server's msg as a toast and leaves
                // the screen unchanged.
                OrderInfo moneyGet = JsonUtil.fromJson(responseInfo.result, OrderInfo.class);
                if (moneyGet.getError() == -1) {
                    time.setText( "创建时间：" + moneyGet.getData().getCreate_time() );
                    // Types 1 and 2 label shopName with staff_name, all other types with
                    // create_name. staff_name is an Object, so its string form is shown, and a
                    // null appears as the text null.
                    if(type == 1 || type == 2 ){
                        shopName.setText( "配送人员：" +moneyGet.getData().getStaff_name()  );
                    }else{
                        shopName.setText( "创建人：" + moneyGet.getData().getCreate_name()  );
                    }
                    // The cast requires the parsed goods list to be an ArrayList.
                    mList = (ArrayList<OrderInfo.DataBean.GoodsListBean>) moneyGet.getData().getGoodsList();
                    // The adapter is built and attached to the list view on the first successful
                    // reply only. Later replies just swap its data through changeData.
                    if (adapter == null) {
                        adapter = new OrderInfoAdapter(context, mList);
                        mListView.setAdapter(adapter);
                    } else {
                        adapter.changeData(mList);
                    }
                } else {
                    showToast(moneyGet.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                // On failure the exception's message is shown, and the list keeps whatever it
                // displayed before.
                showToast(error.errorMsg);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {

        switch( item.getItemId() )
        {
            // The home button closes the screen, and the call still falls through to the
            // superclass.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected( item );
    }

    /**
     * Parsed form of the order-detail reply, made of an error code, a message and a data block.
     * getData treats error -1 as success and shows msg otherwise.
     */
    public class OrderInfo {

        private DataBean data;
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

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Order header plus its goods list. getData reads create_time, either staff_name or
         * create_name depending on type, and goodsList.
         */
        public class DataBean {

            private String create_name;
            private String create_time;
            private String cancel_time;
            /**
             * Typed Object; getData only uses it through string concatenation.
             */
            private Object staff_name;
            private List<GoodsListBean> goodsList;

            public String getCreate_name() {
                return create_name;
            }

            public void setCreate_name(String create_name) {
                this.create_name = create_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getCancel_time() {
                return cancel_time;
            }

            public void setCancel_time(String cancel_time) {
                this.cancel_time = cancel_time;
            }

            public Object getStaff_name() {
                return staff_name;
            }

            public void setStaff_name(Object staff_name) {
                this.staff_name = staff_name;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(List<GoodsListBean> goodsList) {
                this.goodsList = goodsList;
            }

            /**
             * One goods line. onBindViewHolder reads goods_name, goods_batch and
             * goods_total_money, plus one of out_num_des, in_num_des or goods_num_des chosen by
             * type.
             */
            public class GoodsListBean {

                private String out_num_des;
                private String in_num_des;
                private String goods_id;
                private String goods_name;
                private String goods_spec;
                private String goods_note;
                private String goods_batch;
                private String goods_unit;
                /**
                 * Kept as a string and parsed to a double only when a row is bound, so a
                 * non-numeric value surfaces there rather than at parse time.
                 */
                private String goods_total_money;
                private String number;
                private String unit_name;
                private String goods_num_des;

                public String getOut_num_des() {
                    return out_num_des;
                }

                public void setOut_num_des(String out_num_des) {
                    this.out_num_des = out_num_des;
                }

                public String getIn_num_des() {
                    return in_num_des;
                }

                public void setIn_num_des(String in_num_des) {
                    this.in_num_des = in_num_des;
                }

                public String getGoods_num_des() {
                    return goods_num_des;
                }

                public void setGoods_num_des(String goods_num_des) {
                    this.goods_num_des = goods_num_des;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public String getGoods_spec() {
                    return goods_spec;
                }

                public void setGoods_spec(String goods_spec) {
                    this.goods_spec = goods_spec;
                }

                public String getGoods_note() {
                    return goods_note;
                }

                public void setGoods_note(String goods_note) {
                    this.goods_note = goods_note;
                }

                public String getGoods_batch() {
                    return goods_batch;
                }

                public void setGoods_batch(String goods_batch) {
                    this.goods_batch = goods_batch;
                }

                public String getGoods_unit() {
                    return goods_unit;
                }

                public void setGoods_unit(String goods_unit) {
                    this.goods_unit = goods_unit;
                }

                public String getGoods_total_money() {
                    return goods_total_money;
                }

                public void setGoods_total_money(String goods_total_money) {
                    this.goods_total_money = goods_total_money;
                }

                public String getNumber() {
                    return number;
                }

                public void setNumber(String number) {
                    this.number = number;
                }

                public String getUnit_name() {
                    return unit_name;
                }

                public void setUnit_name(String unit_name) {
                    this.unit_name = unit_name;
                }
            }
        }
    }
}
