/*
 * Compares the local goods and shop caches with the server's latest cache times, and on request
 * downloads both lists page by page into DBHelper. initView shows the local times and calls
 * getTimes, which shows the server times, keeps them in time1/time2 and reveals tv_up when a local
 * cache differs or is absent. update runs getProduct, which chains to getShop once goods are done.
 * The counter run is bumped by update and by the dialog's cancel button, so callbacks from an
 * older download return early. After shops finish, type 1 opens a role-specific main screen before
 * finishing.
 */
package com.belraro.zdb.view.common.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.bean.Goods;
import com.belraro.zdb.bean.GoodsInfo;
import com.belraro.zdb.bean.ShopInfo;
import com.belraro.zdb.bean.User;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.DateUtils;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.common.fragment.LoginFragment;
import com.belraro.zdb.view.sale.SaleMainActivity;
import com.belraro.zdb.view.saleyu.SaleYuMainActivity;

import java.util.ArrayList;

public class UpdateCashActivity extends BaseActivity {

    private User user;
    private int role;
    /**
     * Key for local records and for saved item ids: the company id when role is 1, the depot id
     * for any other role.
     */
    private String id;
    /**
     * With the default 1, leaving after an update or via back opens the main screen for user role
     * 23 or 12. Any other value just finishes.
     */
    private int type;
    /**
     * 1-based page cursors for goods (page) and shops (page1), both reset to 1 by update.
     */
    int page = 1;
    int page1 = 1;
    /**
     * Total pages from the latest goods or shop response; the recursive fetch stops once the
     * cursor reaches it.
     */
    private int page_count = 1;
    private int page_count1 = 1;
    ArrayList<GoodsInfo> goodslist;
    ArrayList<ShopInfo> shoplist;
    private ProgressBar mProgress;
    /**
     * Percent for the dialog's progress bar, written by callbacks and applied through mHandler.
     */
    private int progress;
    private static final int DOWNLOAD = 1;

    /**
     * Server cache times found by getTimes and saved with goods/shops, so that the next visit's
     * comparison matches. They stay null if getTimes found no matching entry.
     */
    private String time1;
    private String time2;
    /**
     * Each update or cancel increments this. Requests capture its value, and their callbacks do
     * nothing once it has changed.
     */
    private int run;

