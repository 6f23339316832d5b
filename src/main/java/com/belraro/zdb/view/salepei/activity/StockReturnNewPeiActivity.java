/*
 * Shows stock available for return as an expandable list of brands, each holding its goods, and
 * collects the goods and quantities the user picks. getCurStock loads stock from the server into
 * brands and productlist, which ProductAdapter renders. A search points the adapter at the
 * filtered tempBrands and products1, and isSearch tells the child-click handler which pair to
 * index. Tapping a goods row opens InputDialog, which checks the entered quantity against the
 * returnable amount, writes it into the shared GoodsBean and adds that bean to selectedGoods. The
 * submit button hands selectedGoods to the confirmation screen; the second button, after a confirm
 * dialog, calls addAllCarToDepot and then reloads.
 */
package com.belraro.zdb.view.salepei.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.BaseRespString;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class StockReturnNewPeiActivity extends BaseActivity {

      /**
       * Full, unfiltered brand groups in server order; their positions match the adapter only
       * while isSearch is false.
       */
      private ArrayList<Brand> brands;
      private ProductAdapter productAdapter;
      /**
       * Goods of each brand in brands, keyed by the same Brand objects held in that list, so a
       * lookup with a list entry finds its goods. A brand with no goods maps to an empty list, not
       * a missing key.
       */
      private HashMap<Brand, ArrayList<GoodsBean>> productlist;
      /**
       * Flat goods list from the last successful load; productlist is built from it by brand id.
       */
      ArrayList<GoodsBean> pros;
      /**
       * Goods chosen for return, in the order first saved. It stays null until the first
       * InputDialog save, so every reader checks for null first.
       */
      ArrayList<GoodsBean> selectedGoods;
      /**
       * Search result map, filled in step with tempBrands by searchByEdit; only read while
       * isSearch is true.
       */
      private HashMap<Brand, ArrayList<GoodsBean>> products1;
      ArrayList<Brand> tempBrands;
      /**
       * Static, so it is shared across instances of this activity; when it is true on resume,
       * stock is reloaded and the selection is dropped, then it is reset to false.
       */
      public static  boolean isfinsh;

      @InjectView (R.id.list)
      FloatingGroupExpandableListView mList;
      @InjectView (R.id.et_search)
      EditText etSearch;
      @InjectView (R.id.iv_clear)
      ImageView ivClear;
      @InjectView (R.id.loading)
      ProgressBar mLoading;
      @InjectView (R.id.submitBtn)
      Button mSubmitBtn;
      @InjectView (R.id.submitBtnOne)
      Button mSubmitBtnOne;
      /**
       * True while the adapter shows tempBrands and products1 rather than brands and productlist;
       * the child-click handler depends on this staying in step with the last setData call.
       */
      private boolean isSearch = false;


      @Override
      protected int getLayoutResId() {
            return R.layout.activity_stock_return;
      }

      @Override
      protected void initView(Bundle savedInstanceState) {
            // Runs before brands, productlist and productAdapter are assigned below; the response
            // callback fills the fields that exist by the time it runs.
            getCurStock();
            brands = new ArrayList<>();
            pros = new ArrayList<>();
            productlist = new HashMap<>();
            // The adapter starts with the same list and map instances held in brands and
            // productlist, so clearing and refilling them in getCurStock changes what the adapter
            // sees.
            productAdapter = new ProductAdapter(context, brands, productlist);
            // The list view takes the wrapper adapter, which wraps productAdapter, so
            // notifyDataSetChanged on productAdapter still refreshes the list.
            WrapperExpandableListAdapter wrapperAdapter = new WrapperExpandableListAdapter(productAdapter);
            mList.setAdapter(wrapperAdapter);
            mList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                  @Override
                  public void onGroupExpand(int groupPosition) {
                        // Expanding or collapsing changes how many rows are visible, so the list
                        // height is recomputed after each change.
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
                        // Group and child positions come from whichever lists the adapter was last
                        // given. For example, with a search showing only brand B at position 0,
                        // groupPosition 0 must be read from tempBrands, since brands.get(0) would
                        // be a different brand.
                        if (isSearch) {
                              Brand brand = tempBrands.get(groupPosition);
                              GoodsBean product = products1.get(brand).get(childPosition);
                              // The dialog gets the GoodsBean from the list itself, not a copy, so
                              // its edits show in the row after notifyDataSetChanged.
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

      @OnClick (R.id.submitBtnOne)
      public void clickSubmitBtn1() {

            ShowDialog(context);
      }

      /**
       * Asks for confirmation first; only the positive button calls allToDepot, and both buttons
       * dismiss the dialog.
       */
      public void ShowDialog(Context context) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("确认一键退库吗？");
            builder.setTitle("提示");

            builder.setPositiveButton("确认",
                    new DialogInterface.OnClickListener() {
                          @Override
                          public void onClick(DialogInterface dialog, int which) {

                                // 发送申请
                                allToDepot();

                                dialog.dismiss();

                          }
                    });

            builder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                          @Override
                          public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                          }
                    });
            builder.create().show();
      }

      public void allToDepot() {
            // The spinner is hidden again in onFinish or onFailure.
            mLoading.setVisibility(View.VISIBLE);
            NetApi.addAllCarToDepot(context, new RequestCallBack<String>() {
                  @Override
                  public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                        BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                        // This response carries error as a number, and -1 marks success. On
                        // success the stock is reloaded and any picked goods are cleared, because
                        // their quantities refer to the stock before the call.
                        if (baseResp.getError() == -1) {
                              showToast(baseResp.getMsg());
                              getCurStock();
                              if (selectedGoods != null && selectedGoods.size() > 0) {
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

      private void initSearchBar() {

            // Typing alone does not filter; filtering happens only on the search button. The
            // watcher only toggles the clear icon and restores the full list once the text becomes
            // empty.
            etSearch.addTextChangedListener(new TextWatcher() {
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
                              // Emptying the box by hand brings back the full list and leaves
                              // search mode, the same as the clear button.
                              productAdapter.setData(brands, productlist);
                              isSearch = false;
                              setListViewHeightBasedOnChildren(mList);
                              productAdapter.notifyDataSetChanged();
                        }
                  }
            });
      }

      @OnClick (R.id.search_btn)
      public void searchByEdit() {
            // The query is trimmed, and matching below is a case-sensitive substring test on the
            // goods name. For example, "tea" matches "green tea" but not "Tea".
            String s = etSearch.getText().toString().trim();
            mLoading.setVisibility(View.VISIBLE);
            // Groups are collapsed first because group positions change when the adapter switches
            // lists; otherwise an expanded position could stay open on a different brand. The loop
            // runs over the full brand count, so it covers every position the filtered list can
            // have.
            for (int i = 0; i < brands.size(); i++) {
                  mList.collapseGroup(i);
            }

            tempBrands = new ArrayList<Brand>();
            products1 = new HashMap<>();

            if (TextUtils.isEmpty(s)) {
                  // An empty query shows the full data again; tempBrands and products1 then point
                  // at the same objects as brands and productlist.
                  tempBrands = brands;
                  products1 = productlist;
                  mLoading.setVisibility(View.GONE);
                  productAdapter.setData(tempBrands, products1);
                  isSearch = false;
                  setListViewHeightBasedOnChildren(mList);
            } else {
                  tempBrands.clear(); // 先清空所有，再取数据
                  products1.clear();
                  // Each brand keeps only goods whose name contains the query, and a brand with no
                  // matches is left out. For example, brands A with goods "milk" and "tea" and B
                  // with "bread", searched for "tea", give tempBrands [A] and products1 {A:
                  // ["tea"]}.
                  for (Brand brand : brands) { // 遍历所有品牌，根据商品名进行过滤
                        ArrayList<GoodsBean> pros = productlist.get(brand);
                        ArrayList<GoodsBean> ls = new ArrayList<>();
                        boolean ishv = false;
                        for (GoodsBean pro : pros) {
                              if (pro.getGoods_name().contains(s)) {
                                    ls.add(pro);
                                    ishv = true;
                              }
                        }
                        if (ishv) { // 如果品牌对应的商品列表中有数据，则放入到临时商品列表中
                              tempBrands.add(brand);
                              products1.put(brand, ls); // 设置品牌集合及其所对应的商品集合
                        }
                  }
                  mLoading.setVisibility(View.GONE);
                  // When nothing matches, a toast is shown and the adapter is given the empty
                  // filtered lists, so the list and isSearch stay in step.
                  if (tempBrands == null || tempBrands.size() == 0 || products1.size() == 0) {
                        showToast("没有相关数据");
                        isSearch = true;
                        productAdapter.setData(tempBrands, products1);
                  } else {
                        isSearch = true;
                        productAdapter.setData(tempBrands, products1);
                  }
            }
            // Runs after either branch, since the number of groups and rows may have changed.
            setListViewHeightBasedOnChildren(mList);
      }

      @OnClick (R.id.clear)
      public void clear() {
            // Setting empty text also fires the search watcher, which restores the list; the lines
            // below do the same directly.
            etSearch.setText("");
            productAdapter.setData(brands, productlist);
            isSearch = false;
            setListViewHeightBasedOnChildren(mList);
      }

      @Override
      public void onResume() {
            super.onResume();
            if (isfinsh) {
                  getCurStock();
                  isfinsh = false;
                  if (selectedGoods != null && selectedGoods.size() > 0) {
                        selectedGoods.clear();
                  }
            }

      }

      public void getCurStock() {
            mLoading.setVisibility(View.VISIBLE);
            // Requests stock with the company id, the user id and a fixed argument of 1. The
            // result is parsed twice: first as BaseRespString to read the string error code, then
            // as ProResp for brands and goods.
            NetApi.getCurStockpei(context, SDApp.getCompanyId(), SDApp.getUserId_2(), 1, new RequestCallBack<String>() {
                  @Override
                  public void onSuccess(ResponseInfo<String> responseInfo) {
                        BaseRespString baseResp = JsonUtil.fromJson(responseInfo.result, BaseRespString.class);
                        // Here error is a string, and "-1" marks success, unlike the numeric check
                        // in allToDepot.
                        if ("-1".equals(baseResp.getError())) {
                              ProResp resp = JsonUtil.fromJson(responseInfo.result, ProResp.class);
                              if (resp.getPros() == null || resp.getPros().size() <= 0) {

                                    showToast(resp.getMsg());
                                    // With no goods returned, fresh empty list and map are
                                    // assigned and handed to the adapter, so the list shows no
                                    // groups.
                                    brands = new ArrayList<Brand>();
                                    productlist = new HashMap<Brand, ArrayList<GoodsBean>>();
                                    productAdapter.setData(brands, productlist);
                                    productAdapter.notifyDataSetChanged();
                                    setListViewHeightBasedOnChildren(mList);

                              } else {
                                    // Clearing in place also empties the collections the adapter
                                    // may still hold; setData below then points the adapter back
                                    // at them, which also ends any active search.
                                    brands.clear();
                                    productlist.clear();
                                    pros = resp.getPros();
                                    ArrayList<Brand> brand = resp.getBrands();
                                    if (brand != null) {
                                          // Groups goods by matching brand id against each goods'
                                          // brand_id, in the server's brand order. For example,
                                          // brands A(id "1") and B(id "2") with goods p1(brand
                                          // "1") and p2(brand "3") give A: [p1] and B: [], while
                                          // p2 is not shown under any group. A null brand list
                                          // leaves the list with no groups.
                                          for (Brand b : brand) {

                                                ArrayList<GoodsBean> ps = new ArrayList<GoodsBean>();
                                                for (GoodsBean p : pros) {
                                                      if (b.getId().equals(p.getBrand_id())) {
                                                            ps.add(p);
                                                      }
                                                }
                                                brands.add(b);
                                                productlist.put(b, ps);
                                          }
                                    }
                                    productAdapter.setData(brands, productlist);
                                    isSearch = false;
                                    productAdapter.notifyDataSetChanged();
                                    setListViewHeightBasedOnChildren(mList);
                              }

                        } else {
                              showToast(baseResp.getMsg());
                              // On a server error the list is emptied the same way as for an empty
                              // result, after showing the server message.
                              brands = new ArrayList<Brand>();
                              productlist = new HashMap<Brand, ArrayList<GoodsBean>>();
                              productAdapter.setData(brands, productlist);
                              productAdapter.notifyDataSetChanged();
                              setListViewHeightBasedOnChildren(mList);
                        }
                  }

                  @Override
                  public void onFinish() {
                        mLoading.setVisibility(View.GONE);
                  }

                  @Override
                  public void onFailure(HttpException error) {
                        // Only the message is shown here; the spinner is hidden in onFinish.
                        showToast(error.errorMsg);
                  }
            });
      }

      @OnClick (R.id.submitBtn)
      public void clickSubmitBtn() {
            // Nothing is sent until at least one goods row was saved through InputDialog.
            if (selectedGoods == null || selectedGoods.size() <= 0) {
                  showToast("请添加商品");
            } else {
                  Intent intent = new Intent(this, StockReturnSurePeiActivity.class);
                  // The list goes as a Serializable extra under the key "pros"; it holds the same
                  // GoodsBean objects, with the counts entered in InputDialog.
                  intent.putExtra("pros", selectedGoods);
                  startActivity(intent);
            }
      }

      /**
       * 产品列表的适配器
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
             * Swaps the list and map the adapter reads and refreshes at once. Callers must pass a
             * brand list and a map that belong together, because every position lookup goes
             * through both.
             */
            public void setData(ArrayList<Brand> brands, HashMap<Brand, ArrayList<GoodsBean>> products) {
                  this.brands = brands;
                  this.products = products;

                  notifyDataSetChanged();
            }

            /**
             * 数据实际列表分组的数量
             */
            public int getGroupCount() {
                  return brands == null ? 0 : brands.size();
            }

            /**
             * 一级列表下二级列表的数量
             */
            public int getChildrenCount(int groupPosition) {
                  // A brand with no entry in the map counts as having no children, so a group can
                  // be shown without a goods list.
                  return products.get(brands.get(groupPosition)) == null ? 0 : products.get(brands.get(groupPosition)).size();
            }

            /**
             * 一级的列表对象
             */
            public Object getGroup(int groupPosition) {
                  return brands == null ? null : brands.get(groupPosition);
            }

            /**
             * 二级的列表对象
             */
            public Object getChild(int groupPosition, int childPosition) {
                  return products.get(brands.get(groupPosition)) == null ? null : products.get(brands.get(groupPosition)).get(childPosition);
            }

            /**
             * 一级列表的ID
             */
            public long getGroupId(int groupPosition) {
                  // Every group and child reports id 0, and hasStableIds is false, so the list
                  // cannot tell rows apart by id.
                  return 0;
            }

            /**
             * 二级列表的ID
             */
            public long getChildId(int groupPosition, int childPosition) {
                  return 0;
            }

            public boolean hasStableIds() {
                  return false;
            }

            public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
                  Brand brand = brands.get(groupPosition);
                  GroupHolder viewHolder;
                  if (convertView == null) {
                        // Inflated without a parent, then kept with its holder in the tag so
                        // recycled views skip the view lookups.
                        convertView = LayoutInflater.from(context).inflate(R.layout.item_productpei_group, null);
                        viewHolder = new GroupHolder(convertView);
                        convertView.setTag(viewHolder);
                  } else {
                        viewHolder = (GroupHolder) convertView.getTag();
                  }

                  viewHolder.mBrandName.setText(brand.getName());

                  // The arrow icon follows the expanded state that the list passes in, so it
                  // updates when the group is redrawn.
                  int resId = isExpanded ? R.drawable.list_open : R.drawable.list_close;
                  viewHolder.mExpandedImage.setImageResource(resId);
                  return convertView;
            }

            public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
                  Brand brand = brands.get(groupPosition);
                  // The children are looked up through the same brand list and map as
                  // getChildrenCount, so childPosition is always within that brand's list.
                  final GoodsBean product = products.get(brand).get(childPosition);
                  ChildHolder viewHolder;
                  if (convertView == null) {
                        convertView = LayoutInflater.from(context).inflate(R.layout.item_product_child, null);
                        viewHolder = new ChildHolder(convertView);
                        convertView.setTag(viewHolder);
                  } else {
                        viewHolder = (ChildHolder) convertView.getTag();
                  }

                  // Recycled row views are reset to a white background each time a row is bound.
                  viewHolder.child.setBackgroundColor(Color.WHITE);
                  viewHolder.name.setText(product.getGoods_name());
                  viewHolder.spec.setText(product.getGoods_spec());
                  // The price view is used to show the goods batch.
                  viewHolder.price.setText(product.getGoods_batch());
                  // Shows only the parts that are above zero. For example, num_b "2" box with
                  // num_s "3" bottle gives "2box3bottle", num_b "0" with num_s "3" gives
                  // "3bottle", and when neither part is above zero the row shows "0".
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

                  // The child layout also has a remaining-count label, plus and minus buttons and
                  // divider views; all are hidden, so the row is display only and quantities
                  // change through InputDialog.
                  viewHolder.lastNum.setVisibility(View.GONE);
                  viewHolder.cutsBtn.setVisibility(View.GONE);
                  viewHolder.addBtn.setVisibility(View.GONE);
                  viewHolder.topview.setVisibility(View.GONE);
                  viewHolder.bottomview.setVisibility(View.GONE);

                  return convertView;
            }

            /**
             * Adds the product unless an entry with the same goods id and batch is already in
             * selectedGoods, then drops every entry whose goods_num parses to zero or less.
             */
            private void save(GoodsBean product) {
                  boolean ishave = false;
                  if (selectedGoods != null) {
                        for (GoodsBean g : selectedGoods) {
                              if (product.getGoods_id().equals(g.getGoods_id())
                                      && product.getGoods_batch().equals(g.getGoods_batch())) {
                                    ishave = true;
                              }
                        }
                        if (!ishave) {
                              selectedGoods.add(product);
                        }
                  } else {
                        selectedGoods = new ArrayList<GoodsBean>();
                        selectedGoods.add(product);
                  }

                  if (selectedGoods.size() != 0 && selectedGoods != null) {
                        for (Iterator<GoodsBean> iterator = selectedGoods.iterator(); iterator.hasNext(); ) {
                              GoodsBean pd = iterator.next();
                              if (Double.parseDouble(pd.getGoods_num()) <= 0) {
                                    iterator.remove();
                              }
                        }
                  }
            }

            /**
             * 子项是否可选中
             */
            public boolean isChildSelectable(int groupPosition, int childPosition) {
                  // Children must be selectable for the child-click listener in initView to fire.
                  return true;
            }

            /**
             * 一级列表缓存VIEW
             */
            class GroupHolder {

                  @InjectView (R.id.brandName)
                  TextView mBrandName;
                  @InjectView (R.id.expandedImage)
                  ImageView mExpandedImage;

                  GroupHolder(View view) {
                        ButterKnife.inject(this, view);
                  }
            }

            /**
             * 二级列表缓存VIEW
             */
            class ChildHolder {
                  @InjectView (R.id.topview)
                  View topview;
                  @InjectView (R.id.child)
                  LinearLayout child;
                  @InjectView (R.id.name)
                  TextView name;
                  @InjectView (R.id.spec)
                  TextView spec;
                  @InjectView (R.id.price)
                  TextView price;
                  @InjectView (R.id.num)
                  TextView num;
                  @InjectView (R.id.cutsBtn)
                  ImageButton cutsBtn;
                  @InjectView (R.id.addBtn)
                  ImageButton addBtn;

                  @InjectView (R.id.lastNum)
                  TextView lastNum;
                  @InjectView (R.id.bottomview)
                  View bottomview;

                  ChildHolder(View view) {
                        ButterKnife.inject(this, view);
                  }
            }
      }

      static class ProResp extends BaseRespString {
            /**
             * Gson fills this from the JSON "brands" field by name, while pros comes from "data";
             * error and msg come from BaseRespString.
             */
            ArrayList<Brand> brands;
            @SerializedName (value = "data")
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
       * Dialog for entering the return quantity of one product, in large and optionally small
       * units. On confirm it writes the counts into the same GoodsBean shown in the list and adds
       * it to selectedGoods.
       */
      class InputDialog implements View.OnClickListener {

            /**
             * Dialog content view, inflated once in the constructor; the injected fields below are
             * looked up inside it.
             */
            View view;
            @InjectView (R.id.name)
            TextView mName;
            @InjectView (R.id.num_b)
            EditText num_b;
            @InjectView (R.id.price)
            EditText mPrice;
            @InjectView (R.id.num_s)
            EditText num_s;
            @InjectView (R.id.cancelBtn)
            Button mCancelBtn;
            @InjectView (R.id.sureBtn)
            Button mSureBtn;
            @InjectView (R.id.linprce)
            LinearLayout linprce;
            @InjectView (R.id.tv_b)
            TextView tv_b;
            @InjectView (R.id.tv_s)
            TextView tv_s;

            Dialog dialog;
            GoodsBean product;
            ProductAdapter adapter;
            Context context;
            /**
             * Declared but not read or written in the code shown.
             */
            private int flag;

            public InputDialog(Context context, GoodsBean product, ProductAdapter adapter) {
                  view = LayoutInflater.from(context).inflate(R.layout.dialog_return_goods_input_pei, null);
                  ButterKnife.inject(this, view);
                  // Not cancelable, so only the confirm and cancel buttons close the dialog.
                  dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
                  this.product = product;
                  this.adapter = adapter;
                  this.context = context;
                  // The price row is always hidden in this dialog; only counts are entered.
                  linprce.setVisibility(View.GONE);
                  init();
            }

            void init() {
                  // Existing counts are filled in so reopening a row edits the earlier entry; an
                  // empty count shows only a hint of 0, which leaves the field empty for save.
                  if (product.getGoods_num_s() != null && !product.getGoods_num_s().equals("")) {
                        num_s.setText(product.getGoods_num_s() + "");
                  } else {
                        num_s.setHint("0");
                  }

                  if (product.getGoods_num_b() != null && !product.getGoods_num_b().equals("")) {
                        num_b.setText(product.getGoods_num_b() + "");
                  } else {
                        num_b.setHint("0");
                  }

                  // Shows the name together with stock, returnable amount and pack size, taken
                  // from the product's description fields.
                  mName.setText(product.getGoods_name() + "\n\n" + "车存：" + product.getStock_des()
                          + "    可退：" + product.getKetui_des() + "    包装量：" + product.getGoods_convert_b() + "\n");
                  mSureBtn.setOnClickListener(this);
                  mCancelBtn.setOnClickListener(this);

                  // For these two small units the large-unit field accepts decimals, limited below
                  // to two decimal places; otherwise it accepts whole numbers only.
                  if (product.getGoods_unit_s().equals("斤") || product.getGoods_unit_s().equals("克")) {
                        num_b.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        num_b.addTextChangedListener(new TextWatcher() {

                              @Override
                              public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                                    // 最多保留两位小数
                                    String text = s.toString();
                                    // Cuts the text to two digits after the point. For example,
                                    // "1.234" has its point at index 1, and since 1 + 3 = 4 is
                                    // less than length 5 it becomes "1.23". setText fires this
                                    // watcher again, but the shorter text then passes unchanged.
                                    // The cursor is moved to the end after the cut.
                                    if (text.contains(".")) {
                                          int index = text.indexOf(".");
                                          if (index + 3 < text.length()) {
                                                text = text.substring(0, index + 3);
                                                num_b.setText(text);
                                                num_b.setSelection(text.length());
                                          }
                                    }

                              }

                              @Override
                              public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                              }

                              @Override
                              public void afterTextChanged(Editable s) {

                              }
                        });
                  } else {
                        num_b.setInputType(InputType.TYPE_CLASS_NUMBER);
                  }

                  // When the goods cannot be split (detachable "0"), or both units are the same,
                  // only the large-unit field is shown. The small-unit field keeps any prefilled
                  // text and is still read by save.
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

            /**
             * 保存商品
             */
            void save() {

                  // Nothing happens when both fields are empty, and the dialog stays open.
                  if (!TextUtils.isEmpty(num_s.getText().toString()) || !TextUtils.isEmpty(num_b.getText().toString())) {

                        try {
                              // Every case compares the total in small units with ketui_s, using
                              // goods_convert_b small units per large unit. For example, with a
                              // pack size of 12 and ketui_s 30, 2 large plus 5 small gives 24 + 5
                              // = 29, which is accepted, while 2 large plus 7 small gives 31 and
                              // is rejected.
                              if (StringUtils.isEmpty(num_b.getText().toString().trim())) {
                                    // 大单位为空判断的情况
                                    if (Double.parseDouble(num_s.getText().toString()) > Double.parseDouble(product.getKetui_s())) {
                                          showToast("超出可用库存");
                                          return;
                                    }
                              } else if (StringUtils.isEmpty(num_s.getText().toString().trim())) {
                                    // 小单位为空判断的情况

                                    if ((Double.parseDouble(num_b.getText().toString()) * (Double.parseDouble(product.getGoods_convert_b()))) > Double.parseDouble(product
                                            .getKetui_s())) {
                                          showToast("超出可用库存");
                                          return;
                                    }

                              } else {
                                    // 都不为空，都验证

                                    if ((Double.parseDouble(num_b.getText().toString()) * (Double.parseDouble(product.getGoods_convert_b())) + (Double.parseDouble(num_s.getText().toString())) > Double
                                            .parseDouble(product.getKetui_s()))) {
                                          showToast("超出可用库存");
                                          return;
                                    }
                              }
                        } catch (NumberFormatException e) {
                              // This also catches a product field that does not parse as a number;
                              // the dialog stays open and nothing is saved.
                              showToast("请输入正确的数量");
                              return;
                        }

                        // The counts are written into the shared GoodsBean itself, so the list row
                        // and any earlier entry in selectedGoods both show the new values.
                        product.setGoods_num_s(num_s.getText().toString());
                        product.setGoods_num_b(num_b.getText().toString());

                        // Goods match on goods id and batch. A matching entry already in the list
                        // is kept and the product is not added a second time.
                        boolean ishave = false;
                        if (selectedGoods != null) {
                              for (GoodsBean g : selectedGoods) {
                                    if (product.getGoods_id().equals(g.getGoods_id())
                                            && product.getGoods_batch().equals(g.getGoods_batch())) {
                                          ishave = true;
                                    }
                              }
                              if (!ishave) {
                                    selectedGoods.add(product);
                              }
                        } else {
                              selectedGoods = new ArrayList<GoodsBean>();
                              selectedGoods.add(product);
                        }
                        // Refreshes the list so the row shows its new count before the dialog
                        // closes.
                        adapter.notifyDataSetChanged();
                        dialog.dismiss();
                  }

            }

            void show() {
                  dialog.show();
            }

      }

      @Override
      public boolean onOptionsItemSelected(MenuItem item) {
            boolean ret = true;
            if (android.R.id.home == item.getItemId()) {
                  // The back arrow in the action bar reports RESULT_OK to the caller before
                  // closing; other menu items go to the base class.
                  setResult(RESULT_OK);
                  finish();
            } else {
                  ret = super.onOptionsItemSelected(item);
            }
            return ret;
      }
}
