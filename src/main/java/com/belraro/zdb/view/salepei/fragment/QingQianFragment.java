/*
 * Shows a list of SaleTodayPeiActivity.QingOrder rows whose data comes in from outside through
 * notify rather than being loaded here. initView hides the total bar and the view field and
 * attaches OrderAdapter to orders. notify then swaps in new data or clears it, and keeps it in
 * orders if it arrives before the adapter exists.
 */
package com.belraro.zdb.view.salepei.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseFragment;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.view.salepei.activity.SaleTodayPeiActivity;

import java.util.ArrayList;
import java.util.List;

public class QingQianFragment extends BaseFragment {

    @InjectView(R.id.list)
    ListView mList;
    @InjectView(R.id.lin_total)
    LinearLayout lin_total;
    @InjectView(R.id.view)
    View view;

    private OrderAdapter adapter;

    /**
     * These are the rows handed to the adapter. notify may set them before initView runs, which is
     * why initView checks for null.
     */
    private ArrayList<SaleTodayPeiActivity.QingOrder> orders;

    public static QingQianFragment newInstance() {
        QingQianFragment fragment = new QingQianFragment();
        Bundle args = new Bundle();
        args.putString("title", "清欠");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sale_today_order;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        lin_total.setVisibility(View.GONE);
        // this.view is needed because the parameter view shadows the injected field of the same
        // name.
        this.view.setVisibility(View.GONE);
        if (orders == null)
            orders = new ArrayList<>();
        adapter = new OrderAdapter(getActivity(), orders);

        mList.setAdapter(adapter);

        // Item clicks are accepted but do nothing.
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * This overloads Object.notify() through its parameter, so it never touches the object's
     * monitor. A null or empty argument takes the else branch, which clears orders and asks the
     * adapter to redraw.
     */
    public void notify(ArrayList<SaleTodayPeiActivity.QingOrder> saleOrders) {
        if (saleOrders != null && saleOrders.size() > 0) {
            if (adapter != null) {
                // orders itself is not updated on this path.
                adapter.changeData(saleOrders);
            } else {
                // Runs only if notify() is called before initView; the data is kept in orders,
                // which initView then hands to the adapter it attaches to mList.
                orders = new ArrayList<>(saleOrders);
            }
        } else {
            if (orders != null)
                orders.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    class OrderAdapter extends BaseListAdapter<OrderAdapter.ViewHolder> {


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
        public void onBindViewHolder(OrderAdapter.ViewHolder holder, View convertview, int position) {
            SaleTodayPeiActivity.QingOrder order = (SaleTodayPeiActivity.QingOrder) datas.get(position);
            // Fully opaque white (ARGB 0xffffffff) is set on every bind, as is the hidden arrow.
            holder.mRootView.setBackgroundColor(0xffffffff);
            holder.mArrow.setVisibility(View.GONE);

            holder.mShopName.setText(order.getCust_name());
            holder.mOrderId.setText(order.getOrder_code());
            holder.mTime.setText(order.getAdd_time());
            // Builds the total label around the price string; for example, a price of "12.5" gives
            // "总额12.5元".
            holder.mTotal.setText("总额" + order.getPrice() + "元");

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
            @InjectView(R.id.arrow)
            ImageView mArrow;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }
}