    @InjectView(R.id.tv_goods_new_time)
    TextView tv_goods_new_time;
    @InjectView(R.id.tv_goods_local_time)
    TextView tv_goods_local_time;
    @InjectView(R.id.tv_shop_new_time)
    TextView tv_shop_new_time;
    @InjectView(R.id.tv_shop_local_time)
    TextView tv_shop_local_time;
    @InjectView(R.id.tv_up) TextView tv_up;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_update_cash;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        goodslist = new ArrayList<>();
        shoplist = new ArrayList<>();
        // role defaults to 1, which selects the company id below.
        role = getIntent().getIntExtra("role", 1);
        user= getIntent().getParcelableExtra("user");
        if(role==1){
            id=user.getCompanyId();
        }else{
            id=user.getDepotId();
        }
        type = getIntent().getIntExtra("type", 1);
        // A null list, an empty list and a null time on the first record all give the same
        // "本地数据：无" label. Only the first record's time is shown.
        if(DBHelper.getCompanyById(id)!=null&&DBHelper.getCompanyById(id).size()!=0) {
            if(DBHelper.getCompanyById(id).get(0).getTime() == null) {
                tv_goods_local_time.setText("本地数据：无");
            }else{
                tv_goods_local_time.setText("本地数据："+ DateUtils.timedate(DBHelper.getCompanyById(id).get(0).getTime()));
            }
        }else{
            tv_goods_local_time.setText("本地数据：无");
        }
        // Same check for the shop side, through getCompanyById1.
        if(DBHelper.getCompanyById1(id)!=null&&DBHelper.getCompanyById1(id).size()!=0) {
            if (DBHelper.getCompanyById1(id).get(0).getTime() == null) {
                tv_shop_local_time.setText("本地数据：无");
            }else{
                tv_shop_local_time.setText("本地数据："+ DateUtils.timedate(DBHelper.getCompanyById1(id).get(0).getTime()));
            }
        }else{
            tv_shop_local_time.setText("本地数据：无");
        }
        getTimes();
    }

    /**
     * Fetches the server's cache list. The spinner is hidden in onFinish on every outcome, and
     * again in onFailure.
     */
    private void getTimes() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getCash(context, role, user.getDepotId(), user.getCompanyId(), user.getId(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                // error -1 marks success. Any other value shows the server's msg, and tv_up stays
                // hidden.
                LoginFragment.Time time = JsonUtil.fromJson(responseInfo.result, LoginFragment.Time.class);
                if (time.getError() == -1) {
                    ArrayList<LoginFragment.DataBean> data = time.getData();
                    if (null != data && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            // Entries are matched by exact name and others are skipped. If a name
                            // repeats, the later entry's time overwrites the earlier one in
                            // time1/time2.
                            if (data.get(i).getName().equals("商品缓存")) {
                                tv_goods_new_time.setText("最新数据：" + DateUtils.timedate(data.get(i).getTime()));
                                time1 = data.get(i).getTime();
                            } else if (data.get(i).getName().equals("店铺缓存")) {
                                tv_shop_new_time.setText("最新数据：" + DateUtils.timedate(data.get(i).getTime()));
                                time2 = data.get(i).getTime();
                            }
                        }
                        // tv_up appears when no local record exists, or when the local time is
                        // non-null and not equal to the server time. For example, local "100"
                        // against time1 "200" shows it, and so does a null time1. A local record
                        // whose time is null leaves it hidden.
                        if(DBHelper.getCompanyById(id)!=null&&DBHelper.getCompanyById(id).size()!=0) {
                            if (DBHelper.getCompanyById(id).get(0).getTime() != null) {
                                if (!DBHelper.getCompanyById(id).get(0).getTime().equals(time1)) {
                                    tv_up.setVisibility(View.VISIBLE);
                                }
                            }
                        }else{
                            tv_up.setVisibility(View.VISIBLE);
                        }
                        if(DBHelper.getCompanyById1(id)!=null&&DBHelper.getCompanyById1(id).size()!=0) {
                            if (DBHelper.getCompanyById1(id).get(0).getTime() != null) {
                                if (!DBHelper.getCompanyById1(id).get(0).getTime().equals(time2)) {
                                    tv_up.setVisibility(View.VISIBLE);
                                }
                            }
                        }else{
                          tv_up.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showToast("查询缓存失败");
                    }
                } else {
                    showToast(time.getMsg());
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

    /**
     * Resets both cursors before fetching and bumps run so an earlier download's callbacks are
     * ignored. Goods are fetched first; shops start only from getProduct's callback.
     */
    @OnClick(R.id.btn_update)
    public void update() {
        page = 1;
        page1 = 1;
        run++;
        showDownloadDialog("正在更新商品信息");
        getProduct();
    }

    /*
     * 获取店铺
     */
    private void getShop() {
        // Captures the generation at request time for the stale checks in both callbacks.
        final int r = run;
        NetApi.getCashShop(context, role, user.getDepotId(), user
                .getCompanyId(), user.getId(), page1,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(
                            ResponseInfo<String> responseInfo)
                            throws Exception {
                        if (r != run) {
                            return;
                        }
                        ShopList shop  = JsonUtil.fromJson(
                                responseInfo.result,
                                ShopList.class);
                        if (shop.getError() == -1) {
                            // Taken from every page, so the stop condition follows the latest
                            // response.
                            page_count1 = shop.getPage_count();
                            // The float cast avoids integer division. For example, page1 2 of 5
                            // gives 2f/5*100 = 40, where integer math would give 0.
                            progress = (int) ((float) page1 / page_count1 * 100);
                            // Posts to mHandler, which was created on the activity's thread, so
                            // the bar is set there.
                            mHandler.sendEmptyMessage(DOWNLOAD);
                            // Page 1 replaces the list rather than appending, so shops from an
                            // earlier run are not carried over.
                            if (page1 == 1) {
                                shoplist = shop.getData();
                            } else {
                                shoplist.addAll(shop.getData());
                            }
                            if (page1 < page_count1) {
                                page1++;
                                getShop();
                            } else {
                                // Runs once all pages are in. It tags each shop with id and builds
                                // its id as id + "_" + cust_id; for example "C1" and "9" give
                                // "C1_9".
                                for (int i = 0; i < shoplist.size(); i++) {
                                    shoplist.get(i).setCompanyId(id);
                                    shoplist.get(i).setId(id + "_" + shoplist.get(i).getCust_id());
                                }
                                // The bean ShopList written to the database, distinct from this
                                // activity's inner ShopList that holds the parsed response.
                                com.belraro.zdb.bean.ShopList shop1 = new com.belraro.zdb.bean.ShopList();
                                shop1.setCompanyid(id);
                                shop1.setTime(time2);
                                // Stores time2 as the local shop time, so a later getTimes finds
                                // the two equal and leaves tv_up hidden.
                                DBHelper.saveShops(shop1, id,shoplist);
                                mDownloadDialog.dismiss();
                                showToast("更新成功");
                                if (type == 1) {
                                    if (user.getRole() == 23) {
                                        startActivity(new Intent(context, SaleMainActivity.class));
                                    } else if (user.getRole() == 12) {
                                        startActivity(new Intent(context, SaleYuMainActivity.class));
                                    }
                                    finish();
                                } else {
                                    finish();
                                }
                            }

                        } else {
                            showToast("暂无店铺数据");
                            DBHelper.delShopById(id);
                            mDownloadDialog.dismiss();
                            if (type == 1) {
                                if (user.getRole() == 23) {
                                    startActivity(new Intent(context, SaleMainActivity.class));
                                } else if (user.getRole() == 12) {
                                    startActivity(new Intent(context, SaleYuMainActivity.class));
                                }
                                finish();
                            } else {
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    // A failure that is not stale only shows a toast and closes the dialog, with
                    // no navigation. Goods saved earlier in this run stay saved.
                    @Override
                    public void onFailure(HttpException error) {
                        if (r != run) {
                            return;
                        }
                        showToast(error.errorMsg);
                        mDownloadDialog.dismiss();
                    }
                });
    }

    /*
     * 获取商品
     */
    private void getProduct() {
        // Same generation capture and stale checks as getShop.
        final int r = run;
        NetApi.getCashProduct(context, role, user.getDepotId(), user
                .getCompanyId(), user.getId(), page,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(
                            ResponseInfo<String> responseInfo)
                            throws Exception {
                        if (r != run) {
                            return;
                        }
                        Product product  = JsonUtil.fromJson(
                                responseInfo.result,
                                Product.class);
                        if (product.getError() == -1) {
                            page_count = product.getPage_count();
                            // For example, page 3 of 4 gives 3f/4*100 = 75.
                            progress = (int) ((float) page / page_count * 100);
                            mHandler.sendEmptyMessage(DOWNLOAD);

                            // Page 1 replaces goodslist, so a restarted update does not append to
                            // old pages.
                            if (page == 1) {
                                goodslist = product.getData();
                            } else {
                                goodslist.addAll(product.getData());
                            }
                            // Each page triggers the next request from inside its own callback, so
                            // pages arrive strictly in order.
                            if (page < page_count) {
                                page++;
                                getProduct();
                            } else {
                                // Goods get ids of the form id + "_" + goods_id and are saved with
                                // time1.
                                for (int i = 0; i < goodslist.size(); i++) {
                                    goodslist.get(i).setCompanyid(id);
                                    goodslist.get(i).setId(id + "_" +goodslist.get(i).getGoods_id());
                                }
                                Goods goods = new Goods();
                                goods.setCompanyid(id);
                                goods.setTime(time1);
                                DBHelper.saveGoods(goods, id,goodslist);
                                // The goods dialog is closed and a new one opened, so mProgress
                                // now points at the shop dialog's bar.
                                mDownloadDialog.dismiss();
                                showDownloadDialog("正在更新店铺信息");
                                getShop();
                            }

                        } else {
                            // Without goods data, local goods for id are deleted, but the shop
                            // download still runs.
                            showToast("暂无商品数据");
                            DBHelper.delGoodsById(id);
                            mDownloadDialog.dismiss();
                            showDownloadDialog("正在更新店铺信息");
                            getShop();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    // A failure stops the chain here, so getShop is never called for this run.
                    @Override
                    public void onFailure(HttpException error) {
                        if (r != run) {
                            return;
                        }
                        showToast(error.errorMsg);
                        mDownloadDialog.dismiss();
                    }
                });
    }

    /**
     * Handles only DOWNLOAD, copying progress into the current dialog's bar.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    mProgress.setProgress(progress);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Replaced on each showDownloadDialog call. dismiss always targets the most recent dialog.
     */
    private Dialog mDownloadDialog;

    /**
     * 显示下载对话框
     */
    private void showDownloadDialog(String str) {
        // Builds a new dialog each call and reassigns mProgress, so progress updates go to the bar
        // that is showing.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.cashpdate_progress, null);
        mProgress = (ProgressBar) v.findViewById(R.id.update_progress);
        Button cancelBtn = (Button) v.findViewById(R.id.cancelBtn);
        TextView titleView = (TextView) v.findViewById(R.id.tv_title);
        titleView.setText(str);
        builder.setView(v);
        // Cancel bumps run, so callbacks already in flight return early and neither touch the
        // lists nor start the next stage.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                run++;
                mDownloadDialog.dismiss();
            }
        });
        mDownloadDialog = builder.create();
        mDownloadDialog.show();
    }

    /**
     * Mirrors the navigation used after an update: type 1 opens the main screen for role 23 or 12,
     * then the activity always finishes.
     */
    @Override
    public void onBackPressed() {
        if (type == 1) {
            if (user.getRole() == 23) {
                startActivity(new Intent(context, SaleMainActivity.class));
            } else if (user.getRole() == 12) {
                startActivity(new Intent(context, SaleYuMainActivity.class));
            }
        }
        finish();
    }

    /**
     * Parsed shape of one goods page: error (-1 on success), msg, page_count and the page's
     * GoodsInfo items.
     */
    class Product {
        private int error;
        private String msg;
        private int page_count;
        private ArrayList<GoodsInfo> data;

        public int getError() {
            return error;
        }

        public void setError(int error) {
            this.error = error;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getPage_count() {
            return page_count;
        }

        public void setPage_count(int page_count) {
            this.page_count = page_count;
        }

        public ArrayList<GoodsInfo> getData() {
            return data;
        }

        public void setData(ArrayList<GoodsInfo> goods) {
            this.data = goods;
        }

    }


    /**
     * Parsed shape of one shop page, with the same fields as Product but carrying ShopInfo items.
     */
    class ShopList {
        private int error;
        private String msg;
        private int page_count;
        private ArrayList<ShopInfo> data;

        public int getError() {
            return error;
        }

        public void setError(int error) {
            this.error = error;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getPage_count() {
            return page_count;
        }

        public void setPage_count(int page_count) {
            this.page_count = page_count;
        }

        public ArrayList<ShopInfo> getData() {
            return data;
        }

        public void setData(ArrayList<ShopInfo> goods) {
            this.data = goods;
        }

    }
}
