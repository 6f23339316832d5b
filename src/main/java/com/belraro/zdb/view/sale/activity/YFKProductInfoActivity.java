package com.belraro.zdb.view.sale.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.belraro.zdb.R;
import com.belraro.zdb.SDApp;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.ProductUp;
import com.belraro.zdb.bean.Shop;
import com.belraro.zdb.http.ResponseInfo;
import com.belraro.zdb.http.callback.RequestCallBack;
import com.belraro.zdb.http.exception.HttpException;
import com.belraro.zdb.net.BaseResp;
import com.belraro.zdb.net.NetApi;
import com.belraro.zdb.util.JsonUtil;
import com.belraro.zdb.view.boss.activity.YFKProductActivity;
import com.belraro.zdb.view.boss.activity.YFKProductActivity.YFKProBean.DataBean;
import com.belraro.zdb.view.boss.activity.YFKProductActivity.YFKProBean.DataBean.GoodsBean;
import com.belraro.zdb.view.boss.activity.YFKProductActivity.YFKProBean.DataBean.Reward;
import com.belraro.zdb.view.widget.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 预付款活动详情：活动时间、剩余金额、活动商品。
 * 未参加的活动可参加（addYFK），已参加的可继续充值（addYFKTwice）；选好商品数量后进入 YFKProductSureActivity 下单。
 */
public class YFKProductInfoActivity extends BaseActivity {

    @InjectView(R.id.header)
    HeaderView headerView;
    @InjectView(R.id.time)
    TextView tv_begin;
    @InjectView(R.id.time1)
    TextView tv_end;
    @InjectView(R.id.money)
    TextView tv_money;
    @InjectView(R.id.remark)
    TextView tv_remark;
    @InjectView(R.id.list_yfkinfo)
    ListView mListView;
    @InjectView(R.id.btn_add)
    Button btn_add;

