/*
 * Shows an order confirmation for one shop and submits the order. Four product lists arrive in the
 * launching Intent: regular items, gift items, prize-redemption items and display items. They are
 * flattened into one list with a name-only header row before each non-empty non-regular section,
 * and shown in a swipe-to-delete list; the total counts regular items only. Every edit goes
 * through the same rebuild: clear the flat list, rerun initlist and initTotal, notify the adapter
 * and resize the list. The shop's prepaid balance is fetched in the background and may arrive
 * before or after the payment dialog is created. A successful submit opens the printer screen and
 * closes this one.
 */
package com.belraro.zdb.view.sale.activity;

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
import android.view.View;
import android.view.View.OnClickListener;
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
import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.base.BaseSwipeListAdapter;
import com.belraro.zdb.bean.Brand;
import com.belraro.zdb.bean.CxpBean;
import com.belraro.zdb.bean.ProductBean;
import com.belraro.zdb.bean.ProductUp;
import com.belraro.zdb.bean.SaleMode;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.print.PrinterActivity;
import com.belraro.zdb.util.Arith;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.SizeUtil;
import com.belraro.zdb.util.StringUtils;
import com.belraro.zdb.util.TimeUtils;
import com.belraro.zdb.view.sale.view.ListViewForScrollView;
import com.belraro.zdb.view.widget.HeaderView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 订单的产品信息
 */
