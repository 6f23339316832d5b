/*
 * Runs a return-goods screen for one shop. The user picks products in a selection activity, edits
 * each row's quantity, unit and price in a dialog, and submits the list with a payment method. The
 * `products` list is shared by the swipe list adapter, the edit dialog, the selection result
 * handler and the submit call, and `inittotal` rebuilds the shown sum after each change. The
 * shop's owed amount is fetched at start and after each selection, then shown in the payment
 * dialog's second option. A successful submit marks two shop lists for refresh, opens printing
 * with the new order id, and finishes the host activity.
 */
package com.belraro.zdb.view.sale.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemMangerImpl;
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseFragment;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.base.BaseSwipeListAdapter;
import com.belraro.zdb.bean.ProUnitBean;
import com.belraro.zdb.bean.ProductUp;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.print.PrinterActivity;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.SizeUtil;
import com.belraro.zdb.util.TimeUtils;
import com.belraro.zdb.view.sale.activity.ReturnGoodsSelectNewActivity;
import com.belraro.zdb.view.sale.activity.ShopListForPageActivity;
import com.belraro.zdb.view.sale.activity.ShopListNewActivity;
import com.belraro.zdb.view.sale.view.ListViewForScrollView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ReturnGoodsFragment extends BaseFragment {

    private Context context;

    @InjectView(R.id.tips)
    TextView mtips;
    @InjectView(R.id.et)
    EditText mEt;
    @InjectView(R.id.shopName)
    TextView mShopName;

    @InjectView(R.id.spec)
    TextView spec;
    @InjectView(R.id.batch)
    TextView mBatch;
    @InjectView(R.id.addBtn)
    Button mAddBtn;
    @InjectView(R.id.list)
    ListViewForScrollView mList;
    @InjectView(R.id.total)
    TextView mTotal;
    @InjectView(R.id.submitBtn)
    Button mSubmitBtn;
    /**
     * Owed-money amount from the last request that returned error -1. It stays null until one
     * does, and it is read when the payment dialog is built.
     */
    private String sheqianmoney;

    private ProductsAdapter adapters;

    /**
     * The same list instance is handed to the adapter, so changes made here and followed by
     * notifyDataSetChanged redraw the rows. It is also sent to the selection activity and
     * serialized for submission.
     */
    private ArrayList<ProductUp> products;
    Shop mShop;
    /**
     * Pattern "###0.00" keeps at least one integer digit and exactly two fraction digits, e.g.
     * 12.5 gives "12.50" and 0.456 gives "0.46".
     */
    DecimalFormat df;

    /**
     * Request code passed by clickAddBtn and matched in onActivityResult.
     */
    public final static int REQUEST_CODE_SELECT = 1;
    /**
     * Sum of number × singleprice over all rows; inittotal resets it to zero and rebuilds it.
     */
    double total;
    String Orderid;
    int index;
    /**
     * Created empty on the first add click and passed inside a bundle to the selection activity.
     */
    ArrayList<ProUnitBean> ProUnitlist;

    /**
     * Packs title, shop and type into the arguments; only "shop" is read back, in onCreate.
     */
    public static ReturnGoodsFragment newInstance(String title, Shop shop, int type) {
        ReturnGoodsFragment fragment = new ReturnGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putParcelable("shop", shop);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_return_goods;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here because the adapter and inittotal format every amount with it.
        df = new DecimalFormat("###0.00");
        // The arguments must hold a "shop"; initView and every request dereference mShop.
        mShop = getArguments().getParcelable("shop");
        // The host activity serves as context for dialogs, intents and network calls, so it is
        // captured before initView runs.
        context = getActivity();
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The shared layout's search, tip and spec controls are hidden; only the batch label stays
        // visible.
        mtips.setVisibility(View.GONE);
        mEt.setVisibility(View.GONE);
        mShopName.setText(mShop.getName());
        mShopName.setVisibility(View.GONE);
        spec.setVisibility(View.GONE);
        mShopName.setFocusable(false);
        mBatch.setVisibility(View.VISIBLE);
        mTotal.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTotal.setText("0.00");
        initListView();
        // Fetches the owed amount at start so the payment dialog can show it in its label.
        getMoney();
    }

    /**
     * Asks the server for the shop's owed amount and keeps the data string only when the
     * response's error field is -1. Failure and finish do nothing, so the previous value stays.
     */
    private void getMoney() {
        NetApi.sheqianmoney(context, mShop.getId(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                Money money = JsonUtil.fromJson(responseInfo.result, Money.class);
                // This file treats error -1 as success, both here and for the submit response.
                if (money.getError() == -1) {
                    sheqianmoney = money.getData();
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

    private void initListView() {
        products = new ArrayList<>();
        adapters = new ProductsAdapter(context, products);
        // In single mode, opening one row's swipe closes any other open row.
        adapters.setMode(SwipeItemMangerImpl.Mode.Single);
        mList.setAdapter(adapters);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The dialog edits this ProductUp object in place, so saved changes appear
                // directly in the shared list.
                ProductUp p = products.get(position);
                ChangeDialog dialog = new ChangeDialog(context, p, adapters);
                dialog.show();
            }
        });
    }

    @OnClick(R.id.total)
    public void clickTotalBtn() {
    }

    /**
     * An empty list only shows a toast. Otherwise the payment dialog opens, and its confirm button
     * performs the submission.
     */
    @OnClick(R.id.submitBtn)
    public void clickSubmitBtn() {
        if (products.size() == 0) {
            showToast("您还没有添加要退货的产品!");
        } else {
            InputDialogview dialogview = new InputDialogview();
            dialogview.show();
        }

    }

    /**
     * Sends company id, payment method id, user id, shop id, remark and the JSON of the product
     * list. Remark is final because the success callback puts it into the print intent.
     */
    private void submitReturnGoods(ArrayList<ProductUp> pros, int moneypaytype, final String Remark) {
        //退货提交

        NetApi.returnGoods(context, SDApp.getUser_2().getCompanyId(), moneypaytype, SDApp.getUserId_2(), mShop.getId(), Remark, JsonUtil
                        .toJson(pros), new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        ResBean resBean = JsonUtil.fromJson(responseInfo.result, ResBean.class);
                        if (resBean.getError() == -1) {
                            // Static flags that make both shop list activities reload after this
                            // return.
                            ShopListForPageActivity.needref = true;
                            ShopListNewActivity.needref = true;
                            showToast(resBean.getMsg());
                            // The print screen gets the server's order id, fixed type 2 and
                            // addtype 6, the displayed total text and the current time.
                            Intent intent = new Intent(context, PrinterActivity.class);
                            intent.putExtra("orderId", resBean.getId());
                            intent.putExtra("type", 2);
                            intent.putExtra("money", mTotal.getText().toString());
                            intent.putExtra("time", TimeUtils.getCurrentTimeInString("yyyy-MM-dd HH:mm:ss"));
                            intent.putExtra("addtype", 6);
                            intent.putExtra("remark", Remark);
                            startActivity(intent);
                            // The host activity finishes right after the print screen starts, so
                            // the user does not come back to the submitted list.
                            getActivity().finish();
                        } else {
                            showToast(resBean.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Restores the button that InputDialogview.save disabled and relabelled.
                        mSubmitBtn.setEnabled(true);
                        mSubmitBtn.setText("提交");
                    }

                    @Override
                    public void onFailure(HttpException error) {
                        // Also restores the button here, so it comes back whether or not onFinish
                        // runs on failure, and then shows the error text.
                        mSubmitBtn.setEnabled(true);
                        mSubmitBtn.setText("提交");
                        showToast(error.errorMsg);
                    }
                }

        );

    }


    @OnClick(R.id.addBtn)
    public void clickAddBtn() {
        // The current rows go along so the selection screen can see them; type 3 and the shop id
        // and object go with them. The picked items come back through onActivityResult with
        // REQUEST_CODE_SELECT.
        Intent intent = new Intent(context, ReturnGoodsSelectNewActivity.class);
        intent.putExtra("pros", products);
        Bundle bundle = new Bundle();
        // Created lazily so the bundle never carries a null list.
        if (ProUnitlist == null) {
            ProUnitlist = new ArrayList<ProUnitBean>();
        }
        bundle.putSerializable("ProUnitlist", ProUnitlist);
        intent.putExtra("bundle", bundle);
        intent.putExtra("type", 3);
        intent.putExtra("mshop", mShop.getId());//门店ID
        intent.putExtra("shop", mShop);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    /**
     * Binds each ProductUp to a swipeable row that shows name, price, batch, quantity with unit,
     * and the row total, with a delete action revealed by swiping.
     */
    class ProductsAdapter extends BaseSwipeListAdapter<ProductsAdapter.ViewHolder> {

        public ProductsAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            // Id of the SwipeLayout inside each row, used by the swipe manager to track open rows.
            return R.id.swipe;
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_return_goods;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, View convertview, final int position) {
            ProductUp pro = (ProductUp) datas.get(position);
            holder.mName.setText(pro.getGoods_name());
            holder.mSpec.setText(pro.getGoods_spec());
            holder.mSpec.setVisibility(View.GONE);
            holder.mPrice.setText(pro.getSingleprice());
            holder.batch.setVisibility(View.VISIBLE);
            holder.batch.setText(pro.getGoods_batch());
            String number = pro.getNumber();
            // Only an exact ".0" ending is removed: "3.0" with unit "x" shows "3x", while "2.5"
            // shows "2.5x" and "3.00" stays "3.00x" because its tail is ".00".
            if (number.contains(".")) {
                if (number.substring(number.indexOf("."), number.length()).equals(".0")) {
                    holder.mNum.setText(number.substring(0, number.indexOf(".")) + pro.getUnit_name());
                } else {
                    holder.mNum.setText(pro.getNumber() + pro.getUnit_name());
                }
            } else {
                holder.mNum.setText(pro.getNumber() + pro.getUnit_name());
            }
            // Row totals are formatted with two decimals, e.g. 3 × 0.1 gives "0.30".
            holder.mTotal.setText("" + df.format(Double.parseDouble(pro.getNumber()) * Double.parseDouble(pro.getSingleprice())));
            // Delete closes the swipe, removes the item at the bound position from the shared
            // list, redraws, and recomputes the total.
            holder.mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.mSwipe.close();
                    products.remove(position);
                    notifyDataSetChanged();
                    inittotal();
                }
            });
        }

        class ViewHolder extends BaseSwipeListAdapter.ViewHolder {

            @InjectView(R.id.swipe)
            SwipeLayout mSwipe;
            @InjectView(R.id.name)
            TextView mName;
            @InjectView(R.id.spec)
            TextView mSpec;
            @InjectView(R.id.price)
            TextView mPrice;
            @InjectView(R.id.num)
            TextView mNum;
            @InjectView(R.id.delete)
            TextView mDelete;
            @InjectView(R.id.batch)
            TextView batch;
            @InjectView(R.id.total)
            TextView mTotal;

            public ViewHolder(View view) {
                super(view);
                // When a row's swipe opens, its delete button plays a Tada animation lasting 500
                // ms after a 100 ms delay.
                mSwipe.addSwipeListener(new SimpleSwipeListener() {
                    @Override
                    public void onOpen(SwipeLayout layout) {
                        YoYo.with(Techniques.Tada).duration(500).delay(100).playOn(layout.findViewById(R.id.delete));
                    }
                });

            }
        }

    }

    /**
     * Modal editor for one row. It shows quantity, unit choice and price, and on confirm writes
     * them back to the given ProductUp and refreshes the list and total.
     */
    class ChangeDialog implements View.OnClickListener {

        Context context;
        View view;
        Dialog dialog;
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.price)
        EditText mPrice;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.basePrice)
        TextView mBasePrice;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.contentRoot)
        LinearLayout mContentRoot;
        @InjectView(R.id.stock)
        TextView mStock;
        @InjectView(R.id.mprice_ll)
        RelativeLayout mprice_ll;

        ProductUp product;
        ProductsAdapter adapter;

        /**
         * Chosen unit: 1 is the small unit and 2 the big unit. Each branch of init sets it, so
         * after construction it is 1 or 2.
         */
        private int flag = 0;
        int type;

        public ChangeDialog(Context context, ProductUp product, ProductsAdapter adapter) {
            this.context = context;
            view = LayoutInflater.from(context).inflate(R.layout.dialog_product_input, null);
            ButterKnife.inject(this, view);
            // Not cancelable, so only the sure and cancel buttons close it.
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
            mPrice.setFocusable(true);
            mName.setText(product.getGoods_name() + "\n");
            // Jin and gram quantities accept decimals; every other unit accepts whole numbers
            // only.
            if (product.getGoods_unit_s().equals("斤") || product.getGoods_unit_s().equals("克")) {
                mNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                mNum.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Cuts input to two decimals: "1.234" has the dot at 1, and 1 + 3 < 5, so
                        // it becomes "1.23" with the cursor at the end. The setText call runs this
                        // watcher again, and it stops there because the text is now short enough.
                        String getstring = s.toString();
                        if (getstring.contains(".")) {
                            int getpos = getstring.indexOf(".");
                            if (getpos + 3 < getstring.length()) {
                                getstring = getstring.substring(0, getpos + 3);
                                mNum.setText(getstring);
                                mNum.setSelection(getstring.length());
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
            // Same ".0" trimming as the list rows, so "4.0" opens as "4" while "4.5" stays.
            String s = product.getNumber();
            if (s.contains(".")) {
                if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                    mNum.setText(s.substring(0, s.indexOf(".")));
                } else {
                    mNum.setText("" + product.getNumber());
                }
            } else {
                mNum.setText("" + product.getNumber());
            }
            // Price starts empty and each unit branch below fills it in.
            mPrice.setText("");
            mContentRoot.setVisibility(View.GONE);
            mStock.setVisibility(View.GONE);
            // The label shows the returnable-quantity description and the pack size.
            mBasePrice.setText("可退数量：" + product.getKetui_des() + "    包装量：" + product.getGoods_convert_b());
            // Only one unit is offered when the product is not detachable ("0") or both unit names
            // match. A single untagged big-unit button is added, flag is 2, and no change listener
            // is set.
            if (product.getDetachable().equals("0") || product.getGoods_unit_b()
                    .equals(product.getGoods_unit_s())) {
                //不允许拆零
                RadioButton tempButton = new RadioButton(context);
                addButton(tempButton, product.getGoods_unit_b());
                tempButton.setChecked(true);
                tempButton.setTextColor(0xFFFFFFFF);
                flag = 2;
                mPrice.setText(product.getSingleprice());
            } else {
                // Tags 1 (small) and 2 (big) are read by the change listener to pick flag and
                // price.
                RadioButton tempButton = new RadioButton(context);
                addButton(tempButton, product.getGoods_unit_s());
                tempButton.setTag(1);
                RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1, product.getGoods_unit_b());
                tempButton1.setTag(2);
                // Preselects by the product's saved unit: null or "1" means small, anything else
                // means big. Both cases show the saved single price.
                if (product.getGoods_unit() == null || product.getGoods_unit().equals("1")) {
                    tempButton.setChecked(true);
                    tempButton.setTextColor(0xFFFFFFFF);
                    mPrice.setText(product.getSingleprice());
                    flag = 1;
                } else {
                    tempButton1.setChecked(true);
                    tempButton1.setTextColor(0xFFFFFFFF);
                    mPrice.setText(product.getSingleprice());
                    flag = 2;
                }
                mUnitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // The checked button's text turns white and all others turn black.
                        RadioButton tempButton = (RadioButton) group.findViewById(checkedId);
                        int tags = (int) tempButton.getTag();
                        for (int i = 0; i < group.getChildCount(); i++) {
                            ((RadioButton) group.getChildAt(i)).setTextColor(0xFF000000);
                        }
                        tempButton.setTextColor(0xFFFFFFFF);
                        // Returning to the unit the product was saved in shows its saved single
                        // price. The other unit shows the catalog sale price for that unit. E.g.
                        // saved as "1" at 5.00: tapping big shows the big sale price, and tapping
                        // small shows 5.00 again.
                        switch (tags) {
                            case 1:
                                flag = 1;
                                if ("1".equals(product.getGoods_unit())) {
                                    mPrice.setText(product.getSingleprice());
                                } else {
                                    mPrice.setText(product.getGoods_sale_price_s());
                                }
                                break;
                            case 2:
                                flag = 2;
                                if ("2".equals(product.getGoods_unit())) {
                                    mPrice.setText(product.getSingleprice());
                                } else {
                                    mPrice.setText(product.getGoods_sale_price_b());
                                }
                                break;
                        }
                    }
                });

            }
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
        }

        /**
         * Adds a 70×30 dp unit button with a 10 dp left margin and 6 px on the other sides. The
         * background drawable shows its state.
         */
        private void addButton(RadioButton tempButton, String goods_unit) {
            RadioGroup.LayoutParams lpn = new RadioGroup.LayoutParams(

                    SizeUtil.dpToPx(context, 70), SizeUtil.dpToPx(context, 30));
            lpn.setMargins(SizeUtil.dpToPx(context, 10), 6, 6, 6);
            tempButton.setGravity(Gravity.CENTER);
            tempButton.setBackgroundResource(R.drawable.product_dialog_unit_checkbox);
            // A ColorDrawable with no color is transparent, which hides the radio circle.
            tempButton.setButtonDrawable(new ColorDrawable());
            tempButton.setText(goods_unit);
            tempButton.setTextSize(16);
            tempButton.setTextColor(0xFF000000);
            mUnitGroup.addView(tempButton, lpn);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                // An empty quantity or price closes the dialog without changing the product.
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
         * Validates that the quantity is above zero and within the returnable amount for the
         * chosen unit. Only then does it store unit name, unit code, quantity text and price text
         * on the product.
         */
        void save() {

            // Text such as "." that is not a number is treated as zero; the input type limits
            // but does not rule out such text.
            double num;
            try {
                num = Double.parseDouble(mNum.getText().toString());
            } catch (NumberFormatException e) {
                num = 0;
            }
            if (num <= 0) {
                Toast.makeText(context, "数量不能为0", Toast.LENGTH_LONG).show();
            } else {
                // The big unit is checked against ketui_b and the small unit against ketui_s. E.g.
                // ketui_b "2" with 3 entered in the big unit shows a toast and returns, leaving
                // the dialog open.
                if (flag == 2) {
                    //选择大单位时按大单位可退数量校验
                    if (Double.parseDouble(mNum.getText().toString()) > Double
                            .parseDouble(product.getKetui_b())) {
                        showToast("超出可退数量");
                        return;
                    }
                } else {
                    if (Double.parseDouble(mNum.getText().toString()) > Double
                            .parseDouble(product.getKetui_s())) {
                        showToast("超出可退数量");
                        return;
                    }
                }


                // Storing unit code "1" or "2" lets the next dialog preselect this unit and pick
                // the matching price.
                if (flag == 1) {
                    product.setUnit_name(product.getGoods_unit_s());
                    product.setGoods_unit("1");
                } else if (flag == 2) {
                    product.setUnit_name(product.getGoods_unit_b());
                    product.setGoods_unit("2");
                }
                // The raw text is stored, e.g. "1.50". Rows show it as is unless it ends exactly
                // in ".0".
                product.setNumber(mNum.getText().toString());
                product.setSingleprice(mPrice.getText().toString());
                // The total is rebuilt before the rows redraw; both read the same updated product.
                inittotal();
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }


        }

        void show() {
            dialog.show();
        }
    }

    /**
     * The home/up item finishes the host activity; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                b = true;
                break;
            default:
                b = super.onOptionsItemSelected(item);
                break;
        }
        return b;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT:
                    // Products picked in the selection activity. This branch runs only for
                    // RESULT_OK, and data is expected to carry "pros".
                    ArrayList<ProductUp> temp = data.getParcelableArrayListExtra("pros");
                    //删除重复产品
                    for (ProductUp pro : temp) {
                        if (products != null && products.size() > 0) {
                            for (int j = 0; j < products.size(); j++) {
                                // Treats an item as a duplicate when goods id, batch, small price
                                // and big price all match. Each matching existing row is removed
                                // so the new pick replaces it rather than adding a second row.
                                if (products.get(j).getGoods_id().equals(pro.getGoods_id()) && (products.get(j)
                                        .getGoods_batch().equals(pro.getGoods_batch())) && (products.get(j)
                                        .getPrice_s().equals(pro.getPrice_s())) && (products.get(j)
                                        .getPrice_b().equals(pro.getPrice_b()))) {
                                    total -= Double.parseDouble(products.get(j).getNumber()) * Double.parseDouble(products
                                            .get(j).getSingleprice());
                                    products.remove(products.get(j));
                                }
                            }
                        }
                        total += Double.parseDouble(pro.getSingleprice()) * Double.parseDouble(pro.getNumber());
                    }


                    // New items are appended after the removals, so a replaced product moves to
                    // the end of the list.
                    products.addAll(temp);
                    // Rebuilds the total from scratch, which replaces the running adjustments made
                    // in the loop above.
                    inittotal();
                    adapters.notifyDataSetChanged();
                    // Fetches the owed amount again so the next payment dialog shows a current
                    // figure.
                    getMoney();
                    break;
            }

        }
        // The superclass receives every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sums singleprice × number over all rows and shows the result. E.g. rows 2 × 3.5 and 1 × 0.25
     * give 7.25, shown as "7.25".
     */
    private void inittotal() {
        total = 0;
        for (int i = 0; i < products.size(); i++) {
            total += Double.parseDouble(products.get(i).getSingleprice()) * Double.parseDouble(products.get(i)
                    .getNumber());
        }
        mTotal.setText("" + df.format(total));
    }


    /**
     * Submit response: error -1 means success, msg is shown in a toast either way, and id is the
     * new order id passed to printing.
     */
    static class ResBean {

        private int error;

        private DataEntity data;
        private String msg;
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setError(int error) {
            this.error = error;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(DataEntity data) {
            this.data = data;
        }

        public int getError() {
            return error;
        }

        public String getMsg() {
            return msg;
        }

        public DataEntity getData() {
            return data;
        }

        public static class DataEntity {
            private String return_code;

            public void setReturn_code(String return_code) {
                this.return_code = return_code;
            }

            public String getReturn_code() {
                return return_code;
            }
        }
    }

    /**
     * Payment dialog offering cash (id 1) or offsetting the shop's debt (id 2), with the first
     * option selected by default. Confirming submits all products with the chosen id and the typed
     * remark.
     */
    class InputDialogview implements View.OnClickListener {
        /**
         * A field initializer runs before the constructor body, so the view exists when
         * ButterKnife injects into it.
         */
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_product_shoukuannew, null);

        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.money)
        EditText mMoney;
        Dialog dialog;
        public String money;
        public String content;
        @InjectView(R.id.linemoney)
        LinearLayout linemoney;
        @InjectView(R.id.list)
        ListView mList;


        ArrayList<OrderWay> orderWays;
        SparseBooleanArray states;
        ChoiceAdapter adapter;
        public OrderWay orderWay;


        public InputDialogview() {
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context)
                    .setView(view)
                    .setCancelable(false)
                    .create();
            DecimalFormat df = new DecimalFormat("###.00");
            // The amount row is hidden, so only the remark and the payment method are collected.
            linemoney.setVisibility(View.GONE);
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            orderWays = new ArrayList<>();
            OrderWay way1 = new OrderWay(1, "现金支付");
            // The label is built once, from the amount held when Submit is pressed; a fetch that
            // finishes later does not change an open dialog.
            OrderWay way3 = new OrderWay(2, "冲抵欠款(" + sheqianmoney + "元)");

            orderWays.add(way1);
            orderWays.add(way3);
            mMoney.setFocusable(true);
            orderWay = way1;
            // Maps position to checked state. Only position 0 starts true, matching orderWay =
            // way1; positions without an entry read as false.
            states = new SparseBooleanArray(1);
            states.append(0, true);
            adapter = new ChoiceAdapter(context, orderWays, states);
            mList.setAdapter(adapter);
            mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Keeps a single choice: only the tapped position is set true, then the rows
                    // redraw and the matching OrderWay is remembered.
                    for (int i = 0; i < orderWays.size(); i++) {
                        if (i == position) {
                            states.put(i, true);
                        } else {
                            states.put(i, false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    orderWay = orderWays.get(position);

                }
            });

        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                save();
            } else if (v.getId() == R.id.cancelBtn) {
                // Cancel re-enables the submit button, which save would otherwise leave disabled
                // until the request ends.
                dialog.dismiss();
                mSubmitBtn.setFocusable(true);
                mSubmitBtn.setEnabled(true);
            }
        }


        /**
         * Disables and relabels the submit button before the request, so it cannot be pressed
         * again until the callback restores it. The dialog closes immediately without waiting for
         * the response.
         */
        void save() {
            content = mContent.getText().toString();

            mSubmitBtn.setEnabled(false);
            mSubmitBtn.setText("提交中...");
            submitReturnGoods(products, orderWay.getId(), content);
            dialog.dismiss();
        }


        void show() {
            dialog.show();
        }


        /**
         * Payment option whose id is sent to submitReturnGoods as the payment type.
         */
        class OrderWay {
            public OrderWay(int id, String name) {
                this.id = id;
                this.name = name;
            }

            int id;
            String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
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
         * Draws each OrderWay with a radio button. The checked array is shared with the dialog, so
         * updating it and calling notifyDataSetChanged moves the selection.
         */
        class ChoiceAdapter extends BaseListAdapter<ChoiceAdapter.ViewHolder> {
            SparseBooleanArray checked;

            public ChoiceAdapter(Context context, List datas, SparseBooleanArray checked) {
                super(context, datas);
                this.checked = checked;
            }

            @Override
            public int getConvertViewLayoutResourceId() {
                return R.layout.item_choice;
            }

            @Override
            public ViewHolder onCreatViewHolder(View view) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
                OrderWay data = (OrderWay) datas.get(position);
                holder.mName.setText(data.getName());
                // SparseBooleanArray.get returns false for positions with no entry.
                holder.mCheck.setChecked(checked.get(position));
            }

            class ViewHolder extends BaseListAdapter.ViewHolder {


                @InjectView(R.id.name)
                TextView mName;
                @InjectView(R.id.checkBtn)
                RadioButton mCheck;

                public ViewHolder(View view) {
                    super(view);
                }
            }
        }

    }

    /**
     * Owed-amount response: error -1 means success, and data holds the amount as text.
     */
    static class Money {

        private int error;
        private String data;
        private String msg;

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

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }

}
