/*
 * Shows per-brand sales figures for a date range, in one of two list forms chosen by the "type"
 * argument. initView builds both adapters and shows either the floating-group expandable list
 * (brands as groups, their goods as children) or a plain ranking list. It then passes the stored
 * arguments to refreshDataByStaff. Each request either refills the shared brands list read by
 * ProductAdapter or hands ranking rows to ProductAdapter2, and hides the progress bar that
 * createProgressBar laid over the activity content. The nested bean classes mirror the JSON of the
 * type 3 and type 2 responses.
 */
package com.belraro.zdb.view.boss.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;
import com.google.gson.reflect.TypeToken;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseFragment;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.boss.BossBrand;
import com.belraro.zdb.bean.boss.BossProduct;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.boss.activity.BossLirunDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Everything here depends on the "type" argument: 1 and 3 use the expandable brand/goods list, and
 * 2 uses the plain ranking ListView.
 */
public class BossProDataFragment extends BaseFragment {

    /**
     * Packs every argument into the fragment's Bundle so initView and the row click handler can
     * read them back. timename is stored under the key "typetime", and refreshDataByStaff receives
     * it as timetype.
     */
    public static BossProDataFragment newInstance(String staffId,
                                                  String shopId, String title, int type,String startTime,String endTime,String timename) {

        BossProDataFragment mBossProDataFragment = new BossProDataFragment();
        Bundle data = new Bundle();
        data.putString("title", title);
        data.putString("startTime",startTime);
        data.putString("endTime",endTime);
        data.putString("staffId", staffId);
        data.putString("shopId", shopId);
        data.putInt("type", type);
        data.putString("typetime",timename);
        mBossProDataFragment.setArguments(data);
        return mBossProDataFragment;
    }

    @InjectView(R.id.list)
    FloatingGroupExpandableListView mList;

    @InjectView(R.id.boss_pro_data_tv_pro)
    TextView pro;
    @InjectView(R.id.boss_pro_data_tv_total)
    TextView total;
    @InjectView(R.id.boss_pro_data_tv_maoli)
    TextView maoli;

    /**
     * Brand groups shown by ProductAdapter; refreshDataByStaff clears and refills this same list
     * object on each type 1 or type 3 response.
     */
    ArrayList<BossBrand> brands;
    ProductAdapter productAdapter;
    ProductAdapter2 productAdapter2;
    ListView mListview;
    protected ProgressBar mProgressBar;


    /**
     * Copy of the "type" argument, read by refreshDataByStaff to pick the request and by
     * ProductAdapter.getChildView to decide whether units are appended.
     */
    int types;
    /**
     * Static so the static ProductAdapter2 can be built on it; initView replaces it with a new
     * empty list every time the view is created.
     */
    static ArrayList<LYBean> lylist;
    /**
     * Screen width in pixels, kept static because ProductAdapter2 is a static class and reads it
     * in onBindViewHolder to size each row's right-hand block.
     */
    static int width;

