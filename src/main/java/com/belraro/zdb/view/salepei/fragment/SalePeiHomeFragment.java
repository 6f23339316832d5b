/*
 * Home screen for a delivery user that shows today's sale figures and routes taps to other
 * screens. Views are injected in onCreateView and released in onDestroyView; initView sets the
 * user name, the click targets and a badge on the stock-apply image, and initData fetches the
 * summary through NetApi and writes the returned counts and amounts into the text views. onClick
 * handles the three summary panels, clickIv, clickApplyBtn and clickReturnBtn handle the injected
 * click targets, and the options menu adds an express-record entry. The count kept in applyNumber
 * feeds both the badge and the extra passed to the stock screen.
 */
package com.belraro.zdb.view.salepei.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseFragment;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.L;
import com.belraro.zdb.view.sale.activity.SheqianActivity;
import com.belraro.zdb.view.salepei.Express.ExpressAllActivity;
import com.belraro.zdb.view.salepei.activity.MyStoctActivity;
import com.belraro.zdb.view.salepei.activity.SaleTodayPeiActivity;
import com.belraro.zdb.view.salepei.activity.ShopListPeiActivity;
import com.belraro.zdb.view.salepei.activity.StockReturnNewPeiActivity;
import com.belraro.zdb.view.salepei.activity.StockSureActivity;
import com.jauker.widget.BadgeView;

