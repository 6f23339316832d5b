/*
 * Shows a list of today's orders. initView hides the divider and bottom bar and sets up an empty
 * list with its adapter. Callers then push order lists through notify, which also toggles the
 * empty-state view iv_null. Tapping a row opens the order detail screen with that order's id.
 * OrderAdapter fills each row from an order entity through its ViewHolder and colours the status
 * by its text.
 */
package com.belraro.zdb.view.saleyu.fragment;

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
import com.belraro.zdb.view.saleyu.activity.SaleTodayYuActivity;
import com.belraro.zdb.view.saleyu.activity.SaleYuOrderDetailActivitvity;

import java.util.ArrayList;
import java.util.List;

public class SaleTodayOrderYuFragment extends BaseFragment {

    @InjectView(R.id.list)
    ListView mList;

    private OrderAdapter adapter;
    /**
     * Initial backing list given to the adapter in initView; notify(null) clears this same list
     * and hands it back to the adapter.
     */
    private ArrayList<SaleTodayYuActivity.OrdersEntity> orders;

    @InjectView(R.id.iv_null)
    LinearLayout iv_null;

    @InjectView(R.id.view)
    View divider;


    @InjectView(R.id.lin_total)
    LinearLayout ll_bottom;

    /**
     * Attaches an empty Bundle so getArguments returns a bundle rather than null.
     */
    public static SaleTodayOrderYuFragment newInstance() {
        SaleTodayOrderYuFragment fragment = new SaleTodayOrderYuFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public SaleTodayOrderYuFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sale_today_order;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // This screen keeps the divider and the bottom total bar from its layout hidden.
        divider.setVisibility(View.GONE);
        ll_bottom.setVisibility(View.GONE);
        orders = new ArrayList<>();

        adapter = new OrderAdapter(getActivity(), orders);
        mList.setAdapter(adapter);

        // The position indexes the list the adapter shows (changeData swaps in each new list).
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail screen receives type 1 and the order id of the entity at the clicked
                // position.
                Intent intent = new Intent(getActivity(), SaleYuOrderDetailActivitvity.class);
                intent.putExtra("type",1);//今日订单
                intent.putExtra("orderId",((SaleTodayYuActivity.OrdersEntity) parent.getItemAtPosition(position)).getOrder_id());
                startActivity(intent);
            }
        });
    }

    /**
     * A null argument means there are no orders: the empty view shows and the list is emptied. Any
     * non-null list, including an empty one, hides the empty view and goes to changeData as it is.
     */
    public void notify(ArrayList<SaleTodayYuActivity.OrdersEntity> saleOrders) {
        if(saleOrders ==null){
            iv_null.setVisibility(View.VISIBLE);
            // The adapter may hold a list an earlier notify swapped in, so the emptied list is handed back to it.
            orders.clear();
            adapter.changeData(orders);
        } else {
            iv_null.setVisibility(View.GONE);
                if (adapter != null) {
                    adapter.changeData(saleOrders);
                } else {
                    adapter = new OrderAdapter(getActivity(), saleOrders);
                }
        }
    }

    class OrderAdapter extends BaseListAdapter<OrderAdapter.ViewHolder> {

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_saleyu_today_order;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {

            return new ViewHolder(view);
        }

        public OrderAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            // datas is the list the adapter currently holds, so position indexes that list in its
            // order.
            SaleTodayYuActivity.OrdersEntity order = (SaleTodayYuActivity.OrdersEntity) datas.get(position);
            // Each bind sets every shown field and the background, so nothing from an earlier
            // binding of the same holder stays visible.
            holder.mRootView.setBackgroundColor(0xFFFFFFFF);
            holder.mOrderId.setText(order.getOrder_code());
            holder.mShopName.setText(order.getCust_name());
            holder.mTime.setText(order.getAdd_time());

            holder.mTotal.setText(order.getOrder_total_money());

            holder.tv_status.setVisibility(View.VISIBLE);
            // Only the exact status text 未审核 is coloured red. Any other status text is shown in
            // black.
            if (order.getOrder_status_text().equals("未审核")) {
                holder.tv_status
                        .setTextColor(getResources().getColor(R.color.cpb_red1));
            } else {
                holder.tv_status
                        .setTextColor(getResources().getColor(R.color.cpb_black));
            }
            holder.tv_status.setText(order.getOrder_status_text());
        }

        /**
         * Holds one row's views so that onBindViewHolder can fill them without looking them up
         * again.
         */
        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.rootView)
            LinearLayout mRootView;

            /**
             * 商店名称
             */
            @InjectView(R.id.shopName)
            TextView mShopName;

            /**
             * 订单日期
             */
            @InjectView(R.id.time)
            TextView mTime;

            /**
             * 销售金额
             */
            @InjectView(R.id.total)
            TextView mTotal;

            /**
             * 订单编号
             */
            @InjectView(R.id.orderid)
            TextView mOrderId;

            /**
             * 订单状态
             */
            @InjectView(R.id.ticheng)
            TextView tv_status;


            public ViewHolder(View view) {
                super(view);
            }
        }
    }
}
