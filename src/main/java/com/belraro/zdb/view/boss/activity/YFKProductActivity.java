/*
 * Shows one shop's 预付款 activities in two swipeable tabs: those the shop has joined and all of
 * them. initView reads the Shop from the launching intent, creates the two shared static lists and
 * two adapters, starts the fetch, and puts two ListViews into a ViewPager with a tab strip.
 * getList asks NetApi for the shop's activities, replaces `all` with the parsed data, copies every
 * entry whose `is` equals "1" into `shopIn`, and hands both lists to their adapters. Tapping a row
 * opens YFKProductInfoActivity with the bean, its goods and reward lists, and the shop. The nested
 * YFKProBean classes are the JSON model and Parcelable carriers for that hand-off.
 */
package com.belraro.zdb.view.boss.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.astuetz.PagerSlidingTabStrip;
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
import com.belraro.zdb.view.sale.activity.YFKProductInfoActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 预付款活动  活动产品列表
 */
public class YFKProductActivity extends BaseActivity {
    /**
     * Joined activities, filtered out of `all` by getList. Static, so every instance of this
     * activity reads the same list, and each initView replaces it with a new empty one.
     */
    static List<YFKProBean.DataBean> shopIn;
    /**
     * Every activity returned for the shop. getList replaces this reference rather than filling
     * it, and the row binder reads it directly by position.
     */
    static List<YFKProBean.DataBean> all;

    /**
     * Adapter for tab 0 (已参加). Its own item count decides how many rows the ListView asks for,
     * while the row contents come from `shopIn`.
     */
    private YFKProAdapter shopInAdapter;
    private YFKProAdapter allAdapter;
    /**
     * Shop taken from the intent extra "shop". It must be non-null, because getList dereferences
     * it for the request id and every row click forwards it.
     */
    private Shop shop;
    /**
     * Current tab position. It is set in initView and onPageSelected and is only read inside
     * onPageSelected.
     */
    private int index;
    /**
     * Public static refresh flag. When it is true, the next onResume refetches the list and clears
     * the flag, so one setting causes one refetch.
     */
    public static boolean isRef = false;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;
    @InjectView(R.id.tabs)
    PagerSlidingTabStrip tabs;

    /**
     * Column headers above the lists. onPageSelected relabels them so they match the fields each
     * tab binds.
     */
    @InjectView(R.id.tv_money)
    TextView tv_money;

    @InjectView(R.id.tv_stime)
    TextView tv_stime;

    @InjectView(R.id.tv_etime)
    TextView tv_etime;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_yfkproduct;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read before getList runs, since the request needs shop.getId().
        shop=getIntent().getParcelableExtra("shop");
        shopIn = new ArrayList<>();
        all = new ArrayList<>();
        index=0;

        // Both adapters start empty. Rows only appear once getList's callback calls changeData, or
        // once a page selection refills them.
        shopInAdapter = new YFKProAdapter(context, new ArrayList());
        allAdapter = new YFKProAdapter(context, new ArrayList());

        // The request is asynchronous, so it can start before the ListViews and pager below exist.
        // The adapters are already created, so the callback has somewhere to put the data.
        getList();//请求数据

