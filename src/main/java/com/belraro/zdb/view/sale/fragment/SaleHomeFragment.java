/*
 * Shows a sales home screen with the current time, the user's name and order figures fetched from
 * the server, and opens other screens when its rows, image buttons, a menu item or the dialog
 * buttons are tapped. onCreate keeps the hosting activity as context and turns on the options
 * menu. onCreateView binds the widgets through ButterKnife, and initview then fills the fixed text
 * and registers the fragment as listener for six summary rows. Every onResume sends a fresh
 * request whose reply is parsed into SaleHomeData and written into the text views, but only while
 * the views are still bound.
 */
package com.belraro.zdb.view.sale.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.belraro.zdb.util.PreferenceHelper;
import com.belraro.zdb.util.TimeUtils;
import com.belraro.zdb.view.sale.activity.ChoeseLineAcitivity;
import com.belraro.zdb.view.sale.activity.MyStoctActivity;
import com.belraro.zdb.view.sale.activity.SaleTodadyStockActivity;
import com.belraro.zdb.view.sale.activity.SaleTodayActivity;
import com.belraro.zdb.view.sale.activity.SheqianActivity;
import com.belraro.zdb.view.sale.activity.ShopCreatOrEditPersonActivity;
import com.belraro.zdb.view.sale.activity.ShopCreatOrEditSaleActivity;
import com.belraro.zdb.view.sale.activity.StockApplyNewActivity;
import com.belraro.zdb.view.salepei.activity.StockSureActivity;
import com.belraro.zdb.view.saleyu.SaleYuMainActivity;
import com.belraro.zdb.view.saleyu.activity.SaleTodayYuActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SaleHomeFragment extends BaseFragment implements View.OnClickListener {
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.sale_username)
    TextView tvName;
    @InjectView(R.id.tv_order)
    TextView tvOrder;
    @InjectView(R.id.tv_m_sheqian)
    TextView tvMSheqian;
    @InjectView(R.id.tv_return_num)
    TextView tvReturnNum;
    @InjectView(R.id.tv_m_return)
    TextView tvMReturn;
    @InjectView(R.id.tv_sheqian_num)
    TextView tvSheqianNum;
    @InjectView(R.id.tv_m_rep)
    TextView tvMRep;
    @InjectView(R.id.tv_rep_num)
    TextView tvRepNum;
    @InjectView(R.id.tv_stock_num)
    TextView tvStockNum;
    @InjectView(R.id.tv_restock_num)
    TextView tvReTockNum;
    @InjectView(R.id.tv_m_clear)
    TextView tvMClear;

    //库存管理按钮
    @InjectView(R.id.btn_stock_apply)
    ImageView btnStockApply;

    @InjectView(R.id.btn_stock_shouhuo)
    ImageView btnStockShouhuo;

    @InjectView(R.id.btn_stock_return)
    ImageView btnStockReturn;

    @InjectView(R.id.btn_stock_newshop)
    ImageView btnNewShop;



    /**
     * Set in onCreate from getActivity() and used for every Intent and for the dialog. It stays
     * null until onCreate has run.
     */
    private Context context;

    @InjectView(R.id.tv_clear_num)
    TextView tvClearNum;

    @InjectView(R.id.tv_return_num1)
    TextView tv_return_num1;

    /**
     * The arguments bundle is empty, and nothing in this class reads it. All data comes from SDApp
     * and the network request.
     */
    public static SaleHomeFragment newInstance() {
        SaleHomeFragment fragment = new SaleHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs the injected fields, so it must run after ButterKnife.inject in onCreateView;
     * otherwise the setOnClickListener calls hit null. The time is written only once here, and
     * onResume refreshes only the server figures, not this label.
     */
    private void initview() {
        tvTime.setText(TimeUtils.getSysTime());
        tvName.setText((SDApp.getUser_2().getName()));
        saleHomeLlSheqian.setOnClickListener(this);
        saleHomeLlReturn.setOnClickListener(this);
        saleHomeLlRep.setOnClickListener(this);
        saleHomeLlClear.setOnClickListener(this);
        saleHomeLlStock.setOnClickListener(this);
        saleHomeLlReStock.setOnClickListener(this);
    }

    @InjectView(R.id.sale_home_ll_sheqian)
    LinearLayout saleHomeLlSheqian;
    @InjectView(R.id.sale_home_ll_return)
    LinearLayout saleHomeLlReturn;
    @InjectView(R.id.sale_home_ll_rep)
    LinearLayout saleHomeLlRep;
    @InjectView(R.id.sale_home_ll_clear)
    LinearLayout saleHomeLlClear;
    @InjectView(R.id.sale_home_ll_stock)
    LinearLayout saleHomeLlStock;
    @InjectView(R.id.sale_home_ll_restock)
    LinearLayout saleHomeLlReStock;

    /**
     * Each summary row opens a screen chosen by its id, with extras that the target reads. For
     * example, the stock and restock rows both open SaleTodadyStockActivity, with type 1 and type
     * 2. The sheqian and return rows both open SaleTodayActivity with type 1 and differ only in
     * index, 0 versus 1. Ids not listed fall to default and do nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.sale_home_ll_sheqian:
                intent.setClass(context, SaleTodayActivity.class);
                intent.putExtra("index", 0);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;

            case R.id.sale_home_ll_clear:
                intent.setClass(context, SheqianActivity.class);//欠单清欠
                intent.putExtra("type", 1);
                startActivity(intent);
                break;

            case R.id.sale_home_ll_return:
                intent.setClass(context, SaleTodayActivity.class);
                intent.putExtra("index", 1);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            // Unlike the other rows, this one passes only index and no type extra.
            case R.id.sale_home_ll_rep:
                intent.setClass(context, SaleTodayYuActivity.class);//预售板块
                intent.putExtra("index", 0);
                startActivity(intent);
                break;
            case R.id.sale_home_ll_stock:
                intent.setClass(context, SaleTodadyStockActivity.class);//库存
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.sale_home_ll_restock:
                intent.setClass(context, SaleTodadyStockActivity.class);//返库
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            default:
                break;
        }
    }



    @OnClick(R.id.btn_stock_apply)
    public void clickApplyBtn(){
        Intent intent = new Intent(context,StockApplyNewActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_stock_shouhuo)
    public void clickSureBtn(){
        Intent intent = new Intent(context,StockSureActivity.class);
        intent.putExtra("type",2);
        startActivity(intent);
    }
    @OnClick(R.id.btn_stock_caidan)
    public void clickSureBtnCaidan(){
        startActivity(new Intent(context, SaleYuMainActivity.class));
    }
    @OnClick(R.id.btn_stock_return)
    public void clickReturnBtn(){
        Intent intent = new Intent();
        intent.setClass(context,MyStoctActivity.class);
        startActivity(intent);
    }
    /**
     * A new TypeDialog is built on every click and is not kept afterwards. context must be the
     * activity, because the dialog starts activities from it.
     */
    @OnClick(R.id.btn_stock_newshop)
    public void clickNewShop(){
        TypeDialog typeDialog = new TypeDialog(context);
        typeDialog.show();
    }
    /**
     * Inflates the shop_list_in_map menu into the given menu using the activity's inflater.
     * setHasOptionsMenu in onCreate is what makes the framework call this method.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuInflater menuInflater = getActivity().getMenuInflater();
        menuInflater.inflate(R.menu.shop_list_in_map, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    /**
     * Only action_list is handled here: it opens ChoeseLineAcitivity and returns true to mark the
     * selection as consumed. Any other item falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        switch (id) {
            case R.id.action_list:
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                df.format(new Date());
                PreferenceHelper.getString(context, "zdb.pre", "choese_line_time");
                Intent listIntent = new Intent(getActivity(), ChoeseLineAcitivity.class);
                startActivity(listIntent);
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * setHasOptionsMenu must be set here for the menu callbacks to run. context is captured now so
     * that later clicks and the request have a Context.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        context = getActivity();
    }

    /**
     * initData runs on every resume, not just the first, so the figures reload whenever the user
     * comes back from a screen opened here.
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
        return R.layout.fragment_sale_home;
    }

    /**
     * Delegates to initview, which relies on the fields bound in onCreateView and so has to be
     * called after that binding.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initview();
    }

    /**
     * Requests the home figures for the current user id and company id. The reply arrives later
     * through the callback, possibly after onDestroyView has run. onFinish and onFailure are
     * empty, so a failed request leaves the labels as they were.
     */
    protected void initData() {
        NetApi.getSaleHomeDataNew(context, SDApp.getUserId_2(), SDApp.getUser_2().getCompanyId(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Parses the raw JSON string; a null result from the parser skips the update. The
                // raw reply is logged after parsing either way.
                SaleHomeData resp = JsonUtil.fromJson(responseInfo.result, SaleHomeData.class);
                L.d("userConfig->" + responseInfo.result);
                // tvOrder serves as the check for all bound views, because reset nulls every field
                // together. Any error code other than -1 leaves the screen unchanged.
                if (resp != null && resp.getError() == -1 && tvOrder != null) {//正确返回
                    DataEntity d = resp.getData();
                    if (d != null) {
                        // Values come from the reply as strings and go into the labels as sent,
                        // with no number formatting. For example, an owedOrderNum of "10" shows as
                        // 10 in tvReturnNum and, wrapped in fixed text, in tv_return_num1.
                        tvOrder.setText(d.getOwedOrderMoney());
                        tvMSheqian.setText(d.getSaleOrderRealMoney());
                        tvReturnNum.setText(d.getOwedOrderNum());
                        tv_return_num1.setText("订单" + d.getOwedOrderNum() + "单");
                        tvMReturn.setText(d.getReturnOrderMoney());
                        tvSheqianNum.setText(d.getReturnOrderNum());
                        tvMRep.setText(d.getPreSaleOrderMoney());
                        tvRepNum.setText(d.getPreSaleOrderNum());

                        tvMClear.setText(d.getRepayOrderMoney());
                        tvClearNum.setText(d.getRepayOrderNum());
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
     * Mirrors the reply envelope, shaped as in the sample below: an integer error code, a message
     * and the nested figures object.
     */
    class SaleHomeData {
        /**
         * error : -1
         * msg : content
         * data : {"saleOrderRealMoney":"aaaaaa","returnOrderMoney":"0","changeOrderMoney":"0","changeOrderNum":"0","repayOrderNum":"0","saleOrderTotalMoney":"8000","returnOrderNum":"0","repayOrderMoney":"0","owedOrderNum":"10","owedOrderMoney":"0","applyOrderNum":"0","saleOrderNum":"0"}
         */

        private int error;
        private String msg;
        private DataEntity data;

        public void setError(int error) {
            this.error = error;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(DataEntity data) {
            this.data = data;
        }

        public int getError() {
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
     * Holds every figure as a String because the reply sends the values quoted. Nothing converts
     * them, so a key missing from the reply leaves its field null.
     */
    public class DataEntity {

        private String returnOrderMoney;
        private String changeOrderMoney;
        private String changeOrderNum;
        private String repayOrderNum;
        private String saleOrderTotalMoney;
        private String returnOrderNum;
        private String repayOrderMoney;
        private String owedOrderNum;
        private String owedOrderMoney;
        private String applyOrderNum;
        private String saleOrderNum;
        private String saleOrderRealMoney;//净销售额

        private String returnStockOrderNum;
        private String displayOrderNum;//销控陈列单数
        private String displayOrderMoney; //销控陈列金额
        /**
         * preSaleOrderNum and preSaleOrderMoney feed the tvRepNum and tvMRep labels.
         */
        private String preSaleOrderNum;
        private String preSaleOrderMoney;
        private String yuOrderNum;
        private String yuOrderMoney;

        public String getPreSaleOrderNum() {
            return preSaleOrderNum;
        }

        public void setPreSaleOrderNum(String preSaleOrderNum) {
            this.preSaleOrderNum = preSaleOrderNum;
        }

        public String getPreSaleOrderMoney() {
            return preSaleOrderMoney;
        }

        public void setPreSaleOrderMoney(String preSaleOrderMoney) {
            this.preSaleOrderMoney = preSaleOrderMoney;

        }

        public String getApplyOrderNum() {
            return applyOrderNum;
        }

        public void setApplyOrderNum(String applyOrderNum) {
            this.applyOrderNum = applyOrderNum;
        }

        public String getReturnStockOrderNum() {
            return returnStockOrderNum;
        }

        public void setReturnStockOrderNum(String returnStockOrderNum) {
            this.returnStockOrderNum = returnStockOrderNum;
        }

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
    }

    /**
     * Once the base class has built the root view, binds the fields through the injector class
     * shown for this fragment. This binding must come before any code that touches the fields,
     * including initview.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references so the fragment holds no destroyed views. A network reply
        // arriving after this finds null fields and is skipped.
        ButterKnife.reset(this);
    }

    /**
     * Static, so it keeps no reference to the fragment. It works only through the Context it is
     * given, which clickNewShop supplies as the hosting activity.
     */
    static class TypeDialog implements View.OnClickListener {


        @InjectView(R.id.personBtn)
        Button personBtn;
        @InjectView(R.id.shopBtn)
        Button shopBtn;
        Dialog dialog;
        private View view;
        private Context context;

        /**
         * Inflates the layout with no parent, binds its buttons, then builds the dialog around
         * that view. Listeners are attached only after injection, since the button fields are null
         * before it. setCancelable(false) is followed by setCanceledOnTouchOutside(true), so
         * touching outside still closes the dialog.
         */
        public TypeDialog(Context context) {
            this.context = context;
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.dialog_cust_type, null);
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            dialog.setCanceledOnTouchOutside(true);
            personBtn.setOnClickListener(this);
            shopBtn.setOnClickListener(this);
        }

        /**
         * Both buttons start their screen with user set to 1 and then dismiss the dialog; a click
         * from any other view id is ignored. Calling startActivity on context without a new-task
         * flag relies on that context being an activity.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.personBtn) {
                Intent intent = new Intent(context, ShopCreatOrEditPersonActivity.class);
                intent.putExtra("user",1);
                context.startActivity(intent);
                dialog.dismiss();
            } else if (v.getId() == R.id.shopBtn) {
                Intent intent = new Intent(context, ShopCreatOrEditSaleActivity.class);
                intent.putExtra("user",1);
                context.startActivity(intent);
                dialog.dismiss();
            }
        }

        /**
         * The AlertDialog is kept in a field, so show can be called again after a dismiss.
         */
        void show() {
            dialog.show();
        }
    }
}
