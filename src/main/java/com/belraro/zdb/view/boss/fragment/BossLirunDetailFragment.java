/*
 * Shows goods for one brand over a start and end time as an expandable list with floating group
 * headers, each header giving a brand and a formatted total. newInstance packs the brand id, times
 * and display name into arguments. initView builds an empty brands list shared by the fragment and
 * its ProductAdapter, then calls refreshDataByStaff, whose reply is parsed into LyDetailBean,
 * turned into one BossBrand of BossProduct rows, added to that list and shown expanded. fetchData
 * is a second path that groups a ProResp's products by brand, looked up in the local database, in
 * a task.
 */
package com.belraro.zdb.view.boss.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;
import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseFragment;
import com.belraro.zdb.bean.Brand;
import com.belraro.zdb.bean.boss.BossBrand;
import com.belraro.zdb.bean.boss.BossProduct;
import com.belraro.zdb.core.SimpleTask;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.L;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BossLirunDetailFragment extends BaseFragment {

    /**
     * initView and refreshDataByStaff read these arguments back by key, so the four key strings
     * must match those reads; name is used only as the group title.
     */
    public static BossLirunDetailFragment newInstance(String brand_id,
                                                      String startTime, String endTime, String name) {
        BossLirunDetailFragment f = new BossLirunDetailFragment();
        Bundle b = new Bundle();
        b.putString("name", name);
        b.putString("brand_id", brand_id);
        b.putString("startTime", startTime);
        b.putString("endTime", endTime);
        f.setArguments(b);
        return f;
    }

    @InjectView(R.id.list)
    FloatingGroupExpandableListView mList;
    @InjectView(R.id.boss_pro_data_tv_total)
    TextView total;

    /**
     * Created in initView and handed to ProductAdapter by reference, so filling or clearing this
     * list changes what the adapter shows once it is notified.
     */
    ArrayList<BossBrand> brands;
    ProductAdapter productAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.boss_fragment_pro_data;
    }

    @Override
    protected void initView(View inflate, Bundle savedInstanceState) {
        brands = new ArrayList<>();
        productAdapter = new ProductAdapter(getActivity(), brands);
        WrapperExpandableListAdapter wrapperAdapter = new WrapperExpandableListAdapter(productAdapter);
        mList.setAdapter(wrapperAdapter);
        total.setVisibility(View.VISIBLE);

        // Must run after brands and productAdapter exist, because the network callback clears and
        // fills brands and notifies the adapter.
        refreshDataByStaff(getArguments().getString("brand_id"), getArguments().getString("startTime"), getArguments().getString("endTime"));
    }

    /**
     * Does nothing when the response has no product list; otherwise grouping happens in
     * doInBackground, and only onPostExecute touches the shared list and adapter.
     */
    public void fetchData(final ProResp resp) {
        if (resp.getPros() != null) {
            final ArrayList<BossProduct> products = resp.getPros();

            SimpleTask<ArrayList<BossBrand>> task = new SimpleTask<ArrayList<BossBrand>>() {
                @Override
                protected ArrayList<BossBrand> doInBackground() {
                    // This local brands shadows the fragment field inside doInBackground; the
                    // brands in onPostExecute below is the fragment's list.
                    ArrayList<BossBrand> brands = new ArrayList<>();
                    HashMap<BossBrand, ArrayList<BossProduct>> proMaps = new HashMap<>();
                    for (BossProduct pro : products) {
                        // Products whose brand id is not found in the local database are dropped,
                        // so they join no group and add to no total.
                        Brand b = DBHelper.getBrandById(pro.getBrandId());
                        if (b != null) {
                            BossBrand brand = new BossBrand();
                            brand.setId(b.getId());
                            brand.setName(b.getName());
                            // contains and the map both compare through BossBrand's equals and
                            // hashCode, so a repeated brand reuses the first entry's product list;
                            // brands keep the order they first appear in.
                            if (!brands.contains(brand)) {
                                brands.add(brand);
                                proMaps.put(brand, new ArrayList<BossProduct>());
                            }
                            proMaps.get(brand).add(pro);
                        }
                    }
                    // Sums each brand's product totals as float; for example totals 10.25 and 4.5
                    // give 14.75.
                    for (BossBrand brand : brands) {
                        float total = 0;
                        for (BossProduct pro : proMaps.get(brand)) {
                            total += pro.getTotal();
                        }
                        // "##0.00" always gives two decimals and a leading zero. For example,
                        // 1234.5 gives "1234.50" and 0.5 gives "0.50".
                        DecimalFormat df = new DecimalFormat("##0.00");
                        String tt = df.format(total);
                        L.d("tt->" + tt);
                        brand.setTotal(tt);
                        // Products keep their input order within a brand, which getChildView
                        // depends on when it compares neighbouring names.
                        brand.setProducts(proMaps.get(brand).toArray(new BossProduct[0]));
                    }
                    return brands;
                }

                @Override
                protected void onPostExecute(ArrayList<BossBrand> bossBrands) {
                    // Replaces the contents in place rather than assigning a new list, so the
                    // adapter, holding the same instance, sees the new groups.
                    brands.clear();
                    brands.addAll(bossBrands);
                    productAdapter.notifyDataSetChanged();
                }
            };
            task.execute();

        }
    }

    /**
     * Serves each BossBrand as a group and its products array as the children; every group and
     * child id is 0 and ids are not stable.
     */
    static class ProductAdapter extends BaseExpandableListAdapter {

        Context context;
        ArrayList<BossBrand> brands;
        LayoutInflater inflater;

        public ProductAdapter(Context context, ArrayList<BossBrand> brands) {
            this.context = context;
            this.brands = brands;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Only swaps the adapter's reference and does not notify; unless the same list is passed,
         * later changes to the fragment's list no longer reach the adapter.
         */
        public void Setdata(ArrayList<BossBrand> brands) {
            this.brands=brands;
        }

        @Override
        public int getGroupCount() {
            return brands == null ? 0 : brands.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Needs every brand's products array to be set; both fill paths call setProducts
            // before the brand enters the list.
            return brands == null ? 0 : brands.get(groupPosition).getProducts().length;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return brands == null ? null : brands.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            BossProduct[] products = brands.get(groupPosition).getProducts();
            return products[childPosition];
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
         * Reuses convertView and its tagged GroupHolder when the list hands one back, inflating
         * the group layout only for a new view.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            BossBrand brand = brands.get(groupPosition);
            GroupHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.boss_item_pro_data_group, null);
                viewHolder = new GroupHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (GroupHolder) convertView.getTag();
            }

            viewHolder.mName.setText(brand.getName());
            // The total is already a formatted string, so a total of "14.75" shows as 共计 14.75元.
            viewHolder.mTotal.setText("共计 " + brand.getTotal() + "元");
            // The arrow follows isExpanded on every bind, since a reused view may come from a
            // group in the other state.
            viewHolder.mExpandedImage.setImageResource(isExpanded ? R.drawable.list_open : R.drawable.list_close);
            return convertView;
        }

        /**
         * From its neighbours' names each product works out whether it starts, continues or ends a
         * run of equal names, stores that on the product, and uses it for the row's background,
         * name visibility and divider.
         */
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            BossBrand brand = brands.get(groupPosition);
            BossProduct product = brand.getProducts()[childPosition];
            ChildHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.boss_item_pro_data_child, null);
                viewHolder = new ChildHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ChildHolder) convertView.getTag();
            }

            // A row named like the previous row joins that run and copies its index; otherwise it
            // starts a run with the next index. This reads the previous product's stored index,
            // set by an earlier bind, and child 0 keeps the index and isFirst it already had.
            if (childPosition - 1 >= 0) {
                BossProduct prevProduct = brand.getProducts()[childPosition - 1];
                if (product.getName().equals(prevProduct.getName())) {
                    product.isSingle = false;
                    product.index = prevProduct.index;
                    product.isFirst = false;
                } else {
                    product.index = prevProduct.index + 1;
                    product.isFirst = true;
                }
            }

            // Only a next row with the same name clears isSingle or isEnd; isSingle is never set
            // back to true here. For names A, A, B: row 0 gets isSingle and isEnd false, row 1
            // gets isEnd true, and row 2, the last, keeps its old isEnd.
            if (childPosition + 1 < brand.getProducts().length) {
                BossProduct nextProduct = brand.getProducts()[childPosition + 1];
                if (product.getName().equals(nextProduct.getName())) {
                    product.isSingle = false;
                    product.isEnd = false;
                } else {
                    product.isEnd = true;
                }
            }

            // index % 2 alternates the background between runs while every row of one run shares a
            // colour.
            viewHolder.mChild.setBackgroundColor(color[product.index % 2]);
            // The name shows once per run, on a single or first row; the divider shows under each
            // row of a run except its last, and never under a single row.
            if (product.isSingle) {
                viewHolder.mName.setVisibility(View.VISIBLE);
                viewHolder.mBottomLine.setVisibility(View.INVISIBLE);
            } else if (product.isFirst) {
                viewHolder.mName.setVisibility(View.VISIBLE);
                viewHolder.mBottomLine.setVisibility(View.VISIBLE);
            } else if (product.isEnd) {
                viewHolder.mName.setVisibility(View.INVISIBLE);
                viewHolder.mBottomLine.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.mName.setVisibility(View.INVISIBLE);
                viewHolder.mBottomLine.setVisibility(View.VISIBLE);
            }


            viewHolder.mName.setText(product.getName());
            viewHolder.mPrice.setText(product.getPrice());
            // Appending an empty string turns the numeric total into text, unformatted unlike the
            // group total, so 14.5 shows as "14.5".
            viewHolder.mMoney.setText(product.getTotal() + "");
            viewHolder.mNum.setText(product.getNum());
            viewHolder.mProfit.setText(product.getProfit());
            return convertView;


        }


        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Two opaque ARGB row backgrounds chosen by a product's run index modulo 2.
         */
        int[] color = new int[]{
                0xffe6e6e6, 0xfffafafa,
        };

        /**
         * Holds a product row's views, bound by ButterKnife from the row view and kept as that
         * view's tag for reuse.
         */
        static class ChildHolder {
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

        static class GroupHolder {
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

    }


    //刷新数据
    public void refreshDataByStaff(String brand_id, String start_time, String end_time) {
        // Requests the detail for this brand and time range; every list update happens in the
        // callbacks below.
        NetApi.getBosslirunpmDetail(getActivity(), brand_id, start_time, end_time, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LyDetailBean detailBean = JsonUtil.fromJson(responseInfo.result, LyDetailBean.class);
                // The shared list is emptied as soon as any reply arrives, before the checks, so a
                // rejected reply leaves it empty.
                brands.clear();
                if (detailBean != null) {
                    if (detailBean.getCode() == 200) {
                        ArrayList<LyDetailBean.GoodsEntity> list= (ArrayList<LyDetailBean.GoodsEntity>) detailBean.getList().getGoods();
                        BossBrand brand = new BossBrand();
                        brand.setId("");
                        // Concatenating with an empty string turns a missing name argument into
                        // the text "null" instead of throwing.
                        brand.setName("" + getArguments().get("name"));
                        BossProduct[] bpro = new BossProduct[list.size()];
                        Double totl=0.0;
                        for (int i = 0;i<list.size();i++){
                            LyDetailBean.GoodsEntity g = list.get(i);
                            // The two leading strings are the same for every product; good_name,
                            // singleprice, num and maoli pass as text, and only totalmoney is
                            // parsed, so a null or non-numeric totalmoney throws here.
                            bpro[i] =
                                    new BossProduct("1", "2",
                                            g.getGood_name(),
                                            g.getSingleprice(),
                                            g.getNum(),
                                            g.getMaoli(),
                                            Float.parseFloat(g.getTotalmoney()));
                            // The header total sums maoli, not totalmoney, so it adds a different
                            // field than the rows' money column; maoli "1.5" and "2" give 3.5,
                            // shown as "3.50".
                            totl=totl+Double.parseDouble(g.getMaoli());
                        }
                        brand.setProducts(bpro);
                        DecimalFormat df = new DecimalFormat("##0.00");
                        String tt = df.format(totl);
                        L.d("tt->" + tt);
                        brand.setTotal(tt);
                        brands.add(brand);
                        // brands is the list the adapter already holds, so Setdata changes nothing
                        // here and notifyDataSetChanged does the refresh.
                        productAdapter.Setdata(brands);
                        productAdapter.notifyDataSetChanged();
                        // Opens group 0, which exists because exactly one brand was just added.
                        mList.expandGroup(0);
                    } else {
                        // Any code other than 200 leaves the list empty and shows the reply's msg.
                        showToast(detailBean.getMsg());
                    }
                } else {
                    // Reached when fromJson returns null; a fixed network message is shown.
                    showToast("请保证网络畅通");
                }
            }

            @Override
            public void onFinish() {
            }

            // A transport failure only shows its error text and leaves the list as it was.
            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
            }
        });

    }


    /**
     * Mirrors the detail reply: an int code, a msg, and a list object whose goods hold one entry
     * per row.
     */
    static class LyDetailBean {

        private int code;
        private String msg;
        private ListEntity list;

        public void setList(ListEntity list) {
            this.list = list;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setCode(int code) {
            this.code = code;
        }


        public ListEntity getList() {
            return list;
        }

        public String getMsg() {
            return msg;
        }

        public int getCode() {
            return code;
        }


        public static class ListEntity {

            private List<GoodsEntity> goods;

            public void setGoods(List<GoodsEntity> goods) {
                this.goods = goods;
            }


            public List<GoodsEntity> getGoods() {
                return goods;
            }
        }


        /**
         * Every value, numbers included, is held as a string; refreshDataByStaff parses totalmoney
         * and maoli itself.
         */
        public static class GoodsEntity {
            private String good_name;
            private String unit_name;
            private String singleprice;
            private String num;
            private String totalmoney;
            private String maoli;

            public void setGood_name(String good_name) {
                this.good_name = good_name;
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
                return good_name;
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
     * Reply read by fetchData; Gson's SerializedName maps the JSON key data onto pros.
     */
    static class ProResp extends BaseResp {
        @SerializedName("data")
        ArrayList<BossProduct> pros;

        public ArrayList<BossProduct> getPros() {
            return pros;
        }

        public void setPros(ArrayList<BossProduct> pros) {
            this.pros = pros;
        }
    }

}
