/*
 * Shows a pull-to-refresh list of the current user's orders, fetched from the server, with a
 * spinner over the activity's content while a request runs. initView builds the spinner and then
 * calls getShopList for the first load. getShopList parses the JSON reply, replaces mList and
 * passes it to a single adapter that is created on the first success. Tapping a row opens the
 * details for that row's order id. Pulling the list down reloads it, and so does resuming while
 * the static isRefre flag is set. The click handler and the adapter's binding both read mList, so
 * both see the latest response.
 */
package com.belraro.zdb.view.salecai.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseFragment;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.ShopBean;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.salecai.activity.OrderCaiInfoActivity;
import com.belraro.zdb.view.widget.pull.PullToRefreshBase;
import com.belraro.zdb.view.widget.pull.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class SaleCaiHomeFragment extends BaseFragment {


    @InjectView(R.id.addShop)
    Button mAddShop;
    @InjectView(R.id.common_refresh_list)
    PullToRefreshListView mShopListView;


    /**
     * Added to the activity's content frame, not to this fragment's layout. It is made visible for
     * each request and hidden in onFinish.
     */
    private ProgressBar mProgressBar;

    private Context context;
    private ShopListAdatper adatper;
    private ArrayList<ShopBean> mList;

    /**
     * Static, so it is shared by every instance and other screens can request a reload. onResume
     * checks it and clears it.
     */
    public static boolean isRefre = false;

    public static SaleCaiHomeFragment newInstance() {
        SaleCaiHomeFragment fragment = new SaleCaiHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();

    }


    private void createProgressBar() {
        // android.R.id.content is the activity's content FrameLayout, so the centered spinner
        // floats above the whole screen, not just this fragment.
        FrameLayout rootFrameLayout = (FrameLayout) getActivity().findViewById(android.R.id.content);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        mProgressBar = new ProgressBar(context);
        mProgressBar.setLayoutParams(layoutParams);
        mProgressBar.setVisibility(View.GONE);
        rootFrameLayout.addView(mProgressBar);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sale_cai_home;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mAddShop.setVisibility(View.GONE);
        // Must run before getShopList, which shows mProgressBar right away and would throw on a
        // null field.
        createProgressBar();
        getShopList();

        mShopListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(context, OrderCaiInfoActivity.class);
                // Indexes mList, the list the adapter was last given, so position picks the tapped
                // order.
                intent.putExtra("order_id", mList.get(position).getOrder_id());
                startActivity(intent);
            }
        });
        mShopListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(int mode) {
                // Every pull direction reloads the whole list. mode is not used.
                getShopList();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads once when the flag was raised elsewhere, then clears it so later resumes don't
        // fetch again.
        if (isRefre) {
            getShopList();
            isRefre = false;
        }
    }

    private void getShopList() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getSaleCaiShopList(context, SDApp.getUserId_2(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                // The body is parsed twice: first as BaseResp to read the status, then as GetShop
                // for the rows. An error of -1 is the success case, and any other value shows the
                // server's msg.
                if (resp.getError() == -1) {
                    GetShop s = JsonUtil.fromJson(responseInfo.result, GetShop.class);
                    // Replaces the list instead of appending to it, so a refresh shows only the
                    // latest response.
                    mList = s.getData();
                    if (adatper == null) {
                        adatper = new ShopListAdatper(context, mList);
                        mShopListView.getRefreshableView().setAdapter(adatper);
                    } else {
                        adatper.changeData(mList);
                        // Attaches the existing adapter when the list view has none.
                        if (mShopListView.getRefreshableView().getAdapter() == null) {
                            mShopListView.getRefreshableView().setAdapter(adatper);
                        }
                    }
                } else {
                    showToast(resp.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // The spinner is hidden and the pull animation ended only here, not in onSuccess
                // or onFailure.
                mProgressBar.setVisibility(View.GONE);
                mShopListView.onRefreshComplete();
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
            }
        });
    }

    /**
     * The list response: the BaseResp status fields plus a data array of ShopBean that JsonUtil
     * fills in.
     */
    class GetShop extends BaseResp {
        ArrayList<ShopBean> data;

        public ArrayList<ShopBean> getData() {
            return data;
        }

        public void setData(ArrayList<ShopBean> data) {
            this.data = data;
        }
    }

    class ShopListAdatper extends BaseListAdapter<ShopListAdatper.ViewHolder> {
        ShopListAdatper(Context context, List<ShopBean> data) {
            super(context, data);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_saleyu_today_order;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            // Reads the fragment's mList, not the data passed to the constructor or to changeData,
            // so rows always show the latest response.
            ShopBean s = mList.get(position);
            holder.mOrderId.setText(s.getOrder_code());
            holder.mShopName.setText(s.getClass_name());
            holder.mTime.setText(s.getAdd_time());
            // An is_cancle of "0" shows "not cancelled" and any other value shows "cancelled".
            // equals is called on the field, so each bean must carry a value.
            if (s.getIs_cancle().equals("0")) {
                holder.mTotal.setText("未取消");
            } else {
                holder.mTotal.setText("已取消");
            }
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        /**
         * Its fields are filled by the row's ViewHolder injector from the item_saleyu_today_order
         * layout.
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

            ViewHolder(View view) {
                super(view);
            }
        }
    }


}
