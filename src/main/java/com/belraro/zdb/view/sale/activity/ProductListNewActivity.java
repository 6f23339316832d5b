/*
 * Builds a sale order for one shop from three sources, then hands it to a confirm screen.
 * getBrandList loads the brands as groups of a floating-group expandable list, and each brand's
 * goods (one row per goods id and batch) are fetched only when its group is first expanded.
 * Quantity taps and the InputDialog write their results into the static upPros list, keyed by
 * goods id plus batch. Three side lists (list_cxp, list_djp, list_clp) are filled from
 * ReturnGoodsSelectNewActivity results, edited by CxpInputDialog and packed with upPros by
 * clickSubmitBtn. A keyword or scan search swaps the expandable list onto brands1/products2, with
 * issearch telling the click handlers which data set to read.
 */
package com.belraro.zdb.view.sale.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;
import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.CxpBean;
import com.belraro.zdb.bean.GetProduct;
import com.belraro.zdb.bean.ProUnitBean;
import com.belraro.zdb.bean.Product;
import com.belraro.zdb.bean.ProductUp;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.Arith;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.SizeUtil;
import com.belraro.zdb.util.StringUtils;
import com.belraro.zdb.view.widget.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 销售商品列表
 */
public class ProductListNewActivity extends BaseActivity {
    /**
     * Static, so shared by every instance of this screen; initView replaces them with empty lists,
     * onActivityResult fills them, CxpInputDialog prunes them and clickSubmitBtn converts them
     * into ProductUp entries for the confirm screen.
     */
    private static ArrayList<Product> list_cxp; // 促销品
    private static ArrayList<Product> list_djp; // 点价品
    private static ArrayList<Product> list_clp; // 处理品
    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.list)
    FloatingGroupExpandableListView mList;
    @InjectView(R.id.viewpager)
    ViewPager mViewpager;
    @InjectView(R.id.lastnum)
    TextView mLastNum;
    /**
     * Relabelled in initView as the batch column header, because the child rows put each product's
     * goods_batch into their price view.
     */
    @InjectView(R.id.price)
    TextView mPrict;
    // 促销品
    @InjectView(R.id.cxList)
    ListView cxList;
    /**
     * Created over cxpPros but handed list_cxp through changeData in onActivityResult; the same
     * pattern holds for djpAdapter and clpAdapter below.
     */
    CxpAdapter cxpAdapter;
    ArrayList<Product> cxpPros;
    // 点价品
    @InjectView(R.id.djList)
    ListView djList;
    CxpAdapter djpAdapter;
    ArrayList<Product> djpPros;
    /**
     * 处理品
     */
    @InjectView(R.id.clList)
    ListView clList;
    CxpAdapter clpAdapter;
    ArrayList<Product> clpPros;
    @InjectView(R.id.et_search)
    EditText etSearch;
    @InjectView(R.id.iv_clear)
    ImageView ivClear;
    @InjectView(R.id.spec)
    TextView spec;

    @InjectView(R.id.tabView)
    LinearLayout Tabvew;
    @InjectView(R.id.cxpRoot)
    LinearLayout cxpRoot;
    @InjectView(R.id.clpRoot)
    LinearLayout clpRoot;
    @InjectView(R.id.djpRoot)
    LinearLayout djpRoot;
    @InjectView(R.id.addCxpBtn)
    Button addCxpBtn;
    @InjectView(R.id.addDjpBtn)
    Button addDjpBtn;
    @InjectView(R.id.addClpBtn)
    Button addClpBtn;

    @InjectView(R.id.cxp_tv_title)
    TextView cxp_tv_title;
    /**
     * 促销品
     */
    public static final int REQUEST_CODE_SELECT = 1;
    /**
     * 点价品
     */
    public static final int REQUEST_CODE_SELECT1 = 2;
    /**
     * 处理品
     */
    public static final int REQUEST_CODE_SELECT2 = 3;
    /**
     * Read from the launching intent under "shop"; its id (and ct_id for goods) goes into every
     * request here, and the whole object is forwarded to the selector and confirm screens.
     */
    Shop mShop;
    ProductAdapter productAdapter;
    /**
     * Browse-mode groups. getBrandList replaces this reference with the list from the response, so
     * the adapter has to be re-pointed with setData after each load.
     */
    ArrayList<Brand> brands;
    /**
     * Search-mode groups, built fresh by each successful search; still null until the first one
     * succeeds.
     */
    ArrayList<Brand> brands1;
    /**
     * Keyed by Brand instance. Brand does not override equals or hashCode, so a lookup only hits
     * with the very object held in brands. An empty list here is the "not loaded yet" marker that
     * makes a group expansion call getProduceList.
     */
    HashMap<Brand, ArrayList<Product>> products; // 商品基本数据
    ArrayList<Product> products1;
    /**
     * Search-mode children, keyed by the Brand objects in brands1, which are distinct from the
     * browse-mode keys even when the ids match.
     */
    HashMap<Brand, ArrayList<Product>> products2; // 搜索后的数据
    /**
     * True between a successful search and a clear; the child-click and quantity-click handlers
     * pick brands1/products2 or brands/products by this flag.
     */
    private boolean issearch;
    public static boolean isfinish = false; // 为 true 时在 onResume 中关闭页面

    static ArrayList<Product> list_all;

    /**
     * Order lines picked from the main list, one entry per goods id plus batch. Each save step
     * drops entries whose number is zero or less, and clickSubmitBtn sends the list as "pros".
     */
    static ArrayList<ProductUp> upPros;

    /**
     * Created lazily as an empty list so each selector launch carries a non-null "ProUnitlist" in
     * its bundle; nothing shown here adds to it.
     */
    ArrayList<ProUnitBean> ProUnitlist;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_product_yu;
    }

    /**
     * Order matters here: the static lists are reset and the adapter is built over the same
     * brands/products references before getBrandList starts its request, so the response can fill
     * the map the adapter already reads.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        headerView.getLeftTextView().setText("返回");
        headerView.getLeftTextView().setTextColor(Color.WHITE);
        headerView.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headerView.getLeftImageView().setImageResource(R.drawable.saleback1);

        // The viewpager, spec and remaining-number columns are hidden, and the price column header
        // is repurposed for the batch shown in each row.
        mViewpager.setVisibility(View.GONE);
        mPrict.setText("批号");
        spec.setVisibility(View.GONE);
        mLastNum.setVisibility(View.GONE);
        djpRoot.setVisibility(View.VISIBLE);
        clpRoot.setVisibility(View.VISIBLE);
        Tabvew.setTop(0x01);
        // Reset on every creation, so a new instance of this screen starts with no order lines and
        // empty side lists, whatever an earlier instance left in the statics.
        upPros = new ArrayList<>();
        list_all = new ArrayList<>();
        list_cxp = new ArrayList<>();
        list_djp = new ArrayList<>();
        list_clp = new ArrayList<>();
        // getBrandList and every later request read mShop.getId(), so this screen depends on the
        // caller supplying a "shop" extra.
        mShop = getIntent().getParcelableExtra("shop");
        products = new HashMap<Brand, ArrayList<Product>>();
        brands = new ArrayList<Brand>();
        products1 = new ArrayList<Product>();
        productAdapter = new ProductAdapter(ProductListNewActivity.this,
                brands, products);

        // The floating-group list view takes its adapter through this wrapper, so
        // notifyDataSetChanged calls on productAdapter are what refresh the rows.
        WrapperExpandableListAdapter wrapperAdapter = new WrapperExpandableListAdapter(productAdapter);
        mList.setAdapter(wrapperAdapter);
        // Asynchronous; until the response arrives the list shows no groups.
        getBrandList();

        // Re-run after every change in the rows shown, both here and in each expand, collapse,
        // load and search callback.
        setListViewHeightBasedOnChildren(mList);
        // Lazy load: in browse mode, a group whose list is still empty triggers a fetch. Example:
        // the first expansion of a brand with an empty list calls getProduceList, and a second
        // expansion after the rows arrived does not. A brand whose server result is empty or null
        // keeps an empty list and is fetched again on each expansion. Search-mode groups already
        // carry their goods, so nothing is fetched for them.
        mList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                if (!issearch) {
                    if (products.get(brands.get(groupPosition)).size() == 0) {
                        getProduceList(brands.get(groupPosition));
                    }
                }
                setListViewHeightBasedOnChildren(mList);
            }
        });
        mList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                setListViewHeightBasedOnChildren(mList);
            }
        });
        // 列表项点击事件
        mList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                if (issearch) { // 搜索数据的点击选择
                    Brand brand = brands1.get(groupPosition);
                    Product product = products2.get(brand).get(childPosition);
                    final InputDialog dialog = new InputDialog(
                            ProductListNewActivity.this, brand, product,
                            productAdapter, products2, 1);
                    dialog.show();
                } else { // 普通数据的点击选择
                    Brand brand = brands.get(groupPosition);
                    Product product = products.get(brand).get(childPosition);
                    final InputDialog dialog = new InputDialog(
                            ProductListNewActivity.this, brand, product,
                            productAdapter, products, 1);
                    dialog.show();
                }
                // Returning false reports the click as not consumed, leaving any default handling
                // of the list in place.
                return false;
            }
        });
        cxpRoot.setVisibility(View.VISIBLE);
        cxpPros = new ArrayList<Product>();
        djpPros = new ArrayList<Product>();
        clpPros = new ArrayList<Product>();
        cxpAdapter = new CxpAdapter(ProductListNewActivity.this, cxpPros);
        cxList.setAdapter(cxpAdapter);
        setListViewHeightBasedOnChildren(cxList);
        djpAdapter = new CxpAdapter(ProductListNewActivity.this, djpPros);
        djList.setAdapter(djpAdapter);
        setListViewHeightBasedOnChildren(djList);
        clpAdapter = new CxpAdapter(ProductListNewActivity.this, clpPros);
        clList.setAdapter(clpAdapter);
        setListViewHeightBasedOnChildren(clList);
        // Each side list opens CxpInputDialog with the activity's static list for that section,
        // which the dialog prunes after saving, and with the section's adapter, which it
        // refreshes.
        cxList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Product product = cxpPros.get(position);
                CxpInputDialog dialog = new CxpInputDialog(ProductListNewActivity.this, product, cxpAdapter, list_cxp);
                dialog.show();
            }
        });
        djList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Product product = djpPros.get(position);
                CxpInputDialog dialog = new CxpInputDialog(ProductListNewActivity.this, product,
                        djpAdapter, list_djp);
                dialog.show();
            }
        });
        clList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Product product = clpPros.get(position);
                CxpInputDialog dialog = new CxpInputDialog(ProductListNewActivity.this, product, clpAdapter, list_clp);
                dialog.show();
            }
        });
        //搜索输入框增加监听
        etSearch.addTextChangedListener(watcher);
        // 添加促销品
        addCxpBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProductListNewActivity.this, ReturnGoodsSelectNewActivity.class);
                intent.putExtra("pros", new ArrayList<Product>());
                intent.putExtra("type", 1);
                intent.putExtra("cxp", true);
                intent.putExtra("shop", mShop);
                Bundle bundle = new Bundle();
                // Lazily created so the bundle never carries a null list.
                if (ProUnitlist == null) {
                    ProUnitlist = new ArrayList<ProUnitBean>();
                }
                bundle.putSerializable("ProUnitlist", ProUnitlist);
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            }
        });
        // 添加点价品
        addDjpBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProductListNewActivity.this, ReturnGoodsSelectNewActivity.class);
                intent.putExtra("pros", new ArrayList<Product>());
                intent.putExtra("type", 1);
                intent.putExtra("cxp", true);
                intent.putExtra("shop", mShop);
                Bundle bundle = new Bundle();
                if (ProUnitlist == null) {
                    ProUnitlist = new ArrayList<ProUnitBean>();
                }
                bundle.putSerializable("ProUnitlist", ProUnitlist);
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, REQUEST_CODE_SELECT1);
            }
        });
        addClpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProductListNewActivity.this, ReturnGoodsSelectNewActivity.class);
                intent.putExtra("pros", new ArrayList<Product>());
                intent.putExtra("type", 1);
                intent.putExtra("cxp", true);
                intent.putExtra("shop", mShop);
                Bundle bundle = new Bundle();
                if (ProUnitlist == null) {
                    ProUnitlist = new ArrayList<ProUnitBean>();
                }
                bundle.putSerializable("ProUnitlist", ProUnitlist);
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, REQUEST_CODE_SELECT2);
            }
        });
        // The djp and clp roots were made visible earlier; only the cxp title and add button still
        // need showing here.
        cxp_tv_title.setVisibility(View.VISIBLE);
        addCxpBtn.setVisibility(View.VISIBLE);
    }

    /**
     * isfinish is static, so it is set back to false once consumed; otherwise the next instance of
     * this screen would close itself on its first resume.
     */
    @Override
    public void onResume() {
        if (isfinish) {
            finish();
            isfinish = false;
        }
        super.onResume();
    }

    /**
     * Fetches the goods of one brand for this shop, passing the brand id, shop id, shop ct_id and
     * "1". An error code of -1 is the success case. On success the brand's entry in products is
     * replaced, with a null data list turned into an empty one so later size checks work. Other
     * codes show the server message, transport failures show the error text, and onFinish hides
     * the progress bar in every case.
     */
    private void getProduceList(final Brand brand) {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getGoodsList(context, brand.getId(), mShop.getId(),
                mShop.getCt_id(), "1", new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo)
                            throws Exception {
                        BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                        if (baseResp.getError() == -1) {
                            GetProduct data = JsonUtil.fromJson(responseInfo.result, GetProduct.class);
                            ArrayList<Product> pro = data.getData();
                            // The key is the Brand captured at expansion time, the same object
                            // held in brands, so the rows land under the group that was expanded.
                            products.put(brand, pro == null ? new ArrayList<Product>() : pro);
                            productAdapter.notifyDataSetChanged();
                            setListViewHeightBasedOnChildren(mList);
                        } else {
                            showToast(baseResp.getMsg());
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

    /**
     * Expandable adapter: groups come from a brand list and children from a Brand-keyed map.
     * setData swaps both references at once, and that swap is how the activity moves between
     * browse and search data.
     */
    class ProductAdapter extends BaseExpandableListAdapter {
        Context context;
        ArrayList<Brand> brands;
        HashMap<Brand, ArrayList<Product>> products;

        public ProductAdapter(Context context, ArrayList<Brand> brands,
                              HashMap<Brand, ArrayList<Product>> products) {
            super();
            this.context = context;
            this.brands = brands;
            this.products = products;
        }

        public void setData(ArrayList<Brand> brands,
                            HashMap<Brand, ArrayList<Product>> products) {
            this.brands = brands;
            this.products = products;
            notifyDataSetChanged();
        }

        @Override
        public int getGroupCount() {
            // A null group list yields zero groups, which is how a failed search empties the view
            // through setData(null, null).
            return brands == null ? 0 : brands.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A brand with no key or a null list counts as zero children, so search groups whose
            // goods came back null still render as empty groups.
            return products.get(brands.get(groupPosition)) == null ? 0
                    : products.get(brands.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return brands == null ? null : brands.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return products.get(brands.get(groupPosition)) == null ? null
                    : products.get(brands.get(groupPosition)).get(childPosition);
        }

        /**
         * Fixed ids of 0, together with hasStableIds returning false, so the list does not rely on
         * ids to track rows.
         */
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
         * Rows are recycled through a GroupHolder stored in the view's tag, so only the first
         * inflation pays for view lookups.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            Brand brand = brands.get(groupPosition);
            GroupHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_product_group, null);
                viewHolder = new GroupHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (GroupHolder) convertView.getTag();
            }

            viewHolder.mBrandName.setText(brand.getName());
            // The icon follows the expansion state: close1 while expanded, open1 while collapsed.
            int i = isExpanded ? R.drawable.close1 : R.drawable.open1;
            viewHolder.mExpandedImage.setImageResource(i);
            return convertView;
        }

        /**
         * Views are recycled, so the click listeners are reassigned on every bind; their closures
         * capture this position's product and holder, and a recycled row never acts on a stale
         * product.
         */
        @Override
        public View getChildView(final int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            Brand brand = brands.get(groupPosition);
            final Product product = products.get(brand).get(childPosition);
            ChildHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_product_child, null);
                viewHolder = new ChildHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ChildHolder) convertView.getTag();
            }
            // A recommended product (is_recom "1") gets "(荐)" appended, and the span colours its
            // last three characters red. Example: "Tea" becomes "Tea(荐)", length 6, and the span
            // covers positions 3 to 6, exactly the appended marker.
            if (product.getIs_recom().equals("1")) {
                String name = product.getName() + "(荐)";
                SpannableStringBuilder spannable = new SpannableStringBuilder(
                        name);
                spannable.setSpan(new ForegroundColorSpan(Color.RED),
                        name.length() - 3, name.length(),
                        spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.name.setText(spannable);
            } else {
                viewHolder.name.setText(product.getName());
            }
            viewHolder.spec.setVisibility(View.GONE);
            // The price view carries the batch, matching the header set in initView.
            viewHolder.price.setText(product.getGoods_batch());
            // Quantities are shown without a trailing ".0": 3.0 shows as "3", 2.5 stays "2.5", and
            // 0 shows as "0".
            String s = product.getNum().toString();
            if (product.getNum() != null
                    && product.getNum().doubleValue() != 0) {
                if (s.contains(".")) {
                    if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                        viewHolder.num.setText(s.substring(0, s.indexOf(".")));
                    } else {
                        viewHolder.num.setText(product.getNum() + "");
                    }
                } else {
                    viewHolder.num.setText(product.getNum() + "");
                }
            } else {
                viewHolder.num.setText("0");
            }
            viewHolder.lastNum.setVisibility(View.GONE);
            final ChildHolder holder = viewHolder;
            // 减少数量按钮
            viewHolder.cutsBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String ss = holder.num.getText().toString();

                    if (Double.parseDouble("" + ss) > 1) {
                        product.setNum(Arith.sub(Double.parseDouble(ss), 1));
                        String s = product.getNum().toString();
                        if (s.substring(s.indexOf("."), s.length()).equals(".0")) { //若为整数，去除.0
                            holder.num.setText(s.substring(0, s.indexOf(".")));
                        } else {
                            holder.num.setText(product.getNum() + "");
                        }
                        //修改需上传的值
                        save(product);
                    } else if (Double.parseDouble("" + ss) <= 1 &&
                            Double.parseDouble("" + ss) >= 0) {
                        product.setNum(0.0);
                        holder.num.setText("0");
                        //修改需上传的值
                        save(product);
                    }
                    /*
                     * 最后一次销售价
					 * */
                    if (!product.getDetachable().equals("0")
                            && !product.getGoods_unit_b().equals(
                            product.getGoods_unit_s())) {
                        if (product.getPricesigle() == null) {
                            if (product.getUnit_default().equals("0")) {

                                if (product.getLast_sale_price_s() == 0.0) {
                                    product.setPricesigle(product
                                            .getGoods_base_price_s() + "");
                                } else {
                                    product.setPricesigle(product
                                            .getLast_sale_price_s() + "");
                                }
                                product.setUnit(product.getGoods_unit_s());
                                product.setGoods_unit("1");
                            } else {
                                if (product.getLast_sale_price_b() == 0.0) {
                                    product.setPricesigle(product
                                            .getGoods_base_price_b() + "");
                                } else {
                                    product.setPricesigle(product
                                            .getLast_sale_price_b() + "");
                                }
                                product.setUnit(product.getGoods_unit_b());
                                product.setGoods_unit("2");
                            }

                        } else {
                            // A product already priced in the small unit falls back to the small
                            // base price once its quantity drops below the pack size. Example:
                            // convert_b "12", quantity going from 12 to 11 resets pricesigle to
                            // goods_base_price_s.
                            if (product.getGoods_unit().equals("1")) {
                                if (product.getNum() < Double.parseDouble(product
                                        .getGoods_convert_b())) {
                                    product.setPricesigle(product
                                            .getGoods_base_price_s());
                                }
                            }
                        }
                    } else {
                        if (product.getLast_sale_price_b() == 0.0) {
                            product.setPricesigle(product
                                    .getGoods_base_price_b() + "");
                        } else {
                            product.setPricesigle(product
                                    .getLast_sale_price_b() + "");
                        }
                        product.setUnit(product.getGoods_unit_b());
                        product.setGoods_unit("2");
                    }
                    // This second save is what records the unit and price just defaulted; the
                    // earlier call in each branch only stored the new quantity.
                    save(product);
                }
            });
            // 增加数量按钮
            viewHolder.addBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
					/*
					 * 最后一次销售价
					 * */
                    if (!product.getDetachable().equals("0")
                            && !product.getGoods_unit_b().equals(
                            product.getGoods_unit_s())) {
                        if (product.getPricesigle() == null) {
                            if (product.getUnit_default().equals("0")) {

                                if (product.getLast_sale_price_s() == 0.0) {
                                    product.setPricesigle(product
                                            .getGoods_base_price_s() + "");
                                } else {
                                    product.setPricesigle(product
                                            .getLast_sale_price_s() + "");
                                }
                                product.setUnit(product.getGoods_unit_s());
                                product.setGoods_unit("1");
                            } else {
                                if (product.getLast_sale_price_b() == 0.0) {
                                    product.setPricesigle(product
                                            .getGoods_base_price_b() + "");
                                } else {
                                    product.setPricesigle(product
                                            .getLast_sale_price_b() + "");
                                }
                                product.setUnit(product.getGoods_unit_b());
                                product.setGoods_unit("2");
                            }

                        } else {
                            // Bulk pricing for small units: when the next quantity reaches the
                            // pack size without passing small stock, the unit price becomes the
                            // big base price divided by convert_b. Example: base_b "24", convert_b
                            // "12", stock_s "30", going from 11 to 12 sets pricesigle to 2.0.
                            if (product.getGoods_unit().equals("1")) {
                                if (Arith.add(product.getNum(), 1) >= Double.parseDouble(product
                                        .getGoods_convert_b())
                                        && Arith.add(product.getNum(), 1) <= Double.parseDouble(product
                                        .getStock_s())) {
                                    product.setPricesigle(""
                                            + Arith.div(
                                            Double
                                                    .parseDouble(product
                                                            .getGoods_base_price_b()),
                                            Double.parseDouble(product
                                                    .getGoods_convert_b())));

                                }
                            }
                        }
                    } else {
                        if (product.getLast_sale_price_b() == 0.0) {
                            product.setPricesigle(product
                                    .getGoods_base_price_b() + "");
                        } else {
                            product.setPricesigle(product
                                    .getLast_sale_price_b() + "");
                        }
                        product.setUnit(product.getGoods_unit_b());
                        product.setGoods_unit("2");
                    }

					/*
					 * 最后一次销售价 结束
					 * */


                    String ss = holder.num.getText().toString();
                    // The limit depends on the unit chosen: small-unit quantities are checked
                    // against stock_s and big-unit ones against stock_b. Example: stock_s "10"
                    // with "10" displayed gives 11 > 10, so a toast appears and nothing changes.
                    if (product.getUnit().equals(product.getGoods_unit_s())) {
                        if (Arith.add(Double.parseDouble(ss), 1) > Double
                                .parseDouble(product.getStock_s())) {
                            showToast("超出可用库存");
                            return;
                        }
                    } else if (product.getUnit().equals(
                            product.getGoods_unit_b())) {
                        if (Arith.add(Double.parseDouble(ss), 1) > Double
                                .parseDouble(product.getStock_b())) {
                            showToast("超出可用库存");
                            return;
                        }
                    }
                    product.setNum(Arith.add(Double.parseDouble(ss), 1));

                    String s = product.getNum().toString();
                    if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                        holder.num.setText(s.substring(0, s.indexOf(".")));
                    } else {
                        holder.num.setText(product.getNum() + "");
                    }
                    save(product);
                }

            });
            // Tapping the number opens the full InputDialog on the same row. The product is looked
            // up again from the current mode's data rather than taken from the captured one.
            viewHolder.num.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (issearch) { // 搜索数据的点击选择
                        Brand brand = brands1.get(groupPosition);
                        Product product = products2.get(brand)
                                .get(childPosition);
                        final InputDialog dialog = new InputDialog(context, brand,
                                product, productAdapter, products2, 1);
                        dialog.show();
                    } else { // 普通数据的点击选择
                        Brand brand = ProductAdapter.this.brands
                                .get(groupPosition);
                        Product product = products.get(brand).get(childPosition);
                        final InputDialog dialog = new InputDialog(context, brand,
                                product, productAdapter,
                                ProductAdapter.this.products, 1);
                        dialog.show();
                    }
                }
            });
            return convertView;
        }

        /**
         * Upserts the product into upPros by goods id plus batch. Every matching entry is
         * overwritten (the loop does not stop at the first match), and a new entry is appended
         * when none matches. Afterwards, every entry whose number parses to zero or less is
         * removed. Example: a product cut to 0 has its entry set to "0.0", and the sweep then
         * removes it.
         */
        void save(Product product) {
            boolean ishave = false;
            if (upPros != null && upPros.size() > 0) {
                for (ProductUp p : upPros) {
                    if (p.getGoods_id().equals(product.getId()) && p.getGoods_batch().equals(product.getGoods_batch())) {
                        setBean(p, product);
                        ishave = true;
                    }
                }
                if (!ishave) {
                    ProductUp p = new ProductUp();
                    setBean(p, product);
                    upPros.add(p);
                }
            } else {
                upPros = new ArrayList<ProductUp>();
                ProductUp p = new ProductUp();
                setBean(p, product);
                upPros.add(p);
            }
            if (upPros.size() != 0 && upPros != null) {
                Iterator<ProductUp> iterator = upPros.iterator();
                while (iterator.hasNext()) {
                    ProductUp pd = iterator.next();
                    if (Double.parseDouble(pd.getNumber()) <= 0) {
                        iterator.remove();// 移除数量为 0 的商品
                    }
                }
            }
        }

        /**
         * Field-by-field copy into the upload bean. Unlike the dialog's setBean, goods_note is not
         * copied, so a plus or minus tap leaves an existing entry's note as it was.
         */
        private void setBean(ProductUp p, Product product) {
            p.setGoods_id(product.getId());
            p.setSingleprice(product.getPricesigle());
            p.setUnit_name(product.getUnit());
            p.setNumber(product.getNum() + "");
            p.setGoods_name(product.getName());
            p.setGoods_spec(product.getSpec());
            p.setActivity(product.getActivity());
            p.setGoods_unit(product.getGoods_unit());
            p.setGoods_unit_s(product.getGoods_unit_s());
            p.setGoods_unit_b(product.getGoods_unit_b());
            p.setGoods_base_price_s(product.getGoods_base_price_s());
            p.setGoods_base_price_b(product.getGoods_base_price_b());
            p.setLast_sale_price_s(product.getLast_sale_price_s() + "");
            p.setLast_sale_price_b(product.getLast_sale_price_b() + "");
            p.setGoods_convert_b(product.getGoods_convert_b());
            p.setDetachable(product.getDetachable());
            p.setStock_des(product.getStock_des());
            p.setStock_s(product.getStock_s());
            p.setStock_b(product.getStock_b());
            p.setGoods_batch(product.getGoods_batch());
        }

        /**
         * Returning true is required for the list to deliver child clicks to the
         * OnChildClickListener set in initView.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Field binding is done by ButterKnife against the inflated group row.
         */
        class GroupHolder {
            @InjectView(R.id.brandName)
            TextView mBrandName;
            @InjectView(R.id.expandedImage)
            ImageView mExpandedImage;

            GroupHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }

        /**
         * Holds the child row views; cutsBtn and addBtn get fresh listeners on each bind in
         * getChildView.
         */
        class ChildHolder {
            @InjectView(R.id.name)
            TextView name;
            @InjectView(R.id.spec)
            TextView spec;
            @InjectView(R.id.price)
            TextView price;
            @InjectView(R.id.num)
            TextView num;
            @InjectView(R.id.lastNum)
            TextView lastNum;
            @InjectView(R.id.child)
            LinearLayout child;
            // 增加按钮
            @InjectView(R.id.addBtn)
            ImageButton addBtn;
            // 减少按钮
            @InjectView(R.id.cutsBtn)
            ImageButton cutsBtn;

            ChildHolder(View view) {
                ButterKnife.inject(this, view);
            }

        }
    }

    /**
     * Loads the company's brands for this shop, passing an empty string as the third argument.
     * Every returned brand is given an empty product list, which is the marker that its goods
     * still need fetching. setData then points the adapter at the new list, because the field was
     * reassigned and the adapter still held the list created in initView.
     */
    private void getBrandList() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getBrandList(context, SDApp.getCompanyId(), "", mShop.getId(),
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo)
                            throws Exception {
                        BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                        if (baseResp.getError() == -1) {
                            GetBrand brand = JsonUtil.fromJson(responseInfo.result, GetBrand.class);
                            // The products map keeps its identity and only gains entries, so the
                            // adapter and the expand listener keep reading the same map.
                            brands = brand.getData();

                            for (Brand brand1 : brands) {
                                products.put(brand1, new ArrayList<Product>());
                            }
                            productAdapter.setData(brands, products);
                            productAdapter.notifyDataSetChanged();
                            setListViewHeightBasedOnChildren(mList);
                        } else {
                            showToast(baseResp.getMsg());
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

    /**
     * Target type for the brand-list JSON, whose data array holds Brand objects.
     */
    public class GetBrand extends BaseResp {
        private ArrayList<Brand> data;

        public ArrayList<Brand> getData() {
            return data;
        }

        public void setData(ArrayList<Brand> data) {
            this.data = data;
        }
    }

    /**
     * One brand, used both as a group in the list and as a map key. The SerializedName annotations
     * map the JSON keys brand_id and brand_name. Without equals or hashCode, two Brand objects
     * with the same id are separate keys.
     */
    public static class Brand implements Parcelable {

        @SerializedName("brand_id")
        private String id;
        @SerializedName("brand_name")
        private String name;
        private String dict;

        public Brand() {
        }

        /**
         * Fields are read in the same order writeToParcel writes them (id, name, dict); changing
         * one order without the other mixes up the fields.
         */
        protected Brand(Parcel in) {
            id = in.readString();
            name = in.readString();
            dict = in.readString();
        }

        public String getDict() {
            return dict;
        }

        public void setDict(String dict) {
            this.dict = dict;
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(dict);
        }

        /**
         * Required by Parcelable to rebuild Brand objects and arrays from a Parcel.
         */
        public static final Creator<Brand> CREATOR = new Creator<Brand>() {
            @Override
            public Brand createFromParcel(Parcel in) {
                return new Brand(in);
            }

            @Override
            public Brand[] newArray(int size) {
                return new Brand[size];
            }
        };
    }

    /**
     * Target type for the sale search JSON: a list of brands, each carrying its matching goods.
     */
    public class GetSearch extends BaseResp {
        ArrayList<BrandGoods> data;

        public ArrayList<BrandGoods> getData() {
            return data;
        }

        public void setData(ArrayList<BrandGoods> data) {
            this.data = data;
        }
    }

    /**
     * One search group. getGoodsForSearch turns brand_id and brand_name into a new Brand and
     * stores goods as that group's children.
     */
    public class BrandGoods {
        public String brand_id;
        public String brand_name;
        public ArrayList<Product> goods;

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public ArrayList<Product> getGoods() {
            return goods;
        }

        public void setGoods(ArrayList<Product> goods) {
            this.goods = goods;
        }

    }

    /**
     * 默认用☆确定☆数量
     */
    class InputDialog implements View.OnClickListener {

        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.stock)
        TextView mStock;
        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;
        @InjectView(R.id.price)
        EditText mPrice;
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.basePrice)
        TextView mBasePrice;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.contentRoot)
        LinearLayout mContentRoot;
        @InjectView(R.id.mprice_ll)
        RelativeLayout mprice_ll;

        /**
         * Per-small-unit price derived from the big-unit base price over the pack size, with 2
         * passed as Arith.div's third argument. Example: base_b "24" and convert_b "12" give 2.0.
         * It is used once the small-unit quantity reaches the pack size and no last small sale
         * price is set.
         */
        private Double price;
        /**
         * 1 means the small unit is selected and 2 the big unit. init always sets it, the radio
         * listener and text watcher change it, and save uses it to choose the stock limit and the
         * unit written back.
         */
        private int flag = 0;
        /**
         * The brand's list taken from the map passed in, so save can mirror the new values into
         * the list the adapter displays.
         */
        ArrayList<Product> ps;
        Context context;
        View view;
        Dialog dialog;

        Brand brand;
        Product product;
        ProductAdapter adapter;
        int ptype;
        /**
         * Activity entries of the product; setHuodong matches them by unit to fill the note and
         * possibly lock the price.
         */
        ArrayList<CxpBean> prostocklist;

        /**
         * The dialog is built non-cancelable, so only the sure and cancel buttons close it. ps is
         * looked up with the same Brand object the caller used, which has to be a key of the map
         * passed in.
         */
        public InputDialog(Context context, Brand brand, Product product,
                           ProductAdapter adapter,
                           HashMap<Brand, ArrayList<Product>> ps, int ptype) {
            this.ps = ps.get(brand);
            this.context = context;
            view = LayoutInflater.from(context).inflate(
                    R.layout.dialog_product_input, null);
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view)
                    .setCancelable(false).create();
            this.brand = brand;
            this.product = product;
            this.adapter = adapter;
            this.ptype = ptype;
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            prostocklist = product.getActivity();
            init();
        }

        void init() {


            // Computed before any branch below, because several price choices in init and in the
            // listeners fall back to it.
            price = Arith.div(Double.parseDouble(product
                            .getGoods_base_price_b()), Double.parseDouble(product
                            .getGoods_convert_b()),
                    2);

            mPrice.setFocusable(true); //普通数据,都可以编辑
            mName.setText(product.getName());
            // Shows the stock description and the pack size, where the pack size is convert_b.
            mStock.setText("可用库存：" + product.getStock_des() + "    包装量："
                    + product.getGoods_convert_b());

            // Zero shows as "0", and whole numbers lose the ".0" suffix, the same as in the list
            // rows.
            String s = product.getNum().toString();
            if (product.getNum() != null
                    && product.getNum().doubleValue() != 0) {
                if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                    mNum.setText(s.substring(0, s.indexOf(".")));
                } else {
                    mNum.setText(product.getNum() + "");
                }
            } else {
                mNum.setText("0");
            }
            // Splittable products get two radio buttons, tagged 1 (small unit) and 2 (big unit);
            // the tags are what the checked-change listener switches on.
            if (!product.getDetachable().equals("0") && !product.getGoods_unit_b().equals(product.getGoods_unit_s())) {

                final RadioButton tempButton = new RadioButton(context);
                addButton(tempButton, product.getGoods_unit_s());
                tempButton.setTag(1);
                final RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1, product.getGoods_unit_b());
                tempButton1.setTag(2);

                // No unit has been recorded yet, so unit_default decides: "0" preselects the small
                // unit. A small-unit quantity at or above the pack size prefers the saved price,
                // then the last small sale price, then the bulk price; below the pack size it
                // prefers the saved price, then the last small price, then the small base price.
                // Example: convert_b "12", quantity 12, no saved or last price shows 2.0 when
                // base_b is "24".
                if (product.getGoods_unit() == null) {
                    if (product.getUnit_default().equals("0")) {
                        tempButton.setChecked(true);

                        if (!StringUtils.isEmpty(mNum.getText().toString().trim()) && Double.parseDouble(mNum.getText().toString()) >= Double.parseDouble(product.getGoods_convert_b())) { // 散装数量大于包装转换数量
                            if (product.getPricesigle() == null) {
                                if (product.getLast_sale_price_s() == 0.0) {
                                    mPrice.setText(price + "");
                                } else {
                                    mPrice.setText(product.getLast_sale_price_s() + "");
                                }

                            } else {
                                mPrice.setText(product.getPricesigle());
                            }
                        } else {
                            if (product.getPricesigle() == null) {
                                if (product.getLast_sale_price_s() == 0.0) {
                                    mPrice.setText(product
                                            .getGoods_base_price_s());
                                } else {
                                    mPrice.setText(product
                                            .getLast_sale_price_s()
                                            + "");
                                }
                            } else {
                                mPrice.setText(product.getPricesigle());
                            }

                        }
                        // setHuodong runs after the price is filled in, so a type-2 activity for
                        // this unit can lock the field it just filled.
                        flag = 1;
                        setHuodong("1");

                        tempButton.setTextColor(Color.WHITE);
                        mBasePrice.setText("批发价:"
                                + product.getGoods_base_price_s() + "元");

                    } else {
                        tempButton1.setChecked(true);

                        if (product.getPricesigle() == null) {
                            if (product.getLast_sale_price_b() == 0.0) {
                                mPrice.setText(product
                                        .getGoods_base_price_b());
                            } else {
                                mPrice.setText(product
                                        .getLast_sale_price_b()
                                        + "");
                            }
                        } else {
                            mPrice.setText(product.getPricesigle());
                        }

                        setHuodong("2");

                        flag = 2;

                        tempButton1.setTextColor(Color.WHITE);
                        mBasePrice.setText("批发价:"
                                + product.getGoods_base_price_b() + "元");

                    }
                } else {
                    // A unit was chosen earlier ("1" small, otherwise big), so the same price
                    // rules apply with that unit preselected instead of unit_default.
                    if (product.getGoods_unit().equals("1")) {
                        tempButton.setChecked(true);

                        if (Double.parseDouble(mNum.getText().toString()) >= Double.parseDouble(product.getGoods_convert_b())) { // 散装数量大于包装转换数量
                            if (product.getPricesigle() == null) {
                                if (product.getLast_sale_price_s() == 0.0) {
                                    mPrice.setText(price + "");
                                } else {
                                    mPrice.setText(product.getLast_sale_price_s() + "");
                                }

                            } else {
                                mPrice.setText(product.getPricesigle());
                            }
                        } else {
                            if (product.getPricesigle() == null) {
                                if (product.getLast_sale_price_s() == 0.0) {
                                    mPrice.setText(product
                                            .getGoods_base_price_s());
                                } else {
                                    mPrice.setText(product
                                            .getLast_sale_price_s()
                                            + "");
                                }
                            } else {
                                mPrice.setText(product.getPricesigle());
                            }

                        }
                        flag = 1;
                        setHuodong("1");

                        tempButton.setTextColor(Color.WHITE);
                        mBasePrice.setText("批发价:"
                                + product.getGoods_base_price_s() + "元");

                    } else {
                        tempButton1.setChecked(true);

                        if (product.getPricesigle() == null) {
                            if (product.getLast_sale_price_b() == 0.0) {
                                mPrice.setText(product
                                        .getGoods_base_price_b());
                            } else {
                                mPrice.setText(product
                                        .getLast_sale_price_b()
                                        + "");
                            }
                        } else {
                            mPrice.setText(product.getPricesigle());
                        }
                        setHuodong("2");

                        flag = 2;

                        tempButton1.setTextColor(Color.WHITE);
                        mBasePrice.setText("批发价:"
                                + product.getGoods_base_price_b() + "元");

                    }
                }
                // On each switch, every button's text is reset to black and the checked one turned
                // white, then the price is recomputed. A saved price is reused only when it
                // belongs to the unit being switched to, that is when goods_unit matches.
                // Otherwise the last sale price for that unit is used, or the base price, or the
                // bulk price for small quantities at pack size. Example: price saved for unit "2",
                // switch to small at quantity 5 with convert_b 12 gives the last small price or
                // the small base price.
                mUnitGroup
                        .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                            @Override
                            public void onCheckedChanged(RadioGroup group,
                                                         int checkedId) {
                                RadioButton tempButton = (RadioButton) group
                                        .findViewById(checkedId);

                                // The tag is the Integer set when the buttons were created, so
                                // this cast holds for both buttons.
                                int tags = (Integer) tempButton.getTag();

                                for (int i = 0; i < group.getChildCount(); i++) {
                                    ((RadioButton) group.getChildAt(i))
                                            .setTextColor(Color.parseColor("#000000"));
                                }

                                tempButton.setTextColor(Color.WHITE);

                                switch (tags) {
                                    case 1:
                                        setHuodong("1");

                                        // An empty field or a lone "." would make parseDouble
                                        // throw, so both are excluded before comparing with the
                                        // pack size.
                                        if (!mNum.getText().toString().equals("") && !mNum.getText().toString().equals(".")
                                                && Double.parseDouble(mNum.getText().toString()) >= Double.parseDouble(product.getGoods_convert_b())) { // 散装数量大于包装转换数量
                                            if (product.getPricesigle() == null) {
                                                if (product.getLast_sale_price_s() == 0.0) {
                                                    mPrice.setText(price + "");
                                                } else {
                                                    mPrice.setText(product.getLast_sale_price_s() + "");
                                                }

                                            } else {
                                                if (product.getGoods_unit().equals("1")) {
                                                    mPrice.setText(product.getPricesigle());

                                                } else {
                                                    mPrice.setText(price + "");
                                                }
                                            }
                                        } else {
                                            if (product.getPricesigle() == null) {
                                                if (product.getLast_sale_price_s() == 0.0) {
                                                    mPrice.setText(product.getGoods_base_price_s());
                                                } else {
                                                    mPrice.setText(product.getLast_sale_price_s() + "");
                                                }
                                            } else {
                                                if (product.getGoods_unit().equals("1")) {
                                                    mPrice.setText(product.getPricesigle());
                                                } else {
                                                    if (product.getLast_sale_price_s() == 0.0) {
                                                        mPrice.setText(product.getGoods_base_price_s());
                                                    } else {
                                                        mPrice.setText(product.getLast_sale_price_s() + "");
                                                    }
                                                }
                                            }
                                        }

                                        flag = 1;

                                        mBasePrice.setText("批发价:"
                                                + product.getGoods_base_price_s()
                                                + "元");
                                        break;
                                    case 2:
                                        setHuodong("2");

                                        if (product.getPricesigle() == null) {
                                            if (product.getLast_sale_price_b() == 0.0) {
                                                mPrice.setText(product
                                                        .getGoods_base_price_b());
                                            } else {
                                                mPrice.setText(product
                                                        .getLast_sale_price_b()
                                                        + "");
                                            }
                                        } else {
                                            if (product.getGoods_unit().equals("2")) {
                                                mPrice.setText(product.getPricesigle());

                                            } else {
                                                if (product.getLast_sale_price_b() == 0.0) {
                                                    mPrice.setText(product.getGoods_base_price_b());
                                                } else {
                                                    mPrice.setText(product.getLast_sale_price_b() + "");
                                                }
                                            }
                                        }
                                        flag = 2;
                                        mBasePrice.setText("批发价:"
                                                + product.getGoods_base_price_b()
                                                + "元");
                                        break;
                                }
                            }
                        });
            } else {
                final RadioButton tempButton = new RadioButton(context);
                addButton(tempButton, product.getGoods_unit_b());
                tempButton.setChecked(true);
                flag = 2;

                setHuodong("2");

                if (product.getPricesigle() == null) {
                    if (product.getLast_sale_price_b() == 0.0) {
                        mPrice.setText(product.getGoods_base_price_b());
                    } else {
                        mPrice.setText(product
                                .getLast_sale_price_b()
                                + "");
                    }
                } else {
                    mPrice.setText(product.getPricesigle());
                }
                tempButton.setTextColor(Color.WHITE);
                mBasePrice.setText("批发价:" + product.getGoods_base_price_b() + "元");
            }

            // The weight units 斤 and 克 accept decimals; every other unit accepts whole numbers
            // only.
            if (product.getGoods_unit_s().equals("斤") || product.getGoods_unit_s().equals("克")) {
                mNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else {
                mNum.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            //编辑框增加监听，验证小数点后有几位
            mNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence str, int start, int before, int count) {
                    if (product.getGoods_unit_s().equals("斤") || product.getGoods_unit_s().equals("克")) {
                        String s = str.toString();
                        if (s.contains(".")) {
                            int index = s.indexOf(".");
                            //强制保留两位小数
                            if (index + 3 < s.length()) {
                                String stemp = s.substring(0, index + 3);
                                mNum.setText(stemp);
                                mNum.setSelection(stemp.length());
                            }
                        }
                    }

                    // Automatic price switching while typing applies only when no last sale price
                    // exists and the small unit is selectable. It never overrides the big unit,
                    // which is flag 2, nor a price saved for the small unit, as in the unit switch.
                    if (product.getLast_sale_price_s() > 0) {
                    } else {
                        if (!product.getDetachable().equals("0") && !product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                            if (flag!=2 && !("1".equals(product.getGoods_unit()) && product.getPricesigle() != null)){
                                // Example with convert_b "12" and base_b "24": typing 12 shows the
                                // bulk price 2.0, and editing back to 11 shows the small base
                                // price. flag becomes 1 in both cases.
                                if (!mNum.getText().toString().equals("") && !mNum.getText().toString().equals(".")
                                        && Double.parseDouble(mNum.getText().toString()) >= Double.parseDouble(product.getGoods_convert_b())) { // 散装数量大于包装转换数量

                                    mPrice.setText(price + "");

                                } else {

                                    mPrice.setText(product.getGoods_base_price_s());

                                }
                                flag = 1;
                            }

                        }
                    }


                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
        }

        /**
         * 按单位应用活动：填入活动说明（已有备注时用备注），活动类型为 2 时价格不可编辑
         */
        private void setHuodong(String type) {
            // Starts by unlocking the price field. Each activity whose goods_unit matches the type
            // then fills the note (the product's own note wins if present) and locks the price for
            // act_type "2". With several matches, the last one decides. With none, the note is
            // left as it was.
            mPrice.setFocusable(true);
            mPrice.setFocusableInTouchMode(true);
            mprice_ll.setBackgroundColor(context.getResources().getColor(R.color.white));
            for (int i = 0; prostocklist != null && i < prostocklist.size(); i++) {
                if (prostocklist.get(i).getGoods_unit().equals(type)) {
                    if (StringUtils.isEmpty(product.getGoods_note())) {
                        mContent.setText(prostocklist.get(i).getAct_des());
                    } else {
                        mContent.setText(product.getGoods_note());
                    }

                    if (prostocklist.get(i).getAct_type().equals("2")) {
                        mPrice.setFocusable(false);
                        mPrice.setFocusableInTouchMode(false);
                        mprice_ll.setBackgroundColor(context.getResources().getColor(R.color.base_gray));
                    } else {
                        mPrice.setFocusable(true);
                        mPrice.setFocusableInTouchMode(true);
                        mprice_ll.setBackgroundColor(context.getResources().getColor(R.color.white));
                    }

                }
            }
        }

        /**
         * 单位选择动态添加的样式
         */
        private void addButton(RadioButton tempButton, String goods_unit) {
            // Each button is 70 by 40 dp with a 10 dp left margin and 6 px on the other sides. The
            // empty ColorDrawable hides the radio circle so only the background drawable marks the
            // selection. Buttons are added in call order, small unit first.
            RadioGroup.LayoutParams lpn = new RadioGroup.LayoutParams(
                    SizeUtil.dpToPx(context, 70),
                    SizeUtil.dpToPx(context, 40));
            lpn.setMargins(SizeUtil.dpToPx(context, 10), 6, 6, 6);
            tempButton.setGravity(Gravity.CENTER);
            tempButton
                    .setBackgroundResource(R.drawable.product_dialog_unit_checkbox);
            tempButton.setButtonDrawable(new ColorDrawable());
            tempButton.setText(goods_unit);
            tempButton.setTextSize(16f);
            tempButton.setTextColor(Color.BLACK);
            mUnitGroup.addView(tempButton, lpn);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                // An empty quantity, a lone "." or an empty price closes the dialog without saving
                // anything.
                if (!TextUtils.isEmpty(mNum.getText().toString()) && !".".equals(mNum.getText().toString()) && !TextUtils.isEmpty(mPrice.getText().toString())) {
                    save();
                } else {
                    dialog.dismiss();
                }
            } else if (v.getId() == R.id.cancelBtn) {
                // Cancel closes the dialog without touching the product or upPros.
                dialog.dismiss();
            }
        }

        /**
         * A quantity of zero or less is replaced by "0" first, so it is stored as 0 and later
         * swept out of upPros. It is then checked against the stock of the selected unit: with
         * stock_b "5", entering 6 in the big unit shows a toast and keeps the dialog open.
         * Otherwise unit, note, price and quantity go to the product, matching rows in the brand's
         * list are updated, and upPros is upserted and pruned as in the adapter's save.
         */
        void save() {
            boolean ishave = false;
            if (Double.parseDouble(mNum.getText().toString()) <= 0) {
                mNum.setText("0");
            }
            if (flag == 1) {
                if (Double.parseDouble(mNum.getText().toString()) > Double
                        .parseDouble(product.getStock_s())) {

                    showToast("超出可用库存");
                    return;
                }
            } else if (flag == 2) {
                if (Double.parseDouble(mNum.getText().toString()) > Double
                        .parseDouble(product.getStock_b())) {

                    showToast("超出可用库存");
                    return;
                }
            }

            if (flag == 1) {
                product.setUnit(product.getGoods_unit_s());
                product.setGoods_unit("1");
            } else if (flag == 2) {
                product.setUnit(product.getGoods_unit_b());
                product.setGoods_unit("2");
            }
            product.setGoods_note(mContent.getText().toString().trim());
            product.setPricesigle(mPrice.getText().toString().trim());
            product.setNum(Double.parseDouble(mNum.getText().toString()));
            // Mirrors the values into every row of the brand list with the same goods id and
            // batch, so the list shows them even when the dialog's product is a separate object
            // from the displayed row.
            for (Product p : ps) {
                if (product.getId().equals(p.getId()) && product.getGoods_batch().equals(p.getGoods_batch())) {
                    p.setUnit(product.getUnit());
                    p.setPricesigle(product.getPricesigle());
                    p.setNum(product.getNum());
                    p.setGoods_unit(product.getGoods_unit());
                }
            }
            if (upPros != null && upPros.size() > 0) {
                for (ProductUp p : upPros) {
                    if (p.getGoods_id().equals(product.getId()) && product.getGoods_batch().equals(p.getGoods_batch())) {
                        setBean(p, product);
                        ishave = true;
                    }
                }
                if (!ishave) {
                    ProductUp p = new ProductUp();
                    setBean(p, product);
                    upPros.add(p);
                }
            } else {
                upPros = new ArrayList<ProductUp>();
                ProductUp p = new ProductUp();
                setBean(p, product);
                upPros.add(p);
            }
            if (upPros.size() != 0 && upPros != null) {
                Iterator<ProductUp> iterator = upPros.iterator();
                while (iterator.hasNext()) {
                    ProductUp pd = iterator.next();
                    if (Double.parseDouble(pd.getNumber()) <= 0) {
                        iterator.remove();// 移除数量为 0 的商品
                    }
                }
            }

            // The adapter refreshes before the dialog closes, so the row behind it already shows
            // the new quantity.
            adapter.notifyDataSetChanged();
            dialog.dismiss();
        }

        /**
         * Same copy as the adapter's setBean plus goods_note, so a note typed in this dialog
         * reaches the upload entry.
         */
        private void setBean(ProductUp p, Product product) {
            p.setGoods_id(product.getId());
            p.setSingleprice(product.getPricesigle());
            p.setUnit_name(product.getUnit());
            p.setNumber(product.getNum() + "");
            p.setGoods_name(product.getName());
            p.setGoods_spec(product.getSpec());
            p.setActivity(product.getActivity());
            p.setGoods_unit(product.getGoods_unit());
            p.setGoods_unit_s(product.getGoods_unit_s());
            p.setGoods_unit_b(product.getGoods_unit_b());
            p.setGoods_base_price_s(product.getGoods_base_price_s());
            p.setGoods_base_price_b(product.getGoods_base_price_b());
            p.setLast_sale_price_s(product.getLast_sale_price_s() + "");
            p.setLast_sale_price_b(product.getLast_sale_price_b() + "");
            p.setGoods_convert_b(product.getGoods_convert_b());
            p.setDetachable(product.getDetachable());
            p.setStock_des(product.getStock_des());
            p.setStock_s(product.getStock_s());
            p.setStock_b(product.getStock_b());
            p.setGoods_batch(product.getGoods_batch());
            p.setGoods_note(product.getGoods_note());
        }

        void show() {
            dialog.show();
        }
    }

    /**
     * Edit dialog for the side lists. The price is never editable here: the field is greyed and
     * unfocusable, and it always shows the base price of the selected unit. Saving writes the
     * unit, price, note and quantity to the product, then removes every entry of the given list
     * whose quantity is zero or less. No stock check is made.
     */
    static class CxpInputDialog implements View.OnClickListener {
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.stock)
        TextView mStock;
        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;
        @InjectView(R.id.price)
        EditText mPrice;
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.basePrice)
        TextView mBasePrice;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.contentRoot)
        LinearLayout mContentRoot;
        @InjectView(R.id.mprice_ll)
        RelativeLayout mprice_ll;
        private int flag = 0;
        Context context;
        View view;
        Dialog dialog;

        Brand brand;
        Product product;
        CxpAdapter adapter;
        /**
         * The activity's static side list for this section, pruned on save and handed back to the
         * adapter.
         */
        private ArrayList<Product> list;

        public CxpInputDialog(Context context, Product product,
                              CxpAdapter adapter,
                              ArrayList<Product> list) {
            this.context = context;
            view = LayoutInflater.from(context).inflate(
                    R.layout.dialog_product_input, null);
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view)
                    .setCancelable(false).create();
            this.product = product;
            this.adapter = adapter;
            this.list = list;
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            init();
        }

        /**
         * Unlike InputDialog, a zero quantity shows an empty field here, and the two-decimal
         * watcher is attached only for the weight units.
         */
        void init() {
            mName.setText(product.getName());
            if (!StringUtils.isEmpty(product.getGoods_note())) {
                mContent.setText(product.getGoods_note());
            }
            mStock.setText("可用库存：" + product.getStock_des() + "    包装量："
                    + product.getGoods_convert_b());
            /**
             * 判断若提及单位为斤和克
             */
            if (product.getGoods_unit_s().equals("斤")
                    || product.getGoods_unit_s().equals("克")) {
                mNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                //编辑框增加监听，验证小数点后有几位
                mNum.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence str, int start, int before, int count) {
                        String s = str.toString();
                        if (s.contains(".")) {
                            int index = s.indexOf(".");
                            //强制保留两位小数
                            if (index + 3 < s.length()) {
                                String stemp = s.substring(0, index + 3);
                                mNum.setText(stemp);
                                mNum.setSelection(stemp.length());
                            }
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            } else {
                mNum.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            /**
             * 数量小数处理---> 去除.0
             */
            String s = product.getNum().toString();
            if (product.getNum() != null
                    && product.getNum().doubleValue() != 0) {
                if (s.contains(".")) {
                    if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                        mNum.setText(s.substring(0, s.indexOf(".")));
                    } else {
                        mNum.setText(product.getNum() + "");
                    }
                } else {
                    mNum.setText(product.getNum() + "");
                }
            } else {
                mNum.setText("");
            }
            // The price is locked before the units are built, and no activity rule unlocks it in
            // this dialog.
            mprice_ll.setBackgroundColor(context.getResources().getColor(R.color.base_gray));
            mPrice.setFocusable(false);

            if (!product.getDetachable().equals("0") && !product.getGoods_unit_b().equals(product.getGoods_unit_s())) {

                final RadioButton tempButton = new RadioButton(context);
                addButton(tempButton, product.getGoods_unit_s());
                tempButton.setTag(1);
                final RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1, product.getGoods_unit_b());
                tempButton1.setTag(2);
                // goods_unit "1" preselects the small unit; any other value, including one set by
                // the selector, preselects the big unit.
                if (product.getGoods_unit().equals("1")) {
                    tempButton.setChecked(true);
                    flag = 1;

                    mPrice.setText(product.getGoods_base_price_s());
                    mBasePrice.setText("批发价:"
                            + product.getGoods_base_price_s() + "元");

                    tempButton.setTextColor(Color.WHITE);

                } else {
                    tempButton1.setChecked(true);
                    flag = 2;

                    mBasePrice.setText("批发价:"
                            + product.getGoods_base_price_b() + "元");
                    mPrice.setText(product.getGoods_base_price_b());

                    tempButton1.setTextColor(Color.WHITE);


                }
                mUnitGroup
                        .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                            @Override
                            public void onCheckedChanged(RadioGroup group,
                                                         int checkedId) {
                                RadioButton tempButton = (RadioButton) group
                                        .findViewById(checkedId);

                                int tags = (Integer) tempButton.getTag();

                                for (int i = 0; i < group.getChildCount(); i++) {
                                    ((RadioButton) group.getChildAt(i))
                                            .setTextColor(Color.parseColor("#000000"));
                                }

                                tempButton.setTextColor(Color.WHITE);

                                // Switching units only changes flag and the shown base price; no
                                // saved or last sale price is consulted here.
                                switch (tags) {
                                    case 1:
                                        flag = 1;
                                        mBasePrice.setText("批发价:"
                                                + product.getGoods_base_price_s()
                                                + "元");
                                        mPrice.setText(product
                                                .getGoods_base_price_s());
                                        break;
                                    case 2:
                                        flag = 2;
                                        mBasePrice.setText("批发价:"
                                                + product.getGoods_base_price_b()
                                                + "元");
                                        mPrice.setText(product
                                                .getGoods_base_price_b());
                                        break;
                                }
                            }
                        });
            } else {
                // Non-splittable products show just the big unit, fixed at flag 2.
                RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1, product.getGoods_unit_b());
                tempButton1.setChecked(true);
                mPrice.setText(product.getGoods_base_price_b());

                tempButton1.setTextColor(Color.WHITE);
                mBasePrice.setText("批发价:" + product.getGoods_base_price_b() + "元");
                flag = 2;
            }

            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);

        }

        /**
         * 单位选择动态添加的样式
         */
        private void addButton(RadioButton tempButton, String goods_unit) {
            RadioGroup.LayoutParams lpn = new RadioGroup.LayoutParams(
                    SizeUtil.dpToPx(context, 70),
                    SizeUtil.dpToPx(context, 40));
            lpn.setMargins(SizeUtil.dpToPx(context, 10), 6, 6, 6);
            tempButton.setGravity(Gravity.CENTER);
            tempButton
                    .setBackgroundResource(R.drawable.product_dialog_unit_checkbox);
            tempButton.setButtonDrawable(new ColorDrawable());
            tempButton.setText(goods_unit);
            tempButton.setTextSize(16f);
            tempButton.setTextColor(Color.BLACK);
            mUnitGroup.addView(tempButton, lpn);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                // An empty quantity or price closes the dialog without saving.
                if (!TextUtils.isEmpty(mNum.getText().toString()) && !TextUtils.isEmpty(mPrice.getText().toString())) {
                    save();
                } else {
                    dialog.dismiss();
                }
            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            }
        }

        /**
         * The unit and its base price are forced from flag, overriding any price the selector
         * returned. Example: flag 1 sets pricesigle to goods_base_price_s. Then every entry in the
         * list with quantity zero or less is removed, not just this product, so setting a quantity
         * of 0 drops the item from its section.
         */
        void save() {
            if (Double.parseDouble(mNum.getText().toString()) == 0) {

                mNum.setText("0");
            }
            if (flag == 1) {
                product.setUnit(product.getGoods_unit_s());
                product.setGoods_unit("1");
                product.setPricesigle(product.getGoods_base_price_s());
            } else if (flag == 2) {
                product.setUnit(product.getGoods_unit_b());
                product.setGoods_unit("2");
                product.setPricesigle(product.getGoods_base_price_b());
            }
            product.setGoods_note(mContent.getText().toString().trim());
            product.setNum(Double.parseDouble(mNum.getText().toString()));
            if (list.size() != 0 && list != null) {
                Iterator<Product> iterator = list.iterator();
                while (iterator.hasNext()) {
                    Product pd = iterator.next();
                    if (pd.getNum() <= 0) {
                        iterator.remove();// 移除数量为 0 的商品
                    }
                }
            }
            // The pruned list is handed to the adapter before the refresh, so removed items
            // disappear from the section.
            adapter.changeData(list);
            adapter.notifyDataSetChanged();
            dialog.dismiss();
        }

        void show() {
            dialog.show();
        }
    }

    /**
     * Read-only rows for the side lists: name plus batch and quantity, with the plus/minus
     * buttons, spec, last number and both divider views hidden. Editing goes through
     * CxpInputDialog on item click.
     */
    static class CxpAdapter extends BaseListAdapter<CxpAdapter.ViewHolder> {

        public CxpAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_product_cxp;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview,
                                     int position) {
            Product pro = (Product) datas.get(position);
            holder.name.setText(pro.getName());
            holder.spec.setVisibility(View.GONE);
            holder.price.setText(pro.getGoods_batch() + "");
            holder.price.setVisibility(View.VISIBLE);
            holder.lastNum.setVisibility(View.GONE);
            String s = pro.getNum().toString();
            // Same display rule as the main list: 0 shows "0", and whole numbers drop the ".0".
            if (pro.getNum() != null && pro.getNum().doubleValue() != 0) {
                if (s.contains(".")) {
                    if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                        holder.num.setText(s.substring(0, s.indexOf(".")));
                    } else {
                        holder.num.setText(pro.getNum() + "");
                    }
                } else {
                    holder.num.setText(pro.getNum() + "");
                }
            } else {
                holder.num.setText("0");
            }

            holder.cutsBtn.setVisibility(View.GONE);
            holder.addBtn.setVisibility(View.GONE);
            holder.top.setVisibility(View.GONE);
            holder.bottom.setVisibility(View.GONE);
        }

        /**
         * Binds the side-list row views; BaseListAdapter creates it through onCreatViewHolder.
         */
        static class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.name)
            TextView name;
            @InjectView(R.id.spec)
            TextView spec;
            @InjectView(R.id.price)
            TextView price;
            @InjectView(R.id.num)
            TextView num;
            @InjectView(R.id.lastNum)
            TextView lastNum;
            @InjectView(R.id.child)
            LinearLayout child;
            // 增加按钮
            @InjectView(R.id.addBtn)
            ImageButton addBtn;
            // 减少按钮
            @InjectView(R.id.cutsBtn)
            ImageButton cutsBtn;
            @InjectView(R.id.topview)
            View top;
            @InjectView(R.id.bottomview)
            View bottom;

            public ViewHolder(View view) {
                super(view);
            }

        }

    }

    /**
     * The request code picks the section. For each returned ProductUp, existing entries with the
     * same goods id and batch are removed, and a Product rebuilt from the returned fields is
     * appended. Example: a list holding A/b1 at 2, given A/b1 at 5, ends with a single A/b1 at 5
     * at the end.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SELECT) {
            ArrayList<ProductUp> temps = data.getParcelableArrayListExtra("pros");
            if (temps != null) {
                for (ProductUp p : temps) {
                    if (list_cxp.size() != 0 && list_cxp != null) {
                        Iterator<Product> iterator = list_cxp.iterator();
                        while (iterator.hasNext()) {
                            Product pd = iterator.next();
                            if (p.getGoods_id().equals(pd.getId()) && p.getGoods_batch().equals(pd.getGoods_batch())) {
                                iterator.remove();// 移除已存在的同批次商品
                            }
                        }
                    }
                    Product pp = new Product();
                    pp.setName(p.getGoods_name());
                    pp.setId(p.getGoods_id());
                    pp.setUnit(p.getUnit_name());
                    pp.setPricesigle(p.getSingleprice());
                    pp.setNum(Double.parseDouble(p.getNumber()));
                    pp.setSpec(p.getGoods_spec());
                    pp.setGoods_unit_b(p.getGoods_unit_b());
                    pp.setGoods_unit_s(p.getGoods_unit_s());
                    pp.setGoods_unit(p.getGoods_unit());
                    pp.setActivity(p.getActivity());
                    pp.setDetachable(p.getDetachable());
                    pp.setGoods_convert_b(p.getGoods_convert_b());
                    pp.setStock_s(p.getStock_s());
                    pp.setStock_des(p.getStock_des());
                    pp.setStock_b(p.getStock_b());
                    pp.setGoods_base_price_s(p.getGoods_base_price_s());
                    pp.setGoods_base_price_b(p.getGoods_base_price_b());
                    // Both last sale prices are parsed only when the small one is non-null;
                    // otherwise they keep the new Product's defaults.
                    if (p.getLast_sale_price_s() != null) {
                        pp.setLast_sale_price_s(Double.parseDouble(p.getLast_sale_price_s()));
                        pp.setLast_sale_price_b(Double.parseDouble(p.getLast_sale_price_b()));
                    }
                    pp.setGoods_batch(p.getGoods_batch());
                    pp.setGoods_note(p.getGoods_note());
                    list_cxp.add(pp);
                }
                cxpAdapter.changeData(list_cxp);
                setListViewHeightBasedOnChildren(cxList);

            }
        } else if (resultCode == Activity.RESULT_OK
                && requestCode == REQUEST_CODE_SELECT1) {
            ArrayList<ProductUp> temps = data
                    .getParcelableArrayListExtra("pros");
            if (temps != null) {
                for (ProductUp p : temps) {
                    if (list_djp.size() != 0 && list_djp != null) {
                        Iterator<Product> iterator = list_djp.iterator();
                        while (iterator.hasNext()) {
                            Product pd = iterator.next();
                            if (p.getGoods_id().equals(pd.getId()) && p.getGoods_batch().equals(pd.getGoods_batch())) {
                                iterator.remove();// 移除已存在的同批次商品
                            }
                        }
                    }
                    Product pp = new Product();
                    pp.setName(p.getGoods_name());
                    pp.setId(p.getGoods_id());
                    pp.setUnit(p.getUnit_name());
                    pp.setPricesigle(p.getSingleprice());
                    pp.setNum(Double.parseDouble(p.getNumber()));
                    pp.setSpec(p.getGoods_spec());
                    pp.setGoods_unit_b(p.getGoods_unit_b());
                    pp.setGoods_unit_s(p.getGoods_unit_s());
                    pp.setGoods_unit(p.getGoods_unit());
                    pp.setActivity(p.getActivity());
                    pp.setDetachable(p.getDetachable());
                    pp.setGoods_convert_b(p.getGoods_convert_b());
                    pp.setStock_s(p.getStock_s());
                    pp.setStock_des(p.getStock_des());
                    pp.setStock_b(p.getStock_b());
                    pp.setGoods_base_price_s(p.getGoods_base_price_s());
                    pp.setGoods_base_price_b(p.getGoods_base_price_b());
                    if (p.getLast_sale_price_s() != null) {
                        pp.setLast_sale_price_s(Double.parseDouble(p
                                .getLast_sale_price_s()));
                        pp.setLast_sale_price_b(Double.parseDouble(p
                                .getLast_sale_price_b()));
                    }
                    pp.setGoods_batch(p.getGoods_batch());
                    pp.setGoods_note(p.getGoods_note());
                    list_djp.add(pp);
                }

                djpAdapter.changeData(list_djp);
                setListViewHeightBasedOnChildren(djList);
            }

        } else if (resultCode == Activity.RESULT_OK
                && requestCode == REQUEST_CODE_SELECT2) {
            ArrayList<ProductUp> temps = data.getParcelableArrayListExtra("pros");
            if (temps != null) {
                for (ProductUp p : temps) {
                    if (list_clp.size() != 0 && list_clp != null) {
                        Iterator<Product> iterator = list_clp.iterator();
                        while (iterator.hasNext()) {
                            Product pd = iterator.next();
                            if (p.getGoods_id().equals(pd.getId()) && p.getGoods_batch().equals(pd.getGoods_batch())) {
                                iterator.remove();// 移除已存在的同批次商品
                            }
                        }
                    }

                    Product pp = new Product();
                    pp.setName(p.getGoods_name());
                    pp.setId(p.getGoods_id());
                    pp.setUnit(p.getUnit_name());
                    pp.setPricesigle(p.getSingleprice());
                    pp.setNum(Double.parseDouble(p.getNumber()));
                    pp.setSpec(p.getGoods_spec());
                    pp.setGoods_unit_b(p.getGoods_unit_b());
                    pp.setGoods_unit_s(p.getGoods_unit_s());
                    pp.setGoods_unit(p.getGoods_unit());
                    pp.setActivity(p.getActivity());
                    pp.setDetachable(p.getDetachable());
                    pp.setGoods_convert_b(p.getGoods_convert_b());
                    pp.setStock_s(p.getStock_s());
                    pp.setStock_des(p.getStock_des());
                    pp.setStock_b(p.getStock_b());
                    pp.setGoods_base_price_s(p.getGoods_base_price_s());
                    pp.setGoods_base_price_b(p.getGoods_base_price_b());
                    if (p.getLast_sale_price_s() != null) {
                        pp.setLast_sale_price_s(Double.parseDouble(p
                                .getLast_sale_price_s()));
                        pp.setLast_sale_price_b(Double.parseDouble(p
                                .getLast_sale_price_b()));
                    }
                    pp.setGoods_batch(p.getGoods_batch());
                    pp.setGoods_note(p.getGoods_note());
                    list_clp.add(pp);
                }

                clpAdapter.changeData(list_clp);
                setListViewHeightBasedOnChildren(clList);
            }

        } else if (resultCode == ScanActivity.RESULT_SCAN && requestCode == 555) {
            String code = data.getStringExtra("result");
            getGoodsForSearch(code);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The home item closes the screen the same way as the header's back text.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Typing does not search; only afterTextChanged acts. Once the text is empty, the browse data
     * comes back, every group is collapsed and search mode ends.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(android.text.Editable s) {
            if (etSearch.getText().toString().length() > 0) {
                ivClear.setVisibility(View.VISIBLE);
            } else {
                ivClear.setVisibility(View.INVISIBLE);
                productAdapter.setData(brands, products);
                // Groups are collapsed by the browse count, because the adapter already points at
                // brands again.
                for (int i = 0; i < brands.size(); i++) {
                    mList.collapseGroup(i);
                }
                issearch = false;
                setListViewHeightBasedOnChildren(mList);
            }

        }
    };

    /**
     * Setting the text to empty also fires the watcher's restore path, so the restore runs twice
     * with the same result.
     */
    @OnClick(R.id.iv_clear)
    void clear() {
        etSearch.setText("");
        productAdapter.setData(brands, products);
        for (int i = 0; i < brands.size(); i++) {
            mList.collapseGroup(i);
        }
        issearch = false;
        setListViewHeightBasedOnChildren(mList);
    }

    @OnClick(2131493114)
    void search() {
        // An empty keyword only shows a toast. Otherwise the progress bar is shown here, and
        // getGoodsForSearch's onFinish hides it.
        if (etSearch.getText().toString().length() == 0) {
            showToast("关键字不能为空");
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
            getGoodsForSearch(etSearch.getText().toString());
        }
    }

    /**
     * Searches this shop's sale goods by keyword or scanned code. On success, each result group
     * becomes a new Brand in brands1 with its goods in products2, the adapter switches to them,
     * groups are collapsed and issearch is set. On an error code, the list is emptied with
     * setData(null, null) and issearch keeps its old value.
     */
    private void getGoodsForSearch(String word) {

        NetApi.getGoodsListForSearchSale(context, word, mShop.getId(), "1",
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                        if (baseResp.getError() == -1) {
                            /**
                             * 根据销售端搜索数据制造brands,products
                             */
                            brands1 = new ArrayList<Brand>();
                            products2 = new HashMap<Brand, ArrayList<Product>>();

                            GetSearch search = JsonUtil.fromJson(responseInfo.result, GetSearch.class);
                            // A group whose goods list is null is still added and shows as empty,
                            // because getChildrenCount treats a null list as zero children.
                            for (int i = 0; i < search.getData().size(); i++) {
                                String brand_name = search.getData().get(i).getBrand_name();
                                String brand_id = search.getData().get(i).getBrand_id();
                                Brand brand = new Brand();
                                brand.setName(brand_name);
                                brand.setId(brand_id);
                                ArrayList<Product> products = search.getData().get(i).getGoods();
                                brands1.add(brand);
                                products2.put(brand, products);
                            }
                            productAdapter.setData(brands1, products2);
                            for (int i = 0; i < brands1.size(); i++) {
                                mList.collapseGroup(i);
                            }
                            issearch = true;
                            setListViewHeightBasedOnChildren(mList);

                        } else {
                            showToast(baseResp.getMsg());
                            productAdapter.setData(null, null);
                            setListViewHeightBasedOnChildren(mList);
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

    @OnClick(2131493113)
    public void scan() {
        // Request code 555 is what onActivityResult matches to run the search with the scanned
        // code.
        Intent intent = new Intent(context, ScanActivity.class);
        startActivityForResult(intent, 555);

    }

    /**
     * 提交按钮
     */
    @OnClick(R.id.submitBtn)
    public void clickSubmitBtn() {

        // Each side list is copied into its own ProductUp list; an empty or null section sends an
        // empty list. upPros goes as is under "pros", so the confirm screen receives the same list
        // instance these screens keep filling.
        ArrayList<ProductUp> cxp_pros = new ArrayList<ProductUp>();
        ArrayList<ProductUp> djp_pros = new ArrayList<ProductUp>();
        ArrayList<ProductUp> clp_pros = new ArrayList<ProductUp>();
        if (list_cxp != null && list_cxp.size() > 0) {

            for (Product pro : list_cxp) {
                ProductUp p = new ProductUp();
                p.setGoods_id(pro.getId());
                p.setSingleprice(pro.getPricesigle());
                p.setUnit_name(pro.getUnit());
                p.setNumber(pro.getNum() + "");
                p.setGoods_name(pro.getName());
                p.setGoods_spec(pro.getSpec());
                p.setGoods_unit_s(pro.getGoods_unit_s());
                p.setGoods_unit_b(pro.getGoods_unit_b());
                p.setGoods_unit(pro.getGoods_unit());
                p.setGoods_convert_b(pro.getGoods_convert_b());
                p.setDetachable(pro.getDetachable());
                p.setStock_s(pro.getStock_s());
                p.setStock_b(pro.getStock_b());
                p.setStock_des(pro.getStock_des());
                p.setGoods_base_price_s(pro.getGoods_base_price_s());
                p.setGoods_base_price_b(pro.getGoods_base_price_b());
                p.setLast_sale_price_s(pro.getLast_sale_price_s() + "");
                p.setLast_sale_price_b(pro.getLast_sale_price_b() + "");
                p.setGoods_batch(pro.getGoods_batch());
                p.setActivity(pro.getActivity());
                p.setGoods_note(pro.getGoods_note());
                cxp_pros.add(p);
            }
        }
        if (list_djp != null && list_djp.size() > 0) {

            for (Product pro : list_djp) {
                ProductUp p = new ProductUp();
                p.setGoods_id(pro.getId());
                p.setSingleprice(pro.getPricesigle());
                p.setUnit_name(pro.getUnit());
                p.setNumber(pro.getNum() + "");
                p.setGoods_name(pro.getName());
                p.setGoods_spec(pro.getSpec());
                p.setGoods_unit_s(pro.getGoods_unit_s());
                p.setGoods_unit_b(pro.getGoods_unit_b());
                p.setGoods_unit(pro.getGoods_unit());
                p.setGoods_convert_b(pro.getGoods_convert_b());
                p.setDetachable(pro.getDetachable());
                p.setStock_s(pro.getStock_s());
                p.setStock_b(pro.getStock_b());
                p.setStock_des(pro.getStock_des());
                p.setGoods_base_price_s(pro.getGoods_base_price_s());
                p.setGoods_base_price_b(pro.getGoods_base_price_b());
                p.setLast_sale_price_s(pro.getLast_sale_price_s() + "");
                p.setLast_sale_price_b(pro.getLast_sale_price_b() + "");
                p.setGoods_batch(pro.getGoods_batch());
                p.setActivity(pro.getActivity());
                p.setGoods_note(pro.getGoods_note());
                djp_pros.add(p);
            }
        }
        if (list_clp != null && list_clp.size() > 0) {

            for (Product pro : list_clp) {
                ProductUp p = new ProductUp();
                p.setGoods_id(pro.getId());
                p.setSingleprice(pro.getPricesigle());
                p.setUnit_name(pro.getUnit());
                p.setNumber(pro.getNum() + "");
                p.setGoods_name(pro.getName());
                p.setGoods_spec(pro.getSpec());
                p.setGoods_unit_s(pro.getGoods_unit_s());
                p.setGoods_unit_b(pro.getGoods_unit_b());
                p.setGoods_unit(pro.getGoods_unit());
                p.setGoods_convert_b(pro.getGoods_convert_b());
                p.setDetachable(pro.getDetachable());
                p.setStock_s(pro.getStock_s());
                p.setStock_b(pro.getStock_b());
                p.setStock_des(pro.getStock_des());
                p.setGoods_base_price_s(pro.getGoods_base_price_s());
                p.setGoods_base_price_b(pro.getGoods_base_price_b());
                // The clp copy sets the same fields as the other two sections, only in a different
                // order.
                p.setGoods_batch(pro.getGoods_batch());

                p.setLast_sale_price_s(pro.getLast_sale_price_s() + "");
                p.setLast_sale_price_b(pro.getLast_sale_price_b() + "");
                p.setActivity(pro.getActivity());
                p.setGoods_note(pro.getGoods_note());
                clp_pros.add(p);
            }
        }

        // The confirm screen receives type 1, the shop and the four lists. No check is made here
        // that any line was chosen.
        Intent intent = new Intent(context, ProductListSureNewActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("shop", mShop);
        intent.putParcelableArrayListExtra("pros", upPros);

        intent.putParcelableArrayListExtra("cxps", cxp_pros);
        intent.putParcelableArrayListExtra("djps", djp_pros);
        intent.putParcelableArrayListExtra("clps", clp_pros);
        startActivity(intent);

    }

}
