/*
 * Lets the user pick goods for a return. Brands load as expandable groups, and each brand's
 * products are fetched the first time its group is expanded. A keyword or scanned-code search
 * swaps the shown groups for a separate result set until the search box is cleared. The type extra
 * picks the mode. In types 1 and 2, quantities are edited with the row buttons or in InputDialog;
 * both upsert lines into the shared temps list, keyed by goods id and batch, and the submit button
 * returns that list. In types 3 and 4, tapping a product opens ProductReturnOrderListActivity, and
 * its result is forwarded to the caller unchanged. The issearch flag decides which pair of
 * brand/product collections a click position refers to.
 */
package com.belraro.zdb.view.sale.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.belraro.zdb.bean.CxpBean;
import com.belraro.zdb.bean.GetProduct;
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

/**
 * The brand list, the product map and temps are shared by the activity, ProductAdapter and
 * InputDialog. Nothing here moves work off the main thread, so all three are changed only from UI
 * callbacks and request callbacks.
 */
public class ReturnGoodsSelectNewActivity extends BaseActivity {
    @InjectView(R.id.list)
    FloatingGroupExpandableListView mList;
    @InjectView(R.id.price)
    TextView mPrice;
    @InjectView(R.id.units)
    TextView mUnits;
    @InjectView(R.id.spec)
    TextView spec;
    @InjectView(R.id.submitBtn)
    Button mSubmitBtn;
    @InjectView(R.id.tab_num)
    TextView mTab_num;
    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.et_search)
    EditText etSearch;
    @InjectView(R.id.iv_clear)
    ImageView ivClear;
    /**
     * Full brand list from the server. getBrandList replaces this list object, so ProductAdapter
     * receives it again through setData instead of keeping the empty list created in initView.
     */
    private ArrayList<Brand> brands;
    /**
     * Maps each Brand to its loaded products, and an empty list marks a brand not loaded yet.
     * Brand does not override equals or hashCode, so lookups only work with the same Brand
     * instances that are held in brands.
     */
    private HashMap<Brand, ArrayList<Product>> products;
    private ProductAdapter productAdapter;
    /**
     * Customer id, taken from the extra named mshop. It is sent with the brand request and with
     * the type 3/4 product and search requests.
     */
    private String cust_id;
    boolean iscxp;
    /**
     * Mode from the launching intent, default 0. Values 1 and 2 use the shop-based endpoints and
     * in-place quantity editing. Values 3 and 4 use the customer-based endpoints and open the
     * order list screen. For any other value getBrandList sends no request.
     */
    int type;
    /**
     * Its id and ct_id are read for type 1/2 requests, so it must be present in those modes or
     * those calls fail with a NullPointerException.
     */
    private Shop mShop;
    /**
     * Return lines built in types 1 and 2, with at most one entry per goods id and batch once they
     * have been merged. Lines whose number parses to zero or less are swept out after each save.
     */
    ArrayList<ProductUp> temps;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_return_goods_select;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The shared header layout is relabelled so that its price and spec columns head the batch
        // and packing-quantity values that each row shows in those slots. The units column is
        // hidden.
        mPrice.setText("批号");
        spec.setText("包装量");
        mUnits.setVisibility(View.GONE);
        // Only types 1 and 2 build lines on this screen, so in any other mode the count tab and
        // the submit button are hidden.
        type = getIntent().getIntExtra("type", 0);
        if (!(type == 1 || type == 2)) {
            mTab_num.setVisibility(View.GONE);
            mSubmitBtn.setVisibility(View.GONE);
        }
        cust_id = getIntent().getStringExtra("mshop");
        mShop = getIntent().getParcelableExtra("shop");
        temps = new ArrayList<>();
        iscxp = getIntent().getBooleanExtra("cxp", false);
        products = new HashMap<>();
        brands = new ArrayList<>();
        // The adapter starts on the same empty collections that are created just above. Until
        // getBrandList succeeds the list shows nothing.
        productAdapter = new ProductAdapter(brands, products);
        // FloatingGroupExpandableListView takes its adapter through this wrapper rather than using
        // the adapter directly.
        WrapperExpandableListAdapter wrapperAdapter = new WrapperExpandableListAdapter(productAdapter);
        mList.setAdapter(wrapperAdapter);
        getBrandList();
        if (type == 1 || type == 2) {
            // Types 1 and 2 edit a product's line in a dialog. The positions index whichever
            // collections the adapter is showing at that moment, so the source is chosen by
            // issearch.
            mList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    if (!issearch) {
                        Brand brand = brands.get(groupPosition);
                        InputDialog dialog = new InputDialog(context, products.get(brand).get(childPosition), productAdapter);
                        dialog.show();
                    } else {
                        Brand brand = tempBrands.get(groupPosition);
                        InputDialog dialog = new InputDialog(context, tempProducts.get(brand).get(childPosition), productAdapter);
                        dialog.show();
                    }
                    // Returning false leaves the click unconsumed, so the list view's own default
                    // child-click handling still runs after the dialog opens.
                    return false;
                }
            });
        } else {
            // Types 3 and 4 hand the tapped product to ProductReturnOrderListActivity with request
            // code 1, and onActivityResult forwards whatever that screen returns.
            mList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    Product product;
                    if (!issearch) {
                        Brand brand = brands.get(groupPosition);
                        product = products.get(brand).get(childPosition);
                    } else {
                        Brand brand = tempBrands.get(groupPosition);
                        product = tempProducts.get(brand).get(childPosition);
                    }
                    Intent intent = new Intent(context, ProductReturnOrderListActivity.class);
                    // The cast requires Product to implement Parcelable at runtime, or a
                    // ClassCastException is thrown here.
                    intent.putExtra("product", (Parcelable) product);
                    intent.putExtra("type", type);
                    startActivityForResult(intent, 1);
                    return false;
                }
            });
        }

        // Products are loaded lazily when a group is expanded. An empty list is the "not loaded"
        // marker, so a brand whose server list came back empty is requested again on each later
        // expansion. Search results are never loaded this way, because they arrive already
        // grouped.
        mList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                if (!issearch) {
                    //判断集合长度，长度为0则是没数据，加载。
                    int productSize = products.get(brands.get(groupPosition)).size();
                    if (productSize == 0) {
                        getProduceList(brands.get(groupPosition));
                    }
                }

                // Called after each expand and collapse, as after each data swap, so the list is
                // re-measured whenever the number of visible rows changes.
                setListViewHeightBasedOnChildren(mList);
            }
        });
        mList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                setListViewHeightBasedOnChildren(mList);
            }
        });
        etSearch.addTextChangedListener(watcher);
    }

    /**
     * True while the adapter shows tempBrands/tempProducts from a search. It routes click
     * positions to those collections and stops the expand listener from fetching per brand.
     */
    private boolean issearch = false;
    /**
     * Typing does not search; the search button or a scan starts it. The watcher only reacts when
     * the box becomes empty. It then restores the full data, collapses the groups and leaves
     * search mode.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (etSearch.getText().toString().length() > 0) {
                ivClear.setVisibility(View.VISIBLE);
            } else {

                ivClear.setVisibility(View.INVISIBLE);
                // setData notifies the adapter itself, so the collapse loop below works on the
                // restored groups.
                productAdapter.setData(brands, products);
                // Collapsing by index clears any expanded state left over from the search results,
                // which may have had a different number of groups.
                for (int i = 0; i < brands.size(); i++) {
                    mList.collapseGroup(i);
                }
                issearch = false;
                setListViewHeightBasedOnChildren(mList);
            }
        }
    };

    /**
     * Fetches one brand's products into the products map, using a shop-based endpoint for types
     * 1/2 and a customer-based one for types 3/4. The progress bar is shown here and hidden in
     * onFinish.
     */
    private void getProduceList(final Brand brand) {
        mProgressBar.setVisibility(View.VISIBLE);
        if (type == 1 || type == 2) {
            NetApi.getGoodsList(context, brand.getId(), mShop.getId(), mShop.getCt_id(), "0", new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                    // The body is parsed twice: first as BaseResp to read the status, where -1
                    // means success, and then as GetProduct for the data.
                    BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                    if (baseResp.getError() == -1) {
                        GetProduct data = JsonUtil.fromJson(responseInfo.result, GetProduct.class);
                        ArrayList<Product> pro = data.getData();
                        // A null data list is stored as an empty list, because the expand listener
                        // calls size() on this map entry.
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
        } else if (type == 3 || type == 4) {
            // In search mode no request is sent for types 3/4, and the progress bar is hidden at
            // once since no onFinish will run.
            if (issearch) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                // The current text of the search box is sent along as an extra filter, even though
                // the user has not run a search with it.
                NetApi.getGoodsLists(context, brand.getId(), cust_id, etSearch.getText().toString(), new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                        // Unlike the type 1/2 branch, the status is read straight from the
                        // GetProduct parse.
                        GetProduct data = JsonUtil.fromJson(responseInfo.result, GetProduct.class);
                        if (data.getError() == -1) {
                            ArrayList<Product> pro = data.getData();
                            products.put(brand, pro == null ? new ArrayList<Product>() : pro);
                            productAdapter.notifyDataSetChanged();
                            setListViewHeightBasedOnChildren(mList);
                        } else {
                            showToast(data.getMsg());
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
    }

    /**
     * Loads the brand groups. Types 3/4 pass "2" and types 1/2 pass an empty string as the second
     * argument, with the company id and cust_id. On success the brands field is replaced, each
     * brand gets an empty product list, and both are pushed into the adapter.
     */
    private void getBrandList() {
        mProgressBar.setVisibility(View.VISIBLE);
        if (type == 3 || type == 4) {
            NetApi.getBrandList(context, SDApp.getCompanyId(), "2", cust_id, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                    BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                    if (baseResp.getError() == -1) {
                        GetBrand brand = JsonUtil.fromJson(responseInfo.result, GetBrand.class);
                        // The field is reassigned rather than filled in, so the text watcher and
                        // clear() will restore this new list.
                        brands = brand.getData();
                        for (Brand temp : brands) {
                            products.put(temp, new ArrayList<Product>());
                        }
                        // setData notifies as well, so the notifyDataSetChanged that follows
                        // repeats that notification.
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
        } else if (type == 1 || type == 2) {
            NetApi.getBrandList(context, SDApp.getCompanyId(), "", cust_id, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                    BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                    if (baseResp.getError() == -1) {
                        GetBrand brand = JsonUtil.fromJson(responseInfo.result, GetBrand.class);
                        brands = brand.getData();
                        for (Brand temp : brands) {
                            products.put(temp, new ArrayList<Product>());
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

    }

    /**
     * Request code 1 comes from the type 3/4 product tap. Its RESULT_OK payload, the pros list, is
     * passed through with this screen's type and the screen closes. Request code 777 comes from
     * scan(), and the scanned text runs the same search as a typed keyword.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The forwarded list comes from the next screen, not from temps, so lines edited here
            // are not part of this result.
            ArrayList<ProductUp> temp = data.getParcelableArrayListExtra("pros");
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("pros", temp);
            intent.putExtra("type", type);
            setResult(RESULT_OK, intent);
            finish();
        } else if (resultCode == ScanActivity.RESULT_SCAN && requestCode == 777) {
            String code = data.getStringExtra("result");
            getGoodsForSearch(code);
        }
        // The base class sees every result, including the two cases handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Search result data. A new Brand object is built for each result group, so this map only
     * resolves keys taken from tempBrands.
     */
    ArrayList<Brand> tempBrands;
    HashMap<Brand, ArrayList<Product>> tempProducts;

    /**
     * Runs a keyword or barcode search for the current mode and shows the grouped results in place
     * of the brand list. On success it builds fresh tempBrands/tempProducts, swaps them into the
     * adapter, collapses the groups and sets issearch. On an error status it shows the message and
     * empties the list.
     */
    private void getGoodsForSearch(String code) {
        if (type == 3 || type == 4) {
            NetApi.getGoodsListForSearch(context, cust_id, code, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                    if (baseResp.getError() == -1) {
                        tempBrands = new ArrayList<Brand>();
                        tempProducts = new HashMap();
                        // The search response has the same shape as the one ProductListNewActivity
                        // parses, so its GetSearch type is reused here.
                        ProductListNewActivity.GetSearch search = JsonUtil.fromJson(responseInfo.result, ProductListNewActivity.GetSearch.class);
                        for (int i = 0; i < search.getData().size(); i++) {
                            String brand_name = search.getData().get(i).getBrand_name();
                            String brand_id = search.getData().get(i).getBrand_id();
                            Brand brand = new Brand();
                            brand.setName(brand_name);
                            brand.setId(brand_id);
                            // The goods list is stored as returned and may be null.
                            // getChildrenCount turns null into zero children, so such a group
                            // shows no rows.
                            ArrayList<Product> products = search.getData().get(i).getGoods();
                            tempBrands.add(brand);
                            tempProducts.put(brand, products);
                        }
                        productAdapter.setData(tempBrands, tempProducts);
                        // The results arrive already grouped, so the groups start collapsed and
                        // the user expands them without a further request.
                        for (int i = 0; i < tempBrands.size(); i++) {
                            mList.collapseGroup(i);
                        }
                        issearch = true;
                        setListViewHeightBasedOnChildren(mList);
                    } else {
                        showToast(baseResp.getMsg());
                        // With null data getGroupCount returns zero, so the list becomes empty.
                        // issearch keeps its previous value.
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
        } else if (type == 1 || type == 2) {
            // Types 1 and 2 search through the sale endpoint scoped to the shop id, with the same
            // "0" argument that getProduceList sends for these types.
            NetApi.getGoodsListForSearchSale(context, code, mShop.getId(), "0", new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                    if (baseResp.getError() == -1) {
                        tempBrands = new ArrayList<Brand>();
                        tempProducts = new HashMap();
                        ProductListNewActivity.GetSearch search = JsonUtil.fromJson(responseInfo.result, ProductListNewActivity.GetSearch.class);
                        for (int i = 0; i < search.getData().size(); i++) {
                            String brand_name = search.getData().get(i).getBrand_name();
                            String brand_id = search.getData().get(i).getBrand_id();
                            Brand brand = new Brand();
                            brand.setName(brand_name);
                            brand.setId(brand_id);
                            ArrayList<Product> products = search.getData().get(i).getGoods();
                            tempBrands.add(brand);
                            tempProducts.put(brand, products);
                        }
                        productAdapter.setData(tempBrands, tempProducts);
                        for (int i = 0; i < tempBrands.size(); i++) {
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

    }

    @OnClick(R.id.iv_clear)
    void clear() {
        // Emptying the box fires the watcher, which already restores the data and collapses the
        // groups. The lines below then repeat the restore.
        etSearch.setText("");
        productAdapter.setData(brands, products);
        issearch = false;
        setListViewHeightBasedOnChildren(mList);
    }

    /**
     * An empty keyword only shows a message and sends nothing. Otherwise the progress bar is shown
     * here, because getGoodsForSearch hides it in onFinish but never shows it itself.
     */
    @OnClick(R.id.ib_search_btn)
    void search() {
        if (etSearch.getText().toString().length() == 0) {
            showToast("关键字不能为空");
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
            getGoodsForSearch(etSearch.getText().toString());
        }
    }

    /**
     * The request code 777 must match the check in onActivityResult for the scanned code to be
     * searched.
     */
    @OnClick(R.id.ib_scan)
    public void scan() {
        Intent intent = new Intent(context, ScanActivity.class);
        startActivityForResult(intent, 777);
    }

    /**
     * Two-level adapter: groups are Brand objects, and each group's children are looked up in the
     * map by that Brand instance. It holds its own references, which setData switches between the
     * full data and the search data. In types 1/2 it also edits quantities and saves lines into
     * temps.
     */
    class ProductAdapter extends BaseExpandableListAdapter {
        ArrayList<Brand> brands;
        HashMap<Brand, ArrayList<Product>> products;
        int[] color = new int[]{0xffe6e6e6, 0xfffafafa};

        public ProductAdapter(ArrayList<Brand> brands, HashMap<Brand, ArrayList<Product>> products) {
            this.brands = brands;
            this.products = products;
        }

        /**
         * Passing null for both collections empties the list. getGroupCount guards against null
         * brands, so the child methods are not reached for a list with no groups.
         */
        public void setData(ArrayList<Brand> brands, HashMap<Brand, ArrayList<Product>> products) {
            this.brands = brands;
            this.products = products;
            notifyDataSetChanged();
        }

        @Override
        public int getGroupCount() {
            return brands == null ? 0 : brands.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A brand with no map entry, or with a null list, reports zero children. In the full
            // data every brand has a list; search groups may not.
            return products.get(brands.get(groupPosition)) == null ? 0 : products.get(brands.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return brands == null ? null : brands.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return products.get(brands.get(groupPosition)) == null ? null : products.get(brands.get(groupPosition)).get(childPosition);
        }

        /**
         * All ids are zero and hasStableIds is false, so the list view relies on positions rather
         * than ids.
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
         * Reuses the row through the tagged holder. The icon resource is picked from isExpanded,
         * so it is updated on each bind.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            final Brand brand = brands.get(groupPosition);
            GroupHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_product_group, null);
                viewHolder = new GroupHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (GroupHolder) convertView.getTag();
            }
            viewHolder.mBrandName.setText(brand.getName());
            int i = isExpanded ? R.drawable.close1 : R.drawable.open1;
            viewHolder.mExpandedImage.setImageResource(i);
            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            final Brand brand = brands.get(groupPosition);
            final Product product = products.get(brand).get(childPosition);
            ChildHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_return_goods_select, null);
                viewHolder = new ChildHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ChildHolder) convertView.getTag();
            }
            viewHolder.mName.setText(product.getName());

            viewHolder.mSpec.setText(product.getGoods_convert_b());
            if (StringUtils.isEmpty(product.getNum() + "")) {
                product.setNum(0.0);
            }

            // A whole number drops its ".0", so 3.0 shows as "3" while 2.5 stays "2.5". Zero shows
            // as "0". The same formatting is repeated in the button handlers and in InputDialog.
            String s = product.getNum().toString();
            if (product.getNum() != null && product.getNum() != 0) {
                if (s.contains(".")) {
                    if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                        viewHolder.mNum.setText(s.substring(0, s.indexOf(".")));
                    } else {
                        viewHolder.mNum.setText(product.getNum() + "");
                    }
                } else {
                    viewHolder.mNum.setText(product.getNum() + "");
                }
            } else {
                viewHolder.mNum.setText("0");
            }
            // In types 3/4 rows only show the batch, because quantities are picked on the next
            // screen. The quantity controls and their container are hidden.
            if (type == 3 || type == 4) {
                viewHolder.mPrice.setVisibility(View.VISIBLE);
                viewHolder.mPrice.setText(product.getGoods_batch());
                viewHolder.cutsBtn.setVisibility(View.GONE);
                viewHolder.mNum.setVisibility(View.GONE);
                viewHolder.addBtn.setVisibility(View.GONE);
                viewHolder.linear.setVisibility(View.GONE);
            } else {
                viewHolder.mPrice.setText(product.getGoods_batch());
            }
            // The unit text is still set even though the view is hidden for every mode.
            viewHolder.mUnit.setVisibility(View.GONE);
            viewHolder.mUnit.setText(product.getUnit());
            final ChildHolder holder = viewHolder;
            // Decreases the quantity by one, clamping values between 0 and 1 to zero. For example
            // "2.5" becomes 1.5 and "0.5" becomes 0. A negative text changes nothing. The value is
            // read from the row's text rather than from the product.
            viewHolder.cutsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String ss = holder.mNum.getText().toString();
                    if (Double.parseDouble("" + ss) > 1) {
                        product.setNum(Arith.sub(Double.parseDouble(ss), 1.0));
                        String s = product.getNum().toString();
                        if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                            holder.mNum.setText(s.substring(0, s.indexOf(".")));
                        } else {
                            holder.mNum.setText(product.getNum() + "");
                        }
                        save(product);
                    } else {
                        // When the count reaches zero, the save here removes the line from temps.
                        // The save below then adds a zero line again, and its sweep removes it
                        // once more.
                        if (Double.parseDouble("" + ss) <= 1 && Double.parseDouble("" + ss) >= 0) {
                            product.setNum(0.0);
                            holder.mNum.setText("0");
                            save(product);
                        }
                    }
                    // The unit and price fields are set after the new quantity, and the line is
                    // saved again below so it holds them.
                    if (product.getDetachable().equals("0") || product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                        product.setPricesigle(product.getGoods_base_price_b());
                        product.setUnit(product.getGoods_unit_b());
                        product.setGoods_unit("2");
                    } else {
                        if (product.getPricesigle() == null || product.getGoods_unit() == null) {
                            if (product.getUnit_default().equals("0")) {
                                product.setPricesigle(product.getGoods_base_price_s());
                                product.setUnit(product.getGoods_unit_s());
                                product.setGoods_unit("1");
                            } else {
                                product.setPricesigle(product.getGoods_base_price_b());
                                product.setUnit(product.getGoods_unit_b());
                                product.setGoods_unit("2");
                            }
                        } else {
                            if (product.getGoods_unit().equals("1")) {
                                // In the small unit, dropping below the packing quantity restores
                                // the small base price. For example, with packing 12, going from
                                // 12 to 11 switches the price back.
                                if (product.getNum() < Double.parseDouble(product.getGoods_convert_b())) {
                                    product.setPricesigle(product.getGoods_base_price_s());
                                }
                            }
                        }
                    }
                    save(product);
                }
            });
            // Increases the quantity by one. Unit and price are settled first, following the same
            // rules as the minus button, and the new count is then checked against the stock for
            // the current unit. If the check fails, a message is shown and the count is left
            // alone, but the unit and price changes above stay on the product.
            viewHolder.addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (product.getDetachable().equals("0") || product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                        product.setPricesigle(product.getGoods_base_price_b());
                        // The unit is set only when it is missing, so a unit chosen earlier in the
                        // dialog is kept.
                        if (product.getUnit() == null) {
                            product.setUnit(product.getGoods_unit_b());
                        }
                        product.setGoods_unit("2");
                    } else {
                        if (product.getPricesigle() == null) {
                            if (product.getUnit_default().equals("0")) {
                                product.setPricesigle(product.getGoods_base_price_s());
                            } else {
                                product.setPricesigle(product.getGoods_base_price_b());
                            }
                        }
                        if (product.getUnit() == null) {
                            if (product.getUnit_default().equals("0")) {
                                product.setUnit(product.getGoods_unit_s());
                                product.setGoods_unit("1");
                            } else {
                                product.setUnit(product.getGoods_unit_b());
                                product.setGoods_unit("2");
                            }
                        } else {
                            // In the small unit, when the next count reaches the packing quantity
                            // and stays within small-unit stock, the price becomes the big base
                            // price divided by the packing quantity. For example, a big price of
                            // 24 with packing 12 gives 2 per small unit.
                            if (product.getGoods_unit() != null && product.getGoods_unit().equals("1")) {
                                if (Arith.add(product.getNum(), 1) >= Double.parseDouble(product.getGoods_convert_b())
                                        && Arith.add(product.getNum(), 1) <= Double.parseDouble(product.getStock_s())) {
                                    product.setPricesigle(Arith.div(Double.parseDouble(product.getGoods_base_price_b()), Double.parseDouble(product.getGoods_convert_b())) + "");
                                }
                            }
                        }
                    }
                    String ss = holder.mNum.getText().toString();
                    // The unit name is compared with the small unit name first. When both names
                    // are equal, the small-unit stock is the one checked.
                    if (product.getUnit().equals(product.getGoods_unit_s())) {
                        if (Arith.add(Double.parseDouble(ss), 1) > Double.parseDouble(product.getStock_s())) {
                            showToast("超出可用库存");
                            return;
                        }
                    } else if (product.getUnit().equals(product.getGoods_unit_b())) {
                        if (Arith.add(Double.parseDouble(ss), 1) > Double.parseDouble(product.getStock_b())) {
                            showToast("超出可用库存");
                            return;
                        }
                    }

                    // For example, a row showing "4" becomes 5.0 on the product and "5" on screen,
                    // and then the line is saved.
                    product.setNum(Arith.add(Double.parseDouble(ss), 1));
                    String s = product.getNum().toString();
                    if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                        holder.mNum.setText(s.substring(0, s.indexOf(".")));
                    } else {
                        holder.mNum.setText(product.getNum() + "");
                    }
                    save(product);
                }
            });
            // Tapping the number opens the same dialog as tapping the row. The captured positions
            // index the collections currently shown, so the source follows issearch.
            viewHolder.mNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!issearch) {
                        Brand brand = brands.get(groupPosition);
                        InputDialog dialog = new InputDialog(context, products.get(brand).get(childPosition), productAdapter);
                        dialog.show();
                    } else {
                        Brand brand = tempBrands.get(groupPosition);
                        InputDialog dialog = new InputDialog(context, tempProducts.get(brand).get(childPosition), productAdapter);
                        dialog.show();
                    }
                }
            });
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children must be selectable for the list's child-click listener to fire.
            return true;
        }

        /**
         * Upserts the product into temps by goods id and batch. Every matching entry is updated,
         * because the loop does not stop at the first match. Entries whose number parses to zero
         * or less are then removed through the iterator, which permits removal during the walk.
         * For example, a product set to 0 is written as "0.0" and then dropped.
         */
        void save(Product product) {
            boolean ishave = false;
            if (temps != null && temps.size() > 0) {
                for (ProductUp p : temps) {
                    if (product.getId().equals(p.getGoods_id()) && product.getGoods_batch().equals(p.getGoods_batch())) {
                        setBean(p, product, type);
                        ishave = true;
                    }
                }
                if (!ishave) {
                    ProductUp p = new ProductUp();
                    setBean(p, product, type);
                    temps.add(p);
                }


            } else {
                // When temps is empty it is replaced by a new list. That replaces the activity's
                // field, which is the one the submit button returns.
                temps = new ArrayList<>();
                ProductUp p = new ProductUp();
                setBean(p, product, type);
                temps.add(p);
            }
            if (temps.size() != 0 && temps != null) {
                Iterator<ProductUp> iterator = temps.iterator();

                while (iterator.hasNext()) {
                    ProductUp pd = iterator.next();
                    if (Double.parseDouble(pd.getNumber()) <= 0) {
                        iterator.remove();
                    }
                }
            }

        }

        /**
         * Copies the product's current price, unit, count, stock and unit data into an upload
         * line, with cuxiao fixed to "0". Unlike the dialog's copy, it does not set goods_note.
         * The last-sale prices pass through string concatenation, so a null becomes the text
         * "null".
         */
        private void setBean(ProductUp p, Product product, int type) {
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
            p.setGoods_convert_b(product.getGoods_convert_b());
            p.setGoods_base_price_s(product.getGoods_base_price_s());
            p.setGoods_base_price_b(product.getGoods_base_price_b());
            p.setLast_sale_price_s(product.getLast_sale_price_s() + "");
            p.setLast_sale_price_b(product.getLast_sale_price_b() + "");
            p.setDetachable(product.getDetachable());
            p.setStock_b(product.getStock_b());
            p.setStock_s(product.getStock_s());
            p.setStock_des(product.getStock_des());
            p.setGoods_batch(product.getGoods_batch());
            p.setCuxiao("0");
        }

        /**
         * The holder is bound once per inflated group row by ButterKnife and kept in the view tag.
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
         * The holder is kept in the row's tag so that reused child rows skip the view lookups.
         */
        class ChildHolder {
            @InjectView(R.id.child)
            LinearLayout mChild;
            @InjectView(R.id.name)
            TextView mName;
            @InjectView(R.id.unit)
            TextView mUnit;
            @InjectView(R.id.price)
            TextView mPrice;
            @InjectView(R.id.num)
            TextView mNum;
            @InjectView(R.id.spec)
            TextView mSpec;
            @InjectView(R.id.cutsBtn)
            ImageButton cutsBtn;
            @InjectView(R.id.addBtn)
            ImageButton addBtn;
            @InjectView(R.id.linear)
            LinearLayout linear;

            ChildHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }

    /**
     * Modal editor for one product's quantity, unit, unit price and note. It opens with the
     * product's saved values. On confirm it checks stock for the chosen unit, writes the values
     * back to the product, upserts the line into temps and refreshes the adapter.
     */
    class InputDialog implements View.OnClickListener {
        Dialog dialog;
        View view;
        Product product;
        ProductAdapter adapter;
        Context context;
        Brand brand;
        /**
         * The product's activity entries. setHuodong reads them to decide whether the price field
         * can be edited for a unit.
         */
        ArrayList<CxpBean> prostocklist;
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;
        @InjectView(R.id.stock)
        TextView tv_stock;
        @InjectView(R.id.pricell)
        RelativeLayout mprice_ll;
        @InjectView(R.id.price)
        EditText mPrice;
        @InjectView(R.id.contentRoot)
        LinearLayout mContentRoot;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.num)
        EditText mNum;

        /**
         * Per-small-unit price derived at init from the big base price and the packing quantity.
         * It is used when a small-unit quantity reaches the packing quantity.
         */
        private Double price;
        /**
         * The selected unit: 1 is small and 2 is big. Both init branches set it, and save uses it
         * to pick the stock limit and the unit fields.
         */
        private int flag = 0;

        /**
         * The views must be injected before init runs, because init fills them.
         * setCancelable(false) means only the two buttons close the dialog.
         */
        public InputDialog(Context context, Product product, ProductAdapter adapter) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_return_goods_input, null);
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            this.product = product;
            this.adapter = adapter;
            this.context = context;
            prostocklist = product.getActivity();
            init();
        }

        void init() {
            // Computed before the unit branches, which rely on it. Both strings must parse as
            // numbers or init throws a NumberFormatException.
            price = Arith.div(Double.parseDouble(product.getGoods_base_price_b()), Double.parseDouble(product.getGoods_convert_b()), 2);
            mName.setText(product.getName());
            tv_stock.setText("货存：" + product.getStock_des() + "    包装量：" + product.getGoods_convert_b());
            String s = product.getNum().toString();
            if (!StringUtils.isEmpty(product.getGoods_note())) {
                mContent.setText(product.getGoods_note());
            }
            // The number is formatted as in the list rows: a whole value loses its ".0", and zero
            // or null shows as "0".
            if (product.getNum() != null && product.getNum() != 0) {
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
                mNum.setText("0");
            }
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            // A product that cannot split gets a single pre-checked big-unit button and no change
            // listener. The price is the saved unit price, or the big base price when none is
            // saved.
            if (product.getDetachable().equals("0") || product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                RadioButton tempButton = new RadioButton(context);
                addButton(tempButton, product.getGoods_unit_b());
                tempButton.setChecked(true);
                tempButton.setTextColor(Color.WHITE);
                flag = 2;
                if (product.getPricesigle() == null) {
                    mPrice.setText(product.getGoods_base_price_b());
                } else {
                    mPrice.setText(product.getPricesigle());
                }
                setHuodong("2");
            } else {
                // A product that can split gets a small button tagged 1 and a big button tagged 2.
                // The tags, not the view ids, drive the switch in the change listener.
                RadioButton tempButton = new RadioButton(context);
                addButton(tempButton, product.getGoods_unit_s());
                tempButton.setTag(1);
                RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1, product.getGoods_unit_b());
                tempButton1.setTag(2);
                // && binds tighter than ||, so the small unit is chosen when either no unit is
                // saved and unit_default is "0", or the saved unit is "1". Every other case checks
                // the big unit.
                if (product.getGoods_unit() == null && product.getUnit_default().equals("0") || (product.getGoods_unit() != null && product.getGoods_unit().equals("1"))) {
                    tempButton.setChecked(true);
                    // At or above the packing quantity the derived price applies. For example,
                    // with packing 12 and a big price of 30, a count of 12 gives 2.5, and that
                    // value is stored on the product when it has no price yet.
                    if (!mNum.getText().toString().equals("") && Double.parseDouble(mNum.getText().toString()) >= Double.parseDouble(product.getGoods_convert_b())) {
                        if (product.getPricesigle() == null) {
                            mPrice.setText(price + "");
                            product.setPricesigle(price + "");
                        } else {
                            mPrice.setText(product.getPricesigle());
                        }

                    } else {
                        if (product.getPricesigle() == null) {
                            mPrice.setText(product.getGoods_base_price_s());
                            product.setPricesigle(product.getGoods_base_price_s());
                        } else {
                            mPrice.setText(product.getPricesigle());
                        }

                    }

                    flag = 1;
                    setHuodong("1");
                    tempButton.setTextColor(Color.WHITE);
                } else {
                    tempButton1.setChecked(true);
                    if (product.getPricesigle() == null) {
                        mPrice.setText(product.getGoods_base_price_b());
                        product.setPricesigle(product.getGoods_base_price_b());
                    } else {
                        mPrice.setText(product.getPricesigle());
                    }
                    setHuodong("2");
                    tempButton1.setTextColor(Color.WHITE);
                    flag = 2;
                }
                // The listener is attached only after the initial button is checked, so that
                // initial check does not trigger a price change.
                mUnitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        RadioButton tempButton = (RadioButton) group.findViewById(checkedId);
                        // The tag was stored as an Integer by setTag, and the cast unboxes it.
                        int tags = (int) tempButton.getTag();
                        // All buttons are reset to black and then the checked one is set to white,
                        // so only the checked button shows white text.
                        for (int i = 0; i < group.getChildCount(); i++) {
                            RadioButton button = (RadioButton) group.getChildAt(i);
                            button.setTextColor(Color.BLACK);
                        }
                        tempButton.setTextColor(Color.WHITE);
                        switch (tags) {
                            case 1:
                                // A lone "." is excluded because Double.parseDouble would throw on
                                // it.
                                if (!mNum.getText().toString().equals("") && !mNum.getText().toString().equals(".") && Double.parseDouble(mNum.getText().toString()) >= Double.parseDouble(product.getGoods_convert_b())) {
                                    if (product.getGoods_unit() != null && product.getGoods_unit().equals("1")) {
                                        mPrice.setText(product.getPricesigle());
                                    } else {
                                        mPrice.setText(price + "");
                                    }

                                } else {
                                    if (product.getGoods_unit() != null && product.getGoods_unit().equals("1")) {
                                        mPrice.setText(product.getPricesigle());
                                    } else {
                                        mPrice.setText(product.getGoods_base_price_s());
                                    }
                                }
                                setHuodong("1");
                                flag = 1;
                                break;
                            // A line saved in the big unit keeps its saved price. Otherwise the
                            // big base price is shown, and the first setText is overwritten right
                            // away.
                            case 2:
                                flag = 2;
                                mPrice.setText(product.getGoods_base_price_b());
                                if (product.getGoods_unit() != null && product.getGoods_unit().equals("2")) {
                                    mPrice.setText(product.getPricesigle());
                                } else {
                                    mPrice.setText(product.getGoods_base_price_b());
                                }
                                setHuodong("2");
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
            // The two weight units, matched by their names, get a different input type from the
            // plain number type that every other unit uses. The watcher below then limits their
            // text to two digits after the point.
            if (product.getGoods_unit_s().equals("斤") || product.getGoods_unit_s().equals("克")) {
                mNum.setInputType(8194);
            } else {
                mNum.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            mNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (product.getGoods_unit_s().equals("斤") || product.getGoods_unit_s().equals("克")) {
                        String text = s.toString();
                        if (text.contains(".")) {
                            int index = text.indexOf(".");
                            // For example, "1.234" is cut to "1.23" and the cursor is moved to the
                            // end. The setText call re-enters this watcher, and the trimmed text
                            // then passes the length check.
                            if ((index + 3) < text.length()) {
                                text = text.substring(0, index + 3);
                                mNum.setText(text);
                                mNum.setSelection(text.length());
                            }
                        }
                    }
                    // When the product splits into two units and the big unit is not selected
                    // (flag != 2), the price follows the quantity. At or above goods_convert_b it
                    // is the derived per-small-unit price, otherwise the small base price. A line
                    // already saved in the small unit keeps its price, as in the unit switch.
                    if (!product.getDetachable().equals("0") && !product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                        // The constant comes first in equals so that a product with no saved
                        // goods_unit does not throw.
                        if (flag != 2 && !"1".equals(product.getGoods_unit())) {
                            if (!mNum.getText().toString().equals("") && !mNum.getText().toString().equals(".") && Double.parseDouble(mNum.getText().toString()) >= Double.parseDouble(product.getGoods_convert_b())) {
                                mPrice.setText(price + "");
                            } else {
                                mPrice.setText(product.getGoods_base_price_s());
                            }
                            flag = 1;
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        /**
         * Makes the price editable with a white background, and then applies each activity entry
         * whose goods_unit equals the given unit code. The note is reloaded, and act_type "2"
         * locks the price and greys its row. A later matching entry overrides an earlier one, and
         * a null list skips the loop.
         */
        private void setHuodong(String type) {
            //更新货活动信息
            mPrice.setFocusable(true);
            mPrice.setFocusableInTouchMode(true);
            mprice_ll.setBackgroundColor(context.getResources().getColor(R.color.white));
            // The null check sits in the loop condition, so a product without activity entries
            // leaves the price editable.
            for (int i = 0; prostocklist != null && i < prostocklist.size(); i++) {
                if (prostocklist.get(i).getGoods_unit().equals(type)) {
                    if (StringUtils.isEmpty(product.getGoods_note())) {
                        mContent.setText("");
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
         * The button is sized 70 by 30 dp, with a 10 dp left margin and 6-pixel other margins. It
         * is added to the group in call order, so the small unit comes first when both are shown.
         */
        private void addButton(RadioButton tempButton, String goods_unit) {
            RadioGroup.LayoutParams lpn = new RadioGroup.LayoutParams(SizeUtil.dpToPx(context, 70), SizeUtil.dpToPx(context, 30));
            lpn.setMargins(SizeUtil.dpToPx(context, 10), 6, 6, 6);
            tempButton.setGravity(Gravity.CENTER);
            tempButton.setBackgroundResource(R.drawable.product_dialog_unit_checkbox);
            // An empty ColorDrawable replaces the radio circle, so only the checkbox background
            // shows the checked state.
            tempButton.setButtonDrawable(new ColorDrawable());
            tempButton.setText(goods_unit);
            tempButton.setTextSize(16);
            tempButton.setTextColor(Color.BLACK);
            mUnitGroup.addView(tempButton, lpn);
        }

        /**
         * Confirm keeps the dialog open when validation or the stock check fails, because save
         * dismisses only on success. Cancel closes it without touching the product.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                save();
            } else if (v.getId() == R.id.cancelBtn) {
                this.dialog.dismiss();
            }
        }

        /**
         * Validates the input, checks stock for the selected unit, and only then writes the unit,
         * price, note and count to the product. The line is merged into temps with the same rules
         * as the adapter's save, with lines at or below zero dropped. Finally the list is redrawn
         * and the dialog closed.
         */
        void save() {
            if (TextUtils.isEmpty(mNum.getText().toString()) || ".".equals(mNum.getText().toString())) {
                showToast("数量不能为空");
            } else if (TextUtils.isEmpty(mPrice.getText().toString())) {
                showToast("单价不能为空");
            } else {
                // Negative input such as "-3" becomes "0", so the line is swept out of temps
                // below. This setText also fires the quantity watcher, which can reset the price
                // text before it is read.
                if(Double.parseDouble(mNum.getText().toString())<=0){
                    mNum.setText("0");
                }

                // The stock limit matches the selected unit. For example, with small-unit stock
                // 10, entering 11 in the small unit is refused and the product stays unchanged.
                if (flag == 1) {
                    if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getStock_s())) {
                        showToast("超出可用库存");
                        return;
                    }
                    product.setUnit(product.getGoods_unit_s());
                    product.setGoods_unit("1");
                } else if (flag == 2) {
                    if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getStock_b())) {
                        showToast("超出可用库存");
                        return;
                    }
                    product.setUnit(product.getGoods_unit_b());
                    product.setGoods_unit("2");
                }
                // The price is taken from the field as typed, trimmed, and not re-derived from the
                // quantity.
                product.setPricesigle(mPrice.getText().toString().trim());
                product.setGoods_note(mContent.getText().toString());
                product.setNum(Double.parseDouble(mNum.getText().toString()));
                boolean ishave = false;
                if (temps != null && temps.size() > 0) {
                    for (ProductUp p : temps) {
                        if (product.getId().equals(p.getGoods_id()) && product.getGoods_batch().equals(p.getGoods_batch())) {
                            setBean(p, product, type);
                            ishave = true;
                        }
                    }
                    if (!ishave) {
                        ProductUp p = new ProductUp();
                        setBean(p, product, type);
                        temps.add(p);
                    }


                } else {
                    temps = new ArrayList<>();
                    ProductUp p = new ProductUp();
                    setBean(p, product, type);
                    temps.add(p);
                }
                if (temps.size() != 0 && temps != null) {
                    Iterator<ProductUp> iterator = temps.iterator();
                    while (iterator.hasNext()) {
                        ProductUp pd = iterator.next();
                        if (Double.parseDouble(pd.getNumber()) <= 0) {
                            iterator.remove();
                        }
                    }
                }
                // The list row reads its count from the product, so it shows the new quantity only
                // after this refresh.
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        }

        /**
         * Same copy as the adapter's setBean, plus goods_note, which the dialog edits.
         */
        private void setBean(ProductUp p, Product product, int type) {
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
            p.setGoods_convert_b(product.getGoods_convert_b());
            p.setGoods_base_price_s(product.getGoods_base_price_s());
            p.setGoods_base_price_b(product.getGoods_base_price_b());
            p.setLast_sale_price_s(product.getLast_sale_price_s() + "");
            p.setLast_sale_price_b(product.getLast_sale_price_b() + "");
            p.setDetachable(product.getDetachable());
            p.setStock_b(product.getStock_b());
            p.setStock_s(product.getStock_s());
            p.setStock_des(product.getStock_des());
            p.setGoods_batch(product.getGoods_batch());
            p.setCuxiao("0");
            p.setGoods_note(product.getGoods_note());
        }

        void show() {
            dialog.show();
        }
    }


    /**
     * Gson fills id and name from brand_id and brand_name. Search results build brands by hand
     * with the same two fields. Without equals or hashCode, map lookups compare instances.
     */
    public static class Brand {
        @SerializedName("brand_id")
        private String id;
        @SerializedName("brand_name")
        private String name;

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
    }

    /**
     * Response shape for the brand list: the status fields from BaseResp plus the brand array.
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
     * Returns the current temps list and the mode to the caller with RESULT_OK. The list may be
     * empty if nothing was picked.
     */
    @OnClick(R.id.submitBtn)
    public void clickSubmitBtn() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("pros", temps);
        intent.putExtra("type", type);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The home button closes the screen without setting a result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
