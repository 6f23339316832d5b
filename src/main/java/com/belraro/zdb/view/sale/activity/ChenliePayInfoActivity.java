/*
 * Shows one display's reward payout screen for a shop. initView reads the shop, a goods list, the
 * reward rows and a display bean from the launching Intent, and is_in decides whether the rows are
 * only shown ("0") or fetched again, merged and made editable through getDetail. In editable mode
 * a tap on a reward row opens InputDialog, which loads stock batches, checks the quantity against
 * the reward limit and the chosen batch's stock, and records it in the shared upPros list;
 * GoodsListAdapter's plus and minus handlers write to the same list. The submit button opens
 * InputDialogs, which caps the amount at money minus duifu_money and calls submitOrder; a
 * successful submission clears upPros and reruns getDetail. getactiveData loads display photos
 * into a grid, and a tap opens PhotoPopView, a full-screen pager anchored on the static rootView.
 */
package com.belraro.zdb.view.sale.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.DisPclPhoto;
import com.belraro.zdb.bean.Product;
import com.belraro.zdb.bean.ProductUp;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.Arith;
import com.belraro.zdb.util.CaheUtil;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.util.SizeUtil;
import com.belraro.zdb.util.StringUtils;
import com.belraro.zdb.view.sale.activity.ChenlieDisPayActivity.GoodsListBean;
import com.belraro.zdb.view.sale.view.ListViewForScrollView;
import com.belraro.zdb.view.widget.HeaderView;
import com.belraro.zdb.view.widget.InnerGridView;
import com.belraro.zdb.view.widget.ViewPagerFixed;
import com.belraro.zdb.view.widget.photo.PhotoView;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Most state below is filled either from the launching Intent in initView or from network
 * callbacks, so code that runs before those callbacks arrive sees the initial values, such as
 * "0.00" for money and null for upPros, urlList and display_reward.
 */
