/*
 * Lets the user pick a delivered product to return, grouped by brand in an expandable list. Brands
 * for the customer id from the "mshop" extra load at start, and each brand's products load on its
 * first expand. A keyword search swaps the adapter onto separate result collections, and the
 * issearch flag tells the click listener which collections the row positions refer to. Tapping a
 * product opens ProductReturnOrderListSalePeiActivity with request code 2. When it returns
 * RESULT_OK, its "pros" list is passed straight back to this activity's caller. The dialog and the
 * adapter's buttons merge edited quantities into the temps list, keyed by goods id and batch.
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
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;
import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.bean.GetProduct;
import com.belraro.zdb.bean.Product;
import com.belraro.zdb.bean.ProductUp;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.Arith;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.StringUtils;
import com.belraro.zdb.view.widget.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 配送――退货商品选择
 */
public class ReturnGoodsSelectSalePeiActivity extends BaseActivity {

    @InjectView(R.id.list)
    FloatingGroupExpandableListView mList;
    @InjectView(R.id.tv_number)
    TextView tv_num;
    @InjectView(R.id.tv_spec)
    TextView tv_spec;
    @InjectView(R.id.price)
    TextView mPrice;
    @InjectView(R.id.header)
    HeaderView headerView;
    private ProductAdapter productAdapter;
    @InjectView(R.id.et_search)
    EditText etSearch;
    @InjectView(R.id.iv_clear)
    ImageView ivClear;
    /**
     * Customer id read from the "mshop" intent extra. It is sent with each brand, product and
     * search request.
     */
    private String cust_id;
    /**
     * Return lines built by the dialog and the adapter's buttons, one per goods id and batch pair.
     * Lines whose number parses to zero or less are removed after each edit.
     */
    ArrayList<ProductUp> temps;
    /**
     * Full brand list. It is replaced wholesale when the brand request succeeds, so the adapter
     * must be repointed with setData afterwards.
     */
    private ArrayList<Brand> brands;
    /**
     * Products per brand, keyed by the Brand objects themselves. Brand does not override equals or
     * hashCode, so lookups only work with the very instances held in brands. An empty list means
     * the brand has not been loaded yet.
     */
    private HashMap<Brand, ArrayList<Product>> products;
    /**
     * True while the adapter shows search results. The child click listener then reads tempBrands
     * and tempProducts, and the expand listener skips lazy loading.
     */
    private boolean issearch = false;
    /**
     * Brands built from the latest search response. They are fresh objects, so they only match
     * keys in tempProducts, never in products.
     */
    ArrayList<Brand> tempBrands;
    HashMap<Brand, ArrayList<Product>> tempProducts;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_return_goods_select_pei;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_spec.setVisibility(View.GONE);
        headerView.getLeftTextView().setText("返回");
        headerView.getLeftTextView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ReturnGoodsSelectSalePeiActivity.this.finish();
            }
        });
        headerView.getLeftTextView().setTextColor(Color.WHITE);
        tv_num.setVisibility(View.GONE);
        // May be null if the caller did not supply the extra; it is passed on to the requests
        // unchanged.
        cust_id = getIntent().getStringExtra("mshop");

        temps = new ArrayList<>();

        products = new HashMap<>();
        brands = new ArrayList<>();
        // The adapter starts on these empty collections. getBrandList later swaps in the parsed
        // list through setData.
        productAdapter = new ProductAdapter(brands, products);
        WrapperExpandableListAdapter wrapperAdapter = new WrapperExpandableListAdapter(productAdapter);
        mList.setAdapter(wrapperAdapter);

        getBrandList();

        mList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Group and child positions index whichever collections the adapter currently
                // shows, so the same pair is resolved against the search results when issearch is
                // set.
                Product product;
                if (!issearch) {
                    Brand brand = brands.get(groupPosition);
                    product = products.get(brand).get(childPosition);
                } else {
                    Brand brand = tempBrands.get(groupPosition);
                    product = tempProducts.get(brand).get(childPosition);
                }
                Intent intent = new Intent(context, ProductReturnOrderListSalePeiActivity.class);
                // The cast requires Product to implement Parcelable.
                intent.putExtra("product", (Parcelable) product);
                // Request code 2 is the only one onActivityResult reacts to.
                startActivityForResult(intent, 2);
                // Returns false, so the click is not reported as handled.
                return false;
            }
        });

        mList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Only unsearched groups with an empty product list are fetched. A brand whose
                // server list came back empty is therefore requested again on every expand.
                if (!issearch && products.get(brands.get(groupPosition)).size() == 0) {
                    getProduceList(brands.get(groupPosition));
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

        etSearch.addTextChangedListener(watcher);

    }


    /**
     * Clearing the search box by hand restores the full brand data, the same as the clear button.
     */
    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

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
                // Restores the full collections, then collapses every group so no expanded state
                // from the search results carries over. The loop bound uses the full brand count.
                productAdapter.setData(brands, products);
                for (int i = 0; i < brands.size(); i++) {
                    mList.collapseGroup(i);
                }
                issearch = false;
                setListViewHeightBasedOnChildren(mList);
            }
        }

    };


    /**
     * Fetches one brand's products and stores them under that same Brand instance, which keeps the
     * identity-based map lookup working. While searching, the progress bar is hidden again at once
     * and no request is sent.
     */
    private void getProduceList(final Brand brand) {
        mProgressBar.setVisibility(View.VISIBLE);
        if (issearch) {
            mProgressBar.setVisibility(View.GONE);
        } else {
            // The current search text is sent as a keyword too. During lazy loading issearch is
            // false, so the text is normally empty unless the box still holds unsearched text.
            NetApi.getGoodsListsPei(context, brand.getId(), cust_id, etSearch.getText().toString(), new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                    BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                    // Only an error value of -1 leads to the body being parsed a second time as
                    // product data; any other value shows the server message.
                    if (baseResp.getError() == -1) {
                        GetProduct data = JsonUtil.fromJson(responseInfo.result, GetProduct.class);
                        ArrayList<Product> pro = data.getData();
                        if (pro == null) {
                            pro = new ArrayList<Product>();
                        }
                        // A null list is stored as an empty list, which shows zero rows.
                        products.put(brand, pro);
                        // The adapter shares the products map, so putting the list and notifying
                        // is enough to show the new rows.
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
     * Loads the brand groups for the customer. Each brand gets an empty product list, which marks
     * it as not yet loaded for the expand listener.
     */
    private void getBrandList() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getBrandListPei(context, cust_id, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                if (baseResp.getError() == -1) {
                    GetBrand brand = JsonUtil.fromJson(responseInfo.result, GetBrand.class);
                    // Replaces the field rather than filling the old list. The adapter still
                    // points at the old list until setData below.
                    brands = brand.getData();
                    for (Brand brand1 : brands) {
                        // Keys use the parsed Brand instances, the same ones stored in brands, so
                        // later lookups by brands.get(i) find them.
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the product screen's result is relayed. Its "pros" list goes back to this
        // activity's caller unchanged, and this screen closes.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            ArrayList<ProductUp> temp = data.getParcelableArrayListExtra("pros");
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("pros", temp);
            setResult(RESULT_OK, intent);
            finish();
        }
        // super is called whether or not the result was handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * setText("") already triggers the watcher, which resets the adapter, collapses groups and
     * clears issearch. The lines after it repeat the reset.
     */
    @OnClick(R.id.iv_clear)
    void clear() {
        etSearch.setText("");
        productAdapter.setData(brands, products);
        issearch = false;
        setListViewHeightBasedOnChildren(mList);
    }

    /**
     * 搜索
     */
    @OnClick(R.id.btn_search)
    void search() {
        // An empty keyword only shows a toast. Whitespace counts as non-empty and is sent as
        // typed.
        if (etSearch.getText().toString().length() == 0) {
            showToast("关键字不能为空");
        } else {
            // Collapses groups before the data is swapped, so the result groups start closed. The
            // bound is the full brand count, not the result count.
            for (int i = 0; i < brands.size(); i++) {
                mList.collapseGroup(i);
            }
            mProgressBar.setVisibility(View.VISIBLE);
            NetApi.getGoodsListForSearchPei(context, cust_id, etSearch.getText().toString(), new RequestCallBack<String>() {

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                    if (baseResp.getError() == -1) {
                        // The temp collections are rebuilt on every successful search. The full
                        // brands and products stay untouched for restoring later.
                        tempBrands = new ArrayList<Brand>();
                        tempProducts = new HashMap<Brand, ArrayList<Product>>();
                        // Reuses ProductListNewActivity's GetSearch response type. Each entry
                        // supplies a brand id, a brand name and its goods.
                        ProductListNewActivity.GetSearch search = JsonUtil.fromJson(responseInfo.result, ProductListNewActivity.GetSearch.class);
                        for (int i = 0; i < search.getData().size(); i++) {
                            String brand_name = search.getData().get(i).getBrand_name();
                            String brand_id = search.getData().get(i).getBrand_id();
                            Brand brand = new Brand();
                            brand.setName(brand_name);
                            brand.setId(brand_id);
                            // The goods list may be null; the adapter's count and child lookups
                            // report null lists as empty.
                            ArrayList<Product> products = search.getData().get(i).getGoods();
                            tempBrands.add(brand);
                            tempProducts.put(brand, products);
                        }
                        // issearch is set only once the new data is in place. Until then, clicks
                        // still resolve against the full collections.
                        productAdapter.setData(tempBrands, tempProducts);
                        issearch = true;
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            // The action bar home item closes the screen the same way as the header's back text.
            case android.R.id.home:
                finish();
                break;

            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    /**
     * Modal editor for one product's return quantity and unit. It writes the chosen values into
     * the Product, merges it into temps, then refreshes the given adapter.
     */
    class InputDialog implements View.OnClickListener {
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.price)
        EditText mPrice;
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;

        View view;
        Dialog dialog;
        Product product;
        ProductAdapter adapter;
        Context context;
        /**
         * Selected unit: 1 for the small unit, priced with getGoods_base_price_t and limited by
         * getKetui_s; 2 for the big unit, priced with getGoods_base_price_b and limited by
         * getKetui_b. It stays 0 only if init never picks one.
         */
        private int flag = 0;

        public InputDialog(Context context, Product product, ProductAdapter adapter) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_return_goods_input, null);
            ButterKnife.inject(this, view);
            // setCancelable(false) means the dialog only closes through the cancel button or a
            // successful save.
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            this.product = product;
            this.adapter = adapter;
            this.context = context;
            init();
        }

        void init() {
            mName.setText(product.getName() + "\n\n数量：" + product.getGoods_num_des() + "    可退："
                    + product.getKetui_des() + "    包装量：" + product.getGoods_convert_b() + "\n");
            // Drops a trailing ".0" from whole numbers: a quantity of 3.0 shows as "3", while 2.5
            // stays "2.5". Null and zero both show "0".
            String s = String.valueOf(product.getNum());
            {
                if (product.getNum() == null || product.getNum() == 0) {
                    mNum.setText("0");
                } else if (s.contains(".")) {
                    if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                        mNum.setText(s.substring(0, s.indexOf(".")));
                    } else {
                        mNum.setText(product.getNum() + "");
                    }
                } else {
                    mNum.setText(product.getNum() + "");
                }
            }
            mPrice.setEnabled(false);
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            // Only these two unit names allow decimal input; every other unit accepts whole
            // numbers only.
            if (product.getGoods_unit_s().equals("斤") || product.getGoods_unit_s().equals("克")) {
                mNum.setInputType(InputType.TYPE_CLASS_NUMBER
                        | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                mNum.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String temp = s.toString();
                        if (temp.contains(".")) {
                            int posDot = temp.indexOf(".");
                            // Keeps at most two digits after the point. Typing "1.234" gives
                            // posDot 1, and 1 + 3 = 4 is less than the length 5, so the text
                            // becomes "1.23". Setting the text fires this listener again, but the
                            // shorter text passes the check, so it stops there.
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
            // Two unit choices appear only when the product is marked detachable and its big and
            // small units differ. Otherwise only the big unit is offered.
            if (!product.getDetachable().equals("0") && !product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                RadioButton tempButton = new RadioButton(context);
                addButton(tempButton, product.getGoods_unit_s());
                // The tags are the values the checked-change listener switches on; they must match
                // the flag meanings used in save.
                tempButton.setTag(1);
                RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1, product.getGoods_unit_b());
                tempButton1.setTag(2);

                // With no saved unit, getUnit_default "0" selects the small unit and any other
                // value the big one. A saved goods unit "1" selects the small unit, and any other
                // saved value the big one.
                if (product.getGoods_unit() == null) {
                    if (product.getUnit_default().equals("0")) {
                        tempButton.setChecked(true);
                        mPrice.setText(product.getGoods_base_price_t());
                        product.setPricesigle(product.getGoods_base_price_t());
                        product.setUnit(product.getGoods_unit_s());
                        flag = 1;
                    } else {
                        tempButton1.setChecked(true);
                        mPrice.setText(product.getGoods_base_price_b());
                        product.setPricesigle(product.getGoods_base_price_b());
                        product.setUnit(product.getGoods_unit_b());
                        flag = 2;
                    }
                } else if (product.getGoods_unit().equals("1")) {
                    tempButton.setChecked(true);
                    mPrice.setText(product.getGoods_base_price_t());
                    product.setPricesigle(product.getGoods_base_price_t());
                    product.setUnit(product.getGoods_unit_s());
                    flag = 1;
                } else {
                    tempButton1.setChecked(true);
                    mPrice.setText(product.getGoods_base_price_b());
                    product.setPricesigle(product.getGoods_base_price_b());
                    product.setUnit(product.getGoods_unit_b());
                    flag = 2;
                }


                // The listener is attached after the initial check, so the preset selection does
                // not fire it. Later switches change only flag and the shown price; save writes
                // the unit and price into the product.
                mUnitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        RadioButton tempButton = (RadioButton) group.findViewById(checkedId);
                        int tags = (Integer) tempButton.getTag();
                        switch (tags) {
                            case 1:
                                flag = 1;
                                mPrice.setText(product.getGoods_base_price_t());
                                break;
                            case 2:
                                flag = 2;
                                mPrice.setText(product.getGoods_base_price_b());
                                break;
                        }
                    }
                });
            } else {

                RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1, product.getGoods_unit_b());
                tempButton1.setChecked(true);
                flag = 2;
                mPrice.setText(product.getGoods_base_price_b());
                product.setPricesigle(product.getGoods_base_price_b());
                product.setUnit(product.getGoods_unit_b());
            }
        }

        /**
         * Adds a unit choice to the group as a plain text button with a transparent check drawable
         * and 6-pixel margins.
         */
        private void addButton(RadioButton tempButton, String goods_unit) {
            RadioGroup.LayoutParams lpn = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //上下左右
            lpn.setMargins(6, 6, 6, 6);
            tempButton.setBackgroundResource(R.drawable.product_dialog_unit_checkbox);
            tempButton.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            tempButton.setText(goods_unit);
            tempButton.setTextSize(12);
            tempButton.setTextColor(Color.WHITE);
            mUnitGroup.addView(tempButton, lpn);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                save();
            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            }
        }

        /**
         * Empty quantity or price text aborts silently and leaves the dialog open. Text that is
         * not a number, such as ".", makes parseDouble throw.
         */
        void save() {
            if (TextUtils.isEmpty(mNum.getText().toString()) || TextUtils.isEmpty(mPrice.getText().toString())) {
                return;
            }
            // A quantity at or below zero is rewritten as "0". The line it produces is then
            // removed from temps below, which is how a return line is cleared.
            if (Double.parseDouble(mNum.getText().toString()) <= 0) {
                mNum.setText("0");
            }
            // Checks the quantity against the returnable amount in the selected unit. For example,
            // with flag 2 and getKetui_b "5", entering 6 shows the toast and keeps the dialog
            // open.
            if (flag == 1) {
                if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getKetui_s())) {
                    showToast("退货不能大于总数量");
                    return;
                }
            } else if (flag == 2) {
                if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getKetui_b())) {
                    showToast("退货不能大于总数量");
                    return;
                }
            } else {
                if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getKetui_s())) {
                    showToast("退货不能大于总数量");
                    return;
                }

            }
            // The chosen unit is applied here rather than in the radio listener, so cancelling
            // leaves the product's unit as init set it.
            if (flag == 1) {
                product.setUnit(product.getGoods_unit_s());
                product.setGoods_unit("1");
                product.setPricesigle(product.getGoods_base_price_t());
            } else if (flag == 2) {
                product.setUnit(product.getGoods_unit_b());
                product.setGoods_unit("2");
                product.setPricesigle(product.getGoods_base_price_b());
            }
            product.setNum(Double.parseDouble(mNum.getText().toString()));

            boolean ishave = false;
            if (temps != null && temps.size() > 0) {
                for (ProductUp p : temps) {
                    // One line per goods id and batch: an existing match is overwritten in place,
                    // and only products with no match are appended.
                    if (product.getId().equals(p.getGoods_id()) && product.getGoods_batch().equals(p.getGoods_batch())) {
                        setBean(p, product);
                        ishave = true;
                    }
                }
                if (!ishave) {
                    ProductUp p = new ProductUp();
                    setBean(p, product);
                    temps.add(p);
                }
            } else {
                temps = new ArrayList<ProductUp>();
                ProductUp p = new ProductUp();
                setBean(p, product);
                temps.add(p);
            }

            // Drops every line whose stored number parses to zero or less. The number comes from
            // Double formatting, for example "0.0".
            if (temps.size() != 0 && temps != null) {
                for (Iterator<ProductUp> iterator = temps.iterator(); iterator.hasNext(); ) {
                    ProductUp pd = iterator.next();
                    if (Double.parseDouble(pd.getNumber()) <= 0) {
                        iterator.remove();
                    }
                }
            }
            adapter.notifyDataSetChanged();

            dialog.dismiss();

        }

        /**
         * Copies the product's fields into the upload bean. The number becomes the Double's string
         * form, such as "2.0", and the unit name comes from getUnit as set in save.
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
            p.setGoods_convert_b(product.getGoods_convert_b());
            p.setGoods_base_price_s(product.getGoods_base_price_s());
            p.setGoods_base_price_b(product.getGoods_base_price_b());
            p.setDetachable(product.getDetachable());
            p.setGoods_batch(product.getGoods_batch());
            p.setGoods_num_des(product.getGoods_num_des());
            p.setGoods_makedate(product.getGoods_makedate());
            p.setGoods_expirydate(product.getGoods_expirydate());
            p.setGoods_origin(product.getGoods_origin());
            p.setOrg_parent_id(product.getOrg_parent_id());
            p.setGoods_note(product.getGoods_note());
            p.setGoods_base_price_t(product.getGoods_base_price_t());
            p.setKetui_s(product.getKetui_s());
            p.setKetui_b(product.getKetui_b());
            p.setKetui_des(product.getKetui_des());
        }

        void show() {
            dialog.show();
        }
    }


    /**
     * Presents brands as groups and their products as children. It holds references to whichever
     * brand list and map were last passed in, so it can show either the full data or search
     * results.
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
         * Swapping both collections together keeps group positions and map keys consistent with
         * each other.
         */
        public void setData(ArrayList<Brand> brands, HashMap<Brand, ArrayList<Product>> products) {
            this.brands = brands;
            this.products = products;
            this.notifyDataSetChanged();
        }

        @Override
        public int getGroupCount() {
            // A null brand list shows no groups. Children of a brand missing from the map count as
            // zero.
            return brands == null ? 0 : brands.size();
        }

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
            // All group and child ids are 0 and hasStableIds is false, so the list cannot tell
            // rows apart by id.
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
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            Brand brand = brands.get(groupPosition);
            GroupHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(ReturnGoodsSelectSalePeiActivity.this.context).inflate(R.layout.item_productpei_group, null);
                viewHolder = new GroupHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (GroupHolder) convertView.getTag();
            }
            viewHolder.mBrandName.setText(brand.getName());
            // Shows close1 while the group is expanded and open1 while it is collapsed.
            int i = isExpanded ? R.drawable.close1 : R.drawable.open1;
            viewHolder.mExpandedImage.setImageResource(i);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            Brand brand = brands.get(groupPosition);
            // Assumes the brand has a non-null list here; getChildrenCount reports zero children
            // for null lists, so this is only reached for loaded brands.
            final Product product = products.get(brand).get(childPosition);

            ChildHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(ReturnGoodsSelectSalePeiActivity.this.context).inflate(R.layout.item_return_goods_select, null);
                viewHolder = new ChildHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ChildHolder) convertView.getTag();
            }

            viewHolder.mChild.setBackgroundColor(Color.WHITE);
            viewHolder.mName.setText(product.getName());
            viewHolder.mSpec.setVisibility(View.GONE);
            // Formats the quantity like the dialog does, with "3.0" shown as "3".
            if (StringUtils.isEmpty(product.getNum() + "")) {
                product.setNum(0d);
            }
            String s = String.valueOf(product.getNum());
            {
                if (product.getNum() == null || product.getNum() == 0) {
                    viewHolder.mNum.setText("0");
                } else if (s.contains(".")) {
                    if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                        viewHolder.mNum.setText(s.substring(0, s.indexOf(".")));
                    } else {
                        viewHolder.mNum.setText(product.getNum() + "");
                    }
                } else {
                    viewHolder.mNum.setText(product.getNum() + "");
                }
            }

            viewHolder.mUnit.setVisibility(View.GONE);
            // The price view shows the product's batch. The quantity, unit, spec and the plus and
            // minus controls are all hidden.
            viewHolder.mPrice.setText(product.getGoods_batch());
            viewHolder.cutsBtn.setVisibility(View.GONE);
            viewHolder.addBtn.setVisibility(View.GONE);
            viewHolder.mNum.setVisibility(View.GONE);
            viewHolder.linear.setVisibility(View.GONE);


            final ChildHolder holder = viewHolder;
            viewHolder.cutsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String ss = holder.mNum.getText().toString();
                    // A quantity above 1 is reduced by 1 with Arith.sub. A quantity from 0 to 1,
                    // such as 0.5, drops to 0, and save then removes the line from temps.
                    if (Double.parseDouble("" + ss) > 1) {
                        product.setNum(Arith.sub(Double.parseDouble(ss), 1));
                        String s = product.getNum().toString();
                        if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                            holder.mNum.setText(s.substring(0, s.indexOf(".")));
                        } else {
                            holder.mNum.setText(product.getNum() + "");
                        }
                        save(product);
                    } else if (Double.parseDouble("" + ss) <= 1 && Double.parseDouble("" + ss) >= 0) {
                        product.setNum(0d);
                        holder.mNum.setText("0");
                        save(product);
                    }
                }
            });

            viewHolder.addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Non-detachable products, or products whose two units match, always use the
                    // big unit's price and goods unit "2". Otherwise any missing price and unit
                    // are filled from getUnit_default, where "0" means the small unit.
                    if (product.getDetachable().equals("0") || product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                        product.setPricesigle(product.getGoods_base_price_b());
                        if (product.getUnit() == null) {
                            product.setUnit(product.getGoods_unit_b());
                        }
                        product.setGoods_unit("2");
                    } else {
                        if (product.getPricesigle() == null) {
                            if (product.getUnit_default().equals("0")) {
                                product.setPricesigle(product.getGoods_base_price_t());
                            } else {
                                product.setPricesigle(product.getGoods_base_price_b());
                            }
                        }
                        if (product.getUnit() == null) {
                            if (product.getUnit_default().equals("0")) {
                                product.setUnit(product.getGoods_unit_s());
                            } else {
                                product.setUnit(product.getGoods_unit_b());
                            }
                        }
                    }


                    String ss = holder.mNum.getText().toString();
                    // The limit follows the product's current unit: small-unit quantities are
                    // capped by getKetui_s and big-unit ones by getKetui_b. For example, 4 with a
                    // cap of "4" shows the toast and keeps the quantity at 4.
                    if (product.getUnit().equals(product.getGoods_unit_s())) {
                        if (Arith.add(Double.parseDouble(ss), 1) > Double.parseDouble(product.getKetui_s())) {
                            showToast("退货不能大于总数量");
                            return;
                        }
                    } else if (product.getUnit().equals(product.getGoods_unit_b())) {
                        if (Arith.add(Double.parseDouble(ss), 1) > Double.parseDouble(product.getKetui_b())) {
                            showToast("退货不能大于总数量");
                            return;
                        }
                    }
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

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Same merge as the dialog's save: update or add the line for this goods id and batch,
         * then drop lines whose number is zero or less. It does not notify the adapter or touch
         * any dialog.
         */
        void save(Product product) {
            boolean ishave = false;
            if (temps != null && temps.size() > 0) {
                for (ProductUp p : temps) {
                    if (product.getId().equals(p.getGoods_id()) && product.getGoods_batch().equals(p.getGoods_batch())) {
                        setBean(p, product);
                        ishave = true;
                    }
                }
                if (!ishave) {
                    ProductUp p = new ProductUp();
                    setBean(p, product);
                    temps.add(p);
                }
            } else {
                temps = new ArrayList<ProductUp>();
                ProductUp p = new ProductUp();
                setBean(p, product);
                temps.add(p);
            }

            if (temps.size() != 0 && temps != null) {
                for (Iterator<ProductUp> iterator = temps.iterator(); iterator.hasNext(); ) {
                    ProductUp pd = iterator.next();
                    if (Double.parseDouble(pd.getNumber()) <= 0) {
                        iterator.remove();
                    }
                }
            }
        }

        /**
         * Field-for-field copy identical to InputDialog.setBean, so both paths produce the same
         * ProductUp content.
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
            p.setGoods_convert_b(product.getGoods_convert_b());
            p.setGoods_base_price_s(product.getGoods_base_price_s());
            p.setGoods_base_price_b(product.getGoods_base_price_b());
            p.setDetachable(product.getDetachable());
            p.setGoods_batch(product.getGoods_batch());
            p.setGoods_num_des(product.getGoods_num_des());
            p.setGoods_makedate(product.getGoods_makedate());
            p.setGoods_expirydate(product.getGoods_expirydate());
            p.setGoods_origin(product.getGoods_origin());
            p.setOrg_parent_id(product.getOrg_parent_id());
            p.setGoods_note(product.getGoods_note());
            p.setGoods_base_price_t(product.getGoods_base_price_t());
            p.setKetui_s(product.getKetui_s());
            p.setKetui_b(product.getKetui_b());
            p.setKetui_des(product.getKetui_des());
        }

        class GroupHolder {
            @InjectView(R.id.expandedImage)
            ImageView mExpandedImage;
            @InjectView(R.id.brandName)
            TextView mBrandName;

            GroupHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }

        class ChildHolder {
            @InjectView(R.id.child)
            LinearLayout mChild;
            @InjectView(R.id.name)
            TextView mName;
            @InjectView(R.id.spec)
            TextView mSpec;
            @InjectView(R.id.num)
            TextView mNum;
            @InjectView(R.id.unit)
            TextView mUnit;
            @InjectView(R.id.price)
            TextView mPrice;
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
     * Brand-list response: the BaseResp fields plus the brand array in data.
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
     * Plain id and name holder. It has no equals or hashCode, so two Brand objects with the same
     * id are different map keys.
     */
    public static class Brand {
        private String id;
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

}
