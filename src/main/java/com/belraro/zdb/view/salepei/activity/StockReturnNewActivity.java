/*
 * Lets the user pick stocked products to return, from an expandable list grouped by brand.
 * getCurStock groups the stock rows by brand id into brands and productlist, and the adapter shows
 * them; the search button builds filtered copies in tempBrands and products1, and isSearch tells
 * the child-click handler which pair is on screen. Tapping a row opens InputDialog, which checks
 * the entered big and small unit counts against the product's returnable amount, writes them onto
 * that product and adds it to selectedGoods. The submit button hands selectedGoods to
 * StockReturnSureActivity; the second button runs addAllCarToDepot after a confirm dialog.
 */
package com.belraro.zdb.view.salepei.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.ProgressBar;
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
import com.belraro.zdb.bean.Brand;
import com.belraro.zdb.bean.GoodsBean;
import com.belraro.zdb.db.DBHelper;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.BaseRespString;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.net.response.ProductResp;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.L;
import com.belraro.zdb.util.StringUtils;
import com.belraro.zdb.view.sale.activity.StockReturnSureActivity;
import com.belraro.zdb.view.widget.HeaderView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class StockReturnNewActivity extends BaseActivity {
    @InjectView(R.id.spec)
    TextView spec;
    @InjectView(R.id.list)
    FloatingGroupExpandableListView mList;
    @InjectView(R.id.loading)
    ProgressBar mLoading;
    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.et_search)
    EditText etSearch;
    @InjectView(R.id.iv_clear)
    ImageView ivClear;
    /**
     * Full, unfiltered group list; getCurStock clears and refills this same instance, and the
     * adapter holds this reference whenever no search is active.
     */
    private ArrayList<Brand> brands;
    /**
     * Maps each brand in brands to its products; getCurStock gives every brand a list, possibly
     * empty, so a brand with no stock shows as a group with zero children.
     */
    private HashMap<Brand, ArrayList<GoodsBean>> productlist;
    private ProductAdapter productAdapter;
    /**
     * Filtered map built by searchByEdit; its lists are new, but they hold the same GoodsBean
     * objects as productlist, so counts saved from the dialog during a search appear in both.
     */
    private HashMap<Brand, ArrayList<GoodsBean>> products1;
    /**
     * Raw product rows from the last stock response with products, before they are grouped by
     * brand.
     */
    ArrayList<GoodsBean> pros;
    /**
     * Products confirmed in InputDialog, at most one entry per goods id and batch pair; cleared
     * after a successful all-to-depot call or when onResume sees isfinsh.
     */
    ArrayList<GoodsBean> selectedGoods;
    @InjectView(R.id.submitBtn)
    Button mSubmitBtn;
    @InjectView(R.id.submitBtnOne)
    Button submitBtnOne;
    /**
     * Brands with at least one name match in the current search; while isSearch is true its
     * indexes are the group positions the list shows.
     */
    ArrayList<Brand> tempBrands;
    /**
     * True while the adapter shows tempBrands and products1, so child clicks index the filtered
     * lists; clearing the text, the clear icon, an empty search and a stock reload set it back to
     * false.
     */
    private boolean isSearch = false;
    /**
     * Value of the "type" intent extra: "sale" also fetches the product list first and takes
     * brands from DBHelper, "pei" takes brands from the stock response.
     */
    private String type1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_stock_return;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        spec.setVisibility(View.GONE);
        // The "type" extra is required, since equals is called on its value straight away.
        type1 = getIntent().getStringExtra("type");
        // For "sale" the product and brand data are fetched first, and the stock list is loaded
        // from that callback once the data is saved.
        if (type1.equals("sale")) {
            updateProductList();
            mSubmitBtn.setBackgroundColor(getResources().getColor(R.color.cpb_blue1));
        }
        brands = new ArrayList<>();
        pros = new ArrayList<>();
        selectedGoods = new ArrayList<>();
        productlist = new HashMap<>();
        // The adapter starts out holding the same, still empty, list and map instances that
        // getCurStock fills later.
        productAdapter = new ProductAdapter(context, brands, productlist);

        // The list is given the wrapper around productAdapter, not the adapter itself; data
        // changes are still made through productAdapter.
        WrapperExpandableListAdapter wrapperAdapter = new WrapperExpandableListAdapter(productAdapter);
        mList.setAdapter(wrapperAdapter);
        // Expanding or collapsing a group changes how many rows are visible, so the list height is
        // recomputed on each change.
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
                // Positions refer to whatever the adapter is showing, so during a search the
                // filtered pair must be used; e.g. if only the third brand has matches, group 0 is
                // tempBrands.get(0), not brands.get(0).
                if (isSearch) {
                    Brand brand = tempBrands.get(groupPosition);
                    GoodsBean product = products1.get(brand).get(childPosition);
                    InputDialog dialog = new InputDialog(context, product, productAdapter);
                    dialog.show();
                } else {
                    Brand brand = brands.get(groupPosition);
                    GoodsBean product = productlist.get(brand).get(childPosition);
                    InputDialog dialog = new InputDialog(context, product, productAdapter);
                    dialog.show();
                }

                // Returning false leaves the click unconsumed by this handler.
                return false;
            }
        });

        initSearchBar();
    }

    /**
     * Fetches the company's products; on error -1 it saves brands and products through DBHelper
     * and then reloads stock, so the "sale" branch of getCurStock can read the saved brands.
     */
    protected void updateProductList() {
        NetApi.getProductListOrder(context, SDApp.getCompanyId(), "1", new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                L.d("updateProductList->");
                BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                // An error value of -1 marks success; any other value shows the response message
                // instead.
                if (resp.getError() == -1) {
                    ProductResp productResp = JsonUtil.fromJson(responseInfo.result, ProductResp.class, true);
                    DBHelper.saveBrandList(productResp.getBrands());
                    DBHelper.saveProductList(productResp.getProducts());
                    getCurStock();
                } else {
                    showToast(resp.getMsg());
                }
            }

            @Override
            public void onFailure(HttpException error) {
                showToast("品牌查询失败");
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Parsed shape of the stock response: a brands array, with the product rows read from the
     * "data" key.
     */
    static class ProResp extends BaseRespString {
        ArrayList<Brand> brands;
        @SerializedName("data")
        ArrayList<GoodsBean> pros;

        public ArrayList<Brand> getBrands() {
            return brands;
        }

        public void setBrands(ArrayList<Brand> brands) {
            this.brands = brands;
        }

        public ArrayList<GoodsBean> getPros() {
            return pros;
        }

        public void setPros(ArrayList<GoodsBean> pros) {
            this.pros = pros;
        }
    }

    /**
     * 搜索框
     */
    private void initSearchBar() {
        // Typing only shows or hides the clear icon, and filtering waits for the search button;
        // once the field becomes empty the full lists come back and the search state is dropped.
        etSearch.addTextChangedListener(new TextWatcher() {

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
                    productAdapter.setData(brands, productlist);
                    isSearch = false;
                    setListViewHeightBasedOnChildren(mList);
                    productAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick(R.id.tv_search)
    public void searchByEdit() {
        // Matching is a plain, case-sensitive substring test on the goods name against the trimmed
        // input; e.g. "milk" keeps "milk 1L" but not "Milk 1L", and a brand appears only if at
        // least one of its products matches.
        String s = etSearch.getText().toString().trim();

        mLoading.setVisibility(View.VISIBLE);

        // Every group is collapsed before the data is swapped, so the new groups start out closed.
        for (int i = 0; i < brands.size(); i++) {//先关掉列表
            mList.collapseGroup(i);
        }

        tempBrands = new ArrayList<>();
        products1 = new HashMap<>();
        // An empty query points the search fields at the full list and map themselves, not at
        // copies.
        if (TextUtils.isEmpty(s)) {
            tempBrands = brands;
            products1 = productlist;
            mLoading.setVisibility(View.GONE);
            productAdapter.setData(tempBrands, products1);
            isSearch = false;
            setListViewHeightBasedOnChildren(mList);
        } else {
            tempBrands.clear();
            products1.clear();
            for (Brand brand : brands) {
                ArrayList<GoodsBean> pros = productlist.get(brand);
                ArrayList<GoodsBean> ls = new ArrayList<>();
                boolean ishv = false;
                // getGoods_name is called on every product, so each one needs a non-null name
                // here.
                for (GoodsBean pro : pros) {
                    if (pro.getGoods_name().contains(s)) {
                        ls.add(pro);
                        ishv = true;
                    }
                }
                // Brands without a match are left out altogether rather than shown as empty
                // groups.
                if (ishv) {
                    tempBrands.add(brand);
                    products1.put(brand, ls);
                }
            }

            mLoading.setVisibility(View.GONE);
            // When nothing matches, a toast is shown and the adapter is given the empty filtered
            // lists, so the list and isSearch stay in step.
            if (tempBrands == null || tempBrands.size() == 0 || products1.size() == 0) {
                showToast("没有相关数据");
                isSearch = true;
                productAdapter.setData(tempBrands, products1);
            } else {
                isSearch = true;
                productAdapter.setData(tempBrands, products1);
            }
        }
        // Height is recomputed on both paths because the number of groups may have changed.
        setListViewHeightBasedOnChildren(mList);
    }

    @OnClick(R.id.iv_clear)
    public void clear() {
        // Setting the text to empty also fires afterTextChanged, which restores the full lists
        // too; the lines below then do the same again.
        etSearch.setText("");
        productAdapter.setData(brands, productlist);
        isSearch = false;
        setListViewHeightBasedOnChildren(mList);
    }

    /**
     * Expandable adapter over a brand list and a brand-to-products map; the activity switches it
     * between the full and the filtered pair through setData.
     */
    class ProductAdapter extends BaseExpandableListAdapter {
        Context context;
        ArrayList<Brand> brands;
        HashMap<Brand, ArrayList<GoodsBean>> products;

        public ProductAdapter(Context context, ArrayList<Brand> brands, HashMap<Brand, ArrayList<GoodsBean>> products) {
            this.context = context;
            this.brands = brands;
            this.products = products;
        }

        /**
         * Keeps the given list and map by reference, not as copies, so later changes to them show
         * after the next refresh.
         */
        public void setData(ArrayList<Brand> brands, HashMap<Brand, ArrayList<GoodsBean>> products) {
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
            // A brand missing from the map counts as zero children; unlike getGroupCount, the
            // brand list itself must not be null here.
            return (products.get(brands.get(groupPosition)) == null ? 0 : products.get(brands.get(groupPosition)).size());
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
         * Every group and child id is 0 and hasStableIds returns false, so rows cannot be told
         * apart by id across data changes.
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

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Rows are recycled through the holder kept in the view tag, and each field is set
            // again on every call so a reused row shows no old values.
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
            int i;
            // The arrow follows the group state: close1 while expanded, open1 while collapsed.
            if (isExpanded) {
                i = R.drawable.close1;
            } else {
                i = R.drawable.open1;
            }
            viewHolder.mExpandedImage.setImageResource(i);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            final Brand brand = brands.get(groupPosition);
            final GoodsBean product = products.get(brand).get(childPosition);
            ChildHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_product_child, null);
                viewHolder = new ChildHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ChildHolder) convertView.getTag();
            }

            viewHolder.name.setText(product.getGoods_name());
            viewHolder.spec.setVisibility(View.GONE);
            viewHolder.price.setText(product.getGoods_batch());
            // Each positive count is shown with its unit, big unit first; e.g. goods_num_b "2"
            // with unit "box" and goods_num_s "3" with unit "bag" gives "2box3bag", and when both
            // counts are empty or not above zero the row shows "0".
            if (product.getGoods_num_b() != null && !StringUtils.isEmpty(product.getGoods_num_b()) && Double.parseDouble(product.getGoods_num_b()) > 0) {
                if (product.getGoods_num_s() != null && !StringUtils.isEmpty(product.getGoods_num_s()) && Double.parseDouble(product.getGoods_num_s()) > 0) {
                    viewHolder.num.setText(product.getGoods_num_b() + product.getGoods_unit_b() + product.getGoods_num_s() + product.getGoods_unit_s());
                } else {
                    viewHolder.num.setText(product.getGoods_num_b() + product.getGoods_unit_b());
                }
            } else if (product.getGoods_num_s() != null && !StringUtils.isEmpty(product.getGoods_num_s()) && Double.parseDouble(product.getGoods_num_s()) > 0) {
                viewHolder.num.setText(product.getGoods_num_s() + product.getGoods_unit_s());
            } else {
                viewHolder.num.setText("0");
            }
            // The stepper buttons, remaining-count text and divider views are hidden, so counts
            // here change only through InputDialog.
            viewHolder.lastNum.setVisibility(View.GONE);
            viewHolder.cutsBtn.setVisibility(View.GONE);
            viewHolder.addBtn.setVisibility(View.GONE);
            viewHolder.topview.setVisibility(View.GONE);
            viewHolder.bottomview.setVisibility(View.GONE);

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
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
            @InjectView(R.id.topview)
            View topview;
            @InjectView(R.id.bottomview)
            View bottomview;

            ChildHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }

    /**
     * Edit dialog for one product; it is not cancelable, so it closes only through its sure or
     * cancel buttons, and sure writes into the product passed in and into the activity's
     * selectedGoods.
     */
    class InputDialog implements View.OnClickListener {
        @InjectView(R.id.num_s)
        EditText num_s;
        @InjectView(R.id.num_b)
        EditText num_b;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.price)
        EditText mPrice;
        @InjectView(R.id.linprce)
        LinearLayout linprce;
        @InjectView(R.id.tv_b)
        TextView tv_b;
        @InjectView(R.id.tv_s)
        TextView tv_s;
        View view;
        Dialog dialog;
        GoodsBean product;
        ProductAdapter adapter;
        Context context;

        public InputDialog(Context context, GoodsBean product, ProductAdapter adapter) {
            // Views are injected before the dialog is built around them, and the price row is
            // hidden so only counts are entered.
            view = LayoutInflater.from(context).inflate(R.layout.dialog_return_goods_inputnew, null);
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            this.product = product;
            this.adapter = adapter;
            this.context = context;
            linprce.setVisibility(View.GONE);
            init();
        }

        void init() {
            // Counts already saved on the product are prefilled, so reopening a row edits the
            // earlier entry; an empty count shows "0" only as a hint and leaves the field empty
            // for save.
            if (product.getGoods_num_s() == null || product.getGoods_num_s().equals("")) {
                num_s.setHint("0");
            } else {
                num_s.setText(product.getGoods_num_s() + "");
            }
            if (product.getGoods_num_b() == null || product.getGoods_num_b().equals("")) {
                num_b.setHint("0");
            } else {
                num_b.setText(product.getGoods_num_b() + "");
            }
            mName.setText(product.getGoods_name() + "\n" + "\n" + "车存：" + product.getStock_des() +
                    "    可退：" + product.getKetui_des() + "\n" +
                    "\n" + "包装量：" + product.getGoods_convert_b() + "\n");

            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);

            // Big-unit counts accept decimals only when the small unit is 斤 or 克; for any other
            // unit they take whole numbers.
            if (product.getGoods_unit_s().equals("斤") || product.getGoods_unit_s().equals("克")) {
                num_b.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // limit the decimal input to two places
                num_b.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String text = s.toString();
                        if (text.contains(".")) {
                            int index = text.indexOf(".");
                            // Keeps at most two digits after the point: "1.234" has the point at
                            // index 1 and length 5, and 1 + 3 < 5, so it is cut to "1.23"; setText
                            // fires this watcher again, but the shorter text no longer meets the
                            // test.
                            if (index + 3 < text.length()) {
                                text = text.substring(0, index + 3);
                                num_b.setText(text);
                                num_b.setSelection(text.length());
                            }

                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            } else {
                num_b.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            // With detachable "0" or equal big and small units only the big-unit field is shown,
            // and num_s keeps whatever init put in it.
            if (product.getDetachable().equals("0") || product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                tv_s.setVisibility(View.GONE);
                num_s.setVisibility(View.GONE);
                tv_b.setText(product.getGoods_unit_b());
            } else {
                tv_b.setText(product.getGoods_unit_b());
                tv_s.setText(product.getGoods_unit_s());
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                save();
            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            }
        }

        void save() {
            // With both fields empty nothing is saved and the dialog stays open.
            if (TextUtils.isEmpty(num_s.getText().toString()) && TextUtils.isEmpty(num_b.getText().toString())) {
                return;
            } else {
                // Totals are compared in small units against getKetui_s, with big counts
                // multiplied by goods_convert_b; e.g. convert 12, 2 big and 5 small give 2 * 12 +
                // 5 = 29, which is refused when ketui_s is 28, and nothing is written after a
                // refusal.
                if (StringUtils.isEmpty(num_b.getText().toString().trim())) {
                    if (Double.parseDouble(num_s.getText().toString()) > Double.parseDouble(product.getKetui_s())) {
                        showToast("超出可用库存");
                        return;
                    }
                } else if (StringUtils.isEmpty(num_s.getText().toString().trim())) {
                    if (Double.parseDouble(num_b.getText().toString()) * Double.parseDouble(product.getGoods_convert_b()) > Double.parseDouble(product.getKetui_s())) {
                        showToast("超出可用库存");
                        return;
                    }
                } else {
                    if (Double.parseDouble(num_b.getText().toString()) * Double.parseDouble(product.getGoods_convert_b()) + Double.parseDouble(num_s.getText().toString()) > Double.parseDouble(product.getKetui_s())) {
                        showToast("超出可用库存");
                        return;
                    }

                }

            }
            // Both counts are written straight onto the shared GoodsBean, so the same object shown
            // in the list and held in selectedGoods picks up the new numbers; the list row shows them
            // after notifyDataSetChanged.
            product.setGoods_num_s(num_s.getText().toString());
            product.setGoods_num_b(num_b.getText().toString());
            boolean ishave = false;
            if (StockReturnNewActivity.this.selectedGoods != null) {
                for (GoodsBean g : StockReturnNewActivity.this.selectedGoods) {
                    // A product counts as already selected when both goods id and batch match, so
                    // the same goods in two batches become two entries, and a match is not added a
                    // second time.
                    if (product.getGoods_id().equals(g.getGoods_id()) && product.getGoods_batch().equals(g.getGoods_batch())) {
                        ishave = true;
                    }
                }
                if (!ishave) {
                    StockReturnNewActivity.this.selectedGoods.add(product);
                }
            } else {
                StockReturnNewActivity.this.selectedGoods = new ArrayList<>();
                StockReturnNewActivity.this.selectedGoods.add(product);
            }
            // Refreshes the list so the row shows the counts just saved.
            adapter.notifyDataSetChanged();
            dialog.dismiss();
        }

        void show() {
            dialog.show();
        }
    }

    /**
     * Static flag read by onResume: when it is true, the next resume reloads stock, clears
     * selectedGoods and resets the flag; being static, it is shared by every instance of this
     * activity.
     */
    public static boolean isfinsh = false;

    @Override
    public void onResume() {
        super.onResume();
        if (isfinsh) {
            getCurStock();
            isfinsh = false;
            // The right side of this || is tested only after selectedGoods.size() has already run, so a
            // null selectedGoods throws before the null check; as written the clear runs whenever selectedGoods is
            // non-empty.
            if (selectedGoods.size() > 0 || selectedGoods != null) {
                selectedGoods.clear();
            }
        }
    }

    /**
     * Loads stock for the company and user, then gives each brand, in brand-list order, the
     * products whose brand_id equals its id; products whose brand is not in the brand list are not
     * shown.
     */
    public void getCurStock() {
        NetApi.getCurStockpei(context, SDApp.getCompanyId(), SDApp.getUserId_2(), 1, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseRespString baseResp = JsonUtil.fromJson(responseInfo.result, BaseRespString.class);
                // Success is tested here as the string "-1", while updateProductList compares a
                // number.
                if ("-1".equals(baseResp.getError())) {
                    ProResp resp = JsonUtil.fromJson(responseInfo.result, ProResp.class);
                    if (resp.getPros() != null && resp.getPros().size() > 0) {
                        brands.clear();
                        productlist.clear();
                        pros = resp.getPros();
                        ArrayList<Brand> brand = null;
                        // Brands come from DBHelper for "sale" and from the response for "pei";
                        // with any other type brand stays null, so the list is left empty.
                        if (type1.equals("sale")) {
                            brand = DBHelper.getBrands();
                        } else if (type1.equals("pei")) {
                            brand = resp.getBrands();
                        }

                        if (brand != null) {
                            for (Brand b : brand) {
                                ArrayList<GoodsBean> ps = new ArrayList<>();
                                for (GoodsBean p : pros) {
                                    if (b.getId().equals(p.getBrand_id())) {
                                        ps.add(p);
                                    }
                                }
                                // Every brand is added, even one with no products, so groups with
                                // zero children can appear.
                                brands.add(b);
                                productlist.put(b, ps);
                            }
                        }
                        // The adapter gets the full lists again, so any search in progress is
                        // dropped even if the search text is still there.
                        productAdapter.setData(brands, productlist);
                        isSearch = false;
                        productAdapter.notifyDataSetChanged();
                        setListViewHeightBasedOnChildren(mList);
                    } else {
                        brands.clear();
                        productlist.clear();
                        productAdapter.setData(brands, productlist);
                        productAdapter.notifyDataSetChanged();
                        showToast(resp.getMsg());
                    }
                } else {
                    brands.clear();
                    productlist.clear();
                    productAdapter.setData(brands, productlist);
                    productAdapter.notifyDataSetChanged();
                    showToast(baseResp.getMsg());
                }
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
            }

            @Override
            public void onFinish() {
                // onFinish hides the loading bar, and it also hides it when the request was
                // started from initView or onResume.
                mLoading.setVisibility(View.GONE);
            }
        });

    }

    @OnClick(R.id.submitBtn)
    public void clickSubmitBtn() {
        // selectedGoods holds every product confirmed in the dialog, in the order they were first added.
        if (selectedGoods != null && selectedGoods.size() > 0) {
            Intent intent = new Intent(this, StockReturnSureActivity.class);
            // selectedGoods is passed as a Serializable extra, so GoodsBean must stay serializable.
            intent.putExtra("pros", selectedGoods);
            // The counts go along inside each GoodsBean, as InputDialog.save set them.
            startActivity(intent);
        } else {
            showToast("请添加商品");
        }
    }

    @OnClick(R.id.submitBtnOne)
    public void clickSubmitBtn1() {
        ShowDialog(context);
    }

    /**
     * Shows the loading bar and calls addAllCarToDepot with no product data; on error -1 it shows
     * the message, reloads stock and clears selectedGoods, otherwise it only shows the message.
     */
    public void allToDepot() {
        mLoading.setVisibility(View.VISIBLE);
        NetApi.addAllCarToDepot(context, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                if (baseResp.getError() == -1) {
                    showToast(baseResp.getMsg());
                    getCurStock();
                    if (selectedGoods.size() > 0 || selectedGoods != null) {
                        selectedGoods.clear();
                    }
                } else {
                    showToast(baseResp.getMsg());
                }
            }

            @Override
            public void onFinish() {
                mLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                mLoading.setVisibility(View.GONE);
                showToast(error.errorMsg);
            }
        });
    }

    /**
     * Only the positive button calls allToDepot; both buttons dismiss the dialog.
     */
    public void ShowDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("确认一键退库吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                allToDepot();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Home finishes the screen with RESULT_OK; every other item goes to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_OK);
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
