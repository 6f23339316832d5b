/*
 * Shows the day's sale orders in a list with money totals, and opens an order's detail screen when
 * a row is tapped. initView sets up an empty list, the adapter, the click handler and the
 * two-decimal format. Data arrives through notify, which swaps the list, refreshes the adapter and
 * sums four amounts over every order. Rows, clicks and totals all read the same orders list;
 * before initView has bound the views, notify drops its data.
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
import com.belraro.zdb.base.BaseFragment;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.util.Arith;
import com.belraro.zdb.view.sale.activity.SaleOrderDetailActivity;
import com.belraro.zdb.view.sale.activity.SaleTodayActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 销售订单
 */

public class SaleTodayOrderFragment extends BaseFragment {


    @InjectView(R.id.list)
    ListView mList;
    @InjectView(R.id.tv_total)
    TextView mTvTotal;
    @InjectView(R.id.tv_ticheng)
    TextView mTvTicheng;//提成合计

    private OrderAdapter adapter;
    private ArrayList<SaleTodayActivity.OrdersEntity> orders;

    @InjectView(R.id.lin_total)
    LinearLayout lintotal;
    /**
     * Created in initView. The pattern ###0.00 prints at least one integer digit and exactly two
     * decimals with no grouping, so 1234.5 becomes 1234.50.
     */
    DecimalFormat df;
    @InjectView(R.id.ll_money)
    LinearLayout ll_money;
    @InjectView(R.id.tv_total1)
    TextView mTvTotal1;
    @InjectView(R.id.tv_real)
    TextView mTvReal;


    /**
     * The title argument carries the label 订单 (orders); nothing in this class reads it.
     */
    public static SaleTodayOrderFragment newInstance() {
        SaleTodayOrderFragment fragment = new SaleTodayOrderFragment();
        Bundle args = new Bundle();
        args.putString("title", "订单");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sale_today_order;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // orders starts empty and is the same list the adapter holds, so the click handler and the
        // rows agree until notify replaces it.
        orders = new ArrayList<>();
        lintotal.setVisibility(View.VISIBLE);
        adapter = new OrderAdapter(getActivity(), orders);
        mList.setAdapter(adapter);
        df = new DecimalFormat("###0.00");


        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), SaleOrderDetailActivity.class);
                intent.putExtra("type", 1);
                // position indexes orders directly, so orders must be the list the adapter shows;
                // type 1 is passed to the detail screen unchanged.
                intent.putExtra("orderId", orders.get(position).getOrder_id());
                startActivity(intent);
            }
        });

    }

    /**
     * Null or empty input clears the shown list and hides the totals bar; otherwise the input
     * becomes the shown list. In both cases nothing happens while lintotal is null, that is,
     * before the views are bound.
     */
    public void notify(ArrayList<SaleTodayActivity.OrdersEntity> saleOrders) {
        if (saleOrders != null && saleOrders.size() > 0) {
            if (null != lintotal) {
                lintotal.setVisibility(View.VISIBLE);
                // orders becomes the shown list, so the row clicks and the sums below read it.
                orders = saleOrders;
                if (adapter != null) {
                    adapter.changeData(orders);
                } else {
                    adapter = new OrderAdapter(getActivity(), orders);
                }
                // Each money field is a string read with Double.parseDouble, so a null or
                // non-numeric value throws out of notify after the adapter has already received
                // the new list.
                Double total = 0.0;
                Double ticheng = 0.0;
                Double sheqian = 0.0;
                Double real = 0.0;
                for (int i = 0; i < orders.size(); i++) {
                    ticheng = Arith.add(ticheng, Double.parseDouble(orders.get(i).getOrder_commission_money()));
                    total = Arith.add(total, Double.parseDouble(orders.get(i).getOrder_total_money()));
                    sheqian = Arith.add(sheqian, Double.parseDouble(orders.get(i).getOrder_qian_money()));
                    real = Arith.add(real, Double.parseDouble(orders.get(i).getOrder_real_money()));

                }
                ll_money.setVisibility(View.VISIBLE);
                // mTvReal shows the sum of order_total_money, mTvTotal the credit sum and
                // mTvTotal1 the received sum. For two orders totalling 100 and 20.5, the first
                // line prints 120.50.
                mTvReal.setText("应收合计：" + df.format(total) + "元");
                mTvTotal.setText("赊欠合计：" + df.format(sheqian) + "元");
                mTvTotal1.setText("实收合计：" + df.format(real) + "元");
                mTvTicheng.setText("提成合计：" + df.format(ticheng) + "元");
            }
        } else {
            if (null != lintotal) {
                // Clears whatever list orders refers to, which after an earlier notify is the
                // caller's own list, then redraws the now empty adapter.
                orders.clear();
                adapter.notifyDataSetChanged();
                lintotal.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Turns each entry of datas into a row of the item_sale_today layout: onCreatViewHolder wraps
     * a row view in a ViewHolder and onBindViewHolder fills it.
     */
    class OrderAdapter extends BaseListAdapter<OrderAdapter.ViewHolder> {

        public OrderAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_sale_today;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            // datas is an untyped list, so each element is cast to OrdersEntity here.
            SaleTodayActivity.OrdersEntity order = (SaleTodayActivity.OrdersEntity) datas.get(position);
            holder.mOrderId.setText(order.getOrder_code());
            holder.mShopName.setText(order.getCust_name());
            holder.mTime.setText(order.getAdd_time());
            // The total is shown as the raw string, while commission, credit and received go
            // through df, so 7.5 shows here as 7.5 but below as 7.50.
            holder.mTotal.setText("金额：" + order.getOrder_total_money());
            holder.mTv_ticheng.setText("提成：" + df.format(Double.parseDouble(order.getOrder_commission_money())));
            holder.sheqian.setText("赊欠：" + df.format(Double.parseDouble(order.getOrder_qian_money())));
            // Commissions of zero or more are coloured cpb_blue1; negative ones are coloured
            // cpb_orange1.
            if (Double.parseDouble(order.getOrder_commission_money()) >= 0) {
                holder.mTv_ticheng.setTextColor(getResources().getColor(R.color.cpb_blue1));
            } else {
                holder.mTv_ticheng.setTextColor(getResources().getColor(R.color.cpb_orange1));
            }
            holder.tv_Real.setText("实收：" + df.format(Double.parseDouble(order.getOrder_real_money())));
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
            TextView mTv_ticheng;
            @InjectView(R.id.sheqian)
            TextView sheqian;
            @InjectView(R.id.tvreal)
            TextView tv_Real;


            public ViewHolder(View view) {
                super(view);
            }
        }

    }
}