        // Page 0, the joined list. Every row here has `is` equal to "1", so a tap always opens the
        // detail screen.
        ListView actListview = new ListView(context);
        // Opaque grey divider, one pixel tall. The other list uses the same settings.
        actListview.setDivider(new ColorDrawable(0xffaaaaaa));
        actListview.setDividerHeight(1);
        actListview.setAdapter(shopInAdapter);
        actListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem reads the adapter's own data, which came from shopIn via changeData or
                // addAll, so the position matches the row that was drawn.
                YFKProBean.DataBean bean= (YFKProBean.DataBean) shopInAdapter.getItem(position);
                Intent intent=new Intent(context, YFKProductInfoActivity.class);
                // DataBean's parcel leaves out goods and reward. That is why both lists are sent
                // as separate Parcelable array extras next to the bean.
                intent.putExtra("databean",bean);
                intent.putParcelableArrayListExtra("goodsList",bean.getGoods());
                intent.putParcelableArrayListExtra("reward",bean.getReward());
                intent.putExtra("shop",shop);
                startActivity(intent);
            }
        });
        // Page 1, every activity. A tap here is checked against the activity's state before
        // anything opens.
        ListView stopListview = new ListView(context);
        stopListview.setDivider(new ColorDrawable(0xffaaaaaa));
        stopListview.setDividerHeight(1);
        stopListview.setAdapter(allAdapter);
        stopListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                YFKProBean.DataBean bean= (YFKProBean.DataBean) allAdapter.getItem(position);
                // The checks run in order: closed, then ended, then open. For example is="0",
                // is_close="0", guoqi="1" shows 活动已结束; is="0", is_close="1" shows 活动已关闭 whatever
                // guoqi is. The fields is, is_close and guoqi must be non-null, because equals is
                // called on them.
                if(bean.getIs().equals("0")){//未参加的活动已关闭或已结束时不可进入
                    if(bean.getIs_close().equals("1")){
                        showToast("活动已关闭");
                    }else{
                        if(bean.getGuoqi().equals("1")){
                            showToast("活动已结束");
                        }else{
                            Intent intent=new Intent(context, YFKProductInfoActivity.class);
                            intent.putExtra("databean",bean);
                            intent.putParcelableArrayListExtra("goodsList",bean.getGoods());
                            intent.putParcelableArrayListExtra("reward",bean.getReward());
                            intent.putExtra("shop",shop);
                            startActivity(intent);
                        }
                    }

                }else{
                    // Joined activities (`is` other than "0") open with no closed or ended check,
                    // the same way as rows on the joined tab.
                    Intent intent=new Intent(context, YFKProductInfoActivity.class);
                    intent.putExtra("databean",bean);
                    intent.putParcelableArrayListExtra("goodsList",bean.getGoods());
                    intent.putParcelableArrayListExtra("reward",bean.getReward());
                    intent.putExtra("shop",shop);
                    startActivity(intent);
                }
            }
        });
        // The order of the views sets the page index: 0 is joined and 1 is all. This must match
        // getPageTitle, the index==0 test in onPageSelected and the adapter check in
        // onBindViewHolder.
        List<View> views = new ArrayList<>();
        views.add(actListview);
        views.add(stopListview);
        ListPageAdapter pageAdapter = new ListPageAdapter(views);
        viewPager.setAdapter(pageAdapter);
        // The strip builds its tabs from the pager's adapter, so the adapter is set on the pager
        // first.
        tabs.setViewPager(viewPager);
        tabs.setTextSelectColor(getResources().getColor(R.color.black));
        tabs.setTextColor(getResources().getColor(R.color.gray));
        // A colour of 0 is fully transparent, so no divider lines are drawn between tabs.
        tabs.setDividerColor(0);
        tabs.setUnderlineColor(getResources().getColor(R.color.lightgray));
        tabs.setUnderlineHeight(1);
        tabs.setIndicatorColor(getResources().getColor(R.color.cpb_blue));
        tabs.setIndicatorHeight(3);
        // The listener goes on the strip, not the pager. The strip forwards the pager's page
        // events to it while it keeps its own indicator in sync.
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            //已参加 所有
            @Override
            public void onPageSelected(int position) {
                // index records the current page and is set before the adapters are refilled.
                // Header labels change to match the columns shown on each page.
                index=position;
                // Page 0 shows the joined list: one date column (join time) and the remaining
                // amount.
                if(index==0){
                    tv_stime.setText("参加时间");
                    tv_etime.setVisibility(View.GONE);
                    tv_money.setText("剩余金额");
                    // The page's adapter is emptied and refilled from its static list, so its item
                    // count matches the list size the binder reads by position.
                    shopInAdapter.clear();
                    shopInAdapter.addAll(shopIn);
                }else{
                    tv_stime.setText("开始时间");
                    tv_money.setText("活动金额");
                    tv_etime.setVisibility(View.VISIBLE);
                    // The all page refills from `all`. After a refetch this picks up the list
                    // object that getList assigned.
                    allAdapter.clear();
                    allAdapter.addAll(all);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
    @Override
    public void onResume() {
        // The flag is checked before super.onResume. The refetch reuses the same adapters and
        // lists, so the tabs update in place.
        if (isRef){
            //刷新未参加列表
            getList();
            // Cleared right after starting the request, not when it finishes. A later resume does
            // not refetch unless the flag is set again.
            isRef=false;
        }
        super.onResume();
    }

    /**
     * 获取预付款列表
     */
    private void getList(){
        // Shown for the length of the request and hidden again in onFinish.
        mProgressBar.setVisibility(View.VISIBLE);
        // The request is keyed only by the shop id. The body comes back as a JSON string in
        // responseInfo.result.
        NetApi.getShopYfk(context, shop.getId(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                YFKProBean pro = JsonUtil.fromJson(responseInfo.result, YFKProBean.class);
                // An error code of "-1" is treated as success. Any other code, or a null code,
                // takes the else branch and shows 暂无数据 without touching the lists.
                if (pro.getError().equals("-1")) {
                    // Clearing the old `all` object also empties any adapter still holding that
                    // same list through changeData, before `all` is reassigned.
                    all.clear();
                    shopIn.clear();
                    // all is replaced by the parsed list (or a new empty list when data is null)
                    // rather than filled into, so the earlier clear() only empties the old list object.
                    all=pro.getData()!=null?pro.getData():new ArrayList<YFKProBean.DataBean>();
                    // An empty list shows 暂无数据 and skips changeData, so the adapters keep their
                    // earlier rows while both static lists are now empty. The binder's size checks
                    // handle those rows.
                    if(all!=null&&all.size()>0){
                        // For example, three entries with `is` values "1", "0", "1" leave `all`
                        // with three entries and `shopIn` with the first and third. Each entry's
                        // `is` must be non-null.
                        for(YFKProBean.DataBean b1:all){
                            if(b1.getIs().equals("1")){//已参加的活动
                                shopIn.add(b1);
                            }
                        }
                        // Both adapters get fresh data in one place, so their counts match the
                        // static lists the binder reads.
                        allAdapter.changeData(all);
                        // shopInAdapter is given new data even when nothing is joined.
                        shopInAdapter.changeData(shopIn);
                    }else{
                        showToast("暂无数据");
                    }

                } else {
                    showToast("暂无数据");
                }
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                // Only the error message is shown. The progress bar is left to onFinish, and the
                // lists keep whatever they held before.
                showToast(error.errorMsg);
            }
        });
    }

    /**
     * Adapter for both tabs. Rows are bound from the static lists shopIn or all, chosen by which
     * of the two adapters this is, not from the adapter's own data. The adapter's item count
     * therefore has to stay in step with the list for that tab.
     */
    class YFKProAdapter extends BaseListAdapter<YFKProAdapter.ViewHolder>{

        /**
         * The list is raw and untyped. The click handlers cast each item to YFKProBean.DataBean,
         * so only those beans may be put in.
         */
        public YFKProAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            // Both tabs inflate the same row layout. Each branch of onBindViewHolder sets the
            // fields it needs and shows or hides time1.
            return R.layout.item_yfk_pro;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            // allAdapter is the "所有" page and shopInAdapter is the "已参加" page, matching the order
            // of views and titles in ListPageAdapter. The position check stops an out-of-range get()
            // when the adapter holds more rows than the static list it is read from.
            if(this==allAdapter){
                // Rows on the all tab show the start and end dates. The status column is filled by
                // the checks below in the same order as the click handler.
                if(position<all.size()){
                    // Visibility is set on every bind, because the joined branch hides time1 for
                    // rows in that layout.
                    holder.time1.setVisibility(View.VISIBLE);
                    YFKProBean.DataBean b1=all.get(position);
                    holder.name.setText(b1.getYm_name());
                    holder.time.setText(b1.getStart_time());
                    holder.time1.setText(b1.getEnd_time());
                    // The colour is reset on every bind before the status is chosen, so a reused
                    // row that was blue does not keep it.
                    holder.shopName.setTextColor(getResources().getColor(R.color.black1));
                    // Status text for activities not joined: 已关闭 if is_close is "1", otherwise 已结束
                    // if guoqi is "1", otherwise 未参加 in blue.
                    if(b1.getIs().equals("0")){
                        if(b1.getIs_close().equals("1")){
                            holder.shopName.setText("已关闭");
                        }else{
                            if(b1.getGuoqi().equals("1")){
                                holder.shopName.setText("已结束");
                            }else{
                                holder.shopName.setText("未参加");
                                // Only this branch sets blue. Other branches keep the
                                // layout's colour set above.
                                holder.shopName.setTextColor(getResources().getColor(R.color.cpb_blue));
                            }
                        }

                    }else{
                        // Joined activities show their yufu amount instead of a status. For
                        // example yufu "500" shows as 500元, and a null yufu would show as null元.
                        holder.shopName.setText(b1.getYufu()+"元");
                    }
                }

            }else {
                // The joined tab shows the creation time in the single date column and hides the
                // second date. This matches the headers set for page 0.
                if(position<shopIn.size()){
                    YFKProBean.DataBean b1=shopIn.get(position);
                    holder.name.setText(b1.getYm_name());
                    holder.shopName.setText(b1.getYufu()+"元");
                    holder.time.setText(b1.getCreate_time());
                    holder.time1.setVisibility(View.GONE);
                }

            }

        }

        /**
         * Holds the four text views of item_yfk_pro, with fields marked for ButterKnife injection
         * from the row view given to the constructor.
         */
        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.name)
            TextView name;

            @InjectView(R.id.shopName)
            TextView shopName;

            @InjectView(R.id.time)
            TextView time;

            @InjectView(R.id.time1)
            TextView time1;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * Serves a fixed list of ready-made views as pages. Views are never inflated here, only
     * attached to and detached from the pager.
     */
    class ListPageAdapter extends PagerAdapter {

        /**
         * The same two ListView objects are kept for the adapter's whole life, so a page that is
         * removed and added again keeps its adapter and scroll state.
         */
        List<View> viewLists;


        public ListPageAdapter(List<View> lists) {
            viewLists = lists;
        }

        @Override
        public int getCount() {
            // Two pages here, one per ListView built in initView.
            return viewLists.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so the key is matched by
            // identity.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            // The view is only detached. It stays in viewLists, so instantiateItem can attach the
            // same object again later.
            view.removeView(viewLists.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // The view is inserted at child index 0 of the pager, and the view itself is returned
            // as the page key.
            view.addView(viewLists.get(position), 0);
            return viewLists.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 is titled 所有. With two pages this maps 0 to 已参加 and 1 to
            // 所有.
            return position==0?"已参加":"所有";
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the screen. super is still called afterwards, and its
        // result is returned for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Root of the JSON reply. error "-1" means success to getList, msg is not read in this
     * activity, and data holds the activities.
     */
    public static class YFKProBean{

        private String error;
        private String msg;

        /**
         * Can be null in a reply. getList then replaces it with an empty list before filtering.
         */
        private ArrayList<DataBean> data;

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

        public ArrayList<DataBean> getData() {
            return data;
        }

        public void setData(ArrayList<DataBean> data) {
            this.data = data;
        }

        /**
         * One activity as parsed from JSON and passed to the detail screen. Its Parcelable form
         * carries the fourteen string fields only, not goods or reward.
         */
        public static class DataBean implements  Parcelable{
            private String ym_id;
            private String org_parent_id;
            private String ym_name;
            private String ym_remark;
            private String create_id;
            private String create_time;
            private String checker_id;
            private String checker_time;
            private String start_time;
            private String end_time;
            /**
             * "1" means closed. It is checked only when `is` is "0", and it takes priority over
             * guoqi.
             */
            private String is_close;
            /**
             * "1" marks an activity the shop has joined, and "0" one it has not. getList filters
             * on "1", and the click and bind code branch on "0".
             */
            private String is;
            private String yufu;
            /**
             * "1" means ended. It is checked only for activities not joined and not closed.
             */
            private String guoqi;

            /**
             * Neither list is written to the parcel. A DataBean rebuilt from a parcel has both as
             * null, so callers pass them separately.
             */
            private ArrayList<GoodsBean> goods;
            private ArrayList<Reward> reward;

            public String getYm_id() {
                return ym_id;
            }

            public void setYm_id(String ym_id) {
                this.ym_id = ym_id;
            }

            public String getOrg_parent_id() {
                return org_parent_id;
            }

            public void setOrg_parent_id(String org_parent_id) {
                this.org_parent_id = org_parent_id;
            }

            public String getYm_name() {
                return ym_name;
            }

            public void setYm_name(String ym_name) {
                this.ym_name = ym_name;
            }

            public String getYm_remark() {
                return ym_remark;
            }

            public void setYm_remark(String ym_remark) {
                this.ym_remark = ym_remark;
            }

            public String getCreate_id() {
                return create_id;
            }

            public void setCreate_id(String create_id) {
                this.create_id = create_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getChecker_id() {
                return checker_id;
            }

            public void setChecker_id(String checker_id) {
                this.checker_id = checker_id;
            }

            public String getChecker_time() {
                return checker_time;
            }

            public void setChecker_time(String checker_time) {
                this.checker_time = checker_time;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getIs_close() {
                return is_close;
            }

            public void setIs_close(String is_close) {
                this.is_close = is_close;
            }

            public String getIs() {
                return is;
            }

            public void setIs(String is) {
                this.is = is;
            }

            public ArrayList<GoodsBean> getGoods() {
                return goods;
            }

            public void setGoods(ArrayList<GoodsBean> goods) {
                this.goods = goods;
            }

            public ArrayList<Reward> getReward() {
                return reward;
            }

            public void setReward(ArrayList<Reward> reward) {
                this.reward = reward;
            }

            public String getYufu() {
                return yufu;
            }

            public void setYufu(String yufu) {
                this.yufu = yufu;
            }

            public String getGuoqi() {
                return guoqi;
            }

            public void setGuoqi(String guoqi) {
                this.guoqi = guoqi;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order must match the read order in DataBean(Parcel) field by field.
                // Adding, removing or moving a field on one side only would shift every later
                // value.
                dest.writeString(this.ym_id);
                dest.writeString(this.org_parent_id);
                dest.writeString(this.ym_name);
                dest.writeString(this.ym_remark);
                dest.writeString(this.create_id);
                dest.writeString(this.create_time);
                dest.writeString(this.checker_id);
                dest.writeString(this.checker_time);
                dest.writeString(this.start_time);
                dest.writeString(this.end_time);
                dest.writeString(this.is_close);
                dest.writeString(this.is);
                dest.writeString(this.yufu);
                dest.writeString(this.guoqi);
            }

            public DataBean() {
            }

            /**
             * Reads the fourteen strings in exactly the order writeToParcel wrote them. goods and
             * reward stay null here.
             */
            protected DataBean(Parcel in) {
                this.ym_id = in.readString();
                this.org_parent_id = in.readString();
                this.ym_name = in.readString();
                this.ym_remark = in.readString();
                this.create_id = in.readString();
                this.create_time = in.readString();
                this.checker_id = in.readString();
                this.checker_time = in.readString();
                this.start_time = in.readString();
                this.end_time = in.readString();
                this.is_close = in.readString();
                this.is = in.readString();
                this.yufu = in.readString();
                this.guoqi = in.readString();
            }

            /**
             * Used by getParcelableExtra on the receiving side to rebuild the bean through the
             * Parcel constructor.
             */
            public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
                @Override
                public DataBean createFromParcel(Parcel source) {
                    return new DataBean(source);
                }

                @Override
                public DataBean[] newArray(int size) {
                    return new DataBean[size];
                }
            };

            /**
             * One reward entry of an activity. It is sent as part of the "reward" extra, and its
             * three strings are written and read in the same order.
             */
            public  static class Reward implements Serializable,Parcelable {

                private String ymr_id;
                private String hdmoney;
                private String zsmoney;

                public String getYmr_id() {
                    return ymr_id;
                }

                public void setYmr_id(String ymr_id) {
                    this.ymr_id = ymr_id;
                }

                public String getHdmoney() {
                    return hdmoney;
                }

                public void setHdmoney(String hdmoney) {
                    this.hdmoney = hdmoney;
                }

                public String getZsmoney() {
                    return zsmoney;
                }

                public void setZsmoney(String zsmoney) {
                    this.zsmoney = zsmoney;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // The order ymr_id, hdmoney, zsmoney must stay the same as in Reward(Parcel).
                    dest.writeString(this.ymr_id);
                    dest.writeString(this.hdmoney);
                    dest.writeString(this.zsmoney);
                }

                protected Reward(Parcel in) {
                    this.ymr_id = in.readString();
                    this.hdmoney = in.readString();
                    this.zsmoney = in.readString();
                }

                public static final Parcelable.Creator<Reward> CREATOR = new Parcelable.Creator<Reward>() {
                    @Override
                    public Reward createFromParcel(Parcel source) {
                        return new Reward(source);
                    }

                    @Override
                    public Reward[] newArray(int size) {
                        return new Reward[size];
                    }
                };
            }

            /**
             * One product in an activity. It is sent in the "goods" extra with its nested CxpBean
             * list, and it carries a local selection state that is not part of the parcel.
             */
            public static class GoodsBean implements Serializable,Parcelable {
                /**
                 * Not written to the parcel, so a GoodsBean rebuilt from one always starts with
                 * its initial value of 0.
                 */
                private int selected=0;//0未选中

                private String ymg_id;
                private String ym_id;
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
                private String goods_batch;

                private ArrayList<CxpBean> activity;

                public int getSelected() {
                    return selected;
                }

                public void setSelected(int selected) {
                    this.selected = selected;
                }

                public String getYmg_id() {
                    return ymg_id;
                }

                public void setYmg_id(String ymg_id) {
                    this.ymg_id = ymg_id;
                }

                public String getYm_id() {
                    return ym_id;
                }

                public void setYm_id(String ym_id) {
                    this.ym_id = ym_id;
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

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // The seventeen strings are written in field order, followed by the activity
                    // list. GoodsBean(Parcel) has to read them back in the same order.
                    dest.writeString(this.ymg_id);
                    dest.writeString(this.ym_id);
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
                    dest.writeString(this.goods_batch);
                    // A typed list is written as its length followed by each CxpBean's own parcel.
                    // A null list is written as length -1 and comes back as null.
                    dest.writeTypedList(this.activity);
                }

                protected GoodsBean(Parcel in) {
                    this.ymg_id = in.readString();
                    this.ym_id = in.readString();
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
                    this.goods_batch = in.readString();
                    // Rebuilt with CxpBean.CREATOR, the reverse of writeTypedList above. It gives
                    // null when the written list was null.
                    this.activity = in.createTypedArrayList(CxpBean.CREATOR);
                }

                /**
                 * Rebuilds GoodsBean entries for getParcelableArrayListExtra("goodsList") on the
                 * detail screen.
                 */
                public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
                    @Override
                    public GoodsBean createFromParcel(Parcel source) {
                        return new GoodsBean(source);
                    }

                    @Override
                    public GoodsBean[] newArray(int size) {
                        return new GoodsBean[size];
                    }
                };
            }
        }
    }
}