public class ProductListSureNewActivity extends BaseActivity {

    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.rootView)
    LinearLayout mRootView;//用来添加listview的容器
    @InjectView(R.id.shopName)
    TextView mShopName;
    @InjectView(R.id.orderCode)
    TextView mOrderCode;
    @InjectView(R.id.total)
    TextView tv_total;
    @InjectView(R.id.submitBtn)
    Button mSubmitBtn;
    @InjectView(R.id.price)
    TextView mprices;
    @InjectView(R.id.spec)
    TextView spec;
    @InjectView(R.id.batch)
    TextView batch;
    /**
     * The one adapter over list_all. insertListView creates it, and the delete and edit paths call
     * notifyDataSetChanged on it after each rebuild.
     */
    ProductAdapter adapter;
    /**
     * The payment dialog. It is null until the first submit click, and getLastShopData checks it
     * to decide whether a visible prepaid option must be relabelled.
     */
    InputDialog dialog;
    /**
     * Read from the "type" extra with default 0. submitOrder sends a request only when this is 1.
     */
    private int type;

    HashMap<SaleMode, ArrayList<ProductBean>> pros; //商品
    private Shop mShop;

    /**
     * Set in insertListView. Its height is recomputed after every rebuild because rows are added
     * or removed without a new view.
     */
    ListViewForScrollView mlistView;
    /**
     * The four section lists hold the same ProductUp objects that list_all holds, so an edit to an
     * item in place shows in both. An absent Intent extra leaves a field null; initlist
     * null-checks the other three lists but reads list_pro directly.
     */
    ArrayList<ProductUp> list_pro;//正式产品
    ArrayList<ProductUp> list_cxp;//促销产品
    ArrayList<ProductUp> list_djp;//兑奖产品
    ArrayList<ProductUp> list_clp;//陈列产品

    /**
     * In list_all, index is the position of the first header, which sits right after the regular
     * items. It is a large sentinel when there is no header there, so no real row matches it.
     */
    int index;//列表分割线
    /**
     * Static, so initView replaces any list an earlier instance left behind. Rebuilds must refill
     * this same object, because the adapter keeps the reference it was given.
     */
    static ArrayList<ProductUp> list_all;//全部的商品列表
    /**
     * The sum of regular lines only, computed by initTotal. It sets the amount due in the payment
     * dialog and is sent with the order.
     */
    private double total;
    private ShopDetailActivity.LastInfo lastInfo;
    private String pre_deposit;
    /**
     * The prepaid balance as text. It stays null until getShopLastInfo succeeds with non-null
     * info, and becomes "0.00" when the server gives no balance. The payment dialog and its save
     * step treat null as "not loaded yet".
     */
    private String yfk;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_product_sure;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Header back button: icon, white label, and a tap that finishes the activity.
        headerView.getLeftImageView().setImageResource(R.drawable.backyu);
        headerView.getLeftTextView().setText("返回");
        headerView.getLeftTextView().setTextColor(Color.WHITE);
        headerView.getLeftTextView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductListSureNewActivity.this.finish();
            }
        });

        // Reset before initlist, which sets all three header positions on every path.
        index = -1;
        // The Intent extras read below replace these empty lists.
        list_pro = new ArrayList<>();
        list_cxp = new ArrayList<>();
        list_djp = new ArrayList<>();
        list_clp = new ArrayList<>();
        mprices.setText("单价");
        batch.setVisibility(View.VISIBLE);
        spec.setVisibility(View.GONE);

        type = getIntent().getIntExtra("type", 0);

        // The shop must be present: its name is shown here and its id is used by the balance fetch
        // and the order request.
        mShop = getIntent().getParcelableExtra("shop");

        list_pro = getIntent().getParcelableArrayListExtra("pros");
        list_cxp = getIntent().getParcelableArrayListExtra("cxps");
        list_djp = getIntent().getParcelableArrayListExtra("djps");
        list_clp = getIntent().getParcelableArrayListExtra("clps");

        // initlist must fill list_all before initListView, because the adapter binds to this list
        // and reads the header positions initlist sets.
        list_all = new ArrayList<ProductUp>();

        initlist();

        int i = (int) (Math.random() * 100);
        mShopName.setText("店铺名称 : " + mShop.getName());
        initListView();
        initTotal();
        // Runs last, so the balance request is in flight while the user reviews the list.
        getLastShopData();
    }

    /**
     * Asks for the shop's last info by company and shop id. Success with non-null info stores the
     * balance in pre_deposit and yfk. Failure, or a response without info, leaves yfk null, so the
     * prepaid option keeps its loading label and the payment dialog refuses prepaid settlement.
     */
    private void getLastShopData() {
        NetApi.getShopLastInfo(context, SDApp.getCompanyId(), mShop.getId(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ShopDetailActivity.LastInfoResp l = JsonUtil.fromJson(responseInfo.result, ShopDetailActivity.LastInfoResp.class);
                lastInfo = l.getInfo();
                if (lastInfo != null) {

                    pre_deposit = lastInfo.getPre_deposit();
                    // Both branches derive yfk the same way. They differ only in whether an
                    // already-open dialog gets its prepaid label and list refreshed.
                    if (dialog == null) {
                        if (pre_deposit == null) {
                            yfk = "0.00";
                        } else {
                            yfk = pre_deposit;
                        }
                    } else {
                        yfk = pre_deposit == null ? "0.00" : pre_deposit;
                        // way3 is the prepaid OrderWay the dialog built. Renaming it and notifying
                        // the adapter updates the row label in place.
                        dialog.way3.setName("预付结算(剩余" + yfk + "元)");
                        dialog.adapter.notifyDataSetChanged();
                    }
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
     * Appends the sections in a fixed order: regular, gift ("搭赠"), redemption ("兑奖"), display
     * ("陈列"). Each non-empty non-regular section gets a header row first, and every item's ispro
     * flag and cuxiao code ("0", "1", "5", "4") is rewritten from the list it sits in. Callers
     * must clear list_all first. Example: 2 regular, 1 gift, 1 redemption, 1 display gives [r, r,
     * H(2), g, H(4), d, H(6), c], so index = 2, index1 = 4, index2 = 6.
     */
    private void initlist() {

        if (list_cxp != null && list_cxp.size() > 0) {
            if (list_djp != null && list_djp.size() > 0) {//有兑奖
                // Gift and redemption are both present. index1 = p + c + 1 is the redemption
                // header and index2 = p + c + d + 2 is the display header. If there is no display
                // section, index2 equals the list size and matches no row.
                index = list_pro.size();
                index1 = list_pro.size() + list_cxp.size() + 1;
                index2 = list_pro.size() + list_cxp.size() + list_djp.size() + 2;
                //将list_pro的加进去
                list_all.addAll(list_pro);
                for (ProductUp pp : list_pro) {
                    pp.ispro = true;
                    pp.setCuxiao(0 + "");
                }
                //设置搭赠分隔项的id为999999999并且加到数据源中
                ProductUp p = new ProductUp();
                // Header rows are bare ProductUp objects carrying only a name and a distinct id.
                // They live only in list_all, never in the four section lists.
                p.setGoods_name("搭赠");
                p.setGoods_id("999999999");
                list_all.add(p);
                //全加进去
                list_all.addAll(list_cxp);
                for (ProductUp pp : list_cxp) {
                    pp.ispro = false;
                    pp.setCuxiao(1 + "");
                }
                // The display section is optional here; without it only the redemption header and
                // items follow the gift items.
                if (list_clp != null && list_clp.size() > 0) {
                    ProductUp p1 = new ProductUp();
                    p1.setGoods_name("兑奖");
                    p1.setGoods_id("9999999999");
                    list_all.add(p1);
                    list_all.addAll(list_djp);
                    for (ProductUp pp : list_djp) {
                        pp.ispro = false;
                        pp.setCuxiao(5 + "");
                    }

                    ProductUp p2 = new ProductUp();
                    p2.setGoods_name("陈列");
                    p2.setGoods_id("99999999999");
                    list_all.add(p2);
                    list_all.addAll(list_clp);
                    for (ProductUp pp : list_clp) {
                        pp.ispro = false;
                        pp.setCuxiao(4 + "");
                    }

                } else {
                    ProductUp p1 = new ProductUp();
                    p1.setGoods_name("兑奖");
                    p1.setGoods_id("9999999999");
                    list_all.add(p1);
                    list_all.addAll(list_djp);
                    for (ProductUp pp : list_djp) {
                        pp.ispro = false;
                        pp.setCuxiao(5 + "");
                    }
                }
            } else {
                // No redemption section, so index1 gets a sentinel and the display header, if any,
                // follows the gift items at p + c + 1.
                index = list_pro.size();
                index1 = 999999;
                index2 = list_pro.size() + list_cxp.size() + 1;
                //将list_pro的加进去
                list_all.addAll(list_pro);
                for (ProductUp pp : list_pro) {
                    pp.ispro = true;
                    pp.setCuxiao(0 + "");
                }
                //设置搭赠分隔项的id为999999999并且加到数据源中
                ProductUp p = new ProductUp();
                p.setGoods_name("搭赠");
                p.setGoods_id("999999999");
                list_all.add(p);
                //全加进去
                list_all.addAll(list_cxp);
                for (ProductUp pp : list_cxp) {
                    pp.ispro = false;
                    pp.setCuxiao(1 + "");
                }

                if (list_clp != null && list_clp.size() > 0) {
                    ProductUp p2 = new ProductUp();
                    p2.setGoods_name("陈列");
                    p2.setGoods_id("99999999999");
                    list_all.add(p2);
                    list_all.addAll(list_clp);
                    for (ProductUp pp : list_clp) {
                        pp.ispro = false;
                        pp.setCuxiao(4 + "");
                    }
                }
            }

        } else {
            //促销列表为空
            if (list_djp != null && list_djp.size() > 0) {//有兑奖
                // With no gift section, the redemption header is the one right after the regular
                // items, so index marks it and index1 is unused.
                index = list_pro.size();
                index1 = 99999999;
                index2 = list_pro.size() + list_djp.size() + 1;

                list_all.addAll(list_pro);
                for (ProductUp pp : list_pro) {
                    pp.ispro = true;
                    pp.setCuxiao(0 + "");
                }
                ProductUp p1 = new ProductUp();
                p1.setGoods_name("兑奖");
                p1.setGoods_id("9999999999");
                list_all.add(p1);
                list_all.addAll(list_djp);
                for (ProductUp pp : list_djp) {
                    pp.ispro = false;
                    pp.setCuxiao(5 + "");
                }
                if (list_clp != null && list_clp.size() > 0) {
                    ProductUp p2 = new ProductUp();
                    p2.setGoods_name("陈列");
                    p2.setGoods_id("99999999999");
                    list_all.add(p2);
                    list_all.addAll(list_clp);
                    for (ProductUp pp : list_clp) {
                        pp.ispro = false;
                        pp.setCuxiao(4 + "");
                    }
                }
            } else {//无兑奖，只可能有陈列
                // Only regular items and possibly display items, so the display header, if any,
                // sits at list_pro.size().
                index = 9999999;
                index1 = 99999999;
                index2 = list_pro.size();
                list_all.addAll(list_pro);
                for (ProductUp pp : list_pro) {
                    pp.ispro = true;
                    pp.setCuxiao(0 + "");
                }
                if (list_clp != null && list_clp.size() > 0) {
                    ProductUp p2 = new ProductUp();
                    p2.setGoods_name("陈列");
                    p2.setGoods_id("99999999999");
                    list_all.add(p2);
                    list_all.addAll(list_clp);
                    for (ProductUp pp : list_clp) {
                        pp.ispro = false;
                        pp.setCuxiao(4 + "");
                    }
                }
            }
        }
    }

    /**
     * The formatted total. It is shown in tv_total and written back there when a submit request
     * finishes or fails. onBindViewHolder also prefixes it with "0" when it begins with ".".
     */
    String tt = "";
    /**
     * Large values that match no list position, so no row counts as a header before initlist sets
     * them.
     */
    private int index1 = 9999999;
    private int index2 = 9999999;

    /**
     * 初始化总计
     */
    private void initTotal() {
        // Adds up list_pro only; gift, redemption and display items add nothing. For each line,
        // every activity with the line's unit recomputes the amount, and the last match wins. Type
        // "3" takes number × price and, once that reaches act_money, subtracts act_offer_money for
        // each whole multiple. Type "2" uses number × act_price. Any other type, no match, or no
        // activities gives number × singleprice. A non-numeric field throws NumberFormatException.
        double text;
        total = 0;
        for (ProductUp mode : list_pro) {
            text = 0;
            boolean ishave = false;
            if (null != mode.getActivity() && mode.getActivity().size() > 0) {
                for (int i = 0; i < mode.getActivity().size(); i++) {
                    if (mode.getActivity().get(i).getGoods_unit().equals(mode.getGoods_unit())) {
                        ishave = true;
                        if ("3".equals(mode.getActivity().get(i).getAct_type())) { //满减
                            // Example: 10 × 12 = 120 against a threshold of 50 with 5 off gives
                            // floor(2.4) = 2 steps, so 120 − 10 = 110.
                            text = Arith.mul(Double.parseDouble(mode.getNumber()), Double.parseDouble(mode.getSingleprice()));
                            if (text >= Double.parseDouble(mode.getActivity().get(i).getAct_money())) {
                                // The quotient is rounded down to whole steps, so a ratio of
                                // 2.999 counts as 2 steps.
                                Double nums = BigDecimal.valueOf(text).divide(BigDecimal.valueOf(Double.parseDouble(mode.getActivity().get(i).getAct_money())), 0, RoundingMode.FLOOR).doubleValue();
                                double num = Math.floor(nums);
                                text = text - Arith.mul(Double.parseDouble(mode.getActivity().get(i).getAct_offer_money()), num);
                            }
                        } else if ("2".equals(mode.getActivity().get(i).getAct_type())) { //特价
                            text = Arith.mul(Double.parseDouble(mode.getNumber()), Double.parseDouble(mode.getActivity().get(i).getAct_price()));
                        } else {
                            text = Arith.mul(Double.parseDouble(mode.getNumber()), Double.parseDouble(mode.getSingleprice()));
                        }
                    }
                }
                if (!ishave) {
                    text = Arith.mul(Double.parseDouble(mode.getNumber()), Double.parseDouble(mode.getSingleprice()));
                }
            } else {
                text = Arith.mul(Double.parseDouble(mode.getNumber()), Double.parseDouble(mode.getSingleprice()));
            }
            total += text;

        }


        // tt is kept so the submit callbacks can put the same text back after the button shows its
        // busy label.
        tt = SDApp.df.format(total);
        tv_total.setText(tt);

    }

    /**
     * 初始化小项目
     */
    private void initListView() {
        // All sections go into one list view, since header rows divide them inside list_all.
        insertListView(list_all);
    }

    /**
     * @param products 组装列表
     */
    private void insertListView(final ArrayList<ProductUp> products) {
        // With an empty list nothing is inflated, so adapter and mlistView stay null.
        if (products.size() == 0) {
            return;
        }


        View view = getLayoutInflater().inflate(R.layout.common_product_list, null);
        TextView label = ButterKnife.findById(view, R.id.label);
        View vcut = ButterKnife.findById(view, R.id.viewcut);
        vcut.setVisibility(View.GONE);
        mlistView = ButterKnife.findById(view, R.id.list);

        // The adapter keeps a reference to products, which is list_all. Later rebuilds that refill
        // list_all appear after notifyDataSetChanged.
        adapter = new ProductAdapter(context, products);
        mlistView.setAdapter(adapter);
        mlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows are placeholders with no prices, so a tap on one opens nothing.
                if (position == index || position == index1 || position == index2) {
                    return;
                }
                // The tapped object is shared with its section list, so the edit dialog changes it
                // in place and then moves it between lists.
                ProductUp product = products.get(position);
                ChangeDialog dialog = new ChangeDialog(context, product, adapter, 1);
                dialog.show();
            }
        });
        // The list is added to the container once. Later changes reuse this view and only resize
        // it.
        mRootView.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setListViewHeightBasedOnChildren(mlistView);
    }

    /**
     * Header rows exist only when a section has items, so list_all is empty only when every list
     * is empty. The button is disabled before the dialog opens so a second tap cannot open another
     * one; the cancel path and the request callbacks enable it again.
     */
    @OnClick(R.id.submitBtn)
    public void clickSubmit() {
        if (list_all.size() == 0) {
            showToast("请至少选择一种商品");
            return;
        }
        mSubmitBtn.setFocusable(false);
        mSubmitBtn.setEnabled(false);
        // A new dialog per click, stored in the field so a late balance response relabels the
        // newest one.
        dialog = new InputDialog();
        dialog.show();
    }

    /**
     * orderWay is 1 for cash or 2 for prepaid; money is the collected amount as typed. The last
     * String is the prepaid amount to use, not the balance. All four lists go in the request, with
     * total computed from regular lines.
     */
    public void submitOrder(final int orderWay, String money, final String content, String yfk) {

        if (type == 1) {//新代下单
            NetApi.submitOrderYck2(context, money, mShop.getId(), "" + orderWay, content, list_pro, list_cxp, list_djp, list_clp, yfk, total, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Info resp = JsonUtil.fromJson(responseInfo.result, Info.class);
                    // An error value of -1 is handled as success here. Any other value shows the
                    // server message and leaves the screen open.
                    if (resp.getError() == -1) {
                        showToast(resp.getMsg());
                        //开启打印机页面,并且把该页面关闭
                        Intent intent = new Intent(context, PrinterActivity.class);
                        intent.putExtra("remark", content);
                        intent.putExtra("orderId", resp.getId());
                        // Extras for the printer screen: remark, order id, two fixed markers, the
                        // payment way, and the current local time as text.
                        intent.putExtra("addtype", 1);
                        intent.putExtra("type", 1);
                        intent.putExtra("orderway", orderWay);
                        intent.putExtra("time", TimeUtils.getCurrentTimeInString("yyyy-MM-dd HH:mm:ss"));
                        startActivity(intent);
                        // Static flags read by other screens; they are set before finish so those
                        // screens see them when they resume.
                        ShopListForPageActivity.needref = true;
                        ShopListNewActivity.needref = true;
                        ProductListNewActivity.isfinish = true;
                        ProductListSureNewActivity.this.finish();
                    } else {
                        showToast(resp.getMsg());
                    }
                }

                // Runs after the request ends. It restores the total text and the button label
                // that save changed to "提交中...".
                @Override
                public void onFinish() {
                    tv_total.setText(tt);
                    mSubmitBtn.setEnabled(true);
                    mSubmitBtn.setText("确认下单");
                }

                @Override
                public void onFailure(HttpException error) {
                    // A failed request leaves the screen and lists unchanged, so the user can
                    // submit again.
                    tv_total.setText(tt);
                    mSubmitBtn.setEnabled(true);
                    showToast(error.errorMsg);
                    mSubmitBtn.setText("确认下单");
                }
            });
        }
    }

    /**
     * Collects the payment: way (cash or prepaid), collected amount and remark. mrmoney caps the
     * collected amount, and usetotal holds the prepaid amount to use. Fields declared further down
     * are bound by the same inject call, since field order does not matter to it.
     */
    class InputDialog implements OnClickListener {

        /**
         * Inflated in a field initializer, which runs before the constructor body, so
         * ButterKnife.inject can bind its child views.
         */
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_product_shoukuannew, null);
        @InjectView(R.id.money)
        EditText mMoney;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        Dialog dialog;

        public InputDialog() {
            ButterKnife.inject(this, view);
            // Not cancelable, so the back key does not close it. It closes only through the
            // buttons, and the cancel button is the path that enables the submit button again.
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();

            DecimalFormat df = new DecimalFormat("#.00");
            // This local tt hides the activity field and is used only inside the dialog.
            String tt = SDApp.df.format(total);
            // A format result of ".00" is shown as "0.00".
            if (tt.equals(".00")) {
                tt = "0.00";
            }
            // The collected amount may not exceed this. It starts at the full total for cash.
            mrmoney = total;
            mMoney.setText(tt);

            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            lineordermoney.setVisibility(View.VISIBLE);
            tvordermoney.setText("订单总额：" + tt + "元");
            orderWays = new ArrayList<>();
            // Way ids: 1 is cash, 2 is prepaid. The list position of each way matches its key in
            // states.
            final OrderWay way1 = new OrderWay(1, "现金付款");
            // If the balance has not arrived, the prepaid row shows a loading label until
            // getLastShopData renames it.
            if (yfk == null) {
                way3 = new OrderWay(2, "预付结算(读取中...)");
            } else {
                way3 = new OrderWay(2, "预付结算(剩余" + yfk + "元)");
            }
            orderWays.add(way1);
            orderWays.add(way3);
            mMoney.setFocusable(true);
            // Cash is the default, matching states key 0 set to true below.
            orderWay = way1;

            // Selection flags shared with ChoiceAdapter; the click handler keeps exactly one flag
            // true.
            states = new SparseBooleanArray(1);
            states.append(0, true);
            adapter = new ChoiceAdapter(context, orderWays, states);
            mList.setAdapter(adapter);

            final String finalTt = tt;
            mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    for (int i = 0; i < orderWays.size(); i++) {
                        if (i == position) {
                            states.put(i, true);
                        } else {
                            states.put(i, false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    orderWay = orderWays.get(position);
                    if (orderWay.getId() == 2) {
                        //预付款尚未读取到，提交时会提示
                        if (yfk == null) {
                            return;
                        }
                        tvordermoney2.setVisibility(View.VISIBLE);
                        if (Double.parseDouble(yfk) >= total) {
                            mrmoney = 0.0;
                            mMoney.setText("0");
                            // total + "" uses Double.toString, so 150 reads "150.0".
                            tvordermoney2.setText("使用店铺预付款：" + total + "元");
                            usetotal = total + "";
                        } else {
                            double v = Arith.sub(total, Double.parseDouble(yfk));
                            mrmoney = v;
                            mMoney.setText(v + "");
                            tvordermoney2.setText("使用店铺预付款：" + yfk + "元");
                            usetotal = yfk;
                        }
                    } else {
                        usetotal = "0";
                        tvordermoney2.setVisibility(View.GONE);
                        mrmoney = total;
                        mMoney.setText(finalTt);
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            // The confirm button runs save; the cancel button closes the dialog and enables the
            // submit button again.
            if (v.getId() == R.id.sureBtn) {
                save();
            } else if (v.getId() == R.id.cancelBtn) {

                dialog.dismiss();
                mSubmitBtn.setFocusable(true);
                mSubmitBtn.setEnabled(true);
            }
        }

        /**
         * money and content are taken from the fields in save and passed to submitOrder.
         */
        public String money;
        public String content;
        public Double mrmoney;

        void save() {
            // Checks run in order: an empty amount, a non-numeric amount, an amount above the cap,
            // then prepaid chosen before the balance loaded. Only when all pass is the order sent.
            money = mMoney.getText().toString();
            content = mContent.getText().toString() + "";

            if (!TextUtils.isEmpty(money)) {
                // The 0.005 tolerance absorbs rounding between the formatted text and the double
                // value. Text that is not a number is rejected like an empty amount.
                double inputMoney;
                try {
                    inputMoney = Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    showToast("实收金额不能为空");
                    return;
                }
                // Example: with a cap of 50, an entry of 50.004 passes and 50.01 is rejected.
                if (inputMoney > mrmoney + 0.005) {
                    showToast("实收金额不能大于应收金额");
                } else {
                    if (orderWay.getId() == 2 && yfk == null) {//預付款結算
                        showToast("读取预付款失败");
                    } else {
                        // The button is disabled and relabelled before the request; the request
                        // callbacks restore it.
                        mSubmitBtn.setEnabled(false);
                        mSubmitBtn.setText("提交中...");
                        submitOrder(orderWay.getId(), money, content, usetotal);
                        // The dialog closes at once; the outcome is reported by the request
                        // callbacks.
                        dialog.dismiss();
                    }
                }
            } else {
                showToast("实收金额不能为空");
            }
        }

        void show() {
            dialog.show();
        }

        @InjectView(R.id.ordermoney)
        TextView tvordermoney;//订单总额
        @InjectView(R.id.lineordermoney)
        LinearLayout lineordermoney;//订单总额容器
        @InjectView(R.id.list)
        ListView mList;
        /**
         * Two entries: cash, then prepaid.
         */
        ArrayList<OrderWay> orderWays;
        public OrderWay orderWay;//订单方式


        /**
         * An id and label pair. The label can be changed so the prepaid row can be renamed when
         * the balance arrives.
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

        @InjectView(R.id.ordermoney2)
        TextView tvordermoney2;//订单使用预存款
        @InjectView(R.id.linemoney)
        LinearLayout linemoney;//实收金额容器
        /**
         * Prepaid amount to use, as text; only the way-selection handler sets it.
         */
        private String usetotal;
        SparseBooleanArray states;
        ChoiceAdapter adapter;
        /**
         * The prepaid option, kept so getLastShopData can rename it.
         */
        OrderWay way3;

        /**
         * Binds each OrderWay's label and its checked flag from the shared SparseBooleanArray. get
         * returns false for keys never put, so only key 0 is checked at first.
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
                holder.mCheck.setChecked(checked.get(position));
            }

            class ViewHolder extends BaseListAdapter.ViewHolder {
                public ViewHolder(View view) {
                    super(view);
                }

                @InjectView(R.id.name)
                TextView mName;
                @InjectView(R.id.checkBtn)
                RadioButton mCheck;
            }
        }
    }

    /**
     * Binds list_all rows. A row whose position equals index, index1 or index2 is drawn as a
     * header with swiping off; every other row shows name, batch, quantity, a unit price and a
     * delete button. Header positions are read at bind time, so they must be recomputed before
     * notifyDataSetChanged.
     */
    class ProductAdapter extends BaseSwipeListAdapter<ProductAdapter.ViewHolder> {
        public ProductAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_return_goods;
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.swipe;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, View convertview, int position) {
            final ProductUp product = (ProductUp) datas.get(position);
            // The price view is always hidden; mTotal carries the unit price instead.
            holder.mPrice.setVisibility(View.GONE);
            if (index != position && index1 != position && index2 != position) {
                holder.mSwipe.setEnabled(true);
                holder.mName.setTextColor(getResources().getColor(R.color.gray));
                holder.mName.setTextSize(12);
                holder.mName.setText(product.getGoods_name());
                holder.batch.setVisibility(View.VISIBLE);
                holder.batch.setText(product.getGoods_batch());
                //数量
                String number = product.getNumber();
                // Only an exact ".0" tail is dropped: "3.0" becomes "3", while "2.5" and "3.00"
                // are shown unchanged.
                if (number.contains(".")) {
                    if (number.substring(number.indexOf("."), number.length()).equals(".0")) {
                        holder.mNum.setText(number.substring(0, number.indexOf(".")) + product.getUnit_name());
                    } else {
                        holder.mNum.setText(product.getNumber() + product.getUnit_name());
                    }
                } else {
                    holder.mNum.setText(product.getNumber() + product.getUnit_name());
                }
                // The "###.00" pattern has no required integer digit, so 0.5 formats as ".50". The
                // "0" prefixes below turn that into "0.50".
                DecimalFormat df = new DecimalFormat("###.00");
                if (tt.indexOf(".") == 0) {
                    tt = 0 + tt;
                }

                //单价
                String single = df.format(Double.parseDouble(product.getSingleprice()));
                if (single.indexOf(".") == 0) {
                    single = 0 + single;
                }
                // Regular lines show the special price of the last matching type "2" activity for
                // their unit, otherwise their own unit price. Non-regular lines always show "0".
                if (product.ispro) {
                    boolean ishave = false;
                    if (null != product.getActivity() && product.getActivity().size() > 0) {
                        for (int i = 0; i < product.getActivity().size(); i++) {
                            if (product.getGoods_unit().equals(product.getActivity().get(i).getGoods_unit())) {
                                ishave = true;
                                if ("2".equals(product.getActivity().get(i).getAct_type())) { //特价
                                    holder.mTotal.setText(df.format(Double.parseDouble(product.getActivity().get(i).getAct_price())));
                                } else {
                                    holder.mTotal.setText(single);
                                }
                            }
                        }
                        if (!ishave) {
                            holder.mTotal.setText(single);
                        }
                    } else {
                        holder.mTotal.setText(single);
                    }
                } else {
                    holder.mTotal.setText("0");
                }

                holder.mSpec.setVisibility(View.GONE);
                holder.mNum.setVisibility(View.VISIBLE);
                holder.mTotal.setVisibility(View.VISIBLE);


                // Removes the item from its section list. Regular items leave list_pro; others are
                // removed from each non-regular list, and remove finds nothing in lists that do
                // not hold them. The flat list, header positions and total are then rebuilt before
                // the adapter is notified, so rows bind against the new header positions.
                holder.mDelete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.mSwipe.close();
                        if (list_pro != null && product.ispro) {
                            list_pro.remove(product);
                        }
                        if (list_cxp != null) {
                            if (!product.ispro) {
                                list_cxp.remove(product);
                            }
                            if (list_cxp.size() == 1 && list_cxp.get(0).getGoods_id().equals("999999999")) {
                                list_cxp.clear();
                            }
                        }
                        if (list_djp != null) {
                            if (!product.ispro) {
                                list_djp.remove(product);
                            }
                            if (list_djp.size() == 1 && list_djp.get(0).getGoods_id().equals("999999999")) {
                                list_djp.clear();
                            }
                        }
                        if (list_clp != null) {
                            if (!product.ispro) {
                                list_clp.remove(product);
                            }
                            if (list_clp.size() == 1 && list_clp.get(0).getGoods_id().equals("9999999999")) {
                                list_clp.clear();
                            }
                        }
                        list_all.clear();
                        initlist();
                        initTotal();
                        ProductAdapter.this.notifyDataSetChanged();
                        setListViewHeightBasedOnChildren(mlistView);
                    }
                });
            } else {
                // Header style: larger blue name, all other fields hidden, and swiping off so a
                // header cannot be deleted.
                holder.mName.setTextColor(getResources().getColor(R.color.cpb_blue1));
                holder.mName.setTextSize(14);
                holder.mName.setText(product.getGoods_name());
                holder.mSpec.setVisibility(View.GONE);
                holder.mNum.setVisibility(View.GONE);
                holder.mTotal.setVisibility(View.GONE);
                holder.batch.setVisibility(View.GONE);
                holder.mSwipe.setEnabled(false);
            }

        }

        /**
         * Opening a row's swipe plays a 500 ms Tada animation on the delete button after a 100 ms
         * delay.
         */
        class ViewHolder extends BaseSwipeListAdapter.ViewHolder {
            @InjectView(R.id.name)
            TextView mName;//商品名称
            @InjectView(R.id.batch)
            TextView batch;
            @InjectView(R.id.price)
            TextView mPrice;//商品单价
            @InjectView(R.id.spec)
            TextView mSpec;
            @InjectView(R.id.num)
            TextView mNum;//购买数量
            @InjectView(R.id.total)
            TextView mTotal;//显示的单价
            @InjectView(R.id.delete)
            TextView mDelete;//删除
            @InjectView(R.id.swipe)
            SwipeLayout mSwipe;

            public ViewHolder(View view) {
                super(view);
                mSwipe.addSwipeListener(new SimpleSwipeListener() {
                    @Override
                    public void onOpen(SwipeLayout layout) {
                        YoYo.with(Techniques.Tada)
                                .duration(500)
                                .delay(100)
                                .playOn(layout.findViewById(R.id.delete));
                    }
                });
            }
        }

    }


    /**
     * Edits one line: quantity, unit (small or big), unit price for regular lines, note, and
     * section. goodsSort 1 to 4 maps to cuxiao "0", "1", "5", "4". flag tracks the chosen unit (1
     * small, 2 big). Nothing changes in the product or the lists until save, which checks stock,
     * writes the fields, moves the item and rebuilds the screen.
     */
    class ChangeDialog implements OnClickListener {
        Brand brand;
        /**
         * Big-unit base price divided by pack size, to two decimals; a candidate small-unit price.
         * Example: 24 for a pack of 12 gives 2.0.
         */
        private Double price;
        private int goodsSort = 1;

        View view;
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.basePrice)
        TextView mBasePrice;
        @InjectView(R.id.stock)
        TextView mStock;
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.price)
        EditText mPrice;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;
        @InjectView(R.id.contentRoot)
        LinearLayout mContentRoot;
        @InjectView(R.id.rb_goods)
        RadioButton rb_goods;
        @InjectView(R.id.rb_goods1)
        RadioButton rb_goods1;
        @InjectView(R.id.rb_goods2)
        RadioButton rb_goods2;
        @InjectView(R.id.rb_goods3)
        RadioButton rb_goods3;
        @InjectView(R.id.ll_goods)
        LinearLayout ll_goods;
        @InjectView(R.id.mprice_ll)
        RelativeLayout mprice_ll;


        Context context;
        Dialog dialog;
        ProductUp product;
        ProductAdapter adapter;
        /**
         * The product's activity list, read by setHuodong to lock or prefill fields per unit.
         */
        ArrayList<CxpBean> prostocklist;

        public ChangeDialog(Context context, ProductUp product, ProductAdapter adapter, int ptype) {
            this.context = context;

            view = LayoutInflater.from(context).inflate(R.layout.dialog_product_input, null);
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            this.product = product;
            this.adapter = adapter;
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);

            prostocklist = product.getActivity();
            // 商品类别选择初始化
            ll_goods.setVisibility(View.VISIBLE);

            rb_goods.setOnClickListener(this);
            rb_goods1.setOnClickListener(this);
            rb_goods2.setOnClickListener(this);
            rb_goods3.setOnClickListener(this);
            // Preselects the section from cuxiao. "5" and any code not listed select redemption,
            // since the default label shares that case.
            switch (product.getCuxiao()) {
                case "0":
                    rb_goods.setChecked(true);
                    rb_goods1.setChecked(false);
                    rb_goods2.setChecked(false);
                    rb_goods3.setChecked(false);
                    goodsSort = 1;
                    break;
                case "1":
                    rb_goods1.setChecked(true);
                    rb_goods.setChecked(false);
                    rb_goods2.setChecked(false);
                    rb_goods3.setChecked(false);
                    goodsSort = 2;
                    break;
                case "5":
                default:
                    rb_goods2.setChecked(true);
                    rb_goods.setChecked(false);
                    rb_goods1.setChecked(false);
                    rb_goods3.setChecked(false);
                    goodsSort = 3;
                    break;
                case "4":
                    rb_goods1.setChecked(false);
                    rb_goods.setChecked(false);
                    rb_goods2.setChecked(false);
                    rb_goods3.setChecked(true);
                    goodsSort = 4;
                    break;
            }


            init();

        }

        /**
         * Fills the fields from the product and builds the unit buttons. Two buttons are added
         * (tag 1 small, tag 2 big) only when the product is detachable and its units differ;
         * otherwise there is one big-unit button and flag is 2. This means flag is always 1 or 2
         * once init returns. Fields read with equals, such as detachable and the unit names, must
         * be non-null.
         */
        void init() {
            price = Arith.div(Double.parseDouble(product.getGoods_base_price_b()), Double.parseDouble(product.getGoods_convert_b()), 2);
            mName.setText(product.getGoods_name());
            mContent.setText(product.getGoods_note());
            mStock.setText("可用库存：" + product.getStock_des() + "    包装量：" + product.getGoods_convert_b());
            String s = product.getNumber();
            if (s.contains(".")) {
                if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                    // Same ".0" trimming as the list row, so "3.0" shows as "3".
                    mNum.setText(s.substring(0, s.indexOf(".")));
                } else {
                    mNum.setText(product.getNumber() + "");
                }
            } else {
                mNum.setText(product.getNumber() + "");
            }
            if (!product.getDetachable().equals("0") && !product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                RadioButton tempButton = new RadioButton(context);
                addButton(tempButton, product.getGoods_unit_s());
                tempButton.setTag(1);
                RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1, product.getGoods_unit_b());
                tempButton1.setTag(2);

                // goods_unit "1" is the small unit; any other value selects the big unit.
                if (product.getGoods_unit().equals("1")) {
                    // The initial check happens before the group listener is attached, so it does
                    // not trigger the price logic below.
                    tempButton.setChecked(true);
                    tempButton.setTextColor(Color.WHITE);
                    mBasePrice.setText("批发价：" + product.getGoods_base_price_s() + "元");
                    if (product.ispro) {
                        mPrice.setText(product.getSingleprice());
                    } else {
                        mPrice.setText("0");
                    }
                    setHuodong("1");
                    flag = 1;
                } else {
                    tempButton1.setChecked(true);
                    tempButton1.setTextColor(Color.WHITE);
                    mBasePrice.setText("批发价：" + product.getGoods_base_price_b() + "元");
                    if (product.ispro) {
                        mPrice.setText(product.getSingleprice());
                    } else {
                        mPrice.setText("0");
                    }
                    setHuodong("2");
                    flag = 2;
                }

                mUnitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Only the checked button is drawn in white. Switching to small: a line
                        // already in the small unit keeps its price; otherwise the last small sale
                        // price is used if above 0, else the derived price when the quantity
                        // reaches one pack, else the small base price. Example with a pack of 12:
                        // quantity 12 takes the derived price, quantity 5 the small base price.
                        RadioButton tempButton = (RadioButton) group.findViewById(checkedId);
                        int tags = (int) tempButton.getTag();
                        for (int i = 0; i < group.getChildCount(); i++) {
                            RadioButton rb = (RadioButton) group.getChildAt(i);
                            rb.setTextColor(Color.BLACK);
                        }
                        tempButton.setTextColor(Color.WHITE);
                        switch (tags) {
                            case 1://选中小单位
                                flag = 1;
                                if (product.ispro) {
                                    if (!mNum.getText().toString().equals("") && !mNum.getText().toString().equals(".") && Double.parseDouble(mNum.getText().toString()) >= Double.parseDouble(product.getGoods_convert_b())) {
                                        if (product.getGoods_unit().equals("1")) {
                                            mPrice.setText(product.getSingleprice());
                                        } else {
                                            if (product.ispro) {

                                                if (Double.parseDouble(product.getLast_sale_price_s()) > 0) {
                                                    mPrice.setText(product.getLast_sale_price_s());
                                                } else {
                                                    mPrice.setText(price + "");
                                                }
                                            } else {
                                                mPrice.setText(product.getGoods_base_price_s());
                                            }
                                        }
                                    } else {
                                        if (product.getGoods_unit().equals("1")) {
                                            mPrice.setText(product.getSingleprice());
                                        } else {
                                            if (product.ispro) {

                                                if (Double.parseDouble(product.getLast_sale_price_s()) > 0) {
                                                    mPrice.setText(product.getLast_sale_price_s());
                                                } else {
                                                    mPrice.setText(product.getGoods_base_price_s());
                                                }
                                            } else {
                                                mPrice.setText(product.getGoods_base_price_s());
                                            }
                                        }


                                    }
                                } else {
                                    // Non-regular lines always carry price "0" in the field.
                                    mPrice.setText("0");
                                }


                                setHuodong("1");
                                mBasePrice.setText("批发价：" + product.getGoods_base_price_s() + "元");
                                break;
                            case 2:
                                // Switching to big: a line already in the big unit keeps its
                                // price; otherwise the last big sale price is used if above 0,
                                // else the big base price.
                                flag = 2;
                                if (product.ispro) {

                                    if (product.getGoods_unit().equals("2")) {
                                        mPrice.setText(product.getSingleprice());
                                    } else {

                                        if (product.ispro) {

                                            if (Double.parseDouble(product.getLast_sale_price_b()) > 0) {
                                                mPrice.setText(product.getLast_sale_price_b());
                                            } else {
                                                mPrice.setText(product.getGoods_base_price_b());
                                            }
                                        } else {
                                            mPrice.setText(product.getGoods_base_price_b());
                                        }

                                    }


                                } else {
                                    mPrice.setText("0");
                                }
                                setHuodong("2");
                                mBasePrice.setText("批发价：" + product.getGoods_base_price_b() + "元");
                                break;
                        }
                    }
                });
            } else {
                RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1, product.getGoods_unit_b());
                tempButton1.setChecked(true);
                tempButton1.setTextColor(Color.WHITE);
                flag = 2;
                if (product.ispro) {
                    mPrice.setText(product.getSingleprice());
                } else {
                    mPrice.setText("0");
                }

                mBasePrice.setText("批发价：" + product.getGoods_base_price_b() + "元");
                setHuodong("2");
            }

            // Only the units "斤" and "克" accept decimal quantities; every other unit takes whole
            // numbers.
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
                    // Cuts input to two decimals, e.g. "1.2345" becomes "1.23". The setText call
                    // fires this watcher again, but the shortened text passes unchanged, and the
                    // cursor is moved to the end.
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

                    // When there is no earlier small-unit sale price, the small-unit price follows
                    // the quantity: the derived price from one full pack upward, and the small
                    // base price below that. A line already in the small unit keeps its own price,
                    // as in the unit switch.
                    if (product.ispro && Double.parseDouble(product.getLast_sale_price_s()) <= 0) {
                        // Runs only for detachable products with distinct units, while the big
                        // unit is not chosen and the stored unit is not already small.
                        if (!product.getDetachable().equals("0") && !product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                            if (flag != 2 && !product.getGoods_unit().equals("1")) {
                                if (!mNum.getText().toString().equals("") && !mNum.getText().toString().equals(".") && Double.parseDouble(mNum.getText().toString()) >= Double.parseDouble(product.getGoods_convert_b())) {
                                    mPrice.setText(price + "");
                                } else {
                                    mPrice.setText(product.getGoods_base_price_s());
                                }
                                flag = 1;
                            }

                        }
                    }


                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Non-regular lines cannot have their price edited; save writes the base price for
            // them instead.
            if (!product.ispro) {
                mPrice.setEnabled(false);
            }
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
        }

        /**
         * Only regular lines with an activity list are affected. The price field is first
         * unlocked, then each activity for unit s fills the note from its description unless the
         * product already has a note. A type "2" (special price) activity locks the field and
         * greys it; any other type unlocks it. The last matching activity decides.
         */
        private void setHuodong(String s) {
            if (product.ispro && prostocklist != null) {
                mPrice.setFocusable(true);
                mPrice.setFocusableInTouchMode(true);
                mprice_ll.setBackgroundColor(context.getResources().getColor(R.color.white));
                for (int i = 0; i < prostocklist.size(); i++) {
                    if (prostocklist.get(i).getGoods_unit().equals(s)) {
                        if (StringUtils.isEmpty(product.getGoods_note())) {
                            mContent.setText(prostocklist.get(i).getAct_des());
                        } else {
                            mContent.setText(product.getGoods_note());
                        }

                        if (prostocklist.get(i).getAct_type().equals("2")) { //特价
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

            }
        }


        //flag:1代表选中小单位，2代表选中大单位
        private int flag = 0;

        /**
         * 添加组合按钮
         *
         * @param tempButton
         */
        private void addButton(RadioButton tempButton, String goods_unit) {
            // Each unit button is 70 × 40 dp with a 10 dp left margin; the other margins are 6 raw
            // pixels.
            RadioGroup.LayoutParams lpn = new RadioGroup.LayoutParams(SizeUtil.dpToPx(context, 70), SizeUtil.dpToPx(context, 40));

            lpn.setMargins(SizeUtil.dpToPx(context, 10), 6, 6, 6);

            tempButton.setGravity(Gravity.CENTER);
            tempButton.setBackgroundResource(R.drawable.product_dialog_unit_checkbox);//这里使用自定义选择器
            // An empty ColorDrawable hides the radio circle, so the selector background alone
            // shows the checked state.
            tempButton.setButtonDrawable(new ColorDrawable());
            tempButton.setText(goods_unit);
            tempButton.setTextSize(16);
            tempButton.setTextColor(Color.BLACK);

            mUnitGroup.addView(tempButton, lpn);
        }

        /**
         * The section buttons are checked one at a time by hand here and only set goodsSort;
         * nothing moves until save.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                // An empty quantity, a lone "." or an empty price closes the dialog without saving
                // anything.
                if ((TextUtils.isEmpty(mNum.getText().toString()) || ".".equals(mNum.getText().toString()) || TextUtils.isEmpty(mPrice.getText().toString()))) {
                    dialog.dismiss();
                    return;
                }

                save();

            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            } else if (v.getId() == R.id.rb_goods) {
                rb_goods.setChecked(true);
                rb_goods1.setChecked(false);
                rb_goods2.setChecked(false);
                rb_goods3.setChecked(false);
                goodsSort = 1;
            } else if (v.getId() == R.id.rb_goods1) {
                rb_goods1.setChecked(true);
                rb_goods.setChecked(false);
                rb_goods2.setChecked(false);
                rb_goods3.setChecked(false);
                goodsSort = 2;
            } else if (v.getId() == R.id.rb_goods2) {
                rb_goods1.setChecked(false);
                rb_goods.setChecked(false);
                rb_goods2.setChecked(true);
                rb_goods3.setChecked(false);
                goodsSort = 3;
            } else if (v.getId() == R.id.rb_goods3) {
                rb_goods1.setChecked(false);
                rb_goods.setChecked(false);
                rb_goods2.setChecked(false);
                rb_goods3.setChecked(true);
                goodsSort = 4;
            }
        }

        void save() {
            // The quantity has already been checked for empty text and a lone ".", so this parse
            // sees typed digits. Zero or below shows a message and keeps the dialog open.
            if (Double.parseDouble(mNum.getText().toString()) <= 0) {
                Toast.makeText(context, "数量不能为0", Toast.LENGTH_LONG).show();
            } else {
                // Stock is checked in the chosen unit: stock_s for small, stock_b for big.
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
                // Writes the unit name, unit code ("1" small, "2" big) and price. Regular lines
                // take the typed price; others take the base price of the chosen unit.
                if (flag == 1) {
                    product.setUnit_name(product.getGoods_unit_s());
                    product.setGoods_unit("1");
                    if (product.ispro) {
                        product.setSingleprice(mPrice.getText().toString());
                    } else {
                        product.setSingleprice(product.getGoods_base_price_s());
                    }
                } else if (flag == 2) {
                    product.setUnit_name(product.getGoods_unit_b());
                    product.setGoods_unit("2");
                    if (product.ispro) {
                        product.setSingleprice(mPrice.getText().toString());
                    } else {
                        product.setSingleprice(product.getGoods_base_price_b());
                    }
                }
                product.setNumber(mNum.getText().toString());
                product.setGoods_note(mContent.getText().toString().trim());


                // Moves the line from its current section to the chosen one. Any entry in the
                // target list with the same goods_id is dropped first, so each goods id appears
                // once per section. Example: moving regular item "A" to gift while gift already
                // holds an "A" leaves only the moved object. Choosing the current section moves
                // nothing.
                switch (product.getCuxiao()) {
                    case "0": //原来是 正常销售品
                        if (goodsSort == 2) {
                            list_pro.remove(product);
                            if (list_cxp.size() != 0) {
                                Iterator<ProductUp> iterator = list_cxp.iterator();
                                while (iterator.hasNext()) {
                                    ProductUp pd = iterator.next();
                                    if (product.getGoods_id().equals(pd.getGoods_id())) {
                                        iterator.remove();
                                    }
                                }
                            }
                            list_cxp.add(product);
                            // ispro is set here for moves out of the regular list, but initlist
                            // rewrites it and cuxiao from list membership on the rebuild anyway.
                            product.setIspro(false);
                            product.setCuxiao("1");

                        } else if (goodsSort == 3) {
                            list_pro.remove(product);
                            if (list_djp.size() != 0) {
                                Iterator<ProductUp> iterator = list_djp.iterator();
                                while (iterator.hasNext()) {
                                    ProductUp pd = iterator.next();
                                    if (product.getGoods_id().equals(pd.getGoods_id())) {
                                        iterator.remove();
                                    }
                                }
                            }
                            list_djp.add(product);
                            product.setIspro(false);
                            product.setCuxiao("5");
                        } else if (goodsSort == 4) {
                            list_pro.remove(product);
                            if (list_clp.size() != 0) {
                                Iterator<ProductUp> iterator = list_clp.iterator();
                                while (iterator.hasNext()) {
                                    ProductUp pd = iterator.next();
                                    if (product.getGoods_id().equals(pd.getGoods_id())) {
                                        iterator.remove();
                                    }
                                }
                            }
                            list_clp.add(product);
                            product.setCuxiao("4");
                            product.setIspro(false);
                        }
                        break;
                    case "1"://原来是 促销品
                        if (goodsSort == 1) {
                            list_cxp.remove(product);
                            if (list_pro.size() != 0) {
                                Iterator<ProductUp> iterator = list_pro.iterator();
                                while (iterator.hasNext()) {
                                    ProductUp pd = iterator.next();
                                    if (product.getGoods_id().equals(pd.getGoods_id())) {
                                        iterator.remove();
                                    }
                                }
                            }
                            list_pro.add(product);
                            product.setIspro(true);
                            product.setCuxiao("0");

                        } else if (goodsSort == 3) {
                            list_cxp.remove(product);
                            if (list_djp.size() != 0) {
                                Iterator<ProductUp> iterator = list_djp.iterator();
                                while (iterator.hasNext()) {
                                    ProductUp pd = iterator.next();
                                    if (product.getGoods_id().equals(pd.getGoods_id())) {
                                        iterator.remove();
                                    }
                                }
                            }
                            list_djp.add(product);
                            product.setCuxiao("5");
                        } else if (goodsSort == 4) {
                            list_cxp.remove(product);
                            if (list_clp.size() != 0) {
                                Iterator<ProductUp> iterator = list_clp.iterator();
                                while (iterator.hasNext()) {
                                    ProductUp pd = iterator.next();
                                    if (product.getGoods_id().equals(pd.getGoods_id())) {
                                        iterator.remove();
                                    }
                                }
                            }
                            list_clp.add(product);
                            product.setCuxiao("4");
                        }
                        break;
                    case "5": // 兑奖
                        if (goodsSort == 1) { //正常销售品
                            list_djp.remove(product);
                            if (list_pro.size() != 0) {
                                Iterator<ProductUp> iterator = list_pro.iterator();
                                while (iterator.hasNext()) {
                                    ProductUp pd = iterator.next();
                                    if (product.getGoods_id().equals(pd.getGoods_id())) {
                                        iterator.remove();
                                    }
                                }
                            }
                            list_pro.add(product);
                            product.setIspro(true);
                            product.setCuxiao("0");
                        } else if (goodsSort == 2) {
                            list_djp.remove(product);
                            if (list_cxp.size() != 0) {
                                Iterator<ProductUp> iterator = list_cxp.iterator();
                                while (iterator.hasNext()) {
                                    ProductUp pd = iterator.next();
                                    if (product.getGoods_id().equals(pd.getGoods_id())) {
                                        iterator.remove();
                                    }
                                }
                            }
                            list_cxp.add(product);
                            product.setCuxiao("1");
                        } else if (goodsSort == 4) {
                            list_djp.remove(product);
                            if (list_clp.size() != 0) {
                                Iterator<ProductUp> iterator = list_clp.iterator();
                                while (iterator.hasNext()) {
                                    ProductUp pd = iterator.next();
                                    if (product.getGoods_id().equals(pd.getGoods_id())) {
                                        iterator.remove();
                                    }
                                }
                            }
                            list_clp.add(product);
                            product.setCuxiao("4");
                        }
                        break;
                    case "4": // 陈列
                        if (goodsSort == 1) { //正常销售品
                            list_clp.remove(product);
                            if (list_pro.size() != 0) {
                                Iterator<ProductUp> iterator = list_pro.iterator();
                                while (iterator.hasNext()) {
                                    ProductUp pd = iterator.next();
                                    if (product.getGoods_id().equals(pd.getGoods_id())) {
                                        iterator.remove();
                                    }
                                }
                            }
                            list_pro.add(product);
                            product.setIspro(true);
                            product.setCuxiao("0");
                        } else if (goodsSort == 2) {
                            list_clp.remove(product);
                            if (list_cxp.size() != 0) {
                                Iterator<ProductUp> iterator = list_cxp.iterator();
                                while (iterator.hasNext()) {
                                    ProductUp pd = iterator.next();
                                    if (product.getGoods_id().equals(pd.getGoods_id())) {
                                        iterator.remove();
                                    }
                                }
                            }
                            list_cxp.add(product);
                            product.setCuxiao("1");
                        } else if (goodsSort == 3) {
                            list_clp.remove(product);
                            if (list_djp.size() != 0) {
                                Iterator<ProductUp> iterator = list_djp.iterator();
                                while (iterator.hasNext()) {
                                    ProductUp pd = iterator.next();
                                    if (product.getGoods_id().equals(pd.getGoods_id())) {
                                        iterator.remove();
                                    }
                                }
                            }
                            list_djp.add(product);
                            product.setCuxiao("5");
                        }
                        break;
                }
                // The flat list and header positions are rebuilt after any move. The list height
                // is recomputed here, as after a delete.
                list_all.clear();
                // Header positions shift after a move, so initlist must run before the adapter is
                // notified.
                initlist();
                initTotal();
                adapter.notifyDataSetChanged();
                setListViewHeightBasedOnChildren(mlistView);
                dialog.dismiss();
            }
        }

        void show() {
            dialog.show();
        }
    }

    /**
     * The order submit response: error code (-1 means success), the new order id passed to the
     * printer screen, and a message shown to the user.
     */
    static class Info {
        private int error;
        private String id;
        private String msg;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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
    }
}
