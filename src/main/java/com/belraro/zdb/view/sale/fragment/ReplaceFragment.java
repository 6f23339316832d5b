/*
 * Lists SaleTodayActivity.Tiaohuo records with the sums of their total money and commission, and
 * opens SaleOrderDetailActivity for a tapped row. initView builds the empty list and OrderAdapter.
 * Each later call to notify swaps in fresh data, recomputes both sums and shows or hides the
 * totals bar. OrderAdapter renders each row from the shared list and colours the commission by its
 * sign. notify only acts once the injected views exist, since it checks lintotal for null.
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
import com.belraro.zdb.util.L;
import com.belraro.zdb.view.sale.activity.SaleOrderDetailActivity;
import com.belraro.zdb.view.sale.activity.SaleTodayActivity;

import java.util.ArrayList;
import java.util.List;

public class ReplaceFragment extends BaseFragment {


    /**
     * Backs both the adapter and the click handler. notify replaces it with the caller's list, so
     * a tapped position maps to the same object that row shows.
     */
    private ArrayList<SaleTodayActivity.Tiaohuo> orders;
    private OrderAdapter adapter;
    @InjectView(R.id.tv_total)
    TextView mTvTotal;
    @InjectView(R.id.tv_ticheng)
    TextView mTvTicheng;
    @InjectView(R.id.lin_total)
    LinearLayout lintotal;

    public static ReplaceFragment newInstance() {
        ReplaceFragment mTab03 = new ReplaceFragment();
        Bundle bundle = new Bundle();
        // A fixed tab title is handed over as the title argument.
        bundle.putString("title", "调货");
        mTab03.setArguments(bundle);
        return mTab03;
    }

    @InjectView(R.id.list)
    ListView mList;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sale_today_order;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Created before the adapter so the adapter starts bound to an empty list rather than
        // null.
        orders = new ArrayList<>();

        lintotal.setVisibility(View.VISIBLE);
        adapter = new OrderAdapter(getActivity(), orders);
        mList.setAdapter(adapter);

        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), SaleOrderDetailActivity.class);
                // Sends the record's change id under the orderId key, together with type 3.
                intent.putExtra("orderId", orders.get(position).getChange_id());
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });
    }

    public void notify(ArrayList<SaleTodayActivity.Tiaohuo> saleOrders) {
        L.d("saleOrders.size()------------" + (saleOrders == null ? 0 : saleOrders.size()));
        // Null and empty input both take the else branch, which hides the totals bar.
        if (saleOrders != null && saleOrders.size() > 0) {
            if (lintotal != null) {
                lintotal.setVisibility(View.VISIBLE);
                orders = saleOrders;
                adapter.changeData(orders);
                // Both sums start at zero and add each record through Arith.add. For commissions
                // "1.5" and "-0.5", the total shown is 1.0 formatted by SDApp.df. A null or
                // non-numeric amount string makes parseDouble throw.
                Double total = 0.0;
                Double ticheng = 0.0;
                for (int i = 0; i < orders.size(); i++) {
                    ticheng = Arith.add(ticheng, Double.parseDouble(orders.get(i).getOrder_commission_money()));
                    total = Arith.add(total, Double.parseDouble(orders.get(i).getOrder_total_money()));
                }
                mTvTotal.setText("金额合计：" + SDApp.df.format(total));
                mTvTicheng.setText("提成合计：" + SDApp.df.format(ticheng));
            }
        } else {
            if (lintotal != null) {
                // clear empties the list object itself, which after an earlier non-empty call is
                // the list the caller passed in.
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
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            // datas is a raw List, so each element is cast to Tiaohuo here. The amount is shown as
            // received, while the commission goes through SDApp.df.
            SaleTodayActivity.Tiaohuo order = (SaleTodayActivity.Tiaohuo) datas.get(position);
            holder.mShopName.setText(order.getCust_name());
            holder.mOrderid.setText(order.getChange_code());
            holder.mTime.setText(order.getAdd_time());
            holder.mTotal.setText("金额：" + order.getOrder_total_money());
            holder.mTv_ticheng.setText("提成：" + SDApp.df.format(Double.parseDouble(order.getOrder_commission_money())));
            // A zero or positive commission is drawn in cpb_blue1 and a negative one in
            // cpb_orange1, so "0" shows blue and "-2" shows orange.
            if (Double.parseDouble(order.getOrder_commission_money()) >= 0) {
                holder.mTv_ticheng.setTextColor(getResources().getColor(R.color.cpb_blue1));
            } else {
                holder.mTv_ticheng.setTextColor(getResources().getColor(R.color.cpb_orange1));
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
            TextView mOrderid;
            @InjectView(R.id.ticheng)
            TextView mTv_ticheng;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }
}
