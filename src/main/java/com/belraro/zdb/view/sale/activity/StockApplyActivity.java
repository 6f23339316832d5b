/*
 * Lets a user set quantities for products, grouped under their brands, and send the chosen lines
 * to StockApplySureActivity. On start, updateProductList fetches brands and products, stores them
 * through DBHelper, and groups products by brand id into products1. ProductAdapter shows either
 * that full set or a search subset held in tempBrands and products2, and isSearch records which
 * one is showing. The InputDialog, the +/- buttons and the onResume reset all write quantities
 * straight into the shared Product objects. clickSubmit then walks the flat products list, so a
 * change made in either view reaches the submission.
 */
package com.belraro.zdb.view.sale.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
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
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.bean.Brand;
import com.belraro.zdb.bean.Product;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.net.response.ProductResp;
import com.belraro.zdb.util.Arith;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.SizeUtil;
import com.belraro.zdb.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class StockApplyActivity extends BaseActivity {


    @InjectView(R.id.iv_clear)
    ImageView ivClear;
    @InjectView(R.id.et_search)
    EditText etSearch;
    @InjectView(R.id.list)
    FloatingGroupExpandableListView mList;
    @InjectView(R.id.loading)
    ProgressBar mLoading;
    /**
     * Brands found by the last search, paired with products2; click handlers read this pair only
     * while isSearch is true.
     */
    ArrayList<Brand> tempBrands;
    @InjectView(R.id.submitBtn)
    Button submitBtn;

    /**
     * Full brand list. A successful load replaces it with a new list, so the adapter has to be
     * re-pointed through setData rather than relying on the reference it was built with.
     */
    ArrayList<Brand> brands;
    /**
     * Flat list of every loaded product. Its elements are the same objects held in products1 and
     * products2, so clickSubmit and onResume see quantities edited through either view.
     */
    ArrayList<Product> products;
    /**
     * Maps each Brand object from brands to the products whose brand id equals its id. Lookups
     * depend on using those same Brand instances as keys.
     */
    private HashMap<Brand, ArrayList<Product>> products1;
    HashMap<Brand, ArrayList<Product>> products2;
    ProductAdapter productAdapter;
    /**
     * Lines built by clickSubmit; cleared at the start of each submit and by the onResume reset.
     */
    ArrayList<SubmiGoods> submitProducts;
    /**
     * Tells the click handlers whether group and child positions refer to tempBrands/products2 or
     * to brands/products1.
     */
    private boolean isSearch = false;
    /**
     * Public and static, so the flag outlives any one instance and can be raised from outside
     * before this activity resumes; onResume resets it after acting on it.
     */
    public static boolean isClear = false;

    public static boolean isFinish = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_stock_apply;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Stays hidden until onFinish of the product load has grouped the data, so a submit cannot
        // run against an empty list.
        submitBtn.setVisibility(View.GONE);
        products1 = new HashMap<>();
        brands = new ArrayList<>();
        products = new ArrayList<>();
        submitProducts = new ArrayList<>();

        // The adapter starts bound to the empty brands list and to the same products1 map that
        // onFinish later fills in place.
        productAdapter = new ProductAdapter(context, brands, products1);
        WrapperExpandableListAdapter wrapperAdapter = new WrapperExpandableListAdapter(productAdapter);
        mList.setAdapter(wrapperAdapter);
        // Expanding or collapsing a group, and every data swap below, reruns
        // setListViewHeightBasedOnChildren, so the list's sizing is redone whenever the visible
        // rows change.
        mList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                setListViewHeightBasedOnChildren(mList);
            }
        });
        mList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                setListViewHeightBasedOnChildren(mList);
            }
        });
        mList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Positions are relative to whichever brand list the adapter shows; reading the
                // other pair would open the dialog for a different product.
                if (!isSearch) {
                    Brand brand = brands.get(groupPosition);
                    Product product = products1.get(brand).get(childPosition);
                    InputDialog dialog = new InputDialog(product, productAdapter);
                    dialog.show();
                } else {
                    Brand brand = tempBrands.get(groupPosition);
                    Product product = products2.get(brand).get(childPosition);
                    InputDialog dialog = new InputDialog(product, productAdapter);
                    dialog.show();
                }
                // Returning false leaves the click unconsumed.
                return false;
            }
        });
        // Search reads products1, so until this asynchronous load finishes a search finds nothing.
        updateProductList();
        initSearchBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Zeroes every product's quantity. Because the objects are shared, the full view and any
        // search view both show 0 after the refresh.
        if(isClear&&products!=null&&products.size()>0){
            for(int i = 0; i < products.size(); i++){
                products.get(i).setNum(0.0);
            }
            productAdapter.notifyDataSetChanged();
            if(submitProducts!=null)
                submitProducts.clear();
            isClear = false;
        }
        // The static flag closes this screen when it comes back to the foreground.
        if(isFinish){
            finish();
            isFinish = false;
        }
    }

    /**
     * 设置搜索
     */
    private void initSearchBar() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only toggles the clear icon; filtering waits for the search icon.
                // Emptying the box restores the full set and leaves search mode.
                if (StockApplyActivity.this.etSearch.getText().toString().length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.INVISIBLE);
                    productAdapter.setData(brands, products1);
                    isSearch = false;
                    setListViewHeightBasedOnChildren(mList);
                    productAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick(R.id.iv_search)
    public void searchByEdit() {
        String s = etSearch.getText().toString().trim();
        mLoading.setVisibility(View.VISIBLE);
        // Collapses by the count of the full brand list before the data is swapped, so expanded
        // state does not carry over to unrelated groups that now sit at the same positions.
        for (int i = 0; i < brands.size(); i++) {
            mList.collapseGroup(i);
        }
        ArrayList<Brand> foundBrands = new ArrayList<Brand>();
        HashMap<Brand, ArrayList<Product>> foundProducts = new HashMap<>();
        // An empty query points the search pair at the full data. isSearch is left as it was,
        // which gives the same lookups either way because both pairs now refer to the same
        // objects.
        if (TextUtils.isEmpty(s)) {
            tempBrands = brands;
            products2 = products1;
            mLoading.setVisibility(View.GONE);
            productAdapter.setData(tempBrands, products2);

            setListViewHeightBasedOnChildren(mList);
        } else {
            foundBrands.clear();
            foundProducts.clear();
            // Case-sensitive substring match on product name. A brand is kept only if at least one
            // product matches, and only with its matching products; for example, with query "ab",
            // a brand holding "abc" and "xyz" is kept with just "abc".
            for (Brand brand : brands) {
                ArrayList<Product> pros = products1.get(brand);
                ArrayList<Product> ls = new ArrayList<>();
                boolean ishv = false;
                for (Product pro : pros) {
                    if (pro.getName().contains(s)) {
                        ls.add(pro);
                        ishv = true;
                    }
                }
                if(ishv){
                    foundBrands.add(brand);
                    foundProducts.put(brand,ls);
                }
            }
            mLoading.setVisibility(View.GONE);
            // When nothing matches, only a toast is shown: the adapter keeps its previous data and
            // isSearch is unchanged.
            if (foundBrands == null || foundBrands.size() == 0||foundProducts.size() == 0) {
                showToast("没有相关数据");
            }else {
                tempBrands = foundBrands;
                products2 = foundProducts;
                productAdapter.setData(tempBrands, products2);
                isSearch = true;
            }
        }
        // Runs after both branches, so the empty-query branch recomputes the height twice.
        setListViewHeightBasedOnChildren(mList);
    }

    @OnClick(R.id.iv_clear)
    public void clear() {
        etSearch.setText("");
        productAdapter.setData(brands, products1);
        isSearch = false;
        setListViewHeightBasedOnChildren(mList);
    }

    protected void updateProductList() {
        NetApi.getProductListOrder(context, SDApp.getCompanyId(), "0", new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                // Treats error == -1 as success. The same body is parsed a second time as
                // ProductResp, and the data is saved through DBHelper before the in-memory lists
                // are replaced.
                if (resp.getError() == -1) {
                    ProductResp productResp = JsonUtil.fromJson(responseInfo.result, ProductResp.class, true);
                    DBHelper.saveBrandList(productResp.getBrands());
                    DBHelper.saveProductList(productResp.getProducts());
                    brands = productResp.getBrands();
                    products = productResp.getProducts();
                } else {
                    showToast(resp.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mLoading.setVisibility(View.GONE);
                // Grouping happens here rather than in onSuccess. It walks every brand against
                // every product, and a product whose brand id matches no brand lands in no group.
                for (Brand b : brands) {
                    ArrayList<Product> ps = new ArrayList<>();
                    for (Product p : products) {
                        if (b.getId().equals(p.getBrand_id()))
                            ps.add(p);
                    }
                    // Fills the map the adapter already holds; the setData call below re-points
                    // the adapter at the new brands list.
                    products1.put(b, ps);
                }
                productAdapter.setData(brands, products1);
                productAdapter.notifyDataSetChanged();
                submitBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(HttpException error) {
                mLoading.setVisibility(View.GONE);
                showToast(error.errorMsg);
            }
        });
    }

    @OnClick(R.id.submitBtn)
    public void clickSubmit() {
        // Cleared first so that pressing submit again does not duplicate lines.
        submitProducts.clear();
        int isok = 0;
        for (Product product : products) {
            // Only positive quantities become lines. The count string comes from Double
            // concatenation, so 3 becomes "3.0" and 2.5 becomes "2.5".
            if (product.getNum() > 0) {
                isok++;
                SubmiGoods g = new SubmiGoods();
                g.setGoods_id(product.getId());
                g.setGoods_name(product.getName());
                g.setGoods_spec(product.getSpec());
                g.setGoods_unit(product.getGoods_unit());
                g.setGoods_num(product.getNum() + "");
                g.setGoods_convert(product.getGoods_convert_b());
                g.setGoods_unit_s(product.getGoods_unit_s());
                g.setGoods_unit_b(product.getGoods_unit_b());
                // Carries the price that save() or the + button assigned for the chosen unit.
                g.setSingleprice(product.getPricesigle());
                g.setGoods_remark(product.getGoods_note());
                submitProducts.add(g);
            }
        }
        if(isok==0){
            showToast("请至少选择一件产品");
        }else {
            Intent intent = new Intent(context, StockApplySureActivity.class);
            // ArrayList is not Parcelable, so the putExtra(String, Serializable) overload applies
            // and the list travels serialized; this is why SubmiGoods implements Serializable.
            intent.putExtra("list",submitProducts);
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b;
        // The toolbar home arrow closes the screen; every other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            b = true;
        } else {
            b = super.onOptionsItemSelected(item);
        }
        return b;
    }

    /**
     * Dialog that edits one product's quantity and unit. Because setCancelable(false) is set, back
     * presses and outside taps do not close it; only the cancel and confirm buttons do.
     */
    class InputDialog implements View.OnClickListener {
        View view;
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.lastNum)
        TextView mLastNum;
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        Dialog dialog;
        Product product;
        ProductAdapter adapter;
        @InjectView(R.id.basePrice)
        TextView mBasePrice;
        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;
        @InjectView(R.id.stock)
        TextView mStock;
        /**
         * Available stock in the small unit as a string; stays null until getNum succeeds.
         */
        private String stock_s;

        /**
         * Available stock in the large unit as a string; stays null until getNum succeeds.
         */
        private String stock_b;
        /**
         * Selected unit: 1 means goods_unit_s and 2 means goods_unit_b. init sets it before the
         * dialog can be confirmed.
         */
        private int flag = 0;
        /**
         * Stock description text from the server, shown in mStock.
         */
        String num;

        public InputDialog(Product product, ProductAdapter adapter) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_stock_apply_input, null);
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            this.product = product;
            this.adapter = adapter;
            init();
        }
        /**
         * True while the stock request is pending. onClick refuses to save until getNum's success
         * sets it to false, and if the server reports an error it stays true for this dialog.
         */
        boolean inittype;
        void init() {
            mLastNum.setVisibility(View.GONE);
            mName.setText(product.getName() + "\n");
            // Placeholder text until the stock response arrives.
            mStock.setText("可用数量 : 正在读取...");
            inittype = true;
            getNum();
            // Only these four weight units accept decimal input; every other unit accepts whole
            // numbers only.
            if (product.getGoods_unit_s().equals("斤")
                    || product.getGoods_unit_s().equals("公斤")
                    || product.getGoods_unit_s().equals("克")
                    || product.getGoods_unit_s().equals("千克")) {
                mNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // keep at most two decimal places
                mNum.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Keeps at most two digits after the first dot. For "1.234" the dot is at
                        // index 1, 1 + 3 = 4 is less than the length 5, so the text becomes
                        // substring(0, 4) = "1.23".
                        String text = s.toString();
                        if (text.contains(".")) {
                            int index = text.indexOf(".");
                            if (index + 3 < text.length()) {
                                text = text.substring(0, index + 3);
                                // setText fires this watcher again, but the shortened text no
                                // longer exceeds the limit, so the loop stops. The selection call
                                // puts the cursor back at the end.
                                mNum.setText(text);
                                mNum.setSelection(text.length());
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

            } else
                mNum.setInputType(InputType.TYPE_CLASS_NUMBER);

            // Prefills with the product's current quantity, writing "0" when it has none.
            if (product.getNum() == null || product.getNum() == 0.0) {
                mNum.setText("0");
            } else {
                mNum.setText("" + product.getNum());
            }
            mBasePrice.setVisibility(View.GONE);
            // Shows a single button for the large unit when there is no small unit, when the
            // product is not detachable ("0"), or when both unit names are the same.
            if (StringUtils.isEmpty(product.getGoods_unit_s()) || product.getDetachable().equals("0") || product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1,product.getGoods_unit_b());
                tempButton1.setChecked(true);
                flag = 2;
                tempButton1.setTextColor(Color.WHITE);
            } else {
                RadioButton tempButton = new RadioButton(context);
                addButton(tempButton,product.getGoods_unit_s());
                tempButton.setTag(1);

                RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1,product.getGoods_unit_b());
                tempButton1.setTag(2);
                // Default choice: a unit saved earlier in goods_unit wins ("1" means small);
                // otherwise unit_default "0" picks the small unit and any other value picks the
                // large one.
                if (product.getGoods_unit() == null) {
                    if (product.getUnit_default().equals("0")) {
                        tempButton.setChecked(true);
                        tempButton.setTextColor(Color.WHITE);
                        flag = 1;
                    } else {
                        tempButton1.setChecked(true);
                        tempButton1.setTextColor(Color.WHITE);
                        flag = 2;
                    }
                } else if (product.getGoods_unit().equals("1")) {
                    tempButton.setChecked(true);
                    tempButton.setTextColor(Color.WHITE);
                    flag = 1;
                } else {
                    tempButton1.setChecked(true);
                    tempButton1.setTextColor(Color.WHITE);
                    flag = 2;
                }
                mUnitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        RadioButton tempButton = (RadioButton) group.findViewById(checkedId);
                        // Tags are set only in this two-button branch, which is also the only
                        // place this listener is attached, so the Integer cast always finds a tag.
                        int tags = (Integer) tempButton.getTag();
                        // Paints every button black and then the checked one white, matching the
                        // colours used at setup.
                        for (int i = 0; i < group.getChildCount(); i++) {
                            ((RadioButton) group.getChildAt(i))
                                    .setTextColor(Color.BLACK);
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
            }

            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
        }

        private void addButton(RadioButton tempButton,String goods_unit) {
            // Each unit button is 70dp by 30dp with a 10dp left margin; the other three margins
            // are 6 raw pixels.
            RadioGroup.LayoutParams lpn = new RadioGroup.LayoutParams(SizeUtil.dpToPx(context,70), SizeUtil.dpToPx(context,30));
            lpn.setMargins(SizeUtil.dpToPx(context,10), 6, 6, 6);
            tempButton.setGravity(Gravity.CENTER);
            tempButton.setBackgroundResource(R.drawable.product_dialog_unit_checkbox);
            // An empty ColorDrawable hides the radio circle, leaving the background drawable to
            // show the checked state.
            tempButton.setButtonDrawable(new ColorDrawable());
            tempButton.setText(goods_unit);
            tempButton.setTextSize(16);
            tempButton.setTextColor(Color.BLACK);
            mUnitGroup.addView(tempButton, lpn);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                if (!inittype) {
                    if (!TextUtils.isEmpty(mNum.getText().toString())) {
                        // A non-numeric entry such as "." makes parseDouble throw
                        // NumberFormatException, which becomes the "enter a quantity" prompt.
                        try {
                            save();
                        } catch (NumberFormatException e) {
                            showToast("请输入数量");
                        }
                    } else {
                        showToast("请输入数量");
                    }
                }else {
                    showToast("正在加载库存请稍后");
                }
            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            }
        }

        void save() {
            // Checks the input against stock in the selected unit. For example, with flag 2,
            // stock_b "5" and input 6, a toast is shown, the dialog stays open and the product is
            // left unchanged.
            if (flag == 1) {
                double input = Double.parseDouble(mNum.getText().toString());
               if(input > Double.parseDouble(stock_s)){
                   showToast("超出库存数量");
                   return;
               }
            }else if(flag == 2){
                double input = Double.parseDouble(mNum.getText().toString());
                if(input > Double.parseDouble(stock_b)){
                    showToast("超出库存数量");
                    return;
                }
            }
            // Stores the unit name, the unit code "1" or "2", and the matching base price into the
            // fields that clickSubmit copies.
            if (flag == 1) {
                product.setUnit(product.getGoods_unit_s());
                product.setGoods_unit("1");
                product.setPricesigle(product.getGoods_base_price_s());
            } else if (flag == 2) {
                product.setUnit(product.getGoods_unit_b());
                product.setGoods_unit("2");
                product.setPricesigle(product.getGoods_base_price_b());
            }
            // The product is updated before the adapter refreshes and the dialog closes.
            product.setNum(Double.parseDouble(mNum.getText().toString()));
            adapter.notifyDataSetChanged();
            dialog.dismiss();
        }

        void show() {
            dialog.show();
        }

        private void getNum() {
            // Queries stock for this product every time a dialog is created; the fields above and
            // mStock are filled in only when the response arrives.
            NetApi.applyGoodsNums(context, SDApp.getCompanyId(), SDApp.getUserId_2(), product.getId(), new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    DAteBeans dAteBean = JsonUtil.fromJson(responseInfo.result, DAteBeans.class);
                    // error == -1 is treated as success; any other value only shows the message,
                    // so inittype stays true.
                    if (dAteBean.getError() == -1) {
                        num = dAteBean.getData().getStock_des();
                        stock_s = dAteBean.getData().getStock_s();
                        stock_b = dAteBean.getData().getStock_b();
                        mStock.setText("可用库存 : 约" + num + "    包装量："+product.getGoods_convert_b());
                        inittype = false;
                    } else {
                        showToast(dAteBean.getMsg());
                    }
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onFailure(HttpException error) {
                    showToast(error.errorMsg);
                }
            });
        }
    }

    /**
     * Groups are brands and children are the products mapped to each brand. One instance serves
     * both the full view and the search view, switched through setData.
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
         * Swaps references without copying, so later in-place changes to the bound map show after
         * the next refresh.
         */
        public void setData(ArrayList<Brand> brands, HashMap<Brand, ArrayList<Product>> products) {
            this.brands = brands;
            this.products = products;
            this.notifyDataSetChanged();
        }

        @Override
        public int getGroupCount() {
            return brands == null ? 0 : brands.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A brand missing from the bound map shows as a group with no children.
            return products.get(brands.get(groupPosition)) == null ? 0 : products.get(brands.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return brands == null ? null : brands.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return (products.get(brands.get(groupPosition)) == null) ? null
                    : products.get(brands.get(groupPosition)).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Every id is 0, and hasStableIds returns false.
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
            // Inflates and attaches a holder only for new rows; recycled rows reuse the holder
            // stored in their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_product_group, null);
                viewHolder = new GroupHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (GroupHolder) convertView.getTag();
            }
            viewHolder.mBrandName.setText(brand.getName());
            // Shows one drawable for an expanded group and another for a collapsed one.
            int i = isExpanded ? R.drawable.close1 : R.drawable.open1;
            viewHolder.mExpandedImage.setImageResource(i);

            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            Brand brand = brands.get(groupPosition);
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
            // Drops a trailing ".0" for display. A quantity of 3.0 is shown as "3", and 2.5 stays
            // "2.5".
            String s = product.getNum().toString();
            if (product.getNum() == null || product.getNum() == 0.0) {
                viewHolder.num.setText("0");
            } else {
                if (s.contains(".")) {
                    if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                        viewHolder.num.setText(s.substring(0, s.indexOf(".")));
                    } else {
                        viewHolder.num.setText("" + product.getNum());
                    }
                } else {
                    viewHolder.num.setText("" + product.getNum());
                }
            }
            viewHolder.lastNum.setVisibility(View.GONE);
            // Listeners are set again on every bind, so a recycled row always acts on the product
            // it was bound to last.
            final ChildHolder holder = viewHolder;
            viewHolder.cutsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Works from the displayed text. "2.5" goes through Arith.sub to 1.5 and is
                    // shown as "1.5"; "3" becomes 2.0 and is shown as "2".
                    String s = holder.num.getText().toString();
                    if (Double.parseDouble("" + s) > 1.0) {
                        product.setNum(Arith.sub(Double.parseDouble(s), 1.00d));
                        s = product.getNum().toString();
                        if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                            holder.num.setText(s.substring(0, s.indexOf(".")));
                        } else {
                            holder.num.setText("" + product.getNum());
                        }
                    }else if(Double.parseDouble("" + s) <= 1.0 && Double.parseDouble("" + s) >= 0.0){
                        product.setNum(0d);
                        holder.num.setText("0");
                    }
                }
            });

            viewHolder.addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the first unit is added and no price is set yet, assigns a default unit
                    // and price using the same rules as the dialog: unit_default "0" selects the
                    // small unit for products with two units, and single-unit products get the
                    // large unit.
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
                        if (product.getPricesigle() == null) {
                            product.setPricesigle(product.getGoods_base_price_b());
                            product.setUnit(product.getGoods_unit_b());
                            product.setGoods_unit("2");
                        }
                    }
                    // Adds 1 to the displayed text, with no stock check. For example, "2" becomes
                    // 3.0 through Arith.add and is shown as "3".
                    String s = holder.num.getText().toString();
                    product.setNum(Arith.add(Double.parseDouble(s), 1.00d));

                    s = product.getNum().toString();
                    if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                        holder.num.setText(s.substring(0, s.indexOf(".")));
                    } else {
                        holder.num.setText("" + product.getNum());
                    }
                }
            });

            // Tapping the count opens the same dialog as tapping the row, using the same position
            // lookup as the activity's child-click handler.
            viewHolder.num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isSearch) {
                        Brand brand = brands.get(groupPosition);
                        Product product = products1.get(brand).get(childPosition);
                        InputDialog dialog = new InputDialog(product, productAdapter);
                        dialog.show();
                    } else {
                        Brand brand = tempBrands.get(groupPosition);
                        Product product = products2.get(brand).get(childPosition);
                        InputDialog dialog = new InputDialog(product, productAdapter);
                        dialog.show();
                    }
                }
            });
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children must be selectable for the activity's child-click listener to fire.
            return true;
        }

        /**
         * 查看库存
         */
        private void getNum(final Product product) {
            NetApi.applyGoodsNums(context, SDApp.getCompanyId(), SDApp.getUserId_2(), product.getId(), new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    DAteBeans dAteBean = JsonUtil.fromJson(responseInfo.result, DAteBeans.class);
                    if (dAteBean.getError() == -1) {
                        product.setStock_s(dAteBean.getData().getStock_s());
                        product.setStock_b(dAteBean.getData().getStock_b());
                    }
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onFailure(HttpException error) {
                }
            });
        }

        /**
         * Holds the views of a group row, bound by ButterKnife from the row layout.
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
         * Holds the views of a product row so that recycled rows skip the view lookups.
         */
        class ChildHolder {
            @InjectView(R.id.name)
            TextView name;
            @InjectView(R.id.spec)
            TextView spec;
            @InjectView(R.id.price)
            TextView price;
            @InjectView(R.id.lastNum)
            TextView lastNum;
            @InjectView(R.id.child)
            LinearLayout child;
            @InjectView(R.id.cutsBtn)
            ImageButton cutsBtn;
            @InjectView(R.id.num)
            TextView num;
            @InjectView(R.id.addBtn)
            ImageButton addBtn;

            ChildHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }

    /**
     * One submitted line, built by clickSubmit. It implements both Parcelable and Serializable;
     * the extra in clickSubmit travels through Serializable.
     */
    static class SubmiGoods implements Parcelable, Serializable {

        private String goods_id;
        private String goods_name;
        private String goods_spec;
        private String goods_num;
        private String goods_unit;
        private String goods_convert;
        private String goods_unit_s;
        private String goods_unit_b;
        private String singleprice;
        private String goods_note;

        private String goods_base_price_s;
        private String goods_base_price_b;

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

        /**
         * The remark accessors read and write the goods_note field.
         */
        public String getGoods_remark() {
            return goods_note;
        }

        public void setGoods_remark(String goods_remark) {
            this.goods_note = goods_remark;
        }

        public String getSingleprice() {
            return singleprice;
        }

        public void setSingleprice(String singleprice) {
            this.singleprice = singleprice;
        }

        public String getGoods_unit_s() {
            return goods_unit_s;
        }

        public void setGoods_unit_s(String goods_unit_s) {
            this.goods_unit_s = goods_unit_s;
        }

        public String getGoods_unit_b() {
            return goods_unit_b;
        }

        public void setGoods_unit_b(String goods_unit_b) {
            this.goods_unit_b = goods_unit_b;
        }

        public SubmiGoods() {

        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; adding or reordering a
         * field means changing both methods together.
         */
        protected SubmiGoods(Parcel in) {
            goods_id = in.readString();
            goods_name = in.readString();
            goods_spec = in.readString();
            goods_num = in.readString();
            goods_unit = in.readString();
            goods_convert = in.readString();
            goods_unit_s = in.readString();
            goods_unit_b = in.readString();
            singleprice = in.readString();
            goods_note = in.readString();

            goods_base_price_s = in.readString();
            goods_base_price_b = in.readString();
        }


        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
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

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getGoods_unit() {
            return goods_unit;
        }

        public void setGoods_unit(String goods_unit) {
            this.goods_unit = goods_unit;
        }

        public String getGoods_convert() {
            return goods_convert;
        }

        public void setGoods_convert(String goods_convert) {
            this.goods_convert = goods_convert;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(goods_id);
            dest.writeString(goods_name);
            dest.writeString(goods_spec);
            dest.writeString(goods_num);
            dest.writeString(goods_unit);
            dest.writeString(goods_convert);
            dest.writeString(goods_unit_s);
            dest.writeString(goods_unit_b);
            dest.writeString(singleprice);
            dest.writeString(goods_note);
            dest.writeString(goods_base_price_s);
            dest.writeString(goods_base_price_b);
        }

        /**
         * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
         */
        public static final Creator<SubmiGoods> CREATOR = new Creator<SubmiGoods>() {
            @Override
            public SubmiGoods createFromParcel(Parcel in) {
                return new SubmiGoods(in);
            }

            @Override
            public SubmiGoods[] newArray(int size) {
                return new SubmiGoods[size];
            }
        };
    }

    class DAteBean {

        private int error;
        private String msg;
        private ArrayList<String> data;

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

        public ArrayList<String> getData() {
            return data;
        }

        public void setData(ArrayList<String> data) {
            this.data = data;
        }
    }
    /**
     * Shape of the stock response: an error code (-1 is treated as success), a message, and a data
     * object.
     */
    static class DAteBeans {

        private int error;
        private String msg;
        private DataBean data;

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

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Available stock per unit as strings (stock_s and stock_b are the values compared in
         * save) plus the description shown in the dialog.
         */
        public static class DataBean {

            private String stock_s;
            private String stock_b;
            private String stock_des;

            public String getStock_s() {
                return stock_s;
            }

            public void setStock_s(String stock_s) {
                this.stock_s = stock_s;
            }

            public String getStock_b() {
                return stock_b;
            }

            public void setStock_b(String stock_b) {
                this.stock_b = stock_b;
            }

            public String getStock_des() {
                return stock_des;
            }

            public void setStock_des(String stock_des) {
                this.stock_des = stock_des;
            }
        }
    }

}
