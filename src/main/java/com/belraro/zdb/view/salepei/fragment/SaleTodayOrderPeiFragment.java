/*
 * Shows sales orders (OrdersEntity items) in a list and opens the order detail screen when a row
 * is tapped. Rows arrive through notify, which may run before or after initView builds the
 * adapter. The orders field carries the rows across that gap, and item clicks read it by position.
 * OrderAdapter binds each item to a row through its ViewHolder.
 */
package com.belraro.zdb.view.salepei.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.belraro.zdb.view.salepei.activity.SalePeiOrderDetailActivity;
import com.belraro.zdb.view.salepei.activity.SaleTodayPeiActivity;

import java.util.ArrayList;
import java.util.List;

public class SaleTodayOrderPeiFragment extends BaseFragment {
    @InjectView(R.id.list)
    ListView mList;
    /**
     * Null until initView runs, and notify checks it to choose between updating the adapter and
     * only storing the rows.
     */
    private OrderAdapter adapter;
    @InjectView(R.id.lin_total)
    LinearLayout lin_total;
    @InjectView(R.id.view)
    View view;

    /**
     * Android keeps the arguments Bundle when it recreates a fragment, so the title string
     * survives that.
     */
    public static SaleTodayOrderPeiFragment newInstance() {
        SaleTodayOrderPeiFragment fragment = new SaleTodayOrderPeiFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", "订单");
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * TuihuoPeiFragment uses the same layout, and initView hides its total bar and spare view.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sale_today_order;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // this.view is needed here because the parameter named view hides the injected field of
        // the same name.
        lin_total.setVisibility(View.GONE);
        this.view.setVisibility(View.GONE);
        // The list starts empty unless notify already supplied orders, so the screen shows
        // nothing until notify supplies orders.
        if (orders == null) {
            orders = new ArrayList<>();
        }
        adapter = new OrderAdapter(getActivity(), orders);
        mList.setAdapter(adapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes orders, and the order's id and total money go along as extras
                // with the fixed from and type values.
                Intent intent = new Intent(getActivity(), SalePeiOrderDetailActivity.class);
                intent.putExtra("from", "home");
                intent.putExtra("type", 4);
                intent.putExtra("orderId", orders.get(position).getOrder_id());
                intent.putExtra("total", orders.get(position).getOrder_total_money());
                startActivity(intent);
            }
        });
    }

    /**
     * Set by whichever of initView or notify runs first, and null until then.
     */
    private ArrayList<SaleTodayPeiActivity.OrdersEntity> orders;

    /**
     * A non-empty list goes to the adapter once it exists, and a null or empty list clears the
     * stored rows. Example: notify with three orders before initView stores a copy of the three,
     * and initView then shows them. Because that branch copies, a later clear never touches the
     * caller's list.
     */
    public void notify(ArrayList<SaleTodayPeiActivity.OrdersEntity> saleOrders) {
        if (saleOrders != null && saleOrders.size() > 0) {
            if (adapter != null) {
                adapter.changeData(saleOrders);
            } else {
                // This branch only runs if notify is called before initView; initView builds the
                // adapter on these orders.
                orders = new ArrayList<>(saleOrders);
            }
        } else {
            // orders is still null if notify brings no rows before initView has run, hence the
            // check.
            if (orders != null) {
                orders.clear();
            }
            // Before initView there is no adapter, so clearing orders is all that can happen.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Each row is bound from the OrdersEntity at its position in datas, using the
     * item_saleyu_today_order row layout.
     */
    class OrderAdapter extends BaseListAdapter<OrderAdapter.ViewHolder> {
        /**
         * The list is raw, so its element type is only checked when onBindViewHolder casts each
         * item.
         */
        public OrderAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_saleyu_today_order;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            // The cast throws ClassCastException if datas holds anything other than an
            // OrdersEntity.
            SaleTodayPeiActivity.OrdersEntity order = (SaleTodayPeiActivity.OrdersEntity) datas.get(position);
            // The background is set on every bind, so each row comes out white whatever it showed
            // before.
            holder.mRootView.setBackgroundColor(Color.WHITE);
            holder.mOrderId.setText(order.getOrder_code());
            holder.mShopName.setText(order.getCust_name());
            holder.mTime.setText(order.getAdd_time());
            // The money value sits between two fixed strings, so a total of 12.5 reads 总额12.5元.
            holder.mTotal.setText("总额" + order.getOrder_total_money() + "元");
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


            public ViewHolder(View view) {
                super(view);
            }
        }
    }

}
