/*
 * Shows a shop's display-fee activities in two swipeable tabs, a joined list and an all list, each
 * a ListView inside a ViewPager driven by a PagerSlidingTabStrip. initView reads the Shop extra,
 * builds both adapters and pages, then calls getListData, which sends the shop id through NetApi
 * and splits the parsed response into the static stops and acts lists that ActiveAdapter binds its
 * rows from. Selecting a tab refills that tab's adapter and switches the column headers. Tapping a
 * row opens ChenliePayInfoActivity, and the header add icon or the add menu item opens
 * ChenliePayAddAndEditActivity with stops. The nested beans hold the JSON response and travel
 * between screens as Parcelables.
 */
package com.belraro.zdb.view.sale.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.astuetz.PagerSlidingTabStrip;
import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.CxpBean;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.widget.HeaderView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 陈列费用页面
 */
public class ChenlieDisPayActivity extends BaseActivity {
    /**
     * Heads the first time column; onPageSelected sets it to the join-time label on the joined tab
     * and the start-time label on the all tab.
     */
    @InjectView(R.id.tv_stime)
    TextView tv_stime;
    /**
     * Heads the end-time column, which only the all tab shows.
     */
    @InjectView(R.id.tv_etime)
    TextView tv_etime;
    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The selected page. Each ActiveAdapter chooses between acts and stops by its own page field.
     * It is reset to 0 in initView so the first tab starts as the joined list.
     */
    private static int index;

    /**
     * Taken from the launching intent. Its id keys the request in getListData, and it is forwarded
     * to both follow-up screens.
     */
    private Shop shop;
    /**
     * Holds the full data list of the latest successful response, before the is_allow filter.
     */
    static ArrayList<ChenlieDisplayBean> stop;
    /**
     * Holds the entries whose is_allow is "1". The all tab binds its rows from it and it is sent
     * as the list extra to the add screen. It is static so the static ActiveAdapter can read it
     * directly.
     */
    static ArrayList<ChenlieDisplayBean> stops;
    /**
     * The subset of stops whose is_in is "1"; the joined tab binds its rows from it.
     */
    static ArrayList<ChenlieDisplayBean> acts;
    /**
     * The subset of stops whose is_in is not "1". It stays null until the first successful
     * response, which is why the header add icon checks for null before size.
     */
    private ArrayList<ChenlieDisplayBean> have;
    private ChenlieResBean reBean;
    /**
     * actAdapter backs the joined tab with page 0 and stopAdapter backs the all tab with page 1.
     * Both getListData and onPageSelected clear and refill them, so their row counts follow the
     * static lists they read from.
     */
    private ActiveAdapter actAdapter;
    private ActiveAdapter stopAdapter;
    ArrayList<DataEntity> typelist;

