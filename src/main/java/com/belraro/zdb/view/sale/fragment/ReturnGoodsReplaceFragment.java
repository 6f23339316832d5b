/*
 * Builds a goods-exchange order for one shop. The user assembles a list of goods taken back and a
 * list of goods handed out in their place, edits each line's quantity, unit and price, picks a
 * batch for every handed-out line, and submits both lists with a payment choice. The ArrayLists
 * products and products_replace are shared state: selection results, ChangeDialog, BatchDialog,
 * ReplaceTp and the row delete buttons change them in place, then refresh the adapter and call
 * initPricre, which recomputes the difference shown in the three total views and kept in money.
 * Submission runs clickSubmitBtn, then InputDialogview, then submitReturnGoods, which posts
 * JsonUtil snapshots of both lists and, on success, opens the print screen and closes the host
 * activity.
 */
package com.belraro.zdb.view.sale.fragment;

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
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import com.belraro.zdb.bean.CxpBean;
import com.belraro.zdb.bean.ProductUp;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.print.PrinterRrPOrderActivity;
import com.belraro.zdb.util.Arith;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.SizeUtil;
import com.belraro.zdb.util.TimeUtils;
import com.belraro.zdb.view.sale.activity.ChenliePayInfoActivity;
import com.belraro.zdb.view.sale.activity.ReturnGoodsSelectNewActivity;
import com.belraro.zdb.view.sale.activity.ShopListForPageActivity;
import com.belraro.zdb.view.sale.activity.ShopListNewActivity;
import com.belraro.zdb.view.sale.view.ListViewForScrollView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 退货调货
 */
public class ReturnGoodsReplaceFragment extends BaseFragment {
    /**
     * Used by both add buttons. onActivityResult tells the two kinds of result apart by the "type"
     * extra in the returned Intent, not by this code.
     */
    public static final int REQUEST_CODE_SELECT = 1;
    @InjectView(R.id.shopName)
    TextView mShopName;
    @InjectView(R.id.addBtn)
    Button mAddBtn;
    @InjectView(R.id.addBtn_replace)
    Button mAddBtn_replace;
    @InjectView(R.id.addBtn_replace_tp)
    Button mAddBtn_replace_tp;
    @InjectView(R.id.list)
    ListViewForScrollView mList;
    @InjectView(R.id.list_replace)
    ListViewForScrollView mList_replace;
    @InjectView(R.id.tv_chajia)
    TextView mTv_chajia;
    @InjectView(R.id.tv_yingshou)
    TextView mTv_yingshou;
    @InjectView(R.id.tv_yingtui)
    TextView mTv_yingtui;
    @InjectView(R.id.submitBtn)
    Button mSubmitBtn;
    @InjectView(R.id.batch)
    TextView mBatch;
    @InjectView(R.id.spec)
    TextView spec;
    /**
     * Set to true by ReplaceTp. Inside ChangeDialog a field with the same name shadows this one,
     * so the dialog's promotion checks never read it.
     */
    private boolean isSame = false;
    private Shop mShop;
    private Context context;
    /**
     * Goods taken back from the shop, shown by adapters with type 1. Their quantities are checked
     * against the returnable amounts in ChangeDialog.save, and their summed number times price
     * forms the returned total in initPricre.
     */
    private ArrayList<ProductUp> products;
    private ProductsAdapter adapters;
    /**
     * Goods handed out in exchange, shown by adapters_replace with type 2. Their totals apply
     * promotion rules, their quantities are checked against stock, and each line must carry a
     * batch before submit.
     */
    private ArrayList<ProductUp> products_replace;
    private ProductsAdapter adapters_replace;
    /**
     * Two-decimal formatter used for every price and total on screen; for example 3.5 becomes
     * "3.50" and 12 becomes "12.00".
     */
    DecimalFormat df;
    /**
     * Snapshots of products_replace and products taken in clickSubmitBtn and serialized by
     * submitReturnGoods. They hold the same ProductUp objects as the live lists, because addAll
     * copies references only.
     */
    ArrayList<ProductUp> replist;
    ArrayList<ProductUp> retlist;
    /**
     * Signed price difference written by initPricre. It carries a leading minus when the returned
     * goods are worth more, as in "-20.00", and is a plain amount otherwise. It is passed to the
     * print screen on success.
     */
    String money;

    /**
     * Packs the arguments into a Bundle so they survive fragment recreation. Of these, onCreate
     * reads only "shop".
     */
    public static ReturnGoodsReplaceFragment newInstance(String title, Shop shop, int type) {
        ReturnGoodsReplaceFragment fragment = new ReturnGoodsReplaceFragment();
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putParcelable("shop", shop);
        b.putInt("type", type);
        fragment.setArguments(b);
        return fragment;
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_return_goods_replace;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        df= new DecimalFormat("###0.00");

        // Requires the fragment to be built through newInstance. Without arguments, getArguments
        // returns null and this line throws.
        mShop = (Shop) getArguments().getParcelable("shop");
        context = getActivity();
        retlist=new ArrayList<ProductUp>();
        replist=new ArrayList<ProductUp>();
    }