    @Override
    protected int getLayoutResId() {
        return R.layout.boss_fragment_pro_data;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Shown before any request starts; every request callback's onFinish hides it again.
        createProgressBar();
        lylist=new ArrayList<LYBean>();

        brands = new ArrayList<BossBrand>();

        // Both adapters are created whatever the type, but only one of them is attached to a list
        // below.
        productAdapter = new ProductAdapter(getActivity(), brands, types);
         productAdapter2 = new ProductAdapter2(getActivity(), lylist);

//        设置普通列表控件
         mListview=ButterKnife.findById(view, R.id.Boss_pro_listview);

        // Must be read before the branch below, which uses it to choose the list widget.
        types = getArguments().getInt("type");

        // Display.getWidth gives the full display width in pixels, which ProductAdapter2 divides
        // into 64ths.
        WindowManager wm = this.getActivity().getWindowManager();
         width = wm.getDefaultDisplay().getWidth();



        // Types 1 and 3 wrap the expandable adapter so the floating-group list can pin the header
        // of the group being scrolled, and they hide the plain list.
        if (types!=2) {
            final WrapperExpandableListAdapter wrapperAdapter = new WrapperExpandableListAdapter(productAdapter);
            mList.setAdapter(wrapperAdapter);
            mListview.setVisibility(View.GONE);
            total.setVisibility(View.VISIBLE);
        }
        else {
            // Ranking mode relabels the shared header columns as rank, spec and margin (毛利), and
            // hides the spec column because rows show no spec.
            pro.setText("排序");
            total.setText("规格");
            total.setVisibility(View.GONE);
            maoli.setText("毛利");

            mListview.setAdapter(productAdapter2);

            // Each ranking row opens the detail screen for that brand, passing the same date range
            // this fragment was created with.
            mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    LYBean b= (LYBean) productAdapter2.getItem(position);
                    Intent intent=new Intent(getActivity(), BossLirunDetailActivity.class);
                    intent.putExtra("brand_id",b.getBrand_id());
                    intent.putExtra("startTime",getArguments().getString("startTime"));
                    intent.putExtra("endTime",getArguments().getString("endTime"));
                    intent.putExtra("name",b.getBrand_name());
                    startActivity(intent);
                }
            });
        }
        // Runs on every view creation with the original arguments, so the fragment reloads its
        // data whenever its view is rebuilt.
        refreshDataByStaff(getArguments().getString("staffId"),
                getArguments().getString("shopId"), getArguments().getInt("type"),
                getArguments().getString("startTime"),getArguments().getString("endTime"),
                getArguments().getString("typetime"));
    }

    /**
     * Sets a ListView's height to the sum of its rows' measured heights so it can sit inside
     * another scrolling view without scrolling itself. Each row is inflated and measured
     * unconstrained. Each row adds half a divider in the loop, and a further divider per gap is
     * added after it. Example: 3 rows of 100px and a 4px divider give 3 × (100 + 2) = 306 in the
     * loop, plus 4 × 2 = 8, so 314px.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // A row without layout params cannot be measured, so ViewGroup rows get wrap-content
            // params first.
            if (listItem instanceof ViewGroup)
                listItem.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
//            计算子项View 的宽高
            listItem.measure(0, 0);
//            统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight() + listView.getDividerHeight()/2;
        }
        // Changes the height on the existing params object; setLayoutParams below makes the list
        // lay itself out again.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Adds a centred spinner straight into the activity's android.R.id.content frame rather than
     * the fragment layout, so it floats above the whole screen. It is never removed, only hidden,
     * so each new view creation adds another.
     */
    private void createProgressBar() {
        // The cast assumes the content root is a FrameLayout, which holds for the standard
        // activity window.
        FrameLayout rootFrameLayout = (FrameLayout) getActivity().findViewById(android.R.id.content);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        mProgressBar = new ProgressBar(getActivity());
        mProgressBar.setLayoutParams(layoutParams);
        mProgressBar.setVisibility(View.VISIBLE);
        rootFrameLayout.addView(mProgressBar);
    }

    /**
     * Chooses one of three requests. The first and third branches test the types field and the
     * second tests the type parameter; initView passes the same argument for both. shopId is
     * accepted but not sent by any branch.
     */
    public void refreshDataByStaff(String staffId, String shopId, int type, String startTime, String endTime, String timetype) {

        if (types == 1) {

            // Type 1 loads sales for one staff member and company over the given period, with
            // timetype sent alongside the explicit start and end times.
            NetApi.getBossSaleInfoToday(getActivity(), SDApp.getCompanyId(), staffId, timetype,startTime,endTime, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    // Cleared before parsing, so a server error response leaves the list empty,
                    // but the adapter is only told about it on success or on a parse failure.
                    brands.clear();
                    try {
                        JSONObject object = new JSONObject(responseInfo.result);
                        // An error code of -1 marks success; any other value shows the server's
                        // msg text instead.
                        if (object.getInt("error") == -1) {
                            JSONObject data = object.getJSONObject("data");
                            JSONArray array = data.getJSONArray("brands");
                            JSONArray array1 = data.getJSONArray("goods");
                            // Goods arrive as one flat array beside the brands, so each brand
                            // scans every good and keeps those whose brand_id equals its own.
                            // Goods whose brand_id matches no brand are dropped. A good listed
                            // twice appears twice. The cost is brands × goods comparisons.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = array.getJSONObject(i);

                                String brand_id = jsonObject.getString("brand_id");
                                String brand_name = jsonObject.getString("brand_name");
                                String total = jsonObject.getString("totalmoney");
                                String maoli = jsonObject.getString("maoli");

                                BossBrand brand = new BossBrand();
                                brand.setId(brand_id);
                                brand.setName(brand_name);
                                brand.setTotal(total);
                                brand.setMaoli(maoli);

                                ArrayList<BossProduct> mbp = new ArrayList<>();
                                for (int j = 0; j < array1.length(); j++) {
                                    JSONObject jsonObject1 = array1.getJSONObject(j);
                                    if(jsonObject1.getString("brand_id").equals(brand_id)) {
                                        String goods_id = jsonObject1.getString("goods_id");
                                        String brand_ids = jsonObject1.getString("brand_id");
                                        String good_name = jsonObject1.getString("goods_name");
                                        String singleprice = jsonObject1.getString("chengben");
                                        String number = jsonObject1.getString("goods_num_s");
                                        String goods_total_money = jsonObject1.getString("totalmoney");
                                        String gmaoli = jsonObject1.getString("maoli");
                                        String unit_name = jsonObject1.getString("goods_unit_s");
                                        BossProduct bp = new BossProduct();
                                        bp.setId(goods_id);
                                        bp.setName(good_name);
                                        bp.setBrandId(brand_ids);
                                        bp.setNum(number);
                                        bp.setPrice(singleprice);
                                        // The goods total is stored as a float, while the price,
                                        // count and margin stay strings, which the adapter parses
                                        // when it displays them.
                                        bp.setTotal(Float.parseFloat(goods_total_money));
                                        bp.setProfit(gmaoli);
                                        bp.setUnit_name(unit_name);
                                        mbp.add(bp);
                                    }
                                }
                                brand.setList(mbp);
                                brands.add(brand);
                            }
                            // brands is already the adapter's list, so Setdata keeps the same
                            // reference and mainly triggers a refresh. The extra notify call below
                            // repeats that refresh.
                            productAdapter.Setdata(brands);

                            productAdapter.notifyDataSetChanged();
                        } else {
                            showToast(object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        // A missing key or a non-JSON body lands here: the list is emptied and
                        // shown empty, and the user is told to check the network.
                        e.printStackTrace();
                        brands.clear();
                        productAdapter.notifyDataSetChanged();
                        showToast("请保证网络畅通");
                    }
                }

                // Hides the spinner once the request ends, whether it succeeded or not.
                @Override
                public void onFinish() {
                    mProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(HttpException error) {
                    showToast(error.errorMsg);
                }
            });

        } else if (type == 3) {
            // Records type 3 so getChildView shows counts without appending the unit name.
            types=3;
            NetApi.getBosslirun(getActivity(),  startTime,endTime, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    // The type 3 response is mapped onto SaleInfoTodayBean, whose brands each
                    // carry their own nested goods list, so no id matching is needed here. A null
                    // result is treated as a network problem.
                    SaleInfoTodayBean saleInfoBean = JsonUtil.fromJson(responseInfo.result, SaleInfoTodayBean.class);
                    brands.clear();
                    if (saleInfoBean != null) {
                        if (saleInfoBean.getError() == -1) {
                            // The raw cast copes with the List field being deserialized as an
                            // ArrayList; another List implementation would throw
                            // ClassCastException here.
                            ArrayList<ListEntity> list = (ArrayList) saleInfoBean.getBrands();


                            // Each brand is converted twice over: into the mList ArrayList the
                            // adapter displays, and into a parallel BossProduct array stored with
                            // setProducts.
                            for (ListEntity le : list) {
                                // This local mList shadows the list-view field only inside the
                                // loop body; the expandGroup call after the loop reaches the
                                // FloatingGroupExpandableListView field again.
                                ArrayList<BossProduct> mList = new ArrayList<>();
                                BossBrand brand = new BossBrand();
                                brand.setId(le.getBrand_id());
                                brand.setName(le.getBrand_name());
                                brand.setTotal(le.getBrandtotalmoney());
                                brand.setMaoli(le.getBrandmaoli());
                                BossProduct[] bpro = new BossProduct[le.getGoods().size()];
                                for (int i = 0; i < le.getGoods().size(); i++) {
                                    ListEntity.GoodsEntity g = le.getGoods().get(i);
                                    BossProduct product = new BossProduct();
                                    product.setName(g.getGood_name());
                                    product.setNum( g.getNum());
                                    product.setPrice(g.getSingleprice());
                                    product.setProfit(g.getMaoli());
                                    product.setTotal(Float.parseFloat(g.getTotalmoney()));
                                    product.setUnit_name(g.getUnit_name());
                                    mList.add(product);
                                    // Array copy built with the multi-argument BossProduct
                                    // constructor; ProductAdapter reads only getList, not this
                                    // array.
                                    bpro[i] = new BossProduct("1", "2", g.getGood_name(), g.getSingleprice(), g.getNum(), g.getMaoli(), Float.parseFloat(g.getTotalmoney()));
                                }
                                brand.setList(mList);
                                brand.setProducts(bpro);
                                brands.add(brand);
                            }
                            productAdapter.Setdata(brands);
                            productAdapter.notifyDataSetChanged();
                            // Opens the first brand so some goods show without a tap; an empty
                            // result leaves every group closed.
                            if (brands.size() > 0) {
                                mList.expandGroup(0);
                            }
                        } else {
                           showToast(saleInfoBean.getMsg());
                        }
                    } else {
                        showToast("请保证网络畅通");
                    }
                }

                @Override
                public void onFinish() {
                    mProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(HttpException error) {
                    showToast(error.errorMsg);
                }
            });
        } else if (types == 2) {
            // Swaps the visible widget to the plain ranking list for this request.
            mList.setVisibility(View.GONE);
            mListview.setVisibility(View.VISIBLE);

            NetApi.getBosslirunpm(getActivity(),  startTime,endTime, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    // The TypeToken keeps the ArrayList<LYBean> element type at runtime, so the
                    // response body is expected to be a bare JSON array of ranking rows.
                    ArrayList<LYBean> lylists = JsonUtil.fromJson(responseInfo.result,
                            new TypeToken<ArrayList<LYBean>>() {
                            });
                    if (lylists != null) {
                        // An empty array leaves whatever rows the adapter already had; only a null
                        // parse result shows the network toast.
                        if (lylists.size() > 0) {
                            productAdapter2.changeData(lylists);
                        }
                    }else {
                        showToast("请保证网络通畅");
                    }
                }

                @Override
                public void onFinish() {
                    mProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(HttpException error) {
                    showToast(error.errorMsg);
                }
            });
        }

    }

    /**
     * Two-level adapter over BossBrand groups and each brand's getList() goods. Group and child
     * ids are all 0 with no stable ids, so the list cannot track rows by id across refreshes.
     */
    class ProductAdapter extends BaseExpandableListAdapter {

        LayoutInflater inflater;
        Context context;
        ArrayList<BossBrand> brands;
        /**
         * Stored by the constructor, but getChildView reads the fragment's types field instead.
         */
        int type;

        public ProductAdapter(Context context, ArrayList<BossBrand> brands, int type) {
            this.context = context;
            this.brands = brands;
            this.type = type;
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * Replaces the list reference and refreshes; callers here pass the fragment's brands list,
         * which is the same object the constructor received.
         */
        public void Setdata(ArrayList<BossBrand> brands) {
            this.brands = brands;
            this.notifyDataSetChanged();
        }

        @Override
        public int getGroupCount() {

            return brands == null ? 0 : brands.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Throws if a brand's getList() is null; both parsers always set a list, though it may
            // be empty.
            return brands == null ? 0 : brands.get(groupPosition).getList().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return brands == null ? null : brands.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            ArrayList<BossProduct> products = brands.get(groupPosition).getList();
            return products.get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return 0;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Recycles group rows through a GroupHolder stored in the view tag, so the views are
         * looked up once per inflated row.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            BossBrand brand = brands.get(groupPosition);
            GroupHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.boss_item_pro_data_group, null);
                viewHolder = new GroupHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (GroupHolder) convertView.getTag();
            }
            viewHolder.mName.setText(brand.getName());
            String maoli;
            // A negative margin keeps the sign the formatter gives it, and a positive one gets an
            // explicit "+". A zero margin, whether "0", "0.0" or "-0", prints as "0.00". Example:
            // "5" becomes "+" followed by SDApp.df's rendering of 5.0. A non-numeric margin string
            // throws NumberFormatException while the row is drawn.
            if (Double.parseDouble(brand.getMaoli()) < 0) {
                maoli = SDApp.df.format(Double.parseDouble(brand.getMaoli()));
            } else if (Double.parseDouble(brand.getMaoli()) > 0) {
                maoli = "+" + SDApp.df.format(Double.parseDouble(brand.getMaoli()));
            } else {
                maoli = "0.00";
            }
            // One line holds the formatted total, then the signed margin, each followed by 元.
            viewHolder.mTotal.setText("金额：" + SDApp.df.format(Double.parseDouble(brand.getTotal()))+"元     "+ maoli+"元");
            // The icon follows the expanded state passed in by the list, so it changes when the
            // group is toggled and its row is drawn again.
            viewHolder.mExpandedImage.setImageResource(isExpanded ? R.drawable.close1 : R.drawable.open1);

            return convertView;
        }

        /**
         * Child rows reuse the holder pattern of getGroupView. The price column is always hidden,
         * so each row shows name, count, total and margin.
         */
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            BossBrand brand = brands.get(groupPosition);
            BossProduct product = brand.getList().get(childPosition);
            ChildHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.boss_item_pro_data_child, null);
                viewHolder = new ChildHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ChildHolder) convertView.getTag();
            }
            viewHolder.mName.setText(product.getName());
            viewHolder.mPrice.setVisibility(View.GONE);
            // getTotal is a float, so it is turned into a string and parsed back into a double
            // before SDApp.df formats it.
            viewHolder.mMoney.setText("" + SDApp.df.format(Double.parseDouble("" + product.getTotal())));
            // Only type 1 appends the unit name to the count; type 3 shows the bare count.
            if(types==1)viewHolder.mNum.setText(product.getNum()+product.getUnit_name());
            else viewHolder.mNum.setText(product.getNum());
            String maoli="0.00";
            // The exact string "0" is caught before any parsing. Other zero spellings such as
            // "0.00" parse to 0, match neither signed branch, and keep the default "0.00".
            if (product.getProfit().equals("0"))
                maoli="0.00";
            else if (Double.parseDouble(product.getProfit()) < 0) {
                maoli = SDApp.df.format(Double.parseDouble(product.getProfit()));
            } else if (Double.parseDouble(product.getProfit()) > 0) {
                maoli = "+" + SDApp.df.format(Double.parseDouble(product.getProfit()));
            }

            viewHolder.mProfit.setText(maoli);

            return convertView;
        }

        /**
         * Every child row reports itself selectable to the list.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Holds the group row's name, total line and expand icon, bound by ButterKnife from the
         * inflated row.
         */
        class GroupHolder {

            @InjectView(R.id.name)
            TextView mName;
            @InjectView(R.id.total)
            TextView mTotal;
            @InjectView(R.id.expandedImage)
            ImageView mExpandedImage;

            GroupHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }

        /**
         * Holds the child row's views; mChild and mBottomLine are bound but not set by
         * getChildView.
         */
        class ChildHolder {

            @InjectView(R.id.child)
            LinearLayout mChild;
            @InjectView(R.id.name)
            TextView mName;
            @InjectView(R.id.price)
            TextView mPrice;
            @InjectView(R.id.num)
            TextView mNum;
            @InjectView(R.id.money)
            TextView mMoney;
            @InjectView(R.id.profit)
            TextView mProfit;
            @InjectView(R.id.bottomLine)
            View mBottomLine;

            ChildHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }
    /**
     * One row of the ranking response: num is the rank, and the remaining fields are strings shown
     * as they arrive.
     */
    static class LYBean{
        private String brand_id,brand_name,totalNum,maoli;
        private int num;
        public LYBean(){
        }
        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }
        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }
        public void setTotalNum(String totalNum) {
            this.totalNum = totalNum;
        }
        public void setMaoli(String maoli) {
            this.maoli = maoli;
        }
        public void setNum(int num) {
            this.num = num;
        }
        public String getBrand_id(){
            return brand_id;
        }
        public String getBrand_name(){
            return brand_name;
        }
        public String getTotalNum(){
            return totalNum;
        }
        public String getMaoli(){
            return maoli;
        }
        public int getNum(){
            return num;
        }
    }
     /**
      * Ranking list adapter that reuses the child row layout of the expandable list and repurposes
      * its columns. It is static, so it reads the static width field rather than any fragment
      * instance state.
      */
     static class ProductAdapter2 extends BaseListAdapter<ProductAdapter2.VHolder> {

        ProductAdapter2(Context context, List<LYBean> data) {
            super(context, data);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.boss_item_pro_data_child;
        }

        @Override
        public void onBindViewHolder(VHolder holder, View convertview, int position) {
            // The rank goes into the name view and the brand name into the price view. totalNum is
            // set, but its view is hidden just below, matching the hidden spec header.
            LYBean bean=(LYBean) datas.get(position);
            holder.mName.setText("  第 "+bean.getNum()+ " 名 ");
            holder.mPrice.setText("    "+bean.getBrand_name());
            holder.mNum.setText("      "+bean.getTotalNum());
            holder.mProfit.setText(bean.getMaoli());

            holder.mMoney.setVisibility(View.GONE);
            holder.mBottomLine.setVisibility(View.GONE);
            holder.mNum.setVisibility(View.GONE);
            // Splits the screen into 64ths, rounding down, and gives the right-hand block the
            // width minus 28 of them. Example: width 1080 gives w = 1080 / 64 = 16, so 1080 − 16 ×
            // 28 = 632px. The new params replace the block's own layout params, and the parent
            // must be a LinearLayout for them to apply.
            int w=width/64;
            holder.other_rl.setLayoutParams(new LinearLayout.LayoutParams(width-w*28, ViewGroup.LayoutParams.MATCH_PARENT));


        }

        @Override
        public VHolder onCreatViewHolder(View view) {
            return new VHolder(view);
        }

        /**
         * Same view ids as ChildHolder plus other_rl_boss, which ProductAdapter2 resizes; the
         * binding happens in the BaseListAdapter.ViewHolder constructor.
         */
        static class VHolder extends BaseListAdapter.ViewHolder {

            @InjectView(R.id.child)
            LinearLayout mChild;
            @InjectView(R.id.name)
            TextView mName;
            @InjectView(R.id.price)
            TextView mPrice;
            @InjectView(R.id.num)
            TextView mNum;
            @InjectView(R.id.money)
            TextView mMoney;
            @InjectView(R.id.profit)
            TextView mProfit;
            @InjectView(R.id.bottomLine)
            View mBottomLine;

            @InjectView(R.id.other_rl_boss)
            RelativeLayout other_rl;


            public VHolder(View view) {
                super(view);
            }
        }

    }

    /**
     * One brand of the type 3 response, with the brand's totals and its nested goods;
     * refreshDataByStaff copies it into a BossBrand.
     */
    public static class ListEntity {
        private String brand_id;
        private String brand_name;
        private String brandtotalmoney;
        private String brandmaoli;
        private List<GoodsEntity> goods;

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public void setBrandtotalmoney(String brandtotalmoney) {
            this.brandtotalmoney = brandtotalmoney;
        }

        public void setGoods(List<GoodsEntity> goods) {
            this.goods = goods;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getBrandtotalmoney() {
            return brandtotalmoney;
        }

        public List<GoodsEntity> getGoods() {
            return goods;
        }

        public String getBrandmaoli() {
            return brandmaoli;
        }

        public void setBrandmaoli(String brandmaoli) {
            this.brandmaoli = brandmaoli;
        }

        /**
         * One good inside a type 3 brand. All amounts are strings, and totalmoney is parsed with
         * Float.parseFloat when it is copied into a BossProduct.
         */
        public static class GoodsEntity {
            private String goods_name;
            private String unit_name;
            private String singleprice;
            private String num;
            private String totalmoney;
            private String maoli;
            /**
             * Position and layout flags with defaults isSing false, isFirst true and isEnd false;
             * refreshDataByStaff reads none of them.
             */
            public int index;
            private Boolean isSing = false;
            private Boolean isFirst = true;
            private Boolean isEnd = false;

            public void setIndex(int index) {
                this.index = index;
            }

            public int getIndex() {
                return index;
            }

            public void setIsFirst(Boolean isFirst) {
                this.isFirst = isFirst;
            }

            public Boolean getIsFirst() {
                return isFirst;
            }
            public void setIsEnd(Boolean isEnd) {
                this.isEnd = isEnd;
            }

            public Boolean getIsEnd() {
                return isEnd;
            }

            public void setIsSing(Boolean isSing) {
                this.isSing = isSing;
            }

            public Boolean getIsSing() {
                return isSing;
            }

            /**
             * Stores into goods_name, so the JSON key that fills this field is goods_name even
             * though the accessors say good_name.
             */
            public void setGood_name(String good_name) {
                this.goods_name = good_name;
            }

            public void setUnit_name(String unit_name) {
                this.unit_name = unit_name;
            }

            public void setSingleprice(String singleprice) {
                this.singleprice = singleprice;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setTotalmoney(String totalmoney) {
                this.totalmoney = totalmoney;
            }

            public void setMaoli(String maoli) {
                this.maoli = maoli;
            }

            public String getGood_name() {
                return goods_name;
            }

            public String getUnit_name() {
                return unit_name;
            }

            public String getSingleprice() {
                return singleprice;
            }

            public String getNum() {
                return num;
            }

            public String getTotalmoney() {
                return totalmoney;
            }

            public String getMaoli() {
                return maoli;
            }
        }
    }
    /**
     * Top level of the type 3 response: error equals -1 on success, msg carries the server's
     * message otherwise, and brands lists each brand with its goods. data is kept as a plain
     * string.
     */
    static class SaleInfoTodayBean {
        private String data;
        private String msg;
        private int error;
        private List<ListEntity> brands;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setError(int error) {
            this.error = error;
        }

        public void setBrands(List<ListEntity> brands) {
            this.brands = brands;
        }

        public String getMsg() {
            return msg;
        }

        public int getError() {
            return error;
        }

        public List<ListEntity> getBrands() {
            return brands;
        }


    }

}
