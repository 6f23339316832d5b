/*
 * Lets the user build an order for one shop by choosing quantities of products grouped by brand in
 * an expandable list. On creation the brand list is fetched; a brand's products are fetched the
 * first time its group is expanded, and a keyword search or scanned code swaps in a separate
 * brand-to-goods result set. Every quantity change, from the plus and minus buttons or from
 * InputDialog, is written into upPros, the shared list of one ProductUp per goods id, and entries
 * whose number drops to zero or below are removed. Whenever products are loaded or shown again,
 * their counts are read back from upPros. In type 4 the screen works as a picker and returns
 * upPros to its caller, which merges the picks into the static list_cxp. Otherwise submit sends
 * upPros and list_cxp to ProductListSureYuActivity.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.belraro.zdb.view.sale.activity.ProductListNewActivity.Brand;
import com.belraro.zdb.view.sale.activity.ScanActivity;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.SideBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Reads the "shop" and "type" intent extras in initView. The brand and search requests are sent
 * from here. Quantity edits, whether made in the adapter or in the dialogs, all end up in the
 * activity's upPros list.
 */
public class ProductListYuNewActivity extends BaseActivity {

    /**
     * Request code used when addCxpBtn starts a nested copy of this activity in type 4.
     * onActivityResult matches it to take the returned "pros" list into list_cxp.
     */
    public static final int REQUEST_CODE_SELECT = 1;


    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.cxpRoot)
    LinearLayout cxpRoot;
    @InjectView(R.id.list)
    ExpandableListView mList;
    @InjectView(R.id.cxList)
    ListView cxList;
    @InjectView(R.id.price)
    TextView mPrict;
    @InjectView(R.id.lastnum)
    TextView mLastNum;
    @InjectView(R.id.loading)
    ProgressBar mLoading;
    @InjectView(R.id.submitBtn)
    Button submitbtn;
    @InjectView(R.id.addCxpBtn)
    Button addCxpBtn;
    @InjectView(R.id.dialog)
    TextView dialog;
    @InjectView(R.id.sidebar)
    SideBar sideBar;
    @InjectView(R.id.iv_scan)
    ImageView iv_scan;
    @InjectView(R.id.iv_clear)
    ImageView ivClear;
    @InjectView(R.id.et_search)
    EditText etSearch;
    @InjectView(R.id.cxp_tv_title)
    TextView cxp_tv_title;
    @InjectView(R.id.tabView)
    LinearLayout Tabvew;

    /**
     * Taken from the "shop" extra. Its id and ct_id go into each stock and search request, and it
     * is passed on to the nested picker and to the confirmation screen, so it must be present.
     */
    Shop mShop;

    /**
     * Full brand list, in the order the server returned it. Its Brand objects are the keys of
     * products.
     */
    ArrayList<Brand> brands;
    /**
     * Brands built from the latest successful search. They are read only while issearch is true.
     */
    ArrayList<Brand> brands1;
    /**
     * Chooses which pair, brands/products or brands1/products2, the child-click and count-tap
     * handlers index into. It also stops onGroupExpand from fetching or resetting counts. A
     * successful search sets it; clearing the search text resets it.
     */
    private boolean issearch = false;
    /**
     * Per-brand product lists. An empty list means the brand has not been loaded yet, and
     * onGroupExpand fetches it.
     */
    HashMap<Brand, ArrayList<Product>> products;
    /**
     * Search results, keyed by the Brand objects in brands1. These are new Brand instances even
     * when a brand with the same id is in brands.
     */
    HashMap<Brand, ArrayList<Product>> products2;
    /**
     * The one adapter behind mList. setData switches it between browse data and search data
     * without creating a new adapter.
     */
    ProductAdapter productAdapter;

    /**
     * Initial backing list given to CxpAdapter. Item clicks on cxList look up their Product in
     * this list by position.
     */
    ArrayList<Product> cxpPros;
    CxpAdapter cxpAdapter;
    /**
     * Static, so the promotional picks outlive this instance; initView resets it on every
     * creation outside picking mode.
     */
    private static ArrayList<Product> list_cxp;
    /**
     * Mode read from the "type" extra, default 1. Type 3 reveals cxpRoot. Type 4 relabels the
     * submit button, keeps list_cxp, hides the activity description in InputDialog and makes
     * submit return the picks.
     */
    private int type;
    /**
     * The selection being built: one ProductUp per goods id, holding the number as a string. Both
     * save methods and the restore loops read it, and it is sent on submit.
     */
    ArrayList<ProductUp> upPros;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_product_yunew;
    }

    /**
     * upPros is created before any request can call back into it. getCurStockBrandList is called
     * before brands, products and productAdapter are assigned, but its onSuccess writes to all
     * three. That ordering depends on the callback arriving after initView has returned.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Scan icon, add section, price and last-number views start hidden. Type 3 then shows
        // cxpRoot again.
        iv_scan.setVisibility(View.GONE);
        cxpRoot.setVisibility(View.GONE);
        mPrict.setVisibility(View.GONE);
        mLastNum.setVisibility(View.GONE);
        headerView.getLeftTextView().setText("返回");
        headerView.getLeftTextView().setTextColor(Color.WHITE);
        headerView.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headerView.getLeftImageView().setImageResource(R.drawable.backyu);

        Tabvew.setTop(1);

        // Captured so the anonymous listeners below can pass the activity as a Context and start
        // intents from it.
        final ProductListYuNewActivity activity = this;
        upPros = new ArrayList<>();
        mShop = getIntent().getParcelableExtra("shop");
        // Any value other than 3 or 4 behaves like the default 1 in this class.
        type = getIntent().getIntExtra("type", 1);
        if(type==3){
            cxpRoot.setVisibility(View.VISIBLE);

        }
        if (type ==4){
            submitbtn.setText("确定");
        }

        getCurStockBrandList();
        products = new HashMap<>();
        brands = new ArrayList<>();
        productAdapter = new ProductAdapter(this, brands, products);

        // mList gets the wrapper, while the rest of the activity keeps calling setData and
        // notifyDataSetChanged on productAdapter itself.
        WrapperExpandableListAdapter wrapperAdapter =
                new WrapperExpandableListAdapter(productAdapter);
        mList.setAdapter(wrapperAdapter);
        // In search mode expansion does nothing, because search results already carry their goods
        // and restored counts. In browse mode an empty list starts a fetch. A brand whose fetch
        // returned nothing stays empty and is fetched again on every expansion.
        mList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                if (!issearch) {


                    if (products.get(brands.get(groupPosition)).size() == 0) {
                        mLoading.setVisibility(View.VISIBLE);
                        getCurStockForBrandid(brands.get(groupPosition), groupPosition);
                        //产品展开的时候判断
                    } else {
                        // Counts are zeroed before they are reapplied. A product whose upPros
                        // entry was removed, because its number fell to 0, then shows 0 and not
                        // its old count.
                        for (Product p : products.get(brands.get(groupPosition))) {
                            p.setNum(0.0);
                        }
                        if(upPros.size()==0||upPros==null){

                        }else {
                            // Every upPros entry is compared with every product of the group by
                            // goods id. A match gets the parsed number, for example "3.0" becomes
                            // 3.0.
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
            }
        });
        mList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });
        // Passes the map that matches the current mode, so InputDialog.save updates the same
        // product lists the adapter is showing. Returning false reports the click to the
        // ExpandableListView as unhandled.
        mList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                if (!issearch) {
                    Brand brand = brands.get(groupPosition);
                    Product product = products.get(brand).get(childPosition);
                    InputDialog dialog = new InputDialog(activity, brand, product, productAdapter, products, 1);
                    dialog.show();
                } else {
                    Brand brand = brands1.get(groupPosition);
                    Product product = products2.get(brand).get(childPosition);
                    InputDialog dialog = new InputDialog(activity, brand, product, productAdapter, products2, 1);
                    dialog.show();
                }
                return false;
            }
        });

        cxpPros = new ArrayList<>();
        // An existing list is reused only in picker mode. The first type-4 creation in a process
        // still has to create one.
        if (type != 4 || list_cxp == null) {
            list_cxp = new ArrayList<>();
        }
        cxpAdapter = new CxpAdapter(this, cxpPros);
        cxList.setAdapter(cxpAdapter);
        setListViewHeightBasedOnChildren(cxList);

        // Opens CxpInputDialog on the tapped Product. The dialog edits that object in place and
        // refreshes cxpAdapter.
        cxList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Product product = cxpPros.get(position);
                CxpInputDialog dialog = new CxpInputDialog(activity, product, cxpAdapter);
                dialog.show();
            }
        });
        // Starts another instance of this screen in type 4. Its submit returns the picked
        // ProductUp list under REQUEST_CODE_SELECT. The "pros" and "cxp" extras are not read
        // anywhere in this class.
        addCxpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ProductListYuNewActivity.class);
                intent.putExtra("pros", new ArrayList<>());
                intent.putExtra("type", 4);
                intent.putExtra("cxp", true);
                intent.putExtra("shop", mShop);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            }
        });

        cxp_tv_title.setVisibility(View.VISIBLE);
        addCxpBtn.setVisibility(View.VISIBLE);

        etSearch.addTextChangedListener(watcher);
        sideBar.setTextView(dialog);
        // Jumps to the first brand whose dict starts with the touched letter. A result of -1
        // leaves the list where it is.
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                int position = productAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mList.setSelectedGroup(position);
                }
            }
        });
    }

    /**
     * Only afterTextChanged acts. Typing just shows the clear icon, and the search itself runs on
     * the confirm button. Emptying the field restores browse data, collapses each group and leaves
     * search mode.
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
        public void afterTextChanged(Editable s) {
            if (etSearch.getText().toString().length() > 0) {
                ivClear.setVisibility(View.VISIBLE);
            } else {
                ivClear.setVisibility(View.INVISIBLE);
                productAdapter.setData(brands, products);
                // Collapses groups by index up to the browse brand count, so groups opened during
                // a search do not stay open on the restored list.
                for (int i = 0; i < brands.size(); i++) {
                    mList.collapseGroup(i);
                }
                issearch = false;
                setListViewHeightBasedOnChildren(mList);
            }
        }
    };

    /**
     * setText("") already fires the watcher's empty branch, which restores browse data and
     * collapses groups. The next lines repeat that restore without collapsing.
     */
    @OnClick(R.id.iv_clear)
    void clear() {
        etSearch.setText("");
        productAdapter.setData(brands, products);
        issearch = false;
        setListViewHeightBasedOnChildren(mList);
    }
    /**
     * Only an empty keyword is rejected. A keyword made only of spaces is sent unchanged.
     */
    @OnClick(R.id.search_confirm)
    void search(){
        if(etSearch.getText().toString().length()==0){
            showToast("关键字不能为空");
        }else {
            getGoodsForSearch(etSearch.getText().toString());
        }
    }

    /**
     * Called both for typed keywords and for scanned codes. The response is parsed twice: first as
     * BaseResp to check that error is -1, then as GetSearch to read the grouped goods. Counts are
     * restored from upPros, and goods not in upPros keep whatever num came from the server.
     */
    private void getGoodsForSearch(final String keywords) {
        // mProgressBar is not declared in this class. It is shown here and hidden in onFinish,
        // which runs after both success and failure.
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getGoodsListForSearch1(context, keywords, mShop.getId(), mShop.getCt_id(), "0", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                // -1 is the success value in all three requests in this class.
                if (baseResp.getError() == -1) {

                    // Set only on success, so a failed search leaves the screen in its previous
                    // mode with its previous data.
                    issearch = true;
                    brands1 = new ArrayList<>();
                    products2 = new HashMap<>();
                    GetSearch search = JsonUtil.fromJson(responseInfo.result, GetSearch.class);
                    // Each BrandGoods entry becomes a new Brand with only an id and a name. It has
                    // no dict, unlike brands from the brand list.
                    for(int i = 0;i<search.getData().size();i++){
                       String  brand_name=search.getData().get(i).getBrand_name();
                        String  brand_id=search.getData().get(i).getBrand_id();
                       Brand brand=new Brand();
                        brand.setName(brand_name);
                        brand.setId(brand_id);

                        ArrayList<Product> products = search.getData().get(i).getGoods();

                        if (upPros.size() == 0 || upPros == null) {

                        } else {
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
                    // After this swap, expanding a group neither fetches nor resets counts,
                    // because onGroupExpand checks issearch.
                    productAdapter.setData(brands1, products2);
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
     * onActivityResult handles result code 666 with request 888 by reading the "result" extra and
     * running it as a search keyword.
     */
    @OnClick(R.id.iv_scan)
    public void scan() {
        Intent intent = new Intent(context, ScanActivity.class);
        startActivityForResult(intent, 888);
    }

    /**
     * Three cases: a picker result merged into list_cxp, a scanned code searched, or a confirmed
     * order that also closes this screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For each returned ProductUp, any list_cxp entries with the same goods id are removed
        // first, and then a fresh Product is appended. Re-picked goods therefore replace older
        // entries. Example: [A(2), C(1)] merged with A(5), B(1) becomes [C(1), A(5), B(1)].
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SELECT) {
            ArrayList<ProductUp> temps = data.getParcelableArrayListExtra("pros");
            if (temps != null) {
                for (ProductUp p : temps) {
                    if (list_cxp.size() != 0&&list_cxp!=null) {
                        Iterator<Product> iterator = list_cxp.iterator();
                        while (iterator.hasNext()) {
                            Product pd = iterator.next();
                            if (p.getGoods_id().equals(pd.getId())) {
                                iterator.remove();
                            }
                        }
                    }

                    // Only the fields copied here reach the promotional Product. Stock and base
                    // prices are not carried over from the ProductUp.
                    Product pp = new Product();
                    pp.setName(p.getGoods_name());
                    pp.setId(p.getGoods_id());
                    pp.setUnit(p.getUnit_name());
                    pp.setPricesigle(p.getSingleprice());
                    // The number travels as a string, for example "5.0", and is parsed back into a
                    // double here.
                    pp.setNum(Double.parseDouble(p.getNumber()));
                    pp.setSpec(p.getGoods_spec());
                    pp.setGoods_unit_b(p.getGoods_unit_b());
                    pp.setGoods_unit_s(p.getGoods_unit_s());
                    pp.setGoods_unit(p.getGoods_unit());
                    pp.setActivity(p.getActivity());
                    pp.setOrg_parent_id(p.getOrg_parent_id());
                    pp.setDetachable(p.getDetachable());
                    list_cxp.add(pp);

                }
                // The merged list is handed to cxpAdapter, and cxList's height is recomputed for
                // the new number of rows.
                cxpAdapter.changeData(list_cxp);
                setListViewHeightBasedOnChildren(cxList);
            }
        }
        else if(resultCode==666&&requestCode==888){
            String code=data.getStringExtra("result");
            getGoodsForSearch(code);
        }
        else if (resultCode == Activity.RESULT_OK && requestCode == 789) {
            finish();
        }
    }

    /**
     * The home action finishes the activity and returns true to consume the event. Other items go
     * to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean z;
        switch (id) {
            case android.R.id.home:
                this.finish();
                z = true;
                break;
            default:
                z = super.onOptionsItemSelected(item);
        }
        return z;
    }




    /**
     * Groups are brands and children are that brand's products. The adapter keeps its own
     * references to brands and products, which setData replaces, so switching to search data
     * leaves the activity's browse fields untouched. Group and child ids are always 0, and
     * hasStableIds reports false.
     */
    class ProductAdapter extends BaseExpandableListAdapter {

        Context context;
        ArrayList<Brand> brands;
        HashMap<Brand, ArrayList<Product>> products;

        public ProductAdapter(Context context, ArrayList<Brand> brands, HashMap<Brand, ArrayList<Product>> products) {
            this.context = context;
            this.brands = brands;
            this.products = products;
        }

        /**
         * Replaces the references, not the contents, and refreshes at once.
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

        /**
         * A brand missing from the map has no children. A listed but unfetched brand maps to an
         * empty list and also has none.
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
         * Reuses the view holder stored in the tag of a recycled row. The icon resource switches
         * between close1 when the group is expanded and open1 when it is collapsed.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            Brand brand = brands.get(groupPosition);
            GroupHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_product_groupyu, null);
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
         * Linear scan that returns the first brand whose dict, upper-cased, starts with the given
         * character. For example, a dict beginning with "a" matches section 'A'. Every brand in
         * the current data needs a non-empty dict here.
         */
        public int getPositionForSection(int section) {
            for (int i = 0; i < brands.size(); i++) {
                String sortStr = brands.get(i).getDict();
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Listeners are set again on every bind, and each captures the product of that bind. A
         * recycled row therefore always acts on the product it is currently showing.
         */
        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            final Brand brand = brands.get(groupPosition);
            final Product product = products.get(brand).get(childPosition);
            ChildHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_product_childyu, null);
                viewHolder = new ChildHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ChildHolder) convertView.getTag();
            }
            viewHolder.name.setText(product.getName());
            viewHolder.spec.setText(product.getSpec());
            viewHolder.price.setVisibility(View.GONE);
            // num must be non-null. The string form, such as "3.0", drives both the gray
            // background for counts above 0 and the display format.
            final String s = product.getNum().toString();
             if (Double.parseDouble(s) > 0.0) {
                viewHolder.child.setBackgroundColor(getResources().getColor(R.color.backgray));
            } else {
                viewHolder.child.setBackgroundColor(Color.WHITE);
            }
            // A trailing ".0" is cut for display, so "3.0" shows as "3" while "2.5" stays "2.5".
            if (s.contains(".")) {
                if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                    viewHolder.num.setText(s.substring(0, s.indexOf(".")));
                } else {
                    viewHolder.num.setText("" + product.getNum());
                }
            } else {
                viewHolder.num.setText("" + product.getNum());
            }

            viewHolder.lastNum.setVisibility(View.GONE);
            final ChildHolder holder = viewHolder;
            // Reads the current count from the TextView, not from the Product. A count above 1
            // drops by 1, for example 1.5 becomes 0.5. A count from 0 to 1 becomes 0. A negative
            // count is left as it is and not saved.
            viewHolder.cutsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String numText = holder.num.getText().toString();

                    if (Double.parseDouble("" + numText) > 1) {
                        product.setNum(Arith.sub(Double.parseDouble(numText), 1.0));

                        String s = product.getNum().toString();
                        // Double.toString of a finite value always contains a dot, so this skips
                        // the contains check made elsewhere.
                        if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                            holder.num.setText(s.substring(0, s.indexOf(".")));
                        } else {
                            holder.num.setText("" + product.getNum());
                        }
                        // Goods with detachable "0", or with equal big and small units, go back to
                        // the big-unit base price. Goods sold in the small unit go back to the
                        // small base price once the count falls below the pack size, for example
                        // from 12 to 11 with goods_convert_b "12".
                        if (product.getDetachable().equals("0") || product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                            product.setPricesigle(product.getGoods_base_price_b());

                        } else {
                            if (product.getGoods_unit() != null && product.getGoods_unit().equals("1")) {
                                if (Double.parseDouble(s) < Double.parseDouble(product.getGoods_convert_b())) {
                                    product.setPricesigle(product.getGoods_base_price_s());
                                }
                            }
                        }
                        // This snapshot goes into upPros before the unit and price normalization
                        // below runs. The values set there reach upPros only on the next save.
                        save(product);
                    } else {
                        if ((Double.parseDouble("" + numText) <= 1) && (Double.parseDouble("" + numText) >= 0)) {
                            product.setNum(0.0);
                            holder.num.setText("0");
                            save(product);
                        }
                    }

                    // Same unit normalization as the plus button. Single-unit goods are forced to
                    // the big unit. A product with no price yet takes its unit from unit_default,
                    // where "0" means small ("1") and anything else means big ("2").
                    if (product.getDetachable().equals("0") || product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                        product.setPricesigle(product.getGoods_base_price_b());
                        product.setUnit(product.getGoods_unit_b());
                        product.setGoods_unit("2");

                    } else {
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
                            if (product.getGoods_unit().equals("1") && product.getNum() < Double.parseDouble(product.getGoods_convert_b())) {
                                product.setPricesigle(product.getGoods_base_price_s());
                            }

                        }

                    }
                }
            });
            // The unit and price are settled first, because the stock check depends on which unit
            // is current. The new count must not exceed the stock for that unit. For example,
            // stock_s "10" with a count of 10 shows a toast and stops.
            viewHolder.addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (product.getDetachable().equals("0") || product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                        product.setPricesigle(product.getGoods_base_price_b());
                        product.setUnit(product.getGoods_unit_b());
                        product.setGoods_unit("2");

                    } else {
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
                    }
                    String numText = holder.num.getText().toString();

                    if (product.getUnit().equals(product.getGoods_unit_s())) {
                        if (Arith.add(Double.parseDouble(numText), 1.0) > Double.parseDouble(product.getStock_s())) {
                            showToast("超出可用库存");
                            return;
                        }
                    } else {
                        // If the unit matches neither goods_unit_s nor goods_unit_b, no stock
                        // check is done.
                        if (product.getUnit().equals(product.getGoods_unit_b()))
                            if (Arith.add(Double.parseDouble(numText), 1.0) > Double.parseDouble(product.getStock_b())) {
                                showToast("超出可用库存");
                                return;
                            }
                    }
                    // Reaching the pack size in the small unit switches to the per-piece big
                    // price. For example, goods_base_price_b 24 and goods_convert_b 12 give
                    // Arith.div(24, 12, 2) = 2.0.
                    if (product.getGoods_unit().equals("1")) {
                        if (Arith.add(Double.parseDouble(numText), 1.0) >= Double.parseDouble(product.getGoods_convert_b())) {
                            product.setPricesigle("" + Arith.div(Double.parseDouble(product.getGoods_base_price_b()), Double.parseDouble(product.getGoods_convert_b()), 2));

                        }
                    }
                    product.setNum(Arith.add(Double.parseDouble(numText), 1.0));

                    String s = product.getNum().toString();
                    if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                        holder.num.setText(s.substring(0, s.indexOf(".")));
                    } else {
                        holder.num.setText("" + product.getNum());
                    }

                    if (product.getGoods_unit().equals("1")) {
                        if (product.getNum() >= Double.parseDouble(product.getGoods_convert_b())) {
                            product.setPricesigle("" + Arith.div(Double.parseDouble(product.getGoods_base_price_b()), Double.parseDouble(product.getGoods_convert_b()), 2));

                        }
                    }

                    // Upserts the changed product into upPros and refreshes the list so the row
                    // background follows the new count.
                    save(product);
                }
            });
            // Tapping the count opens the same InputDialog as a child click. It uses the group and
            // child positions captured at bind time and the data pair chosen by issearch.
            viewHolder.num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!issearch) {
                        Brand brand = brands.get(groupPosition);
                        Product product = products.get(brand).get(childPosition);
                        InputDialog dialog = new InputDialog(context, brand, product, productAdapter, products, 1);
                        dialog.show();
                    } else {
                        Brand brand = brands1.get(groupPosition);
                        Product product = products2.get(brand).get(childPosition);
                        InputDialog dialog = new InputDialog(context, brand, product, productAdapter, products2, 1);
                        dialog.show();
                    }
                }
            });
            return convertView;
        }

        /**
         * Returning true keeps child rows enabled, so taps on them reach the child-click listener.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Updates every upPros entry with the product's goods id, or appends a new one if there is
         * none. Entries whose number is 0 or less are then dropped. Example: minus taken to 0
         * writes "0.0" into the entry, and the sweep then removes it.
         */
        void save(Product product) {
            boolean ishave = false;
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
            if(upPros.size()==0||upPros==null){

            }else {
                Iterator<ProductUp> iterator = upPros.iterator();
                while (iterator.hasNext()) {
                    ProductUp pd = iterator.next();
                    if (Double.parseDouble(pd.getNumber()) <= 0) {
                        iterator.remove();
                    }
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Copies the product into the ProductUp. The number is stored as a string, so 2.0 becomes
         * "2.0". InputDialog.setProduct makes the same copy.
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
            p.setStock_b(product.getStock_b());
            p.setStock_s(product.getStock_s());
            p.setStock_des(product.getStock_des());
        }

        /**
         * Binds a brand row's name text and expand icon.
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
         * Binds a product row's views. The price and lastNum views are always hidden in
         * getChildView.
         */
        class ChildHolder {
            @InjectView(R.id.child)
            LinearLayout child;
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
            @InjectView(R.id.lastNum)
            TextView lastNum;


            ChildHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }

    /**
     * In picker mode, upPros is returned with RESULT_OK and read by the caller under
     * REQUEST_CODE_SELECT. Otherwise list_cxp is converted to ProductUp and the confirmation
     * screen starts under 789. No check stops an empty upPros from being sent.
     */
    @OnClick(R.id.submitBtn)
    public void clickSubmitBtn() {

        if (type == 4) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("pros", upPros);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            ArrayList<ProductUp> cxp_pros = new ArrayList<>();
            if (list_cxp != null && list_cxp.size() > 0) {
                ProductUp p;
                // This copy carries fewer fields than setProduct. Base prices, stock and
                // detachable are not set on these entries.
                for (Product pro : list_cxp) {
                    p = new ProductUp();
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
                    p.setActivity(pro.getActivity());
                    cxp_pros.add(p);

                }
            }
            Intent intent = new Intent(context, ProductListSureYuActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("shop", mShop);
            intent.putParcelableArrayListExtra("pros", upPros);
            intent.putParcelableArrayListExtra("cxps", cxp_pros);
            startActivityForResult(intent, 789);
        }
    }

    /**
     * Read-only rows for promotional products. The +/- buttons are hidden, so counts change only
     * through CxpInputDialog.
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
            Product pro = (Product) datas.get(position);
            holder.name.setText(pro.getName());
            holder.spec.setText(pro.getSpec());
            // An act_type of "2" shows the act_price. Any other value, including null, shows
            // pricesigle.
            if ("2".equals(pro.getAct_type())) {
                holder.price.setText("" + pro.getAct_price());
            } else {
                holder.price.setText("" + pro.getPricesigle());
            }

            // Trims a trailing ".0" the same way as the product rows, so 4.0 shows as "4".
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
            holder.cutsBtn.setVisibility(View.GONE);
            holder.addBtn.setVisibility(View.GONE);
        }

        /**
         * Same row views as ChildHolder, bound through the BaseListAdapter.ViewHolder constructor.
         */
        static class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.child)
            LinearLayout child;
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
            @InjectView(R.id.lastNum)
            TextView lastNum;

            public ViewHolder(View view) {
                super(view);
            }
        }

    }

    /**
     * Shape of the search response. Error and message come from BaseResp, and data holds one entry
     * per brand.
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
     * One brand of a search result: its id, name and the goods matched under it.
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
     * Edits one product's count, unit and unit price. flag tracks the choice: 1 is the small unit
     * at the small base price, 2 is the big unit, and 3 is the small unit at the derived per-piece
     * price. save writes into the product, into matching entries of the brand's list, and into
     * upPros.
     */
    class InputDialog implements View.OnClickListener {

        @InjectView(R.id.unit_s)
        TextView unit_s;
        @InjectView(R.id.unit_b)
        TextView unit_b;
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.contentRoot)
        LinearLayout mContentRoot;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.mprice_ll)
        RelativeLayout mprice_ll;


        @InjectView(R.id.price)
        EditText mPrice;

        @InjectView(R.id.tv_msg) //包装量  可用库存
        TextView tv_msg;

        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        ArrayList<Product> ps;
        Context context;
        View view;
        Dialog dialog;
        Brand brand;
        Product product;
        /**
         * Set by init, by the unit buttons and by the count watcher. onClick uses it to pick the
         * price floor and stock to check, and save uses it to pick the unit to store.
         */
        private int flag = 0;
        ProductAdapter adapter;
        /**
         * Every caller in this class passes 1. With 1, tapping a unit refreshes the activity
         * description for that unit.
         */
        int ptype;
        /**
         * Per-small-unit price derived from the big-unit price, computed in init.
         */
        private Double price;
        /**
         * Activity entries taken from the product. Each has a goods_unit of "1" or "2" and a
         * description, and must be non-null because init loops over it.
         */
        ArrayList<CxpBean> prostocklist;


        /**
         * The dialog cannot be cancelled, so only the buttons close it. init runs last because it
         * reads product, prostocklist and ps, which are set above it.
         */
        public InputDialog(Context context, Brand brand, Product product, ProductAdapter adapter, HashMap<Brand, ArrayList<Product>> ps, int ptype) {
            this.ps = ps.get(brand);
            this.context = context;
            view = LayoutInflater.from(context).inflate(R.layout.dialog_product_inputyu, null);
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context)
                    .setView(view)
                    .setCancelable(false)
                    .create();
            this.brand = brand;
            this.product = product;
            this.adapter = adapter;
            this.ptype = ptype;
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            unit_s.setOnClickListener(this);
            unit_b.setOnClickListener(this);
            prostocklist = product.getActivity();

            init();
        }

        /**
         * Derives price, for example goods_base_price_b 24 over goods_convert_b 12 gives 2.0, then
         * shows the pack size and the stock description. After formatting the count, it chooses
         * the initial unit and flag from detachable, goods_unit and unit_default.
         */
        void init() {
            price = Arith.div(Double.parseDouble(product.getGoods_base_price_b()), Double.parseDouble(product.getGoods_convert_b()), 2);
            mName.setText(product.getName());
            tv_msg.setText("包装量：" + product.getGoods_convert_b() + "     可用库存：" + product.getStock_des());
            String s = product.getNum().toString();
            if (product.getNum() == null || product.getNum() == 0.0) {
                mNum.setText("0");
            } else {
                if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                    mNum.setText(s.substring(0, s.indexOf(".")));
                } else {
                    mNum.setText("" + product.getNum());
                }
            }
            // The price field is focusable, and so editable, only when the current user's role is
            // 23.
            if (SDApp.getUser_2().getRole() == 23) {
                mPrice.setFocusable(true);
            } else {
                mPrice.setFocusable(false);

            }
            // Single-unit goods show only the big-unit button and start at flag 2 with the big
            // base price, ignoring any saved price. If several activity entries match, the last
            // one's description is shown.
            if (product.getDetachable().equals("0") || product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                unit_b.setText(product.getGoods_unit_b());
                unit_b.setBackgroundColor(getResources().getColor(R.color.cpb_blue));
                unit_b.setTextColor(getResources().getColor(R.color.white));
                flag = 2;
                mPrice.setText(product.getGoods_base_price_b());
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

                unit_s.setVisibility(View.GONE);
            } else {
                unit_b.setText(product.getGoods_unit_b());
                unit_s.setText(product.getGoods_unit_s());
                // With no unit chosen yet, unit_default decides. "0" starts in the small unit,
                // anything else in the big unit.
                if (product.getGoods_unit() == null) {
                    if (product.getUnit_default().equals("0")) {
                        // Small unit with a count at or above the pack size means flag 3 with the
                        // derived price. For example, a count of 15 with goods_convert_b "12"
                        // shows 2.0 when no price is saved. A smaller count means flag 1.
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
                        unit_s.setBackgroundColor(getResources().getColor(R.color.cpb_blue));
                        unit_b.setBackgroundColor(getResources().getColor(R.color.white));
                        unit_b.setTextColor(getResources().getColor(R.color.black));
                        unit_s.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        unit_b.setBackgroundColor(getResources().getColor(R.color.cpb_blue));
                        unit_s.setBackgroundColor(getResources().getColor(R.color.white));
                        unit_b.setTextColor(getResources().getColor(R.color.white));
                        unit_s.setTextColor(getResources().getColor(R.color.black));
                        if (product.getPricesigle() == null) {
                            mPrice.setText(product.getGoods_base_price_b());
                        } else {
                            mPrice.setText(product.getPricesigle());
                        }

                        flag = 2;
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
                } else {
                    // A product already saved with goods_unit "1" reopens in the small unit. Any
                    // other non-null value reopens in the big unit.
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
                        unit_s.setBackgroundColor(getResources().getColor(R.color.cpb_blue));
                        unit_b.setBackgroundColor(getResources().getColor(R.color.white));
                        unit_b.setTextColor(getResources().getColor(R.color.black));
                        unit_s.setTextColor(getResources().getColor(R.color.white));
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
                    } else {
                        unit_b.setBackgroundColor(getResources().getColor(R.color.cpb_blue));
                        unit_s.setBackgroundColor(getResources().getColor(R.color.white));
                        unit_b.setTextColor(getResources().getColor(R.color.white));
                        unit_s.setTextColor(getResources().getColor(R.color.black));
                        if (product.getPricesigle() == null) {
                            mPrice.setText(product.getGoods_base_price_b());
                        } else {
                            mPrice.setText(product.getPricesigle());
                        }

                        flag = 2;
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
                }

            }

            // Decimal input is allowed at first. For units other than the two weight units, the
            // watcher narrows it to whole numbers on the first change.
            mNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            mNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (product.getGoods_unit_s().equals("斤") || product.getGoods_unit_s().equals("克")) {
                        // weight units allow at most two decimal places
                        String temp = s.toString();
                        if (temp.contains(".")) {
                            int posDot = temp.indexOf(".");
                            // Example: "1.234" has its dot at index 1, and 4 < 5, so it becomes
                            // "1.23" with the cursor at the end. Calling setText here fires this
                            // watcher again, but the shorter text passes unchanged.
                            if (posDot + 3 < temp.length()) {
                                temp = temp.substring(0, posDot + 3);
                                mNum.setText(temp);
                                mNum.setSelection(temp.length());
                            }
                        }
                    } else {
                        mNum.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }

                    // For two-unit goods not in big-unit mode, each keystroke re-decides between
                    // flags 3 and 1 and overwrites the price field. Empty or "." counts as below
                    // the pack size. Example with pack size 12: typing "1" gives flag 1, and "12"
                    // gives flag 3.
                    if (!(product.getDetachable().equals("0") || product.getGoods_unit_b().equals(product.getGoods_unit_s())) && flag != 2) {
                        if (!(mNum.getText().toString().equals("")) && !mNum.getText().toString().equals(".") && Double.parseDouble(mNum.getText().toString()) >= Double.parseDouble(product.getGoods_convert_b())) {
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


            // The same mode check as the activity's: picker mode never shows the activity
            // description.
            if (type == 4) {
                mContentRoot.setVisibility(View.GONE);
            }

            // Disabled so the description can be read but not edited.
            mContent.setEnabled(false);

            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
        }

        /**
         * Confirm needs a count other than "" or "." and a non-empty price, otherwise it just
         * closes. The price must be at least 85% of the base price for the current unit, for
         * example base 20 gives a floor of 17.0. The count must not exceed that unit's stock.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                if (!TextUtils.isEmpty(mNum.getText().toString()) && !mNum.getText().toString().equals(".") && !TextUtils.isEmpty(mPrice.getText().toString())) {

                    // Flag 2 is checked against the big-unit price and stock. Flags 1 and 3 are
                    // both checked against the small-unit figures.
                    if (flag == 2) {
                        if (Double.parseDouble(mPrice.getText().toString()) < ((Double.parseDouble(product.getGoods_base_price_b()) * 85) / 100)) {
                            showToast("单价不能低于" + ((Double.parseDouble(product.getGoods_base_price_b()) * 85) / 100));
                            return;

                        }
                        if (Double.parseDouble(mNum.getText().toString())> Double.parseDouble(product.getStock_b())){
                            showToast("超出可用库存");
                            return;
                        }
                    } else {
                        if (Double.parseDouble(mPrice.getText().toString()) < ((Double.parseDouble(product.getGoods_base_price_s()) * 85) / 100)) {
                            showToast("单价不能低于" + ((Double.parseDouble(product.getGoods_base_price_s()) * 85) / 100));
                            return;

                        }
                        if (Double.parseDouble(mNum.getText().toString())> Double.parseDouble(product.getStock_s())){
                            showToast("超出可用库存");
                            return;
                        }
                    }

                    save();
                } else {
                    dialog.dismiss();
                }
            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            } else if (v.getId() == R.id.unit_s) {
                unit_s.setBackgroundColor(getResources().getColor(R.color.cpb_blue));
                unit_b.setBackgroundColor(getResources().getColor(R.color.white));
                unit_b.setTextColor(getResources().getColor(R.color.black));
                unit_s.setTextColor(getResources().getColor(R.color.white));

                if (ptype == 1) {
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


                if (!(mNum.getText().toString().equals("")) && Double.parseDouble(mNum.getText().toString()) >= Double.parseDouble(product.getGoods_convert_b())) {

                    if (product.getPricesigle() == null) {
                        mPrice.setText("" + price);
                    } else {
                        if (product.getGoods_unit().equals("1")) {
                            mPrice.setText(product.getPricesigle());

                        } else {
                            mPrice.setText("" + price);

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


            } else if (v.getId() == R.id.unit_b) {
                unit_b.setBackgroundColor(getResources().getColor(R.color.cpb_blue));
                unit_s.setBackgroundColor(getResources().getColor(R.color.white));
                unit_b.setTextColor(getResources().getColor(R.color.white));
                unit_s.setTextColor(getResources().getColor(R.color.black));

                if (ptype == 1) {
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

            }
        }

        /**
         * flag decides the unit and goods_unit. The price set in each branch is replaced on the
         * next step by the price field's text, so the stored price is whatever the dialog shows.
         */
        void save() {
            boolean ishave = false;
            if (Double.parseDouble(mNum.getText().toString()) <= 0) {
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

            } else if (flag == 3) {
                product.setUnit(product.getGoods_unit_s());
                product.setGoods_unit("1");
                product.setPricesigle("" + price);
            }
            product.setPricesigle(mPrice.getText().toString());
            product.setNum(Double.parseDouble(mNum.getText().toString()));
            // In browse mode, other Product objects with the same id are not updated here.
            // onGroupExpand restores them from upPros the next time their group opens.
            for (Product p : ps) {

                if (product.getId().equals(p.getId())) {
                    p.setUnit(product.getUnit());
                    p.setPricesigle(product.getPricesigle());
                    p.setNum(product.getNum());
                    p.setGoods_unit(product.getGoods_unit());

                }
            }
            // Same upsert-then-sweep as ProductUp handling in ProductAdapter.save, so a count
            // saved as 0 removes the product from the selection.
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

            if(upPros.size()==0||upPros==null){

            }else {
                Iterator<ProductUp> iterator = upPros.iterator();
                while (iterator.hasNext()) {
                    ProductUp pd = iterator.next();
                    if (Double.parseDouble(pd.getNumber()) <= 0) {
                        iterator.remove();
                    }
                }
            }
            // Refreshes the adapter passed in by the caller, which is the activity's
            // productAdapter, before closing.
            adapter.notifyDataSetChanged();
            dialog.dismiss();
        }


        void show() {
            dialog.show();
        }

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
            p.setStock_b(product.getStock_b());
            p.setStock_s(product.getStock_s());
            p.setStock_des(product.getStock_des());
        }
    }

    /**
     * Edits the count and unit of one promotional product. The price field is grayed out, not
     * focusable and shows "0". On save the product takes the base price of the chosen unit, and
     * the edit is made on the Product object passed in.
     */
    static class CxpInputDialog implements View.OnClickListener {

        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.basePrice)
        TextView mBasePrice;
        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;

        @InjectView(R.id.stock)
        TextView mStock;

        @InjectView(R.id.mprice_ll)
        RelativeLayout mprice_ll;

        @InjectView(R.id.contentRoot)
        LinearLayout mContentRoot;
        @InjectView(R.id.content)
        EditText mContent;


        @InjectView(R.id.num)  //数量
                EditText mNum;
        @InjectView(R.id.price)  //价格
                EditText mPrice;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        Context context;
        View view;
        Dialog dialog;

        Product product;

        CxpAdapter adapter;
        private int flag = 0;

        public CxpInputDialog(Context context, Product product, CxpAdapter adapter) {
            this.context = context;
            view = LayoutInflater.from(context).inflate(R.layout.dialog_product_input, null);
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context)
                    .setView(view)
                    .setCancelable(false)
                    .create();
            this.product = product;
            this.adapter = adapter;
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            init();
        }

        void init() {
            mContentRoot.setVisibility(View.GONE);
            mPrice.setFocusable(true);

            mName.setText(product.getName());

            // The two weight units accept up to two decimals through the watcher below. All other
            // units accept whole numbers only.
            if ((product.getGoods_unit_s().equals("斤") || product.getGoods_unit_s().equals("克"))) {
                mNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                mNum.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String temp = s.toString();
                        if (temp.contains(".")) {
                            int posDot = temp.indexOf(".");
                            if (posDot + 3 < temp.length()) {
                                temp = temp.substring(0, posDot + 3);
                                mNum.setText(temp);
                                mNum.setSelection(temp.length());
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
            mBasePrice.setVisibility(View.GONE);
            String s = product.getNum().toString();

            if (product.getNum() == null || product.getNum() == 0.0) {
                mNum.setText("0");
            } else {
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
            // Runs after the earlier setFocusable(true) and overrides it, so the price cannot be
            // edited in this dialog.
            mprice_ll.setBackgroundColor(context.getResources().getColor(R.color.base_gray));
            mPrice.setFocusable(false);
            mPrice.setText("0");

            // Goods with detachable "0", or with the same big and small unit, offer only the big
            // unit.
            if (product.getDetachable().equals("0") || product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                // Unit buttons are built in code. An empty ColorDrawable replaces the radio
                // circle, so the background drawable alone shows which unit is checked.
                RadioButton tempButton = new RadioButton(context);
                RadioGroup.LayoutParams lpn = new RadioGroup.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                lpn.setMargins(6, 6, 6, 6);
                tempButton.setBackgroundResource(R.drawable.product_dialog_unit_checkbox);
                tempButton.setButtonDrawable(new ColorDrawable());
                tempButton.setText(product.getGoods_unit_b());
                tempButton.setTextSize(12);
                tempButton.setTextColor(Color.WHITE);
                mUnitGroup.addView(tempButton, lpn);
                tempButton.setChecked(true);
                flag = 2;
            } else {
                RadioButton tempButton = new RadioButton(context);
                RadioGroup.LayoutParams lpn = new RadioGroup.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lpn.setMargins(6, 6, 6, 6);
                tempButton.setBackgroundResource(R.drawable.product_dialog_unit_checkbox);
                tempButton.setButtonDrawable(new ColorDrawable());
                tempButton.setText(product.getGoods_unit_s());
                tempButton.setTextSize(12);
                tempButton.setTextColor(Color.WHITE);
                mUnitGroup.addView(tempButton, lpn);
                // Tags 1 (small) and 2 (big) are what the change listener maps onto flag.
                tempButton.setTag(1);

                RadioButton tempButton1 = new RadioButton(context);
                RadioGroup.LayoutParams lpn1 = new RadioGroup.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lpn1.setMargins(6, 6, 6, 6);
                tempButton1.setBackgroundResource(R.drawable.product_dialog_unit_checkbox);
                tempButton1.setButtonDrawable(new ColorDrawable());
                tempButton1.setText(product.getGoods_unit_b());
                tempButton1.setTextSize(12);
                tempButton1.setTextColor(Color.WHITE);
                mUnitGroup.addView(tempButton1, lpn1);
                tempButton1.setTag(2);

                // goods_unit "1" preselects the small unit. Any other value preselects the big
                // unit.
                if (product.getGoods_unit().equals("1")) {
                    tempButton.setChecked(true);
                    mPrice.setText("0");
                    flag = 1;
                } else {
                    tempButton1.setChecked(true);
                    mPrice.setText("0");
                    flag = 2;
                }

                // Registered after the preselection, so setChecked above does not fire it. flag
                // for that case was set directly.
                mUnitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        RadioButton tempButton = (RadioButton) group.findViewById(checkedId);
                        int tags = (int) tempButton.getTag();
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
            }

            mContent.setEnabled(false);

            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
        }

        /**
         * Confirm needs a count other than "" or "."; otherwise, like cancel, it just closes
         * without saving.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                if (!TextUtils.isEmpty(mNum.getText().toString()) && !mNum.getText().toString().equals(".") && !TextUtils.isEmpty(mPrice.getText().toString())) {

                    save();
                } else {
                    dialog.dismiss();
                }
            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            }
        }

        void save() {

            // flag is the preselected unit, or the one the user switched to.
            if (flag == 1) {
                product.setUnit(product.getGoods_unit_s());
                product.setGoods_unit("1");
                product.setPricesigle(product.getGoods_base_price_s());
            } else if (flag == 2) {
                product.setUnit(product.getGoods_unit_b());
                product.setGoods_unit("2");
                product.setPricesigle(product.getGoods_base_price_b());

            }
            // A count of 0 or less is stored as 0. For example, "-2" is reset to "0" before
            // parsing.
            if (Double.parseDouble(mNum.getText().toString()) <= 0) {
                mNum.setText("0");
            }
            product.setNum(Double.parseDouble(mNum.getText().toString()));
            adapter.notifyDataSetChanged();
            dialog.dismiss();

        }

        void show() {
            dialog.show();
        }
    }

    /**
     * Builds a cancelable dialog placed at the top-right of the window that shows the text passed
     * in.
     */
    class LetterDialog {

        @InjectView(R.id.tv_letter)
        TextView tv_letter;

        View view;
        Dialog dialog;


        public LetterDialog(String s) {

            view = LayoutInflater.from(context).inflate(R.layout.dialog_letter, null);
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context)
                    .setView(view)
                    .setCancelable(true)
                    .create();
            // AlertDialog.create has already built the window, so its gravity can be set before
            // show.
            dialog.getWindow().setGravity(Gravity.RIGHT | Gravity.TOP);
            tv_letter.setText(s);
        }

        void show() {
            dialog.show();
        }
    }

    /**
     * Fetches one brand's products for the shop. Products whose act_type is "1" are filtered out,
     * all counts start at 0, and counts are then restored from upPros. mLoading, shown by
     * onGroupExpand, is hidden in onFinish.
     */
    public void getCurStockForBrandid(final Brand brand, final int index) {
        NetApi.getCurStockByBrandIdYu(context, brand.getId(), mShop.getId(), mShop.getCt_id(), "0", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Pro pro = JsonUtil.fromJson(responseInfo.result, Pro.class);
                if (pro.getError() == -1) {
                    ArrayList<Product> productBeans = pro.getData();
                    ArrayList<Product> product_cux = new ArrayList<>();
                    for (Product b : productBeans) {
                        // Example: 5 products returned, 2 of them with act_type "1", leaves 3 in
                        // the brand's list. Every returned product is zeroed, including the ones
                        // dropped.
                        if (!"1".equals(b.getAct_type())) {
                            product_cux.add(b);
                        }
                        b.setNum(0.0);
                    }


                    //初始化页面中的小计数据
                    if (upPros.size() == 0 || upPros == null) {

                    } else {
                        for (int j = 0; j < upPros.size(); j++) {
                            for (int k = 0; k < product_cux.size(); k++) {
                                if (upPros.get(j).getGoods_id().equals(product_cux.get(k).getId())) {
                                    product_cux.get(k).setNum(Double.parseDouble(upPros.get(j).getNumber()));
                                }
                            }
                        }

                    }

                    // Replaces the empty placeholder list, so the next expansion of this brand
                    // takes the restore branch and does not fetch again.
                    products.put(brand, product_cux);
                    productAdapter.notifyDataSetChanged();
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
     * Copies each brand's id, name and dict into a Brand and appends it to the existing brands
     * list, then gives each brand an empty product list to mark it as not loaded yet.
     */
    public void getCurStockBrandList() {
        NetApi.getCurStockBrandListYu(context, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Bra brandResp = JsonUtil.fromJson(responseInfo.result, Bra.class);
                if (brandResp.getError() == -1) {
                    ArrayList<Brand> list = new ArrayList<>();
                    for (BrandEntity d : brandResp.getData()) {
                        Brand b = new Brand();
                        b.setId(d.getBrand_id());
                        b.setName(d.getBrand_name());
                        b.setDict(d.getDict()) ;
                        list.add(b);
                    }
                    // addAll into the same list productAdapter already holds, so setData below
                    // passes the same references again.
                    brands.addAll(list);
                    L.d("brands.size()------" + brands.size());
                    for (Brand brand : brands) {
                        products.put(brand, new ArrayList<Product>());
                    }
                    L.d("products.size()------" + products.size());
                    productAdapter.setData(brands, products);
                    productAdapter.notifyDataSetChanged();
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
     * Shape of the per-brand product response. Only an error of -1 is treated as success.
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
     * Shape of the brand-list response. data holds one BrandEntity per brand.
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
     * One brand row from the brand list. The fields id and name are read and written through
     * brand_-prefixed accessors, and dict feeds the side-bar letter lookup.
     */
    public static class BrandEntity {
       private String id;
        private String name;
        private String dict;

        public String getDict() {
            return dict;
        }

        public void setDict(String dict) {
            this.dict = dict;
        }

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
}
