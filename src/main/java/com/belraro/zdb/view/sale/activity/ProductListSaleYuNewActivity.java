/*
 * Builds an order screen for one shop. It shows an expandable list of brands, and each brand's
 * products are fetched only when that brand is first expanded. A second list holds cxp items
 * picked in another screen. The plus and minus buttons and InputDialog write quantity changes into
 * the shared upPros list, keyed by goods id, and drop lines whose number is 0 or less. Each time a
 * product list is loaded, searched or re-expanded, its quantities are copied back from upPros, so
 * the list and the order stay in step. A keyword or scan search swaps the adapter to
 * brands1/products2 and sets issearch, and clearing the search restores brands/products. On
 * submit, type 4 returns upPros to the caller, while other types forward upPros and the cxp items
 * to ProductListSureSaleYuActivity.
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
import com.belraro.zdb.view.sale.activity.ProductListNewActivity.Brand;
import com.belraro.zdb.view.widget.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 这是订货的下单界面
 */


public class ProductListSaleYuNewActivity extends BaseActivity {
    @InjectView(R.id.tabView)
    LinearLayout Tabvew;
    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.loading)
    ProgressBar mLoading;
    @InjectView(R.id.submitBtn)
    Button submitbtn;
    /**
     * Holds brands as groups and products as children. initView gives it a
     * WrapperExpandableListAdapter around ProductAdapter.
     */
    @InjectView(R.id.list)
    FloatingGroupExpandableListView mList;
    /**
     * Hidden in initView; nothing else on this screen writes to it.
     */
    @InjectView(R.id.price)
    TextView mPrict;//价格


    /**
     * Hidden in initView, along with the price and last-count labels.
     */
    @InjectView(R.id.viewpager)
    ViewPager mViewpager; //预订日期

    /**
     * Container of the cxp section; initView shows it only when type is 3.
     */
    @InjectView(R.id.cxpRoot)
    LinearLayout cxpRoot;
    @InjectView(R.id.addCxpBtn)
    Button addCxpBtn;
    @InjectView(R.id.cxList)
    ListView cxList;
    @InjectView(R.id.iv_clear)
    ImageView iv_clear;
    @InjectView(R.id.et_search)
    EditText et_search;
    @InjectView(R.id.lastnum)
    TextView mLastNum;//提单次数
    @InjectView(R.id.cxp_tv_title)
    TextView cxp_tv_title;//促销品两个字
    @InjectView(R.id.iv_scan)
    ImageView iv_scan;
    /**
     * Read from the "shop" extra. Its id and ct_id go into the search and per-brand product
     * requests, and the whole object is passed on to the picker and confirmation screens.
     */
    Shop mShop;
    /**
     * True while the adapter shows search results. The expand and child-click handlers read it to
     * decide which brand list and map the group and child positions index into.
     */
    private boolean issearch=false;//是否是搜索结果
    CxpAdapter cxpAdapter;
    ProductAdapter productAdapter;

    /**
     * Each brand maps to its product list. After the brand request every brand gets an empty list,
     * and the list is filled on first expansion, so an empty list means "not loaded yet".
     */
    HashMap<Brand, ArrayList<Product>> products;//品牌对应的商品
    /**
     * Rebuilt from scratch by each successful search. It lives alongside products, so clearing the
     * search can go back to the full data without a new request.
     */
    HashMap<Brand, ArrayList<Product>> products2;//搜索出来的品牌对应的商品
    /**
     * Order of this list defines the group positions of the full, unsearched view.
     */
    ArrayList<Brand> brands;
    /**
     * Group order of the search view; positions in the list index this while issearch is true.
     */
    ArrayList<Brand> brands1;//搜索出来的品牌


    /**
     * Request code for the cxp picker started from addCxpBtn; onActivityResult matches on it.
     */
    public static final int REQUEST_CODE_SELECT = 1;
    /**
     * Read from the "type" extra, defaulting to 1. Value 3 shows the cxp section. Value 4 relabels
     * the submit button, hides gift text in InputDialog, and makes submit return the selection
     * instead of opening the confirmation screen.
     */
    private int type;//入口类型 4:确定后返回已选商品
    /**
     * The order lines, one per goods id, built from products by the save methods. Product lists
     * are re-synced from this list whenever they are loaded or re-expanded, so it is the single
     * record of chosen quantities. The save methods put a new list here when they find it empty.
     */
    ArrayList<ProductUp> upPros;


    /**
     * Static, so one list is shared by every instance of this activity and outlives any single
     * one. initView resets it on each creation. onActivityResult fills it, and clickSubmitBtn
     * sends it on.
     */
    private static ArrayList<Product> list_cxp;
    /**
     * Empty list handed to CxpAdapter when it is created; onActivityResult later gives the adapter
     * list_cxp through changeData.
     */
    ArrayList<Product> cxpPros;//促销品集合
    //搜索
    @OnClick(R.id.iv_clear)
    void clear() {
        // Emptying the field restores the full brand list. issearch goes false, so expand and
        // child clicks index brands/products again.
        et_search.setText("");
        productAdapter.setData(brands,products);
        issearch=false;
        setListViewHeightBasedOnChildren(mList);
    }

    @OnClick(R.id.btnSearch)
    void search() {
        // The length is taken without trimming, so a keyword of only spaces is still sent to the
        // server.
        if (et_search.getText().toString().length() == 0) {
            showToast("关键字不能为空");
        } else {
            getGoodsForSearch(et_search.getText().toString());
        }

    }

    /**
     * Only afterTextChanged acts. Non-empty text shows the clear icon. Empty text hides the icon
     * and restores the full list with every group collapsed, the same reset as clear().
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (et_search.getText().toString().length() > 0) {
                iv_clear.setVisibility(View.VISIBLE);
            } else {
                iv_clear.setVisibility(View.INVISIBLE);
                productAdapter.setData(brands,products);
                // Collapses by index over brands.size(), so no group stays open in the restored
                // view at a position carried over from the search view.
                for (int i = 0; i < brands.size(); i++) {
                    mList.collapseGroup(i);
                }
                issearch=false;
                setListViewHeightBasedOnChildren(mList);
            }
        }
    };

    /**
     * Sends the keyword or scanned code with the shop's id, ct_id and the constant "1". On success
     * it builds one Brand per returned group and shows the results through the same
     * ProductAdapter.
     */
    private void getGoodsForSearch(String s) {
        // Shows the progress bar from BaseActivity; onFinish hides it again.
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getGoodsListForSearch1(context,s, mShop.getId(), mShop.getCt_id(), "1",new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                // An error value of -1 is the only one taken as success; any other value shows the
                // server's msg as a toast.
                if (baseResp.getError() == -1) {
                    // Set before the lists are rebuilt, so the listeners index brands1/products2
                    // from here on.
                    issearch=true;
                    brands1 = new ArrayList<>();
                    products2 = new HashMap<>();
                    // Parses the same JSON a second time, now as GetSearch, to reach the brand
                    // groups under data.
                    GetSearch search = JsonUtil.fromJson(responseInfo.result, GetSearch.class);
                    for (int i = 0; i < search.getData().size(); i++) {
                        String brand_name = search.getData().get(i).getBrand_name();
                        String brand_id = search.getData().get(i).getBrand_id();
                        Brand brand = new Brand();
                        brand.setName(brand_name);
                        brand.setId(brand_id);
                        ArrayList<Product> products = search.getData().get(i).getGoods();
                        //判断数量
                        if (upPros.size() == 0 || upPros == null) {

                        } else {
                            // Nested scan copies each chosen quantity onto the product with the
                            // same id. upPros numbers are written as a Double's text, for example
                            // "3.0", and parsed back here to 3.0. Products without a matching line
                            // keep the num they were parsed with.
                            for (int j = 0; j < upPros.size(); j++) {
                                for (int k = 0; k < products.size(); k++) {
                                    if(upPros.get(j).getGoods_id().equals(products.get(k).getId())){
                                        products.get(k).setNum(Double.parseDouble(upPros.get(j).getNumber()));
                                    }
                                }
                            }
                        }
                        // brands1 and products2 share the same Brand instance, so later lookups
                        // with brands1.get(i) find this group's goods.
                        brands1.add(brand);
                        products2.put(brand, products);
                    }
                    // Replaces only the adapter's data. The full brands/products are left intact
                    // for when the search is cleared.
                    productAdapter.setData(brands1, products2);
                    // Collapses every result group so each starts closed; expanding one in search
                    // mode skips the lazy load because issearch is true.
                    for (int i = 0; i < brands1.size(); i++) {
                        mList.collapseGroup(i);
                    }
                    // Height is re-measured after each change of content, here and in the expand,
                    // collapse and load handlers.
                    BaseActivity.setListViewHeightBasedOnChildren(mList);
                } else {
                    // Server rejection leaves the previous list and issearch unchanged.
                    showToast(baseResp.getMsg());

                }
            }

            @Override
            public void onFinish() {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                // Network failure only shows the error text; the list keeps whatever it showed
                // before.
                showToast(error.errorMsg);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The toolbar's home item closes the screen; every other menu item goes to the base
            // handling.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected int getLayoutResId() {
        // Layout shared with other product-list screens; initView hides the parts this screen does
        // not use.
        return R.layout.activity_product_yu;
    }

    @OnClick(R.id.sureBtn)
    public void clickSubmitBtn() {
        // Type 4 means this screen was opened to pick products. The chosen lines go back under
        // "pros" with RESULT_OK and the screen closes, without opening the confirmation screen.
        if (type == 4) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("pros", upPros);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Each selected cxp item is copied field by field into a ProductUp so it can travel in
            // a parcelable list. num becomes text such as "2.0".
            ArrayList<ProductUp> cxp_pros = new ArrayList<>();//存促销品

            // With no cxp items selected, an empty "cxps" list is still sent.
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
                    p.setOrg_parent_id(pro.getOrg_parent_id());
                    p.setGoods_base_price_b(pro.getGoods_base_price_b());
                    p.setDetachable(pro.getDetachable());
                    p.setActivity(pro.getActivity());
                    p.setStock_des(pro.getStock_des());
                    p.setStock_s(pro.getStock_s());
                    p.setStock_b(pro.getStock_b());
                    cxp_pros.add(p);
                }
            }
            // The confirmation screen gets the entry type, the shop, the order lines and the cxp
            // lines. finish() is not called, so this screen stays underneath with its quantities.
            Intent intent = new Intent(context, ProductListSureSaleYuActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("shop", mShop);
            intent.putParcelableArrayListExtra("pros", upPros);
            intent.putParcelableArrayListExtra("cxps", cxp_pros);//促销品
            startActivity(intent);

        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        // Scan icon, cxp section, date pager, price total and last-count label all start hidden;
        // type 3 shows the cxp section again just below.
        iv_scan.setVisibility(View.GONE);
        cxpRoot.setVisibility(View.GONE);
        mViewpager.setVisibility(View.GONE);
        mPrict.setVisibility(View.GONE);
        mLastNum.setVisibility(View.GONE);
        Tabvew.setTop(1);
        // Must exist before any callback or listener runs, since they all call upPros.size()
        // first.
        upPros = new ArrayList<>();
        mShop = getIntent().getParcelableExtra("shop");
        // Falls back to 1 when the caller sends no "type" extra.
        type = getIntent().getIntExtra("type", 1);//默认是1
        if (type==3) {
            cxpRoot.setVisibility(View.VISIBLE);//显示促销品
        }
        if (type==4) {
          // Only the label changes; the click handler checks type 4 separately.
          submitbtn.setText("确定");
        }
        // The brand request goes out before brands and products are assigned just below. Its
        // callback writes into those fields, so they must be assigned before the response is
        // handled.
        getCurStockBrandList();

        products = new HashMap<>();
        brands = new ArrayList<>();
        // The adapter keeps references to the brands list and products map, so the brand
        // callback's later fill reaches it even before it calls setData.
        productAdapter = new ProductAdapter(this, brands, products);
        WrapperExpandableListAdapter wrapperAdapter = new WrapperExpandableListAdapter(productAdapter);
        mList.setAdapter(wrapperAdapter);//这里的是父容器的适配器
        // Expanding a group either starts the lazy load of that brand or re-syncs its cached
        // products with upPros. In search mode it only re-measures height.
        mList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(final int groupPosition) {
                if(!issearch){//正常的
                    //点开展开
                    if (products.get(brands.get(groupPosition)).size() == 0) {
                        // An empty list marks a brand not loaded yet: the loading bar shows and
                        // getCurStockForBrandid fills the list, then refreshes the adapter.
                        mLoading.setVisibility(View.VISIBLE);
                        getCurStockForBrandid(brands.get(groupPosition), groupPosition);
                    } else {
                        // Already loaded: every quantity is zeroed first, then the ones still in
                        // upPros are copied back. A product whose line was dropped at zero
                        // therefore shows 0 again instead of a stale count.
                        for (Product p : products.get(brands.get(groupPosition))) {
                            p.setNum(0.0);
                        }
                        if (upPros.size() == 0 || upPros == null) {

                        } else {
                            for (int j = 0; j < upPros.size(); j++) {
                                for (int k = 0; k < products.get(brands.get(groupPosition)).size(); k++) {
                                    if(upPros.get(j).getGoods_id().equals(products.get(brands.get(groupPosition)).get(k).getId())){
                                        products.get(brands.get(groupPosition)).get(k).setNum((Double.parseDouble(upPros.get(j).getNumber())));
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs for normal and search mode alike, so the expanded children get room in the
                // page.
                BaseActivity.setListViewHeightBasedOnChildren(mList);
            }
        });
        // Collapsing removes children, so the height is measured again.
        mList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            //折叠父容器
            @Override
            public void onGroupCollapse(int groupPosition) {
                BaseActivity.setListViewHeightBasedOnChildren(mList);

            }
        });
        // Captured so the anonymous listeners and dialogs below can pass this activity as their
        // Context.
        final ProductListSaleYuNewActivity activity = this;
        mList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Group and child positions refer to whichever brand list the adapter shows, so
                // the branch picks the matching list and map. The dialog receives that same map,
                // so save() updates the product list the user is looking at.
                if(!issearch) {
                    Brand brand = brands.get(groupPosition);
                    Product product = products.get(brand).get(childPosition);
                    // ptype 1 turns on the gift-text refresh when the unit is switched inside the
                    // dialog.
                    InputDialog dialog = new InputDialog(activity, brand, product, productAdapter, products,1);
                    dialog.show();
                }else {
                    Brand brand = brands1.get(groupPosition);
                    Product product = products2.get(brand).get(childPosition);
                    InputDialog dialog = new InputDialog(activity, brand, product, productAdapter, products2,1);
                    dialog.show();
                }

                // Returning false leaves the click unconsumed by this listener.
                return false;
            }
        });


        //促销品


            cxpPros = new ArrayList<>();//拿到选择的促销品
            // Reset on each creation because the field is static and would otherwise keep items
            // from an earlier instance.
            list_cxp = new ArrayList<>();//已选择
            // The adapter starts empty; selections arrive through onActivityResult.
            cxpAdapter = new CxpAdapter(this, cxpPros);
            cxList.setAdapter(cxpAdapter);
            setListViewHeightBasedOnChildren(cxList);
            // Tapping a cxp row opens CxpInputDialog on the product at that position in cxpPros.
            cxList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Product product = cxpPros.get(position);


                    CxpInputDialog dialog = new CxpInputDialog(activity, product, cxpAdapter);
                    dialog.show();

                }
            });
            addCxpBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a product picker in type 4 with "cxp" set and an empty "pros" list.
                    // Its chosen lines come back to onActivityResult under REQUEST_CODE_SELECT.
                    Intent intent = new Intent(activity, ProductListSaleYuActivity.class);
                    intent.putExtra("pros", new ArrayList<ProductUp>());
                    intent.putExtra("type", 4);
                    intent.putExtra("cxp", true);//选择的是促销品
                    intent.putExtra("shop", mShop);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                }
            });
            // The title and add button are made visible for every type; whether the section is
            // seen depends on cxpRoot, which only type 3 shows.
            cxp_tv_title.setVisibility(View.VISIBLE);
            addCxpBtn.setVisibility(View.VISIBLE);


        // Registered last, after productAdapter exists, because the watcher calls setData on it as
        // soon as the text is emptied.
        et_search.addTextChangedListener(watcher);
    }

    @OnClick(R.id.iv_scan)
    public void scan(){
        // Request code 888 matches the scan branch in onActivityResult.
        Intent intent = new Intent(context, ScanActivity.class);
        startActivityForResult(intent,888);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the cxp picker. Each returned line first removes any cxp item with the same
        // goods id and is then appended, so picking an item again updates it rather than
        // duplicating it. Example: list_cxp holds id A with num 2.0 and the result brings A with
        // number "5", so the old A is removed and a new A with num 5.0 is added at the end.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT) {
            ArrayList<ProductUp> temps = data.getParcelableArrayListExtra("pros");
            if (temps != null) {
                for (ProductUp p : temps) {
                    if (list_cxp.size() != 0 && list_cxp != null) {
                        // Removing through the iterator lets entries drop out during the loop
                        // without a ConcurrentModificationException.
                        for (Iterator<Product> iterator = list_cxp.iterator(); iterator.hasNext(); ) {
                            Product pd = iterator.next();
                            if (p.getGoods_id().equals(pd.getId())) {//判断是否已经存进去了 如果存进去了 就先删除
                                iterator.remove();
                            }
                        }
                    }
                    // Builds a Product from the fields the picker returned, for display in cxList
                    // and for conversion back to ProductUp on submit.
                    Product pp = new Product();
                    pp.setName(p.getGoods_name());
                    pp.setId(p.getGoods_id());
                    pp.setUnit(p.getUnit_name());
                    pp.setPricesigle(p.getSingleprice());
                    // number comes back as text and is parsed here; a non-numeric value would
                    // throw NumberFormatException.
                    pp.setNum(Double.parseDouble(p.getNumber()));
                    pp.setSpec(p.getGoods_spec());
                    pp.setGoods_unit_b(p.getGoods_unit_b());
                    pp.setGoods_unit_s(p.getGoods_unit_s());
                    pp.setGoods_unit(p.getGoods_unit());
                    pp.setActivity(p.getActivity());
                    pp.setOrg_parent_id(p.getOrg_parent_id());
                    pp.setDetachable(p.getDetachable());
                    pp.setGoods_convert_b(p.getGoods_convert_b());//包装量
                    pp.setGoods_base_price_b(p.getGoods_base_price_b());
                    list_cxp.add(pp);
                }
                // The adapter now shows list_cxp, including replaced and newly appended entries.
                cxpAdapter.changeData(list_cxp);
                // The list grows with each selection, so its height is measured again.
                setListViewHeightBasedOnChildren(cxList);//重置高度

            }
        }else if(resultCode== ScanActivity.RESULT_SCAN && requestCode==888){
            // 解析二维码/条码
            String code=data.getStringExtra("result");
            // A scan that ends with ScanActivity.RESULT_SCAN feeds the decoded text from "result"
            // into the same search as the keyword box.
            getGoodsForSearch(code);

        }
    }

    //    进行初始化，他可以获得当前库存
    public void getCurStockForBrandid(final Brand brand, final int index) {
        // Loads one brand's products into products under that brand key. The expand listener calls
        // it only while that brand's list is still empty.
        NetApi.getCurStockByBrandIdYu(context, brand.getId(), mShop.getId(), mShop.getCt_id(),"1", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Parses the response as Pro. An error value of -1 is accepted as success; any
                // other shows msg.
                Pro pro = JsonUtil.fromJson(responseInfo.result, Pro.class);
                if (pro.getError() == -1) {
                    ArrayList<Product> productBeans = pro.getData();
                    // Keeps only products whose act_type is not "1". A null act_type also passes,
                    // because equals is called on the constant.
                    ArrayList<Product> product_cux = new ArrayList<Product>();//act_type不为1的商品
                    for (Product b : productBeans) {
                        if (!"1".equals(b.getAct_type())) {
                            product_cux.add(b);
                        }
                        // num is reset on every product, kept or not, so the list starts from zero
                        // before upPros quantities are applied.
                        b.setNum(0.0);
                    }


//                    合并数据 在第一次判断之后 如果已经下单 我们需要填入数据
                    if (upPros.size() == 0 ||upPros==null) {

                    } else {
                        // Copies chosen quantities onto the kept products with the same goods id,
                        // so a brand reloaded after a search or earlier edits shows its existing
                        // order counts.
                        for (int j = 0; j <upPros.size(); j++) {
                            for (int k = 0; k < product_cux.size(); k++) {
                                if(upPros.get(j).getGoods_id().equals(product_cux.get(k).getId())){
                                    product_cux.get(k).setNum(Double.parseDouble(upPros.get(j).getNumber()));
                                }
                            }

                        }
                    }
                    // Replaces the empty placeholder stored under the same Brand object.
                    // notifyDataSetChanged makes the adapter read the new list.
                    products.put(brand, product_cux);
                    productAdapter.notifyDataSetChanged();
                    BaseActivity.setListViewHeightBasedOnChildren(mList);
                } else {
                    showToast(pro.getMsg());

                }
            }

            @Override
            public void onFinish() {
                // Hides the loading bar that the expand listener showed before calling this.
                mLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
            }
        });
    }

    /**
     * Response shape for the per-brand product request: error code, message and the product array.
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


    //获取品牌
    public void getCurStockBrandList() {
        // Fetches the brand list without shop parameters. Each brand is appended to brands and
        // given an empty product list, so expanding it starts the per-brand load.
        NetApi.getCurStockBrandListYu(context, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Bra brandResp = JsonUtil.fromJson(responseInfo.result, Bra.class);
                if (brandResp.getError() == -1) {
                    ArrayList<Brand> list = new ArrayList<>();
                    // Each BrandEntity becomes a new Brand carrying only its id and name.
                    for (BrandEntity d : brandResp.getData()) {
                        Brand b = new Brand();
                        b.setId(d.getBrand_id());
                        b.setName(d.getBrand_name());
                        list.add(b);
                    }
                    // Appended to the list the adapter already references.
                    brands.addAll(list);
                    L.d("brands.size()------"+brands.size());
                    for (Brand brand : brands) {
                        // The empty list is the "not loaded" marker the expand listener tests for.
                        products.put(brand, new ArrayList<Product>());
                    }
                    L.d("products.size()------"+products.size());
                    // setData already refreshes the adapter; the extra notifyDataSetChanged
                    // repeats that refresh.
                    productAdapter.setData(brands,products);
                    productAdapter.notifyDataSetChanged();
                    BaseActivity.setListViewHeightBasedOnChildren(mList);
                } else {
                    showToast(brandResp.getMsg());

                }
            }

            @Override
            public void onFinish() {
                // Hides mLoading once the brand request ends.
                mLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
            }
        });
    }


    /**
     * Response shape for the brand list request: error code, message and brand entries.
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

    /**
     * One brand entry: its accessors are named brand_id and brand_name, while the values live in
     * the fields id and name.
     */
    public static class BrandEntity {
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
     * One brand group in a search response: brand id, brand name and that brand's goods.
     */
    class BrandGoods {//品牌商品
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
     * Search response: BaseResp carries the status that getGoodsForSearch checks first, and data
     * holds the brand groups.
     */
    class GetSearch extends BaseResp {//搜索结果
        ArrayList<BrandGoods> data;

        public ArrayList<BrandGoods> getData() {
            return data;
        }

        public void setData(ArrayList<BrandGoods> data) {
            this.data = data;
        }
    }

    /**
     * Expandable adapter over a brand list and a brand-to-products map. setData swaps both
     * references, which is how the screen moves between full and search data while keeping one
     * adapter.
     */
    class ProductAdapter extends BaseExpandableListAdapter {
        ArrayList<Brand> brands;//品牌集合
        HashMap<Brand, ArrayList<Product>> products;
        Context context;

        public ProductAdapter(Context context, ArrayList<Brand> brands, HashMap<Brand, ArrayList<Product>> products) {
            this.context = context;
            this.brands = brands;
            this.products = products;
        }

        public void setData(ArrayList<Brand> brands,HashMap<Brand, ArrayList<Product>> products){
            this.brands = brands;
            this.products = products;
            notifyDataSetChanged();
        }


        @Override
        public int getGroupCount() {
            // A null brand list gives no groups.
            return brands == null ? 0 : brands.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A brand with no map entry counts as zero children. The map is looked up with the
            // group's own Brand object, the same one stored as the key.
            return products.get(brands.get(groupPosition)) == null ? 0 : products.get(brands.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return brands == null ? null : brands.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Returns null for a brand with no map entry instead of throwing.
            return products.get(brands.get(groupPosition)) == null ? null : products.get(brands.get(groupPosition)).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Group and child ids are all 0 and hasStableIds is false, so rows are told apart by
            // position only.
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

        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            Brand brand = brands.get(groupPosition);
            GroupHolder viewHolder = null;
            // Inflates a row only when no recycled view is offered; recycled rows reuse the holder
            // stored in the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_product_group, null);
                viewHolder = new GroupHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (GroupHolder) convertView.getTag();
            }
            viewHolder.mBrandName.setText(brand.getName());
            // Shows close1 while the group is open and open1 while it is closed.
            int i = isExpanded ? R.drawable.close1 : R.drawable.open1;
            viewHolder.mExpandedImage.setImageResource(i);
            return convertView;
        }


        //参数 父容器位置 子容器位置
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            Brand brand = brands.get(groupPosition);
            // Takes the Product object stored in the map, so the buttons below change that very
            // object and the list shows the change on redraw.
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
            // Child rows here never show a price.
            viewHolder.price.setVisibility(View.GONE);
            // Double.toString gives text with a dot, such as "3.0" or "2.5". A trailing ".0" is
            // cut so whole numbers show as "3", and "2.5" is shown unchanged.
            String s = product.getNum().toString();
            //如果有.或者.0 则去掉
            if (s.contains(".")) {
                if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                    viewHolder.num.setText(s.substring(0, s.indexOf(".")));
                } else {
                    viewHolder.num.setText("" + product.getNum());
                }
            } else {
                viewHolder.num.setText("" + product.getNum());
            }
            //上次下单
            viewHolder.lastNum.setVisibility(View.GONE);
            // Final copy of the holder for the click listeners. They read and write the row's text
            // at click time, not at bind time.
            final ChildHolder holder = viewHolder;
            viewHolder.cutsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                    public void onClick(View v) {
                        // The minus button works from the number currently shown, not from
                        // product.getNum().
                        String ss = holder.num.getText().toString();
                        // Above 1 it subtracts one: "3" becomes 2.0 and is shown as "2". A count
                        // between 0 and 1 inclusive, such as "0.5", goes straight to 0.
                        if (Double.parseDouble("" + ss) > 1) {
                        //根据原有的数量
                            product.setNum(Arith.sub(Double.parseDouble(ss), 1));
                            String s = product.getNum().toString();
                            // Same trailing ".0" trim as when binding the row.
                            if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                                holder.num.setText(s.substring(0, s.indexOf(".")));
                            } else {
                                holder.num.setText("" + product.getNum());
                            }
                            // Not splittable (detachable "0") or both units equal: the big base
                            // price applies. Otherwise a small-unit line that falls below the pack
                            // size goes back to the small base price. Example: goods_convert_b
                            // "12", going from 12 to 11 small units sets goods_base_price_s.
                            if(product.getDetachable().equals("0")||product.getGoods_unit_b().equals(product.getGoods_unit_s())){
                                //不可以拆分
                                product.setPricesigle(product.getGoods_base_price_b());
                            }else if (product.getGoods_unit() != null && product.getGoods_unit().equals("1")) {
                                //原有是1 而减去之后的数量小包装量
                                if (Double.parseDouble(s) < Double.parseDouble(product.getGoods_convert_b())) {
                                    product.setPricesigle(product.getGoods_base_price_s());
                                }
                            }
                            // Writes the new count into upPros; a count of 0 removes the line
                            // there.
                            save(product);
                        } else if (Double.parseDouble("" + ss) <= 1 && (Double.parseDouble("" + ss) >= 0)) {
                            product.setNum((Double) 0.0);
                            // The row shows "0" directly instead of formatting the Double.
                            holder.num.setText("" + 0);
                            save(product);
                        }


                        //可以拆分的时候 不管小或者大都有价格 不可以拆分都用批发价 可以拆分时候判断
                        // 减少数量的时候 如果数量是小包装 就用小包装单价 大包装就是默认大包装单价 判断上一次的订货是多少
                        if (product.getDetachable().equals("0") || product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                           // Runs after every minus click, whatever happened above. Unsplittable
                           // products get the big unit, goods_unit "2", and the last big-unit sale
                           // price, or the big base price when that last price is 0.
                           if(product.getLast_sale_price_b()==0){
                               product.setPricesigle(product.getGoods_base_price_b());
                           }else {
                               product.setPricesigle(product.getLast_sale_price_b()+"");
                           }

                            product.setUnit(product.getGoods_unit_b());
                            product.setGoods_unit("2");
                        } else {
                            // A splittable product with no price yet takes its unit from
                            // unit_default. "0" picks the small unit (goods_unit "1") and anything
                            // else the big unit ("2"), each priced from the last sale price of
                            // that unit, or from its base price when that price is 0.
                            if (product.getPricesigle() == null) {
                                if (product.getUnit_default().equals("0")) {
                                    if (product.getLast_sale_price_s() == 0) {
                                        product.setPricesigle(product.getGoods_base_price_s());
                                   }else {
                                        product.setPricesigle(product.getLast_sale_price_s() + "");
                                    }
                                    product.setUnit(product.getGoods_unit_s());
                                    product.setGoods_unit("1");
                                } else {
                                    if (product.getLast_sale_price_b() == 0) {
                                        product.setPricesigle(product.getGoods_base_price_b());
                                    }else {
                                        product.setPricesigle(product.getLast_sale_price_b() + "");
                                    }
                                    product.setUnit(product.getGoods_unit_b());
                                    product.setGoods_unit("2");
                                }
                            } else {
                                // A splittable product that already has a price drops back to the
                                // small base price when it is on the small unit and its count is
                                // now below the pack size.
                                if (product.getGoods_unit().equals("1") && product.getNum() < Double.parseDouble(product.getGoods_convert_b())) {
                                    //原有是1 而减去之后的数量小包装量
                                    product.setPricesigle(product.getGoods_base_price_s());
                                }
                            }
                        }


                    }});
            // The plus button first settles unit and price the same way as the minus handler, then
            // checks stock, and only then adds one.
            viewHolder.addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same unit and price rules as the minus handler. Here they run first, so
                    // goods_unit is set before the stock test below reads it.
                    if (product.getDetachable().equals("0") || product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                        if(product.getLast_sale_price_b()==0){
                            product.setPricesigle(product.getGoods_base_price_b());
                        }else {
                            product.setPricesigle(product.getLast_sale_price_b()+"");
                        }
                        product.setUnit(product.getGoods_unit_b());
                        product.setGoods_unit("2");

                    } else {
                        // Splittable products that already have a price keep their current unit
                        // and price at this step.
                        if (product.getPricesigle() == null) {
                            if (product.getUnit_default().equals("0")) {
                                if (product.getLast_sale_price_s() == 0) {
                                    product.setPricesigle(product.getGoods_base_price_s());
                                }else {
                                    product.setPricesigle(product.getLast_sale_price_s() + "");
                                }
                                product.setUnit(product.getGoods_unit_s());
                                product.setGoods_unit("1");
                            } else {
                                if (product.getLast_sale_price_b() == 0) {
                                    product.setPricesigle(product.getGoods_base_price_b());
                                }else {
                                    product.setPricesigle(product.getLast_sale_price_b() + "");
                                }
                                product.setUnit(product.getGoods_unit_b());
                                product.setGoods_unit("2");
                            }
                        }

                    }
                    // The new count is based on the shown text, like the minus handler.
                    String ss = holder.num.getText().toString();
                    // Reaching the pack size in small units switches to the big price spread over
                    // the pack. With goods_base_price_b "24" and goods_convert_b "12", 24 divided
                    // by 12 gives 2.0 per small unit once the new count reaches 12, provided the
                    // new count is within stock_s.
                    if (product.getGoods_unit().equals("1") && Arith.add(Double.parseDouble(ss), 1) >= Double.parseDouble(product.getGoods_convert_b()) && Arith.add(Double.parseDouble(ss), 1) <= Double.parseDouble(product.getStock_s())) {
                        product.setPricesigle(Arith.div(Double.parseDouble(product.getGoods_base_price_b()),Double.parseDouble(product.getGoods_convert_b()),2)+"");
                    }

                    //加判断 是否超出可用库存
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
                    // Only reached when the new count fits the stock of the chosen unit.
                    product.setNum(Arith.add(Double.parseDouble(ss), 1));

                    String s = product.getNum().toString();
                    // Same trailing ".0" trim as when binding the row.
                    if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                        holder.num.setText(s.substring(0, s.indexOf(".")));
                    } else {
                        holder.num.setText("" + product.getNum());
                    }

                    // Repeats the pack-size price after the increment, using the stored count,
                    // without the stock bound of the earlier check.
                    if (product.getGoods_unit().equals("1") && product.getNum() >= Double.parseDouble(product.getGoods_convert_b())) {
                        product.setPricesigle(Arith.div(Double.parseDouble(product.getGoods_base_price_b()),Double.parseDouble(product.getGoods_convert_b())) + "");
                    }


                    // Writes the updated product into upPros.
                    save(product);

                }
            });
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        //把最新的添加进list  如果已经存在 那么更新
        void save(Product product) {//子组件选择完成了
            // Upserts the product into upPros by goods id, then removes every line whose number
            // parses to 0 or less, so a product at 0 leaves the order. Example: minus on "1" sets
            // num 0.0, the line is updated to "0.0" and then removed.
            boolean ishave = false;
            if (upPros != null && upPros.size() > 0) {
                for (ProductUp p : upPros) {
                    // Every line with a matching id is updated; the flag stops a second copy being
                    // appended.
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
                // An empty or null list is replaced by a new one holding only this product.
                upPros = new ArrayList<>();
                ProductUp p = new ProductUp();
                setProduct(product, p);
                upPros.add(p);
            }
            if (upPros.size() == 0||upPros==null) {

            } else {
                // Iterator removal lets zero or negative lines drop out during the loop.
                for (Iterator<ProductUp> iterator = upPros.iterator(); iterator.hasNext(); ) {
                    ProductUp pd = iterator.next();
                    if (Double.parseDouble(pd.getNumber()) <= 0) {
                        iterator.remove();
                    }
                }
            }
        }

        /**
         * Copies the product fields an order line carries. number is the Double's text, such as
         * "2.0", and singleprice is the current pricesigle string.
         */
        private void setProduct(Product product, ProductUp p) {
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
            p.setGoods_convert_b(product.getGoods_convert_b());
            p.setOrg_parent_id(product.getOrg_parent_id());
            p.setDetachable(product.getDetachable());
            p.setStock_des(product.getStock_des());
            p.setStock_b(product.getStock_b());
            p.setStock_s(product.getStock_s());
        }

        /**
         * Holds the brand name and the open/closed icon of a group row.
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
         * Holds one product row's views, including the plus and minus buttons wired in
         * getChildView.
         */
        class ChildHolder {
            @InjectView(R.id.name)
            TextView name;
            @InjectView(R.id.spec)
            TextView spec;
            @InjectView(R.id.price)
            TextView price;
            @InjectView(R.id.cutsBtn)
            ImageButton cutsBtn;
            @InjectView(R.id.num)
            TextView num;
            @InjectView(R.id.addBtn)
            ImageButton addBtn;
            @InjectView(R.id.child)
            LinearLayout child;
            @InjectView(R.id.lastNum)
            TextView lastNum;

            ChildHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }

    /**
     * Edit dialog for one product's count, unit and price. flag records how the line is priced: 1
     * is the small unit at the small base price, 2 the big unit, and 3 the small unit at the big
     * price spread over the pack (field price). save() writes the result into the product, the
     * brand's product list and upPros.
     */
    class InputDialog implements View.OnClickListener {//对话框
        Context context;
        View view;
        Dialog dialog;
        Brand brand;
        Product product;
        ProductAdapter adapter;
        /**
         * The clicked brand's product list, taken from the map passed in; save() copies the
         * changes onto the entry with the same id.
         */
        ArrayList<Product> ps;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.stock)
        TextView mStock;
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.basePrice)
        TextView mBasePrice;
        @InjectView(R.id.price)
        EditText mPrice;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;

        @InjectView(R.id.contentRoot)
        LinearLayout mContentRoot;
        @InjectView(R.id.mprice_ll)
        RelativeLayout mprice_ll;
        /**
         * Value 1 turns on the gift-text refresh when the unit radio changes.
         */
        int ptype;//1是普通订货
        /**
         * Small-unit price derived in init from the big base price and the pack size; shown and
         * stored for flag 3.
         */
        private Double price;//单价
        /**
         * Stays 0 until init picks a unit. With flag 0, save() skips both the stock check and the
         * unit assignment.
         */
        private int flag = 0; //选择计量单位

        /**
         * Activity entries of the product. Each has a goods_unit and an act_des, and the entry
         * matching the selected unit supplies the gift text.
         */
        ArrayList<CxpBean> prostocklist;//赠品信息

        public InputDialog(Context context, Brand brand, Product product, ProductAdapter adapter, HashMap<Brand, ArrayList<Product>> ps, int ptype) {
            this.ps = ps.get(brand);
            this.context = context;
            view = LayoutInflater.from(context).inflate(R.layout.dialog_product_input, null);
            ButterKnife.inject(this, view);
            // Not cancelable by back or an outside touch, so it closes only through its two
            // buttons.
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            this.brand = brand;
            this.product = product;
            this.adapter = adapter;
            this.ptype=ptype;
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            //赠品信息
            prostocklist=product.getActivity();
            init();
        }

        void init() {
            // Example: goods_base_price_b "24" and goods_convert_b "12" give 2.0. Both strings
            // must parse as numbers, or init throws.
            price = Arith.div(Double.parseDouble(product.getGoods_base_price_b()), Double.parseDouble(product.getGoods_convert_b()), 2);//大包装除以包装量 （小包装单价）
            mName.setText(product.getName());
            mStock.setText("可用库存：" + product.getStock_des() + "    包装量：" + product.getGoods_convert_b());
            // Requires a non-null num, because its text is taken before the zero test. A whole
            // count such as 4.0 is shown as "4".
            String s = product.getNum().toString();
            if (product.getNum() == null || product.getNum() == 0) {
                mNum.setText("0");
            }  else {
                if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                    mNum.setText(s.substring(0, s.indexOf(".")));
                } else {
                    mNum.setText("" + product.getNum());
                }

            }
            // Only users whose role is 23 may focus and edit the price field.
            if (SDApp.getUser_2().getRole() == 23) {
                mPrice.setFocusable(true);//设置输入框可聚集

            } else {
                mPrice.setFocusable(false);
            }

            // One unit only, because the product is not splittable or both units are the same. A
            // single big-unit button is added and checked, flag is 2, and the price comes from the
            // last big sale price or the big base price. Gift text comes from the activity entry
            // for unit "2".
            if (product.getDetachable().equals("0") || product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                RadioButton tempButton = new RadioButton(context);
                addButton(tempButton, product.getGoods_unit_b());
                tempButton.setChecked(true);
                tempButton.setTextColor((Color.WHITE));
                flag = 2;
                if (product.getLast_sale_price_b() == 0) {
                    mPrice.setText(product.getGoods_base_price_b());
                } else {
                    mPrice.setText(product.getLast_sale_price_b() + "");
                }
                //赠品判断
                boolean ishave=false;
                // When several entries match the unit, the last one's act_des ends up in mContent.
                for (int i = 0; i <prostocklist.size() ; i++) {
                    if(prostocklist.get(i).getGoods_unit().equals("2")){
                        ishave=true;
                        mContent.setText(prostocklist.get(i).getAct_des());
                    }
                }
                if(ishave){
                    mContentRoot.setVisibility(View.VISIBLE);
                }else {
                    mContentRoot.setVisibility(View.GONE);
                }
                mBasePrice.setText("批发价:" + product.getGoods_base_price_b() + "元");
            } else {
                // Splittable: a small-unit button tagged 1 and a big-unit button tagged 2; the
                // tags drive the switch in the change listener.
                RadioButton tempButton = new RadioButton(context);
                addButton(tempButton, product.getGoods_unit_s());
                tempButton.setTag(1);
                RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1, product.getGoods_unit_b());
                tempButton1.setTag(2);
                //判断选中哪个
                if (product.getGoods_unit() == null) {
                    if (product.getUnit_default().equals("0")) {
                        //原有数量不为空 而且不小于包装量时用大包装折算的单价
                        //传过来的是String类型 需要转double
                        if (!StringUtils.isEmpty(mNum.getText().toString().trim())&&Double.parseDouble(mNum.getText().toString())>=Double.parseDouble(product.getGoods_convert_b())){
                            if(product.getPricesigle()==null){
                                if(product.getLast_sale_price_s()==0){
                                    mPrice.setText(price+"");
                                }else {
                                    mPrice.setText(product.getLast_sale_price_s()+"");
                                }
                            }else {
                                mPrice.setText(product.getPricesigle());
                            }

                            flag = 3;
                        }else {
                            if(product.getPricesigle()==null){
                                if(product.getLast_sale_price_s()==0){
                                    mPrice.setText(product.getGoods_base_price_s());
                                }else {
                                    mPrice.setText(product.getLast_sale_price_s()+"");
                                }
                            }else {
                                mPrice.setText(product.getPricesigle());
                            }
                            flag = 1;
                        }
                       //判断赠品
                        boolean ishave=false;
                        for (int i = 0; i <prostocklist.size() ; i++) {
                            if(prostocklist.get(i).getGoods_unit().equals("1")){
                                ishave=true;
                                mContent.setText(prostocklist.get(i).getAct_des());
                            }
                        }
                        if(ishave){
                            mContentRoot.setVisibility(View.VISIBLE);
                        }else {
                            mContentRoot.setVisibility(View.GONE);
                        }

                        // Checked here, before the change listener is attached, so preselecting
                        // does not run the switch logic.
                        tempButton.setChecked(true);
                        tempButton.setTextColor((Color.WHITE));

                        mBasePrice.setText("批发价:" + product.getGoods_base_price_s() + "元");
                    } else {
                        // A unit_default other than "0" preselects the big unit, priced from
                        // pricesigle, the last big sale price or the big base price.
                        tempButton1.setChecked(true);
                        tempButton1.setTextColor((Color.WHITE));
                        mBasePrice.setText("批发价:" + product.getGoods_base_price_b() + "元");
                        if (product.getPricesigle() == null) {
                            if(product.getLast_sale_price_b()==0){
                                mPrice.setText(product.getGoods_base_price_b());
                            }else {
                                mPrice.setText(product.getLast_sale_price_b()+"");
                            }

                        } else {
                            mPrice.setText(product.getPricesigle());
                        }
                        flag = 2;

                        boolean ishave=false;
                        for (int i = 0; i <prostocklist.size() ; i++) {
                            if(prostocklist.get(i).getGoods_unit().equals("2")){
                                ishave=true;
                                mContent.setText(prostocklist.get(i).getAct_des());
                            }
                        }
                        if(ishave){
                            mContentRoot.setVisibility(View.VISIBLE);
                        }else {
                            mContentRoot.setVisibility(View.GONE);
                        }
                    }
                } else if (product.getGoods_unit().equals("1")) {
                    // The product was last saved on the small unit: the same pack-size test
                    // decides between flag 3 and flag 1, and any existing pricesigle is kept.
                    tempButton.setChecked(true);
                    tempButton.setTextColor((Color.WHITE));

                    mBasePrice.setText("批发价:" + product.getGoods_base_price_s() + "元");
                    if (Double.parseDouble(mNum.getText().toString())>=Double.parseDouble(product.getGoods_convert_b())){
                        if (product.getPricesigle() == null) {
                           if(product.getLast_sale_price_s()==0){
                               mPrice.setText(price+"");
                           }else {
                               mPrice.setText(product.getLast_sale_price_s()+"");
                           }

                        } else {
                            mPrice.setText(product.getPricesigle());
                        }
                        flag = 3;
                    }else {
                        if (product.getPricesigle() == null) {
                            if(product.getLast_sale_price_s()==0){
                                mPrice.setText(product.getGoods_base_price_s());
                            }else {
                                mPrice.setText(product.getLast_sale_price_s()+"");
                            }

                        } else {
                            mPrice.setText(product.getPricesigle());
                        }
                        flag = 1;
                    }
                    boolean ishave=false;
                    for (int i = 0; i <prostocklist.size() ; i++) {
                        if(prostocklist.get(i).getGoods_unit().equals("1")){
                            ishave=true;
                            mContent.setText(prostocklist.get(i).getAct_des());
                        }
                    }
                    if(ishave){
                        mContentRoot.setVisibility(View.VISIBLE);
                    }else {
                        mContentRoot.setVisibility(View.GONE);
                    }


                } else {
                    // Any goods_unit other than "1" preselects the big unit with flag 2.
                    tempButton1.setChecked(true);
                    tempButton1.setTextColor((Color.WHITE));

                    mBasePrice.setText("批发价:" + product.getGoods_base_price_b() + "元");
                    if (product.getPricesigle() == null) {
                        if(product.getLast_sale_price_b()==0){
                            mPrice.setText(product.getGoods_base_price_b());
                        }else {
                            mPrice.setText(product.getLast_sale_price_b()+"");
                        }


                    } else {
                        mPrice.setText(product.getPricesigle());
                    }
                    flag = 2;
                    //促销品 赠品的控制

                    boolean ishave=false;
                    for (int i = 0; i <prostocklist.size() ; i++) {
                        if(prostocklist.get(i).getGoods_unit().equals("2")){
                            ishave=true;
                            mContent.setText(prostocklist.get(i).getAct_des());
                        }
                    }
                    if(ishave){
                        mContentRoot.setVisibility(View.VISIBLE);
                    }else {
                        mContentRoot.setVisibility(View.GONE);
                    }
                }
                // Attached only for splittable products; with one radio button there is nothing to
                // switch.
                mUnitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        RadioButton tempButton = (RadioButton) group.findViewById(checkedId);  //通过groupid，找到checkedButton
                        // Tags 1 and 2 were set on the two buttons above. getTag returns an
                        // Integer, which the cast unboxes.
                        int tags = (int) tempButton.getTag();
                        // All buttons go black and the checked one white, so only the selected
                        // unit stands out.
                        for (int i = 0; i < group.getChildCount(); i++) {  //遍历RadioGroup里的所有子组件view
                            RadioButton rdo = (RadioButton) group.getChildAt(i);
                            rdo.setTextColor((Color.BLACK));
                        }
                        tempButton.setTextColor(Color.WHITE);
                        switch (tags) {
                            case 1:
                                // With ptype 1, the gift text follows the newly selected unit; for
                                // ptype 1 and no match, the gift row is hidden.
                                if (ptype == 1) {
                                    //促销品 切换  赠品的控制
                                    boolean ishave = false;
                                    for (int i = 0; i < prostocklist.size(); i++) {
                                        if (prostocklist.get(i).getGoods_unit().equals("1")) {
                                            ishave = true;
                                            mContent.setText(prostocklist.get(i).getAct_des());
                                        }
                                    }
                                    if (ishave) {
                                        mContentRoot.setVisibility(View.VISIBLE);
                                    } else {
                                        mContentRoot.setVisibility(View.GONE);
                                    }
                                }

                                // Switching to the small unit: an empty count or a count below the
                                // pack size gives flag 1 with small prices, and otherwise flag 3
                                // with the derived price. An existing pricesigle is reused only
                                // when the product was last saved on the small unit.
                                if(mNum.getText().toString().equals("")||Double.parseDouble(mNum.getText().toString())<Double.parseDouble(product.getGoods_convert_b())){
                                    if(product.getPricesigle()==null){
                                        if(product.getLast_sale_price_s()==0){
                                            mPrice.setText(product.getGoods_base_price_s());
                                        }else {
                                            mPrice.setText(product.getLast_sale_price_s()+"");
                                        }

                                    }else if(product.getGoods_unit().equals("1")){
                                        mPrice.setText(product.getPricesigle());
                                    }else {
                                        if(product.getLast_sale_price_s()==0){
                                            mPrice.setText(product.getGoods_base_price_s());

                                        }else {
                                            mPrice.setText(product.getLast_sale_price_s()+"");
                                        }

                                    }

                                    flag = 1;

                                }else {
                                    if(product.getPricesigle()==null){
                                        if(product.getLast_sale_price_s()==0){
                                            mPrice.setText(price+"");
                                        }else {
                                            mPrice.setText(product.getLast_sale_price_s()+"");
                                        }

                                    }else if(product.getGoods_unit().equals("1")){
                                        mPrice.setText(product.getPricesigle());
                                    }else {
                                        if(product.getLast_sale_price_s()==0){
                                            mPrice.setText(price+"");
                                        }else {
                                            mPrice.setText(product.getLast_sale_price_s()+"");
                                        }

                                    }
                                    flag = 3;
                                }
                                mBasePrice.setText("批发价:" + product.getGoods_base_price_s() + "元");
                                break;
                            case 2:
                                if (ptype == 1) {
                                    //促销品 切换  赠品的控制
                                    boolean ishave = false;
                                    for (int i = 0; i < prostocklist.size(); i++) {
                                        if (prostocklist.get(i).getGoods_unit().equals("2")) {
                                            ishave = true;
                                            mContent.setText(prostocklist.get(i).getAct_des());
                                        }
                                    }
                                    if (ishave) {
                                        mContentRoot.setVisibility(View.VISIBLE);
                                    } else {
                                        mContentRoot.setVisibility(View.GONE);
                                    }

                                }

                                // Switching to the big unit: pricesigle is reused only when the
                                // product was last saved on the big unit; otherwise the last big
                                // sale price or the big base price is used.
                                if(product.getPricesigle()==null){
                                    if(product.getLast_sale_price_b()==0){
                                        mPrice.setText(product.getGoods_base_price_b());
                                    }else {
                                        mPrice.setText(product.getLast_sale_price_b()+"");
                                    }

                                }else if(product.getGoods_unit().equals("2")){
                                    mPrice.setText(product.getPricesigle());
                                }else {
                                    if(product.getLast_sale_price_b()==0){
                                        mPrice.setText(product.getGoods_base_price_b());
                                    }else {
                                        mPrice.setText(product.getLast_sale_price_b()+"");
                                    }

                                }
                                flag = 2;
                                mBasePrice.setText("批发价:" + product.getGoods_base_price_b() + "元");
                                break;
                        }

                    }

                });
            }
            // Starts as a decimal number field; the watcher below narrows it to whole numbers for
            // units other than "斤" and "克".
            mNum.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);  //只能输入数字
            mNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // For a small unit of "斤" or "克" the count keeps at most two decimals. "1.234"
                    // has its dot at 1, and 1 + 3 = 4 < 5, so it becomes "1.23" and the cursor
                    // moves to the end. The setText call runs this watcher again, which stops
                    // because 4 is not below 4.
                    if (product.getGoods_unit_s().equals("斤") || product.getGoods_unit_s().equals("克")) {
                        //最多保留两位小数
                        String temp = s.toString();
                        if (temp.contains(".")) {
                            int posDot = temp.indexOf(".");
                            if (posDot + 3 < temp.length()) {
                                temp = temp.substring(0, posDot + 3);
                                mNum.setText(temp);
                                mNum.setSelection(temp.length());
                            }
                        }
                    } else {
                        // Any other unit switches the field to whole numbers on the first edit.
                        mNum.setInputType(InputType.TYPE_CLASS_NUMBER); //只能输入整型
                    }
                    // Not splittable: the unit is fixed, so typing never changes the price.
                    if (product.getDetachable().equals("0") || product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                    } else {
                        //选择了大包装 就不再计算
                        if (flag != 2) {
                            // While the big unit is not selected, each edit re-prices the line.
                            // Empty or below the pack size gives the small base price and flag 1;
                            // at or above it gives the derived price and flag 3. Example: pack
                            // "12" with a big price of "24", typing "12" shows "2.0".
                            if (mNum.getText().toString().equals("")||Double.parseDouble(mNum.getText().toString())<Double.parseDouble(product.getGoods_convert_b())) {
                                mPrice.setText(product.getGoods_base_price_s());
                                flag = 1;
                            } else {
                                mPrice.setText(String.valueOf(price));
                                flag = 3;
                            }
                        }
                    }


                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Type 4 hides the gift row whatever the unit branches above decided.
            if (type == 4) {
                mContentRoot.setVisibility(View.GONE);

            }
            // The gift text is display-only.
            mContent.setEnabled(false);//设置不能输入
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
        }

        private void addButton(RadioButton tempButton, String goods_unit) {
            // Each unit button is 70 by 40 dp with a 10 dp left margin; the other margins are 6
            // px.
            RadioGroup.LayoutParams lpn = new RadioGroup.LayoutParams(SizeUtil.dpToPx(context, 70), SizeUtil.dpToPx(context, 40));
            lpn.setMargins(SizeUtil.dpToPx(context, 10), 6, 6, 6);
            tempButton.setGravity(Gravity.CENTER);
            tempButton.setBackgroundResource(R.drawable.product_dialog_unit_checkbox);
            // An empty ColorDrawable replaces the radio circle, so the background drawable alone
            // shows the checked state.
            tempButton.setButtonDrawable(new ColorDrawable());
            // 增加RadioGroup中每个按钮里面的文字
            tempButton.setText(goods_unit);
            // 增加RadioGroup中每个按钮里面的文字的大小
            tempButton.setTextSize(16);
            // 增加RadioGroup中每个按钮里面的文字的颜色
            tempButton.setTextColor((Color.BLACK));
            mUnitGroup.addView(tempButton, lpn);
        }

        @Override
        public void onClick(View v) {
            // An empty count or price closes the dialog without saving.
            if (v.getId() == R.id.sureBtn) {
                if (TextUtils.isEmpty(mNum.getText().toString()) || TextUtils.isEmpty(mPrice.getText().toString())) {
                    dialog.dismiss();
                } else {
                    save();

                }
            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            }

        }

        /**
         * Checks the count against stock for the selected unit, then writes unit, price and count
         * into the product and its brand-list entry. It then upserts upPros, drops lines at zero,
         * and refreshes and closes.
         */
        void save() {
            boolean ishave = false;
            // A count at or below zero is shown as "0" and saved as 0, which then removes the line
            // from upPros. Setting the text runs the count watcher again, and for a splittable
            // product not on the big unit it sets flag to 1.
            if (Double.parseDouble(mNum.getText().toString()) <= 0) {
                mNum.setText("0");
            }

            // When stock is exceeded, the toast shows and the dialog stays open with nothing
            // saved.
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
            // Sets the unit name and the goods_unit code from flag; flag 3 is stored as the small
            // unit "1".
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
                product.setPricesigle(price + "");
            }
            // The saved price is the text in the price field, replacing the flag-based price set
            // just above. That text is the default shown by init and the watcher, or what a
            // role-23 user typed.
            product.setPricesigle(mPrice.getText().toString());
            product.setNum(Double.parseDouble(mNum.getText().toString()));
            // Copies the change onto the entry with the same id in the brand's list, which in the
            // usual case is this same Product object.
            for (Product p : ps) {
                if (product.getId().equals(p.getId())) {
                    p.setUnit(product.getUnit());
                    p.setPricesigle(product.getPricesigle());
                    p.setNum(product.getNum());
                    p.setGoods_unit(product.getGoods_unit());
                }
            }

            //把最新的添加进list  如果已经存在 那么更新
            if (upPros != null && upPros.size() > 0) {
                // Every line with a matching goods id is updated; a new line is appended only when
                // none matched.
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
                // An empty or null list is replaced by a new one holding only this product.
                upPros = new ArrayList<>();
                ProductUp p = new ProductUp();
                setProduct(product, p);
                upPros.add(p);
            }

            if (upPros.size() == 0||upPros==null) {

            } else {
                // Iterator removal lets zero or negative lines drop out during the loop.
                for (Iterator<ProductUp> iterator = upPros.iterator(); iterator.hasNext(); ) {
                    ProductUp pd = iterator.next();
                    if (Double.parseDouble(pd.getNumber()) <= 0) {
                        iterator.remove();
                    }
                }
            }
            // Redraws the rows so the new count appears in the product list.
            adapter.notifyDataSetChanged();
            dialog.dismiss();
        }

        void show() {
            dialog.show();
        }

        /**
         * Same field copy as ProductAdapter.setProduct: number is the Double's text and
         * singleprice the current pricesigle.
         */
        private void setProduct(Product product, ProductUp p) {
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
            p.setGoods_convert_b(product.getGoods_convert_b());
            p.setOrg_parent_id(product.getOrg_parent_id());
            p.setDetachable(product.getDetachable());
            p.setStock_des(product.getStock_des());
            p.setStock_b(product.getStock_b());
            p.setStock_s(product.getStock_s());
        }
    }

    //促销品对话框
    class CxpInputDialog implements View.OnClickListener {//对话框
        /**
         * Dialog for a cxp item's count and unit. The price is fixed at "0" and cannot be focused,
         * flag is only 1 (small) or 2 (big), and save() changes the product in place without
         * touching upPros.
         */
        Context context;
        View view;
        Dialog dialog;
        Product product;
        CxpAdapter adapter;
        @InjectView(R.id.contentRoot)
        LinearLayout mContentRoot;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.stock)
        TextView mStock;
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.basePrice)
        TextView mBasePrice;
        @InjectView(R.id.price)
        EditText mPrice;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;
        @InjectView(R.id.mprice_ll)
        RelativeLayout mprice_ll;
        private int flag = 0; //选择计量单位




        public CxpInputDialog(Context context, Product product, CxpAdapter adapter) {
            this.context = context;
            view = LayoutInflater.from(context).inflate(R.layout.dialog_product_input, null);
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            this.product = product;
            this.adapter = adapter;
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            init();
        }

        void init() {
            // Gift text is always hidden for cxp items.
            mContentRoot.setVisibility(View.GONE);//预订赠品的显示与隐藏
            // Overridden a few lines below, where the price field is made unfocusable.
            mPrice.setFocusable(true);
            mName.setText(product.getName());
            // The base-price line is hidden because these items show no price choice.
            mBasePrice.setVisibility(View.GONE);
            //设置小数位

            if (product.getGoods_unit_s().equals("斤") || product.getGoods_unit_s().equals("克")) {
                // "斤" and "克" units accept decimals, trimmed to two places by the watcher below.
                mNum.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                mNum.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        //这里是控制小数点位数
                        //斤和克

                        String temp = s.toString();
                        if (temp.contains(".")) {
                            int posDot = temp.indexOf(".");
                            // Example: "0.125" has its dot at 1, and 1 + 3 = 4 < 5, so it becomes
                            // "0.12"; setting the text runs the watcher once more, and that pass
                            // changes nothing.
                            if (posDot + 3 < temp.length()) {
                                temp = temp.substring(0, posDot + 3);
                                mNum.setText(temp);
                                //光标移动末尾
                                mNum.setSelection(temp.length());
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            } else {
                // Other units accept whole numbers only.
                mNum.setInputType(InputType.TYPE_CLASS_NUMBER); //只能输入整型
            }
            // Requires a non-null num, because its text is taken before the zero test. 5.0 is
            // shown as "5", 2.5 as "2.5", and 0 as "0".
            String s = product.getNum().toString();
            if (product.getNum() == null || product.getNum() == 0) {
                mNum.setText("0");

            } else {
                //如果有.或者.0 则去掉
                if (s.contains(".")) {
                    if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                        mNum.setText(s.substring(0, s.indexOf(".")));
                    } else {
                        mNum.setText("" + product.getNum());
                    }
                } else {
                    mNum.setText("" + product.getNum());
                }
            }

            // The gray background marks the price row as not editable.
            mprice_ll.setBackgroundColor(context.getResources().getColor(R.color.base_gray));
            //赠品的价格不能修改
            mPrice.setFocusable(false);
            mPrice.setText("0");//初始化就是0

            // Splittable and with different units: both unit buttons are offered, tagged 1 and 2
            // for the change listener.
            if (!product.getDetachable().equals("0") && !product.getGoods_unit_b().equals(product.getGoods_unit_s())) {//判断是否可以拆分
                RadioButton tempButton = new RadioButton(context);
                RadioGroup.LayoutParams lpn = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);// RadioGroup.LayoutParams.WRAP_CONTENT
                lpn.setMargins(6, 6, 6, 6);
                tempButton.setBackgroundResource(R.drawable.product_dialog_unit_checkbox);
                tempButton.setButtonDrawable(new ColorDrawable());
                // 增加RadioGroup中每个按钮里面的文字
                tempButton.setText(product.getGoods_unit_s());
                // 增加RadioGroup中每个按钮里面的文字的大小
                tempButton.setTextSize(12);
                // 增加RadioGroup中每个按钮里面的文字的颜色
                tempButton.setTextColor(Color.BLACK);
                tempButton.setPadding(30, 5, 30, 5);
                mUnitGroup.addView(tempButton, lpn);
                tempButton.setTag(1);
                //用来控制后面点击事件的显示


                RadioButton tempButton1 = new RadioButton(context);
                RadioGroup.LayoutParams lpn1 = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);// RadioGroup.LayoutParams.WRAP_CONTENT
                lpn1.setMargins(6, 6, 6, 6);
                tempButton1.setBackgroundResource(R.drawable.product_dialog_unit_checkbox);
                tempButton1.setButtonDrawable(new ColorDrawable());
                // 增加RadioGroup中每个按钮里面的文字
                tempButton1.setText(product.getGoods_unit_b());
                // 增加RadioGroup中每个按钮里面的文字的大小
                tempButton1.setTextSize(12);
                // 增加RadioGroup中每个按钮里面的文字的颜色
                tempButton1.setTextColor(Color.BLACK);
                tempButton1.setPadding(30, 5, 30, 5);
                mUnitGroup.addView(tempButton1, lpn1);
                tempButton1.setTag(2);


                // goods_unit "1" preselects the small unit. Any other value, including "2",
                // preselects the big unit.
                if (product.getGoods_unit().equals("1")) {
                    tempButton.setChecked(true);
                    tempButton.setTextColor((Color.WHITE));
                    mPrice.setText("0");
                    flag = 1;
                } else {
                    tempButton1.setChecked(true);
                    tempButton1.setTextColor((Color.WHITE));
                    mPrice.setText("0");
                    flag = 2;
                }

                mUnitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        //判断改变
                        RadioButton tempButton = (RadioButton) group.findViewById(checkedId);  //通过groupid，找到checkedButton
                        // The tag set when the button was built selects the case: 1 for the small
                        // unit, 2 for the big unit.
                        int tags = (int) tempButton.getTag();
                        for (int i = 0; i < group.getChildCount(); i++) {  //遍历RadioGroup里的所有子组件view
                            RadioButton rdo = (RadioButton) group.getChildAt(i);
                            rdo.setTextColor((Color.BLACK));
                        }
                        tempButton.setTextColor(Color.WHITE);
                        switch (tags) {
                            case 1:

                                // Here flag follows the unit the user switches to; the
                                // preselected unit sets it when the dialog opens.
                                flag = 1;
                                break;
                            case 2:

                                flag = 2;
                                break;
                        }

                    }

                });


            } else {
                // Not splittable or same units: only the big unit is offered, pre-checked with
                // flag 2.
                RadioButton tempButton1 = new RadioButton(context);
                RadioGroup.LayoutParams lpn1 = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);// RadioGroup.LayoutParams.WRAP_CONTENT
                lpn1.setMargins(6, 6, 6, 6);
                tempButton1.setBackgroundResource(R.drawable.product_dialog_unit_checkbox);
                tempButton1.setButtonDrawable(new ColorDrawable());
                // 增加RadioGroup中每个按钮里面的文字
                tempButton1.setText(product.getGoods_unit_b());
                // 增加RadioGroup中每个按钮里面的文字的大小
                tempButton1.setTextSize(12);
                // 增加RadioGroup中每个按钮里面的文字的颜色
                tempButton1.setTextColor(Color.WHITE);
                tempButton1.setPadding(30, 5, 30, 5);
                mUnitGroup.addView(tempButton1, lpn1);
                tempButton1.setChecked(true);
                flag = 2;
            }

            mContent.setEnabled(false);//设置不能输入
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
        }


        //点击事件
        @Override
        public void onClick(View v) {
            // An empty count or price closes the dialog without saving.
            if (v.getId() == R.id.sureBtn) {
                if (TextUtils.isEmpty(mNum.getText().toString()) || TextUtils.isEmpty(mPrice.getText().toString())) {
                    dialog.dismiss();
                } else {
                    save();
                }
            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            }

        }

        //保存事件 更新促销品的单位和数量
        void save() {
            //判断是否大于库存
            if (flag == 1 || flag == 3) {
                // The count is tested against stock_s for the small unit or stock_b for the big
                // unit. When it is too high, the toast shows and nothing changes.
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
            // The unit and base price follow flag. The dialog only displays "0" and never writes
            // its price field into the product.
            if (flag == 1) {
                product.setUnit(product.getGoods_unit_s());
                product.setGoods_unit("1");
                product.setPricesigle(product.getGoods_base_price_s());
            } else if (flag == 2) {
                product.setUnit(product.getGoods_unit_b());
                product.setGoods_unit("2");
                product.setPricesigle(product.getGoods_base_price_b());
            }
            // Unlike InputDialog, a count at or below zero is turned into "0" only after the stock
            // check has run on the original text.
            if (Double.parseDouble(mNum.getText().toString()) <= 0) {
                mNum.setText("0");
            }

            // The product is changed in place, then the list redraws.
            product.setNum(Double.parseDouble(mNum.getText().toString()));
            adapter.notifyDataSetChanged();
            dialog.dismiss();

        }

        void show() {
            dialog.show();
        }


    }

    /**
     * List adapter for the cxp rows. BaseListAdapter supplies datas and the view-holder plumbing,
     * and this class binds one read-only row per product.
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
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            // Rows are Products; the list is passed in untyped, so each item is cast.
            Product pro = (Product) datas.get(position);
            holder.name.setText(pro.getName());
            holder.spec.setText(pro.getSpec());
            // act_type "2" shows act_price, and other items show pricesigle. A null pricesigle is
            // printed as "null" by the string concatenation.
            if ("2".equals(pro.getAct_type())) {
                holder.price.setText(pro.getAct_price() + "");
            } else {
                holder.price.setText(pro.getPricesigle() + "");
            }

            // Same trailing ".0" trim as the product rows: 3.0 shows as "3".
            String number = pro.getNum().toString();
            //如果有.或者.0 则去掉
            if (number.contains(".")) {
                if (number.substring(number.indexOf("."), number.length()).equals(".0")) {
                    holder.num.setText(number.substring(0, number.indexOf(".")));
                } else {
                    holder.num.setText("" + pro.getNum());
                }
            } else {
                holder.num.setText("" + pro.getNum());
            }


            // Plus and minus buttons and the divider views are hidden, so the count is changed
            // only through CxpInputDialog opened by a row tap.
            holder.cutsBtn.setVisibility(View.GONE);
            holder.addBtn.setVisibility(View.GONE);
            holder.topView.setVisibility(View.GONE);
            holder.bottom.setVisibility(View.GONE);
        }

        /**
         * Holds the views of one cxp row; the base ViewHolder receives the row view.
         */
        static class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.child)
            LinearLayout child;
            @InjectView(R.id.name)
            TextView name;
            @InjectView(R.id.spec)
            TextView spec;
            @InjectView(R.id.num)
            TextView num;
            @InjectView(R.id.price)
            TextView price;
            @InjectView(R.id.cutsBtn)
            ImageButton cutsBtn;
            @InjectView(R.id.addBtn)
            ImageButton addBtn;
            @InjectView(R.id.lastNum)
            TextView lastNum;
            @InjectView(R.id.topview)
            View topView;
            @InjectView(R.id.bottomview)
            View bottom;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

}
