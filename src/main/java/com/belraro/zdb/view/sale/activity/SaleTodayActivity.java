package com.belraro.zdb.view.sale.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseRespString;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.common.SingleData;
import com.belraro.zdb.view.dialog.SingleChoiceDialog;
import com.belraro.zdb.view.sale.fragment.ReplaceFragment;
import com.belraro.zdb.view.sale.fragment.SaleTodayOrderFragment;
import com.belraro.zdb.view.sale.fragment.TuihuoFragment;
import com.belraro.zdb.view.widget.HeaderView;

import java.util.ArrayList;

/**
 * 车销业务员：我的销售、退货、换货（可按店铺 shopId 查看）
 * 一次请求取回所选时间段的三个列表，分别交给三个页签的 fragment；点击行进入 SaleOrderDetailActivity。
 */
public class SaleTodayActivity extends BaseActivity {

    @InjectView(R.id.tv_order)
    TextView tv_order;
    @InjectView(R.id.tv_return)
    TextView tv_return;
    @InjectView(R.id.tv_sheqian)
    TextView tv_sheqian;
    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.viewcut)
    View viewcut;

    /**
     * 其它界面（订单详情作废等）置为 true，返回本界面时重新加载一次
     */
    public static boolean isRef = false;

    static String[] time1 = {"today", "thisweek", "thismonth", "yesterday", "lastweek", "lastmonth"};
    static String[] times = {"今日", "本周", "本月", "昨日", "上周", "上月"};

    TimeData timeData;
    ArrayList<TimeData> timeDatas;
    /**
     * 店铺 id，为空时查看全部店铺
     */
    String shopId;
    /**
     * 调用方传入：type 1 车销单据；index 0 销售、1 退货、2 换货（打开时显示的页签）
     */
    int type;
    int index;

    private SaleTodayOrderFragment saleTodayOrderFragment;
    private TuihuoFragment tuihuoFragment;
    private ReplaceFragment replaceFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sale_today;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        timeDatas = new ArrayList<TimeData>();
        for (int i = 0; i < times.length; i++) {
            TimeData data = new TimeData();
            data.setType(time1[i]);
            data.setName(times[i]);
            timeDatas.add(data);
        }
        timeData = timeDatas.get(0);
        shopId = getIntent().getStringExtra("shopId");
        if (shopId == null) {
            shopId = "";
        }
        type = getIntent().getIntExtra("type", 1);
        index = getIntent().getIntExtra("index", 0);

        headerView.getMidTextView().setText(timeData.getName() + "销售");
        headerView.getRightPic().setImageResource(R.drawable.zcd_09);
        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime();
            }
        });

        saleTodayOrderFragment = SaleTodayOrderFragment.newInstance();// 销售单
        tuihuoFragment = TuihuoFragment.newInstance();// 退货单
        replaceFragment = ReplaceFragment.newInstance();// 换货单
        if (index == 1) {
            showTab(tv_return);
        } else if (index == 2) {
            showTab(tv_sheqian);
        } else {
            showTab(tv_order);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isRef) {
            isRef = false;
            getData();
        }
    }

    /**
     * 点击切换
     */
    @OnClick({R.id.tv_order, R.id.tv_return, R.id.tv_sheqian})
    public void clickTab(View view) {
        showTab(view);
        getData();
    }

    private void showTab(View view) {
        tv_order.setBackgroundResource(R.drawable.order_bg);
        tv_return.setBackgroundColor(getResources().getColor(R.color.white));
        tv_sheqian.setBackgroundResource(R.drawable.qingqian_bg);
        tv_order.setTextColor(Color.BLACK);
        tv_return.setTextColor(Color.BLACK);
        tv_sheqian.setTextColor(Color.BLACK);
        Fragment to;
        switch (view.getId()) {
            case R.id.tv_return:
                tv_return.setBackgroundColor(getResources().getColor(R.color.cpb_orange));
                tv_return.setTextColor(Color.WHITE);
                to = tuihuoFragment;
                break;
            case R.id.tv_sheqian:
                tv_sheqian.setBackgroundResource(R.drawable.qingqian_bg_select);
                tv_sheqian.setTextColor(Color.WHITE);
                to = replaceFragment;
                break;
            default:
                tv_order.setBackgroundResource(R.drawable.order_bg_select);
                tv_order.setTextColor(Color.WHITE);
                to = saleTodayOrderFragment;
                break;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, to).commit();
    }

    /**
     * 选择时间段
     */
    private void selectTime() {
        SingleChoiceDialog dialog = new SingleChoiceDialog(context, "请选择时间段", timeDatas, timeData, new SingleChoiceDialog.OnChoiceListener() {
            @Override
            public void OnChoice(SingleData data) {
                timeData = (TimeData) data;
                headerView.getMidTextView().setText(timeData.getName() + "销售");
                getData();
            }
        });
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void notifyDataChange(ArrayList<OrdersEntity> list_order, ArrayList<ReturnOrder> list_return, ArrayList<Tiaohuo> list_change) {
        saleTodayOrderFragment.notify(list_order);
        tuihuoFragment.notify(list_return);
        replaceFragment.notify(list_change);
    }

    private void getData() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getSaleToday(context, SDApp.getUserId_2(), timeData.getType(), "", "", shopId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                parse(responseInfo.result);
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * data 为 {orderList, returnList, changeList} 三个列表；
     * 也接受一个列表，按每行的 type（1 销售，2 退货，3 换货）分开
     */
    private void parse(String result) {
        ArrayList<OrdersEntity> list_order = new ArrayList<>();
        ArrayList<ReturnOrder> list_return = new ArrayList<>();
        ArrayList<Tiaohuo> list_change = new ArrayList<>();
        BaseRespString resp = JsonUtil.fromJson(result, BaseRespString.class);
        if (resp == null) {
            return;
        }
        if (!"-1".equals(resp.getError())) {
            showToast(resp.getMsg());
            notifyDataChange(list_order, list_return, list_change);
            return;
        }
        Gson gson = new Gson();
        JsonElement data = new JsonParser().parse(result).getAsJsonObject().get("data");
        if (data != null && data.isJsonObject()) {
            JsonObject lists = data.getAsJsonObject();
            addAll(gson, lists.get("orderList"), OrdersEntity.class, list_order);
            addAll(gson, lists.get("returnList"), ReturnOrder.class, list_return);
            addAll(gson, lists.get("changeList"), Tiaohuo.class, list_change);
        } else if (data != null && data.isJsonArray()) {
            for (JsonElement row : data.getAsJsonArray()) {
                JsonElement type = row.isJsonObject() ? row.getAsJsonObject().get("type") : null;
                String t = type == null || type.isJsonNull() ? "1" : type.getAsString();
                if ("2".equals(t)) {
                    list_return.add(gson.fromJson(row, ReturnOrder.class));
                } else if ("3".equals(t)) {
                    list_change.add(gson.fromJson(row, Tiaohuo.class));
                } else {
                    list_order.add(gson.fromJson(row, OrdersEntity.class));
                }
            }
        }
        notifyDataChange(list_order, list_return, list_change);
    }

    private static <T> void addAll(Gson gson, JsonElement list, Class<T> clazz, ArrayList<T> out) {
        if (list != null && list.isJsonArray()) {
            for (JsonElement row : list.getAsJsonArray()) {
                out.add(gson.fromJson(row, clazz));
            }
        }
    }

    /**
     * 金额为空时按 0 处理，列表合计时直接解析
     */
    static String money(String value) {
        return value == null || value.length() == 0 ? "0" : value;
    }

    /**
     * 销售单
     */
    public static class OrdersEntity {
        private String order_id;
        private String order_code;
        private String cust_id;
        private String cust_name;
        @SerializedName(value = "add_time", alternate = {"create_time"})
        private String add_time;
        private String order_total_money;
        private String order_real_money;
        @SerializedName(value = "order_qian_money", alternate = {"qiankuan"})
        private String order_qian_money;
        private String order_commission_money;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_code() {
            return order_code;
        }

        public String getCust_id() {
            return cust_id;
        }

        public String getCust_name() {
            return cust_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getOrder_total_money() {
            return money(order_total_money);
        }

        public String getOrder_real_money() {
            return money(order_real_money);
        }

        public String getOrder_qian_money() {
            return money(order_qian_money);
        }

        public String getOrder_commission_money() {
            return money(order_commission_money);
        }
    }

    /**
     * 退货单
     */
    public static class ReturnOrder {
        private String return_id;
        private String return_code;
        private String cust_id;
        private String cust_name;
        @SerializedName(value = "add_time", alternate = {"create_time"})
        private String add_time;
        @SerializedName(value = "return_real_money", alternate = {"return_total_money"})
        private String return_real_money;
        private String order_commission_money;

        public String getReturn_id() {
            return return_id;
        }

        public String getReturn_code() {
            return return_code;
        }

        public String getCust_id() {
            return cust_id;
        }

        public String getCust_name() {
            return cust_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getReturn_real_money() {
            return money(return_real_money);
        }

        public String getOrder_commission_money() {
            return money(order_commission_money);
        }
    }

    /**
     * 换货单
     */
    public static class Tiaohuo {
        private String change_id;
        private String change_code;
        private String cust_id;
        private String cust_name;
        @SerializedName(value = "add_time", alternate = {"create_time"})
        private String add_time;
        @SerializedName(value = "order_total_money", alternate = {"change_money"})
        private String order_total_money;
        private String order_commission_money;

        public String getChange_id() {
            return change_id;
        }

        public String getChange_code() {
            return change_code;
        }

        public String getCust_id() {
            return cust_id;
        }

        public String getCust_name() {
            return cust_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getOrder_total_money() {
            return money(order_total_money);
        }

        public String getOrder_commission_money() {
            return money(order_commission_money);
        }
    }

    /**
     * 时间段：name 显示，type 为请求参数 timeWith
     */
    static class TimeData extends SingleData {
        String name;
        String type;

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
