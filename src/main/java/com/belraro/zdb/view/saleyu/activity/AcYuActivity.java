/*
 * Shows the bundle promotion attached to a product passed in the intent and lets the user set a
 * quantity for each bundled item. initView reads the first entry of product.getAc(), lists its
 * goods through ProductAdapter and appends one gift-tier block per song_goods entry to ll_ac.
 * Tapping a row opens InputDialog, which checks the typed amount against stock and writes it into
 * that goods object. add then sums the quantities and returns the product with RESULT_OK only when
 * every item is positive and the sum reaches a tier.
 */
package com.belraro.zdb.view.saleyu.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.belraro.zdb.R;
import com.belraro.zdb.base.BaseActivity;
import com.belraro.zdb.base.BaseListAdapter;
import com.belraro.zdb.bean.GoodsInfo;
import com.belraro.zdb.util.DateUtils;
import com.belraro.zdb.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AcYuActivity extends BaseActivity {
    /**
     * Created in initView. Each InputDialog calls notifyDataSetChanged on it after saving a
     * quantity.
     */
    ProductAdapter mAdapter;
    @InjectView(R.id.lv_main)
    ListView lv_main;
    @InjectView(R.id.tv_time)
    TextView tv_time;
    @InjectView(R.id.ll_ac_yu)
    LinearLayout ll_ac;
    /**
     * The product from the intent. Dialogs write quantities into its goods objects, and add
     * returns this same object.
     */
    private GoodsInfo product;
    /**
     * Starts empty and is replaced in initView by the gift tiers of the first activity entry.
     */
    private ArrayList<GoodsAddYuActivity.SongGoodsBean> song_goods =new ArrayList<>();
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ac_yu;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing 'product' extra leaves this null, and the next line then throws. Every use
        // reads getAc().get(0), so the product needs at least one activity entry.
        product = getIntent().getParcelableExtra("product");
        mAdapter = new ProductAdapter(context,product.getAc().get(0).getGoods_list());
        lv_main.setAdapter(mAdapter);
        song_goods =product.getAc().get(0).getSong_goods();
        tv_time.setText("套餐搭配活动   结束时间"+ DateUtils.timedate(product.getAc().get(0).getEnd_time()));
        // Must run after song_goods is assigned above, because it builds one block per gift tier.
        initSongGoods();
        lv_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog takes the goods object from product's own list at the clicked
                // position. Its save therefore changes the data that add later checks and returns.
                InputDialog inputDialog = new InputDialog( context, product.getAc().get(0).getGoods_list().get(position),mAdapter);
                inputDialog.show();
            }
        });
    }

    /**
     * For each gift tier, appends four children to ll_ac: a centered heading with the tier
     * threshold, a 1-pixel gray divider, an item_ac_goods row, and another divider. The row shows
     * the gift's name, its goods_convert_b value, and its quantity followed by the unit, with the
     * price hidden. Two tiers therefore add eight views.
     */
    private void initSongGoods() {
        for (int i=0;i<song_goods.size();i++){
            TextView textView = new TextView(context);
            textView.setText("套餐总数满"+ song_goods.get(i).getMan_num()+"件搭配赠品" );
            textView.setTextColor(getResources().getColor(R.color.cpb_blue));
            textView.setTextSize(14);
            textView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Layout margins are in pixels, so this gap is 15 px at any density. setTextSize above
            // takes scaled pixels.
            lp.topMargin=15;
            textView.setLayoutParams(lp);
            ll_ac.addView(textView);
            View view = new View(context);
            view.setBackgroundColor(getResources().getColor(R.color.lightgray));
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            view.setLayoutParams(lp2);
            ll_ac.addView(view);
            // Because the parent is null, the layout_ attributes on the row's root are dropped,
            // and addView gives the row ll_ac's default layout params.
            LinearLayout ll_goods = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_ac_goods, null);
            TextView mName = ((TextView) ll_goods.findViewById(R.id.name));
            mName.setText(song_goods.get(i).getSong_goods_name());
            TextView mSpec = ((TextView) ll_goods.findViewById(R.id.spec));
            mSpec.setText(song_goods.get(i).getGoods_convert_b());
            ((TextView) ll_goods.findViewById(R.id.num)).setText(song_goods.get(i).getSong_goods_num()+song_goods.get(i).getSong_unit_name());
            ((TextView) ll_goods.findViewById(R.id.price)).setVisibility(View.GONE);
            ll_ac.addView(ll_goods);
            View view1 = new View(context);
            view1.setBackgroundColor(getResources().getColor(R.color.lightgray));
            LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            view1.setLayoutParams(lp3);
            ll_ac.addView(view1);
        }

    }

    /**
     * Bound to btn_add by AcYuActivity$$ViewInjector. An empty quantity fails the positive check
     * and adds nothing to sum.
     */
    @OnClick(R.id.btn_add)
    public void add(){
        // every item needs a positive quantity, and the total must reach at least one gift tier
        boolean isZero = false;
        double sum = 0;
        for (int j = 0; j < product.getAc().get(0).getGoods_list().size(); j++) {
           if (!StringUtils.isEmpty(product.getAc().get(0).getGoods_list().get(j).getNum())) {
            if (Double.parseDouble(product.getAc().get(0).getGoods_list().get(j).getNum()) <= 0) {
                isZero = true;
            }
        }else{
               isZero = true;
           }
            if (!StringUtils.isEmpty(product.getAc().get(0).getGoods_list().get(j).getNum())) {
                // Each quantity is parsed as a double and added to a double sum, so fractions
                // are kept. For example 1.5 + 2.5 gives sum 4.
                sum += Double.parseDouble(product.getAc().get(0).getGoods_list().get(j).getNum());
            }
        }
     // Both failure paths show the same toast and keep the activity open, so the user can go on
     // editing.
     if (isZero) {
            showToast("商品搭配数量未达到活动要求");
        } else {
         // Reaching any one tier is enough. With thresholds 5 and 10 and quantities 2 and 3, sum 5
         // meets the first tier, so flagsize becomes true although 10 is not reached.
         boolean flagsize=false;
         for (int j = 0; j < product.getAc().get(0).getSong_goods().size(); j++) {
             if (sum >= product.getAc().get(0).getSong_goods().get(j).getMan_num()) {
                 flagsize=true;
             }
         }
         if(flagsize){ Intent intent = new Intent();
             // The cast throws ClassCastException unless GoodsInfo implements Parcelable. The
             // caller receives the product carrying the quantities set in the dialogs.
             intent.putExtra("product", (Parcelable) product);
            setResult(RESULT_OK, intent);
            showToast("活动添加成功，可继续添加商品，或直接确定下单");
            finish();}else{
             showToast("商品搭配数量未达到活动要求");
         }


        }
    }

    /**
     * Lists the goods of the first activity entry as item_ac_goods rows. Every datas entry must be
     * a GoodsListBean, because onBindViewHolder casts to it.
     */
    class ProductAdapter extends BaseListAdapter<ProductAdapter.ViewHolder>{

        public ProductAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_ac_goods;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return  new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            GoodsAddYuActivity.GoodsListBean goods = (GoodsAddYuActivity.GoodsListBean) datas.get(position);
            holder.mName.setText(goods.getGoods_name());
            holder.mSpec.setText(goods.getGoods_convert_b());
            // An unset quantity shows as "0" followed by the unit. Otherwise the stored string is
            // shown as typed, so "2.5" shows as "2.5" plus the unit.
            if(StringUtils.isEmpty(goods.getNum())){
                holder.mNum.setText("0"+goods.getUnit_name());
            }else{
                holder.mNum.setText(goods.getNum()+goods.getUnit_name());
            }

            holder.mPrice.setVisibility(View.GONE);
        }

        /**
         * Its four fields are set from the row view by
         * AcYuActivity$ProductAdapter$ViewHolder$$ViewInjector.
         */
        class ViewHolder extends BaseListAdapter.ViewHolder{
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.spec)
        TextView mSpec;
        @InjectView(R.id.price)
        TextView mPrice;
        @InjectView(R.id.num)
        TextView mNum;
            public ViewHolder(View view) {
                super(view);
            }
        }
    }
    /**
     * Binds SongGoodsBean entries to the same row layout as ProductAdapter. Each row shows the
     * gift's name, spec, and quantity with unit, and the price is hidden. Every datas entry must
     * be a SongGoodsBean.
     */
    class ProductSongAdapter extends BaseListAdapter<ProductSongAdapter.ViewHolder> {

        public ProductSongAdapter(Context context, List datas) {
            super(context, datas);
        }

        @Override
        public int getConvertViewLayoutResourceId() {
            return R.layout.item_ac_goods;
        }

        @Override
        public ViewHolder onCreatViewHolder(View view) {
            return  new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, View convertview, int position) {
            GoodsAddYuActivity.SongGoodsBean goods = ( GoodsAddYuActivity.SongGoodsBean) datas.get(position);
            holder.mName.setText(goods.getSong_goods_name());
            holder.mSpec.setText(goods.getSong_goods_spec());
            holder.mNum.setText(goods.getSong_goods_num()+goods.getSong_unit_name());
            holder.mPrice.setVisibility(View.GONE);
        }

        class ViewHolder extends BaseListAdapter.ViewHolder {
            @InjectView(R.id.name)
            TextView mName;
            @InjectView(R.id.spec)
            TextView mSpec;
            @InjectView(R.id.price)
            TextView mPrice;
            @InjectView(R.id.num)
            TextView mNum;
            public ViewHolder(View view) {
                super(view);
            }
        }
    }
    /**
     * Edits the quantity of one GoodsListBean. The constructor inflates the layout, injects its
     * views, builds the dialog and fills the fields through init. show must be called to display
     * it.
     */
    class InputDialog implements View.OnClickListener {
        Context context;
        Dialog dialog;
        View view;
        GoodsAddYuActivity.GoodsListBean product;
        @InjectView(R.id.name)
        TextView mName;
        @InjectView(R.id.num)
        EditText mNum;
        @InjectView(R.id.cancelBtn)
        Button mCancelBtn;
        @InjectView(R.id.sureBtn)
        Button mSureBtn;
        @InjectView(R.id.lin_price)
        LinearLayout lin_price;
        @InjectView(R.id.unit_s)
        TextView unit_s;
        @InjectView(R.id.unit_b)
        TextView unit_b;
        @InjectView(R.id.tv_msg)
        TextView tv_msg;
        @InjectView(R.id.contentRoot)
        LinearLayout contentRoot;
        ProductAdapter adapter;

        public InputDialog(Context context, GoodsAddYuActivity.GoodsListBean product,ProductAdapter adapter) {
            this.context = context;
            view = LayoutInflater.from(context).inflate(R.layout.dialog_product_inputyu, null);
            ButterKnife.inject(this,view);
            // With setCancelable(false), neither the back key nor an outside touch closes the
            // dialog, so the two buttons are the only ways out.
            dialog = new AlertDialog.Builder(context)
                    .setView(view)
                    .setCancelable(false)
                    .create();
            this.product = product;
            this.adapter=adapter;
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            init();
        }

        void init(){
            mName.setText(product.getGoods_name());
            // An empty stock description is shown as 0 available.
            if(StringUtils.isEmpty(product.getStock_des())){
                tv_msg.setText("包装量："+product.getGoods_convert_b()+"     可用库存：0");
            }else{
                tv_msg.setText("包装量："+product.getGoods_convert_b()+"     可用库存："+product.getStock_des());
            }

            if(StringUtils.isEmpty(product.getNum())){
                mNum.setText("0");
            }else{
                mNum.setText(""+product.getNum());
            }
            mSureBtn.setOnClickListener(this);
            mCancelBtn.setOnClickListener(this);
            // Only the name, the message, the quantity input and the unit_b label remain visible.
            lin_price.setVisibility(View.GONE);
            unit_s.setVisibility(View.GONE);
            contentRoot.setVisibility(View.GONE);
            unit_b.setText(product.getUnit_name());
            unit_b.setBackgroundColor(getResources().getColor(R.color.cpb_blue));
            unit_b.setTextColor(getResources().getColor(R.color.white));
        }


        @Override
        public void onClick(View view) {
            // sure validates the input and then saves. On any rejected input the dialog stays
            // open.
            if (view.getId() == R.id.sureBtn) {
                if (StringUtils.isEmpty( mNum.getText().toString())) {
                    showToast("请输入数量");
                } else {
                    // A quantity that is not a number, such as a lone ".", is refused like an
                    // empty one.
                    try {
                        Double.parseDouble(mNum.getText().toString());
                    } catch (NumberFormatException e) {
                        showToast("请输入数量");
                        return;
                    }
                    // Amounts above stock_b are refused: 12 against "10" shows the over-stock
                    // toast and keeps the dialog open, while 10 against "10" passes. When stock_b
                    // is null, the lookup failure is reported but the amount is still saved.
                    if (product.getStock_b()!=null) {
                        if( Double.parseDouble(mNum.getText().toString())>Double.parseDouble(product.getStock_b())){
                            showToast("超出可用库存");
                            return;
                        }
                    } else {
                        showToast("查询可用库存失败");
                    }
                  save();
                }

            } else if (view.getId() == R.id.cancelBtn) {
                dialog.dismiss();
            }
        }

        /**
         * Stores the text exactly as typed, so "05" stays "05". add parses it again later.
         */
        void save(){
            product.setNum(mNum.getText().toString());
                adapter.notifyDataSetChanged();
                dialog.dismiss();
        }
        void show(){
            dialog.show();
        }
    }
}
