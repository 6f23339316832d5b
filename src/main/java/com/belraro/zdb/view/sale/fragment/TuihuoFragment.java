/*
 * Shows a list of return orders with totals for money and commission. initView creates an empty
 * backing list, the adapter and a row-click handler. notify later replaces the data, sums the two
 * amounts per order and shows the totals; when given nothing, it clears the list and hides the
 * totals bar instead. Each row click opens SaleOrderDetailActivity for that order's return id with
 * type 2. OrderAdapter renders one order per row and colours its commission by sign.
 */
package com.belraro.zdb.view.sale.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseFragment;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.util.Arith;
import com.belraro.zdb.view.sale.activity.SaleOrderDetailActivity;
import com.belraro.zdb.view.sale.activity.SaleTodayActivity;

import java.util.ArrayList;
import java.util.List;

public class TuihuoFragment extends BaseFragment {


    @InjectView(R.id.list)
    ListView mList;
    @InjectView(R.id.tv_total)
    TextView mTvTotal;
    private OrderAdapter adapter;
    /**
     * Backing list shared by the adapter, the click handler and the totals loop. notify swaps in
     * the caller's list, so this field is not a private copy.
     */
    private ArrayList<SaleTodayActivity.ReturnOrder> orders;
    @InjectView(R.id.tv_ticheng)
    TextView mTvTicheng;
    @InjectView(R.id.lin_total)
    LinearLayout lintotal;
    @InjectView(R.id.ll_money)
    LinearLayout ll_money;

    public static TuihuoFragment newInstance() {
        TuihuoFragment fragment = new TuihuoFragment();
        Bundle args = new Bundle();
        args.putString("title", "退货");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sale_today_order;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Starts empty and non-null, so the adapter and the empty branch of notify have a list
        // before any data arrives.
        orders = new ArrayList<SaleTodayActivity.ReturnOrder>();
        lintotal.setVisibility(view.VISIBLE);
        adapter = new OrderAdapter(getActivity(), orders);
        mList.setAdapter(adapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), SaleOrderDetailActivity.class);
                intent.putExtra("type", 2);// 2,退货
                // The row position indexes orders, which is the list last handed to the adapter.
                intent.putExtra("orderId", orders.get(position).getReturn_id());
                startActivity(intent);
            }
        });
    }

    /**
     * Does nothing while lintotal is null, that is, before the views are bound or after reset.
     * Each amount is a string parsed with Double.parseDouble, so a non-numeric value throws
     * NumberFormatException. Example: real money "10.5" and "4.5" with commissions "1.2" and
     * "-0.2" give totals of 15.0 and 1.0 before they are formatted with SDApp.df.
     */
    public void notify(ArrayList<SaleTodayActivity.ReturnOrder> saleOrders) {
        if (saleOrders != null && saleOrders.size()>0) {
            if (lintotal != null) {
                lintotal.setVisibility(View.VISIBLE);
                // orders becomes the adapter's backing list, which the row clicks and the loop
                // below read.
                orders = saleOrders;
                adapter.changeData(orders);
                Double total=0.0;
                Double ticheng=0.0;
                for (int i=0;i<orders.size();i++){
                    ticheng= Arith.add(ticheng,Double.parseDouble(orders.get(i).getOrder_commission_money()));
                    total=Arith.add(total,Double.parseDouble(orders.get(i).getReturn_real_money())) ;
                }
                ll_money.setVisibility(View.GONE);
                mTvTotal.setText("金额合计："+ SDApp.df.format(total));
                mTvTicheng.setText("提成合计："+ SDApp.df.format(ticheng));
            }

        }else{
            if(lintotal!=null) {
                // Clears in place the list last passed to notify. Because orders refers to that
                // list, this also empties the caller's list.
                orders.clear();
                adapter.notifyDataSetChanged();
                lintotal.setVisibility(View.GONE);
            }
        }
    }

    class OrderAdapter extends BaseListAdapter<OrderAdapter.ViewHolder> {
        public OrderAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_sale_today;
        }

        @Override
        public OrderAdapter.ViewHolder onCreatViewHolder(View view) {
            return new OrderAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(OrderAdapter.ViewHolder holder, View convertview, int position) {
            SaleTodayActivity.ReturnOrder order = (SaleTodayActivity.ReturnOrder) datas.get(position);
            holder.mShopName.setText(order.getCust_name());
            holder.mOrderId.setText(order.getReturn_code());
            holder.mTime.setText(order.getAdd_time());
            // Money is shown as the raw string, while commission goes through SDApp.df.
            holder.mTotal.setText("金额：" + order.getReturn_real_money());
            holder.tv_ticheng.setText("提成：" +SDApp.df.format( Double.parseDouble(order.getOrder_commission_money())));
            // A zero or positive commission is shown in blue and a negative one in orange; for
            // example, "-3" turns the text orange.
            if(Double.parseDouble(order.getOrder_commission_money())>=0){
                holder.tv_ticheng.setTextColor(getResources().getColor(R.color.cpb_blue1));
            }else{
                holder.tv_ticheng.setTextColor(getResources().getColor(R.color.cpb_orange1));
            }
        }

        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.rootView)
            LinearLayout mRootView;
            @InjectView(R.id.shopName)
            TextView mShopName;
            @InjectView(R.id.time)
            TextView mTime;
            @InjectView(R.id.total)
            TextView mTotal;
            @InjectView(R.id.orderid)
            TextView mOrderId;
            @InjectView(R.id.ticheng)
            TextView tv_ticheng;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }
}
