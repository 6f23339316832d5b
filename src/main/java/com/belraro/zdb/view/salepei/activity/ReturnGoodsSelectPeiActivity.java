/*
 * Lists the brands the server returns for the customer id passed in under "mshop", and loads each
 * brand's products only when its group is first expanded, in a floating-group expandable list. A
 * keyword search swaps the adapter's data for brands and products built from the search response.
 * The issearch flag tells the click and expand handlers which pair of collections the group
 * positions index: brands/products or tempBrands/tempProducts. Tapping a product opens
 * ProductReturnOrderListPeiActivity with request code 2, and a RESULT_OK reply has its "pros" list
 * passed straight back as this activity's result. The adapter and InputDialog keep selectedPros,
 * keyed by goods id plus batch, in step with edited quantities and drop entries whose quantity is
 * zero or less.
 */
package com.belraro.zdb.view.salepei.activity;

import android.app.Activity;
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
import com.belraro.zdb.view.sale.activity.ProductListNewActivity;
import com.belraro.zdb.view.widget.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * context, mProgressBar, showToast and setListViewHeightBasedOnChildren are used throughout but
 * not declared here, so they are inherited from BaseActivity, which also calls getLayoutResId and
 * initView.
 */
public class ReturnGoodsSelectPeiActivity extends BaseActivity {
    @InjectView(R.id.tv_spec)
    TextView tv_spec;
    @InjectView(R.id.tv_number)
    TextView tv_num;
    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.list)
    FloatingGroupExpandableListView mList;
    @InjectView(R.id.price)
    TextView mPrice;

    /**
     * ProductUp entries for products whose quantity was edited, one per goods id and batch pair;
     * written by InputDialog.save and ProductAdapter.save, which drop any entry whose number is
     * zero or less.
     */
    ArrayList<ProductUp> selectedPros;
    /**
     * Every brand from getBrandList starts with an empty list here, so an empty list means "not
     * fetched yet". Brand has no equals or hashCode, so keys match only the same Brand instances
     * that are held in brands.
     */
    private HashMap<Brand, ArrayList<Product>> products;
    private ProductAdapter productAdapter;
    private String cust_id;
    /**
     * Replaced by a new list in getBrandList, so the adapter has to be repointed with setData
     * whenever this field is reassigned.
     */
    private ArrayList<Brand> brands;

    @InjectView(R.id.iv_clear)
    ImageView ivClear;
    @InjectView(R.id.et_search)
    EditText etSearch;
    /**
     * True while the adapter shows tempBrands and tempProducts. Set when a search succeeds;
     * cleared by clear() and when the search box becomes empty.
     */
    private boolean issearch = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_return_goods_select_pei;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_spec.setVisibility(View.VISIBLE);
        tv_spec.setText("包装量");
        headerView.getLeftTextView().setText("返回");
        headerView.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        headerView.getLeftTextView().setTextColor(Color.WHITE);
        tv_num.setVisibility(View.GONE);//隐藏购物车数量
        // The same id is sent with the brand, product and search requests below.
        cust_id = getIntent().getStringExtra("mshop");//获取客户id
        selectedPros = new ArrayList<>();
        products = new HashMap<>();
        brands = new ArrayList<>();
        // The adapter starts over the empty brands and products just created and shows nothing
        // until getBrandList's response arrives.
        productAdapter = new ProductAdapter(brands, products);
        WrapperExpandableListAdapter wrapperAdapter = new WrapperExpandableListAdapter(productAdapter);
        mList.setAdapter(wrapperAdapter);
        // Asynchronous; the list stays empty until the brand request succeeds.
        getBrandList();//获取品牌
        mList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                // Positions index whatever collections the adapter currently holds, so issearch
                // must pick the same pair, or the tapped row would resolve to a different product.
                Brand brand = null;
                Product product = null;
                if (!issearch) {
                    brand = brands.get(groupPosition);
                    product = products.get(brand).get(childPosition);
                } else {
                    brand = tempBrands.get(groupPosition);
                    product = tempProducts.get(brand).get(childPosition);
                }
                //跳转到具体界面
                Intent intent = new Intent(context, ProductReturnOrderListPeiActivity.class);
                // The product is sent as a Parcelable under the key "product".
                intent.putExtra("product", (Parcelable) product);
                // Request code 2 is the one onActivityResult checks before forwarding the result.
                startActivityForResult(intent, 2);
                // Returning false reports the click as not consumed by this listener.
                return false;
            }
        });
        //展开某个品牌是获取商品
        mList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // While search results are shown, groups are indexed against the search brands,
                // whose products are already loaded.
                Brand brand = issearch ? tempBrands.get(groupPosition) : brands.get(groupPosition);
                //如果下面的商品集合有数据 就不重新获取数据
                if (!issearch && products.get(brand).size() == 0) {
                    // A loaded brand keeps its list, so expanding it again sends no request; a
                    // brand whose server list came back empty is fetched again on every expand.
                    getProduceList(brand);
                }
                // The same height helper runs after every expand, collapse and data load so the
                // list is resized to what it currently shows.
                setListViewHeightBasedOnChildren(mList);
            }
        });
        //收起品牌
        mList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                setListViewHeightBasedOnChildren(mList);
            }
        });
        // The watcher field is set by its initializer when the activity object is built, so it is
        // already non-null when initView runs.
        etSearch.addTextChangedListener(watcher);
    }

    //获取某个品牌的商品信息
    private void getProduceList(final Brand brand) {
        // In search mode nothing is requested, so the bar is shown and hidden at once; otherwise
        // onFinish hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        if(issearch){
            mProgressBar.setVisibility(View.GONE);
        }else {
            // An empty keyword is sent along with the brand id and customer id, so the brand's
            // full list is loaded regardless of the search box.
            NetApi.getGoodsListsPei(context, brand.getId(), cust_id, "", new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                    // The body is parsed twice: first as BaseResp to read the error code, where -1
                    // means success, then as GetProduct to get the product list.
                    BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                    if (baseResp.getError() == -1) {
                        GetProduct data = JsonUtil.fromJson(responseInfo.result, GetProduct.class);
                        ArrayList<Product> pro = data.getData();
                        // Replaces the empty placeholder under the same Brand key, so later
                        // expands of this brand skip the request.
                        products.put(brand, pro);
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
                    // Failures only show a toast; the brand keeps its empty list and is requested
                    // again on the next expand.
                    showToast(error.errorMsg);
                }
            });
        }
    }

    //获取品牌信息
    private void getBrandList() {
        mProgressBar.setVisibility(View.VISIBLE);
        NetApi.getBrandListPei(context, cust_id, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                if (baseResp.getError() == -1) {
                    // The brands field is reassigned to this new list, which is why setData below
                    // repoints the adapter at it.
                    GetBrand brand = JsonUtil.fromJson(responseInfo.result, GetBrand.class);
                    brands = brand.getData();
                    for (Brand brand1 : brands) {
                        // Each brand gets an empty list so products.get(brand) is non-null in the
                        // expand listener and the empty size marks it as not yet fetched.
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
     * Shape of the brand response: the BaseResp fields plus a "data" array of brands, filled in by
     * JsonUtil.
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
     * Used as a HashMap key without equals or hashCode, so two Brand objects with the same id are
     * still different keys; the search builds its own Brand objects, and they never find entries
     * in products.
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

    /**
     * Dialog for entering a return quantity for one product. It writes the chosen unit, price and
     * quantity back into the Product and records it in selectedPros.
     */
    class InputDialog implements View.OnClickListener {
        /**
         * Inflated once in the constructor and shown through dialog.
         */
        View view;
        Dialog dialog;
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.num)
        EditText mNum;
        /**
         * This field shadows the activity's mPrice; it is the dialog's own price box, disabled in
         * init so it only displays the price of the chosen unit.
         */
        @InjectView(R.id.price)
        EditText mPrice;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;
        Product product;
        ProductAdapter adapter;
        Context context;
        /**
         * 1 means the small unit (goods_unit_s, price_t, limit ketui_s), 2 the big unit
         * (goods_unit_b, price_b, limit ketui_b); init always sets 1 or 2, and save uses it to
         * pick the limit, price and goods_unit code.
         */
        private int flag = 0;

        public InputDialog(Context context, Product product, ProductAdapter adapter) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_return_goods_input, null);
            // Binds the annotated fields from the inflated view; it has to run before init, which
            // uses them.
            ButterKnife.inject(this, view);
            // Not cancelable, so the back key does not close it; only the cancel button or a save
            // that passes the checks dismisses it.
            dialog = new AlertDialog.Builder(context)
                    .setView(view)
                    .setCancelable(false)
                    .create();
            this.product = product;
            this.adapter = adapter;
            this.context = context;
            // Runs after the fields are assigned because init reads product and adds views to
            // mUnitGroup.
            init();
        }

        void init() {
            mName.setText(product.getName() + "\n\n数量：" + product.getGoods_num_des() + "    可退：" + product.getKetui_des() + "    包装量：" + product.getGoods_convert_b() + "\n");
            String s = product.getNum().toString();

            // Drops a trailing ".0": a quantity of 3.0 shows "3", 2.5 stays "2.5", and a zero
            // quantity shows "0".
            if (product.getNum() != null && product.getNum() != 0.0) {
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
                mNum.setText("0");
            }

            // The price can only change through the unit buttons.
            mPrice.setEnabled(false);
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            // For the units "斤" and "克" decimals are allowed, and the watcher cuts anything past
            // two decimals.
            if (product.getGoods_unit_s().equals("斤")||product.getGoods_unit_s().equals("克")){
                mNum.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
                mNum.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        String text=charSequence.toString();
                        if(text.contains(".")){
                            int index= text.indexOf(".");
                            // Keeps at most two digits after the point, e.g. "1.234": index 1,
                            // 1+3=4 < 5, so the text becomes "1.23" with the cursor at the end;
                            // setText fires this method again, but the shortened text fails the
                            // length test, so it stops.
                            if(index+3<text.length()){
                                text=text.substring(0,index+3);
                                mNum.setText(text);
                                mNum.setSelection(text.length());
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
            }else {
                // Every other unit accepts whole numbers only.
                mNum.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            //是否可拆零
            if (!product.getDetachable().equals("0") && !product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                //添加大小单位两个单选按钮
                RadioButton tempButton = new RadioButton(context);
                // Two choices are offered only when the product is detachable (not "0") and its
                // two units differ; tag 1 marks the small unit and tag 2 the big one, read back by
                // the check listener.
                addButton(tempButton, product.getGoods_unit_s());
                tempButton.setTag(1);
                RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1, product.getGoods_unit_b());
                tempButton1.setTag(2);
                // With no goods_unit saved yet, unit_default "0" selects the small unit and
                // anything else the big one; after a save, goods_unit "1" or "2" restores that
                // choice. Price and unit are written to the product right away, before any save.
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
                } else {
                    if (product.getGoods_unit().equals("1")) {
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
                }
                // Attached after the first button is checked, so the initial selection does not
                // fire it; a later change only updates flag and the shown price, and the product's
                // unit and price are written in save.
                mUnitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                        RadioButton tempButton = (RadioButton) radioGroup.findViewById(checkedId);
                        // Only the tags 1 and 2 are ever set, so other values fall through the
                        // switch with no change.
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
                // Only the big unit is offered, so flag is fixed at 2 and the big price is shown
                // and stored.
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
         * 动态添加单选
         */
        private void addButton(RadioButton tempButton, String goods_unit_s) {
            RadioGroup.LayoutParams lpn = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so this is 6 px on every side.
            lpn.setMargins(6, 6, 6, 6);
            //自定义属性
            tempButton.setBackgroundResource(R.drawable.product_dialog_unit_checkbox);
            // An empty ColorDrawable replaces the radio circle, leaving the background drawable to
            // show which unit is checked.
            tempButton.setButtonDrawable(new ColorDrawable());
            tempButton.setText(goods_unit_s);
            tempButton.setTextSize(12f);
            tempButton.setTextColor(Color.WHITE);
            //添加到父类布局
            mUnitGroup.addView(tempButton, lpn);
        }


        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.sureBtn) {
                save();
            } else if (view.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            }
        }

        void save() {
            // An empty quantity or price leaves the dialog open with nothing saved.
            if (TextUtils.isEmpty(mNum.getText().toString()))
                return;
            if (TextUtils.isEmpty(mPrice.getText().toString()))
                return;
            // A zero or negative quantity is stored as 0, and the zero-quantity filter below then
            // drops it from selectedPros.
            if (Double.parseDouble(mNum.getText().toString()) <= 0) {
                mNum.setText("0");
            }
            // Checks the typed quantity against the limit of the chosen unit; e.g. flag 1 with
            // ketui_s "10" and an input of 12 shows the toast and keeps the dialog open. A flag of
            // 0 falls back to the small-unit limit.
            if (flag == 1) {
                if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getKetui_s())) {// 小单位可退量
                    showToast("退货不能大于总数量");
                    return;
                }
            } else if (flag == 2) {
                if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getKetui_b())) {// 大单位可退量
                    showToast("退货不能大于总数量");
                    return;
                }
            } else {
                if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getKetui_s())) {// 小单位可退量
                    showToast("退货不能大于总数量");
                    return;
                }
            }

            // Writes the chosen unit, its code and its price into the product; a flag of 0 leaves
            // these fields as they are.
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

            //记录输入的商品信息
            boolean ishave = false;
            // Upsert keyed on goods id plus batch: every matching entry is overwritten from the
            // product, and a new entry is added only when none matched.
            if (selectedPros != null && selectedPros.size() > 0) {
                for (ProductUp p : selectedPros) {
                    if (product.getId().equals(p.getGoods_id())&&product.getGoods_batch().equals(p.getGoods_batch())) {
                        setBean(p, product);
                        ishave = true;
                    }
                }
                if (!ishave) {
                    ProductUp p = new ProductUp();
                    setBean(p, product);
                    selectedPros.add(p);
                }
            } else {
                selectedPros = new ArrayList<>();
                ProductUp p = new ProductUp();
                setBean(p, product);
                selectedPros.add(p);
            }
            //过滤数量为0的
            if (selectedPros.size() != 0 && selectedPros != null) {
                // Iterator.remove lets entries be dropped during the loop; an entry whose number
                // parses to zero or less, such as "0.0", is removed.
                for (Iterator<ProductUp> iterator = selectedPros.iterator(); iterator.hasNext(); ) {
                    ProductUp pd = iterator.next();
                    double val = Double.parseDouble(pd.getNumber());
                    if (val <= 0) {
                        iterator.remove();
                    }
                }
            }
            // Refreshes the rows, since the product object they display was changed above.
            adapter.notifyDataSetChanged();
            dialog.dismiss();
        }

        private void setBean(ProductUp p, Product product) {
            p.setGoods_id(product.getId());
            p.setSingleprice(product.getPricesigle());
            p.setUnit_name(product.getUnit());//单位
            // The Double is stored as text, e.g. 2.0 becomes "2.0", which the zero filter parses
            // back.
            p.setNumber("" + product.getNum());//数量
            p.setGoods_name(product.getName());
            p.setGoods_spec(product.getSpec());//规格
            p.setActivity(product.getActivity());//参与活动id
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
     * Groups are brands and children are each brand's product list looked up in the map. The
     * activity passes either its own collections or the search collections through setData.
     */
    class ProductAdapter extends BaseExpandableListAdapter {
        ArrayList<Brand> brands;
        HashMap<Brand, ArrayList<Product>> products;
        int[] color = {0xffe6e6e6, 0xfffafafa};

        public void setData(ArrayList<Brand> brands, HashMap<Brand, ArrayList<Product>> products) {
            this.brands = brands;
            this.products = products;
            // setData already notifies, so callers see the new data without an extra call.
            notifyDataSetChanged();
        }

        public ProductAdapter(ArrayList<Brand> brands, HashMap<Brand, ArrayList<Product>> products) {
            this.brands = brands;
            this.products = products;
        }

        @Override
        public int getGroupCount() {
            // A null brand list shows no groups.
            return brands == null ? 0 : brands.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A brand with no list, or a null one, shows no children; the lookup needs the same
            // Brand instance that is held in brands.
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
            // Every id is 0 and hasStableIds is false, so the list does not rely on ids to track
            // rows.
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
        public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {

            GroupHolder viewHolder;
            Brand brand = brands.get(groupPosition);
            if (view == null) {
                // Inflated without a parent; the holder is kept in the view's tag so a recycled
                // row skips the lookups.
                view = LayoutInflater.from(context).inflate(R.layout.item_productpei_group, null);
                viewHolder = new GroupHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (GroupHolder) view.getTag();
            }

            viewHolder.mBrandName.setText(brand.getName());
            // The arrow icon follows the expanded state and is set on every bind, because recycled
            // views keep the old one.
            int imageRes = (isExpanded) ? R.drawable.close1 : R.drawable.open1;
            viewHolder.mExpandedImage.setImageResource(imageRes);
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
            final Brand brand = brands.get(groupPosition);
            // Children are only requested for groups with a non-null list (see getChildrenCount),
            // so this lookup finds one.
            final Product product = products.get(brand).get(childPosition);
            final ChildHolder viewHolder;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_return_goods_select, null);
                viewHolder = new ChildHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ChildHolder) view.getTag();
            }
            // Reset on every bind because recycled rows keep whatever was set before.
            viewHolder.mChild.setBackgroundColor(Color.WHITE);
            viewHolder.mName.setText(product.getName());//商品名称
            viewHolder.mSpec.setText(product.getGoods_convert_b());//设置包装量
            viewHolder.mSpec.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty("" + product.getNum())) {
                product.setNum((double) 0);
            }

            String s = product.getNum().toString();
            if (product.getNum() != null && product.getNum() != 0.0) {//如果商品数量不为空 且不为0.0
                if (s.contains(".")) {
                    if (s.substring(s.indexOf("."), s.length()).equals(".0")) {//判断小数点后面是否为0 如果为0则不显示小数点
                        viewHolder.mNum.setText(s.substring(0, s.indexOf(".")));
                    } else {
                        viewHolder.mNum.setText("" + product.getNum());
                    }
                } else {
                    viewHolder.mNum.setText("" + product.getNum());
                }
            } else {
                viewHolder.mNum.setText("0");
            }

            // Unit, quantity, both buttons and the linear container are hidden, so a row shows
            // only name, pack size and batch; the button listeners below are still attached.
            viewHolder.mUnit.setVisibility(View.GONE);
            //价格位置显示商品批号
            viewHolder.mPrice.setText(product.getGoods_batch());
            viewHolder.cutsBtn.setVisibility(View.GONE);
            viewHolder.addBtn.setVisibility(View.GONE);
            viewHolder.mNum.setVisibility(View.GONE);
            viewHolder.linear.setVisibility(View.GONE);
            // A final copy of the holder for the click listeners, which run after this method
            // returns.
            final ChildHolder holder = viewHolder;
            viewHolder.cutsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String numText = holder.mNum.getText().toString();
                    // Above 1 the quantity drops by one, for example 3 becomes 2; from 0 to 1 it
                    // is set to 0, and save then removes it from selectedPros.
                    if (Double.parseDouble("" + numText) > 1) {
                        product.setNum(Arith.sub(Double.parseDouble(numText), 1));
                        String s = product.getNum().toString();
                        // Double.toString always includes a decimal point for values like these,
                        // so indexOf finds it; 2.0 shows as "2".
                        if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                            holder.mNum.setText(s.substring(0, s.indexOf(".")));
                        } else {
                            holder.mNum.setText("" + product.getNum());
                        }
                        // Records the new quantity in selectedPros; at zero, save removes the
                        // entry.
                        save(product);
                    } else if (Double.parseDouble("" + numText) <= 1 && Double.parseDouble("" + numText) >= 0) {
                        product.setNum((double) 0);
                        holder.mNum.setText("0");
                        save(product);
                    }
                }
            });
            viewHolder.addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the same detachable test as the dialog: missing price and unit are
                    // filled from unit_default, while a non-detachable product is forced to the
                    // big unit's price and code "2".
                    if (!product.getDetachable().equals("0") && !product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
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

                    } else {
                        product.setPricesigle(product.getGoods_base_price_b());
                        if (product.getUnit() == null) {
                            product.setUnit(product.getGoods_unit_b());
                        }
                        product.setGoods_unit("2");
                    }
                    String numText = holder.mNum.getText().toString();
                    //计算可退量
                    if (product.getUnit().equals(product.getGoods_unit_s())) {
                        if (Arith.add(Double.parseDouble(numText), 1) > Double.parseDouble(product.getKetui_s())) {// 小单位可退量
                            showToast("退货不能大于总数量");
                            return;
                        }
                    } else if (product.getUnit().equals(product.getGoods_unit_b())) {
                        if (Arith.add(Double.parseDouble(numText), 1) > Double.parseDouble(product.getKetui_b())) {// 大单位可退量
                            showToast("退货不能大于总数量");
                            return;
                        }
                    }
                    // Stores the incremented quantity only after the limit check has passed.
                    product.setNum(Arith.add(Double.parseDouble(numText), 1));
                    String s = product.getNum().toString();
                    if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                        holder.mNum.setText(s.substring(0, s.indexOf(".")));
                    } else {
                        holder.mNum.setText("" + product.getNum());
                    }
                    save(product);
                }
            });
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Same upsert and zero filter as InputDialog.save, matched on goods id plus batch; it does
         * not notify the adapter, because the caller has already set the row's text.
         */
        void save(Product product) {
            boolean ishave = false;
            if (selectedPros != null && selectedPros.size() > 0) {
                for (ProductUp p : selectedPros) {
                    if (product.getId().equals(p.getGoods_id())&&product.getGoods_batch().equals(p.getGoods_batch())) {
                        setBean(p, product);
                        ishave = true;
                    }
                }
                if (!ishave) {
                    ProductUp p = new ProductUp();
                    setBean(p, product);
                    selectedPros.add(p);
                }
            } else {
                selectedPros = new ArrayList<>();
                ProductUp p = new ProductUp();
                setBean(p, product);
                selectedPros.add(p);
            }

            if (selectedPros.size() != 0 && selectedPros != null) {
                for (Iterator<ProductUp> iterator = selectedPros.iterator(); iterator.hasNext(); ) {
                    ProductUp pd = iterator.next();
                    double val = Double.parseDouble(pd.getNumber());
                    if (val <= 0) {
                        iterator.remove();
                    }
                }
            }
        }

        private void setBean(ProductUp p, Product product) {
            p.setGoods_id(product.getId());
            // The same field-by-field copy as InputDialog.setBean; a field added to one copy needs
            // adding to the other.
            p.setSingleprice(product.getPricesigle());
            p.setUnit_name(product.getUnit());//单位
            p.setNumber("" + product.getNum());//数量
            p.setGoods_name(product.getName());
            p.setGoods_spec(product.getSpec());//规格
            p.setActivity(product.getActivity());//参与活动id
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

        /**
         * Holds the views of one brand row, bound from R.id.brandName and R.id.expandedImage.
         */
        class GroupHolder {
            @InjectView(R.id.brandName)
            TextView mBrandName;
            @InjectView(R.id.expandedImage)
            ImageView mExpandedImage;

            GroupHolder(View rootView) {
                ButterKnife.inject(this, rootView);
            }
        }

        /**
         * Holds the views of one product row, bound once per inflated view.
         */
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

            ChildHolder(View rootView) {
                ButterKnife.inject(this, rootView);
            }
        }
    }

    /**
     * Typing only toggles the clear icon; searching happens through the scan button. When the box
     * becomes empty, the full brand data is restored, all groups are collapsed and search mode
     * ends.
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
            if (etSearch.getText().toString().length() > 0) {
                ivClear.setVisibility(View.VISIBLE);
            } else {
                ivClear.setVisibility(View.INVISIBLE);
                productAdapter.setData(brands, products);
                // Collapses by the full brand count, matching the groups that setData just
                // restored.
                for (int i = 0; i < brands.size(); i++) {
                    mList.collapseGroup(i);
                }
                issearch = false;
                setListViewHeightBasedOnChildren(mList);
            }

        }
    };
    @OnClick(R.id.iv_clear)
    void clear() {
        // Setting empty text fires the watcher's empty branch, which also collapses the groups
        // before the lines below run.
        etSearch.setText("");
        productAdapter.setData(brands, products);
        issearch = false;
        setListViewHeightBasedOnChildren(mList);
    }

    @OnClick(R.id.scan)
    void search() {
        // An empty keyword only shows a toast and sends no request.
        if (etSearch.getText().toString().length() == 0) {
            showToast("关键字不能为空");
        } else {
            // Groups are collapsed before the adapter switches data sets, so expanded positions do
            // not carry over to different brands.
            for (int i = 0; i < brands.size(); i++) {
                mList.collapseGroup(i);
            }

            mProgressBar.setVisibility(View.VISIBLE);
            // Sends the customer id and the typed keyword; the response already carries each
            // brand's goods.
            NetApi.getGoodsListForSearchPei(context, cust_id, etSearch.getText().toString(), new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                    if (baseResp.getError() == -1) {
                        // New collections on each search. Each result entry becomes one group with
                        // its goods attached, so expanding them triggers no product request.
                        tempBrands = new ArrayList<Brand>();
                        tempProducts = new HashMap<>();
                        // Parsed with ProductListNewActivity.GetSearch, whose entries give
                        // brand_name, brand_id and goods.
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
                        // The adapter shows the search data; issearch is set next so the click and
                        // expand handlers index the same collections.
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

    /**
     * Null until the first successful search; they are read only while issearch is true.
     */
    ArrayList<Brand> tempBrands;
    HashMap<Brand, ArrayList<Product>> tempProducts;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 2 with RESULT_OK is handled: the child's "pros" list is forwarded under the
        // same key as this activity's result, and the activity closes.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<ProductUp> temp = data.getParcelableArrayListExtra("pros");
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("pros", temp);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
        // Runs for every request code, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) item closes the activity; every other item goes to the superclass, whose
        // answer is returned.
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

}
