/*
 * Shows return orders (ReturnOrder items) in a list and opens the return detail screen when a row
 * is tapped. Rows arrive through notify, which may run before or after initView. The orders field
 * keeps the rows until initView builds the adapter that mList displays, and item clicks read the
 * same field by position. OrderAdapter binds each item to a row through its ViewHolder.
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
import com.belraro.zdb.view.salepei.activity.ReturnOrderDetailActivity;
import com.belraro.zdb.view.salepei.activity.SaleTodayPeiActivity;

import java.util.ArrayList;
import java.util.List;

public class TuihuoPeiFragment extends BaseFragment {
    @InjectView(R.id.list)
    ListView mList;
    /**
     * Null until initView or an early notify creates one, and notify checks it to decide whether
     * to pass rows to changeData.
     */
    private OrderAdapter adapter;
    @InjectView(R.id.lin_total)
    LinearLayout lin_total;
    @InjectView(R.id.view)
    View view;

    /**
     * The title is stored in the arguments Bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static TuihuoPeiFragment newInstance() {
        TuihuoPeiFragment fragment = new TuihuoPeiFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title","退货");
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * SaleTodayOrderPeiFragment uses the same layout, and initView hides the total bar and spare
     * view here as well.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sale_today_order;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // this.view is required because the parameter named view hides the injected field.
        lin_total.setVisibility(View.GONE);
        this.view.setVisibility(View.GONE);
        // The adapter is built on orders, which stays empty until notify fills it.
        if (orders == null) {
            orders = new ArrayList<>();
        }
        adapter = new OrderAdapter(getActivity(), orders);
        mList.setAdapter(adapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the return id and a fixed type value go to the detail screen, and unlike
                // the sales list no total is sent.
                Intent intent = new Intent(getActivity(), ReturnOrderDetailActivity.class);
                intent.putExtra("type",7);
                intent.putExtra("orderId",orders.get(position).getReturn_id());
                startActivity(intent);
            }
        });
    }

    /**
     * Filled by initView or by an early notify, whichever comes first, and null before that.
     */
    private ArrayList<SaleTodayPeiActivity.ReturnOrder> orders;

    /**
     * A non-empty list reaches the adapter through changeData, and a null or empty one clears the
     * stored rows. Example: two returns passed before initView are kept in orders, and initView
     * then attaches an adapter over them. orders then holds the caller's list itself rather than a
     * copy, so a later empty notify clears that list too.
     */
    public void notify(ArrayList<SaleTodayPeiActivity.ReturnOrder> saleOrders) {
        if (saleOrders != null && saleOrders.size() > 0) {
            if (adapter != null) {
                adapter.changeData(saleOrders);
            } else {
                // This branch only runs if notify is called before initView; the adapter made here
                // is not attached to mList, so the rows are kept in orders for initView.
                orders = saleOrders;
                adapter = new OrderAdapter(getActivity(), saleOrders);
            }
        }else {
            // orders stays null if notify brings no rows before initView, hence the check.
            if(orders != null){
                orders.clear();
            }
            // With no adapter yet, clearing orders is the whole update.
            if(adapter != null){
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Binds the ReturnOrder at each position in datas to a row of the item_saleyu_today_order
     * layout.
     */
    class OrderAdapter extends BaseListAdapter<OrderAdapter.ViewHolder> {
        /**
         * The list is raw, so its item type is checked only by the cast in onBindViewHolder.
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
            // Throws ClassCastException if datas holds anything other than a ReturnOrder.
            SaleTodayPeiActivity.ReturnOrder order = (SaleTodayPeiActivity.ReturnOrder) datas.get(position);
            // Setting the background on every bind keeps each row white whatever it showed before.
            holder.mRootView.setBackgroundColor(Color.WHITE);
            holder.mShopName.setText(order.getCust_name());
            holder.mOrderId.setText(order.getReturn_code());
            holder.mTime.setText(order.getAdd_time());
            // The amount shown is the real return money, wrapped in two fixed strings, so 8 reads
            // 总额8元.
            holder.mTotal.setText("总额" + order.getReturn_real_money() + "元");
        }

        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.rootView)
            LinearLayout mRootView;
            @InjectView(R.id.orderid)
            TextView mOrderId;
            @InjectView(R.id.shopName)
            TextView mShopName;
            @InjectView(R.id.time)
            TextView mTime;
            @InjectView(R.id.total)
            TextView mTotal;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

}