public class ChenliePayInfoActivity extends BaseActivity {

    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.rootView)
    LinearLayout rootViews;

    /**
     * Lists the goods passed in the "goods" extra, through a GoodsListAdapter built in initView.
     */
    @InjectView(R.id.goods_list)
    ListViewForScrollView goods_list;
    @InjectView(R.id.goods_null)
    TextView goods_null;
    /**
     * Lists the reward rows (goodsRewardList) through goodsListAdapter1; row taps open InputDialog
     * only when is_in is "1".
     */
    @InjectView(R.id.change_list)
    ListViewForScrollView changeList;
    @InjectView(R.id.btn_submit)
    Button btn_submit;
    @InjectView(R.id.total_money)
    TextView total_money;
    @InjectView(R.id.remain_money)
    TextView remoney;
    @InjectView(R.id.tv_photo)
    TextView tv_photo;
    @InjectView(R.id.tab_num)
    TextView tab_num;
    /**
     * Grid of display photos fed by photoAdapter; its data is replaced each time getactiveData
     * succeeds.
     */
    @InjectView(R.id.chenlie_parts)
    InnerGridView gridView;
    /**
     * Pending per-goods quantities sent with the next submitOrder call. The adapters' and
     * InputDialog's save methods create it when it is null or empty, update matching entries, and
     * drop entries whose number is zero or less. submitOrder sets it back to null after a
     * successful submission, so the next edit starts a new list.
     */
    private ArrayList<ProductUp> upPros;
    private GoodsListAdapter goodsListAdapter1;
    /**
     * Server reward rows from getDetail, used only to copy duifu_des and duifu_money onto the
     * goodsRewardList entries that have the same dmr_id.
     */
    private ArrayList<GoodsReward.DisplayModelRewardBean> listkedui;
    /**
     * Payout log entries from getDetail. It stays null until a response carries a non-empty list,
     * and the header's right picture checks for null or empty before opening the log screen.
     */
    private ArrayList<GoodsReward.DisplayRewardBean> display_reward;
    ArrayList<Product> proList;
    /**
     * The "goodsreward" extra. getDetail copies its elements into a fresh goodsRewardList on every
     * call, but the element objects themselves are shared, so setters called on goodsRewardList
     * rows change these entries too.
     */
    private ArrayList<GoodsListBean> list;
    ArrayList<Cash> chenlieCashList;
    /**
     * Rows shown in changeList. The row whose dmr_flag is "1" carries the totals rather than
     * goods, so it is taken out of this list and its values are kept in money and duifu_money.
     */
    private ArrayList<GoodsListBean> goodsRewardList;
    ArrayList<DisPclPhoto> disPclPhotos;
    PhotoAdapter photoAdapter;
    CaheUtil u;
    boolean ischange;
    /**
     * Total payable amount as text, taken from the dmr_flag "1" row; it stays "0.00" until such a
     * row is found. InputDialogs.save parses it as the upper bound of a payout.
     */
    private String money = "0.00";
    /**
     * Amount already paid, taken from the dmr_flag "1" row. It can become null when that row has
     * no value; the display code and InputDialogs.save treat null as 0.
     */
    private String duifu_money = "0.00";
    /**
     * Read from bean in initView. "0" means view only: no server detail fetch, no row editing and
     * no payout controls. "1" enables row editing. Any value other than "0" triggers getDetail.
     */
    private String is_in;
    /**
     * Static so it can be set without a reference to the running activity. onResume reloads the
     * photo grid only while it is true and then resets it; initView also resets it.
     */
    public static Boolean listisChange = false;
    /**
     * Set by getDetail once every remaining reward row has a num equal to its duifu_des. While it
     * is true, taps on changeList rows no longer open InputDialog.
     */
    boolean isFinish = false;
    /**
     * Set by getDetail when duifu_money equals money as strings, for example "100.00" and
     * "100.00"; "100.0" against "100.00" would not match. When true, InputDialogs locks its amount
     * field.
     */
    private boolean ismoneyfinish = false;
    ChenlieBean chenlieBean;
    ChenlieEntity chenlieEntity;
    /**
     * Photo rows from the last successful getactiveData call; the grid click handler builds the
     * popup's URL array and captions from it.
     */
    ArrayList<RowsEntity> urlList;
    boolean isclice;
    private Shop shop;
    private String id;
    private ChenlieDisPayActivity.ChenlieDisplayBean bean;

    /**
     * Anchor view for PhotoPopView.showAtLocation. PhotoPopView is a static nested class and
     * cannot reach instance fields, so initView copies rootViews here and onDestroy clears it.
     */
    static LinearLayout rootView;

    @Override
    protected int getLayoutResId() {

        return R.layout.activity_chenlie_pay_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The right picture opens the payout log screen with display_reward as a parcelable list;
        // this works because DisplayRewardBean implements Parcelable.
        headerView.getRightPic().setImageResource(R.drawable.yfklog);

        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (display_reward != null && display_reward.size() > 0) {
                    Intent intent = new Intent(context, ChenlieLogActivity.class);
                    intent.putParcelableArrayListExtra("list", display_reward);
                    startActivity(intent);
                } else {
                    showToast("暂无兑付日志");
                }
            }
        });

        headerView.getRightText().setImageResource(R.drawable.yfkpic);

        // The right text control opens the photo screen for this display, handing over the same
        // shop, id and bean that this screen received.
        headerView.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChenlieDisPayPclActivity.class);
                intent.putExtra("shop", shop);
                intent.putExtra("id", id);
                intent.putExtra("bean", bean);
                startActivity(intent);
            }
        });

        u = new CaheUtil(context);
        ischange = false;
        listisChange = false;
        isclice = false;
        rootView = rootViews;
        proList = new ArrayList<>();
        // bean must be present in the Intent: its id is used by every network call here, and is_in
        // is compared with equals below, so a missing value would throw.
        shop = getIntent().getParcelableExtra("shop");
        ArrayList<GoodsListBean> goodsList = getIntent().getParcelableArrayListExtra("goods");
        list = getIntent().getParcelableArrayListExtra("goodsreward");
        bean = getIntent().getParcelableExtra("bean");
        id = bean.getId();
        is_in = bean.getIs_in();
        disPclPhotos = new ArrayList<>();
        chenlieBean = new ChenlieBean();
        chenlieEntity = new ChenlieEntity();
        chenlieCashList = new ArrayList<>();
        // The goods list adapter is built before the reward rows are scanned, so it receives the
        // initial "0.00" as its money.
        GoodsListAdapter goodsListAdapter = new GoodsListAdapter(context, goodsList, money);
        goods_list.setAdapter(goodsListAdapter);
        // View-only mode uses the Intent data directly: goodsRewardList is the same list object as
        // list, so removing the totals row below also removes it from list.
        if (is_in.equals("0")) {
            goodsRewardList = list;
            // The row whose dmr_flag is "1" holds the totals: its dmr_money and duifu_money go to
            // money and duifu_money, and the row is removed so it is not listed as a goods row.
            for (int i = 0; i < goodsRewardList.size(); i++) {
                if (goodsRewardList.get(i).getDmr_flag().equals("1")) {
                    money = goodsRewardList.get(i).getDmr_money();
                    duifu_money = goodsRewardList.get(i).getDuifu_money();
                    goodsRewardList.remove(i);
                }
            }
            // When no goods rows remain, only the empty-state text is shown and goodsListAdapter1
            // stays null.
            if (goodsRewardList.size() <= 0) {
                goods_null.setVisibility(View.VISIBLE);
            } else {
                goodsListAdapter1 = new ChenliePayInfoActivity.GoodsListAdapter(context, goodsRewardList, money);
                changeList.setAdapter(goodsListAdapter1);
            }
            // Plain text here, whereas getDetail formats the same total with coloured HTML markup.
            if (money != null) {
                total_money.setText("本期可兑付总值" + money + "元");
            }
        } else {
            // Editable mode fills changeList, the totals and the submit button state
            // asynchronously in getDetail's callback.
            getDetail();
        }
        if (is_in.equals("1")) {
            // position indexes goodsRewardList directly, which matches the adapter rows because
            // goodsListAdapter1 is built over that same list. The dialog gets goodsListAdapter1 so
            // it can refresh the rows after saving.
            changeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (!isFinish) {
                        InputDialog dialog = new InputDialog(context, goodsListAdapter1, goodsRewardList.get(position));
                        dialog.show();
                    }
                }
            });
        }

        // Starts with the empty disPclPhotos list; getactiveData replaces the data with RowsEntity
        // items when photos arrive.
        photoAdapter = new PhotoAdapter(context, disPclPhotos);
        gridView.setAdapter(photoAdapter);

        // Photos load in both modes; in view-only mode tv_photo is hidden just below, but
        // getactiveData shows it again if the request succeeds.
        getactiveData();
        // View-only mode hides every payout control: the photo header, both header actions, the
        // submit button, the count header and the paid-amount text.
        if (is_in.equals("0")) {
            tv_photo.setVisibility(View.GONE);
            headerView.getRightText().setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
            headerView.getRightPic().setVisibility(View.GONE);
            tab_num.setVisibility(View.GONE);
            remoney.setVisibility(View.GONE);
        }

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Builds the full URL of each photo by prefixing NetApi.BaseImgUrl to its
                // display_img. urlList must already be set, which happens only after getactiveData
                // succeeds. A new popup is built on each tap and opens on the tapped photo.
                String[] path = new String[urlList.size()];
                for (int i = 0; i < urlList.size(); i++) {
                    path[i] = NetApi.BaseImgUrl + urlList.get(i).getDisplay_img();
                }

                PhotoPopView photoPopView = new PhotoPopView(context, path, urlList);
                photoPopView.show(position);
            }
        });
    }

    /**
     * Rebuilds the editable view from the server: the rows are copied from list, paid quantities
     * and amounts are merged in, the totals and both completion flags are derived, and the submit
     * button is set from the display status. Runs from initView in editable mode and again after
     * each successful submission.
     */
    private void getDetail() {
        NetApi.getDisDetail(context, id, shop.getId(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                GoodsReward goodsReward = JsonUtil.fromJson(responseInfo.result, GoodsReward.class);
                // The detail response reports success as the string "-1"; any other value leaves
                // the screen unchanged.
                if (goodsReward.getError().equals("-1")) {
                    // A new list on every call means a refresh after submitting starts again from
                    // the Intent's rows, which also brings back the totals row that was removed on
                    // the previous pass.
                    goodsRewardList = new ArrayList<>();
                    goodsRewardList.clear();
                    goodsRewardList.addAll(list);
                    // All merging, totals and flags depend on the server returning reward rows;
                    // with none, changeList gets no adapter and the totals keep their previous
                    // values.
                    if (goodsReward.getDisplay_model_reward().size() > 0) {
                        listkedui = goodsReward.getDisplay_model_reward();
                        // Matches rows by dmr_id: a row with dmr_id "7" takes duifu_des and
                        // duifu_money from the server row with dmr_id "7". If several server rows
                        // match, the last one wins.
                        for (int i = 0; i < goodsRewardList.size(); i++) {
                            for (int j = 0; j < listkedui.size(); j++) {
                                if (listkedui.get(j).getDmr_id().equals(goodsRewardList.get(i).getDmr_id())) {
                                    goodsRewardList.get(i).setDuifu_des(listkedui.get(j).getDuifu_des());
                                    goodsRewardList.get(i).setDuifu_money(listkedui.get(j).getDuifu_money());
                                }
                            }
                        }
                        // Same totals extraction as in initView, now on the merged rows, so
                        // duifu_money reflects the server's paid amount.
                        for (int i = 0; i < goodsRewardList.size(); i++) {
                            if (goodsRewardList.get(i).getDmr_flag().equals("1")) {
                                money = goodsRewardList.get(i).getDmr_money();
                                duifu_money = goodsRewardList.get(i).getDuifu_money();
                                goodsRewardList.remove(i);
                            }
                        }
                        if (goodsRewardList.size() <= 0) {
                            goods_null.setVisibility(View.VISIBLE);
                        } else {
                            goodsListAdapter1 = new ChenliePayInfoActivity.GoodsListAdapter(context, goodsRewardList, money);
                            changeList.setAdapter(goodsListAdapter1);
                        }
                        if (money != null) {
                            // Html.fromHtml renders the font tag, so only the amount is drawn in
                            // the accent colour.
                            String str = "本期可兑付总值:<font color='#ff532a'>" + money + "</font>元";
                            total_money.setText(Html.fromHtml(str));
                        }
                        // A missing paid amount is shown as 0.00.
                        if (duifu_money != null) {
                            String str = "已兑付:<font color='#ff532a'>" + duifu_money + "</font>元";
                            remoney.setText(Html.fromHtml(str));
                        } else {
                            String str = "已兑付:<font color='#ff532a'>0.00</font>元";
                            remoney.setText(Html.fromHtml(str));
                        }
                        // Counts rows whose num string equals their duifu_des string: num "5" with
                        // duifu_des "5" counts, while "5" with "5.0" does not. With no rows, num 0
                        // equals size 0 and isFinish becomes true.
                        int num = 0;
                        for (int i = 0; i < goodsRewardList.size(); i++) {
                            if (goodsRewardList.get(i).getNum().equals(goodsRewardList.get(i).getDuifu_des())) {
                                num++;
                            }
                        }
                        if (num == goodsRewardList.size()) {
                            isFinish = true;
                        }
                        if (duifu_money != null && duifu_money.equals(money)) {
                            ismoneyfinish = true;
                        }
                        // Only when both the quantities and the money are fully paid are the photo
                        // action and the submit button hidden.
                        if (isFinish == true && ismoneyfinish == true) {
                            headerView.getRightText().setVisibility(View.GONE);
                            btn_submit.setVisibility(View.GONE);
                        }

                    }
                    // display_reward is replaced only by a non-empty list, so an earlier log stays
                    // available when a later response is empty.
                    if (goodsReward.getDisplay_reward().size() > 0) {
                        display_reward = goodsReward.getDisplay_reward();
                    }
                    // dis_status "1" enables payouts. Any other status greys the button and shows
                    // the display's dis_name as its label.
                    if (!goodsReward.getDisplay().getDis_status().equals("1")) {
                        btn_submit.setEnabled(false);
                        btn_submit.setBackgroundResource(R.color.lightgray);
                        btn_submit.setText(goodsReward.getDisplay().getDis_name());
                    } else {
                        btn_submit.setEnabled(true);
                        btn_submit.setBackgroundResource(R.color.cpb_blue);
                        btn_submit.setText("兑付");
                    }

                }
            }

            @Override
            public void onFailure(HttpException error) {
                // A failed detail request only shows the error; the lists and totals keep their
                // previous state.
                showToast(error.errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Each click builds a new amount dialog, so its fields always start from "0" and an empty
     * note.
     */
    @OnClick({R.id.btn_submit})
    public void submit() {
        InputDialogs dialogs = new InputDialogs();
        dialogs.show();
    }

    /**
     * Amount-entry dialog for a payout, inflated from dialog_product_shoukuan. It is not
     * cancelable, so only its sure and cancel buttons close it; sure validates the amount and
     * submits it together with the note.
     */
    class InputDialogs implements View.OnClickListener {

        View view;
        Dialog dialog;
        public String moneys;
        public String content;
        @InjectView(R.id.tv_title)
        TextView tv_title;
        @InjectView(R.id.linemoney)
        LinearLayout linemoney;
        @InjectView(R.id.money)
        EditText mMoney;
        @InjectView(R.id.duifumoney)
        TextView duifu;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.list)
        ListView mList;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;

        public InputDialogs() {
            // Inflated with a null parent because AlertDialog.Builder.setView attaches the view
            // itself.
            view = LayoutInflater.from(context).inflate(R.layout.dialog_product_shoukuan, null);
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context)
                    .setView(view)
                    .setCancelable(false)
                    .create();
            duifu.setText("兑付");
            tv_title.setText("兑付金额");
            mMoney.setText("0");
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            mMoney.setFocusable(true);
            // Once the money is fully paid, the amount field is locked at its default "0".
            if (ismoneyfinish) {
                mMoney.setFocusable(false);
                mMoney.setEnabled(false);
            }

        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                save();
            } else if (v.getId() == R.id.cancelBtn) {
                // Cancel re-enables the screen's submit button.
                dialog.dismiss();
                btn_submit.setFocusable(true);
                btn_submit.setEnabled(true);
            }
        }

        /**
         * Checks the entered amount against the remaining balance, which is money minus
         * duifu_money. Empty or non-numeric text is rejected with a toast.
         */
        void save() {

            // Example: money "100.00" and duifu_money "30.00" leave 70 payable; entering 80 shows
            // the over-limit toast, while 70 or less proceeds.
            moneys = mMoney.getText().toString();
            content = mContent.getText().toString();
            double entered;
            try {
                entered = Double.parseDouble(moneys);
            } catch (NumberFormatException e) {
                showToast("请输入兑付金额");
                return;
            }
            // A null paid amount counts as 0, so the whole money is payable.
            double paid = duifu_money == null ? 0 : Double.parseDouble(duifu_money);
            if (entered > Arith.sub(Double.parseDouble(money), paid)) {
                showToast("超出可兑付金额");
            } else {
                // The button is disabled and relabelled before the request starts; submitOrder's
                // callbacks restore it.
                btn_submit.setEnabled(false);
                btn_submit.setText("提交中...");
                // The amount is sent as typed text, such as "70.5", not as the parsed double,
                // together with the note and the current upPros.
                ChenliePayInfoActivity.this.submitOrder(moneys,content);
                dialog.dismiss();
            }
        }

        void show() {
            dialog.show();
        }
    }

    /**
     * Sends the payout for this display and shop along with the pending goods in upPros. On a
     * BaseResp error of -1 it shows the server message, clears upPros and reruns getDetail; on any
     * other error it only shows the message, so upPros is kept for another attempt.
     */
    private void submitOrder(String moneys, String content) {

        NetApi.submitChenlie(context, id, shop.getId(), moneys, content,upPros, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {
                BaseResp baseResp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                if (baseResp.getError() == -1) {
                    showToast(baseResp.getMsg());
                    // Setting it to null makes the next save create a new list instead of adding
                    // to goods that were already submitted.
                    upPros = null;
                    getDetail();
                } else {
                    showToast(baseResp.getMsg());
                }
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
                // Restores the button disabled by InputDialogs.save so the user can retry.
                btn_submit.setEnabled(true);
                btn_submit.setText("兑付");

            }

            @Override
            public void onFinish() {
                // Restores the button after the request; getDetail's callback may later set its
                // state again from dis_status.
                btn_submit.setEnabled(true);
                btn_submit.setText("兑付");
            }
        });
    }

    /**
     * Row adapter over GoodsListBean items for item_chenlei_pay_info_list: each row shows the
     * item's dmr_money and the tList text, with the nested changeItemList hidden.
     */
    class ChenliePayAdapter extends BaseListAdapter<ChenliePayAdapter.ViewHolder> {

        public ChenliePayAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_chenlei_pay_info_list;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {

            // The raw datas list is cast per row, so it must hold GoodsListBean items.
            GoodsListBean goodsListBean = (GoodsListBean) datas.get(position);
            holder.mTotalMoney.setText(goodsListBean.getDmr_money());
            holder.tList.setVisibility(View.VISIBLE);
            holder.changeItemList.setVisibility(View.GONE);

        }

        class ViewHolder extends BaseListAdapter.ViewHolder {

            @InjectView(R.id.chenlie_child)
            LinearLayout mChild;
            @InjectView(R.id.change_time)
            TextView mTime;
            @InjectView(R.id.change_phase)
            TextView tPhase;
            @InjectView(R.id.remain_money)
            TextView mRemainMoney;
            @InjectView(R.id.total_money)
            TextView mTotalMoney;
            @InjectView(R.id.change_money)
            TextView mMoney;
            @InjectView(R.id.cash_isdo)
            TextView cashIsDo;
            @InjectView(R.id.change_do)
            LinearLayout mDo;
            @InjectView(R.id.ismore)
            TextView mIsMore;
            @InjectView(R.id.change_list_list)
            ListViewForScrollView changeItemList;
            @InjectView(R.id.change_list_text)
            TextView tList;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * Row adapter shared by goods_list and changeList. Each row shows a goods name with either its
     * spec or its reward count, the paid count in editable mode, and the pending number. The plus
     * and minus buttons are hidden on bind, but their handlers update the row's number and copy it
     * into upPros through save.
     */
    class GoodsListAdapter extends BaseListAdapter<GoodsListAdapter.ViewHolder> {

        String money;

        public GoodsListAdapter(Context context, List datas, String money) {
            super(context, datas);
            this.money = money;
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_chenlei_pay_info_list_item;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, View convertview, int position) {


            // datas must hold GoodsListBean items; the item object is captured by the click
            // handlers, so their edits change the adapter's data directly.
            final GoodsListBean goodsListBean = (GoodsListBean) datas.get(position);
            holder.mGoods.setText(goodsListBean.getGoods_name());
            holder.mNum.setText(goodsListBean.getGoods_spec());


            // Reset on every bind because list rows are recycled and may carry a previous row's
            // state.
            holder.upNum.setBackgroundColor(getResources().getColor(R.color.white));

            // Reward rows have num: the spec is hidden and num shown, with the paid count
            // duifu_des shown in editable mode ("0" when empty). Rows without num hide the count,
            // the pending number, the button area and the paid count.
            if (goodsListBean.getNum() != null) {
                holder.mNum.setVisibility(View.GONE);
                holder.mNumber.setText(goodsListBean.getNum());
                if (is_in.equals("0")) {
                    holder.mLost.setVisibility(View.GONE);
                } else {
                    if (StringUtils.isEmpty(goodsListBean.getDuifu_des())) {
                        holder.mLost.setText("0");
                    } else {
                        holder.mLost.setText(goodsListBean.getDuifu_des());
                    }
                }
            } else {
                holder.mNumber.setVisibility(View.GONE);
                holder.upNum.setVisibility(View.GONE);
                holder.rel_btn.setVisibility(View.GONE);
                holder.mLost.setVisibility(View.GONE);
            }

            // Shows the pending number, or "0" when none has been entered.
            if (goodsListBean.getNumber() == null) {
                holder.upNum.setText("0");
            } else {
                holder.upNum.setText("" + goodsListBean.getNumber());
            }


            // Focusable children inside ListView rows would take row clicks away from the list;
            // keeping the buttons non-focusable but clickable lets both work.
            holder.mCutsBtn.setFocusable(false);
            holder.mCutsBtn.setClickable(true);
            holder.mCutsBtn.setVisibility(View.GONE);
            holder.mAddBtn.setVisibility(View.GONE);

            // Minus: a value above 1 drops by 1, for example "3" becomes 2.0, stored as "2.0" and
            // shown as "2", while "2.5" becomes "1.5". Values from 0 up to 1 become "0". Negative
            // values are left unchanged.
            holder.mCutsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String ss = holder.upNum.getText().toString();
                    if (Double.parseDouble("" + ss) > 1) {
                        goodsListBean.setNumber("" + Arith.sub(Double.parseDouble(ss), 1));
                        String s = goodsListBean.getNumber().toString();
                        // Double-to-string always has a "." for whole numbers, so a trailing ".0"
                        // is cut for display while the bean keeps the "2.0" form.
                        if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                            holder.upNum.setText(s.substring(0, s.indexOf(".")));
                        } else {
                            holder.upNum.setText("" + goodsListBean.getNumber());
                        }
                        save(goodsListBean);
                    } else if (Double.parseDouble("" + ss) <= 1 && Double.parseDouble("" + ss) >= 0) {
                        goodsListBean.setNumber("0");
                        holder.upNum.setText("0");
                        save(goodsListBean);
                    }

                    // Resolves the unit after save(goodsListBean) here, so the ProductUp copied
                    // above keeps the unit values set before this click; the plus handler resolves
                    // first. A splittable item (detachable not "0") with distinct unit names and
                    // no price yet takes unit_default: "0" gives the small unit "1", otherwise the
                    // big unit "2"; any other item always uses the big unit.
                    if (!goodsListBean.getDetachable().equals("0") && !goodsListBean.getGoods_unit_b().equals(goodsListBean.getGoods_unit_s())) {
                        if (goodsListBean.getPricesigle() == null) {
                            if (goodsListBean.getUnit_default().equals("0")) {
                                goodsListBean.setPricesigle(goodsListBean.getGoods_base_price_s());
                                goodsListBean.setGoods_unit("1");
                                goodsListBean.setUnit_name(goodsListBean.getGoods_unit_s());
                            } else {
                                goodsListBean.setPricesigle(goodsListBean.getGoods_base_price_b());
                                goodsListBean.setGoods_unit("2");
                                goodsListBean.setUnit_name(goodsListBean.getGoods_unit_b());
                            }
                        }
                    } else {
                        goodsListBean.setPricesigle(goodsListBean.getGoods_base_price_b());
                        goodsListBean.setGoods_unit("2");
                        goodsListBean.setUnit_name(goodsListBean.getGoods_unit_b());
                    }

                }
            });
            holder.mAddBtn.setFocusable(false);
            holder.mAddBtn.setClickable(true);
            holder.mAddBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same unit resolution as the minus handler, done before the limit check
                    // because the check depends on goods_unit.
                    if (!goodsListBean.getDetachable().equals("0") && !goodsListBean.getGoods_unit_b().equals(goodsListBean.getGoods_unit_s())) {
                        if (goodsListBean.getPricesigle() == null) {
                            if (goodsListBean.getUnit_default().equals("0")) {
                                goodsListBean.setPricesigle(goodsListBean.getGoods_base_price_s());
                                goodsListBean.setGoods_unit("1");
                                goodsListBean.setUnit_name(goodsListBean.getGoods_unit_s());
                            } else {
                                goodsListBean.setPricesigle(goodsListBean.getGoods_base_price_b());
                                goodsListBean.setGoods_unit("2");
                                goodsListBean.setUnit_name(goodsListBean.getGoods_unit_b());
                            }
                        }
                    } else {
                        goodsListBean.setPricesigle(goodsListBean.getGoods_base_price_b());
                        goodsListBean.setGoods_unit("2");
                        goodsListBean.setUnit_name(goodsListBean.getGoods_unit_b());
                    }


                    // The new value must not exceed the reward limit for the current unit: with
                    // upNum "4" and goods_num_b "5", one click gives 5; the next would give 6 > 5
                    // and only shows the toast.
                    String ss = holder.upNum.getText().toString();
                    if (goodsListBean.getGoods_unit().equals("1")) {
                        if (Arith.add(Double.parseDouble(ss), 1) > Double.parseDouble(goodsListBean.getGoods_num_s())) {
                            showToast("超出可兑数量");
                            return;
                        }
                    } else if (goodsListBean.getGoods_unit().equals("2")) {
                        if (Arith.add(Double.parseDouble(ss), 1) > Double.parseDouble(goodsListBean.getGoods_num_b())) {
                            showToast("超出可兑数量");
                            return;
                        }
                    }
                    // Stores the incremented value as double text, such as "5.0", and displays it
                    // without the ".0".
                    goodsListBean.setNumber("" + Arith.add(Double.parseDouble(ss), 1));
                    String s = goodsListBean.getNumber().toString();
                    if (s.substring(s.indexOf("."), s.length()).equals(".0")) {
                        holder.upNum.setText(s.substring(0, s.indexOf(".")));
                    } else {
                        holder.upNum.setText("" + goodsListBean.getNumber());
                    }
                    save(goodsListBean);
                }
            });


        }

        /**
         * Copies the row into upPros, matching existing entries by both goods_id and goods_batch,
         * so the same goods in two batches keeps two entries; with no match a new ProductUp is
         * appended. Finally every entry whose number parses to zero or less is removed, so a row
         * set back to "0" drops out of the submission.
         */
        private void save(ChenlieDisPayActivity.GoodsListBean product) {
            boolean ishave = false;

            if (upPros != null && upPros.size() > 0) {
                for (ProductUp p : upPros) {
                    if (p.getGoods_id().equals(product.getGoods_id()) && p.getGoods_batch().equals(product.getGoods_batch())) {
                        setBean(p, product);
                        ishave = true;
                    }
                }
                if (!ishave) {
                    ProductUp p = new ProductUp();
                    setBean(p, product);
                    upPros.add(p);
                }
            } else {
                upPros = new ArrayList<>();
                ProductUp p = new ProductUp();
                setBean(p, product);
                upPros.add(p);
            }
            if (upPros.size() != 0 && upPros != null) {
                // The Iterator's own remove is used because removing from the list during a
                // for-each loop would throw ConcurrentModificationException.
                Iterator iterator = upPros.iterator();
                while (iterator.hasNext()) {
                    ProductUp pd = (ProductUp) iterator.next();
                    if (Double.parseDouble(pd.getNumber()) <= 0) {
                        iterator.remove();
                    }
                }
            }
        }

        /**
         * Copies every field the submission needs from the row into the ProductUp, overwriting
         * earlier values on each call; the number is stored as text.
         */
        private void setBean(ProductUp p, ChenlieDisPayActivity.GoodsListBean product) {
            p.setGoods_id(product.getGoods_id());
            p.setSingleprice(product.getPricesigle());
            p.setUnit_name(product.getUnit_name());
            p.setNumber("" + product.getNumber());
            p.setGoods_name(product.getGoods_name());
            p.setGoods_spec(product.getGoods_spec());
            p.setGoods_unit(product.getGoods_unit());
            p.setGoods_unit_s(product.getGoods_unit_s());
            p.setGoods_unit_b(product.getGoods_unit_b());
            p.setGoods_base_price_s(product.getGoods_base_price_s());
            p.setGoods_base_price_b(product.getGoods_base_price_b());
            p.setGoods_convert_b(product.getGoods_convert_b());
            p.setDetachable(product.getDetachable());
            p.setGoods_batch(product.getGoods_batch());
            p.setActivity(product.getActivity());
        }

        class ViewHolder extends BaseListAdapter.ViewHolder {

            @InjectView(R.id.chenlie_item_child)
            LinearLayout mChild;
            @InjectView(R.id.change_goods)
            TextView mGoods;
            @InjectView(R.id.change_num)
            TextView mNum;
            @InjectView(R.id.change_number)
            TextView upNum;
            @InjectView(R.id.change_nums)
            TextView mNumber;
            @InjectView(R.id.lost_num)
            TextView mLost;
            @InjectView(R.id.addBtn)
            ImageButton mAddBtn;
            @InjectView(R.id.btn)
            RelativeLayout rel_btn;
            @InjectView(R.id.cutsBtn)
            ImageButton mCutsBtn;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * Row adapter for Product items using the same row layout as GoodsListAdapter, filling only
     * the name and count. Items whose ishave is false get a deleted-product note after the name
     * and a count without a unit.
     */
    class ChenliePayItemAdapter extends BaseListAdapter<ChenliePayItemAdapter.ViewHolder> {

        public ChenliePayItemAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_chenlei_pay_info_list_item;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {

            Product b = (Product) datas.get(position);
            if (b.ishave) {
                holder.mGoods.setText(b.getName());
                // A null count shows "0"; otherwise count and unit are joined, for example "3" and
                // "box" give "3box".
                if (b.getNum() == null) {
                    holder.mNum.setText("0");
                } else {
                    holder.mNum.setText(b.getNum() + b.getUnit());
                }
            } else {
                holder.mGoods.setText(b.getName() + "(该产品已经删除)");
                if (b.getNum() == null) {
                    holder.mNum.setText("0");
                } else {
                    holder.mNum.setText(b.getNum() + "");
                }
            }
        }

        class ViewHolder extends BaseListAdapter.ViewHolder {

            @InjectView(R.id.chenlie_item_child)
            LinearLayout mChild;
            @InjectView(R.id.change_goods)
            TextView mGoods;
            @InjectView(R.id.change_num)
            TextView mNum;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * Grid adapter for RowsEntity photos, inflating item_chenlie_pcl for each cell.
     */
    class PhotoAdapter extends BaseListAdapter<PhotoAdapter.ViewHolder> {

        public PhotoAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_chenlie_pcl;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            // datas must hold RowsEntity items once getactiveData has called changeData; rows with
            // an empty display_img get no image.
            RowsEntity d = (RowsEntity) datas.get(position);


            if (!android.text.TextUtils.isEmpty(d.getDisplay_img())) {

                // inJustDecodeBounds makes decodeFile fill only outWidth and outHeight without
                // allocating pixels. A bound wider than it is tall picks a 120x90 target, anything
                // else 90x120, and centerInside fits the image within it.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(d.getDisplay_img(), options);
                if (options.outWidth > options.outHeight) {
                    Picasso.with(context).load(NetApi.BaseImgUrl + d.getDisplay_img()).resize(120, 90).centerInside().into(holder.mPicImg);
                } else {
                    Picasso.with(context).load(NetApi.BaseImgUrl + d.getDisplay_img()).resize(90, 120).centerInside().into(holder.mPicImg);
                }
            }

        }

        class ViewHolder extends BaseListAdapter.ViewHolder {

            @InjectView(R.id.picImg)
            ImageView mPicImg;
            @InjectView(R.id.picName)
            TextView mPicName;


            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * Serializable holder for payment rows with their goods and products; chenlieCashList is a
     * list of this type.
     */
    public static class Cash implements Serializable {
        String id;
        String display_id;
        String amount;
        String phase;
        String expect_time;
        String real_time;
        String status;
        String total;
        String real_total;
        String allow;
        ArrayList<Goods> goods;
        ArrayList<Product> products;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDisplay_id() {
            return display_id;
        }

        public void setDisplay_id(String display_id) {
            this.display_id = display_id;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public ArrayList<Goods> getGoods() {
            return goods;
        }

        public void setGoods(ArrayList<Goods> goods) {
            this.goods = goods;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getPhase() {
            return phase;
        }

        public void setPhase(String phase) {
            this.phase = phase;
        }

        public String getExpect_time() {
            return expect_time;
        }

        public void setExpect_time(String expect_time) {
            this.expect_time = expect_time;
        }

        public String getReal_time() {
            return real_time;
        }

        public void setReal_time(String real_time) {
            this.real_time = real_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public ArrayList<Product> getProducts() {
            return products;
        }

        public void setProducts(ArrayList<Product> products) {
            this.products = products;
        }

        public String getReal_total() {
            return real_total;
        }

        public void setReal_total(String real_total) {
            this.real_total = real_total;
        }

        public String getAllow() {
            return allow;
        }

        public void setAllow(String allow) {
            this.allow = allow;
        }
    }

    /**
     * Serializable holder for one goods entry with its unit, count, conversion and price fields,
     * all kept as text.
     */
    public static class Goods implements Serializable {
        String id;
        String display_id;
        String goods_id;
        String cv_id;
        String unit;
        String num;
        String type;
        String name;
        String goods_name;
        String goods_spec;
        String goods_convert;
        String goods_convert_m;
        String goods_unit_type;
        String goods_price;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getDisplay_id() {
            return display_id;
        }

        public void setDisplay_id(String display_id) {
            this.display_id = display_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getCv_id() {
            return cv_id;
        }

        public void setCv_id(String cv_id) {
            this.cv_id = cv_id;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getGoods_convert() {
            return goods_convert;
        }

        public void setGoods_convert(String goods_convert) {
            this.goods_convert = goods_convert;
        }

        public String getGoods_convert_m() {
            return goods_convert_m;
        }

        public void setGoods_convert_m(String goods_convert_m) {
            this.goods_convert_m = goods_convert_m;
        }

        public String getGoods_unit_type() {
            return goods_unit_type;
        }

        public void setGoods_unit_type(String goods_unit_type) {
            this.goods_unit_type = goods_unit_type;
        }
    }

    class ChenlieBean {
        @SerializedName("error")
        private int res;
        private String msg;
        private ArrayList<RowsEntity> data;

        public void setRes(int res) {
            this.res = res;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(ArrayList<RowsEntity> data) {
            this.data = data;
        }

        public int getRes() {
            return res;
        }

        public String getMsg() {
            return msg;
        }

        public ArrayList<RowsEntity> getData() {
            return data;
        }
    }

    /**
     * One display photo row. display_img is a path relative to NetApi.BaseImgUrl, and the JSON
     * "create_time" field is mapped to add_time, which the popup shows as the photo's time.
     */
    public static class RowsEntity {

        private String org_parent_id;
        private String sd_id;
        private String saleman_id;
        private String shop_id;
        private String sdt_id;
        private String sdt_name;
        private String display_img;
        private String remark;
        @SerializedName("create_time")
        private String add_time;

        public void setSd_id(String sd_id) {
            this.sd_id = sd_id;
        }

        public void setOrg_parent_id(String org_parent_id) {
            this.org_parent_id = org_parent_id;
        }

        public void setSaleman_id(String saleman_id) {
            this.saleman_id = saleman_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public void setSdt_id(String sdt_id) {
            this.sdt_id = sdt_id;
        }

        public void setSdt_name(String sdt_name) {
            this.sdt_name = sdt_name;
        }

        public void setDisplay_img(String display_img) {
            this.display_img = display_img;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getSd_id() {
            return sd_id;
        }

        public String getOrg_parent_id() {
            return org_parent_id;
        }

        public String getSaleman_id() {
            return saleman_id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getSdt_id() {
            return sdt_id;
        }

        public String getSdt_name() {
            return sdt_name;
        }

        public String getDisplay_img() {
            return display_img;
        }

        public String getRemark() {
            return remark;
        }

        public String getAdd_time() {
            return add_time;
        }
    }

    /**
     * Holds one image path and is both Serializable and Parcelable; the parcel carries only
     * displayimg, written and read back in the same single-field order.
     */
    static class ChenlieEntity implements Serializable, Parcelable {
        @SerializedName("display_img")
        String displayimg;

        public ChenlieEntity() {
        }

        protected ChenlieEntity(Parcel in) {
            displayimg = in.readString();
        }

        /**
         * Parcelable creator required by Android to rebuild instances from a Parcel.
         */
        public static final Creator<ChenlieEntity> CREATOR = new Creator<ChenlieEntity>() {
            @Override
            public ChenlieEntity createFromParcel(Parcel in) {
                return new ChenlieEntity(in);
            }

            @Override
            public ChenlieEntity[] newArray(int size) {
                return new ChenlieEntity[size];
            }
        };

        public String getDisplayimg() {
            return displayimg;
        }

        public void setDisplayimg(String displayimg) {
            this.displayimg = displayimg;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(displayimg);
        }
    }

    /**
     * Reloads the photos on return to this screen only when listisChange has been set, then clears
     * it so later resumes skip the request.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (listisChange) {
            getactiveData();
            listisChange = false;
        }

    }

    /**
     * Clears the static anchor so it no longer holds this activity's view tree after destruction;
     * PhotoPopView.show must not run afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        rootView = null;
    }

    /**
     * Loads the display's photos. On res -1 the photo header is shown and both urlList and the
     * grid switch to the returned rows; any other result hides the header. Failures are ignored
     * and keep the current grid.
     */
    public void getactiveData() {
        NetApi.getPic(context, id, shop.getId(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {

                chenlieBean = JsonUtil.fromJson(responseInfo.result, ChenlieBean.class);
                if (chenlieBean.getRes() == -1) {
                    tv_photo.setVisibility(View.VISIBLE);
                    urlList = chenlieBean.getData();
                    // changeData swaps the adapter's list, and notifyDataSetChanged makes the grid
                    // redraw with it.
                    photoAdapter.changeData(chenlieBean.getData());
                    photoAdapter.notifyDataSetChanged();

                } else {
                    tv_photo.setVisibility(View.GONE);
                }


            }

            @Override
            public void onFailure(HttpException error) {

            }

            @Override
            public void onFinish() {

            }
        });
    }



    /**
     * Full-screen photo viewer built lazily on the first show call. It is static, so it keeps its
     * own Context and reaches the screen only through the static rootView. path and rows must have
     * the same length and order, since a page index selects both the image and its caption.
     */
    static class PhotoPopView {

        Context ctx;
        String[] path;
        PopupWindow popupWindow;
        ViewHolder viewHolder;
        MyPageAdapter pagerAdapter;
        List<RowsEntity> rows;
        TextView tv_time;
        TextView tv_mark;
        TextView tv_nums;
        ArrayList<View> popDatas;


        public PhotoPopView(Context ctx, String[] path, List<RowsEntity> rows) {
            this.ctx = ctx;
            this.path = path;
            this.rows = rows;
        }

        /**
         * Sizes the popup to the whole screen on a black background and makes it focusable so it
         * takes key input. The first row's time, note ("无" when empty) and "1/n" counter fill the
         * captions, so rows must not be empty.
         */
        private void initPopWindow() {
            popupWindow = new PopupWindow(ctx);
            popupWindow.setWidth(SizeUtil.getSceenWidth(ctx));
            popupWindow.setHeight(SizeUtil.getSceenHeight(ctx));
            popupWindow.setFocusable(true);

            popupWindow.setBackgroundDrawable(new ColorDrawable(ctx.getResources().getColor(R.color.black)));
            popupWindow.setAnimationStyle(R.style.task_pop_anim);

            View view = LayoutInflater.from(ctx).inflate(R.layout.pop_task_gallery, null);
            viewHolder = new ViewHolder(view);
            viewHolder.mPicViewPager.setPageMargin(10);
            // initBtn needs viewHolder, so it runs after the holder is built.
            initBtn();
            popupWindow.setContentView(view);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_mark = (TextView) view.findViewById(R.id.tv_mark);
            tv_nums = (TextView) view.findViewById(R.id.tv_nums);
            tv_time.setText("时间：" + rows.get(0).getAdd_time());
            String mark = "无";
            if (!android.text.TextUtils.isEmpty(rows.get(0).getRemark())) {
                mark = rows.get(0).getRemark();
            }
            tv_mark.setText("备注：" + mark);
            tv_nums.setText("1" + "/" + rows.size());


        }

        /**
         * Creates one PhotoView per URL, loaded by Picasso. The page listener refreshes the
         * captions from rows: selecting index 2 of 5 rows shows that row's time and note and
         * "3/5".
         */
        private void initViewPager() {
            popDatas = new ArrayList<>();
            for (String url : path) {
                PhotoView photo = new PhotoView(ctx);
                photo.setBackgroundColor(Color.BLACK);
                photo.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                Picasso.with(ctx).load(url).into(photo);
                popDatas.add(photo);
            }
            pagerAdapter = new MyPageAdapter(popDatas);
            viewHolder.mPicViewPager.setAdapter(pagerAdapter);
            viewHolder.mPicViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int arg0) {
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageSelected(int arg0) {
                    tv_time.setText("时间：" + rows.get(arg0).getAdd_time());
                    String mark = "无";
                    if (!android.text.TextUtils.isEmpty(rows.get(arg0).getRemark())) {
                        mark = rows.get(arg0).getRemark();
                    }
                    tv_mark.setText("备注：" + mark);
                    tv_nums.setText((arg0 + 1) + "/" + rows.size());
                }
            });
        }

        /**
         * Only the close button is active; camera and delete are hidden in this viewer.
         */
        private void initBtn() {
            viewHolder.mCloseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            viewHolder.mCameraBtn.setVisibility(View.GONE);
            viewHolder.mDelBtn.setVisibility(View.GONE);
        }

        /**
         * Builds the popup on the first call only. When it is not already showing, it jumps to
         * index without animation and shows the popup centred on rootView, which must still be
         * set.
         */
        public void show(int index) {

            if (popupWindow == null) {
                initPopWindow();
                initViewPager();
            }
            if (!popupWindow.isShowing()) {
                viewHolder.mPicViewPager.setCurrentItem(index, false);
                popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            }
        }


        /**
         * Views from pop_task_gallery, bound by ButterKnife in the constructor.
         */
        static class ViewHolder {
            @InjectView(R.id.closeBtn)
            ImageButton mCloseBtn;
            @InjectView(R.id.cameraBtn)
            ImageButton mCameraBtn;
            @InjectView(R.id.delBtn)
            ImageButton mDelBtn;
            @InjectView(R.id.picViewPager)
            ViewPagerFixed mPicViewPager;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }

        }

    }

    /**
     * Response of NetApi.getDisDetail: success is the string "-1" in error, display carries the
     * status and name used for the submit button, display_model_reward the reward rows to merge,
     * and display_reward the payout log.
     */
    static class GoodsReward {

        private DisplayModelBean display_model;
        private DisplayBean display;
        private List<DisplayModelGoodsBean> display_model_goods;
        private ArrayList<DisplayModelRewardBean> display_model_reward;
        private List<?> display_photo;
        private ArrayList<DisplayRewardBean> display_reward;
        private String msg;
        private String error;

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public DisplayModelBean getDisplay_model() {
            return display_model;
        }

        public void setDisplay_model(DisplayModelBean display_model) {
            this.display_model = display_model;
        }

        public DisplayBean getDisplay() {
            return display;
        }

        public void setDisplay(DisplayBean display) {
            this.display = display;
        }

        public List<DisplayModelGoodsBean> getDisplay_model_goods() {
            return display_model_goods;
        }

        public void setDisplay_model_goods(List<DisplayModelGoodsBean> display_model_goods) {
            this.display_model_goods = display_model_goods;
        }

        public ArrayList<DisplayModelRewardBean> getDisplay_model_reward() {
            return display_model_reward;
        }

        public void setDisplay_model_reward(ArrayList<DisplayModelRewardBean> display_model_reward) {
            this.display_model_reward = display_model_reward;
        }

        public List<?> getDisplay_photo() {
            return display_photo;
        }

        public void setDisplay_photo(List<?> display_photo) {
            this.display_photo = display_photo;
        }

        public ArrayList<DisplayRewardBean> getDisplay_reward() {
            return display_reward;
        }

        public void setDisplay_reward(ArrayList<DisplayRewardBean> display_reward) {
            this.display_reward = display_reward;
        }

        /**
         * Reward model settings as delivered by the server, all kept as text.
         */
        static class DisplayModelBean {

            private String dm_id;
            private String dm_name;
            private String dm_range;
            private String dm_limit;
            private String dm_remark;
            private String dm_des;
            private String org_parent_id;
            private String start_time;
            private String end_time;
            private String is_close;
            private String create_id;
            private String create_time;
            private String checker_id;
            private String checker_time;
            private String reward;

            public String getDm_id() {
                return dm_id;
            }

            public void setDm_id(String dm_id) {
                this.dm_id = dm_id;
            }

            public String getDm_name() {
                return dm_name;
            }

            public void setDm_name(String dm_name) {
                this.dm_name = dm_name;
            }

            public String getDm_range() {
                return dm_range;
            }

            public void setDm_range(String dm_range) {
                this.dm_range = dm_range;
            }

            public String getDm_limit() {
                return dm_limit;
            }

            public void setDm_limit(String dm_limit) {
                this.dm_limit = dm_limit;
            }

            public String getDm_remark() {
                return dm_remark;
            }

            public void setDm_remark(String dm_remark) {
                this.dm_remark = dm_remark;
            }

            public String getDm_des() {
                return dm_des;
            }

            public void setDm_des(String dm_des) {
                this.dm_des = dm_des;
            }

            public String getOrg_parent_id() {
                return org_parent_id;
            }

            public void setOrg_parent_id(String org_parent_id) {
                this.org_parent_id = org_parent_id;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getIs_close() {
                return is_close;
            }

            public void setIs_close(String is_close) {
                this.is_close = is_close;
            }

            public String getCreate_id() {
                return create_id;
            }

            public void setCreate_id(String create_id) {
                this.create_id = create_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getChecker_id() {
                return checker_id;
            }

            public void setChecker_id(String checker_id) {
                this.checker_id = checker_id;
            }

            public String getChecker_time() {
                return checker_time;
            }

            public void setChecker_time(String checker_time) {
                this.checker_time = checker_time;
            }

            public String getReward() {
                return reward;
            }

            public void setReward(String reward) {
                this.reward = reward;
            }
        }

        /**
         * The display itself; getDetail reads dis_status ("1" allows payouts) and dis_name, which
         * labels the disabled submit button.
         */
        static class DisplayBean {

            private String dis_id;
            private String dm_id;
            private String org_parent_id;
            private String staff_id;
            private String shop_id;
            private String start_time;
            private String end_time;
            private String dis_status;
            private String dis_des;
            private String dis_remark;
            private String dis_name;

            public String getDis_name() {
                return dis_name;
            }

            public void setDis_name(String dis_name) {
                this.dis_name = dis_name;
            }

            public String getDis_id() {
                return dis_id;
            }

            public void setDis_id(String dis_id) {
                this.dis_id = dis_id;
            }

            public String getDm_id() {
                return dm_id;
            }

            public void setDm_id(String dm_id) {
                this.dm_id = dm_id;
            }

            public String getOrg_parent_id() {
                return org_parent_id;
            }

            public void setOrg_parent_id(String org_parent_id) {
                this.org_parent_id = org_parent_id;
            }

            public String getStaff_id() {
                return staff_id;
            }

            public void setStaff_id(String staff_id) {
                this.staff_id = staff_id;
            }

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getDis_status() {
                return dis_status;
            }

            public void setDis_status(String dis_status) {
                this.dis_status = dis_status;
            }

            public String getDis_des() {
                return dis_des;
            }

            public void setDis_des(String dis_des) {
                this.dis_des = dis_des;
            }

            public String getDis_remark() {
                return dis_remark;
            }

            public void setDis_remark(String dis_remark) {
                this.dis_remark = dis_remark;
            }
        }

        /**
         * One goods entry of the reward model with its units and conversion, kept as text.
         */
        static class DisplayModelGoodsBean {

            private String id;
            private String dm_id;
            private String goods_id;
            private String goods_name;
            private String goods_spec;
            private String goods_unit_s;
            private String goods_unit_b;
            private String goods_convert_b;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDm_id() {
                return dm_id;
            }

            public void setDm_id(String dm_id) {
                this.dm_id = dm_id;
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

            public String getGoods_convert_b() {
                return goods_convert_b;
            }

            public void setGoods_convert_b(String goods_convert_b) {
                this.goods_convert_b = goods_convert_b;
            }


        }

        /**
         * One reward row; getDetail matches these to the screen's rows by dmr_id and copies
         * duifu_des and duifu_money from them.
         */
        static class DisplayModelRewardBean {

            private String dmr_id;
            private String dm_id;
            private String goods_id;
            private String dmr_money;
            private String dmr_flag;
            private String goods_num_s;
            private String goods_num_b;
            private String goods_num_des;
            private String goods_spec;
            private String goods_unit_s;
            private String goods_unit_b;
            private String goods_convert_b;
            private String goods_name;
            private int duifu_s;
            private String duifu_money;
            private String duifu_des;

            public String getDmr_id() {
                return dmr_id;
            }

            public void setDmr_id(String dmr_id) {
                this.dmr_id = dmr_id;
            }

            public String getDm_id() {
                return dm_id;
            }

            public void setDm_id(String dm_id) {
                this.dm_id = dm_id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getDmr_money() {
                return dmr_money;
            }

            public void setDmr_money(String dmr_money) {
                this.dmr_money = dmr_money;
            }

            public String getDmr_flag() {
                return dmr_flag;
            }

            public void setDmr_flag(String dmr_flag) {
                this.dmr_flag = dmr_flag;
            }

            public String getGoods_num_s() {
                return goods_num_s;
            }

            public void setGoods_num_s(String goods_num_s) {
                this.goods_num_s = goods_num_s;
            }

            public String getGoods_num_b() {
                return goods_num_b;
            }

            public void setGoods_num_b(String goods_num_b) {
                this.goods_num_b = goods_num_b;
            }

            public String getGoods_num_des() {
                return goods_num_des;
            }

            public void setGoods_num_des(String goods_num_des) {
                this.goods_num_des = goods_num_des;
            }

            public String getGoods_spec() {
                return goods_spec;
            }

            public void setGoods_spec(String goods_spec) {
                this.goods_spec = goods_spec;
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

            public String getGoods_convert_b() {
                return goods_convert_b;
            }

            public void setGoods_convert_b(String goods_convert_b) {
                this.goods_convert_b = goods_convert_b;
            }

            public String getDuifu_money() {
                return duifu_money;
            }

            public void setDuifu_money(String duifu_money) {
                this.duifu_money = duifu_money;
            }

            public int getDuifu_s() {
                return duifu_s;
            }

            public void setDuifu_s(int duifu_s) {
                this.duifu_s = duifu_s;
            }

            public String getDuifu_des() {
                return duifu_des;
            }

            public void setDuifu_des(String duifu_des) {
                this.duifu_des = duifu_des;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }
        }

        /**
         * One payout log entry. It implements Parcelable so the list can be passed to the log
         * screen with putParcelableArrayListExtra; the constructor and writeToParcel must keep the
         * same six-field order.
         */
        static class DisplayRewardBean implements Parcelable{

            private String dmr_money;
            private String dmr_flag;
            private String create_time;
            private String goods_num_des;
            private String goods_name;
            private String goods_batch;

            protected DisplayRewardBean(Parcel in) {
                dmr_money = in.readString();
                dmr_flag = in.readString();
                create_time = in.readString();
                goods_num_des = in.readString();
                goods_name = in.readString();
                goods_batch = in.readString();
            }

            public static final Creator<DisplayRewardBean> CREATOR = new Creator<DisplayRewardBean>() {
                @Override
                public DisplayRewardBean createFromParcel(Parcel in) {
                    return new DisplayRewardBean(in);
                }

                @Override
                public DisplayRewardBean[] newArray(int size) {
                    return new DisplayRewardBean[size];
                }
            };

            public String getDmr_money() {
                return dmr_money;
            }

            public void setDmr_money(String dmr_money) {
                this.dmr_money = dmr_money;
            }

            public String getDmr_flag() {
                return dmr_flag;
            }

            public void setDmr_flag(String dmr_flag) {
                this.dmr_flag = dmr_flag;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getGoods_num_des() {
                return goods_num_des;
            }

            public void setGoods_num_des(String goods_num_des) {
                this.goods_num_des = goods_num_des;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_batch() {
                return goods_batch;
            }

            public void setGoods_batch(String goods_batch) {
                this.goods_batch = goods_batch;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(dmr_money);
                dest.writeString(dmr_flag);
                dest.writeString(create_time);
                dest.writeString(goods_num_des);
                dest.writeString(goods_name);
                dest.writeString(goods_batch);
            }
        }
    }

    /**
     * Pager adapter over a fixed list of views. getItemPosition returns POSITION_NONE so every
     * page is rebuilt on notifyDataSetChanged. The count is cached in size, so a new list must be
     * set through setListViews to keep the two in step.
     */
    static class MyPageAdapter extends PagerAdapter {

        private ArrayList<View> listViews;
        private int size;

        public MyPageAdapter(ArrayList<View> listViews) {
            this.listViews = listViews;
            size = listViews == null ? 0 : listViews.size();
        }

        public void setListViews(ArrayList<View> listViews) {
            this.listViews = listViews;
            size = listViews == null ? 0 : listViews.size();
        }

        @Override
        public int getCount() {
            return size;
        }


        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Positions are reduced modulo size: with 5 views, position 7 maps to view 2.
            container.removeView(listViews.get(position % size));
        }

        @Override
        public void finishUpdate(ViewGroup arg0) {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int arg1) {
            // The view itself serves as the page key, which is why isViewFromObject compares by
            // identity.
            container.addView(listViews.get(arg1 % size), 0);
            return listViews.get(arg1 % size);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }


    /**
     * Stock of one batch in small (stock_s) and big (stock_b) units plus a display text
     * (stock_des), as returned by NetApi.getBatch.
     */
    public static class Batch {

        private String stock_s;
        private String stock_b;
        private String stock_des;
        private String goods_batch;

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

        public String getGoods_batch() {
            return goods_batch;
        }

        public void setGoods_batch(String goods_batch) {
            this.goods_batch = goods_batch;
        }
    }


    /**
     * Response of NetApi.getBatch; error "-1" means success and data holds the batches.
     */
    public static class BatchBean {

        private String msg;
        private String error;
        private ArrayList<Batch> data;

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public ArrayList<Batch> getData() {
            return data;
        }

        public void setData(ArrayList<Batch> data) {
            this.data = data;
        }

    }

    /**
     * Quantity editor for one reward row. It loads the goods' batches into a spinner, offers one
     * or two unit buttons, and on confirm checks the number against the reward limit and the
     * chosen batch's stock before writing it into the row and upPros and refreshing the list.
     */
    class InputDialog implements View.OnClickListener, AdapterView.OnItemSelectedListener {

        Context context;
        GoodsListBean product;
        View view;
        Dialog dialog;
        @InjectView(R.id.spinner_batch)
        Spinner spinner;
        @InjectView(R.id.mprice_ll)
        RelativeLayout mprice_ll;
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
        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;
        @InjectView(R.id.contentRoot)
        LinearLayout mContentRoot;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        GoodsListAdapter adapter;
        /**
         * Selected unit: 1 for the small unit, 2 for the big unit. save's limit checks and unit
         * writes run only for these two values.
         */
        private int flag = 0;
        private String[] m;
        private ArrayAdapter<String> adapters;
        private ArrayList<Batch> batchList;
        /**
         * Stock of the selected batch, null until a batch other than the placeholder is picked;
         * save refuses to store a quantity while either is null.
         */
        private String stock_s;
        private String stock_b;


        public InputDialog(Context context, GoodsListAdapter adapter, GoodsListBean product) {
            this.context = context;
            this.product = product;
            view = LayoutInflater.from(context).inflate(R.layout.dialog_chenlie_product_input, null);
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context)
                    .setView(view)
                    .setCancelable(false)
                    .create();
            this.adapter = adapter;
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            // getBatch completes asynchronously, so init fills the name, number, price and units
            // first and the spinner appears when the batches arrive.
            getBatch();
            init();
        }

        /**
         * Fetches the batches for the row's goods_id. An error result or an empty list only shows
         * a toast, leaving the spinner empty, so stock stays null and save cannot pass.
         */
        private void getBatch() {
            mProgressBar.setVisibility(View.VISIBLE);
            NetApi.getBatch(context, product.getGoods_id(), new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) throws Exception {

                    BatchBean batchBean = JsonUtil.fromJson(responseInfo.result, BatchBean.class);
                    if (batchBean.getError().equals("-1")) {
                        if (batchBean.getData() == null || batchBean.getData().size() == 0) {
                            showToast("暂无批号信息");
                        } else {
                            batchList = batchBean.getData();

                            getSpinner();
                        }
                    } else {
                        showToast("暂无批号信息");
                    }
                }

                @Override
                public void onFailure(HttpException error) {
                    showToast(error.errorMsg);
                    mProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFinish() {
                    mProgressBar.setVisibility(View.GONE);
                }
            });
        }

        /**
         * Builds the spinner labels with a prompt at index 0 and batch i at index i + 1; three
         * batches give four entries. The row's saved selection index is restored, so reopening the
         * dialog shows the last chosen batch.
         */
        private void getSpinner() {
            m = new String[batchList.size() + 1];
            m[0] = "批号选择";
            for (int i = 0; i < batchList.size(); i++) {
                m[i + 1] = batchList.get(i).getGoods_batch();
            }
            adapters = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, m) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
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
            spinner.setSelection(product.getSelected(), true);
        }


        void init() {
            mPrice.setFocusable(false);
            mprice_ll.setBackgroundColor(context.getResources().getColor(R.color.base_gray));
            mName.setText(product.getGoods_name());

            // For the two small-unit names listed here, decimal input is allowed and trimmed to
            // two decimal places; other units accept whole numbers only.
            if (product.getGoods_unit_s().equals("斤") || product.getGoods_unit_s().equals("克")) {
                mNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                mNum.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Example: "1.234" has "." at index 1, and 1 + 3 = 4 < 5, so it is cut to
                        // "1.23" and the cursor is moved to the end. setText calls this watcher
                        // again, but the four-character text passes unchanged.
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

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            } else {
                mNum.setInputType(InputType.TYPE_CLASS_NUMBER);
            }

            mBasePrice.setVisibility(View.GONE);
            // A missing or "0" number shows "0"; otherwise the row's pending number is shown.
            if (product.getNumber() == null || product.getNumber().equals("0")) {
                mNum.setText("0");
            } else {
                mNum.setText("" + product.getNumber());
            }
            // Items that cannot be split, or whose two unit names are equal, get a single
            // pre-checked big-unit button; flag becomes 2 and the price is the row's stored price
            // or else the big base price.
            if (product.getDetachable().equals("0") || product.getGoods_unit_b().equals(product.getGoods_unit_s())) {
                RadioButton tempButton = new RadioButton(context);
                addButton(tempButton, product.getGoods_unit_b());
                tempButton.setChecked(true);
                tempButton.setTextColor(Color.WHITE);
                flag = 2;

                if (product.getPricesigle() == null) {
                    mPrice.setText(product.getGoods_base_price_b());
                } else {
                    mPrice.setText(product.getPricesigle());
                }
            } else {
                // Splittable items get a small-unit button tagged 1 and a big-unit button tagged
                // 2. The initial choice follows the row's goods_unit when set ("1" picks small),
                // otherwise unit_default ("0" picks small).
                RadioButton tempButton = new RadioButton(context);
                addButton(tempButton, product.getGoods_unit_s());
                tempButton.setTag(1);
                RadioButton tempButton1 = new RadioButton(context);
                addButton(tempButton1, product.getGoods_unit_b());
                tempButton1.setTag(2);
                if (product.getGoods_unit() == null) {

                    if (product.getUnit_default().equals("0")) {
                        tempButton.setChecked(true);
                        tempButton.setTextColor(Color.WHITE);
                        if (product.getPricesigle() == null) {
                            mPrice.setText(product.getGoods_base_price_s());
                        } else {
                            mPrice.setText(product.getPricesigle());
                        }
                        flag = 1;
                    } else {
                        tempButton1.setChecked(true);
                        tempButton1.setTextColor(Color.WHITE);
                        if (product.getPricesigle() == null) {
                            mPrice.setText(product.getGoods_base_price_b());
                        } else {
                            mPrice.setText(product.getPricesigle());
                        }
                        flag = 2;
                    }
                } else {

                    if (product.getGoods_unit().equals("1")) {
                        tempButton.setChecked(true);
                        tempButton.setTextColor(Color.WHITE);
                        if (product.getPricesigle() == null) {
                            mPrice.setText(product.getGoods_base_price_s());
                        } else {
                            mPrice.setText(product.getPricesigle());
                        }
                        flag = 1;
                    } else {
                        tempButton1.setChecked(true);
                        tempButton1.setTextColor(Color.WHITE);
                        if (product.getPricesigle() == null) {
                            mPrice.setText(product.getGoods_base_price_b());
                        } else {
                            mPrice.setText(product.getPricesigle());
                        }
                        flag = 2;
                    }
                }
                // Attached after the initial check so that check does not fire it. The stored
                // price is reused only when the row's saved unit equals the picked one: with price
                // "12" saved for unit "2", picking small shows the small base price and picking
                // big again shows "12".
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
                                break;
                            case 2:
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
                                break;
                        }
                    }
                });
            }

            // The note field is kept read-only in this dialog.
            mContent.setEnabled(false);
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
        }


        /**
         * Adds a 70x40 dp unit button with a 10 dp left margin. The empty ColorDrawable replaces
         * the radio circle, so the checkbox background alone shows the checked state.
         */
        private void addButton(RadioButton tempButton, String goods_unit) {
            RadioGroup.LayoutParams lpn = new RadioGroup.LayoutParams(SizeUtil.dpToPx(context, 70), SizeUtil.dpToPx(context, 40));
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
            // Confirm with an empty number or price closes the dialog without saving anything.
            if (v.getId() == R.id.sureBtn) {
                if (!TextUtils.isEmpty(mNum.getText().toString()) && !TextUtils.isEmpty(mPrice.getText().toString())) {
                    save();
                } else {
                    dialog.dismiss();
                }
            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            }
        }

        void save() {

            boolean ishave = false;
            // Zero or negative numbers are reset to "0", which later makes the entry drop out of
            // upPros.
            if (Double.parseDouble(mNum.getText().toString()) <= 0) {
                mNum.setText("0");
            }

            // A quantity can be stored only when the row has a batch and a batch's stock is known;
            // otherwise a no-stock toast appears and the dialog stays open.
            if (product.getGoods_batch() == null || stock_s == null || stock_b == null) {
                showToast("该商品没有车存");
            } else {
                // Example for the small unit: with goods_num_s "10" and stock_s "6", entering 8
                // passes the reward limit but exceeds the stock, so the stock toast appears and
                // nothing is saved.
                if (flag == 1) {
                    if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getGoods_num_s())) {
                        showToast("超出可兑付数量");
                        return;
                    } else if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(stock_s)) {
                        showToast("超出可用车存");
                        return;
                    }
                } else if (flag == 2) {
                    if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(product.getGoods_num_b())) {
                        showToast("超出可兑付数量");
                        return;
                    } else if (Double.parseDouble(mNum.getText().toString()) > Double.parseDouble(stock_b)) {
                        showToast("超出可用车存");
                        return;
                    }
                }
                // The chosen unit and its name are written into the row so setBean and later
                // dialogs see them.
                if (flag == 1) {
                    product.setUnit_name(product.getGoods_unit_s());
                    product.setGoods_unit("1");
                } else if (flag == 2) {
                    product.setUnit_name(product.getGoods_unit_b());
                    product.setGoods_unit("2");
                }
                product.setPricesigle(mPrice.getText().toString().trim());
                product.setNumber(mNum.getText().toString());

                // Unlike GoodsListAdapter.save, entries are matched here by goods_id alone, so an
                // entry for the same goods is overwritten even when its batch differs.
                if (upPros != null && upPros.size() > 0) {
                    for (ProductUp p : upPros) {
                        if (p.getGoods_id().equals(product.getGoods_id())) {
                            setBean(p, product);
                            ishave = true;
                        }

                    }
                    if (!ishave) {
                        ProductUp p = new ProductUp();
                        setBean(p, product);
                        upPros.add(p);
                    }
                } else {
                    upPros = new ArrayList<>();
                    ProductUp p = new ProductUp();
                    setBean(p, product);
                    upPros.add(p);
                }

                // Entries whose number parses to zero or less are removed through the iterator, as
                // in GoodsListAdapter.save.
                if (upPros.size() != 0 && upPros != null) {
                    Iterator iterator = upPros.iterator();
                    while (iterator.hasNext()) {
                        ProductUp pd = (ProductUp) iterator.next();
                        if (Double.parseDouble(pd.getNumber()) <= 0) {
                            iterator.remove();
                        }
                    }
                }
                // The row object is shared with the adapter's data, so notifying it redraws the
                // new number without rebuilding the list.
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        }


        /**
         * Same field copy as GoodsListAdapter.setBean: overwrites the ProductUp with the row's
         * current values and stores the number as text.
         */
        private void setBean(ProductUp p, GoodsListBean product) {
            p.setGoods_id(product.getGoods_id());
            p.setSingleprice(product.getPricesigle());
            p.setUnit_name(product.getUnit_name());
            p.setNumber("" + product.getNumber());
            p.setGoods_name(product.getGoods_name());
            p.setGoods_spec(product.getGoods_spec());
            p.setGoods_unit(product.getGoods_unit());
            p.setGoods_unit_s(product.getGoods_unit_s());
            p.setGoods_unit_b(product.getGoods_unit_b());
            p.setGoods_base_price_s(product.getGoods_base_price_s());
            p.setGoods_base_price_b(product.getGoods_base_price_b());
            p.setGoods_convert_b(product.getGoods_convert_b());
            p.setDetachable(product.getDetachable());
            p.setGoods_batch(product.getGoods_batch());
            p.setActivity(product.getActivity());
        }

        void show() {
            dialog.show();
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            ((TextView) view).setTextSize(12.0f);
            // Position 0 is the prompt entry and is ignored. Position p maps to batchList[p - 1]:
            // it sets the row's batch, shows that batch's stock text, stores p for the next
            // opening and keeps both stock values for save.
            if (position > 0) {
                product.setGoods_batch(batchList.get(position - 1).getGoods_batch());
                mStock.setText("可用车存：" + batchList.get(position - 1).getStock_des());
                product.setSelected(position);
                stock_b = batchList.get(position - 1).getStock_b();
                stock_s = batchList.get(position - 1).getStock_s();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }


}
