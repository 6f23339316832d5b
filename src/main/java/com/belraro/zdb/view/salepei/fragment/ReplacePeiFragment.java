/*
 * Shows a list of SaleTodayPeiActivity.Tiaohuo records and opens a detail screen for the tapped
 * one. initView creates an empty list, wraps it in an OrderAdapter and sets that on mList together
 * with a click handler, and new records arrive later through notify. The adapter binds each
 * record's customer name, time, change code and price difference into a row holder whose views are
 * filled by its injector.
 */
package com.belraro.zdb.view.salepei.fragment;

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
import com.belraro.zdb.util.L;
import com.belraro.zdb.view.salepei.activity.SalePeiOrderDetailActivity;
import com.belraro.zdb.view.salepei.activity.SaleTodayPeiActivity;

import java.util.ArrayList;
import java.util.List;

public class ReplacePeiFragment extends BaseFragment {

    private static final String TITLE = "title";

    /**
     * Builds the fragment with one argument, the title "调货" under the key "title".
     */
    public static ReplacePeiFragment newInstance() {
        ReplacePeiFragment fragment = new ReplacePeiFragment();
        Bundle args = new Bundle();
        args.putString(TITLE, "调货");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sale_today_order;
    }

    private OrderAdapter adapter;

    private ArrayList<SaleTodayPeiActivity.Tiaohuo> orders;

    @InjectView(R.id.list)
    ListView mList;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // orders starts empty and is the list the adapter is built with, so no rows show until
        // notify supplies data.
        orders = new ArrayList<>();
        adapter = new OrderAdapter(getActivity(), orders);
        mList.setAdapter(adapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped record is looked up in orders at the clicked position, and its
                // change_id is sent with a fixed type of 6.
                Intent intent = new Intent(getActivity(), SalePeiOrderDetailActivity.class);
                intent.putExtra("type", 6);
                intent.putExtra("orderId", orders.get(position).getChange_id());
                startActivity(intent);

            }
        });
    }

    /**
     * A null argument empties orders in place and redraws, giving an empty list; any other list,
     * including an empty one, goes to the adapter's changeData. The log prints 0 for null so it
     * never dereferences a null list.
     */
    public void notify(ArrayList<SaleTodayPeiActivity.Tiaohuo> saleOrders) {
        L.d("saleOrders.size()------------" + (saleOrders == null ? 0 : saleOrders.size()));

        if (saleOrders == null) {
            orders.clear();
            adapter.notifyDataSetChanged();
        } else {
            adapter.changeData(saleOrders);
        }
    }


    class OrderAdapter extends BaseListAdapter<OrderAdapter.ViewHolder> {

        /**
         * Takes a raw List, so entries are not type-checked here; onBindViewHolder casts each one.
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
            // Every entry in datas must be a Tiaohuo or this cast throws. The total gets the
            // prefix "差价：", e.g. a value of 12.5 shows as "差价：12.5".
            SaleTodayPeiActivity.Tiaohuo order = (SaleTodayPeiActivity.Tiaohuo) datas.get(position);
            holder.mShopName.setText(order.getCust_name());
            holder.mTime.setText(order.getAdd_time());
            holder.mOrderId.setText(order.getChange_code());
            holder.mTotal.setText("差价：" + order.getOrder_total_money());
        }

        /**
         * Its fields are set from the row view by
         * ReplacePeiFragment$OrderAdapter$ViewHolder$$ViewInjector.inject and nulled by its reset.
         */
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
