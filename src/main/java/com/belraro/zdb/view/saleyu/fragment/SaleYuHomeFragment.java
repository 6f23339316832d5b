/*
 * Home screen for the user from SDApp.getUser_2(). It shows the current time, the user's name, and
 * an order total and count fetched from the server. It also opens the today-order screen, the shop
 * list and a new-shop form. initView fills the header and starts the first totals request, and
 * onResume repeats that request. Role numbers read from SDApp decide whether the apply button
 * shows and whether the shop-id string cust_ids is fetched and passed to the shop list.
 */
package com.belraro.zdb.view.saleyu.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseFragment;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.net.response.UserConfigResp;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.L;
import com.belraro.zdb.util.TimeUtils;
import com.belraro.zdb.view.saleyu.activity.SaleTodayYuActivity;
import com.belraro.zdb.view.saleyu.activity.ShopCreatOrEditYuActivity;
import com.belraro.zdb.view.saleyu.activity.ShopListYuActivity;

public class SaleYuHomeFragment extends BaseFragment implements View.OnClickListener {
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.tv_m_order)
    TextView tvOrder;
    @InjectView(R.id.tv_order_num)
    TextView tvOrderNum;
    @InjectView(R.id.btn_stock_apply)
    TextView btnStockApply;
    @InjectView(R.id.sale_home_ll_order)
    TextView saleHomeLlOrder;

    @InjectView(R.id.saleyu_username)
    TextView tvUserName;


    /**
     * Host activity captured in onCreate. The click handlers and network calls all use it, so none
     * of them may run before onCreate.
     */
    private Context context;

    public SaleYuHomeFragment() {
        // Required empty public constructor
    }

    public static SaleYuHomeFragment newInstance() {
        SaleYuHomeFragment fragment = new SaleYuHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shop-id string from the latest successful updateShopList response. It stays null until a
     * response arrives, and only role 12 passes it on to the shop list.
     */
    private String cust_ids;

    private void initview() {
        // Role 23 never sees the apply button and skips the shop-id request here; every other role
        // starts that request at once.
        if (SDApp.getUser_2().getRole() == 23) {
            btnStockApply.setVisibility(View.GONE);
        } else {
            updateShopList();
        }

        // The order row uses this fragment's onClick rather than an injected listener, so the
        // switch in onClick must handle its id.
        saleHomeLlOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // For any id other than the order row, the switch falls through and the intent is never
        // started.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.sale_home_ll_order://今日订单

                intent.setClass(context, SaleTodayYuActivity.class);
                intent.putExtra("index", 0);
                startActivity(intent);
                break;
        }
    }


    /**
     * 申请样品库存
     */
    @OnClick(R.id.btn_stock_apply)
    public void clickApplyBtn() {
        // Opens the shop form in create mode with user 2. The result comes back tagged with
        // REQUEST_CODE_NEW_SHOP.
        Intent newShopIntent = new Intent(context, ShopCreatOrEditYuActivity.class);
        newShopIntent.putExtra("type",ShopCreatOrEditYuActivity.TYPE_CREAT);
        newShopIntent.putExtra("user",2);
        startActivityForResult(newShopIntent, REQUEST_CODE_NEW_SHOP);
    }

    @OnClick(R.id.btn_shop)
    public void clickShop() {
        Intent listIntent = new Intent(getActivity(), ShopListYuActivity.class);

        // Only role 12 attaches the shop ids. Before the first updateShopList response arrives,
        // this extra is null.
        if(SDApp.getUser_2().getRole() == 12) {
            listIntent.putExtra("ids", cust_ids);
        }
        startActivity(listIntent);

    }


    /**
     * 获取商店id列表
     */
    private void updateShopList() {
        // Requests the shop list for SDApp.getUserId_2() with argument 1. A failed request leaves
        // cust_ids unchanged.
        NetApi.getShopListYu(context, SDApp.getUserId_2(),1, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The body is parsed into Ids and only its data string is kept. error and msg are
                // not checked, so any parsed response overwrites cust_ids, with null if data is
                // absent.
                Ids ids = JsonUtil.fromJson(responseInfo.result, Ids.class);
                cust_ids = ids.getData();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(HttpException error) {

            }
        });
    }

    /**
     * JSON shape of the shop-id response, with the ids carried as a single string in data.
     */
    static class Ids {

        private String error;
        private String msg;
        private String data;

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }

    /**
     * Request code for the new-shop form started by clickApplyBtn.
     */
    static final int REQUEST_CODE_NEW_SHOP = 1;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        switch (id) {
            // Uses the same routing as clickShop: role 12 adds cust_ids, then the shop list opens.
            // Returning true consumes the item.
            case R.id.action_list:
                Intent listIntent = new Intent(getActivity(), ShopListYuActivity.class);

                if(SDApp.getUser_2().getRole() == 12) {
                    listIntent.putExtra("ids", cust_ids);
                }
                startActivity(listIntent);
                return true;
        }
        // Any other item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected would
        // not be invoked.
        setHasOptionsMenu(true);
        context = getActivity();
    }



    @Override
    public void onResume() {
        // Totals are requested again on every resume, so returning from another screen refreshes
        // them. Role 12 also refreshes cust_ids here.
        initData();
        if (SDApp.getUser_2().getRole() == 12) {
            updateShopList();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_saleyu_home;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initview();
        // The time is set once, when the view is created, and is not refreshed in onResume.
        tvTime.setText(TimeUtils.getSysTime());
        tvUserName.setText(SDApp.getUser_2().getName());
        initData();
    }

    /**
     * Fetches the home totals and writes the order money and count into the header. Only a string
     * error equal to "-1" with non-null data updates the views. Any other error, a failed request
     * or a null parse leaves the old text. tvOrder is checked because ButterKnife.reset in
     * onDestroyView nulls it, and a response can arrive after that.
     */
    protected void initData() {
        NetApi.getSaleYuHomeData(context, SDApp.getUserId_2(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                SaleHomeData resp = JsonUtil.fromJson(responseInfo.result, SaleHomeData.class);
                L.d("userConfig->" + responseInfo.result);
                if (resp != null && resp.getError().equals("-1") && tvOrder != null) {
                    DataEntity d = resp.getData();
                    if (d != null) {
                        // Both values arrive as strings and must parse as doubles. The money is
                        // formatted with SDApp.df and the count with SDApp.dfi, and the count is
                        // shown as "(" + formatted count + "单)".
                        tvOrder.setText(SDApp.df.format(Double.parseDouble(d.getSaleOrderTotalMoney())));
                        tvOrderNum.setText("(" + SDApp.dfi.format(Double.parseDouble(d.getSaleOrderNum())) + "单)");
                    }
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(HttpException error) {
            }
        });
    }

    /**
     * Loads the config for this user and company and stores it through DBHelper. Here error is
     * read as a number from BaseResp, unlike the string compared in initData. Only -1 triggers the
     * second parse of the same body into UserConfigResp.
     */
    protected void updateUserConfig() {
        NetApi.getUserConfig(context, SDApp.getUserId_2(), SDApp.getCompanyId(),
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                        L.d("userConfig->" + responseInfo.result);

                        if (resp != null && resp.getError() == -1) {
                            UserConfigResp configResp = JsonUtil.fromJson(responseInfo.result,
                                    UserConfigResp.class);
                            DBHelper.saveUserConfig(configResp.getUserConfig());
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onFailure(HttpException error) {
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.inject fills the annotated fields and wires both click handlers from
        // rootView before the view is returned.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected fields so the fragment no longer holds its views. Callbacks that
        // arrive later must check for null, as initData does with tvOrder.
        ButterKnife.reset(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The inflater passed in is replaced by the activity's inflater before shop_list_in_mapyu
        // is inflated into menu.
        inflater = getActivity().getMenuInflater();
        inflater.inflate(R.menu.shop_list_in_mapyu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    /**
     * JSON shape of the home-data response. error is kept as a string and compared with "-1" in
     * initData.
     */
    class SaleHomeData {

        private String error;
        private String msg;
        private DataEntity data;

        public void setError(String error) {
            this.error = error;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(DataEntity data) {
            this.data = data;
        }

        public String getError() {
            return error;
        }

        public String getMsg() {
            return msg;
        }

        public DataEntity getData() {
            return data;
        }
    }

    /**
     * Per-category order counts and amounts, all stored as strings. initData reads only
     * saleOrderTotalMoney and saleOrderNum.
     */
    public class DataEntity {
        /**
         * 订单数量
         */
        private String saleOrderNum;
        /**
         * 实提订单提成
         */
        private String saleOrderRealMoney;
        /**
         * 统计订单提成
         */
        private String saleOrderTotalMoney;

        /**
         * 欠单数量
         */
        private String owedOrderNum;
        /**
         * 欠单提成
         */
        private String owedOrderMoney;

        /**
         * 退单数量
         */
        private String returnOrderNum;
        /**
         * 退单提成
         */
        private String returnOrderMoney;
        /**
         * 换货数量
         */
        private String changeOrderNum;
        /**
         * 换货提成
         */
        private String changeOrderMoney;

        /**
         * 还欠数量
         */
        private String repayOrderNum;
        /**
         * 还欠提成
         */
        private String repayOrderMoney;
        /**
         * 陈列数量
         */
        private String displayOrderNum;
        /**
         * 陈列提成
         */
        private String displayOrderMoney;

        /**
         * 预约订单数量
         */
        private String yuOrderNum;
        /**
         * 预约订单金额
         */
        private String yuOrderMoney;

        public String getYuOrderNum() {
            return yuOrderNum;
        }

        public void setYuOrderNum(String yuOrderNum) {
            this.yuOrderNum = yuOrderNum;
        }

        public String getYuOrderMoney() {
            return yuOrderMoney;
        }

        public void setYuOrderMoney(String yuOrderMoney) {
            this.yuOrderMoney = yuOrderMoney;
        }

        /**
         * Read by initData for the order count, so it must hold a numeric string.
         */
        public String getSaleOrderNum() {
            return saleOrderNum;
        }

        public void setSaleOrderNum(String saleOrderNum) {
            this.saleOrderNum = saleOrderNum;
        }

        public String getSaleOrderRealMoney() {
            return saleOrderRealMoney;
        }

        public void setSaleOrderRealMoney(String saleOrderRealMoney) {
            this.saleOrderRealMoney = saleOrderRealMoney;
        }

        /**
         * Read by initData for the header money, so it must hold a numeric string.
         */
        public String getSaleOrderTotalMoney() {
            return saleOrderTotalMoney;
        }

        public void setSaleOrderTotalMoney(String saleOrderTotalMoney) {
            this.saleOrderTotalMoney = saleOrderTotalMoney;
        }

        public String getOwedOrderNum() {
            return owedOrderNum;
        }

        public void setOwedOrderNum(String owedOrderNum) {
            this.owedOrderNum = owedOrderNum;
        }

        public String getOwedOrderMoney() {
            return owedOrderMoney;
        }

        public void setOwedOrderMoney(String owedOrderMoney) {
            this.owedOrderMoney = owedOrderMoney;
        }

        public String getReturnOrderNum() {
            return returnOrderNum;
        }

        public void setReturnOrderNum(String returnOrderNum) {
            this.returnOrderNum = returnOrderNum;
        }

        public String getReturnOrderMoney() {
            return returnOrderMoney;
        }

        public void setReturnOrderMoney(String returnOrderMoney) {
            this.returnOrderMoney = returnOrderMoney;
        }

        public String getChangeOrderNum() {
            return changeOrderNum;
        }

        public void setChangeOrderNum(String changeOrderNum) {
            this.changeOrderNum = changeOrderNum;
        }

        public String getChangeOrderMoney() {
            return changeOrderMoney;
        }

        public void setChangeOrderMoney(String changeOrderMoney) {
            this.changeOrderMoney = changeOrderMoney;
        }

        public String getRepayOrderNum() {
            return repayOrderNum;
        }

        public void setRepayOrderNum(String repayOrderNum) {
            this.repayOrderNum = repayOrderNum;
        }

        public String getRepayOrderMoney() {
            return repayOrderMoney;
        }

        public void setRepayOrderMoney(String repayOrderMoney) {
            this.repayOrderMoney = repayOrderMoney;
        }

        public String getDisplayOrderNum() {
            return displayOrderNum;
        }

        public void setDisplayOrderNum(String displayOrderNum) {
            this.displayOrderNum = displayOrderNum;
        }

        public String getDisplayOrderMoney() {
            return displayOrderMoney;
        }

        public void setDisplayOrderMoney(String displayOrderMoney) {
            this.displayOrderMoney = displayOrderMoney;
        }
    }
}
