/*
 * Shows the goods a shop can order as an expandable list of brands, where each brand's goods are
 * fetched from the server the first time its group is opened. Quantities change through plus and
 * minus buttons on each row or through InputDialog, and every change is recorded by goods id in
 * upPros, the one list of chosen goods kept by the activity. Whenever goods are reloaded or a
 * search replaces the list, the numbers in upPros are copied back onto the new Product objects, so
 * the rows show what has already been chosen. A keyword or scanned code swaps the adapter to the
 * search data set, and issearch tells the click handlers which data set to read. A separate list
 * of extra goods arrives from a picker activity, and the submit button either returns upPros to
 * the caller or passes upPros and the extra goods to a confirmation activity.
 */
package com.belraro.zdb.view.sale.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.CxpBean;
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
import com.belraro.zdb.util.L;
import com.belraro.zdb.util.SizeUtil;
import com.belraro.zdb.util.StringUtils;
import com.belraro.zdb.view.widget.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 选择商品list
 */
public class ProductListSaleYuActivity extends BaseActivity {
    /**
     * A static flag read in onResume: if any code sets it, the next resume of this activity
     * finishes it and clears the flag again.
     */
    public static boolean isclose = false;
    @InjectView(R.id.viewpager)
    ViewPager mViewpager;
    @InjectView(R.id.header)
    HeaderView headerView;

    /**
     * The floating-group list that shows brands as groups and their goods as children, through
     * ProductAdapter wrapped for the library.
     */
    @InjectView(R.id.list)
    FloatingGroupExpandableListView mList;

    @InjectView(R.id.loading)
    ProgressBar mLoading;


    /**
     * Read from the "shop" intent extra; its id and ct_id go into the search request and the
     * per-brand goods request.
     */
    Shop mShop;
    /**
     * Read from the "type" extra, default 1: 3 shows the extra-goods section, 4 relabels the
     * submit button, makes submit return upPros to the caller and hides promotion text in
     * InputDialog.
     */
    private int type;
    ProductAdapter productAdapter;
    /**
     * Brand to goods for the full list; each brand starts with an empty list, and an empty list is
     * what tells the expand listener to fetch that brand from the server.
     */
    HashMap<ProductListNewActivity.Brand, ArrayList<Product>> products;
    /**
     * Group order for the full list; it is filled in place by getCurStockBrandList, so the
     * adapter, which holds this same reference, sees the new brands.
     */
    ArrayList<ProductListNewActivity.Brand> brands;
    /**
     * Brand to goods for the current search result; rebuilt on each successful search and read
     * only while issearch is true.
     */
    HashMap<ProductListNewActivity.Brand, ArrayList<Product>> products2;
    /**
     * Group order for the current search result, paired with products2.
     */
    ArrayList<ProductListNewActivity.Brand> brands1;
    @InjectView(R.id.cxList)
    ListView cxList;
    @InjectView(R.id.et_search)
    EditText etSearch;
    @InjectView(R.id.iv_clear)
    ImageView ivClear;
    @InjectView(R.id.iv_scan)
    ImageView iv_scan;
    @InjectView(R.id.cxp_tv_title)
    TextView cxp_tv_title;
    @InjectView(R.id.cxpRoot)
    LinearLayout cxpRoot;
    @InjectView(R.id.submitBtn)
    Button submitbtn;

    @InjectView(R.id.price)
    TextView mPrict;
    @InjectView(R.id.addCxpBtn)
    Button addCxpBtn;
    @InjectView(R.id.tabView)
    LinearLayout Tabvew;
    @InjectView(R.id.lastnum)
    TextView mLastNum;
    /**
     * Adapter for the extra-goods list, created over the empty cxpPros and fed list_cxp by
     * onActivityResult through changeData.
     */
    CxpAdapter cxpAdapter;
    /**
     * Starts empty; the item click on the extra-goods list reads its product from this list by
     * position.
     */
    ArrayList<Product> cxpPros;

