/*
 * Shows the detail of one record: the shop name and time come from the launching Intent, and the
 * three money amounts plus the goods rows come from a network call keyed by the Intent's id.
 * initView fills placeholders and starts the request. onSuccess parses the JSON into SqDetailBean,
 * writes the amounts, flattens the four goods lists into one list with header rows between groups,
 * and passes it to insertListView. That method appends a new ListView backed by DataAdapter to
 * rootView, and DataAdapter draws header rows and goods rows differently by checking the number
 * marker.
 */
package com.belraro.zdb.view.boss.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class BossSheqianDetailActivity extends BaseActivity {
    @InjectView(R.id.shopName)
    TextView mShopName;
    @InjectView(R.id.time)
    TextView mTime;

    DataAdapter adapter;
    @InjectView(R.id.rootView)
    LinearLayout rootView;
    @InjectView(R.id.shouldMoney)
    TextView mShouldMoney;
    @InjectView(R.id.actualMoney)
    TextView mActualMoney;
    @InjectView(R.id.qiankuanMoney)
    TextView mQiankuanMoney;
    /**
     * Column caption given fixed text in initView, separate from the three money fields.
     */
    @InjectView(R.id.boss_sheqian_detail_tv_total)
    TextView total;

    /**
     * Record id read from the Intent extra "id" and sent as the request key.
     */
    String sheqianId;
    String mqiankuan;
    String mtotal;
    String mreal;
    @Override
    protected int getLayoutResId() {
        return R.layout.boss_activity_sheqian_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The spinner stays visible until the request's onFinish hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        total.setText("金额");
        sheqianId = getIntent().getStringExtra("id");
        mqiankuan =getIntent().getStringExtra("qiank");
        mtotal =getIntent().getStringExtra("total");
        mreal = getIntent().getStringExtra("real");
        // getStringExtra yields null for a missing extra, and string concatenation then shows the
        // text null after the label.
        mShopName.setText("店铺名称：" + getIntent().getStringExtra("shop"));
        mTime.setText("欠款时间：" + getIntent().getStringExtra("time"));
        // The money fields show 0 until a successful response replaces them with formatted
        // amounts.
        mShouldMoney.setText("0");
        mActualMoney.setText("0");
        mQiankuanMoney.setText("0");
        // Runs last, after sheqianId is set, because the request uses that id and its callback
        // writes into the views bound above.
        getBossTodaySheqianOrderDetail();
    }

    /**
     * Requests the detail for sheqianId and builds the display in the callback. Nothing here
     * blocks, so the views keep their placeholder values until onSuccess runs.
     */
    private void getBossTodaySheqianOrderDetail() {
        NetApi.getBossTodaySheqianOrderDetail(context, sheqianId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A null result leads to the no-data toast below. A non-null bean must have both
                // res and goodsDetails set, because both are dereferenced without checks.
                SqDetailBean datas = JsonUtil.fromJson(responseInfo.result, SqDetailBean.class);
                if (datas != null) {
                    // Each amount goes through Double.parseDouble, so a null or non-numeric string
                    // throws before the list is built. For example, "12.5" parses to 12.5, is
                    // formatted by SDApp.df, and gets 元 appended.
                    mActualMoney.setText(SDApp.df.format(Double.parseDouble(datas.getRes().getOrder_real_money())) + "元");//实付
                    mShouldMoney.setText(SDApp.df.format(Double.parseDouble(datas.getRes().getOrder_total_money())) + "元");//应付
                    mQiankuanMoney.setText(SDApp.df.format(Double.parseDouble(datas.getRes().getQiankuan())) + "元");//欠款
                    SqDetailBean.GoodsDetailsEntity gd = datas.getGoodsDetails();
                    ArrayList<SqDetailBean.GoodsEntity> list = new ArrayList<SqDetailBean.GoodsEntity>();
                    // The casts need the parsed lists to be ArrayList instances. A null list
                    // passes the cast and is skipped by the checks below.
                    ArrayList<SqDetailBean.GoodsEntity> xs = (ArrayList<SqDetailBean.GoodsEntity>) gd.getGoods();
                    ArrayList<SqDetailBean.GoodsEntity> chenlie = (ArrayList<SqDetailBean.GoodsEntity>) gd.getChenlie();
                    ArrayList<SqDetailBean.GoodsEntity> yufu = (ArrayList<SqDetailBean.GoodsEntity>) gd.getYufu();
                    ArrayList<SqDetailBean.GoodsEntity> cuxiao = (ArrayList<SqDetailBean.GoodsEntity>) gd.getCuxiao();
                    // Plain goods go first with no header. Each later group with at least one
                    // entry is preceded by one header row. For example, 2 goods, no chenlie, 1
                    // yufu and 0 cuxiao give [goods1, goods2, header, yufu1], which is four rows.
                    if (xs != null&&xs.size()>0) {
                        list.addAll(xs);
                    }
                    if (chenlie != null && chenlie.size() > 0) {
                        // Only number and goods_name are set on a header row, and the number
                        // marker makes DataAdapter draw it as a title instead of a goods line.
                        SqDetailBean.GoodsEntity b = new SqDetailBean.GoodsEntity();
                        b.setNumber("9999999");
                        b.setGoods_name("陈列品信息");
                        list.add(b);
                        list.addAll(chenlie);
                    }
                    if (yufu != null && yufu.size() > 0) {
                        SqDetailBean.GoodsEntity b = new SqDetailBean.GoodsEntity();
                        b.setNumber("9999999");
                        b.setGoods_name("预付品信息");
                        list.add(b);
                        list.addAll(yufu);
                    }
                    if (cuxiao != null && cuxiao.size() > 0) {
                        SqDetailBean.GoodsEntity b = new SqDetailBean.GoodsEntity();
                        b.setNumber("9999999");
                        b.setGoods_name("促销品信息");
                        list.add(b);
                        list.addAll(cuxiao);
                    }
                    // A response with every group empty arrives here as an empty list, which
                    // insertListView ignores.
                    insertListView(list);
                } else {
                    showToast("暂无数据");
                }
            }
            @Override
            public void onFinish() {
                // Hides the spinner made visible in initView.
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                // Shows the error's message. The money fields keep their 0 placeholders.
                showToast(error.errorMsg);
            }
        });
    }

    /**
     * Returns early on an empty list, so no section is added. Otherwise each call inflates a fresh
     * list layout and appends it to rootView, so a second call would add a second list below the
     * first instead of replacing it.
     */
    private void insertListView(ArrayList<SqDetailBean.GoodsEntity> products) {
        if (products.size() == 0) {
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.common_product_list, null);
        TextView label = ButterKnife.findById(view, R.id.label);
        label.setText("");

        ListView listView = (ListView) ButterKnife.findById(view, R.id.list);
        DataAdapter adapter = new DataAdapter(context, products);
        listView.setAdapter(adapter);

        rootView.addView(view, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up/home closes the screen. The item is still passed to the superclass, and its result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Binds the flat list built in onSuccess, one row per entry, through the
     * boss_item_sheqian_detail layout. datas and context come from BaseListAdapter.
     */
    static class DataAdapter extends BaseListAdapter<DataAdapter.ViewHolder> {

        /**
         * Takes a raw List, and onBindViewHolder casts each entry to GoodsEntity, so any other
         * element type fails when its row is drawn.
         */
        public DataAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.boss_item_sheqian_detail;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            // A header row hides the four value columns and shows its name in red at size 14. Any
            // other row restores all columns, uses gray text at size 12 and fills in the values. A
            // row view may be reused for another position, so each branch sets visibility, colour
            // and size explicitly instead of relying on what was there before.
            SqDetailBean.GoodsEntity pro = (SqDetailBean.GoodsEntity) datas.get(position);
            // number "9999999" marks a section header row
            if (pro.getNumber() != null && pro.getNumber().equals("9999999")) {
                holder.mProduct.setTextColor(context.getResources().getColor(R.color.cpb_red));
                holder.mProduct.setTextSize(14);
                holder.mProduct.setText(pro.getGoods_name());
                holder.mSpec.setText("");
                holder.mPrice.setText("");
                holder.mNum.setText("");
                holder.mTotal.setText("");
                holder.mSpec.setVisibility(View.GONE);
                holder.mPrice.setVisibility(View.GONE);
                holder.mNum.setVisibility(View.GONE);
                holder.mTotal.setVisibility(View.GONE);
            } else {
                holder.mSpec.setVisibility(View.VISIBLE);
                holder.mPrice.setVisibility(View.VISIBLE);
                holder.mNum.setVisibility(View.VISIBLE);
                holder.mTotal.setVisibility(View.VISIBLE);
                holder.mProduct.setTextColor(context.getResources().getColor(R.color.gray));
                holder.mProduct.setTextSize(12);
                holder.mProduct.setText(pro.getGoods_name());
                holder.mSpec.setText(pro.getGoods_convert());
                // Price and line total are parsed as doubles before formatting, so a goods row
                // whose price or total is null or non-numeric throws here. The number is shown as
                // received.
                holder.mPrice.setText(SDApp.df.format(Double.parseDouble(pro.getSingleprice())));
                holder.mNum.setText(pro.getNumber() + "");
                holder.mTotal.setText(SDApp.df.format(Double.parseDouble(pro.getGoods_total_money())));
            }
        }

        static class ViewHolder extends BaseListAdapter.ViewHolder {

            @InjectView(R.id.product)
            TextView mProduct;
            @InjectView(R.id.spec)
            TextView mSpec;
            @InjectView(R.id.price)
            TextView mPrice;
            @InjectView(R.id.num)
            TextView mNum;
            @InjectView(R.id.total)
            TextView mTotal;
            @InjectView(R.id.child)
            LinearLayout mChild;

            public ViewHolder(View view) {
                super(view);
            }
        }

    }

    static class SqDetailBean {

        private ResEntity res;
        private GoodsDetailsEntity goodsDetails;

        public void setRes(ResEntity res) {
            this.res = res;
        }

        public void setGoodsDetails(GoodsDetailsEntity goodsDetails) {
            this.goodsDetails = goodsDetails;
        }

        public ResEntity getRes() {
            return res;
        }

        public GoodsDetailsEntity getGoodsDetails() {
            return goodsDetails;
        }

        public static class ResEntity {

            /**
             * Amounts arrive as strings and are parsed only when displayed.
             */
            private String order_total_money;
            private String order_real_money;
            private String qiankuan;

            public void setOrder_total_money(String order_total_money) {
                this.order_total_money = order_total_money;
            }

            public void setOrder_real_money(String order_real_money) {
                this.order_real_money = order_real_money;
            }

            public void setQiankuan(String qiankuan) {
                this.qiankuan = qiankuan;
            }

            public String getOrder_total_money() {
                return order_total_money;
            }

            public String getOrder_real_money() {
                return order_real_money;
            }

            public String getQiankuan() {
                return qiankuan;
            }
        }

        public static class GoodsDetailsEntity {
            /**
             * goods rows are shown first with no header. chenlie, yufu and cuxiao follow in that
             * order, each with a header row when it is not empty.
             */
            private List<GoodsEntity> goods;
            private List<GoodsEntity> chenlie;
            private List<GoodsEntity> yufu;
            private List<GoodsEntity> cuxiao;

            public void setGoods(List<GoodsEntity> goods) {
                this.goods = goods;
            }

            public void setChenlie(List<GoodsEntity> chenlie) {
                this.chenlie = chenlie;
            }

            public void setYufu(List<GoodsEntity> yufu) {
                this.yufu = yufu;
            }

            public void setCuxiao(List<GoodsEntity> cuxiao) {
                this.cuxiao = cuxiao;
            }

            public List<GoodsEntity> getGoods() {
                return goods;
            }

            public List<GoodsEntity> getChenlie() {
                return chenlie;
            }

            public List<GoodsEntity> getYufu() {
                return yufu;
            }

            public List<GoodsEntity> getCuxiao() {
                return cuxiao;
            }
        }

        public static class GoodsEntity {

            private String goods_name;
            private String unit_name;
            private String goods_spec;
            /**
             * The JSON key goods_sale_price_s fills singleprice.
             */
            @SerializedName("goods_sale_price_s")
            private String singleprice;
            /**
             * number holds either the quantity text from goods_num_des or, for header rows built
             * in onSuccess, the marker string.
             */
            @SerializedName("goods_num_des")
            private String number;
            private String goods_total_money;

            public String getGoods_total_money() {
                return goods_total_money;
            }

            public void setGoods_total_money(String goods_total_money) {
                this.goods_total_money = goods_total_money;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setUnit_name(String unit_name) {
                this.unit_name = unit_name;
            }

            /**
             * setGoods_convert and getGoods_convert both work on goods_spec, so the JSON key
             * goods_spec supplies what the spec column shows.
             */
            public void setGoods_convert(String goods_convert) {
                this.goods_spec = goods_convert;
            }


            public void setSingleprice(String singleprice) {
                this.singleprice = singleprice;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getUnit_name() {
                return unit_name;
            }

            public String getGoods_convert() {
                return goods_spec;
            }

            public String getSingleprice() {
                return singleprice;
            }

            public String getNumber() {
                return number;
            }
        }
    }
}