    /**
     * When true, the next onResume starts a reload and resets the flag, so each set causes one
     * reload.
     */
    public static boolean isRef = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chenlie_pay;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The right header icon opens the add/edit screen only when have holds at least one entry
        // the shop has not joined. Otherwise it shows a toast saying there are no activities for
        // now.
        headerView.getRightPic().setImageResource(R.drawable.icon_add);
        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(have != null && have.size()>0) {
                   Intent i = new Intent(context, ChenliePayAddAndEditActivity.class);
                   i.putExtra("shop", shop);
                   i.putParcelableArrayListExtra("list", stops);
                   startActivity(i);
               }else{
                   showToast("暂时没有活动");
               }
            }
        });
        // Must run before getListData below, because the request reads shop.getId().
        shop = (Shop) getIntent().getParcelableExtra("shop");

        // Starting with empty lists means the tab listener and the menu see empty data before the
        // first response arrives.
        stops = new ArrayList<>();
        acts = new ArrayList<>();
        index = 0;
        // Both adapters start with empty data and must exist before getListData, because its
        // success callback clears and fills them.
        actAdapter = new ActiveAdapter(context, new ArrayList<ChenlieDisplayBean>());
        stopAdapter = new ActiveAdapter(context, new ArrayList<ChenlieDisplayBean>());
        // page 1 makes this adapter bind from stops instead of acts.
        stopAdapter.page = 1;
        getListData();
        // The joined-tab list, with a one-pixel opaque gray divider between rows.
        ListView listruning = new ListView(context);
        listruning.setDivider(new ColorDrawable(0xffaaaaaa));
        listruning.setDividerHeight(1);
        listruning.setAdapter(actAdapter);
        listruning.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped item goes out as the bean extra, and its goods and goodsreward lists
                // as separate extras, because the bean's parcel form leaves out those two lists.
                ChenlieDisplayBean active = (ChenlieDisplayBean) actAdapter.getItem(position);
                Intent i = new Intent(context, ChenliePayInfoActivity.class);
                i.putExtra("bean", active);
                i.putParcelableArrayListExtra("goods",active.getGoods());
                i.putParcelableArrayListExtra("goodsreward",active.getGoodsreward());
                i.putExtra("shop", shop);
                startActivity(i);
            }
        });

        // The all-tab list is built the same way but reads from stopAdapter, so a tap opens the
        // info screen for any allowed entry, joined or not.
        ListView liststop = new ListView(context);
        liststop.setDivider(new ColorDrawable(0xffaaaaaa));
        liststop.setDividerHeight(1);
        liststop.setAdapter(stopAdapter);
        liststop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ChenlieDisplayBean active = (ChenlieDisplayBean) stopAdapter.getItem(position);
                Intent i = new Intent(context, ChenliePayInfoActivity.class);
                i.putExtra("bean", active);
                i.putParcelableArrayListExtra("goods", active.getGoods());
                i.putParcelableArrayListExtra("goodsreward", active.getGoodsreward());
                i.putExtra("shop", shop);
                startActivity(i);
            }
        });

        // Page order matters: index 0 is the joined list and index 1 the all list, which matches
        // getPageTitle and the page field of each adapter.
        List<View> views = new ArrayList<>();
        views.add(listruning);
        views.add(liststop);
        ListPageAdapter pageAdapter = new ListPageAdapter(views);

        viewPager.setAdapter(pageAdapter);
        // The strip is bound after the pager has its adapter, so it can read the two page titles.
        tabs.setViewPager(viewPager);
        tabs.setTextSelectColor(getResources().getColor(R.color.black));
        tabs.setTextColor(getResources().getColor(R.color.gray));
        tabs.setDividerColor(Color.TRANSPARENT);
        tabs.setUnderlineColor(getResources().getColor(R.color.lightgray));
        tabs.setUnderlineHeight(1);
        tabs.setIndicatorColor(getResources().getColor(R.color.cpb_blue));
        tabs.setIndicatorHeight(3);
        // The listener is set on the strip, which passes page changes on from the pager.
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The header text and the refilled adapter follow the selected page.
                index = position;
                if (index == 0) {
                    tv_stime.setText("参加时间");
                    tv_etime.setVisibility(View.GONE);
                    // The adapter is cleared before addAll so that switching tabs repeatedly never
                    // stacks duplicate rows.
                    actAdapter.clear();
                    actAdapter.addAll(acts);
                } else {
                    tv_stime.setText("开始时间");
                    tv_etime.setVisibility(View.VISIBLE);
                    stopAdapter.clear();
                    stopAdapter.addAll(stops);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onResume() {
        // The reload is asynchronous, so the flag is reset right after the request starts. When
        // isRef is false, the lists on screen stay as they were.
        if (isRef) {
            getListData();
            isRef = false;
        }
        super.onResume();
    }

    /**
     * Sends the shop id and, on success, rebuilds every list from scratch so earlier responses
     * never pile up. Example: four entries with is_allow 1, 0, 1, 1 and is_in 1, 1, 0, 1 give
     * stops of three (the second drops out), acts of two (first and fourth) and have of one
     * (third).
     */
    private void getListData() {
        NetApi.getChenlieDisplay(context, shop.getId(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The response string is parsed into a ChenlieResBean through JsonUtil, and the
                // result is held only in this local.
                ChenlieResBean reBean = JsonUtil.fromJson(responseInfo.result, ChenlieResBean.class);
                // The adapters are cleared and the lists replaced before the error check, so a
                // non-success response leaves both tabs empty and have an empty list.
                stopAdapter.clear();
                actAdapter.clear();
                stop = new ArrayList<>();
                stops = new ArrayList<>();
                have = new ArrayList<>();
                acts = new ArrayList<>();
                // An error value of "-1" selects the data path. Any other value shows the server
                // msg as a toast.
                if (reBean.getError().equals("-1")) {
                    stop = reBean.getData();
                    for (int i = 0; i < stop.size(); i++) {
                        // Only entries whose is_allow is "1" reach stops; the rest stay only in
                        // stop.
                        if (stop.get(i).getIs_allow().equals("1")) {
                            stops.add(stop.get(i));
                        }
                    }
                    // stopAdapter is filled whichever tab is showing, which keeps its row count
                    // equal to the size of the static list it binds from.
                    stopAdapter.addAll(stops);
                    for (ChenlieDisplayBean chenlieDisplayBean : stops) {
                        // Each allowed entry lands in exactly one of acts or have, split on
                        // whether is_in equals "1".
                        if (chenlieDisplayBean.getIs_in().equals("1")) {
                            acts.add(chenlieDisplayBean);
                        } else {
                            have.add(chenlieDisplayBean);
                        }
                    }
                    // With no joined entries, actAdapter stays empty and the joined tab shows no
                    // rows.
                    if (acts.size() > 0) {
                        actAdapter.addAll(acts);
                    }
                } else {
                    showToast(reBean.getMsg());
                }

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(HttpException error) {
                // On failure only a toast appears. The adapters and lists keep whatever the
                // previous load left.
                showToast(error.errorMsg);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds the action_add item.
        getMenuInflater().inflate(R.menu.chenlie_pay, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen. action_add opens the add screen with stops when it has entries
        // and shows a toast otherwise. This path tests stops, while the header icon tests have.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.action_add) {
            if(stops.size()==0||stops==null) {
                showToast("暂时没有活动");
            }else {
                Intent i = new Intent(context, ChenliePayAddAndEditActivity.class);
                i.putExtra("shop", shop);
                i.putParcelableArrayListExtra("list", stops);
                startActivity(i);
            }
        }
        // The base class still receives every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * 分页适配器
     */
    class ListPageAdapter extends PagerAdapter {

        /**
         * Holds the two ListViews built once in initView. Pages are added and removed but never
         * recreated.
         */
        List<View> viewLists;

        public ListPageAdapter(List<View> lists) {
            this.viewLists = lists;
        }

        @Override
        public int getCount() {
            return viewLists.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaching the view lets the pager add the same instance again when the page comes
            // back.
            container.removeView(viewLists.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the stored view at child index 0 and returns that same view as the key.
            container.addView(viewLists.get(position), 0);
            return viewLists.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 is titled joined and any other position all.
            return position == 0 ? "已参加" : "全部";
        }
    }

    /**
     * One display-fee entry from the response. SerializedName maps the JSON keys dm_id to id,
     * dm_name to name, start_time to begin_time, is to is_in and reward to goodsreward; the other
     * fields use their own names as keys.
     */
    public static class ChenlieDisplayBean implements Parcelable {
        @SerializedName("dm_id")
        String id;
        @SerializedName("dm_name")
        String name;
        String shop_id;
        @SerializedName("start_time")
        String begin_time;
        String end_time;
        String status;
        String cashOk;
        String cashMsg;
        String cashNum;

        /**
         * The entry's product lists. The info screen receives them as their own intent extras.
         */
        ArrayList<GoodsListBean> goods;
        @SerializedName("reward")
        ArrayList<GoodsListBean> goodsreward;

        public ArrayList<GoodsListBean> getGoodsreward() {
            return goodsreward;
        }

        public void setGoodsreward(ArrayList<GoodsListBean> goodsreward) {
            this.goodsreward = goodsreward;
        }

        public ArrayList<GoodsListBean> getGoods() {
            return goods;
        }

        public void setGoods(ArrayList<GoodsListBean> goods) {
            this.goods = goods;
        }

        String cust_name;
        /**
         * is_in "1" marks a joined entry: it goes into acts, and the all tab labels it joined in
         * blue.
         */
        @SerializedName("is")
        String is_in;
        String dm_des;
        String dm_remark;
        /**
         * is_allow "1" admits the entry to stops; any other value keeps it off both tabs.
         */
        String is_allow;
        String create_time;
        String goods_batch;

        public String getIs_in() {
            return is_in;
        }

        public void setIs_in(String is_in) {
            this.is_in = is_in;
        }

        public String getCashMsg() {
            return cashMsg;
        }

        public void setCashMsg(String cashMsg) {
            this.cashMsg = cashMsg;
        }

        public String getCust_name() {
            return cust_name;
        }

        public void setCust_name(String cust_name) {
            this.cust_name = cust_name;
        }

        public String getCashOk() {
            return cashOk;
        }

        public void setCashOk(String cashOk) {
            this.cashOk = cashOk;
        }

        public String getCashNum() {
            return cashNum;
        }

        public void setCashNum(String cashNum) {
            this.cashNum = cashNum;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getDm_remark() {
            return dm_remark;
        }

        public void setDm_remark(String dm_remark) {
            this.dm_remark = dm_remark;
        }

        public String getDm_des() {
            return dm_des;
        }

        public void setDm_des(String dm_des) {
            this.dm_des = dm_des;
        }

        public String getIs_allow() {
            return is_allow;
        }

        public void setIs_allow(String is_allow) {
            this.is_allow = is_allow;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getGoods_batch() {
            return goods_batch;
        }

        public void setGoods_batch(String goods_batch) {
            this.goods_batch = goods_batch;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes sixteen strings in a fixed order that the Parcel constructor must read back in
         * the same order. goods and goodsreward are not written, so a bean rebuilt from a parcel
         * has both lists null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.shop_id);
            dest.writeString(this.begin_time);
            dest.writeString(this.end_time);
            dest.writeString(this.status);
            dest.writeString(this.cashOk);
            dest.writeString(this.cashMsg);
            dest.writeString(this.cashNum);
            dest.writeString(this.cust_name);
            dest.writeString(this.is_in);
            dest.writeString(this.dm_des);
            dest.writeString(this.dm_remark);
            dest.writeString(this.is_allow);
            dest.writeString(this.create_time);
            dest.writeString(this.goods_batch);
        }

        /**
         * Reads the strings in exactly the order writeToParcel wrote them. A field added to one
         * side but not the other would shift every later value into the wrong field.
         */
        protected ChenlieDisplayBean(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.shop_id = in.readString();
            this.begin_time = in.readString();
            this.end_time = in.readString();
            this.status = in.readString();
            this.cashOk = in.readString();
            this.cashMsg = in.readString();
            this.cashNum = in.readString();
            this.cust_name = in.readString();
            this.is_in = in.readString();
            this.dm_des = in.readString();
            this.dm_remark = in.readString();
            this.is_allow = in.readString();
            this.create_time = in.readString();
            this.goods_batch = in.readString();
        }

        /**
         * Lets intent extras and putParcelableArrayListExtra rebuild beans on the receiving
         * screen.
         */
        public static final Parcelable.Creator<ChenlieDisplayBean> CREATOR = new Parcelable.Creator<ChenlieDisplayBean>() {
            @Override
            public ChenlieDisplayBean createFromParcel(Parcel source) {
                return new ChenlieDisplayBean(source);
            }

            @Override
            public ChenlieDisplayBean[] newArray(int size) {
                return new ChenlieDisplayBean[size];
            }
        };
    }

    /**
     * Top-level response: an error value of "-1" means success, msg is the toast text otherwise,
     * and data is the entry list.
     */
    public static class ChenlieResBean {
        String error;
        @SerializedName("msg")
        String msg;
        ArrayList<ChenlieDisplayBean> data;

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

        public ArrayList<ChenlieDisplayBean> getData() {
            return data;
        }

        public void setData(ArrayList<ChenlieDisplayBean> data) {
            this.data = data;
        }
    }

    /**
     * One product row inside an entry's goods or reward list. The JSON key goods_num_des maps to
     * num.
     */
    public static class GoodsListBean implements Parcelable {
        private String dmr_money;
        private String goods_num_s;
        private String goods_num_b;
        @SerializedName("goods_num_des")
        private String num;
        private String dmr_flag;
        private String goods_id;
        private String goods_unit;
        private String unit_name;
        private String goods_name;
        private String goods_spec;
        private String goods_unit_b;
        private String goods_unit_s;
        private String goods_convert_b;
        private String goods_base_price_s;
        private String goods_base_price_b;
        private String unit_default;
        private String detachable;
        private String number;
        private String pricesigle;
        private String dmr_id;
        private String duifu_des;
        private String duifu_money;
        private String goods_batch;
        /**
         * A nested CxpBean list, parcelled with writeTypedList after all the strings.
         */
        private ArrayList<CxpBean> activity;
        /**
         * selected is not parcelled, so a row rebuilt from a parcel starts again at 0.
         */
        private int selected=0;

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }

        public String getDuifu_des() {
            return duifu_des;
        }

        public void setDuifu_des(String duifu_des) {
            this.duifu_des = duifu_des;
        }

        public String getDuifu_money() {
            return duifu_money;
        }

        public void setDuifu_money(String duifu_money) {
            this.duifu_money = duifu_money;
        }

        public String getDmr_id() {
            return dmr_id;
        }

        public void setDmr_id(String dmr_id) {
            this.dmr_id = dmr_id;
        }

        public String getDmr_money() {
            return dmr_money;
        }

        public void setDmr_money(String dmr_money) {
            this.dmr_money = dmr_money;
        }

        public String getGoods_num_s() {
            return goods_num_s;
        }

        public void setGoods_num_s(String goods_num_s) {
            this.goods_num_s = goods_num_s;
        }

        public String getGoods_num_b() {
            return goods_num_b;
        }

        public void setGoods_num_b(String goods_num_b) {
            this.goods_num_b = goods_num_b;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getDmr_flag() {
            return dmr_flag;
        }

        public void setDmr_flag(String dmr_flag) {
            this.dmr_flag = dmr_flag;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_unit() {
            return goods_unit;
        }

        public void setGoods_unit(String goods_unit) {
            this.goods_unit = goods_unit;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_spec() {
            return goods_spec;
        }

        public void setGoods_spec(String goods_spec) {
            this.goods_spec = goods_spec;
        }

        public String getGoods_unit_b() {
            return goods_unit_b;
        }

        public void setGoods_unit_b(String goods_unit_b) {
            this.goods_unit_b = goods_unit_b;
        }

        public String getGoods_unit_s() {
            return goods_unit_s;
        }

        public void setGoods_unit_s(String goods_unit_s) {
            this.goods_unit_s = goods_unit_s;
        }

        public String getGoods_convert_b() {
            return goods_convert_b;
        }

        public void setGoods_convert_b(String goods_convert_b) {
            this.goods_convert_b = goods_convert_b;
        }

        public String getGoods_base_price_s() {
            return goods_base_price_s;
        }

        public void setGoods_base_price_s(String goods_base_price_s) {
            this.goods_base_price_s = goods_base_price_s;
        }

        public String getGoods_base_price_b() {
            return goods_base_price_b;
        }

        public void setGoods_base_price_b(String goods_base_price_b) {
            this.goods_base_price_b = goods_base_price_b;
        }

        public String getUnit_default() {
            return unit_default;
        }

        public void setUnit_default(String unit_default) {
            this.unit_default = unit_default;
        }

        public String getDetachable() {
            return detachable;
        }

        public void setDetachable(String detachable) {
            this.detachable = detachable;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getPricesigle() {
            return pricesigle;
        }

        public void setPricesigle(String pricesigle) {
            this.pricesigle = pricesigle;
        }

        public String getGoods_batch() {
            return goods_batch;
        }

        public void setGoods_batch(String goods_batch) {
            this.goods_batch = goods_batch;
        }

        public ArrayList<CxpBean> getActivity() {
            return activity;
        }

        public void setActivity(ArrayList<CxpBean> activity) {
            this.activity = activity;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Twenty-three strings go out first, then the activity list. The Parcel constructor reads
         * the same sequence, ending with createTypedArrayList on CxpBean.CREATOR.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.dmr_money);
            dest.writeString(this.goods_num_s);
            dest.writeString(this.goods_num_b);
            dest.writeString(this.num);
            dest.writeString(this.dmr_flag);
            dest.writeString(this.goods_id);
            dest.writeString(this.goods_unit);
            dest.writeString(this.unit_name);
            dest.writeString(this.goods_name);
            dest.writeString(this.goods_spec);
            dest.writeString(this.goods_unit_b);
            dest.writeString(this.goods_unit_s);
            dest.writeString(this.goods_convert_b);
            dest.writeString(this.goods_base_price_s);
            dest.writeString(this.goods_base_price_b);
            dest.writeString(this.unit_default);
            dest.writeString(this.detachable);
            dest.writeString(this.number);
            dest.writeString(this.pricesigle);
            dest.writeString(this.dmr_id);
            dest.writeString(this.duifu_des);
            dest.writeString(this.duifu_money);
            dest.writeString(this.goods_batch);
            dest.writeTypedList(activity);
        }

        protected GoodsListBean(Parcel in) {
            this.dmr_money = in.readString();
            this.goods_num_s = in.readString();
            this.goods_num_b = in.readString();
            this.num = in.readString();
            this.dmr_flag = in.readString();
            this.goods_id = in.readString();
            this.goods_unit = in.readString();
            this.unit_name = in.readString();
            this.goods_name = in.readString();
            this.goods_spec = in.readString();
            this.goods_unit_b = in.readString();
            this.goods_unit_s = in.readString();
            this.goods_convert_b = in.readString();
            this.goods_base_price_s = in.readString();
            this.goods_base_price_b = in.readString();
            this.unit_default = in.readString();
            this.detachable = in.readString();
            this.number = in.readString();
            this.pricesigle = in.readString();
            this.dmr_id = in.readString();
            this.duifu_des = in.readString();
            this.duifu_money = in.readString();
            this.goods_batch = in.readString();
            // Must be read last, mirroring writeTypedList as the final write.
            this.activity = in.createTypedArrayList(CxpBean.CREATOR);
        }

        public static final Parcelable.Creator<GoodsListBean> CREATOR = new Parcelable.Creator<GoodsListBean>() {
            @Override
            public GoodsListBean createFromParcel(Parcel source) {
                return new GoodsListBean(source);
            }

            @Override
            public GoodsListBean[] newArray(int size) {
                return new GoodsListBean[size];
            }
        };
    }

    /**
     * Both list views use this adapter. The rows it binds come from the static acts or stops list
     * chosen by page, not from the adapter's own data.
     */
    static class ActiveAdapter extends BaseListAdapter<ActiveAdapter.ViewHolder> {
        /**
         * 0 binds rows from acts and any other value binds from stops. It is the only per-adapter
         * state that decides which rows are shown.
         */
        int page;
        /**
         * datas sets the row count through the base class, while row content comes from the static
         * lists.
         */
        public ActiveAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.boss_item_chenlie_dispay_active;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            // Each branch checks position against the static list's size, so when adapter data and
            // list lengths differ, a row past the end is left unbound instead of throwing.
            if (page == 0) {
                if (position < acts.size()) {
                    ChenlieDisplayBean bean = acts.get(position);
                    holder.name.setText(bean.getName());
                    // The joined tab shows create_time in the first column and hides the end
                    // column.
                    holder.time.setText(bean.getCreate_time());
                    holder.shopName.setText("已参加");
                    holder.time1.setVisibility(View.GONE);
                }
            } else {
                if (position < stops.size()) {
                    // The all tab shows begin_time and end_time in two columns.
                    holder.time1.setVisibility(View.VISIBLE);
                    ChenlieDisplayBean bean = stops.get(position);
                    holder.name.setText(bean.getName());
                    holder.time.setText(bean.getBegin_time());
                    holder.time1.setText(bean.getEnd_time());
                    // Entries with is_in "1" read joined in blue and the others read not joined in
                    // gray. Both branches set the color, so a reused row never keeps the other
                    // state's color.
                    if (bean.getIs_in().equals("1")) {
                        holder.shopName.setText("已参加");
                        holder.shopName.setTextColor(context.getResources().getColor(R.color.cpb_blue));
                    } else {
                        holder.shopName.setText("未参加");
                        holder.shopName.setTextColor(Color.GRAY);
                    }
                }


            }
        }

        /**
         * The four row TextViews are bound by their InjectView ids in the row layout.
         */
        static class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.name)
            TextView name;
            @InjectView(R.id.time)
            TextView time;
            @InjectView(R.id.time1)
            TextView time1;
            @InjectView(R.id.shopName)
            TextView shopName;

            public ViewHolder(View view) {
                super(view);

            }
        }
    }

    /**
     * A Serializable holder of a name, an id and a list of unit strings; typelist is the only
     * field here typed with it.
     */
    public static class DataEntity implements Serializable {
        private String name;
        private String id;
        ArrayList<String> unit;

        public ArrayList<String> getUnit() {
            return unit;
        }

        public void setUnit(ArrayList<String> unit) {
            this.unit = unit;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