    /**
     * Fills the header views and sets the three totals to "0.0" until initPricre first runs. It
     * relies on mShop and context, which onCreate assigns.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mShopName.setText(mShop.getName());
        mShopName.setVisibility(View.GONE);

        spec.setVisibility(View.GONE);
        mShopName.setFocusable(false);
        mTv_chajia.setText("0.0");
        mTv_yingshou.setText("0.0");
        mTv_yingtui.setText("0.0");

        mBatch.setVisibility(View.VISIBLE);

        // The product lists and their adapters are created only here, so every later handler
        // assumes this has run.
        initListView();
    }

    /**
     * Gives each list its own ProductsAdapter. The adapter type, 1 or 2, later decides which list
     * a row's delete button removes from and whether the row total uses promotion rules. Tapping a
     * return row always opens ChangeDialog with from 1. Tapping a replacement row opens
     * ChangeDialog with from 2, or BatchDialog for rows that ReplaceTp built.
     */
    private void initListView() {
        products = new ArrayList<>();
        adapters = new ProductsAdapter(context, products, 1);
        // Single mode keeps at most one row swiped open at a time.
        adapters.setMode(SwipeItemMangerImpl.Mode.Single);
        mList.setAdapter(adapters);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // isStock is false. For from 2 dialogs this keeps the stock check in save; for
                // from 1 the flag has no effect.
                ChangeDialog dialog = new ChangeDialog(context, products.get(position), 1, adapters,false);
                dialog.show();
            }
        });

        products_replace = new ArrayList<>();
        adapters_replace = new ProductsAdapter(context, products_replace, 2);
        adapters_replace.setMode(SwipeItemMangerImpl.Mode.Single);
        mList_replace.setAdapter(adapters_replace);
        mList_replace.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getTongpin must be non-null on every replacement row, or this comparison throws.
                // Rows marked "1" were merged by ReplaceTp, so only their batch can be chosen;
                // their quantity and price come from the return list.
                if (!products_replace.get(position).getTongpin().equals("1")) {
                    ChangeDialog dialog = new ChangeDialog(context, products_replace.get(position), 2, adapters_replace, false);
                    dialog.show();
                }else {
                    BatchDialog dialog = new BatchDialog(context,products_replace.get(position),adapters_replace);
                    dialog.show();
                }
            }
        });
    }


    /**
     * Replaces the whole replacement list with one merged line per distinct goods id and unit
     * price found in the return list. Lines are matched on goods_id and singleprice. Quantities in
     * the same unit are summed, and quantities in the other unit are converted first. Each merged
     * line is a new ProductUp, so later edits to it do not touch the return line it came from.
     */
    @OnClick(R.id.addBtn_replace_tp)
    public void ReplaceTp(){
        // Because the list is cleared first, any replacement lines added earlier by hand are
        // discarded.
        products_replace.clear();
        ArrayList<ProductUp> l=new ArrayList<ProductUp>();
        for(ProductUp p:products){
            boolean ishave=false;
            // l never holds two entries with the same goods id and price, because an entry is
            // added only when no match is found. At most one entry can match here.
            for(int i=0;i<l.size();i++){
                if(p.getGoods_id().equals(l.get(i).getGoods_id())){
                    if(p.getSingleprice().equals(l.get(i).getSingleprice())){
                        ishave=true;
                        if(p.getUnit_name().equals(l.get(i).getUnit_name())){
                            // Summing as doubles produces strings such as "3.0". The adapter and
                            // ChangeDialog strip a trailing ".0" for display.
                            Double d=Double.parseDouble(p.getNumber())+Double.parseDouble(l.get(i).getNumber());
                            l.get(i).setNumber(""+d);
                        }else{
                            // The merged entry is in the other unit here. If the incoming line is
                            // in the small unit, its number is divided by the pack size before
                            // adding: with goods_convert_b 12, six small units add 0.5 to a merged
                            // 2, giving "2.5". Otherwise the number is multiplied by the pack
                            // size.
                            if(p.getUnit_name().equals(p.getGoods_unit_s())){
                                Double d=Double.parseDouble(""+Double.parseDouble(p.getNumber())/Double.parseDouble(p.getGoods_convert_b()))
                                        +Double.parseDouble(l.get(i).getNumber());
                                l.get(i).setNumber(""+d);
                            }else{
                                Double d=Double.parseDouble(""+Double.parseDouble(p.getNumber())*Double.parseDouble(p.getGoods_convert_b()))
                                        +Double.parseDouble(l.get(i).getNumber());
                                l.get(i).setNumber(""+d);
                            }
                        }
                    }
                }
            }
            if(!ishave){
                // Copies every field that the adapter, ChangeDialog and initPricre read. This
                // includes the promotion list, so initPricre applies the same activity rules to
                // the merged line.
                ProductUp np=new ProductUp();
                np.setGoods_id(p.getGoods_id());
                np.setSingleprice(p.getSingleprice());
                np.setUnit_name(p.getUnit_name());
                np.setNumber(""+p.getNumber());
                np.setGoods_name(p.getGoods_name());
                np.setGoods_spec(p.getGoods_spec());
                np.setActivity(p.getActivity());

                np.setGoods_unit(p.getGoods_unit());
                np.setGoods_unit_s(p.getGoods_unit_s());
                np.setGoods_unit_b(p.getGoods_unit_b());
                np.setGoods_convert_b(p.getGoods_convert_b());
                np.setGoods_base_price_s(p.getGoods_base_price_s());
                np.setGoods_base_price_b(p.getGoods_base_price_b());

                np.setDetachable(p.getDetachable());
                np.setStock_b(p.getStock_b());
                np.setStock_s(p.getStock_s());
                np.setStock_des(p.getStock_des());

                np.setGoods_sale_price_s(p.getGoods_sale_price_s());
                np.setGoods_sale_price_b(p.getGoods_sale_price_b());

                // "1" marks the line as merged: tapping it opens BatchDialog, and ChangeDialog
                // locks its fields. The empty batch makes clickSubmitBtn refuse to submit until a
                // batch is chosen. selected 0 makes the batch spinner start on its placeholder
                // entry.
                np.setTongpin("1");
                np.setCuxiao(p.getCuxiao());

                np.setGoods_batch("");
                np.setSelected(0);

                l.add(np);
            }
        }
        // Records that the replacement list was built by merging.
        isSame=true;
        products_replace.addAll(l);
        adapters_replace.notifyDataSetChanged();
        // Recomputes the difference because the replacement list was rebuilt.
        initPricre();
    }

    /**
     * 提交
     */
    @OnClick(R.id.submitBtn)
    public void clickSubmitBtn() {
        // Both lists must be non-empty, and both checks show the same prompt.
        if (products_replace.size() == 0) {
            showToast("请添加要调换的产品!");
        }  else if (products.size() == 0) {
            showToast("请添加要调换的产品!");
        } else {
            boolean isHave=false;
            // Every replacement line needs a non-null, non-empty batch. Return lines are not
            // checked.
            for(int i=0;i<products_replace.size();i++) {
                if(products_replace.get(i).getGoods_batch()==null||products_replace.get(i).getGoods_batch().equals("")){
                    isHave=true;
                }
            }
            if(isHave){
                showToast("还有商品未选择批号");
            }else {
                // The snapshots are rebuilt on every attempt, so a cancelled dialog followed by
                // more edits submits the current lists.
                replist.clear();
                retlist.clear();
                replist.addAll(products_replace);
                retlist.addAll(products);
                // The button is disabled before the payment dialog opens. The dialog's cancel, or
                // the request callbacks, enable it again.
                mSubmitBtn.setEnabled(false);
                mSubmitBtn.setText("提交中...");
                InputDialogview dialogview=new InputDialogview();
                dialogview.show();
            }
        }
    }


    /**
     * type is the chosen payment way id and text is the remark. The shop id, the return snapshot
     * and the replacement snapshot go to NetApi.replaceGoods in that order. retlist and replist
     * must already be filled by clickSubmitBtn.
     */
    private void submitReturnGoods(int type, String text) {
        NetApi.replaceGoods(context, SDApp.getCompanyId(), SDApp.getUserId_2(), mShop.getId(), "" + type, text, JsonUtil.toJson(retlist), JsonUtil.toJson(replist),
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        ResultBean resultBean = JsonUtil.fromJson(responseInfo.result, ResultBean.class);
                        // getRes reads the response's error field. Here -1 is the success code;
                        // any other value shows the server message and leaves the screen open.
                        if (resultBean.getRes() == -1) {
                            // Static flags read by the two shop-list screens are raised before
                            // this screen is left.
                            ShopListForPageActivity.needref=true;
                            ShopListNewActivity.needref=true;

                            showToast("" + resultBean.getMsg());
                            // The print screen receives the new order id, the shop, the signed
                            // difference from initPricre and the current time. The host activity
                            // is then finished, so the user does not come back to this screen.
                            Intent intent=new Intent(context, PrinterRrPOrderActivity.class);
                            intent.putExtra("orderId",""+resultBean.getId());
                            intent.putExtra("shopid",mShop.getId());
                            intent.putExtra("money",money);
                            intent.putExtra("time", TimeUtils.getCurrentTimeInString("yyyy-MM-dd HH:mm:ss"));
                            startActivity(intent);
                            getActivity().finish();

                        } else {
                            showToast(resultBean.getMsg());
                        }
                    }

                    // Runs when the request ends and restores the button that clickSubmitBtn and
                    // InputDialogview.save disabled.
                    @Override
                    public void onFinish() {
                        mSubmitBtn.setEnabled(true);
                        mSubmitBtn.setText("提交");
                    }

                    @Override
                    public void onFailure(HttpException error) {
                        showToast(error.errorMsg);
                        mSubmitBtn.setEnabled(true);
                        mSubmitBtn.setText("提交");
                    }
                }

        );
    }

    /**
     * 选择产品
     */
    @OnClick(R.id.addBtn)
    public void clickAddBtn() {
        // Opens the selector in mode 4 for return goods, passing the current return lines as
        // "pros" and the shop id. The result comes back in onActivityResult with type 4.
        Intent intent = new Intent(context, ReturnGoodsSelectNewActivity.class);
        intent.putExtra("type", 4);
        intent.putExtra("mshop", mShop.getId());
        intent.putExtra("pros", products);
        Bundle bundle = new Bundle();
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }
    @OnClick(R.id.addBtn_replace)
    public void clickAddBtnReplace() {
        // Opens the selector in mode 2 for replacement goods, passing the current replacement
        // lines and the shop parcel. Any result whose type is not 4 is merged into
        // products_replace.
        Intent intent = new Intent(context, ReturnGoodsSelectNewActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("shop", mShop);
        intent.putExtra("pros", products_replace);
        Bundle bundle = new Bundle();
        intent.putExtra("bundle", bundle);

        intent.putExtra("mshop", mShop.getId());
        intent.putExtra("shop", mShop);

        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    /**
     * The toolbar home button closes the host activity. Other items go to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                getActivity().finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results for REQUEST_CODE_SELECT are handled. The returned "type" extra
        // defaults to 0 and picks the list: 4 means return goods, and any other value means
        // replacement goods.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SELECT) {
            int type=0;
            if(data!=null){
                type = data.getIntExtra("type", 0);
            }
            if (type == 4) {
                // Each returned line replaces existing lines with the same goods id and batch, and
                // then all returned lines are appended, so a re-selected product does not appear
                // twice. Existing lines must have a non-null batch for this comparison.
                ArrayList<ProductUp> temp = data.getParcelableArrayListExtra("pros");
                for (ProductUp pro : temp) {
                    if (products != null && products.size() > 0) {
                        for (int i = 0; i < products.size(); i++) {
                            if (products.get(i).getGoods_id().equals(pro.getGoods_id())) {
                                if (products.get(i).getGoods_batch().equals(pro.getGoods_batch()))
                                    products.remove(products.get(i));
                            }
                        }
                    }
                }
                products.addAll(temp);
                adapters.notifyDataSetChanged();
            } else {
                // Same merge as the branch above, applied to the replacement list.
                ArrayList<ProductUp> temp = data.getParcelableArrayListExtra("pros");
                for (ProductUp pro : temp) {
                    if (products_replace != null && products_replace.size() > 0) {
                        for (int i = 0; i < products_replace.size(); i++) {
                            if (products_replace.get(i).getGoods_id().equals(pro.getGoods_id())) {
                                if (products_replace.get(i).getGoods_batch().equals(pro.getGoods_batch()))
                                    products_replace.remove(products_replace.get(i));
                            }
                        }
                    }
                }
                products_replace.addAll(temp);
                adapters_replace.notifyDataSetChanged();
            }
            // Totals are recomputed whichever list changed.
            initPricre();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Computes the price difference between replacement and returned goods and writes it to the
     * three total views and to money. The returned total is number times unit price for each line.
     * For each replacement line, the promotion whose goods_unit matches the line's unit applies.
     * Type "3" subtracts act_offer_money once for each whole act_money reached: subtotal 250,
     * act_money 100 and offer 10 give floor 2 and a total of 230. Type "2" prices the line at
     * act_price. Any other type, or no matching promotion, uses number times unit price.
     */
    private void initPricre() {
        double total_yuan = 0;
        double total_now = 0;
        for (ProductUp p : products) {
            // Number and price are parsed from strings, so a line holding an unparsable value
            // throws NumberFormatException here.
            total_yuan += Arith.mul(Double.parseDouble(p.getNumber()), Double.parseDouble(p.getSingleprice()));
        }
        double text=0;
        for(ProductUp mode:products_replace){
            boolean ishave=false;
            if(mode.getActivity()!=null && mode.getActivity().size()>0){
                // When several promotions match the unit, each one overwrites text, so the last
                // match decides the line total.
                for(int i=0;i<mode.getActivity().size();i++){
                    if(mode.getActivity().get(i).getGoods_unit().equals(mode.getGoods_unit())){
                        ishave=true;
                        if("3".equals(mode.getActivity().get(i).getAct_type())){
                            text = Arith.mul(Double.parseDouble(mode.getNumber()), Double.parseDouble(mode.getSingleprice()));
                            if (text >= Double.parseDouble(mode.getActivity().get(i).getAct_money())) {
                                // The division is floored exactly, so a quotient such as 2.996
                                // counts as 2 steps.
                                Double nums = BigDecimal.valueOf(text).divide(BigDecimal.valueOf(Double.parseDouble(mode.getActivity().get(i).getAct_money())), 0, RoundingMode.FLOOR).doubleValue();
                                double floor = Math.floor(nums);
                                text -= Arith.mul(Double.parseDouble(mode.getActivity().get(i).getAct_offer_money()), floor);
                            }
                        }else if("2".equals(mode.getActivity().get(i).getAct_type())){
                            text = Arith.mul(Double.parseDouble(mode.getNumber()),Double.parseDouble(mode.getActivity().get(i).getAct_price()));
                        }else{
                            text = Arith.mul(Double.parseDouble(mode.getNumber()), Double.parseDouble(mode.getSingleprice()));
                        }
                    }
                }
                if(!ishave){
                    text = Arith.mul(Double.parseDouble(mode.getNumber()), Double.parseDouble(mode.getSingleprice()));
                }
            }else{
                text = Arith.mul(Double.parseDouble(mode.getNumber()), Double.parseDouble(mode.getSingleprice()));
            }
            total_now+=text;
        }

        // Equal totals fall to the else branch, giving 0.00 due and money "0.00". For example,
        // returned 120 against replacement 100 gives a difference of 20.00 shown as a refund, with
        // money "-20.00".
        if (total_yuan > total_now) {
            double chajia = total_yuan - total_now;
            mTv_chajia.setText("" + df.format(chajia));
            mTv_yingshou.setText("0.0");
            mTv_yingtui.setText("" + df.format(chajia));
            money = "-"+df.format(chajia);
        } else {
            double chajia = total_now - total_yuan;
            mTv_chajia.setText("" + df.format(chajia));
            mTv_yingshou.setText("" + df.format(chajia));
            mTv_yingtui.setText("0.0");
            money = ""+df.format(chajia);
        }
    }

    /**
     * Row adapter shared by both lists: type 1 rows are return lines and type 2 rows are
     * replacement lines. The type picks which fragment list the delete button removes from, and
     * whether the row total uses the same promotion rules as initPricre.
     */
    class ProductsAdapter extends BaseSwipeListAdapter<ProductsAdapter.ViewHolder> {
        int type;

        public ProductsAdapter(Context context, List datas, int type) {
            super(context, datas);
            this.type = type;
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.swipe;
        }

        public void setData(ArrayList<ProductUp> mList) {
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_return_goods;
        }

        @Override
        public ProductsAdapter.ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ProductsAdapter.ViewHolder holder, View convertview, final int position) {
            final ProductUp product = (ProductUp) datas.get(position);
            holder.mName.setText(product.getGoods_name());
            holder.mSpec.setVisibility(View.GONE);
            holder.mPrice.setText("" + df.format(Double.parseDouble(product.getSingleprice())));
            holder.mBatch.setVisibility(View.VISIBLE);
            // The batch text is set only when the line has a batch.
            if(product.getGoods_batch()!=null){
                holder.mBatch.setText(product.getGoods_batch());
            }
            // A trailing ".0" is dropped for display, so "3.0" shows as "3" followed by the unit
            // name, while "2.5" and "3.00" show unchanged.
            String number = product.getNumber();
            if (number.contains(".")) {
                if (number.substring(number.indexOf("."), number.length()).equals(".0")) {
                    holder.mNum.setText(number.substring(0, number.indexOf(".")) + product.getUnit_name());
                } else {
                    holder.mNum.setText(product.getNumber() + product.getUnit_name());
                }
            } else {
                holder.mNum.setText(product.getNumber() + product.getUnit_name());
            }

            // Replacement rows repeat initPricre's per-line promotion calculation, so each row
            // total matches that line's share of the replacement total. Return rows show plain
            // number times price.
            if (type == 2) {
                boolean ishave=false;
                Double text=0.0;
                if(product.getActivity()!=null && product.getActivity().size()>0){
                    for(int i=0;i<product.getActivity().size();i++){
                        if(product.getActivity().get(i).getGoods_unit().equals(product.getGoods_unit())){
                            ishave=true;

                            double num = Double.parseDouble(product.getNumber());
                            double price = Double.parseDouble(product.getSingleprice());

                            if ("3".equals(product.getActivity().get(i).getAct_type())) {
                                text = Arith.mul(num, price);
                                if (text >= Double.parseDouble(product.getActivity().get(i).getAct_money())) {
                                    Double nums = BigDecimal.valueOf(text).divide(BigDecimal.valueOf(Double.parseDouble(product.getActivity().get(i).getAct_money())), 0, RoundingMode.FLOOR).doubleValue();
                                    double floor = Math.floor(nums);
                                    text -= Arith.mul(Double.parseDouble(product.getActivity().get(i).getAct_offer_money()), floor);
                                }
                            } else if ("2".equals(product.getActivity().get(i).getAct_type())) {
                                text = Arith.mul(num, Double.parseDouble(product.getActivity().get(i).getAct_price()));
                            } else {
                                text = Arith.mul(num, price);
                            }
                        }
                    }
                    if(!ishave){
                        text = Arith.mul(Double.parseDouble(product.getNumber()), Double.parseDouble(product.getSingleprice()));
                    }
                }else{
                    text = Arith.mul(Double.parseDouble(product.getNumber()), Double.parseDouble(product.getSingleprice()));
                }
                holder.mTotal.setText(df.format(text));
            }else{
                holder.mTotal.setText("" + df.format(Arith.mul(Double.parseDouble(product.getNumber()), Double.parseDouble(product.getSingleprice()))));
            }

            // Removes by the position captured at bind time from the list chosen by type. The
            // swipe is closed first, and after removal the list refreshes and the totals are
            // recomputed.
            holder.mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.mSwipe.close();
                    if (type == 1) {
                        products.remove(position);
                    } else {
                        products_replace.remove(position);
                    }
                    notifyDataSetChanged();
                    initPricre();
                }
            });
        }

        class ViewHolder extends BaseSwipeListAdapter.ViewHolder {
            @InjectView(R.id.name)
            TextView mName;
            @InjectView(R.id.spec)
            TextView mSpec;
            @InjectView(R.id.price)
            TextView mPrice;
            @InjectView(R.id.num)
            TextView mNum;
            @InjectView(R.id.total)
            TextView mTotal;
            @InjectView(R.id.delete)
            TextView mDelete;
            @InjectView(R.id.swipe)
            SwipeLayout mSwipe;

            @InjectView(R.id.batch)
            TextView mBatch;

            public ViewHolder(View view) {
                super(view);
                // When a row is swiped open, the delete button plays a Tada animation for 500 ms
                // after a 100 ms delay.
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
     * 修改产品对话框
     */
    class ChangeDialog implements View.OnClickListener {

        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.stock)
        TextView mStock;
        @InjectView(R.id.basePrice)
        TextView mBasePrice;
        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.price)
        EditText mPrice;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.contentRoot)
        LinearLayout mContentRoot;
        @InjectView(R.id.mprice_ll)
        RelativeLayout mprice_ll;
        /**
         * Price of one small unit, derived in init from the big-unit base price divided by the
         * pack size: base price 60 with pack size 12 gives 5.0. It is used when at least a full
         * pack of small units is entered.
         */
        private Double price;
        int type;
        /**
         * Shadows the fragment field. true means the product has no promotions. The constructor
         * sets it to false when getActivity is non-empty, and only then do from 2 dialogs show
         * promotion text and base prices.
         */
        private boolean isSame=true;
        /**
         * Selected unit: 1 for small, 2 for big. init always sets 1 or 2, and save uses it to
         * choose the limit to check and the unit to write back.
         */
        private int flag=0;
        Context context;
        View view;
        Dialog dialog;
        ProductUp product;
        ProductsAdapter adapter;
        /**
         * 1 when editing a return line, 2 for a replacement line. It decides which limit save
         * checks, whether the price can be edited, and whether promotions apply.
         */
        private int from;
        ArrayList<CxpBean> prostocklist;
        /**
         * When true, save skips the stock check for replacement lines. The fragment always passes
         * false.
         */
        boolean isStock;
        /**
         * Builds a non-cancelable dialog around the inflated layout, injects the views, and lets
         * init fill them. The given ProductUp is edited in place, and the given adapter is
         * refreshed on save.
         */
        public ChangeDialog(Context context, ProductUp product, int from, ProductsAdapter adapter,boolean isStock) {
            this.context = context;
            view = LayoutInflater.from(context).inflate(R.layout.dialog_product_input, null);
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            this.product = product;
            this.adapter = adapter;
            this.from = from;
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            prostocklist = product.getActivity();
            if (prostocklist != null && prostocklist.size() > 0) {
                isSame = false;
            }
            this.isStock=isStock;

            init();
        }

        void init() {
            // Both goods_base_price_b and goods_convert_b must parse as numbers.
            price=Arith.div(Double.parseDouble(product.getGoods_base_price_b()),
                    Double.parseDouble(product.getGoods_convert_b()),2);

            mName.setText(product.getGoods_name());
            mBasePrice.setVisibility(View.GONE);
            // Return lines show their returnable amount as well as the pack size; replacement
            // lines show only the pack size.
            if (from == 1) {
                mStock.setText("可退货：" + product.getKetui_des() + "    包装量：" + product.getGoods_convert_b() + "\n");
            } else {
                mStock.setText( "包装量：" + product.getGoods_convert_b() + "\n");
            }
            // Applies the same ".0" trimming as the row adapter, so "3.0" shows as "3".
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

            // Return lines keep their price, and the field is disabled and grayed.
            if (from == 1) {
                mprice_ll.setBackgroundColor(context.getResources().getColor(R.color.base_gray));
                mPrice.setEnabled(false);
            }

            // Two unit buttons appear only when the product can be split and its big and small
            // units differ. Tags 1 and 2 match the flag values.
            if (!product.getDetachable().equals("0") && !product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                RadioButton tempButton = new RadioButton(context);
                addButton(tempButton,product.getGoods_unit_s());
                tempButton.setTag(1);
                RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1,product.getGoods_unit_b());
                tempButton1.setTag(2);

                // A null or "1" goods_unit starts on the small unit; any other value starts on the
                // big one. The initial check is made before the listener below is attached, so it
                // does not trigger the price rules.
                if (product.getGoods_unit() != null && !product.getGoods_unit().equals("1")) {
                    tempButton1.setChecked(true);
                    tempButton1.setTextColor(Color.WHITE);
                    mPrice.setText(product.getSingleprice());
                    setHuodong("2");
                    flag=2;
                } else {
                    tempButton.setChecked(true);
                    tempButton.setTextColor(Color.WHITE);
                    mPrice.setText(product.getSingleprice());
                    setHuodong("1");
                    flag=1;
                }

                // On a unit switch the price is worked out again. For the small unit with at least
                // a full pack entered, such as 15 with pack size 12, the derived per-unit price is
                // used, unless the line was already in small units, in which case its stored price
                // is kept. Below a pack, base_price_s is used for replacement lines with
                // promotions and sale_price_s otherwise. For the big unit, the stored price is
                // kept if the line was already in big units; otherwise base_price_b or
                // sale_price_b is used by the same rule.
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
                                flag=1;
                                if (from == 2 && !isSame) {
                                    if (!mNum.getText().toString().equals("") && !mNum.getText().toString().equals(".") &&
                                            Double.parseDouble(mNum.getText().toString())
                                                    >= Double.parseDouble(product.getGoods_convert_b())) {//大于包装量为件价
                                        if ("1".equals(product.getGoods_unit())) {
                                            mPrice.setText(product.getSingleprice());
                                        } else {
                                            mPrice.setText("" + String.valueOf(price));
                                        }
                                    } else {
                                        if ("1".equals(product.getGoods_unit())) {
                                            mPrice.setText(product.getSingleprice());
                                        } else {
                                            mPrice.setText(product.getGoods_base_price_s());
                                        }
                                    }
                                    setHuodong("1");
                                } else {
                                    // For return lines, or for products without promotions, the
                                    // promotion panel stays hidden.
                                    mContentRoot.setVisibility(View.GONE);
                                    if (!mNum.getText().toString().equals("") && !mNum.getText().toString().equals(".") &&
                                            Double.parseDouble(mNum.getText().toString())
                                                    >= Double.parseDouble(product.getGoods_convert_b())) {//大于包装量为件价
                                        if ("1".equals(product.getGoods_unit())) {
                                            mPrice.setText(product.getSingleprice());
                                        } else {
                                            mPrice.setText("" + String.valueOf(price));
                                        }
                                    } else {
                                        if ("1".equals(product.getGoods_unit())) {
                                            mPrice.setText(product.getSingleprice());
                                        } else {
                                            mPrice.setText(product.getGoods_sale_price_s());
                                        }
                                    }
                                }
                                break;
                            case 2:
                                flag=2;
                                if (from == 2 && !isSame) {
                                    if ("2".equals(product.getGoods_unit())) {
                                        mPrice.setText(product.getSingleprice());
                                    } else {
                                        mPrice.setText(product.getGoods_base_price_b());
                                    }
                                    setHuodong("2");
                                } else {
                                    mContentRoot.setVisibility(View.GONE);

                                    if ("2".equals(product.getGoods_unit())) {
                                        mPrice.setText(product.getSingleprice());
                                    } else {
                                        mPrice.setText(product.getGoods_sale_price_b());
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
            } else {
                // Products that cannot be split, or whose two units are the same, offer only the
                // big unit, fixed as flag 2.
                RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1,product.getGoods_unit_b());
                tempButton1.setChecked(true);
                tempButton1.setTextColor(Color.WHITE);
                flag=2;
                mPrice.setText(product.getSingleprice());

                setHuodong("2");
            }

            if (from == 1) {
                mContent.setVisibility(View.GONE);
            }
            // Decimal quantities are allowed only for the weight units 斤 and 克; other units take
            // whole numbers.
            if (product.getGoods_unit_s().equals("斤") || product.getGoods_unit_s().equals("克")) {
                mNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else {
                mNum.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            mNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Weight quantities are cut to two decimals as they are typed: "1.234" becomes
                    // "1.23". setText re-enters this watcher, but the shortened text then passes
                    // the check unchanged.
                    if (product.getGoods_unit_s().equals("斤") || product.getGoods_unit_s().equals("克")) {
                        String text = s.toString();
                        if (text.contains(".")) {
                            int index = text.indexOf(".");
                            if (index + 3 < text.length()) {
                                text = text.substring(0, index + 3);
                                mNum.setText(text);
                                mNum.setSelection(text.length());
                            }
                        }
                    }
                    // For splittable replacement lines in the small unit, the price follows the
                    // quantity. At least a pack, such as 12 with pack size 12, gives the derived
                    // per-unit price, and less gives base_price_s. A return line's price is never
                    // changed here.
                    if (from == 2) {
                        if (!product.getDetachable().equals("0") && !product.getGoods_unit_b().equals(product.getGoods_unit_s())) {//可拆零
                            if (flag != 2) {
                                if (!mNum.getText().toString().equals("") && !mNum.getText().toString().equals(".") &&
                                        Double.parseDouble(mNum.getText().toString())
                                                >= Double.parseDouble(product.getGoods_convert_b())) {//大于包装量为件价
                                    mPrice.setText("" + String.valueOf(price));
                                } else {
                                    mPrice.setText(product.getGoods_base_price_s());
                                }
                                flag=1;
                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Lines merged by ReplaceTp cannot change quantity, price or unit. Only their batch is
            // chosen, in BatchDialog.
            if(product.getTongpin().equals("1")){
                mNum.setFocusable(false);
                mPrice.setFocusable(false);
                for(int i=0;i<mUnitGroup.getChildCount();i++){
                    mUnitGroup.getChildAt(i).setEnabled(false);
                    mUnitGroup.getChildAt(i).setFocusable(false);
                }
            }

            // The promotion description is shown but cannot be edited.
            mContent.setEnabled(false);
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
        }

        /**
         * For replacement lines with promotions, finds the promotions whose goods_unit equals type
         * and shows their description. Type "2" locks and grays the price; other types unlock it.
         * With several matches the last one decides the lock state, and with none the panel is
         * hidden and the price unlocked. Return lines and products without promotions are left
         * unchanged.
         */
        private void setHuodong(String type) {
            if (from == 2 && !isSame) {
                boolean isHave = false;
                for (int i = 0; i < prostocklist.size(); i++) {
                    if (prostocklist.get(i).getGoods_unit().equals(type)) {
                        isHave = true;
                        mContent.setText(prostocklist.get(i).getAct_des());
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

                if (isHave) {
                    mContentRoot.setVisibility(View.VISIBLE);
                } else {
                    mContentRoot.setVisibility(View.GONE);
                    mPrice.setFocusable(true);
                    mPrice.setFocusableInTouchMode(true);
                    mprice_ll.setBackgroundColor(context.getResources().getColor(R.color.white));
                }
            }
        }

        /**
         * Styles a unit button as a fixed 70 by 30 dp box and adds it to the group. The empty
         * ColorDrawable hides the radio circle, so the background drawable shows the checked
         * state. The left margin is 10 dp; the other margins are 6 raw pixels.
         */
        private void addButton(RadioButton tempButton, String goods_unit) {
            RadioGroup.LayoutParams lpn = new RadioGroup.LayoutParams(
                    SizeUtil.dpToPx(context, 70), SizeUtil.dpToPx(context, 30));
            lpn.setMargins(SizeUtil.dpToPx(context, 10), 6, 6, 6);
            tempButton.setGravity(Gravity.CENTER);
            tempButton.setBackgroundResource(R.drawable.product_dialog_unit_checkbox);
            tempButton.setButtonDrawable(new ColorDrawable());
            tempButton.setText(goods_unit);
            tempButton.setTextSize(16);
            tempButton.setTextColor(Color.BLACK);
            mUnitGroup.addView(tempButton, lpn);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                // An empty quantity or price is refused before save parses them.
                if (!TextUtils.isEmpty(mNum.getText().toString()) && !TextUtils.isEmpty(mPrice.getText().toString())) {
                    save();
                } else {
                    showToast("数量不能为零");
                }
            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            }
        }

        void save() {
            // A lone "." and zero or negative quantities are refused; any other unparsable text
            // would throw in parseDouble.
            if(".".equals(mNum.getText().toString()) || Double.parseDouble(mNum.getText().toString())<=0) {
                Toast.makeText(context,"数量不能为0",Toast.LENGTH_LONG).show();
            }else{
                // Return lines may not exceed the returnable amount in the selected unit: ketui_s
                // for small and ketui_b for big.
                if(from==1){
                    if(flag==1){
                        if(Double.parseDouble(mNum.getText().toString())>Double.parseDouble(product.getKetui_s())){
                            showToast("超出可退数量");
                            return;
                        }
                    }else if(flag==2){
                        if(Double.parseDouble(mNum.getText().toString())>Double.parseDouble(product.getKetui_b())){
                            showToast("超出可退数量");
                            return;
                        }
                    }
                }
                // Stock is checked in the chosen unit unless the dialog was opened with isStock
                // true.
                if(from==2 && !isStock){
                    if(flag==1){
                        if(Double.parseDouble(mNum.getText().toString())>Double.parseDouble(product.getStock_s())){
                            showToast("超出可用库存");
                            return;
                        }
                    }else if(flag==2){
                        if(Double.parseDouble(mNum.getText().toString())>Double.parseDouble(product.getStock_b())){
                            showToast("超出可用库存");
                            return;
                        }
                    }
                }

                // The unit choice is written back only on a valid save. Number and price are
                // stored as the typed strings, and then the row list and totals refresh.
                if (flag == 1) {
                    product.setUnit_name(product.getGoods_unit_s());
                    product.setGoods_unit("1");
                } else if (flag == 2) {
                    product.setUnit_name(product.getGoods_unit_b());
                    product.setGoods_unit("2");
                }

                product.setNumber(mNum.getText().toString());
                product.setSingleprice(mPrice.getText().toString());
                adapter.notifyDataSetChanged();
                initPricre();
                dialog.dismiss();
            }

        }
        void show(){
            dialog.show();
        }

    }


    /**
     * Result of replaceGoods. getRes and setRes map to the error field, whose value -1
     * submitReturnGoods treats as success. id is the new order id passed to the print screen.
     */
    class ResultBean {

        private int error;
        private String msg;
        private int id;

        public void setRes(int res) {
            this.error = res;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRes() {
            return error;
        }

        public String getMsg() {
            return msg;
        }

        public int getId() {
            return id;
        }
    }


    /**
     * Payment dialog shown before submitting. It offers a single payment way, cash with id 1,
     * already selected, and hides the amount row. Confirming sends the chosen way's id and the
     * remark to submitReturnGoods. The view is inflated during field initialization from the
     * fragment's context field, so onCreate must have run first.
     */
    class InputDialogview implements View.OnClickListener {
        @InjectView(R.id.money)
        EditText mMoney;
        @InjectView(R.id.list)
        ListView mList;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.linemoney)
        LinearLayout linemoney;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_product_shoukuannew, null);
        Dialog dialog;
        ArrayList<OrderWay> orderWays;
        public OrderWay orderWay;
        SparseBooleanArray states;
        ChoiceAdapter adapter;
        public String money;
        public String content;
        public InputDialogview( ) {
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            DecimalFormat df=new DecimalFormat("###.00");
            linemoney.setVisibility(View.GONE);
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);

            orderWays = new ArrayList<>();

            OrderWay way1 = new OrderWay(1, "现金支付");
            orderWays.add(way1);
            mMoney.setFocusable(true);
            orderWay = way1;

            // states maps each list position to its checked state. Position 0 starts checked,
            // matching the initial orderWay.
            states = new SparseBooleanArray(1);
            states.append(0, true);

            adapter = new ChoiceAdapter(context, orderWays, states);
            mList.setAdapter(adapter);

            mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Exactly one position is marked true, so the list behaves as a single choice
                    // and orderWay follows the tap.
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
                // Cancel re-enables the button and restores its text.
                dialog.dismiss();
                mSubmitBtn.setFocusable(true);
                mSubmitBtn.setEnabled(true);
                mSubmitBtn.setText("提交");
            }
        }
        /**
         * The dialog is dismissed at once, without waiting for the result; the request callbacks
         * restore the button.
         */
        void save(){
            content = mContent.getText().toString();
            mSubmitBtn.setEnabled(false);
            mSubmitBtn.setText("提交中...");
            submitReturnGoods(orderWay.getId(), content);
            dialog.dismiss();
        }
        void show(){
            dialog.show();
        }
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
            public void onBindViewHolder(ViewHolder holder, View convertview, final int position) {
                OrderWay data = (OrderWay) datas.get(position);
                holder.mName.setText(data.getName());
                // SparseBooleanArray.get returns false for positions never stored, so those rows
                // show unchecked.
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
        /**
         * id is the value sent as the type argument of replaceGoods.
         */
        class OrderWay {
            int id;
            String name;

            public OrderWay(int id, String name) {
                this.id = id;
                this.name = name;
            }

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
    }

    /**
     * Lets the user pick a batch for a merged replacement line. It loads the batches for the goods
     * id and fills a spinner whose entry 0 is a placeholder. On confirm it stores the batch string
     * and the spinner index on the product, so reopening the dialog starts on the same entry.
     */
    class BatchDialog implements AdapterView.OnItemSelectedListener, View.OnClickListener {
        @InjectView(R.id.spinner)
        Spinner spinner;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;

        View view;
        Dialog dialog;
        private ArrayAdapter<String> adapters;

        private String[] m;
        private String goods_batch;
        private ArrayList<ChenliePayInfoActivity.Batch> batchList;
        private Context context;
        private ProductUp product;
        private ProductsAdapter adapters_replace;
        /**
         * Spinner index of the chosen batch: 0 is the placeholder, and batch i in batchList sits
         * at index i + 1.
         */
        private int select;

        public BatchDialog(Context context, ProductUp product, ProductsAdapter adapters_replace) {
            this.context = context;
            this.product=product;
            this.adapters_replace=adapters_replace;

            // Restores the index saved by an earlier save; ReplaceTp sets it to 0.
            select = product.getSelected();
            view = LayoutInflater.from(context).inflate(R.layout.dialog_batch, null);
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();

            getBatch();
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
        }

        /**
         * The spinner is built only when the response reports "-1" with at least one batch.
         * Otherwise a prompt is shown and the spinner stays empty, so confirm keeps refusing
         * because goods_batch is null.
         */
        private void getBatch() {
            NetApi.getBatch(context, product.getGoods_id(), new RequestCallBack<String>(){
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                    ChenliePayInfoActivity.BatchBean batchBean = JsonUtil.fromJson(responseInfo.result, ChenliePayInfoActivity.BatchBean.class);
                    if (batchBean.getError().equals("-1")) {
                        if(batchBean.getData()==null || batchBean.getData().size()==0){
                            showToast("暂无批号信息");
                        }else {
                            batchList = batchBean.getData();
                            getSpinner();
                        }
                    } else {
                        showToast("暂无批号信息");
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

        private void getSpinner() {
            // For example, batches A and B give the entries placeholder, A, B, and picking entry 2
            // maps to batchList index 1.
            m=new String[batchList.size()+1];
            m[0]="批号选择";
            for(int i=0;i<batchList.size();i++){
                m[i+1]=batchList.get(i).getGoods_batch();
            }

            adapters = new ArrayAdapter<String>(
                    context, android.R.layout.simple_spinner_item, m) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    // Drop-down rows use the spinneritem layout, inflated fresh for each position.
                    View view = LayoutInflater.from(context).inflate(R.layout.spinneritem, null);
                    TextView label = (TextView) view.findViewById(R.id.tv_spinner);
                    label.setText(m[position]);
                    return view;
                }
            };

            adapters.setDropDownViewResource(R.layout.spinneritem);
            if (adapters != null) {
                spinner.setAdapter(adapters);
            }
            spinner.setOnItemSelectedListener(this);
            // Jumps to the saved index, which must not exceed the number of batches now loaded.
            spinner.setSelection(select, true);
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The placeholder is ignored, so goods_batch keeps its previous value until a real
            // batch is picked.
            if(position>0){
                goods_batch=batchList.get(position-1).getGoods_batch();
                select=position;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                // goods_batch starts null in each new dialog and is set only by onItemSelected.
                if (goods_batch == null) {
                    Toast.makeText(context, "请选择批号", Toast.LENGTH_SHORT).show();
                } else {
                    save();
                }
            } else if(v.getId()==R.id.cancelBtn){
                dialog.dismiss();
            }
        }

        /**
         * Writes the batch and the spinner index onto the shared ProductUp and refreshes the row.
         * The price is unaffected, so initPricre is not called.
         */
        private void save() {
            product.setGoods_batch(goods_batch);
            product.setSelected(select);
            adapters_replace.notifyDataSetChanged();
            dialog.dismiss();
        }


        void show() {
            dialog.show();
        }
    }
}
