package com.belraro.zdb.view.salepei.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.salepei.Express.ConsigeeActivity;
import com.belraro.zdb.view.salepei.Express.ConsigeeDownActivity;
import com.belraro.zdb.view.salepei.Express.ExpressActivity;
import com.belraro.zdb.view.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送员的客户详情：店铺信息和待办数量（getShopData），进入该店的订单（预售/车销/换货）、退货、欠款和快递业务
 */
public class ShopDetailPeiActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * 订单列表等界面处理过单据后置为 true，返回时重新加载店铺数据
     */
    public static boolean isnew = false;

    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.shopNameView)
    TextView mShopNameView;
    @InjectView(R.id.shopBossView)
    TextView mShopBossView;
    @InjectView(R.id.shopTelView)
    TextView mShopTelView;
    @InjectView(R.id.shopAddrView)
    TextView mShopAddrView;
    @InjectView(R.id.qiankuanView)
    TextView mQiankuanView;
    @InjectView(R.id.menuList)
    ListView mMenuList;

    private Shop mShop;
    private ArrayList<ShopMenu> menus;
    private MenuAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shop_detail_pei;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mShop = getIntent().getParcelableExtra("shop");
        headerView.getMidTextView().setText("客户详情");
        mShopNameView.setText(mShop.getName());
        mShopBossView.setText("联系人：" + (mShop.getBoss() == null ? "" : mShop.getBoss()));
        mShopTelView.setText("电话：" + (mShop.getTel() == null ? "" : mShop.getTel()));
        mShopAddrView.setText("地址：" + (mShop.getAddress() == null ? "" : mShop.getAddress()));
        mQiankuanView.setText("");
        // 返回客户列表时让列表刷新
        setResult(RESULT_OK, new Intent().putExtra("shop", mShop));

        menus = new ArrayList<ShopMenu>();
        menus.add(new ShopMenu(0, "预售订单"));
        menus.add(new ShopMenu(1, "车销订单"));
        menus.add(new ShopMenu(2, "换货订单"));
        menus.add(new ShopMenu(3, "退货"));
        menus.add(new ShopMenu(4, "欠款"));
        menus.add(new ShopMenu(5, "快递发件"));
        menus.add(new ShopMenu(6, "快递收件"));
        menus.add(new ShopMenu(7, "快递派送"));
        adapter = new MenuAdapter(context, menus);
        mMenuList.setAdapter(adapter);
        mMenuList.setOnItemClickListener(this);
        getShopData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isnew) {
            isnew = false;
            getShopData();
        }
    }

    @OnClick(R.id.shopTelView)
    public void callShop() {
        if (!TextUtils.isEmpty(mShop.getTel())) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mShop.getTel())));
        }
    }

    /**
     * 店铺欠款和各类待办单据数量
     */
    private void getShopData() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getShopData(context, mShop.getId(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ShopDataResp resp = JsonUtil.fromJson(responseInfo.result, ShopDataResp.class);
                if (resp != null && resp.getError() == -1 && resp.getData() != null) {
                    ShopDataResp.ShopData data = resp.getData();
                    mQiankuanView.setText("欠款：" + (data.getQiankuan() == null ? "0.00" : data.getQiankuan()) + "元");
                    menus.get(0).count = data.getOrder_num();
                    menus.get(1).count = data.getCar_order_num();
                    menus.get(2).count = data.getChange_num();
                    menus.get(3).count = data.getReturn_num();
                    adapter.notifyDataSetChanged();
                } else if (resp != null) {
                    showToast(resp.getMsg());
                }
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("shop", mShop);
        intent.putExtra("shopid", mShop.getId());
        switch (menus.get(position).id) {
            case 0:
            case 1:
            case 2:
                // 1 预售单，2 车销单，3 换货单
                intent.setClass(context, OrderListActivity.class);
                intent.putExtra("type", menus.get(position).id + 1);
                break;
            case 3:
                intent.setClass(context, AddReturnOrderActivity.class);
                break;
            case 4:
                intent.setClass(context, ShopSheqianPeiActivity.class);
                break;
            case 5:
                intent.setClass(context, ExpressActivity.class);
                break;
            case 6:
                intent.setClass(context, ConsigeeActivity.class);
                break;
            default:
                intent.setClass(context, ConsigeeDownActivity.class);
                break;
        }
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    static class ShopMenu {
        int id;
        String name;
        String count;

        ShopMenu(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    class MenuAdapter extends BaseListAdapter<MenuAdapter.ViewHolder> {

        public MenuAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_shop_detail_pei_menu;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            ShopMenu menu = (ShopMenu) datas.get(position);
            holder.mName.setText(menu.name);
            if (TextUtils.isEmpty(menu.count) || "0".equals(menu.count)) {
                holder.mCount.setVisibility(View.GONE);
            } else {
                holder.mCount.setVisibility(View.VISIBLE);
                holder.mCount.setText(menu.count);
            }
        }

        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.name)
            TextView mName;
            @InjectView(R.id.count)
            TextView mCount;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * DeliverShop/detail：{error, msg, data:{qiankuan, order_num, car_order_num, change_num, return_num}}
     */
    static class ShopDataResp {
        private int error;
        private String msg;
        private ShopData data;

        public int getError() {
            return error;
        }

        public String getMsg() {
            return msg;
        }

        public ShopData getData() {
            return data;
        }

        static class ShopData {
            private String qiankuan;
            private String order_num;
            private String car_order_num;
            private String change_num;
            private String return_num;

            public String getQiankuan() {
                return qiankuan;
            }

            public String getOrder_num() {
                return order_num;
            }

            public String getCar_order_num() {
                return car_order_num;
            }

            public String getChange_num() {
                return change_num;
            }

            public String getReturn_num() {
                return return_num;
            }
        }
    }
}