    /**
     * Every goods line the user has chosen, one ProductUp per goods id; both save methods drop
     * entries whose number is zero or less, so it holds only positive quantities after a save.
     */
    ArrayList<ProductUp> upPros;
    /**
     * Request code for the picker started by addCxpBtn; onActivityResult matches it with RESULT_OK
     * before reading the "pros" extra.
     */
    public static final int REQUEST_CODE_SELECT = 1;
    /**
     * True from a successful search until the search box is cleared; child and number clicks use
     * brands1 and products2 while it is true, and brands and products otherwise.
     */
    private boolean issearch = false;
    /**
     * Static list of the extra goods picked in the picker activity; initView replaces it with a
     * new empty list each time the activity is created.
     */
    private static ArrayList<Product> list_cxp;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_product_yu;
    }

    /**
     * Sets up which sections are visible from the intent type, starts the brand list request,
     * builds the adapter over empty collections and wires every list, button and text listener.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The scan button, extra-goods root, view pager, total price and remaining count start
        // hidden; only type 3 brings the extra-goods root back.
        iv_scan.setVisibility(View.GONE);
        cxpRoot.setVisibility(View.GONE);
        mViewpager.setVisibility(View.GONE);
        mPrict.setVisibility(View.GONE);
        mLastNum.setVisibility(View.GONE);
        Tabvew.setTop(1);
        upPros = new ArrayList<>();
        // mShop is needed by every later request and by submit, so it is read before any request
        // is made.
        mShop = getIntent().getParcelableExtra("shop");
        type = getIntent().getIntExtra("type", 1);
        if (type == 3) {
            cxpRoot.setVisibility(View.VISIBLE);
        }
        if (type == 4) {
            submitbtn.setText("确定");
        }
        // The brand request is started here; its success callback fills brands and products, which
        // are created on the next lines.
        getCurStockBrandList();
        products = new HashMap<>();
        brands = new ArrayList<>();
        // The adapter is given the same brands and products objects that the callbacks later fill,
        // so notifyDataSetChanged is enough to show new data.
        productAdapter = new ProductAdapter(this, brands, products);
        // The floating-group list view takes its adapter through the library's wrapper rather than
        // directly.
        WrapperExpandableListAdapter wrapperAdapter = new WrapperExpandableListAdapter(productAdapter);
        mList.setAdapter(wrapperAdapter);
        // On expand in normal mode, a brand whose goods list is still empty is fetched; a brand
        // already fetched has every count reset to zero and then set again from upPros by matching
        // goods id. Example: upPros holds goods "A" with number "3.0", so row A shows 3 and every
        // other row shows 0. In search mode nothing is fetched or reset.
        mList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                if (!issearch) {
                    // An empty list means not yet fetched; a brand whose server list is empty
                    // after filtering stays empty, so it is fetched again on every expand.
                    if (products.get(brands.get(groupPosition)).size() == 0) {
                        mLoading.setVisibility(View.VISIBLE);
                        getCurStockForBrandid(brands.get(groupPosition), groupPosition);
                    } else {
                        // Counts are cleared first so that goods removed from upPros, for example
                        // by cutting them to zero, also show zero again.
                        for (Product p : products.get(brands.get(groupPosition))) {
                            p.setNum(0.0);
                        }
                        if (upPros.size() != 0 && upPros != null) {
                            for (int j = 0; j < upPros.size(); j++) {
                                for (int k = 0; k < products.get(brands.get(groupPosition)).size(); k++) {
                                    if (upPros.get(j).getGoods_id().equals(products.get(brands.get(groupPosition)).get(k).getId())) {
                                        products.get(brands.get(groupPosition)).get(k).setNum(Double.parseDouble(upPros.get(j).getNumber()));
                                    }
                                }
                            }
                        }
                    }
                }
                // Called after every expand, and also from the collapse listener and each data
                // change, so the list is laid out again whenever the number of visible rows
                // changes.
                setListViewHeightBasedOnChildren(mList);
            }
        });

        mList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                setListViewHeightBasedOnChildren(mList);
            }
        });
        // The activity reference is kept so the anonymous listeners below can pass it as the
        // dialog context and start activities from it.
        final ProductListSaleYuActivity activity = this;
        // Opens InputDialog for the tapped goods, taken from the normal or the search data set
        // according to issearch; ptype 1 makes the dialog show promotion text when the unit
        // changes.
        mList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                if (!issearch) {
                    ProductListNewActivity.Brand brand = brands.get(groupPosition);
                    Product product = products.get(brand).get(childPosition);
                    InputDialog dialog = new InputDialog(activity, brand, product, productAdapter, products, 1);
                    dialog.show();

                } else {
                    ProductListNewActivity.Brand brand = brands1.get(groupPosition);
                    Product product = products2.get(brand).get(childPosition);
                    InputDialog dialog = new InputDialog(activity, brand, product, productAdapter, products2, 1);
                    dialog.show();
                }

                // Returning false leaves the click to the list's default handling.
                return false;
            }
        });


        //结账配品
        cxpPros = new ArrayList<>();
        // Reset on every creation of the activity because the field is static and would otherwise
        // keep goods picked in an earlier instance.
        list_cxp = new ArrayList<>();

        cxpAdapter = new CxpAdapter(this, cxpPros);
        cxList.setAdapter(cxpAdapter);
        // Run once here while the extra-goods list is still empty, and again in onActivityResult
        // after the list changes.
        setListViewHeightBasedOnChildren(cxList);
        // Opens CxpInputDialog for the tapped extra good, which edits only that Product and
        // refreshes cxpAdapter.
        cxList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Product product = cxpPros.get(position);
                CxpInputDialog dialog = new CxpInputDialog(activity, product, cxpAdapter);
                dialog.show();
            }
        });
        // Starts the picker activity with an empty "pros" list, type 4, the "cxp" flag and the
        // shop; its chosen goods come back to onActivityResult under REQUEST_CODE_SELECT.
        addCxpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ProductListSaleYuNewActivity.class);
                intent.putExtra("pros", new ArrayList());
                intent.putExtra("type", 4);
                intent.putExtra("cxp",true);
                intent.putExtra("shop", mShop);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            }
        });
        // The title and add button are made visible, though they show on screen only when their
        // root container is visible for type 3.
        cxp_tv_title.setVisibility(View.VISIBLE);
        addCxpBtn.setVisibility(View.VISIBLE);
        // The watcher is only attached here, after productAdapter exists, because clearing the
        // text calls into the adapter.
        etSearch.addTextChangedListener(watcher);
    }

    /**
     * Typing does not search; search runs only from the search button or a scan. This watcher
     * shows the clear icon while there is text, and when the text becomes empty it returns the
     * list to the full data set, collapses each group and leaves search mode.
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
                productAdapter.setData(brands, products);
                // Groups are collapsed by index over the full brand list, so no group from the
                // search result stays open over the restored data.
                for (int i = 0; i < brands.size(); i++) {
                    mList.collapseGroup(i);
                }
                issearch = false;
                setListViewHeightBasedOnChildren(mList);
            }
        }
    };

    /**
     * Empties the search box and returns to the full data set; setText("") already fires the
     * watcher, which does the same restore, so these steps run twice with the same result.
     */
    @OnClick(R.id.iv_clear)
    void clear() {
        etSearch.setText("");
        productAdapter.setData(brands, products);
        issearch = false;
        setListViewHeightBasedOnChildren(mList);

    }

    /**
     * Refuses an empty keyword with a toast; any other text is sent to the server as is, without
     * trimming.
     */
    @OnClick(R.id.iv_search)
    void search() {
        if (etSearch.getText().toString().length() == 0) {
            showToast("关键字不能为空");
        } else {
            getGoodsForSearch(etSearch.getText().toString());
        }
    }

    /**
     * Asks the server for goods matching a keyword or scanned code and turns the answer into a new
     * search data set of brands and goods. The body is parsed twice: first as BaseResp to read the
     * error code, where -1 is treated as success, then as GetSearch for the brand groups.
     * Quantities chosen earlier are copied from upPros onto the result by goods id, the adapter is
     * switched to the result, each group is collapsed and issearch becomes true.
     */
    private void getGoodsForSearch(String s) {
        // mProgressBar is hidden again in onFinish.
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getGoodsListForSearch1(context, s, mShop.getId(), mShop.getCt_id(), "0", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                if (baseResp.getError() == -1) {
                    // Search mode starts only on success; on an error answer the earlier data set
                    // and mode stay as they were.
                    issearch = true;
                    brands1 = new ArrayList<>();
                    products2 = new HashMap<>();
                    GetSearch search = JsonUtil.fromJson(responseInfo.result, GetSearch.class);
                    // Each group in the answer becomes a fresh Brand holding only id and name, and
                    // its goods list from the answer is used directly as the child list.
                    for (int i = 0; i < search.getData().size(); i++) {
                        String brand_name = search.getData().get(i).getBrand_name();
                        String brand_id = search.getData().get(i).getBrand_id();
                        ProductListNewActivity.Brand brand = new ProductListNewActivity.Brand();
                        brand.setName(brand_name);
                        brand.setId(brand_id);
                        ArrayList<Product> products = search.getData().get(i).getGoods();
                        // Only goods found in upPros get their number overwritten; other goods
                        // keep the number that came in the answer.
                        if (upPros.size() != 0 && upPros != null) {
                            for (int j = 0; j < upPros.size(); j++) {
                                for (int k = 0; k < products.size(); k++) {
                                    if (upPros.get(j).getGoods_id().equals(products.get(k).getId())) {
                                        products.get(k).setNum(Double.parseDouble(upPros.get(j).getNumber()));
                                    }
                                }
                            }
                        }
                        brands1.add(brand);
                        products2.put(brand, products);
                    }
                    // setData replaces the adapter's references and calls notifyDataSetChanged, so
                    // brands and products stay untouched for the later return from search.
                    productAdapter.setData(brands1, products2);
                    for (int i = 0; i < brands1.size(); i++) {
                        mList.collapseGroup(i);
                    }
                    setListViewHeightBasedOnChildren(mList);
                } else {
                    // The server message is shown and the list stays as it was.
                    showToast(baseResp.getMsg());
                }
            }

            // Runs in both the success and the failure case, so the progress bar never stays
            // visible after a request ends.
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
     * The search answer, read by JsonUtil.fromJson: the BaseResp fields plus a list of brand
     * groups.
     */
    class GetSearch extends BaseResp {
        ArrayList<BrandGoods> data;

        public ArrayList<BrandGoods> getData() {
            return data;
        }

        public void setData(ArrayList<BrandGoods> data) {
            this.data = data;
        }
    }

    /**
     * One brand group in the search answer: brand id, brand name and that brand's goods.
     */
    class BrandGoods {
        String brand_id;
        String brand_name;
        ArrayList<Product> goods;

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
     * The close check runs before super.onResume, so when isclose is set the activity finishes and
     * the flag is cleared for the next instance.
     */
    @Override
    public void onResume() {
        if (isclose) {
            finish();
            isclose = false;
        }
        super.onResume();
    }

    /**
     * Request code 888 is matched in onActivityResult together with ScanActivity.RESULT_SCAN.
     */
    @OnClick(R.id.iv_scan)
    public void scan() {
        Intent intent = new Intent(context, ScanActivity.class);
        startActivityForResult(intent, 888);
    }

    /**
     * Two results are handled. With REQUEST_CODE_SELECT and RESULT_OK, each returned ProductUp
     * becomes a Product in list_cxp; any earlier entry with the same goods id is removed first, so
     * a good picked again replaces the old line and moves to the end. Example: list_cxp holds A(2)
     * and B(1) and the picker returns A(5); the list becomes B(1), A(5). A scan result runs the
     * search with the scanned text as keyword.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT) {
            // When the extra is absent, temps is null and neither list_cxp nor the extra-goods
            // list changes.
            ArrayList<ProductUp> temps = data.getParcelableArrayListExtra("pros");
            if (temps != null) {
                for (ProductUp p : temps) {
                    // Removing through the iterator is what allows entries to be dropped while the
                    // list is being walked.
                    if (list_cxp.size() != 0 && list_cxp != null) {
                        Iterator<Product> iterator = list_cxp.iterator();
                        while (iterator.hasNext()) {
                            Product pd = iterator.next();
                            if (p.getGoods_id().equals(pd.getId())) {
                                iterator.remove();
                            }
                        }
                    }
                    // Copies the ProductUp fields that the extra-goods list and clickSubmitBtn
                    // read back; the number string, such as "5.0", is parsed to a double here.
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
                    pp.setOrg_parent_id(p.getOrg_parent_id());
                    pp.setDetachable(p.getDetachable());
                    pp.setGoods_convert_b(p.getGoods_convert_b());
                    pp.setGoods_base_price_b(p.getGoods_base_price_b());
                    pp.setStock_des(p.getStock_des());
                    pp.setStock_b(p.getStock_b());
                    pp.setStock_s(p.getStock_s());
                    list_cxp.add(pp);
                }
                // The adapter is pointed at list_cxp, so later edits in CxpInputDialog change the
                // same Product objects that submit sends.
                cxpAdapter.changeData(list_cxp);
                setListViewHeightBasedOnChildren(cxList);
            }
        } else if (resultCode == ScanActivity.RESULT_SCAN && requestCode == 888) {
            // The scanned text from the "result" extra is used as the search keyword.
            String code = data.getStringExtra("result");
            getGoodsForSearch(code);
        }
    }

    /**
     * Fetches one brand's goods for the shop and stores them as that brand's child list. Goods
     * with act_type "1" are left out, every count is reset to zero, and the numbers recorded in
     * upPros are copied back by goods id. Storing the list replaces the empty placeholder, so the
     * next expand of this brand uses the list it already has.
     */
    public void getCurStockForBrandid(final ProductListNewActivity.Brand brand, int index) {
        NetApi.getCurStockByBrandIdYu(context, brand.getId(), mShop.getId(), mShop.getCt_id(), "0", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The body is read into Pro, whose data is the brand's goods list.
                Pro pro = JsonUtil.fromJson(responseInfo.result, Pro.class);
                if (pro.getError() == -1) {
                    ArrayList<Product> productBeans = pro.getData();
                    ArrayList<Product> product_cux = new ArrayList<>();
                    for (Product b : productBeans) {
                        // goods with act_type "1" are left out of the list
                        if (!"1".equals(b.getAct_type())) {
                            product_cux.add(b);
                        }
                        // The reset runs for every fetched good, including the ones just left out,
                        // so counts left over from the server answer are never shown.
                        b.setNum(0.0);
                    }
                    // Example: upPros holds goods "B" with number "2.5"; if B is among the kept
                    // goods its row shows 2.5.
                    if (upPros.size() != 0 && upPros != null) {
                        for (int j = 0; j < upPros.size(); j++) {
                            for (int k = 0; k < product_cux.size(); k++) {
                                if (upPros.get(j).getGoods_id().equals(product_cux.get(k).getId())) {
                                    product_cux.get(k).setNum(Double.parseDouble(upPros.get(j).getNumber()));
                                }
                            }
                        }
                    }
                    // The brand used as key is the same Brand instance stored in brands, so the
                    // map lookups made later with brands.get(i) find this list.
                    products.put(brand, product_cux);
                    // Only notifyDataSetChanged is needed because the adapter holds the same
                    // products map.
                    productAdapter.notifyDataSetChanged();
                    setListViewHeightBasedOnChildren(mList);
                } else {
                    showToast(pro.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
            }
        });
    }

    /**
     * Fetches the shop's brand list and turns each entry into a Brand group with an empty goods
     * list, the mark that its goods have not been fetched yet. New brands are appended to the
     * existing brands list, and the adapter is given the same brands and products objects again,
     * so every reference to them stays valid.
     */
    public void getCurStockBrandList() {
        NetApi.getCurStockBrandListYu(context, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Bra brandResp = JsonUtil.fromJson(responseInfo.result, Bra.class);
                if (brandResp.getError() == -1) {
                    // Each BrandEntity gives a new Brand holding only its id and name.
                    ArrayList<ProductListNewActivity.Brand> list = new ArrayList<>();
                    for (BrandEntity d : brandResp.getData()) {
                        ProductListNewActivity.Brand b = new ProductListNewActivity.Brand();
                        b.setId(d.getBrand_id());
                        b.setName(d.getBrand_name());
                        list.add(b);
                    }
                    brands.addAll(list);
                    L.d("brands.size()------" + brands.size());
                    // Every brand, including any added earlier, gets a new empty list here, so
                    // goods already fetched for a brand would be replaced by an empty list and
                    // fetched again on the next expand.
                    for (ProductListNewActivity.Brand brand : brands) {
                        products.put(brand, new ArrayList<Product>());
                    }
                    L.d("products.size()------" + products.size());
                    productAdapter.setData(brands, products);
                    productAdapter.notifyDataSetChanged();
                    setListViewHeightBasedOnChildren(mList);
                } else {
                    showToast(brandResp.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
            }
        });
    }

    /**
     * Expandable adapter over one pair of brand list and brand-to-goods map; setData switches the
     * pair between the full list and a search result. Group rows show the brand name and an expand
     * icon; child rows show name, spec and count with plus, minus and number click handlers. Each
     * change made by plus or minus goes through save, which updates upPros, the list submit sends.
     */
    class ProductAdapter extends BaseExpandableListAdapter {
        Context context;
        ArrayList<ProductListNewActivity.Brand> brands;
        HashMap<ProductListNewActivity.Brand, ArrayList<Product>> products;

        public ProductAdapter(Context context, ArrayList<ProductListNewActivity.Brand> brands, HashMap<ProductListNewActivity.Brand, ArrayList<Product>> products) {
            this.context = context;
            this.brands = brands;
            this.products = products;
        }

        /**
         * Swaps both references and refreshes; the previous pair is not changed, which is how the
         * full list survives a search.
         */
        public void setData(ArrayList<ProductListNewActivity.Brand> brands, HashMap<ProductListNewActivity.Brand, ArrayList<Product>> products) {
            this.brands = brands;
            this.products = products;
            notifyDataSetChanged();
        }

        /**
         * A null brand list shows no groups.
         */
        @Override
        public int getGroupCount() {
            return brands == null ? 0 : brands.size();
        }

        /**
         * A brand with no entry in the map is shown with no children rather than failing.
         */
        @Override
        public int getChildrenCount(int groupPosition) {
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
         * Every id is 0 and hasStableIds is false, so the list never relies on ids to match rows
         * across refreshes.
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
         * Views are reused through the holder in the tag, so the text and icon are set on every
         * call; the icon follows isExpanded.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            ProductListNewActivity.Brand brand = brands.get(groupPosition);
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

        /**
         * Builds one goods row and binds its three click handlers to that row's Product. Because
         * recycled row views get new listeners on every bind, a handler always acts on the product
         * currently shown in that row.
         */
        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
            ProductListNewActivity.Brand brand = brands.get(groupPosition);
            // Reads from the adapter's current pair, which is the search pair while search mode is
            // on.
            final Product product = products.get(brand).get(childPosition);
            final ChildHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_product_child, null);
                viewHolder = new ChildHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ChildHolder) convertView.getTag();
            }
            viewHolder.name.setText(product.getName());
            viewHolder.spec.setText(product.getSpec());
            viewHolder.price.setVisibility(View.GONE);
            // A count that is a whole number loses its ".0": 3.0 is shown as "3" and 2.5 stays
            // "2.5".
            String s = product.getNum().toString();
            if (s.contains(".")) {
                if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                    viewHolder.num.setText(s.substring(0, s.indexOf(".")));
                } else {
                    viewHolder.num.setText("" + product.getNum());
                }
            } else {
                viewHolder.num.setText("" + product.getNum());
            }
            // Price and the remaining-count label are hidden on every row; only the count is
            // shown.
            viewHolder.lastNum.setVisibility(View.GONE);
            final ChildHolder holder = viewHolder;
            // Minus subtracts one when the shown count is above 1 (2.5 becomes 1.5), sets anything
            // from 0 to 1 to zero, and records the change through save. It then resets the unit
            // price for goods sold in both a small and a big unit.
            viewHolder.cutsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count is read from the row's text rather than from the Product, so it
                    // works on exactly what the user sees.
                    String ss = holder.num.getText().toString();
                    if (Double.parseDouble("" + ss) > 1) {
                        product.setNum(Arith.sub(Double.parseDouble(ss), 1));
                        String s = product.getNum().toString();
                        if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                            holder.num.setText(s.substring(0, s.indexOf(".")));
                        } else {
                            holder.num.setText("" + product.getNum());
                        }
                        // Goods count as sold in two units when detachable is not "0" and the big
                        // and small unit names differ; below convert_b small units the small base
                        // price comes back in place of the per-piece price.
                        if (!product.getDetachable().equals("0") && !product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                            if (product.getGoods_unit() != null && product.getGoods_unit().equals("1") && Double.parseDouble(s) < Double.parseDouble(product.getGoods_convert_b())) {
                                product.setPricesigle(product.getGoods_base_price_s());
                            }
                        } else {
                            product.setPricesigle(product.getGoods_base_price_b());
                        }
                        // save runs before the unit and price defaults in the block below, so
                        // values set there reach upPros only at the next save.
                        save(product);
                    } else if (Double.parseDouble("" + ss) <= 1 && Double.parseDouble("" + ss) >= 0) {
                        product.setNum(0.0);
                        holder.num.setText("0");
                        save(product);
                    }
                    // For two-unit goods with no price yet, unit_default "0" chooses the small
                    // unit ("1") at the small base price and anything else the big unit ("2");
                    // goods in one unit always get the big unit and big base price.
                    if (!product.getDetachable().equals("0") && !product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                        if (product.getPricesigle() == null) {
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
                                if (product.getNum() < Double.parseDouble(product.getGoods_convert_b())) {
                                    product.setPricesigle(product.getGoods_base_price_s());
                                }
                            }
                        }
                    } else {
                        product.setPricesigle(product.getGoods_base_price_b());
                        product.setUnit(product.getGoods_unit_b());
                        product.setGoods_unit("2");
                    }
                }
            });
            // Plus first makes sure unit and price are set, then adds one within the stock of the
            // current unit, updates the shown count, applies the per-piece price once the count
            // reaches convert_b, and records the result through save.
            viewHolder.addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The defaulting here matches the minus handler, except that a two-unit
                    // product that already has a price keeps both its unit and its price.
                    if (!product.getDetachable().equals("0") && !product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                        if (product.getPricesigle() == null) {
                            if (product.getUnit_default().equals("0")) {
                                product.setPricesigle(product.getGoods_base_price_s());
                                product.setUnit(product.getGoods_unit_s());
                                product.setGoods_unit("1");
                            } else {
                                product.setPricesigle(product.getGoods_base_price_b());
                                product.setUnit(product.getGoods_unit_b());
                                product.setGoods_unit("2");
                            }
                        }
                    } else {
                        product.setPricesigle(product.getGoods_base_price_b());
                        product.setUnit(product.getGoods_unit_b());
                        product.setGoods_unit("2");
                    }
                    // As with minus, the new count is built from the shown text, not from the
                    // stored number.
                    String ss = holder.num.getText().toString();

                    // Example: base_price_b 120 and convert_b 24 give a per-piece price of 120 /
                    // 24 = 5.0, rounded to 2 places; it is set here only when the new count
                    // reaches 24 and still fits in stock_s.
                    if (product.getGoods_unit().equals("1")) {
                        if (Arith.add(Double.parseDouble(ss), 1) >= Double.parseDouble(product.getGoods_convert_b()) && Arith.add(Double.parseDouble(ss), 1) <= Double.parseDouble(product.getStock_s())) {
                            product.setPricesigle("" + Arith.div(Double.parseDouble(product.getGoods_base_price_b()), Double.parseDouble(product.getGoods_convert_b()), 2));
                        }
                    }
                    // The small unit is checked against stock_s and the big unit against stock_b;
                    // over the limit, a toast is shown and the count and upPros stay as they were.
                    if (product.getGoods_unit().equals("1")) {
                        if (Arith.add(Double.parseDouble(ss), 1) > Double.parseDouble(product.getStock_s())) {
                            showToast("超出可用库存");
                            return;
                        }
                    } else if (product.getGoods_unit().equals("2")) {
                        if (Arith.add(Double.parseDouble(ss), 1) > Double.parseDouble(product.getStock_b())) {
                            showToast("超出可用库存");
                            return;
                        }
                    }
                    // Adds one through Arith.add to the parsed text; for example a shown "2.5"
                    // becomes 3.5.
                    product.setNum(Arith.add(Double.parseDouble(ss), 1));

                    String s = product.getNum().toString();
                    if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                        holder.num.setText(s.substring(0, s.indexOf(".")));
                    } else {
                        holder.num.setText("" + product.getNum());
                    }
                    // This recomputes the per-piece price, rounded to 2 places, and it runs for the
                    // small unit once the count reaches convert_b.
                    if (product.getGoods_unit().equals("1") && product.getNum() >= Double.parseDouble(product.getGoods_convert_b())) {
                        product.setPricesigle("" + Arith.div(Double.parseDouble(product.getGoods_base_price_b()), Double.parseDouble(product.getGoods_convert_b()), 2));
                    }
                    // The changed Product is written into upPros under its goods id.
                    save(product);
                }
            });
            // Tapping the count opens InputDialog on the goods at this position, taken from the
            // normal or search data set according to issearch, with the adapter's context.
            viewHolder.num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!issearch) {
                        ProductListNewActivity.Brand brand = brands.get(groupPosition);
                        Product product = products.get(brand).get(childPosition);
                        InputDialog dialog = new InputDialog(context, brand, product, productAdapter, products, 1);
                        dialog.show();
                    } else {
                        ProductListNewActivity.Brand brand = brands1.get(groupPosition);
                        Product product = products2.get(brand).get(childPosition);
                        InputDialog dialog = new InputDialog(context, brand, product, productAdapter, products2, 1);
                        dialog.show();
                    }

                }
            });
            return convertView;
        }

        /**
         * Children must be selectable for the list's child click listener to be called.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Holds the child row's views, bound by ButterKnife from item_product_child.
         */
        class ChildHolder {
            @InjectView(R.id.cutsBtn)
            ImageButton cutsBtn;
            @InjectView(R.id.num)
            TextView num;
            @InjectView(R.id.price)
            TextView price;
            @InjectView(R.id.lastNum)
            TextView lastNum;
            @InjectView(R.id.addBtn)
            ImageButton addBtn;
            @InjectView(R.id.name)
            TextView name;
            @InjectView(R.id.spec)
            TextView spec;
            @InjectView(R.id.child)
            LinearLayout child;

            ChildHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }

        /**
         * Holds the group row's views, bound by ButterKnife from item_product_group.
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
         * Inserts or updates the upPros entry for this goods id, then drops every entry with a
         * number of zero or less. Example: a product cut to 0.0 is first written as "0.0" and then
         * removed, so upPros keeps only positive quantities. Every entry with a matching id is
         * updated, not only the first.
         */
        void save(Product product) {
            boolean ishave = false;
            // A new list is created when upPros is null or empty, so the first save always leads
            // to a one-entry list.
            if (upPros != null && upPros.size() > 0) {
                for (ProductUp p : upPros) {
                    if (p.getGoods_id().equals(product.getId())) {
                        setProduct(product, p);
                        ishave = true;
                    }
                }
                // A product not yet in upPros is appended, so entries keep the order in which
                // goods were first chosen.
                if (!ishave) {
                    ProductUp p = new ProductUp();
                    setProduct(product, p);
                    upPros.add(p);
                }
            } else {
                upPros = new ArrayList<>();
                ProductUp p = new ProductUp();
                setProduct(product, p);
                upPros.add(p);
            }
            // The number is stored as text, so each entry is parsed back with Double.parseDouble
            // to decide whether it stays.
            if (upPros.size() != 0 && upPros != null) {
                Iterator<ProductUp> iterator = upPros.iterator();
                while (iterator.hasNext()) {
                    ProductUp pd = iterator.next();
                    if (Double.parseDouble(pd.getNumber()) <= 0) {
                        iterator.remove();
                    }
                }
            }
        }

        /**
         * Copies the fields the confirmation screen and later reloads read into the ProductUp.
         */
        private void setProduct(Product product, ProductUp p) {
            p.setGoods_id(product.getId());
            p.setSingleprice(product.getPricesigle());
            p.setUnit_name(product.getUnit());
            // The count is stored as the double's text, such as "3.0", which the reload loops
            // parse back with Double.parseDouble.
            p.setNumber("" + product.getNum());
            p.setGoods_name(product.getName());
            p.setGoods_spec(product.getSpec());
            p.setActivity(product.getActivity());
            p.setGoods_unit(product.getGoods_unit());
            p.setGoods_unit_s(product.getGoods_unit_s());
            p.setGoods_unit_b(product.getGoods_unit_b());
            p.setGoods_base_price_s(product.getGoods_base_price_s());
            p.setGoods_base_price_b(product.getGoods_base_price_b());
            p.setGoods_convert_b(product.getGoods_convert_b());
            p.setOrg_parent_id(product.getOrg_parent_id());
            p.setDetachable(product.getDetachable());
            p.setStock_des(product.getStock_des());
            p.setStock_s(product.getStock_s());
            p.setStock_b(product.getStock_b());
        }
    }

    /**
     * Dialog for typing the count and unit price of one goods line. flag records the priced unit:
     * 1 is the small unit at the small base price, 2 the big unit at the big base price, and 3 the
     * small unit at the per-piece price, used once the count reaches convert_b. Confirming checks
     * a price floor and the stock for the chosen unit, writes count, unit and price to the
     * Product, the list it came from and upPros, and refreshes the adapter.
     */
    class InputDialog implements View.OnClickListener {
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.contentRoot)
        LinearLayout mContentRoot;
        @InjectView(R.id.basePrice)
        TextView mBasePrice;
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.price)
        EditText mPrice;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.mprice_ll)
        RelativeLayout mprice_ll;
        @InjectView(R.id.stock)
        TextView mStock;
        /**
         * The goods list of the dialog's brand, taken from the map passed in; save copies count,
         * unit and price onto every entry in it with the same id.
         */
        ArrayList<Product> ps;
        Context context;
        View view;
        Dialog dialog;
        ProductListNewActivity.Brand brand;
        Product product;
        ProductAdapter adapter;
        /**
         * 1 makes the unit buttons update the promotion text; every caller shown passes 1.
         */
        int ptype;
        /**
         * The product's activity list; each entry carries a goods_unit and an act_des, and the
         * last entry matching the chosen unit supplies the promotion text.
         */
        ArrayList<CxpBean> prostocklist;
        /**
         * 0 until init picks a unit; the number watcher and the radio buttons change it
         * afterwards.
         */
        private int flag = 0;
        /**
         * The per-piece price, base_price_b / convert_b rounded to 2 places; example: 120 / 24
         * gives 5.0.
         */
        private Double price;

        /**
         * ButterKnife binds the views before any field is used, and init runs last, once brand,
         * product, adapter and ptype are set.
         */
        public InputDialog(Context context, ProductListNewActivity.Brand brand, Product product, ProductAdapter adapter, HashMap<ProductListNewActivity.Brand, ArrayList<Product>> ps, int ptype) {
            // Only the given brand's list is kept; the map itself is not stored.
            this.ps = ps.get(brand);
            this.context = context;
            this.view = LayoutInflater.from(context).inflate(R.layout.dialog_product_input, null);
            ButterKnife.inject(this, view);
            // setCancelable(false) means the dialog closes only through its two buttons.
            this.dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            this.brand = brand;
            this.product = product;
            this.adapter = adapter;
            this.ptype = ptype;
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            prostocklist = product.getActivity();
            init();
        }

        /**
         * Fills the dialog from the product, picks the starting unit, price and flag, and attaches
         * the unit and number listeners. Price comes from the product's stored unit price when it
         * has one, otherwise from the base price for the chosen unit or from price for flag 3.
         */
        void init() {
            // Computed first because both the initial price choice and the listeners below use it.
            price = Arith.div(Double.parseDouble(product.getGoods_base_price_b()), Double.parseDouble(product.getGoods_convert_b()), 2);
            mName.setText(product.getName());
            mBasePrice.setVisibility(View.GONE);
            mStock.setText("可用库存：" + product.getStock_des() + "    包装量：" + product.getGoods_convert_b() + "\n");
            String s = product.getNum().toString();
            // A count of zero or null starts the field at "0"; a whole count loses its ".0".
            if (product.getNum() != null && product.getNum() != 0) {
                if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                    mNum.setText(s.substring(0, s.indexOf(".")));
                } else {
                    mNum.setText("" + product.getNum());
                }
            } else {
                mNum.setText("" + 0);
            }
            // Only when the user role is 23 can the price field take focus; for every other role
            // the price is shown but cannot be focused.
            if (SDApp.getUser_2().getRole() == 23) {
                mPrice.setFocusable(true);
            } else {
                mPrice.setFocusable(false);
            }

            // Two-unit goods get two buttons, small unit tagged 1 and big unit tagged 2; other
            // goods get one big-unit button.
            if (!product.getDetachable().equals("0") && !product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                RadioButton tempButton = new RadioButton(context);
                addButton(tempButton, product.getGoods_unit_s());
                tempButton.setTag(1);
                RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1, product.getGoods_unit_b());
                tempButton1.setTag(2);
                // With no unit stored yet, unit_default decides the starting unit; "0" means
                // small.
                if (product.getGoods_unit() == null) {
                    if (product.getUnit_default().equals("0")) {
                        // Example with convert_b 24: a starting count of 24 or more starts at flag
                        // 3 with the per-piece price, and a smaller count starts at flag 1 with
                        // the small base price.
                        if (!StringUtils.isEmpty(mNum.getText().toString().trim()) && Double.parseDouble(mNum.getText().toString()) >= Double.parseDouble(product.getGoods_convert_b())) {
                            if (product.getPricesigle() == null) {
                                mPrice.setText("" + price);
                            } else {
                                mPrice.setText(product.getPricesigle());
                            }
                            flag = 3;
                        } else {
                            if (product.getPricesigle() == null) {
                                mPrice.setText(product.getGoods_base_price_s());
                            } else {
                                mPrice.setText(product.getPricesigle());
                            }
                            flag = 1;
                        }
                        // The promotion box is shown only if the activity list has an entry for
                        // the small unit ("1").
                        boolean isHave = false;
                        for (int i = 0; i < prostocklist.size(); i++) {
                            if (prostocklist.get(i).getGoods_unit().equals("1")) {
                                isHave = true;
                                mContent.setText(prostocklist.get(i).getAct_des());
                            }
                        }
                        if (isHave) {
                            mContentRoot.setVisibility(View.VISIBLE);
                        } else {
                            mContentRoot.setVisibility(View.GONE);
                        }
                        tempButton.setChecked(true);
                        tempButton.setTextColor(Color.WHITE);
                    } else {
                        // The big unit is preselected, so the stored price or the big base price
                        // is shown, with flag 2.
                        tempButton1.setChecked(true);
                        tempButton1.setTextColor(Color.WHITE);
                        if (product.getPricesigle() == null) {
                            mPrice.setText(product.getGoods_base_price_b());
                        } else {
                            mPrice.setText(product.getPricesigle());
                        }
                        flag = 2;
                        boolean isHave = false;
                        for (int i = 0; i < prostocklist.size(); i++) {
                            if (prostocklist.get(i).getGoods_unit().equals("2")) {
                                isHave = true;
                                mContent.setText(prostocklist.get(i).getAct_des());
                            }
                        }
                        if (isHave) {
                            mContentRoot.setVisibility(View.VISIBLE);
                        } else {
                            mContentRoot.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // With a stored unit, "1" preselects the small unit and any other value the
                    // big unit, using the same convert_b rule for flags 3 and 1.
                    if (product.getGoods_unit().equals("1")) {
                        if (Double.parseDouble(mNum.getText().toString()) >= Double.parseDouble(product.getGoods_convert_b())) {
                            if (product.getPricesigle() == null) {
                                mPrice.setText("" + price);
                            } else {
                                mPrice.setText(product.getPricesigle());
                            }
                            flag = 3;
                        } else {
                            if (product.getPricesigle() == null) {
                                mPrice.setText(product.getGoods_base_price_s());
                            } else {
                                mPrice.setText(product.getPricesigle());
                            }
                            flag = 1;
                        }
                        tempButton.setChecked(true);
                        tempButton.setTextColor(Color.WHITE);
                        boolean isHave = false;
                        for (int i = 0; i < prostocklist.size(); i++) {
                            if (prostocklist.get(i).getGoods_unit().equals("1")) {
                                isHave = true;
                                mContent.setText(prostocklist.get(i).getAct_des());
                            }
                        }
                        if (isHave) {
                            mContentRoot.setVisibility(View.VISIBLE);
                        } else {
                            mContentRoot.setVisibility(View.GONE);
                        }
                    } else {
                        tempButton1.setChecked(true);
                        tempButton1.setTextColor(Color.WHITE);
                        if (product.getPricesigle() == null) {
                            mPrice.setText(product.getGoods_base_price_b());
                        } else {
                            mPrice.setText(product.getPricesigle());
                        }
                        flag = 2;
                        boolean isHave = false;
                        for (int i = 0; i < prostocklist.size(); i++) {
                            if (prostocklist.get(i).getGoods_unit().equals("2")) {
                                isHave = true;
                                mContent.setText(prostocklist.get(i).getAct_des());
                            }
                        }
                        if (isHave) {
                            mContentRoot.setVisibility(View.VISIBLE);
                        } else {
                            mContentRoot.setVisibility(View.GONE);
                        }
                    }
                }
                // The listener is attached after the initial setChecked calls, so the starting
                // selection does not run it; only later taps reach it.
                mUnitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // The tag set when the buttons were built tells the units apart: 1 small,
                        // 2 big.
                        RadioButton tempButton = (RadioButton) group.findViewById(checkedId);
                        int tags = (int) tempButton.getTag();
                        for (int i = 0; i < group.getChildCount(); i++) {
                            ((RadioButton) group.getChildAt(i)).setTextColor(Color.BLACK);
                        }
                        tempButton.setTextColor(Color.WHITE);
                        // With ptype 1, each unit switch refreshes the promotion text for that
                        // unit.
                        switch (tags) {
                            case 1:
                                if (ptype == 1) {
                                    boolean isHave = false;
                                    for (int i = 0; i < prostocklist.size(); i++) {
                                        if (prostocklist.get(i).getGoods_unit().equals("1")) {
                                            isHave = true;
                                            mContent.setText(prostocklist.get(i).getAct_des());
                                        }
                                    }
                                    if (isHave) {
                                        mContentRoot.setVisibility(View.VISIBLE);
                                    } else {
                                        mContentRoot.setVisibility(View.GONE);
                                    }
                                }
                                // Switching to small with a count of at least convert_b chooses
                                // the per-piece price and flag 3; below it, the small base price
                                // and flag 1.
                                if (!mNum.getText().toString().equals("") && !mNum.getText().toString().equals(".") && Double.parseDouble(mNum.getText().toString()) >= Double.parseDouble(product.getGoods_convert_b())) {
                                    if (product.getPricesigle() == null) {
                                        mPrice.setText("" + String.valueOf(price));
                                    } else {
                                        // The stored price is reused only when the product was
                                        // already in the small unit; otherwise the computed value
                                        // is shown.
                                        if (product.getGoods_unit().equals("1")) {
                                            mPrice.setText(product.getPricesigle());
                                        } else {
                                            mPrice.setText("" + String.valueOf(price));
                                        }
                                    }
                                    flag = 3;
                                } else {
                                    if (product.getPricesigle() == null) {
                                        mPrice.setText(product.getGoods_base_price_s());
                                    } else {
                                        if (product.getGoods_unit().equals("1")) {
                                            mPrice.setText(product.getPricesigle());
                                        } else {
                                            mPrice.setText(product.getGoods_base_price_s());
                                        }
                                    }
                                    flag = 1;
                                }
                                break;
                            case 2:
                                if (ptype == 1) {
                                    boolean isHave = false;
                                    for (int i = 0; i < prostocklist.size(); i++) {
                                        if (prostocklist.get(i).getGoods_unit().equals("2")) {
                                            isHave = true;
                                            mContent.setText(prostocklist.get(i).getAct_des());
                                        }
                                    }
                                    if (isHave) {
                                        mContentRoot.setVisibility(View.VISIBLE);
                                    } else {
                                        mContentRoot.setVisibility(View.GONE);
                                    }
                                }
                                // Switching to big shows the stored price only if the product was
                                // in the big unit, else the big base price, and sets flag 2.
                                if (product.getPricesigle() == null) {
                                    mPrice.setText(product.getGoods_base_price_b());
                                } else {
                                    if (product.getGoods_unit().equals("2")) {
                                        mPrice.setText(product.getPricesigle());
                                    } else {
                                        mPrice.setText(product.getGoods_base_price_b());
                                    }
                                }
                                flag = 2;
                                break;
                        }
                    }
                });

            } else {
                // One-unit goods always use the big unit at its base price with flag 2, and take
                // promotion text only from big-unit entries.
                RadioButton tempButton = new RadioButton(context);
                addButton(tempButton, product.getGoods_unit_b());
                tempButton.setChecked(true);
                tempButton.setTextColor(Color.WHITE);
                flag = 2;
                mPrice.setText(product.getGoods_base_price_b());
                boolean isHave = false;
                for (int i = 0; i < prostocklist.size(); i++) {
                    if (prostocklist.get(i).getGoods_unit().equals("2")) {
                        isHave = true;
                        mContent.setText(prostocklist.get(i).getAct_des());
                    }
                }
                if (isHave) {
                    mContentRoot.setVisibility(View.VISIBLE);
                } else {
                    mContentRoot.setVisibility(View.GONE);
                }
            }
            // Decimal input is allowed at first; the watcher below narrows it to whole numbers on
            // the first change for goods not weighed in 斤 or 克.
            mNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            mNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Example: "1.234" becomes "1.23" with the cursor at the end; setText runs
                    // this watcher again, but the shorter text then passes unchanged.
                    if (product.getGoods_unit_s().equals("斤") || product.getGoods_unit_s().equals("克")) {
                        // weighed goods keep at most two decimal places
                        String text = s.toString();
                        int index;
                        if (text.contains(".")) {
                            index = text.indexOf(".");
                            if (index + 3 < text.length()) {
                                text = text.substring(0, index + 3);
                                mNum.setText(text);
                                mNum.setSelection(text.length());
                            }
                        }
                    } else {
                        // After this first change, goods in other units accept whole numbers only.
                        mNum.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                    // While a two-unit product is not on the big unit, each edit picks flag and
                    // price again: with convert_b 24, typing "24" shows 5.0 and flag 3, typing
                    // "23" shows the small base price and flag 1. This replaces any price typed
                    // into the price field.
                    if (!product.getDetachable().equals("0") && !product.getGoods_unit_b().equals(product.getGoods_unit_s()) && flag != 2) {
                        if (!mNum.getText().toString().equals("") && !mNum.getText().toString().equals(".") && Double.parseDouble(mNum.getText().toString()) >= Double.parseDouble(product.getGoods_convert_b())) {
                            mPrice.setText("" + String.valueOf(price));
                            flag = 3;
                        } else {
                            mPrice.setText(product.getGoods_base_price_s());
                            flag = 1;
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Type 4 never shows promotion text, whatever the unit.
            if (type == 4) {
                mContentRoot.setVisibility(View.GONE);
            }
            // The promotion text is for reading only.
            mContent.setEnabled(false);
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
        }

        /**
         * Adds a unit button 70 by 40 dp with a 10 dp left margin, centred black text and no radio
         * circle, so only its background marks the selection.
         */
        private void addButton(RadioButton tempButton, String goods_unit) {
            RadioGroup.LayoutParams lpn = new RadioGroup.LayoutParams(SizeUtil.dpToPx(context, 70), SizeUtil.dpToPx(context, 40));
            lpn.setMargins(SizeUtil.dpToPx(context, 10), 6, 6, 6);
            tempButton.setGravity(Gravity.CENTER);
            tempButton.setBackgroundResource(R.drawable.product_dialog_unit_checkbox);
            tempButton.setButtonDrawable(new ColorDrawable());
            tempButton.setText(goods_unit);
            tempButton.setTextSize(16);
            tempButton.setTextColor(Color.BLACK);
            mUnitGroup.addView(tempButton, lpn);
        }

        /**
         * Confirming with a count that is empty or just "." or with an empty price closes the
         * dialog without saving; a price below the floor shows a toast and keeps it open.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                if (!TextUtils.isEmpty(mNum.getText().toString()) && !".".equals(mNum.getText().toString()) && !TextUtils.isEmpty(mPrice.getText().toString())) {
                    // the unit price may not go below 85% of the base price
                    if (flag == 2) {
                        // The floor is 85% of the base price for the unit. Example: base_price_b
                        // 120 gives a big-unit floor of 102.
                        if (Double.parseDouble(mPrice.getText().toString()) < (Double.parseDouble(product.getGoods_base_price_b()) * 85) / 100) {
                            showToast("单价不能低于" + (Double.parseDouble(product.getGoods_base_price_b()) * 85) / 100);
                            return;
                        }
                    } else {
                        // For flags 1 and 3 the floor is 85% of the per-piece price, not of the
                        // small base price; example: 5.0 gives 4.25.
                        if (Double.parseDouble(mPrice.getText().toString()) < (price * 85) / 100) {
                            showToast("单价不能低于" + (price * 85) / 100);
                            return;
                        }
                    }
                    save();
                } else {
                    // The dialog closes without changing anything.
                    dialog.dismiss();
                }
            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            }
        }

        /**
         * Writes the typed values into the product, its brand list and upPros, then refreshes the
         * adapter and closes. A count over the stock for the chosen unit shows a toast and leaves
         * the dialog open with nothing saved.
         */
        void save() {
            boolean ishave = false;
            // Setting the text here fires the number watcher, which for a two-unit product not on
            // the big unit resets flag to 1 and the price text to the small base price before the
            // steps below read them.
            if (Double.parseDouble(mNum.getText().toString()) <= 0) {
                mNum.setText("0");
            }
            // Flags 1 and 3 are both small-unit counts and are checked against stock_s; flag 2
            // against stock_b.
            if (flag == 1 || flag == 3) {
                if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getStock_s())) {
                    showToast("超出可用库存");
                    return;
                }
            } else if (flag == 2) {
                if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getStock_b())) {
                    showToast("超出可用库存");
                    return;
                }
            }
            // Unit name and unit code follow the flag; the price set here is replaced on the next
            // step.
            if (flag == 1) {
                product.setUnit(product.getGoods_unit_s());
                product.setGoods_unit("1");
                product.setPricesigle(product.getGoods_base_price_s());
            } else if (flag == 2) {
                product.setUnit(product.getGoods_unit_b());
                product.setGoods_unit("2");
                product.setPricesigle(product.getGoods_base_price_b());
            } else if (flag == 3) {
                product.setUnit(product.getGoods_unit_s());
                product.setGoods_unit("1");
                product.setPricesigle("" + price);
            }
            // The saved unit price is always the text in the price field, whatever the flag branch
            // set.
            product.setPricesigle(mPrice.getText().toString());
            product.setNum(Double.parseDouble(mNum.getText().toString()));
            // Copies the new values onto each entry in the brand's list with the same id; when the
            // product is itself one of them, it just writes the same values again.
            for (Product p : ps) {
                if (product.getId().equals(p.getId())) {
                    p.setUnit(product.getUnit());
                    p.setPricesigle(product.getPricesigle());
                    p.setNum(product.getNum());
                    p.setGoods_unit(product.getGoods_unit());
                }
            }
            // Same insert-or-update by goods id as ProductAdapter.save, followed by removal of
            // every entry with a number of zero or less.
            if (upPros != null && upPros.size() > 0) {
                for (ProductUp p : upPros) {
                    if (p.getGoods_id().equals(product.getId())) {
                        setProduct(product, p);
                        ishave = true;
                    }
                }
                if (!ishave) {
                    ProductUp p = new ProductUp();
                    setProduct(product, p);
                    upPros.add(p);
                }
            } else {
                upPros = new ArrayList<>();
                ProductUp p = new ProductUp();
                setProduct(product, p);
                upPros.add(p);
            }
            if (upPros.size() != 0 && upPros != null) {
                Iterator<ProductUp> iterator = upPros.iterator();
                while (iterator.hasNext()) {
                    ProductUp pd = iterator.next();
                    if (Double.parseDouble(pd.getNumber()) <= 0) {
                        iterator.remove();
                    }
                }
            }
            // Refreshes whichever data set the adapter shows at the moment, then closes.
            adapter.notifyDataSetChanged();
            dialog.dismiss();
        }

        void show() {
            dialog.show();
        }

        /**
         * Same field copy as the adapter's setProduct; the count becomes text such as "3.0".
         */
        private void setProduct(Product product, ProductUp p) {
            p.setGoods_id(product.getId());
            p.setSingleprice(product.getPricesigle());
            p.setUnit_name(product.getUnit());
            p.setNumber("" + product.getNum());
            p.setGoods_name(product.getName());
            p.setGoods_spec(product.getSpec());
            p.setActivity(product.getActivity());
            p.setGoods_unit(product.getGoods_unit());
            p.setGoods_unit_s(product.getGoods_unit_s());
            p.setGoods_unit_b(product.getGoods_unit_b());
            p.setGoods_base_price_s(product.getGoods_base_price_s());
            p.setGoods_base_price_b(product.getGoods_base_price_b());
            p.setGoods_convert_b(product.getGoods_convert_b());
            p.setOrg_parent_id(product.getOrg_parent_id());
            p.setDetachable(product.getDetachable());
            p.setStock_des(product.getStock_des());
            p.setStock_b(product.getStock_b());
            p.setStock_s(product.getStock_s());
        }
    }


    /**
     * Read-only list of the extra goods: each row shows name, spec, count and a price, with the
     * plus and minus buttons and the top and bottom views hidden. Edits happen through
     * CxpInputDialog and change the Product objects in the list the adapter holds.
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

        /**
         * Binds one extra good; the count is shown without a trailing ".0", as in the main list.
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, View convertview, int position) {
            final Product pro = (Product) datas.get(position);
            holder.name.setText(pro.getName());
            holder.spec.setText(pro.getSpec());
            // Goods with act_type "2" show their act_price; all others show their stored unit
            // price.
            if ("2".equals(pro.getAct_type())) {
                holder.price.setText("" + pro.getAct_price());
            } else {
                holder.price.setText("" + pro.getPricesigle());
            }
            String number = pro.getNum().toString();
            if (number.contains(".")) {
                if (number.substring(number.indexOf("."), number.length()).equals(".0")) {
                    holder.num.setText(number.substring(0, number.indexOf(".")));
                } else {
                    holder.num.setText("" + pro.getNum());
                }
            } else {
                holder.num.setText("" + pro.getNum());
            }
            // The plus and minus buttons are hidden, so the handlers attached below do not run
            // while they stay hidden.
            holder.cutsBtn.setVisibility(View.GONE);
            holder.addBtn.setVisibility(View.GONE);
            holder.topView.setVisibility(View.GONE);
            holder.bottom.setVisibility(View.GONE);

            // Same count and price steps as the main list's minus button, but only the Product
            // changes; nothing is written to upPros.
            holder.cutsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String ss = holder.num.getText().toString();
                    if (Double.parseDouble("" + ss) > 1) {
                        pro.setNum(Arith.sub(Double.parseDouble(ss), 1));
                        String s = pro.getNum().toString();
                        if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                            holder.num.setText(s.substring(0, s.indexOf(".")));
                        } else {
                            holder.num.setText("" + pro.getNum());
                        }
                        if (!pro.getDetachable().equals("0") && !pro.getGoods_unit_b().equals(pro.getGoods_unit_s())) {
                            if (pro.getGoods_unit() != null && pro.getGoods_unit().equals("1") && Double.parseDouble(s) < Double.parseDouble(pro.getGoods_convert_b())) {
                                pro.setPricesigle(pro.getGoods_base_price_s());
                            }
                        } else {
                            pro.setPricesigle(pro.getGoods_base_price_b());
                        }
                    } else if (Double.parseDouble("" + ss) <= 1 && Double.parseDouble("" + ss) >= 0) {
                        pro.setNum(0.0);
                        holder.num.setText("0");
                    }
                    if (!pro.getDetachable().equals("0") && !pro.getGoods_unit_b().equals(pro.getGoods_unit_s())) {
                        if (pro.getPricesigle() == null) {
                            if (pro.getUnit_default().equals("0")) {
                                pro.setPricesigle(pro.getGoods_base_price_s());
                                pro.setUnit(pro.getGoods_unit_s());
                                pro.setGoods_unit("1");
                            } else {
                                pro.setPricesigle(pro.getGoods_base_price_b());
                                pro.setUnit(pro.getGoods_unit_b());
                                pro.setGoods_unit("2");
                            }
                        } else {
                            if (pro.getGoods_unit().equals("1")) {
                                if (pro.getNum() < Double.parseDouble(pro.getGoods_convert_b())) {
                                    pro.setPricesigle(pro.getGoods_base_price_s());
                                }
                            }
                        }
                    } else {
                        pro.setPricesigle(pro.getGoods_base_price_b());
                        pro.setUnit(pro.getGoods_unit_b());
                        pro.setGoods_unit("2");
                    }
                }
            });
            // Adds one to the shown count and, once it reaches convert_b, sets the price to
            // base_price_b / convert_b; like the minus handler it changes only the Product.
            holder.addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pro.getDetachable().equals("0") && !pro.getGoods_unit_b().equals(pro.getGoods_unit_s())) {
                        if (pro.getPricesigle() == null) {
                            if (pro.getUnit_default().equals("0")) {
                                pro.setPricesigle(pro.getGoods_base_price_s());
                                pro.setUnit(pro.getGoods_unit_s());
                                pro.setGoods_unit("1");
                            } else {
                                pro.setPricesigle(pro.getGoods_base_price_b());
                                pro.setUnit(pro.getGoods_unit_b());
                                pro.setGoods_unit("2");
                            }
                        }
                    } else {
                        pro.setPricesigle(pro.getGoods_base_price_b());
                        pro.setUnit(pro.getGoods_unit_b());
                        pro.setGoods_unit("2");
                    }
                    String ss = holder.num.getText().toString();
                    if (pro.getGoods_unit().equals("1")) {
                        if (Arith.add(Double.parseDouble(ss), 1) >= Double.parseDouble(pro.getGoods_convert_b())) {
                            pro.setPricesigle("" + Arith.div(Double.parseDouble(pro.getGoods_base_price_b()), Double.parseDouble(pro.getGoods_convert_b()), 2));
                        }
                    }
                    pro.setNum(Arith.add(Double.parseDouble(ss), 1));
                    String s = pro.getNum().toString();
                    if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                        holder.num.setText(s.substring(0, s.indexOf(".")));
                    } else {
                        holder.num.setText("" + pro.getNum());
                    }
                    // This check does not look at the unit, and the division here goes through
                    // Arith.div without the 2-place argument.
                    if (pro.getNum() >= Double.parseDouble(pro.getGoods_convert_b())) {
                        pro.setPricesigle("" + Arith.div(Double.parseDouble(pro.getGoods_base_price_b()), Double.parseDouble(pro.getGoods_convert_b())));
                    }
                }
            });
        }

        /**
         * Row views bound from item_product_cxp through the BaseListAdapter holder.
         */
        static class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.cutsBtn)
            ImageButton cutsBtn;
            @InjectView(R.id.num)
            TextView num;
            @InjectView(R.id.price)
            TextView price;
            @InjectView(R.id.lastNum)
            TextView lastNum;
            @InjectView(R.id.addBtn)
            ImageButton addBtn;
            @InjectView(R.id.name)
            TextView name;
            @InjectView(R.id.spec)
            TextView spec;
            @InjectView(R.id.child)
            LinearLayout child;
            @InjectView(R.id.topview)
            View topView;
            @InjectView(R.id.bottomview)
            View bottom;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * Dialog for the count and unit of one extra good, using the same layout as InputDialog. The
     * price field shows 0 and cannot be focused, while save stores the base price for the chosen
     * unit as the product's price. Nothing is written to upPros; the change stays in the Product
     * that cxpAdapter shows and submit later copies.
     */
    class CxpInputDialog implements View.OnClickListener {
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.contentRoot)
        LinearLayout mContentRoot;
        @InjectView(R.id.stock)
        TextView mStock;
        @InjectView(R.id.basePrice)
        TextView mBasePrice;
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.price)
        EditText mPrice;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;
        @InjectView(R.id.mprice_ll)
        RelativeLayout mprice_ll;

        Context context;
        View view;
        Dialog dialog;
        Product product;
        CxpAdapter adapter;
        /**
         * 1 for the small unit and 2 for the big unit; no per-piece case is used here.
         */
        private int flag = 0;


        /**
         * Views are bound before init reads them; the dialog closes only through its buttons.
         */
        public CxpInputDialog(Context context, Product product, CxpAdapter adapter) {
            this.context = context;
            this.view = LayoutInflater.from(context).inflate(R.layout.dialog_product_input, null);
            ButterKnife.inject(this, view);
            this.dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            this.product = product;
            this.adapter = adapter;
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            init();
        }

        /**
         * Sets up the read-only price, the number input rules and the unit buttons for one extra
         * good.
         */
        void init() {
            // Promotion text is never shown for extra goods.
            mContentRoot.setVisibility(View.GONE);
            mPrice.setFocusable(true);
            mName.setText(product.getName());
            mStock.setText("可用库存：" + product.getStock_des() + "    包装量：" + product.getGoods_convert_b() + "\n");
            // Only goods weighed in 斤 or 克 accept decimals, capped at two places; all others take
            // whole numbers only.
            if (!product.getGoods_unit_s().equals("斤") && !product.getGoods_unit_s().equals("克")) {
                mNum.setInputType(InputType.TYPE_CLASS_NUMBER);

            } else {
                mNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                mNum.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // weighed goods keep at most two decimal places
                        String text = s.toString();
                        int index;
                        if (text.contains(".")) {
                            index = text.indexOf(".");
                            if (index + 3 < text.length()) {
                                text = text.substring(0, index + 3);
                                mNum.setText(text);
                                mNum.setSelection(text.length());
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
            mBasePrice.setVisibility(View.GONE);
            String s = product.getNum().toString();
            if (product.getNum() != null && product.getNum() != 0) {
                if (s.contains(".")) {
                    if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                        mNum.setText(s.substring(0, s.indexOf(".")));
                    } else {
                        mNum.setText("" + product.getNum());
                    }
                } else {
                    mNum.setText("" + product.getNum());
                }
            } else {
                mNum.setText("" + 0);
            }
            // The grey background and the fixed 0 mark the price as not editable here.
            mprice_ll.setBackgroundColor(context.getResources().getColor(R.color.base_gray));
            mPrice.setFocusable(false);
            mPrice.setText("" + 0);
            // Two-unit goods get small and big buttons tagged 1 and 2; the stored unit "1"
            // preselects small, any other value big.
            if (!product.getDetachable().equals("0") && !product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                RadioButton tempButton = new RadioButton(context);
                RadioGroup.LayoutParams lpn = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                lpn.setMargins(6, 6, 6, 6);
                tempButton.setBackgroundResource(R.drawable.product_dialog_unit_checkbox);
                tempButton.setButtonDrawable(new ColorDrawable());
                tempButton.setText(product.getGoods_unit_s());
                tempButton.setTextSize(12);
                tempButton.setTextColor(Color.BLACK);
                tempButton.setPadding(30, 5, 30, 5);
                mUnitGroup.addView(tempButton, lpn);
                tempButton.setTag(1);
                RadioButton tempButton1 = new RadioButton(context);
                RadioGroup.LayoutParams lpn1 = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                lpn1.setMargins(6, 6, 6, 6);
                tempButton1.setBackgroundResource(R.drawable.product_dialog_unit_checkbox);
                tempButton1.setButtonDrawable(new ColorDrawable());
                tempButton1.setText(product.getGoods_unit_b());
                tempButton1.setTextSize(12);
                tempButton1.setTextColor(Color.BLACK);
                tempButton1.setPadding(30, 5, 30, 5);
                mUnitGroup.addView(tempButton1, lpn1);
                tempButton1.setTag(2);

                if (product.getGoods_unit().equals("1")) {
                    tempButton.setChecked(true);
                    tempButton.setTextColor(Color.WHITE);
                    mPrice.setText("0");
                    flag = 1;
                } else {
                    tempButton1.setChecked(true);
                    tempButton1.setTextColor(Color.WHITE);
                    mPrice.setText("0");
                    flag = 2;
                }
                // Here a unit switch only changes flag; the price text stays 0.
                mUnitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        RadioButton tempButton = (RadioButton) group.findViewById(checkedId);
                        int tags = (int) tempButton.getTag();
                        for (int i = 0; i < group.getChildCount(); i++) {
                            ((RadioButton) group.getChildAt(i)).setTextColor(Color.BLACK);
                        }
                        tempButton.setTextColor(Color.WHITE);
                        switch (tags) {
                            case 1:
                                flag = 1;
                                break;
                            case 2:
                                flag = 2;
                                break;
                        }
                    }
                });

            } else {
                // One-unit goods get a single big-unit button, already selected, with flag 2.
                RadioButton tempButton1 = new RadioButton(context);
                RadioGroup.LayoutParams lpn1 = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                lpn1.setMargins(6, 6, 6, 6);
                tempButton1.setBackgroundResource(R.drawable.product_dialog_unit_checkbox);
                tempButton1.setButtonDrawable(new ColorDrawable());
                tempButton1.setText(product.getGoods_unit_b());
                tempButton1.setTextSize(12);
                tempButton1.setTextColor(Color.WHITE);
                tempButton1.setPadding(30, 5, 30, 5);
                mUnitGroup.addView(tempButton1, lpn1);
                tempButton1.setChecked(true);
                flag = 2;
            }
            mContent.setEnabled(false);
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
        }

        /**
         * Confirming with an empty count or price just closes the dialog; cancel always closes it.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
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
         * Checks the count against the stock of the chosen unit, sets unit, unit code and base
         * price by flag, stores the count and refreshes the list. Over the stock, a toast is shown
         * and the dialog stays open.
         */
        void save() {
            if (flag == 1) {
                if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getStock_s())) {
                    showToast("超出可用库存");
                    return;
                }
            } else if (flag == 2) {
                if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getStock_b())) {
                    showToast("超出可用库存");
                    return;
                }
            }
            // The stored price is the base price of the chosen unit, not the 0 shown in the
            // dialog.
            if (flag == 1) {
                product.setUnit(product.getGoods_unit_s());
                product.setGoods_unit("1");
                product.setPricesigle(product.getGoods_base_price_s());
            } else if (flag == 2) {
                product.setUnit(product.getGoods_unit_b());
                product.setGoods_unit("2");
                product.setPricesigle(product.getGoods_base_price_b());
            }
            // A count of zero or less is stored as zero, and the good stays in the list.
            if (Double.parseDouble(mNum.getText().toString()) <= 0) {
                mNum.setText("0");
            }
            // Whole or decimal text is parsed as a double, such as "3" to 3.0.
            product.setNum(Double.parseDouble(mNum.getText().toString()));
            adapter.notifyDataSetChanged();
            dialog.dismiss();
        }

        void show() {
            dialog.show();
        }
    }

    /**
     * Sends the choices on: type 4 returns upPros to the caller as "pros" and closes, and any
     * other type opens the confirmation screen with type, shop, upPros and the extra goods.
     */
    @OnClick(R.id.submitBtn)
    public void clickSubmitBtn() {
        // The "pros" key and RESULT_OK match what onActivityResult reads, so a type-4 instance can
        // act as a picker for another screen.
        if (type == 4) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("pros", upPros);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Each extra good in list_cxp becomes a ProductUp carrying its id, price, unit, count
            // as text, stock and pack fields.
            ArrayList<ProductUp> cxp_pros = new ArrayList<>();
            if (list_cxp != null && list_cxp.size() > 0) {
                for (Product pro : list_cxp) {
                    ProductUp p = new ProductUp();
                    p.setGoods_id(pro.getId());
                    p.setSingleprice(pro.getPricesigle());
                    p.setUnit_name(pro.getUnit());
                    p.setNumber("" + pro.getNum());
                    p.setGoods_name(pro.getName());
                    p.setGoods_spec(pro.getSpec());
                    p.setGoods_unit_s(pro.getGoods_unit_s());
                    p.setGoods_unit_b(pro.getGoods_unit_b());
                    p.setGoods_unit(pro.getGoods_unit());
                    p.setGoods_convert_b(pro.getGoods_convert_b());
                    p.setOrg_parent_id(pro.getOrg_parent_id());
                    p.setGoods_base_price_b(pro.getGoods_base_price_b());
                    p.setDetachable(pro.getDetachable());
                    p.setActivity(pro.getActivity());
                    p.setStock_des(pro.getStock_des());
                    p.setStock_b(pro.getStock_b());
                    p.setStock_s(pro.getStock_s());
                    cxp_pros.add(p);
                }
            }
            // The confirmation screen gets upPros as "pros" and the extra goods as "cxps"; this
            // activity stays open underneath.
            Intent intent = new Intent(context, ProductListSureSaleYuActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("shop", mShop);
            intent.putParcelableArrayListExtra("pros", upPros);
            intent.putParcelableArrayListExtra("cxps", cxp_pros);
            startActivity(intent);
        }

    }

    /**
     * The per-brand goods answer: an error code, where -1 is treated as success, a message and the
     * brand's goods.
     */
    static class Pro {

        private int error;
        private String msg;
        private ArrayList<Product> data;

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

        public ArrayList<Product> getData() {
            return data;
        }

        public void setData(ArrayList<Product> data) {
            this.data = data;
        }
    }

    /**
     * 仓库品牌列表
     */
    public static class BrandEntity {

        /**
         * id and name are reached only through the brand_id and brand_name getters and setters,
         * which is what the brand list code calls.
         */
        private String id;
        private String name;

        public void setBrand_id(String id) {
            this.id = id;
        }

        public void setBrand_name(String name) {
            this.name = name;
        }

        public String getBrand_id() {
            return id;
        }

        public String getBrand_name() {
            return name;
        }
    }

    /**
     * The brand list answer: an error code, where -1 is treated as success, a message and the list
     * of brand entries.
     */
    static class Bra {

        private int error;
        private String msg;
        private List<BrandEntity> data;

        public void setError(int error) {
            this.error = error;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(List<BrandEntity> data) {
            this.data = data;
        }

        public int getError() {
            return error;
        }

        public String getMsg() {
            return msg;
        }

        public List<BrandEntity> getData() {
            return data;
        }

    }
}