    private DataBean databean;
    private Shop shop;
    private ArrayList<GoodsBean> goodsList;
    private ArrayList<Reward> rewards;
    private InfoAdapter adapter;
    /**
     * 活动规定的单位和单价（goods_id -> {goods_unit, pricesigle}），换单位后按基础价计算
     */
    private HashMap<String, String[]> actPrice = new HashMap<String, String[]>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_yfk_product_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        databean = getIntent().getParcelableExtra("databean");
        shop = getIntent().getParcelableExtra("shop");
        goodsList = getIntent().getParcelableArrayListExtra("goodsList");
        rewards = getIntent().getParcelableArrayListExtra("reward");
        if (goodsList == null) {
            goodsList = databean.getGoods() != null ? databean.getGoods() : new ArrayList<GoodsBean>();
        }
        if (rewards == null) {
            rewards = databean.getReward() != null ? databean.getReward() : new ArrayList<Reward>();
        }
        for (GoodsBean goods : goodsList) {
            // 本次下单数量，从 0 开始选
            goods.setNumber("0");
            if (TextUtils.isEmpty(goods.getGoods_unit())) {
                goods.setGoods_unit("1".equals(goods.getUnit_default()) ? "2" : "1");
            }
            actPrice.put(goods.getGoods_id(), new String[]{goods.getGoods_unit(), goods.getPricesigle()});
            goods.setUnit_name("2".equals(goods.getGoods_unit()) ? goods.getGoods_unit_b() : goods.getGoods_unit_s());
        }
        headerView.getMidTextView().setText(databean.getYm_name());
        headerView.getRightPic().setImageResource(R.drawable.ic_action_right);
        headerView.getRightPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        adapter = new InfoAdapter(context, goodsList);
        mListView.setAdapter(adapter);
        showInfo();
    }

    private boolean isJoined() {
        return "1".equals(databean.getIs());
    }

    private void showInfo() {
        tv_begin.setText("开始时间：" + databean.getStart_time());
        tv_end.setText("结束时间：" + databean.getEnd_time());
        if (isJoined()) {
            tv_money.setText("剩余金额：" + databean.getYufu() + "元");
            btn_add.setText("充值");
        } else {
            tv_money.setText("未参加");
            btn_add.setText("参加活动");
        }
        tv_remark.setText("活动说明：" + (databean.getYm_remark() == null ? "" : databean.getYm_remark()));
        // 剩余金额 opens the campaign's top-up record
        tv_money.setOnClickListener(!isJoined() ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ChongzhiListActivity.class).putExtra("shopId", shop.getId()).putExtra("ym_id", databean.getYm_id()));
            }
        });
    }

    /**
     * 未参加：参加并首次充值；已参加：继续充值
     */
    public void add() {
        if (isJoined()) {
            new ShelvesDialog(context).show();
        } else {
            new SubmitInputDialog(context).show();
        }
    }

    /**
     * 充值后重新取活动列表，刷新本活动的剩余金额和参加状态
     */
    private void refresh() {
        YFKProductActivity.isRef = true;
        NetApi.getShopYfk(context, shop.getId(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                YFKProductActivity.YFKProBean pro = JsonUtil.fromJson(responseInfo.result, YFKProductActivity.YFKProBean.class);
                if (pro != null && "-1".equals(pro.getError()) && pro.getData() != null) {
                    for (DataBean b : pro.getData()) {
                        if (b.getYm_id() != null && b.getYm_id().equals(databean.getYm_id())) {
                            databean.setIs(b.getIs());
                            databean.setYufu(b.getYufu());
                        }
                    }
                    showInfo();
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

    private void topUp(final boolean first, String money, String ymfId, String remark, final Dialog dialog, final Button sureBtn) {
        sureBtn.setEnabled(false);
        mProgressBar.setVisibility(View.VISIBLE);
        RequestCallBack<String> callBack = new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                BaseResp resp = JsonUtil.fromJson(responseInfo.result, BaseResp.class);
                if (resp.getError() == -1) {
                    showToast(first ? "参加成功" : "充值成功");
                    dialog.dismiss();
                    refresh();
                } else {
                    showToast(resp.getMsg());
                }
            }

            @Override
            public void onFinish() {
                sureBtn.setEnabled(true);
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                showToast(error.errorMsg);
                sureBtn.setEnabled(true);
                mProgressBar.setVisibility(View.GONE);
            }
        };
        if (first) {
            NetApi.addYFK(context, money, ymfId, databean.getYm_id(), shop.getId(), remark, callBack);
        } else {
            NetApi.addYFKTwice(context, money, ymfId, databean.getYm_id(), shop.getId(), remark, callBack);
        }
    }

    /**
     * 选了数量的商品带到确认下单界面
     */
    private void next() {
        if (!isJoined()) {
            showToast("请先参加活动");
            return;
        }
        ArrayList<ProductUp> pros = new ArrayList<ProductUp>();
        for (GoodsBean goods : goodsList) {
            if (parse(goods.getNumber()) > 0) {
                pros.add(toProductUp(goods));
            }
        }
        if (pros.size() == 0) {
            showToast("请添加商品");
            return;
        }
        Intent intent = new Intent(context, YFKProductSureActivity.class);
        intent.putExtra("shop", shop);
        intent.putParcelableArrayListExtra("pros", pros);
        intent.putExtra("ym_id", databean.getYm_id());
        intent.putExtra("yufu", TextUtils.isEmpty(databean.getYufu()) ? "0" : databean.getYufu());
        startActivity(intent);
    }

    private ProductUp toProductUp(GoodsBean goods) {
        ProductUp p = new ProductUp();
        p.setGoods_id(goods.getGoods_id());
        p.setGoods_name(goods.getGoods_name());
        p.setGoods_spec(goods.getGoods_spec());
        p.setNumber(goods.getNumber());
        p.setGoods_unit(goods.getGoods_unit());
        p.setUnit_name(goods.getUnit_name());
        p.setSingleprice(priceOf(goods, goods.getGoods_unit()));
        p.setActivity(goods.getActivity());
        p.setGoods_unit_s(goods.getGoods_unit_s());
        p.setGoods_unit_b(goods.getGoods_unit_b());
        p.setGoods_base_price_s(goods.getGoods_base_price_s());
        p.setGoods_base_price_b(goods.getGoods_base_price_b());
        p.setGoods_convert_b(goods.getGoods_convert_b());
        p.setGoods_batch(goods.getGoods_batch());
        p.setDetachable(goods.getDetachable());
        return p;
    }

    /**
     * 活动单位用活动单价，其它单位用基础价
     */
    private String priceOf(GoodsBean goods, String unit) {
        String[] act = actPrice.get(goods.getGoods_id());
        if (act != null && act[1] != null && unit.equals(act[0])) {
            return act[1];
        }
        return "2".equals(unit) ? goods.getGoods_base_price_b() : goods.getGoods_base_price_s();
    }

    static double parse(String s) {
        try {
            return TextUtils.isEmpty(s) ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String format(double d) {
        return d == Math.floor(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 活动商品：+/- 按当前单位增减 1，点击行打开 InputDialog
     */
    class InfoAdapter extends BaseListAdapter<InfoAdapter.ViewHolder> {

        public InfoAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_yfk_product_info;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            final GoodsBean goods = (GoodsBean) datas.get(position);
            holder.tv_name.setText(goods.getGoods_name());
            holder.tv_spec.setText(goods.getGoods_spec());
            holder.tv_num.setText(goods.getNumber() + goods.getUnit_name());
            holder.addbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goods.setNumber(format(parse(goods.getNumber()) + 1));
                    notifyDataSetChanged();
                }
            });
            holder.cutsbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    double n = parse(goods.getNumber()) - 1;
                    goods.setNumber(format(n < 0 ? 0 : n));
                    notifyDataSetChanged();
                }
            });
            holder.lin_wrap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new InputDialog(context, goods).show();
                }
            });
        }

        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.name)
            TextView tv_name;
            @InjectView(R.id.spec)
            TextView tv_spec;
            @InjectView(R.id.num)
            TextView tv_num;
            @InjectView(R.id.child)
            LinearLayout lin_wrap;
            @InjectView(R.id.addBtn)
            ImageButton addbtn;
            @InjectView(R.id.cutsBtn)
            ImageButton cutsbtn;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * 商品数量、单位、批号
     */
    class InputDialog implements View.OnClickListener {
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.stock)
        TextView mStock;
        @InjectView(R.id.basePrice)
        TextView mBasePrice;
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.unitGroup)
        RadioGroup mUnitGroup;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.contentRoot)
        LinearLayout mContentRoot;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.mprice_ll)
        RelativeLayout mprice_ll;
        @InjectView(R.id.price)
        EditText mPrice;
        @InjectView(R.id.spinner_batch)
        Spinner spinner;

        Context context;
        GoodsBean goods;
        Dialog dialog;
        /**
         * 选中的单位：1 小单位，2 大单位
         */
        String unit;
        ArrayList<ChenliePayInfoActivity.Batch> batchList;

        InputDialog(Context context, GoodsBean goods) {
            this.context = context;
            this.goods = goods;
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_chenlie_product_input, null);
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            mName.setText(goods.getGoods_name());
            mBasePrice.setVisibility(View.GONE);
            mContentRoot.setVisibility(View.GONE);
            mPrice.setFocusable(false);
            mStock.setText("");
            mNum.setText(goods.getNumber());
            unit = goods.getGoods_unit();
            if ("0".equals(goods.getDetachable()) || TextUtils.equals(goods.getGoods_unit_b(), goods.getGoods_unit_s())) {
                unit = "2";
                addButton(goods.getGoods_unit_b(), "2");
            } else {
                addButton(goods.getGoods_unit_s(), "1");
                addButton(goods.getGoods_unit_b(), "2");
            }
            mUnitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    for (int i = 0; i < group.getChildCount(); i++) {
                        RadioButton b = (RadioButton) group.getChildAt(i);
                        b.setTextColor(b.isChecked() ? Color.WHITE : Color.BLACK);
                        if (b.isChecked()) {
                            unit = (String) b.getTag();
                        }
                    }
                    mPrice.setText(priceOf(InputDialog.this.goods, unit));
                    showStock();
                }
            });
            mPrice.setText(priceOf(goods, unit));
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            getBatch();
        }

        private void addButton(String name, String tag) {
            RadioButton button = new RadioButton(context);
            button.setText(name);
            button.setTag(tag);
            button.setBackgroundResource(R.drawable.product_dialog_unit_checkbox);
            button.setTextColor(Color.BLACK);
            mUnitGroup.addView(button);
            if (tag.equals(unit)) {
                button.setChecked(true);
                button.setTextColor(Color.WHITE);
            }
        }

        private void getBatch() {
            NetApi.getBatch(context, goods.getGoods_id(), new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    ChenliePayInfoActivity.BatchBean batchBean = JsonUtil.fromJson(responseInfo.result, ChenliePayInfoActivity.BatchBean.class);
                    if (batchBean != null && "-1".equals(batchBean.getError()) && batchBean.getData() != null && batchBean.getData().size() > 0) {
                        batchList = batchBean.getData();
                        String[] names = new String[batchList.size() + 1];
                        names[0] = "批号选择";
                        int selected = 0;
                        for (int i = 0; i < batchList.size(); i++) {
                            names[i + 1] = batchList.get(i).getGoods_batch();
                            if (names[i + 1] != null && names[i + 1].equals(goods.getGoods_batch())) {
                                selected = i + 1;
                            }
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(InputDialog.this.context, android.R.layout.simple_spinner_item, names);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner.setAdapter(adapter);
                        spinner.setSelection(selected);
                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                showStock();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                        showStock();
                    } else {
                        mStock.setText("暂无批号信息");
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

        private ChenliePayInfoActivity.Batch selectedBatch() {
            int position = spinner.getSelectedItemPosition();
            if (batchList == null || position <= 0 || position > batchList.size()) {
                return null;
            }
            return batchList.get(position - 1);
        }

        private void showStock() {
            ChenliePayInfoActivity.Batch batch = selectedBatch();
            mStock.setText(batch == null ? "" : "车存：" + batch.getStock_des());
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
            double num = parse(mNum.getText().toString().trim());
            if (num < 0) {
                num = 0;
            }
            ChenliePayInfoActivity.Batch batch = selectedBatch();
            if (batch != null) {
                double stock = parse("2".equals(unit) ? batch.getStock_b() : batch.getStock_s());
                if (num > stock) {
                    showToast("超出可用车存");
                    return;
                }
                goods.setGoods_batch(batch.getGoods_batch());
            }
            goods.setGoods_unit(unit);
            goods.setUnit_name("2".equals(unit) ? goods.getGoods_unit_b() : goods.getGoods_unit_s());
            goods.setNumber(format(num));
            adapter.notifyDataSetChanged();
            dialog.dismiss();
        }

        void show() {
            dialog.show();
        }
    }

    /**
     * 已参加活动的继续充值：选择充值档位（充 hdmoney 送 zsmoney）
     */
    class ShelvesDialog implements View.OnClickListener {
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.spinner)
        Spinner spinner;
        @InjectView(R.id.et_money)
        EditText et_money;
        @InjectView(R.id.et_remark)
        EditText et_remark;
        @InjectView(R.id.tv_to)
        TextView tv_to;

        Dialog dialog;

        ShelvesDialog(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_yfk_shelves, null);
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            String[] names = new String[rewards.size()];
            for (int i = 0; i < rewards.size(); i++) {
                names[i] = "充" + rewards.get(i).getHdmoney() + "元送" + rewards.get(i).getZsmoney() + "元";
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, names);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    choose(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            if (rewards.size() > 0) {
                choose(0);
            } else {
                spinner.setVisibility(View.GONE);
                tv_to.setText("");
            }
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
        }

        private void choose(int position) {
            et_money.setText(rewards.get(position).getHdmoney());
            tv_to.setText("赠送" + rewards.get(position).getZsmoney() + "元");
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                String money = et_money.getText().toString().trim();
                if (parse(money) <= 0) {
                    showToast("请输入充值金额");
                    return;
                }
                String ymfId = "";
                int position = spinner.getSelectedItemPosition();
                if (rewards.size() > 0 && position >= 0 && position < rewards.size()) {
                    ymfId = rewards.get(position).getYmr_id();
                }
                topUp(false, money, ymfId, et_remark.getText().toString().trim(), dialog, mSureBtn);
            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            }
        }

        void show() {
            dialog.show();
        }
    }

    /**
     * 参加活动并首次充值：选择档位，填写收款金额和备注
     */
    class SubmitInputDialog implements View.OnClickListener {
        @InjectView(R.id.money)
        EditText mMoney;
        @InjectView(R.id.content)
        EditText mContent;
        @InjectView(R.id.list)
        ListView mList;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.linemoney)
        LinearLayout linemoney;
        @InjectView(R.id.lineordermoney)
        LinearLayout lineordermoney;
        @InjectView(R.id.ordermoney)
        TextView tvordermoney;
        @InjectView(R.id.ordermoney1)
        TextView tvordermoney1;
        @InjectView(R.id.ordermoney2)
        TextView tvordermoney2;

        Dialog dialog;
        ChoiceAdapter choiceAdapter;
        int checked = 0;

        SubmitInputDialog(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_product_shoukuan, null);
            ButterKnife.inject(this, view);
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            linemoney.setVisibility(View.VISIBLE);
            choiceAdapter = new ChoiceAdapter(context, rewards);
            mList.setAdapter(choiceAdapter);
            mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    choose(position);
                }
            });
            if (rewards.size() > 0) {
                lineordermoney.setVisibility(View.VISIBLE);
                choose(0);
            } else {
                lineordermoney.setVisibility(View.GONE);
            }
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
        }

        private void choose(int position) {
            checked = position;
            Reward reward = rewards.get(position);
            mMoney.setText(reward.getHdmoney());
            tvordermoney.setText("充值金额：" + reward.getHdmoney() + "元");
            tvordermoney1.setText("赠送金额：" + reward.getZsmoney() + "元");
            tvordermoney2.setText("到账金额：" + format(parse(reward.getHdmoney()) + parse(reward.getZsmoney())) + "元");
            choiceAdapter.notifyDataSetChanged();
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.sureBtn) {
                String money = mMoney.getText().toString().trim();
                if (parse(money) <= 0) {
                    showToast("请输入充值金额");
                    return;
                }
                String ymfId = rewards.size() > 0 ? rewards.get(checked).getYmr_id() : "";
                topUp(true, money, ymfId, mContent.getText().toString().trim(), dialog, mSureBtn);
            } else if (v.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            }
        }

        void show() {
            dialog.show();
        }

        class ChoiceAdapter extends BaseListAdapter<ChoiceAdapter.ViewHolder> {

            public ChoiceAdapter(Context context, List datas) {
                super(context, datas);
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
                Reward reward = (Reward) datas.get(position);
                holder.mName.setText("充" + reward.getHdmoney() + "元送" + reward.getZsmoney() + "元");
                holder.mCheck.setChecked(position == checked);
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
}