public class SalePeiHomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Builds the fragment with an empty argument bundle.
     */
    public static SalePeiHomeFragment newInstance() {
        SalePeiHomeFragment fragment = new SalePeiHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * Outer shape of the summary response: error holds a status code string, msg a message and
     * data the figures; initData reads data only when error is "-1".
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
     * Figures of the summary response, parsed from the response text in initData. Counts are ints
     * and amounts are strings, and the amounts read here are shown as received.
     */
    public class DataEntity {
        private int totalNumber;

        private int applyNumber;

        private int returnNumber;

        private int changeNumber;

        private int qingqianNumber;

        private String totalMoney;

        private String returnMoney;

        private String changeMoney;

        private String qingqianMoney;

        private String oweMoney;

        private int owedNumber;

        public int getApplyNumber() {
            return applyNumber;
        }

        public void setApplyNumber(int applyNumber) {
            this.applyNumber = applyNumber;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        public void setTotalNumber(int totalNumber) {
            this.totalNumber = totalNumber;
        }

        public int getOwedNumber() {
            return owedNumber;
        }

        public void setOwedNumber(int owedNumber) {
            this.owedNumber = owedNumber;
        }

        public int getReturnNumber() {
            return returnNumber;
        }

        public void setReturnNumber(int returnNumber) {
            this.returnNumber = returnNumber;
        }

        public int getChangeNumber() {
            return changeNumber;
        }

        public void setChangeNumber(int changeNumber) {
            this.changeNumber = changeNumber;
        }

        public int getQingqianNumber() {
            return qingqianNumber;
        }

        public void setQingqianNumber(int qingqianNumber) {
            this.qingqianNumber = qingqianNumber;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getTotalPayMoney() {
            return totalPayMoney;
        }

        public void setTotalPayMoney(String totalPayMoney) {
            this.totalPayMoney = totalPayMoney;
        }

        public String getOweMoney() {
            return oweMoney;
        }

        public void setOweMoney(String oweMoney) {
            this.oweMoney = oweMoney;
        }

        /**
         * Backs the "今日实收" amount shown by initData.
         */
        private String totalPayMoney;

        public String getReturnMoney() {
            return returnMoney;
        }

        public void setReturnMoney(String returnMoney) {
            this.returnMoney = returnMoney;
        }

        public String getChangeMoney() {
            return changeMoney;
        }

        public void setChangeMoney(String changeMoney) {
            this.changeMoney = changeMoney;
        }

        public String getQingqianMoney() {
            return qingqianMoney;
        }

        public void setQingqianMoney(String qingqianMoney) {
            this.qingqianMoney = qingqianMoney;
        }
    }


    /**
     * Filled by SalePeiHomeFragment$$ViewInjector.inject in onCreateView and set back to null by
     * reset in onDestroyView.
     */
    @InjectView(R.id.tv_order)
    TextView tvOrder;
    @InjectView(R.id.tv_real)
    TextView tvReal;
    @InjectView(R.id.tv_m_sheqian)
    TextView tvMSheqian;
    @InjectView(R.id.tv_return_num)
    TextView tvReturnNum;
    @InjectView(R.id.tv_m_return)
    TextView tvMReturn;
    @InjectView(R.id.tv_sheqian_num)
    TextView tvSheqianNum;
    @InjectView(R.id.tv_m_clear)
    TextView tvMClear;
    @InjectView(R.id.btn_stock_apply)
    ImageView btnStockApply;
    @InjectView(R.id.btn_stock_return)
    RelativeLayout btnStockReturn;
    @InjectView(R.id.tv_clear_num)
    TextView tvClearNum;
    @InjectView(R.id.sale_home_ll_sheqian)
    LinearLayout saleHomeLlSheqian;
    @InjectView(R.id.sale_home_ll_return)
    LinearLayout saleHomeLlReturn;
    @InjectView(R.id.sale_home_ll_clear)
    LinearLayout saleHomeLlClear;
    @InjectView(R.id.ll_top)
    LinearLayout ll_top;

    @InjectView(R.id.salepei_username)
    TextView tvUserName;

    /**
     * Created in initview and attached to btnStockApply; initData sets its count, so initview has
     * to run before a response is handled.
     */
    private BadgeView badgeView;

    /**
     * The hosting activity, taken in onCreate; intents and the badge are built with it, so it is
     * null before onCreate runs.
     */
    private Context context;

    /**
     * Needs the injected views and context. The name from SDApp.getUser_2() is shown after "配送员:",
     * the three summary panels use this fragment's onClick, and the badge sits at the top-right of
     * btnStockApply with the badgeback drawable as background.
     */
    private void initview() {
        tvUserName.setText("配送员:" + SDApp.getUser_2().getName());
        saleHomeLlSheqian.setOnClickListener(this);
        saleHomeLlReturn.setOnClickListener(this);
        saleHomeLlClear.setOnClickListener(this);

        badgeView = new BadgeView(context);
        badgeView.setTargetView(btnStockApply);
        badgeView.setBadgeGravity(Gravity.RIGHT | Gravity.TOP);
        badgeView.setBackgroundDrawable(getResources().getDrawable(R.drawable.badgeback));

    }

    /**
     * Each summary panel opens SaleTodayPeiActivity with an "index" extra of 0, 1 or 2 for orders,
     * returns and debt clearing; a click from any other view builds the intent but starts nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.sale_home_ll_sheqian:
                //今日订单
                intent.setClass(context, SaleTodayPeiActivity.class);
                intent.putExtra("index", 0);
                startActivity(intent);
                break;
            case R.id.sale_home_ll_return:
                //今日退货
                intent.setClass(context, SaleTodayPeiActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
                break;
            case R.id.sale_home_ll_clear:
                //今日清欠
                intent.setClass(context, SaleTodayPeiActivity.class);
                intent.putExtra("index", 2);
                startActivity(intent);
                break;
        }
    }

    /**
     * Called by the injector for four image views, whose id picks the target. iv_sale_pei opens
     * SaleTodayPeiActivity with no index extra, and iv_stockapply passes the last fetched
     * applyNumber, which is 0 until a successful response.
     */
    @OnClick({R.id.iv_sale_pei, R.id.iv_shop, R.id.iv_stockapply, R.id.iv_sheqian})
    public void clickIv(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_sale_pei:
                intent.setClass(context, SaleTodayPeiActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_shop:
                //我的客户
                Intent listIntent = new Intent(getActivity(), ShopListPeiActivity.class);
                startActivity(listIntent);
                break;
            case R.id.iv_stockapply:
                //货车库存
                intent.setClass(context, MyStoctActivity.class);
                intent.putExtra("applyNumber", applyNumber);//货车库存 申请角标
                startActivity(intent);
                break;
            case R.id.iv_sheqian:
                intent.setClass(context, SheqianActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
        }
    }

    /**
     * Wired by the injector to ll_stock_apply; opens StockSureActivity with type 1.
     */
    @OnClick(R.id.ll_stock_apply)
    public void clickApplyBtn() {
        Intent intent = new Intent(context, StockSureActivity.class);
        intent.putExtra("type", 1);//申请
        startActivity(intent);
    }

    @OnClick(R.id.btn_stock_return)
    public void clickReturnBtn() {
        Intent intent = new Intent(context, StockReturnNewPeiActivity.class);
        startActivity(intent);
    }

    /**
     * Called because onCreate enables the options menu; the passed inflater is replaced by the
     * activity's before shop_list_in_mappei is inflated.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater = getActivity().getMenuInflater();
        menuInflater.inflate(R.menu.shop_list_in_mappei, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }


    /**
     * action_list opens ExpressAllActivity and is reported as consumed; every other item goes to
     * the superclass, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case R.id.action_list:
                // 我的快递记录
                Intent listIntent = new Intent(getActivity(), ExpressAllActivity.class);
                startActivity(listIntent);
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the menu callbacks below are not invoked.
        setHasOptionsMenu(true);
        context = getActivity();
    }

    /**
     * Requests the summary again whenever the fragment resumes, so the figures are refreshed on
     * each return to the foreground.
     */
    @Override
    public void onResume() {
        initData();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_salepei_home;
    }

    /**
     * Sets up views and listeners first so badgeView exists before initData's response can update
     * it.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initview();
        initData();
    }

    /**
     * Last apply count received; written in initData and read when the stock image is tapped.
     */
    private int applyNumber;

    /**
     * On success the body is parsed into SaleHomeData. Failure and finish do nothing, so the
     * previous figures stay on screen.
     */
    protected void initData() {
        NetApi.getSaleHomePeiData(context, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                SaleHomeData resp = JsonUtil.fromJson(responseInfo.result, SaleHomeData.class);
                L.d("userConfig->" + responseInfo.result);
                if (resp != null) {
                    // Only the code "-1" leads to the figures being shown; any other code leaves
                    // the views unchanged.
                    if (resp.getError().equals("-1")) {
                        DataEntity d = resp.getData();
                        // tvOrder is null once reset has run in onDestroyView, so a response
                        // arriving after the view is gone is dropped instead of touching released
                        // views.
                        if (d != null && tvOrder != null) {

                            // Appending "" turns the amount into text, and a null amount shows as
                            // "null". tvOrder and tvMSheqian both show totalMoney.
                            tvOrder.setText(d.getTotalMoney() + "");
                            tvReal.setText("今日实收" + d.getTotalPayMoney() + "元");

                            tvMSheqian.setText(d.getTotalMoney() + "");
                            // Counts go into the labels, e.g. a totalNumber of 5 gives "今日订单(5)".
                            tvSheqianNum.setText("今日订单(" + d.getTotalNumber() + ")");

                            tvMReturn.setText(d.getReturnMoney() + "");
                            tvReturnNum.setText("今日退货(" + d.getReturnNumber() + ")");

                            tvMClear.setText(d.getQingqianMoney() + "");
                            tvClearNum.setText("今日清欠(" + d.getQingqianNumber() + ")");

                            // Stored before the badge is updated so a later tap on iv_stockapply
                            // passes the same count the badge shows.
                            applyNumber = d.getApplyNumber();
                            badgeView.setBadgeCount(applyNumber);

                        }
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
     * Binds the views after the superclass has built the root view, which makes the fields usable
     * from then on.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    /**
     * Nulls the injected fields after the view is destroyed, which the null check in initData's
     * callback relies on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
